package app.game;

import android.graphics.Color;
import java.util.List;
import app.framework.BaseScreen;
import app.framework.Graphics;
import app.framework.Input.TouchEvent;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

public class GameScreen extends BaseScreen {

		private Sprite image;
		private Sprite cardsPanel;
		private int counter;
		private int handX;
		private int handBaseY;
		private int leftX;
		private int delay;
		private int colorRed;
		private int colorGreen;
		private int colorBlue;
		private int offsetTwo;
		private int offsetThree;
		int baseOffset=53;
		int baseY2=132;
		private boolean resultPending;
		boolean hitZoneOne;
		boolean hitZoneTwo;
		boolean hitZoneThree;
		boolean downPressed;
		boolean hitZoneFive;
		boolean hitZoneSix;
		boolean finished;
		boolean hitZoneEight;
		boolean hitZoneNine;
		boolean hitZoneTen;
		boolean pointerVisible;
		private Sprite currentSlideTarget;
		Sprite bannerFigure;
		Sprite logoSprite;
		Sprite buttonSprite;
		private Sprite overlay;
		private boolean isPaused;
		private boolean hasTouched;
		private String titleText = "";
		private String caption = "";
		private float textSize = 30.0F;
		private int displayFrames;
		private int messageBoxHeight;
		private int panelOffset;
		/**
		 * -16777216 is opaque black as an Android color int.
		 */
		private int textColor = -16777216;
		private int boardX;
		private int boardY;
		private boolean armedD;
		private boolean armedE;
		private boolean armedF;
		private boolean inputLatchB;
		private int pileX;
		private boolean hasFinished;
		private int bannerTimer;
		private int bannerOffset;
		private int alpha;
		private int fadeInAlpha;
		private boolean armedB;
		private boolean armedC;
		private int hitCount;
		private int missCount;
		private int firstRoundCount;
		private int betChips;
		private int animFrame;
		private boolean pendingSlideDownC;
		private boolean pendingSlideUpA;
		private int bobY;
		private int baseY;
		private int phase;
		private boolean isActive;
		boolean isIntroState;
		boolean isGameState;
		boolean isExitState;
		private int level;
		private int stageIndex;
		private boolean passFlag;
		boolean isShopState;
		boolean isScoresState;
		boolean isMenuState;
		private boolean exitDone;
		private boolean outroActive;
		private boolean active;
		 GameActivity host;
		 private boolean awaitingStart;
		 int gameLevel;

	@Override
	public void update(float deltaTime) {
		
		// The dialog is a static field that may not exist yet, so it is null-checked, and it is
		// cancelled only while still showing; this check runs on every update.
		if(LoadingScreen.progressDialog != null && LoadingScreen.progressDialog.isShowing()){
			
			LoadingScreen.progressDialog.cancel();
		}
		
		List<TouchEvent> touchEvents = app.getInput().getTouchEvents();
		updateWithTouch(touchEvents, deltaTime);
	
	}

