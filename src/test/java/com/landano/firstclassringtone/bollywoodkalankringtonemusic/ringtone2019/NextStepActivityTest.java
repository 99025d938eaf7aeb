/*
 * Tests the home screen, built from the intent the splash test captures, so the screen receives
 * exactly what the splash hands it. buildHome and openHome are shared with the tests of the other
 * screens, which all start from here. The first test drives the lifecycle step by step to catch
 * the info button becoming visible and the usage dialog appearing; the second checks the back-key
 * exit dialog.
 */
package com.landano.firstclassringtone.bollywoodkalankringtonemusic.ringtone2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 3: the home screen, opened by the intent the splash sends, and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class NextStepActivityTest {

    /**
     * Each call replays the splash launch and advances the main looper 4100 ms to obtain its
     * intent.
     */
    static ActivityController<NextStepActivity> buildHome() throws ClassNotFoundException {
        return Robolectric.buildActivity(NextStepActivity.class, SplashActivityTest.splashNextIntent());
    }

    static NextStepActivity openHome() throws ClassNotFoundException {
        return buildHome().setup().get();
    }

    @Test
    public void homeShowsUsageDialogRevealsInfoButtonAndOpensTheOtherScreens() throws Exception {
        // Only create() runs here, so the info button can be checked before start and resume
        // reveal it.
        ActivityController<NextStepActivity> controller = buildHome().create();
        NextStepActivity home = controller.get();
        View info = home.findViewById(R.id.imgBtnGetInfo);
        assertEquals(View.INVISIBLE, info.getVisibility());
        controller.start().resume().visible();
        // Idling runs any work posted during resume before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, info.getVisibility());

        // The usage dialog is the latest one shown during start-up, and tapping its llLayout
        // dismisses it.
        Dialog usage = ShadowDialog.getLatestDialog();
        assertTrue(usage.isShowing());
        usage.findViewById(R.id.llLayout).performClick();
        assertFalse(usage.isShowing());

        info.performClick();
        assertEquals(LandanoMainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Opening the tone screen leaves home running, unlike the splash, which finishes.
        assertFalse(home.isFinishing());

        home.findViewById(R.id.txtPrivacyPolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A real key press delivers a down event followed by an up event; sending both lets the
     * activity's back handling run as it would on a device.
     */
    static void pressBack(NextStepActivity home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backAsksBeforeLeavingAndOnlyYesFinishes() throws Exception {
        NextStepActivity home = openHome();
        pressBack(home);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("คุณต้องการออกจาก Application นี้หรือไม่?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog is not cancelable, so leaving takes an explicit button.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the finish triggered by the button run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());

        // A fresh home screen is used because the first one is already finishing.
        NextStepActivity other = openHome();
        pressBack(other);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
        assertFalse(other.isFinishing());
    }
}
