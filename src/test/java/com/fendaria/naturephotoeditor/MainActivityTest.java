/*
 * Robolectric tests of the launcher screen. start writes PNG files into the folder MainActivity
 * reads, then builds the activity; GalleryAdapterTest reuses it. waitForGlide polls because Glide
 * loads thumbnails off the main thread. The tests cover thumbnails for saved images, an empty grid
 * when the folder is missing, and the typeface of the title and of each font row.
 */
package com.fendaria.naturephotoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fendaria.naturephotoeditor.constant.Glob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Writes the given number of PNG images into the app's folder, then starts the launcher Activity. */
    static MainActivity start(int images) throws IOException {
        // This is the same folder that MainActivity.onCreate lists, so the files must exist before
        // the activity is built.
        File folder = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name);
        folder.mkdirs();
        for (int i = 0; i < images; i++) {
            // Widths run 40, 41, … so each image differs; GalleryAdapterTest relies on the first
            // being 40x30.
            Bitmap bitmap = Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
            try (FileOutputStream out = new FileOutputStream(new File(folder, "image" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // setup drives the activity through create, start and resume, so onCreate lists the files
        // written above.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /** Lets Glide's threads finish and their results reach the main looper. */
    static void waitForGlide(ImageView imageView) throws InterruptedException {
        // Tries at most 100 times at 50 ms, about five seconds, and stops early once a drawable is
        // set. A timeout shows up as the caller's assertNotNull failing.
        for (int i = 0; i < 100 && imageView.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void opensTheSavedImagesWithTheirThumbnails() throws Exception {
        MainActivity activity = start(2);
        GridView grid = activity.findViewById(R.id.gridGallery);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            ImageView icon = grid.getChildAt(i).findViewById(R.id.imgIcon);
            waitForGlide(icon);
            assertNotNull("thumbnail " + i, icon.getDrawable());
        }
    }

    @Test
    public void opensWithAnEmptyGridWhenTheFolderIsMissing() {
        // Skips start, so this test writes no folder, listFiles returns null and the grid's list
        // stays empty.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, ((GridView) activity.findViewById(R.id.gridGallery)).getCount());
    }

    @Test
    public void titleUsesTheAppFontAndEachFontRowItsOwnTypeface() throws Exception {
        MainActivity activity = start(0);
        TextView title = activity.findViewById(R.id.txtTitle);
        assertEquals(Typeface.createFromAsset(activity.getAssets(), "appfont.otf"), title.getTypeface());

        ListView list = activity.findViewById(R.id.listFont);
        TextView[] rows = new TextView[3];
        for (int i = 0; i < 3; i++) {
            // Builds each row directly with a null convertView, so the rows need no list layout
            // pass.
            rows[i] = (TextView) list.getAdapter().getView(i, null, list);
            assertEquals(Glob.app_name, rows[i].getText().toString());
        }
        // Comparing row 0 with the title ties it to the asset font checked above.
        assertEquals(title.getTypeface(), rows[0].getTypeface());
        assertEquals(Typeface.SERIF, rows[1].getTypeface());
        assertEquals(Typeface.MONOSPACE, rows[2].getTypeface());
        assertEquals(3, list.getAdapter().getCount());
    }
}
