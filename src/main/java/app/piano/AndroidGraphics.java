/*
 * Implements the drawing interface by rendering onto a Canvas wrapped around the frame-buffer
 * bitmap, so every draw lands in that bitmap rather than on screen. Images are decoded from the
 * asset manager. Text, rectangles and faded sprites share one Paint that each of those methods
 * resets before setting it up, and two Rect fields are reused for scaled draws.
 */
package app.piano;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import app.framework.Graphics;
import app.framework.Sprite;

import java.io.IOException;
import java.io.InputStream;

/** Loads images from the assets and draws into the frame buffer. */
public class AndroidGraphics implements Graphics {
    final AssetManager assets;
    final Canvas canvas;
    /**
     * Shared by the text, fill and alpha draws; each resets it first, so the stroke style
     * drawTitle leaves behind does not carry into fillRect or drawString.
     */
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused by drawScaledImage on each call rather than allocated per draw.
     */
    final Rect srcRect = new Rect();
    final Rect dstRect = new Rect();

    public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
        this.assets = assets;
        this.canvas = new Canvas(frameBuffer);
    }

    @Override
    public Sprite loadImage(String fileName, PixelFormat format) {
        // The try-with-resources closes the asset stream after decoding, whether decoding succeeds
        // or throws.
        try (InputStream in = assets.open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // decodeStream returns null instead of throwing when the data is not a decodable
            // image, so that case gets the same exception message as a read failure.
            if (bitmap == null)
                throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
            return new Sprite(bitmap);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
        }
    }

    @Override
    public void drawSprite(Sprite sprite, float x, float y) {
        // A null Paint draws the bitmap fully opaque with default settings.
        canvas.drawBitmap(sprite.bitmap, x, y, null);
    }

    @Override
    public void drawSpriteAlpha(Sprite sprite, float x, float y, int alpha) {
        paint.reset();
        paint.setAlpha(alpha);
        canvas.drawBitmap(sprite.bitmap, x, y, paint);
    }

    @Override
    public void drawScaledImage(Sprite sprite, int x, int y, int srcX, int srcY, int srcWidth,
            int srcHeight, int dstWidth, int dstHeight) {
        // Rect takes right and bottom edges, so widths and heights are added to the origins; srcX
        // 10 with srcWidth 32 gives left 10 and right 42.
        srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
        dstRect.set(x, y, x + dstWidth, y + dstHeight);
        canvas.drawBitmap(sprite.bitmap, srcRect, dstRect, null);
    }

    @Override
    public void drawString(String text, float x, float y, float size, int color) {
        // Plain text is the alpha variant at 255, fully opaque.
        drawTextAlpha(text, x, y, size, color, 255);
    }

    @Override
    public void drawTitle(String text, float x, float y, float size, int color) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(size);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Two passes at the same spot: first a black stroke one eighth of the size wide (a
        // 40-pixel title gets a 5-pixel outline), then a fill in the requested color on top,
        // leaving the outline visible around the letters.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 8);
        paint.setColor(0xFF000000);
        canvas.drawText(text, x, y, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void drawTextAlpha(String text, float x, float y, float size, int color, int alpha) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(size);
        paint.setColor(color);
        // setAlpha after setColor replaces the color's own alpha byte, so the alpha argument
        // decides the opacity.
        paint.setAlpha(alpha);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void fillRect(int x, int y, int width, int height, int color) {
        paint.reset();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x, y, x + width, y + height, paint);
    }
}
