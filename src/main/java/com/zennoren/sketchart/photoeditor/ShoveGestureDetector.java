package com.zennoren.sketchart.photoeditor;

import android.content.Context;
import android.view.MotionEvent;

/** Reports how far two fingers moved up or down together with each move event. */
public class ShoveGestureDetector extends BaseGestureDetector {
    private final SimpleOnShoveGestureListener mListener;
    private float mShovePixelsDelta;

    public ShoveGestureDetector(Context context, SimpleOnShoveGestureListener listener) {
        super(context, 2);
        mListener = listener;
    }

    @Override
    protected boolean onMove(MotionEvent previous, MotionEvent current) {
        mShovePixelsDelta = focus(current).y - focus(previous).y;
        return mListener.onShove(this);
    }

    /** The vertical move of the two fingers since the previous event, in pixels. */
    public float getShovePixelsDelta() {
        return mShovePixelsDelta;
    }

    public static class SimpleOnShoveGestureListener {
        public boolean onShove(ShoveGestureDetector detector) {
            return false;
        }
    }
}
