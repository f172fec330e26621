/*
 * Tests the two platform adapters directly, with no game running. AndroidGraphics draws an asset
 * image scaled into a plain 800x480 frame buffer, and AndroidInput turns view touches into
 * frame-buffer touch events. Native graphics mode makes Bitmap pixels real, so drawn colours can
 * be read back.
 */
package app.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.framework.Graphics;
import app.framework.Input;
import app.framework.Sprite;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameworkTest {

    @Test
    public void imageFromAssetsLandsInFrameBufferAtPlaceAndSize() {
        Bitmap frameBuffer = Bitmap.createBitmap(800, 480, Bitmap.Config.RGB_565);
        AndroidGraphics g = new AndroidGraphics(RuntimeEnvironment.getApplication().getAssets(), frameBuffer);
        Sprite sprite = g.loadImage("back.png", Graphics.PixelFormat.ARGB4444);
        int w = sprite.bitmap.getWidth(), h = sprite.bitmap.getHeight();
        // The colour is sampled at one fifth of the source's width and height, a point inside the
        // image.
        int color = sprite.bitmap.getPixel(w / 5, h / 5);

        g.drawScaledImage(sprite, 100, 50, 0, 0, w, h, 40, 30);

        // The image is drawn at 40x30 from (100, 50). These points lie at one fifth and four
        // fifths of that area: 100+8, 50+6 and 100+32, 50+24.
        assertClose(color, frameBuffer.getPixel(108, 56));
        assertClose(color, frameBuffer.getPixel(132, 74));
        // These points fall just outside the drawn area, which covers x 100 to 139 and y 50 to 79.
        // A fresh RGB_565 buffer reads as opaque black there.
        assertEquals(Color.BLACK, frameBuffer.getPixel(99, 65));
        assertEquals(Color.BLACK, frameBuffer.getPixel(141, 65));
        assertEquals(Color.BLACK, frameBuffer.getPixel(120, 81));
    }

    @Test
    public void touchArrivesInFrameBufferCoordinatesAsDownThenUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        // The scales are 0.5 and 0.25, so a touch at view (400, 800) should arrive as (200, 200).
        AndroidInput input = new AndroidInput(activity, view, 0.5f, 0.25f);
        long now = SystemClock.uptimeMillis();

        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 800, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 400, 800, 0));

        List<Input.TouchEvent> events = input.getTouchEvents();
        assertEquals(2, events.size());
        // Type 0 is the down event and type 1 the up event, in the order they were dispatched.
        assertEquals(0, events.get(0).type);
        assertEquals(1, events.get(1).type);
        assertEquals(200, events.get(0).x);
        assertEquals(200, events.get(0).y);
        // getTouchEvents hands over the pending events once; a second call with no new touches
        // returns an empty list.
        assertTrue(input.getTouchEvents().isEmpty());
    }

    /**
     * Each RGB channel may differ by less than 12, and alpha is ignored. The image is loaded as
     * ARGB4444 and drawn into an RGB_565 buffer, and both formats store fewer bits per channel.
     */
    static void assertClose(int expected, int actual) {
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 12
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }
}
