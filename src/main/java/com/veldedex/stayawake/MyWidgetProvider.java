package com.veldedex.stayawake;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.RemoteViews;

import java.util.Date;

/**
 * Draws each home-screen widget from the newest status row and wires taps to refresh the widget or
 * open MainActivity.
 */
public class MyWidgetProvider extends AppWidgetProvider {
	private static final String ACTION_CLICK = "ACTION_CLICK";

	private DBadapter mDbHelper;

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		ComponentName thisWidget = new ComponentName(context,
				MyWidgetProvider.class);
		// Redraws every placed widget, not only the ids passed in.
		int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		for (int widgetId : allWidgetIds) {

			RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
					R.layout.widget_layout);

			String always_state;
			String charging_status;
			long created;

			mDbHelper = new DBadapter(context);
			mDbHelper.open();
			Cursor status = mDbHelper.fetchAllStatus(1);

			// fetchAllStatus sorts by created descending, so the first row is the current setting.
			if (status.moveToFirst()) {
				always_state = status.getString(status
						.getColumnIndexOrThrow(DBadapter.KEY_ALWAYS));
				charging_status = status.getString(status
						.getColumnIndexOrThrow(DBadapter.KEY_CHARGING));
				created = status.getLong(status
						.getColumnIndexOrThrow(DBadapter.KEY_CREATED));

				Drawable checked = context.getResources().getDrawable(
						R.drawable.checked);
				Drawable unchecked = context.getResources().getDrawable(
						R.drawable.unchecked);
				if (always_state.equals("enabled")) {
					remoteViews.setImageViewBitmap(R.id.image,
							drawableToBitmap(checked));
				} else {
					remoteViews.setImageViewBitmap(R.id.image,
							drawableToBitmap(unchecked));
				}

				if (charging_status.equals("enabled")) {
					remoteViews.setImageViewBitmap(R.id.cImage,
							drawableToBitmap(checked));
				} else {
					remoteViews.setImageViewBitmap(R.id.cImage,
							drawableToBitmap(unchecked));
				}

				// created is in seconds and Date needs milliseconds, so 60 becomes 60000.
				Date de = new Date(created * 1000);
				remoteViews.setTextViewText(R.id.TextView02,
						"Updated: " + de.toLocaleString());
			} else {
				// With an empty table only this error text is set. The images and date are left as
				// they were.
				remoteViews.setTextViewText(R.id.update,
						"Something has gone wrong :(");
			}
			status.close();
			mDbHelper.close();

			Intent intent = new Intent(context, MyWidgetProvider.class);
			// Clicking the update text broadcasts an update request back to
			// this provider.
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);

			// Request code 0 with FLAG_UPDATE_CURRENT means every widget shares one PendingIntent.
			// Its extras are replaced on each pass of the loop.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
					intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// Attach an on-click listener to the update text
			remoteViews.setOnClickPendingIntent(R.id.TextView02, pendingIntent);

			Intent s = new Intent(context, MainActivity.class);
			s.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
			s.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// This data is the update intent's URI, which is the same on every pass, so the widget
			// id as request code gives each widget its own PendingIntent and id extra.
			s.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
			PendingIntent pendIntent = PendingIntent.getActivity(context, widgetId, s,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// open in the app when user clicks on the widget; one full update sends the images, date
			// and both clicks
			remoteViews.setOnClickPendingIntent(R.id.layout_widget, pendIntent);
			appWidgetManager.updateAppWidget(widgetId, remoteViews);
		}
	}

	/**
	 * Converts a drawable for setImageViewBitmap. A BitmapDrawable gives back its own bitmap. Any
	 * other drawable is drawn at its intrinsic size, at least 1x1; a drawable reporting -1 by -1
	 * becomes 1x1.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		Bitmap bitmap;

		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			// Drawables without an intrinsic size are drawn at least 1 pixel wide/high
			int width = drawable.getIntrinsicWidth();
			if (width <= 0) {
				width = 1;
			}
			int height = drawable.getIntrinsicHeight();
			if (height <= 0) {
				height = 1;
			}
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(bitmap);
			// The bounds must cover the canvas, otherwise draw paints nothing or only part of it.
			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}
		return bitmap;
	}
}
