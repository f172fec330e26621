package app.piano;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import app.framework.BaseScreen;
import app.framework.Sound;
import app.game.BattleScene;
import app.game.GameLevel;
import app.game.GameScreen;
import app.game.GameScreen2;
import app.game.LevelScreen;
import app.game.LevelScreen2;
import app.game.MainMenuScreen;
import app.game.SongScene;

import com.melvetia.realpianoteacher.AndroidBandGame;
import com.melvetia.realpianoteacher.MenuScreen;
import com.melvetia.realpianoteacher.PianoGameScreen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Test helper: starts the launcher as the program does, then runs its game loop frame by frame on the test's
 * clock (the render thread is paused), with taps in the 800x480 frame and the back key.
 */
public class GameDriver {
    public final PianoMainActivity game;

    public GameDriver() {
        this(new Intent());
    }

    public GameDriver(Intent intent) {
        // A start is a new process: the screens' static flags (which the back key reads) start cleared.
        LevelScreen.firstLaunch = LevelScreen2.active = GameScreen.soundEnabled = MainMenuScreen.introActive = false;
        GameScreen2.running = BattleScene.isPlaying = GameLevel.playing = SongScene.canPlay = false;
        PianoGameScreen.started = PianoGameScreen.recording = MainMenuScreen.openLessons = false;
        MenuScreen.launchGame = MenuScreen.randomMode = false;
        AndroidBandGame.openSongsFromNotification = AndroidBandGame.openLessonsFromNotification = false;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        game = Robolectric.buildActivity(AndroidBandGame.class, intent).setup().get();
        game.renderView.pause();
        step(0.2f);
    }

    public BaseScreen screen() {
        return game.getCurrentScreen();
    }

    /** Runs the game loop for this many seconds of the app's clock. */
    public void step(float seconds) {
        for (float t = 0; t < seconds; t += 1 / 30f) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(33));
            game.getCurrentScreen().update(1 / 30f);
            game.getCurrentScreen().draw(1 / 30f);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        step(0.1f);
        touch(MotionEvent.ACTION_UP, x, y);
        step(0.1f);
    }

    void touch(int action, int x, int y) {
        AndroidInput input = (AndroidInput) game.touchInput;
        long now = SystemClock.uptimeMillis();
        game.renderView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x / input.scaleX, y / input.scaleY, 0));
    }

    public void back() {
        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        step(0.1f);
    }

    /** The last activity the program started (skipping the system's permission requests), or null. */
    public Intent startedActivity() {
        Intent last = null;
        for (Intent next; (next = shadowOf(game).getNextStartedActivity()) != null; )
            if (next.getComponent() != null)
                last = next;
        return last;
    }

    /** A Sound that records its plays, to put in place of an Assets sample. */
    public static class PlayedSound implements Sound {
        public final List<Float> plays = new ArrayList<Float>();

        @Override
        public void play(float volume) {
            plays.add(volume);
        }

        @Override
        public void stop() {
        }

        @Override
        public void dispose() {
        }
    }
}
