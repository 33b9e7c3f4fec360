/*
 * Second splash screen that waits for a tap on a card and then opens MainActivity, showing an
 * interstitial ad first when the server turned interstitials on. The tap shows a non-cancelable
 * progress dialog and builds and loads the ad request. An AdListener then shows the ad once it
 * loads, and finishes this activity and opens MainActivity after the ad closes or fails to load.
 */
package com.quavaro.usnews;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.util.Constant;
import com.util.JsonUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplashLoadingActivity extends AppCompatActivity {

    CardView card_view_btn;
    private ProgressDialog pDialog;
    private InterstitialAd mInterstitial;
    MyApplication MyApp;
    private int AD_COUNT = 0;
    boolean mIsBackButtonPressed;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_splash);

        MyApp = MyApplication.getInstance();
        card_view_btn = findViewById(R.id.card_view);
        card_view_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Constant.ADS_INTERSTITIAL_SHOW is set by SplashActivity from the server
                // response; if it is null or anything other than "ON", the ad is skipped.
                if ("ON".equals(Constant.ADS_INTERSTITIAL_SHOW)) {

                    Loading();

                    // A new InterstitialAd is created on every tap, using the unit ID that
                    // SplashActivity stored in Constant.
                    mInterstitial = new InterstitialAd(SplashLoadingActivity.this);

                    // set the ad unit ID
                    mInterstitial.setAdUnitId(Constant.ADS_INTERSTITIAL);

                    AdRequest adRequest;
                    // When personalization_ad is false, the npa extra set to "1" asks AdMob for
                    // non-personalized ads.
                    if (JsonUtils.personalization_ad) {
                        adRequest = new AdRequest.Builder()
                                .build();
                    } else {
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        adRequest = new AdRequest.Builder()
                                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                                .build();
                    }
                    mInterstitial.loadAd(adRequest);

                    // Prepare an Interstitial Ad Listener
                    mInterstitial.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // The dialog from Loading stays up until the ad loads or fails, so it
                            // is dismissed here before the ad is shown.
                            pDialog.dismiss();
                            if (mInterstitial.isLoaded()) {
                                mInterstitial.show();
                            }

                        }

                        @Override
                        public void onAdClosed() {
                            // MainActivity opens only after the user dismisses the ad, and finish
                            // removes this screen from the back stack.
                            startActivity(new Intent(SplashLoadingActivity.this, MainActivity.class));
                            finish();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // A failed load must still dismiss the dialog and move on, otherwise
                            // the user would stay behind the non-cancelable dialog.
                            pDialog.dismiss();
                            startActivity(new Intent(SplashLoadingActivity.this, MainActivity.class));
                            finish();

                        }
                    });

                } else {
                    startActivity(new Intent(SplashLoadingActivity.this, MainActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        mIsBackButtonPressed = true;
        super.onBackPressed();
    }

    /**
     * setCancelable(false) keeps the back button from dismissing the dialog while the ad loads.
     */
    private void Loading() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.loading));
        pDialog.setCancelable(false);
        pDialog.show();
    }
}
