/*
 * Stand-in for an outside alarm-clock library that can't be had: when an alarm fires it shows a notification
 * that opens the app and arms the next time; after a reboot it arms the stored alarms again.
 */
package com.alarmclock;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import notification.NotificationBuilder;

public class AlarmReceiver extends BroadcastReceiver {
    static final int NOTIFICATION_ID = 1300;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            NotificationBuilder.Builder builder = new NotificationBuilder.Builder(context)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setAutoCancel(true)
                    .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                    .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(NOTIFICATION_ID, builder.build());
        }
        AlarmManagerHelper.setAlarms(context);
    }
}
