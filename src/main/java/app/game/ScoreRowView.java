/*
 * Builds one horizontal list row: a left ImageView, added only when the item's subtitle is
 * non-null, then a vertical column. The column shows the title in 22sp regular black above the
 * subtitle in 20sp bold gray. ScoreListAdapter and SongListAdapter each create a new row on every
 * getView call.
 */
package app.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ScoreRowView extends LinearLayout {

	@SuppressWarnings("deprecation")
	public ScoreRowView(Context context, final LessonItem item) {
		super(context);

		this.setOrientation(HORIZONTAL);
		// Left padding of 20 and bottom padding of 19 put space before the icon and between
		// stacked rows.
		this.setPadding(20, 0, 0, 19);
		
		

		// icon
		LayoutParams l3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		l3.setMargins(10, 0, 10, 0);

		ImageView leftIcon = new ImageView(context);
		
		
		// the subtitle is parsed, but the result is not used
		try {
			
			if (item.getSubtitle()!=null)
				Integer.parseInt(item.getSubtitle());
			
		} catch (NumberFormatException ex)
		{
			
		}
		
		

		if (item.getSubtitle()!=null)
			this.addView(leftIcon, l3);
		


		LayoutParams l = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(VERTICAL);
		// Bottom gravity keeps the title and subtitle at the foot of the column when the row is
		// taller than the text.
		ll.setGravity(Gravity.BOTTOM);

		// title item
		TextView tvfirst = new TextView(context);
		tvfirst.setTextSize(22);
		tvfirst.setTextColor(Color.BLACK);

		tvfirst.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
		tvfirst.setText(item.getTitle());
		ll.addView(tvfirst);

		// Second Item
		TextView tvsecond = new TextView(context);
		tvsecond.setTextSize(20);
		tvsecond.setText(item.getSubtitle());
		tvsecond.setTextColor(Color.parseColor("#808080"));

		tvsecond.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

		ll.addView(tvsecond);
		
		

		// Add the linear layout
		this.addView(ll, l);
	

	}

}
