/*
 * Returns a new AlertDialog.Builder for the given activity, one per call.
 */
package com.lanvelor.evdevan.core;

import android.app.Activity;
import android.app.AlertDialog;

public class SsjjFNUtility {
	public static AlertDialog.Builder getAlertDialogBuilder(Activity activity) {
		return new AlertDialog.Builder(activity);
	}
}
