/*
 * Writes info-level log lines under the one fixed tag.
 */
package com.lanvelor.evdevan.core;

import android.util.Log;

public class LogUtil {
	public static final String TAG = "evdevan";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
