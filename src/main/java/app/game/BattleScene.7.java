package app.game;

import android.app.Activity;
import android.graphics.Color;
import app.framework.BaseScreen;
import app.framework.Graphics;
import app.framework.Input;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;
import java.util.List;

/**
 * Draws the keyboard, the lit keys and the question and result panels for the current stage, all
 * driven by flags and counters held in fields; count together with state picks which panel layout
 * is shown.
 */
public class BattleScene extends BaseScreen {

    Activity activity;
    GameActivity actions;
    private int state;
    private Sprite background;
    private int count = 0;
    private boolean active;
    private boolean finishedA = false;
    private boolean initialized = false;
    private int posX, posY;
    private boolean paused = false;
    private boolean finished2 = false;
    private int answerState = 0;
    private boolean isBlinking = false, hasHit = false, isEnding = false, isPaused = false;
    boolean bulletFired = false, bonusTaken = false, hintShown = false, isHintVisible = false,
            lane5Held = false, lane6Held = false, isLandscape = false, isVisible = false,
            hasTimer = false, canSkip = false;
    int baseY2 = 53;
    int buttonY = 132;
    private int comboCount = 0;
    private int imageAlpha;
    private int misses;
    private int correctCount;
    private int targetWidth, panelY, cursorY, bannerX, bannerY, targetX, cameraY, cameraTimer, alpha;
    private String caption = "", caption2 = "";
    private float fontSize = 30;
    private int titleColor = Color.BLACK;
    private int alphaA;
    boolean keyAt0 = false, keyAt81 = false, keyAt161 = false, keyAt242 = false,
            keyAt320 = false, keyAt720 = false, animating = false;
    private boolean paused2;
    private boolean isDragging;
    private int barX;
    private int barY;
    private int layoutX;
    private int baseY;
    private int bonusCounter;
    private int hitCount;
    private int counter;
    private int clipLeft;
    private int clipTop;
    private int burstX;
    private int burstY;
    private Sprite currentImage;
    private Sprite altFrame;
    private Sprite currentAnimation;
    Sprite barImageA, barImageB, barImageC;
    private boolean choiceA, choiceB, choiceC, choiceD, choiceE;
    private boolean bannerVisible, bannerActive;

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
    public void paint(float deltaTime) {
        // The whole frame is redrawn each call; later draws sit on top of earlier ones, so the
        // order below sets the layering.
        Graphics g = game.getGraphics();
        g.drawImage(Assets.screenBackground, 0, 0);
        g.drawImage(background, 0, 265);

        // Any one of these five flags shows the highlight, and its x comes from comboCount rather
        // than a fixed key position.
        if (isBlinking || hasHit || isEnding || paused || finished2) {
            g.drawImage(Assets.keyHighlight, comboCount, 265);
        }
        if (animating) {
            g.drawImage(Assets.marker, baseY2 + 4, buttonY + 135);
        }
        // Each key flag is checked on its own, so several keys can be lit in the same frame.
        if (keyAt0) {
            g.drawImage(Assets.leftKeyPressed, 4, 265);
        }
        if (keyAt81) {
            g.drawImage(Assets.middleKeyPressed, 83, 265);
        }
        if (keyAt161) {
            g.drawImage(Assets.rightKeyPressed, 166, 270);
        }
        if (keyAt242) {
            g.drawImage(Assets.leftKeyPressed, 245, 262);
        }
        if (keyAt320) {
            g.drawImage(Assets.middleKeyPressed, 322, 266);
        }
        if (isLandscape) {
            g.drawImage(Assets.middleKeyPressed, 406, 266);
        }
        if (isVisible) {
            g.drawImage(Assets.rightKeyPressed, 486, 268);
        }
        if (hasTimer) {
            g.drawImage(Assets.leftKeyPressed, 567, 268);
        }
        if (canSkip) {
            g.drawImage(Assets.middleKeyPressed, 645, 265);
        }
        if (keyAt720) {
            g.drawImage(Assets.rightKeyPressed, 727, 264);
        }

        // Drawn after the lit keys so this overlay covers them.
        g.drawImage(Assets.keyboardOverlay, 193, 262);

        // This is an else-if chain, so at most one pressed overlay is drawn per frame and the
        // first true flag wins.
        if (bulletFired) {
            g.drawImage(Assets.pressedOverlay, 283, 265);
        } else if (bonusTaken) {
            g.drawImage(Assets.pressedOverlay, 307, 265);
        } else if (hintShown) {
            g.drawImage(Assets.pressedOverlay, 342, 265);
        } else if (isHintVisible) {
            g.drawImage(Assets.pressedOverlay, 388, 265);
        } else if (lane5Held) {
            g.drawImage(Assets.pressedOverlay, 434, 265);
        } else if (lane6Held) {
            g.drawImage(Assets.pressedOverlay, 475, 265);
        }

        g.drawImage(currentAnimation, 180, cursorY);

        // While isPaused is set, only the caption is drawn and no panels, answers or banners
        // appear; longer titles get a larger left shift and a smaller font to fit.
        if (isPaused) {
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
                g.drawStringAlpha(caption2, targetWidth, panelY, fontSize, titleColor, alphaA);
                // Result panel depends on the level and stage
                if ((count == 6 && (state == 13 || state == 18)) || (count == 7 && (state == 9)) || (count == 8 && (state == 8 || state == 12)) || (count == 9 && (state == 11)) || (count == 10 && (state == 20))) {
                    g.drawImage(Assets.resultPanel, 130, 43);
                    // The blue 4px bar is drawn over the 6px light blue bar at the same origin,
                    // which leaves a 2px light blue line along its lower edge.
                    g.drawRect(130, 105, 437, 6, Color.parseColor("#00a6ff"));
                    g.drawRect(130, 105, 437, 4, Color.BLUE);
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
                    g.drawImageAlpha(barImageB, burstX, burstY, clipLeft);
                    g.drawImageAlpha(barImageC, burstX - 110, burstY + 80, clipLeft);
                    g.drawImageAlpha(barImageA, barX, barY, clipTop);
                    // This is a reference comparison. The last stage has no next button, so menu
                    // and retry are spaced out over the freed room.
                    if (currentImage == Assets.lastStageImage) {
                        g.drawImage(Assets.menuButton, 240, 390);
                        g.drawImage(Assets.retryButton, 370, 390);
                    } else {
                        g.drawImage(Assets.menuButton, 175, 390);
                        g.drawImage(Assets.nextButton, 305, 390);
                        g.drawImage(Assets.retryButton, 435, 390);
                    }
                } else if ((count == 4 && (state == 6 || state == 10 || state == 12 || state == 14)) || (count == 5 && (state == 6 || state == 8 || state == 11 || state == 13 || state == 18 || state == 20))) {
                    g.drawImage(Assets.resultPanel, 130, 43);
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
                    g.drawImageAlpha(barImageB, burstX, burstY, clipLeft);
                    g.drawImageAlpha(barImageC, burstX - 110, burstY + 80, clipLeft);
                    g.drawImageAlpha(barImageA, barX, barY, clipTop);

                    if (currentImage == Assets.lastStageImage) {
                        g.drawImage(Assets.menuButton, 305, 390);
                    } else {
                        g.drawImage(Assets.nextButton, 305, 380);
                    }
                }
                // Drawn after the result panels so this image sits above them, faded by
                // imageAlpha.
                g.drawImageAlpha(currentImage, posX, posY, imageAlpha);
                // The marker position depends on bonusCounter; a value outside the listed cases
                // draws no marker.
                if (count == 4 && (state == 5 || state == 9 || state == 11 || state == 13)) {
                    g.drawImage(altFrame, layoutX, baseY);
                    if (state == 5) {
                        g.drawString(PianoMainActivity.hintText, 68, 245, 21, Color.BLACK);
                        if (bonusCounter == 0) {
                            g.drawImage(Assets.noteMarker, 40, 320);
                        } else if (bonusCounter == 1) {
                            g.drawImage(Assets.noteMarker, 122, 318);
                        } else if (bonusCounter == 2) {
                            g.drawImage(Assets.noteMarker, 211, 318);
                        } else if (bonusCounter == 3) {
                            g.drawImage(Assets.noteMarker, 292, 318);
                        } else if (bonusCounter == 4) {
                            g.drawImage(Assets.noteMarker, 365, 318);
                        } else if (bonusCounter == 5) {
                            g.drawImage(Assets.noteMarker, 439, 318);
                        } else if (bonusCounter == 6) {
                            g.drawImage(Assets.noteMarker, 510, 318);
                        } else if (bonusCounter == 7) {
                            g.drawImage(Assets.noteMarker, 598, 318);
                        } else if (bonusCounter == 8) {
                            g.drawImage(Assets.noteMarker, 666, 318);
                        }
                    } else if (state == 9) {
                        g.drawString(PianoMainActivity.clefText, 7, 235, 18, Color.BLACK);
                        if (bonusCounter == 0) {
                            g.drawImage(Assets.noteMarker, 297, 294);
                        } else if (bonusCounter == 1) {
                            g.drawImage(Assets.noteMarker, 535, 294);
                        } else if (bonusCounter == 2) {
                            g.drawImage(Assets.noteMarker, 716, 318);
                        } else if (bonusCounter == 3) {
                            g.drawImage(Assets.noteMarker, 700, 318);
                        }
                    } else if (state == 11) {
                        // The shared text names the G clef; this stage shows the C clef
                        if (PianoMainActivity.clefText.contains("G")) {
                            // replace changes every G in the text, not only the first. If the text
                            // has no G, no clef line is drawn for this stage.
                            g.drawString(PianoMainActivity.clefText.replace("G", "C"), 7, 235, 18, Color.BLACK);
                        }
                        if (bonusCounter == 0) {
                            g.drawImage(Assets.selectionMarker, 248, 230);
                        } else if (bonusCounter == 1) {
                            g.drawImage(Assets.selectionMarker, 530, 230);
                        } else if (bonusCounter == 2) {
                            g.drawImage(Assets.noteMarker, 670, 318);
                        } else if (bonusCounter == 3) {
                            g.drawImage(Assets.noteMarker, 700, 318);
                        }
                    } else if (state == 13) {
                        // The shared text names the G clef; this stage shows the F clef
                        if (PianoMainActivity.clefText.contains("G")) {
                            g.drawString(PianoMainActivity.clefText.replace("G", "F"), 7, 235, 18, Color.BLACK);
                        }
                        if (bonusCounter == 0) {
                            g.drawImage(Assets.noteMarker, 216, 280);
                        } else if (bonusCounter == 1) {
                            g.drawImage(Assets.noteMarker, 530, 280);
                        } else if (bonusCounter == 2) {
                            g.drawImage(Assets.noteMarker, 720, 280);
                        } else if (bonusCounter == 3) {
                            g.drawImage(Assets.noteMarker, 700, 280);
                        }
                    }
                    // answerState 1 shows the correct icon, 2 shows the wrong icon, and any other
                    // value shows neither.
                    if (answerState == 1) {
                        g.drawScaledImage(Assets.correctIcon, 598, 395, 0, 0, 167, 133, 83, 66);
                    } else if (answerState == 2) {
                        g.drawScaledImage(Assets.wrongIcon, 598, 395, 0, 0, 115, 111, 57, 55);
                    } else if (state == 7 || state == 8) {
                        g.drawImage(Assets.noteMarker, 370, 201);
                        g.drawImage(Assets.noteMarker, 680, 201);
                    }
                } else if (count == 5 && (state == 5 || state == 7 || state == 10 || state == 12 || state == 17 || state == 19)) {
                    g.drawImage(altFrame, layoutX, baseY);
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
                        g.drawImage(Assets.selectionMarker, 153, 235);
                    } else if (bonusCounter == 1) {
                        g.drawImage(Assets.selectionMarker, 215, 235);
                    } else if (bonusCounter == 2) {
                        g.drawImage(Assets.selectionMarker, 280, 235);
                    } else if (bonusCounter == 3) {
                        g.drawImage(Assets.selectionMarker, 346, 225);
                    } else if (bonusCounter == 4) {
                        g.drawImage(Assets.selectionMarker, 425, 235);
                    } else if (bonusCounter == 5) {
                        g.drawImage(Assets.selectionMarker, 488, 235);
                    } else if (bonusCounter == 6) {
                        g.drawImage(Assets.selectionMarker, 556, 235);
                    } else if (bonusCounter == 7) {
                        g.drawImage(Assets.selectionMarker, 623, 235);
                    } else if (bonusCounter == 8) {
                        g.drawImage(Assets.selectionMarker, 702, 235);
                    } else if (bonusCounter == 9) {
                        g.drawImage(Assets.selectionMarker, 760, 235);
                    } else if (bonusCounter == 10) {
                        g.drawImage(Assets.selectionMarker, 627, 200);
                    } else if (bonusCounter == 11) {
                        g.drawImage(Assets.selectionMarker, 710, 200);
                    }
                    if (answerState == 1) {
                        g.drawScaledImage(Assets.correctIcon, 650, 395, 0, 0, 167, 133, 83, 66);
                    } else if (answerState == 2) {
                        g.drawScaledImage(Assets.wrongIcon, 650, 395, 0, 0, 115, 111, 57, 55);
                    }
                }
                // A mark is drawn for each option whose flag is false.
                if (isDragging) {
                    g.drawImage(Assets.optionsPanel, 274, 185);
                    if (!PianoMainActivity.bottomLeftOption) {
                        g.drawImage(Assets.optionMark, 355, 423);
                    }
                    if (!PianoMainActivity.bottomRightOption) {
                        g.drawImage(Assets.optionMark, 470, 423);
                    }
                    if (!PianoMainActivity.topLeftOption) {
                        g.drawImage(Assets.optionMark, 590, 244);
                    }
                    if (!PianoMainActivity.topLeftOption) {
                        g.drawImage(Assets.optionMark, 590, 244);
                    }
                    if (!PianoMainActivity.topRightOption) {
                        g.drawImage(Assets.optionMark, 720, 244);
                    }
                    if (!PianoMainActivity.middleLeftOption) {
                        g.drawImage(Assets.optionMark, 590, 327);
                    }
                    if (!PianoMainActivity.middleRightOption) {
                        g.drawImage(Assets.optionMark, 720, 327);
                    }
                }

                // Each banner stage is one below its result panel stage for the same count, for
                // example count 6 uses 12 and 17 here against 13 and 18 above.
                if ((count == 6 && (state == 12 || state == 17)) || (count == 7 && (state == 8)) || (count == 8 && (state == 7 || state == 11)) || (count == 9 && (state == 10)) || (count == 10 && (state == 19))) {
                    // bannerVisible wins over bannerActive. The correct banner comes with sparkles
                    // and the wrong banner with the chosen key markers.
                    if (bannerVisible) {
                        g.drawImageAlpha(Assets.correctIcon, bannerX, bannerY, alpha);
                        g.drawScaledImage(Assets.sparkle, targetX + 20, cameraY, 0, 0, 42, 42, cameraTimer, cameraTimer);
                        g.drawScaledImage(Assets.sparkle, targetX - 10, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                        g.drawScaledImage(Assets.sparkle, targetX + 50, cameraY + 20, 0, 0, 42, 42, cameraTimer, cameraTimer);
                        g.drawScaledImage(Assets.sparkle, targetX + 20, cameraY + 40, 0, 0, 42, 42, cameraTimer, cameraTimer);
                    } else if (bannerActive) {
                        g.drawImageAlpha(Assets.wrongIcon, bannerX, bannerY, alpha);
                        // These x values match the keyAt0 to keyAt320 key positions, and each
                        // choice is checked on its own, so several markers can show.
                        if (choiceA) {
                            g.drawImage(Assets.selectionMarker, 0, 260);
                        }
                        if (choiceB) {
                            g.drawImage(Assets.selectionMarker, 81, 260);
                        }
                        if (choiceC) {
                            g.drawImage(Assets.selectionMarker, 161, 260);
                        }
                        if (choiceD) {
                            g.drawImage(Assets.selectionMarker, 242, 260);
                        }
                        if (choiceE) {
                            g.drawImage(Assets.selectionMarker, 320, 260);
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
        List<Input.TouchEvent> events = game.getInput().getTouchEvents();
        // Touch events are collected each frame and passed on with the frame time.
        handleTouches(events, deltaTime);
    }

}
