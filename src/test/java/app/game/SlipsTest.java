package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import app.piano.GameDriver;
import app.piano.SongGameTest;
import app.piano.PianoMainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Slips mended in place in the course screens, the lesson songs and the song game. */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest {

    /** Lesson 5 step 7: once its quiz is done, Next passes the step (back from 9 returns to it). */
    @Test
    public void lessonFiveStepSevenPassesOnceItsQuizIsDone() {
        CourseJobsTest.prefs().edit().putInt("prefLesson", 5).putInt("prefPage", 7).commit();
        GameDriver driver = CourseJobsTest.openCourse();
        assertTrue(driver.screen() instanceof GameScreen);
        int[] rightPad = {508, 410, 312, 216, 312, 410, 508, 603, 508, 410, 312, 216};
        for (int x : rightPad) {
            driver.tap(x, 440);
            driver.step(1);
        }
        assertTrue(driver.game.hasNumberedNoteOne());
        driver.tap(628, 144);
        assertEquals(9, driver.game.getPage());
        driver.tap(38, 144);
        assertEquals(7, driver.game.getPage());
        driver.tap(628, 144);
        assertEquals(9, driver.game.getPage());
    }

    /** Au Claire's tune runs out while the enemy leaves: the round ends with the result sound. */
    @Test
    public void lessonSongRoundThatRunsOutPlaysTheResultSound() {
        GameDriver driver = LessonSongJobsTest.pickLessonSong("Au Claire De La Lune");
        driver.tap(400, 100);
        driver.step(8);
        GameDriver.PlayedSound result = new GameDriver.PlayedSound();
        Assets.correctSound = result;
        LessonSongJobsTest.play(driver, 40, 40, 40, 120, 200, 120);
        assertEquals(0, result.plays.size());
        driver.step(12);
        assertEquals(1, result.plays.size());
    }

    /** Opens the pause panel, which saves the score, and reads the stored score. */
    static String pauseAndStored(GameDriver driver, String title) {
        driver.tap(760, 230);
        return SongGameTest.stored(driver, title);
    }

    /** The pause panel's restart reloads each song's own notes. */
    @Test
    public void silentNightAndMyHeartRestartWithTheirOwnNotes() {
        String[][] songs = {{"Silent Night - Josef Mohr", "gage"}, {"My Heart Will Go On - Celine Dion", "eeee"}};
        for (String[] song : songs) {
            GameDriver driver = SongGameTest.openSong(song[0]);
            pauseAndStored(driver, song[0]);
            driver.tap(350, 400);
            driver.step(5.2f);
            SongGameTest.play(driver, song[1]);
            assertEquals(song[0], "4", pauseAndStored(driver, song[0]));
        }
    }

    /** Good King's second part loads its notes: the score goes on past the first part's 26. */
    @Test
    public void aTwoPartSongGoesOnIntoItsSecondPart() {
        GameDriver driver = SongGameTest.openSong("Good King");
        SongGameTest.play(driver, "fffgffcdcdefffffgffcdcdeff" + "fff");
        assertEquals("29", pauseAndStored(driver, "Good King"));
    }

    /** The host's recording overlay (a package-private view of PianoMainActivity). */
    static boolean overlayShown(GameDriver driver) throws Exception {
        Field overlay = PianoMainActivity.class.getDeclaredField("overlayLayout");
        overlay.setAccessible(true);
        return ((View) overlay.get(driver.game)).getVisibility() == View.VISIBLE;
    }

    /** Lesson 3 hides the recording overlay on its song page 12; Back shows it again off that page. */
    @Test
    public void lessonThreeBackShowsTheOverlayOffTheSongPage() throws Exception {
        CourseJobsTest.prefs().edit().putInt("prefLesson", 3).putInt("prefPage", 12).commit();
        GameDriver driver = CourseJobsTest.openCourse();
        assertTrue(driver.screen() instanceof LevelScreen);
        assertFalse(overlayShown(driver));
        driver.tap(38, 144);
        assertEquals(11, driver.game.getPage());
        assertTrue(overlayShown(driver));
    }

    /** Lesson 3's last page hands over to lesson 4 once lesson 4 is unlocked. */
    @Test
    public void lessonThreeEndOpensLessonFour() {
        CourseJobsTest.prefs().edit().putInt("prefLesson", 3).putInt("prefPage", 19)
                .putBoolean("prefHasLearnedMexicanHatDance", true).putBoolean("hasUnlockedLesson4", true).commit();
        GameDriver driver = CourseJobsTest.openCourse();
        assertTrue(driver.screen() instanceof LevelScreen);
        driver.tap(628, 144);
        driver.tap(628, 144);
        driver.step(1);
        assertTrue(driver.screen() instanceof GameScreen);
        assertEquals(4, driver.game.getLesson());
        for (Dialog shown : ShadowDialog.getShownDialogs()) // no unlock prompt on the way
            assertFalse(String.valueOf(shadowOf(shown).getTitle()).endsWith(" 4"));
    }
}
