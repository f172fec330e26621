package app.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import app.game.Assets;
import app.game.GameLevel;

import com.melvetia.realpianoteacher.PianoRecordingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/** The home keyboard's octave controls, and sharing and recording in the falling-notes song game. */
@RunWith(RobolectricTestRunner.class)
public class GameExtrasTest {

    /** A slot marker moves the keyboard at once and its slide ends on that slot; an arrow moves it one octave. */
    @Test
    public void slotMarkersAndArrowsMoveTheHomeKeyboard() {
        GameDriver driver = new GameDriver();
        GameDriver.PlayedSound c1 = new GameDriver.PlayedSound(), c2 = new GameDriver.PlayedSound();
        Assets.noteC1 = c1;
        Assets.noteC2 = c2;
        driver.tap(290, 270); // slot one
        driver.tap(40, 450);
        assertEquals(1, c1.plays.size());
        driver.step(1.2f);
        driver.tap(570, 270); // up
        driver.step(1.2f);
        driver.tap(40, 450);
        assertEquals(1, c2.plays.size());
        driver.tap(235, 270); // down
        driver.step(1.2f);
        driver.tap(40, 450);
        assertEquals(2, c1.plays.size());
        GameDriver.PlayedSound c3 = new GameDriver.PlayedSound();
        Assets.noteC3 = c3;
        driver.tap(335, 270); // slot two, from slot one: its slide ends there
        driver.step(1.2f);
        driver.tap(570, 270);
        driver.step(1.2f);
        driver.tap(40, 450);
        assertEquals(1, c3.plays.size());
    }

    /** The result's share button offers the score, out of the song's notes, to a sharing app. */
    @Test
    public void theResultSharesTheScore() throws Exception {
        GameDriver driver = SongGameTest.openSong("Ode To Joy");
        shadowOf(driver.game.getPackageManager()).addActivityIfNotPresent(new ComponentName("mail.app", "mail.app.Send"));
        shadowOf(driver.game.getPackageManager()).addIntentFilterForActivity(new ComponentName("mail.app", "mail.app.Send"),
                new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        driver.step(2f); // the first note falls past the line: a miss
        SongGameTest.play(driver, "d" + SongGameTest.ODE + SongGameTest.ODE.substring(30));
        driver.step(2f);
        driver.tap(485, 400);
        Intent chooser = shadowOf(driver.game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT),
                share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I just played Ode To Joy and scored 92 out of 94."));
    }

    /** With the permissions granted the record button starts the recording service; a second tap stops it. */
    @Test
    public void theSongGameRecordsAndStops() {
        GameDriver driver = SongGameTest.openSong("Ode To Joy");
        ShadowApplication app = shadowOf(driver.game.getApplication());
        ServiceController<PianoRecordingService> service = FreePlayTest.recorder(driver);
        driver.tap(636, 232);
        assertTrue(GameLevel.musicPlaying);
        Intent started = app.getNextStartedService();
        assertEquals(PianoRecordingService.class.getName(), started.getComponent().getClassName());
        service.withIntent(started).startCommand(0, 1);
        assertSame(service.get(), driver.game.recordingService);
        assertEquals(1, FreePlayTest.recordings("temporary").length);
        driver.tap(636, 232);
        assertFalse(GameLevel.musicPlaying);
        assertNotNull(app.getNextStoppedService());
        assertEquals(0, FreePlayTest.recordings("temporary").length);
    }
}
