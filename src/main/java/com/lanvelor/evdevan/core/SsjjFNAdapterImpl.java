/*
 * Wraps a second SsjjFNAdapter held in mSsjjFNAdapter and forwards each SDK call to it, mostly
 * after logging the call through LogUtil. The start, resume and restart callbacks set
 * SsjjFNLogManager's onlineState to 1 before forwarding, and stop sets it to 2. When SsjjFNConfig
 * marks login or pay as disabled, those methods send a close event, show a dialog on the UI thread
 * and report failure instead of forwarding. pay also normalizes the product's price before handing
 * it on, and logEnterGame records the entry in SsjjFNLogManager as well as forwarding it.
 */
package com.lanvelor.evdevan.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lanvelor.evdevan.core.entity.SsjjFNProduct;
import com.lanvelor.evdevan.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.evdevan.core.listener.SsjjFNExitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNPayListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUpdateListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUserListener;
import com.lanvelor.evdevan.lang.SsjjFNLang;

class SsjjFNAdapterImpl extends SsjjFNAdapter {

    /**
     * Target of every forwarded call; only init checks it for null, so setSsjjFNAdapter must run
     * before any other method is called.
     */
    private SsjjFNAdapter mSsjjFNAdapter = null;
    /**
     * Kept here as well as forwarded, so the disabled-login dialog in login can report
     * onLoginFailed itself without reaching the delegate.
     */
    private SsjjFNUserListener mSsjjFNUserListener = null;
    
    public void setSsjjFNAdapter(SsjjFNAdapter adapter)
    {
        mSsjjFNAdapter = adapter;
    }
    
    public SsjjFNAdapter getSsjjFNAdapter()
    {
        return mSsjjFNAdapter;
    }

    /**
     * SDK初始化
     */
    @Override
    public void init(final Activity activity, final SsjjFNInitListener initListener)
    {
    	LogUtil.i("init, lang = " +SsjjFNLang.TAG);
        // Without a delegate, init does nothing and initListener is never called.
        if (mSsjjFNAdapter != null)
        {
            mSsjjFNAdapter.init(activity,initListener);
        }
    }

    /**
     * 游戏start
     */
    @Override
    public void onStart()
    {
    	LogUtil.i("onStart");
    	// Set before forwarding; onResume and onRestart set the same value 1, while onPause and
    	// onDestroy leave it unchanged.
    	SsjjFNLogManager.getInstance().onlineState = 1;
    	mSsjjFNAdapter.onStart();
    }

    /**
     * 游戏resume
     */
    @Override
    public void onResume()
    {
    	LogUtil.i("onResume");
    	SsjjFNLogManager.getInstance().onlineState = 1;
    	mSsjjFNAdapter.onResume();
    }

    /**
     * 游戏restart
     */
    @Override
    public void onRestart()
    {
    	LogUtil.i("onRestart");
    	SsjjFNLogManager.getInstance().onlineState = 1;
    	mSsjjFNAdapter.onRestart();
    }
    
    /**
     * 游戏pause
     */
    @Override
    public void onPause()
    {
    	LogUtil.i("onPause");
    	mSsjjFNAdapter.onPause();
    }

    /**
     * 游戏stop
     */
    @Override
    public void onStop()
    {
    	LogUtil.i("onStop");
    	// Only onStop sets 2; a later onStart, onRestart or onResume sets it back to 1.
    	SsjjFNLogManager.getInstance().onlineState = 2;
    	mSsjjFNAdapter.onStop();
    }

    /**
     * 游戏destroy
     */
    @Override
    public void onDestroy()
    {
    	LogUtil.i("onDestroy");
    	mSsjjFNAdapter.onDestroy();
    }
    
    /**
     * onNewIntent
     */
    @Override
    public void onNewIntent(Intent newIntent)
    {
    	LogUtil.i("onNewIntent, " + newIntent);
    	mSsjjFNAdapter.onNewIntent(newIntent);
    }
    
