/*
 * Wraps the private "myPref" preferences, opened once in the constructor, with one getter per
 * stored key. Each getter reads at call time, so values written after construction are seen. The
 * keys are upper-case and must match the writer's keys exactly.
 */
package zenvavik.bikephotoeditor.Rest;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads back the ad ids SplashScreen stored in the "myPref" preferences; "" when absent.
 */
public class GetAdsId {
    private SharedPreferences preferences;

    public GetAdsId(Context context) {
        preferences = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    public String mPrefFBInterstitial1() {
        // The "" default means a caller can't tell an absent key from one that was stored empty.
        return preferences.getString("FBINTERSTITIAL1", "");
    }

    public String mPrefGoogleInterstitial1() {
        return preferences.getString("GOOGLEINTERSTITIAL1", "");
    }

    public String mPrefShareContent() {
        return preferences.getString("SHARECONTENT", "");
    }

    public String mPrefFBNative() {
        return preferences.getString("FBNATIVE", "");
    }

    public String mPrefGoogleNative() {
        return preferences.getString("GOOGLENATIVE", "");
    }

    public String mPrefGoogleBanner() {
        return preferences.getString("GOOGLEBANNER", "");
    }

    public String mPrefFBNativeBanner() {
        return preferences.getString("FBNATIVEBANNER", "");
    }
}
