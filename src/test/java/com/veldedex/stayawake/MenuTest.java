/*
 * Drives each options-menu item through the shadow activity and checks its effects: exit stops the
 * service, the icon item flips a saved preference and restarts the service, support opens a
 * two-item chooser, and clear history shrinks the list to one row.
 */
package com.veldedex.stayawake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void exitStopsTheServiceAndFinishes() {
		MainActivity screen = Host.launch();
		// clickMenuItem sends the item straight to the activity's menu handler, without opening a
		// menu.
		shadowOf(screen).clickMenuItem(R.id.exit);
		Host.assertServiceStopped();
		assertEquals("Service has been shut down", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void notificationIconFlipsThePreferenceAndRestartsTheService() {
		MainActivity screen = Host.launch();
		shadowOf(screen).clickMenuItem(R.id.toggle_icon);
		// The default read here is true, so this passes only if false was actually stored.
		assertFalse(screen.getSharedPreferences("PrefFile", 0).getBoolean("icon_pref", true));
		Host.assertServiceStopped();
		// Once the icon is hidden, the restarted service's foreground notification drops to
		// minimum priority.
		Notification hidden = shadowOf(Host.startRequestedService().get()).getLastForegroundNotification();
		assertEquals(Notification.PRIORITY_MIN, hidden.priority);

		shadowOf(screen).clickMenuItem(R.id.toggle_icon);
		// The default is false this time, so the second click must store true.
		assertTrue(screen.getSharedPreferences("PrefFile", 0).getBoolean("icon_pref", false));
		Notification shown = shadowOf(Host.startRequestedService().get()).getLastForegroundNotification();
		assertEquals(R.drawable.ic_launcher, shown.icon);
		assertEquals("Stay Awake", shown.tickerText.toString());
	}

	@Test
	public void supportOffersMailAndTwitter() {
		MainActivity screen = Host.launch();
		shadowOf(screen).clickMenuItem(R.id.support);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Choose...", shadowOf(dialog).getTitle().toString());
		assertEquals("E-mail", shadowOf(dialog).getItems()[0].toString());
		// Picking item 0 must start a chooser that wraps an ACTION_SEND mail intent.
		shadowOf(dialog).clickOnItem(0);
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send mail...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Stay Awake Support", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// The dialog is reopened because a pick closes it, as the final assertion checks.
		shadowOf(screen).clickMenuItem(R.id.support);
		// getLatestAlertDialog returns the newly opened dialog, not the first one.
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Twitter", shadowOf(dialog).getItems()[1].toString());
		shadowOf(dialog).clickOnItem(1);
		Intent twitter = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, twitter.getAction());
		assertEquals("http://twitter.com/#!/exampleuser", twitter.getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void clearHistoryKeepsOneRowWithTheCurrentMode() {
		Host.store("enabled", "disabled");
		Host.store("disabled", "enabled");
		MainActivity screen = Host.launch();
		// The seeded row plus two stored rows gives 3.
		assertEquals(3, screen.getListView().getAdapter().getCount());
		shadowOf(screen).clickMenuItem(R.id.clear);
		assertEquals(1, screen.getListView().getAdapter().getCount());
		// Clearing keeps one row in the newest mode; the last store set charging on, so the row
		// reads Only while charging.
		assertEquals("Only while charging", Host.textOf(Host.historyRow(screen, 0), R.id.TextView012));
		Host.assertWidgetUpdateSent();
	}
}
