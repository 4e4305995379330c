/*
 * The context must be a MainActivity1, since its Paper array is read through a cast that throws
 * otherwise.
 */
package com.zennoren.sketchart.photoeditor;

import android.content.Context;

/** The paper list: MainActivity1's Paper drawables. */
public class CustomArrayAdapter2 extends ThumbnailArrayAdapter {

    public CustomArrayAdapter2(Context context, String[] values) {
        super(context, values, ((MainActivity1) context).Paper);
    }
}
