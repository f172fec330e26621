/*
 * Runs the falling-note piano lesson for one song. The constructor picks the song from
 * PianoMainActivity.selectedSongName, and a load method fills noteNames together with the parallel
 * notes list. Each frame, update passes touches to updateRunning, or to handleTouches while the
 * static dialogOpen is set. updateRunning compares each key with noteNames[nextNoteIndex] and
 * calls registerHit or registerMiss; section breaks save the count in baseScore and load a second
 * part. completeSong or finishLevel set fadeCounter to 2, and draw then shows the results. Statics
 * such as MovingSprite.speed, dialogOpen and hideExtras are shared across instances.
 */
package app.game;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Build;

import app.framework.BaseScreen;
import app.framework.GameHost;
import app.framework.Graphics;
import app.framework.Input;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;
import com.melvetia.realpianoteacher.MenuScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * BaseScreen keeps the host as app, which supplies graphics, input and setScreen here. The
 * constructor also casts the host passed in to GameActivity and to Activity. A host that is not
 * both fails with ClassCastException before any song loads.
 */
public class GameLevel extends BaseScreen{
	/**
	 * Static record toggle. updateRunning flips it after calling startRecording or stopRecording,
	 * draw picks between the still record sprite and the two animation frames, and returnToMenu
	 * stops an active recording. Because it is static, it carries over into the next GameLevel.
	 */
	public static boolean musicPlaying;
	/**
	 * Seconds each record animation frame stays up. updateRunning subtracts it from frameTimer in
	 * a loop, so with 0.45 a single 1.0 s frame swaps the image twice and leaves 0.1 s over.
	 */
	public static float frameDuration = 0.45f;
	/**
	 * Any value above zero makes updateRunning raise fadeAlpha and resultSpriteAlpha each frame.
	 */
	public static int fadeCounter;
	/**
	 * Static switch between the two input paths. While it is false, update sends touches to
	 * updateRunning; while it is true, update uses handleTouches and draw shows the pause panel,
	 * unless a resume countdown runs. saveScoreAndShowPausePanel raises it. The end of the resume
	 * countdown, the panel's restart button and a running start countdown clear it.
	 */
	public static boolean dialogOpen;
	public static boolean playing;
	/**
	 * Static fail flag. finishLevel sets it when the miss limit is reached. While it is set,
	 * checkLevelEnd stops calling finishLevel, the result sound is skipped, the pause panel is not
	 * raised, and draw leaves out the stars and decor on the results panel. resetLevel and the
	 * constructor clear it.
	 */
	public static boolean hideExtras;
	private boolean returningToFirstOctave;
	private boolean movingToFourthOctave;
	/**
	 * Snapshot of baseScore plus nextNoteIndex, taken when the song ends. The results panel, the
	 * share text and the stats flag read this value, so they keep the final count even after
	 * finishLevel zeroes the live counters.
	 */
	private int currentScore;
	/**
	 * Snapshot of missCount, taken together with currentScore. updateResultMessage compares it
	 * with 10 and with currentScore / 2 to choose the result image.
	 */
	private int mistakes;
	/**
	 * Image shown for the latest hit. registerHit picks one of two sprites at random, and draw
	 * shows it beside the falling notes while lastNoteHit is set.
	 */
	private Sprite hitImage;
	/**
	 * Image shown for the latest miss. registerMiss picks it the same way, and draw shows it while
	 * lastNoteMissed is set.
	 */
	private Sprite missImage;
	//key highlights
	boolean pressedC;
	boolean pressedD;
	boolean pressedE;
	boolean pressedF;
	boolean pressedG;
	boolean pressedA;
	/**
	 * Expected note names of the current part, in playing order. Key handlers compare
	 * noteNames[nextNoteIndex] with their own names. White keys use plain names such as "c", black
	 * keys use names containing "Lil", and the upper keys also accept names ending in "far". The
	 * array stays null when the title matches no song.
	 */
	String[] noteNames;
	boolean pressedB;
	/**
	 * Holds one MovingSprite for each entry of noteNames, at the same index. Consumed notes stay
	 * in the list, so the two keep lining up. A section break clears the list, and the next loader
	 * refills it from index 0.
	 */
	List<MovingSprite> notes;
	boolean pressedHighC;
	boolean pressedHighD;
	boolean pressedHighE;
	boolean pressedSharp;
	/**
	 * The two frames that the record animation alternates between; frameIndex picks one of them.
	 */
	ArrayList<Sprite> recordAnimFrames;
	private Sprite recordAnimFrame;
	/**
	 * Index into recordAnimFrames. The modulo in updateRunning keeps it at 0 or 1.
	 */
	int frameIndex;
	/**
	 * Left edge of the black key touched last. Each black-key handler stores the start of its own
	 * touch box here, and draw adds 4. For example, the C sharp box starts at 53, so its shadow is
	 * drawn at x 57.
	 */
	int sharpKeyX;
	/**
	 * Every black-key handler sets 132. draw adds 135, so the shared shadow lands at y 267.
	 */
	int sharpKeyY;
	/**
	 * Seconds accumulated toward the next record animation frame.
	 */
	float frameTimer;
	/**
	 * Note count that fills the progress bar. Each song branch in the constructor overwrites the
	 * default. For two-part songs it is the sum of both parts' final counts, for example 28 + 28 =
	 * 56 for Brother John. draw divides by this value, so it must never be 0.
	 */
	private int maxScore;
	/**
	 * Title from PianoMainActivity.selectedSongName. It is used for the intro text, the panel
	 * headings and the share message.
	 */
	private String songTitle;
	private String lyricText;
	/**
	 * Text size for lyricText. updateResultMessage raises it to 35 once the results show.
	 */
	private float messageSize;
	/**
	 * Color of the intro title. It starts black and turns white once the dropping title moves
	 * above y 220.
	 */
	private int titleColor;
	/**
	 * Speed of the current song or part. Loaders, section breaks and updateScrollSpeed change only
	 * this field. The value reaches the shared MovingSprite.speed at the end of the constructor,
	 * in every registerHit and in resetLevel. A change made between hits therefore applies from
	 * the next hit.
	 */
	private float noteSpeed;
	/**
	 * nanoTime of the last touch up while MenuScreen.musicOff holds. Sounds are stopped once 0.5 s
	 * have passed since this time.
	 */
	long releaseTime;
	/**
	 * Score written by saveScoreAndShowPausePanel, clamped so it never goes below 0.
	 */
	int savedScore;
	GameActivity gameActivity;
	Activity activity;
	/**
	 * Set on a touch up while MenuScreen.musicOff holds. It is cleared on the next touch down or
	 * when the delayed stop runs, so a new press cancels a pending stop.
	 */
	boolean releasePending;
	/**
	 * Keeps updateResultMessage from replaying the applause or the fail sound on every frame of
	 * the results.
	 */
	private boolean resultSoundPlayed;
	/**
	 * Alpha for lyricText. While fadeCounter is above 0 it rises by 4 per frame up to 255, which
	 * takes 64 frames from 0.
	 */
	private int fadeAlpha;
	/**
	 * Alpha for resultSprite. It rises exactly like fadeAlpha, in the same frames.
	 */
	private int resultSpriteAlpha;
	/**
	 * x at which the scroller sprite is drawn during a slide. Slides move it between 0 and -800,
	 * and the start value chosen by a button decides the direction.
	 */
	private int slideOffset;
	/**
	 * Latch for the missed-note check. updateRunning calls registerMiss once when
	 * MovingSprite.finished turns true, then waits until registerHit clears both flags.
	 */
	private boolean missHandled;
	/**
	 * True during the three-second start countdown that follows the title intro.
	 */
	private boolean countdownRunning;
	/**
	 * Set when the start countdown ends. Only after that do notes advance, keys score and notes
	 * get drawn.
	 */
	private boolean playStarted;
	/**
	 * True while the title drops and holds at the start. It is cleared when the countdown begins.
	 */
	private boolean titleIntroRunning;
	/**
	 * Right-arrow slide toward the next higher keyboard view, carried out by updateSlide.
	 */
	private boolean slidingToHigherOctave;
	/**
	 * Left-arrow slide toward the next lower keyboard view, carried out by updateSlide.
	 */
	private boolean slidingToLowerOctave;
	/**
	 * True once a section break has loaded the second part. Loaders that test it keep the speed
	 * the break set. Break handlers test it to choose between loading the next part and calling
	 * completeSong. draw adds baseScore to the progress bar while it is set.
	 */
	private boolean inSecondPart;
	/**
	 * True during the three-second countdown started by the pause panel's resume button. draw then
	 * shows the normal view, although dialogOpen is still true.
	 */
	private boolean resumeCountdownRunning;
	//selected octave
	boolean firstOctave;
	boolean secondOctave;
	boolean thirdOctave;
	boolean fourthOctave;
	boolean fifthOctave;
	boolean sixthOctave;
	/**
	 * Slide toward the octave held in the octave flags. updateRunning runs it at 900 px per
	 * second. Octave buttons, section breaks, resetLevel and the constructor set it.
	 */
	private boolean slidingToSelectedOctave;
	/**
	 * Keyboard image drawn at present. It is compared by reference with the Assets views to choose
	 * the slide direction, and it changes only when a slide arrives.
	 */
	private Sprite currentOctaveView;
	/**
	 * Position of the intro title. During the intro titleY drops from 280 to 138.
	 */
	private int titleX;
	private int titleY;
	/**
	 * Start point of the hit or miss feedback image. registerHit and registerMiss reset it to
	 * (450, 300), and updateRunning then drifts it right and up.
	 */
	private int feedbackX;
	private int feedbackY;
	/**
	 * Anchor of the four star sprites. During play, registerHit places them over the touched key.
	 * On a results screen they cycle upward from y 280.
	 */
	private int starsX;
	private int starsY;
	/**
	 * Width and height of each star as drawn. It is 42 after a hit and shrinks by 2 per frame
	 * during play; each results cycle starts it at 30.
	 */
	private int starSize;
	/**
	 * Enables the restart, menu and share buttons on the results screen. updateResultStars sets it
	 * once starsY falls to 180 or below, and resetLevel clears it.
	 */
	private boolean resultButtonsActive;
	/**
	 * Rate used to drop resultSprite; updateResultMessage multiplies it by 1.5. registerMiss sets
	 * it to 0, while finishLevel and the hit handlers that end with resultDropSpeed = 140 restore
	 * it.
	 */
	private int resultDropSpeed;
	/**
	 * Alpha of the feedback image. It is reset to 255 on each hit or miss, then fades at 300 per
	 * second until it is 50 or less.
	 */
	private int feedbackAlpha;
	/**
	 * Starts as the star sprite. Once fadeCounter is 2, updateResultMessage replaces it with
	 * failResult, oneHand or loveBig. While it is one of those three, keys are ignored and the
	 * result stars animate; with the two pass images the decor also animates.
	 */
	private Sprite resultSprite;
	/**
	 * Set by registerHit and cleared by registerMiss. draw uses it to pick the highlighted key
	 * overlays and the hit feedback.
	 */
	private boolean lastNoteHit;
	private boolean lastNoteMissed;
	private int resultSpriteX;
	private int resultSpriteY;
	/**
	 * Index of the next expected note in the current part, which is also the number of notes hit
	 * in that part. A section break copies it into baseScore and resets it to 0.
	 */
	private int nextNoteIndex;
	/**
	 * Misses across the whole level; section breaks do not reset it. checkLevelEnd ends the level
	 * at 20 misses, or 30 for All of Me, and the displayed score subtracts this count.
	 */
	private int missCount;
	/**
	 * Count reached in the finished part, saved just before nextNoteIndex is reset to 0.
	 */
	private int baseScore;
	/**
	 * Start time in nanoseconds, shared by the intro hold, the start countdown and the resume
	 * countdown. A value of 0 means the next user stores a fresh start.
	 */
	long countdownStart;
	//specific songs
	private boolean isJingleBells;
	private boolean isOdeToJoy;
	private boolean isBrotherJohn;
	private boolean isTwinkle;
	private boolean isAllOfMe;
	private boolean isMexicanHat;
	private boolean isAuraLee;
	private boolean isCarelessWhisper;
	private boolean isGoodKing;
	private boolean isHappyBirthday;
	private boolean isMyFifth;
	private boolean isFurElise;
	private boolean isHappy;
	private boolean isHarryPotter;
	private boolean isHickory;
	private boolean isInHall;
	private boolean isLaBamba;
	private boolean isBeyonce;
	private boolean isLetHerGo;
	private boolean isMinuet;
	private boolean isSilentNight;
	private boolean isMerryChristmas;
	private boolean isMyHeartWillGoOn;
	private boolean isFaded;
	private boolean isCantHelp;
	private boolean isBrokenAngel;
	private boolean isWonderfulWorld;
	private boolean isLoveHer;
	private boolean isAuldLangSyne;
	private boolean isAveMaria;
	private boolean isAwayInManger;
	private boolean isEveryBreath;
	private boolean isLaLaLa;
	/**
	 * Countdown image. It starts as three and switches to two and then one as whole seconds pass.
	 */
	private Sprite countdownImage;
	//decorations on the result screens
	private int upperDecorAlpha;
	private int lowerDecorAlpha;
	private int upperDecorX;
	/**
	 * Leftover fraction of the upper decor's x movement. Keeping it lets sub-pixel steps add up
	 * across frames instead of being dropped by an int cast.
	 */
	private float upperDecorXFraction;
	private int upperDecorY;
	private int lowerDecorX;
	private int lowerDecorY;
	Sprite lowerDecor;
	Sprite upperDecorFirst;
	Sprite upperDecorSecond;
	/**
	 * Shared generator used for feedback images, accompaniment choices and decor sprites.
	 */
	Random random;
	/**
	 * Gate for updateResultMessage. The constructor sets it to 1.
	 */
	private int phase;
	private boolean isSantaClaus;
	private boolean isNumb;
	private boolean isYoureBeautiful;
	private boolean isWaka;
	private boolean isSpring;
	private boolean isSeeYouAgain;

	/**
	 * Resets the instance fields and the shared statics, then picks the song from the selected
	 * title and loads its notes and speed. Finally it copies that speed to MovingSprite.speed. The
	 * level starts in the title intro, showing the fourth keyboard view.
	 */
	public GameLevel(GameHost game) {
		super(game);

		// Capacity 2 matches the two record frames added below.
		recordAnimFrames = new ArrayList<Sprite>(2);
		recordAnimFrame = Assets.recAnimOne;
		frameIndex = 0;
		sharpKeyX = 53;
		sharpKeyY = 132;
		frameTimer = 0.0f;
		maxScore = 149;
		songTitle = "";
		lyricText = "";
		messageSize = 30.0f;
		titleColor = Color.BLACK;
		noteSpeed = 210.0f;
		releaseTime = 0L;
		savedScore = 0;

		// Both casts act on the host passed in, so it must be a GameActivity that is also an
		// Activity.
		gameActivity = (GameActivity) game;
		activity = (Activity) game;
		// dialogOpen and the other statics reset here may still hold values left by a previous
		// GameLevel.
		dialogOpen = false;

		releasePending = false;

		resultSoundPlayed = false;

		fadeAlpha = 0;

		resultSpriteAlpha = 0;

		slideOffset = 0;

		missHandled = false;

		countdownRunning = false;

		playing = true;
		playStarted = false;

		// The intro runs first: updateRunning drops the title, then starts the countdown, and only
		// then sets playStarted.
		titleIntroRunning = true;
		slidingToHigherOctave = false;
		slidingToLowerOctave = false;
		inSecondPart = false;
		// finishLevel leaves this static flag set. If it were not cleared here, a new level would
		// skip checkLevelEnd and the result stars.
		hideExtras = false;
		resumeCountdownRunning = false;

		recordAnimFrames.add(recordAnimFrame);
		recordAnimFrames.add(Assets.recAnimTwo);

		firstOctave = false;
		secondOctave = false;
		thirdOctave = false;
		// The level starts in the fourth octave, and the fourth keyboard view below matches it, so
		// no slide runs at first.
		fourthOctave = true;
		fifthOctave = false;
		sixthOctave = false;

		slidingToSelectedOctave = false;
		currentOctaveView = Assets.fourthOctaveView;
		gameActivity.doNothing();

		titleX = 260;
		titleY = 280;
		feedbackX = 450;
		feedbackY = 300;
		starsX = -100;
		starsY = 250;
		starSize = 42;
		resultButtonsActive = false;
		resultDropSpeed = 140;
		feedbackAlpha = 255;
		// Any sprite other than the three result sprites keeps key input active.
		// updateResultMessage replaces this one once the results show.
		resultSprite = Assets.star;
		lastNoteHit = false;
		lastNoteMissed = false;
		// resultSprite starts at (900, 600). completeSong and finishLevel later move it to (249,
		// -200) before updateResultMessage positions it and drops it.
		resultSpriteX = 900;
		resultSpriteY = 600;
		nextNoteIndex = 0;
		missCount = 0;
		baseScore = 0;
		countdownStart = 0L;

		isJingleBells = false;
		isOdeToJoy = false;
		isBrotherJohn = false;
		isTwinkle = false;
		isAllOfMe = false;
		isMexicanHat = false;
		isAuraLee = false;
		isCarelessWhisper = false;
		isGoodKing = false;
		isHappyBirthday = false;
		isMyFifth = false;
		isFurElise = false;
		isHappy = false;
		isHarryPotter = false;
		isHickory = false;
		isInHall = false;
		isLaBamba = false;
		isBeyonce = false;
		isLetHerGo = false;
		isMinuet = false;
		isSilentNight = false;
		isMerryChristmas = false;
		isMyHeartWillGoOn = false;
		isFaded = false;
		isCantHelp = false;
		isBrokenAngel = false;
		isWonderfulWorld = false;
		isLoveHer = false;
		isAuldLangSyne = false;
		isAveMaria = false;
		isAwayInManger = false;
		isEveryBreath = false;
		isLaLaLa = false;

		countdownImage = Assets.numberThree;
		upperDecorAlpha = 255;
		lowerDecorAlpha = 255;
		upperDecorX = 320;
		upperDecorY = 480;
		lowerDecorX = 300;
		lowerDecorY = 480;
		lowerDecor = Assets.celebrationSpriteAlt;
		upperDecorFirst = Assets.particleA;
		upperDecorSecond = upperDecorFirst;
		random = new Random();
		phase = 1;
		// fadeCounter 1 is the playing phase, in which draw shows the notes. completeSong and
		// finishLevel set 2 for the results, and resetLevel brings it back to 1.
		fadeCounter = 1;

		// Pick the note layout of the selected song.
		songTitle = PianoMainActivity.selectedSongName;
		// The first matching branch wins. Titles up to Away in a Manger must match exactly. After
		// that, a title only needs to contain the text. A title that matches nothing leaves notes
		// and noteNames null, maxScore at 149 and the speed at 210.
		if (songTitle.equals("Jingle Bells")) {
			// 149 is also the field's default. It equals the 100 notes before the Jingle Bells
			// break plus 49 in the second part.
			maxScore = 149;
			isJingleBells = true;
			loadJingleBells();
		} else if (songTitle.equals("Ode To Joy")) {
			// 94 is the 62 notes before the Ode to Joy break plus 32 after it.
			maxScore = 94;
			isOdeToJoy = true;
			loadOdeToJoy();
		} else if (songTitle.equals("Brother John")) {
			// 56 is 28 notes in each Brother John part.
			maxScore = 56;
			isBrotherJohn = true;
			// false selects fixed slots for the first part; the section break reloads the song
			// with true.
			loadBrotherJohn(false);
		} else if (songTitle.equals("Twinkle Twinkle Little Star")) {
			// 84 is 42 notes in each Twinkle part.
			maxScore = 84;
			isTwinkle = true;
			loadTwinkleTwinkle();
		} else if (songTitle.equals("All of Me - John Legend")) {
			maxScore = 156;
			isAllOfMe = true;
			loadAllOfMe();
		} else if (songTitle.equals("Mexican Hat Dance")) {
			// 38 is 19 notes in each part of this song.
			maxScore = 38;
			isMexicanHat = true;
			loadMexicanHatDance();
		} else if (songTitle.equals("Aura Lee")) {
			// 48 is 24 notes in each Aura Lee part; the second part reloads with random slots.
			maxScore = 48;
			isAuraLee = true;
			loadAuraLee(false);
		} else if (songTitle.equals("Careless Whisper")) {
			maxScore = 172;
			isCarelessWhisper = true;
			loadCarelessWhisper();
		} else if (songTitle.equals("Good King")) {
			// 52 is 26 notes in each Good King part.
			maxScore = 52;
			isGoodKing = true;
			loadGoodKing(false);
		} else if (songTitle.equals("Happy Birthday")) {
			// 100 is 50 notes in each Happy Birthday part.
			maxScore = 100;
			isHappyBirthday = true;
			loadHappyBirthday();
		} else if (songTitle.equals("My Fifth")) {
			// 36 is 18 notes in each My Fifth part.
			maxScore = 36;
			isMyFifth = true;
			loadMyFifth(false);
		} else if (songTitle.equals("What a Wonderful World")) {
			// 84 is 42 notes in each part of this song.
			maxScore = 84;
			isWonderfulWorld = true;
			loadWonderfulWorld();
		} else if (songTitle.equals("And I Love Her - The Beatles")) {
			// 138 is 69 notes in each And I Love Her part.
			maxScore = 138;
			isLoveHer = true;
			loadAndILoveHer();
			// The lead-in is decided after initLayout, because it depends on currentOctaveView. The
			// light, dark, warm and default scenes start at offset 0, and the wide scene starts
			// 800 further back. Any other scene that is not sceneNoLeadIn keeps the offset of 0
			// set above.
			selectFifthOctave();
			// The scene background decides whether there is a lead-in and where it starts.
			if (currentOctaveView != Assets.fifthOctaveView) {
				// currentOctaveView is still the fourth view set above. As long as that differs
				// from the fifth view, this flag is set and the next branch picks offset 0.
				// updateRunning then counts the offset down to -800 before showing the fifth view.
				slidingToSelectedOctave = true;

				if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView
						|| currentOctaveView == Assets.thirdOctaveView || currentOctaveView == Assets.fourthOctaveView) {
					slideOffset = 0;
				} else if (currentOctaveView == Assets.sixthOctaveView) {
					slideOffset = -800;
				}
			}
		} else if (songTitle.equals("Auld Lang Syne")) {
			// 120 is 60 notes in each Auld Lang Syne part.
			maxScore = 120;
			isAuldLangSyne = true;
			loadAuldLangSyne();
		} else if (songTitle.equals("Fur Elise - Beethoven")) {
			maxScore = 133;
			isFurElise = true;
			loadFurElise();
		} else if (songTitle.equals("Ave Maria")) {
			maxScore = 51;
			isAveMaria = true;
			loadAveMaria();
		} else if (songTitle.equals("Away in a Manger")) {
			maxScore = 56;
			isAwayInManger = true;
			loadAwayInAManger();
		} else if (songTitle.contains("Broken Angel")) {
			maxScore = 97;
			isBrokenAngel = true;
			loadBrokenAngel();
		} else if (songTitle.contains("Can't Help Falling")) {
			maxScore = 59;
			isCantHelp = true;
			loadCantHelpFalling();
		} else if (songTitle.contains("Every Breath You Take")) {
			maxScore = 108;
			isEveryBreath = true;
			loadEveryBreathYouTake();
		} else if (songTitle.contains("Faded - Alan")) {
			maxScore = 86;
			isFaded = true;
			loadFaded();
			// Like And I Love Her, La La La, Santa Claus and See You Again, this song starts in
			// the fifth octave. Its keys therefore play the fifth-octave sounds from the first
			// press, while the view slides over from the fourth.
			selectFifthOctave();
			if (currentOctaveView != Assets.fifthOctaveView) {
				// With the view still the fourth one, the following branch sets offset 0 and the
				// scroller slides toward -800.
				slidingToSelectedOctave = true;

				if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView
						|| currentOctaveView == Assets.thirdOctaveView || currentOctaveView == Assets.fourthOctaveView) {
					slideOffset = 0;
				} else if (currentOctaveView == Assets.sixthOctaveView) {
					slideOffset = -800;
				}
			}
		} else if (songTitle.contains("Happy - Pharell Williams")) {
			maxScore = 78;
			isHappy = true;
			loadHappy();
		} else if (songTitle.contains("Harry Porter - Theme Song")) {
			maxScore = 67;
			isHarryPotter = true;
			loadHarryPotter();
		} else if (songTitle.contains("Hickory Dickory Dock")) {
			maxScore = 64;
			isHickory = true;
			loadHickoryDickoryDock();
		} else if (songTitle.contains("In the hall of the mountain king")) {
			maxScore = 102;
			isInHall = true;
			loadHallOfTheMountainKing();
		} else if (songTitle.contains("If I were a Boy - Beyonce")) {
			maxScore = 272;
			isBeyonce = true;
			loadIfIWereABoy();
		} else if (songTitle.contains("Let Her Go - Passenger")) {
			maxScore = 141;
			isLetHerGo = true;
			loadLetHerGo();
		} else if (songTitle.contains("Minuet - Boccherini")) {
			maxScore = 89;
			isMinuet = true;
			loadMinuet();
		} else if (songTitle.contains("Silent Night - Josef Mohr")) {
			// 74 is 37 notes in each Silent Night part.
			maxScore = 74;
			isSilentNight = true;
			loadSilentNight();
		} else if (songTitle.contains("We Wish You a Merry Christmas")) {
			maxScore = 95;
			isMerryChristmas = true;
			loadMerryChristmas();
		} else if (songTitle.contains("My Heart Will Go On - Celine Dion")) {
			maxScore = 90;
			isMyHeartWillGoOn = true;
			loadMyHeartWillGoOn();
		} else if (songTitle.contains("La Bamba")) {
			maxScore = 83;
			isLaBamba = true;
			loadLaBamba();
		} else if (songTitle.contains("La La La")) {
			maxScore = 199;
			isLaLaLa = true;
			loadLaLaLa();
			selectFifthOctave();
			if (currentOctaveView != Assets.fifthOctaveView) {
				slidingToSelectedOctave = true;

				if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView
						|| currentOctaveView == Assets.thirdOctaveView || currentOctaveView == Assets.fourthOctaveView) {
					slideOffset = 0;
				} else if (currentOctaveView == Assets.sixthOctaveView) {
					slideOffset = -800;
				}
			}
		} else if (songTitle.contains("Santa Claus Is Coming To Town")) {
			maxScore = 83;
			isSantaClaus = true;
			loadSantaClaus();
			selectFifthOctave();
			if (currentOctaveView != Assets.fifthOctaveView) {
				slidingToSelectedOctave = true;

				if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView
						|| currentOctaveView == Assets.thirdOctaveView || currentOctaveView == Assets.fourthOctaveView) {
					slideOffset = 0;
				} else if (currentOctaveView == Assets.sixthOctaveView) {
					slideOffset = -800;
				}
			}
		} else if (songTitle.contains("Numb - Linking Park")) {
			maxScore = 114;
			isNumb = true;
			loadNumb();
		} else if (songTitle.contains("You're Beautiful")) {
			maxScore = 112;
			isYoureBeautiful = true;
			loadYoureBeautiful();
		} else if (songTitle.contains("Waka Waka")) {
			maxScore = 120;
			isWaka = true;
			loadWakaWaka();
		} else if (songTitle.contains("Spring")) {
			maxScore = 72;
			isSpring = true;
			loadSpring();
		} else if (songTitle.contains("See You Again")) {
			maxScore = 180;
			isSeeYouAgain = true;
			loadSeeYouAgain();
			selectFifthOctave();
			if (currentOctaveView != Assets.fifthOctaveView) {
				slidingToSelectedOctave = true;

				if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView
						|| currentOctaveView == Assets.thirdOctaveView || currentOctaveView == Assets.fourthOctaveView) {
					slideOffset = 0;
				} else if (currentOctaveView == Assets.sixthOctaveView) {
					slideOffset = -800;
				}
			}
		}

		// Loaders set only noteSpeed, so this copy makes the first notes move at the song's rate.
		// An unmatched title keeps 210.
		MovingSprite.speed = noteSpeed;
	}

	/**
	 * Builds All of Me at 230. Every note after the first takes its slot from slotIconId, which
	 * swaps in the upper slot at the listed indices. Names containing "Lil" are made non-bouncing,
	 * and three gap lists add 150, 205 or 280 before chosen notes. The a-sharp key ends the song
	 * at 156, its maxScore.
	 */
	private void loadAllOfMe() {
		noteSpeed = 230;

		noteNames = new String[] { "f", "aLil", "c", "c", "c", "c", "c", "c", "aLil", "gLil", "gLil", "aLil", "c", "c",
				"dLil", "cLil", "c", "c", "aLil", "gLil", "gLil", "f", "c", "c", "cLil", "c", "gLil", "cLil", "c",
				"gLil", "aLil", "c", "aLil", "f", "aLil", "c", "c", "c", "c", "c", "aLil", "gLil", "gLil", "aLil", "c",
				"c", "dLil", "cLil", "c", "c", "aLil", "gLil", "gLil", "f", "c", "c", "cLil", "c", "gLil", "cLil", "c",
				"gLil", "aLil", "c", "aLil", "cLil", "f", "f", "dLil", "cLil", "c", "aLil", "gLil", "g", "f", "dLil",
				"f", "f", "f", "dLil", "cLil", "c", "c", "aLil", "gLil", "aLil", "c", "dLil", "c", "f", "c", "aLil",
				"gLil", "c", "c", "c", "aLil", "aLil", "aLil", "gLil", "aLil", "aLil", "c", "c", "aLil", "aLil", "aLil",
				"gLil", "aLil", "aLil", "c", "c", "dLil", "c", "f", "c", "aLil", "gLil", "c", "c", "c", "aLil", "aLil",
				"aLil", "gLil", "aLil", "aLil", "c", "c", "aLil", "aLil", "aLil", "gLil", "aLil", "aLil", "c", "cLil",
				"dLil", "gLil", "g", "f", "dLil", "c", "c", "aLil", "c", "cLil", "dLil", "gLil", "g", "f", "dLil", "c",
				"c", "c", "aLil" };

		notes = new ArrayList<MovingSprite>(noteNames.length);
		for (int i = 0; i < noteNames.length; i++) {
			// Each note starts 100 above the previous one.
			if (i == 0) {
				// The first note sits at position 0 and always takes its slot from slotOffset, so
				// slotIconId never sees index 0.
				notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
			} else {
				// Each later note starts 100 lower than the previous note's current position. It
				// reads that position after any gap was applied, so a gap also moves every later
				// note. Example: with note 10 at -1000, note 11 starts at -1100, the 205 gap moves
				// it to -1305, and note 12 then starts at -1405.
				notes.add(new MovingSprite(slotIconId(noteNames[i], i), notes.get(i - 1).position - 100));
			}
			// The Lil test marks black-key notes. draw shows non-bouncing notes with lilDisc at x
			// offset +5 instead of disc at +3.
			if (noteNames[i].contains("Lil")) {
				notes.get(i).setBouncing(false);
			}

			// Extra gaps for longer pauses in the melody.
			if (i == 64) {
				notes.get(i).setPosition(notes.get(i).position - 150);
			}
			if (i == 11 || i == 22 || i == 34 || i == 44 || i == 54 || i == 78 || i == 80 || i == 86 || i == 89
					|| i == 115 || i == 128 || i == 140 || i == 154) {
				notes.get(i).setPosition(notes.get(i).position - 205);
			}
			if (i == 66 || i == 77 || i == 96 || i == 112 || i == 135 || i == 144) {
				notes.get(i).setPosition(notes.get(i).position - 280);
			}
		}
	}

	/**
	 * Builds And I Love Her. The first part runs at 200. The lower b key's break at index 69 sets
	 * 240 and then calls this loader again with inSecondPart on, so the second part keeps 240.
	 * Gaps of 100, 200 and 280 follow the index lists, and slotIconId moves the listed e, cLil and
	 * dLil notes to their upper slots.
	 */
	private void loadAndILoveHer() {
		// With inSecondPart on, noteSpeed keeps its current value. The constructor sets inSecondPart to
		// false before any load runs.
		if (inSecondPart) {
		} else {
			noteSpeed = 200;
		}

		noteNames = new String[] { "f", "gLil", "a", "dLil", "cLil", "e", "fLil", "gLil", "a", "dLil", "cLil", "fLil",
				"gLil", "a", "dLil", "cLil", "e", "e", "cLil", "a", "gLil", "fLil", "cLil", "b", "cLil", "gLil", "gLil",
				"gLil", "gLil", "b", "dLil", "b", "gLil", "b", "dLil", "b", "gLil", "b", "gLil", "b", "gLil", "fLil",
				"fLil", "g", "a", "dLil", "cLil", "e", "fLil", "gLil", "a", "dLil", "cLil", "fLil", "gLil", "a", "dLil",
				"cLil", "e", "e", "cLil", "a", "gLil", "fLil", "cLil", "b", "cLil", "gLil", "b" };

		notes = new ArrayList<MovingSprite>(noteNames.length);
		for (int i = 0; i < noteNames.length; i++) {
			if (i == 0) {
				notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
			} else {
				notes.add(new MovingSprite(slotIconId(noteNames[i], i), notes.get(i - 1).position - 100));
			}
			if (noteNames[i].contains("Lil")) {
				notes.get(i).setBouncing(false);
			}

			if (i == 6 || i == 19 || i == 38 || i == 64) {
				notes.get(i).setPosition(notes.get(i).position - 100);
			}

			if (i == 17 || i == 30 || i == 34 || i == 53 || i == 59) {
				notes.get(i).setPosition(notes.get(i).position - 200);
			}

			if (i == 11 || i == 26 || i == 42) {
				notes.get(i).setPosition(notes.get(i).position - 280);
			}
		}
	}

	/**
	 * Speed 220 when inSecondPart is off. Extra gaps of 100 before notes 4 and 23, and 200 before
	 * notes 15, 30 and 44.
	 */
	private void loadAuldLangSyne() {
		// The d-sharp break at index 60 assigns 230 last before reloading, so the second part
		// keeps 230.
		if (inSecondPart) {
		} else {
			noteSpeed = 220;
		}

		noteNames = new String[] { "a", "dLil", "d", "dLil", "g", "f", "dLil", "f", "g", "f", "dLil", "dLil", "g",
				"aLil", "c", "c", "aLil", "g", "g", "dLil", "f", "dLil", "f", "g", "f", "dLil", "c", "c", "aLil",
				"dLil", "c", "c", "aLil", "g", "g", "dLil", "f", "dLil", "f", "c", "aLil", "g", "g", "aLil", "c", "c",
				"aLil", "g", "g", "dLil", "f", "dLil", "f", "g", "f", "dLil", "c", "c", "aLil", "dLil" };

		notes = new ArrayList<MovingSprite>(noteNames.length);
		for (int i = 0; i < noteNames.length; i++) {
			if (i == 0) {
				notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
			} else {
				// For this song, slotIconId puts c at indices 14, 15, 30, 38, 43 and 44 in the
				// upper slot.
				notes.add(new MovingSprite(slotIconId(noteNames[i], i), notes.get(i - 1).position - 100));
			}
			if (noteNames[i].contains("Lil")) {
				notes.get(i).setBouncing(false);
			}

			if (i == 4 || i == 23) {
				notes.get(i).setPosition(notes.get(i).position - 100);
			}

			if (i == 15 || i == 30 || i == 44) {
				notes.get(i).setPosition(notes.get(i).position - 200);
			}
		}
	}

	/**
	 * When randomSlots is true, every note, including the first, is placed with randomSlotOffset
	 * instead of slotOffset. No name here contains "Lil", so all notes keep bouncing.
	 */
	private void loadAuraLee(boolean randomSlots) {
		// Unlike the Brother John loader, this sets 210 in both parts. The f-key break at index 24
		// sets no speed, so the second part also runs at 210.
		noteSpeed = 210;

		noteNames = new String[] { "c", "f", "e", "f", "g", "d", "g", "f", "e", "d", "e", "f", "c", "f", "e", "f", "g",
				"d", "g", "f", "e", "d", "e", "f" };

		notes = new ArrayList<MovingSprite>(noteNames.length);
		for (int i = 0; i < noteNames.length; i++) {
			if (randomSlots) {
				if (i == 0) {
					notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), 0));
				} else {
					notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), notes.get(i - 1).position - 100));
				}
			} else {
				if (i == 0) {
					notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
				} else {
					notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
				}
			}

			// Only index 12 gets a gap, 200. Note 12 sits at -1400 instead of -1200, and every
			// note after it shifts by the same amount.
			if (i == 12) {
				notes.get(i).setPosition(notes.get(i).position - 200);
			}
		}
	}

	/**
	 * Builds Ave Maria at 205. All slots are fixed and come from slotOffset, including the "far"
	 * names played on the upper keys. Two index lists add gaps of 150 and 280, and the lower g key
	 * ends the song at 51.
	 */
	private void loadAveMaria() {
		noteSpeed = 205;

		noteNames = new String[] { "c", "b", "cfar", "efar", "d", "c", "dfar", "efar", "dfar", "cfar", "b", "a", "b",
				"cfar", "efar", "efar", "dfar", "cfar", "b", "a", "efar", "fLil", "efar", "dLilfar", "b", "dfar",
				"cfar", "b", "dfar", "efar", "f", "dfar", "b", "cfar", "efar", "dfar", "dfar", "b", "a", "cLilfar",
				"efar", "g", "efar", "cLilfar", "dfar", "a", "b", "cfar", "b", "a", "g" };

		notes = new ArrayList<MovingSprite>(noteNames.length);
		for (int i = 0; i < noteNames.length; i++) {
			if (i == 0) {
				notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
			} else {
				notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
			}
			if (noteNames[i].contains("Lil")) {
				notes.get(i).setBouncing(false);
			}

			if (i == 2 || i == 7 || i == 10) {
				notes.get(i).setPosition(notes.get(i).position - 150);
			}

			// Index 1 is in the 280 list, so the second note starts at 0 - 100 - 280 = -380.
			if (i == 16 || i == 20 || i == 1 || i == 4 || i == 14 || i == 23 || i == 34 || i == 37 || i == 45) {
				notes.get(i).setPosition(notes.get(i).position - 280);
			}
		}
	}

	/**
	 * Builds Away in a Manger at 195, with fixed slots and gaps of 130 and 260. On the upper c key
	 * this song expects "cfar", and the lower g key ends it at 56.
	 */
	private void loadAwayInAManger() {
		noteSpeed = 195;

		noteNames = new String[] { "g", "g", "a", "b", "dfar", "cfar", "b", "d", "fLil", "g", "d", "g", "g", "b", "a",
				"g", "g", "d", "e", "g", "e", "d", "d", "g", "g", "a", "b", "b", "dfar", "dfar", "b", "e", "a", "d",
				"g", "g", "b", "a", "g", "g", "d", "e", "cfar", "e", "d", "d", "g", "g", "a", "b", "dfar", "cfar", "b",
				"d", "fLil", "g" };

		notes = new ArrayList<MovingSprite>(noteNames.length);
		for (int i = 0; i < noteNames.length; i++) {
			if (i == 0) {
				notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
			} else {
				notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
			}

			if (noteNames[i].contains("Lil")) {
				notes.get(i).setBouncing(false);
			}

			if (i == 4 || i == 22 || i == 33 || i == 45 || i == 50 || i == 53) {
				notes.get(i).setPosition(notes.get(i).position - 130);
			}

			if (i == 10 || i == 34) {
				notes.get(i).setPosition(notes.get(i).position - 260);
			}
		}
	}

	/**
	 * Makes the sixth octave the only active flag, so every key handler takes its sixth-octave
	 * branch. It is called by the sixth octave button and by updateSlide when a right slide
	 * reaches the sixth view.
	 */
	private void selectSixthOctave() {
		firstOctave = false;
		secondOctave = false;
		thirdOctave = false;
		fourthOctave = false;
		fifthOctave = false;
		sixthOctave = true;
	}

