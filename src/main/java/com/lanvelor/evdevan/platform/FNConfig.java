/*
 * Channel settings kept as static strings. SsjjFNLogManager copies fn_platformId once when it
 * loads, so later changes miss it there.
 */
package com.lanvelor.evdevan.platform;

/**
 * Fields are non-final, so any code may reassign them; numbers stay strings.
 */
public class FNConfig {
	public static String fn_gameId = "YOUR_APP_ID";
	public static String fn_platformId = "1";
	public static String fn_platformTag = "4399";
	public static String CLIENT_ID = "YOUR_APP_ID";
	public static String CLIENT_KEY = "YOUR_CLIENT_KEY";
	public static String SWITCH_BTN_POSTION = "2";
	public static String BAN_SHOW_ASSI = "";
}
