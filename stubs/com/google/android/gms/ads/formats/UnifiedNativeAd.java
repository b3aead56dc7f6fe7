package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Mobile Ads SDK (the served one is AndroidX-built; the ad service can't be
 * reached): a placeholder native ad for one unit id.
 */
public class UnifiedNativeAd {
    private final String adUnitId;

    public UnifiedNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * This text is fixed, but the real SDK returns the served ad's headline.
     */
    public String getHeadline() {
        return "Placeholder ad";
    }

    public String getBody() {
        return "AdMob unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
