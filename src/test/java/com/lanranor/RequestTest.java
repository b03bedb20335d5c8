/*
 * Sends the account, authorization and contact request forms to SoapMailStandIn. sent checks the
 * phone formatting, the parts of the SOAP request, and the To line in the mail file. It then sends
 * again with server.url on port 1 and expects the No Response toast. The validation test shows the
 * checks run in order and that nothing is sent while one fails.
 */
package com.lanranor;

import static com.lanranor.Driver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.EditText;

import com.quameza.merchant.R;

import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standins.SoapMailStandIn;

/** The account, authorization and contact request forms, reached from Settings and Account, against the mail stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
	@Before
	public void servers() throws Exception {
		// Runs before each test, so server.url is reset after an earlier test moved it to port 1.
		standIns();
	}

	/** Settings' request button, answered Yes (a current customer) or No. */
	static Activity fromSettings(boolean customer) throws Exception {
		click(start(Settings.class), R.id.requestclientauthorization);
		// Yes opens RequestAuthorization and No opens RequestAccount, as the tests below assert.
		answer(customer);
		return next();
	}

	/** Fills the form, typing the phone key by key, and answers Yes to sending it. */
	static void send(Activity form, String email, String phoneDigits, String name, String company) {
		type(form, R.id.emailrc, email);
		EditText phone = (EditText) form.findViewById(R.id.phonerc);
		// Appending one digit at a time lets the field reformat as each one arrives: 5551234567
		// becomes (555) 123-4567.
		phone.setText("");
		for (char c : phoneDigits.toCharArray()) {
			phone.append(String.valueOf(c));
		}
		type(form, R.id.fullnamerc, name);
		type(form, R.id.companyrc, company);
		click(form, R.id.sendrequest);
		answer(true);
	}

	static void sent(Activity form, String email, String request) throws Exception {
		send(form, email, "5551234567", "Ann Lee", "Acme");
		assertEquals("(555) 123-4567", text(form, R.id.phonerc));
		waitFor(() -> dialogText().contains("Information was sent"));
		// The Request tag is NO for the account and contact forms and Yes for authorization.
		for (String part : new String[] { email, "Ann Lee", "Acme", "(555) 123-4567", "<Request>" + request + "</Request>" }) {
			assertTrue(part, SoapMailStandIn.lastRequest.contains(part));
		}
		assertTrue(Files.readString(MAIL.toPath()).contains("To: " + email));
		// Sent again with the service unreachable, the form must say that no reply came.
		System.setProperty("server.url", "http://127.0.0.1:1");
		send(form, email, "5551234567", "Ann Lee", "Acme");
		// Waits until no progress dialog is showing, then checks that no success dialog came.
		waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
		assertFalse(dialogText().contains("Information was sent"));
		assertEquals("No Response", toast());
	}

	@Test
	public void accountRequestIsMailed() throws Exception {
		Activity form = fromSettings(false);
		assertEquals(RequestAccount.class, form.getClass());
		sent(form, "account@example.com", "NO");
	}

	@Test
	public void authorizationRequestIsMailed() throws Exception {
		Activity form = fromSettings(true);
		assertEquals(RequestAuthorization.class, form.getClass());
		sent(form, "auth@example.com", "Yes");
	}

	@Test
	public void contactRequestIsMailed() throws Exception {
		click(start(Account.class), R.id.rtc);
		sent(next(), "contact@example.com", "NO");
	}

	@Test
	public void formChecksEmailThenPhoneThenNameAndCompany() throws Exception {
		Activity form = fromSettings(false);
		// Nulled so that the final assertNull shows no case reached the mail service.
		SoapMailStandIn.lastRequest = null;
		// Each case fails one check: no dot in the email, a six-digit phone, no name, no company.
		String[][] cases = {
				{ "ann@example", "5551234567", "Ann", "Acme", "Enter a valid Email" },
				{ "ann@example.com", "555123", "Ann", "Acme", "Enter a valid Phone number" },
				{ "ann@example.com", "5551234567", "", "Acme", "Some of the required fields are not filled out." },
				{ "ann@example.com", "5551234567", "Ann", "", "Some of the required fields are not filled out." } };
		for (String[] c : cases) {
			send(form, c[0], c[1], c[2], c[3]);
			assertEquals(c[4], toast());
			// No progress dialog means sending never began.
			assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		}
		assertNull(SoapMailStandIn.lastRequest);
	}
}
