/*
 * Tests what the back key does on each screen, and both answers of the exit dialog on the home
 * screen. The dialog is recognised by its title matching the app's exit_title string. Recording in
 * free play uses FreePlayTest.recorder, so the back key's stop can be checked.
 */
package app.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.game.LevelScreen;
import app.game.MainMenuScreen;

import com.melvetia.realpianoteacher.MenuScreen;
import com.melvetia.realpianoteacher.PianoGameScreen;
import com.melvetia.realpianoteacher.PianoRecordingService;
import com.melvetia.realpianoteacher.R;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /** Back on the home screen asks to exit: "Keep playing" keeps the game, "Yes" finishes it whatever the dice say. */
    @Test
    public void exitDialogKeepsPlayingOrFinishes() {
        GameDriver driver = new GameDriver();
        // nextInt(bound) always returns the top of its range, for example 9 for a bound of 10, so
        // every random draw the exit path makes is fixed.
        driver.game.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        driver.back();
        assertTrue(exitDialogShown(driver));
        // After the negative answer the game must neither finish nor leave the home screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        driver.step(0.1f);
        assertFalse(driver.game.isFinishing());
        assertTrue(driver.screen() instanceof MenuScreen);
        driver.back();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.step(0.1f);
        assertTrue(driver.game.isFinishing());
    }

    /** Back-key routing: the overlay closes; free play stops its recording and goes home; course, progress and hub step back; home asks to exit. */
    @Test
    public void backKeyLeadsOneScreenUp() {
        GameDriver driver = new GameDriver();
        driver.tap(190, 165);
        assertTrue(MenuScreen.optionsOpen);
        driver.back();
        assertFalse(MenuScreen.optionsOpen);
        // Closing the options overlay with back must not raise the exit prompt.
        assertFalse(exitDialogShown(driver));

        driver.tap(485, 165);
        driver.tap(200, 250);
        driver.tap(520, 280);
        ShadowApplication app = shadowOf(driver.game.getApplication());
        ServiceController<PianoRecordingService> service = FreePlayTest.recorder(driver);
        driver.tap(636, 232);
        // Starts the service from the intent the record tap sent, so a recording is running when
        // back is pressed.
        service.withIntent(app.getNextStartedService()).startCommand(0, 1);
        driver.back();
        assertFalse(PianoGameScreen.recording);
        assertNotNull(app.getNextStoppedService());
        assertTrue(driver.screen() instanceof MenuScreen);

        driver.tap(50, 165);
        driver.tap(140, 290);
        assertTrue(driver.screen() instanceof LevelScreen);
        driver.back();
        assertTrue(driver.screen() instanceof MainMenuScreen);
        // Back from the screen this tap opens returns to the hub.
        driver.tap(680, 300);
        driver.back();
        assertTrue(driver.screen() instanceof MainMenuScreen);
        driver.back();
        assertTrue(driver.screen() instanceof MenuScreen);
        // Arriving home by the back key does not prompt; only a further back on the home screen
        // does.
        assertFalse(exitDialogShown(driver));
        driver.back();
        assertTrue(exitDialogShown(driver));
    }

    /**
     * The latest dialog may be null or already dismissed. The title check tells the exit dialog
     * apart from any other alert.
     */
    static boolean exitDialogShown(GameDriver driver) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing()
                && driver.game.getString(R.string.exit_title).equals(shadowOf(dialog).getTitle().toString());
    }
}
