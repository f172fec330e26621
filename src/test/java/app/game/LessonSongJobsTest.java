/*
 * Drives the lesson-song flow end to end under Robolectric. pickLessonSong starts the game, walks
 * to the LessonsSongs list, clicks a row by title and hands the list's result back to the game
 * activity, so each test then runs on whichever screen the game chose. The two song tests tap a
 * whole tune on the key row and check the hit count or the sample plays. Both then leave through
 * leaveForTheList, which expects the hub to reopen the list. The back-key test repeats the pick
 * for one title of each game and checks the same way back.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import app.piano.GameDriver;

import com.melvetia.realpianoteacher.LessonsSongs;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Lesson songs from the program's start: the lesson-song list, then GameScreen2 or BattleScene. */
@RunWith(RobolectricTestRunner.class)
public class LessonSongJobsTest {

    /** Home -> hub -> lesson-song list; picks the title there and hands the list's result back to the game. */
    static GameDriver pickLessonSong(String title) {
        GameDriver driver = new GameDriver();
        driver.tap(50, 165);
        driver.tap(435, 300);
        // startedActivity drains the started-activity queue and keeps the last entry with a
        // component, so the intent checked here is the one launched by the second tap.
        Intent started = driver.startedActivity();
        assertEquals(LessonsSongs.class.getName(), started.getComponent().getClassName());
        // The list is built from the very intent the game started, so any extras the game put on
        // it reach the list.
        LessonsSongs list = Robolectric.buildActivity(LessonsSongs.class, started).setup().get();
        ListView rows = list.getListView();
        // The row position is the title's index in songNames, so the title must match an entry
        // there exactly.
        int position = Arrays.asList(LessonsSongs.songNames).indexOf(title);
        // performItemClick needs a row view, so the adapter builds one for that position; the id
        // passed is the position as well.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        ShadowActivity shadow = shadowOf(list);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // receiveResult hands the list's result code and intent to the game's onActivityResult, as
        // if the list had just finished.
        shadowOf(driver.game).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
        // A short run of frames lets the game switch to the song's screen after the result.
        driver.step(0.2f);
        return driver;
    }

    /**
     * Taps each key x on the key row at y 440; every tap also advances 0.2 s of game time, from
     * two 0.1 s steps.
     */
    static void play(GameDriver driver, int... keys) {
        for (int x : keys)
            driver.tap(x, 440);
    }

    @Test
    public void lessonOneToThreeSongInGameScreen2() {
        GameDriver driver = pickLessonSong("Right Hand Warm-up");
        assertTrue(driver.screen() instanceof GameScreen2);
        driver.tap(400, 100);
        driver.step(8);
        // The key x positions lie 80 apart, starting at 40.
        int c = 40, d = 120, e = 200, f = 280, g = 360;
        play(driver, c, d, e, f, g, c, d, e, f, g, g, f, e, d, c);
        play(driver, g, f, e, d, c, c, d, e, f, g, g, f, e, d, c);
        // Both lines of the tune have 15 notes, so 30 is every note counted as correct.
        assertEquals(30, driver.game.getCorrectHits());
        leaveForTheList(driver);
    }

    @Test
    public void lessonSixToTenSongInBattleScene() {
        GameDriver driver = pickLessonSong("Au Claire De La Lune");
        assertTrue(driver.screen() instanceof BattleScene);
        driver.tap(400, 100);
        driver.step(8);
        // The recorder replaces Assets.noteC4 only after the round has started, so it counts only
        // C4 plays from this point on.
        GameDriver.PlayedSound c4 = new GameDriver.PlayedSound();
        Assets.noteC4 = c4;
        int c = 40, d = 120, e = 200;
        play(driver, c, c, c, d, e, d, c, e, d, d, c);
        // The sequence has five c taps: at places 1, 2, 3, 7 and 11.
        assertEquals(5, c4.plays.size());
        assertTrue(driver.game.hasPlayedAuClaire());
        leaveForTheList(driver);
    }

    /** The result's leave button goes to the hub, which reopens the lesson-song list. */
    static void leaveForTheList(GameDriver driver) {
        // Three seconds pass before the leave button is tapped.
        driver.step(3);
        driver.tap(355, 400);
        assertTrue(driver.screen() instanceof MainMenuScreen);
        // The hub starts the list only after a further step, so the check comes after it.
        driver.step(0.2f);
        assertEquals(LessonsSongs.class.getName(), driver.startedActivity().getComponent().getClassName());
    }

    /** The back key leaves a lesson song, of either game, for the hub and the lesson-song list. */
    @Test
    public void theBackKeyLeavesALessonSongForTheList() {
        // The first title leads to GameScreen2 and the second to BattleScene, so the back key is
        // checked in both games.
        for (String title : new String[] {"Right Hand Warm-up", "Au Claire De La Lune"}) {
            GameDriver driver = pickLessonSong(title);
            driver.back();
            assertTrue(driver.screen() instanceof MainMenuScreen);
            driver.step(0.2f);
            assertEquals(LessonsSongs.class.getName(), driver.startedActivity().getComponent().getClassName());
        }
    }
}
