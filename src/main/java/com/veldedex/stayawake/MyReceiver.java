/*
 * Starts ServiceTemplate on every broadcast that reaches this receiver, whatever the intent's
 * action.
 */
package com.veldedex.stayawake;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent service = new Intent(context, ServiceTemplate.class);
		context.startService(service);
	}

}
