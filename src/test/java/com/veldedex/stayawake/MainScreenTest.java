package com.veldedex.stayawake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void openingTheAppShowsTheSeededRowAndPostsTheNotification() {
		MainActivity screen = Host.launch();

		assertEquals("Stay Awake", ((TextView) screen.findViewById(R.id.TitleBar)).getText().toString());
		assertFalse(Host.isChecked((TextView) screen.findViewById(R.id.upcoming)));
		assertFalse(Host.isChecked((TextView) screen.findViewById(R.id.history)));
		ListAdapter history = screen.getListView().getAdapter();
		assertEquals(1, history.getCount());
		View row = history.getView(0, null, screen.getListView());
		assertEquals("Disabled", ((TextView) row.findViewById(R.id.TextView012)).getText().toString());
		assertEquals("just now", ((TextView) row.findViewById(R.id.upcoming)).getText().toString());
		NotificationManager nm = (NotificationManager) screen.getSystemService("notification");
		assertEquals("Stay Awake / Disabled", Host.text(shadowOf(nm).getNotification(1)));
		assertEquals(ServiceTemplate.class.getName(),
				shadowOf(Host.app()).getNextStartedService().getComponent().getClassName());
	}
}
