package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK (not served here): there is nothing to initialise.
 */
public class AudienceNetworkAds {

    /**
     * The real SDK starts its own setup here, asynchronously.
     */
    public static void initialize(Context context) {
    }
}
