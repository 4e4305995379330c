package com.zennoren.sketchart.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the camera or picks one from the gallery, and returns the picture's file
 * path in the extra "param_result" with RESULT_OK. Anything else returns RESULT_CANCELED.
 */
public class Camera_Gallary extends Activity {
    private static final int CAMERA_REQUEST = 20;
    private static final int GALLERY_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_gallary);
        findViewById(R.id.camera).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
            }
        });
        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivityForResult(new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST) {
            path = saveThumbnail((Bitmap) data.getExtras().get("data"));
        } else if (resultCode == RESULT_OK && requestCode == GALLERY_REQUEST) {
            // The gallery's pick is read as MainActivity1 reads one: the DATA column of its Uri.
            String[] column = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = getContentResolver().query(data.getData(), column, null, null, null)) {
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndex(column[0]));
            }
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("param_result", path));
        }
        finish();
    }

    /** Writes the camera's thumbnail to a file and gives its path, or null if it can't. */
    private String saveThumbnail(Bitmap thumbnail) {
        File file = new File(getCacheDir(), "camera.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
