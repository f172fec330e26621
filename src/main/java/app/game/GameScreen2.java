/*
 * Runs a piano lesson screen: an on-screen keyboard of ten white keys whose octave can be shifted,
 * instruction pages chosen by songSet and sceneIndex, and scrolling sheet-music songs graded note
 * by note. update cancels any loading dialog and passes the touch list to checkTouches.
 * checkTouches plays key sounds and checks each press against the five stageXPending flags, then
 * runs the book update for songSet, the intro sequence, fades, octave slides, and sparkle and
 * popup motion. draw reads the same fields to paint the keyboard, text, sheet page, result panel
 * and popups. A song ends either on its last correct note or when its last page scrolls off. Both
 * paths copy the note and miss counts into stageNoteTotal and stageMissCount and move sceneIndex
 * one past the song scene, where a result picture is chosen and checkStageEnd later replays the
 * song or returns to the main menu.
 */
package app.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;

import app.framework.BaseScreen;
import app.framework.GameHost;
import app.framework.Graphics;
import app.framework.Input;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * sceneIndex is a page number inside the book chosen by songSet. The song scenes are 34 and 43 in
 * book one, 13 and 18 in book two, and 12 and 17 in book three, and each result scene is the
 * number after its song. The intro runs through introNotStarted, then introActive with
 * introTimerRunning, then titleShowing, and ends in screenActive. Only then do the book updates
 * and the keys act.
 */
public class GameScreen2 extends BaseScreen {

	/**
	 * While sparkleY is above 0 it moves up by 150 × deltaTime and sparkleSize drops by 1 per
	 * call. Once sparkleY is 0 or less, both reset to 280 and 30, so the burst repeats. Reaching y
	 * 180 or less sets endCheckEnabled, which gates the result buttons; from the song-end value
	 * 280 that takes about 100 / 150 ≈ 0.67 s. It runs each frame while a result picture shows,
	 * and again from checkStageEnd.
	 */
	private void updateResultSparkles(float deltaTime) {
		if(sparkleY > 0){
			sparkleY -= 150*deltaTime;
			sparkleSize--;
			if(sparkleY <= 180){
				endCheckEnabled=true;
			}
		}
		else{
			sparkleY = 280;
			sparkleSize = 30;
		}
	}
	
	/**
	 * The host must be both a GameActivity and an Activity, or the casts throw. The screen starts
	 * on octave button 3 (Assets.fourthOctaveView), with the book and step taken from MainMenuScreen.
	 * Sheet pages start at x 805, off the right edge, and slide in.
	 */
	public GameScreen2(GameHost game) {
		super(game);
		// Both fields hold the same host object. gameHost receives the hit, miss and lesson
		// callbacks, and activity is what shareScore uses to reach the UI thread and the package
		// manager.
		gameHost = (GameActivity) game;
		activity = (Activity) game;
		animIndex = 0;
		fadeAlpha = 0;
		mainAlpha = 0;
		popupAlpha = 255;
		slideOffset = 0;
		// Static, so it is shared by every instance; only the paths in checkStageEnd that leave
		// for the main menu set it back to false.
		GameScreen2.running = true;
		introActive = false;
		dialogShown = false;
		screenActive = false;
		introTimerRunning = false;
		titleShowing = false;
		showHintA = true;
		showHintB = true;
		swipeRightPending = false;
		swipeLeftPending = false;
		showHelp = false;
		endCheckEnabled = false;
		retryPressed = false;
		firstOctave = false;
		secondOctave = false;
		thirdOctave = false;
		// The octave flag and currentOctaveView must agree from the start. Key sounds read the
		// flags, while the slide code compares currentOctaveView with the Assets views to choose a
		// direction.
		fourthOctave = true;
		fifthOctave = false;
		sixthOctave = false;
		slideActive = false;
		hitPopupShowing = false;
		missPopupShowing = false;
		stageAPending = false;
		stageBPending = false;
		stageCPending = false;
		stageDPending = false;
		stageEPending = false;
		instantSwitch = false;
		currentOctaveView = Assets.fourthOctaveView;
		// Both the page and the book (songSet, below) are read once from static MainMenuScreen
		// fields, so later changes to those fields do not reach this screen.
		sceneIndex = MainMenuScreen.highScore;
		gameHost.doNothing();

		// Makes updateIntro slide the book picture up from faceY 600 on the first frames; a
		// touch-down skips that slide.
		introNotStarted = true;

		textX = 260;
		textY = 280;
		faceY = 600;
		popupX = 450;
		popupY = 300;
		// sparkleX -100 keeps the sparkles off screen until the first correct note or a song end
		// places them.
		sparkleX = -100;
		sparkleY = 250;
		sparkleSize = 42;
		// scrollSpeed is how far the sheet page moves left per unit of deltaTime. onMiss sets it
		// to 0, and each correct note puts it back to 140.
		scrollSpeed = 140;
		mainSprite = Assets.fingersNumber;
		spriteX = 805;
		// spriteY 600 keeps the main picture below the keys until a scene sets its own place.
		spriteY = 600;
		// A startNanos of 0 means the intro clock has not started; checkTouches stamps it on the
		// first frame of the intro animation.
		startNanos = 0L;

		// songSet picks which of updateBookOne to updateBookFour runs each frame, and which song
		// tables the key handlers use. A value outside 1 to 4 runs no book update and matches no
		// song.
		songSet = MainMenuScreen.lessonCount;
		// first expected key of the song the book starts on
		if (songSet == 1) {
			if (sceneIndex == 34) {
				stageAPending = true;
			} else if (sceneIndex == 43) {
				stageCPending = true;
			}
		} else if (songSet == 2) {
			if (sceneIndex == 13) {
				stageEPending = true;
			}
			if (sceneIndex == 18) {
				stageAPending = true;
			}
		} else if (songSet == 3) {
			if (sceneIndex == 12) {
				stageAPending = true;
			} else if (sceneIndex == 17) {
				stageEPending = true;
			}
		}

		// These count the correct notes and misses of the song being played. Both are copied out
		// and zeroed when a song ends, and zeroed when it is replayed.
		noteCount = 0;
		currentMissCount = 0;

		// animFrames holds the six book pictures in order. The intro cycles faceSprite through
		// them by animIndex modulo 6, so the list must keep exactly six entries or get throws.
		faceSprite = Assets.book1;
		animFrames.add(faceSprite);
		animFrames.add(Assets.book2);
		animFrames.add(Assets.book3);
		animFrames.add(Assets.book4);
		animFrames.add(Assets.book5);
		animFrames.add(Assets.book6);
		// These are the start values for the two floating sprites of a pass result. The update
		// moves them up and fades them, and puts them back near these places once they leave the
		// top.
		floaterOneAlpha = 255;
		floaterTwoAlpha = 255;
		floaterOneX = 320;
		floaterOneY = 480;
		floaterTwoX = 300;
		floaterTwoY = 480;
		floaterTwoImage = Assets.particleA;
		// Both floater-one images start as the same sprite; the respawn code later gives them
		// different ones at random.
		floaterOneTrailImage = floaterOneImage = Assets.celebrationSpriteAlt;
		// Used only for the coin flips that choose floater images.
		random = new Random();
	}

