package zenvavik.bikephotoeditor.Rest;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the ad-config server; the "adconfig.url" system property sets its
 * base URL, this machine by default.
 */
public class RetroClient {

    public static Retrofit getClient() {
        // Built anew on each call, so a property set before the call takes effect, as the tests do
        // with their port; the URL must end in "/".
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("adconfig.url", "http://localhost:8089/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
