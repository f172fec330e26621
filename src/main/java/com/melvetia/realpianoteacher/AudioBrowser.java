/*
 * Queries the media store for external audio sorted by title, copies each row into three parallel
 * lists and shows the titles. A tap returns the entries at that position and finishes the
 * activity.
 */
package com.melvetia.realpianoteacher;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the audio files the device's media store knows. A tap returns the file as
 * "audioFilePath", its title as "trackName" and its length in milliseconds as "trackDuration" (a
 * String), with RESULT_OK.
 */
public class AudioBrowser extends ListActivity {

	/**
	 * Filled in the same loop, so one index gives the path, title and duration of the same track;
	 * the adapter lists titles, so a tapped position is that index.
	 */
	ArrayList<String> paths = new ArrayList<String>();
	ArrayList<String> titles = new ArrayList<String>();
	ArrayList<String> durations = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
						MediaStore.Audio.Media.DURATION }, null, null,
				MediaStore.Audio.Media.TITLE);
		// query can return null, in which case the list stays empty.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				paths.add(cursor.getString(0));
				titles.add(cursor.getString(1));
				// The duration is read as a number and stored as its decimal string, e.g. 215000
				// for a track of 3 min 35 s.
				durations.add(Long.toString(cursor.getLong(2)));
			}
			cursor.close();
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent result = new Intent();
		result.putExtra("audioFilePath", paths.get(position));
		result.putExtra("trackName", titles.get(position));
		result.putExtra("trackDuration", durations.get(position));
		setResult(Activity.RESULT_OK, result);
		finish();
	}
}
