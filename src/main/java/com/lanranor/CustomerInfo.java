/*
 * Edits one customer's contact fields and keeps them across visits through static holders.
 * onCreate fills the fields from StoreInfoGetSet_holdvalues and GetSet, then lets intent extras
 * overwrite them; onPause writes the current text back, so the next visit shows what was typed.
 * Confirm dialogs either clear every field or append a GetSet_CustomerInfo snapshot to the static
 * liststoredb_ci, and another button opens List_StoreInfoDatabase_CustInfo.
 */
package com.lanranor;

import Commonutility.GetSet;
import Commonutility.GetSet_CustomerInfo;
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

import java.util.ArrayList;

public class CustomerInfo extends Activity implements View.OnClickListener {
	/**
	 * Copies of the intent extras, filled only when the activity was started with extras.
	 */
	String firstnameci_get,lastnameci_get,companyci_get,addressci_get,cityci_get,stateci_get,zipci_get,countryci_get,phoneci_get;
	String faxci_get,custci_get,emailci_get;
	
	EditText firstnameci,lastnameci,companyci, addressci,cityci,stateci,zipci,
			 countryci,phoneci,faxci,custci;
	
	Button btn, helpcustomerinfo,clearci,customerhelp_id,indatabase_ci,databaseid;
	
	String email;
	
	EditText emailci;

