/*
 * Drives the app under Robolectric through GameDriver, which taps frame-buffer coordinates and
 * advances frames, after seeding the default SharedPreferences with the progress each test needs.
 * Tests swap recording sounds into the static Assets fields to count plays, then check the game's
 * counters and the screen reached. CourseRulesTest reuses prefs and openCourse.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.piano.GameDriver;
import app.piano.PianoMainActivity;

import com.melvetia.realpianoteacher.GameSongs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Course jobs from the program's start: lesson pages 1-3, lessons 4-10, the progress screen. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * Seeded before a GameDriver is created, so the values are present from the first frame the
     * game runs.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Home -> hub -> course, then the lesson intro. */
    static GameDriver openCourse() {
        GameDriver driver = new GameDriver();
        // Two taps go from home to the hub and into the course, and eight steps let the lesson
        // intro run.
        driver.tap(50, 165);
        driver.tap(140, 290);
        driver.step(8);
        return driver;
    }

    @Test
    public void lessonPageNextAndAKeyChecked() {
        // Stored page 33; one tap at the next-page position must give 34, so the course is
        // expected to resume at the stored page.
        prefs().edit().putInt("prefPage", 33).commit();
        GameDriver driver = openCourse();
        assertTrue(driver.screen() instanceof LevelScreen);
        GameDriver.PlayedSound c4 = new GameDriver.PlayedSound();
        Assets.noteC4 = c4;
        driver.tap(628, 144);
        assertEquals(34, driver.game.getPage());
        // Two key taps at x 40 and x 200; the assertions expect one C4 play, one correct hit and
        // one missed hit.
        driver.tap(40, 440);
        driver.tap(200, 440);
        assertEquals(1, c4.plays.size());
        assertEquals(1, driver.game.getCorrectHits());
        assertEquals(1, driver.game.getMissedHitsOrDefault());
    }

    @Test
    public void lessonFourFromTheGridTakesItsQuiz() {
        // Lesson 4 gets both a started count of 4 and its unlock flag; CourseRulesTest sets only
        // lesson 3's flag and sees lesson 4 stay locked.
        prefs().edit().putInt("prefLessonsStarted", 4).putBoolean("hasUnlockedLesson4", true).commit();
        GameDriver driver = openCourse();
        driver.tap(750, 159);
        driver.tap(475, 347);
        assertTrue(driver.screen() instanceof GameScreen);
        driver.step(8);
        // Four next-page taps from page 1 land on page 5.
        for (int i = 0; i < 4; i++)
            driver.tap(628, 144);
        assertEquals(5, driver.game.getPage());
        GameDriver.PlayedSound star = new GameDriver.PlayedSound();
        Assets.correctSound = star;
        // Nine taps one frame apart, each expected to play the correct sound, so the recorder must
        // count 9.
        int[] rightPad = {374, 234, 510, 234, 374, 234, 510, 374, 510};
        for (int x : rightPad) {
            driver.tap(x, 443);
            driver.step(1);
        }
        assertEquals(9, star.plays.size());
        assertTrue(driver.game.hasMovedNumbersToNotes());
    }

    @Test
    public void lessonSixTunePlaysItsNotesAndMarksProgress() {
        prefs().edit().putInt("prefLesson", 6).putInt("prefPage", 11).commit();
        GameDriver driver = openCourse();
        assertTrue(driver.screen() instanceof GameScreen);
        GameDriver.PlayedSound c4 = new GameDriver.PlayedSound();
        Assets.noteC4 = c4;
        driver.tap(628, 144);
        // Eleven taps, five of them at x 40 (first, second, third, seventh and last), so C4 is
        // expected to play 5 times and all 11 to count as correct.
        int[] auClaire = {40, 40, 40, 120, 200, 120, 40, 200, 120, 120, 40};
        for (int x : auClaire)
            driver.tap(x, 440);
        assertEquals(5, c4.plays.size());
        assertTrue(driver.game.hasPlayedAuClaire());
        assertEquals(11, driver.game.getCorrectHits());
        driver.back();
        assertTrue(driver.screen() instanceof MainMenuScreen);
    }

    @Test
    public void progressScreenShowsTheStoredHitsAndScore() {
        GameDriver driver = new GameDriver();
        SharedPrefsStore scores = new SharedPrefsStore(driver.game, PianoMainActivity.preferenceName, PianoMainActivity.encryptioKey, true);
        // Scores for songNames[0] and [2] with [1] left empty; the progress screen is expected to
        // show 2 entries.
        scores.put(GameSongs.songNames[0], "3");
        scores.put(GameSongs.songNames[2], "4"); // after a song with no score
        // Two correct hits and one miss; with the scores 3 and 4 the shown total is expected to be
        // 3 + 4 + 2 = 9.
        driver.game.incrementCorrectHits();
        driver.game.incrementCorrectHits();
        driver.game.incrementMissedHits();
        driver.tap(50, 165);
        driver.tap(680, 300);
        driver.step(1);
        LevelScreen2 progress = (LevelScreen2) driver.screen();
        assertEquals(2, progress.shownCount);
        assertEquals(1, progress.shownStars);
        assertEquals("9", progress.levelName); // song scores + correct hits
        driver.tap(50, 450);
        assertTrue(driver.screen() instanceof MainMenuScreen);
    }
}
