/*
 * Collects a recurring subscription and submits it to a payment gateway's XML API. This screen
 * edits the reference, name, invoice and description, and opens the schedule, payment, customer
 * billing and shipping screens. Each of those screens parks its values in
 * StoreInfoGetSet_holdvalues, and this one saves its own fields in onPause. After confirmation,
 * Subscriptionasycrunner builds the request with subscriptionXml on the UI thread, posts it in the
 * background and shows resultCode, text or subscriptionId from the reply. subscriptionXml uses
 * address and element to write every child in the ARB namespace.
 */
package com.lanranor;

import Commonutility.GetSet;
import Commonutility.ServerUrl;
import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quameza.merchant.R;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RecurringBilling extends Activity {
	
	Button btn_requestauthnet;
	Button btn,schedule,payment_infoid,customerbilling,customershipping,recurringhelp_id;
	EditText reference,bnr,invoice,description;
	ProgressDialog dialog;
	/**
	 * The namespace URI for every element of the request. It is set as the default namespace, so
	 * tags carry no prefix.
	 */
	static final String ARB = "AnetApi/xml/v1/schema/AnetApiSchema.xsd";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recurringbilling);
		
		btn=(Button)findViewById(R.id.btnid);
		schedule=(Button)findViewById(R.id.payment_scheduleid);
		payment_infoid=(Button)findViewById(R.id.payment_infoid);
		customerbilling=(Button)findViewById(R.id.billing_infoid);
		customershipping=(Button)findViewById(R.id.customershipping_infoid);
		recurringhelp_id=(Button)findViewById(R.id.recurringhelp_id);
		btn_requestauthnet=(Button)findViewById(R.id.requestauthnet);
		// Asks for confirmation before submitting to the gateway; Yes sends the subscription.
		btn_requestauthnet.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(RecurringBilling.this);
				TextView title = new TextView(RecurringBilling.this);
				title.setText("LEADERS");
			
				title.setGravity(Gravity.CENTER);
				title.setTextSize(22);
				// Set up the custom title
			
				builder.setCustomTitle(title);

				TextView message = new TextView(RecurringBilling.this);
				message.setText("Do you want to submit the subscription request to the gateway?");
				message.setGravity(Gravity.CENTER);
				message.setTextSize(18);

				// Set up the custom message
				builder.setView(message);
				// The dialog cannot be cancelled, so it closes only through No or Yes.
				builder.setCancelable(false);
				builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					}
					});
				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					new Subscriptionasycrunner().execute();
					}
					});

				AlertDialog alert = builder.create();

				alert.show();
			
				
			}
		});
		
		reference=(EditText)findViewById(R.id.reference);
		bnr=(EditText)findViewById(R.id.bnr);
		invoice=(EditText)findViewById(R.id.invoice);
		description=(EditText)findViewById(R.id.description);
		// The fields are restored from the store that onPause fills, so entries survive trips to
		// the screens opened below.
		invoice.setText(StoreInfoGetSet_holdvalues.getInvoice());
		description.setText(StoreInfoGetSet_holdvalues.getDecription());
		reference.setText(StoreInfoGetSet_holdvalues.getItemid());
		bnr.setText(StoreInfoGetSet_holdvalues.getItemname());
		
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		schedule.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(RecurringBilling.this,PaymentSchedule.class);
				startActivity(intent);
			
				
			}
		});
		
		customerbilling.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(RecurringBilling.this,CustomerInfo.class);
				startActivity(intent);
				
				
			}
		});
		
		customershipping.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(RecurringBilling.this,ShippingInfo.class);
				startActivity(intent);
				
			}
		});
		
recurringhelp_id.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(getApplicationContext(),Webview.class);
				i.putExtra("v","12");
				
				startActivity(i);
			}
		});
		
