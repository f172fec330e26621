package app.game;

import app.framework.BaseScreen;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;

/**
 * Screen that walks through numbered states; each TruState call applies the layout of the current
 * state and may move on to another one.
 */
public class BattleScene extends BaseScreen {
    boolean shown;
    GameActivity actions;

    private boolean finished;
    private String State = "";
    private float hp = 30;
    private int froghp;

    private int state;
    private int QCd;
    private int key;
    private int is7;
    private int Shusum;
    private int cat;
    private int countercounter;
    private int randomnumber;
    private int appofnums;
    private Sprite appoftime;
    private Sprite appoftime2;
    private int Y;

    private int X;
    private boolean firstattack;
    private boolean ball;
    private boolean shake;
    private boolean gyro;
    private boolean paused;
    private boolean active;

    // Steps the scene through its phases and updates caption, layout and sprites for the current one.
    private void TruState(float deltaTime) {
        // While inactive nothing advances, so states 0 and 16 stop every further update until
        // active is set again.
        if (!active) return;
        // State values outside 0 to 16 match no case and leave every field untouched.
        switch (state) {
            case 15:
                X = 805;
                Y = 700;
                State = PianoMainActivity.closingCaption;
                hp = 23;
                froghp = 65;
                break;
            case 16:
                X = 805;
                Y = 600;
                cat = 5;
                // Setting state back to 1 means the next activation starts from the intro layout
                // rather than repeating 16.
                state = 1;
                active = false;
                finished = true;
                break;
            case 8:
                appoftime = Assets.summarySprite;
                X = 0;
                Y = 170;
                State = PianoMainActivity.followUpCaption;
                hp = 22;
                froghp = 70;
                Shusum = 390;
                key = 0;
                QCd = 0;
                break;
            case 7:
                key = 0;
                QCd = 0;
                is7 = 175;
                Shusum = 415;
                appoftime = Assets.summarySprite;
                X = 0;
                Y = 170;
                State = PianoMainActivity.summaryCaption;
                hp = 25;
                froghp = 90;
                break;
            case 2:
                appoftime = Assets.hintSprite;
                X = 49;
                Y = 170;
                State = PianoMainActivity.hintCaption;
                hp = 18;
                froghp = 47;
                break;
            case 3:
                appoftime = Assets.hintSprite;
                X = 49;
                Y = 170;
                State = PianoMainActivity.hintNextCaption;
                hp = 18;
                froghp = 47;
                break;
            case 5:
                appoftime = Assets.firstPageSprite;
                appoftime2 = Assets.firstPageOverlay;
                X = 29;
                Y = 210;
                State = PianoMainActivity.pageCaption;
                hp = 50;
                froghp = 300;
                // Each page step waits for QCd to become 1, then lets is7 slide from 175 past -280
                // before key advances by one. At 600 per second that slide takes about 0.76 s (455
                // / 600).
                if (key == 0 || key == 1 || key == 2 || key == 3 || key == 4 || key == 5 || key == 6 || key == 7 || key == 8) {
                    if (QCd == 1) {
                        // is7 is an int, so the compound assignment truncates the float result:
                        // with deltaTime 0.016 the step is 9.6 and 175 becomes 165.
                        if (is7 > -280) is7 -= 600 * deltaTime;
                        else {
                            is7 = 175;
                            if (key == 0) key = 1;
                            else if (key == 1) key = 2;
                            else if (key == 2) key = 3;
                            else if (key == 3) key = 4;
                            else if (key == 4)
                                key = 5;
                            else if (key == 5) key = 6;
                            else if (key == 6) key = 7;
                            else if (key == 7) key = 8;
                            else if (key == 8) key = 9;
                            // Clearing QCd means each time it is set to 1 gives exactly one key
                            // advance.
                            QCd = 0;
                        }
                    }
                } else if (key == 9) {
                    // The new state applies from the next call; this call still ends with the page
                    // layout, apart from Y.
                    state = 6;
                    QCd = 0;
                    // The flag limits startFirstAttack to one call per scene instance, while
                    // onAttackStarted runs every time key reaches 9.
                    if (!firstattack) {
                        actions.startFirstAttack();
                        firstattack = true;
                    }
                    // Puts the result sprite above its resting place; the result state then slides
                    // Y down to 90.
                    Y = -200;
                    actions.onAttackStarted();
                }
                break;
            case 6:
                // These resets run on every frame of the result state, so the next page starts
                // with key 0 and is7 back at 175.
                key = 0;
                QCd = 0;
                is7 = 175;
                Shusum = 415;
                X = 230;
                // A count above 5 always gives the best result. Otherwise randomnumber / 2 is
                // integer division, so 7 needs a count of at least 3, and 0 or 1 gives a threshold
                // of 0.
                if (countercounter > 5) {
                    appoftime = Assets.bestResultSprite;
                    X = 125;
                } else if (countercounter >= randomnumber / 2) {
                    appoftime = Assets.goodResultSprite;
                } else appoftime = Assets.poorResultSprite;
                // Y moves 1.5 × appofnums per second and is set to 90 on the first frame it is no
                // longer below 90, so it can overshoot for one frame.
                if (Y < 90) Y += appofnums * 1.5f * deltaTime;
                else Y = 90;
                State = "";
                hp = 35;
                froghp = 90;
                break;
            case 1:
                X = 805;
                Y = 700;
                State = PianoMainActivity.introCaption;
                hp = 18;
                froghp = 45;
                break;
            case 4:
                appoftime = Assets.hintEndSprite;
                X = 49;
                Y = 170;
                State = PianoMainActivity.hintNextCaption;
                hp = 18;
                froghp = 47;
                key = 0;
                QCd = 0;
                is7 = 175;
                Shusum = 415;
                break;

            case 9:
                appoftime = Assets.ballPageSprite;
                appoftime2 = Assets.pageOverlay;
                // The else two lines down belongs to the inner if. With key 3, X slides left at
                // 300 per second until it is clamped at -142; keys above 3 leave X unchanged.
                if (key == 0 || key == 1 || key == 2) X = 0;
                else if (key == 3) if (X > -142) X -= 300 * deltaTime;
                else X = -142;
                Y = 190;
                State = PianoMainActivity.pageCaption;
                hp = 50;
                froghp = 300;
                if (key == 0 || key == 1 || key == 2 || key == 3) {
                    if (QCd == 1) {
                        if (is7 > -280) is7 -= 600 * deltaTime;
                        else {
                            is7 = 175;
                            if (key == 0) key = 1;
                            else if (key == 1) key = 2;
                            else if (key == 2) key = 3;
                            else if (key == 3) key = 4;
                            QCd = 0;
                        }
                    }
                } else if (key == 4) {
                    // This is the same hand-off as on the first page, but this page's result state
                    // is 10.
                    state = 10;
                    QCd = 0;
                    // The flag limits startBall to one call per scene instance.
                    if (!ball) {
                        actions.startBall();
                        ball = true;
                    }
                    Y = -200;
                }
                break;
            case 10:
                key = 0;
                QCd = 0;
                is7 = 175;
                Shusum = 390;
                X = 230;
                if (countercounter > 5) {
                    appoftime = Assets.bestResultSprite;
                    X = 125;
                } else if (countercounter >= randomnumber / 2) {
                    appoftime = Assets.goodResultSprite;
                } else appoftime = Assets.poorResultSprite;
                if (Y < 90) Y += appofnums * 1.5f * deltaTime;
                else Y = 90;
                State = "";
                hp = 35;
                froghp = 90;
                break;

            case 11:
                appoftime = Assets.gyroPageSprite;
                appoftime2 = Assets.pageOverlay;
                if (key == 0 || key == 1 || key == 2) X = 0;
                else if (key == 3) if (X > -142) X -= 300 * deltaTime;
                else X = -142;
                Y = 190;
                State = PianoMainActivity.pageCaption;
                hp = 50;
                froghp = 300;

                if (key == 0 || key == 1 || key == 2 || key == 3) {
                    if (QCd == 1) {
                        if (is7 > -280) is7 -= 600 * deltaTime;
                        else {
                            is7 = 175;
                            if (key == 0) key = 1;
                            else if (key == 1) key = 2;
                            else if (key == 2) key = 3;
                            else if (key == 3) key = 4;
                            QCd = 0;
                        }
                    }
                } else if (key == 4) {
                    state = 12;
                    QCd = 0;
                    if (!gyro) {
                        actions.startGyro();
                        gyro = true;
                    }
                    Y = -200;
                }
                break;

            case 12:
                key = 0;
                QCd = 0;
                is7 = 175;
                Shusum = 390;
                X = 230;
                if (countercounter > 5) {
                    appoftime = Assets.bestResultSprite;
                    X = 125;
                } else if (countercounter >= randomnumber / 2) {
                    appoftime = Assets.goodResultSprite;
                } else appoftime = Assets.poorResultSprite;
                if (Y < 90) Y += appofnums * 1.5f * deltaTime;
                else Y = 90;
                State = "";
                hp = 35;
                froghp = 90;
                break;

            case 13:
                appoftime = Assets.shakePageSprite;
                appoftime2 = Assets.shakePageOverlay;
                if (key == 0 || key == 1 || key == 2) X = 0;
                else if (key == 3) if (X > -142) X -= 300 * deltaTime;
                else X = -142;
                Y = 190;
                State = PianoMainActivity.pageCaption;
                hp = 50;
                froghp = 300;

                if (key == 0 || key == 1 || key == 2 || key == 3) {
                    if (QCd == 1) {
                        if (is7 > -280) is7 -= 600 * deltaTime;
                        else {
                            is7 = 175;
                            if (key == 0) key = 1;
                            else if (key == 1) key = 2;
                            else if (key == 2) key = 3;
                            else if (key == 3) key = 4;
                            QCd = 0;
                        }
                    }
                } else if (key == 4) {
                    state = 14;
                    QCd = 0;
                    if (!shake) {
                        actions.startShake();
                        shake = true;
                    }
                    Y = -200;
                }
                break;

            case 14:
                key = 0;
                QCd = 0;
                is7 = 175;
                Shusum = 390;
                X = 230;
                if (countercounter > 5) {
                    appoftime = Assets.bestResultSprite;
                    X = 125;
                } else if (countercounter >= randomnumber / 2) {
                    appoftime = Assets.goodResultSprite;
                } else appoftime = Assets.poorResultSprite;
                if (Y < 90) Y += appofnums * 1.5f * deltaTime;
                else Y = 90;
                State = "";
                hp = 35;
                froghp = 90;
                break;

            case 0:
                active = false;
                finished = true;
                break;

        }
    }

}
