/*
 * Runs the game from its own thread. Each pass measures the time since the previous pass, updates
 * and draws the host's current screen into the shared frame buffer, stretches that buffer over the
 * surface, then sleeps about 16 ms. resume starts a new thread; pause clears the running flag and
 * waits for the thread to end.
 */
package app.piano;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.framework.GameHost;

/** Runs the game loop on its own thread and shows the frame buffer scaled to the view. */
public class GameView extends SurfaceView implements Runnable {
    final GameHost game;
    final Bitmap frameBuffer;
    final SurfaceHolder holder;
    final Rect dstRect = new Rect();
    /**
     * volatile so the loop thread sees the false that pause writes.
     */
    volatile boolean running;
    Thread renderThread;

    public GameView(Activity activity, Bitmap frameBuffer) {
        super(activity);
        this.game = (GameHost) activity;
        this.frameBuffer = frameBuffer;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    @Override
    public void run() {
        long startTime = System.nanoTime();
        while (running) {
            // Nanoseconds to seconds; a pass that took 16 ms gives about 0.016.
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();
            // Update and draw run while holding the host's monitor, so any code that also
            // synchronizes on the host waits until the pair has finished.
            synchronized (game) {
                game.getCurrentScreen().update(deltaTime);
                game.getCurrentScreen().draw(deltaTime);
            }
            Canvas canvas = holder.lockCanvas();
            // lockCanvas returns null while the surface is not ready, and the frame is then not
            // shown.
            if (canvas != null) {
                canvas.getClipBounds(dstRect);
                canvas.drawBitmap(frameBuffer, null, dstRect, null);
                holder.unlockCanvasAndPost(canvas);
            }
            try {
                Thread.sleep(16);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public void pause() {
        running = false;
        // Keeps joining after an interrupt, so pause does not return while the thread could still
        // be drawing.
        while (renderThread != null) {
            try {
                renderThread.join();
                renderThread = null;
            } catch (InterruptedException e) {
                // try again
            }
        }
    }
}
