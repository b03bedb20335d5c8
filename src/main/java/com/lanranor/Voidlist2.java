/*
 * Shows one list row for each entry in SubmitCharge_Test.gs and lets the user open or delete those
 * entries. onCreate reads the entry count, then setupListViewAdapter fills the adapter with that
 * many blank AtomPayment rows. The rows hold no data of their own, so a tapped row's position
 * serves as an index into gs. Tapping a row passes that entry's amount, zip and reply to
 * TransactionDemo. Edit and done toggle the adapter's edit mode, and the remove handler deletes
 * both the row and the gs entry at the same position so the two stay aligned by index.
 */
package com.lanranor;

import Commonutility.AtomPayment;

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

public class Voidlist2  extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener

{	Button back,done,edit;
	String amount,zip,reply;
	ListView listView;
	/**
	 * Entry count taken once in onCreate; later removals from gs do not change it.
	 */
	int size;
	
	
	ListView atomPaysListView;
    private AtomPayListAdapter adapter;
    public ArrayList<AtomPayment> itemArrey1;
    public ArrayList<String> itemArrey;	
	public ArrayAdapter<String> itemAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{   super.onCreate(savedInstanceState);
	    setContentView(R.layout.voidlist2);  
     back=(Button)findViewById(R.id.btnid);
     back.setOnClickListener(this); 
     edit=(Button)findViewById(R.id.edit);
     edit.setOnClickListener(this);
     done=(Button)findViewById(R.id.done);
     done.setOnClickListener(this); 
        // Must run before setupListViewAdapter, which uses size as its loop bound.
        size=SubmitCharge_Test.gs.size();
        
        setupListViewAdapter();
       
	}
	@Override
	public void onBackPressed(){}
	@Override
	public void onClick(View v) 
	{    if(v==back)
	       { finish();}
	    // Edit and done swap visibility so only one of the pair shows at a time, and
	    // notifyDataSetChanged redraws the rows under the new mode.
	    if(v==edit)
        { adapter.setEditMode(true);
  		done.setVisibility(View.VISIBLE);
  		edit.setVisibility(View.GONE);
    	adapter.notifyDataSetChanged();
        }
	    if(v==done)
        { adapter.setEditMode(false);
  		edit.setVisibility(View.VISIBLE);
  		done.setVisibility(View.GONE);
    	adapter.notifyDataSetChanged();
        }
		
	}    	
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	 {
		try{ 
			 // Each value is this row's own, a null field included.
			 amount = SubmitCharge_Test.gs.get(position).getAmount();
			 zip = SubmitCharge_Test.gs.get(position).getZip();
			 reply= SubmitCharge_Test.gs.get(position).getReply();
			
		}catch (NullPointerException ee)
		{
			ee.printStackTrace();
		}
		// Starts TransactionDemo with the values read from the row.
		Intent i = new Intent(this, TransactionDemo.class);
		i.putExtra("zipvalue", zip);
		i.putExtra("amountvalue", amount);
		i.putExtra("response", reply);
		
       startActivity(i); 
	 }
    public void removeAtomPayOnClickHandler(View view) {
        /*
         * Retrieve the AtomPayment item corresponding to this button's row in the list.
         */
        AtomPayment itemToRemove = (AtomPayment)view.getTag();
    
        // Asks for the row position before removing from the adapter, so the position is looked
        // up against the list as shown.
        int position = atomPaysListView.getPositionForView((View)view.getParent());
        adapter.remove(itemToRemove);
      
        Log.v("BUTT", "Title clicked, row " + position);
        itemArrey1.remove(itemToRemove);
        // Removed by position rather than by object because gs index and row position match; with
        // rows 0 to 2, deleting row 1 drops gs entry 1, and the old row 2 becomes row 1 while
        // still pointing at its own entry.
        SubmitCharge_Test.gs.remove(position);

        adapter.notifyDataSetChanged();
    }
   
   
    private void setupListViewAdapter() {
        
        itemArrey1 = new ArrayList<AtomPayment>(); 
        adapter = new AtomPayListAdapter(this, R.layout.atom_pay_list_item, itemArrey1);
        atomPaysListView = (ListView) findViewById(R.id.EnterPays_atomPaysList);
        atomPaysListView.setAdapter(adapter);
        atomPaysListView.setOnItemClickListener(this); 
       
        // one placeholder row per stored transaction
        for(int w=0;w<size;w++)
      {
	    // Each row is a blank AtomPayment that only mirrors the count of gs, since row contents
	    // are read from gs on click. Inserting at w appends, so with size 3 the rows sit at 0, 1
	    // and 2.
	    adapter.insert(new AtomPayment("",0), w);
        adapter.notifyDataSetChanged();
      }
    }
	}
