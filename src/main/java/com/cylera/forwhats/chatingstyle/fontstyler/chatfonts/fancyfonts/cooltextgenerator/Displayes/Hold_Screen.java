/*
 * Runs as the step between launch and Head_Screen, and writes the ad and app configuration that
 * the other screens read from PrefsHelper. onCreate starts the title animation and schedules one
 * check after 1888 ms. Offline it moves on at once; online it calls Strating_details to fetch the
 * configuration through ApiClient. The response's "data" object supplies eleven values, each saved
 * under its own pref key, such as "FACE_ENTERSIAL" for Head_Screen and "FACE_UNIQUES" for
 * Paregraph_Screen. Each online path also asks AdHelper to load its interstitial before moving on.
 */
package com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.Displayes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.cylera.forwhats.chatingstyle.fontstyler.chatfonts.fancyfonts.cooltextgenerator.R;
import com.google.gson.JsonElement;
import com.romainpiel.titanic.library.Titanic;
import com.romainpiel.titanic.library.TitanicTextView;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.FontLoader;
import unnamed.AdIdService;
import unnamed.AdHelper;
import unnamed.PrefsHelper;
import unnamed.JsonConverter;

/**
 * Splash screen. It runs the title animation, then after a delay fetches ad configuration when
 * online. Every path ends by opening Head_Screen and finishing this screen.
 */
public class Hold_Screen extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splshscreen);

        TitanicTextView tv = findViewById(R.id.my_text_view);
        tv.setTypeface(FontLoader.get(this, "Satisfy-Regular.ttf"));
        new Titanic().start(tv);

        // The Handler belongs to the main thread, so run executes there after 1888 ms, and the
        // internet check happens at that point rather than at creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AdHelper.isInternetOn(Hold_Screen.this)) {
                    Strating_details();
                } else {
                    Intent iv =new Intent(Hold_Screen.this, Head_Screen.class);
                    startActivity(iv);
                    // finish removes this screen, so back from Head_Screen doesn't return to it.
                    finish();
                }
            }
        }, 1888);

    }

    public void Strating_details() {
        // The request runs asynchronously, and each callback branch opens Head_Screen. This means
        // the splash never stays on screen after the call ends.
        Call<JsonElement> call = ApiClient.getClient().createService(AdIdService.class).getAdId("YOUR_API_APP_ID");
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                int responseCode = response.code();

                // isSuccessful accepts any 2xx code, but only exactly 200 is parsed; a 204, for
                // example, skips parsing and still moves on.
                if (response.isSuccessful()) {
                    try {

                        if (responseCode == 200) {

                            // The Gson tree is turned back into a JSON string so org.json can
                            // parse it, and "data" is then read as a string and parsed a second
                            // time into its own object.
                            String responseJson = new JsonConverter().convert(response.body());
                            JSONObject jsonObject = new JSONObject(responseJson);
                            String data = jsonObject.getString("data");
                            JSONObject object = new JSONObject(data);
                            // getString throws JSONException for any missing key. Because all
                            // reads come before the first write, that jump to the catch happens
                            // before anything is saved, and no partial configuration is written.
                            String admobNativeId = object.getString("Admob_Ads_Native_ID");
                            String admobInterstitialId = object.getString("Admob_Ads_Interstitial_ID");
                            String startAppAdsId = object.getString("StartApp_AdsID");
                            String facebookInterstitialId = object.getString("Facebook_Ads_Interstitial_ID");
                            String facebookBannerId = object.getString("Facebook_Ads_Banner_ID");
                            String facebookNativeId = object.getString("Facebook_Ads_Native_ID");
                            String admobAppId = object.getString("Admob_Ads_Appli_ID");
                            String unityGameId = object.getString("Unity_Game_ID");
                            String isActive = object.getString("is_Active");
                            String newAppPackage = object.getString("new_app_pkg");
                            String updateAppMessage = object.getString("update_app_msg");

                            // These pref keys are the names other screens read back, so renaming
                            // one means changing its reader too, for example "FACE_ENTERSIAL" in
                            // Head_Screen.
                            PrefsHelper.setString(Hold_Screen.this, "NATIVEAD", admobNativeId);
                            PrefsHelper.setString(Hold_Screen.this, "ENTRSIALS", admobInterstitialId);
                            PrefsHelper.setString(Hold_Screen.this, "BIG_KEYS", startAppAdsId);
                            PrefsHelper.setString(Hold_Screen.this, "FACE_ENTERSIAL", facebookInterstitialId);
                            PrefsHelper.setString(Hold_Screen.this, "FACE_POSTERS", facebookBannerId);
                            PrefsHelper.setString(Hold_Screen.this, "FACE_UNIQUES", facebookNativeId);
                            PrefsHelper.setString(Hold_Screen.this, "MOB_SOFT_KEY",admobAppId);
                            PrefsHelper.setString(Hold_Screen.this, "Unity_APP_ID", unityGameId);
                            PrefsHelper.setString(Hold_Screen.this, "SOFT_STARTS", isActive);
                            PrefsHelper.setString(Hold_Screen.this, "SOFT_BIGG_BOX", newAppPackage);
                            PrefsHelper.setString(Hold_Screen.this, "SOFT_NEW_VIRSION", updateAppMessage);



                            // Loading begins before Head_Screen opens, giving the shared AdHelper
                            // interstitial time to be ready for the drawer's bubble item.
                            AdHelper.getInstance().loadintertialads(Hold_Screen.this);
                            Intent i = new Intent(Hold_Screen.this, Head_Screen.class);
                            startActivity(i);
                            finish();
                        } else {

                            AdHelper.getInstance().loadintertialads(Hold_Screen.this);
                            Intent i = new Intent(Hold_Screen.this, Head_Screen.class);
                            startActivity(i);
                            finish();

                        }
                    } catch (JSONException e) {
                        // On a parse error nothing is written to PrefsHelper on this path.
                        e.printStackTrace();

                        AdHelper.getInstance().loadintertialads(Hold_Screen.this);
                        Intent i = new Intent(Hold_Screen.this, Head_Screen.class);
                        startActivity(i);
                        finish();


                    }
                } else {
                    AdHelper.getInstance().loadintertialads(Hold_Screen.this);
                    Intent i = new Intent(Hold_Screen.this, Head_Screen.class);
                    startActivity(i);
                    finish();
                }


            }


            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                // A network failure, including losing the connection after the earlier check,
                // takes the same route onward.
                AdHelper.getInstance().loadintertialads(Hold_Screen.this);
                Intent i = new Intent(Hold_Screen.this, Head_Screen.class);
                startActivity(i);
                finish();

            }
        });


    }



}
