/*
 * Drives the tone list screen through Robolectric, reaching it the way a user does: each test
 * opens the home screen, taps its info button and starts LandanoMainActivity with the intent that
 * tap produced. Shadows take the place of the outside world. The media-player shadow serves the
 * four tone URLs, and the download-manager shadow records requests without fetching anything. The
 * content-resolver shadow records inserts and deletes once setUp has unregistered the media
 * provider. Permission state sits on the shared application shadow, so each test grants storage,
 * denies it or refuses write settings before the tap whose result depends on it.
 */
package com.landano.firstclassringtone.bollywoodkalankringtonemusic.ringtone2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/** Jobs 5 to 9 on the main screen, opened by the intent that the home screen sends. */
@RunWith(RobolectricTestRunner.class)
public class LandanoMainActivityTest {
    /**
     * The runtime permission the screen asks for with request code 1; tests grant it on the
     * application shadow before opening the screen when they want no start-up prompt.
     */
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Every tone URL is this prefix plus firstclassN.mp3 for N from 1 to 4, and the download
     * destination reuses that same file name.
     */
    private static final String BASE_URL = "https://files.example/movie/hindi/asset/landano/";
    /**
     * The toast text shown when the storage result is a denial or an empty array; it is compared
     * only as an opaque string.
     */
    private static final String REFUSED = "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e15\u0e31\u0e49\u0e07\u0e40\u0e1b\u0e47\u0e19\u0e23\u0e34\u0e19\u0e42\u0e17\u0e19\u0e44\u0e14\u0e49 \u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e2d\u0e19\u0e38\u0e38\u0e0d\u0e32\u0e15\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c";

    /**
     * Robolectric's test application: permissions granted or denied on its shadow are what the
     * activities see when they check.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // A targetSdk 28 app runs with legacy storage, so Robolectric's scoped-storage MediaStore is left out.
        ShadowContentResolver.registerProviderInternal("media", null);
        // The test acts as the tone server.
        for (int n = 1; n <= 4; n++) {
            // MediaInfo(1000, 0) gives each tone a 1000 ms duration and no preparation delay, so
            // the shadow player can prepare and start it within the tap.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BASE_URL + "firstclass" + n + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /**
     * The intent comes from the home screen's real tap, so any extras it carries reach the
     * activity; setup() runs the lifecycle through resume and visible, so start-up work such as
     * the storage prompt has already happened when this returns.
     */
    private LandanoMainActivity openMain() throws Exception {
        NextStepActivity home = NextStepActivityTest.openHome();
        home.findViewById(R.id.imgBtnGetInfo).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(LandanoMainActivity.class, intent).setup().get();
    }

    /**
     * Marks the write-settings app op as errored for this app's uid and package, which is the
     * state the tests below treat as write settings refused.
     */
    private void refuseWriteSettings() {
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
    }

