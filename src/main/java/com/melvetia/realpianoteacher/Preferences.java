/*
 * Settings screen that adds storage-folder controls below the preferences loaded from XML, and
 * moves media files between a visible folder and a hidden ".rpt" folder. A storage root is taken
 * from the output of the system mount command, with primary external storage as the fallback.
 * Three path fields are shared by every handler: chosenDir is the current folder, savedDir is the
 * visible folder to return to, and hiddenDir is the hidden folder on the root. These paths are
 * stored in default shared preferences as prefChosenDir and prefSavedDir. The picker, the reset
 * button and the hide-from-managers checkbox all rewrite them and may start a background move.
 */
package com.melvetia.realpianoteacher;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import fileutils.FileCopier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public class Preferences extends PreferenceActivity {
    TextView storageLabel, pathLabel;
    Button browseButton, resetButton, proButton;
    ListView lv;
    Resources resources;

    /**
     * Current media folder; it is empty until detectDefaultDir fills it in onCreate.
     */
    private String chosenDir = "";

    /**
     * Starts as a bare relative suffix and only becomes an absolute path when onCreate prefixes a
     * storage root; code that runs earlier, such as loadDirs, can only test for the "/.rpt/"
     * substring.
     */
    String hiddenDir = "/.rpt/";
    /**
     * Visible folder that files are moved back to when hiding is turned off; it is set by
     * loadDirs, the picker and reset.
     */
    String savedDir;

    private boolean showAll = true;

    /**
     * Fills chosenDir from the storage root. resources must already be set, because the folder
     * suffix comes from R.string.local_rec_path.
     */
    private void detectDefaultDir() {

        try {
            final StringBuilder stringBuilder = new StringBuilder();
            // The loop breaks after one element, so at most one mount point is kept. HashSet
            // iteration order is unspecified, so with several matching cards the one picked is not
            // fixed.
            for (String s : findMountPoints()) {
                stringBuilder.append(s);
                break;
            }
            final String mountPoints = stringBuilder.toString();
            // The first mount point is used only if the string is non-empty, has a "/" and has
            // no "]". Otherwise, or on any exception, primary external storage is the root.
            // Example: "/storage/sdcard1" gives "/storage/sdcard1" + local_rec_path.
            if (!mountPoints.equals("") && mountPoints.contains("/") && !mountPoints.contains("]")) {
                chosenDir = mountPoints + resources.getString(R.string.local_rec_path);
            } else {
                chosenDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        resources.getString(R.string.local_rec_path);
            }
        } catch (Exception ex) {
            chosenDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    resources.getString(R.string.local_rec_path);
        }
    }

    /**
     * Returns the mount targets of writable vold-backed filesystems, or an empty set if the
     * command fails or nothing matches.
     */
    public static HashSet<String> findMountPoints() {
        String content = "";
        // Merging stderr into stdout means one stream holds all the output, so the process cannot
        // block on an unread error pipe.
        final ProcessBuilder processBuilder = new ProcessBuilder().command("mount").redirectErrorStream(true);
        try {
            final Process process = processBuilder.start();
            // Reads the output while the command runs, then waits for it to exit.
            final InputStream inputStream = process.getInputStream();
            final byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                // Each chunk is decoded with the platform charset. On failure the exception is
                // printed and whatever was read so far is still parsed.
                content = content + new String(buffer, 0, read);
            }
            inputStream.close();
            process.waitFor();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final HashSet<String> mountPoints = new HashSet<String>();

        String[] lines = content.split("\n"); // one mount per line
        for (String foundPoint : lines) {
            // Lines that mention "asec" are skipped. A kept line must name vold, one of the listed
            // filesystems and "rw" in that order, ignoring case.
            if (!foundPoint.toLowerCase(Locale.US).contains("asec") &&
                    foundPoint.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                String[] pointsArray = foundPoint.split(" ");
                for (String s : pointsArray) {
                    // Example: "/dev/block/vold/179:97 /storage/sdcard1 vfat rw" keeps only
                    // "/storage/sdcard1", because the device token also starts with "/" but
                    // contains "vold". Duplicate targets collapse in the set.
                    if (s.startsWith("/") && !s.toLowerCase(Locale.US).contains("vold")) {
                        mountPoints.add(s);
                    }
                }
            }
        }
        return mountPoints;
    }

    /**
     * Restores chosenDir and savedDir from preferences. It must run after detectDefaultDir,
     * because the detected folder is the default for both keys.
     */
    private void loadDirs() {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        chosenDir = preferences.getString("prefChosenDir", chosenDir);
        // A visible stored folder restores savedDir from prefs, defaulting to chosenDir itself. A
        // hidden one ignores prefSavedDir and recomputes the detected root, using the same rules
        // as detectDefaultDir.
        if (!chosenDir.contains(hiddenDir)) {
            savedDir = preferences.getString("prefSavedDir", chosenDir);
        } else {
            try {
                final StringBuilder stringBuilder = new StringBuilder();
                for (String s : findMountPoints()) {
                    stringBuilder.append(s);
                    break;
                }
                final String mountPoints = stringBuilder.toString();
                if (!mountPoints.equals("") && mountPoints.contains("/") && !mountPoints.contains("]")) {
                    savedDir = mountPoints + resources.getString(R.string.local_rec_path);
                } else {
                    savedDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                            resources.getString(R.string.local_rec_path);
                }
            } catch (Exception ex) {
                savedDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        resources.getString(R.string.local_rec_path);
            }
        }
    }

    /**
     * commit writes synchronously, so the value is on disk before the caller goes on.
     */
    private void saveChosenDir() {
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("prefChosenDir", chosenDir);
        editor.commit();
    }

    /**
     * Moves media from chosenDir into hiddenDir on a background thread, with an indeterminate
     * dialog shown for the whole run.
     */
    private void moveToHidden() {
        new AsyncTask<String, Void, String>() {
            ProgressDialog progressDialog;

            @Override
            protected String doInBackground(String... params) {

                final Context context = getApplicationContext();
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // The current folder is remembered as prefSavedDir only when it is not already
                // hidden, so turning hiding off later can find the visible folder again.
                if (!chosenDir.contains("/.rpt/")) {
                    final SharedPreferences.Editor prefsEditor = preferences.edit();
                    prefsEditor.putString("prefSavedDir", chosenDir);
                    prefsEditor.commit();
                }

                try {

                    File sourceLocation = new File(chosenDir);
                    File targetLocation = new File(hiddenDir);

                    try {
                        // An IOException here ends the task before anything is deleted. Any other
                        // exception is swallowed by the outer catch.
                        FileCopier.copy(sourceLocation, targetLocation);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return "";
                    }

                    File lFolder = new File(chosenDir);
                    if (lFolder.exists()) {
                        String[] files = lFolder.list();
                        for (int i = 0; i < files.length; i++) {
                            // Only names containing .3gp, .mp4 or .amr are deleted, and the test
                            // is a substring match, not a suffix match. Other files stay in place.
                            if (files[i].contains(".3gp") || files[i].contains(".mp4") || files[i].contains(".amr")) {
                                new File(chosenDir + "/" + files[i]).delete();
                            }
                        }
                    }
                    // File.delete removes a directory only when it is empty, so the source folder
                    // survives if other files remain in it.
                    lFolder.delete();

                } catch (Exception e) {

                }
                return "";
            }

            @Override
            protected void onPostExecute(String result) {
                // onPostExecute ignores the result string, so the same toast shows whichever path
                // doInBackground returned by.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), resources.getString
                        (R.string.success_recs_transferred), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the UI thread before doInBackground, so progressDialog is set before
                // onPostExecute dismisses it.
                progressDialog = ProgressDialog.show(Preferences.this,
                        resources.getString(R.string.trans_rec_toHidden),
                        resources.getString(R.string.please_wait), true);
            }
        }.execute("");
    }

    /**
     * Mirror of moveToHidden, with hiddenDir as the source and savedDir as the target. Callers set
     * savedDir and create both folders before starting it.
     */
    private void moveToVisible() {
        new AsyncTask<String, Void, String>() {
            ProgressDialog progressDialog;

            @Override
            protected String doInBackground(String... params) {

                try {

                    File sourceLocation = new File(hiddenDir);
                    File targetLocation = new File(savedDir);

                    try {
                        FileCopier.copy(sourceLocation, targetLocation);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return "";
                    }

                    File lFolder = new File(hiddenDir);
                    if (lFolder.exists()) {
                        String[] files = lFolder.list();
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].contains(".3gp") || files[i].contains(".mp4") || files[i].contains(".amr")) {
                                new File(hiddenDir + "/" + files[i]).delete();
                            }
                        }
                    }

                    lFolder.delete();

                } catch (Exception e) {

                }

                return "";
            }

            @Override
            protected void onPostExecute(String result) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), resources.getString(R.string.success_recs_transferred), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = ProgressDialog.show(Preferences.this, resources.getString(R.string.trans_rec_toVisible),
                        resources.getString(R.string.please_wait), true);
            }
        }.execute("");
    }

    /**
     * Returns the entry names in dirLocation, files and subfolders alike. Callers use a non-empty
     * result as the signal to start a move.
     */
    public ArrayList<String> listFileNames(String dirLocation) {
        ArrayList<String> al = new ArrayList<String>();
        File dir = new File(dirLocation);
        if (!dir.exists()) {
            // mkdir creates only the last path level. If a parent is missing, the folder stays
            // absent, listFiles returns null, and the list comes back empty.
            dir.mkdir();
        }
        File[] files = dir.listFiles();

        if (files == null) {
        } else if (files.length == 0) {
        } else {
            for (int i = 0; i < files.length; i++) {
                al.add(files[i].getName());
            }
        }
        return al;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view exists, so this precedes
        // super.onCreate and addPreferencesFromResource.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // resources is set first because detectDefaultDir and every label below read strings
        // through it.
        resources = getResources();

        detectDefaultDir();

        addPreferencesFromResource(R.xml.settings);

        storageLabel = new TextView(this);
        storageLabel.setText(resources.getString(R.string.storage));
        storageLabel.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        storageLabel.setPadding(10, 10, 10, 20);

        pathLabel = new TextView(this);
        pathLabel.setPadding(10, 10, 10, 20);

        browseButton = new Button(this);
        browseButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.browse, 0, 0, 0);
        browseButton.setPadding(4, 4, 4, 20);
        browseButton.setTextSize(18);

        resetButton = new Button(this);
        resetButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reset, 0, 0, 0);
        resetButton.setPadding(0, 10, 10, 20);
        resetButton.setTextSize(18);

        // Runs after detectDefaultDir so that a missing prefChosenDir falls back to the detected
        // folder.
        loadDirs();
        // A hidden path is shown as the localized "hidden" label instead of the raw path.
        if (chosenDir.contains(hiddenDir)) {
            pathLabel.setText(resources.getString(R.string.hidden));
        } else {
            pathLabel.setText(chosenDir);
        }
        pathLabel.setPadding(10, 10, 10, 10);

        browseButton.setText(resources.getString(R.string.change_local_dir));
        browseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final DirectoryPicker picker = new DirectoryPicker(Preferences.this,
                        new DirectoryPicker.Listener() {
                            @Override
                            public void onDirectoryPicked(String dir) {
                                // Picking a folder always ends hiding: prefHideFromManagers is
                                // stored as false, and the picked folder becomes both the chosen
                                // and the saved folder.
                                chosenDir = dir;
                                if (chosenDir.contains("/.rpt/")) {
                                    pathLabel.setText(resources.getString(R.string.hidden));
                                } else {
                                    pathLabel.setText(chosenDir);
                                }
                                saveChosenDir();

                                final Context context = getApplicationContext();
                                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                                final SharedPreferences.Editor prefsEditor = preferences.edit();
                                prefsEditor.putBoolean("prefHideFromManagers", false);
                                prefsEditor.putString("prefSavedDir", chosenDir);
                                prefsEditor.commit();

                                savedDir = chosenDir;

                                final CheckBoxPreference cbp = (CheckBoxPreference) findPreference("prefHideFromManagers");
                                // If hiding was on, the checkbox is cleared and any files in
                                // hiddenDir are moved into the newly picked folder, which is
                                // created first.
                                if (cbp.isChecked()) {
                                    cbp.setChecked(false);
                                    File dir1 = new File(savedDir);
                                    if (!dir1.exists()) {
                                        dir1.mkdir();
                                    }
                                    File dir2 = new File(hiddenDir);
                                    if (!dir2.exists()) {
                                        dir2.mkdir();
                                    }
                                    if (listFileNames(hiddenDir).size() > 0) {
                                        moveToVisible();
                                    }
                                }
                            }
                        }
                );
                picker.setShowAll(showAll);
                picker.show(picker.startDir);
            }
        });

        resetButton.setText(resources.getString(R.string.reset_local_dir));
        resetButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reset recomputes the detected folder and runs the same unhide sequence as the
                // picker. The label always shows the raw path here.
                detectDefaultDir();
                saveChosenDir();
                pathLabel.setText(chosenDir);

                final Context context = getApplicationContext();
                final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                final SharedPreferences.Editor prefsEditor = preferences.edit();
                prefsEditor.putBoolean("prefHideFromManagers", false);
                prefsEditor.putString("prefSavedDir", chosenDir);
                prefsEditor.commit();

                savedDir = chosenDir;

                final CheckBoxPreference cbp = (CheckBoxPreference) findPreference("prefHideFromManagers");
                if (cbp.isChecked()) {
                    cbp.setChecked(false);
                    File dir1 = new File(savedDir);
                    if (!dir1.exists()) {
                        dir1.mkdir();
                    }
                    File dir2 = new File(hiddenDir);
                    if (!dir2.exists()) {
                        dir2.mkdir();
                    }
                    if (listFileNames(hiddenDir).size() > 0) {
                        moveToVisible();
                    }
                }
            }
        });

        proButton = new Button(this);
        proButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.pro, 0, 0, 0);
        proButton.setText(resources.getString(R.string.go_pro));
        proButton.setTextSize(18);
        proButton.setPadding(10, 10, 10, 20);
        proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.realpianoteacher")));
            }
        });

        lv = getListView();

        Button privacyPolicyButton, feedbackButton;
        privacyPolicyButton = new Button(this);
        privacyPolicyButton.setText(resources.getString(R.string.privacy_policy));
        privacyPolicyButton.setTextSize(18);
        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example/real_piano_teacher_privacy_policy.html")));
            }
        });

        feedbackButton = new Button(this);
        feedbackButton.setText(resources.getString(R.string.request_feedback));
        feedbackButton.setTextSize(20);
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Preferences.this, Feedback.class));
                overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
            }
        });

        lv.addFooterView(storageLabel);
        lv.addFooterView(pathLabel);
        // The browse and reset buttons are added only below KitKat; on newer versions only the
        // hide and nomedia options change storage.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            lv.addFooterView(browseButton);
            lv.addFooterView(resetButton);
        }
        lv.addFooterView(proButton);
        lv.addFooterView(feedbackButton);
        lv.addFooterView(privacyPolicyButton);

        final CheckBoxPreference cbp1 = (CheckBoxPreference) findPreference("prefHideFromPlayers");
        // Toggles a .nomedia marker in chosenDir; the media scanner skips folders that contain
        // that file. The folder is created in either branch so the marker has a place to go.
        cbp1.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (cbp1.isChecked()) {
                    File folder = new File(chosenDir);
                    if (!folder.exists()) {
                        folder.mkdir();
                    }

                    File nomedia = new File(folder, ".nomedia");

                    try {
                        // createNewFile does nothing if the marker already exists, so checking
                        // twice is harmless.
                        nomedia.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    File folder = new File(chosenDir);
                    if (!folder.exists()) {
                        folder.mkdir();
                    }

                    File nomedia = new File(folder, ".nomedia");
                    nomedia.delete();
                }
                return true;
            }
        });

        final CheckBoxPreference cbp2 = (CheckBoxPreference) findPreference("prefHideFromManagers");
        // The hidden folder lives on the detected storage root
        try {
            final StringBuilder stringBuilder = new StringBuilder();
            for (String s : findMountPoints()) {
                stringBuilder.append(s);
                break;
            }
            final String mountPoints = stringBuilder.toString();
            if (!mountPoints.equals("") && mountPoints.contains("/") && !mountPoints.contains("]")) {
                // Example: a root of "/storage/sdcard1" gives "/storage/sdcard1/.rpt/". This runs
                // on a fresh instance field, so the prefix is added once per activity creation.
                hiddenDir = mountPoints + hiddenDir;
            } else {
                hiddenDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                        hiddenDir;
            }
        } catch (Exception ex) {
            hiddenDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    hiddenDir;
        }
        cbp2.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Hiding stores hiddenDir as prefChosenDir but leaves the chosenDir field
                // unchanged, because moveToHidden reads that field as its source folder.
                if (cbp2.isChecked()) {
                    pathLabel.setText(resources.getString(R.string.hidden));
                    final Context context = getApplicationContext();
                    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    final SharedPreferences.Editor prefsEditor = preferences.edit();
                    prefsEditor.putString("prefChosenDir", hiddenDir);
                    prefsEditor.commit();

                    File dir2 = new File(hiddenDir);
                    if (!dir2.exists()) {
                        dir2.mkdir();
                    }
                    // The move starts only if the current folder has entries. hiddenDir is still
                    // created either way, so later moves have a target.
                    if (listFileNames(chosenDir).size() > 0) {
                        moveToHidden();
                    }
                } else {
                    final Context context = getApplicationContext();
                    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                    final SharedPreferences.Editor prefsEditor = preferences.edit();
                    // Unhiding makes savedDir current again, both in prefs and in the field, and
                    // then moves anything found in hiddenDir back into it.
                    prefsEditor.putString("prefChosenDir", savedDir);
                    prefsEditor.commit();
                    chosenDir = savedDir;

                    if (savedDir.contains("/.rpt/")) {
                        pathLabel.setText(resources.getString(R.string.hidden));
                    } else {
                        pathLabel.setText(savedDir);
                    }

                    File dir1 = new File(savedDir);
                    if (!dir1.exists()) {
                        dir1.mkdir();
                    }
                    File dir2 = new File(hiddenDir);
                    if (!dir2.exists()) {
                        dir2.mkdir();
                    }
                    if (listFileNames(hiddenDir).size() > 0) {
                        moveToVisible();
                    }
                }
                return true;
            }
        });

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The screen is kept on unless the user has explicitly stored false.
        final boolean keepOn = preferences.getBoolean("prefKeepScreenOn", true);
        if (keepOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back applies the stored prefLanguage (default "en") to the process default locale and to
        // the base context before starting AndroidBandGame, so the next activity loads strings in
        // that language.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final Context context = getApplicationContext();
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            final Locale locale = new Locale(preferences.getString("prefLanguage", "en"));
            Locale.setDefault(locale);
            final Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            startActivity(new Intent(Preferences.this, AndroidBandGame.class));
            overridePendingTransition(R.anim.slide_in_left,
                    R.anim.slide_out_right);
            // finish removes this screen, so returning from AndroidBandGame does not land here
            // again.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
