/*
 * Runs one song on a keyboard with ten white and seven black touch keys. The constructor picks a
 * note array from the selected song name and sets the starting octave. update passes each frame's
 * touch events to tapHandling, which changes all state, and draw only reads that state. On each
 * press, checkNoteHit sounds notes[noteIndex] in the current octave. It may change the octave at
 * set indexes, swaps in a second array for two songs, and calls showResult on the final note.
 * nextNote then advances the index and restarts the hit effects. The static gameState is 1 during
 * play and 2 while the result panel is up, and restartSong takes it back to 1 and reloads the song
 * through its flag.
 */
package app.game;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * This screen plays one song. Every key press sounds the next note in notes, in the octave chosen
 * by the octave flags. When the last note is reached, a result panel appears with retry, menu and
 * share buttons.
 */
public class SongScene extends BaseScreen {
   /**
    * Static, so it outlives any one scene. The constructor sets it true and returnToMenu sets it
    * false before leaving. No code in this class reads it.
    */
   public static boolean canPlay;
   /**
    * Static. The constructor and restartSong clear it, and no code in this class sets it to true.
    */
   public static boolean hideBanner;
   /**
    * Static recording state. It is true between a startRecording call and the matching
    * stopRecording call, made either by the record button or by returnToMenu. While it is true,
    * draw shows recordFrame in place of the still record image.
    */
   public static boolean musicOn;
   /**
    * Seconds per record-icon frame. tapHandling takes this much out of accumulator for each frame
    * swap, so at 0.45 the icon changes about 2.2 times per second.
    */
   public static float tickSeconds = 0.45F;
   /**
    * Static phase value. The constructor and restartSong leave it at 1, meaning the song is
    * running, and showResult sets it to 2, meaning the result panel is up. Key presses need 1. The
    * result branch of updateResultIcon, restartSong and returnToMenu need 2.
    */
   public static int gameState;
   /**
    * The host cast to GameActivity. It is used for the recording calls, the permission checks and
    * requests, and the doNothing calls.
    */
   GameActivity game;
   /**
    * The same host object cast to Activity. shareScore uses it for runOnUiThread, the package
    * manager and startActivity.
    */
   Activity activity;
   /**
    * Holds recAnimOne and then recAnimTwo, added in the constructor. frameIndex picks between
    * them.
    */
   ArrayList<Sprite> recordFrames;
   /**
    * The record-icon frame that draw shows while musicOn is true. It starts as recAnimOne and
    * changes only while musicOn is true.
    */
   private Sprite recordFrame;
   int frameIndex;
   /**
    * Left x of the black key touched most recently. draw puts the black-key highlight at this x
    * plus 4, and nextNote copies it into keyX while blackKeyPressed is true.
    */
   int blackKeyX;
   int blackKeyY;
   /**
    * Seconds gathered for the record-icon timer. Each update adds timeStep, and the loop in
    * tapHandling takes tickSeconds out for each whole tick. After the loop the value is at most
    * tickSeconds.
    */
   float accumulator;
   /**
    * Taken from PianoMainActivity.selectedSongName in the constructor. It is shown as the intro
    * title and the result title, and shareScore puts it into the share text.
    */
   private String songTitle;
   /**
    * It holds the empty string in the constructor and updateResultIcon sets it back to "" on every
    * call, so the drawTextAlpha call in draw shows no text.
    */
   private String messageText;
   /**
    * Text size for messageText. It is 30 at the start and updateResultIcon sets 35 once the result
    * shows.
    */
   private float messageSize;
   private int textColor;
   /**
    * The current song as note tokens: a letter from a to g, which may be followed by "Lil", "far"
    * or both. A loader fills it in the constructor and in restartSong. For Jingle Bells and Ode To
    * Joy, checkNoteHit loads a second array partway through. checkNoteHit indexes it with
    * noteIndex, so the array must be loaded before the first press.
    */
   String[] notes;
   /**
    * Set by a release while MenuScreen.musicOff is true. At the end of tapHandling every sound
    * stops once 0.5 s have passed since releaseNanos. A press before then clears this flag and
    * cancels the stop.
    */
   boolean pendingRelease;
   /**
    * System.nanoTime of the release that set pendingRelease.
    */
   long releaseNanos;
   /**
    * Makes sure updateResultIcon plays the result sound only once per result. restartSong clears
    * it so the next result can play its sound.
    */
   private boolean resultSoundPlayed;
   /**
    * Fade-in alpha for messageText. It rises by 4 per update while gameState is above 0 and stops
    * at 255.
    */
   private int messageAlpha;
   /**
    * Alpha for the result icon. It rises the same way as messageAlpha, and no code in this class
    * lowers it again, so after the first fade the icon is drawn at full alpha.
    */
   private int resultIconAlpha;
   /**
    * x of the pianoScroller panel that covers the keyboard during a slide. Every slide ends by
    * snapping it to exactly 0 or -800, and draw shows it only while one of the slide flags is set.
    */
   private int slideOffset;
   /**
    * True for the start-message phase, which runs between the end of the intro and the moment
    * playing turns on.
    */
   private boolean startPending;
   /**
    * Turns true 2.1 s after the intro ends. Key presses, the result branch of updateResultIcon and
    * the play and result layers of draw all require it. restartSong clears it so the intro runs
    * again.
    */
   private boolean playing;
   /**
    * True while the title text moves into place and for the 1.5 s hold that follows. draw shows
    * the song title only during this phase.
    */
   private boolean introActive;
   private boolean slidingToFirstOctave;
   private boolean slidingToFourthOctave;
   /**
    * Set by the right-arrow button. updateSlide then moves the panel to -800 and raises the octave
    * by one.
    */
   private boolean slidingLeft;
   /**
    * Set by the left-arrow button. updateSlide then moves the panel to 0 and lowers the octave by
    * one.
    */
   private boolean slidingRight;
   /**
    * True after Jingle Bells or Ode To Joy loads its second array. checkNoteHit ends those two
    * songs only while it is set, and draw adds repeatOffset to the progress while it is set.
    * updateResultIcon and restartSong clear it.
    */
   private boolean playingSecondArray;
   /**
    * Exactly one octave flag is true at a time. It selects the octave used by checkNoteHit and the
    * marker drawn in draw.
    */
   boolean firstOctave;
   boolean secondOctave;
   boolean thirdOctave;
   boolean fourthOctave;
   boolean fifthOctave;
   boolean sixthOctave;
   /**
    * True during a slide started by a direct octave button. The octave flag already names the
    * target while currentOctaveView still names the old octave. The slide code in tapHandling
    * clears it when the panel reaches its end.
    */
   private boolean sliding;
   /**
    * Compared by reference with Assets.firstOctaveView to Assets.sixthOctaveView to tell which octave image is on
    * screen. During a slide it can lag behind the octave flags.
    */
   private Sprite currentOctaveView;
   /**
    * x for the intro title and for messageText. The intro title adds a size-based offset to it.
    * restartSong sets it back to 260, and updateResultIcon moves it to 90.
    */
   private int titleX;
   /**
    * y of the intro title and of the start message. The intro moves it from 280 to 138, and
    * restartSong puts it back at 280.
    */
   private int titleY;
   /**
    * Position of the floating note image after a hit. nextNote puts it at 450, 300, tapHandling
    * drifts it right and up, and draw shifts it by -100 and -200.
    */
   private int noteEffectX;
   private int noteEffectY;
   /**
    * x that the four hit stars are placed around. nextNote takes it from the pressed key and
    * showResult sets 320. The constructor's -100 keeps it off the left edge until the first hit.
    */
   private int keyX;
   /**
    * starY is the y of the star burst and starSize is its drawn size in pixels.
    */
   private int starY;
   private int starSize;
   /**
    * Enables the result-panel buttons. updateResultStars sets it once the result stars pass y 180,
    * and restartSong clears it.
    */
   private boolean resultButtonsEnabled;
   /**
    * Base drop speed of the result icon in pixels per second, before updateResultIcon multiplies
    * it by 1.5. restartSong sets it back to 140.
    */
   private int speed;
   /**
    * Alpha of the floating note image. nextNote sets 255 and tapHandling fades it.
    */
   private int noteEffectAlpha;
   /**
    * The result image on screen. It is resultHidden during play and perfect, good or miss after a
    * result. tapHandling tests for those three images to block key presses and to switch the star
    * and floater animation to its result mode.
    */
   private Sprite resultIcon;
   /**
    * Also starts the drift of the note image in tapHandling. nextNote sets it and restartSong
    * clears it.
    */
   private boolean hasHitNote;
   private boolean logoHidden;
   /**
    * Result icon position. It starts off screen at 900, 600. showResult moves it to 249, -200, and
    * updateResultIcon moves it to x 230 (126 for perfect) and drops it to y 150.
    */
   private int resultIconX;
   private int resultIconY;
   /**
    * Index in notes of the token the next press will sound. checkNoteHit reads it before nextNote
    * increments it. For Jingle Bells and Ode To Joy it goes back to 0 when the second array loads.
    */
   private int noteIndex;
   /**
    * showResult copies it into hitScore, and restartSong sets it to 0.
    */
   private int hits;
   /**
    * The index at which a two-array song switched: 99 for Jingle Bells and 61 for Ode To Joy. It
    * is added to noteIndex for totalNotes and for the progress bar. For all other songs it stays
    * 0.
    */
   private int repeatOffset;
   /**
    * Start time in System.nanoTime for the intro's 1.5 s hold and then for the 2.1 s start
    * message. A value of 0 means no phase clock is running. Each phase sets it back to 0 when it
    * ends, so the next phase starts a fresh clock.
    */
   long timerStart;
   /**
    * Hold flags for the ten white keys, left to right. A press inside a key's area sets its flag,
    * and any release event clears all of them.
    */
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
   /**
    * One flag shared by all seven black keys. blackKeyX tells which black key was touched last.
    */
   boolean blackKeyPressed;
   /**
    * The constructor sets at most one song flag, based on the name match. restartSong uses these
    * flags to reload the same song. checkNoteHit uses them for song-specific octave changes and
    * endings, and draw uses them to choose the title size and position.
    */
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
   private boolean isWonderfulWorld;
   private boolean isAndILoveHer;
   private boolean isAuldLangSyne;
   private boolean isFurElise;
   private boolean isAveMaria;
   private boolean isAwayInManger;
   private boolean isBrokenAngel;
   private boolean isCantHelpFalling;
   private boolean isEveryBreath;
   private boolean isNumb;
   private boolean isFaded;
   private boolean isHappy;
   private boolean isHarryPorter;
   private boolean isHickory;
   private boolean isInHall;
   private boolean isLaBamba;
   private boolean isIfIWere;
   private boolean isLaLaLa;
   private boolean isLetHerGo;
   private boolean isMinuet;
   private boolean isSilentNight;
   private boolean isWeWish;
   private boolean isMyHeart;
   private boolean isSantaClaus;
   private boolean isYoureBeautiful;
   private boolean isWaka;
   private boolean isSpring;
   private boolean isSeeYouAgain;
   /**
    * Floater one draws two images that fade together, the trailing one 110 px to the left and 80
    * px lower. Floaters move only while a good or miss result is shown.
    */
   private int floaterOneAlpha;
   private int floaterTwoAlpha;
   private int floaterOneX;
   private int floaterOneY;
   private int floaterTwoX;
   private int floaterTwoY;
   /**
    * Image for floater two. tapHandling picks it at random each time floater two restarts.
    */
   Sprite floaterTwoImage;
   /**
    * Floater one's two images. Each restart picks at random which of the two sprites leads and
    * which trails.
    */
   Sprite floaterOneLeadImage;
   Sprite floaterOneTrailImage;
   /**
    * Used for the one-in-five doNothing calls and for the random floater image choices.
    */
   Random random;
   /**
    * Controls whether tapHandling calls updateResultIcon. The constructor sets it to 1 and no code
    * in this class changes it.
    */
   private int phaseMode;
   /**
    * Ends the song. This shows the result. totalNotes counts notes from both
    * arrays for the songs that switch halfway. The star burst restarts at 280 and the result icon
    * starts above the screen at y -200. One time in five, nextInt(5) returns 0 and the host's ad
    * stand-in (doNothing) is called; it shows nothing.
    */
   private void showResult() {
      // keyX 320 places the four result stars between about x 305 and x 370.
      this.keyX = 320;
      this.starY = 280;
      this.starSize = 30;
      this.reset();
      // Setting gameState to 2 blocks key presses and turns on the result branches of
      // updateResultIcon and draw. checkNoteHit still calls nextNote after this method returns, so
      // noteIndex ends one past the note that ended the song.
      gameState = 2;
      // This runs before nextNote increments noteIndex, so it holds the last index across both
      // arrays. For Jingle Bells that is 99 + 48 = 147, and for a 56-note song with one array it
      // is 0 + 55.
      this.totalNotes = this.repeatOffset + this.noteIndex;
      this.hitScore = this.hits;
      // correctSound plays at once here. On a later update, updateResultIcon plays its own result
      // sound unless hideBanner is set.
      Assets.correctSound.play(1.0F);
      // updateResultIcon replaces this x on its first pass in gameState 2, with 230, or 126 for
      // perfect.
      this.resultIconX = 249;
      this.resultIconY = -200;
      if (this.random.nextInt(5) == 0) {
         this.game.doNothing();
      }
   }
   private int songLength;

   private int hitScore;

   private int totalNotes;