    /**
     * onSaveInstanceState
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    	LogUtil.i("onSaveInstanceState, " + outState);
    	mSsjjFNAdapter.onSaveInstanceState(outState);
    }

    /**
     * 登录
     */
    @Override
    public void login(final Activity activity)
    {
    	LogUtil.i("login");
    	// Any exception while reading the config is printed and ignored, so login then falls
    	// through to the delegate as if login were enabled.
    	try{
    		if (SsjjFNConfig.getInstance().isDisabled(1)) {
    			SsjjFNLogManager.getInstance().sendEvent(activity, SsjjFNLogManager.fnPlatId, "close_login", "");
    			// Uses the configured message unless it is null or only whitespace; e.g. a msg of
    			// "  " trims to length 0, so the built-in maintenance text is shown.
    			final String msg = (SsjjFNConfig.getInstance().login.msg!=null&&SsjjFNConfig.getInstance().login.msg.trim().length()>0)?SsjjFNConfig.getInstance().login.msg:"亲，系统维护，登录暂时关闭哦~~";
    			LogUtil.i("login close, " + msg);
    			// The AlertDialog is created and shown inside runOnUiThread so it runs on the
    			// activity's UI thread whatever thread login was called on.
    			activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
		    			AlertDialog.Builder builder = SsjjFNUtility.getAlertDialogBuilder(activity);
		    			builder.setTitle("登录提示");
		    			builder.setMessage(msg);
		    			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
			    				// Reports the failure only after the player taps the button, and
			    				// only if setUserListener was called earlier; otherwise the
			    				// dismissal is silent.
			    				if(mSsjjFNUserListener != null) mSsjjFNUserListener.onLoginFailed(msg);
							}
						});
		    			builder.create().show();
					}
				});
    			// Skips the delegate so the platform login never starts while the config disables
    			// it.
    			return;
    		}
    	}catch(Exception e){e.printStackTrace();}
        mSsjjFNAdapter.login(activity);
    }

    @Override
    public void switchUser(final Activity activity)
    {
    	LogUtil.i("switchUser");
        mSsjjFNAdapter.switchUser(activity);
    }
    
    /**
     * 登出
     */
    @Override
    public void logout(Activity activity)
    {
    	LogUtil.i("logout");
        mSsjjFNAdapter.logout(activity);
    }
    
    /**
     * 设置账户监听
     */
    @Override
    public void setUserListener(SsjjFNUserListener ssjjFNUserListener) 
    {
    	LogUtil.i("setUserListener");
    	// Stored before forwarding so login's disabled-path dialog uses the same listener the
    	// delegate receives.
    	mSsjjFNUserListener = ssjjFNUserListener;
    	mSsjjFNAdapter.setUserListener(ssjjFNUserListener);
    }

    /**
     * 支付
     */
    @Override
    public void pay(final Activity activity, final SsjjFNProduct productInfo, final SsjjFNPayListener payListener) 
    {
    	LogUtil.i("pay, " + productInfo);
    	try{
    		// Same disabled-feature path as login, checked with isDisabled(2), but the failure
    		// goes to the payListener passed with this call instead of a stored listener; a config
    		// exception again falls through to the normal pay path.
    		if (SsjjFNConfig.getInstance().isDisabled(2)) {
    			SsjjFNLogManager.getInstance().sendEvent(activity, SsjjFNLogManager.fnPlatId, "close_pay", "");
    			final String msg = (SsjjFNConfig.getInstance().pay.msg!=null&&SsjjFNConfig.getInstance().pay.msg.trim().length()>0)?SsjjFNConfig.getInstance().pay.msg:"亲，系统维护，充值暂时关闭哦~~";
    			LogUtil.i("pay close, " + msg);
    			activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AlertDialog.Builder builder = SsjjFNUtility.getAlertDialogBuilder(activity);
						builder.setTitle("充值提示");
		    			builder.setMessage(msg);
		    			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								if(payListener != null) payListener.onFailed(msg);
							}
						});
		    			builder.create().show();
					}
				});
    			return;
    		}
    	}catch(Exception e){e.printStackTrace();}
    	
        // The uid check only warns: e.g. a uid of " 7 " trims to "7", length 1, so a toast
        // appears, yet the pay still proceeds because only a null productInfo returns below.
        if(productInfo == null || productInfo.uid == null || productInfo.uid.trim().length() < 2)
        {
        	activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, SsjjFNLang.MSG_UID_IS_INVAILID, Toast.LENGTH_SHORT).show();
				}
			});
        }
        if(productInfo == null) {
        	return;
        }
        // Mutates the caller's product object: a null price becomes "0" and " 6.00 " becomes
        // "6.00" before the delegate sees it.
        productInfo.price = (productInfo.price == null ? "0" : productInfo.price.trim());
        mSsjjFNAdapter.pay(activity, productInfo, payListener);
    }

    @Override
    /**
     * SDK自带界面
     */
    public void showUserCenter(Activity activity)
    {
    	LogUtil.i("showUserCenter");
        mSsjjFNAdapter.showUserCenter(activity);
    }
    
    @Override
    /**
     * 游戏社区
     */
    public void showGameCenter(Activity activity)
    {
    	LogUtil.i("showGameCenter");
        mSsjjFNAdapter.showGameCenter(activity);
    }
    
    @Override
    /**
     * 显示浮标
     */
    public void showFloatBar(Activity activity)
    {
    	LogUtil.i("showFloatBar");
    	mSsjjFNAdapter.showFloatBar(activity);
    }
    
    @Override
    /**
     * 隐藏浮标
     */
    public void hideFloatBar(Activity activity)
    {
    	LogUtil.i("hideFloatBar");
    	mSsjjFNAdapter.hideFloatBar(activity);
    }
    
    /**
     * SDK退出
     */
    @Override
    public void exit(SsjjFNExitListener exitListener)
    {
    	LogUtil.i("exit");
        mSsjjFNAdapter.exit(exitListener);
    }

    /**
     * onActivityResult
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	LogUtil.i("onActivityResult, " + requestCode + ", " + resultCode + ", " + data);
    	mSsjjFNAdapter.onActivityResult(requestCode,resultCode,data);
    }
    
    /**
     * 判断是否支持此功能
     */
    @Override
    public boolean isSurportFunc(String funcName)
    {
    	// Unlike the other methods, this one is not logged and returns the delegate's answer
    	// unchanged.
    	return mSsjjFNAdapter.isSurportFunc(funcName);
    }

	/**
	 * logLoginFinish
	 */
	@Override
	public void logLoginFinish(String uid) {
		LogUtil.i("logLoginFinish, " + uid);
		mSsjjFNAdapter.logLoginFinish(uid);
	}
	
	/**
	 * logSelectServer
	 */
	@Override
	public void logSelectServer(String roleLevel, String userName, String serverId) {
		LogUtil.i("logSelectServer, " + roleLevel + ", " + userName + ", " + serverId);
		mSsjjFNAdapter.logSelectServer(roleLevel, userName, serverId);
	}
	
	/**
	 * logCreateRole
	 */
	@Override
	public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
		// The roleId argument is forwarded but not included in the log line.
		LogUtil.i("logCreateRole, " + roleName + ", " + serverId + ", " + serverName);
		mSsjjFNAdapter.logCreateRole(roleId, roleName, serverId, serverName);
	}
	
	/**
	 * logRoleLevel
	 */
	@Override
	public void logRoleLevel(String level, String serverId) {
		LogUtil.i("logRoleLevel, " + level + ", " + serverId);
		mSsjjFNAdapter.logRoleLevel(level, serverId);
	}
	
	/**
	 * checkAndUpdateVersion
	 */
	@Override
	public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener listener) {
		LogUtil.i("checkAndUpdateVersion");
		mSsjjFNAdapter.checkAndUpdateVersion(activity, listener);
	}
	
	@Override
	/**
	 * 官方论坛
	 */
	public void showBBS(Activity activity) {
		LogUtil.i("showBBS");
		mSsjjFNAdapter.showBBS(activity);
	}
	
	/**
	 * 进入游戏
	 */
	@Override
	public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
		LogUtil.i("logEnterGame, " + roleId + ", " + roleName + ", " + roleLevel + ", " + serverId + ", " + serverName);
		// Recorded in SsjjFNLogManager before the delegate is told, so the entry is logged even if
		// the delegate call throws.
		SsjjFNLogManager.getInstance().logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
		mSsjjFNAdapter.logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
	}

	@Override
	public void showPlatformExitDialog(SsjjFNExitDialogListener listener) {
		LogUtil.i("showPlatformExitDialog");
		mSsjjFNAdapter.showPlatformExitDialog(listener);
	}
	
}
