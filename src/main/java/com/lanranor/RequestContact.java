/*
 * Shows a request form of contact fields and, after the user confirms and a few fields pass
 * checks, sends every field plus device details to a SOAP web service on a background task. It
 * mirrors the authorization request screen, but sends "NO" for Request, keeps no copy of the
 * fields when the screen is left, drops non-digit phone input, and returns only through its own
 * back button because the hardware back key is ignored. The background task stores its outcome in
 * MailSentcheck for onPostExecute to show as a dialog or a toast.
 */
package com.lanranor;

import Commonutility.ServerUrl;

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

public class RequestContact extends Activity implements View.OnClickListener {

	/**
	 * MailSentcheck is set by the background task and read in onPostExecute; the other four are
	 * read once in onCreate and sent with each request.
	 */
	String deviceName, MailSentcheck, osName, uuid, deviceVersion;

	Button back, send_request, clear_fields;

	EditText fullnamerc,

			companyrc,

			addressrc,

			cityrc,

			staterc,

			ziprc,

			phonerc,

			faxrc,

			emailrc, commentsrc, needrc, referralrc;

	/**
	 * Replaced by each task's onPreExecute.
	 */
	ProgressDialog dialog;
	// Needed Info for soap
	private static String SOAP_ACTION2 = "http://tempuri.org/SendEmailAndroid";
	private static String NAMESPACE = "http://tempuri.org/";
	private static String METHOD_NAME2 = "SendEmailAndroid";
	private static String URL = "https://soapservice.example/webservice.asmx?WSDL";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); setContentView(R.layout.request_contact);
		

		// Device details are read before the layout views are looked up and are reused for every
		// send from this screen.
		TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		uuid = tManager.getDeviceId();
		
		 osName = System.getProperty("os.name");
		deviceVersion = android.os.Build.VERSION.RELEASE;
		deviceName = getDeviceName();
		
		// Layout ids match the authorization screen's ids, while the fields here have their own
		// names.
		back = (Button) findViewById(R.id.btnid);
		back.setOnClickListener(this);

		send_request = (Button) findViewById(R.id.sendrequest);
		send_request.setOnClickListener(this);

		clear_fields = (Button) findViewById(R.id.clearsi);
		clear_fields.setOnClickListener(this);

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

		// Formats digits typed into the phone field as (###) ###-####
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {

				// Empty source means a deletion, which is accepted as is.
				if (source.length() > 0) {
					if (Character.isDigit(source.charAt(0))) {

						// Typing 10 digits into an empty field yields "(555) 555-1234": "(" before
						// offset 0, ") " after offset 3, "-" before offset 9; offset 5 is hit only
						// after the space is deleted.
						if (dstart == 3) {
							return source + ") ";
						} else if (dstart == 0) {
							return "(" + source;
						} else if (dstart == 5) {
							return " " + source;
						} else if (dstart == 9) {
							return "-" + source;
						} else if (dstart >= 14) {
							// At 14 characters the number is complete, so further digits are
							// rejected.
							return "";
						} else {
							return null;
						}
					} else {
						return ""; // non-digit was entered
					}

				} else {
					return null;
				}

			}

		};

		// This replaces any filters the layout set on the phone field.
		phonerc.setFilters(new InputFilter[] { filter });

	}

	// The hardware back key is ignored on this screen
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onClick(View v) {
		// With the hardware back key ignored, this button is the only shown way to leave the
		// screen.
		if (v == back) {
			finish();
		}

		if (v == send_request) {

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

			// Only the No and Yes buttons can close the confirmation dialog.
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

					// Order of checks: email present, email well formed, phone present, phone 14
					// characters, then name and company present; the first failure shows one toast
					// and nothing is sent.
					if (!emailrc.getText().toString().matches("")) {
						if (isValidEmail(emailrc.getText().toString())) {
						
							if (!phonerc.getText().toString().matches("")) {

								// Only a fully formatted number such as "(555) 555-1234" has 14
								// characters.
								if (phonerc.getText().toString().length() != 14) {
									
									Toast.makeText(getApplicationContext(),
											"Enter a valid Phone number", Toast.LENGTH_LONG)
											.show();
									
									
								}else if (!fullnamerc.getText().toString().matches("")
										&& !companyrc.getText().toString().matches("")) {
									// Each send builds a new task, as one AsyncTask runs only
									// once.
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

		// Clear Fields
		if (v == clear_fields) {

			// Clears the visible form only; this screen stores no copy of the fields.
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
	 * Example: manufacturer "maker", model "M1" gives "Maker M1"; model "maker M1" already starts
	 * with the manufacturer and gives "Maker M1" without repeating it.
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
	 * null or empty gives ""; otherwise only the first character may be upper-cased, e.g. "maker"
	 * becomes "Maker".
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
	 * The whole string must match the platform email pattern; null is rejected before matching.
	 */
	public static final boolean isValidEmail(CharSequence target) {
	    if (target == null) {
	        return false;
	    } else {
	        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
	    }
	}

	/**
	 * Runs the SOAP call off the UI thread; its return value is always null and the result is
	 * passed through MailSentcheck.
	 */
	public class Requestasycrunner extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {

			// The progress dialog appears before the network call starts.
			dialog = new ProgressDialog(RequestContact.this);

			dialog.show();

		}

		@Override
		protected void onPostExecute(String result) {

			dialog.dismiss();

					// "1" gives the success dialog; any other value gives the "No Response" toast.
					if (MailSentcheck == "1") {

				AlertDialog.Builder builder = new AlertDialog.Builder(
						RequestContact.this);

				TextView myMsg = new TextView(RequestContact.this);
				myMsg.setText("ALERT");
				myMsg.setGravity(Gravity.CENTER);
				myMsg.setTextSize(22);

				builder.setCustomTitle(myMsg);

				TextView myMsg2 = new TextView(RequestContact.this);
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
		}

		@Override
		protected String doInBackground(String... params) {
			// Fields are read when the task runs, so the request carries whatever is in the form
			// then.
			SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME2);

			request.addProperty("FullName", fullnamerc.getText()
					.toString());
			request.addProperty("Company", companyrc.getText()
					.toString());
			request.addProperty("Address", addressrc.getText()
					.toString());
			request.addProperty("City", cityrc.getText().toString());
			request.addProperty("State", staterc.getText().toString());
			request.addProperty("Zip", ziprc.getText().toString());
			request.addProperty("Phone", phonerc.getText().toString());
			request.addProperty("Fax", faxrc.getText().toString());
			request.addProperty("Email", emailrc.getText().toString());
			request.addProperty("Comments", commentsrc.getText()
					.toString());
			request.addProperty("Account", needrc.getText().toString());
			request.addProperty("Referral", referralrc.getText()
					.toString());
			request.addProperty("Identifier", uuid);
			request.addProperty("Model", deviceName);
			request.addProperty("Localized", deviceName);
			request.addProperty("PhoneName", deviceName);
			// Device details are also printed to standard output.
			System.out.println("deviceName::   "+deviceName);
			request.addProperty("SystemName", osName);
			System.out.println("osName::    "+osName);
			request.addProperty("SystemVersion", deviceVersion);
			System.out.println("deviceVersion::::    "+deviceVersion);
			// This screen sends "NO" for Request.
			request.addProperty("Request", "NO");

			SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			soapEnvelope.setOutputSoapObject(request);
			// .NET-style encoding qualifies each parameter with NAMESPACE.
			soapEnvelope.dotNet = true;

			try {

				HttpTransportSE transport = new HttpTransportSE(ServerUrl.of(URL));

				// Blocks until the service replies or fails.
				transport.call(SOAP_ACTION2, soapEnvelope);

				SoapObject result = (SoapObject) soapEnvelope.bodyIn;

				if (result != null) {
					// getProperty(0) throws on an empty body; the catch below then sets
					// MailSentcheck to "0".
					Log.i("soapresponse", result.getProperty(0).toString());
					Log.i("soapresponse", result.toString());
					MailSentcheck = "1";
				} else {
					Log.i("soapresponse", "noresponse");
					MailSentcheck = "0";
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, including a reply whose body is not a SoapObject, is treated as no
				// response.
				MailSentcheck = "0";
			}

			return null;
		}

	}
}
