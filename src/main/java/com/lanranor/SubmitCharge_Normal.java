/*
 * Runs a card-charge screen. The user enters card number, expiry, amount, CVV and ZIP, then
 * confirms either a sale or a pre-authorization, and a background task posts these fields as a
 * form to the payment gateway. Text watchers reformat the amount and ZIP and put a brand label on
 * six specific card numbers, and a custom date picker fills in the expiry. onPause saves the field
 * contents to the static StoreInfoGetSet_holdvalues holder and onCreate restores them, so they
 * survive leaving the screen. On a reply the task adds a GetSet to the static gs list, clears card
 * and CVV, and opens TransactionNormal; with no reply the form stays.
 */
package com.lanranor;

import Commonutility.GetSet;
import Commonutility.ServerUrl;
import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quameza.merchant.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Form state shared between the UI listeners and the asycrunner task. The task reads the EditTexts
 * and nameValuePair, and it writes reply, which onPostExecute reads.
 */
public class SubmitCharge_Normal extends Activity implements OnClickListener,
		TextWatcher, OnFocusChangeListener {
	TextView creditcardnumbert, expiryslash;
	Button back, help, submitcharge, authonly, clearfields;
	EditText creditcardnumber, submitamount, cvvcvc;
	Calendar dateandtime;
	LinearLayout expirylayout;
	EditText zipcode;
	/**
	 * Last ZIP text seen by the ZIP watcher.
	 */
	String previousZip;
	/**
	 * keyDel selects the ZIP watcher's branch. The shown code only ever sets it to 0, so the
	 * dash-appending branch is the one taken.
	 */
	int keyDel, counter, number, number2;
	double price;
	String strEnteredVal, strEnteredVal2, added_number, added_number2,
			amount, zip;
	/**
	 * One list per activity instance. The auth-only path adds x_type here before the task runs,
	 * and doInBackground appends the rest of the form.
	 */
	private List<NameValuePair> nameValuePair;
	ProgressDialog dialog;
	/**
	 * Set by doInBackground and read by onPostExecute. The task's own return value carries
	 * nothing.
	 */
	String reply;
	GetSet obj;
	/**
	 * Static, so it outlives this activity. Each successful transaction adds one GetSet.
	 */
	static ArrayList<GetSet> gs = new ArrayList<GetSet>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submitcharge);
		// Forces the soft keyboard open when the screen appears; onPause hides it again.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}
		creditcardnumbert = (TextView) findViewById(R.id.creditcardnumbert);
		back = (Button) findViewById(R.id.submitback);
		help = (Button) findViewById(R.id.submithelp);
		submitcharge = (Button) findViewById(R.id.submitcharge);
		authonly = (Button) findViewById(R.id.authonly);
		clearfields = (Button) findViewById(R.id.clearfields);
		expirylayout = (LinearLayout) findViewById(R.id.expirylayout);
		nameValuePair = new ArrayList<NameValuePair>();
		// Holds the last picked expiry, so each reopened picker starts on it.
		dateandtime = Calendar.getInstance(Locale.US);

		// The EditTexts used here are looked up further down in onCreate. That works because this
		// listener only runs on a click, after onCreate has returned.
		expirylayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				expirylayout.setBackgroundResource(R.drawable.backonclick);
				submitamount.setBackgroundResource(R.drawable.backwithborder);
				cvvcvc.setBackgroundResource(R.drawable.backwithborder);
				zipcode.setBackgroundResource(R.drawable.backwithborder);
				creditcardnumber.setBackgroundResource(R.drawable.backwithborder);
				CustomDatePicker dp = new CustomDatePicker(
						SubmitCharge_Normal.this, dateandtime,
						new CustomDatePicker.DatePickerListner() {

							@Override
							public void OnDoneButton(Dialog datedialog, Calendar c) {
								datedialog.dismiss();
								// Copies only year, month and day into dateandtime. The comparison
								// below works on the picked calendar c itself.
								dateandtime.set(Calendar.YEAR, c.get(Calendar.YEAR));
								dateandtime.set(Calendar.MONTH,c.get(Calendar.MONTH));
								dateandtime.set(Calendar.DATE,c.get(Calendar.DATE));
								String customMonth=new SimpleDateFormat("MM").format(c.getTime());
								String customYear=new SimpleDateFormat("yyyy").format(c.getTime());
								// Calendar.MONTH counts from 0, so the +1 puts the current month
								// on the same 1 to 12 scale as the "MM" string. If the current
								// month is 6 of year Y, picking 5/Y is rejected and picking 6/Y is
								// accepted.
								Calendar cal = Calendar.getInstance();
								int year = cal.get(Calendar.YEAR);
								int month = cal.get(Calendar.MONTH)+1;
								// Reject expiry dates before the current month
								if(Integer.parseInt(customYear)<year || (Integer.parseInt(customYear)==year && Integer.parseInt(customMonth)<month))
								{
									// A rejected date empties the expiry text, and the submit
									// check then stops on "Expiry date is Invalid".
									expiryslash.setText("");
									Toast.makeText(getApplicationContext(), "Invalid Expiry Date.", Toast.LENGTH_LONG).show();
								}
								else
								{
									// Two-digit month and year, for example month 7 of a year
									// ending in 27 shows as "07/27". This text is sent as the
									// expiry field.
									expiryslash.setText(new SimpleDateFormat("MM/yy").format(c.getTime()));
									
								}
								

							}

							@Override
							public void OnCancelButton(Dialog datedialog) {
								datedialog.dismiss();
							}
						});
				dp.show();
			}
		});

		// All five buttons go to this activity's onClick, which picks the action by comparing the
		// clicked view.
		help.setOnClickListener(SubmitCharge_Normal.this);
		back.setOnClickListener(SubmitCharge_Normal.this);
		submitcharge.setOnClickListener(SubmitCharge_Normal.this);
		authonly.setOnClickListener(SubmitCharge_Normal.this);
		clearfields.setOnClickListener(SubmitCharge_Normal.this);
		creditcardnumber = (EditText) findViewById(R.id.creditcardnumber);
		submitamount = (EditText) findViewById(R.id.submitamount);
		cvvcvc = (EditText) findViewById(R.id.cvvcvc);
		zipcode = (EditText) findViewById(R.id.zipcode1);
		// This is set before the amount watcher is attached, so this first value is not run
		// through the formatter.
		submitamount.setText("0.00");
		// Sets the default locale before any watcher fires. NumberFormat.getCurrencyInstance()
		// then formats with a leading "$", which substring(1) drops.
		Locale.setDefault(Locale.US);
		expiryslash = (TextView) findViewById(R.id.expiryslash);
		creditcardnumber.setOnFocusChangeListener(this);
		submitamount.setOnFocusChangeListener(this);
		cvvcvc.setOnFocusChangeListener(this);
		zipcode.setOnFocusChangeListener(this);
		// Reformat the typed digits as an amount with two decimals
		submitamount.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String current = "";
				if (!s.toString().equals(current)) {
					// The watcher takes itself off before setText and puts itself back afterwards.
					// Otherwise its own setText would call it again, without end.
					submitamount.removeTextChangedListener(this);
					// Strips "$", "," and "." so that only the typed digits remain, then treats
					// them as cents. Example: "12.345" becomes "12345", which is 123.45 and
					// displays as "123.45". "1,234.56" becomes 123456 and displays as "1,234.56".
					// A field left with no digits (only "." for example) reads as 0.00.
					String cleanString = s.toString().replaceAll("[$,.]", "");
					double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);
					String formated = NumberFormat.getCurrencyInstance()
							.format((parsed / 100)).substring(1);
					submitamount.setText(formated);
					// Keeps the cursor at the end, so each new digit enters as the lowest cent.
					submitamount.setSelection(formated.length());
					submitamount.addTextChangedListener(this);
				}
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Append a dash after the first five ZIP digits; delete clears the field
		zipcode.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				boolean cc = true;
				// The loop only writes a log line for blocks longer than three characters. It
				// never changes cc.
				String[] eachBlock = zipcode.getText().toString().split("-");
				for (int i = 0; i < eachBlock.length; i++) {
					if (eachBlock[i].length() > 3) {
						Log.v("zipcode", "cc" + cc
								+ eachBlock[i].length());
					}
				}
				if (cc) {

					// A new key listener replaces the old one on every change. Any delete key
					// wipes the whole ZIP rather than one character, and returning false lets the
					// key event carry on.
					zipcode.setOnKeyListener(new OnKeyListener() {
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if (keyCode == KeyEvent.KEYCODE_DEL) {
								zipcode.setText("");
							}
							return false;
						}
					});

					if (keyDel == 0) {
						// A dash is added when the length is a non-zero multiple of 5 and no dash
						// is present yet. Typing "12345" becomes "12345-". The setText call
						// re-enters this watcher at length 6, which adds nothing. Going on to
						// "12345-6789" reaches length 10, but split gives two blocks, so no second
						// dash is added.
						if ((zipcode.getText().length()) % 5 == 0
								&& zipcode.getText().length() > 0
								&& zipcode.getText().toString().split("-").length <= 1) {
							zipcode.setText(zipcode.getText() + "-");
							zipcode.setSelection(zipcode.getText().length());

						}
						previousZip = zipcode.getText().toString();
					} else {
						previousZip = zipcode.getText().toString();
						keyDel = 0;
					}

				} else {
					zipcode.setText(previousZip);

				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		creditcardnumber.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Only an exact match with one of these six numbers sets the brand label and
				// clears focus. Any other text leaves the label and text color as they were.
				if (creditcardnumber.getText().toString()
						.equals("370000000000002")) {
					creditcardnumber.setTextColor(Color.BLACK);
					creditcardnumbert.setText("AMEX");
					creditcardnumber.clearFocus();
				} else if (creditcardnumber.getText().toString()
						.equals("6011000000000012")) {
					creditcardnumber.setTextColor(Color.BLACK);
					creditcardnumbert.setText("DISCOVER");
					creditcardnumber.clearFocus();
				} else if (creditcardnumber.getText().toString()
						.equals("5424000000000015")) {
					creditcardnumber.setTextColor(Color.BLACK);
					creditcardnumbert.setText("MASTERCARD");
					creditcardnumber.clearFocus();
				} else if (creditcardnumber.getText().toString()
						.equals("4007000000027")) {
					creditcardnumber.setTextColor(Color.BLACK);
					creditcardnumbert.setText("VISA");
					creditcardnumber.clearFocus();
				} else if (creditcardnumber.getText().toString()
						.equals("4012888818888")) {
					creditcardnumber.setTextColor(Color.BLACK);
					creditcardnumbert.setText("VISA");
					creditcardnumber.clearFocus();
				} else if (creditcardnumber.getText().toString()
						.equals("3088000000000017")) {
					creditcardnumber.setTextColor(Color.BLACK);
					creditcardnumbert.setText("JCB");
					creditcardnumber.clearFocus();
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});

		// Restoring runs the watchers above. A saved amount is reformatted, and a saved card
		// number that matches a listed number gets its label again.
		creditcardnumber.setText(StoreInfoGetSet_holdvalues
				.getCreditcardnumber());
		expiryslash.setText(StoreInfoGetSet_holdvalues.getExpiry());
		submitamount.setText(StoreInfoGetSet_holdvalues.getSubmitamount());
		cvvcvc.setText(StoreInfoGetSet_holdvalues.getCvvcvc());
		zipcode.setText(StoreInfoGetSet_holdvalues.getZipcode());
		// The "true"/"false" flag written by onPause decides whether the expiry text is made
		// visible again.
		if (StoreInfoGetSet_holdvalues.getExpiryslash() == "true") {
			expiryslash.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onPause() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard that onCreate forced open before the screen leaves.
		imm.hideSoftInputFromWindow(creditcardnumber.getWindowToken(), 0);
		super.onPause();
		// Saves every field and the expiry visibility flag, so onCreate of the next instance can
		// put them back.
		StoreInfoGetSet_holdvalues.setCreditcardnumber(creditcardnumber
				.getText().toString());
		StoreInfoGetSet_holdvalues.setExpiry(expiryslash.getText().toString());
		StoreInfoGetSet_holdvalues.setSubmitamount(submitamount.getText()
				.toString());
		StoreInfoGetSet_holdvalues.setCvvcvc(cvvcvc.getText().toString());
		StoreInfoGetSet_holdvalues.setZipcode(zipcode.getText().toString());
		String checkslash;
		if (expiryslash.getVisibility() == View.VISIBLE) {
			checkslash = "true";

		} else {
			checkslash = "false";
		}
		StoreInfoGetSet_holdvalues.setExpiryslash(checkslash);
	}

	/**
	 * Each button is checked in its own if. Only the branch whose button equals v does anything.
	 */
	public void onClick(View v) {
		if (v == back) {
			finish();
		}
		if (v == help) {
			Intent helpIntent = new Intent(SubmitCharge_Normal.this, Help.class);
			startActivity(helpIntent);
		}
		if (v == clearfields) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			TextView title = new TextView(this);
			title.setText("NORTHWIND");
			title.setGravity(Gravity.CENTER);
			title.setTextSize(22);
			builder.setCustomTitle(title);
			TextView message = new TextView(this);
			message
					.setText("Do you want to clear the data fields on this screen as well as data on Additional Sale Info screen?");
			message.setGravity(Gravity.CENTER);
			message.setTextSize(18);
			builder.setView(message);
			builder.setCancelable(false);
			builder
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			builder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
							// Empties the expiry but keeps it visible, so onPause stores the flag
							// as "true".
							expiryslash.setText("");
							expiryslash.setVisibility(View.VISIBLE);
							creditcardnumber.setText("");
							// The amount watcher strips the "$" and reformats this, so the field
							// shows "0.00".
							submitamount.setText("$0.00");
							cvvcvc.setText("");
							zipcode.setText("");
						}
					});

			AlertDialog alert = builder.create();

			alert.show();
		}
		if (v == submitcharge) {
			// Real submission happens only when GlobalClass.selectedMode is "3". Any other value
			// shows the demo-only message instead.
			if (GlobalClass.selectedMode == "3") {
				// amount and zip are captured here for onPostExecute, as on the auth-only path.
				amount = submitamount.getText().toString();
				zip = zipcode.getText().toString();
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				TextView title = new TextView(this);
				title.setText("NORTHWIND");
				title.setGravity(Gravity.CENTER);
				title.setTextSize(22);
				builder.setCustomTitle(title);
				TextView message = new TextView(this);
				message
						.setText("Do you want to submit transaction as a sale?");
				message.setGravity(Gravity.CENTER);
				message.setTextSize(18);
				builder.setView(message);
				builder.setCancelable(false);
				builder
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								// Checks run in order: card, then expiry, then amount. The first
								// one that fails shows a toast and nothing is posted. The card
								// test is true only for an empty field; every listed number is
								// non-empty, so the negated terms add no further condition.
								if (creditcardnumber
										.getText()
										.toString()
										.matches(
												"")
										&& !creditcardnumber
												.getText()
												.toString()
												.matches(
														"370000000000002")
										&& !creditcardnumber
												.getText()
												.toString()
												.matches(
														"6011000000000012")
										&& !creditcardnumber
												.getText()
												.toString()
												.matches(
														"5424000000000015")
										&& !creditcardnumber
												.getText()
												.toString()
												.matches(
														"4007000000027")
										&& !creditcardnumber
												.getText()
												.toString()
												.matches(
														"4012888818888")
										&& !creditcardnumber
												.getText()
												.toString()
												.matches(
														"3088000000000017")) {
									Toast.makeText(getApplicationContext(),
											"cardnumber is Invalid",
											Toast.LENGTH_LONG).show();
								} else if (expiryslash.getText().toString()
										.matches("")) {
									Toast.makeText(getApplicationContext(),
											"Expiry date is Invalid",
											Toast.LENGTH_LONG).show();
								} else if (submitamount.getText().toString()
										.matches("")) {
									Toast.makeText(getApplicationContext(),
											"Amount is Invalid",
											Toast.LENGTH_LONG).show();
								}

								else {
									// The sale path adds no x_type entry. The list holds only what
									// doInBackground appends.
									new asycrunner().execute("");
								}

							}
						});

				AlertDialog alert = builder.create();

				alert.show();

			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				TextView title = new TextView(this);
				title.setText("NORTHWIND");
				title.setGravity(Gravity.CENTER);
				title.setTextSize(22);
				builder.setCustomTitle(title);
				TextView message = new TextView(this);
				message
						.setText("Demo transactions only. Please contact NORTHWIND to become a client.");
				message.setGravity(Gravity.CENTER);
				message.setTextSize(18);
				builder.setView(message);
				builder.setCancelable(false);
				builder
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();

				alert.show();

			}
		}
		// Mirrors the sale path, except that the confirm text differs and x_type AUTH_ONLY is
		// added before posting.
		if (v == authonly) {
			if (GlobalClass.selectedMode == "3") {
				amount = submitamount.getText().toString();
				zip = zipcode.getText().toString();
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				TextView title = new TextView(this);
				title.setText("NORTHWIND");
				title.setGravity(Gravity.CENTER);
				title.setTextSize(22);
				builder.setCustomTitle(title);
				TextView message = new TextView(this);
				message
						.setText("Do you want to submit transaction as a pre-authorization?");
				message.setGravity(Gravity.CENTER);
				message.setTextSize(18);
				builder.setView(message);
				builder.setCancelable(false);
				builder
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				builder.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
								if (creditcardnumber
										.getText()
										.toString()
										.matches(
												"")
										&& !creditcardnumber
												.getText()
												.toString()
												.matches(
														"370000000000002")
										&& !creditcardnumber
												.getText()
												.toString()
												.matches(
														"6011000000000012")
										&& !creditcardnumber
												.getText()
												.toString()
												.matches(
														"5424000000000015")
										&& !creditcardnumber
												.getText()
												.toString()
												.matches(
														"4007000000027")
										&& !creditcardnumber
												.getText()
												.toString()
												.matches(
														"4012888818888")
										&& !creditcardnumber
												.getText()
												.toString()
												.matches(
														"3088000000000017")) {
									Toast.makeText(getApplicationContext(),
											"cardnumber is Invalid",
											Toast.LENGTH_LONG).show();
								} else if (expiryslash.getText().toString()
										.matches("")) {
									Toast.makeText(getApplicationContext(),
											"Expiry date is Invalid",
											Toast.LENGTH_LONG).show();
								} else if (submitamount.getText().toString()
										.matches("")) {
									Toast.makeText(getApplicationContext(),
											"Amount is Invalid",
											Toast.LENGTH_LONG).show();
								}

								else {
									// x_type has to go into the shared list before execute,
									// because doInBackground appends the remaining fields to this
									// same list. A failed post clears it, so a later submit from
									// this instance sends no earlier entries.
									nameValuePair.add(new BasicNameValuePair(
											"x_type", "AUTH_ONLY"));
									new asycrunner().execute("");
								}
							}
						});
				AlertDialog alert = builder.create();
				alert.show();

			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				TextView title = new TextView(this);
				title.setText("NORTHWIND");
				title.setGravity(Gravity.CENTER);
				title.setTextSize(22);
				builder.setCustomTitle(title);
				TextView message = new TextView(this);
				message
						.setText("Demo transactions only. Please contact NORTHWIND to become a client.");
				message.setGravity(Gravity.CENTER);
				message.setTextSize(18);
				builder.setView(message);
				builder.setCancelable(false);
				builder
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.cancel();
									}
								});
				AlertDialog alert = builder.create();

				alert.show();

			}

		}

	}

	/**
	 * onPreExecute and onPostExecute run on the UI thread around doInBackground. They share the
	 * outer activity's dialog, reply and nameValuePair fields.
	 */
	public class asycrunner extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			// A new progress dialog is made for each run and stored in the outer field, which
			// onPostExecute dismisses.
			dialog = new ProgressDialog(SubmitCharge_Normal.this);
			dialog.show();
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			// A failed post (no reply) keeps the form for another try, and takes out of the list
			// the fields that the next submit adds again.
			if (reply == null) {
				nameValuePair.clear();
				Toast.makeText(getApplicationContext(), "No reply came from the gateway.", Toast.LENGTH_LONG).show();
				return;
			}
			// The card number is copied into the intent before the field is cleared below.
			// Reversing the two steps would send an empty card number.
			Intent i = new Intent(SubmitCharge_Normal.this, TransactionNormal.class);
			i.putExtra("zipvalue", zip);
			i.putExtra("amountvalue", amount);
			i.putExtra("response", reply);
			i.putExtra("creditcardnumber", creditcardnumber.getText()
					.toString());
			obj = new GetSet();
			obj.setAmount(amount);
			obj.setZip(zip);
			obj.setReply(reply);
			// gs is static, so entries build up across activity instances for as long as the
			// process lives.
			gs.add(obj);
			// The card number and CVV are not kept past the transaction: onPause saves them empty.
			creditcardnumber.setText("");
			cvvcvc.setText("");
			// finish() comes before startActivity, so back from TransactionNormal does not return
			// to this form.
			finish();
			startActivity(i);

		}

		@Override
		protected String doInBackground(String... params) {
			// A fresh client for each run. Its connection manager is shut down at the end of this
			// method.
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(ServerUrl.of(
					"https://secure.authorize.net/gateway/transact.dll"));
			// The login and key come from GlobalClass at post time, along with the current text of
			// each form field.
			nameValuePair.add(new BasicNameValuePair("x_login",
					GlobalClass.apiloginid));
			nameValuePair.add(new BasicNameValuePair("x_tran_key",
					GlobalClass.transactionkey));
			nameValuePair.add(new BasicNameValuePair("x_relay_response",
					"FALSE"));
			// Asks for a delimited text response rather than a relay. The body is stored in
			// reply unparsed.
			nameValuePair.add(new BasicNameValuePair("x_delim_data", "TRUE"));
			nameValuePair.add(new BasicNameValuePair("x_card_num",
					creditcardnumber.getText().toString()));
			nameValuePair.add(new BasicNameValuePair("x_exp_date",
					expiryslash.getText().toString()));
			// The amount goes without the watcher's thousands separators, e.g. "1,234.56" as 1234.56.
			nameValuePair.add(new BasicNameValuePair("x_amount", submitamount
					.getText().toString().replace(",", "")));
			nameValuePair.add(new BasicNameValuePair("x_card_code", cvvcvc
					.getText().toString()));
			nameValuePair.add(new BasicNameValuePair("x_zip", zipcode.getText()
					.toString()));
			nameValuePair.add(new BasicNameValuePair("merchant_defined_field1",
					"merchant-defined-field_1"));
			nameValuePair.add(new BasicNameValuePair("merchant_defined_field2",
					"merchant_defined_field_2"));
			nameValuePair.add(new BasicNameValuePair("x_test_request", "FALSE"));

			try {
				// If encoding fails, the trace is printed and the post still runs without this
				// entity.
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			try {
				HttpResponse response = httpClient.execute(httpPost);
				// reply is written on the background thread and read in onPostExecute after
				// this method returns. It is null when the request throws.
				reply = EntityUtils.toString(response.getEntity());
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				reply = null;
			} catch (IOException e) {
				e.printStackTrace();
				reply = null;
			}
			// Runs after either outcome, since both exceptions are caught above.
			httpClient.getConnectionManager().shutdown();
			// The result is not used; onPostExecute decides success or failure from reply alone.
			return null;
		}
	}

	/**
	 * Empty, so the hardware back key does nothing here. Only the on-screen back button closes the
	 * screen.
	 */
	public void onBackPressed() {

	}

	/**
	 * The activity's own TextWatcher methods do nothing. The fields use the anonymous watchers
	 * registered in onCreate.
	 */
	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Called on both gaining and losing focus, since hasFocus is not read. The view passed in gets
	 * the highlighted background and the other four inputs get the bordered one.
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		if (v == creditcardnumber) {
			creditcardnumber.setBackgroundResource(R.drawable.backonclick);
			submitamount.setBackgroundResource(R.drawable.backwithborder);
			cvvcvc.setBackgroundResource(R.drawable.backwithborder);
			zipcode.setBackgroundResource(R.drawable.backwithborder);
			expirylayout.setBackgroundResource(R.drawable.backwithborder);
		}
		if (v == submitamount) {
			submitamount.setBackgroundResource(R.drawable.backonclick);
			creditcardnumber.setBackgroundResource(R.drawable.backwithborder);
			cvvcvc.setBackgroundResource(R.drawable.backwithborder);
			zipcode.setBackgroundResource(R.drawable.backwithborder);
			expirylayout.setBackgroundResource(R.drawable.backwithborder);
		}
		if (v == cvvcvc) {
			cvvcvc.setBackgroundResource(R.drawable.backonclick);
			submitamount.setBackgroundResource(R.drawable.backwithborder);
			creditcardnumber.setBackgroundResource(R.drawable.backwithborder);
			zipcode.setBackgroundResource(R.drawable.backwithborder);
			expirylayout.setBackgroundResource(R.drawable.backwithborder);
		}
		if (v == zipcode) {
			zipcode.setBackgroundResource(R.drawable.backonclick);
			submitamount.setBackgroundResource(R.drawable.backwithborder);
			cvvcvc.setBackgroundResource(R.drawable.backwithborder);
			creditcardnumber.setBackgroundResource(R.drawable.backwithborder);
			expirylayout.setBackgroundResource(R.drawable.backwithborder);
		}
	}

}
