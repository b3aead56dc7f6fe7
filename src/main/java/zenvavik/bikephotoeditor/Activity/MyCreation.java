/*
 * Reads the app folder once, in onCreate, and passes the resulting list of absolute paths to
 * GalleryAdapter for the grid.
 */
package zenvavik.bikephotoeditor.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.widget.GridView;

import zenvavik.bikephotoeditor.Adapter.GalleryAdapter;
import zenvavik.bikephotoeditor.R;
import zenvavik.bikephotoeditor.SubFile.Glob;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Shows the images saved in the app folder, newest first, in a grid through GalleryAdapter.
 */
public class MyCreation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        ArrayList<String> images = new ArrayList<String>();
        File[] files = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name).listFiles();
        // listFiles gives null when the folder is missing or unreadable; the grid then gets an
        // empty list.
        if (files != null) {
            // Reverse pathname order puts later saves first, e.g. 2.jpg before 1.jpg.
            Arrays.sort(files, Collections.reverseOrder());
            for (File file : files) {
                // Other files are skipped, and the match is case-sensitive, so .JPG is left out.
                if (file.getName().endsWith(".jpg")) {
                    images.add(file.getAbsolutePath());
                }
            }
        }
        ((GridView) findViewById(R.id.grid_creation)).setAdapter(new GalleryAdapter(this, images));
    }
}
