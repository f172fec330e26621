/*
 * Runs a free-play keyboard screen with a menu bar. Each frame, update() first honours pending
 * launch requests, then passes touch events to handleTouches, and draw() renders the state those
 * touches leave behind. Touches are tested against fixed pixel rectangles in three layers: an
 * instrument dialog, a mode dialog and the main screen, and an open dialog takes all of the
 * frame's input. On the main screen, ten white and seven black key areas play a note whose octave
 * comes from one of six slot flags. Slot buttons and forward/back arrows slide a scroller sprite
 * across the keyboard before committing the new octave view. The musicOn/musicOff pair, copied
 * from the host's piano setting, decides which sound set is loaded and whether organ notes are cut
 * off 0.6 s after release.
 */
package com.melvetia.realpianoteacher;

import app.game.Assets;
import app.game.GameLevel;
import app.game.LoadingScreen;
import app.game.MainMenuScreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.framework.BaseScreen;
import app.framework.GameHost;
import app.framework.Graphics;
import app.framework.Input.TouchEvent;
import app.framework.Sprite;

import app.piano.GameActivity;
import app.piano.PianoMainActivity;

import java.util.List;
import java.util.Random;

/**
 * Extends BaseScreen, and the inherited app field supplies the graphics, input, current-screen
 * check and LoadingScreen hand-offs used throughout.
 */
public class MenuScreen extends BaseScreen {
	/**
	 * Touches are handled, and key overlays, navigator and dialogs are drawn, only while the state
	 * is Running.
	 */
	enum PlayState {
		Running, Paused
	}

	GameActivity gameActivity;
	Activity activity;
	/**
	 * Public static, and the constructor resets it to false. While true, handleTouches tests only
	 * the instrument dialog's areas and draw() shows that dialog.
	 */
	public static boolean optionsOpen;
	/**
	 * True while the practice-mode dialog is up. It is checked after optionsOpen, so the
	 * instrument dialog takes precedence when both are set.
	 */
	boolean showingModeMenu;
	/**
	 * X position of the scroller sprite, held between -800 and 0 by the clamps at each slide's
	 * end. Because it is an int, each float step added by the += and -= lines is truncated toward
	 * zero when stored.
	 */
	private int slideOffset;
	/**
	 * Set by the forward arrow. updateSlide raises slideOffset to 0, then moves currentSlot and
	 * the selection one octave down.
	 */
	private boolean slidingForward;
	/**
	 * Set by the back arrow. updateSlide lowers slideOffset to -800, then moves currentSlot and
	 * the selection one octave up.
	 */
	private boolean slidingBack;
	/**
	 * Read once in the constructor. It only shifts the drawn close icon between y 95 and y 75; the
	 * close hit box does not move.
	 */
	boolean online;
	/**
	 * Polled by update(): when true, it opens GameSongs once, clears itself and skips touch
	 * handling for that frame.
	 */
	public static boolean launchGame;
	/**
	 * Each whiteKeyNPressed flag is set on touch-down over key N. All of them are cleared together
	 * on any touch-up, and draw() paints the matching pressed-key sprite while a flag is set.
	 */
	boolean whiteKey1Pressed;
	boolean whiteKey2Pressed;
	boolean whiteKey3Pressed;
	boolean whiteKey4Pressed;
	boolean whiteKey5Pressed;
	boolean whiteKey6Pressed;
	boolean whiteKey7Pressed;
	boolean whiteKey8Pressed;
	boolean whiteKey9Pressed;
	boolean whiteKey10Pressed;
	/**
	 * One flag serves all seven black keys; highlightX and highlightY record which key was hit.
	 */
	boolean blackKeyPressed;
	/**
	 * Left edge of the last black key hit. draw() adds 4 and 135, so the default 53,132 draws the
	 * overlay at 57,267, over the first black key.
	 */
	int highlightX = 53;
	int highlightY = 132;
	PlayState playState = PlayState.Running;
	/**
	 * System.nanoTime() of the most recent touch-up, measured against the 0.6 s organ cutoff after
	 * the event loop.
	 */
	long touchUpNanos = 0;
	/**
	 * True after a touch-up until the cutoff fires or a touch-down in organ mode clears it.
	 */
	boolean stopTimerPending;
	/**
	 * The constructor and each selectSlot call leave exactly one of the six slot flags true. That
	 * flag picks the octave of every note and the marker position. Slot four is the starting
	 * octave, which matches currentSlot.
	 */
	boolean slotOneSelected;
	boolean slotTwoSelected;
	boolean slotThreeSelected;
	boolean slotFourSelected;
	boolean slotFiveSelected;
	boolean slotSixSelected;
	/**
	 * True while a jump started from a slot button is running. The forward and back arrows clear
	 * it so their own slide takes over.
	 */
	private boolean slideAnimating;
	/**
	 * Octave view drawn under the keys. During a slot-button jump it lags the slot flags and
	 * changes only when the scroller reaches its end.
	 */
	private Sprite currentSlot;

	/**
	 * Public static pair kept as opposites: musicOn means the piano set is loaded, musicOff the
	 * organ set. Every branch that flips one also flips the other.
	 */
	public static boolean musicOn;
	public static boolean musicOff;
	/**
	 * Public static. It is true when the song list is opened from the mode dialog's left choice
	 * and false on the other paths here that open it.
	 */
	public static boolean randomMode;
	Random random;
	/**
	 * Set by whichever main-screen button opened the instrument dialog. True (box at x 143) sends
	 * an instrument pick straight to GameSongs; false (box at x 435) shows the mode dialog next.
	 */
	boolean skipModeMenu;


	/**
	 * The host must be both a GameActivity and an Activity, because both casts apply to the same
	 * object. Any other host fails here with ClassCastException.
	 */
	public MenuScreen(GameHost gameHost) {
		super(gameHost);

		this.gameActivity = (GameActivity) gameHost;
		this.activity = (Activity) gameHost;
		slideOffset = 0;
		slidingBack = false;
		slidingForward = false;
		MenuScreen.optionsOpen = false;
		showingModeMenu = false;
		online = isNetworkConnected();

		// Copies the host's stored instrument into the static pair, so handleTouches knows which
		// sound set is currently loaded.
		musicOn = gameActivity.isPiano();

		if (musicOn) {
			musicOff = false;
		} else {
			musicOff = true;
		}

		stopTimerPending = false;
		
		slotOneSelected = false;
		slotTwoSelected = false;
		slotThreeSelected = false;
		slotFourSelected = true;
		slotFiveSelected = false;
		slotSixSelected = false;

		slideAnimating = false;

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(activity);

		boolean animationEnabled = prefs.getBoolean("animate", true);
		
		// Starts on the fourth octave view to agree with slotFourSelected above.
		currentSlot = Assets.fourthOctaveView;
		
		random = new Random();
		
		skipModeMenu = false;
		
	}
	

