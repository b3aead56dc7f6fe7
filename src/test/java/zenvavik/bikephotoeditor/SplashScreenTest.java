/*
 * Checks SplashScreen's start-up against a local ad-config server: the ids it stores in "myPref",
 * the app folder, the interstitials it sets up and loads, and that Home opens at the 7 s mark in
 * each case. Before each test, both static interstitial fields are reset through reflection,
 * because statics outlive a single test's activity.
 */
package zenvavik.bikephotoeditor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import adconfig.AdConfigServer;
import zenvavik.bikephotoeditor.Activity.HomeStartActivity;
import zenvavik.bikephotoeditor.Ads.FullindustrialAds;
import zenvavik.bikephotoeditor.SubFile.Glob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    private Context context = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);

    /**
     * Reaches FullindustrialAds' package-private static fields from outside their package.
     */
    private static Field ad(String name) throws Exception {
        Field field = FullindustrialAds.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Before
    public void noAdSetUpYet() throws Exception {
        // Nulling both fields means that any ad found later was created by this launch.
        ad("admobInterstitial").set(null, null);
        ad("fbInterstitial").set(null, null);
    }

    /** Launches SplashScreen with the stand-in server answering json; Home must open at 7 s. */
    private void launch(File json) throws Exception {
        HttpServer server = AdConfigServer.start(0, json);
        System.setProperty("adconfig.url", "http://localhost:" + server.getAddress().getPort() + "/");
        long created = SystemClock.uptimeMillis();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advances to 1 ms before the 7 s mark, measured from just before creation; nothing may
        // have started by then.
        ShadowLooper.idleMainLooper(created + 6999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        Thread.sleep(1500); // the fetch answers on Retrofit's own thread
        server.stop(0);
        // The last millisecond crosses the 7 s mark after the fetch has had time to answer, so
        // Home starts now and the splash finishes.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeStartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storesAdIdsMakesFolderAndOpensHome() throws Exception {
        launch(new File("stubs/adconfig/ads.json"));
        // 13 is the number of fields Result declares.
        assertEquals(13, prefs.getAll().size());
        assertEquals("fb-interstitial-1", prefs.getString("FBINTERSTITIAL1", null));
        assertEquals("google-native", prefs.getString("GOOGLENATIVE", null));
        assertTrue(new File(Environment.getExternalStorageDirectory(), Glob.Edit_Folder_name).isDirectory());
    }

    @Test
    public void statusZeroStoresNothing() throws Exception {
        File json = File.createTempFile("ads", ".json");
        // Status "0" with a usable id must still leave the preferences empty.
        Files.write(json.toPath(), "{\"status\": \"0\", \"result\": {\"FBNative\": \"fb-native\"}}".getBytes());
        launch(json);
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void eachInterstitialGetsItsOwnId() throws Exception {
        prefs.edit().putString("FBINTERSTITIAL1", "fb-interstitial-1").commit();
        // A missing data file makes the request fail, so only the stored Facebook id exists: that
        // interstitial loads, while the AdMob one, which has no Google id, does not.
        launch(new File("no-such.json"));
        assertTrue(((com.facebook.ads.InterstitialAd) ad("fbInterstitial").get(null)).isAdLoaded());
        assertFalse(((com.google.android.gms.ads.InterstitialAd) ad("admobInterstitial").get(null)).isLoaded());
    }

    @Test
    public void offlineSetsUpNoAdAndStillOpensHome() throws Exception {
        // No active network makes isOnline false; both ad fields must stay null, and Home still
        // opens at 7 s.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch(new File("stubs/adconfig/ads.json"));
        assertNull(ad("admobInterstitial").get(null));
        assertNull(ad("fbInterstitial").get(null));
    }
}
