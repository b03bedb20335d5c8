package com.lanranor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standins.StandIns;

/** Drives the app's screens in Robolectric as a user would; shared by the tests. */
final class Driver {
	/**
	 * Static, so every test class in the JVM shares one set of servers.
	 */
	static HttpServer server;
	static final File MAIL = new File("target/test-mail.txt");

	/** Starts the stand-ins on this machine once and points server.url at them. */
	static void standIns() throws IOException {
		if (server == null) {
			// Port 0 lets the system pick a free port.
			server = StandIns.start(0, MAIL);
		}
		// This is set on every call, not only the first, so a test that pointed server.url
		// elsewhere is undone at the next standIns.
		System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	static <T extends Activity> T start(Class<T> screen) {
		// setup runs create, start and resume, so the layout's views exist when this returns.
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** The intent of the activity started last, or null. */
	static Intent started() {
		// Robolectric removes the intent from the queue, so each started activity can be read only
		// once.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the activity started last, as the system would. */
	static Activity next() throws ClassNotFoundException {
		Intent intent = started();
		// If nothing was started, the intent is null and this throws.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// Idling lets posted work, dialogs and toasts appear before the next assertion.
		ShadowLooper.idleMainLooper();
	}

	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Answers the dialog shown last with its positive (Yes/Ok) or negative (No) button. */
	static void answer(boolean yes) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Every text that the dialog shown last holds. */
	static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// With no dialog shown yet this is empty, so contains checks fail instead of throwing.
		return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
	}

	static String texts(View view) {
		// Depth-first, with one line per text view.
		String all = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all += texts(((ViewGroup) view).getChildAt(i));
			}
		}
		return all;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Lets background work (the app's AsyncTasks) and the main looper run until done holds. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 1000 rounds of 10 ms, about 10 seconds, before failing.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}
}
