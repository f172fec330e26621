/*
 * Runs one lesson screen as a pair of per-frame methods: update changes state and draw only paints
 * from the same fields. Each update first walks the touch list. There the Back and Next buttons
 * move between pages, the selector and arrows change the keyboard panel, the menu switches
 * lessons, and keys play notes that are scored on song pages against the expect flags. It then
 * runs the current lesson's page code, the intro card timeline, the alpha fades, the panel slides
 * and the feedback animations, in that order, and the page code relies on reacting in the same
 * frame to what the touches set. Lessons from 4 up have no pages here and are handed to
 * LoadingScreen.loadTheoryScreen.
 */
package app.game;

import android.app.Activity;
import android.app.ProgressDialog;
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
import java.util.Random;

/**
 * Lesson screen of the piano course. It runs the intro card, the page-by-page content of lessons 1
 * to 3, the scrolling song exercises with their note scripts, a keyboard with six selectable
 * panels, and the lesson menu. currentLesson is the lesson number and currentPage the page inside it.
 * Each page change is written back through setPage, so a new instance resumes on that page through
 * getPage.
 */
public class LevelScreen extends BaseScreen {
    public static boolean firstLaunch;
    /**
     * Seconds each card frame stays up during the intro. The loop in update advances one frame
     * every time frameAccumulator passes this value, so 0.08 gives 12.5 frame changes per second,
     * and over the 2 s the cycle lasts the six frames go round about four times. The field is
     * static, so a change applies to every instance.
     */
    public static float timeStep = 0.08F;
    /**
     * Seconds since startNanos, recomputed on every intro frame from System.nanoTime rather than
     * summed from deltaTime. The 2 s and 4 s marks of the title timeline therefore follow the real
     * clock even when frames arrive late or unevenly.
     */
    float elapsedSeconds;
    /**
     * Copies of attemptCount and failCount taken at the moment a song ends, just before the live
     * counters are zeroed. The result pages grade and print these copies, so they keep the
     * finished song's score while Back, Next and any new song reuse the live counters.
     */
    private int lastAttemptCount;
    private int lastFailCount;
    /**
     * Forced panel moves started by Next on certain pages. showPanelLeft slides the scroller from
     * -800 up to 0 and then shows the first panel; showPanelRight slides it from 0 down to -800
     * and then shows the fourth. update tests showPanelLeft first, so if both were set the
     * right-hand move would wait for the left one to finish.
     */
    private boolean showPanelLeft;
    private boolean showPanelRight;
    /**
     * Pressed state of the ten white-key zones, left to right: C to B, then the upper C, D and E.
     * A hit sets its flag whatever the score, draw shows the pressed sprite for each set flag, and
     * the next event of type 1 clears all of them. onCorrectKey reads them to put the sparkles
     * over the key just struck.
     */
    boolean hitZoneOne;
    boolean hitZoneTwo;
    boolean hitZoneThree;
    boolean hitZoneFour;
    boolean hitZoneFive;
    boolean hitZoneSix;
    boolean hitZoneSeven;
    boolean hitZoneEight;
    boolean hitZoneNine;
    boolean hitZoneTen;
    /**
     * Single pressed flag shared by all seven black-key zones. Which key set it is kept in
     * hitFlashX, so at most one black-key shadow is drawn, the one for the latest black key
     * touched.
     */
    boolean hitZoneEleven;
    /**
     * The six intro card frames, book1 to book6, in the order they are shown. The constructor
     * fills it and update indexes it with frameIndex, which wraps modulo 6, so the list size and
     * that 6 must match.
     */
    ArrayList<Sprite> frames = new ArrayList<>(6);
    /**
     * Left x of the last black key touched, with a fixed y of 132 beside it. draw adds 4 and 135
     * to them, so the shadow for the first black key, for example, lands at 57, 267, just under
     * the panel top at 265.
     */
    int hitFlashX = 53;
    int hitFlashY = 132;
    /**
     * Intro time not yet turned into frame changes. Each frame adds deltaTime and the loop takes
     * off timeStep per change, keeping the rest: with deltaTime 0.2 the loop runs twice and 0.04
     * carries over, so long frames do not slow the flip rate.
     */
    float frameAccumulator = 0.0F;
    /**
     * Set to the lesson label once the intro reaches 2 s. It is drawn only while titleVisible
     * holds.
     */
    private String titleText = "";
    /**
     * Page text drawn at fadeInAlpha while a lesson runs. The lesson update methods assign it each
     * frame for the page shown; song pages, picture-only pages and result pages use an empty
     * string, and the unlock prompts blank it too.
     */
    private String bodyText = "";
    /**
     * Font size shared by the intro title and the page text. The title timeline sets 45 at the 2 s
     * mark, every page sets its own size on each frame, and the lesson hand-off pages reset it to
     * 30 before the next intro.
     */
    private float textSize = 30.0F;
    /**
     * The intro switches it to white once the title rises above y 220.
     */
    private int textColor = Color.BLACK;
    /**
     * The host passed to the constructor, cast to GameActivity. It stores page, lesson, progress
     * and hit counts, and shows the prompts, toasts and recording overlay that the page code asks
     * for.
     */
    GameActivity gameActivity;
    /**
     * Index into frames of the card frame on screen. The intro loop increments it and wraps it
     * with % 6, which keeps it in 0 to 5.
     */
    private int frameIndex;
    /**
     * Alpha of the page text. Back and Next drop it to 50, and update then adds 5 per frame up to
     * 255, so the text fades in on every page change. It only rises while currentPage is above 0.
     */
    private int fadeInAlpha;
    /**
     * Alpha of currentImage. restartImageFade drops it to 80 on some pages, and it climbs 5 per
     * frame the same way; from 80 it needs 35 frames to reach 255.
     */
    private int imageAlpha;
    /**
     * Alpha of the correct or wrong icon on song pages. Each key result sets it to 255, and while
     * either result flag holds update lowers it by 20 per second, stopping once it is no longer
     * above 50, so the icon stays faintly visible until the next result.
     */
    private int feedbackIconAlpha;
    /**
     * x of the pianoScroller sprite drawn over the keyboard while a panel change runs. Each slide
     * moves it between 0 and -800 at 700 px/s and snaps it to the end value on arrival; falling
     * toward -800 means a move to a higher panel, rising toward 0 a move to a lower one. The 800
     * px take about 1.1 s.
     */
    private int panelOffset;
    /**
     * True from the moment the card stops at y 146 until the title has risen and the card has
     * dropped away. It gates the frame cycling and the title timeline in update, and both go idle
     * when it clears.
     */
    private boolean introPlaying;
    /**
     * One-shot guard for prompts that page code would otherwise raise on every frame. The unlock
     * prompts raised from updateLessonTwo, updateLessonThree and updateLessonFour, and the lesson
     * 6 prompt in the menu, fire only while it is false and then set it. The end of the intro and
     * a Next on a locked page 1 clear it, so the prompt can appear again.
     */
    private boolean actionDone;
    /**
     * True once the intro has ended; page 0, a hand-off and the menu clear it when they restart
     * the intro. While false no page code runs, Back and Next are ignored, the piano keys stay
     * silent and draw shows neither the page nor the menu.
     */
    private boolean lessonRunning;
    /**
     * Whether the intro card still flips through its frames. It starts when the card arrives at
     * 146 and ends at the 2 s mark, when the card settles on book6.
     */
    private boolean framesCycling;
    /**
     * Shows the lesson-menu button and arms its touch area. It is set when the intro ends and
     * cleared on each frame of the slide-in.
     */
    private boolean menuButtonVisible;
    /**
     * True from the 2 s mark until the intro ends; while it holds, draw shows titleText in place
     * of the page.
     */
    private boolean titleVisible;
    /**
     * Replay switches for lesson 3. With firstRetry set, Next on page 14 restarts the song of page
     * 12 instead of moving on; with firstTrial set, Next on page 19 restarts the song of page 17.
     * Each is cleared by its replay and set only in the constructor, so a new instance asks for
     * both replays again.
     */
    private boolean firstRetry;
    private boolean firstTrial;
    /**
     * Requests from the arrow buttons to move the keyboard one panel down (back) or up (forward).
     * updatePanelSlide runs the scroller, steps currentPanel and the octave flags on arrival, and
     * then clears the request.
     */
    private boolean slideForwardPending;
    private boolean slideBackPending;
    /**
     * While true the menu grid takes the touches and the panel selector, arrows and piano keys
     * ignore them. The menu button toggles it, and choosing a lesson that is open clears it.
     */
    private boolean lessonMenuOpen;
    /**
     * Which of the six panels the keys sound from, kept to exactly one by the selectPanel methods;
     * the constructor starts on the fourth to match currentPanel. A selector tap switches them at
     * once, before the scroller arrives, while the arrows switch them only at the end of the
     * slide.
     */
    boolean firstOctave;
    boolean secondOctave;
    boolean thirdOctave;
    boolean fourthOctave;
    boolean fifthOctave;
    boolean sixthOctave;
    /**
     * Set by a selector tap that picks a panel other than the one shown. update then slides the
     * scroller toward it and clears the flag when currentPanel changes. The arrows and the forced
     * slides clear it when they start, so only one slide moves panelOffset at a time.
     */
    private boolean panelMoving;
    /**
     * Outcome of the last key on a song page: lastKeyCorrect after a correct key, lastKeyWrong after a
     * wrong one. While either holds, the icon drifts and fades. lastKeyWrong also makes draw mark
     * the key that was expected.
     */
    private boolean lastKeyCorrect;
    private boolean lastKeyWrong;
    /**
     * The next expected key of the current song: C, D, E, F or G. These
     * match the markers drawn at x 0, 81, 161, 242 and 320. A correct key clears its own flag and
     * the song's script sets the next one, so normally exactly one is set.
     */
    private boolean expectC;
    private boolean expectD;
    private boolean expectE;
    private boolean expectF;
    private boolean expectG;
    /**
     * Lets a song sheet scroll past x 0. Without it the page code halts a sheet there; the song
     * script sets it at fixed note counts so the sheet can run off and wrap. Song starts and sheet
     * swaps clear it, so a new sheet halts at x 0 again until its own count comes up.
     */
    private boolean keepScrolling;
    /**
     * One flag per sheet change in each song: A and B for the right-hand warm-up, C and D for the
     * left-hand warm-up, E for page 43 of lesson 1, F for page 18 of lesson 2, G for page 12 and H
     * for page 17 of lesson 3. A set flag keeps the page code from reloading an earlier sheet and
     * tells the wrap which sheet comes next; the pages before each song clear them.
     */
    boolean sheetSwappedA;
    boolean sheetSwappedB;
    boolean sheetSwappedC;
    boolean sheetSwappedD;
    boolean sheetSwappedE;
    boolean sheetSwappedF;
    boolean sheetSwappedG;
    boolean sheetSwappedH;
    /**
     * Keyboard panel sprite drawn at y 265, and also the record of which panel is shown. The slide
     * code compares it with the six Assets views by reference, so it must hold one of those exact
     * objects.
     */
    private Sprite currentPanel;
    /**
     * Page within currentLesson, starting from GameActivity.getPage. Page 0 sends the screen back
     * to the intro. The song and result pages sit at fixed numbers that update, draw and the
     * constructor all test directly, so renumbering a page means changing every such test.
     */
    private int currentPage;
    /**
     * Highest lesson started, read from GameActivity.getLessonsStarted. The menu opens lesson n
     * only when this is above n - 1, and the hand-off pages raise it with Math.max, so within this
     * class it never goes down.
     */
    int unlockedLevel;
    /**
     * True while the card slides up from below. Page 0, the hand-off pages and the lesson menu set
     * it to replay the intro, and any touch of type 0 during the slide jumps the card straight to
     * its resting place.
     */
    private boolean introSlideIn;
    /**
     * Passed to drawText and drawTextAlpha as the argument before textY. Each page and the
     * intro title set their own value.
     */
    private int textX;
    /**
     * y of the title and page text. Only the intro sets it: 280 when the title appears, then
     * rising to 138, where it stays for every page, since page code sets textX but never textY.
     */
    private int textY;
    /**
     * y of the intro card. It starts at 600, rises to 146 and after the title drops back to 600,
     * the exact value the end test of the intro waits for.
     */
    private int cardY;
    /**
     * Position of the correct or wrong icon. Every key result puts it back at 450, 300, and update
     * drifts it right and up at 120 px/s until x reaches 805 or y reaches -100.
     */
    private int feedbackIconX;
    private int feedbackIconY;
    /**
     * Left x of the sparkle group; onCorrectKey sets it to the struck zone's x. The starting -100
     * keeps the group off the left edge until the first correct key.
     */
    private int sparkleX;
    /**
     * Height and size of the sparkles. Every correct key resets them to 250 and 42. sparkleY then
     * falls at 150 px/s and the size shrinks by 2 each frame.
     */
    private int sparkleY;
    private int sparkleSize;
    /**
     * Song sheet speed in px/s: 140 while playing, and 0 after a wrong key until the next correct
     * one. The result pages reuse it, times 1.5, as the drop speed of the grade image.
     */
    private int scrollSpeed;
    /**
     * Picture drawn at imageX, imageY with imageAlpha: a page illustration, the current song
     * sheet, or the grade on a result page. Next on a result page compares it with failResult to
     * pick replay or moving on, so the grade image also carries the result.
     */
    private Sprite currentImage;
    /**
     * Left x of currentImage. On song pages it is the scroll position: a sheet enters at 805,
     * halts at 0 unless keepScrolling holds, and wraps once it passes -1233. Pages without a
     * picture move imageY to 600 or 700 rather than clearing the image.
     */
    private int imageX;
    private int imageY;
    /**
     * System.nanoTime at the first timed frame of the intro, with 0 meaning not yet taken. It is
     * reset to 0 when the intro ends so the next intro starts its own clock.
     */
    long startNanos;
    /**
     * Lesson number from GameActivity.getLesson. Lessons 1 to 3 have pages here, lesson 4 only
     * hands off or prompts, and the menu can set any value up to 12.
     */
    private int currentLesson;
    /**
     * Correct keys in the current song. Only onCorrectKey raises it, so the song scripts use it as
     * the index of the note just played; failCount counts wrong keys. Back, most Next steps and
     * each song end zero both.
     */
    private int attemptCount;
    private int failCount;
    /**
     * Progress flags copied from GameActivity at construction. When a song finishes, the code sets
     * the copy and calls the matching mark method together, so each mark happens at most once per
     * instance; Next lets the player skip a song page once its flag is set.
     */
    private boolean odeToJoyLearned;
    private boolean rightHandWarmUpPlayed;
    private boolean auraLeeLearned;
    private boolean leftHandWarmUpPlayed;
    private boolean grandStaffLearned;
    private boolean mexicanHatLearned;
    /**
     * Card sprite drawn at 180, cardY. The intro cycles it through frames, fixes it on book6 at
     * the 2 s mark and puts book1 back at the end, ready for the next intro.
     */
    private Sprite cardImage;
    /**
     * Result-screen particles. Group one draws cloudImageTwo and cloudImageThree, the second 110
     * px left and 80 px lower, and uses cloudXOne, cloudYOne and cloudAlphaOne; group two draws
     * cloudImageOne and uses the Two fields.
     */
    private int cloudAlphaOne;
    private int cloudAlphaTwo;
    private int cloudXOne;
    /**
     * Fraction of a pixel of group one's sideways drift not yet applied. At 40 px/s a single frame
     * moves less than a pixel, so casting each step alone would never move it; with deltaTime
     * 0.016, for example, 0.64 + 0.64 = 1.28 moves one pixel and 0.28 carries over.
     */
    private float cloudXOneFraction;
    private int cloudYOne;
    private int cloudXTwo;
    private int cloudYTwo;
    Sprite cloudImageOne;
    Sprite cloudImageTwo;
    Sprite cloudImageThree;
    /**
     * Picks, on each restart of a particle group, which of the two particle sprites it shows.
     */
    Random random;

    /**
     * Builds the screen in its pre-intro state: card at 600 below its resting place, keyboard on
     * the fourth panel, picture parked at 805, 600, and the intro slide-in armed. Page and lesson
     * come from GameActivity, so a screen rebuilt on a song page restarts that song from its first
     * note, with counters at 0, no sheet swapped and the first expected note seeded below.
     */
    public LevelScreen(GameHost gameHost) {
        super(gameHost);
        this.gameActivity = (GameActivity) gameHost;
        Activity activity = (Activity) gameHost;
        this.frameIndex = 0;
        this.fadeInAlpha = 0;
        this.imageAlpha = 0;
        this.feedbackIconAlpha = 255;
        this.panelOffset = 0;
        firstLaunch = true;
        this.introPlaying = false;
        this.actionDone = false;
        this.lessonRunning = false;
        this.framesCycling = false;
        this.menuButtonVisible = false;
        this.titleVisible = false;
        this.firstRetry = true;
        this.firstTrial = true;
        this.slideForwardPending = false;
        this.slideBackPending = false;
        this.lessonMenuOpen = false;
        this.firstOctave = false;
        this.secondOctave = false;
        this.thirdOctave = false;
        this.fourthOctave = true;
        this.fifthOctave = false;
        this.sixthOctave = false;
        this.panelMoving = false;
        this.lastKeyCorrect = false;
        this.lastKeyWrong = false;
        this.expectC = false;
        this.expectD = false;
        this.expectE = false;
        this.expectF = false;
        this.expectG = false;
        this.keepScrolling = false;
        this.sheetSwappedA = false;
        this.sheetSwappedB = false;
        this.sheetSwappedC = false;
        this.sheetSwappedD = false;
        this.sheetSwappedE = false;
        this.sheetSwappedF = false;
        this.sheetSwappedG = false;
        this.sheetSwappedH = false;
        // Must agree with fourthOctave set above: the slide code reads currentPanel while the keys
        // read the octave flags.
        this.currentPanel = Assets.fourthOctaveView;
        this.currentPage = this.gameActivity.getPage();
        this.unlockedLevel = this.gameActivity.getLessonsStarted();
        this.introSlideIn = true;
        this.textX = 260;
        this.textY = 280;
        this.cardY = 600;
        this.feedbackIconX = 450;
        this.feedbackIconY = 300;
        this.sparkleX = -100;
        this.sparkleY = 250;
        this.sparkleSize = 42;
        this.scrollSpeed = 140;
        this.currentImage = Assets.fingersNumber;
        this.imageX = 805;
        this.imageY = 600;
        this.startNanos = 0L;
        this.currentLesson = this.gameActivity.getLesson();
        // Lesson 3's song pages are 12 and 17; the overlay is hidden there and shown on every
        // other page, the same rule Back and Next apply when the page changes.
        if (this.currentLesson == 3) {
            if (this.currentPage == 12 || this.currentPage == 17) {
                this.gameActivity.hideRecordingOverlay();
            } else {
                this.gameActivity.showRecordingOverlay();
            }
        } else {
            this.gameActivity.showRecordingOverlay();
        }

        // Seeds the first expected note when the saved page is a song page: C for page 34 and E
        // for page 43 in lesson 1, G for page 13 and C for page 18 in lesson 2, C for page 12 and
        // G for page 17 in lesson 3. With no flag set, every key on a song page would count as a
        // miss.
        if (this.currentLesson == 1) {
            if (this.currentPage == 34) {
                this.expectC = true;
            } else if (this.currentPage == 43) {
                this.expectE = true;
            }
        } else if (this.currentLesson == 2) {
            if (this.currentPage == 13) {
                this.expectG = true;
            }

            if (this.currentPage == 18) {
                this.expectC = true;
            }
        } else if (this.currentLesson == 3) {
            if (this.currentPage == 12) {
                this.expectC = true;
            } else if (this.currentPage == 17) {
                this.expectG = true;
            }
        }

        this.attemptCount = 0;
        this.failCount = 0;
        this.odeToJoyLearned = this.gameActivity.hasLearnedOdeToJoy();
        this.rightHandWarmUpPlayed = this.gameActivity.hasPlayedRightHandWarmUp();
        this.auraLeeLearned = this.gameActivity.hasLearnedAuraLee();
        this.leftHandWarmUpPlayed = this.gameActivity.hasPlayedLHWarmUp();
        this.grandStaffLearned = this.gameActivity.hasLearnedGrandStaff();
        this.mexicanHatLearned = this.gameActivity.hasLearnedMexicanHatDance();
        // book1 is both the starting card and the first entry of frames, so the card and
        // frameIndex 0 begin in step.
        this.cardImage = Assets.book1;
        this.frames.add(this.cardImage);
        this.frames.add(Assets.book2);
        this.frames.add(Assets.book3);
        this.frames.add(Assets.book4);
        this.frames.add(Assets.book5);
        this.frames.add(Assets.book6);
        // Both particle groups start at full alpha near the bottom, and cloudImageThree starts as
        // the same sprite as cloudImageTwo until group one's first restart picks a pair at random.
        this.cloudAlphaOne = 255;
        this.cloudAlphaTwo = 255;
        this.cloudXOne = 320;
        this.cloudYOne = 480;
        this.cloudXTwo = 300;
        this.cloudYTwo = 480;
        this.cloudImageOne = Assets.particleA;
        this.cloudImageTwo = Assets.celebrationSpriteAlt;
        this.cloudImageThree = this.cloudImageTwo;
        this.random = new Random();
    }

