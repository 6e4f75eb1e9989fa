/*
 * Runs the Hold_Screen splash against a MockWebServer that ApiClient is pointed at. Whatever the
 * server answers, and even when the device is offline, the splash must end on Head_Screen. It
 * stores the settings under their preference keys only when the answer holds every expected field.
 */
package com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.Displayes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * The eleven fields the splash reads, nested under data; the stored table below pairs each
     * with its preference key.
     */
    private static final String SETTINGS = "{\"data\": {\"Admob_Ads_Native_ID\": \"n1\", \"Admob_Ads_Interstitial_ID\": \"i1\","
            + " \"StartApp_AdsID\": \"s1\", \"Facebook_Ads_Interstitial_ID\": \"fi1\", \"Facebook_Ads_Banner_ID\": \"fb1\","
            + " \"Facebook_Ads_Native_ID\": \"fn1\", \"Admob_Ads_Appli_ID\": \"a1\", \"Unity_Game_ID\": \"u1\","
            + " \"is_Active\": \"true\", \"new_app_pkg\": \"pkg\", \"update_app_msg\": \"msg\"}}";

    private final MockWebServer server = new MockWebServer();
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void startServer() throws Exception {
        server.start();
        // ApiClient reads this property each time getClient builds a client, so setting it before
        // the splash starts is enough.
        System.setProperty("adsettings.url", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the splash from the start and checks that it finished on the home screen. */
    private void splashGoesHome() throws Exception {
        Activity splash = Robolectric.buildActivity(Hold_Screen.class).setup().get();
        // leaveSplash lets the splash's delay pass and waits for the request's callback to reach
        // the main thread.
        Intent next = StartApp.leaveSplash(splash);
        assertTrue(splash.isFinishing());
        assertEquals(Head_Screen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storesTheServersSettingsAndGoesHome() throws Exception {
        server.enqueue(new MockResponse().setBody(SETTINGS));
        splashGoesHome();
        assertEquals("/ad-settings/YOUR_API_APP_ID", server.takeRequest().getPath());
        String[][] stored = {{"NATIVEAD", "n1"}, {"ENTRSIALS", "i1"}, {"BIG_KEYS", "s1"}, {"FACE_ENTERSIAL", "fi1"},
                {"FACE_POSTERS", "fb1"}, {"FACE_UNIQUES", "fn1"}, {"MOB_SOFT_KEY", "a1"}, {"Unity_APP_ID", "u1"},
                {"SOFT_STARTS", "true"}, {"SOFT_BIGG_BOX", "pkg"}, {"SOFT_NEW_VIRSION", "msg"}};
        for (String[] pref : stored) {
            // The key is the failure message, so a miss names the preference.
            assertEquals(pref[0], pref[1], prefs.getString(pref[0], null));
        }
    }

    @Test
    public void aMissingKeyStoresNothing() throws Exception {
        // Renaming one field is expected to leave the store empty, so the splash saves all of the
        // settings or none.
        server.enqueue(new MockResponse().setBody(SETTINGS.replace("\"update_app_msg\"", "\"other\"")));
        splashGoesHome();
        assertTrue(prefs.getAll().isEmpty());
    }

    @Test
    public void anErrorCodeOrAFailureStillGoesHome() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        splashGoesHome();
        // The second run meets a closed server, a connection failure rather than an error code.
        server.shutdown();
        splashGoesHome();
        assertFalse(prefs.contains("NATIVEAD"));
    }

    @Test
    public void offlineMakesNoRequest() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash is expected to skip the request entirely.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splashGoesHome();
        assertEquals(0, server.getRequestCount());
    }
}
