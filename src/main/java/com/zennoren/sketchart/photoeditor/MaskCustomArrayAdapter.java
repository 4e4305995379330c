/*
 * The context must be a MainActivity1, since its maskingImages array is read through a cast that
 * throws otherwise.
 */
package com.zennoren.sketchart.photoeditor;

import android.content.Context;

/** The masking list: MainActivity1's maskingImages drawables. */
public class MaskCustomArrayAdapter extends ThumbnailArrayAdapter {

    public MaskCustomArrayAdapter(Context context, String[] values) {
        super(context, values, ((MainActivity1) context).maskingImages);
    }
}
