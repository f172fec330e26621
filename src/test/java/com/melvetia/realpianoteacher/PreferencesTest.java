/*
 * Robolectric check that the two hiding preferences change the recordings folder. A recording is
 * placed in a "recs" folder that is set as the chosen folder in shared preferences. Tapping
 * hide-from-players must then add a .nomedia file there. Tapping hide-from-managers must move the
 * recording into ".rpt" and point the chosen folder at it. The tap helper clicks a preference by
 * finding its row in the settings list.
 */
package com.melvetia.realpianoteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	@Test
	public void hideRecordingsFromPlayersAndManagers() throws Exception {
		// Runs AsyncTask work inline on the calling thread, so file work queued that way is
		// finished before the next assertion.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File dir = new File(Environment.getExternalStorageDirectory(), "recs");
		dir.mkdirs();
		new File(dir, "take 5 secs.3gp").createNewFile();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		prefs.edit().putString("prefChosenDir", dir.getPath()).commit();
		Preferences settings = Robolectric.buildActivity(Preferences.class).setup().get();

		tap(settings, "prefHideFromPlayers");
		assertTrue(new File(dir, ".nomedia").exists());

		tap(settings, "prefHideFromManagers");
		// Runs what has been posted to the paused main looper, such as task results, before the
		// files and the preference are checked.
		shadowOf(Looper.getMainLooper()).idle();
		File hidden = new File(Environment.getExternalStorageDirectory(), ".rpt");
		assertTrue(new File(hidden, "take 5 secs.3gp").exists());
		assertFalse(new File(dir, "take 5 secs.3gp").exists());
		// The stored hidden folder ends with a slash, unlike a folder picked in the dialog, which
		// SettingsAndPromoTest expects without one.
		assertEquals(hidden.getPath() + "/", prefs.getString("prefChosenDir", ""));
	}

	/**
	 * Rows are matched by identity against the Preference object, so the click lands on that exact
	 * row. The preference must already be listed, or the AssertionError names the key.
	 */
	private static void tap(Preferences settings, String key) {
		Preference preference = settings.findPreference(key);
		ListView list = settings.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getItemAtPosition(i) == preference) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError(key + " not listed");
	}
}
