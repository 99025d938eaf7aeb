/*
 * Hosts the landing screen reached from the splash screen: a fullscreen layout with a banner ad,
 * an interstitial ad, a background image, a button that opens LandanoMainActivity and a text that
 * opens PrivacyPolicyActivity. onCreate starts both ad loads and then shows a dismissible usage
 * dialog over the screen. The interstitial listener links the ads to the button: the ad is shown
 * as soon as it loads, and the button is made visible when loading fails or once the ad is closed.
 * Pressing back asks for confirmation before finishing the activity.
 */
package com.landano.firstclassringtone.bollywoodkalankringtonemusic.ringtone2019;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

public class NextStepActivity extends AppCompatActivity {

    private AdView adView;
    /**
     * Shared between onCreate and its listener, which shows this same instance once it has loaded.
     */
    private InterstitialAd interstitialAd;

    /**
     * Package-visible so the anonymous ad listener can change its visibility; it is assigned in
     * onCreate after the listener is registered and is read by the listener's callbacks once the
     * ad request completes.
     */
    ImageView infoButton;

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("คุณต้องการออกจาก Application นี้หรือไม่?");
        // Not cancelable, so back or an outside tap does not close the prompt; only one of the two
        // buttons does.
        builder.setCancelable(false);

        DialogInterface.OnClickListener onYesClick = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                finish();
            }
        };

        builder.setPositiveButton("ใช่แล้ว", onYesClick);
        // With a null listener, tapping this button only dismisses the dialog and the activity
        // stays open.
        builder.setNegativeButton("ไม่", null);
        builder.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_nextstep);

        // The interstitial unit id is looked up by resource name at runtime; if no string named
        // admob_inter exists, getIdentifier returns 0 and getString throws
        // Resources.NotFoundException.
        String adUnitId = getResources().getString(getResources().getIdentifier("admob_inter", "string", getPackageName()));
        adView = findViewById(R.id.adView);

        //add adView and adRequest for Banner Ad
        AdRequest request = new AdRequest.Builder()
                .build();

        adView.loadAd(request);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(adUnitId);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The interstitial is shown the moment it loads, so it appears over this screen as
                // soon as the request succeeds.
                NextStepActivity.this.interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int code) {
                infoButton.setVisibility(View.VISIBLE);
            }


            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                infoButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {
            }
        });

        //New Ad Request and add into interstitialAd
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        ImageView layoutBackground = findViewById(R.id.imgLayoutBg);
        Picasso.with(getApplicationContext())
                .load("file:///android_asset/bg.jpg")
                .into(layoutBackground, null);

        infoButton = findViewById(R.id.imgBtnGetInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              Intent intent = new Intent(getApplicationContext(), LandanoMainActivity.class);
                                              startActivity(intent);
                                          }
                                      }
        );

        TextView privacyPolicyText = findViewById(R.id.txtPrivacyPolicy);
        privacyPolicyText.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                                             startActivity(intent);
                                         }
                                     }
        );

        // Shown on every creation of the activity, including recreation after a configuration
        // change; it closes with back because it is cancelable, or by tapping its llLayout
        // container.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dlg_use);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        ((LinearLayout) dialog.findViewById(R.id.llLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });

    }
}
