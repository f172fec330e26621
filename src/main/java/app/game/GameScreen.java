package app.game;

import android.app.Activity;

import framework.BaseScreen;
import framework.GameHost;
import framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

import java.util.ArrayList;
import java.util.Random;

public class GameScreen extends BaseScreen {

    GameActivity host;
    ArrayList<Sprite> frames = new ArrayList<Sprite>(6);
    int baseOffset = 53;// 53
    int baseY2 = 132;// 132
    float frameTimer = 0;
    public static float frameStep = 0.08f;
    private String subtitle = "";
    private String caption = "";
    private float textSize = 30.0F;
    /**
     * -16777216 is 0xFF000000, opaque black as an Android ARGB color int.
     */
    private int textColor = -16777216;
    private int frameIndex, fadeInAlpha, counter, handX;
    private int phase;
    long lastTime;
    private int lives;
    private boolean calibrating, calibrationApplied;
    private boolean introActive;
    private boolean exitDone;
    private boolean active;
    private boolean awaitingStart;
    boolean hitZoneOne, hitZoneTwo, hitZoneThree, hitZoneFour, hitZoneFive, hitZoneSix, hitZoneSeven, hitZoneEight;
    boolean hitZoneNine, hitZoneTen, hitZoneEleven;
    private boolean isPaused,isActive;
    private Sprite cardsPanel;
    private int firstRoundCount, betChips;
    private boolean introTimerActive;
    private boolean outroActive;
    private boolean hasExtra;
    private int colorRed, colorGreen, colorBlue;
    private int handBaseY;
    private int offsetTwo, offsetThree;
    private int stageIndex;
    int gameLevel;
    private boolean done;
    private int displayFrames;
    private int messageBoxHeight;
    private int panelOffset;
    private int boardX, boardY, pileX;
    private int bannerOffset;
    private int bannerTimer;
    private int speed;
    private int alpha;
    private Sprite image, overlay;
    private boolean armedA, armedB, armedC, armedD, armedE,finishOverlayVisible;
    private boolean hasFinished;
    private boolean inputLatchB;
    private int leftX, delay, animFrame;
    private int baseY;
    private int bobY;
    private boolean resultPending;
    private boolean hasSound;
    private boolean hasVibration;
    private boolean hasLeaderboard;
    private boolean addedOne;
    private boolean hasAds;
    private boolean hasRating;
    private boolean hasShare;
    private boolean hasPurchases;
    private boolean hasCloudSave;
    private boolean hasNotifications;
    private boolean firstCueDone;
    private boolean hasCrashReport;
    private boolean thirdCueDone;
    private boolean fourthCueDone;
    private boolean fifthCueDone;
    private boolean sixthCueDone;
    private boolean seventhCueDone;
    private boolean eighthCueDone;
    private boolean trackPlayed;
    private boolean bonusDone;
    private boolean bonusCollected;
    private boolean eleventhCueDone;
    private boolean secondImageShown;
    private boolean twelfthCueDone;
    private boolean retryFlagB;
    private int hitCount, missCount;
    boolean isIntroState, isMenuState, isGameState, isScoresState, isShopState, isExitState;
    private boolean pendingSlideUpA;
    private boolean pendingSlideDownC;
    public static boolean soundEnabled;
    private Sprite currentSlideTarget;

    Sprite bannerFigure, buttonSprite, logoSprite;
    Random random;

