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
 * Screen that walks through the practice sets. state is the step within a set, count is the set
 * number, and each update method turns a step into caption text, font size, width and image
 * placement. The scroll steps turn the practice tallies into a result image.
 */
public class BattleScene extends BaseScreen {
    public static boolean isPlaying;
    public static float frameInterval = 0.08F;
    private int correctCount;
    private int misses;
    private boolean touchLocked;
    private boolean menuOpen;
    private boolean waitingInput;
    boolean keyAt0;
    boolean keyAt81;
    boolean keyAt161;
    boolean keyAt242;
    boolean keyAt320;
    boolean keyAt401;
    boolean keyAt481;
    boolean hasTimer;
    boolean canSkip;
    boolean keyAt720;
    boolean animating;
    ArrayList<Sprite> animations = new ArrayList<>(6);
    int baseY2 = 53;
    int buttonY = 132;
    float frameAccumulator = 0.0F;
    private String caption = "";
    private String caption2 = "";
    private float fontSize = 30.0F;
    private int titleColor = 0xff000000;
    GameActivity actions;
    Activity activity;
    private int frameCount;
    private int alphaA;
    private int alphaB;
    private int comboCount;
    private int fadeAlpha;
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
    boolean bulletFired;
    boolean bonusTaken;
    boolean hintShown;
    boolean isHintVisible;
    boolean lane5Held;
    boolean lane6Held;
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
    private Sprite altFrame;
    private boolean isTicking;
    private boolean choiceA;
    private boolean choiceB;
    private boolean choiceC;
    private boolean choiceD;
    private boolean choiceE;
    private boolean bannerVisible;
    private boolean bannerActive;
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
    private boolean finished2;
    private boolean stage6PopupShown;
    private boolean finishedB;
    private boolean finishedA;
    private boolean isBlinking;
    private boolean interactive;
    private boolean isEnding;
    private boolean hasHit;
    private boolean isDragging;
    private boolean stage7PopupShown;
    private boolean stage8PopupAShown;
    private boolean stage8PopupBShown;
    private boolean stage9PopupAShown;
    private boolean stage9PopupBShown;
    private boolean stage9PopupCShown;
    private boolean stage10PopupShown;
  private boolean locked;
    private int answerState;
	private boolean namedTwoShown;
    private boolean levelMenuOpen;