	/**
	 * Returns true only when there is an active network and it reports connected; a null active
	 * network gives false.
	 */
	private boolean isNetworkConnected() {

		ConnectivityManager cm = (ConnectivityManager) activity
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);

		NetworkInfo networkInfo = cm.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Steps the arrow-driven slide at 700 px per second of deltaTime. currentSlot moves one step,
	 * and the matching slot is selected, only when slideOffset reaches its end, so notes keep the
	 * old octave until the slide finishes. Forward runs from -800 up to 0 and steps down an
	 * octave; back runs from 0 down to -800 and steps up.
	 */
	private void updateSlide(float deltaTime) {

		// slide forward
		if (slidingForward) {

			// not there yet
			if (slideOffset < 0) {
				// Example: deltaTime 0.016 adds 11.2, and the int keeps -800 + 11.2 as -788
				// (truncation toward zero). Each such frame therefore advances 12 px while the
				// offset is negative, and the full trip takes about 67 frames.
				slideOffset += deltaTime * 700;
			} else {
				// Clamps any overshoot, then commits: the view and the selection move one octave
				// down together, so currentSlot and the slot flags agree again.
				slideOffset = 0;
				slidingForward = false;
				if (currentSlot == Assets.secondOctaveView) {
					currentSlot = Assets.firstOctaveView;
					selectSlotOne();
				} else if (currentSlot == Assets.thirdOctaveView) {
					currentSlot = Assets.secondOctaveView;
					selectSlotTwo();
				} else if (currentSlot == Assets.fourthOctaveView) {
					currentSlot = Assets.thirdOctaveView;
					selectSlotThree();
				} else if (currentSlot == Assets.fifthOctaveView) {
					currentSlot = Assets.fourthOctaveView;
					selectSlotFour();
				} else if (currentSlot == Assets.sixthOctaveView) {
					currentSlot = Assets.fifthOctaveView;
					selectSlotFive();
				}
			}

		} else if (slidingBack) {

			// not there yet?
			if (slideOffset > -800) {
				// At deltaTime 0.016, 0 minus 11.2 is stored as -11, so downward steps are 11 px
				// per frame.
				slideOffset -= deltaTime * 700;
			} else {
				// Clamps at -800, then moves the view and the selection one octave up.
				slideOffset = -800;
				slidingBack = false;
				if (currentSlot == Assets.fifthOctaveView) {
					currentSlot = Assets.sixthOctaveView;
					selectSlotSix();
				} else if (currentSlot == Assets.fourthOctaveView) {
					currentSlot = Assets.fifthOctaveView;
					selectSlotFive();

				} else if (currentSlot == Assets.thirdOctaveView) {
					currentSlot = Assets.fourthOctaveView;
					selectSlotFour();
				} else if (currentSlot == Assets.secondOctaveView) {
					currentSlot = Assets.thirdOctaveView;
					selectSlotThree();
				} else if (currentSlot == Assets.firstOctaveView) {
					currentSlot = Assets.secondOctaveView;
					selectSlotTwo();
				}
			}
		}
	}

	/**
	 * Each selectSlot method sets its own flag and clears the other five. This keeps the
	 * single-selection rule that the note branches and the marker depend on.
	 */
	private void selectSlotOne() {
		slotOneSelected = true;
		slotTwoSelected = false;
		slotThreeSelected = false;
		slotFourSelected = false;
		slotFiveSelected = false;
		slotSixSelected = false;
	}

	private void selectSlotTwo() {
		slotOneSelected = false;
		slotTwoSelected = true;
		slotThreeSelected = false;
		slotFourSelected = false;
		slotFiveSelected = false;
		slotSixSelected = false;
	}

	private void selectSlotThree() {
		slotOneSelected = false;
		slotTwoSelected = false;
		slotThreeSelected = true;
		slotFourSelected = false;
		slotFiveSelected = false;
		slotSixSelected = false;
	}

	private void selectSlotFour() {
		slotOneSelected = false;
		slotTwoSelected = false;
		slotThreeSelected = false;
		slotFourSelected = true;
		slotFiveSelected = false;
		slotSixSelected = false;
	}

	private void selectSlotFive() {
		slotOneSelected = false;
		slotTwoSelected = false;
		slotThreeSelected = false;
		slotFourSelected = false;
		slotFiveSelected = true;
		slotSixSelected = false;
	}

	private void selectSlotSix() {
		slotOneSelected = false;
		slotTwoSelected = false;
		slotThreeSelected = false;
		slotFourSelected = false;
		slotFiveSelected = false;
		slotSixSelected = true;
	}

