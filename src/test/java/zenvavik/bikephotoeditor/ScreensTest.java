/*
 * Drives the screens through Robolectric by clicking their views and following the intents they
 * start, reading each next screen from the shadow's started-activity queue. A private helper
 * writes JPEGs straight into the app folder, so tests can start from saved images. The checks
 * cover pixels of the composed image, the chooser's stream URI, toasts, dialogs, the wallpaper
 * width and files on disk.
 */
package zenvavik.bikephotoeditor;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import zenvavik.bikephotoeditor.Activity.BikeActivity;
import zenvavik.bikephotoeditor.Activity.HomeStartActivity;
import zenvavik.bikephotoeditor.Activity.MyCreation;
import zenvavik.bikephotoeditor.Activity.ShareActivity;
import zenvavik.bikephotoeditor.SubFile.Glob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, Edit, Share and My Creation, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Built from the same storage root and folder name as the app, so the files the tests write
     * are the ones the screens list.
     */
    private File folder = new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name);

    /** Saves a JPEG into the app folder, as BikeActivity does. */
    private File save(String name, Bitmap bitmap) throws Exception {
        // FileProvider keeps the roots it found across tests, but each test has its own storage
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map) roots.get(null)).clear();
        // The folder may not exist yet in a fresh test's storage.
        folder.mkdirs();
        File file = new File(folder, name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file;
    }

    private ShareActivity share() throws Exception {
        File image = save("1.jpg", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        return Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("imagurl", image.getPath())).setup().get();
    }

    /**
     * Unwraps a chooser: checks its action, takes the wrapped send intent from EXTRA_INTENT and
     * returns that intent's EXTRA_STREAM URI.
     */
    private static Uri stream(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void pickedPhotoGetsTheChosenOverlayAndIsSaved() throws Exception {
        // An all-green 40x100 photo, so colour other than green after saving comes from the
        // overlay.
        Bitmap green = Bitmap.createBitmap(40, 100, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File photo = save("photo.jpg", green);
        HomeStartActivity home = Robolectric.buildActivity(HomeStartActivity.class).setup().get();
        home.findViewById(R.id.btn_my_creation).performClick();
        // getNextStartedActivity removes what it returns, so the intent read next belongs to the
        // Start button.
        assertEquals(MyCreation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.btn_start).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds the gallery's answer back through onActivityResult, with a file URI of the saved
        // photo as the picked image.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        BikeActivity bike = Robolectric.buildActivity(BikeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) bike.findViewById(R.id.grid_overlay);
        assertEquals(2, grid.getChildCount());
        // Position 1 replaces the default first overlay with the second.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        bike.findViewById(R.id.btn_save).performClick();
        Intent next = shadowOf(bike).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("imagurl"));
        assertEquals(folder, saved.getParentFile());
        Bitmap image = BitmapFactory.decodeFile(saved.getPath());
        // Width 40 shows the output keeps the photo's size, with the overlay stretched to fit it.
        assertEquals(40, image.getWidth());
        // the second overlay is a blue band along the bottom
        assertTrue(Color.green(image.getPixel(20, 10)) > 200);
        assertTrue(Color.blue(image.getPixel(20, 95)) > 150 && Color.green(image.getPixel(20, 95)) < 150);
    }

    @Test
    public void sharePreviewsSharesAndGoesHome() throws Exception {
        ShareActivity share = share();
        assertEquals(new File(folder, "1.jpg").getPath(), ((TextView) share.findViewById(R.id.tvFinalImagePath)).getText().toString());
        share.findViewById(R.id.finalimg).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // With activity checking on, an intent that no installed activity handles fails, like a
        // device lacking that app; checking is turned off again before the generic share.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        share.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("WhatsApp doesn't installed", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        share.findViewById(R.id.iv_more).performClick();
        // The generic share sends a FileProvider content URI for the file, with the space in the
        // folder name escaped as %20.
        assertEquals("content://zenvavik.bikephotoeditor.zenvavik.bikephotoeditor.provider/external/Bike%20Photo%20Editor/1.jpg",
                stream(shadowOf(share).getNextStartedActivity()).toString());
        share.findViewById(R.id.Iv_home).performClick();
        assertEquals(MyCreation.class.getName(), shadowOf(share).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNativeIdFromServerLoadsNoAdAndTheSetOneFillsItsCard() throws Exception {
        // an id parsed from the server's JSON is its own String, not the "" literal
        RuntimeEnvironment.getApplication().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                .putString("FBNATIVE", new String("")).putString("GOOGLENATIVE", "google-native").commit();
        for (int launch = 0; launch < 3; launch++) { // with both ids set, one is picked at random
            ShareActivity share = share();
            // Runs pending main-looper work so any ad callback posted there has run before the
            // checks.
            ShadowLooper.idleMainLooper();
            // The empty Facebook id loads nothing, so its container stays empty whichever network
            // was picked.
            assertEquals(0, ((ViewGroup) share.findViewById(R.id.native_ad_container1)).getChildCount());
            TextView body = (TextView) share.findViewById(R.id.fl_adplaceholder).findViewById(R.id.ad_body);
            assertEquals("AdMob unit google-native", body.getText().toString());
        }
    }

    /**
     * Taps a button on the first grid item, confirms its alert dialog and lets the posted work
     * finish.
     */
    private static void tapAndConfirm(GridView grid, int id) {
        grid.getChildAt(0).findViewById(id).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void myCreationSharesSetsAsAndDeletes() throws Exception {
        // 1000 px wide, so the wallpaper check can see the width reduced to 500.
        File first = save("1.jpg", Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888));
        File second = save("2.jpg", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        MyCreation creation = Robolectric.buildActivity(MyCreation.class).setup().get();
        GridView grid = (GridView) creation.findViewById(R.id.grid_creation);
        // Newest first, so 2.jpg is the first grid item.
        assertEquals(2, grid.getChildCount());
        tapAndConfirm(grid, R.id.imgDelete);
        // Deleting removes the file from disk and its item from the grid, and shows no toast while
        // an image remains.
        assertFalse(second.exists());
        assertEquals(1, grid.getChildCount());
        assertNull(ShadowToast.getTextOfLatestToast());

        tapAndConfirm(grid, R.id.imgSetAs);
        assertEquals(500, shadowOf(WallpaperManager.getInstance(creation)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        new FileOutputStream(first).close(); // an image that can't be decoded leaves the wallpaper as it was
        tapAndConfirm(grid, R.id.imgSetAs);
        assertEquals(500, shadowOf(WallpaperManager.getInstance(creation)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        grid.getChildAt(0).findViewById(R.id.imgShare).performClick();
        // Share on the remaining item sends the file's provider URI through a chooser.
        assertTrue(stream(shadowOf(creation).getNextStartedActivity()).toString().endsWith(".provider/external/Bike%20Photo%20Editor/1.jpg"));

        tapAndConfirm(grid, R.id.imgDelete);
        assertFalse(first.exists());
        // Deleting the last image shows the empty-list toast.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }
}
