package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Audience Network SDK (not served here; the ad service can't be reached): a
 * load finishes on the main thread, loaded unless the placement id is empty; show() only records.
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private boolean loaded;
    private boolean shown;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * No listener exists here, so callers must poll isAdLoaded() after the posted load.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = !placementId.isEmpty();
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        shown = loaded;
        return shown;
    }
}
