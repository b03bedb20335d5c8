/*
 * Collects a merchant account request form and sends it, with device details, to a SOAP web
 * service. The fields are saved to StoreInfoGetSet_holdvalues in onPause and restored in onResume.
 * Send asks for confirmation, then checks the email, phone, full name and company before
 * Requestasycrunner runs. The task reports its outcome through the MailSentcheck field rather than
 * its return value. A phone InputFilter lays out digits as they are typed, and the later
 * 14-character check depends on that layout.
 */
package com.lanranor;

import Commonutility.ServerUrl;
import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quameza.merchant.R;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class RequestAccount extends Activity implements View.OnClickListener {

	/**
	 * doInBackground writes "1" or "0" here and onPostExecute reads it. Any value other than "1",
	 * including null before a first run, shows the no-response toast.
	 */
	String MailSentcheck;
	Button btnid,sendrequest,clearsi;
	EditText fullnamerc,companyrc,addressrc,cityrc,staterc,ziprc,phonerc,faxrc,emailrc,commentsrc,needrc,referralrc;
	ProgressDialog dialog;
	private static  String SOAP_ACTION2 = "http://tempuri.org/SendEmailAndroid";
	private static  String NAMESPACE = "http://tempuri.org/";
	private static  String METHOD_NAME2 = "SendEmailAndroid";
	private static String URL="https://merchantapp.example/webservice.asmx?WSDL";
   
	/**
	 * Filled once in onCreate and sent with every request as device details.
	 */
	String uuid,osName,deviceVersion,deviceName;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.requestaccount);
		
		btnid=(Button)findViewById(R.id.btnid);
		btnid.setOnClickListener(this);
		
		sendrequest=(Button)findViewById(R.id.sendrequest);
		sendrequest.setOnClickListener(this);
		
		clearsi=(Button)findViewById(R.id.clearsi);
		clearsi.setOnClickListener(this);
		
		
		fullnamerc=(EditText)findViewById(R.id.fullnamerc);
		companyrc=(EditText)findViewById(R.id.companyrc);
		addressrc=(EditText)findViewById(R.id.addressrc);
		cityrc=(EditText)findViewById(R.id.cityrc);
		staterc=(EditText)findViewById(R.id.staterc);
		ziprc=(EditText)findViewById(R.id.ziprc);
		phonerc=(EditText)findViewById(R.id.phonerc);
		faxrc=(EditText)findViewById(R.id.faxrc);
		emailrc=(EditText)findViewById(R.id.emailrc);
		commentsrc=(EditText)findViewById(R.id.commentsrc);
		needrc=(EditText)findViewById(R.id.needrc);
		referralrc=(EditText)findViewById(R.id.referralrc);
		
		// Brings up a number keyboard, while the filter below still inserts brackets, a space and
		// a dash.
		phonerc.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		InputFilter filter = new InputFilter() {
		    
		    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
		            int dstart, int dend) {
		 
		        // Only do formatting when being entered, not deleted.
		 
		        if (source.length() > 0 && Character.isDigit(source.charAt(0))) {
		        	// dstart is where the typed digit lands. Typing 5551234567 into an empty
		        	// field: at 0 the digit becomes "(5"; at 3 it gains ") " to give "(555) ";
		        	// digits at 6 to 8 go in plain; at 9 a dash comes first. The result, "(555)
		        	// 123-4567", is 14 characters, and any digit at 14 or later is dropped as
		        	// empty text. Position 5 is reached only after the text has been edited back
		        	// to "(555)".
		        	if(dstart == 3) {
		        		return source+") ";
		        	} else if(dstart == 0) {
		        		return "("+source;
		        	} else if(dstart == 5) {
		        		return " "+source;
		        	} else if(dstart == 9) {
		        		return "-"+source;
		        	} else if(dstart >= 14) {
		        		return "";
		        	}
		        }
		        // Returning null keeps the input as typed, which covers deletions, non-digits and
		        // all other positions.
		        return null;
		    }
		};
		phonerc.setFilters( new InputFilter[]{ filter } );
		
		//To get the Device Name and its UUID - Identifer Block
		TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		uuid = tManager.getDeviceId();
		// This is the JVM's os.name property; deviceVersion holds the platform release.
		osName = System.getProperty("os.name");
		deviceVersion = android.os.Build.VERSION.RELEASE;
		deviceName = getDeviceName();
				
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Saving here and restoring in onResume keeps the form across leaving and returning. After
		// a clear, the empties are what gets stored.
		StoreInfoGetSet_holdvalues.setFullnamerc_RA(fullnamerc.getText().toString());
		StoreInfoGetSet_holdvalues.setCompanyrc_RA(companyrc.getText().toString());
		StoreInfoGetSet_holdvalues.setAddressrc_RA(addressrc.getText().toString());
		StoreInfoGetSet_holdvalues.setCityrc_RA(cityrc.getText().toString());
		StoreInfoGetSet_holdvalues.setStaterc_RA(staterc.getText().toString());
		StoreInfoGetSet_holdvalues.setZiprc_RA(ziprc.getText().toString());
		StoreInfoGetSet_holdvalues.setPhonerc_RA(phonerc.getText().toString());
		StoreInfoGetSet_holdvalues.setFaxrc_RA(faxrc.getText().toString());
		StoreInfoGetSet_holdvalues.setEmailrc_RA(emailrc.getText().toString());
		StoreInfoGetSet_holdvalues.setCommentsrc_RA(commentsrc.getText().toString());
		StoreInfoGetSet_holdvalues.setNeedrc_RA(needrc.getText().toString());
		StoreInfoGetSet_holdvalues.setReferralrc_RA(referralrc.getText().toString());
	}
	@Override
	protected void onResume() {
		super.onResume();
		fullnamerc.setText(StoreInfoGetSet_holdvalues.getFullnamerc_RA());
		companyrc.setText(StoreInfoGetSet_holdvalues.getCompanyrc_RA());
		addressrc.setText(StoreInfoGetSet_holdvalues.getAddressrc_RA());
		cityrc.setText(StoreInfoGetSet_holdvalues.getCityrc_RA());
		staterc.setText(StoreInfoGetSet_holdvalues.getStaterc_RA());
		ziprc.setText(StoreInfoGetSet_holdvalues.getZiprc_RA());
		phonerc.setText(StoreInfoGetSet_holdvalues.getPhonerc_RA());
		faxrc.setText(StoreInfoGetSet_holdvalues.getFaxrc_RA());
		emailrc.setText(StoreInfoGetSet_holdvalues.getEmailrc_RA());
		commentsrc.setText(StoreInfoGetSet_holdvalues.getCommentsrc_RA());
		needrc.setText(StoreInfoGetSet_holdvalues.getNeedrc_RA());
		referralrc.setText(StoreInfoGetSet_holdvalues.getReferralrc_RA());
	}
	@Override
	public void onBackPressed() {
	}
	@Override
	public void onClick(View v) {
		if(v==btnid){
			finish();
		}
		if(v==sendrequest){
			AlertDialog.Builder builder = new AlertDialog.Builder(RequestAccount.this);
			TextView title = new TextView(RequestAccount.this);
			title.setText("LEADERS");
			title.setGravity(Gravity.CENTER);
			title.setTextSize(22);
			// Set up the custom title
			
			builder.setCustomTitle(title);

			TextView message = new TextView(RequestAccount.this);
			message.setText("Transmit form to LEADERS?");
			message.setGravity(Gravity.CENTER);
			message.setTextSize(18);
			// Set up the custom message
			
			builder.setView(message);
			// The dialog cannot be cancelled, so only No or Yes closes it.
			builder.setCancelable(false);
			builder.setNegativeButton("No",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
				}
			});
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							// The checks run in order and stop at the first failure: email present
							// and matching the platform's email pattern, phone present, phone
							// exactly 14 characters as the filter formats it, then full name and
							// company. matches("") is true only for empty text.
							if (!emailrc.getText().toString().matches("") && isValidEmail(emailrc.getText().toString())) {
								if(phonerc.getText().toString().matches("")){
									Toast.makeText(getApplicationContext(),"Enter a valid Phone number",Toast.LENGTH_LONG).show();
								}  else if(phonerc.getText().toString().length()!=14){
									Toast.makeText(getApplicationContext(),"Enter a valid Phone number",Toast.LENGTH_LONG).show();
								}else if(fullnamerc.getText().toString().matches("") || companyrc.getText().toString().matches("")){
									Toast.makeText(getApplicationContext(),"Some of the required fields are not filled out.",Toast.LENGTH_LONG).show();
								}else{
							             new Requestasycrunner().execute();
								}
							}else{							
								Toast.makeText(getApplicationContext(), "Enter a valid Email",Toast.LENGTH_LONG).show();
							}
						}
					});
			AlertDialog alert = builder.create();
														
			alert.show();
			
		}
		
		//Clear Block
		if(v==clearsi){
			fullnamerc.setText("");
			companyrc.setText("");
			addressrc.setText("");
			cityrc.setText("");
			staterc.setText("");
			ziprc.setText("");
			phonerc.setText("");
			faxrc.setText("");
			emailrc.setText("");
			commentsrc.setText("");
			needrc.setText("");
			referralrc.setText("");
			
		}
		
	}
	public class Requestasycrunner extends AsyncTask<String,Void,String>{
		@Override
		protected void onPreExecute() {
			// The progress dialog is kept in the activity's dialog field for onPostExecute to
			// dismiss.
			dialog=new ProgressDialog(RequestAccount.this);
			dialog.show();
			
		}
		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			// MailSentcheck carries the outcome, because result is always null.
			if(MailSentcheck=="1"){
			
				AlertDialog.Builder builder = new AlertDialog.Builder(RequestAccount.this);
				TextView title = new TextView(RequestAccount.this);
				title.setText("ALERT");
				title.setGravity(Gravity.CENTER);
				title.setTextSize(22);
				// Set up the custom title
				
				builder.setCustomTitle(title);

				TextView message = new TextView(RequestAccount.this);
				message.setText("Information was sent. Please check your email for a copy of the request.");
				message.setGravity(Gravity.CENTER);
				message.setTextSize(18);
				// Set up the custom message
				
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
			
				
			}else{
				// No reply, or no usable one: the notice is shown here, on the UI thread.
				Toast.makeText(getApplicationContext(),"No Response", Toast.LENGTH_LONG).show();
			}
		}
		@Override
		protected String doInBackground(String... params) {
			// Every form field is sent as a string, empties included, since validation ran before
			// execute. Model, Localized and PhoneName all carry the same device name.
			SoapObject request = new SoapObject(NAMESPACE,METHOD_NAME2);
			
			request.addProperty("FullName", fullnamerc.getText().toString());
			request.addProperty("Company",companyrc.getText().toString());
			request.addProperty("Address",addressrc.getText().toString());
			request.addProperty("City",cityrc.getText().toString());
			request.addProperty("State",staterc.getText().toString());
			request.addProperty("Zip", ziprc.getText().toString());
			request.addProperty("Phone",phonerc.getText().toString());
			request.addProperty("Fax",faxrc.getText().toString());
			request.addProperty("Email",emailrc.getText().toString());
			request.addProperty("Comments",commentsrc.getText().toString());
			request.addProperty("Account",needrc.getText().toString());
			request.addProperty("Referral",referralrc.getText().toString());
			request.addProperty("Identifier", uuid);
			request.addProperty("Model",deviceName);
			request.addProperty("Localized",deviceName);
			request.addProperty("PhoneName", deviceName);
			request.addProperty("SystemName",osName);
			request.addProperty("SystemVersion",deviceVersion);
			request.addProperty("Request","NO");
			
			 SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

			    envelope.setOutputSoapObject(request);
			    // Selects ksoap2's .NET-style encoding of the request.
			    envelope.dotNet = true;
			    try {
			        HttpTransportSE androidHttpTransport = new HttpTransportSE(ServerUrl.of(URL));
			        androidHttpTransport.call(SOAP_ACTION2, envelope);
			        SoapObject response = (SoapObject) envelope.bodyIn;
			        // Any non-null body counts as sent, and its content is only logged. A network
			        // error, or a body that is not a SoapObject, lands in the catch and reports
			        // "0".
			        if (response != null) {
			            Log.i("soapresponse", response.getProperty(0).toString());
			            Log.i("soapresponse", response.toString());
			            MailSentcheck="1";
						}else{			    	
							Log.i("soapresponse", "noresponse");
							MailSentcheck="0";
					   }
			    } catch (Exception e) {
			        e.printStackTrace();
			        MailSentcheck="0";
			    }
			// The return value is unused; the outcome travels in MailSentcheck.
			return null;
		}
		
	}
	 public String getDeviceName() {
		  String manufacturer = Build.MANUFACTURER;
		  String model = Build.MODEL;
		  // A model that already starts with the maker's name is not prefixed twice. Maker "abc"
		  // with model "abc x1" gives "Abc x1", and with model "x1" it also gives "Abc x1".
		  if (model.startsWith(manufacturer)) {
		    return capitalize(model);
		  } else {
		    return capitalize(manufacturer) + " " + model;
		  }
		}


		/**
		 * Upper-cases only the first character. Null or empty input yields an empty string, and
		 * text that already starts upper case comes back as is.
		 */
		private String capitalize(String s) {
		  if (s == null || s.length() == 0) {
		    return "";
		  }
		  char first = s.charAt(0);
		  if (Character.isUpperCase(first)) {
		    return s;
		  } else {
		    return Character.toUpperCase(first) + s.substring(1);
		  } 
		} 
		
		/**
		 * Null is invalid; otherwise the whole text must match the platform's email address
		 * pattern.
		 */
		public final static boolean isValidEmail(CharSequence target) {
	        if (target == null)
	            return false;
	        else
	            return Patterns.EMAIL_ADDRESS.matcher(target)
	                    .matches();
	    } 
		
}
