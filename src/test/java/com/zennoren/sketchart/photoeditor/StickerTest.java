/*
 * Drives the editor's sticker and text tools. A fresh editor is started before each test, and its
 * buttons are clicked by id. Synthetic MotionEvents are sent straight to a sticker view, and its
 * image matrix is read back to check moves, turns and scale limits. Other tests feed sticker
 * results through onActivityResult and confirm text through the dialog's positive button. After
 * clicks that post work, the main looper is idled so that work runs before the asserts.
 */
package com.zennoren.sketchart.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity1 editor;

    @Before
    public void startEditor() throws Exception {
        editor = Host.start(Host.photo(folder.getRoot()));
    }

    private void click(int id) {
        // performClick returns true only when a click listener ran, so an unwired button fails
        // here.
        assertTrue(editor.findViewById(id).performClick());
    }

    /** Picks a sticker from the list that the menu shows; the opacity bar and the cross act on it. */
    private void stickerList(int menu, int listId, Integer[] ids) {
        click(menu);
        // The last item of the list is picked, index ids.length - 1.
        Host.pick(editor, listId, ids.length - 1);
        assertEquals(View.VISIBLE, editor.jangoo2.getVisibility());
        assertTrue(Host.showsResource(editor.jangoo2.getDrawable(), ids[ids.length - 1]));

        ((SeekBar) editor.findViewById(R.id.opacity)).setProgress(51);
        // Progress 51 on a 0 to 255 scale gives 51 / 255 = 0.2.
        assertEquals(0.2f, editor.jangoo2.getAlpha(), 0.001f);
        click(R.id.cross);
        assertEquals(View.GONE, editor.jangoo2.getVisibility());
    }

    @Test
    public void stickersShowWithOpacityAndCross() {
        stickerList(R.id.Stickers, R.id.hlvCustomList, editor.idss);
    }

    @Test
    public void waterEffectsShowWithOpacityAndCross() {
        stickerList(R.id.WaterEffect, R.id.hlvCustomList1, editor.waterEffectsArry);
    }

    /**
     * xy holds x, y pairs, one per pointer, with pointer ids 0, 1 and so on in order; an odd
     * trailing value is dropped by the division.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The zeros and ones fill the remaining obtain arguments: times, meta and button state,
        // precisions, device, edge flags, source and flags.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private float[] stickerMatrix() {
        float[] values = new float[9];
        editor.jangoo2.getImageMatrix().getValues(values);
        return values;
    }

    /** Where the centre of the 96 px sticker drawable is drawn. */
    private float[] centre() {
        // 48, 48 is the middle of the 96 px drawable; mapPoints writes the drawn position back
        // into the same array.
        float[] centre = {48, 48};
        editor.jangoo2.getImageMatrix().mapPoints(centre);
        return centre;
    }

    /** Two fingers down at a, b, then moved through each further pair of points. */
    private void twoFingers(float[]... points) {
        // The first DOWN carries only the first pair, so one pointer is down.
        editor.jangoo2.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, points[0][0], points[0][1]));
        // ACTION_POINTER_DOWN is 5 and the index shift is 8, so this is 5 | 256 = 261, meaning
        // pointer index 1 went down.
        int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        editor.jangoo2.dispatchTouchEvent(touch(pointerDown, points[0]));
        for (int i = 1; i < points.length; i++) {
            // Each MOVE carries both pointers at the next pair of points.
            editor.jangoo2.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, points[i]));
        }
    }

    @Test
    public void touchMovesPinchesAndTurnsTheSticker() {
        click(R.id.Stickers);
        Host.pick(editor, R.id.hlvCustomList, 0);
        // Runs whatever the pick posted to the main looper, so the sticker is set up before
        // touches arrive.
        shadowOf(Looper.getMainLooper()).idle();

        editor.jangoo2.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        float[] before = centre();
        editor.jangoo2.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 140));
        float[] after = centre();
        // A drag of (30, 40) must move the drawn centre by exactly the same amount.
        assertEquals(30, after[0] - before[0], 0.01f);
        assertEquals(40, after[1] - before[1], 0.01f);
        editor.jangoo2.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 140));

        // A quarter turn clockwise of two fingers about their focus, at the same span.
        twoFingers(new float[]{60, 275, 260, 275}, new float[]{160, 175, 160, 375});
        // From (60,275)-(260,275) to (160,175)-(160,375), the focus stays at (160,275) and the
        // span at 200, while the angle goes from 0 to 90 degrees. A rotation puts scale times cos
        // in MSCALE_X and scale times sin in MSKEW_Y, so 0 and 0.4 mean a 90 degree turn at an
        // unchanged scale of 0.4.
        float[] turned = stickerMatrix();
        assertEquals(0, turned[Matrix.MSCALE_X], 0.001f);
        assertEquals(0.4f, turned[Matrix.MSKEW_Y], 0.001f);
        // CANCEL ends the gesture, so the next twoFingers starts from a clean two-finger state.
        editor.jangoo2.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, 160, 175));

        // Fingers spread along their own line, 26 times as far apart: the scale stops at 10.
        twoFingers(new float[]{160, 75, 160, 275}, new float[]{160, 50, 160, 300},
                new float[]{160, 175 - 3250, 160, 175 + 3250});
        // Spans go 200, 250, then 6500, so the scale would reach 0.4 x 6500 / 200 = 13; it must be
        // capped at 10. The zero MSCALE_X shows the quarter turn is kept.
        float[] spread = stickerMatrix();
        assertEquals(0, spread[Matrix.MSCALE_X], 0.001f);
        assertEquals(10f, spread[Matrix.MSKEW_Y], 0.001f);
    }

    @Test
    public void stickerResultsFillTenViewsInOrder() {
        ImageView[] views = {editor.jangoo2, editor.jangoo3, editor.jangoo4, editor.jangoo5, editor.jangoo6,
                editor.jangoo7, editor.jangoo8, editor.jangoo9, editor.jangoo10, editor.jangoo11};
        // "7" indexes idss, and the same result is reused for every view.
        Intent result = new Intent().putExtra("param_result", "7");
        for (ImageView view : views) {
            assertTrue(view.getVisibility() != View.VISIBLE);
            // Each result must reveal the next hidden view in order, jangoo2 first.
            editor.onActivityResult(1111, Activity.RESULT_OK, result);
            assertEquals(View.VISIBLE, view.getVisibility());
            assertTrue(Host.showsResource(view.getDrawable(), editor.idss[7]));
        }
        editor.onActivityResult(1111, Activity.RESULT_OK, result);
        // An eleventh result finds no free view and only shows the toast.
        assertEquals("Maximum 10 Stickers", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the text dialog from its button, checks its field is empty, and confirms text. */
    private void enterText(int button, String text) {
        click(button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's EditText is expected to carry id 0.
        EditText field = dialog.findViewById(0);
        // The field must start empty on every open, so text from an earlier entry is not carried
        // over.
        assertEquals("", field.getText().toString());
        field.setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs work posted by the positive button before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void labelTakesUpToTwentyLetters() {
        TextView label = editor.findViewById(R.id.alertText);
        // "Twenty letters here!" is exactly 20 characters, the largest accepted length.
        enterText(R.id.alertBox, "Twenty letters here!");
        assertEquals("Twenty letters here!", label.getText().toString());
        assertEquals(0xFFFFFFFF, label.getCurrentTextColor());

        // This text is 21 characters, one over the limit.
        enterText(R.id.alertBox, "Twenty-one letters ok");
        assertEquals("Maximum 20 letters", ShadowToast.getTextOfLatestToast());
        // Rejected text leaves the label as it was.
        assertEquals("Twenty letters here!", label.getText().toString());
    }

    @Test
    public void textStickerMovesAndItsFrameToggles() {
        enterText(R.id.btnOPenSnapText, "Hi");
        // The new text sticker is expected as the last child added to the canvas.
        StickerTextView1 sticker = (StickerTextView1) editor.rel.getChildAt(editor.rel.getChildCount() - 1);
        assertEquals("Hi", ((TextView) sticker.getChildAt(0)).getText().toString());

        float x = sticker.getX();
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        sticker.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 35, 10));
        // A 25 px move in x, with y held at 10, must shift the sticker by 25 px.
        assertEquals(x + 25, sticker.getX(), 0.01f);

        click(R.id.removeCanvas);
        // Each removeCanvas click flips the frame between hidden and shown, and Save hides it.
        assertEquals(View.INVISIBLE, sticker.frame.getVisibility());
        click(R.id.removeCanvas);
        assertEquals(View.VISIBLE, sticker.frame.getVisibility());
        click(R.id.Save);
        assertEquals(View.INVISIBLE, sticker.frame.getVisibility());
    }
}