	/**
	 * Disposes every per-note sound held in Assets across the octaves the keys can reach. It is
	 * called just before the other instrument's set is loaded, so a note added to the loaders but
	 * not to this list would not be disposed on a switch.
	 */
	private void disposeNoteSounds() {
		Assets.noteC1.dispose();
		Assets.noteD1.dispose();
		Assets.noteE1.dispose();
		Assets.noteF1.dispose();
		Assets.noteG1.dispose();
		Assets.noteA1.dispose();
		Assets.noteB1.dispose();
		Assets.noteC2.dispose();
		Assets.noteD2.dispose();
		Assets.noteE2.dispose();
		Assets.noteCSharp1.dispose();
		Assets.noteDSharp1.dispose();
		Assets.noteFSharp1.dispose();
		Assets.noteGSharp1.dispose();
		Assets.noteASharp1.dispose();
		Assets.noteCSharp2.dispose();
		Assets.noteDSharp2.dispose();
		Assets.noteF2.dispose();
		Assets.noteG2.dispose();
		Assets.noteA2.dispose();
		Assets.noteB2.dispose();
		Assets.noteC3.dispose();
		Assets.noteD3.dispose();
		Assets.noteE3.dispose();
		
		Assets.noteFSharp2.dispose();
		Assets.noteGSharp2.dispose();
		Assets.noteASharp2.dispose();
		Assets.noteCSharp3.dispose();
		Assets.noteDSharp3.dispose();
		Assets.noteF3.dispose();
		Assets.noteG3.dispose();
		Assets.noteA3.dispose();
		
		Assets.noteB3.dispose();
		
		Assets.noteC4.dispose();
		Assets.noteD4.dispose();
		Assets.noteE4.dispose();
		Assets.noteFSharp3.dispose();
		Assets.noteGSharp3.dispose();
		Assets.noteASharp3.dispose();
		Assets.noteCSharp4.dispose();
		Assets.noteDSharp4.dispose();
		
		Assets.noteF4.dispose();
		Assets.noteG4.dispose();
		Assets.noteA4.dispose();
		
		Assets.noteB4.dispose();
		Assets.noteC5.dispose();
		Assets.noteD5.dispose();
		Assets.noteE5.dispose();
		Assets.noteFSharp4.dispose();
		Assets.noteGSharp4.dispose();

		Assets.noteASharp4.dispose();
		Assets.noteCSharp5.dispose();
		Assets.noteDSharp5.dispose();
		Assets.noteF5.dispose();
		Assets.noteG5.dispose();
		Assets.noteA5.dispose();
		Assets.noteB5.dispose();
		Assets.noteC6.dispose();
		Assets.noteD6.dispose();
		Assets.noteE6.dispose();
		Assets.noteFSharp5.dispose();
		Assets.noteGSharp5.dispose();
		Assets.noteASharp5.dispose();
		Assets.noteCSharp6.dispose();
		Assets.noteDSharp6.dispose();
		Assets.noteF6.dispose();
		Assets.noteG6.dispose();
		Assets.noteA6.dispose();
		Assets.noteB6.dispose();
		Assets.noteC7.dispose();
		Assets.noteD7.dispose();
		Assets.noteE7.dispose();
		Assets.noteFSharp6.dispose();
		Assets.noteGSharp6.dispose();
		Assets.noteASharp6.dispose();
		Assets.noteDSharp7.dispose();
	}

	/**
	 * Handles one frame's touches in priority order: an open instrument dialog, then the mode
	 * dialog, then the main-screen buttons, keys and touch-up bookkeeping. After the event loop it
	 * runs the organ cutoff timer, the slot-button jump and the arrow slides, so these advance on
	 * frames with no touches too. An open dialog returns from the method on the first event, which
	 * also skips those steps for that frame.
	 */
	private void handleTouches(List<TouchEvent> touchEvents, float deltaTime) {
		TouchEvent event = null;
		int len = touchEvents.size();

		for (int i = 0; i < len; i++) {
			
			try {
			    event = touchEvents.get(i);
			} catch (Exception e) {
			
			}
			
			// type 0 is a touch down, type 1 a touch up
			if (event.type == 0) {

				// In organ mode, a new touch-down stops everything sounding and cancels a pending
				// cutoff. This check comes before any menu check, so it also applies while a
				// dialog is open.
				if (musicOff) {
					stopTimerPending = false;
					GameLevel.stopAllSounds();
				}
			}			

			// ---------------- options menu ------------------------

			if (optionsOpen) {
				if (event.type == 0) {
					// Close box at x 643–743, y 75–175; the mode dialog uses the same box.
					if (event.x >= 643 && event.x <= 743) {
						if (event.y >= 75 && event.y <= 175) {
							optionsOpen = false;
						}
					}
				}

				if (event.type == 0) {
					// Piano tile. If the organ is loaded, it stores the piano setting, disposes
					// the old note sounds and requests the piano set, then flips the static pair
					// to match.
					if (event.x >= 130 && event.x <= 280) {
						if (event.y >= 190 && event.y <= 320) {

							if (!musicOn) {
								gameActivity.setPiano(true);
								disposeNoteSounds();
								LoadingScreen.loadPianoSounds(app);
								musicOff = false;
								musicOn = true;
							}

							optionsOpen = false;

							// skipModeMenu decides the next step: either straight into GameSongs
							// with randomMode cleared, or the mode dialog.
							if (skipModeMenu) {
								randomMode = false;
								Intent intent = new Intent(activity, GameSongs.class);
								// Request code 1 is the same code used by every other GameSongs
								// launch on this screen.
								activity.startActivityForResult(intent, 1);
							} else {
								showingModeMenu = true;
							}
						}
					}
				}

				if (event.type == 0) {
					if (event.x >= 370 && event.x <= 500) {
						if (event.y >= 190 && event.y <= 320) {

							// Organ tile. It mirrors the piano branch with the opposite sound set
							// and flag values.
							if (!musicOff) {
								gameActivity.setPiano(false);
								disposeNoteSounds();
								LoadingScreen.loadOrganSounds(app);
								musicOn = false;
								musicOff = true;
							}

							optionsOpen = false;

							if (skipModeMenu) {
								randomMode = false;
								Intent intent = new Intent(activity, GameSongs.class);
								activity.startActivityForResult(intent, 1);
							} else {
								showingModeMenu = true;
							}
						}
					}
				}

				if (event.type == 0) {
					// Third tile opens an external store page with ACTION_VIEW, posted to the UI
					// thread; the dialog stays open.
					if (event.x >= 520 && event.x <= 640) {
						if (event.y >= 190 && event.y <= 320) {
							activity.runOnUiThread(new Runnable() {
								@Override
								@SuppressLint("NewApi")
								public void run() {
									activity.startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse("http://play.google.com/store/apps/details?id=com.samplemaker.fluteapp")));
								}
							});
						}
					}
				}

				// Returning here keeps the rest of this frame's events, the cutoff timer and both
				// slide animations from running while the dialog is open. The keys underneath
				// cannot play through it.
				return;
			}

			// ----------------- mode menu ---------------------

			if (showingModeMenu) {
				if (event.type == 0) {
					if (event.x >= 643 && event.x <= 743) {
						if (event.y >= 75 && event.y <= 175) {
							showingModeMenu = false;
						}
					}
				}

				if (event.type == 0) {
					// Left circle (x 180–380, y 180–380) selects random mode. The host's doNothing
					// is called only when nextInt(2) returns 0, about half the taps, and the song
					// list opens either way.
					if (event.x >= 180 && event.x <= 380) {
						if (event.y >= 180 && event.y <= 380) {
							randomMode = true;

							int coinFlip = random.nextInt(2);

							if (coinFlip == 0) {
								gameActivity.doNothing();
							}
							Intent intent = new Intent(activity, GameSongs.class);
							activity.startActivityForResult(intent, 1);
							showingModeMenu = false;
						}
					}
				}

				if (event.type == 0) {
					// Right circle clears randomMode and asks LoadingScreen for the beat assets
					// instead of opening the song list here.
					if (event.x >= 420 && event.x <= 620) {
						if (event.y >= 180 && event.y <= 380) {
							randomMode = false;
							gameActivity.doNothing();
							LoadingScreen.loadBeatAssets(app);
							showingModeMenu = false;
						}
					}
				}
				// Same early return as the instrument dialog, so nothing beneath the mode dialog
				// reacts.
				return;
			}

