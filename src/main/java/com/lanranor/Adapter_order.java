/*
 * Labels each order row with the invoice and item name of the OrderInfo.liststoredb entry at that
 * position, separated by two spaces.
 */
package com.lanranor;

import Commonutility.AtomPayment_order;
import Commonutility.StoreInfoGetSet;

import android.content.Context;

import java.util.List;

public class Adapter_order extends AtomPayListAdapter<AtomPayment_order> {

	public Adapter_order(Context context, int layoutResourceId, List<AtomPayment_order> items) {
		super(context, layoutResourceId, items);
	}

	@Override
	protected String label(int position) {
		// A position past the end of the list throws here, and AtomPayListAdapter.getView catches
		// that and shows an empty label.
		StoreInfoGetSet o = OrderInfo.liststoredb.get(position);
		return o.getInvoice() + "  " + o.getItemname();
	}
}
