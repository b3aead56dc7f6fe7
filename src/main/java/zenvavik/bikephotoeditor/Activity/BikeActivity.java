/*
 * Composes an edited image from the picked photo, which arrives as the intent's data URI, and an
 * overlay resource chosen from a grid, shown in two stacked ImageViews. onCreate fills the overlay
 * list, selects its first entry and wires the grid and the save button. selectOverlay keeps the
 * selected field and the overlay view in step, and save reads that field. Saving decodes the photo
 * again from its URI, draws the overlay over a mutable copy, writes a JPEG into the app folder and
 * hands its path to ShareActivity.
 */
package zenvavik.bikephotoeditor.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import zenvavik.bikephotoeditor.Adapter.OverlayAdpter;
import zenvavik.bikephotoeditor.Modal.overlayModel;
import zenvavik.bikephotoeditor.R;
import zenvavik.bikephotoeditor.SubFile.Glob;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Edit screen: shows the picked photo (the intent's data) under an overlay chosen from a grid, and
 * saves both as one image in the app folder before opening ShareActivity with its path.
 */
public class BikeActivity extends AppCompatActivity {
    ImageView iv_overlay;
    ArrayList<overlayModel> overlays = new ArrayList<overlayModel>();
    overlayModel selected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike);
        ((ImageView) findViewById(R.id.iv_photo)).setImageURI(getIntent().getData());
        iv_overlay = (ImageView) findViewById(R.id.iv_overlay);

        overlays.add(new overlayModel(R.drawable.thumb_overlay1, R.drawable.overlay1));
        overlays.add(new overlayModel(R.drawable.thumb_overlay2, R.drawable.overlay2));
        // Must come after the list is filled and iv_overlay is found, since it indexes the list
        // and sets that view; it also gives save a selection when the grid is never tapped.
        selectOverlay(0);

        GridView grid = (GridView) findViewById(R.id.grid_overlay);
        grid.setAdapter(new OverlayAdpter(this, overlays));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list that was handed to the adapter.
                selectOverlay(position);
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void selectOverlay(int position) {
        selected = overlays.get(position);
        iv_overlay.setImageResource(selected.getOverlay());
    }

    /**
     * Draws the overlay stretched over the whole photo, as the screen shows it, into a JPEG file.
     */
    private void save() {
        try {
            InputStream in = getContentResolver().openInputStream(getIntent().getData());
            Bitmap photo = BitmapFactory.decodeStream(in);
            in.close();
            // Decoded bitmaps are immutable, so the Canvas needs this mutable ARGB_8888 copy to
            // draw on.
            Bitmap image = photo.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap overlay = BitmapFactory.decodeResource(getResources(), selected.getOverlay());
            // A null source rect takes the whole overlay and the destination rect stretches it
            // over the photo, so a 40x100 photo gets a 40x100 overlay whatever the overlay's own
            // size.
            new Canvas(image).drawBitmap(overlay, null, new Rect(0, 0, image.getWidth(), image.getHeight()), null);

            Glob.createDirIfNotExists(Glob.Edit_Folder_name);
            // The millisecond name sorts by name in save order, which MyCreation's reverse sort
            // turns into newest first.
            File file = new File(new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name), System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.close();
            Glob.shareuri = file.getAbsolutePath();
            startActivity(new Intent(this, ShareActivity.class).putExtra("imagurl", file.getAbsolutePath()));
        } catch (IOException e) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }
}