    public GameScreen(GameHost h) {
        super(h);
        // The host must be a GameActivity; any other GameHost fails this cast with
        // ClassCastException.
        host = (GameActivity) h;
        Activity act = (Activity) h;

        frameIndex = 0;
        fadeInAlpha = 0;
        counter = 0;
        handX = 0;
        phase = 0;
        // soundEnabled is static, so each new screen resets it to true for every user of the
        // field.
        soundEnabled = true;
        introActive = false;

        exitDone = false;
        active=false;
        introTimerActive = false;
        resultPending=false;
        outroActive = false;
        hasExtra = true;
        retryFlagB = true;
        pendingSlideDownC = false;
        pendingSlideUpA = false;

        awaitingStart = false;

        isIntroState = false;
        isMenuState = false;
        isGameState = false;
        // Starts on the scores card to match cardsPanel below; exactly one of these state flags is
        // true at a time.
        isScoresState = true;
        isShopState = false;
        isExitState = false;
        isActive=false;
        cardsPanel = Assets.scoresPanel;

        stageIndex = host.getStageIndex();
        gameLevel = host.getGameLevel();
        done = true;

        messageBoxHeight = 280;
        displayFrames = 260;
        panelOffset = 600;
        boardX = 450;
        boardY = 300;
        pileX = -100;
        bannerOffset = 250;
        bannerTimer = 42;
        speed = 140;
        alpha = 255;
        image = Assets.messageImage;
        overlay = Assets.messageOverlay;
        armedA = false;
        armedB = false;
        armedC=false;
        armedD=false;
        armedE=false;
        finishOverlayVisible = false;
        hasFinished = false;
        inputLatchB = false;
        leftX = 805;
        delay = 600;
        animFrame = 0;
        hitCount=0;
        missCount=0;
        lastTime=0;
        lives=host.getLesson();
        // baseY is set only for lessons 4 and 5; in other lessons it keeps the int default 0.
        if (lives==4){
        switch (stageIndex){
            case 9:
                case 11:
                    case 13:
                        baseY=390;
                        break;
            default:
                baseY=415;
        }

        }
        else if (lives==5)
            baseY=400;
        bobY = 175;
        host.prepareLesson();
        // some lesson/stage combinations start with one of the pending flags armed
        if (lives == 6) {
            switch (stageIndex) {
                case 12:
                    armedB = true;
                    break;
                case 17:
                    finishOverlayVisible = true;
                    break;
               }
        } else if (lives == 7) {
            if (stageIndex == 8)
                armedE = true;

        }
        else if(lives==8){
                    switch (stageIndex){

        case 7:
                armedE = true;
                break;
        case 11:
        armedB = true;
        break;

      }

        }
        else if (lives==9){
            if (stageIndex==10)
         armedD = true;

        }
        else if (lives==10){
            if (stageIndex==19)
                armedB = true;

        }
        hasSound = host.isSoundOn();
        hasVibration = host.isVibrationOn();
        hasLeaderboard = host.hasLeaderboard();
        addedOne = host.isAddedOne();
        host.prepareScreen();
         host.loadStage();

        hasAds = host.hasAds();
        hasRating = host.hasRating();
        hasShare = host.hasShare();
        hasPurchases = host.hasPurchases();
        hasCloudSave = host.hasCloudSave();
        hasNotifications = host.hasNotifications();
        firstCueDone = host.hasFirstCue();
        hasCrashReport = host.hasCrashReport();

        thirdCueDone = host.isThirdCueDone();
        fourthCueDone = false;
                fifthCueDone = false;
        sixthCueDone = false;
        seventhCueDone = host.isSeventhCueDone();

        eighthCueDone = host.isEighthCue();
        trackPlayed = host.isTrackPlayed();
        bonusDone = false;
        bonusCollected = false;
        eleventhCueDone = false;
        secondImageShown = false;

        twelfthCueDone = host.isTwelfthCueDone();
        currentSlideTarget = Assets.frame1;
        // frames holds the six frames in order, with frame1 also kept as currentSlideTarget.
        frames.add(currentSlideTarget);
        frames.add(Assets.frame2);
        frames.add(Assets.frame3);
        frames.add(Assets.frame4);
        frames.add(Assets.frame5);
        frames.add(Assets.frame6);
          // The cue plays for every lesson/stage pair that arms a flag above, and also for lesson
          // 6 stage 8, lesson 7 stages 6 and 14, lesson 8 stage 4 and lesson 9 stage 4.
          if(((lives==6)&&(stageIndex==8||stageIndex==12||stageIndex==17))||((lives==7)&&(stageIndex==6||stageIndex==8||stageIndex==14))
        ||((lives==8)&&(stageIndex==4||stageIndex==7||stageIndex==11))||((lives==9)&&(stageIndex==4|| stageIndex==10))||((lives==10)&&(stageIndex==19))
          )
        host.playCue();

        colorRed=255;
        colorGreen=255;
        colorBlue=320;

        handBaseY = 480;// 480
        offsetTwo = 300;// 300
        offsetThree = 480;
        bannerFigure = Assets.bannerFigureImage;
        buttonSprite = Assets.buttonImage;
        logoSprite=Assets.buttonImage;
        random = new Random();
          }

