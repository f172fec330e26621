package app.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;

import app.game.Assets;
import app.game.GameLevel;
import app.game.SharedPrefsStore;

import com.melvetia.realpianoteacher.GameSongs;
import com.melvetia.realpianoteacher.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The song list and the falling-notes song game (GameLevel). */
@RunWith(RobolectricTestRunner.class)
public class SongGameTest {

    /** Ode To Joy's 62 notes; after them its second part plays the song again from the 31st note. */
    static final String ODE = "eefggfedccdeeddeefggfedccdedccddecdefecdefedcdgeefggfedccdedcc";

    /** Home -> song game button -> piano: the song list, which hands this title back as GameSongs does. */
    public static GameDriver openSong(String title) {
        GameDriver driver = new GameDriver();
        driver.tap(190, 165);
        driver.tap(200, 250);
        shadowOf(driver.game).receiveResult(driver.startedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("songName", title));
        driver.step(5.2f);
        return driver;
    }

    /** Taps the white keys c d e f g a of the level's keyboard. */
    public static void play(GameDriver driver, String keys) {
        for (char key : keys.toCharArray()) {
            int x = new int[]{20, 120, 215, 263, 356, 447}["cdefga".indexOf(key)];
            driver.touch(MotionEvent.ACTION_DOWN, x, 350);
            driver.touch(MotionEvent.ACTION_UP, x, 350);
            driver.step(0.05f);
        }
    }

    public static String stored(GameDriver driver, String key) {
        return new SharedPrefsStore(driver.game, "besiPreferences", PianoMainActivity.encryptioKey, true).getString(key);
    }

    @Test
    public void aSongPickedInTheListOpensItsGame() {
        GameDriver driver = new GameDriver();
        driver.tap(190, 165);
        driver.tap(200, 250);
        Intent started = driver.startedActivity();
        GameSongs songs = Robolectric.buildActivity(GameSongs.class, started).setup().get();
        shadowOf(songs.getListView()).performItemClick(0);
        shadowOf(driver.game).receiveResult(started, shadowOf(songs).getResultCode(), shadowOf(songs).getResultIntent());
        driver.step(0.2f);
        assertTrue(driver.screen() instanceof GameLevel);
        assertEquals("Ode To Joy", PianoMainActivity.selectedSongName);
    }

    @Test
    public void aSongRoundScoresMissesShowsTheResultAndSavesTheScore() {
        GameDriver driver = openSong("Ode To Joy");
        driver.step(2f); // the first note falls past the line: a miss
        GameDriver.PlayedSound e4 = new GameDriver.PlayedSound();
        Assets.noteE4 = e4;
        play(driver, "e");
        assertEquals(1, e4.plays.size());
        play(driver, "d"); // a wrong key: a miss
        play(driver, ODE.substring(1) + ODE.substring(30)); // the song, then its second part
        assertEquals(2, GameLevel.fadeCounter);
        driver.step(2f);
        driver.tap(355, 400); // menu
        assertTrue(driver.screen() instanceof MenuScreen);
        assertEquals("92", stored(driver, "Ode To Joy")); // 94 notes - 2 misses
    }

    @Test
    public void onlyAHigherScoreReplacesTheStoredOne() {
        GameDriver driver = new GameDriver();
        driver.game.saveIntPreference("Ode To Joy", 50);
        driver.game.saveIntPreference("Ode To Joy", 30);
        assertEquals("50", stored(driver, "Ode To Joy"));
        driver.game.saveIntPreference("Ode To Joy", 60);
        assertEquals("60", stored(driver, "Ode To Joy"));
    }

    @Test
    public void thePausePanelResumesRestartsAndExits() {
        String title = "Ode To Joy";
        GameDriver driver = openSong(title);
        play(driver, "eefg");
        driver.tap(760, 230);
        assertTrue(GameLevel.dialogOpen);
        assertEquals("4", stored(driver, title));
        driver.tap(230, 400); // resume: a new count-in, then play goes on at the fifth note
        driver.step(3.2f);
        assertFalse(GameLevel.dialogOpen);
        play(driver, "g");
        driver.tap(760, 230);
        assertEquals("5", stored(driver, title));
        driver.tap(350, 400); // restart: the title, the count-in, and the song from its first note
        assertFalse(GameLevel.dialogOpen);
        driver.step(5.2f);
        play(driver, "eefggfe");
        driver.tap(760, 230);
        assertEquals("7", stored(driver, title));
        driver.tap(460, 400); // exit, and yes
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        driver.step(0.1f);
        assertTrue(driver.screen() instanceof MenuScreen);
    }

    @Test
    public void theBackKeyPausesTheRoundAndOffersExitAfterItEnds() {
        GameDriver driver = openSong("Ode To Joy");
        driver.back();
        assertTrue(GameLevel.dialogOpen);
        driver.tap(230, 400);
        driver.step(3.2f);
        play(driver, "dddddddddddddddddddd"); // 20 misses end the round
        assertEquals(2, GameLevel.fadeCounter);
        driver.back();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt != null && prompt.isShowing());
    }
}