    /**
     * Moves the card up at 370 px/s until it reaches y 146, then hands over to the frame cycle and
     * the title timeline. From 600 the 454 px take about 1.2 s. It is called every frame but does
     * nothing unless introSlideIn holds, and it keeps the menu button hidden for the whole slide.
     */
    private void slideIntro(float deltaTime) {
        if (!this.introSlideIn) {
            return;
        }
        this.menuButtonVisible = false;
        if (this.cardY > 146) {
            this.cardY = (int) (this.cardY - deltaTime * 370.0F);
        } else {
            // Snapping removes the last step's overshoot: from 150 a 6 px step lands on 144, and
            // on the following frame this branch sets 146 and starts the cycle.
            this.cardY = 146;
            this.introPlaying = true;
            this.framesCycling = true;
            this.introSlideIn = false;
        }
    }

    /**
     * Shared bookkeeping for a correct key. It counts the key here and in GameActivity, restarts
     * the correct icon at full alpha, and puts the sparkles back at their start above the zone
     * just hit. The caller clears the expected flag and picks the next one afterwards, so
     * attemptCount already includes this key when the script tests it: the first correct note sees
     * 1.
     */
    private void onCorrectKey() {
        this.attemptCount++;
        this.gameActivity.incrementCorrectHits();
        this.lastKeyCorrect = true;
        this.feedbackIconX = 450;
        this.feedbackIconY = 300;
        this.lastKeyWrong = false;
        this.feedbackIconAlpha = 255;
        this.sparkleY = 250;
        this.sparkleSize = 42;
        // Zone flags stay set until an event of type 1, so if several are set the last matching
        // test here decides. Zones eight to ten place the sparkles over the upper C, D and E keys
        // at 562, 640 and 720.
        if (this.hitZoneOne) {
            this.sparkleX = 0;
        }
        if (this.hitZoneTwo) {
            this.sparkleX = 81;
        }
        if (this.hitZoneThree) {
            this.sparkleX = 161;
        }
        if (this.hitZoneFour) {
            this.sparkleX = 242;
        }
        if (this.hitZoneFive) {
            this.sparkleX = 320;
        }
        if (this.hitZoneEight) {
            this.sparkleX = 562;
        }
        if (this.hitZoneNine) {
            this.sparkleX = 640;
        }
        if (this.hitZoneTen) {
            this.sparkleX = 720;
        }
    }

    /**
     * Counts a miss here and in GameActivity and shows the wrong icon. The caller leaves the
     * expected flag as it was, so draw can mark the key that should have been played and the same
     * note stays expected for the next try.
     */
    private void onWrongKey() {
        this.lastKeyCorrect = false;
        this.lastKeyWrong = true;
        this.failCount++;
        this.gameActivity.incrementMissedHits();
        this.feedbackIconX = 450;
        this.feedbackIconY = 300;
        this.feedbackIconAlpha = 255;
        // Halts the sheet where it is until the next correct key sets 140 again.
        this.scrollSpeed = 0;
    }

    /**
     * Drops every expected note. Page changes and song ends call it so no flag carries into the
     * next song; each song start then sets its own first note.
     */
    private void clearExpectedKeys() {
        this.expectC = false;
        this.expectD = false;
        this.expectE = false;
        this.expectF = false;
        this.expectG = false;
    }

    // Dims the lesson image on pages that have no key exercise
    private void restartImageFade(int page) {
        // In lesson 1 the image fades from 80 on page 6 and above, except 22 to 24, 27 to 30, 34
        // and 43. In lesson 2 it fades on every page but 18 and 20, and in every other lesson on
        // all pages. The choice depends on currentPage; the argument is not read.
        if (this.currentLesson == 1) {
            if (this.currentPage >= 6 && (this.currentPage < 22 || this.currentPage > 24) && (this.currentPage < 27 || this.currentPage > 30) && this.currentPage != 34 && this.currentPage != 43) {
                this.imageAlpha = 80;
            }
        } else if (this.currentLesson == 2) {
            if (this.currentPage != 18 && this.currentPage != 20) {
                this.imageAlpha = 80;
            }
        } else {
            this.imageAlpha = 80;
        }
    }

    /**
     * Runs the slides started by the arrows. A back slide raises the scroller from -800 to 0 at
     * 700 px/s and then moves currentPanel one panel down; a forward slide lowers it from 0 to
     * -800 and moves one up. The octave flags change only on arrival, so for the roughly 1.1 s of
     * the slide the keys still play the old panel. A pending back request is handled before a
     * forward one.
     */
    private void updatePanelSlide(float deltaTime) {
        if (this.slideBackPending) {
            if (this.panelOffset < 0) {
                this.panelOffset = (int) (this.panelOffset + deltaTime * 700.0F);
            } else {
                this.panelOffset = 0;
                this.slideBackPending = false;
                // Each branch steps one panel down, from second to first up to sixth to fifth. The
                // first panel has no branch because the back arrow does not start a slide from it.
                if (this.currentPanel == Assets.secondOctaveView) {
                    this.currentPanel = Assets.firstOctaveView;
                    this.selectPanelOne();
                } else if (this.currentPanel == Assets.thirdOctaveView) {
                    this.currentPanel = Assets.secondOctaveView;
                    this.selectPanelTwo();
                } else if (this.currentPanel == Assets.fourthOctaveView) {
                    this.currentPanel = Assets.thirdOctaveView;
                    this.selectPanelThree();
                } else if (this.currentPanel == Assets.fifthOctaveView) {
                    this.currentPanel = Assets.fourthOctaveView;
                    this.selectPanelFour();
                } else if (this.currentPanel == Assets.sixthOctaveView) {
                    this.currentPanel = Assets.fifthOctaveView;
                    this.selectPanelFive();
                }
            }
        } else if (this.slideForwardPending) {
            if (this.panelOffset > -800) {
                this.panelOffset = (int) (this.panelOffset - deltaTime * 700.0F);
            } else {
                this.panelOffset = -800;
                this.slideForwardPending = false;
                // The mirror chain steps one panel up, from first to second up to fifth to sixth.
                // The sixth has no branch because the forward arrow does not start a slide from
                // it.
                if (this.currentPanel == Assets.fifthOctaveView) {
                    this.currentPanel = Assets.sixthOctaveView;
                    this.selectPanelSix();
                } else if (this.currentPanel == Assets.fourthOctaveView) {
                    this.currentPanel = Assets.fifthOctaveView;
                    this.selectPanelFive();
                } else if (this.currentPanel == Assets.thirdOctaveView) {
                    this.currentPanel = Assets.fourthOctaveView;
                    this.selectPanelFour();
                } else if (this.currentPanel == Assets.secondOctaveView) {
                    this.currentPanel = Assets.thirdOctaveView;
                    this.selectPanelThree();
                } else if (this.currentPanel == Assets.firstOctaveView) {
                    this.currentPanel = Assets.secondOctaveView;
                    this.selectPanelTwo();
                }
            }
        }
    }

    /**
     * Each selectPanel method sets its own octave flag and clears the other five, so exactly one
     * holds afterwards. They change only which samples the keys play and where draw puts the
     * octave marker; currentPanel, the picture, is changed by the slide code.
     */
    private void selectPanelOne() {
        this.firstOctave = true;
        this.secondOctave = false;
        this.thirdOctave = false;
        this.fourthOctave = false;
        this.fifthOctave = false;
        this.sixthOctave = false;
    }

    private void selectPanelTwo() {
        this.firstOctave = false;
        this.secondOctave = true;
        this.thirdOctave = false;
        this.fourthOctave = false;
        this.fifthOctave = false;
        this.sixthOctave = false;
    }

    private void selectPanelThree() {
        this.firstOctave = false;
        this.secondOctave = false;
        this.thirdOctave = true;
        this.fourthOctave = false;
        this.fifthOctave = false;
        this.sixthOctave = false;
    }

    private void selectPanelFour() {
        this.firstOctave = false;
        this.secondOctave = false;
        this.thirdOctave = false;
        this.fourthOctave = true;
        this.fifthOctave = false;
        this.sixthOctave = false;
    }

    private void selectPanelFive() {
        this.firstOctave = false;
        this.secondOctave = false;
        this.thirdOctave = false;
        this.fourthOctave = false;
        this.fifthOctave = true;
        this.sixthOctave = false;
    }

    private void selectPanelSix() {
        this.firstOctave = false;
        this.secondOctave = false;
        this.thirdOctave = false;
        this.fourthOctave = false;
        this.fifthOctave = false;
        this.sixthOctave = true;
    }

    /**
     * Per-frame layout of lesson 1 pages: text, text size, image and image position for the
     * current page. It also scrolls the two song sheets (pages 34 and 43), rates the result pages
     * (35 and 44), and at page 45 moves on to lesson 2. It runs only while lessonRunning holds.
     */
    private void updateLessonOne(float deltaTime) {
        if (!this.lessonRunning) {
            return;
        }
        switch (this.currentPage) {
            // Page 0, reached by Back from page 1, stops the page code and replays the intro; the
            // intro's end rereads the page from GameActivity.
            case 0:
                this.lessonRunning = false;
                this.introSlideIn = true;
                break;
            // The finger picture slides up from 600, the constructor's imageY, to 152 at 270 px/s,
            // about 1.7 s for 448 px. While it climbs, fadeInAlpha is forced back to 0 on each
            // frame, so the text fade only really starts once the picture is in place and the page
            // has switched to the finger-number text. Next waits for the same arrival.
            case 1:
                this.currentImage = Assets.fingersNumber;
                this.imageX = 60;
                this.bodyText = PianoMainActivity.lessonOneText;
                if (this.imageY > 152) {
                    this.imageY = (int) (this.imageY - 270.0F * deltaTime);
                    this.fadeInAlpha = 0;
                    break;
                }
                this.imageY = 152;
                this.bodyText = PianoMainActivity.fingersNumbersText;
                this.textSize = 45.0F;
                this.textX = 180;
                break;
            case 2:
                this.textSize = 28.0F;
                this.textX = 71;
                this.bodyText = PianoMainActivity.theThumbIsText;
                break;
            case 3:
                this.textSize = 26.0F;
                this.textX = 62;
                this.bodyText = PianoMainActivity.moveEachFingerText;
                break;
            // Pages without a picture park it at y 600 or 700 instead of clearing currentImage, so
            // draw still draws it, only out of the page area.
            case 4:
                this.imageY = 600;
                this.textSize = 45.0F;
                this.textX = 210;
                this.bodyText = PianoMainActivity.theKeyboardText;
                break;
            case 5:
                this.bodyText = PianoMainActivity.theKeyboardIsText;
                this.textSize = 22.4F;
                this.textX = 64;
                break;
            case 6:
                this.imageX = 37;
                this.imageY = 128;
                this.currentImage = Assets.twoThreePointer;
                this.textSize = 25.4F;
                this.textX = 64;
                this.bodyText = PianoMainActivity.theBlackKeysAreText;
                break;
            // From page 7 on, the piano keys respond in lesson 1, since update tests currentPage >
            // 6; earlier pages are for reading only.
            case 7:
                this.imageX = 90;
                this.imageY = 75;
                this.currentImage = Assets.lowHighSounds;
                this.textSize = 25.4F;
                this.textX = 64;
                this.bodyText = "";
                break;
            case 8:
                this.imageX = 454;
                this.imageY = 89;
                this.currentImage = Assets.twoHands;
                this.textSize = 26.0F;
                this.textX = 55;
                this.bodyText = PianoMainActivity.youCanUseNavText;
                break;
            // Next onto any page from 9 to 17 also slides the keyboard to the first panel unless
            // it is already shown, so the keys play that panel's notes on these pages.
            case 9:
                this.imageY = 600;
                this.textSize = 24.0F;
                this.textX = 65;
                this.bodyText = PianoMainActivity.playFromLeftText;
                break;
            // draw repeats currentImage at x 577 on page 10, so the two-hands picture shows at
            // both 19 and 577.
            case 10:
                this.currentImage = Assets.twoHands;
                this.imageX = 19;
                this.imageY = 135;
                this.textSize = 24.0F;
                this.textX = 220;
                this.bodyText = PianoMainActivity.playTwoBlackKeysText;
                break;
            case 11:
                this.currentImage = Assets.threeHands;
                this.imageX = 258;
                this.imageY = 135;
                this.textSize = 24.0F;
                this.textX = 217;
                this.bodyText = PianoMainActivity.playThreeBlackKeysText;
                break;
            case 12:
                this.imageY = 600;
                this.textSize = 45.0F;
                this.textX = 180;
                this.bodyText = PianoMainActivity.nameThatKeyText;
                break;
            case 13:
                this.imageY = 600;
                this.bodyText = PianoMainActivity.pianoKeysAreText;
                this.textSize = 28.0F;
                this.textX = 100;
                break;
            // Pages 14 to 20 reuse the note marker and move only imageX, one x per page: 421, 499,
            // 23, 96, 180, 257 and 355.
            case 14:
                this.currentImage = Assets.note;
                this.imageX = 421;
                this.imageY = 251;
                this.bodyText = PianoMainActivity.playAllAText;
                this.textSize = 32.0F;
                this.textX = 117;
                break;
            case 15:
                this.currentImage = Assets.note;
                this.imageX = 499;
                this.imageY = 251;
                this.bodyText = PianoMainActivity.playAllBText;
                this.textSize = 45.0F;
                this.textX = 180;
                break;
            case 16:
                this.currentImage = Assets.note;
                this.imageX = 23;
                this.imageY = 251;
                this.bodyText = PianoMainActivity.playAllCText;
                this.textSize = 45.0F;
                this.textX = 180;
                break;
            case 17:
                this.currentImage = Assets.note;
                this.imageX = 96;
                this.imageY = 251;
                this.bodyText = PianoMainActivity.playAllDText;
                this.textSize = 45.0F;
                this.textX = 180;
                break;
            case 18:
                this.currentImage = Assets.note;
                this.imageX = 180;
                this.imageY = 251;
                this.bodyText = PianoMainActivity.playAllEText;
                this.textSize = 45.0F;
                this.textX = 180;
                break;
            case 19:
                this.currentImage = Assets.note;
                this.imageX = 257;
                this.imageY = 251;
                this.bodyText = PianoMainActivity.playAllFText;
                this.textSize = 45.0F;
                this.textX = 180;
                break;
            case 20:
                this.currentImage = Assets.note;
                this.imageX = 355;
                this.imageY = 251;
                this.bodyText = PianoMainActivity.playAllGText;
                this.textSize = 45.0F;
                this.textX = 180;
                break;
            // Next onto page 21 also slides the keyboard to the fourth panel through
            // showPanelRight.
            case 21:
                this.currentImage = Assets.rightHandCPosition;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.rightHandCPositionText;
                this.textSize = 45.0F;
                this.textX = 120;
                break;
            case 22:
                this.currentImage = Assets.rightHandCPosition;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.theFirstFingerText;
                this.textSize = 32.0F;
                this.textX = 83;
                break;
            case 23:
                this.currentImage = Assets.rightHandCPosition;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.theFifthFingerText;
                this.textSize = 22.0F;
                this.textX = 65;
                break;
            case 24:
                this.currentImage = Assets.rightHandCPosition;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.letTheRemainingText;
                this.textSize = 19.0F;
                this.textX = 65;
                break;
            case 25:
                this.imageY = 700;
                this.bodyText = PianoMainActivity.theNamesOfTheFiveText;
                this.textSize = 22.0F;
                this.textX = 62;
                break;
            case 26:
                this.currentImage = Assets.trebleClefFingering;
                this.imageX = 47;
                this.imageY = 104;
                this.bodyText = PianoMainActivity.notesForThisText;
                this.textSize = 22.0F;
                this.textX = 88;
                break;
            case 27:
                this.currentImage = Assets.trebleClefSign;
                this.imageX = -5;
                this.imageY = 221;
                this.bodyText = PianoMainActivity.theTrebleClefText;
                this.textSize = 25.0F;
                this.textX = 105;
                break;
            case 28:
                this.currentImage = Assets.trebleClefSign;
                this.imageX = -5;
                this.imageY = 221;
                this.bodyText = PianoMainActivity.theTrebleStaffHasText;
                this.textSize = 19.0F;
                this.textX = 65;
                break;
            case 29:
                this.currentImage = Assets.trebleClefSign;
                this.imageX = -5;
                this.imageY = 221;
                this.bodyText = PianoMainActivity.middleCText;
                this.textSize = 25.0F;
                this.textX = 100;
                break;
            case 30:
                this.currentImage = Assets.trebleClefSign;
                this.imageX = -5;
                this.imageY = 221;
                this.bodyText = PianoMainActivity.lessonOnePage30Text;
                this.textSize = 19.0F;
                this.textX = 65;
                break;
            case 31:
                this.imageY = 700;
                this.bodyText = PianoMainActivity.rightHandWarmUpText;
                this.textSize = 45.0F;
                this.textX = 85;
                break;
            case 32:
                this.imageY = 700;
                this.bodyText = PianoMainActivity.playTheFollowingWarmUpText;
                this.textSize = 35.0F;
                this.textX = 95;
                break;
            case 33:
                // The page before the warm-up, and where Back from 35 or 36 and a failed result
                // return. Clearing the swaps here on each frame makes the next run begin on the
                // first sheet.
                this.imageY = 700;
                this.bodyText = PianoMainActivity.sayTheNameOfText;
                this.textSize = 25.0F;
                this.textX = 80;
                this.sheetSwappedA = false;
                this.sheetSwappedB = false;
                this.keepScrolling = false;
                break;
            case 34:
                // Scrolling sheet music for the song exercise
                this.bodyText = "";
                // Only before the first swap; after it, the sheet in currentImage came from a wrap
                // or from the count-10 key and must not be replaced.
                if (!this.sheetSwappedA) {
                    this.currentImage = Assets.rightHandWarmUp;
                }
                this.imageY = 104;
                if (this.currentPage == 34) {
                    // Without keepScrolling a sheet that has reached x 0 stays there, even after a
                    // correct key. The reason is that this check runs after the key handler in the
                    // same frame and zeroes the 140 it set before the move below.
                    if (this.imageX <= 0 && !this.keepScrolling) {
                        this.scrollSpeed = 0;
                    }
                    // -1233 marks a sheet as gone off the left edge. From 805 at 140 px/s the 2038
                    // px would take about 14.6 s if the sheet never halted at 0.
                    if (this.imageX > -1233) {
                        this.imageX = (int) (this.imageX - this.scrollSpeed * deltaTime);
                        break;
                    }
                    // Wrap: the sheet restarts at 805 and the next unseen sheet takes its place.
                    // keepScrolling is cleared, so the new sheet stops at x 0 again.
                    this.imageX = 805;
                    // Each wrap brings in the next unused sheet at 805, the second and then the
                    // third; a wrap with both used ends the song. The count-10 and count-20 keys
                    // set the same flags when they bring a sheet in early at x 700, so the next
                    // wrap moves past that sheet.
                    if (!this.sheetSwappedA) {
                        this.sheetSwappedA = true;
                        this.currentImage = Assets.rightHandWarmUp2;
                        this.keepScrolling = false;
                        break;
                    }
                    if (!this.sheetSwappedB) {
                        this.sheetSwappedB = true;
                        this.currentImage = Assets.rightHandWarmUp3;
                        this.keepScrolling = false;
                        break;
                    }
                    // The last sheet scrolled off, so the song ends as if its final note had been
                    // played: the warm-up is marked played once, the counters are snapshotted for
                    // page 35, and the grade image is set to drop in from above.
                    if (!this.rightHandWarmUpPlayed) {
                        this.gameActivity.markPlayedRightHandWarmUp();
                        this.rightHandWarmUpPlayed = true;
                    }
                    this.keepScrolling = false;
                    this.clearExpectedKeys();
                    this.currentPage = 35;
                    this.lastAttemptCount = this.attemptCount;
                    this.lastFailCount = this.failCount;
                    this.attemptCount = 0;
                    this.failCount = 0;
                    Assets.correctSound.play(1.0F);
                    // Result pages start the grade image above the page at y -200 so it can drop
                    // into place.
                    this.imageX = 249;
                    this.imageY = -200;
                    this.gameActivity.doNothing();
                }
                break;
            case 35:
                // Result screen after the song
                this.imageX = 230;
                // Grading by misses: more than 6 shows failResult, otherwise misses of at least
                // half the correct count (integer division) show oneHand, else loveBig. A full run
                // has 30 correct, so 0 to 6 misses give loveBig; oneHand needs a short run, e.g. 9
                // correct and 4 misses, since 9 / 2 = 4.
                if (this.lastFailCount > 6) {
                    this.currentImage = Assets.failResult;
                    this.imageX = 125;
                } else if (this.lastFailCount >= this.lastAttemptCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
                }
                // Drops the grade at 1.5 times scrollSpeed, 210 px/s at the usual 140, so the 290
                // px from -200 take about 1.4 s before the snap to 90.
                if (this.imageY < 90) {
                    this.imageY = (int) (this.imageY + this.scrollSpeed * 1.5F * deltaTime);
                } else {
                    this.imageY = 90;
                }
                this.bodyText = "";
                this.textSize = 35.0F;
                this.textX = 90;
                // Resetting the scroll and swap flags on every frame of the result page readies
                // the warm-up for a replay from page 33.
                this.keepScrolling = false;
                this.sheetSwappedA = false;
                this.sheetSwappedB = false;
                break;
            // Parks the picture out of view and puts imageX at 805, the entry point of a sheet.
            case 36:
                this.imageY = 700;
                this.imageX = 805;
                this.sheetSwappedA = false;
                this.sheetSwappedB = false;
                this.bodyText = PianoMainActivity.quarterAndHalfNotesText;
                this.textSize = 35.0F;
                this.textX = 115;
                break;
            case 37:
                this.imageY = 249;
                this.imageX = -800;
                this.bodyText = PianoMainActivity.musicIsMadeText;
                this.textSize = 25.0F;
                this.textX = 80;
                this.sheetSwappedA = false;
                this.sheetSwappedB = false;
                break;
            case 38:
                this.imageX = 249;
                this.imageY = -800;
                this.bodyText = PianoMainActivity.weWriteThoseText;
                this.textSize = 18.7F;
                this.textX = 62;
                break;
            case 39:
                this.currentImage = Assets.aboutQuarterNote;
                this.imageX = 180;
                this.imageY = 173;
                this.bodyText = PianoMainActivity.theQuarterNoteText;
                this.textSize = 45.0F;
                this.textX = 110;
                break;
            case 40:
                this.currentImage = Assets.aboutHalfNote;
                this.imageX = 180;
                this.imageY = 173;
                this.bodyText = PianoMainActivity.theHalfNoteText;
                this.textSize = 45.0F;
                this.textX = 150;
                break;
            // Page 41 is where Back and a failed result from page 44 return, two pages before the
            // song.
            case 41:
                this.imageY = 700;
                this.imageX = 805;
                this.bodyText = PianoMainActivity.playOdeToJoyText;
                this.textSize = 45.0F;
                this.textX = 140;
                break;
            // Clears page 43's only sheet swap before Next starts the song.
            case 42:
                this.imageY = 700;
                this.bodyText = PianoMainActivity.themeFromBeethovenText;
                this.textSize = 20.0F;
                this.textX = 95;
                this.sheetSwappedE = false;
                break;
            // Ode to Joy. The scrolling rules match page 34, but there are only two sheets, so a
            // single swap uses sheetSwappedE.
            case 43:
                this.bodyText = "";
                if (!this.sheetSwappedE) {
                    this.currentImage = Assets.odeToJoy1;
                }
                this.imageY = 104;
                if (this.currentPage == 43) {
                    if (this.imageX <= 0 && !this.keepScrolling) {
                        this.scrollSpeed = 0;
                    }
                    if (this.imageX > -1233) {
                        this.imageX = (int) (this.imageX - this.scrollSpeed * deltaTime);
                        break;
                    }
                    this.imageX = 805;
                    if (!this.sheetSwappedE) {
                        this.sheetSwappedE = true;
                        this.currentImage = Assets.odeToJoy2;
                        this.keepScrolling = false;
                        break;
                    }
                    // Marks the song learned on its first finish in this instance; from then on
                    // Next on page 43 skips to page 45.
                    if (!this.odeToJoyLearned) {
                        this.gameActivity.markLearnedOdeToJoy();
                        this.odeToJoyLearned = true;
                    }
                    this.clearExpectedKeys();
                    this.keepScrolling = false;
                    this.currentPage = 44;
                    this.lastAttemptCount = this.attemptCount;
                    this.lastFailCount = this.failCount;
                    this.attemptCount = 0;
                    this.failCount = 0;
                    Assets.correctSound.play(1.0F);
                    this.imageX = 249;
                    this.imageY = -200;
                    this.gameActivity.doNothing();
                }
                break;
            // Same grading as page 35, but here the grade drops at a fixed 300 px/s instead of
            // following scrollSpeed, so the 290 px take about 1 s.
            case 44:
                this.imageX = 230;
                if (this.lastFailCount > 6) {
                    this.currentImage = Assets.failResult;
                    this.imageX = 125;
                } else if (this.lastFailCount >= this.lastAttemptCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
                }
                if (this.imageY < 90) {
                    this.imageY = (int) (this.imageY + 300.0F * deltaTime);
                } else {
                    this.imageY = 90;
                }
                this.bodyText = "";
                this.textSize = 35.0F;
                this.textX = 90;
                this.sheetSwappedE = false;
                break;
            // Hands over to lesson 2 in place: setLessonsStarted is called with 2, unlockedLevel
            // rises to at least 2, page 1 is written to GameActivity, and the intro replays with
            // the new number in its title.
            case 45:
                this.imageX = 805;
                this.imageY = 600;
                this.textSize = 30.0F;
                this.currentLesson = 2;
                this.gameActivity.setLessonsStarted(2);
                this.currentPage = 1;
                this.unlockedLevel = Math.max(this.unlockedLevel, 2);
                // Written before lessonRunning drops, so the intro resumes lesson 2 on page 1.
                this.gameActivity.setPage(1);
                this.lessonRunning = false;
                this.introSlideIn = true;
                break;
            default:
                break;
        }
    }

