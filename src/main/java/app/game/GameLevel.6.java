package app.game;

import android.app.Activity;
import android.os.Build;

import com.melvetia.realpianoteacher.MenuScreen;

import app.framework.BaseScreen;
import app.framework.Input;
import app.framework.Sprite;
import app.piano.GameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Piano screen with one keyboard shown in six octave views, moving notes to match, and the
 * welcome, success and finish screens drawn over it. musicPlaying, frameDuration and fadeInSignal
 * are static and shared across instances, and all other state belongs to the instance.
 */
public class GameLevel extends BaseScreen {
	/**
	 * True while playback started by the sound button is running. The two-frame animation advances
	 * only while it is set.
	 */
	public static boolean musicPlaying;
	/**
	 * Seconds each of the two animation frames stays up.
	 */
	public static float frameDuration = 0.45F;
	/**
	 * Any value above zero makes updateRunning raise fadeAlpha and textAlpha each frame.
	 */
	public static int fadeInSignal;
	/**
	 * Drives a slide that switches the octave flags only when it arrives.
	 */
	private boolean returningToFirstOctave;
	private boolean movingToFourthOctave;
	private Sprite overlayImage;
	//key highlights
	boolean leftKeyPressed;
	boolean bothKeyPressed;
	boolean pressedE;
	boolean pressedF;
	boolean pressedG;
	boolean isRecording;
	/**
	 * Expected notes in order. White keys use "c" to "b", black keys add "Lil", and some entries
	 * add "far".
	 */
	String[] noteNames;
	boolean pressedB;
	/**
	 * Note sprites, updated each frame once reversed is set, and emptied when a song moves to its
	 * next part.
	 */
	List<MovingSprite> notes;
	boolean pressedHighC;
	boolean pressedHighD;
	boolean pressedHighE;
	boolean pressedSharp;
	ArrayList<Sprite> colorList;
	private Sprite currentFrame;
	/**
	 * Index into colorList, always 0 or 1.
	 */
	int frameIndex;
	int sharpKeyX;
	int sharpKeyHeight;
	/**
	 * Time carried into the next animation step. It is below frameDuration after each drain loop.
	 */
	float frameTimer;
	private int introState;
	private float noteSpeed;
	/**
	 * nanoTime of the last touch up while music was off. The sounds stop 0.5 s later if
	 * releasePending is still set.
	 */
	long releaseTime;
	GameActivity game;
	Activity activity;
	boolean releasePending;
	private boolean isPaused;
	private int fadeAlpha;
	private int textAlpha;
	/**
	 * Horizontal offset of the octave views, kept between 0 and -800.
	 */
	private int slideOffset;
	/**
	 * Makes a missed note count only once.
	 */
	private boolean missHandled;
	private boolean countdownRunning;
	/**
	 * Set when the countdown ends. Until then notes stay still and piano keys ignore touches.
	 */
	private boolean reversed;
	private boolean curtainDropping;
	private boolean isPressed;
	private boolean isFinished;
	/**
	 * True once a song has entered its next part. Reaching the section break index then ends the
	 * level instead of starting another part.
	 */
	private boolean fastMode;
	//selected octave
	boolean firstOctave;
	boolean secondOctave;
	boolean thirdOctave;
	boolean fourthOctave;
	boolean fifthOctave;
	boolean sixthOctave;
	private boolean hasLeadIn;
	private Sprite currentScene;
	/**
	 * Rests at 138 once the curtain has dropped.
	 */
	private int curtainY;
	private int rightPanelX;
	private int leftPanelX;
	private int bannerX;
	private int backgroundScroll;
	private boolean choiceVisible;
	/**
	 * Set to 140 on each correct note.
	 */
	private int correctGlow;
	private int panelY;
	private Sprite coinSprite;
	private boolean completed;
	private boolean exiting;
	private int hits;
	private int misses;
	/**
	 * Index into noteNames of the next expected note. It is reset to 0 when a song moves to its
	 * next part.
	 */
	private int leftScroll;
	/**
	 * Count reached in the finished part, saved just before leftScroll is reset to 0.
	 */
	private int baseScore;
	/**
	 * 0 means no timer is running. Shared by the hold after the curtain drop and by the countdown.
	 */
	long countdownStart;
	//specific songs
	private boolean isJingleBells;
	private boolean introMode;
	private boolean helpMode;
	private boolean isTwinkle;
	private boolean hardMode;
	private boolean isMexicanHat;
	private boolean isAuraLee;
	private boolean flashing;
	private boolean isGoodKing;
	private boolean isRhythmic;
	private boolean isMyFifth;
	private boolean isFurElise;
	private boolean isLoveHer;
	private boolean glowing;
	private boolean bouncing;
	private boolean isInHall;
	private boolean isBeyonce;
	private boolean isMerryChristmas;
	private boolean isLaBamba;
	private boolean isMinuet;
	private boolean isSpring;
	private boolean accented;
	private boolean hasTouchSlide;
	private boolean isAuldLangSyne;
	private boolean isCantHelp;
	private boolean isLaLaLa;
	private boolean isSilentNight;
	private boolean isWonderfulWorld;
	private boolean isAveMaria;
	private boolean isAwayInManger;
	private boolean isLetHerGo;
	private boolean isEveryBreath;
	private boolean isHickory;
	private Sprite countdownImage;
	//decorations on the result screens
	private int upperDecorAlpha;
	private int lowerDecorAlpha;
	private int upperDecorY;
	private int upperDecorX;
	private int lowerDecorY;
	private int lowerDecorX;
	Sprite lowerDecor;
	Sprite upperDecorFirst;
	Sprite upperDecorSecond;
	Random random;
	private int phase;
	private boolean isSantaClaus;
	private boolean isWaka;
	private boolean isYoureBeautiful;
	private boolean isFaded;
	private boolean bonusSong;
	private boolean isSeeYouAgain;

