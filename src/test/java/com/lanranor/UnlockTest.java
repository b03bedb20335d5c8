/*
 * Drives the PIN screens through the Driver helpers. choose fills both setup fields and confirms.
 * unlock fills the unlock field and checks whether Main follows or the "Wrong password" toast
 * shows. opens compares the next started screen with the one expected. Each test begins from empty
 * default preferences, so its first Loginscreen start is a first run.
 */
package com.lanranor;

import static com.lanranor.Driver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.quameza.merchant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PIN screens: first-run setup, unlock, and a PIN changed from Settings. */
@RunWith(RobolectricTestRunner.class)
public class UnlockTest {
	@Before
	public void firstRun() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
	}

	static void opens(Class<?> screen) {
		assertEquals(screen.getName(), started().getComponent().getClassName());
	}

	static Activity choose(String pin, String again) {
		Activity login = start(Loginscreen.class);
		type(login, R.id.password, pin);
		type(login, R.id.repassword, again);
		click(login, R.id.ok);
		return login;
	}

	static void unlock(String pin, boolean opens) {
		Activity login = start(Loginscreen.class);
		type(login, R.id.secpassword, pin);
		click(login, R.id.secok);
		if (opens) {
			opens(Main.class);
		} else {
			assertNull(started());
			assertEquals("Wrong password", toast());
		}
	}

	@Test
	public void firstRunSetsThePinThatLaterRunsAsk() {
		choose("1234", "1234");
		opens(Main.class);
		unlock("1234", true);
		unlock("4321", false);
	}

	@Test
	public void pinChangedInSettingsReplacesTheOldOne() throws Exception {
		choose("1234", "1234");
		// Takes the Main start that the accepted PIN caused, without checking it, before the
		// Settings screen is opened.
		started();
		click(start(Settings.class), R.id.changepin);
		Activity change = next();
		type(change, R.id.passwordcp, "98765");
		type(change, R.id.repasswordcp, "98765");
		click(change, R.id.changepinok);
		assertEquals("Password Changed Succesfully", toast());
		unlock("98765", true);
		unlock("1234", false);
	}

	@Test
	public void shortOrMismatchedPinIsRefused() {
		// Two refusals: a 3-digit PIN, and 1234 with a confirmation of 1235 that differs only in
		// its last digit.
		for (String[] pins : new String[][] { { "123", "123" }, { "1234", "1235" } }) {
			Activity login = choose(pins[0], pins[1]);
			// Joining the two texts checks both fields at once: a refused PIN must leave both
			// empty, and no screen may start.
			assertEquals("", text(login, R.id.password) + text(login, R.id.repassword));
			assertNull(started());
		}
	}
}
