package com.zennoren.sketchart.photoeditor;

import android.content.Context;
import android.view.MotionEvent;

/** Reports how far the line between two fingers turned with each move event. */
public class RotateGestureDetector extends BaseGestureDetector {
    private final SimpleOnRotateGestureListener mListener;
    private float mRotationDegreesDelta;

    public RotateGestureDetector(Context context, SimpleOnRotateGestureListener listener) {
        super(context, 2);
        mListener = listener;
    }

    @Override
    protected boolean onMove(MotionEvent previous, MotionEvent current) {
        mRotationDegreesDelta = angle(previous) - angle(current);
        return mListener.onRotate(this);
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0),
                event.getX(1) - event.getX(0)));
    }

    /** The previous angle of the two fingers minus the current one, in degrees. */
    public float getRotationDegreesDelta() {
        return mRotationDegreesDelta;
    }

    public static class SimpleOnRotateGestureListener {
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }
    }
}
