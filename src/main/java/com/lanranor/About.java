/*
 * Shows an about screen whose back button closes it and whose call icon dials a fixed number; the
 * hardware back key does nothing here, so the on-screen button is the way to leave.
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

public class About extends Activity implements View.OnClickListener{
	
Button backabout;
ImageView ivCall;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		backabout=(Button)findViewById(R.id.backabout);
		backabout.setOnClickListener(this);
		ivCall = (ImageView) findViewById(R.id.ivCall);
        ivCall.setOnClickListener(this);
	}

	public void onClick(View v) {
		if(v==backabout)
		{
			finish();
		}
		if (v == ivCall) {
            phoneCall();
        }
	}
	@Override
    public void onBackPressed(){
       // Back navigation is disabled on this screen
    }
	/**
	 * ACTION_CALL places the call at once instead of opening the dialer, which Android only allows
	 * when the app holds the CALL_PHONE permission.
	 */
	private void phoneCall() {
        String phoneCallUri = "tel:18005550100";

        Intent phoneCallIntent = new Intent(Intent.ACTION_CALL);
        phoneCallIntent.setData(Uri.parse(phoneCallUri));

        startActivity(phoneCallIntent);
    }
}