    // Slides the panel in until it reaches its resting position
    private void updateSlideIn(float delta) {
                // Runs only while done is true; reaching the rest position clears done, so the
                // slide completes once until done is set again.
                if (!done)
            return;
        resultPending=false;
        if (panelOffset > 146) {
            // panelOffset is an int, so the compound assignment truncates each step: from 600 with
            // delta 0.016 the move is 5.92 and the offset becomes 594. The panel settles at 146
            // after about 454 px, roughly 1.2 s.
            panelOffset -= 370f * delta;
        } else {
            panelOffset = 146;
            introActive = true;
            introTimerActive = true;
            done = false;
        }

    }

    /**
     * Counts a hit, tells the host, and resets the board position, banner and alpha to their
     * starting values.
     */
    private void onRoundEnd() {
        hitCount++;
        host.onHitCount();
        hasFinished = true;
        boardX = 450;
        boardY = 300;
        inputLatchB = false;
        alpha = 255;
        bannerOffset = 250;
        bannerTimer = 42;
        if (hitZoneOne) {
            pileX = 0;
        }
        if (hitZoneTwo) {
            pileX = 81;
        }
        if (hitZoneThree) {
            pileX = 161;
        }
        if (hitZoneFour) {
            pileX = 242;
        }
        if (hitZoneFive) {
            pileX = 320;
        }
        // When several zones are set, the last matching check wins; zones six, seven and eleven
        // leave pileX unchanged.
        if (hitZoneEight) {
            pileX = 562;
        }
        if (hitZoneNine) {
            pileX = 640;
        }
        if (hitZoneTen) {
            pileX = 720;
        }

    }

    /**
     * Counts a miss, tells the host and sets speed to 0, which also halts the stage 19 scroll and
     * the stage 20 delay ramp.
     */
    private void onRoundStart() {
        hasFinished = false;
        inputLatchB = true;
        missCount++;
        host.onMissCount();
        boardX = 450;
        boardY = 300;
        alpha = 255;
        speed = 0;
    }

    // Clears the pending stage flags
    private void clearPendingStates() {
        armedB = false;
        armedC = false;
        armedD = false;
        armedE = false;
        finishOverlayVisible = false;
    }

    private void setMenuOffset(int offset) {
        switch (lives) {
            case 1:
                // In lesson 1 counter becomes 80 only from stage 6 up, skipping stages 22 to 24,
                // 27 to 30, 34 and 43; lesson 2 skips stages 18 and 20; every other lesson always
                // sets it. When skipped, counter keeps its value.
                if (stageIndex >= 6 && (stageIndex < 22 || stageIndex > 24) && (stageIndex < 27 || stageIndex > 30)
                        && stageIndex != 34 && stageIndex != 43) {
                    counter = 80;
                }
                break;
            case 2:
                switch (stageIndex) {
                    case 18:
                    case 20:
                        return;
                    default:
                        counter = 80;
                }
                break;
            default:
                counter = 80;
        }
    }

    // Slides the cards panel up or down and switches to the neighbouring card when the slide ends
    private void updateTransition(float delta) {
        // A pending slide up wins over a pending slide down. The cards go intro, menu, game,
        // scores, shop, exit: up moves one card back, down one card forward. Up on the intro card,
        // or down on the exit card, clears the flag but keeps the card.
        if (pendingSlideUpA) {
            if (handX < 0) {
                // handX stays between -800 and 0; the int compound assignment truncates toward
                // zero, so from -800 a step of 11.2 lands on -788.
                handX += 700 * delta;
            } else {
                handX = 0;
                pendingSlideUpA = false;
                // Each card change also sets the matching state flag, keeping exactly one isXState
                // true and in step with cardsPanel.
                if (cardsPanel == Assets.menuPanel) {
                    cardsPanel = Assets.introPanel;
                    setIntroState();
                } else if (cardsPanel == Assets.gamePanel) {
                    cardsPanel = Assets.menuPanel;
                    setMenuState();
                } else if (cardsPanel == Assets.scoresPanel) {
                    cardsPanel = Assets.gamePanel;
                    setGameState();
                } else if (cardsPanel == Assets.shopPanel) {
                    cardsPanel = Assets.scoresPanel;
                    setScoresState();
                } else if (cardsPanel == Assets.exitPanel) {
                    cardsPanel = Assets.shopPanel;
                    setShopState();
                }
            }
        } else if (pendingSlideDownC) {
            if (handX > -800) {
                handX -= 700 * delta;
            } else {
                handX = -800;
                pendingSlideDownC = false;
                if (cardsPanel == Assets.shopPanel) {
                    cardsPanel = Assets.exitPanel;
                    setExitState();
                } else if (cardsPanel == Assets.scoresPanel) {
                    cardsPanel = Assets.shopPanel;
                    setShopState();
                } else if (cardsPanel == Assets.gamePanel) {
                    cardsPanel = Assets.scoresPanel;
                    setScoresState();
                } else if (cardsPanel == Assets.menuPanel) {
                    cardsPanel = Assets.gamePanel;
                    setGameState();
                } else if (cardsPanel == Assets.introPanel) {
                    cardsPanel = Assets.menuPanel;
                    setMenuState();
                }

            }
        }
    }

