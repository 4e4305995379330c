/*
 * Drives MainActivity1 under Robolectric: each test goes from the launcher to the editor with
 * Host's 200 x 100 photo, clicks buttons and list items, then checks the photo view, the canvas
 * background and MainActivity1's static bitmaps. Expected images are recomputed with the editor's
 * own FilterEffect, not fixed pixels. Because the threshold and bitmaps are statics they outlive
 * one activity, so the threshold is set back before each start.
 */
package com.zennoren.sketchart.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Each test gets a fresh directory, removed afterwards, for the photo files it writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity1 editor;

    @Before
    public void startEditor() throws Exception {
        // Set before the editor starts, since a threshold test leaves it changed and the first
        // screen is filtered with it.
        MainActivity1.thresh = 70;
        editor = Host.start(Host.photo(folder.getRoot()));
    }

    private void click(int id) {
        assertTrue(editor.findViewById(id).performClick());
    }

    /**
     * Assumes the photo view holds a BitmapDrawable; the cast throws otherwise.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
    }

    @Test
    public void thresholdStepsRefilterTheWorkingImageWithinTheirLimits() {
        // From 70 one press gives 80, so a step is 10 and the shown image is the working image
        // filtered anew.
        click(R.id.threshhold);
        click(R.id.frontFlip);
        assertEquals(80, MainActivity1.thresh);
        assertTrue(shown().sameAs(MainActivity1.FilterEffect(MainActivity1.maskingBitmap)));
        // 80 reaches 120 in four presses; the fifth is refused with the maximum toast, so 120 is
        // the cap.
        for (int i = 0; i < 5; i++) {
            click(R.id.frontFlip);
        }
        assertEquals(120, MainActivity1.thresh);
        assertEquals("Maximum Reached", ShadowToast.getTextOfLatestToast());

        // From 120, twelve presses reach 0 and the thirteenth is refused with the minimum toast.
        for (int i = 0; i < 13; i++) {
            click(R.id.backFlip);
        }
        assertEquals(0, MainActivity1.thresh);
        assertEquals("Minimum Reached", ShadowToast.getTextOfLatestToast());

        click(R.id.resetThresh);
        assertEquals(70, MainActivity1.thresh);
        assertTrue(shown().sameAs(MainActivity1.FilterEffect(MainActivity1.maskingBitmap)));
    }

    @Test
    public void flipMirrorsOnEveryPress() {
        // Column 199 lands on column 0 after a mirror only if the working image is 200 px wide,
        // the width of Host.photo.
        int left = MainActivity1.maskingBitmap.getPixel(0, 0);
        int right = MainActivity1.maskingBitmap.getPixel(199, 0);
        click(R.id.Flip);
        // The flip changes the working image itself, which the view shows; a second flip brings
        // column 0 back.
        assertSame(MainActivity1.maskingBitmap, shown());
        assertEquals(right, shown().getPixel(0, 0));
        click(R.id.Flip);
        assertEquals(left, shown().getPixel(0, 0));
    }

    @Test
    public void rotateTurnsThePhotoViewAQuarterEachPress() {
        // Two presses give 180 degrees, so each turns the view, not the bitmap, by 90.
        click(R.id.RotateBack);
        click(R.id.RotateBack);
        assertEquals(180f, editor.backgroundImage.getRotation(), 0f);
    }

    @Test
    public void paddingInsetsThePhotoView() {
        ((SeekBar) editor.findViewById(R.id.padding)).setProgress(20);
        // Progress 20 becomes a 20 px margin on all four sides.
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) editor.backgroundImage.getLayoutParams();
        assertEquals(20, margins.leftMargin);
        assertEquals(20, margins.topMargin);
        assertEquals(20, margins.rightMargin);
        assertEquals(20, margins.bottomMargin);
    }

    /**
     * The pick shows the drawable on the canvas and the picture blended under it; OK makes that
     * blend the working image, which the next threshold step filters; the cross shows the picture
     * unmasked.
     */
    private void blendList(int menu, int list, int ok, int cross, Integer[] ids, Supplier<Bitmap> blend) {
        click(menu);
        // Item 3 is picked, so ids[3] must be what the canvas background shows.
        Host.pick(editor, list, 3);
        assertTrue(Host.showsResource(editor.rel.getBackground(), ids[3]));
        // The blend is kept in a static and shown as that very object, and must differ from the
        // working image.
        assertSame(blend.get(), shown());
        assertFalse(shown().sameAs(MainActivity1.maskingBitmap));
        click(ok);
        // OK makes the blend object itself the working image, not a copy.
        assertSame(blend.get(), MainActivity1.maskingBitmap);
        // The next threshold step then filters the blend, not the earlier photo.
        click(R.id.threshhold);
        click(R.id.frontFlip);
        assertTrue(shown().sameAs(MainActivity1.FilterEffect(blend.get())));

        // A second pick, then the cross, leaves the working image on show, which after the first
        // OK is the first blend.
        click(menu);
        Host.pick(editor, list, 5);
        click(cross);
        assertTrue(shown().sameAs(MainActivity1.maskingBitmap));
    }

    @Test
    public void masksBlendAndCommit() {
        // A supplier is passed because each pick replaces the static, so it must be read after the
        // pick.
        blendList(R.id.pixelEffect, R.id.masking, R.id.okButtonC, R.id.crosButtonC, editor.maskingImages,
                () -> MainActivity1.maskingColor);
    }

    @Test
    public void paperBlendsAndCommits() {
        blendList(R.id.PaperEffect, R.id.hlvCustomList2, R.id.okButtonP, R.id.crosButtonP, editor.Paper,
                () -> MainActivity1.maskingPaper);
    }

    @Test
    public void overlaysBlendAndCommit() {
        blendList(R.id.BubbleEffect, R.id.hlvCustomList3, R.id.okButtonB, R.id.crosButtonB, editor.BubbleArrys,
                () -> MainActivity1.maskingBubble);
    }

    @Test
    public void galaxyBecomesTheCanvasBackground() {
        click(R.id.glaxyEffects);
        // Position 16 is the last of the seventeen galaxy ids, so the end of the array is checked.
        Host.pick(editor, R.id.galaxy, 16);
        assertTrue(Host.showsResource(editor.rel.getBackground(), MaskCustomArrayAdapter1.idss[16]));
    }

    @Test
    public void newEffectBecomesTheCanvasBackground() {
        click(R.id.newEffects);
        // Position 14 is the last of the fifteen effect ids.
        Host.pick(editor, R.id.hlvCustomList6, 14);
        assertTrue(Host.showsResource(editor.rel.getBackground(), CustomArrayAdapter4.idss[14]));
    }

    @Test
    public void cameraThumbnailShowsOnThePhotoView() {
        Bitmap thumbnail = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // 20 is the code Camera_Gallary also uses for the camera; the thumbnail must be shown as
        // the same object, unfiltered.
        editor.onActivityResult(20, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        assertSame(thumbnail, shown());
    }

    /** Asks Camera_Gallary from the button, which answers with a new photo's path. */
    private Bitmap changePhoto(int button, int requestCode) throws Exception {
        click(button);
        // The button asks Camera_Gallary for a result with its own code, answered here with a 50 x
        // 60 PNG's path in param_result.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Camera_Gallary.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(requestCode, request.requestCode);
        File photo = Host.writePng(Bitmap.createBitmap(50, 60, Bitmap.Config.ARGB_8888),
                new File(folder.newFolder(), "photo.png"));
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("param_result", photo.getPath()));
        // Decoded again from the file for the comparison, since the editor also reads the picture
        // from that path.
        return BitmapFactory.decodeFile(photo.getPath());
    }

    @Test
    public void changedPhotoBecomesTheSketch() throws Exception {
        Bitmap photo = changePhoto(R.id.changeImage, 1234);
        assertTrue(shown().sameAs(MainActivity1.FilterEffect(photo)));
        // Only the request and its code are checked for frontImage.
        changePhoto(R.id.frontImage, 1234);
    }

    @Test
    public void backPhotoBecomesTheCanvasBackground() throws Exception {
        Bitmap working = MainActivity1.maskingBitmap;
        Bitmap photo = changePhoto(R.id.backImage, 1235);
        assertTrue(((BitmapDrawable) editor.rel.getBackground()).getBitmap().sameAs(photo));
        // The working image stays the same object; only the canvas background changes.
        assertSame(working, MainActivity1.maskingBitmap);
    }

    @Test
    public void galleryBackgroundShowsUnfilteredOverADarkCanvas() throws Exception {
        click(R.id.backGallary);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        File photo = Host.photo(folder.newFolder());
        // The picture goes into MediaStore and is answered by its media Uri, as the gallery would.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, Host.galleryPick(editor, photo));
        assertTrue(shown().sameAs(BitmapFactory.decodeFile(photo.getPath())));
        assertEquals(Color.parseColor("#2e2d2d"), ((ColorDrawable) editor.rel.getBackground()).getColor());
    }

    @Test
    public void resetBringsBackTheOriginalPhoto() {
        click(R.id.Flip);
        click(R.id.Reset);
        // The expected original is the launcher's bitmap scaled to 300 x 300 with filtering, and
        // Reset then hides itself.
        Bitmap original = Bitmap.createScaledBitmap(CroperClassExample.mBitmap, 300, 300, true);
        assertTrue(shown().sameAs(original));
        assertSame(shown(), MainActivity1.maskingBitmap);
        assertEquals(View.GONE, editor.findViewById(R.id.Reset).getVisibility());
    }

    @Test
    public void saveWritesTheCanvasAndShowsIt() {
        click(R.id.RotateBack);
        click(R.id.Save);
        MyWork work = Host.next(editor, MyWork.class);
        assertTrue(editor.isFinishing());
        ImageView saved = (ImageView) ((ViewGroup) work.findViewById(android.R.id.content)).getChildAt(0);
        // Even after a rotation the saved picture has the canvas's width and height.
        assertEquals(editor.rel.getWidth(), saved.getDrawable().getIntrinsicWidth());
        assertEquals(editor.rel.getHeight(), saved.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void backAsksBeforeClosing() {
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog but leaves the editor open.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        // Rate opens a view intent whose address ends with the app's package id.
        Intent rate = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("id=com.zennoren.sketchart.photoeditor"));

        // Yes finishes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(editor.isFinishing());
    }
}
