package app.game;

import android.app.Activity;

import app.engine.BaseScreen;
import app.engine.GameHost;
import app.engine.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Play screen for one song. The constructor reads the selected title, builds that song's falling
 * notes and sets the shared note speed.
 */
public class GameLevel extends BaseScreen{
	/**
	 * These statics are shared by every GameLevel. The constructor resets dialogOpen, playing,
	 * hideExtras and round, so each new level starts from the same state.
	 */
	public static boolean levelComplete;
	public static float frameDuration = 0.45f;
	public static int round;
	public static boolean dialogOpen;
	public static boolean playing;
	public static boolean hideExtras;
	private boolean touchLocked;
	private boolean touchReleased;
	private int pointerX;
	private int pointerY;
	private Sprite leftArrow;
	private Sprite downArrow;
	boolean cKeyPressed;
	boolean dKeyPressed;
	boolean eKeyPressed;
	boolean fKeyPressed;
	boolean gKeyPressed;
	boolean aKeyPressed;
	String[] noteNames;
	boolean bKeyPressed;
	/**
	 * Stays null if the title matches no song below. A load method replaces the whole list.
	 */
	List<MovingSprite> notes;
	boolean cFarKeyPressed;
	boolean dFarKeyPressed;
	boolean eFarKeyPressed;
	boolean fFarKeyPressed;
	ArrayList<Sprite> highlightList;
	private Sprite highlightColor;
	int noteIndex;
	int badgeX;
	int badgeY;
	float scrollOffset;
	private int pixelWidth;
	private String songTitle;
	private String lyricText;
	private float lyricTextSize;
	private int lyricTextColor;
	private float noteSpeed;
	long startTime;
	int frameCount;
	GameActivity hud;
	Activity activity;
	boolean timerRunning;
	private boolean isLooping;
	private int overlayAlpha;
	private int missCount;
	private int slideOffset;
	private boolean autoplayStarted;
	private boolean gameEnded;
	private boolean reversed;
	private boolean isActive;
	private boolean isPressed;
	private boolean isFinished;
	private boolean fastMode;
	private boolean isInitialized;
	boolean leftHandMode;
	boolean modeB;
	boolean bothHandsMode;
	boolean modeD;
	boolean bassMode;
	boolean modeF;
	private boolean hasLeadIn;
	private Sprite currentScene;
	private int keyTop;
	private int keyBottom;
	private int bonusX;
	private int bonusY;
	private int lanePos;
	private int panelTop;
	private int countdownTicks;
	private boolean isHeld;
	private int bonusTimer;
	private int bonusAlpha;
	private Sprite coinSprite;
	private boolean coinVisible;
	private boolean coinCollected;
	private int canvasWidth;
	private int canvasHeight;
	private int leftScroll;
	private int rightScroll;
	private int scrollTimer;
	long lastTapTime;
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
	private boolean isIfIWereABoy;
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
	private Sprite hintSprite;
	private int hintAlpha;
	private int arrowAlpha;
	private int hintX;
	private int hintY;
	private int arrowX;
	private int arrowY;
	Sprite guideSprite;
	Sprite handSprite;
	Sprite currentHandSprite;
	Random random;
	private int step;
	private boolean isSantaClaus;
	private boolean isNumb;
	private boolean isYoureBeautiful;
	private boolean isWaka;
	private boolean isSpring;
	private boolean isSeeYouAgain;

