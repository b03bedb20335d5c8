/*
 * Lets the user pick one of three account modes (demo, test, live) through three toggles, each
 * turned on only after a confirming dialog, and edit an API login id and a transaction key. Other
 * buttons open help, PIN change and about screens, or ask whether the user is already a customer
 * and route to an account request or an authorization screen. All mode and credential state lives
 * in static GlobalClass fields. onPause copies the two fields into GlobalClass, and onResume uses
 * selectedMode to re-check the matching toggle and refill the fields.
 */
package com.lanranor;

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

public class Settings extends Activity implements View.OnClickListener {
	/**
	 * The toggles work as a single choice: the Yes handler of each mode unchecks the other two,
	 * and setChecked does not fire the click listener, so no extra dialog opens.
	 */
	ToggleButton demoaccount,testtransaction,presentgateway;
	Button settingshelp,changepin,requestclientauthorization,back, about;
	EditText apiloginid,transactionkey;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every view below is looked up in this layout, and onClick tells them apart by comparing
		// the clicked view with these references.
		setContentView(R.layout.settingtwo);
		
		settingshelp=(Button)findViewById(R.id.settingshelp);
		settingshelp.setOnClickListener(this);
		
		changepin=(Button)findViewById(R.id.changepin);
		changepin.setOnClickListener(this);
		
		requestclientauthorization=(Button)findViewById(R.id.requestclientauthorization);
		requestclientauthorization.setOnClickListener(this);
		
		back=(Button)findViewById(R.id.btnid);
		back.setOnClickListener(this);
		
		about=(Button)findViewById(R.id.about);
		about.setOnClickListener(this);
		
		demoaccount=(ToggleButton)findViewById(R.id.togglebtn1);
		demoaccount.setOnClickListener(this);
	
		testtransaction=(ToggleButton)findViewById(R.id.togglebtn);
		testtransaction.setOnClickListener(this);
		
		presentgateway=(ToggleButton)findViewById(R.id.togglebtn3);
		presentgateway.setOnClickListener(this);
		
