package com.zennoren.sketchart.photoeditor;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Starts the app from the manifest's launcher under Robolectric, hands the picture named by the
 * system property "picture" back as the gallery's pick, and writes each screen it reaches to
 * target/screens. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        String picture = System.getProperty("picture");
        assertNotNull("give the picture with -Dpicture=FILE", picture);
        Host.screens = new File("target/screens");
        Host.screens.mkdirs();
        Host.start(new File(picture).getAbsoluteFile());
        System.out.println("Screens written to " + Host.screens.getAbsolutePath());
    }
}
