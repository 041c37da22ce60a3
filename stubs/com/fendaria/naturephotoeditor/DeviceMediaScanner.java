// Stand-in for the device's media scanner: a Robolectric shadow of MediaScannerConnection.scanFile
// that calls the listener back with Uri.fromFile of each path, as the scanner does once a file is
// scanned (Robolectric's own shadow only records the paths).
package com.fendaria.naturephotoeditor;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

@Implements(MediaScannerConnection.class)
public class DeviceMediaScanner {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            if (callback != null) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }
}
