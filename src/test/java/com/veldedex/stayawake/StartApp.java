/*
 * Prints the launched screen as text and asserts nothing, so it fails only if a step throws.
 * Toggles print as [x] or [ ] by icon, history rows with their age wording, then the id 1
 * notification and the first queued service start.
 */
package com.veldedex.stayawake;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the launcher's part under Robolectric and prints what the main screen shows.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity screen = Host.launch();

		System.out.println("Title: " + Host.textOf(screen.getWindow().getDecorView(), R.id.TitleBar));
		for (int id : new int[] { R.id.upcoming, R.id.history }) {
			TextView toggle = (TextView) screen.findViewById(id);
			// The checkbox mark comes from comparing icon pixels, because the toggle has no
			// checked state of its own.
			System.out.println("[" + (Host.isChecked(toggle) ? "x" : " ") + "] " + toggle.getText());
		}
		System.out.println("History:");
		// Rows are drawn one at a time through the adapter, so every row prints even if the list
		// shows fewer on screen.
		for (int i = 0; i < screen.getListView().getAdapter().getCount(); i++) {
			View row = Host.historyRow(screen, i);
			System.out.println("  " + Host.textOf(row, R.id.TextView012)
					+ " (" + Host.textOf(row, R.id.upcoming) + ")");
		}
		NotificationManager nm = (NotificationManager) screen.getSystemService("notification");
		System.out.println("Notification: " + Host.text(shadowOf(nm).getNotification(1)));
		// getShortClassName prints a class inside the app's package with a leading dot, for
		// example .ServiceTemplate; if no start was queued, the chained call throws.
		System.out.println("Started service: "
				+ shadowOf(Host.app()).getNextStartedService().getComponent().getShortClassName());
	}
}
