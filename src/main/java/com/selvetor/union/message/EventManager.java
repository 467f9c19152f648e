/*
 * Turns saved notification messages into timed tasks on one shared Timer. The push client and the
 * timer are created together on first use and kept for the life of the process.
 */
package com.selvetor.union.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvaren.push.PushHandler;

import java.util.Date;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventManager {
	private static PushHandler handler;// one push client per process
	private static Timer timer;

	// Reads back what UnityMainActivity.openMessage saved: "content", a JSON array of messages such as
	// {"title": "...", "text": "...", "delay": 3600} (seconds after login), and "loginTime" (ms). Each
	// message becomes a notification at its time; the push client is started once.
	public static synchronized void openMessage(Context activity) {
		SharedPreferences sharedata = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
		String content = sharedata.getString("content", "[]");
		long loginTime = sharedata.getLong("loginTime", System.currentTimeMillis());
		// handler and timer are only ever set together here, so timer is not null once handler
		// exists. The synchronized method keeps two concurrent calls from creating two clients.
		if (handler == null) {
			handler = new PushHandler(activity);
			timer = new Timer();
			handler.start();
		}
		try {
			JSONArray messages = new JSONArray(content);
			for (int i = 0; i < messages.length(); i++) {
				JSONObject message = messages.getJSONObject(i);
				// Fire time is loginTime plus delay seconds in ms: loginTime 1000000 with delay
				// 3600 gives 4600000. A missing delay counts as 0, and for a time already past,
				// Timer runs the task at once.
				timer.schedule(handler.msgTask(message), new Date(loginTime + message.optLong("delay") * 1000));
			}
		} catch (JSONException e) {
			// Bad JSON schedules nothing, but the push client above has already been started.
			e.printStackTrace();
		}
	}
}
