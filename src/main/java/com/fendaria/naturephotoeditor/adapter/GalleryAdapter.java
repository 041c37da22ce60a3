/*
 * Backs an AdapterView of saved image paths, showing a Glide-loaded thumbnail per row with delete,
 * share and set-as-wallpaper buttons. getView binds one position and attaches a confirmation
 * dialog to each button. Each dialog's Yes handler reads the path at that position from
 * imagegallary. Delete removes both the file on disk and the list entry, and the list is the same
 * object the caller passed to the constructor, so the caller sees it shrink. Share runs a media
 * scan before sending, and Set As decodes the file and hands it to WallpaperManager.
 */
package com.fendaria.naturephotoeditor.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.fendaria.naturephotoeditor.R;
import com.fendaria.naturephotoeditor.constant.Glob;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {
    /**
     * Holds file paths. The constructor replaces this initial empty list with the caller's own
     * list, so removals made by the delete handler also show up in the caller's list.
     */
    public ArrayList<String> imagegallary = new ArrayList<>();
    public static LayoutInflater inflater;
    View vi;
    public Activity dactivity;

    public SparseBooleanArray mSparseBooleanArray;

    public GalleryAdapter(Activity dactivity, ArrayList<String> imagegallary) {
        this.dactivity = dactivity;
        this.imagegallary = imagegallary;
        this.inflater = (LayoutInflater) this.dactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSparseBooleanArray = new SparseBooleanArray(imagegallary.size());
    }

    @Override
    public int getCount() {
        return imagegallary.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path, so callers must index imagegallary to get the
        // path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is supplied. The ViewHolder stored as the
        // view's tag spares repeated findViewById lookups when rows are reused.
        if (view == null) {
            view = LayoutInflater.from(dactivity).inflate(R.layout.list_gallery, parent, false);
            holder = new ViewHolder();

            holder.imgIcon = view.findViewById(R.id.imgIcon);
            holder.imgDelete = view.findViewById(R.id.imgDelete);
            holder.imgShare = view.findViewById(R.id.imgShare);
            holder.imgSetAs = view.findViewById(R.id.imgSetAs);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Listeners are attached again on every bind, so a recycled row's buttons act on the
        // position it now shows, not the one it was first built for.
        holder.imgShare.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(dactivity);
                builder.setTitle("Share");

                class ShareYesListener implements DialogInterface.OnClickListener {
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs only on Yes; the shared text is the fixed prefix followed by
                        // Glob.app_link.
                        shareImage(" Created By : " + Glob.app_link, imagegallary.get(position));
                    }
                }

                class ShareNoListener implements DialogInterface.OnClickListener {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }
                // setCancelable(false) stops the back key and outside taps from dismissing the
                // dialog, so the user must pick Yes or No.
                builder.setMessage("Do You Want to Share ?").setCancelable(false)
                        .setPositiveButton("Yes", new ShareYesListener())
                        .setNegativeButton("No", new ShareNoListener());
                builder.create().show();
            }
        });

        holder.imgSetAs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(dactivity);
                builder.setTitle("Set As");

                class SetAsYesListener implements DialogInterface.OnClickListener {
                    public void onClick(DialogInterface dialog, int which) {
                        setWallpaper("Diversity", imagegallary.get(position));
                    }
                }

                class SetAsNoListener implements DialogInterface.OnClickListener {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }
                builder.setMessage("Do You Want to Set As Wallpaper ?").setCancelable(false)
                        .setPositiveButton("Yes", new SetAsYesListener())
                        .setNegativeButton("No", new SetAsNoListener());
                builder.create().show();
            }
        });

        holder.imgDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(dactivity);
                builder.setTitle("Delete");

                class DeleteYesListener implements DialogInterface.OnClickListener {
                    public void onClick(DialogInterface dialog, int which) {
                        // The file is deleted only if it still exists, but the list entry is
                        // dropped either way, so a path whose file has already gone is cleared
                        // from the view too.
                        File file = new File(imagegallary.get(position));
                        if (file.exists()) {
                            file.delete();
                        }
                        imagegallary.remove(position);
                        // Refreshes the view so getCount reflects the shorter list. The toast then
                        // shows only if this delete emptied the list, for example removing the
                        // only remaining path.
                        notifyDataSetChanged();
                        if (imagegallary.size() == 0)
                            Toast.makeText(dactivity, "No Image Found..", Toast.LENGTH_LONG).show();
                    }
                }

                class DeleteNoListener implements DialogInterface.OnClickListener {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }
                builder.setMessage("Do You Want to Delete ?").setCancelable(false)
                        .setPositiveButton("Yes", new DeleteYesListener())
                        .setNegativeButton("No", new DeleteNoListener());
                builder.create().show();
            }
        });
        // Glide loads the thumbnail from the path string into the row's icon, replacing any image
        // a recycled row was showing.
        Glide.with(dactivity).load(imagegallary.get(position)).into(holder.imgIcon);
        System.gc();
        return view;
    }

    /**
     * Decodes the whole file at ARGB_8888, four bytes per pixel, then sets it as wallpaper. The
     * desired size is half the screen, so 1080x1920 gives 540x960. The success toast appears only
     * when no IOException is thrown; one that is thrown is logged and told in its own toast.
     */
    public void setWallpaper(String title, String path) {
        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(dactivity);

        DisplayMetrics metrics = new DisplayMetrics();
        dactivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            myWallpaperManager.setBitmap(bitmap);
            myWallpaperManager.suggestDesiredDimensions(width / 2, height / 2);
            Toast.makeText(dactivity, "Set Wallpaper", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(dactivity, "Wallpaper Not Set", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The file is scanned first so the media store supplies a content Uri. The send intent is
     * built and started only inside the scan callback, carrying that Uri as EXTRA_STREAM and the
     * title as EXTRA_TEXT.
     */
    public void shareImage(final String title, final String path) {
        MediaScannerConnection.scanFile(dactivity,
                new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                        Intent getImage = new Intent(Intent.ACTION_SEND);
                        getImage.setType("image/*");
                        getImage.putExtra(Intent.EXTRA_TEXT, title);
                        getImage.putExtra(Intent.EXTRA_STREAM, uri);

                        // FLAG_ACTIVITY_NEW_DOCUMENT lets the chosen share target open as its own
                        // document in recents instead of inside this task.
                        getImage.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        dactivity.startActivity(Intent.createChooser(getImage, "Share Video"));
                    }
                });
    }

    /**
     * Caches a row's four image views; getView stores it as the row view's tag and reads it back
     * when the row is recycled.
     */
    static class ViewHolder {
        ImageView imgIcon, imgDelete, imgShare, imgSetAs;
    }
}
