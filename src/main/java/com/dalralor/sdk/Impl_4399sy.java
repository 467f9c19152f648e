/*
 * Implements Sdk on top of the SsjjEVDEVAN singleton. init starts the SDK and registers one user
 * listener, and a successful init goes straight to the update check because hasVersionUpdate is
 * fixed to true. Update, login, logout and exit outcomes return to the game as Messages on
 * mHandler. Every entry point that takes a Handler replaces mHandler, so callbacks report to
 * whichever handler was passed last. login acts only after init succeeded and GameInfo reports its
 * check done, and prepareForRelogin turns the next login into a single switchUser call. The
 * GameInfo uid is split at its first underscore: the prefix goes into payment callback data, and
 * the suffix is the account uid compared at login and reported to the SDK.
 */
package com.dalralor.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.dalralor.x1.GameInfo;
import com.oblevik.union.R;
import com.dalralor.x1.Sdk;
import com.lanvelor.evdevan.core.SsjjEVDEVAN;
import com.lanvelor.evdevan.core.entity.SsjjFNProduct;
import com.lanvelor.evdevan.core.entity.SsjjFNTag;
import com.lanvelor.evdevan.core.entity.SsjjFNUser;
import com.lanvelor.evdevan.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.evdevan.core.listener.SsjjFNExitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNPayListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUpdateListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUserListener;
import com.lanvelor.evdevan.platform.FNConfig;

import java.util.Map;

/**
 * Bridges the SsjjEVDEVAN to the game's Handler. Results go back as Messages: what 10000 from update
 * checks, 20000 from login and logout, 30000 from the exit dialog, and 40000 on a user switch or a
 * uid mismatch. arg1 tells the outcomes apart.
 */
public class Impl_4399sy  extends Sdk {
    private static final String TAG = "SNXY";

    /**
     * Gate for toast(): while it is false, every toast call does nothing and the message reaches
     * the log only where log() is also called.
     */
    private boolean mDebug = false;
    /**
     * Set only in the init success callback; until then, checkUpdate and login return without
     * calling the SDK.
     */
    private boolean mInited = false;
    /**
     * Set by onLoginToGame; once it is true, a later SDK login whose uid differs from the stored
     * one is reported as 40000 instead of as a login.
     */
    private boolean mLogined = false;
    /**
     * One-shot flag armed by prepareForRelogin; the next login call that passes its gate runs
     * switchUser and then clears the flag.
     */
    private boolean mSwitchUser = false;

    /**
     * Receives every result Message. init, checkVersion, _login and _switchUser overwrite it, so
     * callbacks read the handler that was passed most recently.
     */
    private Handler mHandler;

    /**
     * Asks the SDK whether a feature tag is available; hasUserCenter, canBackToLogin and
     * showExitDialog branch on this answer.
     */
    private boolean isSurportFunc(String funcName) {
        return SsjjEVDEVAN.getInstance().isSurportFunc(funcName);
    }

    /**
     * Stores the handler before starting the SDK so that the init success callback can chain into
     * the update check. The user listener is registered right after init is requested, and true is
     * returned whether init later succeeds or fails.
     */
    @Override
    public boolean init(Handler handler) {
        mHandler = handler;
        initEVDEVAN();
        setUserListener();
        return true;
    }

