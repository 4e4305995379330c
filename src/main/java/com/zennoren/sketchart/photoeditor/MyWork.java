/*
 * Fills its window with one ImageView of the saved picture, read from MainActivity1's statics:
 * savedImageUri on Android 10 and later, else the bitmap decoded from savedFile.
 */
package com.zennoren.sketchart.photoeditor;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

/** Shows the picture that MainActivity1.save_image has just written. */
public class MyWork extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView saved = new ImageView(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saved.setImageURI(MainActivity1.savedImageUri);
        } else {
            saved.setImageBitmap(BitmapFactory.decodeFile(MainActivity1.savedFile.getPath()));
        }
        setContentView(saved);
    }
}
