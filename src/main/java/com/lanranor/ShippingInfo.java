/*
 * Edits one shipping record: name, company, address, state, zip, country, tax, freight, duty and
 * PO fields, plus a tax-exempt toggle. On creation the fields come from static holders in
 * StoreInfoGetSet_holdvalues, and intent extras, when present, replace them. onPause writes the
 * fields back to those holders, so the values survive leaving the screen. A confirmed save copies
 * the fields into a new GetSet_ShippingInfo and appends it to the static list liststoredb_si,
 * which the list screen opened by another button can show. The tax-exempt flag is kept as the
 * string "true" or "false".
 */
package com.lanranor;

import Commonutility.GetSet_ShippingInfo;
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
import android.widget.ToggleButton;

import com.quameza.merchant.R;

import java.util.ArrayList;

public class ShippingInfo extends Activity implements View.OnClickListener
{
Button btn,shippinghelp_id,clearsi,indatabase,databaseid;
	EditText firstnamesi, lastnamesi, companysi, addresssi,citysi,statesi,zipsi,countrysi,
	taxsi,freightsi,dutysi,posi;
	/**
	 * These hold the values read from the intent extras, one per field plus the tax-exempt flag.
	 */
	String firstnamesi_get, lastnamesi_get, companysi_get, addresssi_get,citysi_get,statesi_get,zipsi_get,countrysi_get,
	taxsi_get,taxexemptsi_get,freightsi_get,dutysi_get,posi_get;
	ToggleButton taxexemptsi;
	/**
	 * The toggle state is turned into this string each time it is stored, both in onPause and on
	 * save.
	 */
	String taxexempt_si;


