/*
 * Result of pay: success, failure with a message, or cancel.
 */
package com.lanvelor.evdevan.core.listener;

public interface SsjjFNPayListener {
	void onSucceed();

	void onFailed(String errorMsg);

	void onCancel();
}
