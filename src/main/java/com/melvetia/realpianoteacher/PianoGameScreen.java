/*
 * Runs one screen of a touch piano: update feeds each frame's touch events to handleTouches, which
 * maps screen coordinates to white keys, black keys, the octave selector, the page arrows and the
 * song, record and playback buttons, and then advances every running animation. The six page flags
 * choose which octave a key plays, while currentPage and slideOffset drive the sliding scroller
 * that the selector and arrows start. While a menu song loops or recorded playback runs, each
 * animation step moves two floating figures to random spots, and highlightKeysUnderFigures lights
 * the keys beneath them. draw only reads this shared state and layers sprites over the keyboard.
 * The static fields persist across instances and can be read or set by other screens.
 */
package com.melvetia.realpianoteacher;

import app.framework.BaseScreen;
import app.framework.GameHost;
import app.framework.Graphics;
import app.framework.Input;
import app.framework.Sprite;
import app.game.Assets;
import app.game.LoadingScreen;
import app.game.NotePlayer;
import app.piano.GameActivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Key hit boxes, button positions and overlay positions are all fixed pixel coordinates on an
 * 800-wide layout, with the keyboard drawn from y 265 down.
 */
public class PianoGameScreen extends BaseScreen {
	
	/**
	 * Only Running is assigned in this class; update skips touch handling and draw skips nearly
	 * all sprites when the state is anything else.
	 */
	enum PlayState {
		Running, Paused
	}
	public static boolean started;
	// recording
	public static boolean recording;
	/**
	 * True while recorded playback is toggled on. Together with songStarted it turns on the figure
	 * animation, and pause and resume use it to pause or resume playback.
	 */
	public static boolean playing;
	/**
	 * 1 makes draw show the pause sprite and 2 the play sprite on the playback button; any other
	 * value, including the default 0, draws neither.
	 */
	public static int playIcon;
	// seconds between animation frames
	public static float frameInterval = 0.2f;
	/**
	 * Gates the playback toggle button. It is never assigned in this class, so the toggle stays
	 * inert until other code sets it.
	 */
	public static boolean tapEnabled;
	// animation toggle
	public static boolean animate = true;
	/**
	 * Text for the toast shown when a song starts. Each song button picks an entry by fixed index;
	 * for example the first button of the top row shows index 11.
	 */
	public static String songTitles[] = { "Twinkle Twinkle Little Star",
		"Jingle Bells-James Pierpont", "We Wish You a Merry Christmas",
		"Happy Birthday", "Amazing Grace", "A Long Time Ago-Irish Folk Song",
		"Green sleeves", "Apologize-One public, Timbaland",
		"Canon in D-Johann Pachelbel", "Silent Night",
		"Auld Lang Syne", "Beethoven_Fur_Elise", "Bridal Chorus-Wagner",
		"Red River Valley-Canadian Folk Song", "Again"
		 };

	// menu
	private boolean menuOpen; // left panel menu

	/**
	 * When set, handleTouches slides slideOffset up to 0 and then lands on page one.
	 */
	private boolean scrollingToTop; // animation of scrolling to top
	/**
	 * When set, handleTouches slides slideOffset down to -800 and then lands on page four.
	 */
	private boolean scrollingToBottom; // animation of scrolling to bottom
	
	// pressed white keys
	boolean flashLeft1;
	/**
	 * These ten flags stand for the ten visible white keys, from left to right. A touch-down or
	 * highlightKeysUnderFigures sets them. A touch-up clears them, and so does the start of each
	 * update while animating. For each flag that is set, draw paints a pressed-key sprite.
	 */
	boolean flashLeft2;
	boolean flashLeft3;
	boolean flashLeft4;
	boolean flashLeft5;
	boolean flashRight1;
	boolean flashRight2;
	boolean flashRight3;
	boolean flashRight4;
	boolean flashRight5;
	
	// pressed black key
	boolean highlightActive;
	
	/**
	 * Top-left of the single black-key overlay. draw adds 4 and 135, so the default 53, 132 is
	 * drawn at 57, 267.
	 */
	int highlightX = 53;
	int highlightY = 132;
	/**
	 * Sums every deltaTime passed to handleTouches.
	 */
	float elapsed = 0;
	/**
	 * Time not yet spent on animation steps. With frameInterval 0.2 and 0.45 accumulated, the loop
	 * runs two steps and leaves 0.05.
	 */
	float frameAccumulator = 0;
	/**
	 * The list capacities are only initial sizes; the constructor fills each list.
	 */
	ArrayList<Sprite> beatAnimFrames = new ArrayList<Sprite>(2);	
	/**
	 * Filled in octave order so noteIndex 0 to 5 picks the first to the sixth octave view.
	 */
	ArrayList<Sprite> noteFrames = new ArrayList<Sprite>(6);
	ArrayList<Sprite> recordIconFrames = new ArrayList<Sprite>(2);
	ArrayList<Sprite> rightHandFrames = new ArrayList<Sprite>(3);
	ArrayList<Sprite> leftHandFrames = new ArrayList<Sprite>(3);
	/**
	 * Sprite drawn for each figure; every animation step replaces it with a random entry of its
	 * frame list.
	 */
	private Sprite leftHand = Assets.leftHand1;
	private Sprite rightHand = Assets.rightHand1;
	/**
	 * Figure positions; each animation step re-rolls them, and highlightKeysUnderFigures and draw
	 * read them.
	 */
	private int leftHandX = 5;
	private int leftHandY = 350;
	private int rightHandX = 670;
	private int rightHandY = 350;
	
	/**
	 * Current beat frame, and current record-icon frame while recording; both alternate between
	 * two sprites on each animation step.
	 */
	private Sprite beatAnim = Assets.beatAnim1;
	private Sprite recordIcon = Assets.recAnimOne;
	
	int beatAnimIndex = 0;
	// index of the recording icon frame (2 frames)
	int recordIconIndex = 0;
	PlayState state = PlayState.Running;
	/**
	 * Starts at 0, so the first animation step shows index 1, the second octave view.
	 */
	private int noteIndex = 0;
	
	/**
	 * System.nanoTime of the latest touch-up, used with stopTimerPending to stop notes 0.6 s after
	 * release.
	 */
	long lastTouchNanos = 0L;
	
	/**
	 * Both fields hold the host itself, cast to two types, so construction throws
	 * ClassCastException unless the host is both a GameActivity and an Activity.
	 */
	GameActivity audioControl;
	
	Activity activity;
	
	/**
	 * Set on touch-up and cleared once the delayed note stop fires or a new touch-down arrives
	 * while musicOff is set.
	 */
	boolean stopTimerPending;
	// page flip
	private int slideOffset;
	/**
	 * Set by the next and previous arrows. When the slide ends, updatePageScroll moves currentPage
	 * one octave and clears the flag.
	 */
	private boolean advancing;
	private boolean retreating;
	
	/**
	 * True while a menu song loops; only stopSongs clears it.
	 */
	boolean songStarted;
	/**
	 * Every assignment in this class goes through the constructor or a selectPage method, and both
	 * leave exactly one of these six flags true. The flag picks the octave a key plays and where
	 * the marker is drawn.
	 */
	boolean pageOne;
	boolean pageTwo;
	boolean pageThree;
	boolean pageFour;
	boolean pageFive;
	boolean pageSix;
	/**
	 * A selector tap sets this. The transition block in handleTouches then slides toward the
	 * selected page and updates currentPage on arrival.
	 */
	private boolean transitioning;

