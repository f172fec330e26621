package app.framework;

/** One screen of the game loop: the host updates and draws the current screen every frame. */
public abstract class BaseScreen {
    protected final GameHost app;

    public BaseScreen(GameHost app) {
        this.app = app;
    }

    public abstract void update(float deltaTime);

    public abstract void draw(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
