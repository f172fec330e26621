/*
 * Stand-in for an outside alarm-clock library that can't be had: keeps the alarms in a small SQLite table.
 */
package alarm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps alarm entries in one SQLite table and packs the seven repeat days into a string of '0' and
 * '1' characters. loadAll reads the rows in id order, and save inserts or updates by id; each
 * closes the helper when it is done.
 */
public class AlarmStore extends SQLiteOpenHelper {

    public AlarmStore(Context context) {
        super(context, "alarms.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE alarms (_id INTEGER PRIMARY KEY AUTOINCREMENT, hour INTEGER, minute INTEGER,"
                + " label TEXT, repeat INTEGER, enabled INTEGER, days TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<AlarmEntry> loadAll() {
        List<AlarmEntry> entries = new ArrayList<AlarmEntry>();
        try (Cursor c = getReadableDatabase().query("alarms", null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                AlarmEntry entry = new AlarmEntry();
                entry.id = c.getLong(0);
                entry.hour = c.getInt(1);
                entry.minute = c.getInt(2);
                entry.label = c.getString(3);
                entry.repeat = c.getInt(4) != 0;
                entry.enabled = c.getInt(5) != 0;
                String days = c.getString(6);
                for (int day = 0; day < 7; day++)
                    entry.setDayEnabled(day, days.charAt(day) == '1');
                entries.add(entry);
            }
        }
        close();
        return entries;
    }

    /** Inserts a new entry, or updates the stored one with the same id. */
    public void save(AlarmEntry entry) {
        ContentValues values = new ContentValues();
        values.put("hour", entry.hour);
        values.put("minute", entry.minute);
        values.put("label", entry.label);
        values.put("repeat", entry.repeat ? 1 : 0);
        values.put("enabled", entry.enabled ? 1 : 0);
        StringBuilder days = new StringBuilder();
        for (int day = 0; day < 7; day++)
            days.append(entry.isDayEnabled(day) ? '1' : '0');
        values.put("days", days.toString());
        SQLiteDatabase db = getWritableDatabase();
        if (entry.id < 0)
            entry.id = db.insert("alarms", null, values);
        else
            db.update("alarms", values, "_id = ?", new String[] { String.valueOf(entry.id) });
        close();
    }
}