	/**
	 * Octave view drawn while nothing is animating. It is compared by reference with the Assets
	 * views to tell which octave is shown, and it changes only when a slide finishes.
	 */
	private Sprite currentPage;
	/**
	 * Octave view drawn while animating; each animation step cycles it through noteFrames,
	 * independent of currentPage.
	 */
	private Sprite displayPage;
	
	Random random;
	
	/**
	 * Reads the animate preference, defaulting to true if the key is absent, and opens on page
	 * four. The frame lists are filled in a fixed order because every later lookup is by index.
	 */
	public PianoGameScreen(GameHost host) {
		super(host);
		audioControl = (GameActivity) host;
	    activity = (Activity) host;
	    stopTimerPending = false;
	    started = true;
	    slideOffset = 0;
	    this.advancing = false;
	    this.retreating = false;
	    songStarted = false;
	    // playing is static, so it is reset here to stop a new screen from animating as soon as it
	    // opens.
	    playing = false;
	    
	    pageOne = false;
		pageTwo = false;
		pageThree = false;
		pageFour = true;
		pageFive = false;
		pageSix = false;
		transitioning = false;
	    
	    animate = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("animate", true);
	    
	    currentPage = Assets.fourthOctaveView;
	    displayPage = currentPage;
	    // recording icon flash
	    this.recordIconFrames.add(Assets.recAnimOne);
	    this.recordIconFrames.add(Assets.recAnimTwo);
	    
	    this.rightHandFrames.add(Assets.rightHand1);
	    this.rightHandFrames.add(Assets.rightHand1);
	    this.rightHandFrames.add(Assets.rightHand2);
	    
	    // The plain leftHand is listed twice, so random.nextInt(3) picks it two times in three. The
	    // rightHand list works the same way.
	    this.leftHandFrames.add(Assets.leftHand1);
	    this.leftHandFrames.add(Assets.leftHand1);
	    this.leftHandFrames.add(Assets.leftHand2);
	    //beatAnim flash	    
	    this.beatAnimFrames.add(Assets.beatAnim1);
	    this.beatAnimFrames.add(Assets.beatAnim2);
	    
	    // Keeps the octave order that noteIndex and the marker placement in draw rely on.
	    this.noteFrames.add(Assets.firstOctaveView);
	    this.noteFrames.add(Assets.secondOctaveView);
	    this.noteFrames.add(Assets.thirdOctaveView);
	    this.noteFrames.add(Assets.fourthOctaveView);
	    this.noteFrames.add(Assets.fifthOctaveView);
	    this.noteFrames.add(Assets.sixthOctaveView);
	    
	    // Seeded by the default Random constructor, so figure motion differs on each run.
	    random = new Random();
	}

	// lights the keys that the floating figures are over
	private void highlightKeysUnderFigures() {
		// For the left figure, uses the x ranges of the left five white-key hit boxes but tests
		// the figure's Y instead of a touch Y: any Y from 130 counts for the narrow band, and only
		// Y from 330 for the wider one. For example, x 120 and Y 340 fall only in the 83 to 159
		// band, which lights flashLeft2. Flags are only set here; update clears them.
		int x = leftHandX;
		if ((x >= 0 && x <= 47 && leftHandY >= 130 && leftHandY <= 480)
				|| (x >= 0 && x <= 80 && leftHandY >= 330 && leftHandY <= 480)) {
			flashLeft1 = true;
		}
		if ((x >= 101 && x <= 141 && leftHandY >= 130 && leftHandY <= 480)
				|| (x >= 83 && x <= 159 && leftHandY >= 330 && leftHandY <= 480)) {
			flashLeft2 = true;
		}
		if ((x >= 194 && x <= 238 && leftHandY >= 130 && leftHandY <= 480)
				|| (x >= 161 && x <= 238 && leftHandY >= 330 && leftHandY <= 480)) {
			flashLeft3 = true;
		}
		if ((x >= 242 && x <= 284 && leftHandY >= 130 && leftHandY <= 480)
				|| (x >= 242 && x <= 319 && leftHandY >= 330 && leftHandY <= 480)) {
			flashLeft4 = true;
		}
		if ((x >= 320 && x <= 375 && leftHandY >= 130 && leftHandY <= 480)
				|| (x >= 332 && x <= 400 && leftHandY >= 330 && leftHandY <= 480)) {
			flashLeft5 = true;
		}
		// The same tests for the right figure against the right five white keys; after the first
		// animation step its X is always at least 400.
		int sx = rightHandX;
		if ((sx >= 429 && sx <= 465 && rightHandY >= 130 && rightHandY <= 480)
				|| (sx >= 401 && sx <= 479 && rightHandY >= 330 && rightHandY <= 480)) {
			flashRight1 = true;
		}
		if ((sx >= 518 && sx <= 559 && rightHandY >= 130 && rightHandY <= 480)
				|| (sx >= 481 && sx <= 559 && rightHandY >= 330 && rightHandY <= 480)) {
			flashRight2 = true;
		}
		if ((sx >= 562 && sx <= 610 && rightHandY >= 130 && rightHandY <= 480)
				|| (sx >= 562 && sx <= 640 && rightHandY >= 330 && rightHandY <= 480)) {
			flashRight3 = true;
		}
		if ((sx >= 661 && sx <= 700 && rightHandY >= 130 && rightHandY <= 480)
				|| (sx >= 643 && sx <= 720 && rightHandY >= 330 && rightHandY <= 480)) {
			flashRight4 = true;
		}
		if ((sx >= 752 && sx <= 800 && rightHandY >= 130 && rightHandY <= 480)
				|| (sx >= 720 && sx <= 800 && rightHandY >= 330 && rightHandY <= 480)) {
			flashRight5 = true;
		}
		// Black-key tests need Y from 136 to 325. There is only one overlay position, so later
		// matches overwrite earlier ones: left x 60 with Y 200, plus right x 480 with Y 200, ends
		// at highlightX 469.
		if (x >= 53 && x <= 100 && leftHandY >= 136 && leftHandY <= 325) {
			highlightActive = true;
			highlightX = 53;
			highlightY = 132;
		}
		if (x >= 146 && x <= 192 && leftHandY >= 136 && leftHandY <= 325) {
			highlightActive = true;
			highlightX = 146;
			highlightY = 132;
		}
		if (x >= 289 && x <= 336 && leftHandY >= 136 && leftHandY <= 325) {
			highlightActive = true;
			highlightX = 289;
			highlightY = 132;
		}
		if (x >= 378 && x <= 427 && leftHandY >= 136 && leftHandY <= 325) {
			highlightActive = true;
			highlightX = 378;
			highlightY = 132;
		}
		if (x >= 378 && x <= 427 && leftHandY >= 136 && leftHandY <= 325) {
			highlightActive = true;
			highlightX = 378;
			highlightY = 132;
		}
		if (sx >= 469 && sx <= 517 && rightHandY >= 136 && rightHandY <= 325) {
			highlightActive = true;
			highlightX = 469;
			highlightY = 132;
		}
		if (sx >= 612 && sx <= 660 && rightHandY >= 136 && rightHandY <= 325) {
			highlightActive = true;
			highlightX = 612;
			highlightY = 132;
		}
		if (sx >= 707 && sx <= 751 && rightHandY >= 136 && rightHandY <= 325) {
			highlightActive = true;
			highlightX = 707;
			highlightY = 132;
		}
	}