	// event.type: 0 = touch down, 1 = touch up
	private void checkTouches(List<Input.TouchEvent> touches, float deltaTime) {
		// Despite its name, this method is the whole per-frame update. It handles every touch
		// event first, then runs the book update, the intro, fades, octave slides, sparkles and
		// popups. Because touches come first, a correct note's scrollSpeed of 140 is seen by the
		// book update in the same frame. That update may set it back to 0 if the page is already
		// parked at x 0.
		int len = touches.size();
		Input.TouchEvent event = null;
		for (int i = 0; i < len; i++) {
			try {
				event = touches.get(i);
			} catch (Exception e) {

			}
			// The first touch-down skips the intro slide. It puts faceY at 146 and starts the
			// intro clock, the same state updateIntro reaches on its own.
			if (introNotStarted && event.type == 0) {
				faceY = 146;
				introActive = true;
				introTimerRunning = true;
				introNotStarted = false;
			}
			// octave buttons
			if (event.type == 0) {
				// Octave buttons are 47 by 28 boxes at y 180. The flag changes at once, so the
				// next key press already sounds in the new octave, while currentOctaveView changes
				// only when the slide ends in the update. Pressing the octave already shown starts
				// no slide.
				if (event.x >= 283 && event.x <= 283 + 47
						&& event.y >= 180 && event.y <= 180 + 28) {
					selectFirst();
					if (currentOctaveView != Assets.firstOctaveView) {
						slideActive = true;
						// Every other octave lies above the first, so the strip starts at -800 and
						// the update pulls it back to 0.
						slideOffset = -800;
					}}}
			if (event.type == 0) {
				if (event.x >= 307 && event.x <= 307 + 47
						&& event.y >= 180 && event.y <= 180 + 28) {
					selectSecond();
					if (currentOctaveView != Assets.secondOctaveView) {
						slideActive = true;
						// From a lower octave the strip starts at 0 and is pushed to -800; from a
						// higher one it starts at -800 and returns to 0. The third, fourth and
						// fifth buttons follow the same split.
						if (currentOctaveView == Assets.firstOctaveView)
							slideOffset = 0;
						else if (currentOctaveView == Assets.thirdOctaveView
								|| currentOctaveView == Assets.fourthOctaveView
								|| currentOctaveView == Assets.fifthOctaveView
								|| currentOctaveView == Assets.sixthOctaveView) {
							slideOffset = -800;
						}}}}
			if (event.type == 0) {
				if (event.x >= 342 && event.x <= 342 + 47
						&& event.y >= 180 && event.y <= 180 + 28) {
					selectThird();
					if (currentOctaveView != Assets.thirdOctaveView) {
						slideActive = true;
						if (currentOctaveView == Assets.firstOctaveView
								|| currentOctaveView == Assets.secondOctaveView)
							slideOffset = 0;
						else if (currentOctaveView == Assets.fourthOctaveView
								|| currentOctaveView == Assets.fifthOctaveView
								|| currentOctaveView == Assets.sixthOctaveView) {
							slideOffset = -800;
						}}}}
			if (event.type == 0) {
				if (event.x >= 388 && event.x <= 388 + 47
						&& event.y >= 180 && event.y <= 180 + 28) {
					selectFourth();
					if (currentOctaveView != Assets.fourthOctaveView) {
						slideActive = true;
						if (currentOctaveView == Assets.firstOctaveView
								|| currentOctaveView == Assets.secondOctaveView
								|| currentOctaveView == Assets.thirdOctaveView)
							slideOffset = 0;
						else if (currentOctaveView == Assets.fifthOctaveView
								|| currentOctaveView == Assets.sixthOctaveView) {
							slideOffset = -800;
						}}}}
			if (event.type == 0) {
				if (event.x >= 434 && event.x <= 434 + 47
						&& event.y >= 180 && event.y <= 180 + 28) {
					selectFifth();
					if (currentOctaveView != Assets.fifthOctaveView) {
						slideActive = true;
						if (currentOctaveView == Assets.firstOctaveView
								|| currentOctaveView == Assets.secondOctaveView
								|| currentOctaveView == Assets.thirdOctaveView
								|| currentOctaveView == Assets.fourthOctaveView)
							slideOffset = 0;
						else if (currentOctaveView == Assets.sixthOctaveView) {
							slideOffset = -800;
						}}}}
			if (event.type == 0) {
				if (event.x >= 475 && event.x <= 475 + 47
						&& event.y >= 180 && event.y <= 180 + 28) {
					selectSixth();
					if (currentOctaveView != Assets.sixthOctaveView) {
						slideActive = true;
						// The sixth octave is the top one, so every slide to it starts at 0 and
						// runs to -800.
						slideOffset = 0;
					}}}

			// arrows
			if (event.type == 0) {
				// The left arrow is an 88 by 32 box; on the first octave there is nothing lower,
				// so no swipe starts. slideActive is cleared either way, so a button slide in
				// progress stops writing slideOffset. The offset is set to -800 so that
				// updateSlide moves it up to 0 and then steps one octave down.
				if (event.x >= 191 && event.x <= 191 + 88
						&& event.y >= 179 && event.y <= 179 + 32) {
					if (currentOctaveView != Assets.firstOctaveView)
						swipeLeftPending = true;
					slideActive = false;
					slideOffset = -800;
				}}
			if (event.type == 0) {
				// The right arrow is the mirror case: updateSlide drives offset 0 to -800 and then
				// steps one octave up. On the sixth octave no swipe starts.
				if (event.x >= 524 && event.x <= 524 + 91
						&& event.y >= 178 && event.y <= 178 + 33) {
					if (currentOctaveView != Assets.sixthOctaveView)
						swipeRightPending = true;
					slideActive = false;
					slideOffset = 0;
				}}

			// Keys answer only after the intro has ended, and not while a result picture
			// (failResult, oneHand or loveBig) is shown, so taps on the result screen never count
			// as notes.
			if (screenActive) {
				if (mainSprite != Assets.failResult && mainSprite != Assets.loveBig && mainSprite != Assets.oneHand) {
					// white key 0
					if (event.type == 0) {
						// Each white key is hit through two boxes: a narrow upper strip beside the
						// black keys and a wider lower band from y 405 to 480. Keys 0, 1, 8 and 9
						// start their strip at y 265, and keys 2 to 7 start at 305.
						if ((event.x >= 0 && event.x <= 47
								&& event.y >= 265 && event.y <= 480)
								|| (event.x >= 0 && event.x <= 80
								&& event.y >= 405 && event.y <= 480)) {
							// The select methods keep exactly one octave flag true, so exactly one
							// sample plays, the C of octave 1 to 6.
							if (firstOctave) {
								Assets.noteC1.play(1.0f);
							} else if (secondOctave) {
								Assets.noteC2.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteC3.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteC4.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteC5.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteC6.play(1.0f);
							}
							// hitZone0 stays true until the next touch-up. draw shows the key as
							// pressed, and advanceStage reads the flag to put the sparkles at x 0.
							hitZone0 = true;
							// A press counts only in a song scene of the current book, and only
							// when this key's flag is the pending one; otherwise onMiss runs. Keys
							// 0 and 7 answer stageAPending, 1 and 8 stageBPending, 2 and 9
							// stageCPending, 3 stageDPending and 4 stageEPending. Outside the song
							// scenes a key only plays its sound.
							if (songSet == 1) {
								if (sceneIndex == 34) {
									if (stageAPending) {
										advanceStage();
										stageAPending = false;
										// advanceStage has already raised noteCount, so it is the
										// number of correct notes so far and picks the next
										// expected key. Right Hand Warm-up trace: the song starts
										// on A, and key 0 makes the count 1 and expects B. Keys 1,
										// 2 and 3 give counts 2, 3 and 4 and expect C, D and E.
										// Key 4 gives count 5 and expects A again, with
										// instantSwitch set.
										if (noteCount == 1 || noteCount == 6 || noteCount == 21) {
											stageBPending = true;
										} else if (noteCount == 15 || noteCount == 20
												|| noteCount == 30) {
											if (noteCount == 20) {
												// At count 20 the third sheet page is put in at x
												// 700 right away, and A stays expected.
												spriteX = 700;
												rightHandPageThree = true;
												mainSprite = Assets.rightHandWarmUp3;
												stageAPending = true;
												instantSwitch = false;
											} else if (noteCount == 30) {
												// Last note of the song. The counts are copied into
												// stageNoteTotal and stageMissCount before both are
												// zeroed, and clearPending leaves no key expected.
												// The sparkle values place the result sparkles, and
												// spriteY -200 starts the result picture above the
												// screen so the result scene can drop it to 90.
												sparkleX = 320;
												sparkleY = 280;
												sparkleSize = 30;
												instantSwitch = false;
												clearPending();
												sceneIndex = 35;
												stageNoteTotal = noteCount;
												stageMissCount = currentMissCount;
												noteCount = 0;
												currentMissCount = 0;
												Assets.correctSound.play(1.0f);
												spriteX = 249;
												spriteY = -200;
											} else {
												// Count 15 is the only value left in this branch. E
												// comes next, and instantSwitch lets the parked page
												// scroll on past x 0.
												stageEPending = true;
												instantSwitch = true;
											}}
										// A correct note restarts scrolling at 140, undoing the
										// stop made by any earlier onMiss.
										scrollSpeed = 140;
									} else
										onMiss();

								} else if (sceneIndex == 43) {
									// Ode to Joy starts out expecting C. A is expected again after
									// counts 9, 24, 29 and 30, and B after counts 10 and 25. Count
									// 30 is the last note and leads to result scene 44.
									if (stageAPending) {
										advanceStage();
										stageAPending = false;
										if (noteCount == 9 || noteCount == 24
												|| noteCount == 29 || noteCount == 30) {
											stageAPending = true;
											if (noteCount == 30) {
												sparkleX = 320;
												sparkleY = 280;
												sparkleSize = 30;
												clearPending();
												instantSwitch = false;
												sceneIndex = 44;
												stageNoteTotal = noteCount;
												stageMissCount = currentMissCount;
												noteCount = 0;
												currentMissCount = 0;
												Assets.correctSound.play(1.0f);
												spriteX = 249;
												spriteY = -200;
											}
										} else if (noteCount == 10 || noteCount == 25)
											stageBPending = true;
										scrollSpeed = 140;
									} else
										onMiss();}
							} else if(songSet==2) {
								// Left Hand Warm-up starts out expecting E. Count 5 expects E with
								// instantSwitch. Count 10 keeps A, places the page at x 650 and
								// switches to page two unless the scroll has already done so.
								// Count 25 keeps A with instantSwitch, and counts 11, 16 and 26
								// expect B.
								if (sceneIndex == 13) {
									if (stageAPending) {
										advanceStage();
										stageAPending = false;
										if (noteCount == 5) {
											stageEPending = true;
											instantSwitch = true;
										} else if (noteCount == 10) {
											spriteX = 650;
											stageAPending = true;
											if (!leftHandPageTwo) {
												leftHandPageTwo = true;
												mainSprite = Assets.leftHandWarmUp2;
												instantSwitch = false;
											}} else if (noteCount == 25) {
												stageAPending = true;
												instantSwitch = true;
											}
										else if(noteCount==11||noteCount==26){
											stageBPending=true;
										}
										else if(noteCount==16){
											stageBPending=true;
										}
										scrollSpeed = 140;
									} else onMiss(); }

								else if(sceneIndex==18){
									// In Aura Lee, D is expected after the A at counts 1 and 13.
									if(stageAPending){
										advanceStage();
										stageAPending=false;
										if(noteCount==1||noteCount==13)
											stageDPending=true;
										scrollSpeed=140;
									}else onMiss();
								}

							}else if(songSet==3) {
								// In The Grand Staff, A stays expected after counts 12, 13, 14, 26
								// and 27, so A is played several times in a row. Count 14 also
								// places page two at x 650, and count 15 expects B. Count 28 is
								// the last note and leads to result scene 13.
								if(sceneIndex==12){
									if(stageAPending){
										advanceStage();
										stageAPending=false;
										if(noteCount==1){
											stageBPending=true;
										} else if(noteCount==12||noteCount==13||noteCount==14
												||noteCount==26||noteCount==27||noteCount==28){
											stageAPending=true;
											if(noteCount==14){
												spriteX=650;
												if(!grandStaffPageTwo){
													grandStaffPageTwo=true;
													mainSprite=Assets.grandStaff2;
													instantSwitch=false;
												}
											} else if(noteCount==28){
												sparkleX=320;
												sparkleY=280;
												sparkleSize=30;
												sceneIndex=13;
												Assets.correctSound.play(1.0f);
												spriteX=249;
												spriteY=-200;
												instantSwitch=false;
												clearPending();
												stageNoteTotal=noteCount;
												stageMissCount=currentMissCount;
												noteCount=0;
												currentMissCount=0;
											}
										}else if(noteCount==15){
											stageBPending=true;
										}scrollSpeed=140;
									}else onMiss();
								}
								else if(sceneIndex==17){
									// In Mexican Hat Dance, count 10 expects E and places page two
									// at x 650. Count 19 is the last note and leads to result
									// scene 18. Other counts set no next key in this branch.
									if(stageAPending){
										advanceStage();
										stageAPending=false;
										if(noteCount==10){
											stageEPending=true;
											spriteX=650;
											if(!mexicanHatPageTwo){
												mexicanHatPageTwo=true;
												mainSprite=Assets.mexicanHatDance2;
												instantSwitch=false;
											}
											gameHost.doNothing();
										}else if(noteCount==19){
											sparkleX=320;
											sparkleY=280;
											sparkleSize=30;
											sceneIndex=18;
											Assets.correctSound.play(1.0f);
											spriteX=249;
											spriteY=-200;
											instantSwitch=false;
											clearPending();
											stageNoteTotal=noteCount;
											stageMissCount=currentMissCount;
											noteCount=0;
											currentMissCount=0;
											gameHost.doNothing();
										}
										scrollSpeed=140;
									}else onMiss();
								}}
						}}
					// white key 1
					if (event.type == 0) {
						// Key 1 uses the same two-box test, answers stageBPending and puts the
						// sparkles at x 81.
						if ((event.x >= 101 && event.x <= 141
								&& event.y >= 265 && event.y <= 480)
								|| (event.x >= 83 && event.x <= 159
								&& event.y >= 405 && event.y <= 480)) {
							if (firstOctave) {
								Assets.noteD1.play(1.0f);
							} else if (secondOctave) {
								Assets.noteD2.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteD3.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteD4.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteD5.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteD6.play(1.0f);
							}
							hitZone1 = true;
							if(songSet==1){
								if (sceneIndex == 34) {
									if (stageBPending) {
										advanceStage();
										stageBPending = false;
										if (noteCount == 2 || noteCount == 7 || noteCount == 22) {
											stageCPending = true;
										} else if (noteCount == 14 || noteCount == 19 || noteCount == 29) {
											stageAPending = true;
										}
										scrollSpeed = 140;
									} else
										onMiss();
								} else if(sceneIndex==43){
									if (stageBPending) {
										advanceStage();
										stageBPending = false;
										if (noteCount == 8 || noteCount == 23 || noteCount == 28) {
											stageAPending = true;
										} else if (noteCount == 11 || noteCount == 26) {
											stageCPending = true;
										} else if (noteCount == 14) {
											stageBPending = true;
										} else if (noteCount == 15) {
											// In Ode to Joy, a B at count 14 expects B again.
											// Count 15 sets odeToJoyPageTwo and shows the second
											// page at x 650 while expecting C.
											stageCPending = true;
											spriteX = 650;
											odeToJoyPageTwo = true;
											mainSprite = Assets.odeToJoy2;
											instantSwitch = false;
										}
										scrollSpeed = 140;
									} else
										onMiss();}
							}else if(songSet==2){
								if (sceneIndex == 13) {
									if (stageBPending) {
										advanceStage();
										stageBPending = false;
										if (noteCount == 4 || noteCount == 9 || noteCount == 24) {
											stageAPending = true;
										} else if (noteCount == 12 || noteCount == 27) {
											stageCPending = true;
										} else if (noteCount == 17) {
											stageCPending = true;
										}
										scrollSpeed = 140;
									} else
										onMiss();
								} else if(sceneIndex==18){
									if (stageBPending) {
										advanceStage();
										stageBPending = false;
										// In Aura Lee, counts 6 and 18 lead to E, and counts 10
										// and 22 lead to C.
										if (noteCount == 6 || noteCount == 18) {
											stageEPending = true;
										} else if (noteCount == 10 || noteCount == 22) {
											stageCPending = true;
										}
										scrollSpeed = 140;
									} else
										onMiss();}
							}else if(songSet==3){
								if (sceneIndex == 12) {
									if (stageBPending) {
										advanceStage();
										stageBPending = false;
										if (noteCount == 2 || noteCount == 16) {
											stageCPending = true;
										} else if (noteCount == 11 || noteCount == 25) {
											stageAPending = true;
										}
										scrollSpeed = 140;
									} else
										onMiss();
								} else if(sceneIndex==17){
									if (stageBPending) {
										advanceStage();
										stageBPending = false;
										// In Mexican Hat Dance, counts 5 and 15 expect C and set
										// instantSwitch so the parked page moves on. Count 8
										// expects C, and count 18 expects A.
										if (noteCount == 5 || noteCount == 15) {
											stageCPending = true;
											instantSwitch = true;
										} else if (noteCount == 8) {
											stageCPending = true;
										} else if (noteCount == 18) {
											stageAPending = true;
										}
										scrollSpeed = 140;
									} else
										onMiss();}}}}
					// white key 2
					if (event.type == 0) {
						// Key 2 answers stageCPending and puts the sparkles at x 161.
						if ((event.x >= 194 && event.x <= 194 + 44
								&& event.y >= 305 && event.y <= 480)
								|| (event.x >= 161 && event.x <= 161 + 77
								&& event.y >= 405 && event.y <= 480)) {
							if (firstOctave) {
								Assets.noteE1.play(1.0f);
							} else if (secondOctave) {
								Assets.noteE2.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteE3.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteE4.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteE5.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteE6.play(1.0f);
							}
							hitZone2 = true;

							if (songSet == 1) {
								if (sceneIndex == 34) {
									if (stageCPending) {
										advanceStage();
										stageCPending = false;
										if (noteCount == 3 || noteCount == 8 || noteCount == 23) {
											stageDPending = true;
										} else if (noteCount == 13 || noteCount == 18 || noteCount == 28) {
											stageBPending = true;
										}
										scrollSpeed = 140;
									} else
										onMiss();}
								else if(sceneIndex==43){
									if(stageCPending){
										advanceStage();
										stageCPending=false;
										// In Ode to Joy, C repeats after counts 1, 12 and 16, so
										// this branch sets the same flag it has just cleared.
										if(noteCount==1||noteCount==12||noteCount==16){
											stageCPending=true;
										}else if(noteCount==2||noteCount==17){
											stageDPending=true;
										}else if(noteCount==7||noteCount==13||noteCount==22||noteCount==27){
											stageBPending=true;
										}
										scrollSpeed=140;
									}else onMiss();
								}} else if(songSet==2) {
									if (sceneIndex == 13) {
										if (stageCPending) {
											advanceStage();
											stageCPending = false;
											if (noteCount == 3 || noteCount == 8 || noteCount == 23) {
												stageBPending = true;
											} else if (noteCount == 13 || noteCount == 28) {
												stageDPending = true;
											}else if(noteCount==18){
												stageDPending=true;
											}
											scrollSpeed = 140;
										} else
											onMiss();} else if(sceneIndex==18){
												if(stageCPending){
													advanceStage();
													stageCPending=false;
													if(noteCount==3||noteCount==15)
														stageDPending=true;
													else if(noteCount==9||noteCount==21){
														stageBPending=true;
													}else if(noteCount==11||noteCount==23){
														stageDPending=true;
													}
													scrollSpeed=140;
												}else onMiss();
											}} else if(songSet==3) {
												if(sceneIndex==12){
													if(stageCPending){
														advanceStage();
														stageCPending=false;
														if(noteCount==3||noteCount==17)
															stageDPending=true;
														else if(noteCount==10||noteCount==24){
															stageBPending=true;
														}
														scrollSpeed=140;
													}else onMiss();
												}else if(sceneIndex==17){
													if(stageCPending){
														advanceStage();
														stageCPending=false;
														// In Mexican Hat Dance, the key after C depends on
														// the count: E after 2 and 12, B after 4 and 14, D
														// after 6 and 16, and A after 9.
														if(noteCount==2||noteCount==12)
															stageEPending=true;
														else if(noteCount==4||noteCount==14)
															stageBPending=true;
														else if(noteCount==6||noteCount==16)
															stageDPending=true;
														else if(noteCount==9)
															stageAPending=true;
														scrollSpeed=140;
														}else onMiss();	
											}}
									}}
					// white key 3
					if (event.type == 0) {
						// Key 3 answers stageDPending and puts the sparkles at x 242.
						if ((event.x >= 242 && event.x <= 242 + 42
								&& event.y >= 305 && event.y <= 480)
								|| (event.x >= 242 && event.x <= 242 + 77
								&& event.y >= 405 && event.y <= 480)) {
							if (firstOctave) {
								Assets.noteF1.play(1.0f);
							} else if (secondOctave) {
								Assets.noteF2.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteF3.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteF4.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteF5.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteF6.play(1.0f);
							}
							hitZone3 = true;
							if(songSet==1){
								if (sceneIndex == 34) {
									if (stageDPending) {
										advanceStage();
										stageDPending = false;
										if (noteCount == 4 || noteCount == 9 || noteCount == 24) {
											stageEPending = true;
										} else if (noteCount == 12 || noteCount == 17 || noteCount == 27) {
											stageCPending = true;
										}
										scrollSpeed = 140;
									} else
										onMiss();
								}else if(sceneIndex==43){
									if(stageDPending){
										advanceStage();
										stageDPending=false;
										if(noteCount==3||noteCount==18)
											stageEPending=true;
										else if(noteCount==6||noteCount==21)
											stageCPending=true;
										scrollSpeed=140;
									}else onMiss();
								}} else if(songSet==2) {
									if (sceneIndex == 13) {
										if (stageDPending) {
											advanceStage();
											stageDPending = false;
											if (noteCount == 2 || noteCount == 7 || noteCount == 22) {
												stageCPending = true;
											} else if (noteCount == 14 || noteCount == 29) {
												stageEPending = true;
											} else if (noteCount == 19) {
												stageEPending = true;
											}
											scrollSpeed = 140;
										} else
											onMiss();} else if(sceneIndex==18){
												if(stageDPending){
													advanceStage();
													stageDPending=false;
													if(noteCount==2||noteCount==14)
														stageCPending=true;
													else if(noteCount==4||noteCount==16)
														stageEPending=true;
													else if(noteCount==8||noteCount==20)
														stageCPending=true;
													else if(noteCount==12){
														// Aura Lee shows page two at x 650 on count 12, and
														// on count 24 it ends with result scene 19, both on
														// this key.
														stageAPending=true;
														spriteX=650;
														if(!auraLeePageTwo){
															auraLeePageTwo=true;
															mainSprite=Assets.auraLee2;
															instantSwitch=false;
														}
													}else if(noteCount==24){
														sparkleX=320;
														sparkleY=280;
														sparkleSize=30;
														sceneIndex=19;
														Assets.correctSound.play(1.0f);
														spriteX=249;
														spriteY=-200;
														instantSwitch=false;
														clearPending();
														stageNoteTotal=noteCount;
														stageMissCount=currentMissCount;
														noteCount=0;
														currentMissCount=0;
													}
													scrollSpeed=140;
												}else onMiss();
											}
								}else if(songSet==3) {
									if(sceneIndex==12){
										if(stageDPending){
											advanceStage();
											stageDPending=false;
											if(noteCount==4||noteCount==18)
												stageEPending=true;
											else if(noteCount==9||noteCount==23)
												stageCPending=true;
											scrollSpeed=140;
										}else onMiss();
									}else if(sceneIndex==17){
										if(stageDPending){
											advanceStage();
											stageDPending=false;
											if(noteCount==7||noteCount==17)
												stageBPending=true;
											scrollSpeed=140;
										}else onMiss();
									}}
							}}
					// white key 4
					if (event.type == 0) {
						// Key 4 answers stageEPending and puts the sparkles at x 320.
						if ((event.x >= 338 && event.x <= 338 + 37
								&& event.y >= 305 && event.y <= 480)
								|| (event.x >= 332 && event.x <= 332 + 68
								&& event.y >= 405 && event.y <= 480)) {
							if (firstOctave) {
								Assets.noteG1.play(1.0f);
							} else if (secondOctave) {
								Assets.noteG2.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteG3.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteG4.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteG5.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteG6.play(1.0f);
							}
							hitZone4 = true;
							if(songSet==1){
								if (sceneIndex == 34) {
									if (stageEPending) {
										advanceStage();
										stageEPending = false;
										// In Right Hand Warm-up, count 5 expects A with
										// instantSwitch, so the parked first page scrolls off.
										// Count 10 expects E again and places the page at x 700,
										// switching the picture to page two only if the scroll has
										// not already done so.
										if (noteCount == 5) {
											stageAPending = true;
											instantSwitch = true;
										} else if (noteCount == 10) {
											stageEPending = true;
											spriteX = 700;
											if (!rightHandPageTwo) {
												rightHandPageTwo = true;
												mainSprite = Assets.rightHandWarmUp2;
												instantSwitch = false;
											}} else if (noteCount == 11 || noteCount == 16) {
												stageDPending = true;
											} else if (noteCount == 25) {
												// Counts 25 and 26 lead to E and then D, with
												// instantSwitch set on 25 so the page keeps moving.
												stageEPending = true;
												instantSwitch = true;
											} else if (noteCount == 26) {
												stageDPending = true;
											}
										scrollSpeed = 140;
									} else
										onMiss();
								}else if(sceneIndex==43){
									if(stageEPending){
										advanceStage();
										stageEPending=false;
										if(noteCount==4||noteCount==19){
											stageEPending=true;
											instantSwitch=true;
										}else if(noteCount==5||noteCount==20)
											stageDPending=true;
										scrollSpeed=140;
									}else onMiss();
								}} else if(songSet==2) {
									if (sceneIndex == 13) {
										if (stageEPending) {
											advanceStage();
											stageEPending = false;
											if (noteCount == 1 || noteCount == 6 || noteCount == 21)
												stageDPending = true;
											else if (noteCount == 15) {
												stageAPending = true;
												instantSwitch = true;
											} else if (noteCount == 20) {
												// In Left Hand Warm-up, count 15 expects A with
												// instantSwitch, and count 20 expects E and places
												// page three at x 650. Count 30 ends the song and
												// leads to result scene 14.
												stageEPending = true;
												spriteX = 650;
												if (!leftHandPageThree) {
													leftHandPageThree = true;
													mainSprite = Assets.leftHandWarmUp3;
												}
												instantSwitch = false;
											} else if(noteCount==30){
												instantSwitch=false;
												sparkleX=320;
												sparkleY=280;
												sparkleSize=30;
												sceneIndex=14;
												Assets.correctSound.play(1.0f);
												spriteX=249;
												spriteY=-200;
												instantSwitch=false;
												clearPending();
												stageNoteTotal=noteCount;
												stageMissCount=currentMissCount;
												noteCount=0;
												currentMissCount=0;
											}
											scrollSpeed = 140;
										} else
											onMiss();} else if(sceneIndex==18){
												if(stageEPending){
													advanceStage();
													stageEPending=false;
													if(noteCount==5||noteCount==17){
														stageBPending=true;
														instantSwitch=true;
													}else if(noteCount==7||noteCount==19)
														stageDPending=true;
													scrollSpeed=140;
												}else onMiss();
											}
								}  else if(songSet==3) {
									if(sceneIndex==12){
										if(stageEPending){
											advanceStage();
											stageEPending=false;
											// The Grand Staff keeps E expected after counts 5 to 7
											// and 19 to 21. instantSwitch is set on counts 5 and
											// 19, so the page moves on while the repeated notes
											// are played.
											if(noteCount==5||noteCount==6||noteCount==7
													||noteCount==19||noteCount==20||noteCount==21){
												stageEPending=true;
												if(noteCount==5||noteCount==19)
													instantSwitch=true;
											}else if(noteCount==8||noteCount==22)
												stageDPending=true;
											scrollSpeed=140;	
										}else onMiss();
									}else if(sceneIndex==17){
										if(stageEPending){
											advanceStage();
											stageEPending=false;
											if(noteCount==1||noteCount==3||noteCount==11||noteCount==13)
												stageCPending=true;
											scrollSpeed=140;
										}else onMiss();
									}
								}
							}}
					// white key 5
					if (event.type == 0) {
						// Key 5 never matches a pending flag. In any song scene a press is always
						// a miss; elsewhere it only plays its sound. advanceStage has no sparkle
						// place for it.
						if ((event.x >= 429 && event.x <= 429 + 36
								&& event.y >= 305 && event.y <= 480)
								|| (event.x >= 401 && event.x <= 401 + 78
								&& event.y >= 405 && event.y <= 480)) {
							if (firstOctave) {
								Assets.noteA1.play(1.0f);
							} else if (secondOctave) {
								Assets.noteA2.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteA3.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteA4.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteA5.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteA6.play(1.0f);
							}
							hitZone5 = true;
							if(songSet==1){
								if (sceneIndex == 34 || sceneIndex == 43) {
									onMiss();
								}} else if(songSet==2) {
									if(sceneIndex==13||sceneIndex==18)
									{					
									onMiss();
								}} else if(songSet==3){
									if(sceneIndex==12||sceneIndex==17){
									onMiss();
								}}}}
					// white key 6
					if (event.type == 0) {
						// Key 6 behaves like key 5: a miss in every song scene, and sound only
						// elsewhere.
						if ((event.x >= 518 && event.x <= 518 + 41
								&& event.y >= 305 && event.y <= 480)
								|| (event.x >= 481 && event.x <= 481 + 78
								&& event.y >= 405 && event.y <= 480)) {
							if (firstOctave) {
								Assets.noteB1.play(1.0f);
							} else if (secondOctave) {
								Assets.noteB2.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteB3.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteB4.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteB5.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteB6.play(1.0f);
							}
							hitZone6 = true;
							if(songSet==1){
								if (sceneIndex == 34 || sceneIndex == 43) {
									onMiss();
								}} else if(songSet==2){ 
									if (sceneIndex == 13 || sceneIndex ==18) {
										onMiss();
									}} else if(songSet==3){
										if(sceneIndex==12||sceneIndex==17)
										{
											onMiss();
										}}}}

					// white key 7
					if (event.type == 0) {
						// Key 7 is the C one octave above key 0, so its samples are shifted up by
						// one, from noteC2 on the first octave to noteC7 on the sixth. It follows
						// key 0's song tables, so either C is accepted while stageAPending is set;
						// it puts the sparkles at x 562.
						if ((event.x >= 562 && event.x <= 562 + 48
								&& event.y >= 305 && event.y <= 480)
								|| (event.x >= 562 && event.x <= 562 + 78
								&& event.y >= 405 && event.y <= 480)) {
							if (firstOctave) {
								Assets.noteC2.play(1.0f);
							} else if (secondOctave) {
								Assets.noteC3.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteC4.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteC5.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteC6.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteC7.play(1.0f);
							}
							hitZone7 = true;
							if (songSet == 1) {
								if (sceneIndex == 34) {
									if (stageAPending) {
										advanceStage();
										stageAPending = false;
										if (noteCount == 1 || noteCount == 6 || noteCount == 21) {
											stageBPending = true;
										} else if (noteCount == 15 || noteCount == 20
												|| noteCount == 30) {
											if (noteCount == 20) {
												spriteX = 700;
												rightHandPageThree = true;
												mainSprite = Assets.rightHandWarmUp3;
												stageAPending = true;
												instantSwitch = false;
											} else if (noteCount == 30) {
												sparkleX = 320;
												sparkleY = 280;
												sparkleSize = 30;
												sceneIndex = 35;
												stageNoteTotal = noteCount;
												stageMissCount = currentMissCount;
												noteCount = 0;
												currentMissCount = 0;
												Assets.correctSound.play(1.0f);
												spriteX = 249;
												spriteY = -200;
											} else {
												stageEPending = true;
												instantSwitch = true;
											}}
										scrollSpeed = 140;
									} else
										onMiss();
								}else if(sceneIndex==43){
									if(stageAPending){
										advanceStage();
										stageAPending=false;
										if(noteCount==9||noteCount==24||noteCount==29||noteCount==30){
											stageAPending=true;
											if(noteCount==30){
												sparkleX=320;
												sparkleY=280;
												sparkleSize=30;
												clearPending();
												instantSwitch=false;
												sceneIndex=44;
												stageNoteTotal=noteCount;
												stageMissCount=currentMissCount;
												noteCount=0;
												currentMissCount=0;
												Assets.correctSound.play(1.0f);
												spriteX=249;
												spriteY=-200;
											}
										}else if(noteCount==10||noteCount==25){
											stageBPending=true;
										}
										scrollSpeed=140;
									}else onMiss();
								}} else if(songSet==2){
									if(sceneIndex==13){
										if(stageAPending){
											advanceStage();
											stageAPending=false;
											if(noteCount==5){
												stageEPending=true;
												instantSwitch=true;
											}else if(noteCount==10){
												spriteX=650;
												stageAPending=true;
												if(!leftHandPageTwo){ 
													leftHandPageTwo=true;
													mainSprite=Assets.leftHandWarmUp2;
													instantSwitch=false;
												}}else if(noteCount==25){
													stageAPending=true;
													instantSwitch=true;
												}else if(noteCount==11||noteCount==26){
													stageBPending=true;
												}else if(noteCount==16){
													stageBPending=true;	
												}
												scrollSpeed=140;
										}else onMiss();
									}else if(sceneIndex==18){
										if(stageAPending){
											advanceStage();
											stageAPending=false;
											if(noteCount==1||noteCount==13)
												stageDPending=true;
										scrollSpeed=140;
										}else onMiss();
									}
								}else if(songSet==3) {
									if(sceneIndex==12){
										if(stageAPending){
											advanceStage();
											stageAPending=false;
											if(noteCount==1){
												stageBPending=true;
											}else if(noteCount==12||noteCount==13||noteCount==14
													||noteCount==26||noteCount==27||noteCount==28){
												stageAPending=true;
												if(noteCount==14){
													spriteX=650;
													if(!grandStaffPageTwo){
														grandStaffPageTwo=true;
														mainSprite=Assets.grandStaff2;
														instantSwitch=false;
													}
												}else if(noteCount==28){
													sparkleX=320;
													sparkleY=280;
													sparkleSize=30;
													sceneIndex=13;
													Assets.correctSound.play(1.0f);
													spriteX=249;
													spriteY=-200;
													instantSwitch=false;
													clearPending();
													stageNoteTotal=noteCount;
													stageMissCount=currentMissCount;
													noteCount=0;
													currentMissCount=0;
												}
											}else if(noteCount==15){
												stageBPending=true;
											}
											scrollSpeed=140;
										}else onMiss();
									}else if(sceneIndex==17){
										if(stageAPending){
											advanceStage();
											stageAPending=false;
											if(noteCount==10){
												stageEPending=true;
												spriteX=650;
												if(!mexicanHatPageTwo){
													mexicanHatPageTwo=true;
													mainSprite=Assets.mexicanHatDance2;
													instantSwitch=false;
												}
												gameHost.doNothing();
											}else if(noteCount==19){
												sparkleX=320;
												sparkleY=280;
												sparkleSize=30;
												sceneIndex=18;
												Assets.correctSound.play(1.0f);
												spriteX=249;
												spriteY=-200;
												instantSwitch=false;
												clearPending();
												stageNoteTotal=noteCount;
												stageMissCount=currentMissCount;
												noteCount=0;
												currentMissCount=0;
												gameHost.doNothing();
											}
											scrollSpeed=140;
										}else onMiss();
									}}
							}}
					// white key 8
					if (event.type == 0) {
						// Key 8 is the D one octave above key 1. It follows key 1's song tables
						// under stageBPending and puts the sparkles at x 640.
						if ((event.x >= 661 && event.x <= 661 + 39
								&& event.y >= 265 && event.y <= 480)
								|| (event.x >= 643 && event.x <= 643 + 77
								&& event.y >= 405 && event.y <= 480)) {
							if (firstOctave) {
								Assets.noteD2.play(1.0f);
							} else if (secondOctave) {
								Assets.noteD3.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteD4.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteD5.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteD6.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteD7.play(1.0f);
							}
							hitZone8 = true;
							if(songSet==1){
								if (sceneIndex == 34) {
									if (stageBPending) {
										advanceStage();
										stageBPending = false;
										if (noteCount == 2 || noteCount == 7 || noteCount == 22) {
											stageCPending = true;
										} else if (noteCount == 14 || noteCount == 19 || noteCount == 29) {
											stageAPending = true;
										}
										scrollSpeed = 140;
									} else
										onMiss();
								}else if(sceneIndex==43){
									if(stageBPending){
										advanceStage();
										stageBPending=false;
										if (noteCount == 8 || noteCount == 23 || noteCount == 28) {
											stageAPending = true;
										} else if (noteCount == 11 || noteCount == 26) {
											stageCPending = true;
										} else if (noteCount == 14) {
											stageBPending = true;
										} else if (noteCount == 15) {
											stageCPending = true;
											spriteX = 650;
											odeToJoyPageTwo = true;
											mainSprite = Assets.odeToJoy2;
											instantSwitch = false;
										}
										scrollSpeed=140;
									}else onMiss();
								} }else if(songSet==2){
									if(sceneIndex==13){
										if(stageBPending){
											advanceStage();
											stageBPending=false;
											if(noteCount==4||noteCount==9||noteCount==24)
												stageAPending=true;
											else if(noteCount==12||noteCount==27)
												stageCPending=true;
											else if(noteCount==17){
												stageCPending=true;
											}
											scrollSpeed=140;
										}else onMiss();
									}else if(sceneIndex==18){
										if(stageBPending){
											advanceStage();
											stageBPending=false;
											if(noteCount==6||noteCount==18)
												stageEPending=true;
											else if(noteCount==10||noteCount==22){
												stageCPending=true;
											}
											scrollSpeed=140;
										}else onMiss();
									}
								}else if(songSet==3) {
									if(sceneIndex==12){
										if(stageBPending){
											advanceStage();
											stageBPending=false;
											if(noteCount==2||noteCount==16){
												stageCPending=true;
											}else if(noteCount==11||noteCount==25){
												stageAPending=true;
											}
											scrollSpeed=140;
										}else onMiss();
									}else if(sceneIndex==17){
										if(stageBPending){
											advanceStage();
											stageBPending=false;
											if(noteCount==5||noteCount==15){
												stageCPending=true;
												instantSwitch=true;
											}else if(noteCount==8){
												stageCPending=true;
											}else if(noteCount==18){
												stageAPending=true;
											}
											scrollSpeed=140;
										}else onMiss();
									}
								}
							}}
					// white key 9
					if (event.type == 0) {
						// Key 9 is the E one octave above key 2. It follows key 2's song tables
						// under stageCPending and puts the sparkles at x 720.
						if ((event.x >= 752 && event.x <= 752 + 48
								&& event.y >= 265 && event.y <= 480)
								|| (event.x >= 720 && event.x <= 720 + 80
								&& event.y >= 405 && event.y <= 480)) {
							if (firstOctave) {
								Assets.noteE2.play(1.0f);
							} else if (secondOctave) {
								Assets.noteE3.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteE4.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteE5.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteE6.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteE7.play(1.0f);
							}
							hitZone9 = true;
							if(songSet==1){
								if (sceneIndex == 34) {
									if (stageCPending) 
									{
										advanceStage();
										stageCPending = false;
										if (noteCount == 3 || noteCount == 8 || noteCount == 23) {
											stageDPending = true;
										} else if (noteCount == 13 || noteCount == 18 || noteCount == 28) {
											stageBPending = true;
										}
										scrollSpeed = 140;
									} else
										onMiss();
								}else if(sceneIndex==43){
									if(stageCPending){
										advanceStage();
										stageCPending=false;
										if(noteCount==1||noteCount==12||noteCount==16){
											stageCPending=true;
										}else if(noteCount==2||noteCount==17){
											stageDPending=true;
										}else if(noteCount==7||noteCount==13||noteCount==22||noteCount==27){
											stageBPending=true;
										}
										scrollSpeed=140;
									}else onMiss();
								} }else if(songSet==2) {
									if(sceneIndex==13){
										if(stageCPending){
											advanceStage();
											stageCPending=false;
											if(noteCount==3||noteCount==8||noteCount==23)
												stageBPending=true;
											else if(noteCount==13||noteCount==28)
												stageDPending=true;
											else if(noteCount==18){
												stageDPending=true;
											}
											scrollSpeed=140;
										}else onMiss();
									}else if(sceneIndex==18){
										if(stageCPending){
											advanceStage();
											stageCPending=false;
											if(noteCount==3||noteCount==15)
												stageDPending=true;
											else if(noteCount==9||noteCount==21){
												stageBPending=true;
											}
											else if(noteCount==11||noteCount==23){
												stageDPending=true;
											}
											scrollSpeed=140;
										}else onMiss();
									}} else if(songSet==3){
										if(sceneIndex==12){
											if(stageCPending){
												advanceStage();
												stageCPending=false;
												if(noteCount==3||noteCount==17)
													stageDPending=true;
												else if(noteCount==10||noteCount==24){
													stageBPending=true;
												}
												scrollSpeed=140;
											}else onMiss();
										}else if(sceneIndex==17){
											if(stageCPending){
												advanceStage();
												stageCPending=false;
												if(noteCount==2||noteCount==12){
													stageEPending=true;
												}else if(noteCount==4||noteCount==14){
													stageBPending=true;
												}else if(noteCount==6||noteCount==16){
													stageDPending=true;
												}else if(noteCount==9){
													stageAPending=true;
												}
												scrollSpeed=140;
											}else onMiss();
										}
									}
								}}
					// black keys
					if (event.type == 0) {
						// Black keys are single boxes that end at y 400, above the white keys'
						// lower band. None of them is ever expected, so a press is a miss in every
						// song scene. hitX and hitY record the key so that draw can put its shadow
						// at (hitX + 4, 267).
						if (event.x >= 53 && event.x <= 100 && event.y >= 271
								&& event.y <= 400) {
							if (firstOctave) {
								Assets.noteCSharp1.play(1.0f);
							} else if (secondOctave) {
								Assets.noteCSharp2.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteCSharp3.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteCSharp4.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteCSharp5.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteCSharp6.play(1.0f);
							}
							hitZoneBar = true;
							hitX = 53;
							hitY = 132;
							if (songSet == 1) {
								if (sceneIndex == 34 || sceneIndex == 43) {
									onMiss();
								} }else if(songSet==2){
									if(sceneIndex==13 || sceneIndex==18){
										onMiss();
									}
								}else if(songSet==3){
									if(sceneIndex==12||sceneIndex==17){
										onMiss();
									}
								}}}
					if (event.type == 0) {
						if (event.x >= 146 && event.x <= 146 + 46
								&& event.y >= 271 && event.y <= 400) {
							if (firstOctave) {
								Assets.noteDSharp1.play(1.0f);
							} else if (secondOctave) {
								Assets.noteDSharp2.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteDSharp3.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteDSharp4.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteDSharp5.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteDSharp6.play(1.0f);
							}
							hitZoneBar = true;
							hitX = 146;
							hitY = 132;
							if (songSet == 1) {
								if (sceneIndex == 34 || sceneIndex == 43) {
									onMiss();
								} }else if(songSet==2){
									if(sceneIndex==13||sceneIndex==18){
										onMiss();
									}
								}else if(songSet==3){
									if(sceneIndex==12||sceneIndex==17){
										onMiss();
									}
								}}}
					if (event.type == 0) {
						if (event.x >= 289 && event.x <= 289 + 47
								&& event.y >= 311 && event.y <= 400) {
							if (firstOctave) {
								Assets.noteFSharp1.play(1.0f);
							} else if (secondOctave) {
								Assets.noteFSharp2.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteFSharp3.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteFSharp4.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteFSharp5.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteFSharp6.play(1.0f);
							}
							hitZoneBar = true;
							hitX = 289;
							hitY = 132;
							if (songSet == 1) {
								if (sceneIndex == 34 || sceneIndex == 43) {
									onMiss();
								} }else if(songSet==2){
									if(sceneIndex==13||sceneIndex==18){
										onMiss();
									}
							}else if(songSet==3){
								if(sceneIndex==12||sceneIndex==17){
									onMiss();
								}
							} }}
					if (event.type == 0) {
						if (event.x >= 378 && event.x <= 378 + 49
								&& event.y >= 311 && event.y <= 400) {
							if (firstOctave) {
								Assets.noteGSharp1.play(1.0f);
							} else if (secondOctave) {
								Assets.noteGSharp2.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteGSharp3.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteGSharp4.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteGSharp5.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteGSharp6.play(1.0f);
							}
							hitZoneBar = true;
							hitX = 378;
							hitY = 132;
							if (songSet == 1) {
								if (sceneIndex == 34 || sceneIndex == 43) {
									onMiss();
								} }else if(songSet==2){
									if(sceneIndex==13||sceneIndex==18){
										onMiss();
									}
								}else if(songSet==3){
									if(sceneIndex==12||sceneIndex==17){
										onMiss();
									}
								}}}
					if (event.type == 0) {
						if (event.x >= 469 && event.x <= 469 + 48
								&& event.y >= 311 && event.y <= 400) {
							if (firstOctave) {
								Assets.noteASharp1.play(1.0f);
							} else if (secondOctave) {
								Assets.noteASharp2.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteASharp3.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteASharp4.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteASharp5.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteASharp6.play(1.0f);
							}
							hitZoneBar = true;
							hitX = 469;
							hitY = 132;
							if (songSet == 1) {
								if (sceneIndex == 34 || sceneIndex == 43) {
									onMiss();
								} }else if(songSet==2){
									if(sceneIndex==13||sceneIndex==18){
										onMiss();
									}
							}else if(songSet==3){
								if(sceneIndex==12||sceneIndex==17){
									onMiss();
								}
							}}}
					if (event.type == 0) {
						// The two rightmost black keys are the C sharp and D sharp one octave up,
						// matching keys 7 to 9.
						if (event.x >= 612 && event.x <= 660
								&& event.y >= 271 && event.y <= 400) {
							if (firstOctave) {
								Assets.noteCSharp2.play(1.0f);
							} else if (secondOctave) {
								Assets.noteCSharp3.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteCSharp4.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteCSharp5.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteCSharp6.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteCSharp6.play(1.0f);
							}
							hitZoneBar = true;
							hitX = 612;
							hitY = 132;
							if (songSet == 1) {
								if (sceneIndex == 34 || sceneIndex == 43) {
									onMiss();
								} }else if(songSet==2){
									if(sceneIndex==13||sceneIndex==18){
										onMiss();
									}
								}else if(songSet==3){
									if(sceneIndex==12||sceneIndex==17){
										onMiss();
									}
								}}}
					if (event.type == 0) {
						if (event.x >= 707 && event.x <= 707 + 44
								&& event.y >= 271 && event.y <= 400) {
							if (firstOctave) {
								Assets.noteDSharp2.play(1.0f);
							} else if (secondOctave) {
								Assets.noteDSharp3.play(1.0f);
							} else if (thirdOctave) {
								Assets.noteDSharp4.play(1.0f);
							} else if (fourthOctave) {
								Assets.noteDSharp5.play(1.0f);
							} else if (fifthOctave) {
								Assets.noteDSharp6.play(1.0f);
							} else if (sixthOctave) {
								Assets.noteDSharp7.play(1.0f);
							}
							hitZoneBar = true;
							hitX = 707;
							hitY = 132;
							if (songSet == 1) {
								if (sceneIndex == 34 || sceneIndex == 43) {
									onMiss();
								} }else if(songSet==2){
									if(sceneIndex==13||sceneIndex==18){
										onMiss();
									}
								}else if(songSet==3){
									if(sceneIndex==12||sceneIndex==17){
										onMiss();
									}
								}}}
				}
			}
			// result screen buttons
			if(event.type==0&&endCheckEnabled){
				// The fail layout has two buttons: restart over x 240 to 340 and share over x 370
				// to 470. Restart calls checkStageEnd, which replays because the picture is
				// failResult. The touch boxes span y 200 to 635, much taller than the buttons
				// drawn at y 390.
				if(mainSprite==Assets.failResult){
					if(event.x>=240&&event.x<=240+100&&event.y>=200&&event.y<=200+435){
						checkStageEnd(deltaTime);
					}else if(event.x>=240+130&&event.x<=240+230){
		       if(event.y>=200&&event.y<=200+435){
		    	   shareScore();
			}
	}
		}else if (event.x >= 175 && event.x <= 175 + 100 && event.y >= 200 && event.y <= 200 + 435) {
		    // retryPressed is true only for the duration of this call, so retry takes the replay
		    // path even when the result was a pass.
		    retryPressed=true;
		    checkStageEnd(deltaTime);
		    retryPressed=false;
		}else if (event.x >= 175 + 130 && event.x <= 175 + 230 && event.y >= 200 && event.y <= 200 + 435)
		{
		    // Next, at x 305 to 405: with a passing picture and retryPressed false, checkStageEnd
		    // returns to the main menu.
		    checkStageEnd(deltaTime);
		}
		else if (event.x >= 175 + 260 && event.x <= 175 + 360 && event.y >= 200 && event.y <= 200 + 435)
		{
		    // Share, at x 435 to 535, on the pass layout.
		    shareScore();
		}
		}
			// Any touch-up clears every pressed flag at once, including keys still held by another
			// finger.
			if (event.type == 1) {
				hitZoneBar=false;
				hitZone0=false;
				hitZone1=false;
				hitZone2=false;
				hitZone3=false;
				hitZone4=false;
				hitZone5=false;
				hitZone6=false;
				hitZone7=false;
				hitZone8=false;
				hitZone9=false;
			}
		}
		// After the touches, the book update for songSet sets this frame's picture, text and
		// scroll. songSet 4 can also be set at the end of book three.
		if (songSet == 1) {
			updateBookOne(deltaTime);
		} else if (songSet == 2) {
			updateBookTwo(deltaTime);
		} else if (songSet == 3) {
			updateBookThree(deltaTime);
		} else if (songSet == 4) {
			updateBookFour(deltaTime);
		}
		updateIntro(deltaTime);
		if (introActive) {
			if (introTimerRunning) {
				// The intro animation moves on one frame for each frameStep of accumulated
				// deltaTime. With 0.08, a frameTimer of 0.17 steps twice and keeps 0.01. The while
				// loop catches up after a long frame instead of dropping steps.
				frameTimer += deltaTime;
				while (frameTimer > GameScreen2.frameStep) {
					frameTimer -= GameScreen2.frameStep;
					animIndex = ((animIndex + 1) % 6);
					faceSprite = animFrames.get(animIndex);

				}}
			// The title and exit timings use wall-clock nanoTime, not deltaTime, so they follow
			// real elapsed time even when frames are slow.
			if (startNanos == 0L) {
				startNanos = System.nanoTime();

			}
			float duration = (System.nanoTime() - startNanos)
					/ 1000000000.0f;
			elapsedSeconds = duration;
			// After 2 s the book stops on its last picture, and the title appears at (300, 280) in
			// black at size 45.
			if (introTimerRunning && duration > 2.0f) {
				introTimerRunning = false;
				titleShowing = true;
				faceSprite = Assets.book6;
				// The title is the status text, a dash, the lesson word and the book number. For
				// example, "Ode To Joy-", then lessonText, then " 1".
				this.songName = MainMenuScreen.statusText + "-"
						+ PianoMainActivity.lessonText + " " + songSet;
				textColor = Color.BLACK;
				textSize = 45.0f;
				textX = 300;
				textY = 280;

			} else if (titleShowing && duration > 4.0f) {
				// From 4 s the book drops by 400 and the title rises by 300 per unit of deltaTime.
				// Each is clamped at its target, so the exact equality test below can pass. The
				// text turns white once it is above y 220.
				if (faceY < 600) {
					faceY += 400 * deltaTime;
				} else {
					faceY = 600;
				}
				if (textY > 138) {
					textY -= 300 * deltaTime;
					if (textY < 220) {
						textColor = Color.WHITE;
					}} else {
						textY = 138;
					}
				// When both reach their targets the intro ends. startNanos returns to 0 so a later
				// intro restarts its clock, and dialogShown is cleared so a lock prompt can be
				// asked for again.
				if (faceY == 600 && textY == 138) {

					titleShowing = false;
					introActive = false;
					startNanos = 0L;
					screenActive = true;
					faceSprite = Assets.book1;
					dialogShown = false;

				}}}
		// Page text and main picture fade in by 5 per frame and reach 255 after 51 frames. Book
		// one's first scene holds fadeAlpha at 0 while its picture slides.
		if (sceneIndex > 0 && fadeAlpha < 255) {
			this.fadeAlpha += 5;

		}if(sceneIndex>0&&mainAlpha<255){
			mainAlpha+=5;
		}
		// Finishes an octave-button slide. The strip moves at 700 px/s toward 0 for a lower octave
		// or -800 for a higher one, about 1.14 s for the full 800 px. Then the chosen keyboard
		// becomes currentOctaveView.
		if (slideActive) {
			if (this.firstOctave) {
				if (this.slideOffset < 0) {
					this.slideOffset += deltaTime * 700.0f;
				} else {
					this.slideOffset = 0;
					this.currentOctaveView = Assets.firstOctaveView;
					this.slideActive = false;
				}} else if (this.secondOctave) {
					// For the second octave, the direction comes from the view shown now: from the
					// first it runs to -800, from higher views it returns to 0.
					if (this.currentOctaveView == Assets.firstOctaveView) {
						if (this.slideOffset > -800) {
							this.slideOffset -= deltaTime * 700.0f;
						} else {
							this.slideOffset = -800;
							this.currentOctaveView = Assets.secondOctaveView;
							this.slideActive = false;
						}} else if (this.currentOctaveView == Assets.thirdOctaveView
								|| this.currentOctaveView == Assets.fourthOctaveView
								|| this.currentOctaveView == Assets.fifthOctaveView
								|| this.currentOctaveView == Assets.sixthOctaveView) {
							if (this.slideOffset < 0) {
								this.slideOffset += deltaTime * 700.0f;
							} else {
								this.slideOffset = 0;
								this.currentOctaveView = Assets.secondOctaveView;
								this.slideActive = false;
							}}
				} else if (this.thirdOctave) {
					if (this.currentOctaveView == Assets.firstOctaveView
							|| this.currentOctaveView == Assets.secondOctaveView) {
						if (this.slideOffset > -800) {
							this.slideOffset -= deltaTime * 700.0f;
						} else {
							this.slideOffset = -800;
							this.currentOctaveView = Assets.thirdOctaveView;
							this.slideActive = false;
						}} else if (this.currentOctaveView == Assets.fourthOctaveView
								|| this.currentOctaveView == Assets.fifthOctaveView
								|| this.currentOctaveView == Assets.sixthOctaveView) {
							if (this.slideOffset < 0) {
								this.slideOffset += deltaTime * 700.0f;
							} else {
								this.slideOffset = 0;
								this.currentOctaveView = Assets.thirdOctaveView;
								this.slideActive = false;
							}}
				} else if (this.fourthOctave) {
					if (this.currentOctaveView == Assets.firstOctaveView
							|| this.currentOctaveView == Assets.secondOctaveView
							|| this.currentOctaveView == Assets.thirdOctaveView) {
						if (this.slideOffset > -800) {
							this.slideOffset -= deltaTime * 700.0f;
						} else {
							this.slideOffset = -800;
							this.currentOctaveView = Assets.fourthOctaveView;
							this.slideActive = false;
						}} else if (this.currentOctaveView == Assets.fifthOctaveView
								|| this.currentOctaveView == Assets.sixthOctaveView) {
							if (this.slideOffset < 0) {
								this.slideOffset += deltaTime * 700.0f;
							} else {
								this.slideOffset = 0;
								this.currentOctaveView = Assets.fourthOctaveView;
								this.slideActive = false;
							}}
				} else if (this.fifthOctave) {
					if (this.currentOctaveView == Assets.firstOctaveView
							|| this.currentOctaveView == Assets.secondOctaveView
							|| this.currentOctaveView == Assets.thirdOctaveView
							|| this.currentOctaveView == Assets.fourthOctaveView) {
						if (this.slideOffset > -800) {
							this.slideOffset -= deltaTime * 700.0f;
						} else {
							this.slideOffset = -800;
							this.currentOctaveView = Assets.fifthOctaveView;
							this.slideActive = false;
						}} else if (this.currentOctaveView == Assets.sixthOctaveView) {
							if (this.slideOffset < 0) {
								this.slideOffset += deltaTime * 700.0f;
							} else {
								this.slideOffset = 0;
								this.currentOctaveView = Assets.fifthOctaveView;
								this.slideActive = false;
							}
						}
				} else if (this.sixthOctave) {
					if (this.slideOffset > -800) {
						this.slideOffset -= deltaTime * 700.0f;
					} else {
						this.slideOffset = -800;
						this.currentOctaveView = Assets.sixthOctaveView;
						this.slideActive = false;
					}}}
		// Arrow swipes run after button slides. Both write slideOffset, which is why the arrow
		// handler clears slideActive.
		updateSlide(deltaTime);
		// slidingToStart and slidingToEnd run the same 700-per-unit slide to 0 or to -800. Then
		// they show the first or the fourth octave and set the matching flag.
		if (this.slidingToStart) {
			if (this.slideOffset < 0) {
				this.slideOffset += 700.0f * deltaTime;
			} else {
				this.slideOffset = 0;
				this.slidingToStart = false;
				this.currentOctaveView = Assets.firstOctaveView;
				selectFirst();
			}
		} else if (this.slidingToEnd) {
			if (this.slideOffset > -800) {
				this.slideOffset -= 700.0f * deltaTime;
			} else {
				this.slideOffset = -800;
				this.slidingToEnd = false;
				this.currentOctaveView = Assets.fourthOctaveView;
				selectFourth();
			}}
		// Outside a result picture, the hit sparkles move up by 150 × deltaTime and shrink by 2
		// per frame, reaching size 0 after 21 frames from 42. Once they pass the top, they are
		// parked at y -100.
		if (mainSprite != Assets.failResult && mainSprite != Assets.oneHand && mainSprite != Assets.loveBig) {
			if (sparkleY > 0) {
				sparkleY -= 150 * deltaTime;
			} else {
				sparkleY = -100;
			}
			sparkleSize -= 2;
		} else {
			updateResultSparkles(deltaTime);
			// Only a passing result (oneHand or loveBig) animates the two floaters; failResult
			// gets only the looping sparkles.
			if (mainSprite == Assets.oneHand||mainSprite==Assets.loveBig) {
				floaterOneY -= 120 * deltaTime;
				// floaterOneX is an int, so the drift of 40 × deltaTime is summed in
				// floaterOneXFraction and only whole steps are applied. With 0.64 per frame, the
				// second frame reaches 1.28, moves x by 1 and keeps 0.28.
				floaterOneXFraction += 40 * deltaTime;
				floaterOneX += (int) floaterOneXFraction;
				floaterOneXFraction -= (int) floaterOneXFraction;
				floaterOneAlpha -= 50 * deltaTime;
				if (floaterOneAlpha < 0) {
					floaterOneAlpha = 0;
				}
				// Floater one restarts at (320, 500) only once it has drifted right to x 420 and
				// up to y -420. A coin flip decides which of the two sprites leads and which
				// trails.
				if ((floaterOneX >= 420) && (floaterOneY <= -420)) {
					floaterOneX = 320;
					floaterOneY = 500;
					floaterOneAlpha = 255;

					if (random.nextInt(2) == 0) {
						floaterOneImage = Assets.particleA;
						floaterOneTrailImage = Assets.celebrationSpriteAlt;
					} else {
						floaterOneImage = Assets.celebrationSpriteAlt;
						floaterOneTrailImage = Assets.particleA;
					}
				}
				floaterTwoY -= 100 * deltaTime;
				floaterTwoX -= 20 * deltaTime;
				floaterTwoAlpha -= 40 * deltaTime;
				if (floaterTwoAlpha < 0) {
					floaterTwoAlpha = 0;
				}
				// Floater two drifts up and to the left. It restarts at (300, 500) with full alpha
				// and a randomly chosen sprite once x is 240 or less and y is -400 or less.
				if (floaterTwoX <= 240 && (floaterTwoY <= -400)) {
					floaterTwoX = 300;
					floaterTwoY = 500;
					floaterTwoAlpha = 255;
					if (random.nextInt(2) == 0) {
						floaterTwoImage = Assets.particleA;
					} else {
						floaterTwoImage = Assets.celebrationSpriteAlt;
					}}
			}}
		// The hit or miss icon drifts right and up by 120 × deltaTime until x 805 or y -100, and
		// fades until its alpha is 50 or below. advanceStage and onMiss put it back at (450, 300)
		// with alpha 255.
		if (hitPopupShowing || missPopupShowing) {
			if (popupX < 805) {
				popupX += 120 * deltaTime;
			}
			if (popupY > -100) {
				popupY -= 120 * deltaTime;
			}
			if (popupAlpha > 50) {
				popupAlpha -= deltaTime * 20;
			}}}

