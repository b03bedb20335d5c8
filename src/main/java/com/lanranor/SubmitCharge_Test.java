/*
 * Runs a payment entry screen where a card number, expiry, amount, CVV and ZIP are typed and then
 * sent as a sale or as a pre-authorization. onCreate attaches watchers that show the amount as
 * whole cents, add a dash after five ZIP digits, label six fixed card numbers with a brand, and
 * pick the expiry through a dialog. Field values are restored from StoreInfoGetSet_holdvalues at
 * the end of onCreate and saved back to it in onPause. After a confirmed submit passes its field
 * checks, asycrunner posts the fields as a form on a background thread. When a reply comes back it
 * records the reply in gs and opens TransactionTest; nameValuePair carries the fields from the
 * click to the request.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quameza.merchant.R;
import com.lanranor.CustomDatePicker.DatePickerListner;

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

public class SubmitCharge_Test extends Activity implements OnClickListener,
		TextWatcher, OnFocusChangeListener {
	RelativeLayout bg;
	EditText creditcardnumber, submitamount, cvvcvc, zipcode;
	LinearLayout expirylayout;
	Calendar dateandtime;
	TextView expiryslash, creditcardnumbert;
	Button back, help, submitcharge, authonly, clearfields;
	String previousZip;
	/**
	 * Static, so it is shared by every instance of this screen. It gains one record for each reply
	 * that comes back, and nothing in this class removes entries.
	 */
	static ArrayList<GetSet> gs = new ArrayList<GetSet>();
	GetSet obj;
	/**
	 * reply is written by asycrunner.doInBackground and read in onPostExecute. amount and zip are
	 * taken when the submit or auth-only button is pressed, before the confirmation dialog opens.
	 */
	String strEnteredVal, strEnteredVal2, added_number, added_number2, reply,
			amount, zip;
	/**
	 * keyDel starts at 0, which makes the ZIP watcher take its dash-inserting branch.
	 */
	int number, number2, keyDel,k;
	double price;
	/**
	 * Filled in two places: the auth-only confirmation adds x_type, then doInBackground appends
	 * the rest. It is created once per onCreate, so anything added stays until it is cleared.
	 */
	private List<NameValuePair> nameValuePair;
	/**
	 * Shown in onPreExecute and dismissed in onPostExecute.
	 */
	ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.submitcharge_test);

		// Forces the soft keyboard open when the screen is created. onPause hides it again.
		InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(imm != null)
		{
			 imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
		}

		expirylayout = (LinearLayout) findViewById(R.id.expirylayout);
		nameValuePair = new ArrayList<NameValuePair>();
		creditcardnumbert = (TextView) findViewById(R.id.creditcardnumbert);
		back = (Button) findViewById(R.id.submitback);
		help = (Button) findViewById(R.id.submithelp);
		submitcharge = (Button) findViewById(R.id.submitcharge);
		authonly = (Button) findViewById(R.id.authonly);
		clearfields = (Button) findViewById(R.id.clearfields);
		bg = (RelativeLayout) findViewById(R.id.test_bg);

		// The background depends only on GlobalClass.testAccountChosen as it stands when onCreate
		// runs.
		if (GlobalClass.testAccountChosen) {

			bg.setBackgroundResource(R.drawable.test_bg);
		} else {
			bg.setBackgroundResource(R.drawable.clouds);

		}

		// Holds the date the picker last returned, so each new picker is built with the previous
		// choice.
		dateandtime = Calendar.getInstance(Locale.US);

		// This listener reads submitamount, cvvcvc, zipcode and expiryslash, which are only looked
		// up further down. That works because it runs on a click, after onCreate has finished.
		expirylayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				expirylayout.setBackgroundResource(R.drawable.backonclick);
				submitamount.setBackgroundResource(R.drawable.backwithborder);
				cvvcvc.setBackgroundResource(R.drawable.backwithborder);
				zipcode.setBackgroundResource(R.drawable.backwithborder);
				creditcardnumber.setBackgroundResource(R.drawable.backwithborder);

				// The done callback first copies the picked year, month and day into dateandtime,
				// then checks them. A refused date is still kept there for the next time the
				// picker opens.
				CustomDatePicker dp = new CustomDatePicker(SubmitCharge_Test.this,
						dateandtime, new DatePickerListner() {

							@Override
							public void OnDoneButton(Dialog datedialog, Calendar c) {
								datedialog.dismiss();
								dateandtime.set(Calendar.YEAR,
										c.get(Calendar.YEAR));
								dateandtime.set(Calendar.MONTH,
										c.get(Calendar.MONTH));
								dateandtime.set(Calendar.DAY_OF_MONTH,
										c.get(Calendar.DAY_OF_MONTH));
								
								String customMonth = new SimpleDateFormat("MM").format(c.getTime()); 
								String customYear  = new SimpleDateFormat("yyyy").format(c.getTime()); 
								Calendar cal = Calendar.getInstance();
								int year = cal.get(Calendar.YEAR);
								int month = cal.get(Calendar.MONTH)+1;
								
								 // The expiry is refused only if its year is past, or it is this
								 // year and its month is past. Months from SimpleDateFormat "MM"
								 // are 1-based, so the current month gets +1 to line up with them.
								 if(!(Integer.parseInt(customYear)<year || (Integer.parseInt(customYear)==year && Integer.parseInt(customMonth)<month))){
									 // Shows two-digit month, a slash and two-digit year. For
									 // example, if the current month is 3, a pick in month 02 of
									 // the same year is refused, while month 03 is accepted.
									 expiryslash.setText(new SimpleDateFormat("MM/yy")
												.format(c.getTime()));
								 }else{
									 // Clearing the text makes the expiry check in the submit
									 // confirmation stop the request.
									 expiryslash.setText("");
									 Toast.makeText(getApplicationContext(),
												"Invalid Expiry Date.", Toast.LENGTH_LONG)
												.show();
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

		
		help.setOnClickListener(this);
		back.setOnClickListener(this);
		submitcharge.setOnClickListener(this);
		authonly.setOnClickListener(this);
		clearfields.setOnClickListener(this);
		creditcardnumber = (EditText) findViewById(R.id.creditcardnumber);
		submitamount = (EditText) findViewById(R.id.submitamount);
		cvvcvc = (EditText) findViewById(R.id.cvvcvc);
		zipcode = (EditText) findViewById(R.id.zipcode1);
		submitamount.setText("0.00");
		// Makes the default locale US, so the currency formatter in the amount watcher produces a
		// leading "$" for substring(1) to drop. The "0.00" set just above is written before that
		// watcher exists, so it is not reformatted.
		Locale.setDefault(Locale.US);
		expiryslash = (TextView) findViewById(R.id.expiryslash);

				
		creditcardnumber.setOnFocusChangeListener(this);
		submitamount.setOnFocusChangeListener(this);
		cvvcvc.setOnFocusChangeListener(this);
		zipcode.setOnFocusChangeListener(this);

		
		// Each edit reformats the whole field from its digits. Typing 4 after "1.23" gives
		// "1.234", then "1234", then 12.34. Deleting a digit from "12.34" gives "12.3", then
		// "123", then 1.23. An amount of 100000 cents shows as "1,000.00", and the next edit
		// strips the comma again.
		submitamount.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						{
							String current = "";
							// current is empty, so this branch runs for any non-empty text. An
							// empty field, such as the one Clear Fields leaves, skips formatting
							// and stays empty, which lets the "Amount is Invalid" check fire.
							if (!s.toString().equals(current)) {

								// remove the text changed listener
								submitamount.removeTextChangedListener(this);

								// Strips the dollar sign, grouping commas and decimal point so the
								// amount is handled as whole cents. Typing 1, 2, 3 gives "123",
								// which is shown as 1.23. A field left with no digits (only "."
								// for example) reads as 0.00.
								String cleanString = s.toString().replaceAll(
										"[$,.]", "");
								double parsed = cleanString.isEmpty() ? 0 : Double.parseDouble(cleanString);

								// format the price
								String formated = NumberFormat
										.getCurrencyInstance()
										.format((parsed / 100)).substring(1);

								// set the text
								submitamount.setText(formated);
								// Keeps the cursor at the end, so new digits always enter from the
								// right.
								submitamount.setSelection(formated.length());

								// add text changed listener
								submitamount.addTextChangedListener(this);
							}
						}

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});

		// adding a '-' when entering zip code

		zipcode.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

						// Blocks longer than three characters are only logged and do not change
						// cc.
						boolean cc = true;

						String entered_text1 = zipcode.getText().toString();

						String[] eachBlock = entered_text1.split("-");

						for (int i = 0; i < eachBlock.length; i++) {

							if (eachBlock[i].length() > 3) {
								Log.v("zipcode", "cc" + cc + eachBlock[i].length());
							}
						}

						{

							if (cc) {

								// A new key listener is installed on every text change and
								// replaces the one before it. KEYCODE_DEL wipes the
								// whole ZIP field instead of deleting one character.
								zipcode.setOnKeyListener(new OnKeyListener() {

									@Override
									public boolean onKey(View v, int keyCode,
											KeyEvent event) {
										if (keyCode == KeyEvent.KEYCODE_DEL) {

											zipcode.setText("");
										}

										// Returning false lets the delete key go on to its default
										// handling, now on the cleared field.
										return false;
									}
								});

								// A dash is appended only when the length is a nonzero multiple of
								// 5 and the text has no dash yet. Typing "12345" becomes "12345-".
								// That setText re-enters this watcher with length 6, which is not
								// a multiple of 5, so no second dash is added. split drops the
								// trailing empty block, so "12345-" still counts as one block.
								if (keyDel == 0) {

									if (zipcode.getText().length() % 5 == 0
											&& zipcode.getText().length() > 0
											&& zipcode.getText().toString()
													.split("-").length <= 1) {
										zipcode.setText(zipcode.getText() + "-");
										zipcode.setSelection(zipcode.getText()
												.length());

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

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});

		// When the text equals one of six fixed numbers, the field turns black, the label shows
		// that number's brand and focus leaves the field. Any other input leaves the color and the
		// label as they were.
		creditcardnumber.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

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

		// restore the field values held in StoreInfoGetSet_holdvalues
		creditcardnumber.setText(StoreInfoGetSet_holdvalues.getCreditcardnumber());
		expiryslash.setText(StoreInfoGetSet_holdvalues.getExpiry());
		submitamount.setText(StoreInfoGetSet_holdvalues.getSubmitamount());
		cvvcvc.setText(StoreInfoGetSet_holdvalues.getCvvcvc());
		zipcode.setText(StoreInfoGetSet_holdvalues.getZipcode());
	}

	@Override
	protected void onPause() {
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard opened in onCreate, using the card field's window token.
		imm.hideSoftInputFromWindow(creditcardnumber.getWindowToken(), 0);
		
		super.onPause();

		// keep the field values in StoreInfoGetSet_holdvalues

		StoreInfoGetSet_holdvalues.setCreditcardnumber(creditcardnumber.getText().toString());
		StoreInfoGetSet_holdvalues.setExpiry(expiryslash.getText().toString());
		StoreInfoGetSet_holdvalues.setSubmitamount(submitamount.getText().toString());
		StoreInfoGetSet_holdvalues.setCvvcvc(cvvcvc.getText().toString());
		StoreInfoGetSet_holdvalues.setZipcode(zipcode.getText().toString());

		String checkslash;

		// The visibility of expiryslash is saved as the string "true" or "false", not as a
		// boolean.
		if (expiryslash.getVisibility() == View.VISIBLE) {

			checkslash = "true";

		} else {
			checkslash = "false";
		}

		StoreInfoGetSet_holdvalues.setExpiryslash(checkslash);

		

	}

	@Override
	public void onClick(View v) {

		// The checks below are separate ifs, but v can equal only one button, so at most one
		// branch acts per click.
		if (v == back) {

			finish();

		}

		if (v == help) {

			Intent intent = new Intent(this, Help.class);
			startActivity(intent);
		}

		// Only this screen's fields are reset below, even though the prompt also mentions the
		// Additional Sale Info screen.
		if (v == clearfields) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			TextView myMsg = new TextView(this);
			myMsg.setText("NORTHWIND");
			myMsg.setGravity(Gravity.CENTER);
			myMsg.setTextSize(22);
			builder.setCustomTitle(myMsg);

			TextView myMsg_message = new TextView(this);
			myMsg_message
					.setText("Do you want to clear the data fields on this screen as well as data on Additional Sale Info screen?");
			myMsg_message.setGravity(Gravity.CENTER);
			myMsg_message.setTextSize(18);

			builder.setView(myMsg_message);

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
							
                                expiryslash.setText("");
								// Setting submitamount to "" leaves it empty, because the amount
								// watcher skips empty text.
								expiryslash.setVisibility(View.VISIBLE);
								creditcardnumber.setText("");
								submitamount.setText("");
								cvvcvc.setText("");
								zipcode.setText("");

						}
					});

			AlertDialog alert = builder.create();
			alert.show();
		}
		if (v == submitcharge) {

			// Only when selectedMode is "2" are real submissions offered. Every other value shows
			// the demo-only message instead.
			if (GlobalClass.selectedMode == "2")

			{

				// Captured before confirming. onPostExecute later uses these values for the intent
				// extras and the GetSet record.
				amount = submitamount.getText().toString();
				zip = zipcode.getText().toString();

				// BUILD CUSTOM DIALOG TO CALL ON CLICK
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				TextView myMsg = new TextView(this);
				myMsg.setText("NORTHWIND");
				myMsg.setGravity(Gravity.CENTER);
				myMsg.setTextSize(22);
				builder.setCustomTitle(myMsg);

				TextView myMsg_message = new TextView(this);
				myMsg_message
						.setText("Do you want to submit transaction as a sale?");
				myMsg_message.setGravity(Gravity.CENTER);
				myMsg_message.setTextSize(18);

				builder.setView(myMsg_message);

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

								// The card check fires only when the field is empty, because an
								// empty string matches none of the six fixed numbers. A non-empty
								// number that is not one of them still passes on to the request.
								if (creditcardnumber.getText().toString()
										.matches("")
										&& !creditcardnumber.getText()
												.toString()
												.matches("370000000000002")
										&& !creditcardnumber.getText()
												.toString()
												.matches("6011000000000012")
										&& !creditcardnumber.getText()
												.toString()
												.matches("5424000000000015")
										&& !creditcardnumber.getText()
												.toString()
												.matches("4007000000027")
										&& !creditcardnumber.getText()
												.toString()
												.matches("4012888818888")
										&& !creditcardnumber.getText()
												.toString()
												.matches("3088000000000017")) {

									Toast.makeText(getApplicationContext(),
											"cardnumber is Invalid",
											Toast.LENGTH_LONG).show();

								}

								else if (expiryslash.getText().toString()
										.matches("")) {
									Toast.makeText(getApplicationContext(),
											"Expiry date is Invalid",
											Toast.LENGTH_LONG).show();
								}

								else if (submitamount.getText().toString()
										.matches("")) {
									Toast.makeText(getApplicationContext(),
											"Amount is Invalid",
											Toast.LENGTH_LONG).show();

								}
								else {
									
									// On this sale path, nothing is added to nameValuePair before
									// the task runs, so the request carries no x_type from this
									// screen.
									new asycrunner().execute("");

								}

							}
						});

				AlertDialog alert = builder.create();
				alert.show();

			}
			else
			{
				// BUILD CUSTOM DIALOG TO CALL ON CLICK
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				TextView myMsg = new TextView(this);
				myMsg.setText("NORTHWIND");
				myMsg.setGravity(Gravity.CENTER);
				myMsg.setTextSize(22);
				builder.setCustomTitle(myMsg);

				TextView myMsg_message = new TextView(this);
				myMsg_message
						.setText("Demo transactions only. Please contact NORTHWIND to become a client.");
				myMsg_message.setGravity(Gravity.CENTER);
				myMsg_message.setTextSize(18);

				builder.setView(myMsg_message);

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

		}

		if (v == authonly) {

			if (GlobalClass.selectedMode == "2")

			{
				amount = submitamount.getText().toString();
				zip = zipcode.getText().toString();

				// BUILD CUSTOM DIALOG TO CALL ON CLICK
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				TextView myMsg = new TextView(this);
				myMsg.setText("NORTHWIND");
				myMsg.setGravity(Gravity.CENTER);
				myMsg.setTextSize(22);
				builder.setCustomTitle(myMsg);

				TextView myMsg_message = new TextView(this);
				myMsg_message
						.setText("Do you want to submit transaction as a pre-authorization?");
				myMsg_message.setGravity(Gravity.CENTER);
				myMsg_message.setTextSize(18);

				builder.setView(myMsg_message);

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

								if (creditcardnumber.getText().toString()
										.matches("")
										&& !creditcardnumber.getText()
												.toString()
												.matches("370000000000002")
										&& !creditcardnumber.getText()
												.toString()
												.matches("6011000000000012")
										&& !creditcardnumber.getText()
												.toString()
												.matches("5424000000000015")
										&& !creditcardnumber.getText()
												.toString()
												.matches("4007000000027")
										&& !creditcardnumber.getText()
												.toString()
												.matches("4012888818888")
										&& !creditcardnumber.getText()
												.toString()
												.matches("3088000000000017")) {

									Toast.makeText(getApplicationContext(),
											"cardnumber is Invalid",
											Toast.LENGTH_LONG).show();

								}

								else if (expiryslash.getText().toString()
										.matches("")) {
									Toast.makeText(getApplicationContext(),
											"Expiry date is Invalid",
											Toast.LENGTH_LONG).show();
								}

								else if (submitamount.getText().toString()
										.matches("")) {
									Toast.makeText(getApplicationContext(),
											"Amount is Invalid",
											Toast.LENGTH_LONG).show();

								}
								else {
									// Added before the task starts, so it comes ahead of the
									// fields that doInBackground appends to the same list.
									nameValuePair.add(new BasicNameValuePair(
											"x_type", "AUTH_ONLY"));
									new asycrunner().execute("");

								}

							}
						});

				AlertDialog alert = builder.create();
				alert.show();

			}
			else
			{
				// BUILD CUSTOM DIALOG TO CALL ON CLICK
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				TextView myMsg = new TextView(this);
				myMsg.setText("NORTHWIND");
				myMsg.setGravity(Gravity.CENTER);
				myMsg.setTextSize(22);
				builder.setCustomTitle(myMsg);

				TextView myMsg_message = new TextView(this);
				myMsg_message
						.setText("Demo transactions only. Please contact NORTHWIND to become a client.");
				myMsg_message.setGravity(Gravity.CENTER);
				myMsg_message.setTextSize(18);

				builder.setView(myMsg_message);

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

		}

	}

	/**
	 * Left empty, so the device back key does nothing here. Only the back button, through
	 * finish(), leaves the screen.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * The activity-level TextWatcher methods do nothing. Every field uses its own inline watcher,
	 * registered in onCreate.
	 */
	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	/**
	 * Highlights v and resets the other four boxes to the bordered background. hasFocus is not
	 * read, so this happens whether v gained or lost focus.
	 */
	@Override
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
	
	

	/**
	 * Lifecycle: onPreExecute shows the progress dialog, doInBackground builds and posts the form
	 * and leaves the body in reply, and onPostExecute either reports a missing reply or records it
	 * and moves on to TransactionTest.
	 */
	public class asycrunner extends AsyncTask<String, Void, String> {
		protected void onPreExecute() {
			
            dialog=new ProgressDialog(SubmitCharge_Test.this);
            dialog.show();

		}

		protected void onPostExecute(String result) {
			
			// reply holds the body read in doInBackground. It is null if that request threw:
			// the form then stays for another try, and the fields that the next submit adds again
			// are taken out of the list.
			dialog.dismiss();
			if (reply == null) {
				nameValuePair.clear();
				Toast.makeText(getApplicationContext(), "No reply came from the gateway.", Toast.LENGTH_LONG).show();
				return;
			}
			// The extras pass on the amount and ZIP captured at click time, together with the raw
			// reply body.
			Intent transactionIntent = new Intent(SubmitCharge_Test.this,
					TransactionTest.class);

			transactionIntent.putExtra("zipvalue", zip);
			transactionIntent.putExtra("amountvalue", amount);
			transactionIntent.putExtra("response", reply);

			
			
			// The card number is read here, before the next line clears the field.
			obj = new GetSet();
			obj.setAmount(amount);
			obj.setCardNumber(creditcardnumber.getText().toString());
			obj.setZip(zip);
			obj.setReply(reply);
			gs.add(obj);
			// The card number and CVV are not kept past the transaction: onPause saves them empty.
			creditcardnumber.setText("");
			cvvcvc.setText("");

			// finish() is called before startActivity, so this screen closes and TransactionTest
			// takes its place. finish() leads to onPause, which saves the now-emptied fields.
			finish();
			startActivity(transactionIntent);

		}

		protected String doInBackground(String... params) {

			// A new client is made for each request and its connection manager is shut down after
			// the attempt, whether or not it succeeded.
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(ServerUrl.of(
					"https://test.authorize.net/gateway/transact.dll?"));
			// The credentials come from GlobalClass and go first among the appended fields. Any
			// x_type added by the auth-only click stays ahead of them.
			nameValuePair.add(new BasicNameValuePair("x_login",
					GlobalClass.apiloginid));
			nameValuePair.add(new BasicNameValuePair("x_tran_key",
					GlobalClass.transactionkey));
			nameValuePair
					.add(new BasicNameValuePair("x_relay_response", "FALSE"));
			// Together with x_relay_response FALSE, this asks for the reply as delimited data in
			// the response body, which is kept whole in reply.
			nameValuePair.add(new BasicNameValuePair("x_delim_data", "TRUE"));
			nameValuePair.add(new BasicNameValuePair("x_card_num",
					creditcardnumber.getText().toString()));
			nameValuePair.add(new BasicNameValuePair("x_exp_date",
					expiryslash.getText().toString()));
			// The amount goes without the watcher's thousands separators, e.g. "1,234.56" as 1234.56.
			nameValuePair.add(new BasicNameValuePair("x_amount",
					submitamount.getText().toString().replace(",", "")));
			nameValuePair.add(new BasicNameValuePair("x_card_code",
					cvvcvc.getText().toString()));
			nameValuePair.add(new BasicNameValuePair("x_zip",
					zipcode.getText().toString()));
			nameValuePair.add(new BasicNameValuePair(
					"merchant_defined_field1", "merchant-defined-field_1"));
			nameValuePair.add(new BasicNameValuePair(
					"merchant_defined_field2", "merchant_defined_field_2"));
			nameValuePair.add(new BasicNameValuePair("x_test_request", "TRUE"));

			try {
				// If the encoding fails, the exception is only printed and the post goes ahead
				// without this entity.
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			try {

				HttpResponse response = httpClient.execute(httpPost);
				
				  // Reads the whole response body as a string, whatever the HTTP status. Only a
				  // thrown exception leaves reply null.
				  reply = EntityUtils.toString(response.getEntity());


			} catch (ClientProtocolException e) {

				e.printStackTrace();
				reply = null;
			} catch (IOException e) {
				
				e.printStackTrace();
				reply = null;
			}
			httpClient.getConnectionManager().shutdown();
			// Always returns null. The response reaches onPostExecute only through the reply
			// field.
			return null;

		}
	}

}
