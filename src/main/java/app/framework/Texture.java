package app.framework;

/** A backing track that plays, loops and stops. */
public interface Texture {
    void play();

    void setLooping(boolean looping);

    boolean isPlaying();

    void stop();
}
