package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK (the served one is AndroidX-built; the ad service can't be
 * reached): a request carries nothing.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
