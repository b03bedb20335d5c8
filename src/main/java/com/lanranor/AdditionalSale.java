/*
 * Works as a menu of extra sale options: each button opens its own screen and the back button
 * closes the menu. All listeners are anonymous classes set in onCreate after every button is
 * looked up, so each id must exist in the layout or the matching setOnClickListener call throws on
 * a null view.
 */
package com.lanranor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.quameza.merchant.R;

public class AdditionalSale extends Activity{

	Button btn,emailadd,orderinformation,customerinformation,shippinginformation,tips,billing,ashelpid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.additionalsale);
		btn = (Button) findViewById(R.id.btnid);
		emailadd=(Button)findViewById(R.id.email_addressid);
		orderinformation=(Button)findViewById(R.id.order_infoid);
		customerinformation=(Button)findViewById(R.id.customer_infoid);
		shippinginformation=(Button)findViewById(R.id.shipping_infoid);
		tips=(Button)findViewById(R.id.add_tipid);
		billing=(Button)findViewById(R.id.recurring_billingid);
		ashelpid=(Button)findViewById(R.id.ashelpid);
		ashelpid.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), Help.class);
				startActivity(i);	
			}
		});
		btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// onBackPressed is not overridden here, so the hardware back key closes this menu
				// as well as this button.
				finish();
			}
		});
		emailadd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Child screens are pushed on top without finishing this one, so closing any of
				// them returns to this menu.
				Intent intent=new Intent(AdditionalSale.this, EmailAddress.class);
				startActivity(intent);	
			}
		});
		
		orderinformation.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent(AdditionalSale.this, OrderInfo.class);
				startActivity(intent);	
			}
		});
		
		customerinformation.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(AdditionalSale.this, CustomerInfo.class);
				startActivity(i);	
			}
		});
		
		shippinginformation.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(AdditionalSale.this, ShippingInfo.class);
				startActivity(i);	
			}
		});
		
		tips.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(AdditionalSale.this, AddTip.class);
				startActivity(i);	
			}
		});
		
		billing.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(AdditionalSale.this, RecurringBilling.class);
				startActivity(i);	
			}
		});
	}
}
