/*
 * Tests the shipping info form with OrderInfoTest's helpers. It saves two entries into the static
 * ShippingInfo.liststoredb_si and lists, reopens and deletes them. It then shows that a new form
 * keeps the last values and the tax-exempt box until Clear resets them.
 */
package com.lanranor;

import static com.lanranor.Driver.*;
import static com.lanranor.OrderInfoTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ListView;

import com.quameza.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Shipping info: saving to the stored list, reopening and deleting a saved row, keeping and clearing the fields. */
@RunWith(RobolectricTestRunner.class)
public class ShippingInfoTest {
	/**
	 * Order matches the twelve values in the test; taxsi, freightsi and dutysi get 1.00, 2.00 and
	 * 3.00.
	 */
	static final int[] FIELDS = { R.id.fullnamesi, R.id.lastnamesi, R.id.companysi, R.id.addresssi, R.id.citysi, R.id.statesi,
			R.id.zipsi, R.id.countrysi, R.id.taxsi, R.id.freightsi, R.id.dutysi, R.id.posi };

	@Test
	public void savedShippingIsListedReopenedDeletedAndTheFieldsAreKept() throws Exception {
		// Emptied first because the stored list is static.
		ShippingInfo.liststoredb_si.clear();
		ActivityController<? extends Activity> screen = open(start(AdditionalSale.class), R.id.shipping_infoid);
		Activity form = screen.get();
		fill(form, FIELDS, "Ann", "Lee", "Co", "1 Main St", "Town", "CA", "12345", "US", "1.00", "2.00", "3.00", "PO7");
		toggle(form, R.id.taxexemptsi).setChecked(true);
		save(form, R.id.indatabase, "Shipping info was saved to database.");
		// Only the full name changes, so the rows end as Ann Lee at 0 and Bob Lee at 1.
		type(form, R.id.fullnamesi, "Bob");
		save(form, R.id.indatabase, "Shipping info was saved to database.");
		click(form, R.id.databaseid);
		Activity list = next();
		ListView rows = rows(list, R.id.shipping_db_list);
		assertEquals(2, rows.getCount());
		assertEquals("Bob Lee", label(rows, 1));
		Activity again = reopen(rows, 0);
		assertEquals("Ann", text(again, R.id.fullnamesi));
		assertEquals("PO7", text(again, R.id.posi));
		assertTrue(toggle(again, R.id.taxexemptsi).isChecked());
		rows = delete(list, R.id.shipping_db_list, 0);
		assertEquals(1, rows.getCount());
		assertEquals("Bob Lee", label(rows, 0));
		assertEquals(1, ShippingInfo.liststoredb_si.size());
		// The value typed in fullnamesi is read back through getFirstname_si.
		assertEquals("Bob", ShippingInfo.liststoredb_si.get(0).getFirstname_si());
		leave(screen);
		form = open(start(AdditionalSale.class), R.id.shipping_infoid).get();
		assertEquals("Bob", text(form, R.id.fullnamesi));
		assertEquals("2.00", text(form, R.id.freightsi));
		// The tax-exempt box is kept with the text after the first form is destroyed.
		assertTrue(toggle(form, R.id.taxexemptsi).isChecked());
		click(form, R.id.clearsi);
		answer(true);
		for (int id : FIELDS) {
			assertEquals("", text(form, id));
		}
		// Clear unchecks the box as well as emptying the fields.
		assertFalse(toggle(form, R.id.taxexemptsi).isChecked());
	}
}
