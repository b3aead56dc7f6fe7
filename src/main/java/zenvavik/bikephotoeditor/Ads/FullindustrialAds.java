package zenvavik.bikephotoeditor.Ads;

import android.content.Context;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

/**
 * Holds one AdMob and one Audience Network interstitial: sets them up, loads them and shows
 * whichever is loaded.
 */
public class FullindustrialAds {
    /**
     * Both stay null until their init method runs; the load methods need init first, and each init
     * replaces the earlier ad.
     */
    static com.google.android.gms.ads.InterstitialAd admobInterstitial;
    static InterstitialAd fbInterstitial;

    public static void initAdmobInterstitial(Context context, String adUnitId) {
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        admobInterstitial.setAdUnitId(adUnitId);
    }

    public static void loadAdmobInterstitial() {
        admobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    public static void initFBInterstitial(Context context, String placementId) {
        fbInterstitial = new InterstitialAd(context, placementId);
    }

    public static void loadFBInterstitial() {
        fbInterstitial.loadAd();
    }

    /**
     * Shows the Facebook interstitial when it is loaded, else the AdMob one; nothing when neither
     * was set up or loaded.
     */
    public static void ShowAD(String fbId, String googleId) {
        // Facebook wins when both are loaded; the null checks let this run before any set-up or
        // without one.
        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else if (admobInterstitial != null && admobInterstitial.isLoaded()) {
            admobInterstitial.show();
        }
    }
}
