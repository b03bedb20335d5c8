/*
 * Adapter for the list backed by ShippingInfo.liststoredb_si. Each row is labelled with the first
 * and last name of the entry at the same position.
 */
package com.lanranor;

import Commonutility.AtomPayment_shiping;
import Commonutility.GetSet_ShippingInfo;

import android.content.Context;

import java.util.List;

public class Adapter_shipping extends AtomPayListAdapter<AtomPayment_shiping> {

	public Adapter_shipping(Context context, int layoutResourceId, List<AtomPayment_shiping> items) {
		super(context, layoutResourceId, items);
	}

	@Override
	protected String label(int position) {
		GetSet_ShippingInfo s = ShippingInfo.liststoredb_si.get(position);
		// Java concatenation prints a null name part as "null", and a row past the end of the list
		// gets an empty label in getView.
		return s.getFirstname_si() + " " + s.getLastname_si();
	}
}
