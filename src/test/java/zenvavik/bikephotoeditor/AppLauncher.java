/*
 * Runs the app as a launch rather than a check. It starts the ad-config server on a free port,
 * points RetroClient at it through the system property, resolves the launcher activity through the
 * package manager and builds it. It then waits for the fetched ids to appear in "myPref", advances
 * the main looper past the splash delay, builds the activity the splash started and prints each
 * stage.
 */
package zenvavik.bikephotoeditor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import adconfig.AdConfigServer;
import zenvavik.bikephotoeditor.Activity.HomeStartActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host, Robolectric (the README's start command, not one of the tests):
 * with the ad-config stand-in up, launches the manifest's launcher and lets it reach Home.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        HttpServer server = AdConfigServer.start(0, new File("stubs/adconfig/ads.json"));
        System.setProperty("adconfig.url", "http://localhost:" + server.getAddress().getPort() + "/");
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> start = Class.forName(launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(start.asSubclass(Activity.class), launcher).setup().get();
        System.out.println("Running " + start.getSimpleName() + " in " + app.getClass().getSimpleName());
        SharedPreferences prefs = app.getSharedPreferences("myPref", Context.MODE_PRIVATE);
        // Polls at most 50 times at 100 ms, about 5 s in all, because the fetch answers off the
        // main thread and idling the looper does not bring it in.
        for (int wait = 0; wait < 50 && prefs.getAll().isEmpty(); wait++) {
            Thread.sleep(100);
        }
        System.out.println("Ad ids stored: " + prefs.getAll());
        // Seven seconds of main-looper time lets the splash's delayed start of the next screen
        // run.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Intent home = shadowOf(splash).getNextStartedActivity();
        Robolectric.buildActivity(HomeStartActivity.class, home).setup();
        System.out.println("After 7 s: " + home.getComponent().getShortClassName() + " opened, splash finishing: " + splash.isFinishing());
        server.stop(0);
    }
}
