/*
 * Shows one bundled HTML help page in a WebView, chosen by the string extra "v" sent by the
 * launching activity. The number selects the asset file, from "1" for the submit-charge page up to
 * "18" for the PIN security page.
 */
package com.lanranor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.quameza.merchant.R;

public class Webview extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.checkwebview);
		Bundle b=getIntent().getExtras();
		// The launching intent must carry extras with a "v" string, because value is dereferenced
		// with no null check.
		String value=b.getString("v");
		WebView wb=(WebView)findViewById(R.id.webview);
		// Turned on before any page loads so that scripts in the asset pages run.
		wb.getSettings().setJavaScriptEnabled(true);
		// Each test stands alone rather than as else-if, but the values all differ, so at most one
		// page loads; a value outside "1" to "18" loads nothing and the WebView stays empty.
		if(value.equals("1")){
			wb.loadUrl("file:///android_asset/submitcharge.htm");
		}
		if(value.equals("2")){
			wb.loadUrl("file:///android_asset/authorizeonly.htm");
		}
		if(value.equals("3")){
			wb.loadUrl("file:///android_asset/capture.htm");
		}
		if(value.equals("4")){
			wb.loadUrl("file:///android_asset/credit.htm");
		}
		if(value.equals("5")){
			wb.loadUrl("file:///android_asset/void.htm");
		}
		if(value.equals("6")){
			wb.loadUrl("file:///android_asset/addtip.htm");
		}
		if(value.equals("7")){
			wb.loadUrl("file:///android_asset/clearfields.htm");
		}
		if(value.equals("8")){
			wb.loadUrl("file:///android_asset/emailreceipt.htm");
		}
		if(value.equals("9")){
			wb.loadUrl("file:///android_asset/orderinfo.htm");
		}
		if(value.equals("10")){
			wb.loadUrl("file:///android_asset/customerinfo.htm");
		}
		if(value.equals("11")){
			wb.loadUrl("file:///android_asset/shippinginfo.htm");
		}
		if(value.equals("12")){
			wb.loadUrl("file:///android_asset/recurringbilling.htm");
		}
		if(value.equals("13")){
			wb.loadUrl("file:///android_asset/rca.htm");
		}
		if(value.equals("14")){
			wb.loadUrl("file:///android_asset/demoaccount.htm");
		}
		if(value.equals("15")){
			wb.loadUrl("file:///android_asset/testtransactions.htm");
		}
		if(value.equals("16")){
			wb.loadUrl("file:///android_asset/apilogintransactionkey.htm");
		}
		if(value.equals("17")){
			wb.loadUrl("file:///android_asset/changepin.htm");
		}
		if(value.equals("18")){
			wb.loadUrl("file:///android_asset/pinsecurity.htm");
		}



	}

}
