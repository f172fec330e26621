package app.game;

import app.framework.BaseScreen;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

/**
 * Screen that drives the piano tutorial and lesson rounds as a numbered state machine, one step
 * per frame.
 */
public class BattleScene extends BaseScreen {

	GameActivity actions;

	private Sprite currentImage, altFrame;

	private int posX, posY;

	private int targetWidth;

	private int baseY;
	int baseY2 = 53;
	private int counter;
	private int speed;
	private int state, answerState;

	private boolean active;
	private boolean finished, initialized;
	private String caption2 = "";

	private float fontSize = 30;
	private int hitCount;
	private int count;
	private int layoutX, soundCounter;

	private boolean oneShown, hasCamera, fourthShown, fifthShown, sixthShown;
	private boolean lastShown;

// Advances the tutorial state machine by one frame.
private void updateState2(float deltaTime) {
	
	// While inactive, frames leave every field unchanged, including the state.
	if(!active)
		return;
	
	switch (state) {

	case 0:
		// State 0 ends the scene on its first active frame without drawing anything.
		active = false;
		finished = true;
		break;
		
	case 1:
		
		// With the intro disabled this state only parks the image at y 700 and clears the caption.
		// It returns without changing state, so it repeats every frame until the state is set
		// elsewhere.
		if(!PianoMainActivity.introEnabled){
			if(!initialized){
				initialized = true;
			}
		
			posY = 700;
			caption2 = "";
			return;
		}
		
		currentImage = Assets.assetV;
		
		posX = -5;
		posY = 221;
		
		// Intro captions are the shared prefix, a space, then the line for this step.
		caption2 = PianoMainActivity.captionPrefix+ " " + PianoMainActivity.introLineOne;
		fontSize = 21;
		targetWidth = 80;

		break;

	case 2:

		currentImage = Assets.assetV;
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.captionPrefix+ " "+ PianoMainActivity.introLineTwo;
		fontSize = 19;
		targetWidth = 50;

		break;

	case 3:

		currentImage = Assets.assetV;
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.captionPrefix+ " "+ PianoMainActivity.introLineThree;
		fontSize = 22;
		targetWidth = 80;

		break;

	case 4:
		
		// Prepares the first round: counter at 0, layout at its start position 182 and baseY 400,
		// matching what the results states reset to.
		soundCounter = 0;
		currentImage = Assets.assetV;
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.captionPrefix+ " "+ PianoMainActivity.introLineFour;
		fontSize = 19;
		targetWidth = 55;
		layoutX = 182;
		baseY = 400;

		break;
	case 5:
		
		// The lesson image stays the same across both rounds of a lesson; only altFrame tells the
		// first and second rounds apart.
		currentImage = Assets.lessonOneImage;
		
		altFrame = Assets.firstRoundFrame;
		
		posY = 210;
		
		// posX is chosen from the counter value held before this frame's increment below, so it
		// lags by one frame. At counters 0 to 9 it is forced to 29 every frame. The slide at 10
		// therefore always starts from 29 and covers 171 units at 300 per second, about 0.57 s.
		if(soundCounter == 10){
			
			if(posX > -142){
				// The int cast truncates toward zero. At 60 frames a step of 5 units becomes 29 -
				// 5 = 24; on negative values each step loses a fraction. The else branch clamps to
				// exactly -142.
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(soundCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.lessonCaption;
		fontSize = 50;
		targetWidth = 300;
		
		// Each lesson round runs soundCounter from 0 to 12. Values 0 to 11 wait for an answer; 12
		// ends the round. Any other value does nothing here, so a counter set outside this range
		// leaves the round stuck.
		if(soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8 || soundCounter == 9 || soundCounter == 10 || soundCounter == 11){
			
			// answerState 1 starts the slide-out. layoutX falls at 800 units per second from 182
			// until it is -460 or less. That is 642 units, about 0.8 s. Then layoutX snaps back,
			// the counter goes up by one and answerState is cleared so the next item waits for a
			// new answer.
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(soundCounter == 0)
						soundCounter = 1;
					
					else if(soundCounter == 1)
						soundCounter = 2;
					else if(soundCounter == 2)
						soundCounter = 3;
					else if(soundCounter == 3)
						soundCounter = 4;
					else if(soundCounter == 4)
						soundCounter = 5;
					else if(soundCounter == 5)
						soundCounter = 6;
					else if(soundCounter == 6)
						soundCounter = 7;
					else if(soundCounter == 7)
						soundCounter = 8;
					else if(soundCounter == 8)
						soundCounter = 9;
					else if(soundCounter == 9)
						soundCounter = 10;
					else if(soundCounter == 10)
						soundCounter = 11;
					else if(soundCounter == 11)
						soundCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(soundCounter == 12){
			
			// The state switches to the results screen in this same frame, so advanceStage runs
			// only once per pass through this round. posY -200 lets the results image drop in from
			// above.
			state = 6;
			answerState = 0;
			
			// These flags are never cleared in this method, so each report fires at most once for
			// this object even if the round is entered again.
			if(!oneShown){
				
				actions.reportFirstRound("One");
				oneShown = true;
			}
			
			posY = -200;
			
			actions.advanceStage();
		}

		break;
		
	case 6:
		// This results state never changes state itself. These resets give the next round a
		// counter of 0, a cleared answer and layoutX 182 as its starting point.
		soundCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		// The order of checks matters. counter above 4 wins before the half test, so with hitCount
		// 12, counter 5 is excellent even though it is under 6. hitCount / 2 is integer division:
		// hitCount 7 gives 3, so 3 hits count as good. hitCount 0 makes every counter of 0 or more
		// good.
		if(counter > 4){
			
			currentImage = Assets.excellentImage;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.goodImage;
		} else {

			currentImage = Assets.poorImage;
		}

		// The image descends at 1.5 times speed per second and clamps at 90. If speed is 0 it
		// stays at the -200 set by the round.
		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;

	case 7:
		
		currentImage = Assets.lessonOneImage;
		
		altFrame = Assets.secondRoundFrame;
		
		posY = 210;
		
		if(soundCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(soundCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.lessonCaption;
		fontSize = 50;
		targetWidth = 300;
		
		if(soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8 || soundCounter == 9 || soundCounter == 10 || soundCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(soundCounter == 0)
						soundCounter = 1;
					
					else if(soundCounter == 1)
						soundCounter = 2;
					else if(soundCounter == 2)
						soundCounter = 3;
					else if(soundCounter == 3)
						soundCounter = 4;
					else if(soundCounter == 4)
						soundCounter = 5;
					else if(soundCounter == 5)
						soundCounter = 6;
					else if(soundCounter == 6)
						soundCounter = 7;
					else if(soundCounter == 7)
						soundCounter = 8;
					else if(soundCounter == 8)
						soundCounter = 9;
					else if(soundCounter == 9)
						soundCounter = 10;
					else if(soundCounter == 10)
						soundCounter = 11;
					else if(soundCounter == 11)
						soundCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(soundCounter == 12){
			
			state = 8;
			answerState = 0;
			
			if(!hasCamera){
				
				actions.reportSecondRound("One");
				hasCamera = true;
			}
			
			posY = -200;
			
			actions.advanceStage();
		}

		break;
		
	case 8:
	
		soundCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.excellentImage;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.goodImage;
		} else {

			currentImage = Assets.poorImage;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;

	case 9:
		
		posX = 805;
		posY = 700;

		caption2 = PianoMainActivity.midwayMessage;
		fontSize = 18;
		targetWidth = 35;
		break;
		
	case 10:
		
		currentImage = Assets.lessonTwoImage;
		altFrame = Assets.firstRoundFrame;
		posY = 210;
		
		if(soundCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(soundCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.lessonCaption;
		fontSize = 50;
		targetWidth = 300;
		
		if(soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8 || soundCounter == 9 || soundCounter == 10 || soundCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(soundCounter == 0)
						soundCounter = 1;
					
					else if(soundCounter == 1)
						soundCounter = 2;
					else if(soundCounter == 2)
						soundCounter = 3;
					else if(soundCounter == 3)
						soundCounter = 4;
					else if(soundCounter == 4)
						soundCounter = 5;
					else if(soundCounter == 5)
						soundCounter = 6;
					else if(soundCounter == 6)
						soundCounter = 7;
					else if(soundCounter == 7)
						soundCounter = 8;
					else if(soundCounter == 8)
						soundCounter = 9;
					else if(soundCounter == 9)
						soundCounter = 10;
					else if(soundCounter == 10)
						soundCounter = 11;
					else if(soundCounter == 11)
						soundCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(soundCounter == 12){
			
			state = 11;
			answerState = 0;
			
			if(!hasCamera){
				
				actions.reportFirstRound("Two");
				hasCamera = true;
			}
			
			posY = -200;
			
			actions.advanceStage();
		}

		break;
		
	case 11:
		
		soundCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.excellentImage;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.goodImage;
		} else {

			currentImage = Assets.poorImage;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;
		
	case 12:
		
		currentImage = Assets.lessonTwoImage;
		altFrame = Assets.secondRoundFrame;
		posY = 210;
		
		if(soundCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(soundCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.lessonCaption;
		fontSize = 50;
		targetWidth = 300;
		
		if(soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8 || soundCounter == 9 || soundCounter == 10 || soundCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(soundCounter == 0)
						soundCounter = 1;
					
					else if(soundCounter == 1)
						soundCounter = 2;
					else if(soundCounter == 2)
						soundCounter = 3;
					else if(soundCounter == 3)
						soundCounter = 4;
					else if(soundCounter == 4)
						soundCounter = 5;
					else if(soundCounter == 5)
						soundCounter = 6;
					else if(soundCounter == 6)
						soundCounter = 7;
					else if(soundCounter == 7)
						soundCounter = 8;
					else if(soundCounter == 8)
						soundCounter = 9;
					else if(soundCounter == 9)
						soundCounter = 10;
					else if(soundCounter == 10)
						soundCounter = 11;
					else if(soundCounter == 11)
						soundCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(soundCounter == 12){
			
			state = 13;
			answerState = 0;
			
			if(!fourthShown){
				
				actions.reportSecondRound("Two");
				fourthShown = true;
			}
			
			posY = -200;
			
			actions.advanceStage();
		}

		break;
		
	case 13:
	
		soundCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.excellentImage;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.goodImage;
		} else {

			currentImage = Assets.poorImage;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;

	case 14:
		
		currentImage = Assets.altIntroImage;

		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.captionPrefix+ " "+ PianoMainActivity.altIntroLineOne;
		fontSize = 21;
		targetWidth = 70;

		break;
		
	case 15:
		
		currentImage = Assets.altIntroImage;
		
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.captionPrefix+ " "+ PianoMainActivity.altIntroLineTwo;
		fontSize = 19;
		targetWidth = 50;

		break;

	case 16:
		
		currentImage = Assets.altIntroImage;
		
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.captionPrefix+ " "+ PianoMainActivity.introLineFour;
		fontSize = 19;
		targetWidth = 55;

		break;

	case 17:
		
		currentImage = Assets.lessonThreeImage;
		altFrame = Assets.firstRoundFrame;
		posY = 210;
		
		if(soundCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(soundCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.lessonCaption;
		fontSize = 50;
		targetWidth = 300;
		
		if(soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8 || soundCounter == 9 || soundCounter == 10 || soundCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(soundCounter == 0)
						soundCounter = 1;
					
					else if(soundCounter == 1)
						soundCounter = 2;
					else if(soundCounter == 2)
						soundCounter = 3;
					else if(soundCounter == 3)
						soundCounter = 4;
					else if(soundCounter == 4)
						soundCounter = 5;
					else if(soundCounter == 5)
						soundCounter = 6;
					else if(soundCounter == 6)
						soundCounter = 7;
					else if(soundCounter == 7)
						soundCounter = 8;
					else if(soundCounter == 8)
						soundCounter = 9;
					else if(soundCounter == 9)
						soundCounter = 10;
					else if(soundCounter == 10)
						soundCounter = 11;
					else if(soundCounter == 11)
						soundCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(soundCounter == 12){
			
			state = 18;
			answerState = 0;
			
			if(!fifthShown){
				
				actions.reportFirstRound("Three");
				fifthShown = true;
			}
			
			posY = -200;
			
			actions.advanceStage();
		}

		break;
		
	case 18:
		soundCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.excellentImage;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.goodImage;
		} else {

			currentImage = Assets.poorImage;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;

	case 19:
		
		currentImage = Assets.lessonThreeImage;
		altFrame = Assets.secondRoundFrame;
		posY = 210;
		
		if(soundCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(soundCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.lessonCaption;
		fontSize = 50;
		targetWidth = 300;
		
		if(soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8 || soundCounter == 9 || soundCounter == 10 || soundCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(soundCounter == 0)
						soundCounter = 1;
					
					else if(soundCounter == 1)
						soundCounter = 2;
					else if(soundCounter == 2)
						soundCounter = 3;
					else if(soundCounter == 3)
						soundCounter = 4;
					else if(soundCounter == 4)
						soundCounter = 5;
					else if(soundCounter == 5)
						soundCounter = 6;
					else if(soundCounter == 6)
						soundCounter = 7;
					else if(soundCounter == 7)
						soundCounter = 8;
					else if(soundCounter == 8)
						soundCounter = 9;
					else if(soundCounter == 9)
						soundCounter = 10;
					else if(soundCounter == 10)
						soundCounter = 11;
					else if(soundCounter == 11)
						soundCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(soundCounter == 12){
			
			state = 20;
			answerState = 0;
			
			if(!sixthShown){
				
				actions.reportSecondRound("Three");
				sixthShown = true;
			}
			
			posY = -200;
			
			actions.advanceStage();
		}

		break;
		
	case 20:
	
		soundCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.excellentImage;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.goodImage;
		} else {

			currentImage = Assets.poorImage;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;

	case 21:
		
		posX = 805;
		posY = 700;
		
		caption2 = PianoMainActivity.closingMessage;
		fontSize = 23;
		targetWidth = 95;
		break;
		
	case 22:
		
		posX = 805;
		posY = 600; 
		count = 6;
		state = 1;
		active = false;
		finished = true;
		caption2 = "";
		
		break;
		
	default:
		break;
	}
	
}

}
