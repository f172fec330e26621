package com.melvetia.realpianoteacher;

import app.game.Assets;
import app.game.GameLevel;
import app.game.LoadingScreen;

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
 * Main menu screen: a ten-key piano strip whose octave is picked by six slots, menu buttons, and
 * two overlays (options and mode). Only one overlay handles touches at a time.
 */
public class MenuScreen extends BaseScreen {
	enum PlayState {
		Running, Paused
	}

	GameActivity gameActivity;
	Activity activity;
	public static boolean optionsOpen;
	boolean showingModeMenu;
	/**
	 * X position of the slide image, kept between -800 and 0. A slide moves it 700 px per second,
	 * so a full 800 px sweep takes about 1.14 s.
	 */
	private int slideOffset;
	private boolean slidingForward;
	private boolean slidingBack;
	boolean online;
	public static boolean launchGame;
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
	boolean anyKeyPressed;
	/**
	 * Top-left of the black-key highlight before the +4/+135 draw offset. With highlightY fixed at
	 * 132 the highlight is drawn at y 267.
	 */
	int highlightX = 53;
	int highlightY = 132;
	PlayState playState = PlayState.Running;
	/**
	 * Set on touch up, not touch down. It starts the 0.6 s timer that stops sounds in organ mode.
	 */
	long touchStartNanos = 0;
	/**
	 * Set on touch up and cleared once the organ-mode stop timer fires, or on the next touch down.
	 */
	boolean touchHeld;
	/**
	 * Exactly one slot flag is true at any time. The selectSlot methods keep this, and the key
	 * handlers rely on it to pick an octave.
	 */
	boolean slotOneSelected;
	boolean slotTwoSelected;
	boolean slotThreeSelected;
	boolean slotFourSelected;
	boolean slotFiveSelected;
	boolean slotSixSelected;
	private boolean slideAnimating;
	private Sprite currentSlot;

	/**
	 * Static, so the value outlives this screen and is visible to other classes. musicOn and
	 * musicOff are always set as opposites; musicOff means the organ set is loaded.
	 */
	public static boolean musicOn;
	public static boolean musicOff;
	public static boolean randomMode;
	Random random;
	boolean skipModeMenu;


	public MenuScreen(GameHost gameHost) {
		super(gameHost);

		// The host must be both a GameActivity and an Activity; otherwise these casts throw
		// ClassCastException.
		this.gameActivity = (GameActivity) gameHost;
		this.activity = (Activity) gameHost;
		slideOffset = 0;
		slidingBack = false;
		slidingForward = false;
		// Reset because the flag is static and would otherwise carry an open overlay over from a
		// previous menu instance.
		MenuScreen.optionsOpen = false;
		showingModeMenu = false;
		// Checked once here. A connection change while the menu is open does not move the close
		// button.
		online = isNetworkConnected();

		musicOn = gameActivity.isPiano();

		if (musicOn) {
			musicOff = false;
		} else {
			musicOff = true;
		}

		touchHeld = false;
		
		// The menu opens on slot four, matching currentSlot below and the marker drawn at x 388.
		slotOneSelected = false;
		slotTwoSelected = false;
		slotThreeSelected = false;
		slotFourSelected = true;
		slotFiveSelected = false;
		slotSixSelected = false;

		slideAnimating = false;

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(activity);

		boolean firstTime = prefs.getBoolean("animate", true);
		
		// Must agree with the slot flag set above. Slide code steps from whichever image
		// currentSlot holds.
		currentSlot = Assets.c4Piano;
		
		random = new Random();
		
		skipModeMenu = false;
		
	}
	

	/**
	 * Returns false when there is no active network, because getActiveNetworkInfo then returns
	 * null. Needs the network-state permission.
	 */
	private boolean isNetworkConnected() {

		ConnectivityManager cm = (ConnectivityManager) activity
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);

		// Deprecated in newer Android releases but still returns the default network.
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();

