package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mobile Ads SDK (the served one is AndroidX-built; the ad service can't be
 * reached): a load finishes on the main thread, loaded unless the unit id is empty; show() only records.
 */
public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Without setAdUnitId this fails later on the main thread, but the real SDK throws
                // at loadAd.
                loaded = !adUnitId.isEmpty();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        shown = loaded;
    }
}