	@Override
	public void draw(float deltaTime) {
		
		Graphics g = app.getGraphics();
	    // The background goes first so every later sprite draws on top of it; what follows is
	    // layered in call order.
	    g.drawSprite(Assets.background,0,0);
	    if (resultPending) {

        	g.drawSprite(Assets.resultMarker, 702, 132);
        }
	   	
		g.drawSprite(cardsPanel,  0f, 265f);
		// Drawn when any one of isActive, pendingSlideDownC, pendingSlideUpA, hasTouched or
		// isPaused is true; the double negation reduces to that OR.
		if(!(!(isActive) && !(pendingSlideDownC) && !(pendingSlideUpA) && !(hasTouched) && !(isPaused)))
		g.drawSprite(Assets.keyCursor,handX,265f);
		if(pointerVisible)
		g.drawSprite(Assets.pointer,baseOffset+4,baseY2+135);
		
		
		// Ten key zones, one per flag, each with its own pressed sprite and x position across the
		// panel.
		if(hitZoneOne)
			g.drawSprite(Assets.keyPressedLeft, 4f, 265f);
		if(hitZoneTwo)
			g.drawSprite(Assets.keyPressedMiddle, 83f, 265f);
		if(hitZoneThree)
			g.drawSprite(Assets.keyPressedRight, 166f, 270f);
		if(downPressed)
			g.drawSprite(Assets.keyPressedLeft, 245f, 262f);
		if(hitZoneFive)
			g.drawSprite(Assets.keyPressedMiddle, 322f, 266f);
		if(hitZoneSix)
			g.drawSprite(Assets.keyPressedMiddle, 406f, 266f);
		
		if(finished)
			g.drawSprite(Assets.keyPressedRight, 486f, 268f);
		if(hitZoneEight)
			g.drawSprite(Assets.keyPressedLeft, 567f, 268f);
		
		if(hitZoneNine)
			g.drawSprite(Assets.keyPressedMiddle,645f, 265f);
		if(hitZoneTen)
			g.drawSprite(Assets.keyPressedRight, 727f, 264f);
		g.drawSprite(Assets.keyBox,  193f,262f);
		// Only the first true flag, in the order intro, menu, game, scores, shop, exit, places the
		// marker; later flags are ignored.
		if(isIntroState)	
		    g.drawSprite(Assets.selectionMarker,  283f , 265f);
		 	
	    else if(isMenuState)	
	    	g.drawSprite(Assets.selectionMarker,  307f, 265f);
		
		else if(isGameState )
			g.drawSprite(Assets.selectionMarker,  342f, 265f);
		else if(isScoresState )
			g.drawSprite(Assets.selectionMarker,  388f, 265f);
		else if(isShopState)
			g.drawSprite(Assets.selectionMarker,  434f, 265f);
		else if(isExitState )
			g.drawSprite(Assets.selectionMarker,  475f, 265f);
		g.drawSprite(currentSlideTarget, 180f, panelOffset);
		
		// outroActive takes precedence, and in that case everything in the active branch is
		// skipped, including the side panels and the melody panel.
		if(outroActive  )
		 g.drawText(titleText, displayFrames, messageBoxHeight, textSize, textColor);	
		else if(active ){
			//LEVEL TEXT INFO
			g.drawTextBox(caption, displayFrames,messageBoxHeight,textSize,textColor, fadeInAlpha);
			
			//SCOR LEVEL INFO
			if( (level==6 && (stageIndex==13 || stageIndex==18) )||(level==7 && (stageIndex==9) ) || (level==8 && (stageIndex==8 || stageIndex==12) ) ||(level==9 && (stageIndex==11) ) || (level==10 && (stageIndex==20) )){
			g.drawSprite(Assets.scorePanel, 130, 43);
			g.drawText(PianoMainActivity.firstLabel
					+ " :", 150, 280, 34, -1);
			g.drawText(PianoMainActivity.secondLabel
					+ " :", 150, 360, 34, -1);

			g.drawRegion(Assets.successBoard, 380, 230, 0, 0, 167, 133, 83, 66);
			g.drawRegion(Assets.failBoard, 400, 360, 0, 0, 115, 111, 57, 55);

			// The shown value is clamped at zero, e.g. firstRoundCount 3 with betChips 5 prints 0,
			// not -2.
			g.drawText((firstRoundCount - betChips < 0 ? 0 : firstRoundCount - betChips) + "",
					(int) 480, (int) 280, 36, -256);
			g.drawText( betChips + "", (int) 480, (int) 400, 36, -256);
			g.drawSpriteAlpha(buttonSprite, colorBlue,handBaseY,colorRed);
			g.drawSpriteAlpha(logoSprite, colorBlue-110,handBaseY+80,colorRed);
			g.drawSpriteAlpha(bannerFigure, offsetTwo,offsetThree,colorGreen);}
			else if( (level==4 && ( stageIndex==6 || stageIndex==10 ||stageIndex==12 || stageIndex==14)  )||(level==5 && (stageIndex==6 || stageIndex==8 || stageIndex==11 || stageIndex==13 || stageIndex==18 || stageIndex==20)) ){
				g.drawSprite(Assets.scorePanel, 130, 43);
				g.drawText(PianoMainActivity.firstLabel
						+ " :", 150, 280, 34, -1);
				g.drawText(PianoMainActivity.secondLabel
						+ " :", 150, 360, 34, -1);
  
				g.drawRegion(Assets.successBoard, 380, 230, 0, 0, 167, 133, 83, 66);
				g.drawRegion(Assets.failBoard, 400, 360, 0, 0, 115, 111, 57, 55);

				// Clamped the same way, e.g. hitCount 4 and missCount 6 print 0.
				g.drawText((hitCount - missCount < 0 ? 0 : hitCount - missCount) + "",
						(int) 480, (int) 280, 36, -256);
				g.drawText( missCount + "", (int) 480, (int) 400, 36, -256);
				g.drawSpriteAlpha(buttonSprite, colorBlue,handBaseY,colorRed);
				g.drawSpriteAlpha(logoSprite, colorBlue-110,handBaseY+80,colorRed);
				g.drawSpriteAlpha(bannerFigure, offsetTwo,offsetThree,colorGreen);
				
			}
		//SCORE LEVEL INFO BITIS	
			
			g.drawSpriteAlpha(image, leftX,delay,counter);
			
			if(level==4 &&( stageIndex==5 || stageIndex==9 ||stageIndex==11 || stageIndex==13)  )
			{
			 g.drawSprite(overlay,bobY,baseY);
					if (stageIndex==5) {

						g.drawText(PianoMainActivity.promptOne,
								68, 245, 21, Color.BLACK);
						// animFrame picks a single marker position; a value outside 0 to 8 draws
						// no marker.
						if (animFrame == 0) {
							g.drawSprite(Assets.noteMarker, 40, 320);
						} else if (animFrame == 1) {
							g.drawSprite(Assets.noteMarker, 122, 318);
						} else if (animFrame == 2) {
							g.drawSprite(Assets.noteMarker, 211, 318);
						} else if (animFrame == 3) {
							g.drawSprite(Assets.noteMarker, 292, 318);
						} else if (animFrame == 4) {
							g.drawSprite(Assets.noteMarker, 365, 318);
						} else if (animFrame == 5) {
							g.drawSprite(Assets.noteMarker, 439, 318);
						} else if (animFrame == 6) {
							g.drawSprite(Assets.noteMarker, 510, 318);
						} else if (animFrame == 7) {
							g.drawSprite(Assets.noteMarker, 598, 318);
						} else if (animFrame == 8) {
							g.drawSprite(Assets.noteMarker, 666, 318);
						}

					} else if (stageIndex==9) {

						g.drawText( PianoMainActivity.melodyText,
								7, 235, 18, Color.BLACK);
						if (animFrame == 0) {
							g.drawSprite(Assets.noteMarker, 297, 294);
						} else if (animFrame == 1) {
							g.drawSprite(Assets.noteMarker, 535, 294);
						} else if (animFrame == 2) {
							g.drawSprite(Assets.noteMarker, 716, 318);
						} else if (animFrame == 3) {
							g.drawSprite(Assets.noteMarker, 700, 318);
						}

					} else if (stageIndex==11) {

						// The text is drawn only when melodyText holds a "G", with every "G"
						// swapped for "C"; without a "G" no text appears at this stage.
						if(PianoMainActivity.melodyText.contains("G"))
						g.drawText(PianoMainActivity.melodyText.replace("G","C"),
								7, 235, 18, Color.BLACK);
						if (animFrame == 0) {
							g.drawSprite(Assets.highlightMarker, 248, 230);
						} else if (animFrame == 1) {
							g.drawSprite(Assets.highlightMarker, 530, 230);
						} else if (animFrame == 2) {
                              
							g.drawSprite(Assets.noteMarker, 670, 318);
						} else if (animFrame == 3) {
							g.drawSprite(Assets.noteMarker, 700, 318);
						}

					} 
				else if (stageIndex==13) {

					// Same rule as stage 11, but every "G" becomes "F".
					if(PianoMainActivity.melodyText.contains("G"))
					g.drawText( PianoMainActivity.melodyText.replace("G","F"),
							7, 235, 18, Color.BLACK);
					if (animFrame == 0) {
						g.drawSprite(Assets.noteMarker, 216, 280);
					} else if (animFrame == 1) {
						g.drawSprite(Assets.noteMarker, 530, 280);
					} else if (animFrame == 2) {

						g.drawSprite(Assets.noteMarker, 720, 280);
					} else if (animFrame == 3) {
						g.drawSprite(Assets.noteMarker, 700, 280);
					}
				} 
					
					// phase 1 shows the success board and phase 2 the fail board; phase 0 shows
					// neither.
					if (phase == 1) {
								g.drawRegion(Assets.successBoard, 598, 395, 0, 0, 167, 133, 83,66);
					} else if (phase == 2) {
								g.drawRegion(Assets.failBoard, 598, 395, 0, 0, 115, 111, 57, 55);
					}else if (stageIndex==7 || stageIndex==8) {
						g.drawSprite(Assets.noteMarker, 370, 201);
								g.drawSprite(Assets.noteMarker, 680, 201);
					}	
			}else if(level==5 &&( stageIndex==5 || stageIndex==7 ||stageIndex==10 || stageIndex==12||stageIndex==17 || stageIndex==19 ))
			 {
	
			 g.drawSprite(overlay,bobY,baseY);
			 if (stageIndex==5 || stageIndex==10 || stageIndex==17) {

				 g.drawText(PianoMainActivity.promptTwo,
						 170, 247, 35, Color.BLACK);
						} else if ((stageIndex == 7 ||stageIndex == 12) || stageIndex == 19) {
				 g.drawText(PianoMainActivity.promptThree,
						 170, 247, 35, Color.BLACK);
						}
			 
			 
			 // Frames 0 to 11 each have a position here; any other value draws no marker.
			 if (animFrame == 0) {
				g.drawSprite(Assets.highlightMarker, 153, 235);
			} else if (animFrame == 1) {
				g.drawSprite(Assets.highlightMarker, 215, 235);
			} else if (animFrame == 2) {
				g.drawSprite(Assets.highlightMarker, 280, 235);
			} else if (animFrame == 3) {

				g.drawSprite(Assets.highlightMarker, 346, 225);
			} else if (animFrame == 4) {
				g.drawSprite(Assets.highlightMarker, 425, 235);
			} else if (animFrame == 5) {
				g.drawSprite(Assets.highlightMarker, 488, 235);
			} else if (animFrame == 6) {
				g.drawSprite(Assets.highlightMarker, 556, 235);
			} else if (animFrame == 7) {
				g.drawSprite(Assets.highlightMarker, 623, 235);
			} else if (animFrame == 8) {
				g.drawSprite(Assets.highlightMarker, 702, 235);
			} else if (animFrame == 9) {
				g.drawSprite(Assets.highlightMarker, 760, 235);
			} else if (animFrame == 10) {
				g.drawSprite(Assets.highlightMarker, 627, 200);
			}else if (animFrame == 11) {
				g.drawSprite(Assets.highlightMarker, 710, 200);
			}
			
			  if (phase == 1) {
							g.drawRegion(Assets.successBoard, 650, 395, 0, 0, 167, 133, 83,66);
							
			   } else if (phase == 2) {
								g.drawRegion(Assets.failBoard, 650, 395, 0, 0, 115, 111, 57, 55);
											
			   }
		 }
			
			
		if(awaitingStart) { //PIANO MELODY NOTES

			g.drawSprite(Assets.melodyPanel, 274, 185);
	
				// A missing-note sprite marks each slot whose flag is still false.
				if (!PianoMainActivity.slot1Found) {
					g.drawSprite(Assets.missingNote, 355, 423);
				}
				if (!PianoMainActivity.slot2Found) {
					g.drawSprite(Assets.missingNote, 470, 423);
				}
				if (!PianoMainActivity.slot3Found) {
					g.drawSprite(Assets.missingNote, 590, 244);
				}
				if (!PianoMainActivity.slot3Found) {
					g.drawSprite(Assets.missingNote, 590, 244);
				}
				if (!PianoMainActivity.slot4Found) {
					g.drawSprite(Assets.missingNote, 720, 244);
				}
				if (!PianoMainActivity.slot5Found) {
					g.drawSprite(Assets.missingNote, 590, 327);
				}
				if (!PianoMainActivity.slot6Found) {
					g.drawSprite(Assets.missingNote, 720, 327);
				}

		}
			 g.drawSprite(Assets.sidePanelLeft, -8f,106f);
				g.drawSprite(Assets.sidePanelRight, 590f,106f);
 
				// These level and stage pairs sit one stage before the summary stages below, e.g.
				// level 6 stage 12 here and stage 13 there, or level 10 stage 19 here and stage 20
				// there.
				if((level == 6 && (stageIndex==12 || stageIndex==17) )||(level==7 && stageIndex==8) ||(level==8 && (stageIndex==7 || stageIndex==11) )  ||(level==9 && stageIndex==10) || (level==10 && stageIndex==19)){
					// hasFinished wins over inputLatchB, so the fail board and its key highlights
					// show only while hasFinished is false.
					if (hasFinished) {

						
						 g.drawSpriteAlpha(Assets.successBoard, boardX, boardY, alpha);
							// The four stars sit at x offsets +20, -10, +50, +20 and y offsets 0,
							// 20, 20, 40 from pileX and bannerOffset, which places them in a
							// diamond.
							g.drawRegion(Assets.star, pileX + 20,
									bannerOffset, 0, 0, 42, 42, bannerTimer,
									bannerTimer);
							g.drawRegion(Assets.star, pileX - 10,
									bannerOffset + 20, 0, 0, 42, 42, bannerTimer,
									bannerTimer);
							g.drawRegion(Assets.star, pileX + 50,
									bannerOffset + 20, 0, 0, 42, 42, bannerTimer,
									bannerTimer);
							g.drawRegion(Assets.star, pileX + 20,
									bannerOffset + 40, 0, 0, 42, 42, bannerTimer,
									bannerTimer);
					} else if (inputLatchB) {
                       
						
						g.drawSpriteAlpha(Assets.failBoard, boardX, boardY, alpha);
						if(armedB) {
						g.drawSprite(Assets.highlightMarker,0f,260f);}
						if(armedC)
							g.drawSprite(Assets.highlightMarker,81f,260f);
						if(armedD)
							g.drawSprite(Assets.highlightMarker,161f,260f);
						if(armedE)
							g.drawSprite(Assets.highlightMarker,242f,260f);
						if(armedF)
							g.drawSprite(Assets.highlightMarker,320f,260f);
						
					}

				}
		}
	}
	 
	@Override
	public void onEnter() {
	}

	@Override
	public void onExit() {
	}

	@Override
	public void advanceState() {
		host.setLesson(level);
		// setLesson is always called, but the started count is raised only when level exceeds
		// gameLevel, so an equal or lower level never lowers it.
		if(level > gameLevel){
			host.setLessonsStarted(level);
		}
	}

}
