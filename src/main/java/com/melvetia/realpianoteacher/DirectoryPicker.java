/*
 * Builds a new AlertDialog for each folder shown: show lists the folder's subfolders sorted by
 * name, and tapping one calls show again on that path, so every step opens another dialog. The
 * choose button hands the folder that dialog was built for to the listener. startDir holds the
 * external storage root as a starting path for callers.
 */
package com.melvetia.realpianoteacher;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * A dialog that walks folders from startDir: a tap on a folder opens it, ".." goes up, and the
 * choose button hands the shown folder to the Listener.
 */
public class DirectoryPicker {

	public interface Listener {
		void onDirectoryPicked(String dir);
	}

	public String startDir = Environment.getExternalStorageDirectory().getAbsolutePath();
	private final Context context;
	private final Listener listener;
	// With showAll, folders whose names start with "." are listed too.
	private boolean showAll;

	public DirectoryPicker(Context context, Listener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void setShowAll(boolean showAll) {
		this.showAll = showAll;
	}

	public void show(final String dir) {
		final File folder = new File(dir);
		final ArrayList<String> names = new ArrayList<String>();
		// listFiles returns null when the path is not a readable folder; the dialog then lists
		// only "..", or nothing at the root.
		File[] files = folder.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory() && (showAll || !f.getName().startsWith("."))) {
					names.add(f.getName());
				}
			}
		}
		// Sorting happens before ".." is inserted, so ".." stays first.
		Collections.sort(names);
		// The filesystem root has no parent, so it gets no ".." entry.
		if (folder.getParent() != null) {
			names.add(0, "..");
		}
		new AlertDialog.Builder(context)
				.setTitle(dir)
				.setItems(names.toArray(new String[names.size()]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A name is resolved against the folder this dialog shows; ".." goes to
						// the parent path instead.
						show(names.get(which).equals("..") ? folder.getParent()
								: new File(folder, names.get(which)).getAbsolutePath());
					}
				})
				.setPositiveButton(context.getResources().getString(R.string.choose_dir),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// dir is the folder this dialog was built for, the one shown as
								// its title.
								listener.onDirectoryPicked(dir);
							}
						})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
