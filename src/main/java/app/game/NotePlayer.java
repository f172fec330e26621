package app.game;

/**
 * Stops every note sample, the fields LoadingScreen.loadPianoSounds and loadOrganSounds fill.
 */
public class NotePlayer {

    public static void stopAllNotes() {
        GameLevel.stopAllSounds();
    }
}
