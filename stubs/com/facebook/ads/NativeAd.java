package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network SDK (not served here; the ad service can't be reached): a
 * load answers on the main thread with a placeholder ad, or an error when the placement id is empty.
 */
public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId.isEmpty()) {
                    listener.onError(NativeAd.this, new AdError());
                } else {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /**
     * This text is fixed, but the real SDK returns the loaded ad's advertiser name.
     */
    public String getAdvertiserName() {
        return "Placeholder ad";
    }

    public String getAdBodyText() {
        return "Audience Network placement " + placementId;
    }

    public String getAdCallToAction() {
        return "Learn More";
    }
}
