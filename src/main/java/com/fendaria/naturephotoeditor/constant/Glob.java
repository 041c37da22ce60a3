/*
 * Mutable static fields shared across the app: names, an edit folder name, bitmaps, a share URI
 * and a link added to shared text.
 */
package com.fendaria.naturephotoeditor.constant;

import android.graphics.Bitmap;

public class Glob {
    public static String app_name = "Nature Photo Frames";

    public static Bitmap finalBitmap;

    public static String Edit_Folder_name = "Nature_Photo_Editor";

    public static Bitmap bitmap,stickerBitmap;

    public static String shareuri;

    public static String app_link = "https://play.google.com/store/apps/details?id=com.fendaria.naturephotoeditor";
}
