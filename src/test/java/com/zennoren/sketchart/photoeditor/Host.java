package com.zennoren.sketchart.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/**
 * Plays the host's part under Robolectric: starts the activities the app asks for, hands results
 * back, and stands in for the gallery, whose pictures go into Robolectric's MediaStore.
 */
final class Host {
    /** Where each screen reached is written as a PNG; none when null. */
    static File screens;
    private Host() {
    }

    /** Starts the activity that from asked for last, the way the system would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        if (screens != null) {
            shoot(activity, new File(screens, expected.getSimpleName() + ".png"));
        }
        return activity;
    }

    /** Writes what the activity's window shows to file. */
    static void shoot(Activity activity, File file) {
        View window = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        writePng(screen, file);
    }

    /** Writes bitmap to file as a PNG and gives file back. */
    static File writePng(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /** Whether the drawable shows the picture of the drawable resource id. */
    static boolean showsResource(Drawable drawable, int id) {
        Bitmap expected = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
        return ((BitmapDrawable) drawable).getBitmap().sameAs(expected);
    }

    /** Taps the list item at position, as a finger on the shown list would. */
    static void pick(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Hands what the finished activity set as its result to from, which asked for it. */
    static void answer(Activity from, Activity finished) {
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** The gallery's answer to a pick: picture, put into MediaStore, by its media Uri. */
    static Intent galleryPick(Activity picker, File picture) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, picture.getName());
        Uri uri = picker.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = picker.getContentResolver().openOutputStream(uri)) {
            Files.copy(picture.toPath(), out);
        }
        return new Intent().setData(uri);
    }

    /** From the manifest's launcher to the editor, with picture picked from the gallery. */
    static MainActivity1 start(File picture) throws IOException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(CroperClassExample.class, launch).setup().get();
        Camera_Gallary chooser = next(launcher, Camera_Gallary.class);
        chooser.findViewById(R.id.gallery).performClick();
        shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivity(), Activity.RESULT_OK,
                galleryPick(chooser, picture));
        answer(launcher, chooser);
        return next(launcher, MainActivity1.class);
    }

    /** A photo for tests: a left half dark, a right half light, 200 x 100 px, as a PNG file. */
    static File photo(File dir) {
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(230, 230, 230));
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, Color.rgb(30, 30, 30));
            }
        }
        return writePng(photo, new File(dir, "photo.png"));
    }
}
