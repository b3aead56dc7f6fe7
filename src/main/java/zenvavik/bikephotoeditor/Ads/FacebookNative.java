package zenvavik.bikephotoeditor.Ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import zenvavik.bikephotoeditor.R;

/**
 * Loads an Audience Network native ad and, once loaded, shows it in the given layout.
 */
public class FacebookNative {

    /**
     * Nothing shows until the ad loads; a failed load leaves the layout as it was.
     */
    public static void loadFBNativeAd(final NativeAdLayout layout, Context context, String placementId) {
        final NativeAd nativeAd = new NativeAd(context, placementId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                showAd(layout, nativeAd.getAdvertiserName(), nativeAd.getAdBodyText(), nativeAd.getAdCallToAction());
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Puts a native ad's title, body and call to action in the container, in place of what it held.
     */
    static void showAd(ViewGroup container, String title, String body, String callToAction) {
        // Inflated with the container for its layout params but not attached, so it is added only
        // after the old views are gone.
        View adView = LayoutInflater.from(container.getContext()).inflate(R.layout.native_ad, container, false);
        ((TextView) adView.findViewById(R.id.ad_title)).setText(title);
        ((TextView) adView.findViewById(R.id.ad_body)).setText(body);
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(callToAction);
        // Clearing first keeps one ad in the container when loads repeat; GoogleAdvanceNative
        // fills its card through this method too.
        container.removeAllViews();
        container.addView(adView);
    }
}
