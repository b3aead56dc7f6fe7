/*
 * Routes the two home buttons: Start asks the gallery for one image through
 * startActivityForResult, and onActivityResult forwards the returned URI to BikeActivity; the
 * other button opens MyCreation directly.
 */
package zenvavik.bikephotoeditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import zenvavik.bikephotoeditor.R;

/**
 * Home screen: Start picks a photo from the gallery and opens BikeActivity with it; My Creation
 * opens the saved images.
 */
public class HomeStartActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_start);
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.btn_my_creation).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_start) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
        } else {
            startActivity(new Intent(this, MyCreation.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no URI, starts nothing; the PICK_IMAGE check keeps other
        // requests' results out.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(this, BikeActivity.class).setData(data.getData());
            // Passes on the read grant for the URI, so BikeActivity can open it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }
}