	/**
	 * Slides the book from faceY 600 up to 146 at 370 per unit of deltaTime, about 454 / 370 ≈
	 * 1.23 s with deltaTime in seconds, then starts the intro clock. Because faceY is an int, each
	 * compound step is truncated toward zero, so each frame's move differs from the exact product
	 * by less than 1.
	 */
	private void updateIntro(float deltaTime) {
		if (introNotStarted) {
			if (faceY > 146) {
				faceY -= deltaTime * 370;
			}else{
				faceY=146;
				introActive=true;
				introTimerRunning=true;
				introNotStarted=false;
			}
		}}
	/**
	 * Records a correct note. It raises noteCount, which the key handlers then read to pick the
	 * next key, and reports the hit to the host. It also restarts the hit popup at (450, 300) and
	 * the sparkles at y 250 with size 42.
	 */
	private void advanceStage(){
		noteCount++;
		gameHost.incrementCorrectHits();
		hitPopupShowing=true;
		popupX=450;
		popupY=300;
		missPopupShowing=false;
		popupAlpha=255;
		sparkleY=250;
		sparkleSize=42;
		// The sparkle x follows the pressed key. The flags are not exclusive, since each stays set
		// until a touch-up, so later checks win, and a black key still held (hitZoneBar) overrides
		// them all with hitX. Keys 5 and 6 have no entry because they never advance a song.
		if(hitZone0){
			sparkleX = 0;
		}
		 if(hitZone1){
				sparkleX = 81;
			}
		 if(hitZone2){
				sparkleX = 161;
			}
		 if(hitZone3){
				sparkleX = 242;
			}
		 if(hitZone4){
				sparkleX = 320;
			}
		 if(hitZone7){
				sparkleX = 562;
			}
		 if(hitZone8){
				sparkleX = 640;
			}
		 if(hitZone9){
				sparkleX = 720;
			}
		if(hitZoneBar){
				sparkleX=hitX;
		}}
	/**
	 * Records a miss. It swaps the hit popup for the miss popup, raises both miss counters and
	 * sets scrollSpeed to 0, which halts the sheet until the next correct note sets it back to
	 * 140. The pending flag is left as it was, so the same key is still expected.
	 */
	private void onMiss(){
		hitPopupShowing=false;
		missPopupShowing=true;
		currentMissCount++;
		gameHost.incrementMissedHits();
		popupX=450;
		popupY=300;
		popupAlpha=255;
		scrollSpeed=0;
	}
	/**
	 * Leaves no key expected. Song ends call it so that nothing counts as correct until a replay
	 * sets the first flag again.
	 */
	private void clearPending(){
		stageAPending=false;
		stageBPending=false;
		stageCPending=false;
		stageDPending=false;
		stageEPending=false;
	}
	/**
	 * Acts only when sceneIndex is the result scene of the song named by
	 * MainMenuScreen.statusText; otherwise it does nothing. A fail result, or a retry press
	 * (retryPressed), replays the song. Anything else ends the session, stops the song and
	 * returns to the main menu.
	 */
	private void checkStageEnd(float deltaTime){
		// Each result scene is the song scene plus one, so a replay steps sceneIndex back by one.
		// statusText decides which song's result scene to look for; in any other scene the call
		// does nothing.
		if(MainMenuScreen.statusText.equals("Ode To Joy")){
			if (sceneIndex == 44) {
				updateResultSparkles(deltaTime);
				if (mainSprite == Assets.failResult
						|| retryPressed) {
					// Replay: the counters are zeroed, only the song's first key (C for Ode to
					// Joy) is expected, the popups are hidden, scrolling is set to 140, and the
					// sheet goes back to x 805 to slide in again. The result scene has already
					// cleared the page flag, so the song case shows page one.
					clearPending();
					noteCount = 0;
					currentMissCount = 0;
					stageCPending = true;
					hitPopupShowing = false;
					missPopupShowing = false;
					scrollSpeed = 140;
					spriteX = 805;
					instantSwitch = false;
					sceneIndex--;
				} else {
					// Leave: the host is told the lesson has ended, running is cleared, and a new
					// MainMenuScreen replaces this one.
					gameHost.onLeaveLesson();
					gameHost.doNothing();
					running = false;
					app.setScreen(new MainMenuScreen(app));
				}

			}			
		}else if(MainMenuScreen.statusText.equals("Mexican Hat Dance")){
			// Mexican Hat Dance: result scene 18; a replay expects E first.
			if(sceneIndex==18){
				updateResultSparkles(deltaTime);
				if(mainSprite==Assets.failResult||retryPressed){

					clearPending();
					noteCount=0;
					currentMissCount=0;
					hitPopupShowing=false;
					missPopupShowing=false;
					scrollSpeed=140;
					stageEPending=true;
					sceneIndex--;
					spriteX=805;
					instantSwitch=false;
					
				}else{
					gameHost.onLeaveLesson();
					gameHost.doNothing();
					running=false;
					app.setScreen(new MainMenuScreen(app));
				}}
			}else if(MainMenuScreen.statusText.equals("Aura Lee")){
				// Aura Lee: result scene 19; a replay expects A first.
				if(sceneIndex==19){
					updateResultSparkles(deltaTime);
					if(mainSprite==Assets.failResult||retryPressed){
						clearPending();
						noteCount=0;
						currentMissCount=0;
						stageAPending=true;
						hitPopupShowing=false;
						missPopupShowing=false;
						scrollSpeed=140;
						spriteX=805;
						instantSwitch=false;
						sceneIndex--;
						
					}else{
						gameHost.onLeaveLesson();
						gameHost.doNothing();
						running=false;
						app.setScreen(new MainMenuScreen(app));
					}}
				}else if(MainMenuScreen.statusText.equals("The Grand Staff")){
					// The Grand Staff: result scene 13; a replay expects A first.
					if(sceneIndex==13){
						updateResultSparkles(deltaTime);
						if(mainSprite==Assets.failResult||retryPressed){
							clearPending();
							noteCount=0;
							currentMissCount=0;
							hitPopupShowing=false;
							missPopupShowing=false;
							scrollSpeed=140;
							stageAPending=true;
							sceneIndex--;
							spriteX=805;
							instantSwitch=false;
							
						}else{
							gameHost.onLeaveLesson();
							gameHost.doNothing();
							running=false;
							app.setScreen(new MainMenuScreen(app));
						}}
					}else if(MainMenuScreen.statusText.equals("Right Hand Warm-up")){
						// Right Hand Warm-up: result scene 35; a replay expects A first.
						if(sceneIndex==35){
							updateResultSparkles(deltaTime);
							if(mainSprite==Assets.failResult||retryPressed){
								clearPending();
								noteCount=0;
								currentMissCount=0;
								hitPopupShowing=false;
								missPopupShowing=false;
								scrollSpeed=140;
								stageAPending=true;
								sceneIndex--;
								spriteX=805;
								instantSwitch=false;
								
							}else{
								gameHost.onLeaveLesson();
								gameHost.doNothing();
								running=false;
								app.setScreen(new MainMenuScreen(app));
							}}
						}else if(MainMenuScreen.statusText.equals("Left Hand Warm-up")){
							// Left Hand Warm-up: result scene 14; a replay expects E first.
							if(sceneIndex==14){
								updateResultSparkles(deltaTime);
								if(mainSprite==Assets.failResult||retryPressed){					
									clearPending();
									noteCount=0;
									currentMissCount=0;
									hitPopupShowing=false;
									missPopupShowing=false;
									scrollSpeed=140;
									stageEPending=true;
									sceneIndex--;
									spriteX=805;
									instantSwitch=false;
									
								}else{
									gameHost.onLeaveLesson();
									gameHost.doNothing();
									running=false;
									app.setScreen(new MainMenuScreen(app));
								}}
							}
		
	}
	/**
	 * Runs an arrow swipe. The strip moves by 700 × deltaTime to 0 for a left swipe, or to -800
	 * for a right one, and then currentOctaveView and the octave flag step one place. Both must be
	 * set, because the select methods only change the flags.
	 */
	private void updateSlide(float deltaTime) {
		if (swipeLeftPending) {
			if (slideOffset < 0) {
				this.slideOffset += deltaTime * 700.0f;
			} else {
				this.slideOffset = 0;
				this.swipeLeftPending = false;
				if (currentOctaveView == Assets.secondOctaveView) {
					currentOctaveView = Assets.firstOctaveView;
					selectFirst();
				} else if (currentOctaveView == Assets.thirdOctaveView) {
					currentOctaveView = Assets.secondOctaveView;
					selectSecond();
				} else if (currentOctaveView == Assets.fourthOctaveView) {
					currentOctaveView = Assets.thirdOctaveView;
					selectThird();
				} else if (currentOctaveView == Assets.fifthOctaveView) {
					currentOctaveView = Assets.fourthOctaveView;
					selectFourth();
				} else if (currentOctaveView == Assets.sixthOctaveView) {
					currentOctaveView = Assets.fifthOctaveView;
					selectFifth();
				}}
		} else if (swipeRightPending) {
			if (this.slideOffset > -800) {
				this.slideOffset -= deltaTime * 700.0f;
			} else {
				this.slideOffset = -800;
				this.swipeRightPending = false;
				// Read this as a chain: fifth goes to sixth, fourth to fifth, third to fourth,
				// second to third and first to second. The innermost test covers the first octave.
				if (!(this.currentOctaveView == Assets.fifthOctaveView)) {
					if (!(this.currentOctaveView == Assets.fourthOctaveView)) {
						if (!(this.currentOctaveView == Assets.thirdOctaveView)) {
							if (!(this.currentOctaveView == Assets.secondOctaveView)) {
								if (this.currentOctaveView == Assets.firstOctaveView) {
									this.currentOctaveView = Assets.secondOctaveView;
									selectSecond();
								}} else {
									this.currentOctaveView = Assets.thirdOctaveView;
									selectThird();
								}} else {this.currentOctaveView = Assets.fourthOctaveView;
								selectFourth();}} else {this.currentOctaveView = Assets.fifthOctaveView;
								selectFifth();}} else {this.currentOctaveView = Assets.sixthOctaveView;
								selectSixth();}}
			}}

