/*
 * Runs an interactive piano lesson screen. update passes the frame's touch events and delta to
 * handleTouchEvents, which grades the taps and then advances every animation, and draw paints the
 * result from the same fields. Taps can move a per-lesson stage script back or forward, switch the
 * octave of the on-screen keyboard, open a lesson grid, answer the quiz pads of lessons 4 and 5,
 * or play keys that lessons 6 to 10 grade against five expectKey flags. After the events, the
 * updateLessonN method for currentLesson lays out the caption, image and overlay for stageIndex
 * and moves drills and quizzes on. A slide-in panel and a timed intro come first, and only their
 * end sets active, which unlocks the scripts, the stage buttons and the keys.
 */
package app.game;

import android.app.Activity;

import app.framework.BaseScreen;
import app.framework.GameHost;
import app.framework.Sprite;
import java.util.List;
import android.graphics.Color;
import app.framework.Graphics;
import app.framework.Input;
import app.framework.Input.TouchEvent;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds all lesson state in fields. The update path writes them and draw only reads them, so a
 * field changed while handling a touch shows in the next draw. The constructor casts its GameHost
 * to GameActivity and to Activity, so any other host type throws ClassCastException there.
 */
public class GameScreen extends BaseScreen {

    /**
     * The same object as the GameHost given to the constructor, typed as GameActivity. Through it
     * this screen reads and stores the page, the lesson, the started-lesson count, the hit
     * counters and the one-time completion marks.
     */
    GameActivity host;
    /**
     * The six book sprites that the intro cycles through. frameIndex walks 0 to 5 and wraps with
     * modulo 6, so the list needs at least six entries, and any entry past the sixth is never
     * shown.
     */
    ArrayList<Sprite> frames = new ArrayList<Sprite>(6);
    /**
     * Left edge of the last black key tapped. Each black-key handler stores its own left x here,
     * from 53 up to 707, and draw adds 4 to it to place the press shadow.
     */
    int blackKeyX = 53;// 53
    /**
     * Every black-key handler stores 132 here, and draw adds 135, so the shadow lands at y 267,
     * just under the top of the key strip at 265.
     */
    int blackKeyY = 132;// 132
    /**
     * Seconds gathered toward the next intro frame. The intro loop takes away one frameStep for
     * each frame it advances, so any leftover carries into the next update and a long frame can
     * advance several book frames at once.
     */
    float frameTimer = 0;
    /**
     * Seconds per intro book frame, so at 0.08 the six frames cycle in 0.48 s. It is public and
     * static, so a change made anywhere applies to every GameScreen.
     */
    public static float frameStep = 0.08f;
    /**
     * Title drawn while outroActive. It is built when the intro timer runs out, as lessonText, a
     * space and currentLesson, so lesson 6 gives lessonText followed by " 6".
     */
    private String subtitle = "";
    /**
     * Stage text drawn while active, with fadeInAlpha as its opacity. Each stage script sets it. A
     * stage that sets nothing keeps the caption of the stage before, and an empty string leaves
     * the text area blank.
     */
    private String caption = "";
    /**
     * Point size shared by the stage caption and the outro subtitle. The outro sets 45, and the
     * stage scripts set their own size for each stage.
     */
    private float textSize = 30.0F;
    /**
     * Colour of the caption and subtitle. The intro timer sets black when the subtitle appears,
     * and the outro switches to white once captionY rises above 220. The stage scripts never
     * change it, so stage captions keep the white that the outro left.
     */
    private int textColor = Color.BLACK;
    /**
     * frameIndex chooses the intro book frame. fadeInAlpha and imageAlpha are the caption and
     * image opacities; each climbs by 4 per update up to 255. slideOffset is the x of the octave
     * scroller strip and stays between -800 and 0 while a slide runs.
     */
    private int frameIndex, fadeInAlpha, imageAlpha, slideOffset;
    /**
     * Quiz answer state for lessons 4 and 5. 0 waits for a tap. 1 follows a right pad: the script
     * slides the strip away and then moves to the next question. 2 follows a wrong pad: the wrong
     * icon shows and animFrame does not change until a later tap is right.
     */
    private int phase;
    /**
     * System.nanoTime taken on the first intro update. The value 0 means the intro clock has not
     * started yet. The outro end sets it back to 0, so the next intro measures its 2 s and 4 s
     * marks from its own start.
     */
    long lastTime;
    /**
     * Lesson that chooses the per-frame script, the key-grading rules, the prev and next jumps and
     * the draw branches. The last stage of lessons 4 to 10 raises it to the next lesson, and the
     * lesson grid can set it directly.
     */
    private int currentLesson;
    private boolean calibrating, calibrationApplied;
    private boolean introActive;
    /**
     * One-shot guard for the unlock or share prompt shown on a locked stage 1, and for the lesson
     * 11 prompt. The constructor, the end of each intro and a next press on a locked stage 1 all
     * clear it, so the prompt can come back after each of those.
     */
    private boolean exitDone;
    /**
     * Set when the intro finishes. The stage scripts, the prev and next buttons and the piano keys
     * act only while it is true, and draw shows captions and images only then. A script's stage 0
     * or hand-over stage clears it, and so do grid picks of lessons 4 to 11.
     */
    private boolean active;
    /**
     * Whether the lesson grid overlay is open. While it is set, the octave tabs, the arrows and
     * the piano keys ignore taps and the grid cells react instead. Prev and next still work.
     */
    private boolean lessonGridShown;
    /**
     * Each flag is set by a touch down on its white-key zone and cleared by any touch up. draw
     * paints a pressed sprite for each set zone, and onCorrectKey reads them to decide where the
     * stars appear.
     */
    boolean hitZoneOne, hitZoneTwo, hitZoneThree, hitZoneFour, hitZoneFive, hitZoneSix, hitZoneSeven, hitZoneEight;
    boolean hitZoneNine, hitZoneTen, blackKeyPressed;
    /**
     * slidingToSelectedOctave runs a tab slide toward the octave the tab has already selected.
     * slidingToFirstOctave and slidingToFourthOctave drive fixed slides in the per-frame code.
     */
    private boolean slidingToFirstOctave,slidingToSelectedOctave;
    /**
     * Octave strip sprite drawn under the keys. Code compares it by identity with the six Assets
     * octave views to learn where a slide starts, and it changes only when a slide ends.
     */
    private Sprite currentOctaveView;
    /**
     * Hit and miss counts copied when a key drill ends. The result stage grades them and the score
     * panel prints them, while the live counters restart at zero for the next attempt.
     */
    private int savedHitCount, savedMissCount;
    /**
     * While true, the intro cycles the book frames and waits for its 2 s mark. That check clears
     * it and starts the outro.
     */
    private boolean introTimerActive;
    /**
     * While true, draw shows only the lesson subtitle. After 4 s the panel slides down and the
     * caption rises, and reaching both targets clears it and sets active.
     */
    private boolean outroActive;
    /**
     * Allows one replay from closing stage 13 of the lesson 9 drill. The next press there sends
     * the player back to stage 6 with the drill armed and clears the flag. After that, arriving at
     * stage 13 hands over to lesson 10 at once.
     */
    private boolean jingleBellsRetryPending;
    /**
     * Positions and fades of the two celebration floaters drawn on result stages.
     * floaterOneXFraction holds the sub-pixel part of floater one's sideways drift, so a step
     * smaller than a pixel still adds up to movement.
     */
    private int floaterOneAlpha, floaterTwoAlpha, floaterOneX;
    private float floaterOneXFraction;
    private int floaterOneY;
    private int floaterTwoX, floaterTwoY;
    /**
     * Current stage within the lesson. It is restored from host.getPage at construction and at
     * every intro end, and stored back with host.setPage after each prev or next press.
     */
    private int stageIndex;
    /**
     * Highest lesson started, as the host reports it. Grid cells for lessons 5 to 12 open only
     * when it is greater than the lesson before them. Scripts raise it with Math.max, so it never
     * drops.
     */
    int gameLevel;
    /**
     * True while the footer panel should slide in. A touch down while it is set skips straight to
     * the intro. Scripts and grid picks set it again when they deactivate, which replays the
     * slide-in and intro.
     */
    private boolean done;
    /**
     * Caption position. captionX is set per stage by the scripts. captionY moves from 280 up to
     * 138 during the outro, and the stage scripts never change it, so stage captions are drawn at
     * y 138.
     */
    private int captionX;
    private int captionY;
    /**
     * Y of the footer panel sprite. 600 is where it starts and where the outro returns it, and 146
     * is its resting place while the intro runs.
     */
    private int panelOffset;
    /**
     * boardX and boardY place the correct or wrong feedback board, which drifts right and up after
     * each graded key. starsX and starsY place the four stars of a correct key.
     */
    private int boardX, boardY, starsX;
    private int starsY;
    /**
     * Drawn width and height of each star. onCorrectKey resets it to 42, the source size, and each
     * update takes 2 off it, so the stars shrink from the moment they appear.
     */
    private int starSize;
    /**
     * Drill scroll speed in pixels per second, which also scales the imageY climb of result
     * stages. Correct keys and some stage-button branches set 140, and onWrongKey sets 0. Drill
     * stages also set 0 once the image reaches the left edge without keepScrolling.
     */
    private int speed;
    /**
     * Opacity of the feedback board. It is reset to 255 for each graded key and fades while it is
     * above 50.
     */
    private int alpha;
    /**
     * image is the main stage picture, and it also carries the result: the next button compares it
     * with Assets.failResult, and the floaters move only for the two passing result images.
     * overlay is the answer strip of the lesson 4 and 5 quizzes.
     */
    private Sprite image, overlay;
    /**
     * keepScrolling lets a drill image move on past x 0. expectKey1 to expectKey5 mark which keys
     * the tune accepts next: keys 1 to 5, with keys 8, 9 and 10 also answering the first three.
     * After a wrong press, draw highlights every key whose flag is still set.
     */
    private boolean keepScrolling, expectKey1, expectKey2, expectKey3, expectKey4,expectKey5;
    /**
     * Which feedback board draw shows during a drill. If both flags are set, the correct board
     * wins.
     */
    private boolean showingCorrectFeedback;
    private boolean showingWrongFeedback;
    /**
     * leftX and imageY position the main image. animFrame is the current quiz question, and the
     * stage buttons reset it to 0.
     */
    private int leftX, imageY, animFrame;
    /**
     * Position of the quiz answer strip. overlayX slides left after a right answer and snaps back
     * to its start once the strip has passed its left limit.
     */
    private int overlayY;
    private int overlayX;
    /**
     * Whether the small book button that toggles the lesson grid is drawn and can be tapped. The
     * end of the intro sets it, and each slide-in update clears it.
     */
    private boolean lessonGridButtonShown;
    /**
     * This flag and the Done flags below mirror completion marks held by the host. A round sends
     * its host mark only while its flag is false and then sets it. The next button uses these
     * flags to let the player skip a quiz or drill that is already done.
     */
    private boolean movedNumbersToNotesDone;
    private boolean addedOneGDone;
    private boolean addedOneCDone;
    private boolean addedOneFDone;
    private boolean namedNoteOneDone;
    private boolean namedNoteTwoDone;
    private boolean namedNoteThreeDone;
    private boolean numberedNoteOneDone;
    private boolean numberedNoteTwoDone;
    private boolean numberedNoteThreeDone;
    private boolean firstCueDone;
    private boolean secondCueDone;
    private boolean thirdCueDone;
    /**
     * SecondPass flags choose which image a two-image drill shows. The drill switches image when
     * its flag is set, and its result stage clears the flag again.
     */
    private boolean rockinSecondPass;
    private boolean goodKingSecondPass;
    private boolean myFifthSecondPass;
    private boolean seventhCueDone;
    private boolean eighthCueDone;
    private boolean trackPlayed;
    private boolean jingleBellsSecondPass;
    private boolean jingleBellsThirdPass;
    private boolean jingleBellsFourthPass;
    private boolean secondImageShown;
    private boolean twelfthCueDone;
    private boolean brotherJohnRetryPending;
    /**
     * Live counts for the current quiz or drill. The prev and next buttons zero them, and drill
     * endings move them into savedHitCount and savedMissCount first.
     */
    private int hitCount, missCount;
    /**
     * Which octave the keys sound in. The select methods keep exactly one of them true, and the
     * key handlers test them in order from first to sixth.
     */
    boolean firstOctave, secondOctave, thirdOctave, fourthOctave, fifthOctave, sixthOctave;
    private boolean slidingToLowerOctave;
    private boolean slidingToHigherOctave;
    public static boolean soundEnabled;
    /**
     * Sprite drawn as the footer panel at y panelOffset. The intro cycles it through frames, the 2
     * s mark swaps in the title footer, and the intro end shows the main footer.
     */
    private Sprite currentSlideTarget;

    /**
     * Floater sprites. Each time a floater restarts, a coin flip from random chooses between the
     * same two assets.
     */
    Sprite floaterTwoSprite, floaterOneSprite, floaterOneSecondSprite;
    Random random;
	boolean finished = false;
    private boolean armed;
    private boolean tisketSecondPass;
    boolean uiFlag;
    boolean inputFlag;
    boolean stateFlag;
    private boolean slidingToFourthOctave;
		private boolean passFlag;

    /**
     * Builds the screen from the host's stored state: page, lesson, started-lesson count and every
     * completion mark. It also sets layout defaults, so a new screen resumes at the stored page.
     * done starts true, so the panel slides in before anything becomes active.
     */
    public GameScreen(GameHost h) {
        super(h);
        host = (GameActivity) h;
        Activity act = (Activity) h;

        frameIndex = 0;
        fadeInAlpha = 0;
        imageAlpha = 0;
        slideOffset = 0;
        phase = 0;
        // soundEnabled is static, so building any GameScreen turns it on for every instance.
        soundEnabled = true;
        introActive = false;

        exitDone = false;
        active=false;
        introTimerActive = false;
        lessonGridButtonShown=false;
        outroActive = false;
        // Each of the two song drills gets one replay from its closing stage. The next button
        // clears the flag when it uses the replay, and only a new screen sets it again.
        jingleBellsRetryPending = true;
        brotherJohnRetryPending = true;
        slidingToHigherOctave = false;
        slidingToLowerOctave = false;

        lessonGridShown = false;

        firstOctave = false;
        secondOctave = false;
        thirdOctave = false;
        // Starts on the scores card to match currentOctaveView below; exactly one of these state flags is
        // true at a time.
        fourthOctave = true;
        fifthOctave = false;
        sixthOctave = false;
        slidingToSelectedOctave=false;
        currentOctaveView = Assets.fourthOctaveView;

        // stageIndex comes from the stored page, so reopening the screen continues where the
        // player left off; the intro end reads the page again before the script runs.
        stageIndex = host.getPage();
        gameLevel = host.getLessonsStarted();
        // With done true, updateSlideIn starts moving the panel up from 600 on the first updates.
        done = true;

        // Start values for the caption, the panel, the board and the stars. panelOffset 600 is
        // where the slide-in begins, and starsX -100 holds the stars to the left until
        // onCorrectKey places them.
        captionY = 280;
        captionX = 260;
        panelOffset = 600;
        boardX = 450;
        boardY = 300;
        starsX = -100;
        starsY = 250;
        starSize = 42;
        speed = 140;
        alpha = 255;
        // Placeholder image and overlay, kept until a stage script picks its own.
        image = Assets.messageImage;
        overlay = Assets.messageOverlay;
        keepScrolling = false;
        expectKey1 = false;
        expectKey2=false;
        expectKey3=false;
        expectKey4=false;
        expectKey5 = false;
        showingCorrectFeedback = false;
        showingWrongFeedback = false;
        // leftX 805 is the value the scripts use to park the image on the right, and drills
        // restart their scroll from it. imageY 600 is the matching parking height for caption-only
        // stages.
        leftX = 805;
        imageY = 600;
        animFrame = 0;
        hitCount=0;
        missCount=0;
        lastTime=0;
        currentLesson=host.getLesson();
        // overlayY is set only for lessons 4 and 5; in other lessons it keeps the int default 0.
        if (currentLesson==4){
        // Lesson 4 quiz stages 9, 11 and 13 use the higher strip position 390, and every other
        // lesson 4 stage starts at 415. Lesson 4's own script also sets these values stage by
        // stage.
        switch (stageIndex){
            case 9:
                case 11:
                    case 13:
                        overlayY=390;
                        break;
            default:
                overlayY=415;
        }

        }
        else if (currentLesson==5)
            overlayY=400;
        overlayX = 175;
        host.doNothing();
        // some lesson/stage combinations start with one of the pending flags armed
        if (currentLesson == 6) {
            // Each armed flag is the opening key of the drill on that stage. It matches the flag
            // the next button arms when entering the drill, so a screen rebuilt in the middle of a
            // drill accepts its first key.
            switch (stageIndex) {
                case 12:
                    expectKey1 = true;
                    break;
                case 17:
                    expectKey5 = true;
                    break;
               }
        } else if (currentLesson == 7) {
            if (stageIndex == 8)
                expectKey4 = true;

        }
        else if(currentLesson==8){
                    switch (stageIndex){

        case 7:
                expectKey4 = true;
                break;
        case 11:
        expectKey1 = true;
        break;

      }

        }
        else if (currentLesson==9){
            if (stageIndex==10)
         expectKey3 = true;

        }
        else if (currentLesson==10){
            if (stageIndex==19)
                expectKey1 = true;

        }
        // Completion marks are read once here. Each round sets its field together with the host
        // mark, so the two stay in step for the life of this screen and no host mark is sent
        // twice.
        movedNumbersToNotesDone = host.hasMovedNumbersToNotes();
        addedOneGDone = host.hasAddedOneG();
        addedOneCDone = host.hasAddedOneC();
        addedOneFDone = host.hasAddedOneF();
        host.doNothing();
         host.doNothing();

        namedNoteOneDone = host.hasNamedNoteOne();
        namedNoteTwoDone = host.hasNamedNoteTwo();
        namedNoteThreeDone = host.hasNamedNoteThree();
        numberedNoteOneDone = host.hasNumberedNoteOne();
        numberedNoteTwoDone = host.hasNumberedNoteTwo();
        numberedNoteThreeDone = host.hasNumberedNoteThree();
        firstCueDone = host.hasPlayedAuClaire();
        secondCueDone = host.hasPlayedTisket();

        thirdCueDone = host.hasPlayedRockin();
        // All pass flags start false, so every drill begins on its first image.
        rockinSecondPass = false;
                goodKingSecondPass = false;
        myFifthSecondPass = false;
        seventhCueDone = host.hasPlayedGoodKing();

        eighthCueDone = host.hasPlayedMyFifth();
        trackPlayed = host.hasPlayedBrotherJohn();
        jingleBellsSecondPass = false;
        jingleBellsThirdPass = false;
        jingleBellsFourthPass = false;
        secondImageShown = false;

        twelfthCueDone = host.hasPlayedJingleBells();
        // currentSlideTarget starts on the first book sprite, and the intro cycles through the
        // same six sprites held in frames.
        currentSlideTarget = Assets.book1;
        frames.add(currentSlideTarget);
        frames.add(Assets.book2);
        frames.add(Assets.book3);
        frames.add(Assets.book4);
        frames.add(Assets.book5);
        frames.add(Assets.book6);
          // Drill and listening stages show the host's recording overlay from the start. These
          // lesson and stage pairs are the same ones the prev and next handlers use when they show
          // or hide it.
          if(((currentLesson==6)&&(stageIndex==8||stageIndex==12||stageIndex==17))||((currentLesson==7)&&(stageIndex==6||stageIndex==8||stageIndex==14))
        ||((currentLesson==8)&&(stageIndex==4||stageIndex==7||stageIndex==11))||((currentLesson==9)&&(stageIndex==4|| stageIndex==10))||((currentLesson==10)&&(stageIndex==19))
          )
        host.showRecordingOverlay();

        // Floaters start fully opaque near the bottom, at y 480. The per-frame restart puts them
        // at y 500 instead.
        floaterOneAlpha=255;
        floaterTwoAlpha=255;
        floaterOneX=320;

        floaterOneY = 480;// 480
        floaterTwoX = 300;// 300
        floaterTwoY = 480;
        floaterTwoSprite = Assets.celebrationSpriteAlt;
        floaterOneSprite = Assets.particleA;
        floaterOneSecondSprite=Assets.particleA;
        random = new Random();
          }

    // Slides the panel in until it reaches its resting position
    private void updateSlideIn(float delta) {
                // Runs only while done is true. A touch down earlier in the same update may
                // already have cleared done and placed the panel, and then nothing here moves.
                if (!done)
            return;
        // The grid button stays hidden through the whole slide-in and intro, and the intro end
        // shows it again.
        lessonGridButtonShown=false;
        if (panelOffset > 146) {
            // panelOffset is an int, so the result is truncated: at delta 0.016 the step is 5.92,
            // 600 becomes 594, a step of 6, and the panel reaches 146 after about 76 updates.
            panelOffset -= 370f * delta;
        } else {
            // Clamping to 146 and setting both intro flags starts the book animation later in this
            // same update. Clearing done stops any further slide steps.
            panelOffset = 146;
            introActive = true;
            introTimerActive = true;
            done = false;
        }

    }

    /**
     * Records a correct key. It raises the live and host hit counts, shows the correct board from
     * its start point, and restarts the star burst at full size and opacity, placed over the key
     * that is pressed.
     */
    private void onCorrectKey() {
        // The tune rules read hitCount right after this call to choose the next expected key, so
        // the count must already include this press when they run.
        hitCount++;
        host.incrementCorrectHits();
        showingCorrectFeedback = true;
        boardX = 450;
        boardY = 300;
        showingWrongFeedback = false;
        alpha = 255;
        starsY = 250;
        starSize = 42;
        // Zones 1 to 5 put the stars at x 0, 81, 161, 242 and 320, the same x values draw uses for
        // the expected-key markers. The higher zones use 562, 640 and 720.
        if (hitZoneOne) {
            starsX = 0;
        }
        if (hitZoneTwo) {
            starsX = 81;
        }
        if (hitZoneThree) {
            starsX = 161;
        }
        if (hitZoneFour) {
            starsX = 242;
        }
        if (hitZoneFive) {
            starsX = 320;
        }
        // When several zones are set, the last matching check wins; zones six, seven and eleven
        // leave starsX unchanged.
        if (hitZoneEight) {
            starsX = 562;
        }
        if (hitZoneNine) {
            starsX = 640;
        }
        if (hitZoneTen) {
            starsX = 720;
        }

    }

    /**
     * Counts a miss, tells the host and sets speed to 0, which also halts the stage 19 scroll and
     * the stage 20 imageY ramp.
     */
    private void onWrongKey() {
        // Switching off the correct board makes draw show the wrong board, together with the
        // markers of every expectKey still set, at x 0 to 320 along the key strip.
        showingCorrectFeedback = false;
        showingWrongFeedback = true;
        missCount++;
        host.incrementMissedHits();
        boardX = 450;
        boardY = 300;
        alpha = 255;
        speed = 0;
    }

    // Clears the pending stage flags
    private void clearExpectedKeys() {
        // Drill endings call this before they switch to the result stage, and the next button
        // calls it before it arms a drill, so no key stays armed from an earlier attempt.
        expectKey1 = false;
        expectKey2 = false;
        expectKey3 = false;
        expectKey4 = false;
        expectKey5 = false;
    }

    /**
     * Called after every prev or next press. Resetting imageAlpha to 80 lets the per-update ramp
     * of 4 bring the image back: 80, 84, and so on up to 252, then 256 clamped to 255, which takes
     * 44 updates. The choice reads the stageIndex field, which the caller has just stored.
     */
    private void restartImageFade(int stage) {
        switch (currentLesson) {
            case 1:
                // In lesson 1 imageAlpha becomes 80 only from stage 6 up, skipping stages 22 to 24,
                // 27 to 30, 34 and 43; lesson 2 skips stages 18 and 20; every other lesson always
                // sets it. When skipped, imageAlpha keeps its value.
                if (stageIndex >= 6 && (stageIndex < 22 || stageIndex > 24) && (stageIndex < 27 || stageIndex > 30)
                        && stageIndex != 34 && stageIndex != 43) {
                    imageAlpha = 80;
                }
                break;
            case 2:
                switch (stageIndex) {
                    case 18:
                    case 20:
                        return;
                    default:
                        imageAlpha = 80;
                }
                break;
            default:
                imageAlpha = 80;
        }
    }

