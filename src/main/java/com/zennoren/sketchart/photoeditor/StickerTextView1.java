package com.zennoren.sketchart.photoeditor;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** A text sticker: white text in a control frame, dragged about the canvas. */
public class StickerTextView1 extends StickerView {
    private final TextView text;

    public StickerTextView1(Context context) {
        this(context, new TextView(context));
    }

    private StickerTextView1(Context context, TextView text) {
        super(context, text);
        this.text = text;
        text.setTextColor(Color.WHITE);
        text.setTextSize(24);
    }

    public void setText(String value) {
        text.setText(value);
    }
}
