/*
 * Result of SDK init: onSucceed, or onFailed with a reason text.
 */
package com.lanvelor.evdevan.core.listener;

public interface SsjjFNInitListener {
	void onSucceed();

	void onFailed(String msg);
}
