/*
 * Stand-in for an outside alarm-clock library that can't be had: schedules each enabled stored alarm at its
 * next time with AlarmManager, firing AlarmReceiver.
 */
package com.alarmclock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import alarm.AlarmEntry;
import alarm.AlarmStore;

import java.util.Calendar;

public class AlarmManagerHelper {
    public static void setAlarms(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (AlarmEntry entry : new AlarmStore(context).loadAll()) {
            if (entry.enabled)
                manager.set(AlarmManager.RTC_WAKEUP, nextTime(entry, Calendar.getInstance()),
                        pendingIntent(context, entry));
        }
    }

    public static void cancelAlarms(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        for (AlarmEntry entry : new AlarmStore(context).loadAll())
            manager.cancel(pendingIntent(context, entry));
    }

    /** The first time after now at the entry's hour and minute on a day it is enabled (any day if it doesn't repeat). */
    static long nextTime(AlarmEntry entry, Calendar now) {
        Calendar time = (Calendar) now.clone();
        time.set(Calendar.HOUR_OF_DAY, entry.hour);
        time.set(Calendar.MINUTE, entry.minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 8; i++) {
            boolean dayOk = !entry.repeat || entry.isDayEnabled(time.get(Calendar.DAY_OF_WEEK) - 1);
            if (dayOk && time.after(now))
                break;
            time.add(Calendar.DAY_OF_MONTH, 1);
        }
        return time.getTimeInMillis();
    }

    static PendingIntent pendingIntent(Context context, AlarmEntry entry) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        return PendingIntent.getBroadcast(context, (int) entry.id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
