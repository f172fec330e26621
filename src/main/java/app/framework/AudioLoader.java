package app.framework;

/** Loads samples and tracks from the app's assets. */
public interface AudioLoader {
    Sound loadSound(String fileName);

    Texture loadMidi(String fileName);
}
