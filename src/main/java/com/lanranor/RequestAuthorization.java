/*
 * Collects a request form of contact fields, checks a few of them once the user confirms, and
 * sends every field plus device details to a SOAP web service on a background task. onCreate wires
 * the three buttons and the phone-number filter and reads the device details once. onPause copies
 * every field into StoreInfoGetSet_holdvalues and onResume copies them back, so typed text
 * survives leaving and returning to the screen. Sending runs from onClick through a confirmation
 * dialog and a validation chain to Requestasycrunner, whose doInBackground records the outcome in
 * MailSentcheck for onPostExecute to report.
 */
package com.lanranor;

import Commonutility.ServerUrl;
import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class RequestAuthorization extends Activity implements View.OnClickListener {
	/**
	 * Button listeners all point at this activity; onClick tells them apart by comparing the
	 * clicked view with these references.
	 */
	Button btnid, sendrequest, clearsi;
	EditText fullnamerc, companyrc, addressrc, cityrc, staterc, ziprc,
			phonerc, faxrc, emailrc, commentsrc, referralrc, needrc;

	// Needed Info for soap
	private static String SOAP_ACTION2 = "http://tempuri.org/SendEmailAndroid";
	private static String NAMESPACE = "http://tempuri.org/";
	private static String METHOD_NAME2 = "SendEmailAndroid";
	private static String URL = "https://soapservice.example/webservice.asmx?WSDL";
	/**
	 * MailSentcheck is written by the background task and read afterwards in onPostExecute; the
	 * other four hold device details read once in onCreate and sent with every request.
	 */
	String MailSentcheck,uuid,osName,deviceVersion, deviceName;
	/**
	 * Created anew in each task's onPreExecute and dismissed in onPostExecute.
	 */
	ProgressDialog dialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.requestauthorization);

		btnid = (Button) findViewById(R.id.btnid);
		btnid.setOnClickListener(this);

		sendrequest = (Button) findViewById(R.id.sendrequest);
		sendrequest.setOnClickListener(this);

		clearsi = (Button) findViewById(R.id.clearsi);
		clearsi.setOnClickListener(this);

		fullnamerc = (EditText) findViewById(R.id.fullnamerc);

		companyrc = (EditText) findViewById(R.id.companyrc);

		addressrc = (EditText) findViewById(R.id.addressrc);

		cityrc = (EditText) findViewById(R.id.cityrc);

		staterc = (EditText) findViewById(R.id.staterc);

		ziprc = (EditText) findViewById(R.id.ziprc);

		phonerc = (EditText) findViewById(R.id.phonerc);

		faxrc = (EditText) findViewById(R.id.faxrc);

		emailrc = (EditText) findViewById(R.id.emailrc);

		commentsrc = (EditText) findViewById(R.id.commentsrc);

		needrc = (EditText) findViewById(R.id.needrc);

		referralrc = (EditText) findViewById(R.id.referralrc);

		// Asks for a numeric keyboard for the phone field, while the filter below inserts the
		// bracket, space and dash characters itself.
		phonerc.setRawInputType(InputType.TYPE_CLASS_NUMBER);

		// Formats digits typed into the phone field as (###) ###-####
		InputFilter filter = new InputFilter() {@Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only the first inserted character is checked; deletions (empty source) and non-digit
            // input fall through to return null, which keeps the edit as typed.
            if (source.length() > 0 && Character.isDigit(source.charAt(0)) ){
            // Typing digits into an empty field: offset 0 gives "(5", offsets 1 and 2 keep the
            // digit, offset 3 gives "(555) ", offsets 6 to 8 keep digits, offset 9 adds "-",
            // ending at 14 characters, e.g. "(555) 555-1234".
            if (dstart==3) {
                return source + ") ";
            }
            else if (dstart==0) {
                return "(" + source;
            }
            else if (dstart==5) {
                // Reached when a digit lands at offset 5, such as after deleting the space that
                // follows ")".
                return  " " + source;
            }
            else if (dstart == 9) {
                return  "-" + source;
            }
            else if (dstart>=14) {
            // A full number is 14 characters long, so any digit from offset 14 on is dropped by
            // replacing it with nothing.
            return "";
        }else
            return null;
    }
    return null;}

	};
		
		// setFilters replaces the field's whole filter array, so this formatter is the only filter
		// on the phone field.
		phonerc.setFilters(new InputFilter[] { filter });
		
		TelephonyManager tManager = (TelephonyManager)  getSystemService(Context.TELEPHONY_SERVICE);
		// Device identifier and OS details are sent later as the Identifier, SystemName and
		// SystemVersion properties.
		uuid = tManager.getDeviceId();
		
		 osName = System.getProperty("os.name");
		deviceVersion = android.os.Build.VERSION.RELEASE;
		deviceName = getDeviceName();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Every field is saved here and restored in onResume; a field added to the form needs a
		// matching setter here and getter there, or its text is lost on return.
		StoreInfoGetSet_holdvalues.setFullnamerc_RAu(fullnamerc.getText()
				.toString());
		StoreInfoGetSet_holdvalues.setCompanyrc_RAu(companyrc.getText()
				.toString());
		StoreInfoGetSet_holdvalues.setAddressrc_RAu(addressrc.getText()
				.toString());
		StoreInfoGetSet_holdvalues.setCityrc_RAu(cityrc.getText().toString());
		StoreInfoGetSet_holdvalues.setStaterc_RAu(staterc.getText().toString());
		StoreInfoGetSet_holdvalues.setZiprc_RAu(ziprc.getText().toString());
		StoreInfoGetSet_holdvalues.setPhonerc_RAu(phonerc.getText().toString());
		StoreInfoGetSet_holdvalues.setFaxrc_RAu(faxrc.getText().toString());
		StoreInfoGetSet_holdvalues.setEmailrc_RAu(emailrc.getText().toString());
		StoreInfoGetSet_holdvalues.setCommentsrc_RAu(commentsrc.getText()
				.toString());
		StoreInfoGetSet_holdvalues.setNeedrc_RAu(needrc.getText().toString());
		StoreInfoGetSet_holdvalues.setReferralrc_RAu(referralrc.getText()
				.toString());

	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume runs after onCreate too, so saved values appear on first display and overwrite
		// anything the layout set.
		fullnamerc.setText(StoreInfoGetSet_holdvalues.getFullnamerc_RAu());
		companyrc.setText(StoreInfoGetSet_holdvalues.getCompanyrc_RAu());
		addressrc.setText(StoreInfoGetSet_holdvalues.getAddressrc_RAu());
		cityrc.setText(StoreInfoGetSet_holdvalues.getCityrc_RAu());
		staterc.setText(StoreInfoGetSet_holdvalues.getStaterc_RAu());
		ziprc.setText(StoreInfoGetSet_holdvalues.getZiprc_RAu());
		phonerc.setText(StoreInfoGetSet_holdvalues.getPhonerc_RAu());
		faxrc.setText(StoreInfoGetSet_holdvalues.getFaxrc_RAu());
		emailrc.setText(StoreInfoGetSet_holdvalues.getEmailrc_RAu());
		commentsrc.setText(StoreInfoGetSet_holdvalues.getCommentsrc_RAu());
		needrc.setText(StoreInfoGetSet_holdvalues.getNeedrc_RAu());
		referralrc.setText(StoreInfoGetSet_holdvalues.getReferralrc_RAu());

	}

	@Override
	public void onClick(View v) {
		if (v == btnid) {
			Intent intent = new Intent(RequestAuthorization.this,
					Settings.class);
			// Settings is started before this screen finishes, so this screen does not stay behind
			// it.
			startActivity(intent);
			finish();
		}
		if (v == sendrequest) {

			// Nothing is sent until the user picks Yes in this dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			TextView myMsg = new TextView(this);
			myMsg.setText("NORTHWIND");
			myMsg.setGravity(Gravity.CENTER);
			myMsg.setTextSize(22);

			builder.setCustomTitle(myMsg);

			TextView myMsg2 = new TextView(this);
			myMsg2.setText("Transmit form to NORTHWIND?");
			myMsg2.setGravity(Gravity.CENTER);
			myMsg2.setTextSize(18);

			builder.setView(myMsg2);

			// Not cancelable, so it closes only through the No or Yes buttons.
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

					// Checks run in order: email present, email well formed, phone present, phone
					// exactly 14 characters, then name and company present; the first failure
					// shows a toast and stops.
					if (!emailrc.getText().toString().matches("")) {
						if (isValidEmail(emailrc.getText().toString())) {
						
							if (!phonerc.getText().toString().matches("")) {

								// 14 is the length of a number the filter has fully formatted,
								// e.g. "(555) 555-1234"; a partly typed number such as "(555) 55"
								// has 8 and is refused.
								if (phonerc.getText().toString().length() != 14) {
									
									Toast.makeText(getApplicationContext(),
											"Enter a valid Phone number", Toast.LENGTH_LONG)
											.show();
									
									
								}else if (!fullnamerc.getText().toString().matches("")
										&& !companyrc.getText().toString().matches("")) {
									// A fresh task per send, since an AsyncTask instance can run
									// only once.
									new Requestasycrunner().execute();

								} else {
									Toast.makeText(getApplicationContext(),
											"Some of the required fields are not filled out.",
											Toast.LENGTH_LONG).show();
								}

							} else {
								Toast.makeText(getApplicationContext(),
										"Enter a valid Phone number",
										Toast.LENGTH_LONG).show();
							}
						}else {
							Toast.makeText(getApplicationContext(),
									"Enter a valid Email",
									Toast.LENGTH_LONG).show();
						}
					}else {
						Toast.makeText(getApplicationContext(),
								"Enter a valid Email",
								Toast.LENGTH_LONG).show();
					}
				

				}

			});

			AlertDialog alert = builder.create();
			alert.show();

		}
	
		//clear screen
		if(v == clearsi){
			// Only the visible fields are emptied; the saved copies change at the next onPause,
			// when these empty values are stored.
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
	
	/**
	 * Worked example: manufacturer "maker" with model "maker M1" gives "Maker M1"; with model "M1"
	 * it gives "Maker M1" by joining the two.
	 */
	public String getDeviceName() {
	  String manufacturer = Build.MANUFACTURER;
	  String model = Build.MODEL;
	  if (model.startsWith(manufacturer)) {
	    return capitalize(model);
	  } else {
	    return capitalize(manufacturer) + " " + model;
	  }
	}


	/**
	 * Returns "" for null or empty input and leaves the string unchanged when its first character
	 * is already upper case; only the first character is ever changed.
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
	 * Uses matches(), so the whole text must fit the platform's email pattern, not just part of
	 * it.
	 */
	public static final boolean isValidEmail(CharSequence target) {
	    if (target == null) {
	        return false;
	    } else {
	        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	    }
	}

	/**
	 * The generic parameters are unused: execute() is called with no arguments and the outcome
	 * travels through MailSentcheck instead of the return value.
	 */
	public class Requestasycrunner extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {

			// Shown on the UI thread before doInBackground starts.
			dialog = new ProgressDialog(RequestAuthorization.this);

			dialog.show();

		}

		@Override
		protected void onPostExecute(String result) {

			dialog.dismiss();
		
			// "1" leads to a confirmation dialog; "0" or an unset value leads to the "No Response"
			// toast.
			if (MailSentcheck == "1") {

				AlertDialog.Builder builder = new AlertDialog.Builder(
						RequestAuthorization.this);

				TextView myMsg = new TextView(RequestAuthorization.this);
				myMsg.setText("ALERT");
				myMsg.setGravity(Gravity.CENTER);
				myMsg.setTextSize(22);

				builder.setCustomTitle(myMsg);

				TextView myMsg2 = new TextView(RequestAuthorization.this);
				myMsg2.setText("Information was sent. Please check your email for a copy of the request.");
				myMsg2.setGravity(Gravity.CENTER);
				myMsg2.setTextSize(18);

				builder.setView(myMsg2);
				builder.setCancelable(false);
				builder.setPositiveButton("Ok",

				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();

					}

				});

				AlertDialog alert = builder.create();
				alert.show();
			} else {
				Toast.makeText(getApplicationContext(), "No Response", Toast.LENGTH_LONG).show();
			}
			
			dialog.dismiss();

		}

		@Override
		protected String doInBackground(String... params) {
			// Property names are the service's parameter names; the form fields are read at send
			// time, so later edits do not affect a task already running.
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);

			request.addProperty("FullName", fullnamerc.getText().toString());
			request.addProperty("Company", companyrc.getText().toString());
			request.addProperty("Address", addressrc.getText().toString());
			request.addProperty("City", cityrc.getText().toString());
			request.addProperty("State", staterc.getText().toString());
			request.addProperty("Zip", ziprc.getText().toString());
			request.addProperty("Phone", phonerc.getText().toString());
			request.addProperty("Fax", faxrc.getText().toString());
			request.addProperty("Email", emailrc.getText().toString());
			request.addProperty("Comments", commentsrc.getText().toString());
			request.addProperty("Account", needrc.getText().toString());
			request.addProperty("Referral", referralrc.getText().toString());
			request.addProperty("Identifier", uuid);
			// deviceName is sent under three different property names.
			request.addProperty("Model", deviceName);
			request.addProperty("Localized", deviceName);
			request.addProperty("PhoneName", deviceName);
			request.addProperty("SystemName", osName);
			request.addProperty("SystemVersion", deviceVersion);
			// This screen sends "Yes" for Request.
			request.addProperty("Request", "Yes");

			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			soapEnvelope.setOutputSoapObject(request);
			// Tells ksoap2 to encode the request in the .NET style, with parameters qualified by
			// NAMESPACE.
			soapEnvelope.dotNet = true;

			try {

				HttpTransportSE transport = new HttpTransportSE(ServerUrl.of(URL));

				// A blocking network call, which is why it runs in doInBackground.
				transport.call(SOAP_ACTION2, soapEnvelope);

				// Any non-null body counts as success once its first property can be read.
				SoapObject result = (SoapObject) soapEnvelope.bodyIn;

				if (result != null) {
					// getProperty(0) throws if the body has no properties; the exception is caught
					// below and MailSentcheck is set to "0".
					Log.i("soapresponse", result.getProperty(0).toString());
					Log.i("soapresponse", result.toString());
					MailSentcheck = "1";
				} else {
					Log.i("soapresponse", "noresponse");
					MailSentcheck = "0";
				}

			} catch (Exception e) {
				// Network, parse and cast failures all end here and are reported as no response.
				e.printStackTrace();
				MailSentcheck = "0";
			}

			return null;
		}

	}

}
