/*
 * Runs the keep-awake modes end to end. Each toggle click is checked for its new top history row,
 * a widget update, a stopService and a CLEAR_TOP relaunch. The test then starts the service the
 * app requested and reads the newest wake lock and foreground notification. The plug state comes
 * from Host.battery, so it must be sent before any code that reads it.
 */
package com.veldedex.stayawake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class KeepAwakeTest {

	/** Clicks a toggle, checks what the click sends, and relaunches the app as Android does. */
	private static MainActivity click(MainActivity screen, int toggle, String topRow) {
		screen.findViewById(toggle).performClick();
		// The click must write its history row before the list is read, so the new mode shows at
		// position 0.
		assertEquals(topRow, Host.textOf(Host.historyRow(screen, 0), R.id.TextView012));
		Host.assertWidgetUpdateSent();
		Host.assertServiceStopped();
		// Robolectric only records the activity start, so the test launches the recorded intent
		// itself to get the screen the user would see next.
		Intent relaunch = shadowOf(screen).getNextStartedActivity();
		assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		return Host.launch(relaunch);
	}

	private static boolean lockHeld() {
		// Reads the most recently created wake lock, which is the newest service instance's lock.
		return ShadowPowerManager.getLatestWakeLock().isHeld();
	}

	private static String notificationOf(ServiceController<ServiceTemplate> service) {
		// The foreground notification must use id 1.
		assertEquals(1, shadowOf(service.get()).getLastForegroundNotificationId());
		return Host.text(shadowOf(service.get()).getLastForegroundNotification());
	}

	@Test
	public void alwaysAwakeToggleHoldsTheLockUntilTurnedOff() {
		MainActivity screen = click(Host.launch(), R.id.upcoming, "Always awake");
		assertTrue(Host.isChecked((TextView) screen.findViewById(R.id.upcoming)));
		ServiceController<ServiceTemplate> service = Host.startRequestedService();
		assertTrue(lockHeld());
		assertEquals("Stay Awake / Always awake", notificationOf(service));
		// Ends this instance before the next click, so the next service creates the lock that
		// lockHeld reads.
		service.destroy();

		screen = click(screen, R.id.upcoming, "Disabled");
		assertFalse(Host.isChecked((TextView) screen.findViewById(R.id.upcoming)));
		service = Host.startRequestedService();
		assertFalse(lockHeld());
		assertEquals("Stay Awake / Disabled", notificationOf(service));
	}

	@Test
	public void whileChargingToggleFollowsThePlug() {
		// The plug state is set before launch, so the service finds the sticky intent when it
		// registers for battery changes.
		Host.battery(BatteryManager.BATTERY_PLUGGED_AC);
		MainActivity screen = click(Host.launch(), R.id.upcoming, "Always awake");
		// The two modes are exclusive: choosing charging clears the always toggle.
		screen = click(screen, R.id.history, "Only while charging");
		assertFalse(Host.isChecked((TextView) screen.findViewById(R.id.upcoming)));
		assertTrue(Host.isChecked((TextView) screen.findViewById(R.id.history)));
		ServiceController<ServiceTemplate> service = Host.startRequestedService();
		// Lets the service's battery receiver handle the sticky intent before the lock is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Stay Awake / Only while charging", notificationOf(service));
		assertTrue(lockHeld());
		// Unplugging releases the lock, and USB power takes it again as AC did.
		Host.battery(0);
		assertFalse(lockHeld());
		Host.battery(BatteryManager.BATTERY_PLUGGED_USB);
		assertTrue(lockHeld());
	}

	@Test
	public void stoppingTheServiceReleasesItsLock() {
		// With always stored, the service holds the lock from onCreate, even though no screen or
		// intent is involved.
		Host.store("enabled", "disabled");
		ServiceController<ServiceTemplate> service = Robolectric.buildService(ServiceTemplate.class).create();
		assertTrue(lockHeld());
		service.destroy();
		assertFalse(lockHeld());
	}

	@Test
	public void bootStartsTheServiceInTheStoredMode() {
		Host.store("disabled", "enabled");
		Host.battery(BatteryManager.BATTERY_PLUGGED_AC);
		// The boot receiver must ask for the service in the stored charging mode; idle lets the
		// receiver run first.
		Host.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		ServiceController<ServiceTemplate> service = Host.startRequestedService();
		assertEquals("Stay Awake / Only while charging", notificationOf(service));
		assertTrue(lockHeld());
	}
}
