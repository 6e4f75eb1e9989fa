/*
 * Holds one shared interstitial and the callback to run once it closes. loadintertialads replaces
 * any earlier ad with a new one for the stored placement and starts loading it.
 * displayInterstitial shows that ad only if its load has finished, and parks the caller's callback
 * in afterDismiss until the listener's dismiss event runs it. With no loaded ad it runs the
 * callback straight away.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Network check and the shared interstitial, which Hold_Screen preloads and Head_Screen's drawer shows.
 */
public class AdHelper {

    public interface AdCallback {
        void callbackCall();
    }

    private static AdHelper instance;
    private InterstitialAd interstitialAd;
    private AdCallback afterDismiss;

    /**
     * Created lazily on the first call, and every later call returns the same object, so the ad
     * and the pending callback are shared by all screens.
     */
    public static AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    public static boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null active network counts as offline.
        return network != null && network.isConnected();
    }

    /**
     * Loads an interstitial for the placement that Hold_Screen stored under "FACE_ENTERSIAL".
     */
    public void loadintertialads(Context context) {
        interstitialAd = new InterstitialAd(context, PrefsHelper.getString(context, "FACE_ENTERSIAL", ""));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The field is cleared before the call, so a callback that shows another ad keeps
                // the new callback it sets.
                AdCallback callback = afterDismiss;
                afterDismiss = null;
                callback.callbackCall();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Shows the loaded interstitial and calls back once it is dismissed; without one, calls back at once.
     */
    public void displayInterstitial(Activity activity, AdCallback callback) {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // Set before show(), since the dismiss event may arrive inside show() itself.
            afterDismiss = callback;
            interstitialAd.show();
        } else {
            callback.callbackCall();
        }
    }
}
