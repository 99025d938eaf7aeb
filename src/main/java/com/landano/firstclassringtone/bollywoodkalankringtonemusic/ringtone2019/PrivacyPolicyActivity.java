/*
 * Shows the privacy policy. It loads the shared background image into the layout with Picasso and
 * renders the HTML page bundled in the app's assets in a WebView. It keeps no state and is opened
 * from the privacy text in NextStepActivity.
 */
package com.landano.firstclassringtone.bollywoodkalankringtonemusic.ringtone2019;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy_policy);

        ImageView layoutBackground = findViewById(R.id.imgLayoutBg);
        Picasso.with(getApplicationContext())
                .load("file:///android_asset/bg.jpg")
                .into(layoutBackground, null);

        WebView webView = findViewById(R.id.wvPrivacy);
        webView.loadUrl("file:///android_asset/pvc/ply.html");
    }

}
