/*
 * Adds the content with a margin and lays a cyan-bordered frame view over the whole sticker. A
 * static list, filled on attach and emptied on detach, lets one call reach the frame of every
 * attached sticker.
 */
package com.zennoren.sketchart.photoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker that the finger drags about its parent, drawn inside a control frame. The frames of
 * every sticker on screen are hidden and shown together.
 */
public class StickerView extends FrameLayout {
    /**
     * Static, so stickers in any parent share it; a sticker is held only while attached to a
     * window.
     */
    private static final List<StickerView> onScreen = new ArrayList<>();
    final View frame;
    private float lastX, lastY;

    public StickerView(Context context, View content) {
        super(context);
        // 8 dp of margin; at density 2.0 that is 16 px, giving a stroke of 16 / 4 + 1 = 5 px.
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(margin, margin, margin, margin);
        addView(content, contentParams);
        GradientDrawable border = new GradientDrawable();
        // The +1 keeps the border at least 1 px wide when the margin divided by 4 rounds down to
        // 0.
        border.setStroke(margin / 4 + 1, Color.CYAN);
        frame = new View(context);
        frame.setBackground(border);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the control frames of all stickers on screen when isVisible, else hides them. */
    public static void setControlItemsHidden(boolean isVisible) {
        for (StickerView sticker : onScreen) {
            sticker.frame.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public static void setControlItemsVisible() {
        setControlItemsHidden(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onScreen.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        onScreen.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates are used because the view itself moves, so coordinates
            // relative to it would shift under the finger.
            setX(getX() + event.getRawX() - lastX);
            setY(getY() + event.getRawY() - lastY);
        }
        // Stored on every event, the down included, so the first move is measured from where the
        // finger landed.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Claiming every event keeps the moves of the gesture coming to this sticker.
        return true;
    }
}
