package app.game;

import android.app.Activity;
import android.graphics.Color;

import app.piano.GameActivity;
import app.piano.PianoMainActivity;
import app.framework.BaseScreen;
import app.framework.Graphics;
import app.framework.Input;
import app.framework.Sprite;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Screen for one song level. It draws the keyboard, score, progress bar, pause panel and results,
 * and routes touch input. The current song is held as one boolean per song, and those flags choose
 * the title layout and the per-note slot values.
 */
public class GameLevel extends BaseScreen {
    GameActivity hud;
    long timer;
    ArrayList<Sprite> sprites;
    private boolean finished;
    private boolean reversed;
    private boolean isActive;
    private Sprite coinSprite;
    boolean leftKeyPressed;
    boolean pos81;
    boolean pos161;
    private boolean isPressed;
    private boolean isFinished;
    boolean downKeyPressed;
    boolean confirmKeyPressed;
    private boolean fastMode;
    boolean showCoinC;
    boolean pauseKeyPressed;
    boolean pos640;
    boolean isRecording;
    boolean isPlaying;
    Activity activity;
    boolean leftHandMode;
    boolean modeB;
    boolean bothHandsMode;
    boolean modeD;
    boolean bassMode;
    boolean modeF;
    private boolean active;
    List<MovingSprite> notes;
    private boolean altPhrase;
    private boolean hasLeadIn;
    private boolean hasIntro;
    private boolean hasCountdown;
    public static boolean musicPlaying;
    private boolean hasTouchSlide;
    private boolean ended;
    boolean cancelKeyPressed;
    private boolean isTwinkle;
    private boolean accented;
    private boolean isInHall;
    private boolean isWonderfulWorld;
    private boolean isWaka;
    private boolean isLetHerGo;
    private boolean isSantaClaus;
    private boolean isLoveHer;
    private boolean isMerryChristmas;
    private boolean isSeeYouAgain;
    private boolean isSilentNight;
    private boolean isMinuet;
    private boolean isFaded;
    private boolean isAuldLangSyne;
    private boolean isBeyonce;
    private boolean isHickory;
    private boolean glowing;
    private boolean bouncing;
    private boolean isFurElise;
    private boolean hardMode;
    private boolean isRockin;
    private boolean isMexicanHat;
    private boolean isCantHelp;
    private boolean isEveryBreath;
    private boolean isLaLaLa;
    private boolean isYoureBeautiful;
    private int decorTimerA;
    private int decorOffsetA;
    private int decorAlphaA;
    private int decorAlphaB;
    Sprite hintIcon2;
    Sprite hintIcon3;
    Sprite highlightColor;
    private int barWidth;
    private int barHeight;
    private int lanePos;
    int badgeX;
    int badgeY;
    private int fadeRate;
    private Sprite currentScene;
    private int slideOffset;
    private int alpha;
    private int countdown;
    private int countdownTicks;
    private Sprite altImage;
    private int bonusX;
    private int bonusY;
    private Sprite bgColor;
    private Sprite accentColor;
    private int currentScore;
    private float messageSize;
    private int keyTop;
    private int keyBottom;
    private int hitCount;
    private int missCount;
    private int canvasWidth;
    private int canvasHeight;
    private int overlayAlphaA;
    private String songTitle;
    private int pixelWidth;
    private String lyricText;
    public static boolean hideExtras;
    private int mistakes;
    private int leftScroll;
    private int baseScore;
    private boolean isInitialized;
    private Sprite currentSceneHint;
    /**
     * Static, like musicPlaying, hideExtras and dialogOpen, so the value is shared by every
     * GameLevel instance rather than held per screen.
     */
    public static int fadeCounter;
    public static boolean dialogOpen;

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    private void clearHints() {
    }