		apiloginid=(EditText)findViewById(R.id.edittext1);
		transactionkey=(EditText)findViewById(R.id.edittext2);
		
	}

	@Override
	public void onClick(View v) {
		
		// The branches are separate ifs, but each view is a distinct object, so at most one of
		// them matches a click.
		if(v==settingshelp){
			Intent i=new Intent(this, Help.class);
			startActivity(i);
		}
		
		if(v==changepin){
			Intent i=new Intent(this, ChangePin.class);
			startActivity(i);
		}
		// The customer question routes the user: No opens RequestAccount and Yes opens
		// RequestAuthorization, and it changes no mode state here.
		if(v==requestclientauthorization){

			AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
			

			TextView title=new TextView(Settings.this);
			title.setText("NORTHWIND");
			title.setGravity(Gravity.CENTER);
			title.setTextSize(22.0f);		
			builder.setCustomTitle(title);


			TextView message=new TextView(Settings.this);
			

			message.setText("Are you a current customer of NORTHWIND?");
			message.setGravity(Gravity.CENTER);
			message.setTextSize(18.0f);	
			builder.setView(message);
			
			// With cancelling turned off, the back key and touches outside the dialog do not close
			// it, so one of the two buttons must be pressed.
			builder.setCancelable(false);	
			
			builder.setNegativeButton("No",  new DialogInterface.OnClickListener() {
				
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					Intent i=new Intent(Settings.this, RequestAccount.class);
					startActivity(i);  
		   			dialog.dismiss();
					}
		   		});
		   		
		   		builder.setPositiveButton("Yes",  new DialogInterface.OnClickListener() {
				
					@Override
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					Intent i=new Intent(Settings.this, RequestAuthorization.class);
					startActivity(i);
					}
		   		});
		   		AlertDialog alert = builder.create();
				alert.show();
			
		}
		
		if(v==back){
			finish();
		}
		
		if(v==about){
			Intent i=new Intent(this, About.class);
			startActivity(i);
		}
		
		
		// The toggle has already flipped when onClick runs, so isChecked tells whether this click
		// turned demo on or off.
		if(v==demoaccount){
			if(demoaccount.isChecked()){
				// selectedMode is set before the dialog is answered, so the mode is recorded even
				// while the confirmation is still open; No unchecks the toggle and puts
				// selectedMode back to the confirmed mode.
				GlobalClass.selectedMode="1";
				   
				AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
		
	
				TextView title=new TextView(Settings.this);
				title.setText("NORTHWIND");
				title.setGravity(Gravity.CENTER);
				title.setTextSize(22.0f);		
				builder.setCustomTitle(title);


				TextView message=new TextView(Settings.this);
				

				message.setText("Do you want to use the Demo Account? This will overwrite any existing account login information.");
				message.setGravity(Gravity.CENTER);
				message.setTextSize(18.0f);	
				builder.setView(message);
				
				builder.setCancelable(false);	
				
				builder.setNegativeButton("No",  new DialogInterface.OnClickListener() {
				
					@Override
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					// Declining restores selectedMode from the last confirmed mode; for example,
					// with accountMode "2" confirmed earlier, declining demo puts selectedMode
					// back to "2" and leaves the test toggle checked.
					demoaccount.setChecked(false);
					GlobalClass.selectedMode=GlobalClass.accountMode;
					}
		   		});
		   		
		   		builder.setPositiveButton("Yes",  new DialogInterface.OnClickListener() {
				
					@Override
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					// accountMode changes only on Yes, so it records a confirmed mode while
					// selectedMode records the last toggle pressed.
					GlobalClass.accountMode="1";
					
							if(testtransaction.isChecked()){
								testtransaction.setChecked(false);
							}
							if(presentgateway.isChecked()){
								presentgateway.setChecked(false);
							}
				// The demo account fills both fields with fixed text, which onPause then stores in
				// GlobalClass like typed values; onResume for mode "1" writes the same fixed text
				// again instead of reading GlobalClass.
				apiloginid.setText("...........");
						
				transactionkey.setText("................");
				dialog.dismiss();
				// demoAccountChosen is set only on Yes and cleared when the demo toggle is turned
				// off.
				GlobalClass.demoAccountChosen=true;
}
		   		});
		   		AlertDialog alert = builder.create();
				alert.show();
						
			}else{
				// Turning a mode off clears both mode globals and the fields; onPause then
				// writes the empty fields back as the stored credentials.
				GlobalClass.selectedMode="0";
				GlobalClass.accountMode="0";

				apiloginid.setText("");
				
				transactionkey.setText("");
				GlobalClass.demoAccountChosen=false;
			}
		}
		
		if(v==testtransaction){
			if(testtransaction.isChecked()){
				GlobalClass.selectedMode="2";
				   
				AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
		
	
				TextView title=new TextView(Settings.this);
				title.setText("NORTHWIND");
				title.setGravity(Gravity.CENTER);
				title.setTextSize(22.0f);		
				builder.setCustomTitle(title);


				TextView message=new TextView(Settings.this);
				

				message.setText("Do you want to use the Test Account? This will overwrite any existing account login information.");
				message.setGravity(Gravity.CENTER);
				message.setTextSize(18.0f);	
				builder.setView(message);
				
				builder.setCancelable(false);	
				
				builder.setNegativeButton("No",  new DialogInterface.OnClickListener() {
				
					@Override
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					// Unchecking here does not reach the else branch below, so the fields and the
					// confirmed mode stay as they were.
					testtransaction.setChecked(false);
					GlobalClass.selectedMode=GlobalClass.accountMode;
					}
		   		});
		   		
		   		builder.setPositiveButton("Yes",  new DialogInterface.OnClickListener() {
				
					@Override
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					// Test and live modes start from empty fields so the user types their own
					// credentials, which onPause saves.
					apiloginid.setText("");
											
					transactionkey.setText("");
					
								// accountMode is set only after the fields are cleared, so a
								// stored demo text does not carry over into test mode.
								GlobalClass.accountMode="2";	
							
							if(demoaccount.isChecked()){
								demoaccount.setChecked(false);
							}
							if(presentgateway.isChecked()){
								presentgateway.setChecked(false);
							} 
				dialog.dismiss();
				GlobalClass.testAccountChosen=true;
				}
		   		});
		   		AlertDialog alert = builder.create();
				alert.show();
				
			}else{
				// The mode "0" matches none of the onResume branches, so a later resume leaves the
				// toggles and the fields as they are.
				GlobalClass.selectedMode="0";
				GlobalClass.accountMode="0";
								
				apiloginid.setText("");
				
				transactionkey.setText("");
				
				GlobalClass.testAccountChosen=false;
			}
		}
		
		
		
		if(v==presentgateway){
			if(presentgateway.isChecked()){
				// The live toggle follows the same pattern as test, with mode "3" and the same
				// empty-field start.
				GlobalClass.selectedMode="3";
				   
				AlertDialog.Builder builder = new AlertDialog.Builder(Settings.this);
		
	
				TextView title=new TextView(Settings.this);
				title.setText("NORTHWIND");
				title.setGravity(Gravity.CENTER);
				title.setTextSize(22.0f);		
				builder.setCustomTitle(title);


				TextView message=new TextView(Settings.this);
				

				message.setText("Do you want to use the Live Account? This will overwrite any existing account login information.");
				message.setGravity(Gravity.CENTER);
				message.setTextSize(18.0f);	
				builder.setView(message);
				
				builder.setCancelable(false);	
				
				builder.setNegativeButton("No",  new DialogInterface.OnClickListener() {
				
					@Override
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					// As with the other modes, the confirmed mode in accountMode decides what
					// selectedMode returns to.
					presentgateway.setChecked(false);
					GlobalClass.selectedMode=GlobalClass.accountMode;
					}
		   		});
		   		
		   		builder.setPositiveButton("Yes",  new DialogInterface.OnClickListener() {
				
					@Override
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					apiloginid.setText("");
										
					transactionkey.setText("");
					
					GlobalClass.accountMode="3";
					
					// Only the other two toggles are unchecked; the globals they set earlier are
					// replaced by the accountMode assignment above.
					if(demoaccount.isChecked()){
						demoaccount.setChecked(false);
					}
					if(testtransaction.isChecked()){
						testtransaction.setChecked(false);
					}
				
					}
		   		});
		   		AlertDialog alert = builder.create();
				alert.show();
				
			}else{
				GlobalClass.selectedMode="0";
				GlobalClass.accountMode="0";
				
				apiloginid.setText("");
				
				transactionkey.setText("");
			}
		}
		
		
	}

	
	
	
	/**
	 * Example: a user confirms test mode, types credentials and opens Help; onPause stores them,
	 * and on return this method finds "2", checks the test toggle and puts the stored credentials
	 * back into the fields.
	 */
	@Override
	protected void onResume() {
		// selectedMode: "1" demo, "2" test, "3" live account
		if(GlobalClass.selectedMode=="1"){
			demoaccount.setChecked(true);
					
					apiloginid.setText("...........");
					
					transactionkey.setText("................");
					
				}else if (GlobalClass.selectedMode=="2"){
					testtransaction.setChecked(true);
					
					apiloginid.setText(GlobalClass.apiloginid);
					
					transactionkey.setText(GlobalClass.transactionkey);
					
					
				}else if (GlobalClass.selectedMode=="3"){
				
				
					presentgateway.setChecked(true);
					
					apiloginid.setText(GlobalClass.apiloginid);
					
					transactionkey.setText(GlobalClass.transactionkey);
					
				}
		// The toggles and fields are set before super.onResume runs.
		super.onResume();
	}

	// The hardware back key is ignored; the screen is left through its own back button.
	@Override
	public void onBackPressed() 
	{

	}

	
	
	@Override
	protected void onPause() 
	{
		// The fields are saved whenever another screen covers this one, so onResume refills them
		// with what was typed. Surrounding spaces are trimmed.
		super.onPause();
		
		
				// This also runs when the back button finishes the screen, so the last typed
				// credentials remain in GlobalClass for the next time Settings opens.
				GlobalClass.apiloginid=apiloginid.getText().toString().trim();
				
				GlobalClass.transactionkey=transactionkey.getText().toString().trim();
			
	}
	
	
	
}
