/*
 * Shows the game's song list, lets the player search it, and returns the chosen title to the
 * activity that started this one as the "songName" extra. onCreate reads per-song unlock flags and
 * three secret flags from an encrypted SharedPrefsStore. It then builds the list through
 * populateSongList and wires the search box to searchSongs. Both methods rewrite the shared items
 * list that the SongListAdapter displays. The searching flag, set by searchSongs, changes how list
 * taps map to titles and what the back key does. Tapping a locked song can offer a watch-ad
 * dialog, while an unlocked one goes straight to finishWithSong.
 */
package com.melvetia.realpianoteacher;

import app.game.LessonItem;
import app.game.MainMenuScreen;
import app.game.SharedPrefsStore;
import app.game.SongListAdapter;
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class GameSongs extends ListActivity {
	/**
	 * Rows currently shown; the same list object is handed to SongListAdapter, so it is cleared
	 * and refilled in place and never replaced.
	 */
	ArrayList<LessonItem> items = new ArrayList<LessonItem>();
	/**
	 * Order matters: populateSongList adds one row per entry, so the click handler's fixed
	 * positions 16, 19 and 29 must stay "La Bamba", "My Fifth" and "Good King".
	 */
	public static String[] songNames = { "Ode To Joy", "Fur Elise - Beethoven",
			"Jingle Bells", "Twinkle Twinkle Little Star",
			"If I were a Boy - Beyonce", "My Heart Will Go On - Celine Dion",
			"Silent Night - Josef Mohr", "Careless Whisper", "Happy Birthday",
			"Brother John", "We Wish You a Merry Christmas",
			"Mexican Hat Dance", "All of Me - John Legend",
			"Minuet - Boccherini", "Spring - Vivaldi", "Aura Lee", "La Bamba",
			"Waka Waka - Shakira", "See You Again - Wiz Khalifa ft Puth",
			"My Fifth", "Numb - Linking Park", "La La La - Naughty Boy ft Smith",
			"What a Wonderful World", "And I Love Her - The Beatles",
			"Auld Lang Syne", "Ave Maria", "Away in a Manger",
			"Broken Angel - Arash ft Helena", "Can't Help Falling In Love With You",
			"Good King", "Every Breath You Take - The Police",
			"You're Beautiful - James Blunt", "Santa Claus Is Coming To Town",
			"Faded - Alan Walker", "Happy - Pharell Williams",
			"Harry Porter - Theme Song", "Hickory Dickory Dock",
			"In the hall of the mountain king", "Let Her Go - Passenger" };

	SharedPrefsStore preferences;
	ListView listView;
	AutoCompleteTextView searchEdit;
	ImageButton searchButton;
	/**
	 * True once any search has run; the list then holds only matches, so row positions no longer
	 * equal indexes into songNames.
	 */
	boolean searching;
	boolean twinkleUnlocked, silentUnlocked;
	boolean carelessUnlocked, awayInMangerUnlocked;
	String selectedSong;
	SongListAdapter adapter;
	boolean santaUnlocked, fadedUnlocked, hickoryUnlocked;
	/**
	 * Secret flags only decide whether the title is masked; whether the song can be played is
	 * decided by the separate is... flags below.
	 */
	boolean goodKingSecretUnlocked, laBambaSecretUnlocked, myFifthSecretUnlocked;
	boolean wakaUnlocked, seeYouAgainUnlocked, myFifthUnlocked, laBambaUnlocked, numbUnlocked;
	boolean wonderfulUnlocked, ifIWereABoyUnlocked, allOfMeUnlocked;
	boolean minuetUnlocked, springUnlocked, mexicanUnlocked, auraLeeUnlocked;
	boolean happyBirthdayUnlocked, weWishYouUnlocked, andILoveHerUnlocked;
	boolean aveMariaUnlocked, brokenAngelUnlocked, cantHelpUnlocked, everyBreathUnlocked;
	boolean youreBeautifulUnlocked, happyUnlocked, harryPorterUnlocked, inTheHallUnlocked;
	boolean letHerGoUnlocked, myHeartUnlocked, brotherJohnUnlocked;
	Resources resources;
	boolean firstTimeAdShown;

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so the null check must come
		// first.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	private void populateSongList() {
		// Cleared first so that, with every song added, items.get(i) refers to the row just built
		// for songNames[i].
		items.clear();
		for (int i = 0; i < songNames.length; i++) {
			// The subtitle is the stored number for this song, or "0" when none is stored or it
			// does not parse.
			items.add(new LessonItem(getApplicationContext(), songNames[i], ""
					+ getStoredCount(songNames[i])));
			// A masked row keeps its position but shows the secret_song text, so a tap cannot
			// recover the real name from the title.
			if (songNames[i].contains("Good King") && !goodKingSecretUnlocked) {
				items.get(i).setTitle(
						resources.getString(R.string.secret_song));
			}
			if (songNames[i].contains("La Bamba") && !laBambaSecretUnlocked) {
				items.get(i).setTitle(
						resources.getString(R.string.secret_song));
			}
			if (songNames[i].contains("My Fifth") && !myFifthSecretUnlocked) {
				items.get(i).setTitle(
						resources.getString(R.string.secret_song));
			}
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// In the full list, masked rows would otherwise yield the placeholder text, which
				// matches none of the checks below.
				selectedSong = items.get(position).getTitle();
				// Secret songs may be listed under a placeholder title in the full list
				if (!searching) {
					// Positions equal songNames indexes only in the unfiltered list, hence the
					// !searching guard; search rows always carry real names.
					if (position == 19) {
						selectedSong = "My Fifth";
					} else if (position == 29) {
						selectedSong = "Good King";
					} else if (position == 16) {
						selectedSong = "La Bamba";
					}
				}

				// The single row added by searchSongs when nothing matched; tapping it does
				// nothing.
				if (selectedSong.equals(resources
						.getString(R.string.no_match))) {
					return;
				}
				// Matching is by substring, so some keys are long on purpose: "Happy - Pharell
				// Williams" does not match "Happy Birthday", which has its own flag. A title that
				// matches no locked pair, such as "Ode To Joy", is returned at once.
				if ((selectedSong.contains("Twinkle") && !twinkleUnlocked) ||
						(selectedSong.contains("Silent") && !silentUnlocked) ||
						(selectedSong.contains("Careless") && !carelessUnlocked) ||
						(selectedSong.contains("Away in a Manger") && !awayInMangerUnlocked) ||
						(selectedSong.contains("Santa Claus") && !santaUnlocked) ||
						(selectedSong.contains("Faded - Alan Walker") && !fadedUnlocked) ||
						(selectedSong.contains("Hickory") && !hickoryUnlocked) ||
						(selectedSong.contains("Waka Waka") && !wakaUnlocked) ||
						(selectedSong.contains("See You Again") && !seeYouAgainUnlocked) ||
						(selectedSong.contains("My Fifth") && !myFifthUnlocked) ||
						(selectedSong.contains("Numb - Linking Park") && !numbUnlocked) ||
						(selectedSong.contains("La Bamba") && !laBambaUnlocked) ||
						(selectedSong.contains("What a Wonderful") && !wonderfulUnlocked) ||
						(selectedSong.contains("If I were a Boy - Beyonce") && !ifIWereABoyUnlocked) ||
						(selectedSong.contains("All of Me") && !allOfMeUnlocked) ||
						(selectedSong.contains("Minuet - Boccherini") && !minuetUnlocked) ||
						(selectedSong.contains("Spring") && !springUnlocked) ||
						(selectedSong.contains("Mexican") && !mexicanUnlocked) ||
						(selectedSong.contains("Aura Lee") && !auraLeeUnlocked) ||
						(selectedSong.contains("Happy Birthday") && !happyBirthdayUnlocked) ||
						(selectedSong.contains("We Wish You") && !weWishYouUnlocked) ||
						(selectedSong.contains("And I Love") && !andILoveHerUnlocked) ||
						(selectedSong.contains("Ave Maria") && !aveMariaUnlocked) ||
						(selectedSong.contains("Broken Angel") && !brokenAngelUnlocked) ||
						(selectedSong.contains("Can't Help") && !cantHelpUnlocked) ||
						(selectedSong.contains("Every Breath") && !everyBreathUnlocked) ||
						(selectedSong.contains("You're Beautiful") && !youreBeautifulUnlocked) ||
						(selectedSong.contains("Happy - Pharell Williams") && !happyUnlocked) ||
						(selectedSong.contains("Harry Porter - Theme Song") && !harryPorterUnlocked) ||
						(selectedSong.contains("In the hall of the mountain king") && !inTheHallUnlocked) ||
						(selectedSong.contains("Let Her Go - Passenger") && !letHerGoUnlocked) ||
						(selectedSong.contains("My Heart Will Go On - Celine Dion") && !myHeartUnlocked) ||
						(selectedSong.contains("Brother John") && !brotherJohnUnlocked)) {

					// When online but firstTimeAdShown is false, the tap shows nothing and returns
					// no song.
					if (isNetworkAvailable()) {
						if (firstTimeAdShown) {
							showWatchAdDialog();
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"Please connect to the internet", Toast.LENGTH_LONG)
								.show();
					}

				} else {
					finishWithSong(selectedSong);
				}
			}

		});
	}

	private void finishWithSong(String song) {
		// Reusing the launching intent lets the caller read "songName" from the result it
		// receives.
		Intent intent = getIntent(); // gets the previously created intent
		intent.putExtra("songName", song);
		setResult(RESULT_OK, intent);
		overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		finish();
	}

	private void searchSongs(String query) {
		// Set before filtering so later taps skip the fixed-position mapping and the back key
		// restarts the full list.
		searching = true;
		items.clear();
		for (int i = 0; i < songNames.length; i++) {
			// Case-insensitive substring match against either the song name or the string stored
			// under that name. Example: query "BELLS" lowercases to "bells" and matches "Jingle
			// Bells".
			if (songNames[i].toLowerCase(Locale.getDefault()).contains(
					(query.toLowerCase(Locale.getDefault())))
					|| preferences.getString(songNames[i]) != null && preferences.getString(songNames[i])
							.toLowerCase(Locale.getDefault())
							.contains(query.toLowerCase(Locale.getDefault()))) {
				items.add(new LessonItem(getApplicationContext(), songNames[i],
						"" + getStoredCount(songNames[i])));
			}
		}
		// Keeps the list non-empty so the user sees the no_match message instead of a blank
		// screen.
		if (items.size() == 0) {
			items.add(new LessonItem(getApplicationContext(), resources
					.getString(R.string.no_match), ""));
		}
		// Required because the adapter wraps the same items list and is not told of the in-place
		// changes otherwise.
		adapter.notifyDataSetChanged();
	}

	public int getStoredCount(String file) {
		int count = 0;
		try {
			// Reads the value stored under the song name. A missing value (null) or non-numeric
			// text makes parseInt throw, which is swallowed, so the result falls back to 0; a
			// stored "12" yields 12.
			count = Integer.parseInt(new SharedPrefsStore(getApplicationContext(),
					"besiPreferences", PianoMainActivity.encryptioKey, true).getString(file));
		} catch (Exception e) {
		}
		return count;
	}

	public void showWatchAdDialog() {
		// Built inside runOnUiThread so the dialog is created on the UI thread whatever thread
		// calls this method.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder alertDialogBuilder;
				// The Builder constructor taking a theme exists only from API 11, so older devices
				// get the default style.
				if (Build.VERSION.SDK_INT >= 11) {
					alertDialogBuilder = new AlertDialog.Builder(GameSongs.this, R.style.MyDialogTheme);
				} else {
					alertDialogBuilder = new AlertDialog.Builder(GameSongs.this);
				}
				alertDialogBuilder.setTitle(resources
						.getString(R.string.watch_video_ad));
				alertDialogBuilder
						.setMessage(resources
								.getString(R.string.watch_video_ad_info));

				alertDialogBuilder.setPositiveButton(
						resources.getString(R.string.yes),
						new DialogInterface.OnClickListener() {
							@SuppressLint("NewApi")
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								// Checked again on tap, because the connection may have dropped
								// while the dialog was open.
								if (!isNetworkAvailable()) {
									Toast.makeText(
											getApplicationContext(),
											resources
													.getString(R.string.connect_to_net),
											Toast.LENGTH_LONG).show();
								}
							}
						});

				// Android dismisses the dialog on any button press, so an empty handler is enough
				// to close it.
				alertDialogBuilder.setNegativeButton(
						resources.getString(R.string.no),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});

				alertDialogBuilder.show();
			}
		});
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is set, so these calls precede
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lessons_songs);
		TextView text = (TextView) findViewById(R.id.mhero_tracks);
		text.setText(getResources().getString(R.string.game_songs));
		searching = false;

		// Must be created before the unlock flags are read further down.
		preferences = new SharedPrefsStore(getApplicationContext(),
				"besiPreferences", PianoMainActivity.encryptioKey, true);

		findViewById(R.id.unlock).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GameSongs.this, ProPromo.class);
				startActivity(intent);
			}
		});
		final TextView highScore = (TextView) findViewById(R.id.highscore);
		int correctHits = LessonsSongs.getCorrectHits(this);
		int highScoreScore = LessonsSongs.getTotalHighScore(this);
		// The shown score is the sum of the total high score and the correct-hit count from
		// LessonsSongs, then formatted by MainMenuScreen.
		int totalScore = highScoreScore + correctHits;
		String highScoreStr = MainMenuScreen.formatNumber(totalScore);
		highScore.setText(highScoreStr);
		highScore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		// Must be set before populateSongList and onCreateOptionsMenu, which both read strings
		// through this field.
		resources = getResources();

		FrameLayout fl = (FrameLayout) findViewById(R.id.fl_adplaceholder);

		listView = this.getListView();

		searchEdit = (AutoCompleteTextView) findViewById(R.id.search_rec_edit);
		// With a threshold of 1, suggestions appear after the first typed character.
		searchEdit.setThreshold(1);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, songNames);

		searchEdit.setAdapter(adapter);
		searchButton = (ImageButton) findViewById(R.id.search_rec_button);
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String str = searchEdit.getText().toString();
				try {
					if (!str.equals("")) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								searchEdit.getWindowToken(), 0);
						// The box is cleared before searching, so the query text is not kept; the
						// editor-action path below leaves it in place.
						searchEdit.setText("");
						searchSongs(str);
					}
				} catch (Exception e) {
				}
			}
		});

		searchEdit.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Fires for an Enter key-down. Returning false lets the key still reach the text box.
				if ((keyCode == KeyEvent.KEYCODE_ENTER)
						&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
					if (keyCode != KeyEvent.KEYCODE_BACK) {
						// Same steps as the search button: hide the keyboard, clear the box, then
						// filter.
						String str = searchEdit.getText().toString();
						try {
							if (!str.equals("")) {
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										searchEdit.getWindowToken(), 0);
								searchEdit.setText("");
								searchSongs(str);
							}
						} catch (Exception e) {
						}
					}
				}
				return false;
			}
		});

		searchEdit
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						boolean handled = false;
						// Only the keyboard's search action is consumed; other actions return
						// false and keep their default handling.
						if (actionId == EditorInfo.IME_ACTION_SEARCH) {
							try {

								if (!searchEdit.getText().toString().trim()
										.equals("")) {
									searchSongs(searchEdit.getText().toString()
											.trim());
								}

								View view = getCurrentFocus();
								if (view != null) {
									InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.hideSoftInputFromWindow(
											view.getWindowToken(), 0);
								}

							} catch (Exception e) {
							}
							handled = true;
						}
						return handled;
					}
				});

		searchEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Object item = parent.getAdapter().getItem(position);
				// A picked suggestion is a full song name, so the search narrows the list to that
				// song, plus any song whose stored string contains it.
				searchSongs(item.toString().trim());
				try {
					View vieww = getCurrentFocus();
					if (vieww != null) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(vieww.getWindowToken(), 0);
					}
				} catch (Exception e) {
				}
			}

		});

		// Created before populateSongList fills items; the adapter shows whatever that shared list
		// holds.
		this.adapter = new SongListAdapter(this, items);
		listView.setAdapter(this.adapter);

		twinkleUnlocked = preferences.getBoolean("isTwinkle");
		silentUnlocked = preferences.getBoolean("isSilent");

		carelessUnlocked = preferences.getBoolean("isCareless");
		preferences.getBoolean("isAuld");
		awayInMangerUnlocked = preferences.getBoolean("isAway");

		santaUnlocked = preferences.getBoolean("isSanta");
		fadedUnlocked = preferences.getBoolean("isFaded");
		hickoryUnlocked = preferences.getBoolean("isHickory");

		goodKingSecretUnlocked = preferences.getBoolean("prefGoodKingSecret");
		laBambaSecretUnlocked = preferences.getBoolean("prefLaBambaSecret");
		myFifthSecretUnlocked = preferences.getBoolean("prefMyFifthSecret");
		wakaUnlocked = preferences.getBoolean("isWaka");
		seeYouAgainUnlocked = preferences.getBoolean("isSeeYouAgain");
		myFifthUnlocked = preferences.getBoolean("isMyFifth");
		preferences.getBoolean("isGoodKing");
		numbUnlocked = preferences.getBoolean("isNumb");
		laBambaUnlocked = preferences.getBoolean("isLamba");
		wonderfulUnlocked = preferences.getBoolean("isWonderful");
		ifIWereABoyUnlocked = preferences.getBoolean("isIfIWereABoy");
		allOfMeUnlocked = preferences.getBoolean("isAllOfMe");
		minuetUnlocked = preferences.getBoolean("isMinuet");
		springUnlocked = preferences.getBoolean("isSpring");
		mexicanUnlocked = preferences.getBoolean("isMexican");
		auraLeeUnlocked = preferences.getBoolean("isAuraLee");
		happyBirthdayUnlocked = preferences.getBoolean("isHappyBirthday");
		weWishYouUnlocked = preferences.getBoolean("isWeWishYou");
		andILoveHerUnlocked = preferences.getBoolean("isAndILoveHer");
		aveMariaUnlocked = preferences.getBoolean("isAveMaria");
		brokenAngelUnlocked = preferences.getBoolean("isBrokenAngel");
		cantHelpUnlocked = preferences.getBoolean("isCantHelp");
		everyBreathUnlocked = preferences.getBoolean("isEveryBreadth");
		youreBeautifulUnlocked = preferences.getBoolean("isYouBeautiful");
		happyUnlocked = preferences.getBoolean("isHappy");
		harryPorterUnlocked = preferences.getBoolean("isHarryPorter");
		inTheHallUnlocked = preferences.getBoolean("isInTheHall");
		letHerGoUnlocked = preferences.getBoolean("isLetHerGo");
		myHeartUnlocked = preferences.getBoolean("isMyHeart");
		brotherJohnUnlocked = preferences.getBoolean("isBrotherJohn");

		populateSongList();

		SharedPreferences settings = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Defaults to true when the setting was never written, so the ad dialog can appear on
		// first use.
		firstTimeAdShown = settings.getBoolean("isFirstTimeAd", true);
		int proCounter = settings.getInt("prefProCounter", 0);
		// Counts openings of this screen. Starting from 0, the third opening shows ProPromo if
		// online; the counter is then set to -10, so thirteen more openings pass before it reaches
		// 2 again. Offline openings keep counting, so the next online one shows it.
		if (proCounter >= 2 && isNetworkAvailable()) {
			settings.edit().putInt("prefProCounter", -10).commit();
			Intent intent = new Intent(this, ProPromo.class);
			startActivity(intent);
		} else {
			settings.edit().putInt("prefProCounter", proCounter + 1).commit();
		}
		boolean prefKeepScreenOn = settings.getBoolean("prefKeepScreenOn", true);
		if (prefKeepScreenOn) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The item ids 1 to 8 here must match the cases in onOptionsItemSelected.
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

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is passed to super either way.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
				// Restarting the activity resets the list after a search; the caller still gets
				// the song picked there.
				if (searching) {
					Intent intent = new Intent(GameSongs.this,
							GameSongs.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
					startActivity(intent);
					finish();
				} else {
					finish();
					MenuScreen.randomMode = false;
				}
		}
		// The back key still reaches super, so finish may be requested twice; on an already
		// finishing activity this has no further effect.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 1:
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.example.talkingcatdeluxe"));
			startActivity(intent);
			return true;
		case 2:
			Intent intent4 = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.example.perfectpiano"));
			startActivity(intent4);
			return true;
		case 3:
			Intent intent2 = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.example.talkingboydeluxe"));
			startActivity(intent2);
			return true;
		case 4:
			Intent intent5 = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.example.talkingparrotdeluxe"));
			startActivity(intent5);
			return true;
		case 5:
			Intent intent3 = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.example.musicheropro"));
			startActivity(intent3);
			return true;
		case 6:
			Intent intent6 = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.example.talkingmonkeydeluxe"));
			startActivity(intent6);
			return true;
		case 7:
			Intent intent7 = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.example.musichero"));
			startActivity(intent7);
			return true;
		case 8:
			Intent intent9 = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/search?q=pub:Example Developer"));
			startActivity(intent9);
			return true;
		}
		// Ids outside 1 to 8 are reported as not handled.
		return false;
	}

	/**
	 * These lifecycle methods only forward to the superclass.
	 */
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