		if (networkInfo != null && networkInfo.isConnected()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Finishes a one-step move started by the forward or back button. currentSlot and the selected
	 * octave change only once the slide image reaches its end.
	 */
	private void updateSlide(float deltaTime) {

		// slide forward
		if (slidingForward) {

			// not there yet
			if (slideOffset < 0) {
				// The int field truncates each step. At deltaTime 0.016 the step is 11.2, so 11 px
				// is added.
				slideOffset += deltaTime * 700;
			} else {
				slideOffset = 0;
				slidingForward = false;
				// The else-if chain moves exactly one slot lower. Without else, one landing could
				// cascade through several slots.
				if (currentSlot == Assets.c2Piano) {
					currentSlot = Assets.c1Piano;
					selectSlotOne();
				} else if (currentSlot == Assets.c3Piano) {
					currentSlot = Assets.c2Piano;
					selectSlotTwo();
				} else if (currentSlot == Assets.c4Piano) {
					currentSlot = Assets.c3Piano;
					selectSlotThree();
				} else if (currentSlot == Assets.c5Piano) {
					currentSlot = Assets.c4Piano;
					selectSlotFour();
				} else if (currentSlot == Assets.c6Piano) {
					currentSlot = Assets.c5Piano;
					selectSlotFive();
				}
			}

		} else if (slidingBack) {

			// not there yet?
			if (slideOffset > -800) {
				// The back slide runs the other way, from 0 to -800, and then moves one slot
				// higher.
				slideOffset -= deltaTime * 700;
			} else {
				slideOffset = -800;
				slidingBack = false;
				// Checked from slot five downward so one landing moves exactly one slot.
				if (currentSlot == Assets.c5Piano) {
					currentSlot = Assets.c6Piano;
					selectSlotSix();
				} else if (currentSlot == Assets.c4Piano) {
					currentSlot = Assets.c5Piano;
					selectSlotFive();

				} else if (currentSlot == Assets.c3Piano) {
					currentSlot = Assets.c4Piano;
					selectSlotFour();
				} else if (currentSlot == Assets.c2Piano) {
					currentSlot = Assets.c3Piano;
					selectSlotThree();
				} else if (currentSlot == Assets.c1Piano) {
					currentSlot = Assets.c2Piano;
					selectSlotTwo();
				}
			}
		}
	}

	/**
	 * Each selectSlot method clears the other five flags, which keeps exactly one octave active.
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
	 * Disposes every note sound held in Assets and loads nothing. Each caller loads the
	 * replacement instrument set straight after.
	 */
	private void loadAssets() {
		Assets.c1Sound.dispose();
		Assets.d1Sound.dispose();
		Assets.e1Sound.dispose();
		Assets.f1Sound.dispose();
		Assets.g1Sound.dispose();
		Assets.a1Sound.dispose();
		Assets.b1Sound.dispose();
		Assets.c2Sound.dispose();
		Assets.d2Sound.dispose();
		Assets.e2Sound.dispose();
		Assets.c1mSound.dispose();
		Assets.d1mSound.dispose();
		Assets.f1mSound.dispose();
		Assets.g1mSound.dispose();
		Assets.a1mSound.dispose();
		Assets.c2mSound.dispose();
		Assets.d2mSound.dispose();
		Assets.f2Sound.dispose();
		Assets.g2Sound.dispose();
		Assets.a2Sound.dispose();
		Assets.b2Sound.dispose();
		Assets.c3Sound.dispose();
		Assets.d3Sound.dispose();
		Assets.e3Sound.dispose();
		
		Assets.f2mSound.dispose();
		Assets.g2mSound.dispose();
		Assets.a2mSound.dispose();
		Assets.c3mSound.dispose();
		Assets.d3mSound.dispose();
		Assets.f3Sound.dispose();
		Assets.g3Sound.dispose();
		Assets.a3Sound.dispose();
		
		Assets.b3Sound.dispose();
		
		Assets.c4Sound.dispose();
		Assets.d4Sound.dispose();
		Assets.e4Sound.dispose();
		Assets.f3mSound.dispose();
		Assets.g3mSound.dispose();
		Assets.a3mSound.dispose();
		Assets.c4mSound.dispose();
		Assets.d4mSound.dispose();
		
		Assets.f4Sound.dispose();
		Assets.g4Sound.dispose();
		Assets.a4Sound.dispose();
		
		Assets.b4Sound.dispose();
		Assets.c5Sound.dispose();
		Assets.d5Sound.dispose();
		Assets.e5Sound.dispose();
		Assets.f4mSound.dispose();
		Assets.g4mSound.dispose();

		Assets.a4mSound.dispose();
		Assets.c5mSound.dispose();
		Assets.d5mSound.dispose();
		Assets.f5Sound.dispose();
		Assets.g5Sound.dispose();
		Assets.a5Sound.dispose();
		Assets.b5Sound.dispose();
		Assets.c6Sound.dispose();
		Assets.d6Sound.dispose();
		Assets.e6Sound.dispose();
		Assets.f5mSound.dispose();
		Assets.g5mSound.dispose();
		Assets.a5mSound.dispose();
		Assets.c6mSound.dispose();
		Assets.d6mSound.dispose();
		Assets.f6Sound.dispose();
		Assets.g6Sound.dispose();
		Assets.a6Sound.dispose();
		Assets.b6Sound.dispose();
		Assets.c7Sound.dispose();
		Assets.d7Sound.dispose();
		Assets.e7Sound.dispose();
		Assets.f6mSound.dispose();
		Assets.g6mSound.dispose();
		Assets.a6mSound.dispose();
		Assets.d7mSound.dispose();
	}

	/**
	 * Only touch-down events (type 0) trigger buttons or keys. Touch up (type 1) clears highlights
	 * and starts the organ stop timer. An open overlay makes the method return on the first event,
	 * so the remaining events and the slide updates after the loop wait until an overlay is
	 * closed.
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

				// In organ mode every new touch cuts off whatever is still sounding, so organ
				// notes do not pile up.
				if (musicOff) {
					touchHeld = false;
					GameLevel.stopAllSounds();
				}
			}			

			// ---------------- options menu ------------------------

			if (optionsOpen) {
				// Close hit box for the overlay. It covers y 75 to 175, so it matches the drawn
				// close button in both of its positions (y 75 offline, y 95 online).
				if (event.type == 0) {
					if (event.x >= 643 && event.x <= 743) {
						if (event.y >= 75 && event.y <= 175) {
							optionsOpen = false;
						}
					}
				}

				// Piano choice.
				if (event.type == 0) {
					if (event.x >= 130 && event.x <= 280) {
						if (event.y >= 190 && event.y <= 320) {

							// The sound set is swapped only when the choice differs, because
							// disposing and reloading is costly. The existing set is disposed
							// before the other one is loaded.
							if (!musicOn) {
								gameActivity.setPiano(true);
								loadAssets();
								LoadingScreen.loadPianoSounds(app);
								musicOff = false;
								musicOn = true;
							}

							optionsOpen = false;

							// skipModeMenu tells which main-menu button opened the overlay. The
							// button at x 143–243 goes straight to the song list in normal mode;
							// the one at x 435–535 continues to the mode menu.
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

				// Organ choice; mirrors the piano branch with the flags reversed.
				if (event.type == 0) {
					if (event.x >= 370 && event.x <= 500) {
						if (event.y >= 190 && event.y <= 320) {

							if (!musicOff) {
								gameActivity.setPiano(false);
								loadAssets();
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

				// Returning here keeps taps meant for the overlay from also reaching the keys and
				// buttons underneath.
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

				// Random mode.
				if (event.type == 0) {
					if (event.x >= 180 && event.x <= 380) {
						if (event.y >= 180 && event.y <= 380) {
							randomMode = true;

							// nextInt(2) returns 0 or 1, so an ad is shown on about half of the
							// random-mode starts.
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

				// Normal mode always shows an ad and then hands over to the beat loading screen
				// instead of the song list.
				if (event.type == 0) {
					if (event.x >= 420 && event.x <= 620) {
						if (event.y >= 180 && event.y <= 380) {
							randomMode = false;
							gameActivity.doNothing();
							LoadingScreen.loadBeatAssets(app);
							showingModeMenu = false;
						}
					}
				}
				// Same reason as the options overlay: menu taps must not fall through to the
				// piano.
				return;
			}

			// ----------------- main menu ---------------------

			if (event.type == 0) {
				// The leftmost button forces the piano set back before returning to the main menu,
				// so the main menu never starts with organ sounds.
				if (event.x >= 0 && event.x <= 100) {
					if (event.y >= 115 && event.y <= 215) {
						
						if (!musicOn) {
							gameActivity.setPiano(true);
							loadAssets();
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
						
						// This button skips the mode menu after an instrument is chosen. Sounds
						// are stopped so nothing keeps playing under the overlay.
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
						
						// This button leads through the mode menu after an instrument is chosen.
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

			// Slot marker taps select the octave at once, so the next key plays in the new range,
			// while the picture catches up through slideAnimating. Targets above the shown slot
			// start the slide at 0, targets below at -800. The marker zones overlap by a few
			// pixels (x 307–330 hits slots one and two), and the later check wins.
			if (event.type == 0) {
				if (event.x >= 283 && event.x <= 330) {
					if (event.y >= 255 && event.y <= 283) {
						selectSlotOne();
						// No slide when the slot already shows; the flags were still set above.
						if (currentSlot != Assets.c1Piano) {
							slideAnimating = true;
							slideOffset = -800;
						}
					}
				}
			}
			
			if (event.type == 0) {
				if (event.x >= 307 && event.x <= 354) {
					if (event.y >= 255 && event.y <= 283) {
						selectSlotTwo();
						if (currentSlot != Assets.c2Piano) {
							slideAnimating = true;
							if (currentSlot == Assets.c1Piano) {
								slideOffset = 0;
							} else if (currentSlot == Assets.c3Piano
									|| currentSlot == Assets.c4Piano
									|| currentSlot == Assets.c5Piano
									|| currentSlot == Assets.c6Piano) {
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
						if (currentSlot != Assets.c3Piano) {
							slideAnimating = true;
							if (currentSlot == Assets.c1Piano
									|| currentSlot == Assets.c2Piano) {
								slideOffset = 0;
							} else if (currentSlot == Assets.c4Piano
									|| currentSlot == Assets.c5Piano
									|| currentSlot == Assets.c6Piano) {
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
						if (currentSlot != Assets.c4Piano) {
							slideAnimating = true;
							if (currentSlot == Assets.c1Piano
									|| currentSlot == Assets.c2Piano
									|| currentSlot == Assets.c3Piano) {
								slideOffset = 0;
							} else if (currentSlot == Assets.c5Piano
									|| currentSlot == Assets.c6Piano) {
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
						if (currentSlot != Assets.c5Piano) {
							slideAnimating = true;
							if (currentSlot == Assets.c1Piano
									|| currentSlot == Assets.c2Piano
									|| currentSlot == Assets.c3Piano
									|| currentSlot == Assets.c4Piano) {
								slideOffset = 0;
							} else if (currentSlot == Assets.c6Piano) {
								slideOffset = -800;
							}
						}
					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 475 && event.x <= 522) {
					if (event.y >= 255 && event.y <= 283) {
						selectSlotSix();
						if (currentSlot != Assets.c6Piano) {
							slideAnimating = true;
							slideOffset = 0;
						}
					}
				}
			}

			// forward
			if (event.type == 0) {
				// Forward steps one slot lower; it does nothing on slot one. Clearing
				// slideAnimating cancels a marker jump still in progress so the two slides do not
				// fight over slideOffset.
				if (event.x >= 191 && event.x <= 279) {
					if (event.y >= 254 && event.y <= 286) {
						if (currentSlot != Assets.c1Piano) {
							slidingForward = true;
						}
						slideAnimating = false;
						slideOffset = -800;
					}
				}
			}

			// back
			if (event.type == 0) {
				// Back steps one slot higher; it does nothing on slot six. The slide starts at 0
				// and ends at -800.
				if (event.x >= 524 && event.x <= 615) {
					if (event.y >= 253 && event.y <= 286) {
						if (currentSlot != Assets.c6Piano) {
							slidingBack = true;
						}
						slideAnimating = false;
						slideOffset = 0;
					}
				}
			}

			// Each white key accepts two rectangles: a narrow upper strip between the black keys
			// and the full-width lower part from y 405 to 480. The flags are tested in else-if
			// order, so only one note plays per key.
			if (event.type == 0) {
				if ((event.x >= 0 && event.x <= 47 && event.y >= 265 && event.y <= 480)
						|| (event.x >= 0 && event.x <= 80 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.c1Sound.play(1);
					} else if (slotTwoSelected) {
						Assets.c2Sound.play(1);
					} else if (slotThreeSelected) {
						Assets.c3Sound.play(1);
					} else if (slotFourSelected) {
						Assets.c4Sound.play(1);
					} else if (slotFiveSelected) {
						Assets.c5Sound.play(1);
					} else if (slotSixSelected) {
						Assets.c6Sound.play(1);
					}

					whiteKey1Pressed = true;
				}
			}

			if (event.type == 0) {
				if ((event.x >= 101 && event.x <= 141 && event.y >= 265 && event.y <= 480)
						|| (event.x >= 83 && event.x <= 159 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.d1Sound.play(1);
					} else if (slotTwoSelected) {
						Assets.d2Sound.play(1);
					} else if (slotThreeSelected) {
						Assets.d3Sound.play(1);
					} else if (slotFourSelected) {
						Assets.d4Sound.play(1);
					} else if (slotFiveSelected) {
						Assets.d5Sound.play(1);
					} else if (slotSixSelected) {
						Assets.d6Sound.play(1);
					}

					whiteKey2Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 194 && event.x <= 238 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 161 && event.x <= 238 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.e1Sound.play(1);
					} else if (slotTwoSelected) {
						Assets.e2Sound.play(1);
					} else if (slotThreeSelected) {
						Assets.e3Sound.play(1);
					} else if (slotFourSelected) {
						Assets.e4Sound.play(1);
					} else if (slotFiveSelected) {
						Assets.e5Sound.play(1);
					} else if (slotSixSelected) {
						Assets.e6Sound.play(1);
					}

					whiteKey3Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 242 && event.x <= 284 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 242 && event.x <= 319 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.f1Sound.play(1);
					} else if (slotTwoSelected) {
						Assets.f2Sound.play(1);
					} else if (slotThreeSelected) {
						Assets.f3Sound.play(1);
					} else if (slotFourSelected) {
						Assets.f4Sound.play(1);
					} else if (slotFiveSelected) {
						Assets.f5Sound.play(1);
					} else if (slotSixSelected) {
						Assets.f6Sound.play(1);
					}

					whiteKey4Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 338 && event.x <= 375 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 332 && event.x <= 400 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.g1Sound.play(1);
					} else if (slotTwoSelected) {
						Assets.g2Sound.play(1);
					} else if (slotThreeSelected) {
						Assets.g3Sound.play(1);
					} else if (slotFourSelected) {
						Assets.g4Sound.play(1);
					} else if (slotFiveSelected) {
						Assets.g5Sound.play(1);
					} else if (slotSixSelected) {
						Assets.g6Sound.play(1);
					}

					whiteKey5Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 429 && event.x <= 465 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 401 && event.x <= 479 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.a1Sound.play(1);
					} else if (slotTwoSelected) {
						Assets.a2Sound.play(1);
					} else if (slotThreeSelected) {
						Assets.a3Sound.play(1);
					} else if (slotFourSelected) {
						Assets.a4Sound.play(1);
					} else if (slotFiveSelected) {
						Assets.a5Sound.play(1);
					} else if (slotSixSelected) {
						Assets.a6Sound.play(1);
					}

					whiteKey6Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 518 && event.x <= 559 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 481 && event.x <= 559 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.b1Sound.play(1);
					} else if (slotTwoSelected) {
						Assets.b2Sound.play(1);
					} else if (slotThreeSelected) {
						Assets.b3Sound.play(1);
					} else if (slotFourSelected) {
						Assets.b4Sound.play(1);
					} else if (slotFiveSelected) {
						Assets.b5Sound.play(1);
					} else if (slotSixSelected) {
						Assets.b6Sound.play(1);
					}

					whiteKey7Pressed = true;

				}

			}

			// Keys 8 to 10 continue into the next octave. On slot four, key 8 plays C5, key 9 D5
			// and key 10 E5.
			if (event.type == 0) {
				if ((event.x >= 562 && event.x <= 610 && event.y >= 305 && event.y <= 480)
						|| (event.x >= 562 && event.x <= 640 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.c2Sound.play(1);
					} else if (slotTwoSelected) {
						Assets.c3Sound.play(1);
					} else if (slotThreeSelected) {
						Assets.c4Sound.play(1);
					} else if (slotFourSelected) {
						Assets.c5Sound.play(1);
					} else if (slotFiveSelected) {
						Assets.c6Sound.play(1);
					} else if (slotSixSelected) {
						Assets.c7Sound.play(1);
					}

					whiteKey8Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 661 && event.x <= 700 && event.y >= 265 && event.y <= 480)
						|| (event.x >= 643 && event.x <= 720 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.d2Sound.play(1);
					} else if (slotTwoSelected) {
						Assets.d3Sound.play(1);
					} else if (slotThreeSelected) {
						Assets.d4Sound.play(1);
					} else if (slotFourSelected) {
						Assets.d5Sound.play(1);
					} else if (slotFiveSelected) {
						Assets.d6Sound.play(1);
					} else if (slotSixSelected) {
						Assets.d7Sound.play(1);
					}

					whiteKey9Pressed = true;

				}

			}

			if (event.type == 0) {
				if ((event.x >= 752 && event.x <= 800 && event.y >= 265 && event.y <= 480)
						|| (event.x >= 720 && event.x <= 800 && event.y >= 405 && event.y <= 480)) {

					if (slotOneSelected) {
						Assets.e2Sound.play(1);
					} else if (slotTwoSelected) {
						Assets.e3Sound.play(1);
					} else if (slotThreeSelected) {
						Assets.e4Sound.play(1);
					} else if (slotFourSelected) {
						Assets.e5Sound.play(1);
					} else if (slotFiveSelected) {
						Assets.e6Sound.play(1);
					} else if (slotSixSelected) {
						Assets.e7Sound.play(1);
					}

					whiteKey10Pressed = true;

				}

			}

			// Black-key zones stop at y 400, above the lower white-key band, so a touch below that
			// line plays only a white key.
			if (event.type == 0) {
				if (event.x >= 53 && event.x <= 100) {
					if (event.y >= 271 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.c1mSound.play(1);
						} else if (slotTwoSelected) {
							Assets.c2mSound.play(1);
						} else if (slotThreeSelected) {
							Assets.c3mSound.play(1);
						} else if (slotFourSelected) {
							Assets.c4mSound.play(1);
						} else if (slotFiveSelected) {
							Assets.c5mSound.play(1);
						} else if (slotSixSelected) {
							Assets.c6mSound.play(1);
						}

						// One shared highlight serves all black keys; the last black key hit in
						// this batch sets its position.
						anyKeyPressed = true;
						highlightX = 53;
						highlightY = 132;

					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 146 && event.x <= 192) {
					if (event.y >= 271 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.d1mSound.play(1);
						} else if (slotTwoSelected) {
							Assets.d2mSound.play(1);
						} else if (slotThreeSelected) {
							Assets.d3mSound.play(1);
						} else if (slotFourSelected) {
							Assets.d4mSound.play(1);
						} else if (slotFiveSelected) {
							Assets.d5mSound.play(1);
						} else if (slotSixSelected) {
							Assets.d6mSound.play(1);
						}

						anyKeyPressed = true;
						highlightX = 146;
						highlightY = 132;

					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 289 && event.x <= 336) {
					if (event.y >= 311 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.f1mSound.play(1);
						} else if (slotTwoSelected) {
							Assets.f2mSound.play(1);
						} else if (slotThreeSelected) {
							Assets.f3mSound.play(1);
						} else if (slotFourSelected) {
							Assets.f4mSound.play(1);
						} else if (slotFiveSelected) {
							Assets.f5mSound.play(1);
						} else if (slotSixSelected) {
							Assets.f6mSound.play(1);
						}

						anyKeyPressed = true;
						highlightX = 289;
						highlightY = 132;

					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 378 && event.x <= 427) {
					if (event.y >= 311 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.g1mSound.play(1);
						} else if (slotTwoSelected) {
							Assets.g2mSound.play(1);
						} else if (slotThreeSelected) {
							Assets.g3mSound.play(1);
						} else if (slotFourSelected) {
							Assets.g4mSound.play(1);
						} else if (slotFiveSelected) {
							Assets.g5mSound.play(1);
						} else if (slotSixSelected) {
							Assets.g6mSound.play(1);
						}

						anyKeyPressed = true;
						highlightX = 378;
						highlightY = 132;

					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 469 && event.x <= 517) {
					if (event.y >= 311 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.a1mSound.play(1);
						} else if (slotTwoSelected) {
							Assets.a2mSound.play(1);
						} else if (slotThreeSelected) {
							Assets.a3mSound.play(1);
						} else if (slotFourSelected) {
							Assets.a4mSound.play(1);
						} else if (slotFiveSelected) {
							Assets.a5mSound.play(1);
						} else if (slotSixSelected) {
							Assets.a6mSound.play(1);
						}

						anyKeyPressed = true;
						highlightX = 469;
						highlightY = 132;

					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 612 && event.x <= 660) {
					if (event.y >= 271 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.c2mSound.play(1);
						} else if (slotTwoSelected) {
							Assets.c3mSound.play(1);
						} else if (slotThreeSelected) {
							Assets.c4mSound.play(1);
						} else if (slotFourSelected) {
							Assets.c5mSound.play(1);
						} else if (slotFiveSelected) {
							Assets.c6mSound.play(1);
						} else if (slotSixSelected) {
							Assets.c6mSound.play(1);
						}

						anyKeyPressed = true;
						highlightX = 612;
						highlightY = 132;

					}
				}
			}

			if (event.type == 0) {
				if (event.x >= 707 && event.x <= 751) {
					if (event.y >= 271 && event.y <= 400) {

						if (slotOneSelected) {
							Assets.d2mSound.play(1);
						} else if (slotTwoSelected) {
							Assets.d3mSound.play(1);
						} else if (slotThreeSelected) {
							Assets.d4mSound.play(1);
						} else if (slotFourSelected) {
							Assets.d5mSound.play(1);
						} else if (slotFiveSelected) {
							Assets.d6mSound.play(1);
						} else if (slotSixSelected) {
							Assets.d7mSound.play(1);
						}

						anyKeyPressed = true;
						highlightX = 707;
						highlightY = 132;

					}
				}
			}

			// --------------------basic touch-----------------------

			if (event.type == 1) {
				// Touch up clears every highlight, so a key stays lit only from touch down to
				// touch up.
				touchHeld = true;
				touchStartNanos = System.nanoTime();
				anyKeyPressed = false;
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
		if (touchHeld) {
			if (musicOff) {
				// Nanoseconds to seconds: 600,000,000 ns gives 0.6, the threshold below.
				float secondsSinceTouchStart = (System.nanoTime() - touchStartNanos) / 1000000000.0f;
				if (secondsSinceTouchStart > 0.6f) {
					GameLevel.stopAllSounds();
					touchHeld = false;
				}
			}
		}

		// Runs a marker-tap jump one frame at a time. currentSlot changes to the selected slot
		// only when slideOffset reaches 0 or -800.
		if (slideAnimating) {
			if (slotOneSelected) {
				// not there yet
				if (slideOffset < 0) {
					slideOffset += deltaTime * 700;
				} else {
					slideOffset = 0;
					currentSlot = Assets.c1Piano;
					slideAnimating = false;
				}

			} else if (slotTwoSelected) {
				if (currentSlot == Assets.c2Piano) {
					// not there yet?
					if (slideOffset > -800) {
						slideOffset -= deltaTime * 700;
					} else {
						slideOffset = -800;
						currentSlot = Assets.c2Piano;
						slideAnimating = false;
					}
				} else if (currentSlot == Assets.c3Piano
						|| currentSlot == Assets.c4Piano
						|| currentSlot == Assets.c5Piano
						|| currentSlot == Assets.c6Piano) {
					// not there yet
					if (slideOffset < 0) {
						slideOffset += deltaTime * 700;
					} else {
						slideOffset = 0;
						currentSlot = Assets.c2Piano;
						slideAnimating = false;
					}
				}
			} else if (slotThreeSelected) {

				if (currentSlot == Assets.c1Piano || currentSlot == Assets.c2Piano) {
					// not there yet?
					if (slideOffset > -800) {
						slideOffset -= deltaTime * 700;
					} else {
						slideOffset = -800;
						currentSlot = Assets.c3Piano;
						slideAnimating = false;
					}
				} else if (currentSlot == Assets.c4Piano || currentSlot == Assets.c5Piano
						|| currentSlot == Assets.c6Piano) {
					// not there yet
					if (slideOffset < 0) {
						slideOffset += deltaTime * 700;
					} else {
						slideOffset = 0;
						currentSlot = Assets.c3Piano;
						slideAnimating = false;
					}
				}
			} else if (slotFourSelected) {

				if (currentSlot == Assets.c1Piano || currentSlot == Assets.c2Piano
						|| currentSlot == Assets.c3Piano) {
					// not there yet?
					if (slideOffset > -800) {
						slideOffset -= deltaTime * 700;
					} else {
						slideOffset = -800;
						currentSlot = Assets.c4Piano;
						slideAnimating = false;
					}
				} else if (currentSlot == Assets.c6Piano || currentSlot == Assets.c5Piano) {
					// not there yet
					if (slideOffset < 0) {
						slideOffset += deltaTime * 700;
					} else {
						slideOffset = 0;
						currentSlot = Assets.c4Piano;
						slideAnimating = false;
					}
				}
			} else if (slotFiveSelected) {

				if (currentSlot == Assets.c1Piano || currentSlot == Assets.c2Piano
						|| currentSlot == Assets.c3Piano || currentSlot == Assets.c4Piano) {
					// not there yet?
					if (slideOffset > -800) {
						slideOffset -= deltaTime * 700;
					} else {
						slideOffset = -800;
						currentSlot = Assets.c5Piano;
						slideAnimating = false;
					}
				} else if (currentSlot == Assets.c6Piano) {
					// not there yet
					if (slideOffset < 0) {
						slideOffset += deltaTime * 700;
					} else {
						slideOffset = 0;
						currentSlot = Assets.c5Piano;
						slideAnimating = false;
					}
				}
			} else if (slotSixSelected) {
				// not there yet?
				if (slideOffset > -800) {
					slideOffset -= deltaTime * 700;
				} else {
					slideOffset = -800;
					currentSlot = Assets.c6Piano;
					slideAnimating = false;
				}
			}

		}

		// forward
		updateSlide(deltaTime);

		// Same slide rules as updateSlide, but the ends are fixed: home lands on slot one, last on
		// slot four.
		if (slidingToHome) {
			// not there yet
			if (slideOffset < 0) {
				slideOffset += deltaTime * 700;
			} else {
				slideOffset = 0;
				slidingToHome = false;
				currentSlot = Assets.c1Piano;
				selectSlotOne();
			}

		} else if (slidingToLast) {

			// not there yet?
			if (slideOffset > -800) {
				slideOffset -= deltaTime * 700;
			} else {
				slideOffset = -800;
				slidingToLast = false;
				currentSlot = Assets.c4Piano;
				selectSlotFour();
			}
		}

	}

	private boolean slidingToHome;
	private boolean slidingToLast;

	@Override
	public void pause() {
		GameLevel.stopAllSounds();
	}

	@Override
	public void draw(float deltaTime) {
		Graphics g = app.getGraphics();

		// base
		g.drawSprite(Assets.pianoTopPanel, 0, 0);

		// current slot image
		g.drawSprite(currentSlot, 0, 265);

		// The menu buttons are drawn near (2, 116), in line with the y 115–215 hit boxes in
		// handleTouches.
		g.drawSprite(Assets.mainMenus, 2, 116);

		// basic draw routine
		if (playState == PlayState.Running) {

			if (anyKeyPressed) {
				// With highlightY 132 the highlight sits at y 267, just below the slot image top
				// at 265.
				g.drawSprite(Assets.lilShadowHit, highlightX + 4,
						highlightY + 135);
			}

			if (whiteKey1Pressed) {
				g.drawSprite(Assets.leftShadowHit, 4, 265);
			}

			if (whiteKey2Pressed) {
				g.drawSprite(Assets.middleShadowHit, 83, 265);
			}

			if (whiteKey3Pressed) {
				g.drawSprite(Assets.rightShadowHit, 166, 270);
			}

			if (whiteKey4Pressed) {
				g.drawSprite(Assets.leftShadowHit, 245, 262);
			}

			if (whiteKey5Pressed) {
				g.drawSprite(Assets.middleShadowHit, 322, 266);
			}

			if (whiteKey6Pressed) {
				g.drawSprite(Assets.middleShadowHit, 406, 266);
			}

			if (whiteKey7Pressed) {
				g.drawSprite(Assets.rightShadowHit, 486, 268);
			}

			if (whiteKey8Pressed) {
				g.drawSprite(Assets.leftShadowHit, 567, 268);
			}

			if (whiteKey9Pressed) {
				g.drawSprite(Assets.middleShadowHit, 645, 265);
			}

			if (whiteKey10Pressed) {
				g.drawSprite(Assets.rightShadowHit, 727, 264);
			}

			// The slide image is drawn over the key highlights and only while a slide is running.
			// Its x is slideOffset, from -800 to 0.
			if (slideAnimating || slidingBack || slidingForward
					|| slidingToHome || slidingToLast) {
				g.drawSprite(Assets.pianoScroller, slideOffset, 265);
			}

			g.drawSprite(Assets.pianoNavigator, 193, 262);

			// Marker x values equal the left edges of the marker hit boxes in handleTouches.
			if (slotOneSelected) {
				g.drawSprite(Assets.currentPiano, 283, 265);
			} else if (slotTwoSelected) {
				g.drawSprite(Assets.currentPiano, 307, 265);
			} else if (slotThreeSelected) {
				g.drawSprite(Assets.currentPiano, 342, 265);
			} else if (slotFourSelected) {
				g.drawSprite(Assets.currentPiano, 388, 265);
			} else if (slotFiveSelected) {
				g.drawSprite(Assets.currentPiano, 434, 265);
			} else if (slotSixSelected) {
				g.drawSprite(Assets.currentPiano, 475, 265);
			}

			// Overlays are drawn last so they cover the keys, matching the early return that
			// blocks key touches while one is open.
			if (optionsOpen) {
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

				if (online) {
					g.drawSprite(Assets.delete, 643, 95);
				} else {
					g.drawSprite(Assets.delete, 643, 75);
				}
			}

			if (showingModeMenu) {
				g.fillRect(130, 95, 540, 335,
						Color.WHITE);
				g.fillRect(135, 100, 530,
						325, Color.BLACK);
				g.drawString(PianoMainActivity.magicKeysText, 205,
						170, 27, Color.WHITE);
				g.drawSprite(Assets.roundBg, 180, 180);
				g.drawSprite(Assets.magicKey, 220, 220);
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

	@Override
	public void update(float deltaTime) {

		// Static request from another class. It is cleared as soon as it is used so the song list
		// opens once, and touches are not handled on that frame.
		if (launchGame) {
			Intent i = new Intent(activity, GameSongs.class);
			activity.startActivityForResult(i, 1);
			launchGame = false;
			return;
		}

		// The flag is cleared before the activity starts so the notification opens the song list
		// only once.
		if (AndroidBandGame.openSongsFromNotification) {
			AndroidBandGame.openSongsFromNotification = false;
			Intent i = new Intent(activity, GameSongs.class);
			i.putExtra("fromNoti", "");
			activity.startActivityForResult(i, 1);
			return;
		}
		
		List<TouchEvent> touchEvents = app.getInput().getTouchEvents();

		if (playState == PlayState.Running) {

			// Closes any loading dialog left showing once the menu is running. The field may be
			// null when no dialog was created.
			if (LoadingScreen.progressDialog != null) {
				if (LoadingScreen.progressDialog.isShowing()) {
					LoadingScreen.progressDialog.cancel();
				}
			}

			// Touches are handled only while Running; nothing in this class sets Paused.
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
