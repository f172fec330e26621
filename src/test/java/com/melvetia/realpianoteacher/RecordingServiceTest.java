/*
 * Starts and then stops a recording on a Robolectric-built service and checks the saved file name.
 * The name must begin with the file_name string and end with ". ", the duration string, "10 sec"
 * and ".mp4", with prefFileType "1" expected to give .mp4.
 */
package com.melvetia.realpianoteacher;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import java.io.File;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordingServiceTest {

    @Test
    public void stoppedRecordingIsNamedWithItsDurationAndFormat() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "recs");
        // Committed before the service is built, so the folder and file type are already stored
        // when recording starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("prefChosenDir", dir.getAbsolutePath()).putString("prefFileType", "1").commit();
        PianoRecordingService service = Robolectric.buildService(PianoRecordingService.class).create().get();

        service.startRecording(new Date(), service);
        // Moving startTime back by 10000 ms is what makes the stopped name read "10 sec".
        service.startTime -= 10_000; // started ten seconds ago
        service.stopRecording(service, false);

        String name = PianoRecordingService.lastFileName;
        assertTrue(name, name.endsWith(". " + service.getString(R.string.duration) + "10 sec.mp4"));
        assertTrue(name, name.startsWith(service.getString(R.string.file_name)));
    }
}
