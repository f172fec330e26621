/*
 * Constant ints: tab indices 0 to 5, form indices 0 to 2, and two fixed arrays of six and three
 * raw int values.
 */
package app.res;

public final class ResourceIds {

	public static final int TAB_PLAY = 0, TAB_SONGS = 1, TAB_LESSONS = 2, TAB_SCORES = 3,
							TAB_STARS = 4, TAB_HELP=5;

	public static final int FORM_FIRST = 0, FORM_SECOND = 1, FORM_THIRD = 2;

	public static final int[] iconIds = { 2130903156,
			2130903157, 2130903158,
			2130903159, 2130903160,
			2130903161 };

	public static final int[] badgeIds = { 2130903154,
			2130903162, 2130903163 };

}
