package app.game;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Random;

import app.core.BaseScreen;
import app.core.GameHost;
import app.core.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

/**
 * Screen that walks through the practice sets. state is the step within a set, count is the set
 * number, and each update method turns a step into caption text, font size, width and image
 * placement. The scroll steps turn the practice tallies into a result image.
 */
public class BattleScene extends BaseScreen {
    public static boolean sceneOpened;
    public static float stepScale = 0.08F;
    private int correctCount;
    private int misses;
    private boolean touchLocked;
    private boolean menuOpen;
    private boolean waitingInput;
    boolean keyHeld1;
    boolean keyHeld2;
    boolean keyHeld3;
    boolean keyHeld4;
    boolean keyHeld5;
    boolean keyHeld6;
    boolean keyHeld7;
    boolean keyHeld8;
    boolean keyHeld9;
    boolean keyHeld10;
    boolean keyHeld11;
    ArrayList<Sprite> animations = new ArrayList<>(6);
    int baseY2 = 53;
    int baseX2 = 132;
    float animationTime = 0.0F;
    private String caption = "";
    private String caption2 = "";
    private float fontSize = 30.0F;
    private int titleColor = 0xff000000;
    GameActivity actions;
    Activity activity;
    private int frameCount;
    private int touchX;
    private int touchY;
    private int pressCount;
    private int releaseCount;
    private boolean touchDown;
    private boolean touchMoved;
    private boolean initialized;
    private boolean active;
    private boolean nextPressed;
    private boolean backPressed;
    private boolean skipPressed;
    private boolean replayPressed;
    private boolean menuPressed;
    private boolean exitRequested;
    boolean hintVisible;
    boolean hintActive;
    boolean bannerVisible2;
    boolean bannerActive2;
    boolean glowVisible;
    boolean glowActive;
    private boolean paused;
    private Sprite background;
    private int state;
    private boolean finished;
    private int targetWidth;
    private int panelY;
    private int cursorY;
    private int bannerX;
    private int bannerY;
    private int targetX;
    private int cameraY;
    private int cameraTimer;
    private int speed;
    private int alpha;
    private Sprite currentImage;
    private Sprite overlayImage;
    private boolean isTicking;
    private boolean choiceA;
    private boolean choiceB;
    private boolean choiceC;
    private boolean choiceD;
    private boolean choiceE;
    private boolean choiceF;
    private boolean choiceG;
    private int posX;
    private int posY;
    private int bonusCounter;
    private int hitCount;
    private int counter;
    long startTime;
    private int count;
    private int baseY;
    private int layoutX;
    private boolean firstAttack;
    private boolean hasVibrate;
    private boolean hasGyro;
    private boolean fourthAttack;
    private boolean firstShown;
    private boolean hasCamera;
    private boolean hasSensor;
    private boolean fourthShown;
    private boolean fifthShown;
    private boolean routeX;
    private boolean routeY;
    private boolean routeZ;
    private boolean paused2;
    private boolean routeC;
    private boolean routeD;
    private boolean bonusStarted;
    private Sprite currentAnimation;
    private int clipLeft;
    private int clipTop;
    private int burstX;
    private int burstY;
    private int barX;
    private int barY;
    Sprite barImageA;
    Sprite barImageB;
    Sprite barImageC;
    Random random;

