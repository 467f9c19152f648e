package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player: each message meant for a game object is written to the
 * log under TAG, so a run or a test reads what Unity was told.
 */
public class UnityPlayer {
	public static final String TAG = "Unity";

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i(TAG, gameObject + "." + method + "(" + message + ")");
	}
}
