/*
 * Wraps a decoded Bitmap so the drawing interface can take it as an image.
 */
package app.framework;

import android.graphics.Bitmap;

/** A loaded image. */
public class Sprite {
    public final Bitmap bitmap;

    public Sprite(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
