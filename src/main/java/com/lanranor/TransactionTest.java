package com.lanranor;

import Commonutility.ServerUrl;
import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quameza.merchant.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Transaction screen. Shows the gateway's comma-delimited reply for one transaction, and voids,
 * captures or credits that transaction at the gateway it was made on. TransactionDemo and
 * TransactionNormal are this screen under the names the other screens open.
 */
public class TransactionTest extends Activity implements View.OnClickListener {
	TextView status, transid, authcode, type, avs, cav, amount, zip, tvtip, date;
	Button back, btnVoid, btnCapture, btnCredit;
	String zipvalue, amountvalue, response, creditcardnumber, transactionid;
	String[] fields;
	ProgressDialog dialog;

	/**
	 * The test gateway, on which the test charge screen makes its transactions.
	 */
	String gatewayUrl() {
		return "https://test.authorize.net/gateway/transact.dll";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transactions);
		status = (TextView) findViewById(R.id.status);
		transid = (TextView) findViewById(R.id.transid);
		authcode = (TextView) findViewById(R.id.authcode);
		type = (TextView) findViewById(R.id.type);
		avs = (TextView) findViewById(R.id.avs);
		cav = (TextView) findViewById(R.id.cav);
		amount = (TextView) findViewById(R.id.amount);
		zip = (TextView) findViewById(R.id.zip);
		tvtip = (TextView) findViewById(R.id.tvtip);
		date = (TextView) findViewById(R.id.date);
		back = (Button) findViewById(R.id.btnid);
		back.setOnClickListener(this);
		btnVoid = (Button) findViewById(R.id.btnVoid);
		btnVoid.setOnClickListener(this);
		btnCapture = (Button) findViewById(R.id.btnCapture);
		btnCapture.setOnClickListener(this);
		btnCredit = (Button) findViewById(R.id.btnCredit);
		btnCredit.setOnClickListener(this);

		zipvalue = getIntent().getStringExtra("zipvalue");
		amountvalue = getIntent().getStringExtra("amountvalue");
		creditcardnumber = getIntent().getStringExtra("creditcardnumber");
		// Runs before transactionid is read, because field() reads the fields this fills.
		showReply(getIntent().getStringExtra("response"));
		// Void, Capture and Credit always name the transaction the screen was opened with, whatever
		// reply it shows later: its id, and its card from the number the live screen passes, else
		// from the reply's masked account number.
		transactionid = field(7);
		if (creditcardnumber == null) {
			creditcardnumber = field(51);
		}
	}

	/**
	 * Fills the screen from a reply. A null reply (the post failed) says so and leaves the
	 * gateway's fields empty.
	 */
	void showReply(String reply) {
		response = reply;
		// Limit -1 keeps trailing empty fields, so "1,,3,," splits into five and positions match
		// the gateway's.
		fields = reply == null ? new String[0] : reply.split(",", -1);
		if (reply == null) {
			status.setText("No reply came from the gateway.");
		} else if (field(1).equals("1")) {
			status.setText("Approved: " + field(4));
		} else if (field(1).equals("2")) {
			status.setText("Declined: " + field(4));
		} else {
			status.setText("Error: " + field(4));
		}
		transid.setText("Transaction ID: " + field(7));
		authcode.setText("Auth code: " + field(5));
		type.setText("Type: " + field(12));
		avs.setText("AVS result: " + field(6));
		cav.setText("Card code result: " + field(39));
		amount.setText("Amount: " + amountvalue);
		zip.setText("ZIP: " + zipvalue);
		tvtip.setText("Tip: " + StoreInfoGetSet_holdvalues.getEnteramountaddtip_at());
		// This is the time of display, not of the transaction, so it changes after each Void,
		// Capture or Credit.
		date.setText("Date: " + new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US).format(new Date()));
	}

	/**
	 * Field n (1-based, in the gateway's order) of the reply, or "" when the reply is shorter.
	 */
	String field(int n) {
		// n must be 1 or more; 0 would index -1 and throw.
		return n <= fields.length ? fields[n - 1] : "";
	}

	@Override
	public void onClick(View v) {
		if (v == back) {
			finish();
		}
		if (v == btnVoid) {
			// A new task per press, because an AsyncTask runs only once.
			new asycrunner().execute("VOID");
		}
		if (v == btnCapture) {
			new asycrunner().execute("PRIOR_AUTH_CAPTURE");
		}
		if (v == btnCredit) {
			new asycrunner().execute("CREDIT");
		}
	}

	/**
	 * Empty, so the back key does nothing and only the back button leaves.
	 */
	@Override
	public void onBackPressed() {

	}

	/**
	 * Posts a void, capture or credit of this transaction to the gateway, then shows its reply.
	 */
	public class asycrunner extends AsyncTask<String, Void, String> {
		protected void onPreExecute() {
			// Kept on the activity so callers can wait for it to close.
			dialog = new ProgressDialog(TransactionTest.this);
			dialog.show();
		}

		/**
		 * Runs on the UI thread, so showReply may touch views here but not from doInBackground.
		 */
		protected void onPostExecute(String result) {
			dialog.dismiss();
			showReply(result);
		}

		protected String doInBackground(String... params) {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(ServerUrl.of(gatewayUrl()));
			List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
			nameValuePair.add(new BasicNameValuePair("x_login", GlobalClass.apiloginid));
			nameValuePair.add(new BasicNameValuePair("x_tran_key", GlobalClass.transactionkey));
			nameValuePair.add(new BasicNameValuePair("x_relay_response", "FALSE"));
			// Asks for the delimited reply that showReply splits on commas.
			nameValuePair.add(new BasicNameValuePair("x_delim_data", "TRUE"));
			nameValuePair.add(new BasicNameValuePair("x_type", params[0]));
			nameValuePair.add(new BasicNameValuePair("x_trans_id", transactionid));
			// CREDIT also sends the amount and the card. "XXXX0027" and "4007000000027" both give
			// "0027"; fewer than four digits go as they are.
			if (params[0].equals("CREDIT")) {
				// The card's last four digits.
				String card = creditcardnumber.replaceAll("\\D", "");
				nameValuePair.add(new BasicNameValuePair("x_amount", amountvalue));
				nameValuePair.add(new BasicNameValuePair("x_card_num", card.substring(Math.max(0, card.length() - 4))));
			}
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
				HttpResponse response = httpClient.execute(httpPost);
				// Any HTTP status returns its body. Only an IOException gives null, which
				// showReply reports as no reply.
				return EntityUtils.toString(response.getEntity());
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
	}
}
