package com.zennoren.sketchart.photoeditor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * One item for each entry of values, shown as a thumbnail of the drawable at the same position of
 * ids.
 */
public class ThumbnailArrayAdapter extends ArrayAdapter<String> {
    private static final int THUMBNAIL_SIZE = 96;
    private final Integer[] ids;

    public ThumbnailArrayAdapter(Context context, String[] values, Integer[] ids) {
        super(context, 0, values);
        this.ids = ids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView thumbnail = new ImageView(getContext());
        thumbnail.setLayoutParams(new Gallery.LayoutParams(THUMBNAIL_SIZE, THUMBNAIL_SIZE));
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setImageResource(ids[position]);
        return thumbnail;
    }
}
