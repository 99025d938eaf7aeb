/*
 * Runs a single screen that lists four ringtones hosted under one base URL. A tap on a play icon
 * streams that tone and a tap on a ringtone icon stores it as the phone's default ringtone. All
 * four play buttons share one MediaPlayer and four playing flags, so starting one tone stops any
 * other. Setting a ringtone goes through a fixed order: storage permission, then the
 * write-settings grant, then a DownloadManager download into a folder on external storage, then a
 * MediaStore row and the RingtoneManager call. Banner and interstitial ads are loaded along the
 * way, and the interstitial shows itself as soon as it loads.
 */
package com.landano.firstclassringtone.bollywoodkalankringtonemusic.ringtone2019;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

public class LandanoMainActivity extends AppCompatActivity {
    /**
     * The one player shared by all four play buttons; each start releases the previous instance
     * before building a new one, and onDestroy releases whatever is left.
     */
    MediaPlayer mediaPlayer;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Counts tones started since the last interstitial; the play handlers raise it after each
     * successful start and reset it to zero when they load an ad.
     */
    private int adClickCount = 0;
    /**
     * Whether tone 1 is playing. After a successful start the handlers set all four flags false
     * and then set their own true, so at most one of them is true.
     */
    private Boolean isPlaying1 = false;
    private Boolean isPlaying2 = false;
    private Boolean isPlaying3 = false;
    private Boolean isPlaying4 = false;
    /**
     * Prefix for both streaming and downloading; a tone's URL is this prefix, its base name and
     * ".mp3".
     */
    String baseUrl = "https://files.example/movie/hindi/asset/landano/";
    String mp3FileName1 = "firstclass1.mp3";
    String mp3FileName2 = "firstclass2.mp3";
    String mp3FileName3 = "firstclass3.mp3";
    String mp3FileName4 = "firstclass4.mp3";
    String fileBaseName1 = "firstclass1";
    String fileBaseName2 = "firstclass2";
    String fileBaseName3 = "firstclass3";
    String fileBaseName4 = "firstclass4";
    String developerId = "Sample+Ringtone+Studio";
    String folderName = "FirstClassRingtone";
    String ringtoneTitle = "FirstClass-Ringtone";
    /**
     * Absolute target path of the tone picked in the last downloadAndSetRingtone call, set before
     * any permission check.
     */
    private String selectedFilePath;
    private String selectedRingtoneName;

