package com.melvetia.realpianoteacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PhoneCallReceiverTest {

    @Test
    public void callsAreCountedAcrossProcessesAndTheNotificationOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putInt("prefNotiCounter", 49).commit();
        PhoneCallReceiver.phoneListener = null;
        new PhoneCallReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(50, prefs.getInt("prefNotiCounter", 0));
        assertNull(shadowOf(notifications).getNotification(1200));

        telephony.setCallState(TelephonyManager.CALL_STATE_IDLE);
        telephony.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        Notification notification = shadowOf(notifications).getNotification(1200);
        assertNotNull(notification);
        assertEquals(-50, prefs.getInt("prefNotiCounter", 0));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AndroidBandGame.class.getName(), open.getComponent().getClassName());
        assertTrue(open.hasExtra("fromNoti"));
    }
}
