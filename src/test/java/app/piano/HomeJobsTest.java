/*
 * Smoke tests for a fresh start: the home screen appears with the note samples loaded, the hub
 * opens from it, and a keyboard key plays its sample.
 */
package app.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.game.Assets;
import app.game.MainMenuScreen;

import com.melvetia.realpianoteacher.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void startLoadsTheSamplesAndShowsTheHomeScreen() {
        // Assets fields are static and outlive each test, so they are cleared first; the later
        // non-null check then proves this start loaded them.
        Assets.noteC4 = Assets.noteE7 = null; // loaded by an earlier test's start
        GameDriver driver = new GameDriver();
        assertTrue(driver.screen() instanceof MenuScreen);
        assertTrue(Assets.noteC4 != null && Assets.noteE7 != null);
        driver.tap(50, 165);
        assertTrue(driver.screen() instanceof MainMenuScreen);
    }

    @Test
    public void aKeyPlaysItsNote() {
        GameDriver driver = new GameDriver();
        GameDriver.PlayedSound c4 = new GameDriver.PlayedSound();
        // The recorder goes in after the start has loaded the real sample, so the tap's play is
        // counted here.
        Assets.noteC4 = c4;
        driver.tap(40, 450);
        assertEquals(1, c4.plays.size());
    }
}
