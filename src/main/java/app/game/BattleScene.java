package app.game;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Random;

import app.framework.BaseScreen;
import app.framework.GameHost;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;
import app.framework.Input;
import java.util.List;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import java.util.Locale;
import android.graphics.Color;
import app.framework.Graphics;

/**
 * Screen that walks through the practice sets. state is the step within a set, lessonNumber is the set
 * number, and each update method turns a step into caption text, font size, width and image
 * placement. The scroll steps turn the practice tallies into a result image.
 */
public class BattleScene extends BaseScreen {
    /**
     * Set true when the scene is constructed and false just before leaveOrReplaySong swaps to the
     * main menu. Being static, the value is shared with any other code that reads
     * BattleScene.isPlaying rather than belonging to this instance.
     */
    public static boolean isPlaying;
    /**
     * Seconds per intro animation frame. The accumulator loop in handleTouches advances one frame
     * per 0.08 s, about 12.5 frames a second, so a slow frame of 0.2 s advances two frames at once
     * and carries 0.04 s forward.
     */
    public static float frameInterval = 0.08F;
    /**
     * Hits of the last finished song, copied from hitCount at the moment the song ends. Song
     * result steps grade with it, and draw and shareScore show correctCount minus misses, floored
     * at 0.
     */
    private int correctCount;
    /**
     * Misses of the last finished song, copied from missCount at the same moment correctCount is
     * copied, so the two always describe the same run.
     */
    private int misses;
    private boolean touchLocked;
    private boolean menuOpen;
    private boolean waitingInput;
    /**
     * Highlight flags for the ten white keys, named after their drawn x positions. Each is set
     * when its key is pressed and all are cleared by any release event. draw uses them for the
     * pressed-key sprites, and onCorrectNote uses them to put the sparkles over the key just hit.
     */
    boolean keyAt0;
    boolean keyAt81;
    boolean keyAt161;
    boolean keyAt242;
    boolean keyAt320;
    boolean keyAt401;
    boolean keyAt481;
    boolean keyAt562;
    boolean keyAt640;
    boolean keyAt720;
    /**
     * True while a black key is held. blackKeyX and blackKeyY say where its shadow is drawn,
     * shifted by 4 and 135 in draw; a release clears all key flags at once, black and white.
     */
    boolean blackKeyPressed;
    /**
     * The six intro book frames in order. frameIndex indexes this list modulo 6 in the frame loop,
     * so the list must keep exactly six entries or get() would throw or skip frames.
     */
    ArrayList<Sprite> animations = new ArrayList<>(6);
    int blackKeyX = 53;
    int blackKeyY = 132;
    /**
     * Time not yet spent on the next intro frame, in seconds. After each pass of the frame loop it
     * is at most frameInterval, because the loop subtracts one interval per frame advanced.
     */
    float frameAccumulator = 0.0F;
    /**
     * Title shown during the intro and on the song result panel. It stays empty until the intro
     * reaches its title phase, where it is rebuilt from the current lesson, and shareScore quotes
     * it in the shared message.
     */
    private String lessonTitle = "";
    /**
     * Caption for the current step. draw shows it only while active is set and the intro title is
     * not on screen, faded in by captionAlpha.
     */
    private String stepCaption = "";
    /**
     * Caption size chosen by each step. The intro title also writes 45 here, but draw passes fixed
     * sizes when it draws the title, so this value only matters for step captions.
     */
    private float fontSize = 30.0F;
    /**
     * Opaque black in ARGB form. The intro turns it white once the title's textY drops below 220,
     * and draw uses this same colour for every step caption afterwards.
     */
    private int titleColor = 0xff000000;
    /**
     * The host seen through its lesson and scoring interface. The constructor casts the same host
     * to GameActivity and to Activity, so a host that is not both fails with ClassCastException at
     * construction.
     */
    GameActivity actions;
    Activity activity;
    private int frameIndex;
    /**
     * Alpha of the step caption, from 0 to 255. handleTouches raises it by 4 every frame while
     * state is above 0 and clamps it at 255.
     */
    private int captionAlpha;
    /**
     * Alpha used when draw paints currentImage. It rises on the same schedule as captionAlpha, 4
     * per frame up to 255.
     */
    private int imageAlpha;
    /**
     * Horizontal position of the scroller highlight drawn over the keyboard. Every slide keeps it
     * between -800 and 0 and pins it to the end value when the slide finishes.
     */
    private int slideOffset;
    private int fadeAlpha;
    private boolean touchDown;
    private boolean touchMoved;
    /**
     * Set on the first frame in which a step 1 finds the next lesson locked, so that branch's
     * one-time work runs only once. The intro clears it when it finishes, so the work can run
     * again after a later intro.
     */
    private boolean initialized;
    /**
     * True only once the intro has ended. The lesson updaters, keyboard scoring and caption
     * drawing all wait for it, and step 0 and each lesson's hand-over step clear it again.
     */
    private boolean active;
    private boolean nextPressed;
    private boolean backPressed;
    private boolean skipPressed;
    private boolean replayPressed;
    private boolean menuPressed;
    /**
     * Tells leaveOrReplaySong to take the replay branch instead of leaving. It is raised only
     * around the retry button's call and lowered straight after that call returns.
     */
    private boolean retryRequested;
    /**
     * Octave flags. The select methods keep exactly one of them true. They choose which sample
     * each key plays and where draw puts the octave marker. The constructor starts on the fourth.
     */
    boolean firstOctave;
    boolean secondOctave;
    boolean thirdOctave;
    boolean fourthOctave;
    boolean fifthOctave;
    boolean sixthOctave;
    private boolean returningToFirstOctave;
    /**
     * The keyboard sprite drawn at y 265. Slides compare it by reference with the six Assets
     * octave views and replace it only when a slide finishes, so during a slide it still names the
     * octave being left.
     */
    private Sprite currentOctaveView;
    /**
     * Step within the current lesson. The constructor starts it at MainMenuScreen.highScore, so
     * the scene can open on any step rather than only at the beginning of a lesson.
     */
    private int state;
    /**
     * While set, raiseBookAndStartIntro raises the book every frame, and a press starts the intro
     * at once. Step 0 and each lesson's last step set it to replay the intro before the next steps
     * run.
     */
    private boolean introPending;
    /**
     * Caption position. textX is set by each step, while textY is moved only by the intro and
     * settles at 138 for the rest of the lesson.
     */
    private int textX;
    private int textY;
    /**
     * Vertical position of the intro book sprite, drawn at x 180. It starts at 600, rises to 146
     * for the intro and returns to exactly 600 before the lesson becomes active.
     */
    private int bookY;
    /**
     * Position of the correct or wrong banner. onCorrectNote and onMissedNote reset it to 450,
     * 300, and handleTouches then drifts it right and up while either banner flag is set.
     */
    private int bannerX;
    private int bannerY;
    /**
     * Reference point for the four sparkle stars. onCorrectNote puts sparkleX on the pressed key
     * and sparkleY at 250, and a song end puts them at 320, 280.
     */
    private int sparkleX;
    private int sparkleY;
    /**
     * Width and height at which each sparkle star is drawn, scaled from a 42 by 42 source. It
     * shrinks every frame and is reset by a hit, a song end or a sparkle restart.
     */
    private int sparkleSize;
    /**
     * Scroll speed of song strips in px/s. Correct presses set it to 140, and a miss or the strip
     * reaching x 0 without keepScrolling sets it to 0. Result panels drop at 1.5 times this value,
     * which is 210 px/s at 140.
     */
    private int speed;
    /**
     * Banner alpha. It fades while a banner shows and stops fading once it is 50 or below; each
     * new hit or miss resets it to 255.
     */
    private int bannerAlpha;
    /**
     * The main lesson image. When it is failResult, oneHand or loveBig, the code treats the screen
     * as a result dialog: keys are blocked, dialog buttons can react, and the floaters move.
     */
    private Sprite currentImage;
    /**
     * Answer strip drawn below a quiz at quizOptionsX, quizOptionsY. Each quiz step sets which
     * strip is used.
     */
    private Sprite quizOptionsImage;
    /**
     * When set, a song strip keeps moving past x 0 instead of halting there. Table positions turn
     * it on where the strip should run on, and image swaps, song ends and replays turn it off.
     */
    private boolean keepScrolling;
    /**
     * Choice flags for the next accepted note: C, D, E, F and G in that order. More than one may
     * be true when either key of an interval is accepted, and clearSongFlags drops all five. draw
     * also uses them as hint markers under the wrong banner.
     */
    private boolean expectC;
    private boolean expectD;
    private boolean expectE;
    private boolean expectF;
    private boolean expectG;
    /**
     * Selects which banner draw shows during a song step. onCorrectNote and onMissedNote each set
     * one of the pair and clear the other.
     */
    private boolean correctBannerShown;
    private boolean wrongBannerShown;
    /**
     * Position of currentImage. Song strips start at 805 and run left to -1233, while result
     * panels settle at x 230, or 125 for the fail image, and fall from -200 to 90.
     */
    private int imageX;
    private int imageY;
    /**
     * Quiz question counter for lessons 4 and 5. The quiz steps raise it by exactly one after each
     * answered question, and the value after the last question moves the lesson to its result
     * step.
     */
    private int questionIndex;
    /**
     * Running tallies for the current attempt. Song steps copy them into correctCount and misses
     * when the song ends, while the quiz result steps of lessons 4 and 5 grade and show them
     * directly.
     */
    private int hitCount;
    private int missCount;
    /**
     * System.nanoTime() taken on the first frame the intro runs. 0 means not yet recorded, and the
     * intro resets it to 0 when it ends so the next intro measures from its own start.
     */
    long startTime;
    /**
     * Lesson being shown; the updaters cover 4 to 10. It selects the updater, the scoring tables
     * and the draw branches, and each lesson's last step raises it by one.
     */
    private int lessonNumber;
    /**
     * Vertical position of the quiz answer strip. Lesson 4 uses 415 or 390 depending on the step,
     * and lesson 5 uses 400.
     */
    private int quizOptionsY;
    private int quizOptionsX;
    /**
     * Progress marks read from the host at construction. Each is set right after its mark call, so
     * the host is told of each mark at most once per scene instance even if a quiz is repeated.
     */
    private boolean movedNumbersToNotesMarked;
    private boolean addedOneGMarked;
    private boolean addedOneCMarked;
    private boolean addedOneFMarked;
    /**
     * Shown flags for the lesson 5 quizzes, read from the host at construction. Each is set after
     * its markNamedNote or markNumberedNote call, which limits each call to one per scene
     * instance.
     */
    private boolean namedOneShown;
    private boolean numberedOneShown;
    private boolean numberedThreeShown;
    private boolean numberedTwoShown;
    private boolean namedThreeShown;
    /**
     * Pass markers for the two-pass song strips. Each is set when the strip's second image takes
     * over, either when the strip scrolls past -1233 or at a table position, and is cleared by the
     * song's result step or a replay.
     */
    private boolean rockinSecondPass;
    private boolean goodKingSecondPass;
    private boolean myFifthSecondPass;
    private boolean jingleBellsSecondPass;
    /**
     * Jingle Bells needs three markers because its strip shows four images in turn; the updater
     * checks them in order to pick the next image at each wrap.
     */
    private boolean jingleBellsThirdPass;
    private boolean jingleBellsFourthPass;
    private boolean brotherJohnSecondPass;
    /**
     * Book frame drawn at (180, bookY). It is book1 when idle, cycles through the animations list
     * during the intro, and is book6 while the title is shown.
     */
    private Sprite currentAnimation;
    /**
     * State of the floating result images. Two sprites share floaterOne's position and alpha and a
     * fractional x accumulator, while floaterTwo moves and fades on its own.
     */
    private int floaterOneAlpha;
    private int floaterTwoAlpha;
    private int floaterOneX;
    /**
     * Sub-pixel x movement of floaterOne carried between frames. Without it, the slow 40 px/s
     * drift would be lost to int truncation every frame.
     */
    private float floaterOneXFraction;
    private int floaterOneY;
    private int floaterTwoX;
    private int floaterTwoY;
    Sprite floaterTwoImage;
    Sprite floaterOneImage;
    Sprite floaterOneSecondImage;
    /**
     * Decides which sprite each floater uses each time it restarts.
     */
    Random random;
    private boolean movingToFourthOctave;
    private boolean tisketSecondPass;
    /**
     * Intro phases: introRunning keeps the timed intro block going, introAnimating cycles the book
     * frames for the first 2 s, and showingTitle covers the title and the slide that ends the
     * intro.
     */
    private boolean introRunning;
    private boolean introAnimating;
    private boolean showingTitle;
    /**
     * Enables the result dialog buttons. updateResultSparkles sets it once sparkleY falls to 180
     * or below while a result image is showing.
     */
    private boolean interactive;
    /**
     * Keyboard slide flags. slidingToOctave serves the selector boxes and is finished in
     * handleTouches, while slidingLeft and slidingRight serve the arrows and are finished by
     * updateArrowSlide.
     */
    private boolean slidingLeft;
    private boolean slidingRight;
    private boolean slidingToOctave;
    /**
     * Quiz answer mark. 1 shows the correct icon and starts the answer strip sliding out, and 2
     * shows the wrong icon; the quiz step resets it to 0 once the next question begins.
     */
    private int answerState;
    private boolean namedTwoShown;
    /**
     * Read only by draw, where it overlays the contents sprite with a lock icon for each lesson
     * that is not yet unlocked.
     */
    private boolean levelMenuOpen;

    /**
     * Builds the scene for MainMenuScreen.lessonCount and MainMenuScreen.highScore, so it may open
     * in the middle of a lesson. The expect flags and quizOptionsY are therefore preset for
     * whichever step it opens on.
     */
    public BattleScene(GameHost host) {
        super(host);
        actions = (GameActivity) host;
        this.activity = (Activity) host;
        this.frameIndex = 0;
        this.captionAlpha = 0;
        this.imageAlpha = 0;
        this.slideOffset = 0;
        this.fadeAlpha = 0;
        isPlaying = true;
        this.touchDown = false;
        this.touchMoved = false;
        this.initialized = false;
        this.active = false;
        this.nextPressed = false;
        this.backPressed = false;
        this.skipPressed = false;
        this.replayPressed = false;
        this.menuPressed = false;
        this.retryRequested = false;
        this.firstOctave = false;
        this.secondOctave = false;
        this.thirdOctave = false;
        // The fourth octave starts selected, matching the fourthOctaveView chosen just below. The
        // flag sets the sounds and the view sets the drawn keyboard, so the two must agree at
        // start.
        this.fourthOctave = true;
        this.fifthOctave = false;
        this.sixthOctave = false;
        this.returningToFirstOctave = false;
        this.currentOctaveView = Assets.fourthOctaveView;
        this.state = MainMenuScreen.highScore;
        actions.doNothing();
        // With introPending set, the first frames raise the book from bookY 600, so the intro
        // always plays before any lesson step runs.
        this.introPending = true;
        this.textX = 260;
        this.textY = 280;
        // From 600 the book rises to 146 at 370 px/s, which is 454 px in about 1.23 s, unless a
        // press jumps it to 146 sooner.
        this.bookY = 600;
        this.bannerX = 450;
        this.bannerY = 300;
        // x -100 puts every sparkle star left of x 0: the star offsets run from -15 to +50, so
        // they span -115 to about -8 until a hit or a song end places them.
        this.sparkleX = -100;
        this.sparkleY = 250;
        this.sparkleSize = 42;
        // Normal strip speed in px/s, the same value every correct press restores.
        this.speed = 140;
        this.bannerAlpha = 255;
        this.currentImage = Assets.oneHandInverted;
        this.quizOptionsImage = Assets.oneTwoThree;
        this.keepScrolling = false;
        this.expectC = false;
        this.expectD = false;
        this.expectE = false;
        this.expectF = false;
        this.expectG = false;
        this.correctBannerShown = false;
        this.wrongBannerShown = false;
        // 805 is the start x of a song strip, just right of x 800, where the key hit areas end.
        // From here the strip scrolls left.
        this.imageX = 805;
        this.imageY = 600;
        this.questionIndex = 0;
        this.hitCount = 0;
        this.missCount = 0;
        this.startTime = 0L;
        this.lessonNumber = MainMenuScreen.lessonCount;

        // quizOptionsY is set only for sets 4 and 5. Any other set leaves it at 0. Set 4 uses 390 for
        // steps 9, 11 and 13 and 415 for the rest.
        if (this.lessonNumber == 4) {
            if (this.state == 9 || this.state == 11 || this.state == 13) {
                this.quizOptionsY = 390;
            } else {
                this.quizOptionsY = 415;
            }
        } else if (this.lessonNumber == 5) {
            this.quizOptionsY = 400;
        }

        // 175 is lesson 4's resting x for the answer strip; lesson 5's steps move it to 182
        // themselves.
        this.quizOptionsX = 175;

        // A song step needs its first note flag set before the first press, so opening straight
        // onto one presets it here: C for lesson 6 step 12 and lesson 8 step 11, G for lesson 6
        // step 17, F for lesson 7 step 8 and lesson 8 step 7, E for lesson 9 step 10 and C for
        // lesson 10 step 19.
        if (this.lessonNumber == 6) {
            if (this.state == 12) {
                this.expectC = true;
            } else if (this.state == 17) {
                this.expectG = true;
            }
        } else if (this.lessonNumber == 7) {
            if (this.state == 8) {
                this.expectF = true;
            }
        } else if (this.lessonNumber == 8) {
            if (this.state == 7) {
                this.expectF = true;
            } else if (this.state == 11) {
                this.expectC = true;
            }
        } else if (this.lessonNumber == 9) {
            if (this.state == 10) {
                this.expectE = true;
            }
        } else if (this.lessonNumber == 10) {
            if (this.state == 19) {
                this.expectC = true;
            }
        }

        // Reading the marks first lets the quiz end steps skip any mark the host already holds, so
        // finishing a quiz again sends nothing.
        this.movedNumbersToNotesMarked = actions.hasMovedNumbersToNotes();
        this.addedOneGMarked = actions.hasAddedOneG();
        this.addedOneCMarked = actions.hasAddedOneC();
        this.addedOneFMarked = actions.hasAddedOneF();
        // These two results are not kept; only the calls themselves are made.
        actions.hasBarLinesToAuntRhody();
        actions.hasNumbersToAuntRhody();
        this.namedOneShown = actions.hasNamedNoteOne();
        this.numberedOneShown = actions.hasNumberedNoteOne();
        this.numberedThreeShown = actions.hasNumberedNoteThree();
        this.namedTwoShown = actions.hasNamedNoteTwo();
        this.numberedTwoShown = actions.hasNumberedNoteTwo();
        this.namedThreeShown = actions.hasNamedNoteThree();
        this.rockinSecondPass = false;
        this.goodKingSecondPass = false;
        this.myFifthSecondPass = false;
        this.jingleBellsSecondPass = false;
        this.jingleBellsThirdPass = false;
        this.jingleBellsFourthPass = false;
        this.brotherJohnSecondPass = false;
        // currentAnimation and the first list entry are the same sprite, so frameIndex 0 and the
        // idle book show the same frame.
        this.currentAnimation = Assets.book1;
        this.animations.add(this.currentAnimation);
        this.animations.add(Assets.book2);
        this.animations.add(Assets.book3);
        this.animations.add(Assets.book4);
        this.animations.add(Assets.book5);
        this.animations.add(Assets.book6);
        this.floaterOneAlpha = 255;
        this.floaterTwoAlpha = 255;
        this.floaterOneX = 320;
        this.floaterOneY = 480;
        this.floaterTwoX = 300;
        this.floaterTwoY = 480;
        this.floaterTwoImage = Assets.particleA;
        // floaterOneImage and floaterOneSecondImage refer to the same sprite.
        this.floaterOneSecondImage = this.floaterOneImage = Assets.celebrationSpriteAlt;
        this.random = new Random();
    }

    /**
     * Handles the steps of the set that ends by moving lessonNumber to 8. Each case sets the fields for
     * one step. Only the scroll step 8 and the last step 16 change state themselves.
     */
    private void updateLessonSeven(float dt) {
        // Returning while inactive keeps the steps from overwriting textX and fontSize, which the
        // intro itself sets for its title, before the intro has finished.
        if (!this.active) return;

        switch (this.state) {
            // Step 0 only hands back to the intro. Clearing active makes this updater idle until
            // the intro sets active again.
            case 0:
                this.active = false;
                this.introPending = true;
                break;

            case 1:
                // While lesson 8 is locked the step hides its image at y 700 and shows no caption;
                // initialized is set on the first such frame.
                if (!PianoMainActivity.lesson8Unlocked) {
                    if (!this.initialized) this.initialized = true;
                    this.imageY = 700;
                    this.stepCaption = "";
                    break;
                }
                this.imageY = 600;
                this.fontSize = 36;
                this.textX = 150;
                this.stepCaption = PianoMainActivity.harmonicIntervalsText;
                break;

            case 2:
                this.fontSize = 25;
                this.textX = 85;
                this.stepCaption = PianoMainActivity.notesPlayedTogetherText;
                break;

            case 3:
                this.fontSize = 21;
                this.textX = 62;
                this.stepCaption = PianoMainActivity.weCallTheIntervalsText;
                break;

            case 4:
                this.stepCaption = PianoMainActivity.playHarmonicText;
                this.fontSize = 26;
                this.textX = 84;
                break;

            case 5:
                this.fontSize = 27;
                this.textX = 75;
                this.imageY = 600;
                this.stepCaption = PianoMainActivity.playTheseText;
                break;

            case 6:
                // Image steps place a full image at the origin and clear the caption so only the
                // picture shows.
                this.currentImage = Assets.harmonicIntervals1;
                this.imageX = 0;
                this.imageY = 0;
                this.stepCaption = "";
                break;

            case 7:
                // imageY 600 parks the previous image low while the caption shows; x is left as it
                // was.
                this.imageY = 600;
                this.fontSize = 28;
                this.textX = 95;
                this.stepCaption = PianoMainActivity.playRockinText;
                break;

            case 8: {
                // scroll the practice image; once it has left the screen show the next one or the result
                this.stepCaption = "";
                // Read once per frame. Key handling runs before this updater, so a table position
                // that set rockinSecondPass in this frame is already seen here, and the first
                // image is not put back over the second.
                boolean pastFirstPass = this.rockinSecondPass;
                if (!pastFirstPass) {
                    this.currentImage = Assets.harmonicRockinIntervals1;
                }
                // imageY 1 holds the strip at the top while it scrolls.
                this.imageY = 1;
                // The scroll halts when the image reaches the left edge unless keepScrolling is set.
                // This block leaves speed at 0 once it has zeroed it.
                if (this.imageX <= 0 && !this.keepScrolling) {
                    this.speed = 0;
                }
                // Each frame moves the image left by speed * dt, cast to int. At speed 140 and dt
                // 0.016 the step is 2.24, so 805 becomes 802. The full run from 805 to -1233 is
                // 2038 px, about 14.6 s at 140 px/s. The cast truncates toward zero, so once imageX
                // is negative a step under one pixel is lost: -100 - 0.5 gives -100.
                if (this.imageX > -1233) {
                    this.imageX = (int) (this.imageX - this.speed * dt);
                } else {
                    // Past -1233 the image restarts at 805. rockinSecondPass tells the two passes apart: the
                    // first pass swaps in the second image, and the second pass ends the practice.
                    this.imageX = 805;
                    if (!pastFirstPass) {
                        this.rockinSecondPass = true;
                        this.currentImage = Assets.harmonicRockinIntervals2;
                        this.keepScrolling = false;
                    } else {
                        // The song-end sparkles start at 320, 280 and then fall as the result
                        // panel appears.
                        this.sparkleX = 320;
                        this.sparkleY = 280;
                        this.sparkleSize = 30;

                        this.keepScrolling = false;

                        // Clearing all choice flags here means no key can score another hit once
                        // the song has ended.
                        clearSongFlags();

                        this.state = 9;
                        // The tallies are copied into correctCount and misses before hitCount and
                        // missCount are zeroed. That way the result step reads this run, and the
                        // next run starts from 0. Zeroing first would leave the result step
                        // reading zero.
                        this.correctCount = this.hitCount;
                        this.misses = this.missCount;
                        this.hitCount = 0;
                        this.missCount = 0;
                        // The success sound plays on every song end, whether the run will then
                        // grade as a pass or a fail.
                        Assets.correctSound.play(1f);
                        // 249 and -200 are the result panel's start. Step 9 moves x to 230, or 125
                        // for the fail image, and drops y to 90.
                        this.imageX = 249;
                        this.imageY = -200;
                        actions.doNothing();
                        break;
                    }
                }
            }
            break;

            case 9: {
                // Grading example: with correctCount 20, misses 12 gives 12 >= 10 and the oneHand
                // image, while misses 9 gives loveBig. correctCount / 2 is integer division, so 5
                // hits give a bar of 2.
                this.imageX = 230;
                if (this.misses > 1000) {
                    this.currentImage = Assets.failResult;
                    this.imageX = 125;
                } else if (this.misses >= this.correctCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
                }

                if (this.imageY < 90) {
                    // At speed 140 the panel drops 210 px/s, so the 290 px from -200 to 90 take
                    // about 1.4 s. The else branch pins the panel at 90 on the frame after it
                    // passes that line.
                    this.imageY = (int) (this.imageY + this.speed * 1.5f * dt);
                } else {
                    this.imageY = 90;
                }

                this.stepCaption = "";
                this.fontSize = 35;
                this.textX = 90;
                this.keepScrolling = false;
                // Clearing rockinSecondPass lets a later pass through step 8 begin again with the first
                // scroll image.
                this.rockinSecondPass = false;
                break;
            }

            case 10:
                this.stepCaption = PianoMainActivity.congratsRockinText;
                this.fontSize = 22;
                this.textX = 80;
                this.imageY = 600;
                break;

            case 11:
                this.stepCaption = PianoMainActivity.measuringHarmonicText;
                this.imageY = 600;
                this.fontSize = 29;
                this.textX = 90;
                break;

            case 12:
                this.stepCaption = PianoMainActivity.playHarmonicText;
                this.fontSize = 26;
                this.textX = 90;
                break;

            case 13:
                this.fontSize = 27;
                this.textX = 75;
                this.imageY = 600;
                this.stepCaption = PianoMainActivity.sayTheNameOfIntervalText;
                break;

            case 14:
                this.currentImage = Assets.harmonicIntervals2;
                this.imageX = 0;
                this.imageY = 0;
                this.stepCaption = "";
                break;

            case 15:
                this.fontSize = 30;
                this.textX = 120;
                this.currentImage = Assets.harmonicIntervals3;
                this.imageX = 0;
                this.imageY = 170;
                this.stepCaption = PianoMainActivity.listenToText;
                break;

            case 16:
                // Step 16 parks the image, moves to lesson 8 step 1 and replays the intro. The
                // intro builds the title from lessonNumber, so it then shows the new lesson
                // number.
                this.imageX = 805;
                this.imageY = 600;
                this.lessonNumber = 8;
                this.state = 1;
                this.active = false;
                this.introPending = true;
                this.stepCaption = "";
                break;

            default:
                break;
        }
    }

