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
    private int soundCounter;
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
    private float burstXFraction;
    private int burstY;
    private int barX;
    private int barY;
    Sprite barImageA;
    Sprite barImageB;
    Sprite barImageC;
    Random random;
    private boolean finished2;
    private boolean locked;
    private boolean finishedB;
    private boolean finishedA;
    private boolean isBlinking;
    private boolean interactive;
    private boolean isEnding;
    private boolean hasHit;
    private boolean isDragging;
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
        this.background = Assets.fourthOctaveView;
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
        this.currentImage = Assets.oneHandInverted;
        this.altFrame = Assets.oneTwoThree;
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
        this.soundCounter = 0;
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
        this.currentAnimation = Assets.book1;
        // The first frame is also held as currentAnimation, so index 0 of animations and
        // currentAnimation are the same sprite. The six frames fill the initial capacity of 6.
        this.animations.add(this.currentAnimation);
        this.animations.add(Assets.book2);
        this.animations.add(Assets.book3);
        this.animations.add(Assets.book4);
        this.animations.add(Assets.book5);
        this.animations.add(Assets.book6);
        this.clipLeft = 255;
        this.clipTop = 255;
        this.burstX = 320;
        this.burstY = 480;
        this.barX = 300;
        this.barY = 480;
        this.barImageA = Assets.particleA;
        // barImageB and barImageC refer to the same sprite.
        this.barImageC = this.barImageB = Assets.celebrationSpriteAlt;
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
                if (!PianoMainActivity.lesson8Unlocked) {
                    if (!this.initialized) this.initialized = true;
                    this.posY = 700;
                    this.caption2 = "";
                    break;
                }
                this.posY = 600;
                this.fontSize = 36;
                this.targetWidth = 150;
                this.caption2 = PianoMainActivity.harmonicIntervalsText;
                break;

            case 2:
                this.fontSize = 25;
                this.targetWidth = 85;
                this.caption2 = PianoMainActivity.notesPlayedTogetherText;
                break;

            case 3:
                this.fontSize = 21;
                this.targetWidth = 62;
                this.caption2 = PianoMainActivity.weCallTheIntervalsText;
                break;

            case 4:
                this.caption2 = PianoMainActivity.playHarmonicText;
                this.fontSize = 26;
                this.targetWidth = 84;
                break;

            case 5:
                this.fontSize = 27;
                this.targetWidth = 75;
                this.posY = 600;
                this.caption2 = PianoMainActivity.playTheseText;
                break;

            case 6:
                // Picture steps place the image at the origin and clear the caption, so only the
                // image shows.
                this.currentImage = Assets.harmonicIntervals1;
                this.posX = 0;
                this.posY = 0;
                this.caption2 = "";
                break;

            case 7:
                this.posY = 600;
                this.fontSize = 28;
                this.targetWidth = 95;
                this.caption2 = PianoMainActivity.playRockinText;
                break;

            case 8: {
                // scroll the practice image; once it has left the screen show the next one or the result
                this.caption2 = "";
                boolean old = this.routeX;
                if (!old) {
                    this.currentImage = Assets.harmonicRockinIntervals1;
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
                        this.currentImage = Assets.harmonicRockinIntervals2;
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
                        Assets.correctSound.play(1f);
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
                    this.currentImage = Assets.failResult;
                    this.posX = 125;
                } else if (this.misses >= this.correctCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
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
                this.caption2 = PianoMainActivity.congratsRockinText;
                this.fontSize = 22;
                this.targetWidth = 80;
                this.posY = 600;
                break;

            case 11:
                this.caption2 = PianoMainActivity.measuringHarmonicText;
                this.posY = 600;
                this.fontSize = 29;
                this.targetWidth = 90;
                break;

            case 12:
                this.caption2 = PianoMainActivity.playHarmonicText;
                this.fontSize = 26;
                this.targetWidth = 90;
                break;

            case 13:
                this.fontSize = 27;
                this.targetWidth = 75;
                this.posY = 600;
                this.caption2 = PianoMainActivity.sayTheNameOfIntervalText;
                break;

            case 14:
                this.currentImage = Assets.harmonicIntervals2;
                this.posX = 0;
                this.posY = 0;
                this.caption2 = "";
                break;

            case 15:
                this.fontSize = 30;
                this.targetWidth = 120;
                // This step shows an image at y 170 together with a caption.
                this.currentImage = Assets.harmonicIntervals3;
                this.posX = 0;
                this.posY = 170;
                this.caption2 = PianoMainActivity.listenToText;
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
                if (!PianoMainActivity.lesson9Unlocked) {
                    if (!this.initialized) this.initialized = true;
                    this.posY = 700;
                    this.caption2 = "";
                    break;
                }
                this.posY = 600;
                this.fontSize = 30;
                this.targetWidth = 120;
                this.caption2 = PianoMainActivity.measuringMelodicFourthsText;
                break;

            case 2:
                this.fontSize = 27;
                this.targetWidth = 77;
                this.posY = 600;
                this.caption2 = PianoMainActivity.playTheseMelodicFourthsText;
                break;

            case 3:
                this.fontSize = 27;
                this.targetWidth = 75;
                this.posY = 600;
                this.caption2 = PianoMainActivity.playTheseText;
                break;

            case 4:
                this.currentImage = Assets.melodic4th5th;
                this.posX = 0;
                this.posY = 0;
                this.caption2 = "";
                break;

            case 5:
                this.fontSize = 32;
                this.targetWidth = 100;
                this.posY = 600;
                this.caption2 = PianoMainActivity.goodKingWenceslasText;
                break;

            case 6:
                this.fontSize = 27;
                this.targetWidth = 90;
                this.posY = 600;
                this.caption2 = PianoMainActivity.findTheFourthsText;
                break;

            // This is a two-pass scroll like step 8 of the first set. While routeY is false, the
            // first image is showing.
            case 7: {
                this.caption2 = "";
                boolean old = this.routeY;
                if (!old) {
                    this.currentImage = Assets.goodKing1;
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
                        this.currentImage = Assets.goodKing2;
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
                        Assets.correctSound.play(1f);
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
                    this.currentImage = Assets.failResult;
                    this.posX = 125;
                } else if (this.misses >= this.correctCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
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
                this.caption2 = PianoMainActivity.myFifthText;
                break;

            case 10:
                this.posY = 600;
                this.fontSize = 27;
                this.targetWidth = 90;
                this.caption2 = PianoMainActivity.findTheFifthsText;
                break;

            // This repeats the two-pass scroll, tracked by routeZ, and ends in result step 12.
            case 11: {
                this.caption2 = "";
                boolean old = this.routeZ;
                if (!old) {
                    this.currentImage = Assets.myFifth1;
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
                        this.currentImage = Assets.myFifth2;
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
                        Assets.correctSound.play(1f);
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
                    this.currentImage = Assets.failResult;
                    this.posX = 125;
                } else if (this.misses >= this.correctCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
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
                this.caption2 = PianoMainActivity.congratsGoodKingText;
                break;

            case 14:
                this.posY = 600;
                this.fontSize = 28;
                this.targetWidth = 95;
                this.caption2 = PianoMainActivity.measuringMelodicFourthsText;
                break;

            case 15:
                this.fontSize = 22;
                this.targetWidth = 80;
                this.caption2 = PianoMainActivity.fourthsGoFromText;
                this.currentImage = Assets.melodic4th5th2;
                this.posX = 80;
                this.posY = 170;
                break;

            case 16:
                this.fontSize = 25;
                this.targetWidth = 90;
                this.caption2 = PianoMainActivity.whenYouSkipTwoText;
                this.currentImage = Assets.melodic4th5th3;
                this.posX = 80;
                this.posY = 170;
                break;

            case 17:
                this.caption2 = PianoMainActivity.orSpaceToLineText;
                this.fontSize = 26;
                this.targetWidth = 90;
                this.currentImage = Assets.melodic4th5th4;
                this.posX = 80;
                this.posY = 170;
                break;

            case 18:
                this.fontSize = 22;
                this.targetWidth = 75;
                this.posY = 600;
                this.caption2 = PianoMainActivity.fifthsGoFromText;
                this.currentImage = Assets.melodic4th5th5;
                this.posX = 80;
                this.posY = 170;
                break;

            case 19:
                this.fontSize = 27;
                this.targetWidth = 85;
                this.posY = 600;
                this.caption2 = PianoMainActivity.whenYouSkipThreeText;
                this.currentImage = Assets.melodic4th5th6;
                this.posX = 80;
                this.posY = 170;
                break;

            case 20:
                this.posY = 600;
                this.fontSize = 28;
                this.targetWidth = 100;
                this.caption2 = PianoMainActivity.orFromSpaceTwoText;
                this.currentImage = Assets.melodic4th5th7;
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
                if (!PianoMainActivity.lesson10Unlocked) {
                    if (!this.initialized) this.initialized = true;
                    this.posY = 700;
                    this.caption2 = "";
                    break;
                }
                this.posY = 600;
                this.fontSize = 36;
                this.targetWidth = 150;
                this.caption2 = PianoMainActivity.harmonicFourthsText;
                break;

            case 2:
                this.posY = 600;
                this.fontSize = 25;
                this.targetWidth = 110;
                this.caption2 = PianoMainActivity.playTheseHarmonicText;
                break;

            case 3:
                this.posY = 600;
                this.fontSize = 27;
                this.targetWidth = 100;
                this.caption2 = PianoMainActivity.playTheseText;
                break;

            case 4:
                this.currentImage = Assets.harmonic4th5ths;
                this.posX = 0;
                this.posY = 0;
                this.caption2 = "";
                break;

            case 5:
                this.fontSize = 30;
                this.targetWidth = 120;
                this.caption2 = PianoMainActivity.listenToText;
                this.currentImage = Assets.harmonic4th5ths2;
                this.posX = 0;
                this.posY = 170;
                break;

            case 6:
                this.posY = 600;
                this.fontSize = 50;
                this.targetWidth = 150;
                this.caption2 = PianoMainActivity.jingleBellsText;
                break;

            case 7:
                this.caption2 = PianoMainActivity.beforeYouPlayText;
                this.posY = 600;
                this.fontSize = 20;
                this.targetWidth = 55;
                break;

            case 8:
                this.caption2 = PianoMainActivity.beforeYouPlayTwoText;
                this.fontSize = 24;
                this.targetWidth = 65;
                break;

            case 9:
                this.fontSize = 30;
                this.targetWidth = 130;
                this.posY = 600;
                this.caption2 = PianoMainActivity.nowPlayJingleBellsText;
                break;

            case 10: {
                this.caption2 = "";
                // Pass order is scroll1, scroll2, scroll1 again, then scroll3. paused2, routeC and
                // routeD mark the completed passes in that order, and the result follows only
                // after the fourth pass ends.
                boolean old = this.paused2;
                if (!old) {
                    this.currentImage = Assets.jingleBells1;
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
                        this.currentImage = Assets.jingleBells2;
                        this.isTicking = false;
                    } else {
                        // The third pass reuses the first image, so a separate flag is needed to
                        // tell it from the first pass.
                        if (!this.routeC) {
                            this.routeC = true;
                            this.currentImage = Assets.jingleBells1;
                            this.isTicking = false;
                        } else {
                            if (!this.routeD) {
                                this.routeD = true;
                                this.currentImage = Assets.jingleBells4;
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
                                Assets.correctSound.play(1f);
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
                    this.currentImage = Assets.failResult;
                    this.posX = 125;
                } else if (this.misses >= this.correctCount / 2) {
                    this.currentImage = Assets.oneHand;
                } else {
                    this.currentImage = Assets.loveBig;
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
                this.caption2 = PianoMainActivity.congratsJingleBellsText;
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
                if (this.background != Assets.firstOctaveView) {
                    this.isDragging = true;
                    this.comboCount = -800;
                }
            }
            if (touch.type == 0 && touch.x >= 307 && touch.x <= 354 && touch.y >= 255 && touch.y <= 283) {
                focusStage2();
                if (this.background != Assets.secondOctaveView) {
                    this.isDragging = true;
                    // The start offset depends on which side of octave 2 the current keyboard
                    // lies. The case where octave 2 is already current is excluded by the outer
                    // check, so comboCount is not touched then.
                    if (this.background == Assets.firstOctaveView) {
                        this.comboCount = 0;
                    } else if (this.background == Assets.thirdOctaveView || this.background == Assets.fourthOctaveView || this.background == Assets.fifthOctaveView || this.background == Assets.sixthOctaveView) {
                        this.comboCount = -800;
                    }
                }
            }
            if (touch.type == 0 && touch.x >= 342 && touch.x <= 389 && touch.y >= 255 && touch.y <= 283) {
                focusStage3();
                if (this.background != Assets.thirdOctaveView) {
                    this.isDragging = true;
                    if (this.background == Assets.firstOctaveView || this.background == Assets.secondOctaveView) {
                        this.comboCount = 0;
                    } else if (this.background == Assets.fourthOctaveView || this.background == Assets.fifthOctaveView || this.background == Assets.sixthOctaveView) {
                        this.comboCount = -800;
                    }
                }
            }
            if (touch.type == 0 && touch.x >= 388 && touch.x <= 435 && touch.y >= 255 && touch.y <= 283) {
                focusStage4();
                if (this.background != Assets.fourthOctaveView) {
                    this.isDragging = true;
                    if (this.background == Assets.firstOctaveView || this.background == Assets.secondOctaveView || this.background == Assets.thirdOctaveView) {
                        this.comboCount = 0;
                    } else if (this.background == Assets.fifthOctaveView || this.background == Assets.sixthOctaveView) {
                        this.comboCount = -800;
                    }
                }
            }
            if (touch.type == 0 && touch.x >= 434 && touch.x <= 481 && touch.y >= 255 && touch.y <= 283) {
                focusStage5();
                if (this.background != Assets.fifthOctaveView) {
                    this.isDragging = true;
                    if (this.background == Assets.firstOctaveView || this.background == Assets.secondOctaveView || this.background == Assets.thirdOctaveView || this.background == Assets.fourthOctaveView) {
                        this.comboCount = 0;
                    } else if (this.background == Assets.sixthOctaveView) {
                        this.comboCount = -800;
                    }
                }
            }
            if (touch.type == 0 && touch.x >= 475 && touch.x <= 522 && touch.y >= 255 && touch.y <= 283) {
                focusStage6();
                if (this.background != Assets.sixthOctaveView) {
                    this.isDragging = true;
                    // Octave 6 is the highest, so it is always approached from 0 sliding down.
                    this.comboCount = 0;
                }
            }
            // Left and right arrows
            if (touch.type == 0 && touch.x >= 191 && touch.x <= 279 && touch.y >= 254 && touch.y <= 286) {
                // The arrow flag is raised only when an octave exists in that direction. keyboard1
                // has none to its left, and keyboard6 has none to its right.
                if (this.background != Assets.firstOctaveView) {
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
                if (this.background != Assets.sixthOctaveView) {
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
                if (!(img == Assets.failResult || img == Assets.loveBig || img == Assets.oneHand)) {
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
                                        Assets.correctSound.play(1.0f);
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
                                        Assets.correctSound.play(1.0f);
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
                                        Assets.correctSound.play(1.0f);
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
                                    Assets.correctSound.play(1.0f);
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
                                    Assets.correctSound.play(1.0f);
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
                                        this.routeZ = true;
                                        this.currentImage = Assets.myFifth2;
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
                                            this.locked = true;
                                            this.currentImage = Assets.tisket2;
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
                                    Assets.correctSound.play(1.0f);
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
                                        this.paused2 = true;
                                        this.currentImage = Assets.jingleBells2;
                                    } else if (this.hitCount == 36) {
                                        this.routeD = true;
                                        this.currentImage = Assets.jingleBells4;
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
                                    if (this.hitCount == 6) {
                                        this.isTicking = true;
                                    }
                                    this.hitCount--;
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
                                            this.routeY = true;
                                            this.currentImage = Assets.goodKing2;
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
                                        Assets.correctSound.play(1.0f);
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
                                    this.routeX = true;
                                    this.currentImage = Assets.harmonicRockinIntervals2;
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
                                    Assets.correctSound.play(1.0f);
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
                                    this.routeC = true;
                                    this.currentImage = Assets.jingleBells1;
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
                                    this.bonusStarted = true;
                                    this.currentImage = Assets.brotherJohn2;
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
                                        Assets.correctSound.play(1.0f);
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
                                        Assets.correctSound.play(1.0f);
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
                                        Assets.correctSound.play(1.0f);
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
                                    Assets.correctSound.play(1.0f);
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
                                    Assets.correctSound.play(1.0f);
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
                                        this.routeZ = true;
                                        this.currentImage = Assets.myFifth2;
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
                                            this.locked = true;
                                            this.currentImage = Assets.tisket2;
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
                                    Assets.correctSound.play(1.0f);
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
                                        this.paused2 = true;
                                        this.currentImage = Assets.jingleBells2;
                                    } else if (this.hitCount == 36) {
                                        this.routeD = true;
                                        this.currentImage = Assets.jingleBells4;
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
                if (this.currentImage == Assets.failResult) {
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
                this.currentAnimation = Assets.book6;
                // The caption is statusText, a hyphen, the app's versionName, a space and then
                // count.
                this.caption = MainMenuScreen.statusText + "-" + PianoMainActivity.lessonText + " " + this.count;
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
                    this.currentAnimation = Assets.book1;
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
                    this.background = Assets.firstOctaveView;
                    this.isDragging = false;
                }
            } else if (this.bonusTaken) {
                if (this.background == Assets.firstOctaveView) {
                    if (this.comboCount > -800) {
                        this.comboCount = (int) (this.comboCount - 700.0f * deltaTime);
                    } else {
                        this.comboCount = -800;
                        this.background = Assets.secondOctaveView;
                        this.isDragging = false;
                    }
                } else if (this.background == Assets.thirdOctaveView || this.background == Assets.fourthOctaveView || this.background == Assets.fifthOctaveView || this.background == Assets.sixthOctaveView) {
                    if (this.comboCount < 0) {
                        this.comboCount = (int) (this.comboCount + 700.0f * deltaTime);
                    } else {
                        this.comboCount = 0;
                        this.background = Assets.secondOctaveView;
                        this.isDragging = false;
                    }
                }
            } else if (this.hintShown) {
                if (this.background == Assets.firstOctaveView || this.background == Assets.secondOctaveView) {
                    if (this.comboCount > -800) {
                        this.comboCount = (int) (this.comboCount - 700.0f * deltaTime);
                    } else {
                        this.comboCount = -800;
                        this.background = Assets.thirdOctaveView;
                        this.isDragging = false;
                    }
                } else if (this.background == Assets.fourthOctaveView || this.background == Assets.fifthOctaveView || this.background == Assets.sixthOctaveView) {
                    if (this.comboCount < 0) {
                        this.comboCount = (int) (this.comboCount + 700.0f * deltaTime);
                    } else {
                        this.comboCount = 0;
                        this.background = Assets.thirdOctaveView;
                        this.isDragging = false;
                    }
                }
            } else if (this.isHintVisible) {
                if (this.background == Assets.firstOctaveView || this.background == Assets.secondOctaveView || this.background == Assets.thirdOctaveView) {
                    if (this.comboCount > -800) {
                        this.comboCount = (int) (this.comboCount - 700.0f * deltaTime);
                    } else {
                        this.comboCount = -800;
                        this.background = Assets.fourthOctaveView;
                        this.isDragging = false;
                    }
                } else if (this.background == Assets.fifthOctaveView || this.background == Assets.sixthOctaveView) {
                    if (this.comboCount < 0) {
                        this.comboCount = (int) (this.comboCount + 700.0f * deltaTime);
                    } else {
                        this.comboCount = 0;
                        this.background = Assets.fourthOctaveView;
                        this.isDragging = false;
                    }
                }
            } else if (this.lane5Held) {
                if (this.background == Assets.firstOctaveView || this.background == Assets.secondOctaveView || this.background == Assets.thirdOctaveView || this.background == Assets.fourthOctaveView) {
                    if (this.comboCount > -800) {
                        this.comboCount = (int) (this.comboCount - 700.0f * deltaTime);
                    } else {
                        this.comboCount = -800;
                        this.background = Assets.fifthOctaveView;
                        this.isDragging = false;
                    }
                } else if (this.background == Assets.sixthOctaveView) {
                    if (this.comboCount < 0) {
                        this.comboCount = (int) (this.comboCount + 700.0f * deltaTime);
                    } else {
                        this.comboCount = 0;
                        this.background = Assets.fifthOctaveView;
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
                    this.background = Assets.sixthOctaveView;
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
                this.background = Assets.firstOctaveView;
                focusStage1();
            }
        } else if (this.finished2) {
            if (this.comboCount > -800) {
                this.comboCount = (int) (this.comboCount - 700.0f * deltaTime);
            } else {
                this.comboCount = -800;
                this.finished2 = false;
                this.background = Assets.fourthOctaveView;
                focusStage4();
            }
        }
        // Outside the result dialogs, cameraY falls from the 280 set at a lesson end at 150 px/s.
        // It reaches 0 in about 1.9 seconds and then jumps to -100.
        if (this.currentImage != Assets.failResult && this.currentImage != Assets.oneHand && this.currentImage != Assets.loveBig) {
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
            if (this.currentImage == Assets.oneHand || this.currentImage == Assets.loveBig) {
                this.burstY = (int) (this.burstY - 120.0f * deltaTime);
                this.burstXFraction += 40.0f * deltaTime;
                this.burstX += (int) this.burstXFraction;
                this.burstXFraction -= (int) this.burstXFraction;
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
                        this.barImageB = Assets.particleA;
                        this.barImageC = Assets.celebrationSpriteAlt;
                    } else {
                        this.barImageB = Assets.celebrationSpriteAlt;
                        this.barImageC = Assets.particleA;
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
                        this.barImageA = Assets.particleA;
                    } else {
                        this.barImageA = Assets.celebrationSpriteAlt;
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
        if (currentImage != Assets.failResult && !exitRequested)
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
        if (currentImage != Assets.failResult && !exitRequested)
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
        if (currentImage != Assets.failResult && !exitRequested)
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
        if (currentImage != Assets.failResult && !exitRequested)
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
        if (currentImage != Assets.failResult && !exitRequested)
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
        if (currentImage != Assets.failResult && !exitRequested)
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
        if (currentImage != Assets.failResult && !exitRequested)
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
        if (background == Assets.secondOctaveView)
        {
          background = Assets.firstOctaveView;
          focusStage1();
        }
        else if (background == Assets.thirdOctaveView)
        {
          background = Assets.secondOctaveView;
          focusStage2();
        }
        else if (background == Assets.fourthOctaveView)
        {
          background = Assets.thirdOctaveView;
          focusStage3();
        }
        else if (background == Assets.fifthOctaveView)
        {
          background = Assets.fourthOctaveView;
          focusStage4();
        }
        else if (background == Assets.sixthOctaveView)
        {
          background = Assets.fifthOctaveView;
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
        if (background == Assets.fifthOctaveView)
        {
          background = Assets.sixthOctaveView;
          focusStage6();
        }
        else if (background == Assets.fourthOctaveView)
        {
          background = Assets.fifthOctaveView;
          focusStage5();
        }
        else if (background == Assets.thirdOctaveView)
        {
          background = Assets.fourthOctaveView;
          focusStage4();
        }
        else if (background == Assets.secondOctaveView)
        {
          background = Assets.thirdOctaveView;
          focusStage3();
        }
        else if (background == Assets.firstOctaveView)
        {
          background = Assets.secondOctaveView;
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
        if (!PianoMainActivity.lesson11Unlocked)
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
          caption2 = PianoMainActivity.theCMajorChordText;
        }
        break;

      case 2:
        currentImage = Assets.cMajorChord;
        fontSize = 22;
        targetWidth = 85;
        caption2 = PianoMainActivity.aChordIsText;
        posX = 49;
        posY = 170;
        break;

      case 3:
        currentImage = Assets.cMajorChord;
        posX = 49;
        posY = 170;
        fontSize = 22;
        targetWidth = 60;
        caption2 = PianoMainActivity.theCText;
        break;

      case 4:
        posY = 700;
        fontSize = 17;
        targetWidth = 60;
        caption2 = PianoMainActivity.beSureToText;
        break;

      case 5:
        currentImage = Assets.cMajor2;
        posX = 80;
        posY = 0;
        caption2 = "";
        break;

      case 6:
        posY = 700;
        fontSize = 30;
        targetWidth = 100;
        caption2 = PianoMainActivity.cMajorChordsLhText;
        break;

      case 7:
        posY = 700;
        fontSize = 40;
        targetWidth = 140;
        caption2 = PianoMainActivity.playAndCountText;
        break;

      case 8:
        currentImage = Assets.cMajorChordsLH;
        posX = 0;
        posY = 104;
        break;

      case 9:
        posY = 700;
        fontSize = 30;
        targetWidth = 100;
        caption2 = PianoMainActivity.cMajorChordsRhText;
        break;

      case 10:
        posY = 700;
        fontSize = 40;
        targetWidth = 140;
        caption2 = PianoMainActivity.playAndCountText;
        break;

      case 11:
        currentImage = Assets.cMajorChordsRH;
        posX = 0;
        posY = 104;
        break;

      case 12:
        posY = 700;
        fontSize = 30;
        targetWidth = 100;
        caption2 = PianoMainActivity.cMajorChordsBhText;
        break;

      case 13:
        posY = 700;
        fontSize = 40;
        targetWidth = 140;
        caption2 = PianoMainActivity.playAndCountText;
        break;

      case 14:
        currentImage = Assets.cMajorChordsBH;
        posX = 0;
        posY = 104;
        break;

      case 15:
        posY = 600;
        fontSize = 36;
        targetWidth = 150;
        caption2 = PianoMainActivity.brotherJohnText;
        break;

      case 16:
        posY = 700;
        fontSize = 17;
        targetWidth = 60;
        caption2 = PianoMainActivity.readByPatternsText;
        break;

      case 17:
        posY = 700;
        fontSize = 30;
        targetWidth = 100;
        caption2 = PianoMainActivity.thinkThePatternText;
        break;

      case 18:
        fontSize = 30;
        targetWidth = 130;
        posY = 600;
        caption2 = PianoMainActivity.nowPlayBrotherJohnText;
        break;

      case 19:
        caption2 = "";
        if (!bonusStarted) currentImage = Assets.brotherJohn1;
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
            currentImage = Assets.brotherJohn2;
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
            Assets.correctSound.play(1f);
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
          currentImage = Assets.failResult;
          posX = 125;
        }
        else if (misses >= correctCount / 2)
        {
          currentImage = Assets.oneHand;
        }
        else
        {
          currentImage = Assets.loveBig;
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
        caption2 = PianoMainActivity.congratsBrotherJohnText;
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
                caption2 = PianoMainActivity.congratsWritingTimeText;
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
                currentImage = Assets.oneHandInverted;
                posX = 0;
                posY = 170;
                caption2 = PianoMainActivity.rememberText;
                fontSize = 22;
                targetWidth = 70;
                baseY = 390;
                soundCounter = 0;
                answerState = 0;
                break;
            case 7:
                soundCounter = 0;
                answerState = 0;
                layoutX = 175;
                baseY = 415;
                currentImage = Assets.oneHandInverted;
                posX = 0;
                posY = 170;
                caption2 = PianoMainActivity.addOneGText;
                fontSize = 25;
                targetWidth = 90;
                break;
            case 2:
                currentImage = Assets.oneHandInverted;
                posX = 49;
                posY = 170;
                caption2 = PianoMainActivity.eachMeasureInTimeText;
                fontSize = 18;
                targetWidth = 47;
                break;
            case 3:
                currentImage = Assets.oneHandInverted;
                posX = 49;
                posY = 170;
                caption2 = PianoMainActivity.whatNumberOfCountsText;
                fontSize = 18;
                targetWidth = 47;
                break;
            case 5:
                currentImage = Assets.assigningCounts;
                altFrame = Assets.oneTwoThree;
                posX = 29;
                posY = 210;
                caption2 = PianoMainActivity.quizText;
                fontSize = 50;
                targetWidth = 300;
                // Each page step waits for QCd to become 1, then lets is7 slide from 175 past -280
                // before key advances by one. At 600 per second that slide takes about 0.76 s (455
                // / 600).
                if (soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8) {
                    if (answerState == 1) {
                        // is7 is an int, so the compound assignment truncates the float result:
                        // with deltaTime 0.016 the step is 9.6 and 175 becomes 165.
                        if (layoutX > -280) layoutX -= 600 * deltaTime;
                        else {
                            layoutX = 175;
                            if (soundCounter == 0) soundCounter = 1;
                            else if (soundCounter == 1) soundCounter = 2;
                            else if (soundCounter == 2) soundCounter = 3;
                            else if (soundCounter == 3) soundCounter = 4;
                            else if (soundCounter == 4)
                                soundCounter = 5;
                            else if (soundCounter == 5) soundCounter = 6;
                            else if (soundCounter == 6) soundCounter = 7;
                            else if (soundCounter == 7) soundCounter = 8;
                            else if (soundCounter == 8) soundCounter = 9;
                            // Clearing QCd means each time it is set to 1 gives exactly one key
                            // advance.
                            answerState = 0;
                        }
                    }
                } else if (soundCounter == 9) {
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
                soundCounter = 0;
                answerState = 0;
                layoutX = 175;
                baseY = 415;
                posX = 230;
                // A count above 5 always gives the best result. Otherwise randomnumber / 2 is
                // integer division, so 7 needs a count of at least 3, and 0 or 1 gives a threshold
                // of 0.
                if (counter > 5) {
                    currentImage = Assets.failResult;
                    posX = 125;
                } else if (counter >= hitCount / 2) {
                    currentImage = Assets.oneHand;
                } else currentImage = Assets.loveBig;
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
                caption2 = PianoMainActivity.barLinesText;
                fontSize = 18;
                targetWidth = 45;
                break;
            case 4:
                currentImage = Assets.notesCount;
                posX = 49;
                posY = 170;
                caption2 = PianoMainActivity.whatNumberOfCountsText;
                fontSize = 18;
                targetWidth = 47;
                soundCounter = 0;
                answerState = 0;
                layoutX = 175;
                baseY = 415;
                break;

            case 9:
                currentImage = Assets.addOneG;
                altFrame = Assets.trebleClefOptions;
                // The else two lines down belongs to the inner if. With key 3, X slides left at
                // 300 per second until it is clamped at -142; keys above 3 leave X unchanged.
                if (soundCounter == 0 || soundCounter == 1 || soundCounter == 2) posX = 0;
                else if (soundCounter == 3) if (posX > -142) posX -= 300 * deltaTime;
                else posX = -142;
                posY = 190;
                caption2 = PianoMainActivity.quizText;
                fontSize = 50;
                targetWidth = 300;
                if (soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3) {
                    if (answerState == 1) {
                        if (layoutX > -280) layoutX -= 600 * deltaTime;
                        else {
                            layoutX = 175;
                            if (soundCounter == 0) soundCounter = 1;
                            else if (soundCounter == 1) soundCounter = 2;
                            else if (soundCounter == 2) soundCounter = 3;
                            else if (soundCounter == 3) soundCounter = 4;
                            answerState = 0;
                        }
                    }
                } else if (soundCounter == 4) {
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
                soundCounter = 0;
                answerState = 0;
                layoutX = 175;
                baseY = 390;
                posX = 230;
                if (counter > 5) {
                    currentImage = Assets.failResult;
                    posX = 125;
                } else if (counter >= hitCount / 2) {
                    currentImage = Assets.oneHand;
                } else currentImage = Assets.loveBig;
                if (posY < 90) posY += speed * 1.5f * deltaTime;
                else posY = 90;
                caption2 = "";
                fontSize = 35;
                targetWidth = 90;
                break;

            case 11:
                currentImage = Assets.addOneC;
                altFrame = Assets.trebleClefOptions;
                if (soundCounter == 0 || soundCounter == 1 || soundCounter == 2) posX = 0;
                else if (soundCounter == 3) if (posX > -142) posX -= 300 * deltaTime;
                else posX = -142;
                posY = 190;
                caption2 = PianoMainActivity.quizText;
                fontSize = 50;
                targetWidth = 300;

                if (soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3) {
                    if (answerState == 1) {
                        if (layoutX > -280) layoutX -= 600 * deltaTime;
                        else {
                            layoutX = 175;
                            if (soundCounter == 0) soundCounter = 1;
                            else if (soundCounter == 1) soundCounter = 2;
                            else if (soundCounter == 2) soundCounter = 3;
                            else if (soundCounter == 3) soundCounter = 4;
                            answerState = 0;
                        }
                    }
                } else if (soundCounter == 4) {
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
                soundCounter = 0;
                answerState = 0;
                layoutX = 175;
                baseY = 390;
                posX = 230;
                if (counter > 5) {
                    currentImage = Assets.failResult;
                    posX = 125;
                } else if (counter >= hitCount / 2) {
                    currentImage = Assets.oneHand;
                } else currentImage = Assets.loveBig;
                if (posY < 90) posY += speed * 1.5f * deltaTime;
                else posY = 90;
                caption2 = "";
                fontSize = 35;
                targetWidth = 90;
                break;

            case 13:
                currentImage = Assets.addOneF;
                altFrame = Assets.bassClefOptions;
                if (soundCounter == 0 || soundCounter == 1 || soundCounter == 2) posX = 0;
                else if (soundCounter == 3) if (posX > -142) posX -= 300 * deltaTime;
                else posX = -142;
                posY = 190;
                caption2 = PianoMainActivity.quizText;
                fontSize = 50;
                targetWidth = 300;

                if (soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3) {
                    if (answerState == 1) {
                        if (layoutX > -280) layoutX -= 600 * deltaTime;
                        else {
                            layoutX = 175;
                            if (soundCounter == 0) soundCounter = 1;
                            else if (soundCounter == 1) soundCounter = 2;
                            else if (soundCounter == 2) soundCounter = 3;
                            else if (soundCounter == 3) soundCounter = 4;
                            answerState = 0;
                        }
                    }
                } else if (soundCounter == 4) {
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
                soundCounter = 0;
                answerState = 0;
                layoutX = 175;
                baseY = 390;
                posX = 230;
                if (counter > 5) {
                    currentImage = Assets.failResult;
                    posX = 125;
                } else if (counter >= hitCount / 2) {
                    currentImage = Assets.oneHand;
                } else currentImage = Assets.loveBig;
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
		if(!PianoMainActivity.lesson6Unlocked){
			if(!initialized){
				initialized = true;
			}
		
			posY = 700;
			caption2 = "";
			return;
		}
		
		currentImage = Assets.trebleClefFingering;
		
		posX = -5;
		posY = 221;
		
		// Intro captions are the shared prefix, a space, then the line for this step.
		caption2 = PianoMainActivity.rememberText+ " " + PianoMainActivity.notesSpacesOnLinesText;
		fontSize = 21;
		targetWidth = 80;

		break;

	case 2:

		currentImage = Assets.trebleClefFingering;
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.rememberText+ " "+ PianoMainActivity.introLineTwo;
		fontSize = 19;
		targetWidth = 50;

		break;

	case 3:

		currentImage = Assets.trebleClefFingering;
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.rememberText+ " "+ PianoMainActivity.introLineThree;
		fontSize = 22;
		targetWidth = 80;

		break;

	case 4:
		
		// Prepares the first round: counter at 0, layout at its start position 182 and baseY 400,
		// matching what the results states reset to.
		soundCounter = 0;
		currentImage = Assets.trebleClefFingering;
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.rememberText+ " "+ PianoMainActivity.introLineFour;
		fontSize = 19;
		targetWidth = 55;
		layoutX = 182;
		baseY = 400;

		break;
	case 5:
		
		// The lesson image stays the same across both rounds of a lesson; only altFrame tells the
		// first and second rounds apart.
		currentImage = Assets.nameNoteOne;
		
		altFrame = Assets.cdefg;
		
		posY = 210;
		
		// posX is chosen from the counter value held before this frame's increment below, so it
		// lags by one frame. At counters 0 to 9 it is forced to 29 every frame. The slide at 10
		// therefore always starts from 29 and covers 171 units at 300 per second, about 0.57 s.
		if(soundCounter == 10){
			
			if(posX > -142){
				// The int cast truncates toward zero. At 60 frames a step of 5 units becomes 29 -
				// 5 = 24; on negative values each step loses a fraction. The else branch clamps to
				// exactly -142.
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(soundCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.quizText;
		fontSize = 50;
		targetWidth = 300;
		
		// Each lesson round runs soundCounter from 0 to 12. Values 0 to 11 wait for an answer; 12
		// ends the round. Any other value does nothing here, so a counter set outside this range
		// leaves the round stuck.
		if(soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8 || soundCounter == 9 || soundCounter == 10 || soundCounter == 11){
			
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
					
					if(soundCounter == 0)
						soundCounter = 1;
					
					else if(soundCounter == 1)
						soundCounter = 2;
					else if(soundCounter == 2)
						soundCounter = 3;
					else if(soundCounter == 3)
						soundCounter = 4;
					else if(soundCounter == 4)
						soundCounter = 5;
					else if(soundCounter == 5)
						soundCounter = 6;
					else if(soundCounter == 6)
						soundCounter = 7;
					else if(soundCounter == 7)
						soundCounter = 8;
					else if(soundCounter == 8)
						soundCounter = 9;
					else if(soundCounter == 9)
						soundCounter = 10;
					else if(soundCounter == 10)
						soundCounter = 11;
					else if(soundCounter == 11)
						soundCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(soundCounter == 12){
			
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
		soundCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		// The order of checks matters. counter above 4 wins before the half test, so with hitCount
		// 12, counter 5 is excellent even though it is under 6. hitCount / 2 is integer division:
		// hitCount 7 gives 3, so 3 hits count as good. hitCount 0 makes every counter of 0 or more
		// good.
		if(counter > 4){
			
			currentImage = Assets.failResult;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.oneHand;
		} else {

			currentImage = Assets.loveBig;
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
		
		currentImage = Assets.nameNoteOne;
		
		altFrame = Assets.oneToFive;
		
		posY = 210;
		
		if(soundCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(soundCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.quizText;
		fontSize = 50;
		targetWidth = 300;
		
		if(soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8 || soundCounter == 9 || soundCounter == 10 || soundCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(soundCounter == 0)
						soundCounter = 1;
					
					else if(soundCounter == 1)
						soundCounter = 2;
					else if(soundCounter == 2)
						soundCounter = 3;
					else if(soundCounter == 3)
						soundCounter = 4;
					else if(soundCounter == 4)
						soundCounter = 5;
					else if(soundCounter == 5)
						soundCounter = 6;
					else if(soundCounter == 6)
						soundCounter = 7;
					else if(soundCounter == 7)
						soundCounter = 8;
					else if(soundCounter == 8)
						soundCounter = 9;
					else if(soundCounter == 9)
						soundCounter = 10;
					else if(soundCounter == 10)
						soundCounter = 11;
					else if(soundCounter == 11)
						soundCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(soundCounter == 12){
			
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
	
		soundCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.failResult;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.oneHand;
		} else {

			currentImage = Assets.loveBig;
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
		
		currentImage = Assets.nameNoteTwo;
		altFrame = Assets.cdefg;
		posY = 210;
		
		if(soundCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(soundCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.quizText;
		fontSize = 50;
		targetWidth = 300;
		
		if(soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8 || soundCounter == 9 || soundCounter == 10 || soundCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(soundCounter == 0)
						soundCounter = 1;
					
					else if(soundCounter == 1)
						soundCounter = 2;
					else if(soundCounter == 2)
						soundCounter = 3;
					else if(soundCounter == 3)
						soundCounter = 4;
					else if(soundCounter == 4)
						soundCounter = 5;
					else if(soundCounter == 5)
						soundCounter = 6;
					else if(soundCounter == 6)
						soundCounter = 7;
					else if(soundCounter == 7)
						soundCounter = 8;
					else if(soundCounter == 8)
						soundCounter = 9;
					else if(soundCounter == 9)
						soundCounter = 10;
					else if(soundCounter == 10)
						soundCounter = 11;
					else if(soundCounter == 11)
						soundCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(soundCounter == 12){
			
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
		
		soundCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.failResult;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.oneHand;
		} else {

			currentImage = Assets.loveBig;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;
		
	case 12:
		
		currentImage = Assets.nameNoteTwo;
		altFrame = Assets.oneToFive;
		posY = 210;
		
		if(soundCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(soundCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.quizText;
		fontSize = 50;
		targetWidth = 300;
		
		if(soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8 || soundCounter == 9 || soundCounter == 10 || soundCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(soundCounter == 0)
						soundCounter = 1;
					
					else if(soundCounter == 1)
						soundCounter = 2;
					else if(soundCounter == 2)
						soundCounter = 3;
					else if(soundCounter == 3)
						soundCounter = 4;
					else if(soundCounter == 4)
						soundCounter = 5;
					else if(soundCounter == 5)
						soundCounter = 6;
					else if(soundCounter == 6)
						soundCounter = 7;
					else if(soundCounter == 7)
						soundCounter = 8;
					else if(soundCounter == 8)
						soundCounter = 9;
					else if(soundCounter == 9)
						soundCounter = 10;
					else if(soundCounter == 10)
						soundCounter = 11;
					else if(soundCounter == 11)
						soundCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(soundCounter == 12){
			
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
	
		soundCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.failResult;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.oneHand;
		} else {

			currentImage = Assets.loveBig;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;

	case 14:
		
		currentImage = Assets.bassClefFingering;

		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.rememberText+ " "+ PianoMainActivity.altIntroLineOne;
		fontSize = 21;
		targetWidth = 70;

		break;
		
	case 15:
		
		currentImage = Assets.bassClefFingering;
		
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.rememberText+ " "+ PianoMainActivity.altIntroLineTwo;
		fontSize = 19;
		targetWidth = 50;

		break;

	case 16:
		
		currentImage = Assets.bassClefFingering;
		
		posX = -5;
		posY = 221;

		caption2 = PianoMainActivity.rememberText+ " "+ PianoMainActivity.introLineFour;
		fontSize = 19;
		targetWidth = 55;

		break;

	case 17:
		
		currentImage = Assets.nameNoteThree;
		altFrame = Assets.cdefg;
		posY = 210;
		
		if(soundCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(soundCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.quizText;
		fontSize = 50;
		targetWidth = 300;
		
		if(soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8 || soundCounter == 9 || soundCounter == 10 || soundCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(soundCounter == 0)
						soundCounter = 1;
					
					else if(soundCounter == 1)
						soundCounter = 2;
					else if(soundCounter == 2)
						soundCounter = 3;
					else if(soundCounter == 3)
						soundCounter = 4;
					else if(soundCounter == 4)
						soundCounter = 5;
					else if(soundCounter == 5)
						soundCounter = 6;
					else if(soundCounter == 6)
						soundCounter = 7;
					else if(soundCounter == 7)
						soundCounter = 8;
					else if(soundCounter == 8)
						soundCounter = 9;
					else if(soundCounter == 9)
						soundCounter = 10;
					else if(soundCounter == 10)
						soundCounter = 11;
					else if(soundCounter == 11)
						soundCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(soundCounter == 12){
			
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
		soundCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.failResult;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.oneHand;
		} else {

			currentImage = Assets.loveBig;
		}

		if(posY < 90)
				posY = (int)(posY + speed * 1.5f * deltaTime);
			else 	posY = 90;
		
		caption2 = "";
		fontSize = 35;
		targetWidth = 90;

		break;

	case 19:
		
		currentImage = Assets.nameNoteThree;
		altFrame = Assets.oneToFive;
		posY = 210;
		
		if(soundCounter == 10){
			
			if(posX > -142){
				posX = (int)(posX - 300* deltaTime);
			}

			else posX = -142;
		}
		else if(soundCounter == 11){
			
					posX = -142;
				}

		else posX = 29;
		
		caption2 = PianoMainActivity.quizText;
		fontSize = 50;
		targetWidth = 300;
		
		if(soundCounter == 0 || soundCounter == 1 || soundCounter == 2 || soundCounter == 3 || soundCounter == 4 || soundCounter == 5 || soundCounter == 6 || soundCounter == 7 || soundCounter == 8 || soundCounter == 9 || soundCounter == 10 || soundCounter == 11){
			
			if(answerState == 1){
				
				if(layoutX > -460){
					layoutX = (int)(layoutX - 800* deltaTime);
				}
				
				else{
					
					layoutX = 182;
					
					if(soundCounter == 0)
						soundCounter = 1;
					
					else if(soundCounter == 1)
						soundCounter = 2;
					else if(soundCounter == 2)
						soundCounter = 3;
					else if(soundCounter == 3)
						soundCounter = 4;
					else if(soundCounter == 4)
						soundCounter = 5;
					else if(soundCounter == 5)
						soundCounter = 6;
					else if(soundCounter == 6)
						soundCounter = 7;
					else if(soundCounter == 7)
						soundCounter = 8;
					else if(soundCounter == 8)
						soundCounter = 9;
					else if(soundCounter == 9)
						soundCounter = 10;
					else if(soundCounter == 10)
						soundCounter = 11;
					else if(soundCounter == 11)
						soundCounter = 12;
					
					answerState = 0;
				}
				
			}
			
		}
		
		else if(soundCounter == 12){
			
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
	
		soundCounter = 0;
		answerState = 0;
		
		layoutX = 182;
		baseY = 400;
		
		posX = 230;

		if(counter > 4){
			
			currentImage = Assets.failResult;
			posX = 125;
		}
		
		else if(counter >= hitCount /2){

			currentImage = Assets.oneHand;
		} else {

			currentImage = Assets.loveBig;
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
		
		caption2 = PianoMainActivity.congratsGreatJobText;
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
                if (PianoMainActivity.lesson7Unlocked) {
                    posY = 600; // Start position of the popup box
                    fontSize = 35;
                    targetWidth = 150; // Set the width of the popup box
                    caption2 = PianoMainActivity.melodicIntervalsText; // Intro message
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
                caption2 = PianoMainActivity.distancesBetweenText;
                break;

            case 3: // Battle start desc 3
                fontSize = 23;
                targetWidth = 62; // Popup width
                caption2 = PianoMainActivity.theseIntervalsText;
                break;

            case 4: // Battle start desc 4
                caption2 = PianoMainActivity.notesPlayedText;
                fontSize = 25;
                targetWidth = 80;
                break;

            case 5: // Battle start desc 5
                fontSize = 19;
                targetWidth = 50;
                caption2 = PianoMainActivity.weCallTheIntervalsText;
                break;

            case 6: // Battle start desc 6
                caption2 = PianoMainActivity.playTheseText;
                fontSize = 26;
                targetWidth = 120;
                break;

            case 7: // Battle start desc 7
                caption2 = PianoMainActivity.listenToText;
                fontSize = 25;
                targetWidth = 120;
                posY = 600; // Start position of the popup box
                break;

            case 8: // Enemy enters the screen
                // The enemy enters at x = 0, which is where states 12 and 17 halt it while
                // isTicking is false.
                currentImage = Assets.melodicIntervals;
                posX = 0;
                posY = 0;
                caption2 = ""; // Clear any previous text caption
                break;

            case 9: // Round description 1
                posY = 600; // Popup position
                fontSize = 20;
                targetWidth = 60;
                caption2 = PianoMainActivity.dynamicSignsText;
                break;

            case 10: // Round description 2
                caption2 = PianoMainActivity.theFfContainsText;
                fontSize = 18;
                targetWidth = 60;
                posY = 600;
                break;

            case 11: // Round description 3
                caption2 = PianoMainActivity.auClaireText;
                fontSize = 30;
                targetWidth = 120;
                posY = 600;
                break;

            case 12: // Enemy exits screen
                caption2 = ""; // Remove text caption so it doesn't block the enemy
                currentImage = Assets.auClaire; // Enemy exit sprite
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
                    // The result sound plays before the result state shows.
                    Assets.correctSound.play(1f);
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
                    currentImage = Assets.failResult; // More than two misses
                    posX = 125;
                } else if (misses < correctCount / 2) {
                    currentImage = Assets.loveBig; // Fewer misses than half the hits
                } else {
                    currentImage = Assets.oneHand;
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
                caption2 = PianoMainActivity.congratsAuClaireText;
                fontSize = 22;
                targetWidth = 80;
                posY = 600; // Start position of the popup box
                break;

            case 15: // After outcome description 2
                caption2 = PianoMainActivity.mfText;
                fontSize = 30;
                targetWidth = 120;
                posY = 600; // Start position of the popup box
                break;

            case 16: // After outcome description 3
                caption2 = PianoMainActivity.tisketTasketText;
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
                    currentImage = Assets.tisket1;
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
                        currentImage = Assets.tisket2;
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
                        Assets.correctSound.play(1f);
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
                    currentImage = Assets.failResult; // More than two misses
                    posX = 125;
                } else if (misses < correctCount / 2) {
                    currentImage = Assets.loveBig; // Fewer misses than half the hits
                } else {
                    currentImage = Assets.oneHand;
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
                caption2 = PianoMainActivity.measuringMelodicText; // Intermission text
                break;

            case 20: // Finale desc 1
                fontSize = 18;
                targetWidth = 55;
                caption2 = PianoMainActivity.theDistanceText;
                currentImage = Assets.melodic1;
                posX = 80;
                posY = 170;
                break;

            case 21: // Finale desc 2
                caption2 = PianoMainActivity.secondsGoFromText;
                fontSize = 30;
                targetWidth = 100;
                currentImage = Assets.melodic2;
                posX = 80;
                posY = 170;
                break;

            case 22: // Finale desc 3
                fontSize = 35;
                targetWidth = 120;
                caption2 = PianoMainActivity.orFromText;
                currentImage = Assets.melodic3;
                posX = 80;
                posY = 170;
                break;

            case 23: // Finale desc 4
                caption2 = PianoMainActivity.whenYouSkipText;
                fontSize = 25;
                targetWidth = 70;
                currentImage = Assets.melodic4;
                posX = 80;
                posY = 170;
                break;

            case 24: // Finale desc 5
                caption2 = PianoMainActivity.thirdsGoFromText;
                fontSize = 30;
                targetWidth = 120;
                currentImage = Assets.melodic5;
                posX = 80;
                posY = 170;
                break;

            case 25: // Finale desc 6
                fontSize = 30;
                targetWidth = 120;
                caption2 = PianoMainActivity.orFromSpaceText;
                currentImage = Assets.melodic6;
                posX = 80;
                posY = 170;
                break;

            case 26: // Finale desc 7
                fontSize = 30;
                targetWidth = 120;
                caption2 = PianoMainActivity.studyIntervalsText;
                currentImage = Assets.melodic7;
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
        g.drawSprite(Assets.blueGradient, 0, 0);
        g.drawSprite(background, 0, 265);

        // Any one of these five flags shows the highlight, and its x comes from comboCount rather
        // than a fixed key position.
        if (isDragging || hasHit || isEnding || paused || finished2) {
            g.drawSprite(Assets.pianoScroller, comboCount, 265);
        }
        if (animating) {
            g.drawSprite(Assets.lilShadow, baseY2 + 4, buttonY + 135);
        }
        // Each key flag is checked on its own, so several keys can be lit in the same frame.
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
        if (hasTimer) {
            g.drawSprite(Assets.whiteKeyPressedLeft, 567, 268);
        }
        if (canSkip) {
            g.drawSprite(Assets.whiteKeyPressedMiddle, 645, 265);
        }
        if (keyAt720) {
            g.drawSprite(Assets.whiteKeyPressedRight, 727, 264);
        }

        // Drawn after the lit keys so this overlay covers them.
        g.drawSprite(Assets.pianoNavigator, 193, 262);

        // This is an else-if chain, so at most one pressed overlay is drawn per frame and the
        // first true flag wins.
        if (bulletFired) {
            g.drawSprite(Assets.octaveMarker, 283, 265);
        } else if (bonusTaken) {
            g.drawSprite(Assets.octaveMarker, 307, 265);
        } else if (hintShown) {
            g.drawSprite(Assets.octaveMarker, 342, 265);
        } else if (isHintVisible) {
            g.drawSprite(Assets.octaveMarker, 388, 265);
        } else if (lane5Held) {
            g.drawSprite(Assets.octaveMarker, 434, 265);
        } else if (lane6Held) {
            g.drawSprite(Assets.octaveMarker, 475, 265);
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
                    g.drawSprite(Assets.scoreBg, 130, 43);
                    // The blue 4px bar is drawn over the 6px light blue bar at the same origin,
                    // which leaves a 2px light blue line along its lower edge.
                    g.fillRect(130, 105, 437, 6, Color.parseColor("#00a6ff"));
                    g.fillRect(130, 105, 437, 4, Color.BLUE);
                    if (caption.contains("Au Claire") || caption.contains("Harmonic Rockin")) {
                        g.drawTitle(caption, 213, 85, 21, Color.YELLOW);
                    } else {
                        g.drawTitle(caption, 250, 85, 22, Color.YELLOW);
                    }
                    g.drawString(PianoMainActivity.correctHitsText + " :", 150, 280, 34, Color.WHITE);
                    g.drawString(PianoMainActivity.missedHitsText + " :", 150, 360, 34, Color.WHITE);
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
                    g.drawScaledImage(Assets.star, targetX + 20, cameraY, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawScaledImage(Assets.star, targetX - 15, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawScaledImage(Assets.star, targetX + 50, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawScaledImage(Assets.star, targetX + 20, cameraY + 40, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    // barImageB and barImageC share clipLeft as their alpha, while barImageA uses
                    // clipTop, so the two groups fade separately.
                    g.drawSpriteAlpha(barImageB, burstX, burstY, clipLeft);
                    g.drawSpriteAlpha(barImageC, burstX - 110, burstY + 80, clipLeft);
                    g.drawSpriteAlpha(barImageA, barX, barY, clipTop);
                    // This is a reference comparison. The last stage has no next button, so menu
                    // and retry are spaced out over the freed room.
                    if (currentImage == Assets.failResult) {
                        g.drawSprite(Assets.restart, 240, 390);
                        g.drawSprite(Assets.share, 370, 390);
                    } else {
                        g.drawSprite(Assets.restart, 175, 390);
                        g.drawSprite(Assets.songPlay, 305, 390);
                        g.drawSprite(Assets.share, 435, 390);
                    }
                } else if ((count == 4 && (state == 6 || state == 10 || state == 12 || state == 14)) || (count == 5 && (state == 6 || state == 8 || state == 11 || state == 13 || state == 18 || state == 20))) {
                    g.drawSprite(Assets.scoreBg, 130, 43);
                    g.drawString(PianoMainActivity.correctHitsText + " :", 150, 280, 34, Color.WHITE);
                    g.drawString(PianoMainActivity.missedHitsText + " :", 150, 360, 34, Color.WHITE);
                    g.drawScaledImage(Assets.correctIcon, 380, 230, 0, 0, 167, 133, 83, 66);
                    g.drawScaledImage(Assets.wrongIcon, 400, 320, 0, 0, 115, 111, 57, 55);
                    g.drawString("" + ((hitCount - counter) < 0 ? 0 : (hitCount - counter)) + "", 480, 280, 36, Color.YELLOW);
                    g.drawString("" + counter + "", 480, 360, 36, Color.YELLOW);
                    g.drawScaledImage(Assets.star, targetX + 20, cameraY, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawScaledImage(Assets.star, targetX - 15, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawScaledImage(Assets.star, targetX + 50, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawScaledImage(Assets.star, targetX + 20, cameraY + 40, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    g.drawSpriteAlpha(barImageB, burstX, burstY, clipLeft);
                    g.drawSpriteAlpha(barImageC, burstX - 110, burstY + 80, clipLeft);
                    g.drawSpriteAlpha(barImageA, barX, barY, clipTop);

                    if (currentImage == Assets.failResult) {
                        g.drawSprite(Assets.restart, 305, 390);
                    } else {
                        g.drawSprite(Assets.songPlay, 305, 380);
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
                        if (soundCounter == 0) {
                            g.drawSprite(Assets.noteMarker, 40, 320);
                        } else if (soundCounter == 1) {
                            g.drawSprite(Assets.noteMarker, 122, 318);
                        } else if (soundCounter == 2) {
                            g.drawSprite(Assets.noteMarker, 211, 318);
                        } else if (soundCounter == 3) {
                            g.drawSprite(Assets.noteMarker, 292, 318);
                        } else if (soundCounter == 4) {
                            g.drawSprite(Assets.noteMarker, 365, 318);
                        } else if (soundCounter == 5) {
                            g.drawSprite(Assets.noteMarker, 439, 318);
                        } else if (soundCounter == 6) {
                            g.drawSprite(Assets.noteMarker, 510, 318);
                        } else if (soundCounter == 7) {
                            g.drawSprite(Assets.noteMarker, 598, 318);
                        } else if (soundCounter == 8) {
                            g.drawSprite(Assets.noteMarker, 666, 318);
                        }
                    } else if (state == 9) {
                        g.drawString(PianoMainActivity.clefText, 7, 235, 18, Color.BLACK);
                        if (soundCounter == 0) {
                            g.drawSprite(Assets.noteMarker, 297, 294);
                        } else if (soundCounter == 1) {
                            g.drawSprite(Assets.noteMarker, 535, 294);
                        } else if (soundCounter == 2) {
                            g.drawSprite(Assets.noteMarker, 716, 318);
                        } else if (soundCounter == 3) {
                            g.drawSprite(Assets.noteMarker, 700, 318);
                        }
                    } else if (state == 11) {
                        // The shared text names the G clef; this stage shows the C clef
                        if (PianoMainActivity.clefText.contains("G")) {
                            // replace changes every G in the text, not only the first. If the text
                            // has no G, no clef line is drawn for this stage.
                            g.drawString(PianoMainActivity.clefText.replace("G", "C"), 7, 235, 18, Color.BLACK);
                        }
                        if (soundCounter == 0) {
                            g.drawSprite(Assets.note, 248, 230);
                        } else if (soundCounter == 1) {
                            g.drawSprite(Assets.note, 530, 230);
                        } else if (soundCounter == 2) {
                            g.drawSprite(Assets.noteMarker, 670, 318);
                        } else if (soundCounter == 3) {
                            g.drawSprite(Assets.noteMarker, 700, 318);
                        }
                    } else if (state == 13) {
                        // The shared text names the G clef; this stage shows the F clef
                        if (PianoMainActivity.clefText.contains("G")) {
                            g.drawString(PianoMainActivity.clefText.replace("G", "F"), 7, 235, 18, Color.BLACK);
                        }
                        if (soundCounter == 0) {
                            g.drawSprite(Assets.noteMarker, 216, 280);
                        } else if (soundCounter == 1) {
                            g.drawSprite(Assets.noteMarker, 530, 280);
                        } else if (soundCounter == 2) {
                            g.drawSprite(Assets.noteMarker, 720, 280);
                        } else if (soundCounter == 3) {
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
                        g.drawString(PianoMainActivity.nameNotesBelowText, 170, 247, 35, Color.BLACK);
                    } else if (state == 7 || state == 12 || state == 19) {
                        g.drawString(PianoMainActivity.numberNotesBelowText, 170, 247, 35, Color.BLACK);
                    }
                    // bonusCounter 0 to 9 step along one row at about y 235; 10 and 11 sit on a
                    // second row at y 200.
                    if (soundCounter == 0) {
                        g.drawSprite(Assets.note, 153, 235);
                    } else if (soundCounter == 1) {
                        g.drawSprite(Assets.note, 215, 235);
                    } else if (soundCounter == 2) {
                        g.drawSprite(Assets.note, 280, 235);
                    } else if (soundCounter == 3) {
                        g.drawSprite(Assets.note, 346, 225);
                    } else if (soundCounter == 4) {
                        g.drawSprite(Assets.note, 425, 235);
                    } else if (soundCounter == 5) {
                        g.drawSprite(Assets.note, 488, 235);
                    } else if (soundCounter == 6) {
                        g.drawSprite(Assets.note, 556, 235);
                    } else if (soundCounter == 7) {
                        g.drawSprite(Assets.note, 623, 235);
                    } else if (soundCounter == 8) {
                        g.drawSprite(Assets.note, 702, 235);
                    } else if (soundCounter == 9) {
                        g.drawSprite(Assets.note, 760, 235);
                    } else if (soundCounter == 10) {
                        g.drawSprite(Assets.note, 627, 200);
                    } else if (soundCounter == 11) {
                        g.drawSprite(Assets.note, 710, 200);
                    }
                    if (answerState == 1) {
                        g.drawScaledImage(Assets.correctIcon, 650, 395, 0, 0, 167, 133, 83, 66);
                    } else if (answerState == 2) {
                        g.drawScaledImage(Assets.wrongIcon, 650, 395, 0, 0, 115, 111, 57, 55);
                    }
                }
                // A mark is drawn for each option whose flag is false.
                if (levelMenuOpen) {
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

                // Each banner stage is one below its result panel stage for the same count, for
                // example count 6 uses 12 and 17 here against 13 and 18 above.
                if ((count == 6 && (state == 12 || state == 17)) || (count == 7 && (state == 8)) || (count == 8 && (state == 7 || state == 11)) || (count == 9 && (state == 10)) || (count == 10 && (state == 19))) {
                    // bannerVisible wins over bannerActive. The correct banner comes with sparkles
                    // and the wrong banner with the chosen key markers.
                    if (bannerVisible) {
                        g.drawSpriteAlpha(Assets.correctIcon, bannerX, bannerY, alpha);
                        g.drawScaledImage(Assets.star, targetX + 20, cameraY, 0, 0, 42, 42, cameraTimer, cameraTimer);
                        g.drawScaledImage(Assets.star, targetX - 10, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                        g.drawScaledImage(Assets.star, targetX + 50, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                        g.drawScaledImage(Assets.star, targetX + 20, cameraY + 40, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    } else if (bannerActive) {
                        g.drawSpriteAlpha(Assets.wrongIcon, bannerX, bannerY, alpha);
                        // These x values match the keyAt0 to keyAt320 key positions, and each
                        // choice is checked on its own, so several markers can show.
                        if (choiceA) {
                            g.drawSprite(Assets.note, 0, 260);
                        }
                        if (choiceB) {
                            g.drawSprite(Assets.note, 81, 260);
                        }
                        if (choiceC) {
                            g.drawSprite(Assets.note, 161, 260);
                        }
                        if (choiceD) {
                            g.drawSprite(Assets.note, 242, 260);
                        }
                        if (choiceE) {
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
