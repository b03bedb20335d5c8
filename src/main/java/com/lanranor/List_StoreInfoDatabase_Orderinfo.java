/*
 * Lists the order-info records held in the static list OrderInfo.liststoredb, which is shared with
 * OrderInfo. onCreate captures the record count, and setupListViewAdapter adds one blank
 * placeholder row per record so row positions match list indexes. Tapping a row copies eight
 * fields of that record into extras and opens OrderInfo. Edit and done toggle the adapter's edit
 * mode, and removeAtomPayOnClickHandler drops a row from the adapter and the shared list.
 */
package com.lanranor;

import Commonutility.AtomPayment_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.quameza.merchant.R;

import java.util.ArrayList;

public class List_StoreInfoDatabase_Orderinfo extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{

	Button back,edit,done;
	/**
	 * Filled on each tap from the chosen record; after a caught exception, fields not yet reached
	 * keep their previous values.
	 */
	String invoiceorderinfo_get,descriptionorderinfo_get,itemidorderinfo_get,itemnameorderinfo_get,
	itemdescorderinfo_get,itempriceorderinfo_get,itemtaxableorderinfo_get,itemqty_get ;
	ListView listView;
	public ArrayAdapter<String> itemAdapter_order;
	public ArrayList<String> itemArrey_order; 
	public ArrayList<AtomPayment_order> itemArrey1_order;
	private Adapter_order adapter;
	
	int size;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_storeinfodb_orderinfo);
		
		back=(Button)findViewById(R.id.btnid);
		back.setOnClickListener(this);
        edit=(Button)findViewById(R.id.edit);
        edit.setOnClickListener(this);
        done=(Button)findViewById(R.id.done);
        done.setOnClickListener(this);
        // Must come before setupListViewAdapter, whose loop reads size; later changes to the list
        // add no rows here.
        size=OrderInfo.liststoredb.size();
        setupListViewAdapter();
		
	}

	@Override
	public void onBackPressed() {
		
	}

	@Override
	public void onClick(View v) {
		
		if(v==back)
		{
			finish();
		}
		if(v==edit)
		{
			adapter.setEditMode(true);
			done.setVisibility(View.VISIBLE);
			edit.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		}
		if(v==done)
		{
			adapter.setEditMode(false);
			edit.setVisibility(View.VISIBLE);
			done.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View v, int position,
			long arg3) {
		
		try
		{
			// The row position is used as the list index. toString on a null getter result throws
			// NullPointerException, which is caught, and the intent is still sent.
			invoiceorderinfo_get=OrderInfo.liststoredb.get(position).getInvoice().toString();
			descriptionorderinfo_get=OrderInfo.liststoredb.get(position).getDecription().toString();
			itemidorderinfo_get=OrderInfo.liststoredb.get(position).getItemid().toString();
			itemnameorderinfo_get=OrderInfo.liststoredb.get(position).getItemname().toString();
			itemdescorderinfo_get=OrderInfo.liststoredb.get(position).getItemdecription().toString();
			itempriceorderinfo_get=OrderInfo.liststoredb.get(position).getItemprice().toString();
			itemqty_get=OrderInfo.liststoredb.get(position).getItemqty().toString();
			itemtaxableorderinfo_get=OrderInfo.liststoredb.get(position).getItemtaxable().toString();
		
			// Runs only if all eight reads above succeeded, and shows the invoice value of the
			// tapped record.
			Toast.makeText(getApplicationContext(), "invoiceorderinfo_get   "+invoiceorderinfo_get, Toast.LENGTH_LONG).show();
			
		}
        catch(NullPointerException ee)
        {
			ee.printStackTrace();
		}
		// Each value goes under its own key, spelled exactly as here, for example
		// "itemdecription".
		Intent i=new Intent(List_StoreInfoDatabase_Orderinfo.this,OrderInfo.class);
		i.putExtra("invoice",invoiceorderinfo_get);
		i.putExtra("description",descriptionorderinfo_get);
		i.putExtra("itemid",itemidorderinfo_get);
		i.putExtra("itemname",itemnameorderinfo_get);
		i.putExtra("itemdecription",itemdescorderinfo_get);
		i.putExtra("itemprice",itempriceorderinfo_get);
		i.putExtra("itemqty",itemqty_get);
		i.putExtra("itemtaxable",itemtaxableorderinfo_get);
		startActivity(i);
		
		
	}
	//############## delete record from the stored list ################
			public void removeAtomPayOnClickHandler(View view){

				// Expects the clicked view's tag to hold an AtomPayment_order and its parent to be
				// a row inside listView.
				AtomPayment_order itemToRemove = (AtomPayment_order) view.getTag();//Get the object from the tag of the view.
				adapter.remove(itemToRemove);                                     //Remove the object from the adapter
				int position = listView.getPositionForView((View)view.getParent());          //Get the index of the asset you clicked on in the listView.
				Log.v("BUTT", "Title clicked, row " + position);
				itemArrey1_order.remove(itemToRemove);
				// The record at the tapped row's position leaves the shared list too, keeping
				// later row positions aligned with list indexes.
				OrderInfo.liststoredb.remove(position);
				adapter.notifyDataSetChanged();

			}
			
		//############ set adapter on listview ####################################
			private void setupListViewAdapter()
			{
				itemArrey1_order = new ArrayList<AtomPayment_order>();
				adapter = new Adapter_order(List_StoreInfoDatabase_Orderinfo.this, R.layout.atom_pay_list_item, itemArrey1_order);
	            listView= (ListView)findViewById(R.id.order_db_list);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(this);
				for (int w = 0; w < size; w++)
				{
					// Placeholders carry no order data; onItemClick takes all values from the
					// shared list, so only the number of rows matters.
					adapter.insert(new AtomPayment_order("" , 0.0), 0);
					adapter.notifyDataSetChanged();
				}
			}
}
