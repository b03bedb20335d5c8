/*
 * Edits one email address shared through GetSet with the customer info screen: onCreate loads it
 * and onPause writes the current text back. The back button closes the screen only when the field
 * is empty or holds a valid address, and the help button opens the web view screen with "v" set to
 * "8".
 */
package com.lanranor;

import Commonutility.GetSet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quameza.merchant.R;

public class EmailAddress extends Activity implements View.OnClickListener {

	Button btn;
	EditText emailbox;
	Button submitemail;
	Button eahelpid;
	String email;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.emailaddress);
		btn = (Button) findViewById(R.id.btnid);
		btn.setOnClickListener(this);
		eahelpid=(Button)findViewById(R.id.eahelpid);
		eahelpid.setOnClickListener(this);
		emailbox = (EditText) findViewById(R.id.emailbox);
		email = GetSet.getEmail();
		if (email != "") {
			emailbox.setText(GetSet.getEmail());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The text is stored whether or not it is valid, so an invalid address still reaches
		// GetSet when the screen is paused.
		if (!emailbox.getText().toString().equals("")) {
			GetSet.setEmail(emailbox.getText().toString());
		}else{
			GetSet.setEmail("");
		}
	}

	public static final boolean isValidEmail(CharSequence target) {
		if (target == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target)
					.matches();
		}
	}

	public void onClick(View v) {
		if (v == btn) {
			// An empty field or a valid address goes back; any other address stays to be mended.
			if (emailbox.getText().toString().matches("") || isValidEmail(emailbox.getText().toString())) {
				finish();
			} else {
				Toast.makeText(getApplicationContext(), "Enter a valid Email", Toast.LENGTH_LONG).show();
			}
		}
		if (v == eahelpid) {
			Intent i = new Intent(getApplicationContext(), Webview.class);
			i.putExtra("v", "8");
			startActivity(i);
		 }
	}
	
	@Override
    public void onBackPressed(){
       // Back navigation is disabled on this screen
    }
}