    // Downloads the chosen tone if it is missing and registers it as the default ringtone.
    private void downloadAndSetRingtone(int index) {
        // The folder sits directly under the external storage root. The same path is rebuilt on
        // every call, so a file saved by an earlier call is found again here.
        String folderPath = Environment.getExternalStorageDirectory() + "/" + this.folderName;
        String downloadUrl = "";
        // Only indexes 1 to 4 fill in the name, URL and path; the four ringtone click handlers
        // pass exactly these values.
        switch (index) {
            case 1:
                this.selectedRingtoneName = this.fileBaseName1;
                downloadUrl = this.baseUrl + this.fileBaseName1 + ".mp3";
                this.selectedFilePath = folderPath + "/" + this.fileBaseName1 + ".mp3";
                break;
            case 2:
                this.selectedRingtoneName = this.fileBaseName2;
                downloadUrl = this.baseUrl + this.fileBaseName2 + ".mp3";
                this.selectedFilePath = folderPath + "/" + this.fileBaseName2 + ".mp3";
                break;
            case 3:
                this.selectedRingtoneName = this.fileBaseName3;
                downloadUrl = this.baseUrl + this.fileBaseName3 + ".mp3";
                this.selectedFilePath = folderPath + "/" + this.fileBaseName3 + ".mp3";
                break;
            case 4:
                this.selectedRingtoneName = this.fileBaseName4;
                downloadUrl = this.baseUrl + this.fileBaseName4 + ".mp3";
                this.selectedFilePath = folderPath + "/" + this.fileBaseName4 + ".mp3";
                break;
            default:
                break;
        }
        // The tone's file name is reused as the target. For example, index 2 gives the folder path
        // plus "/firstclass2.mp3".
        File file = new File(this.selectedFilePath);
        // The folder is created before any download, so the download manager can write straight
        // into it; the result of mkdirs is not checked.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // A tone already on disk is not downloaded again, so each file is fetched once per storage
        // location. Without storage permission the download service would refuse the request, so
        // it waits for the grant.
        if (!file.exists() && hasStoragePermission()) {
            DownloadManager manager = (DownloadManager) getSystemService("download");
            Uri source = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(source);
            // Besides the allowed networks and the title and description shown in the download
            // notification, the request sets the destination to the exact file checked above. A
            // later tap therefore finds the file and skips the download.
            request.setAllowedNetworkTypes(3).setTitle(this.selectedRingtoneName).setDescription("Download ringtone file name: " + this.selectedRingtoneName).setDestinationUri(Uri.fromFile(file)).setNotificationVisibility(1).setAllowedOverMetered(true).setAllowedOverRoaming(true);
            // The enqueue returns at once and the download runs in the background, so the file
            // usually does not exist yet when the check further down runs on the same tap.
            manager.enqueue(request);
        }
        // On API 23 and above the method returns early and nothing resumes it afterwards, so the
        // user has to tap the tone again once both grants are in place.
        if (Build.VERSION.SDK_INT >= 23) {
            // Without storage permission the method asks for it and stops. The grant arrives later
            // in onRequestPermissionsResult, which does not call this method again.
            if (!hasStoragePermission()) {
                requestStoragePermission();
                return;
            } else if (!Settings.System.canWrite(this)) {
                // This action opens the system screen where the user grants write-settings to this
                // package.
                startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS").setData(Uri.parse("package:" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
        // A tone still downloading is not registered yet; the user taps it again once it is on disk.
        if (!file.exists()) {
            return;
        }
        ((AudioManager) getSystemService("audio")).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        File ringtoneFile = new File(this.selectedFilePath);
        ContentValues values = new ContentValues();
        // The file path goes into the _data column, which the delete below matches on.
        values.put("_data", ringtoneFile.getAbsolutePath());
        values.put("title", this.ringtoneTitle);
        values.put("mime_type", "audio/mp3");
        // The size is read from the file on disk, so it is only meaningful once the download has
        // finished, which the exists check above requires.
        values.put("_size", ringtoneFile.length());
        values.put("artist", getString(R.string.app_name));
        // Flags the entry as a ringtone only, not as a notification sound, an alarm or music.
        values.put("is_ringtone", Boolean.TRUE);
        values.put("is_notification", Boolean.FALSE);
        values.put("is_alarm", Boolean.FALSE);
        values.put("is_music", Boolean.FALSE);
        // Any existing media row for the same path is removed before inserting, so setting the
        // same tone twice does not leave two rows for one file.
        getContentResolver().delete(MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath()), "_data=?", new String[]{ringtoneFile.getAbsolutePath()});
        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(ringtoneFile.getAbsolutePath()), values);
        try {
            // Makes the new MediaStore entry the default ringtone. The write-settings grant
            // checked above is what lets this call succeed on API 23 and above.
            RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), 1, uri);
            Toast toast = Toast.makeText(this, "\u0e15\u0e31\u0e49\u0e07\u0e40\u0e1b\u0e47\u0e19\u0e23\u0e34\u0e07\u0e42\u0e17\u0e19\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e41\u0e25\u0e49\u0e27", Toast.LENGTH_LONG);
            toast.setGravity(17, 0, 0);
            toast.show();
            // After a successful set, an interstitial is requested; the listener from onCreate
            // shows it once it loads.
            AdRequest adRequest = new AdRequest.Builder().build();
            this.interstitialAd.loadAd(adRequest);
        } catch (Throwable th) {
            Toast.makeText(this, "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e15\u0e31\u0e49\u0e07\u0e40\u0e1b\u0e47\u0e19\u0e23\u0e34\u0e19\u0e42\u0e17\u0e19\u0e44\u0e14\u0e49", Toast.LENGTH_LONG).show();
        }
    }

    private boolean hasStoragePermission() {
        // Compares the check result with the platform's granted value of zero.
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    private void requestStoragePermission() {
        // Once the user has declined before, this branch only shows a toast and returns without
        // asking again. The user then has to grant storage from the app settings.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            Toast.makeText(this, "\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e43\u0e2b\u0e49\u0e08\u0e31\u0e14\u0e40\u0e01\u0e47\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e20\u0e32\u0e22\u0e19\u0e2d\u0e01 \u0e0a\u0e48\u0e27\u0e22\u0e43\u0e2b\u0e49\u0e40\u0e23\u0e32\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e08\u0e31\u0e14\u0e40\u0e01\u0e47\u0e1a\u0e20\u0e32\u0e1e\u0e44\u0e14\u0e49 \u0e42\u0e1b\u0e23\u0e14\u0e2d\u0e19\u0e38\u0e0d\u0e32\u0e15\u0e43\u0e19\u0e01\u0e32\u0e23\u0e15\u0e31\u0e49\u0e07\u0e04\u0e48\u0e32\u0e41\u0e2d\u0e1e", Toast.LENGTH_LONG).show();
            return;
        } else {
            // Request code 1 is the value that onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landano);
        // The interstitial unit ID is looked up by resource name at runtime instead of through a
        // generated R field.
        String adUnitId = getResources().getString(getResources().getIdentifier("admob_inter", "string", getPackageName()));
        this.adView = (AdView) findViewById(R.id.adView);
        // The banner is requested once, when the screen is created.
        this.adView.loadAd(new AdRequest.Builder().build());
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(adUnitId);
        // The listener is attached once and stays in place for every later loadAd call, both from
        // the play buttons and after a ringtone is set.
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public final void onAdLoaded() {
                // Each successful load is shown at once, so every ad request ends in a full-screen
                // ad unless loading fails.
                LandanoMainActivity.this.interstitialAd.show();
            }

            @Override
            public final void onAdOpened() {
            }

            @Override
            public final void onAdLeftApplication() {
            }

            @Override
            public final void onAdClosed() {
            }

            @Override
            public final void onAdFailedToLoad(int i) {
            }
        });
        ImageView bg = (ImageView) findViewById(R.id.imgLayoutBg);
        // The background image is loaded from the app's assets, with no callback for success or
        // failure.
        Picasso.with(getApplicationContext()).load("file:///android_asset/bg.jpg").into(bg, null);
        // The four icons are final so that every handler can reset all of them, not only its own.
        final ImageView imgPlay1 = (ImageView) findViewById(R.id.imgPlay1);
        final ImageView imgPlay2 = (ImageView) findViewById(R.id.imgPlay2);
        final ImageView imgPlay3 = (ImageView) findViewById(R.id.imgPlay3);
        final ImageView imgPlay4 = (ImageView) findViewById(R.id.imgPlay4);
        imgPlay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A second tap on the tone that is playing stops it by releasing the shared player
                // and switches the icon back to play.
                if (LandanoMainActivity.this.isPlaying1.equals(Boolean.TRUE)) {
                    if (LandanoMainActivity.this.mediaPlayer != null) {
                        LandanoMainActivity.this.mediaPlayer.release();
                    }
                    imgPlay1.setImageResource(R.mipmap.ic_play);
                    LandanoMainActivity.this.isPlaying1 = Boolean.FALSE;
                    return;
                }
                // Any player left from another tone is released before anything else happens, so
                // even the ad branch below stops a tone that is playing.
                if (LandanoMainActivity.this.mediaPlayer != null) {
                    LandanoMainActivity.this.mediaPlayer.release();
                }
                // Every third play loads an interstitial instead of playing.
                if (LandanoMainActivity.this.adClickCount == 3) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    LandanoMainActivity.this.interstitialAd.loadAd(adRequest);
                    LandanoMainActivity.this.adClickCount = 0;
                    return;
                }
                String url = LandanoMainActivity.this.baseUrl + LandanoMainActivity.this.fileBaseName1 + ".mp3";
                LandanoMainActivity.this.mediaPlayer = new MediaPlayer();
                LandanoMainActivity.this.mediaPlayer.setAudioStreamType(3);
                try {
                    // The player streams straight from the remote URL; the file saved for
                    // ringtones is not used here.
                    LandanoMainActivity.this.mediaPlayer.setDataSource(url);
                    // The prepare call is the blocking form, so the click handler waits until the
                    // stream is ready before playback can start.
                    LandanoMainActivity.this.mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                LandanoMainActivity.this.mediaPlayer.start();
                // Every icon and flag is reset first, then this tone is marked as playing, which
                // keeps at most one pause icon on screen.
                imgPlay1.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying1 = Boolean.FALSE;
                imgPlay2.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying2 = Boolean.FALSE;
                imgPlay3.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying3 = Boolean.FALSE;
                imgPlay4.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying4 = Boolean.FALSE;
                imgPlay1.setImageResource(R.mipmap.ic_pause);
                LandanoMainActivity.this.isPlaying1 = Boolean.TRUE;
                // Only tones that actually started count toward the next interstitial.
                LandanoMainActivity.this.adClickCount++;
            }
        });
        ((ImageView) findViewById(R.id.imgRingTone1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Each ringtone icon passes its fixed index; the index picks the file name, URL
                // and path inside downloadAndSetRingtone.
                LandanoMainActivity.this.downloadAndSetRingtone(1);
            }
        });
        imgPlay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Same toggle, ad counter and single-player handling as the first play button,
                // using the second tone's flag and file.
                if (LandanoMainActivity.this.isPlaying2.equals(Boolean.TRUE)) {
                    if (LandanoMainActivity.this.mediaPlayer != null) {
                        LandanoMainActivity.this.mediaPlayer.release();
                    }
                    imgPlay2.setImageResource(R.mipmap.ic_play);
                    LandanoMainActivity.this.isPlaying2 = Boolean.FALSE;
                    return;
                }
                if (LandanoMainActivity.this.mediaPlayer != null) {
                    LandanoMainActivity.this.mediaPlayer.release();
                }
                if (LandanoMainActivity.this.adClickCount == 3) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    LandanoMainActivity.this.interstitialAd.loadAd(adRequest);
                    LandanoMainActivity.this.adClickCount = 0;
                    return;
                }
                String url = LandanoMainActivity.this.baseUrl + LandanoMainActivity.this.fileBaseName2 + ".mp3";
                LandanoMainActivity.this.mediaPlayer = new MediaPlayer();
                LandanoMainActivity.this.mediaPlayer.setAudioStreamType(3);
                try {
                    LandanoMainActivity.this.mediaPlayer.setDataSource(url);
                    LandanoMainActivity.this.mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                LandanoMainActivity.this.mediaPlayer.start();
                imgPlay1.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying1 = Boolean.FALSE;
                imgPlay2.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying2 = Boolean.FALSE;
                imgPlay3.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying3 = Boolean.FALSE;
                imgPlay4.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying4 = Boolean.FALSE;
                imgPlay2.setImageResource(R.mipmap.ic_pause);
                LandanoMainActivity.this.isPlaying2 = Boolean.TRUE;
                LandanoMainActivity.this.adClickCount++;
            }
        });
        ((ImageView) findViewById(R.id.imgRingTone2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LandanoMainActivity.this.downloadAndSetRingtone(2);
            }
        });
        imgPlay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Same handling as the other play buttons, for the third tone.
                if (LandanoMainActivity.this.isPlaying3.equals(Boolean.TRUE)) {
                    if (LandanoMainActivity.this.mediaPlayer != null) {
                        LandanoMainActivity.this.mediaPlayer.release();
                    }
                    imgPlay3.setImageResource(R.mipmap.ic_play);
                    LandanoMainActivity.this.isPlaying3 = Boolean.FALSE;
                    return;
                }
                if (LandanoMainActivity.this.mediaPlayer != null) {
                    LandanoMainActivity.this.mediaPlayer.release();
                }
                if (LandanoMainActivity.this.adClickCount == 3) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    LandanoMainActivity.this.interstitialAd.loadAd(adRequest);
                    LandanoMainActivity.this.adClickCount = 0;
                    return;
                }
                String url = LandanoMainActivity.this.baseUrl + LandanoMainActivity.this.fileBaseName3 + ".mp3";
                LandanoMainActivity.this.mediaPlayer = new MediaPlayer();
                LandanoMainActivity.this.mediaPlayer.setAudioStreamType(3);
                try {
                    LandanoMainActivity.this.mediaPlayer.setDataSource(url);
                    LandanoMainActivity.this.mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                LandanoMainActivity.this.mediaPlayer.start();
                imgPlay1.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying1 = Boolean.FALSE;
                imgPlay2.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying2 = Boolean.FALSE;
                imgPlay3.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying3 = Boolean.FALSE;
                imgPlay4.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying4 = Boolean.FALSE;
                imgPlay3.setImageResource(R.mipmap.ic_pause);
                LandanoMainActivity.this.isPlaying3 = Boolean.TRUE;
                LandanoMainActivity.this.adClickCount++;
            }
        });
        ((ImageView) findViewById(R.id.imgRingTone3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LandanoMainActivity.this.downloadAndSetRingtone(3);
            }
        });
        imgPlay4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Same handling as the other play buttons, for the fourth tone.
                if (LandanoMainActivity.this.isPlaying4.equals(Boolean.TRUE)) {
                    if (LandanoMainActivity.this.mediaPlayer != null) {
                        LandanoMainActivity.this.mediaPlayer.release();
                    }
                    imgPlay4.setImageResource(R.mipmap.ic_play);
                    LandanoMainActivity.this.isPlaying4 = Boolean.FALSE;
                    return;
                }
                if (LandanoMainActivity.this.mediaPlayer != null) {
                    LandanoMainActivity.this.mediaPlayer.release();
                }
                if (LandanoMainActivity.this.adClickCount == 3) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    LandanoMainActivity.this.interstitialAd.loadAd(adRequest);
                    LandanoMainActivity.this.adClickCount = 0;
                    return;
                }
                String url = LandanoMainActivity.this.baseUrl + LandanoMainActivity.this.fileBaseName4 + ".mp3";
                LandanoMainActivity.this.mediaPlayer = new MediaPlayer();
                LandanoMainActivity.this.mediaPlayer.setAudioStreamType(3);
                try {
                    LandanoMainActivity.this.mediaPlayer.setDataSource(url);
                    LandanoMainActivity.this.mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
                LandanoMainActivity.this.mediaPlayer.start();
                imgPlay1.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying1 = Boolean.FALSE;
                imgPlay2.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying2 = Boolean.FALSE;
                imgPlay3.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying3 = Boolean.FALSE;
                imgPlay4.setImageResource(R.mipmap.ic_play);
                LandanoMainActivity.this.isPlaying4 = Boolean.FALSE;
                imgPlay4.setImageResource(R.mipmap.ic_pause);
                LandanoMainActivity.this.isPlaying4 = Boolean.TRUE;
                LandanoMainActivity.this.adClickCount++;
            }
        });
        ((ImageView) findViewById(R.id.imgRingTone4)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                LandanoMainActivity.this.downloadAndSetRingtone(4);
            }
        });
        ((TextView) findViewById(R.id.txtMoreApp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Opens the store's developer page, with the developer ID appended as the query
                // value.
                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=" + LandanoMainActivity.this.developerId));
                LandanoMainActivity.this.startActivity(browserIntent);
            }
        });
        ((TextView) findViewById(R.id.txtRateApp)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Opens this app's own store listing, built from the package name at runtime.
                Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + LandanoMainActivity.this.getPackageName()));
                LandanoMainActivity.this.startActivity(browserIntent);
            }
        });
        ((TextView) findViewById(R.id.txtPrivacyPolicy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Opens the privacy policy screen inside the app.
                Intent intent = new Intent(LandanoMainActivity.this.getApplicationContext(), PrivacyPolicyActivity.class);
                LandanoMainActivity.this.startActivity(intent);
            }
        });
        // The same permission chain as in downloadAndSetRingtone runs once at start-up, so the
        // grants are often already in place by the first ringtone tap.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!hasStoragePermission()) {
                requestStoragePermission();
            } else if (!Settings.System.canWrite(this)) {
                startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS").setData(Uri.parse("package:" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only answers the storage request made in requestStoragePermission; other request codes
        // are ignored.
        if (requestCode == 1) {
            // An empty result array, which a cancelled request can produce, counts as a denial and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // After storage is granted, the chain continues to the write-settings screen, the
                // second grant needed before a ringtone can be set.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(this)) {
                    startActivity(new Intent("android.settings.action.MANAGE_WRITE_SETTINGS").setData(Uri.parse("package:" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            } else {
                Toast.makeText(getApplicationContext(), "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e15\u0e31\u0e49\u0e07\u0e40\u0e1b\u0e47\u0e19\u0e23\u0e34\u0e19\u0e42\u0e17\u0e19\u0e44\u0e14\u0e49 \u0e40\u0e19\u0e37\u0e48\u0e2d\u0e07\u0e08\u0e32\u0e01\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e2d\u0e19\u0e38\u0e38\u0e0d\u0e32\u0e15\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e4c", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases whatever player the last tap left behind, whether it is playing or not, so the
        // audio stops when the screen is destroyed.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }
}