    /**
     * Being static, the list outlives this activity and is shared by every instance; each
     * confirmed save appends a new entry without checking for duplicates, so saving the same data
     * twice gives two entries.
     */
    static ArrayList<GetSet_ShippingInfo> liststoredb_si = new ArrayList<GetSet_ShippingInfo>();
	/**
	 * This points only to the most recently saved entry; the list keeps the earlier ones.
	 */
	GetSet_ShippingInfo objstoredb_si;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shippinginfo);

		btn=(Button)findViewById(R.id.btnid);
		btn.setOnClickListener(this);
		
		shippinghelp_id=(Button)findViewById(R.id.shippinghelp_id);
		shippinghelp_id.setOnClickListener(this);
		
		clearsi=(Button)findViewById(R.id.clearsi);
		clearsi.setOnClickListener(this);
		
		indatabase=(Button)findViewById(R.id.indatabase);
		indatabase.setOnClickListener(this);
		
		databaseid=(Button)findViewById(R.id.databaseid);
		databaseid.setOnClickListener(this);
		
		firstnamesi=(EditText)findViewById(R.id.fullnamesi);
		lastnamesi=(EditText)findViewById(R.id.lastnamesi);
		companysi=(EditText)findViewById(R.id.companysi);
		addresssi=(EditText)findViewById(R.id.addresssi);
		citysi=(EditText)findViewById(R.id.citysi);
		statesi=(EditText)findViewById(R.id.statesi);
		zipsi=(EditText)findViewById(R.id.zipsi);
		countrysi=(EditText)findViewById(R.id.countrysi);
		taxsi=(EditText)findViewById(R.id.taxsi);
		taxexemptsi=(ToggleButton) findViewById(R.id.taxexemptsi);
		freightsi=(EditText)findViewById(R.id.freightsi);
		dutysi=(EditText)findViewById(R.id.dutysi);
		posi=(EditText)findViewById(R.id.posi);
		
		firstnamesi.setText(StoreInfoGetSet_holdvalues.getFirstname_si());
		lastnamesi.setText(StoreInfoGetSet_holdvalues.getLastname_si());
		companysi.setText(StoreInfoGetSet_holdvalues.getCompany_si());
		addresssi.setText(StoreInfoGetSet_holdvalues.getAddress_si());
		citysi.setText(StoreInfoGetSet_holdvalues.getCity_si());
		statesi.setText(StoreInfoGetSet_holdvalues.getState_si());
		zipsi.setText(StoreInfoGetSet_holdvalues.getZip_si());
		countrysi.setText(StoreInfoGetSet_holdvalues.getCountry_si());
		taxsi.setText(StoreInfoGetSet_holdvalues.getTax_si());
		freightsi.setText(StoreInfoGetSet_holdvalues.getFreight_si());
		dutysi.setText(StoreInfoGetSet_holdvalues.getDuty_si());
		posi.setText(StoreInfoGetSet_holdvalues.getPo_si());
		if(StoreInfoGetSet_holdvalues.getTaxexempt_si()=="true"){
			taxexemptsi.setChecked(true);
		}else{
			taxexemptsi.setChecked(false);
		}
		
		
		
		// getExtras returns null when the screen is started without extras, and then only the held
		// values are shown.
		Bundle extrs = getIntent().getExtras();
		
		// Values passed in the intent override the held values.
		if (extrs != null) {
		firstnamesi_get=extrs.getString("firstnamesi");
		lastnamesi_get=extrs.getString("lastnamesi");
		companysi_get=extrs.getString("companysi");
		addresssi_get=extrs.getString("addresssi");
		citysi_get=extrs.getString("citysi");
		statesi_get=extrs.getString("statesi");
		zipsi_get=extrs.getString("zipsi");
		countrysi_get=extrs.getString("countrysi");
		taxsi_get=extrs.getString("taxsi");
		taxexemptsi_get=extrs.getString("taxexemptsi");
		freightsi_get=extrs.getString("freightsi");
		dutysi_get=extrs.getString("dutysi");
		posi_get=extrs.getString("posi");
		
		
		
		// Bundle.getString returns null for a missing key, and setText with null leaves that field
		// empty, so any key left out of the extras clears the held value for that field.
		firstnamesi.setText(firstnamesi_get);
		lastnamesi.setText(lastnamesi_get);
		companysi.setText(companysi_get);
		addresssi.setText(addresssi_get);
		citysi.setText(citysi_get);
		statesi.setText(statesi_get);
		zipsi.setText(zipsi_get);
		countrysi.setText(countrysi_get);
		taxsi.setText(taxsi_get);
		freightsi.setText(freightsi_get);
		dutysi.setText(dutysi_get);
		posi.setText(posi_get);
		
		
		if (taxexemptsi_get.equals("true")){
			taxexemptsi.setChecked(true);
		}else{
			taxexemptsi.setChecked(false);
		}
		
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// The flag is stored in the same "true"/"false" format that onCreate reads back.
		if(taxexemptsi.isChecked())
		{
			taxexempt_si="true";				
		}
		else{
			taxexempt_si="false";
		}
		
		// Unlike the credentials in Settings, these values are stored untrimmed.
		StoreInfoGetSet_holdvalues.setFirstname_si(firstnamesi.getText().toString());
		StoreInfoGetSet_holdvalues.setLastname_si(lastnamesi.getText().toString());
		StoreInfoGetSet_holdvalues.setCompany_si(companysi.getText().toString());
		StoreInfoGetSet_holdvalues.setAddress_si(addresssi.getText().toString());
		StoreInfoGetSet_holdvalues.setCity_si(citysi.getText().toString());
		StoreInfoGetSet_holdvalues.setState_si(statesi.getText().toString());
		StoreInfoGetSet_holdvalues.setZip_si(zipsi.getText().toString());
		StoreInfoGetSet_holdvalues.setCountry_si(countrysi.getText().toString());
		StoreInfoGetSet_holdvalues.setTax_si(taxsi.getText().toString());
		StoreInfoGetSet_holdvalues.setTaxexempt_si(taxexempt_si);
		StoreInfoGetSet_holdvalues.setFreight_si(freightsi.getText().toString());
		StoreInfoGetSet_holdvalues.setDuty_si(dutysi.getText().toString());
		StoreInfoGetSet_holdvalues.setPo_si(posi.getText().toString());
		
		
		
	}

	@Override
	public void onClick(View v) {
		// finish still goes through onPause, so the fields are held before the screen closes.
		if(v==btn){
			finish();
			}
		 if(v==shippinghelp_id) {
			Intent i = new Intent(getApplicationContext(),Webview.class);

			i.putExtra("v", "11");

			startActivity(i);
		}
		 // Clearing empties only the fields; the held values change at the next onPause, and
		 // entries already saved to the list are untouched.
		 if(v==clearsi) {
			
			 AlertDialog.Builder builder = new AlertDialog.Builder(ShippingInfo.this);
				

				TextView title=new TextView(ShippingInfo.this);
				title.setText("NORTHWIND");
				title.setGravity(Gravity.CENTER);
				title.setTextSize(22.0f);		
				builder.setCustomTitle(title);


				TextView message=new TextView(ShippingInfo.this);
				

				message.setText("Do you want to clear the shipping info field?");
				message.setGravity(Gravity.CENTER);
				message.setTextSize(18.0f);	
				builder.setView(message);
				
				// The dialog closes only through its buttons, so the fields change only on an
				// explicit Yes.
				builder.setCancelable(false);	
				
				builder.setNegativeButton("No",  new DialogInterface.OnClickListener() {
				
					@Override
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					
					}
		   		});
		   		
		   		builder.setPositiveButton("Yes",  new DialogInterface.OnClickListener() {
				
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						firstnamesi.setText("");
						lastnamesi.setText("");
						companysi.setText("");
						addresssi.setText("");
						citysi.setText("");
						statesi.setText("");
						zipsi.setText("");
						countrysi.setText("");
						taxsi.setText("");
						// Unchecking the toggle stores "false" as the tax-exempt flag at the next
						// save or pause.
						taxexemptsi.setChecked(false);
						freightsi.setText("");
						dutysi.setText("");
						posi.setText("");
	
					}
		   		});
		   		AlertDialog alert = builder.create();
				alert.show();
		 			
		}	 
			 
		 // The save goes through two dialogs: a confirmation whose Yes adds the entry and then
		 // opens a second dialog reporting success; No leaves the list unchanged.
		 if(v==indatabase) {
		
		
		 AlertDialog.Builder builder = new AlertDialog.Builder(ShippingInfo.this);
	

		TextView title=new TextView(ShippingInfo.this);
		title.setText("NORTHWIND");
		title.setGravity(Gravity.CENTER);
		title.setTextSize(22.0f);		
		builder.setCustomTitle(title);


		TextView message=new TextView(ShippingInfo.this);
		

		message.setText("Save shipping info to database?");
		message.setGravity(Gravity.CENTER);
		message.setTextSize(18.0f);	
		builder.setView(message);
		
		builder.setCancelable(false);	
		
		builder.setPositiveButton("Yes",  new DialogInterface.OnClickListener() {
		
			@Override
			public void onClick(DialogInterface dialog, int id) {
			dialog.cancel();


			// The flag is worked out again here because onPause may not have run since the toggle
			// last changed.
			if(taxexemptsi.isChecked())
			{
				taxexempt_si="true";				
			}
			else{
				taxexempt_si="false";
			}
			

				// A new object is made for each save, so later edits to the fields do not change
				// entries already in the list.
				objstoredb_si = new GetSet_ShippingInfo();
			
			objstoredb_si.setFirstname_si(firstnamesi.getText().toString());
			objstoredb_si.setLastname_si(lastnamesi.getText().toString());
			objstoredb_si.setCompany_si(companysi.getText().toString());
			objstoredb_si.setAddress_si(addresssi.getText().toString());
			objstoredb_si.setCity_si(citysi.getText().toString());
			objstoredb_si.setState_si(statesi.getText().toString());
			objstoredb_si.setZip_si(zipsi.getText().toString());
			objstoredb_si.setCountry_si(countrysi.getText().toString());
			objstoredb_si.setTax_si(taxsi.getText().toString());
			objstoredb_si.setTaxexempt_si(taxexempt_si);
			objstoredb_si.setFreight_si(freightsi.getText().toString());
			objstoredb_si.setDuty_si(dutysi.getText().toString());
			objstoredb_si.setPo_si(posi.getText().toString());
		

			// Entries are appended at the end, so the list keeps them in the order they were
			// saved.
			liststoredb_si.add(objstoredb_si);
			
			
			 // The success dialog is built inside the first dialog's Yes handler, after that
			 // dialog has been cancelled.
			 AlertDialog.Builder builder1 = new AlertDialog.Builder(ShippingInfo.this);
			

			TextView title1=new TextView(ShippingInfo.this);
			title1.setText("NORTHWIND");
			title1.setGravity(Gravity.CENTER);
			title1.setTextSize(22.0f);		
			builder1.setCustomTitle(title1);


			TextView message1=new TextView(ShippingInfo.this);
			

			message1.setText("Shipping info was saved to database.");
			message1.setGravity(Gravity.CENTER);
			message1.setTextSize(18.0f);	
			builder1.setView(message1);
			
			builder1.setCancelable(false);	
			
			builder1.setPositiveButton("Ok",  new DialogInterface.OnClickListener() {
			
				@Override
				public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				}
			});	
			
			AlertDialog alert2 = builder1.create();
			alert2.show();

			}
		});	
		
		builder.setNegativeButton("No",  new DialogInterface.OnClickListener() {
		
			@Override
			public void onClick(DialogInterface dialog, int id) {
			dialog.cancel();
			}
		});
		
		AlertDialog alert2 = builder.create();
		alert2.show();

  
	}
	 // The list screen is started from the application context rather than from this activity.
	 if(v==databaseid) {
		 Intent i = new Intent(getApplicationContext(),List_StoreInfoDatabase_shippingInfo.class);
			startActivity(i);
	 }	
			

		}

	
	// The hardware back key is ignored; the screen is left through its own back button.
	@Override
	public void onBackPressed()
	{

	}


}