    /**
     * Lesson 2 counterpart of updateLessonOne, run only while a lesson is running: the left-hand
     * pages, the warm-up on page 13 with its result on 14, the song on 18 with its result on 19,
     * and the hand-off to lesson 3 at page 20. Page 1 is held behind an unlock prompt until
     * PianoMainActivity.lesson2Rated holds.
     */
    private void updateLessonTwo(float deltaTime) {
        if (!this.lessonRunning) {
            return;
        }
        switch (this.currentPage) {
            case 0:
                this.lessonRunning = false;
                this.introSlideIn = true;
                break;
            case 1:
                // Until lesson2Rated holds, page 1 shows no text or picture and raises the prompt
                // once. The early return skips the layout, and Next clears actionDone to raise it
                // again.
                if (!PianoMainActivity.lesson2Rated) {
                    if (!this.actionDone) {
                        this.gameActivity.showUnlockLessonTwoPrompt();
                        this.actionDone = true;
                    }
                    this.imageY = 700;
                    this.bodyText = "";
                    return;
                }
                this.currentImage = Assets.leftHandCPosition;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.leftHandCPositionText;
                this.textSize = 45.0F;
                this.textX = 120;
                break;
            case 2:
                this.currentImage = Assets.leftHandCPosition;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.theCPlayedByText;
                this.textSize = 23.0F;
                this.textX = 62;
                break;
            case 3:
                this.currentImage = Assets.leftHandCPosition;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.theFifthFingerText;
                this.textSize = 22.0F;
                this.textX = 65;
                break;
            case 4:
                this.currentImage = Assets.leftHandCPosition;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.lessonTwoPage4Text;
                this.textSize = 18.0F;
                this.textX = 65;
                break;
            case 5:
                this.imageY = 700;
                this.bodyText = PianoMainActivity.theNamesOfTheFiveLeftText;
                this.textSize = 22.0F;
                this.textX = 62;
                break;
            case 6:
                this.currentImage = Assets.bassClefFingering;
                this.imageX = 65;
                this.imageY = 104;
                this.bodyText = PianoMainActivity.notesForThisLeftText;
                this.textSize = 22.0F;
                this.textX = 120;
                break;
            case 7:
                this.currentImage = Assets.bassClefSign;
                this.imageX = -5;
                this.imageY = 221;
                this.bodyText = PianoMainActivity.theBassClefText;
                this.textSize = 25.0F;
                this.textX = 105;
                break;
            case 8:
                this.currentImage = Assets.bassClefSign;
                this.imageX = -5;
                this.imageY = 221;
                this.bodyText = PianoMainActivity.theBassStaffHasText;
                this.textSize = 19.0F;
                this.textX = 65;
                break;
            case 9:
                this.currentImage = Assets.bassClefSign;
                this.imageX = -5;
                this.imageY = 221;
                this.bodyText = PianoMainActivity.lessonOnePage30Text;
                this.textSize = 19.0F;
                this.textX = 65;
                break;
            case 10:
                this.imageY = 700;
                this.bodyText = PianoMainActivity.leftHandWarmUpText;
                this.textSize = 45.0F;
                this.textX = 85;
                break;
            case 11:
                this.imageY = 700;
                this.bodyText = PianoMainActivity.playTheFollowingWarmUpText;
                this.textSize = 35.0F;
                this.textX = 95;
                break;
            // The page before the warm-up, and where Back from 14 or 15 and a failed result
            // return; it parks the sheet at its entry point and clears both swaps.
            case 12:
                this.imageY = 700;
                this.imageX = 805;
                this.bodyText = PianoMainActivity.sayTheNameOfText;
                this.textSize = 25.0F;
                this.textX = 80;
                this.sheetSwappedC = false;
                this.sheetSwappedD = false;
                break;
            // Same halt, wrap and end rules as page 34 of lesson 1, with sheetSwappedC and
            // sheetSwappedD moving from leftHandWarmUp to its second and third sheets.
            case 13:
                this.bodyText = "";
                if (!this.sheetSwappedC) {
                    this.currentImage = Assets.leftHandWarmUp;
                }
                this.imageY = 104;
                if (this.currentPage == 13) {
                    if (this.imageX <= 0 && !this.keepScrolling) {
                        this.scrollSpeed = 0;
                    }
                    if (this.imageX > -1233) {
                        this.imageX = (int) (this.imageX - this.scrollSpeed * deltaTime);
                        break;
                    }
                    this.imageX = 805;
                    if (!this.sheetSwappedC) {
                        this.sheetSwappedC = true;
                        this.currentImage = Assets.leftHandWarmUp2;
                        this.keepScrolling = false;
                        break;
                    }
                    if (!this.sheetSwappedD) {
                        this.sheetSwappedD = true;
                        this.currentImage = Assets.leftHandWarmUp3;
                        this.keepScrolling = false;
                        break;
                    }
                    if (!this.leftHandWarmUpPlayed) {
                        this.gameActivity.markPlayedLHWarmUp();
                        this.leftHandWarmUpPlayed = true;
                    }
                    this.currentPage = 14;
                    Assets.correctSound.play(1.0F);
                    this.imageX = 249;
                    this.imageY = -200;
                    this.keepScrolling = false;
                    this.clearExpectedKeys();
                    this.lastAttemptCount = this.attemptCount;
                    this.lastFailCount = this.failCount;
                    this.attemptCount = 0;
                    this.failCount = 0;
                }
                break;
            // Graded like page 35 of lesson 1, with the same line of more than 6 misses.
            case 14:
                this.imageX = 230;
                if (this.lastFailCount > 6) {
                    this.currentImage = Assets.failResult;
                    this.imageX = 125;
                } else if (this.lastFailCount >= this.lastAttemptCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
                }
                if (this.imageY < 90) {
                    this.imageY = (int) (this.imageY + this.scrollSpeed * 1.5F * deltaTime);
                } else {
                    this.imageY = 90;
                }
                this.bodyText = "";
                this.textSize = 35.0F;
                this.textX = 90;
                this.sheetSwappedC = false;
                this.sheetSwappedD = false;
                break;
            case 15:
                this.sheetSwappedC = false;
                this.sheetSwappedD = false;
                this.currentImage = Assets.aboutWholeNote;
                this.imageX = 180;
                this.imageY = 173;
                this.bodyText = PianoMainActivity.theWholeNoteText;
                this.textSize = 45.0F;
                this.textX = 110;
                break;
            case 16:
                this.imageY = 700;
                this.imageX = 805;
                this.bodyText = PianoMainActivity.playAuraLeeText;
                this.textSize = 45.0F;
                this.textX = 140;
                break;
            case 17:
                this.imageY = 700;
                this.bodyText = PianoMainActivity.thisAuraLeeText;
                this.textSize = 16.9F;
                this.textX = 56;
                this.sheetSwappedF = false;
                break;
            // Scrolls the two sheets of this song like page 43 of lesson 1, using sheetSwappedF;
            // the count-24 note or the second wrap ends it on page 19.
            case 18:
                this.bodyText = "";
                if (!this.sheetSwappedF) {
                    this.currentImage = Assets.auraLee1;
                }
                this.imageY = 104;
                if (this.currentPage == 18) {
                    if (this.imageX <= 0 && !this.keepScrolling) {
                        this.scrollSpeed = 0;
                    }
                    if (this.imageX > -1233) {
                        this.imageX = (int) (this.imageX - this.scrollSpeed * deltaTime);
                        break;
                    }
                    this.imageX = 805;
                    if (!this.sheetSwappedF) {
                        this.sheetSwappedF = true;
                        this.currentImage = Assets.auraLee2;
                        this.keepScrolling = false;
                        break;
                    }
                    if (!this.auraLeeLearned) {
                        this.gameActivity.markLearnedAuraLee();
                        this.auraLeeLearned = true;
                    }
                    this.currentPage = 19;
                    Assets.correctSound.play(1.0F);
                    this.imageX = 249;
                    this.imageY = -200;
                    this.keepScrolling = false;
                    this.clearExpectedKeys();
                    this.lastAttemptCount = this.attemptCount;
                    this.lastFailCount = this.failCount;
                    this.attemptCount = 0;
                    this.failCount = 0;
                }
                break;
            // The failure line here is more than 7 misses, one above the warm-up pages. A full run
            // has 24 correct, so 0 to 7 misses give loveBig and 8 fail.
            case 19:
                this.imageX = 230;
                if (this.lastFailCount > 7) {
                    this.currentImage = Assets.failResult;
                    this.imageX = 125;
                } else if (this.lastFailCount >= this.lastAttemptCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
                }
                if (this.imageY < 90) {
                    this.imageY = (int) (this.imageY + this.scrollSpeed * 1.5F * deltaTime);
                } else {
                    this.imageY = 90;
                }
                this.bodyText = "";
                this.textSize = 35.0F;
                this.textX = 90;
                this.sheetSwappedF = false;
                break;
            // Hands over to lesson 3 like page 45 of lesson 1, except that setLessonsStarted is
            // called only when 3 is above unlockedLevel, so finishing lesson 2 again leaves the
            // stored count alone.
            case 20:
                this.imageX = 805;
                this.imageY = 600;
                this.textSize = 30.0F;
                this.currentLesson = 3;
                if (3 > this.unlockedLevel) {
                    this.gameActivity.setLessonsStarted(3);
                }
                this.currentPage = 1;
                this.unlockedLevel = Math.max(this.unlockedLevel, 3);
                this.gameActivity.setPage(1);
                this.lessonRunning = false;
                this.introSlideIn = true;
                break;
            default:
                break;
        }
    }

    /**
     * Lesson 3 pages: hand positions, the grand staff and time signatures, the grand staff song on
     * 12 with its result on 13, the song on 17 with its result on 18, and the replay prompts on 14
     * and 19. Page 19 hands over to lesson 4, which has no pages here and is loaded as another
     * screen.
     */
    private void updateLessonThree(float deltaTime) {
        if (!this.lessonRunning) {
            return;
        }
        switch (this.currentPage) {
            case 0:
                this.lessonRunning = false;
                this.introSlideIn = true;
                break;
            case 1:
                // Page 1 is held behind the lesson 3 unlock prompt in the same way as lesson 2's
                // page 1, keyed on lesson3Unlocked.
                if (!PianoMainActivity.lesson3Unlocked) {
                    if (!this.actionDone) {
                        this.gameActivity.showUnlockLessonThreePrompt();
                        this.actionDone = true;
                    }
                    this.imageY = 700;
                    this.bodyText = "";
                    return;
                }
                this.currentImage = Assets.rightLeftHandPosition;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.rightLeftHandPositionText;
                this.textSize = 38.0F;
                this.textX = 80;
                break;
            case 2:
                this.currentImage = Assets.grandStaff;
                this.imageX = 0;
                this.imageY = 176;
                this.bodyText = PianoMainActivity.theGrandStaffText;
                this.textSize = 45.0F;
                this.textX = 150;
                break;
            case 3:
                this.imageY = 700;
                this.bodyText = PianoMainActivity.theGrandStaffInfoText;
                this.textSize = 17.0F;
                this.textX = 35;
                break;
            case 4:
                this.currentImage = Assets.timeSignature;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.timeSignatureTitleText;
                this.textSize = 45.0F;
                this.textX = 150;
                break;
            case 5:
                this.currentImage = Assets.timeSignature2;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.timeSignatureText;
                this.textSize = 19.0F;
                this.textX = 45;
                break;
            case 6:
                this.currentImage = Assets.timeSignature4Beats;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.fourMeansText;
                this.textSize = 30.0F;
                this.textX = 95;
                break;
            case 7:
                this.currentImage = Assets.quarterNoteOneBeat;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.fourMeansTwoText;
                this.textSize = 27.0F;
                this.textX = 88;
                break;
            case 8:
                this.currentImage = Assets.twinkleTimeSignature;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.theTopNumberText;
                this.textSize = 18.0F;
                this.textX = 47;
                break;
            case 9:
                this.currentImage = Assets.twinkleTimeSignature;
                this.imageX = 49;
                this.imageY = 170;
                this.bodyText = PianoMainActivity.theBottomNumberText;
                this.textSize = 18.0F;
                this.textX = 47;
                break;
            case 10:
                this.imageY = 700;
                this.bodyText = PianoMainActivity.playingOnGrandText;
                this.textSize = 35.0F;
                this.textX = 85;
                break;
            case 11:
                this.imageY = 700;
                this.imageX = 805;
                this.bodyText = PianoMainActivity.onlyTheStartingText;
                this.textSize = 23.0F;
                this.textX = 57;
                this.sheetSwappedG = false;
                break;
            case 12:
                this.bodyText = "";
                if (!this.sheetSwappedG) {
                    this.currentImage = Assets.grandStaff1;
                }
                this.imageY = 1;
                if (this.currentPage == 12) {
                    if (this.imageX <= 0 && !this.keepScrolling) {
                        this.scrollSpeed = 0;
                    }
                    if (this.imageX > -1233) {
                        this.imageX = (int) (this.imageX - this.scrollSpeed * deltaTime);
                        break;
                    }
                    this.imageX = 805;
                    if (!this.sheetSwappedG) {
                        this.sheetSwappedG = true;
                        this.currentImage = Assets.grandStaff2;
                        this.keepScrolling = false;
                        break;
                    }
                    if (!this.grandStaffLearned) {
                        this.gameActivity.markLearnedGrandStaff();
                        this.grandStaffLearned = true;
                    }
                    this.currentPage = 13;
                    Assets.correctSound.play(1.0F);
                    this.imageX = 249;
                    this.imageY = -200;
                    this.keepScrolling = false;
                    this.clearExpectedKeys();
                    this.lastAttemptCount = this.attemptCount;
                    this.lastFailCount = this.failCount;
                    this.attemptCount = 0;
                    this.failCount = 0;
                }
                break;
            // More than 7 misses fails; a full run has 28 correct, so 0 to 7 misses give loveBig.
            case 13:
                this.imageX = 230;
                if (this.lastFailCount > 7) {
                    this.currentImage = Assets.failResult;
                    this.imageX = 125;
                } else if (this.lastFailCount >= this.lastAttemptCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
                }
                if (this.imageY < 90) {
                    this.imageY = (int) (this.imageY + this.scrollSpeed * 1.5F * deltaTime);
                } else {
                    this.imageY = 90;
                }
                this.bodyText = "";
                this.textSize = 35.0F;
                this.textX = 90;
                this.sheetSwappedG = false;
                break;
            // While firstRetry holds, the page shows the play-again text and Next restarts the
            // song of page 12; once that replay is spent, the page introduces the next song
            // instead.
            case 14:
                if (this.firstRetry) {
                    this.imageX = 805;
                    this.imageY = 700;
                    this.bodyText = PianoMainActivity.playAgainText;
                    this.textSize = 32.0F;
                    this.textX = 64;
                    break;
                }
                this.imageY = 700;
                this.bodyText = PianoMainActivity.playMexicanHatDanceText;
                this.textSize = 35.0F;
                this.textX = 95;
                break;
            case 15:
                this.imageY = 700;
                this.imageX = 805;
                this.bodyText = PianoMainActivity.rememberTimeSignatureText;
                this.textSize = 18.0F;
                this.textX = 45;
                break;
            case 16:
                this.imageY = 700;
                this.imageX = 805;
                this.bodyText = PianoMainActivity.playCountSingText;
                this.textSize = 35.0F;
                this.textX = 95;
                this.sheetSwappedH = false;
                break;
            case 17:
                this.bodyText = "";
                if (!this.sheetSwappedH) {
                    this.currentImage = Assets.mexicanHatDance1;
                }
                this.imageY = 0;
                if (this.currentPage == 17) {
                    if (this.imageX <= 0 && !this.keepScrolling) {
                        this.scrollSpeed = 0;
                    }
                    if (this.imageX > -1233) {
                        this.imageX = (int) (this.imageX - this.scrollSpeed * deltaTime);
                        break;
                    }
                    this.imageX = 805;
                    if (!this.sheetSwappedH) {
                        this.sheetSwappedH = true;
                        this.currentImage = Assets.mexicanHatDance2;
                        this.keepScrolling = false;
                        break;
                    }
                    if (!this.mexicanHatLearned) {
                        this.gameActivity.markLearnedMexicanHatDance();
                        this.mexicanHatLearned = true;
                    }
                    this.currentPage = 18;
                    Assets.correctSound.play(1.0F);
                    this.imageX = 249;
                    this.imageY = -200;
                    this.keepScrolling = false;
                    this.clearExpectedKeys();
                    this.lastAttemptCount = this.attemptCount;
                    this.lastFailCount = this.failCount;
                    this.attemptCount = 0;
                    this.failCount = 0;
                    this.gameActivity.doNothing();
                }
                break;
            // Graded like page 13. A full run of this song has 19 correct, so 0 to 7 misses give
            // loveBig, since 19 / 2 = 9.
            case 18:
                this.imageX = 230;
                if (this.lastFailCount > 7) {
                    this.currentImage = Assets.failResult;
                    this.imageX = 125;
                } else if (this.lastFailCount >= this.lastAttemptCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
                }
                if (this.imageY < 90) {
                    this.imageY = (int) (this.imageY + this.scrollSpeed * 1.5F * deltaTime);
                } else {
                    this.imageY = 90;
                }
                this.bodyText = "";
                this.textSize = 35.0F;
                this.textX = 90;
                this.sheetSwappedH = false;
                break;
            // While firstTrial holds, the page asks for a replay and Next restarts page 17. After
            // that replay, Next from result page 18 lands here with firstTrial cleared, and this
            // branch moves on to lesson 4 in the same frame.
            case 19:
                if (this.firstTrial) {
                    this.imageX = 805;
                    this.imageY = 700;
                    this.bodyText = PianoMainActivity.playAgainText;
                    this.textSize = 32.0F;
                    this.textX = 64;
                    break;
                }
                this.imageX = 805;
                this.imageY = 600;
                this.textSize = 30.0F;
                // Page and lesson are both written to GameActivity before loadTheoryScreen may
                // replace this screen. Without lesson4Unlocked the prompt shows once and the
                // screen stays on lesson 4 page 1, where updateLessonFour takes over on the next
                // frame.
                this.currentLesson = 4;
                if (4 > this.unlockedLevel) {
                    this.gameActivity.setLessonsStarted(4);
                }
                this.currentPage = 1;
                this.unlockedLevel = Math.max(this.unlockedLevel, 4);
                this.gameActivity.setPage(1);
                this.gameActivity.setLesson(this.currentLesson);
                if (!PianoMainActivity.lesson4Unlocked) {
                    if (!this.actionDone) {
                        this.gameActivity.showUnlockLessonPrompt("4");
                        this.actionDone = true;
                    }
                    return;
                }
                LoadingScreen.loadTheoryScreen(this.app);
                break;
            default:
                break;
        }
    }