    /**
     * Handles the steps of the set that ends by moving lessonNumber to 9. It has two scroll steps, 7 and
     * 11, and each is followed by its own result step.
     */
    private void updateLessonEight(float dt) {
        // The whole step table is skipped while the intro runs, because only the intro sets
        // active.
        if (!this.active) return;

        switch (this.state) {
            case 0:
                this.active = false;
                this.introPending = true;
                break;

            case 1:
                // Step 1 shows its opening caption only once lesson 9 is unlocked; otherwise the
                // image is hidden at 700 and the caption stays empty.
                if (!PianoMainActivity.lesson9Unlocked) {
                    if (!this.initialized) this.initialized = true;
                    this.imageY = 700;
                    this.stepCaption = "";
                    break;
                }
                this.imageY = 600;
                this.fontSize = 30;
                this.textX = 120;
                this.stepCaption = PianoMainActivity.measuringMelodicFourthsText;
                break;

            case 2:
                this.fontSize = 27;
                this.textX = 77;
                this.imageY = 600;
                this.stepCaption = PianoMainActivity.playTheseMelodicFourthsText;
                break;

            case 3:
                this.fontSize = 27;
                this.textX = 75;
                this.imageY = 600;
                this.stepCaption = PianoMainActivity.playTheseText;
                break;

            case 4:
                // The interval chart is shown full-screen at the origin with no caption.
                this.currentImage = Assets.melodic4th5th;
                this.imageX = 0;
                this.imageY = 0;
                this.stepCaption = "";
                break;

            case 5:
                this.fontSize = 32;
                this.textX = 100;
                this.imageY = 600;
                this.stepCaption = PianoMainActivity.goodKingWenceslasText;
                break;

            case 6:
                this.fontSize = 27;
                this.textX = 90;
                this.imageY = 600;
                this.stepCaption = PianoMainActivity.findTheFourthsText;
                break;

            // This is a two-pass scroll like step 8 of the first set. While goodKingSecondPass is false, the
            // first image is showing.
            case 7: {
                this.stepCaption = "";
                boolean pastFirstPass = this.goodKingSecondPass;
                if (!pastFirstPass) {
                    this.currentImage = Assets.goodKing1;
                }

                this.imageY = 1;
                // Once imageX is 0 or less, speed drops to 0 unless keepScrolling is set. A later
                // correct press sets 140 again, but on the next frame this check halts the strip
                // again unless that press turned keepScrolling on.
                if (this.imageX <= 0 && !this.keepScrolling) {
                    this.speed = 0;
                }
                if (this.imageX > -1233) {
                    this.imageX = (int) (this.imageX - this.speed * dt);
                } else {
                    this.imageX = 805;
                    if (!pastFirstPass) {
                        this.goodKingSecondPass = true;
                        this.currentImage = Assets.goodKing2;
                        this.keepScrolling = false;
                    } else {
                        this.sparkleX = 320;
                        this.sparkleY = 280;
                        this.sparkleSize = 30;

                        this.sparkleX = 320;
                        this.sparkleY = 280;
                        this.sparkleSize = 30;

                        this.keepScrolling = false;

                        clearSongFlags();

                        this.state = 8;
                        this.correctCount = this.hitCount;
                        this.misses = this.missCount;
                        this.hitCount = 0;
                        this.missCount = 0;
                        Assets.correctSound.play(1f);
                        this.imageX = 249;
                        this.imageY = -200;
                        actions.doNothing();
                        break;
                    }
                }
            }
            break;

            case 8: {
                this.imageX = 230;
                // This result step fails on more than two misses. For example, correctCount 26 and
                // misses 2 gives 2 < 13 and loveBig, while misses 3 gives failResult whatever the
                // hit count.
                if (this.misses > 2) {
                    this.currentImage = Assets.failResult;
                    this.imageX = 125;
                } else if (this.misses >= this.correctCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
                }

                if (this.imageY < 90) {
                    this.imageY = (int) (this.imageY + this.speed * 1.5f * dt);
                } else {
                    this.imageY = 90;
                }

                this.stepCaption = "";
                this.fontSize = 35;
                this.textX = 90;
                this.keepScrolling = false;
                // Clearing goodKingSecondPass makes the next visit to step 7 start with the first scroll
                // image.
                this.goodKingSecondPass = false;
                break;
            }

            case 9:
                this.imageY = 600;
                this.fontSize = 35;
                this.textX = 190;
                this.stepCaption = PianoMainActivity.myFifthText;
                break;

            case 10:
                this.imageY = 600;
                this.fontSize = 27;
                this.textX = 90;
                this.stepCaption = PianoMainActivity.findTheFifthsText;
                break;

            // This repeats the two-pass scroll, tracked by myFifthSecondPass, and ends in result step 12.
            case 11: {
                this.stepCaption = "";
                boolean pastFirstPass = this.myFifthSecondPass;
                if (!pastFirstPass) {
                    this.currentImage = Assets.myFifth1;
                }

                this.imageY = 1;
                if (this.imageX <= 0 && !this.keepScrolling) {
                    this.speed = 0;
                }
                if (this.imageX > -1233) {
                    this.imageX = (int) (this.imageX - this.speed * dt);
                } else {
                    this.imageX = 805;
                    if (!pastFirstPass) {
                        this.myFifthSecondPass = true;
                        this.currentImage = Assets.myFifth2;
                        this.keepScrolling = false;
                    } else {
                        this.sparkleX = 320;
                        this.sparkleY = 280;
                        this.sparkleSize = 30;

                        this.keepScrolling = false;

                        clearSongFlags();

                        this.state = 12;
                        this.correctCount = this.hitCount;
                        this.misses = this.missCount;
                        this.hitCount = 0;
                        this.missCount = 0;
                        Assets.correctSound.play(1f);
                        this.imageX = 249;
                        this.imageY = -200;
                        actions.doNothing();
                        break;
                    }
                }
            }
            break;

            case 12: {
                this.imageX = 230;
                if (this.misses > 2) {
                    this.currentImage = Assets.failResult;
                    this.imageX = 125;
                } else if (this.misses >= this.correctCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
                }

                if (this.imageY < 90) {
                    this.imageY = (int) (this.imageY + this.speed * 1.5f * dt);
                } else {
                    this.imageY = 90;
                }

                this.stepCaption = "";
                this.fontSize = 35;
                this.textX = 90;
                this.keepScrolling = false;
                // Clearing myFifthSecondPass makes the next visit to step 11 start with the first scroll
                // image.
                this.myFifthSecondPass = false;
                break;
            }

            // Step 13 returns to captions and parks the image at 600.
            case 13:
                this.imageY = 600;
                this.fontSize = 19;
                this.textX = 75;
                this.stepCaption = PianoMainActivity.congratsGoodKingText;
                break;

            case 14:
                this.imageY = 600;
                this.fontSize = 28;
                this.textX = 95;
                this.stepCaption = PianoMainActivity.measuringMelodicFourthsText;
                break;

            case 15:
                this.fontSize = 22;
                this.textX = 80;
                this.stepCaption = PianoMainActivity.fourthsGoFromText;
                this.currentImage = Assets.melodic4th5th2;
                // Steps 15 to 20 pair a caption with an interval chart placed at (80, 170).
                this.imageX = 80;
                this.imageY = 170;
                break;

            case 16:
                this.fontSize = 25;
                this.textX = 90;
                this.stepCaption = PianoMainActivity.whenYouSkipTwoText;
                this.currentImage = Assets.melodic4th5th3;
                this.imageX = 80;
                this.imageY = 170;
                break;

            case 17:
                this.stepCaption = PianoMainActivity.orSpaceToLineText;
                this.fontSize = 26;
                this.textX = 90;
                this.currentImage = Assets.melodic4th5th4;
                this.imageX = 80;
                this.imageY = 170;
                break;

            case 18:
                this.fontSize = 22;
                this.textX = 75;
                this.imageY = 600;
                this.stepCaption = PianoMainActivity.fifthsGoFromText;
                this.currentImage = Assets.melodic4th5th5;
                this.imageX = 80;
                this.imageY = 170;
                break;

            case 19:
                this.fontSize = 27;
                this.textX = 85;
                this.imageY = 600;
                this.stepCaption = PianoMainActivity.whenYouSkipThreeText;
                this.currentImage = Assets.melodic4th5th6;
                this.imageX = 80;
                this.imageY = 170;
                break;

            case 20:
                this.imageY = 600;
                this.fontSize = 28;
                this.textX = 100;
                this.stepCaption = PianoMainActivity.orFromSpaceTwoText;
                this.currentImage = Assets.melodic4th5th7;
                this.imageX = 80;
                this.imageY = 170;
                break;

            case 21:
                // Step 21 hands over to lesson 9 at step 1 and replays the intro.
                this.imageX = 805;
                this.imageY = 600;
                this.lessonNumber = 9;
                this.state = 1;
                this.active = false;
                this.introPending = true;
                this.stepCaption = "";
                break;

            default:
                break;
        }
    }

    /**
     * Handles the steps of the set that ends by moving lessonNumber to 10. Its single scroll step 10 runs
     * four passes before result step 11.
     */
    private void updateLessonNine(float dt) {
        // Nothing in this table runs until the intro has set active.
        if (!this.active) return;

        switch (this.state) {
            case 0:
                this.active = false;
                this.introPending = true;
                break;

            case 1:
                // While lesson 10 is locked the step hides the image at 700 and blanks the
                // caption.
                if (!PianoMainActivity.lesson10Unlocked) {
                    if (!this.initialized) this.initialized = true;
                    this.imageY = 700;
                    this.stepCaption = "";
                    break;
                }
                this.imageY = 600;
                this.fontSize = 36;
                this.textX = 150;
                this.stepCaption = PianoMainActivity.harmonicFourthsText;
                break;

            case 2:
                this.imageY = 600;
                this.fontSize = 25;
                this.textX = 110;
                this.stepCaption = PianoMainActivity.playTheseHarmonicText;
                break;

            case 3:
                this.imageY = 600;
                this.fontSize = 27;
                this.textX = 100;
                this.stepCaption = PianoMainActivity.playTheseText;
                break;

            case 4:
                this.currentImage = Assets.harmonic4th5ths;
                this.imageX = 0;
                this.imageY = 0;
                this.stepCaption = "";
                break;

            case 5:
                this.fontSize = 30;
                this.textX = 120;
                this.stepCaption = PianoMainActivity.listenToText;
                // Step 5 keeps the caption above a chart placed at (0, 170).
                this.currentImage = Assets.harmonic4th5ths2;
                this.imageX = 0;
                this.imageY = 170;
                break;

            case 6:
                this.imageY = 600;
                this.fontSize = 50;
                this.textX = 150;
                this.stepCaption = PianoMainActivity.jingleBellsText;
                break;

            case 7:
                this.stepCaption = PianoMainActivity.beforeYouPlayText;
                this.imageY = 600;
                this.fontSize = 20;
                this.textX = 55;
                break;

            case 8:
                this.stepCaption = PianoMainActivity.beforeYouPlayTwoText;
                this.fontSize = 24;
                this.textX = 65;
                break;

            case 9:
                this.fontSize = 30;
                this.textX = 130;
                this.imageY = 600;
                this.stepCaption = PianoMainActivity.nowPlayJingleBellsText;
                break;

            case 10: {
                this.stepCaption = "";
                // Pass order is scroll1, scroll2, scroll1 again, then scroll3. jingleBellsSecondPass, jingleBellsThirdPass and
                // jingleBellsFourthPass mark the completed passes in that order, and the result follows only
                // after the fourth pass ends.
                boolean pastFirstPass = this.jingleBellsSecondPass;
                if (!pastFirstPass) {
                    this.currentImage = Assets.jingleBells1;
                }

                this.imageY = 1;
                if (this.imageX <= 0 && !this.keepScrolling) {
                    this.speed = 0;
                }
                if (this.imageX > -1233) {
                    this.imageX = (int) (this.imageX - this.speed * dt);
                } else {
                    this.imageX = 805;
                    if (!pastFirstPass) {
                        this.jingleBellsSecondPass = true;
                        this.currentImage = Assets.jingleBells2;
                        this.keepScrolling = false;
                    } else {
                        // Each wrap restarts the strip at 805 with the next image, so at 140 px/s
                        // an unhalted pass of 2038 px takes about 14.6 s. Table positions 11, 25
                        // and 36 can set the same markers earlier, and the wrap then moves past
                        // the images they already showed.
                        if (!this.jingleBellsThirdPass) {
                            this.jingleBellsThirdPass = true;
                            this.currentImage = Assets.jingleBells1;
                            this.keepScrolling = false;
                        } else {
                            if (!this.jingleBellsFourthPass) {
                                this.jingleBellsFourthPass = true;
                                this.currentImage = Assets.jingleBells4;
                                this.keepScrolling = false;
                            } else {
                                this.sparkleX = 320;
                                this.sparkleY = 280;
                                this.sparkleSize = 30;
                                this.keepScrolling = false;

                                clearSongFlags();

                                this.state = 11;
                                this.correctCount = this.hitCount;
                                this.misses = this.missCount;
                                this.hitCount = 0;
                                this.missCount = 0;
                                Assets.correctSound.play(1f);
                                this.imageX = 249;
                                this.imageY = -200;
                                actions.doNothing();
                                break;
                            }
                        }
                    }
                }
            }
            break;

            case 11: {
                this.imageX = 230;
                // Two misses still pass. For example, 49 hits and 2 misses give 2 < 24, so loveBig
                // is shown.
                if (this.misses > 2) {
                    this.currentImage = Assets.failResult;
                    this.imageX = 125;
                } else if (this.misses >= this.correctCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
                }

                if (this.imageY < 90) {
                    this.imageY = (int) (this.imageY + this.speed * 1.5f * dt);
                } else {
                    this.imageY = 90;
                }

                this.stepCaption = "";
                this.fontSize = 35;
                this.textX = 90;
                this.keepScrolling = false;
                // All three markers are cleared so that a later run of step 10 starts again with
                // jingleBells1.
                this.jingleBellsSecondPass = false;
                this.jingleBellsThirdPass = false;
                this.jingleBellsFourthPass = false;
                break;
            }

            case 12:
                this.fontSize = 27;
                this.textX = 75;
                this.imageY = 600;
                this.stepCaption = PianoMainActivity.congratsJingleBellsText;
                break;

            case 13:
                // Step 13 moves on to lesson 10 at step 1 and replays the intro.
                this.imageX = 805;
                this.imageY = 600;
                this.lessonNumber = 10;
                this.state = 1;
                this.active = false;
                this.introPending = true;
                this.stepCaption = "";
                break;

            default:
                break;
        }
    }