	// slides the keyboard one page back or forward
	private void updatePageScroll(float deltaTime) {
		// A backward slide raises slideOffset to 0. Only when it arrives does currentPage move
		// down one octave, and the matching flag follows, so keys play the old octave until the
		// slide ends.
		if (retreating) {
			if (slideOffset < 0) {
				slideOffset = (int) (slideOffset + deltaTime * 700.0f);
			} else {
				slideOffset = 0;
				retreating = false;
				if (currentPage == Assets.secondOctaveView) {
					currentPage = Assets.firstOctaveView;
					selectPageOne();
				} else if (currentPage == Assets.thirdOctaveView) {
					currentPage = Assets.secondOctaveView;
					selectPageTwo();
				} else if (currentPage == Assets.fourthOctaveView) {
					currentPage = Assets.thirdOctaveView;
					selectPageThree();
				} else if (currentPage == Assets.fifthOctaveView) {
					currentPage = Assets.fourthOctaveView;
					selectPageFour();
				} else if (currentPage == Assets.sixthOctaveView) {
					currentPage = Assets.fifthOctaveView;
					selectPageFive();
				}
			}
		} else if (advancing) {
			// A forward slide lowers slideOffset to -800, then moves currentPage up one octave and
			// syncs the flags.
			if (slideOffset > -800) {
				slideOffset = (int) (slideOffset - deltaTime * 700.0f);
			} else {
				slideOffset = -800;
				advancing = false;
				if (currentPage == Assets.fifthOctaveView) {
					currentPage = Assets.sixthOctaveView;
					selectPageSix();
				} else if (currentPage == Assets.fourthOctaveView) {
					currentPage = Assets.fifthOctaveView;
					selectPageFive();
				} else if (currentPage == Assets.thirdOctaveView) {
					currentPage = Assets.fourthOctaveView;
					selectPageFour();
				} else if (currentPage == Assets.secondOctaveView) {
					currentPage = Assets.thirdOctaveView;
					selectPageThree();
				} else if (currentPage == Assets.firstOctaveView) {
					currentPage = Assets.secondOctaveView;
					selectPageTwo();
				}
			}
		}
	}

	/**
	 * Each selectPage method sets its own flag and clears the other five. Only the page flags
	 * change here; currentPage is left to the slide logic.
	 */
	private void selectPageOne() {
		pageOne = true;
		pageTwo = false;
		pageThree = false;
		pageFour = false;
		pageFive = false;
		pageSix = false;
	}

	private void selectPageTwo() {
		pageOne = false;
		pageTwo = true;
		pageThree = false;
		pageFour = false;
		pageFive = false;
		pageSix = false;
	}

	private void selectPageThree() {
		pageOne = false;
		pageTwo = false;
		pageThree = true;
		pageFour = false;
		pageFive = false;
		pageSix = false;
	}

	private void selectPageFour() {
		pageOne = false;
		pageTwo = false;
		pageThree = false;
		pageFour = true;
		pageFive = false;
		pageSix = false;
	}

	private void selectPageFive() {
		pageOne = false;
		pageTwo = false;
		pageThree = false;
		pageFour = false;
		pageFive = true;
		pageSix = false;
	}

	private void selectPageSix() {
		pageOne = false;
		pageTwo = false;
		pageThree = false;
		pageFour = false;
		pageFive = false;
		pageSix = true;
	}