	/**
	 * Each select method leaves exactly one octave flag true. The key handlers test them
	 * from firstOctave to sixthOctave, and each plays notes from its own octave, 1 to 6.
	 */
	private void selectFirst() {
		this.firstOctave = true;
		this.secondOctave = false;
		this.thirdOctave = false;
		this.fourthOctave = false;
		this.fifthOctave = false;
		this.sixthOctave = false;
	}

	private void selectSecond() {
		this.firstOctave = false;
		this.secondOctave = true;
		this.thirdOctave = false;
		this.fourthOctave = false;
		this.fifthOctave = false;
		this.sixthOctave = false;}
	private void selectThird() {
		this.firstOctave = false;
		this.secondOctave = false;
		this.thirdOctave = true;
		this.fourthOctave = false;
		this.fifthOctave = false;
		this.sixthOctave = false;}
	private void selectFourth() {
		this.firstOctave = false;
		this.secondOctave = false;
		this.thirdOctave = false;
		this.fourthOctave = true;
		this.fifthOctave = false;
		this.sixthOctave = false;}
	private void selectFifth() {
		this.firstOctave = false;
		this.secondOctave = false;
		this.thirdOctave = false;
		this.fourthOctave = false;
		this.fifthOctave = true;
		this.sixthOctave = false;
	}
	private void selectSixth(){
		this.firstOctave=false;
		this.secondOctave=false;
		this.thirdOctave=false;
		this.fourthOctave=false;
		this.fifthOctave=false;
		this.sixthOctave=true;
	}
	/**
	 * Builds a plain-text share intent and opens the system chooser. runOnUiThread runs that work
	 * on the UI thread whichever thread calls this. The score in the message is stageNoteTotal
	 * minus stageMissCount, floored at 0.
	 */
	private void shareScore(){
		   activity.runOnUiThread(new Runnable(){
			    @Override
			    public void run() {
				Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		        sendIntent.setType("text/plain");
		    
		        // Lists the apps that accept the intent; the text extra is then chosen once per
		        // entry.
		        List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(sendIntent, 0);
		 		if (!resInfo.isEmpty())
		 		{
		 		   for (ResolveInfo res : resInfo) 
		 		   {
		 		    // putExtra replaces the same key each time, so the text sent is the one chosen
		 		    // for the last entry in resInfo. It is the bare store link if that entry's
		 		    // activity name contains the lowercase string tested here, and the score
		 		    // message otherwise.
		 		    if (res.activityInfo.name.toLowerCase(Locale.getDefault()).contains("facebook"))
		 		    {
		 		     sendIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.example.app");
		 		    }else sendIntent.putExtra(Intent.EXTRA_TEXT, "I just played " +songName+" and scored "+(stageNoteTotal-stageMissCount<0?0:stageNoteTotal-stageMissCount)+". Play now in \"Real Piano Teacher 2\" for free http://play.google.com/store/apps/details?id=com.example.app");
	  		   }}
	  			// With no matching apps no text extra is added, and the chooser is still started.
	  			activity.startActivity(Intent.createChooser(sendIntent, "Share via"));
	  			}});
	}

