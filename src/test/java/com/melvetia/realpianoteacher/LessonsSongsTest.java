/*
 * Checks the lesson song list. Its header adds up the stored scores, a search runs from the search
 * button, and a pick returns the song's name. A locked later lesson asks the player to learn first
 * and, on yes, finishes with a mustLearn result.
 */
package com.melvetia.realpianoteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.game.SharedPrefsStore;
import app.piano.PianoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LessonsSongsTest {

	@Test
	public void searchedLessonSongComesBackAndLaterLessonSaysMustLearn() {
		SharedPrefsStore scores = new SharedPrefsStore(RuntimeEnvironment.getApplication(), PianoMainActivity.preferenceName,
				PianoMainActivity.encryptioKey, true);
		scores.put(GameSongs.songNames[0], "3");
		scores.put(GameSongs.songNames[2], "4"); // after a song with no score
		LessonsSongs lessons = Robolectric.buildActivity(LessonsSongs.class, new Intent()).setup().get();
		// 3 for the first song plus 4 for the third gives 7. The unscored second song between them
		// does not stop the sum.
		assertEquals("7", ((TextView) lessons.findViewById(R.id.highscore)).getText().toString());
		EditText search = (EditText) lessons.findViewById(R.id.search_rec_edit);
		search.setText("aura");
		// A letter key is not a search key, so the full list stays.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		assertEquals(LessonsSongs.songNames.length, lessons.getListView().getCount()); // not a search key
		search.setText("aura");
		lessons.findViewById(R.id.search_rec_button).performClick();
		ListView list = lessons.getListView();
		assertEquals(1, list.getCount());
		list.performItemClick(null, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(lessons).getResultCode());
		assertEquals("Aura Lee", shadowOf(lessons).getResultIntent().getStringExtra("songName"));

		LessonsSongs again = Robolectric.buildActivity(LessonsSongs.class, new Intent()).setup().get();
		again.getListView().performItemClick(null, 3, 3); // Twinkle, Lesson 11
		// The locked row opens a dialog, and its positive button leads to the mustLearn result.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs what the dialog's click posted before the result is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shadowOf(again).getResultIntent().hasExtra("mustLearn"));
		assertTrue(again.isFinishing());
	}
}
