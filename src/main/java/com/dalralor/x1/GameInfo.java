/*
 * Holds the game's session values in static fields, one copy per process, which the game writes
 * and the SDK reads back. Each setter simply overwrites its field, and each getter returns
 * whatever was last stored; nothing is validated. getVersionCode is the one derived value, and it
 * is looked up through the stored activity.
 */
package com.dalralor.x1;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * The game's state as the SDK reads it. The game fills it as it goes: the activity at start, the
 * check flag after its resource check, the uid (platformId_uid, e.g. "7_123") after login, the
 * role's values after the role is chosen.
 */
public class GameInfo {
	private static Activity sCurrentActivity;
	private static boolean sCheckDone;
	/**
	 * Starts as an empty string, while the other String fields start null and the ints start at 0
	 * until their setters run.
	 */
	private static String sUid = "";
	private static int sServerId;
	private static String sPlayerName;
	private static String sRoleId;
	private static int sLevel;
	private static int sChannelId;

	public static Activity getCurrentActivity() {
		return sCurrentActivity;
	}

	public static void setCurrentActivity(Activity activity) {
		sCurrentActivity = activity;
	}

	public static boolean hasCheckDone() {
		return sCheckDone;
	}

	public static void setCheckDone(boolean checkDone) {
		sCheckDone = checkDone;
	}

	public static String getUid() {
		return sUid;
	}

	public static void setUid(String uid) {
		sUid = uid;
	}

	public static int getServerId() {
		return sServerId;
	}

	public static void setServerId(int serverId) {
		sServerId = serverId;
	}

	public static String getPlayerName() {
		return sPlayerName;
	}

	public static void setPlayerName(String playerName) {
		sPlayerName = playerName;
	}

	public static String getRoleId() {
		return sRoleId;
	}

	public static void setRoleId(String roleId) {
		sRoleId = roleId;
	}

	public static int getLevel() {
		return sLevel;
	}

	public static void setLevel(int level) {
		sLevel = level;
	}

	public static int getChannelId() {
		return sChannelId;
	}

	public static void setChannelId(int channelId) {
		sChannelId = channelId;
	}

	/**
	 * Needs setCurrentActivity to have run first, since a null activity makes this throw a
	 * NullPointerException. If the package manager does not know the activity's own package name,
	 * the result is 0.
	 */
	public static int getVersionCode() {
		try {
			return sCurrentActivity.getPackageManager().getPackageInfo(sCurrentActivity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
