package app.game;

import app.framework.BaseScreen;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

/**
 * Handles a battle encounter
 * Manages the battle sequence, enemy entry/exit and round results
 */
public class BattleScene extends BaseScreen {

    private int cameraY; // Set to 280 when a round ends
    private int cameraTimer; // Set to 30 when a round ends

    private Sprite currentImage; // Current sprite image to display on screen
    private int posY; // Y position of the current image
    private int posX; // X position of the current image

    private String caption2 = "";     // Current text caption or popup text shown on screen

    private float fontSize = 30; // Font size for popup text
    private int targetWidth;    // Width of the popup box
    private int targetX;       // Set to 320 when a round ends

    private int frameCount;
    private int state; // Current state of the battle sequence

    private boolean active; // Whether battle sequence is currently active
    private boolean initializing; // Set once the activity has been prepared
    private boolean finished; // Battle sequence finished

    private boolean paused2;
    private int nextScreen; // Set to 7 when the sequence ends

    private int hitCount;    // Hits counted during the current round
    private int correctCount; // Hits of the last finished round
    private int counter; // Misses counted during the current round
    private int misses; // Misses of the last finished round
    private int speed; // Image movement speed

    GameActivity actions;
    private boolean locked; // Set once the second enemy has been swapped for its reaction sprite

    private boolean isTicking; // While set, the sprite keeps moving past x = 0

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
                    if (!initializing) {
                        actions.prepareSequence();
                        initializing = true;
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
                    Assets.resultOverlay.setAlpha(1.0f);
                    posX = 249;
                    posY = -200;
                    // Called only after the counts are saved and reset and state is set to 13.
                    actions.onRoundFinished();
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
                        Assets.resultOverlay.setAlpha(1.0f);
                        posX = 249;
                        posY = -200;
                        // Called only after the counts are saved and reset and state is set to 18.
                        actions.onRoundFinished();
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
                nextScreen = 7;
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

    int buttonY = 132;
}
