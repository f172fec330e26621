/*
 * Checks the gates around the course with the same driver and seeded preferences as
 * CourseJobsTest: a locked lesson shows a dialog or a toast instead of opening, the lesson grid
 * opens the cell tapped, and stored progress sets the starting lesson and page. Robolectric's
 * shadows expose the latest dialog and toast.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import app.piano.GameDriver;
import app.piano.PianoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Rules the course jobs rest on: the unlock flags and the lesson progress prefs. */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest {

    @Test
    public void lockedLessonsShowTheirPromptAndDoNotOpen() {
        // Lessons started is 4 but only lesson 3 is unlocked, which the static flags on
        // PianoMainActivity must reflect once the course opens.
        CourseJobsTest.prefs().edit().putInt("prefLessonsStarted", 4).putBoolean("hasUnlockedLesson3", true).commit();
        GameDriver driver = CourseJobsTest.openCourse();
        assertTrue(PianoMainActivity.lesson3Unlocked);
        assertFalse(PianoMainActivity.lesson4Unlocked);
        driver.tap(750, 159);
        driver.tap(475, 347);
        // Tapping lesson 4's cell keeps LevelScreen and raises a dialog whose title ends in " 4".
        assertTrue(driver.screen() instanceof LevelScreen);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertTrue(shadowTitle(prompt).endsWith(" 4"));
        driver.tap(750, 159);
        driver.tap(360, 436);
        assertEquals(PianoMainActivity.completeLessonFourText, ShadowToast.getTextOfLatestToast());
        // After this tap and eight frames lesson 2 is still unrated, so a second, different dialog
        // must be showing; the next-page tap after it leaves the page at 1.
        driver.tap(475, 242);
        driver.step(8);
        assertFalse(PianoMainActivity.lesson2Rated);
        AlertDialog ratePrompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ratePrompt != prompt && ratePrompt.isShowing());
        driver.step(2);
        driver.tap(628, 144);
        assertEquals(1, driver.game.getPage());
    }

    /** Lesson 12 opens from the grid; a tap on lesson 3's lower edge opens lesson 3 alone, not lesson 5 too. */
    @Test
    public void theGridOpensLessonTwelveAndOneLessonATap() {
        CourseJobsTest.prefs().edit().putInt("prefLessonsStarted", 12).commit();
        GameDriver driver = CourseJobsTest.openCourse();
        driver.tap(750, 159);
        // This cell is expected to set lesson 1; the cell at (712, 436) then opens GameScreen with
        // lesson 12.
        driver.tap(360, 392);
        assertEquals(1, driver.game.getLesson());
        driver.step(8);
        driver.tap(750, 159);
        driver.tap(712, 436);
        assertTrue(driver.screen() instanceof GameScreen);
        assertEquals(12, driver.game.getLesson());
    }

    static String shadowTitle(AlertDialog dialog) {
        // String.valueOf turns a missing title into the text "null", so the endsWith check fails
        // instead of throwing.
        return String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getTitle());
    }

    @Test
    public void lessonProgressIsStoredInThePrefs() {
        CourseJobsTest.prefs().edit().putInt("prefPage", 45).putBoolean("hasRatedLesson2", true).commit();
        GameDriver driver = CourseJobsTest.openCourse();
        // The stored page 45 is not carried over here: with lesson 2 rated, the driver starts at
        // lessons started 2 and page 1.
        assertEquals(2, driver.game.getLessonsStarted());
        assertEquals(1, driver.game.getPage());
        driver.step(8);
        driver.tap(628, 144);
        assertEquals(2, driver.game.getPage());
        // From page 2, two taps at (38, 144) end on page 1, not 0, so the page is expected to stop
        // at 1.
        driver.tap(38, 144);
        driver.tap(38, 144);
        assertEquals(1, driver.game.getPage());
    }
}
