package com.landano.firstclassringtone.bollywoodkalankringtonemusic.ringtone2019;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.c;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.t;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.g;

/**
 * Full-screen host screen that shows ads, opens the main screen or the privacy policy, and asks
 * for confirmation before the app exits on back.
 */
public class NextStepActivity extends c {

    private AdView adView;
    private g interstitialAd;

    ImageView infoButton;

    @Override
    public void onBackPressed() {
        android.support.v7.app.b.a d_builder = new android.support.v7.app.b.a(this);
        d_builder.a.h = "คุณต้องการออกจาก Application นี้หรือไม่?";
        d_builder.a.r = false;

        DialogInterface.OnClickListener onclick_oke = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                finish();
            }
        };

        d_builder.a.i = "ใช่แล้ว";
        d_builder.a.k = onclick_oke;
        d_builder.a.l = "ไม่";
        // The negative button has no listener, so choosing it only closes the dialog and leaves
        // this screen open.
        d_builder.a.n = null;
        d_builder.b();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, otherwise Android throws at
        // runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_nextstep);

        // The ad unit id is looked up by resource name at runtime; if "admob_inter" is missing,
        // getIdentifier returns 0 and getString throws.
        String str_id = getResources().getString(getResources().getIdentifier("admob_inter", "string", getPackageName()));
        adView = findViewById(R.id.adView);

        //add adView and adRequest for Banner Ad
        c_2 request = new c_2.a()
                .a();

        adView.a(request);

        interstitialAd = new g(this);
        interstitialAd.a(str_id);

        // Two of these callbacks make infoButton visible; it is a field so the anonymous listener
        // can reach it once it is assigned further down.
        interstitialAd.a(new a_2() {
            @Override
            public void a() {
                NextStepActivity.this.interstitialAd.a.a();
            }

            @Override
            public void a(int code) {
                infoButton.setVisibility(View.VISIBLE);
            }


            @Override
            public void b() {
            }

            @Override
            public void c() {
                infoButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void d() {
            }
        });

        //New Ad Request and add into interstitialAd
        c_2 adRequest = new c_2.a().a();
        interstitialAd.a(adRequest);

        ImageView layoutBackground = findViewById(R.id.imgLayoutBg);
        t.a(getApplicationContext())
                .a("file:///android_asset/bg.jpg")
                .a(layoutBackground, null);

        infoButton = findViewById(R.id.imgBtnGetInfo);
        infoButton.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              // This screen is not finished, so back from the main
                                              // screen returns here and shows the exit dialog.
                                              Intent intent = new Intent(getApplicationContext(), LandanoMainActivity.class);
                                              startActivity(intent);
                                          }
                                      }
        );

        TextView textView2 = (TextView) findViewById(R.id.txtPrivacyPolicy);
        textView2.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             Intent intent = new Intent(getApplicationContext(), PrivacyPolicyActivity.class);
                                             startActivity(intent);
                                         }
                                     }
        );

        // Declared final so the click listener below can capture it; it is shown again on every
        // onCreate, including recreation after rotation.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dlg_use);
        // A transparent window background lets only the drawn content of dlg_use show.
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
