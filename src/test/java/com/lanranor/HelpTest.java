/*
 * Checks that Help's topic buttons each open Webview on their own bundled page, and that every
 * page Webview loads for the extras 1 to 18 exists among the app's assets; loaded reads the URL
 * without rendering anything, and exists turns a missing asset into a failing test.
 */
package com.lanranor;

import static com.lanranor.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.quameza.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Help topics open their bundled pages in Webview. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	static final String ASSET = "file:///android_asset/";

	/**
	 * The URL comes from Robolectric's WebView shadow as the last one loaded.
	 */
	static String loaded(Activity webview) {
		return shadowOf((WebView) webview.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	static void exists(String url) throws Exception {
		RuntimeEnvironment.getApplication().getAssets().open(url.substring(ASSET.length())).close();
	}

	/**
	 * Each topic starts a fresh Help screen, so no earlier click's intent is read.
	 */
	static String topic(int id) throws Exception {
		click(start(Help.class), id);
		return loaded(next());
	}

	@Test
	public void topicsOpenTheirOwnPages() throws Exception {
		assertEquals(ASSET + "submitcharge.htm", topic(R.id.submitcharge));
		assertEquals(ASSET + "changepin.htm", topic(R.id.changepin));
		assertEquals(ASSET + "pinsecurity.htm", topic(R.id.pinsecurity));
	}

	@Test
	public void everyPageExists() throws Exception {
		// The v extra is passed as a string, "1" through "18".
		for (int v = 1; v <= 18; v++) {
			exists(loaded(Robolectric.buildActivity(Webview.class, new Intent().putExtra("v", "" + v)).setup().get()));
		}
	}
}
