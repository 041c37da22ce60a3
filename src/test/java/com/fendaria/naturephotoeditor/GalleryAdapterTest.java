/*
 * Robolectric tests of the share, set-as and delete actions on a gallery cell, each answered
 * through the confirmation dialog it opens. Every test seeds images with MainActivityTest.start,
 * clicks an icon in the first grid cell, answers the newest AlertDialog and idles the main looper
 * before asserting. DeviceMediaScanner is installed as a shadow so that media scans report back
 * with a file Uri.
 */
package com.fendaria.naturephotoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.GridView;

import com.fendaria.naturephotoeditor.adapter.GalleryAdapter;
import com.fendaria.naturephotoeditor.constant.Glob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceMediaScanner.class)
public class GalleryAdapterTest {

    /** Clicks the action of the grid's first cell, then the dialog's button; returns the dialog. */
    private static AlertDialog answer(GridView grid, int action, int button) {
        // The grid already has laid-out children here because start idles the main looper after
        // setting up the activity.
        grid.getChildAt(0).findViewById(action).performClick();
        // getLatestAlertDialog returns the most recently shown dialog, so this is the one the
        // click just opened.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs whatever the button's handler posted to the main looper, so the caller's assertions
        // see its effects.
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    private static String firstPath(GridView grid) {
        // Reads the adapter's list each time it is called, so after a delete it gives the path
        // that is now first.
        return ((GalleryAdapter) grid.getAdapter()).imagegallary.get(0);
    }

    @Test
    public void shareYesStartsTheChooserAndNoStartsNothing() throws Exception {
        MainActivity activity = MainActivityTest.start(1);
        GridView grid = activity.findViewById(R.id.gridGallery);

        AlertDialog dialog = answer(grid, R.id.imgShare, AlertDialog.BUTTON_NEGATIVE);
        // The dialog is not cancelable, and answering it with the negative button starts no
        // activity.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(activity).getNextStartedActivity());

        answer(grid, R.id.imgShare, AlertDialog.BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Video", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(" Created By : " + Glob.app_link, send.getStringExtra(Intent.EXTRA_TEXT));
        // The shared stream must be the file Uri of the first cell's path.
        assertEquals(Uri.fromFile(new File(firstPath(grid))), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setAsYesMakesTheImageTheWallpaper() throws Exception {
        MainActivity activity = MainActivityTest.start(1);
        answer(activity.findViewById(R.id.gridGallery), R.id.imgSetAs, AlertDialog.BUTTON_POSITIVE);

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // start(1) writes a single 40x30 image (width 40 + 0), so the wallpaper must have exactly
        // those dimensions.
        assertEquals(40, wallpaper.getWidth());
        assertEquals(30, wallpaper.getHeight());
        assertEquals("Set Wallpaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteYesRemovesTheFileAndTheCellAndTellsWhenNoneIsLeft() throws Exception {
        // Two images, so one cell remains after the first delete and the empty-gallery toast must
        // not appear yet.
        MainActivity activity = MainActivityTest.start(2);
        GridView grid = activity.findViewById(R.id.gridGallery);

        File first = new File(firstPath(grid));
        answer(grid, R.id.imgDelete, AlertDialog.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertEquals(1, grid.getCount());
        assertNull(ShadowToast.getLatestToast());

        // A cell whose file is already gone leaves the grid too.
        new File(firstPath(grid)).delete();
        // The remaining cell's file was removed beforehand, yet the cell still leaves the grid,
        // and only when the count reaches 0 does the toast appear.
        answer(grid, R.id.imgDelete, AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, grid.getCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }
}
