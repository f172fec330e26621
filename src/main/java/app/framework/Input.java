package app.framework;

import java.util.List;

/** Touches on the game view, in frame-buffer coordinates. */
public interface Input {
    class TouchEvent {
        /** type 0 is a finger going down, 1 a finger going up. */
        public int type;
        public int x, y;
    }

    /** The touches since the last call, oldest first. */
    List<TouchEvent> getTouchEvents();
}
