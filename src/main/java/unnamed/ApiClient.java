package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Client of the ad-settings server. Its base URL is the system property "adsettings.url", by default
 * the stubs/adserver server on this machine.
 */
public class ApiClient {

    private final Retrofit retrofit;

    private ApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("adsettings.url", "http://localhost:8089/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new MainThreadCallFactory())
                .build();
    }

    public static ApiClient getClient() {
        return new ApiClient();
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Makes Retrofit's calls into this package's Call, whose callbacks are posted to the main thread.
     */
    private static class MainThreadCallFactory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Call.class) {
                return null;
            }
            return new CallAdapter<JsonElement, Call>() {
                @Override
                public Type responseType() {
                    return JsonElement.class;
                }

                @Override
                public Call adapt(final retrofit2.Call<JsonElement> call) {
                    return new Call() {
                        @Override
                        public void enqueue(final Callback callback) {
                            final Call self = this;
                            final Handler mainThread = new Handler(Looper.getMainLooper());
                            call.enqueue(new retrofit2.Callback<JsonElement>() {
                                @Override
                                public void onResponse(retrofit2.Call<JsonElement> c, final retrofit2.Response<JsonElement> response) {
                                    mainThread.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onResponse(self, new Response(response));
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(retrofit2.Call<JsonElement> c, final Throwable t) {
                                    mainThread.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            callback.onFailure(self, t);
                                        }
                                    });
                                }
                            });
                        }
                    };
                }
            };
        }
    }
}