    /**
     * Leaves exactly one mode flag set, bassMode, so draw shows a single marker at the bassMode
     * position.
     */
    private void resetModes()
    {
        leftHandMode = false;
        modeB = false;
        bothHandsMode = false;
        modeD = false;
        bassMode = true;
        modeF = false;
    }

    /**
     * Maps a key label to its slot value. Unknown labels fall back to -4, which is also the value
     * for "c", so a misspelt label cannot be told apart from "c". A null label throws
     * NullPointerException.
     */
    public int slotOffset(String label)
    {
        int offset = -4;

        if (label.equals("c")) { offset = -4; }

        else if (label.equals("d"))   { offset = 83; }
        else if (label.equals("e"))   { offset = 168; }

        else if (label.equals("f"))   { offset = 232; }
        else if (label.equals("g"))   { offset = 318; }
        else if (label.equals("a"))   { offset = 407; }


        else if (label.equals("b"))   { offset = 493; }
        else if (label.equals("cLil"))   { offset = 47; }
        else if (label.equals("dLil"))   { offset = 138; }
        else if (label.equals("fLil"))   { offset = 283; }
        else if (label.equals("gLil"))   { offset = 374; }

        else if (label.equals("aLil"))   { offset = 464; }

        else if (label.equals("cfar"))   { offset = 564; }

        else if (label.equals("dfar"))   { offset = 643; }
        else if (label.equals("efar"))   { offset = 725; }

        else if (label.equals("cLilfar"))   { offset = 607; }

        else if (label.equals("dLilfar"))   { offset = 699; }

        return offset;
    }

