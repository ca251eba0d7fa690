/*
 * Launches the app on a fresh install and checks the whole first screen: title, both toggles off,
 * one seeded Disabled history row, the notification, and the service start request.
 */
package com.veldedex.stayawake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void openingTheAppShowsTheSeededRowAndPostsTheNotification() {
		MainActivity screen = Host.launch();

		assertEquals("Stay Awake", Host.textOf(screen.getWindow().getDecorView(), R.id.TitleBar));
		assertFalse(Host.isChecked((TextView) screen.findViewById(R.id.upcoming)));
		assertFalse(Host.isChecked((TextView) screen.findViewById(R.id.history)));
		// A fresh database holds exactly one seeded row.
		assertEquals(1, screen.getListView().getAdapter().getCount());
		View row = Host.historyRow(screen, 0);
		assertEquals("Disabled", Host.textOf(row, R.id.TextView012));
		assertEquals("just now", Host.textOf(row, R.id.upcoming));
		// The string "notification" is the value of Context.NOTIFICATION_SERVICE.
		NotificationManager nm = (NotificationManager) screen.getSystemService("notification");
		// The activity itself posts notification id 1, before any service is created.
		assertEquals("Stay Awake / Disabled", Host.text(shadowOf(nm).getNotification(1)));
		assertEquals(ServiceTemplate.class.getName(),
				shadowOf(Host.app()).getNextStartedService().getComponent().getClassName());
	}
}
