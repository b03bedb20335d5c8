/*
 * Checks the recurring billing sub-screens. recurring reaches each one through AdditionalSale and
 * the hub. pickStart sets and closes the custom date dialog, and OrderInfoTest's fill, expect and
 * leave show that values typed on one screen appear on a new one.
 */
package com.lanranor;

import static com.lanranor.Driver.*;
import static com.lanranor.OrderInfoTest.*;
import static org.junit.Assert.*;

import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;
import android.app.Dialog;
import android.widget.DatePicker;

import com.quameza.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The recurring billing sub-screens: the schedule's start date picker, and both screens keeping their fields. */
@RunWith(RobolectricTestRunner.class)
public class RecurringScreensTest {
	/**
	 * Paired by position with the values array of the schedule test.
	 */
	static final int[] SCHEDULE = { R.id.interval, R.id.pmts, R.id.pmtstwo, R.id.trialpmts, R.id.trialpmtstwo };
	/**
	 * Seven ids, paired with the seven payment values.
	 */
	static final int[] PAYMENT = { R.id.paymentinfo_etrequired, R.id.paymentinfo_etmm, R.id.paymentinfo_etyyyy, R.id.paymentinfo_etrequiredsecond,
			R.id.paymentinfo_etrequiredthird, R.id.paymentinfo_etrequiredfourth, R.id.paymentinfo_etoptional };

	/** AdditionalSale, recurring billing, then the given button's screen. */
	static ActivityController<? extends Activity> recurring(int button) throws Exception {
		click(start(AdditionalSale.class), R.id.recurring_billingid);
		// open keeps the sub-screen's controller so leave can destroy it later.
		return open(next(), button);
	}

	/**
	 * Month is zero-based; button is dateDone or dateCancel, and either one must close the dialog.
	 */
	static void pickStart(Activity schedule, int year, int month, int day, int button) {
		click(schedule, R.id.startdate);
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue(picker instanceof CustomDatePicker);
		((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(year, month, day);
		picker.findViewById(button).performClick();
		assertFalse(picker.isShowing());
	}

	@Test
	public void startDateIsSetOnDoneOnly() throws Exception {
		Activity schedule = recurring(R.id.payment_scheduleid).get();
		// (2027, 2, 15) shows as March 15 2027.
		pickStart(schedule, 2027, 2, 15, R.id.dateDone);
		assertEquals("March 15 2027", text(schedule, R.id.startdate));
		// Cancel leaves the date set by Done, even though the picker was moved to January 1 2028.
		pickStart(schedule, 2028, 0, 1, R.id.dateCancel);
		assertEquals("March 15 2027", text(schedule, R.id.startdate));
	}

	@Test
	public void scheduleFieldsAndAmountsAreKeptAcrossVisits() throws Exception {
		// The held amounts are nulled so the screen shows its 0.00 defaults.
		StoreInfoGetSet_holdvalues.pmtstwo_ps = null;
		StoreInfoGetSet_holdvalues.trialpmtstwo_ps = null;
		ActivityController<? extends Activity> screen = recurring(R.id.payment_scheduleid);
		assertEquals("0.00", text(screen.get(), R.id.pmtstwo));
		assertEquals("0.00", text(screen.get(), R.id.trialpmtstwo));
		String[] values = { "1", "12", "25.00", "2", "5.00" };
		fill(screen.get(), SCHEDULE, values);
		pickStart(screen.get(), 2027, 2, 15, R.id.dateDone);
		// Destroying the screen first shows that the values and the date come back from held
		// state, not from this activity.
		leave(screen);
		Activity again = recurring(R.id.payment_scheduleid).get();
		expect(again, SCHEDULE, values);
		assertEquals("March 15 2027", text(again, R.id.startdate));
	}

	@Test
	public void paymentInformationFieldsAreKeptAcrossVisits() throws Exception {
		ActivityController<? extends Activity> screen = recurring(R.id.payment_infoid);
		String[] values = { "Ann Lee", "04", "2030", "Bank", "123456789", "987654", "note" };
		fill(screen.get(), PAYMENT, values);
		leave(screen);
		expect(recurring(R.id.payment_infoid).get(), PAYMENT, values);
	}
}