	/**
	 * Book one's per-frame scene update, which does nothing until the intro ends. Each case sets,
	 * on every frame, the picture, its place, the instruction text, and the text's size and x for
	 * that page. The song and result cases also move pictures and end songs.
	 */
	private void updateBookOne(float deltaTime) {
		if (!screenActive) {
			return;}
		switch (sceneIndex) {
		// Scene 0 replays the intro: the book slides in again and the screen stays inactive until
		// the intro ends.
		case 0:
			screenActive = false;
			introNotStarted = true;
			break;
		case 1:
			mainSprite = Assets.fingersNumber;
			spriteX = 60;
			this.instructionText = PianoMainActivity.lessonOneText;
			// The finger picture slides from spriteY 600 up to 152 at 270 per unit of deltaTime,
			// about 1.66 s in seconds. fadeAlpha is held at 0 meanwhile, so the text fades in only
			// after the picture stops; then the text changes.
			if (spriteY > 152) {
				spriteY -= 270 * deltaTime;
				fadeAlpha=0;
			} else {
				spriteY = 152;
				this.instructionText = PianoMainActivity.fingersNumbersText;
				textSize = 45.0f;
				textX = 180;
			}
			break;
		case 2:
			textSize = 28.0f;
			textX = 71;
			this.instructionText = PianoMainActivity.theThumbIsText;
			break;
		case 3:
			textSize = 26.0f;
			textX = 62;
			this.instructionText = PianoMainActivity.moveEachFingerText;
			break;
		case 4:
			spriteY = 600;
			textSize = 45.0f;
			textX = 210;
			this.instructionText = PianoMainActivity.theKeyboardText;
			break;
		case 5:
			this.instructionText = PianoMainActivity.theKeyboardIsText;
			textSize = 22.4f;
			textX = 64;
			break;
		case 6:
			spriteX = 37;
			spriteY = 128;
			mainSprite = Assets.twoThreePointer;
			textSize = 25.4f;
			textX = 64;
			this.instructionText = PianoMainActivity.theBlackKeysAreText;
			break;
		case 7:
			spriteX = 90;
			spriteY = 75;
			mainSprite = Assets.lowHighSounds;
			textSize = 25.4f;
			textX = 64;
			this.instructionText = "";
			break;
		case 8:
			spriteX = 454;
			spriteY = 89;
			mainSprite = Assets.twoHands;
			textSize = 26.0f;
			textX = 55;
			this.instructionText = PianoMainActivity.youCanUseNavText;
			break;
		case  9:
			spriteY = 600;
			textSize = 24.0f;
			textX = 65;
			this.instructionText = PianoMainActivity.playFromLeftText;
			break;
		case 10:
			mainSprite = Assets.twoHands;
			spriteX = 19;
			spriteY = 135;
			textSize = 24.0f;
			textX = 220;
			this.instructionText = PianoMainActivity.playTwoBlackKeysText;
			break;
		case 11:
			mainSprite = Assets.threeHands;
			spriteX = 258;
			spriteY = 135;
			textSize = 24.0f;
			textX = 217;
			this.instructionText = PianoMainActivity.playThreeBlackKeysText;
			break;
		case 12:
			spriteY = 600;
			textSize = 45.0f;
			textX = 180;
			this.instructionText = PianoMainActivity.nameThatKeyText;
			break;
		case 13:
			spriteY = 600;
			this.instructionText = PianoMainActivity.pianoKeysAreText;
			textSize = 28.0f;
			textX = 100;
			break;
		case 14:
			mainSprite = Assets.note;
			spriteX = 421;
			spriteY = 251;
			this.instructionText = PianoMainActivity.playAllAText;
			textSize = 32.0f;
			textX = 117;
			break;
		case 15:
			mainSprite = Assets.note;
			spriteX = 499;
			spriteY = 251;
			this.instructionText = PianoMainActivity.playAllBText;
			textSize = 45.0f;
			textX = 180;
			break;
		case 16:
			mainSprite = Assets.note;
			spriteX = 23;
			spriteY = 251;
			this.instructionText = PianoMainActivity.playAllCText;
			textSize = 45.0f;
			textX = 180;
			break;
		case 17:
			mainSprite = Assets.note;
			spriteX = 96;
			spriteY = 251;
			this.instructionText = PianoMainActivity.playAllDText;
			textSize = 45.0f;
			textX = 180;
			break;
		case 18:
			mainSprite = Assets.note;
			spriteX = 180;
			spriteY = 251;
			this.instructionText = PianoMainActivity.playAllEText;
			textSize = 45.0f;
			textX = 180;
			break;
		case 19:
			mainSprite = Assets.note;
			spriteX = 257;
			spriteY = 251;
			this.instructionText = PianoMainActivity.playAllFText;
			textSize = 45.0f;
			textX = 180;
			break;
		case 20:
			mainSprite = Assets.note;
			spriteX = 355;
			spriteY = 251;
			this.instructionText = PianoMainActivity.playAllGText;
			textSize = 45.0f;
			textX = 180;
			break;
		case 21:
			mainSprite = Assets.rightHandCPosition;
			spriteX = 49;
			spriteY = 170;
			this.instructionText = PianoMainActivity.rightHandCPositionText;
			textSize = 45.0f;
			textX = 120;
			break;
		case 22:
			mainSprite = Assets.rightHandCPosition;
			spriteX = 49;
			spriteY = 170;
			this.instructionText = PianoMainActivity.theFirstFingerText;
			textSize = 32.0f;
			textX = 83;
			break;
		case 23:
			mainSprite = Assets.rightHandCPosition;
			spriteX = 49;
			spriteY = 170;
			this.instructionText = PianoMainActivity.theFifthFingerText;
			textSize = 22.0f;
			textX = 65;
			break;
		case 24:
			mainSprite = Assets.rightHandCPosition;
			spriteX = 49;
			spriteY = 170;
			this.instructionText = PianoMainActivity.letTheRemainingText;
			textSize = 19.0f;
			textX = 65;
			break;
		case 25:
			spriteY = 700;
			this.instructionText = PianoMainActivity.theNamesOfTheFiveText;
			textSize = 22.0f;
			textX = 62;
			break;
		case 26:
			mainSprite = Assets.trebleClefFingering;
			spriteX = 47;
			spriteY = 104;
			this.instructionText = PianoMainActivity.notesForThisText;
			textSize = 22.0f;
			textX = 88;
			break;
		case 27:
			mainSprite = Assets.trebleClefSign;
			spriteX = -5;
			spriteY = 221;
			this.instructionText = PianoMainActivity.theTrebleClefText;
			textSize = 25.0f;
			textX = 105;
			break;
		case 28:
			mainSprite = Assets.trebleClefSign;
			spriteX = -5;
			spriteY = 221;
			this.instructionText = PianoMainActivity.theTrebleStaffHasText;
			textSize = 19.0f;
			textX = 65;
			break;
		case 29:
			mainSprite = Assets.trebleClefSign;
			spriteX = -5;
			spriteY = 221;
			this.instructionText = PianoMainActivity.middleCText;
			textSize = 25.0f;
			textX = 100;
			break;
		case 30:
			mainSprite = Assets.trebleClefSign;
			spriteX = -5;
			spriteY = 221;
			this.instructionText = PianoMainActivity.lessonOnePage30Text;
			textSize = 19.0f;
			textX = 65;
			break;
		case 31:
			spriteY = 700;
			this.instructionText = PianoMainActivity.rightHandWarmUpText;
			textSize = 45.0f;
			textX = 85;
			break;
		case 32:
			spriteY=700;
			this.instructionText=PianoMainActivity.playTheFollowingWarmUpText;
			textSize=35.0f;
			textX=95;
			break;
		case 33:
			spriteY=700;
			this.instructionText=PianoMainActivity.sayTheNameOfText;
			textSize=25.0f;
			textX=80;
			// The page flags are cleared on the page before the song, so the song always opens on
			// its first sheet.
			rightHandPageTwo=false;
			rightHandPageThree=false;
			instantSwitch=false;
			break;
		case 34:
			this.instructionText = "";

			// Only the first sheet is forced here; after a flip, mainSprite keeps the page that
			// the flip set.
			if (!rightHandPageTwo) {
				mainSprite = Assets.rightHandWarmUp;
			}
			spriteY = 104;
			if (sceneIndex == 34) {
				// The sheet stops once it has slid in to x 0 or past, unless instantSwitch is set.
				// A correct note restarts it, but this check runs in the same frame and stops it
				// again, so a parked page moves only with instantSwitch. At 140 per second it
				// takes about 5.75 s to park from x 805, and about 8.8 s to go from 0 to -1233.
				if (spriteX <= 0 && !instantSwitch) {
					scrollSpeed=0;
				}
				// Past -1233 the sheet has left the screen. The next page comes in from x 805, or,
				// after the last page, the song ends and is graded on the notes and misses counted
				// so far.
				if (spriteX > -1233) {
					spriteX -= scrollSpeed * deltaTime;
				} else {
					spriteX = 805;
					if (!rightHandPageTwo) {
						rightHandPageTwo = true;
						mainSprite = Assets.rightHandWarmUp2;
						instantSwitch = false;
					} else if (!rightHandPageThree) {
						rightHandPageThree = true;
						mainSprite = Assets.rightHandWarmUp3;
						instantSwitch = false;
					} else {
						sparkleX = 320;
						sparkleY = 280;
						sparkleSize = 30;
						instantSwitch = false;
						clearPending();
						sceneIndex = 35;
						stageNoteTotal = noteCount;
						stageMissCount = currentMissCount;
						noteCount = 0;
						currentMissCount = 0;
						Assets.correctSound.play(1.0f);
						spriteX = 249;
						spriteY = -200;
						gameHost.onLeaveLesson();
					}}

			}
			break;
		case 35:
			spriteX=230;
			// Grading: more than 2 misses is a fail. Otherwise, misses of at least half the notes
			// (integer division) give oneHand, and fewer give loveBig. Examples: 30 notes and 2
			// misses give 2 < 15, so loveBig; 3 notes and 1 miss give 1 ≥ 1, so oneHand.
			if(stageMissCount>2){
				mainSprite=Assets.failResult;
				spriteX=125;
			}else if(stageMissCount>=stageNoteTotal/2){
				mainSprite=Assets.oneHand;
			}else{
				mainSprite=Assets.loveBig;
			}
			if(spriteY<90){
				// The result picture drops from -200 to 90 at 1.5 × scrollSpeed. With 140 that is
				// 210 per unit of deltaTime, about 1.38 s.
				spriteY+=(scrollSpeed*1.5f)*deltaTime;
			}else{
				spriteY=90;
			}
			this.instructionText = "";
			textSize=35.0f;
			textX=90;
			instantSwitch=false;
			// Clearing the page flags on each result frame means a replay from here opens on page
			// one.
			rightHandPageTwo=false;
			rightHandPageThree=false;
			break;
		case 36:
			spriteY=700;
			spriteX=805;
			rightHandPageTwo=false;
			rightHandPageThree=false;
			instructionText=PianoMainActivity.quarterAndHalfNotesText;
			textSize=35.0f;
			textX=115;
			break;	
		case 37:
			spriteY=249;
			spriteX=-800;
			instructionText=PianoMainActivity.musicIsMadeText;
			textSize=25.0f;
			textX=80;
			rightHandPageTwo=false;
			rightHandPageThree=false;
			break;
		case 38:
			spriteX=249;
			spriteY=-800;
			instructionText=PianoMainActivity.weWriteThoseText;
			textSize=18.7f;
			textX=62;
			break;
		case 39:
			mainSprite=Assets.aboutQuarterNote;
			spriteX=180;
			spriteY=173;
			instructionText=PianoMainActivity.theQuarterNoteText;
			textSize=45.0f;
			textX=110;
			break;
		case 40:
			mainSprite=Assets.aboutHalfNote;
			spriteX=180;
			spriteY=173;
			instructionText=PianoMainActivity.theHalfNoteText;
			textSize=45.0f;
			textX=150;
			break;
		case 41:
			spriteY=700;
			spriteX=805;
			instructionText=PianoMainActivity.playOdeToJoyText;
			textSize=45.0f;
			textX=140;
			break;
		case 42:
			spriteY=700;
			instructionText=PianoMainActivity.themeFromBeethovenText;
			textSize=20.0f;
			textX=95;
			odeToJoyPageTwo=false;
			break;
		case 43:
			this.instructionText = "";
			if (!odeToJoyPageTwo) {
				mainSprite = Assets.odeToJoy1;
			}
			spriteY = 104;
			if (sceneIndex == 43) {
				if (spriteX <= 0 && !instantSwitch) {
					scrollSpeed=0;
				}
				if (spriteX > -1233) {
					spriteX -= scrollSpeed * deltaTime;
				} else {
					spriteX = 805;
					if (!odeToJoyPageTwo) {
						odeToJoyPageTwo = true;
						mainSprite = Assets.odeToJoy2;
						instantSwitch = false;
					}else {
						sparkleX = 320;
						sparkleY = 280;
						sparkleSize = 30;
						clearPending();
						instantSwitch = false;
						sceneIndex = 44;
						stageNoteTotal = noteCount;
						stageMissCount = currentMissCount;
						noteCount = 0;
						currentMissCount = 0;
						Assets.correctSound.play(1.0f);
						spriteX = 249;
						spriteY = -200;
						gameHost.onLeaveLesson();
					}
				}

			}
			break;
		case 44: 
			spriteX=230;
			if(stageMissCount>2){
				mainSprite=Assets.failResult;
				spriteX=125;
			}else if(stageMissCount>=stageNoteTotal/2){
				mainSprite=Assets.oneHand;
			}else{
				mainSprite=Assets.loveBig;
			}
			if(spriteY<90){
				// Ode to Joy's result drops at a fixed 300, about 0.97 s from -200.
				spriteY+=(300)*deltaTime;
			}else{
				spriteY=90;
			}	
			this.instructionText = "";
			textSize=35.0f;
			textX=90;
			odeToJoyPageTwo=false;
			break;
		// After Ode to Joy's result, book one hands over to book two: songSet becomes 2, the scene
		// becomes 1, and the intro plays again.
		case 45:
			spriteX=805;
			spriteY=600;
			textSize=30.0f;
			songSet=2;
			sceneIndex=1;
			screenActive=false;
			introNotStarted=true;
			
			break;
		default:
			break;
	}
	}

