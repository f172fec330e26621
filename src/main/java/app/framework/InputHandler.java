package app.framework;

/** Key input of the host activity; the host keeps it and hands it out through GameHost. */
public interface InputHandler {
}
