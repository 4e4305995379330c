package com.zennoren.sketchart.photoeditor;

import android.content.Context;

/** The overlay and vintage list: MainActivity1's BubbleArrys drawables. */
public class CustomArrayAdapter3 extends ThumbnailArrayAdapter {

    public CustomArrayAdapter3(Context context, String[] values) {
        super(context, values, ((MainActivity1) context).BubbleArrys);
    }
}