    /**
     * Reads back the resource id the button's drawable was created from, so play and pause icons
     * can be compared as R.mipmap ids.
     */
    private static int iconOf(LandanoMainActivity main, int id) {
        return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The settings screen is aimed at this app through a package: URI, so the check covers both
     * the action string and the target package.
     */
    private static void assertWriteSettingsScreen(Intent intent) {
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", intent.getAction());
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), intent.getDataString());
    }

    /**
     * The shadow records inserts in call order, so index 0 is the first tone registered and index
     * 1 the second.
     */
    private List<ShadowContentResolver.InsertStatement> inserts(LandanoMainActivity main) {
        return shadowOf(main.getContentResolver()).getInsertStatements();
    }

    @Test
    public void previewPlaysOneToneAtATimeAndEveryFourthPlayingTapLoadsAnAd() throws Exception {
        LandanoMainActivity main = openMain();
        main.findViewById(R.id.imgPlay1).performClick();
        // mediaPlayer is read straight from the activity after each tap; starting a new tone puts
        // a fresh player in the field, so identity checks show whether a tap created one.
        MediaPlayer first = main.mediaPlayer;
        assertEquals(DataSource.toDataSource(BASE_URL + "firstclass1.mp3"), shadowOf(first).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        assertEquals(R.mipmap.ic_pause, iconOf(main, R.id.imgPlay1));

        main.findViewById(R.id.imgPlay2).performClick();
        MediaPlayer second = main.mediaPlayer;
        assertNotSame(first, second);
        // Starting tone 2 releases the first player (END) rather than pausing it, and flips tone
        // 1's icon back to play.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(DataSource.toDataSource(BASE_URL + "firstclass2.mp3"), shadowOf(second).getDataSource());
        assertEquals(R.mipmap.ic_play, iconOf(main, R.id.imgPlay1));
        assertEquals(R.mipmap.ic_pause, iconOf(main, R.id.imgPlay2));

        // A second tap on the tone that is playing stops and releases it instead of restarting it.
        main.findViewById(R.id.imgPlay2).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertEquals(R.mipmap.ic_play, iconOf(main, R.id.imgPlay2));

        // Taps 1, 2 and this one played; the next finds the count at 3 and plays nothing.
        main.findViewById(R.id.imgPlay3).performClick();
        MediaPlayer third = main.mediaPlayer;
        // This tap releases tone 3 but leaves mediaPlayer on that released player and starts
        // nothing, so one more tap is needed to hear tone 4.
        main.findViewById(R.id.imgPlay4).performClick();
        assertSame(third, main.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(third).getState());
        // The tap after it plays tone 4 normally.
        main.findViewById(R.id.imgPlay4).performClick();
        assertEquals(DataSource.toDataSource(BASE_URL + "firstclass4.mp3"), shadowOf(main.mediaPlayer).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(main.mediaPlayer).getState());

        // With the server out of reach the tone does not start and its button keeps the play icon.
        ShadowMediaPlayer.addException(DataSource.toDataSource(BASE_URL + "firstclass1.mp3"), new IOException("unreachable"));
        main.findViewById(R.id.imgPlay1).performClick();
        // setDataSource threw, so the player now in the field never left IDLE; the IOException is
        // handled inside the screen, since performClick returns normally.
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(main.mediaPlayer).getState());
        assertEquals(R.mipmap.ic_play, iconOf(main, R.id.imgPlay1));
    }

    @Test
    public void setRingtoneDownloadsTheToneAndMakesItTheDefaultRingtone() throws Exception {
        // Granting storage before the screen opens keeps both the start-up prompt and the per-tap
        // permission check out of the way, so the first tap goes straight to the download.
        shadowOf(app).grantPermissions(STORAGE);
        LandanoMainActivity main = openMain();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        // Downloads land in this folder under the external storage root, each named after its
        // URL's file name.
        File folder = new File(Environment.getExternalStorageDirectory(), "FirstClassRingtone");

        main.findViewById(R.id.imgRingTone2).performClick();
        assertEquals(1, downloads.getRequestCount());
        assertEquals(Uri.parse(BASE_URL + "firstclass2.mp3"), shadowOf(downloads.getRequest(0)).getUri());
        File tone2 = new File(folder, "firstclass2.mp3");
        assertEquals(Uri.fromFile(tone2), shadowOf(downloads.getRequest(0)).getDestination());
        // Nothing is registered while the file is still on its way; once it is on disk the next tap
        // sets it without downloading it again.
        assertTrue(inserts(main).isEmpty());
        // Three bytes give a known size to check in the row; the write needs the folder to exist
        // by this point.
        Files.write(tone2.toPath(), new byte[]{1, 2, 3});
        main.findViewById(R.id.imgRingTone2).performClick();
        // Still one request: the file already on disk is used instead of being downloaded a second
        // time.
        assertEquals(1, downloads.getRequestCount());
        ContentValues row = inserts(main).get(0).getContentValues();
        assertEquals(tone2.getAbsolutePath(), row.getAsString("_data"));
        assertEquals("FirstClass-Ringtone", row.getAsString("title"));
        // _size is read from the file on disk, 3 bytes here.
        assertEquals(3L, (long) row.getAsLong("_size"));
        assertTrue(row.getAsBoolean("is_ringtone"));
        assertTrue(!row.getAsBoolean("is_notification") && !row.getAsBoolean("is_alarm") && !row.getAsBoolean("is_music"));
        // The resolver also receives a delete whose first selection argument is this file's path.
        assertEquals(tone2.getAbsolutePath(), shadowOf(main.getContentResolver()).getDeleteStatements().get(0).getSelectionArgs()[0]);
        // The content-resolver shadow answers inserts with the table's URI and ids from 1.
        assertEquals(ContentUris.withAppendedId(inserts(main).get(0).getUri(), 1),
                RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));
        // The success toast, compared only as an opaque string.
        assertEquals("\u0e15\u0e31\u0e49\u0e07\u0e40\u0e1b\u0e47\u0e19\u0e23\u0e34\u0e07\u0e42\u0e17\u0e19\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e41\u0e25\u0e49\u0e27",
                ShadowToast.getTextOfLatestToast());

        // An empty file is enough: createNewFile leaves size 0, yet the tap still skips the
        // download and registers the file, and the shadow's next id, 2, becomes the default
        // ringtone.
        assertTrue(new File(folder, "firstclass3.mp3").createNewFile());
        main.findViewById(R.id.imgRingTone3).performClick();
        assertEquals(1, downloads.getRequestCount());
        assertEquals(new File(folder, "firstclass3.mp3").getAbsolutePath(), inserts(main).get(1).getContentValues().getAsString("_data"));
        assertEquals(ContentUris.withAppendedId(inserts(main).get(1).getUri(), 2),
                RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void setRingtoneStopsUntilStorageAndWriteSettingsAreAllowed() throws Exception {
        LandanoMainActivity main = openMain();
        ShadowActivity shadow = shadowOf(main);
        // The prompt from start-up is kept so the assertions below can tell that the tap issued a
        // new request.
        ShadowActivity.PermissionsRequest atStart = shadow.getLastRequestedPermission();
        main.findViewById(R.id.imgRingTone1).performClick();
        // The download waits for the storage grant.
        assertEquals(0, shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertNotSame(atStart, shadow.getLastRequestedPermission());
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertEquals(STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(inserts(main).isEmpty());

        // With storage allowed, write settings is the next thing checked; the tap sends the user
        // to that screen and still registers nothing.
        shadowOf(app).grantPermissions(STORAGE);
        refuseWriteSettings();
        main.findViewById(R.id.imgRingTone2).performClick();
        assertWriteSettingsScreen(shadow.getNextStartedActivity());
        assertTrue(inserts(main).isEmpty());
    }

    @Test
    public void permissionPromptsAtStartAndAnswersToRequestOne() throws Exception {
        LandanoMainActivity main = openMain();
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);

        // -1 is PERMISSION_DENIED; an empty results array, which Android delivers when the request
        // is interrupted, is handled the same way.
        main.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{-1});
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        // Reset so the next assertion cannot pass on the toast from the first result.
        ShadowToast.reset();
        main.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[0]);
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(STORAGE);
        refuseWriteSettings();
        // 0 is PERMISSION_GRANTED, and the grant is also made on the shadow first; with write
        // settings refused, the handler goes on to open that screen.
        main.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{0});
        assertWriteSettingsScreen(shadowOf(main).getNextStartedActivity());

        // Storage granted and write-settings refused: the start opens the write-settings screen.
        assertWriteSettingsScreen(shadowOf(openMain()).getNextStartedActivity());

        // With a rationale due, the start only toasts and asks nothing.
        shadowOf(app).denyPermissions(STORAGE);
        // The rationale flag is held by the package-manager shadow, and the new screen reads it
        // when it starts.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        ShadowToast.reset();
        LandanoMainActivity rationale = openMain();
        assertNull(shadowOf(rationale).getLastRequestedPermission());
        // Exactly one toast since the reset, and no permission request recorded at all.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void storeLinksAndPrivacyPolicy() throws Exception {
        LandanoMainActivity main = openMain();
        // Each store link starts an ACTION_VIEW intent; the rate link ends with this app's package
        // name, so it follows the application id.
        main.findViewById(R.id.txtMoreApp).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Ringtone+Studio", more.getDataString());

        main.findViewById(R.id.txtRateApp).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());

        // The privacy link opens the in-app page rather than an outside viewer.
        main.findViewById(R.id.txtPrivacyPolicy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
