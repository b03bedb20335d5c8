/*
 * Drives the recurring billing hub end to end. visit opens each sub-screen, fills it and backs out
 * of it, and the values entered must survive that screen's destruction to reach the request.
 * submit confirms the send and polls until the reply dialog appears. Assertions read
 * GatewayStandIn.lastBody, the XML body last received. Before each test, standIns points
 * server.url at the local servers and sets the GlobalClass login and key.
 */
package com.lanranor;

import static com.lanranor.Driver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.DatePicker;

import com.quameza.merchant.R;

import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standins.GatewayStandIn;

/** Recurring billing: the schedule, payment, customer and shipping screens feed the subscription sent to the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecurringBillingTest {
	@Before
	public void account() throws Exception {
		// standIns starts the servers only once but resets server.url every time.
		standIns();
		GlobalClass.apiloginid = "login";
		GlobalClass.transactionkey = "key";
	}

	/**
	 * Each call starts a fresh AdditionalSale and opens the hub from its recurring billing button.
	 */
	static Activity hub() throws Exception {
		click(start(AdditionalSale.class), R.id.recurring_billingid);
		return next();
	}

	/** Opens a screen with the hub's button, fills it and leaves it with its back button; the system then pauses it. */
	static void visit(Activity hub, int button, int back, Consumer<Activity> fill) throws Exception {
		click(hub, button);
		Intent intent = started();
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		fill.accept(screen.get());
		click(screen.get(), back);
		// Checks that the back button finished the screen before its lifecycle is wound down.
		assertTrue(screen.get().isFinishing());
		screen.pause().stop().destroy();
	}

	static void schedule(Activity hub, String amount) throws Exception {
		visit(hub, R.id.payment_scheduleid, R.id.btnid, s -> {
			click(s, R.id.startdate);
			Dialog picker = ShadowDialog.getLatestDialog();
			((DatePicker) picker.findViewById(R.id.datePicker)).updateDate(2027, 2, 15);
			picker.findViewById(R.id.dateDone).performClick();
			// Interval 1, 12 payments and 2 trial payments become <length>1</length>,
			// <totalOccurrences>12</totalOccurrences> and <trialOccurrences>2</trialOccurrences>.
			type(s, R.id.interval, "1");
			type(s, R.id.pmts, "12");
			type(s, R.id.pmtstwo, amount);
			type(s, R.id.trialpmts, "2");
			type(s, R.id.trialpmtstwo, "1.00");
		});
	}

	static void payment(Activity hub, String card, String routing, String account) throws Exception {
		visit(hub, R.id.payment_infoid, R.id.paymentinfo_btnback, s -> {
			type(s, R.id.paymentinfo_etrequired, card);
			// Month "3" and year "2028" are sent together as
			// <expirationDate>2028-03</expirationDate>.
			type(s, R.id.paymentinfo_etmm, "3");
			type(s, R.id.paymentinfo_etyyyy, "2028");
			type(s, R.id.paymentinfo_etrequiredsecond, routing);
			type(s, R.id.paymentinfo_etrequiredthird, account);
		});
	}

	/** Submits the subscription and returns the reply dialog's text. */
	static String submit(Activity hub, String reference) throws Exception {
		type(hub, R.id.reference, reference);
		type(hub, R.id.bnr, "Monthly box");
		click(hub, R.id.requestauthnet);
		answer(true);
		// waitFor sleeps 10 ms between main-looper runs, up to 1000 times, until the latest
		// dialog's text contains LEADERS.
		waitFor(() -> dialogText().contains("LEADERS"));
		return dialogText();
	}

	static void has(String... parts) {
		for (String part : parts) {
			// The failure message is the missing part followed by the whole body.
			assertTrue(part + GatewayStandIn.lastBody, GatewayStandIn.lastBody.contains(part));
		}
	}

	@Test
	public void subscriptionCarriesEveryScreensValues() throws Exception {
		Activity hub = hub();
		schedule(hub, "12.50");
		payment(hub, "4007000000027", "", "");
		visit(hub, R.id.billing_infoid, R.id.btnid, s -> type(s, R.id.firstnameci, "Ann"));
		visit(hub, R.id.customershipping_infoid, R.id.btnid, s -> type(s, R.id.citysi, "Springfield"));
		// (?s) lets .* cross line breaks, so the ID may sit on any line of the reply.
		assertTrue(submit(hub, "ref-7").matches("(?s).*Subscription ID: \\d+.*"));
		has("<refId>ref-7</refId>", "<name>Monthly box</name>", "<length>1</length>", "<startDate>2027-03-15</startDate>",
				"<totalOccurrences>12</totalOccurrences>", "<trialOccurrences>2</trialOccurrences>", "<amount>12.50</amount>",
				"<trialAmount>1.00</trialAmount>", "<cardNumber>4007000000027</cardNumber>", "<expirationDate>2028-03</expirationDate>",
				"<billTo><firstName>Ann</firstName>");
		// The city must appear after <shipTo>, not just anywhere in the body.
		assertTrue(GatewayStandIn.lastBody.matches("(?s).*<shipTo>.*<city>Springfield</city>.*"));
	}

	@Test
	public void missingAmountIsRefusedAndNoCardSendsTheBankAccount() throws Exception {
		Activity hub = hub();
		schedule(hub, "");
		payment(hub, "", "123456789", "987654");
		// An empty amount comes back as the refusal text in the reply dialog.
		assertTrue(submit(hub, "ref-8").contains("Amount is required and must be greater than zero."));
		// Only the schedule is revisited; the bank details from the first payment visit are still
		// sent.
		schedule(hub, "5.00");
		assertTrue(submit(hub, "ref-9").contains("Subscription ID: "));
		has("<bankAccount><routingNumber>123456789</routingNumber><accountNumber>987654</accountNumber>");
		// With no card number, the body carries the bank account and no <creditCard> element.
		assertFalse(GatewayStandIn.lastBody.contains("<creditCard>"));
	}
}
