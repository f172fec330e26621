/*
 * Tests free play and the ways into it from the home screen: the instrument choice and its
 * samples, a looping backing track, recording, and playing a saved recording. For recording,
 * recorder grants the permissions and registers the real service's binder, so the game's bind is
 * answered. Each test then starts the service command itself, from the intent the game sent.
 * Recordings are checked as files in the app's folder on external storage, matched by part of
 * their name.
 */
package app.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ListView;

import app.framework.AudioLoader;
import app.framework.Sound;
import app.framework.Texture;
import app.game.Assets;
import app.game.AudioPlayer;

import com.melvetia.realpianoteacher.GameSongs;
import com.melvetia.realpianoteacher.PianoGameScreen;
import com.melvetia.realpianoteacher.PianoRecordingService;
import com.melvetia.realpianoteacher.PianoRecsActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class FreePlayTest {

    /** Instrument overlay: organ loads the organ samples, stores isPiano=false and opens the song list. */
    @Test
    public void organChoiceLoadsTheOrganSamples() {
        GameDriver driver = new GameDriver();
        final List<String> loaded = new ArrayList<String>();
        // The wrapper passes every call to the real loader, so samples still load while each sound
        // file name is noted. It is swapped in before the instrument tap.
        final AudioLoader real = driver.game.audioLoader;
        driver.game.audioLoader = new AudioLoader() {
            public Sound loadSound(String fileName) {
                loaded.add(fileName);
                return real.loadSound(fileName);
            }

            public Texture loadMidi(String fileName) {
                return real.loadMidi(fileName);
            }
        };
        driver.tap(190, 165);
        driver.tap(430, 250);
        assertTrue(loaded.contains("organ/c4.ogg"));
        // The default of true makes the assertion fail if isPiano was never written.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(driver.game).getBoolean("isPiano", true));
        assertEquals(GameSongs.class.getName(), driver.startedActivity().getComponent().getClassName());
    }

    /** Mode menu NORMAL opens free play; a song button plays its track looping; the stop button stops it. */
    @Test
    public void freePlayBackingTrackPlaysLoopsAndStops() {
        GameDriver driver = new GameDriver();
        driver.tap(485, 165);
        driver.tap(200, 250);
        driver.tap(520, 280);
        assertTrue(driver.screen() instanceof PianoGameScreen);
        driver.tap(35, 240);
        driver.tap(30, 130);
        // The track the song button plays is Assets.furEliseMidi; the cast exposes its player to
        // check looping.
        AssetLoader.Track track = (AssetLoader.Track) Assets.furEliseMidi;
        assertTrue(track.isPlaying());
        assertTrue(track.player.isLooping());
        driver.tap(368, 249);
        assertFalse(track.isPlaying());
    }

    /** The record button starts PianoRecordingService recording, a second tap stops it and the recording is saved. */
    @Test
    public void freePlayRecordsAndSavesTheRecording() throws Exception {
        GameDriver driver = new GameDriver();
        ShadowApplication app = shadowOf(driver.game.getApplication());
        // The service and its binder are set up before any tap, so they are ready when the game
        // asks for them.
        ServiceController<PianoRecordingService> service = recorder(driver);
        driver.tap(485, 165);
        driver.tap(200, 250);
        driver.tap(520, 280);
        driver.tap(636, 232);
        Intent started = app.getNextStartedService();
        assertEquals(PianoRecordingService.class.getName(), started.getComponent().getClassName());
        // Delivers the game's start intent to the service with flags 0 and start id 1, as Android
        // would after startService.
        service.withIntent(started).startCommand(0, 1);
        // assertSame shows the game holds this exact service instance, reached through the
        // registered binder.
        assertSame(service.get(), driver.game.recordingService);
        File[] temp = recordings("temporary");
        assertEquals(1, temp.length);
        // The temporary recording gets 4096 zero bytes before the stop tap, so it is not empty.
        Files.write(temp[0].toPath(), new byte[4096]);
        driver.tap(636, 232);
        assertFalse(PianoGameScreen.recording);
        assertNotNull(app.getNextStoppedService());
        assertEquals(1, recordings("Recording ").length);
    }

    /** The recordings button opens PianoRecsActivity (request 3); a recording picked there plays in free play. */
    @Test
    public void recordingsButtonOpensTheListAndPlaysThePick() throws Exception {
        GameDriver driver = new GameDriver();
        // Reading the recordings folder needs READ_EXTERNAL_STORAGE granted.
        shadowOf(driver.game.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = recordingsDir();
        dir.mkdirs();
        // A single fake recording gives the list a row 0 to pick.
        Files.write(new File(dir, "Recording 1.3gp").toPath(), new byte[4096]);
        driver.tap(485, 165);
        driver.tap(200, 250);
        driver.tap(520, 280);
        driver.tap(130, 242);
        Intent list = driver.startedActivity();
        assertEquals(PianoRecsActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(3, shadowOf(driver.game).getNextStartedActivityForResult().requestCode);
        PianoRecsActivity recs = Robolectric.buildActivity(PianoRecsActivity.class, list).setup().get();
        ListView rows = recs.getListView();
        // Clicks row 0 with no row view; only the position and id are passed.
        rows.performItemClick(null, 0, 0);
        assertTrue(recs.isFinishing());
        shadowOf(driver.game).receiveResult(list, shadowOf(recs).getResultCode(), shadowOf(recs).getResultIntent());
        driver.step(0.2f);
        assertTrue(driver.screen() instanceof PianoGameScreen);
        assertTrue(PianoGameScreen.playing);
        assertTrue(driver.game.player.isPlaying());
        // The first player is kept so the test can check that it stops once a second pick arrives.
        AudioPlayer first = driver.game.player;
        // The same result is delivered a second time, standing for a second pick.
        shadowOf(driver.game).receiveResult(list, shadowOf(recs).getResultCode(), shadowOf(recs).getResultIntent());
        assertTrue(driver.game.player.isPlaying());
        assertFalse(first.isPlaying()); // a second pick replaces the first track
    }

    /** Grants the recording permissions and lets the game bind the recording service, as Android would. */
    static ServiceController<PianoRecordingService> recorder(GameDriver driver) {
        ShadowApplication app = shadowOf(driver.game.getApplication());
        app.grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        ServiceController<PianoRecordingService> service = Robolectric.buildService(PianoRecordingService.class).create();
        // Maps the service's component name to the binder from onBind, so a bindService call for
        // that component receives this service.
        app.setComponentNameAndServiceForBindService(
                new ComponentName(driver.game, PianoRecordingService.class), service.get().onBind(null));
        return service;
    }

    static File[] recordings(final String part) {
        // listFiles returns null when the folder does not exist, so the result is replaced with an
        // empty array below.
        File[] files = recordingsDir().listFiles((d, name) -> name.contains(part));
        return files == null ? new File[0] : files;
    }

    static File recordingsDir() {
        return new File(Environment.getExternalStorageDirectory(), "Android/data/com.melvetia.realpianoteacher/PianoRecordings");
    }
}
