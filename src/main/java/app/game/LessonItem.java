package app.game;

import android.content.Context;

/**
 * This is the single item in the listview that is painted. Each item in the
 * listview is painted based on the data that this class contains: a title and
 * a subtitle.
 */
public class LessonItem implements Comparable<LessonItem> {

	private String title;
	private String subtitle;

	/**
	 * Constructor, takes in the application context, the title at the top of
	 * the list item and a subtitle.
	 * 
	 * @param context
	 *            Application context
	 * @param title
	 *            Primary text
	 * @param subtitle
	 *            Secondary text
	 */
	public LessonItem(Context context, String title, String subtitle) {
		// context must be non-null, because getResources is called on it.
		super();
		this.title = title;
		this.subtitle = subtitle;

		// resources are fetched but not used
		context.getResources();

	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The subtitle has no setter, so it is fixed at construction.
	 */
	public String getSubtitle() {
		return subtitle;
	}

	@Override
	public int compareTo(LessonItem another) {
		// Every pair compares equal, so a stable sort such as Collections.sort leaves the order
		// unchanged.
		return 0;
	}

}
