package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (not served here): hears how a native ad load ended.
 */
public interface NativeAdListener {

    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);
}
