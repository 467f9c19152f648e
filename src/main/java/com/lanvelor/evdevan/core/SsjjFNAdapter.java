/*
 * Defines, as abstract methods with no defaults, every call a channel adapter must answer:
 * lifecycle events, account actions, pay, platform screens, exit, a support check and the tracking
 * logs. A concrete adapter must implement all of them, even those its channel lacks. login,
 * switchUser and logout take no listener, unlike pay, exit, init and the update check.
 * SsjjFNUserListener is the type with callbacks for their outcomes, and it is set through
 * setUserListener.
 */
package com.lanvelor.evdevan.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvelor.evdevan.core.entity.SsjjFNProduct;
import com.lanvelor.evdevan.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.evdevan.core.listener.SsjjFNExitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNPayListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUpdateListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUserListener;

/**
 * What a channel's platform adapter does; SsjjFNAdapterImpl wraps one and forwards to it.
 */
public abstract class SsjjFNAdapter {

	public abstract void init(Activity activity, SsjjFNInitListener initListener);

	public abstract void onStart();

	public abstract void onResume();

	public abstract void onRestart();

	public abstract void onPause();

	public abstract void onStop();

	public abstract void onDestroy();

	public abstract void onNewIntent(Intent intent);

	public abstract void onSaveInstanceState(Bundle outState);

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void login(Activity activity);

	public abstract void switchUser(Activity activity);

	public abstract void logout(Activity activity);

	public abstract void setUserListener(SsjjFNUserListener userListener);

	public abstract void pay(Activity activity, SsjjFNProduct productInfo, SsjjFNPayListener payListener);

	public abstract void showUserCenter(Activity activity);

	public abstract void showGameCenter(Activity activity);

	public abstract void showFloatBar(Activity activity);

	public abstract void hideFloatBar(Activity activity);

	public abstract void showBBS(Activity activity);

	public abstract void exit(SsjjFNExitListener exitListener);

	public abstract void showPlatformExitDialog(SsjjFNExitDialogListener exitDialogListener);

	/**
	 * Answers whether the optional function with this name, such as an SsjjFNTag constant, is
	 * available on this channel.
	 */
	public abstract boolean isSurportFunc(String funcName);

	public abstract void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener updateListener);

	/**
	 * Tracking calls carry every value as text, numbers included, and return nothing, so the game
	 * gets no signal about whether they were recorded.
	 */
	public abstract void logLoginFinish(String uid);

	public abstract void logSelectServer(String roleLevel, String userName, String serverId);

	public abstract void logCreateRole(String roleId, String roleName, String serverId, String serverName);

	public abstract void logRoleLevel(String roleLevel, String serverId);

	public abstract void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName);
}
