/*
 * Shows seven payment fields whose text survives leaving the screen. onCreate fills them from the
 * static StoreInfoGetSet_holdvalues holder and onPause writes them back, so the form and the
 * holder stay in step across visits within one process. A help button opens Webview with "v" set
 * to "12", the back button finishes, and the hardware back key does nothing.
 */
package com.lanranor;

import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quameza.merchant.R;

public class PaymentInformation extends Activity implements View.OnClickListener {

	Button btn,payinfo_helpid, paymentinfo_btnback;
	
	EditText paymentinfo_etrequired,paymentinfo_etmm;
	EditText paymentinfo_etyyyy,paymentinfo_etrequiredsecond,paymentinfo_etrequiredthird;
	EditText paymentinfo_etrequiredfourth,paymentinfo_etoptional;

	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paymentinformation);
		
		
		payinfo_helpid = (Button)findViewById(R.id.payinfo_helpid);
		payinfo_helpid.setOnClickListener(this);
		
		paymentinfo_btnback = (Button)findViewById(R.id.paymentinfo_btnback);
		paymentinfo_btnback.setOnClickListener(this);
		
		paymentinfo_etrequired = (EditText)findViewById(R.id.paymentinfo_etrequired);
		paymentinfo_etmm = (EditText)findViewById(R.id.paymentinfo_etmm);
		paymentinfo_etyyyy = (EditText)findViewById(R.id.paymentinfo_etyyyy);
		paymentinfo_etrequiredsecond = (EditText)findViewById(R.id.paymentinfo_etrequiredsecond);
		paymentinfo_etrequiredthird = (EditText)findViewById(R.id.paymentinfo_etrequiredthird); 
		paymentinfo_etrequiredfourth = (EditText)findViewById(R.id.paymentinfo_etrequiredfourth);
		paymentinfo_etoptional = (EditText)findViewById(R.id.paymentinfo_etoptional);
		
		// Filled only after every findViewById, since each setText needs its view; on a first
		// visit the fields show whatever the holder starts with.
		paymentinfo_etrequired.setText(StoreInfoGetSet_holdvalues.getPaymentinfo_etrequired_pi());
		paymentinfo_etmm.setText(StoreInfoGetSet_holdvalues.getPaymentinfo_etmm_pi());
		paymentinfo_etyyyy.setText(StoreInfoGetSet_holdvalues.getPaymentinfo_etyyyy_pi());
		paymentinfo_etrequiredsecond.setText(StoreInfoGetSet_holdvalues.getPaymentinfo_etrequiredsecond_pi());
		paymentinfo_etrequiredthird.setText(StoreInfoGetSet_holdvalues.getPaymentinfo_etrequiredthird_pi());
		paymentinfo_etrequiredfourth.setText(StoreInfoGetSet_holdvalues.getPaymentinfo_etrequiredfourth_pi());
		paymentinfo_etoptional.setText(StoreInfoGetSet_holdvalues.getPaymentinfo_etoptional_pi());
		
	}
	
    /**
     * Runs on finish as well as when another screen covers this one, so text typed before pressing
     * help is also kept.
     */
    protected void onPause() {
        super.onPause();
		StoreInfoGetSet_holdvalues.setPaymentinfo_etrequired_pi(paymentinfo_etrequired.getText().toString());
		StoreInfoGetSet_holdvalues.setPaymentinfo_etmm_pi(paymentinfo_etmm.getText().toString());
		StoreInfoGetSet_holdvalues.setPaymentinfo_etyyyy_pi(paymentinfo_etyyyy.getText().toString());
		StoreInfoGetSet_holdvalues.setPaymentinfo_etrequiredsecond_pi(paymentinfo_etrequiredsecond.getText().toString());
		StoreInfoGetSet_holdvalues.setPaymentinfo_etrequiredthird_pi(paymentinfo_etrequiredthird.getText().toString());
		StoreInfoGetSet_holdvalues.setPaymentinfo_etrequiredfourth_pi(paymentinfo_etrequiredfourth.getText().toString());
		StoreInfoGetSet_holdvalues.setPaymentinfo_etoptional_pi(paymentinfo_etoptional.getText().toString());

   	}


	/**
	 * Compares by identity; a click on either button runs only its own branch.
	 */
	public void onClick(View v) {
		
		if(v==payinfo_helpid){
							
			Intent i = new Intent(this.getApplicationContext(), Webview.class);
			i.putExtra("v", "12");
			startActivity(i);
			
		}
		
		if(v==paymentinfo_btnback){
			
			// finish() leads to onPause, which saves the fields before the screen closes.
			finish();
			
		}
		
	}

	
	/**
	 * The empty override keeps the back key from closing the screen; paymentinfo_btnback is the
	 * exit.
	 */
	public void onBackPressed() {
		
		}
}
