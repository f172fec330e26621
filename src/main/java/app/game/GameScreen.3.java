package app.game;

import app.framework.BaseScreen;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

/**
 * Drives a numbered stage sequence. Stages 5, 7, 10, 12, 17 and 19 are rounds that step animFrame
 * from 0 to 12 and then hand over to the next index, which is a result stage (6, 8, 11, 13, 18 or
 * 20) that picks an image from missCount and hitCount. Stages 0 and 22 end the sequence by
 * clearing active.
 */
public class GameScreen extends BaseScreen {
    private int lives;
    /**
     * Set to -200 when a round hands over, then raised by the result stage to a cap of 90.
     */
    private int delay;
    private int counter;
    boolean hitZoneEight;
    int gameLevel;

    private boolean hasAds;
    private boolean hasCloudSave;
    private boolean hasNotifications;
    private boolean armed;
    private boolean hasRating;
    private boolean done;

    private String caption = "";
    GameActivity host;
    /**
     * While false, advanceSequence does nothing. Stages 0 and 22 clear it and set done at the same
     * time.
     */
    private boolean active;
    private boolean exitDone;
    /**
     * In round stages this counts completed drops from 0 to 12. Any other value stalls the round
     * with leftX at 29.
     */
    private int animFrame;
    private int baseY;
    /**
     * Vertical position of the drop. A drop runs from 182 down past -460, then snaps back to 182.
     */
    private int bobY;
    private int hitCount;
    private boolean hasShare;
    private int leftX;
    private Sprite image;
    private Sprite overlay;
    private int stageIndex;
    private int phase;
    private float textSize = 30.0f;
    private int missCount;
    private int speed;
    private int displayFrames;

