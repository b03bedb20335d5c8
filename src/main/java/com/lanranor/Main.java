/*
 * Acts as the home menu: each button starts one other activity. The charge button picks among
 * three charge screens from the shared GlobalClass.accountMode value, and pressing back here does
 * nothing.
 */
package com.lanranor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.quameza.merchant.R;

public class Main extends Activity {
	Button processvoid,submitcharge,additionalsale,account,settings,technicalsupport,help,techsupport;

	/**
	 * Every id looked up below must exist in the main layout, or findViewById returns null and the
	 * following setOnClickListener call throws.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		
		processvoid = (Button)findViewById(R.id.process_voidid);
		processvoid.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent(Main.this,Voidlist2.class);
				startActivity(i);
			}
		});
		
		submitcharge = (Button)findViewById(R.id.process_saleid);
		submitcharge.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// GlobalClass.accountMode is the confirmed account mode: "1" (or unset as "" or "0")
				// opens the demo charge screen, "2" the test screen, "3" the normal one. Any other
				// value only shows a toast.
				if(GlobalClass.accountMode == "1" || GlobalClass.accountMode == "" || GlobalClass.accountMode == "0"){
	                // An unset mode is written back as "1" before the demo screen opens, so later
	                // reads of GlobalClass.accountMode see "1" rather than "" or "0".
	                if(GlobalClass.accountMode == "" || GlobalClass.accountMode == "0"){
	                	GlobalClass.accountMode = "1";
	                }
					Intent i = new Intent(Main.this,SubmitChargeDemo.class);
					startActivity(i);
				}
				else if(GlobalClass.accountMode == "2"){
					Intent i = new Intent(Main.this,SubmitCharge_Test.class);
					startActivity(i);
				}
				else if (GlobalClass.accountMode == "3"){
					Intent i = new Intent(Main.this,SubmitCharge_Normal.class);
					startActivity(i);
				}	
				else{
					// Reached for any other mode; no charge screen opens, the user is only told to
					// pick a mode in Settings.
					Toast.makeText(getApplicationContext(), "Please Select Account Mode from Settings.",Toast.LENGTH_LONG).show();
				}
			
			}
		});
		
		additionalsale = (Button)findViewById(R.id.additional_saleid);
		additionalsale.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent a = new Intent(Main.this,AdditionalSale.class);
				startActivity(a);
			}
		});
		
		
		account = (Button)findViewById(R.id.merchant_accountid);
		account.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent a = new Intent(Main.this,Account.class);
				startActivity(a);
			}
		});
		
		settings = (Button)findViewById(R.id.settings_id);
		settings.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent(Main.this,Settings.class);
				startActivity(i);
			}
		});
		
		technicalsupport = (Button)findViewById(R.id.tech_supportid);
		technicalsupport.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i = new Intent(Main.this,TechnicalSupport.class);
				startActivity(i);
			}
		});
		
		help = (Button)findViewById(R.id.main_helpid);
		help.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent(Main.this,Help.class);
				startActivity(intent);
			}
		});
	
	}
	/**
	 * Overriding without calling super leaves the back key with no effect, so back never closes
	 * the menu.
	 */
	public void onBackPressed() {
		
		}
}