	public GameLevel(GameHost game) {
		super(game);

		highlightList = new ArrayList<Sprite>(2);
		highlightColor = Assets.highlightLeft;
		noteIndex = 0;
		badgeX = 53;
		badgeY = 132;
		scrollOffset = 0.0f;
		pixelWidth = 149;
		songTitle = "";
		lyricText = "";
		lyricTextSize = 30.0f;
		lyricTextColor = -16777216; // opaque black
		noteSpeed = 210.0f;
		startTime = 0L;
		frameCount = 0;

		// The host must be both a GameActivity and an Activity. Otherwise either cast throws
		// ClassCastException before any song is loaded.
		hud = (GameActivity) game;
		activity = (Activity) game;
		dialogOpen = false;

		timerRunning = false;

		isLooping = false;

		overlayAlpha = 0;

		missCount = 0;

		slideOffset = 0;

		autoplayStarted = false;

		gameEnded = false;

		playing = true;
		reversed = false;

		isActive = true;
		isPressed = false;
		isFinished = false;
		fastMode = false;
		hideExtras = false;
		isInitialized = false;

		// Index 0 is the left highlight and index 1 the right one, so the order of these two adds
		// matters.
		highlightList.add(highlightColor);
		highlightList.add(Assets.highlightRight);

		leftHandMode = false;
		modeB = false;
		bothHandsMode = false;
		modeD = true;
		bassMode = false;
		modeF = false;

		hasLeadIn = false;
		currentScene = Assets.sceneDefault;
		hud.prepareLevel();

		keyTop = 260;
		keyBottom = 280;
		bonusX = 450;
		bonusY = 300;
		lanePos = -100;
		panelTop = 250;
		countdownTicks = 42;
		isHeld = false;
		bonusTimer = 140;
		bonusAlpha = 255;
		coinSprite = Assets.coinImage;
		coinVisible = false;
		coinCollected = false;
		canvasWidth = 900;
		canvasHeight = 600;
		leftScroll = 0;
		rightScroll = 0;
		scrollTimer = 0;
		lastTapTime = 0L;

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
		isIfIWereABoy = false;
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

		hintSprite = Assets.hintImage;
		hintAlpha = 255;
		arrowAlpha = 255;
		hintX = 320;
		hintY = 480;
		arrowX = 300;
		arrowY = 480;
		guideSprite = Assets.guideImage;
		handSprite = Assets.handImage;
		currentHandSprite = handSprite;
		random = new Random();
		step = 1;
		round = 1;

		// Pick the note layout of the selected song.
		songTitle = PianoMainActivity.songName;
		// The first matching branch wins. Titles up to Away in a Manger must match exactly. After
		// that, a title only needs to contain the text. A title that matches nothing leaves notes
		// and noteNames null, pixelWidth at 149 and the speed at 210.
		if (songTitle.equals("Jingle Bells")) {
			pixelWidth = 149;
			isJingleBells = true;
			loadJingleBells();
		} else if (songTitle.equals("Ode To Joy")) {
			pixelWidth = 94;
			isOdeToJoy = true;
			loadOdeToJoy();
		} else if (songTitle.equals("Brother John")) {
			pixelWidth = 56;
			isBrotherJohn = true;
			loadBrotherJohn(false);
		} else if (songTitle.equals("Twinkle Twinkle Little Star")) {
			pixelWidth = 84;
			isTwinkle = true;
			loadTwinkle();
		} else if (songTitle.equals("All of Me - John Legend")) {
			pixelWidth = 156;
			isAllOfMe = true;
			loadAllOfMe();
		} else if (songTitle.equals("Mexican Hat Dance")) {
			pixelWidth = 38;
			isMexicanHat = true;
			loadMexicanHatDance();
		} else if (songTitle.equals("Aura Lee")) {
			pixelWidth = 48;
			isAuraLee = true;
			loadAuraLee(false);
		} else if (songTitle.equals("Careless Whisper")) {
			pixelWidth = 172;
			isCarelessWhisper = true;
			loadCarelessWhisper();
		} else if (songTitle.equals("Good King")) {
			pixelWidth = 52;
			isGoodKing = true;
			loadGoodKing(false);
		} else if (songTitle.equals("Happy Birthday")) {
			pixelWidth = 100;
			isHappyBirthday = true;
			loadHappyBirthday();
		} else if (songTitle.equals("My Fifth")) {
			pixelWidth = 36;
			isMyFifth = true;
			loadMyFifth(false);
		} else if (songTitle.equals("What a Wonderful World")) {
			pixelWidth = 84;
			isWonderfulWorld = true;
			loadWonderfulWorld();
		} else if (songTitle.equals("And I Love Her - The Beatles")) {
			pixelWidth = 138;
			isLoveHer = true;
			loadAndILoveHer();
			// The lead-in is decided after initLayout, because it depends on currentScene. The
			// light, dark, warm and default scenes start at offset 0, and the wide scene starts
			// 800 further back. Any other scene that is not sceneNoLeadIn keeps the offset of 0
			// set above.
			initLayout();
			// The scene background decides whether there is a lead-in and where it starts.
			if (currentScene != Assets.sceneNoLeadIn) {
				hasLeadIn = true;

				if (currentScene == Assets.sceneLight || currentScene == Assets.sceneDark
						|| currentScene == Assets.sceneWarm || currentScene == Assets.sceneDefault) {
					slideOffset = 0;
				} else if (currentScene == Assets.sceneWide) {
					slideOffset = -800;
				}
			}
		} else if (songTitle.equals("Auld Lang Syne")) {
			pixelWidth = 120;
			isAuldLangSyne = true;
			loadAuldLangSyne();
		} else if (songTitle.equals("Fur Elise - Beethoven")) {
			pixelWidth = 133;
			isFurElise = true;
			loadFurElise();
		} else if (songTitle.equals("Ave Maria")) {
			pixelWidth = 51;
			isAveMaria = true;
			loadAveMaria();
		} else if (songTitle.equals("Away in a Manger")) {
			pixelWidth = 56;
			isAwayInManger = true;
			loadAwayInAManger();
		} else if (songTitle.contains("Broken Angel")) {
			pixelWidth = 97;
			isBrokenAngel = true;
			loadBrokenAngel();
		} else if (songTitle.contains("Can't Help Falling")) {
			pixelWidth = 59;
			isCantHelp = true;
			loadCantHelpFalling();
		} else if (songTitle.contains("Every Breath You Take")) {
			pixelWidth = 108;
			isEveryBreath = true;
			loadEveryBreath();
		} else if (songTitle.contains("Faded - Alan")) {
			pixelWidth = 86;
			isFaded = true;
			loadFaded();
			// Same lead-in rule as for And I Love Her.
			initLayout();
			if (currentScene != Assets.sceneNoLeadIn) {
				hasLeadIn = true;

				if (currentScene == Assets.sceneLight || currentScene == Assets.sceneDark
						|| currentScene == Assets.sceneWarm || currentScene == Assets.sceneDefault) {
					slideOffset = 0;
				} else if (currentScene == Assets.sceneWide) {
					slideOffset = -800;
				}
			}
		} else if (songTitle.contains("Happy - Pharell Williams")) {
			pixelWidth = 78;
			isHappy = true;
			loadHappy();
		} else if (songTitle.contains("Harry Porter - Theme Song")) {
			pixelWidth = 67;
			isHarryPotter = true;
			loadHarryPotter();
		} else if (songTitle.contains("Hickory Dickory Dock")) {
			pixelWidth = 64;
			isHickory = true;
			loadHickory();
		} else if (songTitle.contains("In the hall of the mountain king")) {
			pixelWidth = 102;
			isInHall = true;
			loadHallOfMountainKing();
		} else if (songTitle.contains("If I were a Boy - Beyonce")) {
			pixelWidth = 272;
			isIfIWereABoy = true;
			loadIfIWereABoy();
		} else if (songTitle.contains("Let Her Go - Passenger")) {
			pixelWidth = 141;
			isLetHerGo = true;
			loadLetHerGo();
		} else if (songTitle.contains("Minuet - Boccherini")) {
			pixelWidth = 89;
			isMinuet = true;
			loadMinuet();
		} else if (songTitle.contains("Silent Night - Josef Mohr")) {
			pixelWidth = 74;
			isSilentNight = true;
			loadSilentNight();
		} else if (songTitle.contains("We Wish You a Merry Christmas")) {
			pixelWidth = 95;
			isMerryChristmas = true;
			loadMerryChristmas();
		} else if (songTitle.contains("My Heart Will Go On - Celine Dion")) {
			pixelWidth = 90;
			isMyHeartWillGoOn = true;
			loadMyHeartWillGoOn();
		} else if (songTitle.contains("La Bamba")) {
			pixelWidth = 83;
			isLaBamba = true;
			loadLaBamba();
		} else if (songTitle.contains("La La La")) {
			pixelWidth = 199;
			isLaLaLa = true;
			loadLaLaLa();
			// Same lead-in rule as for And I Love Her.
			initLayout();
			if (currentScene != Assets.sceneNoLeadIn) {
				hasLeadIn = true;

				if (currentScene == Assets.sceneLight || currentScene == Assets.sceneDark
						|| currentScene == Assets.sceneWarm || currentScene == Assets.sceneDefault) {
					slideOffset = 0;
				} else if (currentScene == Assets.sceneWide) {
					slideOffset = -800;
				}
			}
		} else if (songTitle.contains("Santa Claus Is Coming To Town")) {
			pixelWidth = 83;
			isSantaClaus = true;
			loadSantaClaus();
			// Same lead-in rule as for And I Love Her.
			initLayout();
			if (currentScene != Assets.sceneNoLeadIn) {
				hasLeadIn = true;

				if (currentScene == Assets.sceneLight || currentScene == Assets.sceneDark
						|| currentScene == Assets.sceneWarm || currentScene == Assets.sceneDefault) {
					slideOffset = 0;
				} else if (currentScene == Assets.sceneWide) {
					slideOffset = -800;
				}
			}
		} else if (songTitle.contains("Numb - Linking Park")) {
			pixelWidth = 114;
			isNumb = true;
			loadNumb();
		} else if (songTitle.contains("You're Beautiful")) {
			pixelWidth = 112;
			isYoureBeautiful = true;
			loadYoureBeautiful();
		} else if (songTitle.contains("Waka Waka")) {
			pixelWidth = 120;
			isWaka = true;
			loadWakaWaka();
		} else if (songTitle.contains("Spring")) {
			pixelWidth = 72;
			isSpring = true;
			loadSpring();
		} else if (songTitle.contains("See You Again")) {
			// This is checked after Spring, so a title containing both phrases loads Spring.
			pixelWidth = 180;
			isSeeYouAgain = true;
			loadSeeYouAgain();
			// Same lead-in rule as for And I Love Her.
			initLayout();
			if (currentScene != Assets.sceneNoLeadIn) {
				hasLeadIn = true;

				if (currentScene == Assets.sceneLight || currentScene == Assets.sceneDark
						|| currentScene == Assets.sceneWarm || currentScene == Assets.sceneDefault) {
					slideOffset = 0;
				} else if (currentScene == Assets.sceneWide) {
					slideOffset = -800;
				}
			}
		}

		// This must run after the song is loaded, because the load methods set noteSpeed. The
		// value is static, so it applies to every MovingSprite, including those of earlier levels.
		MovingSprite.speed = noteSpeed;
	}

