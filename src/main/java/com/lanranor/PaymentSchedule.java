/*
 * Edits the recurring payment schedule: the billing interval, the count and amount of regular
 * payments, the count and amount of trial payments, and a start date chosen through a
 * CustomDatePicker. onCreate fills the fields from StoreInfoGetSet_holdvalues and onPause writes
 * them back. RecurringBilling.subscriptionXml later reads those stored values, so the schedule
 * outlives this screen.
 */
package com.lanranor;

import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quameza.merchant.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PaymentSchedule extends Activity implements View.OnClickListener {
	
	/**
	 * The date the picker opens on. Done copies the chosen year, month and day into it, so
	 * reopening the picker starts at the last choice while its time of day stays as created.
	 */
	Calendar dateandtime;
	Button btn,clearid,paymentschedulehelp_id;
	EditText interval,pmts,pmtstwo,trialpmts,trialpmtstwo;
	TextView startdate;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paymentschedule);
		dateandtime=Calendar.getInstance(Locale.US);
		
		
		btn=(Button)findViewById(R.id.btnid);
		btn.setOnClickListener(this);
		
		paymentschedulehelp_id=(Button)findViewById(R.id.paymentschedulehelp_id);
		paymentschedulehelp_id.setOnClickListener(this);
		
		clearid=(Button)findViewById(R.id.clearid);
		clearid.setOnClickListener(this);
		
		startdate=(TextView)findViewById(R.id.startdate);
		startdate.setOnClickListener(this);
		
		interval=(EditText)findViewById(R.id.interval);
		pmts=(EditText)findViewById(R.id.pmts);
		pmtstwo=(EditText)findViewById(R.id.pmtstwo);
		trialpmts=(EditText)findViewById(R.id.trialpmts);
		trialpmtstwo=(EditText)findViewById(R.id.trialpmtstwo);
		

		// Every field is refilled from the stored values; the two "two" amount fields start at
		// "0.00" while nothing is stored for them.
		interval.setText(StoreInfoGetSet_holdvalues.getInterval_ps());
		pmts.setText(StoreInfoGetSet_holdvalues.getPmts_ps());
		pmtstwo.setText(StoreInfoGetSet_holdvalues.getPmtstwo_ps() == null ? "0.00" : StoreInfoGetSet_holdvalues.getPmtstwo_ps());
		trialpmts.setText(StoreInfoGetSet_holdvalues.getTrialpmts_ps());
		trialpmtstwo.setText(StoreInfoGetSet_holdvalues.getTrialpmtstwo_ps() == null ? "0.00" : StoreInfoGetSet_holdvalues.getTrialpmtstwo_ps());
		// An empty stored date leaves the layout's own text in place.
		if(!StoreInfoGetSet_holdvalues.getStartdate_ps().equals("")){
			
			startdate.setText(StoreInfoGetSet_holdvalues.getStartdate_ps());
		}
				
	}
	@Override
	protected void onPause() {
		// Stores every field as it stands, including the empties left by a clear. RecurringBilling
		// builds its request from these stored values, not from this screen's views.
		super.onPause();
		StoreInfoGetSet_holdvalues.setInterval_ps(interval.getText().toString());
		StoreInfoGetSet_holdvalues.setPmts_ps(pmts.getText().toString());
		StoreInfoGetSet_holdvalues.setPmtstwo_ps(pmtstwo.getText().toString());
		StoreInfoGetSet_holdvalues.setTrialpmts_ps(trialpmts.getText().toString());
		StoreInfoGetSet_holdvalues.setTrialpmtstwo_ps(trialpmtstwo.getText().toString());
		StoreInfoGetSet_holdvalues.setStartdate_ps(startdate.getText().toString());
	}
	
	/**
	 * Back is ignored, so btn is the only way out of this screen.
	 */
	@Override
	public void onBackPressed() {
	}
	@Override
	public void onClick(View v) {
		
		if(v==btn){
			
			finish();
		}
		if(v==paymentschedulehelp_id){
			
		    Intent i=new Intent(getApplicationContext(),Webview.class);
		    // Sends the same extra as RecurringBilling's help button.
		    i.putExtra("v","12");
		    startActivity(i);
			
		}
		
		if(v==startdate){
			
			CustomDatePicker dp=new CustomDatePicker(PaymentSchedule.this, dateandtime, new CustomDatePicker.DatePickerListner() {
				
				@Override
				public void OnDoneButton(Dialog datedialog, Calendar c) {
					datedialog.dismiss();
					dateandtime.set(Calendar.YEAR, c.get(Calendar.YEAR));
					dateandtime.set(Calendar.MONTH, c.get(Calendar.MONTH));
					dateandtime.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
					// Written as full month name, two-digit day and four-digit year.
					// RecurringBilling parses this same pattern back into a year-month-day date,
					// so the two patterns must change together.
					startdate.setText(new SimpleDateFormat("MMMM dd yyyy").format(c.getTime()));
				}
				
				@Override
				public void OnCancelButton(Dialog datedialog) {
					datedialog.dismiss();
				}
			});
			dp.show();
		}
		
		if(v==clearid){
			
			// Only the views are emptied here; the store keeps its old values until onPause saves
			// these empties.
			interval.setText("");
			pmts.setText("");
			pmtstwo.setText("");
			trialpmts.setText("");
			trialpmtstwo.setText("");
			startdate.setText("");
			
		}
		
	}

}
