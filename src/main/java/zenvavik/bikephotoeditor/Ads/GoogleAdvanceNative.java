/*
 * Requests one AdMob unified native ad for the given unit id and, once it loads, renders its
 * headline, body and call to action through FacebookNative.showAd, which replaces whatever the
 * card held.
 */
package zenvavik.bikephotoeditor.Ads;

import android.content.Context;
import android.support.v7.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads an AdMob native ad and, once loaded, shows it in the given card.
 */
public class GoogleAdvanceNative {

    public static void refreshAd(Context context, final CardView card, String adUnitId) {
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        FacebookNative.showAd(card, ad.getHeadline(), ad.getBody(), ad.getCallToAction());
                    }
                })
                .build();
        // The card changes only when the loaded callback runs; no failure listener is set, so a
        // failed load leaves the card as it was.
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
