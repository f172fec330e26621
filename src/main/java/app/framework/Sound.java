package app.framework;

/** A short sample, played at a volume from 0 to 1. */
public interface Sound {
    void play(float volume);

    void stop();

    void dispose();
}
