package app.game;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import app.framework.BaseScreen;
import app.framework.Sprite;
import app.piano.GameActivity;
import app.piano.PianoMainActivity;
import java.util.List;
import java.util.Locale;

public class BattleScene extends BaseScreen
{
  public static boolean isPlaying;
  /**
   * These hold only the last finished round's score. They are copied from hitCount and counter
   * when the round ends.
   */
  private int correctCount, misses; //Score of the finished round
  private boolean locked;
  boolean keyAt0, keyAt81, keyAt161, keyAt242, keyAt320, keySixth, keySeventh, keyAt562, keyAt640, keyAt720, keyAtBase; //Selected key
  int baseY2 = 53;
  private String caption = "", caption2 = ""; //Song title and lesson text
  private float fontSize = 30f; //Lesson text size
  GameActivity actions;
  Activity activity;
  private int panelY, spawnY, comboCount;
  private boolean exitRequested, finishedA, initialized, animating, finishedB, interactive, isEnding, hasHit;
  boolean bulletFired, bonusTaken, hintShown, isHintVisible, lane5Held, lane6Held; //Focused stage
  private Sprite background;
  private int state;
  private boolean finished;
  private int targetWidth, spawnX, cursorY, bannerX, bannerY, targetX, cameraY, cameraTimer, speed, alpha;
  private Sprite currentImage, altFrame;
  private boolean isTicking, choiceA, choiceB, choiceC, choiceD, choiceE, bannerVisible, bannerActive;
  private int posX, posY, hitCount, counter, count;
  private boolean routeX, routeY, routeZ, routeB, routeC, routeD, bonusStarted;
  private Sprite overlay;

  private void updateHint(float delta)
  {
    // cameraY counts down at 150 per second and turns on interaction once it drops to 180 or
    // below. When it reaches zero, it restarts at 280 with a timer of 30, so the hint loops.
    if (cameraY > 0)
    {
      cameraY -= delta * 150;
      cameraTimer -= 1;

      if (cameraY <= 180) interactive = true;
    }
    else
    {
      cameraY = 280;
      cameraTimer = 30;
    }
  }

  private void updateScroll(float delta)
  {
    // This only runs after a state has set finished. It slides the cursor up to y = 146 at 370 per
    // second, then clears finished and raises both finish flags.
    if (!finished) return;
    if (cursorY > 146)
    {
      cursorY -= delta * 370;
    }
    else
    {
      cursorY = 146;
      finished = false;
      finishedA = true;
      finishedB = true;
    }
  }

  private void startRound()
  {
    hitCount += 1;
    actions.onNoteHit();
    bannerVisible = true;
    bannerX = 450;
    bannerY = 300;
    bannerActive = false;
    alpha = 255;
    cameraY = 250;
    cameraTimer = 42;
    // When several key flags are true, the last matching line wins. keyAtBase therefore overrides
    // all the others with baseY2.
    if (keyAt0) targetX = 0;
    if (keyAt81) targetX = 81;
    if (keyAt161) targetX = 161;
    if (keyAt242) targetX = 242;
    if (keyAt320) targetX = 320;
    if (keyAt562) targetX = 562;
    if (keyAt640) targetX = 640;
    if (keyAt720) targetX = 720;
    // keyAtBase targets x = baseY2, which starts at 53.
    if (keyAtBase) targetX = baseY2;
  }

  /* ========================================================================= */
  private void onMissedNote()
  {
    bannerVisible = false;
    bannerActive = true;
    counter += 1;
    actions.onNoteMissed();
    bannerX = 450;
    bannerY = 300;
    alpha = 255;
    // A miss stops the scroll speed. The replay reset in advanceLevel restores it to 140.
    speed = 0;
  }

  private void clearSongFlags()
  {
    choiceA = false;
    choiceB = false;
    choiceC = false;
    choiceD = false;
    choiceE = false;
  }