	/**
	 * Per-frame update while the level is live. The order of steps matters: notes move first, then
	 * every touch of this frame is handled, then the timed animations advance (curtain, countdown,
	 * fades, octave slides, result screen decor), and only after that do the miss check and the
	 * delayed sound stop run. Notes move only while reversed is true, and the countdown sets it
	 * after three seconds, so nothing moves during the curtain drop or the countdown.
	 */
	private void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime) {
		if (reversed) {
			for (int i = 0; i < this.notes.size(); i++) {
				this.notes.get(i).update(deltaTime);
			}
		}
		int len = touchEvents.size();
		Input.TouchEvent event = null;
		for (int i = 0; i < len; i++) {
			try {
				event = touchEvents.get(i);
			} catch (Exception e) {
			}
			// type 0 is a touch down, type 1 a touch up
			//sound toggle button
			if (event.type == 0 && event.x >= 607 && event.x <= 666 && event.y >= 203 && event.y <= 262) {
				// From API 23 on, the checks run in order. When checkPermission() fails the app
				// settings open, and when isStorageAllowed() fails a permission request is made.
				// Only when both pass does the button toggle playback. Older versions toggle
				// straight away. musicPlaying also gates the two-frame animation at the end of
				// this method.
				if (Build.VERSION.SDK_INT >= 23) {
					if (!game.checkPermission()) {
						game.openAppSettings();
					} else if (!game.isStorageAllowed()) {
						game.requestPermissions();
					} else if (!musicPlaying) {
						game.playback();
						musicPlaying = true;
					} else {
						game.stopPlayback(false);
						musicPlaying = false;
					}
				} else if (!musicPlaying) {
					game.playback();
					musicPlaying = true;
				} else {
					game.stopPlayback(false);
					musicPlaying = false;
				}
			}
			// This runs before any key handler sees the same event, so stopAllSounds() cuts only
			// notes that are already sounding, never the one this touch is about to play. Clearing
			// releasePending also cancels the half-second stop set up by the last touch up, which
			// would otherwise silence this new note.
			if (event.type == 0 && MenuScreen.musicOff) {
				releasePending = false;
				stopAllSounds();
			}
			//octave buttons
			if (event.type == 0 && event.x >= 283 && event.x <= 330 && event.y >= 255 && event.y <= 283) {
				// Each octave button switches the octave flags first, so the next key press
				// already sounds in the new octave. A slide starts only if a different view is
				// showing. slideOffset is primed at the end opposite the target: -800 when it must
				// count up to a lower view, 0 when it must count down to a higher one.
				enterStateOne();
				if (currentScene != Assets.firstOctaveView) {
					hasLeadIn = true;
					slideOffset = -800;
				}
			}
			if (event.type == 0 && event.x >= 307 && event.x <= 354 && event.y >= 255 && event.y <= 283) {
				enterStateTwo();
				Sprite scene = currentScene;
				if (scene != Assets.secondOctaveView) {
					hasLeadIn = true;
					if (scene == Assets.firstOctaveView) {
						// From the first view the second view lies higher, so the slide counts
						// down from 0.
						slideOffset = 0;
					} else if (scene == Assets.thirdOctaveView || scene == Assets.fourthOctaveView
							|| scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
						slideOffset = -800;
					}
				}
			}
			if (event.type == 0 && event.x >= 342 && event.x <= 389 && event.y >= 255 && event.y <= 283) {
				enterStateThree();
				Sprite scene = currentScene;
				if (scene != Assets.thirdOctaveView) {
					hasLeadIn = true;
					if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
						slideOffset = 0;
					} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
						slideOffset = -800;
					}
				}
			}
			if (event.type == 0 && event.x >= 388 && event.x <= 435 && event.y >= 255 && event.y <= 283) {
				enterStateFour();
				Sprite scene = currentScene;
				if (scene != Assets.fourthOctaveView) {
					hasLeadIn = true;
					if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView || scene == Assets.thirdOctaveView) {
						slideOffset = 0;
					} else if (scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
						slideOffset = -800;
					}
				}
			}
			if (event.type == 0 && event.x >= 434 && event.x <= 481 && event.y >= 255 && event.y <= 283) {
				enterStateFive();
				Sprite scene = currentScene;
				if (scene != Assets.fifthOctaveView) {
					hasLeadIn = true;
					if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView || scene == Assets.thirdOctaveView
							|| scene == Assets.fourthOctaveView) {
						slideOffset = 0;
					} else if (scene == Assets.sixthOctaveView) {
						slideOffset = -800;
					}
				}
			}
			if (event.type == 0 && event.x >= 475 && event.x <= 522 && event.y >= 255 && event.y <= 283) {
				// The sixth view is the highest, so any slide to it starts at 0 and counts down.
				clearModes();
				if (currentScene != Assets.sixthOctaveView) {
					hasLeadIn = true;
					slideOffset = 0;
				}
			}
			//arrows
			if (event.type == 0 && event.x >= 191 && event.x <= 279 && event.y >= 254 && event.y <= 286) {
				// isFinished is set only when a lower view exists. hasLeadIn is cleared so the
				// octave slide does not also run, and the offset is primed at -800, ready to count
				// up.
				if (currentScene != Assets.firstOctaveView) {
					isFinished = true;
				}
				hasLeadIn = false;
				slideOffset = -800;
			}
			if (event.type == 0 && event.x >= 524 && event.x <= 615 && event.y >= 253 && event.y <= 286) {
				// This mirrors the left arrow. isPressed is set only when a higher view exists,
				// and the offset is primed at 0, ready to count down.
				if (currentScene != Assets.sixthOctaveView) {
					isPressed = true;
				}
				hasLeadIn = false;
				slideOffset = 0;
			}
			if (reversed) {
				Sprite screen = this.coinSprite;
				if (screen != Assets.welcomeScreen && screen != Assets.successScreen && screen != Assets.finishScreen) {
					//c key
					if (event.type == 0 && ((event.x >= 0 && event.x <= 47 && event.y >= 265 && event.y <= 480)
							|| (event.x >= 0 && event.x <= 80 && event.y >= 405 && event.y <= 480))) {
						// Exactly one octave flag is expected to be set. If none is set the key
						// stays silent, but the lesson check below still runs.
						if (firstOctave) {
							Assets.noteC1.play(1.0F);
						} else if (secondOctave) {
							Assets.noteC2.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteC3.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteC4.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteC5.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteC6.play(1.0F);
						}
						leftKeyPressed = true;
						// Every key uses the same lesson check. noteNames[leftScroll] holds the
						// expected note. A match calls advanceRound() and sets correctGlow to 140,
						// and a wrong key calls beginRest(). The index tests inside read
						// leftScroll after advanceRound(), and choose accompaniment notes or
						// section breaks for the song that is active.
						if (isJingleBells) {
							if (noteNames[leftScroll].equals("c")) {
								advanceRound();
								// At index 49 the first pass raises noteSpeed to 260 and slides to
								// octave three without resetting leftScroll, so the song carries
								// on in the same noteNames. Once fastMode is set by the later
								// break at index 100, reaching 49 ends the level through
								// startGame().
								if (leftScroll == 49) {
									if (!fastMode) {
										noteSpeed = 260.0F;
										enterStateThree();
										Sprite scene = currentScene;
										if (scene != Assets.thirdOctaveView) {
											hasLeadIn = true;
											if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
												slideOffset = 0;
											} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
												slideOffset = -800;
											}
										}
									} else {
										startGame();
									}
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (introMode) {
							if (noteNames[leftScroll].equals("c")) {
								advanceRound();
								int index = leftScroll;
								// Index 62 opens the next part. fastMode is turned on, the count
								// reached is saved in baseScore, leftScroll goes back to 0, and
								// the old note sprites are cleared before loadEighthSection()
								// runs.
								if (index == 5) {
									if (MenuScreen.playAccompaniment) Assets.noteG3.play(1.0F);
								} else if (index == 62) {
									fastMode = true;
									baseScore = index;
									leftScroll = 0;
									if (notes != null && notes.size() > 0) {
										notes.clear();
									}
									loadEighthSection();
								} else if (index == 32) {
									startGame();
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (helpMode) {
							if (noteNames[leftScroll].equals("c")) {
								advanceRound();
								int index = leftScroll;
								if (index == 1 || index == 5 || index == 23 || index == 26) {
									if (MenuScreen.playAccompaniment) Assets.noteC2.play(1.0F);
								} else if (index == 28) {
									// This is the section break most songs share. On the first
									// pass the target index raises noteSpeed, moves to octave
									// three, sets fastMode, saves the count reached in baseScore,
									// resets leftScroll to 0 and empties notes before the next
									// part is loaded. The loader runs after the clear, so sprites
									// of the finished part never mix with the new ones. In the
									// next part fastMode is already set, so reaching the same
									// index ends the level through startGame().
									if (!fastMode) {
										noteSpeed = 250.0F;
										enterStateThree();
										Sprite scene = currentScene;
										if (scene != Assets.thirdOctaveView) {
											hasLeadIn = true;
											if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
												slideOffset = 0;
											} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
												slideOffset = -800;
											}
										}
										fastMode = true;
										baseScore = leftScroll;
										leftScroll = 0;
										if (notes != null && notes.size() > 0) {
											notes.clear();
										}
										loadThirdSection(true);
									} else {
										startGame();
									}
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (isTwinkle) {
							if (noteNames[leftScroll].equals("c")) {
								advanceRound();
								int index = leftScroll;
								if (index == 1 || index == 29) {
									if (MenuScreen.playAccompaniment) Assets.noteC3.play(1.0F);
								} else if (index == 42) {
									if (!fastMode) {
										enterStateThree();
										Sprite scene = currentScene;
										if (scene != Assets.thirdOctaveView) {
											hasLeadIn = true;
											if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
												slideOffset = 0;
											} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
												slideOffset = -800;
											}
										}
										noteSpeed = 252.0F;
										fastMode = true;
										baseScore = leftScroll;
										leftScroll = 0;
										if (notes != null && notes.size() > 0) {
											notes.clear();
										}
										loadSongTwo();
									} else {
										startGame();
									}
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (!hardMode && !isAuraLee && !isGoodKing && !isSilentNight && !isWonderfulWorld && !isAveMaria
								&& !isAwayInManger && !isLetHerGo && !isLaLaLa && !isCantHelp && !isEveryBreath && !isAuldLangSyne
								&& !isLoveHer && !glowing && !bouncing && !isInHall && !isBeyonce && !isHickory && !isMerryChristmas
								&& !isLaBamba && !isMinuet && !isSpring && !accented && !hasTouchSlide && !isSantaClaus && !isWaka
								&& !isYoureBeautiful && !isFaded && !bonusSong && !isSeeYouAgain) {
							// The negated test above picks out the songs whose handling for this
							// key is nested here. Every song it lists falls through to the shared
							// branch further down instead. Each key has its own list. With no song
							// flag set at all, none of the nested branches match, so the key only
							// sounds and nothing is scored.
							if (isMexicanHat) {
								if (noteNames[leftScroll].equals("c")) {
									advanceRound();
									int index = leftScroll;
									if (index == 10) {
										if (MenuScreen.playAccompaniment) Assets.noteC2.play(1.0F);
									} else if (index == 19) {
										if (MenuScreen.playAccompaniment) Assets.noteC2.play(1.0F);
										if (!fastMode) {
											enterStateThree();
											Sprite scene = currentScene;
											if (scene != Assets.thirdOctaveView) {
												hasLeadIn = true;
												if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 260.0F;
											fastMode = true;
											baseScore = leftScroll;
											leftScroll = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											buildPhraseEight();
										} else {
											startGame();
										}
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (flashing) {
								if (noteNames[leftScroll].equals("c")) {
									advanceRound();
									int index = leftScroll;
									if (index == 9 || index == 39 || index == 137) {
										Assets.noteC2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isRhythmic) {
								if (noteNames[leftScroll].equals("c")) {
									advanceRound();
									if (leftScroll == 40 && MenuScreen.playAccompaniment) {
										Assets.noteC2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isMyFifth) {
								if (noteNames[leftScroll].equals("c")) {
									advanceRound();
									if (leftScroll == 18) {
										if (!fastMode) {
											enterStateThree();
											Sprite scene = currentScene;
											if (scene != Assets.thirdOctaveView) {
												hasLeadIn = true;
												if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 235.0F;
											fastMode = true;
											baseScore = leftScroll;
											leftScroll = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											buildPhraseTen(true);
										} else {
											startGame();
										}
									}
								}
							} else if (isFurElise) {
								if (noteNames[leftScroll].equals("c")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 17 || index == 52 || index == 82 || index == 115) && MenuScreen.playAccompaniment) {
										Assets.noteC2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							}
						} else if (noteNames[leftScroll].equals("c")) {
							// This is the shared branch for the remaining songs. The note is
							// checked once, then each song flag chooses its own accompaniment
							// indexes. Independent if blocks are used here rather than an else
							// chain, and only the active song's flag matches.
							advanceRound();
							if (hardMode || isAuraLee) {
								int index = leftScroll;
								if ((index == 1 || index == 13) && MenuScreen.playAccompaniment) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isSpring && leftScroll == 37) {
								if (MenuScreen.playAccompaniment) Assets.noteC2.play(1.0F);
								if (!fastMode) {
									noteSpeed = 205.0F;
									fastMode = true;
									baseScore = leftScroll;
									leftScroll = 0;
									if (notes != null && notes.size() > 0) {
										notes.clear();
									}
									enterStateThree();
									Sprite scene = currentScene;
									if (scene != Assets.thirdOctaveView) {
										hasLeadIn = true;
										if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
											slideOffset = 0;
										} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
											slideOffset = -800;
										}
									}
									loadAndILoveHer();
								} else {
									startGame();
								}
							}
							if (MenuScreen.playAccompaniment && isSantaClaus && leftScroll == 22) {
								Assets.noteC3.play(1.0F);
							}
							correctGlow = 140;
						} else {
							beginRest();
						}
					}
					//d key
					if (event.type == 0 && ((event.x >= 101 && event.x <= 141 && event.y >= 265 && event.y <= 480)
							|| (event.x >= 83 && event.x <= 159 && event.y >= 405 && event.y <= 480))) {
						if (firstOctave) {
							Assets.noteD1.play(1.0F);
						} else if (secondOctave) {
							Assets.noteD2.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteD3.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteD4.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteD5.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteD6.play(1.0F);
						}
						bothKeyPressed = true;
						if (isJingleBells) {
							if (noteNames[leftScroll].equals("d")) {
								advanceRound();
								int index = leftScroll;
								if (index == 24 || index == 55 || index == 79) {
									if (MenuScreen.playAccompaniment) Assets.noteD2.play(1.0F);
								} else if (index == 100) {
									noteSpeed = 215.0F;
									fastMode = true;
									baseScore = index;
									leftScroll = 0;
									if (notes != null && notes.size() > 0) {
										notes.clear();
									}
									buildPhraseFour();
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (isTwinkle) {
							if (noteNames[leftScroll].equals("d")) {
								advanceRound();
								int index = leftScroll;
								if ((index == 12 || index == 40) && MenuScreen.playAccompaniment) {
									Assets.noteD3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (!hardMode && !isMexicanHat && !introMode && !helpMode && !isAuraLee && !isGoodKing && !isMyFifth
								&& !isSilentNight && !isWonderfulWorld && !isAveMaria && !isAwayInManger && !isLetHerGo && !isLaLaLa
								&& !isEveryBreath && !isAuldLangSyne && !isLoveHer && !glowing && !bouncing && !isInHall && !isBeyonce
								&& !isHickory && !isMerryChristmas && !isLaBamba && !isMinuet && !isSpring && !accented && !hasTouchSlide
								&& !isSantaClaus && !isWaka && !isYoureBeautiful && !isFaded && !bonusSong && !isSeeYouAgain) {
							if (flashing) {
								if (noteNames[leftScroll].equals("d")) {
									advanceRound();
									int index = leftScroll;
									if (index == 16 || index == 56) {
										if (MenuScreen.playAccompaniment) Assets.noteD2.play(1.0F);
									} else if (index == 172) {
										if (MenuScreen.playAccompaniment) Assets.noteD2.play(1.0F);
										startGame();
									} else if (index == 119 && MenuScreen.playAccompaniment) {
										Assets.noteC3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isRhythmic) {
								if (noteNames[leftScroll].equals("d")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 39 || index == 28 || index == 34) && MenuScreen.playAccompaniment) {
										Assets.noteD2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isFurElise) {
								if (noteNames[leftScroll].equals("d")) {
									advanceRound();
									if (leftScroll == 78 && MenuScreen.playAccompaniment) {
										Assets.noteD2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isCantHelp) {
								if (noteNames[leftScroll].equals("d")) {
									advanceRound();
									if (leftScroll == 59) {
										startGame();
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							}
						} else if (noteNames[leftScroll].equals("d")) {
							advanceRound();
							if (isInHall && leftScroll == 51 && MenuScreen.playAccompaniment) {
								Assets.noteC2.play(1.0F);
							}
							if (isLaBamba) {
								int index = leftScroll;
								if ((index == 5 || index == 120) && MenuScreen.playAccompaniment) {
									Assets.noteD2.play(1.0F);
								}
							}
							if (isSantaClaus && leftScroll == 80 && MenuScreen.playAccompaniment) {
								Assets.noteD3.play(1.0F);
							}
							if (isYoureBeautiful && leftScroll == 102 && MenuScreen.playAccompaniment) {
								Assets.noteD2.play(1.0F);
							}
							if (isFaded && leftScroll == 11 && MenuScreen.playAccompaniment) {
								Assets.noteD2.play(1.0F);
							}
							if (isSeeYouAgain) {
								int index = leftScroll;
								if ((index == 4 || index == 76 || index == 106 || index == 166) && MenuScreen.playAccompaniment) {
									Assets.noteD2.play(1.0F);
								}
							}
							correctGlow = 140;
						} else {
							beginRest();
						}
					}
					//e key
					if (event.type == 0 && ((event.x >= 194 && event.x <= 238 && event.y >= 305 && event.y <= 480)
							|| (event.x >= 161 && event.x <= 238 && event.y >= 405 && event.y <= 480))) {
						if (firstOctave) {
							Assets.noteE1.play(1.0F);
						} else if (secondOctave) {
							Assets.noteE2.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteE3.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteE4.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteE5.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteE6.play(1.0F);
						}
						pressedE = true;
						if (isJingleBells) {
							if (noteNames[leftScroll].equals("e")) {
								advanceRound();
								int index = leftScroll;
								if ((index == 1 || index == 4 || index == 26 || index == 29 || index == 7 || index == 32
										|| index == 11 || index == 36 || index == 20 || index == 61 || index == 85)
										&& MenuScreen.playAccompaniment) {
									Assets.noteE3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (introMode) {
							if (noteNames[leftScroll].equals("e")) {
								advanceRound();
								int index = leftScroll;
								if ((index == 1 || index == 13 || index == 17 || index == 33 || index == 41 || index == 49)
										&& MenuScreen.playAccompaniment) {
									Assets.noteE3.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (helpMode) {
							if (noteNames[leftScroll].equals("e")) {
								advanceRound();
								int index = leftScroll;
								if ((index == 9 || index == 12) && MenuScreen.playAccompaniment) {
									Assets.noteE3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (isTwinkle) {
							if (noteNames[leftScroll].equals("e")) {
								advanceRound();
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (!hardMode && !isMexicanHat && !isAuraLee && !(isGoodKing | isMyFifth) && !isSilentNight
								&& !isWonderfulWorld && !isAveMaria && !isAwayInManger && !isLetHerGo && !isLaLaLa && !isCantHelp
								&& !isAuldLangSyne && !isLoveHer && !glowing && !bouncing && !isInHall && !isBeyonce && !isHickory
								&& !isMerryChristmas && !isLaBamba && !isMinuet && !isSpring && !accented && !hasTouchSlide
								&& !isSantaClaus && !isWaka && !isYoureBeautiful && !isFaded && !bonusSong && !isSeeYouAgain) {
							if (flashing) {
								if (noteNames[leftScroll].equals("e")) {
									advanceRound();
									int index = leftScroll;
									if (index == 1 || index == 31 || index == 77 || index == 100 || index == 109 || index == 118
											|| index == 125 || index == 130 || index == 162 || index == 166) {
										if (MenuScreen.playAccompaniment) {
											// A random pick chooses between the C chord and a lone
											// E2 so repeated accompaniment varies. nextInt(2)
											// returns 0 or 1, so one of the two branches always
											// plays.
											int choice = this.random.nextInt(2);
											if (choice == 0) {
												Assets.noteE2.play(1.0F);
												Assets.noteC3.play(1.0F);
											} else if (choice == 1) {
												Assets.noteE2.play(1.0F);
											}
										}
									} else if ((index == 145 || index == 154) && MenuScreen.playAccompaniment) {
										Assets.noteE2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isRhythmic) {
								if (noteNames[leftScroll].equals("e")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 18 || index == 43 || index == 6) && MenuScreen.playAccompaniment) {
										Assets.noteE2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isFurElise) {
								if (noteNames[leftScroll].equals("e")) {
									advanceRound();
									if (leftScroll == 74 && MenuScreen.playAccompaniment) {
										Assets.noteE2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isEveryBreath) {
								if (noteNames[leftScroll].equals("e")) {
									advanceRound();
									if (leftScroll == 78 && MenuScreen.playAccompaniment) {
										Assets.noteE2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							}
						} else if (noteNames[leftScroll].equals("e")) {
							advanceRound();
							if (glowing && leftScroll == 67) {
								if (MenuScreen.playAccompaniment) Assets.noteE2.play(1.0F);
								startGame();
							}
							if (isHickory) {
								if (leftScroll == 180 && MenuScreen.playAccompaniment) {
									Assets.noteE3.play(1.0F);
								}
								if (leftScroll == 199) {
									startGame();
								}
							}
							if (isInHall) {
								int index = leftScroll;
								if ((index == 14 || index == 40) && MenuScreen.playAccompaniment) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isLaBamba && leftScroll == 141) {
								if (MenuScreen.playAccompaniment) Assets.noteE2.play(1.0F);
								startGame();
							}
							if (isMinuet) {
								if (leftScroll == 87) {
									Assets.noteE2.play(1.0F);
								}
								if (leftScroll == 89) {
									startGame();
								}
							}
							if (hasTouchSlide) {
								int index = leftScroll;
								if (index == 1 || index == 42 || index == 83 || index == 90) {
									Assets.noteE3.play(1.0F);
								}
								if (leftScroll == 90) {
									startGame();
								}
							}
							if (isSantaClaus) {
								int index = leftScroll;
								if (index == 2 || index == 11 || index == 20) {
									Assets.noteE3.play(1.0F);
								}
							}
							if (isWaka) {
								int index = leftScroll;
								if (index == 14 || index == 40) {
									Assets.noteE3.play(1.0F);
								}
							}
							correctGlow = 140;
						} else {
							beginRest();
						}
					}
					//f key
					if (event.type == 0 && ((event.x >= 242 && event.x <= 284 && event.y >= 305 && event.y <= 480)
							|| (event.x >= 242 && event.x <= 319 && event.y >= 405 && event.y <= 480))) {
						if (firstOctave) {
							Assets.noteF1.play(1.0F);
						} else if (secondOctave) {
							Assets.noteF2.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteF3.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteF4.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteF5.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteF6.play(1.0F);
						}
						pressedF = true;
						if (isJingleBells) {
							if (noteNames[leftScroll].equals("f")) {
								advanceRound();
								int index = leftScroll;
								if (index == 12 || index == 13 || index == 14 || index == 15 || index == 37 || index == 38
										|| index == 39 || index == 40) {
									if ((index == 12 || index == 37) && MenuScreen.playAccompaniment) {
										Assets.noteF2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								} else if ((index == 16 || index == 41 || index == 47) && MenuScreen.playAccompaniment) {
									Assets.noteF2.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (introMode) {
							if (noteNames[leftScroll].equals("f")) {
								advanceRound();
								int index = leftScroll;
								if ((index == 21 || index == 37 || index == 53) && MenuScreen.playAccompaniment) {
									Assets.noteF3.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (helpMode) {
							if (noteNames[leftScroll].equals("f")) {
								advanceRound();
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (isTwinkle) {
							if (noteNames[leftScroll].equals("f")) {
								advanceRound();
								int index = leftScroll;
								if ((index == 8 || index == 36) && MenuScreen.playAccompaniment) {
									Assets.noteF2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (!isMexicanHat && !hardMode && !isMyFifth && !isWonderfulWorld && !isAveMaria && !isFurElise
								&& !isAwayInManger && !isLetHerGo && !isLaLaLa && !isCantHelp && !isEveryBreath && !isAuldLangSyne
								&& !glowing && !bouncing && !isInHall && !isBeyonce && !isHickory && !isMerryChristmas && !isLaBamba
								&& !isMinuet && !isSpring && !accented && !hasTouchSlide && !isSantaClaus && !isWaka
								&& !isYoureBeautiful && !isFaded && !bonusSong && !isSeeYouAgain) {
							if (isAuraLee) {
								if (noteNames[leftScroll].equals("f")) {
									advanceRound();
									int index = leftScroll;
									if (index == 12) {
										if (MenuScreen.playAccompaniment) Assets.noteF3.play(1.0F);
									} else if (index == 24) {
										if (MenuScreen.playAccompaniment) Assets.noteF3.play(1.0F);
										if (!fastMode) {
											enterStateThree();
											Sprite scene = currentScene;
											if (scene != Assets.thirdOctaveView) {
												hasLeadIn = true;
												if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											fastMode = true;
											baseScore = leftScroll;
											leftScroll = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadAuraLee(true);
										} else {
											startGame();
										}
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (flashing) {
								if (noteNames[leftScroll].equals("f")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 80 || index == 85 || index == 99 || index == 112 || index == 114 || index == 122
											|| index == 139 || index == 150 || index == 148 || index == 158)
											&& MenuScreen.playAccompaniment) {
										// nextInt(2) returns 0 or 1, choosing between a lone F2
										// and F2 with C3.
										int choice = this.random.nextInt(2);
										if (choice == 0) {
											Assets.noteF2.play(1.0F);
										} else if (choice == 1) {
											Assets.noteF2.play(1.0F);
											Assets.noteC3.play(1.0F);
										}
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isGoodKing) {
								if (noteNames[leftScroll].equals("f")) {
									advanceRound();
									if (leftScroll == 26) {
										if (MenuScreen.playAccompaniment) Assets.noteF3.play(1.0F);
										if (!fastMode) {
											noteSpeed = 235.0F;
											enterStateThree();
											Sprite scene = currentScene;
											if (scene != Assets.thirdOctaveView) {
												hasLeadIn = true;
												if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											fastMode = true;
											baseScore = leftScroll;
											leftScroll = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											updateSlide(true);
										} else {
											startGame();
										}
									}
								} else {
									beginRest();
								}
							} else if (isRhythmic) {
								if (noteNames[leftScroll].equals("f")) {
									advanceRound();
									int index = leftScroll;
									if (index == 25) {
										if (MenuScreen.playAccompaniment) Assets.noteF3.play(1.0F);
									} else if (index == 50) {
										if (!fastMode) {
											enterStateThree();
											Sprite scene = currentScene;
											if (scene != Assets.thirdOctaveView) {
												hasLeadIn = true;
												if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 230.0F;
											fastMode = true;
											baseScore = leftScroll;
											leftScroll = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadRhythmicPart();
										} else {
											startGame();
										}
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isSilentNight) {
								if (noteNames[leftScroll].equals("f")) {
									advanceRound();
									if (leftScroll == 42) {
										if (MenuScreen.playAccompaniment) Assets.noteF3.play(1.0F);
										if (!fastMode) {
											noteSpeed = 220.0F;
											enterStateThree();
											Sprite scene = currentScene;
											if (scene != Assets.thirdOctaveView) {
												hasLeadIn = true;
												if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											fastMode = true;
											baseScore = leftScroll;
											leftScroll = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											resetLevel();
										} else {
											startGame();
										}
									}
								} else {
									beginRest();
								}
							} else if (isLoveHer) {
								if (noteNames[leftScroll].equals("f")) {
									advanceRound();
									int index = leftScroll;
									if (index == 4 || index == 9 || index == 15 || index == 20 || index == 24 || index == 30
											|| index == 35 || index == 40 || index == 44 || index == 55 || index == 59
											|| index == 63 || index == 68 || index == 73 || index == 78) {
										if (MenuScreen.playAccompaniment) {
											// The first part accompanies with F3, and the second
											// part, with fastMode set, uses F2. C3 is added in
											// both.
											if (!fastMode) {
												Assets.noteF3.play(1.0F);
											} else {
												Assets.noteF2.play(1.0F);
											}
											Assets.noteC3.play(1.0F);
										}
										if (leftScroll == 78) {
											startGame();
										}
									}
								} else {
									beginRest();
								}
							}
						} else if (noteNames[leftScroll].equals("f")) {
							advanceRound();
							if (isAuldLangSyne && leftScroll == 34 && MenuScreen.playAccompaniment) {
								Assets.noteF3.play(1.0F);
							}
							if (bouncing && leftScroll == 64) {
								startGame();
							}
							if (isInHall) {
								int index = leftScroll;
								if ((index == 9 || index == 11) && MenuScreen.playAccompaniment) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isSantaClaus && leftScroll == 18 && MenuScreen.playAccompaniment) {
								Assets.noteF3.play(1.0F);
							}
							if (isWaka) {
								int index = leftScroll;
								if ((index == 10 || index == 17 || index == 22 || index == 37 || index == 52 || index == 56
										|| index == 59) && MenuScreen.playAccompaniment) {
									Assets.noteF2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (isYoureBeautiful) {
								int index = leftScroll;
								if (index == 9 || index == 101) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isSeeYouAgain) {
								int index = leftScroll;
								if ((index == 11 || index == 11 || index == 14 || index == 21 || index == 24 || index == 35
										|| index == 40 || index == 130 || index == 142 || index == 159 || index == 52
										|| index == 69 || index == 99 || index == 118)
										&& MenuScreen.playAccompaniment) {
									Assets.noteF2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							correctGlow = 140;
						} else {
							beginRest();
						}
					}
					//g key
					if (event.type == 0 && ((event.x >= 338 && event.x <= 375 && event.y >= 305 && event.y <= 480)
							|| (event.x >= 332 && event.x <= 400 && event.y >= 405 && event.y <= 480))) {
						if (firstOctave) {
							Assets.noteG1.play(1.0F);
						} else if (secondOctave) {
							Assets.noteG2.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteG3.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteG4.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteG5.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteG6.play(1.0F);
						}
						pressedG = true;
						if (isJingleBells) {
							if (noteNames[leftScroll].equals("g")) {
								advanceRound();
								int index = leftScroll;
								if (index == 45) {
									if (MenuScreen.playAccompaniment) {
										Assets.noteG3.play(1.0F);
										Assets.noteD3.play(1.0F);
									}
								} else if (index == 99 && MenuScreen.playAccompaniment) {
									Assets.noteC3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (introMode) {
							if (noteNames[leftScroll].equals("g")) {
								advanceRound();
								if (leftScroll == 5 && MenuScreen.playAccompaniment) {
									Assets.noteG3.play(1.0F);
									Assets.noteD3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (helpMode) {
							if (noteNames[leftScroll].equals("g")) {
								advanceRound();
								int index = leftScroll;
								if ((index == 15 || index == 19) && MenuScreen.playAccompaniment) {
									Assets.noteG3.play(1.0F);
									Assets.noteE3.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (isTwinkle) {
							if (noteNames[leftScroll].equals("g")) {
								advanceRound();
								int index = leftScroll;
								if ((index == 22 || index == 16) && MenuScreen.playAccompaniment) {
									Assets.noteG2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (!hardMode && !isAuraLee && !flashing && !isGoodKing && !isMyFifth && !isSilentNight
								&& !isWonderfulWorld && !isFurElise && !isLaLaLa && !isCantHelp && !isEveryBreath && !isAuldLangSyne
								&& !isLoveHer && !glowing && !bouncing && !isInHall && !isBeyonce && !isHickory && !isMerryChristmas
								&& !isLaBamba && !isMinuet && !isSpring && !accented && !hasTouchSlide && !isSantaClaus && !isWaka
								&& !isYoureBeautiful && !isFaded && !bonusSong && !isSeeYouAgain) {
							if (isMexicanHat) {
								if (noteNames[leftScroll].equals("g")) {
									advanceRound();
									int index = leftScroll;
									if (index == 1 || index == 11) {
										if (MenuScreen.playAccompaniment) Assets.noteG3.play(1.0F);
										correctGlow = 140;
									}
								} else {
									beginRest();
								}
							} else if (isRhythmic) {
								if (noteNames[leftScroll].equals("g")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 24 || index == 6) && MenuScreen.playAccompaniment) {
										Assets.noteG3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isAveMaria) {
								if (noteNames[leftScroll].equals("g")) {
									advanceRound();
									if (leftScroll == 19 && MenuScreen.playAccompaniment) {
										Assets.noteG2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isAwayInManger) {
								if (noteNames[leftScroll].equals("g")) {
									advanceRound();
									if (leftScroll == 51) {
										startGame();
									}
								} else {
									beginRest();
								}
							} else if (isLetHerGo) {
								if (noteNames[leftScroll].equals("g")) {
									advanceRound();
									if (leftScroll == 56) {
										startGame();
									}
								} else {
									beginRest();
								}
							}
						} else if (noteNames[leftScroll].equals("g")) {
							advanceRound();
							if (bouncing && leftScroll == 6 && MenuScreen.playAccompaniment) {
								Assets.noteG2.play(1.0F);
								Assets.noteC3.play(1.0F);
							}
							if (isBeyonce) {
								if (leftScroll == 59 && MenuScreen.playAccompaniment) {
									Assets.noteG2.play(1.0F);
								}
								if (leftScroll == 83) {
									startGame();
								}
							}
							if (isLaBamba) {
								int index = leftScroll;
								if ((index == 7 || index == 108 || index == 110 || index == 112 || index == 123 || index == 134)
										&& MenuScreen.playAccompaniment) {
									Assets.noteG2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (accented) {
								int index = leftScroll;
								if (index == 29 || index == 51 || index == 95) {
									if (MenuScreen.playAccompaniment) {
										Assets.noteG2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									if (leftScroll == 95) {
										startGame();
									}
								}
							}
							if (isSantaClaus) {
								int index = leftScroll;
								if ((index == 4 || index == 13 || index == 15 || index == 56 || index == 57 || index == 60
										|| index == 69 || index == 77) && MenuScreen.playAccompaniment) {
									Assets.noteG3.play(1.0F);
									Assets.noteC4.play(1.0F);
								}
							}
							if (isYoureBeautiful) {
								int index = leftScroll;
								if ((index == 5 || index == 13 || index == 19) && MenuScreen.playAccompaniment) {
									Assets.noteG3.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (isSeeYouAgain) {
								int index = leftScroll;
								if ((index == 32 || index == 39 || index == 49 || index == 65 || index == 78 || index == 98
										|| index == 102 || index == 104 || index == 129 || index == 139 || index == 155
										|| index == 168) && MenuScreen.playAccompaniment) {
									Assets.noteG3.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							correctGlow = 140;
						} else {
							beginRest();
						}
					}
					//a key
					if (event.type == 0 && ((event.x >= 429 && event.x <= 465 && event.y >= 305 && event.y <= 480)
							|| (event.x >= 401 && event.x <= 479 && event.y >= 405 && event.y <= 480))) {
						if (firstOctave) {
							Assets.noteA1.play(1.0F);
						} else if (secondOctave) {
							Assets.noteA2.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteA3.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteA4.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteA5.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteA6.play(1.0F);
						}
						isRecording = true;
						if (!isJingleBells && !introMode && !helpMode && !isTwinkle && !hardMode && !isMexicanHat && !isAuraLee
								&& !isGoodKing && !isMyFifth && !isSilentNight && !isWonderfulWorld && !isAveMaria && !isAwayInManger
								&& !isLaLaLa && !isCantHelp && !isAuldLangSyne && !isLoveHer && !glowing && !bouncing && !isInHall
								&& !isBeyonce && !isHickory && !isMerryChristmas && !isLaBamba && !isMinuet && !isSpring && !accented
								&& !hasTouchSlide && !isSantaClaus && !isWaka && !isYoureBeautiful && !isFaded && !bonusSong
								&& !isSeeYouAgain) {
							if (flashing) {
								if (noteNames[leftScroll].equals("a")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 67 || index == 74 || index == 89 || index == 93 || index == 69 || index == 97)
											&& MenuScreen.playAccompaniment) {
										Assets.noteA2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isRhythmic) {
								if (noteNames[leftScroll].equals("a")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 22 || index == 47) && MenuScreen.playAccompaniment) {
										Assets.noteA2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isFurElise) {
								if (noteNames[leftScroll].equals("a")) {
									advanceRound();
									int index = leftScroll;
									if (index == 9 || index == 27 || index == 35 || index == 44 || index == 62 || index == 70
											|| index == 107 || index == 125) {
										if (MenuScreen.playAccompaniment) {
											Assets.noteA2.play(1.0F);
											Assets.noteC3.play(1.0F);
										}
									} else if (index == 133) {
										startGame();
									} else {
										beginRest();
									}
								}
							} else if (isLetHerGo) {
								if (noteNames[leftScroll].equals("a")) {
									advanceRound();
									int index = leftScroll;
									if (index == 3 || index == 33) {
										if (MenuScreen.playAccompaniment) Assets.noteC3.play(1.0F);
									} else if ((index == 26 || index == 49) && MenuScreen.playAccompaniment) {
										Assets.noteD3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isEveryBreath) {
								if (noteNames[leftScroll].equals("a")) {
									advanceRound();
									int index = leftScroll;
									if (index == 1 || index == 12 || index == 27 || index == 39 || index == 92) {
										if (MenuScreen.playAccompaniment) Assets.noteC3.play(1.0F);
									} else if ((index == 6 || index == 54 || index == 85 || index == 107)
											&& MenuScreen.playAccompaniment) {
										Assets.noteD3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							}
						} else if (noteNames[leftScroll].equals("a")) {
							advanceRound();
							if (glowing && leftScroll == 7 && MenuScreen.playAccompaniment) {
								Assets.noteA2.play(1.0F);
							}
							if (bouncing) {
								int index = leftScroll;
								if ((index == 7 || index == 10 || index == 15 || index == 39 || index == 42 || index == 43
										|| index == 47) && MenuScreen.playAccompaniment) {
									Assets.noteA2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (isHickory) {
								int index = leftScroll;
								if ((index == 15 || index == 18) && MenuScreen.playAccompaniment) {
									Assets.noteA3.play(1.0F);
								}
							}
							if (hasTouchSlide && leftScroll == 21 && MenuScreen.playAccompaniment) {
								Assets.noteA2.play(1.0F);
							}
							if (isSantaClaus) {
								int index = leftScroll;
								if ((index == 34 || index == 40) && MenuScreen.playAccompaniment) {
									Assets.noteA3.play(1.0F);
								}
							}
							if (isWaka) {
								int index = leftScroll;
								if ((index == 30 || index == 34 || index == 62 || index == 67 || index == 69 || index == 73)
										&& MenuScreen.playAccompaniment) {
									Assets.noteA2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (bonusSong) {
								if (leftScroll == 1 && MenuScreen.playAccompaniment) {
									Assets.noteA3.play(1.0F);
								}
								if (leftScroll == 72) {
									startGame();
								}
							}
							correctGlow = 140;
						} else {
							beginRest();
						}
					}
					//b key
					if (event.type == 0 && ((event.x >= 518 && event.x <= 559 && event.y >= 305 && event.y <= 480)
							|| (event.x >= 481 && event.x <= 559 && event.y >= 405 && event.y <= 480))) {
						if (firstOctave) {
							Assets.noteB1.play(1.0F);
						} else if (secondOctave) {
							Assets.noteB2.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteB3.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteB4.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteB5.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteB6.play(1.0F);
						}
						pressedB = true;
						if (isJingleBells) {
							if (noteNames[leftScroll].equals("b")) {
								advanceRound();
								if (leftScroll == 73 && MenuScreen.playAccompaniment) {
									Assets.noteG3.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (!introMode && !helpMode && !isTwinkle && !hardMode && !isMexicanHat && !isAuraLee && !flashing
								&& !isGoodKing && !isRhythmic && !isMyFifth && !isSilentNight && !isAveMaria && !isAwayInManger
								&& !isLaLaLa && !isCantHelp && !isEveryBreath && !isAuldLangSyne && !isLoveHer && !glowing && !bouncing
								&& !isInHall && !isBeyonce && !isHickory && !isMerryChristmas && !isLaBamba && !isMinuet && !isSpring
								&& !accented && !hasTouchSlide && !isSantaClaus && !isWaka && !isYoureBeautiful && !isFaded
								&& !bonusSong && !isSeeYouAgain) {
							if (isWonderfulWorld) {
								if (noteNames[leftScroll].equals("b")) {
									advanceRound();
									if (leftScroll == 69) {
										if (MenuScreen.playAccompaniment) Assets.noteB2.play(1.0F);
										if (!fastMode) {
											enterStateFour();
											Sprite scene = currentScene;
											if (scene != Assets.fourthOctaveView) {
												hasLeadIn = true;
												if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView || scene == Assets.thirdOctaveView) {
													slideOffset = 0;
												} else if (scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 240.0F;
											fastMode = true;
											baseScore = leftScroll;
											leftScroll = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadWonderfulWorldPart();
										} else {
											startGame();
										}
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isFurElise) {
								if (noteNames[leftScroll].equals("b")) {
									advanceRound();
									int index = leftScroll;
									// Index 71 raises noteSpeed to 248 in the middle of the song
									// without starting a new part.
									if (index == 71) {
										noteSpeed = 248.0F;
									}
									if ((index == 13 || index == 31 || index == 48 || index == 66 || index == 86 || index == 111
											|| index == 129) && MenuScreen.playAccompaniment) {
										Assets.noteC3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isLetHerGo) {
								if (noteNames[leftScroll].equals("b")) {
									advanceRound();
									int index = leftScroll;
									if (index == 7 || index == 53) {
										if (MenuScreen.playAccompaniment) {
											Assets.noteC3.play(1.0F);
											Assets.noteG3.play(1.0F);
										}
									} else if ((index == 4 || index == 14 || index == 27 || index == 37 || index == 50)
											&& MenuScreen.playAccompaniment) {
										Assets.noteD3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							}
						} else if (noteNames[leftScroll].equals("b")) {
							advanceRound();
							if (isAwayInManger && leftScroll == 2 && MenuScreen.playAccompaniment) {
								Assets.noteC3.play(1.0F);
							}
							if (glowing) {
								int index = leftScroll;
								if ((index == 14 || index == 17) && MenuScreen.playAccompaniment) {
									Assets.noteB2.play(1.0F);
								}
							}
							if (isInHall) {
								int index = leftScroll;
								if (index == 1 || index == 15 || index == 102) {
									if (MenuScreen.playAccompaniment) Assets.noteC2.play(1.0F);
									if (leftScroll == 102) {
										startGame();
									}
								}
							}
							if (isBeyonce) {
								int index = leftScroll;
								if ((index == 24 || index == 42 || index == 58) && MenuScreen.playAccompaniment) {
									Assets.noteB2.play(1.0F);
								}
							}
							if (isHickory) {
								int index = leftScroll;
								if ((index == 31 || index == 34 || index == 97 || index == 111 || index == 120 || index == 128
										|| index == 142 || index == 150 || index == 162 || index == 185)
										&& MenuScreen.playAccompaniment) {
									Assets.noteB3.play(1.0F);
								}
							}
							if (isLaBamba && leftScroll == 120 && MenuScreen.playAccompaniment) {
								Assets.noteB2.play(1.0F);
							}
							if (isMinuet && leftScroll == 63 && MenuScreen.playAccompaniment) {
								Assets.noteB2.play(1.0F);
							}
							if (accented && leftScroll == 89 && MenuScreen.playAccompaniment) {
								Assets.noteB2.play(1.0F);
							}
							if (hasTouchSlide) {
								int index = leftScroll;
								if ((index == 20 || index == 44 || index == 52) && MenuScreen.playAccompaniment) {
									Assets.noteB2.play(1.0F);
								}
							}
							if (isFaded) {
								int index = leftScroll;
								if ((index == 20 || index == 43) && MenuScreen.playAccompaniment) {
									Assets.noteB2.play(1.0F);
								}
							}
							if (bonusSong) {
								int index = leftScroll;
								if ((index == 13 || index == 23 || index == 28 || index == 36 || index == 46)
										&& MenuScreen.playAccompaniment) {
									Assets.noteB3.play(1.0F);
								}
							}
							correctGlow = 140;
						} else {
							beginRest();
						}
					}
					//high c key
					if (event.type == 0 && ((event.x >= 562 && event.x <= 610 && event.y >= 305 && event.y <= 480)
							|| (event.x >= 562 && event.x <= 640 && event.y >= 405 && event.y <= 480))) {
						// The high keys sound one octave above the matching left key, so in the
						// first octave this plays C2.
						if (firstOctave) {
							Assets.noteC2.play(1.0F);
						} else if (secondOctave) {
							Assets.noteC3.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteC4.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteC5.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteC6.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteC7.play(1.0F);
						}
						pressedHighC = true;
						if (isJingleBells) {
							if (noteNames[leftScroll].equals("c")) {
								advanceRound();
								if (leftScroll == 49) {
									if (!fastMode) {
										noteSpeed = 260.0F;
										enterStateThree();
										Sprite scene = currentScene;
										if (scene != Assets.thirdOctaveView) {
											hasLeadIn = true;
											if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
												slideOffset = 0;
											} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
												slideOffset = -800;
											}
										}
									} else {
										startGame();
									}
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (introMode) {
							if (noteNames[leftScroll].equals("c")) {
								advanceRound();
								int index = leftScroll;
								if (index == 5) {
									if (MenuScreen.playAccompaniment) Assets.noteC2.play(1.0F);
								} else if (index == 62) {
									fastMode = true;
									baseScore = index;
									leftScroll = 0;
									if (notes != null && notes.size() > 0) {
										notes.clear();
									}
									loadEighthSection();
								} else if (index == 32) {
									startGame();
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (helpMode) {
							if (noteNames[leftScroll].equals("c")) {
								advanceRound();
								int index = leftScroll;
								if (index == 1 || index == 5 || index == 23 || index == 26) {
									if (MenuScreen.playAccompaniment) Assets.noteC2.play(1.0F);
								} else if (index == 28) {
									if (!fastMode) {
										noteSpeed = 260.0F;
										enterStateThree();
										Sprite scene = currentScene;
										if (scene != Assets.thirdOctaveView) {
											hasLeadIn = true;
											if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
												slideOffset = 0;
											} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
												slideOffset = -800;
											}
										}
										fastMode = true;
										baseScore = leftScroll;
										leftScroll = 0;
										if (notes != null && notes.size() > 0) {
											notes.clear();
										}
										loadThirdSection(true);
									} else {
										startGame();
									}
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (isTwinkle) {
							if (noteNames[leftScroll].equals("c")) {
								advanceRound();
								int index = leftScroll;
								if (index == 1 || index == 29) {
									if (MenuScreen.playAccompaniment) Assets.noteC2.play(1.0F);
								} else if (index == 42) {
									if (!fastMode) {
										enterStateThree();
										Sprite scene = currentScene;
										if (scene != Assets.thirdOctaveView) {
											hasLeadIn = true;
											if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
												slideOffset = 0;
											} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
												slideOffset = -800;
											}
										}
										noteSpeed = 260.0F;
										fastMode = true;
										baseScore = leftScroll;
										leftScroll = 0;
										if (notes != null && notes.size() > 0) {
											notes.clear();
										}
										loadSongTwo();
									} else {
										startGame();
									}
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (!hardMode && !isAuraLee && !isGoodKing && !isSilentNight && !isWonderfulWorld && !isAveMaria
								&& !isAwayInManger && !isLaLaLa && !isCantHelp && !isEveryBreath && !isAuldLangSyne && !isLoveHer
								&& !glowing && !bouncing && !isInHall && !isBeyonce && !isHickory && !isMerryChristmas && !isLaBamba
								&& !isMinuet && !isSpring && !accented && !hasTouchSlide && !isSantaClaus && !isWaka
								&& !isYoureBeautiful && !isFaded && !bonusSong && !isSeeYouAgain) {
							if (isMexicanHat) {
								if (noteNames[leftScroll].equals("c")) {
									advanceRound();
									int index = leftScroll;
									if (index == 10) {
										if (MenuScreen.playAccompaniment) Assets.noteC2.play(1.0F);
									} else if (index == 19) {
										if (MenuScreen.playAccompaniment) Assets.noteC2.play(1.0F);
										if (!fastMode) {
											enterStateThree();
											Sprite scene = currentScene;
											if (scene != Assets.thirdOctaveView) {
												hasLeadIn = true;
												if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 260.0F;
											fastMode = true;
											baseScore = leftScroll;
											leftScroll = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											buildPhraseEight();
										} else {
											startGame();
										}
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (flashing) {
								if (noteNames[leftScroll].equals("c")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 9 || index == 39 || index == 137) && MenuScreen.playAccompaniment) {
										Assets.noteC2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isRhythmic) {
								if (noteNames[leftScroll].equals("c")) {
									advanceRound();
									if (leftScroll == 40 && MenuScreen.playAccompaniment) {
										Assets.noteC2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isMyFifth) {
								if (noteNames[leftScroll].equals("c")) {
									advanceRound();
									if (leftScroll == 18) {
										if (!fastMode) {
											enterStateThree();
											Sprite scene = currentScene;
											if (scene != Assets.thirdOctaveView) {
												hasLeadIn = true;
												if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 240.0F;
											fastMode = true;
											baseScore = leftScroll;
											leftScroll = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											buildPhraseTen(true);
										} else {
											startGame();
										}
									}
								}
							} else if (isFurElise) {
								if (noteNames[leftScroll].equals("c")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 17 || index == 52 || index == 82 || index == 115) && MenuScreen.playAccompaniment) {
										Assets.noteC2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isLetHerGo) {
								// In this song the high c key expects "cfar" rather than "c".
								if (noteNames[leftScroll].equals("cfar")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 6 || index == 52) && MenuScreen.playAccompaniment) {
										Assets.noteC2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							}
						} else if (!noteNames[leftScroll].equals("c") && !noteNames[leftScroll].equals("cfar")) {
							// The shared branch here accepts both "c" and "cfar", while the left c
							// key accepts only "c".
							beginRest();
						} else {
							advanceRound();
							if (hardMode || isAuraLee) {
								int index = leftScroll;
								if ((index == 1 || index == 13 || isAwayInManger && index == 3) && MenuScreen.playAccompaniment) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (glowing) {
								int index = leftScroll;
								if ((index == 25 || index == 27 || index == 40 || index == 62) && MenuScreen.playAccompaniment) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (bouncing) {
								int index = leftScroll;
								if ((index == 21 || index == 28 || index == 60) && MenuScreen.playAccompaniment) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isBeyonce) {
								int index = leftScroll;
								if ((index == 8 || index == 10 || index == 12 || index == 39) && MenuScreen.playAccompaniment) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isSantaClaus) {
								int index = leftScroll;
								if (index == 9 || index == 27 || index == 30 || index == 37 || index == 39 || index == 65
										|| index == 83) {
									if (MenuScreen.playAccompaniment) {
										Assets.noteC3.play(1.0F);
										Assets.noteC4.play(1.0F);
									}
									if (leftScroll == 83) {
										startGame();
									}
								}
							}
							if (isWaka) {
								int index = leftScroll;
								if ((index == 75 || index == 85 || index == 104) && MenuScreen.playAccompaniment) {
									Assets.noteC2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (isWaka && leftScroll == 105) {
								Assets.noteC2.play(1.0F);
							}
							if (isSeeYouAgain) {
								int index = leftScroll;
								if ((index == 43 || index == 57 || index == 72 || index == 86 || index == 93 || index == 110
										|| index == 124 || index == 133 || index == 147 || index == 162)
										&& MenuScreen.playAccompaniment) {
									Assets.noteC2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							correctGlow = 140;
						}
					}
					//high d key
					if (event.type == 0 && ((event.x >= 661 && event.x <= 700 && event.y >= 265 && event.y <= 480)
							|| (event.x >= 643 && event.x <= 720 && event.y >= 405 && event.y <= 480))) {
						if (firstOctave) {
							Assets.noteD2.play(1.0F);
						} else if (secondOctave) {
							Assets.noteD3.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteD4.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteD5.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteD6.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteD7.play(1.0F);
						}
						pressedHighD = true;
						if (isJingleBells) {
							if (noteNames[leftScroll].equals("d")) {
								advanceRound();
								int index = leftScroll;
								if (index == 24) {
									if (MenuScreen.playAccompaniment) Assets.noteG3.play(1.0F);
								} else if (index == 55 || index == 79) {
									if (MenuScreen.playAccompaniment) {
										Assets.noteG3.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								} else if (index == 100) {
									noteSpeed = 215.0F;
									fastMode = true;
									baseScore = index;
									leftScroll = 0;
									if (notes != null && notes.size() > 0) {
										notes.clear();
									}
									buildPhraseFour();
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (isTwinkle) {
							if (noteNames[leftScroll].equals("d")) {
								advanceRound();
								int index = leftScroll;
								if ((index == 12 || index == 40) && MenuScreen.playAccompaniment) {
									Assets.noteD2.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (!hardMode && !isMexicanHat && !introMode && !helpMode && !isAuraLee && !isGoodKing && !isMyFifth
								&& !isSilentNight && !isWonderfulWorld && !isAveMaria && !isAwayInManger && !isLetHerGo && !isLaLaLa
								&& !isEveryBreath && !isAuldLangSyne && !isLoveHer && !glowing && !bouncing && !isInHall && !isBeyonce
								&& !isHickory && !isMerryChristmas && !isLaBamba && !isMinuet && !isSpring && !accented && !hasTouchSlide
								&& !isSantaClaus && !isWaka && !isYoureBeautiful && !isFaded && !bonusSong && !isSeeYouAgain) {
							if (flashing) {
								if (noteNames[leftScroll].equals("d")) {
									advanceRound();
									int index = leftScroll;
									if (index == 16 || index == 56) {
										if (MenuScreen.playAccompaniment) Assets.noteD2.play(1.0F);
									} else if (index == 172) {
										startGame();
									} else if (index == 119 && MenuScreen.playAccompaniment) {
										Assets.noteD2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isRhythmic) {
								if (noteNames[leftScroll].equals("d")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 39 || index == 28 || index == 34) && MenuScreen.playAccompaniment) {
										Assets.noteD2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isFurElise) {
								if (noteNames[leftScroll].equals("d")) {
									advanceRound();
									if (leftScroll == 78 && MenuScreen.playAccompaniment) {
										Assets.noteD2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isCantHelp) {
								if (noteNames[leftScroll].equals("d")) {
									advanceRound();
									if (leftScroll == 59) {
										startGame();
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							}
						} else if (!noteNames[leftScroll].equals("d") && !noteNames[leftScroll].equals("dfar")) {
							// The shared branch here accepts both "d" and "dfar".
							beginRest();
						} else {
							advanceRound();
							if (isLetHerGo && leftScroll == 30 && MenuScreen.playAccompaniment) {
								Assets.noteD2.play(1.0F);
							}
							if (glowing) {
								int index = leftScroll;
								if ((index == 23 || index == 58) && MenuScreen.playAccompaniment) {
									Assets.noteD2.play(1.0F);
								}
							}
							if (isInHall) {
								int index = leftScroll;
								if ((index == 61 || index == 63 || index == 76 || index == 87 || index == 100)
										&& MenuScreen.playAccompaniment) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isBeyonce && leftScroll == 77 && MenuScreen.playAccompaniment) {
								Assets.noteD2.play(1.0F);
							}
							int wakaIndex = leftScroll;
							if (isWaka && (wakaIndex == 4 || wakaIndex == 64 || wakaIndex == 80 || wakaIndex == 89
									|| wakaIndex == 99 || wakaIndex == 109)) {
								if (MenuScreen.playAccompaniment) {
									Assets.noteD2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							} else if (leftScroll == 114) {
								startGame();
							}
							int fadedIndex = leftScroll;
							if (isFaded && (fadedIndex == 25 || fadedIndex == 48 || fadedIndex == 64 || fadedIndex == 92)) {
								if (MenuScreen.playAccompaniment) {
									Assets.noteD2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							} else if (leftScroll == 120) {
								startGame();
							}
							if (isSeeYouAgain) {
								int index = leftScroll;
								if ((index == 17 || index == 46 || index == 63 || index == 75 || index == 81 || index == 113
										|| index == 136 || index == 153 || index == 165 || index == 171)
										&& MenuScreen.playAccompaniment) {
									Assets.noteD2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							correctGlow = 140;
						}
					}
					//high e key
					if (event.type == 0 && ((event.x >= 752 && event.x <= 800 && event.y >= 265 && event.y <= 480)
							|| (event.x >= 720 && event.x <= 800 && event.y >= 405 && event.y <= 480))) {
						if (firstOctave) {
							Assets.noteE2.play(1.0F);
						} else if (secondOctave) {
							Assets.noteE3.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteE4.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteE5.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteE6.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteE7.play(1.0F);
						}
						pressedHighE = true;
						if (isJingleBells) {
							if (noteNames[leftScroll].equals("e")) {
								advanceRound();
								int index = leftScroll;
								if ((index == 1 || index == 4 || index == 26 || index == 29 || index == 7 || index == 32
										|| index == 11 || index == 36 || index == 20 || index == 61 || index == 85)
										&& MenuScreen.playAccompaniment) {
									Assets.noteE2.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (introMode) {
							if (noteNames[leftScroll].equals("e")) {
								advanceRound();
								int index = leftScroll;
								if ((index == 1 || index == 13 || index == 17 || index == 33 || index == 41 || index == 49)
										&& MenuScreen.playAccompaniment) {
									Assets.noteC3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (helpMode) {
							if (noteNames[leftScroll].equals("e")) {
								advanceRound();
								int index = leftScroll;
								if ((index == 9 || index == 12) && MenuScreen.playAccompaniment) {
									Assets.noteC3.play(1.0F);
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						} else if (!isTwinkle && !hardMode && !isMexicanHat && !isAuraLee && !isGoodKing && !isMyFifth
								&& !isSilentNight && !isWonderfulWorld && !isAveMaria && !isAwayInManger && !isLetHerGo && !isLaLaLa
								&& !isCantHelp && !isEveryBreath && !isAuldLangSyne && !isLoveHer && !glowing && !bouncing && !isInHall
								&& !isBeyonce && !isHickory && !isMerryChristmas && !isLaBamba && !isMinuet && !isSpring && !accented
								&& !hasTouchSlide && !isSantaClaus && !isWaka && !isYoureBeautiful && !isFaded && !bonusSong
								&& !isSeeYouAgain) {
							if (flashing) {
								if (noteNames[leftScroll].equals("e")) {
									advanceRound();
									int index = leftScroll;
									if (index == 1 || index == 31 || index == 77 || index == 100 || index == 109 || index == 118
											|| index == 125 || index == 130 || index == 162 || index == 166) {
										if (MenuScreen.playAccompaniment) {
											// nextInt(3) returns 0, 1 or 2, and each value maps to
											// one of the three variants.
											int choice = this.random.nextInt(3);
											if (choice == 0) {
												Assets.noteE2.play(1.0F);
												Assets.noteC3.play(1.0F);
											} else if (choice == 1) {
												Assets.noteE2.play(1.0F);
											} else if (choice == 2) {
												Assets.noteC3.play(1.0F);
											}
										}
									} else if ((index == 145 || index == 154) && MenuScreen.playAccompaniment) {
										Assets.noteC3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isRhythmic) {
								if (noteNames[leftScroll].equals("e")) {
									advanceRound();
									int index = leftScroll;
									if (index == 18 || index == 43) {
										if (MenuScreen.playAccompaniment) Assets.noteC3.play(1.0F);
									} else if (index == 6 && MenuScreen.playAccompaniment) {
										Assets.noteC3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isFurElise) {
								if (noteNames[leftScroll].equals("e")) {
									advanceRound();
									if (leftScroll == 74 && MenuScreen.playAccompaniment) {
										Assets.noteE2.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							}
						} else if (!noteNames[leftScroll].equals("e") && !noteNames[leftScroll].equals("efar")) {
							// The shared branch here accepts both "e" and "efar".
							beginRest();
						} else {
							advanceRound();
							if (isAwayInManger && leftScroll == 4 && MenuScreen.playAccompaniment) {
								Assets.noteE2.play(1.0F);
							}
							if (hasTouchSlide) {
								int index = leftScroll;
								if ((index == 25 || index == 48) && MenuScreen.playAccompaniment) {
									Assets.noteE2.play(1.0F);
								}
							}
							if (isFaded) {
								int index = leftScroll;
								if ((index == 35 || index == 70 || index == 99) && MenuScreen.playAccompaniment) {
									Assets.noteE2.play(1.0F);
								}
							}
							if (bonusSong) {
								int index = leftScroll;
								if ((index == 7 || index == 8 || index == 15 || index == 16 || index == 30 || index == 31)
										&& MenuScreen.playAccompaniment) {
									Assets.noteE3.play(1.0F);
								}
							}
							correctGlow = 140;
						}
					}
					//c sharp key
					if (event.type == 0 && event.x >= 53 && event.x <= 100 && event.y >= 271 && event.y <= 400) {
						if (firstOctave) {
							Assets.noteCSharp1.play(1.0F);
						} else if (secondOctave) {
							Assets.noteCSharp2.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteCSharp3.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteCSharp4.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteCSharp5.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteCSharp6.play(1.0F);
						}
						pressedSharp = true;
						// All black keys share one highlight. Each key stores its own left edge,
						// equal to the start of its hit box, together with a height of 132.
						sharpKeyX = 53;
						this.sharpKeyHeight = 132;
						// This test has the opposite form to the white keys: it lists only song
						// flags. In free play, with no song flag set, this key sounds but is never
						// scored. Every song expects "cLil" on this key.
						if (isJingleBells || introMode || helpMode || isTwinkle || hardMode || isMexicanHat || isAuraLee || flashing
								|| isGoodKing || isRhythmic || isMyFifth || isSilentNight || isWonderfulWorld || isAveMaria
								|| isFurElise || isAwayInManger || isLetHerGo || isLaLaLa || isCantHelp || isEveryBreath
								|| isAuldLangSyne || isLoveHer || glowing || bouncing || isInHall || isBeyonce || isHickory
								|| isMerryChristmas || isLaBamba || isMinuet || isSpring || accented || hasTouchSlide
								|| isSantaClaus || isWaka || isYoureBeautiful || isFaded || bonusSong || isSeeYouAgain) {
							// Black key notes carry the "Lil" suffix in noteNames.
							if (noteNames[leftScroll].equals("cLil")) {
								advanceRound();
								if (isHickory) {
									int index = leftScroll;
									if ((index == 1 || index == 7 || index == 35) && MenuScreen.playAccompaniment) {
										Assets.noteCSharp3.play(1.0F);
									}
								}
								if (isFaded && leftScroll == 7 && MenuScreen.playAccompaniment) {
									Assets.noteCSharp2.play(1.0F);
								}
								if (bonusSong) {
									int index = leftScroll;
									if ((index == 2 || index == 3 || index == 4) && MenuScreen.playAccompaniment) {
										Assets.noteCSharp3.play(1.0F);
									}
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						}
					}
					//d sharp key
					if (event.type == 0 && event.x >= 146 && event.x <= 192 && event.y >= 271 && event.y <= 400) {
						if (firstOctave) {
							Assets.noteDSharp1.play(1.0F);
						} else if (secondOctave) {
							Assets.noteDSharp2.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteDSharp3.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteDSharp4.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteDSharp5.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteDSharp6.play(1.0F);
						}
						pressedSharp = true;
						sharpKeyX = 146;
						this.sharpKeyHeight = 132;
						// isAveMaria and isLaLaLa are missing from this negated list, so they are
						// handled in the nested branches below, and every other song goes to the
						// shared branch. With no song flag set the test passes but no nested
						// branch matches, so the key only sounds.
						if (!isJingleBells && !introMode && !helpMode && !isTwinkle && !hardMode && !isMexicanHat && !isAuraLee
								&& !flashing && !isGoodKing && !isRhythmic && !isMyFifth && !isSilentNight && !isWonderfulWorld
								&& !isFurElise && !isAwayInManger && !isLetHerGo && !isCantHelp && !isEveryBreath && !isAuldLangSyne
								&& !isLoveHer && !glowing && !bouncing && !isInHall && !isBeyonce && !isHickory && !isMerryChristmas
								&& !isLaBamba && !isMinuet && !isSpring && !accented && !hasTouchSlide && !isSantaClaus && !isWaka
								&& !isYoureBeautiful && !isFaded && !bonusSong && !isSeeYouAgain) {
							if (isAveMaria) {
								if (noteNames[leftScroll].equals("dLil")) {
									advanceRound();
									int index = leftScroll;
									if (index == 2 || index == 11) {
										if (MenuScreen.playAccompaniment) Assets.noteDSharp2.play(1.0F);
									} else if (index == 60) {
										if (!fastMode) {
											noteSpeed = 240.0F;
											enterStateThree();
											Sprite scene = currentScene;
											if (scene != Assets.thirdOctaveView) {
												hasLeadIn = true;
												if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 230.0F;
											fastMode = true;
											baseScore = leftScroll;
											leftScroll = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadAveMariaPart();
										} else {
											startGame();
										}
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (isLaLaLa) {
								if (noteNames[leftScroll].equals("dLil")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 1 || index == 11 || index == 28 || index == 97) && MenuScreen.playAccompaniment) {
										Assets.noteD2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									if (leftScroll == 97) {
										startGame();
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							}
						} else if (noteNames[leftScroll].equals("dLil")) {
							advanceRound();
							if (isAuldLangSyne) {
								int index = leftScroll;
								if (index == 16) {
									if (MenuScreen.playAccompaniment) Assets.noteD3.play(1.0F);
								} else if (index == 86) {
									startGame();
								}
							}
							if (glowing && leftScroll == 12 && MenuScreen.playAccompaniment) {
								Assets.noteD2.play(1.0F);
							}
							if (isYoureBeautiful) {
								int index = leftScroll;
								if (index == 33 || index == 42 || index == 52 || index == 59 || index == 62 || index == 69
										|| index == 75 || index == 80 || index == 86 || index == 90) {
									if (MenuScreen.playAccompaniment) {
										Assets.noteDSharp3.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								} else if (index == 112) {
									startGame();
								}
							}
							if (isFaded && leftScroll == 60 && MenuScreen.playAccompaniment) {
								Assets.noteD2.play(1.0F);
							}
							correctGlow = 140;
						} else {
							beginRest();
						}
					}
					//f sharp key
					if (event.type == 0 && event.x >= 289 && event.x <= 336 && event.y >= 311 && event.y <= 400) {
						if (firstOctave) {
							Assets.noteFSharp1.play(1.0F);
						} else if (secondOctave) {
							Assets.noteFSharp2.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteFSharp3.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteFSharp4.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteFSharp5.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteFSharp6.play(1.0F);
						}
						pressedSharp = true;
						sharpKeyX = 289;
						this.sharpKeyHeight = 132;
						if (isJingleBells || introMode || helpMode || isTwinkle || hardMode || isMexicanHat || isAuraLee || flashing
								|| isGoodKing || isRhythmic || isMyFifth || isSilentNight || isWonderfulWorld || isAveMaria
								|| isFurElise || isAwayInManger || isLaLaLa || isCantHelp || isAuldLangSyne || isLoveHer
								|| isLetHerGo || isEveryBreath || glowing || bouncing || isInHall || isBeyonce || isHickory
								|| isMerryChristmas || isLaBamba || isMinuet || isSpring || accented || hasTouchSlide
								|| isSantaClaus || isWaka || isYoureBeautiful || isFaded || bonusSong || isSeeYouAgain) {
							if (noteNames[leftScroll].equals("fLil")) {
								advanceRound();
								if (glowing && leftScroll == 8 && MenuScreen.playAccompaniment) {
									Assets.noteFSharp2.play(1.0F);
								}
								if (isLetHerGo) {
									int index = leftScroll;
									if ((index == 55 || index == 9) && MenuScreen.playAccompaniment) {
										Assets.noteFSharp2.play(1.0F);
									}
								}
								if (isEveryBreath) {
									int index = leftScroll;
									if ((index == 59 || index == 108) && MenuScreen.playAccompaniment) {
										Assets.noteFSharp2.play(1.0F);
									}
								}
								if (isInHall) {
									int index = leftScroll;
									if ((index == 7 || index == 19 || index == 21 || index == 34 || index == 45 || index == 54)
											&& MenuScreen.playAccompaniment) {
										Assets.noteC2.play(1.0F);
									}
								}
								if (isHickory) {
									int index = leftScroll;
									if ((index == 12 || index == 33 || index == 38 || index == 45 || index == 52 || index == 66
											|| index == 73 || index == 80 || index == 124) && MenuScreen.playAccompaniment) {
										Assets.noteFSharp2.play(1.0F);
									}
								}
								if (isMerryChristmas && leftScroll == 272) {
									startGame();
								}
								if (hasTouchSlide) {
									int index = leftScroll;
									if ((index == 49 || index == 50 || index == 55 || index == 70) && MenuScreen.playAccompaniment) {
										Assets.noteFSharp2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								}
								if (isFaded) {
									int index = leftScroll;
									if ((index == 30 || index == 52 || index == 55 || index == 63 || index == 77 || index == 106)
											&& MenuScreen.playAccompaniment) {
										Assets.noteFSharp2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								}
								if (bonusSong) {
									int index = leftScroll;
									if ((index == 53 || index == 61) && MenuScreen.playAccompaniment) {
										Assets.noteFSharp3.play(1.0F);
									}
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						}
					}
					//g sharp key
					if (event.type == 0 && event.x >= 378 && event.x <= 427 && event.y >= 311 && event.y <= 400) {
						if (firstOctave) {
							Assets.noteGSharp1.play(1.0F);
						} else if (secondOctave) {
							Assets.noteGSharp2.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteGSharp3.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteGSharp4.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteGSharp5.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteGSharp6.play(1.0F);
						}
						pressedSharp = true;
						sharpKeyX = 378;
						this.sharpKeyHeight = 132;
						if (isJingleBells || introMode || helpMode || isTwinkle || hardMode || isMexicanHat || isAuraLee || flashing
								|| isGoodKing || isRhythmic || isMyFifth || isSilentNight || isWonderfulWorld || isAveMaria
								|| isFurElise || isAwayInManger || isLetHerGo || isLaLaLa || isCantHelp || isEveryBreath
								|| isAuldLangSyne || isLoveHer || glowing || bouncing || isInHall || isBeyonce || isHickory
								|| isMerryChristmas || isLaBamba || isMinuet || isSpring || accented || hasTouchSlide
								|| isSantaClaus || isWaka || isYoureBeautiful || isFaded || bonusSong || isSeeYouAgain) {
							if (noteNames[leftScroll].equals("gLil")) {
								advanceRound();
								if (isAuldLangSyne && leftScroll == 51 && MenuScreen.playAccompaniment) {
									Assets.noteGSharp2.play(1.0F);
								}
								if (isHickory && leftScroll == 9 && MenuScreen.playAccompaniment) {
									Assets.noteGSharp2.play(1.0F);
								}
								if (hasTouchSlide) {
									int index = leftScroll;
									if ((index == 58 || index == 88) && MenuScreen.playAccompaniment) {
										Assets.noteGSharp2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								}
								if (isYoureBeautiful) {
									int index = leftScroll;
									if ((index == 14 || index == 28) && MenuScreen.playAccompaniment) {
										Assets.noteGSharp2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								}
								correctGlow = 140;
							} else {
								beginRest();
							}
						}
					}
					//a sharp key
					if (event.type == 0 && event.x >= 469 && event.x <= 517 && event.y >= 311 && event.y <= 400) {
						if (firstOctave) {
							Assets.noteASharp1.play(1.0F);
						} else if (secondOctave) {
							Assets.noteASharp2.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteASharp3.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteASharp4.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteASharp5.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteASharp6.play(1.0F);
						}
						pressedSharp = true;
						sharpKeyX = 469;
						this.sharpKeyHeight = 132;
						// hardMode and flashing are missing from this list, so their "aLil"
						// handling is nested below.
						if (!isJingleBells && !introMode && !helpMode && !isTwinkle && !isMexicanHat && !isAuraLee && !isGoodKing
								&& !isRhythmic && !isMyFifth && !isSilentNight && !isWonderfulWorld && !isAveMaria && !isFurElise
								&& !isAwayInManger && !isLetHerGo && !isLaLaLa && !isCantHelp && !isEveryBreath && !isAuldLangSyne
								&& !isLoveHer && !glowing && !bouncing && !isInHall && !isBeyonce && !isHickory && !isMerryChristmas
								&& !isLaBamba && !isMinuet && !isSpring && !accented && !hasTouchSlide && !isSantaClaus && !isWaka
								&& !isYoureBeautiful && !isFaded && !bonusSong && !isSeeYouAgain) {
							if (hardMode) {
								if (noteNames[leftScroll].equals("aLil")) {
									advanceRound();
									if (leftScroll == 156) {
										startGame();
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							} else if (flashing) {
								if (noteNames[leftScroll].equals("aLil")) {
									advanceRound();
									int index = leftScroll;
									if ((index == 17 || index == 24) && MenuScreen.playAccompaniment) {
										Assets.noteASharp3.play(1.0F);
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							}
						} else if (noteNames[leftScroll].equals("aLil")) {
							advanceRound();
							if (isAuldLangSyne) {
								int index = leftScroll;
								if ((index == 24 || index == 48) && MenuScreen.playAccompaniment) {
									Assets.noteASharp3.play(1.0F);
								}
							}
							if (glowing) {
								int index = leftScroll;
								if ((index == 30 || index == 47 || index == 65) && MenuScreen.playAccompaniment) {
									Assets.noteASharp2.play(1.0F);
								}
							}
							if (bouncing) {
								int index = leftScroll;
								if ((index == 4 || index == 13 || index == 29 || index == 45 || index == 56)
										&& MenuScreen.playAccompaniment) {
									Assets.noteASharp2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (isYoureBeautiful) {
								int index = leftScroll;
								if ((index == 30 || index == 32 || index == 35 || index == 41 || index == 46 || index == 48
										|| index == 53 || index == 54 || index == 58 || index == 60 || index == 70
										|| index == 72 || index == 77 || index == 82 || index == 85 || index == 88
										|| index == 92) && MenuScreen.playAccompaniment) {
									Assets.noteASharp3.play(1.0F);
								}
							}
							if (isSeeYouAgain) {
								int index = leftScroll;
								if (index == 60 || index == 90 || index == 121 || index == 123 || index == 150 || index == 180) {
									if (MenuScreen.playAccompaniment) {
										Assets.noteASharp2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									if (leftScroll == 180) {
										startGame();
									}
								}
							}
							correctGlow = 140;
						} else {
							beginRest();
						}
					}
					//high c sharp key
					if (event.type == 0 && event.x >= 612 && event.x <= 660 && event.y >= 271 && event.y <= 400) {
						if (firstOctave) {
							Assets.noteCSharp2.play(1.0F);
						} else if (secondOctave) {
							Assets.noteCSharp3.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteCSharp4.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteCSharp5.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteCSharp6.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteCSharp6.play(1.0F);
						}
						pressedSharp = true;
						sharpKeyX = 612;
						this.sharpKeyHeight = 132;
						if (isJingleBells || introMode || helpMode || isTwinkle || hardMode || isMexicanHat || isAuraLee || flashing
								|| isGoodKing || isRhythmic || isMyFifth || isSilentNight || isWonderfulWorld || isAveMaria
								|| isFurElise || isAwayInManger || isLetHerGo || isLaLaLa || isCantHelp || isEveryBreath
								|| isAuldLangSyne || isLoveHer || glowing || bouncing || isInHall || isBeyonce || isHickory
								|| isMerryChristmas || isLaBamba || isMinuet || isSpring || accented || hasTouchSlide
								|| isSantaClaus || isWaka || isYoureBeautiful || isFaded || bonusSong || isSeeYouAgain) {
							if (!noteNames[leftScroll].equals("cLil") && !noteNames[leftScroll].equals("cLilfar")) {
								// Both "cLil" and "cLilfar" count as a match on the high c sharp
								// key.
								beginRest();
							} else {
								advanceRound();
								if (isInHall) {
									int index = leftScroll;
									if ((index == 60 || index == 66 || index == 97) && MenuScreen.playAccompaniment) {
										Assets.noteC2.play(1.0F);
									}
								}
								if (isHickory) {
									int index = leftScroll;
									if ((index == 109 || index == 152 || index == 173) && MenuScreen.playAccompaniment) {
										Assets.noteCSharp2.play(1.0F);
									}
								}
								if (isFaded && leftScroll == 12 && MenuScreen.playAccompaniment) {
									Assets.noteCSharp2.play(1.0F);
								}
								correctGlow = 140;
							}
						}
					}
					//high d sharp key
					if (event.type == 0 && event.x >= 707 && event.x <= 751 && event.y >= 271 && event.y <= 400) {
						if (firstOctave) {
							Assets.noteDSharp2.play(1.0F);
						} else if (secondOctave) {
							Assets.noteDSharp3.play(1.0F);
						} else if (thirdOctave) {
							Assets.noteDSharp4.play(1.0F);
						} else if (fourthOctave) {
							Assets.noteDSharp5.play(1.0F);
						} else if (fifthOctave) {
							Assets.noteDSharp6.play(1.0F);
						} else if (sixthOctave) {
							Assets.noteDSharp7.play(1.0F);
						}
						pressedSharp = true;
						sharpKeyX = 707;
						this.sharpKeyHeight = 132;
						// Only isAveMaria has nested handling for this key. It expects "dLil", the
						// same name the lower d sharp key uses.
						if (!isJingleBells && !introMode && !helpMode && !isTwinkle && !hardMode && !isMexicanHat && !isAuraLee
								&& !flashing && !isGoodKing && !isRhythmic && !isMyFifth && !isSilentNight && !isWonderfulWorld
								&& !isAveMaria && !isFurElise && !isAwayInManger && !isLetHerGo && !isLaLaLa && !isCantHelp
								&& !isEveryBreath && !isAuldLangSyne && !isLoveHer && !glowing && !bouncing && !isInHall
								&& !isBeyonce && !isHickory && !isMerryChristmas && !isLaBamba && !isMinuet && !isSpring && !accented
								&& !hasTouchSlide && !isSantaClaus && !isWaka && !isYoureBeautiful && !isFaded && !bonusSong
								&& !isSeeYouAgain) {
							if (isAveMaria) {
								if (noteNames[leftScroll].equals("dLil")) {
									advanceRound();
									int index = leftScroll;
									if (index == 2 || index == 11) {
										if (MenuScreen.playAccompaniment) {
											Assets.noteG3.play(1.0F);
											Assets.noteE3.play(1.0F);
											Assets.noteC3.play(1.0F);
										}
									} else if (index == 60) {
										if (!fastMode) {
											noteSpeed = 255.0F;
											enterStateThree();
											Sprite scene = currentScene;
											if (scene != Assets.thirdOctaveView) {
												hasLeadIn = true;
												if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 230.0F;
											fastMode = true;
											baseScore = leftScroll;
											leftScroll = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadAveMariaPart();
										} else {
											startGame();
										}
									}
									correctGlow = 140;
								} else {
									beginRest();
								}
							}
						} else if (!noteNames[leftScroll].equals("dLil") && !noteNames[leftScroll].equals("dLilfar")) {
							// Both "dLil" and "dLilfar" count as a match on the high d sharp key.
							beginRest();
						} else {
							advanceRound();
							if (isYoureBeautiful) {
								int index = leftScroll;
								if ((index == 4 || index == 6 || index == 8 || index == 12 || index == 16 || index == 18
										|| index == 22 || index == 26 || index == 42 || index == 52 || index == 59
										|| index == 62 || index == 69 || index == 75 || index == 80 || index == 86
										|| index == 90) && MenuScreen.playAccompaniment) {
									Assets.noteDSharp3.play(1.0F);
								}
							}
							correctGlow = 140;
						}
					}
				}
			}
			//choice buttons on the result screens
			if (event.type == 0 && choiceVisible) {
				// The welcome screen offers two choices and the other result screens offer three.
				// Each button is 100 px wide with a 30 px gap between buttons.
				if (this.coinSprite == Assets.welcomeScreen) {
					if (event.x >= 240 && event.x <= 340 && event.y >= 200 && event.y <= 635) {
						chooseLeft();
					} else if (event.x >= 370 && event.x <= 470 && event.y >= 200 && event.y <= 635) {
						chooseRight();
					}
				} else {
					if (event.x >= 175 && event.x <= 275 && event.y >= 200 && event.y <= 635) {
						chooseLeft();
					} else if (event.x >= 305 && event.x <= 405 && event.y >= 200 && event.y <= 635) {
						chooseMiddle();
					} else if (event.x >= 435 && event.x <= 535 && event.y >= 200 && event.y <= 635) {
						chooseRight();
					}
				}
			}
			// The menu button ignores touches while the countdown is running.
			if (event.type == 0 && event.x >= 728 && event.x <= 800 && event.y >= 195 && event.y <= 260 && !countdownRunning) {
				openMenu();
			}
			// A touch up clears every white and black key highlight at once, because a release is
			// not matched to the key that was pressed. With music off the sounds are not cut here.
			// The release time is stored, and the stop happens half a second later at the end of
			// this method, so a short tap still rings briefly.
			if (event.type == 1) {
				if (MenuScreen.musicOff) {
					releasePending = true;
					releaseTime = System.nanoTime();
				}
				pressedSharp = false;
				leftKeyPressed = false;
				bothKeyPressed = false;
				pressedE = false;
				pressedF = false;
				pressedG = false;
				isRecording = false;
				pressedB = false;
				pressedHighC = false;
				pressedHighD = false;
				pressedHighE = false;
			}
		}
		if (phase == 1) {
			updateFirstPhase(deltaTime);
		}
		//curtain falls before the countdown
		if (curtainDropping) {
			int position = curtainY;
			// The curtain moves up the screen at 500 px per second until it reaches y 138. One
			// step can overshoot below 138, so the next frame snaps it back, and the hold below
			// starts only on an exact 138. introState becomes -1 as soon as the curtain passes
			// 220. Example: from y 400 the drop takes about (400 - 138) / 500 = 0.52 s.
			if (position > 138) {
				if ((curtainY = (int) (position - 500.0F * deltaTime)) < 220) {
					introState = -1;
				}
			} else {
				curtainY = 138;
			}
			if (curtainY == 138) {
				// countdownStart times both this 1.5 s hold and the countdown itself, with 0
				// meaning no timer is running. It is zeroed when the hold ends, so the countdown
				// block starts its own timer in this same frame.
				if (countdownStart == 0L) {
					countdownStart = System.nanoTime();
				}
				if ((System.nanoTime() - countdownStart) / 1E09F > 1.5) {
					curtainDropping = false;
					countdownRunning = true;
					countdownStart = 0L;
					countdownImage = Assets.countdownThree;
				}
			}
		}
		if (countdownRunning) {
			if (countdownStart == 0L) {
				countdownStart = System.nanoTime();
			}
			// Whole seconds since the countdown started choose the image. At 0 s the
			// countdownThree image set when the curtain stopped stays up, at 1 s two shows, and at
			// 2 s one shows. At 3 s the countdown ends, reversed lets notes move and keys respond,
			// and the image is reset to three for the next run.
			float elapsed = (System.nanoTime() - countdownStart) / 1E09F;
			int seconds = (int) elapsed;
			if (seconds == 1) {
				countdownImage = Assets.countdownTwo;
			} else if (seconds == 2) {
				countdownImage = Assets.countdownOne;
			}
			if (elapsed >= 3.0F) {
				countdownRunning = false;
				reversed = true;
				countdownStart = 0L;
				countdownImage = Assets.countdownThree;
			}
		}
		// Both fades step by 4 per frame, not per second, so their speed follows the frame rate.
		// From 0 they reach 255 after 64 frames, about one second at 60 frames per second. Any
		// positive fadeInSignal starts them, and the clamp keeps alpha at or below 255.
		if (fadeInSignal > 0) {
			if (fadeAlpha < 255 && (fadeAlpha = fadeAlpha + 4) > 255) {
				fadeAlpha = 255;
			}
		}
		if (fadeInSignal > 0) {
			if (textAlpha < 255 && (textAlpha = textAlpha + 4) > 255) {
				textAlpha = 255;
			}
		}
		//slide the keyboard to the selected octave
		if (hasLeadIn) {
			// slideOffset runs between 0 and -800. Sliding to a higher octave view counts it down
			// toward -800, and sliding to a lower one counts it up toward 0. Both go at 900 px per
			// second, so a full slide takes about 800 / 900 = 0.89 s. currentScene takes the
			// target view and hasLeadIn is cleared only on arrival, so the button handlers compare
			// against the view shown before the slide.
			if (firstOctave) {
				// The first view is the lowest, so this slide always counts up toward 0.
				if (slideOffset < 0) {
					slideOffset = (int) (slideOffset + deltaTime * 900.0F);
				} else {
					slideOffset = 0;
					currentScene = Assets.firstOctaveView;
					hasLeadIn = false;
				}
			} else if (secondOctave) {
				Sprite scene = currentScene;
				if (scene == Assets.secondOctaveView) {
					if (slideOffset > -800) {
						slideOffset = (int) (slideOffset - deltaTime * 900.0F);
					} else {
						slideOffset = -800;
						currentScene = Assets.secondOctaveView;
						hasLeadIn = false;
					}
				} else if (scene == Assets.thirdOctaveView || scene == Assets.fourthOctaveView
						|| scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
					if (slideOffset < 0) {
						slideOffset = (int) (slideOffset + deltaTime * 900.0F);
					} else {
						slideOffset = 0;
						currentScene = Assets.secondOctaveView;
						hasLeadIn = false;
					}
				}
			} else if (thirdOctave) {
				Sprite scene = currentScene;
				if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView) {
					if (slideOffset > -800) {
						slideOffset = (int) (slideOffset - deltaTime * 900.0F);
					} else {
						slideOffset = -800;
						currentScene = Assets.thirdOctaveView;
						hasLeadIn = false;
					}
				} else if (scene == Assets.fourthOctaveView || scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
					if (slideOffset < 0) {
						slideOffset = (int) (slideOffset + deltaTime * 900.0F);
					} else {
						slideOffset = 0;
						currentScene = Assets.thirdOctaveView;
						hasLeadIn = false;
					}
				}
			} else if (fourthOctave) {
				Sprite scene = currentScene;
				if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView || scene == Assets.thirdOctaveView) {
					if (slideOffset > -800) {
						slideOffset = (int) (slideOffset - deltaTime * 900.0F);
					} else {
						slideOffset = -800;
						currentScene = Assets.fourthOctaveView;
						hasLeadIn = false;
					}
				} else if (scene == Assets.fifthOctaveView || scene == Assets.sixthOctaveView) {
					if (slideOffset < 0) {
						slideOffset = (int) (slideOffset + deltaTime * 900.0F);
					} else {
						slideOffset = 0;
						currentScene = Assets.fourthOctaveView;
						hasLeadIn = false;
					}
				}
			} else if (fifthOctave) {
				Sprite scene = currentScene;
				if (scene == Assets.firstOctaveView || scene == Assets.secondOctaveView || scene == Assets.thirdOctaveView
						|| scene == Assets.fourthOctaveView) {
					if (slideOffset > -800) {
						slideOffset = (int) (slideOffset - deltaTime * 900.0F);
					} else {
						slideOffset = -800;
						currentScene = Assets.fifthOctaveView;
						hasLeadIn = false;
					}
				} else if (scene == Assets.sixthOctaveView) {
					if (slideOffset < 0) {
						slideOffset = (int) (slideOffset + deltaTime * 900.0F);
					} else {
						slideOffset = 0;
						currentScene = Assets.fifthOctaveView;
						hasLeadIn = false;
					}
				}
			} else if (sixthOctave) {
				// The sixth view is the highest, so this slide always counts down toward -800.
				if (slideOffset > -800) {
					slideOffset = (int) (slideOffset - deltaTime * 900.0F);
				} else {
					slideOffset = -800;
					currentScene = Assets.sixthOctaveView;
					hasLeadIn = false;
				}
			}
		}
		updateKeyboard(deltaTime);
		// Unlike the octave buttons, these two slides switch the octave flags only on arrival,
		// through enterStateOne() or enterStateFour(). Until then the keys keep sounding in the
		// old octave.
		if (returningToFirstOctave) {
			if (slideOffset < 0) {
				slideOffset = (int) (slideOffset + 900.0F * deltaTime);
			} else {
				slideOffset = 0;
				returningToFirstOctave = false;
				currentScene = Assets.firstOctaveView;
				enterStateOne();
			}
		} else if (movingToFourthOctave) {
			if (slideOffset > -800) {
				slideOffset = (int) (slideOffset - 900.0F * deltaTime);
			} else {
				slideOffset = -800;
				movingToFourthOctave = false;
				currentScene = Assets.fourthOctaveView;
				enterStateFour();
			}
		}
		Sprite screen = this.coinSprite;
		if (screen != Assets.welcomeScreen && screen != Assets.finishScreen && screen != Assets.successScreen) {
			// During play the banner moves left at 100 px per second until it passes 0 and then
			// stays at -100. The background scrolls 2 px per frame.
			if (bannerX > 0) {
				bannerX = (int) (bannerX - 100.0F * deltaTime);
			} else {
				bannerX = -100;
			}
			backgroundScroll -= 2;
		} else {
			updateScreenAnimation(deltaTime);
			Sprite current = this.coinSprite;
			if (current == Assets.finishScreen || current == Assets.successScreen) {
				// The upper decor moves left at 120 px per second, down at 40 px per second, and
				// fades by 50 alpha per second. It restarts at (500, 320), fully opaque, only once
				// it is both at y 420 or more and at x -420 or less. Example: x needs (500 + 420)
				// / 120 ≈ 7.7 s but y only (420 - 320) / 40 = 2.5 s, so x sets the cycle, and the
				// decor is fully faded after 255 / 50 ≈ 5.1 s.
				int upperX = upperDecorX = (int) (upperDecorX - 120.0F * deltaTime);
				float step = 40.0F * deltaTime;
				int upperY = upperDecorY = (int) (upperDecorY + step);
				if ((upperDecorAlpha = (int) (upperDecorAlpha - 50.0F * deltaTime)) < 0) {
					upperDecorAlpha = 0;
				}
				if (upperY >= 420 && upperX <= -420) {
					upperDecorY = 320;
					upperDecorX = 500;
					upperDecorAlpha = 255;
					// A random pick decides whether the note or the star takes the first upper
					// slot for the next cycle.
					if (this.random.nextInt(2) == 0) {
						upperDecorFirst = Assets.floatingNote;
						upperDecorSecond = Assets.floatingStar;
					} else {
						upperDecorFirst = Assets.floatingStar;
						upperDecorSecond = Assets.floatingNote;
					}
				}
				// The lower decor moves left at 100 px per second, up at 20 px per second, and
				// fades by 40 alpha per second, reusing step. It restarts at (500, 300) once y is
				// 240 or less and x is -400 or less. x takes 900 / 100 = 9 s, y takes 60 / 20 = 3
				// s, and the fade takes 255 / 40 ≈ 6.4 s.
				int lowerX = lowerDecorX = (int) (lowerDecorX - 100.0F * deltaTime);
				int lowerY = lowerDecorY = (int) (lowerDecorY - 20.0F * deltaTime);
				if ((lowerDecorAlpha = (int) (lowerDecorAlpha - step)) < 0) {
					lowerDecorAlpha = 0;
				}
				if (lowerY <= 240 && lowerX <= -400) {
					lowerDecorY = 300;
					lowerDecorX = 500;
					lowerDecorAlpha = 255;
					if (this.random.nextInt(2) == 0) {
						lowerDecor = Assets.floatingNote;
					} else {
						lowerDecor = Assets.floatingStar;
					}
				}
			}
		}
		if (completed || exiting) {
			// On completion or exit the right panel moves right past 805 and the left panel moves
			// left past -100, both at 120 px per second. panelY rises toward 50 at 300 px per
			// second. Each stops once it is past its limit.
			if (rightPanelX < 805) {
				rightPanelX = (int) (rightPanelX + 120.0F * deltaTime);
			}
			if (leftPanelX > -100) {
				leftPanelX = (int) (leftPanelX - 120.0F * deltaTime);
			}
			if (panelY > 50) {
				panelY = (int) (panelY - 300.0F * deltaTime);
			}
		}
		// MovingSprite.passedLine is a shared flag. missHandled makes a miss call beginRest() only
		// once, not on every frame while passedLine stays true.
		if (!missHandled && MovingSprite.passedLine) {
			missHandled = true;
			beginRest();
		}
		updateLesson();
		//two frame animation while music is playing
		frameTimer += deltaTime;
		// The loop drains whole frameDuration steps, so the animation keeps time even through a
		// long frame. With frameDuration 0.45 and a 1.0 s frame it runs twice and leaves 0.1 s.
		// The timer drains whether or not music plays, but frames flip only while musicPlaying is
		// true. colorList must hold at least two sprites.
		while (frameTimer > frameDuration) {
			frameTimer -= frameDuration;
			if (musicPlaying) {
				frameIndex = (frameIndex + 1) % 2;
				currentFrame = this.colorList.get(frameIndex);
			}
		}
		updateHud();
		// This is the delayed stop set up by the last touch up. Example: for a release at time t,
		// frames at t+0.3 s do nothing and the first frame after t+0.5 s stops all sounds. A touch
		// down before then clears releasePending and cancels the stop.
		if (releasePending && MenuScreen.musicOff && (System.nanoTime() - releaseTime) / 1E09F > 0.5F) {
			stopAllSounds();
			releasePending = false;
		}
	}
}
