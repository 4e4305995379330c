package com.zennoren.sketchart.photoeditor;

import android.content.Context;

/** The new effects list. MainActivity1 reads idss to set the picked effect as the canvas background. */
public class CustomArrayAdapter4 extends ThumbnailArrayAdapter {
    static Integer[] idss = {R.drawable.effect1, R.drawable.effect2, R.drawable.effect3,
            R.drawable.effect4, R.drawable.effect5, R.drawable.effect6, R.drawable.effect7,
            R.drawable.effect8, R.drawable.effect9, R.drawable.effect10, R.drawable.effect11,
            R.drawable.effect12, R.drawable.effect13, R.drawable.effect14, R.drawable.effect15};

    public CustomArrayAdapter4(Context context, String[] values) {
        super(context, values, idss);
    }
}
