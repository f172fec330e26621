package app.game;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.framework.BaseScreen;
import app.framework.Input;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;
import com.melvetia.realpianoteacher.MenuScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class GameLevel extends BaseScreen {

    public static boolean musicPlaying;
    public static int fadeCounter;
    public static boolean dialogOpen;
    public static boolean playing;
    public static boolean hideExtras;

    Activity activity;
    GameActivity gameActivity;
    Random random;

    private boolean hintVisible;
    private boolean isRecording;
    private int currentScore;
    private int mistakes;
    boolean confirmKeyPressed;
    boolean cancelKeyPressed;
    boolean showCoinC;
    boolean pauseKeyPressed;
    boolean downKeyPressed;
    boolean pos640;
    boolean isPlaying;
    boolean hasTouchScroll;
    int barHeight;
    int decorOffsetA;
    float frameAccumulator;
    private int pixelWidth;
    private String songTitle;
    private String lyricText;
    private float messageSize;
    private float noteSpeed;
    String[] noteNames;
    List<MovingSprite> notes;

    private Sprite coinSprite;
    private Sprite currentSceneHint;
    private Sprite currentScene;
    private int leftScroll;
    private int slideOffset;
    long startTime;
    private int missCount;
    private int baseScore;
    private int canvasWidth, canvasHeight;
    private int bonusTimer;
    private int keyTop, keyBottom;
    private int introTicks;
    private int countdownTicks;

    private boolean isAuldLangSyne;
    private boolean isLetHerGo;
    private boolean isTwinkle;
    private boolean isMexicanHat;
    private boolean isMinuet;
    private boolean isHickory;
    private boolean isWonderfulWorld;
    private boolean isMyFifth;
    private boolean isAuraLee;
    private boolean isGoodKing;
    private boolean isAveMaria;
    private boolean isFurElise;
    private boolean isAwayInManger;
    private boolean isCantHelp;
    private boolean isLoveHer;
    private boolean isLaLaLa;
    private boolean isLaBamba;
    private boolean isEveryBreath;
    private boolean isInHall;
    private boolean isSeeYouAgain;
    private boolean isSilentNight;
    private boolean isMerryChristmas;
    private boolean hasTouchSlide;
    private boolean isJingleBells;
    private boolean isFaded;
    private boolean hasLeadIn;
    private boolean isBeyonce;
    private boolean ended;
    private boolean isInitialized;
    private boolean modeR;
    private boolean isActive;
    private boolean flashing;
    private boolean isHeld;
    private boolean isPressed;
    private boolean isFinished;
    private boolean isSantaClaus;
    private boolean isWaka;
    private boolean isSpring;
    private boolean isYoureBeautiful;
    private boolean accented;

    private boolean introMode;
    private boolean helpMode;
    private boolean hardMode;

    private boolean isLoop;
    private boolean active;
    private boolean autoplayStarted;
    private boolean finished;
    private boolean reversed;
    private boolean fastMode;
    private boolean bouncing;
    private boolean glowing;
    private boolean altPhrase;

    boolean leftHandMode;
    boolean modeB;
    boolean bothHandsMode;
    boolean modeD;
    boolean bassMode;
    boolean modeF;


    /**
     * This acts only when fadeCounter is 2. Otherwise the call does nothing.
     */
    private void finishLevel2() {
        if (fadeCounter == 2) {
            gameActivity.leaveLevel();
            gameActivity.returnToMenu();
            playing = false;
            // nextInt(5) returns 0 to 4, so the prompt appears on about one exit in five.
            if (random.nextInt(5) == 0) {
                gameActivity.showOccasionalPrompt();
            }

            // Music that was playing is handed back to the activity, and the flag is cleared so it
            // is not restored twice.
            if (musicPlaying) {
                gameActivity.setMusicPlaying(true);
                musicPlaying = false;
            }
            playing = false;
            // The flag is set before the menu screen is created, so the new screen can already see
            // it.
            MenuScreen.launchGame = true;
            app.setScreen(new MenuScreen(app));
        }
    }

    private void loadSongOne() {
        noteSpeed = 200;
        noteNames = new String[]{
                "d", "g", "g", "a", "g", "fLil", "e", "e", "e", "a", "a", "b", "a", "g", "fLil", "d", "b",
                "b", "cfar", "b", "a", "g", "e", "d", "d", "e", "a", "fLil", "g", "d", "g", "g", "g", "fLil", "fLil",
                "g", "fLil", "e", "d", "d", "b", "a", "g", "dfar", "d", "d", "d", "e", "a", "fLil", "g", "d", "dfar",
                "g", "g", "a", "g", "fLil", "e", "e", "efar", "e", "efar", "a", "fLil", "d", "dfar", "dfar", "b", "b",
                "cfar", "b", "a", "g", "e", "d", "d", "efar", "a", "fLil", "g", "g", "d", "g", "d", "b", "g", "dfar",
                "b", "dfar", "d", "b", "dfar", "b", "g",
        };

        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                // A note is placed 100 units behind the previous note's final position, after that
                // note's own gaps are applied. Note 0 starts at 0, so with no gaps note i sits at
                // -100 * i.
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            // Names containing "Lil" are set not to bounce.
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            // Each extra gap moves this note back, and every later note is placed relative to it,
            // so the whole rest of the song shifts too. For example, note 8 would sit at -800 but
            // goes to -900, and note 9 then lands at -1000.
            if (i == 8 || i == 15 || i == 34 || i == 64 || i == 90) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 29 || i == 39 || i == 81) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
            if (i == 51) {
                notes.get(i).setPosition(notes.get(i).position - 280);
            }
        }
    }

    private void loadSongTwo() {
        // In fast mode the song keeps whatever noteSpeed is already set.
        if (!fastMode) {
            noteSpeed = 195;
        }
        noteNames = new String[]{
                "c", "e", "f", "a", "c", "d", "d", "d", "c", "f", "aLil", "aLil", "aLil", "a", "a", "g", "g",
                "f", "f", "f", "f", "f", "f", "f", "f", "f", "e", "f", "g", "a", "a", "a", "a", "f", "g", "f", "f", "f",
                "e", "f", "g", "f",
        };

        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotIconId(noteNames[i], i), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            // These gaps add to the 100-unit spacing, and the shift carries on to all later notes.
            if (i == 3 || i == 4 || i == 9 || i == 11 || i == 14 || i == 16 || i == 18) {
                notes.get(i).setPosition(notes.get(i).position - 200);
            }
            if (i == 24 || i == 36) {
                notes.get(i).setPosition(notes.get(i).position - 280);
            }
            if (i == 30) {
                notes.get(i).setPosition(notes.get(i).position - 350);
            }
        }
    }

    /**
     * This runs only when fadeCounter is 2. Lowering fadeCounter to 1 further down stops it from
     * running again until something sets it back to 2.
     */
    private void resetLevel() {
        if (fadeCounter == 2) {
            isHeld = false;
            clearHints();
            // The score is saved before leftScroll and baseScore are zeroed below. Moving the save
            // after the reset would always store 0.
            gameActivity.saveScore(PianoMainActivity.songName, baseScore + leftScroll);
            // The progress flags use thresholds of 10, 13 and exactly 15. The second flag depends
            // on currentScore reaching pixelWidth.
            gameActivity.updateAchievements(true, currentScore >= pixelWidth, gameActivity.getProgress() >= 10,
                    gameActivity.getProgress() >= 13, gameActivity.getProgress() == 15);
            leftScroll = 0;
            missCount = 0;
            baseScore = 0;
            fastMode = false;
            hideExtras = false;
            MovingSprite.finished = false;
            isLoop = false;
            autoplayStarted = false;
            active = false;
            altPhrase = false;
            bonusTimer = 140;
            // This copies noteSpeed before the song loader below runs. A loader that sets
            // noteSpeed only changes it for the following reset.
            MovingSprite.speed = noteSpeed;
            keyTop = 260;
            keyBottom = 280;
            isActive = true;
            finished = false;
            reversed = false;
            fadeCounter--;
            canvasWidth = 805;
            coinSprite = Assets.resultBlank;
            // These songs show page 4. The lead-in slide starts at 0 when the current page is
            // lower and at -800 when it is higher, so the slide arrives from the correct side.
            if (isJingleBells || isTwinkle || isMexicanHat || isWonderfulWorld || isMyFifth
                    || modeR || isGoodKing || isAuraLee|| helpMode
                    || isAuldLangSyne || isSilentNight) {
                enterStateFour();
                if (currentScene != Assets.page4) {
                    hasLeadIn = true;
                    if (currentScene == Assets.page1 || currentScene == Assets.page2 || currentScene == Assets.page3) {
                        slideOffset = 0;
                    } else if (currentScene == Assets.page5 || currentScene == Assets.page6) {
                        slideOffset = -800;
                    }
                }
            } else if (isLoveHer) {
                enterStateFive();
                if (currentScene != Assets.page5) {
                    hasLeadIn = true;
                    if (currentScene == Assets.page1 || currentScene == Assets.page2 || currentScene == Assets.page3
                            || currentScene == Assets.page4) {
                        slideOffset = 0;
                    } else if (currentScene == Assets.page6) {
                        slideOffset = -800;
                    }
                }
            }
            // Only the first true flag in this chain loads a song. If several flags are set, the
            // one tested earlier wins, so the order of the tests matters.
            if (isJingleBells) {
                buildPhraseThree();
            } else if (introMode) {
                setupLevelC();
            } else if (helpMode) {
                loadThirdSection(false);
            } else if (isTwinkle) {
                setupLevelI();
            } else if (hardMode) {
                loadAllOfMe();
            } else if (isMexicanHat) {
                buildPhraseEight();
            } else if (isAuraLee) {
                loadAuraLee(false);
            } else if (flashing) {
                loadFifthSection();
            } else if (isGoodKing) {
                loadNinthSection(false);
            } else if (modeR) {
                loadAmazingGrace();
            } else if (isMyFifth) {
                buildPhraseTen(false);
            } else if (isWonderfulWorld) {
                loadSongTwo();
            } else if (isLoveHer) {
                loadAndILoveHer();
            } else if (isAuldLangSyne) {
                loadAuldLangSyne();
            } else if (isFurElise) {
                loadEighthSection();
            } else if (isAveMaria) {
                loadAveMaria();
            } else if (isAwayInManger) {
                loadAwayInAManger();
            } else if (accented) {
                loadBrotherJohn();
            } else if (isCantHelp) {
                loadFourthSection();
            } else if (isEveryBreath) {
                loadSixthSection();
            } else if (isFaded) {
                loadSeventhSection();
            } else if (bouncing) {
                loadTenthSection();
            } else if (glowing) {
                loadEleventhSection();
            } else if (isHickory) {
                loadTwelfthSection();
            } else if (isInHall) {
                buildPhraseTwo();
            } else if (isLaBamba) {
                buildPhraseSix();
            } else if (isBeyonce) {
                buildPhraseOne();
            } else if (isLaLaLa) {
                buildPhraseFive();
            } else if (isLetHerGo) {
                buildPhraseSeven();
            } else if (isMinuet) {
                buildPhraseNine();
            } else if (isSilentNight) {
                setupLevelA();
            } else if (isMerryChristmas) {
                loadSongOne();
            } else if (hasTouchSlide) {
                setupLevelG();
            } else if (isSantaClaus) {
                setupLevelE();
            } else if (ended) {
                setupLevelB();
            } else if (isYoureBeautiful) {
                loadSongFour();
            } else if (isWaka) {
                setupLevelJ();
            } else if (isSpring) {
                setupLevelH();
            } else if (isSeeYouAgain) {
                setupLevelF();
            }
        }
    }

    private void loadSongFour() {
        // This is set after resetLevel has already copied noteSpeed into MovingSprite.speed, so it
        // takes effect on the following copy.
        noteSpeed = 210;
        noteNames = new String[]{
                "g", "dLilfar", "dfar", "dLilfar", "g", "dLilfar", "dfar", "dLilfar", "f", "dLilfar", "dfar",
                "dLilfar", "g", "gLil", "g", "dLilfar", "dfar", "dLilfar", "g", "dLilfar", "dfar", "dLilfar", "f",
                "dLilfar", "dfar", "dLilfar", "g", "gLil", "g", "aLil", "g", "aLil", "dLil", "g", "aLil", "g", "aLil",
                "g", "aLil", "g", "aLil", "dLil", "g", "aLil", "g", "aLil", "dLil", "aLil", "aLil", "g", "aLil", "dLil",
                "aLil", "aLil", "g", "aLil", "g", "aLil", "dLil", "aLil", "aLil", "dLil", "aLil", "aLil", "dLil",
                "dLil", "aLil", "aLil", "dLil", "aLil", "dLil", "aLil", "g", "g", "dLil", "dLil", "aLil", "g", "g",
                "dLil", "dLil", "aLil", "g", "g", "aLil", "dLil", "dLilfar", "aLil", "g", "dLil", "dLilfar", "aLil",
                "g", "dLilfar", "dLilfar", "cfar", "dfar", "dLilfar", "g", "f", "f", "d", "c", "c", "cfar", "dfar",
                "dLilfar", "g", "f", "f", "d", "dLil"
        };

        notes = new ArrayList<MovingSprite>(noteNames.length);
        for (int i = 0; i < noteNames.length; i++) {
            if (i == 0) {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), 0));
            } else {
                notes.add(new MovingSprite(slotOffset(noteNames[i]), notes.get(i - 1).position - 100));
            }
            if (noteNames[i].contains("Lil")) {
                notes.get(i).setBouncing(false);
            }
            // Three extra gap sizes are used (100, 190 and 220). Each is added to the normal
            // 100-unit step and shifts every later note as well.
            if (i == 32 || i == 41 || i == 53 || i == 65 || i == 69 || i == 84 || i == 89 || i == 98 || i == 101 || i == 110) {
                notes.get(i).setPosition(notes.get(i).position - 100);
            }
            if (i == 8 || i == 22 || i == 46 || i == 48 || i == 52 || i == 58 || i == 62 || i == 90) {
                notes.get(i).setPosition(notes.get(i).position - 190);
            }
            if (i == 4 || i == 9 || i == 12 || i == 14 || i == 18 || i == 23 || i == 26 || i == 28 || i == 33 || i == 37|| i == 42
                    || i == 70 || i == 75 || i == 80 || i == 86 || i == 95 || i == 104) {
                notes.get(i).setPosition(notes.get(i).position - 220);
            }
        }
    }

    /**
     * The countdown is 3 seconds long and starts on the first call after isInitialized becomes
     * true. A finished level cancels it.
     */
    private void updateStartTimer() {
        if (finished) {
            isInitialized = false;
            dialogOpen = false;
        } else
        //Use nanotime() to track real time ...
        if (isInitialized) {
            if (startTime == 0) {
                startTime = System.nanoTime();
            }
            //Get the difference between startTime and real time (first touch on screen)
            long endTime = System.nanoTime();
            // Dividing nanoseconds by 1e9 gives seconds. The truncated value picks the hint:
            // 1.0–1.99 s shows step 1, 2.0–2.99 s shows step 2, and before 1 s the hint is left
            // unchanged.
            float elapsedTime = (endTime - startTime) / 1000000000.0f;
            if ((int) elapsedTime == 1) {
                currentSceneHint = Assets.countdownStep1;
            } else if ((int) elapsedTime == 2) {
                currentSceneHint = Assets.countdownStep2;
            }
            //Start real counting after elapsed time
            if (elapsedTime >= 3) {
                isInitialized = false;
                dialogOpen = false;
                currentSceneHint = Assets.countdownDone;
            }
        }
    }

    private void shareScore() {
        // Starting an activity has to happen on the UI thread. The screen may call this from
        // elsewhere, so the work is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                final PackageManager pm = activity.getPackageManager();
                final List<ResolveInfo> matches = pm.queryIntentActivities(shareIntent, 0);
                // A single intent is reused for every match, so EXTRA_TEXT ends up as written for
                // the last matching activity. When there are no matches, no text is set, but the
                // chooser still opens.
                for (final ResolveInfo match : matches) {

                    // An activity whose lowercased class name contains this marker gets only the
                    // link, with no score text.
                    if (match.activityInfo.name.toLowerCase(Locale.getDefault()).contains("facebook")) {
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.melvetia.realpianoteacher");
                        continue;
                    } else {
                        // The score shown is clamped at zero. For example, 8 points with 12
                        // mistakes reads as 0.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "I just played " + songTitle + " and scored " + ((currentScore - mistakes) < 0 ? 0 : (currentScore - mistakes)) + " out of " + pixelWidth + ". Play now in \"Real Piano Teacher 2\" for free http://play.google.com/store/apps/details?id=com.melvetia.realpianoteacher");
                    }
                }
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
    }

    /**
     * Slides move 700 units per second. Backward slides run from negative values up to 0, forward
     * slides run down to -800, and the page changes only once the limit is reached.
     */
    private void updateSlide(float deltaTime) {
        if (isFinished) {
            if (slideOffset < 0) {
                // slideOffset is an int, so the compound assignment truncates each step. At 60 fps
                // one step is about 11.67 units, and a full 800-unit slide takes a little over a
                // second.
                slideOffset += (700 * deltaTime);
            } else {
                // The offset snaps to exactly 0, so any overshoot from the last step never reaches
                // the drawing code.
                slideOffset = 0;
                isFinished = false;
                if (currentScene == Assets.page2) {
                    currentScene = Assets.page1;
                    enterStateOne();
                } else if (currentScene == Assets.page3) {
                    currentScene = Assets.page2;
					enterStateTwo();
                } else if (currentScene == Assets.page4) {
                    currentScene = Assets.page3;
					enterStateThree();
                } else if (currentScene == Assets.page5) {
                    currentScene = Assets.page4;
					enterStateFour();
                } else if (currentScene == Assets.page6) {
                    currentScene = Assets.page5;
					enterStateFive();
                }
            }
        } else if (isPressed) {
            if (slideOffset > -800) {
                slideOffset -= (700 * deltaTime);
            } else {
                // The offset snaps to exactly -800 to absorb any overshoot from the last step.
                slideOffset = -800;
                isPressed = false;
                // Page 6 uses clearModes, not an enterState method like the other pages.
                if (currentScene == Assets.page5) {
                    currentScene = Assets.page6;
                    clearModes();
                } else if (currentScene == Assets.page4) {
                    currentScene = Assets.page5;
					enterStateFive();
                } else if (currentScene == Assets.page3) {
                    currentScene = Assets.page4;
					enterStateFour();
                } else if (currentScene == Assets.page2) {
                    currentScene = Assets.page3;
					enterStateThree();
                } else if (currentScene == Assets.page1) {
                    currentScene = Assets.page2;
					enterStateTwo();
                }
            }
        }
    }

    /**
     * All 76 key sounds are stopped one by one. A sound that is added to Assets also needs a line
     * here.
     */
    public static void stopAllSounds() {
        Assets.keySound1.stop();
        Assets.keySound2.stop();
        Assets.keySound3.stop();
        Assets.keySound4.stop();
        Assets.keySound5.stop();
        Assets.keySound6.stop();
        Assets.keySound7.stop();
        Assets.keySound8.stop();
        Assets.keySound9.stop();
        Assets.keySound10.stop();
        Assets.keySound11.stop();
        Assets.keySound12.stop();
        Assets.keySound13.stop();
        Assets.keySound14.stop();
        Assets.keySound15.stop();
        Assets.keySound16.stop();
        Assets.keySound17.stop();
        Assets.keySound18.stop();
        Assets.keySound19.stop();
        Assets.keySound20.stop();
        Assets.keySound21.stop();
        Assets.keySound22.stop();
        Assets.keySound23.stop();
        Assets.keySound24.stop();
        Assets.keySound25.stop();
        Assets.keySound26.stop();
        Assets.keySound27.stop();
        Assets.keySound28.stop();
        Assets.keySound29.stop();
        Assets.keySound30.stop();
        Assets.keySound31.stop();
        Assets.keySound32.stop();
        Assets.keySound33.stop();
        Assets.keySound34.stop();
        Assets.keySound35.stop();
        Assets.keySound36.stop();
        Assets.keySound37.stop();
        Assets.keySound38.stop();
        Assets.keySound39.stop();
        Assets.keySound40.stop();
        Assets.keySound41.stop();
        Assets.keySound42.stop();
        Assets.keySound43.stop();
        Assets.keySound44.stop();
        Assets.keySound45.stop();
        Assets.keySound46.stop();
        Assets.keySound47.stop();
        Assets.keySound48.stop();
        Assets.keySound49.stop();
        Assets.keySound50.stop();
        Assets.keySound51.stop();
        Assets.keySound52.stop();
        Assets.keySound53.stop();
        Assets.keySound54.stop();
        Assets.keySound55.stop();
        Assets.keySound56.stop();
        Assets.keySound57.stop();
        Assets.keySound58.stop();
        Assets.keySound59.stop();
        Assets.keySound60.stop();
        Assets.keySound61.stop();
        Assets.keySound62.stop();
        Assets.keySound63.stop();
        Assets.keySound64.stop();
        Assets.keySound65.stop();
        Assets.keySound66.stop();
        Assets.keySound67.stop();
        Assets.keySound68.stop();
        Assets.keySound69.stop();
        Assets.keySound70.stop();
        Assets.keySound71.stop();
        Assets.keySound72.stop();
        Assets.keySound73.stop();
        Assets.keySound74.stop();
        Assets.keySound75.stop();
        Assets.keySound76.stop();
    }

    /**
     * Each enterState method turns on exactly one mode flag and turns off the other five. This
     * keeps the modes mutually exclusive.
     */
    private void enterStateOne() {
        leftHandMode = true;
        modeB = false;
        bothHandsMode = false;
        modeD = false;
        bassMode = false;
        modeF = false;
    }

    /**
     * The result message is handled only while reversed is set. fadeCounter 1 clears it, and
     * fadeCounter 2 builds and animates it.
     */
    private void updateResultMessage(float deltaTime) {
        if (!reversed) {
            return;
        } else {
            if (fadeCounter == 1) {
                lyricText = "";
                canvasHeight = 1;
            } else if (fadeCounter == 2) {
                fastMode = false;
                canvasWidth = 230;
                // More than 10 mistakes always counts as many. Otherwise the threshold is half the
                // score using integer division, so a score of 7 gives 3. A score of 0 or 1 gives a
                // threshold of 0, which always selects "some".
                if (mistakes > 10) {
                    coinSprite = Assets.resultManyMistakes;
                    canvasWidth = 126;
                } else if (mistakes >= currentScore / 2) {
                    coinSprite = Assets.resultSomeMistakes;
                } else {
                    coinSprite = Assets.resultFewMistakes;
                }
                // isLoop makes the result sound play only once per result. resetLevel clears it
                // for the next level.
                if (!isLoop && !hideExtras) {
                    if (coinSprite == Assets.resultSomeMistakes || coinSprite == Assets.resultFewMistakes) {
                        Assets.resultSound.play(1);
                    } else {
                        Assets.manyMistakesSound.play(1);
                    }
                    isLoop = true;
                }
                if (canvasHeight < 90) {
                    // The height grows by bonusTimer * 1.5 per second, which is 210 per second
                    // after resetLevel sets bonusTimer to 140. The last step can pass 90 for one
                    // frame before the next frame clamps it.
                    canvasHeight += (bonusTimer * 1.5f * deltaTime);
                } else {
                    canvasHeight = 90;
                }
                lyricText = "";
                messageSize = 35;
                keyTop = 90;
            }
        }
    }

    private void enterStateTwo() {
        leftHandMode = false;
        modeB = true;
        bothHandsMode = false;
        modeD = false;
        bassMode = false;
        modeF = false;
    }

    /**
     * Within each song, speed changes only inside the listed leftScroll ranges. Outside them,
     * noteSpeed keeps its last value, and for isSantaClaus that includes values above 76.
     */
    private void updateScrollSpeed() {
        if (hardMode) {
            if (leftScroll >= 20 && leftScroll <= 23 || leftScroll >= 45 && leftScroll <= 48 || leftScroll >= 76 && leftScroll <= 80 || leftScroll >= 123 && leftScroll <= 126) {
                noteSpeed = 195;
            } else if (leftScroll >= 34 && leftScroll <= 37 || leftScroll >= 115 && leftScroll <= 120) {
                noteSpeed = 270;
            } else if (leftScroll >= 100 && leftScroll <= 104) {
                noteSpeed = 210;
            } else if (leftScroll >= 148) {
                noteSpeed = 235;
            }
        } else if (flashing) {
            if (leftScroll >= 62 && leftScroll <= 65 || leftScroll >= 90 && leftScroll <= 95) {
                noteSpeed = 170;
            } else if (leftScroll >= 76 && leftScroll <= 80 || leftScroll >= 97 && leftScroll <= 100) {
                noteSpeed = 220;
            } else if (leftScroll >= 165 && leftScroll <= 168) {
                noteSpeed = 270;
            } else if (leftScroll >= 170) {
                noteSpeed = 220;
            }
        } else if (isSantaClaus) {
            if (leftScroll <= 27) {
                noteSpeed = 195;
            } else if (leftScroll <= 56) {
                noteSpeed = 230;
            } else if (leftScroll <= 76) {
                noteSpeed = 200;
            }
        } else if (isYoureBeautiful && leftScroll >= 28) {
            noteSpeed = 230;
        }
    }

    private void enterStateThree() {
        leftHandMode = false;
        modeB = false;
        bothHandsMode = true;
        modeD = false;
        bassMode = false;
        modeF = false;
    }

    /**
     * The three buttons are columns of x 180–280, 300–400 and 410–510, all spanning y 200–635.
     * Touches in the gaps between them are ignored.
     */
    private void handleTouches(List<Input.TouchEvent> touchEvents, float deltaTime) {
        Input.TouchEvent event = null;
        for (int i = 0, length = touchEvents.size(); i < length; i++) {
            try {
                event = touchEvents.get(i);
            } catch (Exception e) {}
            // type 0: touch down
            if (event.type == 0) {
                if (event.x >= 180 && event.x <= 280) {
                    if (event.y >= 200 && event.y <= 635) {
                        isInitialized = true;
                        continue;
                    }
                }
                if (event.x >= 300 && event.x <= 400) {
                    if (event.y >= 200 && event.y <= 635) {
                        // resetLevel acts only at fadeCounter 2, so the counter must be set first.
                        fadeCounter = 2;
						resetLevel();
                        dialogOpen = false;
                        continue;
                    }
                }
                if (event.x >= 410 && event.x <= 510) {
                    if (event.y >= 200 && event.y <= 635) {
                        gameActivity.showExitDialog();
                    }
                }
            }
        }
        // The countdown timer advances once per call, whether or not there were any touch events.
        updateStartTimer();
    }

    private void enterStateFour() {
        leftHandMode = false;
        modeB = false;
        bothHandsMode = false;
        modeD = true;
        bassMode = false;
        modeF = false;
    }

}
