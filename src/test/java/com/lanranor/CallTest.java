package com.lanranor;

import static com.lanranor.Driver.*;
import static com.lanranor.UnlockTest.opens;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.quameza.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The call, mail and contact links of About, Account and Technical Support. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
	static void calls(Activity screen, int id) {
		click(screen, id);
		Intent call = started();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// Every call link dials this same number.
		assertEquals("tel:18005550100", call.getDataString());
		// ACTION_CALL (and the request forms' device id) asks no permission at run time, so the
		// manifest's permissions must be granted at install: a target below 23.
		assertTrue(screen.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M);
	}

	@Test
	public void aboutAndAccountCallTheSupportLine() {
		// About and Account are opened directly; Technical Support is reached only through Main's
		// button.
		calls(start(About.class), R.id.ivCall);
		Activity account = start(Account.class);
		calls(account, R.id.callreadersnow);
		calls(account, R.id.imtwo);
		// The request-contact link opens a screen rather than calling.
		click(account, R.id.rtc);
		opens(RequestContact.class);
	}

	@Test
	public void technicalSupportCallsMailsAndOpensHelp() throws Exception {
		click(start(Main.class), R.id.tech_supportid);
		Activity support = next();
		calls(support, R.id.callleaderssupport);
		click(support, R.id.emailleaders);
		Intent mail = started();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		// Only the scheme is checked, so the address may change freely.
		assertEquals("mailto", mail.getData().getScheme());
		click(support, R.id.helpfiles);
		opens(Help.class);
	}
}
