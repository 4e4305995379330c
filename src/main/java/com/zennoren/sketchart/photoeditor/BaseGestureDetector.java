package com.zennoren.sketchart.photoeditor;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Keeps the previous touch event, and hands each move that keeps the same fingers down to
 * onMove with that previous event, so a subclass measures what changed since then. A detector
 * made for a number of fingers sees only the moves of that many; one made for 0, every move.
 */
public abstract class BaseGestureDetector {
    private final int mFingers;
    private MotionEvent mPrevEvent;

    protected BaseGestureDetector(Context context, int fingers) {
        mFingers = fingers;
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mPrevEvent != null
                && mPrevEvent.getPointerCount() == event.getPointerCount()
                && (mFingers == 0 || mFingers == event.getPointerCount())) {
            handled = onMove(mPrevEvent, event);
        }
        if (mPrevEvent != null) {
            mPrevEvent.recycle();
            mPrevEvent = null;
        }
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            mPrevEvent = MotionEvent.obtain(event);
        }
        return handled;
    }

    protected abstract boolean onMove(MotionEvent previous, MotionEvent current);

    /** The mean position of the fingers down in event. */
    static PointF focus(MotionEvent event) {
        float x = 0, y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        return new PointF(x / count, y / count);
    }
}