	/**
	 * Book two's scene update follows book one's pattern. Its songs are scenes 13 and 18, with
	 * results at 14 and 19.
	 */
	private void updateBookTwo(float deltaTime) {
		if (!screenActive) {
			return;
		}
		switch (sceneIndex) {
		case 0:
			screenActive = false;
			introNotStarted = true;
			break;
		case 1:
			// Until lesson2Rated is set, the page stays blank. The unlock prompt is asked for only
			// once, because dialogShown stops it repeating every frame, and the early return skips
			// the page's normal picture.
			if(!PianoMainActivity.lesson2Rated){
				if(!dialogShown){	gameHost.showUnlockLessonTwoPrompt();
				dialogShown=true;
				}
				spriteY=700;
				this.instructionText="";
				return;
			}else{
				mainSprite = Assets.leftHandCPosition;	
				spriteX = 49;
				spriteY = 170;
				this.instructionText = PianoMainActivity.leftHandCPositionText;
				textSize = 45.0f;
				textX = 120;
			}
			break;
		case 2:
			mainSprite = Assets.leftHandCPosition;
			spriteX = 49;
			spriteY = 170;
			this.instructionText = PianoMainActivity.theCPlayedByText;
			textSize = 23.0f;
			textX = 62;
			break;
		case 3:
			mainSprite = Assets.leftHandCPosition;
			spriteX = 49;
			spriteY = 170;
			this.instructionText = PianoMainActivity.theFifthFingerText;
			textSize = 22.0f;
			textX = 65;
			break;
		case 4:
			mainSprite = Assets.leftHandCPosition;
			spriteX = 49;
			spriteY = 170;
			this.instructionText = PianoMainActivity.lessonTwoPage4Text;
			textSize = 18.0f;
			textX = 65;
			break;
		case 5:
			spriteY=700;
			instructionText=PianoMainActivity.theNamesOfTheFiveLeftText;
			textSize=22.0f;
			textX=62;
			break;
		case 6:
			mainSprite=Assets.bassClefFingering;
			spriteX=65;
			spriteY=104;
			instructionText=PianoMainActivity.notesForThisLeftText;
			textSize=22.0f;
			textX=120;
			break;
		case 7:
			mainSprite=Assets.bassClefSign;
			spriteX=-5;
			spriteY=221;
			instructionText=PianoMainActivity.theBassClefText;
			textSize=25.0f;
			textX=105;
			break;
		case 8:
			mainSprite=Assets.bassClefSign;
			spriteX=-5;
			spriteY=221;
			instructionText=PianoMainActivity.theBassStaffHasText;
			textSize=19.0f;
			textX=65;
			break;
		case 9:
			mainSprite=Assets.bassClefSign;
			spriteX=-5;
			spriteY=221;
			instructionText=PianoMainActivity.lessonOnePage30Text;
			textSize=19.0f;
			textX=65;
			break;
		case 10:
			spriteY=700;
			instructionText=PianoMainActivity.leftHandWarmUpText;
			textSize=45.0f;
			textX=85;
			break;
		case 11:
			spriteY=700;
			instructionText=PianoMainActivity.playTheFollowingWarmUpText;
			textSize=35.0f;
			textX=95;
			break;
		case 12:
			spriteY=700;
			spriteX=805;
			instructionText=PianoMainActivity.sayTheNameOfText;
			textSize=25.0f;
			textX=80;
			leftHandPageTwo=false;
			leftHandPageThree=false;
			break;
		case 13:
			this.instructionText = "";

			if (!leftHandPageTwo) {
				mainSprite = Assets.leftHandWarmUp;
			}
			spriteY = 104;
			if (sceneIndex == 13) {
				if (spriteX <= 0 && !instantSwitch) {
					scrollSpeed=0;
				}
				if (spriteX > -1233) {
					spriteX -= scrollSpeed * deltaTime;
				} else {
					spriteX = 805;
					if (!leftHandPageTwo) {
						leftHandPageTwo = true;
						mainSprite = Assets.leftHandWarmUp2;
						instantSwitch = false;
					} else if (!leftHandPageThree) {
						leftHandPageThree = true;
						mainSprite = Assets.leftHandWarmUp3;
						instantSwitch = false;
					} else {
						sparkleX = 320;
						sparkleY = 280;
						sparkleSize = 30;
						sceneIndex = 14;
						Assets.correctSound.play(1.0f);
						spriteX = 249;
						spriteY = -200;
						instantSwitch = false;
						clearPending();
						stageNoteTotal = noteCount;
						stageMissCount = currentMissCount;
						noteCount = 0;
						currentMissCount = 0;
					}}

			}
			break;
		case 14:
			spriteX=230;
			if(stageMissCount>2){
				mainSprite=Assets.failResult;
				spriteX=125;
			}else if(stageMissCount>=stageNoteTotal/2){
				mainSprite=Assets.oneHand;
			}else{
				mainSprite=Assets.loveBig;
			}
			if(spriteY<90){
				spriteY+=(scrollSpeed*1.5f)*deltaTime;
			}else{
				spriteY=90;
			}
			this.instructionText = "";
			textSize=35.0f;
			textX=90;
			leftHandPageTwo=false;
			leftHandPageThree=false;
			break;
		case 15:
			leftHandPageTwo=false;
			leftHandPageThree=false;
			mainSprite=Assets.aboutWholeNote;
			spriteX=180;
			spriteY=173;
			instructionText=PianoMainActivity.theWholeNoteText;
			textSize=45.0f;
			textX=110;
			break;
		case 16:
			spriteY=700;
			spriteX=805;
			instructionText=PianoMainActivity.playAuraLeeText;
			textSize=45.0f;
			textX=140;
			break;
		case 17:
			spriteY=700;
			instructionText=PianoMainActivity.thisAuraLeeText;
			textSize=16.9f;
			textX=56;
			auraLeePageTwo=false;
			break;
		case 18:
			this.instructionText = "";
			if (!auraLeePageTwo) {
				mainSprite = Assets.auraLee1;
			}
			spriteY = 104;
			if (sceneIndex == 18) {
				if (spriteX <= 0 && !instantSwitch) {
					scrollSpeed=0;
				}
				if (spriteX > -1233) {
					spriteX -= scrollSpeed * deltaTime;
				} else {
					spriteX = 805;
					if (!auraLeePageTwo) {
						auraLeePageTwo = true;
						mainSprite = Assets.auraLee2;
						instantSwitch = false;
					} else {
						sparkleX = 320;
						sparkleY = 280;
						sparkleSize = 30;
						sceneIndex = 19;
						Assets.correctSound.play(1.0f);
						spriteX = 249;
						spriteY = -200;
						instantSwitch = false;
						clearPending();
						stageNoteTotal = noteCount;
						stageMissCount = currentMissCount;
						noteCount = 0;
						currentMissCount = 0;
					}}

			}
			break;
		case 19: 
			spriteX=230;
			if(stageMissCount>2){
				mainSprite=Assets.failResult;
				spriteX=125;
			}else if(stageMissCount>=stageNoteTotal/2){
				mainSprite=Assets.oneHand;
			}else{
				mainSprite=Assets.loveBig;
			}
			if(spriteY<90){
				spriteY+=(scrollSpeed*1.5f)*deltaTime;
			}else{
				spriteY=90;
			}
			this.instructionText = "";
			textSize=35.0f;
			textX=90;
			auraLeePageTwo=false;
			break;
		// Hands over to book three at scene 1, with the intro.
		case 20:
			spriteX=805;
			spriteY=600;
			textSize=30.0f;
			songSet=3;
			sceneIndex=1;
			screenActive=false;
			introNotStarted=true;
			
			break;
		default:
			break;
		}
	}

