/*
 * Backs a list or grid of saved image files, given as path strings, with one row per path showing
 * a Glide thumbnail and share, set-as-wallpaper and delete buttons. getView reuses rows through
 * ViewHolder and reattaches the button listeners on every call, so each listener captures the
 * current position. Delete removes the file and the list entry, then notifyDataSetChanged rebinds
 * the rows so later positions shift down by one. Set-as goes through a confirmation dialog to
 * setWallpaper, which decodes a downsampled bitmap. shareImage scans a path into the media store
 * and shares the resulting URI as video.
 */
package zenvavik.bikephotoeditor.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import zenvavik.bikephotoeditor.R;
import zenvavik.bikephotoeditor.SubFile.Glob;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {
    private static LayoutInflater inflater = null;
    private Activity dactivity;
    MediaMetadataRetriever metaRetriever;
    /**
     * Holds the caller's own list object, since the constructor assigns the reference, so deletes
     * here also remove entries from the caller's list.
     */
    ArrayList<String> imagegallary = new ArrayList<String>();

    SparseBooleanArray mSparseBooleanArray;

    View vi;

    private int imageSize = 0;

    public GalleryAdapter(Activity dactivity, ArrayList<String> imagegallary) {
        this.dactivity = dactivity;
        this.imagegallary = imagegallary;
        inflater = (LayoutInflater) this.dactivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSparseBooleanArray = new SparseBooleanArray(imagegallary.size());
    }

    @Override
    public int getCount() {
        return imagegallary.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the path string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        ViewHolder holder;
        // A row is inflated and its four image views cached in a ViewHolder only when it is new;
        // recycled rows reuse the holder stored in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(dactivity).inflate(R.layout.list_gallery, parent, false);
            holder = new ViewHolder();


            holder.imgIcon = (ImageView) convertView.findViewById(R.id.imgIcon);
            holder.imgDelete = (ImageView) convertView.findViewById(R.id.imgDelete);
            holder.imgShare = (ImageView) convertView.findViewById(R.id.imgShare);
            holder.imgSetAs = (ImageView) convertView.findViewById(R.id.imgSetAs);
            convertView.setTag(holder);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set on every bind, replacing those left from the row's previous position,
        // because each one captures the final position parameter.
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    File file = new File(imagegallary.get(position));
                    // getUriForFile throws IllegalArgumentException when the file is outside the
                    // provider's paths; the empty catch swallows that and any other failure, so
                    // the tap then does nothing.
                    Uri uri = FileProvider.getUriForFile(dactivity, (dactivity.getApplicationContext().getPackageName() + ".zenvavik.bikephotoeditor.provider"), file);
                    if (uri != null) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT,"I love using "+ Glob.Edit_Folder_name+ " ,it's simple and incredible. You should try it here:- "+ Glob.app_link);
                        // Grants the chosen app read access to the content URI, which it could not
                        // open otherwise.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        dactivity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                    }


                } catch (Exception e) {
                }
            }
        });

        holder.imgSetAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertbox = new AlertDialog.Builder(dactivity);
                alertbox.setTitle("Set As");
                alertbox.setMessage("Do You Want to Set As Wallpaper ?");
                // Not cancelable, so the dialog closes only through Yes or No.
                alertbox.setCancelable(false);


                alertbox.setPositiveButton("Yes", new WallpaperYesListener());
                alertbox.setNegativeButton("No", new WallpaperNoListener());
                AlertDialog aler = alertbox.create();
                aler.show();

            }

            class WallpaperYesListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Uses the path at the position captured when the row was bound.
                    setWallpaper("Diversity", imagegallary.get(position));

                }
            }

            class WallpaperNoListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }

        });


        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertbox = new AlertDialog.Builder(dactivity);
                alertbox.setTitle("Delete");
                alertbox.setMessage("Do You Want to Delete ?");
                alertbox.setCancelable(false);

                alertbox.setPositiveButton("Yes", new DeleteYesListener());
                alertbox.setNegativeButton("No", new DeleteNoListener());
                AlertDialog aler = alertbox.create();
                aler.show();

            }

            class DeleteYesListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    File file = new File(imagegallary.get(position));

                    // The entry is removed from the list even when the file no longer exists, so a
                    // stale path still disappears from the grid.
                    if (file.exists()) {

                        file.delete();
                    }
                    imagegallary.remove(position);
                    // Rebinds every row so positions after the removed one shift down and their
                    // listeners capture the new indices; deleting index 2 of 5 leaves 4 rows, and
                    // the old index 3 is now at 2.
                    GalleryAdapter.this.notifyDataSetChanged();
                    if (imagegallary.size() == 0) {
                        Toast.makeText(dactivity, "No Image Found..", Toast.LENGTH_LONG).show();
                    }

                }
            }

            class DeleteNoListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }

        });

        // Glide loads the thumbnail from the path asynchronously into the recycled ImageView.
        Glide.with(dactivity).load(imagegallary.get(position)).into(holder.imgIcon);

        System.gc();
        return convertView;
    }

    /**
     * Decodes the file in ARGB_8888, sampled down to no less than needed to cover the screen.
     */
    private void setWallpaper(String socialId, String myImg) {

        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(dactivity);
        DisplayMetrics metrics = new DisplayMetrics();
        dactivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // The first decode only fills outWidth and outHeight and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(myImg, options);
            // Integer division sets the sample size: a 4320 by 7680 image on a 1080 by 1920 screen
            // gives min(4, 4) = 4, and a 4000 by 3000 image gives min(3, 1) = 1. An image smaller
            // than the screen gives 0, which max raises to 1.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
            options.inJustDecodeBounds = false;
            Bitmap bitMap = BitmapFactory.decodeFile(myImg, options);
            // A failed decode is turned into an IOException, so the catch skips setting the
            // wallpaper and the success toast.
            if (bitMap == null) {
                throw new IOException("Cannot decode " + myImg);
            }
            // Hints the screen size as the wallpaper size before the bitmap is applied.
            myWallpaperManager.suggestDesiredDimensions(width, height);
            myWallpaperManager.setBitmap(bitMap);
            Toast.makeText(dactivity, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void shareImage(final String title, String path) {

        // The scan runs first, and the share intent is only built in its completion callback,
        // which supplies the media-store content URI for path.
        MediaScannerConnection.scanFile(dactivity, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {

            @Override
            @SuppressLint("WrongConstant")
            public void onScanCompleted(String path, Uri uri) {

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_TEXT, title);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                dactivity.startActivity(Intent.createChooser(share, "Share Video"));

            }
        });

    }

    /**
     * Cached in each row's tag so a recycled row skips findViewById; getView sets only the four
     * ImageViews.
     */
    static class ViewHolder {
        ImageView imgIcon, imgShare, imgSetAs, imgDelete;
        TextView txtTitle, txtDuration;

    }

}