	/**
	 * Speed 230. Notes are spaced 100 apart in decreasing position. Names containing "Lil" do not
	 * bounce.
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

		// Capacity matches the number of names, so the list holds exactly one sprite per name.
		notes = new ArrayList<MovingSprite>(noteNames.length);
		for (int i = 0; i < noteNames.length; i++) {
			// Each note starts 100 above the previous one.
			if (i == 0) {
				// The first note sits at position 0. Every later note is placed relative to the
				// one before it.
				notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
			} else {
				// Later notes pass their index to slotIconId, while the first note uses
				// slotOffset.
				notes.add(new MovingSprite(slotIconId(noteNames[i], i), notes.get(i - 1).position - 100));
			}
			if (noteNames[i].contains("Lil")) {
				notes.get(i).setBouncing(false);
			}

			// Extra gaps for longer pauses in the melody.
			if (i == 64) {
				notes.get(i).setPosition(notes.get(i).position - 150);
			}
			// A gap moves this note and, through the chaining, every note after it. With no
			// earlier gaps, note 11 goes from -1100 to -1305 and note 12 lands at -1405.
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
	 * Gaps of 100, 200 and 280 after the base spacing of 100. Each index appears in only one tier,
	 * so the gaps never stack on one note.
	 */
	private void loadAndILoveHer() {
		// With fastMode on, noteSpeed keeps its current value. The constructor sets fastMode to
		// false before any load runs.
		if (fastMode) {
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
	 * Speed 220 when fastMode is off. Extra gaps of 100 before notes 4 and 23, and 200 before
	 * notes 15, 30 and 44.
	 */
	private void loadAuldLangSyne() {
		if (fastMode) {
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
	 * When addRandomBg is true, every note, including the first, is placed with randomSlotOffset
	 * instead of slotOffset. No name here contains "Lil", so all notes keep bouncing.
	 */
	private void loadAuraLee(boolean addRandomBg) {
		noteSpeed = 210;

		noteNames = new String[] { "c", "f", "e", "f", "g", "d", "g", "f", "e", "d", "e", "f", "c", "f", "e", "f", "g",
				"d", "g", "f", "e", "d", "e", "f" };

		notes = new ArrayList<MovingSprite>(noteNames.length);
		for (int i = 0; i < noteNames.length; i++) {
			if (addRandomBg) {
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

			// Note 12 starts the repeated phrase. Its gap of 200 puts it at -1400, down from
			// -1200, and pushes the following notes back with it.
			if (i == 12) {
				notes.get(i).setPosition(notes.get(i).position - 200);
			}
		}
	}

	/**
	 * Every note here uses slotOffset, including the later ones. Names may carry "far" and "Lil"
	 * together, as in "dLilfar". Those still contain "Lil" and so do not bounce.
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

			// These indices are listed out of order, but each is tested against its own note while
			// the list is built, so the order has no effect. No index appears in both tiers.
			if (i == 16 || i == 20 || i == 1 || i == 4 || i == 14 || i == 23 || i == 34 || i == 37 || i == 45) {
				notes.get(i).setPosition(notes.get(i).position - 280);
			}
		}
	}

	/**
	 * Speed 195. Gaps are 130 and 260, and each later note inherits every gap before it. Note 4
	 * sits at -530, and note 10 at -1000 - 130 - 260 = -1390.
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
	 * Turns every hand mode off except modeF. The constructor instead starts with only modeD on.
	 */
	private void clearModes() {
		leftHandMode = false;
		modeB = false;
		bothHandsMode = false;
		modeD = false;
		bassMode = false;
		modeF = true;
	}

}
