/*
 * The two outcomes of showPlatformExitDialog, each reported by calling one method.
 */
package com.lanvelor.evdevan.core.listener;

public interface SsjjFNExitDialogListener {
	void onExit();

	void onCancel();
}
