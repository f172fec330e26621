package app.game;

import app.framework.BaseScreen;
import app.framework.Input;
import app.framework.Sprite;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

/**
 * The one screen for the lesson flow: level grid, per-level steps, quiz pads, piano keyboard,
 * page-strip slide and the intro after a level pick. All state lives in fields. handleTouchEvents
 * reads the touches and then does the whole per-frame update, so it must be called once per frame
 * even when no touches are queued.
 */
public class GameScreen extends BaseScreen {
    /**
     * Seconds per card face in the intro cycle. 0.08 s gives 12.5 faces a second, so the six faces
     * loop about twice a second. The field is static, so a change applies to every instance.
     */
    public static float frameTime = 0.08F;
    private int savedCorrectCount;
    private int savedWrongCount;
    private boolean slidingToFirstPage;
    private boolean slidingToFourthPage;
    private boolean level6BonusShown;
    boolean key1Down;
    boolean key2Down;
    boolean key3Down;
    boolean key4Down;
    boolean key5Down;
    boolean key6Down;
    boolean key7Down;
    boolean key8Down;
    boolean key9Down;
    boolean key10Down;
    boolean blackKeyDown;
    /**
     * The capacity of 6 matches the modulo 6 in the intro loop.
     */
    ArrayList<Sprite> cardFaces = new ArrayList<>(6);
    /**
     * Set by black-key touches to the left edge of the touched key's box. y is always 132.
     */
    int x = 53;
    int y = 132;
    float timer5 = 0.0F;
    private String statusMessage = "";
    private float statusTextSize = 30.0F;
    // opaque black
    private int statusTextColor = -16777216;
    GameActivity host;
    private int frameIndex;
    /**
     * Ramps from its current value to 255 by 4 per frame. Step changes drop it to 40.
     */
    private int fadeInAlpha;
    private int counter;
    /**
     * Offset of the page strip. The slide code keeps it between -800 and 0, which are its two
     * resting positions.
     */
    private int speedX;
    private int small;
    private boolean transitionDelay;
    /**
     * Keeps host.playIntro for level 11 to one call until the flag is cleared again.
     */
    private boolean completionShown;
    /**
     * Gates the back and next buttons and the piano keys. It is off from the level pick until the
     * intro finishes.
     */
    private boolean touchEnabled;
    private boolean showCharacterButton;
    private boolean moveCard;
    private boolean showCharacter;
    private boolean repeatLevel9Section;
    private boolean repeatLevel10Section;
    private boolean animatingOut;
    private boolean animatingIn;
    private boolean levelMenuOpen;
    /**
     * The six octave states pick the note bank of every key and the page the tabs slide to. The
     * first true flag in the order intro, menu, game, scores, shop, exit wins.
     */
    boolean isIntroState;
    boolean isMenuState;
    boolean isGameState;
    boolean isScoresState;
    boolean isShopState;
    boolean isExitState;
    private boolean animating;
    /**
     * Compared by reference with Assets.menuPage1 to menuPage6 to find the page the strip rests
     * on.
     */
    private Sprite cornerMenu;
    private int levelIndex;
    /**
     * Level N above 4 opens only when this is greater than N - 1.
     */
    int unlockedLevels;
    private boolean awaitingTap;
    private int messageTimer;
    /**
     * Counts down from 280 to 138 during the intro, and switches the title text to white below
     * 220.
     */
    private int introTimer;
    private int titleX;
    private int rewardX;
    private int rewardY;
    private int bannerOffset;
    private int bannerTimer;
    /**
     * Set to 140 on every accepted tune key and whenever a tune is entered or left.
     */
    private int charTransitionDelay;
    private int rewardScale;
    /**
     * Compared by reference. Assets.returnImage turns next on a result step into a step back.
     */
    private Sprite image;
    private Sprite secondaryImage;
    private boolean middleAnim;
    /**
     * expectKey1 to expectKey5 hold the key groups the tune accepts next, and more than one may be
     * true at once. expectKey1 is answered by keys 1 and 8, expectKey2 by keys 2 and 9, expectKey3
     * by keys 3 and 10, expectKey4 by key 4 and also key 9 on level 7, and expectKey5 by key 5.
     */
    private boolean expectKey1;
    private boolean expectKey2;
    private boolean expectKey3;
    private boolean expectKey4;
    private boolean expectKey5;
    private boolean rewardMoving;
    private boolean rewardMovingAlt;
    /**
     * Set to 805 when a tune is entered, 249 when it finishes, and near the right edge when a
     * bonus image appears.
     */
    private int panelX;
    private int panelY;
    /**
     * Picks the right pad on the level 4 and 5 quiz steps. It is reset to 0 by every back and next
     * press.
     */
    private int patternIndex;
    /**
     * On tune steps, the running position in the tune, read after onRoundEnd. On quiz steps, the
     * number of hits.
     */
    private int correctCount;
    private int wrongCount;
    long timer2;
    /**
     * The level picked in the grid, from 1 to 12. It chooses the per-frame update and the hit
     * rules.
     */
    private int levelTarget;
    /**
     * The StepNDone flags are set when a step is finished. On levels 4 and 5 they let next move
     * past the step; on levels 6 to 10 they keep each finish sound to the first completion.
     */
    private boolean level4Step5Done;
    private boolean level4Step9Done;
    private boolean level4Step11Done;
    private boolean level4Step13Done;
    private boolean level5Step5Done;
    private boolean level5Step10Done;
    private boolean level5Step17Done;
    private boolean level5Step7Done;
    private boolean level5Step12Done;
    private boolean level5Step19Done;
    private boolean level6Step12Done;
    private boolean level6Step17Done;
    private boolean level7Step8Done;
    private boolean level7BonusShown;
    private boolean level8BonusShown;
    private boolean level8SecondBonusShown;
    private boolean level8Step7Done;
    private boolean level8Step11Done;
    private boolean level10Step19Done;
    private boolean level9BonusShown;
    private boolean level9ThirdBonusShown;
    private boolean level9SecondBonusShown;
    private boolean level10BonusShown;
    private boolean level9Step10Done;
    private Sprite footerMenu;
    private int floaterAlpha;
    private int floaterAltAlpha;
    private int floaterY;
    private int floaterX;
    private int floaterAltY;
    private int floaterAltX;
    Sprite characterButton;
    Sprite buttonTexture;
    Sprite cardsTexture;
    /**
     * Must be set before a floating scene is shown, because nextInt is called whenever a floater
     * respawns.
     */
    Random random;

