/*
 * Robolectric tests of the tip screen, reached through AdditionalSale's add-tip button. Each test
 * sets the held sale amount before typing a percent, because the percent watcher reads that amount
 * on every change.
 */
package com.lanranor;

import static com.lanranor.Driver.*;
import static com.lanranor.OrderInfoTest.*;
import static org.junit.Assert.*;

import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;

import com.quameza.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The tip screen: a percent of the held sale amount fills the tip amount, and both are kept. */
@RunWith(RobolectricTestRunner.class)
public class AddTipTest {
	static ActivityController<? extends Activity> addTip() throws Exception {
		return open(start(AdditionalSale.class), R.id.add_tipid);
	}

	@Test
	public void percentOfTheSaleAmountFillsTheTipAndBothAreKept() throws Exception {
		StoreInfoGetSet_holdvalues.setSubmitamount("1,000.00");
		ActivityController<? extends Activity> screen = addTip();
		type(screen.get(), R.id.enterpercentaddtip, "15");
		// 15 percent of 1,000.00, with the comma removed, is 150.00, formatted with two decimals.
		assertEquals("150.00", text(screen.get(), R.id.enteramountaddtip));
		leave(screen);
		// The new screen shows the values that AddTip stored in onPause. It restores them before
		// adding its watcher, so 150.00 is not recomputed.
		Activity again = addTip().get();
		assertEquals("15", text(again, R.id.enterpercentaddtip));
		assertEquals("150.00", text(again, R.id.enteramountaddtip));
	}

	@Test
	public void tipIsZeroWithoutASaleAmountOrAPercent() throws Exception {
		StoreInfoGetSet_holdvalues.setSubmitamount(null);
		Activity screen = addTip().get();
		type(screen, R.id.enterpercentaddtip, "15");
		// A null held amount makes replace throw a NullPointerException; the watcher catches it
		// and the tip stays 0.00.
		assertEquals("0.00", text(screen, R.id.enteramountaddtip));
		StoreInfoGetSet_holdvalues.setSubmitamount("1,000.00");
		// An empty percent fails parseDouble with a NumberFormatException, so the tip drops back
		// to 0.00 even though an amount is now held.
		type(screen, R.id.enterpercentaddtip, "");
		assertEquals("0.00", text(screen, R.id.enteramountaddtip));
	}
}
