package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK (not served here): a failed load.
 */
public class AdError {
}
