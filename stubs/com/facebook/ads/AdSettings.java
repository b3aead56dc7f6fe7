package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (not served here): test devices are not recorded.
 */
public class AdSettings {

    /**
     * The real SDK records this hashed device id so it serves test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
