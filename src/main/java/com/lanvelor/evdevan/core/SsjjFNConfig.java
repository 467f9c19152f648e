/*
 * Keeps one login switch and one pay switch, which the rest of the SDK can query with isDisabled.
 * load replaces both from a JSON document fetched on a background thread. read turns each object
 * into an Item and treats a missing object as open.
 */
package com.lanvelor.evdevan.core;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Remote switches: maintenance can close login or pay. Loaded at each SDK init from configUrl, as
 * {"login":{"close":1,"msg":"..."},"pay":{"close":0}}; until then, or after any failure, both are
 * open.
 */
public class SsjjFNConfig {

	public static String configUrl = "http://config.sdk.example/fn_switch.php";

	private static SsjjFNConfig mInstance = null;

	/**
	 * msg carries the server's text for this switch, or null when none was sent.
	 */
	public static class Item {
		public boolean close = false;
		public String msg = null;
	}

	public Item login = new Item();
	public Item pay = new Item();

	public static synchronized SsjjFNConfig getInstance() {
		if (mInstance == null)
			mInstance = new SsjjFNConfig();
		return mInstance;
	}

	/**
	 * 1 is login, 2 is pay.
	 */
	public boolean isDisabled(int type) {
		// Any type other than 1 or 2 finds no Item and counts as open: isDisabled(3) is false
		// whatever the server sent.
		Item item = type == 1 ? login : (type == 2 ? pay : null);
		return item != null && item.close;
	}

	void load() {
		new Thread() {
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(configUrl).openConnection();
					// Connect and read each give up after 10 s, and a timeout lands in the catch
					// below.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					for (int n; (n = in.read(buf)) > 0;)
						out.write(buf, 0, n);
					in.close();
					JSONObject json = new JSONObject(out.toString("UTF-8"));
					// Both Items are built before either field is assigned, so a parse error in
					// either object leaves no mix of old and new values.
					Item loginItem = read(json.optJSONObject("login"));
					Item payItem = read(json.optJSONObject("pay"));
					login = loginItem;
					pay = payItem;
					LogUtil.i("config loaded, login close " + login.close + ", pay close " + pay.close);
				} catch (Exception e) {
					login = new Item();
					pay = new Item();
					LogUtil.i("config not loaded, " + e);
				}
			}
		}.start();
	}

	private static Item read(JSONObject json) {
		Item item = new Item();
		if (json != null) {
			// Only the number 1 closes the switch: {"close":1} gives true, while {"close":2},
			// {"close":"yes"} or a missing key give false.
			item.close = json.optInt("close", 0) == 1;
			// isNull is true both for a missing key and for JSON null, so either gives a null msg
			// instead of the text "null".
			item.msg = json.isNull("msg") ? null : json.optString("msg");
		}
		return item;
	}
}
