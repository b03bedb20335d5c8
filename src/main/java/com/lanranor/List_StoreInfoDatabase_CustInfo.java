/*
 * Lists the customer-info records held in the static list CustomerInfo.liststoredb_ci, which this
 * screen shares with CustomerInfo. onCreate reads the record count, and setupListViewAdapter fills
 * the adapter with that many blank placeholder rows so row positions line up with list indexes.
 * Tapping a row copies that record's twelve fields into intent extras and opens CustomerInfo. The
 * edit and done buttons toggle the adapter's edit mode, and removeAtomPayOnClickHandler deletes a
 * row from both the adapter and the shared list.
 */
package com.lanranor;

import Commonutility.AtomPayment_cust;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.quameza.merchant.R;

import java.util.ArrayList;

public class List_StoreInfoDatabase_CustInfo extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{

	Button back,edit,done;
	ListView listView;
	public ArrayAdapter<String> itemAdapter_cust;
	public ArrayList<String> itemArrey_cust; 
	public ArrayList<AtomPayment_cust> itemArrey1_cust;
	private Adapter_cust adapter;
	/**
	 * Values copied from the tapped record. Because they are fields, any not reached after a
	 * caught exception keep the previous tap's value, or null on the first tap.
	 */
	String firstnameci_get,lastnameci_get,companyci_get,addressci_get,cityci_get,stateci_get,
    zipci_get,countryci_get,phoneci_get,faxci_get,custci_get,emailci_get;
	int size;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_storeinfodb_custinfo);
		
		back=(Button)findViewById(R.id.btnid);
		back.setOnClickListener(this);
        edit=(Button)findViewById(R.id.edit);
        edit.setOnClickListener(this);
        done=(Button)findViewById(R.id.done);
        done.setOnClickListener(this);
        // Read before setupListViewAdapter because its loop uses this count; it is a snapshot, so
        // records added while this screen is open add no rows.
        size=CustomerInfo.liststoredb_ci.size();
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
			// Only one of edit and done is visible at a time; notifyDataSetChanged redraws the
			// rows so the adapter's new mode shows.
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
			// position indexes the shared list directly: with three records the rows are 0 to 2,
			// and tapping row 1 reads liststoredb_ci.get(1). A null getter result throws at
			// toString; only NullPointerException is caught, so the intent is still started.
			firstnameci_get = CustomerInfo.liststoredb_ci.get(position).getFirstname_ci().toString();
			lastnameci_get = CustomerInfo.liststoredb_ci.get(position).getLastname_ci().toString();
			companyci_get = CustomerInfo.liststoredb_ci.get(position).getCompany_ci().toString();
			addressci_get = CustomerInfo.liststoredb_ci.get(position).getAddress_ci().toString();
			cityci_get = CustomerInfo.liststoredb_ci.get(position).getCity_ci().toString();
			stateci_get = CustomerInfo.liststoredb_ci.get(position).getState_ci().toString();
			zipci_get = CustomerInfo.liststoredb_ci.get(position).getZip_ci().toString();
			countryci_get = CustomerInfo.liststoredb_ci.get(position).getCountry_ci().toString();
			phoneci_get = CustomerInfo.liststoredb_ci.get(position).getPhone_ci().toString();
			faxci_get = CustomerInfo.liststoredb_ci.get(position).getFax_ci().toString();
			custci_get = CustomerInfo.liststoredb_ci.get(position).getCustomer_ci().toString();
			emailci_get = CustomerInfo.liststoredb_ci.get(position).getEmail_ci().toString();
			
		}
        catch(NullPointerException ee)
        {
			ee.printStackTrace();
		}
		// Explicit intent to CustomerInfo carrying each field under its own key, such as
		// "firstnameci".
		Intent i=new Intent(List_StoreInfoDatabase_CustInfo.this,CustomerInfo.class);
		i.putExtra("firstnameci",firstnameci_get);
		i.putExtra("lastnameci",lastnameci_get);
		i.putExtra("companyci",companyci_get);
		i.putExtra("addressci",addressci_get);
		i.putExtra("cityci",cityci_get);
		i.putExtra("stateci",stateci_get);
		i.putExtra("zipci",zipci_get);
		i.putExtra("countryci",countryci_get);
		i.putExtra("phoneci",phoneci_get);
		i.putExtra("faxci",faxci_get);
		i.putExtra("custci",custci_get);
		i.putExtra("emailci",emailci_get);
		
	    startActivity(i);
		
	}
	//############## delete record from the stored list ################
			public void removeAtomPayOnClickHandler(View view){

				// Expects the clicked view's tag to hold an AtomPayment_cust and its parent to be
				// a row inside listView.
				AtomPayment_cust itemToRemove = (AtomPayment_cust) view.getTag();//Get the object from the tag of the view.
				adapter.remove(itemToRemove);                                     //Remove the object from the adapter
				int position = listView.getPositionForView((View)view.getParent());          //Get the index of the asset you clicked on in the listView.
				Log.v("BUTT", "Title clicked, row " + position);
				itemArrey1_cust.remove(itemToRemove);
				// Removing by position keeps the shared list aligned with the adapter rows, which
				// carry no record data of their own.
				CustomerInfo.liststoredb_ci.remove(position);
				adapter.notifyDataSetChanged();

			}
			
		//############ set adapter on listview ####################################
			private void setupListViewAdapter()
			{
				itemArrey1_cust = new ArrayList<AtomPayment_cust>();
				adapter = new Adapter_cust(List_StoreInfoDatabase_CustInfo.this, R.layout.atom_pay_list_item, itemArrey1_cust);
	            listView= (ListView)findViewById(R.id.customer_db_list);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(this);
				for (int w = 0; w < size; w++)
				{
					// Every placeholder is identical, so inserting at index 0 rather than
					// appending changes nothing; with size 4 the list ends with four rows mapping
					// to records 0 to 3.
					adapter.insert(new AtomPayment_cust("" , 0.0), 0);
					adapter.notifyDataSetChanged();
				}
			}
}
