package app.game;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvetia.realpianoteacher.R;

/**
 * This is the row view painting the elements in each cell in the listview that
 * is created dynamically. Each item is painted based on the elements of each
 * {@link LessonItem} class.
 * 
 * @see LessonListAdapter
 * 
 */
public class LessonRowView extends LinearLayout {

	/**
	 * Creates the star icon and the text elements inside the cell.
	 * 
	 * @param context
	 *            Application context
	 * @param item
	 *            List item
	 */
	@SuppressWarnings("deprecation")
	public LessonRowView(Context context, final LessonItem item) {
		super(context);

		this.setOrientation(HORIZONTAL);
		this.setPadding(0, 0, 0, 19);
		
		

		// leftmost item in the list, the icon
		LayoutParams l1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		l1.setMargins(10, 0, 10, 0);

		ImageView mainIcon = new ImageView(context);
		
		// The subtitle must be non-null, since it is dereferenced here before the null check
		// below. "Lesson 10" has 9 characters, so it gets three stars; "Lesson 8" gets two.
		if (item.getSubtitle().equals("Lesson 9") || item.getSubtitle().length()>8)
			mainIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.three_stars));
		else
		mainIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.two_stars));
		

		// With a non-null subtitle already required above, this always adds the icon.
		if (item.getSubtitle()!=null)
			this.addView(mainIcon, l1);
		


		LayoutParams l = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(VERTICAL);
		ll.setGravity(Gravity.BOTTOM);
		
		// title
		TextView tvfirst = new TextView(context);
		tvfirst.setTextSize(20);
		tvfirst.setTextColor(Color.BLACK);

		tvfirst.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		tvfirst.setText(item.getTitle());
		ll.addView(tvfirst);

		
		RelativeLayout.LayoutParams l2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
	
		// Second item. Subtitle
		TextView tvsecond = new TextView(context);
		tvsecond.setTextSize(17);
		tvsecond.setText(item.getSubtitle());
		tvsecond.setTextColor(Color.parseColor("#808080"));
		
		tvsecond.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		
		
		RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The subtitle sits at the top left and the third item at the top right of the same
		// RelativeLayout.
		layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutParams5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams5.setMargins(10, 20, 10, 0);
		
		RelativeLayout rll = new RelativeLayout(context);
		
		// Third Item
				TextView tvthird = new TextView(context);
				tvthird.setTextSize(23);
				tvthird.setTextColor(Color.WHITE);

				tvthird.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				// A subtitle over 8 characters gets the must_learn background with no text, for
				// example "Lesson 11". "Lesson 10" is excluded and shows the play label instead.
				if (item.getSubtitle().length()>8 && !item.getSubtitle().equals("Lesson 10"))
				{
					tvthird.setBackgroundResource(R.drawable.must_learn);
					
				}
				else
				{
					tvthird.setText(context.getResources().getString(R.string.piano_songs_title_one));
					tvthird.setBackgroundResource(R.drawable.play_bg);
				}
				tvthird.setGravity(Gravity.CENTER);
				
				RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParams6.setMargins(10, 0, 10, 0);
				
				
		rll.addView(tvsecond, layoutParams5);
		
	
		rll.addView(tvthird, layoutParams6);
		
		// The subtitle and the label row sit under the title in the vertical layout.
		ll.addView(rll, l2);

		// Add the linear layout
		this.addView(ll, l);
	

	}

}