	/**
	 * The message is final so the Runnable can capture it. runOnUiThread runs the toast on the
	 * activity's main thread, whichever thread calls this.
	 */
	private void showToast(final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(PianoGameScreen.this.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Type 0 events act as touch-downs, which play keys and press buttons; type 1 events act as
	 * touch-ups. After the loop, the same call runs the delayed note stop, the slide animations,
	 * the figure highlights and the animation steps, so all animation advances only through
	 * update.
	 */
	private void handleTouches(List<Input.TouchEvent> touchEvents, float deltaTime) {
		int size = touchEvents.size();
		Input.TouchEvent event = null;
		for (int i = 0; i < size; i++) {
			try {
				event = touchEvents.get(i);
			} catch (Exception e) {}
			if (!menuOpen) {
				// With MenuScreen.musicOff set, each touch-down first stops every sounding note
				// and cancels the pending release timer, so only notes started by this tap keep
				// sounding.
				if (event.type == 0 && MenuScreen.musicOff) {
					stopTimerPending = false;
					NotePlayer.stopAllNotes();
				}
				// page selector
				if (event.type == 0 && event.x >= 283 && event.x <= 330 && event.y >= 180 && event.y <= 208) {
					// The flag changes at once, so keys play the new octave right away, while the
					// slide starts at -800 and rises to 0 before currentPage catches up.
					selectPageOne();
					if (currentPage != Assets.firstOctaveView) {
						transitioning = true;
						slideOffset = -800;
					}
				}
				// The selector boxes overlap, and later checks win. A tap at x 320, y 190 runs
				// selectPageOne and then selectPageTwo, leaving page two selected. Slides toward a
				// higher octave start at 0 and fall to -800; slides toward a lower one start at
				// -800 and rise.
				if (event.type == 0 && event.x >= 307 && event.x <= 354 && event.y >= 180 && event.y <= 208) {
					selectPageTwo();
					if (currentPage != Assets.secondOctaveView) {
						transitioning = true;
						if (currentPage == Assets.firstOctaveView) {
							slideOffset = 0;
						} else if (currentPage == Assets.thirdOctaveView || currentPage == Assets.fourthOctaveView
								|| currentPage == Assets.fifthOctaveView || currentPage == Assets.sixthOctaveView) {
							slideOffset = -800;
						}
					}
				}
				if (event.type == 0 && event.x >= 342 && event.x <= 389 && event.y >= 180 && event.y <= 208) {
					selectPageThree();
					if (currentPage != Assets.thirdOctaveView) {
						transitioning = true;
						if (currentPage == Assets.firstOctaveView || currentPage == Assets.secondOctaveView) {
							slideOffset = 0;
						} else if (currentPage == Assets.fourthOctaveView || currentPage == Assets.fifthOctaveView || currentPage == Assets.sixthOctaveView) {
							slideOffset = -800;
						}
					}
				}
				if (event.type == 0 && event.x >= 388 && event.x <= 435 && event.y >= 180 && event.y <= 208) {
					selectPageFour();
					if (currentPage != Assets.fourthOctaveView) {
						transitioning = true;
						if (currentPage == Assets.firstOctaveView || currentPage == Assets.secondOctaveView || currentPage == Assets.thirdOctaveView) {
							slideOffset = 0;
						} else if (currentPage == Assets.fifthOctaveView || currentPage == Assets.sixthOctaveView) {
							slideOffset = -800;
						}
					}
				}
				if (event.type == 0 && event.x >= 434 && event.x <= 481 && event.y >= 180 && event.y <= 208) {
					selectPageFive();
					if (currentPage != Assets.fifthOctaveView) {
						transitioning = true;
						if (currentPage == Assets.firstOctaveView || currentPage == Assets.secondOctaveView
								|| currentPage == Assets.thirdOctaveView || currentPage == Assets.fourthOctaveView) {
							slideOffset = 0;
						} else if (currentPage == Assets.sixthOctaveView) {
							slideOffset = -800;
						}
					}
				}
				if (event.type == 0 && event.x >= 475 && event.x <= 522 && event.y >= 180 && event.y <= 208) {
					selectPageSix();
					if (currentPage != Assets.sixthOctaveView) {
						transitioning = true;
						slideOffset = 0;
					}
				}
				// type is just event.type; the checks from here on treat it the same way.
				int type = event.type;
				// previous page arrow
				if (type == 0 && event.x >= 191 && event.x <= 279 && event.y >= 179 && event.y <= 211) {
					// On the first page the arrow only resets slideOffset. Clearing transitioning
					// lets the arrow slide replace a selector slide still in progress.
					if (currentPage != Assets.firstOctaveView) {
						retreating = true;
					}
					transitioning = false;
					slideOffset = -800;
				}
				// next page arrow
				if (type == 0 && event.x >= 524 && event.x <= 615 && event.y >= 178 && event.y <= 211) {
					// On the last page the arrow only resets slideOffset; otherwise the slide
					// falls from 0 to -800.
					if (currentPage != Assets.sixthOctaveView) {
						advancing = true;
					}
					transitioning = false;
					slideOffset = 0;
				}
				// white keys
				if (type == 0 && ((event.x >= 0 && event.x <= 47 && event.y >= 265 && event.y <= 480)
						|| (event.x >= 0 && event.x <= 80 && event.y >= 405 && event.y <= 480))) {
					// Each white key has a narrow upper box between black keys and a wider lower
					// band from y 405. The selected page flag picks the octave, so on page four
					// this key plays noteC4.
					if (pageOne) {
						Assets.noteC1.play(1.0f);
					} else if (pageTwo) {
						Assets.noteC2.play(1.0f);
					} else if (pageThree) {
						Assets.noteC3.play(1.0f);
					} else if (pageFour) {
						Assets.noteC4.play(1.0f);
					} else if (pageFive) {
						Assets.noteC5.play(1.0f);
					} else if (pageSix) {
						Assets.noteC6.play(1.0f);
					}
					flashLeft1 = true;
				}
				if (event.type == 0 && ((event.x >= 101 && event.x <= 141 && event.y >= 265 && event.y <= 480)
						|| (event.x >= 83 && event.x <= 159 && event.y >= 405 && event.y <= 480))) {
					if (pageOne) {
						Assets.noteD1.play(1.0f);
					} else if (pageTwo) {
						Assets.noteD2.play(1.0f);
					} else if (pageThree) {
						Assets.noteD3.play(1.0f);
					} else if (pageFour) {
						Assets.noteD4.play(1.0f);
					} else if (pageFive) {
						Assets.noteD5.play(1.0f);
					} else if (pageSix) {
						Assets.noteD6.play(1.0f);
					}
					flashLeft2 = true;
				}
				if (event.type == 0 && ((event.x >= 194 && event.x <= 238 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 161 && event.x <= 238 && event.y >= 405 && event.y <= 480))) {
					if (pageOne) {
						Assets.noteE1.play(1.0f);
					} else if (pageTwo) {
						Assets.noteE2.play(1.0f);
					} else if (pageThree) {
						Assets.noteE3.play(1.0f);
					} else if (pageFour) {
						Assets.noteE4.play(1.0f);
					} else if (pageFive) {
						Assets.noteE5.play(1.0f);
					} else if (pageSix) {
						Assets.noteE6.play(1.0f);
					}
					flashLeft3 = true;
				}
				if (event.type == 0 && ((event.x >= 242 && event.x <= 284 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 242 && event.x <= 319 && event.y >= 405 && event.y <= 480))) {
					if (pageOne) {
						Assets.noteF1.play(1.0f);
					} else if (pageTwo) {
						Assets.noteF2.play(1.0f);
					} else if (pageThree) {
						Assets.noteF3.play(1.0f);
					} else if (pageFour) {
						Assets.noteF4.play(1.0f);
					} else if (pageFive) {
						Assets.noteF5.play(1.0f);
					} else if (pageSix) {
						Assets.noteF6.play(1.0f);
					}
					flashLeft4 = true;
				}
				if (event.type == 0 && ((event.x >= 338 && event.x <= 375 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 332 && event.x <= 400 && event.y >= 405 && event.y <= 480))) {
					if (pageOne) {
						Assets.noteG1.play(1.0f);
					} else if (pageTwo) {
						Assets.noteG2.play(1.0f);
					} else if (pageThree) {
						Assets.noteG3.play(1.0f);
					} else if (pageFour) {
						Assets.noteG4.play(1.0f);
					} else if (pageFive) {
						Assets.noteG5.play(1.0f);
					} else if (pageSix) {
						Assets.noteG6.play(1.0f);
					}
					flashLeft5 = true;
				}
				if (event.type == 0 && ((event.x >= 429 && event.x <= 465 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 401 && event.x <= 479 && event.y >= 405 && event.y <= 480))) {
					if (pageOne) {
						Assets.noteA1.play(1.0f);
					} else if (pageTwo) {
						Assets.noteA2.play(1.0f);
					} else if (pageThree) {
						Assets.noteA3.play(1.0f);
					} else if (pageFour) {
						Assets.noteA4.play(1.0f);
					} else if (pageFive) {
						Assets.noteA5.play(1.0f);
					} else if (pageSix) {
						Assets.noteA6.play(1.0f);
					}
					flashRight1 = true;
				}
				if (event.type == 0 && ((event.x >= 518 && event.x <= 559 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 481 && event.x <= 559 && event.y >= 405 && event.y <= 480))) {
					if (pageOne) {
						Assets.noteB1.play(1.0f);
					} else if (pageTwo) {
						Assets.noteB2.play(1.0f);
					} else if (pageThree) {
						Assets.noteB3.play(1.0f);
					} else if (pageFour) {
						Assets.noteB4.play(1.0f);
					} else if (pageFive) {
						Assets.noteB5.play(1.0f);
					} else if (pageSix) {
						Assets.noteB6.play(1.0f);
					}
					flashRight2 = true;
				}
				// The last three white keys repeat C, D and E one octave up, so on page four this
				// key plays noteC5. The visible keyboard runs from C to the E of the next octave.
				if (event.type == 0 && ((event.x >= 562 && event.x <= 610 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 562 && event.x <= 640 && event.y >= 405 && event.y <= 480))) {
					if (pageOne) {
						Assets.noteC2.play(1.0f);
					} else if (pageTwo) {
						Assets.noteC3.play(1.0f);
					} else if (pageThree) {
						Assets.noteC4.play(1.0f);
					} else if (pageFour) {
						Assets.noteC5.play(1.0f);
					} else if (pageFive) {
						Assets.noteC6.play(1.0f);
					} else if (pageSix) {
						Assets.noteC7.play(1.0f);
					}
					flashRight3 = true;
				}
				if (event.type == 0 && ((event.x >= 661 && event.x <= 700 && event.y >= 265 && event.y <= 480)
						|| (event.x >= 643 && event.x <= 720 && event.y >= 405 && event.y <= 480))) {
					if (pageOne) {
						Assets.noteD2.play(1.0f);
					} else if (pageTwo) {
						Assets.noteD3.play(1.0f);
					} else if (pageThree) {
						Assets.noteD4.play(1.0f);
					} else if (pageFour) {
						Assets.noteD5.play(1.0f);
					} else if (pageFive) {
						Assets.noteD6.play(1.0f);
					} else if (pageSix) {
						Assets.noteD7.play(1.0f);
					}
					flashRight4 = true;
				}
				if (event.type == 0 && ((event.x >= 752 && event.x <= 800 && event.y >= 265 && event.y <= 480)
						|| (event.x >= 720 && event.x <= 800 && event.y >= 405 && event.y <= 480))) {
					if (pageOne) {
						Assets.noteE2.play(1.0f);
					} else if (pageTwo) {
						Assets.noteE3.play(1.0f);
					} else if (pageThree) {
						Assets.noteE4.play(1.0f);
					} else if (pageFour) {
						Assets.noteE5.play(1.0f);
					} else if (pageFive) {
						Assets.noteE6.play(1.0f);
					} else if (pageSix) {
						Assets.noteE7.play(1.0f);
					}
					flashRight5 = true;
				}
				// black keys
				if (event.type == 0 && event.x >= 53 && event.x <= 100 && event.y >= 271 && event.y <= 400) {
					// Black keys move the single overlay to their own position. A touch in y 271
					// to 400 never reaches the lower white-key bands, which start at 405.
					if (pageOne) {
						Assets.noteCSharp1.play(1.0f);
					} else if (pageTwo) {
						Assets.noteCSharp2.play(1.0f);
					} else if (pageThree) {
						Assets.noteCSharp3.play(1.0f);
					} else if (pageFour) {
						Assets.noteCSharp4.play(1.0f);
					} else if (pageFive) {
						Assets.noteCSharp5.play(1.0f);
					} else if (pageSix) {
						Assets.noteCSharp6.play(1.0f);
					}
					highlightActive = true;
					highlightX = 53;
					highlightY = 132;
				}
				if (event.type == 0 && event.x >= 146 && event.x <= 192 && event.y >= 271 && event.y <= 400) {
					if (pageOne) {
						Assets.noteDSharp1.play(1.0f);
					} else if (pageTwo) {
						Assets.noteDSharp2.play(1.0f);
					} else if (pageThree) {
						Assets.noteDSharp3.play(1.0f);
					} else if (pageFour) {
						Assets.noteDSharp4.play(1.0f);
					} else if (pageFive) {
						Assets.noteDSharp5.play(1.0f);
					} else if (pageSix) {
						Assets.noteDSharp6.play(1.0f);
					}
					highlightActive = true;
					highlightX = 146;
					highlightY = 132;
				}
				if (event.type == 0 && event.x >= 289 && event.x <= 336 && event.y >= 311 && event.y <= 400) {
					if (pageOne) {
						Assets.noteFSharp1.play(1.0f);
					} else if (pageTwo) {
						Assets.noteFSharp2.play(1.0f);
					} else if (pageThree) {
						Assets.noteFSharp3.play(1.0f);
					} else if (pageFour) {
						Assets.noteFSharp4.play(1.0f);
					} else if (pageFive) {
						Assets.noteFSharp5.play(1.0f);
					} else if (pageSix) {
						Assets.noteFSharp6.play(1.0f);
					}
					highlightActive = true;
					highlightX = 289;
					highlightY = 132;
				}
				if (event.type == 0 && event.x >= 378 && event.x <= 427 && event.y >= 311 && event.y <= 400) {
					if (pageOne) {
						Assets.noteGSharp1.play(1.0f);
					} else if (pageTwo) {
						Assets.noteGSharp2.play(1.0f);
					} else if (pageThree) {
						Assets.noteGSharp3.play(1.0f);
					} else if (pageFour) {
						Assets.noteGSharp4.play(1.0f);
					} else if (pageFive) {
						Assets.noteGSharp5.play(1.0f);
					} else if (pageSix) {
						Assets.noteGSharp6.play(1.0f);
					}
					highlightActive = true;
					highlightX = 378;
					highlightY = 132;
				}
				if (event.type == 0 && event.x >= 469 && event.x <= 517 && event.y >= 311 && event.y <= 400) {
					if (pageOne) {
						Assets.noteASharp1.play(1.0f);
					} else if (pageTwo) {
						Assets.noteASharp2.play(1.0f);
					} else if (pageThree) {
						Assets.noteASharp3.play(1.0f);
					} else if (pageFour) {
						Assets.noteASharp4.play(1.0f);
					} else if (pageFive) {
						Assets.noteASharp5.play(1.0f);
					} else if (pageSix) {
						Assets.noteASharp6.play(1.0f);
					}
					highlightActive = true;
					highlightX = 469;
					highlightY = 132;
				}
				// The two rightmost black keys, like the last white keys, play the next octave's C
				// sharp and D sharp.
				if (event.type == 0 && event.x >= 612 && event.x <= 660 && event.y >= 271 && event.y <= 400) {
					if (pageOne) {
						Assets.noteCSharp2.play(1.0f);
					} else if (pageTwo) {
						Assets.noteCSharp3.play(1.0f);
					} else if (pageThree) {
						Assets.noteCSharp4.play(1.0f);
					} else if (pageFour) {
						Assets.noteCSharp5.play(1.0f);
					} else if (pageFive) {
						Assets.noteCSharp6.play(1.0f);
					} else if (pageSix) {
						Assets.noteCSharp6.play(1.0f);
					}
					highlightActive = true;
					highlightX = 612;
					highlightY = 132;
				}
				if (event.type == 0 && event.x >= 707 && event.x <= 751 && event.y >= 271 && event.y <= 400) {
					if (pageOne) {
						Assets.noteDSharp2.play(1.0f);
					} else if (pageTwo) {
						Assets.noteDSharp3.play(1.0f);
					} else if (pageThree) {
						Assets.noteDSharp4.play(1.0f);
					} else if (pageFour) {
						Assets.noteDSharp5.play(1.0f);
					} else if (pageFive) {
						Assets.noteDSharp6.play(1.0f);
					} else if (pageSix) {
						Assets.noteDSharp7.play(1.0f);
					}
					highlightActive = true;
					highlightX = 707;
					highlightY = 132;
				}
			}
			// Buttons in this block are tested whether the menu is open or not; each checks the
			// menu state itself where it matters.
			if (event.type == 0) {
				// playback toggle
				if (event.x >= 205 && event.x <= 243 && event.y >= 230 && event.y <= 268 && !menuOpen && tapEnabled) {
					if (playing) {
						playing = false;
						playIcon = 2;
						audioControl.pauseRecording();
						stopSongs();
					} else {
						audioControl.resumeRecording();
						playing = true;
						playIcon = 1;
					}
				}
				// record button
				if (event.x >= 607 && event.x <= 666 && event.y >= 203 && event.y <= 262) {
					// On API 23 and later, a tap with a permission missing only requests the first
					// missing one; recording starts on a later tap once both are granted. The
					// recording flag flips right after the start or stop call.
					if (Build.VERSION.SDK_INT >= 23) {
						if (!audioControl.hasRecordAudioPermission()) {
							audioControl.requestRecordAudioRuntime();
						} else if (!audioControl.hasReadStoragePermission()) {
							audioControl.requestReadStoragePermission();
						} else if (!recording) {
							audioControl.startRecording();
							recording = true;
						} else {
							audioControl.stopRecording(false);
							recording = false;
						}
					} else if (!recording) {
						audioControl.startRecording();
						recording = true;
					} else {
						audioControl.stopRecording(false);
						recording = false;
					}
				}
				// While the menu is open, the close box and the song grid are live. Songs start
				// only when songStarted is false, and opening the menu calls stopSongs, so that
				// holds each time the menu button opens it.
				if (menuOpen) {
					int x = event.x;
					if (x >= 270 && x <= 320 && event.y >= 75 && event.y <= 115) {
						menuOpen = false;
					}
					if (!songStarted) {
						// The song grid has five columns in two rows, the top row at y 108 to 153
						// and the bottom row at y 169 to 214, matching the songButton positions
						// drawn in draw. Each button loops its song, closes the menu, sets the
						// step interval and shows a title toast.
						if (x >= 8 && x <= 53 && event.y >= 108 && event.y <= 153) {
							Assets.furEliseMidi.play();
							Assets.furEliseMidi.setLooping(true);
							songStarted = true;
							menuOpen = false;
							frameInterval = 0.19f;
							showToast(songTitles[11]);
						}
						if (event.x >= 64 && event.x <= 110 && event.y >= 108 && event.y <= 153) {
							Assets.merryChristmas.play();
							Assets.merryChristmas.setLooping(true);
							songStarted = true;
							menuOpen = false;
							frameInterval = 0.25f;
							showToast(songTitles[2]);
						}
						if (event.x >= 122 && event.x <= 167 && event.y >= 108 && event.y <= 153) {
							Assets.apologize.play();
							Assets.apologize.setLooping(true);
							songStarted = true;
							menuOpen = false;
							frameInterval = 0.2f;
							showToast(songTitles[7]);
						}
						if (event.x >= 177 && event.x <= 222 && event.y >= 108 && event.y <= 153) {
							Assets.greensleeves.play();
							Assets.greensleeves.setLooping(true);
							songStarted = true;
							menuOpen = false;
							frameInterval = 0.25f;
							showToast(songTitles[6]);
						}
						if (event.x >= 233 && event.x <= 278 && event.y >= 108 && event.y <= 153) {
							Assets.canonInD.play();
							Assets.canonInD.setLooping(true);
							songStarted = true;
							menuOpen = false;
							frameInterval = 0.25f;
							showToast(songTitles[8]);
						}
						if (event.x >= 8 && event.x <= 53 && event.y >= 169 && event.y <= 214) {
							Assets.silentNight.play();
							Assets.silentNight.setLooping(true);
							songStarted = true;
							menuOpen = false;
							frameInterval = 0.3f;
							showToast(songTitles[9]);
						}
						if (event.x >= 64 && event.x <= 110 && event.y >= 169 && event.y <= 214) {
							Assets.amazingGrace.play();
							Assets.amazingGrace.setLooping(true);
							songStarted = true;
							menuOpen = false;
							frameInterval = 0.25f;
							showToast(songTitles[4]);
						}
						if (event.x >= 122 && event.x <= 167 && event.y >= 169 && event.y <= 214) {
							Assets.jingleBells.play();
							Assets.jingleBells.setLooping(true);
							songStarted = true;
							menuOpen = false;
							// With 0.17 s per step, the figures move about 5.9 times per second.
							frameInterval = 0.17f;
							showToast(songTitles[1]);
						}
						if (event.x >= 177 && event.x <= 222 && event.y >= 169 && event.y <= 214) {
							Assets.twinkleStar.play();
							Assets.twinkleStar.setLooping(true);
							songStarted = true;
							menuOpen = false;
							frameInterval = 0.24f;
							showToast(songTitles[0]);
						}
						if (event.x >= 234 && event.x <= 279 && event.y >= 169 && event.y <= 214) {
							Assets.happyBirthday.play();
							Assets.happyBirthday.setLooping(true);
							songStarted = true;
							menuOpen = false;
							frameInterval = 0.3f;
							showToast(songTitles[3]);
						}
					}
				} else {
					// open the song menu
					if (event.x >= 5 && event.x <= 65 && event.y >= 212 && event.y <= 272) {
						// stopSongs runs before the menu opens so the grid can start a new song.
						stopSongs();
						menuOpen = true;
					}
					if (event.x >= 100 && event.x <= 160 && event.y >= 212 && event.y <= 272) {
						// On API 23 and later, the recordings view opens only with read
						// permission; without it the tap only requests permission. Either way,
						// active playback is stopped.
						if (Build.VERSION.SDK_INT >= 23) {
							if (audioControl.hasReadStoragePermission()) {
								audioControl.openRecordingsActivity(false);
							} else {
								audioControl.requestReadStoragePermission();
							}
						} else {
							audioControl.openRecordingsActivity(false);
						}
						if (playing) {
							playing = false;
							playIcon = 2;
							audioControl.pauseRecording();
							stopSongs();
						}
					}
					if (event.x >= 740 && event.x <= 800 && event.y >= 217 && event.y <= 277) {
						// Opening the audio browser also stops active playback and any song.
						audioControl.openAudioBrowser();
						if (playing) {
							playing = false;
							playIcon = 2;
							audioControl.pauseRecording();
							stopSongs();
						}
					}
					if (songStarted) {
						// The stop box matches the stopBeat sprite, which draw shows only while
						// songStarted is set.
						if (event.x >= 349 && event.x <= 387 && event.y >= 230 && event.y <= 268) {
							stopSongs();
						}
					}
				}
			}
			if (event.type == 1) {
				// A touch-up clears every key overlay and starts the 0.6 s release timer.
				stopTimerPending = true;
				lastTouchNanos = System.nanoTime();
				highlightActive = false;
				flashLeft1 = false;
				flashLeft2 = false;
				flashLeft3 = false;
				flashLeft4 = false;
				flashLeft5 = false;
				flashRight1 = false;
				flashRight2 = false;
				flashRight3 = false;
				flashRight4 = false;
				flashRight5 = false;
			}
		}
		// stop the notes shortly after the last release
		if (stopTimerPending && MenuScreen.musicOff
				&& (System.nanoTime() - lastTouchNanos) / 1000000000.0f > 0.6f) {
			// The timer is checked once per update, so the stop fires on the first frame after 0.6
			// s. A release at t with the next update at t plus 0.65 s stops the notes then.
			NotePlayer.stopAllNotes();
			stopTimerPending = false;
		}
		// Direction comes from comparing currentPage with the selected page: a lower target raises
		// slideOffset to 0, and a higher one lowers it to -800. For example, moving from page four
		// to page two starts at -800 and rises, and currentPage becomes the second view on
		// arrival.
		if (transitioning) {
			if (pageOne) {
				if (slideOffset < 0) {
					slideOffset = (int) (slideOffset + deltaTime * 700.0f);
				} else {
					slideOffset = 0;
					currentPage = Assets.firstOctaveView;
					transitioning = false;
				}
			} else if (pageTwo) {
				if (currentPage == Assets.firstOctaveView) {
					if (slideOffset > -800) {
						slideOffset = (int) (slideOffset - deltaTime * 700.0f);
					} else {
						slideOffset = -800;
						currentPage = Assets.secondOctaveView;
						transitioning = false;
					}
				} else if (currentPage == Assets.thirdOctaveView || currentPage == Assets.fourthOctaveView
						|| currentPage == Assets.fifthOctaveView || currentPage == Assets.sixthOctaveView) {
					if (slideOffset < 0) {
						slideOffset = (int) (slideOffset + deltaTime * 700.0f);
					} else {
						slideOffset = 0;
						currentPage = Assets.secondOctaveView;
						transitioning = false;
					}
				}
			} else if (pageThree) {
				// From the first or second view the slide moves forward; from the fourth view or
				// higher it moves back.
				if (currentPage != Assets.firstOctaveView && currentPage != Assets.secondOctaveView) {
					if (currentPage == Assets.fourthOctaveView || currentPage == Assets.fifthOctaveView || currentPage == Assets.sixthOctaveView) {
						if (slideOffset < 0) {
							slideOffset = (int) (slideOffset + deltaTime * 700.0f);
						} else {
							slideOffset = 0;
							currentPage = Assets.thirdOctaveView;
							transitioning = false;
						}
					}
				} else {
					if (slideOffset > -800) {
						slideOffset = (int) (slideOffset - deltaTime * 700.0f);
					} else {
						slideOffset = -800;
						currentPage = Assets.thirdOctaveView;
						transitioning = false;
					}
				}
			} else if (pageFour) {
				if (currentPage != Assets.firstOctaveView && currentPage != Assets.secondOctaveView && currentPage != Assets.thirdOctaveView) {
					if (currentPage == Assets.fifthOctaveView || currentPage == Assets.sixthOctaveView) {
						if (slideOffset < 0) {
							slideOffset = (int) (slideOffset + deltaTime * 700.0f);
						} else {
							slideOffset = 0;
							currentPage = Assets.fourthOctaveView;
							transitioning = false;
						}
					}
				} else {
					if (slideOffset > -800) {
						slideOffset = (int) (slideOffset - deltaTime * 700.0f);
					} else {
						slideOffset = -800;
						currentPage = Assets.fourthOctaveView;
						transitioning = false;
					}
				}
			} else if (pageFive) {
				if (currentPage != Assets.firstOctaveView && currentPage != Assets.secondOctaveView
						&& currentPage != Assets.thirdOctaveView && currentPage != Assets.fourthOctaveView) {
					if (currentPage == Assets.sixthOctaveView) {
						if (slideOffset < 0) {
							slideOffset = (int) (slideOffset + deltaTime * 700.0f);
						} else {
							slideOffset = 0;
							currentPage = Assets.fifthOctaveView;
							transitioning = false;
						}
					}
				} else {
					if (slideOffset > -800) {
						slideOffset = (int) (slideOffset - deltaTime * 700.0f);
					} else {
						slideOffset = -800;
						currentPage = Assets.fifthOctaveView;
						transitioning = false;
					}
				}
			} else if (pageSix) {
				if (slideOffset > -800) {
					slideOffset = (int) (slideOffset - deltaTime * 700.0f);
				} else {
					slideOffset = -800;
					currentPage = Assets.sixthOctaveView;
					transitioning = false;
				}
			}
		}
		// Runs after the selector transition. The arrow code clears transitioning, so in practice
		// only one of the two slides moves slideOffset at a time.
		updatePageScroll(deltaTime);
		// Same step rule as the other slides, each landing on its fixed page.
		if (scrollingToTop) {
			if (slideOffset < 0) {
				slideOffset = (int) (slideOffset + 700.0f * deltaTime);
			} else {
				slideOffset = 0;
				scrollingToTop = false;
				currentPage = Assets.firstOctaveView;
				selectPageOne();
			}
		} else if (scrollingToBottom) {
			if (slideOffset > -800) {
				slideOffset = (int) (slideOffset - 700.0f * deltaTime);
			} else {
				slideOffset = -800;
				scrollingToBottom = false;
				currentPage = Assets.fourthOctaveView;
				selectPageFour();
			}
		}
		// update has already cleared the flags while animating, so these overlays track the
		// figures' new positions each frame instead of piling up.
		if (songStarted || playing) {
			highlightKeysUnderFigures();
		}
		elapsed += deltaTime;
		frameAccumulator += deltaTime;
		// A long frame can run several steps in one call, keeping the step rate tied to elapsed
		// time.
		while (frameAccumulator > frameInterval) {
			frameAccumulator -= frameInterval;
			if (songStarted || playing) {
				// Cycles through the six keyboard sprites, with 0 to 5 mapping to keyboard1 to
				// keyboard6. The beatAnim alternates between two frames.
				noteIndex = (noteIndex + 1) % 6;
				beatAnimIndex = (beatAnimIndex + 1) % 2;
				beatAnim = beatAnimFrames.get(beatAnimIndex);
				displayPage = noteFrames.get(noteIndex);
			}
			// Each frame list holds the plain sprite twice, so a figure shows its alternate pose
			// one step in three on average.
			leftHand = leftHandFrames.get(random.nextInt(3));
			rightHand = rightHandFrames.get(random.nextInt(3));
			if (recording) {
				recordIconIndex = (recordIconIndex + 1) % 2;
				// The record icon flashes only while recording, at the same step rate as the
				// figures.
				recordIcon = recordIconFrames.get(recordIconIndex);
			}
			// leftHandX is drawn from 0 to 337, so the leftHand stays over the left half. A rightHandX below
			// 400 is moved to 400 or 670, so the rightHand stays over the right half.
			leftHandX = (int) (random.nextFloat() * 338.0f);
			rightHandX = (int) (random.nextFloat() * 720.0f);
			// For example, nextFloat 0.3 gives rightHandX 216; with leftHandX 100, under 140, it
			// becomes 400.
			if (rightHandX < 400) {
				if (leftHandX < 140) {
					rightHandX = 400;
				} else {
					rightHandX = 670;
				}
			}
			// Order matters here. leftHandY is checked against the previous frame's rightHandY, and rightHandY
			// is then checked against the new leftHandY. For example, leftHandY 100 with an old rightHandY of
			// 250 becomes 150, and a new rightHandY of 50 with leftHandY 150 becomes 300. Both values end
			// up at 133 or more.
			leftHandY = (int) (random.nextFloat() * 350.0f);
			if (leftHandY < 133) {
				if (rightHandY < 200) {
					leftHandY = 250;
				} else {
					leftHandY = 150;
				}
			}
			rightHandY = (int) (random.nextFloat() * 350.0f);
			if (rightHandY < 133) {
				if (leftHandY < 200) {
					rightHandY = 300;
				} else {
					rightHandY = 143;
				}
			}
		}
	}

	@Override
	public void pause() {
		// Stops notes and songs, and pauses playback without clearing playing, so resume can
		// restart it.
		NotePlayer.stopAllNotes();
		stopSongs();
		if (playing) {
			audioControl.pauseRecording();
		}
	}

	@Override
	public void draw(float deltaTime) {
		// Sprites are painted in order, each over the last: panel, keyboard, buttons, key
		// overlays, scroller, navigator, marker, figures, then the menu on top.
		Graphics graphics = app.getGraphics();
		graphics.drawSprite(Assets.pianoTopPanel, 0.0f, 0.0f);
		// && binds before ||, so the static currentPage is drawn when nothing animates, or
		// whenever animation is turned off in preferences.
		if (!songStarted && !playing || !animate) {
			graphics.drawSprite(currentPage, 0.0f, 265.0f);
		} else {
			graphics.drawSprite(displayPage, 0.0f, 265.0f);
		}
		if (state == PlayState.Running) {
			graphics.drawSprite(Assets.songButton, 5.0f, 210.0f);
			graphics.drawSprite(Assets.loadRecs, 100.0f, 210.0f);
			graphics.drawSprite(Assets.trackLoader, 740.0f, 215.0f);
			if (songStarted || playing) {
				graphics.drawSprite(beatAnim, 203.0f, 204.0f);
				if (songStarted) {
					graphics.drawSprite(Assets.stopBeat, 349.0f, 230.0f);
				}
			}
			if (recording) {
				graphics.drawSprite(recordIcon, 607.0f, 203.0f);
			} else {
				graphics.drawSprite(Assets.rec, 607.0f, 203.0f);
			}
			if (playIcon == 1) {
				graphics.drawSprite(Assets.pauseFreestyle, 205.0f, 230.0f);
			} else if (playIcon == 2) {
				graphics.drawSprite(Assets.play, 205.0f, 230.0f);
			}
			// Key overlays are hidden while the menu is open.
			if (!menuOpen) {
				if (highlightActive) {
					graphics.drawSprite(Assets.lilShadowHit, highlightX + 4, highlightY + 135);
				}
				if (flashLeft1) {
					graphics.drawSprite(Assets.leftShadowHit, 4.0f, 265.0f);
				}
				if (flashLeft2) {
					graphics.drawSprite(Assets.pressedKeyMiddleActive, 83.0f, 265.0f);
				}
				if (flashLeft3) {
					graphics.drawSprite(Assets.rightShadowHit, 166.0f, 270.0f);
				}
				if (flashLeft4) {
					graphics.drawSprite(Assets.leftShadowHit, 245.0f, 262.0f);
				}
				if (flashLeft5) {
					graphics.drawSprite(Assets.pressedKeyMiddleActive, 322.0f, 266.0f);
				}
				if (flashRight1) {
					graphics.drawSprite(Assets.pressedKeyMiddleActive, 406.0f, 266.0f);
				}
				if (flashRight2) {
					graphics.drawSprite(Assets.rightShadowHit, 486.0f, 268.0f);
				}
				if (flashRight3) {
					graphics.drawSprite(Assets.leftShadowHit, 567.0f, 268.0f);
				}
				if (flashRight4) {
					graphics.drawSprite(Assets.pressedKeyMiddleActive, 645.0f, 265.0f);
				}
				if (flashRight5) {
					graphics.drawSprite(Assets.rightShadowHit, 727.0f, 264.0f);
				}
			}
			// The scroller is drawn only while some slide is running, at x slideOffset.
			if (transitioning || advancing || retreating || scrollingToTop || scrollingToBottom) {
				graphics.drawSprite(Assets.pianoScroller, slideOffset, 265.0f);
			}
			graphics.drawSprite(Assets.pianoNavigator, 193.0f, 262.0f);
			// Marker x positions match the left edges of the selector hit boxes in handleTouches.
			if (!songStarted && !playing || !animate) {
				if (pageOne) {
					graphics.drawSprite(Assets.octaveMarker, 283.0f, 265.0f);
				} else if (pageTwo) {
					graphics.drawSprite(Assets.octaveMarker, 307.0f, 265.0f);
				} else if (pageThree) {
					graphics.drawSprite(Assets.octaveMarker, 342.0f, 265.0f);
				} else if (pageFour) {
					graphics.drawSprite(Assets.octaveMarker, 388.0f, 265.0f);
				} else if (pageFive) {
					graphics.drawSprite(Assets.octaveMarker, 434.0f, 265.0f);
				} else if (pageSix) {
					graphics.drawSprite(Assets.octaveMarker, 475.0f, 265.0f);
				}
			} else {
				// While animating, the marker follows the cycling displayPage rather than the
				// selected page.
				Sprite page = displayPage;
				if (page == Assets.firstOctaveView) {
					graphics.drawSprite(Assets.octaveMarker, 283.0f, 265.0f);
				} else if (page == Assets.secondOctaveView) {
					graphics.drawSprite(Assets.octaveMarker, 307.0f, 265.0f);
				} else if (page == Assets.thirdOctaveView) {
					graphics.drawSprite(Assets.octaveMarker, 342.0f, 265.0f);
				} else if (page == Assets.fourthOctaveView) {
					graphics.drawSprite(Assets.octaveMarker, 388.0f, 265.0f);
				} else if (page == Assets.fifthOctaveView) {
					graphics.drawSprite(Assets.octaveMarker, 434.0f, 265.0f);
				} else if (page == Assets.sixthOctaveView) {
					graphics.drawSprite(Assets.octaveMarker, 475.0f, 265.0f);
				}
			}
			if (songStarted || playing) {
				// Figure Y ranges from 133 to 349 after a step, so each figure is drawn 100 lower,
				// from 233 to 449, with its note sprite 60 right and 70 down from the figure's
				// origin.
				graphics.drawSprite(Assets.note, leftHandX + 60, leftHandY + 70);
				graphics.drawSprite(Assets.note, rightHandX + 60, rightHandY + 70);
				graphics.drawSprite(leftHand, leftHandX, leftHandY + 100);
				graphics.drawSprite(rightHand, rightHandX, rightHandY + 100);
			}
			if (menuOpen) {
				// A white fill and then a black fill form the menu panel. The buttons drawn after
				// it sit at the positions handleTouches tests.
				graphics.fillRect(0, 95, 290, 135, Color.WHITE);
				graphics.fillRect(5, 100, 280, 125, Color.BLACK);
				graphics.drawSprite(Assets.delete, 270.0f, 75.0f);
				graphics.drawSprite(Assets.songButton, 8.0f, 108.0f);
				graphics.drawSprite(Assets.songButton, 64.0f, 108.0f);
				graphics.drawSprite(Assets.songButton, 122.0f, 108.0f);
				graphics.drawSprite(Assets.songButton, 177.0f, 108.0f);
				graphics.drawSprite(Assets.songButton, 233.0f, 108.0f);
				graphics.drawSprite(Assets.songButton, 8.0f, 169.0f);
				graphics.drawSprite(Assets.songButton, 64.0f, 169.0f);
				graphics.drawSprite(Assets.songButton, 122.0f, 169.0f);
				graphics.drawSprite(Assets.songButton, 177.0f, 169.0f);
				graphics.drawSprite(Assets.songButton, 233.0f, 169.0f);
			}
		}
	}

	@Override
	public void resume() {
		// Restarts playback paused by pause; songs stopped by pause are not restarted.
		if (playing) {
			audioControl.resumeRecording();
		}
	}

	@Override
	public void update(float deltaTime) {
		// Overlays are cleared each frame only while animating, because highlightKeysUnderFigures
		// sets them again; otherwise they stay lit until a touch-up.
		if (songStarted || playing) {
			flashLeft1 = false;
			flashLeft2 = false;
			flashLeft3 = false;
			flashLeft4 = false;
			flashLeft5 = false;
			flashRight1 = false;
			flashRight2 = false;
			flashRight3 = false;
			flashRight4 = false;
			flashRight5 = false;
			highlightActive = false;
		}
		List<Input.TouchEvent> touchEvents = app.getInput().getTouchEvents();
		if (state == PlayState.Running) {
			ProgressDialog progressDialog = LoadingScreen.progressDialog;
			// Cancels the loading dialog on the first running frame that finds it still showing.
			if (progressDialog != null && progressDialog.isShowing()) {
				LoadingScreen.progressDialog.cancel();
			}
			handleTouches(touchEvents, deltaTime);
		}
	}

	void stopSongs() {
		// Stops each song that reports it is playing, checking each one on its own. It leaves
		// playing and the playback state alone.
		songStarted = false;
		if (Assets.furEliseMidi.isPlaying()) {
			Assets.furEliseMidi.stop();
		}
		if (Assets.apologize.isPlaying()) {
			Assets.apologize.stop();
		}
		if (Assets.greensleeves.isPlaying()) {
			Assets.greensleeves.stop();
		}
		if (Assets.canonInD.isPlaying()) {
			Assets.canonInD.stop();
		}
		if (Assets.silentNight.isPlaying()) {
			Assets.silentNight.stop();
		}
		if (Assets.amazingGrace.isPlaying()) {
			Assets.amazingGrace.stop();
		}
		if (Assets.merryChristmas.isPlaying()) {
			Assets.merryChristmas.stop();
		}
		if (Assets.jingleBells.isPlaying()) {
			Assets.jingleBells.stop();
		}
		if (Assets.happyBirthday.isPlaying()) {
			Assets.happyBirthday.stop();
		}
		if (Assets.twinkleStar.isPlaying()) {
			Assets.twinkleStar.stop();
		}
	}

	/**
	 * Nothing is released here; the sounds and sprites belong to Assets.
	 */
	@Override
	public void dispose() {}
}
