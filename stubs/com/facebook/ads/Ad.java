package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (not served here): what every ad is.
 */
public interface Ad {
}