    /**
     * Returns the slot value for a label at a given note position in the current song. Labels f,
     * g, a, b, fLil, gLil and aLil always get their slotOffset value, whatever the note. Unknown
     * labels, including the "far" labels themselves, give -4. A null label throws
     * NullPointerException.
     */
    public int slotIconId(String label, int noteIndex)
    {
        int iconId = -4;

        if(label.equals("c"))   {
            // Song flags are tested in order, so if more than one is set, the earliest matching
            // branch wins. Listed note indices of the flagged song map to 564, the value
            // slotOffset gives for "cfar". Any other index keeps -4, the same as slotOffset("c").
            if((isRockin) && (noteIndex == 14 || noteIndex == 39))
                iconId = 564;
            else if((isWonderfulWorld) && (noteIndex == 4 || noteIndex == 8 ))
                iconId = 564;
            else if((isAuldLangSyne) && (noteIndex == 14 || noteIndex == 15 ||noteIndex == 30 ||noteIndex == 38 ||noteIndex == 43 ||noteIndex == 44))
                iconId = 545;
            else if ((isFurElise) &&
                    (noteIndex==7 || noteIndex==16 || noteIndex==25 || noteIndex==32 ||
                        noteIndex==42 || noteIndex==51 || noteIndex==60 || noteIndex==67 ||
                        noteIndex==71 || noteIndex==81 || noteIndex==84 || noteIndex==105 ||
                        noteIndex==114 || noteIndex==123 || noteIndex==130))
                iconId = 564;
            else if ((hardMode) &&
                    (noteIndex==2 || noteIndex==3 || noteIndex==4 || noteIndex==5 ||
                        noteIndex==6 || noteIndex==7 || noteIndex==12 || noteIndex==13 ||
                        noteIndex==16 || noteIndex==17 || noteIndex==22 || noteIndex==23 ||
                        noteIndex==25 || noteIndex==28 || noteIndex==31 || noteIndex==35 ||
                        noteIndex==36 || noteIndex==37 || noteIndex==38 || noteIndex==39 ||
                        noteIndex==44 || noteIndex==45 || noteIndex==48 || noteIndex==49 ||
                        noteIndex==54 || noteIndex==55 || noteIndex==57 || noteIndex==60 ||
                        noteIndex==63 || noteIndex==70 || noteIndex==82 || noteIndex==83 ||
                        noteIndex==87 || noteIndex==89 || noteIndex==91 || noteIndex==94 ||
                        noteIndex==95 || noteIndex==96 || noteIndex==103 || noteIndex==104 ||
                        noteIndex==111 || noteIndex==112 || noteIndex==114 || noteIndex==116 ||
                        noteIndex==119 || noteIndex==120 || noteIndex==121 || noteIndex==128 ||
                        noteIndex==129 || noteIndex==135 || noteIndex==142 || noteIndex==143 ||
                        noteIndex==145 || noteIndex==152 || noteIndex==153 || noteIndex==154))
                iconId = 564;
            else
                iconId = -4;
        }
        else if (label.equals("d"))
        {
            // Listed indices switch to 643, the "dfar" value; every other index keeps the plain
            // 83.
            if((isWonderfulWorld) && (noteIndex == 5 || noteIndex == 6 ||noteIndex == 7))
                iconId = 643;

            else if ((isFurElise) &&
                    (noteIndex==6 || noteIndex==24 || noteIndex==41 || noteIndex==59 || noteIndex==72 ||
                        noteIndex==77 || noteIndex==80 || noteIndex==83 || noteIndex==104))
                iconId = 643;
            else
                iconId = 83;
        }
        else if (label.equals("e"))
        {
            // Listed indices switch to 725, the "efar" value; every other index keeps the plain
            // 168.
            if((isLoveHer) && (noteIndex == 5 || noteIndex == 16 || noteIndex == 17 ||
                    noteIndex == 58 ||noteIndex == 59))
                iconId = 725;

            else if ((isFurElise) &&
                    (noteIndex==0 || noteIndex==2 ||noteIndex==4 ||noteIndex==18 ||noteIndex==20 ||
                        noteIndex==22 ||noteIndex==35 ||noteIndex==37 ||noteIndex==39 ||noteIndex==53 ||
                        noteIndex==55 ||noteIndex==57 ||noteIndex==73 ||noteIndex==76 ||noteIndex==79 ||
                        noteIndex==87 ||noteIndex==88 ||noteIndex==89 ||noteIndex==90 ||noteIndex==92 ||
                        noteIndex==94 ||noteIndex==96 ||noteIndex==98 ||noteIndex==100 ||noteIndex==102 ||
                        noteIndex==116 ||noteIndex==118 ||noteIndex==120))
                iconId = 725;

            else
                iconId = 168;
        }
        else if (label.equals("f"))
        {
            iconId = 232;
        }
        else if (label.equals("g"))
        {
            iconId = 318;
        }
        else if (label.equals("a"))
        {
            iconId = 407;
        }
        else if (label.equals("b"))
        {
            iconId = 493;
        }
        else if (label.equals("cLil"))
        {
            // Listed indices switch to 607, the "cLilfar" value; every other index keeps the plain
            // 47.
            if((isLoveHer) && (noteIndex == 4 || noteIndex == 10 ||noteIndex == 15 ||noteIndex == 18 ||
                    noteIndex == 46 ||noteIndex == 52 ||noteIndex == 57 ||noteIndex == 60))
                iconId = 607;
            else if((hardMode) &&
                    (noteIndex == 15 || noteIndex == 24 || noteIndex == 27 || noteIndex == 47 || noteIndex == 56 ||
                        noteIndex == 59 ||noteIndex == 65 || noteIndex == 69 || noteIndex == 81 || noteIndex == 136 ||
                        noteIndex == 146))
                iconId = 607;
            else
                iconId = 47;
        }
        else if (label.equals("dLil"))
        {
            // Listed indices switch to 699, the "dLilfar" value; every other index keeps the plain
            // 138.
            if((isLoveHer) && (noteIndex == 3 || noteIndex == 9  || noteIndex == 14 || noteIndex == 30 ||
                    noteIndex == 34 ||noteIndex == 45 ||noteIndex == 51 ||noteIndex == 56))
                iconId = 699;
            else if ((isFurElise) &&
                    (noteIndex==1 || noteIndex==19 ||noteIndex==21 ||noteIndex==36 ||noteIndex==38 ||
                        noteIndex==54 ||noteIndex==56 ||noteIndex==91 ||noteIndex==93 ||noteIndex==95 ||
                        noteIndex==97 ||noteIndex==99 ||noteIndex==101 ||noteIndex==117 ||noteIndex==119 ||
                        noteIndex==122))
                iconId = 697;
            else if((hardMode) &&
                    (noteIndex == 14 || noteIndex == 46 || noteIndex == 68 || noteIndex == 80 || noteIndex == 88 ||
                        noteIndex == 113 || noteIndex == 137 || noteIndex == 141 || noteIndex == 147 ||
                        noteIndex == 151))
                iconId = 699;
            else
                iconId = 138;
        }
        else if (label.equals("fLil"))
            iconId = 283;
        else if (label.equals("gLil"))
            iconId = 374;
        else if (label.equals("aLil"))
            iconId = 464;
        else
            iconId = -4;

        return iconId;
    }

