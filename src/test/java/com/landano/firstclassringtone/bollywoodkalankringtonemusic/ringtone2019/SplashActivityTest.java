/*
 * Starts the app as a launcher would and checks the splash's timed hand-off to the home screen.
 * launch resolves the activity class from the package manager's launch intent, so it follows the
 * manifest's launcher entry rather than naming a class. splashNextIntent reuses it to give the
 * other tests the very intent the splash sends. Time is advanced by hand on the main looper, and
 * the test asserts that 4100 ms is enough for the splash's wait to elapse.
 */
package com.landano.firstclassringtone.bollywoodkalankringtonemusic.ringtone2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Job 1: the app starts from its launcher entry and the splash hands on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the activity that the package manager's launch intent names, as a launcher does. */
    @SuppressWarnings("unchecked")
    static ActivityController<Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the launcher entry; Class.forName throws
        // ClassNotFoundException if it does not resolve.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The intent the splash sends once its wait is over. */
    static Intent splashNextIntent() throws ClassNotFoundException {
        Activity splash = launch().get();
        // idleFor runs everything the splash posted with a delay of up to 4100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashOpensHomeAfterItsWaitAndStoppingCancelsIt() throws Exception {
        ActivityController<Activity> controller = launch();
        Activity splash = controller.get();
        assertTrue(splash instanceof SplashActivity);
        assertNotNull(splash.findViewById(R.id.imgLayoutBg));
        assertNotNull(splash.findViewById(R.id.imgIcon));
        // Fullscreen is read from the window's layout flags.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Nothing has started before the looper advances, so the hand-off is delayed rather than
        // immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NextStepActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<Activity> again = launch();
        // Pausing and stopping before the wait is over cancels the pending hand-off: 5000 ms runs
        // past the wait and still nothing starts.
        again.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(again.get()).getNextStartedActivity());
    }
}
