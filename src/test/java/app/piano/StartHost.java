/*
 * Drives the launcher activity under Robolectric as a scripted session. It builds the game, then
 * replays each comma-separated input from the input system property and saves one PNG per step.
 * settle advances the shadowed clock and drains the main looper so the game loop and any posted
 * work catch up. show then drains the intents the game started and either copies the game's frame
 * buffer or builds and draws the last started activity. Files are numbered from 0, which is the
 * state before any input.
 */
package app.piano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.melvetia.realpianoteacher.AndroidBandGame;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The start command's host (not a test of its own): runs the launcher under Robolectric with its game loop,
 * applies the inputs of -Dinput ("tap X Y" in the 800x480 frame, "back", separated by commas) and after each
 * writes what the screen shows to target/screens/N.png: the frame buffer, or the window of an activity the
 * input started (its class and extras are printed).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartHost {

    @Test
    public void run() throws Exception {
        // Every media source reports a 60000 ms duration and no preparation delay, so the players
        // the game creates can prepare without real files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PianoMainActivity game = Robolectric.buildActivity(AndroidBandGame.class).setup().get();
        File dir = new File("target/screens");
        dir.mkdirs();
        settle();
        show(game, new File(dir, "0.png"));
        int n = 1;
        // An empty property splits into one empty word, which matches neither command and is
        // skipped, so only 0.png is written.
        for (String input : System.getProperty("input", "").split(",")) {
            String[] words = input.trim().split("\\s+");
            if (words[0].equals("back")) {
                game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (words[0].equals("tap")) {
                AndroidInput input2 = (AndroidInput) game.touchInput;
                // The frame position is divided by the touch input's scale factors to get the
                // render view position that the event is dispatched at.
                float x = Integer.parseInt(words[1]) / input2.scaleX, y = Integer.parseInt(words[2]) / input2.scaleY;
                long now = SystemClock.uptimeMillis();
                game.renderView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // Settling between down and up lets the game loop run over the press before the
                // release arrives.
                settle();
                game.renderView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            } else {
                // An unknown command writes no screenshot and does not advance the file number.
                continue;
            }
            settle();
            show(game, new File(dir, n++ + ".png"));
        }
    }

    /** Lets the game loop run for a second of the app's clock and the main thread handle what it posted. */
    static void settle() throws InterruptedException {
        // Twenty steps of 50 ms move the app clock by one second, and the real 20 ms sleep gives
        // the game loop's own thread time to run between them.
        for (int i = 0; i < 20; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void show(PianoMainActivity game, File file) throws Exception {
        Intent started = null;
        // Drains every started intent. Implicit intents are printed by their action, and the last
        // one that names a component is the one shown.
        for (Intent next; (next = shadowOf(game).getNextStartedActivity()) != null; ) {
            System.out.println(file + ": started " + (next.getComponent() == null ? next.getAction()
                    : next.getComponent().getClassName()) + " extras " + next.getExtras());
            if (next.getComponent() != null)
                started = next;
        }
        Bitmap shot;
        if (started == null) {
            synchronized (game) {
                // The copy is a separate immutable bitmap, so frames drawn later do not change the
                // saved image.
                shot = game.renderView.frameBuffer.copy(Bitmap.Config.ARGB_8888, false);
            }
            System.out.println(file + ": " + game.getCurrentScreen().getClass().getSimpleName());
        } else {
            // The started activity is built from its class name with the same intent, then its
            // decor view is laid out at exactly 800x480 and drawn into a new bitmap.
            Activity other = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                    .setup().get();
            View window = other.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
            window.layout(0, 0, 800, 480);
            shot = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(shot));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
