/*
 * Runs the keep-awake mode stored in the database and shows it as an ongoing foreground
 * notification. onCreate reads the last stored row and picks one of three modes: always awake,
 * awake only while charging, or disabled. It then starts the notification and asks every
 * home-screen widget to refresh. In charging mode a battery receiver takes and drops a screen wake
 * lock as power is plugged in or pulled out. onDestroy undoes the receiver, the notification and
 * any held lock.
 */
package com.veldedex.stayawake;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

public class ServiceTemplate extends Service {

	private DBadapter mDbHelper;
	private Boolean is_always = false;
	private String always_state;

	private String charging_state;

	private PowerManager pm;
	private Boolean is_charging = false;

	private NotificationManager mNotificationManager;
	private PendingIntent contentIntent;

	private PowerManager.WakeLock mWakeLock;
	private Boolean isInitial = true;
	private String c_status;

	private Boolean isState;

	private Notification notification;

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// A value of 0 means running on battery; a missing extra gives -1, which this check
			// treats as plugged in.
			int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			if (is_charging) {
				if (plugged != 0) {
					// Battery broadcasts repeat on every level change, so isInitial stays true
					// while the lock is held and stops it being acquired twice.
					if (!isInitial) {
						mWakeLock.acquire();
						Log.e("Wake Lock", "acquired 2");
						isInitial = true;
					}
				} else {
					// Releasing a wake lock that is not held throws, so a second unplugged
					// broadcast must not reach release.
					if (mWakeLock.isHeld()) {
						mWakeLock.release();
						isInitial = false;
						Log.e("Wake Lock", "released");
					}
				}

			}
		}
	};

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {

		pm = (PowerManager) getSystemService(POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen bright, and ACQUIRE_CAUSES_WAKEUP turns the screen on
		// when the lock is taken.
		mWakeLock = pm.newWakeLock(
				PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP,
				"TempWakeLock");

		mDbHelper = new DBadapter(this);
		mDbHelper.open();

		long rowId = mDbHelper.getLastRow();

		Cursor cStatus = mDbHelper.fetchStatus(rowId);

		always_state = cStatus.getString(cStatus
				.getColumnIndexOrThrow(DBadapter.KEY_ALWAYS));

		charging_state = cStatus.getString(cStatus
				.getColumnIndexOrThrow(DBadapter.KEY_CHARGING));
		cStatus.close();
		mDbHelper.close();

		// The receiver runs on the main thread only after onCreate returns, so the is_charging
		// value set below is in place before the first battery broadcast is handled.
		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		
		// Example: charging "enabled" with always "disabled" gives charging mode. Any always value
		// other than "disabled" gives always mode, whatever charging holds. Everything else gives
		// no lock.
		if (charging_state.equals("enabled")
				&& always_state.equals("disabled")) {
			 c_status = "Only while charging";
			is_charging = true;
			is_always = false;
			mWakeLock.acquire();
			Log.e("Wake Lock", "acquired");
			isInitial = true;
		} else if (!always_state.equals("disabled")) {
			c_status = "Always awake";
			is_always = true;
			is_charging = false;
			mWakeLock.acquire();
			

		} else {
			c_status = "Disabled";
			is_always = false;
			is_charging = false;
		}
		Log.e("State", c_status);
		// ****** NOTIFICATION **********//
		String ns = Context.NOTIFICATION_SERVICE;

		SharedPreferences settings = getSharedPreferences("PrefFile",MODE_PRIVATE);
		Boolean icon_pref = settings.getBoolean("icon_pref", true);
		
		
		mNotificationManager = (NotificationManager) getSystemService(ns);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

		 int icon = R.drawable.ic_launcher;
		 CharSequence tickerText = "Stay Awake";
		 long when = System.currentTimeMillis();
		

		// The stored preference defaults to true, which uses the plain constructor. When it is
		// false on API 16 or later, PRIORITY_MIN builds a notification the system shows with low
		// prominence.
		if (icon_pref) {
			notification = new Notification(icon, tickerText, when);
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				mBuilder.setPriority(Notification.PRIORITY_MIN)
						.setContentIntent(contentIntent)
						.setSmallIcon(R.drawable.ic_launcher)
						.setWhen(System.currentTimeMillis())
						.setContentTitle("Stay Awake")
						.setContentText("Hello World");
				notification = mBuilder.build();
			} else {
				notification = new Notification(icon, tickerText, when);
			}
		}

	

		mNotificationManager = (NotificationManager) getSystemService(ns);
		notification.flags |= Notification.FLAG_ONGOING_EVENT;

		CharSequence contentTitle = "Stay Awake";
		CharSequence contentText = c_status;
		Context context = getApplicationContext();
		Intent notificationIntent = new Intent(ServiceTemplate.this,
				MainActivity.class);
		// The data URI changes with each timestamp, so a new PendingIntent is made each time and
		// none is reused.
		notificationIntent.setData(Uri.parse("custom://"
				+ System.currentTimeMillis()));
		contentIntent = PendingIntent.getActivity(ServiceTemplate.this, 0,
				notificationIntent, 0);

		this.notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);

		
		startForeground(1, this.notification);
		
		
		
		
		// Sends an update for the widget ids found, so they can redraw with the new state.
		Intent i = new Intent(this,MyWidgetProvider.class);
		i.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE); 	
		 AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplication());
		 ComponentName widgetComponent = new ComponentName(getApplication(), MyWidgetProvider.class);
		 int[] widgetIds = widgetManager.getAppWidgetIds(widgetComponent);
		 i.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS,widgetIds);			
		 this.sendBroadcast(i);						

	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mBatInfoReceiver);
		this.stopForeground(true);
		if (this.mWakeLock.isHeld()) {
			this.mWakeLock.release();
		}

	}

	/**
	 * All setup is in onCreate, so starting the service again while it runs changes nothing.
	 */
	@Override
	public void onStart(Intent intent, int startid) {

	}

}
