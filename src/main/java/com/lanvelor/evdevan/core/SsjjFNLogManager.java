/*
 * Reports the game's tracking events to a log server and builds share links, all as query strings
 * on fixed base URLs. build turns alternating key and value arguments into one URL. send builds
 * the URL on the caller's thread, then fires one GET on a new thread, logging the response code or
 * the failure. onlineState is shared by every event and is sent with each one.
 */
package com.lanvelor.evdevan.core;

import android.app.Activity;

import com.lanvelor.evdevan.platform.FNConfig;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends the SDK's events to the log server, one GET each, off the UI thread, and builds share
 * URLs.
 */
public class SsjjFNLogManager {

	public static String logUrl = "http://log.sdk.example/fn_log.php";
	public static String shareUrl = "http://share.sdk.example/fn_share.php";
	/**
	 * Copied from FNConfig when this class loads, so a later change to FNConfig.fn_platformId does
	 * not reach these requests unless this field is set too.
	 */
	public static String fnPlatId = FNConfig.fn_platformId;

	private static SsjjFNLogManager mInstance = null;

	/**
	 * 1 while the game is in front, 2 after it stopped.
	 */
	public int onlineState = 1;

	public static synchronized SsjjFNLogManager getInstance() {
		if (mInstance == null)
			mInstance = new SsjjFNLogManager();
		return mInstance;
	}

	/**
	 * Sends the caller's platId rather than fnPlatId, unlike logEnterGame.
	 */
	public void sendEvent(Activity activity, String platId, String event, String extra) {
		send(logUrl, "act", "event", "platId", platId, "event", event, "extra", extra,
				"onlineState", "" + onlineState);
	}

	public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
		send(logUrl, "act", "enter_game", "platId", fnPlatId, "roleId", roleId, "roleName", roleName,
				"roleLevel", roleLevel, "serverId", serverId, "serverName", serverName, "onlineState", "" + onlineState);
	}

	/**
	 * Makes no request. It only builds the link and, if a listener is given, calls it at once on
	 * the caller's thread with code 0 and the link under "url".
	 */
	public void getShareUrl(String uid, String roleId, String roleName, String roleLevel, String serverId,
			String serverName, String callbackInfo, SsjjFNListener listener) {
		String url = build(shareUrl, "platId", fnPlatId, "uid", uid, "roleId", roleId, "roleName", roleName,
				"roleLevel", roleLevel, "serverId", serverId, "serverName", serverName, "callbackInfo", callbackInfo);
		if (listener != null)
			listener.onCallback(0, "", new SsjjFNParams().put("url", url));
	}

	private static String build(String base, String... keyValues) {
		StringBuilder sb = new StringBuilder(base);
		try {
			// Arguments are read in pairs, so build("b", "act", "event", "uid", null) gives
			// "b?act=event&uid=". Only values are URL-encoded: a null value becomes empty, and
			// keys are appended as given.
			for (int i = 0; i < keyValues.length; i += 2) {
				sb.append(i == 0 ? '?' : '&').append(keyValues[i]).append('=')
						.append(URLEncoder.encode(keyValues[i + 1] == null ? "" : keyValues[i + 1], "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run.
			throw new RuntimeException(e);
		}
		return sb.toString();
	}

	private static void send(final String base, final String... keyValues) {
		final String url = build(base, keyValues);
		new Thread() {
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					// getResponseCode is what sends the request and waits for the reply status;
					// the body is never read.
					LogUtil.i("log sent, " + conn.getResponseCode() + ", " + url);
					conn.disconnect();
				} catch (Exception e) {
					LogUtil.i("log not sent, " + e + ", " + url);
				}
			}
		}.start();
	}
}
