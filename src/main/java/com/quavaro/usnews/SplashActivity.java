/*
 * Splash screen that starts ads and the consent check, then fetches app settings from the server
 * before moving on. An AsyncTask downloads the JSON in the background, and its onPostExecute
 * copies the ad IDs and switches into the static fields of Constant. displayDataApp then either
 * opens SplashLoadingActivity or shows the server's message and closes. Without a network, or with
 * an empty response, the screen only shows a toast and stays open.
 */
package com.quavaro.usnews;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.ixidev.gdpr.GDPRChecker;
import com.util.Constant;
import com.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashActivity extends AppCompatActivity  {

    protected boolean active = true;
    protected int splashTime = 2000;
    boolean mIsBackButtonPressed;
    MyApplication myApplication;
    String success, message;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        checkForConsent();
        myApplication = MyApplication.getInstance();
        if (JsonUtils.isNetworkAvailable(SplashActivity.this)) {
            new getDetailApp().execute(Constant.APP_DETAIL_URL);
        } else {
            Toast.makeText(SplashActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        }
    }

    private class getDetailApp extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected String doInBackground(String... args) {
            return JsonUtils.getJSONString(args[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // A null or empty body counts as no data, which shows a toast and never calls
            // displayDataApp.
            if ((result != null) && (result.length() != 0)) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    success = jsonObj.getString("success");
                    message = jsonObj.getString("message");

                    // success is compared as a string, so the server must send the text "true";
                    // any other value leaves the Constant ad fields unchanged.
                    if (success.equals("true")) {
                        JSONObject data = jsonObj.getJSONObject("data");
                        Constant.ADS_BANNER = data.getString(Constant.BANNER_ID);
                        Constant.ADS_BANNER_SHOW = data.getString(Constant.BANNER_ON_OFF);
                        Constant.ADS_INTERSTITIAL = data.getString(Constant.INTERSTITIAL_ID);
                        Constant.ADS_INTERSTITIAL_SHOW = data.getString(Constant.INTERSTITIAL_ON_OFF);
                        Constant.ADS_INTERSTITIAL_CLICK = data.getString(Constant.INTERSTITIAL_CLICK);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Called even when parsing throws, in which case success can still be null and
                // displayDataApp takes its failure branch.
                displayDataApp();
            } else {
                Toast.makeText(SplashActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void displayDataApp() {
        // If the user pressed back while the request was running, the next screen is not started.
        if (mIsBackButtonPressed) return;
        // Calling equals on the literal means a null success takes the else branch instead of
        // throwing.
        if ("true".equals(success)) {
            startActivity(new Intent(SplashActivity.this, SplashLoadingActivity.class));
            finish();
        } else {
            Toast.makeText(SplashActivity.this, message, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void checkForConsent() {
        new GDPRChecker().withContext(this)
                .withPrivacyUrl(getString(R.string.privacy_url_for_gdpr))
                .withPublisherIds(getString(R.string.publisher_id))
                .check();
    }

    @Override
    public void onBackPressed() {
        mIsBackButtonPressed = true;
        super.onBackPressed();
    }
}
