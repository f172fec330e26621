/*
 * Checks the recordings list activity over a folder of two empty recordings. A case-insensitive
 * search narrows the list, and a long press opens the per-file dialog whose share and delete items
 * act on that file. A tap returns the file's path, its name and the fromMain flag, and delete-all
 * empties the folder after confirmation. The @Before method creates the folder and points the
 * app's chosen-directory preference at it.
 */
package com.melvetia.realpianoteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PianoRecsActivityTest {

	/**
	 * Set by recordingsFolder before each test.
	 */
	File dir;

	@Before
	public void recordingsFolder() throws Exception {
		// AsyncTask work runs inline, so the file list is loaded during setup.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "recs");
		dir.mkdirs();
		new File(dir, "first 1 sec.3gp").createNewFile();
		new File(dir, "second 2 secs.3gp").createNewFile();
		// The activity lists the folder named by this preference.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("prefChosenDir", dir.getPath()).commit();
	}

	@Test
	public void searchTapReturnsTrackAndLongPressDeletesOne() {
		PianoRecsActivity recs = Robolectric.buildActivity(PianoRecsActivity.class,
				new Intent().putExtra("fromMain", true)).setup().get();
		ListView list = recs.getListView();
		assertEquals(2, list.getCount());
		((EditText) recs.findViewById(R.id.search_rec_edit)).setText("SECOND");
		recs.findViewById(R.id.search_rec_button).performClick();
		// Lets the main looper apply the filtered list before the rows are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getCount());

		// The long-press listener is called directly for row 0, the filtered file.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		Intent mini = shadowOf(recs).getNextStartedActivity();
		assertEquals(MiniDialog.class.getName(), mini.getComponent().getClassName());
		MiniDialog dialog = Robolectric.buildActivity(MiniDialog.class, mini).setup().get();
		// Item 1 shares the file through a chooser that wraps an audio/3gpp intent.
		dialog.getListView().performItemClick(null, 1, 1); // share
		Intent chooser = shadowOf(dialog).getNextStartedActivity();
		assertEquals("audio/3gpp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
		dialog.getListView().performItemClick(null, 0, 0); // delete
		assertFalse(new File(dir, "second 2 secs.3gp").exists());
		assertTrue(shadowOf(dialog).getResultIntent().hasExtra("deletedRec"));

		// Tapping the row returns its path and name, together with the fromMain extra the activity
		// was started with.
		list.performItemClick(null, 0, 0);
		Intent result = shadowOf(recs).getResultIntent();
		assertEquals(new File(dir, "second 2 secs.3gp").getPath(), result.getStringExtra("audioFilePath"));
		assertEquals("second 2 secs.3gp", result.getStringExtra("trackName"));
		assertTrue(result.getBooleanExtra("fromMain", false));
	}

	@Test
	public void deleteAllEmptiesTheFolder() {
		PianoRecsActivity recs = Robolectric.buildActivity(PianoRecsActivity.class).setup().get();
		// Delete-all asks first, and only the positive button deletes.
		recs.findViewById(R.id.delete_all).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, dir.list().length);
	}
}