    /**
     * Tests each queued touch in order against every hit box below. Apart from the level 1 pick,
     * nothing exits early, so a touch that lands in more than one box triggers each of them, in
     * the order they appear here. Boxes are inclusive pixel rectangles in screen coordinates.
     * After the loop it runs the per-frame update. deltaTime is the frame time in seconds and
     * drives every speed written as "per second" below.
     */
    private void handleTouchEvents(List<Input.TouchEvent> touchEvents, float deltaTime) {
        int len = touchEvents.size();
        Input.TouchEvent event = null;
        for (int i = 0; i < len; i++) {
            try {
                event = touchEvents.get(i);
            } catch (Exception ignored) {
            }
            // action 0 is a touch down, 1 a touch up
            if (awaitingTap && event.action == 0) {
                titleX = 146;
                transitionDelay = true;
                showCharacterButton = true;
                awaitingTap = false;
            }

            // The corner button toggles the level grid. It responds only after moveCard is set at
            // the end of the intro.
            if (moveCard && event.action == 0) {
                if (event.x >= 702 && event.x <= 798) {
                    if (event.y >= 132 && event.y <= 186) {
                        levelMenuOpen = !levelMenuOpen;
                    }
                }
            }

            // previous step
            if (touchEnabled && event.action == 0) {
                // The back button is the box x 0 to 76, y 106 to 182. It does not overlap the next
                // button, so one tap triggers at most one of them.
                if (event.x >= 0 && event.x <= 76) {
                    if (event.y >= 106 && event.y <= 182) {
                        // A step change restarts the fade from 40 and the quiz and tune counters
                        // from zero.
                        fadeInAlpha = 40;
                        correctCount = 0;
                        wrongCount = 0;
                        patternIndex = 0;

                        // Level 4 back goes from 7 to 5, 11 to 9, 13 to 11 and 17 to 15. Every
                        // other step goes back one.
                        switch (levelTarget) {
                            case 4:
                                if (levelIndex == 7) {
                                    levelIndex = 5;
                                } else if (levelIndex == 11) {
                                    levelIndex = 9;
                                } else if (levelIndex == 13) {
                                    levelIndex = 11;
                                } else if (levelIndex == 17) {
                                    levelIndex = 15;
                                } else {
                                    // Nothing stops the index at 1. A back press at step 1 gives
                                    // 0, and the fade ramps at the end of the method run only
                                    // while levelIndex > 0.
                                    levelIndex--;
                                }
                                break;
                            // Level 5 back goes from 7 to 5, 9 to 7, 12 to 10, 14 to 12, 19 to 17
                            // and 21 to 19. Next makes the matching two-step jumps once each quiz
                            // step is done.
                            case 5:
                                if (levelIndex == 7) {
                                    levelIndex = 5;
                                } else if (levelIndex == 9) {
                                    levelIndex = 7;
                                } else if (levelIndex == 12) {
                                    levelIndex = 10;
                                } else if (levelIndex == 14) {
                                    levelIndex = 12;
                                } else if (levelIndex == 19) {
                                    levelIndex = 17;
                                } else if (levelIndex == 21) {
                                    levelIndex = 19;
                                } else {
                                    levelIndex--;
                                }
                                break;
                            case 6:
                                // Back from the result steps 13 to 15 returns to step 11 and
                                // re-arms expectKey1, so entering the tune again starts at its
                                // first key. Back from 18 or 19 returns to 15 and arms expectKey5.
                                if (levelIndex == 13 || levelIndex == 14 || levelIndex == 15) {
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    levelIndex = 11;
                                    middleAnim = false;
                                    expectKey1 = true;
                                } else if (levelIndex == 18 || levelIndex == 19) {
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    levelIndex = 15;
                                    middleAnim = false;
                                    expectKey5 = true;
                                } else {
                                    levelIndex--;
                                }

                                // Level 6 highlights steps 8, 12 and 17. The same list is used in
                                // the next-step branch, so the two must be kept in step.
                                if (levelIndex == 8 || levelIndex == 12 || levelIndex == 17) {
                                    host.showHighlight();
                                } else {
                                    host.hideHighlight();
                                }
                                break;
                            case 7:
                                // Level 7 back from 9 to 11 returns to 7 and arms expectKey4. The
                                // highlighted steps are 6, 8 and 14.
                                if (levelIndex == 9 || levelIndex == 10 || levelIndex == 11) {
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    levelIndex = 7;
                                    middleAnim = false;
                                    expectKey4 = true;
                                } else {
                                    levelIndex--;
                                }

                                if (levelIndex == 6 || levelIndex == 8 || levelIndex == 14) {
                                    host.showHighlight();
                                } else {
                                    host.hideHighlight();
                                }
                                break;
                            case 8:
                                // Level 8 back from 8 or 9 returns to 5 with expectKey4, and from
                                // 12 to 14 returns to 9 with expectKey1. The highlighted steps are
                                // 4, 7 and 11.
                                if (levelIndex == 8 || levelIndex == 9) {
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    levelIndex = 5;
                                    middleAnim = false;
                                    expectKey4 = true;
                                } else if (levelIndex == 12 || levelIndex == 13 || levelIndex == 14) {
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    levelIndex = 9;
                                    middleAnim = false;
                                    expectKey1 = true;
                                } else {
                                    levelIndex--;
                                }
                                if (levelIndex == 4 || levelIndex == 7 || levelIndex == 11) {
                                    host.showHighlight();
                                } else {
                                    host.hideHighlight();
                                }
                                break;
                            case 9:
                                // On level 9 the tune step 10 itself is in this list, so back from
                                // the tune returns to step 6 with expectKey3.
                                if (levelIndex == 10 || levelIndex == 11 || levelIndex == 12) {
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    levelIndex = 6;
                                    middleAnim = false;
                                    expectKey3 = true;
                                } else {
                                    levelIndex--;
                                }
                                if (levelIndex == 4 || levelIndex == 10) {
                                    host.showHighlight();
                                } else {
                                    host.hideHighlight();
                                }
                                break;
                            case 10:
                                // On level 10 the tune step 19 is in this list, so back from it
                                // returns to 15 with expectKey3.
                                if (levelIndex == 19 || levelIndex == 20 || levelIndex == 21) {
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    levelIndex = 15;
                                    middleAnim = false;
                                    expectKey3 = true;
                                } else {
                                    levelIndex--;
                                }
                                if (levelIndex == 19) {
                                    host.showHighlight();
                                } else {
                                    host.hideHighlight();
                                }
                                break;
                        }

                        // These two calls run for every level, including those with no case above,
                        // where levelIndex is left unchanged.
                        host.setStageHighlight(levelIndex);
                        setMenuOffset(levelIndex);
                    }
                }
            }

            // next step
            if (touchEnabled && event.action == 0) {
                // The next button is the box x 590 to 666, y 106 to 182.
                if (event.x >= 590 && event.x <= 666) {
                    if (event.y >= 106 && event.y <= 182) {
                        fadeInAlpha = 40;
                        correctCount = 0;
                        wrongCount = 0;
                        patternIndex = 0;

                        switch (levelTarget) {
                            case 4:
                                // Quiz steps 5, 9, 11 and 13 hold until their Done flag is set.
                                // Next then jumps two steps, passing over the step in between.
                                if (levelIndex == 5) {
                                    if (level4Step5Done)
                                        levelIndex = 7;
                                } else if (levelIndex == 6 || levelIndex == 10 || levelIndex == 12 || levelIndex == 14) {
                                    // When image is Assets.returnImage, next on these steps goes
                                    // back one step instead of forward.
                                    if (image == Assets.returnImage) {
                                        levelIndex--;
                                    } else {
                                        levelIndex++;
                                    }
                                } else if (levelIndex == 9) {
                                    if (level4Step9Done)
                                        levelIndex = 11;
                                } else if (levelIndex == 11) {
                                    if (level4Step11Done) {
                                        levelIndex = 13;
                                        host.playCueSound();
                                    }
                                } else if (levelIndex == 13) {
                                    if (level4Step13Done)
                                        levelIndex = 15;
                                } else {
                                    levelIndex++;
                                }
                                break;
                            case 5:
                                // Step 1 of levels 5 to 10 moves on only when PianoMainActivity's
                                // levelNUnlocked flag is true. Otherwise the index stays at 1 and
                                // completionShown is cleared.
                                if (levelIndex == 1) {
                                    if (PianoMainActivity.level5Unlocked)
                                        levelIndex++;
                                    else
                                        completionShown = false;
                                } else if (levelIndex == 5) {
                                    if (level5Step5Done) {
                                        levelIndex = 7;
                                        host.playCueSound();
                                    }
                                } else if (levelIndex == 6 || levelIndex == 8 || levelIndex == 11 || levelIndex == 13 || levelIndex == 18 || levelIndex == 20) {
                                    if (image == Assets.returnImage) {
                                        levelIndex--;
                                    } else {
                                        levelIndex++;
                                    }
                                } else if (levelIndex == 7) {
                                    if (level5Step7Done)
                                        levelIndex = 9;
                                } else if (levelIndex == 10) {
                                    if (level5Step10Done) {
                                        levelIndex = 12;
                                        host.playCueSound();
                                    }
                                } else if (levelIndex == 12) {
                                    if (level5Step12Done)
                                        levelIndex = 14;
                                } else if (levelIndex == 17) {
                                    if (level5Step17Done) {
                                        levelIndex = 19;
                                        host.playCueSound();
                                    }
                                } else if (levelIndex == 19) {
                                    if (level5Step19Done)
                                        levelIndex = 21;
                                } else {
                                    levelIndex++;
                                }
                                break;
                            case 6:
                                if (levelIndex == 1) {
                                    if (PianoMainActivity.level6Unlocked)
                                        levelIndex++;
                                    else
                                        completionShown = false;
                                } else if (levelIndex == 11) {
                                    // Entering level 6's first tune: pending state, counters and
                                    // reward motion are reset, the panel is parked at x 805, and
                                    // expectKey1 is armed for the first key.
                                    clearPendingStates();
                                    correctCount = 0;
                                    wrongCount = 0;
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    expectKey1 = true;
                                    levelIndex++;
                                    panelX = 805;
                                    middleAnim = false;
                                } else if (levelIndex == 12) {
                                    // Once the tune is done, next leaves step 12 straight for step
                                    // 15.
                                    if (level6Step12Done) {
                                        clearPendingStates();
                                        correctCount = 0;
                                        wrongCount = 0;
                                        levelIndex = 15;
                                        host.playCueSound();
                                    }
                                } else if (levelIndex == 13) {
                                    // On a result step, the return image sends the player back to
                                    // the step before the tune, with the tune's first key armed
                                    // again.
                                    if (image == Assets.returnImage) {
                                        rewardMoving = false;
                                        rewardMovingAlt = false;
                                        charTransitionDelay = 140;
                                        levelIndex = 11;
                                        middleAnim = false;
                                        expectKey1 = true;
                                    } else
                                        levelIndex++;
                                } else if (levelIndex == 16) {
                                    // Level 6's second tune, at step 17, starts with expectKey5.
                                    clearPendingStates();
                                    correctCount = 0;
                                    wrongCount = 0;
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    expectKey5 = true;
                                    levelIndex++;
                                    panelX = 805;
                                    middleAnim = false;
                                } else if (levelIndex == 17) {
                                    if (level6Step17Done) {
                                        clearPendingStates();
                                        correctCount = 0;
                                        wrongCount = 0;
                                        levelIndex = 19;
                                        host.playCueSound();
                                    }
                                } else if (levelIndex == 18) {
                                    if (image == Assets.returnImage) {
                                        rewardMoving = false;
                                        rewardMovingAlt = false;
                                        charTransitionDelay = 140;
                                        levelIndex = 15;
                                        middleAnim = false;
                                        expectKey5 = true;
                                    } else
                                        levelIndex++;
                                } else {
                                    levelIndex++;
                                }

                                if (levelIndex == 8 || levelIndex == 12 || levelIndex == 17) {
                                    host.showHighlight();
                                } else {
                                    host.hideHighlight();
                                }
                                break;
                            case 7:
                                if (levelIndex == 1) {
                                    if (PianoMainActivity.level7Unlocked)
                                        levelIndex++;
                                    else
                                        completionShown = false;
                                } else if (levelIndex == 7) {
                                    // Level 7's tune at step 8 starts with expectKey4.
                                    // level7BonusShown is cleared so the bonus can appear again on
                                    // this run.
                                    clearPendingStates();
                                    level7BonusShown = false;
                                    correctCount = 0;
                                    wrongCount = 0;
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    expectKey4 = true;
                                    levelIndex++;
                                    panelX = 805;
                                    middleAnim = false;
                                } else if (levelIndex == 8) {
                                    // After the tune is done, next goes from 8 to 11.
                                    if (level7Step8Done) {
                                        clearPendingStates();
                                        correctCount = 0;
                                        wrongCount = 0;
                                        levelIndex = 11;
                                        host.playCueSound();
                                    }
                                } else if (levelIndex == 9) {
                                    if (image == Assets.returnImage) {
                                        rewardMoving = false;
                                        rewardMovingAlt = false;
                                        charTransitionDelay = 140;
                                        levelIndex = 7;
                                        middleAnim = false;
                                        expectKey4 = true;
                                    } else
                                        levelIndex++;
                                } else {
                                    levelIndex++;
                                }

                                if (levelIndex == 6 || levelIndex == 8 || levelIndex == 14) {
                                    host.showHighlight();
                                } else {
                                    host.hideHighlight();
                                }
                                break;
                            case 8:
                                if (levelIndex == 1) {
                                    if (PianoMainActivity.level8Unlocked)
                                        levelIndex++;
                                    else
                                        completionShown = false;
                                } else if (levelIndex == 6) {
                                    // Level 8 has two tunes: step 7 starts with expectKey4 and
                                    // step 11 with expectKey1. After each is done, next goes from
                                    // 7 to 9 and from 11 to 14.
                                    clearPendingStates();
                                    level8BonusShown = false;
                                    correctCount = 0;
                                    wrongCount = 0;
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    expectKey4 = true;
                                    levelIndex++;
                                    panelX = 805;
                                    middleAnim = false;
                                } else if (levelIndex == 7) {
                                    if (level8Step7Done) {
                                        clearPendingStates();
                                        correctCount = 0;
                                        wrongCount = 0;
                                        levelIndex = 9;
                                        host.playCueSound();
                                    }
                                } else if (levelIndex == 8) {
                                    if (image == Assets.returnImage) {
                                        rewardMoving = false;
                                        rewardMovingAlt = false;
                                        charTransitionDelay = 140;
                                        levelIndex = 5;
                                        middleAnim = false;
                                        expectKey4 = true;
                                    } else
                                        levelIndex++;
                                } else if (levelIndex == 10) {
                                    clearPendingStates();
                                    level8SecondBonusShown = false;
                                    correctCount = 0;
                                    wrongCount = 0;
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    expectKey1 = true;
                                    levelIndex++;
                                    panelX = 805;
                                    middleAnim = false;
                                } else if (levelIndex == 11) {
                                    if (level8Step11Done) {
                                        clearPendingStates();
                                        correctCount = 0;
                                        wrongCount = 0;
                                        levelIndex = 14;
                                        host.playCueSound();
                                    }
                                } else if (levelIndex == 12) {
                                    if (image == Assets.returnImage) {
                                        rewardMoving = false;
                                        rewardMovingAlt = false;
                                        charTransitionDelay = 140;
                                        levelIndex = 9;
                                        middleAnim = false;
                                        expectKey1 = true;
                                    } else
                                        levelIndex++;
                                } else {
                                    levelIndex++;
                                }
                                if (levelIndex == 4 || levelIndex == 7 || levelIndex == 11) {
                                    host.showHighlight();
                                } else {
                                    host.hideHighlight();
                                }
                                break;
                            case 9:
                                if (levelIndex == 1) {
                                    if (PianoMainActivity.level9Unlocked)
                                        levelIndex++;
                                    else
                                        completionShown = false;
                                } else if (levelIndex == 8) {
                                    // Level 9's tune at step 10 starts with expectKey3. All three
                                    // bonus flags are cleared.
                                    clearPendingStates();
                                    level9BonusShown = false;
                                    level9ThirdBonusShown = false;
                                    level9SecondBonusShown = false;
                                    correctCount = 0;
                                    wrongCount = 0;
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    expectKey3 = true;
                                    levelIndex++;
                                    panelX = 805;
                                    middleAnim = false;
                                } else if (levelIndex == 10) {
                                    // Once the tune is done, next goes from 10 to 13 and plays no
                                    // cue sound.
                                    if (level9Step10Done) {
                                        clearPendingStates();
                                        correctCount = 0;
                                        wrongCount = 0;
                                        levelIndex = 13;
                                    }
                                } else if (levelIndex == 11) {
                                    if (image == Assets.returnImage) {
                                        rewardMoving = false;
                                        rewardMovingAlt = false;
                                        charTransitionDelay = 140;
                                        levelIndex = 6;
                                        middleAnim = false;
                                        expectKey3 = true;
                                    } else
                                        levelIndex++;
                                } else if (levelIndex == 13) {
                                    // Step 13 either sends the player back to step 6 once, when
                                    // repeatLevel9Section is set, clearing it, or moves on.
                                    clearPendingStates();
                                    correctCount = 0;
                                    wrongCount = 0;
                                    if (repeatLevel9Section) {
                                        levelIndex = 6;
                                        rewardMoving = false;
                                        rewardMovingAlt = false;
                                        charTransitionDelay = 140;
                                        expectKey3 = true;
                                        panelX = 805;
                                        middleAnim = false;
                                        repeatLevel9Section = false;
                                    } else
                                        levelIndex++;
                                } else {
                                    levelIndex++;
                                }
                                if (levelIndex == 4 || levelIndex == 10) {
                                    host.showHighlight();
                                } else {
                                    host.hideHighlight();
                                }
                                break;
                            case 10:
                                if (levelIndex == 1) {
                                    if (PianoMainActivity.level10Unlocked)
                                        levelIndex++;
                                    else
                                        completionShown = false;
                                } else if (levelIndex == 18) {
                                    // Level 10's tune at step 19 starts with expectKey1. Once
                                    // done, next goes to 22, and step 22 either repeats from 15
                                    // once or moves on.
                                    clearPendingStates();
                                    level10BonusShown = false;
                                    correctCount = 0;
                                    wrongCount = 0;
                                    rewardMoving = false;
                                    rewardMovingAlt = false;
                                    charTransitionDelay = 140;
                                    expectKey1 = true;
                                    levelIndex++;
                                    panelX = 805;
                                    middleAnim = false;
                                } else if (levelIndex == 19) {
                                    if (level10Step19Done) {
                                        clearPendingStates();
                                        correctCount = 0;
                                        wrongCount = 0;
                                        levelIndex = 22;
                                    }
                                } else if (levelIndex == 20) {
                                    if (image == Assets.returnImage) {
                                        rewardMoving = false;
                                        rewardMovingAlt = false;
                                        charTransitionDelay = 140;
                                        levelIndex = 15;
                                        middleAnim = false;
                                        expectKey3 = true;
                                    } else
                                        levelIndex++;
                                } else if (levelIndex == 22) {
                                    clearPendingStates();
                                    correctCount = 0;
                                    wrongCount = 0;
                                    if (repeatLevel10Section) {
                                        levelIndex = 15;
                                        rewardMoving = false;
                                        rewardMovingAlt = false;
                                        charTransitionDelay = 140;
                                        expectKey1 = true;
                                        panelX = 805;
                                        middleAnim = false;
                                        repeatLevel10Section = false;
                                    } else
                                        levelIndex++;
                                } else {
                                    levelIndex++;
                                }
                                if (levelIndex == 19) {
                                    host.showHighlight();
                                } else {
                                    host.hideHighlight();
                                }
                                break;
                        }

                        host.setStageHighlight(levelIndex);
                        setMenuOffset(levelIndex);
                    }
                }
            }

            // menu page tabs
            if (event.action == 0) {
                // Each of the six tabs sets the octave state. If the strip is not already on that
                // tab's page, it also starts a slide. The pages are ordered 1 to 6. Moving to a
                // higher page starts at 0 and slides to -800; moving to a lower page starts at
                // -800 and slides to 0. Page 1 always comes in from -800 and page 6 always from 0.
                if (event.x >= 283 && event.x <= 330) {
                    if (event.y >= 255 && event.y <= 283) {
                        setIntroState();
                        if (cornerMenu != Assets.menuPage1) {
                            animating = true;
                            speedX = -800;
                        }
                    }
                }
            }

            if (event.action == 0) {
                if (event.x >= 307 && event.x <= 354) {
                    if (event.y >= 255 && event.y <= 283) {
                        setMenuState();
                        if (cornerMenu != Assets.menuPage2) {
                            animating = true;
                            if (cornerMenu == Assets.menuPage1) {
                                speedX = 0;
                            } else if (cornerMenu == Assets.menuPage3 || cornerMenu == Assets.menuPage4
                                    || cornerMenu == Assets.menuPage5 || cornerMenu == Assets.menuPage6) {
                                speedX = -800;
                            }
                        }
                    }
                }
            }

            if (event.action == 0) {
                if (event.x >= 342 && event.x <= 389) {
                    if (event.y >= 255 && event.y <= 283) {
                        setGameState();
                        if (cornerMenu != Assets.menuPage3) {
                            animating = true;
                            if (cornerMenu == Assets.menuPage1 || cornerMenu == Assets.menuPage2) {
                                speedX = 0;
                            } else if (cornerMenu == Assets.menuPage4 || cornerMenu == Assets.menuPage5
                                    || cornerMenu == Assets.menuPage6) {
                                speedX = -800;
                            }
                        }
                    }
                }
            }

            if (event.action == 0) {
                if (event.x >= 388 && event.x <= 435) {
                    if (event.y >= 255 && event.y <= 283) {
                        setScoresState();
                        if (cornerMenu != Assets.menuPage4) {
                            animating = true;
                            if (cornerMenu == Assets.menuPage1 || cornerMenu == Assets.menuPage2
                                    || cornerMenu == Assets.menuPage3) {
                                speedX = 0;
                            } else if (cornerMenu == Assets.menuPage5 || cornerMenu == Assets.menuPage6) {
                                speedX = -800;
                            }
                        }
                    }
                }
            }

            if (event.action == 0) {
                if (event.x >= 434 && event.x <= 481) {
                    if (event.y >= 255 && event.y <= 283) {
                        setShopState();
                        if (cornerMenu != Assets.menuPage5) {
                            animating = true;
                            if (cornerMenu == Assets.menuPage1 || cornerMenu == Assets.menuPage2
                                    || cornerMenu == Assets.menuPage3 || cornerMenu == Assets.menuPage4) {
                                speedX = 0;
                            } else if (cornerMenu == Assets.menuPage6) {
                                speedX = -800;
                            }
                        }
                    }
                }
            }

            if (event.action == 0) {
                if (event.x >= 475 && event.x <= 522) {
                    if (event.y >= 255 && event.y <= 283) {
                        setExitState();
                        if (cornerMenu != Assets.menuPage6) {
                            animating = true;
                            speedX = 0;
                        }
                    }
                }
            }

            // The left arrow stops any tab slide and sets animatingIn, starting from -800, unless
            // the strip is already on page 1. updateTransition drives it from there.
            if (event.action == 0) {
                if (event.x >= 191 && event.x <= 279) {
                    if (event.y >= 254 && event.y <= 286) {
                        if (cornerMenu != Assets.menuPage1) {
                            animatingIn = true;
                        }
                        animating = false;
                        speedX = -800;
                    }
                }
            }
            // The right arrow stops any tab slide and sets animatingOut, starting from 0, unless
            // the strip is already on page 6.
            if (event.action == 0) {
                if (event.x >= 524 && event.x <= 615) {
                    if (event.y >= 253 && event.y <= 286) {
                        if (cornerMenu != Assets.menuPage6) {
                            animatingOut = true;
                        }
                        animating = false;
                        speedX = 0;
                    }
                }
            }

            // piano keys
            if (levelTarget > 5 && touchEnabled && !levelMenuOpen) {
                if (event.action == 0) {
                    if ((event.x >= 0 && event.x <= 47 && event.y >= 265 && event.y <= 480) ||
                            (event.x >= 0 && event.x <= 80 && event.y >= 405 && event.y <= 480)) {
                        // The note is the key number plus seven times the octave state. Key 1
                        // plays whiteNote1, 8, 15, 22, 29 or 36 for the intro, menu, game, scores,
                        // shop and exit states, and key 10 in the exit state plays whiteNote45. If
                        // no state flag is true, no note sounds, but the tune logic below still
                        // runs.
                        if (isIntroState)
                            Assets.whiteNote1.play(1.0F);
                        else if (isMenuState)
                            Assets.whiteNote8.play(1.0F);
                        else if (isGameState)
                            Assets.whiteNote15.play(1.0F);
                        else if (isScoresState)
                            Assets.whiteNote22.play(1.0F);
                        else if (isShopState)
                            Assets.whiteNote29.play(1.0F);
                        else if (isExitState)
                            Assets.whiteNote36.play(1.0F);
                        key1Down = true;
                        // Tune rule for every play step. A key branch answers only while its
                        // expectKey flag is set. It calls onRoundEnd, clears its own flag, and
                        // then reads correctCount to decide which flag to arm next. The count is
                        // read after onRoundEnd has run, so the thresholds refer to the value left
                        // by that call. If the count matches none of the listed values, the branch
                        // arms nothing. Any other flag that was already set stays set. A key whose
                        // flag is not set goes to onRoundStart instead.
                        if (levelTarget == 6) {
                            // Level 6 step 12 uses only the expectKey1 to expectKey3 groups. Here
                            // a count of 1 or 2 re-arms key 1, 3 hands over to key 2, 7 hands over
                            // to key 3, and 11 ends the tune. The key 2 and key 3 branches of the
                            // same step take up the chain from there, for example key 2 at count 4
                            // arms key 3.
                            if (levelIndex == 12) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    if (correctCount == 1 || correctCount == 2) {
                                        expectKey1 = true;
                                    } else if (correctCount == 3) {
                                        expectKey2 = true;
                                    } else if (correctCount == 7) {
                                        expectKey3 = true;
                                    } else if (correctCount == 11) {
                                        // Finishing a tune. The Done flag limits the host sound to
                                        // the first completion only; later completions skip it.
                                        // The counts are copied into savedCorrectCount and
                                        // savedWrongCount before the live counters are zeroed, so
                                        // they survive the reset. The panel restarts at (249,
                                        // -200).
                                        if (!level6Step12Done) {
                                            host.stopWaveSound();
                                            level6Step12Done = true;
                                        }
                                        levelIndex = 13;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                        middleAnim = false;
                                        clearPendingStates();
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        host.hideHighlight();
                                    }
                                    // Reset on every accepted key of a tune, whether or not the
                                    // count matched a listed value.
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 17) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    // Step 17 ends only on key 1 at count 25. Inside step 17, key
                                    // 1 is armed only by the key 2 branch at count 24.
                                    if (correctCount == 25) {
                                        if (!level6Step17Done) {
                                            host.playWave();
                                            level6Step17Done = true;
                                        }
                                        middleAnim = false;
                                        clearPendingStates();
                                        levelIndex = 18;
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                        host.playCueSound();
                                    }
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 7) {
                            if (levelIndex == 8) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    // At count 15 both key 5 and key 3 are armed. Whichever of
                                    // them answers clears only its own flag, so the other stays
                                    // armed.
                                    if (correctCount == 14)
                                        expectKey1 = true;
                                    else if (correctCount == 15) {
                                        expectKey5 = true;
                                        expectKey3 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 8) {
                            if (levelIndex == 7) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    // Level 8 step 7: counts 7, 9, 20 and 22 hand over to key 2.
                                    // Counts 7 and 20 also start middleAnim.
                                    if (correctCount == 7 || correctCount == 9 || correctCount == 20 || correctCount == 22) {
                                        expectKey2 = true;
                                        if (correctCount == 7 || correctCount == 20) {
                                            middleAnim = true;
                                        }
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 11) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    // Level 8 step 11: counts 1, 2, 10 and 11 re-arm key 1, counts
                                    // 3 and 12 hand over to key 5, and count 18 ends the tune and
                                    // moves to step 12.
                                    if (correctCount == 1 || correctCount == 2 || correctCount == 10 || correctCount == 11) {
                                        expectKey1 = true;
                                    } else if (correctCount == 3 || correctCount == 12) {
                                        expectKey5 = true;
                                    } else if (correctCount == 18) {
                                        if (!level8Step11Done) {
                                            host.playWarning();
                                            level8Step11Done = true;
                                        }
                                        middleAnim = false;
                                        clearPendingStates();
                                        levelIndex = 12;
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                        host.playCueSound();
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 9) {
                            if (levelIndex == 10) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    // Level 9 step 10: counts 9 and 34 hand over to key 2. Count
                                    // 49 ends the tune, and two extra notes sound together with
                                    // the finishing press.
                                    if (correctCount == 9 || correctCount == 34) {
                                        expectKey2 = true;
                                    } else if (correctCount == 49) {
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote15.play(1.0F);
                                        if (!level9Step10Done) {
                                            host.playFireworks1();
                                            level9Step10Done = true;
                                        }
                                        middleAnim = false;
                                        clearPendingStates();
                                        levelIndex = 11;
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 10) {
                            if (levelIndex == 19) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    // Level 10 step 19: counts 1 and 5 hand over to key 2 with
                                    // three extra notes. 23 and 26 arm key 5, 4, 22 and 25 re-arm
                                    // key 1, 8 arms key 3, 18 arms key 5, and 28 ends the tune and
                                    // moves to step 20.
                                    if (correctCount == 1 || correctCount == 5) {
                                        expectKey2 = true;
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote17.play(1.0F);
                                        Assets.whiteNote15.play(1.0F);
                                    } else if (correctCount == 23 || correctCount == 26) {
                                        expectKey5 = true;
                                    } else if (correctCount == 4 || correctCount == 22 || correctCount == 25) {
                                        expectKey1 = true;
                                        if (correctCount == 22)
                                            middleAnim = true;
                                    } else if (correctCount == 8) {
                                        expectKey3 = true;
                                    } else if (correctCount == 18) {
                                        expectKey5 = true;
                                    } else if (correctCount == 28) {
                                        if (!level10Step19Done) {
                                            host.playFireworks3();
                                            level10Step19Done = true;
                                        }
                                        middleAnim = false;
                                        clearPendingStates();
                                        levelIndex = 20;
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                        host.playCueSound();
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        }
                    }
                }

                // Key 2 answers expectKey2. Key 9 below uses the same count tables on levels 6, 8,
                // 9 and 10, so a change to one must be made to the other.
                if (event.action == 0) {
                    if ((event.x >= 101 && event.x <= 141 && event.y >= 265 && event.y <= 480) ||
                            (event.x >= 83 && event.x <= 159 && event.y >= 405 && event.y <= 480)) {
                        if (isIntroState)
                            Assets.whiteNote2.play(1.0F);
                        else if (isMenuState)
                            Assets.whiteNote9.play(1.0F);
                        else if (isGameState)
                            Assets.whiteNote16.play(1.0F);
                        else if (isScoresState)
                            Assets.whiteNote23.play(1.0F);
                        else if (isShopState)
                            Assets.whiteNote30.play(1.0F);
                        else if (isExitState)
                            Assets.whiteNote37.play(1.0F);
                        key2Down = true;
                        if (levelTarget == 6) {
                            if (levelIndex == 12) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 4) {
                                        expectKey3 = true;
                                    } else if (correctCount == 6) {
                                        expectKey1 = true;
                                        middleAnim = true;
                                    } else if (correctCount == 9) {
                                        expectKey2 = true;
                                    } else if (correctCount == 10) {
                                        expectKey1 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 17) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 16) {
                                        expectKey4 = true;
                                    } else if (correctCount == 20) {
                                        expectKey5 = true;
                                    } else if (correctCount == 24) {
                                        expectKey1 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 7) {
                            if (levelIndex == 8) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 4 || correctCount == 12) {
                                        expectKey2 = true;
                                    } else if (correctCount == 5) {
                                        expectKey5 = true;
                                        expectKey4 = true;
                                    } else if (correctCount == 13) {
                                        expectKey1 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 8) {
                            if (levelIndex == 7) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 8 || correctCount == 21) {
                                        expectKey1 = true;
                                    } else if (correctCount == 10 || correctCount == 23) {
                                        expectKey3 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 11) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 9) {
                                        panelX = 700;
                                        expectKey1 = true;
                                        level8SecondBonusShown = true;
                                        image = Assets.level8SecondBonusImage;
                                        middleAnim = false;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 9) {
                            if (levelIndex == 10) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 10 || correctCount == 22 || correctCount == 35) {
                                        expectKey3 = true;
                                    } else if (correctCount == 21 || correctCount == 46) {
                                        expectKey2 = true;
                                    } else if (correctCount == 24) {
                                        expectKey5 = true;
                                        Assets.whiteNote19.play(1.0F);
                                    } else if (correctCount == 48) {
                                        expectKey1 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 10) {
                            if (levelIndex == 19) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 2 || correctCount == 6) {
                                        expectKey3 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        }
                    }
                }

                if (event.action == 0) {
                    if ((event.x >= 194 && event.x <= 238 && event.y >= 305 && event.y <= 480) ||
                            (event.x >= 161 && event.x <= 238 && event.y >= 405 && event.y <= 480)) {
                        if (isIntroState)
                            Assets.whiteNote3.play(1.0F);
                        else if (isMenuState)
                            Assets.whiteNote10.play(1.0F);
                        else if (isGameState)
                            Assets.whiteNote17.play(1.0F);
                        else if (isScoresState)
                            Assets.whiteNote24.play(1.0F);
                        else if (isShopState)
                            Assets.whiteNote31.play(1.0F);
                        else if (isExitState)
                            Assets.whiteNote38.play(1.0F);
                        key3Down = true;
                        if (levelTarget == 6) {
                            if (levelIndex == 12) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 5 || correctCount == 8) {
                                        expectKey2 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 17) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 2 || correctCount == 5 || correctCount == 9 || correctCount == 12) {
                                        expectKey4 = true;
                                        if (correctCount == 12) {
                                            panelX = 700;
                                            level6BonusShown = true;
                                            image = Assets.level6BonusImage;
                                            middleAnim = false;
                                        }
                                    } else if (correctCount == 23) {
                                        expectKey2 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 7) {
                            if (levelIndex == 8) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 2) {
                                        expectKey3 = true;
                                    } else if (correctCount == 7 || correctCount == 8 || correctCount == 16 || correctCount == 19) {
                                        expectKey5 = true;
                                        if (correctCount == 16) {
                                            middleAnim = true;
                                        }
                                        // The count is lowered after the threshold check. The key
                                        // 5 branch therefore compares against the lowered value on
                                        // its next press.
                                        correctCount--;
                                    } else if (correctCount == 3 || correctCount == 11) {
                                        expectKey2 = true;
                                    } else if (correctCount == 20) {
                                        if (!level7Step8Done) {
                                            host.playCue5();
                                            level7Step8Done = true;
                                        }
                                        middleAnim = false;
                                        clearPendingStates();
                                        levelIndex = 9;
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                        host.playCueSound();
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 8) {
                            if (levelIndex == 7) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 11 || correctCount == 24) {
                                        expectKey4 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 11) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 6 || correctCount == 7 || correctCount == 15 || correctCount == 16) {
                                        expectKey3 = true;
                                    } else if (correctCount == 8) {
                                        expectKey2 = true;
                                    } else if (correctCount == 17) {
                                        expectKey1 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 9) {
                            if (levelIndex == 10) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 1 || correctCount == 2 || correctCount == 3 || correctCount == 4 || correctCount == 5 || correctCount == 6 || correctCount == 17 || correctCount == 18 || correctCount == 19 || correctCount == 26 || correctCount == 27 || correctCount == 28 || correctCount == 29 || correctCount == 30 || correctCount == 31 || correctCount == 42 || correctCount == 43) {
                                        expectKey3 = true;
                                        if (correctCount == 1 || correctCount == 4 || correctCount == 26 || correctCount == 29) {
                                            Assets.whiteNote19.play(1.0F);
                                            Assets.whiteNote15.play(1.0F);
                                        }
                                        if (correctCount == 19)
                                            middleAnim = true;
                                    } else if (correctCount == 44) {
                                        expectKey5 = true;
                                        middleAnim = true;
                                    } else if (correctCount == 7 || correctCount == 32) {
                                        expectKey5 = true;
                                        middleAnim = true;
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote15.play(1.0F);
                                    } else if (correctCount == 11 || correctCount == 36) {
                                        expectKey4 = true;
                                        panelX = 700;
                                        middleAnim = false;
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote15.play(1.0F);
                                        if (correctCount == 11) {
                                            level9BonusShown = true;
                                            image = Assets.level9BonusImage;
                                        } else if (correctCount == 36) {
                                            level9SecondBonusShown = true;
                                            image = Assets.level9SecondBonusImage;
                                        }
                                    } else if (correctCount == 20 || correctCount == 23) {
                                        expectKey2 = true;
                                        if (correctCount == 20) {
                                            Assets.whiteNote16.play(1.0F);
                                        }
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 10) {
                            if (levelIndex == 19) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 3 || correctCount == 7 || correctCount == 17 || correctCount == 21) {
                                        expectKey1 = true;
                                    } else if (correctCount == 9 || correctCount == 12) {
                                        expectKey4 = true;
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote17.play(1.0F);
                                        Assets.whiteNote15.play(1.0F);
                                        if (correctCount == 9) {
                                            middleAnim = true;
                                        }
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        }
                    }
                }

                if (event.action == 0) {
                    if ((event.x >= 242 && event.x <= 284 && event.y >= 305 && event.y <= 480) ||
                            (event.x >= 242 && event.x <= 319 && event.y >= 405 && event.y <= 480)) {
                        if (isIntroState)
                            Assets.whiteNote4.play(1.0F);
                        else if (isMenuState)
                            Assets.whiteNote11.play(1.0F);
                        else if (isGameState)
                            Assets.whiteNote18.play(1.0F);
                        else if (isScoresState)
                            Assets.whiteNote25.play(1.0F);
                        else if (isShopState)
                            Assets.whiteNote32.play(1.0F);
                        else if (isExitState)
                            Assets.whiteNote39.play(1.0F);
                        key4Down = true;
                        if (levelTarget == 6) {
                            if (levelIndex == 12) {
                                onRoundStart();
                            } else if (levelIndex == 17) {
                                if (expectKey4) {
                                    onRoundEnd();
                                    expectKey4 = false;
                                    if (correctCount == 3 || correctCount == 6 || correctCount == 10) {
                                        expectKey5 = true;
                                    } else if (correctCount == 13 || correctCount == 14 || correctCount == 17 || correctCount == 18) {
                                        expectKey4 = true;
                                    } else if (correctCount == 15 || correctCount == 19) {
                                        expectKey2 = true;
                                    } else if (correctCount == 22) {
                                        expectKey3 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 7) {
                            if (levelIndex == 8) {
                                if (expectKey4) {
                                    onRoundEnd();
                                    expectKey4 = false;
                                    if (correctCount == 1 || correctCount == 10) {
                                        expectKey3 = true;
                                    } else if (correctCount == 6 || correctCount == 9 || correctCount == 17 || correctCount == 18) {
                                        expectKey5 = true;
                                        // The count is lowered before the inner check. The
                                        // middleAnim test below therefore sees 6 after a press
                                        // that matched 7.
                                        correctCount--;
                                        if (correctCount == 6) {
                                            middleAnim = true;
                                        }
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 8) {
                            if (levelIndex == 7) {
                                if (expectKey4) {
                                    onRoundEnd();
                                    expectKey4 = false;
                                    if (correctCount == 1 || correctCount == 2 || correctCount == 5 || correctCount == 12 || correctCount == 13 || correctCount == 14 || correctCount == 15 || correctCount == 18 || correctCount == 25) {
                                        expectKey4 = true;
                                        if (correctCount == 13) {
                                            panelX = 700;
                                            level8BonusShown = true;
                                            image = Assets.level8BonusImage;
                                            middleAnim = false;
                                        }
                                    } else if (correctCount == 3 || correctCount == 16) {
                                        expectKey5 = true;
                                    } else if (correctCount == 6 || correctCount == 19) {
                                        expectKey1 = true;
                                        middleAnim = true;
                                    } else if (correctCount == 26) {
                                        if (!level8Step7Done) {
                                            host.playCue7();
                                            level8Step7Done = true;
                                        }
                                        middleAnim = false;
                                        clearPendingStates();
                                        levelIndex = 8;
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                        host.playCueSound();
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 11) {
                                if (expectKey4) {
                                    onRoundEnd();
                                    expectKey4 = false;
                                    if (correctCount == 5 || correctCount == 14) {
                                        expectKey3 = true;
                                        middleAnim = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 9) {
                            if (levelIndex == 10) {
                                if (expectKey4) {
                                    onRoundEnd();
                                    expectKey4 = false;
                                    if (correctCount == 12 || correctCount == 13 || correctCount == 14 || correctCount == 15 || correctCount == 37 || correctCount == 38 || correctCount == 39 || correctCount == 40) {
                                        expectKey4 = true;
                                        if (correctCount == 12 || correctCount == 37) {
                                            Assets.whiteNote19.play(1.0F);
                                            Assets.whiteNote16.play(1.0F);
                                        }
                                    } else if (correctCount == 16 || correctCount == 41) {
                                        expectKey3 = true;
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote15.play(1.0F);
                                    } else if (correctCount == 47) {
                                        expectKey2 = true;
                                        Assets.whiteNote19.play(1.0F);
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 10) {
                            if (levelIndex == 19) {
                                if (expectKey4) {
                                    onRoundEnd();
                                    expectKey4 = false;
                                    if (correctCount == 10 || correctCount == 13) {
                                        expectKey5 = true;
                                    } else if (correctCount == 16 || correctCount == 20) {
                                        expectKey3 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        }
                    }
                }

                if (event.action == 0) {
                    if ((event.x >= 338 && event.x <= 375 && event.y >= 305 && event.y <= 480) ||
                            (event.x >= 332 && event.x <= 400 && event.y >= 405 && event.y <= 480)) {
                        if (isIntroState)
                            Assets.whiteNote5.play(1.0F);
                        else if (isMenuState)
                            Assets.whiteNote12.play(1.0F);
                        else if (isGameState)
                            Assets.whiteNote19.play(1.0F);
                        else if (isScoresState)
                            Assets.whiteNote26.play(1.0F);
                        else if (isShopState)
                            Assets.whiteNote33.play(1.0F);
                        else if (isExitState)
                            Assets.whiteNote40.play(1.0F);
                        key5Down = true;
                        if (levelTarget == 6) {
                            if (levelIndex == 12) {
                                onRoundStart();
                            } else if (levelIndex == 17) {
                                if (expectKey5) {
                                    onRoundEnd();
                                    expectKey5 = false;
                                    if (correctCount == 1 || correctCount == 4 || correctCount == 8 || correctCount == 11) {
                                        expectKey3 = true;
                                    } else if (correctCount == 7) {
                                        expectKey5 = true;
                                        middleAnim = true;
                                    } else if (correctCount == 21) {
                                        expectKey4 = true;
                                        middleAnim = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 7) {
                            if (levelIndex == 8) {
                                if (expectKey5) {
                                    onRoundEnd();
                                    expectKey5 = false;
                                    if (correctCount == 6 || correctCount == 7 || correctCount == 8 || correctCount == 9 || correctCount == 16 || correctCount == 17 || correctCount == 18 || correctCount == 19) {
                                        expectKey5 = true;
                                        if (correctCount == 6 || correctCount == 16) {
                                            middleAnim = true;
                                        }
                                    } else if (correctCount == 10) {
                                        expectKey5 = false;
                                        expectKey3 = true;
                                        panelX = 700;
                                        level7BonusShown = true;
                                        image = Assets.level7BonusImage;
                                        middleAnim = false;
                                    } else if (correctCount == 20) {
                                        if (!level7Step8Done) {
                                            host.playCue5();
                                            level7Step8Done = true;
                                        }
                                        middleAnim = false;
                                        clearPendingStates();
                                        levelIndex = 9;
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                        host.playCueSound();
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 8) {
                            if (levelIndex == 7) {
                                if (expectKey5) {
                                    onRoundEnd();
                                    expectKey5 = false;
                                    if (correctCount == 4 || correctCount == 17) {
                                        expectKey4 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 11) {
                                if (expectKey5) {
                                    onRoundEnd();
                                    expectKey5 = false;
                                    if (correctCount == 4 || correctCount == 13) {
                                        expectKey4 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 9) {
                            if (levelIndex == 10) {
                                if (expectKey5) {
                                    onRoundEnd();
                                    expectKey5 = false;
                                    if (correctCount == 8 || correctCount == 33) {
                                        expectKey1 = true;
                                    } else if (correctCount == 25) {
                                        expectKey3 = true;
                                        panelX = 700;
                                        level9ThirdBonusShown = true;
                                        image = Assets.level9ThirdBonusImage;
                                        middleAnim = false;
                                    } else if (correctCount == 45) {
                                        expectKey5 = true;
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote16.play(1.0F);
                                    } else if (correctCount == 46) {
                                        expectKey4 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 10) {
                            if (levelIndex == 19) {
                                if (expectKey5) {
                                    onRoundEnd();
                                    expectKey5 = false;
                                    if (correctCount == 11) {
                                        expectKey3 = true;
                                    } else if (correctCount == 14) {
                                        panelX = 700;
                                        expectKey5 = true;
                                        level10BonusShown = true;
                                        image = Assets.level10BonusImage;
                                        middleAnim = false;
                                    } else if (correctCount == 15 || correctCount == 19) {
                                        expectKey4 = true;
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote17.play(1.0F);
                                        Assets.whiteNote15.play(1.0F);
                                    } else if (correctCount == 24 || correctCount == 27) {
                                        expectKey1 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        }
                    }
                }

                if (event.action == 0) {
                    if ((event.x >= 429 && event.x <= 465 && event.y >= 305 && event.y <= 480) ||
                            (event.x >= 401 && event.x <= 479 && event.y >= 405 && event.y <= 480)) {
                        if (isIntroState)
                            Assets.whiteNote6.play(1.0F);
                        else if (isMenuState)
                            Assets.whiteNote13.play(1.0F);
                        else if (isGameState)
                            Assets.whiteNote20.play(1.0F);
                        else if (isScoresState)
                            Assets.whiteNote27.play(1.0F);
                        else if (isShopState)
                            Assets.whiteNote34.play(1.0F);
                        else if (isExitState)
                            Assets.whiteNote41.play(1.0F);
                        key6Down = true;
                        // Keys 6 and 7 and all black keys are never part of a tune. On any play
                        // step, including level 9 step 4, they always go to onRoundStart.
                        if ((levelTarget == 6 && (levelIndex == 12 || levelIndex == 17)) ||
                                (levelTarget == 7 && levelIndex == 8) ||
                                (levelTarget == 8 && (levelIndex == 7 || levelIndex == 11)) ||
                                (levelTarget == 9 && (levelIndex == 4 || levelIndex == 10)) ||
                                (levelTarget == 10 && levelIndex == 19)) {
                            onRoundStart();
                        }
                    }
                }

                if (event.action == 0) {
                    if ((event.x >= 518 && event.x <= 559 && event.y >= 305 && event.y <= 480) ||
                            (event.x >= 481 && event.x <= 559 && event.y >= 405 && event.y <= 480)) {
                        if (isIntroState)
                            Assets.whiteNote7.play(1.0F);
                        else if (isMenuState)
                            Assets.whiteNote14.play(1.0F);
                        else if (isGameState)
                            Assets.whiteNote21.play(1.0F);
                        else if (isScoresState)
                            Assets.whiteNote28.play(1.0F);
                        else if (isShopState)
                            Assets.whiteNote35.play(1.0F);
                        else if (isExitState)
                            Assets.whiteNote42.play(1.0F);
                        key7Down = true;
                        if ((levelTarget == 6 && (levelIndex == 12 || levelIndex == 17)) ||
                                (levelTarget == 7 && levelIndex == 8) ||
                                (levelTarget == 8 && (levelIndex == 7 || levelIndex == 11)) ||
                                (levelTarget == 9 && (levelIndex == 4 || levelIndex == 10)) ||
                                (levelTarget == 10 && levelIndex == 19)) {
                            onRoundStart();
                        }
                    }
                }

                // Key 8 answers expectKey1 with the same branches as key 1, so the two blocks must
                // be changed together.
                if (event.action == 0) {
                    if ((event.x >= 562 && event.x <= 610 && event.y >= 305 && event.y <= 480) ||
                            (event.x >= 562 && event.x <= 640 && event.y >= 405 && event.y <= 480)) {
                        if (isIntroState)
                            Assets.whiteNote8.play(1.0F);
                        else if (isMenuState)
                            Assets.whiteNote15.play(1.0F);
                        else if (isGameState)
                            Assets.whiteNote22.play(1.0F);
                        else if (isScoresState)
                            Assets.whiteNote29.play(1.0F);
                        else if (isShopState)
                            Assets.whiteNote36.play(1.0F);
                        else if (isExitState)
                            Assets.whiteNote43.play(1.0F);
                        key8Down = true;
                        if (levelTarget == 6) {
                            if (levelIndex == 12) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    if (correctCount == 1 || correctCount == 2) {
                                        expectKey1 = true;
                                    } else if (correctCount == 3) {
                                        expectKey2 = true;
                                    } else if (correctCount == 7) {
                                        expectKey3 = true;
                                    } else if (correctCount == 11) {
                                        if (!level6Step12Done) {
                                            host.stopWaveSound();
                                            level6Step12Done = true;
                                        }
                                        levelIndex = 13;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                        middleAnim = false;
                                        clearPendingStates();
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        host.hideHighlight();
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 17) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    if (correctCount == 25) {
                                        if (!level6Step17Done) {
                                            host.playWave();
                                            level6Step17Done = true;
                                        }
                                        middleAnim = false;
                                        clearPendingStates();
                                        levelIndex = 18;
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                        host.playCueSound();
                                    }
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 7) {
                            if (levelIndex == 8) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    if (correctCount == 14)
                                        expectKey1 = true;
                                    else if (correctCount == 15) {
                                        expectKey5 = true;
                                        expectKey3 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 8) {
                            if (levelIndex == 7) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    if (correctCount == 7 || correctCount == 9 || correctCount == 20 || correctCount == 22) {
                                        expectKey2 = true;
                                        if (correctCount == 7 || correctCount == 20) {
                                            middleAnim = true;
                                        }
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 11) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    if (correctCount == 1 || correctCount == 2 || correctCount == 10 || correctCount == 11) {
                                        expectKey1 = true;
                                    } else if (correctCount == 3 || correctCount == 12) {
                                        expectKey5 = true;
                                    } else if (correctCount == 18) {
                                        if (!level8Step11Done) {
                                            host.playWarning();
                                            level8Step11Done = true;
                                        }
                                        middleAnim = false;
                                        clearPendingStates();
                                        levelIndex = 12;
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                        host.playCueSound();
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 9) {
                            if (levelIndex == 10) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    if (correctCount == 9 || correctCount == 34) {
                                        expectKey2 = true;
                                    } else if (correctCount == 49) {
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote15.play(1.0F);
                                        if (!level9Step10Done) {
                                            host.playFireworks1();
                                            level9Step10Done = true;
                                        }
                                        middleAnim = false;
                                        clearPendingStates();
                                        levelIndex = 11;
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 10) {
                            if (levelIndex == 19) {
                                if (expectKey1) {
                                    onRoundEnd();
                                    expectKey1 = false;
                                    if (correctCount == 1 || correctCount == 5) {
                                        expectKey2 = true;
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote17.play(1.0F);
                                        Assets.whiteNote15.play(1.0F);
                                    } else if (correctCount == 23 || correctCount == 26) {
                                        expectKey5 = true;
                                    } else if (correctCount == 4 || correctCount == 22 || correctCount == 25) {
                                        expectKey1 = true;
                                        if (correctCount == 22)
                                            middleAnim = true;
                                    } else if (correctCount == 8) {
                                        expectKey3 = true;
                                    } else if (correctCount == 18) {
                                        expectKey5 = true;
                                    } else if (correctCount == 28) {
                                        if (!level10Step19Done) {
                                            host.playFireworks3();
                                            level10Step19Done = true;
                                        }
                                        middleAnim = false;
                                        clearPendingStates();
                                        levelIndex = 20;
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                        host.playCueSound();
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        }
                    }
                }

                if (event.action == 0) {
                    if ((event.x >= 661 && event.x <= 700 && event.y >= 265 && event.y <= 480) ||
                            (event.x >= 643 && event.x <= 720 && event.y >= 405 && event.y <= 480)) {
                        if (isIntroState)
                            Assets.whiteNote9.play(1.0F);
                        else if (isMenuState)
                            Assets.whiteNote16.play(1.0F);
                        else if (isGameState)
                            Assets.whiteNote23.play(1.0F);
                        else if (isScoresState)
                            Assets.whiteNote30.play(1.0F);
                        else if (isShopState)
                            Assets.whiteNote37.play(1.0F);
                        else if (isExitState)
                            Assets.whiteNote44.play(1.0F);
                        key9Down = true;
                        if (levelTarget == 6) {
                            if (levelIndex == 12) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 4) {
                                        expectKey3 = true;
                                    } else if (correctCount == 6) {
                                        expectKey1 = true;
                                        middleAnim = true;
                                    } else if (correctCount == 9) {
                                        expectKey2 = true;
                                    } else if (correctCount == 10) {
                                        expectKey1 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 17) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 16) {
                                        expectKey4 = true;
                                    } else if (correctCount == 20) {
                                        expectKey5 = true;
                                    } else if (correctCount == 24) {
                                        expectKey1 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 7) {
                            // On level 7, key 9 answers expectKey4, using the same count list as
                            // key 4's level 7 branch.
                            if (levelIndex == 8) {
                                if (expectKey4) {
                                    onRoundEnd();
                                    expectKey4 = false;
                                    if (correctCount == 1 || correctCount == 10) {
                                        expectKey3 = true;
                                    } else if (correctCount == 6 || correctCount == 9 || correctCount == 17 || correctCount == 18) {
                                        expectKey5 = true;
                                        if (correctCount == 6) {
                                            middleAnim = true;
                                        }
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 8) {
                            if (levelIndex == 7) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 8 || correctCount == 21) {
                                        expectKey1 = true;
                                    } else if (correctCount == 10 || correctCount == 23) {
                                        expectKey3 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 11) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 9) {
                                        expectKey1 = true;
                                        level8SecondBonusShown = true;
                                        image = Assets.level8SecondBonusImage;
                                        middleAnim = false;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 9) {
                            if (levelIndex == 10) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 10 || correctCount == 22 || correctCount == 35) {
                                        expectKey3 = true;
                                    } else if (correctCount == 21 || correctCount == 46) {
                                        expectKey2 = true;
                                    } else if (correctCount == 24) {
                                        expectKey5 = true;
                                        Assets.whiteNote19.play(1.0F);
                                    } else if (correctCount == 48) {
                                        expectKey1 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 10) {
                            if (levelIndex == 19) {
                                if (expectKey2) {
                                    onRoundEnd();
                                    expectKey2 = false;
                                    if (correctCount == 2 || correctCount == 6) {
                                        expectKey3 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        }
                    }
                }

                // Key 10 answers expectKey3 with the same count tables as key 3.
                if (event.action == 0) {
                    if ((event.x >= 752 && event.x <= 800 && event.y >= 265 && event.y <= 480) ||
                            (event.x >= 720 && event.x <= 800 && event.y >= 405 && event.y <= 480)) {
                        if (isIntroState)
                            Assets.whiteNote10.play(1.0F);
                        else if (isMenuState)
                            Assets.whiteNote17.play(1.0F);
                        else if (isGameState)
                            Assets.whiteNote24.play(1.0F);
                        else if (isScoresState)
                            Assets.whiteNote31.play(1.0F);
                        else if (isShopState)
                            Assets.whiteNote38.play(1.0F);
                        else if (isExitState)
                            Assets.whiteNote45.play(1.0F);
                        key10Down = true;
                        if (levelTarget == 6) {
                            if (levelIndex == 12) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 5 || correctCount == 8) {
                                        expectKey2 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 17) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 2 || correctCount == 5 || correctCount == 9 || correctCount == 12) {
                                        expectKey4 = true;
                                        if (correctCount == 12) {
                                            panelX = 650;
                                            level6BonusShown = true;
                                            image = Assets.level6BonusImage;
                                            middleAnim = false;
                                        }
                                    } else if (correctCount == 23) {
                                        expectKey2 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 7) {
                            if (levelIndex == 8) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 2) {
                                        expectKey3 = true;
                                    } else if (correctCount == 7 || correctCount == 8 || correctCount == 16 || correctCount == 19) {
                                        expectKey5 = true;
                                        if (correctCount == 16) {
                                            middleAnim = true;
                                        }
                                        correctCount--;
                                    } else if (correctCount == 3 || correctCount == 11) {
                                        expectKey2 = true;
                                    } else if (correctCount == 20) {
                                        if (!level7Step8Done) {
                                            host.playCue5();
                                            level7Step8Done = true;
                                        }
                                        middleAnim = false;
                                        clearPendingStates();
                                        levelIndex = 9;
                                        savedCorrectCount = correctCount;
                                        savedWrongCount = wrongCount;
                                        correctCount = 0;
                                        wrongCount = 0;
                                        Assets.correctSound.play(1.0F);
                                        panelX = 249;
                                        panelY = -200;
                                        host.playCueSound();
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 8) {
                            if (levelIndex == 7) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 11 || correctCount == 24) {
                                        expectKey4 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            } else if (levelIndex == 11) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 6 || correctCount == 7 || correctCount == 15 || correctCount == 16) {
                                        expectKey3 = true;
                                    } else if (correctCount == 8) {
                                        expectKey2 = true;
                                    } else if (correctCount == 17) {
                                        expectKey1 = true;
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 9) {
                            if (levelIndex == 10) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 1 || correctCount == 2 || correctCount == 3 || correctCount == 4 || correctCount == 5 || correctCount == 6 || correctCount == 17 || correctCount == 18 || correctCount == 19 || correctCount == 26 || correctCount == 27 || correctCount == 28 || correctCount == 29 || correctCount == 30 || correctCount == 31 || correctCount == 42 || correctCount == 43) {
                                        expectKey3 = true;
                                        if (correctCount == 1 || correctCount == 4 || correctCount == 26 || correctCount == 29) {
                                            Assets.whiteNote19.play(1.0F);
                                            Assets.whiteNote15.play(1.0F);
                                        }
                                        if (correctCount == 19)
                                            middleAnim = true;
                                    } else if (correctCount == 44) {
                                        expectKey5 = true;
                                        middleAnim = true;
                                    } else if (correctCount == 7 || correctCount == 32) {
                                        expectKey5 = true;
                                        middleAnim = true;
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote15.play(1.0F);
                                    } else if (correctCount == 11 || correctCount == 36) {
                                        expectKey4 = true;
                                        panelX = 700;
                                        middleAnim = false;
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote15.play(1.0F);
                                        if (correctCount == 11) {
                                            level9BonusShown = true;
                                            image = Assets.level9BonusImage;
                                        } else if (correctCount == 36) {
                                            level9SecondBonusShown = true;
                                            image = Assets.level9SecondBonusImage;
                                        }
                                    } else if (correctCount == 20 || correctCount == 23) {
                                        expectKey2 = true;
                                        if (correctCount == 20) {
                                            Assets.whiteNote16.play(1.0F);
                                        }
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        } else if (levelTarget == 10) {
                            if (levelIndex == 19) {
                                if (expectKey3) {
                                    onRoundEnd();
                                    expectKey3 = false;
                                    if (correctCount == 3 || correctCount == 7 || correctCount == 17 || correctCount == 21) {
                                        expectKey1 = true;
                                    } else if (correctCount == 9 || correctCount == 12) {
                                        expectKey4 = true;
                                        Assets.whiteNote19.play(1.0F);
                                        Assets.whiteNote17.play(1.0F);
                                        Assets.whiteNote15.play(1.0F);
                                        if (correctCount == 9) {
                                            middleAnim = true;
                                        }
                                    }
                                    charTransitionDelay = 140;
                                } else {
                                    onRoundStart();
                                }
                            }
                        }
                    }
                }

                // black keys
                if (event.action == 0) {
                    // For the first five black keys the note is the key number plus five times the
                    // octave state. Key 1 plays blackNote1, 6, 11, 16, 21 or 26.
                    if (event.x >= 53 && event.x <= 100) {
                        if (event.y >= 271 && event.y <= 400) {
                            if (isIntroState)
                                Assets.blackNote1.play(1.0F);
                            else if (isMenuState)
                                Assets.blackNote6.play(1.0F);
                            else if (isGameState)
                                Assets.blackNote11.play(1.0F);
                            else if (isScoresState)
                                Assets.blackNote16.play(1.0F);
                            else if (isShopState)
                                Assets.blackNote21.play(1.0F);
                            else if (isExitState)
                                Assets.blackNote26.play(1.0F);
                            blackKeyDown = true;
                            // x records the left edge of the touched black key's box and y is
                            // always 132. Every black key follows this rule.
                            x = 53;
                            y = 132;
                            // Same play-step list as keys 6 and 7. A black key is never expected,
                            // so on these steps it only calls onRoundStart.
                            if ((levelTarget == 6 && (levelIndex == 12 || levelIndex == 17)) ||
                                    (levelTarget == 7 && levelIndex == 8) ||
                                    (levelTarget == 8 && (levelIndex == 7 || levelIndex == 11)) ||
                                    (levelTarget == 9 && (levelIndex == 4 || levelIndex == 10)) ||
                                    (levelTarget == 10 && levelIndex == 19)) {
                                onRoundStart();
                            }
                        }
                    }
                }

                if (event.action == 0) {
                    if (event.x >= 146 && event.x <= 192) {
                        if (event.y >= 271 && event.y <= 400) {
                            if (isIntroState)
                                Assets.blackNote2.play(1.0F);
                            else if (isMenuState)
                                Assets.blackNote7.play(1.0F);
                            else if (isGameState)
                                Assets.blackNote12.play(1.0F);
                            else if (isScoresState)
                                Assets.blackNote17.play(1.0F);
                            else if (isShopState)
                                Assets.blackNote22.play(1.0F);
                            else if (isExitState)
                                Assets.blackNote27.play(1.0F);
                            blackKeyDown = true;
                            x = 146;
                            y = 132;
                            if ((levelTarget == 6 && (levelIndex == 12 || levelIndex == 17)) ||
                                    (levelTarget == 7 && levelIndex == 8) ||
                                    (levelTarget == 8 && (levelIndex == 7 || levelIndex == 11)) ||
                                    (levelTarget == 9 && (levelIndex == 4 || levelIndex == 10)) ||
                                    (levelTarget == 10 && levelIndex == 19)) {
                                onRoundStart();
                            }
                        }
                    }
                }

                if (event.action == 0) {
                    if (event.x >= 289 && event.x <= 336) {
                        if (event.y >= 311 && event.y <= 400) {
                            if (isIntroState)
                                Assets.blackNote3.play(1.0F);
                            else if (isMenuState)
                                Assets.blackNote8.play(1.0F);
                            else if (isGameState)
                                Assets.blackNote13.play(1.0F);
                            else if (isScoresState)
                                Assets.blackNote18.play(1.0F);
                            else if (isShopState)
                                Assets.blackNote23.play(1.0F);
                            else if (isExitState)
                                Assets.blackNote28.play(1.0F);
                            blackKeyDown = true;
                            x = 289;
                            y = 132;
                            if ((levelTarget == 6 && (levelIndex == 12 || levelIndex == 17)) ||
                                    (levelTarget == 7 && levelIndex == 8) ||
                                    (levelTarget == 8 && (levelIndex == 7 || levelIndex == 11)) ||
                                    (levelTarget == 9 && (levelIndex == 4 || levelIndex == 10)) ||
                                    (levelTarget == 10 && levelIndex == 19)) {
                                onRoundStart();
                            }
                        }
                    }
                }

                if (event.action == 0) {
                    if (event.x >= 378 && event.x <= 427) {
                        if (event.y >= 311 && event.y <= 400) {
                            if (isIntroState)
                                Assets.blackNote4.play(1.0F);
                            else if (isMenuState)
                                Assets.blackNote9.play(1.0F);
                            else if (isGameState)
                                Assets.blackNote14.play(1.0F);
                            else if (isScoresState)
                                Assets.blackNote19.play(1.0F);
                            else if (isShopState)
                                Assets.blackNote24.play(1.0F);
                            else if (isExitState)
                                Assets.blackNote29.play(1.0F);
                            blackKeyDown = true;
                            x = 378;
                            y = 132;
                            if ((levelTarget == 6 && (levelIndex == 12 || levelIndex == 17)) ||
                                    (levelTarget == 7 && levelIndex == 8) ||
                                    (levelTarget == 8 && (levelIndex == 7 || levelIndex == 11)) ||
                                    (levelTarget == 9 && (levelIndex == 4 || levelIndex == 10)) ||
                                    (levelTarget == 10 && levelIndex == 19)) {
                                onRoundStart();
                            }
                        }
                    }
                }

                if (event.action == 0) {
                    if (event.x >= 469 && event.x <= 517) {
                        if (event.y >= 311 && event.y <= 400) {
                            if (isIntroState)
                                Assets.blackNote5.play(1.0F);
                            else if (isMenuState)
                                Assets.blackNote10.play(1.0F);
                            else if (isGameState)
                                Assets.blackNote15.play(1.0F);
                            else if (isScoresState)
                                Assets.blackNote20.play(1.0F);
                            else if (isShopState)
                                Assets.blackNote25.play(1.0F);
                            else if (isExitState)
                                Assets.blackNote30.play(1.0F);
                            blackKeyDown = true;
                            x = 469;
                            y = 132;
                            if ((levelTarget == 6 && (levelIndex == 12 || levelIndex == 17)) ||
                                    (levelTarget == 7 && levelIndex == 8) ||
                                    (levelTarget == 8 && (levelIndex == 7 || levelIndex == 11)) ||
                                    (levelTarget == 9 && (levelIndex == 4 || levelIndex == 10)) ||
                                    (levelTarget == 10 && levelIndex == 19)) {
                                onRoundStart();
                            }
                        }
                    }
                }

                if (event.action == 0) {
                    if (event.x >= 612 && event.x <= 660) {
                        if (event.y >= 271 && event.y <= 400) {
                            if (isIntroState)
                                Assets.blackNote6.play(1.0F);
                            else if (isMenuState)
                                Assets.blackNote11.play(1.0F);
                            else if (isGameState)
                                Assets.blackNote16.play(1.0F);
                            else if (isScoresState)
                                Assets.blackNote21.play(1.0F);
                            else if (isShopState)
                                Assets.blackNote26.play(1.0F);
                            else if (isExitState)
                                Assets.blackNote26.play(1.0F);
                            blackKeyDown = true;
                            x = 612;
                            y = 132;
                            if ((levelTarget == 6 && (levelIndex == 12 || levelIndex == 17)) ||
                                    (levelTarget == 7 && levelIndex == 8) ||
                                    (levelTarget == 8 && (levelIndex == 7 || levelIndex == 11)) ||
                                    (levelTarget == 9 && (levelIndex == 4 || levelIndex == 10)) ||
                                    (levelTarget == 10 && levelIndex == 19)) {
                                onRoundStart();
                            }
                        }
                    }
                }

                if (event.action == 0) {
                    if (event.x >= 707 && event.x <= 751) {
                        if (event.y >= 271 && event.y <= 400) {
                            if (isIntroState)
                                Assets.blackNote7.play(1.0F);
                            else if (isMenuState)
                                Assets.blackNote12.play(1.0F);
                            else if (isGameState)
                                Assets.blackNote17.play(1.0F);
                            else if (isScoresState)
                                Assets.blackNote22.play(1.0F);
                            else if (isShopState)
                                Assets.blackNote27.play(1.0F);
                            else if (isExitState)
                                Assets.blackNote31.play(1.0F);
                            blackKeyDown = true;
                            x = 707;
                            y = 132;
                            if ((levelTarget == 6 && (levelIndex == 12 || levelIndex == 17)) ||
                                    (levelTarget == 7 && levelIndex == 8) ||
                                    (levelTarget == 8 && (levelIndex == 7 || levelIndex == 11)) ||
                                    (levelTarget == 9 && (levelIndex == 4 || levelIndex == 10)) ||
                                    (levelTarget == 10 && levelIndex == 19)) {
                                onRoundStart();
                            }
                        }
                    }
                }
            }

            // level selection grid
            if (levelMenuOpen && event.action == 0) {
                // The grid has two blocks of two columns and three rows. The columns span x 303 to
                // 418, 418 to 533, 540 to 655 and 655 to 770; the rows span y 191 to 293, 296 to
                // 398 and 385 to 487. The left block holds levels 1 to 6 and the right block
                // levels 7 to 12, numbered row by row.
                if (event.x >= 303 && event.x <= 418) {
                    if (event.y >= 191 && event.y <= 293) {
                        levelMenuOpen = false;
                        // Levels 1 to 3 set the level on the host and launch at once. Level 1
                        // returns from the method, which skips the rest of this batch and this
                        // frame's update.
                        levelTarget = 1;
                        levelIndex = 1;
                        host.setStageHighlight(1);
                        host.setLevel(levelTarget);
                        Launcher.launch(app);
                        return;
                    }
                }
                if (event.x >= 418 && event.x <= 533) {
                    if (event.y >= 191 && event.y <= 293) {
                        levelMenuOpen = false;
                        levelTarget = 2;
                        levelIndex = 1;
                        host.setStageHighlight(1);
                        host.setLevel(levelTarget);
                        Launcher.launch(app);
                    }
                }
                if (event.x >= 303 && event.x <= 418) {
                    if (event.y >= 296 && event.y <= 398) {
                        levelMenuOpen = false;
                        levelTarget = 3;
                        levelIndex = 1;
                        host.setStageHighlight(1);
                        host.setLevel(levelTarget);
                        Launcher.launch(app);
                    }
                }
                if (event.x >= 418 && event.x <= 533) {
                    if (event.y >= 296 && event.y <= 398) {
                        levelMenuOpen = false;
                        // Level 4 has no lock. Levels 4 to 11 wait for a fresh tap, with touch
                        // disabled until the intro sequence ends.
                        levelTarget = 4;
                        touchEnabled = false;
                        awaitingTap = true;
                        levelIndex = 1;
                        host.setStageHighlight(1);
                    }
                }
                if (event.x >= 303 && event.x <= 418) {
                    if (event.y >= 385 && event.y <= 487) {
                        host.hideHighlight();
                        // Lock rule: level N opens only when unlockedLevels > N - 1, so a value of
                        // 7 opens level 7 but not 8. When a level is locked, only the highlight is
                        // hidden and the toast shows; the grid stays open.
                        if (unlockedLevels > 4) {
                            levelMenuOpen = false;
                            levelTarget = 5;
                            levelIndex = 1;
                            touchEnabled = false;
                            awaitingTap = true;
                            host.setStageHighlight(1);
                        } else {
                            host.showToast(PianoMainActivity.level5LockedMessage, 1);
                        }
                    }
                }
                if (event.x >= 418 && event.x <= 533) {
                    if (event.y >= 385 && event.y <= 487) {
                        host.hideHighlight();
                        if (unlockedLevels > 5) {
                            levelMenuOpen = false;
                            levelTarget = 6;
                            levelIndex = 1;
                            touchEnabled = false;
                            awaitingTap = true;
                            host.setStageHighlight(1);
                        } else {
                            host.showToast(PianoMainActivity.level6LockedMessage, 1);
                        }
                    }
                }
                if (event.x >= 540 && event.x <= 655) {
                    if (event.y >= 191 && event.y <= 293) {
                        host.hideHighlight();
                        if (unlockedLevels > 6) {
                            levelMenuOpen = false;
                            levelTarget = 7;
                            levelIndex = 1;
                            touchEnabled = false;
                            awaitingTap = true;
                            host.setStageHighlight(1);
                        } else {
                            host.showToast(PianoMainActivity.level7LockedMessage, 1);
                        }
                    }
                }
                if (event.x >= 655 && event.x <= 770) {
                    if (event.y >= 191 && event.y <= 293) {
                        host.hideHighlight();
                        if (unlockedLevels > 7) {
                            levelMenuOpen = false;
                            levelTarget = 8;
                            levelIndex = 1;
                            touchEnabled = false;
                            awaitingTap = true;
                            host.setStageHighlight(1);
                        } else {
                            host.showToast(PianoMainActivity.level8LockedMessage, 1);
                        }
                    }
                }
                if (event.x >= 540 && event.x <= 655) {
                    if (event.y >= 296 && event.y <= 398) {
                        host.hideHighlight();
                        if (unlockedLevels > 8) {
                            levelMenuOpen = false;
                            levelTarget = 9;
                            levelIndex = 1;
                            touchEnabled = false;
                            awaitingTap = true;
                            host.setStageHighlight(1);
                        } else {
                            host.showToast(PianoMainActivity.level9LockedMessage, 1);
                        }
                    }
                }
                if (event.x >= 655 && event.x <= 770) {
                    if (event.y >= 296 && event.y <= 398) {
                        host.hideHighlight();
                        if (unlockedLevels > 9) {
                            levelMenuOpen = false;
                            levelTarget = 10;
                            levelIndex = 1;
                            touchEnabled = false;
                            awaitingTap = true;
                            host.setStageHighlight(1);
                        } else {
                            host.showToast(PianoMainActivity.level10LockedMessage, 1);
                        }
                    }
                }
                if (event.x >= 540 && event.x <= 655) {
                    if (event.y >= 385 && event.y <= 487) {
                        host.hideHighlight();
                        if (unlockedLevels > 10) {
                            levelMenuOpen = false;
                            levelTarget = 11;
                            levelIndex = 1;
                            touchEnabled = false;
                            awaitingTap = true;
                            host.setStageHighlight(1);
                        } else {
                            host.showToast(PianoMainActivity.level11LockedMessage, 1);
                        }
                    }
                }
                if (event.x >= 655 && event.x <= 770) {
                    if (event.y >= 385 && event.y <= 487) {
                        host.hideHighlight();
                        // Level 12 is set on the host directly, without waiting for a tap.
                        if (unlockedLevels > 11) {
                            levelMenuOpen = false;
                            levelTarget = 12;
                            levelIndex = 1;
                            host.setStageHighlight(1);
                            host.setLevel(levelTarget);
                        } else {
                            host.showToast(PianoMainActivity.level12LockedMessage, 1);
                        }
                    }
                }
            }

            // three pads of level 4; patternIndex tells which of them are wrong
            if (event.action == 0 && levelTarget == 4 && (levelIndex == 5 || levelIndex == 9 || levelIndex == 11 || levelIndex == 13) &&
                    (event.x >= 175 && event.x <= 293 && event.y >= 415 && event.y <= 471)) {
                // For each quiz step and each patternIndex, exactly one of the three pads is
                // missing from its wrong-list, and that pad is the right one. Example: step 5 with
                // pattern 0 appears in the lists of pads 1 and 3 but not of pad 2, so pad 2 is
                // right. A new pattern must be added to all three lists, or a step ends up with no
                // right pad or with two.
                if (levelIndex == 5 && (patternIndex == 0 || patternIndex == 2 || patternIndex == 4 || patternIndex == 6 || patternIndex == 7 || patternIndex == 8) ||
                        levelIndex == 9 && (patternIndex == 0 || patternIndex == 3) ||
                        levelIndex == 11 && (patternIndex == 0 || patternIndex == 2 || patternIndex == 3) ||
                        levelIndex == 13 && (patternIndex == 1 || patternIndex == 3)) {
                    // Miss path. Both host.playMissSound and Assets.wrongSound play, and small is
                    // set to 2. The hit path below sets small to 1 instead.
                    small = 2;
                    wrongCount++;
                    host.playMissSound();
                    Assets.wrongSound.play(1.0F);
                } else {
                    small = 1;
                    Assets.correctSound.play(1.0F);
                    correctCount++;
                    host.playHitSound();
                }

            } else if (event.action == 0 && levelTarget == 4 && (levelIndex == 5 || levelIndex == 9 || levelIndex == 11 || levelIndex == 13) &&
                    (event.x >= 315 && event.x <= 433 && event.y >= 415 && event.y <= 471)) {
                if (levelIndex == 5 && (patternIndex == 1 || patternIndex == 2 || patternIndex == 3 || patternIndex == 5 || patternIndex == 6 || patternIndex == 8) ||
                        levelIndex == 9 && (patternIndex == 1 || patternIndex == 2 || patternIndex == 3) ||
                        levelIndex == 11 && (patternIndex == 1 || patternIndex == 2) ||
                        levelIndex == 13 && (patternIndex == 0 || patternIndex == 2 || patternIndex == 3)) {
                    small = 2;
                    wrongCount++;
                    host.playMissSound();
                    Assets.wrongSound.play(1.0F);
                } else {
                    small = 1;
                    Assets.correctSound.play(1.0F);
                    correctCount++;
                    host.playHitSound();
                }

            } else if (event.action == 0 && levelTarget == 4 && (levelIndex == 5 || levelIndex == 9 || levelIndex == 11 || levelIndex == 13) &&
                    (event.x >= 451 && event.x <= 569 && event.y >= 415 && event.y <= 471)) {
                if (levelIndex == 5 && (patternIndex == 0 || patternIndex == 1 || patternIndex == 3 || patternIndex == 4 || patternIndex == 5 || patternIndex == 7) ||
                        levelIndex == 9 && (patternIndex == 0 || patternIndex == 1 || patternIndex == 2) ||
                        levelIndex == 11 && (patternIndex == 0 || patternIndex == 1 || patternIndex == 3) ||
                        levelIndex == 13 && (patternIndex == 0 || patternIndex == 1 || patternIndex == 2)) {
                    small = 2;
                    wrongCount++;
                    host.playMissSound();
                    Assets.wrongSound.play(1.0F);
                } else {
                    small = 1;
                    Assets.correctSound.play(1.0F);
                    correctCount++;
                    host.playHitSound();
                }

            // five pads of level 5; patternIndex tells which of them is right
            } else if (event.action == 0 && levelTarget == 5 && (levelIndex == 5 || levelIndex == 7 || levelIndex == 10 || levelIndex == 12 || levelIndex == 17 || levelIndex == 19) &&
                    (event.x >= 174 && event.x <= 258 && event.y >= 395 && event.y <= 479)) {
                // Here the lists name the right pad. For every step, each pattern 0 to 11 appears
                // in exactly one of the five pads' lists. Examples: step 19 with pattern 7 is pad
                // 1 (x 174 to 258), and step 10 with pattern 0 is pad 5. The pads are chained with
                // else-if, so a touch counts for at most one pad.
                if ((levelIndex == 5 || levelIndex == 7) && (patternIndex == 3 || patternIndex == 11) ||
                        (levelIndex == 10 || levelIndex == 12) && (patternIndex == 5) ||
                        (levelIndex == 17 && (patternIndex == 3 || patternIndex == 11)) ||
                        (levelIndex == 19) && (patternIndex == 7)) {
                    small = 1;
                    Assets.correctSound.play(1.0F);
                    correctCount++;
                    host.playHitSound();
                } else {
                    small = 2;
                    wrongCount++;
                    host.playMissSound();
                    Assets.wrongSound.play(1.0F);
                }

            } else if (event.action == 0 && levelTarget == 5 && (levelIndex == 5 || levelIndex == 7 || levelIndex == 10 || levelIndex == 12 || levelIndex == 17 || levelIndex == 19) &&
                    (event.x >= 270 && event.x <= 354 && event.y >= 395 && event.y <= 479)) {
                if ((levelIndex == 5 || levelIndex == 7) && (patternIndex == 2 || patternIndex == 4 || patternIndex == 10) ||
                        (levelIndex == 10 || levelIndex == 12) && (patternIndex == 3 || patternIndex == 7 || patternIndex == 11) ||
                        (levelIndex == 17) && (patternIndex == 2 || patternIndex == 4 || patternIndex == 10) ||
                        (levelIndex == 19) && (patternIndex == 0 || patternIndex == 6 || patternIndex == 9)) {
                    small = 1;
                    Assets.correctSound.play(1.0F);
                    correctCount++;
                    host.playHitSound();
                } else {
                    small = 2;
                    wrongCount++;
                    host.playMissSound();
                    Assets.wrongSound.play(1.0F);
                }

            } else if (event.action == 0 && levelTarget == 5 && (levelIndex == 5 || levelIndex == 7 || levelIndex == 10 || levelIndex == 12 || levelIndex == 17 || levelIndex == 19) &&
                    (event.x >= 368 && event.x <= 452 && event.y >= 395 && event.y <= 479)) {
                if ((levelIndex == 5 || levelIndex == 7) && (patternIndex == 1 || patternIndex == 5 || patternIndex == 9) ||
                        (levelIndex == 10 || levelIndex == 12) && (patternIndex == 1 || patternIndex == 4 || patternIndex == 6 || patternIndex == 9) ||
                        (levelIndex == 17 || levelIndex == 19) && (patternIndex == 1 || patternIndex == 5 || patternIndex == 8)) {
                    small = 1;
                    Assets.correctSound.play(1.0F);
                    correctCount++;
                    host.playHitSound();
                } else {
                    small = 2;
                    wrongCount++;
                    host.playMissSound();
                    Assets.wrongSound.play(1.0F);
                }

            } else if (event.action == 0 && levelTarget == 5 && (levelIndex == 5 || levelIndex == 7 || levelIndex == 10 || levelIndex == 12 || levelIndex == 17 || levelIndex == 19) &&
                    (event.x >= 466 && event.x <= 550 && event.y >= 395 && event.y <= 479)) {
                if ((levelIndex == 5 || levelIndex == 7) && (patternIndex == 0 || patternIndex == 6 || patternIndex == 8) ||
                        (levelIndex == 10 || levelIndex == 12) && (patternIndex == 2 || patternIndex == 8) ||
                        (levelIndex == 17) && (patternIndex == 0 || patternIndex == 6 || patternIndex == 9) ||
                        (levelIndex == 19) && (patternIndex == 2 || patternIndex == 4 || patternIndex == 10)) {
                    small = 1;
                    Assets.correctSound.play(1.0F);
                    correctCount++;
                    host.playHitSound();
                } else {
                    small = 2;
                    wrongCount++;
                    host.playMissSound();
                    Assets.wrongSound.play(1.0F);
                }

            } else if (event.action == 0 && levelTarget == 5 && (levelIndex == 5 || levelIndex == 7 || levelIndex == 10 || levelIndex == 12 || levelIndex == 17 || levelIndex == 19) &&
                    (event.x >= 561 && event.x <= 645 && event.y >= 395 && event.y <= 479)) {
                if ((levelIndex == 5 || levelIndex == 7) && (patternIndex == 7) ||
                        (levelIndex == 10 || levelIndex == 12) && (patternIndex == 0 || patternIndex == 10) ||
                        (levelIndex == 17) && (patternIndex == 7) ||
                        (levelIndex == 19) && (patternIndex == 3 || patternIndex == 11)) {
                    small = 1;
                    Assets.correctSound.play(1.0F);
                    correctCount++;
                    host.playHitSound();
                } else {
                    small = 2;
                    wrongCount++;
                    host.playMissSound();
                    Assets.wrongSound.play(1.0F);
                }
            }

            // Any touch-up clears every key flag, not only the key under the finger that lifted.
            if (event.action == 1) {
                blackKeyDown = false;
                key1Down = false;
                key2Down = false;
                key3Down = false;
                key4Down = false;
                key5Down = false;
                key6Down = false;
                key7Down = false;
                key8Down = false;
                key9Down = false;
                key10Down = false;
            }
        }

        // Levels 4 to 10 each have their own per-frame update. Level 11 plays the host intro once
        // while completionShown is false. Levels 1 to 3 and 12 have no update here.
        switch (levelTarget) {
            case 4:
                updateState(deltaTime);
                break;
            case 5:
                advanceSequence(deltaTime);
                break;
            case 6:
                updateStageSeven(deltaTime);
                break;
            case 7:
                updateStageEight(deltaTime);
                break;
            case 8:
                updateStageNine(deltaTime);
                break;
            case 9:
                updateStageTen(deltaTime);
                break;
            case 10:
                updateMessage(deltaTime);
                break;
            case 11:
                if (!completionShown) {
                    host.playIntro();
                    completionShown = true;
                }
                break;
            default:
                break;
        }

        // Runs every frame, whatever the level or state.
        updateSlideIn(deltaTime);

        if (transitionDelay) {
            if (showCharacterButton) {
                timer5 += deltaTime;
                // The while loop catches up on long frames. A 0.25 s frame advances three faces
                // (0.25 / 0.08 = 3.125) and carries 0.01 s over to the next frame.
                while (timer5 > frameTime) {
                    timer5 -= frameTime;
                    // The modulo keeps the index in 0..5, so cardFaces must hold at least six
                    // sprites or get throws.
                    frameIndex = (frameIndex + 1) % 6;
                    footerMenu = cardFaces.get(frameIndex);
                }
            }

            // A timer2 of 0 means the intro clock has not started. It starts on the first frame of
            // the intro, not at the tap, and is set back to 0 when the intro ends.
            if (timer2 == 0L) {
                timer2 = System.nanoTime();
            }
            // System.nanoTime differences are divided by 1e9 to give seconds.
            float elapsedSeconds = (System.nanoTime() - timer2) / 1E09F;
            // Intro timeline: from 0 to 2 s the card faces cycle. At 2 s the title text is set, in
            // size 45 and black. From 2 to 4 s the title stays still. After 4 s it slides.
            if (showCharacterButton && elapsedSeconds > 2.0F) {
                showCharacterButton = false;
                showCharacter = true;
                footerMenu = Assets.titleFooter;
                statusMessage = PianoMainActivity.gameTitle + " " + levelTarget;
                // opaque black
                statusTextColor = -16777216;
                statusTextSize = 45.0F;
                messageTimer = 300;
                introTimer = 280;
            } else if (showCharacter && elapsedSeconds > 4.0F) {
                // titleX moves from 146 to 600 at 400 px/s, which covers 454 px in about 1.1 s.
                // The compound assignment to an int truncates each step, so at 60 fps a step of
                // 6.67 becomes 6.
                if (titleX < 600) {
                    titleX += (400.0F * deltaTime);
                } else {
                    titleX = 600;
                }
                // introTimer falls from 280 to 138 at 300 per second, about 0.47 s. The text turns
                // white once it drops below 220.
                if (introTimer > 138) {
                    introTimer -= (300.0F * deltaTime);
                    if (introTimer < 220) {
                        // white
                        statusTextColor = -1;
                    }
                } else {
                    introTimer = 138;
                }
                // Exact equality works because each value is set to its end value in its else
                // branch on the frame after it passes it. On finishing, the intro enables touch,
                // takes the step from host.getNextStage, enables the corner button and resets the
                // clock.
                if (titleX == 600 && introTimer == 138) {
                    showCharacter = false;
                    transitionDelay = false;
                    timer2 = 0L;
                    touchEnabled = true;
                    levelIndex = host.getNextStage();
                    moveCard = true;
                    footerMenu = Assets.mainFooter;
                    completionShown = false;
                }
            }
        }

        if (levelIndex > 0) {
            // The fade advances per frame, not per second. From 40 it reaches 255 after 54 frames
            // (215 / 4 = 53.75, with the last step clamped). It runs only while levelIndex > 0.
            if (fadeInAlpha < 255) {
                fadeInAlpha += 4;
                if (fadeInAlpha > 255) {
                    fadeInAlpha = 255;
                }
            }
        }

        // Same per-frame ramp as fadeInAlpha, from whatever value counter holds, up to 255.
        if (levelIndex > 0) {
            if (counter < 255) {
                counter += 4;
                if (counter > 255) {
                    counter = 255;
                }
            }
        }

        // The strip slides toward the chosen page at 700 px/s. speedX is an int, so each step is
        // truncated; at 60 fps a frame moves about 11 to 12 px, and a full 800 px slide takes
        // about 70 frames. On arrival, cornerMenu is set to the page and animating is cleared.
        if (animating) {
            if (isIntroState) {
                if (speedX < 0) {
                    speedX += (700 * deltaTime);
                } else {
                    speedX = 0;
                    cornerMenu = Assets.menuPage1;
                    animating = false;
                }
            } else if (isMenuState) {
                if (cornerMenu == Assets.menuPage2) {
                    if (speedX > -800) {
                        speedX -= (700 * deltaTime);
                    } else {
                        speedX = -800;
                        cornerMenu = Assets.menuPage2;
                        animating = false;
                    }
                } else if (cornerMenu == Assets.menuPage3 || cornerMenu == Assets.menuPage4
                        || cornerMenu == Assets.menuPage5 || cornerMenu == Assets.menuPage6) {
                    if (speedX < 0) {
                        speedX += (700 * deltaTime);
                    } else {
                        speedX = 0;
                        cornerMenu = Assets.menuPage2;
                        animating = false;
                    }
                }
            } else if (isGameState) {
                if (cornerMenu == Assets.menuPage1 || cornerMenu == Assets.menuPage2) {
                    if (speedX > -800) {
                        speedX -= (700 * deltaTime);
                    } else {
                        speedX = -800;
                        cornerMenu = Assets.menuPage3;
                        animating = false;
                    }
                } else if (cornerMenu == Assets.menuPage4 || cornerMenu == Assets.menuPage5
                        || cornerMenu == Assets.menuPage6) {
                    if (speedX < 0) {
                        speedX += (700 * deltaTime);
                    } else {
                        speedX = 0;
                        cornerMenu = Assets.menuPage3;
                        animating = false;
                    }
                }
            } else if (isScoresState) {
                if (cornerMenu == Assets.menuPage1 || cornerMenu == Assets.menuPage2
                        || cornerMenu == Assets.menuPage3) {
                    if (speedX > -800) {
                        speedX -= (700 * deltaTime);
                    } else {
                        speedX = -800;
                        cornerMenu = Assets.menuPage4;
                        animating = false;
                    }
                } else if (cornerMenu == Assets.menuPage5 || cornerMenu == Assets.menuPage6) {
                    if (speedX < 0) {
                        speedX += (700 * deltaTime);
                    } else {
                        speedX = 0;
                        cornerMenu = Assets.menuPage4;
                        animating = false;
                    }
                }
            } else if (isShopState) {
                if (cornerMenu == Assets.menuPage1 || cornerMenu == Assets.menuPage2
                        || cornerMenu == Assets.menuPage3 || cornerMenu == Assets.menuPage4) {
                    if (speedX > -800) {
                        speedX -= (700 * deltaTime);
                    } else {
                        speedX = -800;
                        cornerMenu = Assets.menuPage5;
                        animating = false;
                    }
                } else if (cornerMenu == Assets.menuPage6) {
                    if (speedX < 0) {
                        speedX += (700 * deltaTime);
                    } else {
                        speedX = 0;
                        cornerMenu = Assets.menuPage5;
                        animating = false;
                    }
                }
            } else if (isExitState) {
                if (speedX > -800) {
                    speedX -= (700 * deltaTime);
                } else {
                    speedX = -800;
                    cornerMenu = Assets.menuPage6;
                    animating = false;
                }
            }
        }

        // Runs after the tab slide and before the page-jump slides, so on one frame the three can
        // write speedX in turn.
        updateTransition(deltaTime);

        // When the page-jump slide ends, it also switches the octave state, to intro for page 1
        // and to scores for page 4.
        if (slidingToFirstPage) {
            if (speedX < 0) {
                speedX += (700 * deltaTime);
            } else {
                speedX = 0;
                slidingToFirstPage = false;
                cornerMenu = Assets.menuPage1;
                setIntroState();
            }
        } else if (slidingToFourthPage) {
            if (speedX > -800) {
                speedX -= (700 * deltaTime);
            } else {
                speedX = -800;
                slidingToFourthPage = false;
                cornerMenu = Assets.menuPage4;
                setScoresState();
            }
        }

        // Outside the floating scenes, the banner rises at 150 px/s until it reaches 0 or below,
        // then rests at -100. bannerTimer falls by 2 every frame with no lower bound.
        if (image != Assets.floatingScene && image != Assets.floatingSceneAlt) {
            if (bannerOffset > 0)
                bannerOffset = (int) (bannerOffset - (150f * deltaTime));
            else
                bannerOffset = -100;
            bannerTimer -= 2;
        } else {
            floaterX = (int) (floaterX - (120f * deltaTime));
            floaterY = (int) (floaterY + (40f * deltaTime));
            floaterAlpha = (int) (floaterAlpha - (50f * deltaTime));
            if (floaterAlpha < 0)
                floaterAlpha = 0;

            // The floater respawns at (500, 320) only when both limits have been passed. The two
            // floater images are swapped at random, so buttonTexture and cardsTexture always hold
            // different ones.
            if (floaterY >= 420 && floaterX <= -420) {
                floaterY = 320;
                floaterX = 500;
                floaterAlpha = 255;
                if (random.nextInt(2) == 0) {
                    buttonTexture = Assets.floaterImage;
                    cardsTexture = Assets.floaterImageAlt;
                } else {
                    buttonTexture = Assets.floaterImageAlt;
                    cardsTexture = Assets.floaterImage;
                }
            }

            floaterAltX = (int) (floaterAltX - (100f * deltaTime));
            floaterAltY = (int) (floaterAltY - (20f * deltaTime));
            floaterAltAlpha = (int) (floaterAltAlpha - (40f * deltaTime));
            if (floaterAltAlpha < 0)
                floaterAltAlpha = 0;

            // The second floater respawns at (500, 300) once both limits are passed, and picks one
            // of the two images for characterButton.
            if (floaterAltY <= 240 && floaterAltX <= -400) {
                floaterAltY = 300;
                floaterAltX = 500;
                floaterAltAlpha = 255;
                if (random.nextInt(2) == 0) {
                    characterButton = Assets.floaterImage;
                } else {
                    characterButton = Assets.floaterImageAlt;
                }
            }
        }

        // The reward moves right and up at 120 px/s and shrinks by 20 per second until each value
        // passes its bound (805, -100, 50). There is no clamp, so the last step can pass a bound
        // by up to one frame's move.
        if (rewardMoving || rewardMovingAlt) {
            if (rewardX < 805) {
                rewardX += (120f * deltaTime);
            }
            if (rewardY > -100) {
                rewardY -= (120f * deltaTime);
            }
            if (rewardScale > 50) {
                rewardScale -= (deltaTime * 20f);
            }
        }
    }
}
