/*
 * A progress screen. The constructor reads the lesson count, total score, hit counts and
 * completion flags from the host cast to GameActivity. initLevel turns these into target bar
 * widths and labels. Each update closes any showing loading dialog and then moves the shown values
 * one step toward those targets while handling taps on the back and panel areas. draw renders
 * bars, counts and labels from the current shown values. The static active flag is set true on
 * creation and false when back is tapped.
 */
package app.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;

import java.util.List;
import java.util.Random;

import app.framework.BaseScreen;
import app.framework.GameHost;
import app.framework.Graphics;
import app.framework.Input;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

public class LevelScreen2 extends BaseScreen{

	int barOneFill;
	int barTwoFill;
	int barThreeFill;
	int shownCount;
	int shownStars;
	int targetScore;
	int barMax;
	int barThreeMax;
	int completedSongs;
	int level;
	int goalCount;
	int goalMisses;
	String rankLabel;
	String hintText;
	String percent;
	String levelName;
	Sprite normalIcon;
	Sprite lockedIcon;
	Sprite activeIcon;
	public static boolean active = false;
	GameActivity state;
	Activity activity;

    public LevelScreen2(GameHost game) {
        super(game);
        state = (GameActivity) game;
        activity = (Activity)game;
        activity.getResources();
        active = true;
        barOneFill = 0;
        barTwoFill = 0;
        barThreeFill = 0;
        // level must be set before initLevel, which switches on it.
        level = state.getLessonsStarted();
        initLevel();
		lockedIcon =  Assets.lockIcon;
		normalIcon = Assets.learn;
		activeIcon = normalIcon;
		new Random();
	
		// The formatted total score, drawn inside the blue panel.
		levelName = MainMenuScreen.formatNumber(state.getTotalScore());
		
    }
    
    /**
     * Maps level 1 to 12 onto a target score and a percentage label. Any other level leaves
     * targetScore at its default 0 and percentage at 1. Example: level 3 gives targetScore 20 + 50
     * = 70, barMax 50 and the label "7%"; level 13 gives 50, 30 and "1%".
     */
    private void initLevel(){
    	int percentage = 1;
    	switch(level){
    	case 1:	
    		targetScore = 5; 
    		percentage = 1;
    		break;
    	case 2: 
    		targetScore = 10; 
    		percentage = 5;
    		break;
    	case 3: 
    		targetScore = 20;
    		percentage = 7;
			break;
    	case 4: 
    		targetScore = 30; 
    		percentage = 9;
    		break;
    	case 5: 
    		targetScore = 40; 
    		percentage = 10;
    		break;
    	case 6: 
    		targetScore = 50; 
    		percentage = 12;
    		break;
    	case 7: 
    		targetScore = 70; 
    		percentage = 14;
    		break;
    	case 8: 
    		targetScore = 90;
    		percentage = 15;
    		break;
    	case 9: 
    		targetScore = 110;
    		percentage = 17;
        	break;
    	case 10: 
    		targetScore = 130;
    		percentage = 20;
    		break;
    	case 11: 
    		targetScore = 140;
    		percentage = 22;
    		break;
    	case 12: 
    		targetScore = 150;
        	percentage = 25;
        	break;
    	}
    	// The 50 offset keeps bar one's target width at 50 pixels or more, and at most 200 for
    	// level 12.
    	targetScore = 50 + targetScore;
    	// Bar two's target is always 20 pixels shorter than bar one's.
    	barMax = targetScore - 20;
        if (barMax < 0)
        	barMax = 0;
        if (level < 10){
        	rankLabel = PianoMainActivity.beginnerText;
        } else {
        	rankLabel = PianoMainActivity.intermediateText;
        }
        percent = "" + percentage + "%";
        
        // The welcome hint appears only on level 1 when the page is also 1.
        if(level == 1 && state.getPage() == 1){
        	hintText = PianoMainActivity.welcomeProgressText;
        } else {
        	if(level < 5){
        		hintText = PianoMainActivity.keepPlayingText;
        	} else {
        		hintText = PianoMainActivity.greatJobKeepText;
        	}
        }
        
        // Targets that shownCount and shownStars count up toward in animateBars.
        goalCount = state.getCorrectHits();
        goalMisses = state.getMissedHitsOrDefault();
        // completedSongs starts at its default 0 and gains one per set flag. initLevel runs once
        // from the constructor, so the total is not counted twice.
        if(state.hasPlayedBrotherJohn()){
        	completedSongs++;
        }
        if(state.hasPlayedAuClaire()){
        	completedSongs++;
        }
        if(state.hasPlayedTisket()){
        	completedSongs++;
        }
        if(state.hasPlayedRockin()){
        	completedSongs++;
        }
        if(state.hasPlayedGoodKing()){
        	completedSongs++;
        }
        if(state.hasPlayedMyFifth()){
        	completedSongs++;
        }
        if(state.hasPlayedJingleBells()){
        	completedSongs++;
        }
        if(state.hasLearnedGrandStaff()){
        	completedSongs++;
        }
        if(state.hasLearnedAuraLee()){
        	completedSongs++;
        }
        if(state.hasLearnedMexicanHatDance()){
        	completedSongs++;
        }
        if(state.hasLearnedOdeToJoy()){
        	completedSongs++;
        }
        if(state.hasPlayedLHWarmUp()){
        	completedSongs++;
        }
        if(state.hasPlayedRightHandWarmUp()){
        	completedSongs++;
        }
        // Each of the 13 completed items adds 5 pixels of bar width, so barThreeMax is at most 65.
        barThreeMax = completedSongs * 5;
    }
    
   
    /**
     * Handles taps on this frame's touch events, then advances each animated value one step.
     */
    private void animateBars(List<Input.TouchEvent> touchEvents, float deltaTime){
    	int len = touchEvents.size();
        Input.TouchEvent event = null;
        for(int i = 0; i < len; i++) {
        	try{
        		event = touchEvents.get(i);
        	} catch(Exception e){
        		
        	}
            // type 0 is a touch down
            if(event.type == 0) {
                // This region covers the back sprite drawn at (7, 420). active is cleared before
                // the screen is replaced.
                if(event.x >= 0 && event.x <= 110 &&
                   event.y >= 420 && event.y <= 480) {
                	active = false;
                	app.setScreen(new MainMenuScreen(app));
                }
            }
            if(event.type == 0) {
                // This region covers the blue panel drawn at (540, 36).
                if(event.x >= 540 && event.x <= 801 &&
                   event.y >= 36 && event.y <= 118) {
                	activity.runOnUiThread(new Runnable() {
						@Override
						@SuppressLint("NewApi")
						public void run() {
						}
					});
                }
            }
        }
        // Bars grow by 3, 2 and 1 pixels per call, then clamp. A step can overshoot for one call:
        // with targetScore 55, the fill goes 54, then 57, then back to 55.
        if(barOneFill < targetScore){
        	barOneFill += 3;
        } else {
        	barOneFill = targetScore;
        }
        if(barTwoFill < barMax){
        	barTwoFill += 2;
        } else {
        	barTwoFill = barMax;
        }
        if(barThreeFill < barThreeMax){
        	barThreeFill += 1;
        } else {
        	barThreeFill = barThreeMax;
        }
        // The counts step by 20 and 10. With goalCount 45, shownCount goes 0, 20, 40, 60, then
        // settles at 45.
        if(shownCount < goalCount){
        	shownCount += 20;
        } else {
        	shownCount = goalCount;
        }
        if(shownStars < goalMisses){
        	shownStars += 10;
        } else {			
			shownStars = goalMisses;
		}
		
    }
    