    /**
     * Runs every touch of this frame in list order, then the lesson updater chosen by lessonNumber, then
     * all the time-based movement. Each region is tested on its own, not as else-if, so a point
     * inside two rectangles triggers both. Action 0 is a press and action 1 a release. Any other
     * action only reaches the per-frame steps.
     */
    private void handleTouches(List<Input.TouchEvent> touchEvents, float deltaTime) {
        Input.TouchEvent touch = null;
        // n is read once, so the loop covers exactly the events present when it starts.
        int n = touchEvents.size();
        int i = 0;
        while (i < n) {
            try {
                touch = touchEvents.get(i);
            } catch (Exception e) {
            }
            // A press while introPending is set starts the intro. introAnimating drives the frame
            // animation, introRunning keeps the timed block after the loop running, and bookY
            // starts at 146 for its later slide to 600.
            if (this.introPending && touch.type == 0) {
                this.bookY = 146;
                this.introRunning = true;
                this.introAnimating = true;
                // introPending is cleared so further presses in this frame or later frames do not
                // restart the intro.
                this.introPending = false;
            }
            // Octave selector taps
            if (touch.type == 0 && touch.x >= 283 && touch.x <= 330 && touch.y >= 255 && touch.y <= 283) {
                // The octave flag changes at once, so keys play the new octave's samples while the
                // keyboard is still sliding; currentOctaveView follows only when the slide ends.
                selectFirstOctave();
                // slideOffset is the keyboard's horizontal offset and stays between -800 and 0. A
                // slide toward a higher octave starts at 0 and runs down to -800, and a slide
                // toward a lower one starts at -800 and runs up to 0. Octave 1 is the lowest, so
                // it is always approached from -800.
                if (this.currentOctaveView != Assets.firstOctaveView) {
                    this.slidingToOctave = true;
                    this.slideOffset = -800;
                }
            }
            if (touch.type == 0 && touch.x >= 307 && touch.x <= 354 && touch.y >= 255 && touch.y <= 283) {
                selectSecondOctave();
                if (this.currentOctaveView != Assets.secondOctaveView) {
                    this.slidingToOctave = true;
                    // The start offset depends on which side of octave 2 the current keyboard
                    // lies. The case where octave 2 is already current is excluded by the outer
                    // check, so slideOffset is not touched then.
                    if (this.currentOctaveView == Assets.firstOctaveView) {
                        this.slideOffset = 0;
                    } else if (this.currentOctaveView == Assets.thirdOctaveView || this.currentOctaveView == Assets.fourthOctaveView || this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                        this.slideOffset = -800;
                    }
                }
            }
            if (touch.type == 0 && touch.x >= 342 && touch.x <= 389 && touch.y >= 255 && touch.y <= 283) {
                selectThirdOctave();
                if (this.currentOctaveView != Assets.thirdOctaveView) {
                    this.slidingToOctave = true;
                    if (this.currentOctaveView == Assets.firstOctaveView || this.currentOctaveView == Assets.secondOctaveView) {
                        this.slideOffset = 0;
                    } else if (this.currentOctaveView == Assets.fourthOctaveView || this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                        this.slideOffset = -800;
                    }
                }
            }
            if (touch.type == 0 && touch.x >= 388 && touch.x <= 435 && touch.y >= 255 && touch.y <= 283) {
                selectFourthOctave();
                if (this.currentOctaveView != Assets.fourthOctaveView) {
                    this.slidingToOctave = true;
                    if (this.currentOctaveView == Assets.firstOctaveView || this.currentOctaveView == Assets.secondOctaveView || this.currentOctaveView == Assets.thirdOctaveView) {
                        this.slideOffset = 0;
                    } else if (this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                        this.slideOffset = -800;
                    }
                }
            }
            if (touch.type == 0 && touch.x >= 434 && touch.x <= 481 && touch.y >= 255 && touch.y <= 283) {
                selectFifthOctave();
                if (this.currentOctaveView != Assets.fifthOctaveView) {
                    this.slidingToOctave = true;
                    if (this.currentOctaveView == Assets.firstOctaveView || this.currentOctaveView == Assets.secondOctaveView || this.currentOctaveView == Assets.thirdOctaveView || this.currentOctaveView == Assets.fourthOctaveView) {
                        this.slideOffset = 0;
                    } else if (this.currentOctaveView == Assets.sixthOctaveView) {
                        this.slideOffset = -800;
                    }
                }
            }
            // Octave 6 is the highest, so a slide toward it always starts at 0 and runs down to
            // -800.
            if (touch.type == 0 && touch.x >= 475 && touch.x <= 522 && touch.y >= 255 && touch.y <= 283) {
                selectSixthOctave();
                if (this.currentOctaveView != Assets.sixthOctaveView) {
                    this.slidingToOctave = true;
                    this.slideOffset = 0;
                }
            }
            // Left and right arrows
            if (touch.type == 0 && touch.x >= 191 && touch.x <= 279 && touch.y >= 254 && touch.y <= 286) {
                if (this.currentOctaveView != Assets.firstOctaveView) {
                    // Unlike the selector boxes, the arrows leave the octave flags alone until
                    // updateArrowSlide finishes the slide, so the old octave keeps sounding during
                    // it.
                    this.slidingRight = true;
                }
                // slidingToOctave is cleared so the selector slide after the loop does not move
                // slideOffset at the same time. The offset is preset to -800 here and to 0 for the
                // right arrow, the same start points the selector uses for a lower or a higher
                // octave.
                this.slidingToOctave = false;
                this.slideOffset = -800;
            }
            // The right arrow, x 524 to 615, starts slidingLeft, which runs slideOffset from 0 to
            // -800 and then selects the next higher octave. On octave 6 the slide is not started.
            if (touch.type == 0 && touch.x >= 524 && touch.x <= 615 && touch.y >= 253 && touch.y <= 286) {
                if (this.currentOctaveView != Assets.sixthOctaveView) {
                    this.slidingLeft = true;
                }
                this.slidingToOctave = false;
                this.slideOffset = 0;
            }
            // Keys respond only after the intro has ended, because active is set when it finishes,
            // and only from lessonNumber 6 on.
            if (this.lessonNumber > 5 && this.active) {
                Sprite img = this.currentImage;
                // Presses on a result image are neither played nor scored. The dialog buttons
                // overlap the keyboard area, so this keeps a button tap from also sounding a key.
                if (!(img == Assets.failResult || img == Assets.loveBig || img == Assets.oneHand)) {
                    // White keys
                    if (touch.type == 0 && ((touch.x >= 0 && touch.x <= 47 && touch.y >= 265 && touch.y <= 480) || (touch.x >= 0 && touch.x <= 80 && touch.y >= 405 && touch.y <= 480))) {
                        // The octave flags are tested in order and only the first true one plays.
                        // Samples run from noteC1 for octave 1 to noteC6 for octave 6, all at
                        // volume 1.0.
                        if (this.firstOctave) {
                            Assets.noteC1.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteC2.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteC3.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteC4.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteC5.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteC6.play(1.0f);
                        }
                        this.keyAt0 = true;
                        // Scoring works like this: a key is correct only when its choice flag is
                        // set. expectC is C, expectD is D, expectE is E, expectF is F and expectG
                        // is G. On a correct key, onCorrectNote() runs, that flag is cleared, and the
                        // hitCount cases pick the flag for the next note or end the lesson. A
                        // press while the flag is clear goes to onMissedNote(). Each lessonNumber is
                        // paired with its own playing state, so the same key press is judged
                        // against a different table in each lesson.
                        if (this.lessonNumber == 6) {
                            // Traced from expectC, the C, D and E tables of step 12 accept C C C D
                            // E D C E D D C, and the eleventh hit ends the song. F and G have no
                            // table in this step, so they always miss.
                            if (this.state == 12) {
                                if (this.expectC) {
                                    onCorrectNote();
                                    this.expectC = false;
                                    // hitCount already includes this press here, because
                                    // onCorrectNote raises it before the table is read. Position 1
                                    // therefore means the first correct note of the run.
                                    if (this.hitCount == 1 || this.hitCount == 2) {
                                        this.expectC = true;
                                    } else if (this.hitCount == 3) {
                                        this.expectD = true;
                                    } else if (this.hitCount == 7) {
                                        this.expectE = true;
                                    } else if (this.hitCount == 11) {
                                        // Every lesson end follows the same order. correctCount
                                        // and misses take hitCount and missCount before both are
                                        // zeroed, so the result keeps this run's totals. The
                                        // camera, fade and imageX/imageY are set for the end screen.
                                        // The callback runs last, once state and the totals are
                                        // already in place.
                                        this.sparkleX = 320;
                                        this.sparkleY = 280;
                                        this.sparkleSize = 30;
                                        this.state = 13;
                                        Assets.correctSound.play(1.0f);
                                        this.imageX = 249;
                                        this.imageY = -200;
                                        this.keepScrolling = false;
                                        clearSongFlags();
                                        this.correctCount = this.hitCount;
                                        this.misses = this.missCount;
                                        this.hitCount = 0;
                                        this.missCount = 0;
                                        // Called on every completed run, not only the first;
                                        // whether repeats matter is left to the host.
                                        this.actions.markPlayedAuClaire();
                                    }
                                    // Every correct press sets speed back to 140, ending the halt
                                    // a miss caused. On the last note this runs after the end
                                    // block as well.
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 17) {
                                // Traced from expectG, the step 17 tables accept G E F G E F G G E
                                // F G E F F F D F F F D G F E D C, 25 notes. The C table lists
                                // only position 25, so the final C is the only one accepted.
                                if (this.expectC) {
                                    onCorrectNote();
                                    this.expectC = false;
                                    if (this.hitCount == 25) {
                                        this.sparkleX = 320;
                                        this.sparkleY = 280;
                                        this.sparkleSize = 30;
                                        this.keepScrolling = false;
                                        clearSongFlags();
                                        this.state = 18;
                                        this.correctCount = this.hitCount;
                                        this.misses = this.missCount;
                                        this.hitCount = 0;
                                        this.missCount = 0;
                                        Assets.correctSound.play(1.0f);
                                        this.imageX = 249;
                                        this.imageY = -200;
                                        // Reported to the host on each completed run of this song.
                                        this.actions.markPlayedTisket();
                                    }
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 7 && this.state == 8) {
                            // Step 8 starts from expectF. After position 5 sets both G and F,
                            // pressing F raises hitCount to 6, sets expectG and then lowers the
                            // count back to 5, so the G that follows makes it 6 again and the pair
                            // counts as one note.
                            if (this.expectC) {
                                onCorrectNote();
                                this.expectC = false;
                                // Position 15 sets both expectG and expectE, so either G or E is
                                // accepted as the next note. Whichever key comes first clears only
                                // its own flag.
                                if (this.hitCount == 14) {
                                    this.expectC = true;
                                } else if (this.hitCount == 15) {
                                    this.expectG = true;
                                    this.expectE = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 8) {
                            if (this.state == 7) {
                                if (this.expectC) {
                                    onCorrectNote();
                                    this.expectC = false;
                                    // Positions 7, 9, 20 and 22 hand over to D. Positions 7 and 20
                                    // also set keepScrolling, so the strip moves on past x 0 after
                                    // them.
                                    if (this.hitCount == 7 || this.hitCount == 9 || this.hitCount == 20 || this.hitCount == 22) {
                                        this.expectD = true;
                                        if (this.hitCount == 7 || this.hitCount == 20) {
                                            this.keepScrolling = true;
                                        }
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                // Traced from expectC, step 11 accepts C C C G F E E E D C C C G F
                                // E E E C, 18 notes. At position 9 the D tables swap in the second
                                // strip image.
                                if (this.expectC) {
                                    onCorrectNote();
                                    this.expectC = false;
                                    if (this.hitCount == 1 || this.hitCount == 2 || this.hitCount == 10 || this.hitCount == 11) {
                                        this.expectC = true;
                                    } else if (this.hitCount == 3 || this.hitCount == 12) {
                                        this.expectG = true;
                                    } else if (this.hitCount == 18) {
                                        this.sparkleX = 320;
                                        this.sparkleY = 280;
                                        this.sparkleSize = 30;
                                        this.keepScrolling = false;
                                        clearSongFlags();
                                        this.state = 12;
                                        this.correctCount = this.hitCount;
                                        this.misses = this.missCount;
                                        this.hitCount = 0;
                                        this.missCount = 0;
                                        Assets.correctSound.play(1.0f);
                                        this.imageX = 249;
                                        this.imageY = -200;
                                        this.actions.markPlayedMyFifth();
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 9 && this.state == 10) {
                            // Traced from expectE, step 10 accepts seven E, then G C D E, five F,
                            // four E, D D E D G, seven E, G C D E, five F, three E, then G G F D
                            // C, 49 notes in all. The 49th hit ends the song.
                            if (this.expectC) {
                                onCorrectNote();
                                this.expectC = false;
                                if (this.hitCount == 9 || this.hitCount == 34) {
                                    this.expectD = true;
                                } else if (this.hitCount == 49) {
                                    // The extra G3 and C3 samples sound together with the final
                                    // note.
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                    this.sparkleX = 320;
                                    this.sparkleY = 280;
                                    this.sparkleSize = 30;
                                    this.keepScrolling = false;
                                    clearSongFlags();
                                    this.state = 11;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.missCount;
                                    this.hitCount = 0;
                                    this.missCount = 0;
                                    Assets.correctSound.play(1.0f);
                                    this.imageX = 249;
                                    this.imageY = -200;
                                    this.actions.markPlayedJingleBells();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 10 && this.state == 19) {
                            // Traced from expectC, step 19 accepts C D E C C D E C E F G E F G G F
                            // E C G F E C C G C C G C, 28 notes; the 28th hit ends the song.
                            if (this.expectC) {
                                onCorrectNote();
                                this.expectC = false;
                                if (this.hitCount == 1 || this.hitCount == 5) {
                                    this.expectD = true;
                                    // Positions 1 and 5 also sound a G3, E3 and C3 chord along
                                    // with the key's own sample.
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteE3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                } else if (this.hitCount == 23 || this.hitCount == 26) {
                                    this.expectG = true;
                                } else if (this.hitCount == 4 || this.hitCount == 22 || this.hitCount == 25) {
                                    this.expectC = true;
                                    if (this.hitCount == 22) {
                                        this.keepScrolling = true;
                                    }
                                } else if (this.hitCount == 8) {
                                    this.expectE = true;
                                } else if (this.hitCount == 18) {
                                    this.expectG = true;
                                } else if (this.hitCount == 28) {
                                    this.sparkleX = 320;
                                    this.sparkleY = 280;
                                    this.sparkleSize = 30;
                                    this.keepScrolling = false;
                                    clearSongFlags();
                                    this.state = 20;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.missCount;
                                    this.hitCount = 0;
                                    this.missCount = 0;
                                    Assets.correctSound.play(1.0f);
                                    this.imageX = 249;
                                    this.imageY = -200;
                                    this.actions.markPlayedBrotherJohn();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    // D key: a strip at x 101 to 141 from y 265 joined to a base at x 83 to 159
                    // from y 405.
                    if (touch.type == 0 && ((touch.x >= 101 && touch.x <= 141 && touch.y >= 265 && touch.y <= 480) || (touch.x >= 83 && touch.x <= 159 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.firstOctave) {
                            Assets.noteD1.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteD2.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteD3.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteD4.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteD5.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteD6.play(1.0f);
                        }
                        this.keyAt81 = true;
                        if (this.lessonNumber == 6) {
                            if (this.state == 12) {
                                if (this.expectD) {
                                    onCorrectNote();
                                    this.expectD = false;
                                    if (this.hitCount == 4) {
                                        this.expectE = true;
                                    } else if (this.hitCount == 6) {
                                        this.expectC = true;
                                        // Position 6 sets keepScrolling, so after this D the strip
                                        // may pass x 0 instead of halting there.
                                        this.keepScrolling = true;
                                    } else if (this.hitCount == 9) {
                                        this.expectD = true;
                                    } else if (this.hitCount == 10) {
                                        this.expectC = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 17) {
                                if (this.expectD) {
                                    onCorrectNote();
                                    this.expectD = false;
                                    if (this.hitCount == 16) {
                                        this.expectF = true;
                                    } else if (this.hitCount == 20) {
                                        this.expectG = true;
                                    } else if (this.hitCount == 24) {
                                        this.expectC = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 7 && this.state == 8) {
                            if (this.expectD) {
                                onCorrectNote();
                                this.expectD = false;
                                // D at positions 4 and 12 asks for another D, while position 5
                                // opens an interval where either G or F may come next.
                                if (this.hitCount == 4 || this.hitCount == 12) {
                                    this.expectD = true;
                                } else if (this.hitCount == 5) {
                                    this.expectG = true;
                                    this.expectF = true;
                                } else if (this.hitCount == 13) {
                                    this.expectC = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 8) {
                            if (this.state == 7) {
                                if (this.expectD) {
                                    onCorrectNote();
                                    this.expectD = false;
                                    if (this.hitCount == 8 || this.hitCount == 21) {
                                        this.expectC = true;
                                    } else if (this.hitCount == 10 || this.hitCount == 23) {
                                        this.expectE = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.expectD) {
                                    onCorrectNote();
                                    this.expectD = false;
                                    // At a popup position, currentImage takes the popup image and
                                    // the matching shown flag is set. imageX moves to 700 and
                                    // keepScrolling is switched off. Since currentImage is not a
                                    // result dialog, the keyboard stays live behind the popup.
                                    if (this.hitCount == 9) {
                                        this.imageX = 700;
                                        this.expectC = true;
                                        this.myFifthSecondPass = true;
                                        this.currentImage = Assets.myFifth2;
                                        this.keepScrolling = false;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 9 && this.state == 10) {
                            if (this.expectD) {
                                onCorrectNote();
                                this.expectD = false;
                                if (this.hitCount == 10 || this.hitCount == 22 || this.hitCount == 35) {
                                    this.expectE = true;
                                } else if (this.hitCount == 21 || this.hitCount == 46) {
                                    this.expectD = true;
                                } else if (this.hitCount == 24) {
                                    this.expectG = true;
                                    // Position 24 also sounds a G3 sample along with the key.
                                    Assets.noteG3.play(1.0f);
                                } else if (this.hitCount == 48) {
                                    this.expectC = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 10 && this.state == 19) {
                            if (this.expectD) {
                                onCorrectNote();
                                this.expectD = false;
                                if (this.hitCount == 2 || this.hitCount == 6) {
                                    this.expectE = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    // E key: a strip at x 194 to 238 from y 305 joined to a base at x 161 to 238
                    // from y 405. Its strip starts lower than those of C and D.
                    if (touch.type == 0 && ((touch.x >= 194 && touch.x <= 238 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 161 && touch.x <= 238 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.firstOctave) {
                            Assets.noteE1.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteE2.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteE3.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteE4.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteE5.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteE6.play(1.0f);
                        }
                        this.keyAt161 = true;
                        if (this.lessonNumber == 6) {
                            if (this.state == 12) {
                                if (this.expectE) {
                                    onCorrectNote();
                                    this.expectE = false;
                                    if (this.hitCount == 5 || this.hitCount == 8) {
                                        this.expectD = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 17) {
                                if (this.expectE) {
                                    onCorrectNote();
                                    this.expectE = false;
                                    if (this.hitCount == 2 || this.hitCount == 5 || this.hitCount == 9 || this.hitCount == 12) {
                                        this.expectF = true;
                                        if (this.hitCount == 12) {
                                            // At position 12 the strip jumps to x 700 with the
                                            // second image, and tisketSecondPass stops the updater
                                            // from putting tisket1 back; the updater's next wrap
                                            // then ends the song rather than swapping images.
                                            this.imageX = 700;
                                            this.tisketSecondPass = true;
                                            this.currentImage = Assets.tisket2;
                                            this.keepScrolling = false;
                                        }
                                    } else if (this.hitCount == 23) {
                                        this.expectD = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 7 && this.state == 8) {
                            if (this.expectE) {
                                onCorrectNote();
                                this.expectE = false;
                                if (this.hitCount == 2) {
                                    this.expectE = true;
                                } else if (this.hitCount == 7 || this.hitCount == 8 || this.hitCount == 16 || this.hitCount == 19) {
                                    this.expectG = true;
                                    if (this.hitCount == 16) {
                                        this.keepScrolling = true;
                                    }
                                    // These positions lower hitCount by one after the keepScrolling
                                    // check, so the next note is judged with a count one lower
                                    // than it would otherwise be. Position 16 still turns
                                    // keepScrolling on before the decrement.
                                    this.hitCount--;
                                } else if (this.hitCount == 3 || this.hitCount == 11) {
                                    this.expectD = true;
                                } else if (this.hitCount == 20) {
                                    // Position 20 ends the song from the E table; the G table has
                                    // the same end at position 20, so whichever key makes the
                                    // twentieth hit finishes the run.
                                    this.sparkleX = 320;
                                    this.sparkleY = 280;
                                    this.sparkleSize = 30;
                                    this.keepScrolling = false;
                                    clearSongFlags();
                                    this.state = 9;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.missCount;
                                    this.hitCount = 0;
                                    this.missCount = 0;
                                    Assets.correctSound.play(1.0f);
                                    this.imageX = 249;
                                    this.imageY = -200;
                                    this.actions.markPlayedRockin();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 8) {
                            if (this.state == 7) {
                                if (this.expectE) {
                                    onCorrectNote();
                                    this.expectE = false;
                                    if (this.hitCount == 11 || this.hitCount == 24) {
                                        this.expectF = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.expectE) {
                                    onCorrectNote();
                                    this.expectE = false;
                                    if (this.hitCount == 6 || this.hitCount == 7 || this.hitCount == 15 || this.hitCount == 16) {
                                        this.expectE = true;
                                    } else if (this.hitCount == 17) {
                                        this.expectC = true;
                                    } else if (this.hitCount == 8) {
                                        this.expectD = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 9 && this.state == 10) {
                            if (this.expectE) {
                                onCorrectNote();
                                this.expectE = false;
                                // The list covers every position where E follows E. Positions 1,
                                // 4, 26 and 29 also sound a G3 and C3 chord, and 19 lets the strip
                                // run on.
                                if (this.hitCount == 1 || this.hitCount == 2 || this.hitCount == 3 || this.hitCount == 4 || this.hitCount == 5 || this.hitCount == 6 || this.hitCount == 17 || this.hitCount == 18 || this.hitCount == 19 || this.hitCount == 26 || this.hitCount == 27 || this.hitCount == 28 || this.hitCount == 29 || this.hitCount == 30 || this.hitCount == 31 || this.hitCount == 42 || this.hitCount == 43) {
                                    this.expectE = true;
                                    if (this.hitCount == 1 || this.hitCount == 4 || this.hitCount == 26 || this.hitCount == 29) {
                                        Assets.noteG3.play(1.0f);
                                        Assets.noteC3.play(1.0f);
                                    }
                                    if (this.hitCount == 19) {
                                        this.keepScrolling = true;
                                    }
                                } else if (this.hitCount == 44) {
                                    // Position 44 hands over to G and lets the strip continue past
                                    // x 0.
                                    this.expectG = true;
                                    this.keepScrolling = true;
                                } else if (this.hitCount == 7 || this.hitCount == 32) {
                                    this.expectG = true;
                                    this.keepScrolling = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                } else if (this.hitCount == 11 || this.hitCount == 36) {
                                    // Positions 11 and 36 hand over to F and raise popup 9A and
                                    // popup 9C respectively. Both silence keepScrolling and sound a G
                                    // and C chord from octave 3.
                                    this.expectF = true;
                                    this.imageX = 700;
                                    this.keepScrolling = false;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                    if (this.hitCount == 11) {
                                        this.jingleBellsSecondPass = true;
                                        this.currentImage = Assets.jingleBells2;
                                    } else if (this.hitCount == 36) {
                                        this.jingleBellsFourthPass = true;
                                        this.currentImage = Assets.jingleBells4;
                                    }
                                } else if (this.hitCount == 20 || this.hitCount == 23) {
                                    this.expectD = true;
                                    if (this.hitCount == 20) {
                                        Assets.noteD3.play(1.0f);
                                    }
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 10 && this.state == 19) {
                            if (this.expectE) {
                                onCorrectNote();
                                this.expectE = false;
                                if (this.hitCount == 3 || this.hitCount == 7 || this.hitCount == 17 || this.hitCount == 21) {
                                    this.expectC = true;
                                } else if (this.hitCount == 9 || this.hitCount == 12) {
                                    this.expectF = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteE3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                    if (this.hitCount == 9) {
                                        this.keepScrolling = true;
                                    }
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    // F key: a strip at x 242 to 284 from y 305 joined to a base at x 242 to 319
                    // from y 405.
                    if (touch.type == 0 && ((touch.x >= 242 && touch.x <= 284 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 242 && touch.x <= 319 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.firstOctave) {
                            Assets.noteF1.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteF2.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteF3.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteF4.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteF5.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteF6.play(1.0f);
                        }
                        this.keyAt242 = true;
                        if (this.lessonNumber == 6) {
                            // In lesson 6 step 12 the F key has no table, so every press there is
                            // a miss.
                            if (this.state == 12) {
                                onMissedNote();
                            } else if (this.state == 17) {
                                if (this.expectF) {
                                    onCorrectNote();
                                    this.expectF = false;
                                    if (this.hitCount == 3 || this.hitCount == 6 || this.hitCount == 10) {
                                        this.expectG = true;
                                    } else if (this.hitCount == 13 || this.hitCount == 14 || this.hitCount == 17 || this.hitCount == 18) {
                                        this.expectF = true;
                                    } else if (this.hitCount == 15 || this.hitCount == 19) {
                                        this.expectD = true;
                                    } else if (this.hitCount == 22) {
                                        this.expectE = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 7 && this.state == 8) {
                            if (this.expectF) {
                                onCorrectNote();
                                this.expectF = false;
                                if (this.hitCount == 1 || this.hitCount == 10) {
                                    this.expectE = true;
                                } else if (this.hitCount == 6 || this.hitCount == 9 || this.hitCount == 17 || this.hitCount == 18) {
                                    this.expectG = true;
                                    if (this.hitCount == 6) {
                                        this.keepScrolling = true;
                                    }
                                    // Lowering the count here means the F and the G after it add
                                    // one to hitCount between them.
                                    this.hitCount--;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 8) {
                            if (this.state == 7) {
                                if (this.expectF) {
                                    onCorrectNote();
                                    this.expectF = false;
                                    if (this.hitCount == 1 || this.hitCount == 2 || this.hitCount == 5 || this.hitCount == 12 || this.hitCount == 13 || this.hitCount == 14 || this.hitCount == 15 || this.hitCount == 18 || this.hitCount == 25) {
                                        this.expectF = true;
                                        // Position 13 swaps in goodKing2 at x 700 and sets
                                        // goodKingSecondPass, so the updater's next wrap ends the
                                        // song instead of swapping images again.
                                        if (this.hitCount == 13) {
                                            this.imageX = 700;
                                            this.goodKingSecondPass = true;
                                            this.currentImage = Assets.goodKing2;
                                            this.keepScrolling = false;
                                        }
                                    } else if (this.hitCount == 3 || this.hitCount == 16) {
                                        this.expectG = true;
                                    } else if (this.hitCount == 6 || this.hitCount == 19) {
                                        this.expectC = true;
                                        this.keepScrolling = true;
                                    } else if (this.hitCount == 26) {
                                        this.sparkleX = 320;
                                        this.sparkleY = 280;
                                        this.sparkleSize = 30;
                                        this.keepScrolling = false;
                                        clearSongFlags();
                                        this.state = 8;
                                        this.correctCount = this.hitCount;
                                        this.misses = this.missCount;
                                        this.hitCount = 0;
                                        this.missCount = 0;
                                        Assets.correctSound.play(1.0f);
                                        this.imageX = 249;
                                        this.imageY = -200;
                                        this.actions.markPlayedGoodKing();
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.expectF) {
                                    onCorrectNote();
                                    this.expectF = false;
                                    if (this.hitCount == 5 || this.hitCount == 14) {
                                        this.expectE = true;
                                        this.keepScrolling = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 9 && this.state == 10) {
                            if (this.expectF) {
                                onCorrectNote();
                                this.expectF = false;
                                // Repeated F positions; 12 and 37 also sound a G3 and D3 chord.
                                if (this.hitCount == 12 || this.hitCount == 13 || this.hitCount == 14 || this.hitCount == 15 || this.hitCount == 37 || this.hitCount == 38 || this.hitCount == 39 || this.hitCount == 40) {
                                    this.expectF = true;
                                    if (this.hitCount == 12 || this.hitCount == 37) {
                                        Assets.noteG3.play(1.0f);
                                        Assets.noteD3.play(1.0f);
                                    }
                                } else if (this.hitCount == 16 || this.hitCount == 41) {
                                    this.expectE = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                } else if (this.hitCount == 47) {
                                    this.expectD = true;
                                    Assets.noteG3.play(1.0f);
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 10 && this.state == 19) {
                            if (this.expectF) {
                                onCorrectNote();
                                this.expectF = false;
                                if (this.hitCount == 10 || this.hitCount == 13) {
                                    this.expectG = true;
                                } else if (this.hitCount == 16 || this.hitCount == 20) {
                                    this.expectE = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    // G key: a strip at x 338 to 375 from y 305 joined to a base at x 332 to 400
                    // from y 405.
                    if (touch.type == 0 && ((touch.x >= 338 && touch.x <= 375 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 332 && touch.x <= 400 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.firstOctave) {
                            Assets.noteG1.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteG2.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteG3.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteG4.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteG5.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteG6.play(1.0f);
                        }
                        this.keyAt320 = true;
                        if (this.lessonNumber == 6) {
                            // G has no table in lesson 6 step 12, so every press there misses.
                            if (this.state == 12) {
                                onMissedNote();
                            } else if (this.state == 17) {
                                if (this.expectG) {
                                    onCorrectNote();
                                    this.expectG = false;
                                    if (this.hitCount == 1 || this.hitCount == 4 || this.hitCount == 8 || this.hitCount == 11) {
                                        this.expectE = true;
                                    } else if (this.hitCount == 7) {
                                        this.expectG = true;
                                        this.keepScrolling = true;
                                    } else if (this.hitCount == 21) {
                                        this.expectF = true;
                                        this.keepScrolling = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 7 && this.state == 8) {
                            if (this.expectG) {
                                onCorrectNote();
                                this.expectG = false;
                                if (this.hitCount == 6 || this.hitCount == 7 || this.hitCount == 8 || this.hitCount == 9 || this.hitCount == 16 || this.hitCount == 17 || this.hitCount == 18 || this.hitCount == 19) {
                                    this.expectG = true;
                                    if (this.hitCount == 6 || this.hitCount == 16) {
                                        this.keepScrolling = true;
                                    }
                                } else if (this.hitCount == 10) {
                                    // Position 10 restarts the strip at x 700 with the second
                                    // image, marks the second pass and hands over to E.
                                    this.expectG = false;
                                    this.expectE = true;
                                    this.imageX = 700;
                                    this.rockinSecondPass = true;
                                    this.currentImage = Assets.harmonicRockinIntervals2;
                                    this.keepScrolling = false;
                                } else if (this.hitCount == 20) {
                                    this.sparkleX = 320;
                                    this.sparkleY = 280;
                                    this.sparkleSize = 30;
                                    this.keepScrolling = false;
                                    clearSongFlags();
                                    this.state = 9;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.missCount;
                                    this.hitCount = 0;
                                    this.missCount = 0;
                                    Assets.correctSound.play(1.0f);
                                    this.imageX = 249;
                                    this.imageY = -200;
                                    this.actions.markPlayedRockin();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 8) {
                            if (this.state == 7) {
                                if (this.expectG) {
                                    onCorrectNote();
                                    this.expectG = false;
                                    if (this.hitCount == 4 || this.hitCount == 17) {
                                        this.expectF = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.expectG) {
                                    onCorrectNote();
                                    this.expectG = false;
                                    if (this.hitCount == 4 || this.hitCount == 13) {
                                        this.expectF = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 9 && this.state == 10) {
                            if (this.expectG) {
                                onCorrectNote();
                                this.expectG = false;
                                if (this.hitCount == 8 || this.hitCount == 33) {
                                    this.expectC = true;
                                } else if (this.hitCount == 46) {
                                    this.expectF = true;
                                } else if (this.hitCount == 25) {
                                    this.expectE = true;
                                    // Position 25 puts jingleBells1 back at x 700 as the third
                                    // image and sets jingleBellsThirdPass, so the updater's later
                                    // wraps move past this image instead of repeating it.
                                    this.imageX = 700;
                                    this.jingleBellsThirdPass = true;
                                    this.currentImage = Assets.jingleBells1;
                                    this.keepScrolling = false;
                                } else if (this.hitCount == 45) {
                                    this.expectG = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteD3.play(1.0f);
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 10 && this.state == 19) {
                            if (this.expectG) {
                                onCorrectNote();
                                this.expectG = false;
                                if (this.hitCount == 11) {
                                    this.expectE = true;
                                } else if (this.hitCount == 24 || this.hitCount == 27) {
                                    this.expectC = true;
                                } else if (this.hitCount == 15 || this.hitCount == 19) {
                                    this.expectF = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteE3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                } else if (this.hitCount == 14) {
                                    // Position 14 restarts the strip at x 700 with brotherJohn2,
                                    // marks the second pass and asks for another G.
                                    this.imageX = 700;
                                    this.expectG = true;
                                    this.brotherJohnSecondPass = true;
                                    this.currentImage = Assets.brotherJohn2;
                                    this.keepScrolling = false;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    // A key: a strip at x 429 to 465 from y 305 joined to a base at x 401 to 479
                    // from y 405.
                    if (touch.type == 0 && ((touch.x >= 429 && touch.x <= 465 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 401 && touch.x <= 479 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.firstOctave) {
                            Assets.noteA1.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteA2.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteA3.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteA4.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteA5.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteA6.play(1.0f);
                        }
                        this.keyAt401 = true;
                        // A and B match no choice flag. In every lessonNumber/state pair listed here, a
                        // press is therefore always a miss, and outside these pairs the key only
                        // sounds and highlights.
                        if ((this.lessonNumber == 6 && (this.state == 12 || this.state == 17)) || ((this.lessonNumber == 7 && this.state == 8) || ((this.lessonNumber == 8 && (this.state == 7 || this.state == 11)) || ((this.lessonNumber == 9 && (this.state == 4 || this.state == 10)) || (this.lessonNumber == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    // B key: a strip at x 518 to 559 from y 305 joined to a base at x 481 to 559
                    // from y 405.
                    if (touch.type == 0 && ((touch.x >= 518 && touch.x <= 559 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 481 && touch.x <= 559 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.firstOctave) {
                            Assets.noteB1.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteB2.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteB3.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteB4.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteB5.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteB6.play(1.0f);
                        }
                        this.keyAt481 = true;
                        if ((this.lessonNumber == 6 && (this.state == 12 || this.state == 17)) || ((this.lessonNumber == 7 && this.state == 8) || ((this.lessonNumber == 8 && (this.state == 7 || this.state == 11)) || ((this.lessonNumber == 9 && (this.state == 4 || this.state == 10)) || (this.lessonNumber == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    // High C key: a strip at x 562 to 610 from y 305 joined to a base at x 562 to
                    // 640 from y 405.
                    if (touch.type == 0 && ((touch.x >= 562 && touch.x <= 610 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 562 && touch.x <= 640 && touch.y >= 405 && touch.y <= 480))) {
                        // The high C key plays the sample one octave above the C key for the same
                        // octave flag, from noteC2 for octave 1 up to noteC7 for octave 6. It
                        // scores against the same expectC tables as the C key, so a change to a
                        // melody must be made in both copies.
                        if (this.firstOctave) {
                            Assets.noteC2.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteC3.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteC4.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteC5.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteC6.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteC7.play(1.0f);
                        }
                        // keyAt562 serves as the highlight flag for the high C key. Like the keyAt
                        // flags, it is cleared on release.
                        this.keyAt562 = true;
                        if (this.lessonNumber == 6) {
                            if (this.state == 12) {
                                if (this.expectC) {
                                    onCorrectNote();
                                    this.expectC = false;
                                    if (this.hitCount == 1 || this.hitCount == 2) {
                                        this.expectC = true;
                                    } else if (this.hitCount == 3) {
                                        this.expectD = true;
                                    } else if (this.hitCount == 7) {
                                        this.expectE = true;
                                    } else if (this.hitCount == 11) {
                                        this.sparkleX = 320;
                                        this.sparkleY = 280;
                                        this.sparkleSize = 30;
                                        this.state = 13;
                                        Assets.correctSound.play(1.0f);
                                        this.imageX = 249;
                                        this.imageY = -200;
                                        this.keepScrolling = false;
                                        clearSongFlags();
                                        this.correctCount = this.hitCount;
                                        this.misses = this.missCount;
                                        this.hitCount = 0;
                                        this.missCount = 0;
                                        this.actions.markPlayedAuClaire();
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 17) {
                                if (this.expectC) {
                                    onCorrectNote();
                                    this.expectC = false;
                                    if (this.hitCount == 25) {
                                        this.sparkleX = 320;
                                        this.sparkleY = 280;
                                        this.sparkleSize = 30;
                                        this.keepScrolling = false;
                                        clearSongFlags();
                                        this.state = 18;
                                        this.correctCount = this.hitCount;
                                        this.misses = this.missCount;
                                        this.hitCount = 0;
                                        this.missCount = 0;
                                        Assets.correctSound.play(1.0f);
                                        this.imageX = 249;
                                        this.imageY = -200;
                                        this.actions.markPlayedTisket();
                                    }
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 7 && this.state == 8) {
                            if (this.expectC) {
                                onCorrectNote();
                                this.expectC = false;
                                if (this.hitCount == 14) {
                                    this.expectC = true;
                                } else if (this.hitCount == 15) {
                                    this.expectG = true;
                                    this.expectE = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 8) {
                            if (this.state == 7) {
                                if (this.expectC) {
                                    onCorrectNote();
                                    this.expectC = false;
                                    if (this.hitCount == 7 || this.hitCount == 9 || this.hitCount == 20 || this.hitCount == 22) {
                                        this.expectD = true;
                                        if (this.hitCount == 7 || this.hitCount == 20) {
                                            this.keepScrolling = true;
                                        }
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.expectC) {
                                    onCorrectNote();
                                    this.expectC = false;
                                    if (this.hitCount == 1 || this.hitCount == 2 || this.hitCount == 10 || this.hitCount == 11) {
                                        this.expectC = true;
                                    } else if (this.hitCount == 3 || this.hitCount == 12) {
                                        this.expectG = true;
                                    } else if (this.hitCount == 18) {
                                        this.sparkleX = 320;
                                        this.sparkleY = 280;
                                        this.sparkleSize = 30;
                                        this.keepScrolling = false;
                                        clearSongFlags();
                                        this.state = 12;
                                        this.correctCount = this.hitCount;
                                        this.misses = this.missCount;
                                        this.hitCount = 0;
                                        this.missCount = 0;
                                        Assets.correctSound.play(1.0f);
                                        this.imageX = 249;
                                        this.imageY = -200;
                                        this.actions.markPlayedMyFifth();
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 9 && this.state == 10) {
                            if (this.expectC) {
                                onCorrectNote();
                                this.expectC = false;
                                if (this.hitCount == 9 || this.hitCount == 34) {
                                    this.expectD = true;
                                } else if (this.hitCount == 49) {
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                    this.sparkleX = 320;
                                    this.sparkleY = 280;
                                    this.sparkleSize = 30;
                                    this.keepScrolling = false;
                                    clearSongFlags();
                                    this.state = 11;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.missCount;
                                    this.hitCount = 0;
                                    this.missCount = 0;
                                    Assets.correctSound.play(1.0f);
                                    this.imageX = 249;
                                    this.imageY = -200;
                                    this.actions.markPlayedJingleBells();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 10 && this.state == 19) {
                            if (this.expectC) {
                                onCorrectNote();
                                this.expectC = false;
                                if (this.hitCount == 1 || this.hitCount == 5) {
                                    this.expectD = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteE3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                } else if (this.hitCount == 23 || this.hitCount == 26) {
                                    this.expectG = true;
                                } else if (this.hitCount == 4 || this.hitCount == 22 || this.hitCount == 25) {
                                    this.expectC = true;
                                    if (this.hitCount == 22) {
                                        this.keepScrolling = true;
                                    }
                                } else if (this.hitCount == 8) {
                                    this.expectE = true;
                                } else if (this.hitCount == 18) {
                                    this.expectG = true;
                                } else if (this.hitCount == 28) {
                                    this.sparkleX = 320;
                                    this.sparkleY = 280;
                                    this.sparkleSize = 30;
                                    this.keepScrolling = false;
                                    clearSongFlags();
                                    this.state = 20;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.missCount;
                                    this.hitCount = 0;
                                    this.missCount = 0;
                                    Assets.correctSound.play(1.0f);
                                    this.imageX = 249;
                                    this.imageY = -200;
                                    this.actions.markPlayedBrotherJohn();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    // High D key: a strip at x 661 to 700 from y 265 joined to a base at x 643 to
                    // 720 from y 405.
                    if (touch.type == 0 && ((touch.x >= 661 && touch.x <= 700 && touch.y >= 265 && touch.y <= 480) || (touch.x >= 643 && touch.x <= 720 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.firstOctave) {
                            // The high D key plays one octave above the D key for the same flag.
                            // For lessonNumber 6, 8, 9 and 10 it scores against the expectD tables, as
                            // the D key does.
                            Assets.noteD2.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteD3.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteD4.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteD5.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteD6.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteD7.play(1.0f);
                        }
                        // keyAt640 serves as the highlight flag for the high D key and is cleared
                        // on release.
                        this.keyAt640 = true;
                        if (this.lessonNumber == 6) {
                            if (this.state == 12) {
                                if (this.expectD) {
                                    onCorrectNote();
                                    this.expectD = false;
                                    if (this.hitCount == 4) {
                                        this.expectE = true;
                                    } else if (this.hitCount == 6) {
                                        this.expectC = true;
                                        this.keepScrolling = true;
                                    } else if (this.hitCount == 9) {
                                        this.expectD = true;
                                    } else if (this.hitCount == 10) {
                                        this.expectC = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 17) {
                                if (this.expectD) {
                                    onCorrectNote();
                                    this.expectD = false;
                                    if (this.hitCount == 16) {
                                        this.expectF = true;
                                    } else if (this.hitCount == 20) {
                                        this.expectG = true;
                                    } else if (this.hitCount == 24) {
                                        this.expectC = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 7 && this.state == 8) {
                            // In lesson 7 step 8 this key is scored with expectF and the F key's
                            // positions, and unlike the F key it does not lower hitCount
                            // afterwards.
                            if (this.expectF) {
                                onCorrectNote();
                                this.expectF = false;
                                if (this.hitCount == 1 || this.hitCount == 10) {
                                    this.expectE = true;
                                } else if (this.hitCount == 6 || this.hitCount == 9 || this.hitCount == 17 || this.hitCount == 18) {
                                    this.expectG = true;
                                    if (this.hitCount == 6) {
                                        this.keepScrolling = true;
                                    }
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 8) {
                            if (this.state == 7) {
                                if (this.expectD) {
                                    onCorrectNote();
                                    this.expectD = false;
                                    if (this.hitCount == 8 || this.hitCount == 21) {
                                        this.expectC = true;
                                    } else if (this.hitCount == 10 || this.hitCount == 23) {
                                        this.expectE = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.expectD) {
                                    onCorrectNote();
                                    this.expectD = false;
                                    if (this.hitCount == 9) {
                                        this.expectC = true;
                                        this.myFifthSecondPass = true;
                                        this.currentImage = Assets.myFifth2;
                                        this.keepScrolling = false;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 9 && this.state == 10) {
                            if (this.expectD) {
                                onCorrectNote();
                                this.expectD = false;
                                if (this.hitCount == 10 || this.hitCount == 22 || this.hitCount == 35) {
                                    this.expectE = true;
                                } else if (this.hitCount == 21 || this.hitCount == 46) {
                                    this.expectD = true;
                                } else if (this.hitCount == 24) {
                                    this.expectG = true;
                                    Assets.noteG3.play(1.0f);
                                } else if (this.hitCount == 48) {
                                    this.expectC = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 10 && this.state == 19) {
                            if (this.expectD) {
                                onCorrectNote();
                                this.expectD = false;
                                if (this.hitCount == 2 || this.hitCount == 6) {
                                    this.expectE = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    // High E key: a strip at x 752 to 800 from y 265 joined to a base at x 720 to
                    // 800 from y 405.
                    if (touch.type == 0 && ((touch.x >= 752 && touch.x <= 800 && touch.y >= 265 && touch.y <= 480) || (touch.x >= 720 && touch.x <= 800 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.firstOctave) {
                            // The high E key plays one octave above the E key for the same flag
                            // and scores against the expectE tables.
                            Assets.noteE2.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteE3.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteE4.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteE5.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteE6.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteE7.play(1.0f);
                        }
                        this.keyAt720 = true;
                        if (this.lessonNumber == 6) {
                            if (this.state == 12) {
                                if (this.expectE) {
                                    onCorrectNote();
                                    this.expectE = false;
                                    if (this.hitCount == 5 || this.hitCount == 8) {
                                        this.expectD = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 17) {
                                if (this.expectE) {
                                    onCorrectNote();
                                    this.expectE = false;
                                    if (this.hitCount == 2 || this.hitCount == 5 || this.hitCount == 9 || this.hitCount == 12) {
                                        this.expectF = true;
                                        if (this.hitCount == 12) {
                                            this.imageX = 650;
                                            this.tisketSecondPass = true;
                                            this.currentImage = Assets.tisket2;
                                            this.keepScrolling = false;
                                        }
                                    } else if (this.hitCount == 23) {
                                        this.expectD = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 7 && this.state == 8) {
                            if (this.expectE) {
                                onCorrectNote();
                                this.expectE = false;
                                if (this.hitCount == 2) {
                                    this.expectE = true;
                                } else if (this.hitCount == 7 || this.hitCount == 8 || this.hitCount == 16 || this.hitCount == 19) {
                                    this.expectG = true;
                                    if (this.hitCount == 16) {
                                        this.keepScrolling = true;
                                    }
                                    this.hitCount--;
                                } else if (this.hitCount == 3 || this.hitCount == 11) {
                                    this.expectD = true;
                                } else if (this.hitCount == 20) {
                                    this.sparkleX = 320;
                                    this.sparkleY = 280;
                                    this.sparkleSize = 30;
                                    this.keepScrolling = false;
                                    clearSongFlags();
                                    this.state = 9;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.missCount;
                                    this.hitCount = 0;
                                    this.missCount = 0;
                                    Assets.correctSound.play(1.0f);
                                    this.imageX = 249;
                                    this.imageY = -200;
                                    this.actions.markPlayedRockin();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 8) {
                            if (this.state == 7) {
                                if (this.expectE) {
                                    onCorrectNote();
                                    this.expectE = false;
                                    if (this.hitCount == 11 || this.hitCount == 24) {
                                        this.expectF = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.expectE) {
                                    onCorrectNote();
                                    this.expectE = false;
                                    if (this.hitCount == 6 || this.hitCount == 7 || this.hitCount == 15 || this.hitCount == 16) {
                                        this.expectE = true;
                                    } else if (this.hitCount == 8) {
                                        this.expectD = true;
                                    } else if (this.hitCount == 17) {
                                        this.expectC = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.lessonNumber == 9 && this.state == 10) {
                            if (this.expectE) {
                                onCorrectNote();
                                this.expectE = false;
                                if (this.hitCount == 1 || this.hitCount == 2 || this.hitCount == 3 || this.hitCount == 4 || this.hitCount == 5 || this.hitCount == 6 || this.hitCount == 17 || this.hitCount == 18 || this.hitCount == 19 || this.hitCount == 26 || this.hitCount == 27 || this.hitCount == 28 || this.hitCount == 29 || this.hitCount == 30 || this.hitCount == 31 || this.hitCount == 42 || this.hitCount == 43) {
                                    this.expectE = true;
                                    if (this.hitCount == 1 || this.hitCount == 4 || this.hitCount == 26 || this.hitCount == 29) {
                                        Assets.noteG3.play(1.0f);
                                        Assets.noteC3.play(1.0f);
                                    }
                                    if (this.hitCount == 19) {
                                        this.keepScrolling = true;
                                    }
                                } else if (this.hitCount == 44) {
                                    this.expectG = true;
                                    this.keepScrolling = true;
                                } else if (this.hitCount == 7 || this.hitCount == 32) {
                                    this.expectG = true;
                                    this.keepScrolling = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                } else if (this.hitCount == 11 || this.hitCount == 36) {
                                    this.expectF = true;
                                    this.imageX = 700;
                                    this.keepScrolling = false;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                    if (this.hitCount == 11) {
                                        this.jingleBellsSecondPass = true;
                                        this.currentImage = Assets.jingleBells2;
                                    } else if (this.hitCount == 36) {
                                        this.jingleBellsFourthPass = true;
                                        this.currentImage = Assets.jingleBells4;
                                    }
                                } else if (this.hitCount == 20 || this.hitCount == 23) {
                                    this.expectD = true;
                                    if (this.hitCount == 20) {
                                        Assets.noteD3.play(1.0f);
                                    }
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.lessonNumber == 10 && this.state == 19) {
                            if (this.expectE) {
                                onCorrectNote();
                                this.expectE = false;
                                if (this.hitCount == 3 || this.hitCount == 7 || this.hitCount == 17 || this.hitCount == 21) {
                                    this.expectC = true;
                                } else if (this.hitCount == 9 || this.hitCount == 12) {
                                    this.expectF = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteE3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                    if (this.hitCount == 9) {
                                        this.keepScrolling = true;
                                    }
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    // Black keys
                    if (touch.type == 0 && touch.x >= 53 && touch.x <= 100 && touch.y >= 271 && touch.y <= 400) {
                        // Black keys also match no choice flag, so in the listed scored pairs
                        // every press is a miss. blackKeyX takes this key's left edge x, which is 53,
                        // 146, 289, 378, 469, 612 or 707 along the row. blackKeyY is always 132.
                        if (this.firstOctave) {
                            Assets.noteCSharp1.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteCSharp2.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteCSharp3.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteCSharp4.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteCSharp5.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteCSharp6.play(1.0f);
                        }
                        // blackKeyPressed marks a held black key, and blackKeyX tells which one it is. A
                        // release clears blackKeyPressed but leaves blackKeyX at its last value.
                        this.blackKeyPressed = true;
                        this.blackKeyX = 53;
                        this.blackKeyY = 132;
                        if ((this.lessonNumber == 6 && (this.state == 12 || this.state == 17)) || ((this.lessonNumber == 7 && this.state == 8) || ((this.lessonNumber == 8 && (this.state == 7 || this.state == 11)) || ((this.lessonNumber == 9 && (this.state == 4 || this.state == 10)) || (this.lessonNumber == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    // D sharp: x 146 to 192, y 271 to 400.
                    if (touch.type == 0 && touch.x >= 146 && touch.x <= 192 && touch.y >= 271 && touch.y <= 400) {
                        if (this.firstOctave) {
                            Assets.noteDSharp1.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteDSharp2.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteDSharp3.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteDSharp4.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteDSharp5.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteDSharp6.play(1.0f);
                        }
                        this.blackKeyPressed = true;
                        this.blackKeyX = 146;
                        this.blackKeyY = 132;
                        if ((this.lessonNumber == 6 && (this.state == 12 || this.state == 17)) || ((this.lessonNumber == 7 && this.state == 8) || ((this.lessonNumber == 8 && (this.state == 7 || this.state == 11)) || ((this.lessonNumber == 9 && (this.state == 4 || this.state == 10)) || (this.lessonNumber == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    // F sharp: x 289 to 336. It starts lower, at y 311, as the G sharp and A sharp
                    // keys do.
                    if (touch.type == 0 && touch.x >= 289 && touch.x <= 336 && touch.y >= 311 && touch.y <= 400) {
                        if (this.firstOctave) {
                            Assets.noteFSharp1.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteFSharp2.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteFSharp3.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteFSharp4.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteFSharp5.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteFSharp6.play(1.0f);
                        }
                        this.blackKeyPressed = true;
                        this.blackKeyX = 289;
                        this.blackKeyY = 132;
                        if ((this.lessonNumber == 6 && (this.state == 12 || this.state == 17)) || ((this.lessonNumber == 7 && this.state == 8) || ((this.lessonNumber == 8 && (this.state == 7 || this.state == 11)) || ((this.lessonNumber == 9 && (this.state == 4 || this.state == 10)) || (this.lessonNumber == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    if (touch.type == 0 && touch.x >= 378 && touch.x <= 427 && touch.y >= 311 && touch.y <= 400) {
                        if (this.firstOctave) {
                            Assets.noteGSharp1.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteGSharp2.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteGSharp3.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteGSharp4.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteGSharp5.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteGSharp6.play(1.0f);
                        }
                        this.blackKeyPressed = true;
                        this.blackKeyX = 378;
                        this.blackKeyY = 132;
                        if ((this.lessonNumber == 6 && (this.state == 12 || this.state == 17)) || ((this.lessonNumber == 7 && this.state == 8) || ((this.lessonNumber == 8 && (this.state == 7 || this.state == 11)) || ((this.lessonNumber == 9 && (this.state == 4 || this.state == 10)) || (this.lessonNumber == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    if (touch.type == 0 && touch.x >= 469 && touch.x <= 517 && touch.y >= 311 && touch.y <= 400) {
                        if (this.firstOctave) {
                            Assets.noteASharp1.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteASharp2.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteASharp3.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteASharp4.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteASharp5.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteASharp6.play(1.0f);
                        }
                        this.blackKeyPressed = true;
                        this.blackKeyX = 469;
                        this.blackKeyY = 132;
                        if ((this.lessonNumber == 6 && (this.state == 12 || this.state == 17)) || ((this.lessonNumber == 7 && this.state == 8) || ((this.lessonNumber == 8 && (this.state == 7 || this.state == 11)) || ((this.lessonNumber == 9 && (this.state == 4 || this.state == 10)) || (this.lessonNumber == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    // The upper C sharp at x 612 plays the next octave's sample: noteCSharp2 for
                    // octave 1, up to noteCSharp6.
                    if (touch.type == 0 && touch.x >= 612 && touch.x <= 660 && touch.y >= 271 && touch.y <= 400) {
                        if (this.firstOctave) {
                            Assets.noteCSharp2.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteCSharp3.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteCSharp4.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteCSharp5.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteCSharp6.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteCSharp6.play(1.0f);
                        }
                        this.blackKeyPressed = true;
                        this.blackKeyX = 612;
                        this.blackKeyY = 132;
                        if ((this.lessonNumber == 6 && (this.state == 12 || this.state == 17)) || ((this.lessonNumber == 7 && this.state == 8) || ((this.lessonNumber == 8 && (this.state == 7 || this.state == 11)) || ((this.lessonNumber == 9 && (this.state == 4 || this.state == 10)) || (this.lessonNumber == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    // The upper D sharp at x 707 also plays one octave up, from noteDSharp2 for
                    // octave 1 to noteDSharp7 for octave 6.
                    if (touch.type == 0 && touch.x >= 707 && touch.x <= 751 && touch.y >= 271 && touch.y <= 400) {
                        if (this.firstOctave) {
                            Assets.noteDSharp2.play(1.0f);
                        } else if (this.secondOctave) {
                            Assets.noteDSharp3.play(1.0f);
                        } else if (this.thirdOctave) {
                            Assets.noteDSharp4.play(1.0f);
                        } else if (this.fourthOctave) {
                            Assets.noteDSharp5.play(1.0f);
                        } else if (this.fifthOctave) {
                            Assets.noteDSharp6.play(1.0f);
                        } else if (this.sixthOctave) {
                            Assets.noteDSharp7.play(1.0f);
                        }
                        this.blackKeyPressed = true;
                        this.blackKeyX = 707;
                        this.blackKeyY = 132;
                        if ((this.lessonNumber == 6 && (this.state == 12 || this.state == 17)) || ((this.lessonNumber == 7 && this.state == 8) || ((this.lessonNumber == 8 && (this.state == 7 || this.state == 11)) || ((this.lessonNumber == 9 && (this.state == 4 || this.state == 10)) || (this.lessonNumber == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                }
            }
            // Dialog buttons
            if (touch.type == 0 && this.interactive) {
                if (this.currentImage == Assets.failResult) {
                    // The fail dialog has two buttons, restart and share, whose hit boxes start at
                    // x 240 and 370, the same x at which draw places their sprites.
                    if (touch.x >= 240 && touch.x <= 340 && touch.y >= 200 && touch.y <= 635) {
                        leaveOrReplaySong();
                    }
                    if (touch.x >= 370 && touch.x <= 470 && touch.y >= 200 && touch.y <= 635) {
                        shareScore();
                    }
                } else {
                    if (touch.x >= 175 && touch.x <= 275 && touch.y >= 200 && touch.y <= 635) {
                        // retryRequested is true only while this leaveOrReplaySong() call runs, so only the
                        // first button's call sees it set.
                        this.retryRequested = true;
                        leaveOrReplaySong();
                        this.retryRequested = false;
                    }
                    // The middle button calls leaveOrReplaySong without retryRequested, so on a
                    // passing result it leaves to the main menu, and on any step other than a song
                    // result it does nothing.
                    if (touch.x >= 305 && touch.x <= 405 && touch.y >= 200 && touch.y <= 635) {
                        leaveOrReplaySong();
                    }
                    if (touch.x >= 435 && touch.x <= 535 && touch.y >= 200 && touch.y <= 635) {
                        shareScore();
                    }
                }
            }
            // Release clears every pressed-key highlight
            if (touch.type == 1) {
                this.blackKeyPressed = false;
                this.keyAt0 = false;
                this.keyAt81 = false;
                this.keyAt161 = false;
                this.keyAt242 = false;
                this.keyAt320 = false;
                this.keyAt401 = false;
                this.keyAt481 = false;
                this.keyAt562 = false;
                this.keyAt640 = false;
                this.keyAt720 = false;
            }
            i++;
        }
        // The lesson updater runs once per frame, after all touches. It therefore sees every flag
        // changed by this frame's presses, and lessonNumber 4 and 5 get an updater even though they have
        // no keyboard.
        switch (lessonNumber) {
            case 4 -> updateLessonFour(deltaTime);
            case 5 -> updateLessonFive(deltaTime);
            case 6 -> updateLessonSix(deltaTime);
            case 7 -> updateLessonSeven(deltaTime);
            case 8 -> updateLessonEight(deltaTime);
            case 9 -> updateLessonNine(deltaTime);
            case 10 -> updateLessonTen(deltaTime);
        }
        // This runs after the updater, so a step that set introPending in this frame starts
        // raising the book in the same frame.
        raiseBookAndStartIntro(deltaTime);
        // The intro was started by a press while introPending is set. Frames cycle for 2 seconds,
        // then the title is shown, and after 4 seconds bookY and textY slide to 600 and 138.
        // The intro ends only when both sit exactly on those values.
        if (this.introRunning) {
            if (this.introAnimating) {
                this.frameAccumulator += deltaTime;
                while (this.frameAccumulator > frameInterval) {
                    this.frameAccumulator -= frameInterval;
                    // frameIndex wraps through 0 to 5, matching the six animation frames.
                    this.frameIndex = ++this.frameIndex % 6;
                    this.currentAnimation = this.animations.get(this.frameIndex);
                }
            }
            // startTime is taken on the first intro frame, so the 2 s and 4 s marks count from the
            // start of the intro, not from when the scene was built.
            if (this.startTime == 0) {
                this.startTime = System.nanoTime();
            }
            // Elapsed seconds as a float; for example, 2.5e9 ns gives 2.5.
            float elapsed = (System.nanoTime() - this.startTime) / 1.0E9f;
            // The title frame replaces the animation only once after 2 seconds, because introAnimating
            // is cleared here and the frame loop above stops.
            if (this.introAnimating && elapsed > 2.0f) {
                this.introAnimating = false;
                this.showingTitle = true;
                this.currentAnimation = Assets.book6;
                // The lessonTitle is statusText, a hyphen, the app's versionName, a space and then
                // lessonNumber.
                this.lessonTitle = MainMenuScreen.statusText + "-" + PianoMainActivity.lessonText + " " + this.lessonNumber;
                this.titleColor = Color.BLACK;
                this.fontSize = 45.0f;
                this.textX = 300;
                this.textY = 280;
            } else if (this.showingTitle && elapsed > 4.0f) {
                // bookY may overshoot 600 by one step, and the else branch then pins it to 600,
                // which the end test requires exactly. At 400 px/s, the 454 px from 146 take a
                // little over 1.1 seconds.
                if (this.bookY < 600) {
                    this.bookY = (int) (this.bookY + 400.0f * deltaTime);
                } else {
                    this.bookY = 600;
                }
                // textY moves from 280 toward 138 at 300 px/s, so the 142 px take about 0.47
                // seconds. Overshoot is pinned to 138 the same way as bookY.
                if (this.textY > 138) {
                    this.textY = (int) (this.textY - 300.0f * deltaTime);
                    if (this.textY < 220) {
                        this.titleColor = Color.WHITE;
                    }
                } else {
                    this.textY = 138;
                }
                if (this.bookY == 600 && this.textY == 138) {
                    this.showingTitle = false;
                    this.introRunning = false;
                    this.startTime = 0;
                    // The intro is the only place that sets active, which is what lets the lesson
                    // updaters, key scoring and caption drawing begin.
                    this.active = true;
                    this.currentAnimation = Assets.book1;
                    // Clearing initialized lets a locked step 1 repeat its one-time work after the
                    // next intro.
                    this.initialized = false;
                }
            }
        }
        int i2;
        // captionAlpha and imageAlpha rise by 4 per frame, not per second. From 0 they reach 255 on the 64th
        // frame: 63 steps give 252, and the next step is clamped.
        if (this.state > 0) {
            i2 = this.captionAlpha;
            if (i2 < 255) {
                this.captionAlpha = i2 + 4;
                if (this.captionAlpha > 255) {
                    this.captionAlpha = 255;
                }
            }
        }
        if (this.state > 0) {
            i2 = this.imageAlpha;
            if (i2 < 255) {
                this.imageAlpha = i2 + 4;
                if (this.imageAlpha > 255) {
                    this.imageAlpha = 255;
                }
            }
        }
        // Slide the keyboard towards the selected octave
        if (this.slidingToOctave) {
            // A slide to octave 1 always raises the offset to 0. The other octaves choose a
            // direction from the view being left, matching the start offset that the tap set.
            if (this.firstOctave) {
                if (this.slideOffset < 0) {
                    // At 700 px/s the 800 px slide takes about 1.14 s. For example, dt 0.016 moves
                    // 11.2, and (int)(-800 + 11.2) is -788 because the cast truncates toward zero.
                    this.slideOffset = (int) (this.slideOffset + 700.0f * deltaTime);
                } else {
                    this.slideOffset = 0;
                    // The view changes only when the slide ends, so the old keyboard stays drawn
                    // until then.
                    this.currentOctaveView = Assets.firstOctaveView;
                    this.slidingToOctave = false;
                }
            } else if (this.secondOctave) {
                if (this.currentOctaveView == Assets.firstOctaveView) {
                    if (this.slideOffset > -800) {
                        this.slideOffset = (int) (this.slideOffset - 700.0f * deltaTime);
                    } else {
                        this.slideOffset = -800;
                        this.currentOctaveView = Assets.secondOctaveView;
                        this.slidingToOctave = false;
                    }
                } else if (this.currentOctaveView == Assets.thirdOctaveView || this.currentOctaveView == Assets.fourthOctaveView || this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                    if (this.slideOffset < 0) {
                        this.slideOffset = (int) (this.slideOffset + 700.0f * deltaTime);
                    } else {
                        this.slideOffset = 0;
                        this.currentOctaveView = Assets.secondOctaveView;
                        this.slidingToOctave = false;
                    }
                }
            } else if (this.thirdOctave) {
                if (this.currentOctaveView == Assets.firstOctaveView || this.currentOctaveView == Assets.secondOctaveView) {
                    if (this.slideOffset > -800) {
                        this.slideOffset = (int) (this.slideOffset - 700.0f * deltaTime);
                    } else {
                        this.slideOffset = -800;
                        this.currentOctaveView = Assets.thirdOctaveView;
                        this.slidingToOctave = false;
                    }
                } else if (this.currentOctaveView == Assets.fourthOctaveView || this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                    if (this.slideOffset < 0) {
                        this.slideOffset = (int) (this.slideOffset + 700.0f * deltaTime);
                    } else {
                        this.slideOffset = 0;
                        this.currentOctaveView = Assets.thirdOctaveView;
                        this.slidingToOctave = false;
                    }
                }
            } else if (this.fourthOctave) {
                if (this.currentOctaveView == Assets.firstOctaveView || this.currentOctaveView == Assets.secondOctaveView || this.currentOctaveView == Assets.thirdOctaveView) {
                    if (this.slideOffset > -800) {
                        this.slideOffset = (int) (this.slideOffset - 700.0f * deltaTime);
                    } else {
                        this.slideOffset = -800;
                        this.currentOctaveView = Assets.fourthOctaveView;
                        this.slidingToOctave = false;
                    }
                } else if (this.currentOctaveView == Assets.fifthOctaveView || this.currentOctaveView == Assets.sixthOctaveView) {
                    if (this.slideOffset < 0) {
                        this.slideOffset = (int) (this.slideOffset + 700.0f * deltaTime);
                    } else {
                        this.slideOffset = 0;
                        this.currentOctaveView = Assets.fourthOctaveView;
                        this.slidingToOctave = false;
                    }
                }
            } else if (this.fifthOctave) {
                if (this.currentOctaveView == Assets.firstOctaveView || this.currentOctaveView == Assets.secondOctaveView || this.currentOctaveView == Assets.thirdOctaveView || this.currentOctaveView == Assets.fourthOctaveView) {
                    if (this.slideOffset > -800) {
                        this.slideOffset = (int) (this.slideOffset - 700.0f * deltaTime);
                    } else {
                        this.slideOffset = -800;
                        this.currentOctaveView = Assets.fifthOctaveView;
                        this.slidingToOctave = false;
                    }
                } else if (this.currentOctaveView == Assets.sixthOctaveView) {
                    if (this.slideOffset < 0) {
                        this.slideOffset = (int) (this.slideOffset + 700.0f * deltaTime);
                    } else {
                        this.slideOffset = 0;
                        this.currentOctaveView = Assets.fifthOctaveView;
                        this.slidingToOctave = false;
                    }
                }
            } else if (this.sixthOctave) {
                if (this.slideOffset > -800) {
                    this.slideOffset = (int) (this.slideOffset - 700.0f * deltaTime);
                } else {
                    this.slideOffset = -800;
                    this.currentOctaveView = Assets.sixthOctaveView;
                    this.slidingToOctave = false;
                }
            }
        }
        // Arrow slides are advanced here, after the selector slide and before the return and
        // forward slides below, so if several flags are set more than one of them may move
        // slideOffset in the same frame.
        updateArrowSlide(deltaTime);
        // This runs after updateArrowSlide. returningToFirstOctave slides back to octave 1 and calls selectFirstOctave,
        // while movingToFourthOctave slides forward to octave 4 and calls selectFourthOctave. returningToFirstOctave is checked
        // first, so if both are set only the return to octave 1 proceeds.
        if (this.returningToFirstOctave) {
            if (this.slideOffset < 0) {
                this.slideOffset = (int) (this.slideOffset + 700.0f * deltaTime);
            } else {
                this.slideOffset = 0;
                this.returningToFirstOctave = false;
                this.currentOctaveView = Assets.firstOctaveView;
                selectFirstOctave();
            }
        } else if (this.movingToFourthOctave) {
            if (this.slideOffset > -800) {
                this.slideOffset = (int) (this.slideOffset - 700.0f * deltaTime);
            } else {
                this.slideOffset = -800;
                this.movingToFourthOctave = false;
                this.currentOctaveView = Assets.fourthOctaveView;
                selectFourthOctave();
            }
        }
        // Outside the result dialogs, sparkleY falls from the 280 set at a lesson end at 150 px/s.
        // It reaches 0 in about 1.9 seconds and then jumps to -100.
        if (this.currentImage != Assets.failResult && this.currentImage != Assets.oneHand && this.currentImage != Assets.loveBig) {
            // sparkleY falls 150 px/s in int steps: at dt 0.016, 280 - 2.4 truncates to 277, a 3
            // px step.
            if (this.sparkleY > 0) {
                this.sparkleY = (int) (this.sparkleY - 150.0f * deltaTime);
            } else {
                this.sparkleY = -100;
            }
            // sparkleSize has no floor here: from 42 it reaches 0 after 21 frames and keeps
            // falling until a hit or a song end resets it.
            this.sparkleSize -= 2;
        } else {
            // While a result dialog is showing, updateResultSparkles runs instead of the camera and fade
            // steps.
            updateResultSparkles(deltaTime);
            // Floaters move only for oneHand and loveBig. On failResult they stay where they are,
            // although draw still paints them.
            if (this.currentImage == Assets.oneHand || this.currentImage == Assets.loveBig) {
                // At dt 0.016 the y step is 1.92. The cast truncates toward zero, so y falls 2 px
                // a frame while positive, (int)(500 - 1.92) being 498, and 1 px a frame once
                // negative.
                this.floaterOneY = (int) (this.floaterOneY - 120.0f * deltaTime);
                this.floaterOneXFraction += 40.0f * deltaTime;
                // Only whole pixels move x, and the fraction stays for the next frame. At 40 px/s
                // and dt 0.016, 0.64 accumulates per frame, so x advances one pixel about every
                // 1.6 frames.
                this.floaterOneX += (int) this.floaterOneXFraction;
                this.floaterOneXFraction -= (int) this.floaterOneXFraction;
                // Alpha loses 50 per second and is clamped at 0. At dt 0.016 the 0.8 step becomes
                // a full 1 after the cast, so 255 reaches 0 in 255 frames.
                this.floaterOneAlpha = (int) (this.floaterOneAlpha - 50.0f * deltaTime);
                if (this.floaterOneAlpha < 0) {
                    this.floaterOneAlpha = 0;
                }
                // Both limits must be met. From (320, 500), x needs 100 px at 40 px/s, about 2.5
                // s, while y needs 920 px, so the y limit decides when the floater restarts.
                if (this.floaterOneX >= 420 && this.floaterOneY <= -420) {
                    this.floaterOneX = 320;
                    this.floaterOneY = 500;
                    this.floaterOneAlpha = 255;
                    // nextInt(2) gives 0 or 1 with equal chance, deciding which of the two
                    // floating images takes each slot. floaterOneImage and floaterOneSecondImage always end up
                    // holding different images.
                    if (this.random.nextInt(2) == 0) {
                        this.floaterOneImage = Assets.particleA;
                        this.floaterOneSecondImage = Assets.celebrationSpriteAlt;
                    } else {
                        this.floaterOneImage = Assets.celebrationSpriteAlt;
                        this.floaterOneSecondImage = Assets.particleA;
                    }
                }
                // The cast turns each small step into a whole pixel here: x falls 1 px a frame
                // because (int)(300 - 0.32) is 299, so x reaches 240 after 60 frames and y again
                // decides the restart.
                this.floaterTwoY = (int) (this.floaterTwoY - 100.0f * deltaTime);
                this.floaterTwoX = (int) (this.floaterTwoX - 20.0f * deltaTime);
                this.floaterTwoAlpha = (int) (this.floaterTwoAlpha - 40.0f * deltaTime);
                if (this.floaterTwoAlpha < 0) {
                    this.floaterTwoAlpha = 0;
                }
                // The second image restarts from (300, 500) once floaterTwoX is at most 240 and floaterTwoY at
                // most -400. Again both conditions must hold.
                if (this.floaterTwoX <= 240 && this.floaterTwoY <= -400) {
                    this.floaterTwoY = 500;
                    this.floaterTwoX = 300;
                    this.floaterTwoAlpha = 255;
                    if (this.random.nextInt(2) == 0) {
                        this.floaterTwoImage = Assets.particleA;
                    } else {
                        this.floaterTwoImage = Assets.celebrationSpriteAlt;
                    }
                }
            }
        }
        if (this.correctBannerShown || this.wrongBannerShown) {
            if (this.bannerX < 805) {
                // At dt 0.016, bannerX gains 1.92 but the cast keeps only 1 px, while bannerY
                // loses 2 px a frame, so the banner drifts up faster than it drifts right.
                this.bannerX = (int) (this.bannerX + 120.0f * deltaTime);
            }
            if (this.bannerY > -100) {
                this.bannerY = (int) (this.bannerY - 120.0f * deltaTime);
            }
            if (this.bannerAlpha > 50) {
                // (int)(255 - 0.32) is 254, so at dt 0.016 the fade is 1 per frame rather than 20
                // per second; from 255 it reaches 50 after 205 frames.
                this.bannerAlpha = (int) (this.bannerAlpha - deltaTime * 20.0f);
            }
        }
    }

  /**
   * Runs in place of the normal sparkle fall while a result image shows. It loops the stars down
   * through the panel and arms the dialog buttons the first time they pass y 180.
   */
  private void updateResultSparkles(float delta)
  {
    // sparkleY counts down at 150 per second and turns on interaction once it drops to 180 or
    // below. When it reaches zero, it restarts at 280 with a timer of 30, so the hint loops.
    if (sparkleY > 0)
    {
      // sparkleY is an int, so the compound assignment truncates: 280 - 2.4 gives 277. From 280,
      // the 100 px down to 180 take about 0.67 s before the buttons work.
      sparkleY -= delta * 150;
      // sparkleSize shrinks by 1 a frame here and is set back to 30 on each restart, so from 30 it
      // reaches 0 after 30 frames.
      sparkleSize -= 1;

      if (sparkleY <= 180) interactive = true;
    }
    else
    {
      sparkleY = 280;
      sparkleSize = 30;
    }
  }

  /**
   * Raises the book at the start of each intro. A press in handleTouches skips the rise by setting
   * bookY to 146 and raising the same flags itself.
   */
  private void raiseBookAndStartIntro(float delta)
  {
    // This only runs after a state has set introPending. It slides the cursor up to y = 146 at 370 per
    // second, then clears introPending and raises both finish flags.
    if (!introPending) return;
    if (bookY > 146)
    {
      // bookY is an int: at dt 0.016 the step is 5.92, so 600 becomes 594. When the book first
      // reaches 146 or below, the else branch runs on the next frame and pins it.
      bookY -= delta * 370;
    }
    else
    {
      bookY = 146;
      introPending = false;
      introAnimating = true;
      introRunning = true;
    }
  }

  /**
   * Records a correct note. Key blocks set their highlight flag before calling it, so the sparkles
   * land on the key just pressed.
   */
  private void onCorrectNote()
  {
    hitCount += 1;
    // The host keeps its own count alongside hitCount.
    actions.incrementCorrectHits();
    correctBannerShown = true;
    bannerX = 450;
    bannerY = 300;
    wrongBannerShown = false;
    bannerAlpha = 255;
    // sparkleY 250 and size 42 restart the stars at full size; they then fall and shrink in
    // handleTouches.
    sparkleY = 250;
    sparkleSize = 42;
    // When several key flags are true, the last matching line wins. blackKeyPressed therefore overrides
    // all the others with blackKeyX.
    if (keyAt0) sparkleX = 0;
    if (keyAt81) sparkleX = 81;
    if (keyAt161) sparkleX = 161;
    if (keyAt242) sparkleX = 242;
    if (keyAt320) sparkleX = 320;
    if (keyAt562) sparkleX = 562;
    if (keyAt640) sparkleX = 640;
    if (keyAt720) sparkleX = 720;
    // blackKeyPressed targets x = blackKeyX, which starts at 53.
    if (blackKeyPressed) sparkleX = blackKeyX;
  }

  /* ========================================================================= */
  private void onMissedNote()
  {
    // Clearing correctBannerShown makes draw show the wrong banner even when it follows a hit
    // straight away.
    correctBannerShown = false;
    wrongBannerShown = true;
    missCount += 1;
    actions.incrementMissedHits();
    bannerX = 450;
    bannerY = 300;
    bannerAlpha = 255;
    // A miss stops the scroll speed. The replay reset in leaveOrReplaySong restores it to 140.
    speed = 0;
  }

  /**
   * Drops every note choice, so no key scores as correct until a table position or a replay sets a
   * flag again. Song ends call it as they leave the playing step.
   */
  private void clearSongFlags()
  {
    expectC = false;
    expectD = false;
    expectE = false;
    expectF = false;
    expectG = false;
  }

  /**
   * Handles the restart and continue buttons of a song result. The song is chosen by
   * MainMenuScreen.statusText, and each branch acts only on that song's result step; on any other
   * step or title the call has no effect.
   */
  private void leaveOrReplaySong()
  {
    if (MainMenuScreen.statusText.equals("Jingle Bells"))
    {
      if (state == 11)
      {
        // Leaving needs a passing image and no retry request. The fail image or the retry button
        // both take the replay branch instead.
        if (currentImage != Assets.failResult && !retryRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          // isPlaying is cleared before the main menu scene replaces this one.
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          // The replay clears the choice flags, pass markers and tallies, restores speed 140 and
          // sets the song's first note, here E, which is the same note the constructor presets for
          // lesson 9 step 10.
          clearSongFlags();
          jingleBellsSecondPass = false;
          jingleBellsThirdPass = false;
          jingleBellsFourthPass = false;
          hitCount = 0;
          missCount = 0;
          correctBannerShown = false;
          wrongBannerShown = false;
          speed = 140;
          expectE = true;
          // Stepping back one state re-enters that song's scrolling phrase. With imageX at 805
          // below, the strip restarts from the right edge.
          state -= 1;
          imageX = 805;
          keepScrolling = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Brother John"))
    {
      if (state == 20)
      {
        if (currentImage != Assets.failResult && !retryRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          brotherJohnSecondPass = false;
          hitCount = 0;
          missCount = 0;
          correctBannerShown = false;
          wrongBannerShown = false;
          speed = 140;
          // First note C, matching the constructor's preset for lesson 10 step 19.
          expectC = true;
          state -= 1;
          imageX = 805;
          keepScrolling = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Good King"))
    {
      if (state == 8)
      {
        if (currentImage != Assets.failResult && !retryRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          goodKingSecondPass = false;
          hitCount = 0;
          missCount = 0;
          correctBannerShown = false;
          wrongBannerShown = false;
          speed = 140;
          // First note F, matching the constructor's preset for lesson 8 step 7.
          expectF = true;
          state -= 1;
          imageX = 805;
          keepScrolling = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("My Fifth"))
    {
      if (state == 12)
      {
        if (currentImage != Assets.failResult && !retryRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          myFifthSecondPass = false;
          hitCount = 0;
          missCount = 0;
          correctBannerShown = false;
          wrongBannerShown = false;
          speed = 140;
          expectC = true;
          state -= 1;
          imageX = 805;
          keepScrolling = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Tisket A Tasket"))
    {
      if (state == 18)
      {
        if (currentImage != Assets.failResult && !retryRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          tisketSecondPass = false;
          hitCount = 0;
          missCount = 0;
          correctBannerShown = false;
          wrongBannerShown = false;
          speed = 140;
          // First note G, matching the constructor's preset for lesson 6 step 17.
          expectG = true;
          state -= 1;
          imageX = 805;
          keepScrolling = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Au Claire De La Lune"))
    {
      if (state == 13)
      {
        if (currentImage != Assets.failResult && !retryRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          // There is no pass marker to clear here because step 12's strip shows a single image.
          clearSongFlags();
          hitCount = 0;
          missCount = 0;
          correctBannerShown = false;
          wrongBannerShown = false;
          speed = 140;
          expectC = true;
          state -= 1;
          imageX = 805;
          keepScrolling = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Harmonic Rockin Intervals"))
    {
      if (state == 9)
      {
        if (currentImage != Assets.failResult && !retryRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          rockinSecondPass = false;
          hitCount = 0;
          missCount = 0;
          correctBannerShown = false;
          wrongBannerShown = false;
          speed = 140;
          expectF = true;
          state -= 1;
          imageX = 805;
          keepScrolling = false;
        }
      }
    }
  }

  /* ========================================================================= */
  // Slides the stage strip and moves the focus to the neighbouring stage once the slide ends
  private void updateArrowSlide(float delta)
  {
    // slidingRight slides the strip right to 0 and focuses the previous stage. slidingLeft slides it left
    // to -800 and focuses the next stage. Both move at 700 per second, and slidingRight is checked
    // first.
    if (slidingRight)
    {
      if (slideOffset < 0)
      {
        // slideOffset is an int, so each frame's step is truncated toward zero. For example, -800 +
        // 11.2 gives -788.
        slideOffset += delta * 700;
      }
      else
      {
        slideOffset = 0;
        slidingRight = false;
        // Stage one has no previous stage and stage six has no next one. At either end the slide
        // still finishes, but the currentOctaveView and focus flags stay as they were.
        if (currentOctaveView == Assets.secondOctaveView)
        {
          currentOctaveView = Assets.firstOctaveView;
          selectFirstOctave();
        }
        else if (currentOctaveView == Assets.thirdOctaveView)
        {
          currentOctaveView = Assets.secondOctaveView;
          selectSecondOctave();
        }
        else if (currentOctaveView == Assets.fourthOctaveView)
        {
          currentOctaveView = Assets.thirdOctaveView;
          selectThirdOctave();
        }
        else if (currentOctaveView == Assets.fifthOctaveView)
        {
          currentOctaveView = Assets.fourthOctaveView;
          selectFourthOctave();
        }
        else if (currentOctaveView == Assets.sixthOctaveView)
        {
          currentOctaveView = Assets.fifthOctaveView;
          selectFifthOctave();
        }
      }
    }
    else if (slidingLeft)
    {
      // Moving down from 0, truncation also shortens each step: (int)(0 - 11.2) is -11, so the
      // slide ends a little later than 800 / 700 s.
      if (slideOffset > -800)
      {
        slideOffset -= delta * 700;
      }
      else
      {
        slideOffset = -800;
        slidingLeft = false;
        // These must stay else-if. Each branch changes currentOctaveView, so separate ifs would let stage
        // one cascade all the way to stage six in one frame.
        if (currentOctaveView == Assets.fifthOctaveView)
        {
          currentOctaveView = Assets.sixthOctaveView;
          selectSixthOctave();
        }
        else if (currentOctaveView == Assets.fourthOctaveView)
        {
          currentOctaveView = Assets.fifthOctaveView;
          selectFifthOctave();
        }
        else if (currentOctaveView == Assets.thirdOctaveView)
        {
          currentOctaveView = Assets.fourthOctaveView;
          selectFourthOctave();
        }
        else if (currentOctaveView == Assets.secondOctaveView)
        {
          currentOctaveView = Assets.thirdOctaveView;
          selectThirdOctave();
        }
        else if (currentOctaveView == Assets.firstOctaveView)
        {
          currentOctaveView = Assets.secondOctaveView;
          selectSecondOctave();
        }
      }
    }
  }

  /**
   * Each of selectFirstOctave to selectSixthOctave sets exactly one of the six stage flags and clears the other five.
   */
  private void selectFirstOctave()
  {
    firstOctave = true;
    secondOctave = false;
    thirdOctave = false;
    fourthOctave = false;
    fifthOctave = false;
    sixthOctave = false;
  }

  private void selectSecondOctave()
  {
    firstOctave = false;
    secondOctave = true;
    thirdOctave = false;
    fourthOctave = false;
    fifthOctave = false;
    sixthOctave = false;
  }

  private void selectThirdOctave()
  {
    firstOctave = false;
    secondOctave = false;
    thirdOctave = true;
    fourthOctave = false;
    fifthOctave = false;
    sixthOctave = false;
  }

  private void selectFourthOctave()
  {
    firstOctave = false;
    secondOctave = false;
    thirdOctave = false;
    fourthOctave = true;
    fifthOctave = false;
    sixthOctave = false;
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

  private void selectSixthOctave()
  {
    firstOctave = false;
    secondOctave = false;
    thirdOctave = false;
    fourthOctave = false;
    fifthOctave = false;
    sixthOctave = true;
  }

  /**
   * Opens the system share chooser with a score message. The work is posted to the activity's UI
   * thread through runOnUiThread, and the chooser is started from there.
   */
  private void shareScore()
  {
    Runnable runnable = new Runnable()
    {
      public void run()
      {
        // Default text. It is used as is only if no resolved activity replaces it in the loop
        // below.
        String message = "http://play.google.com/store/apps/details?id=com.example.lessons";
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        PackageManager pm = activity.getPackageManager();
        // Lists the activities that accept a plain-text send. The loop only picks the text; the
        // chooser built below still offers every matching target.
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : resInfos)
        {
          // A target whose activity class name contains one particular word gets only the default
          // text. The match is case-insensitive because the name is lower-cased in the default
          // locale first.
          if (info.activityInfo.name.toLowerCase(Locale.getDefault()).contains("facebook"))
          {
            // EXTRA_TEXT is a single key, so each pass overwrites it, and the text the chooser
            // receives is the one written for the last entry in resInfos.
            intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            continue;
          }
          // The score is correctCount minus misses, floored at 0: 18 hits and 3 misses give 15.
          String title = "I just played " + lessonTitle + " and scored " + (correctCount - misses < 0 ? 0 : correctCount - misses) + ".";
          String journey = " Play now in \"Real Piano Teacher 2\" for free ";
          String desc = "http://play.google.com/store/apps/details?id=com.example.lessons";

          message = title + journey + desc;
          intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        }

        activity.startActivity(Intent.createChooser(intent, "Share via"));
      }
    };

    activity.runOnUiThread(runnable);
  }

  /* ========================================================================= */
  private void updateLessonTen(float delta)
  {
    // State work only runs while active is set. States 0 and 22 clear it, and they hand off to
    // raiseBookAndStartIntro by setting introPending.
    if (!active) return;

    switch (state)
    {
      case 0:
        active = false;
        introPending = true;
        break;

      case 1:
        // While lesson 11 is locked the step makes its one-time host call once and hides the image
        // at 700 with an empty caption.
        if (!PianoMainActivity.lesson11Unlocked)
        {
          if (!initialized)
          {
            actions.doNothing();
            initialized = true;
          }
          imageY = 700;
          stepCaption = "";
        }
        else
        {
          imageY = 600;
          fontSize = 36;
          textX = 150;
          stepCaption = PianoMainActivity.theCMajorChordText;
        }
        break;

      case 2:
        // Steps 2 and 3 show the chord chart at (49, 170) under the caption.
        currentImage = Assets.cMajorChord;
        fontSize = 22;
        textX = 85;
        stepCaption = PianoMainActivity.aChordIsText;
        imageX = 49;
        imageY = 170;
        break;

      case 3:
        currentImage = Assets.cMajorChord;
        imageX = 49;
        imageY = 170;
        fontSize = 22;
        textX = 60;
        stepCaption = PianoMainActivity.theCText;
        break;

      case 4:
        // imageY 700 moves the last image below the caption for text-only steps.
        imageY = 700;
        fontSize = 17;
        textX = 60;
        stepCaption = PianoMainActivity.beSureToText;
        break;

      case 5:
        currentImage = Assets.cMajor2;
        imageX = 80;
        imageY = 0;
        stepCaption = "";
        break;

      case 6:
        imageY = 700;
        fontSize = 30;
        textX = 100;
        stepCaption = PianoMainActivity.cMajorChordsLhText;
        break;

      case 7:
        imageY = 700;
        fontSize = 40;
        textX = 140;
        stepCaption = PianoMainActivity.playAndCountText;
        break;

      case 8:
        // Image steps 8, 11 and 14 show a chart at (0, 104) and leave the previous caption in
        // place.
        currentImage = Assets.cMajorChordsLH;
        imageX = 0;
        imageY = 104;
        break;

      case 9:
        imageY = 700;
        fontSize = 30;
        textX = 100;
        stepCaption = PianoMainActivity.cMajorChordsRhText;
        break;

      case 10:
        imageY = 700;
        fontSize = 40;
        textX = 140;
        stepCaption = PianoMainActivity.playAndCountText;
        break;

      case 11:
        currentImage = Assets.cMajorChordsRH;
        imageX = 0;
        imageY = 104;
        break;

      case 12:
        imageY = 700;
        fontSize = 30;
        textX = 100;
        stepCaption = PianoMainActivity.cMajorChordsBhText;
        break;

      case 13:
        imageY = 700;
        fontSize = 40;
        textX = 140;
        stepCaption = PianoMainActivity.playAndCountText;
        break;

      case 14:
        currentImage = Assets.cMajorChordsBH;
        imageX = 0;
        imageY = 104;
        break;

      case 15:
        imageY = 600;
        fontSize = 36;
        textX = 150;
        stepCaption = PianoMainActivity.brotherJohnText;
        break;

      case 16:
        imageY = 700;
        fontSize = 17;
        textX = 60;
        stepCaption = PianoMainActivity.readByPatternsText;
        break;

      case 17:
        imageY = 700;
        fontSize = 30;
        textX = 100;
        stepCaption = PianoMainActivity.thinkThePatternText;
        break;

      case 18:
        fontSize = 30;
        textX = 130;
        imageY = 600;
        stepCaption = PianoMainActivity.nowPlayBrotherJohnText;
        break;

      case 19:
        stepCaption = "";
        // The first image is reapplied every frame until brotherJohnSecondPass is set, either by
        // the wrap below or by position 14 of the G tables.
        if (!brotherJohnSecondPass) currentImage = Assets.brotherJohn1;
        imageY = 1;
        // The strip stops once it reaches the left edge and only moves again when keepScrolling is
        // set.
        if (imageX <= 0 && !keepScrolling) speed = 0;
        // Each state-19 pass scrolls imageX from 805 to -1233. The first pass swaps the intro image
        // for the bonus image and restarts. The second pass ends the round and moves to state 20.
        if (imageX > -1233)
        {
          // The compound subtraction casts back to int: 805 - 2.24 gives 802.
          imageX -= speed * delta;
        }
        else
        {
          imageX = 805;

          if (!brotherJohnSecondPass)
          {
            brotherJohnSecondPass = true;
            currentImage = Assets.brotherJohn2;
            keepScrolling = false;
          }
          else
          {
            // Round over: keep its score and show the result
            sparkleX = 320;
            sparkleY = 280;
            sparkleSize = 30;
            keepScrolling = false;
            clearSongFlags();
            state = 20;
            correctCount = hitCount;
            misses = missCount;
            hitCount = 0;
            missCount = 0;
            Assets.correctSound.play(1f);
            imageX = 249;
            imageY = -200;
            actions.doNothing();
          }
        }
        break;

      case 20:
        imageX = 230;
        // More than two misses fails. Otherwise, for example, correctCount 4 and misses 2 gives 2
        // >= 2 and oneHand, while correctCount 28 and misses 2 gives loveBig.
        if (misses > 2)
        {
          currentImage = Assets.failResult;
          imageX = 125;
        }
        else if (misses >= correctCount / 2)
        {
          currentImage = Assets.oneHand;
        }
        else
        {
          currentImage = Assets.loveBig;
        }

        if (imageY < 90)
        {
          imageY += speed * 1.5f * delta;
        }
        else
        {
          imageY = 90;
        }

        stepCaption = "";
        fontSize = 35;
        textX = 90;
        keepScrolling = false;
        // Clearing the marker makes a replay start again with brotherJohn1.
        brotherJohnSecondPass = false;
        break;

      case 21:
        fontSize = 22;
        textX = 60;
        imageY = 600;
        stepCaption = PianoMainActivity.congratsBrotherJohnText;
        break;

      case 22:
        // Step 22 moves to lesson 11 at step 1. handleTouches' switch lists no updater for 11, so
        // after that intro no step code runs and only the keyboard and drawing stay live.
        imageX = 805;
        imageY = 600;
        lessonNumber = 11;
        state = 1;
        active = false;
        introPending = true;
        stepCaption = "";
        break;
    }
  }

    // Steps the scene through its phases and updates caption, layout and sprites for the current one.
    private void updateLessonFour(float deltaTime) {
        // The cases below are not in numeric order; the switch still jumps straight to the current
        // state.
        if (!active) return;
        switch (state) {
            // Step 15 shows the closing text with the image parked at (805, 700); step 16 then
            // moves to lesson 5 step 1 and replays the intro.
            case 15:
                imageX = 805;
                imageY = 700;
                stepCaption = PianoMainActivity.congratsWritingTimeText;
                fontSize = 23;
                textX = 65;
                break;
            case 16:
                imageX = 805;
                imageY = 600;
                lessonNumber = 5;
                state = 1;
                active = false;
                introPending = true;
                break;
            case 8:
                currentImage = Assets.oneHandInverted;
                imageX = 0;
                imageY = 170;
                stepCaption = PianoMainActivity.rememberText;
                fontSize = 22;
                textX = 70;
                // Step 8 sets the strip height to 390, the height steps 9, 11 and 13 use, and
                // clears the counter for the next quiz.
                quizOptionsY = 390;
                questionIndex = 0;
                answerState = 0;
                break;
            case 7:
                // Steps 7 and 8 both reset the counter and answer mark, so the next quiz starts at
                // question 0 whichever of them ran last.
                questionIndex = 0;
                answerState = 0;
                quizOptionsX = 175;
                quizOptionsY = 415;
                currentImage = Assets.oneHandInverted;
                imageX = 0;
                imageY = 170;
                stepCaption = PianoMainActivity.addOneGText;
                fontSize = 25;
                textX = 90;
                break;
            case 2:
                currentImage = Assets.oneHandInverted;
                imageX = 49;
                imageY = 170;
                stepCaption = PianoMainActivity.eachMeasureInTimeText;
                fontSize = 18;
                textX = 47;
                break;
            case 3:
                currentImage = Assets.oneHandInverted;
                imageX = 49;
                imageY = 170;
                stepCaption = PianoMainActivity.whatNumberOfCountsText;
                fontSize = 18;
                textX = 47;
                break;
            case 5:
                // Step 5 is a nine-question quiz on the counting chart: questions 0 to 8 wait for
                // an answer, and 9 moves to result step 6.
                currentImage = Assets.assigningCounts;
                quizOptionsImage = Assets.oneTwoThree;
                imageX = 29;
                imageY = 210;
                stepCaption = PianoMainActivity.quizText;
                fontSize = 50;
                textX = 300;
                if (questionIndex == 0 || questionIndex == 1 || questionIndex == 2 || questionIndex == 3 || questionIndex == 4 || questionIndex == 5 || questionIndex == 6 || questionIndex == 7 || questionIndex == 8) {
                    if (answerState == 1) {
                        // quizOptionsX is an int, so the compound step truncates: at dt 0.016 it
                        // moves 9.6, taking 175 to 165. The run from 175 to -280 is 455 px, about
                        // 0.76 s.
                        if (quizOptionsX > -280) quizOptionsX -= 600 * deltaTime;
                        else {
                            quizOptionsX = 175;
                            // The else-if ladder raises the question by exactly one, once per
                            // slide-out.
                            if (questionIndex == 0) questionIndex = 1;
                            else if (questionIndex == 1) questionIndex = 2;
                            else if (questionIndex == 2) questionIndex = 3;
                            else if (questionIndex == 3) questionIndex = 4;
                            else if (questionIndex == 4)
                                questionIndex = 5;
                            else if (questionIndex == 5) questionIndex = 6;
                            else if (questionIndex == 6) questionIndex = 7;
                            else if (questionIndex == 7) questionIndex = 8;
                            else if (questionIndex == 8) questionIndex = 9;
                            answerState = 0;
                        }
                    }
                } else if (questionIndex == 9) {
                    // Question 9 moves straight to result step 6 and starts the panel at imageY
                    // -200.
                    state = 6;
                    answerState = 0;
                    // markMovedNumbersToNotes is sent at most once per scene.
                    if (!movedNumbersToNotesMarked) {
                        actions.markMovedNumbersToNotes();
                        movedNumbersToNotesMarked = true;
                    }
                    imageY = -200;
                    actions.doNothing();
                }
                break;
            case 6:
                questionIndex = 0;
                answerState = 0;
                quizOptionsX = 175;
                quizOptionsY = 415;
                imageX = 230;
                // Quiz results grade the live tallies. More than five misses fails; with hitCount
                // 9, missCount 4 gives 4 >= 4 and oneHand, while missCount 3 gives loveBig.
                if (missCount > 5) {
                    currentImage = Assets.failResult;
                    imageX = 125;
                } else if (missCount >= hitCount / 2) {
                    currentImage = Assets.oneHand;
                } else currentImage = Assets.loveBig;
                if (imageY < 90) imageY += speed * 1.5f * deltaTime;
                else imageY = 90;
                stepCaption = "";
                fontSize = 35;
                textX = 90;
                break;
            case 1:
                imageX = 805;
                imageY = 700;
                stepCaption = PianoMainActivity.barLinesText;
                fontSize = 18;
                textX = 45;
                break;
            case 4:
                // Step 4 also resets the strip to (175, 415), ready for the quiz in step 5.
                currentImage = Assets.notesCount;
                imageX = 49;
                imageY = 170;
                stepCaption = PianoMainActivity.whatNumberOfCountsText;
                fontSize = 18;
                textX = 47;
                questionIndex = 0;
                answerState = 0;
                quizOptionsX = 175;
                quizOptionsY = 415;
                break;

            case 9:
                currentImage = Assets.addOneG;
                quizOptionsImage = Assets.trebleClefOptions;
                // The final else belongs to the nearest if, so it pins imageX at -142 only while
                // questionIndex is 3. Questions 0 to 2 hold it at 0, and at question 4 imageX
                // keeps whatever value it had.
                if (questionIndex == 0 || questionIndex == 1 || questionIndex == 2) imageX = 0;
                else if (questionIndex == 3) if (imageX > -142) imageX -= 300 * deltaTime;
                else imageX = -142;
                imageY = 190;
                stepCaption = PianoMainActivity.quizText;
                fontSize = 50;
                textX = 300;
                // Steps 9, 11 and 13 are four-question quizzes; question 4 moves to the result
                // step that follows each of them.
                if (questionIndex == 0 || questionIndex == 1 || questionIndex == 2 || questionIndex == 3) {
                    if (answerState == 1) {
                        if (quizOptionsX > -280) quizOptionsX -= 600 * deltaTime;
                        else {
                            quizOptionsX = 175;
                            if (questionIndex == 0) questionIndex = 1;
                            else if (questionIndex == 1) questionIndex = 2;
                            else if (questionIndex == 2) questionIndex = 3;
                            else if (questionIndex == 3) questionIndex = 4;
                            answerState = 0;
                        }
                    }
                } else if (questionIndex == 4) {
                    state = 10;
                    answerState = 0;
                    if (!addedOneGMarked) {
                        actions.markAddedOneG();
                        addedOneGMarked = true;
                    }
                    imageY = -200;
                }
                break;
            case 10:
                questionIndex = 0;
                answerState = 0;
                quizOptionsX = 175;
                // The result steps after these quizzes set the strip height to 390, the same
                // height their quiz steps use.
                quizOptionsY = 390;
                imageX = 230;
                if (missCount > 5) {
                    currentImage = Assets.failResult;
                    imageX = 125;
                } else if (missCount >= hitCount / 2) {
                    currentImage = Assets.oneHand;
                } else currentImage = Assets.loveBig;
                if (imageY < 90) imageY += speed * 1.5f * deltaTime;
                else imageY = 90;
                stepCaption = "";
                fontSize = 35;
                textX = 90;
                break;

            case 11:
                currentImage = Assets.addOneC;
                quizOptionsImage = Assets.trebleClefOptions;
                if (questionIndex == 0 || questionIndex == 1 || questionIndex == 2) imageX = 0;
                else if (questionIndex == 3) if (imageX > -142) imageX -= 300 * deltaTime;
                else imageX = -142;
                imageY = 190;
                stepCaption = PianoMainActivity.quizText;
                fontSize = 50;
                textX = 300;

                if (questionIndex == 0 || questionIndex == 1 || questionIndex == 2 || questionIndex == 3) {
                    if (answerState == 1) {
                        if (quizOptionsX > -280) quizOptionsX -= 600 * deltaTime;
                        else {
                            quizOptionsX = 175;
                            if (questionIndex == 0) questionIndex = 1;
                            else if (questionIndex == 1) questionIndex = 2;
                            else if (questionIndex == 2) questionIndex = 3;
                            else if (questionIndex == 3) questionIndex = 4;
                            answerState = 0;
                        }
                    }
                } else if (questionIndex == 4) {
                    state = 12;
                    answerState = 0;
                    if (!addedOneCMarked) {
                        actions.markAddedOneC();
                        addedOneCMarked = true;
                    }
                    imageY = -200;
                }
                break;

            case 12:
                questionIndex = 0;
                answerState = 0;
                quizOptionsX = 175;
                quizOptionsY = 390;
                imageX = 230;
                if (missCount > 5) {
                    currentImage = Assets.failResult;
                    imageX = 125;
                } else if (missCount >= hitCount / 2) {
                    currentImage = Assets.oneHand;
                } else currentImage = Assets.loveBig;
                if (imageY < 90) imageY += speed * 1.5f * deltaTime;
                else imageY = 90;
                stepCaption = "";
                fontSize = 35;
                textX = 90;
                break;

            case 13:
                currentImage = Assets.addOneF;
                // Step 13 uses the bass-clef answer strip; otherwise it runs like steps 9 and 11.
                quizOptionsImage = Assets.bassClefOptions;
                if (questionIndex == 0 || questionIndex == 1 || questionIndex == 2) imageX = 0;
                else if (questionIndex == 3) if (imageX > -142) imageX -= 300 * deltaTime;
                else imageX = -142;
                imageY = 190;
                stepCaption = PianoMainActivity.quizText;
                fontSize = 50;
                textX = 300;

                if (questionIndex == 0 || questionIndex == 1 || questionIndex == 2 || questionIndex == 3) {
                    if (answerState == 1) {
                        if (quizOptionsX > -280) quizOptionsX -= 600 * deltaTime;
                        else {
                            quizOptionsX = 175;
                            if (questionIndex == 0) questionIndex = 1;
                            else if (questionIndex == 1) questionIndex = 2;
                            else if (questionIndex == 2) questionIndex = 3;
                            else if (questionIndex == 3) questionIndex = 4;
                            answerState = 0;
                        }
                    }
                } else if (questionIndex == 4) {
                    state = 14;
                    answerState = 0;
                    if (!addedOneFMarked) {
                        actions.markAddedOneF();
                        addedOneFMarked = true;
                    }
                    imageY = -200;
                }
                break;

            case 14:
                questionIndex = 0;
                answerState = 0;
                quizOptionsX = 175;
                quizOptionsY = 390;
                imageX = 230;
                if (missCount > 5) {
                    currentImage = Assets.failResult;
                    imageX = 125;
                } else if (missCount >= hitCount / 2) {
                    currentImage = Assets.oneHand;
                } else currentImage = Assets.loveBig;
                if (imageY < 90) imageY += speed * 1.5f * deltaTime;
                else imageY = 90;
                stepCaption = "";
                fontSize = 35;
                textX = 90;
                break;

            case 0:
                active = false;
                introPending = true;
                break;

        }
    }

// Advances the tutorial state machine by one frame.
private void updateLessonFive(float deltaTime) {
	
	// The step table stays idle until the intro sets active.
	if(!active)
		return;
	
	switch (state) {

	case 0:
		active = false;
		introPending = true;
		break;
		
	case 1:
		
		// Here step 1 leaves with return rather than break, which has the same effect since
		// nothing follows the switch.
		if(!PianoMainActivity.lesson6Unlocked){
			if(!initialized){
				initialized = true;
			}
		
			imageY = 700;
			stepCaption = "";
			return;
		}
		
		// Steps 1 to 4 show the treble-clef fingering chart at (-5, 221) and join the shared
		// reminder text to a second line.
		currentImage = Assets.trebleClefFingering;
		
		imageX = -5;
		imageY = 221;
		
		// The caption is the reminder and this step's line joined by one space.
		stepCaption = PianoMainActivity.rememberText+ " " + PianoMainActivity.notesSpacesOnLinesText;
		fontSize = 21;
		textX = 80;

		break;

	case 2:

		currentImage = Assets.trebleClefFingering;
		imageX = -5;
		imageY = 221;

		stepCaption = PianoMainActivity.rememberText+ " "+ PianoMainActivity.introLineTwo;
		fontSize = 19;
		textX = 50;

		break;

	case 3:

		currentImage = Assets.trebleClefFingering;
		imageX = -5;
		imageY = 221;

		stepCaption = PianoMainActivity.rememberText+ " "+ PianoMainActivity.introLineThree;
		fontSize = 22;
		textX = 80;

		break;

	case 4:
		
		// Prepares the first round: counter at 0, layout at its start position 182 and quizOptionsY 400,
		// matching what the results states reset to.
		questionIndex = 0;
		currentImage = Assets.trebleClefFingering;
		imageX = -5;
		imageY = 221;

		stepCaption = PianoMainActivity.rememberText+ " "+ PianoMainActivity.introLineFour;
		fontSize = 19;
		textX = 55;
		quizOptionsX = 182;
		quizOptionsY = 400;

		break;
	case 5:
		
		// The lesson image stays the same across both rounds of a lesson; only quizOptionsImage tells the
		// first and second rounds apart.
		currentImage = Assets.nameNoteOne;
		
		// cdefg is the answer strip for naming notes; steps 7, 12 and 19 use oneToFive for
		// numbering them instead.
		quizOptionsImage = Assets.cdefg;
		
		imageY = 210;
		
		// imageX is chosen from the counter value held before this frame's increment below, so it
		// lags by one frame. At counters 0 to 9 it is forced to 29 every frame. The slide at 10
		// therefore always starts from 29 and covers 171 units at 300 per second, about 0.57 s.
		if(questionIndex == 10){
			
			if(imageX > -142){
				imageX = (int)(imageX - 300* deltaTime);
			}

			else imageX = -142;
		}
		else if(questionIndex == 11){
			
					imageX = -142;
				}

		else imageX = 29;
		
		stepCaption = PianoMainActivity.quizText;
		fontSize = 50;
		textX = 300;
		
		// Each lesson round runs questionIndex from 0 to 12. Values 0 to 11 wait for an answer; 12
		// ends the round. Any other value does nothing here, so a counter set outside this range
		// leaves the round stuck.
		if(questionIndex == 0 || questionIndex == 1 || questionIndex == 2 || questionIndex == 3 || questionIndex == 4 || questionIndex == 5 || questionIndex == 6 || questionIndex == 7 || questionIndex == 8 || questionIndex == 9 || questionIndex == 10 || questionIndex == 11){
			
			// answerState 1 starts the slide-out. quizOptionsX falls at 800 units per second from 182
			// until it is -460 or less. That is 642 units, about 0.8 s. Then quizOptionsX snaps back,
			// the counter goes up by one and answerState is cleared so the next item waits for a
			// new answer.
			if(answerState == 1){
				
				if(quizOptionsX > -460){
					quizOptionsX = (int)(quizOptionsX - 800* deltaTime);
				}
				
				else{
					
					quizOptionsX = 182;
					
					if(questionIndex == 0)
						questionIndex = 1;
					
					else if(questionIndex == 1)
						questionIndex = 2;
					else if(questionIndex == 2)
						questionIndex = 3;
					else if(questionIndex == 3)
						questionIndex = 4;
					else if(questionIndex == 4)
						questionIndex = 5;
					else if(questionIndex == 5)
						questionIndex = 6;
					else if(questionIndex == 6)
						questionIndex = 7;
					else if(questionIndex == 7)
						questionIndex = 8;
					else if(questionIndex == 8)
						questionIndex = 9;
					else if(questionIndex == 9)
						questionIndex = 10;
					else if(questionIndex == 10)
						questionIndex = 11;
					else if(questionIndex == 11)
						questionIndex = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(questionIndex == 12){
			
			// The state switches to the results screen in this same frame, so advanceStage runs
			// only once per pass through this round. imageY -200 lets the results image drop in from
			// above.
			state = 6;
			answerState = 0;
			
			if(!namedOneShown){
				
				// Sent at most once per scene; namedOneShown then blocks repeats on later runs of
				// this quiz.
				actions.markNamedNote("One");
				namedOneShown = true;
			}
			
			imageY = -200;
			
			actions.doNothing();
		}

		break;
		
	case 6:
		// This results state never changes state itself. These resets give the next round a
		// counter of 0, a cleared answer and quizOptionsX 182 as its starting point.
		questionIndex = 0;
		answerState = 0;
		
		quizOptionsX = 182;
		quizOptionsY = 400;
		
		imageX = 230;

		// The order of checks matters. missCount above 4 wins before the half test, so with hitCount
		// 12, missCount 5 is excellent even though it is under 6. hitCount / 2 is integer division:
		// hitCount 7 gives 3, so 3 hits count as good. hitCount 0 makes every missCount of 0 or more
		// good.
		if(missCount > 4){
			
			currentImage = Assets.failResult;
			imageX = 125;
		}
		
		else if(missCount >= hitCount /2){

			currentImage = Assets.oneHand;
		} else {

			currentImage = Assets.loveBig;
		}

		if(imageY < 90)
				imageY = (int)(imageY + speed * 1.5f * deltaTime);
			else 	imageY = 90;
		
		stepCaption = "";
		fontSize = 35;
		textX = 90;

		break;

	case 7:
		
		// Step 7 repeats step 5's quiz on the same image with number answers and ends in result
		// step 8.
		currentImage = Assets.nameNoteOne;
		
		quizOptionsImage = Assets.oneToFive;
		
		imageY = 210;
		
		if(questionIndex == 10){
			
			if(imageX > -142){
				imageX = (int)(imageX - 300* deltaTime);
			}

			else imageX = -142;
		}
		else if(questionIndex == 11){
			
					imageX = -142;
				}

		else imageX = 29;
		
		stepCaption = PianoMainActivity.quizText;
		fontSize = 50;
		textX = 300;
		
		if(questionIndex == 0 || questionIndex == 1 || questionIndex == 2 || questionIndex == 3 || questionIndex == 4 || questionIndex == 5 || questionIndex == 6 || questionIndex == 7 || questionIndex == 8 || questionIndex == 9 || questionIndex == 10 || questionIndex == 11){
			
			if(answerState == 1){
				
				if(quizOptionsX > -460){
					quizOptionsX = (int)(quizOptionsX - 800* deltaTime);
				}
				
				else{
					
					quizOptionsX = 182;
					
					if(questionIndex == 0)
						questionIndex = 1;
					
					else if(questionIndex == 1)
						questionIndex = 2;
					else if(questionIndex == 2)
						questionIndex = 3;
					else if(questionIndex == 3)
						questionIndex = 4;
					else if(questionIndex == 4)
						questionIndex = 5;
					else if(questionIndex == 5)
						questionIndex = 6;
					else if(questionIndex == 6)
						questionIndex = 7;
					else if(questionIndex == 7)
						questionIndex = 8;
					else if(questionIndex == 8)
						questionIndex = 9;
					else if(questionIndex == 9)
						questionIndex = 10;
					else if(questionIndex == 10)
						questionIndex = 11;
					else if(questionIndex == 11)
						questionIndex = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(questionIndex == 12){
			
			state = 8;
			answerState = 0;
			
			if(!numberedOneShown){
				
				actions.markNumberedNote("One");
				numberedOneShown = true;
			}
			
			imageY = -200;
			
			actions.doNothing();
		}

		break;
		
	case 8:
	
		questionIndex = 0;
		answerState = 0;
		
		quizOptionsX = 182;
		quizOptionsY = 400;
		
		imageX = 230;

		if(missCount > 4){
			
			currentImage = Assets.failResult;
			imageX = 125;
		}
		
		else if(missCount >= hitCount /2){

			currentImage = Assets.oneHand;
		} else {

			currentImage = Assets.loveBig;
		}

		if(imageY < 90)
				imageY = (int)(imageY + speed * 1.5f * deltaTime);
			else 	imageY = 90;
		
		stepCaption = "";
		fontSize = 35;
		textX = 90;

		break;

	case 9:
		
		// Step 9 is a text-only midpoint with the image parked at (805, 700).
		imageX = 805;
		imageY = 700;

		stepCaption = PianoMainActivity.midwayMessage;
		fontSize = 18;
		textX = 35;
		break;
		
	case 10:
		
		// Steps 10 and 12 repeat the quiz pair on nameNoteTwo and end in result steps 11 and 13.
		currentImage = Assets.nameNoteTwo;
		quizOptionsImage = Assets.cdefg;
		imageY = 210;
		
		if(questionIndex == 10){
			
			if(imageX > -142){
				imageX = (int)(imageX - 300* deltaTime);
			}

			else imageX = -142;
		}
		else if(questionIndex == 11){
			
					imageX = -142;
				}

		else imageX = 29;
		
		stepCaption = PianoMainActivity.quizText;
		fontSize = 50;
		textX = 300;
		
		if(questionIndex == 0 || questionIndex == 1 || questionIndex == 2 || questionIndex == 3 || questionIndex == 4 || questionIndex == 5 || questionIndex == 6 || questionIndex == 7 || questionIndex == 8 || questionIndex == 9 || questionIndex == 10 || questionIndex == 11){
			
			if(answerState == 1){
				
				if(quizOptionsX > -460){
					quizOptionsX = (int)(quizOptionsX - 800* deltaTime);
				}
				
				else{
					
					quizOptionsX = 182;
					
					if(questionIndex == 0)
						questionIndex = 1;
					
					else if(questionIndex == 1)
						questionIndex = 2;
					else if(questionIndex == 2)
						questionIndex = 3;
					else if(questionIndex == 3)
						questionIndex = 4;
					else if(questionIndex == 4)
						questionIndex = 5;
					else if(questionIndex == 5)
						questionIndex = 6;
					else if(questionIndex == 6)
						questionIndex = 7;
					else if(questionIndex == 7)
						questionIndex = 8;
					else if(questionIndex == 8)
						questionIndex = 9;
					else if(questionIndex == 9)
						questionIndex = 10;
					else if(questionIndex == 10)
						questionIndex = 11;
					else if(questionIndex == 11)
						questionIndex = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(questionIndex == 12){
			
			state = 11;
			answerState = 0;
			
			if(!namedTwoShown){
				
				actions.markNamedNote("Two");
				namedTwoShown = true;
			}
			
			imageY = -200;
			
			actions.doNothing();
		}

		break;
		
	case 11:
		
		questionIndex = 0;
		answerState = 0;
		
		quizOptionsX = 182;
		quizOptionsY = 400;
		
		imageX = 230;

		if(missCount > 4){
			
			currentImage = Assets.failResult;
			imageX = 125;
		}
		
		else if(missCount >= hitCount /2){

			currentImage = Assets.oneHand;
		} else {

			currentImage = Assets.loveBig;
		}

		if(imageY < 90)
				imageY = (int)(imageY + speed * 1.5f * deltaTime);
			else 	imageY = 90;
		
		stepCaption = "";
		fontSize = 35;
		textX = 90;

		break;
		
	case 12:
		
		currentImage = Assets.nameNoteTwo;
		quizOptionsImage = Assets.oneToFive;
		imageY = 210;
		
		if(questionIndex == 10){
			
			if(imageX > -142){
				imageX = (int)(imageX - 300* deltaTime);
			}

			else imageX = -142;
		}
		else if(questionIndex == 11){
			
					imageX = -142;
				}

		else imageX = 29;
		
		stepCaption = PianoMainActivity.quizText;
		fontSize = 50;
		textX = 300;
		
		if(questionIndex == 0 || questionIndex == 1 || questionIndex == 2 || questionIndex == 3 || questionIndex == 4 || questionIndex == 5 || questionIndex == 6 || questionIndex == 7 || questionIndex == 8 || questionIndex == 9 || questionIndex == 10 || questionIndex == 11){
			
			if(answerState == 1){
				
				if(quizOptionsX > -460){
					quizOptionsX = (int)(quizOptionsX - 800* deltaTime);
				}
				
				else{
					
					quizOptionsX = 182;
					
					if(questionIndex == 0)
						questionIndex = 1;
					
					else if(questionIndex == 1)
						questionIndex = 2;
					else if(questionIndex == 2)
						questionIndex = 3;
					else if(questionIndex == 3)
						questionIndex = 4;
					else if(questionIndex == 4)
						questionIndex = 5;
					else if(questionIndex == 5)
						questionIndex = 6;
					else if(questionIndex == 6)
						questionIndex = 7;
					else if(questionIndex == 7)
						questionIndex = 8;
					else if(questionIndex == 8)
						questionIndex = 9;
					else if(questionIndex == 9)
						questionIndex = 10;
					else if(questionIndex == 10)
						questionIndex = 11;
					else if(questionIndex == 11)
						questionIndex = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(questionIndex == 12){
			
			state = 13;
			answerState = 0;
			
			if(!numberedTwoShown){
				
				actions.markNumberedNote("Two");
				numberedTwoShown = true;
			}
			
			imageY = -200;
			
			actions.doNothing();
		}

		break;
		
	case 13:
	
		questionIndex = 0;
		answerState = 0;
		
		quizOptionsX = 182;
		quizOptionsY = 400;
		
		imageX = 230;

		if(missCount > 4){
			
			currentImage = Assets.failResult;
			imageX = 125;
		}
		
		else if(missCount >= hitCount /2){

			currentImage = Assets.oneHand;
		} else {

			currentImage = Assets.loveBig;
		}

		if(imageY < 90)
				imageY = (int)(imageY + speed * 1.5f * deltaTime);
			else 	imageY = 90;
		
		stepCaption = "";
		fontSize = 35;
		textX = 90;

		break;

	case 14:
		
		// Steps 14 to 16 switch to the bass-clef chart; step 16 reuses introLineFour as its second
		// line.
		currentImage = Assets.bassClefFingering;

		imageX = -5;
		imageY = 221;

		stepCaption = PianoMainActivity.rememberText+ " "+ PianoMainActivity.altIntroLineOne;
		fontSize = 21;
		textX = 70;

		break;
		
	case 15:
		
		currentImage = Assets.bassClefFingering;
		
		imageX = -5;
		imageY = 221;

		stepCaption = PianoMainActivity.rememberText+ " "+ PianoMainActivity.altIntroLineTwo;
		fontSize = 19;
		textX = 50;

		break;

	case 16:
		
		currentImage = Assets.bassClefFingering;
		
		imageX = -5;
		imageY = 221;

		stepCaption = PianoMainActivity.rememberText+ " "+ PianoMainActivity.introLineFour;
		fontSize = 19;
		textX = 55;

		break;

	case 17:
		
		// Steps 17 and 19 are the last quiz pair and end in result steps 18 and 20.
		currentImage = Assets.nameNoteThree;
		quizOptionsImage = Assets.cdefg;
		imageY = 210;
		
		if(questionIndex == 10){
			
			if(imageX > -142){
				imageX = (int)(imageX - 300* deltaTime);
			}

			else imageX = -142;
		}
		else if(questionIndex == 11){
			
					imageX = -142;
				}

		else imageX = 29;
		
		stepCaption = PianoMainActivity.quizText;
		fontSize = 50;
		textX = 300;
		
		if(questionIndex == 0 || questionIndex == 1 || questionIndex == 2 || questionIndex == 3 || questionIndex == 4 || questionIndex == 5 || questionIndex == 6 || questionIndex == 7 || questionIndex == 8 || questionIndex == 9 || questionIndex == 10 || questionIndex == 11){
			
			if(answerState == 1){
				
				if(quizOptionsX > -460){
					quizOptionsX = (int)(quizOptionsX - 800* deltaTime);
				}
				
				else{
					
					quizOptionsX = 182;
					
					if(questionIndex == 0)
						questionIndex = 1;
					
					else if(questionIndex == 1)
						questionIndex = 2;
					else if(questionIndex == 2)
						questionIndex = 3;
					else if(questionIndex == 3)
						questionIndex = 4;
					else if(questionIndex == 4)
						questionIndex = 5;
					else if(questionIndex == 5)
						questionIndex = 6;
					else if(questionIndex == 6)
						questionIndex = 7;
					else if(questionIndex == 7)
						questionIndex = 8;
					else if(questionIndex == 8)
						questionIndex = 9;
					else if(questionIndex == 9)
						questionIndex = 10;
					else if(questionIndex == 10)
						questionIndex = 11;
					else if(questionIndex == 11)
						questionIndex = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(questionIndex == 12){
			
			state = 18;
			answerState = 0;
			
			if(!namedThreeShown){
				
				actions.markNamedNote("Three");
				namedThreeShown = true;
			}
			
			imageY = -200;
			
			actions.doNothing();
		}

		break;
		
	case 18:
		questionIndex = 0;
		answerState = 0;
		
		quizOptionsX = 182;
		quizOptionsY = 400;
		
		imageX = 230;

		if(missCount > 4){
			
			currentImage = Assets.failResult;
			imageX = 125;
		}
		
		else if(missCount >= hitCount /2){

			currentImage = Assets.oneHand;
		} else {

			currentImage = Assets.loveBig;
		}

		if(imageY < 90)
				imageY = (int)(imageY + speed * 1.5f * deltaTime);
			else 	imageY = 90;
		
		stepCaption = "";
		fontSize = 35;
		textX = 90;

		break;

	case 19:
		
		currentImage = Assets.nameNoteThree;
		quizOptionsImage = Assets.oneToFive;
		imageY = 210;
		
		if(questionIndex == 10){
			
			if(imageX > -142){
				imageX = (int)(imageX - 300* deltaTime);
			}

			else imageX = -142;
		}
		else if(questionIndex == 11){
			
					imageX = -142;
				}

		else imageX = 29;
		
		stepCaption = PianoMainActivity.quizText;
		fontSize = 50;
		textX = 300;
		
		if(questionIndex == 0 || questionIndex == 1 || questionIndex == 2 || questionIndex == 3 || questionIndex == 4 || questionIndex == 5 || questionIndex == 6 || questionIndex == 7 || questionIndex == 8 || questionIndex == 9 || questionIndex == 10 || questionIndex == 11){
			
			if(answerState == 1){
				
				if(quizOptionsX > -460){
					quizOptionsX = (int)(quizOptionsX - 800* deltaTime);
				}
				
				else{
					
					quizOptionsX = 182;
					
					if(questionIndex == 0)
						questionIndex = 1;
					
					else if(questionIndex == 1)
						questionIndex = 2;
					else if(questionIndex == 2)
						questionIndex = 3;
					else if(questionIndex == 3)
						questionIndex = 4;
					else if(questionIndex == 4)
						questionIndex = 5;
					else if(questionIndex == 5)
						questionIndex = 6;
					else if(questionIndex == 6)
						questionIndex = 7;
					else if(questionIndex == 7)
						questionIndex = 8;
					else if(questionIndex == 8)
						questionIndex = 9;
					else if(questionIndex == 9)
						questionIndex = 10;
					else if(questionIndex == 10)
						questionIndex = 11;
					else if(questionIndex == 11)
						questionIndex = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(questionIndex == 12){
			
			state = 20;
			answerState = 0;
			
			if(!numberedThreeShown){
				
				actions.markNumberedNote("Three");
				numberedThreeShown = true;
			}
			
			imageY = -200;
			
			actions.doNothing();
		}

		break;
		
	case 20:
	
		questionIndex = 0;
		answerState = 0;
		
		quizOptionsX = 182;
		quizOptionsY = 400;
		
		imageX = 230;

		if(missCount > 4){
			
			currentImage = Assets.failResult;
			imageX = 125;
		}
		
		else if(missCount >= hitCount /2){

			currentImage = Assets.oneHand;
		} else {

			currentImage = Assets.loveBig;
		}

		if(imageY < 90)
				imageY = (int)(imageY + speed * 1.5f * deltaTime);
			else 	imageY = 90;
		
		stepCaption = "";
		fontSize = 35;
		textX = 90;

		break;

	case 21:
		
		imageX = 805;
		imageY = 700;
		
		stepCaption = PianoMainActivity.congratsGreatJobText;
		fontSize = 23;
		textX = 95;
		break;
		
	case 22:
		
		imageX = 805;
		imageY = 600; 
		// Step 22 moves to lesson 6 step 1 and replays the intro.
		lessonNumber = 6;
		state = 1;
		active = false;
		introPending = true;
		stepCaption = "";
		
		break;
		
	default:
		break;
	}
	
}

    /**
     * Advances the battle sequence by one step for the current state
     */
    private void updateLessonSix(float deltaTime) {

        if (!active) return; // Stop execution if battle sequence is not active

        switch (state) {

            case 0: // End of sequence state
                active = false;
                introPending = true;
                break;

            case 1: // Intro text display
                // Step 1 shows its caption only once lesson 7 is unlocked; otherwise it makes the
                // one-time host call once and hides the image.
                if (PianoMainActivity.lesson7Unlocked) {
                    imageY = 600; // Start position of the popup box
                    fontSize = 35;
                    textX = 150; // Set the width of the popup box
                    stepCaption = PianoMainActivity.melodicIntervalsText; // Intro message
                } else {
                    if (!initialized) {
                        actions.doNothing();
                        initialized = true;
                    }
                    imageY = 700;   // Hide popup below screen
                    stepCaption = "";   // Clear intro message
                    return;
                }
                break;

            case 2: // Battle start desc 2
                fontSize = 22;
                textX = 71;  // Width of the popup box
                stepCaption = PianoMainActivity.distancesBetweenText;
                break;

            case 3: // Battle start desc 3
                fontSize = 23;
                textX = 62; // Popup width
                stepCaption = PianoMainActivity.theseIntervalsText;
                break;

            case 4: // Battle start desc 4
                stepCaption = PianoMainActivity.notesPlayedText;
                fontSize = 25;
                textX = 80;
                break;

            case 5: // Battle start desc 5
                fontSize = 19;
                textX = 50;
                stepCaption = PianoMainActivity.weCallTheIntervalsText;
                break;

            case 6: // Battle start desc 6
                stepCaption = PianoMainActivity.playTheseText;
                fontSize = 26;
                textX = 120;
                break;

            case 7: // Battle start desc 7
                stepCaption = PianoMainActivity.listenToText;
                fontSize = 25;
                textX = 120;
                imageY = 600; // Start position of the popup box
                break;

            case 8: // Enemy enters the screen
                // The enemy enters at x = 0, which is where states 12 and 17 halt it while
                // keepScrolling is false.
                currentImage = Assets.melodicIntervals;
                imageX = 0;
                imageY = 0;
                stepCaption = ""; // Clear any previous text caption
                break;

            case 9: // Round description 1
                imageY = 600; // Popup position
                fontSize = 20;
                textX = 60;
                stepCaption = PianoMainActivity.dynamicSignsText;
                break;

            case 10: // Round description 2
                stepCaption = PianoMainActivity.theFfContainsText;
                fontSize = 18;
                textX = 60;
                imageY = 600;
                break;

            case 11: // Round description 3
                stepCaption = PianoMainActivity.auClaireText;
                fontSize = 30;
                textX = 120;
                imageY = 600;
                break;

            case 12: // Enemy exits screen
                stepCaption = ""; // Remove text caption so it doesn't block the enemy
                // This strip has a single image, so it is set every frame and the first wrap past
                // -1233 ends the song.
                currentImage = Assets.auClaire; // Enemy exit sprite
                imageY = 1;
                // The enemy halts at x = 0 and stays there until keepScrolling is set. Only then does
                // it keep moving left.
                if (imageX <= 0 && !keepScrolling)
                    speed = 0; // Stop the enemy's movement

                // imageX falls by speed * deltaTime per step, truncated to int. With speed 200 and
                // deltaTime 0.02 it moves 4 pixels. Reaching -1233 or below ends the round.
                if (imageX > -1233)
                    imageX = (int) (imageX - speed * deltaTime); // Move enemy left until fully off-screen
                else {
                    imageX = 805; // Moves to the right side of the screen, out of view
                    sparkleX = 320;

                    sparkleY = 280;
                    sparkleSize = 30;

                    keepScrolling = false;
                    clearSongFlags();
                    // Continue to next screen
                    state = 13;
                    correctCount = hitCount; // Save the number of hits from round 1
                    misses = missCount; // Save the number of misses from round 1
                    hitCount = 0; // Reset hits for round 2
                    missCount = 0; // Reset misses for round 2
                    // The result sound plays before the result state shows.
                    Assets.correctSound.play(1f);
                    imageX = 249;
                    imageY = -200;
                    actions.doNothing();
                }
                break;

            case 13: // Round 1 outcome result
                imageX = 230;
                // Chooses result image depending on player performance
                if (misses > 2) {
                    currentImage = Assets.failResult; // More than two misses
                    imageX = 125;
                } else if (misses < correctCount / 2) {
                    currentImage = Assets.loveBig; // Fewer misses than half the hits
                } else {
                    currentImage = Assets.oneHand;
                }

                if (imageY < 90)
                    imageY = (int) (imageY + speed * 1.5f * deltaTime); // Animate popup sliding down from top
                else
                    imageY = 90; // Stop the popup slide

                stepCaption = ""; // Clear speech text
                fontSize = 35;
                textX = 90;
                keepScrolling = false;
                break;

            case 14: // After outcome description 1
                stepCaption = PianoMainActivity.congratsAuClaireText;
                fontSize = 22;
                textX = 80;
                imageY = 600; // Start position of the popup box
                break;

            case 15: // After outcome description 2
                stepCaption = PianoMainActivity.mfText;
                fontSize = 30;
                textX = 120;
                imageY = 600; // Start position of the popup box
                break;

            case 16: // After outcome description 3
                stepCaption = PianoMainActivity.tisketTasketText;
                fontSize = 30;
                textX = 90;
                imageY = 600; // Start position of the popup box
                // Clearing tisketSecondPass here makes state 17 start with its first pass. State 18 clears
                // it again after the second pass.
                tisketSecondPass = false;
                break;

            case 17: // Second enemy
                stepCaption = "";
                // tisket1 is reapplied every frame until the second pass starts, set either by the
                // wrap below or by position 12 of the E tables.
                if (!tisketSecondPass) {
                    currentImage = Assets.tisket1;
                }
                imageY = 1;
                if (imageX <= 0 && !keepScrolling)
                    speed = 0; // Stop the enemy's movement

                if (imageX > -1233)
                    imageX = (int) (imageX - speed * deltaTime); // Move enemy left until fully off-screen
                else {
                    imageX = 805; // Moves to the right side of the screen, out of view

                    if (!tisketSecondPass) {
                        tisketSecondPass = true; // Run the pass once more with the reaction sprite
                        currentImage = Assets.tisket2;
                        // Cleared so the reaction sprite also halts at x = 0 on its pass until
                        // keepScrolling is set again.
                        keepScrolling = false;
                    } else {
                        sparkleX = 320;
                        sparkleY = 280;
                        sparkleSize = 30;

                        keepScrolling = false;
                        clearSongFlags();
                        // Continue to next screen
                        state = 18;
                        correctCount = hitCount; // Save the number of hits from round 2
                        misses = missCount; // Save the number of misses from round 2
                        hitCount = 0; // Reset hits
                        missCount = 0; // Reset misses
                        Assets.correctSound.play(1f);
                        imageX = 249;
                        imageY = -200;
                        actions.doNothing();
                    }
                }
                break;

            case 18: // Round 2 outcome result
                imageX = 230;
                // Chooses result image depending on player performance
                if (misses > 2) {
                    currentImage = Assets.failResult; // More than two misses
                    imageX = 125;
                } else if (misses < correctCount / 2) {
                    currentImage = Assets.loveBig; // Fewer misses than half the hits
                } else {
                    currentImage = Assets.oneHand;
                }

                if (imageY < 90)
                    imageY = (int) (imageY + speed * 1.5f * deltaTime); // Animate popup sliding down from top
                else
                    imageY = 90; // Stop the popup slide

                stepCaption = ""; // Clear speech text
                fontSize = 35;
                textX = 90;
                keepScrolling = false;
                tisketSecondPass = false;
                break;

            case 19: // Intermission
                fontSize = 30;
                textX = 80;
                imageY = 600; // Start position of the popup box
                stepCaption = PianoMainActivity.measuringMelodicText; // Intermission text
                break;

            case 20: // Finale desc 1
                // Steps 20 to 26 show the interval charts melodic1 to melodic7 with their
                // captions; only step 26 places its chart at x 0 instead of 80.
                fontSize = 18;
                textX = 55;
                stepCaption = PianoMainActivity.theDistanceText;
                currentImage = Assets.melodic1;
                imageX = 80;
                imageY = 170;
                break;

            case 21: // Finale desc 2
                stepCaption = PianoMainActivity.secondsGoFromText;
                fontSize = 30;
                textX = 100;
                currentImage = Assets.melodic2;
                imageX = 80;
                imageY = 170;
                break;

            case 22: // Finale desc 3
                fontSize = 35;
                textX = 120;
                stepCaption = PianoMainActivity.orFromText;
                currentImage = Assets.melodic3;
                imageX = 80;
                imageY = 170;
                break;

            case 23: // Finale desc 4
                stepCaption = PianoMainActivity.whenYouSkipText;
                fontSize = 25;
                textX = 70;
                currentImage = Assets.melodic4;
                imageX = 80;
                imageY = 170;
                break;

            case 24: // Finale desc 5
                stepCaption = PianoMainActivity.thirdsGoFromText;
                fontSize = 30;
                textX = 120;
                currentImage = Assets.melodic5;
                imageX = 80;
                imageY = 170;
                break;

            case 25: // Finale desc 6
                fontSize = 30;
                textX = 120;
                stepCaption = PianoMainActivity.orFromSpaceText;
                currentImage = Assets.melodic6;
                imageX = 80;
                imageY = 170;
                break;

            case 26: // Finale desc 7
                fontSize = 30;
                textX = 120;
                stepCaption = PianoMainActivity.studyIntervalsText;
                currentImage = Assets.melodic7;
                imageX = 0;
                imageY = 170;
                break;

            case 27: // End of sequence; restarts from state 1 next time
                imageX = 805; // Reset position
                imageY = 600;
                // Step 27 hands over to lesson 7 at step 1 and replays the intro.
                lessonNumber = 7;
                state = 1;
                active = false;
                introPending = true; // Sequence done
                stepCaption = "";
                break;

            default:
                break;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void draw(float deltaTime) {
        // Layers are drawn back to front: background, keyboard, scroller, key highlights,
        // navigator and marker, book, then either the title or the active step's caption, panels,
        // main image, quiz items, menu and banners.
        Graphics g = app.getGraphics();
        g.drawSprite(Assets.blueGradient, 0, 0);
        // The keyboard sprite always sits at y 265, the top of the key hit areas in handleTouches.
        g.drawSprite(currentOctaveView, 0, 265);

        // Any one of these five flags shows the highlight, and its x comes from slideOffset rather
        // than a fixed key position.
        if (slidingToOctave || slidingRight || slidingLeft || returningToFirstOctave || movingToFourthOctave) {
            g.drawSprite(Assets.pianoScroller, slideOffset, 265);
        }
        if (blackKeyPressed) {
            // With blackKeyY at 132, the shadow lands at blackKeyX + 4 and y 267.
            g.drawSprite(Assets.lilShadow, blackKeyX + 4, blackKeyY + 135);
        }
        // Three highlight sprites are shared by the ten keys; each key uses one of them at its own
        // hand-placed position.
        if (keyAt0) {
            g.drawSprite(Assets.whiteKeyPressedLeft, 4, 265);
        }
        if (keyAt81) {
            g.drawSprite(Assets.whiteKeyPressedMiddle, 83, 265);
        }
        if (keyAt161) {
            g.drawSprite(Assets.whiteKeyPressedRight, 166, 270);
        }
        if (keyAt242) {
            g.drawSprite(Assets.whiteKeyPressedLeft, 245, 262);
        }
        if (keyAt320) {
            g.drawSprite(Assets.whiteKeyPressedMiddle, 322, 266);
        }
        if (keyAt401) {
            g.drawSprite(Assets.whiteKeyPressedMiddle, 406, 266);
        }
        if (keyAt481) {
            g.drawSprite(Assets.whiteKeyPressedRight, 486, 268);
        }
        if (keyAt562) {
            g.drawSprite(Assets.whiteKeyPressedLeft, 567, 268);
        }
        if (keyAt640) {
            g.drawSprite(Assets.whiteKeyPressedMiddle, 645, 265);
        }
        if (keyAt720) {
            g.drawSprite(Assets.whiteKeyPressedRight, 727, 264);
        }

        // The navigator at (193, 262) carries the arrows and selector boxes that handleTouches
        // tests.
        g.drawSprite(Assets.pianoNavigator, 193, 262);

        if (firstOctave) {
            // The marker x for each octave equals the left edge of that octave's selector box in
            // handleTouches.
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

        g.drawSprite(currentAnimation, 180, bookY);

        if (showingTitle) {
            // Titles containing the two longer song names are drawn smaller and further left: size
            // 26 at textX - 80 and size 24 at textX - 100, otherwise size 30 at textX - 70.
            if (lessonTitle.contains("Au Claire De La Lune")) {
                g.drawString(lessonTitle, textX - 80, textY, 26, titleColor);
            } else if (lessonTitle.contains("Harmonic Rockin Intervals")) {
                g.drawString(lessonTitle, textX - 100, textY, 24, titleColor);
            } else {
                g.drawString(lessonTitle, textX - 70, textY, 30, titleColor);
            }
        } else {
            if (active) {
                // The caption fades in with captionAlpha and uses titleColor, which the intro
                // leaves white.
                g.drawTextAlpha(stepCaption, textX, textY, fontSize, titleColor, captionAlpha);
                // Result panel depends on the level and stage
                if ((lessonNumber == 6 && (state == 13 || state == 18)) || (lessonNumber == 7 && (state == 9)) || (lessonNumber == 8 && (state == 8 || state == 12)) || (lessonNumber == 9 && (state == 11)) || (lessonNumber == 10 && (state == 20))) {
                    // The song result panel shows the snapshot in correctCount and misses, not the
                    // live tallies, which were zeroed when the song ended.
                    g.drawSprite(Assets.scoreBg, 130, 43);
                    // Two bars at the same spot: the 6 px light-blue bar shows only as a 2 px edge
                    // under the 4 px blue one.
                    g.fillRect(130, 105, 437, 6, Color.parseColor("#00a6ff"));
                    g.fillRect(130, 105, 437, 4, Color.BLUE);
                    if (lessonTitle.contains("Au Claire") || lessonTitle.contains("Harmonic Rockin")) {
                        g.drawTitle(lessonTitle, 213, 85, 21, Color.YELLOW);
                    } else {
                        g.drawTitle(lessonTitle, 250, 85, 22, Color.YELLOW);
                    }
                    g.drawString(PianoMainActivity.correctHitsText + " :", 150, 280, 34, Color.WHITE);
                    g.drawString(PianoMainActivity.missedHitsText + " :", 150, 360, 34, Color.WHITE);
                    g.drawScaledImage(Assets.correctIcon, 380, 230, 0, 0, 167, 133, 83, 66);
                    g.drawScaledImage(Assets.wrongIcon, 400, 320, 0, 0, 115, 111, 57, 55);
                    // The score is correctCount minus misses, floored at 0: 26 hits and 2 misses
                    // show 24.
                    g.drawString("" + ((correctCount - misses) < 0 ? 0 : (correctCount - misses)) + "", 480, 280, 36, Color.YELLOW);
                    g.drawString("" + misses + "", 480, 360, 36, Color.YELLOW);
                    // Each of the four sparkles is drawn from a 42x42 source at a square size of
                    // sparkleSize, so changing sparkleSize resizes all of them together.
                    g.drawScaledImage(Assets.star, sparkleX + 20, sparkleY, 0, 0, 42, 42, sparkleSize, sparkleSize);
                    g.drawScaledImage(Assets.star, sparkleX - 15, sparkleY + 20, 0, 0, 42, 42, sparkleSize, sparkleSize);
                    g.drawScaledImage(Assets.star, sparkleX + 50, sparkleY + 20, 0, 0, 42, 42, sparkleSize, sparkleSize);
                    g.drawScaledImage(Assets.star, sparkleX + 20, sparkleY + 40, 0, 0, 42, 42, sparkleSize, sparkleSize);
                    // floaterOneImage and floaterOneSecondImage share floaterOneAlpha as their alpha, while floaterTwoImage uses
                    // floaterTwoAlpha, so the two groups fade separately.
                    g.drawSpriteAlpha(floaterOneImage, floaterOneX, floaterOneY, floaterOneAlpha);
                    g.drawSpriteAlpha(floaterOneSecondImage, floaterOneX - 110, floaterOneY + 80, floaterOneAlpha);
                    g.drawSpriteAlpha(floaterTwoImage, floaterTwoX, floaterTwoY, floaterTwoAlpha);
                    // Button positions match the hit boxes in handleTouches: restart at 240 and
                    // share at 370 on a fail, otherwise restart at 175, play at 305 and share at
                    // 435.
                    if (currentImage == Assets.failResult) {
                        g.drawSprite(Assets.restart, 240, 390);
                        g.drawSprite(Assets.share, 370, 390);
                    } else {
                        g.drawSprite(Assets.restart, 175, 390);
                        g.drawSprite(Assets.songPlay, 305, 390);
                        g.drawSprite(Assets.share, 435, 390);
                    }
                } else if ((lessonNumber == 4 && (state == 6 || state == 10 || state == 12 || state == 14)) || (lessonNumber == 5 && (state == 6 || state == 8 || state == 11 || state == 13 || state == 18 || state == 20))) {
                    g.drawSprite(Assets.scoreBg, 130, 43);
                    g.drawString(PianoMainActivity.correctHitsText + " :", 150, 280, 34, Color.WHITE);
                    g.drawString(PianoMainActivity.missedHitsText + " :", 150, 360, 34, Color.WHITE);
                    g.drawScaledImage(Assets.correctIcon, 380, 230, 0, 0, 167, 133, 83, 66);
                    g.drawScaledImage(Assets.wrongIcon, 400, 320, 0, 0, 115, 111, 57, 55);
                    g.drawString("" + ((hitCount - missCount) < 0 ? 0 : (hitCount - missCount)) + "", 480, 280, 36, Color.YELLOW);
                    g.drawString("" + missCount + "", 480, 360, 36, Color.YELLOW);
                    g.drawScaledImage(Assets.star, sparkleX + 20, sparkleY, 0, 0, 42, 42, sparkleSize, sparkleSize);
                    g.drawScaledImage(Assets.star, sparkleX - 15, sparkleY + 20, 0, 0, 42, 42, sparkleSize, sparkleSize);
                    g.drawScaledImage(Assets.star, sparkleX + 50, sparkleY + 20, 0, 0, 42, 42, sparkleSize, sparkleSize);
                    g.drawScaledImage(Assets.star, sparkleX + 20, sparkleY + 40, 0, 0, 42, 42, sparkleSize, sparkleSize);
                    g.drawSpriteAlpha(floaterOneImage, floaterOneX, floaterOneY, floaterOneAlpha);
                    g.drawSpriteAlpha(floaterOneSecondImage, floaterOneX - 110, floaterOneY + 80, floaterOneAlpha);
                    g.drawSpriteAlpha(floaterTwoImage, floaterTwoX, floaterTwoY, floaterTwoAlpha);

                    if (currentImage == Assets.failResult) {
                        // These panels have one button at x 305: restart on a fail, play
                        // otherwise.
                        g.drawSprite(Assets.restart, 305, 390);
                    } else {
                        g.drawSprite(Assets.songPlay, 305, 380);
                    }
                }
                // currentImage is drawn after the panels, so the result image sits on top of them.
                g.drawSpriteAlpha(currentImage, imageX, imageY, imageAlpha);
                // Lesson 4 quiz steps draw the answer strip and a marker over the current
                // question.
                if (lessonNumber == 4 && (state == 5 || state == 9 || state == 11 || state == 13)) {
                    g.drawSprite(quizOptionsImage, quizOptionsX, quizOptionsY);
                    if (state == 5) {
                        // Step 5 puts the marker under one of nine notes chosen by questionIndex;
                        // index 9 never draws, because the update in the same frame has already
                        // moved to step 6.
                        g.drawString(PianoMainActivity.hintText, 68, 245, 21, Color.BLACK);
                        if (questionIndex == 0) {
                            g.drawSprite(Assets.noteMarker, 40, 320);
                        } else if (questionIndex == 1) {
                            g.drawSprite(Assets.noteMarker, 122, 318);
                        } else if (questionIndex == 2) {
                            g.drawSprite(Assets.noteMarker, 211, 318);
                        } else if (questionIndex == 3) {
                            g.drawSprite(Assets.noteMarker, 292, 318);
                        } else if (questionIndex == 4) {
                            g.drawSprite(Assets.noteMarker, 365, 318);
                        } else if (questionIndex == 5) {
                            g.drawSprite(Assets.noteMarker, 439, 318);
                        } else if (questionIndex == 6) {
                            g.drawSprite(Assets.noteMarker, 510, 318);
                        } else if (questionIndex == 7) {
                            g.drawSprite(Assets.noteMarker, 598, 318);
                        } else if (questionIndex == 8) {
                            g.drawSprite(Assets.noteMarker, 666, 318);
                        }
                    } else if (state == 9) {
                        g.drawString(PianoMainActivity.clefText, 7, 235, 18, Color.BLACK);
                        if (questionIndex == 0) {
                            g.drawSprite(Assets.noteMarker, 297, 294);
                        } else if (questionIndex == 1) {
                            g.drawSprite(Assets.noteMarker, 535, 294);
                        } else if (questionIndex == 2) {
                            g.drawSprite(Assets.noteMarker, 716, 318);
                        } else if (questionIndex == 3) {
                            g.drawSprite(Assets.noteMarker, 700, 318);
                        }
                    } else if (state == 11) {
                        // The shared text names the G clef; this stage shows the C clef
                        if (PianoMainActivity.clefText.contains("G")) {
                            g.drawString(PianoMainActivity.clefText.replace("G", "C"), 7, 235, 18, Color.BLACK);
                        }
                        if (questionIndex == 0) {
                            g.drawSprite(Assets.note, 248, 230);
                        } else if (questionIndex == 1) {
                            g.drawSprite(Assets.note, 530, 230);
                        } else if (questionIndex == 2) {
                            g.drawSprite(Assets.noteMarker, 670, 318);
                        } else if (questionIndex == 3) {
                            g.drawSprite(Assets.noteMarker, 700, 318);
                        }
                    } else if (state == 13) {
                        // The shared text names the G clef; this stage shows the F clef
                        if (PianoMainActivity.clefText.contains("G")) {
                            g.drawString(PianoMainActivity.clefText.replace("G", "F"), 7, 235, 18, Color.BLACK);
                        }
                        if (questionIndex == 0) {
                            g.drawSprite(Assets.noteMarker, 216, 280);
                        } else if (questionIndex == 1) {
                            g.drawSprite(Assets.noteMarker, 530, 280);
                        } else if (questionIndex == 2) {
                            g.drawSprite(Assets.noteMarker, 720, 280);
                        } else if (questionIndex == 3) {
                            g.drawSprite(Assets.noteMarker, 700, 280);
                        }
                    }
                    // answerState 1 shows the correct icon and 2 the wrong icon at (598, 395).
                    if (answerState == 1) {
                        g.drawScaledImage(Assets.correctIcon, 598, 395, 0, 0, 167, 133, 83, 66);
                    } else if (answerState == 2) {
                        g.drawScaledImage(Assets.wrongIcon, 598, 395, 0, 0, 115, 111, 57, 55);
                    } else if (state == 7 || state == 8) {
                        g.drawSprite(Assets.noteMarker, 370, 201);
                        g.drawSprite(Assets.noteMarker, 680, 201);
                    }
                } else if (lessonNumber == 5 && (state == 5 || state == 7 || state == 10 || state == 12 || state == 17 || state == 19)) {
                    // Lesson 5 quiz steps draw a name prompt in steps 5, 10 and 17 and a number
                    // prompt in 7, 12 and 19, then a note marker over question 0 to 11.
                    g.drawSprite(quizOptionsImage, quizOptionsX, quizOptionsY);
                    if (state == 5 || state == 10 || state == 17) {
                        g.drawString(PianoMainActivity.nameNotesBelowText, 170, 247, 35, Color.BLACK);
                    } else if (state == 7 || state == 12 || state == 19) {
                        g.drawString(PianoMainActivity.numberNotesBelowText, 170, 247, 35, Color.BLACK);
                    }
                    if (questionIndex == 0) {
                        g.drawSprite(Assets.note, 153, 235);
                    } else if (questionIndex == 1) {
                        g.drawSprite(Assets.note, 215, 235);
                    } else if (questionIndex == 2) {
                        g.drawSprite(Assets.note, 280, 235);
                    } else if (questionIndex == 3) {
                        g.drawSprite(Assets.note, 346, 225);
                    } else if (questionIndex == 4) {
                        g.drawSprite(Assets.note, 425, 235);
                    } else if (questionIndex == 5) {
                        g.drawSprite(Assets.note, 488, 235);
                    } else if (questionIndex == 6) {
                        g.drawSprite(Assets.note, 556, 235);
                    } else if (questionIndex == 7) {
                        g.drawSprite(Assets.note, 623, 235);
                    } else if (questionIndex == 8) {
                        g.drawSprite(Assets.note, 702, 235);
                    } else if (questionIndex == 9) {
                        g.drawSprite(Assets.note, 760, 235);
                    } else if (questionIndex == 10) {
                        // Questions 10 and 11 sit higher, at y 200, where the chart has slid left
                        // to -142.
                        g.drawSprite(Assets.note, 627, 200);
                    } else if (questionIndex == 11) {
                        g.drawSprite(Assets.note, 710, 200);
                    }
                    if (answerState == 1) {
                        g.drawScaledImage(Assets.correctIcon, 650, 395, 0, 0, 167, 133, 83, 66);
                    } else if (answerState == 2) {
                        g.drawScaledImage(Assets.wrongIcon, 650, 395, 0, 0, 115, 111, 57, 55);
                    }
                }
                if (levelMenuOpen) {
                    g.drawSprite(Assets.toc, 274, 185);
                    // Each lock icon is drawn while its lesson's unlocked flag is false.
                    if (!PianoMainActivity.lesson5Unlocked) {
                        g.drawSprite(Assets.lockIcon, 355, 423);
                    }
                    if (!PianoMainActivity.lesson6Unlocked) {
                        g.drawSprite(Assets.lockIcon, 470, 423);
                    }
                    if (!PianoMainActivity.lesson7Unlocked) {
                        g.drawSprite(Assets.lockIcon, 590, 244);
                    }
                    if (!PianoMainActivity.lesson7Unlocked) {
                        g.drawSprite(Assets.lockIcon, 590, 244);
                    }
                    if (!PianoMainActivity.lesson8Unlocked) {
                        g.drawSprite(Assets.lockIcon, 720, 244);
                    }
                    if (!PianoMainActivity.lesson9Unlocked) {
                        g.drawSprite(Assets.lockIcon, 590, 327);
                    }
                    if (!PianoMainActivity.lesson10Unlocked) {
                        g.drawSprite(Assets.lockIcon, 720, 327);
                    }
                }

                // Each banner stage is one below its result panel stage for the same lessonNumber, for
                // example lessonNumber 6 uses 12 and 17 here against 13 and 18 above.
                if ((lessonNumber == 6 && (state == 12 || state == 17)) || (lessonNumber == 7 && (state == 8)) || (lessonNumber == 8 && (state == 7 || state == 11)) || (lessonNumber == 9 && (state == 10)) || (lessonNumber == 10 && (state == 19))) {
                    // correctBannerShown wins over wrongBannerShown. The correct banner comes with sparkles
                    // and the wrong banner with the chosen key markers.
                    if (correctBannerShown) {
                        g.drawSpriteAlpha(Assets.correctIcon, bannerX, bannerY, bannerAlpha);
                        g.drawScaledImage(Assets.star, sparkleX + 20, sparkleY, 0, 0, 42, 42, sparkleSize, sparkleSize);
                        g.drawScaledImage(Assets.star, sparkleX - 10, sparkleY + 20, 0, 0, 42, 42, sparkleSize, sparkleSize);
                        g.drawScaledImage(Assets.star, sparkleX + 50, sparkleY + 20, 0, 0, 42, 42, sparkleSize, sparkleSize);
                        g.drawScaledImage(Assets.star, sparkleX + 20, sparkleY + 40, 0, 0, 42, 42, sparkleSize, sparkleSize);
                    } else if (wrongBannerShown) {
                        g.drawSpriteAlpha(Assets.wrongIcon, bannerX, bannerY, bannerAlpha);
                        // Under the wrong banner, a note is drawn above each key still expected,
                        // at that key's highlight x. When an interval leaves two flags set, both
                        // markers show.
                        if (expectC) {
                            g.drawSprite(Assets.note, 0, 260);
                        }
                        if (expectD) {
                            g.drawSprite(Assets.note, 81, 260);
                        }
                        if (expectE) {
                            g.drawSprite(Assets.note, 161, 260);
                        }
                        if (expectF) {
                            g.drawSprite(Assets.note, 242, 260);
                        }
                        if (expectG) {
                            g.drawSprite(Assets.note, 320, 260);
                        }
                    }
                }
            }

        }
    }

    @Override
    public void dispose() {

    }

    @Override
    public void update(float deltaTime) {
        // A loading dialog still open from LoadingScreen is cancelled on the first update, and on
        // any later frame in which it is found showing.
        if (LoadingScreen.progressDialog != null && LoadingScreen.progressDialog.isShowing()) {
            LoadingScreen.progressDialog.cancel();
        }
        // All input for the frame goes through handleTouches, which also runs the updater and
        // every time-based movement, so update itself holds no other logic.
        List<Input.TouchEvent> events = app.getInput().getTouchEvents();
        handleTouches(events, deltaTime);
    }
}
