/*
 * Draws the main menu and turns touches into navigation. Each update first honours the static
 * openLessons flag, then closes LoadingScreen's progress dialog if it is showing, then hit-tests
 * each touch against fixed screen rectangles. The constructor needs a host that is both a
 * GameActivity and an Activity. It computes the score and percent labels once, so draw shows the
 * values from construction time. A touch can open the level screen, LevelScreen2, the LessonsSongs
 * activity or a store page.
 */
package app.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import app.framework.BaseScreen;
import app.framework.GameHost;
import app.framework.Graphics;
import app.framework.Input;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

import com.melvetia.realpianoteacher.LessonsSongs;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

public class MainMenuScreen extends BaseScreen {

	
	Sprite backSprite, songsSprite;
	Sprite  playSprite;
	Random random;
	Activity activity;
	GameActivity game;
	String scoreText, percentText;
	public static String statusText;
	public static int highScore, lessonCount;
	public static boolean introActive, openLessons;

	/**
	 * The same host is cast twice. game must be assigned before computePercent and getTotalScore
	 * run, which is why those calls come after the casts.
	 */
	public MainMenuScreen(GameHost gamehost) {
		super(gamehost);
		game = (GameActivity) gamehost;
		activity = (Activity) gamehost;
		random = new Random();

		activity.getResources();
		
		

		introActive = true;
		
		percentText=computePercent();
		

		PianoMainActivity.loadStrings();

		backSprite = Assets.back;
		songsSprite = Assets.songs;
		playSprite=songsSprite;
		
		scoreText = formatNumber(game.getTotalScore());

	}

	/**
	 * Groups digits with the default locale's separator, e.g. 1234567 becomes "1,234,567" in an
	 * English locale. If formatting throws, the plain decimal string is returned.
	 */
	public static String formatNumber(int value) {

		try {

			DecimalFormat myFormatter = new DecimalFormat("#,###,###");
			return myFormatter.format(value);

		} catch (Exception e) {
		}

		return "" + value;
	}

	/**
	 * Maps the number of lessons started to a fixed percentage. Counts 1 to 12 have their own
	 * values, and any other count, including 0 or anything above 12, keeps the default 1. For
	 * example, 10 gives "20%" and 13 gives "1%".
	 */
	private String computePercent() {
		
		int pct=1;
		
		switch (game.getLessonsStarted()){
		
		case 1:
			pct=1;
			break;
		case 2:
			pct=5;
			break;
		case 3:
			pct=7;
			break;
		case 4:
			pct=9;
			break;
		case 5:
			pct=10;
			break;			
		case 6:
			pct=12;
			break;
			
		case 7:
			pct=14;
			break;
		case 8:
			pct=15;
			break;
		case 9:
			pct=17;
			break;
		case 10:
			pct=20;
			break;
		case 11:
			pct=22;
			break;	
		case 12:
			pct=25;
			break;			
		}
		
		return (pct) + "%";
		
	}

