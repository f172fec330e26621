/*
 * Robolectric scenarios that start from the home screen. A GameDriver taps at screen coordinates,
 * the Intent it started is built into a real activity, and results are read through shadows and
 * the default shared preferences. Folder tests create files on external storage and run AsyncTask
 * work inline, so moves finish before checks. The helpers openSettings, footerButton and
 * pickFolder are shared between tests, and pickFolder needs a settings activity that is already
 * set up.
 */
package com.melvetia.realpianoteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.game.LevelScreen;
import app.piano.GameDriver;
import app.piano.PianoMainActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Settings' folder picker and feedback, the pro promotion, and a locked lesson song sending the player to the course. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndPromoTest {

	/**
	 * The same default preferences the app reads; tests seed values with commit before building an
	 * activity and assert on them afterwards.
	 */
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/** Home -> settings. */
	static Preferences openSettings(GameDriver driver) {
		// Robolectric does not launch the next activity itself, so it is built from the Intent the
		// tap recorded.
		driver.tap(754, 165);
		return Robolectric.buildActivity(Preferences.class, driver.startedActivity()).setup().get();
	}

	/** The settings list's footer button with this text. */
	static Button footerButton(Preferences settings, int text) {
		// getCount and getAdapter on a ListView include footer views, which is why a footer button
		// can be reached by position here.
		ListView list = settings.getListView();
		for (int i = 0; i < list.getCount(); i++) {
			// Each row is inflated fresh with no recycled view; only Button rows whose text equals
			// the string resource match.
			View row = list.getAdapter().getView(i, null, list);
			if (row instanceof Button && ((Button) row).getText().toString().equals(settings.getString(text)))
				return (Button) row;
		}
		throw new AssertionError(settings.getString(text) + " not listed");
	}

	@Test
	public void aFolderChosenInSettingsIsTheOneTheRecordingsListShows() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File dir = new File(Environment.getExternalStorageDirectory(), "my recs");
		dir.mkdirs();
		new File(dir, "take 5 secs.3gp").createNewFile();
		Preferences settings = openSettings(new GameDriver());

		pickFolder(settings, "my recs");
		// A picked folder is stored as its absolute path with no trailing slash.
		assertEquals(dir.getAbsolutePath(), prefs.getString("prefChosenDir", ""));

		// Back from settings starts the home screen again; a new driver is built on that Intent.
		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameDriver driver = new GameDriver(shadowOf(settings).getNextStartedActivity());
		driver.tap(620, 165);
		PianoRecsActivity recs = Robolectric.buildActivity(PianoRecsActivity.class, driver.startedActivity()).setup().get();
		// Lets the recordings list finish loading before it is counted; one file must give exactly
		// one row.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, recs.getListView().getCount());
		recs.getListView().performItemClick(null, 0, 0);
		// Clicking the row returns the file's path as the "audioFilePath" result extra.
		assertEquals(new File(dir, "take 5 secs.3gp").getPath(), shadowOf(recs).getResultIntent().getStringExtra("audioFilePath"));
	}

	/** Browse, open the folder with this name in the external storage, choose it. */
	static void pickFolder(Preferences settings, String name) {
		settings.browseButton.performClick(); // in the footer only below KitKat
		ShadowAlertDialog folders = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// The index comes from the dialog's item names, so the folder must be listed under exactly
		// this name.
		folders.clickOnItem(Arrays.asList(folders.getItems()).indexOf(name));
		// The positive button confirms the folder opened in the dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void choosingAFolderWhileHiddenTurnsHidingOffAndBringsTheRecordingsIntoIt() throws Exception {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		File hidden = new File(Environment.getExternalStorageDirectory(), ".rpt");
		hidden.mkdirs();
		new File(hidden, "take 5 secs.3gp").createNewFile();
		File dir = new File(Environment.getExternalStorageDirectory(), "my recs");
		dir.mkdirs();
		// Starts out hidden: the chosen folder is ".rpt" with a trailing slash and the
		// hide-from-managers flag is on.
		prefs.edit().putString("prefChosenDir", hidden.getPath() + "/").putBoolean("prefHideFromManagers", true).commit();
		Preferences settings = Robolectric.buildActivity(Preferences.class).setup().get();

		pickFolder(settings, "my recs");
		assertTrue(new File(dir, "take 5 secs.3gp").exists());
		assertFalse(new File(hidden, "take 5 secs.3gp").exists());
		// Defaulting to true means a missing key fails too; the flag must be stored as false.
		assertFalse(prefs.getBoolean("prefHideFromManagers", true));
		assertEquals(dir.getAbsolutePath(), prefs.getString("prefChosenDir", ""));
	}

	@Test
	public void feedbackSendsTheTypedTextByMail() {
		Preferences settings = openSettings(new GameDriver());
		footerButton(settings, R.string.request_feedback).performClick();
		Intent started = shadowOf(settings).getNextStartedActivity();
		assertEquals(Feedback.class.getName(), started.getComponent().getClassName());

		Feedback feedback = Robolectric.buildActivity(Feedback.class, started).setup().get();
		// The form is the first child of the content root: the text field at index 0, the send
		// button at index 1.
		ViewGroup form = (ViewGroup) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) form.getChildAt(0)).setText("More songs please");
		form.getChildAt(1).performClick();
		// The started Intent carries the mail Intent inside EXTRA_INTENT, as a chooser does, so
		// the mail is read from there.
		Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:" + feedback.getString(R.string.feedback_email), mail.getDataString());
		assertEquals("More songs please", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void theProPromotionOpensTheProStorePageAndUnlocksNothing() {
		// A counter of 10 makes a fresh home screen start ProPromo at once, as the next assertion
		// requires.
		prefs.edit().putInt("prefProCounter", 10).commit();
		GameDriver driver = new GameDriver();
		Intent started = driver.startedActivity();
		assertEquals(ProPromo.class.getName(), started.getComponent().getClassName());
		// A snapshot of every preference, compared after the click to show the promotion stores
		// nothing.
		Map<String, ?> before = prefs.getAll();

		ProPromo promo = Robolectric.buildActivity(ProPromo.class, started).setup().get();
		ViewGroup screen = (ViewGroup) ((ViewGroup) promo.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(promo.getString(R.string.get_pro_unlock_msg), ((TextView) screen.getChildAt(0)).getText().toString());
		screen.getChildAt(1).performClick();
		Intent store = shadowOf(promo).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("http://play.google.com/store/apps/details?id=com.example.pianoapp.full", store.getDataString());
		assertEquals(before, prefs.getAll());
		// The static unlock flags must stay false after visiting the store page.
		assertFalse(PianoMainActivity.lesson3Unlocked || PianoMainActivity.lesson11Unlocked);
	}

	@Test
	public void aLessonSongBeyondTheCourseSendsThePlayerToTheCourse() {
		GameDriver driver = new GameDriver();
		driver.tap(50, 165);
		driver.tap(435, 300);
		Intent started = driver.startedActivity();
		LessonsSongs list = Robolectric.buildActivity(LessonsSongs.class, started).setup().get();
		// The song's position is looked up by name, so reordering songNames does not break the
		// click.
		int twinkle = Arrays.asList(LessonsSongs.songNames).indexOf("Twinkle Twinkle Little Star");
		list.getListView().performItemClick(null, twinkle, twinkle);
		// Confirms the dialog that the locked song opens.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		assertTrue(shadowOf(list).getResultIntent().hasExtra("mustLearn"));

		// Hands the list's result back to the game activity as if it had returned, then advances
		// the game one step so it can switch screens.
		shadowOf(driver.game).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		driver.step(0.2f);
		assertTrue(driver.screen() instanceof LevelScreen);
	}
}