    public BattleScene(GameHost host) {
        super(host);
        // host must be both a GameActivity and an Activity. Otherwise one of these casts throws
        // ClassCastException during construction.
        actions = (GameActivity) host;
        this.activity = (Activity) host;
        this.frameCount = 0;
        this.alphaA = 0;
        this.alphaB = 0;
        this.comboCount = 0;
        this.fadeAlpha = 0;
        // sceneOpened is static, so every instance shares it. This constructor only ever sets it
        // to true.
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
        this.exitRequested = false;
        this.bulletFired = false;
        this.bonusTaken = false;
        this.hintShown = false;
        this.isHintVisible = true;
        this.lane5Held = false;
        this.lane6Held = false;
        this.paused = false;
        this.background = Assets.defaultBackground;
        // The starting step and set number come from AppInfo. The layout and choice flags below
        // depend on both values.
        this.state = MainMenuScreen.highScore;
        // prepareScreen runs before the remaining fields are set, while state is already loaded.
        actions.doNothing();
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
        this.altFrame = Assets.tutorialOverlay;
        this.isTicking = false;
        this.choiceA = false;
        this.choiceB = false;
        this.choiceC = false;
        this.choiceD = false;
        this.choiceE = false;
        this.bannerVisible = false;
        this.bannerActive = false;
        this.posX = 805;
        this.posY = 600;
        this.bonusCounter = 0;
        this.hitCount = 0;
        this.counter = 0;
        this.startTime = 0L;
        this.count = MainMenuScreen.lessonCount;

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

        this.firstAttack = actions.hasMovedNumbersToNotes();
        this.hasVibrate = actions.hasAddedOneG();
        this.hasGyro = actions.hasAddedOneC();
        this.fourthAttack = actions.hasAddedOneF();
        actions.hasBarLinesToAuntRhody();
        actions.hasNumbersToAuntRhody();
        this.firstShown = actions.hasNamedNoteOne();
        this.hasCamera = actions.hasNumberedNoteOne();
        this.hasSensor = actions.hasNumberedNoteThree();
        this.namedTwoShown = actions.hasNamedNoteTwo();
        this.fourthShown = actions.hasNumberedNoteTwo();
        this.fifthShown = actions.hasNamedNoteThree();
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
                        actions.doNothing();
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
                        actions.doNothing();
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
                        actions.doNothing();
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
                                actions.doNothing();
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

    /**
     * Runs every touch of this frame in list order, then the lesson updater chosen by count, then
     * all the time-based movement. Each region is tested on its own, not as else-if, so a point
     * inside two rectangles triggers both. Action 0 is a press and action 1 a release. Any other
     * action only reaches the per-frame steps.
     */
    private void handleTouches(List<Input.TouchEvent> touchEvents, float deltaTime) {
        Input.TouchEvent touch = null;
        int n = touchEvents.size();
        int i = 0;
        while (i < n) {
            try {
                touch = touchEvents.get(i);
            } catch (Exception e) {
            }
            // A press while finished is set starts the intro. finishedA drives the frame
            // animation, finishedB keeps the timed block after the loop running, and cursorY
            // starts at 146 for its later slide to 600.
            if (this.finished && touch.type == 0) {
                this.cursorY = 146;
                this.finishedB = true;
                this.finishedA = true;
                // finished is cleared so further presses in this frame or later frames do not
                // restart the intro.
                this.finished = false;
            }
            // Octave selector taps
            if (touch.type == 0 && touch.x >= 283 && touch.x <= 330 && touch.y >= 255 && touch.y <= 283) {
                focusStage1();
                // comboCount is the keyboard's horizontal offset and stays between -800 and 0. A
                // slide toward a higher octave starts at 0 and runs down to -800, and a slide
                // toward a lower one starts at -800 and runs up to 0. Octave 1 is the lowest, so
                // it is always approached from -800.
                if (this.background != Assets.keyboard1) {
                    this.isDragging = true;
                    this.comboCount = -800;
                }
            }
            if (touch.type == 0 && touch.x >= 307 && touch.x <= 354 && touch.y >= 255 && touch.y <= 283) {
                focusStage2();
                if (this.background != Assets.keyboard2) {
                    this.isDragging = true;
                    // The start offset depends on which side of octave 2 the current keyboard
                    // lies. The case where octave 2 is already current is excluded by the outer
                    // check, so comboCount is not touched then.
                    if (this.background == Assets.keyboard1) {
                        this.comboCount = 0;
                    } else if (this.background == Assets.keyboard3 || this.background == Assets.keyboard4 || this.background == Assets.keyboard5 || this.background == Assets.keyboard6) {
                        this.comboCount = -800;
                    }
                }
            }
            if (touch.type == 0 && touch.x >= 342 && touch.x <= 389 && touch.y >= 255 && touch.y <= 283) {
                focusStage3();
                if (this.background != Assets.keyboard3) {
                    this.isDragging = true;
                    if (this.background == Assets.keyboard1 || this.background == Assets.keyboard2) {
                        this.comboCount = 0;
                    } else if (this.background == Assets.keyboard4 || this.background == Assets.keyboard5 || this.background == Assets.keyboard6) {
                        this.comboCount = -800;
                    }
                }
            }
            if (touch.type == 0 && touch.x >= 388 && touch.x <= 435 && touch.y >= 255 && touch.y <= 283) {
                focusStage4();
                if (this.background != Assets.keyboard4) {
                    this.isDragging = true;
                    if (this.background == Assets.keyboard1 || this.background == Assets.keyboard2 || this.background == Assets.keyboard3) {
                        this.comboCount = 0;
                    } else if (this.background == Assets.keyboard5 || this.background == Assets.keyboard6) {
                        this.comboCount = -800;
                    }
                }
            }
            if (touch.type == 0 && touch.x >= 434 && touch.x <= 481 && touch.y >= 255 && touch.y <= 283) {
                focusStage5();
                if (this.background != Assets.keyboard5) {
                    this.isDragging = true;
                    if (this.background == Assets.keyboard1 || this.background == Assets.keyboard2 || this.background == Assets.keyboard3 || this.background == Assets.keyboard4) {
                        this.comboCount = 0;
                    } else if (this.background == Assets.keyboard6) {
                        this.comboCount = -800;
                    }
                }
            }
            if (touch.type == 0 && touch.x >= 475 && touch.x <= 522 && touch.y >= 255 && touch.y <= 283) {
                focusStage6();
                if (this.background != Assets.keyboard6) {
                    this.isDragging = true;
                    // Octave 6 is the highest, so it is always approached from 0 sliding down.
                    this.comboCount = 0;
                }
            }
            // Left and right arrows
            if (touch.type == 0 && touch.x >= 191 && touch.x <= 279 && touch.y >= 254 && touch.y <= 286) {
                // The arrow flag is raised only when an octave exists in that direction. keyboard1
                // has none to its left, and keyboard6 has none to its right.
                if (this.background != Assets.keyboard1) {
                    this.hasHit = true;
                }
                // isDragging is cleared so the selector slide after the loop does not move
                // comboCount at the same time. The offset is preset to -800 here and to 0 for the
                // right arrow, the same start points the selector uses for a lower or a higher
                // octave.
                this.isDragging = false;
                this.comboCount = -800;
            }
            if (touch.type == 0 && touch.x >= 524 && touch.x <= 615 && touch.y >= 253 && touch.y <= 286) {
                if (this.background != Assets.keyboard6) {
                    this.isEnding = true;
                }
                this.isDragging = false;
                this.comboCount = 0;
            }
            // Keys respond only after the intro has ended, because active is set when it finishes,
            // and only from count 6 on.
            if (this.count > 5 && this.active) {
                Sprite img = this.currentImage;
                // While any of the three result dialogs is shown the keyboard is ignored. A tap on
                // a dialog button therefore neither plays nor scores a note.
                if (!(img == Assets.twoButtonDialog || img == Assets.threeButtonDialogAlt || img == Assets.threeButtonDialog)) {
                    // White keys
                    if (touch.type == 0 && ((touch.x >= 0 && touch.x <= 47 && touch.y >= 265 && touch.y <= 480) || (touch.x >= 0 && touch.x <= 80 && touch.y >= 405 && touch.y <= 480))) {
                        // Each white key is two rectangles. One is a narrow strip between the
                        // black keys, from y 265 or 305 down to 480. The other is a wider band
                        // from y 405 to 480, below the black keys, which stop at y 400. The sample
                        // comes from the first octave flag that is set, checked from octave 1
                        // upward. With no flag set, the key still highlights and scores but plays
                        // nothing.
                        if (this.bulletFired) {
                            Assets.noteC1.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteC2.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteC3.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteC4.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteC5.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteC6.play(1.0f);
                        }
                        // keyAt0 stays set until any release event arrives, and that release
                        // clears every key's highlight flag at once.
                        this.keyAt0 = true;
                        // Scoring works like this: a key is correct only when its choice flag is
                        // set. choiceA is C, choiceB is D, choiceC is E, choiceD is F and choiceE
                        // is G. On a correct key, startRound() runs, that flag is cleared, and the
                        // hitCount cases pick the flag for the next note or end the lesson. A
                        // press while the flag is clear goes to onMissedNote(). Each count is
                        // paired with its own playing state, so the same key press is judged
                        // against a different table in each lesson.
                        if (this.count == 6) {
                            // Following the state 12 tables across the C, D and E keys from
                            // position 1 to 11 gives the melody C C C D E D C E D D C. Position 11
                            // ends the lesson.
                            if (this.state == 12) {
                                if (this.choiceA) {
                                    startRound();
                                    this.choiceA = false;
                                    if (this.hitCount == 1 || this.hitCount == 2) {
                                        this.choiceA = true;
                                    } else if (this.hitCount == 3) {
                                        this.choiceB = true;
                                    } else if (this.hitCount == 7) {
                                        this.choiceC = true;
                                    } else if (this.hitCount == 11) {
                                        // Every lesson end follows the same order. correctCount
                                        // and misses take hitCount and counter before both are
                                        // zeroed, so the result keeps this run's totals. The
                                        // camera, fade and posX/posY are set for the end screen.
                                        // The callback runs last, once state and the totals are
                                        // already in place.
                                        this.targetX = 320;
                                        this.cameraY = 280;
                                        this.cameraTimer = 30;
                                        this.state = 13;
                                        Assets.levelCompleteSound.play(1.0f);
                                        this.posX = 249;
                                        this.posY = -200;
                                        this.isTicking = false;
                                        clearSongFlags();
                                        this.correctCount = this.hitCount;
                                        this.misses = this.counter;
                                        this.hitCount = 0;
                                        this.counter = 0;
                                        this.actions.markPlayedAuClaire();
                                    }
                                    // speed is reset to 140 after every correct note in the scored
                                    // states.
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 17) {
                                if (this.choiceA) {
                                    startRound();
                                    this.choiceA = false;
                                    // In state 17, C is expected only after the D table's position
                                    // 24, so 25 is the one place where C ends the piece.
                                    if (this.hitCount == 25) {
                                        this.targetX = 320;
                                        this.cameraY = 280;
                                        this.cameraTimer = 30;
                                        this.isTicking = false;
                                        clearSongFlags();
                                        this.state = 18;
                                        this.correctCount = this.hitCount;
                                        this.misses = this.counter;
                                        this.hitCount = 0;
                                        this.counter = 0;
                                        Assets.levelCompleteSound.play(1.0f);
                                        this.posX = 249;
                                        this.posY = -200;
                                        this.actions.markPlayedTisket();
                                    }
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 7 && this.state == 8) {
                            if (this.choiceA) {
                                startRound();
                                this.choiceA = false;
                                // Position 15 sets both choiceE and choiceC, so either G or E is
                                // accepted as the next note. Whichever key comes first clears only
                                // its own flag.
                                if (this.hitCount == 14) {
                                    this.choiceA = true;
                                } else if (this.hitCount == 15) {
                                    this.choiceE = true;
                                    this.choiceC = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 8) {
                            if (this.state == 7) {
                                // The state 7 tables repeat with a period of 13. Positions 1 to 13
                                // play F F F G F F C D C D E F F, and 14 to 26 play the same
                                // again. Position 13 also shows popup 8A, and 26 ends the lesson.
                                if (this.choiceA) {
                                    startRound();
                                    this.choiceA = false;
                                    if (this.hitCount == 7 || this.hitCount == 9 || this.hitCount == 20 || this.hitCount == 22) {
                                        this.choiceB = true;
                                        if (this.hitCount == 7 || this.hitCount == 20) {
                                            this.isTicking = true;
                                        }
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                // Following the state 11 tables gives two nine-note phrases. The
                                // first is C C C G F E E E D, and the second is C C C G F E E E C.
                                // Positions n and n+9 mostly hand over to the same key, and 18
                                // ends the lesson.
                                if (this.choiceA) {
                                    startRound();
                                    this.choiceA = false;
                                    if (this.hitCount == 1 || this.hitCount == 2 || this.hitCount == 10 || this.hitCount == 11) {
                                        this.choiceA = true;
                                    } else if (this.hitCount == 3 || this.hitCount == 12) {
                                        this.choiceE = true;
                                    } else if (this.hitCount == 18) {
                                        this.targetX = 320;
                                        this.cameraY = 280;
                                        this.cameraTimer = 30;
                                        this.isTicking = false;
                                        clearSongFlags();
                                        // Each scored state moves to one fixed next state at its
                                        // last note: 12 to 13, 17 to 18, 8 to 9, 7 to 8, 11 to 12,
                                        // 10 to 11 and 19 to 20. Only the 12 to 13 end calls
                                        // onLessonCleared(). All the others call onStageCleared().
                                        this.state = 12;
                                        this.correctCount = this.hitCount;
                                        this.misses = this.counter;
                                        this.hitCount = 0;
                                        this.counter = 0;
                                        Assets.levelCompleteSound.play(1.0f);
                                        this.posX = 249;
                                        this.posY = -200;
                                        this.actions.markPlayedMyFifth();
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 9 && this.state == 10) {
                            // The state 10 tables largely repeat with a period of 25. For example,
                            // 9 and 34, 10 and 35, 7 and 32, and 11 and 36 each hand over to the
                            // same key. Position 25 shows popup 9B, and 49 ends the lesson.
                            if (this.choiceA) {
                                startRound();
                                this.choiceA = false;
                                if (this.hitCount == 9 || this.hitCount == 34) {
                                    this.choiceB = true;
                                } else if (this.hitCount == 49) {
                                    // Samples played at fixed positions always come from octave 3,
                                    // whichever octave is selected. This accompaniment therefore
                                    // keeps the same pitch while the keyboard is moved.
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                    this.targetX = 320;
                                    this.cameraY = 280;
                                    this.cameraTimer = 30;
                                    this.isTicking = false;
                                    clearSongFlags();
                                    this.state = 11;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.counter;
                                    this.hitCount = 0;
                                    this.counter = 0;
                                    Assets.levelCompleteSound.play(1.0f);
                                    this.posX = 249;
                                    this.posY = -200;
                                    this.actions.markPlayedJingleBells();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 10 && this.state == 19) {
                            // State 19 ends at position 28. Positions 1 and 5 also sound a G, E
                            // and C accompaniment from octave 3 together with the key.
                            if (this.choiceA) {
                                startRound();
                                this.choiceA = false;
                                if (this.hitCount == 1 || this.hitCount == 5) {
                                    this.choiceB = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteE3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                } else if (this.hitCount == 23 || this.hitCount == 26) {
                                    this.choiceE = true;
                                } else if (this.hitCount == 4 || this.hitCount == 22 || this.hitCount == 25) {
                                    this.choiceA = true;
                                    if (this.hitCount == 22) {
                                        this.isTicking = true;
                                    }
                                } else if (this.hitCount == 8) {
                                    this.choiceC = true;
                                } else if (this.hitCount == 18) {
                                    this.choiceE = true;
                                } else if (this.hitCount == 28) {
                                    this.targetX = 320;
                                    this.cameraY = 280;
                                    this.cameraTimer = 30;
                                    this.isTicking = false;
                                    clearSongFlags();
                                    this.state = 20;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.counter;
                                    this.hitCount = 0;
                                    this.counter = 0;
                                    Assets.levelCompleteSound.play(1.0f);
                                    this.posX = 249;
                                    this.posY = -200;
                                    this.actions.markPlayedBrotherJohn();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    if (touch.type == 0 && ((touch.x >= 101 && touch.x <= 141 && touch.y >= 265 && touch.y <= 480) || (touch.x >= 83 && touch.x <= 159 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.bulletFired) {
                            Assets.noteD1.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteD2.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteD3.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteD4.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteD5.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteD6.play(1.0f);
                        }
                        this.keyAt81 = true;
                        if (this.count == 6) {
                            if (this.state == 12) {
                                if (this.choiceB) {
                                    startRound();
                                    this.choiceB = false;
                                    if (this.hitCount == 4) {
                                        this.choiceC = true;
                                    } else if (this.hitCount == 6) {
                                        this.choiceA = true;
                                        this.isTicking = true;
                                    } else if (this.hitCount == 9) {
                                        this.choiceB = true;
                                    } else if (this.hitCount == 10) {
                                        this.choiceA = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 17) {
                                if (this.choiceB) {
                                    startRound();
                                    this.choiceB = false;
                                    if (this.hitCount == 16) {
                                        this.choiceD = true;
                                    } else if (this.hitCount == 20) {
                                        this.choiceE = true;
                                    } else if (this.hitCount == 24) {
                                        this.choiceA = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 7 && this.state == 8) {
                            if (this.choiceB) {
                                startRound();
                                this.choiceB = false;
                                if (this.hitCount == 4 || this.hitCount == 12) {
                                    this.choiceB = true;
                                } else if (this.hitCount == 5) {
                                    this.choiceE = true;
                                    this.choiceD = true;
                                } else if (this.hitCount == 13) {
                                    this.choiceA = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 8) {
                            if (this.state == 7) {
                                if (this.choiceB) {
                                    startRound();
                                    this.choiceB = false;
                                    if (this.hitCount == 8 || this.hitCount == 21) {
                                        this.choiceA = true;
                                    } else if (this.hitCount == 10 || this.hitCount == 23) {
                                        this.choiceC = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.choiceB) {
                                    startRound();
                                    this.choiceB = false;
                                    // At a popup position, currentImage takes the popup image and
                                    // the matching shown flag is set. posX moves to 700 and
                                    // isTicking is switched off. Since currentImage is not a
                                    // result dialog, the keyboard stays live behind the popup.
                                    if (this.hitCount == 9) {
                                        this.posX = 700;
                                        this.choiceA = true;
                                        this.stage8PopupBShown = true;
                                        this.currentImage = Assets.popupStage8B;
                                        this.isTicking = false;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 9 && this.state == 10) {
                            if (this.choiceB) {
                                startRound();
                                this.choiceB = false;
                                if (this.hitCount == 10 || this.hitCount == 22 || this.hitCount == 35) {
                                    this.choiceC = true;
                                } else if (this.hitCount == 21 || this.hitCount == 46) {
                                    this.choiceB = true;
                                } else if (this.hitCount == 24) {
                                    this.choiceE = true;
                                    Assets.noteG3.play(1.0f);
                                } else if (this.hitCount == 48) {
                                    this.choiceA = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 10 && this.state == 19) {
                            if (this.choiceB) {
                                startRound();
                                this.choiceB = false;
                                if (this.hitCount == 2 || this.hitCount == 6) {
                                    this.choiceC = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    if (touch.type == 0 && ((touch.x >= 194 && touch.x <= 238 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 161 && touch.x <= 238 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.bulletFired) {
                            Assets.noteE1.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteE2.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteE3.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteE4.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteE5.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteE6.play(1.0f);
                        }
                        this.keyAt161 = true;
                        if (this.count == 6) {
                            if (this.state == 12) {
                                if (this.choiceC) {
                                    startRound();
                                    this.choiceC = false;
                                    if (this.hitCount == 5 || this.hitCount == 8) {
                                        this.choiceB = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 17) {
                                if (this.choiceC) {
                                    startRound();
                                    this.choiceC = false;
                                    // At position 12 popup 6 is raised on the same note that hands
                                    // over to F. The next F is expected while the popup is up.
                                    if (this.hitCount == 2 || this.hitCount == 5 || this.hitCount == 9 || this.hitCount == 12) {
                                        this.choiceD = true;
                                        if (this.hitCount == 12) {
                                            this.posX = 700;
                                            this.stage6PopupShown = true;
                                            this.currentImage = Assets.popupStage6;
                                            this.isTicking = false;
                                        }
                                    } else if (this.hitCount == 23) {
                                        this.choiceB = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 7 && this.state == 8) {
                            if (this.choiceC) {
                                startRound();
                                this.choiceC = false;
                                if (this.hitCount == 2) {
                                    this.choiceC = true;
                                } else if (this.hitCount == 7 || this.hitCount == 8 || this.hitCount == 16 || this.hitCount == 19) {
                                    this.choiceE = true;
                                    if (this.hitCount == 16) {
                                        this.isTicking = true;
                                    }
                                    // These positions lower hitCount by one after the isTicking
                                    // check, so the next note is judged with a count one lower
                                    // than it would otherwise be. Position 16 still turns
                                    // isTicking on before the decrement.
                                    this.hitCount--;
                                } else if (this.hitCount == 3 || this.hitCount == 11) {
                                    this.choiceB = true;
                                } else if (this.hitCount == 20) {
                                    this.targetX = 320;
                                    this.cameraY = 280;
                                    this.cameraTimer = 30;
                                    this.isTicking = false;
                                    clearSongFlags();
                                    this.state = 9;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.counter;
                                    this.hitCount = 0;
                                    this.counter = 0;
                                    Assets.levelCompleteSound.play(1.0f);
                                    this.posX = 249;
                                    this.posY = -200;
                                    this.actions.markPlayedRockin();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 8) {
                            if (this.state == 7) {
                                if (this.choiceC) {
                                    startRound();
                                    this.choiceC = false;
                                    if (this.hitCount == 11 || this.hitCount == 24) {
                                        this.choiceD = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.choiceC) {
                                    startRound();
                                    this.choiceC = false;
                                    if (this.hitCount == 6 || this.hitCount == 7 || this.hitCount == 15 || this.hitCount == 16) {
                                        this.choiceC = true;
                                    } else if (this.hitCount == 17) {
                                        this.choiceA = true;
                                    } else if (this.hitCount == 8) {
                                        this.choiceB = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 9 && this.state == 10) {
                            if (this.choiceC) {
                                startRound();
                                this.choiceC = false;
                                // Following this list, positions 1 to 6, 17 to 19, 26 to 31, 42
                                // and 43 each expect E again. Only 1, 4, 26 and 29 add the G and C
                                // accompaniment.
                                if (this.hitCount == 1 || this.hitCount == 2 || this.hitCount == 3 || this.hitCount == 4 || this.hitCount == 5 || this.hitCount == 6 || this.hitCount == 17 || this.hitCount == 18 || this.hitCount == 19 || this.hitCount == 26 || this.hitCount == 27 || this.hitCount == 28 || this.hitCount == 29 || this.hitCount == 30 || this.hitCount == 31 || this.hitCount == 42 || this.hitCount == 43) {
                                    this.choiceC = true;
                                    if (this.hitCount == 1 || this.hitCount == 4 || this.hitCount == 26 || this.hitCount == 29) {
                                        Assets.noteG3.play(1.0f);
                                        Assets.noteC3.play(1.0f);
                                    }
                                    if (this.hitCount == 19) {
                                        this.isTicking = true;
                                    }
                                } else if (this.hitCount == 44) {
                                    this.choiceE = true;
                                    this.isTicking = true;
                                } else if (this.hitCount == 7 || this.hitCount == 32) {
                                    this.choiceE = true;
                                    this.isTicking = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                } else if (this.hitCount == 11 || this.hitCount == 36) {
                                    // Positions 11 and 36 hand over to F and raise popup 9A and
                                    // popup 9C respectively. Both silence isTicking and sound a G
                                    // and C chord from octave 3.
                                    this.choiceD = true;
                                    this.posX = 700;
                                    this.isTicking = false;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                    if (this.hitCount == 11) {
                                        this.stage9PopupAShown = true;
                                        this.currentImage = Assets.popupStage9A;
                                    } else if (this.hitCount == 36) {
                                        this.stage9PopupCShown = true;
                                        this.currentImage = Assets.popupStage9C;
                                    }
                                } else if (this.hitCount == 20 || this.hitCount == 23) {
                                    this.choiceB = true;
                                    if (this.hitCount == 20) {
                                        Assets.noteD3.play(1.0f);
                                    }
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 10 && this.state == 19) {
                            if (this.choiceC) {
                                startRound();
                                this.choiceC = false;
                                if (this.hitCount == 3 || this.hitCount == 7 || this.hitCount == 17 || this.hitCount == 21) {
                                    this.choiceA = true;
                                } else if (this.hitCount == 9 || this.hitCount == 12) {
                                    this.choiceD = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteE3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                    if (this.hitCount == 9) {
                                        this.isTicking = true;
                                    }
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    if (touch.type == 0 && ((touch.x >= 242 && touch.x <= 284 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 242 && touch.x <= 319 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.bulletFired) {
                            Assets.noteF1.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteF2.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteF3.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteF4.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteF5.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteF6.play(1.0f);
                        }
                        this.keyAt242 = true;
                        if (this.count == 6) {
                            if (this.state == 12) {
                                // Lesson state 12 never expects F or G, so either key is always a
                                // miss there.
                                onMissedNote();
                            } else if (this.state == 17) {
                                if (this.choiceD) {
                                    startRound();
                                    this.choiceD = false;
                                    if (this.hitCount == 3 || this.hitCount == 6 || this.hitCount == 10) {
                                        this.choiceE = true;
                                    } else if (this.hitCount == 13 || this.hitCount == 14 || this.hitCount == 17 || this.hitCount == 18) {
                                        this.choiceD = true;
                                    } else if (this.hitCount == 15 || this.hitCount == 19) {
                                        this.choiceB = true;
                                    } else if (this.hitCount == 22) {
                                        this.choiceC = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 7 && this.state == 8) {
                            if (this.choiceD) {
                                startRound();
                                this.choiceD = false;
                                if (this.hitCount == 1 || this.hitCount == 10) {
                                    this.choiceC = true;
                                } else if (this.hitCount == 6 || this.hitCount == 9 || this.hitCount == 17 || this.hitCount == 18) {
                                    this.choiceE = true;
                                    this.hitCount--;
                                    if (this.hitCount == 6) {
                                        this.isTicking = true;
                                    }
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 8) {
                            if (this.state == 7) {
                                if (this.choiceD) {
                                    startRound();
                                    this.choiceD = false;
                                    // In state 7, F repeats across these positions. Position 13
                                    // also shows popup 8A while F stays expected.
                                    if (this.hitCount == 1 || this.hitCount == 2 || this.hitCount == 5 || this.hitCount == 12 || this.hitCount == 13 || this.hitCount == 14 || this.hitCount == 15 || this.hitCount == 18 || this.hitCount == 25) {
                                        this.choiceD = true;
                                        if (this.hitCount == 13) {
                                            this.posX = 700;
                                            this.stage8PopupAShown = true;
                                            this.currentImage = Assets.popupStage8A;
                                            this.isTicking = false;
                                        }
                                    } else if (this.hitCount == 3 || this.hitCount == 16) {
                                        this.choiceE = true;
                                    } else if (this.hitCount == 6 || this.hitCount == 19) {
                                        this.choiceA = true;
                                        this.isTicking = true;
                                    } else if (this.hitCount == 26) {
                                        this.targetX = 320;
                                        this.cameraY = 280;
                                        this.cameraTimer = 30;
                                        this.isTicking = false;
                                        clearSongFlags();
                                        this.state = 8;
                                        this.correctCount = this.hitCount;
                                        this.misses = this.counter;
                                        this.hitCount = 0;
                                        this.counter = 0;
                                        Assets.levelCompleteSound.play(1.0f);
                                        this.posX = 249;
                                        this.posY = -200;
                                        this.actions.markPlayedGoodKing();
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.choiceD) {
                                    startRound();
                                    this.choiceD = false;
                                    if (this.hitCount == 5 || this.hitCount == 14) {
                                        this.choiceC = true;
                                        this.isTicking = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 9 && this.state == 10) {
                            if (this.choiceD) {
                                startRound();
                                this.choiceD = false;
                                if (this.hitCount == 12 || this.hitCount == 13 || this.hitCount == 14 || this.hitCount == 15 || this.hitCount == 37 || this.hitCount == 38 || this.hitCount == 39 || this.hitCount == 40) {
                                    this.choiceD = true;
                                    if (this.hitCount == 12 || this.hitCount == 37) {
                                        Assets.noteG3.play(1.0f);
                                        Assets.noteD3.play(1.0f);
                                    }
                                } else if (this.hitCount == 16 || this.hitCount == 41) {
                                    this.choiceC = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                } else if (this.hitCount == 47) {
                                    this.choiceB = true;
                                    Assets.noteG3.play(1.0f);
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 10 && this.state == 19) {
                            if (this.choiceD) {
                                startRound();
                                this.choiceD = false;
                                if (this.hitCount == 10 || this.hitCount == 13) {
                                    this.choiceE = true;
                                } else if (this.hitCount == 16 || this.hitCount == 20) {
                                    this.choiceC = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    if (touch.type == 0 && ((touch.x >= 338 && touch.x <= 375 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 332 && touch.x <= 400 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.bulletFired) {
                            Assets.noteG1.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteG2.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteG3.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteG4.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteG5.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteG6.play(1.0f);
                        }
                        this.keyAt320 = true;
                        if (this.count == 6) {
                            if (this.state == 12) {
                                onMissedNote();
                            } else if (this.state == 17) {
                                if (this.choiceE) {
                                    startRound();
                                    this.choiceE = false;
                                    if (this.hitCount == 1 || this.hitCount == 4 || this.hitCount == 8 || this.hitCount == 11) {
                                        this.choiceC = true;
                                    } else if (this.hitCount == 7) {
                                        this.choiceE = true;
                                        this.isTicking = true;
                                    } else if (this.hitCount == 21) {
                                        this.choiceD = true;
                                        this.isTicking = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 7 && this.state == 8) {
                            if (this.choiceE) {
                                startRound();
                                this.choiceE = false;
                                if (this.hitCount == 6 || this.hitCount == 7 || this.hitCount == 8 || this.hitCount == 9 || this.hitCount == 16 || this.hitCount == 17 || this.hitCount == 18 || this.hitCount == 19) {
                                    this.choiceE = true;
                                    if (this.hitCount == 6 || this.hitCount == 16) {
                                        this.isTicking = true;
                                    }
                                } else if (this.hitCount == 10) {
                                    this.choiceE = false;
                                    this.choiceC = true;
                                    this.posX = 700;
                                    this.stage7PopupShown = true;
                                    this.currentImage = Assets.popupStage7;
                                    this.isTicking = false;
                                } else if (this.hitCount == 20) {
                                    this.targetX = 320;
                                    this.cameraY = 280;
                                    this.cameraTimer = 30;
                                    this.isTicking = false;
                                    clearSongFlags();
                                    this.state = 9;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.counter;
                                    this.hitCount = 0;
                                    this.counter = 0;
                                    Assets.levelCompleteSound.play(1.0f);
                                    this.posX = 249;
                                    this.posY = -200;
                                    this.actions.markPlayedRockin();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 8) {
                            if (this.state == 7) {
                                if (this.choiceE) {
                                    startRound();
                                    this.choiceE = false;
                                    if (this.hitCount == 4 || this.hitCount == 17) {
                                        this.choiceD = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.choiceE) {
                                    startRound();
                                    this.choiceE = false;
                                    if (this.hitCount == 4 || this.hitCount == 13) {
                                        this.choiceD = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 9 && this.state == 10) {
                            if (this.choiceE) {
                                startRound();
                                this.choiceE = false;
                                if (this.hitCount == 8 || this.hitCount == 33) {
                                    this.choiceA = true;
                                } else if (this.hitCount == 46) {
                                    this.choiceD = true;
                                } else if (this.hitCount == 25) {
                                    this.choiceC = true;
                                    this.posX = 700;
                                    this.stage9PopupBShown = true;
                                    this.currentImage = Assets.popupStage9B;
                                    this.isTicking = false;
                                } else if (this.hitCount == 45) {
                                    this.choiceE = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteD3.play(1.0f);
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 10 && this.state == 19) {
                            if (this.choiceE) {
                                startRound();
                                this.choiceE = false;
                                if (this.hitCount == 11) {
                                    this.choiceC = true;
                                } else if (this.hitCount == 24 || this.hitCount == 27) {
                                    this.choiceA = true;
                                } else if (this.hitCount == 15 || this.hitCount == 19) {
                                    this.choiceD = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteE3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                } else if (this.hitCount == 14) {
                                    this.posX = 700;
                                    this.choiceE = true;
                                    this.stage10PopupShown = true;
                                    this.currentImage = Assets.popupStage10;
                                    this.isTicking = false;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    if (touch.type == 0 && ((touch.x >= 429 && touch.x <= 465 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 401 && touch.x <= 479 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.bulletFired) {
                            Assets.noteA1.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteA2.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteA3.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteA4.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteA5.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteA6.play(1.0f);
                        }
                        this.keyAt401 = true;
                        // A and B match no choice flag. In every count/state pair listed here, a
                        // press is therefore always a miss, and outside these pairs the key only
                        // sounds and highlights.
                        if ((this.count == 6 && (this.state == 12 || this.state == 17)) || ((this.count == 7 && this.state == 8) || ((this.count == 8 && (this.state == 7 || this.state == 11)) || ((this.count == 9 && (this.state == 4 || this.state == 10)) || (this.count == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    if (touch.type == 0 && ((touch.x >= 518 && touch.x <= 559 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 481 && touch.x <= 559 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.bulletFired) {
                            Assets.noteB1.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteB2.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteB3.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteB4.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteB5.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteB6.play(1.0f);
                        }
                        this.keyAt481 = true;
                        if ((this.count == 6 && (this.state == 12 || this.state == 17)) || ((this.count == 7 && this.state == 8) || ((this.count == 8 && (this.state == 7 || this.state == 11)) || ((this.count == 9 && (this.state == 4 || this.state == 10)) || (this.count == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    if (touch.type == 0 && ((touch.x >= 562 && touch.x <= 610 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 562 && touch.x <= 640 && touch.y >= 405 && touch.y <= 480))) {
                        // The high C key plays the sample one octave above the C key for the same
                        // octave flag, from noteC2 for octave 1 up to noteC7 for octave 6. It
                        // scores against the same choiceA tables as the C key, so a change to a
                        // melody must be made in both copies.
                        if (this.bulletFired) {
                            Assets.noteC2.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteC3.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteC4.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteC5.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteC6.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteC7.play(1.0f);
                        }
                        // hasTimer serves as the highlight flag for the high C key. Like the keyAt
                        // flags, it is cleared on release.
                        this.hasTimer = true;
                        if (this.count == 6) {
                            if (this.state == 12) {
                                if (this.choiceA) {
                                    startRound();
                                    this.choiceA = false;
                                    if (this.hitCount == 1 || this.hitCount == 2) {
                                        this.choiceA = true;
                                    } else if (this.hitCount == 3) {
                                        this.choiceB = true;
                                    } else if (this.hitCount == 7) {
                                        this.choiceC = true;
                                    } else if (this.hitCount == 11) {
                                        this.targetX = 320;
                                        this.cameraY = 280;
                                        this.cameraTimer = 30;
                                        this.state = 13;
                                        Assets.levelCompleteSound.play(1.0f);
                                        this.posX = 249;
                                        this.posY = -200;
                                        this.isTicking = false;
                                        clearSongFlags();
                                        this.correctCount = this.hitCount;
                                        this.misses = this.counter;
                                        this.hitCount = 0;
                                        this.counter = 0;
                                        this.actions.markPlayedAuClaire();
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 17) {
                                if (this.choiceA) {
                                    startRound();
                                    this.choiceA = false;
                                    if (this.hitCount == 25) {
                                        this.targetX = 320;
                                        this.cameraY = 280;
                                        this.cameraTimer = 30;
                                        this.isTicking = false;
                                        clearSongFlags();
                                        this.state = 18;
                                        this.correctCount = this.hitCount;
                                        this.misses = this.counter;
                                        this.hitCount = 0;
                                        this.counter = 0;
                                        Assets.levelCompleteSound.play(1.0f);
                                        this.posX = 249;
                                        this.posY = -200;
                                        this.actions.markPlayedTisket();
                                    }
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 7 && this.state == 8) {
                            if (this.choiceA) {
                                startRound();
                                this.choiceA = false;
                                if (this.hitCount == 14) {
                                    this.choiceA = true;
                                } else if (this.hitCount == 15) {
                                    this.choiceE = true;
                                    this.choiceC = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 8) {
                            if (this.state == 7) {
                                if (this.choiceA) {
                                    startRound();
                                    this.choiceA = false;
                                    if (this.hitCount == 7 || this.hitCount == 9 || this.hitCount == 20 || this.hitCount == 22) {
                                        this.choiceB = true;
                                        if (this.hitCount == 7 || this.hitCount == 20) {
                                            this.isTicking = true;
                                        }
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.choiceA) {
                                    startRound();
                                    this.choiceA = false;
                                    if (this.hitCount == 1 || this.hitCount == 2 || this.hitCount == 10 || this.hitCount == 11) {
                                        this.choiceA = true;
                                    } else if (this.hitCount == 3 || this.hitCount == 12) {
                                        this.choiceE = true;
                                    } else if (this.hitCount == 18) {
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
                                        Assets.levelCompleteSound.play(1.0f);
                                        this.posX = 249;
                                        this.posY = -200;
                                        this.actions.markPlayedMyFifth();
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 9 && this.state == 10) {
                            if (this.choiceA) {
                                startRound();
                                this.choiceA = false;
                                if (this.hitCount == 9 || this.hitCount == 34) {
                                    this.choiceB = true;
                                } else if (this.hitCount == 49) {
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                    this.targetX = 320;
                                    this.cameraY = 280;
                                    this.cameraTimer = 30;
                                    this.isTicking = false;
                                    clearSongFlags();
                                    this.state = 11;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.counter;
                                    this.hitCount = 0;
                                    this.counter = 0;
                                    Assets.levelCompleteSound.play(1.0f);
                                    this.posX = 249;
                                    this.posY = -200;
                                    this.actions.markPlayedJingleBells();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 10 && this.state == 19) {
                            if (this.choiceA) {
                                startRound();
                                this.choiceA = false;
                                if (this.hitCount == 1 || this.hitCount == 5) {
                                    this.choiceB = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteE3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                } else if (this.hitCount == 23 || this.hitCount == 26) {
                                    this.choiceE = true;
                                } else if (this.hitCount == 4 || this.hitCount == 22 || this.hitCount == 25) {
                                    this.choiceA = true;
                                    if (this.hitCount == 22) {
                                        this.isTicking = true;
                                    }
                                } else if (this.hitCount == 8) {
                                    this.choiceC = true;
                                } else if (this.hitCount == 18) {
                                    this.choiceE = true;
                                } else if (this.hitCount == 28) {
                                    this.targetX = 320;
                                    this.cameraY = 280;
                                    this.cameraTimer = 30;
                                    this.isTicking = false;
                                    clearSongFlags();
                                    this.state = 20;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.counter;
                                    this.hitCount = 0;
                                    this.counter = 0;
                                    Assets.levelCompleteSound.play(1.0f);
                                    this.posX = 249;
                                    this.posY = -200;
                                    this.actions.markPlayedBrotherJohn();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    if (touch.type == 0 && ((touch.x >= 661 && touch.x <= 700 && touch.y >= 265 && touch.y <= 480) || (touch.x >= 643 && touch.x <= 720 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.bulletFired) {
                            // The high D key plays one octave above the D key for the same flag.
                            // For counts 6, 8, 9 and 10 it scores against the choiceB tables, as
                            // the D key does.
                            Assets.noteD2.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteD3.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteD4.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteD5.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteD6.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteD7.play(1.0f);
                        }
                        // canSkip serves as the highlight flag for the high D key and is cleared
                        // on release.
                        this.canSkip = true;
                        if (this.count == 6) {
                            if (this.state == 12) {
                                if (this.choiceB) {
                                    startRound();
                                    this.choiceB = false;
                                    if (this.hitCount == 4) {
                                        this.choiceC = true;
                                    } else if (this.hitCount == 6) {
                                        this.choiceA = true;
                                        this.isTicking = true;
                                    } else if (this.hitCount == 9) {
                                        this.choiceB = true;
                                    } else if (this.hitCount == 10) {
                                        this.choiceA = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 17) {
                                if (this.choiceB) {
                                    startRound();
                                    this.choiceB = false;
                                    if (this.hitCount == 16) {
                                        this.choiceD = true;
                                    } else if (this.hitCount == 20) {
                                        this.choiceE = true;
                                    } else if (this.hitCount == 24) {
                                        this.choiceA = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 7 && this.state == 8) {
                            if (this.choiceD) {
                                startRound();
                                this.choiceD = false;
                                if (this.hitCount == 1 || this.hitCount == 10) {
                                    this.choiceC = true;
                                } else if (this.hitCount == 6 || this.hitCount == 9 || this.hitCount == 17 || this.hitCount == 18) {
                                    this.choiceE = true;
                                    if (this.hitCount == 6) {
                                        this.isTicking = true;
                                    }
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 8) {
                            if (this.state == 7) {
                                if (this.choiceB) {
                                    startRound();
                                    this.choiceB = false;
                                    if (this.hitCount == 8 || this.hitCount == 21) {
                                        this.choiceA = true;
                                    } else if (this.hitCount == 10 || this.hitCount == 23) {
                                        this.choiceC = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.choiceB) {
                                    startRound();
                                    this.choiceB = false;
                                    if (this.hitCount == 9) {
                                        this.choiceA = true;
                                        this.stage8PopupBShown = true;
                                        this.currentImage = Assets.popupStage8B;
                                        this.isTicking = false;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 9 && this.state == 10) {
                            if (this.choiceB) {
                                startRound();
                                this.choiceB = false;
                                if (this.hitCount == 10 || this.hitCount == 22 || this.hitCount == 35) {
                                    this.choiceC = true;
                                } else if (this.hitCount == 21 || this.hitCount == 46) {
                                    this.choiceB = true;
                                } else if (this.hitCount == 24) {
                                    this.choiceE = true;
                                    Assets.noteG3.play(1.0f);
                                } else if (this.hitCount == 48) {
                                    this.choiceA = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 10 && this.state == 19) {
                            if (this.choiceB) {
                                startRound();
                                this.choiceB = false;
                                if (this.hitCount == 2 || this.hitCount == 6) {
                                    this.choiceC = true;
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    if (touch.type == 0 && ((touch.x >= 752 && touch.x <= 800 && touch.y >= 265 && touch.y <= 480) || (touch.x >= 720 && touch.x <= 800 && touch.y >= 405 && touch.y <= 480))) {
                        if (this.bulletFired) {
                            // The high E key plays one octave above the E key for the same flag
                            // and scores against the choiceC tables.
                            Assets.noteE2.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteE3.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteE4.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteE5.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteE6.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteE7.play(1.0f);
                        }
                        // keyAt720 serves as the highlight flag for the high E key.
                        this.keyAt720 = true;
                        if (this.count == 6) {
                            if (this.state == 12) {
                                if (this.choiceC) {
                                    startRound();
                                    this.choiceC = false;
                                    if (this.hitCount == 5 || this.hitCount == 8) {
                                        this.choiceB = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 17) {
                                if (this.choiceC) {
                                    startRound();
                                    this.choiceC = false;
                                    if (this.hitCount == 2 || this.hitCount == 5 || this.hitCount == 9 || this.hitCount == 12) {
                                        this.choiceD = true;
                                        if (this.hitCount == 12) {
                                            this.posX = 650;
                                            this.stage6PopupShown = true;
                                            this.currentImage = Assets.popupStage6;
                                            this.isTicking = false;
                                        }
                                    } else if (this.hitCount == 23) {
                                        this.choiceB = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 7 && this.state == 8) {
                            if (this.choiceC) {
                                startRound();
                                this.choiceC = false;
                                if (this.hitCount == 2) {
                                    this.choiceC = true;
                                } else if (this.hitCount == 7 || this.hitCount == 8 || this.hitCount == 16 || this.hitCount == 19) {
                                    this.choiceE = true;
                                    if (this.hitCount == 16) {
                                        this.isTicking = true;
                                    }
                                    this.hitCount--;
                                } else if (this.hitCount == 3 || this.hitCount == 11) {
                                    this.choiceB = true;
                                } else if (this.hitCount == 20) {
                                    this.targetX = 320;
                                    this.cameraY = 280;
                                    this.cameraTimer = 30;
                                    this.isTicking = false;
                                    clearSongFlags();
                                    this.state = 9;
                                    this.correctCount = this.hitCount;
                                    this.misses = this.counter;
                                    this.hitCount = 0;
                                    this.counter = 0;
                                    Assets.levelCompleteSound.play(1.0f);
                                    this.posX = 249;
                                    this.posY = -200;
                                    this.actions.markPlayedRockin();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 8) {
                            if (this.state == 7) {
                                if (this.choiceC) {
                                    startRound();
                                    this.choiceC = false;
                                    if (this.hitCount == 11 || this.hitCount == 24) {
                                        this.choiceD = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            } else if (this.state == 11) {
                                if (this.choiceC) {
                                    startRound();
                                    this.choiceC = false;
                                    if (this.hitCount == 6 || this.hitCount == 7 || this.hitCount == 15 || this.hitCount == 16) {
                                        this.choiceC = true;
                                    } else if (this.hitCount == 8) {
                                        this.choiceB = true;
                                    } else if (this.hitCount == 17) {
                                        this.choiceA = true;
                                    }
                                    this.speed = 140;
                                } else {
                                    onMissedNote();
                                }
                            }
                        } else if (this.count == 9 && this.state == 10) {
                            if (this.choiceC) {
                                startRound();
                                this.choiceC = false;
                                if (this.hitCount == 1 || this.hitCount == 2 || this.hitCount == 3 || this.hitCount == 4 || this.hitCount == 5 || this.hitCount == 6 || this.hitCount == 17 || this.hitCount == 18 || this.hitCount == 19 || this.hitCount == 26 || this.hitCount == 27 || this.hitCount == 28 || this.hitCount == 29 || this.hitCount == 30 || this.hitCount == 31 || this.hitCount == 42 || this.hitCount == 43) {
                                    this.choiceC = true;
                                    if (this.hitCount == 1 || this.hitCount == 4 || this.hitCount == 26 || this.hitCount == 29) {
                                        Assets.noteG3.play(1.0f);
                                        Assets.noteC3.play(1.0f);
                                    }
                                    if (this.hitCount == 19) {
                                        this.isTicking = true;
                                    }
                                } else if (this.hitCount == 44) {
                                    this.choiceE = true;
                                    this.isTicking = true;
                                } else if (this.hitCount == 7 || this.hitCount == 32) {
                                    this.choiceE = true;
                                    this.isTicking = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                } else if (this.hitCount == 11 || this.hitCount == 36) {
                                    this.choiceD = true;
                                    this.posX = 700;
                                    this.isTicking = false;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                    if (this.hitCount == 11) {
                                        this.stage9PopupAShown = true;
                                        this.currentImage = Assets.popupStage9A;
                                    } else if (this.hitCount == 36) {
                                        this.stage9PopupCShown = true;
                                        this.currentImage = Assets.popupStage9C;
                                    }
                                } else if (this.hitCount == 20 || this.hitCount == 23) {
                                    this.choiceB = true;
                                    if (this.hitCount == 20) {
                                        Assets.noteD3.play(1.0f);
                                    }
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        } else if (this.count == 10 && this.state == 19) {
                            if (this.choiceC) {
                                startRound();
                                this.choiceC = false;
                                if (this.hitCount == 3 || this.hitCount == 7 || this.hitCount == 17 || this.hitCount == 21) {
                                    this.choiceA = true;
                                } else if (this.hitCount == 9 || this.hitCount == 12) {
                                    this.choiceD = true;
                                    Assets.noteG3.play(1.0f);
                                    Assets.noteE3.play(1.0f);
                                    Assets.noteC3.play(1.0f);
                                    if (this.hitCount == 9) {
                                        this.isTicking = true;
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
                        // every press is a miss. baseY2 takes this key's left edge x, which is 53,
                        // 146, 289, 378, 469, 612 or 707 along the row. buttonY is always 132.
                        if (this.bulletFired) {
                            Assets.noteCSharp1.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteCSharp2.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteCSharp3.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteCSharp4.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteCSharp5.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteCSharp6.play(1.0f);
                        }
                        // animating marks a held black key, and baseY2 tells which one it is. A
                        // release clears animating but leaves baseY2 at its last value.
                        this.animating = true;
                        this.baseY2 = 53;
                        this.buttonY = 132;
                        if ((this.count == 6 && (this.state == 12 || this.state == 17)) || ((this.count == 7 && this.state == 8) || ((this.count == 8 && (this.state == 7 || this.state == 11)) || ((this.count == 9 && (this.state == 4 || this.state == 10)) || (this.count == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    if (touch.type == 0 && touch.x >= 146 && touch.x <= 192 && touch.y >= 271 && touch.y <= 400) {
                        if (this.bulletFired) {
                            Assets.noteDSharp1.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteDSharp2.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteDSharp3.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteDSharp4.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteDSharp5.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteDSharp6.play(1.0f);
                        }
                        this.animating = true;
                        this.baseY2 = 146;
                        this.buttonY = 132;
                        if ((this.count == 6 && (this.state == 12 || this.state == 17)) || ((this.count == 7 && this.state == 8) || ((this.count == 8 && (this.state == 7 || this.state == 11)) || ((this.count == 9 && (this.state == 4 || this.state == 10)) || (this.count == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    if (touch.type == 0 && touch.x >= 289 && touch.x <= 336 && touch.y >= 311 && touch.y <= 400) {
                        if (this.bulletFired) {
                            Assets.noteFSharp1.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteFSharp2.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteFSharp3.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteFSharp4.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteFSharp5.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteFSharp6.play(1.0f);
                        }
                        this.animating = true;
                        this.baseY2 = 289;
                        this.buttonY = 132;
                        if ((this.count == 6 && (this.state == 12 || this.state == 17)) || ((this.count == 7 && this.state == 8) || ((this.count == 8 && (this.state == 7 || this.state == 11)) || ((this.count == 9 && (this.state == 4 || this.state == 10)) || (this.count == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    if (touch.type == 0 && touch.x >= 378 && touch.x <= 427 && touch.y >= 311 && touch.y <= 400) {
                        if (this.bulletFired) {
                            Assets.noteGSharp1.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteGSharp2.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteGSharp3.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteGSharp4.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteGSharp5.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteGSharp6.play(1.0f);
                        }
                        this.animating = true;
                        this.baseY2 = 378;
                        this.buttonY = 132;
                        if ((this.count == 6 && (this.state == 12 || this.state == 17)) || ((this.count == 7 && this.state == 8) || ((this.count == 8 && (this.state == 7 || this.state == 11)) || ((this.count == 9 && (this.state == 4 || this.state == 10)) || (this.count == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    if (touch.type == 0 && touch.x >= 469 && touch.x <= 517 && touch.y >= 311 && touch.y <= 400) {
                        if (this.bulletFired) {
                            Assets.noteASharp1.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteASharp2.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteASharp3.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteASharp4.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteASharp5.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteASharp6.play(1.0f);
                        }
                        this.animating = true;
                        this.baseY2 = 469;
                        this.buttonY = 132;
                        if ((this.count == 6 && (this.state == 12 || this.state == 17)) || ((this.count == 7 && this.state == 8) || ((this.count == 8 && (this.state == 7 || this.state == 11)) || ((this.count == 9 && (this.state == 4 || this.state == 10)) || (this.count == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    if (touch.type == 0 && touch.x >= 612 && touch.x <= 660 && touch.y >= 271 && touch.y <= 400) {
                        if (this.bulletFired) {
                            // This upper C# plays samples one octave above the lower C# key for
                            // the first five octave flags.
                            Assets.noteCSharp2.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteCSharp3.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteCSharp4.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteCSharp5.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteCSharp6.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteCSharp6.play(1.0f);
                        }
                        this.animating = true;
                        this.baseY2 = 612;
                        this.buttonY = 132;
                        if ((this.count == 6 && (this.state == 12 || this.state == 17)) || ((this.count == 7 && this.state == 8) || ((this.count == 8 && (this.state == 7 || this.state == 11)) || ((this.count == 9 && (this.state == 4 || this.state == 10)) || (this.count == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                    if (touch.type == 0 && touch.x >= 707 && touch.x <= 751 && touch.y >= 271 && touch.y <= 400) {
                        if (this.bulletFired) {
                            Assets.noteDSharp2.play(1.0f);
                        } else if (this.bonusTaken) {
                            Assets.noteDSharp3.play(1.0f);
                        } else if (this.hintShown) {
                            Assets.noteDSharp4.play(1.0f);
                        } else if (this.isHintVisible) {
                            Assets.noteDSharp5.play(1.0f);
                        } else if (this.lane5Held) {
                            Assets.noteDSharp6.play(1.0f);
                        } else if (this.lane6Held) {
                            Assets.noteDSharp7.play(1.0f);
                        }
                        this.animating = true;
                        this.baseY2 = 707;
                        this.buttonY = 132;
                        if ((this.count == 6 && (this.state == 12 || this.state == 17)) || ((this.count == 7 && this.state == 8) || ((this.count == 8 && (this.state == 7 || this.state == 11)) || ((this.count == 9 && (this.state == 4 || this.state == 10)) || (this.count == 10 && this.state == 19))))) {
                            onMissedNote();
                        }
                    }
                }
            }
            // Dialog buttons
            if (touch.type == 0 && this.interactive) {
                // The two-button dialog offers advance and share. Any other image, popups
                // included, uses the three-button layout whenever interactive is set.
                if (this.currentImage == Assets.twoButtonDialog) {
                    if (touch.x >= 240 && touch.x <= 340 && touch.y >= 200 && touch.y <= 635) {
                        advanceLevel();
                    }
                    if (touch.x >= 370 && touch.x <= 470 && touch.y >= 200 && touch.y <= 635) {
                        shareScore();
                    }
                } else {
                    if (touch.x >= 175 && touch.x <= 275 && touch.y >= 200 && touch.y <= 635) {
                        // isEnding is true only while this advanceLevel() call runs, so only the
                        // first button's call sees it set.
                        this.exitRequested = true;
                        advanceLevel();
                        this.exitRequested = false;
                    }
                    if (touch.x >= 305 && touch.x <= 405 && touch.y >= 200 && touch.y <= 635) {
                        advanceLevel();
                    }
                    if (touch.x >= 435 && touch.x <= 535 && touch.y >= 200 && touch.y <= 635) {
                        shareScore();
                    }
                }
            }
            // Release clears every pressed-key highlight
            if (touch.type == 1) {
                this.animating = false;
                this.keyAt0 = false;
                this.keyAt81 = false;
                this.keyAt161 = false;
                this.keyAt242 = false;
                this.keyAt320 = false;
                this.keyAt401 = false;
                this.keyAt481 = false;
                this.hasTimer = false;
                this.canSkip = false;
                this.keyAt720 = false;
            }
            i++;
        }
        // The lesson updater runs once per frame, after all touches. It therefore sees every flag
        // changed by this frame's presses, and counts 4 and 5 get an updater even though they have
        // no keyboard.
        switch (count) {
            case 4 -> updateState(deltaTime);
            case 5 -> updateState2(deltaTime);
            case 6 -> advanceSequence(deltaTime);
            case 7 -> updateFirstSet(deltaTime);
            case 8 -> updateSecondSet(deltaTime);
            case 9 -> updateThirdSet(deltaTime);
            case 10 -> updateLevelState(deltaTime);
        }
        updateScroll(deltaTime);
        // The intro was started by a press on the finished screen. Frames cycle for 2 seconds,
        // then the title is shown, and after 4 seconds cursorY and panelY slide to 600 and 138.
        // The intro ends only when both sit exactly on those values.
        if (this.finishedB) {
            if (this.finishedA) {
                this.frameAccumulator += deltaTime;
                // Several frames can pass in one call. For example, with deltaTime 0.2 and
                // frameInterval 0.08 the frame advances twice and 0.04 carries over to the next
                // call.
                while (this.frameAccumulator > frameInterval) {
                    this.frameAccumulator -= frameInterval;
                    // frameCount wraps through 0 to 5, matching the six animation frames.
                    this.frameCount = ++this.frameCount % 6;
                    this.currentAnimation = this.animations.get(this.frameCount);
                }
            }
            // A startTime of 0 means the intro timer has not started. It is set on the intro's
            // first frame and reset to 0 at the end, so a later intro times from zero again.
            if (this.startTime == 0) {
                this.startTime = System.nanoTime();
            }
            // This is the time since the intro began, in seconds, from System.nanoTime()
            // nanoseconds.
            float elapsed = (System.nanoTime() - this.startTime) / 1.0E9f;
            // The title frame replaces the animation only once after 2 seconds, because finishedA
            // is cleared here and the frame loop above stops.
            if (this.finishedA && elapsed > 2.0f) {
                this.finishedA = false;
                this.isBlinking = true;
                this.currentAnimation = Assets.introTitleFrame;
                // The caption is statusText, a hyphen, the app's versionName, a space and then
                // count.
                this.caption = MainMenuScreen.statusText + "-" + PianoMainActivity.versionName + " " + this.count;
                this.titleColor = -16777216;
                this.fontSize = 45.0f;
                this.targetWidth = 300;
                this.panelY = 280;
            } else if (this.isBlinking && elapsed > 4.0f) {
                // cursorY may overshoot 600 by one step, and the else branch then pins it to 600,
                // which the end test requires exactly. At 400 px/s, the 454 px from 146 take a
                // little over 1.1 seconds.
                if (this.cursorY < 600) {
                    this.cursorY = (int) (this.cursorY + 400.0f * deltaTime);
                } else {
                    this.cursorY = 600;
                }
                // panelY moves from 280 toward 138 at 300 px/s, so the 142 px take about 0.47
                // seconds. Overshoot is pinned to 138 the same way as cursorY.
                if (this.panelY > 138) {
                    this.panelY = (int) (this.panelY - 300.0f * deltaTime);
                    // The title turns opaque white once the panel passes y 220 on its way up.
                    if (this.panelY < 220) {
                        this.titleColor = -1;
                    }
                } else {
                    this.panelY = 138;
                }
                // The end of the intro makes the keyboard live by setting active, and clears
                // initialized.
                if (this.cursorY == 600 && this.panelY == 138) {
                    this.isBlinking = false;
                    this.finishedB = false;
                    this.startTime = 0;
                    this.active = true;
                    this.currentAnimation = Assets.introEndFrame;
                    this.initialized = false;
                }
            }
        }
        int i2;
        // alphaA and alphaB rise by 4 per frame, not per second. From 0 they reach 255 on the 64th
        // frame: 63 steps give 252, and the next step is clamped.
        if (this.state > 0) {
            i2 = this.alphaA;
            if (i2 < 255) {
                this.alphaA = i2 + 4;
                if (this.alphaA > 255) {
                    this.alphaA = 255;
                }
            }
        }
        if (this.state > 0) {
            i2 = this.alphaB;
            if (i2 < 255) {
                this.alphaB = i2 + 4;
                if (this.alphaB > 255) {
                    this.alphaB = 255;
                }
            }
        }
        // Slide the keyboard towards the selected octave
        if (this.isDragging) {
            // The target octave is the first flag that is set, checked from octave 1 upward. The
            // target keyboard is assigned only when the slide arrives, and that arrival ends the
            // slide.
            if (this.bulletFired) {
                // At 60 frames per second, 700 px/s is 11.67 px per frame. The int cast truncates
                // toward zero, so each step is 12 px moving up and 11 px moving down, and the full
                // 800 px take roughly 67 to 73 frames.
                if (this.comboCount < 0) {
                    this.comboCount = (int) (this.comboCount + 700.0f * deltaTime);
                } else {
                    this.comboCount = 0;
                    this.background = Assets.keyboard1;
                    this.isDragging = false;
                }
            } else if (this.bonusTaken) {
                if (this.background == Assets.keyboard2) {
                    if (this.comboCount > -800) {
                        this.comboCount = (int) (this.comboCount - 700.0f * deltaTime);
                    } else {
                        this.comboCount = -800;
                        this.background = Assets.keyboard2;
                        this.isDragging = false;
                    }
                } else if (this.background == Assets.keyboard3 || this.background == Assets.keyboard4 || this.background == Assets.keyboard5 || this.background == Assets.keyboard6) {
                    if (this.comboCount < 0) {
                        this.comboCount = (int) (this.comboCount + 700.0f * deltaTime);
                    } else {
                        this.comboCount = 0;
                        this.background = Assets.keyboard2;
                        this.isDragging = false;
                    }
                }
            } else if (this.hintShown) {
                if (this.background == Assets.keyboard1 || this.background == Assets.keyboard2) {
                    if (this.comboCount > -800) {
                        this.comboCount = (int) (this.comboCount - 700.0f * deltaTime);
                    } else {
                        this.comboCount = -800;
                        this.background = Assets.keyboard3;
                        this.isDragging = false;
                    }
                } else if (this.background == Assets.keyboard4 || this.background == Assets.keyboard5 || this.background == Assets.keyboard6) {
                    if (this.comboCount < 0) {
                        this.comboCount = (int) (this.comboCount + 700.0f * deltaTime);
                    } else {
                        this.comboCount = 0;
                        this.background = Assets.keyboard3;
                        this.isDragging = false;
                    }
                }
            } else if (this.isHintVisible) {
                if (this.background == Assets.keyboard1 || this.background == Assets.keyboard2 || this.background == Assets.keyboard3) {
                    if (this.comboCount > -800) {
                        this.comboCount = (int) (this.comboCount - 700.0f * deltaTime);
                    } else {
                        this.comboCount = -800;
                        this.background = Assets.keyboard4;
                        this.isDragging = false;
                    }
                } else if (this.background == Assets.keyboard5 || this.background == Assets.keyboard6) {
                    if (this.comboCount < 0) {
                        this.comboCount = (int) (this.comboCount + 700.0f * deltaTime);
                    } else {
                        this.comboCount = 0;
                        this.background = Assets.keyboard4;
                        this.isDragging = false;
                    }
                }
            } else if (this.lane5Held) {
                if (this.background == Assets.keyboard1 || this.background == Assets.keyboard2 || this.background == Assets.keyboard3 || this.background == Assets.keyboard4) {
                    if (this.comboCount > -800) {
                        this.comboCount = (int) (this.comboCount - 700.0f * deltaTime);
                    } else {
                        this.comboCount = -800;
                        this.background = Assets.keyboard5;
                        this.isDragging = false;
                    }
                } else if (this.background == Assets.keyboard6) {
                    if (this.comboCount < 0) {
                        this.comboCount = (int) (this.comboCount + 700.0f * deltaTime);
                    } else {
                        this.comboCount = 0;
                        this.background = Assets.keyboard5;
                        this.isDragging = false;
                    }
                }
            } else if (this.lane6Held) {
                // Octave 6 is the highest, so from any other keyboard the slide runs down toward
                // -800.
                if (this.comboCount > -800) {
                    this.comboCount = (int) (this.comboCount - 700.0f * deltaTime);
                } else {
                    this.comboCount = -800;
                    this.background = Assets.keyboard6;
                    this.isDragging = false;
                }
            }
        }
        updateStageSlide(deltaTime);
        // This runs after updateStageSlide. paused slides back to octave 1 and calls focusStage1,
        // while finished2 slides forward to octave 4 and calls focusStage4. paused is checked
        // first, so if both are set only the return to octave 1 proceeds.
        if (this.paused) {
            if (this.comboCount < 0) {
                this.comboCount = (int) (this.comboCount + 700.0f * deltaTime);
            } else {
                this.comboCount = 0;
                this.paused = false;
                this.background = Assets.keyboard1;
                focusStage1();
            }
        } else if (this.finished2) {
            if (this.comboCount > -800) {
                this.comboCount = (int) (this.comboCount - 700.0f * deltaTime);
            } else {
                this.comboCount = -800;
                this.finished2 = false;
                this.background = Assets.keyboard4;
                focusStage4();
            }
        }
        // Outside the result dialogs, cameraY falls from the 280 set at a lesson end at 150 px/s.
        // It reaches 0 in about 1.9 seconds and then jumps to -100.
        if (this.currentImage != Assets.twoButtonDialog && this.currentImage != Assets.threeButtonDialog && this.currentImage != Assets.threeButtonDialogAlt) {
            if (this.cameraY > 0) {
                this.cameraY = (int) (this.cameraY - 150.0f * deltaTime);
            } else {
                this.cameraY = -100;
            }
            // fadeCountdown falls by 2 per frame regardless of deltaTime, so the 30 set at a
            // lesson end reaches 0 after 15 frames.
            this.cameraTimer -= 2;
        } else {
            // While a result dialog is showing, updateHint runs instead of the camera and fade
            // steps.
            updateHint(deltaTime);
            // Only the three-button dialogs animate the two floating images. Each image rises and
            // drifts sideways while its fade value counts down to a floor of 0.
            if (this.currentImage == Assets.threeButtonDialog || this.currentImage == Assets.threeButtonDialogAlt) {
                this.burstY = (int) (this.burstY - 120.0f * deltaTime);
                this.burstX = (int) (this.burstX + 40.0f * deltaTime);
                this.clipLeft = (int) (this.clipLeft - 50.0f * deltaTime);
                if (this.clipLeft < 0) {
                    this.clipLeft = 0;
                }
                // An image restarts only when both of its coordinates have passed their limits. It
                // then goes back to its start point with the fade value at 255.
                if (this.burstX >= 420 && this.burstY <= -420) {
                    this.burstX = 320;
                    this.burstY = 500;
                    this.clipLeft = 255;
                    // nextInt(2) gives 0 or 1 with equal chance, deciding which of the two
                    // floating images takes each slot. barImageB and barImageC always end up
                    // holding different images.
                    if (this.random.nextInt(2) == 0) {
                        this.barImageB = Assets.floatingImageA;
                        this.barImageC = Assets.floatingImageB;
                    } else {
                        this.barImageB = Assets.floatingImageB;
                        this.barImageC = Assets.floatingImageA;
                    }
                }
                this.barY = (int) (this.barY - 100.0f * deltaTime);
                this.barX = (int) (this.barX - 20.0f * deltaTime);
                this.clipTop = (int) (this.clipTop - 40.0f * deltaTime);
                if (this.clipTop < 0) {
                    this.clipTop = 0;
                }
                // The second image restarts from (300, 500) once barX is at most 240 and barY at
                // most -400. Again both conditions must hold.
                if (this.barX <= 240 && this.barY <= -400) {
                    this.barY = 500;
                    this.barX = 300;
                    this.clipTop = 255;
                    if (this.random.nextInt(2) == 0) {
                        this.barImageA = Assets.floatingImageA;
                    } else {
                        this.barImageA = Assets.floatingImageB;
                    }
                }
            }
        }
        // The banner moves right and up and fades its alpha toward 50. Each limit is checked
        // before the step, so the final values can pass 805, -100 or 50 by one step.
        if (this.bannerVisible || this.bannerActive) {
            if (this.bannerX < 805) {
                this.bannerX = (int) (this.bannerX + 120.0f * deltaTime);
            }
            if (this.bannerY > -100) {
                this.bannerY = (int) (this.bannerY - 120.0f * deltaTime);
            }
            if (this.alpha > 50) {
                this.alpha = (int) (this.alpha - deltaTime * 20.0f);
            }
        }
    }

  private void updateHint(float delta)
  {
    // cameraY counts down at 150 per second and turns on interaction once it drops to 180 or
    // below. When it reaches zero, it restarts at 280 with a timer of 30, so the hint loops.
    if (cameraY > 0)
    {
      cameraY -= delta * 150;
      cameraTimer -= 1;

      if (cameraY <= 180) interactive = true;
    }
    else
    {
      cameraY = 280;
      cameraTimer = 30;
    }
  }

  private void updateScroll(float delta)
  {
    // This only runs after a state has set finished. It slides the cursor up to y = 146 at 370 per
    // second, then clears finished and raises both finish flags.
    if (!finished) return;
    if (cursorY > 146)
    {
      cursorY -= delta * 370;
    }
    else
    {
      cursorY = 146;
      finished = false;
      finishedA = true;
      finishedB = true;
    }
  }

  private void startRound()
  {
    hitCount += 1;
    actions.incrementCorrectHits();
    bannerVisible = true;
    bannerX = 450;
    bannerY = 300;
    bannerActive = false;
    alpha = 255;
    cameraY = 250;
    cameraTimer = 42;
    // When several key flags are true, the last matching line wins. keyAtBase therefore overrides
    // all the others with baseY2.
    if (keyAt0) targetX = 0;
    if (keyAt81) targetX = 81;
    if (keyAt161) targetX = 161;
    if (keyAt242) targetX = 242;
    if (keyAt320) targetX = 320;
    if (hasTimer) targetX = 562;
    if (canSkip) targetX = 640;
    if (keyAt720) targetX = 720;
    // keyAtBase targets x = baseY2, which starts at 53.
    if (animating) targetX = baseY2;
  }

  /* ========================================================================= */
  private void onMissedNote()
  {
    bannerVisible = false;
    bannerActive = true;
    counter += 1;
    actions.incrementMissedHits();
    bannerX = 450;
    bannerY = 300;
    alpha = 255;
    // A miss stops the scroll speed. The replay reset in advanceLevel restores it to 140.
    speed = 0;
  }

  private void clearSongFlags()
  {
    choiceA = false;
    choiceB = false;
    choiceC = false;
    choiceD = false;
    choiceE = false;
  }

  private void advanceLevel()
  {
    if (MainMenuScreen.statusText.equals("Jingle Bells"))
    {
      if (state == 11)
      {
        // This depends on the image picked in state 20. Unless the result is the retry image or an
        // exit was requested, the lesson ends and returns to the menu. Otherwise it resets and
        // replays.
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          paused2 = false;
          routeC = false;
          routeD = false;
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceC = true;
          // Stepping back one state re-enters that song's scrolling phrase. With posX at 805
          // below, the strip restarts from the right edge.
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Brother John"))
    {
      if (state == 20)
      {
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          bonusStarted = false;
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceA = true;
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Good King"))
    {
      if (state == 8)
      {
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          routeY = false;
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceD = true;
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("My Fifth"))
    {
      if (state == 12)
      {
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          routeZ = false;
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceA = true;
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Tisket A Tasket"))
    {
      if (state == 18)
      {
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          locked = false;
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceE = true;
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Au Claire De La Lune"))
    {
      if (state == 13)
      {
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceA = true;
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Harmonic Rockin Intervals"))
    {
      if (state == 9)
      {
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.doNothing();
          actions.onLeaveLesson();
          isPlaying = false;
          app.setScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          routeX = false;
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceD = true;
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
  }

  /* ========================================================================= */
  // Slides the stage strip and moves the focus to the neighbouring stage once the slide ends
  private void updateStageSlide(float delta)
  {
    // hasHit slides the strip right to 0 and focuses the previous stage. isEnding slides it left
    // to -800 and focuses the next stage. Both move at 700 per second, and hasHit is checked
    // first.
    if (hasHit)
    {
      if (comboCount < 0)
      {
        // comboCount is an int, so each frame's step is truncated toward zero. For example, -800 +
        // 11.2 gives -788.
        comboCount += delta * 700;
      }
      else
      {
        comboCount = 0;
        hasHit = false;
        // Stage one has no previous stage and stage six has no next one. At either end the slide
        // still finishes, but the background and focus flags stay as they were.
        if (background == Assets.stageTwoBackground)
        {
          background = Assets.stageOneBackground;
          focusStage1();
        }
        else if (background == Assets.stageThreeBackground)
        {
          background = Assets.stageTwoBackground;
          focusStage2();
        }
        else if (background == Assets.stageFourBackground)
        {
          background = Assets.stageThreeBackground;
          focusStage3();
        }
        else if (background == Assets.stageFiveBackground)
        {
          background = Assets.stageFourBackground;
          focusStage4();
        }
        else if (background == Assets.stageSixBackground)
        {
          background = Assets.stageFiveBackground;
          focusStage5();
        }
      }
    }
    else if (isEnding)
    {
      if (comboCount > -800)
      {
        comboCount -= delta * 700;
      }
      else
      {
        comboCount = -800;
        isEnding = false;
        // These must stay else-if. Each branch changes background, so separate ifs would let stage
        // one cascade all the way to stage six in one frame.
        if (background == Assets.stageFiveBackground)
        {
          background = Assets.stageSixBackground;
          focusStage6();
        }
        else if (background == Assets.stageFourBackground)
        {
          background = Assets.stageFiveBackground;
          focusStage5();
        }
        else if (background == Assets.stageThreeBackground)
        {
          background = Assets.stageFourBackground;
          focusStage4();
        }
        else if (background == Assets.stageTwoBackground)
        {
          background = Assets.stageThreeBackground;
          focusStage3();
        }
        else if (background == Assets.stageOneBackground)
        {
          background = Assets.stageTwoBackground;
          focusStage2();
        }
      }
    }
  }

  /**
   * Each focusStage method sets exactly one of the six stage flags and clears the other five.
   */
  private void focusStage1()
  {
    bulletFired = true;
    bonusTaken = false;
    hintShown = false;
    isHintVisible = false;
    lane5Held = false;
    lane6Held = false;
  }

  private void focusStage2()
  {
    bulletFired = false;
    bonusTaken = true;
    hintShown = false;
    isHintVisible = false;
    lane5Held = false;
    lane6Held = false;
  }

  private void focusStage3()
  {
    bulletFired = false;
    bonusTaken = false;
    hintShown = true;
    isHintVisible = false;
    lane5Held = false;
    lane6Held = false;
  }

  private void focusStage4()
  {
    bulletFired = false;
    bonusTaken = false;
    hintShown = false;
    isHintVisible = true;
    lane5Held = false;
    lane6Held = false;
  }

  private void focusStage5()
  {
    bulletFired = false;
    bonusTaken = false;
    hintShown = false;
    isHintVisible = false;
    lane5Held = true;
    lane6Held = false;
  }

  private void focusStage6()
  {
    bulletFired = false;
    bonusTaken = false;
    hintShown = false;
    isHintVisible = false;
    lane5Held = false;
    lane6Held = true;
  }

  private void shareScore()
  {
    Runnable runnable = new Runnable()
    {
      public void run()
      {
        String message = "http://play.google.com/store/apps/details?id=com.example.lessons";
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : resInfos)
        {
          // Entries whose activity name contains "facebook" get only the plain link as EXTRA_TEXT.
          if (info.activityInfo.name.toLowerCase(Locale.getDefault()).contains("facebook"))
          {
            intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            continue;
          }
          // The shared score is clamped at zero. For example, 5 hits and 7 misses shares 0.
          String title = "I just played " + caption + " and scored " + (correctCount - misses < 0 ? 0 : correctCount - misses) + ".";
          String journey = " Play now in \"Real Piano Teacher 2\" for free ";
          String desc = "http://play.google.com/store/apps/details?id=com.example.lessons";

          message = title + journey + desc;
          intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        }

        activity.startActivity(Intent.createChooser(intent, "Share via"));
      }
    };

    // The chooser is started on the UI thread through runOnUiThread, so this method does not need
    // to be called from there.
    activity.runOnUiThread(runnable);
  }

  /* ========================================================================= */
  private void updateLevelState(float delta)
  {
    // State work only runs while animating is set. States 0 and 22 clear it, and they hand off to
    // updateScroll by setting finished.
    if (!active) return;

    switch (state)
    {
      case 0:
        active = false;
        finished = true;
        break;

      case 1:
        if (!PianoMainActivity.pianoMode)
        {
          // initialized makes onIntroShown fire only once per scene, even though state 1 runs on
          // every frame.
          if (!initialized)
          {
            actions.doNothing();
            initialized = true;
          }
          posY = 700;
          caption2 = "";
        }
        else
        {
          posY = 600;
          fontSize = 36;
          targetWidth = 150;
          caption2 = PianoMainActivity.captionText1;
        }
        break;

      case 2:
        currentImage = Assets.keyboardGuide;
        fontSize = 22;
        targetWidth = 85;
        caption2 = PianoMainActivity.captionText2;
        posX = 49;
        posY = 170;
        break;

      case 3:
        currentImage = Assets.keyboardGuide;
        posX = 49;
        posY = 170;
        fontSize = 22;
        targetWidth = 60;
        caption2 = PianoMainActivity.captionText3;
        break;

      case 4:
        posY = 700;
        fontSize = 17;
        targetWidth = 60;
        caption2 = PianoMainActivity.captionText4;
        break;

      case 5:
        currentImage = Assets.intermissionImage;
        posX = 80;
        posY = 0;
        caption2 = "";
        break;

      case 6:
        posY = 700;
        fontSize = 30;
        targetWidth = 100;
        caption2 = PianoMainActivity.captionText6;
        break;

      case 7:
        posY = 700;
        fontSize = 40;
        targetWidth = 140;
        caption2 = PianoMainActivity.captionText7;
        break;

      case 8:
        currentImage = Assets.firstPhraseImage;
        posX = 0;
        posY = 104;
        break;

      case 9:
        posY = 700;
        fontSize = 30;
        targetWidth = 100;
        caption2 = PianoMainActivity.captionText8;
        break;

      case 10:
        posY = 700;
        fontSize = 40;
        targetWidth = 140;
        caption2 = PianoMainActivity.captionText7;
        break;

      case 11:
        currentImage = Assets.secondPhraseImage;
        posX = 0;
        posY = 104;
        break;

      case 12:
        posY = 700;
        fontSize = 30;
        targetWidth = 100;
        caption2 = PianoMainActivity.captionText12;
        break;

      case 13:
        posY = 700;
        fontSize = 40;
        targetWidth = 140;
        caption2 = PianoMainActivity.captionText7;
        break;

      case 14:
        currentImage = Assets.thirdPhraseImage;
        posX = 0;
        posY = 104;
        break;

      case 15:
        posY = 600;
        fontSize = 36;
        targetWidth = 150;
        caption2 = PianoMainActivity.captionText15;
        break;

      case 16:
        posY = 700;
        fontSize = 17;
        targetWidth = 60;
        caption2 = PianoMainActivity.captionText16;
        break;

      case 17:
        posY = 700;
        fontSize = 30;
        targetWidth = 100;
        caption2 = PianoMainActivity.captionText17;
        break;

      case 18:
        fontSize = 30;
        targetWidth = 130;
        posY = 600;
        caption2 = PianoMainActivity.captionText18;
        break;

      case 19:
        caption2 = "";
        if (!bonusStarted) currentImage = Assets.bonusIntroImage;
        posY = 1;
        // The strip stops once it reaches the left edge and only moves again when isTicking is
        // set.
        if (posX <= 0 && !isTicking) speed = 0;
        // Each state-19 pass scrolls posX from 805 to -1233. The first pass swaps the intro image
        // for the bonus image and restarts. The second pass ends the round and moves to state 20.
        if (posX > -1233)
        {
          posX -= speed * delta;
        }
        else
        {
          posX = 805;

          if (!bonusStarted)
          {
            bonusStarted = true;
            currentImage = Assets.bonusImage;
            isTicking = false;
          }
          else
          {
            // Round over: keep its score and show the result
            targetX = 320;
            cameraY = 280;
            cameraTimer = 30;
            isTicking = false;
            clearSongFlags();
            state = 20;
            // Copy the score before the counters are cleared on the next lines. Moving this below
            // them would make the result screen and the shared score always use zero.
            correctCount = hitCount;
            misses = counter;
            hitCount = 0;
            counter = 0;
            Assets.resultSound.play(1f);
            posX = 249;
            // This starts the result image above the screen. State 20 slides it down to y = 90 at
            // 1.5 times speed.
            posY = -200;
            actions.doNothing();
          }
        }
        break;

      case 20:
        posX = 230;
        // More than 2 misses always shows the retry image, whatever the hit count. That image is
        // drawn further left.
        if (misses > 2)
        {
          currentImage = Assets.retryResult;
          posX = 125;
        }
        else if (misses >= correctCount / 2)
        {
          currentImage = Assets.fairResult;
        }
        else
        {
          currentImage = Assets.greatResult;
        }

        if (posY < 90)
        {
          posY += speed * 1.5f * delta;
        }
        else
        {
          posY = 90;
        }

        caption2 = "";
        fontSize = 35;
        targetWidth = 90;
        isTicking = false;
        bonusStarted = false;
        break;

      case 21:
        fontSize = 22;
        targetWidth = 60;
        posY = 600;
        caption2 = PianoMainActivity.captionText21;
        break;

      case 22:
        posX = 805;
        posY = 600;
        count = 11;
        // This loops the lesson back to state 1 rather than ending it.
        state = 1;
        active = false;
        finished = true;
        caption2 = "";
        break;
    }
  }

    // Steps the scene through its phases and updates caption, layout and sprites for the current one.
    private void updateState(float deltaTime) {
        // While inactive nothing advances, so states 0 and 16 stop every further update until
        // active is set again.
        if (!active) return;
        // State values outside 0 to 16 match no case and leave every field untouched.
        switch (state) {
            case 15:
                posX = 805;
                posY = 700;
                caption2 = PianoMainActivity.closingCaption;
                fontSize = 23;
                targetWidth = 65;
                break;
            case 16:
                posX = 805;
                posY = 600;
                count = 5;
                // Setting state back to 1 means the next activation starts from the intro layout
                // rather than repeating 16.
                state = 1;
                active = false;
                finished = true;
                break;
            case 8:
                currentImage = Assets.summarySprite;
                posX = 0;
                posY = 170;
                caption2 = PianoMainActivity.followUpCaption;
                fontSize = 22;
                targetWidth = 70;
                baseY = 390;
                bonusCounter = 0;
                answerState = 0;
                break;
            case 7:
                bonusCounter = 0;
                answerState = 0;
                layoutX = 175;
                baseY = 415;
                currentImage = Assets.summarySprite;
                posX = 0;
                posY = 170;
                caption2 = PianoMainActivity.summaryCaption;
                fontSize = 25;
                targetWidth = 90;
                break;
            case 2:
                currentImage = Assets.hintSprite;
                posX = 49;
                posY = 170;
                caption2 = PianoMainActivity.hintCaption;
                fontSize = 18;
                targetWidth = 47;
                break;
            case 3:
                currentImage = Assets.hintSprite;
                posX = 49;
                posY = 170;
                caption2 = PianoMainActivity.hintNextCaption;
                fontSize = 18;
                targetWidth = 47;
                break;
            case 5:
                currentImage = Assets.firstPageSprite;
                altFrame = Assets.firstPageOverlay;
                posX = 29;
                posY = 210;
                caption2 = PianoMainActivity.pageCaption;
                fontSize = 50;
                targetWidth = 300;
                // Each page step waits for QCd to become 1, then lets is7 slide from 175 past -280
                // before key advances by one. At 600 per second that slide takes about 0.76 s (455
                // / 600).
                if (bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2 || bonusCounter == 3 || bonusCounter == 4 || bonusCounter == 5 || bonusCounter == 6 || bonusCounter == 7 || bonusCounter == 8) {
                    if (answerState == 1) {
                        // is7 is an int, so the compound assignment truncates the float result:
                        // with deltaTime 0.016 the step is 9.6 and 175 becomes 165.
                        if (layoutX > -280) layoutX -= 600 * deltaTime;
                        else {
                            layoutX = 175;
                            if (bonusCounter == 0) bonusCounter = 1;
                            else if (bonusCounter == 1) bonusCounter = 2;
                            else if (bonusCounter == 2) bonusCounter = 3;
                            else if (bonusCounter == 3) bonusCounter = 4;
                            else if (bonusCounter == 4)
                                bonusCounter = 5;
                            else if (bonusCounter == 5) bonusCounter = 6;
                            else if (bonusCounter == 6) bonusCounter = 7;
                            else if (bonusCounter == 7) bonusCounter = 8;
                            else if (bonusCounter == 8) bonusCounter = 9;
                            // Clearing QCd means each time it is set to 1 gives exactly one key
                            // advance.
                            answerState = 0;
                        }
                    }
                } else if (bonusCounter == 9) {
                    // The new state applies from the next call; this call still ends with the page
                    // layout, apart from Y.
                    state = 6;
                    answerState = 0;
                    // The flag limits startFirstAttack to one call per scene instance, while
                    // onAttackStarted runs every time key reaches 9.
                    if (!firstAttack) {
                        actions.markMovedNumbersToNotes();
                        firstAttack = true;
                    }
                    // Puts the result sprite above its resting place; the result state then slides
                    // Y down to 90.
                    posY = -200;
                    actions.doNothing();
                }
                break;
            case 6:
                // These resets run on every frame of the result state, so the next page starts
                // with key 0 and is7 back at 175.
                bonusCounter = 0;
                answerState = 0;
                layoutX = 175;
                baseY = 415;
                posX = 230;
                // A count above 5 always gives the best result. Otherwise randomnumber / 2 is
                // integer division, so 7 needs a count of at least 3, and 0 or 1 gives a threshold
                // of 0.
                if (counter > 5) {
                    currentImage = Assets.bestResultSprite;
                    posX = 125;
                } else if (counter >= hitCount / 2) {
                    currentImage = Assets.goodResultSprite;
                } else currentImage = Assets.poorResultSprite;
                // Y moves 1.5 × appofnums per second and is set to 90 on the first frame it is no
                // longer below 90, so it can overshoot for one frame.
                if (posY < 90) posY += speed * 1.5f * deltaTime;
                else posY = 90;
                caption2 = "";
                fontSize = 35;
                targetWidth = 90;
                break;
            case 1:
                posX = 805;
                posY = 700;
                caption2 = PianoMainActivity.introCaption;
                fontSize = 18;
                targetWidth = 45;
                break;
            case 4:
                currentImage = Assets.hintEndSprite;
                posX = 49;
                posY = 170;
                caption2 = PianoMainActivity.hintNextCaption;
                fontSize = 18;
                targetWidth = 47;
                bonusCounter = 0;
                answerState = 0;
                layoutX = 175;
                baseY = 415;
                break;

            case 9:
                currentImage = Assets.ballPageSprite;
                altFrame = Assets.pageOverlay;
                // The else two lines down belongs to the inner if. With key 3, X slides left at
                // 300 per second until it is clamped at -142; keys above 3 leave X unchanged.
                if (bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2) posX = 0;
                else if (bonusCounter == 3) if (posX > -142) posX -= 300 * deltaTime;
                else posX = -142;
                posY = 190;
                caption2 = PianoMainActivity.pageCaption;
                fontSize = 50;
                targetWidth = 300;
                if (bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2 || bonusCounter == 3) {
                    if (answerState == 1) {
                        if (layoutX > -280) layoutX -= 600 * deltaTime;
                        else {
                            layoutX = 175;
                            if (bonusCounter == 0) bonusCounter = 1;
                            else if (bonusCounter == 1) bonusCounter = 2;
                            else if (bonusCounter == 2) bonusCounter = 3;
                            else if (bonusCounter == 3) bonusCounter = 4;
                            answerState = 0;
                        }
                    }
                } else if (bonusCounter == 4) {
                    // This is the same hand-off as on the first page, but this page's result state
                    // is 10.
                    state = 10;
                    answerState = 0;
                    // The flag limits startBall to one call per scene instance.
                    if (!hasVibrate) {
                        actions.markAddedOneG();
                        hasVibrate = true;
                    }
                    posY = -200;
                }
                break;
            case 10:
                bonusCounter = 0;
                answerState = 0;
                layoutX = 175;
                baseY = 390;
                posX = 230;
                if (counter > 5) {
                    currentImage = Assets.bestResultSprite;
                    posX = 125;
                } else if (counter >= hitCount / 2) {
                    currentImage = Assets.goodResultSprite;
                } else currentImage = Assets.poorResultSprite;
                if (posY < 90) posY += speed * 1.5f * deltaTime;
                else posY = 90;
                caption2 = "";
                fontSize = 35;
                targetWidth = 90;
                break;

            case 11:
                currentImage = Assets.gyroPageSprite;
                altFrame = Assets.pageOverlay;
                if (bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2) posX = 0;
                else if (bonusCounter == 3) if (posX > -142) posX -= 300 * deltaTime;
                else posX = -142;
                posY = 190;
                caption2 = PianoMainActivity.pageCaption;
                fontSize = 50;
                targetWidth = 300;

                if (bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2 || bonusCounter == 3) {
                    if (answerState == 1) {
                        if (layoutX > -280) layoutX -= 600 * deltaTime;
                        else {
                            layoutX = 175;
                            if (bonusCounter == 0) bonusCounter = 1;
                            else if (bonusCounter == 1) bonusCounter = 2;
                            else if (bonusCounter == 2) bonusCounter = 3;
                            else if (bonusCounter == 3) bonusCounter = 4;
                            answerState = 0;
                        }
                    }
                } else if (bonusCounter == 4) {
                    state = 12;
                    answerState = 0;
                    if (!hasGyro) {
                        actions.markAddedOneC();
                        hasGyro = true;
                    }
                    posY = -200;
                }
                break;

            case 12:
                bonusCounter = 0;
                answerState = 0;
                layoutX = 175;
                baseY = 390;
                posX = 230;
                if (counter > 5) {
                    currentImage = Assets.bestResultSprite;
                    posX = 125;
                } else if (counter >= hitCount / 2) {
                    currentImage = Assets.goodResultSprite;
                } else currentImage = Assets.poorResultSprite;
                if (posY < 90) posY += speed * 1.5f * deltaTime;
                else posY = 90;
                caption2 = "";
                fontSize = 35;
                targetWidth = 90;
                break;

            case 13:
                currentImage = Assets.shakePageSprite;
                altFrame = Assets.shakePageOverlay;
                if (bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2) posX = 0;
                else if (bonusCounter == 3) if (posX > -142) posX -= 300 * deltaTime;
                else posX = -142;
                posY = 190;
                caption2 = PianoMainActivity.pageCaption;
                fontSize = 50;
                targetWidth = 300;

                if (bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2 || bonusCounter == 3) {
                    if (answerState == 1) {
                        if (layoutX > -280) layoutX -= 600 * deltaTime;
                        else {
                            layoutX = 175;
                            if (bonusCounter == 0) bonusCounter = 1;
                            else if (bonusCounter == 1) bonusCounter = 2;
                            else if (bonusCounter == 2) bonusCounter = 3;
                            else if (bonusCounter == 3) bonusCounter = 4;
                            answerState = 0;
                        }
                    }
                } else if (bonusCounter == 4) {
                    state = 14;
                    answerState = 0;
                    if (!fourthAttack) {
                        actions.markAddedOneF();
                        fourthAttack = true;
                    }
                    posY = -200;
                }
                break;

            case 14:
                bonusCounter = 0;
                answerState = 0;
                layoutX = 175;
                baseY = 390;
                posX = 230;
                if (counter > 5) {
                    currentImage = Assets.bestResultSprite;
                    posX = 125;
                } else if (counter >= hitCount / 2) {
                    currentImage = Assets.goodResultSprite;
                } else currentImage = Assets.poorResultSprite;
                if (posY < 90) posY += speed * 1.5f * deltaTime;
                else posY = 90;
                caption2 = "";
                fontSize = 35;
                targetWidth = 90;
                break;

            case 0:
                active = false;
                finished = true;
                break;

        }
    }

// Advances the tutorial state machine by one frame.
private void updateState2(float deltaTime) {
	
	// While inactive, frames leave every field unchanged, including the state.
	if(!active)
		return;
	
	switch (state) {

	case 0:
		// State 0 ends the scene on its first active frame without drawing anything.
		active = false;
		finished = true;
		break;
		
	case 1:
		
		// With the intro disabled this state only parks the image at y 700 and clears the caption.
		// It returns without changing state, so it repeats every frame until the state is set
		// elsewhere.
		if(!PianoMainActivity.introEnabled){
			if(!initialized){
				initialized = true;
			}
		
			posY = 700;
			caption2 = "";
			return;
		}
		
		currentImage = Assets.assetV;
		
		posX = -5;
		posY = 221;
		
		// Intro captions are the shared prefix, a space, then the line for this step.
		caption2 = PianoMainActivity.captionPrefix+ " " + PianoMainActivity.introLineOne;
		fontSize = 21;
		targetWidth = 80;

		break;

	case 2:

		currentImage = Assets.assetV;
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.captionPrefix+ " "+ PianoMainActivity.introLineTwo;
		fontSize = 19;
		targetWidth = 50;

		break;

	case 3:

		currentImage = Assets.assetV;
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.captionPrefix+ " "+ PianoMainActivity.introLineThree;
		fontSize = 22;
		targetWidth = 80;

		break;

	case 4:
		
		// Prepares the first round: counter at 0, layout at its start position 182 and baseY 400,
		// matching what the results states reset to.
		bonusCounter = 0;
		currentImage = Assets.assetV;
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.captionPrefix+ " "+ PianoMainActivity.introLineFour;
		fontSize = 19;
		targetWidth = 55;
		layoutX = 182;
		baseY = 400;

		break;
	case 5:
		
		// The lesson image stays the same across both rounds of a lesson; only altFrame tells the
		// first and second rounds apart.
		currentImage = Assets.lessonOneImage;
		
		altFrame = Assets.firstRoundFrame;
		
		posY = 210;
		
		// posX is chosen from the counter value held before this frame's increment below, so it
		// lags by one frame. At counters 0 to 9 it is forced to 29 every frame. The slide at 10
		// therefore always starts from 29 and covers 171 units at 300 per second, about 0.57 s.
		if(bonusCounter == 10){
			
			if(posX > -142){
				// The int cast truncates toward zero. At 60 frames a step of 5 units becomes 29 -
				// 5 = 24; on negative values each step loses a fraction. The else branch clamps to
				// exactly -142.
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(bonusCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.lessonCaption;
		fontSize = 50;
		targetWidth = 300;
		
		// Each lesson round runs soundCounter from 0 to 12. Values 0 to 11 wait for an answer; 12
		// ends the round. Any other value does nothing here, so a counter set outside this range
		// leaves the round stuck.
		if(bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2 || bonusCounter == 3 || bonusCounter == 4 || bonusCounter == 5 || bonusCounter == 6 || bonusCounter == 7 || bonusCounter == 8 || bonusCounter == 9 || bonusCounter == 10 || bonusCounter == 11){
			
			// answerState 1 starts the slide-out. layoutX falls at 800 units per second from 182
			// until it is -460 or less. That is 642 units, about 0.8 s. Then layoutX snaps back,
			// the counter goes up by one and answerState is cleared so the next item waits for a
			// new answer.
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(bonusCounter == 0)
						bonusCounter = 1;
					
					else if(bonusCounter == 1)
						bonusCounter = 2;
					else if(bonusCounter == 2)
						bonusCounter = 3;
					else if(bonusCounter == 3)
						bonusCounter = 4;
					else if(bonusCounter == 4)
						bonusCounter = 5;
					else if(bonusCounter == 5)
						bonusCounter = 6;
					else if(bonusCounter == 6)
						bonusCounter = 7;
					else if(bonusCounter == 7)
						bonusCounter = 8;
					else if(bonusCounter == 8)
						bonusCounter = 9;
					else if(bonusCounter == 9)
						bonusCounter = 10;
					else if(bonusCounter == 10)
						bonusCounter = 11;
					else if(bonusCounter == 11)
						bonusCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(bonusCounter == 12){
			
			// The state switches to the results screen in this same frame, so advanceStage runs
			// only once per pass through this round. posY -200 lets the results image drop in from
			// above.
			state = 6;
			answerState = 0;
			
			// These flags are never cleared in this method, so each report fires at most once for
			// this object even if the round is entered again.
			if(!firstShown){
				
				actions.markNamedNote("One");
				firstShown = true;
			}
			
			posY = -200;
			
			actions.doNothing();
		}

		break;
		
	case 6:
		// This results state never changes state itself. These resets give the next round a
		// counter of 0, a cleared answer and layoutX 182 as its starting point.
		bonusCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		// The order of checks matters. counter above 4 wins before the half test, so with hitCount
		// 12, counter 5 is excellent even though it is under 6. hitCount / 2 is integer division:
		// hitCount 7 gives 3, so 3 hits count as good. hitCount 0 makes every counter of 0 or more
		// good.
		if(counter > 4){
			
			currentImage = Assets.excellentImage;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.goodImage;
		} else {

			currentImage = Assets.poorImage;
		}

		// The image descends at 1.5 times speed per second and clamps at 90. If speed is 0 it
		// stays at the -200 set by the round.
		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;

	case 7:
		
		currentImage = Assets.lessonOneImage;
		
		altFrame = Assets.secondRoundFrame;
		
		posY = 210;
		
		if(bonusCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(bonusCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.lessonCaption;
		fontSize = 50;
		targetWidth = 300;
		
		if(bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2 || bonusCounter == 3 || bonusCounter == 4 || bonusCounter == 5 || bonusCounter == 6 || bonusCounter == 7 || bonusCounter == 8 || bonusCounter == 9 || bonusCounter == 10 || bonusCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(bonusCounter == 0)
						bonusCounter = 1;
					
					else if(bonusCounter == 1)
						bonusCounter = 2;
					else if(bonusCounter == 2)
						bonusCounter = 3;
					else if(bonusCounter == 3)
						bonusCounter = 4;
					else if(bonusCounter == 4)
						bonusCounter = 5;
					else if(bonusCounter == 5)
						bonusCounter = 6;
					else if(bonusCounter == 6)
						bonusCounter = 7;
					else if(bonusCounter == 7)
						bonusCounter = 8;
					else if(bonusCounter == 8)
						bonusCounter = 9;
					else if(bonusCounter == 9)
						bonusCounter = 10;
					else if(bonusCounter == 10)
						bonusCounter = 11;
					else if(bonusCounter == 11)
						bonusCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(bonusCounter == 12){
			
			state = 8;
			answerState = 0;
			
			if(!hasCamera){
				
				actions.markNumberedNote("One");
				hasCamera = true;
			}
			
			posY = -200;
			
			actions.doNothing();
		}

		break;
		
	case 8:
	
		bonusCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.excellentImage;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.goodImage;
		} else {

			currentImage = Assets.poorImage;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;

	case 9:
		
		posX = 805;
		posY = 700;

		caption2 = PianoMainActivity.midwayMessage;
		fontSize = 18;
		targetWidth = 35;
		break;
		
	case 10:
		
		currentImage = Assets.lessonTwoImage;
		altFrame = Assets.firstRoundFrame;
		posY = 210;
		
		if(bonusCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(bonusCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.lessonCaption;
		fontSize = 50;
		targetWidth = 300;
		
		if(bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2 || bonusCounter == 3 || bonusCounter == 4 || bonusCounter == 5 || bonusCounter == 6 || bonusCounter == 7 || bonusCounter == 8 || bonusCounter == 9 || bonusCounter == 10 || bonusCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(bonusCounter == 0)
						bonusCounter = 1;
					
					else if(bonusCounter == 1)
						bonusCounter = 2;
					else if(bonusCounter == 2)
						bonusCounter = 3;
					else if(bonusCounter == 3)
						bonusCounter = 4;
					else if(bonusCounter == 4)
						bonusCounter = 5;
					else if(bonusCounter == 5)
						bonusCounter = 6;
					else if(bonusCounter == 6)
						bonusCounter = 7;
					else if(bonusCounter == 7)
						bonusCounter = 8;
					else if(bonusCounter == 8)
						bonusCounter = 9;
					else if(bonusCounter == 9)
						bonusCounter = 10;
					else if(bonusCounter == 10)
						bonusCounter = 11;
					else if(bonusCounter == 11)
						bonusCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(bonusCounter == 12){
			
			state = 11;
			answerState = 0;
			
			if(!namedTwoShown){
				
				actions.markNamedNote("Two");
				namedTwoShown = true;
			}
			
			posY = -200;
			
			actions.doNothing();
		}

		break;
		
	case 11:
		
		bonusCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.excellentImage;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.goodImage;
		} else {

			currentImage = Assets.poorImage;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;
		
	case 12:
		
		currentImage = Assets.lessonTwoImage;
		altFrame = Assets.secondRoundFrame;
		posY = 210;
		
		if(bonusCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(bonusCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.lessonCaption;
		fontSize = 50;
		targetWidth = 300;
		
		if(bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2 || bonusCounter == 3 || bonusCounter == 4 || bonusCounter == 5 || bonusCounter == 6 || bonusCounter == 7 || bonusCounter == 8 || bonusCounter == 9 || bonusCounter == 10 || bonusCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(bonusCounter == 0)
						bonusCounter = 1;
					
					else if(bonusCounter == 1)
						bonusCounter = 2;
					else if(bonusCounter == 2)
						bonusCounter = 3;
					else if(bonusCounter == 3)
						bonusCounter = 4;
					else if(bonusCounter == 4)
						bonusCounter = 5;
					else if(bonusCounter == 5)
						bonusCounter = 6;
					else if(bonusCounter == 6)
						bonusCounter = 7;
					else if(bonusCounter == 7)
						bonusCounter = 8;
					else if(bonusCounter == 8)
						bonusCounter = 9;
					else if(bonusCounter == 9)
						bonusCounter = 10;
					else if(bonusCounter == 10)
						bonusCounter = 11;
					else if(bonusCounter == 11)
						bonusCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(bonusCounter == 12){
			
			state = 13;
			answerState = 0;
			
			if(!fourthShown){
				
				actions.markNumberedNote("Two");
				fourthShown = true;
			}
			
			posY = -200;
			
			actions.doNothing();
		}

		break;
		
	case 13:
	
		bonusCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.excellentImage;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.goodImage;
		} else {

			currentImage = Assets.poorImage;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;

	case 14:
		
		currentImage = Assets.altIntroImage;

		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.captionPrefix+ " "+ PianoMainActivity.altIntroLineOne;
		fontSize = 21;
		targetWidth = 70;

		break;
		
	case 15:
		
		currentImage = Assets.altIntroImage;
		
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.captionPrefix+ " "+ PianoMainActivity.altIntroLineTwo;
		fontSize = 19;
		targetWidth = 50;

		break;

	case 16:
		
		currentImage = Assets.altIntroImage;
		
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.captionPrefix+ " "+ PianoMainActivity.introLineFour;
		fontSize = 19;
		targetWidth = 55;

		break;

	case 17:
		
		currentImage = Assets.lessonThreeImage;
		altFrame = Assets.firstRoundFrame;
		posY = 210;
		
		if(bonusCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(bonusCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.lessonCaption;
		fontSize = 50;
		targetWidth = 300;
		
		if(bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2 || bonusCounter == 3 || bonusCounter == 4 || bonusCounter == 5 || bonusCounter == 6 || bonusCounter == 7 || bonusCounter == 8 || bonusCounter == 9 || bonusCounter == 10 || bonusCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(bonusCounter == 0)
						bonusCounter = 1;
					
					else if(bonusCounter == 1)
						bonusCounter = 2;
					else if(bonusCounter == 2)
						bonusCounter = 3;
					else if(bonusCounter == 3)
						bonusCounter = 4;
					else if(bonusCounter == 4)
						bonusCounter = 5;
					else if(bonusCounter == 5)
						bonusCounter = 6;
					else if(bonusCounter == 6)
						bonusCounter = 7;
					else if(bonusCounter == 7)
						bonusCounter = 8;
					else if(bonusCounter == 8)
						bonusCounter = 9;
					else if(bonusCounter == 9)
						bonusCounter = 10;
					else if(bonusCounter == 10)
						bonusCounter = 11;
					else if(bonusCounter == 11)
						bonusCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(bonusCounter == 12){
			
			state = 18;
			answerState = 0;
			
			if(!fifthShown){
				
				actions.markNamedNote("Three");
				fifthShown = true;
			}
			
			posY = -200;
			
			actions.doNothing();
		}

		break;
		
	case 18:
		bonusCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.excellentImage;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.goodImage;
		} else {

			currentImage = Assets.poorImage;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;

	case 19:
		
		currentImage = Assets.lessonThreeImage;
		altFrame = Assets.secondRoundFrame;
		posY = 210;
		
		if(bonusCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(bonusCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.lessonCaption;
		fontSize = 50;
		targetWidth = 300;
		
		if(bonusCounter == 0 || bonusCounter == 1 || bonusCounter == 2 || bonusCounter == 3 || bonusCounter == 4 || bonusCounter == 5 || bonusCounter == 6 || bonusCounter == 7 || bonusCounter == 8 || bonusCounter == 9 || bonusCounter == 10 || bonusCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(bonusCounter == 0)
						bonusCounter = 1;
					
					else if(bonusCounter == 1)
						bonusCounter = 2;
					else if(bonusCounter == 2)
						bonusCounter = 3;
					else if(bonusCounter == 3)
						bonusCounter = 4;
					else if(bonusCounter == 4)
						bonusCounter = 5;
					else if(bonusCounter == 5)
						bonusCounter = 6;
					else if(bonusCounter == 6)
						bonusCounter = 7;
					else if(bonusCounter == 7)
						bonusCounter = 8;
					else if(bonusCounter == 8)
						bonusCounter = 9;
					else if(bonusCounter == 9)
						bonusCounter = 10;
					else if(bonusCounter == 10)
						bonusCounter = 11;
					else if(bonusCounter == 11)
						bonusCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(bonusCounter == 12){
			
			state = 20;
			answerState = 0;
			
			if(!hasSensor){
				
				actions.markNumberedNote("Three");
				hasSensor = true;
			}
			
			posY = -200;
			
			actions.doNothing();
		}

		break;
		
	case 20:
	
		bonusCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.excellentImage;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.goodImage;
		} else {

			currentImage = Assets.poorImage;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;

	case 21:
		
		posX = 805;
		posY = 700;
		
		caption2 = PianoMainActivity.closingMessage;
		fontSize = 23;
		targetWidth = 95;
		break;
		
	case 22:
		
		posX = 805;
		posY = 600; 
		count = 6;
		state = 1;
		active = false;
		finished = true;
		caption2 = "";
		
		break;
		
	default:
		break;
	}
	
}

    /**
     * Advances the battle sequence by one step for the current state
     */
    private void advanceSequence(float deltaTime) {

        if (!active) return; // Stop execution if battle sequence is not active

        // Within this method, state changes only in cases 12, 17 and 27. Every other case only
        // sets the display fields and keeps its state.
        switch (state) {

            case 0: // End of sequence state
                active = false;
                finished = true;
                break;

            case 1: // Intro text display
                if (PianoMainActivity.showIntro) {
                    posY = 600; // Start position of the popup box
                    fontSize = 35;
                    targetWidth = 150; // Set the width of the popup box
                    caption2 = PianoMainActivity.introText; // Intro message
                } else {
                    // Case 1 runs on every step while the intro is off, so this flag keeps
                    // prepareSequence to a single call.
                    if (!initialized) {
                        actions.doNothing();
                        initialized = true;
                    }
                    posY = 700;   // Hide popup below screen
                    caption2 = "";   // Clear intro message
                    return;
                }
                break;

            case 2: // Battle start desc 2
                fontSize = 22;
                targetWidth = 71;  // Width of the popup box
                caption2 = PianoMainActivity.firstBriefingText;
                break;

            case 3: // Battle start desc 3
                fontSize = 23;
                targetWidth = 62; // Popup width
                caption2 = PianoMainActivity.secondBriefingText;
                break;

            case 4: // Battle start desc 4
                caption2 = PianoMainActivity.thirdBriefingText;
                fontSize = 25;
                targetWidth = 80;
                break;

            case 5: // Battle start desc 5
                fontSize = 19;
                targetWidth = 50;
                caption2 = PianoMainActivity.fourthBriefingText;
                break;

            case 6: // Battle start desc 6
                caption2 = PianoMainActivity.fifthBriefingText;
                fontSize = 26;
                targetWidth = 120;
                break;

            case 7: // Battle start desc 7
                caption2 = PianoMainActivity.sixthBriefingText;
                fontSize = 25;
                targetWidth = 120;
                posY = 600; // Start position of the popup box
                break;

            case 8: // Enemy enters the screen
                // The enemy enters at x = 0, which is where states 12 and 17 halt it while
                // isTicking is false.
                currentImage = Assets.enemySprite;
                posX = 0;
                posY = 0;
                caption2 = ""; // Clear any previous text caption
                break;

            case 9: // Round description 1
                posY = 600; // Popup position
                fontSize = 20;
                targetWidth = 60;
                caption2 = PianoMainActivity.firstRoundText;
                break;

            case 10: // Round description 2
                caption2 = PianoMainActivity.secondRoundText;
                fontSize = 18;
                targetWidth = 60;
                posY = 600;
                break;

            case 11: // Round description 3
                caption2 = PianoMainActivity.thirdRoundText;
                fontSize = 30;
                targetWidth = 120;
                posY = 600;
                break;

            case 12: // Enemy exits screen
                caption2 = ""; // Remove text caption so it doesn't block the enemy
                currentImage = Assets.enemyExitSprite; // Enemy exit sprite
                posY = 1;
                // The enemy halts at x = 0 and stays there until isTicking is set. Only then does
                // it keep moving left.
                if (posX <= 0 && !isTicking)
                    speed = 0; // Stop the enemy's movement

                // posX falls by speed * deltaTime per step, truncated to int. With speed 200 and
                // deltaTime 0.02 it moves 4 pixels. Reaching -1233 or below ends the round.
                if (posX > -1233)
                    posX = (int) (posX - speed * deltaTime); // Move enemy left until fully off-screen
                else {
                    posX = 805; // Moves to the right side of the screen, out of view
                    targetX = 320;

                    cameraY = 280;
                    cameraTimer = 30;

                    isTicking = false;
                    clearSongFlags();
                    // Continue to next screen
                    state = 13;
                    // These two copies must come before the resets below, or the result state
                    // would read zero hits and zero misses.
                    correctCount = hitCount; // Save the number of hits from round 1
                    misses = counter; // Save the number of misses from round 1
                    hitCount = 0; // Reset hits for round 2
                    counter = 0; // Reset misses for round 2
                    // The result overlay is made fully opaque before the result state shows.
                    Assets.resultSound.play(1f);
                    posX = 249;
                    posY = -200;
                    // Called only after the counts are saved and reset and state is set to 13.
                    actions.doNothing();
                }
                break;

            case 13: // Round 1 outcome result
                // More than two misses gives poor. Otherwise, fewer misses than half the hits
                // (integer division) gives good, and anything else gives fair. For 5 hits the half
                // is 5 / 2 = 2, so 1 miss is good and 2 is fair. With 0 or 1 hit the half is 0, so
                // the result is never good.
                posX = 230;
                // Chooses result image depending on player performance
                if (misses > 2) {
                    currentImage = Assets.poorResultSprite; // More than two misses
                    posX = 125;
                } else if (misses < correctCount / 2) {
                    currentImage = Assets.goodResultSprite; // Fewer misses than half the hits
                } else {
                    currentImage = Assets.fairResultSprite;
                }

                // The popup starts at -200 and moves down by speed * 1.5 * deltaTime per step,
                // then is clamped at 90. With speed 200 and deltaTime 0.02 it moves 6 pixels.
                if (posY < 90)
                    posY = (int) (posY + speed * 1.5f * deltaTime); // Animate popup sliding down from top
                else
                    posY = 90; // Stop the popup slide

                caption2 = ""; // Clear speech text
                fontSize = 35;
                targetWidth = 90;
                isTicking = false;
                break;

            case 14: // After outcome description 1
                caption2 = PianoMainActivity.firstResultText;
                fontSize = 22;
                targetWidth = 80;
                posY = 600; // Start position of the popup box
                break;

            case 15: // After outcome description 2
                caption2 = PianoMainActivity.secondResultText;
                fontSize = 30;
                targetWidth = 120;
                posY = 600; // Start position of the popup box
                break;

            case 16: // After outcome description 3
                caption2 = PianoMainActivity.thirdResultText;
                fontSize = 30;
                targetWidth = 90;
                posY = 600; // Start position of the popup box
                // Clearing locked here makes state 17 start with its first pass. State 18 clears
                // it again after the second pass.
                locked = false;
                break;

            case 17: // Second enemy
                caption2 = "";
                // Without this guard, the reaction sprite set on the first exit would be replaced
                // by the enemy sprite on the next step.
                if (!locked) {
                    currentImage = Assets.secondEnemySprite;
                }
                posY = 1;
                if (posX <= 0 && !isTicking)
                    speed = 0; // Stop the enemy's movement

                // Same movement and -1233 limit as state 12.
                if (posX > -1233)
                    posX = (int) (posX - speed * deltaTime); // Move enemy left until fully off-screen
                else {
                    posX = 805; // Moves to the right side of the screen, out of view

                    // The exit is run twice. The first time it only swaps in the reaction sprite
                    // at x = 805, so a second full pass runs before the round 2 results are saved.
                    if (!locked) {
                        locked = true; // Run the pass once more with the reaction sprite
                        currentImage = Assets.secondEnemyReactionSprite;
                        // Cleared so the reaction sprite also halts at x = 0 on its pass until
                        // isTicking is set again.
                        isTicking = false;
                    } else {
                        targetX = 320;
                        cameraY = 280;
                        cameraTimer = 30;

                        isTicking = false;
                        clearSongFlags();
                        // Continue to next screen
                        state = 18;
                        // Copied before the resets below for the same reason as in state 12.
                        correctCount = hitCount; // Save the number of hits from round 2
                        misses = counter; // Save the number of misses from round 2
                        hitCount = 0; // Reset hits
                        counter = 0; // Reset misses
                        Assets.resultSound.play(1f);
                        posX = 249;
                        posY = -200;
                        // Called only after the counts are saved and reset and state is set to 18.
                        actions.doNothing();
                    }
                }
                break;

            case 18: // Round 2 outcome result
                // Same result rule as state 13, applied to the round 2 counts.
                posX = 230;
                // Chooses result image depending on player performance
                if (misses > 2) {
                    currentImage = Assets.poorResultSprite; // More than two misses
                    posX = 125;
                } else if (misses < correctCount / 2) {
                    currentImage = Assets.goodResultSprite; // Fewer misses than half the hits
                } else {
                    currentImage = Assets.fairResultSprite;
                }

                // Same slide and clamp at 90 as state 13.
                if (posY < 90)
                    posY = (int) (posY + speed * 1.5f * deltaTime); // Animate popup sliding down from top
                else
                    posY = 90; // Stop the popup slide

                caption2 = ""; // Clear speech text
                fontSize = 35;
                targetWidth = 90;
                isTicking = false;
                locked = false;
                break;

            case 19: // Intermission
                fontSize = 30;
                targetWidth = 80;
                posY = 600; // Start position of the popup box
                caption2 = PianoMainActivity.intermissionText; // Intermission text
                break;

            case 20: // Finale desc 1
                fontSize = 18;
                targetWidth = 55;
                caption2 = PianoMainActivity.firstFinaleText;
                currentImage = Assets.firstFinaleSprite;
                posX = 80;
                posY = 170;
                break;

            case 21: // Finale desc 2
                caption2 = PianoMainActivity.secondFinaleText;
                fontSize = 30;
                targetWidth = 100;
                currentImage = Assets.secondFinaleSprite;
                posX = 80;
                posY = 170;
                break;

            case 22: // Finale desc 3
                fontSize = 35;
                targetWidth = 120;
                caption2 = PianoMainActivity.thirdFinaleText;
                currentImage = Assets.thirdFinaleSprite;
                posX = 80;
                posY = 170;
                break;

            case 23: // Finale desc 4
                caption2 = PianoMainActivity.fourthFinaleText;
                fontSize = 25;
                targetWidth = 70;
                currentImage = Assets.fourthFinaleSprite;
                posX = 80;
                posY = 170;
                break;

            case 24: // Finale desc 5
                caption2 = PianoMainActivity.fifthFinaleText;
                fontSize = 30;
                targetWidth = 120;
                currentImage = Assets.fifthFinaleSprite;
                posX = 80;
                posY = 170;
                break;

            case 25: // Finale desc 6
                fontSize = 30;
                targetWidth = 120;
                caption2 = PianoMainActivity.sixthFinaleText;
                currentImage = Assets.sixthFinaleSprite;
                posX = 80;
                posY = 170;
                break;

            case 26: // Finale desc 7
                fontSize = 30;
                targetWidth = 120;
                caption2 = PianoMainActivity.seventhFinaleText;
                currentImage = Assets.seventhFinaleSprite;
                posX = 0;
                posY = 170;
                break;

            case 27: // End of sequence; restarts from state 1 next time
                posX = 805; // Reset position
                posY = 600;
                count = 7;
                // Returning to state 1 makes the next activation start at the intro. State 0, by
                // contrast, ends without touching state.
                state = 1;
                active = false;
                finished = true; // Sequence done
                caption2 = "";
                break;

            default:
                break;
        }
    }

    /**
     * Left empty, so pausing keeps every scene field as it is.
     */
    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void draw(float deltaTime) {
        // The whole frame is redrawn each call; later draws sit on top of earlier ones, so the
        // order below sets the layering.
        Graphics g = app.getGraphics();
        g.drawSprite(Assets.screenBackground, 0, 0);
        g.drawSprite(background, 0, 265);

        // Any one of these five flags shows the highlight, and its x comes from comboCount rather
        // than a fixed key position.
        if (isDragging || hasHit || isEnding || paused || finished2) {
            g.drawSprite(Assets.keyHighlight, comboCount, 265);
        }
        if (animating) {
            g.drawSprite(Assets.marker, baseY2 + 4, buttonY + 135);
        }
        // Each key flag is checked on its own, so several keys can be lit in the same frame.
        if (keyAt0) {
            g.drawSprite(Assets.leftKeyPressed, 4, 265);
        }
        if (keyAt81) {
            g.drawSprite(Assets.middleKeyPressed, 83, 265);
        }
        if (keyAt161) {
            g.drawSprite(Assets.rightKeyPressed, 166, 270);
        }
        if (keyAt242) {
            g.drawSprite(Assets.leftKeyPressed, 245, 262);
        }
        if (keyAt320) {
            g.drawSprite(Assets.middleKeyPressed, 322, 266);
        }
        if (keyAt401) {
            g.drawSprite(Assets.middleKeyPressed, 406, 266);
        }
        if (keyAt481) {
            g.drawSprite(Assets.rightKeyPressed, 486, 268);
        }
        if (hasTimer) {
            g.drawSprite(Assets.leftKeyPressed, 567, 268);
        }
        if (canSkip) {
            g.drawSprite(Assets.middleKeyPressed, 645, 265);
        }
        if (keyAt720) {
            g.drawSprite(Assets.rightKeyPressed, 727, 264);
        }

        // Drawn after the lit keys so this overlay covers them.
        g.drawSprite(Assets.keyboardOverlay, 193, 262);

        // This is an else-if chain, so at most one pressed overlay is drawn per frame and the
        // first true flag wins.
        if (bulletFired) {
            g.drawSprite(Assets.pressedOverlay, 283, 265);
        } else if (bonusTaken) {
            g.drawSprite(Assets.pressedOverlay, 307, 265);
        } else if (hintShown) {
            g.drawSprite(Assets.pressedOverlay, 342, 265);
        } else if (isHintVisible) {
            g.drawSprite(Assets.pressedOverlay, 388, 265);
        } else if (lane5Held) {
            g.drawSprite(Assets.pressedOverlay, 434, 265);
        } else if (lane6Held) {
            g.drawSprite(Assets.pressedOverlay, 475, 265);
        }

        g.drawSprite(currentAnimation, 180, cursorY);

        // While isPaused is set, only the caption is drawn and no panels, answers or banners
        // appear; longer titles get a larger left shift and a smaller font to fit.
        if (isBlinking) {
            if (caption.contains("Au Claire De La Lune")) {
                g.drawString(caption, targetWidth - 80, panelY, 26, titleColor);
            } else if (caption.contains("Harmonic Rockin Intervals")) {
                g.drawString(caption, targetWidth - 100, panelY, 24, titleColor);
            } else {
                g.drawString(caption, targetWidth - 70, panelY, 30, titleColor);
            }
        } else {
            // When active is false, nothing past the caption area is drawn.
            if (active) {
                g.drawTextAlpha(caption2, targetWidth, panelY, fontSize, titleColor, alphaA);
                // Result panel depends on the level and stage
                if ((count == 6 && (state == 13 || state == 18)) || (count == 7 && (state == 9)) || (count == 8 && (state == 8 || state == 12)) || (count == 9 && (state == 11)) || (count == 10 && (state == 20))) {
                    g.drawSprite(Assets.resultPanel, 130, 43);
                    // The blue 4px bar is drawn over the 6px light blue bar at the same origin,
                    // which leaves a 2px light blue line along its lower edge.
                    g.fillRect(130, 105, 437, 6, Color.parseColor("#00a6ff"));
                    g.fillRect(130, 105, 437, 4, Color.BLUE);
                    if (caption.contains("Au Claire") || caption.contains("Harmonic Rockin")) {
                        g.drawTitle(caption, 213, 85, 21, Color.YELLOW);
                    } else {
                        g.drawTitle(caption, 250, 85, 22, Color.YELLOW);
                    }
                    g.drawString(PianoMainActivity.correctLabel + " :", 150, 280, 34, Color.WHITE);
                    g.drawString(PianoMainActivity.wrongLabel + " :", 150, 360, 34, Color.WHITE);
                    // The 167x133 source is drawn at 83x66, about half size; the wrong icon goes
                    // from 115x111 to 57x55 the same way.
                    g.drawScaledImage(Assets.correctIcon, 380, 230, 0, 0, 167, 133, 83, 66);
                    g.drawScaledImage(Assets.wrongIcon, 400, 320, 0, 0, 115, 111, 57, 55);
                    // The correct figure is correctCount minus misses, floored at 0: 10 and 3
                    // shows 7, while 4 and 6 shows 0.
                    g.drawString("" + ((correctCount - misses) < 0 ? 0 : (correctCount - misses)) + "", 480, 280, 36, Color.YELLOW);
                    g.drawString("" + misses + "", 480, 360, 36, Color.YELLOW);
                    // Each of the four sparkles is drawn from a 42x42 source at a square size of
                    // cameraTimer, so changing cameraTimer resizes all of them together.
                    g.drawScaledImage(Assets.sparkle, targetX + 20, cameraY, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawScaledImage(Assets.sparkle, targetX - 15, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawScaledImage(Assets.sparkle, targetX + 50, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawScaledImage(Assets.sparkle, targetX + 20, cameraY + 40, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    // barImageB and barImageC share clipLeft as their alpha, while barImageA uses
                    // clipTop, so the two groups fade separately.
                    g.drawSpriteAlpha(barImageB, burstX, burstY, clipLeft);
                    g.drawSpriteAlpha(barImageC, burstX - 110, burstY + 80, clipLeft);
                    g.drawSpriteAlpha(barImageA, barX, barY, clipTop);
                    // This is a reference comparison. The last stage has no next button, so menu
                    // and retry are spaced out over the freed room.
                    if (currentImage == Assets.lastStageImage) {
                        g.drawSprite(Assets.menuButton, 240, 390);
                        g.drawSprite(Assets.retryButton, 370, 390);
                    } else {
                        g.drawSprite(Assets.menuButton, 175, 390);
                        g.drawSprite(Assets.nextButton, 305, 390);
                        g.drawSprite(Assets.retryButton, 435, 390);
                    }
                } else if ((count == 4 && (state == 6 || state == 10 || state == 12 || state == 14)) || (count == 5 && (state == 6 || state == 8 || state == 11 || state == 13 || state == 18 || state == 20))) {
                    g.drawSprite(Assets.resultPanel, 130, 43);
                    g.drawString(PianoMainActivity.correctLabel + " :", 150, 280, 34, Color.WHITE);
                    g.drawString(PianoMainActivity.wrongLabel + " :", 150, 360, 34, Color.WHITE);
                    g.drawScaledImage(Assets.correctIcon, 380, 230, 0, 0, 167, 133, 83, 66);
                    g.drawScaledImage(Assets.wrongIcon, 400, 320, 0, 0, 115, 111, 57, 55);
                    g.drawString("" + ((hitCount - counter) < 0 ? 0 : (hitCount - counter)) + "", 480, 280, 36, Color.YELLOW);
                    g.drawString("" + counter + "", 480, 360, 36, Color.YELLOW);
                    g.drawScaledImage(Assets.sparkle, targetX + 20, cameraY, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawScaledImage(Assets.sparkle, targetX - 15, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawScaledImage(Assets.sparkle, targetX + 50, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawScaledImage(Assets.sparkle, targetX + 20, cameraY + 40, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawSpriteAlpha(barImageB, burstX, burstY, clipLeft);
                    g.drawSpriteAlpha(barImageC, burstX - 110, burstY + 80, clipLeft);
                    g.drawSpriteAlpha(barImageA, barX, barY, clipTop);

                    if (currentImage == Assets.lastStageImage) {
                        g.drawSprite(Assets.menuButton, 305, 390);
                    } else {
                        g.drawSprite(Assets.nextButton, 305, 380);
                    }
                }
                // Drawn after the result panels so this image sits above them, faded by
                // imageAlpha.
                g.drawSpriteAlpha(currentImage, posX, posY, alphaB);
                // The marker position depends on bonusCounter; a value outside the listed cases
                // draws no marker.
                if (count == 4 && (state == 5 || state == 9 || state == 11 || state == 13)) {
                    g.drawSprite(altFrame, layoutX, baseY);
                    if (state == 5) {
                        g.drawString(PianoMainActivity.hintText, 68, 245, 21, Color.BLACK);
                        if (bonusCounter == 0) {
                            g.drawSprite(Assets.noteMarker, 40, 320);
                        } else if (bonusCounter == 1) {
                            g.drawSprite(Assets.noteMarker, 122, 318);
                        } else if (bonusCounter == 2) {
                            g.drawSprite(Assets.noteMarker, 211, 318);
                        } else if (bonusCounter == 3) {
                            g.drawSprite(Assets.noteMarker, 292, 318);
                        } else if (bonusCounter == 4) {
                            g.drawSprite(Assets.noteMarker, 365, 318);
                        } else if (bonusCounter == 5) {
                            g.drawSprite(Assets.noteMarker, 439, 318);
                        } else if (bonusCounter == 6) {
                            g.drawSprite(Assets.noteMarker, 510, 318);
                        } else if (bonusCounter == 7) {
                            g.drawSprite(Assets.noteMarker, 598, 318);
                        } else if (bonusCounter == 8) {
                            g.drawSprite(Assets.noteMarker, 666, 318);
                        }
                    } else if (state == 9) {
                        g.drawString(PianoMainActivity.clefText, 7, 235, 18, Color.BLACK);
                        if (bonusCounter == 0) {
                            g.drawSprite(Assets.noteMarker, 297, 294);
                        } else if (bonusCounter == 1) {
                            g.drawSprite(Assets.noteMarker, 535, 294);
                        } else if (bonusCounter == 2) {
                            g.drawSprite(Assets.noteMarker, 716, 318);
                        } else if (bonusCounter == 3) {
                            g.drawSprite(Assets.noteMarker, 700, 318);
                        }
                    } else if (state == 11) {
                        // The shared text names the G clef; this stage shows the C clef
                        if (PianoMainActivity.clefText.contains("G")) {
                            // replace changes every G in the text, not only the first. If the text
                            // has no G, no clef line is drawn for this stage.
                            g.drawString(PianoMainActivity.clefText.replace("G", "C"), 7, 235, 18, Color.BLACK);
                        }
                        if (bonusCounter == 0) {
                            g.drawSprite(Assets.selectionMarker, 248, 230);
                        } else if (bonusCounter == 1) {
                            g.drawSprite(Assets.selectionMarker, 530, 230);
                        } else if (bonusCounter == 2) {
                            g.drawSprite(Assets.noteMarker, 670, 318);
                        } else if (bonusCounter == 3) {
                            g.drawSprite(Assets.noteMarker, 700, 318);
                        }
                    } else if (state == 13) {
                        // The shared text names the G clef; this stage shows the F clef
                        if (PianoMainActivity.clefText.contains("G")) {
                            g.drawString(PianoMainActivity.clefText.replace("G", "F"), 7, 235, 18, Color.BLACK);
                        }
                        if (bonusCounter == 0) {
                            g.drawSprite(Assets.noteMarker, 216, 280);
                        } else if (bonusCounter == 1) {
                            g.drawSprite(Assets.noteMarker, 530, 280);
                        } else if (bonusCounter == 2) {
                            g.drawSprite(Assets.noteMarker, 720, 280);
                        } else if (bonusCounter == 3) {
                            g.drawSprite(Assets.noteMarker, 700, 280);
                        }
                    }
                    // answerState 1 shows the correct icon, 2 shows the wrong icon, and any other
                    // value shows neither.
                    if (answerState == 1) {
                        g.drawScaledImage(Assets.correctIcon, 598, 395, 0, 0, 167, 133, 83, 66);
                    } else if (answerState == 2) {
                        g.drawScaledImage(Assets.wrongIcon, 598, 395, 0, 0, 115, 111, 57, 55);
                    } else if (state == 7 || state == 8) {
                        g.drawSprite(Assets.noteMarker, 370, 201);
                        g.drawSprite(Assets.noteMarker, 680, 201);
                    }
                } else if (count == 5 && (state == 5 || state == 7 || state == 10 || state == 12 || state == 17 || state == 19)) {
                    g.drawSprite(altFrame, layoutX, baseY);
                    // Stages 5, 10 and 17 use the main instruction and stages 7, 12 and 19 use the
                    // alternate one.
                    if (state == 5 || state == 10 || state == 17) {
                        g.drawString(PianoMainActivity.instructionText, 170, 247, 35, Color.BLACK);
                    } else if (state == 7 || state == 12 || state == 19) {
                        g.drawString(PianoMainActivity.altInstructionText, 170, 247, 35, Color.BLACK);
                    }
                    // bonusCounter 0 to 9 step along one row at about y 235; 10 and 11 sit on a
                    // second row at y 200.
                    if (bonusCounter == 0) {
                        g.drawSprite(Assets.selectionMarker, 153, 235);
                    } else if (bonusCounter == 1) {
                        g.drawSprite(Assets.selectionMarker, 215, 235);
                    } else if (bonusCounter == 2) {
                        g.drawSprite(Assets.selectionMarker, 280, 235);
                    } else if (bonusCounter == 3) {
                        g.drawSprite(Assets.selectionMarker, 346, 225);
                    } else if (bonusCounter == 4) {
                        g.drawSprite(Assets.selectionMarker, 425, 235);
                    } else if (bonusCounter == 5) {
                        g.drawSprite(Assets.selectionMarker, 488, 235);
                    } else if (bonusCounter == 6) {
                        g.drawSprite(Assets.selectionMarker, 556, 235);
                    } else if (bonusCounter == 7) {
                        g.drawSprite(Assets.selectionMarker, 623, 235);
                    } else if (bonusCounter == 8) {
                        g.drawSprite(Assets.selectionMarker, 702, 235);
                    } else if (bonusCounter == 9) {
                        g.drawSprite(Assets.selectionMarker, 760, 235);
                    } else if (bonusCounter == 10) {
                        g.drawSprite(Assets.selectionMarker, 627, 200);
                    } else if (bonusCounter == 11) {
                        g.drawSprite(Assets.selectionMarker, 710, 200);
                    }
                    if (answerState == 1) {
                        g.drawScaledImage(Assets.correctIcon, 650, 395, 0, 0, 167, 133, 83, 66);
                    } else if (answerState == 2) {
                        g.drawScaledImage(Assets.wrongIcon, 650, 395, 0, 0, 115, 111, 57, 55);
                    }
                }
                // A mark is drawn for each option whose flag is false.
                if (levelMenuOpen) {
                    g.drawSprite(Assets.optionsPanel, 274, 185);
                    if (!PianoMainActivity.bottomLeftOption) {
                        g.drawSprite(Assets.optionMark, 355, 423);
                    }
                    if (!PianoMainActivity.bottomRightOption) {
                        g.drawSprite(Assets.optionMark, 470, 423);
                    }
                    if (!PianoMainActivity.topLeftOption) {
                        g.drawSprite(Assets.optionMark, 590, 244);
                    }
                    if (!PianoMainActivity.topLeftOption) {
                        g.drawSprite(Assets.optionMark, 590, 244);
                    }
                    if (!PianoMainActivity.topRightOption) {
                        g.drawSprite(Assets.optionMark, 720, 244);
                    }
                    if (!PianoMainActivity.middleLeftOption) {
                        g.drawSprite(Assets.optionMark, 590, 327);
                    }
                    if (!PianoMainActivity.middleRightOption) {
                        g.drawSprite(Assets.optionMark, 720, 327);
                    }
                }

                // Each banner stage is one below its result panel stage for the same count, for
                // example count 6 uses 12 and 17 here against 13 and 18 above.
                if ((count == 6 && (state == 12 || state == 17)) || (count == 7 && (state == 8)) || (count == 8 && (state == 7 || state == 11)) || (count == 9 && (state == 10)) || (count == 10 && (state == 19))) {
                    // bannerVisible wins over bannerActive. The correct banner comes with sparkles
                    // and the wrong banner with the chosen key markers.
                    if (bannerVisible) {
                        g.drawSpriteAlpha(Assets.correctIcon, bannerX, bannerY, alpha);
                        g.drawScaledImage(Assets.sparkle, targetX + 20, cameraY, 0, 0, 42, 42, cameraTimer, cameraTimer);
                        g.drawScaledImage(Assets.sparkle, targetX - 10, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                        g.drawScaledImage(Assets.sparkle, targetX + 50, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                        g.drawScaledImage(Assets.sparkle, targetX + 20, cameraY + 40, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    } else if (bannerActive) {
                        g.drawSpriteAlpha(Assets.wrongIcon, bannerX, bannerY, alpha);
                        // These x values match the keyAt0 to keyAt320 key positions, and each
                        // choice is checked on its own, so several markers can show.
                        if (choiceA) {
                            g.drawSprite(Assets.selectionMarker, 0, 260);
                        }
                        if (choiceB) {
                            g.drawSprite(Assets.selectionMarker, 81, 260);
                        }
                        if (choiceC) {
                            g.drawSprite(Assets.selectionMarker, 161, 260);
                        }
                        if (choiceD) {
                            g.drawSprite(Assets.selectionMarker, 242, 260);
                        }
                        if (choiceE) {
                            g.drawSprite(Assets.selectionMarker, 320, 260);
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
        // Checked every frame, but cancel runs only while the loading dialog is showing, so it
        // closes once this scene starts updating.
        if (LoadingScreen.progressDialog != null && LoadingScreen.progressDialog.isShowing()) {
            LoadingScreen.progressDialog.cancel();
        }
        List<Input.TouchEvent> events = app.getInput().getTouchEvents();
        // Touch events are collected each frame and passed on with the frame time.
        handleTouches(events, deltaTime);
    }
}
