/*
 * Checks that ImageUtils.resizeBitmap scales an image to fit a 1000x1000 box, up or down, keeping
 * its aspect ratio, and that dpToPx uses the display density.
 */
package com.fendaria.naturephotoeditor.constant;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {

    private static String fit(int width, int height) {
        Bitmap out = ImageUtils.resizeBitmap(
                Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), 1000, 1000);
        return out.getWidth() + "x" + out.getHeight();
    }

    @Test
    public void resizeBitmapFitsTheBoxAndKeepsTheAspectRatio() {
        // 2000x1000 is limited by its width: the factor is 0.5, giving 1000x500.
        assertEquals("wider than the box", "1000x500", fit(2000, 1000));
        assertEquals("taller than the box", "500x1000", fit(1000, 2000));
        // 500x400 is scaled up until its width reaches the box: the factor is 2, giving 1000x800.
        assertEquals("smaller, scaled up", "1000x800", fit(500, 400));
        assertEquals("smaller portrait, scaled up", "700x1000", fit(700, 1000));
        assertEquals("smaller, just portrait", "800x1000", fit(800, 1000));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dpToPxUsesTheSystemDensity() {
        // xhdpi has a density of 2.0, so 16 dp becomes 32 px.
        assertEquals(32, ImageUtils.dpToPx(RuntimeEnvironment.getApplication(), 16));
    }
}
