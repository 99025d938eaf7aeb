/*
 * Opens the privacy page from the intent the home screen's privacy link starts, then checks both
 * that the WebView was pointed at the bundled asset and that the asset is packaged and mentions a
 * privacy policy. Both checks are needed because the WebView shadow records the URL without
 * loading or rendering it.
 */
package com.landano.firstclassringtone.bollywoodkalankringtonemusic.ringtone2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

/** Job 4: the privacy page, opened by the intent that the home screen sends. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void showsTheBundledPrivacyPage() throws Exception {
        NextStepActivity home = NextStepActivityTest.openHome();
        home.findViewById(R.id.txtPrivacyPolicy).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();

        WebView webView = page.findViewById(R.id.wvPrivacy);
        assertEquals("file:///android_asset/pvc/ply.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open("pvc/ply.html")) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("Privacy Policy"));
        }
    }
}
