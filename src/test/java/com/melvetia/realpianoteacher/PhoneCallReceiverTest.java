/*
 * Checks that the phone-state receiver continues a call count stored by an earlier process and,
 * after a counted call, posts notification 1200. That notification's intent opens the game, which
 * then starts a song list. The test stores a count of 49, sends the phone-state broadcast so the
 * receiver installs its listener, and then drives call states through the shadowed telephony
 * manager.
 */
package com.melvetia.realpianoteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import app.piano.GameDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallReceiverTest {

    @Test
    public void theCountedCallsPostANotificationThatOpensTheSongListOrTheLessonSongs() {
        Application app = RuntimeEnvironment.getApplication();
        // 49 calls counted in an earlier process; this process starts its own listener.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("prefNotiCounter", 49).commit();
        // Clearing the static listener makes the broadcast install a new one, as a fresh process
        // would.
        PhoneCallReceiver.phoneListener = null;
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        // Going off-hook from the starting state alone posts nothing.
        assertNull(shadowOf(notifications).getNotification(1200));
        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
        // An idle state followed by off-hook again is what posts the notification.
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        Notification notification = shadowOf(notifications).getNotification(1200);
        assertNotNull(notification);

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        GameDriver driver = new GameDriver(open);
        // The notification may open either list, and the isLesson extra decides which one the game
        // must start.
        Class<?> list = open.hasExtra("isLesson") ? LessonsSongs.class : GameSongs.class;
        assertEquals(list.getName(), driver.startedActivity().getComponent().getClassName());
    }
}
