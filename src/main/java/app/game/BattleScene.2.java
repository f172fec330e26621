package app.game;

import android.app.Activity;

import app.framework.BaseScreen;
import app.framework.Input;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Handles the touches and the per-frame movement for the keyboard lessons. The keyboard scores
 * only while count is 6 to 10 and state is that lesson's playing state. Those pairs are count 6
 * with 12 or 17, 7 with 8, 8 with 7 or 11, 9 with 10, and 10 with 19. All hit regions are fixed
 * screen rectangles, with the keyboard spanning x 0 to 800 and y roughly 253 to 480.
 */
public class BattleScene extends BaseScreen {
    /**
     * Because this is static it is shared by every instance. The intro advances one animation
     * frame per 0.08 seconds of accumulated deltaTime, so raising it slows the intro for all
     * scenes.
     */
    public static float frameInterval = 0.08f;
    private int correctCount;
    private int misses;
    private boolean paused;
    private boolean finished2;
    private boolean stage6PopupShown;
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
    /**
     * This list must hold at least six sprites before the intro runs, because the intro reads it
     * with frameCount in 0 to 5. The 6 given here is only the initial capacity and adds no
     * elements.
     */
    ArrayList<Sprite> animations = new ArrayList<>(6);
    int baseY2 = 53;
    int buttonY = 132;
    float frameAccumulator = 0.0f;
    private String caption = "";
    private String subtitle = "";
    private float fontSize = 30.0f;
    /**
     * -16777216 is packed ARGB 0xFF000000, opaque black. The intro later switches the title to -1,
     * which is opaque white.
     */
    private int titleColor = -16777216;
    GameActivity actions;
    Activity activity;
    private int frameCount;
    private int alphaA;
    private int alphaB;
    private int comboCount;
    private int fadeAlpha;
    private boolean isEnding;
    private boolean finishedB;
    private boolean initialized;
    private boolean active;
    private boolean finishedA;
    private boolean isBlinking;
    private boolean interactive;
    private boolean rightArrowPressed;
    private boolean leftArrowPressed;
    boolean bulletFired;
    boolean bonusTaken;
    boolean hintShown;
    boolean isHintVisible;
    boolean lane5Held;
    boolean lane6Held;
    private boolean isDragging;
    private Sprite background;
    private int state;
    private boolean finished;
    private int targetWidth;
    private int panelY;
    private int cursorY;
    private int bannerX;
    private int bannerY;
    private int cameraX;
    private int cameraY;
    private int fadeCountdown;
    private int speed;
    private int alpha;
    private Sprite currentImage;
    private Sprite secondaryImage;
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
    private int extraCounter;
    private int hitCount;
    private int counter;
    long startTime;
    private int count;
    private boolean pendingAction;
    private boolean stage7PopupShown;
    private boolean stage8PopupAShown;
    private boolean stage8PopupBShown;
    private boolean stage9PopupAShown;
    private boolean stage9PopupBShown;
    private boolean stage9PopupCShown;
    private boolean stage10PopupShown;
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
            if (this.finished && touch.action == 0) {
                this.cursorY = 146;
                this.finishedB = true;
                this.finishedA = true;
                // finished is cleared so further presses in this frame or later frames do not
                // restart the intro.
                this.finished = false;
            }
            // Octave selector taps
            if (touch.action == 0 && touch.x >= 283 && touch.x <= 330 && touch.y >= 255 && touch.y <= 283) {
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
            if (touch.action == 0 && touch.x >= 307 && touch.x <= 354 && touch.y >= 255 && touch.y <= 283) {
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
            if (touch.action == 0 && touch.x >= 342 && touch.x <= 389 && touch.y >= 255 && touch.y <= 283) {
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
            if (touch.action == 0 && touch.x >= 388 && touch.x <= 435 && touch.y >= 255 && touch.y <= 283) {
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
            if (touch.action == 0 && touch.x >= 434 && touch.x <= 481 && touch.y >= 255 && touch.y <= 283) {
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
            if (touch.action == 0 && touch.x >= 475 && touch.x <= 522 && touch.y >= 255 && touch.y <= 283) {
                focusStage6();
                if (this.background != Assets.keyboard6) {
                    this.isDragging = true;
                    // Octave 6 is the highest, so it is always approached from 0 sliding down.
                    this.comboCount = 0;
                }
            }
            // Left and right arrows
            if (touch.action == 0 && touch.x >= 191 && touch.x <= 279 && touch.y >= 254 && touch.y <= 286) {
                // The arrow flag is raised only when an octave exists in that direction. keyboard1
                // has none to its left, and keyboard6 has none to its right.
                if (this.background != Assets.keyboard1) {
                    this.leftArrowPressed = true;
                }
                // isDragging is cleared so the selector slide after the loop does not move
                // comboCount at the same time. The offset is preset to -800 here and to 0 for the
                // right arrow, the same start points the selector uses for a lower or a higher
                // octave.
                this.isDragging = false;
                this.comboCount = -800;
            }
            if (touch.action == 0 && touch.x >= 524 && touch.x <= 615 && touch.y >= 253 && touch.y <= 286) {
                if (this.background != Assets.keyboard6) {
                    this.rightArrowPressed = true;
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
                    if (touch.action == 0 && ((touch.x >= 0 && touch.x <= 47 && touch.y >= 265 && touch.y <= 480) || (touch.x >= 0 && touch.x <= 80 && touch.y >= 405 && touch.y <= 480))) {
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
                                        this.cameraX = 320;
                                        this.cameraY = 280;
                                        this.fadeCountdown = 30;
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
                                        this.actions.onLessonCleared();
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
                                        this.cameraX = 320;
                                        this.cameraY = 280;
                                        this.fadeCountdown = 30;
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
                                        this.actions.onStageCleared();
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
                                        this.cameraX = 320;
                                        this.cameraY = 280;
                                        this.fadeCountdown = 30;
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
                                        this.actions.onStageCleared();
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
                                    this.cameraX = 320;
                                    this.cameraY = 280;
                                    this.fadeCountdown = 30;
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
                                    this.actions.onStageCleared();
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
                                    this.cameraX = 320;
                                    this.cameraY = 280;
                                    this.fadeCountdown = 30;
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
                                    this.actions.onStageCleared();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    if (touch.action == 0 && ((touch.x >= 101 && touch.x <= 141 && touch.y >= 265 && touch.y <= 480) || (touch.x >= 83 && touch.x <= 159 && touch.y >= 405 && touch.y <= 480))) {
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
                    if (touch.action == 0 && ((touch.x >= 194 && touch.x <= 238 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 161 && touch.x <= 238 && touch.y >= 405 && touch.y <= 480))) {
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
                                    this.cameraX = 320;
                                    this.cameraY = 280;
                                    this.fadeCountdown = 30;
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
                                    this.actions.onStageCleared();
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
                    if (touch.action == 0 && ((touch.x >= 242 && touch.x <= 284 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 242 && touch.x <= 319 && touch.y >= 405 && touch.y <= 480))) {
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
                                        this.cameraX = 320;
                                        this.cameraY = 280;
                                        this.fadeCountdown = 30;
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
                                        this.actions.onStageCleared();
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
                    if (touch.action == 0 && ((touch.x >= 338 && touch.x <= 375 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 332 && touch.x <= 400 && touch.y >= 405 && touch.y <= 480))) {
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
                                    this.cameraX = 320;
                                    this.cameraY = 280;
                                    this.fadeCountdown = 30;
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
                                    this.actions.onStageCleared();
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
                    if (touch.action == 0 && ((touch.x >= 429 && touch.x <= 465 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 401 && touch.x <= 479 && touch.y >= 405 && touch.y <= 480))) {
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
                    if (touch.action == 0 && ((touch.x >= 518 && touch.x <= 559 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 481 && touch.x <= 559 && touch.y >= 405 && touch.y <= 480))) {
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
                    if (touch.action == 0 && ((touch.x >= 562 && touch.x <= 610 && touch.y >= 305 && touch.y <= 480) || (touch.x >= 562 && touch.x <= 640 && touch.y >= 405 && touch.y <= 480))) {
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
                                        this.cameraX = 320;
                                        this.cameraY = 280;
                                        this.fadeCountdown = 30;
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
                                        this.actions.onLessonCleared();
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
                                        this.cameraX = 320;
                                        this.cameraY = 280;
                                        this.fadeCountdown = 30;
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
                                        this.actions.onStageCleared();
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
                                        this.cameraX = 320;
                                        this.cameraY = 280;
                                        this.fadeCountdown = 30;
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
                                        this.actions.onStageCleared();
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
                                    this.cameraX = 320;
                                    this.cameraY = 280;
                                    this.fadeCountdown = 30;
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
                                    this.actions.onStageCleared();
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
                                    this.cameraX = 320;
                                    this.cameraY = 280;
                                    this.fadeCountdown = 30;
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
                                    this.actions.onStageCleared();
                                }
                                this.speed = 140;
                            } else {
                                onMissedNote();
                            }
                        }
                    }
                    if (touch.action == 0 && ((touch.x >= 661 && touch.x <= 700 && touch.y >= 265 && touch.y <= 480) || (touch.x >= 643 && touch.x <= 720 && touch.y >= 405 && touch.y <= 480))) {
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
                    if (touch.action == 0 && ((touch.x >= 752 && touch.x <= 800 && touch.y >= 265 && touch.y <= 480) || (touch.x >= 720 && touch.x <= 800 && touch.y >= 405 && touch.y <= 480))) {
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
                                    this.cameraX = 320;
                                    this.cameraY = 280;
                                    this.fadeCountdown = 30;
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
                                    this.actions.onStageCleared();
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
                    if (touch.action == 0 && touch.x >= 53 && touch.x <= 100 && touch.y >= 271 && touch.y <= 400) {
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
                    if (touch.action == 0 && touch.x >= 146 && touch.x <= 192 && touch.y >= 271 && touch.y <= 400) {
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
                    if (touch.action == 0 && touch.x >= 289 && touch.x <= 336 && touch.y >= 311 && touch.y <= 400) {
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
                    if (touch.action == 0 && touch.x >= 378 && touch.x <= 427 && touch.y >= 311 && touch.y <= 400) {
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
                    if (touch.action == 0 && touch.x >= 469 && touch.x <= 517 && touch.y >= 311 && touch.y <= 400) {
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
                    if (touch.action == 0 && touch.x >= 612 && touch.x <= 660 && touch.y >= 271 && touch.y <= 400) {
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
                    if (touch.action == 0 && touch.x >= 707 && touch.x <= 751 && touch.y >= 271 && touch.y <= 400) {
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
            if (touch.action == 0 && this.interactive) {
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
                        this.isEnding = true;
                        advanceLevel();
                        this.isEnding = false;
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
            if (touch.action == 1) {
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
            this.fadeCountdown -= 2;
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
}