    public BattleScene(GameHost host) {
        super(host);
        // host must be both a GameActivity and an Activity. Otherwise one of these casts throws
        // ClassCastException during construction.
        actions = (GameActivity) host;
        this.activity = (Activity) host;
        this.frameCount = 0;
        this.touchX = 0;
        this.touchY = 0;
        this.pressCount = 0;
        this.releaseCount = 0;
        // sceneOpened is static, so every instance shares it. This constructor only ever sets it
        // to true.
        sceneOpened = true;
        this.touchDown = false;
        this.touchMoved = false;
        this.initialized = false;
        this.active = false;
        this.nextPressed = false;
        this.backPressed = false;
        this.skipPressed = false;
        this.replayPressed = false;
        this.menuPressed = false;
        this.exitRequested = false;
        this.hintVisible = false;
        this.hintActive = false;
        this.bannerVisible2 = false;
        this.bannerActive2 = true;
        this.glowVisible = false;
        this.glowActive = false;
        this.paused = false;
        this.background = Assets.defaultBackground;
        // The starting step and set number come from AppInfo. The layout and choice flags below
        // depend on both values.
        this.state = AppInfo.currentStep;
        // prepareScreen runs before the remaining fields are set, while state is already loaded.
        actions.prepareScreen();
        this.finished = true;
        this.targetWidth = 260;
        this.panelY = 280;
        this.cursorY = 600;
        this.bannerX = 450;
        this.bannerY = 300;
        this.targetX = -100;
        this.cameraY = 250;
        this.cameraTimer = 42;
        this.speed = 140;
        this.alpha = 255;
        this.currentImage = Assets.tutorialImage;
        this.overlayImage = Assets.tutorialOverlay;
        this.isTicking = false;
        this.choiceA = false;
        this.choiceB = false;
        this.choiceC = false;
        this.choiceD = false;
        this.choiceE = false;
        this.choiceF = false;
        this.choiceG = false;
        this.posX = 805;
        this.posY = 600;
        this.bonusCounter = 0;
        this.hitCount = 0;
        this.counter = 0;
        this.startTime = 0L;
        this.count = AppInfo.currentSet;

        // baseY is set only for sets 4 and 5. Any other set leaves it at 0. Set 4 uses 390 for
        // steps 9, 11 and 13 and 415 for the rest.
        if (this.count == 4) {
            if (this.state == 9 || this.state == 11 || this.state == 13) {
                this.baseY = 390;
            } else {
                this.baseY = 415;
            }
        } else if (this.count == 5) {
            this.baseY = 400;
        }

        this.layoutX = 175;

        // At most one choice flag is raised, and only for the listed pairs of set and step. Every
        // other pair keeps all choice flags false.
        if (this.count == 6) {
            if (this.state == 12) {
                this.choiceA = true;
            } else if (this.state == 17) {
                this.choiceE = true;
            }
        } else if (this.count == 7) {
            if (this.state == 8) {
                this.choiceD = true;
            }
        } else if (this.count == 8) {
            if (this.state == 7) {
                this.choiceD = true;
            } else if (this.state == 11) {
                this.choiceA = true;
            }
        } else if (this.count == 9) {
            if (this.state == 10) {
                this.choiceC = true;
            }
        } else if (this.count == 10) {
            if (this.state == 19) {
                this.choiceA = true;
            }
        }

        this.firstAttack = actions.isFirstAttack();
        this.hasVibrate = actions.hasVibrate();
        this.hasGyro = actions.hasGyro();
        this.fourthAttack = actions.isFourthAttack();
        actions.isFifthAttack();
        actions.isSixthAttack();
        this.firstShown = actions.isFirstShown();
        this.hasCamera = actions.hasCamera();
        this.hasSensor = actions.hasSensor();
        actions.hasTimer();
        this.fourthShown = actions.isFourthShown();
        this.fifthShown = actions.isFifthShown();
        this.routeX = false;
        this.routeY = false;
        this.routeZ = false;
        this.paused2 = false;
        this.routeC = false;
        this.routeD = false;
        this.bonusStarted = false;
        this.currentAnimation = Assets.animationFrame1;
        // The first frame is also held as currentAnimation, so index 0 of animations and
        // currentAnimation are the same sprite. The six frames fill the initial capacity of 6.
        this.animations.add(this.currentAnimation);
        this.animations.add(Assets.animationFrame2);
        this.animations.add(Assets.animationFrame3);
        this.animations.add(Assets.animationFrame4);
        this.animations.add(Assets.animationFrame5);
        this.animations.add(Assets.animationFrame6);
        this.clipLeft = 255;
        this.clipTop = 255;
        this.burstX = 320;
        this.burstY = 480;
        this.barX = 300;
        this.barY = 480;
        this.barImageA = Assets.barImage;
        // barImageB and barImageC refer to the same sprite.
        this.barImageC = this.barImageB = Assets.barOverlay;
        this.random = new Random();
    }

