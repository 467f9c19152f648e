package com.lanvelor.evdevan.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvelor.evdevan.core.SsjjFNAdapter;
import com.lanvelor.evdevan.core.entity.SsjjFNProduct;
import com.lanvelor.evdevan.core.entity.SsjjFNTag;
import com.lanvelor.evdevan.core.entity.SsjjFNUser;
import com.lanvelor.evdevan.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.evdevan.core.listener.SsjjFNExitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNPayListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUpdateListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUserListener;

import java.util.Arrays;
import java.util.zip.CRC32;

/**
 * Stand-in for the channel's platform SDK (sign-in, billing, update check, platform screens),
 * which can't be had. Plain dialogs and views, shown on the UI thread whatever thread calls;
 * answers computed from input and the device's network state. Billing always answers unpaid
 * unless a test calls setPayAnswersPaid(true).
 */
public class FNAdapter extends SsjjFNAdapter {
	private static final String TAG = "FNChannel";
	private static final String[] FUNCS = { SsjjFNTag.FUNC_showUserCenter, SsjjFNTag.FUNC_showGameCenter,
			SsjjFNTag.FUNC_showBBS, SsjjFNTag.FUNC_showFloatBar, SsjjFNTag.FUNC_hideFloatBar,
			SsjjFNTag.FUNC_showPlatformExitDialog, SsjjFNTag.FUNC_logout, SsjjFNTag.FUNC_switchUser };

	private static boolean sPayAnswersPaid = false;

	private Activity mActivity;
	private SsjjFNUserListener mUserListener;
	private TextView mFloatBar;

	/** For tests only: let the stand-in's billing answer paid. */
	public static void setPayAnswersPaid(boolean paid) {
		sPayAnswersPaid = paid;
	}

	@Override
	public void init(Activity activity, SsjjFNInitListener initListener) {
		mActivity = activity;
		if (isEmpty(FNConfig.CLIENT_ID) || isEmpty(FNConfig.CLIENT_KEY)) {
			initListener.onFailed("CLIENT_ID or CLIENT_KEY is empty");
		} else {
			initListener.onSucceed();
		}
	}

	@Override
	public void setUserListener(SsjjFNUserListener userListener) {
		mUserListener = userListener;
	}

	@Override
	public void login(Activity activity) {
		showAccountDialog(activity, false);
	}

	@Override
	public void switchUser(Activity activity) {
		showAccountDialog(activity, true);
	}

	private void showAccountDialog(final Activity activity, final boolean switchUser) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				buildAccountDialog(activity, switchUser);
			}
		});
	}

	private void buildAccountDialog(final Activity activity, final boolean switchUser) {
		final EditText account = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle(switchUser ? "Switch account" : "Sign in").setView(account)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String name = account.getText().toString().trim();
						if (name.length() == 0) {
							mUserListener.onLoginFailed("empty account");
							return;
						}
						long uid = uidOf(name);
						SsjjFNUser user = new SsjjFNUser();
						user.name = name;
						user.uid = "" + uid;
						user.ext = "token_" + Long.toHexString(uid ^ 0x5a5a5a5aL);
						if (switchUser) {
							mUserListener.onSwitchUser(user);
						} else {
							mUserListener.onLoginSucceed(user);
						}
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mUserListener.onLoginCancel();
					}
				}).setCancelable(false).show();
	}

	/** The uid that this channel gives an account name. */
	static long uidOf(String name) {
		CRC32 crc = new CRC32();
		crc.update(name.getBytes());
		return crc.getValue();
	}

	@Override
	public void logout(Activity activity) {
		mUserListener.onLogout();
	}

	@Override
	public void pay(Activity activity, SsjjFNProduct productInfo, SsjjFNPayListener payListener) {
		Log.i(TAG, "pay " + productInfo);
		if (payListener == null)
			return;
		if (sPayAnswersPaid) {
			payListener.onSucceed();
		} else {
			payListener.onFailed("not paid");
		}
	}

	@Override
	public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener updateListener) {
		NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			updateListener.onNetWorkError();
		} else {
			updateListener.onNotNewVersion();
		}
	}

	@Override
	public boolean isSurportFunc(String funcName) {
		return Arrays.asList(FUNCS).contains(funcName);
	}

	@Override
	public void showUserCenter(Activity activity) {
		showScreen(activity, "User center");
	}

	@Override
	public void showGameCenter(Activity activity) {
		showScreen(activity, "Game center");
	}

	@Override
	public void showBBS(Activity activity) {
		showScreen(activity, "BBS");
	}

	static void showScreen(final Activity activity, final String title) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setTitle(title).setMessage(title).setPositiveButton("Close", null).show();
			}
		});
	}

	@Override
	public void showFloatBar(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				showFloatBarOnUiThread(activity);
			}
		});
	}

	private void showFloatBarOnUiThread(Activity activity) {
		if (mFloatBar == null) {
			mFloatBar = new TextView(activity);
			mFloatBar.setText("SDK");
			mFloatBar.setTextColor(Color.WHITE);
			mFloatBar.setBackgroundColor(Color.rgb(30, 110, 200));
			activity.addContentView(mFloatBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
		}
		mFloatBar.setVisibility(TextView.VISIBLE);
	}

	@Override
	public void hideFloatBar(Activity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (mFloatBar != null)
					mFloatBar.setVisibility(TextView.GONE);
			}
		});
	}

	@Override
	public void showPlatformExitDialog(final SsjjFNExitDialogListener exitDialogListener) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				buildExitDialog(exitDialogListener);
			}
		});
	}

	private void buildExitDialog(final SsjjFNExitDialogListener exitDialogListener) {
		new AlertDialog.Builder(mActivity).setTitle("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						exitDialogListener.onExit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						exitDialogListener.onCancel();
					}
				}).setCancelable(false).show();
	}

	@Override
	public void exit(SsjjFNExitListener exitListener) {
		mFloatBar = null;
		exitListener.onCompleted();
	}

	@Override
	public void logLoginFinish(String uid) {
		Log.i(TAG, "logLoginFinish " + uid);
	}

	@Override
	public void logSelectServer(String roleLevel, String userName, String serverId) {
		Log.i(TAG, "logSelectServer " + roleLevel + " " + userName + " " + serverId);
	}

	@Override
	public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
		Log.i(TAG, "logCreateRole " + roleId + " " + roleName + " " + serverId + " " + serverName);
	}

	@Override
	public void logRoleLevel(String roleLevel, String serverId) {
		Log.i(TAG, "logRoleLevel " + roleLevel + " " + serverId);
	}

	@Override
	public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
		Log.i(TAG, "logEnterGame " + roleId + " " + roleName + " " + roleLevel + " " + serverId + " " + serverName);
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