    /**
     * Relaunches the app's own launch activity with CLEAR_TOP and then ends the current process
     * with System.exit(0).
     */
    private void onGameRestart() {
        Intent i = GameInfo.getCurrentActivity().getPackageManager()
                .getLaunchIntentForPackage(GameInfo.getCurrentActivity().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        GameInfo.getCurrentActivity().startActivity(i);
        System.exit(0);
    }
    /**
     * Starts the SDK with the current activity. On success it marks the class as inited and, if a
     * handler is already set, runs the update check; the direct login branch is reached only if
     * hasVersionUpdate returns false. On failure, the restart dialog is the only way forward.
     */
    private void initEVDEVAN() {
        SsjjEVDEVAN.getInstance().init(GameInfo.getCurrentActivity(), new SsjjFNInitListener() {
            @Override
            public void onSucceed() {
                mInited = true;
                if (mHandler != null) {
                    if (hasVersionUpdate()) {
                        checkUpdate();
                    } else {
                        login(mHandler);
                    }
                }
                log("初始化成功");
            }

            @Override
            public void onFailed(String msg) {
                log("初始化失败");
                // The dialog must be built on the UI thread; the Thread object serves only as the
                // Runnable whose run() is posted there, and start() is never called on it.
                GameInfo.getCurrentActivity().runOnUiThread(new Thread() {
                    public void run() {
                        // The dialog cannot be cancelled and has a single button, so the user can
                        // only restart the game from here.
                        new AlertDialog.Builder(GameInfo.getCurrentActivity())
                                .setCancelable(false)
                                .setMessage(R.string.mlxy_sdk_init_failed)
                                .setNegativeButton(R.string.mlxy_restart, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        onGameRestart();
                                    }
                                })
                                .show();
                    }
                });
            }
        });
    }

    /**
     * Fixed to true, so each successful init leads to checkUpdate rather than to a direct login.
     */
    @Override
    public boolean hasVersionUpdate() { return true; }

    /**
     * Runs the SDK version check only after init has succeeded; otherwise the call is dropped and
     * no 10000 message is sent. The callbacks dereference mHandler, so a handler must already be
     * set.
     */
    private void checkUpdate() {
        if (mInited) {
            SsjjEVDEVAN.getInstance().checkAndUpdateVersion(GameInfo.getCurrentActivity(), new SsjjFNUpdateListener() {
                @Override
                public void onNotSDCard() {
                    String msg = "未发现SD卡";
                    log(msg);
                    toast(msg);
                    Message msg1 = mHandler.obtainMessage();
                    msg1.what = 10000;
                    msg1.arg1 = 0;
                    mHandler.sendMessage(msg1);
                }

                @Override
                public void onNotNewVersion() {
                    String msg = "未发现新版本";
                    log(msg);
                    toast(msg);
                    // This callback and the error, exception and failure callbacks send 10000 with
                    // arg1 0. The cancel callbacks send arg1 1, and the loading callbacks send
                    // nothing. sendMessage queues onto the handler's looper, unlike the login
                    // callbacks, which use dispatchMessage.
                    Message msg1 = mHandler.obtainMessage();
                    msg1.what = 10000;
                    msg1.arg1 = 0;
                    mHandler.sendMessage(msg1);
                }

                @Override
                public void onNormalUpdateLoading() {
                    String msg = "普通更新加载中...";
                    log(msg);
                    toast(msg);
                }

                @Override
                public void onNetWorkError() {
                    String msg = "检查更新网络错误";
                    log(msg);
                    toast(msg);
                    Message msg1 = mHandler.obtainMessage();
                    msg1.what = 10000;
                    msg1.arg1 = 0;
                    mHandler.sendMessage(msg1);
                }

                @Override
                public void onForceUpdateLoading() {
                    String msg = "强制更新加载中...";
                    log(msg);
                    toast(msg);
                }

                @Override
                public void onException(String exception) {
                    String msg = "更新异常";
                    log(msg);
                    toast(msg);
                    Message msg1 = mHandler.obtainMessage();
                    msg1.what = 10000;
                    msg1.arg1 = 0;
                    mHandler.sendMessage(msg1);
                }

                @Override
                public void onCheckVersionFailure() {
                    String msg = "检测版本失败";
                    log(msg);
                    toast(msg);
                    Message msg1 = mHandler.obtainMessage();
                    msg1.what = 10000;
                    msg1.arg1 = 0;
                    mHandler.sendMessage(msg1);
                }

                @Override
                public void onCancelNormalUpdate() {
                    String msg = "用户取消普通更新";
                    log(msg);
                    toast(msg);
                    Message msg1 = mHandler.obtainMessage();
                    msg1.what = 10000;
                    msg1.arg1 = 1;
                    mHandler.sendMessage(msg1);

                    // After reporting arg1 1, the SDK is asked to release its resources; a
                    // cancelled forced update does the same.
                    releaseSDKAndExitApp();
                }

                @Override
                public void onCancelForceUpdate() {
                    String msg = "用户取消强制更新";
                    log(msg);
                    toast(msg);
                    Message msg1 = mHandler.obtainMessage();
                    msg1.what = 10000;
                    msg1.arg1 = 1;
                    mHandler.sendMessage(msg1);

                    releaseSDKAndExitApp();
                }
            });
        }
    }
    /**
     * Public entry point that swaps in a new handler and reruns the update check, under the same
     * init gate.
     */
    public void checkVersion(Handler handler) {
        mHandler = handler;
        checkUpdate();
    }

    /**
     * Registers one listener for all account events. Each outcome is delivered with
     * dispatchMessage, which runs the handler's handleMessage directly on the thread making the
     * SDK callback.
     */
    private void setUserListener() {
        // 设置用户操作监听
        SsjjEVDEVAN.getInstance().setUserListener(new SsjjFNUserListener() {
            @Override
            public void onLoginSucceed(SsjjFNUser user) {
                String msg = "";
                msg += "\n name = " + user.name;
                msg += "\n uid = " + user.uid;
                msg += "\n\n 正在进行登录验证...";
                log(msg);

                String name = user.name;
                String uid = user.uid;
                Log.d(TAG, "setUserListener uid = " + uid);
                // Compares against the suffix of the stored GameInfo uid. For example, with stored
                // "7_abc", mLogined true and an SDK uid "xyz", getUid() gives "abc", the two
                // differ, 40000 is sent and no login message follows. Before onLoginToGame, or
                // when the stored suffix is empty, this check is skipped.
                if (mLogined && !getUid().equals("") && !uid.equals(getUid())) {
                    Message msg1 = mHandler.obtainMessage();
                    msg1.what = 40000;
                    mHandler.dispatchMessage(msg1);
                    return;
                }
                String ext = user.ext;

                // The bundle carries the auth type and a credential string joined with "^^" in the
                // order name, uid, ext, platform tag, as in "name^^uid^^ext^^tag"; a null ext is
                // concatenated as the text "null".
                Bundle data = new Bundle();
                data.putInt("auth", Config_4399sy.AUTH_TYPE);
                data.putString("args", name + "^^" + uid + "^^" + ext + "^^" + FNConfig.fn_platformTag);

                Message msg1 = mHandler.obtainMessage();
                // arg1 values for 20000 across this listener: 0 success with data, 1 failed, 2
                // cancelled, 3 logged out.
                msg1.what = 20000;
                msg1.arg1 = 0;
                msg1.setData(data);
                mHandler.dispatchMessage(msg1);
            }

            @Override
            public void onLoginFailed(String msg) {
                Message msg1 = mHandler.obtainMessage();
                msg1.what = 20000;
                msg1.arg1 = 1;
                mHandler.dispatchMessage(msg1);
            }

            @Override
            public void onLoginCancel() {
                String msg = "登录取消";
                toast(msg);

                Message msg1 = mHandler.obtainMessage();
                msg1.what = 20000;
                msg1.arg1 = 2;
                mHandler.dispatchMessage(msg1);
            }

            @Override
            public void onSwitchUser(SsjjFNUser user) {
                Message msg1 = mHandler.obtainMessage();
                msg1.what = 40000;
                mHandler.dispatchMessage(msg1);
            }

            @Override
            public void onLogout() {
                String msg = "注销成功";
                toast(msg);

                Message msg1 = mHandler.obtainMessage();
                msg1.what = 20000;
                msg1.arg1 = 3;
                mHandler.dispatchMessage(msg1);
            }

            @Override
            public void onLogoutException(String msg) {
                log("注销异常");
            }
        });
    }
    // 登录
    private void _login(Handler handler) {
        mHandler = handler;
        SsjjEVDEVAN.getInstance().login(GameInfo.getCurrentActivity());
    }
    private void _switchUser(Handler handler) {
        // Same as _login, but asks the SDK to switch accounts instead of logging in.
        mHandler = handler;
        SsjjEVDEVAN.getInstance().switchUser(GameInfo.getCurrentActivity());
    }
    /**
     * Does nothing unless init has succeeded and GameInfo reports its check done, so early calls
     * are dropped rather than queued. When mSwitchUser is set, this call runs switchUser once and
     * clears the flag after the SDK call returns.
     */
    public void login(Handler handler) {
        if (mInited && GameInfo.hasCheckDone()) {
            if (mSwitchUser) {
                _switchUser(handler);
                mSwitchUser = false;
            } else {
                _login(handler);
            }
        }
    }
    // 充值
    private void pay(String money) {
        // 参数
        SsjjFNProduct info = new SsjjFNProduct();
        // Builds a single-item order for the given price. The money string is passed through
        // unchanged, with a fixed count of 1 and rate 10, and info.uid takes the suffix from
        // getUid().
        info.uid = getUid();

        // 商品名
        info.productName = "元宝";

        // 商品描述
        info.productDesc = "元宝";

        // 价格
        info.price = money;

        // 商品数量
        info.productCount = "1";

        // 货币兑换比率
        info.rate = 10;

        // 商品ID
        info.productId = "1";

        // 货币名称
        info.coinName = "元宝";

        // 透传参数，在订单回调中返回
        String uid = GameInfo.getUid();
        // Expects the stored uid to contain an underscore. The prefix becomes callbackInfo, so
        // "7_abc" gives callbackInfo "7" while info.uid above is "abc".
        int index = uid.indexOf("_");
        String platformId = uid.substring(0, index);
        info.callbackInfo = platformId;
        // 游戏服务器ID
        info.serverId = GameInfo.getServerId() + "";
        // 角色名
        info.roleName = GameInfo.getPlayerName();
        // 角色ID
        info.roleId = GameInfo.getRoleId();
        // 角色等级
        info.level = GameInfo.getLevel() + "";

        // Pay outcomes are only toasted; unlike login and update, nothing is sent to mHandler.
        SsjjEVDEVAN.getInstance().pay(GameInfo.getCurrentActivity(), info, new SsjjFNPayListener() {
            @Override
            public void onSucceed() {
                toast("订单成功");
            }

            @Override
            public void onFailed(String errorMsg) {
                toast("订单失败 " + errorMsg);
            }

            @Override
            public void onCancel() {
                toast("订单取消 ");
            }
        });
    }
    /**
     * Public purchase entry point; it logs the amount and the current server id before building
     * the order.
     */
    public void charge(String money) {
        Log.d("lkb", "Impl_4399sy charge money = " + money + "server_id = " + GameInfo.getServerId());
        pay(money);
    }
    public boolean hasUserCenter() { return isSurportFunc(SsjjFNTag.FUNC_showUserCenter); }
    public void openUserCenter() { SsjjEVDEVAN.getInstance().showUserCenter(GameInfo.getCurrentActivity()); }
    public String getResourceUrl() { return Config_4399sy.ASSET_INFO_URL; }
    /**
     * Relogin is offered only when the SDK supports switching users, which matches the switchUser
     * path that prepareForRelogin enables.
     */
    public boolean canBackToLogin() {
        return isSurportFunc(SsjjFNTag.FUNC_switchUser);
    }
    /**
     * Only arms the flag; the switch happens on the next login call that passes the init and
     * check-done gate.
     */
    public void prepareForRelogin() { mSwitchUser = true; }
    public String getServerListUrl() {
        // Appends the game's version code as v; version code 12 gives SERVER_LIST_URL followed by
        // "?v=12".
        return Config_4399sy.SERVER_LIST_URL + "?v=" + GameInfo.getVersionCode();
    }
    public void onCreateRole(int server_id, Map<String, String> role) {
        Log.d("A1", "on create role name = " + role.get("name"));
        // Role id, name and server name come from the map and the server id from the argument; a
        // key missing from the map is passed as null.
        SsjjEVDEVAN.getInstance().logCreateRole(role.get("role_id"), role.get("name"), server_id + "", role.get("server_name"));
    }
    public void onLevelChanged(int level) {
        Log.d("A1", "on level changed level = " + level);
        // Reports the new level together with the server id currently held by GameInfo, both
        // converted to strings.
        SsjjEVDEVAN.getInstance().logRoleLevel(level + "", GameInfo.getServerId() + "");
    }
    public void onSelectServer(Map<String, String> role) {
        Log.d("A1", "on select server");
        // Level and player name come from GameInfo. The server id from the map is concatenated
        // into a string, so a missing key is sent as the text "null".
        SsjjEVDEVAN.getInstance().logSelectServer(GameInfo.getLevel() + "", GameInfo.getPlayerName(), role.get("server_id") + "");
    }
    /**
     * Returns everything after the first underscore of the GameInfo uid, so "7_abc" gives "abc"
     * and "7_a_b" gives "a_b". The stored uid must contain an underscore.
     */
    public String getUid() {
        String uid = GameInfo.getUid();
        int index = uid.indexOf("_");
        String platformId = uid.substring(0, index);
        return uid.substring(index + 1);
    }
    public void onLoginToGame(int server_id, Map<String, String> role) {
        // Marks the session as entered, which enables the uid-mismatch check in onLoginSucceed,
        // then reports login completion and role entry to the SDK.
        mLogined = true;
        SsjjEVDEVAN.getInstance().logLoginFinish(getUid());
        SsjjEVDEVAN.getInstance().logEnterGame(role.get("role_id"), role.get("name"), role.get("level"), "" + server_id, role.get("server_name"));
    }
    public String getPlatformId() { return FNConfig.fn_platformId; }
    public String getVersionUpdateUrl() {
        // Appends the game's channel id as the channel_id query parameter of the version-check
        // address.
        return Config_4399sy.VERSION_CHECK_URL + "?channel_id=" + GameInfo.getChannelId();
    }
    private void releaseSDKAndExitApp() {
        // Only asks the SDK to release its resources and logs when it reports completion; the
        // process is not ended here.
        SsjjEVDEVAN.getInstance().exit(new SsjjFNExitListener() {
            @Override
            public void onCompleted() {
                log("SDK释放完资源，游戏可以退出");
            }
        });
    }
    /**
     * With exit true, the activity finishes and the process ends; with false, the game receives
     * 30000 with arg1 0. The platform dialog is used only when the SDK supports it, and cancelling
     * that dialog sends arg1 2.
     */
    public void showExitDialog(final boolean exit) {
        if (isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog)) {
            GameInfo.getCurrentActivity().runOnUiThread(new Thread() {
                @Override
                public void run() {
                    SsjjEVDEVAN.getInstance().showPlatformExitDialog(new SsjjFNExitDialogListener() {
                        @Override
                        public void onExit() {
                            // SDK resources are released before the process is ended or the result
                            // is reported to the game.
                            releaseSDKAndExitApp();
                            if (exit) {
                                GameInfo.getCurrentActivity().finish();
                                System.exit(0);
                            } else {
                                Message msg1 = mHandler.obtainMessage();
                                msg1.what = 30000;
                                msg1.arg1 = 0;
                                mHandler.dispatchMessage(msg1);
                            }
                        }

                        @Override
                        public void onCancel() {
                            Message msg1 = mHandler.obtainMessage();
                            msg1.what = 30000;
                            msg1.arg1 = 2;
                            mHandler.dispatchMessage(msg1);
                        }
                    });
                }
            });
        } else {
            // Without a platform dialog, the choice is applied at once and the SDK is not asked to
            // release resources first.
            if (exit) {
                GameInfo.getCurrentActivity().finish();
                System.exit(0);
            } else {
                Message msg1 = mHandler.obtainMessage();
                msg1.what = 30000;
                msg1.arg1 = 0;
                mHandler.dispatchMessage(msg1);
            }
        }
    }
    /**
     * Intent and activity-result events go to the base class first and then to the SDK.
     */
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SsjjEVDEVAN.getInstance().onNewIntent(intent);
    }
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SsjjEVDEVAN.getInstance().onActivityResult(requestCode, resultCode, data);
    }
    /**
     * The hooks from here through onResume each call the base class, forward to the SDK and log
     * the event name.
     */
    public void onStart() {
        super.onStart();
        SsjjEVDEVAN.getInstance().onStart();
        Log.d(TAG, "onStart");
    }
    public void onRestart() {
        super.onRestart();
        SsjjEVDEVAN.getInstance().onRestart();
        Log.d(TAG, "onRestart");
    }
    public void onStop() {
        super.onStop();
        SsjjEVDEVAN.getInstance().onStop();
        Log.d(TAG, "onStop");
    }
    public void onPause() {
        super.onPause();
        SsjjEVDEVAN.getInstance().onPause();
        Log.d(TAG, "onPause");
    }
    public void onResume() {
        super.onResume();
        SsjjEVDEVAN.getInstance().onResume();
        Log.d(TAG, "onResume");
    }
    public void onDestroy() {
        // Forwards destruction to the SDK and logs it.
        SsjjEVDEVAN.getInstance().onDestroy();
        Log.d(TAG, "onDestroy");
    }
    /**
     * Tags every line of a multi-line message, so "a\nb" becomes two prefixed log lines; a null
     * message is logged as the text "null".
     */
    private void log(String msg) {
        Log.i(TAG, "evdevan: [snxy]: " + (msg == null ? "null" : msg.replace("\n", "\nevdevan: [demo]: ")));
    }

    /**
     * When mDebug is set, the toast is posted to the UI thread, so callers on any thread can use
     * it.
     */
    private void toast(final String msg) {
        if (mDebug) {
            GameInfo.getCurrentActivity().runOnUiThread(new Thread() {
                public void run() {
                    Toast.makeText(GameInfo.getCurrentActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
