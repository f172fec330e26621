/*
 * Checks the free-song list activity. Its header shows the stored score, and a search runs only
 * from the search button. Back after a search reopens the full list and forwards the result, and
 * picking a row returns its song name. A fresh list then shows that a locked row keeps the
 * activity open, while the secret row returns its own song name.
 */
package com.melvetia.realpianoteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.game.LessonItem;
import app.game.SharedPrefsStore;
import app.piano.PianoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSongsTest {

	@Test
	public void searchedFreeSongAndHiddenRowComeBackAsSongName() {
		// A score the game saved through the host's store shows in the list's header.
		new SharedPrefsStore(RuntimeEnvironment.getApplication(), PianoMainActivity.preferenceName,
				PianoMainActivity.encryptioKey, true).put("Ode To Joy", "7");
		// Built after the store write, so the header reads the saved score.
		GameSongs songs = Robolectric.buildActivity(GameSongs.class, new Intent()).setup().get();
		assertEquals("7", ((TextView) songs.findViewById(R.id.highscore)).getText().toString());

		EditText search = (EditText) songs.findViewById(R.id.search_rec_edit);
		search.setText("elise");
		// A letter key is not a search key, so the list keeps every song.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_E));
		assertEquals(GameSongs.songNames.length, songs.getListView().getCount()); // not a search key
		search.setText("elise");
		songs.findViewById(R.id.search_rec_button).performClick();
		ListView list = songs.getListView();
		assertEquals(1, list.getCount());
		// Back after a search starts a new, full list that forwards its result to whoever started
		// this one.
		songs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent fullList = shadowOf(songs).getNextStartedActivity(); // Back after a search: the full list
		assertEquals(GameSongs.class.getName(), fullList.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_FORWARD_RESULT, fullList.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		// The filtered list still holds the searched song at row 0.
		list.performItemClick(null, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(songs).getResultCode());
		assertEquals("Fur Elise - Beethoven", shadowOf(songs).getResultIntent().getStringExtra("songName"));

		GameSongs again = Robolectric.buildActivity(GameSongs.class, new Intent()).setup().get();
		again.getListView().performItemClick(null, 3, 3); // Twinkle: locked
		assertFalse(again.isFinishing());
		// Row 29's title is the secret-song string, yet picking it returns a song title as the
		// result name.
		assertEquals(getString(R.string.secret_song),
				((LessonItem) again.getListView().getItemAtPosition(29)).getTitle());
		again.getListView().performItemClick(null, 29, 29);
		assertEquals("Good King", shadowOf(again).getResultIntent().getStringExtra("songName"));
	}

	private static String getString(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}
}
