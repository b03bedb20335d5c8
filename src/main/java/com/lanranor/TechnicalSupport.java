/*
 * Support menu screen. onCreate wires four buttons to onClick, and onClick matches the clicked
 * view against them by identity. Back finishes the screen, and the other three buttons start a
 * phone call, open a mail composer with the subject already filled in, or open the Help screen.
 */
package com.lanranor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.quameza.merchant.R;

public class TechnicalSupport extends Activity implements View.OnClickListener {
	Button btn, callleaderssupport, emailleaders, helpfiles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.technicalsupport);
		btn = (Button) findViewById(R.id.btnid);
		btn.setOnClickListener(this);
		callleaderssupport = (Button) findViewById(R.id.callleaderssupport);
		callleaderssupport.setOnClickListener(this);
		emailleaders = (Button) findViewById(R.id.emailleaders);
		emailleaders.setOnClickListener(this);
		helpfiles = (Button) findViewById(R.id.helpfiles);
		helpfiles.setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v == btn) {
			finish();
		}
		if (v == callleaderssupport) {
			// ACTION_CALL dials at once instead of showing the dialer. CallTest checks that the
			// target SDK is below 23, so the call permission is granted at install and not asked
			// for at run time.
			Intent phoneCallIntent = new Intent(Intent.ACTION_CALL);
			phoneCallIntent.setData(Uri.parse("tel:18005550100"));
			startActivity(phoneCallIntent);
		}
		if (v == emailleaders) {
			// ACTION_SENDTO with a mailto URI lets only mail apps handle the intent; the subject
			// travels as an extra.
			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@example.com"));
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Support request");
			startActivity(emailIntent);
		}
		if (v == helpfiles) {
			Intent i = new Intent(TechnicalSupport.this, Help.class);
			startActivity(i);
		}
	}
}
