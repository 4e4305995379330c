package com.zennoren.sketchart.photoeditor;

import android.content.Context;

/** The galaxy list. MainActivity1 reads idss to set the picked galaxy as the canvas background. */
public class MaskCustomArrayAdapter1 extends ThumbnailArrayAdapter {
    static Integer[] idss = {R.drawable.galaxy1, R.drawable.galaxy2, R.drawable.galaxy3,
            R.drawable.galaxy4, R.drawable.galaxy5, R.drawable.galaxy6, R.drawable.galaxy7,
            R.drawable.galaxy8, R.drawable.galaxy9, R.drawable.galaxy10, R.drawable.galaxy11,
            R.drawable.galaxy12, R.drawable.galaxy13, R.drawable.galaxy14, R.drawable.galaxy15,
            R.drawable.galaxy16, R.drawable.galaxy17};

    public MaskCustomArrayAdapter1(Context context, String[] values) {
        super(context, values, idss);
    }
}