	/**
	 * Latest saved snapshot; each confirmed save replaces it with a new object, so earlier
	 * snapshots remain only in liststoredb_ci.
	 */
	GetSet_CustomerInfo objstoredb_ci;
	/**
	 * Static, so entries outlive any one instance of this activity; each confirmed save appends
	 * one entry with no duplicate check, so saving unchanged fields twice adds two equal entries.
	 */
	static ArrayList<GetSet_CustomerInfo> liststoredb_ci = new ArrayList<GetSet_CustomerInfo>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customerinfo);
		
		btn = (Button) findViewById(R.id.btnid);
		btn.setOnClickListener(this);
		
		customerhelp_id=(Button)findViewById(R.id.customerhelp_id);
		customerhelp_id.setOnClickListener(this);
		
		helpcustomerinfo = (Button) findViewById(R.id.helpcustomerinfo);
		helpcustomerinfo.setOnClickListener(this);
		clearci = (Button) findViewById(R.id.clearci);
		clearci.setOnClickListener(this);
		
		indatabase_ci = (Button) findViewById(R.id.indatabase_ci);
		indatabase_ci.setOnClickListener(this);
		
		databaseid=(Button) findViewById(R.id.databaseid);
		databaseid.setOnClickListener(this);
		
		firstnameci = (EditText) findViewById(R.id.firstnameci);
		lastnameci = (EditText) findViewById(R.id.lastnameci);
		companyci = (EditText) findViewById(R.id.companyci);
		addressci = (EditText) findViewById(R.id.addressci);
		cityci = (EditText) findViewById(R.id.cityci);
		stateci = (EditText) findViewById(R.id.stateci);
		zipci = (EditText) findViewById(R.id.zipci);
		countryci = (EditText) findViewById(R.id.countryci);
		phoneci = (EditText) findViewById(R.id.phoneci);
		faxci = (EditText) findViewById(R.id.faxci);
		custci = (EditText) findViewById(R.id.custci);
		
		emailci = (EditText) findViewById(R.id.emailci);
		
		// The email comes from GetSet, which the email address screen also reads and writes, so an
		// address typed on either screen shows on both.
		email = GetSet.getEmail();
		if (email != "") {
			emailci.setText(GetSet.getEmail());
		}
		
		// These getters restore what onPause stored on the previous visit.
		firstnameci.setText(StoreInfoGetSet_holdvalues.getFirstname_ci());
		lastnameci.setText(StoreInfoGetSet_holdvalues.getLastname_ci());
		companyci.setText(StoreInfoGetSet_holdvalues.getCompany_ci());
		addressci.setText(StoreInfoGetSet_holdvalues.getAddress_ci());
		cityci.setText(StoreInfoGetSet_holdvalues.getCity_ci());
		stateci.setText(StoreInfoGetSet_holdvalues.getState_ci());
		zipci.setText(StoreInfoGetSet_holdvalues.getZip_ci());
		countryci.setText(StoreInfoGetSet_holdvalues.getCountry_ci());
		phoneci.setText(StoreInfoGetSet_holdvalues.getPhone_ci());
		faxci.setText(StoreInfoGetSet_holdvalues.getFax_ci());
		custci.setText(StoreInfoGetSet_holdvalues.getCustomer_ci());
		
		/* values passed in the intent extras override the held values */
		Bundle extrs = getIntent().getExtras();
		// When extras are present every field is overwritten, and getString returns null for any
		// key the sender left out, which setText shows as an empty field.
		if (extrs != null) {
			firstnameci_get = extrs.getString("firstnameci");
			lastnameci_get = extrs.getString("lastnameci");
			companyci_get = extrs.getString("companyci");
			addressci_get = extrs.getString("addressci");
			cityci_get = extrs.getString("cityci");
			stateci_get = extrs.getString("stateci");
			zipci_get = extrs.getString("zipci");
			countryci_get = extrs.getString("countryci");
			phoneci_get = extrs.getString("phoneci");
			faxci_get = extrs.getString("faxci");
			custci_get = extrs.getString("custci");
			emailci_get = extrs.getString("emailci");

			firstnameci.setText(firstnameci_get);
			lastnameci.setText(lastnameci_get);
			companyci.setText(companyci_get);
			addressci.setText(addressci_get);
			cityci.setText(cityci_get);
			stateci.setText(stateci_get);
			zipci.setText(zipci_get);
			countryci.setText(countryci_get);
			phoneci.setText(phoneci_get);
			faxci.setText(faxci_get);
			custci.setText(custci_get);
			emailci.setText(emailci_get);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// An empty field stores "" and any other text stores itself, so GetSet ends up holding
		// exactly what the field shows.
		if (!emailci.getText().toString().equals("")) {
		    GetSet.setEmail(emailci.getText().toString());
		}else{
			GetSet.setEmail("");
		}
		
		// Saving in onPause rather than on a button means any way of leaving, including opening
		// Help or the web view, keeps the typed values for the next onCreate.
		StoreInfoGetSet_holdvalues.setFirstname_ci(firstnameci.getText().toString());
		StoreInfoGetSet_holdvalues.setLastname_ci(lastnameci.getText().toString());
		StoreInfoGetSet_holdvalues.setCompany_ci(companyci.getText().toString());
		StoreInfoGetSet_holdvalues.setAddress_ci(addressci.getText().toString());
		StoreInfoGetSet_holdvalues.setCity_ci(cityci.getText().toString());
		StoreInfoGetSet_holdvalues.setState_ci(stateci.getText().toString());
		StoreInfoGetSet_holdvalues.setZip_ci(zipci.getText().toString());
		StoreInfoGetSet_holdvalues.setCountry_ci(countryci.getText().toString());
		StoreInfoGetSet_holdvalues.setPhone_ci(phoneci.getText().toString());
		StoreInfoGetSet_holdvalues.setFax_ci(faxci.getText().toString());
		StoreInfoGetSet_holdvalues.setCustomer_ci(custci.getText().toString());
	}

	/**
	 * The checks are separate ifs, but a view equals at most one of these fields, so each click
	 * runs one branch.
	 */
	public void onClick(View v) {

		if (v == btn) {
			// Finishing still runs onPause, so the current field text is saved to the holders.
			finish();
		}
		if (v == customerhelp_id) {
		    Intent i = new Intent(getApplicationContext(), Webview.class);
			i.putExtra("v", "10");
			startActivity(i);
		}
		if (v == helpcustomerinfo) {
			Intent i = new Intent(this, Help.class);
			startActivity(i);
		}
		
		if (v == clearci) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// A custom TextView title lets the dialog text be centred and sized; the save dialogs
			// below use the same style.
			TextView title = new TextView(this);
			title.setText("LEADERS");
			title.setGravity(Gravity.CENTER);
			title.setTextSize(22);
			builder.setCustomTitle(title);

			TextView message = new TextView(this);
			message.setText("Do you want to clear the customer info field?");
			message.setGravity(Gravity.CENTER);
			message.setTextSize(18);
			builder.setView(message);
			// Back and outside taps cannot dismiss the dialog, so the user must answer No or Yes.
			builder.setCancelable(false);
			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							// Only the text fields are cleared here; the holders keep the old
							// values until onPause copies the empty fields over them.
							firstnameci.setText("");
							lastnameci.setText("");
							companyci.setText("");
							addressci.setText("");
							cityci.setText("");
							stateci.setText("");
							zipci.setText("");
							countryci.setText("");
							phoneci.setText("");
							faxci.setText("");
							custci.setText("");
							emailci.setText("");
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
		}
		
		if (v == indatabase_ci) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			TextView title = new TextView(this);
			title.setText("LEADERS");
			title.setGravity(Gravity.CENTER);
			title.setTextSize(22);
			builder.setCustomTitle(title);

			TextView message = new TextView(this);
			message.setText("Save customer info to database?");
			message.setGravity(Gravity.CENTER);
			message.setTextSize(18);
			builder.setView(message);
			builder.setCancelable(false);
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							
							// Every field, email included, is copied as a string at the moment Yes
							// is pressed, so later edits do not change the saved entry.
							objstoredb_ci = new GetSet_CustomerInfo();
							objstoredb_ci.setFirstname_ci(firstnameci.getText().toString());
							objstoredb_ci.setLastname_ci(lastnameci.getText().toString());
							objstoredb_ci.setCompany_ci(companyci.getText().toString());
							objstoredb_ci.setAddress_ci(addressci.getText().toString());
							objstoredb_ci.setCity_ci(cityci.getText().toString());
							objstoredb_ci.setState_ci(stateci.getText().toString());
							objstoredb_ci.setZip_ci(zipci.getText().toString());
							objstoredb_ci.setCountry_ci(countryci.getText().toString());
							objstoredb_ci.setPhone_ci(phoneci.getText().toString());
							objstoredb_ci.setFax_ci(faxci.getText().toString());
							objstoredb_ci.setCustomer_ci(custci.getText().toString());
							objstoredb_ci.setEmail_ci(emailci.getText().toString());
							// The entry is added before the confirmation shows, so it is already
							// in the list even if Ok is never tapped.
							liststoredb_ci.add(objstoredb_ci);
							
							//message of customer info saved
							AlertDialog.Builder builder = new AlertDialog.Builder(CustomerInfo.this);
							// Inside the listener, this refers to the anonymous
							// DialogInterface.OnClickListener, so the confirmation dialog and its
							// views use CustomerInfo.this as their context.
							TextView title = new TextView(CustomerInfo.this);
							title.setText("LEADERS");
							title.setGravity(Gravity.CENTER);
							title.setTextSize(22);
							builder.setCustomTitle(title);

							TextView message = new TextView(CustomerInfo.this);
							message.setText("Customer info was saved to database.");
							message.setGravity(Gravity.CENTER);
							message.setTextSize(18);
							builder.setView(message);
							builder.setCancelable(false);
							builder.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int id) {
											dialog.cancel();
										}
									});
							AlertDialog alert = builder.create();
							alert.show();
						}
					});
			builder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
		}
		
		// No extras are sent; the saved entries live in the static liststoredb_ci.
		if (v == databaseid) {
			Intent i = new Intent(getApplicationContext(), List_StoreInfoDatabase_CustInfo.class);
			startActivity(i);
		}
	}
	
	/**
	 * Doing nothing here keeps the hardware back key from leaving, so values reach the holders
	 * through onPause when a button leaves or the app goes to the background.
	 */
	@Override
    public void onBackPressed(){
       // Back navigation is disabled on this screen
    }

}
