/*
 * Shows the stored status history as a list and lets the user pick one of two mutually exclusive
 * keep-awake modes. onCreate builds an ongoing notification, starts ServiceTemplate and opens
 * DBadapter, then fillData binds the rows and currentStatus loads the newest row into
 * always_state, charging_state and the two Boolean flags. Each toggle click appends a new row with
 * both states, refreshes the list, asks every MyWidgetProvider instance to update, stops the
 * service and fires the package's launch intent. The opened database and the state strings must
 * exist before the click handlers, set_statusBar and the clear action run.
 */
package com.veldedex.stayawake;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Date;

public class MainActivity extends ListActivity {

	/**
	 * Built once in onCreate and passed again by set_statusBar each time the notification text
	 * changes.
	 */
	private PendingIntent contentIntent;
	private DBadapter mDbHelper;
	private TextView always_toggle;
	private TextView charging_toggle;
	private TextView tbar;
	/**
	 * Holds "enabled" or "disabled", copied from the newest row; it stays null until currentStatus
	 * runs, and every new row written here takes both strings from these two fields.
	 */
	private String charging_state;
	private String always_state;
	private Intent serviceIntent;
	private Notification notification;
	private NotificationManager mNotificationManager;
	/**
	 * Mirror the two checkboxes; the click handlers never leave both true, because enabling one
	 * mode clears the other.
	 */
	private Boolean is_charging = false;
	private Boolean is_always = false;
	private PowerManager pm;
	private Boolean charging_status = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		tbar = (TextView) findViewById(R.id.TitleBar);
		always_toggle = (TextView) findViewById(R.id.upcoming);
		charging_toggle = (TextView) findViewById(R.id.history);

		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/BebasNeue.otf");
		tbar.setTypeface(tf);
		always_toggle.setTypeface(tf);
		charging_toggle.setTypeface(tf);

		getListView().setDividerHeight(0);
		registerForContextMenu(getListView());
		
		String ns = Context.NOTIFICATION_SERVICE;

		// "icon_pref" defaults to true, which gives the notification its
		// icon and ticker text.
		SharedPreferences settings = getSharedPreferences("PrefFile", MODE_PRIVATE);
		Boolean icon_pref = settings.getBoolean("icon_pref", true);


		mNotificationManager = (NotificationManager) getSystemService(ns);
        int icon = R.drawable.ic_launcher;
		long when = System.currentTimeMillis();
		
		// When the preference is false, the notification gets icon 0 and no ticker text.
		if(icon_pref){
			notification = new Notification(icon, "Stay Awake", when);
		}else{
			notification = new Notification(0, null, when);
		}
		
        // An ongoing notification cannot be dismissed by the user, so the status line stays
        // visible.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
		
		Context context = getApplicationContext();
		Intent notificationIntent = new Intent(this, MainActivity.class);
		// The time-based data URI makes this intent differ from earlier ones under
		// Intent.filterEquals, so getActivity does not match an older PendingIntent.
		notificationIntent.setData(Uri.parse("custom://"
				+ System.currentTimeMillis()));

		contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,
				0);
		// The text starts empty; the notification is first posted by set_statusBar, which
		// currentStatus calls.
		notification.setLatestEventInfo(context, "Stay Awake", "",
				contentIntent);

		serviceIntent = new Intent(getApplicationContext(), ServiceTemplate.class);
		startService(serviceIntent);

		mDbHelper = new DBadapter(this);
		// The database must be open before fillData and currentStatus query it.
		mDbHelper.open();

		fillData(1);
		

		// Sets the state strings that the click handlers and the clear menu action write back into
		// new rows.
		currentStatus();

		always_toggle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Seconds, the unit of the created column; the list adapter multiplies by 1000 to
				// get milliseconds.
				long timestamp = System.currentTimeMillis() / 1000;
				Drawable checked_img = getResources().getDrawable(
						R.drawable.checked);
				Drawable unchecked_img = getResources().getDrawable(
						R.drawable.unchecked);

				// Turning "always" off changes only its own state; charging_state is already
				// "disabled" while always is enabled, so for example (enabled, disabled) becomes
				// (disabled, disabled).
				if (is_always == true) {
					is_always = false;
					always_toggle
							.setCompoundDrawablesWithIntrinsicBounds(
									unchecked_img, null, null, null);
					always_state = "disabled";
				} else {
					// Enabling "always" forces charging off, which keeps at most one mode enabled.
					is_always = true;
					is_charging = false;
					always_toggle
							.setCompoundDrawablesWithIntrinsicBounds(
									checked_img, null, null, null);
					charging_toggle
							.setCompoundDrawablesWithIntrinsicBounds(
									unchecked_img, null, null, null);
					charging_state = "disabled";
					always_state = "enabled";
				}

				// A new row is appended rather than the old one updated; currentStatus reads the
				// row with the highest _id, and the widget reads the newest created row.
				mDbHelper.createStatus(always_state, charging_state,
						timestamp);
				fillData(1);
				
				Intent s = new Intent(MainActivity.this,
						MyWidgetProvider.class);
				s.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				// Gathers the ids of every placed widget so the broadcast's onUpdate redraws all
				// of them from the row just written.
				int[] ids = AppWidgetManager.getInstance(getApplication())
						.getAppWidgetIds(
								new ComponentName(getApplication(),
										MyWidgetProvider.class));
				s.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
				sendBroadcast(s);
				
				// The service is stopped before the launch intent fires; startService is called
				// from onCreate.
				stopService(serviceIntent);
				Intent i = getBaseContext().getPackageManager()
						.getLaunchIntentForPackage(
								getBaseContext().getPackageName());
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}

		});

		charging_toggle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				long timestamp = System.currentTimeMillis() / 1000;
				Drawable checked_img = getResources().getDrawable(
						R.drawable.checked);
				Drawable unchecked_img = getResources().getDrawable(
						R.drawable.unchecked);

				// Mirrors the "always" handler: turning charging off leaves always disabled, and
				// turning it on forces always off.
				if (is_charging == true) {
					is_charging = false;
					charging_toggle
							.setCompoundDrawablesWithIntrinsicBounds(
									unchecked_img, null, null, null);
					charging_state = "disabled";
				} else {
					is_charging = true;
					is_always = false;
					always_toggle
							.setCompoundDrawablesWithIntrinsicBounds(
									unchecked_img, null, null, null);
					charging_toggle
							.setCompoundDrawablesWithIntrinsicBounds(
									checked_img, null, null, null);
					charging_state = "enabled";
					always_state = "disabled";
				}

				// Written the same way as in the "always" handler, so both toggles produce
				// identically shaped history rows.
				mDbHelper.createStatus(always_state, charging_state,
						timestamp);
				fillData(1);

				Intent s = new Intent(MainActivity.this,
						MyWidgetProvider.class);
				s.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				int[] ids = AppWidgetManager.getInstance(getApplication())
						.getAppWidgetIds(
								new ComponentName(getApplication(),
										MyWidgetProvider.class));
				s.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
				sendBroadcast(s);

				stopService(serviceIntent);
				Intent i = getBaseContext().getPackageManager()
						.getLaunchIntentForPackage(
								getBaseContext().getPackageName());
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}

		});
	}

	/**
	 * Maps the two states to notification text: charging enabled with always disabled gives "Only
	 * while charging", any other always-disabled pair gives "Disabled", and always enabled gives
	 * "Always awake"; it throws if either state is still null.
	 */
	private void set_statusBar(){
		String c_status;
		if(charging_state.equals("enabled") && always_state.equals("disabled")){
			c_status = "Only while charging";
		}else{
			if(always_state.equals("disabled")){
				c_status = "Disabled";
			}else{
				c_status = "Always awake";
			}
		}
		notification.setLatestEventInfo(this, "Stay Awake", c_status, contentIntent);
		// Posting under id 1 each time replaces the previous notification instead of adding
		// another one.
		mNotificationManager.notify(1, notification);
	}
	
	/**
	 * Passing a null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent; a
	 * missing status reads as -1 and a full battery reports a different status, so both give
	 * false.
	 */
	public static boolean isBatteryCharging(Context context) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING;
    }
	
	/**
	 * getLastRow returns the highest _id, or -1 for an empty table, and fetchStatus(-1) yields no
	 * row for getString; table creation inserts a disabled row and the clear action re-adds one
	 * right away.
	 */
	private void currentStatus() {
		long last_id = mDbHelper.getLastRow();
		Cursor c = mDbHelper.fetchStatus(last_id);
		always_state = c.getString(c
				.getColumnIndexOrThrow(DBadapter.KEY_ALWAYS));
		charging_state = c.getString(c
				.getColumnIndexOrThrow(DBadapter.KEY_CHARGING));
		c.close();

		if (always_state.equals("enabled")) {
			Drawable img = getResources().getDrawable(R.drawable.checked);
			always_toggle.setCompoundDrawablesWithIntrinsicBounds(img, null,
					null, null);
			is_always = true;
		} else {
			Drawable img = getResources().getDrawable(R.drawable.unchecked);
			always_toggle.setCompoundDrawablesWithIntrinsicBounds(img, null,
					null, null);
			is_always = false;
		}

		if (charging_state.equals("enabled")) {
			Drawable img = getResources().getDrawable(R.drawable.checked);
			charging_toggle.setCompoundDrawablesWithIntrinsicBounds(img, null,
					null, null);
			is_charging = true;
		} else {
			Drawable img = getResources().getDrawable(R.drawable.unchecked);
			charging_toggle.setCompoundDrawablesWithIntrinsicBounds(img, null,
					null, null);
			is_charging = false;
		}
		
		set_statusBar();
	}

	private void fillData(int mode) {
		// Get all of the status rows from the database and create the item list
		Cursor statusCursor = mDbHelper.fetchAllStatus(mode);
		// The activity manages the cursor's lifecycle, so cursors replaced by later fillData calls
		// are handled along with the activity.
		startManagingCursor(statusCursor);

		// Create an array to specify the fields we want to display in the list
		// (only the always field)
		String[] from = new String[] { DBadapter.KEY_ALWAYS };

		// and an array of the fields we want to bind those fields to (in this
		// case just the status text)
		int[] to = new int[] { R.id.TextView012 };

		// now create a simple cursor adapter and set it to display
		SimpleCursorAdapter statuses = new TaskSimpleCursorAdapter( this,
				R.layout.list_item, statusCursor, from, to);

		// Replacing the adapter is how the list picks up rows added by the toggles and the clear
		// action.
		setListAdapter(statuses);
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Item 0 opens a mail chooser with the address and subject filled in, item 1 opens a web page,
	 * and either choice cancels the dialog after its activity starts.
	 */
	public void supportOptions() {
		final CharSequence[] items = { "E-mail", "Twitter" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose...");
		builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						if (item == 0) {
							Intent emailIntent = new Intent(
									android.content.Intent.ACTION_SEND);
							emailIntent.setType("plain/text");
							String address = "support@example.com";
							emailIntent.putExtra(
									android.content.Intent.EXTRA_EMAIL,
									new String[] { address });
							emailIntent.putExtra(
									android.content.Intent.EXTRA_SUBJECT,
									"Stay Awake Support");
							MainActivity.this.startActivity(Intent
									.createChooser(emailIntent, "Send mail..."));
							dialog.cancel();
						}

						if (item == 1) {

							Intent twitterIntent = new Intent(
									Intent.ACTION_VIEW, Uri
											.parse("http://twitter.com/#!/exampleuser"));
							MainActivity.this.startActivity(twitterIntent);
							dialog.cancel();

						}
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		// Stops the service and closes this activity; the notification posted by set_statusBar is
		// not cancelled here.
		case R.id.exit:
			Intent myIntent = new Intent(getApplicationContext(),
					ServiceTemplate.class);
			stopService(myIntent);
			Toast.makeText(this, "Service has been shut down",
					Toast.LENGTH_SHORT).show();
			finish();
			return true;
		case R.id.toggle_icon:
			// On versions before Jelly Bean only a toast is shown and the preference stays
			// unchanged.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
				SharedPreferences settings = getSharedPreferences("PrefFile", MODE_PRIVATE);
				Boolean icon_pref = settings.getBoolean("icon_pref", true);

				SharedPreferences.Editor editor = settings.edit();
				
				Intent serviceIntent = new Intent(getApplicationContext(),
						ServiceTemplate.class);
				// Each branch flips the stored value and commits it before stopping and restarting
				// the service, so the new value is already stored when the service starts again.
				if(icon_pref == true){
					editor.putBoolean("icon_pref", false);
					editor.commit();
					stopService(serviceIntent);
					startService(serviceIntent);
				}else{
					editor.putBoolean("icon_pref", true);
					editor.commit();
					stopService(serviceIntent);
					startService(serviceIntent);
				}
			}else{
				Toast.makeText(this, "This feature only works on devices with Jellybean or higher", Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.support:
			supportOptions();
			return true;
		// Deletes every row, then writes one row with the current states, so currentStatus and the
		// widget still find a row that matches the selected mode.
		case R.id.clear:
					mDbHelper.deleteAll();
					long timestamp = System.currentTimeMillis()/1000;
					mDbHelper.createStatus(always_state, charging_state, timestamp);
					fillData(1);
					Intent s = new Intent(this,
							MyWidgetProvider.class);
					s.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
					int[] ids = AppWidgetManager.getInstance(getApplication())
							.getAppWidgetIds(
									new ComponentName(getApplication(),
											MyWidgetProvider.class));
					s.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
					// The widgets are redrawn from the single remaining row, and the displayed
					// date becomes the time of the clear.
					sendBroadcast(s);
					
			
			return true;
		default:
			return super.onMenuItemSelected(featureId, item);
		}
	}
	
	/**
	 * Binds KEY_ALWAYS through the superclass, then overwrites that text with a readable mode
	 * label and fills in the row's date.
	 */
	private class TaskSimpleCursorAdapter extends SimpleCursorAdapter {

        public TaskSimpleCursorAdapter(Context context, int layout, Cursor c,
                String[] from, int[] to) {
            super(context, layout, c, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // CursorAdapter.getView moves the cursor to this position, so getCursor below reads
            // this row's values.
            View v = super.getView(position, convertView, parent);
            
            TextView sDate = (TextView) v.findViewById(R.id.upcoming);
            TextView status = (TextView) v.findViewById(R.id.TextView012);

            Cursor c = getCursor();
        
            
            long status_date = c.getLong(c
            		.getColumnIndex(DBadapter.KEY_CREATED));
            String a_awake = c.getString(c
            		.getColumnIndex(DBadapter.KEY_ALWAYS));
            String ch_awake = c.getString(c
                    .getColumnIndex(DBadapter.KEY_CHARGING));
            
            // Uses the same state-to-text mapping as set_statusBar, so the list labels and the
            // notification agree.
            if(ch_awake.equals("enabled") && a_awake.equals("disabled")){
            	status.setText("Only while charging");
            }else{
            	if(a_awake.equals("disabled")){
            		status.setText("Disabled");
            	}else{
            		status.setText("Always awake");
            	}
            }
            
            // created holds seconds, so for example 1000 becomes 1,000,000 milliseconds for Date.
            Date d = new Date(status_date*1000);
            PrettyDate s = new PrettyDate(d);
            sDate.setText(s.toString());
           
            
            return v;
        }

    }



}