    /**
     * Handles the steps of the set that ends by moving count to 8. Each case sets the fields for
     * one step. Only the scroll step 8 and the last step 16 change state themselves.
     */
    private void updateFirstSet(float dt) {
        // Every update does nothing while inactive. Step 0 and the last step of each set clear
        // active themselves.
        if (!this.active) return;

        switch (this.state) {
            // Step 0 ends the set at once, without showing anything.
            case 0:
                this.active = false;
                this.finished = true;
                break;

            case 1:
                // Until the ready flag is set, this step repeats every update with the panel at
                // 700 instead of 600 and no caption. initialized is raised only once.
                if (!PianoMainActivity.firstSetReady) {
                    if (!this.initialized) this.initialized = true;
                    this.posY = 700;
                    this.caption2 = "";
                    break;
                }
                this.posY = 600;
                this.fontSize = 36;
                this.targetWidth = 150;
                this.caption2 = PianoMainActivity.firstSetText1;
                break;

            case 2:
                this.fontSize = 25;
                this.targetWidth = 85;
                this.caption2 = PianoMainActivity.firstSetText2;
                break;

            case 3:
                this.fontSize = 21;
                this.targetWidth = 62;
                this.caption2 = PianoMainActivity.firstSetText3;
                break;

            case 4:
                this.caption2 = PianoMainActivity.firstSetText4;
                this.fontSize = 26;
                this.targetWidth = 84;
                break;

            case 5:
                this.fontSize = 27;
                this.targetWidth = 75;
                this.posY = 600;
                this.caption2 = PianoMainActivity.sharedText1;
                break;

            case 6:
                // Picture steps place the image at the origin and clear the caption, so only the
                // image shows.
                this.currentImage = Assets.firstSetImage1;
                this.posX = 0;
                this.posY = 0;
                this.caption2 = "";
                break;

            case 7:
                this.posY = 600;
                this.fontSize = 28;
                this.targetWidth = 95;
                this.caption2 = PianoMainActivity.firstSetText5;
                break;

            case 8: {
                // scroll the practice image; once it has left the screen show the next one or the result
                this.caption2 = "";
                boolean old = this.routeX;
                if (!old) {
                    this.currentImage = Assets.firstSetScroll1;
                }
                this.posY = 1;
                // The scroll halts when the image reaches the left edge unless isTicking is set.
                // This block leaves speed at 0 once it has zeroed it.
                if (this.posX <= 0 && !this.isTicking) {
                    this.speed = 0;
                }
                // Each frame moves the image left by speed * dt, cast to int. At speed 140 and dt
                // 0.016 the step is 2.24, so 805 becomes 802. The full run from 805 to -1233 is
                // 2038 px, about 14.6 s at 140 px/s. The cast truncates toward zero, so once posX
                // is negative a step under one pixel is lost: -100 - 0.5 gives -100.
                if (this.posX > -1233) {
                    this.posX = (int) (this.posX - this.speed * dt);
                } else {
                    // Past -1233 the image restarts at 805. routeX tells the two passes apart: the
                    // first pass swaps in the second image, and the second pass ends the practice.
                    this.posX = 805;
                    if (!old) {
                        this.routeX = true;
                        this.currentImage = Assets.firstSetScroll2;
                        this.isTicking = false;
                    } else {
                        this.targetX = 320;
                        this.cameraY = 280;
                        this.cameraTimer = 30;

                        this.isTicking = false;

                        clearSongFlags();

                        this.state = 9;
                        // The tallies are copied into correctCount and misses before hitCount and
                        // counter are zeroed. That way the result step reads this run, and the
                        // next run starts from 0. Zeroing first would leave the result step
                        // reading zero.
                        this.correctCount = this.hitCount;
                        this.misses = this.counter;
                        this.hitCount = 0;
                        this.counter = 0;
                        Assets.resultSound.play(1f);
                        // The result image starts at y -200 and slides down during the result
                        // step.
                        this.posX = 249;
                        this.posY = -200;
                        actions.onPracticeFinished();
                        // This break leaves the switch at once. The break after the block covers
                        // every other path through the scroll step.
                        break;
                    }
                }
            }
            break;

            case 9: {
                this.posX = 230;
                if (this.misses > 1000) {
                    this.currentImage = Assets.resultTopImage;
                    this.posX = 125;
                } else if (this.misses >= this.correctCount / 2) {
                    this.currentImage = Assets.resultMiddleImage;
                } else {
                    this.currentImage = Assets.resultBottomImage;
                }

                if (this.posY < 90) {
                    // The image slides at 1.5 times speed and is clamped to 90. At speed 140 that
                    // is 210 px/s, so the 290 px from -200 to 90 takes about 1.4 s.
                    this.posY = (int) (this.posY + this.speed * 1.5f * dt);
                } else {
                    this.posY = 90;
                }

                this.caption2 = "";
                this.fontSize = 35;
                this.targetWidth = 90;
                this.isTicking = false;
                // Clearing routeX lets a later pass through step 8 begin again with the first
                // scroll image.
                this.routeX = false;
                break;
            }

            case 10:
                this.caption2 = PianoMainActivity.firstSetText6;
                this.fontSize = 22;
                this.targetWidth = 80;
                this.posY = 600;
                break;

            case 11:
                this.caption2 = PianoMainActivity.firstSetText7;
                this.posY = 600;
                this.fontSize = 29;
                this.targetWidth = 90;
                break;

            case 12:
                this.caption2 = PianoMainActivity.firstSetText4;
                this.fontSize = 26;
                this.targetWidth = 90;
                break;

            case 13:
                this.fontSize = 27;
                this.targetWidth = 75;
                this.posY = 600;
                this.caption2 = PianoMainActivity.firstSetText8;
                break;

            case 14:
                this.currentImage = Assets.firstSetImage2;
                this.posX = 0;
                this.posY = 0;
                this.caption2 = "";
                break;

            case 15:
                this.fontSize = 30;
                this.targetWidth = 120;
                // This step shows an image at y 170 together with a caption.
                this.currentImage = Assets.firstSetImage3;
                this.posX = 0;
                this.posY = 170;
                this.caption2 = PianoMainActivity.sharedText2;
                break;

            // This is the last step of the set. The set number moves to 8 and the step back to 1,
            // and the scene deactivates, so updates do nothing until active is set again.
            case 16:
                this.posX = 805;
                this.posY = 600;
                this.count = 8;
                this.state = 1;
                this.active = false;
                this.finished = true;
                this.caption2 = "";
                break;

            default:
                break;
        }
    }

