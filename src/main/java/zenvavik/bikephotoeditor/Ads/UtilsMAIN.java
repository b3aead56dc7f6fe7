/*
 * Reports whether an active network exists and is connected; with no active network
 * getActiveNetworkInfo gives null, which counts as offline.
 */
package zenvavik.bikephotoeditor.Ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network check that decides whether ads are set up.
 */
public class UtilsMAIN {

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