			// ----------------- main menu ---------------------

			if (event.type == 0) {
				// The main-screen button row spans y 115–215 in 100 px boxes. This first box
				// reloads the piano set if the organ is loaded, then hands off to the main menu
				// through LoadingScreen.
				if (event.x >= 0 && event.x <= 100) {
					if (event.y >= 115 && event.y <= 215) {
						
						if (!musicOn) {
							gameActivity.setPiano(true);
							disposeNoteSounds();
							LoadingScreen.loadPianoSounds(app);
							musicOff = false;
							musicOn = true;
						}
						
						LoadingScreen.loadMainMenu(app);
					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 143 && event.x <= 243) {
					if (event.y >= 115 && event.y <= 215) {
						
						// Opens the instrument dialog with skipModeMenu set, so a pick goes
						// directly to the song list. All sounds stop so nothing keeps playing
						// under the dialog.
						optionsOpen = true;
						skipModeMenu = true;
						GameLevel.stopAllSounds();
					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 289 && event.x <= 389) {
					if (event.y >= 115 && event.y <= 215) {
						activity.runOnUiThread(new Runnable() {
							@Override
							@SuppressLint("NewApi")
							public void run() {
							}
						});
					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 435 && event.x <= 535) {
					if (event.y >= 115 && event.y <= 215) {
						
						// Opens the same dialog with skipModeMenu cleared, so a pick leads to the
						// mode dialog.
						skipModeMenu = false;						

						optionsOpen = true;
						GameLevel.stopAllSounds();
					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 573 && event.x <= 673) {
					if (event.y >= 115 && event.y <= 215) {
						gameActivity.openRecordingsActivity(true);
					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 704 && event.x <= 804) {
					if (event.y >= 115 && event.y <= 215) {
						activity.runOnUiThread(new Runnable() {
							@Override
							@SuppressLint("NewApi")
							public void run() {
								// Starts Preferences and applies the slide transition immediately
								// after startActivity, which Android requires for the transition
								// to take effect, then finishes this activity.
								activity.startActivity(new Intent(activity,
										Preferences.class));
								activity.overridePendingTransition(R.anim.slide_in_right,
										R.anim.slide_out_left);
								activity.finish();
							}
						});
					}
				}
			}

			// The three 60 px icons at y 202–262 each open an external web page with ACTION_VIEW,
			// posted to the UI thread.
			if (event.type == 0) {
				if (event.x >= 230 && event.x <= 290) {
					if (event.y >= 202 && event.y <= 262) {
						activity.runOnUiThread(new Runnable() {
							@Override
							@SuppressLint("NewApi")
							public void run() {
								activity.startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/search?q=pub:Sample Maker")));
							}
						});
					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 377 && event.x <= 437) {
					if (event.y >= 202 && event.y <= 262) {
						activity.runOnUiThread(new Runnable() {
							@Override
							@SuppressLint("NewApi")
							public void run() {
								activity.startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://www.facebook.com/samplemaker")));
							}
						});
					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 524 && event.x <= 584) {
					if (event.y >= 202 && event.y <= 262) {
						activity.runOnUiThread(new Runnable() {
							@Override
							@SuppressLint("NewApi")
							public void run() {
								activity.startActivity(new Intent(
										Intent.ACTION_VIEW,
										Uri.parse("http://twitter.com/samplemaker")));
							}
						});
					}
				}
			}

			// Slot buttons at y 255–283 change the selection at once, so the next key tap already
			// uses the new octave, then start a jump if the view differs. A target below the
			// current view starts at -800 and runs up to 0; a target above starts at 0 and runs
			// down, the same directions the arrows use. Slot one can only be below, so it always
			// starts at -800.
			if (event.type == 0) {
				if (event.x >= 283 && event.x <= 330) {
					if (event.y >= 255 && event.y <= 283) {
						selectSlotOne();
						if (currentSlot != Assets.firstOctaveView) {
							slideAnimating = true;
							slideOffset = -800;
						}
					}
				}
			}
			
			// The boxes overlap; for example, x 320 lies in both slot one (283–330) and slot two
			// (307–354). Every box is tested in turn, so the later slot's selection and offset are
			// the ones that remain.
			if (event.type == 0) {
				if (event.x >= 307 && event.x <= 354) {
					if (event.y >= 255 && event.y <= 283) {
						selectSlotTwo();
						if (currentSlot != Assets.secondOctaveView) {
							slideAnimating = true;
							if (currentSlot == Assets.firstOctaveView) {
								slideOffset = 0;
							} else if (currentSlot == Assets.thirdOctaveView
									|| currentSlot == Assets.fourthOctaveView
									|| currentSlot == Assets.fifthOctaveView
									|| currentSlot == Assets.sixthOctaveView) {
								slideOffset = -800;
							}
						}
					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 342 && event.x <= 389) {
					if (event.y >= 255 && event.y <= 283) {
						selectSlotThree();
						if (currentSlot != Assets.thirdOctaveView) {
							slideAnimating = true;
							if (currentSlot == Assets.firstOctaveView
									|| currentSlot == Assets.secondOctaveView) {
								slideOffset = 0;
							} else if (currentSlot == Assets.fourthOctaveView
									|| currentSlot == Assets.fifthOctaveView
									|| currentSlot == Assets.sixthOctaveView) {
								slideOffset = -800;
							}
						}
					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 388 && event.x <= 435) {
					if (event.y >= 255 && event.y <= 283) {
						selectSlotFour();
						if (currentSlot != Assets.fourthOctaveView) {
							slideAnimating = true;
							if (currentSlot == Assets.firstOctaveView
									|| currentSlot == Assets.secondOctaveView
									|| currentSlot == Assets.thirdOctaveView) {
								slideOffset = 0;
							} else if (currentSlot == Assets.fifthOctaveView
									|| currentSlot == Assets.sixthOctaveView) {
								slideOffset = -800;
							}
						}
					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 434 && event.x <= 481) {
					if (event.y >= 255 && event.y <= 283) {
						selectSlotFive();
						if (currentSlot != Assets.fifthOctaveView) {
							slideAnimating = true;
							if (currentSlot == Assets.firstOctaveView
									|| currentSlot == Assets.secondOctaveView
									|| currentSlot == Assets.thirdOctaveView
									|| currentSlot == Assets.fourthOctaveView) {
								slideOffset = 0;
							} else if (currentSlot == Assets.sixthOctaveView) {
								slideOffset = -800;
							}
						}
					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 475 && event.x <= 522) {
					if (event.y >= 255 && event.y <= 283) {
						// Slot six can only be above the current view, so its jump always starts
						// at 0.
						selectSlotSix();
						if (currentSlot != Assets.sixthOctaveView) {
							slideAnimating = true;
							slideOffset = 0;
						}
					}
				}
			}

			// forward
			if (event.type == 0) {
				// Forward arrow: cancels any slot-button jump and parks the scroller at -800 for
				// the downward step. On the first view the offset is still reset, but no slide
				// starts.
				if (event.x >= 191 && event.x <= 279) {
					if (event.y >= 254 && event.y <= 286) {
						if (currentSlot != Assets.firstOctaveView) {
							slidingForward = true;
						}
						slideAnimating = false;
						slideOffset = -800;
					}
				}
			}

			// back
			if (event.type == 0) {
				// Back arrow: the same pattern, running from 0 toward -800, with no slide on the
				// sixth view.
				if (event.x >= 524 && event.x <= 615) {
					if (event.y >= 253 && event.y <= 286) {
						if (currentSlot != Assets.sixthOctaveView) {
							slidingBack = true;
						}
						slideAnimating = false;
						slideOffset = 0;
					}
				}
			}

			if (event.type == 0) {
				// Each white key is the union of a narrow upper strip beside the black keys and a
				// wider lower strip at y 405–480. The slot flag picks the octave; for example,
				// slot four plays noteC4.
				if ((event.x >= 0 && event.x <= 47 && event.y >= 265 && event.y <= 480)
						|| (event.x >= 0 && event.x <= 80 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.noteC1.play(1);
					} else if (slotTwoSelected) {
						Assets.noteC2.play(1);
					} else if (slotThreeSelected) {
						Assets.noteC3.play(1);
					} else if (slotFourSelected) {
						Assets.noteC4.play(1);
					} else if (slotFiveSelected) {
						Assets.noteC5.play(1);
					} else if (slotSixSelected) {
						Assets.noteC6.play(1);
					}

					whiteKey1Pressed = true;
				}
			}

			if (event.type == 0) {
				if ((event.x >= 101 && event.x <= 141 && event.y >= 265 && event.y <= 480)
						|| (event.x >= 83 && event.x <= 159 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.noteD1.play(1);
					} else if (slotTwoSelected) {
						Assets.noteD2.play(1);
					} else if (slotThreeSelected) {
						Assets.noteD3.play(1);
					} else if (slotFourSelected) {
						Assets.noteD4.play(1);
					} else if (slotFiveSelected) {
						Assets.noteD5.play(1);
					} else if (slotSixSelected) {
						Assets.noteD6.play(1);
					}

					whiteKey2Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 194 && event.x <= 238 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 161 && event.x <= 238 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.noteE1.play(1);
					} else if (slotTwoSelected) {
						Assets.noteE2.play(1);
					} else if (slotThreeSelected) {
						Assets.noteE3.play(1);
					} else if (slotFourSelected) {
						Assets.noteE4.play(1);
					} else if (slotFiveSelected) {
						Assets.noteE5.play(1);
					} else if (slotSixSelected) {
						Assets.noteE6.play(1);
					}

					whiteKey3Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 242 && event.x <= 284 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 242 && event.x <= 319 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.noteF1.play(1);
					} else if (slotTwoSelected) {
						Assets.noteF2.play(1);
					} else if (slotThreeSelected) {
						Assets.noteF3.play(1);
					} else if (slotFourSelected) {
						Assets.noteF4.play(1);
					} else if (slotFiveSelected) {
						Assets.noteF5.play(1);
					} else if (slotSixSelected) {
						Assets.noteF6.play(1);
					}

					whiteKey4Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 338 && event.x <= 375 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 332 && event.x <= 400 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.noteG1.play(1);
					} else if (slotTwoSelected) {
						Assets.noteG2.play(1);
					} else if (slotThreeSelected) {
						Assets.noteG3.play(1);
					} else if (slotFourSelected) {
						Assets.noteG4.play(1);
					} else if (slotFiveSelected) {
						Assets.noteG5.play(1);
					} else if (slotSixSelected) {
						Assets.noteG6.play(1);
					}

					whiteKey5Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 429 && event.x <= 465 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 401 && event.x <= 479 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.noteA1.play(1);
					} else if (slotTwoSelected) {
						Assets.noteA2.play(1);
					} else if (slotThreeSelected) {
						Assets.noteA3.play(1);
					} else if (slotFourSelected) {
						Assets.noteA4.play(1);
					} else if (slotFiveSelected) {
						Assets.noteA5.play(1);
					} else if (slotSixSelected) {
						Assets.noteA6.play(1);
					}

					whiteKey6Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 518 && event.x <= 559 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 481 && event.x <= 559 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.noteB1.play(1);
					} else if (slotTwoSelected) {
						Assets.noteB2.play(1);
					} else if (slotThreeSelected) {
						Assets.noteB3.play(1);
					} else if (slotFourSelected) {
						Assets.noteB4.play(1);
					} else if (slotFiveSelected) {
						Assets.noteB5.play(1);
					} else if (slotSixSelected) {
						Assets.noteB6.play(1);
					}

					whiteKey7Pressed = true;

				}

			}

			// Keys 8 to 10 continue into the next octave: with slot N they play C, D and E of
			// octave N+1. For example, slot four plays noteC5, noteD5 and noteE5.
			if (event.type == 0) {
				if ((event.x >= 562 && event.x <= 610 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 562 && event.x <= 640 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.noteC2.play(1);
					} else if (slotTwoSelected) {
						Assets.noteC3.play(1);
					} else if (slotThreeSelected) {
						Assets.noteC4.play(1);
					} else if (slotFourSelected) {
						Assets.noteC5.play(1);
					} else if (slotFiveSelected) {
						Assets.noteC6.play(1);
					} else if (slotSixSelected) {
						Assets.noteC7.play(1);
					}

					whiteKey8Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 661 && event.x <= 700 && event.y >= 265 && event.y <= 480)
						|| (event.x >= 643 && event.x <= 720 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.noteD2.play(1);
					} else if (slotTwoSelected) {
						Assets.noteD3.play(1);
					} else if (slotThreeSelected) {
						Assets.noteD4.play(1);
					} else if (slotFourSelected) {
						Assets.noteD5.play(1);
					} else if (slotFiveSelected) {
						Assets.noteD6.play(1);
					} else if (slotSixSelected) {
						Assets.noteD7.play(1);
					}

					whiteKey9Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 752 && event.x <= 800 && event.y >= 265 && event.y <= 480)
						|| (event.x >= 720 && event.x <= 800 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.noteE2.play(1);
					} else if (slotTwoSelected) {
						Assets.noteE3.play(1);
					} else if (slotThreeSelected) {
						Assets.noteE4.play(1);
					} else if (slotFourSelected) {
						Assets.noteE5.play(1);
					} else if (slotFiveSelected) {
						Assets.noteE6.play(1);
					} else if (slotSixSelected) {
						Assets.noteE7.play(1);
					}

					whiteKey10Pressed = true;

				}

			}

			// Black-key areas end at y 400, above the wide strips of the white keys, and each
			// stores its left edge in highlightX for the overlay. Slot four plays noteCSharp4
			// here.
			if (event.type == 0) {
				if (event.x >= 53 && event.x <= 100) {
					if (event.y >= 271 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.noteCSharp1.play(1);
						} else if (slotTwoSelected) {
							Assets.noteCSharp2.play(1);
						} else if (slotThreeSelected) {
							Assets.noteCSharp3.play(1);
						} else if (slotFourSelected) {
							Assets.noteCSharp4.play(1);
						} else if (slotFiveSelected) {
							Assets.noteCSharp5.play(1);
						} else if (slotSixSelected) {
							Assets.noteCSharp6.play(1);
						}

						blackKeyPressed = true;
						highlightX = 53;
						highlightY = 132;

					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 146 && event.x <= 192) {
					if (event.y >= 271 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.noteDSharp1.play(1);
						} else if (slotTwoSelected) {
							Assets.noteDSharp2.play(1);
						} else if (slotThreeSelected) {
							Assets.noteDSharp3.play(1);
						} else if (slotFourSelected) {
							Assets.noteDSharp4.play(1);
						} else if (slotFiveSelected) {
							Assets.noteDSharp5.play(1);
						} else if (slotSixSelected) {
							Assets.noteDSharp6.play(1);
						}

						blackKeyPressed = true;
						highlightX = 146;
						highlightY = 132;

					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 289 && event.x <= 336) {
					if (event.y >= 311 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.noteFSharp1.play(1);
						} else if (slotTwoSelected) {
							Assets.noteFSharp2.play(1);
						} else if (slotThreeSelected) {
							Assets.noteFSharp3.play(1);
						} else if (slotFourSelected) {
							Assets.noteFSharp4.play(1);
						} else if (slotFiveSelected) {
							Assets.noteFSharp5.play(1);
						} else if (slotSixSelected) {
							Assets.noteFSharp6.play(1);
						}

						blackKeyPressed = true;
						highlightX = 289;
						highlightY = 132;

					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 378 && event.x <= 427) {
					if (event.y >= 311 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.noteGSharp1.play(1);
						} else if (slotTwoSelected) {
							Assets.noteGSharp2.play(1);
						} else if (slotThreeSelected) {
							Assets.noteGSharp3.play(1);
						} else if (slotFourSelected) {
							Assets.noteGSharp4.play(1);
						} else if (slotFiveSelected) {
							Assets.noteGSharp5.play(1);
						} else if (slotSixSelected) {
							Assets.noteGSharp6.play(1);
						}

						blackKeyPressed = true;
						highlightX = 378;
						highlightY = 132;

					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 469 && event.x <= 517) {
					if (event.y >= 311 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.noteASharp1.play(1);
						} else if (slotTwoSelected) {
							Assets.noteASharp2.play(1);
						} else if (slotThreeSelected) {
							Assets.noteASharp3.play(1);
						} else if (slotFourSelected) {
							Assets.noteASharp4.play(1);
						} else if (slotFiveSelected) {
							Assets.noteASharp5.play(1);
						} else if (slotSixSelected) {
							Assets.noteASharp6.play(1);
						}

						blackKeyPressed = true;
						highlightX = 469;
						highlightY = 132;

					}
				}
			}

			// For slots one to five, this key plays C-sharp one octave above the slot; for
			// example, slot four plays noteCSharp5.
			if (event.type == 0) {
				if (event.x >= 612 && event.x <= 660) {
					if (event.y >= 271 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.noteCSharp2.play(1);
						} else if (slotTwoSelected) {
							Assets.noteCSharp3.play(1);
						} else if (slotThreeSelected) {
							Assets.noteCSharp4.play(1);
						} else if (slotFourSelected) {
							Assets.noteCSharp5.play(1);
						} else if (slotFiveSelected) {
							Assets.noteCSharp6.play(1);
						} else if (slotSixSelected) {
							Assets.noteCSharp6.play(1);
						}

						blackKeyPressed = true;
						highlightX = 612;
						highlightY = 132;

					}
				}
			}

			// Plays D-sharp of the octave above the slot, so slot six reaches noteDSharp7.
			if (event.type == 0) {
				if (event.x >= 707 && event.x <= 751) {
					if (event.y >= 271 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.noteDSharp2.play(1);
						} else if (slotTwoSelected) {
							Assets.noteDSharp3.play(1);
						} else if (slotThreeSelected) {
							Assets.noteDSharp4.play(1);
						} else if (slotFourSelected) {
							Assets.noteDSharp5.play(1);
						} else if (slotFiveSelected) {
							Assets.noteDSharp6.play(1);
						} else if (slotSixSelected) {
							Assets.noteDSharp7.play(1);
						}

						blackKeyPressed = true;
						highlightX = 707;
						highlightY = 132;

					}
				}
			}

			// --------------------basic touch-----------------------

			if (event.type == 1) {
				// Any touch-up releases all key overlays at once, whichever finger lifted, and
				// starts the organ cutoff clock.
				stopTimerPending = true;
				touchUpNanos = System.nanoTime();
				blackKeyPressed = false;
				whiteKey1Pressed = false;
				whiteKey2Pressed = false;
				whiteKey3Pressed = false;
				whiteKey4Pressed = false;
				whiteKey5Pressed = false;
				whiteKey6Pressed = false;
				whiteKey7Pressed = false;
				whiteKey8Pressed = false;
				whiteKey9Pressed = false;
				whiteKey10Pressed = false;
			}

		}

