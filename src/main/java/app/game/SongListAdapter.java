package app.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter that builds a {@link ScoreRowView} (title and stored count) for each {@link LessonItem}.
 */
public class SongListAdapter extends BaseAdapter {

	private Context context;
	private List<LessonItem> items;

	/**
	 * Constructor
	 * 
	 * @param c - The application context
	 * @param items - The items to be painted on the listview.
	 */
	public SongListAdapter(Context c, List<LessonItem> items) {
		this.context = c;
		this.items = items;

	}

	/**
	 * Returns the number of items in the list.
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * The item at the specified position.
	 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	/**
	 * Returns the item id at the specified position. In our case uses the
	 * position.
	 */
	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift if the list is reordered.
		return position;
	}

	/**
	 * Creates a new row view for the item at the specified position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a new row.
		LessonItem item = items.get(position);
		ScoreRowView view = new ScoreRowView(context, item);

		
		
		

		return view;

	}

}
