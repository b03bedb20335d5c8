/*
 * Holds the form helpers that CustomerInfoTest, ShippingInfoTest and RecurringScreensTest import,
 * plus the order info test. The helpers follow a user's path: open a screen from a button, fill
 * it, save it through two dialogs, list the saved rows, reopen or delete one, and leave the
 * screen. The test saves two orders, checks the list and the static OrderInfo.liststoredb, then
 * shows that a new form keeps the last values and the taxable toggle until Clear resets them.
 */
package com.lanranor;

import static com.lanranor.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.quameza.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Order info: saving to the stored list, reopening and deleting a saved row, keeping and clearing the fields. */
@RunWith(RobolectricTestRunner.class)
public class OrderInfoTest {
	/**
	 * Order matters for fill: "3" goes to itempriceorderinfo and "9.50" to itempriceorderinfo1.
	 */
	static final int[] FIELDS = { R.id.invoiceorderinfo, R.id.descriptionorderinfo, R.id.itemidorderinfo, R.id.itemnameorderinfo,
			R.id.itemdescorderinfo, R.id.itempriceorderinfo, R.id.itempriceorderinfo1 };

	/** Clicks the button and opens the screen it starts, keeping its controller so a test can leave it. */
	static ActivityController<? extends Activity> open(Activity from, int button) throws Exception {
		click(from, button);
		Intent intent = started();
		// Unlike Driver.next, this returns the controller, so the caller can drive the rest of the
		// lifecycle; started is null if the click started nothing.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
	}

	static void leave(ActivityController<? extends Activity> screen) {
		// Pause, stop and destroy run in lifecycle order, so the screen's own teardown code runs
		// before the next screen opens.
		screen.pause().stop().destroy();
	}

	static void fill(Activity screen, int[] ids, String... values) {
		// Values pair with ids by index; fewer values than ids throws
		// ArrayIndexOutOfBoundsException, and extra values are ignored.
		for (int i = 0; i < ids.length; i++) {
			type(screen, ids[i], values[i]);
		}
	}

	static void expect(Activity screen, int[] ids, String... values) {
		for (int i = 0; i < ids.length; i++) {
			assertEquals(values[i], text(screen, ids[i]));
		}
	}

	/**
	 * The cast covers both checkboxes and toggle buttons.
	 */
	static CompoundButton toggle(Activity screen, int id) {
		return (CompoundButton) screen.findViewById(id);
	}

	/** Saves the form (Yes, then Ok on the notice naming it saved). */
	static void save(Activity form, int button, String notice) {
		click(form, button);
		// The first Yes confirms the save, and the notice is checked before the second answer
		// closes it, because dialogText reads only the latest dialog.
		answer(true);
		assertTrue(dialogText().contains(notice));
		answer(true);
	}

	/** The stored list's rows, laid out. */
	static ListView rows(Activity list, int id) {
		ListView rows = (ListView) list.findViewById(id);
		// Without populateItems the ListView creates no child rows, and getChildAt would return
		// null.
		shadowOf(rows).populateItems();
		return rows;
	}

	static String label(ListView rows, int row) {
		// The order list's label is the invoice, two spaces, then the item name, as in "INV-2
		// Widget".
		return ((TextView) rows.getChildAt(row).findViewById(R.id.atomPay_name)).getText().toString();
	}

	/** Taps the row and opens the form it starts. */
	static Activity reopen(ListView rows, int row) throws Exception {
		// Position and id are both the row index.
		rows.performItemClick(rows.getChildAt(row), row, row);
		return next();
	}

	/** Edit mode, then the row's delete button; returns the rows left. */
	static ListView delete(Activity list, int id, int row) {
		click(list, R.id.edit);
		// The delete button is looked up in freshly populated rows after edit mode is turned on,
		// and it must be visible before it is tapped.
		View button = rows(list, id).getChildAt(row).findViewById(R.id.atomPay_removePay);
		assertEquals(View.VISIBLE, button.getVisibility());
		button.performClick();
		// The rows are populated again so the caller sees the list after removal.
		return rows(list, id);
	}

	@Test
	public void savedOrderIsListedReopenedDeletedAndTheFieldsAreKept() throws Exception {
		// Emptied first because the stored list is static.
		OrderInfo.liststoredb.clear();
		ActivityController<? extends Activity> screen = open(start(AdditionalSale.class), R.id.order_infoid);
		Activity form = screen.get();
		fill(form, FIELDS, "INV-1", "Order", "A7", "Widget", "Blue", "3", "9.50");
		// Checking the toggle lets the test show that the box is restored on reopen and unchecked
		// by Clear.
		toggle(form, R.id.itemtaxableorderinfo).setChecked(true);
		save(form, R.id.indatabase, "Order info was saved to database.");
		// Changing only the invoice before the second save gives two rows, INV-1 at 0 and INV-2 at
		// 1.
		type(form, R.id.invoiceorderinfo, "INV-2");
		save(form, R.id.indatabase, "Order info was saved to database.");
		click(form, R.id.databaseid);
		Activity list = next();
		ListView rows = rows(list, R.id.order_db_list);
		assertEquals(2, rows.getCount());
		assertEquals("INV-2  Widget", label(rows, 1));
		Activity again = reopen(rows, 0);
		assertEquals("INV-1", text(again, R.id.invoiceorderinfo));
		assertEquals("3", text(again, R.id.itempriceorderinfo));
		// Reopening row 0 restores the checkbox as well as the text.
		assertTrue(toggle(again, R.id.itemtaxableorderinfo).isChecked());
		rows = delete(list, R.id.order_db_list, 0);
		assertEquals(1, rows.getCount());
		assertEquals("INV-2  Widget", label(rows, 0));
		// Deletion reaches the static list too, leaving only INV-2.
		assertEquals(1, OrderInfo.liststoredb.size());
		assertEquals("INV-2", OrderInfo.liststoredb.get(0).getInvoice());
		leave(screen);
		// A new form, opened after the first was destroyed, shows the last values typed.
		form = open(start(AdditionalSale.class), R.id.order_infoid).get();
		assertEquals("INV-2", text(form, R.id.invoiceorderinfo));
		assertEquals("3", text(form, R.id.itempriceorderinfo));
		assertEquals("9.50", text(form, R.id.itempriceorderinfo1));
		assertTrue(toggle(form, R.id.itemtaxableorderinfo).isChecked());
		click(form, R.id.clearorderinfo);
		answer(true);
		for (int id : FIELDS) {
			assertEquals("", text(form, id));
		}
		// Clear resets the toggle as well as the text fields.
		assertFalse(toggle(form, R.id.itemtaxableorderinfo).isChecked());
	}
}
