package unnamed;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The ad-settings server: the ad placements and flags of an app id.
 */
public interface AdIdService {

    @GET("ad-settings/{appId}")
    Call<JsonElement> getAdId(@Path("appId") String appId);
}