    private void setIntroState() {
        isIntroState = true;
        isMenuState = false;
        isGameState = false;
        isScoresState = false;
        isShopState = false;
        isExitState = false;
    }

    private void setMenuState() {
        isIntroState = false;
        isMenuState = true;
        isGameState = false;
        isScoresState = false;
        isShopState = false;
        isExitState = false;
    }

    private void setGameState() {
        isIntroState = false;
        isMenuState = false;
        isGameState = true;
        isScoresState = false;
        isShopState = false;
        isExitState = false;
    }

    private void setScoresState() {
        isIntroState = false;
        isMenuState = false;
        isGameState = false;
        isScoresState = true;
        isShopState = false;
        isExitState = false;
    }

    private void setShopState() {
        isIntroState = false;
        isMenuState = false;
        isGameState = false;
        isScoresState = false;
        isShopState = true;
        isExitState = false;
    }

    private void setExitState() {
        isIntroState = false;
        isMenuState = false;
        isGameState = false;
        isScoresState = false;
        isShopState = false;
        isExitState = true;
    }

    // Sets up the message, image and layout for the current stage
    private void updateMessage(float delta) {
        if (!active)
            return;
        switch (stageIndex) {
            // Stage 0 clears active and sets done, which lets updateSlideIn run on the next
            // update.
            case 0:
                active=false;
                done=true;
                break;
            case 1:
                if (PianoMainActivity.hintsEnabled) {
                    delay = 600;
                    textSize = 36;
                    displayFrames = 150;
                    caption= PianoMainActivity.captionOne;
                } else {
                    // With hints off the round sound plays at most once, guarded by exitDone.
                    if (!exitDone) {
                        host.playRoundSound();
                        exitDone = true;
                    }
                    delay =700;
                    caption = "";
                }
                break;
            case 2:
                image = Assets.tutorialImage;
                leftX = 49;
                delay = 170;
                textSize = 22;
                displayFrames = 85;
                caption= PianoMainActivity.captionTwo;
                break;
            case 3:
                image = Assets.tutorialImage;
                leftX = 49;
                delay = 170;
                textSize = 22;
                displayFrames = 60;
                caption= PianoMainActivity.captionThree;
                break;
            case 4:
                delay = 700;
                textSize = 17;
                displayFrames = 60;
                caption= PianoMainActivity.captionFour;
                break;
            case 5:
                image = Assets.stageFiveImage;
                leftX = 80;
                delay = 0;
                caption = "";
                break;
            case 6:
                delay = 700;
                textSize = 30;
                displayFrames = 100;
                caption= PianoMainActivity.captionSix;
                break;
            case 7:
                delay = 700;
                textSize = 40;
                displayFrames = 140;
                caption = PianoMainActivity.captionFast;
                break;
            case 8:
                image = Assets.stageEightImage;
                leftX = 0;
                delay = 104;
                break;
            case 9:
                delay = 700;
                textSize = 30;
                displayFrames = 100;
                caption = PianoMainActivity.captionNine;
                break;
            case 10:
                delay = 700;
                textSize = 40;
                displayFrames = 140;
                caption = PianoMainActivity.captionFast;
                break;
            case 11:
                image = Assets.stageElevenImage;
                leftX = 0;
                delay = 104;
                break;
            case 12:
                delay = 700;
                textSize = 30;
                displayFrames = 100;
                caption = PianoMainActivity.captionTwelve;
                break;
            case 13:
                delay = 700;
                textSize = 40;
                displayFrames = 140;
                caption = PianoMainActivity.captionFast;
                break;
            case 14:
                image = Assets.stageFourteenImage;
                leftX = 0;
                delay = 104;
                break;
            case 15:
                delay = 600;
                textSize = 36;
                displayFrames = 150;
                caption= PianoMainActivity.captionFifteen;
                break;
            case 16:
                delay = 700;
                textSize = 17;
                displayFrames = 60;
                caption= PianoMainActivity.captionSixteen;
                break;
            case 17:
                delay = 700;
                textSize = 30;
                displayFrames = 100;
                caption = PianoMainActivity.captionSeventeen;
                break;
            case 18:
                textSize = 30;
                displayFrames = 130;
                delay = 600;
                caption = PianoMainActivity.captionEighteen;
                break;
            case 19:
                caption = "";
                if (!secondImageShown) {
                    image = Assets.outroImage;
                }
                delay = 1;
                // Once the image's left edge reaches 0 the scroll halts unless armedA is set; this
                // stage never sets speed back above 0.
                if (leftX <= 0 && !armedA) {
                    speed = 0;
                }
                // The outro image scrolls left from 805 to -1233 at speed pixels per second; at
                // the starting speed of 140 one pass takes about 14.6 s (2038 / 140).
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    leftX = 805;
                    // the image scrolls across twice before the results stage starts
                    if (!secondImageShown) {
                        secondImageShown = true;
                        image = Assets.outroSecondImage;
                        armedA = false;
                    } else {
                        if (!trackPlayed) {
                            host.playTrack();
                            trackPlayed = true;
                        }
                        // Hits and misses are moved into firstRoundCount and betChips before the
                        // live counters are zeroed, so stage 20 grades the round just finished;
                        // delay starts at -200 and stage 20 ramps it up to 90 from there.
                        armedA = false;
                        clearPendingStates();
                        stageIndex = 20;
                        firstRoundCount = hitCount;
                        betChips = missCount;
                        hitCount = 0;
                        missCount = 0;
                        Assets.endScreenImage.setScale(1.0f);
                        leftX = 249;
                        delay =-200;
                        host.showEndScreen();
                    }
                }
                break;

            case 20:
                leftX = 230;
                // betChips holds the misses and firstRoundCount the hits, copied from the counters
                // when stage 19 finished; more than one miss always gives the poor result.
                if (betChips > 1) {
                    image = Assets.poorResultImage;
                    leftX = 125;
                } else {
                    // Integer division rounds the half down: with 3 hits the bar is 1, so one miss
                    // gives the fair result, while with 4 hits the bar is 2 and one miss still
                    // gives the good result. Good needs at least two hits; zero hits and zero
                    // misses compare 0 >= 0 and give fair.
                    if ((betChips >= firstRoundCount / 2)) {
                        image = Assets.fairResultImage;
                    } else {
                        image = Assets.goodResultImage;

                    }

                }
                if (delay < 90) {
                    // Compound assignment truncates back to int: with speed 140 and delta 0.016
                    // the step is 3.36, so delay grows by 3. It starts at -200 when stage 20
                    // begins and stops at 90, about 1.4 s at that speed; while speed is 0 it stays
                    // where it is.
                    delay += speed * 1.5f * delta;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35;
                displayFrames = 90;
                armedA = false;
                secondImageShown = false;
                break;
            case 21:
                textSize = 22;
                displayFrames = 60;
                delay = 600;
                caption = PianoMainActivity.captionTwentyOne;
                break;




            case 22:
                if (retryFlagB) {
                    leftX = 805;
                    delay = 700;
                    caption = PianoMainActivity.captionTwentyTwo;
                    textSize = 28;
                    displayFrames = 68;
                } else {
                    leftX = 805;
                    delay = 600;
                    // Without the retry flag the screen restarts at lesson 11, stage 1, passing
                    // both numbers to the host, and ends in the same active/done state as stage 0.
                    lives = 11;
                    host.setStageNumber(11);
                    stageIndex = 1;
                    gameLevel = 11;
                    host.setStageIndex(1);
                    // exitDone also guards the stage 1 round sound and only the constructor clears
                    // it, so if that sound already played, onRetry is not called here.
                    if (!exitDone) {
                        host.onRetry();
                        exitDone = true;
                    }
                    active = false;
                    done = true;
                    caption = "";

                }
                break;
        }
    }
}
