package app.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import app.game.Assets;
import app.game.SongScene;

import com.melvetia.realpianoteacher.GameSongs;
import com.melvetia.realpianoteacher.MenuScreen;
import com.melvetia.realpianoteacher.PianoRecordingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The random ("magic keys") song game (SongScene). */
@RunWith(RobolectricTestRunner.class)
public class RandomGameTest {

    /** Home -> mode button -> piano -> RANDOM -> the song list's first song (Ode To Joy), past the count-in. */
    static GameDriver openRandomSong() {
        GameDriver driver = new GameDriver();
        driver.tap(485, 165);
        driver.tap(200, 250);
        driver.tap(280, 280);
        Intent started = driver.startedActivity();
        GameSongs songs = Robolectric.buildActivity(GameSongs.class, started).setup().get();
        shadowOf(songs.getListView()).performItemClick(0);
        shadowOf(driver.game).receiveResult(started, shadowOf(songs).getResultCode(), shadowOf(songs).getResultIntent());
        driver.step(4.3f);
        return driver;
    }

    @Test
    public void aKeyPlaysTheSongsNextNoteAndTheResultOffersRetryAndMenu() {
        GameDriver driver = openRandomSong();
        assertTrue(driver.screen() instanceof SongScene);
        GameDriver.PlayedSound e4 = new GameDriver.PlayedSound();
        Assets.noteE4 = e4;
        driver.tap(600, 450); // any key plays the first note, e
        assertEquals(1, e4.plays.size());
        tapKeys(driver, 93); // the rest of the song and its ending
        assertEquals(2, SongScene.gameState);
        driver.step(2f);
        driver.tap(225, 400); // retry: the song from its first note
        assertEquals(1, SongScene.gameState);
        driver.step(4.3f);
        e4.plays.clear();
        driver.tap(40, 450);
        assertEquals(1, e4.plays.size());
        tapKeys(driver, 93);
        driver.step(2f);
        driver.tap(355, 400); // menu: back to the song list
        assertTrue(driver.screen() instanceof MenuScreen);
        assertEquals(GameSongs.class.getName(), driver.startedActivity().getComponent().getClassName());
    }

    /** Two keys pressed in the frame of the song's last note end the song once. */
    @Test
    public void twoKeysOnTheLastNoteEndTheSongOnce() {
        GameDriver driver = openRandomSong();
        tapKeys(driver, 92);
        driver.touch(MotionEvent.ACTION_DOWN, 600, 450);
        driver.touch(MotionEvent.ACTION_UP, 600, 450);
        driver.touch(MotionEvent.ACTION_DOWN, 40, 450);
        driver.step(0.05f);
        assertEquals(2, SongScene.gameState);
        driver.step(2f);
        driver.tap(225, 400);
        assertEquals(1, SongScene.gameState);
    }

    static void tapKeys(GameDriver driver, int taps) {
        for (int i = 0; i < taps; i++) {
            driver.touch(MotionEvent.ACTION_DOWN, 600, 450);
            driver.touch(MotionEvent.ACTION_UP, 600, 450);
            driver.step(0.05f);
        }
    }

    /** The record button starts the recording service when tapped where it is drawn (607, 199). */
    @Test
    public void theRecordButtonIsHitWhereItIsDrawn() {
        GameDriver driver = openRandomSong();
        FreePlayTest.recorder(driver);
        driver.tap(636, 160); // above the button
        assertNull(shadowOf(driver.game.getApplication()).getNextStartedService());
        driver.tap(636, 228);
        Intent started = shadowOf(driver.game.getApplication()).getNextStartedService();
        assertEquals(PianoRecordingService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theBackKeyReturnsToTheSongList() {
        GameDriver driver = openRandomSong();
        driver.back();
        assertTrue(driver.screen() instanceof MenuScreen);
        assertEquals(GameSongs.class.getName(), driver.startedActivity().getComponent().getClassName());
    }
}
