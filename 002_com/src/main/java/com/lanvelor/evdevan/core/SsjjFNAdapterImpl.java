package com.lanvelor.evdevan.core;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.lanvelor.evdevan.core.entity.SsjjFNProduct;
import com.lanvelor.evdevan.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.evdevan.core.listener.SsjjFNExitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNPayListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUpdateListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUserListener;
import com.lanvelor.evdevan.lang.SsjjFNLang;

/**
 * Wraps a platform adapter: each call is logged, then forwarded unchanged to the delegate. pay is
 * the only method that checks or alters its arguments.
 */
class SsjjFNAdapterImpl extends SsjjFNAdapter{
	
	private SsjjFNAdapter mSsjjFNAdapter = null;
	
	/**
	 * Must be called before any other method. Every forwarding method dereferences the delegate
	 * without a null check.
	 */
	public void setSsjjFNAdapter(SsjjFNAdapter ssjjFNAdapter){
		this.mSsjjFNAdapter = ssjjFNAdapter;
	}

	public SsjjFNAdapter getSsjjFNAdapter(){
		return mSsjjFNAdapter;
	}
	
	@Override  
	public void init(Activity activity, SsjjFNInitListener initListener){
		LogUtil.i("init, lang = " + SsjjFNLang.TAG);
		mSsjjFNAdapter.init(activity, initListener);
	}
	
	@Override
	public void onStart(){
		LogUtil.i("onStart");
		mSsjjFNAdapter.onStart();
	}
	
	@Override
	public void onResume(){
		LogUtil.i("onResume");
		mSsjjFNAdapter.onResume();
	}
	
	@Override
	public void onRestart(){
		LogUtil.i("onRestart");
		mSsjjFNAdapter.onRestart();
	}
	
	@Override
	public void onPause(){
		LogUtil.i("onPause");
		mSsjjFNAdapter.onPause();
	}
	
	@Override
	public void onStop(){
		LogUtil.i("onStop");
		mSsjjFNAdapter.onStop();
	}
	
	@Override
	public void onDestroy(){
		LogUtil.i("onDestroy");
		mSsjjFNAdapter.onDestroy();
	}
	
	
	@Override
	public void onNewIntent(Intent intent){
		LogUtil.i("onNewIntent, " + intent);
		mSsjjFNAdapter.onNewIntent(intent);
	}
	
	@Override
	public void login(Activity activity){
		LogUtil.i("login");
		mSsjjFNAdapter.login(activity);
	}
	
	@Override
	public void switchUser(Activity activity){
		LogUtil.i("switchUser");
		mSsjjFNAdapter.switchUser(activity);
	}

	@Override
	public void logout(Activity activity){
		LogUtil.i("logout");
		mSsjjFNAdapter.logout(activity);
	}
	
	@Override
	public void setUserListener(SsjjFNUserListener userListener){
		LogUtil.i("setUserListener");
		mSsjjFNAdapter.setUserListener(userListener);
	}
	
	/**
	 * The uid check only warns. A bad uid still reaches the delegate; only a null productInfo
	 * stops the call.
	 */
	@Override
	public void pay(final Activity activity, final SsjjFNProduct productInfo, SsjjFNPayListener payListener){
		LogUtil.i("pay, " + productInfo);
		
		// Trimming means a uid of " a " (length 1 after trim) counts as invalid, while "ab"
		// passes.
		if(productInfo == null || productInfo.uid == null || productInfo.uid.trim().length() < 2) {
			//抛出提示，uid非法
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(activity, ""+SsjjFNLang.MSG_UID_IS_INVAILID, Toast.LENGTH_SHORT).show();
				}
			});
		}
		
		if(productInfo == null) {
			return;
		}
		
		// Mutates the caller's product: a null price becomes "0" and " 6 " becomes "6". The
		// delegate therefore never sees a null or padded price.
		productInfo.price = productInfo.price == null ? "0" : productInfo.price.trim();
		
		mSsjjFNAdapter.pay(activity, productInfo, payListener);
		
	}

	@Override
	public void showUserCenter(Activity activity) {
        LogUtil.i("showUserCenter");
		mSsjjFNAdapter.showUserCenter(activity);
	}
	
	@Override
	public void showGameCenter(Activity activity) {
        LogUtil.i("showGameCenter");
		mSsjjFNAdapter.showGameCenter(activity);
	}
	
	@Override
	public void showFloatBar(Activity activity) {
        LogUtil.i("showFloatBar");
		mSsjjFNAdapter.showFloatBar(activity);
	}
	
	@Override
	public void hideFloatBar(Activity activity) {
        LogUtil.i("hideFloatBar");
		mSsjjFNAdapter.hideFloatBar(activity);
	}
	
	@Override
	public void exit(SsjjFNExitListener exitlistener) {
        LogUtil.i("exit");
		mSsjjFNAdapter.exit(exitlistener);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i("onActivityResult, " + requestCode + ", " + resultCode + ", " + data);
		mSsjjFNAdapter.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Not logged, unlike the other calls, so it can be polled without filling the log.
	 */
	@Override
	public boolean isSurportFunc(String func) {
		return mSsjjFNAdapter.isSurportFunc(func);
	}
	
	@Override
	public void logLoginFinish(String userName) {
        LogUtil.i("logLoginFinish, " + userName);
		mSsjjFNAdapter.logLoginFinish(userName);
	}
	
	@Override
	public void logSelectServer(String roleId, String roleName,String serverName) {
        LogUtil.i("logSelectServer, " + roleId + ", " + roleName + ", " + serverName);
		mSsjjFNAdapter.logSelectServer(roleId, roleName, serverName);
	}
	
	@Override
	public void logCreateRole(String roleId, String roleName, String serverId,String serverName) {
        LogUtil.i("logCreateRole, " + roleName + ", " + serverId + ", " + serverName);
		mSsjjFNAdapter.logCreateRole(roleId, roleName, serverId, serverName);
	}
	
	@Override
	public void logRoleLevel(String roleLevel, String roleName) {
        LogUtil.i("logRoleLevel, " + roleLevel + ", " + roleName);
		mSsjjFNAdapter.logRoleLevel(roleLevel, roleName);
	}
	
	@Override
	public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener updateListener){
		LogUtil.i("checkAndUpdateVersion");
		mSsjjFNAdapter.checkAndUpdateVersion(activity, updateListener);
	}
	
	@Override
	public void showBBS(Activity activity) {
        LogUtil.i("showBBS");
		mSsjjFNAdapter.showBBS(activity);
	}
	
	@Override
	public void logEnterGame(String roleId, String roleName, String roleLevel, String roleServer, String roleBalance) {
        LogUtil.i("logEnterGame, " + roleId + ", " + roleName + ", " + roleLevel + ", " + roleServer + ", " + roleBalance);
		mSsjjFNAdapter.logEnterGame(roleId, roleName, roleLevel, roleServer, roleBalance);
	}
	
	@Override
	public void showPlatformExitDialog(SsjjFNExitDialogListener exitDialogListener) {
		LogUtil.i("showPlatformExitDialog");
		mSsjjFNAdapter.showPlatformExitDialog(exitDialogListener);
	}
}
