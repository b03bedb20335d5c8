/*
 * Lists the shipping-info records held in the static list ShippingInfo.liststoredb_si, which is
 * shared with ShippingInfo. onCreate takes the record count, and setupListViewAdapter builds that
 * many blank placeholder rows so each row position equals a list index. Tapping a row sends
 * thirteen fields of that record as extras to ShippingInfo. Edit and done swap the adapter's edit
 * mode, and removeAtomPayOnClickHandler removes a row from the adapter and from the shared list.
 */
package com.lanranor;

import Commonutility.AtomPayment_shiping;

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

public class List_StoreInfoDatabase_shippingInfo extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{

	Button back,edit,done;
	ListView listView;
	public ArrayAdapter<String> itemAdapter_shipping;
	public ArrayList<String> itemArrey_shipping; 
	public ArrayList<AtomPayment_shiping> itemArrey1_shipping;
	private Adapter_shipping adapter;
	/**
	 * Copied from the tapped record on each tap; values not reached after a caught exception stay
	 * from the previous tap, or null on the first.
	 */
	String firstnamesi_get,lastnamesi_get,companysi_get,addresssi_get,citysi_get
	,statesi_get,zipsi_get,countrysi_get,taxsi_get,taxexemptsi_get,freightsi_get,dutysi_get,posi_get;
	int size;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_storeinfodb_shippinginfo);
		
		back=(Button)findViewById(R.id.btnid);
		back.setOnClickListener(this);
        edit=(Button)findViewById(R.id.edit);
        edit.setOnClickListener(this);
        done=(Button)findViewById(R.id.done);
        done.setOnClickListener(this);
        // Read before setupListViewAdapter, which loops this many times; it is fixed for the life
        // of this screen.
        size=ShippingInfo.liststoredb_si.size();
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
			// Unlike the other two lists, these getter results are stored without toString, so a
			// null field passes through as a null extra. A NullPointerException here comes only
			// from a null record at this position, and it is caught before the intent is built.
			firstnamesi_get = ShippingInfo.liststoredb_si.get(position).getFirstname_si();
			lastnamesi_get = ShippingInfo.liststoredb_si.get(position).getLastname_si();
			companysi_get = ShippingInfo.liststoredb_si.get(position).getCompany_si();
			addresssi_get = ShippingInfo.liststoredb_si.get(position).getAddress_si();
			citysi_get = ShippingInfo.liststoredb_si.get(position).getCity_si();
			statesi_get = ShippingInfo.liststoredb_si.get(position).getState_si();
			zipsi_get = ShippingInfo.liststoredb_si.get(position).getZip_si();
			countrysi_get = ShippingInfo.liststoredb_si.get(position).getCountry_si();
			taxsi_get = ShippingInfo.liststoredb_si.get(position).getTax_si();
			taxexemptsi_get = ShippingInfo.liststoredb_si.get(position).getTaxexempt_si();
			freightsi_get = ShippingInfo.liststoredb_si.get(position).getFreight_si();
			dutysi_get = ShippingInfo.liststoredb_si.get(position).getDuty_si();
			posi_get = ShippingInfo.liststoredb_si.get(position).getPo_si();
			
		}
        catch(NullPointerException ee)
        {
			ee.printStackTrace();
		}
		// Explicit intent to ShippingInfo with thirteen extras, each keyed by a name ending in
		// "si", such as "firstnamesi".
		Intent i=new Intent(List_StoreInfoDatabase_shippingInfo.this,ShippingInfo.class);
		i.putExtra("firstnamesi",firstnamesi_get);
		i.putExtra("lastnamesi",lastnamesi_get);
		i.putExtra("companysi",companysi_get);
		i.putExtra("addresssi",addresssi_get);
		i.putExtra("citysi",citysi_get);
		i.putExtra("statesi",statesi_get);
		i.putExtra("zipsi",zipsi_get);
		i.putExtra("countrysi",countrysi_get);
		i.putExtra("taxsi",taxsi_get);
		i.putExtra("taxexemptsi",taxexemptsi_get);
		i.putExtra("freightsi",freightsi_get);
		i.putExtra("dutysi",dutysi_get);
		i.putExtra("posi",posi_get);
	    startActivity(i);
		
	}
	//############## delete record from the stored list ################
			public void removeAtomPayOnClickHandler(View view){

				// Expects the clicked view's tag to hold an AtomPayment_shiping and its parent to
				// be a row inside listView.
				AtomPayment_shiping itemToRemove = (AtomPayment_shiping) view.getTag();//Get the object from the tag of the view.
				adapter.remove(itemToRemove);                                     //Remove the object from the adapter
				int position = listView.getPositionForView((View)view.getParent());          //Get the index of the asset you clicked on in the listView.
				Log.v("BUTT", "Title clicked, row " + position);
				itemArrey1_shipping.remove(itemToRemove);
				// Dropping the record at the row's position keeps the shared list and the
				// remaining rows aligned index for index.
				ShippingInfo.liststoredb_si.remove(position);
				adapter.notifyDataSetChanged();

			}
			
		//############ set adapter on listview ####################################
			private void setupListViewAdapter()
			{
				itemArrey1_shipping = new ArrayList<AtomPayment_shiping>();
				adapter = new Adapter_shipping(List_StoreInfoDatabase_shippingInfo.this, R.layout.atom_pay_list_item, itemArrey1_shipping);
	            listView= (ListView)findViewById(R.id.shipping_db_list);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(this);
				for (int w = 0; w < size; w++)
				{
					// Rows are identical placeholders; with size 2, rows 0 and 1 map to
					// liststoredb_si.get(0) and get(1) in onItemClick.
					adapter.insert(new AtomPayment_shiping("" , 0.0), 0);
					adapter.notifyDataSetChanged();
				}
			}
}
