/*
 * Tests the path from launch to the editor. Host.start yields a MainActivity1 built from a photo
 * written in the temporary folder; the tests then check its filtered image, canvas layout and
 * banner. The other tests drive Camera_Gallary directly: a button starts a pick or capture intent,
 * Robolectric records it instead of launching it, and the test feeds a result back through
 * receiveResult. A chosen picture comes back as a file path in the "param_result" extra.
 */
package com.zennoren.sketchart.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Each test gets a fresh folder, and it is deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void launcherOpensTheEditorWithTheSketchOfThePickedPhoto() throws Exception {
        MainActivity1 editor = Host.start(Host.photo(folder.getRoot()));

        Bitmap shown = ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
        // CroperClassExample.mBitmap is static, so it still holds the launch's bitmap here; the
        // editor must show exactly FilterEffect of it.
        assertTrue(shown.sameAs(MainActivity1.FilterEffect(CroperClassExample.mBitmap)));
        assertEquals(200, CroperClassExample.mBitmap.getWidth());
        RelativeLayout.LayoutParams canvas = (RelativeLayout.LayoutParams) editor.rel.getLayoutParams();
        assertEquals(320, canvas.width);
        // 470 / 1.4 is 335.71..., which the int cast truncates to 335.
        assertEquals((int) (470 / 1.4), canvas.height);
        // getRules() is indexed by the rule verb; the BELOW slot holds the id of the view the
        // canvas sits under.
        assertEquals(R.id.title_bar, canvas.getRules()[RelativeLayout.BELOW]);
    }

    @Test
    public void bannerHoldsTheAdSizedToTheScreenWidth() throws Exception {
        MainActivity1 editor = Host.start(Host.photo(folder.getRoot()));

        AdView ad = (AdView) editor.adContainerView.getChildAt(0);
        assertEquals(editor.getString(R.string.add_Banner), ad.getAdUnitId());
        float density = editor.getResources().getDisplayMetrics().density;
        // The ad width is expected in dp, 320 px divided by density; at density 2 that is 160.
        assertEquals((int) (320 / density), ad.getAdSize().getWidth());
    }

    @Test
    public void galleryPickReturnsThePicturesPath() throws Exception {
        File photo = Host.photo(folder.getRoot());
        Camera_Gallary chooser = Robolectric.buildActivity(Camera_Gallary.class).setup().get();
        chooser.findViewById(R.id.gallery).performClick();
        // getNextStartedActivity removes the recorded intent from the queue, so a later call
        // returns the next one or null.
        Intent pick = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // receiveResult sends the result to the chooser's onActivityResult with the request code
        // the pick was started with.
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, Host.galleryPick(chooser, photo));

        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        String path = shadowOf(chooser).getResultIntent().getStringExtra("param_result");
        // Decoded pixels are compared rather than paths, so the test holds whichever file path the
        // chooser returns.
        assertTrue(BitmapFactory.decodeFile(path).sameAs(BitmapFactory.decodeFile(photo.getPath())));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void cameraThumbnailIsReturnedAsAFile() {
        // 40 x 30 makes width and height differ, so the width check below shows the image was not
        // turned or resized.
        Bitmap thumbnail = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Camera_Gallary chooser = Robolectric.buildActivity(Camera_Gallary.class).setup().get();
        chooser.findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(chooser).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // Without an output URI, ACTION_IMAGE_CAPTURE returns its thumbnail as a Bitmap in the
        // "data" extra, and this mimics that.
        shadowOf(chooser).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));

        String path = shadowOf(chooser).getResultIntent().getStringExtra("param_result");
        assertEquals(40, BitmapFactory.decodeFile(path).getWidth());
    }

    @Test
    public void cancelledPickClosesWithNothing() {
        Activity launcher = Robolectric.buildActivity(CroperClassExample.class).setup().get();
        Camera_Gallary chooser = Host.next(launcher, Camera_Gallary.class);
        chooser.findViewById(R.id.gallery).performClick();

        // A cancelled pick delivers no data intent, so the chooser must cope with null.
        shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(chooser).getResultCode());
        assertNull(shadowOf(chooser).getResultIntent());

        Host.answer(launcher, chooser);
        assertTrue(launcher.isFinishing());
        // The launcher must finish without starting another activity after an empty answer.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
