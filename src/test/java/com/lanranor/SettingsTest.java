/*
 * Tests the Settings screen. Each test starts from empty GlobalClass mode and key fields, and the
 * test toggle, its dialog, the key fields and the lifecycle are driven by hand. The tests check
 * where the keys are kept and which screens the buttons open.
 */
package com.lanranor;

import static com.lanranor.Driver.*;
import static com.lanranor.UnlockTest.opens;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ToggleButton;

import com.quameza.merchant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Settings: choosing the account mode, keeping the keys, and the links it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Before
	public void noMode() {
		// Chained assignment sets both fields to the empty string.
		GlobalClass.selectedMode = GlobalClass.accountMode = "";
		GlobalClass.apiloginid = GlobalClass.transactionkey = "";
	}

	static boolean testChecked(Activity settings) {
		return ((ToggleButton) settings.findViewById(R.id.togglebtn)).isChecked();
	}

	@Test
	public void testAccountOpensTheTestChargeAndKeepsItsKeys() {
		// The controller is kept so pause, restart and destroy can be driven by hand.
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
		Settings settings = controller.get();
		click(settings, R.id.togglebtn);
		assertTrue(testChecked(settings));
		// Yes to the dialog shown by the toggle accepts the test account.
		answer(true);
		type(settings, R.id.edittext1, "login");
		type(settings, R.id.edittext2, "key");
		// The typed keys survive a stop and restart cycle.
		controller.pause().stop().restart().resume();
		assertEquals("loginkey", text(settings, R.id.edittext1) + text(settings, R.id.edittext2));
		controller.pause().stop().destroy();
		// After destroy, the keys are held in the GlobalClass statics.
		assertEquals("login", GlobalClass.apiloginid);
		assertEquals("key", GlobalClass.transactionkey);
		// A new Settings shows the toggle still checked and the keys refilled.
		settings = start(Settings.class);
		assertTrue(testChecked(settings));
		assertEquals("loginkey", text(settings, R.id.edittext1) + text(settings, R.id.edittext2));
		click(start(Main.class), R.id.process_saleid);
		opens(SubmitCharge_Test.class);
	}

	@Test
	public void declinedTestAccountLeavesDemoOnly() {
		click(start(Settings.class), R.id.togglebtn);
		// No leaves the toggle unchecked, so the charge screen shows only its demo notice.
		answer(false);
		click(start(SubmitCharge_Test.class), R.id.submitcharge);
		assertTrue(dialogText().contains("Demo transactions only"));
		assertFalse(testChecked(start(Settings.class)));
	}

	@Test
	public void authorizationRequestAndAboutOpenTheirScreens() {
		Activity settings = start(Settings.class);
		click(settings, R.id.requestclientauthorization);
		answer(true);
		opens(RequestAuthorization.class);
		click(settings, R.id.requestclientauthorization);
		answer(false);
		opens(RequestAccount.class);
		click(settings, R.id.about);
		opens(About.class);
	}
}
