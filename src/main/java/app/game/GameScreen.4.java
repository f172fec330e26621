package app.game;

import app.framework.BaseScreen;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

/**
 * Runs the scripted stages seven to ten. Each update method applies the caption, text size, image
 * and timing for the current stageIndex, and only the drill and closing cases move stageIndex
 * themselves.
 */
public class GameScreen extends BaseScreen {
    GameActivity host;

    private Sprite image;

    private String caption = "";

    private float textSize = 30;

    private int leftX;
    private int delay;
    private int hitCount;
    private int missCount;
    private int lives;

    private int stageIndex;
    private int counter;

    int gameLevel;

    private boolean active;
    private boolean active2;
    private boolean done;

    private boolean exitDone;

    private int speed;
    private int displayFrames;
    private int firstRoundCount;
    private int betChips;

    boolean uiFlag;
    boolean inputFlag;
    boolean stateFlag;
    int baseOffset = 53;

    private boolean hasExtra;
    private boolean armedA;
    private boolean firstCueDone;
    private boolean hasCrashReport;
    private boolean stageEightCueDone;
    /**
     * Each repeating flag marks that a drill's first pass is done and a later pass is running.
     * Each cue flag keeps that drill's completion callback to one call.
     */
    private boolean stageEightRepeating;
    private boolean stageNineRepeating;
    private boolean stageNineSecondRepeating;
    private boolean stageNineCueDone;
    private boolean stageNineSecondCueDone;
    private boolean stageTenRepeating;
    private boolean stageTenSecondRepeat;
    private boolean stageTenThirdRepeat;
    private boolean stageTenCueDone;

