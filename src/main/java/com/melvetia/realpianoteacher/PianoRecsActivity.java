/*
 * Shows the files in a recordings folder on external storage as a list, lets the user filter them
 * by name, hands a tapped recording back to the calling activity and can delete the folder's
 * contents. onCreate wires the views, then resolves the folder, lets a saved preference override
 * it and fills the list, in that order, since each step reads the value the previous one set. The
 * recordings list backs the adapter and is indexed by position in every click handler, while
 * recordingsDir is the prefix of every file path built here. Searching and deleting run on
 * AsyncTasks, and their results come back to the list on the UI thread.
 */
package com.melvetia.realpianoteacher;

import app.game.LessonItem;
import app.game.ScoreListAdapter;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import app.piano.PianoMainActivity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public class PianoRecsActivity extends ListActivity implements
		OnClickListener {

	/**
	 * Kept in a field so that onKeyDown can cancel the delete if Back is pressed while it is still
	 * running.
	 */
	AsyncTask<String, Void, String> deleteTask;
	/**
	 * Backs the list adapter; click handlers read getTitle() at the clicked position, so it must
	 * match what is on screen. When nothing is found it holds a single placeholder item.
	 */
	private ArrayList<LessonItem> recordings = new ArrayList<LessonItem>();
	EditText searchEdit;
	ImageButton searchButton;
	ImageButton deleteAllButton;
	/**
	 * Empty until resolveRecordingsDir runs; every recording path is built as recordingsDir + "/"
	 * + title.
	 */
	String recordingsDir = "";
	Resources resources;
	/**
	 * Created in the delete task's onPreExecute and dismissed in its onPostExecute.
	 */
	private ProgressDialog progressDialog;
	ListView listView;

	/**
	 * Only the "Yes" button acts, passing the whole recordings folder to deleteAllRecordings; "No"
	 * just closes the dialog.
	 */
	private void showDeleteConfirmDialog() {
		AlertDialog.Builder deleteDialog = new AlertDialog.Builder(this);
		deleteDialog.setTitle("Delete Recording");
		deleteDialog
				.setMessage("Are you sure you want to delete this recording?");
		deleteDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						deleteAllRecordings(recordingsDir, getApplicationContext());
					}
				});
		deleteDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		deleteDialog.show();
	}

	/**
	 * Deletes each entry directly inside path. If an error occurs a failure toast is shown;
	 * otherwise the activity restarts itself so the list is rebuilt from the now-empty folder.
	 */
	private void deleteAllRecordings(final String path, final Context context) {
		deleteTask = new AsyncTask<String, Void, String>() {

			@Override
			protected String doInBackground(String... params) {
				// A missing folder is not an error: the loop is skipped and "" is still returned.
				// If list() returns null, the NullPointerException on children.length is caught
				// and ends up as the failure result.
				try {
					File dir = new File(path);
					if (dir.exists()) {
						String[] children = dir.list();
						for (int i = 0; i < children.length; i++) {
							new File(path + "/" + children[i]).delete();
						}
					}
				} catch (Exception e) {
					// null is the failure marker that onPostExecute checks; any non-null value
					// counts as success.
					return null;
				}

				return "";
			}

			@SuppressLint("NewApi")
			@Override
			protected void onPostExecute(String result) {
				progressDialog.dismiss();
				if (result == null) {
					Toast.makeText(context, "Could not delete recordings",
							Toast.LENGTH_SHORT).show();
					return;
				}
				Toast.makeText(context, "Success! Recording Deleted",
						Toast.LENGTH_SHORT).show();
				// Restarting the activity rather than refreshing in place reruns onCreate, so the
				// folder is resolved again and the list, now empty, shows its placeholder.
				startActivity(new Intent(PianoRecsActivity.this,
						PianoRecsActivity.class));
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
				finish();
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// The dialog is indeterminate and uses the ProgressDialog.show default of not
				// being cancelable, so Back is the only way to stop the task early.
				progressDialog = ProgressDialog.show(PianoRecsActivity.this,
						"Deleting Recordings", "Please wait", true);
			}
		};
		deleteTask.execute("");
	}

	@SuppressLint("NewApi")
	private void resolveRecordingsDir() {
		if (Build.VERSION.SDK_INT >= 19) {
			try {
				StringBuilder outSb = new StringBuilder();
				HashSet<String> paths = getStoragePaths();

				// Only one element is taken. HashSet iteration order is unspecified, so when
				// several volumes are found, which one is chosen is arbitrary.
				for (String p : paths) {
					outSb.append(p);
					break;
				}

				String result = outSb.toString();

				// Primary external storage is used when no volume was found, when the chosen path
				// has no "/", or when it contains "]".
				if (result.equals("") || !result.contains("/")
						|| result.contains("]")) {
					recordingsDir = Environment.getExternalStorageDirectory()
							.getAbsolutePath()
							+ "/Android/data/"
							+ getPackageName()
							+ getResources().getString(R.string.local_rec_path);
				} else {
					recordingsDir = result
							+ "/Android/data/"
							+ getPackageName()
							+ getResources().getString(R.string.local_rec_path);
				}

			} catch (Exception e) {
				// Any exception while probing falls back to the primary external storage layout
				// for this API level.
				recordingsDir = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ "/Android/data/"
						+ getPackageName()
						+ getResources().getString(R.string.local_rec_path);
			}
		} else {
			try {
				StringBuilder outSb = new StringBuilder();
				HashSet<String> paths = getStoragePaths();

				for (String p : paths) {
					outSb.append(p);
					break;
				}

				String result = outSb.toString();

				if (result.equals("") || !result.contains("/")
						|| result.contains("]")) {
					recordingsDir = Environment.getExternalStorageDirectory()
							.getAbsolutePath()
							+ getResources().getString(R.string.local_rec_path);
				} else {
					recordingsDir = result
							+ getResources().getString(R.string.local_rec_path);
				}

			} catch (Exception e) {
				recordingsDir = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ getResources().getString(R.string.local_rec_path);
			}
		}

	}

	/**
	 * Runs the shell "mount" command and keeps the output lines that match reg, ignoring case:
	 * "vold", then a listed filesystem type, then "rw". Lines containing "asec" are skipped. From
	 * the remaining lines, each space-separated token that starts with "/" and does not contain
	 * "vold" is collected. For example, "/dev/block/vold/179:97 /mnt/extSdCard vfat rw" yields
	 * only "/mnt/extSdCard".
	 */
	public static HashSet<String> getStoragePaths() {
		HashSet<String> out = new HashSet<String>();
		String reg = "(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*";
		StringBuilder s = new StringBuilder();
		try {
			Process p = new ProcessBuilder().command("mount")
					.redirectErrorStream(true).start();
			InputStream is = p.getInputStream();
			byte[] buffer = new byte[1024];
			int read;
			while ((read = is.read(buffer)) != -1) {
				// Each chunk is decoded on its own with the platform default charset.
				s.append(new String(buffer, 0, read));
			}
			is.close();
			// All output is read before waitFor, so the process cannot stall on a full output
			// pipe. If the command fails, s stays empty, no line matches and an empty set is
			// returned.
			p.waitFor();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// parse output
		final String[] lines = s.toString().split("\n");
		for (String line : lines) {
			if (!line.toLowerCase(Locale.US).contains("asec")) {
				if (line.matches(reg)) {
					String[] parts = line.split(" ");
					for (String part : parts) {
						if (part.startsWith("/"))
							if (!part.toLowerCase(Locale.US).contains("vold"))
								out.add(part);
					}
				}
			}
		}
		return out;
	}

	/**
	 * Rebuilds recordings from the folder, then sets a fresh adapter and listeners that fit either
	 * the populated case or the empty case.
	 */
	private void loadRecordingList() {

		recordings.clear();
		ArrayList<String> list = listRecordingFiles(recordingsDir);
		if (list.size() > 0) {

			for (int i = 0; i < list.size(); i++) {
				recordings.add(new LessonItem(this, list.get(i), null));
			}

			ScoreListAdapter adapter = new ScoreListAdapter(
					PianoRecsActivity.this, recordings);
			listView.setAdapter(adapter);

			// Returns the full path and file name to the caller as the activity result, then
			// finishes. "fromMain" is passed on only if the launching intent carried it.
			listView.setOnItemClickListener(new OnItemClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int pos, long arg3) {
					String recPath = recordingsDir + "/"
							+ recordings.get(pos).getTitle();
					Intent localIntent = new Intent(PianoRecsActivity.this,
							PianoMainActivity.class);

					localIntent.putExtra("audioFilePath", recPath);
					localIntent.putExtra("trackName",
							recordings.get(pos).getTitle());

					if (getIntent().hasExtra("fromMain")) {
						localIntent.putExtra("fromMain", true);
					}

					setResult(Activity.RESULT_OK, localIntent);
					finish();
					overridePendingTransition(R.anim.slide_in_right,
							R.anim.slide_out_left);
				}
			});

			// Opens MiniDialog with request code 0 for one file; onActivityResult reloads the list
			// when that screen reports a deletion.
			listView.setOnItemLongClickListener(new OnItemLongClickListener() {

				@SuppressLint("NewApi")
				@Override
				public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
						int pos, long arg3) {
					String recPath = recordingsDir + "/"
							+ recordings.get(pos).getTitle();
					Intent localIntent = new Intent(PianoRecsActivity.this,
							MiniDialog.class);
					localIntent.putExtra("filePath", recPath);
					localIntent.putExtra("file", recordings.get(pos).getTitle());

					startActivityForResult(localIntent, 0);
					overridePendingTransition(R.anim.slide_in_right,
							R.anim.slide_out_left);
					return true;
				}
			});

		} else if (list.size() <= 0) {
			// The placeholder row gets a no-op click listener and no long-click listener, so it
			// can never be opened as a file. Search and delete-all are disabled because there is
			// nothing to act on.
			recordings.add(new LessonItem(this, resources.getString(R.string.no_rec), null));
			
			deleteAllButton.setEnabled(false);			

			ScoreListAdapter adapter = new ScoreListAdapter(
					PianoRecsActivity.this, recordings);
			listView.setAdapter(adapter);
			
			listView.setOnItemLongClickListener(null);
			listView.setOnItemClickListener(new OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
				}				
				
			});			
			
			searchEdit.setEnabled(false);
			searchButton.setEnabled(false);			
			
		} 

	}

	private void loadChosenDir() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The currently resolved folder is the default, so this must run after
		// resolveRecordingsDir or the fallback would be the empty string.
		recordingsDir = prefs.getString("prefChosenDir", recordingsDir);

	}

	private void searchRecordings() {
		final ProgressDialog dialog = ProgressDialog.show(this,
				"Searching Recordings", "Please wait", true);
		dialog.setCancelable(true);

		new AsyncTask<String, Integer, ArrayList<String>>() {
			// The query is read on the UI thread when the task is constructed, before
			// doInBackground runs on a worker thread.
			String recordingName = searchEdit.getText().toString();

			@SuppressLint("NewApi")
			@Override
			protected ArrayList<String> doInBackground(String... arg0) {
				ArrayList<String> list = new ArrayList<String>();

				File file = new File(recordingsDir);

				if (!file.exists()) {
					// mkdirs creates any missing parent folders; on older versions mkdir creates
					// only the last one, so it fails if the parents do not exist.
					if (Build.VERSION.SDK_INT >= 19) {
						file.mkdirs();
					} else {
						file.mkdir();
					}

				}
				File[] files = file.listFiles();

				if (files != null) {
					for (int i = 0; i < files.length; i++) {
						// Case-insensitive substring match in the default locale; for example, the
						// query "Tune" matches "my_tune.3gp".
						if (files[i]
								.getName()
								.toLowerCase(Locale.getDefault())
								.contains(
										recordingName.toLowerCase(Locale
												.getDefault()))) {
							list.add(files[i].getName());
						}
					}
				}

				return list;
			}

			@Override
			protected void onPostExecute(ArrayList<String> result) {
				super.onPostExecute(result);

				// With no matches the list shows the no_result placeholder, whose click does
				// nothing and which has no long-click action.
				if (result.size() == 0) {
					listView.setAdapter(null);
					recordings.clear();

					recordings.add(new LessonItem(PianoRecsActivity.this,
							resources.getString(R.string.no_result), null));

					listView.setOnItemLongClickListener(null);

					ScoreListAdapter searchAdapter = new ScoreListAdapter(
							PianoRecsActivity.this, recordings);
					listView.setAdapter(searchAdapter);

					dialog.dismiss();
					listView.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
						}

					});

				} else {
					// Matches replace recordings, and the listeners mirror those in
					// loadRecordingList, so picking or long-pressing a filtered item behaves the
					// same way.
					listView.setAdapter(null);
					recordings.clear();
					for (int i = 0; i < result.size(); i++) {
						recordings.add(new LessonItem(PianoRecsActivity.this,
								result.get(i), null));
					}

					ScoreListAdapter searchAdapter = new ScoreListAdapter(
							PianoRecsActivity.this, recordings);
					listView.setAdapter(searchAdapter);
					dialog.dismiss();
					listView.setOnItemClickListener(new OnItemClickListener() {

						@SuppressLint("NewApi")
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int pos, long arg3) {
							String recPath = recordingsDir
									+ "/"
									+ recordings
											.get(pos)
											.getTitle();
							Intent localIntent = new Intent(
									PianoRecsActivity.this,
									PianoMainActivity.class);

							localIntent.putExtra("audioFilePath", recPath);
							localIntent.putExtra("trackName", recordings.get(pos).getTitle());
							if (getIntent().hasExtra("fromMain")) {
								localIntent.putExtra("fromMain", true);
							}

							setResult(Activity.RESULT_OK, localIntent);									
							overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);								
							finish();
						}					

					});

					listView.setOnItemLongClickListener(new OnItemLongClickListener() {

						@SuppressLint("NewApi")
						@Override
						public boolean onItemLongClick(AdapterView<?> arg0,
								View arg1, int pos, long arg3) {
							String recPath = recordingsDir
									+ "/"
									+ recordings
											.get(pos)
											.getTitle();
							Intent localIntent = new Intent(
									PianoRecsActivity.this, MiniDialog.class);
							localIntent.putExtra("filePath", recPath);
							localIntent.putExtra("file", recordings
									.get(pos).getTitle());

							startActivityForResult(localIntent, 0);
							overridePendingTransition(R.anim.slide_in_right,
									R.anim.slide_out_left);
							return true;
						}
					});

				}
			}
		}.execute("");
	}

	@SuppressLint("NewApi")
	public ArrayList<String> listRecordingFiles(String recPath) {
		ArrayList<String> list = new ArrayList<String>();

		File file = new File(recPath);

		if (!file.exists()) {
			if (Build.VERSION.SDK_INT >= 19) {
				file.mkdirs();
			} else {
				file.mkdir();
			}

		}
		File[] files = file.listFiles();

		if (files != null) {
			if (files.length == 0)
				return list;

			for (int i = 0; i < files.length; i++) {
				list.add(files[i].getName());
			}
		}
		return list;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			if (requestCode == 0) {
				if (data.hasExtra("deletedRec")) {
					loadRecordingList();
				}

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.delete_all:
			showDeleteConfirmDialog();
			break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.piano_recs);
		FrameLayout adPlaceHolder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
		
		resources = this.getResources();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ActionBar actionBar = getActionBar();

			if (actionBar != null) {
				actionBar.setTitle(resources.getString(R.string.recs_title));
			}
		}

		deleteAllButton = (ImageButton) this.findViewById(R.id.delete_all);

		listView = getListView();

		searchEdit = (EditText) findViewById(R.id.search_rec_edit);
		searchButton = (ImageButton) findViewById(R.id.search_rec_button);
		searchButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (!searchEdit.getText().toString().equals("")) {

					searchRecordings();

				} else {
					// A duration of 0 is the value of Toast.LENGTH_SHORT.
					Toast.makeText(getApplicationContext(),
							resources.getString(R.string.enter_something), 0)
							.show();
				}

			}
		});

		// Starts a search on the Enter key-down with the same empty-text check as the button. It
		// returns false, so the key event still goes on to default handling.
		searchEdit.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// If the event is a key-down event on the "enter" button
				if ((keyCode == KeyEvent.KEYCODE_ENTER)
						&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
					if (!(keyCode == KeyEvent.KEYCODE_BACK)) {
						try {
							if (!searchEdit.getText().toString().equals("")) {
								searchRecordings();
							} else {
								Toast.makeText(getApplicationContext(),
										resources.getString(R.string.enter_something),
										0).show();
							}
						} catch (Exception e) {
						}
					}
				}
				return false;
			}

		});
		// The folder must be resolved before the list is loaded, because listRecordingFiles and
		// every click path depend on recordingsDir.
		deleteAllButton.setOnClickListener(this);

		resolveRecordingsDir();
		loadChosenDir();
		loadRecordingList();

		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The screen is kept on unless the user has explicitly turned the preference off, since an
		// unset value counts as true.
		if (prefs.getBoolean("prefKeepScreenOn", true)) {
			getWindow().addFlags(
					android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (deleteTask != null) {
				if (deleteTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
					deleteTask.cancel(true);
				}

			}
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
	

}