	/**
	 * Book three has its songs at scenes 12 and 17, with results at 13 and 18.
	 */
	private void updateBookThree(float deltaTime) {
		if (!screenActive) {
			return;
		}
		switch (sceneIndex) {
		case 0:
			screenActive=false;
			introNotStarted=true;
			break;	
		case 1:
			if(!PianoMainActivity.lesson3Unlocked){
				
				if(!dialogShown){
				
					gameHost.showUnlockLessonThreePrompt();
					dialogShown=true;
				
				}
				spriteY=700;
				this.instructionText="";
				return;
			}else{
				mainSprite = Assets.rightLeftHandPosition;
				spriteX = 49;
				spriteY = 170;
				this.instructionText = PianoMainActivity.rightLeftHandPositionText;
				textSize = 38.0f;
				textX = 80;
			}
			break;
		case 2:
			mainSprite=Assets.grandStaff;
			spriteX=0;
			spriteY=176;
			instructionText=PianoMainActivity.theGrandStaffText;
			textSize=45.0f;
			textX=150;
			break;
		case 3:
			spriteY=700;
			instructionText=PianoMainActivity.theGrandStaffInfoText;
			textSize=17.0f;
			textX=35;
			break;
		case 4:
			mainSprite=Assets.timeSignature;
			spriteX=49;
			spriteY=170;
			instructionText=PianoMainActivity.timeSignatureTitleText;
			textSize=45.0f;
			textX=150;
			break;
		case 5:
			mainSprite=Assets.timeSignature2;
			spriteX=49;
			spriteY=170;
			instructionText=PianoMainActivity.timeSignatureText;
			textSize=19.0f;
			textX=45;
			break;
		case 6:
			mainSprite=Assets.timeSignature4Beats;
			spriteX=49;
			spriteY=170;
			instructionText=PianoMainActivity.fourMeansText;
			textSize=30.0f;
			textX=95;
			break;
		case 7:
			mainSprite=Assets.quarterNoteOneBeat;
			spriteX=49;
			spriteY=170;
			instructionText=PianoMainActivity.fourMeansTwoText;
			textSize=27.0f;
			textX=88;
			break;
		case 8:
			mainSprite=Assets.twinkleTimeSignature;
			spriteX=49;
			spriteY=170;
			instructionText=PianoMainActivity.theTopNumberText;
			textSize=18.0f;
			textX=47;
			break;
		case 9:
			mainSprite=Assets.twinkleTimeSignature;
			spriteX=49;
			spriteY=170;
			instructionText=PianoMainActivity.theBottomNumberText;
			textSize=18.0f;
			textX=47;
			break;
		case 10:
			spriteY=700;
			instructionText=PianoMainActivity.playingOnGrandText;
			textSize=35.0f;
			textX=85;
			break;
		case 11:
			spriteY=700;
			spriteX=805;
			instructionText=PianoMainActivity.onlyTheStartingText;
			textSize=23.0f;
			textX=57;
			grandStaffPageTwo=false;
			break;
		case 12:
			this.instructionText = "";

			if (!grandStaffPageTwo) {
				mainSprite = Assets.grandStaff1;
			}
			spriteY = 1;
			if (sceneIndex == 12) {
				if (spriteX <= 0 && !instantSwitch) {
					scrollSpeed=0;
				}
				if (spriteX > -1233) {
					spriteX -= scrollSpeed * deltaTime;
				} else {
					spriteX = 805;
					if (!grandStaffPageTwo) {
						grandStaffPageTwo = true;
						mainSprite = Assets.grandStaff2;
						instantSwitch = false;
					} else {
						sparkleX = 320;
						sparkleY = 280;
						sparkleSize = 30;
						sceneIndex = 13;
						Assets.correctSound.play(1.0f);
						spriteX = 249;
						spriteY = -200;
						instantSwitch = false;
						clearPending();
						stageNoteTotal = noteCount;
						stageMissCount = currentMissCount;
						noteCount = 0;
						currentMissCount = 0;
					}}

			}
			break;
		case 13: 
			spriteX=230;
			if(stageMissCount>2){
				mainSprite=Assets.failResult;
				spriteX=125;
			}else if(stageMissCount>=stageNoteTotal/2){
				mainSprite=Assets.oneHand;
			}else{
				mainSprite=Assets.loveBig;
			}
			if(spriteY<90){
				spriteY+=(scrollSpeed*1.5f)*deltaTime;
			}else{
				spriteY=90;
			}
			this.instructionText = "";
			textSize=35.0f;
			textX=90;
			grandStaffPageTwo=false;
			break;
		case 14:
			// While showHintA is set, this page shows playAgainText and stops; otherwise it shows
			// the next song's title.
			if(showHintA){
				spriteX=805;
				spriteY=700;
				instructionText=PianoMainActivity.playAgainText;
				textSize=32.0f;
				textX=64;
				break;
			}
			spriteY=700;
			instructionText=PianoMainActivity.playMexicanHatDanceText;
			textSize=35.0f;
			textX=95;
			break;
		case 15:
			spriteY=700;
			spriteX=805;
			instructionText=PianoMainActivity.rememberTimeSignatureText;
			textSize=18.0f;
			textX=45;
			break;
		case 16:
			spriteY=700;
			spriteX=805;
			instructionText=PianoMainActivity.playCountSingText;
			textSize=35.0f;
			textX=95;
			mexicanHatPageTwo=false;
			break;
		case 17:
			this.instructionText = "";

			if (!mexicanHatPageTwo) {
				mainSprite = Assets.mexicanHatDance1;
			}
			spriteY = 0;
			if (sceneIndex == 17) {
				if (spriteX <= 0 && !instantSwitch) {
					scrollSpeed=0;
				}
				if (spriteX > -1233) {
					spriteX -= scrollSpeed * deltaTime;
				} else {
					spriteX = 805;
					if (!mexicanHatPageTwo) {
						mexicanHatPageTwo = true;
						mainSprite = Assets.mexicanHatDance2;
						instantSwitch = false;
					} else {
						sparkleX = 320;
						sparkleY = 280;
						sparkleSize = 30;
						sceneIndex = 18;
						Assets.correctSound.play(1.0f);
						spriteX = 249;
						spriteY = -200;
						instantSwitch = false;
						clearPending();
						stageNoteTotal = noteCount;
						stageMissCount = currentMissCount;
						noteCount = 0;
						currentMissCount = 0;
						gameHost.onLeaveLesson();
					}

				}
			}
			break;
		case 18:
			spriteX=230;
			if(stageMissCount>2){
				mainSprite=Assets.failResult;
				spriteX=125;
			}else if(stageMissCount>=stageNoteTotal/2){
				mainSprite=Assets.oneHand;
			}else{
				mainSprite=Assets.loveBig;
			}
			if(spriteY<90){
				spriteY+=(scrollSpeed*1.5f)*deltaTime;
			}else{
				spriteY=90;
			}	
			this.instructionText = "";
			textSize=35.0f;
			textX=90;
			mexicanHatPageTwo=false;
			break;
		// After Mexican Hat Dance's result, the play-again text shows while showHintB is set.
		// Otherwise songSet becomes 4, the host records lesson 4 as started, and the theory screen
		// loads, or, if lesson 4 is locked, the unlock prompt is asked for once. Later frames then
		// run updateBookFour, which repeats the same check at scene 1.
		case 19:
			if(showHintB){
				spriteX=805;
				spriteY=700;
				instructionText=PianoMainActivity.playAgainText;
				textSize=32.0f;
				textX=64;

				break;
			}
			spriteX=805;
			spriteY=600;
			textSize=30.0f;
			songSet=4;
			sceneIndex=1;
			gameHost.setLessonsStarted(4);
			if(!PianoMainActivity.lesson4Unlocked){
				if(!dialogShown){	gameHost.showUnlockLessonPrompt("4");
				dialogShown=true;}
				return;}
			else{LoadingScreen.loadTheoryScreen(app);}
			break;
		default:
			break;
		}}

	/**
	 * Book four has one scene. It keeps the page blank and asks for the unlock prompt once while
	 * lesson 4 is locked, and otherwise loads the theory screen.
	 */
	private void updateBookFour(float deltaTime) {
		if(!screenActive){
			return;
		}
		switch(sceneIndex){
		case 0:
			screenActive=false;
			introNotStarted=true;
			break;
		case 1:
			if(!PianoMainActivity.lesson4Unlocked){
				if(!dialogShown){	gameHost.showUnlockLessonPrompt("4");
				dialogShown=true;}
				spriteY=700;
				this.instructionText="";
				return;
			}else{
				LoadingScreen.loadTheoryScreen(app);
			}
			return;	
		}}

