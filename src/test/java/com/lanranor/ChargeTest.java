/*
 * Robolectric tests that drive a charge from Main's buttons through the charge screens to
 * TransactionTest and its Void, Capture and Credit buttons. Before each test, mode "2" is set and
 * GlobalClass gets a login and key. The helpers type the card form, pick an expiry in
 * CustomDatePicker, answer Yes to the submit, then wait for the charge screen to finish before
 * taking the next started activity. Gateway posts go through ServerUrl, so setting the server.url
 * property changes where they land.
 */
package com.lanranor;

import static com.lanranor.Driver.*;
import static org.junit.Assert.*;

import Commonutility.StoreInfoGetSet_holdvalues;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.quameza.merchant.R;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standins.GatewayStandIn;

/** The charge path: Main's charge and void buttons, the charge screens and the transaction screen, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
	/**
	 * Expiry years are counted from the current year, so the dates picked below stay in the future
	 * or in the past whenever the tests run.
	 */
	static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

	@Before
	public void account() throws Exception {
		standIns();
		mode("2");
		GlobalClass.apiloginid = "login";
		GlobalClass.transactionkey = "key";
	}

	/**
	 * Sets both mode fields together. As the tests below assert, "" leads Main to SubmitChargeDemo
	 * and "3" leads it to SubmitCharge_Normal.
	 */
	static void mode(String mode) {
		GlobalClass.selectedMode = mode;
		GlobalClass.accountMode = mode;
	}

	/** Main's charge button, then the screen it opens. */
	static Activity chargeScreen() throws Exception {
		click(start(Main.class), R.id.process_saleid);
		return next();
	}

	static void pickExpiry(Activity charge, int year, int month) {
		click(charge, R.id.expirylayout);
		Dialog picker = ShadowDialog.getLatestDialog();
		((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(year, month, 1);
		// Done builds a Calendar from the picker. DatePicker months are 0-based, so month 4 is
		// shown as 05 and month 0 as 01.
		picker.findViewById(R.id.dateDone).performClick();
	}

	/** Fills the charge screen and answers Yes to submitting it with the given button. */
	static void submit(Activity charge, String card, String amountDigits, int button) {
		type(charge, R.id.creditcardnumber, card);
		// Next year, so the expiry is never refused as past.
		pickExpiry(charge, YEAR + 1, 4);
		// Digits only; the screen treats the last two as cents, so "1234" shows as 12.34 and
		// "123456" as 1,234.56.
		type(charge, R.id.submitamount, amountDigits);
		type(charge, R.id.cvvcvc, "123");
		type(charge, R.id.zipcode1, "12345");
		click(charge, button);
		answer(true);
	}

	/** Submits a sale (or an authorization) and opens the transaction screen it leads to. */
	static TransactionTest transaction(Activity charge, int button) throws Exception {
		submit(charge, "4007000000027", "1234", button);
		// The transaction screen is only taken once the charge screen is finishing, which happens
		// after the gateway's reply.
		waitFor(charge::isFinishing);
		return (TransactionTest) next();
	}

	/** Presses Void, Capture or Credit and waits for the reply of that type. */
	static void press(TransactionTest screen, int button, String type) throws Exception {
		click(screen, button);
		// onPostExecute dismisses the progress dialog and calls showReply in the same call, so a
		// hidden dialog means the new reply is on screen.
		waitFor(() -> !screen.dialog.isShowing());
		// The type shown is field 12 of the reply as the gateway returns it, so a posted
		// PRIOR_AUTH_CAPTURE reads prior_auth_capture.
		assertEquals("Type: " + type, text(screen, R.id.type));
	}

	@Test
	public void demoModeSubmitShowsTheDemoOnlyNotice() throws Exception {
		mode("");
		Activity charge = chargeScreen();
		assertEquals(SubmitChargeDemo.class, charge.getClass());
		click(charge, R.id.submitcharge);
		assertTrue(dialogText().contains("Demo transactions only"));
	}

	@Test
	public void testSaleIsApprovedAndShowsItsTransactionId() throws Exception {
		TransactionTest screen = transaction(chargeScreen(), R.id.submitcharge);
		assertEquals("Approved: This transaction has been approved.", text(screen, R.id.status));
		assertTrue(text(screen, R.id.transid).matches("Transaction ID: \\d+"));
		assertEquals("Amount: 12.34", text(screen, R.id.amount));
		// A sale posts the full card number; the credit test below sees only the last four digits.
		assertTrue(GatewayStandIn.lastBody.contains("x_card_num=4007000000027"));
	}

	@Test
	public void emptyApiLoginShowsTheGatewaysError() throws Exception {
		// An empty login still reaches the gateway, and its error reply shows as "Error: " plus
		// field 4.
		GlobalClass.apiloginid = "";
		TransactionTest screen = transaction(chargeScreen(), R.id.submitcharge);
		assertTrue(text(screen, R.id.status).startsWith("Error: The merchant login ID or password is invalid"));
	}

	@Test
	public void unreachableGatewayKeepsTheFormOnBothChargeScreens() throws Exception {
		// A base at port 1 of this host makes every gateway post fail, so the charge screen gets
		// no reply.
		System.setProperty("server.url", "http://127.0.0.1:1");
		for (String mode : new String[] { "2", "3" }) {
			mode(mode);
			Activity charge = chargeScreen();
			// Rows in both transaction lists, which a failed post must not add to.
			int rows = SubmitCharge_Test.gs.size() + SubmitCharge_Normal.gs.size();
			submit(charge, "4007000000027", "1234", R.id.authonly);
			waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
			assertEquals("No reply came from the gateway.", toast());
			assertFalse(charge.isFinishing());
			assertEquals(rows, SubmitCharge_Test.gs.size() + SubmitCharge_Normal.gs.size());
			// After standIns() the same form is submitted again without retyping and yields an
			// auth_capture, showing that the failed attempt kept the form intact.
			standIns();
			click(charge, R.id.submitcharge);
			answer(true);
			waitFor(charge::isFinishing);
			assertEquals("Type: auth_capture", text(next(), R.id.type));
			// Restores the failing base for the next mode's round.
			System.setProperty("server.url", "http://127.0.0.1:1");
		}
	}

	@Test
	public void saleSendsCodeZipAndPlainAmountThenForgetsTheCard() throws Exception {
		for (String mode : new String[] { "2", "3" }) {
			mode(mode);
			Class<? extends Activity> screen = mode.equals("2") ? SubmitCharge_Test.class : SubmitCharge_Normal.class;
			// Built directly, not through Main, so the controller can pause, stop and destroy it
			// before the screen is reopened.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			Activity charge = controller.get();
			submit(charge, "4007000000027", "123456", R.id.submitcharge);
			waitFor(charge::isFinishing);
			controller.pause().stop().destroy();
			// The amount goes out without grouping commas: "123456" shows as 1,234.56 and is
			// posted as 1234.56. The trailing & checks that each value ends there.
			for (String part : new String[] { "x_amount=1234.56&", "x_card_code=123&", "x_zip=12345" }) {
				assertTrue(part, GatewayStandIn.lastBody.contains(part));
			}
			charge = chargeScreen();
			// The card number and code are gone after reopening, while the amount is still kept.
			assertEquals("", text(charge, R.id.creditcardnumber) + text(charge, R.id.cvvcvc));
			assertEquals("1,234.56", text(charge, R.id.submitamount));
		}
	}

	@Test
	public void amountClearedToItsPointReadsZero() throws Exception {
		for (String mode : new String[] { "2", "3" }) {
			mode(mode);
			Activity charge = chargeScreen();
			type(charge, R.id.submitamount, ".");
			// A lone point leaves no digits, and the screen reads that as 0.00.
			assertEquals("0.00", text(charge, R.id.submitamount));
		}
	}

	@Test
	public void authorizeOnlyThenCapture() throws Exception {
		TransactionTest screen = transaction(chargeScreen(), R.id.authonly);
		assertEquals("Type: auth_only", text(screen, R.id.type));
		press(screen, R.id.btnCapture, "prior_auth_capture");
		assertTrue(text(screen, R.id.status).startsWith("Approved"));
		// A second capture of the same authorization returns an error, yet a void of it is still
		// approved.
		press(screen, R.id.btnCapture, "prior_auth_capture");
		assertTrue(text(screen, R.id.status).startsWith("Error"));
		press(screen, R.id.btnVoid, "void");
		assertTrue(text(screen, R.id.status).startsWith("Approved"));
	}

	@Test
	public void voidListOpensTheSaleAndVoidsIt() throws Exception {
		String id = text(transaction(chargeScreen(), R.id.submitcharge), R.id.transid);
		click(start(Main.class), R.id.process_voidid);
		Activity list = next();
		ListView rows = (ListView) list.findViewById(R.id.EnterPays_atomPaysList);
		// The void list has one row for each SubmitCharge_Test.gs entry, and the test expects the
		// sale just made to be the last row.
		assertEquals(SubmitCharge_Test.gs.size(), rows.getAdapter().getCount());
		int last = rows.getAdapter().getCount() - 1;
		rows.performItemClick(rows.getChildAt(last), last, last);
		TransactionTest screen = (TransactionTest) next();
		// The void list opens TransactionDemo, which posts to the test gateway.
		assertEquals(TransactionDemo.class, screen.getClass());
		assertEquals(id, text(screen, R.id.transid));
		press(screen, R.id.btnVoid, "void");
		assertTrue(text(screen, R.id.status).startsWith("Approved"));
	}

	@Test
	public void creditRefundsTheSale() throws Exception {
		TransactionTest screen = transaction(chargeScreen(), R.id.submitcharge);
		press(screen, R.id.btnCredit, "credit");
		assertTrue(text(screen, R.id.status).startsWith("Approved"));
		// Credit strips the card to its digits and sends the last four: 4007000000027 gives 0027.
		assertTrue(GatewayStandIn.lastBody.contains("x_card_num=0027"));
		press(screen, R.id.btnCredit, "credit");
		// A second credit of the full amount exceeds what was charged, so the gateway refuses it.
		assertTrue(text(screen, R.id.status).endsWith("would exceed original debit amount."));
	}

	@Test
	public void liveSaleReachesTransactionNormal() throws Exception {
		mode("3");
		Activity charge = chargeScreen();
		assertEquals(SubmitCharge_Normal.class, charge.getClass());
		TransactionTest screen = transaction(charge, R.id.submitcharge);
		assertEquals(TransactionNormal.class, screen.getClass());
		assertTrue(text(screen, R.id.status).startsWith("Approved"));
	}

	@Test
	public void liveScreenShowsThePickedExpiry() throws Exception {
		mode("3");
		// Clears the held expiry so a value left by an earlier test cannot already show.
		StoreInfoGetSet_holdvalues.setExpiryslash(null);
		ActivityController<SubmitCharge_Normal> controller = Robolectric.buildActivity(SubmitCharge_Normal.class).setup();
		Activity charge = controller.get();
		pickExpiry(charge, YEAR + 1, 4);
		assertEquals(View.VISIBLE, charge.findViewById(R.id.expiryslash).getVisibility());
		click(charge, R.id.clearfields);
		answer(true);
		// After the form is cleared, a new pick must still show the expiry field.
		pickExpiry(charge, YEAR + 1, 4);
		assertEquals(View.VISIBLE, charge.findViewById(R.id.expiryslash).getVisibility());
		controller.pause().stop().destroy();
		charge = start(SubmitCharge_Normal.class);
		assertEquals(View.VISIBLE, charge.findViewById(R.id.expiryslash).getVisibility());
		// After destroying and reopening, the held expiry shows as MM/yy: month 4 is 05, and the
		// year is next year modulo 100.
		assertEquals(String.format("05/%02d", (YEAR + 1) % 100), text(charge, R.id.expiryslash));
	}

	@Test
	public void expiryIsRefusedOnlyWhenPast() throws Exception {
		Activity charge = chargeScreen();
		pickExpiry(charge, YEAR + 1, 0);
		assertEquals(String.format("01/%02d", (YEAR + 1) % 100), text(charge, R.id.expiryslash));
		// December of last year is past, so the field empties and a toast refuses the date.
		// January of next year is accepted.
		pickExpiry(charge, YEAR - 1, 11);
		assertEquals("", text(charge, R.id.expiryslash));
		assertEquals("Invalid Expiry Date.", toast());
	}

	@Test
	public void emptyAmountIsNamedOnBothChargeScreens() throws Exception {
		for (String mode : new String[] { "2", "3" }) {
			mode(mode);
			Activity charge = chargeScreen();
			for (int button : new int[] { R.id.submitcharge, R.id.authonly }) {
				// An empty amount gets the same toast from both the sale and the authorize button
				// on both charge screens.
				submit(charge, "4007000000027", "", button);
				assertEquals("Amount is Invalid", toast());
			}
		}
	}

	@Test
	public void authorizationRowInTheVoidListOpensThatAuthorization() throws Exception {
		transaction(chargeScreen(), R.id.submitcharge);
		// A sale followed by an authorization; the last void-list row must open the authorization,
		// with its own id and its 12.34 amount.
		String id = text(transaction(chargeScreen(), R.id.authonly), R.id.transid);
		click(start(Main.class), R.id.process_voidid);
		ListView rows = (ListView) next().findViewById(R.id.EnterPays_atomPaysList);
		int last = rows.getAdapter().getCount() - 1;
		rows.performItemClick(rows.getChildAt(last), last, last);
		TransactionTest screen = (TransactionTest) next();
		assertEquals(id, text(screen, R.id.transid));
		assertEquals("Amount: 12.34", text(screen, R.id.amount));
	}
}