    /**
     * For labels that have a "far" counterpart, returns either the plain or the far value with
     * equal odds. Labels without one always return their fixed value. Unknown labels, including
     * the far labels themselves, give -4.
     */
    public int randomSlotOffset(String label)
    {
        int offset = -4;
        int rand;
        // A new Random is made on every call. nextInt(2) yields only 0 or 1, so each branch is a
        // coin flip.
        Random r = new Random();

        if (label.equals("c"))
        {
            rand  = r.nextInt(2);
            if(rand == 0)
                offset = -4;
            else
                offset = 564;
        }
        else if (label.equals("d"))
        {
            rand  = r.nextInt(2);
            if(rand == 0)
                offset = 83;
            else
                offset = 643;
        }
        else if (label.equals("e"))
        {
            rand  = r.nextInt(2);
            if(rand == 0)
                offset = 168;
            else
                offset = 725;
        }
        else if (label.equals("f"))   { offset = 232; }
        else if (label.equals("g"))   { offset = 318; }
        else if (label.equals("a"))   { offset = 407; }
        else if (label.equals("b"))   { offset = 493; }
        else if (label.equals("cLil"))
        {
            rand  = r.nextInt(2);
            if(rand == 0)
                offset = 47;
            else
                offset = 607;
        }
        else if (label.equals("dLil"))
        {
            rand  = r.nextInt(2);
            if(rand == 0)
                offset = 138;
            else
                offset = 699;
        }
        else if (label.equals("fLil"))   { offset = 283; }
        else if (label.equals("gLil"))   { offset = 374; }
        else if (label.equals("aLil"))   { offset = 464; }

        return offset;
    }


    @Override
    public void onStart() {
        stopAllSounds();
        updateState();
    }