	@Override
	public void draw(float deltaTime) {
		// Paints back to front: background, keyboard at y 265, sliding strip, pressed-key
		// overlays, navigator and octave marker, book, and then either the title or the page text
		// with its picture, result panel and popups.
		Graphics g = app.getGraphics();
		g.drawSprite(Assets.blueGradient, 0, 0);
		g.drawSprite(this.currentOctaveView, 0, 265);
		// The scroller strip covers the keyboard, at slideOffset, only while one of the five slide
		// flags is set.
		if (this.slideActive || this.swipeRightPending || this.swipeLeftPending
				|| this.slidingToStart || this.slidingToEnd) {
			g.drawSprite(Assets.pianoScroller, this.slideOffset, 265);
		}

		if (hitZoneBar) {
			g.drawSprite(Assets.lilShadow, hitX + 4, hitY + 135);
		}

		// Each pressed white key gets its own overlay, placed at a hand-set position for that key.
		if(hitZone0){
			g.drawSprite(Assets.whiteKeyPressedLeft,4,265);
		}
		if(hitZone1){
			g.drawSprite(Assets.whiteKeyPressedMiddle,83,265);
		}	
		if(hitZone2){
			g.drawSprite(Assets.whiteKeyPressedRight,166,270);
		}
		if(hitZone3){
			g.drawSprite(Assets.whiteKeyPressedLeft,245,262);
		}if(hitZone4){
			g.drawSprite(Assets.whiteKeyPressedMiddle,322,266);
		}
		if(hitZone5){
			g.drawSprite(Assets.whiteKeyPressedMiddle,406,266);
		}if(hitZone6){
			g.drawSprite(Assets.whiteKeyPressedRight,486,268);
		}
		if(hitZone7){
			g.drawSprite(Assets.whiteKeyPressedLeft,567,268);
		}if(hitZone8){
			g.drawSprite(Assets.whiteKeyPressedMiddle,645,265);
		}if(hitZone9){
			g.drawSprite(Assets.whiteKeyPressedRight,727,264);
		}

		g.drawSprite(Assets.pianoNavigator, 193, 262);
		// marker on the selected octave button
		if (firstOctave) {
			g.drawSprite(Assets.octaveMarker, 283, 265);
		} else if (secondOctave) {
			g.drawSprite(Assets.octaveMarker, 307, 265);
		} else if (thirdOctave) {
			g.drawSprite(Assets.octaveMarker, 342, 265);
		} else if (fourthOctave) {
			g.drawSprite(Assets.octaveMarker, 388, 265);
		} else if (fifthOctave) {
			g.drawSprite(Assets.octaveMarker, 434, 265);
		} else if (sixthOctave) {
			g.drawSprite(Assets.octaveMarker, 475, 265);
		}
		// The book is drawn every frame; after the intro it rests at faceY 600.
		g.drawSprite(this.faceSprite, 180.0f, this.faceY);
		if (this.titleShowing) {
			// Longer song names get a smaller size, 26, and a larger left shift, 70.
			if(songName.contains("Mexican Hat Dance")||songName.contains("Right Hand Warm-up")||songName.contains("Left Hand Warm-up")||songName.contains("The Grand Staff")){
			g.drawString(this.songName, this.textX - 70, this.textY, 26.0f,
					this.textColor);
			}else{
			g.drawString(this.songName, this.textX - 50, this.textY, 30.0f,
					this.textColor);
	}}else if (this.screenActive) {
		// The page text uses fadeAlpha, so each new page can fade in.
		g.drawTextAlpha(this.instructionText, this.textX, this.textY, this.textSize,
					this.textColor, this.fadeAlpha);
		// result screen
		if ((songSet == 1 && (sceneIndex == 35 || sceneIndex == 44))
				|| (songSet == 2 && (sceneIndex == 14 || sceneIndex == 19))
				|| (songSet == 3 && (sceneIndex == 13 || sceneIndex == 18))) {
				// The result panel is shown only on the six result scenes of books one to three.
				g.drawSprite(Assets.scoreBg, 130, 43);
				g.fillRect(130, 105, 437, 6, Color.parseColor("#00a6ff"));
				g.fillRect(130, 105, 437, 4, Color.BLUE);
				if(this.songName.contains("Mexican Hat Dance")||this.songName.contains("Right Hand Warm-up")||this.songName.contains("Left Hand Warm-up")||this.songName.contains("The Grand Staff")){
					g.drawTitle(this.songName, 250 -37, 85, 21, Color.YELLOW);
					}else{
				g.drawTitle(this.songName, 250, 85, 22, Color.YELLOW);}
				g.drawString(PianoMainActivity.correctHitsText + " :", 150, 280, 34,
						Color.WHITE);
				g.drawString(PianoMainActivity.missedHitsText + " :", 150, 360, 34,
						Color.WHITE);
				g.drawScaledImage(Assets.correctIcon, 380, 230, 0, 0, 167, 133, 83, 66);
				g.drawScaledImage(Assets.wrongIcon, 400, 320, 0, 0, 115, 111, 57, 55);

				// The score is notes minus misses, floored at 0: 30 notes and 2 misses show 28.
				g.drawString((stageNoteTotal - stageMissCount < 0 ? 0
						: stageNoteTotal - stageMissCount) + "", 480,
						280, 36, Color.YELLOW);
				g.drawString("" + stageMissCount, 480, 360, 36, Color.YELLOW);
				// Four sparkles around (sparkleX, sparkleY), each scaled from the 42 px source to
				// sparkleSize.
				g.drawScaledImage(Assets.star, sparkleX + 20, sparkleY, 0, 0, 42,
						42, sparkleSize, sparkleSize);
				g.drawScaledImage(Assets.star, sparkleX - 15, sparkleY + 20, 0, 0,
						42, 42, sparkleSize, sparkleSize);
				g.drawScaledImage(Assets.star, sparkleX + 50, sparkleY + 20, 0, 0,
						42, 42, sparkleSize, sparkleSize);
				g.drawScaledImage(Assets.star, sparkleX + 20, sparkleY + 40, 0, 0,
						42, 42, sparkleSize, sparkleSize);

				// Floater one's trail is drawn 110 to the left of it and 80 below it, with the
				// same alpha.
				g.drawSpriteAlpha(floaterOneImage, floaterOneX, floaterOneY, floaterOneAlpha);
				g.drawSpriteAlpha(floaterOneTrailImage, floaterOneX - 110, floaterOneY + 80, floaterOneAlpha);
				g.drawSpriteAlpha(floaterTwoImage, floaterTwoX, floaterTwoY, floaterTwoAlpha);
				// The button layout matches the touch boxes in checkTouches: two buttons on a
				// fail, three on a pass.
				if (mainSprite == Assets.failResult) {
					g.drawSprite(Assets.restart, 240, 390);
					g.drawSprite(Assets.share, 370, 390);
				} else {
					g.drawSprite(Assets.restart, 175, 390);
					g.drawSprite(Assets.next, 305, 390);
		
				g.drawSprite(Assets.share, 435, 390);
				}}
			// The main picture fades in with mainAlpha.
			g.drawSpriteAlpha(mainSprite, spriteX, spriteY, mainAlpha);
			// Scene 10 draws the same picture a second time at x 577.
			if(sceneIndex==10){
				g.drawSpriteAlpha(mainSprite, 577.0f, spriteY, mainAlpha);
			}
		// hit or miss popup while a song plays
		if ((songSet == 1 && (sceneIndex == 34 || sceneIndex == 43))
				|| (songSet == 2 && (sceneIndex == 13 || sceneIndex == 18))
				|| (songSet == 3 && (sceneIndex == 12 || sceneIndex == 17))) {
				// During a song, a hit shows the tick icon with four sparkles around sparkleX.
				if(hitPopupShowing){
					g.drawSpriteAlpha(Assets.correctIcon, popupX, popupY, popupAlpha);
					g.drawScaledImage(Assets.star, sparkleX + 20, sparkleY, 0, 0, 42,
							42, sparkleSize, sparkleSize);
					g.drawScaledImage(Assets.star, sparkleX - 10, sparkleY + 20, 0, 0,
							42, 42, sparkleSize, sparkleSize);
					g.drawScaledImage(Assets.star, sparkleX + 50, sparkleY + 20, 0, 0,
							42, 42, sparkleSize, sparkleSize);
					g.drawScaledImage(Assets.star, sparkleX + 20, sparkleY + 40, 0, 0,
							42, 42, sparkleSize, sparkleSize);
				}else if(missPopupShowing){
					// A miss shows the cross icon, plus a note marker above each key still
					// expected. Its x values match the sparkle places for keys 0 to 4.
					g.drawSpriteAlpha(Assets.wrongIcon,popupX,popupY,popupAlpha);
					if(stageAPending){
						g.drawSprite(Assets.note, 0, 260);
					}if(stageBPending){
						g.drawSprite(Assets.note, 81, 260);
					}if(stageCPending){
						g.drawSprite(Assets.note, 161, 260);
					}if(stageDPending){
						g.drawSprite(Assets.note, 242, 260);
					}if(stageEPending){
						g.drawSprite(Assets.note, 320, 260);
						
					}
				}}if(showHelp){
					g.drawSprite(Assets.toc, 274, 185);
					if(!PianoMainActivity.lesson2Rated){
						g.drawSprite(Assets.lockIcon,470,244);
					}
					if(!PianoMainActivity.lesson3Unlocked){
						g.drawSprite(Assets.lockIcon,355,327);
					}
					if(!PianoMainActivity.lesson4Unlocked){
						g.drawSprite(Assets.lockIcon,470,327);
					}
					if(!PianoMainActivity.lesson5Unlocked){
						g.drawSprite(Assets.lockIcon,355,423);
					}
					if(!PianoMainActivity.lesson6Unlocked){
						g.drawSprite(Assets.lockIcon,470,423);
					}
					if(!PianoMainActivity.lesson7Unlocked){
						g.drawSprite(Assets.lockIcon,590,244);
					}
					if(!PianoMainActivity.lesson8Unlocked){
						g.drawSprite(Assets.lockIcon,720,244);
					}
					if(!PianoMainActivity.lesson9Unlocked){
						g.drawSprite(Assets.lockIcon,590,327);
					}
					if(!PianoMainActivity.lesson10Unlocked){
						g.drawSprite(Assets.lockIcon,720,327);
					}
					if(!PianoMainActivity.lesson11Unlocked){
						g.drawSprite(Assets.lockIcon,585,423);
					}}}}

	@Override
	public void update(float deltaTime) {
		// Any loading progress dialog still showing is cancelled once this screen updates.
		ProgressDialog dialog = LoadingScreen.progressDialog;
		if (dialog != null && dialog.isShowing()) {
			LoadingScreen.progressDialog.cancel();
		}
		List<Input.TouchEvent> touchEvents = app.getInput().getTouchEvents();
		// All per-frame work, touches first, happens in checkTouches.
		checkTouches(touchEvents, deltaTime);
	}

	@Override
	public void resume() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void dispose() {

	}

	/**
	 * Static and shared: true from construction until checkStageEnd leaves for the main menu.
	 */
	public static boolean running;
	/**
	 * Intro animation frame length; 0.08 gives 12.5 frames per unit of deltaTime. It is static and
	 * not final, so a change affects every instance.
	 */
	public static float frameStep = 0.08f;
	/**
	 * Seconds since the intro clock started, written on each frame of the intro.
	 */
	float elapsedSeconds;
	/**
	 * Flags for the slides that end on the first or the fourth octave; both the update and draw
	 * check them.
	 */
	private boolean slidingToStart;
	private boolean slidingToEnd;
	// sheet pages already shown for each song
	boolean rightHandPageTwo;
	boolean rightHandPageThree;
	boolean leftHandPageTwo;
	boolean leftHandPageThree;
	boolean odeToJoyPageTwo;
	boolean auraLeePageTwo;
	boolean grandStaffPageTwo;
	boolean mexicanHatPageTwo;
	/**
	 * Pressed state of the ten white keys, numbered 0 to 9 from the left. They are set on
	 * touch-down and cleared together on touch-up.
	 */
	boolean hitZone0;
	boolean hitZone1;
	boolean hitZone2;
	boolean hitZone3;
	boolean hitZone4;
	boolean hitZone5;
	boolean hitZone6;
	boolean hitZone7;
	boolean hitZone8;
	boolean hitZone9;
	/**
	 * Notes and misses of the last finished song, frozen when it ends so the live counters can
	 * restart. They drive the grading, the score text and the share message.
	 */
	private int stageNoteTotal;
	boolean hitZoneBar;
	private int stageMissCount;
	/**
	 * The six intro book pictures, indexed by animIndex.
	 */
	ArrayList<Sprite> animFrames = new ArrayList<>(6);
	/**
	 * Place of the last pressed black key; the defaults are those of the first black key.
	 */
	int hitX = 53;
	int hitY = 132;
	/**
	 * deltaTime not yet spent on intro animation steps.
	 */
	float frameTimer = 0.0f;
	private String songName = "";
	private String instructionText = "";
	private float textSize = 30.0f;
	private int textColor = Color.BLACK;
	GameActivity gameHost;
	Activity activity;
	private int animIndex;
	/**
	 * Alpha of the page text and of the main picture, 0 to 255, each raised by 5 per frame once
	 * sceneIndex is above 0.
	 */
	private int fadeAlpha;
	private int mainAlpha;
	/**
	 * Alpha of the hit or miss popup: reset to 255 on each note and faded down to about 50.
	 */
	private int popupAlpha;
	/**
	 * x of the scroller strip, kept between -800 and 0 by the clamps in the slide code.
	 */
	private int slideOffset;
	private boolean introActive;
	private boolean dialogShown;
	private boolean screenActive;
	private boolean introTimerRunning;
	private boolean titleShowing;
	private boolean showHintA;
	private boolean showHintB;
	/**
	 * Arrow swipes waiting for the strip to finish its slide.
	 */
	private boolean swipeRightPending;
	private boolean swipeLeftPending;
	private boolean showHelp;
	/**
	 * Set by updateResultSparkles once the sparkles reach y 180; the result buttons answer only
	 * after that.
	 */
	private boolean endCheckEnabled;
	/**
	 * True only while a retry tap is inside checkStageEnd.
	 */
	private boolean retryPressed;
	/**
	 * Selected octave for key sounds; each select method leaves exactly one of these true.
	 */
	boolean firstOctave;
	boolean secondOctave;
	boolean thirdOctave;
	boolean fourthOctave;
	boolean fifthOctave;
	boolean sixthOctave;
	private boolean slideActive;
	private boolean hitPopupShowing;
	private boolean missPopupShowing;
	// keys expected next, from left to right
	private boolean stageAPending;
	private boolean stageBPending;
	private boolean stageCPending;
	private boolean stageDPending;
	private boolean stageEPending;
	/**
	 * Lets a sheet parked at x 0 keep scrolling. It is set on certain notes and cleared on each
	 * page change.
	 */
	private boolean instantSwitch;
	/**
	 * Keyboard picture drawn now; during a slide it still shows the old octave until the slide
	 * ends.
	 */
	private Sprite currentOctaveView;
	/**
	 * Page within the book given by songSet.
	 */
	private int sceneIndex;
	private boolean introNotStarted;
	private int textX;
	private int textY;
	private int faceY;
	private int popupX;
	private int popupY;
	private int sparkleX;
	private int sparkleY;
	private int sparkleSize;
	/**
	 * Sheet speed, and the base of the result drop: 140 normally, 0 after a miss.
	 */
	private int scrollSpeed;
	private Sprite mainSprite;
	/**
	 * Place of mainSprite: pages scroll by spriteX, and result pictures drop by spriteY.
	 */
	private int spriteX;
	private int spriteY;
	/**
	 * nanoTime when the intro clock started, or 0 while it is stopped.
	 */
	long startNanos;
	private int songSet;
	/**
	 * Live counters of the song being played; stageNoteTotal and stageMissCount keep the finished
	 * values.
	 */
	private int noteCount;
	private int currentMissCount;
	private Sprite faceSprite;
	private int floaterOneAlpha;
	private int floaterTwoAlpha;
	private int floaterOneX;
	/**
	 * Sub-unit remainder of floater one's sideways drift, kept below 1 after each frame.
	 */
	private float floaterOneXFraction;
	private int floaterOneY;
	private int floaterTwoX;
	private int floaterTwoY;
	Sprite floaterTwoImage;
	Sprite floaterOneImage;
	Sprite floaterOneTrailImage;
	Random random;

}
