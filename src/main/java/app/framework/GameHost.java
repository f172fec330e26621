package app.framework;

/** What a screen reaches of the activity that runs the game loop. */
public interface GameHost {
    Graphics getGraphics();

    Input getInput();

    InputHandler getInputHandler();

    /** The sound and track loader (Activity.getAssets() already names the asset manager). */
    AudioLoader getAudioLoader();

    void setScreen(BaseScreen screen);

    BaseScreen getCurrentScreen();
}
