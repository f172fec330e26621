/*
 * Receives broadcasts through onReceive, which returns at once without reading the context or the
 * intent.
 */
package com.melvetia.realpianoteacher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallShortcutReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
