package com.zennoren.sketchart.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

/**
 * The launcher. It asks Camera_Gallary for a photo, leaves it in mBitmap for MainActivity1 and
 * opens the editor. A cancelled pick closes the app.
 */
public class CroperClassExample extends Activity {
    private static final int PICK_PHOTO = 1;
    static Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(this, Camera_Gallary.class), PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK) {
            mBitmap = BitmapFactory.decodeFile(data.getStringExtra("param_result"));
            startActivity(new Intent(this, MainActivity1.class));
        }
        finish();
    }
}
