package app.game;

import app.framework.BaseScreen;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A level of falling notes. Each setupLevel method fills songNames and a matching MovingSprite
 * list. advanceRound consumes the next note and shows a hit image, beginRest stops the notes,
 * counts a miss and shows a miss image, and finishLevel ends the level.
 */
public class GameLevel extends BaseScreen {
    /**
     * These three fields are static, so their values outlive a single level and are shared by
     * every GameLevel.
     */
    public static int fadeCounter;
    public static boolean mistake;
    public static boolean hideExtras;
    private int currentScore;
    private int mistakes;
    private Sprite bgColor;
    private Sprite accentColor;
    boolean leftKeyPressed;
    boolean pos81;
    boolean pos161;
    boolean downKeyPressed;
    boolean confirmKeyPressed;
    String[] songNames;
    List<MovingSprite> movingSprites;
    boolean pauseKeyPressed;
    boolean pos640;
    boolean isRecording;
    boolean isPlaying;
    int badgeX;
    private int pixelWidth;
    private float noteSpeed;
    int frameCount;
    GameActivity activity;
    private boolean completed;
    private boolean finished;
    private boolean glowing;
    private boolean fastMode;
    private boolean bouncing;
    private Sprite currentScene;
    private int bonusX;
    private int bonusY;
    private int lanePos;
    private int countdown;
    private int countdownTicks;
    private boolean isHeld;
    private int bonusTimer;
    private int alpha;
    private Sprite win;
    private boolean active;
    private boolean altPhrase;
    private int canvasWidth;
    private int canvasHeight;
    private int leftScroll;
    private int missCount;
    private int baseScore;
    long startTs;
    private boolean hardMode;
    private boolean leftLift;
    private boolean rightLift;
    private boolean paused;
    private boolean flashing;
    private boolean dragging;
    private boolean danger;
    private int textSize;
    Random random;
    private boolean stopped;

