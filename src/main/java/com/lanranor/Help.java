/*
 * Shows a screen of help topics, each a tappable TextView, plus an on-screen back button. onCreate
 * binds every view and registers this activity as their single click listener. onClick matches the
 * tapped view by reference and starts Webview with a String extra "v" holding that topic's number,
 * "1" through "18". The back button finishes the activity, while an empty onBackPressed swallows
 * the hardware back key.
 */
package com.lanranor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.quameza.merchant.R;

public class Help extends Activity implements View.OnClickListener {

	/**
	 * Topic views, each assigned in onCreate and compared by reference in onClick; a field left
	 * unassigned would stay null and never match.
	 */
	TextView submitcharge,changepin,capture,credit,voidc,addtip,clearfields,emailreciept,orderinfo,
	customerinfo,shippinginfo,recurringbilling,rca,demoaccount,tt,api,authorizeonly,pinsecurity;
	ListView listone,listtwo,listthree;
	Button back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call; otherwise every lookup returns null
		// and the following setOnClickListener throws.
		setContentView(R.layout.help);
		submitcharge=(TextView)findViewById(R.id.submitcharge);
		// The same listener, this activity, serves every topic and the back button, so onClick
		// must tell them apart by identity.
		submitcharge.setOnClickListener(this);
		authorizeonly=(TextView) findViewById(R.id.authorizeonly);
		authorizeonly.setOnClickListener(this);
		capture=(TextView) findViewById(R.id.capture);
		capture.setOnClickListener(this);
		credit=(TextView) findViewById(R.id.credit);
		credit.setOnClickListener(this);
		voidc=(TextView) findViewById(R.id.voidc);
		voidc.setOnClickListener(this);
		addtip=(TextView) findViewById(R.id.addtip);
		addtip.setOnClickListener(this);
		clearfields=(TextView) findViewById(R.id.clearfields);
		clearfields.setOnClickListener(this);
		emailreciept=(TextView) findViewById(R.id.emailreciept);
		emailreciept.setOnClickListener(this);
		orderinfo=(TextView) findViewById(R.id.orderinfo);
		orderinfo.setOnClickListener(this);
		customerinfo=(TextView) findViewById(R.id.customerinfo);
		customerinfo.setOnClickListener(this);
		shippinginfo=(TextView) findViewById(R.id.shippinginfo);
		shippinginfo.setOnClickListener(this);
		recurringbilling=(TextView) findViewById(R.id.recurringbilling);
		recurringbilling.setOnClickListener(this);
		rca=(TextView) findViewById(R.id.rca);
		rca.setOnClickListener(this);
		demoaccount=(TextView) findViewById(R.id.demoaccount);
		demoaccount.setOnClickListener(this);
		tt=(TextView) findViewById(R.id.tt);
		tt.setOnClickListener(this);
		api=(TextView) findViewById(R.id.api);
		api.setOnClickListener(this);
		changepin=(TextView) findViewById(R.id.changepin);
		changepin.setOnClickListener(this);
		pinsecurity=(TextView) findViewById(R.id.pinsecurity);
		pinsecurity.setOnClickListener(this);
		
		back=(Button)findViewById(R.id.btnid);
		back.setOnClickListener(this);

	}
	/**
	 * Leaving this empty means the hardware back key does nothing here; only the back button
	 * closes the screen.
	 */
	@Override
	public void onBackPressed() {
		
	}
	@Override
	public void onClick(View v) {
		// Each test is a separate if, not else-if, so every comparison runs; only the block whose
		// field is the same object as v starts an activity.
		if(v==submitcharge)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			// The topic number travels as a String, for example "1", not as an int, under the key
			// "v".
			i.putExtra("v", "1");
			startActivity(i);
			
		}
		if(v==authorizeonly)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "2");
			startActivity(i);
			
		}
		if(v==capture)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "3");
			startActivity(i);
			
		}
		if(v==credit)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "4");
			startActivity(i);
			
		}if(v==voidc)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "5");
			startActivity(i);
			
		}if(v==addtip)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "6");
			startActivity(i);
			
		}if(v==clearfields)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "7");
			startActivity(i);
			
		}if(v==emailreciept)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "8");
			startActivity(i);
			
		}if(v==orderinfo)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "9");
			startActivity(i);
			
		}if(v==customerinfo)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "10");
			startActivity(i);
			
		}if(v==shippinginfo)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "11");
			startActivity(i);
			
		}if(v==recurringbilling)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "12");
			startActivity(i);
			
		}if(v==rca)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "13");
			startActivity(i);
			
		}if(v==demoaccount)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "14");
			startActivity(i);
			
		}if(v==tt)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "15");
			startActivity(i);
			
		}if(v==api)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "16");
			startActivity(i);
			
		}
		
		// Numbers follow the order of these branches, not the field list: changepin, declared
		// second, gets "17" and pinsecurity gets "18".
		if(v==changepin)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "17");
			startActivity(i);
			
		}if(v==pinsecurity)
		{
			Intent i=new Intent(getApplicationContext(),Webview.class);
			i.putExtra("v", "18");
			startActivity(i);
			
		}
		
		if(v==back)
		{
			// Closes this screen and returns to whichever activity is below it in the task.
			finish();
		}
	}

}
