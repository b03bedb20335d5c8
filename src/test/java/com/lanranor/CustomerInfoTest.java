/*
 * Tests the customer info form reached from AdditionalSale, using Driver's click, type and toast
 * helpers and the form helpers imported from OrderInfoTest. One test checks that the email screen
 * rejects a bad address and that an accepted one later shows in the customer form. The other test
 * starts from an empty CustomerInfo.liststoredb_ci and saves two customers. It then lists them,
 * reopens and deletes a row, and checks that a new form still holds the last values until Clear
 * empties them.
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

/** Customer info: the email from the email screen, saving to the stored list, reopening and deleting a saved row, keeping and clearing the fields. */
@RunWith(RobolectricTestRunner.class)
public class CustomerInfoTest {
	/**
	 * The order must match the values passed to fill, which pairs them by position, so the twelfth
	 * value lands in emailci; the final loop expects each of these fields to be empty after Clear.
	 */
	static final int[] FIELDS = { R.id.firstnameci, R.id.lastnameci, R.id.companyci, R.id.addressci, R.id.cityci, R.id.stateci,
			R.id.zipci, R.id.countryci, R.id.phoneci, R.id.faxci, R.id.custci, R.id.emailci };

	@Test
	public void emailTypedOnTheEmailScreenShowsInCustomerInfo() throws Exception {
		ActivityController<? extends Activity> email = open(start(AdditionalSale.class), R.id.email_addressid);
		// Without an @ the address is refused with a toast and the screen stays open.
		type(email.get(), R.id.emailbox, "ann#example");
		click(email.get(), R.id.btnid);
		assertEquals("Enter a valid Email", toast());
		assertFalse(email.get().isFinishing());
		type(email.get(), R.id.emailbox, "ann@example.com");
		click(email.get(), R.id.btnid);
		assertTrue(email.get().isFinishing());
		// The email screen is destroyed before the customer form opens, so the address must
		// outlive that activity to appear there.
		leave(email);
		assertEquals("ann@example.com", text(open(start(AdditionalSale.class), R.id.customer_infoid).get(), R.id.emailci));
	}

	@Test
	public void savedCustomerIsListedReopenedDeletedAndTheFieldsAreKept() throws Exception {
		// The list is static, so it is emptied first; otherwise the row counts of 2 and then 1
		// would not hold.
		CustomerInfo.liststoredb_ci.clear();
		ActivityController<? extends Activity> screen = open(start(AdditionalSale.class), R.id.customer_infoid);
		Activity form = screen.get();
		fill(form, FIELDS, "Ann", "Lee", "Co", "1 Main St", "Town", "CA", "12345", "US", "555-1", "555-2", "C9", "ann@example.com");
		save(form, R.id.indatabase_ci, "Customer info was saved to database.");
		// Only the first name changes, and the second save adds a row instead of replacing one, so
		// the list ends as Ann Lee at 0 and Bob Lee at 1.
		type(form, R.id.firstnameci, "Bob");
		save(form, R.id.indatabase_ci, "Customer info was saved to database.");
		click(form, R.id.databaseid);
		Activity list = next();
		ListView rows = rows(list, R.id.customer_db_list);
		assertEquals(2, rows.getCount());
		assertEquals("Bob Lee", label(rows, 1));
		// Tapping row 0 opens a form filled from the first save, not from the screen's current
		// fields.
		Activity again = reopen(rows, 0);
		assertEquals("Ann", text(again, R.id.firstnameci));
		assertEquals("12345", text(again, R.id.zipci));
		assertEquals("ann@example.com", text(again, R.id.emailci));
		// After row 0 is deleted, Bob Lee moves to index 0, and the static list shrinks with the
		// view.
		rows = delete(list, R.id.customer_db_list, 0);
		assertEquals(1, rows.getCount());
		assertEquals("Bob Lee", label(rows, 0));
		assertEquals(1, CustomerInfo.liststoredb_ci.size());
		assertEquals("Bob", CustomerInfo.liststoredb_ci.get(0).getFirstname_ci());
		leave(screen);
		// A fresh form opened after the first one is destroyed still shows the last typed values,
		// including C9 and the email.
		form = open(start(AdditionalSale.class), R.id.customer_infoid).get();
		assertEquals("Bob", text(form, R.id.firstnameci));
		assertEquals("C9", text(form, R.id.custci));
		assertEquals("ann@example.com", text(form, R.id.emailci));
		click(form, R.id.clearci);
		// Clear asks first; Yes empties every field in FIELDS.
		answer(true);
		for (int id : FIELDS) {
			assertEquals("", text(form, id));
		}
	}
}
