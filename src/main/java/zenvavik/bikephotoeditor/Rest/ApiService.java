package zenvavik.bikephotoeditor.Rest;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The ad-config server's API: one call that answers the ad unit ids.
 */
public interface ApiService {

    /**
     * This is a relative path, so RetroClient's base URL must end in "/".
     */
    @GET("api/advertisement")
    Call<ExampleAds> GetAdvertisement();
}
