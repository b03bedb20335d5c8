/*
 * Edits one order: an invoice, a description, and a single item's id, name, description, quantity,
 * price and taxable flag. Field values outlive the activity through the static
 * StoreInfoGetSet_holdvalues holder, which onCreate reads and onPause writes; intent extras, when
 * present, replace those values on creation. After a Yes in a confirmation dialog, the fields are
 * copied into a new StoreInfoGetSet and appended to the static liststoredb. The other buttons
 * clear the form, open help, open the saved-list screen or close the screen.
 */
package com.lanranor;

import Commonutility.StoreInfoGetSet;
import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.quameza.merchant.R;

import java.util.ArrayList;

public class OrderInfo extends Activity implements View.OnClickListener{
	
	StoreInfoGetSet objstoredb;
	
	Button btn,orderhelpid,clearorderinfo,indatabase,databaseid;
	EditText invoiceorderinfo,descriptionorderinfo;
	EditText itemidorderinfo,itemnameorderinfo,itemdescorderinfo,itemqty,itempriceorderinfo;
	ToggleButton itemtaxableorderinfo;
	
	String invoiceorderinfo_get;
	String descriptionorderinfo_get;
	String itemidorderinfo_get,itemnameorderinfo_get,itemdescorderinfo_get,itemqty_get,itempriceorderinfo_get;
	String itemtaxableorderinfo_get;
	
	/**
	 * Shared by every instance of this activity and kept only as long as the process; each save
	 * appends a new object, so saving the same order twice gives two entries.
	 */
	static ArrayList<StoreInfoGetSet> liststoredb = new ArrayList<StoreInfoGetSet>();
	
