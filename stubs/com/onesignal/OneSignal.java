package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (not served here): the builder SplashScreen calls; init()
 * subscribes to nothing.
 */
public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        /**
         * The real SDK registers the device for push notifications here.
         */
        public void init() {
        }
    }
}