  private void advanceLevel()
  {
    if (MainMenuScreen.statusText.equals("Jingle Bells"))
    {
      if (state == 11)
      {
        // This depends on the image picked in state 20. Unless the result is the retry image or an
        // exit was requested, the lesson ends and returns to the menu. Otherwise it resets and
        // replays.
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.stopSong();
          actions.onLeaveLesson();
          isPlaying = false;
          app.showScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          routeB = false;
          routeC = false;
          routeD = false;
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceC = true;
          // Stepping back one state re-enters that song's scrolling phrase. With posX at 805
          // below, the strip restarts from the right edge.
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Brother John"))
    {
      if (state == 20)
      {
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.stopSong();
          actions.onLeaveLesson();
          isPlaying = false;
          app.showScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          bonusStarted = false;
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceA = true;
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Good King"))
    {
      if (state == 8)
      {
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.stopSong();
          actions.onLeaveLesson();
          isPlaying = false;
          app.showScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          routeY = false;
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceD = true;
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("My Fifth"))
    {
      if (state == 12)
      {
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.stopSong();
          actions.onLeaveLesson();
          isPlaying = false;
          app.showScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          routeZ = false;
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceA = true;
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Tisket A Tasket"))
    {
      if (state == 18)
      {
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.stopSong();
          actions.onLeaveLesson();
          isPlaying = false;
          app.showScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          locked = false;
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceE = true;
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Au Claire De La Lune"))
    {
      if (state == 13)
      {
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.stopSong();
          actions.onLeaveLesson();
          isPlaying = false;
          app.showScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceA = true;
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
    else if (MainMenuScreen.statusText.equals("Harmonic Rockin Intervals"))
    {
      if (state == 9)
      {
        if (currentImage != Assets.retryResult && !exitRequested)
        {
          actions.stopSong();
          actions.onLeaveLesson();
          isPlaying = false;
          app.showScreen(new MainMenuScreen(app));
        }
        else
        {
          clearSongFlags();
          routeX = false;
          hitCount = 0;
          counter = 0;
          bannerVisible = false;
          bannerActive = false;
          speed = 140;
          choiceD = true;
          state -= 1;
          posX = 805;
          isTicking = false;
        }
      }
    }
  }

  /* ========================================================================= */
  // Slides the stage strip and moves the focus to the neighbouring stage once the slide ends
  private void updateStageSlide(float delta)
  {
    // hasHit slides the strip right to 0 and focuses the previous stage. isEnding slides it left
    // to -800 and focuses the next stage. Both move at 700 per second, and hasHit is checked
    // first.
    if (hasHit)
    {
      if (comboCount < 0)
      {
        // comboCount is an int, so each frame's step is truncated toward zero. For example, -800 +
        // 11.2 gives -788.
        comboCount += delta * 700;
      }
      else
      {
        comboCount = 0;
        hasHit = false;
        // Stage one has no previous stage and stage six has no next one. At either end the slide
        // still finishes, but the background and focus flags stay as they were.
        if (background == Assets.stageTwoBackground)
        {
          background = Assets.stageOneBackground;
          focusStage1();
        }
        else if (background == Assets.stageThreeBackground)
        {
          background = Assets.stageTwoBackground;
          focusStage2();
        }
        else if (background == Assets.stageFourBackground)
        {
          background = Assets.stageThreeBackground;
          focusStage3();
        }
        else if (background == Assets.stageFiveBackground)
        {
          background = Assets.stageFourBackground;
          focusStage4();
        }
        else if (background == Assets.stageSixBackground)
        {
          background = Assets.stageFiveBackground;
          focusStage5();
        }
      }
    }
    else if (isEnding)
    {
      if (comboCount > -800)
      {
        comboCount -= delta * 700;
      }
      else
      {
        comboCount = -800;
        isEnding = false;
        // These must stay else-if. Each branch changes background, so separate ifs would let stage
        // one cascade all the way to stage six in one frame.
        if (background == Assets.stageFiveBackground)
        {
          background = Assets.stageSixBackground;
          focusStage6();
        }
        else if (background == Assets.stageFourBackground)
        {
          background = Assets.stageFiveBackground;
          focusStage5();
        }
        else if (background == Assets.stageThreeBackground)
        {
          background = Assets.stageFourBackground;
          focusStage4();
        }
        else if (background == Assets.stageTwoBackground)
        {
          background = Assets.stageThreeBackground;
          focusStage3();
        }
        else if (background == Assets.stageOneBackground)
        {
          background = Assets.stageTwoBackground;
          focusStage2();
        }
      }
    }
  }

  /**
   * Each focusStage method sets exactly one of the six stage flags and clears the other five.
   */
  private void focusStage1()
  {
    bulletFired = true;
    bonusTaken = false;
    hintShown = false;
    isHintVisible = false;
    lane5Held = false;
    lane6Held = false;
  }

  private void focusStage2()
  {
    bulletFired = false;
    bonusTaken = true;
    hintShown = false;
    isHintVisible = false;
    lane5Held = false;
    lane6Held = false;
  }

  private void focusStage3()
  {
    bulletFired = false;
    bonusTaken = false;
    hintShown = true;
    isHintVisible = false;
    lane5Held = false;
    lane6Held = false;
  }

  private void focusStage4()
  {
    bulletFired = false;
    bonusTaken = false;
    hintShown = false;
    isHintVisible = true;
    lane5Held = false;
    lane6Held = false;
  }

  private void focusStage5()
  {
    bulletFired = false;
    bonusTaken = false;
    hintShown = false;
    isHintVisible = false;
    lane5Held = true;
    lane6Held = false;
  }

  private void focusStage6()
  {
    bulletFired = false;
    bonusTaken = false;
    hintShown = false;
    isHintVisible = false;
    lane5Held = false;
    lane6Held = true;
  }

  private void shareScore()
  {
    Runnable runnable = new Runnable()
    {
      public void run()
      {
        String message = "http://play.google.com/store/apps/details?id=com.example.lessons";
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        PackageManager pm = activity.getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : resInfos)
        {
          // Entries whose activity name contains "facebook" get only the plain link as EXTRA_TEXT.
          if (info.activityInfo.name.toLowerCase(Locale.getDefault()).contains("facebook"))
          {
            intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
            continue;
          }
          // The shared score is clamped at zero. For example, 5 hits and 7 misses shares 0.
          String title = "I just played " + caption + " and scored " + (correctCount - misses < 0 ? 0 : correctCount - misses) + ".";
          String journey = " Play now in \"Real Piano Teacher 2\" for free ";
          String desc = "http://play.google.com/store/apps/details?id=com.example.lessons";

          message = title + journey + desc;
          intent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        }

        activity.startActivity(Intent.createChooser(intent, "Share via"));
      }
    };

    // The chooser is started on the UI thread through runOnUiThread, so this method does not need
    // to be called from there.
    activity.runOnUiThread(runnable);
  }

  /* ========================================================================= */
  private void updateLevelState(float delta)
  {
    // State work only runs while animating is set. States 0 and 22 clear it, and they hand off to
    // updateScroll by setting finished.
    if (!animating) return;

    switch (state)
    {
      case 0:
        animating = false;
        finished = true;
        break;

      case 1:
        if (!PianoMainActivity.pianoMode)
        {
          // initialized makes onIntroShown fire only once per scene, even though state 1 runs on
          // every frame.
          if (!initialized)
          {
            actions.onIntroShown();
            initialized = true;
          }
          posY = 700;
          caption2 = "";
        }
        else
        {
          posY = 600;
          fontSize = 36;
          targetWidth = 150;
          caption2 = PianoMainActivity.captionText1;
        }
        break;

      case 2:
        currentImage = Assets.keyboardGuide;
        fontSize = 22;
        targetWidth = 85;
        caption2 = PianoMainActivity.captionText2;
        posX = 49;
        posY = 170;
        break;

      case 3:
        currentImage = Assets.keyboardGuide;
        posX = 49;
        posY = 170;
        fontSize = 22;
        targetWidth = 60;
        caption2 = PianoMainActivity.captionText3;
        break;

      case 4:
        posY = 700;
        fontSize = 17;
        targetWidth = 60;
        caption2 = PianoMainActivity.captionText4;
        break;

      case 5:
        currentImage = Assets.intermissionImage;
        posX = 80;
        posY = 0;
        caption2 = "";
        break;

      case 6:
        posY = 700;
        fontSize = 30;
        targetWidth = 100;
        caption2 = PianoMainActivity.captionText6;
        break;

      case 7:
        posY = 700;
        fontSize = 40;
        targetWidth = 140;
        caption2 = PianoMainActivity.captionText7;
        break;

      case 8:
        currentImage = Assets.firstPhraseImage;
        posX = 0;
        posY = 104;
        break;

      case 9:
        posY = 700;
        fontSize = 30;
        targetWidth = 100;
        caption2 = PianoMainActivity.captionText8;
        break;

      case 10:
        posY = 700;
        fontSize = 40;
        targetWidth = 140;
        caption2 = PianoMainActivity.captionText7;
        break;

      case 11:
        currentImage = Assets.secondPhraseImage;
        posX = 0;
        posY = 104;
        break;

      case 12:
        posY = 700;
        fontSize = 30;
        targetWidth = 100;
        caption2 = PianoMainActivity.captionText12;
        break;

      case 13:
        posY = 700;
        fontSize = 40;
        targetWidth = 140;
        caption2 = PianoMainActivity.captionText7;
        break;

      case 14:
        currentImage = Assets.thirdPhraseImage;
        posX = 0;
        posY = 104;
        break;

      case 15:
        posY = 600;
        fontSize = 36;
        targetWidth = 150;
        caption2 = PianoMainActivity.captionText15;
        break;

      case 16:
        posY = 700;
        fontSize = 17;
        targetWidth = 60;
        caption2 = PianoMainActivity.captionText16;
        break;

      case 17:
        posY = 700;
        fontSize = 30;
        targetWidth = 100;
        caption2 = PianoMainActivity.captionText17;
        break;

      case 18:
        fontSize = 30;
        targetWidth = 130;
        posY = 600;
        caption2 = PianoMainActivity.captionText18;
        break;

      case 19:
        caption2 = "";
        if (!bonusStarted) currentImage = Assets.bonusIntroImage;
        posY = 1;
        // The strip stops once it reaches the left edge and only moves again when isTicking is
        // set.
        if (posX <= 0 && !isTicking) speed = 0;
        // Each state-19 pass scrolls posX from 805 to -1233. The first pass swaps the intro image
        // for the bonus image and restarts. The second pass ends the round and moves to state 20.
        if (posX > -1233)
        {
          posX -= speed * delta;
        }
        else
        {
          posX = 805;

          if (!bonusStarted)
          {
            bonusStarted = true;
            currentImage = Assets.bonusImage;
            isTicking = false;
          }
          else
          {
            // Round over: keep its score and show the result
            targetX = 320;
            cameraY = 280;
            cameraTimer = 30;
            isTicking = false;
            clearSongFlags();
            state = 20;
            // Copy the score before the counters are cleared on the next lines. Moving this below
            // them would make the result screen and the shared score always use zero.
            correctCount = hitCount;
            misses = counter;
            hitCount = 0;
            counter = 0;
            Assets.resultSound.play(1f);
            posX = 249;
            // This starts the result image above the screen. State 20 slides it down to y = 90 at
            // 1.5 times speed.
            posY = -200;
            actions.stopSong();
          }
        }
        break;

      case 20:
        posX = 230;
        // More than 2 misses always shows the retry image, whatever the hit count. That image is
        // drawn further left.
        if (misses > 2)
        {
          currentImage = Assets.retryResult;
          posX = 125;
        }
        else if (misses >= correctCount / 2)
        {
          currentImage = Assets.fairResult;
        }
        else
        {
          currentImage = Assets.greatResult;
        }

        if (posY < 90)
        {
          posY += speed * 1.5f * delta;
        }
        else
        {
          posY = 90;
        }

        caption2 = "";
        fontSize = 35;
        targetWidth = 90;
        isTicking = false;
        bonusStarted = false;
        break;

      case 21:
        fontSize = 22;
        targetWidth = 60;
        posY = 600;
        caption2 = PianoMainActivity.captionText21;
        break;

      case 22:
        posX = 805;
        posY = 600;
        count = 11;
        // This loops the lesson back to state 1 rather than ending it.
        state = 1;
        animating = false;
        finished = true;
        caption2 = "";
        break;
    }
  }
}
