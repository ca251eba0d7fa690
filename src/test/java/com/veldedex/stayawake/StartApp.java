package com.veldedex.stayawake;

import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.view.View;
import android.widget.ListView;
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

		System.out.println("Title: " + ((TextView) screen.findViewById(R.id.TitleBar)).getText());
		for (int id : new int[] { R.id.upcoming, R.id.history }) {
			TextView toggle = (TextView) screen.findViewById(id);
			System.out.println("[" + (Host.isChecked(toggle) ? "x" : " ") + "] " + toggle.getText());
		}
		System.out.println("History:");
		ListView list = screen.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.TextView012)).getText()
					+ " (" + ((TextView) row.findViewById(R.id.upcoming)).getText() + ")");
		}
		NotificationManager nm = (NotificationManager) screen.getSystemService("notification");
		System.out.println("Notification: " + Host.text(shadowOf(nm).getNotification(1)));
		System.out.println("Started service: "
				+ shadowOf(Host.app()).getNextStartedService().getComponent().getShortClassName());
	}
}
