package com.melvetia.realpianoteacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioBrowserTest {

	/** The device's media store, holding one song. */
	public static class Media extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			cursor.addRow(new Object[] { "/sdcard/Music/song.mp3", "My Song", 150000L });
			return cursor;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String where, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
	}

	@Test
	public void tappedAudioFileComesBackWithNameAndDuration() {
		Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
		AudioBrowser browser = Robolectric.buildActivity(AudioBrowser.class).setup().get();
		assertEquals(1, browser.getListView().getCount());
		browser.getListView().performItemClick(null, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
		assertEquals("/sdcard/Music/song.mp3", shadowOf(browser).getResultIntent().getStringExtra("audioFilePath"));
		assertEquals("My Song", shadowOf(browser).getResultIntent().getStringExtra("trackName"));
		assertEquals("150000", shadowOf(browser).getResultIntent().getStringExtra("trackDuration"));
	}
}
