/*
 * Exercises the jobs the game hands to Android. These are picking a recording or a device audio
 * file to play inside the game, the keep-screen-on setting holding through a trip to the settings
 * screen, and the evening reminder alarm with its notification and its rescheduling after a
 * reboot. Each test drives the app through GameDriver, builds the activity the game started from
 * the captured intent, acts on it, and hands its result back with returnResult. The alarm test
 * recomputes the expected trigger time with nextEvening and checks it against the real clock.
 */
package app.piano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alarm.AlarmEntry;
import alarm.AlarmStore;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ListView;

import com.melvetia.realpianoteacher.AndroidBandGame;
import com.melvetia.realpianoteacher.AudioBrowser;
import com.melvetia.realpianoteacher.PianoGameScreen;
import com.melvetia.realpianoteacher.PianoRecsActivity;
import com.melvetia.realpianoteacher.Preferences;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SystemJobsTest {

    /**
     * The Robolectric application, shared by the tests for files, preferences and system services.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** Hands the started activity's result back to the game, as Android does, and runs the game on. */
    static void returnResult(GameDriver driver, Intent started, Activity child) {
        shadowOf(driver.game).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Stepping 0.2 s lets the game loop handle the result before the test asserts on it.
        driver.step(0.2f);
    }

    @Test
    public void aTappedRecordingPlaysAlongInTheGame() throws Exception {
        // Runs AsyncTask work inline on the calling thread, so the recording list is filled before
        // the activity's setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File dir = new File(app.getFilesDir(), "recs");
        dir.mkdirs();
        new File(dir, "take 5 secs.3gp").createNewFile();
        // The recordings list reads its folder from this preference, so it must be written before
        // the game opens the list.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefChosenDir", dir.getPath()).commit();
        GameDriver driver = new GameDriver();

        driver.tap(620, 165);
        Intent started = driver.startedActivity();
        PianoRecsActivity recs = Robolectric.buildActivity(PianoRecsActivity.class, started).setup().get();
        // Row 0 is the only recording in the folder.
        recs.getListView().performItemClick(null, 0, 0);
        returnResult(driver, started, recs);

        assertTrue(driver.screen() instanceof PianoGameScreen);
        assertTrue(driver.game.player.isPlaying());
        assertEquals(new File(dir, "take 5 secs.3gp").getPath(), driver.game.audioFilePath);
        assertEquals("take 5 secs.3gp", driver.game.trackName);
    }

    @Test
    public void aSettingChangedInPreferencesHoldsWhenBackReopensTheGame() {
        GameDriver driver = new GameDriver();
        driver.tap(754, 165);
        Intent started = driver.startedActivity();
        // The game finishes itself when it opens settings, and its window still has keep-screen-on
        // set at that point.
        assertTrue(driver.game.isFinishing());
        assertTrue((driver.game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        Preferences settings = Robolectric.buildActivity(Preferences.class, started).setup().get();

        // Tapping this preference turns keep-screen-on off, as the check on the reopened game's
        // window shows.
        tap(settings, "prefKeepScreenOn");
        // Back in settings starts the game again rather than only finishing, so the next game is
        // built from that intent.
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(AndroidBandGame.class.getName(), back.getComponent().getClassName());
        GameDriver again = new GameDriver(back);
        assertEquals(0, again.game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    static void tap(Preferences settings, String key) {
        // Finds the list row that holds this exact Preference object, compared by reference, and
        // clicks it. An unknown key clicks nothing.
        Preference preference = settings.findPreference(key);
        ListView list = settings.getListView();
        for (int i = 0; i < list.getCount(); i++)
            if (list.getItemAtPosition(i) == preference)
                list.performItemClick(null, i, i);
    }

    @Test
    public void theEveningReminderIsStoredOnceScheduledAtItsNextTimeAndNotifiesWhenItFires() throws Exception {
        Calendar before = Calendar.getInstance(); // the program schedules from the real clock
        // Two launches check that the reminder is stored and scheduled once, not once per launch.
        new GameDriver();
        new GameDriver();
        List<AlarmEntry> entries = new AlarmStore(app).loadAll();
        assertEquals(1, entries.size());
        assertEquals("EveningBrief0432", entries.get(0).label);

        AlarmManager manager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = shadowOf(manager).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertNextEvening(before, scheduled.get(0).getTriggerAtMs());

        // Sending the alarm's PendingIntent and idling the looper runs the receiver that posts the
        // notification.
        scheduled.get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AndroidBandGame.class.getName(), open.getComponent().getClassName());

        manager.cancel(scheduled.get(0).operation); // a reboot clears the alarms
        // The boot broadcast must schedule the alarm again, at the same next evening.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNextEvening(before, shadowOf(manager).getScheduledAlarms().get(0).getTriggerAtMs());
    }

    /** At is the next evening after a moment between before and now (the real clock may pass 19:00 meanwhile). */
    static void assertNextEvening(Calendar before, long at) {
        Calendar justBefore = Calendar.getInstance();
        // One millisecond before the trigger, nextEvening must return the trigger itself, so the
        // trigger is exactly one of the allowed 19:00 times.
        justBefore.setTimeInMillis(at - 1);
        assertEquals(at, nextEvening(justBefore));
        // The trigger must also fall between the next evening seen at the test's start and the one
        // seen now, which covers the real clock passing 19:00 during the test.
        assertTrue(at >= nextEvening(before) && at <= nextEvening(Calendar.getInstance()));
    }

    /** 19:00 on the next of Sunday, Wednesday, Friday and Saturday. */
    static long nextEvening(Calendar now) {
        // Cloned so the caller's calendar is not moved.
        Calendar time = (Calendar) now.clone();
        time.set(Calendar.HOUR_OF_DAY, 19);
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Calendar numbers the days from Sunday 1 to Saturday 7, and '0' + day is the char code of
        // the matching digit. Starting at 19:00 today, a day is added while the time is not after
        // now or its digit is not in "1467". For example, from Monday at 20:00, Monday 19:00 is
        // already past and Tuesday is 3, so Wednesday 19:00 is returned.
        while (!time.after(now) || "1467".indexOf('0' + time.get(Calendar.DAY_OF_WEEK)) < 0)
            time.add(Calendar.DAY_OF_MONTH, 1);
        return time.getTimeInMillis();
    }

    /** The device's media store, holding one audio file. */
    public static class AudioBrowserMedia extends ContentProvider {
        /**
         * Set by the test before any query runs. It must hold one value per requested column, in
         * the same order.
         */
        static Object[] row;
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns this single row, whatever its selection.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(row);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void anAudioFileFromTheDevicePlaysAlongAtItsLengthsPace() throws Exception {
        File song = new File(app.getFilesDir(), "song.mp3");
        song.createNewFile();
        // Registered under the media store's authority, so the browser's queries reach this
        // provider.
        Robolectric.setupContentProvider(AudioBrowserMedia.class, MediaStore.AUTHORITY);
        AudioBrowserMedia.row = new Object[] { song.getPath(), "My Song", 150000L };
        GameDriver driver = new GameDriver();
        driver.tap(485, 165); // the free-play button
        driver.tap(200, 250); // piano
        driver.tap(520, 280); // normal mode
        // The screen is the free-play piano, which is where the audio browser is opened from.
        assertTrue(driver.screen() instanceof PianoGameScreen);

        driver.tap(770, 247);
        Intent started = driver.startedActivity();
        AudioBrowser browser = Robolectric.buildActivity(AudioBrowser.class, started).setup().get();
        browser.getListView().performItemClick(null, 0, 0);
        returnResult(driver, started, browser);

        assertTrue(driver.game.player.isPlaying());
        assertEquals("My Song", driver.game.trackName);
        // The track's 150000 ms length must set the frame interval to exactly 0.3, with no
        // tolerance.
        assertEquals(0.3f, PianoGameScreen.frameInterval, 0f);
    }
}