// Builds the note sequences of the song sections and spaces out the notes that follow a pause.
    private void loadHappyBirthday(){
        noteSpeed = 190;
        noteNames = new String[]{"c", "c", "d", "c", "f", "e", "c", "c", "d", "c", "g", "f",
                "c", "c", "c", "a", "f", "e", "d", "aLil", "aLil", "a", "f", "g","f",

                "c", "c", "d", "c", "f", "e", "c", "c", "d", "c", "g", "f",
                "c", "c", "c", "a", "f", "e", "d", "aLil", "aLil", "a", "f", "g","f"};
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                // slotIconId moves the c notes at indices 14 and 39 to the upper slot.
                notes.add(new MovingSprite(slotIconId(noteNames[i], i), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 6 || i == 12 || i == 19
                    || i == 31 || i == 37 || i == 44) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }

            if (i == 24 || i == 75) {
                notes.get(i).setPosition(notes.get(i).position - 180);
            }

        }
    }

    /**
     * Builds Broken Angel at 200 with fixed slots. Gaps of 100 follow the first list, and index 53
     * gets 200. The lower d-sharp key ends the song at 97.
     */
    private void loadBrokenAngel(){
        noteSpeed = 200;
        noteNames = new String[]{"dLil", "fLil", "f","fLil", "aLil", "b", "aLil", "gLil", "fLil", "f", "dLil", "f", "gLil",
                "cLil", "gLil", "fLil", "f", "fLil", "fLil", "f", "fLil", "aLil", "b", "aLil", "gLil", "fLil", "f",
                "dLil", "f", "gLil", "cLil", "gLil", "fLil", "f", "dLil", "dLil",
                "f", "fLil", "b", "dLil", "f", "fLil", "f", "cLil", "dLil", "f", "dLil",
                "fLil", "dLil", "dLil", "f", "fLil", "b", "dLil", "f", "fLil", "f", "dLil",
                "fLil", "dLil", "f", "dLil", "f", "fLil", "f", "fLil", "aLil", "b", "aLil", "gLil", "fLil", "f", "dLil",
                "f", "gLil", "cLil", "gLil", "fLil", "f", "fLil", "fLil","f", "fLil", "aLil", "b", "aLil", "gLil", "fLil",
                "f", "dLil","f", "gLil", "cLil", "gLil", "fLil", "f", "dLil"};
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 9 || i == 18 || i == 26 || i == 35
                    || i == 57 || i == 63 || i == 80 || i == 88 || i == 93) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }

            if (i == 53) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }
    }

    private void loadBrotherJohn(boolean randomSlots){
        // In the second part the speed already in place is kept. Only the first part resets it for this
        // section.
        if(!inSecondPart) {
            noteSpeed = 215;
        }
        noteNames = new String[]{"c","d","e","c", "c", "d", "e", "c", "e", "f", "g", "e", "f", "g",
                "g", "f", "e", "c" , "g", "f", "e", "c", "c", "g", "c", "c", "g", "c"};
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // With randomSlots set, each note's first argument comes from randomSlotOffset instead of
            // slotOffset. The spacing is the same either way.
            if(randomSlots) {
                if (i == 0) {
                    notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), 0));
                } else {
                    notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), notes.get(i - 1).position - 100));
                }
            }else{
                if (i == 0) {
                    notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
                } else {
                    notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
                }
            }
            // Gaps of 100 before notes 4, 8, 11, 18, 22 and 25, and 150 before note 14, apply in
            // both parts.
            if (i == 4 || i == 8 || i == 11|| i == 18
                    || i == 18|| i == 18|| i == 22|| i == 25) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }

            if (i == 14) {
                notes.get(i).setPosition(notes.get(i).position - 150);
            }
        }
    }

    /**
     * Builds Can't Help Falling at 195. Three gap lists add 100, 200 or 280. Index 1 is in the 200
     * list, so the second note already starts at -300. Either d key ends the song at 59.
     */
    private void loadCantHelpFalling(){
        noteSpeed = 195;
        noteNames = new String[]{"d","a","d","e","fLil","g","fLil","e","a","b","cLil","d","e","fLil","g","fLil",
                "e","d","d","a","d","e","fLil","g","fLil","e","a","b","cLil","d","e","fLil","g","fLil",
                "e","d","cLil","fLil","a","cLilfar","cLilfar",
                "cLil","fLil","a","cLilfar","b","cLil","fLil","a","cLilfar",
                "cLilfar","a","a","fLil","a","fLil","g",
                "d","d"};
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 6||i == 11|| i == 12|| i == 16
                    || i == 19|| i == 20|| i == 25|| i == 31|| i == 34|| i == 58 ) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }

            if (i == 1||i == 2|| i == 3|| i == 7
                    || i == 10|| i == 17|| i == 21|| i == 24|| i == 28|| i == 35|| i == 41|| i == 46 ) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }

            if(i == 8||i == 18|| i == 26|| i == 36|| i == 57) {
                notes.get(i).setPosition(notes.get(i).position - 280);
            }
        }
    }

    /**
     * Builds Careless Whisper at 215. Every note, the first included, takes its slot from
     * randomSlotOffset, so the c, d, e, cLil and dLil notes land in the plain or the upper slot by
     * chance on each load, including after resetLevel. Both keys of each pair accept the plain
     * name for this song, so either slot can be played.
     */
    private void loadCarelessWhisper(){
        noteSpeed = 215;
        noteNames = new String[]{"e","d","a","f","e","d","a","f","c","aLil","f","d","c","aLil","f","d","aLil","a","f","d","aLil","a","a","a",
                "c","d","e","f","g","a",
                "e","d","a","f","e","d","a","f","c","aLil","f","d","c","aLil","f","d","aLil","a","f","d","aLil","a","a","aLil",
                "c","d","e","f","g","a",
                "a","a","g","f","d",
                "d","a","aLil","a", "a","d","f","d","a","g","f","e","d",
                "e","f","g","a","d","e","f","d","c","aLil","a","aLil","a","aLil","a","aLil","a","a","a","g","f","e","d","e","d","f","f","e","e","e","e","d","d",
                "f","d","f","d","g","f","e","d","f","f","f","e","e","e","e","d","d","d","e","e","e","d","c","c",
                "d","c","f","f","f","f","e","e","e","e","d","d","f","d","f","d","g","f","e","d","f","f","f","e","e","e","e","d","d","d","e","e","d","e","f","e","d"};
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 24||i == 164){
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 65||i == 82||i == 137){
                notes.get(i).setPosition(notes.get(i).position - 180);
            }
        }

    }

    /**
     * Builds Every Breath You Take at 195 with fixed slots and gaps of 190 or 290. Its
     * accompaniment sounds are keyed to indices in the a, e and f-sharp handlers.
     */
    private void loadEveryBreathYouTake(){
        noteSpeed = 195;
        noteNames = new String[]{"a","cLilfar","dfar","cLilfar","b","a","e","cLilfar","dfar","cLilfar","b","a","a","a","cLilfar","dfar","a","a","a",
                "dfar","cLilfar","b","b",
                "a","cLilfar","a","a",
                "cLilfar","dfar","cLilfar","b",
                "a","cLilfar","e","cLilfar","dfar","cLilfar","b","a","a",
                "a","cLilfar","dfar","a","a","a","dfar","cLilfar","b","b","a",
                "cLilfar","a","a","a","cLilfar","efar","dfar",
                "fLil","fLil","fLil","dLilfar","a",
                "cLilfar","a","fLil","a","a","fLil","a","fLil","b","b","b","gLil","fLil","e","e","e",
                "cLilfar","dfar","cLilfar","b","a","a","e","cLilfar","dfar","cLilfar","b","a","a","a",
                "a","cLilfar","dfar","a","a","a","dfar","cLilfar","b","b","a","cLilfar","a","a","fLil"
        };
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if ( i == 6||i == 12||i == 33||i == 39||i == 59||i == 71||i == 85||i == 92||i == 107){
                notes.get(i).setPosition(notes.get(i).position - 190);
            }
            if ( i == 27||i == 54||i == 64||i == 78){
                notes.get(i).setPosition(notes.get(i).position - 290);
            }
        }
    }

    /**
     * Builds Faded at 200 with fixed slots; the constructor also switches it to the fifth octave.
     * Gaps are 100, 200 and 280, and the lower d-sharp key ends the song at 86.
     */
    private void loadFaded(){
        noteSpeed = 200;
        noteNames = new String[]{"fLil","fLil","fLil","aLil","dLilfar","dLilfar","dLilfar","cLilfar","aLil","aLil","aLil","aLil","f","f","f","dLil","fLil","fLil","dLil",
                "fLil","dLil","fLil",
                "gLil","aLil","fLil","fLil","cLil","aLil","fLil",
                "fLil","f","f","f",
                "f","dLil","fLil","fLil","fLil","dLil","fLil","dLil",
                "fLil","gLil","aLil","fLil","fLil","cLilfar","aLil","fLil",
                "fLil","gLil","aLil","aLil","aLil",
                "fLil","fLil","fLil","aLil","dLilfar","dLilfar","dLilfar","cLilfar","aLil","aLil","aLil","aLil","f","f","f","dLil",
                "fLil","fLil","fLil","aLil","dLilfar","dLilfar","dLilfar","cLilfar","aLil","aLil","aLil","aLil","f","f","f","dLil"
        };
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if ( i == 12||i == 16||i == 32||i == 36){
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if ( i == 51){
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
            if (i == 28||i == 48){
                notes.get(i).setPosition(notes.get(i).position - 280);
            }
        }
    }

    /**
     * Builds Fur Elise at 230. slotIconId sends the listed c, d, e and dLil notes to their upper
     * slots, and for this song both keys of each pair accept the plain name. Gaps of 100 follow a
     * long list and 70 gets 200. The b key raises the speed to 248 at index 71, and the a key ends
     * the song at 133.
     */
    private void loadFurElise(){
        noteSpeed = 230;
        noteNames = new String[]{"e","dLil","e","dLil","e","b","d","c","a","c","e","a",
                "b","e","gLil","b","c",
                "e","e","dLil","e","dLil","e","b","d","c","a","c","e","a",
                "b","e","c","b","a",
                "e","dLil","e","dLil","e","b","d","c","a","c","e","a",
                "b","e","gLil","b", "c",
                "c","e","dLil","e","dLil","e","b","d","c","a","c","e","a",
                "b","e","c","b","a",
                "b", "c", "d","e", "g", "f", "e", "d", "f", "e", "d", "c", "e", "d", "c", "b", "e","e","e","e",
                "e",
                "dLil","e","dLil","e","dLil","e","dLil","e","dLil","e","dLil","e","b","d","c","a","c","e","a","b","e","gLil","b","c",
                "e","e",
                "dLil","e","dLil","e",
                "b","d","c","a","c","e","a",
                "b","e","c","b","a"

        };

        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotIconId(noteNames[i], i), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 9||i == 13||i == 17||i == 27||i == 31||i == 35||i == 44||i == 48||i == 52||i == 62||i == 66||i == 74||i == 78||i == 82
                    ||i == 86||i == 107||i == 111||i == 115||i == 125||i == 129){
                notes.get(i).setPosition(notes.get(i).position - 100);
            }

            if (i == 70){
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }
    }

    /**
     * Same layout as loadBrotherJohn: the speed is kept in the second part and randomSlots switches to
     * randomSlotOffset.
     */
    private void loadGoodKing(boolean randomSlots){
        if(!inSecondPart) {
            noteSpeed = 200;
        }
        noteNames = new String[]{"f","f","f","g","f","f","c", "d", "c","d", "e","f","f","f","f","f","g","f","f",
        "c","d","c","d","e","f","f"};

        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if(randomSlots) {
                if (i == 0) {
                    notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), 0));
                } else {
                    notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), notes.get(i - 1).position - 100));
                }
            }else{
                if (i == 0) {
                    notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
                } else {
                    notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
                }
            }

            if (i == 24||i == 164){
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            // Note 13 gets an extra 280, and the notes after it move with it.
            if (i == 13||i == 65||i == 82||i == 137){
                notes.get(i).setPosition(notes.get(i).position - 280);
            }
        }
    }

    /**
     * Builds Happy at 215 with fixed slots. Gaps of 100 fall at 20 and 44, and 200 at 59. The f
     * key plays accompaniment at listed indices and ends the song at 78.
     */
    private void loadHappy(){
        noteSpeed = 215;
        noteNames = new String[]{"c","c","dLil","f","f",
                "f","dLil","f","f",
                "f","f","dLil","f","dLil","f",
                "f","f","f","dLil","f","c","c","dLil","f",
                "f","f","dLil","f","dLil","g","dLil",
                "dLil","c","c","f","dLil","f",
                "f","dLil","f","c","c","dLil","f",
                "cfar","aLil","aLil",
                "gLil","f","gLil","f","f",
                "dLil","c","f","f","f","dLil","f","c","c","dLil","f",
                "f","f","dLil","f",  "g","dLil","dLil","c",
                "c","f","f","dLil","f","dLil","f"
        };
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if(i == 20||i == 44){
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 59){
                notes.get(i).setPosition(notes.get(i).position - 200);
            }

        }
    }

    /**
     * Builds the Harry Potter theme at 195 with fixed slots and one gap size, 120, at six indices.
     * The lower e key ends it at 67.
     */
    private void loadHarryPotter(){
        noteSpeed = 195;
        noteNames = new String[]{"b","e","g","fLil","e",
                "b","a","fLil",
                "e","g","fLil",
                "dLil","f","b","g","b","b","efar","g","fLil","e","b",
                "dfar","cLilfar","cfar","gLil","cfar",
                "b","aLil","aLil","g",
                "e","g",
                "b","g","b","g","b","g","cfar",
                "b","aLil",
                "fLil","g","b","aLil","aLil","b","b","b","a",
                "b","g","b","g","b","g",
                "dfar","cLilfar","cfar","gLil","cfar",
                "b","aLil","aLil","g","e"
        };
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if(i == 7||i ==8||i ==12||i ==21||i ==42||i ==50){
                notes.get(i).setPosition(notes.get(i).position - 120);
            }
        }

    }

    /**
     * Builds Hickory Dickory Dock at 190. Gaps of 100 fall at 7 and 49, and 200 at 32. The f key
     * ends the song at 64.
     */
    private void loadHickoryDickoryDock(){
        noteSpeed = 190;
        noteNames = new String[]{"a","aLil","cfar","aLil","a",
                "g","a",
                "c","c","a","a",

                "cfar","aLil","g","a",
                "c","c","a","a",

                "a","cfar","cfar",
                "aLil","aLil","dfar","cfar","dfar","cfar","aLil","a","g","f",
                "a","aLil","cfar","aLil","a",
                "g","a","c",
                "c","a","a",
                "cfar","aLil","g","a",
                 "c","c",
                "a","a",
                "a","cfar","cfar",
                "aLil","aLil","dfar","cfar","dfar","cfar",
                "aLil","a","g","f"
        };
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if( i == 7 || i == 49){
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 32){
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }

    }

