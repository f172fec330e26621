package app.framework;

/** Draws into the 800x480 frame buffer; text is placed by its left end and baseline. */
public interface Graphics {
    enum PixelFormat {
        ARGB4444
    }

    Sprite loadImage(String fileName, PixelFormat format);

    void drawSprite(Sprite sprite, float x, float y);

    void drawSpriteAlpha(Sprite sprite, float x, float y, int alpha);

    /** Draws the source rectangle (srcX, srcY, srcWidth, srcHeight) of the sprite into dstWidth x dstHeight at x, y. */
    void drawScaledImage(Sprite sprite, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
            int dstWidth, int dstHeight);

    void drawString(String text, float x, float y, float size, int color);

    /** Bold text with a dark outline, for banners and titles. */
    void drawTitle(String text, float x, float y, float size, int color);

    void drawTextAlpha(String text, float x, float y, float size, int color, int alpha);

    void fillRect(int x, int y, int width, int height, int color);
}