		// stop the sounds a short while after the last touch up
		if (stopTimerPending) {
			// Only the organ set is cut off; with the piano loaded, nothing is stopped here.
			// Example: after a touch-up at time T with no later touch-down, all sounds stop on the
			// first frame after T + 0.6 s.
			if (musicOff) {
				// Dividing nanoseconds by 1e9 gives seconds; for example, 650,000,000 ns is 0.65
				// s, which passes the 0.6 s test.
				float secondsSinceTouchUp = (System.nanoTime() - touchUpNanos) / 1000000000.0f;
				if (secondsSinceTouchUp > 0.6f) {
					GameLevel.stopAllSounds();
					stopTimerPending = false;
				}
			}
		}

		// Advances a slot-button jump, choosing the direction again from currentSlot each frame. A
		// view below the selected slot runs the offset down to -800, and a view above runs it up
		// to 0, matching the start values the slot taps set. On arrival, currentSlot goes straight
		// to the selected view, however many octaves away, and the jump stops.
		if (slideAnimating) {
			if (slotOneSelected) {
				// not there yet
				if (slideOffset < 0) {
					slideOffset += deltaTime * 700;
				} else {
					slideOffset = 0;
					currentSlot = Assets.firstOctaveView;
					slideAnimating = false;
				}

			} else if (slotTwoSelected) {
				// Slot two: from the first view the target is above, so the offset runs down; from
				// views three to six it is below, so the offset runs up.
				if (currentSlot == Assets.firstOctaveView) {
					// not there yet?
					if (slideOffset > -800) {
						slideOffset -= deltaTime * 700;
					} else {
						slideOffset = -800;
						currentSlot = Assets.secondOctaveView;
						slideAnimating = false;
					}
				} else if (currentSlot == Assets.thirdOctaveView
						|| currentSlot == Assets.fourthOctaveView
						|| currentSlot == Assets.fifthOctaveView
						|| currentSlot == Assets.sixthOctaveView) {
					// not there yet
					if (slideOffset < 0) {
						slideOffset += deltaTime * 700;
					} else {
						slideOffset = 0;
						currentSlot = Assets.secondOctaveView;
						slideAnimating = false;
					}
				}
			} else if (slotThreeSelected) {

				if (currentSlot == Assets.firstOctaveView || currentSlot == Assets.secondOctaveView) {
					// not there yet?
					if (slideOffset > -800) {
						slideOffset -= deltaTime * 700;
					} else {
						slideOffset = -800;
						currentSlot = Assets.thirdOctaveView;
						slideAnimating = false;
					}
				} else if (currentSlot == Assets.fourthOctaveView || currentSlot == Assets.fifthOctaveView
						|| currentSlot == Assets.sixthOctaveView) {
					// not there yet
					if (slideOffset < 0) {
						slideOffset += deltaTime * 700;
					} else {
						slideOffset = 0;
						currentSlot = Assets.thirdOctaveView;
						slideAnimating = false;
					}
				}
			} else if (slotFourSelected) {

				if (currentSlot == Assets.firstOctaveView || currentSlot == Assets.secondOctaveView
						|| currentSlot == Assets.thirdOctaveView) {
					// not there yet?
					if (slideOffset > -800) {
						slideOffset -= deltaTime * 700;
					} else {
						slideOffset = -800;
						currentSlot = Assets.fourthOctaveView;
						slideAnimating = false;
					}
				} else if (currentSlot == Assets.sixthOctaveView || currentSlot == Assets.fifthOctaveView) {
					// not there yet
					if (slideOffset < 0) {
						slideOffset += deltaTime * 700;
					} else {
						slideOffset = 0;
						currentSlot = Assets.fourthOctaveView;
						slideAnimating = false;
					}
				}
			} else if (slotFiveSelected) {

				if (currentSlot == Assets.firstOctaveView || currentSlot == Assets.secondOctaveView
						|| currentSlot == Assets.thirdOctaveView || currentSlot == Assets.fourthOctaveView) {
					// not there yet?
					if (slideOffset > -800) {
						slideOffset -= deltaTime * 700;
					} else {
						slideOffset = -800;
						currentSlot = Assets.fifthOctaveView;
						slideAnimating = false;
					}
				} else if (currentSlot == Assets.sixthOctaveView) {
					// not there yet
					if (slideOffset < 0) {
						slideOffset += deltaTime * 700;
					} else {
						slideOffset = 0;
						currentSlot = Assets.fifthOctaveView;
						slideAnimating = false;
					}
				}
			} else if (slotSixSelected) {
				// not there yet?
				if (slideOffset > -800) {
					slideOffset -= deltaTime * 700;
				} else {
					slideOffset = -800;
					currentSlot = Assets.sixthOctaveView;
					slideAnimating = false;
				}
			}

		}

