package app.game;

import app.framework.BaseScreen;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

public class GameScreen extends BaseScreen {

	GameActivity host;

	int gameLevel = 0;
	boolean finished = false;

	// screen properties
	private int speed, displayFrames, counter, delay;
	private int leftX, bobY, baseY;
	private int stageIndex, animFrame, phase;
	private boolean active, done, active2;
	private float textSize = 30.0F;
	private String caption = "";
	private Sprite image;
	private Sprite overlay;

	private int lives;

	// local variables
	private int hitCount;
	private int missCount;

	private boolean hasSound, hasLeaderboard, hasVibration, hasStageStarted;

	/**
	 * Updates the layout, caption and animation of the current stage
	 */
	private void updateState(float delta) {

		// Stages 0 and 16 clear active, so later calls return here until something sets it again.
		if (active == false) {
			return;
		}

		/* status of game page */
		switch (stageIndex) {

		case 0:
			this.active = false;
			this.done = true;
			break;

		case 1:

			delay = 700;
			leftX = 805;

			this.caption = PianoMainActivity.CAPTION_START;
			this.textSize = 18;
			this.displayFrames = 45;

			break;

		case 2:

			this.image = Assets.readySprite;
			this.leftX = 49;
			this.delay = 170;
			this.caption = PianoMainActivity.CAPTION_NOTE_ONE;
			this.textSize = 18;
			this.displayFrames = 47;

			break;

		case 3:

			this.image = Assets.readySprite;
			this.leftX = 49;
			this.delay = 170;
			this.caption = PianoMainActivity.CAPTION_NOTE_TWO;
			this.textSize = 18;
			this.displayFrames = 47;

			break;

		case 4:

			this.image = Assets.tapSprite;
			this.leftX = 49;
			this.delay = 170;
			this.caption = PianoMainActivity.CAPTION_NOTE_TWO;
			this.textSize = 18;
			this.displayFrames = 47;

			// Stage 5 expects animFrame and phase to start at 0, so they are reset here first.
			animFrame = 0;
			phase = 0;
			bobY = 175;
			baseY = 415;

			break;
		case 5:

			this.image = Assets.lessonOneSprite;
			this.overlay = Assets.lessonOneOverlay;
			this.leftX = 29;
			this.delay = 210;
			this.caption = PianoMainActivity.CAPTION_RESULT;
			this.textSize = 50;
			this.displayFrames = 300;

			// Frames 0 to 8 keep animating. Frame 9 switches to result stage 6, and any other
			// value just waits here.
			if (animFrame != 0 && 
				animFrame != 1 &&
				animFrame != 2 &&
				animFrame != 3 &&
				animFrame != 4 &&
				animFrame != 5 &&
				animFrame != 6 &&
				animFrame != 7 &&
				animFrame != 8) {
				if (animFrame == 9) {
					stageIndex = 6;
					phase = 0;
					// The flag keeps the host call to one per screen, even if stage 5 comes round
					// again.
					if (hasSound == false) {
						host.markMovedNumbersToNotes();
						hasSound = true;
					}
					// Starting the result stage at -200 makes its delay climb back up to 90,
					// rather than reusing the lesson's 210.
					delay = -200;
					host.doNothing();
				}
				break;
			}

			// slide up, then advance to the next frame
			if (phase == 1) {
				// The sprite slides only while phase is 1. On passing -280 it snaps back to 175,
				// advances animFrame by exactly one, and clears phase, so each frame needs phase
				// set again.
				if (bobY > -280) {
					// bobY is an int, so 600*0.016 = 9.6 moves it 9. The trip from 175 to -280
					// (455 units) then takes about 51 calls.
					bobY -= (600 * delta);
				} else {
					bobY = 175;
					if(animFrame == 0) animFrame = 1;
					else if(animFrame == 1) animFrame = 2;
					else if(animFrame == 2) animFrame = 3;
					else if(animFrame == 3) animFrame = 4;
					else if(animFrame == 4) animFrame = 5;
					else if(animFrame == 5) animFrame = 6;
					else if(animFrame == 6) animFrame = 7;
					else if(animFrame == 7) animFrame = 8;
					else if(animFrame == 8) animFrame = 9;
					phase = 0;
				}
			}

			break;

		case 6:

			this.animFrame = 0;
			this.phase = 0;
			bobY = 175;
			baseY = 415;
			leftX = 230;

			// Checked in order: more than 5 misses wins first. hitCount/2 is integer division, so
			// 7 hits give 3; with 0 or 1 hits any missCount reaches the middle sprite.
			if (missCount > 5) {
				image = Assets.resultHighSprite;
				leftX = 125;
			} else if (missCount >= hitCount / 2) {
				image = Assets.resultMidSprite;
			} else
				image = Assets.resultLowSprite;

			if (delay < 90) {
				// Compound assignment to an int drops the fraction on every step. With speed 60
				// and delta 0.016, 60*1.5*0.016 = 1.44 adds only 1, so the ramp from -200 takes
				// about 290 calls.
				delay += (speed * 1.5F * delta);
			} else
				delay = 90;

			// Result stages show no caption, only the chosen sprite.
			this.caption = "";
			this.textSize = 35;
			this.displayFrames = 90;

			break;
			
		case 7:

			this.animFrame = 0;
			this.phase = 0;
			bobY = 175;
			baseY = 415;
			
			this.image = Assets.introSprite;
			this.leftX = 0;
			this.delay = 170;
			this.caption = PianoMainActivity.CAPTION_ONE;
			this.textSize = 25;
			this.displayFrames = 90;

			break;
		
		case 8:

			this.image = Assets.introSprite;
			this.leftX = 0;
			this.delay = 170;
			this.caption = PianoMainActivity.CAPTION_TWO;
			this.textSize = 22;
			this.displayFrames = 70;
			this.baseY = 390;
			this.animFrame = 0;
			this.phase = 0;
			
			break;

		case 9:

			this.image = Assets.lessonTwoSprite;
			this.overlay = Assets.noteOverlay;

			if (animFrame == 0 || animFrame == 1 || animFrame == 2) {
				leftX = 0;
			} else if (animFrame == 3) {
				// Slides left at 300 per second and stops at -142. With delta 0.016 each call
				// moves 4, because the int truncates 4.8.
				if (leftX > -142)
					leftX -= (300 * delta);
				else
					leftX = -142;
			}

			this.delay = 190;
			this.caption = PianoMainActivity.CAPTION_RESULT;
			this.textSize = 50;
			this.displayFrames = 300;

			// Same pattern as stage 5, but with frames 0 to 3. Frame 4 moves on to the next result
			// stage, and its own flag fires the host call once.
			if (animFrame != 0 && 
				animFrame != 1 &&
				animFrame != 2 &&
				animFrame != 3) {
				if (animFrame == 4) {
					stageIndex = 10;
					phase = 0;
					if (hasVibration == false) {
						host.markAddedOneG();
						hasVibration = true;
					}
					delay = -200;
				}
				break;
			}

			if (phase == 1) {
				if (bobY > -280) {
					bobY -= (600 * delta);
				} else {
					bobY = 175;
					if(animFrame == 0) animFrame = 1;
					else if(animFrame == 1) animFrame = 2;
					else if(animFrame == 2) animFrame = 3;
					else if(animFrame == 3) animFrame = 4;
					phase = 0;
				}
			}
			
			break;

		case 10:

			this.animFrame = 0;
			this.phase = 0;
			bobY = 175;
			baseY = 390;
			leftX = 230;

			if (missCount > 5) {
				image = Assets.resultHighSprite;
				leftX = 125;
			} else if (missCount >= hitCount / 2) {
				image = Assets.resultMidSprite;
			} else
				image = Assets.resultLowSprite;

			if (delay < 90) {
				delay += (speed * 1.5F * delta);
			} else
				delay = 90;

			this.caption = "";
			this.textSize = 35;
			this.displayFrames = 90;

			break;
			
		case 11:

			this.image = Assets.lessonThreeSprite;
			this.overlay = Assets.noteOverlay;

			if (animFrame == 0 || animFrame == 1 || animFrame == 2) {
				leftX = 0;
			} else if (animFrame == 3) {
				if (leftX > -142)
					leftX -= (300 * delta);
				else
					leftX = -142;
			}

			this.delay = 190;
			this.caption = PianoMainActivity.CAPTION_RESULT;
			this.textSize = 50;
			this.displayFrames = 300;

			if (animFrame != 0 && 
				animFrame != 1 &&
				animFrame != 2 &&
				animFrame != 3) {
				if (animFrame == 4) {
					stageIndex = 12;
					phase = 0;
					if (hasLeaderboard == false) {
						host.markAddedOneC();
						hasLeaderboard = true;
					}
					delay = -200;
				}
				break;
			}

			if (phase == 1) {
				if (bobY > -280) {
					bobY -= (600 * delta);
				} else {
					bobY = 175;
					if(animFrame == 0) animFrame = 1;
					else if(animFrame == 1) animFrame = 2;
					else if(animFrame == 2) animFrame = 3;
					else if(animFrame == 3) animFrame = 4;
					phase = 0;
				}
			}
			
			break;
			
		case 12:

			this.animFrame = 0;
			this.phase = 0;
			bobY = 175;
			baseY = 390;
			leftX = 230;

			if (missCount > 5) {
				image = Assets.resultHighSprite;
				leftX = 125;
			} else if (missCount >= hitCount / 2) {
				image = Assets.resultMidSprite;
			} else
				image = Assets.resultLowSprite;

			if (delay < 90) {
				delay += (speed * 1.5F * delta);
			} else
				delay = 90;

			this.caption = "";
			this.textSize = 35;
			this.displayFrames = 90;

			break;
			
		case 13:

			this.image = Assets.lessonFourSprite;
			this.overlay = Assets.lessonFourOverlay;

			if (animFrame == 0 || animFrame == 1 || animFrame == 2) {
				leftX = 0;
			} else if (animFrame == 3) {
				if (leftX > -142)
					leftX -= (300 * delta);
				else
					leftX = -142;
			}

			this.delay = 190;
			this.caption = PianoMainActivity.CAPTION_RESULT;
			this.textSize = 50;
			this.displayFrames = 300;

			if (animFrame != 0 && 
				animFrame != 1 &&
				animFrame != 2 &&
				animFrame != 3) {
				if (animFrame == 4) {
					stageIndex = 14;
					phase = 0;
					if (hasStageStarted == false) {
						host.markAddedOneF();
						hasStageStarted = true;
					}
					delay = -200;
				}
				break;
			}

			if (phase == 1) {
				if (bobY > -280) {
					bobY -= (600 * delta);
				} else {
					bobY = 175;
					if(animFrame == 0) animFrame = 1;
					else if(animFrame == 1) animFrame = 2;
					else if(animFrame == 2) animFrame = 3;
					else if(animFrame == 3) animFrame = 4;
					phase = 0;
				}
			}
			
			break;
			
		case 14:

			this.animFrame = 0;
			this.phase = 0;
			bobY = 175;
			baseY = 390;
			leftX = 230;

			if (missCount > 5) {
				image = Assets.resultHighSprite;
				leftX = 125;
			} else if (missCount >= hitCount / 2) {
				image = Assets.resultMidSprite;
			} else
				image = Assets.resultLowSprite;

			if (delay < 90) {
				delay += (speed * 1.5F * delta);
			} else
				delay = 90;

			this.caption = "";
			this.textSize = 35;
			this.displayFrames = 90;

			break;
			
		case 15:
			
			this.leftX = 805;
			this.delay = 700;
			this.caption = PianoMainActivity.CAPTION_THREE;
			this.textSize = 23;
			this.displayFrames = 65;
			
			break;
			
		case 16:
			
			this.leftX = 805;
			this.delay = 600;
			this.lives = 5;
			host.setLessonsStarted(5);
			// Before the screen deactivates, the stage is rewound to 1 with five lives, so the
			// next activation starts from the first caption.
			this.stageIndex = 1;
			this.gameLevel = 5;

			host.setPage(1);
			
			this.active = false;
			this.done = true;
			
			break;

		default:
			break;
		}
	}
}
