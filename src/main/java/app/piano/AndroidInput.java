/*
 * Turns the view's MotionEvents into down and up TouchEvents in frame-buffer coordinates, queuing
 * them on the UI thread. The game thread takes the whole queue with each getTouchEvents call. The
 * pending list is the only state the two threads share, and both lock on it.
 */
package app.piano;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import app.framework.Input;

import java.util.ArrayList;
import java.util.List;

/** Collects the view's touches as TouchEvents in frame-buffer coordinates. */
public class AndroidInput implements Input, View.OnTouchListener {
    final float scaleX;
    final float scaleY;
    final List<TouchEvent> pending = new ArrayList<TouchEvent>();

    @SuppressLint("ClickableViewAccessibility")
    public AndroidInput(Context context, View view, float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Moves and other actions are dropped; a cancel is reported as an up, so a cancelled
        // gesture still ends with an up event.
        int action = event.getActionMasked();
        int type;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
            type = 0;
        else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
                || action == MotionEvent.ACTION_CANCEL)
            type = 1;
        else
            return true;
        int index = event.getActionIndex();
        TouchEvent touch = new TouchEvent();
        touch.type = type;
        // Scaling maps view pixels to buffer pixels; with scaleX 0.5 a touch at x 1600 on the view
        // becomes 800.
        touch.x = (int) (event.getX(index) * scaleX);
        touch.y = (int) (event.getY(index) * scaleY);
        synchronized (pending) {
            pending.add(touch);
        }
        return true;
    }

    @Override
    public List<TouchEvent> getTouchEvents() {
        synchronized (pending) {
            // Copy and clear happen under one lock, so each event is returned exactly once even if
            // a touch arrives during the call.
            List<TouchEvent> events = new ArrayList<TouchEvent>(pending);
            pending.clear();
            return events;
        }
    }
}
