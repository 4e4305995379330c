package com.zennoren.sketchart.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity1 editor;

    @Before
    public void startEditor() throws Exception {
        editor = Host.start(Host.photo(folder.getRoot()));
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void startShowsTheSketch() {
        Bitmap sketch = shown(editor.backgroundImage);
        assertTrue(sketch.sameAs(MainActivity1.FilterEffect(CroperClassExample.mBitmap)));
        assertEquals(320, editor.rel.getWidth());
    }

    @Test
    public void saveWritesTheCanvas() {
        File saved = new File(folder.getRoot(), "saved.jpg");
        editor.findViewById(R.id.Save).performClick();
        System.out.println("URI " + MainActivity1.urii + " " + saved.length());
        MyWork work = Host.next(editor, MyWork.class);
        ImageView view = (ImageView) ((android.view.ViewGroup) work.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(view.getDrawable());
        System.out.println("drawable " + view.getDrawable().getIntrinsicWidth() + "x" + view.getDrawable().getIntrinsicHeight());
    }
}
