/*
 * Displays a fullscreen splash with a fading-in icon, then moves on to NextStepActivity after a
 * delay. The navigation Runnable is posted on a Handler in onResume and removed in onStop, so
 * leaving the screen cancels the pending move and returning restarts the full delay.
 */
package com.landano.firstclassringtone.bollywoodkalankringtonemusic.ringtone2019;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class SplashActivity extends AppCompatActivity {
    private Handler handler;
    private Runnable navigateTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setContentView(R.layout.activity_splash);

        this.handler = new Handler();
        this.navigateTask = new Runnable() {
            @Override
            public final void run() {
                Intent intent = new Intent(getApplicationContext(), NextStepActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack, so pressing back on the next
                // screen does not return here.
                finish();
            }
        };

        ImageView layoutBackground = findViewById(R.id.imgLayoutBg);
        Picasso.with(getApplicationContext())
                .load("file:///android_asset/bg.jpg")
                .into(layoutBackground, null);

        YoYo.with(Techniques.FadeIn)
                .duration(1800)
                .repeat(0)
                .playOn(findViewById(R.id.imgIcon));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps at most one pending navigation, so a repeated onResume cannot start
        // NextStepActivity twice.
        handler.removeCallbacks(this.navigateTask);
        // The 4100 ms delay gives the 1800 ms icon fade-in time to complete before navigating.
        handler.postDelayed(this.navigateTask, 4100L);
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(this.navigateTask);
    }
}