    /**
     * Applies the stage seven script for the current stageIndex. It does nothing while active is
     * false.
     */
    private void updateStageSeven(float delta) {
        if (!active) return;

        switch (stageIndex) {
            case 0:
                // Index 0 ends the script at once without showing a caption or image.
                active = false;
                done = true;
                break;
            case 1:
                // While locked the script stays at index 1. exitDone limits promptUnlock to one
                // call, and the early return leaves textSize, displayFrames and image as they
                // were.
                if (!PianoMainActivity.stageSevenUnlocked) {
                    if (!exitDone) {
                        host.promptUnlock();
                        exitDone = true;
                    }
                    delay = 700;
                    caption = "";
                    return;
                }
                delay = 600;
                textSize = 35f;
                displayFrames = 150;
                caption = PianoMainActivity.stageSevenTitle;
                break;
            case 2:
                textSize = 22f;
                displayFrames = 71;
                caption = PianoMainActivity.stageSevenCaption1;
                break;
            case 3:
                textSize = 23f;
                displayFrames = 62;
                caption = PianoMainActivity.stageSevenCaption2;
                break;
            case 4:
                caption = PianoMainActivity.stageSevenCaption3;
                textSize = 25f;
                displayFrames = 80;
                break;
            case 5:
                textSize = 19f;
                displayFrames = 50;
                caption = PianoMainActivity.sharedTipCaption;
                break;
            case 6:
                caption = PianoMainActivity.stageSevenCaption4;
                textSize = 26f;
                displayFrames = 120;
                break;
            case 7:
                caption = PianoMainActivity.demoCaption;
                textSize = 25f;
                displayFrames = 120;
                delay = 600;
                break;
            case 8:
                image = Assets.stageSevenIntroImage;
                leftX = 0;
                delay = 0;
                caption = "";
                break;
            case 9:
                delay = 600;
                textSize = 20f;
                displayFrames = 60;
                caption = PianoMainActivity.stageSevenCaption5;
                break;
            case 10:
                caption = PianoMainActivity.stageSevenCaption6;
                textSize = 18f;
                displayFrames = 60;
                delay = 600;
                break;
            case 11:
                caption = PianoMainActivity.stageSevenCaption7;
                textSize = 30f;
                displayFrames = 120;
                delay = 600;
                break;
            case 12:
                caption = "";
                image = Assets.stageSevenDrillImage;
                delay = 1;
                if (leftX <= 0 && !armedA) {
                    // Once the image reaches the left edge it stops unless armedA is set. Every
                    // pass end clears armedA, so each pass needs it set again to scroll past zero.
                    // The zero stays in speed, and the result case reuses speed for its delay
                    // climb.
                    speed = 0;
                }
                // Scroll the drill image left until it has passed off screen
                if (leftX > -1233) {
                    // leftX is an int, so the compound assignment casts the float result back and
                    // truncates it toward zero. With speed 100 and delta 0.016 the step is 2.4:
                    // leftX 100 becomes 97, a move of 3, but -100 becomes -102, a move of 2. A
                    // step under 1 stalls once leftX is negative.
                    leftX -= speed * delta;
                } else {
                    // 805 restarts the image from the right for the next pass. At the end of the
                    // round it is overwritten by 249 further down this branch.
                    leftX = 805;
                    // firstCueDone keeps onStageSevenDrillComplete to one call. Neither method
                    // here clears it, so a replayed drill skips the call.
                    if (!firstCueDone) {
                        host.onStageSevenDrillComplete();
                        firstCueDone = true;
                    }
                    armedA = false;
                    clearPendingStates();
                    stageIndex = 13;
                    // These copies must be taken before hitCount and missCount are cleared,
                    // because the result case grades only from the copies. Clearing first would
                    // grade every round from zeros.
                    firstRoundCount = hitCount;
                    betChips = missCount;
                    hitCount = 0;
                    missCount = 0;
                    Assets.roundEndEffect.play(1.0F);
                    leftX = 249;
                    delay = -200;
                    host.onDrillFinished();
                }
                break;
            case 13:
                leftX = 230;
                // Grading needs more than 5 for the excellent image in this round. Excellent also
                // moves the image to leftX 125, while the other grades use 230.
                if (betChips > 5) {
                    image = Assets.resultExcellentImage;
                    leftX = 125;
                } else if (betChips >= firstRoundCount / 2) {
                    image = Assets.resultGoodImage;
                } else {
                    image = Assets.resultPoorImage;
                }
                if (delay < 90) {
                    // delay starts at -200 from the drill's end and climbs by speed * 1.5 * delta,
                    // truncated toward zero like leftX. At speed 100 and delta 0.016 the step is
                    // 2.4: it rises 3 per frame below zero and 2 above. The check comes before the
                    // add, so delay can pass 90 for one frame, for example 89 becomes 91, before
                    // the clamp.
                    delay += speed * 1.5f * delta;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35f;
                displayFrames = 90;
                armedA = false;
                break;
            case 14:
                caption = PianoMainActivity.stageSevenCaption8;
                textSize = 22f;
                displayFrames = 80;
                delay = 600;
                break;
            case 15:
                caption = PianoMainActivity.stageSevenCaption9;
                textSize = 30f;
                displayFrames = 120;
                delay = 600;
                break;
            case 16:
                caption = PianoMainActivity.stageSevenCaption10;
                textSize = 30f;
                displayFrames = 90;
                delay = 600;
                active2 = false;
                break;
            case 17:
                caption = "";
                // active2 picks the pass. Cases 16 and 18 clear it, so entering this drill from
                // case 16 always starts on the first image.
                if (!active2) {
                    image = Assets.stageSevenSecondDrillImage;
                }
                delay = 1;
                if (leftX <= 0 && !armedA) {
                    speed = 0;
                }
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    leftX = 805;
                    // The first pass is followed by a repeat pass before the round ends
                    if (!active2) {
                        active2 = true;
                        image = Assets.stageSevenSecondDrillRepeatImage;
                        armedA = false;
                    } else {
                        // hasCrashReport only keeps onStageSevenSecondDrillComplete to one call,
                        // as firstCueDone does for the first drill.
                        if (!hasCrashReport) {
                            host.onStageSevenSecondDrillComplete();
                            hasCrashReport = true;
                        }
                        armedA = false;
                        clearPendingStates();
                        stageIndex = 18;
                        firstRoundCount = hitCount;
                        betChips = missCount;
                        hitCount = 0;
                        missCount = 0;
                        Assets.roundEndEffect.play(1.0F);
                        leftX = 249;
                        delay = -200;
                        host.onDrillFinished();
                    }
                }
                break;
            case 18:
                leftX = 230;
                if (betChips > 5) {
                    image = Assets.resultExcellentImage;
                    leftX = 125;
                } else if (betChips >= firstRoundCount / 2) {
                    image = Assets.resultGoodImage;
                } else {
                    image = Assets.resultPoorImage;
                }
                if (delay < 90) {
                    delay += speed * 1.5f * delta;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35f;
                displayFrames = 90;
                armedA = false;
                // active2 is cleared here as well as in case 16, so both routes back into the
                // drill start on the first pass.
                active2 = false;
                break;
            case 19:
                textSize = 30f;
                displayFrames = 80;
                delay = 600;
                caption = PianoMainActivity.stageSevenCaption11;
                break;
            case 20:
                textSize = 18f;
                displayFrames = 55;
                caption = PianoMainActivity.stageSevenSlideCaption1;
                image = Assets.stageSevenSlide1;
                leftX = 80;
                delay = 170;
                break;
            case 21:
                caption = PianoMainActivity.stageSevenSlideCaption2;
                textSize = 30f;
                displayFrames = 100;
                image = Assets.stageSevenSlide2;
                leftX = 80;
                delay = 170;
                break;
            case 22:
                textSize = 35f;
                displayFrames = 120;
                caption = PianoMainActivity.stageSevenSlideCaption3;
                image = Assets.stageSevenSlide3;
                leftX = 80;
                delay = 170;
                break;
            case 23:
                caption = PianoMainActivity.stageSevenSlideCaption4;
                textSize = 25f;
                displayFrames = 70;
                image = Assets.stageSevenSlide4;
                leftX = 80;
                delay = 170;
                break;
            case 24:
                caption = PianoMainActivity.stageSevenSlideCaption5;
                textSize = 30f;
                displayFrames = 120;
                image = Assets.stageSevenSlide5;
                leftX = 80;
                delay = 170;
                break;
            case 25:
                textSize = 30f;
                displayFrames = 120;
                caption = PianoMainActivity.stageSevenSlideCaption6;
                image = Assets.stageSevenSlide6;
                leftX = 80;
                delay = 170;
                break;
            case 26:
                textSize = 30f;
                displayFrames = 120;
                caption = PianoMainActivity.finaleCaption;
                image = Assets.stageSevenFinaleImage;
                leftX = 0;
                delay = 170;
                break;
            case 27:
                // Closes the script: stageIndex returns to 1, level 7 goes to host.selectLevel and
                // step 1 to host.setStep. Setting active false and done true makes the next update
                // return at once.
                leftX = 805;
                delay = 600;
                lives = 7;
                host.selectLevel(7);
                stageIndex = 1;
                gameLevel = 7;
                host.setStep(1);
                active = false;
                done = true;
                caption = "";
                break;
        }
    }

    /**
     * Applies the stage eight script for the current stageIndex. It does nothing while active is
     * false.
     */
    private void updateStageEight(float delta) {
        if (!active) return;

        switch (stageIndex) {
            case 0:
                active = false;
                done = true;
                break;
            case 1:
                // Same lock handling as stage seven. The host is prompted once with "7" and the
                // script stays at index 1.
                if (!PianoMainActivity.stageEightUnlocked) {
                    if (!exitDone) {
                        host.promptUnlockFor("7");
                        exitDone = true;
                    }
                    delay = 700;
                    caption = "";
                    return;
                }
                delay = 600;
                textSize = 36f;
                displayFrames = 150;
                caption = PianoMainActivity.stageEightTitle;
                break;
            case 2:
                textSize = 25f;
                displayFrames = 85;
                caption = PianoMainActivity.stageEightCaption1;
                break;
            case 3:
                textSize = 21f;
                displayFrames = 62;
                caption = PianoMainActivity.sharedTipCaption;
                break;
            case 4:
                caption = PianoMainActivity.stageEightCaption2;
                textSize = 26f;
                displayFrames = 84;
                break;
            case 5:
                textSize = 27f;
                displayFrames = 75;
                delay = 600;
                caption = PianoMainActivity.demoCaption;
                break;
            case 6:
                image = Assets.stageEightIntroImage;
                leftX = 0;
                delay = 0;
                caption = "";
                break;
            case 7:
                delay = 600;
                textSize = 28f;
                displayFrames = 95;
                caption = PianoMainActivity.stageEightCaption3;
                break;
            case 8:
                caption = "";
                if (!stageEightRepeating) {
                    image = Assets.stageEightDrillImage;
                }
                delay = 1;
                if (leftX <= 0 && !armedA) {
                    speed = 0;
                }
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    leftX = 805;
                    // The first wrap switches to the repeat image. The second wrap ends the round
                    // and jumps to the result at index 9.
                    if (!stageEightRepeating) {
                        stageEightRepeating = true;
                        image = Assets.stageEightDrillRepeatImage;
                        armedA = false;
                    } else {
                        if (!stageEightCueDone) {
                            host.onStageEightDrillComplete();
                            stageEightCueDone = true;
                        }
                        armedA = false;
                        clearPendingStates();
                        stageIndex = 9;
                        firstRoundCount = hitCount;
                        betChips = missCount;
                        hitCount = 0;
                        missCount = 0;
                        Assets.roundEndEffect.play(1.0F);
                        leftX = 249;
                        delay = -200;
                        host.onDrillFinished();
                    }
                }
                break;
            case 9:
                leftX = 230;
                // Here the excellent image needs betChips above 1000. The good and poor split uses
                // the same half-of-firstRoundCount bar as the other stages.
                if (betChips > 1000) {
                    image = Assets.resultExcellentImage;
                    leftX = 125;
                } else if (betChips >= firstRoundCount / 2) {
                    image = Assets.resultGoodImage;
                } else {
                    image = Assets.resultPoorImage;
                }
                if (delay < 90) {
                    delay += speed * 1.5f * delta;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35f;
                displayFrames = 90;
                armedA = false;
                // Clearing the flag lets a later run of the drill start again from its first
                // image.
                stageEightRepeating = false;
                break;
            case 10:
                caption = PianoMainActivity.stageEightCaption4;
                textSize = 22f;
                displayFrames = 80;
                delay = 600;
                break;
            case 11:
                caption = PianoMainActivity.stageEightCaption5;
                delay = 600;
                textSize = 29f;
                displayFrames = 90;
                break;
            case 12:
                caption = PianoMainActivity.stageEightCaption2;
                textSize = 26f;
                displayFrames = 90;
                break;
            case 13:
                textSize = 27f;
                displayFrames = 75;
                delay = 600;
                caption = PianoMainActivity.stageEightCaption6;
                break;
            case 14:
                image = Assets.stageEightReviewImage;
                leftX = 0;
                delay = 0;
                caption = "";
                break;
            case 15:
                textSize = 30f;
                displayFrames = 120;
                image = Assets.stageEightFinaleImage;
                leftX = 0;
                delay = 170;
                caption = PianoMainActivity.finaleCaption;
                break;
            case 16:
                leftX = 805;
                delay = 600;
                lives = 8;
                host.selectLevel(8);
                stageIndex = 1;
                gameLevel = 8;
                host.setStep(1);
                active = false;
                done = true;
                caption = "";
                break;
        }
    }

    /**
     * Applies the stage nine script for the current stageIndex. It has two drills, at indices 7
     * and 11, each followed directly by its result case.
     */
    private void updateStageNine(float delta) {
        if (!active) return;

        switch (stageIndex) {
            case 0:
                active = false;
                done = true;
                break;
            case 1:
                if (!PianoMainActivity.stageNineUnlocked) {
                    if (!exitDone) {
                        host.promptUnlockFor("8");
                        exitDone = true;
                    }
                    delay = 700;
                    caption = "";
                    return;
                }
                delay = 600;
                textSize = 30f;
                displayFrames = 120;
                caption = PianoMainActivity.stageNineTitle;
                break;
            case 2:
                textSize = 27f;
                displayFrames = 77;
                delay = 600;
                caption = PianoMainActivity.stageNineCaption1;
                break;
            case 3:
                textSize = 27f;
                displayFrames = 75;
                delay = 600;
                caption = PianoMainActivity.demoCaption;
                break;
            case 4:
                image = Assets.stageNineIntroImage;
                leftX = 0;
                delay = 0;
                caption = "";
                break;
            case 5:
                textSize = 32f;
                displayFrames = 100;
                delay = 600;
                caption = PianoMainActivity.stageNineCaption2;
                break;
            case 6:
                textSize = 27f;
                displayFrames = 90;
                delay = 600;
                caption = PianoMainActivity.stageNineCaption3;
                break;
            case 7:
                caption = "";
                if (!stageNineRepeating) {
                    image = Assets.stageNineDrillImage;
                }
                delay = 1;
                if (leftX <= 0 && !armedA) {
                    speed = 0;
                }
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    leftX = 805;
                    if (!stageNineRepeating) {
                        stageNineRepeating = true;
                        image = Assets.stageNineDrillRepeatImage;
                        armedA = false;
                    } else {
                        if (!stageNineCueDone) {
                            host.onStageNineDrillComplete();
                            stageNineCueDone = true;
                        }
                        armedA = false;
                        clearPendingStates();
                        // The first drill hands over to its result at index 8 rather than a later
                        // index.
                        stageIndex = 8;
                        firstRoundCount = hitCount;
                        betChips = missCount;
                        hitCount = 0;
                        missCount = 0;
                        Assets.roundEndEffect.play(1.0F);
                        leftX = 249;
                        delay = -200;
                        host.onDrillFinished();
                    }
                }
                break;
            case 8:
                leftX = 230;
                // Excellent needs more than 4 here. The second drill's result below needs more
                // than 3.
                if (betChips > 4) {
                    image = Assets.resultExcellentImage;
                    leftX = 125;
                } else if (betChips >= firstRoundCount / 2) {
                    image = Assets.resultGoodImage;
                } else {
                    image = Assets.resultPoorImage;
                }
                if (delay < 90) {
                    delay += speed * 1.5f * delta;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35f;
                displayFrames = 90;
                armedA = false;
                // Cleared so the first drill starts from its base image if it is entered again.
                stageNineRepeating = false;
                break;
            case 9:
                delay = 600;
                textSize = 35f;
                displayFrames = 190;
                caption = PianoMainActivity.stageNineCaption4;
                break;
            case 10:
                delay = 600;
                textSize = 27f;
                displayFrames = 90;
                caption = PianoMainActivity.stageNineCaption5;
                break;
            case 11:
                caption = "";
                if (!stageNineSecondRepeating) {
                    image = Assets.stageNineSecondDrillImage;
                }
                delay = 1;
                if (leftX <= 0 && !armedA) {
                    speed = 0;
                }
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    leftX = 805;
                    // Same two-pass pattern as the first drill, with its own flags so the two
                    // drills do not share pass or cue state.
                    if (!stageNineSecondRepeating) {
                        stageNineSecondRepeating = true;
                        image = Assets.stageNineSecondDrillRepeatImage;
                        armedA = false;
                    } else {
                        if (!stageNineSecondCueDone) {
                            host.onStageNineSecondDrillComplete();
                            stageNineSecondCueDone = true;
                        }
                        armedA = false;
                        clearPendingStates();
                        stageIndex = 12;
                        firstRoundCount = hitCount;
                        betChips = missCount;
                        hitCount = 0;
                        missCount = 0;
                        Assets.roundEndEffect.play(1.0F);
                        leftX = 249;
                        delay = -200;
                        host.onDrillFinished();
                    }
                }
                break;
            case 12:
                leftX = 230;
                if (betChips > 3) {
                    image = Assets.resultExcellentImage;
                    leftX = 125;
                } else if (betChips >= firstRoundCount / 2) {
                    image = Assets.resultGoodImage;
                } else {
                    image = Assets.resultPoorImage;
                }
                if (delay < 90) {
                    delay += speed * 1.5f * delta;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35f;
                displayFrames = 90;
                armedA = false;
                // Only the second drill's flag is cleared here, and the first drill's flag was
                // cleared in case 8.
                stageNineSecondRepeating = false;
                break;
            case 13:
                delay = 600;
                textSize = 19f;
                displayFrames = 75;
                caption = PianoMainActivity.stageNineCaption6;
                break;
            case 14:
                delay = 600;
                textSize = 28f;
                displayFrames = 95;
                caption = PianoMainActivity.stageNineTitle;
                break;
            case 15:
                textSize = 22f;
                displayFrames = 80;
                caption = PianoMainActivity.stageNineSlideCaption1;
                image = Assets.stageNineSlide1;
                leftX = 80;
                delay = 170;
                break;
            case 16:
                textSize = 25f;
                displayFrames = 90;
                caption = PianoMainActivity.stageNineSlideCaption2;
                image = Assets.stageNineSlide2;
                leftX = 80;
                delay = 170;
                break;
            case 17:
                caption = PianoMainActivity.stageNineSlideCaption3;
                textSize = 26f;
                displayFrames = 90;
                image = Assets.stageNineSlide3;
                leftX = 80;
                delay = 170;
                break;
            case 18:
                textSize = 22f;
                displayFrames = 75;
                delay = 600;
                caption = PianoMainActivity.stageNineSlideCaption4;
                image = Assets.stageNineSlide4;
                leftX = 80;
                delay = 170;
                break;
            case 19:
                textSize = 27f;
                displayFrames = 85;
                delay = 600;
                caption = PianoMainActivity.stageNineSlideCaption5;
                image = Assets.stageNineSlide5;
                leftX = 80;
                delay = 170;
                break;
            case 20:
                delay = 600;
                textSize = 28f;
                displayFrames = 100;
                caption = PianoMainActivity.stageNineSlideCaption6;
                image = Assets.stageNineSlide6;
                leftX = 80;
                delay = 170;
                break;
            case 21:
                leftX = 805;
                delay = 600;
                lives = 9;
                host.selectLevel(9);
                stageIndex = 1;
                gameLevel = 9;
                host.setStep(1);
                active = false;
                done = true;
                caption = "";
                break;
        }
    }

    /**
     * Applies the stage ten script for the current stageIndex. Its drill runs four passes, and its
     * closing case can be held open by hasExtra.
     */
    private void updateStageTen(float delta) {
        if (!active) return;

        switch (stageIndex) {
            case 0:
                active = false;
                done = true;
                break;
            case 1:
                if (!PianoMainActivity.stageTenUnlocked) {
                    if (!exitDone) {
                        host.promptUnlockFor("9");
                        exitDone = true;
                    }
                    delay = 700;
                    caption = "";
                    return;
                }
                delay = 600;
                textSize = 36f;
                displayFrames = 150;
                caption = PianoMainActivity.stageTenTitle;
                break;
            case 2:
                delay = 600;
                textSize = 25f;
                displayFrames = 110;
                caption = PianoMainActivity.stageTenCaption1;
                break;
            case 3:
                delay = 600;
                textSize = 27f;
                displayFrames = 100;
                caption = PianoMainActivity.demoCaption;
                break;
            case 4:
                image = Assets.stageTenIntroImage;
                leftX = 0;
                delay = 0;
                caption = "";
                break;
            case 5:
                textSize = 30f;
                displayFrames = 120;
                caption = PianoMainActivity.finaleCaption;
                image = Assets.stageTenFinaleImage;
                leftX = 0;
                delay = 170;
                break;
            case 6:
                delay = 600;
                textSize = 50f;
                displayFrames = 150;
                caption = PianoMainActivity.stageTenCaption2;
                break;
            case 7:
                caption = PianoMainActivity.stageTenCaption3;
                delay = 600;
                textSize = 20f;
                displayFrames = 55;
                break;
            case 8:
                caption = PianoMainActivity.stageTenCaption4;
                textSize = 24f;
                displayFrames = 65;
                break;
            case 9:
                textSize = 30f;
                displayFrames = 130;
                delay = 600;
                caption = PianoMainActivity.stageTenCaption5;
                break;
            case 10:
                caption = "";
                if (!stageTenRepeating) {
                    image = Assets.stageTenDrillImage;
                }
                delay = 1;
                if (leftX <= 0 && !armedA) {
                    speed = 0;
                }
                if (leftX > -1233) {
                    leftX -= speed * delta;
                } else {
                    leftX = 805;
                    // This drill runs four passes before the round ends
                    if (!stageTenRepeating) {
                        stageTenRepeating = true;
                        image = Assets.stageTenDrillRepeatImage;
                        armedA = false;
                    } else if (!stageTenSecondRepeat) {
                        stageTenSecondRepeat = true;
                        image = Assets.stageTenDrillImage;
                        armedA = false;
                    } else if (!stageTenThirdRepeat) {
                        stageTenThirdRepeat = true;
                        image = Assets.stageTenDrillFinalImage;
                        armedA = false;
                    } else {
                        if (!stageTenCueDone) {
                            host.onStageTenDrillComplete();
                            stageTenCueDone = true;
                        }
                        armedA = false;
                        clearPendingStates();
                        stageIndex = 11;
                        firstRoundCount = hitCount;
                        betChips = missCount;
                        hitCount = 0;
                        missCount = 0;
                        Assets.roundEndEffect.play(1.0F);
                        leftX = 249;
                        delay = -200;
                    }
                }
                break;
            case 11:
                leftX = 230;
                // Excellent needs more than 2 in this stage.
                if (betChips > 2) {
                    image = Assets.resultExcellentImage;
                    leftX = 125;
                } else if (betChips >= firstRoundCount / 2) {
                    image = Assets.resultGoodImage;
                } else {
                    image = Assets.resultPoorImage;
                }
                if (delay < 90) {
                    delay += speed * 1.5f * delta;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35f;
                displayFrames = 90;
                armedA = false;
                // All three pass flags are cleared so the next run of the drill starts again from
                // its first pass.
                stageTenRepeating = false;
                stageTenSecondRepeat = false;
                stageTenThirdRepeat = false;
                break;
            case 12:
                textSize = 27f;
                displayFrames = 75;
                delay = 600;
                caption = PianoMainActivity.stageTenCaption6;
                break;
            case 13:
                // With hasExtra set, this case neither moves stageIndex nor clears active, so it
                // reapplies the extra caption and leftX 805 on every update.
                if (hasExtra) {
                    leftX = 805;
                    delay = 700;
                    caption = PianoMainActivity.extraContentCaption;
                    textSize = 28f;
                    displayFrames = 64;
                } else {
                    // Same close as the other stages, with level 10 and step 1 passed to the host.
                    leftX = 805;
                    delay = 600;
                    lives = 10;
                    host.selectLevel(10);
                    stageIndex = 1;
                    gameLevel = 10;
                    host.setStep(1);
                    active = false;
                    done = true;
                    caption = "";
                }
                break;
        }
    }

}