/**
 * Screen that holds one phrase at a time. Each song loader replaces both noteNames and
 * notes, and notes.get(i) is always the sprite for noteNames[i].
 */
    /**
     * Builds this song at speed 218. Its extra gaps are 100, 200 or 260.
     */
    private void loadIfIWereABoy() {
        noteSpeed = 218;
        noteNames = new String[]{"fLil", "fLil", "gLil", "aLil", "cLilfar", "cLilfar", "cLilfar", "dLilfar", "cLilfar", "b", "aLil", "fLil", "fLil", "fLil", "gLil", "aLil", "aLil", "b", "aLil", "gLil", "fLil", "aLil", "aLil", "aLil", "b", "aLil", "gLil", "fLil", "fLil", "fLil", "fLil", "gLil", "aLil", "cLilfar", "cLilfar", "dLilfar", "cLilfar", "b", "aLil", "fLil", "gLil", "aLil", "aLil", "aLil", "b", "aLil", "gLil", "fLil", "gLil", "aLil", "aLil", "b", "aLil", "aLil", "gLil", "fLil", "fLil", "fLil", "aLil", "fLil", "gLil", "aLil", "gLil", "fLil", "fLil", "fLil", "gLil", "aLil", "cLilfar", "cLilfar", "cLilfar", "cLilfar", "dLilfar", "cLilfar", "b", "aLil", "fLil", "gLil", "gLil", "aLil", "aLil", "aLil", "b", "aLil", "gLil", "gLil", "fLil", "aLil", "aLil", "aLil", "b", "cLilfar", "aLil", "gLil", "fLil", "fLil", "fLil", "fLil", "gLil", "gLil", "aLil", "cLilfar", "cLilfar", "cLilfar", "dLilfar", "cLilfar", "b", "b", "aLil", "aLil", "fLil", "gLil", "aLil", "aLil", "aLil", "aLil", "aLil", "aLil", "b", "b", "aLil", "aLil", "gLil", "fLil", "gLil", "aLil", "aLil", "aLil", "aLil", "aLil", "aLil", "b", "b", "aLil", "aLil", "gLil", "gLil", "aLil", "aLil", "aLil", "aLil", "aLil", "aLil", "b", "b", "aLil", "aLil", "gLil", "fLil", "fLil", "gLil", "aLil", "cLilfar", "fLil", "fLil", "fLil", "cLilfar", "b", "aLil", "gLil", "fLil", "f", "fLil", "f", "fLil", "fLil", "cLilfar", "b", "aLil", "gLil", "fLil", "fLil", "fLil", "f", "fLil", "f", "fLil", "fLil", "cLilfar", "b", "aLil", "gLil", "fLil", "fLil", "fLil", "f", "cLilfar", "fLil", "fLil", "gLil", "aLil", "cLilfar", "cLilfar", "dLilfar", "cLilfar", "b", "aLil", "fLil", "fLil", "gLil", "fLil", "gLil", "aLil", "aLil", "aLil", "b", "aLil", "gLil", "fLil", "gLil", "aLil", "aLil", "aLil", "aLil", "cLilfar", "aLil", "gLil", "fLil", "fLil", "fLil", "fLil", "gLil", "gLil", "aLil", "cLilfar", "cLilfar", "cLilfar", "dLilfar", "cLilfar", "b", "b", "aLil", "aLil", "fLil", "fLil", "gLil", "aLil", "aLil", "aLil", "aLil", "aLil", "aLil", "b", "b", "aLil", "aLil", "gLil", "fLil", "gLil", "aLil", "aLil", "aLil", "aLil", "aLil", "aLil", "b", "b", "aLil", "aLil", "gLil", "fLil", "aLil", "aLil", "aLil", "aLil", "aLil", "b", "b", "aLil", "gLil", "fLil", "fLil"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Notes marked "Lil" do not bounce
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }

            // The gap branches are else-if, so an index takes at most one of 100, 200 or 260. The
            // f-sharp key ends this song at 272.
            if (i == 164 || i == 176 || i == 184) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 29 || i == 39 || i == 64 || i == 69 || i == 102 || i == 110 || i == 150 ||  i == 154 || i == 187 || i == 200) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
            else if (i == 5 || i == 11 ||  i == 34 || i == 76 || i == 96 || i == 192 || i == 218 || i == 225 || i == 233) {
                notes.get(i).setPosition(notes.get(i).position - 260);
            }

        }
    }

    /**
     * Builds this song at speed 205, with extra gaps of 100 or 200.
     */
    private void loadHallOfTheMountainKing() {
        noteSpeed = 205;
        noteNames = new String[]{"b", "cLil", "d", "e", "fLil", "d", "fLil", "cLil", "f", "cLil", "f", "e", "c", "e", "b", "cLil", "d", "e", "fLil", "d", "fLil", "b", "a", "fLil", "d", "fLil", "a", "b", "cLil", "d", "e", "fLil", "d", "fLil", "f", "cLil", "f", "e", "c", "e", "b", "cLil", "d", "e", "fLil", "d", "fLil", "b", "a", "fLil", "d", "fLil", "a", "fLil", "gLil", "aLil", "b", "cLilfar", "aLil", "cLilfar", "dfar", "aLil", "dfar", "cLilfar", "aLil", "cLilfar", "fLil", "gLil", "aLil", "b", "cLilfar", "aLil", "cLilfar", "dfar", "aLil", "dfar", "cLilfar", "fLil", "gLil", "aLil", "b", "cLilfar", "aLil", "cLilfar", "dfar", "aLil", "dfar", "cLilfar", "aLil", "cLilfar", "fLil", "gLil", "aLil", "b", "cLilfar", "aLil", "cLilfar", "dfar", "aLil", "dfar", "cLilfar", "b"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Notes marked "Lil" do not bounce
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }

            // The lower b key ends this song at 102.
            if (i == 44 || i == 66 || i == 101) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 25 || i == 53 || i == 77) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }
    }

    /**
     * Builds this song at speed 215, with extra gaps of 100 or 140.
     */
    private void loadJingleBells() {
        noteSpeed = 215;
        noteNames = new String[]{"e", "e", "e", "e", "e", "e", "e", "g", "c", "d", "e", "f", "f", "f", "f", "f", "e", "e", "e", "e", "d", "d", "e", "d", "g", "e", "e", "e", "e", "e", "e", "e", "g", "c", "d", "e", "f", "f", "f", "f", "f", "e", "e", "e", "g", "g", "f", "d", "c", "d", "d", "b", "a", "g", "d", "d", "d", "b", "a", "g", "e", "e", "e", "c", "b", "a", "fLil", "d", "e", "d", "c", "a", "b", "d", "d", "b", "a", "g", "d", "d", "d", "b", "a", "g", "e", "e", "e", "c", "b", "a", "d", "d", "d", "d", "e", "d", "c", "a", "g", "d"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // This loader marks index 66 as non-bouncing by number instead of testing for "Lil".
            // Because the branches are else-if, index 66 never takes a gap.
            if (i == 66) {
                notes.get(i).setBouncing(false);
            } else if (i == 3 || i == 6 || i == 24 || i == 28 || i == 31 || i == 61 || i == 85) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 11 || i == 25 || i == 36 || i == 49 || i == 55 || i == 67 || i == 73 || i == 79) {
                notes.get(i).setPosition(notes.get(i).position - 140);
            }
        }
    }

    /**
     * Builds the second Jingle Bells part, which both d keys load on reaching index 100. It sets
     * no speed; those handlers set 215 just before calling it. The part ends when a c key brings
     * the count to 49 with inSecondPart set, giving 100 + 49 = 149.
     */
    private void loadJingleBellsPartTwo() {

        noteNames = new String[]{"e", "e", "e", "e", "e", "e", "e", "g", "c", "d", "e", "f", "f", "f", "f", "f", "e", "e", "e", "e", "d", "d", "e", "d", "g", "e", "e", "e", "e", "e", "e", "e", "g", "c", "d", "e", "f", "f", "f", "f", "f", "e", "e", "e", "g", "g", "f", "d", "c"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            if (i == 66) {
                notes.get(i).setBouncing(false);
            } else if (i == 3 || i == 6 || i == 24 || i == 28 || i == 31 || i == 61 || i == 85) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 11 || i == 25 || i == 36 || i == 49 || i == 55 || i == 67 || i == 73 || i == 79) {
                // The larger gap here is 150, where loadJingleBells uses 140 for the same
                // indices.
                notes.get(i).setPosition(notes.get(i).position - 150);
            }
        }
    }

    /**
     * Builds this song at speed 190. Indices 180 and 181 both get an extra 100, so the
     * space before 180 and before 181 widens to 200 each.
     */
    private void loadLaLaLa() {
        // The lower e key ends this song at 199, its maxScore; the constructor starts it in the
        // fifth octave.
        noteSpeed = 190;
        noteNames = new String[]{"cLil", "fLil", "a", "gLil", "fLil", "gLil", "cLil", "e", "gLil", "fLil", "e", "fLil", "d", "fLil", "a", "d", "fLil", "a", "cLil", "fLil", "a", "gLil", "fLil", "gLil", "cLil", "e", "gLil", "fLil", "e", "fLil", "b", "d", "fLil", "b", "d", "fLil", "gLil", "fLil", "a", "cLil", "cLil", "cLil", "fLil", "e", "fLil", "fLil", "fLil", "fLil", "a", "cLil", "cLil", "fLil", "a", "cLil", "cLil", "cLil", "fLil", "e", "fLil", "fLil", "fLil", "fLil", "a", "cLil", "cLil", "fLil", "a", "cLil", "cLil", "cLil", "fLil", "e", "fLil", "fLil", "fLil", "fLil", "a", "cLil", "cLil", "fLil", "a", "cLil", "cLil", "cLil", "fLil", "e", "fLil", "fLil", "fLil", "fLil", "a", "cLilfar", "efar", "b", "fLil", "a", "b", "cLilfar", "b", "a", "fLil", "a", "b", "cLilfar", "b", "a", "fLil", "e", "cLilfar", "efar", "b", "fLil", "a", "b", "cLilfar", "b", "a", "fLil", "a", "b", "cLilfar", "b", "a", "fLil", "a", "b", "cLilfar", "b", "a", "fLil", "e", "fLil", "a", "b", "cLilfar", "b", "fLil", "fLil", "a", "b", "cLilfar", "b", "a", "fLil", "e", "fLil", "a", "b", "cLilfar", "b", "e", "cLilfar", "cLilfar", "cLilfar", "cLilfar", "cLilfar", "b", "a", "e", "b", "e", "b", "b", "cLilfar", "b", "a", "fLil", "e", "fLil", "fLil", "fLil", "e", "cLilfar", "cLilfar", "cLilfar", "cLilfar", "cLilfar", "b", "a", "e", "b", "e", "e", "e", "b", "b", "cLilfar", "b", "a", "fLil", "e", "b", "b", "b", "cLilfar", "b", "a", "fLil", "e"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Notes marked "Lil" do not bounce
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }

            if (i == 38 || i == 111 || i == 180 || i == 181) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 92 || i == 109 || i == 150) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }

        }
    }

    /**
     * Builds this song at speed 215. Index 61 gets the largest gap here, 260.
     */
    private void loadLaBamba() {
        // The lower g key ends this song at 83.
        noteSpeed = 215;
        noteNames = new String[]{"cfar", "cfar", "cfar", "cfar", "cfar", "b", "g", "cfar", "cfar", "cfar", "cfar", "cfar", "b", "g", "g", "g", "g", "a", "fLil", "a", "cfar", "b", "a", "b", "g", "cfar", "cfar", "cfar", "cfar", "cfar", "b", "g", "g", "g", "g", "a", "fLil", "a", "cfar", "b", "a", "b", "g", "cfar", "cfar", "cfar", "cfar", "b", "g", "g", "g", "g", "a", "fLil", "a", "cfar", "b", "b", "g", "e", "d", "g", "e", "fLil", "fLil", "e", "fLil", "fLil", "b", "g", "a", "a", "b", "g", "a", "a", "dfar", "cfar", "b", "a", "g", "g", "g"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Notes marked "Lil" do not bounce
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }

            if (i == 72) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 7 || i == 25 || i == 43 || i == 65 || i == 68) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            } else if (i == 61) {
                notes.get(i).setPosition(notes.get(i).position - 260);
            }

        }

    }

    /**
     * Builds this song at speed 220, with extra gaps of 100, 200 or 280.
     */
    private void loadLetHerGo() {
        // The lower e key ends this song at 141.
        noteSpeed = 220;
        noteNames = new String[]{"a", "b", "a", "g", "d", "e", "g", "e", "b", "a", "b", "a", "g", "d", "e", "g", "e", "b", "a", "a", "b", "a", "g", "d", "e", "g", "e", "g", "dfar", "b", "g", "a", "b", "a", "b", "a", "g", "d", "e", "g", "e", "b", "a", "b", "a", "g", "d", "e", "g", "e", "b", "a", "a", "b", "a", "g", "d", "e", "g", "e", "g", "dfar", "b", "g", "a", "b", "b", "b", "a", "b", "a", "g", "g", "g", "e", "g", "e", "g", "a", "b", "a", "g", "a", "a", "g", "b", "a", "a", "g", "a", "b", "a", "g", "a", "g", "e", "e", "e", "d", "g", "b", "b", "b", "a", "a", "g", "g", "g", "e", "g", "e", "g", "a", "b", "a", "g", "a", "a", "g", "b", "a", "a", "g", "a", "b", "a", "g", "a", "g", "e", "e", "e", "d", "g", "a", "g", "b", "a", "a", "g", "e"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Notes marked "Lil" do not bounce
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }

            if (i == 19 || i == 26 || i == 30 || i == 40 || i == 42 || i == 49 || i == 52 || i == 59) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 9 || i == 78 || i == 89 || i == 112 || i == 123) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            } else if (i == 33 || i == 66 || i == 100 || i == 134) {
                notes.get(i).setPosition(notes.get(i).position - 280);
            }

        }
    }

    /**
     * Builds Mexican Hat Dance with randomSlotOffset for every note, so its c, d and e notes land
     * in either slot. Both keys of each pair accept the plain name. The c-key break at 19 sets 260
     * before reloading, and the inSecondPart test below keeps that speed.
     */
    private void loadMexicanHatDance() {

        // In the second part noteSpeed is kept as already set, so 210 applies only outside the second part.
        if (!inSecondPart) {
            noteSpeed = 210;
        }
        noteNames = new String[]{"g", "e", "g", "e", "d", "e", "f", "d", "e", "c", "g", "e", "g", "e", "d", "e", "f", "d", "c"};

        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Index 10 gets 280, the only gap in each part.
            if (i == 10) {
                notes.get(i).setPosition(notes.get(i).position - 280);
            }

        }
    }

    /**
     * Builds this song at speed 245, the highest any builder sets. Index 5 alone gets 200.
     */
    private void loadMinuet() {
        // The lower e key ends this song at 89.
        noteSpeed = 245;
        noteNames = new String[]{"a", "gLil", "a", "b", "a", "a", "cLilfar", "efar", "efar", "dfar", "dfar", "dfar", "cLilfar", "dfar", "efar", "dfar", "e", "b", "dfar", "dfar", "cLilfar", "cLilfar", "a", "fLil", "e", "dLil", "dLil", "dLil", "a", "fLil", "e", "dLil", "dLil", "dLil", "a", "fLil", "gLil", "e", "cLil", "a", "gLil", "fLil", "e", "b", "e", "a", "gLil", "a", "b", "a", "a", "cLilfar", "efar", "efar", "dfar", "dfar", "dfar", "cLilfar", "dfar", "efar", "dfar", "e", "b", "dfar", "dfar", "cLilfar", "a", "fLil", "e", "dLil", "dLil", "dLil", "a", "fLil", "e", "dLil", "dLil", "dLil", "a", "fLil", "gLil", "e", "cLil", "a", "gLil", "fLil", "e", "b", "e"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }

            // Notes marked "Lil" do not bounce
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }

            if (i == 7 || i == 11 || i == 16 || i == 22 || i == 45 || i == 51 || i == 56 || i == 87) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            } else if (i == 5) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }
    }

    /**
     * Builds My Fifth. The c-key break at index 18 sets 235 from the lower c key or 240 from the
     * upper c key, then reloads with randomSlots true. The second part ends at 18 again.
     */
    private void loadMyFifth(boolean randomSlots) {
        // As in loadMexicanHatDance, 195 applies only outside the second part; otherwise the earlier speed
        // stays.
        if (!inSecondPart) {
            noteSpeed = 195;
        }
        noteNames = new String[]{"c", "c", "c", "g", "f", "e", "e", "e", "d", "c", "c", "c", "g", "f", "e", "e", "e", "c"};
        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            // Set Default Note Position
            if (randomSlots) {
                if (i == 0) {
                    notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), 0));
                } else {
                    notes.add(new MovingSprite(randomSlotOffset(noteNames[i]), notes.get(i - 1).position - 100));
                }
            } else {
                if (i == 0) {
                    notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
                } else {
                    notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
                }
            }
            // Index 8 gets only 10 extra, so it sits 110 below note 7.
            if (i == 8) {
                notes.get(i).setPosition(notes.get(i).position - 10);
            }
            if (i == 17) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }
    }