payment_infoid.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent= new Intent(getApplicationContext(),PaymentInformation.class);
				startActivity(intent);
				
			}
		});
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		
		// onPause also runs before each of the other screens opens. subscriptionXml itself reads
		// these EditTexts directly, not their stored copies.
		StoreInfoGetSet_holdvalues.setInvoice(invoice.getText().toString());
		StoreInfoGetSet_holdvalues.setDecription(description.getText().toString());
		StoreInfoGetSet_holdvalues.setItemid(reference.getText().toString());
		StoreInfoGetSet_holdvalues.setItemname(bnr.getText().toString());
		
		
	}
	/**
	 * Back is ignored; btn is the way out.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Builds the subscription from what the recurring screens hold, posts it to the gateway's
	 * recurring-billing API (the test host unless the live account is chosen) and shows the
	 * new subscription id or the gateway's message.
	 */
	public class Subscriptionasycrunner extends AsyncTask<String, Void, String> {
		/**
		 * This is built when the task object is created in the Yes handler, on the UI thread. The
		 * request is therefore a snapshot of the fields and the store at that moment, and
		 * doInBackground only sends it.
		 */
		String xml = subscriptionXml();

		protected void onPreExecute() {
			// The dialog is kept in the activity's dialog field, and onPostExecute dismisses
			// whatever that field holds.
			dialog = new ProgressDialog(RecurringBilling.this);
			dialog.show();
		}

		protected String doInBackground(String... params) {
			HttpClient httpClient = new DefaultHttpClient();
			// An accountMode of "3" picks the live host; any other value posts to the test host.
			HttpPost httpPost = new HttpPost(ServerUrl.of(GlobalClass.accountMode == "3"
					? "https://api.authorize.net/xml/v1/request.api"
					: "https://apitest.authorize.net/xml/v1/request.api"));
			try {
				StringEntity entity = new StringEntity(xml, "UTF-8");
				entity.setContentType("text/xml");
				httpPost.setEntity(entity);
				HttpResponse response = httpClient.execute(httpPost);
				// The whole reply body comes back as one string. An IOException returns null
				// instead.
				return EntityUtils.toString(response.getEntity());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		protected void onPostExecute(String result) {
			dialog.dismiss();
			// These defaults stand when nothing parses. A null result makes the StringReader throw
			// and the catch below swallows it, so resultCode stays empty and the dialog shows the
			// no-reply text.
			String resultCode = "", text = "No reply came from the gateway.", subscriptionId = "";
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(new StringReader(result));
				// Every start tag is checked at any depth, so if a tag appears more than once, the
				// last one read wins.
				for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
					if (e == XmlPullParser.START_TAG && parser.getName().equals("resultCode")) {
						resultCode = parser.nextText();
					} else if (e == XmlPullParser.START_TAG && parser.getName().equals("text")) {
						text = parser.nextText();
					} else if (e == XmlPullParser.START_TAG && parser.getName().equals("subscriptionId")) {
						subscriptionId = parser.nextText();
					}
				}
			} catch (XmlPullParserException | IOException | RuntimeException e) {
				e.printStackTrace();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(RecurringBilling.this);
			TextView title = new TextView(RecurringBilling.this);
			title.setText("LEADERS");
			title.setGravity(Gravity.CENTER);
			title.setTextSize(22);
			builder.setCustomTitle(title);
			TextView message = new TextView(RecurringBilling.this);
			// Success needs a resultCode of exactly "Ok"; otherwise the last text element read is
			// shown.
			message.setText(resultCode.equals("Ok") ? "Subscription was created. Subscription ID: " + subscriptionId : text);
			message.setGravity(Gravity.CENTER);
			message.setTextSize(18);
			builder.setView(message);
			builder.setCancelable(false);
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				}
				});
			builder.create().show();
		}
	}

	/**
	 * The ARBCreateSubscriptionRequest: this screen's fields, the payment schedule, the card or
	 * (when no card number is given) the bank account, and the customer, billing and shipping
	 * info that their screens hold.
	 */
	String subscriptionXml() {
		StringWriter writer = new StringWriter();
		try {
			XmlSerializer x = Xml.newSerializer();
			x.setOutput(writer);
			x.startDocument("utf-8", null);
			// The empty prefix makes ARB the default namespace, so every tag written below is
			// unprefixed.
			x.setPrefix("", ARB);
			x.startTag(ARB, "ARBCreateSubscriptionRequest");
			x.startTag(ARB, "merchantAuthentication");
			element(x, "name", GlobalClass.apiloginid);
			element(x, "transactionKey", GlobalClass.transactionkey);
			x.endTag(ARB, "merchantAuthentication");
			element(x, "refId", reference.getText().toString());
			x.startTag(ARB, "subscription");
			element(x, "name", bnr.getText().toString());
			x.startTag(ARB, "paymentSchedule");
			x.startTag(ARB, "interval");
			// The length comes from the schedule screen and the unit is always months, so an entry
			// of 3 means every three months.
			element(x, "length", StoreInfoGetSet_holdvalues.getInterval_ps());
			element(x, "unit", "months");
			x.endTag(ARB, "interval");
			String startDate = StoreInfoGetSet_holdvalues.getStartdate_ps();
			try {
				// Turns the schedule screen's month-name text into year-month-day digits. Both
				// patterns without a locale use the device default, so a month name parses the way
				// it was written.
				startDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
						new SimpleDateFormat("MMMM dd yyyy").parse(startDate));
			} catch (ParseException e) {
				// sent as held, for the gateway to refuse
			}
			element(x, "startDate", startDate);
			// The occurrence counts, and then the amounts, come straight from the schedule
			// screen's stored text. Nothing here checks that they are numbers.
			element(x, "totalOccurrences", StoreInfoGetSet_holdvalues.getPmts_ps());
			element(x, "trialOccurrences", StoreInfoGetSet_holdvalues.getTrialpmts_ps());
			x.endTag(ARB, "paymentSchedule");
			element(x, "amount", StoreInfoGetSet_holdvalues.getPmtstwo_ps());
			element(x, "trialAmount", StoreInfoGetSet_holdvalues.getTrialpmtstwo_ps());
			x.startTag(ARB, "payment");
			String card = StoreInfoGetSet_holdvalues.getPaymentinfo_etrequired_pi();
			// Any non-empty card number selects the card. Null or empty falls through to the bank
			// account fields.
			if (card != null && !card.equals("")) {
				String month = StoreInfoGetSet_holdvalues.getPaymentinfo_etmm_pi();
				x.startTag(ARB, "creditCard");
				element(x, "cardNumber", card);
				element(x, "expirationDate", StoreInfoGetSet_holdvalues.getPaymentinfo_etyyyy_pi() + "-"
						+ (month != null && month.length() == 1 ? "0" + month : month));
				x.endTag(ARB, "creditCard");
			} else {
				x.startTag(ARB, "bankAccount");
				element(x, "routingNumber", StoreInfoGetSet_holdvalues.getPaymentinfo_etrequiredsecond_pi());
				element(x, "accountNumber", StoreInfoGetSet_holdvalues.getPaymentinfo_etrequiredthird_pi());
				element(x, "nameOnAccount", StoreInfoGetSet_holdvalues.getPaymentinfo_etrequiredfourth_pi());
				element(x, "bankName", StoreInfoGetSet_holdvalues.getPaymentinfo_etoptional_pi());
				x.endTag(ARB, "bankAccount");
			}
			x.endTag(ARB, "payment");
			x.startTag(ARB, "order");
			element(x, "invoiceNumber", invoice.getText().toString());
			element(x, "description", description.getText().toString());
			x.endTag(ARB, "order");
			x.startTag(ARB, "customer");
			element(x, "id", StoreInfoGetSet_holdvalues.getCustomer_ci());
			// The email comes from GetSet, not from the customer screen's stored values.
			element(x, "email", GetSet.getEmail());
			element(x, "phoneNumber", StoreInfoGetSet_holdvalues.getPhone_ci());
			element(x, "faxNumber", StoreInfoGetSet_holdvalues.getFax_ci());
			x.endTag(ARB, "customer");
			// These values map by position onto the eight names in address, so their order must
			// run from first name to country.
			address(x, "billTo", StoreInfoGetSet_holdvalues.getFirstname_ci(), StoreInfoGetSet_holdvalues.getLastname_ci(),
					StoreInfoGetSet_holdvalues.getCompany_ci(), StoreInfoGetSet_holdvalues.getAddress_ci(),
					StoreInfoGetSet_holdvalues.getCity_ci(), StoreInfoGetSet_holdvalues.getState_ci(),
					StoreInfoGetSet_holdvalues.getZip_ci(), StoreInfoGetSet_holdvalues.getCountry_ci());
			address(x, "shipTo", StoreInfoGetSet_holdvalues.getFirstname_si(), StoreInfoGetSet_holdvalues.getLastname_si(),
					StoreInfoGetSet_holdvalues.getCompany_si(), StoreInfoGetSet_holdvalues.getAddress_si(),
					StoreInfoGetSet_holdvalues.getCity_si(), StoreInfoGetSet_holdvalues.getState_si(),
					StoreInfoGetSet_holdvalues.getZip_si(), StoreInfoGetSet_holdvalues.getCountry_si());
			x.endTag(ARB, "subscription");
			x.endTag(ARB, "ARBCreateSubscriptionRequest");
			x.endDocument();
		} catch (IOException e) {
			// If the serializer fails, whatever text was already written is still returned and
			// sent.
			e.printStackTrace();
		}
		return writer.toString();
	}

	/**
	 * Writes one wrapper tag with eight children, pairing values[i] with names[i]. Fewer than
	 * eight values throws ArrayIndexOutOfBoundsException, and extra values are ignored.
	 */
	void address(XmlSerializer x, String tag, String... values) throws IOException {
		String[] names = { "firstName", "lastName", "company", "address", "city", "state", "zip", "country" };
		x.startTag(ARB, tag);
		for (int i = 0; i < names.length; i++) {
			element(x, names[i], values[i]);
		}
		x.endTag(ARB, tag);
	}

	/**
	 * One element with its text; a value never entered is sent empty.
	 */
	void element(XmlSerializer x, String name, String value) throws IOException {
		x.startTag(ARB, name).text(value == null ? "" : value).endTag(ARB, name);
	}

}
