package com.lanranor;

import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quameza.merchant.R;

/**
 * Recurring billing hub screen. It edits the invoice, description, reference and name fields, and
 * opens the schedule, payment, billing, shipping and help screens.
 */
public class RecurringBilling extends Activity {
	
	Button btn_requestauthnet;
	Button btn,schedule,payment_infoid,customerbilling,customershipping,recurringhelp_id;
	EditText reference,bnr,invoice,description;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recurringbilling);
		
		btn=(Button)findViewById(R.id.btnid);
		schedule=(Button)findViewById(R.id.payment_scheduleid);
		payment_infoid=(Button)findViewById(R.id.payment_infoid);
		customerbilling=(Button)findViewById(R.id.billing_infoid);
		customershipping=(Button)findViewById(R.id.customershipping_infoid);
		recurringhelp_id=(Button)findViewById(R.id.recurringhelp_id);
		btn_requestauthnet=(Button)findViewById(R.id.requestauthnet);
		// Asks for confirmation before submitting to the gateway. As written, both answers only
		// close the dialog.
		btn_requestauthnet.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(RecurringBilling.this);
				TextView title = new TextView(RecurringBilling.this);
				title.setText("LEADERS");
			
				title.setGravity(Gravity.CENTER);
				title.setTextSize(22);
				// Set up the custom title
			
				builder.setCustomTitle(title);

				TextView message = new TextView(RecurringBilling.this);
				message.setText("Do you want to submit the subscription request to the gateway?");
				message.setGravity(Gravity.CENTER);
				message.setTextSize(18);

				// Set up the custom message
				builder.setView(message);
				// The dialog cannot be dismissed by touching outside it; the user must choose Yes
				// or No.
				builder.setCancelable(false);
				builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					}
					});
				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					
					}
					});

				AlertDialog alert = builder.create();

				alert.show();
			
				
			}
		});
		
		reference=(EditText)findViewById(R.id.reference);
		bnr=(EditText)findViewById(R.id.bnr);
		invoice=(EditText)findViewById(R.id.invoice);
		description=(EditText)findViewById(R.id.description);
		// Fields are filled once, in onCreate. Values changed on other screens show up only when
		// this activity is created again.
		invoice.setText(StoreInfoGetSet_holdvalues.getInvoice());
		description.setText(StoreInfoGetSet_holdvalues.getDecription());
		// The reference field is stored as the item id, and bnr as the item name.
		reference.setText(StoreInfoGetSet_holdvalues.getItemid());
		bnr.setText(StoreInfoGetSet_holdvalues.getItemname());
		
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		schedule.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(RecurringBilling.this,PaymentSchedule.class);
				startActivity(intent);
			
				
			}
		});
		
		customerbilling.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(RecurringBilling.this,CustomerInfo.class);
				startActivity(intent);
				
				
			}
		});
		
		customershipping.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(RecurringBilling.this,ShippingInfo.class);
				startActivity(intent);
				
			}
		});
		
recurringhelp_id.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getApplicationContext(),Webview.class);
				// Opens the help page with the same "12" extra that PaymentSchedule sends.
				i.putExtra("v","12");
				
				startActivity(i);
			}
		});
		
payment_infoid.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(getApplicationContext(),PaymentInformation.class);
				startActivity(intent);
				
			}
		});
		
	}
	/**
	 * Saves the four text fields to the shared holder each time another screen opens over this
	 * one.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		StoreInfoGetSet_holdvalues.setInvoice(invoice.getText().toString());
		StoreInfoGetSet_holdvalues.setDecription(description.getText().toString());
		StoreInfoGetSet_holdvalues.setItemid(reference.getText().toString());
		StoreInfoGetSet_holdvalues.setItemname(bnr.getText().toString());
		
		
	}
	/**
	 * Left empty, so the back key is ignored. The done button finishes the activity.
	 */
	@Override
	public void onBackPressed() {
	}

}
