package com.lanranor;

import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quameza.merchant.R;

import java.util.Locale;

/**
 * Tip screen. Typing a percent fills the tip amount as that share of the sale amount held for the
 * charge screens. Both fields are kept in StoreInfoGetSet_holdvalues; an amount of "0.00" means
 * no tip.
 */
public class AddTip extends Activity implements View.OnClickListener {

	Button btn, addtiphelp_id;
	EditText enterpercentaddtip, enteramountaddtip;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addtip);
		btn = (Button) findViewById(R.id.btnid);
		btn.setOnClickListener(this);
		addtiphelp_id = (Button) findViewById(R.id.addtiphelp_id);
		addtiphelp_id.setOnClickListener(this);
		enterpercentaddtip = (EditText) findViewById(R.id.enterpercentaddtip);
		enteramountaddtip = (EditText) findViewById(R.id.enteramountaddtip);

		// Restored before the watcher is added, so a kept amount is not recomputed.
		enterpercentaddtip.setText(StoreInfoGetSet_holdvalues.getEnterpercentaddtip_at());
		enteramountaddtip.setText(StoreInfoGetSet_holdvalues.getEnteramountaddtip_at());

		// Only the percent field is watched. An amount edited by hand stays until the percent
		// changes again.
		enterpercentaddtip.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Stays 0 when either parse fails, so the field shows "0.00" rather than the
				// previous tip.
				double tip = 0;
				try {
					// The sale amount is text like "1,234.56"; a missing amount or percent
					// leaves the tip at 0.00.
					tip = Double.parseDouble(s.toString())
							* Double.parseDouble(StoreInfoGetSet_holdvalues.getSubmitamount().replace(",", "")) / 100;
				} catch (NullPointerException | NumberFormatException e) {
				}
				// Locale.US keeps the point as the decimal mark on any device locale; 15 percent
				// of "1,000.00" gives "150.00".
				enteramountaddtip.setText(String.format(Locale.US, "%.2f", tip));
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saved on pause, so leaving by Done or any other way keeps both values for the next
		// visit.
		StoreInfoGetSet_holdvalues.setEnterpercentaddtip_at(enterpercentaddtip.getText().toString());
		StoreInfoGetSet_holdvalues.setEnteramountaddtip_at(enteramountaddtip.getText().toString());
	}

	public void onClick(View v) {
		if (v == btn) {
			finish();
		}
		if (v == addtiphelp_id) {
			Intent i = new Intent(getApplicationContext(), Webview.class);
			i.putExtra("v", "6");
			startActivity(i);
		}
	}

	@Override
	public void onBackPressed() {
		// Back navigation is disabled on this screen
	}
}
