/*
 * Shows an account screen where one button replaces this screen with the contact request screen,
 * two controls dial the same fixed number, and one button closes the screen. The hardware back key
 * is ignored, so leaving goes through these buttons.
 */
package com.lanranor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.quameza.merchant.R;

public class Account extends Activity implements View.OnClickListener {
	Button btn, callreadersnow, back;
	ImageView ivCall;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account);
		btn = (Button) findViewById(R.id.rtc);
		btn.setOnClickListener(this);
		callreadersnow = (Button) findViewById(R.id.callreadersnow);
		callreadersnow.setOnClickListener(this);
		back = (Button) findViewById(R.id.btnid);
		back.setOnClickListener(this);
		
		ivCall = (ImageView) findViewById(R.id.imtwo);
		ivCall.setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v == btn) {
			Intent i = new Intent(Account.this, RequestContact.class);
			// finish comes before startActivity so this screen leaves the back stack and closing
			// the contact screen does not return here; the new activity still starts because
			// finish only schedules the teardown.
			finish();
			startActivity(i);
		}
		if (v == callreadersnow) {
			phoneCall();
		}
		if (v == back) {
			finish();
		}
		if (v == ivCall) {
			phoneCall();
		}
	}
	private void phoneCall() {
        String phoneCallUri = "tel:18005550100";

        Intent phoneCallIntent = new Intent(Intent.ACTION_CALL);
        phoneCallIntent.setData(Uri.parse(phoneCallUri));

        startActivity(phoneCallIntent);
    }
	@Override
    public void onBackPressed(){
       // Back navigation is disabled on this screen
    }
	
}
