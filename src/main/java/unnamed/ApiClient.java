package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the ad-settings server. Its base URL is the system property "adsettings.url", by default
 * the stubs/adserver server on this machine. Callbacks arrive on the main thread.
 */
public class ApiClient {

    private final Retrofit retrofit;

    private ApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("adsettings.url", "http://localhost:8089/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    private final Handler mainThread = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        mainThread.post(command);
                    }
                })
                .build();
    }

    public static ApiClient getClient() {
        return new ApiClient();
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