    /**
     * Handles the steps of the set that ends by moving count to 9. It has two scroll steps, 7 and
     * 11, and each is followed by its own result step.
     */
    private void updateSecondSet(float dt) {
        if (!this.active) return;

        switch (this.state) {
            case 0:
                this.active = false;
                this.finished = true;
                break;

            case 1:
                if (!PianoMainActivity.secondSetReady) {
                    if (!this.initialized) this.initialized = true;
                    this.posY = 700;
                    this.caption2 = "";
                    break;
                }
                this.posY = 600;
                this.fontSize = 30;
                this.targetWidth = 120;
                this.caption2 = PianoMainActivity.secondSetText1;
                break;

            case 2:
                this.fontSize = 27;
                this.targetWidth = 77;
                this.posY = 600;
                this.caption2 = PianoMainActivity.secondSetText2;
                break;

            case 3:
                this.fontSize = 27;
                this.targetWidth = 75;
                this.posY = 600;
                this.caption2 = PianoMainActivity.sharedText1;
                break;

            case 4:
                this.currentImage = Assets.secondSetImage1;
                this.posX = 0;
                this.posY = 0;
                this.caption2 = "";
                break;

            case 5:
                this.fontSize = 32;
                this.targetWidth = 100;
                this.posY = 600;
                this.caption2 = PianoMainActivity.secondSetText3;
                break;

            case 6:
                this.fontSize = 27;
                this.targetWidth = 90;
                this.posY = 600;
                this.caption2 = PianoMainActivity.secondSetText4;
                break;

            // This is a two-pass scroll like step 8 of the first set. While routeY is false, the
            // first image is showing.
            case 7: {
                this.caption2 = "";
                boolean old = this.routeY;
                if (!old) {
                    this.currentImage = Assets.secondSetScroll1;
                }

                this.posY = 1;
                if (this.posX <= 0 && !this.isTicking) {
                    this.speed = 0;
                }
                if (this.posX > -1233) {
                    this.posX = (int) (this.posX - this.speed * dt);
                } else {
                    this.posX = 805;
                    if (!old) {
                        this.routeY = true;
                        this.currentImage = Assets.secondSetScroll2;
                        this.isTicking = false;
                    } else {
                        this.targetX = 320;
                        this.cameraY = 280;
                        this.cameraTimer = 30;

                        this.targetX = 320;
                        this.cameraY = 280;
                        this.cameraTimer = 30;

                        this.isTicking = false;

                        clearSongFlags();

                        // Result step 8 follows here, and the tallies are handed over before being
                        // zeroed.
                        this.state = 8;
                        this.correctCount = this.hitCount;
                        this.misses = this.counter;
                        this.hitCount = 0;
                        this.counter = 0;
                        Assets.resultSound.play(1f);
                        this.posX = 249;
                        this.posY = -200;
                        actions.onPracticeFinished();
                        break;
                    }
                }
            }
            break;

            case 8: {
                this.posX = 230;
                // This set picks the top image once misses exceed 2. The middle and bottom choices
                // use the same halved threshold as the first set.
                if (this.misses > 2) {
                    this.currentImage = Assets.resultTopImage;
                    this.posX = 125;
                } else if (this.misses >= this.correctCount / 2) {
                    this.currentImage = Assets.resultMiddleImage;
                } else {
                    this.currentImage = Assets.resultBottomImage;
                }

                if (this.posY < 90) {
                    this.posY = (int) (this.posY + this.speed * 1.5f * dt);
                } else {
                    this.posY = 90;
                }

                this.caption2 = "";
                this.fontSize = 35;
                this.targetWidth = 90;
                this.isTicking = false;
                // Clearing routeY makes the next visit to step 7 start with the first scroll
                // image.
                this.routeY = false;
                break;
            }

            case 9:
                this.posY = 600;
                this.fontSize = 35;
                this.targetWidth = 190;
                this.caption2 = PianoMainActivity.secondSetText5;
                break;

            case 10:
                this.posY = 600;
                this.fontSize = 27;
                this.targetWidth = 90;
                this.caption2 = PianoMainActivity.secondSetText6;
                break;

            // This repeats the two-pass scroll, tracked by routeZ, and ends in result step 12.
            case 11: {
                this.caption2 = "";
                boolean old = this.routeZ;
                if (!old) {
                    this.currentImage = Assets.secondSetScroll3;
                }

                this.posY = 1;
                if (this.posX <= 0 && !this.isTicking) {
                    this.speed = 0;
                }
                if (this.posX > -1233) {
                    this.posX = (int) (this.posX - this.speed * dt);
                } else {
                    this.posX = 805;
                    if (!old) {
                        this.routeZ = true;
                        this.currentImage = Assets.secondSetScroll4;
                        this.isTicking = false;
                    } else {
                        this.targetX = 320;
                        this.cameraY = 280;
                        this.cameraTimer = 30;

                        this.isTicking = false;

                        clearSongFlags();

                        this.state = 12;
                        this.correctCount = this.hitCount;
                        this.misses = this.counter;
                        this.hitCount = 0;
                        this.counter = 0;
                        Assets.resultSound.play(1f);
                        this.posX = 249;
                        this.posY = -200;
                        actions.onPracticeFinished();
                        break;
                    }
                }
            }
            break;

            case 12: {
                this.posX = 230;
                if (this.misses > 2) {
                    this.currentImage = Assets.resultTopImage;
                    this.posX = 125;
                } else if (this.misses >= this.correctCount / 2) {
                    this.currentImage = Assets.resultMiddleImage;
                } else {
                    this.currentImage = Assets.resultBottomImage;
                }

                if (this.posY < 90) {
                    this.posY = (int) (this.posY + this.speed * 1.5f * dt);
                } else {
                    this.posY = 90;
                }

                this.caption2 = "";
                this.fontSize = 35;
                this.targetWidth = 90;
                this.isTicking = false;
                // Clearing routeZ makes the next visit to step 11 start with the first scroll
                // image.
                this.routeZ = false;
                break;
            }

            case 13:
                this.posY = 600;
                this.fontSize = 19;
                this.targetWidth = 75;
                this.caption2 = PianoMainActivity.secondSetText7;
                break;

            case 14:
                this.posY = 600;
                this.fontSize = 28;
                this.targetWidth = 95;
                this.caption2 = PianoMainActivity.secondSetText1;
                break;

            case 15:
                this.fontSize = 22;
                this.targetWidth = 80;
                this.caption2 = PianoMainActivity.secondSetText8;
                this.currentImage = Assets.secondSetImage2;
                this.posX = 80;
                this.posY = 170;
                break;

            case 16:
                this.fontSize = 25;
                this.targetWidth = 90;
                this.caption2 = PianoMainActivity.secondSetText9;
                this.currentImage = Assets.secondSetImage3;
                this.posX = 80;
                this.posY = 170;
                break;

            case 17:
                this.caption2 = PianoMainActivity.secondSetText10;
                this.fontSize = 26;
                this.targetWidth = 90;
                this.currentImage = Assets.secondSetImage4;
                this.posX = 80;
                this.posY = 170;
                break;

            case 18:
                this.fontSize = 22;
                this.targetWidth = 75;
                this.posY = 600;
                this.caption2 = PianoMainActivity.secondSetText11;
                this.currentImage = Assets.secondSetImage5;
                this.posX = 80;
                this.posY = 170;
                break;

            case 19:
                this.fontSize = 27;
                this.targetWidth = 85;
                this.posY = 600;
                this.caption2 = PianoMainActivity.secondSetText12;
                this.currentImage = Assets.secondSetImage6;
                this.posX = 80;
                this.posY = 170;
                break;

            case 20:
                this.posY = 600;
                this.fontSize = 28;
                this.targetWidth = 100;
                this.caption2 = PianoMainActivity.secondSetText13;
                this.currentImage = Assets.secondSetImage7;
                this.posX = 80;
                this.posY = 170;
                break;

            case 21:
                this.posX = 805;
                this.posY = 600;
                // After the last step the set number moves to 9 and the step back to 1.
                this.count = 9;
                this.state = 1;
                this.active = false;
                this.finished = true;
                this.caption2 = "";
                break;

            default:
                break;
        }
    }

