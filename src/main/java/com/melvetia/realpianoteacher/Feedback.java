/*
 * Builds its layout in code: a five-line text box and a Send button. Send opens a chooser for apps
 * that handle a mailto link to the feedback address, with the app name as subject and the typed
 * text as body, then finishes this activity.
 */
package com.melvetia.realpianoteacher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Feedback: a text box and a Send button that hands the text to the user's mail app, addressed to
 * R.string.feedback_email.
 */
public class Feedback extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.request_feedback));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(20, 20, 20, 20);

		final EditText text = new EditText(this);
		text.setHint(getResources().getString(R.string.feedback_hint));
		text.setMinLines(5);
		layout.addView(text);

		Button send = new Button(this);
		send.setText(getResources().getString(R.string.feedback_send));
		send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that
				// scheme.
				Intent mail = new Intent(Intent.ACTION_SENDTO,
						Uri.parse("mailto:" + getResources().getString(R.string.feedback_email)));
				mail.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
				mail.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
				startActivity(Intent.createChooser(mail, getResources().getString(R.string.feedback_send)));
				// Finishing right after starting the chooser discards the text whether or not the
				// mail is sent.
				finish();
			}
		});
		layout.addView(send);
		setContentView(layout);
	}
}