    /**
     * Lesson 4 has no pages on this screen. Page 1 loads the theory screen once lesson4Unlocked
     * holds and otherwise keeps the page blank behind the unlock prompt, raised once per
     * actionDone; page 0 replays the intro as in the other lessons.
     */
    private void updateLessonFour(float deltaTime) {
        if (!this.lessonRunning) {
            return;
        }
        if (this.currentPage != 0) {
            if (this.currentPage == 1) {
                if (!PianoMainActivity.lesson4Unlocked) {
                    if (!this.actionDone) {
                        this.gameActivity.showUnlockLessonPrompt("4");
                        this.actionDone = true;
                    }
                    this.imageY = 700;
                    this.bodyText = "";
                    return;
                }
                LoadingScreen.loadTheoryScreen(this.app);
                return;
            }
        } else {
            this.lessonRunning = false;
            this.introSlideIn = true;
        }
    }

    /**
     * Writes currentLesson to GameActivity when the screen resumes, and records it as started when
     * it is above unlockedLevel.
     */
    @Override
    public void resume() {
        this.gameActivity.setLesson(this.currentLesson);
        if (this.currentLesson > this.unlockedLevel) {
            this.gameActivity.setLessonsStarted(this.currentLesson);
        }

    }

    /**
     * One frame in a fixed order: touches first, in arrival order, then the current lesson's page
     * code, then the intro timeline, fades, panel slides and feedback animations. The page code
     * runs after the touches so a Back or Next is laid out in the same frame, and the song pages'
     * halt check relies on running after the key handler.
     */
    @Override
    public void update(float deltaTime) {
        // Closes LoadingScreen's progress dialog if it is still up once this screen is being
        // updated.
        ProgressDialog progressDialog = LoadingScreen.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            LoadingScreen.progressDialog.cancel();
        }
        // Touches gathered since the last frame; each one is tested against every area below in
        // turn, not just the first that matches.
        List<Input.TouchEvent> touchEvents = this.app.getInput().getTouchEvents();
        int touchCount = touchEvents.size();
        Input.TouchEvent touch = null;

