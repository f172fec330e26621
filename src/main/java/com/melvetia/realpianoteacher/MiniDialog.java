/*
 * Shows a delete-or-share choice for one recording file named by the "filePath" and "file" extras.
 * It tells the caller through a RESULT_OK intent carrying "deletedRec". onCreate must fill in the
 * file fields before building the options, because the list appears only when a file name was
 * given. The back key returns the same result when the screen was opened with "fromEdit".
 */
package com.melvetia.realpianoteacher;

import app.game.LessonItem;
import app.game.ScoreListAdapter;

import android.annotation.SuppressLint;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class MiniDialog extends ListActivity{						
		
	private Resources resources;
	ListView listView;
	TextView infoView;
	/**
	 * Both start empty, so without the extras the options list stays unpopulated and the screen
	 * shows nothing to act on.
	 */
	String filePath="";	
	String fileName="";
	
	/**
	 * Only "filePath" is checked; the display name is read from the separate "file" extra.
	 */
	private void loadFileInfo(){
		// set file caption
		if (getIntent().hasExtra("filePath")) {
			filePath=getIntent().getStringExtra("filePath");				
			fileName=getIntent().getStringExtra("file");				
			infoView.setText(fileName);			
		}
	}
	
	/**
	 * Row positions in the click handler depend on the order added here: 0 is delete, 1 is share.
	 */
	private void setupOptions(){
				
		if (!fileName.equals("")) {
			
			ArrayList<LessonItem> items = new ArrayList<LessonItem>();	
			items.add(new LessonItem(this, resources.getString(R.string.delete), null));					
			items.add(new LessonItem(this, resources.getString(R.string.share), null));					
			//adapter
			final ScoreListAdapter adapter = new ScoreListAdapter(this, items);
		    listView.setAdapter(adapter);           
			//listview listener
		    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					
					switch (position) {
					case 0:
						//delete						
						File file = new File(filePath);
						// Only an existing file that is removed produces a result. If the file is already gone
						// or cannot be removed, the dialog stays open and shows no message.
						if (file.exists() && file.delete()) {
							Toast.makeText(getApplicationContext(), resources.getString(R.string.success_deleted), Toast.LENGTH_SHORT).show();
							//send result back to caller
							Intent i =getIntent();					
							i.putExtra("deletedRec","");
							setResult(RESULT_OK, i);
							overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);		
							finish();							
						}
						break;
					case 1:
						//share
						shareRecording();
						break;
					}
					
				}
			});				       		    
		}		
	}
	
	/**
	 * Opens the system chooser with the file as EXTRA_STREAM, typed from the user's
	 * recording-format setting. Any failure, such as no app to share with, is swallowed with no
	 * message.
	 */
	private void shareRecording(){
		
		try {							
			Intent itemIntent = new Intent(Intent.ACTION_SEND);			
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);			
			String outputFormatValue = prefs.getString("prefFileType", "0");		
			
	    	// Maps the "prefFileType" setting to a MIME type ("0" is 3GP in the recording service).
	    	// An unknown value falls back to "audio/ogg".
	    	if(outputFormatValue.equals("0")){
	    		itemIntent.setType("audio/3gpp");
	    	}else if(outputFormatValue.equals("1")){	    		
	    		itemIntent.setType("audio/mp4");
	    	}else if(outputFormatValue.equals("2")){	
	    		itemIntent.setType("audio/amr");
	    	}else{
	    		itemIntent.setType("audio/ogg");
	    	}   
			
			// A file-scheme URI built straight from the stored path.
			Uri path = Uri.fromFile(new File(filePath));
			itemIntent.putExtra(Intent.EXTRA_STREAM, path);
			startActivity(Intent.createChooser(itemIntent, "Share Recording"));
			
		} catch (Exception e) {

		}				
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {					
	    requestWindowFeature(Window.FEATURE_NO_TITLE);	    
		super.onCreate(savedInstanceState);							
		setContentView(R.layout.mini_dialog);	
		resources = ((Context) this).getResources();								
		FrameLayout ll = (FrameLayout) findViewById(R.id.fl_adplaceholder);		
		infoView=(TextView)findViewById(R.id.rec_info);		
		listView=getListView();
		// Must run before setupOptions, which reads fileName to decide whether to build the list.
		loadFileInfo();
		setupOptions();
	}
	
	@Override
    protected void onDestroy() {				
        super.onDestroy();        
    }	
	
	/**
	 * key called when button is pressed
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		
		if(keyCode == KeyEvent.KEYCODE_BACK){					
			// When opened with "fromEdit", leaving by back still reports RESULT_OK with
			// "deletedRec", so the caller refreshes as after a deletion.
			if (getIntent().hasExtra("fromEdit")) {
				//send result back to caller
				Intent i =getIntent();						
				i.putExtra("deletedRec","");
				setResult(RESULT_OK, i);
				overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);								
				finish();
			}else{
				finish();
			}
		}
    	
		return super.onKeyDown(keyCode, event);		
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();					
	}

	@Override
	public void onPause() {
		super.onPause();		
	}
	
}
