package com.lanranor;

import Commonutility.GetSet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.quameza.merchant.R;

import java.util.List;

/**
 * Row adapter shared by the void list and the stored info lists. Rows carry no data of their own:
 * each label is read from the list at the row's position, and the row's item is put on the delete
 * button as its tag for removeAtomPayOnClickHandler. The delete button shows only in edit mode.
 */
public class AtomPayListAdapter<T> extends ArrayAdapter<T> {

	int layoutResourceId;
	boolean editMode;

	public AtomPayListAdapter(Context context, int layoutResourceId, List<T> items) {
		super(context, layoutResourceId, items);
		this.layoutResourceId = layoutResourceId;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	/**
	 * Void list label: amount and ZIP of SubmitCharge_Test.gs at this position.
	 */
	protected String label(int position) {
		// Throws IndexOutOfBoundsException when gs is shorter than the adapter's items; getView
		// catches it.
		GetSet g = SubmitCharge_Test.gs.get(position);
		return "$" + g.getAmount() + "  ZIP " + g.getZip();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so the label, tag and visibility below are set on every call;
		// skipping one would leave the old row's state showing.
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		TextView name = (TextView) row.findViewById(R.id.atomPay_name);
		Button removePay = (Button) row.findViewById(R.id.atomPay_removePay);
		try {
			name.setText(label(position));
		} catch (IndexOutOfBoundsException e) {
			// The activities delete from their list in step with the adapter, so a row past the
			// end of the list is shown with an empty label.
			name.setText("");
		}
		// The tag is set even when the label failed, so the delete handler still gets this row's
		// item.
		removePay.setTag(getItem(position));
		removePay.setVisibility(editMode ? View.VISIBLE : View.GONE);
		return row;
	}
}