   /**
    * The host must be a GameActivity and also an Activity, because both casts below are applied to
    * it. The song is chosen from PianoMainActivity.selectedSongName. The first names must match exactly,
    * while later ones only need to contain the text. The first branch that matches wins, so a new
    * name must not contain the text of any entry above it.
    */
   public SongScene(GameHost host) {
      super(host);
      // Two slots, which are filled a few lines below with the two record-icon frames.
      this.recordFrames = new ArrayList<>(2);
      this.recordFrame = Assets.recAnimOne;
      this.frameIndex = 0;
      this.blackKeyX = 53;
      this.blackKeyY = 132;
      this.accumulator = 0.0F;
      this.songTitle = "";
      this.messageText = "";
      this.messageSize = 30.0F;
      // The intro switches the text to white.
      this.textColor = Color.BLACK;
      this.releaseNanos = 0L;
      // If the host is not a GameActivity, this cast throws ClassCastException before the song is
      // chosen. The Activity cast on the next line fails the same way.
      this.game = (GameActivity) host;
      this.activity = (Activity) host;
      this.pendingRelease = false;
      this.resultSoundPlayed = false;
      this.messageAlpha = 0;
      this.resultIconAlpha = 0;
      this.slideOffset = 0;
      this.startPending = false;
      // These statics belong to the class, not to one scene, so each new scene resets canPlay and
      // hideBanner.
      canPlay = true;
      this.playing = false;
      // Each scene starts in the intro. The title rises, then the start message shows, and then
      // keys work.
      this.introActive = true;
      this.slidingLeft = false;
      this.slidingRight = false;
      this.playingSecondArray = false;
      hideBanner = false;
      this.recordFrames.add(Assets.recAnimOne);
      this.recordFrames.add(Assets.recAnimTwo);
      this.firstOctave = false;
      this.secondOctave = false;
      this.thirdOctave = false;
      // Octave four is the starting octave. The flag is set directly here and matches the
      // Assets.fourthOctaveView currentOctaveView set below.
      this.fourthOctave = true;
      this.fifthOctave = false;
      this.sixthOctave = false;
      this.sliding = false;
      this.currentOctaveView = Assets.fourthOctaveView;
      this.game.doNothing();
      this.titleX = 260;
      this.titleY = 280;
      this.noteEffectX = 450;
      this.noteEffectY = 300;
      // -100 keeps the star anchor off the left edge until the first hit sets keyX.
      this.keyX = -100;
      this.starY = 250;
      this.starSize = 42;
      this.resultButtonsEnabled = false;
      this.speed = 140;
      this.noteEffectAlpha = 255;
      // resultHidden is not perfect, good or miss. Key presses are therefore allowed, and
      // tapHandling runs the stars in play mode.
      this.resultIcon = Assets.resultHidden;
      this.hasHitNote = false;
      this.logoHidden = false;
      // 900, 600 places the icon to the right of x 800, the right edge of the touch areas, until
      // showResult moves it.
      this.resultIconX = 900;
      this.resultIconY = 600;
      this.noteIndex = 0;
      this.hits = 0;
      this.repeatOffset = 0;
      this.timerStart = 0L;
      this.isJingleBells = false;
      this.isOdeToJoy = false;
      this.isBrotherJohn = false;
      this.isTwinkle = false;
      this.isAllOfMe = false;
      this.isMexicanHat = false;
      this.isAuraLee = false;
      this.isCarelessWhisper = false;
      this.isGoodKing = false;
      this.isHappyBirthday = false;
      this.isMyFifth = false;
      this.isFurElise = false;
      this.isHappy = false;
      this.isHarryPorter = false;
      this.isHickory = false;
      this.isInHall = false;
      this.isLaBamba = false;
      this.isIfIWere = false;
      this.isLetHerGo = false;
      this.isMinuet = false;
      this.isSilentNight = false;
      this.isWeWish = false;
      this.isMyHeart = false;
      this.isFaded = false;
      this.isCantHelpFalling = false;
      this.isBrokenAngel = false;
      this.isWonderfulWorld = false;
      this.isAndILoveHer = false;
      this.isAuldLangSyne = false;
      this.isAveMaria = false;
      this.isAwayInManger = false;
      this.isEveryBreath = false;
      this.isLaLaLa = false;
      this.floaterOneAlpha = 255;
      this.floaterTwoAlpha = 255;
      this.floaterOneX = 320;
      // Floater one starts at y 480 here, but tapHandling restarts it from y 500 after each cycle.
      this.floaterOneY = 480;
      this.floaterTwoX = 300;
      this.floaterTwoY = 480;
      this.floaterTwoImage = Assets.particleA;
      this.floaterOneLeadImage = Assets.celebrationSpriteAlt;
      this.floaterOneTrailImage = Assets.celebrationSpriteAlt;
      this.random = new Random();
      this.phaseMode = 1;
      // gameState 1 allows key presses once playing turns on after the intro.
      gameState = 1;
      // Each branch below sets songLength, one song flag and notes. songLength is read only by the
      // progress bar in draw, as its divisor. A new song needs its own branch here and a matching
      // case in restartSong.
      this.songTitle = PianoMainActivity.selectedSongName;
      // Only this first test reads songTitle. The later tests read selectedSongName again, which
      // still holds the same value.
      if (this.songTitle.equals("Jingle Bells")) {
         this.songLength = 149;
         this.isJingleBells = true;
         this.loadJingleBells();
      } else if (PianoMainActivity.selectedSongName.equals("Ode To Joy")) {
         this.songLength = 94;
         this.isOdeToJoy = true;
         this.loadOdeToJoy();
      } else if (PianoMainActivity.selectedSongName.equals("Brother John")) {
         this.songLength = 56;
         this.isBrotherJohn = true;
         this.loadBrotherJohn(false);
      } else if (PianoMainActivity.selectedSongName.equals("Twinkle Twinkle Little Star")) {
         this.songLength = 84;
         this.isTwinkle = true;
         this.loadTwinkle();
      } else if (PianoMainActivity.selectedSongName.equals("All of Me - John Legend")) {
         this.songLength = 156;
         this.isAllOfMe = true;
         this.loadAllOfMe();
      } else if (PianoMainActivity.selectedSongName.equals("Mexican Hat Dance")) {
         this.songLength = 38;
         this.isMexicanHat = true;
         this.loadMexicanHat();
      } else if (PianoMainActivity.selectedSongName.equals("Aura Lee")) {
         this.songLength = 48;
         this.isAuraLee = true;
         this.loadAuraLee(false);
      } else if (PianoMainActivity.selectedSongName.equals("Careless Whisper")) {
         this.songLength = 172;
         this.isCarelessWhisper = true;
         this.loadCarelessWhisper();
      } else if (PianoMainActivity.selectedSongName.equals("Good King")) {
         this.songLength = 52;
         this.isGoodKing = true;
         this.loadGoodKing(false);
      } else if (PianoMainActivity.selectedSongName.equals("Happy Birthday")) {
         this.songLength = 100;
         this.isHappyBirthday = true;
         this.loadHappyBirthday();
      } else if (PianoMainActivity.selectedSongName.equals("My Fifth")) {
         this.songLength = 36;
         this.isMyFifth = true;
         this.loadMyFifth(false);
      } else if (PianoMainActivity.selectedSongName.equals("What a Wonderful World")) {
         this.songLength = 84;
         this.isWonderfulWorld = true;
         this.loadWonderfulWorld();
      } else if (PianoMainActivity.selectedSongName.equals("And I Love Her - The Beatles")) {
         this.songLength = 138;
         this.isAndILoveHer = true;
         this.loadAndILoveHer();
         // These songs start in octave five. currentOctaveView is still Assets.fourthOctaveView from the start of
         // the constructor, so slideOffset becomes 0 and the panel slides toward -800 until currentOctaveView
         // becomes Assets.fifthOctaveView.
         this.selectFifthOctave();
         if (this.currentOctaveView != Assets.fifthOctaveView) {
            this.sliding = true;
            if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView && this.currentOctaveView != Assets.thirdOctaveView && this.currentOctaveView != Assets.fourthOctaveView) {
               if (this.currentOctaveView == Assets.sixthOctaveView) {
                  this.slideOffset = -800;
               }
            } else {
               this.slideOffset = 0;
            }
         }
      } else if (PianoMainActivity.selectedSongName.equals("Auld Lang Syne")) {
         this.songLength = 120;
         this.isAuldLangSyne = true;
         this.loadAuldLangSyne();
      } else if (PianoMainActivity.selectedSongName.equals("Fur Elise - Beethoven")) {
         this.songLength = 133;
         this.isFurElise = true;
         this.loadFurElise();
      } else if (PianoMainActivity.selectedSongName.equals("Ave Maria")) {
         this.songLength = 51;
         this.isAveMaria = true;
         this.loadAveMaria();
      } else if (PianoMainActivity.selectedSongName.equals("Away in a Manger")) {
         this.songLength = 56;
         this.isAwayInManger = true;
         this.loadAwayInManger();
      } else if (PianoMainActivity.selectedSongName.contains("Broken Angel")) {
         this.songLength = 97;
         this.isBrokenAngel = true;
         this.loadBrokenAngel();
      } else if (PianoMainActivity.selectedSongName.contains("Can't Help Falling")) {
         this.songLength = 59;
         this.isCantHelpFalling = true;
         this.loadCantHelpFalling();
      } else if (PianoMainActivity.selectedSongName.contains("Every Breath You Take")) {
         this.songLength = 108;
         this.isEveryBreath = true;
         this.loadEveryBreath();
      } else if (PianoMainActivity.selectedSongName.contains("Faded - Alan")) {
         this.songLength = 86;
         this.isFaded = true;
         this.loadFaded();
         // Faded also starts in octave five, using the same steps as the And I Love Her branch
         // above.
         this.selectFifthOctave();
         if (this.currentOctaveView != Assets.fifthOctaveView) {
            this.sliding = true;
            if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView && this.currentOctaveView != Assets.thirdOctaveView && this.currentOctaveView != Assets.fourthOctaveView) {
               if (this.currentOctaveView == Assets.sixthOctaveView) {
                  this.slideOffset = -800;
               }
            } else {
               this.slideOffset = 0;
            }
         }
      } else if (PianoMainActivity.selectedSongName.contains("Happy - Pharell Williams")) {
         this.songLength = 78;
         this.isHappy = true;
         this.loadHappy();
      } else if (PianoMainActivity.selectedSongName.contains("Harry Porter - Theme Song")) {
         this.songLength = 67;
         this.isHarryPorter = true;
         this.loadHarryPorter();
      } else if (PianoMainActivity.selectedSongName.contains("Hickory Dickory Dock")) {
         this.songLength = 64;
         this.isHickory = true;
         this.loadHickory();
      } else if (PianoMainActivity.selectedSongName.contains("In the hall of the mountain king")) {
         this.songLength = 102;
         this.isInHall = true;
         this.loadInHall();
      } else if (PianoMainActivity.selectedSongName.contains("If I were a Boy - Beyonce")) {
         // This is the longest array, 272 tokens, and songLength matches it.
         this.songLength = 272;
         this.isIfIWere = true;
         this.loadIfIWere();
      } else if (PianoMainActivity.selectedSongName.contains("Let Her Go - Passenger")) {
         this.songLength = 141;
         this.isLetHerGo = true;
         this.loadLetHerGo();
      }else if (PianoMainActivity.selectedSongName.contains("Minuet - Boccherini")) {
         this.songLength = 89;
         this.isMinuet = true;
         this.loadMinuet();
      } else if (PianoMainActivity.selectedSongName.contains("Silent Night - Josef Mohr")) {
         this.songLength = 74;
         this.isSilentNight = true;
         this.loadSilentNight();
      } else if (PianoMainActivity.selectedSongName.contains("We Wish You a Merry Christmas")) {
         this.songLength = 95;
         this.isWeWish = true;
         this.loadWeWish();
      } else if (PianoMainActivity.selectedSongName.contains("My Heart Will Go On - Celine Dion")) {
         this.songLength = 90;
         this.isMyHeart = true;
         this.loadMyHeart();
      } else if (PianoMainActivity.selectedSongName.contains("La Bamba")) {
         this.songLength = 83;
         this.isLaBamba = true;
         this.loadLaBamba();
      } else if (PianoMainActivity.selectedSongName.contains("La La La")) {
         this.songLength = 199;
         this.isLaLaLa = true;
         this.loadLaLaLa();
         // La La La starts in octave five in the same way.
         this.selectFifthOctave();
         if (this.currentOctaveView != Assets.fifthOctaveView) {
            this.sliding = true;
            if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView && this.currentOctaveView != Assets.thirdOctaveView && this.currentOctaveView != Assets.fourthOctaveView) {
               if (this.currentOctaveView == Assets.sixthOctaveView) {
                  this.slideOffset = -800;
               }
            } else {
               this.slideOffset = 0;
            }
         }
      } else if (PianoMainActivity.selectedSongName.contains("Santa Claus Is Coming To Town")) {
         this.songLength = 83;
         this.isSantaClaus = true;
         this.loadSantaClaus();
         // Santa Claus Is Coming To Town starts in octave five in the same way.
         this.selectFifthOctave();
         if (this.currentOctaveView != Assets.fifthOctaveView) {
            this.sliding = true;
            if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView && this.currentOctaveView != Assets.thirdOctaveView && this.currentOctaveView != Assets.fourthOctaveView) {
               if (this.currentOctaveView == Assets.sixthOctaveView) {
                  this.slideOffset = -800;
               }
            } else {
               this.slideOffset = 0;
            }
         }
      } else if (PianoMainActivity.selectedSongName.contains("Numb - Linking Park")) {
         this.songLength = 114;
         this.isNumb = true;
         this.loadNumb();
      } else if (PianoMainActivity.selectedSongName.contains("You're Beautiful")) {
         this.songLength = 112;
         this.isYoureBeautiful = true;
         this.loadYoureBeautiful();
      } else if (PianoMainActivity.selectedSongName.contains("Waka Waka")) {
         this.songLength = 120;
         this.isWaka = true;
         this.loadWakaWaka();
      } else if (PianoMainActivity.selectedSongName.contains("Spring")) {
         this.songLength = 72;
         this.isSpring = true;
         this.loadSpring();
      } else if (PianoMainActivity.selectedSongName.contains("See You Again")) {
         this.songLength = 180;
         this.isSeeYouAgain = true;
         this.loadSeeYouAgain();
         // See You Again starts in octave five in the same way.
         this.selectFifthOctave();
         if (this.currentOctaveView != Assets.fifthOctaveView) {
            this.sliding = true;
            if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView && this.currentOctaveView != Assets.thirdOctaveView && this.currentOctaveView != Assets.fourthOctaveView) {
               if (this.currentOctaveView == Assets.sixthOctaveView) {
                  this.slideOffset = -800;
               }
            } else {
               this.slideOffset = 0;
            }
         }
      }
   }
   /**
    * The 50 tokens are doubled by twice to 100, which matches songLength 100. checkNoteHit moves
    * the keyboard to octave three after index 50, the first note of the second copy.
    */
   private void loadHappyBirthday() {
      this.notes = new String[]{"c",
         "c",
         "d",
         "c",
         "f",
         "e",
         "c",
         "c",
         "d",
         "c",
         "g",
         "f",
         "c",
         "c",
         "c",
         "a",
         "f",
         "e",
         "d",
         "aLil",
         "aLil",
         "a",
         "f",
         "g",
         "f",
         "c",
         "c",
         "d",
         "c",
         "f",
         "e",
         "c",
         "c",
         "d",
         "c",
         "g",
         "f",
         "c",
         "c",
         "c",
         "a",
         "f",
         "e",
         "d",
         "aLil",
         "aLil",
         "a",
         "f",
         "g",
         "f"};
      this.notes = twice(this.notes);
   }

   /**
    * 97 tokens, matching songLength 97. checkNoteHit has no octave change for this song, so it
    * plays in octave four, the starting octave, unless the player changes the octave.
    */
   private void loadBrokenAngel() {
      this.notes = new String[]{"dLil",
         "fLil",
         "f",
         "fLil",
         "aLil",
         "b",
         "aLil",
         "gLil",
         "fLil",
         "f",
         "dLil",
         "f",
         "gLil",
         "cLil",
         "gLil",
         "fLil",
         "f",
         "fLil",
         "fLil",
         "f",
         "fLil",
         "aLil",
         "b",
         "aLil",
         "gLil",
         "fLil",
         "f",
         "dLil",
         "f",
         "gLil",
         "cLil",
         "gLil",
         "fLil",
         "f",
         "dLil",
         "dLil",
         "f",
         "fLil",
         "b",
         "dLil",
         "f",
         "fLil",
         "f",
         "cLil",
         "dLil",
         "f",
         "dLil",
         "fLil",
         "dLil",
         "dLil",
         "f",
         "fLil",
         "b",
         "dLil",
         "f",
         "fLil",
         "f",
         "dLil",
         "fLil",
         "dLil",
         "f",
         "dLil",
         "f",
         "fLil",
         "f",
         "fLil",
         "aLil",
         "b",
         "aLil",
         "gLil",
         "fLil",
         "f",
         "dLil",
         "f",
         "gLil",
         "cLil",
         "gLil",
         "fLil",
         "f",
         "fLil",
         "fLil",
         "f",
         "fLil",
         "aLil",
         "b",
         "aLil",
         "gLil",
         "fLil",
         "f",
         "dLil",
         "f",
         "gLil",
         "cLil",
         "gLil",
         "fLil",
         "f",
         "dLil"};
   }

   /**
    * The boolean argument is not read. The array holds 56 tokens. After index 28 sounds,
    * checkNoteHit moves to octave three, and index 55 ends the song.
    */
   private void loadBrotherJohn(boolean ignored) {
      this.notes = new String[]{"c",
         "d",
         "e",
         "c",
         "c",
         "d",
         "e",
         "c",
         "e",
         "f",
         "g",
         "e",
         "f",
         "g",
         "g",
         "f",
         "e",
         "c",
         "g",
         "f",
         "e",
         "c",
         "c",
         "g",
         "c",
         "c",
         "g",
         "c",
         "c",
         "d",
         "e",
         "c",
         "c",
         "d",
         "e",
         "c",
         "e",
         "f",
         "g",
         "e",
         "f",
         "g",
         "g",
         "f",
         "e",
         "c",
         "g",
         "f",
         "e",
         "c",
         "c",
         "g",
         "c",
         "c",
         "g",
         "c"};
   }

   /**
    * 59 tokens, matching songLength 59. The song ends when noteIndex reaches 58.
    */
   private void loadCantHelpFalling() {
      this.notes = new String[]{"d",
         "a",
         "d",
         "e",
         "fLil",
         "g",
         "fLil",
         "e",
         "a",
         "b",
         "cLil",
         "d",
         "e",
         "fLil",
         "g",
         "fLil",
         "e",
         "d",
         "d",
         "a",
         "d",
         "e",
         "fLil",
         "g",
         "fLil",
         "e",
         "a",
         "b",
         "cLil",
         "d",
         "e",
         "fLil",
         "g",
         "fLil",
         "e",
         "d",
         "cLil",
         "fLil",
         "a",
         "cLilfar",
         "cLilfar",
         "cLil",
         "fLil",
         "a",
         "cLilfar",
         "b",
         "cLil",
         "fLil",
         "a",
         "cLilfar",
         "cLilfar",
         "a",
         "a",
         "fLil",
         "a",
         "fLil",
         "g",
         "d",
         "d"};
   }

   /**
    * 172 tokens, matching songLength 172. Nothing in checkNoteHit changes the octave for this
    * song.
    */
   private void loadCarelessWhisper() {
      this.notes = new String[]{"e",
         "d",
         "a",
         "f",
         "e",
         "d",
         "a",
         "f",
         "c",
         "aLil",
         "f",
         "d",
         "c",
         "aLil",
         "f",
         "d",
         "aLil",
         "a",
         "f",
         "d",
         "aLil",
         "a",
         "a",
         "a",
         "c",
         "d",
         "e",
         "f",
         "g",
         "a",
         "e",
         "d",
         "a",
         "f",
         "e",
         "d",
         "a",
         "f",
         "c",
         "aLil",
         "f",
         "d",
         "c",
         "aLil",
         "f",
         "d",
         "aLil",
         "a",
         "f",
         "d",
         "aLil",
         "a",
         "a",
         "aLil",
         "c",
         "d",
         "e",
         "f",
         "g",
         "a",
         "a",
         "a",
         "g",
         "f",
         "d",
         "d",
         "a",
         "aLil",
         "a",
         "a",
         "d",
         "f",
         "d",
         "a",
         "g",
         "f",
         "e",
         "d",
         "e",
         "f",
         "g",
         "a",
         "d",
         "e",
         "f",
         "d",
         "c",
         "aLil",
         "a",
         "aLil",
         "a",
         "aLil",
         "a",
         "aLil",
         "a",
         "a",
         "a",
         "g",
         "f",
         "e",
         "d",
         "e",
         "d",
         "f",
         "f",
         "e",
         "e",
         "e",
         "e",
         "d",
         "d",
         "f",
         "d",
         "f",
         "d",
         "g",
         "f",
         "e",
         "d",
         "f",
         "f",
         "f",
         "e",
         "e",
         "e",
         "e",
         "d",
         "d",
         "d",
         "e",
         "e",
         "e",
         "d",
         "c",
         "c",
         "d",
         "c",
         "f",
         "f",
         "f",
         "f",
         "e",
         "e",
         "e",
         "e",
         "d",
         "d",
         "f",
         "d",
         "f",
         "d",
         "g",
         "f",
         "e",
         "d",
         "f",
         "f",
         "f",
         "e",
         "e",
         "e",
         "e",
         "d",
         "d",
         "d",
         "e",
         "e",
         "d",
         "e",
         "f",
         "e",
         "d"};
   }
   /**
    * 108 tokens, matching songLength 108. It mixes "far" and "Lil" forms such as "dLilfar", which
    * checkNoteHit reads as the plain sharp.
    */
   private void loadEveryBreath() {
      this.notes = new String[]{"a",
         "cLilfar",
         "dfar",
         "cLilfar",
         "b",
         "a",
         "e",
         "cLilfar",
         "dfar",
         "cLilfar",
         "b",
         "a",
         "a",
         "a",
         "cLilfar",
         "dfar",
         "a",
         "a",
         "a",
         "dfar",
         "cLilfar",
         "b",
         "b",
         "a",
         "cLilfar",
         "a",
         "a",
         "cLilfar",
         "dfar",
         "cLilfar",
         "b",
         "a",
         "cLilfar",
         "e",
         "cLilfar",
         "dfar",
         "cLilfar",
         "b",
         "a",
         "a",
         "a",
         "cLilfar",
         "dfar",
         "a",
         "a",
         "a",
         "dfar",
         "cLilfar",
         "b",
         "b",
         "a",
         "cLilfar",
         "a",
         "a",
         "a",
         "cLilfar",
         "efar",
         "dfar",
         "fLil",
         "fLil",
         "fLil",
         "dLilfar",
         "a",
         "cLilfar",
         "a",
         "fLil",
         "a",
         "a",
         "fLil",
         "a",
         "fLil",
         "b",
         "b",
         "b",
         "gLil",
         "fLil",
         "e",
         "e",
         "e",
         "cLilfar",
         "dfar",
         "cLilfar",
         "b",
         "a",
         "a",
         "e",
         "cLilfar",
         "dfar",
         "cLilfar",
         "b",
         "a",
         "a",
         "a",
         "a",
         "cLilfar",
         "dfar",
         "a",
         "a",
         "a",
         "dfar",
         "cLilfar",
         "b",
         "b",
         "a",
         "cLilfar",
         "a",
         "a",
         "fLil"};
   }

   /**
    * 86 tokens, matching songLength 86. The constructor starts this song in octave five.
    */
   private void loadFaded() {
      this.notes = new String[]{"fLil",
         "fLil",
         "fLil",
         "aLil",
         "dLilfar",
         "dLilfar",
         "dLilfar",
         "cLilfar",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "f",
         "f",
         "f",
         "dLil",
         "fLil",
         "fLil",
         "dLil",
         "fLil",
         "dLil",
         "fLil",
         "gLil",
         "aLil",
         "fLil",
         "fLil",
         "cLil",
         "aLil",
         "fLil",
         "fLil",
         "f",
         "f",
         "f",
         "f",
         "dLil",
         "fLil",
         "fLil",
         "fLil",
         "dLil",
         "fLil",
         "dLil",
         "fLil",
         "gLil",
         "aLil",
         "fLil",
         "fLil",
         "cLilfar",
         "aLil",
         "fLil",
         "fLil",
         "gLil",
         "aLil",
         "aLil",
         "aLil",
         "fLil",
         "fLil",
         "fLil",
         "aLil",
         "dLilfar",
         "dLilfar",
         "dLilfar",
         "cLilfar",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "f",
         "f",
         "f",
         "dLil",
         "fLil",
         "fLil",
         "fLil",
         "aLil",
         "dLilfar",
         "dLilfar",
         "dLilfar",
         "cLilfar",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "f",
         "f",
         "f",
         "dLil"};
   }

   /**
    * No octave change is tied to this song, so it ends when noteIndex reaches notes.length - 1.
    */
   private void loadFurElise() {
      this.notes = new String[]{"e",
         "dLil",
         "e",
         "dLil",
         "e",
         "b",
         "d",
         "c",
         "a",
         "c",
         "e",
         "a",
         "b",
         "e",
         "gLil",
         "b",
         "c",
         "e",
         "e",
         "dLil",
         "e",
         "dLil",
         "e",
         "b",
         "d",
         "c",
         "a",
         "c",
         "e",
         "a",
         "b",
         "e",
         "c",
         "b",
         "a",
         "e",
         "dLil",
         "e",
         "dLil",
         "e",
         "b",
         "d",
         "c",
         "a",
         "c",
         "e",
         "a",
         "b",
         "e",
         "gLil",
         "b",
         "c",
         "c",
         "e",
         "dLil",
         "e",
         "dLil",
         "e",
         "b",
         "d",
         "c",
         "a",
         "c",
         "e",
         "a",
         "b",
         "e",
         "c",
         "b",
         "a",
         "b",
         "c",
         "d",
         "e",
         "g",
         "f",
         "e",
         "d",
         "f",
         "e",
         "d",
         "c",
         "e",
         "d",
         "c",
         "b",
         "e",
         "e",
         "e",
         "e",
         "e",
         "dLil",
         "e",
         "dLil",
         "e",
         "dLil",
         "e",
         "dLil",
         "e",
         "dLil",
         "e",
         "b",
         "d",
         "c",
         "a",
         "c",
         "e",
         "a",
         "b",
         "e",
         "gLil",
         "b",
         "c",
         "e",
         "e",
         "dLil",
         "e",
         "dLil",
         "e",
         "b",
         "d",
         "c",
         "a",
         "c",
         "e",
         "a",
         "b",
         "e",
         "c",
         "b",
         "a"};
   }

   /**
    * The boolean argument is not read. The array holds 52 tokens. After index 26 sounds,
    * checkNoteHit moves to octave three.
    */
   private void loadGoodKing(boolean ignored) {
      this.notes = new String[]{"f",
         "f",
         "f",
         "g",
         "f",
         "f",
         "c",
         "d",
         "c",
         "d",
         "e",
         "f",
         "f",
         "f",
         "f",
         "f",
         "g",
         "f",
         "f",
         "c",
         "d",
         "c",
         "d",
         "e",
         "f",
         "f",
         "f",
         "f",
         "f",
         "g",
         "f",
         "f",
         "c",
         "d",
         "c",
         "d",
         "e",
         "f",
         "f",
         "f",
         "f",
         "f",
         "g",
         "f",
         "f",
         "c",
         "d",
         "c",
         "d",
         "e",
         "f",
         "f"};
   }

   /**
    * 78 tokens, matching songLength 78.
    */
   private void loadHappy() {
      this.notes = new String[]{"c",
         "c",
         "dLil",
         "f",
         "f",
         "f",
         "dLil",
         "f",
         "f",
         "f",
         "f",
         "dLil",
         "f",
         "dLil",
         "f",
         "f",
         "f",
         "f",
         "dLil",
         "f",
         "c",
         "c",
         "dLil",
         "f",
         "f",
         "f",
         "dLil",
         "f",
         "dLil",
         "g",
         "dLil",
         "dLil",
         "c",
         "c",
         "f",
         "dLil",
         "f",
         "f",
         "dLil",
         "f",
         "c",
         "c",
         "dLil",
         "f",
         "cfar",
         "aLil",
         "aLil",
         "gLil",
         "f",
         "gLil",
         "f",
         "f",
         "dLil",
         "c",
         "f",
         "f",
         "f",
         "dLil",
         "f",
         "c",
         "c",
         "dLil",
         "f",
         "f",
         "f",
         "dLil",
         "f",
         "g",
         "dLil",
         "dLil",
         "c",
         "c",
         "f",
         "f",
         "dLil",
         "f",
         "dLil",
         "f"};
   }

   /**
    * 67 tokens, matching songLength 67. It uses several "far" tokens, which sound in the same
    * octave as the plain letters.
    */
   private void loadHarryPorter() {
      this.notes = new String[]{"b",
         "e",
         "g",
         "fLil",
         "e",
         "b",
         "a",
         "fLil",
         "e",
         "g",
         "fLil",
         "dLil",
         "f",
         "b",
         "g",
         "b",
         "b",
         "efar",
         "g",
         "fLil",
         "e",
         "b",
         "dfar",
         "cLilfar",
         "cfar",
         "gLil",
         "cfar",
         "b",
         "aLil",
         "aLil",
         "g",
         "e",
         "g",
         "b",
         "g",
         "b",
         "g",
         "b",
         "g",
         "cfar",
         "b",
         "aLil",
         "fLil",
         "g",
         "b",
         "aLil",
         "aLil",
         "b",
         "b",
         "b",
         "a",
         "b",
         "g",
         "b",
         "g",
         "b",
         "g",
         "dfar",
         "cLilfar",
         "cfar",
         "gLil",
         "cfar",
         "b",
         "aLil",
         "aLil",
         "g",
         "e"};
   }

   /**
    * 64 tokens, matching songLength 64.
    */
   private void loadHickory() {
      this.notes = new String[]{"a",
         "aLil",
         "cfar",
         "aLil",
         "a",
         "g",
         "a",
         "c",
         "c",
         "a",
         "a",
         "cfar",
         "aLil",
         "g",
         "a",
         "c",
         "c",
         "a",
         "a",
         "a",
         "cfar",
         "cfar",
         "aLil",
         "aLil",
         "dfar",
         "cfar",
         "dfar",
         "cfar",
         "aLil",
         "a",
         "g",
         "f",
         "a",
         "aLil",
         "cfar",
         "aLil",
         "a",
         "g",
         "a",
         "c",
         "c",
         "a",
         "a",
         "cfar",
         "aLil",
         "g",
         "a",
         "c",
         "c",
         "a",
         "a",
         "a",
         "cfar",
         "cfar",
         "aLil",
         "aLil",
         "dfar",
         "cfar",
         "dfar",
         "cfar",
         "aLil",
         "a",
         "g",
         "f"};
   }

   /**
    * 272 tokens. The song ends when the last press reaches index 271.
    */
   private void loadIfIWere() {
      this.notes = new String[]{"fLil",
         "fLil",
         "gLil",
         "aLil",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "dLilfar",
         "cLilfar",
         "b",
         "aLil",
         "fLil",
         "fLil",
         "fLil",
         "gLil",
         "aLil",
         "aLil",
         "b",
         "aLil",
         "gLil",
         "fLil",
         "aLil",
         "aLil",
         "aLil",
         "b",
         "aLil",
         "gLil",
         "fLil",
         "fLil",
         "fLil",
         "fLil",
         "gLil",
         "aLil",
         "cLilfar",
         "cLilfar",
         "dLilfar",
         "cLilfar",
         "b",
         "aLil",
         "fLil",
         "gLil",
         "aLil",
         "aLil",
         "aLil",
         "b",
         "aLil",
         "gLil",
         "fLil",
         "gLil",
         "aLil",
         "aLil",
         "b",
         "aLil",
         "aLil",
         "gLil",
         "fLil",
         "fLil",
         "fLil",
         "aLil",
         "fLil",
         "gLil",
         "aLil",
         "gLil",
         "fLil",
         "fLil",
         "fLil",
         "gLil",
         "aLil",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "dLilfar",
         "cLilfar",
         "b",
         "aLil",
         "fLil",
         "gLil",
         "gLil",
         "aLil",
         "aLil",
         "aLil",
         "b",
         "aLil",
         "gLil",
         "gLil",
         "fLil",
         "aLil",
         "aLil",
         "aLil",
         "b",
         "cLilfar",
         "aLil",
         "gLil",
         "fLil",
         "fLil",
         "fLil",
         "fLil",
         "gLil",
         "gLil",
         "aLil",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "dLilfar",
         "cLilfar",
         "b",
         "b",
         "aLil",
         "aLil",
         "fLil",
         "gLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "b",
         "b",
         "aLil",
         "aLil",
         "gLil",
         "fLil",
         "gLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "b",
         "b",
         "aLil",
         "aLil",
         "gLil",
         "gLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "b",
         "b",
         "aLil",
         "aLil",
         "gLil",
         "fLil",
         "fLil",
         "gLil",
         "aLil",
         "cLilfar",
         "fLil",
         "fLil",
         "fLil",
         "cLilfar",
         "b",
         "aLil",
         "gLil",
         "fLil",
         "f",
         "fLil",
         "f",
         "fLil",
         "fLil",
         "cLilfar",
         "b",
         "aLil",
         "gLil",
         "fLil",
         "fLil",
         "fLil",
         "f",
         "fLil",
         "f",
         "fLil",
         "fLil",
         "cLilfar",
         "b",
         "aLil",
         "gLil",
         "fLil",
         "fLil",
         "fLil",
         "f",
         "cLilfar",
         "fLil",
         "fLil",
         "gLil",
         "aLil",
         "cLilfar",
         "cLilfar",
         "dLilfar",
         "cLilfar",
         "b",
         "aLil",
         "fLil",
         "fLil",
         "gLil",
         "fLil",
         "gLil",
         "aLil",
         "aLil",
         "aLil",
         "b",
         "aLil",
         "gLil",
         "fLil",
         "gLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "cLilfar",
         "aLil",
         "gLil",
         "fLil",
         "fLil",
         "fLil",
         "fLil",
         "gLil",
         "gLil",
         "aLil",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "dLilfar",
         "cLilfar",
         "b",
         "b",
         "aLil",
         "aLil",
         "fLil",
         "fLil",
         "gLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "b",
         "b",
         "aLil",
         "aLil",
         "gLil",
         "fLil",
         "gLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "b",
         "b",
         "aLil",
         "aLil",
         "gLil",
         "fLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "aLil",
         "b",
         "b",
         "aLil",
         "gLil",
         "fLil",
         "fLil"};
   }

   /**
    * 102 tokens, matching songLength 102.
    */
   private void loadInHall() {
      this.notes = new String[]{"b",
         "cLil",
         "d",
         "e",
         "fLil",
         "d",
         "fLil",
         "cLil",
         "f",
         "cLil",
         "f",
         "e",
         "c",
         "e",
         "b",
         "cLil",
         "d",
         "e",
         "fLil",
         "d",
         "fLil",
         "b",
         "a",
         "fLil",
         "d",
         "fLil",
         "a",
         "b",
         "cLil",
         "d",
         "e",
         "fLil",
         "d",
         "fLil",
         "f",
         "cLil",
         "f",
         "e",
         "c",
         "e",
         "b",
         "cLil",
         "d",
         "e",
         "fLil",
         "d",
         "fLil",
         "b",
         "a",
         "fLil",
         "d",
         "fLil",
         "a",
         "fLil",
         "gLil",
         "aLil",
         "b",
         "cLilfar",
         "aLil",
         "cLilfar",
         "dfar",
         "aLil",
         "dfar",
         "cLilfar",
         "aLil",
         "cLilfar",
         "fLil",
         "gLil",
         "aLil",
         "b",
         "cLilfar",
         "aLil",
         "cLilfar",
         "dfar",
         "aLil",
         "dfar",
         "cLilfar",
         "fLil",
         "gLil",
         "aLil",
         "b",
         "cLilfar",
         "aLil",
         "cLilfar",
         "dfar",
         "aLil",
         "dfar",
         "cLilfar",
         "aLil",
         "cLilfar",
         "fLil",
         "gLil",
         "aLil",
         "b",
         "cLilfar",
         "aLil",
         "cLilfar",
         "dfar",
         "aLil",
         "dfar",
         "cLilfar",
         "b"};
   }

   /**
    * The first of the two Jingle Bells arrays, 100 tokens. The constructor and restartSong both
    * load this one, so a retry always starts from the first array again.
    */
   private void loadJingleBells() {
      this.notes = new String[]{"e",
         "e",
         "e",
         "e",
         "e",
         "e",
         "e",
         "g",
         "c",
         "d",
         "e",
         "f",
         "f",
         "f",
         "f",
         "f",
         "e",
         "e",
         "e",
         "e",
         "d",
         "d",
         "e",
         "d",
         "g",
         "e",
         "e",
         "e",
         "e",
         "e",
         "e",
         "e",
         "g",
         "c",
         "d",
         "e",
         "f",
         "f",
         "f",
         "f",
         "f",
         "e",
         "e",
         "e",
         "g",
         "g",
         "f",
         "d",
         "c",
         "d",
         "d",
         "b",
         "a",
         "g",
         "d",
         "d",
         "d",
         "b",
         "a",
         "g",
         "e",
         "e",
         "e",
         "c",
         "b",
         "a",
         "fLil",
         "d",
         "e",
         "d",
         "c",
         "a",
         "b",
         "d",
         "d",
         "b",
         "a",
         "g",
         "d",
         "d",
         "d",
         "b",
         "a",
         "g",
         "e",
         "e",
         "e",
         "c",
         "b",
         "a",
         "d",
         "d",
         "d",
         "d",
         "e",
         "d",
         "c",
         "a",
         "g",
         "d"};
   }

   /**
    * Loaded only by checkNoteHit after index 99 of the first array. It holds 49 tokens, and 100 +
    * 49 gives songLength 149.
    */
   private void loadJingleBellsShort() {
      this.notes = new String[]{"e",
         "e",
         "e",
         "e",
         "e",
         "e",
         "e",
         "g",
         "c",
         "d",
         "e",
         "f",
         "f",
         "f",
         "f",
         "f",
         "e",
         "e",
         "e",
         "e",
         "d",
         "d",
         "e",
         "d",
         "g",
         "e",
         "e",
         "e",
         "e",
         "e",
         "e",
         "e",
         "g",
         "c",
         "d",
         "e",
         "f",
         "f",
         "f",
         "f",
         "f",
         "e",
         "e",
         "e",
         "g",
         "g",
         "f",
         "d",
         "c"};
   }

   /**
    * 199 tokens, matching songLength 199. The constructor starts this song in octave five.
    */
   private void loadLaLaLa() {
      this.notes = new String[]{"cLil",
         "fLil",
         "a",
         "gLil",
         "fLil",
         "gLil",
         "cLil",
         "e",
         "gLil",
         "fLil",
         "e",
         "fLil",
         "d",
         "fLil",
         "a",
         "d",
         "fLil",
         "a",
         "cLil",
         "fLil",
         "a",
         "gLil",
         "fLil",
         "gLil",
         "cLil",
         "e",
         "gLil",
         "fLil",
         "e",
         "fLil",
         "b",
         "d",
         "fLil",
         "b",
         "d",
         "fLil",
         "gLil",
         "fLil",
         "a",
         "cLil",
         "cLil",
         "cLil",
         "fLil",
         "e",
         "fLil",
         "fLil",
         "fLil",
         "fLil",
         "a",
         "cLil",
         "cLil",
         "fLil",
         "a",
         "cLil",
         "cLil",
         "cLil",
         "fLil",
         "e",
         "fLil",
         "fLil",
         "fLil",
         "fLil",
         "a",
         "cLil",
         "cLil",
         "fLil",
         "a",
         "cLil",
         "cLil",
         "cLil",
         "fLil",
         "e",
         "fLil",
         "fLil",
         "fLil",
         "fLil",
         "a",
         "cLil",
         "cLil",
         "fLil",
         "a",
         "cLil",
         "cLil",
         "cLil",
         "fLil",
         "e",
         "fLil",
         "fLil",
         "fLil",
         "fLil",
         "a",
         "cLilfar",
         "efar",
         "b",
         "fLil",
         "a",
         "b",
         "cLilfar",
         "b",
         "a",
         "fLil",
         "a",
         "b",
         "cLilfar",
         "b",
         "a",
         "fLil",
         "e",
         "cLilfar",
         "efar",
         "b",
         "fLil",
         "a",
         "b",
         "cLilfar",
         "b",
         "a",
         "fLil",
         "a",
         "b",
         "cLilfar",
         "b",
         "a",
         "fLil",
         "a",
         "b",
         "cLilfar",
         "b",
         "a",
         "fLil",
         "e",
         "fLil",
         "a",
         "b",
         "cLilfar",
         "b",
         "fLil",
         "fLil",
         "a",
         "b",
         "cLilfar",
         "b",
         "a",
         "fLil",
         "e",
         "fLil",
         "a",
         "b",
         "cLilfar",
         "b",
         "e",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "b",
         "a",
         "e",
         "b",
         "e",
         "b",
         "b",
         "cLilfar",
         "b",
         "a",
         "fLil",
         "e",
         "fLil",
         "fLil",
         "fLil",
         "e",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "b",
         "a",
         "e",
         "b",
         "e",
         "e",
         "e",
         "b",
         "b",
         "cLilfar",
         "b",
         "a",
         "fLil",
         "e",
         "b",
         "b",
         "b",
         "cLilfar",
         "b",
         "a",
         "fLil",
         "e"};
   }

   /**
    * 83 tokens, matching songLength 83.
    */
   private void loadLaBamba() {
      this.notes = new String[]{"cfar",
         "cfar",
         "cfar",
         "cfar",
         "cfar",
         "b",
         "g",
         "cfar",
         "cfar",
         "cfar",
         "cfar",
         "cfar",
         "b",
         "g",
         "g",
         "g",
         "g",
         "a",
         "fLil",
         "a",
         "cfar",
         "b",
         "a",
         "b",
         "g",
         "cfar",
         "cfar",
         "cfar",
         "cfar",
         "cfar",
         "b",
         "g",
         "g",
         "g",
         "g",
         "a",
         "fLil",
         "a",
         "cfar",
         "b",
         "a",
         "b",
         "g",
         "cfar",
         "cfar",
         "cfar",
         "cfar",
         "b",
         "g",
         "g",
         "g",
         "g",
         "a",
         "fLil",
         "a",
         "cfar",
         "b",
         "b",
         "g",
         "e",
         "d",
         "g",
         "e",
         "fLil",
         "fLil",
         "e",
         "fLil",
         "fLil",
         "b",
         "g",
         "a",
         "a",
         "b",
         "g",
         "a",
         "a",
         "dfar",
         "cfar",
         "b",
         "a",
         "g",
         "g",
         "g"};
   }

   /**
    * 141 tokens, matching songLength 141.
    */
   private void loadLetHerGo() {
      this.notes = new String[]{"a",
         "b",
         "a",
         "g",
         "d",
         "e",
         "g",
         "e",
         "b",
         "a",
         "b",
         "a",
         "g",
         "d",
         "e",
         "g",
         "e",
         "b",
         "a",
         "a",
         "b",
         "a",
         "g",
         "d",
         "e",
         "g",
         "e",
         "g",
         "dfar",
         "b",
         "g",
         "a",
         "b",
         "a",
         "b",
         "a",
         "g",
         "d",
         "e",
         "g",
         "e",
         "b",
         "a",
         "b",
         "a",
         "g",
         "d",
         "e",
         "g",
         "e",
         "b",
         "a",
         "a",
         "b",
         "a",
         "g",
         "d",
         "e",
         "g",
         "e",
         "g",
         "dfar",
         "b",
         "g",
         "a",
         "b",
         "b",
         "b",
         "a",
         "b",
         "a",
         "g",
         "g",
         "g",
         "e",
         "g",
         "e",
         "g",
         "a",
         "b",
         "a",
         "g",
         "a",
         "a",
         "g",
         "b",
         "a",
         "a",
         "g",
         "a",
         "b",
         "a",
         "g",
         "a",
         "g",
         "e",
         "e",
         "e",
         "d",
         "g",
         "b",
         "b",
         "b",
         "a",
         "a",
         "g",
         "g",
         "g",
         "e",
         "g",
         "e",
         "g",
         "a",
         "b",
         "a",
         "g",
         "a",
         "a",
         "g",
         "b",
         "a",
         "a",
         "g",
         "a",
         "b",
         "a",
         "g",
         "a",
         "g",
         "e",
         "e",
         "e",
         "d",
         "g",
         "a",
         "g",
         "b",
         "a",
         "a",
         "g",
         "e"};
   }

   /**
    * 38 tokens. After index 19 sounds, checkNoteHit moves to octave three.
    */
   private void loadMexicanHat() {
      this.notes = new String[]{"g",
         "e",
         "g",
         "e",
         "d",
         "e",
         "f",
         "d",
         "e",
         "c",
         "g",
         "e",
         "g",
         "e",
         "d",
         "e",
         "f",
         "d",
         "c",
         "g",
         "e",
         "g",
         "e",
         "d",
         "e",
         "f",
         "d",
         "e",
         "c",
         "g",
         "e",
         "g",
         "e",
         "d",
         "e",
         "f",
         "d",
         "c"};
   }

   /**
    * 89 tokens, matching songLength 89.
    */
   private void loadMinuet() {
      this.notes = new String[]{"a",
         "gLil",
         "a",
         "b",
         "a",
         "a",
         "cLilfar",
         "efar",
         "efar",
         "dfar",
         "dfar",
         "dfar",
         "cLilfar",
         "dfar",
         "efar",
         "dfar",
         "e",
         "b",
         "dfar",
         "dfar",
         "cLilfar",
         "cLilfar",
         "a",
         "fLil",
         "e",
         "dLil",
         "dLil",
         "dLil",
         "a",
         "fLil",
         "e",
         "dLil",
         "dLil",
         "dLil",
         "a",
         "fLil",
         "gLil",
         "e",
         "cLil",
         "a",
         "gLil",
         "fLil",
         "e",
         "b",
         "e",
         "a",
         "gLil",
         "a",
         "b",
         "a",
         "a",
         "cLilfar",
         "efar",
         "efar",
         "dfar",
         "dfar",
         "dfar",
         "cLilfar",
         "dfar",
         "efar",
         "dfar",
         "e",
         "b",
         "dfar",
         "dfar",
         "cLilfar",
         "a",
         "fLil",
         "e",
         "dLil",
         "dLil",
         "dLil",
         "a",
         "fLil",
         "e",
         "dLil",
         "dLil",
         "dLil",
         "a",
         "fLil",
         "gLil",
         "e",
         "cLil",
         "a",
         "gLil",
         "fLil",
         "e",
         "b",
         "e"};
   }

   /**
    * The boolean argument is not read. The array holds 36 tokens. After index 18 sounds,
    * checkNoteHit moves to octave three.
    */
   private void loadMyFifth(boolean ignored) {
      this.notes = new String[]{"c",
         "c",
         "c",
         "g",
         "f",
         "e",
         "e",
         "e",
         "d",
         "c",
         "c",
         "c",
         "g",
         "f",
         "e",
         "e",
         "e",
         "c",
         "c",
         "c",
         "c",
         "g",
         "f",
         "e",
         "e",
         "e",
         "d",
         "c",
         "c",
         "c",
         "g",
         "f",
         "e",
         "e",
         "e",
         "c"};
   }

   /**
    * 90 tokens, matching songLength 90.
    */
   private void loadMyHeart() {
      this.notes = new String[]{"e",
         "e",
         "e",
         "e",
         "dLil",
         "e",
         "e",
         "dLil",
         "e",
         "fLil",
         "gLil",
         "fLil",
         "e",
         "e",
         "e",
         "e",
         "dLil",
         "e",
         "e",
         "b",
         "a",
         "b",
         "cLilfar",
         "dLilfar",
         "efar",
         "e",
         "e",
         "e",
         "dLil",
         "e",
         "e",
         "dLil",
         "e",
         "fLil",
         "gLil",
         "fLil",
         "e",
         "e",
         "e",
         "e",
         "dLil",
         "e",
         "e",
         "b",
         "cLilfar",
         "dLilfar",
         "efar",
         "efar",
         "fLil",
         "fLil",
         "b",
         "b",
         "a",
         "gLil",
         "fLil",
         "gLil",
         "a",
         "gLil",
         "fLil",
         "e",
         "dLil",
         "e",
         "dLil",
         "cLil",
         "b",
         "cLilfar",
         "dLilfar",
         "efar",
         "e",
         "fLil",
         "fLil",
         "b",
         "b",
         "a",
         "gLil",
         "fLil",
         "gLil",
         "a",
         "gLil",
         "fLil",
         "e",
         "dLil",
         "e",
         "dLil",
         "dLil",
         "e",
         "fLil",
         "gLil",
         "fLil",
         "e"};
   }



   /**
    * 114 tokens, matching songLength 114.
    */
   private void loadNumb() {
      this.notes = new String[]{"a",
         "cfar",
         "a",
         "dfar",
         "f",
         "e",
         "a",
         "cfar",
         "a",
         "f",
         "efar",
         "cfar",
         "a",
         "cfar",
         "a",
         "dfar",
         "f",
         "e",
         "a",
         "cfar",
         "a",
         "f",
         "e",
         "c",
         "a",
         "a",
         "a",
         "a",
         "aLil",
         "a",
         "a",
         "g",
         "f",
         "a",
         "a",
         "g",
         "f",
         "g",
         "a",
         "g",
         "f",
         "g",
         "a",
         "a",
         "a",
         "a",
         "a",
         "aLil",
         "a",
         "a",
         "g",
         "f",
         "a",
         "a",
         "g",
         "f",
         "a",
         "g",
         "f",
         "g",
         "a",
         "a",
         "a",
         "dfar",
         "dfar",
         "cfar",
         "a",
         "a",
         "a",
         "dfar",
         "dfar",
         "cfar",
         "a",
         "aLil",
         "cfar",
         "dfar",
         "dfar",
         "dfar",
         "cfar",
         "dfar",
         "dfar",
         "dfar",
         "dfar",
         "efar",
         "cfar",
         "dfar",
         "dfar",
         "cfar",
         "dfar",
         "dfar",
         "dfar",
         "dfar",
         "cfar",
         "dfar",
         "dfar",
         "dfar",
         "dfar",
         "cfar",
         "dfar",
         "dfar",
         "dfar",
         "dfar",
         "efar",
         "cfar",
         "dfar",
         "dfar",
         "dfar",
         "cfar",
         "dfar",
         "dfar",
         "dfar",
         "dfar",
         "cfar",
         "dfar"};
   }

   /**
    * The first Ode To Joy array, 62 tokens. After index 61 sounds, checkNoteHit swaps in the
    * ending array. The constructor and restartSong load this one.
    */
   private void loadOdeToJoy() {
      this.notes = new String[]{"e",
         "e",
         "f",
         "g",
         "g",
         "f",
         "e",
         "d",
         "c",
         "c",
         "d",
         "e",
         "e",
         "d",
         "d",
         "e",
         "e",
         "f",
         "g",
         "g",
         "f",
         "e",
         "d",
         "c",
         "c",
         "d",
         "e",
         "d",
         "c",
         "c",
         "d",
         "d",
         "e",
         "c",
         "d",
         "e",
         "f",
         "e",
         "c",
         "d",
         "e",
         "f",
         "e",
         "d",
         "c",
         "d",
         "g",
         "e",
         "e",
         "f",
         "g",
         "g",
         "f",
         "e",
         "d",
         "c",
         "c",
         "d",
         "e",
         "d",
         "c",
         "c"};
   }

   /**
    * The second Ode To Joy array, 32 tokens, loaded only by checkNoteHit. Index 31 ends the song,
    * and 62 + 32 gives songLength 94.
    */
   private void loadOdeToJoyEnding() {
      this.notes = new String[]{"d",
         "d",
         "e",
         "c",
         "d",
         "e",
         "f",
         "e",
         "c",
         "d",
         "e",
         "f",
         "e",
         "d",
         "c",
         "d",
         "g",
         "e",
         "e",
         "f",
         "g",
         "g",
         "f",
         "e",
         "d",
         "c",
         "c",
         "d",
         "e",
         "d",
         "c",
         "c"};
   }

   /**
    * 83 tokens, matching songLength 83. The constructor starts this song in octave five.
    */
   private void loadSantaClaus() {
      this.notes = new String[]{"g",
         "e",
         "f",
         "g",
         "g",
         "g",
         "a",
         "b",
         "cfar",
         "cfar",
         "e",
         "f",
         "g",
         "g",
         "g",
         "a",
         "g",
         "f",
         "f",
         "e",
         "g",
         "c",
         "e",
         "d",
         "f",
         "b",
         "cfar",
         "cfar",
         "dfar",
         "cfar",
         "b",
         "cfar",
         "a",
         "a",
         "cfar",
         "dfar",
         "cfar",
         "b",
         "cfar",
         "a",
         "dfar",
         "efar",
         "dfar",
         "cLilfar",
         "dfar",
         "b",
         "b",
         "b",
         "b",
         "cfar",
         "dfar",
         "cfar",
         "b",
         "a",
         "g",
         "g",
         "g",
         "e",
         "f",
         "g",
         "g",
         "g",
         "a",
         "b",
         "cfar",
         "cfar",
         "e",
         "f",
         "g",
         "g",
         "g",
         "a",
         "g",
         "f",
         "f",
         "e",
         "g",
         "c",
         "e",
         "d",
         "f",
         "dfar",
         "cfar"};
   }

   /**
    * 180 tokens, matching songLength 180. The constructor starts this song in octave five.
    */
   private void loadSeeYouAgain() {
      this.notes = new String[]{"f",
         "cfar",
         "aLil",
         "d",
         "aLil",
         "cfar",
         "dfar",
         "cfar",
         "aLil",
         "cfar",
         "f",
         "cfar",
         "aLil",
         "f",
         "aLil",
         "cfar",
         "dfar",
         "cfar",
         "aLil",
         "cfar",
         "f",
         "cfar",
         "aLil",
         "f",
         "aLil",
         "cfar",
         "dfar",
         "cfar",
         "aLil",
         "g",
         "cfar",
         "g",
         "cfar",
         "aLil",
         "f",
         "aLil",
         "d",
         "f",
         "g",
         "f",
         "g",
         "aLil",
         "cfar",
         "cfar",
         "aLil",
         "dfar",
         "d",
         "f",
         "g",
         "a",
         "g",
         "f",
         "d",
         "c",
         "c",
         "aLil",
         "cfar",
         "cfar",
         "dfar",
         "aLil",
         "g",
         "cfar",
         "dfar",
         "f",
         "g",
         "a",
         "g",
         "f",
         "f",
         "g",
         "aLil",
         "cfar",
         "cfar",
         "aLil",
         "dfar",
         "d",
         "f",
         "g",
         "aLil",
         "cfar",
         "dfar",
         "cfar",
         "aLil",
         "g",
         "aLil",
         "cfar",
         "dfar",
         "cfar",
         "aLil",
         "aLil",
         "g",
         "aLil",
         "cfar",
         "dfar",
         "cfar",
         "aLil",
         "aLil",
         "g",
         "f",
         "aLil",
         "a",
         "g",
         "a",
         "g",
         "f",
         "d",
         "f",
         "g",
         "aLil",
         "cfar",
         "dfar",
         "cfar",
         "dfar",
         "cfar",
         "dfar",
         "cfar",
         "dfar",
         "f",
         "dfar",
         "cfar",
         "aLil",
         "g",
         "aLil",
         "cfar",
         "aLil",
         "d",
         "d",
         "f",
         "g",
         "f",
         "g",
         "aLil",
         "cfar",
         "cfar",
         "aLil",
         "dfar",
         "d",
         "f",
         "g",
         "a",
         "g",
         "f",
         "d",
         "c",
         "c",
         "aLil",
         "cfar",
         "cfar",
         "dfar",
         "aLil",
         "g",
         "cfar",
         "dfar",
         "f",
         "g",
         "a",
         "g",
         "f",
         "f",
         "g",
         "aLil",
         "cfar",
         "cfar",
         "aLil",
         "dfar",
         "d",
         "f",
         "g",
         "b",
         "cfar",
         "dfar",
         "cfar",
         "aLil",
         "g",
         "aLil",
         "cfar",
         "dfar",
         "cfar",
         "aLil",
         "aLil"};
   }

   /**
    * 74 tokens. After index 37 sounds, checkNoteHit moves to octave three.
    */
   private void loadSilentNight() {
      this.notes = new String[]{"g",
         "a",
         "g",
         "e",
         "g",
         "a",
         "g",
         "e",
         "dfar",
         "dfar",
         "b",
         "cfar",
         "cfar",
         "g",
         "a",
         "a",
         "cfar",
         "b",
         "a",
         "g",
         "a",
         "g",
         "e",
         "dfar",
         "dfar",
         "f",
         "dfar",
         "b",
         "cfar",
         "efar",
         "cfar",
         "g",
         "e",
         "g",
         "f",
         "d",
         "c",
         "g",
         "a",
         "g",
         "e",
         "g",
         "a",
         "g",
         "e",
         "dfar",
         "dfar",
         "b",
         "cfar",
         "cfar",
         "g",
         "a",
         "a",
         "cfar",
         "b",
         "a",
         "g",
         "a",
         "g",
         "e",
         "dfar",
         "dfar",
         "f",
         "dfar",
         "b",
         "cfar",
         "efar",
         "cfar",
         "g",
         "e",
         "g",
         "f",
         "d",
         "c"};
   }

   /**
    * 72 tokens, matching songLength 72.
    */
   private void loadSpring() {
      this.notes = new String[]{"a",
         "cLil",
         "cLil",
         "cLil",
         "b",
         "a",
         "efar",
         "efar",
         "dfar",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "b",
         "a",
         "efar",
         "efar",
         "dfar",
         "cLilfar",
         "dfar",
         "efar",
         "dfar",
         "cLilfar",
         "b",
         "a",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "b",
         "a",
         "efar",
         "efar",
         "dfar",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "b",
         "a",
         "efar",
         "efar",
         "dfar",
         "cLilfar",
         "dfar",
         "efar",
         "dfar",
         "cLilfar",
         "b",
         "cLilfar",
         "efar",
         "dfar",
         "cLilfar",
         "dfar",
         "efar",
         "fLil",
         "efar",
         "a",
         "efar",
         "dfar",
         "cLilfar",
         "dfar",
         "efar",
         "fLil",
         "efar",
         "a",
         "fLil",
         "efar",
         "dfar",
         "cLilfar",
         "b",
         "a",
         "b",
         "a",
         "a"};
   }

   /**
    * 84 tokens. After index 42 sounds, checkNoteHit moves to octave three.
    */
   private void loadTwinkle() {
      this.notes = new String[]{"c",
         "c",
         "g",
         "g",
         "a",
         "a",
         "g",
         "f",
         "f",
         "e",
         "e",
         "d",
         "d",
         "c",
         "g",
         "g",
         "f",
         "f",
         "e",
         "e",
         "d",
         "g",
         "g",
         "f",
         "f",
         "e",
         "e",
         "d",
         "c",
         "c",
         "g",
         "g",
         "a",
         "a",
         "g",
         "f",
         "f",
         "e",
         "e",
         "d",
         "d",
         "c",
         "c",
         "c",
         "g",
         "g",
         "a",
         "a",
         "g",
         "f",
         "f",
         "e",
         "e",
         "d",
         "d",
         "c",
         "g",
         "g",
         "f",
         "f",
         "e",
         "e",
         "d",
         "g",
         "g",
         "f",
         "f",
         "e",
         "e",
         "d",
         "c",
         "c",
         "g",
         "g",
         "a",
         "a",
         "g",
         "f",
         "f",
         "e",
         "e",
         "d",
         "d",
         "c"};
   }

   /**
    * Used with songLength 120. Like the other songs with one array, it ends on the last index of
    * notes.
    */
   private void loadWakaWaka() {
      this.notes = new String[]{"d",
         "dfar",
         "dfar",
         "dfar",
         "efar",
         "dfar",
         "cLil",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "dfar",
         "cLilfar",
         "dfar",
         "dfar",
         "cLilfar",
         "b",
         "dfar",
         "dfar",
         "cLilfar",
         "b",
         "dfar",
         "dfar",
         "dfar",
         "b",
         "dfar",
         "dfar",
         "dfar",
         "dfar",
         "efar",
         "fLil",
         "cLilfar",
         "cLilfar",
         "cLilfar",
         "dfar",
         "efar",
         "dfar",
         "dfar",
         "cLilfar",
         "b",
         "dfar",
         "dfar",
         "cLilfar",
         "b",
         "dfar",
         "dfar",
         "dfar",
         "b",
         "dfar",
         "dfar",
         "efar",
         "dfar",
         "fLil",
         "d",
         "a",
         "fLil",
         "dfar",
         "dfar",
         "efar",
         "dfar",
         "fLil",
         "dfar",
         "a",
         "fLil",
         "dfar",
         "dfar",
         "dfar",
         "dfar",
         "efar",
         "dfar",
         "efar",
         "efar",
         "efar",
         "efar",
         "fLil",
         "d",
         "e",
         "fLil",
         "fLil",
         "fLil",
         "fLil",
         "e",
         "d",
         "d",
         "b",
         "a",
         "fLil",
         "dfar",
         "b",
         "a",
         "dfar",
         "dfar",
         "dfar",
         "dfar",
         "dfar",
         "dfar",
         "dfar",
         "fLil",
         "efar",
         "efar",
         "efar",
         "efar",
         "efar",
         "fLil",
         "d",
         "e",
         "fLil",
         "fLil",
         "fLil",
         "fLil",
         "efar",
         "dfar",
         "dfar",
         "b",
         "a",
         "fLil",
         "dfar",
         "b",
         "a",
         "dfar",
         "dfar"};
   }

   /**
    * Runs only while a result is shown. It moves the star burst up by 100 px per second and
    * shrinks it by one pixel per frame. Once starY reaches zero, the burst is reset to 280
    * and 30 so it repeats. The cast truncates: with a 16 ms step, 280 becomes (int) 278.4, which
    * is 278.
    */
   private void updateResultStars(float timeStep) {
      if (this.starY > 0) {
         this.starY = (int)(this.starY - timeStep * 100.0F);
         // starSize falls by one per call whatever timeStep is, so at a higher frame rate the
         // burst shrinks faster.
         this.starSize -= 1;
         // resultButtonsEnabled stays true until restartSong clears it, and the result buttons depend on it.
         if (this.starY <= 180) {
            this.resultButtonsEnabled = true;
         }
      } else {
         // Each restart of the burst moves starY past 180 again, but resultButtonsEnabled is
         // already true by then.
         this.starY = 280;
         this.starSize = 30;
      }

   }

   /**
    * 95 tokens, matching songLength 95.
    */
   private void loadWeWish() {
      this.notes = new String[]{"d",
         "g",
         "g",
         "a",
         "g",
         "fLil",
         "e",
         "e",
         "e",
         "a",
         "a",
         "b",
         "a",
         "g",
         "fLil",
         "d",
         "b",
         "b",
         "cfar",
         "b",
         "a",
         "g",
         "e",
         "d",
         "d",
         "e",
         "a",
         "fLil",
         "g",
         "d",
         "g",
         "g",
         "g",
         "fLil",
         "fLil",
         "g",
         "fLil",
         "e",
         "d",
         "d",
         "b",
         "a",
         "g",
         "dfar",
         "d",
         "d",
         "d",
         "e",
         "a",
         "fLil",
         "g",
         "d",
         "dfar",
         "g",
         "g",
         "a",
         "g",
         "fLil",
         "e",
         "e",
         "efar",
         "e",
         "efar",
         "a",
         "fLil",
         "d",
         "dfar",
         "dfar",
         "b",
         "b",
         "cfar",
         "b",
         "a",
         "g",
         "e",
         "d",
         "d",
         "efar",
         "a",
         "fLil",
         "g",
         "g",
         "d",
         "g",
         "d",
         "b",
         "g",
         "dfar",
         "b",
         "dfar",
         "d",
         "b",
         "dfar",
         "b",
         "g"};
   }

   /**
    * 84 tokens. After index 42 sounds, checkNoteHit moves to octave three.
    */
   private void loadWonderfulWorld() {
      this.notes = new String[]{"c",
         "e",
         "f",
         "a",
         "c",
         "d",
         "d",
         "d",
         "c",
         "f",
         "aLil",
         "aLil",
         "aLil",
         "a",
         "a",
         "g",
         "g",
         "f",
         "f",
         "f",
         "f",
         "f",
         "f",
         "f",
         "f",
         "f",
         "e",
         "f",
         "g",
         "a",
         "a",
         "a",
         "a",
         "f",
         "g",
         "f",
         "f",
         "f",
         "e",
         "f",
         "g",
         "f",
         "c",
         "e",
         "f",
         "a",
         "c",
         "d",
         "d",
         "d",
         "c",
         "f",
         "aLil",
         "aLil",
         "aLil",
         "a",
         "a",
         "g",
         "g",
         "f",
         "f",
         "f",
         "f",
         "f",
         "f",
         "f",
         "f",
         "f",
         "e",
         "f",
         "g",
         "a",
         "a",
         "a",
         "a",
         "f",
         "g",
         "f",
         "f",
         "f",
         "e",
         "f",
         "g",
         "f"};
   }

   /**
    * 112 tokens, matching songLength 112.
    */
   private void loadYoureBeautiful() {
      this.notes = new String[]{"g",
         "dLilfar",
         "dfar",
         "dLilfar",
         "g",
         "dLilfar",
         "dfar",
         "dLilfar",
         "f",
         "dLilfar",
         "dfar",
         "dLilfar",
         "g",
         "gLil",
         "g",
         "dLilfar",
         "dfar",
         "dLilfar",
         "g",
         "dLilfar",
         "dfar",
         "dLilfar",
         "f",
         "dLilfar",
         "dfar",
         "dLilfar",
         "g",
         "gLil",
         "g",
         "aLil",
         "g",
         "aLil",
         "dLil",
         "g",
         "aLil",
         "g",
         "aLil",
         "g",
         "aLil",
         "g",
         "aLil",
         "dLil",
         "g",
         "aLil",
         "g",
         "aLil",
         "dLil",
         "aLil",
         "aLil",
         "g",
         "aLil",
         "dLil",
         "aLil",
         "aLil",
         "g",
         "aLil",
         "g",
         "aLil",
         "dLil",
         "aLil",
         "aLil",
         "dLil",
         "aLil",
         "aLil",
         "dLil",
         "dLil",
         "aLil",
         "aLil",
         "dLil",
         "aLil",
         "dLil",
         "aLil",
         "g",
         "g",
         "dLil",
         "dLil",
         "aLil",
         "g",
         "g",
         "dLil",
         "dLil",
         "aLil",
         "g",
         "g",
         "aLil",
         "dLil",
         "dLilfar",
         "aLil",
         "g",
         "dLil",
         "dLilfar",
         "aLil",
         "g",
         "dLilfar",
         "dLilfar",
         "cfar",
         "dfar",
         "dLilfar",
         "g",
         "f",
         "f",
         "d",
         "c",
         "c",
         "cfar",
         "dfar",
         "dLilfar",
         "g",
         "f",
         "f",
         "d",
         "dLil"};
   }

   /**
    * Called once per update with that frame's touch events and timeStep in seconds. It first
    * handles the events in list order. It then advances the timers and animations in a fixed
    * order: result icon, intro, start delay, fades, direct octave slides, arrow slides, stars and
    * floaters, note image, record frames, and the delayed sound stop.
    */
   private void tapHandling(List<Input.TouchEvent> events, float timeStep) {
      int size = events.size();
      Input.TouchEvent event = null;

      // Events are handled in order, so when a press and a later release arrive in one frame, the
      // release clears the key flags the press set before draw ever shows them.
      for (int index = 0; index < size; index++) {
         try {
            event = events.get(index);
         } catch (Exception e) {
            // keeps the previous event when the list can't be read
         }

         // The record button works whatever the game state. On API 23 and above, each tap asks for
         // the first missing permission, audio first and then storage, and starts or stops
         // recording only when both are granted. Below API 23 it starts or stops recording at
         // once.
         if (event.type == 0 && event.x >= 607 && event.x <= 666 && event.y >= 199 && event.y <= 258) {
            if (Build.VERSION.SDK_INT >= 23) {
               if (!this.game.hasRecordAudioPermission()) {
                  this.game.requestRecordAudioRuntime();
               } else if (!this.game.hasReadStoragePermission()) {
                  this.game.requestReadStoragePermission();
               } else if (!musicOn) {
                  this.game.startRecording();
                  musicOn = true;
               } else {
                  this.game.stopRecording(false);
                  musicOn = false;
               }
            } else if (!musicOn) {
               this.game.startRecording();
               musicOn = true;
            } else {
               this.game.stopRecording(false);
               musicOn = false;
            }
         }

         // With MenuScreen.musicOff set, each press cuts every sound that is playing. This runs
         // before the key blocks below, so the note that this same press plays is not cut.
         if (event.type == 0 && com.melvetia.realpianoteacher.MenuScreen.musicOff) {
            this.pendingRelease = false;
            stopAllSounds();
         }

         // The octave buttons run left to right. Their x ranges overlap at the edges; for example,
         // x 307 to 330 lies in both the first and second buttons. A tap in an overlap runs both
         // blocks, and the later block sets the final octave.
         if (event.type == 0 && event.x >= 283 && event.x <= 330 && event.y >= 255 && event.y <= 283) {
            this.selectFirstOctave();
            if (this.currentOctaveView != Assets.firstOctaveView) {
               this.sliding = true;
               // Octave one is lower than every other image, so this slide always starts at -800
               // and moves right to 0.
               this.slideOffset = -800;
            }
         }

         // The slide direction depends on the target: toward a lower octave the panel starts at
         // -800 and moves to 0, and toward a higher one it starts at 0 and moves to -800. From
         // octave one, octave two is higher, so the panel starts at 0.
         if (event.type == 0 && event.x >= 307 && event.x <= 354 && event.y >= 255 && event.y <= 283) {
            this.selectSecondOctave();
            if (this.currentOctaveView != Assets.secondOctaveView) {
               this.sliding = true;
               if (this.currentOctaveView == Assets.firstOctaveView) {
                  this.slideOffset = 0;
               } else if (this.currentOctaveView == Assets.thirdOctaveView || this.currentOctaveView == Assets.fourthOctaveView || this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                  this.slideOffset = -800;
               }
            }
         }

         // For octave three, images one and two are lower, so the panel starts at 0. Images four
         // to six are higher, so it starts at -800.
         if (event.type == 0 && event.x >= 342 && event.x <= 389 && event.y >= 255 && event.y <= 283) {
            this.selectThirdOctave();
            if (this.currentOctaveView != Assets.thirdOctaveView) {
               this.sliding = true;
               if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView) {
                  if (this.currentOctaveView == Assets.fourthOctaveView || this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                     this.slideOffset = -800;
                  }
               } else {
                  this.slideOffset = 0;
               }
            }
         }

         // For octave four, images one to three are lower and start the panel at 0, and images
         // five and six start it at -800.
         if (event.type == 0 && event.x >= 388 && event.x <= 435 && event.y >= 255 && event.y <= 283) {
            this.selectFourthOctave();
            if (this.currentOctaveView != Assets.fourthOctaveView) {
               this.sliding = true;
               if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView && this.currentOctaveView != Assets.thirdOctaveView) {
                  if (this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                     this.slideOffset = -800;
                  }
               } else {
                  this.slideOffset = 0;
               }
            }
         }

         // For octave five, only image six is higher and starts the panel at -800; all the others
         // start it at 0.
         if (event.type == 0 && event.x >= 434 && event.x <= 481 && event.y >= 255 && event.y <= 283) {
            this.selectFifthOctave();
            if (this.currentOctaveView != Assets.fifthOctaveView) {
               this.sliding = true;
               if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView && this.currentOctaveView != Assets.thirdOctaveView && this.currentOctaveView != Assets.fourthOctaveView) {
                  if (this.currentOctaveView == Assets.sixthOctaveView) {
                     this.slideOffset = -800;
                  }
               } else {
                  this.slideOffset = 0;
               }
            }
         }

         // Octave six is above every other image, so this slide always starts at 0 and moves to
         // -800.
         if (event.type == 0 && event.x >= 475 && event.x <= 522 && event.y >= 255 && event.y <= 283) {
            this.selectSixthOctave();
            if (this.currentOctaveView != Assets.sixthOctaveView) {
               this.sliding = true;
               this.slideOffset = 0;
            }
         }

         // The left arrow steps down one octave through slidingRight, which updateSlide handles.
         // Clearing sliding stops any direct octave slide still running, so the two animations
         // never share slideOffset. In octave one there is nothing lower, so only slideOffset is set and
         // no panel is drawn.
         if (event.type == 0 && event.x >= 191 && event.x <= 279 && event.y >= 254 && event.y <= 286) {
            if (this.currentOctaveView != Assets.firstOctaveView) {
               this.slidingRight = true;
            }
            this.sliding = false;
            this.slideOffset = -800;
         }

         // The right arrow steps up one octave through slidingLeft. In octave six only slideOffset is
         // set and no panel is drawn.
         if (event.type == 0 && event.x >= 524 && event.x <= 615 && event.y >= 253 && event.y <= 286) {
            if (this.currentOctaveView != Assets.sixthOctaveView) {
               this.slidingLeft = true;
            }
            this.sliding = false;
            this.slideOffset = 0;
         }

         // keys only react while the song is running and no result is shown
         if (this.playing && gameState == 1 && this.resultIcon != Assets.perfect && this.resultIcon != Assets.miss && this.resultIcon != Assets.good) {
            // Each white key accepts two areas: a narrow upper strip between the black keys and a
            // wider band from y 405 to 480. Whichever key is touched, checkNoteHit sounds
            // notes[noteIndex]. The key only decides where the highlight and the stars are drawn.
            if (event.type == 0 && ((event.x >= 0 && event.x <= 47 && event.y >= 265 && event.y <= 480) || (event.x >= 0 && event.x <= 80 && event.y >= 405 && event.y <= 480))) {
               this.whiteKey1Pressed = true;
               // The flag is set before checkNoteHit, so that nextNote sees this key and moves
               // keyX to it.
               this.checkNoteHit();
            }

            if (event.type == 0 && ((event.x >= 101 && event.x <= 141 && event.y >= 265 && event.y <= 480) || (event.x >= 83 && event.x <= 159 && event.y >= 405 && event.y <= 480))) {
               this.whiteKey2Pressed = true;
               this.checkNoteHit();
            }

            if (event.type == 0 && ((event.x >= 194 && event.x <= 238 && event.y >= 305 && event.y <= 480) || (event.x >= 161 && event.x <= 238 && event.y >= 405 && event.y <= 480))) {
               this.whiteKey3Pressed = true;
               this.checkNoteHit();
            }

            if (event.type == 0 && ((event.x >= 242 && event.x <= 284 && event.y >= 305 && event.y <= 480) || (event.x >= 242 && event.x <= 319 && event.y >= 405 && event.y <= 480))) {
               this.whiteKey4Pressed = true;
               this.checkNoteHit();
            }

            if (event.type == 0 && ((event.x >= 338 && event.x <= 375 && event.y >= 305 && event.y <= 480) || (event.x >= 332 && event.x <= 400 && event.y >= 405 && event.y <= 480))) {
               this.whiteKey5Pressed = true;
               this.checkNoteHit();
            }

            if (event.type == 0 && ((event.x >= 429 && event.x <= 465 && event.y >= 305 && event.y <= 480) || (event.x >= 401 && event.x <= 479 && event.y >= 405 && event.y <= 480))) {
               this.whiteKey6Pressed = true;
               this.checkNoteHit();
            }

            if (event.type == 0 && ((event.x >= 518 && event.x <= 559 && event.y >= 305 && event.y <= 480) || (event.x >= 481 && event.x <= 559 && event.y >= 405 && event.y <= 480))) {
               this.whiteKey7Pressed = true;
               this.checkNoteHit();
            }

            if (event.type == 0 && ((event.x >= 562 && event.x <= 610 && event.y >= 305 && event.y <= 480) || (event.x >= 562 && event.x <= 640 && event.y >= 405 && event.y <= 480))) {
               this.whiteKey8Pressed = true;
               this.checkNoteHit();
            }

            if (event.type == 0 && ((event.x >= 661 && event.x <= 700 && event.y >= 265 && event.y <= 480) || (event.x >= 643 && event.x <= 720 && event.y >= 405 && event.y <= 480))) {
               this.whiteKey9Pressed = true;
               this.checkNoteHit();
            }

            if (event.type == 0 && ((event.x >= 752 && event.x <= 800 && event.y >= 265 && event.y <= 480) || (event.x >= 720 && event.x <= 800 && event.y >= 405 && event.y <= 480))) {
               this.whiteKey10Pressed = true;
               this.checkNoteHit();
            }

            // Black keys set blackKeyX and blackKeyY only to place the black-key highlight in draw.
            // All black keys share blackKeyY 132.
            if (event.type == 0 && event.x >= 53 && event.x <= 100 && event.y >= 271 && event.y <= 400) {
               this.blackKeyPressed = true;
               this.checkNoteHit();
               this.blackKeyX = 53;
               this.blackKeyY = 132;
            }

            if (event.type == 0 && event.x >= 146 && event.x <= 192 && event.y >= 271 && event.y <= 400) {
               this.blackKeyPressed = true;
               this.checkNoteHit();
               this.blackKeyX = 146;
               this.blackKeyY = 132;
            }

            if (event.type == 0 && event.x >= 289 && event.x <= 336 && event.y >= 311 && event.y <= 400) {
               this.blackKeyPressed = true;
               this.checkNoteHit();
               this.blackKeyX = 289;
               this.blackKeyY = 132;
            }

            if (event.type == 0 && event.x >= 378 && event.x <= 427 && event.y >= 311 && event.y <= 400) {
               this.blackKeyPressed = true;
               this.checkNoteHit();
               this.blackKeyX = 378;
               this.blackKeyY = 132;
            }

            if (event.type == 0 && event.x >= 469 && event.x <= 517 && event.y >= 311 && event.y <= 400) {
               this.blackKeyPressed = true;
               this.checkNoteHit();
               this.blackKeyX = 469;
               this.blackKeyY = 132;
            }

            if (event.type == 0 && event.x >= 612 && event.x <= 660 && event.y >= 271 && event.y <= 400) {
               this.blackKeyPressed = true;
               this.checkNoteHit();
               this.blackKeyX = 612;
               this.blackKeyY = 132;
            }

            if (event.type == 0 && event.x >= 707 && event.x <= 751 && event.y >= 271 && event.y <= 400) {
               this.blackKeyPressed = true;
               this.checkNoteHit();
               this.blackKeyX = 707;
               this.blackKeyY = 132;
            }
         }

         // Result-panel buttons react only once resultButtonsEnabled is set. showResult() puts starY at 280,
         // and updateResultStars sets resultButtonsEnabled at 180. At 100 units per second, the buttons start
         // working about one second after the song ends.
         if (event.type == 0 && this.resultButtonsEnabled) {
            // The perfect result shows two buttons (retry and share) and the other results show
            // three (retry, menu and share). These x ranges match the button positions used in
            // draw.
            if (this.resultIcon == Assets.perfect) {
               if (event.x >= 240 && event.x <= 340 && event.y >= 200 && event.y <= 635) {
                  this.restartSong();
               } else if (event.x >= 370 && event.x <= 470 && event.y >= 200 && event.y <= 635) {
                  this.shareScore();
               }
            } else if (event.x >= 175 && event.x <= 275 && event.y >= 200 && event.y <= 635) {
               this.restartSong();
            } else if (event.x >= 305 && event.x <= 405 && event.y >= 200 && event.y <= 635) {
               this.returnToMenu();
            } else if (event.x >= 435 && event.x <= 535 && event.y >= 200 && event.y <= 635) {
               this.shareScore();
            }
         }

         // Any release clears every key flag, whichever finger lifted, so with two fingers down,
         // lifting one removes both highlights.
         if (event.type == 1) {
            if (com.melvetia.realpianoteacher.MenuScreen.musicOff) {
               // Starts the delayed stop that the end of this method checks, 0.5 s after this
               // release.
               this.pendingRelease = true;
               this.releaseNanos = System.nanoTime();
            }

            this.blackKeyPressed = false;
            this.whiteKey1Pressed = false;
            this.whiteKey2Pressed = false;
            this.whiteKey3Pressed = false;
            this.whiteKey4Pressed = false;
            this.whiteKey5Pressed = false;
            this.whiteKey6Pressed = false;
            this.whiteKey7Pressed = false;
            this.whiteKey8Pressed = false;
            this.whiteKey9Pressed = false;
            this.whiteKey10Pressed = false;
         }
      }

      // phaseMode is set to 1 in the constructor and nothing in this class changes it, so this
      // call runs on every update.
      if (this.phaseMode == 1) {
         this.updateResultIcon(timeStep);
      }

      // During the intro the title rises from y 280 at 300 px per second and turns white once it
      // is above 220. The 142 px climb takes about 0.47 s.
      if (this.introActive) {
         if (this.titleY > 138) {
            // The int cast truncates, so titleY can step past 138 in one frame. For example, 140 -
            // 4.8 = 135.2 becomes 135, and on the next update the else branch snaps it back to
            // 138.
            this.titleY = (int)(this.titleY - timeStep * 300.0F);
            if (this.titleY < 220) {
               this.textColor = Color.WHITE;
            }
         } else {
            this.titleY = 138;
         }

         // The hold starts only when titleY is exactly 138, so it begins on the update after the
         // snap. The first such update stores timerStart, and once more than 1.5 s have passed the
         // intro ends and the start message begins.
         if (this.titleY == 138) {
            if (this.timerStart == 0L) {
               this.timerStart = System.nanoTime();
            }

            long elapsed = System.nanoTime();
            float elapsedSeconds = (float)(elapsed - this.timerStart) / 1.0E9F;
            if (elapsedSeconds > 1.5) {
               this.introActive = false;
               this.startPending = true;
               this.timerStart = 0L;
            }
         }
      }

      // draw shows the start message for 2.1 s, then playing turns on and the keys start working.
      // timerStart went back to 0 when the intro ended, so this phase starts a new clock.
      if (this.startPending) {
         if (this.timerStart == 0L) {
            this.timerStart = System.nanoTime();
         }

         long elapsed = System.nanoTime();
         float elapsedSeconds = (float)(elapsed - this.timerStart) / 1.0E9F;
         if (elapsedSeconds >= 2.1F) {
            this.startPending = false;
            this.playing = true;
            this.timerStart = 0L;
         }
      }

      // gameState is 1 or 2 here, so both fades run until they reach 255. At 4 per update this
      // takes 64 updates: 63 steps reach 252, and the next step to 256 is clamped to 255.
      if (gameState > 0 && this.messageAlpha < 255) {
         this.messageAlpha += 4;
         if (this.messageAlpha > 255) {
            this.messageAlpha = 255;
         }
      }

      if (gameState > 0 && this.resultIconAlpha < 255) {
         this.resultIconAlpha += 4;
         if (this.resultIconAlpha > 255) {
            this.resultIconAlpha = 255;
         }
      }

      // The octave flag is already set to the target, so notes play in the new octave while the
      // panel is still moving. currentOctaveView changes only when the panel arrives: 800 px at 900
      // px per second takes about 0.9 s.
      if (this.sliding) {
         // Octave one can only be reached by moving right, so the panel only climbs to 0.
         if (this.firstOctave) {
            if (this.slideOffset < 0) {
               this.slideOffset = (int)(this.slideOffset + timeStep * 900.0F);
            } else {
               this.slideOffset = 0;
               this.currentOctaveView = Assets.firstOctaveView;
               this.sliding = false;
            }
         } else if (this.secondOctave) {
            // From image one the target is higher, so the panel moves left to -800. From any
            // higher image it moves right to 0.
            if (this.currentOctaveView == Assets.firstOctaveView) {
               if (this.slideOffset > -800) {
                  this.slideOffset = (int)(this.slideOffset - timeStep * 900.0F);
               } else {
                  this.slideOffset = -800;
                  this.currentOctaveView = Assets.secondOctaveView;
                  this.sliding = false;
               }
            } else if (this.currentOctaveView == Assets.thirdOctaveView || this.currentOctaveView == Assets.fourthOctaveView || this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
               if (this.slideOffset < 0) {
                  this.slideOffset = (int)(this.slideOffset + timeStep * 900.0F);
               } else {
                  this.slideOffset = 0;
                  this.currentOctaveView = Assets.secondOctaveView;
                  this.sliding = false;
               }
            }
         } else if (this.thirdOctave) {
            // For octave three, images four to six are higher and move the panel right. Images one
            // and two are lower and take the else branch, which moves it left.
            if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView) {
               if (this.currentOctaveView == Assets.fourthOctaveView || this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                  if (this.slideOffset < 0) {
                     this.slideOffset = (int)(this.slideOffset + timeStep * 900.0F);
                  } else {
                     this.slideOffset = 0;
                     this.currentOctaveView = Assets.thirdOctaveView;
                     this.sliding = false;
                  }
               }
            } else if (this.slideOffset > -800) {
               this.slideOffset = (int)(this.slideOffset - timeStep * 900.0F);
            } else {
               this.slideOffset = -800;
               this.currentOctaveView = Assets.thirdOctaveView;
               this.sliding = false;
            }
         } else if (this.fourthOctave) {
            // For octave four, images five and six move the panel right, and images one to three
            // move it left.
            if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView && this.currentOctaveView != Assets.thirdOctaveView) {
               if (this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                  if (this.slideOffset < 0) {
                     this.slideOffset = (int)(this.slideOffset + timeStep * 900.0F);
                  } else {
                     this.slideOffset = 0;
                     this.currentOctaveView = Assets.fourthOctaveView;
                     this.sliding = false;
                  }
               }
            } else if (this.slideOffset > -800) {
               this.slideOffset = (int)(this.slideOffset - timeStep * 900.0F);
            } else {
               this.slideOffset = -800;
               this.currentOctaveView = Assets.fourthOctaveView;
               this.sliding = false;
            }
         } else if (this.fifthOctave) {
            // For octave five, only image six moves the panel right; the other images move it
            // left.
            if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView && this.currentOctaveView != Assets.thirdOctaveView && this.currentOctaveView != Assets.fourthOctaveView) {
               if (this.currentOctaveView == Assets.sixthOctaveView) {
                  if (this.slideOffset < 0) {
                     this.slideOffset = (int)(this.slideOffset + timeStep * 900.0F);
                  } else {
                     this.slideOffset = 0;
                     this.currentOctaveView = Assets.fifthOctaveView;
                     this.sliding = false;
                  }
               }
            } else if (this.slideOffset > -800) {
               this.slideOffset = (int)(this.slideOffset - timeStep * 900.0F);
            } else {
               this.slideOffset = -800;
               this.currentOctaveView = Assets.fifthOctaveView;
               this.sliding = false;
            }
         } else if (this.sixthOctave) {
            // Octave six can only be reached by moving left, so there is a single case.
            if (this.slideOffset > -800) {
               this.slideOffset = (int)(this.slideOffset - timeStep * 900.0F);
            } else {
               this.slideOffset = -800;
               this.currentOctaveView = Assets.sixthOctaveView;
               this.sliding = false;
            }
         }
      }

      // updateSlide runs on every update but acts only while slidingLeft or slidingRight is set.
      this.updateSlide(timeStep);
      // These two flags move the panel like a direct slide, but set currentOctaveView and the
      // octave flag together only when the panel reaches its end.
      if (this.slidingToFirstOctave) {
         if (this.slideOffset < 0) {
            this.slideOffset = (int)((float)this.slideOffset + 900.0F * timeStep);
         } else {
            this.slideOffset = 0;
            this.slidingToFirstOctave = false;
            this.currentOctaveView = Assets.firstOctaveView;
            this.selectFirstOctave();
         }
      } else if (this.slidingToFourthOctave) {
         if (this.slideOffset > -800) {
            this.slideOffset = (int)((float)this.slideOffset - 900.0F * timeStep);
         } else {
            this.slideOffset = -800;
            this.slidingToFourthOctave = false;
            this.currentOctaveView = Assets.fourthOctaveView;
            this.selectFourthOctave();
         }
      }

      // Outside the result panel, each hit resets the stars to y 250 and size 42 in nextNote. From
      // there they rise at 100 px per second and shrink by 2 px per frame. starY settles at
      // -100, which keeps the stars off screen.
      if (this.resultIcon != Assets.perfect && this.resultIcon != Assets.good && this.resultIcon != Assets.miss) {
         if (this.starY > 0) {
            this.starY = (int)((float)this.starY - 100.0F * timeStep);
         } else {
            this.starY = -100;
         }

         this.starSize -= 2;
      } else {
         this.updateResultStars(timeStep);
         // Floaters move only for good and miss. With a perfect result, draw still shows them at
         // their last positions.
         if (this.resultIcon == Assets.good || this.resultIcon == Assets.miss) {
            this.floaterOneY = (int)((float)this.floaterOneY - timeStep * 120.0F);
            this.floaterOneX = (int)((float)this.floaterOneX + 40.0F * timeStep);
            // Alpha falls by 50 per second and stops at 0, so floater one fades out in about 5.1
            // s, before it restarts.
            this.floaterOneAlpha = (int)((float)this.floaterOneAlpha - 50.0F * timeStep);
            if (this.floaterOneAlpha < 0) {
               this.floaterOneAlpha = 0;
            }

            // Floater one starts again only when both limits are passed. Starting from x 320 and y
            // 500 at +40 and -120 px per second, x reaches 420 after 2.5 s and y reaches -420
            // after about 7.7 s, so each cycle lasts about 7.7 s.
            if (this.floaterOneX >= 420 && this.floaterOneY <= -420) {
               this.floaterOneX = 320;
               this.floaterOneY = 500;
               this.floaterOneAlpha = 255;
               if (this.random.nextInt(2) == 0) {
                  this.floaterOneLeadImage = Assets.particleA;
                  this.floaterOneTrailImage = Assets.celebrationSpriteAlt;
               } else {
                  this.floaterOneLeadImage = Assets.celebrationSpriteAlt;
                  this.floaterOneTrailImage = Assets.particleA;
               }
            }

            this.floaterTwoY = (int)((float)this.floaterTwoY - 100.0F * timeStep);
            this.floaterTwoX = (int)((float)this.floaterTwoX - 20.0F * timeStep);
            // At 40 per second, floater two fades out in about 6.4 s. Its y limit is reached last,
            // after about 9 s from y 500, so that sets the length of each cycle.
            this.floaterTwoAlpha = (int)((float)this.floaterTwoAlpha - 40.0F * timeStep);
            if (this.floaterTwoAlpha < 0) {
               this.floaterTwoAlpha = 0;
            }

            // Floater two starts again from x 300 and y 500 once both limits are passed, with a
            // randomly chosen image.
            if (this.floaterTwoX <= 240 && this.floaterTwoY <= -400) {
               this.floaterTwoX = 300;
               this.floaterTwoY = 500;
               this.floaterTwoAlpha = 255;
               if (this.random.nextInt(2) == 0) {
                  this.floaterTwoImage = Assets.particleA;
               } else {
                  this.floaterTwoImage = Assets.celebrationSpriteAlt;
               }
            }
         }
      }

      // After a hit the note image drifts right and up at 120 px per second and fades at 300 per
      // second. Each value stops changing once it passes its limit: x 805, y -100, alpha 50. Going
      // from alpha 255 to 50 takes about 0.7 s.
      if (this.hasHitNote || this.logoHidden) {
         if (this.noteEffectX < 805) {
            this.noteEffectX = (int)((float)this.noteEffectX + timeStep * 120.0F);
         }

         if (this.noteEffectY > -100) {
            this.noteEffectY = (int)((float)this.noteEffectY - 120.0F * timeStep);
         }

         if (this.noteEffectAlpha > 50) {
            this.noteEffectAlpha = (int)((float)this.noteEffectAlpha - 300.0F * timeStep);
         }
      }

      // Whole ticks are taken out one at a time. A 1 s frame therefore swaps the record icon
      // twice, for two 0.45 s ticks, and leaves 0.1 s for the next update.
      this.accumulator += timeStep;

      while(this.accumulator > tickSeconds) {
         this.accumulator -= tickSeconds;
         // When musicOn is false the ticks are still used up, so no time builds up to replay
         // later.
         if (musicOn) {
            // The recordFrames list holds exactly two frames, so the index alternates between 0 and 1.
            this.frameIndex = (this.frameIndex + 1) % 2;
            this.recordFrame = this.recordFrames.get(this.frameIndex);
         }
      }

      // The delayed stop: 0.5 s after a release with musicOff set, every sound stops. A press
      // before then clears pendingRelease and cancels this.
      if (this.pendingRelease && com.melvetia.realpianoteacher.MenuScreen.musicOff) {
         long now = System.nanoTime();
         float elapsedSeconds = (float)(now - this.releaseNanos) / 1.0E9F;
         if (elapsedSeconds > 0.5F) {
            stopAllSounds();
            this.pendingRelease = false;
         }
      }
   }

   /**
    * Runs every frame once playing is true. In gameState 2 it picks the result icon and plays the
    * result sound once per song, guarded by resultSoundPlayed. It then slides the icon down to y 150.
    */
   private void updateResultIcon(float timeStep) {
      if (this.playing) {
         if (gameState == 1) {
            this.messageText = "";
            // While the song runs, the icon is resultHidden and sits at y 1.
            this.resultIconY = 1;
         } else if (gameState == 2) {
            this.playingSecondArray = false;
            this.resultIconX = 230;
            // More than 10 hits gives perfect. Otherwise at least half of totalNotes gives good,
            // and anything less gives miss. totalNotes / 2 is integer division, so 55 gives 27.
            if (this.hitScore > 10) {
               this.resultIcon = Assets.perfect;
               this.resultIconX = 126;
            } else if (this.hitScore >= this.totalNotes / 2) {
               this.resultIcon = Assets.good;
            } else {
               this.resultIcon = Assets.miss;
            }

            float speedRatio;
            // hideBanner mutes the result sound as well as hiding the stars and sprites in draw.
            if (!this.resultSoundPlayed && !hideBanner) {
               speedRatio = 1.0F;
               // Perfect gets correctSound, while good and miss get applause. With hideBanner set,
               // nothing plays and resultSoundPlayed stays false, so the sound plays on the first
               // update after hideBanner is cleared.
               if (this.resultIcon != Assets.good && this.resultIcon != Assets.miss) {
                  Assets.correctSound.play(speedRatio);
               } else {
                  Assets.applause.play(speedRatio);
               }

               this.resultSoundPlayed = true;
            }

            // speed 140 times 1.5 gives 210 px per second. From showResult()'s -200 to 150 that is 350
            // px, about 1.7 s.
            speedRatio = (float)this.speed;
            // The frame that moves past 150 is snapped back to exactly 150 on the next update. The
            // int cast truncates each step; for example, -200 + 3.36 becomes -196.
            if (this.resultIconY < 150) {
               speedRatio *= 1.5F;
               this.resultIconY = (int)((float)this.resultIconY + speedRatio * timeStep);
            } else {
               this.resultIconY = 150;
            }

            this.messageText = "";
            this.messageSize = 35.0F;
            // titleX 90 moves only messageText, which is empty in this phase.
            this.titleX = 90;
         }
      }

   }

   /**
    * Retry button handler, which works only in gameState 2. It resets the counters, the intro
    * state and the result icon, sets the start octave again for songs that changed octave during
    * play, and reloads the first array through the song flag.
    */
   private void restartSong() {
      if (gameState == 2) {
         // Cleared first, so that later events in the same list can no longer reach the result
         // buttons.
         this.resultButtonsEnabled = false;
         this.reset();
         this.noteIndex = 0;
         this.hits = 0;
         this.repeatOffset = 0;
         this.playingSecondArray = false;
         hideBanner = false;
         this.resultSoundPlayed = false;
         this.hasHitNote = false;
         this.logoHidden = false;
         this.speed = 140;
         this.titleX = 260;
         this.titleY = 280;
         // The intro and the start delay replay before the keys work again.
         this.introActive = true;
         this.startPending = false;
         this.playing = false;
         // Takes gameState from 2 back to 1.
         gameState += -1;
         // 805 keeps the hidden icon to the right of x 800 until showResult moves it.
         this.resultIconX = 805;
         this.resultIcon = Assets.resultHidden;
         // Every song in this list moves to octave three during play, so a retry slides the
         // keyboard back to octave four. Of the other songs, only And I Love Her is reset, to
         // octave five. The rest keep the octave the player left them in.
         if (!this.isJingleBells && !this.isTwinkle && !this.isMexicanHat && !this.isWonderfulWorld && !this.isMyFifth && !this.isHappyBirthday && !this.isGoodKing && !this.isAuraLee && !this.isBrotherJohn && !this.isAuldLangSyne && !this.isSilentNight) {
            if (this.isAndILoveHer) {
               this.selectFifthOctave();
               if (this.currentOctaveView != Assets.fifthOctaveView) {
                  this.sliding = true;
                  if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView && this.currentOctaveView != Assets.thirdOctaveView && this.currentOctaveView != Assets.fourthOctaveView) {
                     if (this.currentOctaveView == Assets.sixthOctaveView) {
                        this.slideOffset = -800;
                     }
                  } else {
                     this.slideOffset = 0;
                  }
               }
            }
         } else {
            this.selectFourthOctave();
            if (this.currentOctaveView != Assets.fourthOctaveView) {
               this.sliding = true;
               if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView && this.currentOctaveView != Assets.thirdOctaveView) {
                  if (this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                     this.slideOffset = -800;
                  }
               } else {
                  this.slideOffset = 0;
               }
            }
         }

         // The song flag picks the loader that refills notes. For Jingle Bells and Ode To Joy this
         // is the first array again, because playingSecondArray was cleared above.
         if (this.isJingleBells) {
            this.loadJingleBells();
         } else if (this.isOdeToJoy) {
            this.loadOdeToJoy();
         } else if (this.isBrotherJohn) {
            this.loadBrotherJohn(false);
         } else if (this.isTwinkle) {
            this.loadTwinkle();
         } else if (this.isAllOfMe) {
            this.loadAllOfMe();
         } else if (this.isMexicanHat) {
            this.loadMexicanHat();
         } else if (this.isAuraLee) {
            this.loadAuraLee(false);
         } else if (this.isCarelessWhisper) {
            this.loadCarelessWhisper();
         } else if (this.isGoodKing) {
            this.loadGoodKing(false);
         } else if (this.isHappyBirthday) {
            this.loadHappyBirthday();
         } else if (this.isMyFifth) {
            this.loadMyFifth(false);
         } else if (this.isWonderfulWorld) {
            this.loadWonderfulWorld();
         } else if (this.isAndILoveHer) {
            this.loadAndILoveHer();
         } else if (this.isAuldLangSyne) {
            this.loadAuldLangSyne();
         } else if (this.isFurElise) {
            this.loadFurElise();
         } else if (this.isAveMaria) {
            this.loadAveMaria();
         } else if (this.isAwayInManger) {
            this.loadAwayInManger();
         } else if (this.isBrokenAngel) {
            this.loadBrokenAngel();
         } else if (this.isCantHelpFalling) {
            this.loadCantHelpFalling();
         } else if (this.isEveryBreath) {
            this.loadEveryBreath();
         } else if (this.isFaded) {
            this.loadFaded();
         } else if (this.isHappy) {
            this.loadHappy();
         } else if (this.isHarryPorter) {
            this.loadHarryPorter();
         } else if (this.isHickory) {
            this.loadHickory();
         } else if (this.isInHall) {
            this.loadInHall();
         } else if (this.isLaBamba) {
            this.loadLaBamba();
         } else if (this.isIfIWere) {
            this.loadIfIWere();
         } else if (this.isLaLaLa) {
            this.loadLaLaLa();
         } else if (this.isLetHerGo) {
            this.loadLetHerGo();
         } else if (this.isMinuet) {
            this.loadMinuet();
         } else if (this.isSilentNight) {
            this.loadSilentNight();
         } else if (this.isWeWish) {
            this.loadWeWish();
         } else if (this.isMyHeart) {
            this.loadMyHeart();
         } else if (this.isSantaClaus) {
            this.loadSantaClaus();
         } else if (this.isNumb) {
            this.loadNumb();
         } else if (this.isYoureBeautiful) {
            this.loadYoureBeautiful();
         } else if (this.isWaka) {
            this.loadWakaWaka();
         } else if (this.isSpring) {
            this.loadSpring();
         } else if (this.isSeeYouAgain) {
            this.loadSeeYouAgain();
         }
      }

   }

   /**
    * Only works on the result panel. It stops any recording (keeping the file), sets the menu
    * screen's flags, and swaps to a new menu screen. One time in five the ad stand-in is called first.
    */
   private void returnToMenu() {
      if (gameState == 2) {
         this.game.doNothing();
         this.game.doNothing();
         canPlay = false;
         if (this.random.nextInt(5) == 0) {
            this.game.doNothing();
         }

         // A recording still running is stopped before the screen changes. musicOn is cleared so
         // the next scene starts with the static flag false.
         if (musicOn) {
            this.game.stopRecording(true);
            musicOn = false;
         }

         canPlay = false;
         com.melvetia.realpianoteacher.MenuScreen.launchGame = true;
         com.melvetia.realpianoteacher.MenuScreen.randomMode = true;
         // The new MenuScreen replaces this scene through setScreen, and the two static MenuScreen
         // flags are set just before it is built.
         this.app.setScreen(new com.melvetia.realpianoteacher.MenuScreen(this.app));
      }

   }

   /**
    * Static, so it needs no scene instance. In this class it is called by pause, by a press while
    * musicOff is set, and by the delayed stop after a release. It stops each note sample by name.
    */
   public static void stopAllSounds() {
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
      Assets.noteF2.stop();
      Assets.noteG2.stop();
      Assets.noteA2.stop();
      Assets.noteB2.stop();
      Assets.noteC3.stop();
      Assets.noteD3.stop();
      Assets.noteE3.stop();
      Assets.noteFSharp2.stop();
      Assets.noteGSharp2.stop();
      Assets.noteASharp2.stop();
      Assets.noteCSharp3.stop();
      Assets.noteDSharp3.stop();
      Assets.noteF3.stop();
      Assets.noteG3.stop();
      Assets.noteA3.stop();
      Assets.noteB3.stop();
      Assets.noteC4.stop();
      Assets.noteD4.stop();
      Assets.noteE4.stop();
      Assets.noteFSharp3.stop();
      Assets.noteGSharp3.stop();
      Assets.noteASharp3.stop();
      Assets.noteCSharp4.stop();
      Assets.noteDSharp4.stop();
      Assets.noteF4.stop();
      Assets.noteG4.stop();
      Assets.noteA4.stop();
      Assets.noteB4.stop();
      Assets.noteC5.stop();
      Assets.noteD5.stop();
      Assets.noteE5.stop();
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
      Assets.noteF6.stop();
      Assets.noteG6.stop();
      Assets.noteA6.stop();
      Assets.noteB6.stop();
      Assets.noteC7.stop();
      Assets.noteD7.stop();
      Assets.noteE7.stop();
      Assets.noteFSharp6.stop();
      Assets.noteGSharp6.stop();
      Assets.noteASharp6.stop();
      Assets.noteDSharp7.stop();
   }

   /**
    * Share button handler, reached only from the result buttons. The intent is built and started
    * inside runOnUiThread, on the activity's UI thread.
    */
   private void shareScore() {
      this.activity.runOnUiThread(new Runnable() {
         @Override
         public void run() {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Lists every activity that accepts a plain-text ACTION_SEND intent.
            List<ResolveInfo> matches = SongScene.this.activity.getPackageManager().queryIntentActivities(shareIntent, 0);
            // EXTRA_TEXT holds one value for the whole intent, so each pass overwrites it and only
            // the last activity in the list decides the text. If that activity's lowercased class
            // name contains the checked word, the short text is used; otherwise the longer message
            // with the song title is used. With no matches, no text is added.
            for (ResolveInfo info : matches) {
               if (info.activityInfo.name.toLowerCase(Locale.getDefault()).contains("facebook")) {
                  shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=YOUR_APP_ID");
               } else {
                  shareIntent.putExtra(Intent.EXTRA_TEXT, "I just played " + SongScene.this.songTitle + " in Magic Keys mode. Play now in \"Real Piano Teacher 2\" for free http://play.google.com/store/apps/details?id=YOUR_APP_ID");
               }
            }

            // The chooser lets the user pick the target. The intent carries whatever text the loop
            // left in it.
            SongScene.this.activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
         }
      });
   }

   /**
    * Plays the sample for notes[noteIndex] in the current octave. The letter picks the note and a
    * "Lil" suffix picks its sharp. A "far" suffix does not change the sample: "cfar" plays the
    * same C as "c". The octave comes only from the octave flag, so "aLil" in fourthOctave plays
    * noteASharp4. A token that matches no branch plays nothing, but the caller still advances.
    */
   private void checkNoteHit() {
      // Each branch checks the octave flags in order one to six, so the lowest true flag decides
      // the octave.
      if (!this.notes[this.noteIndex].equals("c") && !this.notes[this.noteIndex].equals("cfar")) {
         // The tests are negated and nested, so the sounds for c, d and e sit in the else clauses
         // at the bottom of this chain. Only f, g, a and b, and the sharps of f, g and a, are
         // matched directly.
         if (!this.notes[this.noteIndex].equals("d") && !this.notes[this.noteIndex].equals("dfar")) {
            if (!this.notes[this.noteIndex].equals("e") && !this.notes[this.noteIndex].equals("efar")) {
               if (this.notes[this.noteIndex].equals("f")) {
                  if (this.firstOctave) {
                     Assets.noteF1.play(1.0F);
                  } else if (this.secondOctave) {
                     Assets.noteF2.play(1.0F);
                  } else if (this.thirdOctave) {
                     Assets.noteF3.play(1.0F);
                  } else if (this.fourthOctave) {
                     Assets.noteF4.play(1.0F);
                  } else if (this.fifthOctave) {
                     Assets.noteF5.play(1.0F);
                  } else if (this.sixthOctave) {
                     Assets.noteF6.play(1.0F);
                  }
               } else if (this.notes[this.noteIndex].equals("g")) {
                  if (this.firstOctave) {
                     Assets.noteG1.play(1.0F);
                  } else if (this.secondOctave) {
                     Assets.noteG2.play(1.0F);
                  } else if (this.thirdOctave) {
                     Assets.noteG3.play(1.0F);
                  } else if (this.fourthOctave) {
                     Assets.noteG4.play(1.0F);
                  } else if (this.fifthOctave) {
                     Assets.noteG5.play(1.0F);
                  } else if (this.sixthOctave) {
                     Assets.noteG6.play(1.0F);
                  }
               } else if (this.notes[this.noteIndex].equals("a")) {
                  if (this.firstOctave) {
                     Assets.noteA1.play(1.0F);
                  } else if (this.secondOctave) {
                     Assets.noteA2.play(1.0F);
                  } else if (this.thirdOctave) {
                     Assets.noteA3.play(1.0F);
                  } else if (this.fourthOctave) {
                     Assets.noteA4.play(1.0F);
                  } else if (this.fifthOctave) {
                     Assets.noteA5.play(1.0F);
                  } else if (this.sixthOctave) {
                     Assets.noteA6.play(1.0F);
                  }
               } else if (this.notes[this.noteIndex].equals("b")) {
                  if (this.firstOctave) {
                     Assets.noteB1.play(1.0F);
                  } else if (this.secondOctave) {
                     Assets.noteB2.play(1.0F);
                  } else if (this.thirdOctave) {
                     Assets.noteB3.play(1.0F);
                  } else if (this.fourthOctave) {
                     Assets.noteB4.play(1.0F);
                  } else if (this.fifthOctave) {
                     Assets.noteB5.play(1.0F);
                  } else if (this.sixthOctave) {
                     Assets.noteB6.play(1.0F);
                  }
               } else if (!this.notes[this.noteIndex].equals("cLil") && !this.notes[this.noteIndex].equals("cLilfar")) {
                  if (!this.notes[this.noteIndex].equals("dLil") && !this.notes[this.noteIndex].equals("dLilfar")) {
                     if (this.notes[this.noteIndex].equals("fLil")) {
                        if (this.firstOctave) {
                           Assets.noteFSharp1.play(1.0F);
                        } else if (this.secondOctave) {
                           Assets.noteFSharp2.play(1.0F);
                        } else if (this.thirdOctave) {
                           Assets.noteFSharp3.play(1.0F);
                        } else if (this.fourthOctave) {
                           Assets.noteFSharp4.play(1.0F);
                        } else if (this.fifthOctave) {
                           Assets.noteFSharp5.play(1.0F);
                        } else if (this.sixthOctave) {
                           Assets.noteFSharp6.play(1.0F);
                        }
                     } else if (this.notes[this.noteIndex].equals("gLil")) {
                        if (this.firstOctave) {
                           Assets.noteGSharp1.play(1.0F);
                        } else if (this.secondOctave) {
                           Assets.noteGSharp2.play(1.0F);
                        } else if (this.thirdOctave) {
                           Assets.noteGSharp3.play(1.0F);
                        } else if (this.fourthOctave) {
                           Assets.noteGSharp4.play(1.0F);
                        } else if (this.fifthOctave) {
                           Assets.noteGSharp5.play(1.0F);
                        } else if (this.sixthOctave) {
                           Assets.noteGSharp6.play(1.0F);
                        }
                     } else if (this.notes[this.noteIndex].equals("aLil")) {
                        if (this.firstOctave) {
                           Assets.noteASharp1.play(1.0F);
                        } else if (this.secondOctave) {
                           Assets.noteASharp2.play(1.0F);
                        } else if (this.thirdOctave) {
                           Assets.noteASharp3.play(1.0F);
                        } else if (this.fourthOctave) {
                           Assets.noteASharp4.play(1.0F);
                        } else if (this.fifthOctave) {
                           Assets.noteASharp5.play(1.0F);
                        } else if (this.sixthOctave) {
                           Assets.noteASharp6.play(1.0F);
                        }
                     }
                  } else if (this.firstOctave) {
                     Assets.noteDSharp1.play(1.0F);
                  } else if (this.secondOctave) {
                     Assets.noteDSharp2.play(1.0F);
                  } else if (this.thirdOctave) {
                     Assets.noteDSharp3.play(1.0F);
                  } else if (this.fourthOctave) {
                     Assets.noteDSharp4.play(1.0F);
                  } else if (this.fifthOctave) {
                     Assets.noteDSharp5.play(1.0F);
                  } else if (this.sixthOctave) {
                     Assets.noteDSharp6.play(1.0F);
                  }
               } else if (this.firstOctave) {
                  Assets.noteCSharp1.play(1.0F);
               } else if (this.secondOctave) {
                  Assets.noteCSharp2.play(1.0F);
               } else if (this.thirdOctave) {
                  Assets.noteCSharp3.play(1.0F);
               } else if (this.fourthOctave) {
                  Assets.noteCSharp4.play(1.0F);
               } else if (this.fifthOctave) {
                  Assets.noteCSharp5.play(1.0F);
               } else if (this.sixthOctave) {
                  Assets.noteCSharp6.play(1.0F);
               }
            } else if (this.firstOctave) {
               Assets.noteE1.play(1.0F);
            } else if (this.secondOctave) {
               Assets.noteE2.play(1.0F);
            } else if (this.thirdOctave) {
               Assets.noteE3.play(1.0F);
            } else if (this.fourthOctave) {
               Assets.noteE4.play(1.0F);
            } else if (this.fifthOctave) {
               Assets.noteE5.play(1.0F);
            } else if (this.sixthOctave) {
               Assets.noteE6.play(1.0F);
            }
         } else if (this.firstOctave) {
            Assets.noteD1.play(1.0F);
         } else if (this.secondOctave) {
            Assets.noteD2.play(1.0F);
         } else if (this.thirdOctave) {
            Assets.noteD3.play(1.0F);
         } else if (this.fourthOctave) {
            Assets.noteD4.play(1.0F);
         } else if (this.fifthOctave) {
            Assets.noteD5.play(1.0F);
         } else if (this.sixthOctave) {
            Assets.noteD6.play(1.0F);
         }
      } else if (this.firstOctave) {
         Assets.noteC1.play(1.0F);
      } else if (this.secondOctave) {
         Assets.noteC2.play(1.0F);
      } else if (this.thirdOctave) {
         Assets.noteC3.play(1.0F);
      } else if (this.fourthOctave) {
         Assets.noteC4.play(1.0F);
      } else if (this.fifthOctave) {
         Assets.noteC5.play(1.0F);
      } else if (this.sixthOctave) {
         Assets.noteC6.play(1.0F);
      }

      // These octave changes are tested after the note has sounded, so the note at the listed
      // index still uses the old octave. Each index is half of that song's length; for example,
      // Twinkle's 84 notes switch after index 42. A listed match moves to octave three. Otherwise
      // Auld Lang Syne after index 60 moves to octave three, and And I Love Her after index 69
      // moves back to octave four.
      if ((!this.isBrotherJohn || this.noteIndex != 28) && (!this.isTwinkle || this.noteIndex != 42) && (!this.isMexicanHat || this.noteIndex != 19) && (!this.isSilentNight || this.noteIndex != 37) && (!this.isMyFifth || this.noteIndex != 18) && (!this.isSilentNight || this.noteIndex != 37) && (!this.isAuraLee || this.noteIndex != 24) && (!this.isGoodKing || this.noteIndex != 26) && (!this.isHappyBirthday || this.noteIndex != 50) && (!this.isWonderfulWorld || this.noteIndex != 42)) {
         if (this.isAuldLangSyne && this.noteIndex == 60) {
            this.selectThirdOctave();
            if (this.currentOctaveView != Assets.thirdOctaveView) {
               this.sliding = true;
               if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView) {
                  if (this.currentOctaveView == Assets.fourthOctaveView || this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                     this.slideOffset = -800;
                  }
               } else {
                  this.slideOffset = 0;
               }
            }
         } else if (this.isAndILoveHer && this.noteIndex == 69) {
            this.selectFourthOctave();
            if (this.currentOctaveView != Assets.fourthOctaveView) {
               this.sliding = true;
               if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView && this.currentOctaveView != Assets.thirdOctaveView) {
                  if (this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                     this.slideOffset = -800;
                  }
               } else {
                  this.slideOffset = 0;
               }
            }
         }
      } else {
         this.selectThirdOctave();
         if (this.currentOctaveView != Assets.thirdOctaveView) {
            this.sliding = true;
            if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView) {
               if (this.currentOctaveView == Assets.fourthOctaveView || this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                  this.slideOffset = -800;
               }
            } else {
               this.slideOffset = 0;
            }
         }
      }

      // Jingle Bells runs as two arrays. At index 99, the last of its 100 notes, it loads the
      // 49-note short array, keeps 99 in repeatOffset, and sets playingSecondArray. From then on, index 48
      // (the last of the short array) ends the song. During the first pass, index 48 only moves
      // the keyboard to octave three.
      if (this.isJingleBells) {
         if (this.noteIndex == 48) {
            if (!this.playingSecondArray) {
               this.selectThirdOctave();
               if (this.currentOctaveView != Assets.thirdOctaveView) {
                  this.sliding = true;
                  if (this.currentOctaveView != Assets.firstOctaveView && this.currentOctaveView != Assets.secondOctaveView) {
                     if (this.currentOctaveView == Assets.fourthOctaveView || this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                        this.slideOffset = -800;
                     }
                  } else {
                     this.slideOffset = 0;
                  }
               }
            } else {
               this.showResult();
            }
         } else if (this.noteIndex == 99) {
            this.playingSecondArray = true;
            this.repeatOffset = this.noteIndex;
            this.noteIndex = 0;
            this.loadJingleBellsShort();
         }
      } else if (this.isOdeToJoy) {
         if (!this.playingSecondArray) {
            if (this.noteIndex == 61) {
               this.playingSecondArray = true;
               this.repeatOffset = this.noteIndex;
               this.noteIndex = 0;
               this.loadOdeToJoyEnding();
            }
         } else if (this.noteIndex == 31) {
            this.showResult();
         }
      } else if (this.noteIndex == this.notes.length - 1) {
         this.showResult();
      }

      // nextNote runs even after showResult, so noteIndex ends one past the index that ended the
      // song.
      this.nextNote();
   }

   /**
    * Moves on to the next token and restarts the hit effects. The stars go back to y 250 and size
    * 42, and the note image goes back to 450, 300 at full alpha.
    */
   private void nextNote() {
      this.starY = 250;
      this.noteIndex++;
      this.hasHitNote = true;
      this.noteEffectX = 450;
      this.noteEffectY = 300;
      this.logoHidden = false;
      this.noteEffectAlpha = 255;
      this.starSize = 42;
      // The white keys are checked in order, so the last pressed white key sets keyX. A black key below
      // overrides every white key.
      if (this.whiteKey1Pressed) {
         this.keyX = 0;
      }

      if (this.whiteKey2Pressed) {
         this.keyX = 81;
      }

      if (this.whiteKey3Pressed) {
         this.keyX = 161;
      }

      if (this.whiteKey4Pressed) {
         this.keyX = 242;
      }

      if (this.whiteKey5Pressed) {
         this.keyX = 320;
      }

      if (this.whiteKey6Pressed) {
         this.keyX = 401;
      }

      if (this.whiteKey7Pressed) {
         this.keyX = 481;
      }

      if (this.whiteKey8Pressed) {
         this.keyX = 562;
      }

      if (this.whiteKey9Pressed) {
         this.keyX = 640;
      }

      if (this.whiteKey10Pressed) {
         this.keyX = 720;
      }

      if (this.blackKeyPressed) {
         this.keyX = this.blackKeyX;
      }

   }

   @Override
   public void resume() {
   }

   /**
    * Stops every note when the screen pauses, so that no sample keeps sounding.
    */
   @Override
   public void pause() {
      stopAllSounds();
   }

   @Override
   public void dispose() {
   }

   private void reset() {
   }

   /**
    * If LoadingScreen's progress dialog is still showing, it is cancelled. This frame's touch
    * events and deltaTime then go to tapHandling, which makes all the per-frame state changes.
    */
   @Override
   public void update(float deltaTime) {
      ProgressDialog dialog = LoadingScreen.progressDialog;
      if (dialog != null && dialog.isShowing()) {
         LoadingScreen.progressDialog.cancel();
      }

      this.tapHandling(this.app.getInput().getTouchEvents(), deltaTime);
   }

   /**
    * Draws back to front: top panel, keyboard image, sliding panel, key highlights, octave
    * navigator and marker, progress bar and record icon. Last come the start message, then the
    * intro title or the play and result layers.
    */
   @Override
   public void draw(float deltaTime) {
      Graphics graphics = this.app.getGraphics();
      graphics.drawSprite(Assets.pianoTopPanel, 0.0F, 0.0F);
      // currentOctaveView is the image at rest. During a slide it still shows the old octave under
      // the moving panel.
      graphics.drawSprite(this.currentOctaveView, 0.0F, 265.0F);
      // The panel covers the keyboard only while one of these animations is running. At other
      // times slideOffset is left at its end value and not drawn.
      if (this.sliding || this.slidingLeft || this.slidingRight || this.slidingToFirstOctave || this.slidingToFourthOctave) {
         graphics.drawSprite(Assets.pianoScroller, this.slideOffset, 265.0F);
      }

      if (this.blackKeyPressed) {
         // blackKeyY 132 plus 135 puts the black-key highlight at y 267, just under the keyboard's
         // top edge at 265.
         graphics.drawSprite(this.hasHitNote ? Assets.lilShadowHit : Assets.lilShadow, this.blackKeyX + 4, this.blackKeyY + 135);
      }

      // hasHitNote turns true at the first hit and stays true until restartSong. Before the first
      // hit, a press shows the plain pressed image.
      if (this.whiteKey1Pressed) {
         graphics.drawSprite(this.hasHitNote ? Assets.leftShadowHit : Assets.whiteKeyPressedLeft, 4.0F, 265.0F);
      }

      if (this.whiteKey2Pressed) {
         graphics.drawSprite(this.hasHitNote ? Assets.pressedKeyMiddleActive : Assets.whiteKeyPressedMiddle, 83.0F, 265.0F);
      }

      if (this.whiteKey3Pressed) {
         graphics.drawSprite(this.hasHitNote ? Assets.rightShadowHit : Assets.whiteKeyPressedRight, 166.0F, 270.0F);
      }

      if (this.whiteKey4Pressed) {
         graphics.drawSprite(this.hasHitNote ? Assets.leftShadowHit : Assets.whiteKeyPressedLeft, 245.0F, 262.0F);
      }

      if (this.whiteKey5Pressed) {
         graphics.drawSprite(this.hasHitNote ? Assets.pressedKeyMiddleActive : Assets.whiteKeyPressedMiddle, 322.0F, 266.0F);
      }

      if (this.whiteKey6Pressed) {
         graphics.drawSprite(this.hasHitNote ? Assets.pressedKeyMiddleActive : Assets.whiteKeyPressedMiddle, 406.0F, 266.0F);
      }

      if (this.whiteKey7Pressed) {
         graphics.drawSprite(this.hasHitNote ? Assets.rightShadowHit : Assets.whiteKeyPressedRight, 486.0F, 268.0F);
      }

      if (this.whiteKey8Pressed) {
         graphics.drawSprite(this.hasHitNote ? Assets.leftShadowHit : Assets.whiteKeyPressedLeft, 567.0F, 268.0F);
      }

      if (this.whiteKey9Pressed) {
         graphics.drawSprite(this.hasHitNote ? Assets.pressedKeyMiddleActive : Assets.whiteKeyPressedMiddle, 645.0F, 265.0F);
      }

      if (this.whiteKey10Pressed) {
         graphics.drawSprite(this.hasHitNote ? Assets.rightShadowHit : Assets.whiteKeyPressedRight, 727.0F, 264.0F);
      }

      // The marker x positions equal the left edges of the octave button touch areas in
      // tapHandling, so the marker sits on the button for the current octave flag.
      graphics.drawSprite(Assets.pianoNavigator, 193.0F, 262.0F);
      if (this.firstOctave) {
         graphics.drawSprite(Assets.octaveMarker, 283.0F, 265.0F);
      } else if (this.secondOctave) {
         graphics.drawSprite(Assets.octaveMarker, 307.0F, 265.0F);
      } else if (this.thirdOctave) {
         graphics.drawSprite(Assets.octaveMarker, 342.0F, 265.0F);
      } else if (this.fourthOctave) {
         graphics.drawSprite(Assets.octaveMarker, 388.0F, 265.0F);
      } else if (this.fifthOctave) {
         graphics.drawSprite(Assets.octaveMarker, 434.0F, 265.0F);
      } else if (this.sixthOctave) {
         graphics.drawSprite(Assets.octaveMarker, 475.0F, 265.0F);
      }

      // progress bar, shown full once a result is on screen
      if (gameState == 2 && (this.resultIcon == Assets.miss || this.resultIcon == Assets.good)) {
         // songLength * 800 / songLength is 800, the full width.
         graphics.fillRect(0, 251, this.songLength * 800 / this.songLength, 11, Color.parseColor("#a366d3"));
      } else if (this.playingSecondArray) {
         // Songs with a second array count the first array too. Jingle Bells at noteIndex 24 of
         // the short array gives (99 + 24) * 800 / 149, which is 660 with integer division.
         graphics.fillRect(0, 251, (this.repeatOffset + this.noteIndex) * 800 / this.songLength, 11, Color.parseColor("#a366d3"));
      } else {
         // For a song with one array, Brother John at noteIndex 28 gives 28 * 800 / 56 = 400.
         graphics.fillRect(0, 251, this.noteIndex * 800 / this.songLength, 11, Color.parseColor("#a366d3"));
      }

      if (musicOn) {
         // Drawn at the same place as the record button's touch area, 607 to 666 by 199 to 258.
         graphics.drawSprite(this.recordFrame, 607.0F, 199.0F);
      } else {
         graphics.drawSprite(Assets.rec, 607.0F, 199.0F);
      }

      if (this.startPending) {
         // The start message uses titleY, which the intro left at 138.
         graphics.drawString(PianoMainActivity.startMessage, 200, this.titleY, 60.0F, -65536);
      }

      if (this.introActive) {
         // The song flag chooses the title size and x offset from three groups plus a default. The
         // result title below uses the same grouping.
         if (this.isTwinkle || this.isWonderfulWorld || this.isAndILoveHer || this.isLetHerGo || this.isNumb || this.isWaka) {
            graphics.drawString(this.songTitle, this.titleX - 120, this.titleY, 40.0F, this.textColor);
         } else if (this.isAllOfMe || this.isMexicanHat || this.isFurElise || this.isFaded || this.isHappy || this.isHarryPorter || this.isHickory || this.isIfIWere || this.isMinuet || this.isSilentNight) {
            graphics.drawString(this.songTitle, this.titleX - 100, this.titleY, 38.0F, this.textColor);
         } else if (this.isCantHelpFalling || this.isEveryBreath || this.isBrokenAngel || this.isLaLaLa || this.isWeWish || this.isMyHeart || this.isSantaClaus || this.isSeeYouAgain || this.isYoureBeautiful || this.isInHall) {
            graphics.drawString(this.songTitle, this.titleX - 120, this.titleY, 32.0F, this.textColor);
         } else {
            graphics.drawString(this.songTitle, this.titleX + 20, this.titleY, 40.0F, this.textColor);
         }
      } else if (this.playing) {
         graphics.drawTextAlpha(this.messageText, this.titleX, this.titleY, this.messageSize, this.textColor, this.messageAlpha);
         if (gameState == 2) {
            graphics.drawSprite(Assets.scoreBg, 130.0F, 43.0F);
            // Two bars under the title at the same spot, 6 px high and then 4 px high, so the
            // second covers all of the first except its bottom 2 px.
            graphics.fillRect(130, 105, 437, 6, Color.parseColor("#00a6ff"));
            graphics.fillRect(130, 105, 437, 4, -16776961);
            if (this.isTwinkle || this.isWonderfulWorld || this.isAndILoveHer || this.isLetHerGo || this.isNumb || this.isWaka) {
               graphics.drawTitle(this.songTitle, 200, 85, 25.0F, -256);
            } else if (this.isAllOfMe || this.isMexicanHat || this.isFurElise || this.isFaded || this.isHappy || this.isHarryPorter || this.isHickory || this.isIfIWere || this.isMinuet || this.isSilentNight) {
               graphics.drawTitle(this.songTitle, 213, 85, 23.0F, -256);
            } else if (this.isCantHelpFalling || this.isEveryBreath || this.isBrokenAngel || this.isLaLaLa || this.isWeWish || this.isMyHeart || this.isSantaClaus || this.isSeeYouAgain || this.isYoureBeautiful || this.isInHall) {
               graphics.drawTitle(this.songTitle, 200, 85, 22.0F, -256);
            } else {
               graphics.drawTitle(this.songTitle, 250, 85, 30.0F, -256);
            }

            if (!hideBanner) {
               // Four stars form a diamond around keyX. The top star is at keyX + 20, the side
               // stars are at -15 and +50 and 20 px lower, and the bottom star is 40 px lower.
               // Each is scaled from the 42 by 42 source to starSize.
               graphics.drawScaledImage(Assets.star, this.keyX + 20, this.starY, 0, 0, 42, 42, this.starSize, this.starSize);
               graphics.drawScaledImage(Assets.star, this.keyX - 15, this.starY + 20, 0, 0, 42, 42, this.starSize, this.starSize);
               graphics.drawScaledImage(Assets.star, this.keyX + 50, this.starY + 20, 0, 0, 42, 42, this.starSize, this.starSize);
               graphics.drawScaledImage(Assets.star, this.keyX + 20, this.starY + 40, 0, 0, 42, 42, this.starSize, this.starSize);
               graphics.drawSpriteAlpha(this.floaterOneLeadImage, this.floaterOneX, this.floaterOneY, this.floaterOneAlpha);
               graphics.drawSpriteAlpha(this.floaterOneTrailImage, this.floaterOneX - 110, this.floaterOneY + 80, this.floaterOneAlpha);
               graphics.drawSpriteAlpha(this.floaterTwoImage, this.floaterTwoX, this.floaterTwoY, this.floaterTwoAlpha);
            }

            if (this.resultIcon == Assets.perfect) {
               graphics.drawSprite(Assets.restart, 240.0F, 390.0F);
               graphics.drawSprite(Assets.share, 370.0F, 390.0F);
            } else {
               graphics.drawSprite(Assets.restart, 175.0F, 390.0F);
               graphics.drawSprite(Assets.menuButton, 305.0F, 390.0F);
               graphics.drawSprite(Assets.share, 435.0F, 390.0F);
            }
         }

         // The result icon is drawn in both phases. While the song runs it is resultHidden at y 1.
         graphics.drawSpriteAlpha(this.resultIcon, this.resultIconX, this.resultIconY, this.resultIconAlpha);
         // In-game hit effects appear only after the first hit: the note image shifted by -100 and
         // -200, and the four stars, with the left star at -10 here instead of -15.
         if (gameState == 1 && this.hasHitNote) {
            graphics.drawSpriteAlpha(Assets.note, this.noteEffectX - 100, this.noteEffectY - 200, this.noteEffectAlpha);
            graphics.drawScaledImage(Assets.star, this.keyX + 20, this.starY, 0, 0, 42, 42, this.starSize, this.starSize);
            graphics.drawScaledImage(Assets.star, this.keyX - 10, this.starY + 20, 0, 0, 42, 42, this.starSize, this.starSize);
            graphics.drawScaledImage(Assets.star, this.keyX + 50, this.starY + 20, 0, 0, 42, 42, this.starSize, this.starSize);
            graphics.drawScaledImage(Assets.star, this.keyX + 20, this.starY + 40, 0, 0, 42, 42, this.starSize, this.starSize);
         }
      }
   }

   /**
    * Handles the arrow buttons. The panel moves at 700 px per second, and currentOctaveView and the octave flag step
    * by one octave only when the panel reaches its end. The direct octave buttons are different:
    * they switch the octave flag at once and only the image follows.
    */
   private void updateSlide(float timeStep) {
      if (this.slidingRight) {
         if (this.slideOffset < 0) {
            // Going from -800 to 0 at 700 px per second takes about 1.14 s, slower than the 900 px
            // per second direct octave slides.
            this.slideOffset = (int)(this.slideOffset + timeStep * 700.0F);
         } else {
            this.slideOffset = 0;
            this.slidingRight = false;
            // Sliding right lowers the octave by one. firstOctave has no lower octave, and the arrow
            // handler never starts this slide from there.
            if (this.currentOctaveView == Assets.secondOctaveView) {
               this.currentOctaveView = Assets.firstOctaveView;
               this.selectFirstOctave();
            } else if (this.currentOctaveView == Assets.thirdOctaveView) {
               this.currentOctaveView = Assets.secondOctaveView;
               this.selectSecondOctave();
            } else if (this.currentOctaveView == Assets.fourthOctaveView) {
               this.currentOctaveView = Assets.thirdOctaveView;
               this.selectThirdOctave();
            } else if (this.currentOctaveView == Assets.fifthOctaveView) {
               this.currentOctaveView = Assets.fourthOctaveView;
               this.selectFourthOctave();
            } else if (this.currentOctaveView == Assets.sixthOctaveView) {
               this.currentOctaveView = Assets.fifthOctaveView;
               this.selectFifthOctave();
            }
         }
      } else if (this.slidingLeft) {
         if (this.slideOffset > -800) {
            this.slideOffset = (int)(this.slideOffset - timeStep * 700.0F);
         } else {
            this.slideOffset = -800;
            this.slidingLeft = false;
            // Sliding left raises the octave by one. sixthOctave never starts this slide.
            if (this.currentOctaveView == Assets.fifthOctaveView) {
               this.currentOctaveView = Assets.sixthOctaveView;
               this.selectSixthOctave();
            } else if (this.currentOctaveView == Assets.fourthOctaveView) {
               this.currentOctaveView = Assets.fifthOctaveView;
               this.selectFifthOctave();
            } else if (this.currentOctaveView == Assets.thirdOctaveView) {
               this.currentOctaveView = Assets.fourthOctaveView;
               this.selectFourthOctave();
            } else if (this.currentOctaveView == Assets.secondOctaveView) {
               this.currentOctaveView = Assets.thirdOctaveView;
               this.selectThirdOctave();
            } else if (this.currentOctaveView == Assets.firstOctaveView) {
               this.currentOctaveView = Assets.secondOctaveView;
               this.selectSecondOctave();
            }
         }
      }

   }

   /**
    * Each setter clears the other five flags. If two were ever true, the lower-numbered one would
    * win in checkNoteHit and draw.
    */
   private void selectFirstOctave() {
      this.firstOctave = true;
      this.secondOctave = false;
      this.thirdOctave = false;
      this.fourthOctave = false;
      this.fifthOctave = false;
      this.sixthOctave = false;
   }

   /**
    * Same pattern for octave two. It is used by the second button, by both arrows and by
    * restartSong's reload path only through the other setters.
    */
   private void selectSecondOctave() {
      this.firstOctave = false;
      this.secondOctave = true;
      this.thirdOctave = false;
      this.fourthOctave = false;
      this.fifthOctave = false;
      this.sixthOctave = false;
   }

   /**
    * Also chosen by checkNoteHit for the halfway octave changes and for Jingle Bells at index 48.
    */
   private void selectThirdOctave() {
      this.firstOctave = false;
      this.secondOctave = false;
      this.thirdOctave = true;
      this.fourthOctave = false;
      this.fifthOctave = false;
      this.sixthOctave = false;
   }

   /**
    * Also chosen by restartSong for most songs with one array, and by checkNoteHit for And I Love
    * Her after index 69.
    */
   private void selectFourthOctave() {
      this.firstOctave = false;
      this.secondOctave = false;
      this.thirdOctave = false;
      this.fourthOctave = true;
      this.fifthOctave = false;
      this.sixthOctave = false;
   }

   /**
    * Also chosen by the constructor and by restartSong for songs that start in octave five.
    */
   private void selectFifthOctave() {
      this.firstOctave = false;
      this.secondOctave = false;
      this.thirdOctave = false;
      this.fourthOctave = false;
      this.fifthOctave = true;
      this.sixthOctave = false;
   }

   private void selectSixthOctave() {
      this.firstOctave = false;
      this.secondOctave = false;
      this.thirdOctave = false;
      this.fourthOctave = false;
      this.fifthOctave = false;
      this.sixthOctave = true;
   }

   /**
    * 156 tokens, matching songLength 156.
    */
   private void loadAllOfMe() {
      this.notes = new String[]{"f",
         "aLil",
         "c",
         "c",
         "c",
         "c",
         "c",
         "c",
         "aLil",
         "gLil",
         "gLil",
         "aLil",
         "c",
         "c",
         "dLil",
         "cLil",
         "c",
         "c",
         "aLil",
         "gLil",
         "gLil",
         "f",
         "c",
         "c",
         "cLil",
         "c",
         "gLil",
         "cLil",
         "c",
         "gLil",
         "aLil",
         "c",
         "aLil",
         "f",
         "aLil",
         "c",
         "c",
         "c",
         "c",
         "c",
         "aLil",
         "gLil",
         "gLil",
         "aLil",
         "c",
         "c",
         "dLil",
         "cLil",
         "c",
         "c",
         "aLil",
         "gLil",
         "gLil",
         "f",
         "c",
         "c",
         "cLil",
         "c",
         "gLil",
         "cLil",
         "c",
         "gLil",
         "aLil",
         "c",
         "aLil",
         "cLil",
         "f",
         "f",
         "dLil",
         "cLil",
         "c",
         "aLil",
         "gLil",
         "g",
         "f",
         "dLil",
         "f",
         "f",
         "f",
         "dLil",
         "cLil",
         "c",
         "c",
         "aLil",
         "gLil",
         "aLil",
         "c",
         "dLil",
         "c",
         "f",
         "c",
         "aLil",
         "gLil",
         "c",
         "c",
         "c",
         "aLil",
         "aLil",
         "aLil",
         "gLil",
         "aLil",
         "aLil",
         "c",
         "c",
         "aLil",
         "aLil",
         "aLil",
         "gLil",
         "aLil",
         "aLil",
         "c",
         "c",
         "dLil",
         "c",
         "f",
         "c",
         "aLil",
         "gLil",
         "c",
         "c",
         "c",
         "aLil",
         "aLil",
         "aLil",
         "gLil",
         "aLil",
         "aLil",
         "c",
         "c",
         "aLil",
         "aLil",
         "aLil",
         "gLil",
         "aLil",
         "aLil",
         "c",
         "cLil",
         "dLil",
         "gLil",
         "g",
         "f",
         "dLil",
         "c",
         "c",
         "aLil",
         "c",
         "cLil",
         "dLil",
         "gLil",
         "g",
         "f",
         "dLil",
         "c",
         "c",
         "c",
         "aLil"};
   }

   /**
    * 138 tokens, matching songLength 138. The song starts in octave five and, after index 69,
    * checkNoteHit moves it to octave four.
    */
   private void loadAndILoveHer() {
      this.notes = new String[]{"f",
         "gLil",
         "a",
         "dLil",
         "cLil",
         "e",
         "fLil",
         "gLil",
         "a",
         "dLil",
         "cLil",
         "fLil",
         "gLil",
         "a",
         "dLil",
         "cLil",
         "e",
         "e",
         "cLil",
         "a",
         "gLil",
         "fLil",
         "cLil",
         "b",
         "cLil",
         "gLil",
         "gLil",
         "gLil",
         "gLil",
         "b",
         "dLil",
         "b",
         "gLil",
         "b",
         "dLil",
         "b",
         "gLil",
         "b",
         "gLil",
         "b",
         "gLil",
         "fLil",
         "fLil",
         "g",
         "a",
         "dLil",
         "cLil",
         "e",
         "fLil",
         "gLil",
         "a",
         "dLil",
         "cLil",
         "fLil",
         "gLil",
         "a",
         "dLil",
         "cLil",
         "e",
         "e",
         "cLil",
         "a",
         "gLil",
         "fLil",
         "cLil",
         "b",
         "cLil",
         "gLil",
         "b",
         "f",
         "gLil",
         "a",
         "dLil",
         "cLil",
         "e",
         "fLil",
         "gLil",
         "a",
         "dLil",
         "cLil",
         "fLil",
         "gLil",
         "a",
         "dLil",
         "cLil",
         "e",
         "e",
         "cLil",
         "a",
         "gLil",
         "fLil",
         "cLil",
         "b",
         "cLil",
         "gLil",
         "gLil",
         "gLil",
         "gLil",
         "b",
         "dLil",
         "b",
         "gLil",
         "b",
         "dLil",
         "b",
         "gLil",
         "b",
         "gLil",
         "b",
         "gLil",
         "fLil",
         "fLil",
         "g",
         "a",
         "dLil",
         "cLil",
         "e",
         "fLil",
         "gLil",
         "a",
         "dLil",
         "cLil",
         "fLil",
         "gLil",
         "a",
         "dLil",
         "cLil",
         "e",
         "e",
         "cLil",
         "a",
         "gLil",
         "fLil",
         "cLil",
         "b",
         "cLil",
         "gLil",
         "b"};
   }

   /**
    * 120 tokens, matching songLength 120. After index 60 sounds, checkNoteHit moves to octave
    * three, and restartSong moves it back to octave four.
    */
   private void loadAuldLangSyne() {
      this.notes = new String[]{"a",
         "dLil",
         "d",
         "dLil",
         "g",
         "f",
         "dLil",
         "f",
         "g",
         "f",
         "dLil",
         "dLil",
         "g",
         "aLil",
         "c",
         "c",
         "aLil",
         "g",
         "g",
         "dLil",
         "f",
         "dLil",
         "f",
         "g",
         "f",
         "dLil",
         "c",
         "c",
         "aLil",
         "dLil",
         "c",
         "c",
         "aLil",
         "g",
         "g",
         "dLil",
         "f",
         "dLil",
         "f",
         "c",
         "aLil",
         "g",
         "g",
         "aLil",
         "c",
         "c",
         "aLil",
         "g",
         "g",
         "dLil",
         "f",
         "dLil",
         "f",
         "g",
         "f",
         "dLil",
         "c",
         "c",
         "aLil",
         "dLil",
         "a",
         "dLil",
         "d",
         "dLil",
         "g",
         "f",
         "dLil",
         "f",
         "g",
         "f",
         "dLil",
         "dLil",
         "g",
         "aLil",
         "c",
         "c",
         "aLil",
         "g",
         "g",
         "dLil",
         "f",
         "dLil",
         "f",
         "g",
         "f",
         "dLil",
         "c",
         "c",
         "aLil",
         "dLil",
         "c",
         "c",
         "aLil",
         "g",
         "g",
         "dLil",
         "f",
         "dLil",
         "f",
         "c",
         "aLil",
         "g",
         "g",
         "aLil",
         "c",
         "c",
         "aLil",
         "g",
         "g",
         "dLil",
         "f",
         "dLil",
         "f",
         "g",
         "f",
         "dLil",
         "c",
         "c",
         "aLil",
         "dLil"};
   }

   /**
    * The boolean argument is not read. The 24 tokens are doubled to 48, matching songLength 48,
    * and after index 24 sounds checkNoteHit moves to octave three.
    */
   private void loadAuraLee(boolean ignored) {
      this.notes = new String[]{"c", "f", "e", "f", "g", "d", "g", "f", "e", "d", "e", "f",
         "c", "f", "e", "f", "g", "d", "g", "f", "e", "d", "e", "f"};
      this.notes = twice(this.notes);
   }

   /**
    * Returns a new array twice as long as part, with part copied into both halves; for example,
    * {"c", "f"} gives {"c", "f", "c", "f"}. An empty input gives an empty array.
    */
   private static String[] twice(String[] part) {
      String[] whole = new String[part.length * 2];
      System.arraycopy(part, 0, whole, 0, part.length);
      System.arraycopy(part, 0, whole, part.length, part.length);
      return whole;
   }

   /**
    * 51 tokens, matching songLength 51.
    */
   private void loadAveMaria() {
      this.notes = new String[]{"c",
         "b",
         "cfar",
         "efar",
         "d",
         "c",
         "dfar",
         "efar",
         "dfar",
         "cfar",
         "b",
         "a",
         "b",
         "cfar",
         "efar",
         "efar",
         "dfar",
         "cfar",
         "b",
         "a",
         "efar",
         "fLil",
         "efar",
         "dLilfar",
         "b",
         "dfar",
         "cfar",
         "b",
         "dfar",
         "efar",
         "f",
         "dfar",
         "b",
         "cfar",
         "efar",
         "dfar",
         "dfar",
         "b",
         "a",
         "cLilfar",
         "efar",
         "g",
         "efar",
         "cLilfar",
         "dfar",
         "a",
         "b",
         "cfar",
         "b",
         "a",
         "g"};
   }

   /**
    * Used with songLength 56. Nothing in checkNoteHit changes the octave for this song.
    */
   private void loadAwayInManger() {
      this.notes = new String[]{"g",
         "g",
         "a",
         "b",
         "dfar",
         "cfar",
         "b",
         "d",
         "fLil",
         "g",
         "d",
         "g",
         "g",
         "b",
         "a",
         "g",
         "g",
         "d",
         "e",
         "g",
         "e",
         "d",
         "d",
         "g",
         "g",
         "a",
         "b",
         "b",
         "dfar",
         "dfar",
         "b",
         "e",
         "a",
         "d",
         "g",
         "g",
         "b",
         "a",
         "g",
         "g",
         "d",
         "e",
         "cfar",
         "e",
         "d",
         "d",
         "g",
         "g",
         "a",
         "b",
         "dfar",
         "cfar",
         "b",
         "d",
         "fLil",
         "g"};
   }
}