		// forward
		updateSlide(deltaTime);

		// A second slide pair uses the same 700 px per second stepping. slidingToHome rises to 0
		// and lands on the first view with slot one; slidingToLast falls to -800 and lands on the
		// fourth view with slot four.
		if (slidingToHome) {
			// not there yet
			if (slideOffset < 0) {
				slideOffset += deltaTime * 700;
			} else {
				slideOffset = 0;
				slidingToHome = false;
				currentSlot = Assets.firstOctaveView;
				selectSlotOne();
			}

		} else if (slidingToLast) {

			// not there yet?
			if (slideOffset > -800) {
				slideOffset -= deltaTime * 700;
			} else {
				slideOffset = -800;
				slidingToLast = false;
				currentSlot = Assets.fourthOctaveView;
				selectSlotFour();
			}
		}

	}

	/**
	 * Flags for the slide pair handled at the end of handleTouches; draw() also shows the scroller
	 * while either one is set.
	 */
	private boolean slidingToHome;
	private boolean slidingToLast;

	@Override
	public void pause() {
		GameLevel.stopAllSounds();
	}

	/**
	 * Paints back to front: top panel, octave view at y 265 and menu strip. Then, while Running,
	 * it draws the key overlays, the scroller during any slide, the navigator, the octave marker
	 * and last any open dialog, so dialogs cover the keyboard.
	 */
	@Override
	public void draw(float deltaTime) {
		Graphics g = app.getGraphics();

		// base
		g.drawSprite(Assets.pianoTopPanel, 0, 0);

		// current slot image
		g.drawSprite(currentSlot, 0, 265);

		g.drawSprite(Assets.mainMenus, 2, 116);

		// basic draw routine
		if (playState == PlayState.Running) {

			if (blackKeyPressed) {
				g.drawSprite(Assets.lilShadowHit, highlightX + 4,
						highlightY + 135);
			}

			// Keys 1, 4 and 8 use leftShadowHit, keys 3, 7 and 10 use rightShadowHit, and the rest
			// use pressedKeyMiddleActive, each at its own key's x.
			if (whiteKey1Pressed) {
				g.drawSprite(Assets.leftShadowHit, 4, 265);
			}

			if (whiteKey2Pressed) {
				g.drawSprite(Assets.pressedKeyMiddleActive, 83, 265);
			}

			if (whiteKey3Pressed) {
				g.drawSprite(Assets.rightShadowHit, 166, 270);
			}

			if (whiteKey4Pressed) {
				g.drawSprite(Assets.leftShadowHit, 245, 262);
			}

			if (whiteKey5Pressed) {
				g.drawSprite(Assets.pressedKeyMiddleActive, 322, 266);
			}

			if (whiteKey6Pressed) {
				g.drawSprite(Assets.pressedKeyMiddleActive, 406, 266);
			}

			if (whiteKey7Pressed) {
				g.drawSprite(Assets.rightShadowHit, 486, 268);
			}

			if (whiteKey8Pressed) {
				g.drawSprite(Assets.leftShadowHit, 567, 268);
			}

			if (whiteKey9Pressed) {
				g.drawSprite(Assets.pressedKeyMiddleActive, 645, 265);
			}

			if (whiteKey10Pressed) {
				g.drawSprite(Assets.rightShadowHit, 727, 264);
			}

			if (slideAnimating || slidingBack || slidingForward
					|| slidingToHome || slidingToLast) {
				// The scroller is drawn over the octave view at slideOffset, so its x follows the
				// -800..0 range the slides step through.
				g.drawSprite(Assets.pianoScroller, slideOffset, 265);
			}

			g.drawSprite(Assets.pianoNavigator, 193, 262);

			// Marker x values equal the left edges of the slot hit boxes, so the marker sits on
			// the button that selected the slot.
			if (slotOneSelected) {
				g.drawSprite(Assets.octaveMarker, 283, 265);
			} else if (slotTwoSelected) {
				g.drawSprite(Assets.octaveMarker, 307, 265);
			} else if (slotThreeSelected) {
				g.drawSprite(Assets.octaveMarker, 342, 265);
			} else if (slotFourSelected) {
				g.drawSprite(Assets.octaveMarker, 388, 265);
			} else if (slotFiveSelected) {
				g.drawSprite(Assets.octaveMarker, 434, 265);
			} else if (slotSixSelected) {
				g.drawSprite(Assets.octaveMarker, 475, 265);
			}

			if (optionsOpen) {
				// Two stacked rectangles form a 5 px frame: the inner one is inset 5 on each side,
				// so 130 becomes 135 and the width 540 becomes 530.
				g.fillRect(130, 95, 540, 335, Color.BLACK);
				g.fillRect(135, 100, 530,
						325, Color.WHITE);
				g.drawString(PianoMainActivity.selectInstrumentText,
						320, 127, 20.0f, Color.BLUE);
				g.drawString(PianoMainActivity.pianoOptionLabel, 170,
						170, 20, Color.RED);
				g.drawSprite(Assets.piano, 140, 190);
				g.drawString(PianoMainActivity.organText, 370,
						170, 20, Color.RED);
				g.drawSprite(Assets.organ, 350, 185);
				g.drawString(PianoMainActivity.recorderText, 510,
						170, 20, Color.RED);
				g.drawSprite(Assets.recorder, 520, 185);

				// Only the icon moves with the connection state; the close hit box in
				// handleTouches stays at y 75–175.
				if (online) {
					g.drawSprite(Assets.delete, 643, 95);
				} else {
					g.drawSprite(Assets.delete, 643, 75);
				}
			}

			if (showingModeMenu) {
				// Same frame as the instrument dialog with the colours swapped.
				g.fillRect(130, 95, 540, 335,
						Color.WHITE);
				g.fillRect(135, 100, 530,
						325, Color.BLACK);
				g.drawString(PianoMainActivity.magicKeysText, 205,
						170, 27, Color.WHITE);
				g.drawSprite(Assets.roundBg, 180, 180);
				g.drawSprite(Assets.highlightMarker, 220, 220);
				g.drawString(PianoMainActivity.playAnyKeyText, 455,
						170, 27, Color.WHITE);
				g.drawSprite(Assets.roundBg, 420, 180);
				g.drawSprite(Assets.freestyle, 467, 225);

				if (online) {
					g.drawSprite(Assets.delete, 643, 95);
				} else {
					g.drawSprite(Assets.delete, 643, 75);
				}
			}
		}

	}

	/**
	 * Handles one-shot requests before touches, and each one returns so the frame does nothing
	 * else. First comes the launchGame flag, then a song-list request from a notification, which
	 * clears its flag before launching and adds an empty fromNoti extra, then a lessons request.
	 */
	@Override
	public void update(float deltaTime) {

		if (launchGame) {
			Intent i = new Intent(activity, GameSongs.class);
			activity.startActivityForResult(i, 1);
			launchGame = false;
			return;
		}

		if (AndroidBandGame.openSongsFromNotification) {
			AndroidBandGame.openSongsFromNotification = false;
			Intent i = new Intent(activity, GameSongs.class);
			i.putExtra("fromNoti", "");
			activity.startActivityForResult(i, 1);
			return;
		}
		// The lessons hub opens the lesson songs; it is reached once this screen is current.
		if (AndroidBandGame.openLessonsFromNotification && app.getCurrentScreen() == this) {
			// Clears the notification flag first so the request fires only once, and sets
			// MainMenuScreen.openLessons before loading the main menu.
			AndroidBandGame.openLessonsFromNotification = false;
			MainMenuScreen.openLessons = true;
			LoadingScreen.loadMainMenu(app);
			return;
		}
		
		// Touch events are fetched in every state, but they are only handled while Running.
		List<TouchEvent> touchEvents = app.getInput().getTouchEvents();

		if (playState == PlayState.Running) {

			// Any loading dialog still showing is cancelled on each running frame, so it closes
			// once this screen is taking input.
			if (LoadingScreen.progressDialog != null) {
				if (LoadingScreen.progressDialog.isShowing()) {
					LoadingScreen.progressDialog.cancel();
				}
			}

			handleTouches(touchEvents, deltaTime);

		}
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
	}

}