    // Slides the cards panel up or down and switches to the neighbouring card when the slide ends
    private void updateTransition(float delta) {
        // The lower arrow presets slideOffset to -800, so this branch runs the strip right to 0
        // and only then swaps the view down one octave. Both branches move at 700 px/s, about 11
        // or 12 pixels per update at delta 0.016, so a full slide takes about 70 updates.
        if (slidingToLowerOctave) {
            if (slideOffset < 0) {
                // slideOffset stays between -800 and 0; the int compound assignment truncates toward
                // zero, so from -800 a step of 11.2 lands on -788.
                slideOffset += 700 * delta;
            } else {
                slideOffset = 0;
                slidingToLowerOctave = false;
                // Each card change also sets the matching state flag, keeping exactly one octave flag
                // true and in step with currentOctaveView.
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
            // The higher arrow presets slideOffset to 0, so this branch runs the strip left to
            // -800 before swapping the view up one octave.
            if (slideOffset > -800) {
                slideOffset -= 700 * delta;
            } else {
                slideOffset = -800;
                slidingToHigherOctave = false;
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
     * Selects the first octave. It is called by a tab before its slide starts and by
     * updateTransition after an arrow slide ends. Keys 1 to 7 then play their first sample set,
     * keys 8 to 10 play the second, and draw puts the octave marker at x 283.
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
     * Second octave: the marker moves to x 307, and keys 8 to 10 borrow samples from the third
     * set.
     */
    private void selectSecondOctave() {
        firstOctave = false;
        secondOctave = true;
        thirdOctave = false;
        fourthOctave = false;
        fifthOctave = false;
        sixthOctave = false;
    }

    /**
     * Third octave: the marker moves to x 342.
     */
    private void selectThirdOctave() {
        firstOctave = false;
        secondOctave = false;
        thirdOctave = true;
        fourthOctave = false;
        fifthOctave = false;
        sixthOctave = false;
    }

    /**
     * Fourth octave, the one a new screen starts in: the marker moves to x 388.
     */
    private void selectFourthOctave() {
        firstOctave = false;
        secondOctave = false;
        thirdOctave = false;
        fourthOctave = true;
        fifthOctave = false;
        sixthOctave = false;
    }

    /**
     * Fifth octave: the marker moves to x 434.
     */
    private void selectFifthOctave() {
        firstOctave = false;
        secondOctave = false;
        thirdOctave = false;
        fourthOctave = false;
        fifthOctave = true;
        sixthOctave = false;
    }

    /**
     * Sixth octave: the marker moves to x 475, and keys 8 to 10 play the seventh-set C, D and E
     * samples.
     */
    private void selectSixthOctave() {
        firstOctave = false;
        secondOctave = false;
        thirdOctave = false;
        fourthOctave = false;
        fifthOctave = false;
        sixthOctave = true;
    }

    // Sets up the message, image and layout for the current stage
    private void updateLessonTen(float delta) {
        // Nothing changes until the intro has set active. The lesson switch at the end of
        // handleTouchEvents calls this on every update while currentLesson is 10.
        if (!active)
            return;
        switch (stageIndex) {
            // Stage 0 is reached by pressing prev on stage 1. Clearing active and setting done
            // restarts the panel slide-in and intro.
            case 0:
                active=false;
                done=true;
                break;
            case 1:
                // With the lesson unlocked, this is a caption-only title stage with the image
                // parked at y 600.
                if (PianoMainActivity.lesson10Unlocked) {
                    imageY = 600;
                    textSize = 36;
                    captionX = 150;
                    caption= PianoMainActivity.theCMajorChordText;
                } else {
                    // While lesson 10 is locked its unlock prompt shows at most once, guarded by exitDone.
                    if (!exitDone) {
                        host.showUnlockLessonPrompt("10");
                        exitDone = true;
                    }
                    imageY =700;
                    caption = "";
                }
                break;
            // Stages 2 and 3 share the chord picture at (49, 170) and differ only in caption and
            // caption x.
            case 2:
                image = Assets.cMajorChord;
                leftX = 49;
                imageY = 170;
                textSize = 22;
                captionX = 85;
                caption= PianoMainActivity.aChordIsText;
                break;
            case 3:
                image = Assets.cMajorChord;
                leftX = 49;
                imageY = 170;
                textSize = 22;
                captionX = 60;
                caption= PianoMainActivity.theCText;
                break;
            case 4:
                imageY = 700;
                textSize = 17;
                captionX = 60;
                caption= PianoMainActivity.beSureToText;
                break;
            // Stage 5 shows the second chord picture at the top, x 80, with no caption.
            case 5:
                image = Assets.cMajor2;
                leftX = 80;
                imageY = 0;
                caption = "";
                break;
            case 6:
                imageY = 700;
                textSize = 30;
                captionX = 100;
                caption= PianoMainActivity.cMajorChordsLhText;
                break;
            case 7:
                imageY = 700;
                textSize = 40;
                captionX = 140;
                caption = PianoMainActivity.playAndCountText;
                break;
            // Stages 8, 11 and 14 show the left-hand, right-hand and both-hands chord pages at (0,
            // 104). They set no caption, so the play-and-count caption of the stage before stays
            // on screen.
            case 8:
                image = Assets.cMajorChordsLH;
                leftX = 0;
                imageY = 104;
                break;
            case 9:
                imageY = 700;
                textSize = 30;
                captionX = 100;
                caption = PianoMainActivity.cMajorChordsRhText;
                break;
            case 10:
                imageY = 700;
                textSize = 40;
                captionX = 140;
                caption = PianoMainActivity.playAndCountText;
                break;
            case 11:
                image = Assets.cMajorChordsRH;
                leftX = 0;
                imageY = 104;
                break;
            case 12:
                imageY = 700;
                textSize = 30;
                captionX = 100;
                caption = PianoMainActivity.cMajorChordsBhText;
                break;
            case 13:
                imageY = 700;
                textSize = 40;
                captionX = 140;
                caption = PianoMainActivity.playAndCountText;
                break;
            case 14:
                image = Assets.cMajorChordsBH;
                leftX = 0;
                imageY = 104;
                break;
            case 15:
                imageY = 600;
                textSize = 36;
                captionX = 150;
                caption= PianoMainActivity.brotherJohnText;
                break;
            case 16:
                imageY = 700;
                textSize = 17;
                captionX = 60;
                caption= PianoMainActivity.readByPatternsText;
                break;
            case 17:
                imageY = 700;
                textSize = 30;
                captionX = 100;
                caption = PianoMainActivity.thinkThePatternText;
                break;
            case 18:
                textSize = 30;
                captionX = 130;
                imageY = 600;
                caption = PianoMainActivity.nowPlayBrotherJohnText;
                break;
            case 19:
                caption = "";
                // The first pass shows image one. After the swap below, secondImageShown stops
                // this line from putting image one back.
                if (!secondImageShown) {
                    image = Assets.brotherJohn1;
                }
                // imageY 1 pins the scrolling image to the top for the whole drill.
                imageY = 1;
                // Once the image's left edge reaches 0 the scroll halts unless keepScrolling is set; this
                // stage never sets speed back above 0.
                if (leftX <= 0 && !keepScrolling) {
                    speed = 0;
                }
                // leftX is an int and the step is truncated toward zero. At speed 140 and delta
                // 0.016 the step is 2.24, so 805 becomes 802, a step of 3 while leftX is positive,
                // and the step drops to 2 once it is negative. A pass ends when leftX is -1233 or
                // less.
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    // Restarting at 805 begins the next pass from the right. It is also the value
                    // stage 20 receives before it sets its own leftX.
                    leftX = 805;
                    // the image scrolls across twice before the results stage starts
                    if (!secondImageShown) {
                        secondImageShown = true;
                        image = Assets.brotherJohn2;
                        keepScrolling = false;
                    } else {
                        // Finishing the second pass also counts as having played the song, and the
                        // host is marked once.
                        if (!trackPlayed) {
                            host.markPlayedBrotherJohn();
                            trackPlayed = true;
                        }
                        // Hits and misses are moved into savedHitCount and savedMissCount before the
                        // live counters are zeroed, so stage 20 grades the round just finished;
                        // imageY starts at -200 and stage 20 ramps it up to 90 from there.
                        keepScrolling = false;
                        clearExpectedKeys();
                        stageIndex = 20;
                        savedHitCount = hitCount;
                        savedMissCount = missCount;
                        hitCount = 0;
                        missCount = 0;
                        Assets.correctSound.play(1.0f);
                        // leftX 249 lasts only until stage 20 runs, because that stage sets leftX
                        // to 230 or 125 on every update. imageY -200 is the start of its climb.
                        leftX = 249;
                        imageY =-200;
                        host.doNothing();
                    }
                }
                break;

            case 20:
                leftX = 230;
                // savedMissCount holds the misses and savedHitCount the hits, copied from the counters
                // when stage 19 finished; more than one miss always gives the poor result.
                if (savedMissCount > 1) {
                    image = Assets.failResult;
                    leftX = 125;
                } else {
                    // Integer division sets the bar: with 28 saved hits it is 14, so 1 miss shows
                    // fewMissesImage. With 0 hits and 0 misses, 0 >= 0 selects someMissesImage.
                    if ((savedMissCount >= savedHitCount / 2)) {
                        image = Assets.someMissesImage;
                    } else {
                        image = Assets.fewMissesImage;

                    }

                }
                if (imageY < 90) {
                    // Compound assignment truncates back to int: with speed 140 and delta 0.016
                    // the step is 3.36, so imageY grows by 3. It starts at -200 when stage 20
                    // begins and stops at 90, about 1.4 s at that speed; while speed is 0 it stays
                    // where it is.
                    imageY += speed * 1.5f * delta;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35;
                captionX = 90;
                // Clearing keepScrolling and secondImageShown on every update means a return to
                // stage 19 always starts on image one with scrolling locked at x 0.
                keepScrolling = false;
                secondImageShown = false;
                break;
            case 21:
                textSize = 22;
                captionX = 60;
                imageY = 600;
                caption = PianoMainActivity.congratsBrotherJohnText;
                break;




            // While brotherJohnRetryPending is set, the closing stage only shows the extra
            // caption, and the next button uses up the replay. Once it is used, arriving here
            // again runs the else branch at once and hands over to lesson 11.
            case 22:
                if (brotherJohnRetryPending) {
                    leftX = 805;
                    imageY = 700;
                    caption = PianoMainActivity.captionTwentyTwo;
                    textSize = 28;
                    captionX = 68;
                } else {
                    leftX = 805;
                    imageY = 600;
                    currentLesson = 11;
                    host.setLessonsStarted(11);
                    stageIndex = 1;
                    gameLevel = Math.max(gameLevel, 11);
                    host.setPage(1);
                    // exitDone also guards the stage 1 unlock prompt and only the constructor clears
                    // it, so if that prompt already showed, the lesson 11 prompt is not shown here.
                    if (!exitDone) {
                        host.showUnlockLessonPrompt("11");
                        exitDone = true;
                    }
                    active = false;
                    done = true;
                    caption = "";

                }
                break;
        }
    }

	/**
	 * Updates the layout, caption and animation of the current stage
	 */
	private void updateLessonFour(float delta) {

		// Lesson 4 waits for active, which only the intro end sets.
		if (active == false) {
			return;
		}

		/* status of game page */
		switch (stageIndex) {

		// Stage 0, reached by prev from stage 1, deactivates the lesson and replays the slide-in.
		case 0:
			this.active = false;
			this.done = true;
			break;

		case 1:

			// Stage 1 parks the image at (805, 700) and shows only the opening caption.
			imageY = 700;
			leftX = 805;

			this.caption = PianoMainActivity.CAPTION_START;
			this.textSize = 18;
			this.captionX = 45;

			break;

		case 2:

			// Stages 2 and 3 share the inverted-hand picture at (49, 170) and show the two note
			// captions.
			this.image = Assets.oneHandInverted;
			this.leftX = 49;
			this.imageY = 170;
			this.caption = PianoMainActivity.CAPTION_NOTE_ONE;
			this.textSize = 18;
			this.captionX = 47;

			break;

		case 3:

			this.image = Assets.oneHandInverted;
			this.leftX = 49;
			this.imageY = 170;
			this.caption = PianoMainActivity.CAPTION_NOTE_TWO;
			this.textSize = 18;
			this.captionX = 47;

			break;

		case 4:

			// Stage 4 also resets the quiz state, so stage 5 starts on question 0 with the strip
			// at (175, 415).
			this.image = Assets.notesCount;
			this.leftX = 49;
			this.imageY = 170;
			this.caption = PianoMainActivity.CAPTION_NOTE_TWO;
			this.textSize = 18;
			this.captionX = 47;

			animFrame = 0;
			phase = 0;
			overlayX = 175;
			overlayY = 415;

			break;
		case 5:

			// Stage 5 is a nine-question quiz. animFrame 0 to 8 is the question, the overlay holds
			// three answer pads, and handleTouchEvents grades the taps and sets phase 1 on a right
			// answer.
			this.image = Assets.assigningCounts;
			this.overlay = Assets.oneTwoThree;
			this.leftX = 29;
			this.imageY = 210;
			this.caption = PianoMainActivity.quizText;
			this.textSize = 50;
			this.captionX = 300;

			// Any animFrame above 8 skips the slide code. Only 9, reached after the ninth right
			// answer, leads on to result stage 6.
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
					// The host mark is sent only while the field is false, so a replayed quiz does
					// not send it again.
					if (movedNumbersToNotesDone == false) {
						host.markMovedNumbersToNotes();
						movedNumbersToNotesDone = true;
					}
					// Starting the result stage at -200 makes its imageY climb back up to 90,
					// rather than reusing the lesson's 210.
					imageY = -200;
					host.doNothing();
				}
				break;
			}

			// slide up, then advance to the next frame
			if (phase == 1) {
				if (overlayX > -280) {
					// overlayX is an int, so 600*0.016 = 9.6 moves it 9. The trip from 175 to -280
					// (455 units) then takes about 51 calls.
					overlayX -= (600 * delta);
				} else {
					overlayX = 175;
					// Each finished slide moves one question on. draw places the note marker for
					// each of frames 0 to 8, and frame 9 ends the quiz on the next update.
					if(animFrame == 0) animFrame = 1;
					else if(animFrame == 1) animFrame = 2;
					else if(animFrame == 2) animFrame = 3;
					else if(animFrame == 3) animFrame = 4;
					else if(animFrame == 4) animFrame = 5;
					else if(animFrame == 5) animFrame = 6;
					else if(animFrame == 6) animFrame = 7;
					else if(animFrame == 7) animFrame = 8;
					else if(animFrame == 8) animFrame = 9;
					// Back to 0, so the next question waits for another tap.
					phase = 0;
				}
			}

			break;

		case 6:

			// Result stage for quiz 5. These resets run on every update, so whichever stage
			// follows starts with question 0 and the strip at its start.
			this.animFrame = 0;
			this.phase = 0;
			overlayX = 175;
			overlayY = 415;
			leftX = 230;

			// More than 5 misses fails. Otherwise integer division sets the bar: 9 hits give 4, so
			// 4 misses show someMissesImage and 3 show fewMissesImage. The next button then reads
			// image to choose between a retry and moving on.
			if (missCount > 5) {
				image = Assets.failResult;
				leftX = 125;
			} else if (missCount >= hitCount / 2) {
				image = Assets.someMissesImage;
			} else
				image = Assets.fewMissesImage;

			// imageY climbs from the -200 the quiz left and stops at 90. The step is speed * 1.5
			// per second, so with speed at 0 the result image stays where it is.
			if (imageY < 90) {
				imageY += (speed * 1.5F * delta);
			} else
				imageY = 90;

			this.caption = "";
			this.textSize = 35;
			this.captionX = 90;

			break;
			
		case 7:

			this.animFrame = 0;
			this.phase = 0;
			overlayX = 175;
			overlayY = 415;
			
			// Stages 7 and 8 show the intro sprite at x 0. Stage 8 also raises the strip to y 390
			// for the three quizzes that follow.
			this.image = Assets.introSprite;
			this.leftX = 0;
			this.imageY = 170;
			this.caption = PianoMainActivity.barLinesText;
			this.textSize = 25;
			this.captionX = 90;

			break;
		
		case 8:

			this.image = Assets.introSprite;
			this.leftX = 0;
			this.imageY = 170;
			this.caption = PianoMainActivity.eachMeasureInTimeText;
			this.textSize = 22;
			this.captionX = 70;
			this.overlayY = 390;
			this.animFrame = 0;
			this.phase = 0;
			
			break;

		case 9:

			// Stages 9, 11 and 13 are four-question quizzes. Frames 0 to 2 keep the picture at x
			// 0, and frame 3 pans it left at 300 px/s to -142. At delta 0.016 the int leftX moves
			// 4 per update, because 0 - 4.8 truncates to -4, so the pan takes about 36 updates.
			this.image = Assets.addOneG;
			this.overlay = Assets.trebleClefOptions;

			if (animFrame == 0 || animFrame == 1 || animFrame == 2) {
				leftX = 0;
			} else if (animFrame == 3) {
				if (leftX > -142)
					leftX -= (300 * delta);
				else
					leftX = -142;
			}

			this.imageY = 190;
			this.caption = PianoMainActivity.quizText;
			this.textSize = 50;
			this.captionX = 300;

			// animFrame 4 ends this quiz, marks the host's G step once, and moves to result stage
			// 10.
			if (animFrame != 0 && 
				animFrame != 1 &&
				animFrame != 2 &&
				animFrame != 3) {
				if (animFrame == 4) {
					stageIndex = 10;
					phase = 0;
					if (addedOneGDone == false) {
						host.markAddedOneG();
						addedOneGDone = true;
					}
					imageY = -200;
				}
				break;
			}

			// Same slide as stage 5: a right answer moves the strip off to the left, and the
			// question advances when it passes -280.
			if (phase == 1) {
				if (overlayX > -280) {
					overlayX -= (600 * delta);
				} else {
					overlayX = 175;
					if(animFrame == 0) animFrame = 1;
					else if(animFrame == 1) animFrame = 2;
					else if(animFrame == 2) animFrame = 3;
					else if(animFrame == 3) animFrame = 4;
					phase = 0;
				}
			}
			
			break;

		// Result for quiz 9, with the same thresholds as stage 6 and the strip kept at y 390.
		case 10:

			this.animFrame = 0;
			this.phase = 0;
			overlayX = 175;
			overlayY = 390;
			leftX = 230;

			if (missCount > 5) {
				image = Assets.failResult;
				leftX = 125;
			} else if (missCount >= hitCount / 2) {
				image = Assets.someMissesImage;
			} else
				image = Assets.fewMissesImage;

			if (imageY < 90) {
				imageY += (speed * 1.5F * delta);
			} else
				imageY = 90;

			this.caption = "";
			this.textSize = 35;
			this.captionX = 90;

			break;
			
		case 11:

			// Same four-question quiz as stage 9 with its own picture. Its end marks the host's C
			// step and moves to result stage 12.
			this.image = Assets.addOneC;
			this.overlay = Assets.trebleClefOptions;

			if (animFrame == 0 || animFrame == 1 || animFrame == 2) {
				leftX = 0;
			} else if (animFrame == 3) {
				if (leftX > -142)
					leftX -= (300 * delta);
				else
					leftX = -142;
			}

			this.imageY = 190;
			this.caption = PianoMainActivity.quizText;
			this.textSize = 50;
			this.captionX = 300;

			if (animFrame != 0 && 
				animFrame != 1 &&
				animFrame != 2 &&
				animFrame != 3) {
				if (animFrame == 4) {
					stageIndex = 12;
					phase = 0;
					if (addedOneCDone == false) {
						host.markAddedOneC();
						addedOneCDone = true;
					}
					imageY = -200;
				}
				break;
			}

			if (phase == 1) {
				if (overlayX > -280) {
					overlayX -= (600 * delta);
				} else {
					overlayX = 175;
					if(animFrame == 0) animFrame = 1;
					else if(animFrame == 1) animFrame = 2;
					else if(animFrame == 2) animFrame = 3;
					else if(animFrame == 3) animFrame = 4;
					phase = 0;
				}
			}
			
			break;
			
		// Result for quiz 11, graded the same way as stages 6 and 10.
		case 12:

			this.animFrame = 0;
			this.phase = 0;
			overlayX = 175;
			overlayY = 390;
			leftX = 230;

			if (missCount > 5) {
				image = Assets.failResult;
				leftX = 125;
			} else if (missCount >= hitCount / 2) {
				image = Assets.someMissesImage;
			} else
				image = Assets.fewMissesImage;

			if (imageY < 90) {
				imageY += (speed * 1.5F * delta);
			} else
				imageY = 90;

			this.caption = "";
			this.textSize = 35;
			this.captionX = 90;

			break;
			
		case 13:

			// The last quiz uses the bass clef strip. Its end marks the F step and moves to result
			// stage 14.
			this.image = Assets.addOneF;
			this.overlay = Assets.bassClefOptions;

			if (animFrame == 0 || animFrame == 1 || animFrame == 2) {
				leftX = 0;
			} else if (animFrame == 3) {
				if (leftX > -142)
					leftX -= (300 * delta);
				else
					leftX = -142;
			}

			this.imageY = 190;
			this.caption = PianoMainActivity.quizText;
			this.textSize = 50;
			this.captionX = 300;

			if (animFrame != 0 && 
				animFrame != 1 &&
				animFrame != 2 &&
				animFrame != 3) {
				if (animFrame == 4) {
					stageIndex = 14;
					phase = 0;
					if (addedOneFDone == false) {
						host.markAddedOneF();
						addedOneFDone = true;
					}
					imageY = -200;
				}
				break;
			}

			if (phase == 1) {
				if (overlayX > -280) {
					overlayX -= (600 * delta);
				} else {
					overlayX = 175;
					if(animFrame == 0) animFrame = 1;
					else if(animFrame == 1) animFrame = 2;
					else if(animFrame == 2) animFrame = 3;
					else if(animFrame == 3) animFrame = 4;
					phase = 0;
				}
			}
			
			break;
			
		// Result for quiz 13. A pass lets next move on to the closing caption at 15.
		case 14:

			this.animFrame = 0;
			this.phase = 0;
			overlayX = 175;
			overlayY = 390;
			leftX = 230;

			if (missCount > 5) {
				image = Assets.failResult;
				leftX = 125;
			} else if (missCount >= hitCount / 2) {
				image = Assets.someMissesImage;
			} else
				image = Assets.fewMissesImage;

			if (imageY < 90) {
				imageY += (speed * 1.5F * delta);
			} else
				imageY = 90;

			this.caption = "";
			this.textSize = 35;
			this.captionX = 90;

			break;
			
		// Closing caption with the image parked at (805, 700).
		case 15:
			
			this.leftX = 805;
			this.imageY = 700;
			this.caption = PianoMainActivity.congratsWritingTimeText;
			this.textSize = 23;
			this.captionX = 65;
			
			break;
			
		// Hands over to lesson 5. The host's lesson count becomes 5, gameLevel rises to at least
		// 5, page 1 is stored, and clearing active with done set replays the slide-in and intro
		// for the new lesson.
		case 16:
			
			this.leftX = 805;
			this.imageY = 600;
			this.currentLesson = 5;
			host.setLessonsStarted(5);
			// Before the screen deactivates, the stage is rewound to 1 with currentLesson 5, so the
			// next activation starts from the first caption.
			this.stageIndex = 1;
			this.gameLevel = Math.max(this.gameLevel, 5);

			host.setPage(1);
			
			this.active = false;
			this.done = true;
			
			break;

		default:
			break;
		}
	}

/**
 * Drives a numbered stage sequence. Stages 5, 7, 10, 12, 17 and 19 are rounds that step animFrame
 * from 0 to 12 and then hand over to the next index, which is a result stage (6, 8, 11, 13, 18 or
 * 20) that picks an image from missCount and hitCount. Stages 0 and 22 end the sequence by
 * clearing active.
 */
    // Advances the stage sequence by one frame, scaling movement by frameScale.
    private void updateLessonFive(float frameScale) {
        // Idle until the intro end sets active.
        if (!active) {
            return;
        }
        switch (stageIndex) {
            // Stage 0, reached by prev from stage 1, deactivates the lesson and replays the
            // slide-in and intro.
            case 0:
                active = false;
                done = true;
                break;
            case 1:
                // With the intro off, this stage only clears the caption and sets imageY. Image,
                // leftX and textSize keep their previous values. The prompt shows at most once per
                // instance because exitDone is never reset in this method, not even by the restart
                // in stage 22.
                if (!PianoMainActivity.lesson5Unlocked) {
                    if (!exitDone) {
                        host.showUnlockLessonPrompt("5");
                        exitDone = true;
                    }
                    imageY = 700;
                    caption = "";
                    break;
                }
                // Stages 1 to 4 show the first title banner at (-5, 221) with a caption made of
                // rememberText, a space and one part title.
                image = Assets.firstTitleBanner;
                leftX = -5;
                imageY = 221;
                caption = PianoMainActivity.rememberText + " " + PianoMainActivity.partOneTitle;
                textSize = 21.0f;
                captionX = 80;
                break;

            case 2:
                image = Assets.firstTitleBanner;
                leftX = -5;
                imageY = 221;
                caption = PianoMainActivity.rememberText + " " + PianoMainActivity.partTwoTitle;
                textSize = 19.0f;
                captionX = 50;
                break;

            case 3:
                image = Assets.firstTitleBanner;
                leftX = -5;
                imageY = 221;
                caption = PianoMainActivity.rememberText + " " + PianoMainActivity.partThreeTitle;
                textSize = 22.0f;
                captionX = 80;
                break;

            case 4:
                // Resets the counters the round stages read, so a round that follows starts at
                // animFrame 0 with overlayX at 182.
                animFrame = 0;
                image = Assets.firstTitleBanner;
                leftX = -5;
                imageY = 221;
                caption = PianoMainActivity.rememberText + " " + PianoMainActivity.partFourTitle;
                textSize = 19.0f;
                captionX = 55;
                overlayX = 182;
                overlayY = 400;
                break;

            case 5:
                // A twelve-question letter round. The strip holds five pads, and animFrame 0 to 11
                // is the question.
                image = Assets.nameNoteOne;
                overlay = Assets.cdefg;
                imageY = 210;
                // Frame 10 pans the picture left to -142 at 300 px/s, frame 11 holds it at -142,
                // and every other frame keeps it at 29.
                if (animFrame == 10) {
                    if (leftX > -142) {
                        leftX -= 300.0f * frameScale;
                    } else {
                        leftX = -142;
                    }
                } else if (animFrame == 11) {
                    leftX = -142;
                } else {
                    leftX = 29;
                }
                caption = PianoMainActivity.continueText;
                textSize = 50.0f;
                captionX = 300;
                if (animFrame == 0 || animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 6 || animFrame == 7 || animFrame == 8 || animFrame == 9 || animFrame == 10 || animFrame == 11) {
                    if (phase == 1) {
                        // The strip leaves faster than in lesson 4, at 800 px/s down to -460. At
                        // delta 0.016 the step is 12.8, so 182 becomes 169, a step of 13 while
                        // positive, and the step drops to 12 once it is negative. The trip takes
                        // about 53 updates.
                        if (overlayX > -460) {
                            overlayX -= 800.0f * frameScale;
                        } else {
                            overlayX = 182;
                            if (animFrame == 0) {
                                animFrame = 1;
                            } else if (animFrame == 1) {
                                animFrame = 2;
                            } else if (animFrame == 2) {
                                animFrame = 3;
                            } else if (animFrame == 3) {
                                animFrame = 4;
                            } else if (animFrame == 4) {
                                animFrame = 5;
                            } else if (animFrame == 5) {
                                animFrame = 6;
                            } else if (animFrame == 6) {
                                animFrame = 7;
                            } else if (animFrame == 7) {
                                animFrame = 8;
                            } else if (animFrame == 8) {
                                animFrame = 9;
                            } else if (animFrame == 9) {
                                animFrame = 10;
                            } else if (animFrame == 10) {
                                animFrame = 11;
                            } else if (animFrame == 11) {
                                animFrame = 12;
                            }
                            phase = 0;
                        }
                    }
                } else if (animFrame == 12) {
                    // Leaving the round: the next index is the result stage, phase is cleared, and
                    // imageY starts at -200 so the result stage can climb it back to 90.
                    stageIndex = 6;
                    phase = 0;
                    if (!namedNoteOneDone) {
                        host.markNamedNote("One");
                        namedNoteOneDone = true;
                    }
                    imageY = -200;
                    host.doNothing();
                }
                break;

            case 6:
                // These resets run on every call while the result stage is shown, so the following
                // round always begins at animFrame 0, phase 0 and overlayX 182. Nothing in this case
                // changes stageIndex.
                animFrame = 0;
                phase = 0;
                overlayX = 182;
                overlayY = 400;
                leftX = 230;
                // Lesson 5 fails above 4 misses. For example, 12 hits set a bar of 6, so 4 misses
                // still show fewMissesImage, while 0 hits and 0 misses show someMissesImage.
                if (missCount > 4) {
                    image = Assets.failResult;
                    leftX = 125;
                } else if (missCount >= hitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (imageY < 90) {
                    imageY += speed * 1.5f * frameScale;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35.0f;
                captionX = 90;
                break;
            case 7:
                // Same twelve-question round as stage 5, with the number strip. It ends in result
                // stage 8 with the first numbered-note mark.
                image = Assets.nameNoteOne;
                overlay = Assets.oneToFive;
                imageY = 210;
                if (animFrame == 10) {
                    if (leftX > -142) {
                        leftX -= 300.0f * frameScale;
                    } else {
                        leftX = -142;
                    }
                } else if (animFrame == 11) {
                    leftX = -142;
                } else {
                    leftX = 29;
                }
                caption = PianoMainActivity.continueText;
                textSize = 50.0f;
                captionX = 300;
                if (animFrame == 0 || animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 6 || animFrame == 7 || animFrame == 8 || animFrame == 9 || animFrame == 10 || animFrame == 11) {
                    if (phase == 1) {
                        if (overlayX > -460) {
                            overlayX -= 800.0f * frameScale;
                        } else {
                            overlayX = 182;
                            if (animFrame == 0) {
                                animFrame = 1;
                            } else if (animFrame == 1) {
                                animFrame = 2;
                            } else if (animFrame == 2) {
                                animFrame = 3;
                            } else if (animFrame == 3) {
                                animFrame = 4;
                            } else if (animFrame == 4) {
                                animFrame = 5;
                            } else if (animFrame == 5) {
                                animFrame = 6;
                            } else if (animFrame == 6) {
                                animFrame = 7;
                            } else if (animFrame == 7) {
                                animFrame = 8;
                            } else if (animFrame == 8) {
                                animFrame = 9;
                            } else if (animFrame == 9) {
                                animFrame = 10;
                            } else if (animFrame == 10) {
                                animFrame = 11;
                            } else if (animFrame == 11) {
                                animFrame = 12;
                            }
                            phase = 0;
                        }
                    }
                } else if (animFrame == 12) {
                    stageIndex = 8;
                    phase = 0;
                    if (!numberedNoteOneDone) {
                        host.markNumberedNote("One");
                        numberedNoteOneDone = true;
                    }
                    imageY = -200;
                    host.doNothing();
                }
                break;
            // Result for round 7, graded like stage 6.
            case 8:
                animFrame = 0;
                phase = 0;
                overlayX = 182;
                overlayY = 400;
                leftX = 230;
                if (missCount > 4) {
                    image = Assets.failResult;
                    leftX = 125;
                } else if (missCount >= hitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (imageY < 90) {
                    imageY += speed * 1.5f * frameScale;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35.0f;
                captionX = 90;
                break;
            // Shows the end text at leftX 805 with imageY 700. Image and overlay stay as the
            // previous stage left them, and stageIndex is not advanced here.
            case 9:
                leftX = 805;
                imageY = 700;
                caption = PianoMainActivity.endText;
                textSize = 18.0f;
                captionX = 35;
                break;
            case 10:
                // Letter round on the second picture. It ends in result stage 11 and sends the
                // second named-note mark once.
                image = Assets.nameNoteTwo;
                overlay = Assets.cdefg;
                imageY = 210;
                if (animFrame == 10) {
                    if (leftX > -142) {
                        leftX -= 300.0f * frameScale;
                    } else {
                        leftX = -142;
                    }
                } else if (animFrame == 11) {
                    leftX = -142;
                } else {
                    leftX = 29;
                }
                caption = PianoMainActivity.continueText;
                textSize = 50.0f;
                captionX = 300;
                if (animFrame == 0 || animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 6 || animFrame == 7 || animFrame == 8 || animFrame == 9 || animFrame == 10 || animFrame == 11) {
                    if (phase == 1) {
                        if (overlayX > -460) {
                            overlayX -= 800.0f * frameScale;
                        } else {
                            overlayX = 182;
                            if (animFrame == 0) {
                                animFrame = 1;
                            } else if (animFrame == 1) {
                                animFrame = 2;
                            } else if (animFrame == 2) {
                                animFrame = 3;
                            } else if (animFrame == 3) {
                                animFrame = 4;
                            } else if (animFrame == 4) {
                                animFrame = 5;
                            } else if (animFrame == 5) {
                                animFrame = 6;
                            } else if (animFrame == 6) {
                                animFrame = 7;
                            } else if (animFrame == 7) {
                                animFrame = 8;
                            } else if (animFrame == 8) {
                                animFrame = 9;
                            } else if (animFrame == 9) {
                                animFrame = 10;
                            } else if (animFrame == 10) {
                                animFrame = 11;
                            } else if (animFrame == 11) {
                                animFrame = 12;
                            }
                            phase = 0;
                        }
                    }
                } else if (animFrame == 12) {
                    stageIndex = 11;
                    phase = 0;
                    if (!namedNoteTwoDone) {
                        host.markNamedNote("Two");
                        namedNoteTwoDone = true;
                    }
                    imageY = -200;
                }
                break;

            // Result for round 10.
            case 11:
                animFrame = 0;
                phase = 0;
                overlayX = 182;
                overlayY = 400;
                leftX = 230;
                if (missCount > 4) {
                    image = Assets.failResult;
                    leftX = 125;
                } else if (missCount >= hitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (imageY < 90) {
                    imageY += speed * 1.5f * frameScale;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35.0f;
                captionX = 90;
                break;

            case 12:
                // Number round on the second picture. It ends in result stage 13 and sends the
                // second numbered-note mark once.
                image = Assets.nameNoteTwo;
                overlay = Assets.oneToFive;
                imageY = 210;
                if (animFrame == 10) {
                    if (leftX > -142) {
                        leftX -= 300.0f * frameScale;
                    } else {
                        leftX = -142;
                    }
                } else if (animFrame == 11) {
                    leftX = -142;
                } else {
                    leftX = 29;
                }
                caption = PianoMainActivity.continueText;
                textSize = 50.0f;
                captionX = 300;
                if (animFrame == 0 || animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 6 || animFrame == 7 || animFrame == 8 || animFrame == 9 || animFrame == 10 || animFrame == 11) {
                    if (phase == 1) {
                        if (overlayX > -460) {
                            overlayX -= 800.0f * frameScale;
                        } else {
                            overlayX = 182;
                            if (animFrame == 0) {
                                animFrame = 1;
                            } else if (animFrame == 1) {
                                animFrame = 2;
                            } else if (animFrame == 2) {
                                animFrame = 3;
                            } else if (animFrame == 3) {
                                animFrame = 4;
                            } else if (animFrame == 4) {
                                animFrame = 5;
                            } else if (animFrame == 5) {
                                animFrame = 6;
                            } else if (animFrame == 6) {
                                animFrame = 7;
                            } else if (animFrame == 7) {
                                animFrame = 8;
                            } else if (animFrame == 8) {
                                animFrame = 9;
                            } else if (animFrame == 9) {
                                animFrame = 10;
                            } else if (animFrame == 10) {
                                animFrame = 11;
                            } else if (animFrame == 11) {
                                animFrame = 12;
                            }
                            phase = 0;
                        }
                    }
                } else if (animFrame == 12) {
                    stageIndex = 13;
                    phase = 0;
                    if (!numberedNoteTwoDone) {
                        host.markNumberedNote("Two");
                        numberedNoteTwoDone = true;
                    }
                    imageY = -200;
                    host.doNothing();
                }
                break;
            // Result for round 12. A pass lets next move on to the second set of title stages.
            case 13:
                animFrame = 0;
                phase = 0;
                overlayX = 182;
                overlayY = 400;
                leftX = 230;
                if (missCount > 4) {
                    image = Assets.failResult;
                    leftX = 125;
                } else if (missCount >= hitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (imageY < 90) {
                    imageY += speed * 1.5f * frameScale;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35.0f;
                captionX = 90;
                break;
            // Stages 14 to 16 reuse the title layout of stages 1 to 4 with the second banner.
            // Unlike stage 4, they do not reset animFrame or overlayX.
            case 14:
                image = Assets.secondTitleBanner;
                leftX = -5;
                imageY = 221;
                caption = PianoMainActivity.rememberText + " " + PianoMainActivity.partSixTitle;
                textSize = 21.0f;
                captionX = 70;
                break;
            case 15:
                image = Assets.secondTitleBanner;
                leftX = -5;
                imageY = 221;
                caption = PianoMainActivity.rememberText + " " + PianoMainActivity.partFiveTitle;
                textSize = 19.0f;
                captionX = 50;
                break;
            case 16:
                image = Assets.secondTitleBanner;
                leftX = -5;
                imageY = 221;
                caption = PianoMainActivity.rememberText + " " + PianoMainActivity.partFourTitle;
                textSize = 19.0f;
                captionX = 55;
                break;
            case 17:
                // Letter round on the third picture. It ends in result stage 18 and sends the
                // third named-note mark once.
                image = Assets.nameNoteThree;
                overlay = Assets.cdefg;
                imageY = 210;
                if (animFrame == 10) {
                    if (leftX > -142) {
                        leftX -= 300.0f * frameScale;
                    } else {
                        leftX = -142;
                    }
                } else if (animFrame == 11) {
                    leftX = -142;
                } else {
                    leftX = 29;
                }
                caption = PianoMainActivity.continueText;
                textSize = 50.0f;
                captionX = 300;
                if (animFrame == 0 || animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 6 || animFrame == 7 || animFrame == 8 || animFrame == 9 || animFrame == 10 || animFrame == 11) {
                    if (phase == 1) {
                        if (overlayX > -460) {
                            overlayX -= 800.0f * frameScale;
                        } else {
                            overlayX = 182;
                            if (animFrame == 0) {
                                animFrame = 1;
                            } else if (animFrame == 1) {
                                animFrame = 2;
                            } else if (animFrame == 2) {
                                animFrame = 3;
                            } else if (animFrame == 3) {
                                animFrame = 4;
                            } else if (animFrame == 4) {
                                animFrame = 5;
                            } else if (animFrame == 5) {
                                animFrame = 6;
                            } else if (animFrame == 6) {
                                animFrame = 7;
                            } else if (animFrame == 7) {
                                animFrame = 8;
                            } else if (animFrame == 8) {
                                animFrame = 9;
                            } else if (animFrame == 9) {
                                animFrame = 10;
                            } else if (animFrame == 10) {
                                animFrame = 11;
                            } else if (animFrame == 11) {
                                animFrame = 12;
                            }
                            phase = 0;
                        }
                    }
                } else if (animFrame == 12) {
                    stageIndex = 18;
                    phase = 0;
                    if (!namedNoteThreeDone) {
                        host.markNamedNote("Three");
                        namedNoteThreeDone = true;
                    }
                    imageY = -200;
                }
                break;
            // Result for round 17.
            case 18:
                animFrame = 0;
                phase = 0;
                overlayX = 182;
                overlayY = 400;
                leftX = 230;
                if (missCount > 4) {
                    image = Assets.failResult;
                    leftX = 125;
                } else if (missCount >= hitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (imageY < 90) {
                    imageY += speed * 1.5f * frameScale;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35.0f;
                captionX = 90;
                break;
            case 19:
                // Number round on the third picture. It ends in result stage 20 and sends the
                // third numbered-note mark once.
                image = Assets.nameNoteThree;
                overlay = Assets.oneToFive;
                imageY = 210;
                if (animFrame == 10) {
                    if (leftX > -142) {
                        leftX -= 300.0f * frameScale;
                    } else {
                        leftX = -142;
                    }
                } else if (animFrame == 11) {
                    leftX = -142;
                } else {
                    leftX = 29;
                }
                caption = PianoMainActivity.continueText;
                textSize = 50.0f;
                captionX = 300;
                if (animFrame == 0 || animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 6 || animFrame == 7 || animFrame == 8 || animFrame == 9 || animFrame == 10 || animFrame == 11) {
                    if (phase == 1) {
                        if (overlayX > -460) {
                            overlayX -= 800.0f * frameScale;
                        } else {
                            overlayX = 182;
                            if (animFrame == 0) {
                                animFrame = 1;
                            } else if (animFrame == 1) {
                                animFrame = 2;
                            } else if (animFrame == 2) {
                                animFrame = 3;
                            } else if (animFrame == 3) {
                                animFrame = 4;
                            } else if (animFrame == 4) {
                                animFrame = 5;
                            } else if (animFrame == 5) {
                                animFrame = 6;
                            } else if (animFrame == 6) {
                                animFrame = 7;
                            } else if (animFrame == 7) {
                                animFrame = 8;
                            } else if (animFrame == 8) {
                                animFrame = 9;
                            } else if (animFrame == 9) {
                                animFrame = 10;
                            } else if (animFrame == 10) {
                                animFrame = 11;
                            } else if (animFrame == 11) {
                                animFrame = 12;
                            }
                            phase = 0;
                        }
                    }
                } else if (animFrame == 12) {
                    stageIndex = 20;
                    phase = 0;
                    if (!numberedNoteThreeDone) {
                        host.markNumberedNote("Three");
                        numberedNoteThreeDone = true;
                    }
                    imageY = -200;
                    host.doNothing();
                }
                break;
            // Last result stage of the lesson. A pass lets next reach the closing caption at 21.
            case 20:
                animFrame = 0;
                phase = 0;
                overlayX = 182;
                overlayY = 400;
                leftX = 230;
                if (missCount > 4) {
                    image = Assets.failResult;
                    leftX = 125;
                } else if (missCount >= hitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (imageY < 90) {
                    imageY += speed * 1.5f * frameScale;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35.0f;
                captionX = 90;
                break;
            // Closing caption with the image parked at (805, 700). The next press leads to the
            // hand-over at 22.
            case 21:
                leftX = 805;
                imageY = 700;
                caption = PianoMainActivity.congratsGreatJobText;
                textSize = 23.0f;
                captionX = 95;
                break;
            // Restart: currentLesson becomes 6, gameLevel and the host lesson count rise to at least 6,
            // and stageIndex returns to 1 before active is cleared, so the next active run begins
            // at stage 1. The once-only flags and exitDone stay set, so the host calls in the
            // rounds and the stage 1 prompt do not repeat.
            case 22:
                leftX = 805;
                imageY = 600;
                currentLesson = 6;
                host.setLessonsStarted(6);
                stageIndex = 1;
                gameLevel = Math.max(gameLevel, 6);
                host.setPage(1);
                active = false;
                done = true;
                caption = "";
                break;
        }
    }

    /**
     * Runs lesson 6: caption stages, a listening image at stage 8, and two scrolled song drills at
     * 12 and 17, each followed by a result stage that grades the saved counts. Stages 20 to 26
     * show seven interval pictures, and stage 27 hands over to lesson 7.
     */
    private void updateLessonSix(float delta) {
        if (!active) return;

        switch (stageIndex) {
            // Stage 0, reached by prev from stage 1, deactivates the lesson and replays the
            // slide-in.
            case 0:
                active = false;
                done = true;
                break;
            case 1:
                // While locked the script stays at index 1. exitDone limits promptUnlock to one
                // call, and the early return leaves textSize, captionX and image as they
                // were.
                if (!PianoMainActivity.lesson6Unlocked) {
                    if (!exitDone) {
                        host.showTwitterPrompt();
                        exitDone = true;
                    }
                    imageY = 700;
                    caption = "";
                    return;
                }
                // Once unlocked, stage 1 is a caption-only title with the image parked at y 600.
                imageY = 600;
                textSize = 35f;
                captionX = 150;
                caption = PianoMainActivity.melodicIntervalsText;
                break;
            // Stages 2 to 7 change only the caption and its size. Image and imageY stay as stage 1
            // left them, apart from the explicit 600 at stage 7.
            case 2:
                textSize = 22f;
                captionX = 71;
                caption = PianoMainActivity.distancesBetweenText;
                break;
            case 3:
                textSize = 23f;
                captionX = 62;
                caption = PianoMainActivity.theseIntervalsText;
                break;
            case 4:
                caption = PianoMainActivity.notesPlayedText;
                textSize = 25f;
                captionX = 80;
                break;
            case 5:
                textSize = 19f;
                captionX = 50;
                caption = PianoMainActivity.weCallTheIntervalsText;
                break;
            case 6:
                caption = PianoMainActivity.playTheseText;
                textSize = 26f;
                captionX = 120;
                break;
            case 7:
                caption = PianoMainActivity.listenToText;
                textSize = 25f;
                captionX = 120;
                imageY = 600;
                break;
            // Listening stage: the interval picture fills the area from (0, 0) with no caption,
            // and the stage buttons show the recording overlay for it.
            case 8:
                image = Assets.melodicIntervals;
                leftX = 0;
                imageY = 0;
                caption = "";
                break;
            case 9:
                imageY = 600;
                textSize = 20f;
                captionX = 60;
                caption = PianoMainActivity.dynamicSignsText;
                break;
            case 10:
                caption = PianoMainActivity.theFfContainsText;
                textSize = 18f;
                captionX = 60;
                imageY = 600;
                break;
            case 11:
                caption = PianoMainActivity.auClaireText;
                textSize = 30f;
                captionX = 120;
                imageY = 600;
                break;
            case 12:
                // Drill stage. The next handler enters it with leftX 805, speed 140 and expectKey1
                // armed, and the key handlers grade presses against the tune while this code
                // scrolls the image.
                caption = "";
                image = Assets.auClaire;
                imageY = 1;
                // This check runs before the move in the same update, after the keys were handled.
                // A correct key's speed of 140 is therefore set back to 0 here unless its tune
                // rule also set keepScrolling.
                if (leftX <= 0 && !keepScrolling) {
                    // Once the image reaches the left edge it stops unless keepScrolling is set. Every
                    // pass end clears keepScrolling, so each pass needs it set again to scroll past zero.
                    // The zero stays in speed, and the result case reuses speed for its imageY
                    // climb.
                    speed = 0;
                }
                // Scroll the drill image left until it has passed off screen
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    // A full scroll ends the round even if the tune is unfinished. The key path
                    // ends it the same way at hitCount 11, so whichever comes first leads to stage
                    // 13.
                    leftX = 805;
                    if (!firstCueDone) {
                        host.markPlayedAuClaire();
                        firstCueDone = true;
                    }
                    keepScrolling = false;
                    clearExpectedKeys();
                    stageIndex = 13;
                    savedHitCount = hitCount;
                    savedMissCount = missCount;
                    hitCount = 0;
                    missCount = 0;
                    Assets.correctSound.play(1.0F);
                    leftX = 249;
                    imageY = -200;
                    host.doNothing();
                }
                break;
            // First drill result. More than 5 saved misses fails, and the next button compares
            // image with failResult to send the player back to caption 11 or on to 14.
            case 13:
                leftX = 230;
                if (savedMissCount > 5) {
                    image = Assets.failResult;
                    leftX = 125;
                } else if (savedMissCount >= savedHitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (imageY < 90) {
                    // imageY starts at -200 from the drill's end and climbs by speed * 1.5 * delta,
                    // truncated toward zero like leftX. At speed 100 and delta 0.016 the step is
                    // 2.4: it rises 3 per frame below zero and 2 above. The check comes before the
                    // add, so imageY can pass 90 for one frame, for example 89 becomes 91, before
                    // the clamp.
                    imageY += speed * 1.5f * delta;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35f;
                captionX = 90;
                keepScrolling = false;
                break;
            // Stages 14 to 16 are caption stages before the second drill. Stage 16 also clears
            // tisketSecondPass.
            case 14:
                caption = PianoMainActivity.tisketTasketText;
                textSize = 22f;
                captionX = 80;
                imageY = 600;
                break;
            case 15:
                caption = PianoMainActivity.congratsAuClaireText;
                textSize = 30f;
                captionX = 120;
                imageY = 600;
                break;
            case 16:
                caption = PianoMainActivity.mfText;
                textSize = 30f;
                captionX = 90;
                imageY = 600;
                tisketSecondPass = false;
                break;
            case 17:
                caption = "";
                // tisketSecondPass picks the pass. Cases 16 and 18 clear it, so entering this drill from
                // case 16 always starts on the first image.
                if (!tisketSecondPass) {
                    image = Assets.tisket1;
                }
                imageY = 1;
                // The second drill stops at x 0 the same way. Its tune rules set keepScrolling at
                // key 5 counts 7 and 21. At count 12, key 3 restarts image two at x 700 and key 10
                // restarts it at x 650.
                if (leftX <= 0 && !keepScrolling) {
                    speed = 0;
                }
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    leftX = 805;
                    // The first pass is followed by a repeat pass before the round ends
                    if (!tisketSecondPass) {
                        tisketSecondPass = true;
                        image = Assets.tisket2;
                        keepScrolling = false;
                    } else {
                        // secondCueDone only keeps onStageSevenSecondDrillComplete to one call,
                        // as firstCueDone does for the first drill.
                        if (!secondCueDone) {
                            host.markPlayedTisket();
                            secondCueDone = true;
                        }
                        keepScrolling = false;
                        clearExpectedKeys();
                        stageIndex = 18;
                        savedHitCount = hitCount;
                        savedMissCount = missCount;
                        hitCount = 0;
                        missCount = 0;
                        Assets.correctSound.play(1.0F);
                        leftX = 249;
                        imageY = -200;
                        host.doNothing();
                    }
                }
                break;
            // Second drill result, with the same thresholds as stage 13.
            case 18:
                leftX = 230;
                if (savedMissCount > 5) {
                    image = Assets.failResult;
                    leftX = 125;
                } else if (savedMissCount >= savedHitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (imageY < 90) {
                    imageY += speed * 1.5f * delta;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35f;
                captionX = 90;
                keepScrolling = false;
                // tisketSecondPass is cleared here as well as in case 16, so both routes back into the
                // drill start on the first pass.
                tisketSecondPass = false;
                break;
            // Stage 19 is caption only. Stages 20 to 26 step through seven interval pictures at
            // (80, 170), and the last one sits at x 0.
            case 19:
                textSize = 30f;
                captionX = 80;
                imageY = 600;
                caption = PianoMainActivity.measuringMelodicText;
                break;
            case 20:
                textSize = 18f;
                captionX = 55;
                caption = PianoMainActivity.theDistanceText;
                image = Assets.melodic1;
                leftX = 80;
                imageY = 170;
                break;
            case 21:
                caption = PianoMainActivity.secondsGoFromText;
                textSize = 30f;
                captionX = 100;
                image = Assets.melodic2;
                leftX = 80;
                imageY = 170;
                break;
            case 22:
                textSize = 35f;
                captionX = 120;
                caption = PianoMainActivity.orFromText;
                image = Assets.melodic3;
                leftX = 80;
                imageY = 170;
                break;
            case 23:
                caption = PianoMainActivity.whenYouSkipText;
                textSize = 25f;
                captionX = 70;
                image = Assets.melodic4;
                leftX = 80;
                imageY = 170;
                break;
            case 24:
                caption = PianoMainActivity.thirdsGoFromText;
                textSize = 30f;
                captionX = 120;
                image = Assets.melodic5;
                leftX = 80;
                imageY = 170;
                break;
            case 25:
                textSize = 30f;
                captionX = 120;
                caption = PianoMainActivity.orFromSpaceText;
                image = Assets.melodic6;
                leftX = 80;
                imageY = 170;
                break;
            case 26:
                textSize = 30f;
                captionX = 120;
                caption = PianoMainActivity.studyIntervalsText;
                image = Assets.melodic7;
                leftX = 0;
                imageY = 170;
                break;
            // Hands over to lesson 7: the host count becomes 7, gameLevel rises to at least 7,
            // page 1 is stored, and the slide-in and intro replay.
            case 27:
                leftX = 805;
                imageY = 600;
                currentLesson = 7;
                host.setLessonsStarted(7);
                stageIndex = 1;
                gameLevel = Math.max(gameLevel, 7);
                host.setPage(1);
                active = false;
                done = true;
                caption = "";
                break;
        }
    }

    /**
     * Runs lesson 7: captions, a listening image at stage 6, a two-image song drill at 8 graded at
     * 9, a second listening image at 14, a study picture at 15, and the hand-over to lesson 8 at
     * 16.
     */
    private void updateLessonSeven(float delta) {
        if (!active) return;

        switch (stageIndex) {
            case 0:
                active = false;
                done = true;
                break;
            // While locked, the lesson 7 unlock prompt shows once and the update returns with the
            // image parked and no caption.
            case 1:
                if (!PianoMainActivity.lesson7Unlocked) {
                    if (!exitDone) {
                        host.showUnlockLessonPrompt("7");
                        exitDone = true;
                    }
                    imageY = 700;
                    caption = "";
                    return;
                }
                imageY = 600;
                textSize = 36f;
                captionX = 150;
                caption = PianoMainActivity.harmonicIntervalsText;
                break;
            case 2:
                textSize = 25f;
                captionX = 85;
                caption = PianoMainActivity.notesPlayedTogetherText;
                break;
            case 3:
                textSize = 21f;
                captionX = 62;
                caption = PianoMainActivity.weCallTheIntervalsText;
                break;
            case 4:
                caption = PianoMainActivity.playHarmonicText;
                textSize = 26f;
                captionX = 84;
                break;
            case 5:
                textSize = 27f;
                captionX = 75;
                imageY = 600;
                caption = PianoMainActivity.listenToText;
                break;
            case 6:
                image = Assets.harmonicIntervals1;
                leftX = 0;
                imageY = 0;
                caption = "";
                break;
            case 7:
                imageY = 600;
                textSize = 28f;
                captionX = 95;
                caption = PianoMainActivity.playRockinText;
                break;
            // Two passes, image one then image two. The key path can switch to image two early, at
            // key 5 count 10, which restarts it at x 700.
            case 8:
                caption = "";
                if (!rockinSecondPass) {
                    image = Assets.harmonicRockinIntervals1;
                }
                imageY = 1;
                if (leftX <= 0 && !keepScrolling) {
                    speed = 0;
                }
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    leftX = 805;
                    if (!rockinSecondPass) {
                        rockinSecondPass = true;
                        image = Assets.harmonicRockinIntervals2;
                        keepScrolling = false;
                    } else {
                        if (!thirdCueDone) {
                            host.markPlayedRockin();
                            thirdCueDone = true;
                        }
                        keepScrolling = false;
                        clearExpectedKeys();
                        stageIndex = 9;
                        savedHitCount = hitCount;
                        savedMissCount = missCount;
                        hitCount = 0;
                        missCount = 0;
                        Assets.correctSound.play(1.0F);
                        leftX = 249;
                        imageY = -200;
                        host.doNothing();
                    }
                }
                break;
            case 9:
                leftX = 230;
                // Here the excellent image needs savedMissCount above 1000. The good and poor split uses
                // the same half-of-savedHitCount bar as the other stages.
                if (savedMissCount > 1000) {
                    image = Assets.failResult;
                    leftX = 125;
                } else if (savedMissCount >= savedHitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (imageY < 90) {
                    imageY += speed * 1.5f * delta;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35f;
                captionX = 90;
                keepScrolling = false;
                // Clearing the pass flag on every result update means a return to stage 8 starts
                // on image one.
                rockinSecondPass = false;
                break;
            case 10:
                caption = PianoMainActivity.congratsRockinText;
                textSize = 22f;
                captionX = 80;
                imageY = 600;
                break;
            case 11:
                caption = PianoMainActivity.measuringHarmonicText;
                imageY = 600;
                textSize = 29f;
                captionX = 90;
                break;
            case 12:
                caption = PianoMainActivity.playHarmonicText;
                textSize = 26f;
                captionX = 90;
                break;
            case 13:
                textSize = 27f;
                captionX = 75;
                imageY = 600;
                caption = PianoMainActivity.sayTheNameOfIntervalText;
                break;
            case 14:
                image = Assets.harmonicIntervals2;
                leftX = 0;
                imageY = 0;
                caption = "";
                break;
            case 15:
                textSize = 30f;
                captionX = 120;
                image = Assets.harmonicIntervals3;
                leftX = 0;
                imageY = 170;
                caption = PianoMainActivity.studyIntervalsText;
                break;
            // Hands over to lesson 8 with the same steps as the other lesson endings.
            case 16:
                leftX = 805;
                imageY = 600;
                currentLesson = 8;
                host.setLessonsStarted(8);
                stageIndex = 1;
                gameLevel = Math.max(gameLevel, 8);
                host.setPage(1);
                active = false;
                done = true;
                caption = "";
                break;
        }
    }

    /**
     * Runs lesson 8: a listening image at stage 4, two song drills at 7 and 11 graded at 8 and 12,
     * six interval pictures from 15 to 20, and the hand-over to lesson 9 at 21.
     */
    private void updateLessonEight(float delta) {
        if (!active) return;

        switch (stageIndex) {
            case 0:
                active = false;
                done = true;
                break;
            case 1:
                if (!PianoMainActivity.lesson8Unlocked) {
                    if (!exitDone) {
                        host.showUnlockLessonPrompt("8");
                        exitDone = true;
                    }
                    imageY = 700;
                    caption = "";
                    return;
                }
                imageY = 600;
                textSize = 30f;
                captionX = 120;
                caption = PianoMainActivity.measuringMelodicFourthsText;
                break;
            case 2:
                textSize = 27f;
                captionX = 77;
                imageY = 600;
                caption = PianoMainActivity.playTheseMelodicFourthsText;
                break;
            case 3:
                textSize = 27f;
                captionX = 75;
                imageY = 600;
                caption = PianoMainActivity.listenToText;
                break;
            case 4:
                image = Assets.melodic4th5th;
                leftX = 0;
                imageY = 0;
                caption = "";
                break;
            case 5:
                textSize = 32f;
                captionX = 100;
                imageY = 600;
                caption = PianoMainActivity.goodKingWenceslasText;
                break;
            case 6:
                textSize = 27f;
                captionX = 90;
                imageY = 600;
                caption = PianoMainActivity.findTheFourthsText;
                break;
            // Two-image drill. At key 4 count 13 the tune switches early to image two at x 700,
            // and counts 6, 7, 19 and 20 set keepScrolling so the image can pass x 0.
            case 7:
                caption = "";
                if (!goodKingSecondPass) {
                    image = Assets.goodKing1;
                }
                imageY = 1;
                if (leftX <= 0 && !keepScrolling) {
                    speed = 0;
                }
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    leftX = 805;
                    if (!goodKingSecondPass) {
                        goodKingSecondPass = true;
                        image = Assets.goodKing2;
                        keepScrolling = false;
                    } else {
                        if (!seventhCueDone) {
                            host.markPlayedGoodKing();
                            seventhCueDone = true;
                        }
                        keepScrolling = false;
                        clearExpectedKeys();
                        stageIndex = 8;
                        savedHitCount = hitCount;
                        savedMissCount = missCount;
                        hitCount = 0;
                        missCount = 0;
                        Assets.correctSound.play(1.0F);
                        leftX = 249;
                        imageY = -200;
                        host.doNothing();
                    }
                }
                break;
            // More than 4 saved misses fails here. On a retry, the next button returns the player
            // to caption 5 with expectKey4 armed.
            case 8:
                leftX = 230;
                if (savedMissCount > 4) {
                    image = Assets.failResult;
                    leftX = 125;
                } else if (savedMissCount >= savedHitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (imageY < 90) {
                    imageY += speed * 1.5f * delta;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35f;
                captionX = 90;
                keepScrolling = false;
                goodKingSecondPass = false;
                break;
            case 9:
                imageY = 600;
                textSize = 35f;
                captionX = 190;
                caption = PianoMainActivity.myFifthText;
                break;
            case 10:
                imageY = 600;
                textSize = 27f;
                captionX = 90;
                caption = PianoMainActivity.findTheFifthsText;
                break;
            // Second two-image drill. At count 9, key 2 switches to image two and restarts it at x
            // 700, and key 9 switches without moving it.
            case 11:
                caption = "";
                if (!myFifthSecondPass) {
                    image = Assets.myFifth1;
                }
                imageY = 1;
                if (leftX <= 0 && !keepScrolling) {
                    speed = 0;
                }
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    leftX = 805;
                    if (!myFifthSecondPass) {
                        myFifthSecondPass = true;
                        image = Assets.myFifth2;
                        keepScrolling = false;
                    } else {
                        if (!eighthCueDone) {
                            host.markPlayedMyFifth();
                            eighthCueDone = true;
                        }
                        keepScrolling = false;
                        clearExpectedKeys();
                        stageIndex = 12;
                        savedHitCount = hitCount;
                        savedMissCount = missCount;
                        hitCount = 0;
                        missCount = 0;
                        Assets.correctSound.play(1.0F);
                        leftX = 249;
                        imageY = -200;
                        host.doNothing();
                    }
                }
                break;
            // More than 3 saved misses fails. The next button then returns the player to caption 9
            // with expectKey1 armed.
            case 12:
                leftX = 230;
                if (savedMissCount > 3) {
                    image = Assets.failResult;
                    leftX = 125;
                } else if (savedMissCount >= savedHitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (imageY < 90) {
                    imageY += speed * 1.5f * delta;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35f;
                captionX = 90;
                keepScrolling = false;
                myFifthSecondPass = false;
                break;
            case 13:
                imageY = 600;
                textSize = 19f;
                captionX = 75;
                caption = PianoMainActivity.congratsGoodKingText;
                break;
            case 14:
                imageY = 600;
                textSize = 28f;
                captionX = 95;
                caption = PianoMainActivity.measuringMelodicFourthsText;
                break;
            case 15:
                textSize = 22f;
                captionX = 80;
                caption = PianoMainActivity.whenYouSkipTwoText;
                image = Assets.melodic4th5th2;
                leftX = 80;
                imageY = 170;
                break;
            case 16:
                textSize = 25f;
                captionX = 90;
                caption = PianoMainActivity.fourthsGoFromText;
                image = Assets.melodic4th5th3;
                leftX = 80;
                imageY = 170;
                break;
            case 17:
                caption = PianoMainActivity.fifthsGoFromText;
                textSize = 26f;
                captionX = 90;
                image = Assets.melodic4th5th4;
                leftX = 80;
                imageY = 170;
                break;
            case 18:
                textSize = 22f;
                captionX = 75;
                imageY = 600;
                caption = PianoMainActivity.whenYouSkipThreeText;
                image = Assets.melodic4th5th5;
                leftX = 80;
                imageY = 170;
                break;
            case 19:
                textSize = 27f;
                captionX = 85;
                imageY = 600;
                caption = PianoMainActivity.orFromSpaceTwoText;
                image = Assets.melodic4th5th6;
                leftX = 80;
                imageY = 170;
                break;
            case 20:
                imageY = 600;
                textSize = 28f;
                captionX = 100;
                caption = PianoMainActivity.orSpaceToLineText;
                image = Assets.melodic4th5th7;
                leftX = 80;
                imageY = 170;
                break;
            // Hands over to lesson 9 with the same steps as the other lesson endings.
            case 21:
                leftX = 805;
                imageY = 600;
                currentLesson = 9;
                host.setLessonsStarted(9);
                stageIndex = 1;
                gameLevel = Math.max(gameLevel, 9);
                host.setPage(1);
                active = false;
                done = true;
                caption = "";
                break;
        }
    }

    /**
     * Applies the stage ten script for the current stageIndex. Its drill runs four passes, and its
     * closing case can be held open by jingleBellsRetryPending.
     */
    private void updateLessonNine(float delta) {
        if (!active) return;

        // Lesson 9 waits for the intro end to set active.
        switch (stageIndex) {
            case 0:
                active = false;
                done = true;
                break;
            case 1:
                if (!PianoMainActivity.lesson9Unlocked) {
                    if (!exitDone) {
                        host.showUnlockLessonPrompt("9");
                        exitDone = true;
                    }
                    imageY = 700;
                    caption = "";
                    return;
                }
                imageY = 600;
                textSize = 36f;
                captionX = 150;
                caption = PianoMainActivity.harmonicFourthsText;
                break;
            case 2:
                imageY = 600;
                textSize = 25f;
                captionX = 110;
                caption = PianoMainActivity.playTheseHarmonicText;
                break;
            case 3:
                imageY = 600;
                textSize = 27f;
                captionX = 100;
                caption = PianoMainActivity.listenToText;
                break;
            // Listening stage: the picture fills the area from (0, 0), and the stage buttons show
            // the recording overlay for it.
            case 4:
                image = Assets.harmonic4th5ths;
                leftX = 0;
                imageY = 0;
                caption = "";
                break;
            case 5:
                textSize = 30f;
                captionX = 120;
                caption = PianoMainActivity.studyIntervalsText;
                image = Assets.harmonic4th5ths2;
                leftX = 0;
                imageY = 170;
                break;
            case 6:
                imageY = 600;
                textSize = 50f;
                captionX = 150;
                caption = PianoMainActivity.jingleBellsText;
                break;
            case 7:
                caption = PianoMainActivity.beforeYouPlayText;
                imageY = 600;
                textSize = 20f;
                captionX = 55;
                break;
            case 8:
                caption = PianoMainActivity.beforeYouPlayTwoText;
                textSize = 24f;
                captionX = 65;
                break;
            case 9:
                textSize = 30f;
                captionX = 130;
                imageY = 600;
                caption = PianoMainActivity.nowPlayJingleBellsText;
                break;
            case 10:
                caption = "";
                // Four passes: image one, image two, image one again, then image four. The key
                // path jumps ahead at counts 11, 25 and 36, setting the matching pass flag and
                // image and restarting it at x 700.
                if (!jingleBellsSecondPass) {
                    image = Assets.jingleBells1;
                }
                imageY = 1;
                if (leftX <= 0 && !keepScrolling) {
                    speed = 0;
                }
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    leftX = 805;
                    // This drill runs four passes before the round ends
                    if (!jingleBellsSecondPass) {
                        jingleBellsSecondPass = true;
                        image = Assets.jingleBells2;
                        keepScrolling = false;
                    } else if (!jingleBellsThirdPass) {
                        jingleBellsThirdPass = true;
                        image = Assets.jingleBells1;
                        keepScrolling = false;
                    } else if (!jingleBellsFourthPass) {
                        jingleBellsFourthPass = true;
                        image = Assets.jingleBells4;
                        keepScrolling = false;
                    } else {
                        if (!twelfthCueDone) {
                            host.markPlayedJingleBells();
                            twelfthCueDone = true;
                        }
                        keepScrolling = false;
                        clearExpectedKeys();
                        stageIndex = 11;
                        savedHitCount = hitCount;
                        savedMissCount = missCount;
                        hitCount = 0;
                        missCount = 0;
                        Assets.correctSound.play(1.0F);
                        leftX = 249;
                        imageY = -200;
                    }
                }
                break;
            // More than 2 saved misses fails. All three pass flags are cleared on every update
            // here, so a replay starts on image one.
            case 11:
                leftX = 230;
                if (savedMissCount > 2) {
                    image = Assets.failResult;
                    leftX = 125;
                } else if (savedMissCount >= savedHitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (imageY < 90) {
                    imageY += speed * 1.5f * delta;
                } else {
                    imageY = 90;
                }
                caption = "";
                textSize = 35f;
                captionX = 90;
                keepScrolling = false;
                jingleBellsSecondPass = false;
                jingleBellsThirdPass = false;
                jingleBellsFourthPass = false;
                break;
            case 12:
                textSize = 27f;
                captionX = 75;
                imageY = 600;
                caption = PianoMainActivity.congratsJingleBellsText;
                break;
            case 13:
                // With jingleBellsRetryPending set, this case neither moves stageIndex nor clears active, so it
                // reapplies the extra caption and leftX 805 on every update.
                if (jingleBellsRetryPending) {
                    leftX = 805;
                    imageY = 700;
                    caption = PianoMainActivity.extraContentCaption;
                    textSize = 28f;
                    captionX = 64;
                } else {
                    leftX = 805;
                    imageY = 600;
                    currentLesson = 10;
                    host.setLessonsStarted(10);
                    stageIndex = 1;
                    gameLevel = Math.max(gameLevel, 10);
                    host.setPage(1);
                    active = false;
                    done = true;
                    caption = "";
                }
                break;
        }
    }

    /**
     * Handles the touch events of this update in list order, then once runs the lesson script, the
     * slide-in, the intro, the fades, the octave slides and the score animations for deltaTime.
     * Every region is tested for each event, so one touch down can act in several regions. Most
     * regions react only to type 0, and a type 1 event releases all key highlights.
     */
    private void handleTouchEvents(List<Input.TouchEvent> touchEvents, float deltaTime) {
        // The size is read once. An empty list skips the loop, but the per-frame work after it
        // still runs.
        int len = touchEvents.size();
        Input.TouchEvent event = null;
        for (int i = 0; i < len; i++) {
            try {
                event = touchEvents.get(i);
            } catch (Exception ignored) {
            }
            // action 0 is a touch down, 1 a touch up
            if (done && event.type == 0) {
                // A tap during the slide-in puts the panel at 146 at once and starts the intro,
                // instead of waiting about 76 updates for the slide.
                panelOffset = 146;
                introActive = true;
                introTimerActive = true;
                done = false;
            }

            // The book button at x 702 to 798, y 132 to 186 responds only after the intro, and
            // each tap opens or closes the grid.
            if (lessonGridButtonShown && event.type == 0) {
                if (event.x >= 702 && event.x <= 798) {
                    if (event.y >= 132 && event.y <= 186) {
                        lessonGridShown = !lessonGridShown;
                    }
                }
            }

            // previous step
            if (active && event.type == 0) {
                // Prev button at x 0 to 76, y 106 to 182. Every press restarts the caption fade at
                // 40, which takes 54 updates to reach 255, and zeroes hitCount, missCount and
                // animFrame, so a quiz or drill left this way loses its counts.
                if (event.x >= 0 && event.x <= 76) {
                    if (event.y >= 106 && event.y <= 182) {
                        fadeInAlpha = 40;
                        hitCount = 0;
                        missCount = 0;
                        animFrame = 0;

                        switch (currentLesson) {
                            // Lesson 4 steps back two from 7, 11 and 13, landing on quiz 5, 9 or
                            // 11 and passing over result 6, 10 or 12. It also steps from 17 to 15.
                            case 4:
                                if (stageIndex == 7) {
                                    stageIndex = 5;
                                } else if (stageIndex == 11) {
                                    stageIndex = 9;
                                } else if (stageIndex == 13) {
                                    stageIndex = 11;
                                } else if (stageIndex == 17) {
                                    stageIndex = 15;
                                } else {
                                    stageIndex--;
                                }
                                break;
                            // Lesson 5 steps back two from 7, 9, 12, 14, 19 and 21, each time
                            // passing over the result stage just before.
                            case 5:
                                if (stageIndex == 7) {
                                    stageIndex = 5;
                                } else if (stageIndex == 9) {
                                    stageIndex = 7;
                                } else if (stageIndex == 12) {
                                    stageIndex = 10;
                                } else if (stageIndex == 14) {
                                    stageIndex = 12;
                                } else if (stageIndex == 19) {
                                    stageIndex = 17;
                                } else if (stageIndex == 21) {
                                    stageIndex = 19;
                                } else {
                                    stageIndex--;
                                }
                                break;
                            // Lesson 6: from the first result or the two stages after it, prev
                            // returns to caption 11 with expectKey1 armed and speed 140. From 18
                            // or 19 it returns to 15 with expectKey5 armed. Both clear the
                            // feedback boards and keepScrolling.
                            case 6:
                                if (stageIndex == 13 || stageIndex == 14 || stageIndex == 15) {
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    stageIndex = 11;
                                    keepScrolling = false;
                                    expectKey1 = true;
                                } else if (stageIndex == 18 || stageIndex == 19) {
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    stageIndex = 15;
                                    keepScrolling = false;
                                    expectKey5 = true;
                                } else {
                                    stageIndex--;
                                }

                                // The recording overlay follows the new stage: shown on lesson 6
                                // stages 8, 12 and 17 and hidden on the rest. Each later lesson
                                // uses its own list.
                                if (stageIndex == 8 || stageIndex == 12 || stageIndex == 17) {
                                    host.showRecordingOverlay();
                                } else {
                                    host.hideRecordingOverlay();
                                }
                                break;
                            // Lesson 7: from result 9 or the two stages after it, prev returns to
                            // caption 7 with expectKey4 armed.
                            case 7:
                                if (stageIndex == 9 || stageIndex == 10 || stageIndex == 11) {
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    stageIndex = 7;
                                    keepScrolling = false;
                                    expectKey4 = true;
                                } else {
                                    stageIndex--;
                                }

                                if (stageIndex == 6 || stageIndex == 8 || stageIndex == 14) {
                                    host.showRecordingOverlay();
                                } else {
                                    host.hideRecordingOverlay();
                                }
                                break;
                            // Lesson 8: from 8 or 9, prev returns to caption 5 with expectKey4
                            // armed. From 12 to 14 it returns to 9 with expectKey1 armed.
                            case 8:
                                if (stageIndex == 8 || stageIndex == 9) {
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    stageIndex = 5;
                                    keepScrolling = false;
                                    expectKey4 = true;
                                } else if (stageIndex == 12 || stageIndex == 13 || stageIndex == 14) {
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    stageIndex = 9;
                                    keepScrolling = false;
                                    expectKey1 = true;
                                } else {
                                    stageIndex--;
                                }
                                if (stageIndex == 4 || stageIndex == 7 || stageIndex == 11) {
                                    host.showRecordingOverlay();
                                } else {
                                    host.hideRecordingOverlay();
                                }
                                break;
                            // Lesson 9: from result 11 and the stages around it, prev returns to
                            // caption 6 with expectKey3 armed.
                            case 9:
                                if (stageIndex == 10 || stageIndex == 11 || stageIndex == 12) {
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    stageIndex = 6;
                                    keepScrolling = false;
                                    expectKey3 = true;
                                } else {
                                    stageIndex--;
                                }
                                if (stageIndex == 4 || stageIndex == 10) {
                                    host.showRecordingOverlay();
                                } else {
                                    host.hideRecordingOverlay();
                                }
                                break;
                            // Lesson 10: from the drill, its result or the caption after it, prev
                            // returns to 15 with expectKey3 armed and the feedback cleared.
                            case 10:
                                if (stageIndex == 19 || stageIndex == 20 || stageIndex == 21) {
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    stageIndex = 15;
                                    keepScrolling = false;
                                    expectKey3 = true;
                                } else {
                                    stageIndex--;
                                }
                                if (stageIndex == 19) {
                                    host.showRecordingOverlay();
                                } else {
                                    host.hideRecordingOverlay();
                                }
                                break;
                        }

                        // The new stage is stored with the host, so a rebuilt screen resumes here.
                        // The lesson script reads stageIndex later in this same update.
                        host.setPage(stageIndex);
                        restartImageFade(stageIndex);
                    }
                }
            }

            // next step
            if (active && event.type == 0) {
                // Next button at x 590 to 666, y 106 to 182. It starts with the same fade and
                // counter reset as prev, so a press on a quiz that cannot be skipped yet leaves
                // the stage in place but restarts the quiz from question 0.
                if (event.x >= 590 && event.x <= 666) {
                    if (event.y >= 106 && event.y <= 182) {
                        fadeInAlpha = 40;
                        hitCount = 0;
                        missCount = 0;
                        animFrame = 0;

                        switch (currentLesson) {
                            // Lesson 4: a quiz stage jumps to the stage after its result only once
                            // its completion mark is set. Otherwise the press leaves stageIndex
                            // where it is.
                            case 4:
                                if (stageIndex == 5) {
                                    if (movedNumbersToNotesDone)
                                        stageIndex = 7;
                                } else if (stageIndex == 6 || stageIndex == 10 || stageIndex == 12 || stageIndex == 14) {
                                    // From a result stage, failResult sends the player back to the
                                    // quiz, and any other image moves on.
                                    if (image == Assets.failResult) {
                                        stageIndex--;
                                    } else {
                                        stageIndex++;
                                    }
                                } else if (stageIndex == 9) {
                                    if (addedOneGDone)
                                        stageIndex = 11;
                                } else if (stageIndex == 11) {
                                    if (addedOneCDone) {
                                        stageIndex = 13;
                                        host.doNothing();
                                    }
                                } else if (stageIndex == 13) {
                                    if (addedOneFDone)
                                        stageIndex = 15;
                                } else {
                                    stageIndex++;
                                }
                                break;
                            case 5:
                                // Step 1 of levels 5 to 10 moves on only when PianoMainActivity's
                                // levelNUnlocked flag is true. Otherwise the index stays at 1 and
                                // exitDone is cleared.
                                if (stageIndex == 1) {
                                    if (PianoMainActivity.lesson5Unlocked)
                                        stageIndex++;
                                    else
                                        exitDone = false;
                                } else if (stageIndex == 5) {
                                    // A lesson 5 round jumps two stages, past its result, only
                                    // once its mark is set. Until then the press only restarts the
                                    // round.
                                    if (namedNoteOneDone) {
                                        stageIndex = 7;
                                        host.doNothing();
                                    }
                                } else if (stageIndex == 6 || stageIndex == 8 || stageIndex == 11 || stageIndex == 13 || stageIndex == 18 || stageIndex == 20) {
                                    // From a lesson 5 result, failResult repeats the round and a
                                    // pass moves on.
                                    if (image == Assets.failResult) {
                                        stageIndex--;
                                    } else {
                                        stageIndex++;
                                    }
                                } else if (stageIndex == 7) {
                                    if (numberedNoteOneDone)
                                        stageIndex = 9;
                                } else if (stageIndex == 10) {
                                    if (namedNoteTwoDone) {
                                        stageIndex = 12;
                                        host.doNothing();
                                    }
                                } else if (stageIndex == 12) {
                                    if (numberedNoteTwoDone)
                                        stageIndex = 14;
                                } else if (stageIndex == 17) {
                                    if (namedNoteThreeDone) {
                                        stageIndex = 19;
                                        host.doNothing();
                                    }
                                } else if (stageIndex == 19) {
                                    if (numberedNoteThreeDone)
                                        stageIndex = 21;
                                } else {
                                    stageIndex++;
                                }
                                break;
                            case 6:
                                if (stageIndex == 1) {
                                    if (PianoMainActivity.lesson6Unlocked)
                                        stageIndex++;
                                    else
                                        exitDone = false;
                                } else if (stageIndex == 11) {
                                    // Entering drill 12 from caption 11 clears the keys, the
                                    // counts and the boards, restarts the image at 805 with speed
                                    // 140, and arms expectKey1, the drill's first key.
                                    clearExpectedKeys();
                                    hitCount = 0;
                                    missCount = 0;
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    expectKey1 = true;
                                    stageIndex++;
                                    leftX = 805;
                                    keepScrolling = false;
                                } else if (stageIndex == 12) {
                                    if (firstCueDone) {
                                        clearExpectedKeys();
                                        hitCount = 0;
                                        missCount = 0;
                                        stageIndex = 15;
                                        host.doNothing();
                                    }
                                } else if (stageIndex == 13) {
                                    if (image == Assets.failResult) {
                                        showingCorrectFeedback = false;
                                        showingWrongFeedback = false;
                                        speed = 140;
                                        stageIndex = 11;
                                        keepScrolling = false;
                                        expectKey1 = true;
                                    } else
                                        stageIndex++;
                                } else if (stageIndex == 16) {
                                    clearExpectedKeys();
                                    hitCount = 0;
                                    missCount = 0;
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    expectKey5 = true;
                                    stageIndex++;
                                    leftX = 805;
                                    keepScrolling = false;
                                } else if (stageIndex == 17) {
                                    if (secondCueDone) {
                                        clearExpectedKeys();
                                        hitCount = 0;
                                        missCount = 0;
                                        stageIndex = 19;
                                        host.doNothing();
                                    }
                                } else if (stageIndex == 18) {
                                    if (image == Assets.failResult) {
                                        showingCorrectFeedback = false;
                                        showingWrongFeedback = false;
                                        speed = 140;
                                        stageIndex = 15;
                                        keepScrolling = false;
                                        expectKey5 = true;
                                    } else
                                        stageIndex++;
                                } else {
                                    stageIndex++;
                                }

                                // Overlay shown on stages 8, 12 and 17, the listening stage and
                                // the two drills of lesson 6.
                                if (stageIndex == 8 || stageIndex == 12 || stageIndex == 17) {
                                    host.showRecordingOverlay();
                                } else {
                                    host.hideRecordingOverlay();
                                }
                                break;
                            case 7:
                                if (stageIndex == 1) {
                                    if (PianoMainActivity.lesson7Unlocked)
                                        stageIndex++;
                                    else
                                        exitDone = false;
                                } else if (stageIndex == 7) {
                                    // Entering drill 8 resets its pass flag, counts and boards,
                                    // restarts the image at 805 and arms expectKey4.
                                    clearExpectedKeys();
                                    rockinSecondPass = false;
                                    hitCount = 0;
                                    missCount = 0;
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    expectKey4 = true;
                                    stageIndex++;
                                    leftX = 805;
                                    keepScrolling = false;
                                } else if (stageIndex == 8) {
                                    // Next during the drill leaves it only if it was already
                                    // marked, jumping to 11 past the result and congratulation
                                    // stages.
                                    if (thirdCueDone) {
                                        clearExpectedKeys();
                                        hitCount = 0;
                                        missCount = 0;
                                        stageIndex = 11;
                                        host.doNothing();
                                    }
                                } else if (stageIndex == 9) {
                                    // A failed result returns to caption 7 with expectKey4 armed.
                                    // A pass moves on to 10.
                                    if (image == Assets.failResult) {
                                        showingCorrectFeedback = false;
                                        showingWrongFeedback = false;
                                        speed = 140;
                                        stageIndex = 7;
                                        keepScrolling = false;
                                        expectKey4 = true;
                                    } else
                                        stageIndex++;
                                } else {
                                    stageIndex++;
                                }

                                if (stageIndex == 6 || stageIndex == 8 || stageIndex == 14) {
                                    host.showRecordingOverlay();
                                } else {
                                    host.hideRecordingOverlay();
                                }
                                break;
                            case 8:
                                if (stageIndex == 1) {
                                    if (PianoMainActivity.lesson8Unlocked)
                                        stageIndex++;
                                    else
                                        exitDone = false;
                                } else if (stageIndex == 6) {
                                    // Entering drill 7 resets the first pass flag and arms
                                    // expectKey4, with the image restarting at 805.
                                    clearExpectedKeys();
                                    goodKingSecondPass = false;
                                    hitCount = 0;
                                    missCount = 0;
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    expectKey4 = true;
                                    stageIndex++;
                                    leftX = 805;
                                    keepScrolling = false;
                                } else if (stageIndex == 7) {
                                    // Next during drill 7 skips to 9 only once the song is marked.
                                    if (seventhCueDone) {
                                        clearExpectedKeys();
                                        hitCount = 0;
                                        missCount = 0;
                                        stageIndex = 9;
                                        host.doNothing();
                                    }
                                } else if (stageIndex == 8) {
                                    // A failed first result returns to caption 5 with expectKey4
                                    // armed, two stages before the drill.
                                    if (image == Assets.failResult) {
                                        showingCorrectFeedback = false;
                                        showingWrongFeedback = false;
                                        speed = 140;
                                        stageIndex = 5;
                                        keepScrolling = false;
                                        expectKey4 = true;
                                    } else
                                        stageIndex++;
                                } else if (stageIndex == 10) {
                                    // Entering drill 11 resets its pass flag and arms expectKey1.
                                    clearExpectedKeys();
                                    myFifthSecondPass = false;
                                    hitCount = 0;
                                    missCount = 0;
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    expectKey1 = true;
                                    stageIndex++;
                                    leftX = 805;
                                    keepScrolling = false;
                                } else if (stageIndex == 11) {
                                    // Next during drill 11 skips to 14 only once marked, passing
                                    // over the result and the congratulation stage.
                                    if (eighthCueDone) {
                                        clearExpectedKeys();
                                        hitCount = 0;
                                        missCount = 0;
                                        stageIndex = 14;
                                        host.doNothing();
                                    }
                                } else if (stageIndex == 12) {
                                    // A failed second result returns to caption 9 with expectKey1
                                    // armed.
                                    if (image == Assets.failResult) {
                                        showingCorrectFeedback = false;
                                        showingWrongFeedback = false;
                                        speed = 140;
                                        stageIndex = 9;
                                        keepScrolling = false;
                                        expectKey1 = true;
                                    } else
                                        stageIndex++;
                                } else {
                                    stageIndex++;
                                }
                                if (stageIndex == 4 || stageIndex == 7 || stageIndex == 11) {
                                    host.showRecordingOverlay();
                                } else {
                                    host.hideRecordingOverlay();
                                }
                                break;
                            case 9:
                                if (stageIndex == 1) {
                                    if (PianoMainActivity.lesson9Unlocked)
                                        stageIndex++;
                                    else
                                        exitDone = false;
                                } else if (stageIndex == 8) {
                                    // Leaving stage 8 prepares the drill two stages early: pass
                                    // flags cleared, counts zeroed, expectKey3 armed and leftX
                                    // 805. Stage 9 only shows a caption, so its plain step then
                                    // enters drill 10 with that setup still in place.
                                    clearExpectedKeys();
                                    jingleBellsSecondPass = false;
                                    jingleBellsThirdPass = false;
                                    jingleBellsFourthPass = false;
                                    hitCount = 0;
                                    missCount = 0;
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    expectKey3 = true;
                                    stageIndex++;
                                    leftX = 805;
                                    keepScrolling = false;
                                } else if (stageIndex == 10) {
                                    // Next during the drill goes to 13 only once the song is
                                    // marked, passing over the result and the congratulation
                                    // stage.
                                    if (twelfthCueDone) {
                                        clearExpectedKeys();
                                        hitCount = 0;
                                        missCount = 0;
                                        stageIndex = 13;
                                    }
                                } else if (stageIndex == 11) {
                                    // A failed result returns to caption 6 with expectKey3 armed.
                                    if (image == Assets.failResult) {
                                        showingCorrectFeedback = false;
                                        showingWrongFeedback = false;
                                        speed = 140;
                                        stageIndex = 6;
                                        keepScrolling = false;
                                        expectKey3 = true;
                                    } else
                                        stageIndex++;
                                } else if (stageIndex == 13) {
                                    // Uses the one replay: back to caption 6 with the drill armed,
                                    // and the flag cleared so the next arrival at 13 hands over to
                                    // lesson 10.
                                    clearExpectedKeys();
                                    hitCount = 0;
                                    missCount = 0;
                                    if (jingleBellsRetryPending) {
                                        stageIndex = 6;
                                        showingCorrectFeedback = false;
                                        showingWrongFeedback = false;
                                        speed = 140;
                                        expectKey3 = true;
                                        leftX = 805;
                                        keepScrolling = false;
                                        jingleBellsRetryPending = false;
                                    } else
                                        stageIndex++;
                                } else {
                                    stageIndex++;
                                }
                                if (stageIndex == 4 || stageIndex == 10) {
                                    host.showRecordingOverlay();
                                } else {
                                    host.hideRecordingOverlay();
                                }
                                break;
                            case 10:
                                if (stageIndex == 1) {
                                    if (PianoMainActivity.lesson10Unlocked)
                                        stageIndex++;
                                    else
                                        exitDone = false;
                                } else if (stageIndex == 18) {
                                    // Entering drill 19 clears secondImageShown and arms
                                    // expectKey1, with the image restarting at 805.
                                    clearExpectedKeys();
                                    secondImageShown = false;
                                    hitCount = 0;
                                    missCount = 0;
                                    showingCorrectFeedback = false;
                                    showingWrongFeedback = false;
                                    speed = 140;
                                    expectKey1 = true;
                                    stageIndex++;
                                    leftX = 805;
                                    keepScrolling = false;
                                } else if (stageIndex == 19) {
                                    // Next during the drill jumps to the closing stage 22 only
                                    // once the song is marked.
                                    if (trackPlayed) {
                                        clearExpectedKeys();
                                        hitCount = 0;
                                        missCount = 0;
                                        stageIndex = 22;
                                    }
                                } else if (stageIndex == 20) {
                                    // A failed result returns to 15 with expectKey3 armed, as prev
                                    // does.
                                    if (image == Assets.failResult) {
                                        showingCorrectFeedback = false;
                                        showingWrongFeedback = false;
                                        speed = 140;
                                        stageIndex = 15;
                                        keepScrolling = false;
                                        expectKey3 = true;
                                    } else
                                        stageIndex++;
                                } else if (stageIndex == 22) {
                                    // Uses the one replay: back to 15 with expectKey1 armed. Once
                                    // the flag is cleared, the next arrival at 22 moves on to
                                    // lesson 11.
                                    clearExpectedKeys();
                                    hitCount = 0;
                                    missCount = 0;
                                    if (brotherJohnRetryPending) {
                                        stageIndex = 15;
                                        showingCorrectFeedback = false;
                                        showingWrongFeedback = false;
                                        speed = 140;
                                        expectKey1 = true;
                                        leftX = 805;
                                        keepScrolling = false;
                                        brotherJohnRetryPending = false;
                                    } else
                                        stageIndex++;
                                } else {
                                    stageIndex++;
                                }
                                if (stageIndex == 19) {
                                    host.showRecordingOverlay();
                                } else {
                                    host.hideRecordingOverlay();
                                }
                                break;
                        }

                        host.setPage(stageIndex);
                        restartImageFade(stageIndex);
                    }
                }
            }

            // menu page tabs
            if (event.type == 0 && !lessonGridShown) {
                // Six octave tabs share the band y 255 to 283. Each tab sets its octave flag at
                // once, so the sound and the marker change before the strip moves. It then presets
                // slideOffset to -800 when the target is lower than the view on screen, so the
                // strip runs right to 0, or to 0 when the target is higher, so it runs left to
                // -800.
                if (event.x >= 283 && event.x <= 330) {
                    if (event.y >= 255 && event.y <= 283) {
                        // The first tab is the lowest octave, so a slide to it always starts from
                        // -800.
                        selectFirstOctave();
                        if (currentOctaveView != Assets.firstOctaveView) {
                            slidingToSelectedOctave = true;
                            slideOffset = -800;
                        }
                    }
                }
            }

            if (event.type == 0 && !lessonGridShown) {
                if (event.x >= 307 && event.x <= 354) {
                    if (event.y >= 255 && event.y <= 283) {
                        selectSecondOctave();
                        if (currentOctaveView != Assets.secondOctaveView) {
                            slidingToSelectedOctave = true;
                            if (currentOctaveView == Assets.firstOctaveView) {
                                slideOffset = 0;
                            } else if (currentOctaveView == Assets.thirdOctaveView || currentOctaveView == Assets.fourthOctaveView
                                    || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
                                slideOffset = -800;
                            }
                        }
                    }
                }
            }

            if (event.type == 0 && !lessonGridShown) {
                if (event.x >= 342 && event.x <= 389) {
                    if (event.y >= 255 && event.y <= 283) {
                        selectThirdOctave();
                        if (currentOctaveView != Assets.thirdOctaveView) {
                            slidingToSelectedOctave = true;
                            if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
                                slideOffset = 0;
                            } else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView
                                    || currentOctaveView == Assets.sixthOctaveView) {
                                slideOffset = -800;
                            }
                        }
                    }
                }
            }

            if (event.type == 0 && !lessonGridShown) {
                if (event.x >= 388 && event.x <= 435) {
                    if (event.y >= 255 && event.y <= 283) {
                        selectFourthOctave();
                        if (currentOctaveView != Assets.fourthOctaveView) {
                            slidingToSelectedOctave = true;
                            if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView
                                    || currentOctaveView == Assets.thirdOctaveView) {
                                slideOffset = 0;
                            } else if (currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
                                slideOffset = -800;
                            }
                        }
                    }
                }
            }

            if (event.type == 0 && !lessonGridShown) {
                if (event.x >= 434 && event.x <= 481) {
                    if (event.y >= 255 && event.y <= 283) {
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
                }
            }

            if (event.type == 0 && !lessonGridShown) {
                if (event.x >= 475 && event.x <= 522) {
                    if (event.y >= 255 && event.y <= 283) {
                        selectSixthOctave();
                        if (currentOctaveView != Assets.sixthOctaveView) {
                            slidingToSelectedOctave = true;
                            // The sixth tab is the highest, so a slide to it always starts at 0
                            // and runs left.
                            slideOffset = 0;
                        }
                    }
                }
            }

            if (event.type == 0 && !lessonGridShown) {
                // Lower arrow at x 191 to 279. It starts an arrow slide unless the first view is
                // already shown, and it cancels any tab slide. The octave itself changes only when
                // updateTransition finishes the slide, one step down.
                if (event.x >= 191 && event.x <= 279) {
                    if (event.y >= 254 && event.y <= 286) {
                        if (currentOctaveView != Assets.firstOctaveView) {
                            slidingToLowerOctave = true;
                        }
                        slidingToSelectedOctave = false;
                        slideOffset = -800;
                    }
                }
            }
            if (event.type == 0 && !lessonGridShown) {
                // Higher arrow at x 524 to 615. It works like the lower arrow, one octave up, with
                // the strip preset to 0.
                if (event.x >= 524 && event.x <= 615) {
                    if (event.y >= 253 && event.y <= 286) {
                        if (currentOctaveView != Assets.sixthOctaveView) {
                            slidingToHigherOctave = true;
                        }
                        slidingToSelectedOctave = false;
                        slideOffset = 0;
                    }
                }
            }

            // piano keys
            if (currentLesson > 5 && active && !lessonGridShown) {
                if (event.type == 0) {
                    if ((event.x >= 0 && event.x <= 47 && event.y >= 265 && event.y <= 480) ||
                            (event.x >= 0 && event.x <= 80 && event.y >= 405 && event.y <= 480)) {
                        // The sample follows the octave flag that is set. Keys 1 to 7 use the set
                        // matching the octave number, and keys 8 to 10 use the next set up.
                        if (firstOctave)
                            Assets.noteC1.play(1.0F);
                        else if (secondOctave)
                            Assets.noteC2.play(1.0F);
                        else if (thirdOctave)
                            Assets.noteC3.play(1.0F);
                        else if (fourthOctave)
                            Assets.noteC4.play(1.0F);
                        else if (fifthOctave)
                            Assets.noteC5.play(1.0F);
                        else if (sixthOctave)
                            Assets.noteC6.play(1.0F);
                        hitZoneOne = true;
                        // Tune rule for every play step. A key branch answers only while its
                        // expectKey flag is set. It calls onCorrectKey, clears its own flag, and
                        // then reads correctCount to decide which flag to arm next. The count is
                        // read after onCorrectKey has run, so the thresholds refer to the value left
                        // by that call. If the count matches none of the listed values, the branch
                        // arms nothing. Any other flag that was already set stays set. A key whose
                        // flag is not set goes to onWrongKey instead.
                        if (currentLesson == 6) {
                            // Key 1 in drill 12: counts 1 and 2 re-arm key 1, 3 arms key 2, 7 arms
                            // key 3, and 11 ends the tune, doing in one step what the scroll end
                            // in updateLessonSix does.
                            if (stageIndex == 12) {
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 1 || hitCount == 2) {
                                        expectKey1 = true;
                                    } else if (hitCount == 3) {
                                        expectKey2 = true;
                                    } else if (hitCount == 7) {
                                        expectKey3 = true;
                                    } else if (hitCount == 11) {
                                        if (!firstCueDone) {
                                            host.markPlayedAuClaire();
                                            firstCueDone = true;
                                        }
                                        // This key ending also hides the recording overlay, which
                                        // the scroll ending does not touch.
                                        stageIndex = 13;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        host.hideRecordingOverlay();
                                    }
                                    // Runs on every expected key 1 press here, including the
                                    // ending press, so the result stage climbs its image at speed
                                    // 140.
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 17) {
                                // In drill 17, key 1 is only the last note: count 25 ends the tune
                                // and moves to result 18.
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 25) {
                                        if (!secondCueDone) {
                                            host.markPlayedTisket();
                                            secondCueDone = true;
                                        }
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        stageIndex = 18;
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                        host.doNothing();
                                    }
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 7) {
                            // Lesson 7: count 14 re-arms key 1, and 15 arms keys 5 and 3 together.
                            // Pressing either of them satisfies its own flag.
                            if (stageIndex == 8) {
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 14)
                                        expectKey1 = true;
                                    else if (hitCount == 15) {
                                        expectKey5 = true;
                                        expectKey3 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 8) {
                            // Lesson 8 drill 7: counts 7, 9, 20 and 22 arm key 2, and 7 and 20
                            // also let the image scroll past x 0.
                            if (stageIndex == 7) {
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 7 || hitCount == 9 || hitCount == 20 || hitCount == 22) {
                                        expectKey2 = true;
                                        if (hitCount == 7 || hitCount == 20) {
                                            keepScrolling = true;
                                        }
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 11) {
                                // Drill 11: counts 1, 2, 10 and 11 re-arm key 1, 3 and 12 arm key
                                // 5, and 18 ends the drill.
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 1 || hitCount == 2 || hitCount == 10 || hitCount == 11) {
                                        expectKey1 = true;
                                    } else if (hitCount == 3 || hitCount == 12) {
                                        expectKey5 = true;
                                    } else if (hitCount == 18) {
                                        if (!eighthCueDone) {
                                            host.markPlayedMyFifth();
                                            eighthCueDone = true;
                                        }
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        stageIndex = 12;
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                        host.doNothing();
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 9) {
                            // Lesson 9: counts 9 and 34 arm key 2. Count 49 ends the drill and
                            // also sounds noteG3 and noteC3, whatever the octave.
                            if (stageIndex == 10) {
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 9 || hitCount == 34) {
                                        expectKey2 = true;
                                    } else if (hitCount == 49) {
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteC3.play(1.0F);
                                        if (!twelfthCueDone) {
                                            host.markPlayedJingleBells();
                                            twelfthCueDone = true;
                                        }
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        stageIndex = 11;
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 10) {
                            // Lesson 10: counts 1 and 5 arm key 2 and sound noteG3, noteE3 and
                            // noteC3. 4, 22 and 25 re-arm key 1, with 22 also allowing scrolling
                            // past 0. 8 arms key 3, 18, 23 and 26 arm key 5, and 28 ends the
                            // drill.
                            if (stageIndex == 19) {
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 1 || hitCount == 5) {
                                        expectKey2 = true;
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteE3.play(1.0F);
                                        Assets.noteC3.play(1.0F);
                                    } else if (hitCount == 23 || hitCount == 26) {
                                        expectKey5 = true;
                                    } else if (hitCount == 4 || hitCount == 22 || hitCount == 25) {
                                        expectKey1 = true;
                                        if (hitCount == 22)
                                            keepScrolling = true;
                                    } else if (hitCount == 8) {
                                        expectKey3 = true;
                                    } else if (hitCount == 18) {
                                        expectKey5 = true;
                                    } else if (hitCount == 28) {
                                        if (!trackPlayed) {
                                            host.markPlayedBrotherJohn();
                                            trackPlayed = true;
                                        }
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        stageIndex = 20;
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                        host.doNothing();
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    // Key 2: a column at x 101 to 141 or the band at x 83 to 159. It answers
                    // expectKey2.
                    if ((event.x >= 101 && event.x <= 141 && event.y >= 265 && event.y <= 480) ||
                            (event.x >= 83 && event.x <= 159 && event.y >= 405 && event.y <= 480)) {
                        if (firstOctave)
                            Assets.noteD1.play(1.0F);
                        else if (secondOctave)
                            Assets.noteD2.play(1.0F);
                        else if (thirdOctave)
                            Assets.noteD3.play(1.0F);
                        else if (fourthOctave)
                            Assets.noteD4.play(1.0F);
                        else if (fifthOctave)
                            Assets.noteD5.play(1.0F);
                        else if (sixthOctave)
                            Assets.noteD6.play(1.0F);
                        hitZoneTwo = true;
                        // Lesson 6 drill 12: count 4 arms key 3, 6 arms key 1 and allows
                        // scrolling, 9 re-arms key 2 and 10 arms key 1. Drill 17: 16 arms key 4,
                        // 20 arms key 5 and 24 arms key 1.
                        if (currentLesson == 6) {
                            if (stageIndex == 12) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 4) {
                                        expectKey3 = true;
                                    } else if (hitCount == 6) {
                                        expectKey1 = true;
                                        keepScrolling = true;
                                    } else if (hitCount == 9) {
                                        expectKey2 = true;
                                    } else if (hitCount == 10) {
                                        expectKey1 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 17) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 16) {
                                        expectKey4 = true;
                                    } else if (hitCount == 20) {
                                        expectKey5 = true;
                                    } else if (hitCount == 24) {
                                        expectKey1 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 7) {
                            // Lesson 7: counts 4 and 12 re-arm key 2, 5 arms keys 5 and 4
                            // together, and 13 arms key 1.
                            if (stageIndex == 8) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 4 || hitCount == 12) {
                                        expectKey2 = true;
                                    } else if (hitCount == 5) {
                                        expectKey5 = true;
                                        expectKey4 = true;
                                    } else if (hitCount == 13) {
                                        expectKey1 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 8) {
                            // Lesson 8 drill 7: counts 8 and 21 arm key 1, and 10 and 23 arm key
                            // 3. Drill 11: count 9 arms key 1 and switches to image two,
                            // restarting it at x 700.
                            if (stageIndex == 7) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 8 || hitCount == 21) {
                                        expectKey1 = true;
                                    } else if (hitCount == 10 || hitCount == 23) {
                                        expectKey3 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 11) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 9) {
                                        leftX = 700;
                                        expectKey1 = true;
                                        myFifthSecondPass = true;
                                        image = Assets.myFifth2;
                                        keepScrolling = false;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 9) {
                            // Lesson 9: counts 10, 22 and 35 arm key 3, 21 and 46 re-arm key 2, 24
                            // arms key 5 and sounds noteG3, and 48 arms key 1.
                            if (stageIndex == 10) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 10 || hitCount == 22 || hitCount == 35) {
                                        expectKey3 = true;
                                    } else if (hitCount == 21 || hitCount == 46) {
                                        expectKey2 = true;
                                    } else if (hitCount == 24) {
                                        expectKey5 = true;
                                        Assets.noteG3.play(1.0F);
                                    } else if (hitCount == 48) {
                                        expectKey1 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 10) {
                            // Lesson 10: counts 2 and 6 arm key 3.
                            if (stageIndex == 19) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 2 || hitCount == 6) {
                                        expectKey3 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    // Key 3: a column at x 194 to 238 from y 305, or the band at x 161 to 238. It
                    // answers expectKey3.
                    if ((event.x >= 194 && event.x <= 238 && event.y >= 305 && event.y <= 480) ||
                            (event.x >= 161 && event.x <= 238 && event.y >= 405 && event.y <= 480)) {
                        if (firstOctave)
                            Assets.noteE1.play(1.0F);
                        else if (secondOctave)
                            Assets.noteE2.play(1.0F);
                        else if (thirdOctave)
                            Assets.noteE3.play(1.0F);
                        else if (fourthOctave)
                            Assets.noteE4.play(1.0F);
                        else if (fifthOctave)
                            Assets.noteE5.play(1.0F);
                        else if (sixthOctave)
                            Assets.noteE6.play(1.0F);
                        hitZoneThree = true;
                        if (currentLesson == 6) {
                            // Lesson 6 drill 12: counts 5 and 8 arm key 2. Drill 17: 2, 5, 9 and
                            // 12 arm key 4, with 12 also restarting image two at x 700, and 23
                            // arms key 2.
                            if (stageIndex == 12) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 5 || hitCount == 8) {
                                        expectKey2 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 17) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 2 || hitCount == 5 || hitCount == 9 || hitCount == 12) {
                                        expectKey4 = true;
                                        if (hitCount == 12) {
                                            leftX = 700;
                                            tisketSecondPass = true;
                                            image = Assets.tisket2;
                                            keepScrolling = false;
                                        }
                                    } else if (hitCount == 23) {
                                        expectKey2 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 7) {
                            // Lesson 7: count 2 re-arms key 3, 3 and 11 arm key 2, 20 ends the
                            // drill, and 7, 8, 16 and 19 arm key 5 and take the press back off
                            // hitCount.
                            if (stageIndex == 8) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 2) {
                                        expectKey3 = true;
                                    } else if (hitCount == 7 || hitCount == 8 || hitCount == 16 || hitCount == 19) {
                                        expectKey5 = true;
                                        if (hitCount == 16) {
                                            keepScrolling = true;
                                        }
                                        // Undoing the increment keeps hitCount at its value before
                                        // this press, while the host counter raised inside
                                        // onCorrectKey stays raised. For example, a press that
                                        // made the count 7 leaves it at 6, and the key 5 press
                                        // that follows brings it back to 7.
                                        hitCount--;
                                    } else if (hitCount == 3 || hitCount == 11) {
                                        expectKey2 = true;
                                    } else if (hitCount == 20) {
                                        if (!thirdCueDone) {
                                            host.markPlayedRockin();
                                            thirdCueDone = true;
                                        }
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        stageIndex = 9;
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                        host.doNothing();
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 8) {
                            // Lesson 8 drill 7: counts 11 and 24 arm key 4. Drill 11: 6, 7, 15 and
                            // 16 re-arm key 3, 8 arms key 2 and 17 arms key 1.
                            if (stageIndex == 7) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 11 || hitCount == 24) {
                                        expectKey4 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 11) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 6 || hitCount == 7 || hitCount == 15 || hitCount == 16) {
                                        expectKey3 = true;
                                    } else if (hitCount == 8) {
                                        expectKey2 = true;
                                    } else if (hitCount == 17) {
                                        expectKey1 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 9) {
                            // Lesson 9: the long list re-arms key 3, and counts 1, 4, 26 and 29
                            // also sound G3 and C3. 19 and 44 allow scrolling, and 44 arms key 5.
                            // 7 and 32 arm key 5, allow scrolling and sound the pair. 11 and 36
                            // arm key 4, restart at x 700 and switch to image two or four. 20 and
                            // 23 arm key 2, and 20 also sounds noteD3.
                            if (stageIndex == 10) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 1 || hitCount == 2 || hitCount == 3 || hitCount == 4 || hitCount == 5 || hitCount == 6 || hitCount == 17 || hitCount == 18 || hitCount == 19 || hitCount == 26 || hitCount == 27 || hitCount == 28 || hitCount == 29 || hitCount == 30 || hitCount == 31 || hitCount == 42 || hitCount == 43) {
                                        expectKey3 = true;
                                        if (hitCount == 1 || hitCount == 4 || hitCount == 26 || hitCount == 29) {
                                            Assets.noteG3.play(1.0F);
                                            Assets.noteC3.play(1.0F);
                                        }
                                        if (hitCount == 19)
                                            keepScrolling = true;
                                    } else if (hitCount == 44) {
                                        expectKey5 = true;
                                        keepScrolling = true;
                                    } else if (hitCount == 7 || hitCount == 32) {
                                        expectKey5 = true;
                                        keepScrolling = true;
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteC3.play(1.0F);
                                    } else if (hitCount == 11 || hitCount == 36) {
                                        expectKey4 = true;
                                        leftX = 700;
                                        keepScrolling = false;
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteC3.play(1.0F);
                                        if (hitCount == 11) {
                                            jingleBellsSecondPass = true;
                                            image = Assets.jingleBells2;
                                        } else if (hitCount == 36) {
                                            jingleBellsFourthPass = true;
                                            image = Assets.jingleBells4;
                                        }
                                    } else if (hitCount == 20 || hitCount == 23) {
                                        expectKey2 = true;
                                        if (hitCount == 20) {
                                            Assets.noteD3.play(1.0F);
                                        }
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 10) {
                            // Lesson 10: counts 3, 7, 17 and 21 arm key 1. 9 and 12 arm key 4 and
                            // sound G3, E3 and C3, and 9 also allows scrolling.
                            if (stageIndex == 19) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 3 || hitCount == 7 || hitCount == 17 || hitCount == 21) {
                                        expectKey1 = true;
                                    } else if (hitCount == 9 || hitCount == 12) {
                                        expectKey4 = true;
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteE3.play(1.0F);
                                        Assets.noteC3.play(1.0F);
                                        if (hitCount == 9) {
                                            keepScrolling = true;
                                        }
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    // Key 4: a column at x 242 to 284 from y 305, or the band at x 242 to 319. It
                    // answers expectKey4.
                    if ((event.x >= 242 && event.x <= 284 && event.y >= 305 && event.y <= 480) ||
                            (event.x >= 242 && event.x <= 319 && event.y >= 405 && event.y <= 480)) {
                        if (firstOctave)
                            Assets.noteF1.play(1.0F);
                        else if (secondOctave)
                            Assets.noteF2.play(1.0F);
                        else if (thirdOctave)
                            Assets.noteF3.play(1.0F);
                        else if (fourthOctave)
                            Assets.noteF4.play(1.0F);
                        else if (fifthOctave)
                            Assets.noteF5.play(1.0F);
                        else if (sixthOctave)
                            Assets.noteF6.play(1.0F);
                        hitZoneFour = true;
                        if (currentLesson == 6) {
                            // In drill 12 of lesson 6 key 4 is never expected, so every press
                            // there is a miss.
                            if (stageIndex == 12) {
                                onWrongKey();
                            } else if (stageIndex == 17) {
                                if (expectKey4) {
                                    onCorrectKey();
                                    expectKey4 = false;
                                    if (hitCount == 3 || hitCount == 6 || hitCount == 10) {
                                        expectKey5 = true;
                                    } else if (hitCount == 13 || hitCount == 14 || hitCount == 17 || hitCount == 18) {
                                        expectKey4 = true;
                                    } else if (hitCount == 15 || hitCount == 19) {
                                        expectKey2 = true;
                                    } else if (hitCount == 22) {
                                        expectKey3 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 7) {
                            // Lesson 7: counts 1 and 10 arm key 3. 6, 9, 17 and 18 arm key 5 and
                            // take the press back off hitCount, and 6 also allows scrolling.
                            if (stageIndex == 8) {
                                if (expectKey4) {
                                    onCorrectKey();
                                    expectKey4 = false;
                                    if (hitCount == 1 || hitCount == 10) {
                                        expectKey3 = true;
                                    } else if (hitCount == 6 || hitCount == 9 || hitCount == 17 || hitCount == 18) {
                                        expectKey5 = true;
                                        if (hitCount == 6) {
                                            keepScrolling = true;
                                        }
                                        hitCount--;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 8) {
                            // Lesson 8 drill 7: the long list re-arms key 4, and 13 also restarts
                            // image two at x 700. 3 and 16 arm key 5, 6 and 19 arm key 1 and allow
                            // scrolling, and 26 ends the drill.
                            if (stageIndex == 7) {
                                if (expectKey4) {
                                    onCorrectKey();
                                    expectKey4 = false;
                                    if (hitCount == 1 || hitCount == 2 || hitCount == 5 || hitCount == 12 || hitCount == 13 || hitCount == 14 || hitCount == 15 || hitCount == 18 || hitCount == 25) {
                                        expectKey4 = true;
                                        if (hitCount == 13) {
                                            leftX = 700;
                                            goodKingSecondPass = true;
                                            image = Assets.goodKing2;
                                            keepScrolling = false;
                                        }
                                    } else if (hitCount == 3 || hitCount == 16) {
                                        expectKey5 = true;
                                    } else if (hitCount == 6 || hitCount == 19) {
                                        expectKey1 = true;
                                        keepScrolling = true;
                                    } else if (hitCount == 26) {
                                        if (!seventhCueDone) {
                                            host.markPlayedGoodKing();
                                            seventhCueDone = true;
                                        }
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        stageIndex = 8;
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                        host.doNothing();
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 11) {
                                // Drill 11: counts 5 and 14 arm key 3 and allow scrolling past x
                                // 0.
                                if (expectKey4) {
                                    onCorrectKey();
                                    expectKey4 = false;
                                    if (hitCount == 5 || hitCount == 14) {
                                        expectKey3 = true;
                                        keepScrolling = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 9) {
                            // Lesson 9: counts 12 to 15 and 37 to 40 re-arm key 4, and 12 and 37
                            // also sound G3 and D3. 16 and 41 arm key 3 with G3 and C3, and 47
                            // arms key 2 with G3.
                            if (stageIndex == 10) {
                                if (expectKey4) {
                                    onCorrectKey();
                                    expectKey4 = false;
                                    if (hitCount == 12 || hitCount == 13 || hitCount == 14 || hitCount == 15 || hitCount == 37 || hitCount == 38 || hitCount == 39 || hitCount == 40) {
                                        expectKey4 = true;
                                        if (hitCount == 12 || hitCount == 37) {
                                            Assets.noteG3.play(1.0F);
                                            Assets.noteD3.play(1.0F);
                                        }
                                    } else if (hitCount == 16 || hitCount == 41) {
                                        expectKey3 = true;
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteC3.play(1.0F);
                                    } else if (hitCount == 47) {
                                        expectKey2 = true;
                                        Assets.noteG3.play(1.0F);
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 10) {
                            // Lesson 10: counts 10 and 13 arm key 5, and 16 and 20 arm key 3.
                            if (stageIndex == 19) {
                                if (expectKey4) {
                                    onCorrectKey();
                                    expectKey4 = false;
                                    if (hitCount == 10 || hitCount == 13) {
                                        expectKey5 = true;
                                    } else if (hitCount == 16 || hitCount == 20) {
                                        expectKey3 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    // Key 5: a column at x 338 to 375 from y 305, or the band at x 332 to 400. It
                    // answers expectKey5.
                    if ((event.x >= 338 && event.x <= 375 && event.y >= 305 && event.y <= 480) ||
                            (event.x >= 332 && event.x <= 400 && event.y >= 405 && event.y <= 480)) {
                        if (firstOctave)
                            Assets.noteG1.play(1.0F);
                        else if (secondOctave)
                            Assets.noteG2.play(1.0F);
                        else if (thirdOctave)
                            Assets.noteG3.play(1.0F);
                        else if (fourthOctave)
                            Assets.noteG4.play(1.0F);
                        else if (fifthOctave)
                            Assets.noteG5.play(1.0F);
                        else if (sixthOctave)
                            Assets.noteG6.play(1.0F);
                        hitZoneFive = true;
                        if (currentLesson == 6) {
                            // Key 5 is never expected in drill 12, so each press there counts a
                            // miss.
                            if (stageIndex == 12) {
                                onWrongKey();
                            } else if (stageIndex == 17) {
                                // Drill 17: counts 1, 4, 8 and 11 arm key 3, 7 re-arms key 5 and
                                // allows scrolling, and 21 arms key 4 and allows scrolling.
                                if (expectKey5) {
                                    onCorrectKey();
                                    expectKey5 = false;
                                    if (hitCount == 1 || hitCount == 4 || hitCount == 8 || hitCount == 11) {
                                        expectKey3 = true;
                                    } else if (hitCount == 7) {
                                        expectKey5 = true;
                                        keepScrolling = true;
                                    } else if (hitCount == 21) {
                                        expectKey4 = true;
                                        keepScrolling = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 7) {
                            // Lesson 7: counts 6 to 9 and 16 to 19 re-arm key 5, and 6 and 16
                            // allow scrolling. 10 arms key 3 and restarts image two at x 700, and
                            // 20 ends the drill.
                            if (stageIndex == 8) {
                                if (expectKey5) {
                                    onCorrectKey();
                                    expectKey5 = false;
                                    if (hitCount == 6 || hitCount == 7 || hitCount == 8 || hitCount == 9 || hitCount == 16 || hitCount == 17 || hitCount == 18 || hitCount == 19) {
                                        expectKey5 = true;
                                        if (hitCount == 6 || hitCount == 16) {
                                            keepScrolling = true;
                                        }
                                    } else if (hitCount == 10) {
                                        expectKey5 = false;
                                        expectKey3 = true;
                                        leftX = 700;
                                        rockinSecondPass = true;
                                        image = Assets.harmonicRockinIntervals2;
                                        keepScrolling = false;
                                    } else if (hitCount == 20) {
                                        if (!thirdCueDone) {
                                            host.markPlayedRockin();
                                            thirdCueDone = true;
                                        }
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        stageIndex = 9;
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                        host.doNothing();
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 8) {
                            // Lesson 8: in both drills, counts 4 and 17 or 4 and 13 arm key 4.
                            if (stageIndex == 7) {
                                if (expectKey5) {
                                    onCorrectKey();
                                    expectKey5 = false;
                                    if (hitCount == 4 || hitCount == 17) {
                                        expectKey4 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 11) {
                                if (expectKey5) {
                                    onCorrectKey();
                                    expectKey5 = false;
                                    if (hitCount == 4 || hitCount == 13) {
                                        expectKey4 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 9) {
                            // Lesson 9: counts 8 and 33 arm key 1, and 25 arms key 3 and restarts
                            // the third pass on image one at x 700. 45 re-arms key 5 with G3 and
                            // D3, and 46 arms key 4.
                            if (stageIndex == 10) {
                                if (expectKey5) {
                                    onCorrectKey();
                                    expectKey5 = false;
                                    if (hitCount == 8 || hitCount == 33) {
                                        expectKey1 = true;
                                    } else if (hitCount == 25) {
                                        expectKey3 = true;
                                        leftX = 700;
                                        jingleBellsThirdPass = true;
                                        image = Assets.jingleBells1;
                                        keepScrolling = false;
                                    } else if (hitCount == 45) {
                                        expectKey5 = true;
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteD3.play(1.0F);
                                    } else if (hitCount == 46) {
                                        expectKey4 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 10) {
                            // Lesson 10: count 11 arms key 3, and 14 re-arms key 5 and restarts
                            // image two at x 700. 15 and 19 arm key 4 with G3, E3 and C3, and 24
                            // and 27 arm key 1.
                            if (stageIndex == 19) {
                                if (expectKey5) {
                                    onCorrectKey();
                                    expectKey5 = false;
                                    if (hitCount == 11) {
                                        expectKey3 = true;
                                    } else if (hitCount == 14) {
                                        leftX = 700;
                                        expectKey5 = true;
                                        secondImageShown = true;
                                        image = Assets.brotherJohn2;
                                        keepScrolling = false;
                                    } else if (hitCount == 15 || hitCount == 19) {
                                        expectKey4 = true;
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteE3.play(1.0F);
                                        Assets.noteC3.play(1.0F);
                                    } else if (hitCount == 24 || hitCount == 27) {
                                        expectKey1 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    if ((event.x >= 429 && event.x <= 465 && event.y >= 305 && event.y <= 480) ||
                            (event.x >= 401 && event.x <= 479 && event.y >= 405 && event.y <= 480)) {
                        if (firstOctave)
                            Assets.noteA1.play(1.0F);
                        else if (secondOctave)
                            Assets.noteA2.play(1.0F);
                        else if (thirdOctave)
                            Assets.noteA3.play(1.0F);
                        else if (fourthOctave)
                            Assets.noteA4.play(1.0F);
                        else if (fifthOctave)
                            Assets.noteA5.play(1.0F);
                        else if (sixthOctave)
                            Assets.noteA6.play(1.0F);
                        hitZoneSix = true;
                        // Keys 6 and 7 and all black keys are never part of a tune. On any play
                        // step, including level 9 step 4, they always go to onWrongKey.
                        if ((currentLesson == 6 && (stageIndex == 12 || stageIndex == 17)) ||
                                (currentLesson == 7 && stageIndex == 8) ||
                                (currentLesson == 8 && (stageIndex == 7 || stageIndex == 11)) ||
                                (currentLesson == 9 && (stageIndex == 4 || stageIndex == 10)) ||
                                (currentLesson == 10 && stageIndex == 19)) {
                            onWrongKey();
                        }
                    }
                }

                if (event.type == 0) {
                    if ((event.x >= 518 && event.x <= 559 && event.y >= 305 && event.y <= 480) ||
                            (event.x >= 481 && event.x <= 559 && event.y >= 405 && event.y <= 480)) {
                        if (firstOctave)
                            Assets.noteB1.play(1.0F);
                        else if (secondOctave)
                            Assets.noteB2.play(1.0F);
                        else if (thirdOctave)
                            Assets.noteB3.play(1.0F);
                        else if (fourthOctave)
                            Assets.noteB4.play(1.0F);
                        else if (fifthOctave)
                            Assets.noteB5.play(1.0F);
                        else if (sixthOctave)
                            Assets.noteB6.play(1.0F);
                        hitZoneSeven = true;
                        if ((currentLesson == 6 && (stageIndex == 12 || stageIndex == 17)) ||
                                (currentLesson == 7 && stageIndex == 8) ||
                                (currentLesson == 8 && (stageIndex == 7 || stageIndex == 11)) ||
                                (currentLesson == 9 && (stageIndex == 4 || stageIndex == 10)) ||
                                (currentLesson == 10 && stageIndex == 19)) {
                            onWrongKey();
                        }
                    }
                }

                if (event.type == 0) {
                    // Key 8 sounds the C one set above key 1, C7 in the sixth octave, and is
                    // graded like key 1, against expectKey1 at the same counts.
                    if ((event.x >= 562 && event.x <= 610 && event.y >= 305 && event.y <= 480) ||
                            (event.x >= 562 && event.x <= 640 && event.y >= 405 && event.y <= 480)) {
                        if (firstOctave)
                            Assets.noteC2.play(1.0F);
                        else if (secondOctave)
                            Assets.noteC3.play(1.0F);
                        else if (thirdOctave)
                            Assets.noteC4.play(1.0F);
                        else if (fourthOctave)
                            Assets.noteC5.play(1.0F);
                        else if (fifthOctave)
                            Assets.noteC6.play(1.0F);
                        else if (sixthOctave)
                            Assets.noteC7.play(1.0F);
                        hitZoneEight = true;
                        if (currentLesson == 6) {
                            if (stageIndex == 12) {
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 1 || hitCount == 2) {
                                        expectKey1 = true;
                                    } else if (hitCount == 3) {
                                        expectKey2 = true;
                                    } else if (hitCount == 7) {
                                        expectKey3 = true;
                                    } else if (hitCount == 11) {
                                        if (!firstCueDone) {
                                            host.markPlayedAuClaire();
                                            firstCueDone = true;
                                        }
                                        stageIndex = 13;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        host.hideRecordingOverlay();
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 17) {
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 25) {
                                        if (!secondCueDone) {
                                            host.markPlayedTisket();
                                            secondCueDone = true;
                                        }
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        stageIndex = 18;
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                        host.doNothing();
                                    }
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 7) {
                            if (stageIndex == 8) {
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 14)
                                        expectKey1 = true;
                                    else if (hitCount == 15) {
                                        expectKey5 = true;
                                        expectKey3 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 8) {
                            if (stageIndex == 7) {
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 7 || hitCount == 9 || hitCount == 20 || hitCount == 22) {
                                        expectKey2 = true;
                                        if (hitCount == 7 || hitCount == 20) {
                                            keepScrolling = true;
                                        }
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 11) {
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 1 || hitCount == 2 || hitCount == 10 || hitCount == 11) {
                                        expectKey1 = true;
                                    } else if (hitCount == 3 || hitCount == 12) {
                                        expectKey5 = true;
                                    } else if (hitCount == 18) {
                                        if (!eighthCueDone) {
                                            host.markPlayedMyFifth();
                                            eighthCueDone = true;
                                        }
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        stageIndex = 12;
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                        host.doNothing();
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 9) {
                            if (stageIndex == 10) {
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 9 || hitCount == 34) {
                                        expectKey2 = true;
                                    } else if (hitCount == 49) {
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteC3.play(1.0F);
                                        if (!twelfthCueDone) {
                                            host.markPlayedJingleBells();
                                            twelfthCueDone = true;
                                        }
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        stageIndex = 11;
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 10) {
                            if (stageIndex == 19) {
                                if (expectKey1) {
                                    onCorrectKey();
                                    expectKey1 = false;
                                    if (hitCount == 1 || hitCount == 5) {
                                        expectKey2 = true;
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteE3.play(1.0F);
                                        Assets.noteC3.play(1.0F);
                                    } else if (hitCount == 23 || hitCount == 26) {
                                        expectKey5 = true;
                                    } else if (hitCount == 4 || hitCount == 22 || hitCount == 25) {
                                        expectKey1 = true;
                                        if (hitCount == 22)
                                            keepScrolling = true;
                                    } else if (hitCount == 8) {
                                        expectKey3 = true;
                                    } else if (hitCount == 18) {
                                        expectKey5 = true;
                                    } else if (hitCount == 28) {
                                        if (!trackPlayed) {
                                            host.markPlayedBrotherJohn();
                                            trackPlayed = true;
                                        }
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        stageIndex = 20;
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                        host.doNothing();
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    // Key 9 sounds the D above key 2. In lessons 6, 8, 9 and 10 it answers
                    // expectKey2 at key 2's counts, and at count 9 of lesson 8 drill 11 it
                    // switches image without moving it. In lesson 7 it answers expectKey4 at key
                    // 4's counts.
                    if ((event.x >= 661 && event.x <= 700 && event.y >= 265 && event.y <= 480) ||
                            (event.x >= 643 && event.x <= 720 && event.y >= 405 && event.y <= 480)) {
                        if (firstOctave)
                            Assets.noteD2.play(1.0F);
                        else if (secondOctave)
                            Assets.noteD3.play(1.0F);
                        else if (thirdOctave)
                            Assets.noteD4.play(1.0F);
                        else if (fourthOctave)
                            Assets.noteD5.play(1.0F);
                        else if (fifthOctave)
                            Assets.noteD6.play(1.0F);
                        else if (sixthOctave)
                            Assets.noteD7.play(1.0F);
                        hitZoneNine = true;
                        if (currentLesson == 6) {
                            if (stageIndex == 12) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 4) {
                                        expectKey3 = true;
                                    } else if (hitCount == 6) {
                                        expectKey1 = true;
                                        keepScrolling = true;
                                    } else if (hitCount == 9) {
                                        expectKey2 = true;
                                    } else if (hitCount == 10) {
                                        expectKey1 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 17) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 16) {
                                        expectKey4 = true;
                                    } else if (hitCount == 20) {
                                        expectKey5 = true;
                                    } else if (hitCount == 24) {
                                        expectKey1 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 7) {
                            if (stageIndex == 8) {
                                if (expectKey4) {
                                    onCorrectKey();
                                    expectKey4 = false;
                                    if (hitCount == 1 || hitCount == 10) {
                                        expectKey3 = true;
                                    } else if (hitCount == 6 || hitCount == 9 || hitCount == 17 || hitCount == 18) {
                                        expectKey5 = true;
                                        if (hitCount == 6) {
                                            keepScrolling = true;
                                        }
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 8) {
                            if (stageIndex == 7) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 8 || hitCount == 21) {
                                        expectKey1 = true;
                                    } else if (hitCount == 10 || hitCount == 23) {
                                        expectKey3 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 11) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 9) {
                                        expectKey1 = true;
                                        myFifthSecondPass = true;
                                        image = Assets.myFifth2;
                                        keepScrolling = false;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 9) {
                            if (stageIndex == 10) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 10 || hitCount == 22 || hitCount == 35) {
                                        expectKey3 = true;
                                    } else if (hitCount == 21 || hitCount == 46) {
                                        expectKey2 = true;
                                    } else if (hitCount == 24) {
                                        expectKey5 = true;
                                        Assets.noteG3.play(1.0F);
                                    } else if (hitCount == 48) {
                                        expectKey1 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 10) {
                            if (stageIndex == 19) {
                                if (expectKey2) {
                                    onCorrectKey();
                                    expectKey2 = false;
                                    if (hitCount == 2 || hitCount == 6) {
                                        expectKey3 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    // Key 10 sounds the E above key 3 and answers expectKey3 at key 3's counts.
                    if ((event.x >= 752 && event.x <= 800 && event.y >= 265 && event.y <= 480) ||
                            (event.x >= 720 && event.x <= 800 && event.y >= 405 && event.y <= 480)) {
                        if (firstOctave)
                            Assets.noteE2.play(1.0F);
                        else if (secondOctave)
                            Assets.noteE3.play(1.0F);
                        else if (thirdOctave)
                            Assets.noteE4.play(1.0F);
                        else if (fourthOctave)
                            Assets.noteE5.play(1.0F);
                        else if (fifthOctave)
                            Assets.noteE6.play(1.0F);
                        else if (sixthOctave)
                            Assets.noteE7.play(1.0F);
                        hitZoneTen = true;
                        if (currentLesson == 6) {
                            if (stageIndex == 12) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 5 || hitCount == 8) {
                                        expectKey2 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 17) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 2 || hitCount == 5 || hitCount == 9 || hitCount == 12) {
                                        expectKey4 = true;
                                        if (hitCount == 12) {
                                            // At count 12 of drill 17 this key restarts image two
                                            // at x 650, where key 3 uses 700.
                                            leftX = 650;
                                            tisketSecondPass = true;
                                            image = Assets.tisket2;
                                            keepScrolling = false;
                                        }
                                    } else if (hitCount == 23) {
                                        expectKey2 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 7) {
                            if (stageIndex == 8) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 2) {
                                        expectKey3 = true;
                                    } else if (hitCount == 7 || hitCount == 8 || hitCount == 16 || hitCount == 19) {
                                        expectKey5 = true;
                                        if (hitCount == 16) {
                                            keepScrolling = true;
                                        }
                                        hitCount--;
                                    } else if (hitCount == 3 || hitCount == 11) {
                                        expectKey2 = true;
                                    } else if (hitCount == 20) {
                                        if (!thirdCueDone) {
                                            host.markPlayedRockin();
                                            thirdCueDone = true;
                                        }
                                        keepScrolling = false;
                                        clearExpectedKeys();
                                        stageIndex = 9;
                                        savedHitCount = hitCount;
                                        savedMissCount = missCount;
                                        hitCount = 0;
                                        missCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        leftX = 249;
                                        imageY = -200;
                                        host.doNothing();
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 8) {
                            if (stageIndex == 7) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 11 || hitCount == 24) {
                                        expectKey4 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            } else if (stageIndex == 11) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 6 || hitCount == 7 || hitCount == 15 || hitCount == 16) {
                                        expectKey3 = true;
                                    } else if (hitCount == 8) {
                                        expectKey2 = true;
                                    } else if (hitCount == 17) {
                                        expectKey1 = true;
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 9) {
                            if (stageIndex == 10) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 1 || hitCount == 2 || hitCount == 3 || hitCount == 4 || hitCount == 5 || hitCount == 6 || hitCount == 17 || hitCount == 18 || hitCount == 19 || hitCount == 26 || hitCount == 27 || hitCount == 28 || hitCount == 29 || hitCount == 30 || hitCount == 31 || hitCount == 42 || hitCount == 43) {
                                        expectKey3 = true;
                                        if (hitCount == 1 || hitCount == 4 || hitCount == 26 || hitCount == 29) {
                                            Assets.noteG3.play(1.0F);
                                            Assets.noteC3.play(1.0F);
                                        }
                                        if (hitCount == 19)
                                            keepScrolling = true;
                                    } else if (hitCount == 44) {
                                        expectKey5 = true;
                                        keepScrolling = true;
                                    } else if (hitCount == 7 || hitCount == 32) {
                                        expectKey5 = true;
                                        keepScrolling = true;
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteC3.play(1.0F);
                                    } else if (hitCount == 11 || hitCount == 36) {
                                        expectKey4 = true;
                                        leftX = 700;
                                        keepScrolling = false;
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteC3.play(1.0F);
                                        if (hitCount == 11) {
                                            jingleBellsSecondPass = true;
                                            image = Assets.jingleBells2;
                                        } else if (hitCount == 36) {
                                            jingleBellsFourthPass = true;
                                            image = Assets.jingleBells4;
                                        }
                                    } else if (hitCount == 20 || hitCount == 23) {
                                        expectKey2 = true;
                                        if (hitCount == 20) {
                                            Assets.noteD3.play(1.0F);
                                        }
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        } else if (currentLesson == 10) {
                            if (stageIndex == 19) {
                                if (expectKey3) {
                                    onCorrectKey();
                                    expectKey3 = false;
                                    if (hitCount == 3 || hitCount == 7 || hitCount == 17 || hitCount == 21) {
                                        expectKey1 = true;
                                    } else if (hitCount == 9 || hitCount == 12) {
                                        expectKey4 = true;
                                        Assets.noteG3.play(1.0F);
                                        Assets.noteE3.play(1.0F);
                                        Assets.noteC3.play(1.0F);
                                        if (hitCount == 9) {
                                            keepScrolling = true;
                                        }
                                    }
                                    speed = 140;
                                } else {
                                    onWrongKey();
                                }
                            }
                        }
                    }
                }

                // black keys
                if (event.type == 0) {
                    // Black-key zones sit in the gaps between the white keys' narrow columns and
                    // end at y 400, above the white band, so a tap on a black key never also
                    // presses a white key.
                    if (event.x >= 53 && event.x <= 100) {
                        if (event.y >= 271 && event.y <= 400) {
                            if (firstOctave)
                                Assets.noteCSharp1.play(1.0F);
                            else if (secondOctave)
                                Assets.noteCSharp2.play(1.0F);
                            else if (thirdOctave)
                                Assets.noteCSharp3.play(1.0F);
                            else if (fourthOctave)
                                Assets.noteCSharp4.play(1.0F);
                            else if (fifthOctave)
                                Assets.noteCSharp5.play(1.0F);
                            else if (sixthOctave)
                                Assets.noteCSharp6.play(1.0F);
                            // blackKeyPressed stays set until the next touch up. Only one shadow
                            // position is kept, so the last black key tapped is the one drawn.
                            blackKeyPressed = true;
                            blackKeyX = 53;
                            blackKeyY = 132;
                            // Same play-step list as keys 6 and 7. A black key is never expected,
                            // so on these steps it only calls onWrongKey.
                            if ((currentLesson == 6 && (stageIndex == 12 || stageIndex == 17)) ||
                                    (currentLesson == 7 && stageIndex == 8) ||
                                    (currentLesson == 8 && (stageIndex == 7 || stageIndex == 11)) ||
                                    (currentLesson == 9 && (stageIndex == 4 || stageIndex == 10)) ||
                                    (currentLesson == 10 && stageIndex == 19)) {
                                onWrongKey();
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    if (event.x >= 146 && event.x <= 192) {
                        if (event.y >= 271 && event.y <= 400) {
                            if (firstOctave)
                                Assets.noteDSharp1.play(1.0F);
                            else if (secondOctave)
                                Assets.noteDSharp2.play(1.0F);
                            else if (thirdOctave)
                                Assets.noteDSharp3.play(1.0F);
                            else if (fourthOctave)
                                Assets.noteDSharp4.play(1.0F);
                            else if (fifthOctave)
                                Assets.noteDSharp5.play(1.0F);
                            else if (sixthOctave)
                                Assets.noteDSharp6.play(1.0F);
                            blackKeyPressed = true;
                            blackKeyX = 146;
                            blackKeyY = 132;
                            if ((currentLesson == 6 && (stageIndex == 12 || stageIndex == 17)) ||
                                    (currentLesson == 7 && stageIndex == 8) ||
                                    (currentLesson == 8 && (stageIndex == 7 || stageIndex == 11)) ||
                                    (currentLesson == 9 && (stageIndex == 4 || stageIndex == 10)) ||
                                    (currentLesson == 10 && stageIndex == 19)) {
                                onWrongKey();
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    if (event.x >= 289 && event.x <= 336) {
                        if (event.y >= 311 && event.y <= 400) {
                            if (firstOctave)
                                Assets.noteFSharp1.play(1.0F);
                            else if (secondOctave)
                                Assets.noteFSharp2.play(1.0F);
                            else if (thirdOctave)
                                Assets.noteFSharp3.play(1.0F);
                            else if (fourthOctave)
                                Assets.noteFSharp4.play(1.0F);
                            else if (fifthOctave)
                                Assets.noteFSharp5.play(1.0F);
                            else if (sixthOctave)
                                Assets.noteFSharp6.play(1.0F);
                            blackKeyPressed = true;
                            blackKeyX = 289;
                            blackKeyY = 132;
                            if ((currentLesson == 6 && (stageIndex == 12 || stageIndex == 17)) ||
                                    (currentLesson == 7 && stageIndex == 8) ||
                                    (currentLesson == 8 && (stageIndex == 7 || stageIndex == 11)) ||
                                    (currentLesson == 9 && (stageIndex == 4 || stageIndex == 10)) ||
                                    (currentLesson == 10 && stageIndex == 19)) {
                                onWrongKey();
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    if (event.x >= 378 && event.x <= 427) {
                        if (event.y >= 311 && event.y <= 400) {
                            if (firstOctave)
                                Assets.noteGSharp1.play(1.0F);
                            else if (secondOctave)
                                Assets.noteGSharp2.play(1.0F);
                            else if (thirdOctave)
                                Assets.noteGSharp3.play(1.0F);
                            else if (fourthOctave)
                                Assets.noteGSharp4.play(1.0F);
                            else if (fifthOctave)
                                Assets.noteGSharp5.play(1.0F);
                            else if (sixthOctave)
                                Assets.noteGSharp6.play(1.0F);
                            blackKeyPressed = true;
                            blackKeyX = 378;
                            blackKeyY = 132;
                            if ((currentLesson == 6 && (stageIndex == 12 || stageIndex == 17)) ||
                                    (currentLesson == 7 && stageIndex == 8) ||
                                    (currentLesson == 8 && (stageIndex == 7 || stageIndex == 11)) ||
                                    (currentLesson == 9 && (stageIndex == 4 || stageIndex == 10)) ||
                                    (currentLesson == 10 && stageIndex == 19)) {
                                onWrongKey();
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    if (event.x >= 469 && event.x <= 517) {
                        if (event.y >= 311 && event.y <= 400) {
                            if (firstOctave)
                                Assets.noteASharp1.play(1.0F);
                            else if (secondOctave)
                                Assets.noteASharp2.play(1.0F);
                            else if (thirdOctave)
                                Assets.noteASharp3.play(1.0F);
                            else if (fourthOctave)
                                Assets.noteASharp4.play(1.0F);
                            else if (fifthOctave)
                                Assets.noteASharp5.play(1.0F);
                            else if (sixthOctave)
                                Assets.noteASharp6.play(1.0F);
                            blackKeyPressed = true;
                            blackKeyX = 469;
                            blackKeyY = 132;
                            if ((currentLesson == 6 && (stageIndex == 12 || stageIndex == 17)) ||
                                    (currentLesson == 7 && stageIndex == 8) ||
                                    (currentLesson == 8 && (stageIndex == 7 || stageIndex == 11)) ||
                                    (currentLesson == 9 && (stageIndex == 4 || stageIndex == 10)) ||
                                    (currentLesson == 10 && stageIndex == 19)) {
                                onWrongKey();
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    if (event.x >= 612 && event.x <= 660) {
                        if (event.y >= 271 && event.y <= 400) {
                            if (firstOctave)
                                Assets.noteCSharp2.play(1.0F);
                            else if (secondOctave)
                                Assets.noteCSharp3.play(1.0F);
                            else if (thirdOctave)
                                Assets.noteCSharp4.play(1.0F);
                            else if (fourthOctave)
                                Assets.noteCSharp5.play(1.0F);
                            else if (fifthOctave)
                                Assets.noteCSharp6.play(1.0F);
                            else if (sixthOctave)
                                Assets.noteCSharp6.play(1.0F);
                            blackKeyPressed = true;
                            blackKeyX = 612;
                            blackKeyY = 132;
                            if ((currentLesson == 6 && (stageIndex == 12 || stageIndex == 17)) ||
                                    (currentLesson == 7 && stageIndex == 8) ||
                                    (currentLesson == 8 && (stageIndex == 7 || stageIndex == 11)) ||
                                    (currentLesson == 9 && (stageIndex == 4 || stageIndex == 10)) ||
                                    (currentLesson == 10 && stageIndex == 19)) {
                                onWrongKey();
                            }
                        }
                    }
                }

                if (event.type == 0) {
                    if (event.x >= 707 && event.x <= 751) {
                        if (event.y >= 271 && event.y <= 400) {
                            // The upper black keys use the next set of samples, which gives D
                            // sharp 7 in the sixth octave.
                            if (firstOctave)
                                Assets.noteDSharp2.play(1.0F);
                            else if (secondOctave)
                                Assets.noteDSharp3.play(1.0F);
                            else if (thirdOctave)
                                Assets.noteDSharp4.play(1.0F);
                            else if (fourthOctave)
                                Assets.noteDSharp5.play(1.0F);
                            else if (fifthOctave)
                                Assets.noteDSharp6.play(1.0F);
                            else if (sixthOctave)
                                Assets.noteDSharp7.play(1.0F);
                            blackKeyPressed = true;
                            blackKeyX = 707;
                            blackKeyY = 132;
                            if ((currentLesson == 6 && (stageIndex == 12 || stageIndex == 17)) ||
                                    (currentLesson == 7 && stageIndex == 8) ||
                                    (currentLesson == 8 && (stageIndex == 7 || stageIndex == 11)) ||
                                    (currentLesson == 9 && (stageIndex == 4 || stageIndex == 10)) ||
                                    (currentLesson == 10 && stageIndex == 19)) {
                                onWrongKey();
                            }
                        }
                    }
                }
            }

            // level selection grid
            if (lessonGridShown && event.type == 0) {
                // The grid has two blocks of two columns and three rows. The columns span x 303 to
                // 418, 418 to 533, 540 to 655 and 655 to 770; the rows span y 191 to 293, 296 to
                // 398 and 399 to 487. The left block holds levels 1 to 6 and the right block
                // levels 7 to 12, numbered row by row.
                if (event.x >= 303 && event.x <= 418) {
                    // Lesson 1 hands off to the finger screen and returns at once, which skips the
                    // remaining events and all of this update's per-frame work.
                    if (event.y >= 191 && event.y <= 293) {
                        lessonGridShown = false;
                        currentLesson = 1;
                        stageIndex = 1;
                        host.setPage(1);
                        host.setLesson(currentLesson);
                        LoadingScreen.loadFingerScreen(app);
                        return;
                    }
                }
                // Lessons 2 and 3 also load the finger screen, but the loop and the per-frame work
                // carry on.
                if (event.x >= 418 && event.x <= 533) {
                    if (event.y >= 191 && event.y <= 293) {
                        lessonGridShown = false;
                        currentLesson = 2;
                        stageIndex = 1;
                        host.setPage(1);
                        host.setLesson(currentLesson);
                        LoadingScreen.loadFingerScreen(app);
                    }
                }
                if (event.x >= 303 && event.x <= 418) {
                    if (event.y >= 296 && event.y <= 398) {
                        lessonGridShown = false;
                        currentLesson = 3;
                        stageIndex = 1;
                        host.setPage(1);
                        host.setLesson(currentLesson);
                        LoadingScreen.loadFingerScreen(app);
                    }
                }
                if (event.x >= 418 && event.x <= 533) {
                    if (event.y >= 296 && event.y <= 398) {
                        lessonGridShown = false;
                        // Lesson 4 is always open. Clearing active and setting done replays the
                        // slide-in and intro, and the intro end then reads page 1.
                        currentLesson = 4;
                        active = false;
                        done = true;
                        stageIndex = 1;
                        host.setPage(1);
                    }
                }
                if (event.x >= 303 && event.x <= 418) {
                    if (event.y > 398 && event.y <= 487) {
                        // Lessons 5 to 11 open only when gameLevel is above the lesson before.
                        // Otherwise a toast names the lesson to finish first, and the recording
                        // overlay is hidden either way.
                        host.hideRecordingOverlay();
                        if (gameLevel > 4) {
                            lessonGridShown = false;
                            currentLesson = 5;
                            stageIndex = 1;
                            active = false;
                            done = true;
                            host.setPage(1);
                        } else {
                            host.showToast(PianoMainActivity.completeLessonFourText, 1);
                        }
                    }
                }
                if (event.x >= 418 && event.x <= 533) {
                    if (event.y > 398 && event.y <= 487) {
                        host.hideRecordingOverlay();
                        if (gameLevel > 5) {
                            lessonGridShown = false;
                            currentLesson = 6;
                            stageIndex = 1;
                            active = false;
                            done = true;
                            host.setPage(1);
                        } else {
                            host.showToast(PianoMainActivity.completeLessonFiveText, 1);
                        }
                    }
                }
                if (event.x >= 540 && event.x <= 655) {
                    if (event.y >= 191 && event.y <= 293) {
                        host.hideRecordingOverlay();
                        if (gameLevel > 6) {
                            lessonGridShown = false;
                            currentLesson = 7;
                            stageIndex = 1;
                            active = false;
                            done = true;
                            host.setPage(1);
                        } else {
                            host.showToast(PianoMainActivity.completeLessonSixText, 1);
                        }
                    }
                }
                if (event.x >= 655 && event.x <= 770) {
                    if (event.y >= 191 && event.y <= 293) {
                        host.hideRecordingOverlay();
                        if (gameLevel > 7) {
                            lessonGridShown = false;
                            currentLesson = 8;
                            stageIndex = 1;
                            active = false;
                            done = true;
                            host.setPage(1);
                        } else {
                            host.showToast(PianoMainActivity.completeLessonSevenText, 1);
                        }
                    }
                }
                if (event.x >= 540 && event.x <= 655) {
                    if (event.y >= 296 && event.y <= 398) {
                        host.hideRecordingOverlay();
                        if (gameLevel > 8) {
                            lessonGridShown = false;
                            currentLesson = 9;
                            stageIndex = 1;
                            active = false;
                            done = true;
                            host.setPage(1);
                        } else {
                            host.showToast(PianoMainActivity.completeLessonEightText, 1);
                        }
                    }
                }
                if (event.x >= 655 && event.x <= 770) {
                    if (event.y >= 296 && event.y <= 398) {
                        host.hideRecordingOverlay();
                        if (gameLevel > 9) {
                            lessonGridShown = false;
                            currentLesson = 10;
                            stageIndex = 1;
                            active = false;
                            done = true;
                            host.setPage(1);
                        } else {
                            host.showToast(PianoMainActivity.completeLessonNineText, 1);
                        }
                    }
                }
                if (event.x >= 540 && event.x <= 655) {
                    if (event.y > 398 && event.y <= 487) {
                        host.hideRecordingOverlay();
                        if (gameLevel > 10) {
                            lessonGridShown = false;
                            currentLesson = 11;
                            stageIndex = 1;
                            active = false;
                            done = true;
                            host.setPage(1);
                        } else {
                            host.showToast(PianoMainActivity.completeLessonTenText, 1);
                        }
                    }
                }
                if (event.x >= 655 && event.x <= 770) {
                    if (event.y > 398 && event.y <= 487) {
                        host.hideRecordingOverlay();
                        // Lesson 12 stores the lesson and page with the host but, unlike lessons 5
                        // to 11, leaves active and done as they are.
                        if (gameLevel > 11) {
                            lessonGridShown = false;
                            currentLesson = 12;
                            stageIndex = 1;
                            host.setPage(1);
                            host.setLesson(currentLesson);
                        } else {
                            host.showToast(PianoMainActivity.completeLessonElevenText, 1);
                        }
                    }
                }
            }

            // three pads of level 4; patternIndex tells which of them are wrong
            if (event.type == 0 && currentLesson == 4 && (stageIndex == 5 || stageIndex == 9 || stageIndex == 11 || stageIndex == 13) &&
                    (event.x >= 175 && event.x <= 293 && event.y >= 415 && event.y <= 471)) {
                // The listed frames are wrong for this pad. For example, at stage 5, frame 0 is
                // listed for the first and third pads but not the second, so only the middle pad
                // at x 315 to 433 is right.
                if (stageIndex == 5 && (animFrame == 0 || animFrame == 2 || animFrame == 4 || animFrame == 6 || animFrame == 7 || animFrame == 8) ||
                        stageIndex == 9 && (animFrame == 0 || animFrame == 3) ||
                        stageIndex == 11 && (animFrame == 0 || animFrame == 2 || animFrame == 3) ||
                        stageIndex == 13 && (animFrame == 1 || animFrame == 3)) {
                    // A wrong answer sets phase 2, which does not advance animFrame, so the player
                    // has to tap again.
                    phase = 2;
                    missCount++;
                    host.incrementMissedHits();
                    Assets.ohSound.play(1.0F);
                } else {
                    // phase 1 starts the strip slide in updateLessonFour, which moves to the next
                    // question when the slide ends.
                    phase = 1;
                    Assets.correctSound.play(1.0F);
                    hitCount++;
                    host.incrementCorrectHits();
                }

            } else if (event.type == 0 && currentLesson == 4 && (stageIndex == 5 || stageIndex == 9 || stageIndex == 11 || stageIndex == 13) &&
                    (event.x >= 315 && event.x <= 433 && event.y >= 415 && event.y <= 471)) {
                if (stageIndex == 5 && (animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 5 || animFrame == 6 || animFrame == 8) ||
                        stageIndex == 9 && (animFrame == 1 || animFrame == 2 || animFrame == 3) ||
                        stageIndex == 11 && (animFrame == 1 || animFrame == 2) ||
                        stageIndex == 13 && (animFrame == 0 || animFrame == 2 || animFrame == 3)) {
                    phase = 2;
                    missCount++;
                    host.incrementMissedHits();
                    Assets.ohSound.play(1.0F);
                } else {
                    phase = 1;
                    Assets.correctSound.play(1.0F);
                    hitCount++;
                    host.incrementCorrectHits();
                }

            } else if (event.type == 0 && currentLesson == 4 && (stageIndex == 5 || stageIndex == 9 || stageIndex == 11 || stageIndex == 13) &&
                    (event.x >= 451 && event.x <= 569 && event.y >= 415 && event.y <= 471)) {
                if (stageIndex == 5 && (animFrame == 0 || animFrame == 1 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 7) ||
                        stageIndex == 9 && (animFrame == 0 || animFrame == 1 || animFrame == 2) ||
                        stageIndex == 11 && (animFrame == 0 || animFrame == 1 || animFrame == 3) ||
                        stageIndex == 13 && (animFrame == 0 || animFrame == 1 || animFrame == 2)) {
                    phase = 2;
                    missCount++;
                    host.incrementMissedHits();
                    Assets.ohSound.play(1.0F);
                } else {
                    phase = 1;
                    Assets.correctSound.play(1.0F);
                    hitCount++;
                    host.incrementCorrectHits();
                }

            // five pads of level 5; patternIndex tells which of them is right
            } else if (event.type == 0 && currentLesson == 5 && (stageIndex == 5 || stageIndex == 7 || stageIndex == 10 || stageIndex == 12 || stageIndex == 17 || stageIndex == 19) &&
                    (event.x >= 174 && event.x <= 258 && event.y >= 395 && event.y <= 479)) {
                // Here the listed frames are the right ones. For example, at stage 5, frame 0
                // appears only in the fourth pad's list (x 466 to 550), so that pad scores and the
                // other four count a miss. These branches share one else-if chain with the lesson
                // 4 pads, so each tap is graded at most once.
                if ((stageIndex == 5 || stageIndex == 7) && (animFrame == 3 || animFrame == 11) ||
                        (stageIndex == 10 || stageIndex == 12) && (animFrame == 5) ||
                        (stageIndex == 17 && (animFrame == 3 || animFrame == 11)) ||
                        (stageIndex == 19) && (animFrame == 7)) {
                    phase = 1;
                    Assets.correctSound.play(1.0F);
                    hitCount++;
                    host.incrementCorrectHits();
                } else {
                    phase = 2;
                    missCount++;
                    host.incrementMissedHits();
                    Assets.ohSound.play(1.0F);
                }

            } else if (event.type == 0 && currentLesson == 5 && (stageIndex == 5 || stageIndex == 7 || stageIndex == 10 || stageIndex == 12 || stageIndex == 17 || stageIndex == 19) &&
                    (event.x >= 270 && event.x <= 354 && event.y >= 395 && event.y <= 479)) {
                if ((stageIndex == 5 || stageIndex == 7) && (animFrame == 2 || animFrame == 4 || animFrame == 10) ||
                        (stageIndex == 10 || stageIndex == 12) && (animFrame == 3 || animFrame == 7 || animFrame == 11) ||
                        (stageIndex == 17) && (animFrame == 2 || animFrame == 4 || animFrame == 10) ||
                        (stageIndex == 19) && (animFrame == 0 || animFrame == 6 || animFrame == 9)) {
                    phase = 1;
                    Assets.correctSound.play(1.0F);
                    hitCount++;
                    host.incrementCorrectHits();
                } else {
                    phase = 2;
                    missCount++;
                    host.incrementMissedHits();
                    Assets.ohSound.play(1.0F);
                }

            } else if (event.type == 0 && currentLesson == 5 && (stageIndex == 5 || stageIndex == 7 || stageIndex == 10 || stageIndex == 12 || stageIndex == 17 || stageIndex == 19) &&
                    (event.x >= 368 && event.x <= 452 && event.y >= 395 && event.y <= 479)) {
                if ((stageIndex == 5 || stageIndex == 7) && (animFrame == 1 || animFrame == 5 || animFrame == 9) ||
                        (stageIndex == 10 || stageIndex == 12) && (animFrame == 1 || animFrame == 4 || animFrame == 6 || animFrame == 9) ||
                        (stageIndex == 17 || stageIndex == 19) && (animFrame == 1 || animFrame == 5 || animFrame == 8)) {
                    phase = 1;
                    Assets.correctSound.play(1.0F);
                    hitCount++;
                    host.incrementCorrectHits();
                } else {
                    phase = 2;
                    missCount++;
                    host.incrementMissedHits();
                    Assets.ohSound.play(1.0F);
                }

            } else if (event.type == 0 && currentLesson == 5 && (stageIndex == 5 || stageIndex == 7 || stageIndex == 10 || stageIndex == 12 || stageIndex == 17 || stageIndex == 19) &&
                    (event.x >= 466 && event.x <= 550 && event.y >= 395 && event.y <= 479)) {
                if ((stageIndex == 5 || stageIndex == 7) && (animFrame == 0 || animFrame == 6 || animFrame == 8) ||
                        (stageIndex == 10 || stageIndex == 12) && (animFrame == 2 || animFrame == 8) ||
                        (stageIndex == 17) && (animFrame == 0 || animFrame == 6 || animFrame == 9) ||
                        (stageIndex == 19) && (animFrame == 2 || animFrame == 4 || animFrame == 10)) {
                    phase = 1;
                    Assets.correctSound.play(1.0F);
                    hitCount++;
                    host.incrementCorrectHits();
                } else {
                    phase = 2;
                    missCount++;
                    host.incrementMissedHits();
                    Assets.ohSound.play(1.0F);
                }

            } else if (event.type == 0 && currentLesson == 5 && (stageIndex == 5 || stageIndex == 7 || stageIndex == 10 || stageIndex == 12 || stageIndex == 17 || stageIndex == 19) &&
                    (event.x >= 561 && event.x <= 645 && event.y >= 395 && event.y <= 479)) {
                if ((stageIndex == 5 || stageIndex == 7) && (animFrame == 7) ||
                        (stageIndex == 10 || stageIndex == 12) && (animFrame == 0 || animFrame == 10) ||
                        (stageIndex == 17) && (animFrame == 7) ||
                        (stageIndex == 19) && (animFrame == 3 || animFrame == 11)) {
                    phase = 1;
                    Assets.correctSound.play(1.0F);
                    hitCount++;
                    host.incrementCorrectHits();
                } else {
                    phase = 2;
                    missCount++;
                    host.incrementMissedHits();
                    Assets.ohSound.play(1.0F);
                }
            }

            // A touch up anywhere releases every pressed-key highlight and the black-key shadow.
            if (event.type == 1) {
                blackKeyPressed = false;
                hitZoneOne = false;
                hitZoneTwo = false;
                hitZoneThree = false;
                hitZoneFour = false;
                hitZoneFive = false;
                hitZoneSix = false;
                hitZoneSeven = false;
                hitZoneEight = false;
                hitZoneNine = false;
                hitZoneTen = false;
            }
        }

        // Levels 4 to 10 each have their own per-frame update. Level 11 shows its unlock prompt
        // once, guarded by exitDone. Levels 1 to 3 and 12 have no update here.
        switch (currentLesson) {
            case 4:
                updateLessonFour(deltaTime);
                break;
            case 5:
                updateLessonFive(deltaTime);
                break;
            case 6:
                updateLessonSix(deltaTime);
                break;
            case 7:
                updateLessonSeven(deltaTime);
                break;
            case 8:
                updateLessonEight(deltaTime);
                break;
            case 9:
                updateLessonNine(deltaTime);
                break;
            case 10:
                updateLessonTen(deltaTime);
                break;
            case 11:
                if (!exitDone) {
                    host.showUnlockLessonPrompt("11");
                    exitDone = true;
                }
                break;
            default:
                break;
        }

        // Runs after the events, so a tap that cleared done in this update stops the slide before
        // it moves.
        updateSlideIn(deltaTime);

        if (introActive) {
            if (introTimerActive) {
                // frameTimer keeps its leftover. With delta 0.2 the loop runs twice (0.2, then
                // 0.12, leaving 0.04), advancing two book frames in one update.
                frameTimer += deltaTime;
                while (frameTimer > frameStep) {
                    frameTimer -= frameStep;
                    frameIndex = (frameIndex + 1) % 6;
                    currentSlideTarget = frames.get(frameIndex);
                }
            }

            // The clock starts on the first intro update, not when the slide-in began.
            if (lastTime == 0L) {
                lastTime = System.nanoTime();
            }
            // Seconds since that start. The 2 s mark ends the book animation and the 4 s mark
            // starts the outro motion, so the title stays still for about 2 s.
            float elapsedSeconds = (System.nanoTime() - lastTime) / 1E09F;
            if (introTimerActive && elapsedSeconds > 2.0F) {
                introTimerActive = false;
                outroActive = true;
                currentSlideTarget = Assets.titleFooter;
                // For lesson 6 the subtitle is lessonText followed by " 6".
                subtitle = PianoMainActivity.lessonText + " " + currentLesson;
                // opaque black
                textColor = Color.BLACK;
                textSize = 45.0F;
                captionX = 300;
                captionY = 280;
            } else if (outroActive && elapsedSeconds > 4.0F) {
                // The panel moves down at 400 px/s. At delta 0.016, 146 becomes 152, six per
                // update, so it reaches 600 in about 76 updates.
                if (panelOffset < 600) {
                    panelOffset += (400.0F * deltaTime);
                } else {
                    panelOffset = 600;
                }
                // The caption rises at 300 px/s. 280 becomes 275 at delta 0.016, so it reaches 138
                // in about 29 updates, long before the panel.
                if (captionY > 138) {
                    captionY -= (300.0F * deltaTime);
                    if (captionY < 220) {
                        // white
                        textColor = Color.WHITE;
                    }
                } else {
                    captionY = 138;
                }
                // Both targets are clamped to exact values, so this equality test is reached.
                // stageIndex is then reloaded from the host page, which the lesson hand-overs set
                // to 1.
                if (panelOffset == 600 && captionY == 138) {
                    outroActive = false;
                    introActive = false;
                    lastTime = 0L;
                    active = true;
                    stageIndex = host.getPage();
                    lessonGridButtonShown = true;
                    currentSlideTarget = Assets.mainFooter;
                    // Clearing exitDone lets a locked stage 1 of the new lesson show its prompt
                    // once.
                    exitDone = false;
                }
            }
        }

        if (stageIndex > 0) {
            // Neither alpha ramps at stage 0. From the 40 that prev and next set, fadeInAlpha
            // reaches 255 after 54 updates.
            if (fadeInAlpha < 255) {
                fadeInAlpha += 4;
                if (fadeInAlpha > 255) {
                    fadeInAlpha = 255;
                }
            }
        }

        // Same per-frame ramp as fadeInAlpha, from whatever value imageAlpha holds, up to 255.
        if (stageIndex > 0) {
            if (imageAlpha < 255) {
                imageAlpha += 4;
                if (imageAlpha > 255) {
                    imageAlpha = 255;
                }
            }
        }

        // Tab slide. The octave flags already show the target, and the branch depends on the view
        // still on screen: from a lower view the strip runs left to -800, and from a higher view
        // it runs right to 0. Reaching the end swaps currentOctaveView.
        if (slidingToSelectedOctave) {
            if (firstOctave) {
                if (slideOffset < 0) {
                    slideOffset += (700 * deltaTime);
                } else {
                    slideOffset = 0;
                    currentOctaveView = Assets.firstOctaveView;
                    slidingToSelectedOctave = false;
                }
            } else if (secondOctave) {
                if (currentOctaveView == Assets.firstOctaveView) {
                    if (slideOffset > -800) {
                        slideOffset -= (700 * deltaTime);
                    } else {
                        slideOffset = -800;
                        currentOctaveView = Assets.secondOctaveView;
                        slidingToSelectedOctave = false;
                    }
                } else if (currentOctaveView == Assets.thirdOctaveView || currentOctaveView == Assets.fourthOctaveView
                        || currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
                    if (slideOffset < 0) {
                        slideOffset += (700 * deltaTime);
                    } else {
                        slideOffset = 0;
                        currentOctaveView = Assets.secondOctaveView;
                        slidingToSelectedOctave = false;
                    }
                }
            } else if (thirdOctave) {
                if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView) {
                    if (slideOffset > -800) {
                        slideOffset -= (700 * deltaTime);
                    } else {
                        slideOffset = -800;
                        currentOctaveView = Assets.thirdOctaveView;
                        slidingToSelectedOctave = false;
                    }
                } else if (currentOctaveView == Assets.fourthOctaveView || currentOctaveView == Assets.fifthOctaveView
                        || currentOctaveView == Assets.sixthOctaveView) {
                    if (slideOffset < 0) {
                        slideOffset += (700 * deltaTime);
                    } else {
                        slideOffset = 0;
                        currentOctaveView = Assets.thirdOctaveView;
                        slidingToSelectedOctave = false;
                    }
                }
            } else if (fourthOctave) {
                if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView
                        || currentOctaveView == Assets.thirdOctaveView) {
                    if (slideOffset > -800) {
                        slideOffset -= (700 * deltaTime);
                    } else {
                        slideOffset = -800;
                        currentOctaveView = Assets.fourthOctaveView;
                        slidingToSelectedOctave = false;
                    }
                } else if (currentOctaveView == Assets.fifthOctaveView || currentOctaveView == Assets.sixthOctaveView) {
                    if (slideOffset < 0) {
                        slideOffset += (700 * deltaTime);
                    } else {
                        slideOffset = 0;
                        currentOctaveView = Assets.fourthOctaveView;
                        slidingToSelectedOctave = false;
                    }
                }
            } else if (fifthOctave) {
                if (currentOctaveView == Assets.firstOctaveView || currentOctaveView == Assets.secondOctaveView
                        || currentOctaveView == Assets.thirdOctaveView || currentOctaveView == Assets.fourthOctaveView) {
                    if (slideOffset > -800) {
                        slideOffset -= (700 * deltaTime);
                    } else {
                        slideOffset = -800;
                        currentOctaveView = Assets.fifthOctaveView;
                        slidingToSelectedOctave = false;
                    }
                } else if (currentOctaveView == Assets.sixthOctaveView) {
                    if (slideOffset < 0) {
                        slideOffset += (700 * deltaTime);
                    } else {
                        slideOffset = 0;
                        currentOctaveView = Assets.fifthOctaveView;
                        slidingToSelectedOctave = false;
                    }
                }
            } else if (sixthOctave) {
                if (slideOffset > -800) {
                    slideOffset -= (700 * deltaTime);
                } else {
                    slideOffset = -800;
                    currentOctaveView = Assets.sixthOctaveView;
                    slidingToSelectedOctave = false;
                }
            }
        }

        // Arrow slides run after tab slides. An arrow press clears any tab slide that is in
        // progress.
        updateTransition(deltaTime);

        // Slides to a fixed view that set its octave flag only when the slide ends, using the same
        // 700 px/s as the other slides.
        if (slidingToFirstOctave) {
            if (slideOffset < 0) {
                slideOffset += (700 * deltaTime);
            } else {
                slideOffset = 0;
                slidingToFirstOctave = false;
                currentOctaveView = Assets.firstOctaveView;
                selectFirstOctave();
            }
        } else if (slidingToFourthOctave) {
            if (slideOffset > -800) {
                slideOffset -= (700 * deltaTime);
            } else {
                slideOffset = -800;
                slidingToFourthOctave = false;
                currentOctaveView = Assets.fourthOctaveView;
                selectFourthOctave();
            }
        }

        // Outside the floating scenes, the banner rises at 150 px/s until it reaches 0 or below,
        // then rests at -100. starSize falls by 2 every frame with no lower bound.
        if (image != Assets.someMissesImage && image != Assets.fewMissesImage) {
            if (starsY > 0)
                starsY = (int) (starsY - (150f * deltaTime));
            else
                starsY = -100;
            starSize -= 2;
        } else {
            // On the two passing result images the floaters rise instead. floaterOneX drifts right
            // at 40 px/s through floaterOneXFraction: at delta 0.016 each update adds 0.64, so x
            // moves 1 pixel on the second update and 0.28 carries over.
            floaterOneY = (int) (floaterOneY - (120f * deltaTime));
            floaterOneXFraction += 40f * deltaTime;
            floaterOneX += (int) floaterOneXFraction;
            floaterOneXFraction -= (int) floaterOneXFraction;
            // Alpha drops 50 per second, so 255 becomes 254 at delta 0.016. The clamp holds it at
            // 0 once it has faded.
            floaterOneAlpha = (int) (floaterOneAlpha - (50f * deltaTime));
            if (floaterOneAlpha < 0)
                floaterOneAlpha = 0;

            // Floater one restarts lower down and fully opaque once it has drifted to x 420 and
            // risen to -420, and a coin flip decides which sprite leads.
            if (floaterOneX >= 420 && floaterOneY <= -420) {
                floaterOneX = 320;
                floaterOneY = 500;
                floaterOneAlpha = 255;
                if (random.nextInt(2) == 0) {
                    floaterOneSprite = Assets.particleA;
                    floaterOneSecondSprite = Assets.celebrationSpriteAlt;
                } else {
                    floaterOneSprite = Assets.celebrationSpriteAlt;
                    floaterOneSecondSprite = Assets.particleA;
                }
            }

            // Floater two rises at 100 px/s and drifts left at 20 px/s. The casts truncate, so at
            // delta 0.016 x goes from 300 to 299, a full pixel per update rather than 0.32.
            floaterTwoY = (int) (floaterTwoY - (100f * deltaTime));
            floaterTwoX = (int) (floaterTwoX - (20f * deltaTime));
            floaterTwoAlpha = (int) (floaterTwoAlpha - (40f * deltaTime));
            if (floaterTwoAlpha < 0)
                floaterTwoAlpha = 0;

            // Floater two restarts at (300, 500), fully opaque, once x is 240 or less and y is
            // -400 or less.
            if (floaterTwoX <= 240 && floaterTwoY <= -400) {
                floaterTwoX = 300;
                floaterTwoY = 500;
                floaterTwoAlpha = 255;
                if (random.nextInt(2) == 0) {
                    floaterTwoSprite = Assets.particleA;
                } else {
                    floaterTwoSprite = Assets.celebrationSpriteAlt;
                }
            }
        }

        // While either board is showing, it drifts right and up and fades. At delta 0.016, boardX
        // 450 becomes 451 (1.92 truncated), boardY 300 becomes 298, and alpha 255 becomes 254.
        if (showingCorrectFeedback || showingWrongFeedback) {
            if (boardX < 805) {
                boardX += (120f * deltaTime);
            }
            if (boardY > -100) {
                boardY -= (120f * deltaTime);
            }
            if (alpha > 50) {
                alpha -= (deltaTime * 20f);
            }
        }
    }

	/**
	 * Closes the loading dialog if it is still showing, then hands the touch events to
	 * handleTouchEvents, which does both the input handling and every per-frame update.
	 */
	@Override
	public void update(float deltaTime) {
		
		// The dialog is static and may be null when no loading screen ran.
		if(LoadingScreen.progressDialog != null && LoadingScreen.progressDialog.isShowing()){
			
			LoadingScreen.progressDialog.cancel();
		}
		
		List<TouchEvent> touchEvents = app.getInput().getTouchEvents();
		handleTouchEvents(touchEvents, deltaTime);
	
	}

	/**
	 * Draws in a fixed order: background, grid button, octave strip and moving scroller, key
	 * highlights, navigator and octave marker, footer panel, then the text and image layer. Later
	 * sprites cover earlier ones.
	 */
	@Override
	public void draw(float deltaTime) {
		
		Graphics g = app.getGraphics();
	    g.drawSprite(Assets.blueGradient,0,0);
	    if (lessonGridButtonShown) {

        	g.drawSprite(Assets.lilBook, 702, 132);
        }
	   	
		// currentOctaveView sits at y 265 under the keys. During any slide the scroller strip is
		// drawn over it at x slideOffset.
		g.drawSprite(currentOctaveView,  0f, 265f);
		// Drawn when any one of slidingToSelectedOctave, slidingToHigherOctave, slidingToLowerOctave, slidingToFourthOctave or
		// slidingToFirstOctave is true; the double negation reduces to that OR.
		if(!(!(slidingToSelectedOctave) && !(slidingToHigherOctave) && !(slidingToLowerOctave) && !(slidingToFourthOctave) && !(slidingToFirstOctave)))
		g.drawSprite(Assets.pianoScroller,slideOffset,265f);
		// The shadow of the held black key is drawn at blackKeyX + 4 and blackKeyY + 135.
		if(blackKeyPressed)
		g.drawSprite(Assets.lilShadowHit,blackKeyX+4,blackKeyY+135);
		
		
		// Each held white key gets one of three pressed sprites at a fixed offset.
		if(hitZoneOne)
			g.drawSprite(Assets.leftShadowHit, 4f, 265f);
		if(hitZoneTwo)
			g.drawSprite(Assets.pressedKeyMiddleActive, 83f, 265f);
		if(hitZoneThree)
			g.drawSprite(Assets.rightShadowHit, 166f, 270f);
		if(hitZoneFour)
			g.drawSprite(Assets.leftShadowHit, 245f, 262f);
		if(hitZoneFive)
			g.drawSprite(Assets.pressedKeyMiddleActive, 322f, 266f);
		if(hitZoneSix)
			g.drawSprite(Assets.pressedKeyMiddleActive, 406f, 266f);
		
		if(hitZoneSeven)
			g.drawSprite(Assets.rightShadowHit, 486f, 268f);
		if(hitZoneEight)
			g.drawSprite(Assets.leftShadowHit, 567f, 268f);
		
		if(hitZoneNine)
			g.drawSprite(Assets.pressedKeyMiddleActive,645f, 265f);
		if(hitZoneTen)
			g.drawSprite(Assets.rightShadowHit, 727f, 264f);
		// Octave navigator. The marker x values below match the left edges of the tab touch zones.
		g.drawSprite(Assets.pianoNavigator,  193f,262f);
		// Only the first octave flag that is set draws a marker, and the select methods keep
		// exactly one set.
		if(firstOctave)	
		    g.drawSprite(Assets.octaveMarker,  283f , 265f);
		 	
	    else if(secondOctave)	
	    	g.drawSprite(Assets.octaveMarker,  307f, 265f);
		
		else if(thirdOctave )
			g.drawSprite(Assets.octaveMarker,  342f, 265f);
		else if(fourthOctave )
			g.drawSprite(Assets.octaveMarker,  388f, 265f);
		else if(fifthOctave)
			g.drawSprite(Assets.octaveMarker,  434f, 265f);
		else if(sixthOctave )
			g.drawSprite(Assets.octaveMarker,  475f, 265f);
		// The footer panel is drawn last among the sprites, at y panelOffset.
		g.drawSprite(currentSlideTarget, 180f, panelOffset);
		
		// While outroActive only the subtitle is drawn. Otherwise text and images need active, so
		// nothing below shows during the slide-in or the book animation.
		if(outroActive  )
		 g.drawString(subtitle, captionX, captionY, textSize, textColor);	
		else if(active ){
			//LEVEL TEXT INFO
			g.drawTextAlpha(caption, captionX,captionY,textSize,textColor, fadeInAlpha);
			
			//SCOR LEVEL INFO
			if( (currentLesson==6 && (stageIndex==13 || stageIndex==18) )||(currentLesson==7 && (stageIndex==9) ) || (currentLesson==8 && (stageIndex==8 || stageIndex==12) ) ||(currentLesson==9 && (stageIndex==11) ) || (currentLesson==10 && (stageIndex==20) )){
			// Drill result stages draw the saved counts. The lesson 4 and 5 result stages below
			// draw the live counts, which those lessons never copy.
			g.drawSprite(Assets.scoreBg, 130, 43);
			g.drawString(PianoMainActivity.correctHitsText
					+ " :", 150, 280, 34, Color.WHITE);
			g.drawString(PianoMainActivity.missedHitsText
					+ " :", 150, 360, 34, Color.WHITE);

			// Both icons are drawn from their full source rectangles at about half size: 167 by
			// 133 down to 83 by 66, and 115 by 111 down to 57 by 55.
			g.drawScaledImage(Assets.correctIcon, 380, 230, 0, 0, 167, 133, 83, 66);
			g.drawScaledImage(Assets.wrongIcon, 400, 360, 0, 0, 115, 111, 57, 55);

			// The shown value is clamped at zero, e.g. savedHitCount 3 with savedMissCount 5 prints 0,
			// not -2.
			g.drawString((savedHitCount - savedMissCount < 0 ? 0 : savedHitCount - savedMissCount) + "",
					(int) 480, (int) 280, 36, -256);
			g.drawString( savedMissCount + "", (int) 480, (int) 400, 36, -256);
			// The floaters are drawn on every result stage, but the update moves them only while a
			// passing image is shown.
			g.drawSpriteAlpha(floaterOneSprite, floaterOneX,floaterOneY,floaterOneAlpha);
			g.drawSpriteAlpha(floaterOneSecondSprite, floaterOneX-110,floaterOneY+80,floaterOneAlpha);
			g.drawSpriteAlpha(floaterTwoSprite, floaterTwoX,floaterTwoY,floaterTwoAlpha);}
			else if( (currentLesson==4 && ( stageIndex==6 || stageIndex==10 ||stageIndex==12 || stageIndex==14)  )||(currentLesson==5 && (stageIndex==6 || stageIndex==8 || stageIndex==11 || stageIndex==13 || stageIndex==18 || stageIndex==20)) ){
				g.drawSprite(Assets.scoreBg, 130, 43);
				g.drawString(PianoMainActivity.correctHitsText
						+ " :", 150, 280, 34, Color.WHITE);
				g.drawString(PianoMainActivity.missedHitsText
						+ " :", 150, 360, 34, Color.WHITE);
  
				g.drawScaledImage(Assets.correctIcon, 380, 230, 0, 0, 167, 133, 83, 66);
				g.drawScaledImage(Assets.wrongIcon, 400, 360, 0, 0, 115, 111, 57, 55);

				// Lesson 4 and 5 results work out the printed score from hitCount and missCount
				// directly, with the same zero floor.
				g.drawString((hitCount - missCount < 0 ? 0 : hitCount - missCount) + "",
						(int) 480, (int) 280, 36, -256);
				g.drawString( missCount + "", (int) 480, (int) 400, 36, -256);
				g.drawSpriteAlpha(floaterOneSprite, floaterOneX,floaterOneY,floaterOneAlpha);
				g.drawSpriteAlpha(floaterOneSecondSprite, floaterOneX-110,floaterOneY+80,floaterOneAlpha);
				g.drawSpriteAlpha(floaterTwoSprite, floaterTwoX,floaterTwoY,floaterTwoAlpha);
				
			}
		//SCORE LEVEL INFO BITIS	
			
			g.drawSpriteAlpha(image, leftX,imageY,imageAlpha);
			
			// Lesson 4 quiz stages draw the answer strip, the prompt and a marker for the current
			// question. A frame with no entry draws no marker.
			if(currentLesson==4 &&( stageIndex==5 || stageIndex==9 ||stageIndex==11 || stageIndex==13)  )
			{
			 g.drawSprite(overlay,overlayX,overlayY);
					if (stageIndex==5) {

						g.drawString(PianoMainActivity.whatNumberOfCountsText,
								68, 245, 21, Color.BLACK);
						if (animFrame == 0) {
							g.drawSprite(Assets.note, 40, 320);
						} else if (animFrame == 1) {
							g.drawSprite(Assets.note, 122, 318);
						} else if (animFrame == 2) {
							g.drawSprite(Assets.note, 211, 318);
						} else if (animFrame == 3) {
							g.drawSprite(Assets.note, 292, 318);
						} else if (animFrame == 4) {
							g.drawSprite(Assets.note, 365, 318);
						} else if (animFrame == 5) {
							g.drawSprite(Assets.note, 439, 318);
						} else if (animFrame == 6) {
							g.drawSprite(Assets.note, 510, 318);
						} else if (animFrame == 7) {
							g.drawSprite(Assets.note, 598, 318);
						} else if (animFrame == 8) {
							g.drawSprite(Assets.note, 666, 318);
						}

					} else if (stageIndex==9) {

						g.drawString( PianoMainActivity.addOneGText,
								7, 235, 18, Color.BLACK);
						if (animFrame == 0) {
							g.drawSprite(Assets.note, 297, 294);
						} else if (animFrame == 1) {
							g.drawSprite(Assets.note, 535, 294);
						} else if (animFrame == 2) {
							g.drawSprite(Assets.note, 716, 318);
						} else if (animFrame == 3) {
							g.drawSprite(Assets.note, 700, 318);
						}

					} else if (stageIndex==11) {

						// The C and F quizzes reuse addOneGText with G replaced. If that text has
						// no G, no prompt is drawn.
						if(PianoMainActivity.addOneGText.contains("G"))
						g.drawString(PianoMainActivity.addOneGText.replace("G","C"),
								7, 235, 18, Color.BLACK);
						if (animFrame == 0) {
							g.drawSprite(Assets.highlightMarker, 248, 230);
						} else if (animFrame == 1) {
							g.drawSprite(Assets.highlightMarker, 530, 230);
						} else if (animFrame == 2) {
                              
							g.drawSprite(Assets.note, 670, 318);
						} else if (animFrame == 3) {
							g.drawSprite(Assets.note, 700, 318);
						}

					} 
				else if (stageIndex==13) {

					if(PianoMainActivity.addOneGText.contains("G"))
					g.drawString( PianoMainActivity.addOneGText.replace("G","F"),
							7, 235, 18, Color.BLACK);
					if (animFrame == 0) {
						g.drawSprite(Assets.note, 216, 280);
					} else if (animFrame == 1) {
						g.drawSprite(Assets.note, 530, 280);
					} else if (animFrame == 2) {

						g.drawSprite(Assets.note, 720, 280);
					} else if (animFrame == 3) {
						g.drawSprite(Assets.note, 700, 280);
					}
				} 
					
					// phase picks the answer icon at (598, 395), which stays until the next
					// question resets phase.
					if (phase == 1) {
								g.drawScaledImage(Assets.correctIcon, 598, 395, 0, 0, 167, 133, 83,66);
					} else if (phase == 2) {
								g.drawScaledImage(Assets.wrongIcon, 598, 395, 0, 0, 115, 111, 57, 55);
					}else if (stageIndex==7 || stageIndex==8) {
						g.drawSprite(Assets.note, 370, 201);
								g.drawSprite(Assets.note, 680, 201);
					}	
			}else if(currentLesson==5 &&( stageIndex==5 || stageIndex==7 ||stageIndex==10 || stageIndex==12||stageIndex==17 || stageIndex==19 ))
			 {
	
			 // Lesson 5 rounds: letter rounds 5, 10 and 17 and number rounds 7, 12 and 19 get
			 // different prompts, and the highlight marker follows animFrame 0 to 11.
			 g.drawSprite(overlay,overlayX,overlayY);
			 if (stageIndex==5 || stageIndex==10 || stageIndex==17) {

				 g.drawString(PianoMainActivity.nameNotesBelowText,
						 170, 247, 35, Color.BLACK);
						} else if ((stageIndex == 7 ||stageIndex == 12) || stageIndex == 19) {
				 g.drawString(PianoMainActivity.numberNotesBelowText,
						 170, 247, 35, Color.BLACK);
						}
			 
			 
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
			
			  // The answer icon for lesson 5 sits at x 650, to the right of the five pads.
			  if (phase == 1) {
							g.drawScaledImage(Assets.correctIcon, 650, 395, 0, 0, 167, 133, 83,66);
							
			   } else if (phase == 2) {
								g.drawScaledImage(Assets.wrongIcon, 650, 395, 0, 0, 115, 111, 57, 55);
											
			   }
		 }
			
			
		// The grid draws the contents image with a lock on each lesson whose unlock flag is false.
		if(lessonGridShown) { //PIANO MELODY NOTES

			g.drawSprite(Assets.toc, 274, 185);
	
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
			 // Prev and next are drawn whenever active, over their touch zones at x 0 to 76 and
			 // 590 to 666.
			 g.drawSprite(Assets.prev, -8f,106f);
				g.drawSprite(Assets.next, 590f,106f);
 
				// Feedback boards show only on the drill stages. They are not shown on lesson 9
				// stage 4, where keys 6, 7 and the black keys still count misses.
				if((currentLesson == 6 && (stageIndex==12 || stageIndex==17) )||(currentLesson==7 && stageIndex==8) ||(currentLesson==8 && (stageIndex==7 || stageIndex==11) )  ||(currentLesson==9 && stageIndex==10) || (currentLesson==10 && stageIndex==19)){
					// showingCorrectFeedback wins over showingWrongFeedback, so the fail board and its key highlights
					// show only while showingCorrectFeedback is false.
					if (showingCorrectFeedback) {

						
						 g.drawSpriteAlpha(Assets.correctIcon, boardX, boardY, alpha);
							// The four stars sit at x offsets +20, -10, +50, +20 and y offsets 0,
							// 20, 20, 40 from starsX and starsY, which places them in a
							// diamond.
							g.drawScaledImage(Assets.star, starsX + 20,
									starsY, 0, 0, 42, 42, starSize,
									starSize);
							g.drawScaledImage(Assets.star, starsX - 10,
									starsY + 20, 0, 0, 42, 42, starSize,
									starSize);
							g.drawScaledImage(Assets.star, starsX + 50,
									starsY + 20, 0, 0, 42, 42, starSize,
									starSize);
							g.drawScaledImage(Assets.star, starsX + 20,
									starsY + 40, 0, 0, 42, 42, starSize,
									starSize);
					} else if (showingWrongFeedback) {
                       
						
						// The wrong board comes with a marker over each key still armed, at x 0,
						// 81, 161, 242 and 320.
						g.drawSpriteAlpha(Assets.wrongIcon, boardX, boardY, alpha);
						if(expectKey1) {
						g.drawSprite(Assets.highlightMarker,0f,260f);}
						if(expectKey2)
							g.drawSprite(Assets.highlightMarker,81f,260f);
						if(expectKey3)
							g.drawSprite(Assets.highlightMarker,161f,260f);
						if(expectKey4)
							g.drawSprite(Assets.highlightMarker,242f,260f);
						if(expectKey5)
							g.drawSprite(Assets.highlightMarker,320f,260f);
						
					}

				}
		}
	}
	 
	@Override
	public void dispose() {
	}

	@Override
	public void pause() {
	}

	/**
	 * Pushes the current lesson back to the host and raises the started-lesson count when this
	 * screen has moved past gameLevel. gameLevel itself is left as it is.
	 */
	@Override
	public void resume() {
		host.setLesson(currentLesson);
		if(currentLesson > gameLevel){
			host.setLessonsStarted(currentLesson);
		}
	}
}
