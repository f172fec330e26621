/*
 * Lists the lesson songs, each beside its lesson label, and returns the one the user picks to the
 * activity that started this screen. onCreate builds the views and fills the shared items list
 * through setupSongList. The search handlers refill that same list through searchSongs, and the
 * adapter redraws it. A tap goes through chooseSong, which either sets the "songName" result and
 * closes, or opens a dialog whose OK button returns a "mustLearn" result instead. The screen also
 * shows a score total read from the encrypted preference store, and it counts openings in default
 * preferences to decide when to start the promo screen.
 */
package com.melvetia.realpianoteacher;

import app.game.LessonItem;
import app.game.LessonListAdapter;
import app.game.MainMenuScreen;
import app.game.SharedPrefsStore;
import app.piano.PianoMainActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class LessonsSongs extends ListActivity{
	/**
	 * Parallel to lessonNames: index i pairs a song title with its lesson label in setupSongList
	 * and searchSongs, so both arrays must keep the same length (46 each), or those loops fail
	 * past the shorter one.
	 */
	public static String[] songNames={
		
		"Jingle Bells","Ode To Joy","Brother John","Twinkle Twinkle Little Star",
		"Mexican Hat Dance","All of Me - John Legend","Harmonic Rockin Intervals","Aura Lee",
		"Careless Whisper","Good King","Happy Birthday","My Fifth",
		"Tisket A Tasket","Au Claire De La Lune","Waka Waka - Shakira","The Grand Staff",
		
		"Whatcha Say - Jason Derulo","Love The Way you Lie - Eminem Ft. Rihanna","Right Hand Warm-up","Left Hand Warm-up",
		"You're Beautiful - James Blunt","Hello - Adele","Diamonds - Rihanna","If I were A boy - Beyonce",
		"EveryTime - Britney Spears","Prelude in C Major","Apologize - OneRepublic","Don't Worry Be Happy - Bobby Mcferrin",
		"Shape of You - Ed Sheeran","Canon in D - PachelBel","Goodbye My Lover - James Blunt","Fallin' - Alicia Keys",
		
		"Bad Romance - Lady Gaga","Mistletoe - Justin Bieber","We wish you a Merry Christmas","Away in a Manger",
		"Numb - Linkin Park","O Christmas Tree","Ave Maria","Symphony No.5 - Beethoven",
		"Wedding March","Beauty and The Beast","Superhuman - Chris Brown","Wrecking Ball - Miley Cyrus",
		"Super Mario Bros Theme", "Kiss From A Rose - Seal"
	};
	
	/**
	 * Besides being shown as subtitles, these labels decide what chooseSong does. "Lesson 9" has 8
	 * characters and selects its song, while "Lesson 12" has 9 characters and opens the
	 * master-lessons dialog; "Lesson 10" is the single two-digit label let through.
	 */
	public static String[] lessonNames={
		
		"Lesson 9","Lesson 1","Lesson 10","Lesson 11",
		"Lesson 3","Lesson 12","Lesson 7","Lesson 2",
		"Lesson 12","Lesson 8","Lesson 13","Lesson 8",
		"Lesson 6","Lesson 6","Lesson 13","Lesson 3",

		"Lesson 15","Lesson 14","Lesson 1","Lesson 2",
		"Lesson 14","Lesson 15","Lesson 15","Lesson 16",
		"Lesson 16","Lesson 14","Lesson 17","Lesson 17",
		"Lesson 18","Lesson 18","Lesson 19","Lesson 19",
		
		"Lesson 19","Lesson 20","Lesson 21","Lesson 22",
		"Lesson 22","Lesson 21","Lesson 22","Lesson 23",
		"Lesson 24","Lesson 24","Lesson 24","Lesson 25",
		"Lesson 25","Lesson 25"
	};
	 
	/**
	 * Reads "prefCorrectHits" from the encrypted "besiPreferences" store. A missing value makes
	 * parseInt throw, and that failure, like any other, is caught, so the method returns 0.
	 */
	public static int getCorrectHits(Context context){	
	int score=0;
	 	try {				
	 		SharedPrefsStore preferences=new SharedPrefsStore(context, "besiPreferences", PianoMainActivity.encryptioKey, true);
	 		score = Integer.parseInt(preferences.getString("prefCorrectHits"));			
		} catch (Exception e) {
			
		}
	 	return score;
	 }
	
	/**
	 * Adds up the stored per-song scores, keyed by the titles in GameSongs.songNames rather than
	 * this class's list, and returns 0 if the store cannot be opened.
	 */
	public static int getTotalHighScore(Context context){
		int score=0;		
		try {
			SharedPrefsStore preferences=new SharedPrefsStore(context, "besiPreferences", PianoMainActivity.encryptioKey, true);					
			for (int i = 0; i < GameSongs.songNames.length; i++) {								
				// Songs with no stored score are skipped. A stored value that fails to parse ends the
				// loop, and only the scores summed before it are returned.
				if (preferences.getString(GameSongs.songNames[i]) == null) continue;
				score+= Integer.parseInt( preferences.getString(GameSongs.songNames[i]));
			}			
		} catch (Exception e) {
			
		}
		
		return score;
	}
	
	Resources resources;
	ListView listView;
	AutoCompleteTextView searchField;		
	ImageButton searchButton;			
	/**
	 * Set to true by the first search and never cleared. The back key reads it to decide whether
	 * to reopen the full list or leave.
	 */
	boolean inSearch;		
	LessonListAdapter adapter;		
	/**
	 * The same list object the adapter wraps, so any clear and refill here only shows after
	 * notifyDataSetChanged.
	 */
	ArrayList<LessonItem> items = new ArrayList<LessonItem>();
	/**
	 * Searched by searchSongs, which looks up each song title as a key and also matches the stored
	 * value.
	 */
	SharedPrefsStore preferences;
	
	/**
	 * Refills items with every song and installs the tap handler. It does not notify the adapter,
	 * so it relies on running in onCreate before the list is first drawn.
	 */
	private void setupSongList(){	    
		items.clear();
		for (int i = 0; i < songNames.length; i++) {
			items.add(new LessonItem(getApplicationContext(), songNames[i], lessonNames[i]));		
		}
		//listview listener
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				 // The placeholder row that searchSongs adds when nothing matches is shown as a
				 // row but ignored on tap.
				 if(items.get(position).getTitle().equals(resources.getString(R.string.no_match))){
					 return;
				 }
				 
				 chooseSong(items.get(position).getTitle(), items.get(position).getSubtitle());		
			}
		});
	}
	
	/**
	 * Handles songs whose lesson label is gated. OK returns RESULT_OK carrying a "mustLearn" extra
	 * and no song name, so the caller can tell this outcome from a normal pick.
	 */
	private void showMasterLessonsDialog(){
		
		AlertDialog.Builder builder = null;	
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
			
		} else {
			builder = new AlertDialog.Builder(this);					
		}
		
		builder.setTitle(resources.getString(R.string.master_lessons));
		builder.setMessage(resources.getString(R.string.master_lessons_info));				
		builder.setPositiveButton(resources.getString(R.string.ok),new DialogInterface.OnClickListener() {			

			@SuppressLint("NewApi")
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The intent that started this activity is reused as the result, so the caller
				// gets its own extras back plus the added flag.
				Intent i =getIntent();						
				i.putExtra("mustLearn","");
				setResult(RESULT_OK, i);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);								
				finish();													
			}
		});

		
		builder.show();		
	}
	 
	//send data back to mothership
	private void chooseSong(String title, String level){		
					
		// Worked cases: "Lesson 3" (length 8) falls through to the result branch, and "Lesson 15"
		// (length 9, not "Lesson 10") opens the dialog.
		if(level.length()>8 && !level.equals("Lesson 10")){
			showMasterLessonsDialog();						
		}else{
			Intent i =getIntent();					
			i.putExtra("songName",title);
			setResult(RESULT_OK, i);
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);								
			finish();		
		}
		
	}
	 
	//search songs by name or stored value
	private void searchSongs(String query) {
		// Matching is a case-insensitive substring test against the title, or against the value
		// stored under that title. For example, "bell" matches "Jingle Bells".
		inSearch=true;
		items.clear();	
		for (int i = 0; i < songNames.length; i++) {
			
			//if match found
			if (songNames[i].toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))
						||					
					preferences.getString(songNames[i]) != null && preferences.getString(songNames[i]).toLowerCase(Locale.getDefault())
					.contains(query.toLowerCase(Locale.getDefault()))
					) {					
				items.add(new LessonItem(getApplicationContext(), songNames[i], lessonNames[i]));													
			} 
			
		}		
		// An empty result becomes one "no match" row with a blank label, so the list never appears
		// empty and the tap handler knows to skip that row.
		if (items.size()==0) {
			items.add(new LessonItem(getApplicationContext(), resources.getString(R.string.no_match), ""));
		}
		
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Used only to gate the promo screen in onCreate. A network that is still connecting counts as
	 * available.
	 */
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {			
		// Both window changes must come before setContentView; requesting a window feature after
		// the content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lessons_songs);
		FrameLayout ll = (FrameLayout) findViewById(R.id.fl_adplaceholder);		
		inSearch=false;		
		preferences=new SharedPrefsStore(getApplicationContext(), "besiPreferences", PianoMainActivity.encryptioKey, true);		
		findViewById(R.id.unlock).setOnClickListener(new View.OnClickListener() {						
			@Override
			public void onClick(View v) {	
				startActivity(new Intent(LessonsSongs.this, ProPromo.class));									
			}
		});
 		TextView highscore = (TextView)findViewById(R.id.highscore);
 		// The figure shown is the sum of all stored song scores plus the correct-hit count,
 		// formatted by MainMenuScreen.
 		highscore.setText(MainMenuScreen.formatNumber(getTotalHighScore(this)+getCorrectHits(this)));						 				 		
 		highscore.setOnClickListener(new View.OnClickListener() {									
			@Override
			public void onClick(View v) {				
			
			}
		});
		// Assigned after the score and button setup but before any handler that reads it can run:
		// the menu, the search and the list taps.
		resources = ((Context) this).getResources();
	    listView = (ListView) getListView();	    
	    searchField =(AutoCompleteTextView)findViewById(R.id.search_rec_edit);
	    searchField.setThreshold(1);					// will start working from first character		 
		// Suggestions come from the same title array, and picking one runs the search on that
		// exact title.
		ArrayAdapter<String> adapt = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, songNames);				
		searchField.setAdapter(adapt);			// setting the adapter data into the AutoCompleteTextView
		searchButton=(ImageButton) findViewById(R.id.search_rec_button);
		searchButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {													
				// Unlike the keyboard search action, this query is not trimmed, so surrounding
				// spaces take part in the substring match.
				String query = searchField.getText().toString();
				try {															
					if (!query.equals("")) {
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
						searchField.setText("");
						searchSongs(query);
					}

				} catch (Exception e) {

				}		
			}			
		});
		
		//search field listener		
		searchField.setOnKeyListener(new View.OnKeyListener() {		
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Enter key-down runs the same steps as the search button. Returning false lets
				// the field still handle the key itself.
				if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
				 if ( keyCode != KeyEvent.KEYCODE_BACK ) {
						String query = searchField.getText().toString();
					 	try {														
							if (!query.equals("")) {
								InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
								searchField.setText("");
								searchSongs(query);
							}

						} catch (Exception e) {

						}
				 }
				}
				return false;
			}			
		});
		searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

		    @Override
		    public boolean onEditorAction(TextView controlView, int actionId, KeyEvent event) {
		        boolean didConsume = false;
		        // 3 is EditorInfo.IME_ACTION_SEARCH. This path trims the query and leaves the
		        // field's text in place, then returns true so the keyboard action is consumed.
		        if (actionId == 3) {
		        	try {															
						if (!searchField.getText().toString().trim().equals("")) {

							searchSongs(searchField.getText().toString().trim());

						}						
						View view =getCurrentFocus();
						if (view != null) {							
							InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
							imm.hideSoftInputFromWindow(view.getWindowToken(), 0);												
						}						

					} catch (Exception e) {

					}
		        	
		         didConsume = true;
		        } 
		        return didConsume;
		    }
		});
		searchField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The chosen suggestion is a full title, so the search usually narrows the list to
				// that song.
				searchSongs(parent.getAdapter().getItem(position).toString().trim());
				try {															
					View v =getCurrentFocus();
					if (v != null) {							
						InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);												
					}						

				} catch (Exception e) {
					
				}
			}});
		// The adapter must exist before setupSongList and any search, since both rely on it
		// showing the shared items list.
		adapter = new LessonListAdapter(this, items);		  			  
	    
    listView.setAdapter(adapter);             
    setupSongList();   
    
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences((Context) this);		
	// The counter is read before it is raised. From 0, the 11th opening reads 10 and starts the
	// promo, and the counter is stored as -20. From there, 30 more openings bring it back to 10,
	// so the 31st shows the promo again. Without a network, the count keeps rising and the promo
	// waits for the next opening that has one.
	int proCounter = prefs.getInt("prefProCounter", 0);
	if (proCounter>=10 &&  isNetworkAvailable()) {				
		prefs.edit().putInt("prefProCounter",-20).commit();
		//load activity
		startActivity(new Intent(this, ProPromo.class));	
				
	}else{						
		prefs.edit().putInt("prefProCounter",++proCounter).commit();
	}
	
	//get preference to keep screen on
	boolean mKeepScreenOn = prefs.getBoolean("prefKeepScreenOn", true);
	if (mKeepScreenOn) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
		
	}	
	
	//options menu
	@SuppressLint("NewApi")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {				
		super.onCreateOptionsMenu(menu);	    	    
		// Item ids 1 to 8 must match the cases in onOptionsItemSelected. Each id opens a store
		// page there.
		menu.add(0, 1, 0, resources.getString(R.string.talking_cat));		
		menu.add(0, 2, 0, resources.getString(R.string.perfect_piano));		
		menu.add(0, 3, 0, resources.getString(R.string.talking_baby));
		menu.add(0, 4, 0, resources.getString(R.string.talking_parrot));
		menu.add(0, 5, 0, resources.getString(R.string.get_pro));
		menu.add(0, 6, 0, resources.getString(R.string.talking_monkey));
		menu.add(0, 7, 0, resources.getString(R.string.rate));
		menu.add(0, 8, 0, resources.getString(R.string.more_apps));
	    return true;
	}
	
	/**
	 * back button closes this screen, or reopens the full list after a search
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){	
		
		// After a search, the screen restarts itself with FLAG_ACTIVITY_FORWARD_RESULT, so the new
		// full-list instance can still deliver its result to the original caller, and this
		// instance closes.
		if(keyCode == KeyEvent.KEYCODE_BACK){				
			if (inSearch) {
				startActivity(new Intent(LessonsSongs.this,LessonsSongs.class).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
				finish();
			}else{
				finish();
			}
		}		
		return super.onKeyDown(keyCode, event);		
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		int itemId = item.getItemId();
		
		// Each known id opens its store page through ACTION_VIEW and reports the item as handled.
		// Other ids fall through and return false.
		switch (itemId) {
		
			case 1:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.talkingcatdeluxe")));
				return true;
			case 2:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.perfectpiano")));
				return true;
			case 3:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.talkingboydeluxe")));
				return true;
			case 4:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.talkingparrotdeluxe")));
				return true;
			case 5:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.musicheropro")));
				return true;
			case 6:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.talkingmonkeydeluxe")));
				return true;
			case 7:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.musichero")));
				return true;
			case 8:
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example Studios")));
				return true;
			default:
				
		}
		
		return false;		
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