    @Override
    public void draw(float elapsed) {

        Graphics graphics = game.getGraphics();
        // Drawing order is layering order: background, scene, hit zone, pressed-key overlays, then
        // key labels and the mode marker on top.
        graphics.drawSprite(Assets.background, 0, 0);
        graphics.drawSprite(currentScene, 0, 265);

        // The hit zone shows whenever any one of these five flags is set.
        if((hasLeadIn) || (isPressed) || (isFinished) || (hasCountdown) || (hasIntro))
            graphics.drawSprite(Assets.hitZone, slideOffset, 265);

        if (isPlaying)
        {
            if (active)
                graphics.drawSprite(Assets.pressedSharpKeyActive, badgeX + 4, badgeY + 135);
            else
                graphics.drawSprite(Assets.pressedSharpKey, badgeX + 4, badgeY + 135);
        }

        // Each key overlay sits at a fixed position, and active picks the highlighted variant of
        // the same sprite.
        if (leftKeyPressed)
        {
            if (active)
                graphics.drawSprite(Assets.pressedKeyLeftActive, 4, 265);
            else
                graphics.drawSprite(Assets.pressedKeyLeft, 4, 265);
        }


        if (pos81)
        {
            if (active)
                graphics.drawSprite(Assets.pressedKeyMiddleActive, 83, 265);
            else
                graphics.drawSprite(Assets.pressedKeyMiddle, 83, 265);
        }

        if (pos161)
        {
            if (active)
                graphics.drawSprite(Assets.pressedKeyRightActive, 166, 270);
            else
                graphics.drawSprite(Assets.pressedKeyRight, 166, 270);
        }

        if (downKeyPressed)
        {
            if (active)
                graphics.drawSprite(Assets.pressedKeyLeftActive, 245, 262);
            else
                graphics.drawSprite(Assets.pressedKeyLeft, 245, 262);
        }

        if (confirmKeyPressed)
        {
            if (active)
                graphics.drawSprite(Assets.pressedKeyMiddleActive, 322, 266);
            else
                graphics.drawSprite(Assets.pressedKeyMiddle, 322, 266);
        }

        if (cancelKeyPressed)
        {
            if (active)
                graphics.drawSprite(Assets.pressedKeyMiddleActive, 406, 266);
            else
                graphics.drawSprite(Assets.pressedKeyMiddle, 406, 266);
        }

        if (showCoinC)
        {
            if (active)
                graphics.drawSprite(Assets.pressedKeyRightActive, 486, 268);
            else
                graphics.drawSprite(Assets.pressedKeyRight, 486, 268);
        }

        if (pauseKeyPressed)
        {
            if (active)
                graphics.drawSprite(Assets.pressedKeyLeftActive, 567, 268);
            else
                graphics.drawSprite(Assets.pressedKeyLeft, 567, 268);
        }

        if (pos640)
        {
            if (active)
                graphics.drawSprite(Assets.pressedKeyMiddleActive, 645, 265);
            else
                graphics.drawSprite(Assets.pressedKeyMiddle, 645, 265);
        }

        if (isRecording)
        {
            if (active)
                graphics.drawSprite(Assets.pressedKeyRightActive, 727, 264);
            else
                graphics.drawSprite(Assets.pressedKeyRight, 727, 264);
        }

        graphics.drawSprite(Assets.keyLabels, 193, 262);

        // The flags are tested as an else-if chain, so if several are true, only the first in this
        // order gets a marker.
        if (leftHandMode)
            graphics.drawSprite(Assets.modeMarker, 283, 265);

        else if (modeB)
            graphics.drawSprite(Assets.modeMarker, 307, 265);

        else if (bothHandsMode)
            graphics.drawSprite(Assets.modeMarker, 342, 265);

        else if (modeD)
            graphics.drawSprite(Assets.modeMarker, 388, 265);

        else if (bassMode)
            graphics.drawSprite(Assets.modeMarker, 434, 265);

        else if (modeF)
            graphics.drawSprite(Assets.modeMarker, 475, 265);

        graphics.drawSpriteRegion(Assets.scoreIcon, 2, 194, 0, 0, 167, 133, 63, 50);


        // The displayed score is baseScore + leftScroll - missCount, clamped at zero: 10 + 5 - 20
        // shows 0 rather than -5. The pause panel below repeats the same formula.
        graphics.drawText("" + ( (baseScore+leftScroll) - missCount <0 ? 0 : (baseScore+leftScroll) - missCount) + "", 68, 230, 35, Color.WHITE);

        // Progress bar is full once a result image is shown
        if(((fadeCounter==2) && coinSprite == Assets.resultImage) ||
                ((fadeCounter==2) && coinSprite == Assets.resultImageAlt )  )
        {
            // Multiplying before dividing keeps integer precision: with leftScroll 30 and
            // pixelWidth 120, 800*30/120 gives 200 px, while 30/120*800 would give 0. In this
            // branch the expression reduces to the full 800 px width. pixelWidth must be non-zero
            // here and in both branches below, or the division throws ArithmeticException.
            graphics.fillRect(0,251,800*pixelWidth/pixelWidth,11, Color.parseColor("#a366d3"));
        }
        else if(fastMode)
            graphics.fillRect(0,251,800*(baseScore+leftScroll)/pixelWidth,11, Color.parseColor("#a366d3"));
        else
            graphics.fillRect(0,251,800*leftScroll/pixelWidth,11, Color.parseColor("#a366d3"));

        if(musicPlaying)
            graphics.drawSprite(altImage, 607, 199);
        else
            graphics.drawSprite(Assets.musicOffIcon, 607, 199);

        // The pause panel replaces the in-play view only while a dialog is open and isInitialized
        // is false. Otherwise the else branch draws the normal view.
        if(dialogOpen && !isInitialized)
        {
            graphics.drawSprite(Assets.resultsPanel, 130, 43);

            // The 4 px blue bar is drawn over the 6 px light-blue one, leaving a 2 px light-blue
            // line beneath it. Reversing the order would hide the blue bar entirely.
            graphics.fillRect(130,105,437,6, Color.parseColor("#00a6ff"));
            graphics.fillRect(130,105,437,4, Color.BLUE);


            // Title position and size depend on the song
            if(isTwinkle || isWonderfulWorld || isLoveHer || isLetHerGo || ended || isWaka)
                graphics.drawTitle(songTitle, 203, 85, 23, (Color.YELLOW));
            else if(hardMode || isMexicanHat || isFurElise || isFaded || bouncing || glowing || isHickory || isBeyonce || isMinuet || isSilentNight || accented)
                graphics.drawTitle(songTitle, 213, 85, 23, (Color.YELLOW));
            else if(isCantHelp || isEveryBreath || isLaLaLa || isMerryChristmas || hasTouchSlide || isSantaClaus || isSeeYouAgain || isYoureBeautiful || isInHall)
                graphics.drawTitle(songTitle, 200, 85, 22, (Color.YELLOW));
            else
                graphics.drawTitle(songTitle, 250, 85, 30, (Color.YELLOW));

            graphics.drawText(PianoMainActivity.labelFirst + " :", 150, 180, 38,Color.WHITE);
            graphics.drawText(PianoMainActivity.labelSecond + " :", 150, 300, 38,Color.WHITE);

            graphics.drawSpriteRegion(Assets.scoreIcon, 400, 130, 0, 0, 167, 133, 94, 75);
            graphics.drawSpriteRegion(Assets.mistakeIcon, 420, 260, 0, 0, 115, 111, 65, 63);

            graphics.drawText("" + ( (baseScore+leftScroll) - missCount <0 ? 0 : (baseScore+leftScroll) - missCount) + "", 490, 180, 36, Color.YELLOW);
            graphics.drawText("" + missCount + "", 490, 300, 36, Color.YELLOW);

            graphics.drawSprite(Assets.resumeButton, 190, 390);
            graphics.drawSprite(Assets.menuButton, 305, 390);
            graphics.drawSprite(Assets.retryButton, 420, 390);
        }
        else
        {
            // The pause button is hidden once results are showing (fadeCounter 2) or finished is
            // set.
            if(fadeCounter!=2 && !finished)
                graphics.drawSprite(Assets.pauseButton, 736, 196);

            if(isInitialized)
                graphics.drawSprite(currentSceneHint, 300, 100);

            if(finished)
                graphics.drawSprite(currentSceneHint, 300, 100);

            // isActive takes precedence: while it is set, the lyric, results and note drawing
            // under reversed is skipped.
            if(isActive)
            {
                if(isTwinkle || isWonderfulWorld || isLoveHer || isLetHerGo || ended || isWaka)
                    graphics.drawTitle(songTitle, keyTop-120, keyBottom, 40, fadeRate);
                else if(hardMode || isMexicanHat || isFurElise || isFaded || bouncing || glowing || isHickory || isBeyonce || isMinuet || isSilentNight)
                    graphics.drawTitle(songTitle, keyTop-100, keyBottom, 38, fadeRate);
                else if(isCantHelp || isEveryBreath || accented || isLaLaLa || isMerryChristmas || hasTouchSlide || isSantaClaus || isSeeYouAgain || isYoureBeautiful || isInHall)
                    graphics.drawTitle(songTitle, keyTop-120, keyBottom, 32, fadeRate);
                else
                    graphics.drawTitle(songTitle, keyTop+20, keyBottom, 40, fadeRate);
            }

            else if (reversed)
            {
                // The lyric is drawn before the results panel, so the panel covers it when
                // fadeCounter is 2.
                graphics.drawLyric(lyricText, keyTop, keyBottom, messageSize, fadeRate, overlayAlphaA);

                if(fadeCounter==2)
                {
                    // Lets show results
                    graphics.drawSprite(Assets.resultsPanel, 130, 43);

                    // Same two-layer bar as on the pause panel; the order matters for the same
                    // reason.
                    graphics.fillRect(130,105,437,6, Color.parseColor("#00a6ff"));
                    graphics.fillRect(130,105,437,4, Color.BLUE);


                    if(isTwinkle || isWonderfulWorld || isLoveHer || isLetHerGo || ended || isWaka)
                        graphics.drawTitle(songTitle, 200, 85, 25, (Color.YELLOW));
                    else if(hardMode || isMexicanHat || isFurElise || isFaded || bouncing || glowing || isHickory || isBeyonce || isMinuet || isSilentNight)
                        graphics.drawTitle(songTitle, 213, 85, 23, (Color.YELLOW));
                    else if(isCantHelp || isEveryBreath || accented || isLaLaLa || isMerryChristmas || hasTouchSlide || isSantaClaus || isSeeYouAgain || isYoureBeautiful || isInHall)
                        graphics.drawTitle(songTitle, 200, 85, 22, (Color.YELLOW));
                    else
                        graphics.drawTitle(songTitle, 250, 85, 30, (Color.YELLOW));

                    graphics.drawText(PianoMainActivity.labelFirst + " :", 150, 280, 34,Color.WHITE);
                    graphics.drawText(PianoMainActivity.labelSecond + " :", 150, 360, 34,Color.WHITE);

                    graphics.drawSpriteRegion(Assets.scoreIcon, 380, 230, 0, 0, 167, 133, 83, 66);
                    graphics.drawSpriteRegion(Assets.mistakeIcon, 400, 320, 0, 0, 115, 111, 57, 55);

                    // The results score is clamped the same way: currentScore 12 with 15 mistakes
                    // shows 0.
                    graphics.drawText("" + (currentScore-mistakes<0 ? 0 : currentScore-mistakes) + "", 480, 280, 36, Color.YELLOW);
                    graphics.drawText("" + mistakes + "", 480, 360, 36, Color.YELLOW);

                    if(!hideExtras)
                    {
                        graphics.drawSpriteRegion(Assets.sparkle, lanePos + 20 , countdown, 0, 0, 42, 42, countdownTicks,countdownTicks );
                        graphics.drawSpriteRegion(Assets.sparkle, lanePos - 15, countdown + 20, 0, 0, 42, 42, countdownTicks,countdownTicks );
                        graphics.drawSpriteRegion(Assets.sparkle, lanePos + 50, countdown + 20, 0, 0, 42, 42,countdownTicks,countdownTicks );
                        graphics.drawSpriteRegion(Assets.sparkle, lanePos + 20, countdown + 40, 0, 0, 42, 42, countdownTicks,countdownTicks );


                        graphics.drawSpriteAlpha(hintIcon2, decorOffsetA, decorTimerA, decorAlphaA);
                        graphics.drawSpriteAlpha(hintIcon3, decorOffsetA - 110, decorTimerA + 80, decorAlphaA);

                        graphics.drawSpriteAlpha(highlightColor, barWidth, barHeight, decorAlphaB);
                    }


                    // With finalResultImage the retry button is left out, and the remaining two
                    // buttons are re-spaced across the panel.
                    if(coinSprite == Assets.finalResultImage)
                    {
                        graphics.drawSprite(Assets.menuButton, 240, 390);
                        graphics.drawSprite(Assets.continueButton, 370, 390);
                    }
                    else
                    {
                        graphics.drawSprite(Assets.menuButton, 175, 390);
                        graphics.drawSprite(Assets.retryButton, 305, 390);
                        graphics.drawSprite(Assets.continueButton, 435, 390);
                    }
                }

                // coinSprite is drawn after the results panel so it sits on top of it, with
                // hitCount as its alpha.
                graphics.drawSpriteAlpha(coinSprite, canvasWidth, canvasHeight, hitCount);

                // Phase 1 draws the note markers and the per-note effects; phase 2 draws the
                // results panel above.
                if(fadeCounter==1)
                {

                    for(int i=0; i<notes.size(); i++)
                    {
                        // Bouncing notes use their own marker, shifted 3 px instead of 5 px.
                        if(notes.get(i).bouncing )
                        {
                            graphics.drawSprite(Assets.bouncingNoteMarker, notes.get(i).x + 3, notes.get(i).y);
                        }
                        else
                        {
                            graphics.drawSprite(Assets.noteMarker, notes.get(i).x + 5, notes.get(i).y);
                        }
                    }

                    if (active)
                    {
                        graphics.drawSpriteAlpha(bgColor, bonusX - 100, bonusY - 190, alpha);
                        graphics.drawSpriteRegion(Assets.sparkle, lanePos + 20 , countdown, 0, 0, 42, 42, countdownTicks,countdownTicks );
                        graphics.drawSpriteRegion(Assets.sparkle, lanePos - 10, countdown + 20, 0, 0, 42, 42, countdownTicks,countdownTicks );
                        graphics.drawSpriteRegion(Assets.sparkle, lanePos + 50, countdown + 20, 0, 0, 42, 42,countdownTicks,countdownTicks );
                        graphics.drawSpriteRegion(Assets.sparkle, lanePos + 20, countdown + 40, 0, 0, 42, 42, countdownTicks,countdownTicks );
                    }
                    else
                    {
                        if (altPhrase)
                        {
                            graphics.drawSpriteAlpha(accentColor, bonusX - 100, bonusY - 190, alpha);
                            // leftScroll is used as an index into notes, so it must stay below
                            // notes.size() while altPhrase is drawn, or get throws
                            // IndexOutOfBoundsException.
                            if (!notes.get(leftScroll).bouncing)
                            {
                                // The arrow height depends on the note type: y 160 for a
                                // non-bouncing note, y 260 for a bouncing one.
                                graphics.drawSprite(Assets.targetArrow, notes.get(leftScroll).x + 2, 160);
                            } else
                            {
                                graphics.drawSprite(Assets.targetArrow, notes.get(leftScroll).x, 260);
                            }
                        }

                    }

                }
            }
        }

    }

    @Override
    public void update(float elapsed)
    {

        // Close the loading dialog if it is still showing
        if(LoadingScreen.progressDialog != null && LoadingScreen.progressDialog.isShowing())
        {
            // Checked on every frame; the null check lets update run when no loading dialog was
            // ever created.
            LoadingScreen.progressDialog.cancel();
        }

        List<Input.TouchEvent> touchEvents = game.getGameHost().getTouchEvents();

        // Touches go to exactly one handler per frame: processTouchEvents during play,
        // handleTouches while a dialog is open.
        if(!dialogOpen)
            this.processTouchEvents(touchEvents, elapsed);
        else
            this.handleTouches(touchEvents, elapsed);


    }
}
