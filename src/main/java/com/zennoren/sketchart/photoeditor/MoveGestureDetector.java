/*
 * Made with a finger count of 0, the base class hands it every move whose pointer count has not
 * changed; onMove sets one reused PointF to the focus shift and asks the listener.
 */
package com.zennoren.sketchart.photoeditor;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/** Reports how far the fingers' focus moved with each move event. */
public class MoveGestureDetector extends BaseGestureDetector {
    private final SimpleOnMoveGestureListener mListener;
    /**
     * getFocusDelta hands out this same object, so a held reference is overwritten by the next
     * move.
     */
    private final PointF mFocusDelta = new PointF();

    public MoveGestureDetector(Context context, SimpleOnMoveGestureListener listener) {
        super(context, 0);
        mListener = listener;
    }

    @Override
    protected boolean onMove(MotionEvent previous, MotionEvent current) {
        PointF before = focus(previous);
        PointF after = focus(current);
        // A focus going from (100, 50) to (110, 45) gives a delta of (10, -5).
        mFocusDelta.set(after.x - before.x, after.y - before.y);
        return mListener.onMove(this);
    }

    /** The focus moved since the previous event. */
    public PointF getFocusDelta() {
        return mFocusDelta;
    }

    public static class SimpleOnMoveGestureListener {
        public boolean onMove(MoveGestureDetector detector) {
            return false;
        }
    }
}
