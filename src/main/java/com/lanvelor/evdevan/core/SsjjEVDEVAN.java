/*
 * Gives the game one process-wide object for the channel's account, pay, screen and tracking
 * calls. Almost every method hands its arguments unchanged to a single SsjjFNAdapterImpl, which
 * the constructor pairs with a new FNAdapter; invoke alone goes to SsjjFNFuncWraper instead. init
 * sets things up: it starts the remote switch load, initialises the adapter wrapper, and then
 * starts SsjjFNSpecial with the adapter the wrapper holds. That way both entry points talk to one
 * channel adapter. Results reach the game through the listeners it passes rather than through
 * return values, except for isSurportFunc.
 */
package com.lanvelor.evdevan.core;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.evdevan.core.entity.SsjjFNProduct;
import com.lanvelor.evdevan.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.evdevan.core.listener.SsjjFNExitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNPayListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUpdateListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUserListener;
import com.lanvelor.evdevan.platform.FNAdapter;

/**
 * The SDK's entry for the game: one wrapper around the channel's platform adapter, so the
 * wrapper's rules apply to every call.
 */
public class SsjjEVDEVAN {

	/**
	 * Created on the first getInstance call. The synchronized getter keeps two threads from
	 * building two instances, each with its own adapter.
	 */
	private static SsjjEVDEVAN mInstance = null;

	private final SsjjFNAdapterImpl mAdapterImpl = new SsjjFNAdapterImpl();

	private SsjjEVDEVAN() {
		// The wrapper is final and gets its adapter here, so every instance is wired before any
		// forwarding method can run.
		mAdapterImpl.setSsjjFNAdapter(new FNAdapter());
	}

	public static synchronized SsjjEVDEVAN getInstance() {
		if (mInstance == null)
			mInstance = new SsjjEVDEVAN();
		return mInstance;
	}

	/**
	 * Also loads the remote switches for login and pay, once, and starts the channel's extras.
	 */
	public void init(Activity activity, SsjjFNInitListener initListener) {
		// load returns at once and fetches on its own thread. Login and pay therefore keep their
		// previous switch values, open on the first run, while the rest of init proceeds.
		SsjjFNConfig.getInstance().load();
		mAdapterImpl.init(activity, initListener);
		// Runs after the adapter's init, so the extras start with the adapter that was just set
		// up. SsjjFNSpecial is a separate singleton and is created here on first use.
		SsjjFNSpecial.getInstance().init(activity, mAdapterImpl.getSsjjFNAdapter());
	}

	/**
	 * Extra functions by name; see SsjjFNFuncWraper.
	 */
	public void invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener listener) {
		SsjjFNFuncWraper.invoke(activity, funcName, params, listener);
	}

	/**
	 * Takes names such as the SsjjFNTag constants; the answer comes straight from the wrapper.
	 */
	public boolean isSurportFunc(String funcName) {
		return mAdapterImpl.isSurportFunc(funcName);
	}

	public void setUserListener(SsjjFNUserListener userListener) {
		mAdapterImpl.setUserListener(userListener);
	}

	public void login(Activity activity) {
		mAdapterImpl.login(activity);
	}

	public void switchUser(Activity activity) {
		mAdapterImpl.switchUser(activity);
	}

	public void logout(Activity activity) {
		mAdapterImpl.logout(activity);
	}

	public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener updateListener) {
		mAdapterImpl.checkAndUpdateVersion(activity, updateListener);
	}

	public void pay(Activity activity, SsjjFNProduct productInfo, SsjjFNPayListener payListener) {
		mAdapterImpl.pay(activity, productInfo, payListener);
	}

	public void showUserCenter(Activity activity) {
		mAdapterImpl.showUserCenter(activity);
	}

	public void showGameCenter(Activity activity) {
		mAdapterImpl.showGameCenter(activity);
	}

	public void showFloatBar(Activity activity) {
		mAdapterImpl.showFloatBar(activity);
	}

	public void hideFloatBar(Activity activity) {
		mAdapterImpl.hideFloatBar(activity);
	}

	public void showBBS(Activity activity) {
		mAdapterImpl.showBBS(activity);
	}

	public void exit(SsjjFNExitListener exitListener) {
		mAdapterImpl.exit(exitListener);
	}

	public void showPlatformExitDialog(SsjjFNExitDialogListener exitDialogListener) {
		mAdapterImpl.showPlatformExitDialog(exitDialogListener);
	}

	/**
	 * The log methods take every value as a String, so the caller converts numeric ids and levels
	 * itself, e.g. level 12 is passed as "12".
	 */
	public void logLoginFinish(String uid) {
		mAdapterImpl.logLoginFinish(uid);
	}

	public void logSelectServer(String roleLevel, String userName, String serverId) {
		mAdapterImpl.logSelectServer(roleLevel, userName, serverId);
	}

	public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
		mAdapterImpl.logCreateRole(roleId, roleName, serverId, serverName);
	}

	public void logRoleLevel(String roleLevel, String serverId) {
		mAdapterImpl.logRoleLevel(roleLevel, serverId);
	}

	public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
		mAdapterImpl.logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
	}

	public void onNewIntent(Intent intent) {
		mAdapterImpl.onNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mAdapterImpl.onActivityResult(requestCode, resultCode, data);
	}

	public void onStart() {
		mAdapterImpl.onStart();
	}

	public void onRestart() {
		mAdapterImpl.onRestart();
	}

	public void onResume() {
		mAdapterImpl.onResume();
	}

	public void onPause() {
		mAdapterImpl.onPause();
	}

	public void onStop() {
		mAdapterImpl.onStop();
	}

	public void onDestroy() {
		mAdapterImpl.onDestroy();
	}
}