	@Override
	public void resume() {
	
	
	}

	@Override
	public void pause() {
	
		
	}

	@Override
	public void draw(float delta) {
		Graphics g = app.getGraphics();
		// A black header band with a white body below it; the bars sit on 460-pixel grey tracks.
		g.fillRect(0, 0, 820, 120, Color.BLACK);
		g.fillRect(0, 110, 800, 400, Color.WHITE);
		g.drawString(rankLabel, 4, 143, 29, Color.BLACK);
		g.drawString(percent, 715, 143, 31, Color.parseColor("#d98501"));
		
		// draw bar one
		g.fillRect(230, 118, 460, 40, Color.parseColor("#dddfe8"));
		// The fill width is barOneFill in pixels. Since targetScore is at most 200, the fill stays
		// inside the track.
		g.fillRect(230, 118, barOneFill, 40, Color.parseColor("#3F51B5"));
		g.drawString(PianoMainActivity.lessonsCompletedText, 3, 213, 22, Color.BLACK);
		
		// draw bar two
		g.fillRect(230, 188, 460, 40, Color.parseColor("#dddfe8"));
		g.fillRect(230, 188, barTwoFill, 40, Color.parseColor("#3F51B5"));
		// Completed lessons are shown as level minus one out of 50.
		g.drawString( (level-1) + "/50", 710, 213, 31, Color.parseColor("#d98501"));
		
		// draw bar three
		g.drawString(PianoMainActivity.songsCompletedText, 4, 283, 23, Color.BLACK);
		g.fillRect(230, 258, 460, 40, Color.parseColor("#dddfe8"));
		g.fillRect(230, 258, barThreeFill, 40, Color.parseColor("#3F51B5"));
		// The completedSongs count is shown as a raw count, while bar three is drawn with barThreeMax as its
		// cap.
		g.drawString( completedSongs + "/250", 697, 283, 29, Color.parseColor("#d98501"));
		
		g.drawString(PianoMainActivity.correctHitsText, 4, 353, 24, Color.BLACK);
		// Crops a 167x133 region of the icon and scales it to 83x66.
		g.drawScaledImage(Assets.correctIcon, 210, 308, 0, 0, 167, 133, 83, 66);
		g.drawString("" + shownCount, 330, 353, 27, Color.parseColor("#3F51B5"));
		g.drawString(PianoMainActivity.missedHitsText, 470, 353, 24, Color.BLACK);
		g.drawScaledImage(Assets.wrongIcon, 625, 308, 0, 0, 167, 133, 83, 66);
		g.drawString("" + shownStars, 715, 353, 27, Color.parseColor("#3F51B5"));
		
		g.drawString(hintText, 240, 453, 23, Color.parseColor("#d98501"));
		g.drawSprite(Assets.bluePanel, 540, 36);
		g.drawString(levelName, 660, 90, 29, Color.WHITE);
		g.drawScaledImage(Assets.correctIcon, 600, 55, 0, 0, 167, 133, 63, 50);
		g.drawSprite(Assets.back, 7, 420);
	}

	@Override
	public void update(float deltaTime) {
		// Closes the loading dialog on the first update it is still showing.
		if(LoadingScreen.progressDialog != null && LoadingScreen.progressDialog.isShowing()){
			LoadingScreen.progressDialog.cancel();
		}
		// Touch handling and animation are driven once per update call; deltaTime is passed along.
		animateBars(app.getInput().getTouchEvents(), deltaTime);
	}


	@Override
	public void dispose() {
	
		
	}

}
