/*
 * Stand-in for an outside alarm-clock library that can't be had: one stored alarm (time, label, repeat days).
 */
package alarm;

public class AlarmEntry {
    public long id = -1;
    public int hour;
    public int minute;
    public String label = "";
    public boolean repeat;
    public boolean enabled;
    /** Index 0 is Sunday, 6 is Saturday. */
    final boolean[] days = new boolean[7];

    public void setDayEnabled(int day, boolean enabled) {
        days[day] = enabled;
    }

    public boolean isDayEnabled(int day) {
        return days[day];
    }
}
