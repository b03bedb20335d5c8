/*
 * Shows a customer billing screen whose back button opens the recurring billing screen and whose
 * help button opens the web view screen with extra "v" set to "10".
 */
package com.lanranor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.quameza.merchant.R;

public class CustomerBillingInformation extends Activity implements
		View.OnClickListener {
	Button btn,customerbillinghelp_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customerbillinginformation);
		btn = (Button) findViewById(R.id.btnid);
		btn.setOnClickListener(this);
		customerbillinghelp_id=(Button)findViewById(R.id.customerbillinghelp_id);
		customerbillinghelp_id.setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v == btn) {
			// A new RecurringBilling screen is started on top instead of finishing this one, so
			// each press adds to the back stack.
			Intent i = new Intent(this, RecurringBilling.class);
			startActivity(i);
		}
		
		if (v == customerbillinghelp_id) {
			Intent i = new Intent(getApplicationContext(), Webview.class);
			i.putExtra("v", "10");
			startActivity(i);
		}
	}
}
