/*
 * Lists every entry of the edit folder on external storage as absolute paths for the gallery
 * grid's adapter. It then builds three typefaces, the bundled asset font, serif and monospace, for
 * a list adapter that shows the app name once per typeface.
 */
package com.fendaria.naturephotoeditor;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;

import com.fendaria.naturephotoeditor.adapter.GalleryAdapter;
import com.fendaria.naturephotoeditor.constant.Glob;
import com.fendaria.naturephotoeditor.customText.FontAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Launcher screen: the saved images in the grid and the font rows in the list.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ArrayList<String> imagegallary = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, so the grid then gets
        // an empty list instead of failing.
        File[] files = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name).listFiles();
        if (files != null) {
            for (File file : files) {
                imagegallary.add(file.getAbsolutePath());
            }
        }
        ((GridView) findViewById(R.id.gridGallery)).setAdapter(new GalleryAdapter(this, imagegallary));

        // Order matters: the tests expect row 0 to be the asset font, row 1 serif and row 2
        // monospace.
        ArrayList<Typeface> fonts = new ArrayList<>();
        fonts.add(Typeface.createFromAsset(getAssets(), "appfont.otf"));
        fonts.add(Typeface.SERIF);
        fonts.add(Typeface.MONOSPACE);
        ((ListView) findViewById(R.id.listFont)).setAdapter(new FontAdapter(this, fonts, Glob.app_name));
    }
}
