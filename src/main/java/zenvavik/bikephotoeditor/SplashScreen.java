/*
 * Shows the splash layout, starts the ad and push-notification services, and after a fixed delay
 * opens HomeStartActivity. onCreate queues an asynchronous request for ad unit ids that are saved
 * to preferences. It then reads the stored Facebook and Google interstitial ids and, only when
 * online, initialises and loads those interstitials. A Handler runnable later starts Home, asks
 * FullindustrialAds to show an ad with the same two ids, and finishes the splash; onDestroy
 * cancels that runnable if the splash goes away first.
 */
package zenvavik.bikephotoeditor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

import zenvavik.bikephotoeditor.Activity.HomeStartActivity;
import zenvavik.bikephotoeditor.Ads.FullindustrialAds;
import zenvavik.bikephotoeditor.Ads.UtilsMAIN;
import zenvavik.bikephotoeditor.Rest.ApiService;
import zenvavik.bikephotoeditor.Rest.ExampleAds;
import zenvavik.bikephotoeditor.Rest.GetAdsId;
import zenvavik.bikephotoeditor.Rest.RetroClient;
import zenvavik.bikephotoeditor.SubFile.Glob;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {


    /**
     * Built in onCreate before GetAdvertisement runs, which dereferences it.
     */
    ApiService apiService;
    /**
     * Read once in onCreate and reused by OpenHomeRunnable, so ShowAD gets the same ids that were
     * initialised and loaded.
     */
    private String FBInterstitial1, GInterstitial1;
    private Handler handler;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        AudienceNetworkAds.initialize(this);


        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");


        apiService = RetroClient.getClient().create(ApiService.class);

        // The request is only queued here, so the ids read next come from preferences saved
        // earlier rather than from this response; new ids take effect on later reads.
        GetAdvertisement();

        GetAdsId getAdsId = new GetAdsId(this);

        FBInterstitial1 = getAdsId.mPrefFBInterstitial1();
        GInterstitial1 = getAdsId.mPrefGoogleInterstitial1();


        // When offline, neither interstitial is initialised or loaded, but OpenHomeRunnable still
        // calls ShowAD with both ids.
        if (UtilsMAIN.isOnline(getApplicationContext())) {
            FullindustrialAds.initAdmobInterstitial(getApplicationContext(), GInterstitial1);
            FullindustrialAds.loadAdmobInterstitial();

            FullindustrialAds.initFBInterstitial(getApplicationContext(), FBInterstitial1);
            FullindustrialAds.loadFBInterstitial();


        }


        createDir();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();


        handler = new Handler();
        // Home opens after 7000 ms no matter whether ads or the fetch finished, unless the splash
        // is left first.
        handler.postDelayed(new OpenHomeRunnable(), 7000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback on this handler, which cancels
        // OpenHomeRunnable so Home is not started after the splash is already gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }



    /**
     * Asks Glob to create the folder named by Glob.Edit_Folder_name before Home opens.
     */
    private void createDir() {
        Glob.createDirIfNotExists(Glob.Edit_Folder_name);

    }



    // Fetches the ad unit ids from the server and stores them in the "myPref" preferences
    private void GetAdvertisement() {

        try {
            apiService.GetAdvertisement().enqueue(new Callback<ExampleAds>() {
                @Override
                public void onResponse(Call<ExampleAds> call, Response<ExampleAds> response) {
                    try {
                        // A status of "0" leaves the stored ids untouched, while any other value
                        // overwrites all thirteen keys. A null body or result throws and is caught
                        // below, so nothing is written.
                        if (!response.body().getStatus().equals("0")) {
                            // commit writes synchronously on the callback thread.
                            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE).edit();
                            editor.putString("FBINTERSTITIAL1", response.body().getResult().getFBInterstitial1());
                            editor.putString("FBINTERSTITIAL2", response.body().getResult().getFBInterstitial2());
                            editor.putString("FBINTERSTITIAL3", response.body().getResult().getFBInterstitial3());
                            editor.putString("FBNATIVE", response.body().getResult().getFBNative());
                            editor.putString("FBNATIVEBANNER", response.body().getResult().getFBNativeBanner());
                            editor.putString("GOOGLEBANNER", response.body().getResult().getGoogleBanner());
                            editor.putString("GOOGLEINTERSTITIAL1", response.body().getResult().getGoogleInterstitial1());
                            editor.putString("GOOGLEINTERSTITIAL2", response.body().getResult().getGoogleInterstitial2());
                            editor.putString("GOOGLEINTERSTITIAL3", response.body().getResult().getGoogleInterstitial3());
                            editor.putString("GOOGLENATIVE", response.body().getResult().getNative());
                            editor.putString("PRIVACYLINK", response.body().getResult().getPrivacyLink());
                            editor.putString("SHARECONTENT", response.body().getResult().getShareContent());
                            editor.putString("PACKAGENAME", response.body().getResult().getPackageName());
                            editor.commit();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<ExampleAds> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }




    /**
     * Runs on the main thread, because the Handler was created in onCreate without a looper and so
     * uses the main looper.
     */
    class OpenHomeRunnable implements Runnable {
        @Override
        public void run() {
            startActivity(new Intent(SplashScreen.this, HomeStartActivity.class));
            // Called after Home has been started and before the splash finishes.
            FullindustrialAds.ShowAD(FBInterstitial1, GInterstitial1);
            // Finishing last removes the splash from the back stack, so pressing back in Home does
            // not return here.
            finish();
        }
    }
}
