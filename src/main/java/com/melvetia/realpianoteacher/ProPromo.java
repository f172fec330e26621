/*
 * Shows a centered message and a button, both built in code. The button opens the store link with
 * ACTION_VIEW and finishes this activity, so leaving the store returns to whatever started it.
 */
package com.melvetia.realpianoteacher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pro promotion: the promotion text and a button to the pro version's store page. Nothing is
 * unlocked here.
 */
public class ProPromo extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(20, 20, 20, 20);

		TextView text = new TextView(this);
		text.setText(getResources().getString(R.string.get_pro_unlock_msg));
		// 20 is in scaled pixels, the default unit of setTextSize.
		text.setTextSize(20);
		text.setGravity(Gravity.CENTER);
		layout.addView(text);

		Button proButton = new Button(this);
		proButton.setText(getResources().getString(R.string.go_pro));
		proButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.pianoapp.full")));
				finish();
			}
		});
		layout.addView(proButton);
		setContentView(layout);
	}
}