/**
 * A level of falling notes. Each song loader fills songNames and a matching MovingSprite
 * list. registerHit consumes the next note and shows a hit image, registerMiss stops the notes,
 * counts a miss and shows a miss image, and finishLevel ends the level.
 */
    // Each note is placed 100 below the previous one; the listed indices get an extra gap.
    private void loadMyHeartWillGoOn() {
        // The lower e key ends this song at 90, where it also plays E3.
        noteSpeed = 197.0F;
        noteNames = new String[]{"e", "e", "e", "e", "dLil", "e", "e", "dLil", "e", "fLil", "gLil", "fLil", "e", "e", "e", "e",
                "dLil", "e", "e", "b", "a", "b", "cLilfar", "dLilfar", "efar", "e", "e", "e", "dLil", "e", "e", "dLil",
                "e", "fLil", "gLil", "fLil", "e", "e", "e", "e", "dLil", "e", "e", "b", "cLilfar", "dLilfar", "efar",
                "efar", "fLil", "fLil", "b", "b", "a", "gLil", "fLil", "gLil", "a", "gLil", "fLil", "e", "dLil", "e",
                "dLil", "cLil", "b", "cLilfar", "dLilfar", "efar", "e", "fLil", "fLil", "b", "b", "a", "gLil", "fLil",
                "gLil", "a", "gLil", "fLil", "e", "dLil", "e", "dLil", "dLil", "e", "fLil", "gLil", "fLil", "e"};
        notes = new ArrayList<>(noteNames.length);

        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 6 || i == 9 || i == 12 || i == 13 || i == 18 || i == 30 || i == 33) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 36 || i == 42 || i == 68 || i == 76 || i == 79 || i == 83) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 24 || i == 55 || i == 62 || i == 86) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
            // Indices 20, 44, 48, 50, 64 and 69 take 280, the largest gap used in this song.
            if (i == 20 || i == 50 || i == 48 || i == 44 || i == 64 || i == 69) {
                notes.get(i).setPosition(notes.get(i).position - 280);
            }
        }
    }

    /**
     * Builds Numb at 220 with fixed slots and gaps of 100, 250 and 300. The upper d key calls
     * completeSong when it brings the count to 114, which matches the maxScore.
     */
    private void loadNumb() {
        noteSpeed = 220.0F;
        noteNames = new String[]{"a", "cfar", "a", "dfar", "f", "e", "a", "cfar", "a", "f", "efar", "cfar", "a", "cfar", "a",
                "dfar", "f", "e", "a", "cfar", "a", "f", "e", "c", "a", "a", "a", "a", "aLil", "a", "a", "g", "f", "a",
                "a", "g", "f", "g", "a", "g", "f", "g", "a", "a", "a", "a", "a", "aLil", "a", "a", "g", "f", "a", "a",
                "g", "f", "a", "g", "f", "g", "a", "a", "a", "dfar", "dfar", "cfar", "a", "a", "a", "dfar", "dfar",
                "cfar", "a", "aLil", "cfar", "dfar", "dfar", "dfar", "cfar", "dfar", "dfar", "dfar", "dfar", "efar",
                "cfar", "dfar", "dfar", "cfar", "dfar", "dfar", "dfar", "dfar", "cfar", "dfar", "dfar", "dfar", "dfar",
                "cfar", "dfar", "dfar", "dfar", "dfar", "efar", "cfar", "dfar", "dfar", "dfar", "cfar", "dfar", "dfar",
                "dfar", "dfar", "cfar", "dfar"};
        notes = new ArrayList<>(noteNames.length);

        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 38 || i == 67 || i == 76 || i == 89 || i == 94 || i == 99 || i == 16 || i == 43) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 52 || i == 61 || i == 33 || i == 24 || i == 18 || i == 12) {
                notes.get(i).setPosition(notes.get(i).position - 250);
            }
            if (i == 75 || i == 6) {
                notes.get(i).setPosition(notes.get(i).position - 300);
            }
        }
    }

    /**
     * Builds the first Ode to Joy part at 220. No name contains "Lil", so there is no bounce test
     * and every note bounces. Gaps of 100 fall at 15, 34, 39 and 47, and 150 at 30. Either c key
     * loads part two on reaching 62.
     */
    private void loadOdeToJoy() {
        noteSpeed = 220.0F;
        noteNames = new String[]{"e", "e", "f", "g", "g", "f", "e", "d", "c", "c", "d", "e", "e", "d", "d", "e", "e", "f", "g",
                "g", "f", "e", "d", "c", "c", "d", "e", "d", "c", "c", "d", "d", "e", "c", "d", "e", "f", "e", "c", "d",
                "e", "f", "e", "d", "c", "d", "g", "e", "e", "f", "g", "g", "f", "e", "d", "c", "c", "d", "e", "d", "c",
                "c"};
        notes = new ArrayList<>(noteNames.length);

        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (i == 47 || i == 39 || i == 34 || i == 15) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 30) {
                notes.get(i).setPosition(notes.get(i).position - 150);
            }
        }
    }

    /**
     * Runs each frame while resultSprite is a result image. The four result stars rise from y 280
     * and shrink, and the buttons are enabled during the first rise. Example: at delta 0.016, 280
     * - 1.6 truncates to 278, so starsY falls 2 per frame and reaches 180 after 50 frames.
     */
    private void updateResultStars(float delta) {
        if (starsY > 0) {
            // starsY is an int, so the compound assignment truncates. At 280 with delta 0.016
            // it becomes (int)278.4 = 278. Any positive delta lowers a positive starsY by at
            // least 1, while starSize drops by exactly one per call whatever the delta.
            starsY -= 100 * delta;
            starSize--;
            // This method sets resultButtonsActive but never clears it, so it stays true once starsY has
            // fallen to 180 or below.
            if (starsY <= 180) {
                resultButtonsActive = true;
            }
        } else {
            // Once starsY has reached 0 or below, the next call restarts the cycle at 280 with
            // 30 ticks instead of decrementing.
            starsY = 280;
            starSize = 30;
        }
    }

    /**
     * Unlike the other setups, this one never assigns noteSpeed, so this part plays at whatever
     * speed was last set.
     */
    private void loadOdeToJoyPartTwo() {
        noteNames = new String[]{"d", "d", "e", "c", "d", "e", "f", "e", "c", "d", "e", "f", "e", "d", "c", "d", "g", "e", "e",
                "f", "g", "g", "f", "e", "d", "c", "c", "d", "e", "d", "c", "c"};
        notes = new ArrayList<>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            // Gaps of 100 fall at 15, and 150 at 30. The c keys end this part at 32, so 62 + 32
            // gives 94.
            if (i == 15) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 30) {
                notes.get(i).setPosition(notes.get(i).position - 150);
            }
        }
    }

    /**
     * Ends a song that was played through. It places the stars at the results start, sets
     * fadeCounter to 2, snapshots the score and misses, plays the success sound and parks
     * resultSprite for updateResultMessage. Unlike finishLevel, it leaves nextNoteIndex and
     * missCount untouched, so the HUD keeps the final count.
     */
    private void completeSong() {
        // The starsX, starsY and starSize values match the ones updateResultStars restores when a cycle
        // ends.
        starsX = 320;
        starsY = 280;
        starSize = 30;
        clearHints();
        fadeCounter = 2;
        // Example: Jingle Bells ends with baseScore 100 and nextNoteIndex 49. currentScore becomes
        // 149, which meets maxScore for the stats flag.
        currentScore = baseScore + nextNoteIndex;
        mistakes = missCount;
        Assets.correctSound.play(1.0F);
        resultSpriteX = 249;
        // From -200, updateResultMessage drops the sprite at resultDropSpeed times 1.5 until it
        // reaches y 90.
        resultSpriteY = -200;

        if (random.nextInt(5) == 0) {
            gameActivity.doNothing();
        }
    }

    /**
     * Builds Santa Claus at 195. updateScrollSpeed then sets 230 for counts 28 to 56 and 200 for
     * 57 to 76. Gaps are 100, 200 and 280, and the upper c key ends the song at 83.
     */
    private void loadSantaClaus() {
        noteSpeed = 195.0F;
        noteNames = new String[]{"g", "e", "f", "g", "g", "g", "a", "b", "cfar", "cfar", "e", "f", "g", "g", "g", "a", "g",
                "f", "f", "e", "g", "c", "e", "d", "f", "b", "cfar", "cfar", "dfar", "cfar", "b", "cfar", "a", "a",
                "cfar", "dfar", "cfar", "b", "cfar", "a", "dfar", "efar", "dfar", "cLilfar", "dfar", "b", "b", "b", "b",
                "cfar", "dfar", "cfar", "b", "a", "g", "g", "g", "e", "f", "g", "g", "g", "a", "b", "cfar", "cfar", "e",
                "f", "g", "g", "g", "a", "g", "f", "f", "e", "g", "c", "e", "d", "f", "dfar", "cfar"};
        notes = new ArrayList<>(noteNames.length);

        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 37 || i == 10 || i == 40 || i == 25 || i == 5 || i == 55 || i == 69 || i == 74 || i == 75) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 61 || i == 34 || i == 19) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
            if (i == 27 || i == 81) {
                notes.get(i).setPosition(notes.get(i).position - 280);
            }
        }
    }

    /**
     * Ends the level once the miss limit is reached. It does the same result setup as
     * completeSong, but plays the fail sound and zeroes nextNoteIndex and missCount after taking
     * the snapshot. The HUD then shows baseScore alone, and the results panel reads the snapshot.
     */
    private void finishLevel() {
        // Each miss sets resultDropSpeed to 0, and the limit is reached right after a miss, so the
        // speed is restored here; otherwise the result sprite would not drop.
        resultDropSpeed = 140;
        clearHints();
        fadeCounter = 2;
        // Score and misses are captured before nextNoteIndex and missCount are zeroed below. Swapping
        // the order would record baseScore alone and 0 misses.
        currentScore = baseScore + nextNoteIndex;
        mistakes = missCount;
        nextNoteIndex = 0;
        missCount = 0;
        Assets.ohSound.play(1.0F);
        resultSpriteX = 249;
        resultSpriteY = -200;

        gameActivity.doNothing();

        // checkLevelEnd and saveScoreAndShowPausePanel both test hideExtras, so this stops finishLevel from
        // running again on later frames and suppresses the mistake flag. Because it is static, it
        // also applies to every other GameLevel until it is cleared.
        hideExtras = true;
    }

    /**
     * Builds See You Again at 230, in the fifth octave. Gaps are 100, 250 and 300, and the a-sharp
     * key ends the song at 180.
     */
    private void loadSeeYouAgain() {
        noteSpeed = 230.0F;
        noteNames = new String[]{"f", "cfar", "aLil", "d", "aLil", "cfar", "dfar", "cfar", "aLil", "cfar", "f", "cfar", "aLil",
                "f", "aLil", "cfar", "dfar", "cfar", "aLil", "cfar", "f", "cfar", "aLil", "f", "aLil", "cfar", "dfar",
                "cfar", "aLil", "g", "cfar", "g", "cfar", "aLil", "f", "aLil", "d", "f", "g", "f", "g", "aLil", "cfar",
                "cfar", "aLil", "dfar", "d", "f", "g", "a", "g", "f", "d", "c", "c", "aLil", "cfar", "cfar", "dfar",
                "aLil", "g", "cfar", "dfar", "f", "g", "a", "g", "f", "f", "g", "aLil", "cfar", "cfar", "aLil", "dfar",
                "d", "f", "g", "aLil", "cfar", "dfar", "cfar", "aLil", "g", "aLil", "cfar", "dfar", "cfar", "aLil",
                "aLil", "g", "aLil", "cfar", "dfar", "cfar", "aLil", "aLil", "g", "f", "aLil", "a", "g", "a", "g", "f",
                "d", "f", "g", "aLil", "cfar", "dfar", "cfar", "dfar", "cfar", "dfar", "cfar", "dfar", "f", "dfar",
                "cfar", "aLil", "g", "aLil", "cfar", "aLil", "d", "d", "f", "g", "f", "g", "aLil", "cfar", "cfar",
                "aLil", "dfar", "d", "f", "g", "a", "g", "f", "d", "c", "c", "aLil", "cfar", "cfar", "dfar", "aLil",
                "g", "cfar", "dfar", "f", "g", "a", "g", "f", "f", "g", "aLil", "cfar", "cfar", "aLil", "dfar", "d",
                "f", "g", "b", "cfar", "dfar", "cfar", "aLil", "g", "aLil", "cfar", "dfar", "cfar", "aLil", "aLil"};
        notes = new ArrayList<>(noteNames.length);

        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 52 || i == 69 || i == 106 || i == 113 || i == 142 || i == 159 || i == 160) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 75 || i == 46 || i == 131 || i == 90 || i == 136) {
                notes.get(i).setPosition(notes.get(i).position - 250);
            }
            if (i == 165 || i == 97) {
                notes.get(i).setPosition(notes.get(i).position - 300);
            }
        }
    }

    /**
     * Called once per frame near the end of updateRunning, after the missed-note check, so a miss
     * counted earlier in the same frame can end the level at once. Example: the 20th miss on any
     * song except All of Me calls finishLevel, and the hideExtras it sets stops further calls.
     */
    private void checkLevelEnd() {
        if (!hideExtras) {
            if (isAllOfMe) {
                // All of Me allows 30 misses and the other songs 20. Reaching the limit ends the level
                // through finishLevel.
                if (missCount >= 30) {
                    finishLevel();
                }
            } else {
                if (missCount >= 20) {
                    finishLevel();
                }
            }
        }
    }

    /**
     * Builds Silent Night at 190. The lower c key's break at 37 sets 205 and reloads with
     * inSecondPart on, so the second part keeps 205. Gaps of 100 fall at 29 and 200 at six
     * indices.
     */
    private void loadSilentNight() {
        // In the second part noteSpeed keeps its previous value instead of 190.
        if (!inSecondPart) {
            noteSpeed = 190.0F;
        }
        noteNames = new String[]{"g", "a", "g", "e", "g", "a", "g", "e", "dfar", "dfar", "b", "cfar", "cfar", "g", "a", "a",
                "cfar", "b", "a", "g", "a", "g", "e", "dfar", "dfar", "f", "dfar", "b", "cfar", "efar", "cfar", "g",
                "e", "g", "f", "d", "c"};
        notes = new ArrayList<>(noteNames.length);

        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 29) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 4 || i == 8 || i == 11 || i == 14 || i == 23 || i == 30) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
        }
    }

    /**
     * Consumes the expected note. It clears the missed-note latch, moves the stars to the note,
     * parks the note, restores the shared speed, advances nextNoteIndex, resets the feedback drift
     * and picks a hit image. Callers check the note name first, and their index tests then read
     * the advanced index.
     */
    private void registerHit() {
        // MovingSprite.finished is shared. Clearing it here, together with missHandled, arms the
        // miss check again for the next note.
        MovingSprite.finished = false;
        missHandled = false;
        // The next note's position is read before the two lines below overwrite it, and the
        // starsY starts 30 short of it. nextNoteIndex must be less than movingSprites.size() here,
        // or ArrayList.get throws IndexOutOfBoundsException.
        starsY = notes.get(nextNoteIndex).position - 30;
        // A consumed note is marked with kind 900 and parked at -1000 rather than removed, so list
        // indices keep lining up with songNames and nextNoteIndex.
        notes.get(nextNoteIndex).kind = 900;
        notes.get(nextNoteIndex).position = -1000;
        // speed is static and shared by every MovingSprite. registerMiss sets it to 0, and this
        // restores the level's noteSpeed.
        MovingSprite.speed = noteSpeed;

        // From here nextNoteIndex counts the notes already consumed, which completeSong, finishLevel and
        // saveScoreAndShowPausePanel add to baseScore.
        nextNoteIndex++;
        lastNoteHit = true;

        feedbackX = 450;
        feedbackY = 300;

        lastNoteMissed = false;
        feedbackAlpha = 255;
        // The stars restart at full size, then shrink by 2 per frame in updateRunning during play.
        starSize = 42;

        // nextInt(2) returns 0 or 1, so the switch below picks one of the two images every time.
        int imageChoice = random.nextInt(2);

        switch (imageChoice) {
            case 0:
                hitImage = Assets.perfect;
                break;
            case 1:
                hitImage = Assets.good;
        }

        // These checks run in order and each one overwrites starsX, so when several flags are set
        // the last one wins, with isPlaying (badgeX) taking precedence over all. With no flag set,
        // starsX keeps its previous value.
        if (pressedC) {
            starsX = 0;
        }

        if (pressedD) {
            starsX = 81;
        }

        if (pressedE) {
            starsX = 161;
        }

        if (pressedF) {
            starsX = 242;
        }

        if (pressedG) {
            starsX = 320;
        }

        if (pressedHighC) {
            starsX = 562;
        }

        if (pressedHighD) {
            starsX = 640;
        }

        if (pressedHighE) {
            starsX = 720;
        }

        if (pressedSharp) {
            starsX = sharpKeyX;
        }
    }

    /**
     * Builds Spring at 260 with fixed slots and gaps of 100, 150 and 180. The a key ends the song
     * at 72.
     */
    private void loadSpring() {
        noteSpeed = 260.0F;
        noteNames = new String[]{"a", "cLil", "cLil", "cLil", "b", "a", "efar", "efar", "dfar", "cLilfar", "cLilfar",
                "cLilfar", "b", "a", "efar", "efar", "dfar", "cLilfar", "dfar", "efar", "dfar", "cLilfar", "b", "a",
                "cLilfar", "cLilfar", "cLilfar", "b", "a", "efar", "efar", "dfar", "cLilfar", "cLilfar", "cLilfar", "b",
                "a", "efar", "efar", "dfar", "cLilfar", "dfar", "efar", "dfar", "cLilfar", "b", "cLilfar", "efar",
                "dfar", "cLilfar", "dfar", "efar", "fLil", "efar", "a", "efar", "dfar", "cLilfar", "dfar", "efar",
                "fLil", "efar", "a", "fLil", "efar", "dfar", "cLilfar", "b", "a", "b", "a", "a"};
        notes = new ArrayList<>(noteNames.length);

        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 62 || i == 60 || i == 56 || i == 10) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 46 || i == 38 || i == 23) {
                notes.get(i).setPosition(notes.get(i).position - 150);
            }
            if (i == 30 || i == 15 || i == 7) {
                notes.get(i).setPosition(notes.get(i).position - 180);
            }
        }
    }

    /**
     * Records a wrong key or a note that got past. nextNoteIndex is not advanced, so the same note
     * stays expected until it is played. The method also freezes the notes, resets the feedback
     * drift and picks a miss image.
     */
    private void registerMiss() {
        lastNoteHit = false;
        lastNoteMissed = true;
        // Each rest counts as a miss, which checkLevelEnd compares with the limit and saveScoreAndShowPausePanel
        // subtracts from the saved value.
        missCount++;

        feedbackX = 450;
        feedbackY = 300;
        feedbackAlpha = 255;
        // Zero stops the result sprite from dropping. finishLevel and the hit handlers set 140
        // again.
        resultDropSpeed = 0;

        // Because speed is static, this freezes every note at once until registerHit restores it.
        MovingSprite.speed = 0.0F;

        int imageChoice = random.nextInt(2);

        switch (imageChoice) {
            case 0:
                missImage = Assets.miss;
                break;
            case 1:
                missImage = Assets.wrongIcon;
        }
    }

    /**
     * Builds Twinkle Twinkle at 230. The c-key break at 42 sets 252 from the lower c key or 260
     * from the upper c key, then reloads the same notes with inSecondPart on. The second part also
     * ends at 42.
     */
    private void loadTwinkleTwinkle() {
        // In the second part noteSpeed keeps its previous value instead of 230.
        if (!inSecondPart) {
            noteSpeed = 230.0F;
        }
        noteNames = new String[]{"c", "c", "g", "g", "a", "a", "g", "f", "f", "e", "e", "d", "d", "c", "g", "g", "f", "f", "e",
                "e", "d", "g", "g", "f", "f", "e", "e", "d", "c", "c", "g", "g", "a", "a", "g", "f", "f", "e", "e", "d",
                "d", "c"};
        notes = new ArrayList<>(noteNames.length);

        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (i == 7 || i == 35 || i == 21) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 14 || i == 28) {
                notes.get(i).setPosition(notes.get(i).position - 150);
            }
        }
    }

    /**
     * Called from pause(). It stores the current score for the song, reports the progress flags
     * and raises dialogOpen. The next frames then go to handleTouches and draw shows the pause
     * panel. With results showing (fadeCounter 2), or after a failed level, the panel is not
     * raised.
     */
    private void saveScoreAndShowPausePanel() {
        // Clearing countdownStart lets the resume countdown store a fresh start. The resume
        // countdown does not clear it when it ends.
        countdownStart = 0L;
        // The saved value is baseScore plus consumed notes minus misses, clamped at 0. With
        // baseScore 10, nextNoteIndex 5 and missCount 20 the sum is -5, so 0 is stored.
        savedScore = baseScore + nextNoteIndex - missCount;
        if (savedScore < 0) {
            savedScore = 0;
        }
        // The preference key is the song title, so each song keeps its own last saved score.
        gameActivity.saveIntPreference(PianoMainActivity.selectedSongName, savedScore);

        // The flags passed, in order, are: always true, current score reaching maxScore, then at
        // least 10, at least 13 and exactly 15 tracks completed.
        gameActivity.saveSurvivorStats(true, currentScore >= maxScore, gameActivity.getTracksCompleted() >= 10,
                gameActivity.getTracksCompleted() >= 13, gameActivity.getTracksCompleted() == 15);

        // completeSong and finishLevel both set fadeCounter to 2. Any other value while extras are
        // still shown raises the static mistake flag.
        if (fadeCounter != 2 && !hideExtras) {
            dialogOpen = true;
        }
    }

    /**
     * Builds Waka Waka at 250. Index 6 is in both the 100 and the 150 list, so it gets 250 extra:
     * with 100 also at index 2, note 6 lands at -700 - 250 = -950. The upper d key ends the song
     * at 120.
     */
    private void loadWakaWaka() {
        noteSpeed = 250.0F;
        noteNames = new String[]{"d", "dfar", "dfar", "dfar", "efar", "dfar", "cLil", "cLilfar", "cLilfar", "cLilfar", "dfar",
                "cLilfar", "dfar", "dfar", "cLilfar", "b", "dfar", "dfar", "cLilfar", "b", "dfar", "dfar", "dfar", "b",
                "dfar", "dfar", "dfar", "dfar", "efar", "fLil", "cLilfar", "cLilfar", "cLilfar", "dfar", "efar", "dfar",
                "dfar", "cLilfar", "b", "dfar", "dfar", "cLilfar", "b", "dfar", "dfar", "dfar", "b", "dfar", "dfar",
                "efar", "dfar", "fLil", "d", "a", "fLil", "dfar", "dfar", "efar", "dfar", "fLil", "dfar", "a", "fLil",
                "dfar", "dfar", "dfar", "dfar", "efar", "dfar", "efar", "efar", "efar", "efar", "fLil", "d", "e",
                "fLil", "fLil", "fLil", "fLil", "e", "d", "d", "b", "a", "fLil", "dfar", "b", "a", "dfar", "dfar",
                "dfar", "dfar", "dfar", "dfar", "dfar", "fLil", "efar", "efar", "efar", "efar", "efar", "fLil", "d",
                "e", "fLil", "fLil", "fLil", "fLil", "efar", "dfar", "dfar", "b", "a", "fLil", "dfar", "b", "a", "dfar",
                "dfar"};
        notes = new ArrayList<>(noteNames.length);

        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 59 || i == 12 || i == 51 || i == 2 || i == 6 || i == 25 || i == 82 || i == 86 || i == 91 || i == 97
                    || i == 104 || i == 106) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 20 || i == 6 || i == 35 || i == 30 || i == 52 || i == 48 || i == 43 || i == 55 || i == 70 || i == 63
                    || i == 60 || i == 77 || i == 69) {
                notes.get(i).setPosition(notes.get(i).position - 150);
            }
            if (i == 75) {
                notes.get(i).setPosition(notes.get(i).position - 250);
            }
        }
    }


    /**
     * Leaves for a new MenuScreen, but only from the results screen: the fadeCounter test ignores
     * the menu button at any other time. An active recording is stopped first, with true passed to
     * stopRecording.
     */
    private void returnToMenu() {
        if (fadeCounter == 2) {
            gameActivity.doNothing();
            gameActivity.doNothing();
            playing = false;
            if (random.nextInt(5) == 0) {
                gameActivity.doNothing();
            }

            if (musicPlaying) {
                gameActivity.stopRecording(true);
                musicPlaying = false;
            }
            playing = false;
            MenuScreen.launchGame = true;
            app.setScreen(new MenuScreen(app));
        }
    }

    /**
     * Builds the Merry Christmas song at 200. Gaps are 100, 200 and 280 at 51, and the lower g key
     * ends the song at 95.
     */
    private void loadMerryChristmas() {
        noteSpeed = 200;
        noteNames = new String[]{
                "d", "g", "g", "a", "g", "fLil", "e", "e", "e", "a", "a", "b", "a", "g", "fLil", "d", "b",
                "b", "cfar", "b", "a", "g", "e", "d", "d", "e", "a", "fLil", "g", "d", "g", "g", "g", "fLil", "fLil",
                "g", "fLil", "e", "d", "d", "b", "a", "g", "dfar", "d", "d", "d", "e", "a", "fLil", "g", "d", "dfar",
                "g", "g", "a", "g", "fLil", "e", "e", "efar", "e", "efar", "a", "fLil", "d", "dfar", "dfar", "b", "b",
                "cfar", "b", "a", "g", "e", "d", "d", "efar", "a", "fLil", "g", "g", "d", "g", "d", "b", "g", "dfar",
                "b", "dfar", "d", "b", "dfar", "b", "g",
        };

        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 8 || i == 15 || i == 34 || i == 64 || i == 90) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 29 || i == 39 || i == 81) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
            if (i == 51) {
                notes.get(i).setPosition(notes.get(i).position - 280);
            }
        }
    }

    /**
     * Builds What a Wonderful World. slotIconId puts c at 4 and 8 and d at 5, 6 and 7 in their
     * upper slots. The f-key break at 42 sets 220 and reloads with inSecondPart on, so the second
     * part keeps 220.
     */
    private void loadWonderfulWorld() {
        // In the second part the song keeps whatever noteSpeed is already set.
        if (!inSecondPart) {
            noteSpeed = 195;
        }
        noteNames = new String[]{
                "c", "e", "f", "a", "c", "d", "d", "d", "c", "f", "aLil", "aLil", "aLil", "a", "a", "g", "g",
                "f", "f", "f", "f", "f", "f", "f", "f", "f", "e", "f", "g", "a", "a", "a", "a", "f", "g", "f", "f", "f",
                "e", "f", "g", "f",
        };

        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotIconId(noteNames[i], i), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 3 || i == 4 || i == 9 || i == 11 || i == 14 || i == 16 || i == 18) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
            if (i == 24 || i == 36) {
                notes.get(i).setPosition(notes.get(i).position - 280);
            }
            // Index 30 gets 350, the largest single gap value any loader here uses.
            if (i == 30) {
                notes.get(i).setPosition(notes.get(i).position - 350);
            }
        }
    }

    /**
     * Restarts the song from the results screen or the pause panel. It saves the score and flags,
     * clears the counters and phase flags so the title intro runs again, and returns fadeCounter
     * to 1. It then slides back to the start octave for the listed songs and reloads the first
     * part. It acts only when fadeCounter is 2; the pause panel's restart button sets that value
     * just before calling.
     */
    private void resetLevel() {
        if (fadeCounter == 2) {
            resultButtonsActive = false;
            clearHints();
            // The score is saved before nextNoteIndex and baseScore are zeroed below. Moving the save
            // after the reset would always store 0.
            gameActivity.saveIntPreference(PianoMainActivity.selectedSongName, baseScore + nextNoteIndex);
            // The progress flags use thresholds of 10, 13 and exactly 15. The second flag depends
            // on currentScore reaching maxScore.
            gameActivity.saveSurvivorStats(true, currentScore >= maxScore, gameActivity.getTracksCompleted() >= 10,
                    gameActivity.getTracksCompleted() >= 13, gameActivity.getTracksCompleted() == 15);
            nextNoteIndex = 0;
            missCount = 0;
            baseScore = 0;
            // Clearing inSecondPart before the reload makes the loaders set their first-part
            // speeds again.
            inSecondPart = false;
            hideExtras = false;
            MovingSprite.finished = false;
            resultSoundPlayed = false;
            missHandled = false;
            lastNoteHit = false;
            lastNoteMissed = false;
            resultDropSpeed = 140;
            // This copies the speed left from the last part. The reload below may change
            // noteSpeed, and that change applies from the next hit.
            MovingSprite.speed = noteSpeed;
            titleX = 260;
            titleY = 280;
            titleIntroRunning = true;
            countdownRunning = false;
            playStarted = false;
            // 2 becomes 1, the playing phase in which draw shows the notes.
            fadeCounter--;
            resultSpriteX = 805;
            // A non-result sprite enables key input again.
            resultSprite = Assets.star;
            // Songs that start in the fourth octave slide back to it, and And I Love Her slides
            // back to the fifth. The remaining songs keep whatever octave is current.
            if (isJingleBells || isTwinkle || isMexicanHat || isWonderfulWorld || isMyFifth
                    || isHappyBirthday || isGoodKing || isAuraLee|| isBrotherJohn
                    || isAuldLangSyne || isSilentNight) {
                selectFourthOctave();
                if (currentOctaveView != Assets.fourthOctaveView) {
                    slidingToSelectedOctave = true;
                    if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView || currentOctaveView == Assets.thirdOctaveView) {
                        slideOffset = 0;
                    } else if (currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
                        slideOffset = -800;
                    }
                }
            } else if (isLoveHer) {
                selectFifthOctave();
                if (currentOctaveView != Assets.fifthOctaveView) {
                    slidingToSelectedOctave = true;
                    if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView || currentOctaveView == Assets.thirdOctaveView
                            || currentOctaveView == Assets.fourthOctaveView) {
                        slideOffset = 0;
                    } else if (currentOctaveView == Assets.sixthOctaveView) {
                        slideOffset = -800;
                    }
                }
            }
            // Reloads the first part of the flagged song. Loaders that take randomSlots get false,
            // except the ones that always use random slots.
            if (isJingleBells) {
                loadJingleBells();
            } else if (isOdeToJoy) {
                loadOdeToJoy();
            } else if (isBrotherJohn) {
                loadBrotherJohn(false);
            } else if (isTwinkle) {
                loadTwinkleTwinkle();
            } else if (isAllOfMe) {
                loadAllOfMe();
            } else if (isMexicanHat) {
                loadMexicanHatDance();
            } else if (isAuraLee) {
                loadAuraLee(false);
            } else if (isCarelessWhisper) {
                loadCarelessWhisper();
            } else if (isGoodKing) {
                loadGoodKing(false);
            } else if (isHappyBirthday) {
                loadHappyBirthday();
            } else if (isMyFifth) {
                loadMyFifth(false);
            } else if (isWonderfulWorld) {
                loadWonderfulWorld();
            } else if (isLoveHer) {
                loadAndILoveHer();
            } else if (isAuldLangSyne) {
                loadAuldLangSyne();
            } else if (isFurElise) {
                loadFurElise();
            } else if (isAveMaria) {
                loadAveMaria();
            } else if (isAwayInManger) {
                loadAwayInAManger();
            } else if (isBrokenAngel) {
                loadBrokenAngel();
            } else if (isCantHelp) {
                loadCantHelpFalling();
            } else if (isEveryBreath) {
                loadEveryBreathYouTake();
            } else if (isFaded) {
                loadFaded();
            } else if (isHappy) {
                loadHappy();
            } else if (isHarryPotter) {
                loadHarryPotter();
            } else if (isHickory) {
                loadHickoryDickoryDock();
            } else if (isInHall) {
                loadHallOfTheMountainKing();
            } else if (isLaBamba) {
                loadLaBamba();
            } else if (isBeyonce) {
                loadIfIWereABoy();
            } else if (isLaLaLa) {
                loadLaLaLa();
            } else if (isLetHerGo) {
                loadLetHerGo();
            } else if (isMinuet) {
                loadMinuet();
            } else if (isSilentNight) {
                loadSilentNight();
            } else if (isMerryChristmas) {
                loadMerryChristmas();
            } else if (isMyHeartWillGoOn) {
                loadMyHeartWillGoOn();
            } else if (isSantaClaus) {
                loadSantaClaus();
            } else if (isNumb) {
                loadNumb();
            } else if (isYoureBeautiful) {
                loadYoureBeautiful();
            } else if (isWaka) {
                loadWakaWaka();
            } else if (isSpring) {
                loadSpring();
            } else if (isSeeYouAgain) {
                loadSeeYouAgain();
            }
        }
    }

    /**
     * Builds You're Beautiful at 210; updateScrollSpeed raises it to 230 from count 28. Gaps are
     * 100, 190 and 220, and the lower d-sharp key ends the song at 112.
     */
    private void loadYoureBeautiful() {
        noteSpeed = 210;
        noteNames = new String[]{
                "g", "dLilfar", "dfar", "dLilfar", "g", "dLilfar", "dfar", "dLilfar", "f", "dLilfar", "dfar",
                "dLilfar", "g", "gLil", "g", "dLilfar", "dfar", "dLilfar", "g", "dLilfar", "dfar", "dLilfar", "f",
                "dLilfar", "dfar", "dLilfar", "g", "gLil", "g", "aLil", "g", "aLil", "dLil", "g", "aLil", "g", "aLil",
                "g", "aLil", "g", "aLil", "dLil", "g", "aLil", "g", "aLil", "dLil", "aLil", "aLil", "g", "aLil", "dLil",
                "aLil", "aLil", "g", "aLil", "g", "aLil", "dLil", "aLil", "aLil", "dLil", "aLil", "aLil", "dLil",
                "dLil", "aLil", "aLil", "dLil", "aLil", "dLil", "aLil", "g", "g", "dLil", "dLil", "aLil", "g", "g",
                "dLil", "dLil", "aLil", "g", "g", "aLil", "dLil", "dLilfar", "aLil", "g", "dLil", "dLilfar", "aLil",
                "g", "dLilfar", "dLilfar", "cfar", "dfar", "dLilfar", "g", "f", "f", "d", "c", "c", "cfar", "dfar",
                "dLilfar", "g", "f", "f", "d", "dLil"
        };

        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            if (i == 32 || i == 41 || i == 53 || i == 65 || i == 69 || i == 84 || i == 89 || i == 98 || i == 101 || i == 110) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 8 || i == 22 || i == 46 || i == 48 || i == 52 || i == 58 || i == 62 || i == 90) {
                notes.get(i).setPosition(notes.get(i).position - 190);
            }
            if (i == 4 || i == 9 || i == 12 || i == 14 || i == 18 || i == 23 || i == 26 || i == 28 || i == 33 || i == 37|| i == 42
                    || i == 70 || i == 75 || i == 80 || i == 86 || i == 95 || i == 104) {
                notes.get(i).setPosition(notes.get(i).position - 220);
            }
        }
    }

    /**
     * The countdown is 3 seconds long and starts on the first call after resumeCountdownRunning becomes
     * true. A finished level cancels it.
     */
    private void updateResumeCountdown() {
        // The start countdown has priority: while it runs, the resume countdown is dropped and the
        // panel is closed.
        if (countdownRunning) {
            resumeCountdownRunning = false;
            dialogOpen = false;
        } else
        //Use nanotime() to track real time ...
        if (resumeCountdownRunning) {
            // A countdownStart of 0 marks the first frame of this countdown.
            if (countdownStart == 0) {
                countdownStart = System.nanoTime();
            }
            //Get the difference between startTime and real time (first touch on screen)
            long endTime = System.nanoTime();
            // Example: 1.7 s elapsed truncates to 1, so the two image shows; at 2.4 s the one
            // image shows.
            float elapsedTime = (endTime - countdownStart) / 1000000000.0f;
            if ((int) elapsedTime == 1) {
                countdownImage = Assets.numberTwo;
            } else if ((int) elapsedTime == 2) {
                countdownImage = Assets.numberOne;
            }
            //Start real counting after elapsed time
            if (elapsedTime >= 3) {
                // Clearing dialogOpen hands the next frame to updateRunning. The three image is
                // restored for the next countdown.
                resumeCountdownRunning = false;
                dialogOpen = false;
                countdownImage = Assets.numberThree;
            }
        }
    }

    /**
     * Opens the system share chooser with a text message. Building and starting the intent both
     * happen inside runOnUiThread on the host activity.
     */
    private void shareScore() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                final PackageManager pm = activity.getPackageManager();
                // queryIntentActivities lists the activities that can take a text/plain
                // ACTION_SEND. With an empty list the loop never runs, and the chooser opens
                // without any text.
                final List<ResolveInfo> matches = pm.queryIntentActivities(shareIntent, 0);
                // Each pass writes EXTRA_TEXT under the same key, so only the last match's text is
                // sent. If that activity's name contains the keyword tested here, the short text
                // goes out. Otherwise the score message goes out, with the score clamped at 0.
                // Example: 149 - 12 gives 137 out of 149.
                for (final ResolveInfo match : matches) {

                    if (match.activityInfo.name.toLowerCase(Locale.getDefault()).contains("facebook")) {
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.melvetia.realpianoteacher");
                        continue;
                    } else {
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "I just played " + songTitle + " and scored " + ((currentScore - mistakes) < 0 ? 0 : (currentScore - mistakes)) + " out of " + maxScore + ". Play now in \"Real Piano Teacher 2\" for free http://play.google.com/store/apps/details?id=com.melvetia.realpianoteacher");
                    }
                }
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
    }

    /**
     * Runs the arrow slides at 700 px per second. A left slide counts slideOffset up to 0, then
     * steps the view and octave flags down one. A right slide counts down to -800, then steps them
     * up one. The cast truncates toward zero: from -800, (int)(-800 + 11.2) is -788, a 12 px step,
     * while from 0 the step is 11 px.
     */
    private void updateSlide(float deltaTime) {
        if (slidingToLowerOctave) {
            if (slideOffset < 0) {
                slideOffset += (700 * deltaTime);
            } else {
                slideOffset = 0;
                slidingToLowerOctave = false;
                // The view and the octave flags change together only on arrival, so the keys keep
                // sounding in the old octave during the slide.
                if (currentOctaveView == Assets.secondOctaveView) {
                    currentOctaveView = Assets.firstOctaveView;
                    selectFirstOctave();
                } else if (currentOctaveView == Assets.thirdOctaveView) {
                    currentOctaveView = Assets.secondOctaveView;
					selectSecondOctave();
                } else if (currentOctaveView == Assets.fourthOctaveView) {
                    currentOctaveView = Assets.thirdOctaveView;
					selectThirdOctave();
                } else if (currentOctaveView == Assets.fifthOctaveView) {
                    currentOctaveView = Assets.fourthOctaveView;
					selectFourthOctave();
                } else if (currentOctaveView == Assets.sixthOctaveView) {
                    currentOctaveView = Assets.fifthOctaveView;
					selectFifthOctave();
                }
            }
        } else if (slidingToHigherOctave) {
            if (slideOffset > -800) {
                slideOffset -= (700 * deltaTime);
            } else {
                slideOffset = -800;
                slidingToHigherOctave = false;
                // Page 6 uses selectSixthOctave, like the other pages use their own select method.
                if (currentOctaveView == Assets.fifthOctaveView) {
                    currentOctaveView = Assets.sixthOctaveView;
                    selectSixthOctave();
                } else if (currentOctaveView == Assets.fourthOctaveView) {
                    currentOctaveView = Assets.fifthOctaveView;
					selectFifthOctave();
                } else if (currentOctaveView == Assets.thirdOctaveView) {
                    currentOctaveView = Assets.fourthOctaveView;
					selectFourthOctave();
                } else if (currentOctaveView == Assets.secondOctaveView) {
                    currentOctaveView = Assets.thirdOctaveView;
					selectThirdOctave();
                } else if (currentOctaveView == Assets.firstOctaveView) {
                    currentOctaveView = Assets.secondOctaveView;
					selectSecondOctave();
                }
            }
        }
    }

    /**
     * Stops the note sounds listed below, so held notes end at once. pause() calls it, a touch
     * down calls it while MenuScreen.musicOff is set, and updateRunning calls it 0.5 s after a
     * release in that mode.
     */
    public static void stopAllSounds() {
        Assets.noteC4.stop();
        Assets.noteD4.stop();
        Assets.noteE4.stop();
        Assets.noteF4.stop();
        Assets.noteG4.stop();
        Assets.noteA4.stop();
        Assets.noteB4.stop();
        Assets.noteC5.stop();
        Assets.noteD5.stop();
        Assets.noteE5.stop();
        Assets.noteCSharp4.stop();
        Assets.noteDSharp4.stop();
        Assets.noteFSharp4.stop();
        Assets.noteGSharp4.stop();
        Assets.noteASharp4.stop();
        Assets.noteCSharp5.stop();
        Assets.noteDSharp5.stop();
        Assets.noteF5.stop();
        Assets.noteG5.stop();
        Assets.noteA5.stop();
        Assets.noteB5.stop();
        Assets.noteC6.stop();
        Assets.noteD6.stop();
        Assets.noteE6.stop();
        Assets.noteFSharp5.stop();
        Assets.noteGSharp5.stop();
        Assets.noteASharp5.stop();
        Assets.noteCSharp6.stop();
        Assets.noteDSharp6.stop();
        Assets.noteFSharp6.stop();
        Assets.noteGSharp6.stop();
        Assets.noteASharp6.stop();
        Assets.noteDSharp7.stop();
        Assets.noteF3.stop();
        Assets.noteG3.stop();
        Assets.noteA3.stop();
        Assets.noteB3.stop();
        Assets.noteC3.stop();
        Assets.noteD3.stop();
        Assets.noteE3.stop();
        Assets.noteCSharp3.stop();
        Assets.noteDSharp3.stop();
        Assets.noteFSharp3.stop();
        Assets.noteGSharp3.stop();
        Assets.noteASharp3.stop();
        Assets.noteF2.stop();
        Assets.noteG2.stop();
        Assets.noteA2.stop();
        Assets.noteB2.stop();
        Assets.noteFSharp2.stop();
        Assets.noteGSharp2.stop();
        Assets.noteASharp2.stop();
        Assets.noteC1.stop();
        Assets.noteD1.stop();
        Assets.noteE1.stop();
        Assets.noteF1.stop();
        Assets.noteG1.stop();
        Assets.noteA1.stop();
        Assets.noteB1.stop();
        Assets.noteC2.stop();
        Assets.noteD2.stop();
        Assets.noteE2.stop();
        Assets.noteCSharp1.stop();
        Assets.noteDSharp1.stop();
        Assets.noteFSharp1.stop();
        Assets.noteGSharp1.stop();
        Assets.noteASharp1.stop();
        Assets.noteCSharp2.stop();
        Assets.noteDSharp2.stop();
        Assets.noteF6.stop();
        Assets.noteG6.stop();
        Assets.noteA6.stop();
        Assets.noteB6.stop();
        Assets.noteC7.stop();
        Assets.noteD7.stop();
        Assets.noteE7.stop();
    }

    /**
     * Each select...Octave method turns on exactly one mode flag and turns off the other five. This
     * keeps the modes mutually exclusive.
     */
    private void selectFirstOctave() {
        firstOctave = true;
        secondOctave = false;
        thirdOctave = false;
        fourthOctave = false;
        fifthOctave = false;
        sixthOctave = false;
    }

    /**
     * The result message is handled only while playStarted is set. fadeCounter 1 clears it, and
     * fadeCounter 2 builds and animates it.
     */
    private void updateResultMessage(float deltaTime) {
        if (!playStarted) {
            return;
        } else {
            if (fadeCounter == 1) {
                lyricText = "";
                // During play the sprite is held at y 1 every frame.
                resultSpriteY = 1;
            } else if (fadeCounter == 2) {
                // Clearing inSecondPart makes draw's progress bar use nextNoteIndex alone. With
                // oneHand or loveBig the bar is drawn full anyway. After finishLevel,
                // nextNoteIndex is 0, so a failResult then shows an empty bar.
                inSecondPart = false;
                resultSpriteX = 230;
                // More than 10 mistakes fails. Otherwise mistakes of at least half the score give
                // oneHand, and anything fewer gives loveBig. currentScore / 2 uses integer
                // division: score 9 with 4 mistakes gives 4 >= 4, so oneHand; score 40 with 3
                // mistakes gives loveBig.
                if (mistakes > 10) {
                    resultSprite = Assets.failResult;
                    // The fail image is drawn further left, at 126 instead of 230.
                    resultSpriteX = 126;
                } else if (mistakes >= currentScore / 2) {
                    resultSprite = Assets.oneHand;
                } else {
                    resultSprite = Assets.loveBig;
                }
                // resultSoundPlayed makes the result sound play only once per result. resetLevel clears it
                // for the next level.
                if (!resultSoundPlayed && !hideExtras) {
                    if (resultSprite == Assets.oneHand || resultSprite == Assets.loveBig) {
                        Assets.applause.play(1);
                    } else {
                        Assets.ohSound.play(1);
                    }
                    resultSoundPlayed = true;
                }
                if (resultSpriteY < 90) {
                    // resultSpriteY is an int, and the cast truncates toward zero. At a step of
                    // 3.36, -200 becomes -196 (+4) while y is negative, and the gain drops to 3
                    // once y reaches 0. Reaching 90 therefore takes about 50 + 30 = 80 frames.
                    resultSpriteY += (resultDropSpeed * 1.5f * deltaTime);
                } else {
                    resultSpriteY = 90;
                }
                lyricText = "";
                messageSize = 35;
                titleX = 90;
            }
        }
    }

    private void selectSecondOctave() {
        firstOctave = false;
        secondOctave = true;
        thirdOctave = false;
        fourthOctave = false;
        fifthOctave = false;
        sixthOctave = false;
    }

    /**
     * Within each song, speed changes only inside the listed nextNoteIndex ranges. Outside them,
     * noteSpeed keeps its last value, and for isSantaClaus that includes values above 76.
     */
    private void updateScrollSpeed() {
        // Called every frame from updateRunning. registerHit copies noteSpeed before advancing the
        // index, so a range's speed starts one hit after the range is entered. Example: for All of
        // Me, the hit that makes the count 20 still copies the old speed, this sets 195, and the
        // hit to 21 copies 195.
        if (isAllOfMe) {
            if (nextNoteIndex >= 20 && nextNoteIndex <= 23 || nextNoteIndex >= 45 && nextNoteIndex <= 48 || nextNoteIndex >= 76 && nextNoteIndex <= 80 || nextNoteIndex >= 123 && nextNoteIndex <= 126) {
                noteSpeed = 195;
            } else if (nextNoteIndex >= 34 && nextNoteIndex <= 37 || nextNoteIndex >= 115 && nextNoteIndex <= 120) {
                noteSpeed = 270;
            } else if (nextNoteIndex >= 100 && nextNoteIndex <= 104) {
                noteSpeed = 210;
            } else if (nextNoteIndex >= 148) {
                noteSpeed = 235;
            }
        } else if (isCarelessWhisper) {
            if (nextNoteIndex >= 62 && nextNoteIndex <= 65 || nextNoteIndex >= 90 && nextNoteIndex <= 95) {
                noteSpeed = 170;
            } else if (nextNoteIndex >= 76 && nextNoteIndex <= 80 || nextNoteIndex >= 97 && nextNoteIndex <= 100) {
                noteSpeed = 220;
            } else if (nextNoteIndex >= 165 && nextNoteIndex <= 168) {
                noteSpeed = 270;
            } else if (nextNoteIndex >= 170) {
                // From count 170, Careless Whisper stays at 220 until it ends at 172.
                noteSpeed = 220;
            }
        } else if (isSantaClaus) {
            if (nextNoteIndex <= 27) {
                noteSpeed = 195;
            } else if (nextNoteIndex <= 56) {
                noteSpeed = 230;
            } else if (nextNoteIndex <= 76) {
                noteSpeed = 200;
            }
        } else if (isYoureBeautiful && nextNoteIndex >= 28) {
            // You're Beautiful switches once at count 28 and keeps 230 from then on.
            noteSpeed = 230;
        }
    }

    private void selectThirdOctave() {
        firstOctave = false;
        secondOctave = false;
        thirdOctave = true;
        fourthOctave = false;
        fifthOctave = false;
        sixthOctave = false;
    }

    /**
     * Handles input while the pause panel is up. Touch downs in three columns between y 200 and
     * 635 start the resume countdown, restart the level, or ask the host for its exit prompt. The
     * columns match the play, restart and menu sprites that draw places at x 190, 305 and 420.
     * Notes stay still here, because updateRunning is not called.
     */
    private void handleTouches(List<Input.TouchEvent> touchEvents, float deltaTime) {
        Input.TouchEvent event = null;
        for (int i = 0, length = touchEvents.size(); i < length; i++) {
            try {
                // If get throws, event keeps the value from the previous pass.
                event = touchEvents.get(i);
            } catch (Exception e) {}
            // type 0: touch down
            if (event.type == 0) {
                if (event.x >= 180 && event.x <= 280) {
                    if (event.y >= 200 && event.y <= 635) {
                        resumeCountdownRunning = true;
                        continue;
                    }
                }
                if (event.x >= 300 && event.x <= 400) {
                    if (event.y >= 200 && event.y <= 635) {
                        // resetLevel acts only when fadeCounter is 2, so 2 is set here first;
                        // resetLevel then lowers it back to 1.
                        fadeCounter = 2;
						resetLevel();
                        // Closing the panel returns the next frame to updateRunning, where the
                        // title intro and the countdown start over.
                        dialogOpen = false;
                        continue;
                    }
                }
                if (event.x >= 410 && event.x <= 510) {
                    if (event.y >= 200 && event.y <= 635) {
                        gameActivity.showExitGamePrompt();
                    }
                }
            }
        }
        // The resume countdown advances once per frame, after the touches, so a resume tap starts
        // it in the same frame.
        updateResumeCountdown();
    }

    private void selectFourthOctave() {
        firstOctave = false;
        secondOctave = false;
        thirdOctave = false;
        fourthOctave = true;
        fifthOctave = false;
        sixthOctave = false;
    }

	/**
	 * Per-frame update while the level is live. The order of steps matters: notes move first, then
	 * every touch of this frame is handled, then the timed animations advance (curtain, countdown,
	 * fades, octave slides, result screen decor), and only after that do the miss check and the
	 * delayed sound stop run. Notes move only while playStarted is true, and the countdown sets it
	 * after three seconds, so nothing moves during the curtain drop or the countdown.
	 */
	private void updateRunning(List<Input.TouchEvent> touchEvents, float deltaTime) {
		if (playStarted) {
			for (int i = 0; i < this.notes.size(); i++) {
				this.notes.get(i).advance(deltaTime);
			}
		}
		int len = touchEvents.size();
		Input.TouchEvent event = null;
		// Every touch event runs through every region test below, so a single touch can match more
		// than one. Example: a touch at x 320, y 270 lies inside both the first and the second
		// octave button. selectFirstOctave runs, then selectSecondOctave, so the second octave is
		// chosen.
		for (int i = 0; i < len; i++) {
			try {
				event = touchEvents.get(i);
			} catch (Exception e) {
			}
			// type 0 is a touch down, type 1 a touch up
			//sound toggle button
			if (event.type == 0 && event.x >= 607 && event.x <= 666 && event.y >= 203 && event.y <= 262) {
				// On API 23 and up, each tap takes one step: request the record permission if it
				// is missing, otherwise request the storage permission if that is missing,
				// otherwise toggle recording. Older versions toggle directly.
				if (Build.VERSION.SDK_INT >= 23) {
					if (!gameActivity.hasRecordAudioPermission()) {
						gameActivity.requestRecordAudioRuntime();
					} else if (!gameActivity.hasReadStoragePermission()) {
						gameActivity.requestReadStoragePermission();
					} else if (!musicPlaying) {
						gameActivity.startRecording();
						musicPlaying = true;
					} else {
						gameActivity.stopRecording(false);
						musicPlaying = false;
					}
				} else if (!musicPlaying) {
					gameActivity.startRecording();
					musicPlaying = true;
				} else {
					gameActivity.stopRecording(false);
					musicPlaying = false;
				}
			}
			if (event.type == 0 && MenuScreen.musicOff) {
				// Cancels any pending delayed stop and silences held notes before a key below
				// plays its new sound in the same pass.
				releasePending = false;
				stopAllSounds();
			}
			//octave buttons
			if (event.type == 0 && event.x >= 283 && event.x <= 330 && event.y >= 255 && event.y <= 283) {
				selectFirstOctave();
				if (currentOctaveView != Assets.firstOctaveView) {
					slidingToSelectedOctave = true;
					slideOffset = -800;
				}
			}
			if (event.type == 0 && event.x >= 307 && event.x <= 354 && event.y >= 255 && event.y <= 283) {
				selectSecondOctave();
				if (currentOctaveView != Assets.secondOctaveView) {
					slidingToSelectedOctave = true;
					// The offset is primed at the end the slide starts from: 0 when the target
					// view is higher than the current one, -800 when it is lower.
					if (currentOctaveView == Assets.firstOctaveView) {
						slideOffset = 0;
					} else if (currentOctaveView == Assets.thirdOctaveView || currentOctaveView == Assets.fourthOctaveView
							|| currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
						slideOffset = -800;
					}
				}
			}
			if (event.type == 0 && event.x >= 342 && event.x <= 389 && event.y >= 255 && event.y <= 283) {
				selectThirdOctave();
				if (currentOctaveView != Assets.thirdOctaveView) {
					slidingToSelectedOctave = true;
					if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
						slideOffset = 0;
					} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
						slideOffset = -800;
					}
				}
			}
			if (event.type == 0 && event.x >= 388 && event.x <= 435 && event.y >= 255 && event.y <= 283) {
				selectFourthOctave();
				if (currentOctaveView != Assets.fourthOctaveView) {
					slidingToSelectedOctave = true;
					if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView || currentOctaveView == Assets.thirdOctaveView) {
						slideOffset = 0;
					} else if (currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
						slideOffset = -800;
					}
				}
			}
			if (event.type == 0 && event.x >= 434 && event.x <= 481 && event.y >= 255 && event.y <= 283) {
				selectFifthOctave();
				if (currentOctaveView != Assets.fifthOctaveView) {
					slidingToSelectedOctave = true;
					if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView || currentOctaveView == Assets.thirdOctaveView
							|| currentOctaveView == Assets.fourthOctaveView) {
						slideOffset = 0;
					} else if (currentOctaveView == Assets.sixthOctaveView) {
						slideOffset = -800;
					}
				}
			}
			if (event.type == 0 && event.x >= 475 && event.x <= 522 && event.y >= 255 && event.y <= 283) {
				selectSixthOctave();
				if (currentOctaveView != Assets.sixthOctaveView) {
					slidingToSelectedOctave = true;
					slideOffset = 0;
				}
			}
			//arrows
			if (event.type == 0 && event.x >= 191 && event.x <= 279 && event.y >= 254 && event.y <= 286) {
				// slidingToLowerOctave is set only when a lower view exists. slidingToSelectedOctave is cleared so the
				// octave slide does not also run, and the offset is primed at -800, ready to count
				// up.
				if (currentOctaveView != Assets.firstOctaveView) {
					slidingToLowerOctave = true;
				}
				slidingToSelectedOctave = false;
				slideOffset = -800;
			}
			if (event.type == 0 && event.x >= 524 && event.x <= 615 && event.y >= 253 && event.y <= 286) {
				// This mirrors the left arrow. slidingToHigherOctave is set only when a higher view exists,
				// and the offset is primed at 0, ready to count down.
				if (currentOctaveView != Assets.sixthOctaveView) {
					slidingToHigherOctave = true;
				}
				slidingToSelectedOctave = false;
				slideOffset = 0;
			}
			// Keys respond only after the start countdown has ended.
			if (playStarted) {
				Sprite screen = this.resultSprite;
				// Once a result image is up, keys neither sound nor score.
				if (screen != Assets.failResult && screen != Assets.oneHand && screen != Assets.loveBig) {
					//c key
					if (event.type == 0 && ((event.x >= 0 && event.x <= 47 && event.y >= 265 && event.y <= 480)
							|| (event.x >= 0 && event.x <= 80 && event.y >= 405 && event.y <= 480))) {
						// The octave flags decide which of six C sounds this key plays. The select
						// methods keep exactly one flag set.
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
						// The highlight stays on until a touch up clears all highlights.
						pressedC = true;
						// Every key uses the same lesson check. noteNames[nextNoteIndex] holds the
						// expected note. A match calls registerHit() and sets resultDropSpeed to 140,
						// and a wrong key calls registerMiss(). The index tests inside read
						// nextNoteIndex after registerHit(), and choose accompaniment notes or
						// section breaks for the song that is active.
						if (isJingleBells) {
							// noteNames[nextNoteIndex] is read without a bounds check, so
							// nextNoteIndex must stay below noteNames.length while keys are live.
							if (noteNames[nextNoteIndex].equals("c")) {
								registerHit();
								// At index 49 the first pass raises noteSpeed to 260 and slides to
								// octave three without resetting nextNoteIndex, so the song carries
								// on in the same noteNames. Once inSecondPart is set by the later
								// break at index 100, reaching 49 ends the level through
								// completeSong().
								if (nextNoteIndex == 49) {
									if (!inSecondPart) {
										noteSpeed = 260.0F;
										selectThirdOctave();
										if (currentOctaveView != Assets.thirdOctaveView) {
											slidingToSelectedOctave = true;
											if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
												slideOffset = 0;
											} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
												slideOffset = -800;
											}
										}
									} else {
										completeSong();
									}
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isOdeToJoy) {
							if (noteNames[nextNoteIndex].equals("c")) {
								registerHit();
								int index = nextNoteIndex;
								// Index 62 opens the next part. inSecondPart is turned on, the count
								// reached is saved in baseScore, nextNoteIndex goes back to 0, and
								// the old note sprites are cleared before loadOdeToJoyPartTwo()
								// runs.
								if (index == 5) {
									if (MenuScreen.musicOn) Assets.noteG3.play(1.0F);
								} else if (index == 62) {
									inSecondPart = true;
									baseScore = index;
									nextNoteIndex = 0;
									if (notes != null && notes.size() > 0) {
										notes.clear();
									}
									loadOdeToJoyPartTwo();
								} else if (index == 32) {
									// In part two, reaching 32 here ends the song: 62 + 32 = 94,
									// its maxScore.
									completeSong();
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isBrotherJohn) {
							if (noteNames[nextNoteIndex].equals("c")) {
								registerHit();
								int index = nextNoteIndex;
								// At these indices a C2 accompaniment is added when
								// MenuScreen.musicOn is set.
								if (index == 1 || index == 5 || index == 23 || index == 26) {
									if (MenuScreen.musicOn) Assets.noteC2.play(1.0F);
								} else if (index == 28) {
									// This is the section break most songs share. On the first
									// pass the target index raises noteSpeed, moves to octave
									// three, sets inSecondPart, saves the count reached in baseScore,
									// resets nextNoteIndex to 0 and empties notes before the next
									// part is loaded. The loader runs after the clear, so sprites
									// of the finished part never mix with the new ones. In the
									// next part inSecondPart is already set, so reaching the same
									// index ends the level through completeSong().
									if (!inSecondPart) {
										noteSpeed = 250.0F;
										selectThirdOctave();
										if (currentOctaveView != Assets.thirdOctaveView) {
											slidingToSelectedOctave = true;
											if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
												slideOffset = 0;
											} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
												slideOffset = -800;
											}
										}
										inSecondPart = true;
										baseScore = nextNoteIndex;
										nextNoteIndex = 0;
										if (notes != null && notes.size() > 0) {
											notes.clear();
										}
										// true reloads with randomSlotOffset, so the second part
										// mixes plain and upper slots. Both c keys accept "c" for
										// this song.
										loadBrotherJohn(true);
									} else {
										completeSong();
									}
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isTwinkle) {
							if (noteNames[nextNoteIndex].equals("c")) {
								registerHit();
								int index = nextNoteIndex;
								if (index == 1 || index == 29) {
									if (MenuScreen.musicOn) Assets.noteC3.play(1.0F);
								} else if (index == 42) {
									if (!inSecondPart) {
										selectThirdOctave();
										if (currentOctaveView != Assets.thirdOctaveView) {
											slidingToSelectedOctave = true;
											if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
												slideOffset = 0;
											} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
												slideOffset = -800;
											}
										}
										// This key sets 252 before the reload, and the reload
										// keeps it because inSecondPart is already set.
										noteSpeed = 252.0F;
										inSecondPart = true;
										baseScore = nextNoteIndex;
										nextNoteIndex = 0;
										if (notes != null && notes.size() > 0) {
											notes.clear();
										}
										loadTwinkleTwinkle();
									} else {
										completeSong();
									}
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (!isAllOfMe && !isAuraLee && !isGoodKing && !isWonderfulWorld && !isLoveHer && !isAuldLangSyne
								&& !isAveMaria && !isAwayInManger && !isBrokenAngel && !isCantHelp && !isEveryBreath && !isFaded
								&& !isHappy && !isHarryPotter && !isHickory && !isInHall && !isLaBamba && !isLaLaLa && !isBeyonce
								&& !isLetHerGo && !isMinuet && !isSilentNight && !isMerryChristmas && !isMyHeartWillGoOn && !isSantaClaus && !isNumb
								&& !isYoureBeautiful && !isWaka && !isSpring && !isSeeYouAgain) {
							if (isMexicanHat) {
								if (noteNames[nextNoteIndex].equals("c")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 10) {
										if (MenuScreen.musicOn) Assets.noteC2.play(1.0F);
									} else if (index == 19) {
										if (MenuScreen.musicOn) Assets.noteC2.play(1.0F);
										if (!inSecondPart) {
											selectThirdOctave();
											if (currentOctaveView != Assets.thirdOctaveView) {
												slidingToSelectedOctave = true;
												if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 260.0F;
											inSecondPart = true;
											baseScore = nextNoteIndex;
											nextNoteIndex = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadMexicanHatDance();
										} else {
											completeSong();
										}
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isCarelessWhisper) {
								if (noteNames[nextNoteIndex].equals("c")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 9 || index == 39 || index == 137) {
										Assets.noteC2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isHappyBirthday) {
								if (noteNames[nextNoteIndex].equals("c")) {
									registerHit();
									if (nextNoteIndex == 40 && MenuScreen.musicOn) {
										Assets.noteC2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isMyFifth) {
								if (noteNames[nextNoteIndex].equals("c")) {
									registerHit();
									// My Fifth breaks at 18: the speed goes to 235 and the song
									// reloads with random slots; 18 + 18 gives 36.
									if (nextNoteIndex == 18) {
										if (!inSecondPart) {
											selectThirdOctave();
											if (currentOctaveView != Assets.thirdOctaveView) {
												slidingToSelectedOctave = true;
												if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 235.0F;
											inSecondPart = true;
											baseScore = nextNoteIndex;
											nextNoteIndex = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadMyFifth(true);
										} else {
											completeSong();
										}
									}
								}
							} else if (isFurElise) {
								if (noteNames[nextNoteIndex].equals("c")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 17 || index == 52 || index == 82 || index == 115) && MenuScreen.musicOn) {
										Assets.noteC2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							}
						} else if (noteNames[nextNoteIndex].equals("c")) {
							registerHit();
							if (isAllOfMe || isAuraLee) {
								int index = nextNoteIndex;
								if ((index == 1 || index == 13) && MenuScreen.musicOn) {
									Assets.noteC2.play(1.0F);
								}
							}
							// Silent Night's break sets inSecondPart before loadSilentNight runs,
							// so the 205 set here survives the reload; 37 + 37 gives 74.
							if (isSilentNight && nextNoteIndex == 37) {
								if (MenuScreen.musicOn) Assets.noteC2.play(1.0F);
								if (!inSecondPart) {
									noteSpeed = 205.0F;
									inSecondPart = true;
									baseScore = nextNoteIndex;
									nextNoteIndex = 0;
									if (notes != null && notes.size() > 0) {
										notes.clear();
									}
									selectThirdOctave();
									if (currentOctaveView != Assets.thirdOctaveView) {
										slidingToSelectedOctave = true;
										if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
											slideOffset = 0;
										} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
											slideOffset = -800;
										}
									}
									loadSilentNight();
								} else {
									completeSong();
								}
							}
							if (MenuScreen.musicOn && isSantaClaus && nextNoteIndex == 22) {
								Assets.noteC3.play(1.0F);
							}
							resultDropSpeed = 140;
						} else {
							registerMiss();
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
						pressedD = true;
						if (isJingleBells) {
							if (noteNames[nextNoteIndex].equals("d")) {
								registerHit();
								int index = nextNoteIndex;
								// In part one, d hits at 24, 55 and 79 add D2; reaching 100 loads
								// part two.
								if (index == 24 || index == 55 || index == 79) {
									if (MenuScreen.musicOn) Assets.noteD2.play(1.0F);
								} else if (index == 100) {
									noteSpeed = 215.0F;
									inSecondPart = true;
									baseScore = index;
									nextNoteIndex = 0;
									if (notes != null && notes.size() > 0) {
										notes.clear();
									}
									loadJingleBellsPartTwo();
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isTwinkle) {
							if (noteNames[nextNoteIndex].equals("d")) {
								registerHit();
								int index = nextNoteIndex;
								if ((index == 12 || index == 40) && MenuScreen.musicOn) {
									Assets.noteD3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (!isAllOfMe && !isMexicanHat && !isOdeToJoy && !isBrotherJohn && !isAuraLee && !isGoodKing && !isMyFifth
								&& !isWonderfulWorld && !isLoveHer && !isAuldLangSyne && !isAveMaria && !isAwayInManger && !isBrokenAngel
								&& !isEveryBreath && !isFaded && !isHappy && !isHarryPotter && !isHickory && !isInHall && !isLaBamba
								&& !isLaLaLa && !isBeyonce && !isLetHerGo && !isMinuet && !isSilentNight && !isMerryChristmas && !isMyHeartWillGoOn
								&& !isSantaClaus && !isNumb && !isYoureBeautiful && !isWaka && !isSpring && !isSeeYouAgain) {
							if (isCarelessWhisper) {
								if (noteNames[nextNoteIndex].equals("d")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 16 || index == 56) {
										if (MenuScreen.musicOn) Assets.noteD2.play(1.0F);
									} else if (index == 172) {
										if (MenuScreen.musicOn) Assets.noteD2.play(1.0F);
										completeSong();
									} else if (index == 119 && MenuScreen.musicOn) {
										Assets.noteC3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isHappyBirthday) {
								if (noteNames[nextNoteIndex].equals("d")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 39 || index == 28 || index == 34) && MenuScreen.musicOn) {
										Assets.noteD2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isFurElise) {
								if (noteNames[nextNoteIndex].equals("d")) {
									registerHit();
									if (nextNoteIndex == 78 && MenuScreen.musicOn) {
										Assets.noteD2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isCantHelp) {
								if (noteNames[nextNoteIndex].equals("d")) {
									registerHit();
									// Can't Help Falling ends at 59.
									if (nextNoteIndex == 59) {
										completeSong();
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							}
						} else if (noteNames[nextNoteIndex].equals("d")) {
							registerHit();
							if (isInHall && nextNoteIndex == 51 && MenuScreen.musicOn) {
								Assets.noteC2.play(1.0F);
							}
							if (isLetHerGo) {
								int index = nextNoteIndex;
								if ((index == 5 || index == 120) && MenuScreen.musicOn) {
									Assets.noteD2.play(1.0F);
								}
							}
							if (isSantaClaus && nextNoteIndex == 80 && MenuScreen.musicOn) {
								Assets.noteD3.play(1.0F);
							}
							if (isYoureBeautiful && nextNoteIndex == 102 && MenuScreen.musicOn) {
								Assets.noteD2.play(1.0F);
							}
							if (isWaka && nextNoteIndex == 11 && MenuScreen.musicOn) {
								Assets.noteD2.play(1.0F);
							}
							if (isSeeYouAgain) {
								int index = nextNoteIndex;
								if ((index == 4 || index == 76 || index == 106 || index == 166) && MenuScreen.musicOn) {
									Assets.noteD2.play(1.0F);
								}
							}
							resultDropSpeed = 140;
						} else {
							registerMiss();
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
							if (noteNames[nextNoteIndex].equals("e")) {
								registerHit();
								int index = nextNoteIndex;
								// Jingle Bells adds E3 on this key and E2 on the upper e key, at
								// the same indices.
								if ((index == 1 || index == 4 || index == 26 || index == 29 || index == 7 || index == 32
										|| index == 11 || index == 36 || index == 20 || index == 61 || index == 85)
										&& MenuScreen.musicOn) {
									Assets.noteE3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isOdeToJoy) {
							if (noteNames[nextNoteIndex].equals("e")) {
								registerHit();
								int index = nextNoteIndex;
								if ((index == 1 || index == 13 || index == 17 || index == 33 || index == 41 || index == 49)
										&& MenuScreen.musicOn) {
									Assets.noteE3.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isBrotherJohn) {
							if (noteNames[nextNoteIndex].equals("e")) {
								registerHit();
								int index = nextNoteIndex;
								if ((index == 9 || index == 12) && MenuScreen.musicOn) {
									Assets.noteE3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isTwinkle) {
							if (noteNames[nextNoteIndex].equals("e")) {
								registerHit();
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (!isAllOfMe && !isMexicanHat && !isAuraLee && !(isGoodKing | isMyFifth) && !isWonderfulWorld
								&& !isLoveHer && !isAuldLangSyne && !isAveMaria && !isAwayInManger && !isBrokenAngel && !isCantHelp
								&& !isFaded && !isHappy && !isHarryPotter && !isHickory && !isInHall && !isLaBamba && !isLaLaLa
								&& !isBeyonce && !isLetHerGo && !isMinuet && !isSilentNight && !isMerryChristmas && !isMyHeartWillGoOn
								&& !isSantaClaus && !isNumb && !isYoureBeautiful && !isWaka && !isSpring && !isSeeYouAgain) {
							// For e, the nested branch serves Careless Whisper, Happy Birthday,
							// Fur Elise and Every Breath You Take.
							if (isCarelessWhisper) {
								if (noteNames[nextNoteIndex].equals("e")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 1 || index == 31 || index == 77 || index == 100 || index == 109 || index == 118
											|| index == 125 || index == 130 || index == 162 || index == 166) {
										if (MenuScreen.musicOn) {
											// With musicOn, a coin flip picks E2 with C3, or E2
											// alone.
											int choice = this.random.nextInt(2);
											if (choice == 0) {
												Assets.noteE2.play(1.0F);
												Assets.noteC3.play(1.0F);
											} else if (choice == 1) {
												Assets.noteE2.play(1.0F);
											}
										}
									} else if ((index == 145 || index == 154) && MenuScreen.musicOn) {
										Assets.noteE2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isHappyBirthday) {
								if (noteNames[nextNoteIndex].equals("e")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 18 || index == 43 || index == 6) && MenuScreen.musicOn) {
										Assets.noteE2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isFurElise) {
								if (noteNames[nextNoteIndex].equals("e")) {
									registerHit();
									if (nextNoteIndex == 74 && MenuScreen.musicOn) {
										Assets.noteE2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isEveryBreath) {
								if (noteNames[nextNoteIndex].equals("e")) {
									registerHit();
									if (nextNoteIndex == 78 && MenuScreen.musicOn) {
										Assets.noteE2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							}
						} else if (noteNames[nextNoteIndex].equals("e")) {
							registerHit();
							// Harry Potter ends at 67 on this key.
							if (isHarryPotter && nextNoteIndex == 67) {
								if (MenuScreen.musicOn) Assets.noteE2.play(1.0F);
								completeSong();
							}
							if (isLaLaLa) {
								if (nextNoteIndex == 180 && MenuScreen.musicOn) {
									Assets.noteE3.play(1.0F);
								}
								if (nextNoteIndex == 199) {
									completeSong();
								}
							}
							if (isInHall) {
								int index = nextNoteIndex;
								if ((index == 14 || index == 40) && MenuScreen.musicOn) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isLetHerGo && nextNoteIndex == 141) {
								if (MenuScreen.musicOn) Assets.noteE2.play(1.0F);
								completeSong();
							}
							if (isMinuet) {
								// Minuet adds E2 at 87 and ends at 89.
								if (nextNoteIndex == 87) {
									Assets.noteE2.play(1.0F);
								}
								if (nextNoteIndex == 89) {
									completeSong();
								}
							}
							if (isMyHeartWillGoOn) {
								int index = nextNoteIndex;
								if (index == 1 || index == 42 || index == 83 || index == 90) {
									Assets.noteE3.play(1.0F);
								}
								if (nextNoteIndex == 90) {
									completeSong();
								}
							}
							if (isSantaClaus) {
								int index = nextNoteIndex;
								if (index == 2 || index == 11 || index == 20) {
									Assets.noteE3.play(1.0F);
								}
							}
							if (isNumb) {
								int index = nextNoteIndex;
								if (index == 14 || index == 40) {
									Assets.noteE3.play(1.0F);
								}
							}
							resultDropSpeed = 140;
						} else {
							registerMiss();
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
							if (noteNames[nextNoteIndex].equals("f")) {
								registerHit();
								int index = nextNoteIndex;
								// Indices 12 to 15 and 37 to 40 pass the first test, but only 12
								// and 37 add a sound. Indices 13 to 15 and 38 to 40 play nothing
								// extra and skip the second test.
								if (index == 12 || index == 13 || index == 14 || index == 15 || index == 37 || index == 38
										|| index == 39 || index == 40) {
									if ((index == 12 || index == 37) && MenuScreen.musicOn) {
										Assets.noteF2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								} else if ((index == 16 || index == 41 || index == 47) && MenuScreen.musicOn) {
									Assets.noteF2.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isOdeToJoy) {
							if (noteNames[nextNoteIndex].equals("f")) {
								registerHit();
								int index = nextNoteIndex;
								if ((index == 21 || index == 37 || index == 53) && MenuScreen.musicOn) {
									Assets.noteF3.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isBrotherJohn) {
							if (noteNames[nextNoteIndex].equals("f")) {
								registerHit();
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isTwinkle) {
							if (noteNames[nextNoteIndex].equals("f")) {
								registerHit();
								int index = nextNoteIndex;
								if ((index == 8 || index == 36) && MenuScreen.musicOn) {
									Assets.noteF2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (!isMexicanHat && !isAllOfMe && !isMyFifth && !isLoveHer && !isAuldLangSyne && !isFurElise
								&& !isAveMaria && !isAwayInManger && !isBrokenAngel && !isCantHelp && !isEveryBreath && !isFaded
								&& !isHarryPotter && !isHickory && !isInHall && !isLaBamba && !isLaLaLa && !isBeyonce && !isLetHerGo
								&& !isMinuet && !isSilentNight && !isMerryChristmas && !isMyHeartWillGoOn && !isSantaClaus && !isNumb
								&& !isYoureBeautiful && !isWaka && !isSpring && !isSeeYouAgain) {
							// For f, the nested branch serves Aura Lee, Careless Whisper, Good
							// King, Happy Birthday, What a Wonderful World and Happy.
							if (isAuraLee) {
								if (noteNames[nextNoteIndex].equals("f")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 12) {
										if (MenuScreen.musicOn) Assets.noteF3.play(1.0F);
									} else if (index == 24) {
										if (MenuScreen.musicOn) Assets.noteF3.play(1.0F);
										if (!inSecondPart) {
											selectThirdOctave();
											if (currentOctaveView != Assets.thirdOctaveView) {
												slidingToSelectedOctave = true;
												if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											// Aura Lee's break at 24 reloads with random slots at
											// the current speed; 24 + 24 gives 48.
											inSecondPart = true;
											baseScore = nextNoteIndex;
											nextNoteIndex = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadAuraLee(true);
										} else {
											completeSong();
										}
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isCarelessWhisper) {
								if (noteNames[nextNoteIndex].equals("f")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 80 || index == 85 || index == 99 || index == 112 || index == 114 || index == 122
											|| index == 139 || index == 150 || index == 148 || index == 158)
											&& MenuScreen.musicOn) {
										int choice = this.random.nextInt(2);
										if (choice == 0) {
											Assets.noteF2.play(1.0F);
										} else if (choice == 1) {
											Assets.noteF2.play(1.0F);
											Assets.noteC3.play(1.0F);
										}
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isGoodKing) {
								if (noteNames[nextNoteIndex].equals("f")) {
									registerHit();
									// Good King's break at 26 sets 235; 26 + 26 gives 52.
									if (nextNoteIndex == 26) {
										if (MenuScreen.musicOn) Assets.noteF3.play(1.0F);
										if (!inSecondPart) {
											noteSpeed = 235.0F;
											selectThirdOctave();
											if (currentOctaveView != Assets.thirdOctaveView) {
												slidingToSelectedOctave = true;
												if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											inSecondPart = true;
											baseScore = nextNoteIndex;
											nextNoteIndex = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadGoodKing(true);
										} else {
											completeSong();
										}
									}
								} else {
									registerMiss();
								}
							} else if (isHappyBirthday) {
								if (noteNames[nextNoteIndex].equals("f")) {
									registerHit();
									int index = nextNoteIndex;
									// Happy Birthday breaks at 50; 50 + 50 gives 100.
									if (index == 25) {
										if (MenuScreen.musicOn) Assets.noteF3.play(1.0F);
									} else if (index == 50) {
										if (!inSecondPart) {
											selectThirdOctave();
											if (currentOctaveView != Assets.thirdOctaveView) {
												slidingToSelectedOctave = true;
												if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 230.0F;
											inSecondPart = true;
											baseScore = nextNoteIndex;
											nextNoteIndex = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadHappyBirthday();
										} else {
											completeSong();
										}
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isWonderfulWorld) {
								if (noteNames[nextNoteIndex].equals("f")) {
									registerHit();
									if (nextNoteIndex == 42) {
										if (MenuScreen.musicOn) Assets.noteF3.play(1.0F);
										if (!inSecondPart) {
											noteSpeed = 220.0F;
											selectThirdOctave();
											if (currentOctaveView != Assets.thirdOctaveView) {
												slidingToSelectedOctave = true;
												if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											inSecondPart = true;
											baseScore = nextNoteIndex;
											nextNoteIndex = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadWonderfulWorld();
										} else {
											completeSong();
										}
									}
								} else {
									registerMiss();
								}
							} else if (isHappy) {
								if (noteNames[nextNoteIndex].equals("f")) {
									registerHit();
									int index = nextNoteIndex;
									// Happy's accompaniment list includes the final index, 78, so
									// the completion test sits inside this list.
									if (index == 4 || index == 9 || index == 15 || index == 20 || index == 24 || index == 30
											|| index == 35 || index == 40 || index == 44 || index == 55 || index == 59
											|| index == 63 || index == 68 || index == 73 || index == 78) {
										if (MenuScreen.musicOn) {
											// The first part accompanies with F3, and the second
											// part, with inSecondPart set, uses F2. C3 is added in
											// both.
											if (!inSecondPart) {
												Assets.noteF3.play(1.0F);
											} else {
												Assets.noteF2.play(1.0F);
											}
											Assets.noteC3.play(1.0F);
										}
										if (nextNoteIndex == 78) {
											completeSong();
										}
									}
								} else {
									registerMiss();
								}
							}
						} else if (noteNames[nextNoteIndex].equals("f")) {
							registerHit();
							if (isFaded && nextNoteIndex == 34 && MenuScreen.musicOn) {
								Assets.noteF3.play(1.0F);
							}
							// Hickory Dickory Dock ends at 64.
							if (isHickory && nextNoteIndex == 64) {
								completeSong();
							}
							if (isInHall) {
								int index = nextNoteIndex;
								if ((index == 9 || index == 11) && MenuScreen.musicOn) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isSantaClaus && nextNoteIndex == 18 && MenuScreen.musicOn) {
								Assets.noteF3.play(1.0F);
							}
							if (isNumb) {
								int index = nextNoteIndex;
								if ((index == 10 || index == 17 || index == 22 || index == 37 || index == 52 || index == 56
										|| index == 59) && MenuScreen.musicOn) {
									Assets.noteF2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (isYoureBeautiful) {
								int index = nextNoteIndex;
								if (index == 9 || index == 101) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isSeeYouAgain) {
								int index = nextNoteIndex;
								if ((index == 11 || index == 11 || index == 14 || index == 21 || index == 24 || index == 35
										|| index == 40 || index == 130 || index == 142 || index == 159 || index == 52
										|| index == 69 || index == 99 || index == 118)
										&& MenuScreen.musicOn) {
									Assets.noteF2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							resultDropSpeed = 140;
						} else {
							registerMiss();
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
							if (noteNames[nextNoteIndex].equals("g")) {
								registerHit();
								int index = nextNoteIndex;
								if (index == 45) {
									if (MenuScreen.musicOn) {
										Assets.noteG3.play(1.0F);
										Assets.noteD3.play(1.0F);
									}
								} else if (index == 99 && MenuScreen.musicOn) {
									Assets.noteC3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isOdeToJoy) {
							if (noteNames[nextNoteIndex].equals("g")) {
								registerHit();
								if (nextNoteIndex == 5 && MenuScreen.musicOn) {
									Assets.noteG3.play(1.0F);
									Assets.noteD3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isBrotherJohn) {
							if (noteNames[nextNoteIndex].equals("g")) {
								registerHit();
								int index = nextNoteIndex;
								if ((index == 15 || index == 19) && MenuScreen.musicOn) {
									Assets.noteG3.play(1.0F);
									Assets.noteE3.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isTwinkle) {
							if (noteNames[nextNoteIndex].equals("g")) {
								registerHit();
								int index = nextNoteIndex;
								if ((index == 22 || index == 16) && MenuScreen.musicOn) {
									Assets.noteG2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (!isAllOfMe && !isAuraLee && !isCarelessWhisper && !isGoodKing && !isMyFifth && !isWonderfulWorld
								&& !isLoveHer && !isFurElise && !isBrokenAngel && !isCantHelp && !isEveryBreath && !isFaded
								&& !isHappy && !isHarryPotter && !isHickory && !isInHall && !isLaBamba && !isLaLaLa && !isBeyonce
								&& !isLetHerGo && !isMinuet && !isSilentNight && !isMerryChristmas && !isMyHeartWillGoOn && !isSantaClaus && !isNumb
								&& !isYoureBeautiful && !isWaka && !isSpring && !isSeeYouAgain) {
							// For g, the nested branch serves Mexican Hat Dance, Happy Birthday,
							// Auld Lang Syne, Ave Maria and Away in a Manger.
							if (isMexicanHat) {
								if (noteNames[nextNoteIndex].equals("g")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 1 || index == 11) {
										if (MenuScreen.musicOn) Assets.noteG3.play(1.0F);
										resultDropSpeed = 140;
									}
								} else {
									registerMiss();
								}
							} else if (isHappyBirthday) {
								if (noteNames[nextNoteIndex].equals("g")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 24 || index == 6) && MenuScreen.musicOn) {
										Assets.noteG3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isAuldLangSyne) {
								if (noteNames[nextNoteIndex].equals("g")) {
									registerHit();
									if (nextNoteIndex == 19 && MenuScreen.musicOn) {
										Assets.noteG2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isAveMaria) {
								if (noteNames[nextNoteIndex].equals("g")) {
									registerHit();
									// Ave Maria ends at 51.
									if (nextNoteIndex == 51) {
										completeSong();
									}
								} else {
									registerMiss();
								}
							} else if (isAwayInManger) {
								if (noteNames[nextNoteIndex].equals("g")) {
									registerHit();
									// Away in a Manger ends at 56.
									if (nextNoteIndex == 56) {
										completeSong();
									}
								} else {
									registerMiss();
								}
							}
						} else if (noteNames[nextNoteIndex].equals("g")) {
							registerHit();
							if (isHickory && nextNoteIndex == 6 && MenuScreen.musicOn) {
								Assets.noteG2.play(1.0F);
								Assets.noteC3.play(1.0F);
							}
							if (isLaBamba) {
								if (nextNoteIndex == 59 && MenuScreen.musicOn) {
									Assets.noteG2.play(1.0F);
								}
								// La Bamba ends at 83.
								if (nextNoteIndex == 83) {
									completeSong();
								}
							}
							if (isLetHerGo) {
								int index = nextNoteIndex;
								if ((index == 7 || index == 108 || index == 110 || index == 112 || index == 123 || index == 134)
										&& MenuScreen.musicOn) {
									Assets.noteG2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (isMerryChristmas) {
								int index = nextNoteIndex;
								if (index == 29 || index == 51 || index == 95) {
									if (MenuScreen.musicOn) {
										Assets.noteG2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									// The Merry Christmas song ends at 95, after its
									// accompaniment.
									if (nextNoteIndex == 95) {
										completeSong();
									}
								}
							}
							if (isSantaClaus) {
								int index = nextNoteIndex;
								if ((index == 4 || index == 13 || index == 15 || index == 56 || index == 57 || index == 60
										|| index == 69 || index == 77) && MenuScreen.musicOn) {
									Assets.noteG3.play(1.0F);
									Assets.noteC4.play(1.0F);
								}
							}
							if (isYoureBeautiful) {
								int index = nextNoteIndex;
								if ((index == 5 || index == 13 || index == 19) && MenuScreen.musicOn) {
									Assets.noteG3.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (isSeeYouAgain) {
								int index = nextNoteIndex;
								if ((index == 32 || index == 39 || index == 49 || index == 65 || index == 78 || index == 98
										|| index == 102 || index == 104 || index == 129 || index == 139 || index == 155
										|| index == 168) && MenuScreen.musicOn) {
									Assets.noteG3.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							resultDropSpeed = 140;
						} else {
							registerMiss();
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
						pressedA = true;
						// For a, the nested branch serves Careless Whisper, Happy Birthday, Fur
						// Elise, Away in a Manger and Every Breath You Take. All other songs use
						// the plain check.
						if (!isJingleBells && !isOdeToJoy && !isBrotherJohn && !isTwinkle && !isAllOfMe && !isMexicanHat && !isAuraLee
								&& !isGoodKing && !isMyFifth && !isWonderfulWorld && !isLoveHer && !isAuldLangSyne && !isAveMaria
								&& !isBrokenAngel && !isCantHelp && !isFaded && !isHappy && !isHarryPotter && !isHickory && !isInHall
								&& !isLaBamba && !isLaLaLa && !isBeyonce && !isLetHerGo && !isMinuet && !isSilentNight && !isMerryChristmas
								&& !isMyHeartWillGoOn && !isSantaClaus && !isNumb && !isYoureBeautiful && !isWaka && !isSpring
								&& !isSeeYouAgain) {
							if (isCarelessWhisper) {
								if (noteNames[nextNoteIndex].equals("a")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 67 || index == 74 || index == 89 || index == 93 || index == 69 || index == 97)
											&& MenuScreen.musicOn) {
										Assets.noteA2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isHappyBirthday) {
								if (noteNames[nextNoteIndex].equals("a")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 22 || index == 47) && MenuScreen.musicOn) {
										Assets.noteA2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isFurElise) {
								if (noteNames[nextNoteIndex].equals("a")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 9 || index == 27 || index == 35 || index == 44 || index == 62 || index == 70
											|| index == 107 || index == 125) {
										if (MenuScreen.musicOn) {
											Assets.noteA2.play(1.0F);
											Assets.noteC3.play(1.0F);
										}
									} else if (index == 133) {
										completeSong();
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isAwayInManger) {
								if (noteNames[nextNoteIndex].equals("a")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 3 || index == 33) {
										if (MenuScreen.musicOn) Assets.noteC3.play(1.0F);
									} else if ((index == 26 || index == 49) && MenuScreen.musicOn) {
										Assets.noteD3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isEveryBreath) {
								if (noteNames[nextNoteIndex].equals("a")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 1 || index == 12 || index == 27 || index == 39 || index == 92) {
										if (MenuScreen.musicOn) Assets.noteC3.play(1.0F);
									} else if ((index == 6 || index == 54 || index == 85 || index == 107)
											&& MenuScreen.musicOn) {
										Assets.noteD3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							}
						} else if (noteNames[nextNoteIndex].equals("a")) {
							registerHit();
							if (isHarryPotter && nextNoteIndex == 7 && MenuScreen.musicOn) {
								Assets.noteA2.play(1.0F);
							}
							if (isHickory) {
								int index = nextNoteIndex;
								if ((index == 7 || index == 10 || index == 15 || index == 39 || index == 42 || index == 43
										|| index == 47) && MenuScreen.musicOn) {
									Assets.noteA2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (isLaLaLa) {
								int index = nextNoteIndex;
								if ((index == 15 || index == 18) && MenuScreen.musicOn) {
									Assets.noteA3.play(1.0F);
								}
							}
							if (isMyHeartWillGoOn && nextNoteIndex == 21 && MenuScreen.musicOn) {
								Assets.noteA2.play(1.0F);
							}
							if (isSantaClaus) {
								int index = nextNoteIndex;
								if ((index == 34 || index == 40) && MenuScreen.musicOn) {
									Assets.noteA3.play(1.0F);
								}
							}
							if (isNumb) {
								int index = nextNoteIndex;
								if ((index == 30 || index == 34 || index == 62 || index == 67 || index == 69 || index == 73)
										&& MenuScreen.musicOn) {
									Assets.noteA2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (isSpring) {
								if (nextNoteIndex == 1 && MenuScreen.musicOn) {
									Assets.noteA3.play(1.0F);
								}
								// Spring ends at 72.
								if (nextNoteIndex == 72) {
									completeSong();
								}
							}
							resultDropSpeed = 140;
						} else {
							registerMiss();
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
							if (noteNames[nextNoteIndex].equals("b")) {
								registerHit();
								if (nextNoteIndex == 73 && MenuScreen.musicOn) {
									Assets.noteG3.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (!isOdeToJoy && !isBrotherJohn && !isTwinkle && !isAllOfMe && !isMexicanHat && !isAuraLee && !isCarelessWhisper
								&& !isGoodKing && !isHappyBirthday && !isMyFifth && !isWonderfulWorld && !isAuldLangSyne && !isAveMaria
								&& !isBrokenAngel && !isCantHelp && !isEveryBreath && !isFaded && !isHappy && !isHarryPotter && !isHickory
								&& !isInHall && !isLaBamba && !isLaLaLa && !isBeyonce && !isLetHerGo && !isMinuet && !isSilentNight
								&& !isMerryChristmas && !isMyHeartWillGoOn && !isSantaClaus && !isNumb && !isYoureBeautiful && !isWaka
								&& !isSpring && !isSeeYouAgain) {
							if (isLoveHer) {
								if (noteNames[nextNoteIndex].equals("b")) {
									registerHit();
									if (nextNoteIndex == 69) {
										if (MenuScreen.musicOn) Assets.noteB2.play(1.0F);
										// And I Love Her's break slides to the fourth octave,
										// unlike the third-octave breaks of other songs, and sets
										// 240.
										if (!inSecondPart) {
											selectFourthOctave();
											if (currentOctaveView != Assets.fourthOctaveView) {
												slidingToSelectedOctave = true;
												if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView || currentOctaveView == Assets.thirdOctaveView) {
													slideOffset = 0;
												} else if (currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 240.0F;
											inSecondPart = true;
											baseScore = nextNoteIndex;
											nextNoteIndex = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadAndILoveHer();
										} else {
											completeSong();
										}
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isFurElise) {
								if (noteNames[nextNoteIndex].equals("b")) {
									registerHit();
									int index = nextNoteIndex;
									// From 71 on, Fur Elise runs at 248 for the rest of the song.
									if (index == 71) {
										noteSpeed = 248.0F;
									}
									if ((index == 13 || index == 31 || index == 48 || index == 66 || index == 86 || index == 111
											|| index == 129) && MenuScreen.musicOn) {
										Assets.noteC3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isAwayInManger) {
								if (noteNames[nextNoteIndex].equals("b")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 7 || index == 53) {
										if (MenuScreen.musicOn) {
											Assets.noteC3.play(1.0F);
											Assets.noteG3.play(1.0F);
										}
									} else if ((index == 4 || index == 14 || index == 27 || index == 37 || index == 50)
											&& MenuScreen.musicOn) {
										Assets.noteD3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							}
						} else if (noteNames[nextNoteIndex].equals("b")) {
							registerHit();
							if (isAveMaria && nextNoteIndex == 2 && MenuScreen.musicOn) {
								Assets.noteC3.play(1.0F);
							}
							if (isHarryPotter) {
								int index = nextNoteIndex;
								if ((index == 14 || index == 17) && MenuScreen.musicOn) {
									Assets.noteB2.play(1.0F);
								}
							}
							if (isInHall) {
								int index = nextNoteIndex;
								if (index == 1 || index == 15 || index == 102) {
									if (MenuScreen.musicOn) Assets.noteC2.play(1.0F);
									// In the Hall of the Mountain King ends at 102.
									if (nextNoteIndex == 102) {
										completeSong();
									}
								}
							}
							if (isLaBamba) {
								int index = nextNoteIndex;
								if ((index == 24 || index == 42 || index == 58) && MenuScreen.musicOn) {
									Assets.noteB2.play(1.0F);
								}
							}
							if (isLaLaLa) {
								int index = nextNoteIndex;
								if ((index == 31 || index == 34 || index == 97 || index == 111 || index == 120 || index == 128
										|| index == 142 || index == 150 || index == 162 || index == 185)
										&& MenuScreen.musicOn) {
									Assets.noteB3.play(1.0F);
								}
							}
							if (isLetHerGo && nextNoteIndex == 120 && MenuScreen.musicOn) {
								Assets.noteB2.play(1.0F);
							}
							if (isMinuet && nextNoteIndex == 63 && MenuScreen.musicOn) {
								Assets.noteB2.play(1.0F);
							}
							if (isMerryChristmas && nextNoteIndex == 89 && MenuScreen.musicOn) {
								Assets.noteB2.play(1.0F);
							}
							if (isMyHeartWillGoOn) {
								int index = nextNoteIndex;
								if ((index == 20 || index == 44 || index == 52) && MenuScreen.musicOn) {
									Assets.noteB2.play(1.0F);
								}
							}
							if (isWaka) {
								int index = nextNoteIndex;
								if ((index == 20 || index == 43) && MenuScreen.musicOn) {
									Assets.noteB2.play(1.0F);
								}
							}
							if (isSpring) {
								int index = nextNoteIndex;
								if ((index == 13 || index == 23 || index == 28 || index == 36 || index == 46)
										&& MenuScreen.musicOn) {
									Assets.noteB3.play(1.0F);
								}
							}
							resultDropSpeed = 140;
						} else {
							registerMiss();
						}
					}
					//high c key
					if (event.type == 0 && ((event.x >= 562 && event.x <= 610 && event.y >= 305 && event.y <= 480)
							|| (event.x >= 562 && event.x <= 640 && event.y >= 405 && event.y <= 480))) {
						// The upper c key plays the C one step above the lower c key's choice; in
						// the fourth octave it plays C5.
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
							if (noteNames[nextNoteIndex].equals("c")) {
								registerHit();
								// These are the same Jingle Bells checks as on the lower c key, so
								// either c key can hit the note at 49.
								if (nextNoteIndex == 49) {
									if (!inSecondPart) {
										noteSpeed = 260.0F;
										selectThirdOctave();
										if (currentOctaveView != Assets.thirdOctaveView) {
											slidingToSelectedOctave = true;
											if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
												slideOffset = 0;
											} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
												slideOffset = -800;
											}
										}
									} else {
										completeSong();
									}
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isOdeToJoy) {
							if (noteNames[nextNoteIndex].equals("c")) {
								registerHit();
								int index = nextNoteIndex;
								if (index == 5) {
									if (MenuScreen.musicOn) Assets.noteC2.play(1.0F);
								} else if (index == 62) {
									inSecondPart = true;
									baseScore = index;
									nextNoteIndex = 0;
									if (notes != null && notes.size() > 0) {
										notes.clear();
									}
									loadOdeToJoyPartTwo();
								} else if (index == 32) {
									completeSong();
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isBrotherJohn) {
							if (noteNames[nextNoteIndex].equals("c")) {
								registerHit();
								int index = nextNoteIndex;
								if (index == 1 || index == 5 || index == 23 || index == 26) {
									if (MenuScreen.musicOn) Assets.noteC2.play(1.0F);
								} else if (index == 28) {
									if (!inSecondPart) {
										// For Brother John's second part this key sets 260, while
										// the lower c key sets 250.
										noteSpeed = 260.0F;
										selectThirdOctave();
										if (currentOctaveView != Assets.thirdOctaveView) {
											slidingToSelectedOctave = true;
											if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
												slideOffset = 0;
											} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
												slideOffset = -800;
											}
										}
										inSecondPart = true;
										baseScore = nextNoteIndex;
										nextNoteIndex = 0;
										if (notes != null && notes.size() > 0) {
											notes.clear();
										}
										loadBrotherJohn(true);
									} else {
										completeSong();
									}
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isTwinkle) {
							if (noteNames[nextNoteIndex].equals("c")) {
								registerHit();
								int index = nextNoteIndex;
								if (index == 1 || index == 29) {
									if (MenuScreen.musicOn) Assets.noteC2.play(1.0F);
								} else if (index == 42) {
									if (!inSecondPart) {
										selectThirdOctave();
										if (currentOctaveView != Assets.thirdOctaveView) {
											slidingToSelectedOctave = true;
											if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
												slideOffset = 0;
											} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
												slideOffset = -800;
											}
										}
										noteSpeed = 260.0F;
										inSecondPart = true;
										baseScore = nextNoteIndex;
										nextNoteIndex = 0;
										if (notes != null && notes.size() > 0) {
											notes.clear();
										}
										loadTwinkleTwinkle();
									} else {
										completeSong();
									}
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (!isAllOfMe && !isAuraLee && !isGoodKing && !isWonderfulWorld && !isLoveHer && !isAuldLangSyne
								&& !isAveMaria && !isBrokenAngel && !isCantHelp && !isEveryBreath && !isFaded && !isHappy
								&& !isHarryPotter && !isHickory && !isInHall && !isLaBamba && !isLaLaLa && !isBeyonce && !isLetHerGo
								&& !isMinuet && !isSilentNight && !isMerryChristmas && !isMyHeartWillGoOn && !isSantaClaus && !isNumb
								&& !isYoureBeautiful && !isWaka && !isSpring && !isSeeYouAgain) {
							// For the upper c, the nested branch serves Mexican Hat Dance,
							// Careless Whisper, Happy Birthday, My Fifth, Fur Elise and Away in a
							// Manger. Of these, only Away in a Manger expects "cfar" here.
							if (isMexicanHat) {
								if (noteNames[nextNoteIndex].equals("c")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 10) {
										if (MenuScreen.musicOn) Assets.noteC2.play(1.0F);
									} else if (index == 19) {
										if (MenuScreen.musicOn) Assets.noteC2.play(1.0F);
										if (!inSecondPart) {
											selectThirdOctave();
											if (currentOctaveView != Assets.thirdOctaveView) {
												slidingToSelectedOctave = true;
												if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 260.0F;
											inSecondPart = true;
											baseScore = nextNoteIndex;
											nextNoteIndex = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadMexicanHatDance();
										} else {
											completeSong();
										}
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isCarelessWhisper) {
								if (noteNames[nextNoteIndex].equals("c")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 9 || index == 39 || index == 137) && MenuScreen.musicOn) {
										Assets.noteC2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isHappyBirthday) {
								if (noteNames[nextNoteIndex].equals("c")) {
									registerHit();
									if (nextNoteIndex == 40 && MenuScreen.musicOn) {
										Assets.noteC2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isMyFifth) {
								if (noteNames[nextNoteIndex].equals("c")) {
									registerHit();
									if (nextNoteIndex == 18) {
										if (!inSecondPart) {
											selectThirdOctave();
											if (currentOctaveView != Assets.thirdOctaveView) {
												slidingToSelectedOctave = true;
												if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 240.0F;
											inSecondPart = true;
											baseScore = nextNoteIndex;
											nextNoteIndex = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadMyFifth(true);
										} else {
											completeSong();
										}
									}
								}
							} else if (isFurElise) {
								if (noteNames[nextNoteIndex].equals("c")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 17 || index == 52 || index == 82 || index == 115) && MenuScreen.musicOn) {
										Assets.noteC2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isAwayInManger) {
								if (noteNames[nextNoteIndex].equals("cfar")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 6 || index == 52) && MenuScreen.musicOn) {
										Assets.noteC2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							}
						} else if (!noteNames[nextNoteIndex].equals("c") && !noteNames[nextNoteIndex].equals("cfar")) {
							registerMiss();
						} else {
							registerHit();
							if (isAllOfMe || isAuraLee) {
								int index = nextNoteIndex;
								if ((index == 1 || index == 13 || isAveMaria && index == 3) && MenuScreen.musicOn) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isHarryPotter) {
								int index = nextNoteIndex;
								if ((index == 25 || index == 27 || index == 40 || index == 62) && MenuScreen.musicOn) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isHickory) {
								int index = nextNoteIndex;
								if ((index == 21 || index == 28 || index == 60) && MenuScreen.musicOn) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isLaBamba) {
								int index = nextNoteIndex;
								if ((index == 8 || index == 10 || index == 12 || index == 39) && MenuScreen.musicOn) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isSantaClaus) {
								int index = nextNoteIndex;
								if (index == 9 || index == 27 || index == 30 || index == 37 || index == 39 || index == 65
										|| index == 83) {
									if (MenuScreen.musicOn) {
										Assets.noteC3.play(1.0F);
										Assets.noteC4.play(1.0F);
									}
									// Santa Claus ends at 83.
									if (nextNoteIndex == 83) {
										completeSong();
									}
								}
							}
							if (isNumb) {
								int index = nextNoteIndex;
								if ((index == 75 || index == 85 || index == 104) && MenuScreen.musicOn) {
									Assets.noteC2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (isNumb && nextNoteIndex == 105) {
								Assets.noteC2.play(1.0F);
							}
							if (isSeeYouAgain) {
								int index = nextNoteIndex;
								if ((index == 43 || index == 57 || index == 72 || index == 86 || index == 93 || index == 110
										|| index == 124 || index == 133 || index == 147 || index == 162)
										&& MenuScreen.musicOn) {
									Assets.noteC2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							resultDropSpeed = 140;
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
							if (noteNames[nextNoteIndex].equals("d")) {
								registerHit();
								int index = nextNoteIndex;
								if (index == 24) {
									if (MenuScreen.musicOn) Assets.noteG3.play(1.0F);
								} else if (index == 55 || index == 79) {
									if (MenuScreen.musicOn) {
										Assets.noteG3.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								} else if (index == 100) {
									// This is the same part-two load as on the lower d key.
									noteSpeed = 215.0F;
									inSecondPart = true;
									baseScore = index;
									nextNoteIndex = 0;
									if (notes != null && notes.size() > 0) {
										notes.clear();
									}
									loadJingleBellsPartTwo();
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isTwinkle) {
							if (noteNames[nextNoteIndex].equals("d")) {
								registerHit();
								int index = nextNoteIndex;
								if ((index == 12 || index == 40) && MenuScreen.musicOn) {
									Assets.noteD2.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (!isAllOfMe && !isMexicanHat && !isOdeToJoy && !isBrotherJohn && !isAuraLee && !isGoodKing && !isMyFifth
								&& !isWonderfulWorld && !isLoveHer && !isAuldLangSyne && !isAveMaria && !isAwayInManger && !isBrokenAngel
								&& !isEveryBreath && !isFaded && !isHappy && !isHarryPotter && !isHickory && !isInHall && !isLaBamba
								&& !isLaLaLa && !isBeyonce && !isLetHerGo && !isMinuet && !isSilentNight && !isMerryChristmas && !isMyHeartWillGoOn
								&& !isSantaClaus && !isNumb && !isYoureBeautiful && !isWaka && !isSpring && !isSeeYouAgain) {
							if (isCarelessWhisper) {
								if (noteNames[nextNoteIndex].equals("d")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 16 || index == 56) {
										if (MenuScreen.musicOn) Assets.noteD2.play(1.0F);
									} else if (index == 172) {
										completeSong();
									} else if (index == 119 && MenuScreen.musicOn) {
										Assets.noteD2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isHappyBirthday) {
								if (noteNames[nextNoteIndex].equals("d")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 39 || index == 28 || index == 34) && MenuScreen.musicOn) {
										Assets.noteD2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isFurElise) {
								if (noteNames[nextNoteIndex].equals("d")) {
									registerHit();
									if (nextNoteIndex == 78 && MenuScreen.musicOn) {
										Assets.noteD2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isCantHelp) {
								if (noteNames[nextNoteIndex].equals("d")) {
									registerHit();
									if (nextNoteIndex == 59) {
										completeSong();
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							}
						} else if (!noteNames[nextNoteIndex].equals("d") && !noteNames[nextNoteIndex].equals("dfar")) {
							registerMiss();
						} else {
							registerHit();
							if (isAwayInManger && nextNoteIndex == 30 && MenuScreen.musicOn) {
								Assets.noteD2.play(1.0F);
							}
							if (isHarryPotter) {
								int index = nextNoteIndex;
								if ((index == 23 || index == 58) && MenuScreen.musicOn) {
									Assets.noteD2.play(1.0F);
								}
							}
							if (isInHall) {
								int index = nextNoteIndex;
								if ((index == 61 || index == 63 || index == 76 || index == 87 || index == 100)
										&& MenuScreen.musicOn) {
									Assets.noteC2.play(1.0F);
								}
							}
							if (isLaBamba && nextNoteIndex == 77 && MenuScreen.musicOn) {
								Assets.noteD2.play(1.0F);
							}
							// Numb ends when this key brings the count to 114, its maxScore. The
							// 114 test reads only the index.
							int numbIndex = nextNoteIndex;
							if (isNumb && (numbIndex == 4 || numbIndex == 64 || numbIndex == 80 || numbIndex == 89
									|| numbIndex == 99 || numbIndex == 109)) {
								if (MenuScreen.musicOn) {
									Assets.noteD2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							} else if (nextNoteIndex == 114) {
								completeSong();
							}
							int wakaIndex = nextNoteIndex;
							// Waka Waka ends at 120 the same way, in the else of its accompaniment
							// check.
							if (isWaka && (wakaIndex == 25 || wakaIndex == 48 || wakaIndex == 64 || wakaIndex == 92)) {
								if (MenuScreen.musicOn) {
									Assets.noteD2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							} else if (nextNoteIndex == 120) {
								completeSong();
							}
							if (isSeeYouAgain) {
								int index = nextNoteIndex;
								if ((index == 17 || index == 46 || index == 63 || index == 75 || index == 81 || index == 113
										|| index == 136 || index == 153 || index == 165 || index == 171)
										&& MenuScreen.musicOn) {
									Assets.noteD2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							resultDropSpeed = 140;
						}
					}
					//high e key
					if (event.type == 0 && ((event.x >= 752 && event.x <= 800 && event.y >= 265 && event.y <= 480)
							|| (event.x >= 720 && event.x <= 800 && event.y >= 405 && event.y <= 480))) {
						// The upper e key plays the E one step above the lower e key's choice.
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
							if (noteNames[nextNoteIndex].equals("e")) {
								registerHit();
								int index = nextNoteIndex;
								if ((index == 1 || index == 4 || index == 26 || index == 29 || index == 7 || index == 32
										|| index == 11 || index == 36 || index == 20 || index == 61 || index == 85)
										&& MenuScreen.musicOn) {
									Assets.noteE2.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isOdeToJoy) {
							if (noteNames[nextNoteIndex].equals("e")) {
								registerHit();
								int index = nextNoteIndex;
								if ((index == 1 || index == 13 || index == 17 || index == 33 || index == 41 || index == 49)
										&& MenuScreen.musicOn) {
									Assets.noteC3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (isBrotherJohn) {
							if (noteNames[nextNoteIndex].equals("e")) {
								registerHit();
								int index = nextNoteIndex;
								if ((index == 9 || index == 12) && MenuScreen.musicOn) {
									Assets.noteC3.play(1.0F);
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
							}
						} else if (!isTwinkle && !isAllOfMe && !isMexicanHat && !isAuraLee && !isGoodKing && !isMyFifth
								&& !isWonderfulWorld && !isLoveHer && !isAuldLangSyne && !isAveMaria && !isAwayInManger && !isBrokenAngel
								&& !isCantHelp && !isEveryBreath && !isFaded && !isHappy && !isHarryPotter && !isHickory && !isInHall
								&& !isLaBamba && !isLaLaLa && !isBeyonce && !isLetHerGo && !isMinuet && !isSilentNight && !isMerryChristmas
								&& !isMyHeartWillGoOn && !isSantaClaus && !isNumb && !isYoureBeautiful && !isWaka && !isSpring
								&& !isSeeYouAgain) {
							if (isCarelessWhisper) {
								if (noteNames[nextNoteIndex].equals("e")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 1 || index == 31 || index == 77 || index == 100 || index == 109 || index == 118
											|| index == 125 || index == 130 || index == 162 || index == 166) {
										if (MenuScreen.musicOn) {
											// Here the choice has three outcomes: E2 with C3, E2
											// alone, or C3 alone.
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
									} else if ((index == 145 || index == 154) && MenuScreen.musicOn) {
										Assets.noteC3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isHappyBirthday) {
								if (noteNames[nextNoteIndex].equals("e")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 18 || index == 43) {
										if (MenuScreen.musicOn) Assets.noteC3.play(1.0F);
									} else if (index == 6 && MenuScreen.musicOn) {
										Assets.noteC3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isFurElise) {
								if (noteNames[nextNoteIndex].equals("e")) {
									registerHit();
									if (nextNoteIndex == 74 && MenuScreen.musicOn) {
										Assets.noteE2.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							}
						} else if (!noteNames[nextNoteIndex].equals("e") && !noteNames[nextNoteIndex].equals("efar")) {
							registerMiss();
						} else {
							registerHit();
							if (isAveMaria && nextNoteIndex == 4 && MenuScreen.musicOn) {
								Assets.noteE2.play(1.0F);
							}
							if (isMyHeartWillGoOn) {
								int index = nextNoteIndex;
								if ((index == 25 || index == 48) && MenuScreen.musicOn) {
									Assets.noteE2.play(1.0F);
								}
							}
							if (isWaka) {
								int index = nextNoteIndex;
								if ((index == 35 || index == 70 || index == 99) && MenuScreen.musicOn) {
									Assets.noteE2.play(1.0F);
								}
							}
							if (isSpring) {
								int index = nextNoteIndex;
								if ((index == 7 || index == 8 || index == 15 || index == 16 || index == 30 || index == 31)
										&& MenuScreen.musicOn) {
									Assets.noteE3.play(1.0F);
								}
							}
							resultDropSpeed = 140;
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
						// equal to the start of its hit box, together with a y of 132.
						sharpKeyX = 53;
						this.sharpKeyY = 132;
						// Every song flag is listed, so any loaded song checks for "cLil". The
						// upper c-sharp key also accepts "cLilfar".
						if (isJingleBells || isOdeToJoy || isBrotherJohn || isTwinkle || isAllOfMe || isMexicanHat || isAuraLee || isCarelessWhisper
								|| isGoodKing || isHappyBirthday || isMyFifth || isWonderfulWorld || isLoveHer || isAuldLangSyne
								|| isFurElise || isAveMaria || isAwayInManger || isBrokenAngel || isCantHelp || isEveryBreath
								|| isFaded || isHappy || isHarryPotter || isHickory || isInHall || isLaBamba || isLaLaLa
								|| isBeyonce || isLetHerGo || isMinuet || isSilentNight || isMerryChristmas || isMyHeartWillGoOn
								|| isSantaClaus || isNumb || isYoureBeautiful || isWaka || isSpring || isSeeYouAgain) {
							if (noteNames[nextNoteIndex].equals("cLil")) {
								registerHit();
								if (isLaLaLa) {
									int index = nextNoteIndex;
									if ((index == 1 || index == 7 || index == 35) && MenuScreen.musicOn) {
										Assets.noteCSharp3.play(1.0F);
									}
								}
								if (isWaka && nextNoteIndex == 7 && MenuScreen.musicOn) {
									Assets.noteCSharp2.play(1.0F);
								}
								if (isSpring) {
									int index = nextNoteIndex;
									if ((index == 2 || index == 3 || index == 4) && MenuScreen.musicOn) {
										Assets.noteCSharp3.play(1.0F);
									}
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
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
						this.sharpKeyY = 132;
						// Nested handling here serves Auld Lang Syne and Broken Angel; other songs
						// accept only "dLil" on this key.
						if (!isJingleBells && !isOdeToJoy && !isBrotherJohn && !isTwinkle && !isAllOfMe && !isMexicanHat && !isAuraLee
								&& !isCarelessWhisper && !isGoodKing && !isHappyBirthday && !isMyFifth && !isWonderfulWorld && !isLoveHer
								&& !isFurElise && !isAveMaria && !isAwayInManger && !isCantHelp && !isEveryBreath && !isFaded
								&& !isHappy && !isHarryPotter && !isHickory && !isInHall && !isLaBamba && !isLaLaLa && !isBeyonce
								&& !isLetHerGo && !isMinuet && !isSilentNight && !isMerryChristmas && !isMyHeartWillGoOn && !isSantaClaus && !isNumb
								&& !isYoureBeautiful && !isWaka && !isSpring && !isSeeYouAgain) {
							if (isAuldLangSyne) {
								if (noteNames[nextNoteIndex].equals("dLil")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 2 || index == 11) {
										if (MenuScreen.musicOn) Assets.noteDSharp2.play(1.0F);
									} else if (index == 60) {
										if (!inSecondPart) {
											// The 240 is replaced by 230 a few steps later, so the
											// second part runs at 230; 60 + 60 gives 120.
											noteSpeed = 240.0F;
											selectThirdOctave();
											if (currentOctaveView != Assets.thirdOctaveView) {
												slidingToSelectedOctave = true;
												if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 230.0F;
											inSecondPart = true;
											baseScore = nextNoteIndex;
											nextNoteIndex = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadAuldLangSyne();
										} else {
											completeSong();
										}
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isBrokenAngel) {
								if (noteNames[nextNoteIndex].equals("dLil")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 1 || index == 11 || index == 28 || index == 97) && MenuScreen.musicOn) {
										Assets.noteD2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									// Broken Angel ends at 97.
									if (nextNoteIndex == 97) {
										completeSong();
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							}
						} else if (noteNames[nextNoteIndex].equals("dLil")) {
							registerHit();
							if (isFaded) {
								int index = nextNoteIndex;
								if (index == 16) {
									if (MenuScreen.musicOn) Assets.noteD3.play(1.0F);
								} else if (index == 86) {
									completeSong();
								}
							}
							if (isHarryPotter && nextNoteIndex == 12 && MenuScreen.musicOn) {
								Assets.noteD2.play(1.0F);
							}
							if (isYoureBeautiful) {
								int index = nextNoteIndex;
								if (index == 33 || index == 42 || index == 52 || index == 59 || index == 62 || index == 69
										|| index == 75 || index == 80 || index == 86 || index == 90) {
									if (MenuScreen.musicOn) {
										Assets.noteDSharp3.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								} else if (index == 112) {
									completeSong();
								}
							}
							if (isWaka && nextNoteIndex == 60 && MenuScreen.musicOn) {
								Assets.noteD2.play(1.0F);
							}
							resultDropSpeed = 140;
						} else {
							registerMiss();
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
						this.sharpKeyY = 132;
						if (isJingleBells || isOdeToJoy || isBrotherJohn || isTwinkle || isAllOfMe || isMexicanHat || isAuraLee || isCarelessWhisper
								|| isGoodKing || isHappyBirthday || isMyFifth || isWonderfulWorld || isLoveHer || isAuldLangSyne
								|| isFurElise || isAveMaria || isBrokenAngel || isCantHelp || isFaded || isHappy
								|| isAwayInManger || isEveryBreath || isHarryPotter || isHickory || isInHall || isLaBamba || isLaLaLa
								|| isBeyonce || isLetHerGo || isMinuet || isSilentNight || isMerryChristmas || isMyHeartWillGoOn
								|| isSantaClaus || isNumb || isYoureBeautiful || isWaka || isSpring || isSeeYouAgain) {
							if (noteNames[nextNoteIndex].equals("fLil")) {
								registerHit();
								if (isHarryPotter && nextNoteIndex == 8 && MenuScreen.musicOn) {
									Assets.noteFSharp2.play(1.0F);
								}
								if (isAwayInManger) {
									int index = nextNoteIndex;
									if ((index == 55 || index == 9) && MenuScreen.musicOn) {
										Assets.noteFSharp2.play(1.0F);
									}
								}
								if (isEveryBreath) {
									int index = nextNoteIndex;
									if ((index == 59 || index == 108) && MenuScreen.musicOn) {
										Assets.noteFSharp2.play(1.0F);
									}
								}
								if (isInHall) {
									int index = nextNoteIndex;
									if ((index == 7 || index == 19 || index == 21 || index == 34 || index == 45 || index == 54)
											&& MenuScreen.musicOn) {
										Assets.noteC2.play(1.0F);
									}
								}
								if (isLaLaLa) {
									int index = nextNoteIndex;
									if ((index == 12 || index == 33 || index == 38 || index == 45 || index == 52 || index == 66
											|| index == 73 || index == 80 || index == 124) && MenuScreen.musicOn) {
										Assets.noteFSharp2.play(1.0F);
									}
								}
								// If I Were a Boy ends at 272.
								if (isBeyonce && nextNoteIndex == 272) {
									completeSong();
								}
								if (isMyHeartWillGoOn) {
									int index = nextNoteIndex;
									if ((index == 49 || index == 50 || index == 55 || index == 70) && MenuScreen.musicOn) {
										Assets.noteFSharp2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								}
								if (isWaka) {
									int index = nextNoteIndex;
									if ((index == 30 || index == 52 || index == 55 || index == 63 || index == 77 || index == 106)
											&& MenuScreen.musicOn) {
										Assets.noteFSharp2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								}
								if (isSpring) {
									int index = nextNoteIndex;
									if ((index == 53 || index == 61) && MenuScreen.musicOn) {
										Assets.noteFSharp3.play(1.0F);
									}
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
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
						this.sharpKeyY = 132;
						if (isJingleBells || isOdeToJoy || isBrotherJohn || isTwinkle || isAllOfMe || isMexicanHat || isAuraLee || isCarelessWhisper
								|| isGoodKing || isHappyBirthday || isMyFifth || isWonderfulWorld || isLoveHer || isAuldLangSyne
								|| isFurElise || isAveMaria || isAwayInManger || isBrokenAngel || isCantHelp || isEveryBreath
								|| isFaded || isHappy || isHarryPotter || isHickory || isInHall || isLaBamba || isLaLaLa
								|| isBeyonce || isLetHerGo || isMinuet || isSilentNight || isMerryChristmas || isMyHeartWillGoOn
								|| isSantaClaus || isNumb || isYoureBeautiful || isWaka || isSpring || isSeeYouAgain) {
							if (noteNames[nextNoteIndex].equals("gLil")) {
								registerHit();
								if (isFaded && nextNoteIndex == 51 && MenuScreen.musicOn) {
									Assets.noteGSharp2.play(1.0F);
								}
								if (isLaLaLa && nextNoteIndex == 9 && MenuScreen.musicOn) {
									Assets.noteGSharp2.play(1.0F);
								}
								if (isMyHeartWillGoOn) {
									int index = nextNoteIndex;
									if ((index == 58 || index == 88) && MenuScreen.musicOn) {
										Assets.noteGSharp2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								}
								if (isYoureBeautiful) {
									int index = nextNoteIndex;
									if ((index == 14 || index == 28) && MenuScreen.musicOn) {
										Assets.noteGSharp2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
								}
								resultDropSpeed = 140;
							} else {
								registerMiss();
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
						this.sharpKeyY = 132;
						// isAllOfMe and isCarelessWhisper are missing from this list, so their "aLil"
						// handling is nested below.
						if (!isJingleBells && !isOdeToJoy && !isBrotherJohn && !isTwinkle && !isMexicanHat && !isAuraLee && !isGoodKing
								&& !isHappyBirthday && !isMyFifth && !isWonderfulWorld && !isLoveHer && !isAuldLangSyne && !isFurElise
								&& !isAveMaria && !isAwayInManger && !isBrokenAngel && !isCantHelp && !isEveryBreath && !isFaded
								&& !isHappy && !isHarryPotter && !isHickory && !isInHall && !isLaBamba && !isLaLaLa && !isBeyonce
								&& !isLetHerGo && !isMinuet && !isSilentNight && !isMerryChristmas && !isMyHeartWillGoOn && !isSantaClaus && !isNumb
								&& !isYoureBeautiful && !isWaka && !isSpring && !isSeeYouAgain) {
							// All of Me ends on this key at 156, its maxScore.
							if (isAllOfMe) {
								if (noteNames[nextNoteIndex].equals("aLil")) {
									registerHit();
									if (nextNoteIndex == 156) {
										completeSong();
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							} else if (isCarelessWhisper) {
								if (noteNames[nextNoteIndex].equals("aLil")) {
									registerHit();
									int index = nextNoteIndex;
									if ((index == 17 || index == 24) && MenuScreen.musicOn) {
										Assets.noteASharp3.play(1.0F);
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							}
						} else if (noteNames[nextNoteIndex].equals("aLil")) {
							registerHit();
							if (isFaded) {
								int index = nextNoteIndex;
								if ((index == 24 || index == 48) && MenuScreen.musicOn) {
									Assets.noteASharp3.play(1.0F);
								}
							}
							if (isHarryPotter) {
								int index = nextNoteIndex;
								if ((index == 30 || index == 47 || index == 65) && MenuScreen.musicOn) {
									Assets.noteASharp2.play(1.0F);
								}
							}
							if (isHickory) {
								int index = nextNoteIndex;
								if ((index == 4 || index == 13 || index == 29 || index == 45 || index == 56)
										&& MenuScreen.musicOn) {
									Assets.noteASharp2.play(1.0F);
									Assets.noteC3.play(1.0F);
								}
							}
							if (isYoureBeautiful) {
								int index = nextNoteIndex;
								if ((index == 30 || index == 32 || index == 35 || index == 41 || index == 46 || index == 48
										|| index == 53 || index == 54 || index == 58 || index == 60 || index == 70
										|| index == 72 || index == 77 || index == 82 || index == 85 || index == 88
										|| index == 92) && MenuScreen.musicOn) {
									Assets.noteASharp3.play(1.0F);
								}
							}
							if (isSeeYouAgain) {
								int index = nextNoteIndex;
								if (index == 60 || index == 90 || index == 121 || index == 123 || index == 150 || index == 180) {
									if (MenuScreen.musicOn) {
										Assets.noteASharp2.play(1.0F);
										Assets.noteC3.play(1.0F);
									}
									// See You Again ends at 180.
									if (nextNoteIndex == 180) {
										completeSong();
									}
								}
							}
							resultDropSpeed = 140;
						} else {
							registerMiss();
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
						this.sharpKeyY = 132;
						if (isJingleBells || isOdeToJoy || isBrotherJohn || isTwinkle || isAllOfMe || isMexicanHat || isAuraLee || isCarelessWhisper
								|| isGoodKing || isHappyBirthday || isMyFifth || isWonderfulWorld || isLoveHer || isAuldLangSyne
								|| isFurElise || isAveMaria || isAwayInManger || isBrokenAngel || isCantHelp || isEveryBreath
								|| isFaded || isHappy || isHarryPotter || isHickory || isInHall || isLaBamba || isLaLaLa
								|| isBeyonce || isLetHerGo || isMinuet || isSilentNight || isMerryChristmas || isMyHeartWillGoOn
								|| isSantaClaus || isNumb || isYoureBeautiful || isWaka || isSpring || isSeeYouAgain) {
							// Both "cLil" and "cLilfar" score here.
							if (!noteNames[nextNoteIndex].equals("cLil") && !noteNames[nextNoteIndex].equals("cLilfar")) {
								registerMiss();
							} else {
								registerHit();
								if (isInHall) {
									int index = nextNoteIndex;
									if ((index == 60 || index == 66 || index == 97) && MenuScreen.musicOn) {
										Assets.noteC2.play(1.0F);
									}
								}
								if (isLaLaLa) {
									int index = nextNoteIndex;
									if ((index == 109 || index == 152 || index == 173) && MenuScreen.musicOn) {
										Assets.noteCSharp2.play(1.0F);
									}
								}
								if (isWaka && nextNoteIndex == 12 && MenuScreen.musicOn) {
									Assets.noteCSharp2.play(1.0F);
								}
								resultDropSpeed = 140;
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
						this.sharpKeyY = 132;
						// Only isAuldLangSyne has nested handling for this key. It expects "dLil", the
						// same name the lower d sharp key uses.
						if (!isJingleBells && !isOdeToJoy && !isBrotherJohn && !isTwinkle && !isAllOfMe && !isMexicanHat && !isAuraLee
								&& !isCarelessWhisper && !isGoodKing && !isHappyBirthday && !isMyFifth && !isWonderfulWorld && !isLoveHer
								&& !isFurElise && !isAveMaria && !isAwayInManger && !isBrokenAngel && !isCantHelp
								&& !isEveryBreath && !isFaded && !isHappy && !isHarryPotter && !isHickory && !isInHall
								&& !isLaBamba && !isLaLaLa && !isBeyonce && !isLetHerGo && !isMinuet && !isSilentNight && !isMerryChristmas
								&& !isMyHeartWillGoOn && !isSantaClaus && !isNumb && !isYoureBeautiful && !isWaka && !isSpring
								&& !isSeeYouAgain) {
							if (isAuldLangSyne) {
								if (noteNames[nextNoteIndex].equals("dLil")) {
									registerHit();
									int index = nextNoteIndex;
									if (index == 2 || index == 11) {
										if (MenuScreen.musicOn) {
											Assets.noteG3.play(1.0F);
											Assets.noteE3.play(1.0F);
											Assets.noteC3.play(1.0F);
										}
									} else if (index == 60) {
										if (!inSecondPart) {
											// As on the lower d-sharp key, the later assignment,
											// 230, is the one that stays.
											noteSpeed = 255.0F;
											selectThirdOctave();
											if (currentOctaveView != Assets.thirdOctaveView) {
												slidingToSelectedOctave = true;
												if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
													slideOffset = 0;
												} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
													slideOffset = -800;
												}
											}
											noteSpeed = 230.0F;
											inSecondPart = true;
											baseScore = nextNoteIndex;
											nextNoteIndex = 0;
											if (notes != null && notes.size() > 0) {
												notes.clear();
											}
											loadAuldLangSyne();
										} else {
											completeSong();
										}
									}
									resultDropSpeed = 140;
								} else {
									registerMiss();
								}
							}
						} else if (!noteNames[nextNoteIndex].equals("dLil") && !noteNames[nextNoteIndex].equals("dLilfar")) {
							registerMiss();
						} else {
							registerHit();
							if (isYoureBeautiful) {
								int index = nextNoteIndex;
								if ((index == 4 || index == 6 || index == 8 || index == 12 || index == 16 || index == 18
										|| index == 22 || index == 26 || index == 42 || index == 52 || index == 59
										|| index == 62 || index == 69 || index == 75 || index == 80 || index == 86
										|| index == 90) && MenuScreen.musicOn) {
									Assets.noteDSharp3.play(1.0F);
								}
							}
							resultDropSpeed = 140;
						}
					}
				}
			}
			//choice buttons on the result screens
			if (event.type == 0 && resultButtonsActive) {
				// Result buttons work only after updateResultStars enables them. The fail screen
				// has restart and share; the other results have restart, menu and share, at the x
				// positions draw uses for those sprites.
				if (this.resultSprite == Assets.failResult) {
					if (event.x >= 240 && event.x <= 340 && event.y >= 200 && event.y <= 635) {
						resetLevel();
					} else if (event.x >= 370 && event.x <= 470 && event.y >= 200 && event.y <= 635) {
						shareScore();
					}
				} else {
					if (event.x >= 175 && event.x <= 275 && event.y >= 200 && event.y <= 635) {
						resetLevel();
					} else if (event.x >= 305 && event.x <= 405 && event.y >= 200 && event.y <= 635) {
						returnToMenu();
					} else if (event.x >= 435 && event.x <= 535 && event.y >= 200 && event.y <= 635) {
						shareScore();
					}
				}
			}
			// The pause button works whenever the start countdown is not running. pause() stops
			// the sounds and raises the panel.
			if (event.type == 0 && event.x >= 728 && event.x <= 800 && event.y >= 195 && event.y <= 260 && !countdownRunning) {
				pause();
			}
			// Any touch up clears every key highlight, even if another finger is still down.
			if (event.type == 1) {
				if (MenuScreen.musicOff) {
					releasePending = true;
					releaseTime = System.nanoTime();
				}
				pressedSharp = false;
				pressedC = false;
				pressedD = false;
				pressedE = false;
				pressedF = false;
				pressedG = false;
				pressedA = false;
				pressedB = false;
				pressedHighC = false;
				pressedHighD = false;
				pressedHighE = false;
			}
		}
		// The constructor sets phase to 1, so the result message updates every frame.
		if (phase == 1) {
			updateResultMessage(deltaTime);
		}
		//curtain falls before the countdown
		if (titleIntroRunning) {
			// The title drops at 500 px per second from 280, and the int cast truncates, so at
			// delta 0.016 it goes 272, 264, and so on. It turns white once titleY drops below 220,
			// snaps to 138 on the frame after it passes that value, then holds for 1.5 s before
			// the countdown starts.
			int position = titleY;
			if (position > 138) {
				if ((titleY = (int) (position - 500.0F * deltaTime)) < 220) {
					titleColor = Color.WHITE;
				}
			} else {
				titleY = 138;
			}
			if (titleY == 138) {
				if (countdownStart == 0L) {
					countdownStart = System.nanoTime();
				}
				if ((System.nanoTime() - countdownStart) / 1E09F > 1.5) {
					titleIntroRunning = false;
					countdownRunning = true;
					countdownStart = 0L;
					countdownImage = Assets.numberThree;
				}
			}
		}
		if (countdownRunning) {
			if (countdownStart == 0L) {
				countdownStart = System.nanoTime();
			}
			// Whole seconds since the countdown started choose the image. At 0 s the
			// countdownThree image set when the curtain stopped stays up, at 1 s two shows, and at
			// 2 s one shows. At 3 s the countdown ends, playStarted lets notes move and keys respond,
			// and the image is reset to three for the next run.
			float elapsed = (System.nanoTime() - countdownStart) / 1E09F;
			int seconds = (int) elapsed;
			if (seconds == 1) {
				countdownImage = Assets.numberTwo;
			} else if (seconds == 2) {
				countdownImage = Assets.numberOne;
			}
			if (elapsed >= 3.0F) {
				countdownRunning = false;
				playStarted = true;
				countdownStart = 0L;
				countdownImage = Assets.numberThree;
			}
		}
		if (fadeCounter > 0) {
			// A fixed 4 per frame ties the fade to the frame rate: 0, 4, ..., 252, then 256 is
			// capped to 255, after 64 frames.
			if (fadeAlpha < 255 && (fadeAlpha = fadeAlpha + 4) > 255) {
				fadeAlpha = 255;
			}
		}
		if (fadeCounter > 0) {
			if (resultSpriteAlpha < 255 && (resultSpriteAlpha = resultSpriteAlpha + 4) > 255) {
				resultSpriteAlpha = 255;
			}
		}
		//slide the keyboard to the selected octave
		if (slidingToSelectedOctave) {
			// slideOffset runs between 0 and -800. Sliding to a higher octave view counts it down
			// toward -800, and sliding to a lower one counts it up toward 0. Both go at 900 px per
			// second, so a full slide takes about 800 / 900 = 0.89 s. currentOctaveView takes the
			// target view and slidingToSelectedOctave is cleared only on arrival, so the button handlers compare
			// against the view shown before the slide.
			if (firstOctave) {
				if (slideOffset < 0) {
					// The cast truncates toward zero: from -800, a step of 14.4 gives -785, 15 px.
					// Counting up from a negative value gains one pixel more per frame than
					// counting down.
					slideOffset = (int) (slideOffset + deltaTime * 900.0F);
				} else {
					slideOffset = 0;
					currentOctaveView = Assets.firstOctaveView;
					slidingToSelectedOctave = false;
				}
			} else if (secondOctave) {
				if (currentOctaveView == Assets.firstOctaveView) {
					if (slideOffset > -800) {
						slideOffset = (int) (slideOffset - deltaTime * 900.0F);
					} else {
						slideOffset = -800;
						currentOctaveView = Assets.secondOctaveView;
						slidingToSelectedOctave = false;
					}
				} else if (currentOctaveView == Assets.thirdOctaveView || currentOctaveView == Assets.fourthOctaveView
						|| currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
					if (slideOffset < 0) {
						slideOffset = (int) (slideOffset + deltaTime * 900.0F);
					} else {
						slideOffset = 0;
						currentOctaveView = Assets.secondOctaveView;
						slidingToSelectedOctave = false;
					}
				}
			} else if (thirdOctave) {
				if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
					if (slideOffset > -800) {
						slideOffset = (int) (slideOffset - deltaTime * 900.0F);
					} else {
						slideOffset = -800;
						currentOctaveView = Assets.thirdOctaveView;
						slidingToSelectedOctave = false;
					}
				} else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
					if (slideOffset < 0) {
						slideOffset = (int) (slideOffset + deltaTime * 900.0F);
					} else {
						slideOffset = 0;
						currentOctaveView = Assets.thirdOctaveView;
						slidingToSelectedOctave = false;
					}
				}
			} else if (fourthOctave) {
				if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView || currentOctaveView == Assets.thirdOctaveView) {
					if (slideOffset > -800) {
						slideOffset = (int) (slideOffset - deltaTime * 900.0F);
					} else {
						slideOffset = -800;
						currentOctaveView = Assets.fourthOctaveView;
						slidingToSelectedOctave = false;
					}
				} else if (currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
					if (slideOffset < 0) {
						slideOffset = (int) (slideOffset + deltaTime * 900.0F);
					} else {
						slideOffset = 0;
						currentOctaveView = Assets.fourthOctaveView;
						slidingToSelectedOctave = false;
					}
				}
			} else if (fifthOctave) {
				if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView || currentOctaveView == Assets.thirdOctaveView
						|| currentOctaveView == Assets.fourthOctaveView) {
					if (slideOffset > -800) {
						slideOffset = (int) (slideOffset - deltaTime * 900.0F);
					} else {
						slideOffset = -800;
						currentOctaveView = Assets.fifthOctaveView;
						slidingToSelectedOctave = false;
					}
				} else if (currentOctaveView == Assets.sixthOctaveView) {
					if (slideOffset < 0) {
						slideOffset = (int) (slideOffset + deltaTime * 900.0F);
					} else {
						slideOffset = 0;
						currentOctaveView = Assets.fifthOctaveView;
						slidingToSelectedOctave = false;
					}
				}
			} else if (sixthOctave) {
				// The sixth octave has the highest view, so this branch always counts down toward
				// -800.
				if (slideOffset > -800) {
					slideOffset = (int) (slideOffset - deltaTime * 900.0F);
				} else {
					slideOffset = -800;
					currentOctaveView = Assets.sixthOctaveView;
					slidingToSelectedOctave = false;
				}
			}
		}
		// The arrow slides run after the octave-button slide in the same frame, and both write
		// slideOffset.
		updateSlide(deltaTime);
		// Unlike the octave buttons, these two slides switch the octave flags only on arrival,
		// through selectFirstOctave() or selectFourthOctave(). Until then the keys keep sounding in the
		// old octave.
		if (returningToFirstOctave) {
			if (slideOffset < 0) {
				slideOffset = (int) (slideOffset + 900.0F * deltaTime);
			} else {
				slideOffset = 0;
				returningToFirstOctave = false;
				currentOctaveView = Assets.firstOctaveView;
				selectFirstOctave();
			}
		} else if (movingToFourthOctave) {
			if (slideOffset > -800) {
				slideOffset = (int) (slideOffset - 900.0F * deltaTime);
			} else {
				slideOffset = -800;
				movingToFourthOctave = false;
				currentOctaveView = Assets.fourthOctaveView;
				selectFourthOctave();
			}
		}
		Sprite screen = this.resultSprite;
		if (screen != Assets.failResult && screen != Assets.loveBig && screen != Assets.oneHand) {
			// During play the hit stars rise at about 100 px per second from the note's position.
			// Once starsY reaches 0, they are parked at -100.
			if (starsY > 0) {
				starsY = (int) (starsY - 100.0F * deltaTime);
			} else {
				starsY = -100;
			}
			// Starting from 42 after a hit, the stars reach size 0 after 21 frames.
			starSize -= 2;
		} else {
			// On a result screen the stars follow the results cycle instead.
			updateResultStars(deltaTime);
			Sprite current = this.resultSprite;
			if (current == Assets.loveBig || current == Assets.oneHand) {
				// The upper decor moves up at 120 px per second, right at 40 px per second, and
				// fades by 50 alpha per second. It restarts at (320, 500), fully opaque, only once
				// it is both at x 420 or more and at y -420 or less. Example: y needs (500 + 420)
				// / 120 ≈ 7.7 s but x only (420 - 320) / 40 = 2.5 s, so y sets the cycle, and the
				// decor is fully faded after 255 / 50 ≈ 5.1 s.
				int upperY = upperDecorY = (int) (upperDecorY - 120.0F * deltaTime);
				float step = 40.0F * deltaTime;
				// The fraction accumulates, so sub-pixel steps add up. At 0.64 px per frame, x
				// stays put on the first frame and moves 1 on the second (1.28, keeping 0.28).
				upperDecorXFraction += step;
				upperDecorX += (int) upperDecorXFraction;
				upperDecorXFraction -= (int) upperDecorXFraction;
				int upperX = upperDecorX;
				if ((upperDecorAlpha = (int) (upperDecorAlpha - 50.0F * deltaTime)) < 0) {
					upperDecorAlpha = 0;
				}
				if (upperX >= 420 && upperY <= -420) {
					upperDecorX = 320;
					upperDecorY = 500;
					upperDecorAlpha = 255;
					if (this.random.nextInt(2) == 0) {
						upperDecorFirst = Assets.particleA;
						upperDecorSecond = Assets.celebrationSpriteAlt;
					} else {
						upperDecorFirst = Assets.celebrationSpriteAlt;
						upperDecorSecond = Assets.particleA;
					}
				}
				// The lower decor moves up at 100 px per second, left at 20 px per second, and
				// fades by 40 alpha per second, reusing step. It restarts at (300, 500) once x is
				// 240 or less and y is -400 or less. y takes 900 / 100 = 9 s, x takes 60 / 20 = 3
				// s, and the fade takes 255 / 40 ≈ 6.4 s.
				int lowerY = lowerDecorY = (int) (lowerDecorY - 100.0F * deltaTime);
				// These casts truncate: (int)(300 - 0.32) is 299. While these values are positive
				// they lose at least a pixel, or one alpha step, per frame, and the same applies
				// to the upper decor's y and alpha above.
				int lowerX = lowerDecorX = (int) (lowerDecorX - 20.0F * deltaTime);
				// The lower alpha reuses step, the upper decor's x rate.
				if ((lowerDecorAlpha = (int) (lowerDecorAlpha - step)) < 0) {
					lowerDecorAlpha = 0;
				}
				if (lowerX <= 240 && lowerY <= -400) {
					lowerDecorX = 300;
					lowerDecorY = 500;
					lowerDecorAlpha = 255;
					if (this.random.nextInt(2) == 0) {
						lowerDecor = Assets.particleA;
					} else {
						lowerDecor = Assets.celebrationSpriteAlt;
					}
				}
			}
		}
		if (lastNoteHit || lastNoteMissed) {
			// After a hit or miss, the feedback image drifts right and up at 120 px per second and
			// fades at 300 alpha per second until it is 50 or less. From 255 that takes about 0.7
			// s.
			if (feedbackX < 805) {
				feedbackX = (int) (feedbackX + 120.0F * deltaTime);
			}
			if (feedbackY > -100) {
				feedbackY = (int) (feedbackY - 120.0F * deltaTime);
			}
			if (feedbackAlpha > 50) {
				feedbackAlpha = (int) (feedbackAlpha - 300.0F * deltaTime);
			}
		}
		// MovingSprite.passedLine is a shared flag. missHandled makes a miss call registerMiss() only
		// once, not on every frame while passedLine stays true.
		if (!missHandled && MovingSprite.finished) {
			missHandled = true;
			registerMiss();
		}
		// Runs after the missed-note check, so a miss counted in this frame is seen right away.
		checkLevelEnd();
		//two frame animation while music is playing
		frameTimer += deltaTime;
		// The loop catches up after long frames. The timer runs even while nothing is recorded;
		// the frames swap only while musicPlaying is set.
		while (frameTimer > frameDuration) {
			frameTimer -= frameDuration;
			if (musicPlaying) {
				frameIndex = (frameIndex + 1) % 2;
				recordAnimFrame = this.recordAnimFrames.get(frameIndex);
			}
		}
		// Runs last in the frame; the next registerHit copies any speed it sets.
		updateScrollSpeed();
		// Example: a release at time t with musicOff stops all notes at t + 0.5 s, unless another
		// touch down cancels the stop first.
		if (releasePending && MenuScreen.musicOff && (System.nanoTime() - releaseTime) / 1E09F > 0.5F) {
			stopAllSounds();
			releasePending = false;
		}
	}

    @Override
    public void dispose() {
    }

    @Override
    public void resume() {
    }

    private void clearHints() {
    }

    private void selectFifthOctave()
    {
        firstOctave = false;
        secondOctave = false;
        thirdOctave = false;
        fourthOctave = false;
        fifthOctave = true;
        sixthOctave = false;
    }

    /**
     * Maps a note name to a fixed value passed as the first MovingSprite argument. Plain, "Lil"
     * and "far" names each have their own value; for example "dLilfar" gives 699. Both "c" and any
     * unmatched name, such as "fLilfar", give -4. A null label throws NullPointerException at the
     * first equals.
     */
    public int slotOffset(String label)
    {
        int offset = -4;

        if (label.equals("c")) { offset = -4; }

        else if (label.equals("d"))   { offset = 83; }
        else if (label.equals("e"))   { offset = 168; }

        else if (label.equals("f"))   { offset = 232; }
        else if (label.equals("g"))   { offset = 318; }
        else if (label.equals("a"))   { offset = 407; }


        else if (label.equals("b"))   { offset = 493; }
        else if (label.equals("cLil"))   { offset = 47; }
        else if (label.equals("dLil"))   { offset = 138; }
        else if (label.equals("fLil"))   { offset = 283; }
        else if (label.equals("gLil"))   { offset = 374; }

        else if (label.equals("aLil"))   { offset = 464; }

        else if (label.equals("cfar"))   { offset = 564; }

        else if (label.equals("dfar"))   { offset = 643; }
        else if (label.equals("efar"))   { offset = 725; }

        else if (label.equals("cLilfar"))   { offset = 607; }

        else if (label.equals("dLilfar"))   { offset = 699; }

        return offset;
    }

    /**
     * Returns the same values as slotOffset for plain and Lil names, except at the listed song and
     * index pairs, where it returns the upper value instead: 564 for c, 643 for d, 725 for e, 607
     * for cLil and 699 for dLil. Example: for Happy Birthday, c at index 14 gives 564. Names
     * ending in "far" fall to -4; the loaders that call this use only plain and Lil names.
     */
    public int slotIconId(String label, int noteIndex)
    {
        int iconId = -4;

        if(label.equals("c"))   {
            if((isHappyBirthday) && (noteIndex == 14 || noteIndex == 39))
                iconId = 564;
            else if((isWonderfulWorld) && (noteIndex == 4 || noteIndex == 8 ))
                iconId = 564;
            else if((isAuldLangSyne) && (noteIndex == 14 || noteIndex == 15 ||noteIndex == 30 ||noteIndex == 38 ||noteIndex == 43 ||noteIndex == 44))
                iconId = 564;
            else if ((isFurElise) &&
                    (noteIndex==7 || noteIndex==16 || noteIndex==25 || noteIndex==32 ||
                        noteIndex==42 || noteIndex==51 || noteIndex==60 || noteIndex==67 ||
                        noteIndex==71 || noteIndex==81 || noteIndex==84 || noteIndex==105 ||
                        noteIndex==114 || noteIndex==123 || noteIndex==130))
                iconId = 564;
            else if ((isAllOfMe) &&
                    (noteIndex==2 || noteIndex==3 || noteIndex==4 || noteIndex==5 ||
                        noteIndex==6 || noteIndex==7 || noteIndex==12 || noteIndex==13 ||
                        noteIndex==16 || noteIndex==17 || noteIndex==22 || noteIndex==23 ||
                        noteIndex==25 || noteIndex==28 || noteIndex==31 || noteIndex==35 ||
                        noteIndex==36 || noteIndex==37 || noteIndex==38 || noteIndex==39 ||
                        noteIndex==44 || noteIndex==45 || noteIndex==48 || noteIndex==49 ||
                        noteIndex==54 || noteIndex==55 || noteIndex==57 || noteIndex==60 ||
                        noteIndex==63 || noteIndex==70 || noteIndex==82 || noteIndex==83 ||
                        noteIndex==87 || noteIndex==89 || noteIndex==91 || noteIndex==94 ||
                        noteIndex==95 || noteIndex==96 || noteIndex==103 || noteIndex==104 ||
                        noteIndex==111 || noteIndex==112 || noteIndex==114 || noteIndex==116 ||
                        noteIndex==119 || noteIndex==120 || noteIndex==121 || noteIndex==128 ||
                        noteIndex==129 || noteIndex==135 || noteIndex==142 || noteIndex==143 ||
                        noteIndex==145 || noteIndex==152 || noteIndex==153 || noteIndex==154))
                iconId = 564;
            else
                iconId = -4;
        }
        else if (label.equals("d"))
        {
            if((isWonderfulWorld) && (noteIndex == 5 || noteIndex == 6 ||noteIndex == 7))
                iconId = 643;

            else if ((isFurElise) &&
                    (noteIndex==6 || noteIndex==24 || noteIndex==41 || noteIndex==59 || noteIndex==72 ||
                        noteIndex==77 || noteIndex==80 || noteIndex==83 || noteIndex==104))
                iconId = 643;
            else
                iconId = 83;
        }
        else if (label.equals("e"))
        {
            if((isLoveHer) && (noteIndex == 5 || noteIndex == 16 || noteIndex == 17 ||
                    noteIndex == 58 ||noteIndex == 59))
                iconId = 725;

            else if ((isFurElise) &&
                    (noteIndex==0 || noteIndex==2 ||noteIndex==4 ||noteIndex==18 ||noteIndex==20 ||
                        noteIndex==22 ||noteIndex==35 ||noteIndex==37 ||noteIndex==39 ||noteIndex==53 ||
                        noteIndex==55 ||noteIndex==57 ||noteIndex==73 ||noteIndex==76 ||noteIndex==79 ||
                        noteIndex==87 ||noteIndex==88 ||noteIndex==89 ||noteIndex==90 ||noteIndex==92 ||
                        noteIndex==94 ||noteIndex==96 ||noteIndex==98 ||noteIndex==100 ||noteIndex==102 ||
                        noteIndex==116 ||noteIndex==118 ||noteIndex==120))
                iconId = 725;

            else
                iconId = 168;
        }
        else if (label.equals("f"))
        {
            iconId = 232;
        }
        else if (label.equals("g"))
        {
            iconId = 318;
        }
        else if (label.equals("a"))
        {
            iconId = 407;
        }
        else if (label.equals("b"))
        {
            iconId = 493;
        }
        else if (label.equals("cLil"))
        {
            if((isLoveHer) && (noteIndex == 4 || noteIndex == 10 ||noteIndex == 15 ||noteIndex == 18 ||
                    noteIndex == 46 ||noteIndex == 52 ||noteIndex == 57 ||noteIndex == 60))
                iconId = 607;
            else if((isAllOfMe) &&
                    (noteIndex == 15 || noteIndex == 24 || noteIndex == 27 || noteIndex == 47 || noteIndex == 56 ||
                        noteIndex == 59 ||noteIndex == 65 || noteIndex == 69 || noteIndex == 81 || noteIndex == 136 ||
                        noteIndex == 146))
                iconId = 607;
            else
                iconId = 47;
        }
        else if (label.equals("dLil"))
        {
            if((isLoveHer) && (noteIndex == 3 || noteIndex == 9  || noteIndex == 14 || noteIndex == 30 ||
                    noteIndex == 34 ||noteIndex == 45 ||noteIndex == 51 ||noteIndex == 56))
                iconId = 699;
            else if ((isFurElise) &&
                    (noteIndex==1 || noteIndex==19 ||noteIndex==21 ||noteIndex==36 ||noteIndex==38 ||
                        noteIndex==54 ||noteIndex==56 ||noteIndex==91 ||noteIndex==93 ||noteIndex==95 ||
                        noteIndex==97 ||noteIndex==99 ||noteIndex==101 ||noteIndex==117 ||noteIndex==119 ||
                        noteIndex==122))
                iconId = 699;
            else if((isAllOfMe) &&
                    (noteIndex == 14 || noteIndex == 46 || noteIndex == 68 || noteIndex == 80 || noteIndex == 88 ||
                        noteIndex == 113 || noteIndex == 137 || noteIndex == 141 || noteIndex == 147 ||
                        noteIndex == 151))
                iconId = 699;
            else
                iconId = 138;
        }
        else if (label.equals("fLil"))
            iconId = 283;
        else if (label.equals("gLil"))
            iconId = 374;
        else if (label.equals("aLil"))
            iconId = 464;
        else
            iconId = -4;

        return iconId;
    }

    /**
     * For c, d, e, cLil and dLil, a coin flip chooses between the plain value and the upper value
     * with even odds. Other plain and Lil names get their fixed value, and "far" or unknown names
     * give -4. It creates a new Random on each call instead of using the random field.
     */
    public int randomSlotOffset(String label)
    {
        int offset = -4;
        int rand;
        Random r = new Random();

        if (label.equals("c"))
        {
            rand  = r.nextInt(2);
            if(rand == 0)
                offset = -4;
            else
                offset = 564;
        }
        else if (label.equals("d"))
        {
            rand  = r.nextInt(2);
            if(rand == 0)
                offset = 83;
            else
                offset = 643;
        }
        else if (label.equals("e"))
        {
            rand  = r.nextInt(2);
            if(rand == 0)
                offset = 168;
            else
                offset = 725;
        }
        else if (label.equals("f"))   { offset = 232; }
        else if (label.equals("g"))   { offset = 318; }
        else if (label.equals("a"))   { offset = 407; }
        else if (label.equals("b"))   { offset = 493; }
        else if (label.equals("cLil"))
        {
            rand  = r.nextInt(2);
            if(rand == 0)
                offset = 47;
            else
                offset = 607;
        }
        else if (label.equals("dLil"))
        {
            rand  = r.nextInt(2);
            if(rand == 0)
                offset = 138;
            else
                offset = 699;
        }
        else if (label.equals("fLil"))   { offset = 283; }
        else if (label.equals("gLil"))   { offset = 374; }
        else if (label.equals("aLil"))   { offset = 464; }

        return offset;
    }


    /**
     * Sounds stop first, then the score is saved and the panel raised. The pause button in
     * updateRunning calls this.
     */
    @Override
    public void pause() {
        stopAllSounds();
        saveScoreAndShowPausePanel();
    }

    /**
     * Draws in layers: the background and keyboard view, a scroller during slides, key highlights,
     * the navigator and octave marker, the HUD score, progress bar and record button. Last comes
     * either the pause panel or the play view with its intro, countdown, results and notes.
     */
    @Override
    public void draw(float elapsed) {

        Graphics graphics = app.getGraphics();
        graphics.drawSprite(Assets.blueGradient, 0, 0);
        // The keyboard view sits at y 265, the top of the key touch boxes.
        graphics.drawSprite(currentOctaveView, 0, 265);

        // During any slide, the scroller sprite is drawn over the view at slideOffset.
        if((slidingToSelectedOctave) || (slidingToHigherOctave) || (slidingToLowerOctave) || (movingToFourthOctave) || (returningToFirstOctave))
            graphics.drawSprite(Assets.pianoScroller, slideOffset, 265);

        if (pressedSharp)
        {
            // The shared black-key shadow is drawn at the stored key's left edge plus 4, using the
            // hit variant while lastNoteHit is set.
            if (lastNoteHit)
                graphics.drawSprite(Assets.lilShadowHit, sharpKeyX + 4, sharpKeyY + 135);
            else
                graphics.drawSprite(Assets.lilShadow, sharpKeyX + 4, sharpKeyY + 135);
        }

        // Each key overlay sits at a fixed position, and lastNoteHit picks the highlighted variant of
        // the same sprite.
        if (pressedC)
        {
            if (lastNoteHit)
                graphics.drawSprite(Assets.leftShadowHit, 4, 265);
            else
                graphics.drawSprite(Assets.whiteKeyPressedLeft, 4, 265);
        }


        if (pressedD)
        {
            if (lastNoteHit)
                graphics.drawSprite(Assets.pressedKeyMiddleActive, 83, 265);
            else
                graphics.drawSprite(Assets.whiteKeyPressedMiddle, 83, 265);
        }

        if (pressedE)
        {
            if (lastNoteHit)
                graphics.drawSprite(Assets.rightShadowHit, 166, 270);
            else
                graphics.drawSprite(Assets.whiteKeyPressedRight, 166, 270);
        }

        if (pressedF)
        {
            if (lastNoteHit)
                graphics.drawSprite(Assets.leftShadowHit, 245, 262);
            else
                graphics.drawSprite(Assets.whiteKeyPressedLeft, 245, 262);
        }

        if (pressedG)
        {
            if (lastNoteHit)
                graphics.drawSprite(Assets.pressedKeyMiddleActive, 322, 266);
            else
                graphics.drawSprite(Assets.whiteKeyPressedMiddle, 322, 266);
        }

        if (pressedA)
        {
            if (lastNoteHit)
                graphics.drawSprite(Assets.pressedKeyMiddleActive, 406, 266);
            else
                graphics.drawSprite(Assets.whiteKeyPressedMiddle, 406, 266);
        }

        if (pressedB)
        {
            if (lastNoteHit)
                graphics.drawSprite(Assets.rightShadowHit, 486, 268);
            else
                graphics.drawSprite(Assets.whiteKeyPressedRight, 486, 268);
        }

        if (pressedHighC)
        {
            if (lastNoteHit)
                graphics.drawSprite(Assets.leftShadowHit, 567, 268);
            else
                graphics.drawSprite(Assets.whiteKeyPressedLeft, 567, 268);
        }

        if (pressedHighD)
        {
            if (lastNoteHit)
                graphics.drawSprite(Assets.pressedKeyMiddleActive, 645, 265);
            else
                graphics.drawSprite(Assets.whiteKeyPressedMiddle, 645, 265);
        }

        if (pressedHighE)
        {
            if (lastNoteHit)
                graphics.drawSprite(Assets.rightShadowHit, 727, 264);
            else
                graphics.drawSprite(Assets.whiteKeyPressedRight, 727, 264);
        }

        graphics.drawSprite(Assets.pianoNavigator, 193, 262);

        // Each marker x matches the left edge of that octave button's touch box.
        if (firstOctave)
            graphics.drawSprite(Assets.octaveMarker, 283, 265);

        else if (secondOctave)
            graphics.drawSprite(Assets.octaveMarker, 307, 265);

        else if (thirdOctave)
            graphics.drawSprite(Assets.octaveMarker, 342, 265);

        else if (fourthOctave)
            graphics.drawSprite(Assets.octaveMarker, 388, 265);

        else if (fifthOctave)
            graphics.drawSprite(Assets.octaveMarker, 434, 265);

        else if (sixthOctave)
            graphics.drawSprite(Assets.octaveMarker, 475, 265);

        // HUD: an icon, the live score, then a progress bar across the top. Example: in the second
        // Jingle Bells part at nextNoteIndex 20, the bar is 800 * 120 / 149 = 644 px wide.
        graphics.drawScaledImage(Assets.correctIcon, 2, 194, 0, 0, 167, 133, 63, 50);


        // The displayed score is baseScore + nextNoteIndex - missCount, clamped at zero: 10 + 5 - 20
        // shows 0 rather than -5. The pause panel below repeats the same formula.
        graphics.drawString("" + ( (baseScore+nextNoteIndex) - missCount <0 ? 0 : (baseScore+nextNoteIndex) - missCount) + "", 68, 230, 35, Color.WHITE);

        // Progress bar is full once a result image is shown
        if(((fadeCounter==2) && resultSprite == Assets.oneHand) ||
                ((fadeCounter==2) && resultSprite == Assets.loveBig )  )
        {
            // Multiplying before dividing keeps integer precision: with nextNoteIndex 30 and
            // maxScore 120, 800*30/120 gives 200 px, while 30/120*800 would give 0. In this
            // branch the expression reduces to the full 800 px width. maxScore must be non-zero
            // here and in both branches below, or the division throws ArithmeticException.
            graphics.fillRect(0,251,800*maxScore/maxScore,11, Color.parseColor("#a366d3"));
        }
        else if(inSecondPart)
            graphics.fillRect(0,251,800*(baseScore+nextNoteIndex)/maxScore,11, Color.parseColor("#a366d3"));
        else
            graphics.fillRect(0,251,800*nextNoteIndex/maxScore,11, Color.parseColor("#a366d3"));

        // The record button shows the animated frame while recording and the still sprite
        // otherwise.
        if(musicPlaying)
            graphics.drawSprite(recordAnimFrame, 607, 199);
        else
            graphics.drawSprite(Assets.rec, 607, 199);

        // The pause panel replaces the in-play view only while a dialog is open and resumeCountdownRunning
        // is false. Otherwise the else branch draws the normal view.
        if(dialogOpen && !resumeCountdownRunning)
        {
            // Pause panel with the title, hit and miss labels with icons, the live score and
            // misses, and the play, restart and menu buttons, whose x positions match the columns
            // in handleTouches.
            graphics.drawSprite(Assets.scoreBg, 130, 43);

            graphics.fillRect(130,105,437,6, Color.parseColor("#00a6ff"));
            graphics.fillRect(130,105,437,4, Color.BLUE);


            // Title position and size depend on the song
            if(isTwinkle || isWonderfulWorld || isLoveHer || isLetHerGo || isNumb || isWaka)
                graphics.drawTitle(songTitle, 203, 85, 23, (Color.YELLOW));
            else if(isAllOfMe || isMexicanHat || isFurElise || isFaded || isHappy || isHarryPotter || isHickory || isBeyonce || isMinuet || isSilentNight || isBrokenAngel)
                graphics.drawTitle(songTitle, 213, 85, 23, (Color.YELLOW));
            else if(isCantHelp || isEveryBreath || isLaLaLa || isMerryChristmas || isMyHeartWillGoOn || isSantaClaus || isSeeYouAgain || isYoureBeautiful || isInHall)
                graphics.drawTitle(songTitle, 200, 85, 22, (Color.YELLOW));
            else
                graphics.drawTitle(songTitle, 250, 85, 30, (Color.YELLOW));

            graphics.drawString(PianoMainActivity.correctHitsText + " :", 150, 180, 38,Color.WHITE);
            graphics.drawString(PianoMainActivity.missedHitsText + " :", 150, 300, 38,Color.WHITE);

            graphics.drawScaledImage(Assets.correctIcon, 400, 130, 0, 0, 167, 133, 94, 75);
            graphics.drawScaledImage(Assets.wrongIcon, 420, 260, 0, 0, 115, 111, 65, 63);

            graphics.drawString("" + ( (baseScore+nextNoteIndex) - missCount <0 ? 0 : (baseScore+nextNoteIndex) - missCount) + "", 490, 180, 36, Color.YELLOW);
            // Misses are shown as the raw count across both parts, without clamping.
            graphics.drawString("" + missCount + "", 490, 300, 36, Color.YELLOW);

            graphics.drawSprite(Assets.playGame, 190, 390);
            graphics.drawSprite(Assets.restart, 305, 390);
            graphics.drawSprite(Assets.menuButton, 420, 390);
        }
        else
        {
            // The pause button is hidden on the results screen and during the start countdown.
            if(fadeCounter!=2 && !countdownRunning)
                graphics.drawSprite(Assets.pause, 736, 196);

            // The resume and start countdowns share one image position.
            if(resumeCountdownRunning)
                graphics.drawSprite(countdownImage, 300, 100);

            if(countdownRunning)
                graphics.drawSprite(countdownImage, 300, 100);

            // titleIntroRunning takes precedence: while it is set, the lyric, results and note drawing
            // under playStarted is skipped.
            if(titleIntroRunning)
            {
                // Title size and x shift depend on which group of songs the flag falls in.
                if(isTwinkle || isWonderfulWorld || isLoveHer || isLetHerGo || isNumb || isWaka)
                    graphics.drawTitle(songTitle, titleX-120, titleY, 40, titleColor);
                else if(isAllOfMe || isMexicanHat || isFurElise || isFaded || isHappy || isHarryPotter || isHickory || isBeyonce || isMinuet || isSilentNight)
                    graphics.drawTitle(songTitle, titleX-100, titleY, 38, titleColor);
                else if(isCantHelp || isEveryBreath || isBrokenAngel || isLaLaLa || isMerryChristmas || isMyHeartWillGoOn || isSantaClaus || isSeeYouAgain || isYoureBeautiful || isInHall)
                    graphics.drawTitle(songTitle, titleX-120, titleY, 32, titleColor);
                else
                    graphics.drawTitle(songTitle, titleX+20, titleY, 40, titleColor);
            }

            else if (playStarted)
            {
                graphics.drawTextAlpha(lyricText, titleX, titleY, messageSize, titleColor, fadeAlpha);

                // Results panel, drawn over the play view once fadeCounter is 2.
                if(fadeCounter==2)
                {
                    // Lets show results
                    graphics.drawSprite(Assets.scoreBg, 130, 43);

                    graphics.fillRect(130,105,437,6, Color.parseColor("#00a6ff"));
                    graphics.fillRect(130,105,437,4, Color.BLUE);


                    if(isTwinkle || isWonderfulWorld || isLoveHer || isLetHerGo || isNumb || isWaka)
                        graphics.drawTitle(songTitle, 200, 85, 25, (Color.YELLOW));
                    else if(isAllOfMe || isMexicanHat || isFurElise || isFaded || isHappy || isHarryPotter || isHickory || isBeyonce || isMinuet || isSilentNight)
                        graphics.drawTitle(songTitle, 213, 85, 23, (Color.YELLOW));
                    else if(isCantHelp || isEveryBreath || isBrokenAngel || isLaLaLa || isMerryChristmas || isMyHeartWillGoOn || isSantaClaus || isSeeYouAgain || isYoureBeautiful || isInHall)
                        graphics.drawTitle(songTitle, 200, 85, 22, (Color.YELLOW));
                    else
                        graphics.drawTitle(songTitle, 250, 85, 30, (Color.YELLOW));

                    graphics.drawString(PianoMainActivity.correctHitsText + " :", 150, 280, 34,Color.WHITE);
                    graphics.drawString(PianoMainActivity.missedHitsText + " :", 150, 360, 34,Color.WHITE);

                    graphics.drawScaledImage(Assets.correctIcon, 380, 230, 0, 0, 167, 133, 83, 66);
                    graphics.drawScaledImage(Assets.wrongIcon, 400, 320, 0, 0, 115, 111, 57, 55);

                    // Results use the snapshot, not the live counters: Jingle Bells finished with
                    // 12 mistakes shows 149 - 12 = 137.
                    graphics.drawString("" + (currentScore-mistakes<0 ? 0 : currentScore-mistakes) + "", 480, 280, 36, Color.YELLOW);
                    graphics.drawString("" + mistakes + "", 480, 360, 36, Color.YELLOW);

                    // A level ended by finishLevel shows no stars or decor.
                    if(!hideExtras)
                    {
                        graphics.drawScaledImage(Assets.star, starsX + 20 , starsY, 0, 0, 42, 42, starSize,starSize );
                        graphics.drawScaledImage(Assets.star, starsX - 15, starsY + 20, 0, 0, 42, 42, starSize,starSize );
                        graphics.drawScaledImage(Assets.star, starsX + 50, starsY + 20, 0, 0, 42, 42,starSize,starSize );
                        graphics.drawScaledImage(Assets.star, starsX + 20, starsY + 40, 0, 0, 42, 42, starSize,starSize );


                        graphics.drawSpriteAlpha(upperDecorFirst, upperDecorX, upperDecorY, upperDecorAlpha);
                        graphics.drawSpriteAlpha(upperDecorSecond, upperDecorX - 110, upperDecorY + 80, upperDecorAlpha);

                        graphics.drawSpriteAlpha(lowerDecor, lowerDecorX, lowerDecorY, lowerDecorAlpha);
                    }


                    if(resultSprite == Assets.failResult)
                    {
                        // These button positions match the touch columns in updateRunning.
                        graphics.drawSprite(Assets.restart, 240, 390);
                        graphics.drawSprite(Assets.share, 370, 390);
                    }
                    else
                    {
                        graphics.drawSprite(Assets.restart, 175, 390);
                        graphics.drawSprite(Assets.menuButton, 305, 390);
                        graphics.drawSprite(Assets.share, 435, 390);
                    }
                }

                // resultSprite is drawn after the results panel so it sits on top of it, with
                // hitCount as its alpha.
                graphics.drawSpriteAlpha(resultSprite, resultSpriteX, resultSpriteY, resultSpriteAlpha);

                // Notes and hit or miss feedback are drawn only in the playing phase.
                if(fadeCounter==1)
                {

                    // Consumed notes stay in the list at position -1000 and are still drawn there.
                    for(int i=0; i<notes.size(); i++)
                    {
                        if(notes.get(i).bouncing )
                        {
                            // Bouncing notes use disc at kind + 3; non-bouncing notes use lilDisc
                            // at kind + 5.
                            graphics.drawSprite(Assets.disc, notes.get(i).kind + 3, notes.get(i).position);
                        }
                        else
                        {
                            graphics.drawSprite(Assets.lilDisc, notes.get(i).kind + 5, notes.get(i).position);
                        }
                    }

                    if (lastNoteHit)
                    {
                        // Starting from the (450, 300) reset, the feedback image first shows at
                        // (350, 110), then drifts with feedbackX and feedbackY.
                        graphics.drawSpriteAlpha(hitImage, feedbackX - 100, feedbackY - 190, feedbackAlpha);
                        graphics.drawScaledImage(Assets.star, starsX + 20 , starsY, 0, 0, 42, 42, starSize,starSize );
                        graphics.drawScaledImage(Assets.star, starsX - 10, starsY + 20, 0, 0, 42, 42, starSize,starSize );
                        graphics.drawScaledImage(Assets.star, starsX + 50, starsY + 20, 0, 0, 42, 42,starSize,starSize );
                        graphics.drawScaledImage(Assets.star, starsX + 20, starsY + 40, 0, 0, 42, 42, starSize,starSize );
                    }
                    else
                    {
                        if (lastNoteMissed)
                        {
                            graphics.drawSpriteAlpha(missImage, feedbackX - 100, feedbackY - 190, feedbackAlpha);
                            // nextNoteIndex is used as an index into notes, so it must stay below
                            // notes.size() while lastNoteMissed is drawn, or get throws
                            // IndexOutOfBoundsException.
                            if (!notes.get(nextNoteIndex).bouncing)
                            {
                                // After a miss, the still-expected note gets a marker:
                                // non-bouncing notes at y 160 with x kind + 2, others at y 260
                                // with x kind.
                                graphics.drawSprite(Assets.note, notes.get(nextNoteIndex).kind + 2, 160);
                            } else
                            {
                                graphics.drawSprite(Assets.note, notes.get(nextNoteIndex).kind, 260);
                            }
                        }

                    }

                }
            }
        }

    }

    /**
     * Per-frame entry point. It closes the loading dialog while it is showing, reads this frame's
     * touches, and passes them to updateRunning, or to handleTouches while dialogOpen is set.
     */
    @Override
    public void update(float elapsed)
    {

        // Close the loading dialog if it is still showing
        if(LoadingScreen.progressDialog != null && LoadingScreen.progressDialog.isShowing())
        {
            LoadingScreen.progressDialog.cancel();
        }

        List<Input.TouchEvent> touchEvents = app.getInput().getTouchEvents();

        // Only one path runs per frame, so while the panel is open the notes stay still and the
        // animations pause.
        if(!dialogOpen)
            this.updateRunning(touchEvents, elapsed);
        else
            this.handleTouches(touchEvents, elapsed);


    }
}
