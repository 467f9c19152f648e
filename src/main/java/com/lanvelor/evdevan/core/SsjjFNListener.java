package com.lanvelor.evdevan.core;

/**
 * Callback handed to SsjjEVDEVAN.invoke and SsjjFNLogManager.getShareUrl to return a result.
 */
public interface SsjjFNListener {
	/**
	 * code 0 is success; params carries the answer's values, or is null.
	 */
	void onCallback(int code, String msg, SsjjFNParams params);
}