	/**
	 * Only touch-down events (type 0) act. The rectangles overlap, so the else-if order decides. A
	 * touch at (300, 420) misses the first rectangle on x, falls in the songs rectangle's
	 * bottom-left cut-out, and so reaches the store-page branch. A touch at (570, 300) opens the
	 * songs list, because that test comes before the LevelScreen2 one.
	 */
	private void handleTouches(List<Input.TouchEvent> events, float deltaTime) {
		
		int len = events.size();
		Input.TouchEvent event = null;
		
		for (int i = 0; i < len; i++) {

			try {

				event = events.get(i);

			} catch (Exception e) {
			}

			// level screen (type 0 is a touch down)
			if (event.type == 0
					&& event.x >= 0 && event.x <= 280
					&& event.y >= 180 && event.y <= 400) {

				// introActive is static, so clearing it here stays visible to other readers until
				// a new MainMenuScreen sets it back to true.
				introActive=false;
				
				
				LoadingScreen.loadLevelScreen(app);
				
			}
			
			// songs and lessons list
			else if (event.type == 0
					&& event.x >= 290 && event.x <= 580
					&& event.y >= 180 && event.y <= 450
					&& !(event.x <= 340 && event.y >= 390)) {

				Intent i2 = new Intent(activity, LessonsSongs.class);
				// Request code 4 identifies this launch when the activity's result comes back.
				activity.startActivityForResult(i2, 4);
				
			}	
			
			// second level screen
			else if (event.type == 0
					&& event.x >= 560 && event.x <= 800
					&& event.y >= 180 && event.y <= 480) {

				introActive=false;
				
				app.setScreen(new LevelScreen2(app));
				
			}
	
			// opens a randomly chosen store page
			else if (event.type == 0
					&& event.x >= 240 && event.x <= 340
					&& event.y >= 390 && event.y <= 495) {

				// The launch is posted to the activity's UI thread rather than run on the thread
				// calling update. nextInt(7) picks one of the seven cases, 0 to 6, with equal
				// chance.
				activity.runOnUiThread(new Runnable(){
					@Override
					@SuppressLint("NewApi")
					public void run() {
				
				
				switch (random.nextInt(7)){
				
				case 0:
					activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.pianostackjump")));
					break;
					
				case 1:
					activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.realtalkingcat")));
					break;
					
				case 2:
					activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.talkingparrot")));
					break;
					
				case 3:
					activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.talkingmonkey")));					
					break;
					
				case 4:
					activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.realtalkingparrot")));
					break;
					
				case 5:
					activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.realtalkingmonkey")));
					break;
				case 6:
					activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.example.funnytalkingmonkey")));
					break;
				}}});
				
				
			}
			
			
			
				
			if (event.type == 0
    					&& event.x >= 540) {
				
			}
		
		}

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
	 * Paints a black top band and a light gray body, then the store icon at (243, 390), inside the
	 * rectangle the store-page branch tests. It then draws the score panel, the three menu sprites
	 * with their PianoMainActivity labels, and the cached percent text.
	 */
	@Override
	public void draw(float deltaTime) {

		Graphics graphics = app.getGraphics();

		graphics.fillRect(0, 0, 820, 175, Color.BLACK);
		graphics.fillRect(0, 173, 820, 350, Color.parseColor("#dcdcdc"));
		
		
		graphics.drawScaledImage(Assets.stackJump, 243, 390, 0, 0, 72, 72, 90, 90);
		
		graphics.drawSprite(Assets.scoreBg, 540, 96);	
		graphics.drawString(scoreText, 660, 150, 29, Color.WHITE);
		
		graphics.drawScaledImage(Assets.perfect, 600, 115, 0, 0, 167, 133, 63, 50);		
				
		graphics.drawSprite(Assets.learn, 60, 250);
		
		graphics.drawSprite(Assets.songs, 320, 255);
		
		graphics.drawSprite(Assets.progress, 570, 250);
		
		graphics.drawString(PianoMainActivity.learnText, 90, 220, 40, Color.BLACK);
		graphics.drawString(PianoMainActivity.centerLabel, 330, 220, 40, Color.BLACK);	
		graphics.drawString(PianoMainActivity.progressText, 580, 220, 40, Color.BLACK);
		
		graphics.drawString(percentText, 615, 355, 50, Color.BLACK);
		

	}

	@Override
	public void update(float deltaTime) {

		
			// Launches the lessons activity once, clears the flag, and returns, so no touches are
			// handled in that frame.
			if (openLessons){
				Intent i2 = new Intent(activity, LessonsSongs.class);
				activity.startActivityForResult(i2, 4);
				
				openLessons=false;
				
				return;
				
			}
			
			
			// The shared dialog is cancelled only when it exists and is still showing.
			if (LoadingScreen.progressDialog!=null)
			 if (LoadingScreen.progressDialog.isShowing())
				LoadingScreen.progressDialog.cancel();
			handleTouches(app.getInput().getTouchEvents(), deltaTime);
			
		

	}

}