    /**
     * Handles the steps of the set that ends by moving count to 10. Its single scroll step 10 runs
     * four passes before result step 11.
     */
    private void updateThirdSet(float dt) {
        if (!this.active) return;

        switch (this.state) {
            case 0:
                this.active = false;
                this.finished = true;
                break;

            case 1:
                if (!PianoMainActivity.thirdSetReady) {
                    if (!this.initialized) this.initialized = true;
                    this.posY = 700;
                    this.caption2 = "";
                    break;
                }
                this.posY = 600;
                this.fontSize = 36;
                this.targetWidth = 150;
                this.caption2 = PianoMainActivity.thirdSetText1;
                break;

            case 2:
                this.posY = 600;
                this.fontSize = 25;
                this.targetWidth = 110;
                this.caption2 = PianoMainActivity.thirdSetText2;
                break;

            case 3:
                this.posY = 600;
                this.fontSize = 27;
                this.targetWidth = 100;
                this.caption2 = PianoMainActivity.sharedText1;
                break;

            case 4:
                this.currentImage = Assets.thirdSetImage1;
                this.posX = 0;
                this.posY = 0;
                this.caption2 = "";
                break;

            case 5:
                this.fontSize = 30;
                this.targetWidth = 120;
                this.caption2 = PianoMainActivity.sharedText2;
                this.currentImage = Assets.thirdSetImage2;
                this.posX = 0;
                this.posY = 170;
                break;

            case 6:
                this.posY = 600;
                this.fontSize = 50;
                this.targetWidth = 150;
                this.caption2 = PianoMainActivity.thirdSetText3;
                break;

            case 7:
                this.caption2 = PianoMainActivity.thirdSetText4;
                this.posY = 600;
                this.fontSize = 20;
                this.targetWidth = 55;
                break;

            case 8:
                this.caption2 = PianoMainActivity.thirdSetText5;
                this.fontSize = 24;
                this.targetWidth = 65;
                break;

            case 9:
                this.fontSize = 30;
                this.targetWidth = 130;
                this.posY = 600;
                this.caption2 = PianoMainActivity.thirdSetText6;
                break;

            case 10: {
                this.caption2 = "";
                // Pass order is scroll1, scroll2, scroll1 again, then scroll3. paused2, routeC and
                // routeD mark the completed passes in that order, and the result follows only
                // after the fourth pass ends.
                boolean old = this.paused2;
                if (!old) {
                    this.currentImage = Assets.thirdSetScroll1;
                }

                this.posY = 1;
                if (this.posX <= 0 && !this.isTicking) {
                    this.speed = 0;
                }
                if (this.posX > -1233) {
                    this.posX = (int) (this.posX - this.speed * dt);
                } else {
                    this.posX = 805;
                    if (!old) {
                        this.paused2 = true;
                        this.currentImage = Assets.thirdSetScroll2;
                        this.isTicking = false;
                    } else {
                        // The third pass reuses the first image, so a separate flag is needed to
                        // tell it from the first pass.
                        if (!this.routeC) {
                            this.routeC = true;
                            this.currentImage = Assets.thirdSetScroll1;
                            this.isTicking = false;
                        } else {
                            if (!this.routeD) {
                                this.routeD = true;
                                this.currentImage = Assets.thirdSetScroll3;
                                this.isTicking = false;
                            } else {
                                this.targetX = 320;
                                this.cameraY = 280;
                                this.cameraTimer = 30;
                                this.isTicking = false;

                                clearSongFlags();

                                // The tallies are handed over and zeroed as in the other sets,
                                // then step 11 shows the result.
                                this.state = 11;
                                this.correctCount = this.hitCount;
                                this.misses = this.counter;
                                this.hitCount = 0;
                                this.counter = 0;
                                Assets.resultSound.play(1f);
                                this.posX = 249;
                                this.posY = -200;
                                actions.onPracticeFinished();
                                break;
                            }
                        }
                    }
                }
            }
            break;

            case 11: {
                this.posX = 230;
                if (this.misses > 2) {
                    this.currentImage = Assets.resultTopImage;
                    this.posX = 125;
                } else if (this.misses >= this.correctCount / 2) {
                    this.currentImage = Assets.resultMiddleImage;
                } else {
                    this.currentImage = Assets.resultBottomImage;
                }

                if (this.posY < 90) {
                    this.posY = (int) (this.posY + this.speed * 1.5f * dt);
                } else {
                    this.posY = 90;
                }

                this.caption2 = "";
                this.fontSize = 35;
                this.targetWidth = 90;
                this.isTicking = false;
                // All three pass flags are cleared so that a later visit to step 10 starts again
                // from the first pass.
                this.paused2 = false;
                this.routeC = false;
                this.routeD = false;
                break;
            }

            case 12:
                this.fontSize = 27;
                this.targetWidth = 75;
                this.posY = 600;
                this.caption2 = PianoMainActivity.thirdSetText7;
                break;

            case 13:
                this.posX = 805;
                this.posY = 600;
                // After the last step the set number moves to 10 and the step back to 1.
                this.count = 10;
                this.state = 1;
                this.active = false;
                this.finished = true;
                this.caption2 = "";
                break;

            default:
                break;
        }
    }
}
