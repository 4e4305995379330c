/*
 * The swatch colours are gathered into one array with the caller's colour at index 0 and the fixed
 * palette copied after it, and each swatch's click listener keeps its own colour, so the dialog
 * needs no state once built.
 */
package com.zennoren.sketchart.photoeditor;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/** A row of colour swatches, the given colour first. A tap hands its colour to the listener. */
public class ColorPickerDialog extends AlertDialog {
    private static final int[] SWATCHES = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA};

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        // Swatch side is 40 dp turned into pixels; on a density of 2.0 each square is 80 px.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        // There is one slot more than the palette, so a starting colour that is already in the
        // palette shows twice.
        int[] colors = new int[SWATCHES.length + 1];
        colors[0] = initialColor;
        System.arraycopy(SWATCHES, 0, colors, 1, SWATCHES.length);
        for (final int color : colors) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onColorSelected(color);
                    // The listener runs before dismiss, while the dialog is still on screen.
                    dismiss();
                }
            });
            row.addView(swatch, new LinearLayout.LayoutParams(size, size));
        }
        setView(row);
    }
}