	 /**
	  * Holds the toggle state as the string "true" or "false", the form in which StoreInfoGetSet
	  * and the holder keep the taxable flag.
	  */
	 String toggletax;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderinfo);
		
		
		btn = (Button)findViewById(R.id.btnid);
		btn.setOnClickListener(this);
		
		orderhelpid = (Button)findViewById(R.id.orderhelpid);
		orderhelpid.setOnClickListener(this);
		
		clearorderinfo = (Button)findViewById(R.id.clearorderinfo);
		clearorderinfo.setOnClickListener(this);
		

		indatabase = (Button)findViewById(R.id.indatabase);
		indatabase.setOnClickListener(this);
		
		databaseid = (Button)findViewById(R.id.databaseid);
		databaseid.setOnClickListener(this);
		
		invoiceorderinfo = (EditText)findViewById(R.id.invoiceorderinfo);
		descriptionorderinfo = (EditText)findViewById(R.id.descriptionorderinfo);
		
		itemidorderinfo = (EditText)findViewById(R.id.itemidorderinfo);
		itemnameorderinfo = (EditText)findViewById(R.id.itemnameorderinfo);
		itemdescorderinfo = (EditText)findViewById(R.id.itemdescorderinfo);
		itemqty = (EditText)findViewById(R.id.itempriceorderinfo);
		itempriceorderinfo = (EditText)findViewById(R.id.itempriceorderinfo1);

		itemtaxableorderinfo = (ToggleButton)findViewById(R.id.itemtaxableorderinfo);
		
		// The holder is read first so the form shows what it held when this screen was last
		// paused; extras below override it.
		invoiceorderinfo.setText(StoreInfoGetSet_holdvalues.getInvoice());
		descriptionorderinfo.setText(StoreInfoGetSet_holdvalues.getDecription());
		
		itemidorderinfo.setText(StoreInfoGetSet_holdvalues.getItemid());
		itemnameorderinfo.setText(StoreInfoGetSet_holdvalues.getItemname());
		itemdescorderinfo.setText(StoreInfoGetSet_holdvalues.getItemdecription());
		itempriceorderinfo.setText(StoreInfoGetSet_holdvalues.getItemprice());
		itemqty.setText(StoreInfoGetSet_holdvalues.getItemqty());
		
		if(StoreInfoGetSet_holdvalues.getItemtaxable() == "true"){
			itemtaxableorderinfo.setChecked(true);
		}
		else{
			itemtaxableorderinfo.setChecked(false);
		}
		
		
		
		Bundle extrs = getIntent().getExtras();
		// With extras present every field is replaced from them; the toggle is checked only when
		// "itemtaxable" equals "true".
		if(extrs!= null){
			invoiceorderinfo_get = extrs.getString("invoice");
			descriptionorderinfo_get = extrs.getString("description");
			
			itemidorderinfo_get = extrs.getString("itemid");
			itemnameorderinfo_get = extrs.getString("itemname");
			itemdescorderinfo_get = extrs.getString("itemdecription");
			itempriceorderinfo_get = extrs.getString("itemprice");
			itemqty_get = extrs.getString("itemqty");
			itemtaxableorderinfo_get = extrs.getString("itemtaxable");
			
			
			
			
			invoiceorderinfo.setText(invoiceorderinfo_get);
			descriptionorderinfo.setText(descriptionorderinfo_get);
			
			itemidorderinfo.setText(itemidorderinfo_get);
			itemnameorderinfo.setText(itemnameorderinfo_get);
			itemdescorderinfo.setText(itemdescorderinfo_get);
			itempriceorderinfo.setText(itempriceorderinfo_get);
			itemqty.setText(itemqty_get);
			
			if(itemtaxableorderinfo_get.equals("true")){
				itemtaxableorderinfo.setChecked(true);
			}else{
				itemtaxableorderinfo.setChecked(false);
			}

			
			
		}
		
	}
	
	/**
	 * Each branch compares the clicked view by identity with one button; the branches are separate
	 * ifs, but a view matches at most one.
	 */
	public void onClick(View v) {

		if(v==btn){
			// Closing still runs onPause, so the current field values reach the holder and come
			// back the next time this screen opens.
			finish();
		}
		
		if(v==orderhelpid){
			// Help screens share Webview and are told apart only by the "v" extra; this one sends
			// "9", PaymentInformation sends "12".
			Intent i = new Intent(this.getApplicationContext(), Webview.class);
			i.putExtra("v", "9");
			startActivity(i);
		}
		if(v==clearorderinfo){
			

			AlertDialog.Builder builder= new AlertDialog.Builder(this);
			TextView title=new TextView(this);
			title.setText("LEADERS");
			title.setGravity(Gravity.CENTER);
			title.setTextSize(22);
			builder.setCustomTitle(title);
			TextView message=new TextView(this);
			message.setText("Do you want to clear the order info field?");
			message.setGravity(Gravity.CENTER);
			message.setTextSize(18);
			builder.setView(message);

			// With cancel disabled, back and outside taps do not dismiss the dialog; only Yes or
			// No closes it.
			builder.setCancelable(false);
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
					
					// Only the visible fields are emptied; the holder keeps its old values until
					// onPause copies these blanks into it.
					invoiceorderinfo.setText("");
					descriptionorderinfo.setText("");
					
					itemidorderinfo.setText("");
					itemnameorderinfo.setText("");
					itemdescorderinfo.setText("");
					itempriceorderinfo.setText("");	
					itemqty.setText("");
					itemtaxableorderinfo.setChecked(false);
					
				}
			});

			AlertDialog alert=builder.create();

			alert.show();

		}
		
		if(v==indatabase){
			
			AlertDialog.Builder builder= new AlertDialog.Builder(this);
			TextView title=new TextView(this);
			title.setText("LEADERS");
			title.setGravity(Gravity.CENTER);
			title.setTextSize(22);
			builder.setCustomTitle(title);
			TextView message=new TextView(this);
			message.setText("Save order info to database?");
			message.setGravity(Gravity.CENTER);
			message.setTextSize(18);
			builder.setView(message);

			builder.setCancelable(false);
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
					
					
					
					
					// Converted to a string because the taxable flag is stored as text, matching
					// the "true" test in onCreate.
					if(itemtaxableorderinfo.isChecked())
		  		  	{
						toggletax="true";
		  		  	}
		  		    else
		  		  	{
		  		    	toggletax="false";
		  		  	}
					
					
					
					
					// A new object per save, so later edits to the form do not change entries
					// already in the list.
					objstoredb = new StoreInfoGetSet();
					
					objstoredb.setInvoice(invoiceorderinfo.getText().toString());
					objstoredb.setDecription(descriptionorderinfo.getText().toString());
					
					objstoredb.setItemid(itemidorderinfo.getText().toString());
					objstoredb.setItemname(itemnameorderinfo.getText().toString());
					objstoredb.setItemdecription(itemdescorderinfo.getText().toString());
					
					objstoredb.setItemqty(itemqty.getText().toString());
					objstoredb.setItemprice(itempriceorderinfo.getText().toString());
					
					objstoredb.setItemtaxable(toggletax);
					
					liststoredb.add(objstoredb);
					
					
					
					
					// Built with OrderInfo.this because inside the listener "this" is the
					// DialogInterface listener, not a Context.
					AlertDialog.Builder builder= new AlertDialog.Builder(OrderInfo.this);
					TextView title=new TextView(OrderInfo.this);
					title.setText("LEADERS");
					title.setGravity(Gravity.CENTER);
					title.setTextSize(22);
					builder.setCustomTitle(title);
					TextView message=new TextView(OrderInfo.this);
					message.setText("Order info was saved to database.");
					message.setGravity(Gravity.CENTER);
					message.setTextSize(18);
					builder.setView(message);

					builder.setCancelable(false);
					builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							dialog.cancel();
						}
					});

					AlertDialog alert=builder.create();

					alert.show();
					
				}
			});
			
			builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					dialog.cancel();
				}
			});
			
			AlertDialog alert=builder.create();

			alert.show();
			
		}
		
		if(v==databaseid){
			
			Intent i=new Intent(this.getApplicationContext(), List_StoreInfoDatabase_Orderinfo.class);
			startActivity(i);
			
			
		}
		
		
	}
    protected void onPause() {
        super.onPause();
        // Recomputed here because toggletax is otherwise set only on a save, and the holder must
        // get the current toggle state.
        if(itemtaxableorderinfo.isChecked())
  		  	{
  		  	toggletax="true";
  		  	}
  		    else
  		  	{
  		    	toggletax="false";
  		  	}
		StoreInfoGetSet_holdvalues.setInvoice(invoiceorderinfo.getText().toString());
		StoreInfoGetSet_holdvalues.setDecription(descriptionorderinfo.getText().toString());
		StoreInfoGetSet_holdvalues.setItemid(itemidorderinfo.getText().toString());
		StoreInfoGetSet_holdvalues.setItemname(itemnameorderinfo.getText().toString());
		StoreInfoGetSet_holdvalues.setItemdecription(itemdescorderinfo.getText().toString());
		StoreInfoGetSet_holdvalues.setItemqty(itemqty.getText().toString());
		StoreInfoGetSet_holdvalues.setItemprice(itempriceorderinfo.getText().toString());
		StoreInfoGetSet_holdvalues.setItemtaxable(toggletax);
	}
	
	/**
	 * Without a call to super the back key does nothing; btn is the way to leave, and leaving
	 * still saves through onPause.
	 */
	public void onBackPressed() {

		}

}