    // Advances the stage sequence by one frame, scaling movement by frameScale.
    private void advanceSequence(float frameScale) {
        // Cases 0 and 22 clear active, so after either one every call returns here until active is
        // set true again.
        if (!active) {
            return;
        }
        // An index outside 0 to 22 matches no case, and the call changes nothing.
        switch (stageIndex) {
            case 0:
                active = false;
                done = true;
                break;
            case 1:
                // With the intro off, this stage only clears the caption and sets delay. Image,
                // leftX and textSize keep their previous values. The prompt shows at most once per
                // instance because exitDone is never reset in this method, not even by the restart
                // in stage 22.
                if (!PianoMainActivity.introActive) {
                    if (!exitDone) {
                        host.showUnlockLessonPrompt("5");
                        exitDone = true;
                    }
                    delay = 700;
                    caption = "";
                    break;
                }
                image = Assets.firstTitleBanner;
                leftX = -5;
                delay = 221;
                // Java string concatenation renders a null prefix or title as "null" rather than
                // throwing.
                caption = PianoMainActivity.titlePrefix + " " + PianoMainActivity.partOneTitle;
                textSize = 21.0f;
                displayFrames = 80;
                break;

            case 2:
                image = Assets.firstTitleBanner;
                leftX = -5;
                delay = 221;
                caption = PianoMainActivity.titlePrefix + " " + PianoMainActivity.partTwoTitle;
                textSize = 19.0f;
                displayFrames = 50;
                break;

            case 3:
                image = Assets.firstTitleBanner;
                leftX = -5;
                delay = 221;
                caption = PianoMainActivity.titlePrefix + " " + PianoMainActivity.partThreeTitle;
                textSize = 22.0f;
                displayFrames = 80;
                break;

            case 4:
                // Resets the counters the round stages read, so a round that follows starts at
                // animFrame 0 with bobY at 182.
                animFrame = 0;
                image = Assets.firstTitleBanner;
                leftX = -5;
                delay = 221;
                caption = PianoMainActivity.titlePrefix + " " + PianoMainActivity.partFourTitle;
                textSize = 19.0f;
                displayFrames = 55;
                bobY = 182;
                baseY = 400;
                break;

            case 5:
                image = Assets.firstLessonImage;
                overlay = Assets.firstRoundOverlay;
                delay = 210;
                // leftX stays at 29 for drops 0 to 9, slides left during drop 10, and is pinned at
                // -142 from drop 11 on.
                if (animFrame == 10) {
                    if (leftX > -142) {
                        // The compound assignment narrows the float result to int by truncation
                        // toward zero. The test runs before the subtraction, so one frame can go
                        // past -142. From -140 with a step of 4.8 (frameScale 0.016) the result is
                        // -144.8, stored as -144, and the else branch pins it to -142 on the next
                        // call.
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
                displayFrames = 300;
                // The drop only moves while phase is 1. Each finished drop resets phase to 0, so
                // phase must be set to 1 again before the next drop starts.
                if (animFrame == 0 || animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 6 || animFrame == 7 || animFrame == 8 || animFrame == 9 || animFrame == 10 || animFrame == 11) {
                    if (phase == 1) {
                        if (bobY > -460) {
                            // A drop travels 642 units at 800 per unit of frameScale. At
                            // frameScale 1/60 a step is about 13, so one drop takes close to 50
                            // calls.
                            bobY -= 800.0f * frameScale;
                        } else {
                            bobY = 182;
                            // The chain advances animFrame by exactly one, from 0 through 12, so
                            // twelve drops complete a round.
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
                    // delay starts at -200 so the result stage can climb it back to 90.
                    stageIndex = 6;
                    phase = 0;
                    // The flag makes this host call happen at most once per instance, however
                    // often the round is replayed, because no flag is reset in this method.
                    if (!hasAds) {
                        host.markNamedNote("One");
                        hasAds = true;
                    }
                    delay = -200;
                    host.doNothing();
                }
                break;

            case 6:
                // These resets run on every call while the result stage is shown, so the following
                // round always begins at animFrame 0, phase 0 and bobY 182. Nothing in this case
                // changes stageIndex.
                animFrame = 0;
                phase = 0;
                bobY = 182;
                baseY = 400;
                // 230 is the default position. Only the many-misses image moves to 125.
                leftX = 230;
                if (missCount > 4) {
                    image = Assets.manyMissesImage;
                    leftX = 125;
                } else if (missCount >= hitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                // The rise is speed * 1.5 per unit of frameScale, truncated to int. From -200 with
                // speed 10 and frameScale 1 it gains 15 per call. The 20th call takes it from 85
                // to 100, and the next one sets 90, because the test comes before the addition. If
                // speed is 0 or negative it never reaches the cap.
                if (delay < 90) {
                    delay += speed * 1.5f * frameScale;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35.0f;
                displayFrames = 90;
                break;
            // Same round logic as stage 5 with the second overlay. It hands over to stage 8.
            case 7:
                image = Assets.firstLessonImage;
                overlay = Assets.secondRoundOverlay;
                delay = 210;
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
                displayFrames = 300;
                if (animFrame == 0 || animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 6 || animFrame == 7 || animFrame == 8 || animFrame == 9 || animFrame == 10 || animFrame == 11) {
                    if (phase == 1) {
                        if (bobY > -460) {
                            bobY -= 800.0f * frameScale;
                        } else {
                            bobY = 182;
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
                    if (!hasRating) {
                        host.markNumberedNote("One");
                        hasRating = true;
                    }
                    delay = -200;
                    host.doNothing();
                }
                break;
            // Same result logic as stage 6.
            case 8:
                animFrame = 0;
                phase = 0;
                bobY = 182;
                baseY = 400;
                leftX = 230;
                if (missCount > 4) {
                    image = Assets.manyMissesImage;
                    leftX = 125;
                } else if (missCount >= hitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (delay < 90) {
                    delay += speed * 1.5f * frameScale;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35.0f;
                displayFrames = 90;
                break;
            // Shows the end text at leftX 805 with delay 700. Image and overlay stay as the
            // previous stage left them, and stageIndex is not advanced here.
            case 9:
                leftX = 805;
                delay = 700;
                caption = PianoMainActivity.endText;
                textSize = 18.0f;
                displayFrames = 35;
                break;
            // Same round logic as stage 5 with the second lesson image. It hands over to stage 11.
            case 10:
                image = Assets.secondLessonImage;
                overlay = Assets.firstRoundOverlay;
                delay = 210;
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
                displayFrames = 300;
                if (animFrame == 0 || animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 6 || animFrame == 7 || animFrame == 8 || animFrame == 9 || animFrame == 10 || animFrame == 11) {
                    if (phase == 1) {
                        if (bobY > -460) {
                            bobY -= 800.0f * frameScale;
                        } else {
                            bobY = 182;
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
                    if (!hasRating) {
                        host.markNamedNote("Two");
                        hasRating = true;
                    }
                    delay = -200;
                }
                break;

            // Same result logic as stage 6.
            case 11:
                animFrame = 0;
                phase = 0;
                bobY = 182;
                baseY = 400;
                leftX = 230;
                if (missCount > 4) {
                    image = Assets.manyMissesImage;
                    leftX = 125;
                } else if (missCount >= hitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (delay < 90) {
                    delay += speed * 1.5f * frameScale;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35.0f;
                displayFrames = 90;
                break;

            // Same round logic with the second lesson image and second overlay. It hands over to
            // stage 13.
            case 12:
                image = Assets.secondLessonImage;
                overlay = Assets.secondRoundOverlay;
                delay = 210;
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
                displayFrames = 300;
                if (animFrame == 0 || animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 6 || animFrame == 7 || animFrame == 8 || animFrame == 9 || animFrame == 10 || animFrame == 11) {
                    if (phase == 1) {
                        if (bobY > -460) {
                            bobY -= 800.0f * frameScale;
                        } else {
                            bobY = 182;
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
                    if (!hasCloudSave) {
                        host.markNumberedNote("Two");
                        hasCloudSave = true;
                    }
                    delay = -200;
                    host.doNothing();
                }
                break;
            // Same result logic as stage 6.
            case 13:
                animFrame = 0;
                phase = 0;
                bobY = 182;
                baseY = 400;
                leftX = 230;
                if (missCount > 4) {
                    image = Assets.manyMissesImage;
                    leftX = 125;
                } else if (missCount >= hitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (delay < 90) {
                    delay += speed * 1.5f * frameScale;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35.0f;
                displayFrames = 90;
                break;
            // Stages 14 to 16 reuse the title layout of stages 1 to 4 with the second banner.
            // Unlike stage 4, they do not reset animFrame or bobY.
            case 14:
                image = Assets.secondTitleBanner;
                leftX = -5;
                delay = 221;
                caption = PianoMainActivity.titlePrefix + " " + PianoMainActivity.partSixTitle;
                textSize = 21.0f;
                displayFrames = 70;
                break;
            case 15:
                image = Assets.secondTitleBanner;
                leftX = -5;
                delay = 221;
                caption = PianoMainActivity.titlePrefix + " " + PianoMainActivity.partFiveTitle;
                textSize = 19.0f;
                displayFrames = 50;
                break;
            case 16:
                image = Assets.secondTitleBanner;
                leftX = -5;
                delay = 221;
                caption = PianoMainActivity.titlePrefix + " " + PianoMainActivity.partFourTitle;
                textSize = 19.0f;
                displayFrames = 55;
                break;
            // Same round logic with the third lesson image. It hands over to stage 18.
            case 17:
                image = Assets.thirdLessonImage;
                overlay = Assets.firstRoundOverlay;
                delay = 210;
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
                displayFrames = 300;
                if (animFrame == 0 || animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 6 || animFrame == 7 || animFrame == 8 || animFrame == 9 || animFrame == 10 || animFrame == 11) {
                    if (phase == 1) {
                        if (bobY > -460) {
                            bobY -= 800.0f * frameScale;
                        } else {
                            bobY = 182;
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
                    if (!hasShare) {
                        host.markNamedNote("Three");
                        hasShare = true;
                    }
                    delay = -200;
                }
                break;
            // Same result logic as stage 6.
            case 18:
                animFrame = 0;
                phase = 0;
                bobY = 182;
                baseY = 400;
                leftX = 230;
                if (missCount > 4) {
                    image = Assets.manyMissesImage;
                    leftX = 125;
                } else if (missCount >= hitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (delay < 90) {
                    delay += speed * 1.5f * frameScale;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35.0f;
                displayFrames = 90;
                break;
            // Same round logic with the third lesson image and second overlay. It hands over to
            // stage 20.
            case 19:
                image = Assets.thirdLessonImage;
                overlay = Assets.secondRoundOverlay;
                delay = 210;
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
                displayFrames = 300;
                if (animFrame == 0 || animFrame == 1 || animFrame == 2 || animFrame == 3 || animFrame == 4 || animFrame == 5 || animFrame == 6 || animFrame == 7 || animFrame == 8 || animFrame == 9 || animFrame == 10 || animFrame == 11) {
                    if (phase == 1) {
                        if (bobY > -460) {
                            bobY -= 800.0f * frameScale;
                        } else {
                            bobY = 182;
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
                    if (!hasNotifications) {
                        host.markNumberedNote("Three");
                        hasNotifications = true;
                    }
                    delay = -200;
                    host.doNothing();
                }
                break;
            // Same result logic as stage 6.
            case 20:
                animFrame = 0;
                phase = 0;
                bobY = 182;
                baseY = 400;
                leftX = 230;
                if (missCount > 4) {
                    image = Assets.manyMissesImage;
                    leftX = 125;
                } else if (missCount >= hitCount / 2) {
                    image = Assets.someMissesImage;
                } else {
                    image = Assets.fewMissesImage;
                }
                if (delay < 90) {
                    delay += speed * 1.5f * frameScale;
                } else {
                    delay = 90;
                }
                caption = "";
                textSize = 35.0f;
                displayFrames = 90;
                break;
            // Like stage 9, this leaves image and overlay untouched and does not advance
            // stageIndex.
            case 21:
                leftX = 805;
                delay = 700;
                caption = PianoMainActivity.endRestartText;
                textSize = 23.0f;
                displayFrames = 95;
                break;
            // Restart: lives, gameLevel and the host lesson count all become 6, and stageIndex
            // returns to 1 before active is cleared, so the next active run begins at stage 1. The
            // once-only flags and exitDone stay set, so the host calls in the rounds and the stage
            // 1 prompt do not repeat.
            case 22:
                leftX = 805;
                delay = 600;
                lives = 6;
                host.setLessonsStarted(6);
                stageIndex = 1;
                gameLevel = 6;
                host.setPage(1);
                active = false;
                done = true;
                caption = "";
                break;
        }
    }
}
