package app.piano;

import android.content.Context;

import app.framework.InputHandler;

/** The host's key input; the activity handles its keys in onKeyDown. */
public class AndroidInputHandler implements InputHandler {
    public AndroidInputHandler(Context context) {
    }
}
