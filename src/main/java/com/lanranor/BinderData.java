/*
 * Turns a list of string maps into list rows, showing each map's "condition" value in one text
 * view per row. Rows are recycled: a newly inflated row gets a ViewHolder stored as its tag, and a
 * reused row gets its holder back from that tag, so findViewById runs only once per row view.
 */
package com.lanranor;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quameza.merchant.R;

import java.util.HashMap;
import java.util.List;

public class BinderData extends BaseAdapter
{
	static final String KEY_TAG="helpinformation";
	static final String KEY_CONDN="condition";
	static final String KEY_ID="id";
	LayoutInflater inflater;
		List<HashMap<String, String>> help;		
		ImageView thumb_image;
		ViewHolder holder;
		
		/**
		 * This constructor leaves both the list and the inflater unset, so getCount and getView
		 * need the two-argument constructor to have been used.
		 */
		public BinderData(){
							
		}
	public BinderData(Activity act,List<HashMap<String,String>> dummydata)
	{
		
		help=dummydata;				
		inflater=(LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
	}

	public int getCount() {
		return help.size();
	}

	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

        View vi=convertView;
        
        // A null convertView means the list has no spare row to reuse, so a new one is inflated
        // and given its holder.
        if(convertView==null){
        	vi=inflater.inflate(R.layout.list_row, null);     
        	holder=new ViewHolder();
        	holder.tvHelp=(TextView)vi.findViewById(R.id.tv_helpid);
        	vi.setTag(holder);
        }else{ 
        	holder=(ViewHolder)vi.getTag();
        }
		
		holder.tvHelp.setText(help.get(position).get(KEY_CONDN));
		
		return vi;
	}
	
	static class ViewHolder{
		TextView tvHelp;
		}

}
