/*
 * Adapter for the list backed by CustomerInfo.liststoredb_ci. Each row's label is the first and
 * last name of the entry at that position, joined by one space.
 */
package com.lanranor;

import Commonutility.AtomPayment_cust;
import Commonutility.GetSet_CustomerInfo;

import android.content.Context;

import java.util.List;

public class Adapter_cust extends AtomPayListAdapter<AtomPayment_cust> {

	public Adapter_cust(Context context, int layoutResourceId, List<AtomPayment_cust> items) {
		super(context, layoutResourceId, items);
	}

	@Override
	protected String label(int position) {
		GetSet_CustomerInfo c = CustomerInfo.liststoredb_ci.get(position);
		// A null name part prints as "null", because Java string concatenation turns null into
		// that text.
		return c.getFirstname_ci() + " " + c.getLastname_ci();
	}
}