    // Each note is placed 100 below the previous one; the listed indices get an extra gap.
    private void setupLevelA() {
        noteSpeed = 197.0F;
        songNames = new String[]{"e", "e", "e", "e", "dLil", "e", "e", "dLil", "e", "fLil", "gLil", "fLil", "e", "e", "e", "e",
                "dLil", "e", "e", "b", "a", "b", "cLilfar", "dLilfar", "efar", "e", "e", "e", "dLil", "e", "e", "dLil",
                "e", "fLil", "gLil", "fLil", "e", "e", "e", "e", "dLil", "e", "e", "b", "cLilfar", "dLilfar", "efar",
                "efar", "fLil", "fLil", "b", "b", "a", "gLil", "fLil", "gLil", "a", "gLil", "fLil", "e", "dLil", "e",
                "dLil", "cLil", "b", "cLilfar", "dLilfar", "efar", "e", "fLil", "fLil", "b", "b", "a", "gLil", "fLil",
                "gLil", "a", "gLil", "fLil", "e", "dLil", "e", "dLil", "dLil", "e", "fLil", "gLil", "fLil", "e"};
        movingSprites = new ArrayList<>(songNames.length);

        // Gaps accumulate, because each note is placed relative to the previous note's adjusted
        // position, so an extra gap also shifts every later note. Here indices 0 to 5 sit at 0 to
        // -500, index 6 at -700 and index 7 at -800.
        for (int i = 0; i < songNames.length; i++) {
            if (i == 0) {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), 0));
            } else {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), movingSprites.get(i - 1).position - 100));
            }
            if (songNames[i].contains("Lil")) {
                movingSprites.get(i).setBouncing(false);
            }
            if (i == 6 || i == 9 || i == 12 || i == 13 || i == 18 || i == 30 || i == 33) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 100);
            }
            if (i == 36 || i == 42 || i == 68 || i == 76 || i == 79 || i == 83) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 100);
            }
            if (i == 24 || i == 55 || i == 62 || i == 86) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 200);
            }
            if (i == 20 || i == 50 || i == 48 || i == 44 || i == 64 || i == 69) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 280);
            }
        }
    }

    private void setupLevelB() {
        noteSpeed = 220.0F;
        songNames = new String[]{"a", "cfar", "a", "dfar", "f", "e", "a", "cfar", "a", "f", "efar", "cfar", "a", "cfar", "a",
                "dfar", "f", "e", "a", "cfar", "a", "f", "e", "c", "a", "a", "a", "a", "aLil", "a", "a", "g", "f", "a",
                "a", "g", "f", "g", "a", "g", "f", "g", "a", "a", "a", "a", "a", "aLil", "a", "a", "g", "f", "a", "a",
                "g", "f", "a", "g", "f", "g", "a", "a", "a", "dfar", "dfar", "cfar", "a", "a", "a", "dfar", "dfar",
                "cfar", "a", "aLil", "cfar", "dfar", "dfar", "dfar", "cfar", "dfar", "dfar", "dfar", "dfar", "efar",
                "cfar", "dfar", "dfar", "cfar", "dfar", "dfar", "dfar", "dfar", "cfar", "dfar", "dfar", "dfar", "dfar",
                "cfar", "dfar", "dfar", "dfar", "dfar", "efar", "cfar", "dfar", "dfar", "dfar", "cfar", "dfar", "dfar",
                "dfar", "dfar", "cfar", "dfar"};
        movingSprites = new ArrayList<>(songNames.length);

        for (int i = 0; i < songNames.length; i++) {
            if (i == 0) {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), 0));
            } else {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), movingSprites.get(i - 1).position - 100));
            }
            if (songNames[i].contains("Lil")) {
                movingSprites.get(i).setBouncing(false);
            }
            if (i == 38 || i == 67 || i == 76 || i == 89 || i == 94 || i == 99 || i == 16 || i == 43) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 100);
            }
            if (i == 52 || i == 61 || i == 33 || i == 24 || i == 18 || i == 12) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 250);
            }
            if (i == 75 || i == 6) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 300);
            }
        }
    }

    private void setupLevelC() {
        noteSpeed = 220.0F;
        songNames = new String[]{"e", "e", "f", "g", "g", "f", "e", "d", "c", "c", "d", "e", "e", "d", "d", "e", "e", "f", "g",
                "g", "f", "e", "d", "c", "c", "d", "e", "d", "c", "c", "d", "d", "e", "c", "d", "e", "f", "e", "c", "d",
                "e", "f", "e", "d", "c", "d", "g", "e", "e", "f", "g", "g", "f", "e", "d", "c", "c", "d", "e", "d", "c",
                "c"};
        movingSprites = new ArrayList<>(songNames.length);

        // There is no "Lil" check here, and this song has no "Lil" names, so every note keeps its
        // default bouncing state.
        for (int i = 0; i < songNames.length; i++) {
            if (i == 0) {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), 0));
            } else {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), movingSprites.get(i - 1).position - 100));
            }
            if (i == 47 || i == 39 || i == 34 || i == 15) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 100);
            }
            if (i == 30) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 150);
            }
        }
    }

    private void updateCountdown(float delta) {
        if (countdown > 0) {
            // countdown is an int, so the compound assignment truncates. At 280 with delta 0.016
            // it becomes (int)278.4 = 278. Any positive delta lowers a positive countdown by at
            // least 1, while countdownTicks drops by exactly one per call whatever the delta.
            countdown -= 100 * delta;
            countdownTicks--;
            // This method sets isHeld but never clears it, so it stays true once countdown has
            // fallen to 180 or below.
            if (countdown <= 180) {
                isHeld = true;
            }
        } else {
            // Once countdown has reached 0 or below, the next call restarts the cycle at 280 with
            // 30 ticks instead of decrementing.
            countdown = 280;
            countdownTicks = 30;
        }
    }

    /**
     * Unlike the other setups, this one never assigns noteSpeed, so level D plays at whatever
     * speed was last set.
     */
    private void setupLevelD() {
        songNames = new String[]{"d", "d", "e", "c", "d", "e", "f", "e", "c", "d", "e", "f", "e", "d", "c", "d", "g", "e", "e",
                "f", "g", "g", "f", "e", "d", "c", "c", "d", "e", "d", "c", "c"};
        movingSprites = new ArrayList<>(songNames.length);
        for (int i = 0; i < songNames.length; i++) {
            if (i == 0) {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), 0));
            } else {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), movingSprites.get(i - 1).position - 100));
            }
            if (i == 15) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 100);
            }
            if (i == 30) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 150);
            }
        }
    }

    private void startGame() {
        // The lane, countdown and tick values match the ones updateCountdown restores when a cycle
        // ends.
        lanePos = 320;
        countdown = 280;
        countdownTicks = 30;
        clearHints();
        fadeCounter = 2;
        currentScore = baseScore + leftScroll;
        mistakes = missCount;
        Assets.startSound.play(1.0F);
        canvasWidth = 249;
        canvasHeight = -200;

        // On average, one call in five reaches activity.doNothing().
        if (random.nextInt(5) == 0) {
            activity.doNothing();
        }
    }

    private void setupLevelE() {
        noteSpeed = 195.0F;
        songNames = new String[]{"g", "e", "f", "g", "g", "g", "a", "b", "cfar", "cfar", "e", "f", "g", "g", "g", "a", "g",
                "f", "f", "e", "g", "c", "e", "d", "f", "b", "cfar", "cfar", "dfar", "cfar", "b", "cfar", "a", "a",
                "cfar", "dfar", "cfar", "b", "cfar", "a", "dfar", "efar", "dfar", "cLilfar", "dfar", "b", "b", "b", "b",
                "cfar", "dfar", "cfar", "b", "a", "g", "g", "g", "e", "f", "g", "g", "g", "a", "b", "cfar", "cfar", "e",
                "f", "g", "g", "g", "a", "g", "f", "f", "e", "g", "c", "e", "d", "f", "dfar", "cfar"};
        movingSprites = new ArrayList<>(songNames.length);

        for (int i = 0; i < songNames.length; i++) {
            if (i == 0) {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), 0));
            } else {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), movingSprites.get(i - 1).position - 100));
            }
            if (songNames[i].contains("Lil")) {
                movingSprites.get(i).setBouncing(false);
            }
            if (i == 37 || i == 10 || i == 40 || i == 25 || i == 5 || i == 55 || i == 69 || i == 74 || i == 75) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 100);
            }
            if (i == 61 || i == 34 || i == 19) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 200);
            }
            if (i == 27 || i == 81) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 280);
            }
        }
    }

    private void finishLevel() {
        bonusTimer = 140;
        clearHints();
        fadeCounter = 2;
        // Score and misses are captured before leftScroll and missCount are zeroed below. Swapping
        // the order would record baseScore alone and 0 misses.
        currentScore = baseScore + leftScroll;
        mistakes = missCount;
        leftScroll = 0;
        missCount = 0;
        Assets.finishSound.play(1.0F);
        canvasWidth = 249;
        canvasHeight = -200;

        activity.doNothing();

        // checkLevelEnd and updateState both test hideExtras, so this stops finishLevel from
        // running again on later frames and suppresses the mistake flag. Because it is static, it
        // also applies to every other GameLevel until it is cleared.
        hideExtras = true;
    }

    private void setupLevelF() {
        noteSpeed = 230.0F;
        songNames = new String[]{"f", "cfar", "aLil", "d", "aLil", "cfar", "dfar", "cfar", "aLil", "cfar", "f", "cfar", "aLil",
                "f", "aLil", "cfar", "dfar", "cfar", "aLil", "cfar", "f", "cfar", "aLil", "f", "aLil", "cfar", "dfar",
                "cfar", "aLil", "g", "cfar", "g", "cfar", "aLil", "f", "aLil", "d", "f", "g", "f", "g", "aLil", "cfar",
                "cfar", "aLil", "dfar", "d", "f", "g", "a", "g", "f", "d", "c", "c", "aLil", "cfar", "cfar", "dfar",
                "aLil", "g", "cfar", "dfar", "f", "g", "a", "g", "f", "f", "g", "aLil", "cfar", "cfar", "aLil", "dfar",
                "d", "f", "g", "aLil", "cfar", "dfar", "cfar", "aLil", "g", "aLil", "cfar", "dfar", "cfar", "aLil",
                "aLil", "g", "aLil", "cfar", "dfar", "cfar", "aLil", "aLil", "g", "f", "aLil", "a", "g", "a", "g", "f",
                "d", "f", "g", "aLil", "cfar", "dfar", "cfar", "dfar", "cfar", "dfar", "cfar", "dfar", "f", "dfar",
                "cfar", "aLil", "g", "aLil", "cfar", "aLil", "d", "d", "f", "g", "f", "g", "aLil", "cfar", "cfar",
                "aLil", "dfar", "d", "f", "g", "a", "g", "f", "d", "c", "c", "aLil", "cfar", "cfar", "dfar", "aLil",
                "g", "cfar", "dfar", "f", "g", "a", "g", "f", "f", "g", "aLil", "cfar", "cfar", "aLil", "dfar", "d",
                "f", "g", "b", "cfar", "dfar", "cfar", "aLil", "g", "aLil", "cfar", "dfar", "cfar", "aLil", "aLil"};
        movingSprites = new ArrayList<>(songNames.length);

        for (int i = 0; i < songNames.length; i++) {
            if (i == 0) {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), 0));
            } else {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), movingSprites.get(i - 1).position - 100));
            }
            if (songNames[i].contains("Lil")) {
                movingSprites.get(i).setBouncing(false);
            }
            if (i == 52 || i == 69 || i == 106 || i == 113 || i == 142 || i == 159 || i == 160) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 100);
            }
            if (i == 75 || i == 46 || i == 131 || i == 90 || i == 136) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 250);
            }
            if (i == 165 || i == 97) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 300);
            }
        }
    }

    private void checkLevelEnd() {
        if (!hideExtras) {
            if (hardMode) {
                // Hard mode allows 30 misses and normal mode 20. Reaching the limit ends the level
                // through finishLevel.
                if (missCount >= 30) {
                    finishLevel();
                }
            } else {
                if (missCount >= 20) {
                    finishLevel();
                }
            }
        }
    }

    private void setupLevelG() {
        // In fastMode noteSpeed keeps its previous value instead of 190.
        if (!fastMode) {
            noteSpeed = 190.0F;
        }
        songNames = new String[]{"g", "a", "g", "e", "g", "a", "g", "e", "dfar", "dfar", "b", "cfar", "cfar", "g", "a", "a",
                "cfar", "b", "a", "g", "a", "g", "e", "dfar", "dfar", "f", "dfar", "b", "cfar", "efar", "cfar", "g",
                "e", "g", "f", "d", "c"};
        movingSprites = new ArrayList<>(songNames.length);

        for (int i = 0; i < songNames.length; i++) {
            if (i == 0) {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), 0));
            } else {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), movingSprites.get(i - 1).position - 100));
            }
            if (songNames[i].contains("Lil")) {
                movingSprites.get(i).setBouncing(false);
            }
            if (i == 29) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 100);
            }
            if (i == 4 || i == 8 || i == 11 || i == 14 || i == 23 || i == 30) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 200);
            }
        }
    }

    private void advanceRound() {
        MovingSprite.finished = false;
        finished = false;
        // The next note's position is read before the two lines below overwrite it, and the
        // countdown starts 30 short of it. leftScroll must be less than movingSprites.size() here,
        // or ArrayList.get throws IndexOutOfBoundsException.
        countdown = movingSprites.get(leftScroll).position - 30;
        // A consumed note is marked with kind 900 and parked at -1000 rather than removed, so list
        // indices keep lining up with songNames and leftScroll.
        movingSprites.get(leftScroll).kind = 900;
        movingSprites.get(leftScroll).position = -1000;
        // speed is static and shared by every MovingSprite. beginRest sets it to 0, and this
        // restores the level's noteSpeed.
        MovingSprite.speed = noteSpeed;

        // From here leftScroll counts the notes already consumed, which startGame, finishLevel and
        // updateState add to baseScore.
        leftScroll++;
        active = true;

        bonusX = 450;
        bonusY = 300;

        altPhrase = false;
        alpha = 255;
        countdownTicks = 42;

        // nextInt(2) yields only 0 or 1, so one of the two hit images is always chosen.
        int newScheme = random.nextInt(2);

        switch (newScheme) {
            case 0:
                bgColor = Assets.hitImage;
                break;
            case 1:
                bgColor = Assets.hitImageAlt;
        }

        // These checks run in order and each one overwrites lanePos, so when several flags are set
        // the last one wins, with isPlaying (badgeX) taking precedence over all. With no flag set,
        // lanePos keeps its previous value.
        if (leftKeyPressed) {
            lanePos = 0;
        }

        if (pos81) {
            lanePos = 81;
        }

        if (pos161) {
            lanePos = 161;
        }

        if (downKeyPressed) {
            lanePos = 242;
        }

        if (confirmKeyPressed) {
            lanePos = 320;
        }

        if (pauseKeyPressed) {
            lanePos = 562;
        }

        if (pos640) {
            lanePos = 640;
        }

        if (isRecording) {
            lanePos = 720;
        }

        if (isPlaying) {
            lanePos = badgeX;
        }
    }

    private void setupLevelH() {
        noteSpeed = 260.0F;
        songNames = new String[]{"a", "cLil", "cLil", "cLil", "b", "a", "efar", "efar", "dfar", "cLilfar", "cLilfar",
                "cLilfar", "b", "a", "efar", "efar", "dfar", "cLilfar", "dfar", "efar", "dfar", "cLilfar", "b", "a",
                "cLilfar", "cLilfar", "cLilfar", "b", "a", "efar", "efar", "dfar", "cLilfar", "cLilfar", "cLilfar", "b",
                "a", "efar", "efar", "dfar", "cLilfar", "dfar", "efar", "dfar", "cLilfar", "b", "cLilfar", "efar",
                "dfar", "cLilfar", "dfar", "efar", "fLil", "efar", "a", "efar", "dfar", "cLilfar", "dfar", "efar",
                "fLil", "efar", "a", "fLil", "efar", "dfar", "cLilfar", "b", "a", "b", "a", "a"};
        movingSprites = new ArrayList<>(songNames.length);

        for (int i = 0; i < songNames.length; i++) {
            if (i == 0) {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), 0));
            } else {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), movingSprites.get(i - 1).position - 100));
            }
            if (songNames[i].contains("Lil")) {
                movingSprites.get(i).setBouncing(false);
            }
            if (i == 62 || i == 60 || i == 56 || i == 10) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 100);
            }
            if (i == 46 || i == 38 || i == 23) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 150);
            }
            if (i == 30 || i == 15 || i == 7) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 180);
            }
        }
    }

    private void beginRest() {
        active = false;
        altPhrase = true;
        // Each rest counts as a miss, which checkLevelEnd compares with the limit and updateState
        // subtracts from the saved value.
        missCount++;

        bonusX = 450;
        bonusY = 300;
        alpha = 255;
        bonusTimer = 0;

        // Because speed is static, this freezes every note at once until advanceRound restores it.
        MovingSprite.speed = 0.0F;

        // nextInt(2) yields only 0 or 1, so one of the two miss images is always chosen.
        int newScheme = random.nextInt(2);

        switch (newScheme) {
            case 0:
                accentColor = Assets.missImage;
                break;
            case 1:
                accentColor = Assets.missImageAlt;
        }
    }

    private void setupLevelI() {
        // In fastMode noteSpeed keeps its previous value instead of 230.
        if (!fastMode) {
            noteSpeed = 230.0F;
        }
        songNames = new String[]{"c", "c", "g", "g", "a", "a", "g", "f", "f", "e", "e", "d", "d", "c", "g", "g", "f", "f", "e",
                "e", "d", "g", "g", "f", "f", "e", "e", "d", "c", "c", "g", "g", "a", "a", "g", "f", "f", "e", "e", "d",
                "d", "c"};
        movingSprites = new ArrayList<>(songNames.length);

        for (int i = 0; i < songNames.length; i++) {
            if (i == 0) {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), 0));
            } else {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), movingSprites.get(i - 1).position - 100));
            }
            if (i == 7 || i == 35 || i == 21) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 100);
            }
            if (i == 14 || i == 28) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 150);
            }
        }
    }

    private void updateState() {
        startTs = 0L;
        // The saved value is baseScore plus consumed notes minus misses, clamped at 0. With
        // baseScore 10, leftScroll 5 and missCount 20 the sum is -5, so 0 is stored.
        frameCount = baseScore + leftScroll - missCount;
        if (frameCount < 0) {
            frameCount = 0;
        }
        activity.saveIntPreference(PianoMainActivity.SAVE_KEY, frameCount);

        // The flags passed, in order, are: always true, current score reaching pixelWidth, then at
        // least 10, at least 13 and exactly 15 tracks completed.
        activity.saveSurvivorStats(true, currentScore >= pixelWidth, activity.getTracksCompleted() >= 10,
                activity.getTracksCompleted() >= 13, activity.getTracksCompleted() == 15);

        // startGame and finishLevel both set fadeCounter to 2. Any other value while extras are
        // still shown raises the static mistake flag.
        if (fadeCounter != 2 && !hideExtras) {
            mistake = true;
        }
    }

    private void setupLevelJ() {
        noteSpeed = 250.0F;
        songNames = new String[]{"d", "dfar", "dfar", "dfar", "efar", "dfar", "cLil", "cLilfar", "cLilfar", "cLilfar", "dfar",
                "cLilfar", "dfar", "dfar", "cLilfar", "b", "dfar", "dfar", "cLilfar", "b", "dfar", "dfar", "dfar", "b",
                "dfar", "dfar", "dfar", "dfar", "efar", "fLil", "cLilfar", "cLilfar", "cLilfar", "dfar", "efar", "dfar",
                "dfar", "cLilfar", "b", "dfar", "dfar", "cLilfar", "b", "dfar", "dfar", "dfar", "b", "dfar", "dfar",
                "efar", "dfar", "fLil", "d", "a", "fLil", "dfar", "dfar", "efar", "dfar", "fLil", "dfar", "a", "fLil",
                "dfar", "dfar", "dfar", "dfar", "efar", "dfar", "efar", "efar", "efar", "efar", "fLil", "d", "e",
                "fLil", "fLil", "fLil", "fLil", "e", "d", "d", "b", "a", "fLil", "dfar", "b", "a", "dfar", "dfar",
                "dfar", "dfar", "dfar", "dfar", "dfar", "fLil", "efar", "efar", "efar", "efar", "efar", "fLil", "d",
                "e", "fLil", "fLil", "fLil", "fLil", "efar", "dfar", "dfar", "b", "a", "fLil", "dfar", "b", "a", "dfar",
                "dfar"};
        movingSprites = new ArrayList<>(songNames.length);

        for (int i = 0; i < songNames.length; i++) {
            if (i == 0) {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), 0));
            } else {
                movingSprites.add(new MovingSprite(slotOffset(songNames[i]), movingSprites.get(i - 1).position - 100));
            }
            if (songNames[i].contains("Lil")) {
                movingSprites.get(i).setBouncing(false);
            }
            // Index 6 is also in the -150 list below, so it gets -250 in total: index 5 sits at
            // -600 and index 6 at -950.
            if (i == 59 || i == 12 || i == 51 || i == 2 || i == 6 || i == 25 || i == 82 || i == 86 || i == 91 || i == 97
                    || i == 104 || i == 106) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 100);
            }
            if (i == 20 || i == 6 || i == 35 || i == 30 || i == 52 || i == 48 || i == 43 || i == 55 || i == 70 || i == 63
                    || i == 60 || i == 77 || i == 69) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 150);
            }
            if (i == 75) {
                movingSprites.get(i).setPosition(movingSprites.get(i).position - 250);
            }
        }
    }
}