        for (int i = 0; i < touchCount; ++i) {
            try {
                touch = touchEvents.get(i);
            } catch (Exception e) {
            }

            // A touch during the slide-in does what slideIntro does on arrival, skipping the rest
            // of the climb.
            if (this.introSlideIn && touch.type == 0) {
                this.cardY = 146;
                this.introPlaying = true;
                this.framesCycling = true;
                this.introSlideIn = false;
            }

            // Lesson menu button toggles the lesson menu
            if (this.menuButtonVisible && touch.type == 0 && (touch.x >= 702 && touch.x <= 798) && (touch.y >= 132 && touch.y <= 186)) {
                if (this.lessonMenuOpen) {
                    this.lessonMenuOpen = false;
                } else {
                    this.lessonMenuOpen = true;
                }
            }

            // Back button
            if (this.lessonRunning && touch.type == 0 && (touch.x >= 0 && touch.x <= 76) && (touch.y >= 106 && touch.y <= 182)) {
                // Back always restarts the text fade from 50 and drops the song counters and
                // expected notes, whatever page it leaves.
                this.fadeInAlpha = 50;
                this.attemptCount = 0;
                this.failCount = 0;
                this.clearExpectedKeys();
                if (this.currentLesson == 1) {
                    // From the warm-up's result page or the page after it, Back returns to page 33
                    // before the song, with speed and feedback reset, rather than into the song;
                    // page 44 returns to 41 the same way. Other pages above 0 step back one, and
                    // page 1 goes to 0, which replays the intro.
                    if (this.currentPage == 36 || this.currentPage == 35) {
                        this.lastKeyCorrect = false;
                        this.lastKeyWrong = false;
                        this.scrollSpeed = 140;
                        this.currentPage = 33;
                        this.keepScrolling = false;
                        this.expectC = true;
                    } else if (this.currentPage == 44) {
                        this.currentPage = 41;
                        this.expectE = true;
                        this.lastKeyCorrect = false;
                        this.lastKeyWrong = false;
                        this.scrollSpeed = 140;
                        this.keepScrolling = false;
                    } else if (this.currentPage > 0) {
                        --this.currentPage;
                    }
                } else if (this.currentLesson == 2) {
                    // Lesson 2: pages 14 and 15 go back to 12 and pages 19 and 20 to 16, the pages
                    // before each song; any other page above 0 steps back one.
                    if (this.currentPage != 15 && this.currentPage != 14) {
                        if (this.currentPage != 19 && this.currentPage != 20) {
                            if (this.currentPage > 0) {
                                --this.currentPage;
                            }
                        } else {
                            this.lastKeyCorrect = false;
                            this.lastKeyWrong = false;
                            this.scrollSpeed = 140;
                            this.keepScrolling = false;
                            this.expectG = true;
                            this.currentPage = 16;
                        }
                    } else {
                        this.lastKeyCorrect = false;
                        this.lastKeyWrong = false;
                        this.scrollSpeed = 140;
                        this.keepScrolling = false;
                        this.expectG = true;
                        this.currentPage = 12;
                    }
                } else if (this.currentLesson == 3) {
                    // Lesson 3: pages 13 and 14 go back to 10 and pages 18 and 19 to 14; any other
                    // page above 0 steps back one.
                    if (this.currentPage != 14 && this.currentPage != 13) {
                        if (this.currentPage != 19 && this.currentPage != 18) {
                            if (this.currentPage > 0) {
                                --this.currentPage;
                            }
                        } else {
                            this.lastKeyCorrect = false;
                            this.lastKeyWrong = false;
                            this.scrollSpeed = 140;
                            this.keepScrolling = false;
                            this.expectG = true;
                            this.currentPage = 14;
                        }
                    } else {
                        this.lastKeyCorrect = false;
                        this.lastKeyWrong = false;
                        this.scrollSpeed = 140;
                        this.keepScrolling = false;
                        this.expectC = true;
                        this.currentPage = 10;
                    }
                    // Song pages hide the recording overlay
                    if (this.currentPage == 12 || this.currentPage == 17) {
                        this.gameActivity.hideRecordingOverlay();
                    } else {
                        this.gameActivity.showRecordingOverlay();
                    }
                }

                // Saves the new page, so a rebuilt screen resumes here, then restarts the picture
                // fade for it.
                this.gameActivity.setPage(this.currentPage);
                this.restartImageFade(this.currentPage);
            }

            // Next button
            if (this.lessonRunning && touch.type == 0 && (touch.x >= 590 && touch.x <= 666) && (touch.y >= 106 && touch.y <= 182)) {
                this.fadeInAlpha = 50;
                if (this.currentLesson == 1) {
                    if (this.currentPage == 1) {
                        // Page 1 moves on only once the finger picture has finished its climb to
                        // 152; an earlier tap only restarts the fade.
                        if (this.imageY <= 152) {
                            ++this.currentPage;
                        }
                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                    } else if (this.currentPage == 33) {
                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                        this.lastKeyCorrect = false;
                        this.lastKeyWrong = false;
                        this.scrollSpeed = 140;
                        this.expectC = true;
                        ++this.currentPage;
                        this.imageX = 805;
                        this.keepScrolling = false;
                    } else if (this.currentPage == 34) {
                        if (this.rightHandWarmUpPlayed) {
                            this.clearExpectedKeys();
                            this.attemptCount = 0;
                            this.failCount = 0;
                            this.currentPage = 36;
                        }
                    } else if (this.currentPage == 35) {
                        if (this.currentImage == Assets.failResult) {
                            this.lastKeyCorrect = false;
                            this.lastKeyWrong = false;
                            this.scrollSpeed = 140;
                            this.currentPage = 33;
                            this.keepScrolling = false;
                            this.expectC = true;
                        } else {
                            ++this.currentPage;
                        }
                    } else if (this.currentPage == 42) {
                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                        this.expectE = true;
                        this.lastKeyCorrect = false;
                        this.lastKeyWrong = false;
                        this.scrollSpeed = 140;
                        this.imageX = 805;
                        this.keepScrolling = false;
                        ++this.currentPage;
                    } else if (this.currentPage == 43) {
                        if (this.odeToJoyLearned) {
                            this.clearExpectedKeys();
                            this.attemptCount = 0;
                            this.failCount = 0;
                            this.currentPage = 45;
                            this.gameActivity.doNothing();
                        }
                    } else if (this.currentPage == 44) {
                        if (this.currentImage == Assets.failResult) {
                            this.currentPage = 41;
                            this.expectE = true;
                            this.lastKeyCorrect = false;
                            this.lastKeyWrong = false;
                            this.scrollSpeed = 140;
                            this.keepScrolling = false;
                        } else {
                            ++this.currentPage;
                        }
                    } else if (this.currentPage <= 45) {
                        // Other pages step forward with the song state cleared; page 45 never
                        // waits for a tap, since updateLessonOne hands over to lesson 2 in the
                        // frame it is reached.
                        ++this.currentPage;
                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                    }

                    // After the page change, entering pages 9 to 17 forces the first panel and
                    // entering page 21 the fourth, through the slides at the end of update.
                    if (this.currentPage >= 9 && this.currentPage <= 17) {
                        if (this.currentPanel != Assets.firstOctaveView) {
                            this.showPanelLeft = true;
                            this.panelMoving = false;
                            this.panelOffset = -800;
                        }
                    } else if (this.currentPage == 21) {
                        this.showPanelRight = true;
                        this.panelMoving = false;
                        this.panelOffset = 0;
                    }
                } else if (this.currentLesson == 2) {
                    // Lesson 2 starts only once lesson 1 is done. Otherwise actionDone is cleared
                    // so updateLessonTwo raises the unlock prompt again.
                    if (this.currentPage == 1) {
                        if (PianoMainActivity.lesson2Rated) {
                            ++this.currentPage;
                        } else {
                            this.actionDone = false;
                        }

                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                    } else if (this.currentPage == 12) {
                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                        this.lastKeyCorrect = false;
                        this.lastKeyWrong = false;
                        this.scrollSpeed = 140;
                        this.expectG = true;
                        ++this.currentPage;
                        this.imageX = 805;
                        this.keepScrolling = false;
                    } else if (this.currentPage == 13) {
                        if (this.leftHandWarmUpPlayed) {
                            this.clearExpectedKeys();
                            this.attemptCount = 0;
                            this.failCount = 0;
                            this.currentPage = 15;
                        }
                    } else if (this.currentPage == 14) {
                        if (this.currentImage == Assets.failResult) {
                            this.lastKeyCorrect = false;
                            this.lastKeyWrong = false;
                            this.scrollSpeed = 140;
                            this.keepScrolling = false;
                            this.expectG = true;
                            this.currentPage = 12;
                        } else {
                            ++this.currentPage;
                        }
                    } else if (this.currentPage == 17) {
                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                        this.expectC = true;
                        this.lastKeyCorrect = false;
                        this.lastKeyWrong = false;
                        this.scrollSpeed = 140;
                        this.imageX = 805;
                        this.keepScrolling = false;
                        ++this.currentPage;
                    } else if (this.currentPage == 18) {
                        if (this.auraLeeLearned) {
                            this.currentPage = 20;
                            this.clearExpectedKeys();
                            this.attemptCount = 0;
                            this.failCount = 0;
                        }
                    } else if (this.currentPage == 19) {
                        if (this.currentImage == Assets.failResult) {
                            this.lastKeyCorrect = false;
                            this.lastKeyWrong = false;
                            this.scrollSpeed = 140;
                            this.keepScrolling = false;
                            this.expectG = true;
                            this.currentPage = 16;
                        } else {
                            ++this.currentPage;
                        }
                    } else if (this.currentPage <= 20) {
                        ++this.currentPage;
                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                    }
                } else if (this.currentLesson == 3) {
                    if (this.currentPage == 1) {
                        if (PianoMainActivity.lesson3Unlocked) {
                            ++this.currentPage;
                        } else {
                            this.actionDone = false;
                        }

                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                    } else if (this.currentPage == 11) {
                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                        this.lastKeyCorrect = false;
                        this.lastKeyWrong = false;
                        this.scrollSpeed = 140;
                        this.expectC = true;
                        ++this.currentPage;
                        this.imageX = 805;
                        this.keepScrolling = false;
                    } else if (this.currentPage == 12) {
                        if (this.grandStaffLearned) {
                            this.currentPage = 14;
                            this.clearExpectedKeys();
                            this.attemptCount = 0;
                            this.failCount = 0;
                        }
                    } else if (this.currentPage == 13) {
                        if (this.currentImage == Assets.failResult) {
                            this.lastKeyCorrect = false;
                            this.lastKeyWrong = false;
                            this.scrollSpeed = 140;
                            this.keepScrolling = false;
                            this.expectC = true;
                            this.currentPage = 10;
                        } else {
                            ++this.currentPage;
                        }
                    } else if (this.currentPage == 14) {
                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                        if (this.firstRetry) {
                            this.lastKeyCorrect = false;
                            this.lastKeyWrong = false;
                            this.scrollSpeed = 140;
                            this.expectC = true;
                            this.imageX = 805;
                            this.keepScrolling = false;
                            this.currentPage = 12;
                            this.firstRetry = false;
                        } else {
                            ++this.currentPage;
                        }
                    } else if (this.currentPage == 16) {
                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                        this.lastKeyCorrect = false;
                        this.lastKeyWrong = false;
                        this.scrollSpeed = 140;
                        this.expectG = true;
                        ++this.currentPage;
                        this.imageX = 805;
                        this.keepScrolling = false;
                    } else if (this.currentPage == 17) {
                        if (this.mexicanHatLearned) {
                            this.currentPage = 19;
                            this.gameActivity.doNothing();
                            this.clearExpectedKeys();
                            this.attemptCount = 0;
                            this.failCount = 0;
                        }
                    } else if (this.currentPage == 18) {
                        if (this.currentImage == Assets.failResult) {
                            this.lastKeyCorrect = false;
                            this.lastKeyWrong = false;
                            this.scrollSpeed = 140;
                            this.keepScrolling = false;
                            this.expectG = true;
                            this.currentPage = 14;
                        } else {
                            ++this.currentPage;
                        }
                    } else if (this.currentPage == 19) {
                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                        if (this.firstTrial) {
                            this.currentPage = 17;
                            this.lastKeyCorrect = false;
                            this.lastKeyWrong = false;
                            this.scrollSpeed = 140;
                            this.expectG = true;
                            this.imageX = 805;
                            this.keepScrolling = false;
                            this.firstTrial = false;
                        } else {
                            ++this.currentPage;
                        }
                    } else if (this.currentPage <= 20) {
                        ++this.currentPage;
                        this.clearExpectedKeys();
                        this.attemptCount = 0;
                        this.failCount = 0;
                    }
                    // Song pages hide the recording overlay
                    if (this.currentPage == 12 || this.currentPage == 17) {
                        this.gameActivity.hideRecordingOverlay();
                    } else {
                        this.gameActivity.showRecordingOverlay();
                    }
                    // In lesson 3, entering page 2 forces the first panel and entering page 10 the
                    // fourth.
                    if (this.currentPage == 2) {
                        if (this.currentPanel != Assets.firstOctaveView) {
                            this.showPanelLeft = true;
                            this.panelMoving = false;
                            this.panelOffset = -800;
                        }
                    } else if (this.currentPage == 10) {
                        this.showPanelRight = true;
                        this.panelMoving = false;
                        this.panelOffset = 0;
                    }
                } else if (this.currentLesson == 4) {
                    this.clearExpectedKeys();
                    this.attemptCount = 0;
                    this.failCount = 0;
                    if (this.currentPage == 1) {
                        if (PianoMainActivity.lesson4Unlocked) {
                            ++this.currentPage;
                        } else {
                            this.actionDone = false;
                        }
                    }
                }

                this.gameActivity.setPage(this.currentPage);
                this.restartImageFade(this.currentPage);
            }

            // Keyboard panel selector
            if (!this.lessonMenuOpen && touch.type == 0 && (touch.x >= 283 && touch.x <= 330) && (touch.y >= 255 && touch.y <= 283)) {
                // The flags switch at the tap so the keys play the new panel at once, while the
                // picture follows by slide. A higher panel starts the scroller at 0 and lowers it
                // to -800, a lower one starts at -800 and raises it to 0, and update changes
                // currentPanel on arrival. The first panel is the lowest, so a change to it always
                // starts at -800.
                this.selectPanelOne();
                if (this.currentPanel != Assets.firstOctaveView) {
                    this.panelMoving = true;
                    this.panelOffset = -800;
                }
            }

            if (!this.lessonMenuOpen && touch.type == 0 && (touch.x >= 307 && touch.x <= 354) && (touch.y >= 255 && touch.y <= 283)) {
                this.selectPanelTwo();
                if (this.currentPanel != Assets.secondOctaveView) {
                    this.panelMoving = true;
                    // From the first panel the second lies above, so the scroller starts at 0;
                    // from any higher panel it lies below and starts at -800. The buttons for the
                    // third to fifth panels follow the same rule.
                    if (this.currentPanel == Assets.firstOctaveView) {
                        this.panelOffset = 0;
                    } else if (this.currentPanel == Assets.thirdOctaveView || this.currentPanel == Assets.fourthOctaveView || this.currentPanel == Assets.fifthOctaveView || this.currentPanel == Assets.sixthOctaveView) {
                        this.panelOffset = -800;
                    }
                }
            }

            if (!this.lessonMenuOpen && touch.type == 0 && (touch.x >= 342 && touch.x <= 389) && (touch.y >= 255 && touch.y <= 283)) {
                this.selectPanelThree();
                if (this.currentPanel != Assets.thirdOctaveView) {
                    this.panelMoving = true;
                    if (this.currentPanel == Assets.firstOctaveView || this.currentPanel == Assets.secondOctaveView) {
                        this.panelOffset = 0;
                    } else if (this.currentPanel == Assets.fourthOctaveView || this.currentPanel == Assets.fifthOctaveView || this.currentPanel == Assets.sixthOctaveView) {
                        this.panelOffset = -800;
                    }
                }
            }

            if (!this.lessonMenuOpen && touch.type == 0 && (touch.x >= 388 && touch.x <= 435) && (touch.y >= 255 && touch.y <= 283)) {
                this.selectPanelFour();
                if (this.currentPanel != Assets.fourthOctaveView) {
                    this.panelMoving = true;
                    if (this.currentPanel == Assets.firstOctaveView || this.currentPanel == Assets.secondOctaveView || this.currentPanel == Assets.thirdOctaveView) {
                        this.panelOffset = 0;
                    } else if (this.currentPanel == Assets.fifthOctaveView || this.currentPanel == Assets.sixthOctaveView) {
                        this.panelOffset = -800;
                    }
                }
            }

            if (!this.lessonMenuOpen && touch.type == 0 && (touch.x >= 434 && touch.x <= 481) && (touch.y >= 255 && touch.y <= 283)) {
                this.selectPanelFive();
                if (this.currentPanel != Assets.fifthOctaveView) {
                    this.panelMoving = true;
                    if (this.currentPanel == Assets.firstOctaveView || this.currentPanel == Assets.secondOctaveView || this.currentPanel == Assets.thirdOctaveView || this.currentPanel == Assets.fourthOctaveView) {
                        this.panelOffset = 0;
                    } else if (this.currentPanel == Assets.sixthOctaveView) {
                        this.panelOffset = -800;
                    }
                }
            }

            // The sixth panel is the highest, so every change to it starts at 0.
            if (!this.lessonMenuOpen && touch.type == 0 && (touch.x >= 475 && touch.x <= 522) && (touch.y >= 255 && touch.y <= 283)) {
                this.selectPanelSix();
                if (this.currentPanel != Assets.sixthOctaveView) {
                    this.panelMoving = true;
                    this.panelOffset = 0;
                }
            }

            // Arrows that slide the keyboard one panel back or forward
            if (!this.lessonMenuOpen && touch.type == 0 && (touch.x >= 191 && touch.x <= 279) && (touch.y >= 254 && touch.y <= 286)) {
                // The back arrow on the first panel starts no slide; it only resets panelOffset,
                // and the scroller stays hidden unless another slide is running.
                if (this.currentPanel != Assets.firstOctaveView) {
                    this.slideBackPending = true;
                }

                this.panelMoving = false;
                this.panelOffset = -800;
            }

            if (!this.lessonMenuOpen && touch.type == 0 && (touch.x >= 524 && touch.x <= 615) && (touch.y >= 253 && touch.y <= 286)) {
                if (this.currentPanel != Assets.sixthOctaveView) {
                    this.slideForwardPending = true;
                }

                this.panelMoving = false;
                this.panelOffset = 0;
            }

            // Piano keys respond only while a lesson page is running and the menu is closed
            if (this.currentLesson == 1 && this.currentPage > 6 && this.lessonRunning && !this.lessonMenuOpen || this.currentLesson > 1 && this.lessonRunning && !this.lessonMenuOpen) {
                // Zone one is the white C key: a narrow strip from y 265 beside the black key plus
                // the full-width lower part from y 405, so touches on the neighbouring black key
                // do not sound C. Every white zone uses this two-rectangle shape.
                if (touch.type == 0 && (touch.x >= 0 && touch.x <= 47 && touch.y >= 265 && touch.y <= 480 || touch.x >= 0 && touch.x <= 80 && touch.y >= 405 && touch.y <= 480)) {
                    if (this.firstOctave) {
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

                    // Set whatever the score; draw keeps the key pressed until an event of type 1.
                    this.hitZoneOne = true;
                    if (this.currentLesson == 1) {
                        // Right-hand warm-up script, keys by correct count from 1 to 30: C D E F
                        // G, C D E F G, G F E D C, G F E D C, C D E F G, G F E D C. Each key
                        // branch sets the flag for the key that follows its own counts. Sheets
                        // swap at counts 10 and 20, keepScrolling is set at 5, 15 and 25, and
                        // count 30 ends the song.
                        if (this.currentPage == 34) {
                            if (this.expectC) {
                                this.onCorrectKey();
                                this.expectC = false;
                                // C at counts 1, 6 and 21 leads to D. At 20 the third sheet jumps
                                // in at x 700 and C is expected again, at 30 the song ends, and at
                                // 15 G is next and the sheet may scroll on.
                                if (this.attemptCount != 1 && this.attemptCount != 6 && this.attemptCount != 21) {
                                    if (this.attemptCount == 15 || this.attemptCount == 20 || this.attemptCount == 30) {
                                        if (this.attemptCount == 20) {
                                            this.imageX = 700;
                                            this.sheetSwappedB = true;
                                            this.currentImage = Assets.rightHandWarmUp3;
                                            this.expectC = true;
                                            this.keepScrolling = false;
                                        } else if (this.attemptCount == 30) {
                                            // The thirtieth note ends the song the same way the
                                            // last wrap does in updateLessonOne, so whichever
                                            // comes first takes the player to page 35.
                                            if (!this.rightHandWarmUpPlayed) {
                                                this.gameActivity.markPlayedRightHandWarmUp();
                                                this.rightHandWarmUpPlayed = true;
                                            }

                                            this.keepScrolling = false;
                                            this.clearExpectedKeys();
                                            this.currentPage = 35;
                                            this.lastAttemptCount = this.attemptCount;
                                            this.lastFailCount = this.failCount;
                                            this.attemptCount = 0;
                                            this.failCount = 0;
                                            Assets.correctSound.play(1.0F);
                                            this.imageX = 249;
                                            this.imageY = -200;
                                        } else {
                                            this.expectG = true;
                                            this.keepScrolling = true;
                                        }
                                    }
                                } else {
                                    this.expectD = true;
                                }

                                // Every correct key sets the speed back to 140, undoing the halt
                                // left by an earlier wrong key.
                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 43) {
                            // Song of page 43, keys by correct count from 1 to 30: E E F G G F E D
                            // C C D E E D D, E E F G G F E D C C D E D C C. The sheet swaps at
                            // count 15, keepScrolling is set at 4 and 19, and count 30 ends the
                            // song.
                            if (this.expectC) {
                                this.onCorrectKey();
                                this.expectC = false;
                                // C at counts 9, 24 and 29 is followed by C again, and 30 ends the
                                // song; 10 and 25 lead to D.
                                if (this.attemptCount != 9 && this.attemptCount != 24 && this.attemptCount != 29 && this.attemptCount != 30) {
                                    if (this.attemptCount == 10 || this.attemptCount == 25) {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectC = true;
                                    if (this.attemptCount == 30) {
                                        if (!this.odeToJoyLearned) {
                                            this.gameActivity.markLearnedOdeToJoy();
                                            this.odeToJoyLearned = true;
                                        }

                                        this.clearExpectedKeys();
                                        this.keepScrolling = false;
                                        this.currentPage = 44;
                                        this.lastAttemptCount = this.attemptCount;
                                        this.lastFailCount = this.failCount;
                                        this.attemptCount = 0;
                                        this.failCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        this.imageX = 249;
                                        this.imageY = -200;
                                    }
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 2) {
                        // Left-hand warm-up script, keys by correct count from 1 to 30: G F E D C,
                        // G F E D C, C D E F G, C D E F G, G F E D C, C D E F G. Sheets swap at
                        // counts 10 and 20, keepScrolling is set at 5, 15 and 25, and count 30
                        // ends the song.
                        if (this.currentPage == 13) {
                            if (this.expectC) {
                                this.onCorrectKey();
                                this.expectC = false;
                                // Count 5 leads to G and lets the sheet run on, 10 brings the
                                // second sheet in at x 650 and expects C again, 25 expects C and
                                // lets the sheet run, and 11, 16 and 26 lead to D.
                                if (this.attemptCount == 5) {
                                    this.expectG = true;
                                    this.keepScrolling = true;
                                } else if (this.attemptCount == 10) {
                                    this.imageX = 650;
                                    this.expectC = true;
                                    if (!this.sheetSwappedC) {
                                        this.sheetSwappedC = true;
                                        this.currentImage = Assets.leftHandWarmUp2;
                                        this.keepScrolling = false;
                                    }
                                } else if (this.attemptCount == 25) {
                                    this.expectC = true;
                                    this.keepScrolling = true;
                                } else if (this.attemptCount != 11 && this.attemptCount != 26) {
                                    if (this.attemptCount == 16) {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectD = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 18) {
                            if (this.expectC) {
                                this.onCorrectKey();
                                this.expectC = false;
                                if (this.attemptCount == 1 || this.attemptCount == 13) {
                                    this.expectF = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 3) {
                        // Grand staff script, keys by correct count from 1 to 28: C D E F G G G F
                        // E D C C C C, twice. The sheet swaps at count 14, keepScrolling is set at
                        // 5 and 19, and count 28 ends the song.
                        if (this.currentPage == 12) {
                            if (this.expectC) {
                                this.onCorrectKey();
                                this.expectC = false;
                                if (this.attemptCount == 1) {
                                    this.expectD = true;
                                } else if (this.attemptCount != 12 && this.attemptCount != 13 && this.attemptCount != 14 && this.attemptCount != 26 && this.attemptCount != 27 && this.attemptCount != 28) {
                                    if (this.attemptCount == 15) {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectC = true;
                                    if (this.attemptCount == 14) {
                                        this.imageX = 650;
                                        if (!this.sheetSwappedG) {
                                            this.sheetSwappedG = true;
                                            this.currentImage = Assets.grandStaff2;
                                            this.keepScrolling = false;
                                        }
                                    } else if (this.attemptCount == 28) {
                                        if (!this.grandStaffLearned) {
                                            this.gameActivity.markLearnedGrandStaff();
                                            this.grandStaffLearned = true;
                                        }

                                        this.currentPage = 13;
                                        Assets.correctSound.play(1.0F);
                                        this.imageX = 249;
                                        this.imageY = -200;
                                        this.keepScrolling = false;
                                        this.clearExpectedKeys();
                                        this.lastAttemptCount = this.attemptCount;
                                        this.lastFailCount = this.failCount;
                                        this.attemptCount = 0;
                                        this.failCount = 0;
                                    }
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 17) {
                            if (this.expectC) {
                                this.onCorrectKey();
                                this.expectC = false;
                                if (this.attemptCount == 10) {
                                    this.expectG = true;
                                    this.imageX = 650;
                                    if (!this.sheetSwappedH) {
                                        this.sheetSwappedH = true;
                                        this.currentImage = Assets.mexicanHatDance2;
                                        this.keepScrolling = false;
                                    }

                                    this.gameActivity.hideRecordingOverlay();
                                } else if (this.attemptCount == 19) {
                                    if (!this.mexicanHatLearned) {
                                        this.gameActivity.markLearnedMexicanHatDance();
                                        this.mexicanHatLearned = true;
                                    }

                                    this.currentPage = 18;
                                    Assets.correctSound.play(1.0F);
                                    this.imageX = 249;
                                    this.imageY = -200;
                                    this.keepScrolling = false;
                                    this.clearExpectedKeys();
                                    this.lastAttemptCount = this.attemptCount;
                                    this.lastFailCount = this.failCount;
                                    this.attemptCount = 0;
                                    this.failCount = 0;
                                    this.gameActivity.showRecordingOverlay();
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    }
                }

                // Zone two plays D. On a song page it is correct only while expectD holds,
                // continuing the same song script as the C branch above.
                if (touch.type == 0 && (touch.x >= 101 && touch.x <= 141 && touch.y >= 265 && touch.y <= 480 || touch.x >= 83 && touch.x <= 159 && touch.y >= 405 && touch.y <= 480)) {
                    if (this.firstOctave) {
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

                    this.hitZoneTwo = true;
                    if (this.currentLesson == 1) {
                        if (this.currentPage == 34) {
                            if (this.expectD) {
                                this.onCorrectKey();
                                this.expectD = false;
                                // D at counts 2, 7 and 22 leads to E; 14, 19 and 29 lead back to
                                // C.
                                if (this.attemptCount != 2 && this.attemptCount != 7 && this.attemptCount != 22) {
                                    if (this.attemptCount == 14 || this.attemptCount == 19 || this.attemptCount == 29) {
                                        this.expectC = true;
                                    }
                                } else {
                                    this.expectE = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 43) {
                            if (this.expectD) {
                                this.onCorrectKey();
                                this.expectD = false;
                                // D at 8, 23 and 28 leads to C, 11 and 26 to E, 14 to D again, and
                                // 15 to E with the second sheet brought in at x 650.
                                if (this.attemptCount != 8 && this.attemptCount != 23 && this.attemptCount != 28) {
                                    if (this.attemptCount != 11 && this.attemptCount != 26) {
                                        if (this.attemptCount == 14) {
                                            this.expectD = true;
                                        } else if (this.attemptCount == 15) {
                                            this.expectE = true;
                                            this.imageX = 650;
                                            this.sheetSwappedE = true;
                                            this.currentImage = Assets.odeToJoy2;
                                            this.keepScrolling = false;
                                        }
                                    } else {
                                        this.expectE = true;
                                    }
                                } else {
                                    this.expectC = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 2) {
                        if (this.currentPage == 13) {
                            if (this.expectD) {
                                this.onCorrectKey();
                                this.expectD = false;
                                // D at 4, 9 and 24 leads to C; 12, 17 and 27 lead to E.
                                if (this.attemptCount != 4 && this.attemptCount != 9 && this.attemptCount != 24) {
                                    if (this.attemptCount != 12 && this.attemptCount != 27) {
                                        if (this.attemptCount == 17) {
                                            this.expectE = true;
                                        }
                                    } else {
                                        this.expectE = true;
                                    }
                                } else {
                                    this.expectC = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 18) {
                            if (this.expectD) {
                                this.onCorrectKey();
                                this.expectD = false;
                                // D at 6 and 18 leads to G, 10 and 22 to E.
                                if (this.attemptCount != 6 && this.attemptCount != 18) {
                                    if (this.attemptCount == 10 || this.attemptCount == 22) {
                                        this.expectE = true;
                                    }
                                } else {
                                    this.expectG = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 3) {
                        if (this.currentPage == 12) {
                            if (this.expectD) {
                                this.onCorrectKey();
                                this.expectD = false;
                                // D at 2 and 16 leads to E, 11 and 25 to C.
                                if (this.attemptCount != 2 && this.attemptCount != 16) {
                                    if (this.attemptCount == 11 || this.attemptCount == 25) {
                                        this.expectC = true;
                                    }
                                } else {
                                    this.expectE = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 17) {
                            if (this.expectD) {
                                this.onCorrectKey();
                                this.expectD = false;
                                // D at 5 and 15 leads to E and lets the sheet scroll on; 8 leads
                                // to E and 18 to C.
                                if (this.attemptCount != 5 && this.attemptCount != 15) {
                                    if (this.attemptCount == 8) {
                                        this.expectE = true;
                                    } else if (this.attemptCount == 18) {
                                        this.expectC = true;
                                    }
                                } else {
                                    this.expectE = true;
                                    this.keepScrolling = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    }
                }

                // Zone three plays E. On a song page it is correct only while expectE
                // holds, continuing the same song script.
                if (touch.type == 0 && (touch.x >= 194 && touch.x <= 238 && touch.y >= 305 && touch.y <= 480 || touch.x >= 161 && touch.x <= 238 && touch.y >= 405 && touch.y <= 480)) {
                    if (this.firstOctave) {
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

                    this.hitZoneThree = true;
                    if (this.currentLesson == 1) {
                        if (this.currentPage == 34) {
                            if (this.expectE) {
                                this.onCorrectKey();
                                this.expectE = false;
                                // E at 3, 8 and 23 leads to F; 13, 18 and 28 lead to D.
                                if (this.attemptCount != 3 && this.attemptCount != 8 && this.attemptCount != 23) {
                                    if (this.attemptCount == 13 || this.attemptCount == 18 || this.attemptCount == 28) {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectF = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 43) {
                            if (this.expectE) {
                                this.onCorrectKey();
                                this.expectE = false;
                                // E at 1, 12 and 16 is followed by E, 2 and 17 by F, and 7, 13, 22
                                // and 27 by D.
                                if (this.attemptCount != 1 && this.attemptCount != 12 && this.attemptCount != 16) {
                                    if (this.attemptCount != 2 && this.attemptCount != 17) {
                                        if (this.attemptCount == 7 || this.attemptCount == 13 || this.attemptCount == 22 || this.attemptCount == 27) {
                                            this.expectD = true;
                                        }
                                    } else {
                                        this.expectF = true;
                                    }
                                } else {
                                    this.expectE = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 2) {
                        if (this.currentPage == 13) {
                            if (this.expectE) {
                                this.onCorrectKey();
                                this.expectE = false;
                                // E at 3, 8 and 23 leads to D; 13, 18 and 28 lead to F.
                                if (this.attemptCount != 3 && this.attemptCount != 8 && this.attemptCount != 23) {
                                    if (this.attemptCount != 13 && this.attemptCount != 28) {
                                        if (this.attemptCount == 18) {
                                            this.expectF = true;
                                        }
                                    } else {
                                        this.expectF = true;
                                    }
                                } else {
                                    this.expectD = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 18) {
                            if (this.expectE) {
                                this.onCorrectKey();
                                this.expectE = false;
                                // E at 3, 11, 15 and 23 leads to F; 9 and 21 lead to D.
                                if (this.attemptCount != 3 && this.attemptCount != 15) {
                                    if (this.attemptCount != 9 && this.attemptCount != 21) {
                                        if (this.attemptCount == 11 || this.attemptCount == 23) {
                                            this.expectF = true;
                                        }
                                    } else {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectF = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 3) {
                        if (this.currentPage == 12) {
                            if (this.expectE) {
                                this.onCorrectKey();
                                this.expectE = false;
                                // E at 3 and 17 leads to F, 10 and 24 to D.
                                if (this.attemptCount != 3 && this.attemptCount != 17) {
                                    if (this.attemptCount == 10 || this.attemptCount == 24) {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectF = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 17) {
                            if (this.expectE) {
                                this.onCorrectKey();
                                this.expectE = false;
                                // E at 2 and 12 leads to G, 4 and 14 to D, 6 and 16 to F, and 9 to
                                // C.
                                if (this.attemptCount != 2 && this.attemptCount != 12) {
                                    if (this.attemptCount != 4 && this.attemptCount != 14) {
                                        if (this.attemptCount != 6 && this.attemptCount != 16) {
                                            if (this.attemptCount == 9) {
                                                this.expectC = true;
                                            }
                                        } else {
                                            this.expectF = true;
                                        }
                                    } else {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectG = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    }
                }

                // Zone four plays F. On a song page it is correct only while expectF
                // holds, continuing the same song script.
                if (touch.type == 0 && (touch.x >= 242 && touch.x <= 284 && touch.y >= 305 && touch.y <= 480 || touch.x >= 242 && touch.x <= 319 && touch.y >= 405 && touch.y <= 480)) {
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

                    this.hitZoneFour = true;
                    if (this.currentLesson == 1) {
                        if (this.currentPage == 34) {
                            if (this.expectF) {
                                this.onCorrectKey();
                                this.expectF = false;
                                // F at 4, 9 and 24 leads to G; 12, 17 and 27 lead to E.
                                if (this.attemptCount != 4 && this.attemptCount != 9 && this.attemptCount != 24) {
                                    if (this.attemptCount == 12 || this.attemptCount == 17 || this.attemptCount == 27) {
                                        this.expectE = true;
                                    }
                                } else {
                                    this.expectG = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 43) {
                            if (this.expectF) {
                                this.onCorrectKey();
                                this.expectF = false;
                                // F at 3 and 18 leads to G, 6 and 21 to E.
                                if (this.attemptCount != 3 && this.attemptCount != 18) {
                                    if (this.attemptCount == 6 || this.attemptCount == 21) {
                                        this.expectE = true;
                                    }
                                } else {
                                    this.expectG = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 2) {
                        if (this.currentPage == 13) {
                            if (this.expectF) {
                                this.onCorrectKey();
                                this.expectF = false;
                                // F at 2, 7 and 22 leads to E; 14, 19 and 29 lead to G.
                                if (this.attemptCount != 2 && this.attemptCount != 7 && this.attemptCount != 22) {
                                    if (this.attemptCount != 14 && this.attemptCount != 29) {
                                        if (this.attemptCount == 19) {
                                            this.expectG = true;
                                        }
                                    } else {
                                        this.expectG = true;
                                    }
                                } else {
                                    this.expectE = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 18) {
                            if (this.expectF) {
                                this.onCorrectKey();
                                this.expectF = false;
                                // F at 2, 8, 14 and 20 leads to E and 4 and 16 to G; 12 expects C
                                // and brings in the second sheet at x 650, and 24 ends the song.
                                if (this.attemptCount != 2 && this.attemptCount != 14) {
                                    if (this.attemptCount != 4 && this.attemptCount != 16) {
                                        if (this.attemptCount != 8 && this.attemptCount != 20) {
                                            if (this.attemptCount == 12) {
                                                this.expectC = true;
                                                this.imageX = 650;
                                                if (!this.sheetSwappedF) {
                                                    this.sheetSwappedF = true;
                                                    this.currentImage = Assets.auraLee2;
                                                    this.keepScrolling = false;
                                                }
                                            } else if (this.attemptCount == 24) {
                                                if (!this.auraLeeLearned) {
                                                    this.gameActivity.markLearnedAuraLee();
                                                    this.auraLeeLearned = true;
                                                }

                                                this.currentPage = 19;
                                                Assets.correctSound.play(1.0F);
                                                this.imageX = 249;
                                                this.imageY = -200;
                                                this.keepScrolling = false;
                                                this.clearExpectedKeys();
                                                this.lastAttemptCount = this.attemptCount;
                                                this.lastFailCount = this.failCount;
                                                this.attemptCount = 0;
                                                this.failCount = 0;
                                            }
                                        } else {
                                            this.expectE = true;
                                        }
                                    } else {
                                        this.expectG = true;
                                    }
                                } else {
                                    this.expectE = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 3) {
                        if (this.currentPage == 12) {
                            if (this.expectF) {
                                this.onCorrectKey();
                                this.expectF = false;
                                // F at 4 and 18 leads to G, 9 and 23 to E.
                                if (this.attemptCount != 4 && this.attemptCount != 18) {
                                    if (this.attemptCount == 9 || this.attemptCount == 23) {
                                        this.expectE = true;
                                    }
                                } else {
                                    this.expectG = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 17) {
                            if (this.expectF) {
                                this.onCorrectKey();
                                this.expectF = false;
                                // F at 7 and 17 leads to D.
                                if (this.attemptCount == 7 || this.attemptCount == 17) {
                                    this.expectD = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    }
                }

                // Zone five plays G. On a song page it is correct only while expectG
                // holds, continuing the same song script.
                if (touch.type == 0 && (touch.x >= 338 && touch.x <= 375 && touch.y >= 305 && touch.y <= 480 || touch.x >= 332 && touch.x <= 400 && touch.y >= 405 && touch.y <= 480)) {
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

                    this.hitZoneFive = true;
                    if (this.currentLesson == 1) {
                        if (this.currentPage == 34) {
                            if (this.expectG) {
                                this.onCorrectKey();
                                this.expectG = false;
                                // G at 5 leads to C and lets the sheet run on; 10 expects G again
                                // and brings in the second sheet at x 700; 11, 16 and 26 lead to
                                // F; 25 expects G and lets the sheet run.
                                if (this.attemptCount == 5) {
                                    this.expectC = true;
                                    this.keepScrolling = true;
                                } else if (this.attemptCount == 10) {
                                    this.expectG = true;
                                    this.imageX = 700;
                                    if (!this.sheetSwappedA) {
                                        this.sheetSwappedA = true;
                                        this.currentImage = Assets.rightHandWarmUp2;
                                        this.keepScrolling = false;
                                    }
                                } else if (this.attemptCount != 11 && this.attemptCount != 16) {
                                    if (this.attemptCount == 25) {
                                        this.expectG = true;
                                        this.keepScrolling = true;
                                    } else if (this.attemptCount == 26) {
                                        this.expectF = true;
                                    }
                                } else {
                                    this.expectF = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 43) {
                            if (this.expectG) {
                                this.onCorrectKey();
                                this.expectG = false;
                                // G at 4 and 19 is followed by G and lets the sheet run; 5 and 20
                                // lead to F.
                                if (this.attemptCount != 4 && this.attemptCount != 19) {
                                    if (this.attemptCount == 5 || this.attemptCount == 20) {
                                        this.expectF = true;
                                    }
                                } else {
                                    this.expectG = true;
                                    this.keepScrolling = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 2) {
                        if (this.currentPage == 13) {
                            if (this.expectG) {
                                this.onCorrectKey();
                                this.expectG = false;
                                // G at 1, 6 and 21 leads to F; 15 leads to C and lets the sheet
                                // run; 20 expects G and brings in the third sheet at x 650; 30
                                // ends the song.
                                if (this.attemptCount != 1 && this.attemptCount != 6 && this.attemptCount != 21) {
                                    if (this.attemptCount == 15) {
                                        this.expectC = true;
                                        this.keepScrolling = true;
                                    } else if (this.attemptCount == 20) {
                                        this.expectG = true;
                                        this.imageX = 650;
                                        if (!this.sheetSwappedD) {
                                            this.sheetSwappedD = true;
                                            this.currentImage = Assets.leftHandWarmUp3;
                                        }

                                        this.keepScrolling = false;
                                    } else if (this.attemptCount == 30) {
                                        this.keepScrolling = false;
                                        if (!this.leftHandWarmUpPlayed) {
                                            this.gameActivity.markPlayedLHWarmUp();
                                            this.leftHandWarmUpPlayed = true;
                                        }

                                        this.currentPage = 14;
                                        Assets.correctSound.play(1.0F);
                                        this.imageX = 249;
                                        this.imageY = -200;
                                        this.keepScrolling = false;
                                        this.clearExpectedKeys();
                                        this.lastAttemptCount = this.attemptCount;
                                        this.lastFailCount = this.failCount;
                                        this.attemptCount = 0;
                                        this.failCount = 0;
                                    }
                                } else {
                                    this.expectF = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 18) {
                            if (this.expectG) {
                                this.onCorrectKey();
                                this.expectG = false;
                                // G at 5 and 17 leads to D and lets the sheet run; 7 and 19 lead
                                // to F.
                                if (this.attemptCount != 5 && this.attemptCount != 17) {
                                    if (this.attemptCount == 7 || this.attemptCount == 19) {
                                        this.expectF = true;
                                    }
                                } else {
                                    this.expectD = true;
                                    this.keepScrolling = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 3) {
                        if (this.currentPage == 12) {
                            if (this.expectG) {
                                this.onCorrectKey();
                                this.expectG = false;
                                // G at 5, 6, 7, 19, 20 and 21 is followed by G, with 5 and 19 also
                                // letting the sheet run; 8 and 22 lead to F.
                                if (this.attemptCount != 5 && this.attemptCount != 6 && this.attemptCount != 7 && this.attemptCount != 19 && this.attemptCount != 20 && this.attemptCount != 21) {
                                    if (this.attemptCount == 8 || this.attemptCount == 22) {
                                        this.expectF = true;
                                    }
                                } else {
                                    this.expectG = true;
                                    if (this.attemptCount == 5 || this.attemptCount == 19) {
                                        this.keepScrolling = true;
                                    }
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 17) {
                            if (this.expectG) {
                                this.onCorrectKey();
                                this.expectG = false;
                                // G at 1, 3, 11 and 13 leads to E.
                                if (this.attemptCount == 1 || this.attemptCount == 3 || this.attemptCount == 11 || this.attemptCount == 13) {
                                    this.expectE = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    }
                }

                // Zone six sounds A and zone seven B. No song expects either, so on any song page
                // each press counts as a miss.
                if (touch.type == 0 && (touch.x >= 429 && touch.x <= 465 && touch.y >= 305 && touch.y <= 480 || touch.x >= 401 && touch.x <= 479 && touch.y >= 405 && touch.y <= 480)) {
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

                    this.hitZoneSix = true;
                    if (this.currentLesson == 1 && (this.currentPage == 34 || this.currentPage == 43) || this.currentLesson == 2 && (this.currentPage == 13 || this.currentPage == 18) || this.currentLesson == 3 && (this.currentPage == 12 || this.currentPage == 17)) {
                        this.onWrongKey();
                    }
                }

                if (touch.type == 0 && (touch.x >= 518 && touch.x <= 559 && touch.y >= 305 && touch.y <= 480 || touch.x >= 481 && touch.x <= 559 && touch.y >= 405 && touch.y <= 480)) {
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

                    this.hitZoneSeven = true;
                    if (this.currentLesson == 1 && (this.currentPage == 34 || this.currentPage == 43) || this.currentLesson == 2 && (this.currentPage == 13 || this.currentPage == 18) || this.currentLesson == 3 && (this.currentPage == 12 || this.currentPage == 17)) {
                        this.onWrongKey();
                    }
                }

                // Zones eight to ten sound C, D and E one panel higher, e.g. noteC5 while the
                // fourth panel is selected. They are scored with the same next-note choices as
                // zones one to three, so either C key answers an expected C.
                if (touch.type == 0 && (touch.x >= 562 && touch.x <= 610 && touch.y >= 305 && touch.y <= 480 || touch.x >= 562 && touch.x <= 640 && touch.y >= 405 && touch.y <= 480)) {
                    if (this.firstOctave) {
                        Assets.noteC2.play(1.0F);
                    } else if (this.secondOctave) {
                        Assets.noteC3.play(1.0F);
                    } else if (this.thirdOctave) {
                        Assets.noteC4.play(1.0F);
                    } else if (this.fourthOctave) {
                        Assets.noteC5.play(1.0F);
                    } else if (this.fifthOctave) {
                        Assets.noteC6.play(1.0F);
                    } else if (this.sixthOctave) {
                        Assets.noteC7.play(1.0F);
                    }

                    this.hitZoneEight = true;
                    if (this.currentLesson == 1) {
                        if (this.currentPage == 34) {
                            if (this.expectC) {
                                this.onCorrectKey();
                                this.expectC = false;
                                if (this.attemptCount != 1 && this.attemptCount != 6 && this.attemptCount != 21) {
                                    if (this.attemptCount == 15 || this.attemptCount == 20 || this.attemptCount == 30) {
                                        if (this.attemptCount == 20) {
                                            this.imageX = 700;
                                            this.sheetSwappedB = true;
                                            this.currentImage = Assets.rightHandWarmUp3;
                                            this.expectC = true;
                                            this.keepScrolling = false;
                                        } else if (this.attemptCount == 30) {
                                            if (!this.rightHandWarmUpPlayed) {
                                                this.gameActivity.markPlayedRightHandWarmUp();
                                                this.rightHandWarmUpPlayed = true;
                                            }

                                            this.currentPage = 35;
                                            this.lastAttemptCount = this.attemptCount;
                                            this.lastFailCount = this.failCount;
                                            this.attemptCount = 0;
                                            this.failCount = 0;
                                            Assets.correctSound.play(1.0F);
                                            this.imageX = 249;
                                            this.imageY = -200;
                                        } else {
                                            this.expectG = true;
                                            this.keepScrolling = true;
                                        }
                                    }
                                } else {
                                    this.expectD = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 43) {
                            if (this.expectC) {
                                this.onCorrectKey();
                                this.expectC = false;
                                if (this.attemptCount != 9 && this.attemptCount != 24 && this.attemptCount != 29 && this.attemptCount != 30) {
                                    if (this.attemptCount == 10 || this.attemptCount == 25) {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectC = true;
                                    if (this.attemptCount == 30) {
                                        if (!this.odeToJoyLearned) {
                                            this.gameActivity.markLearnedOdeToJoy();
                                            this.odeToJoyLearned = true;
                                        }

                                        this.clearExpectedKeys();
                                        this.keepScrolling = false;
                                        this.currentPage = 44;
                                        this.lastAttemptCount = this.attemptCount;
                                        this.lastFailCount = this.failCount;
                                        this.attemptCount = 0;
                                        this.failCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        this.imageX = 249;
                                        this.imageY = -200;
                                    }
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 2) {
                        if (this.currentPage == 13) {
                            if (this.expectC) {
                                this.onCorrectKey();
                                this.expectC = false;
                                if (this.attemptCount == 5) {
                                    this.expectG = true;
                                    this.keepScrolling = true;
                                } else if (this.attemptCount == 10) {
                                    this.imageX = 650;
                                    this.expectC = true;
                                    if (!this.sheetSwappedC) {
                                        this.sheetSwappedC = true;
                                        this.currentImage = Assets.leftHandWarmUp2;
                                        this.keepScrolling = false;
                                    }
                                } else if (this.attemptCount == 25) {
                                    this.expectC = true;
                                    this.keepScrolling = true;
                                } else if (this.attemptCount != 11 && this.attemptCount != 26) {
                                    if (this.attemptCount == 16) {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectD = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 18) {
                            if (this.expectC) {
                                this.onCorrectKey();
                                this.expectC = false;
                                if (this.attemptCount == 1 || this.attemptCount == 13) {
                                    this.expectF = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 3) {
                        if (this.currentPage == 12) {
                            if (this.expectC) {
                                this.onCorrectKey();
                                this.expectC = false;
                                if (this.attemptCount == 1) {
                                    this.expectD = true;
                                } else if (this.attemptCount != 12 && this.attemptCount != 13 && this.attemptCount != 14 && this.attemptCount != 26 && this.attemptCount != 27 && this.attemptCount != 28) {
                                    if (this.attemptCount == 15) {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectC = true;
                                    if (this.attemptCount == 14) {
                                        this.imageX = 650;
                                        if (!this.sheetSwappedG) {
                                            this.sheetSwappedG = true;
                                            this.currentImage = Assets.grandStaff2;
                                            this.keepScrolling = false;
                                        }
                                    } else if (this.attemptCount == 28) {
                                        if (!this.grandStaffLearned) {
                                            this.gameActivity.markLearnedGrandStaff();
                                            this.grandStaffLearned = true;
                                        }

                                        this.currentPage = 13;
                                        Assets.correctSound.play(1.0F);
                                        this.imageX = 249;
                                        this.imageY = -200;
                                        this.keepScrolling = false;
                                        this.clearExpectedKeys();
                                        this.lastAttemptCount = this.attemptCount;
                                        this.lastFailCount = this.failCount;
                                        this.attemptCount = 0;
                                        this.failCount = 0;
                                    }
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 17) {
                            if (this.expectC) {
                                this.onCorrectKey();
                                this.expectC = false;
                                if (this.attemptCount == 10) {
                                    this.expectG = true;
                                    this.imageX = 650;
                                    if (!this.sheetSwappedH) {
                                        this.sheetSwappedH = true;
                                        this.currentImage = Assets.mexicanHatDance2;
                                        this.keepScrolling = false;
                                    }

                                    this.gameActivity.hideRecordingOverlay();
                                } else if (this.attemptCount == 19) {
                                    if (!this.mexicanHatLearned) {
                                        this.gameActivity.markLearnedMexicanHatDance();
                                        this.mexicanHatLearned = true;
                                    }

                                    this.currentPage = 18;
                                    Assets.correctSound.play(1.0F);
                                    this.imageX = 249;
                                    this.imageY = -200;
                                    this.keepScrolling = false;
                                    this.clearExpectedKeys();
                                    this.lastAttemptCount = this.attemptCount;
                                    this.lastFailCount = this.failCount;
                                    this.attemptCount = 0;
                                    this.failCount = 0;
                                    this.gameActivity.showRecordingOverlay();
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    }
                }

                // Zone nine, the upper D, makes the same next-note choices as zone two.
                if (touch.type == 0 && (touch.x >= 661 && touch.x <= 700 && touch.y >= 265 && touch.y <= 480 || touch.x >= 643 && touch.x <= 720 && touch.y >= 405 && touch.y <= 480)) {
                    if (this.firstOctave) {
                        Assets.noteD2.play(1.0F);
                    } else if (this.secondOctave) {
                        Assets.noteD3.play(1.0F);
                    } else if (this.thirdOctave) {
                        Assets.noteD4.play(1.0F);
                    } else if (this.fourthOctave) {
                        Assets.noteD5.play(1.0F);
                    } else if (this.fifthOctave) {
                        Assets.noteD6.play(1.0F);
                    } else if (this.sixthOctave) {
                        Assets.noteD7.play(1.0F);
                    }

                    this.hitZoneNine = true;
                    if (this.currentLesson == 1) {
                        if (this.currentPage == 34) {
                            if (this.expectD) {
                                this.onCorrectKey();
                                this.expectD = false;
                                if (this.attemptCount != 2 && this.attemptCount != 7 && this.attemptCount != 22) {
                                    if (this.attemptCount == 14 || this.attemptCount == 19 || this.attemptCount == 29) {
                                        this.expectC = true;
                                    }
                                } else {
                                    this.expectE = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 43) {
                            if (this.expectD) {
                                this.onCorrectKey();
                                this.expectD = false;
                                if (this.attemptCount != 8 && this.attemptCount != 23 && this.attemptCount != 28) {
                                    if (this.attemptCount != 11 && this.attemptCount != 26) {
                                        if (this.attemptCount == 14) {
                                            this.expectD = true;
                                        } else if (this.attemptCount == 15) {
                                            this.expectE = true;
                                            this.imageX = 650;
                                            this.sheetSwappedE = true;
                                            this.currentImage = Assets.odeToJoy2;
                                            this.keepScrolling = false;
                                        }
                                    } else {
                                        this.expectE = true;
                                    }
                                } else {
                                    this.expectC = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 2) {
                        if (this.currentPage == 13) {
                            if (this.expectD) {
                                this.onCorrectKey();
                                this.expectD = false;
                                if (this.attemptCount != 4 && this.attemptCount != 9 && this.attemptCount != 24) {
                                    if (this.attemptCount != 12 && this.attemptCount != 27) {
                                        if (this.attemptCount == 17) {
                                            this.expectE = true;
                                        }
                                    } else {
                                        this.expectE = true;
                                    }
                                } else {
                                    this.expectC = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 18) {
                            if (this.expectD) {
                                this.onCorrectKey();
                                this.expectD = false;
                                if (this.attemptCount != 6 && this.attemptCount != 18) {
                                    if (this.attemptCount == 10 || this.attemptCount == 22) {
                                        this.expectE = true;
                                    }
                                } else {
                                    this.expectG = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 3) {
                        if (this.currentPage == 12) {
                            if (this.expectD) {
                                this.onCorrectKey();
                                this.expectD = false;
                                if (this.attemptCount != 2 && this.attemptCount != 16) {
                                    if (this.attemptCount == 11 || this.attemptCount == 25) {
                                        this.expectC = true;
                                    }
                                } else {
                                    this.expectE = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 17) {
                            if (this.expectD) {
                                this.onCorrectKey();
                                this.expectD = false;
                                if (this.attemptCount != 5 && this.attemptCount != 15) {
                                    if (this.attemptCount == 8) {
                                        this.expectE = true;
                                    } else if (this.attemptCount == 18) {
                                        this.expectC = true;
                                    }
                                } else {
                                    this.expectE = true;
                                    this.keepScrolling = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    }
                }

                // Zone ten, the upper E, makes the same next-note choices as zone three.
                if (touch.type == 0 && (touch.x >= 752 && touch.x <= 800 && touch.y >= 265 && touch.y <= 480 || touch.x >= 720 && touch.x <= 800 && touch.y >= 405 && touch.y <= 480)) {
                    if (this.firstOctave) {
                        Assets.noteE2.play(1.0F);
                    } else if (this.secondOctave) {
                        Assets.noteE3.play(1.0F);
                    } else if (this.thirdOctave) {
                        Assets.noteE4.play(1.0F);
                    } else if (this.fourthOctave) {
                        Assets.noteE5.play(1.0F);
                    } else if (this.fifthOctave) {
                        Assets.noteE6.play(1.0F);
                    } else if (this.sixthOctave) {
                        Assets.noteE7.play(1.0F);
                    }

                    this.hitZoneTen = true;
                    if (this.currentLesson == 1) {
                        if (this.currentPage == 34) {
                            if (this.expectE) {
                                this.onCorrectKey();
                                this.expectE = false;
                                if (this.attemptCount != 3 && this.attemptCount != 8 && this.attemptCount != 23) {
                                    if (this.attemptCount == 13 || this.attemptCount == 18 || this.attemptCount == 28) {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectF = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 43) {
                            if (this.expectE) {
                                this.onCorrectKey();
                                this.expectE = false;
                                if (this.attemptCount != 1 && this.attemptCount != 12 && this.attemptCount != 16) {
                                    if (this.attemptCount != 2 && this.attemptCount != 17) {
                                        if (this.attemptCount == 7 || this.attemptCount == 13 || this.attemptCount == 22 || this.attemptCount == 27) {
                                            this.expectD = true;
                                        }
                                    } else {
                                        this.expectF = true;
                                    }
                                } else {
                                    this.expectE = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 2) {
                        if (this.currentPage == 13) {
                            if (this.expectE) {
                                this.onCorrectKey();
                                this.expectE = false;
                                if (this.attemptCount != 3 && this.attemptCount != 8 && this.attemptCount != 23) {
                                    if (this.attemptCount != 13 && this.attemptCount != 28) {
                                        if (this.attemptCount == 18) {
                                            this.expectF = true;
                                        }
                                    } else {
                                        this.expectF = true;
                                    }
                                } else {
                                    this.expectD = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 18) {
                            if (this.expectE) {
                                this.onCorrectKey();
                                this.expectE = false;
                                if (this.attemptCount != 3 && this.attemptCount != 15) {
                                    if (this.attemptCount != 9 && this.attemptCount != 21) {
                                        if (this.attemptCount == 11 || this.attemptCount == 23) {
                                            this.expectF = true;
                                        }
                                    } else {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectF = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    } else if (this.currentLesson == 3) {
                        if (this.currentPage == 12) {
                            if (this.expectE) {
                                this.onCorrectKey();
                                this.expectE = false;
                                if (this.attemptCount != 3 && this.attemptCount != 17) {
                                    if (this.attemptCount == 10 || this.attemptCount == 24) {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectF = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        } else if (this.currentPage == 17) {
                            if (this.expectE) {
                                this.onCorrectKey();
                                this.expectE = false;
                                if (this.attemptCount != 2 && this.attemptCount != 12) {
                                    if (this.attemptCount != 4 && this.attemptCount != 14) {
                                        if (this.attemptCount != 6 && this.attemptCount != 16) {
                                            if (this.attemptCount == 9) {
                                                this.expectC = true;
                                            }
                                        } else {
                                            this.expectF = true;
                                        }
                                    } else {
                                        this.expectD = true;
                                    }
                                } else {
                                    this.expectG = true;
                                }

                                this.scrollSpeed = 140;
                            } else {
                                this.onWrongKey();
                            }
                        }
                    }
                }

                // Black keys
                if (touch.type == 0 && (touch.x >= 53 && touch.x <= 100) && (touch.y >= 271 && touch.y <= 400)) {
                    if (this.firstOctave) {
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

                    this.hitZoneEleven = true;
                    this.hitFlashX = 53;
                    this.hitFlashY = 132;
                    if (this.currentLesson == 1 && (this.currentPage == 34 || this.currentPage == 43) || this.currentLesson == 2 && (this.currentPage == 13 || this.currentPage == 18) || this.currentLesson == 3 && (this.currentPage == 12 || this.currentPage == 17)) {
                        this.onWrongKey();
                    }
                }

                if (touch.type == 0 && (touch.x >= 146 && touch.x <= 192) && (touch.y >= 271 && touch.y <= 400)) {
                    if (this.firstOctave) {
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

                    this.hitZoneEleven = true;
                    this.hitFlashX = 146;
                    this.hitFlashY = 132;
                    if (this.currentLesson == 1 && (this.currentPage == 34 || this.currentPage == 43) || this.currentLesson == 2 && (this.currentPage == 13 || this.currentPage == 18) || this.currentLesson == 3 && (this.currentPage == 12 || this.currentPage == 17)) {
                        this.onWrongKey();
                    }
                }

                if (touch.type == 0 && (touch.x >= 289 && touch.x <= 336) && (touch.y >= 311 && touch.y <= 400)) {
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

                    this.hitZoneEleven = true;
                    this.hitFlashX = 289;
                    this.hitFlashY = 132;
                    if (this.currentLesson == 1 && (this.currentPage == 34 || this.currentPage == 43) || this.currentLesson == 2 && (this.currentPage == 13 || this.currentPage == 18) || this.currentLesson == 3 && (this.currentPage == 12 || this.currentPage == 17)) {
                        this.onWrongKey();
                    }
                }

                if (touch.type == 0 && (touch.x >= 378 && touch.x <= 427) && (touch.y >= 311 && touch.y <= 400)) {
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

                    this.hitZoneEleven = true;
                    this.hitFlashX = 378;
                    this.hitFlashY = 132;
                    if (this.currentLesson == 1 && (this.currentPage == 34 || this.currentPage == 43) || this.currentLesson == 2 && (this.currentPage == 13 || this.currentPage == 18) || this.currentLesson == 3 && (this.currentPage == 12 || this.currentPage == 17)) {
                        this.onWrongKey();
                    }
                }

                if (touch.type == 0 && (touch.x >= 469 && touch.x <= 517) && (touch.y >= 311 && touch.y <= 400)) {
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

                    this.hitZoneEleven = true;
                    this.hitFlashX = 469;
                    this.hitFlashY = 132;
                    if (this.currentLesson == 1 && (this.currentPage == 34 || this.currentPage == 43) || this.currentLesson == 2 && (this.currentPage == 13 || this.currentPage == 18) || this.currentLesson == 3 && (this.currentPage == 12 || this.currentPage == 17)) {
                        this.onWrongKey();
                    }
                }

                // The last two black keys sound C sharp and D sharp one panel higher, matching
                // zones eight and nine.
                if (touch.type == 0 && (touch.x >= 612 && touch.x <= 660) && (touch.y >= 271 && touch.y <= 400)) {
                    if (this.firstOctave) {
                        Assets.noteCSharp2.play(1.0F);
                    } else if (this.secondOctave) {
                        Assets.noteCSharp3.play(1.0F);
                    } else if (this.thirdOctave) {
                        Assets.noteCSharp4.play(1.0F);
                    } else if (this.fourthOctave) {
                        Assets.noteCSharp5.play(1.0F);
                    } else if (this.fifthOctave) {
                        Assets.noteCSharp6.play(1.0F);
                    } else if (this.sixthOctave) {
                        Assets.noteCSharp6.play(1.0F);
                    }

                    this.hitZoneEleven = true;
                    this.hitFlashX = 612;
                    this.hitFlashY = 132;
                    if (this.currentLesson == 1 && (this.currentPage == 34 || this.currentPage == 43) || this.currentLesson == 2 && (this.currentPage == 13 || this.currentPage == 18) || this.currentLesson == 3 && (this.currentPage == 12 || this.currentPage == 17)) {
                        this.onWrongKey();
                    }
                }

                if (touch.type == 0 && (touch.x >= 707 && touch.x <= 751) && (touch.y >= 271 && touch.y <= 400)) {
                    if (this.firstOctave) {
                        Assets.noteDSharp2.play(1.0F);
                    } else if (this.secondOctave) {
                        Assets.noteDSharp3.play(1.0F);
                    } else if (this.thirdOctave) {
                        Assets.noteDSharp4.play(1.0F);
                    } else if (this.fourthOctave) {
                        Assets.noteDSharp5.play(1.0F);
                    } else if (this.fifthOctave) {
                        Assets.noteDSharp6.play(1.0F);
                    } else if (this.sixthOctave) {
                        Assets.noteDSharp7.play(1.0F);
                    }

                    this.hitZoneEleven = true;
                    this.hitFlashX = 707;
                    this.hitFlashY = 132;
                    if (this.currentLesson == 1 && (this.currentPage == 34 || this.currentPage == 43) || this.currentLesson == 2 && (this.currentPage == 13 || this.currentPage == 18) || this.currentLesson == 3 && (this.currentPage == 12 || this.currentPage == 17)) {
                        this.onWrongKey();
                    }
                }
            }

            // Lesson menu
            if (this.lessonMenuOpen && touch.type == 0) {
                // Grid of lesson buttons, each 115 px wide. Columns start at x 303, 418, 540 and
                // 655, and rows span y 191 to 293, 296 to 398 and 399 to 487. Lesson n opens only
                // when unlockedLevel is above n - 1; otherwise a toast shows and the menu stays
                // open.
                if (touch.x >= 303 && touch.x <= 418 && touch.y >= 191 && touch.y <= 293) {
                    // Lesson 1 needs no unlock. Like the other lessons up to 3, choosing it saves
                    // page 1 first and then restarts the intro, so the intro's end reads page 1
                    // back.
                    this.lessonMenuOpen = false;
                    this.currentLesson = 1;
                    this.lessonRunning = false;
                    this.introSlideIn = true;
                    this.currentPage = 1;
                    this.gameActivity.setPage(1);
                    this.gameActivity.showRecordingOverlay();
                }

                if (touch.x >= 418 && touch.x <= 533 && touch.y >= 191 && touch.y <= 293) {
                    if (this.unlockedLevel > 1) {
                        this.lessonMenuOpen = false;
                        this.currentLesson = 2;
                        this.lessonRunning = false;
                        this.introSlideIn = true;
                        this.currentPage = 1;
                        this.gameActivity.setPage(1);
                    } else {
                        this.gameActivity.showToast(PianoMainActivity.completeLessonOneText, 1);
                    }
                    this.gameActivity.showRecordingOverlay();
                }

                if (touch.x >= 303 && touch.x <= 418 && touch.y >= 296 && touch.y <= 398) {
                    if (this.unlockedLevel > 2) {
                        this.lessonMenuOpen = false;
                        this.currentLesson = 3;
                        this.lessonRunning = false;
                        this.introSlideIn = true;
                        this.currentPage = 1;
                        this.gameActivity.setPage(1);
                    } else {
                        this.gameActivity.showToast(PianoMainActivity.completeLessonTwoText, 1);
                    }
                    this.gameActivity.showRecordingOverlay();
                }

                // Lessons from 4 up have no pages here. Choosing an open one writes page and
                // lesson, then loads the theory screen when its unlock flag holds and returns at
                // once, skipping the rest of the touches and the frame; otherwise it shows the
                // unlock prompt and blanks the page. The overlay is shown whatever the outcome.
                if (touch.x >= 418 && touch.x <= 533 && touch.y >= 296 && touch.y <= 398) {
                    this.gameActivity.showRecordingOverlay();
                    if (this.unlockedLevel > 3) {
                        this.lessonMenuOpen = false;
                        this.currentLesson = 4;
                        this.currentPage = 1;
                        this.gameActivity.setPage(1);
                        this.gameActivity.setLesson(this.currentLesson);
                        if (PianoMainActivity.lesson4Unlocked) {
                            LoadingScreen.loadTheoryScreen(this.app);
                            return;
                        }
                        this.gameActivity.showUnlockLessonPrompt("4");
                        this.imageY = 700;
                        this.bodyText = "";
                    } else {
                        this.gameActivity.showToast(PianoMainActivity.completeLessonThreeText, 1);
                    }
                }

                if (touch.x >= 303 && touch.x <= 418 && touch.y > 398 && touch.y <= 487) {
                    this.gameActivity.showRecordingOverlay();
                    if (this.unlockedLevel > 4) {
                        this.lessonMenuOpen = false;
                        this.currentLesson = 5;
                        this.currentPage = 1;
                        this.gameActivity.setPage(1);
                        this.gameActivity.setLesson(this.currentLesson);
                        if (PianoMainActivity.lesson5Unlocked) {
                            LoadingScreen.loadTheoryScreen(this.app);
                            return;
                        }
                        this.gameActivity.showUnlockLessonPrompt("5");
                        this.imageY = 700;
                        this.bodyText = "";
                    } else {
                        this.gameActivity.showToast(PianoMainActivity.completeLessonFourText, 1);
                    }
                }

                // Lesson 6 raises its own prompt instead of showUnlockLessonPrompt, guarded by
                // actionDone, so repeated taps show it once until the intro or Next clears the
                // flag.
                if (touch.x >= 418 && touch.x <= 533 && touch.y > 398 && touch.y <= 487) {
                    this.gameActivity.showRecordingOverlay();
                    if (this.unlockedLevel > 5) {
                        this.lessonMenuOpen = false;
                        this.currentLesson = 6;
                        this.currentPage = 1;
                        this.gameActivity.setPage(1);
                        this.gameActivity.setLesson(this.currentLesson);
                        if (PianoMainActivity.lesson6Unlocked) {
                            LoadingScreen.loadTheoryScreen(this.app);
                            return;
                        }
                        if (!this.actionDone) {
                            this.gameActivity.showTwitterPrompt();
                            this.actionDone = true;
                        }

                        this.imageY = 700;
                        this.bodyText = "";
                    } else {
                        this.gameActivity.showToast(PianoMainActivity.completeLessonFiveText, 1);
                    }
                }

                if (touch.x >= 540 && touch.x <= 655 && touch.y >= 191 && touch.y <= 293) {
                    this.gameActivity.showRecordingOverlay();
                    if (this.unlockedLevel > 6) {
                        this.lessonMenuOpen = false;
                        this.currentLesson = 7;
                        this.currentPage = 1;
                        this.gameActivity.setPage(1);
                        this.gameActivity.setLesson(this.currentLesson);
                        if (PianoMainActivity.lesson7Unlocked) {
                            LoadingScreen.loadTheoryScreen(this.app);
                            return;
                        }
                        this.gameActivity.showUnlockLessonPrompt("7");
                        this.imageY = 700;
                        this.bodyText = "";
                    } else {
                        this.gameActivity.showToast(PianoMainActivity.completeLessonSixText, 1);
                    }
                }

                if (touch.x >= 655 && touch.x <= 770 && touch.y >= 191 && touch.y <= 293) {
                    this.gameActivity.showRecordingOverlay();
                    if (this.unlockedLevel > 7) {
                        this.lessonMenuOpen = false;
                        this.currentLesson = 8;
                        this.currentPage = 1;
                        this.gameActivity.setPage(1);
                        this.gameActivity.setLesson(this.currentLesson);
                        if (PianoMainActivity.lesson8Unlocked) {
                            LoadingScreen.loadTheoryScreen(this.app);
                            return;
                        }
                        this.gameActivity.showUnlockLessonPrompt("8");
                        this.imageY = 700;
                        this.bodyText = "";
                    } else {
                        this.gameActivity.showToast(PianoMainActivity.completeLessonSevenText, 1);
                    }
                }

                if (touch.x >= 540 && touch.x <= 655 && touch.y >= 296 && touch.y <= 398) {
                    this.gameActivity.showRecordingOverlay();
                    if (this.unlockedLevel > 8) {
                        this.lessonMenuOpen = false;
                        this.currentLesson = 9;
                        this.currentPage = 1;
                        this.gameActivity.setPage(1);
                        this.gameActivity.setLesson(this.currentLesson);
                        if (PianoMainActivity.lesson9Unlocked) {
                            LoadingScreen.loadTheoryScreen(this.app);
                            return;
                        }
                        this.gameActivity.showUnlockLessonPrompt("9");
                        this.imageY = 700;
                        this.bodyText = "";
                    } else {
                        this.gameActivity.showToast(PianoMainActivity.completeLessonEightText, 1);
                    }
                }

                if (touch.x >= 655 && touch.x <= 770 && touch.y >= 296 && touch.y <= 398) {
                    this.gameActivity.showRecordingOverlay();
                    if (this.unlockedLevel > 9) {
                        this.lessonMenuOpen = false;
                        this.currentLesson = 10;
                        this.currentPage = 1;
                        this.gameActivity.setPage(1);
                        this.gameActivity.setLesson(this.currentLesson);
                        if (PianoMainActivity.lesson10Unlocked) {
                            LoadingScreen.loadTheoryScreen(this.app);
                            return;
                        }
                        this.gameActivity.showUnlockLessonPrompt("10");
                        this.imageY = 700;
                        this.bodyText = "";
                    } else {
                        this.gameActivity.showToast(PianoMainActivity.completeLessonNineText, 1);
                    }
                }

                if (touch.x >= 540 && touch.x <= 655 && touch.y > 398 && touch.y <= 487) {
                    this.gameActivity.showRecordingOverlay();
                    if (this.unlockedLevel > 10) {
                        this.lessonMenuOpen = false;
                        this.currentLesson = 11;
                        this.currentPage = 1;
                        this.gameActivity.setPage(1);
                        this.gameActivity.setLesson(this.currentLesson);
                        if (PianoMainActivity.lesson11Unlocked) {
                            LoadingScreen.loadTheoryScreen(this.app);
                            return;
                        }
                        this.gameActivity.showUnlockLessonPrompt("11");
                        this.imageY = 700;
                        this.bodyText = "";
                    } else {
                        this.gameActivity.showToast(PianoMainActivity.completeLessonTenText, 1);
                    }
                }

                // Lesson 12 loads the theory screen without checking an unlock flag.
                if (touch.x >= 655 && touch.x <= 770 && touch.y > 398 && touch.y <= 487) {
                    this.gameActivity.showRecordingOverlay();
                    if (this.unlockedLevel > 11) {
                        this.lessonMenuOpen = false;
                        this.currentLesson = 12;
                        this.currentPage = 1;
                        this.gameActivity.setPage(1);
                        this.gameActivity.setLesson(this.currentLesson);
                        LoadingScreen.loadTheoryScreen(this.app);
                        return;
                    } else {
                        this.gameActivity.showToast(PianoMainActivity.completeLessonElevenText, 1);
                    }
                }
            }

            // An event of type 1 lifts every key, white and black, not just the one it came from.
            if (touch.type == 1) {
                this.hitZoneEleven = false;
                this.hitZoneOne = false;
                this.hitZoneTwo = false;
                this.hitZoneThree = false;
                this.hitZoneFour = false;
                this.hitZoneFive = false;
                this.hitZoneSix = false;
                this.hitZoneSeven = false;
                this.hitZoneEight = false;
                this.hitZoneNine = false;
                this.hitZoneTen = false;
            }
        }

        // Page code for the current lesson, after all touches; lessons above 4 have no page code
        // here.
        switch (this.currentLesson) {
            case 1:
                this.updateLessonOne(deltaTime);
                break;
            case 2:
                this.updateLessonTwo(deltaTime);
                break;
            case 3:
                this.updateLessonThree(deltaTime);
                break;
            case 4:
                this.updateLessonFour(deltaTime);
        }

        // slideIntro runs after the page code, so when page 0, a hand-off or the menu sets
        // introSlideIn the climb starts in the same frame.
        this.slideIntro(deltaTime);
        if (this.introPlaying) {
            if (this.framesCycling) {
                this.frameAccumulator += deltaTime;

                // Catches up several frame changes after a long frame and keeps the remainder, so
                // the flip rate stays at one change per timeStep.
                while (this.frameAccumulator > timeStep) {
                    this.frameAccumulator -= timeStep;
                    ++this.frameIndex;
                    this.frameIndex %= 6;
                    this.cardImage = this.frames.get(this.frameIndex);
                }
            }

            // The clock starts on the first frame after the card arrives, so the 2 s and 4 s marks
            // count from the end of the slide-in.
            if (this.startNanos == 0L) {
                this.startNanos = System.nanoTime();
            }

            this.elapsedSeconds = (float) (System.nanoTime() - this.startNanos) / 1.0E9F;
            // At 2 s the card stops on its last frame and the title, the lesson label followed by
            // the number, appears in black at 300, 280.
            if (this.framesCycling && this.elapsedSeconds > 2.0F) {
                this.framesCycling = false;
                this.titleVisible = true;
                this.cardImage = Assets.book6;
                this.titleText = PianoMainActivity.lessonText + " " + this.currentLesson;
                this.textColor = Color.BLACK;
                this.textSize = 45.0F;
                this.textX = 300;
                this.textY = 280;
            } else if (this.titleVisible && this.elapsedSeconds > 4.0F) {
                if (this.cardY < 600) {
                    this.cardY = (int) (this.cardY + 400.0F * deltaTime);
                } else {
                    this.cardY = 600;
                }

                if (this.textY > 138) {
                    this.textY = (int) (this.textY - 300.0F * deltaTime);
                    if (this.textY < 220) {
                        this.textColor = Color.WHITE;
                    }
                } else {
                    this.textY = 138;
                }

                // The intro ends only when both have arrived. The page is reread from
                // GameActivity, so whatever Back, Next, the menu or a hand-off saved before the
                // intro is where the lesson resumes.
                if (this.cardY == 600 && this.textY == 138) {
                    this.titleVisible = false;
                    this.introPlaying = false;
                    this.startNanos = 0L;
                    this.lessonRunning = true;
                    this.currentPage = this.gameActivity.getPage();
                    this.menuButtonVisible = true;
                    this.cardImage = Assets.book1;
                    // Cleared so the unlock prompt can be raised once more for the lesson now
                    // starting.
                    this.actionDone = false;
                }
            }
        }

        // Both fades step per frame, not per second, so their length depends on the frame rate:
        // from 0, 51 frames reach 255, and from 50 it takes 41.
        if (this.currentPage > 0 && this.fadeInAlpha < 255) {
            this.fadeInAlpha += 5;
        }

        if (this.currentPage > 0 && this.imageAlpha < 255) {
            this.imageAlpha += 5;
        }

        // Selector slide toward the selected panel. If the current panel is below the selection
        // the offset falls to -800, otherwise it rises to 0; on arrival currentPanel takes the
        // selected view and the slide ends. The first and sixth panels can only be reached from
        // one side, so they need no comparison.
        if (this.panelMoving) {
            if (this.firstOctave) {
                if (this.panelOffset < 0) {
                    this.panelOffset = (int) (this.panelOffset + 700.0F * deltaTime);
                } else {
                    this.panelOffset = 0;
                    this.currentPanel = Assets.firstOctaveView;
                    this.panelMoving = false;
                }
            } else if (this.secondOctave) {
                if (this.currentPanel == Assets.firstOctaveView) {
                    if (this.panelOffset > -800) {
                        this.panelOffset = (int) (this.panelOffset - 700.0F * deltaTime);
                    } else {
                        this.panelOffset = -800;
                        this.currentPanel = Assets.secondOctaveView;
                        this.panelMoving = false;
                    }
                } else if (this.currentPanel == Assets.thirdOctaveView || this.currentPanel == Assets.fourthOctaveView || this.currentPanel == Assets.fifthOctaveView || this.currentPanel == Assets.sixthOctaveView) {
                    if (this.panelOffset < 0) {
                        this.panelOffset = (int) (this.panelOffset + 700.0F * deltaTime);
                    } else {
                        this.panelOffset = 0;
                        this.currentPanel = Assets.secondOctaveView;
                        this.panelMoving = false;
                    }
                }
            } else if (this.thirdOctave) {
                if (this.currentPanel == Assets.firstOctaveView || this.currentPanel == Assets.secondOctaveView) {
                    if (this.panelOffset > -800) {
                        this.panelOffset = (int) (this.panelOffset - 700.0F * deltaTime);
                    } else {
                        this.panelOffset = -800;
                        this.currentPanel = Assets.thirdOctaveView;
                        this.panelMoving = false;
                    }
                } else if (this.currentPanel == Assets.fourthOctaveView || this.currentPanel == Assets.fifthOctaveView || this.currentPanel == Assets.sixthOctaveView) {
                    if (this.panelOffset < 0) {
                        this.panelOffset = (int) (this.panelOffset + 700.0F * deltaTime);
                    } else {
                        this.panelOffset = 0;
                        this.currentPanel = Assets.thirdOctaveView;
                        this.panelMoving = false;
                    }
                }
            } else if (this.fourthOctave) {
                if (this.currentPanel == Assets.firstOctaveView || this.currentPanel == Assets.secondOctaveView || this.currentPanel == Assets.thirdOctaveView) {
                    if (this.panelOffset > -800) {
                        this.panelOffset = (int) (this.panelOffset - 700.0F * deltaTime);
                    } else {
                        this.panelOffset = -800;
                        this.currentPanel = Assets.fourthOctaveView;
                        this.panelMoving = false;
                    }
                } else if (this.currentPanel == Assets.fifthOctaveView || this.currentPanel == Assets.sixthOctaveView) {
                    if (this.panelOffset < 0) {
                        this.panelOffset = (int) (this.panelOffset + 700.0F * deltaTime);
                    } else {
                        this.panelOffset = 0;
                        this.currentPanel = Assets.fourthOctaveView;
                        this.panelMoving = false;
                    }
                }
            } else if (this.fifthOctave) {
                if (this.currentPanel == Assets.firstOctaveView || this.currentPanel == Assets.secondOctaveView || this.currentPanel == Assets.thirdOctaveView || this.currentPanel == Assets.fourthOctaveView) {
                    if (this.panelOffset > -800) {
                        this.panelOffset = (int) (this.panelOffset - 700.0F * deltaTime);
                    } else {
                        this.panelOffset = -800;
                        this.currentPanel = Assets.fifthOctaveView;
                        this.panelMoving = false;
                    }
                } else if (this.currentPanel == Assets.sixthOctaveView) {
                    if (this.panelOffset < 0) {
                        this.panelOffset = (int) (this.panelOffset + 700.0F * deltaTime);
                    } else {
                        this.panelOffset = 0;
                        this.currentPanel = Assets.fifthOctaveView;
                        this.panelMoving = false;
                    }
                }
            } else if (this.sixthOctave) {
                if (this.panelOffset > -800) {
                    this.panelOffset = (int) (this.panelOffset - 700.0F * deltaTime);
                } else {
                    this.panelOffset = -800;
                    this.currentPanel = Assets.sixthOctaveView;
                    this.panelMoving = false;
                }
            }
        }

        // Arrow slides and forced slides run next. All of them write panelOffset, and each one
        // clears panelMoving when it starts, so two slides do not pull the offset apart.
        this.updatePanelSlide(deltaTime);
        // Forced slides from Next: the left one ends on the first panel and the right one on the
        // fourth, each setting currentPanel and the octave flags together on arrival.
        if (this.showPanelLeft) {
            if (this.panelOffset < 0) {
                this.panelOffset = (int) (this.panelOffset + 700.0F * deltaTime);
            } else {
                this.panelOffset = 0;
                this.showPanelLeft = false;
                this.currentPanel = Assets.firstOctaveView;
                this.selectPanelOne();
            }
        } else if (this.showPanelRight) {
            if (this.panelOffset > -800) {
                this.panelOffset = (int) (this.panelOffset - 700.0F * deltaTime);
            } else {
                this.panelOffset = -800;
                this.showPanelRight = false;
                this.currentPanel = Assets.fourthOctaveView;
                this.selectPanelFour();
            }
        }

        // The sparkles animate on every frame except while the grade is oneHand or loveBig, when
        // the result particles animate instead.
        if (this.currentImage != Assets.oneHand && this.currentImage != Assets.loveBig) {
            // The sparkles fall from 250 at 150 px/s and are parked at -100 once past 0. sparkleSize
            // loses 2 each frame, so from 42 it reaches 0 after 21 frames.
            if (this.sparkleY > 0) {
                this.sparkleY = (int) (this.sparkleY - 150.0F * deltaTime);
            } else {
                this.sparkleY = -100;
            }

            this.sparkleSize -= 2;
        } else {
            // Floating clouds on the result screen
            this.cloudYOne = (int) (this.cloudYOne - 120.0F * deltaTime);
            this.cloudXOneFraction += 40.0F * deltaTime;
            this.cloudXOne += (int) this.cloudXOneFraction;
            this.cloudXOneFraction -= (int) this.cloudXOneFraction;
            this.cloudAlphaOne = (int) (this.cloudAlphaOne - 50.0F * deltaTime);
            // Clamped at 0 because the fade keeps subtracting on every frame until the group
            // restarts.
            if (this.cloudAlphaOne < 0) {
                this.cloudAlphaOne = 0;
            }

            // Group one restarts once it has drifted to x 420 and risen to y -420: back to 320,
            // 500 at full alpha, with its two sprites in random order. Its alpha, losing 50 per
            // second from 255, reaches 0 after about 5 s, well before the climb of about 900 px is
            // done.
            if (this.cloudXOne >= 420 && this.cloudYOne <= -420) {
                this.cloudXOne = 320;
                this.cloudYOne = 500;
                this.cloudAlphaOne = 255;
                if (this.random.nextInt(2) == 0) {
                    this.cloudImageTwo = Assets.particleA;
                    this.cloudImageThree = Assets.celebrationSpriteAlt;
                } else {
                    this.cloudImageTwo = Assets.celebrationSpriteAlt;
                    this.cloudImageThree = Assets.particleA;
                }
            }

            this.cloudYTwo = (int) (this.cloudYTwo - 100.0F * deltaTime);
            this.cloudXTwo = (int) (this.cloudXTwo - 20.0F * deltaTime);
            this.cloudAlphaTwo = (int) (this.cloudAlphaTwo - 40.0F * deltaTime);
            if (this.cloudAlphaTwo < 0) {
                this.cloudAlphaTwo = 0;
            }

            // Group two restarts at 300, 500 with full alpha once it reaches x 240 and y -400,
            // taking one of the two sprites at random.
            if (this.cloudXTwo <= 240 && this.cloudYTwo <= -400) {
                this.cloudXTwo = 300;
                this.cloudYTwo = 500;
                this.cloudAlphaTwo = 255;
                if (this.random.nextInt(2) == 0) {
                    this.cloudImageOne = Assets.particleA;
                } else {
                    this.cloudImageOne = Assets.celebrationSpriteAlt;
                }
            }
        }

        // The icon keeps drifting and fading until the next key result resets it.
        if (this.lastKeyCorrect || this.lastKeyWrong) {
            if (this.feedbackIconX < 805) {
                this.feedbackIconX = (int) (this.feedbackIconX + 120.0F * deltaTime);
            }

            if (this.feedbackIconY > -100) {
                this.feedbackIconY = (int) (this.feedbackIconY - 120.0F * deltaTime);
            }

            if (this.feedbackIconAlpha > 50) {
                this.feedbackIconAlpha = (int) (this.feedbackIconAlpha - deltaTime * 20.0F);
            }
        }
    }

    /**
     * Paints the frame from the fields update left, back to front: background, menu button,
     * keyboard panel and scroller, key highlights, panel selector and marker, intro card, then
     * either the title or the running page with its overlays. It changes no state.
     */
    @Override
    public void draw(float deltaTime) {
        Graphics g = this.app.getGraphics();
        g.drawSprite(Assets.blueGradient, 0.0F, 0.0F);
        if (this.menuButtonVisible) {
            g.drawSprite(Assets.lilBook, 702.0F, 132.0F);
        }

        g.drawSprite(this.currentPanel, 0.0F, 265.0F);
        // The scroller is drawn at panelOffset over the panel only while one of the five slide
        // flags holds.
        if (this.panelMoving || this.slideForwardPending || this.slideBackPending || this.showPanelLeft || this.showPanelRight) {
            g.drawSprite(Assets.pianoScroller, this.panelOffset, 265.0F);
        }

        // One shadow for the latest black key, 4 px right of its touch area and at y 267.
        if (this.hitZoneEleven) {
            g.drawSprite(Assets.lilShadow, this.hitFlashX + 4, this.hitFlashY + 135);
        }

        // Pressed sprites for the ten white zones, each near its key's left edge; three sprite
        // shapes are reused in turn.
        if (this.hitZoneOne) {
            g.drawSprite(Assets.whiteKeyPressedLeft, 4.0F, 265.0F);
        }

        if (this.hitZoneTwo) {
            g.drawSprite(Assets.whiteKeyPressedMiddle, 83.0F, 265.0F);
        }

        if (this.hitZoneThree) {
            g.drawSprite(Assets.whiteKeyPressedRight, 166.0F, 270.0F);
        }

        if (this.hitZoneFour) {
            g.drawSprite(Assets.whiteKeyPressedLeft, 245.0F, 262.0F);
        }

        if (this.hitZoneFive) {
            g.drawSprite(Assets.whiteKeyPressedMiddle, 322.0F, 266.0F);
        }

        if (this.hitZoneSix) {
            g.drawSprite(Assets.whiteKeyPressedMiddle, 406.0F, 266.0F);
        }

        if (this.hitZoneSeven) {
            g.drawSprite(Assets.whiteKeyPressedRight, 486.0F, 268.0F);
        }

        if (this.hitZoneEight) {
            g.drawSprite(Assets.whiteKeyPressedLeft, 567.0F, 268.0F);
        }

        if (this.hitZoneNine) {
            g.drawSprite(Assets.whiteKeyPressedMiddle, 645.0F, 265.0F);
        }

        if (this.hitZoneTen) {
            g.drawSprite(Assets.whiteKeyPressedRight, 727.0F, 264.0F);
        }

        g.drawSprite(Assets.pianoNavigator, 193.0F, 262.0F);
        // The marker x values are the left edges of the six selector touch areas, so the marker
        // sits on the button of the selected panel.
        if (this.firstOctave) {
            g.drawSprite(Assets.octaveMarker, 283.0F, 265.0F);
        } else if (this.secondOctave) {
            g.drawSprite(Assets.octaveMarker, 307.0F, 265.0F);
        } else if (this.thirdOctave) {
            g.drawSprite(Assets.octaveMarker, 342.0F, 265.0F);
        } else if (this.fourthOctave) {
            g.drawSprite(Assets.octaveMarker, 388.0F, 265.0F);
        } else if (this.fifthOctave) {
            g.drawSprite(Assets.octaveMarker, 434.0F, 265.0F);
        } else if (this.sixthOctave) {
            g.drawSprite(Assets.octaveMarker, 475.0F, 265.0F);
        }

        // The card is drawn on every frame; after the intro it rests at y 600.
        g.drawSprite(this.cardImage, 180.0F, this.cardY);
        if (this.titleVisible) {
            g.drawString(this.titleText, this.textX, this.textY, this.textSize, this.textColor);
        } else if (this.lessonRunning) {
            // Page text takes fadeInAlpha, while the title above is drawn without an alpha
            // argument.
            g.drawTextAlpha(this.bodyText, this.textX, this.textY, this.textSize, this.textColor, this.fadeInAlpha);
            // Result screen after a song
            if (this.currentLesson == 1 && (this.currentPage == 35 || this.currentPage == 44) || this.currentLesson == 2 && (this.currentPage == 14 || this.currentPage == 19) || this.currentLesson == 3 && (this.currentPage == 13 || this.currentPage == 18)) {
                // Result pages of the six songs: score panel, labels, icons, the two counts and
                // the particle groups, all drawn under the grade image.
                g.drawSprite(Assets.scoreBg, 130.0F, 43.0F);
                g.drawString(PianoMainActivity.correctHitsText + " :", 150, 280, 34.0F, Color.WHITE);
                g.drawString(PianoMainActivity.missedHitsText + " :", 150, 360, 34.0F, Color.WHITE);
                g.drawScaledImage(Assets.correctIcon, 380, 230, 0, 0, 167, 133, 83, 66);
                g.drawScaledImage(Assets.wrongIcon, 400, 360, 0, 0, 115, 111, 57, 55);
                // The correct count shown is lastAttemptCount minus lastFailCount, floored at 0:
                // 30 correct keys and 4 misses show 26 and 4, while 3 correct and 5 misses show 0
                // and 5.
                g.drawString(this.lastAttemptCount - this.lastFailCount < 0 ? 0 + "" : this.lastAttemptCount - this.lastFailCount + "", 480, 280, 36.0F, -256);
                g.drawString(this.lastFailCount + "", 480, 400, 36.0F, -256);
                g.drawSpriteAlpha(this.cloudImageTwo, this.cloudXOne, this.cloudYOne, this.cloudAlphaOne);
                g.drawSpriteAlpha(this.cloudImageThree, this.cloudXOne - 110, this.cloudYOne + 80, this.cloudAlphaOne);
                g.drawSpriteAlpha(this.cloudImageOne, this.cloudXTwo, this.cloudYTwo, this.cloudAlphaTwo);
            }

            // Drawn after the result panel, so the grade image sits on top of it.
            g.drawSpriteAlpha(this.currentImage, this.imageX, this.imageY, this.imageAlpha);
            // Page 10 of any lesson repeats the picture at x 577; in lessons 2 and 3 that page
            // parks it at y 700.
            if (this.currentPage == 10) {
                g.drawSpriteAlpha(this.currentImage, 577.0F, this.imageY, this.imageAlpha);
            }

            // The buttons are drawn at -8 and 590, over the Back touch area from 0 to 76 and the
            // Next area from 590 to 666, both starting at y 106.
            g.drawSprite(Assets.prev, -8.0F, 106.0F);
            g.drawSprite(Assets.next, 590.0F, 106.0F);
            // Song pages only. After a correct key the icon shows with four sparkles around
            // sparkleX. After a wrong key the icon shows with markers over the expected key.
            if (this.currentLesson == 1 && (this.currentPage == 34 || this.currentPage == 43) || this.currentLesson == 2 && (this.currentPage == 13 || this.currentPage == 18) || this.currentLesson == 3 && (this.currentPage == 12 || this.currentPage == 17)) {
                // Four stars around sparkleX form a diamond, each scaled from 42 px to
                // sparkleSize, which update shrinks by 2 per frame.
                if (this.lastKeyCorrect) {
                    g.drawSpriteAlpha(Assets.correctIcon, this.feedbackIconX, this.feedbackIconY, this.feedbackIconAlpha);
                    g.drawScaledImage(Assets.star, this.sparkleX + 20, this.sparkleY, 0, 0, 42, 42, this.sparkleSize, this.sparkleSize);
                    g.drawScaledImage(Assets.star, this.sparkleX - 10, this.sparkleY + 20, 0, 0, 42, 42, this.sparkleSize, this.sparkleSize);
                    g.drawScaledImage(Assets.star, this.sparkleX + 50, this.sparkleY + 20, 0, 0, 42, 42, this.sparkleSize, this.sparkleSize);
                    g.drawScaledImage(Assets.star, this.sparkleX + 20, this.sparkleY + 40, 0, 0, 42, 42, this.sparkleSize, this.sparkleSize);
                } else if (this.lastKeyWrong) {
                    // The wrong icon is drawn with a note marker over each expected key, using the
                    // flags that the miss left in place.
                    g.drawSpriteAlpha(Assets.wrongIcon, this.feedbackIconX, this.feedbackIconY, this.feedbackIconAlpha);
                    if (this.expectC) {
                        g.drawSprite(Assets.note, 0.0F, 260.0F);
                    }

                    if (this.expectD) {
                        g.drawSprite(Assets.note, 81.0F, 260.0F);
                    }

                    if (this.expectE) {
                        g.drawSprite(Assets.note, 161.0F, 260.0F);
                    }

                    if (this.expectF) {
                        g.drawSprite(Assets.note, 242.0F, 260.0F);
                    }

                    if (this.expectG) {
                        g.drawSprite(Assets.note, 320.0F, 260.0F);
                    }
                }
            }

            // Lock icons follow PianoMainActivity's unlock flags, with lesson2Rated for lesson 2,
            // while the touch handling of the same grid checks unlockedLevel.
            if (this.lessonMenuOpen) {
                g.drawSprite(Assets.toc, 274.0F, 185.0F);
                if (!PianoMainActivity.lesson2Rated) {
                    g.drawSprite(Assets.lockIcon, 470.0F, 244.0F);
                }
                if (!PianoMainActivity.lesson3Unlocked) {
                    g.drawSprite(Assets.lockIcon, 355.0F, 327.0F);
                }
                if (!PianoMainActivity.lesson4Unlocked) {
                    g.drawSprite(Assets.lockIcon, 470.0F, 327.0F);
                }
                if (!PianoMainActivity.lesson5Unlocked) {
                    g.drawSprite(Assets.lockIcon, 355.0F, 423.0F);
                }
                if (!PianoMainActivity.lesson6Unlocked) {
                    g.drawSprite(Assets.lockIcon, 470.0F, 423.0F);
                }
                if (!PianoMainActivity.lesson7Unlocked) {
                    g.drawSprite(Assets.lockIcon, 590.0F, 244.0F);
                }
                if (!PianoMainActivity.lesson8Unlocked) {
                    g.drawSprite(Assets.lockIcon, 720.0F, 244.0F);
                }
                if (!PianoMainActivity.lesson9Unlocked) {
                    g.drawSprite(Assets.lockIcon, 590.0F, 327.0F);
                }
                if (!PianoMainActivity.lesson10Unlocked) {
                    g.drawSprite(Assets.lockIcon, 720.0F, 327.0F);
                }
                if (!PianoMainActivity.lesson11Unlocked) {
                    g.drawSprite(Assets.lockIcon, 585.0F, 423.0F);
                }

            }
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
    }
}
