/*
 * Robolectric tests for InstallNightVideo's launch check. start() installs a shadow package and
 * market resolver as asked and then builds the activity, and click() presses a dialog button and
 * returns the intent that was started. With the weather package installed, the activity finishes
 * without a dialog; otherwise it shows a download dialog whose buttons open the market, fall back
 * to a web URL, or start nothing.
 */
package com.pellanex.iphonenightvideo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class InstallNightVideoTest {
	/**
	 * Registered as a resolvable intent and also expected as the started intent's data.
	 */
	static final String MARKET = "market://search?q=com.pellanex.goweather";

	/**
	 * Call before building the activity, because the package and resolver checks run during
	 * setup(), which drives the activity to resumed.
	 */
	private InstallNightVideo start(boolean installed, boolean market) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		if (installed) {
			PackageInfo info = new PackageInfo();
			info.packageName = "com.pellanex.goweather";
			pm.installPackage(info);
		}
		if (market) {
			// The resolver must match ACTION_VIEW with CATEGORY_DEFAULT on this exact URI, or the
			// market counts as absent.
			pm.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET)).addCategory(Intent.CATEGORY_DEFAULT), new ResolveInfo());
		}
		return Robolectric.buildActivity(InstallNightVideo.class).setup().get();
	}

	/**
	 * The package is always missing here so the dialog appears; returns null when no activity was
	 * started.
	 */
	private Intent click(boolean market, int button) {
		InstallNightVideo activity = start(false, market);
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs the click's posted work before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void finishesWithoutDialogWhenInstalled() {
		assertTrue(start(true, false).isFinishing());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void showsDialogWhenMissing() {
		InstallNightVideo activity = start(false, false);
		assertFalse(activity.isFinishing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Download goweather", shadowOf(dialog).getTitle());
		assertEquals("Apk not exist", shadowOf(dialog).getMessage());
		assertEquals("Confirm", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// Back press must leave the dialog showing.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		// Recreating the activity dismisses the dialog once the looper idles.
		activity.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void confirmOpensMarket() {
		assertEquals(Uri.parse(MARKET), click(true, AlertDialog.BUTTON_POSITIVE).getData());
	}

	@Test
	public void confirmOpensUrlWithoutMarket() {
		assertEquals(Uri.parse("http://apps.example/download.php"), click(false, AlertDialog.BUTTON_POSITIVE).getData());
	}

	@Test
	public void cancelStartsNothing() {
		assertNull(click(false, AlertDialog.BUTTON_NEGATIVE));
	}
}
