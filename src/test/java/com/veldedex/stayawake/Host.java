/*
 * Lets tests play the platform's part. launch builds MainActivity through its start-up, and the
 * app's start and stop requests for ServiceTemplate then wait in the application shadow's queues
 * until startRequestedService or assertServiceStopped takes them. battery and store set the plug
 * state and history rows that the app reads, and the other helpers read back rows, toggle icons,
 * broadcasts and notifications.
 */
package com.veldedex.stayawake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Does the Android host's part in tests, and no more: launching the app, starting the service
 * that it asked for, and the sticky battery broadcast a device always has.
 */
final class Host {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts MainActivity as the launcher does, from the package's launch intent. */
	static MainActivity launch() {
		return launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
	}

	static MainActivity launch(Intent intent) {
		// setup() drives create, start, postCreate, resume and visible, so the screen is fully
		// drawn and its start-up requests are already queued when this returns.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** Starts the service from the newest startService call the app made. */
	static ServiceController<ServiceTemplate> startRequestedService() {
		Intent request = null;
		// Takes every queued start request and keeps only the last, so a later call sees only
		// requests made after this one.
		for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
			request = i;
		}
		if (request == null) {
			throw new AssertionError("the app started no service");
		}
		// Only onCreate runs here; tests end the instance through the returned controller, as with
		// destroy().
		return Robolectric.buildService(ServiceTemplate.class, request).create();
	}

	/** Sends the sticky battery broadcast; plugged is 0 on battery, else a BATTERY_PLUGGED_ value. */
	static void battery(int plugged) {
		// The sticky intent stays registered, so a receiver registered later still gets the
		// current plug state, and each call replaces the one before.
		app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
		// Receivers run on the main looper, so without this idle they would not see the change
		// before the test's next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Stores a setting through the app's own database class, as a toggle click does. */
	static void store(String always, String charging) {
		// The timestamp is in whole seconds, not milliseconds.
		new DBadapter(app()).open().createStatus(always, charging, System.currentTimeMillis() / 1000);
	}

	/** Checks that the newest broadcast asks MyWidgetProvider to redraw. */
	static void assertWidgetUpdateSent() {
		List<Intent> sent = shadowOf(app()).getBroadcastIntents();
		// Only the last broadcast is checked; if nothing was sent, get(-1) throws.
		Intent update = sent.get(sent.size() - 1);
		assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
		assertEquals(MyWidgetProvider.class.getName(), update.getComponent().getClassName());
	}

	/** Checks that the newest stopService call the app made was for ServiceTemplate. */
	static void assertServiceStopped() {
		// Each call takes the next queued stop record, so repeated calls check separate
		// stopService calls; with none queued, the chained call throws.
		assertEquals(ServiceTemplate.class.getName(),
				shadowOf(app()).getNextStoppedService().getComponent().getClassName());
	}

	/** The history list's row at the given position, as the list draws it. */
	static View historyRow(MainActivity screen, int position) {
		// Passing null as the recycled view makes the adapter build a fresh row.
		return screen.getListView().getAdapter().getView(position, null, screen.getListView());
	}

	static String textOf(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static boolean isChecked(TextView toggle) {
		// Index 0 is the left compound drawable; the checked state is read by comparing its pixels
		// with R.drawable.checked.
		BitmapDrawable icon = (BitmapDrawable) toggle.getCompoundDrawables()[0];
		BitmapDrawable checked = (BitmapDrawable) toggle.getResources().getDrawable(R.drawable.checked);
		return icon.getBitmap().sameAs(checked.getBitmap());
	}

	static String text(Notification n) {
		// A missing title or text extra prints as null.
		return n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
				+ n.extras.getCharSequence(Notification.EXTRA_TEXT);
	}
}
