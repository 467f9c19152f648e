/*
 * Acts as the Unity host activity, bridging calls from game script to the platform SDK singleton
 * and to device services. Results go back to Unity through PhoneTools.CBUnity as a callback name
 * plus a string payload. onCreate sets up, in order, the static Config context, crash handling,
 * SDK init and user listener, a device-info report and voice. Login state sits in mUid, mIsLogin
 * and mIsSwitchUser, which the SDK user listener writes and pay and switchUser read. Most
 * Unity-facing calls are posted to the UI thread before touching the SDK, and each overridden
 * lifecycle callback after onCreate is forwarded to the SDK after the superclass call.
 */
package com.selvetor.union;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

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
import com.unity3d.player.UnityPlayerActivity;
import com.selvetor.union.config.Config;
import com.selvetor.union.config.CrashCaughtHandler;
import com.selvetor.union.config.IUnityCallBackJava;
import com.selvetor.union.download.DownLoadManager;
import com.selvetor.union.message.EventManager;
import com.selvetor.union.update.UpdateApkManager;
import com.selvetor.union.util.PhoneTools;
import com.selvetor.union.voice.IatVoice;

import java.io.File;
import java.io.IOException;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class UnityMainActivity extends UnityPlayerActivity {
	/**
	 * Holds this activity so anonymous listeners and helper calls can reach it; onCreate also
	 * publishes it to the static Config.context, which therefore points at whichever instance ran
	 * onCreate last.
	 */
	private UnityMainActivity _context = null;
	/**
	 * 1 after onLoginSucceed or onSwitchUser; 0 at start and after onLogout. onLogoutException
	 * leaves it unchanged. switchUser reads it to choose between switching and a fresh login.
	 */
	private int mIsLogin = 0;
	/**
	 * Holds the text "true" or "false" so it can be joined straight into the login payload; it
	 * stays null until the first login or switch callback.
	 */
	private String mIsSwitchUser;//用于判断是否是打开游戏后，登陆前就已经切换到该用户
	/**
	 * Reused by showTip, so repeated tips change the text of one Toast instead of creating a new
	 * one each time.
	 */
	private Toast mToast;
	
	@SuppressLint("SdCardPath")
	public static String SAVE_PATH = "/sdcard/";//SD卡路径
	public static String SERVER_ID = "";//服务器id
	
	private DownLoadManager mDownLoadManager;//下载管理类
	/**
	 * Set from the SDK user on login or switch, or directly through SetUid; pay copies its value
	 * at the moment its runnable runs.
	 */
	private String mUid;//Unity内部使用uid
	//语音
	private IatVoice mIatVoice;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		//系统级别的待机处理 锁屏、后台开启后,不执行待机
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);

		_context = this;
		Config.context = _context;
		mDownLoadManager = new DownLoadManager();		
		CrashCaughtHandler.getInstance().init(_context);
		
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}				
		});
		
		// StartEVDEVAN runs init first and then registers the user listener. Login callbacks only
		// reach Unity once setUserListener has run.
		StartEVDEVAN();
		
		// Pushes the full device description to Unity once at startup; the single-value getters
		// further down report the same fields one at a time.
		GetDeviceInfo();
		
		initVoice();//初始化语音
	}
	
	public void setUnityCallBackJava(IUnityCallBackJava kCallBackJava) {
		
	}

	/**
	 * Public so Unity can rerun the same init-then-listener sequence; each call hands the SDK new
	 * listener objects.
	 */
	public void StartEVDEVAN(){
		initEVDEVAN();
		setUserListener();
	}
	
	/**
	 * Asks the SDK whether a feature tag from SsjjFNTag is supported; the show, hide, logout and
	 * switch wrappers skip the SDK call entirely when it answers false.
	 */
	private boolean isSurportFunc(String func) {
		return SsjjEVDEVAN.getInstance().isSurportFunc(func);
	}
	
	/**初始化SDK
	 */
	private void initEVDEVAN(){
		// On success the version check starts before Unity is told InitFNSDKOKTip; on failure
		// Unity gets InitEVDEVANFailTip and no update check runs.
		SsjjEVDEVAN.getInstance().init(this, new SsjjFNInitListener() {
			@Override
			public void onSucceed() {
				checkUpdate();
				PhoneTools.CBUnity("InitFNSDKOKTip", "");
			}
			@Override
			public void onFailed(String msg) {
				PhoneTools.CBUnity("InitEVDEVANFailTip", "");
			}
		});

	}

	private void setUserListener(){
		// Every login outcome reaches Unity under the same name, LoginResult: success and switch
		// send a five-field string, failure and cancel send "0", so Unity tells them apart by that
		// marker.
		SsjjEVDEVAN.getInstance().setUserListener(new SsjjFNUserListener() {
			/**
			 * 登录成功
			 * @param user  SsjjFNUser对象
			 */
			@Override
			public void onLoginSucceed(SsjjFNUser user) {
				mUid = user.uid;
				mIsLogin = 1;
				mIsSwitchUser = "false";//用于判断是否是打开游戏后，登陆前就已经切换到该用户
				//拼装登录信息回传Unity
				String  loginInfo = user.name+"|"+user.uid+"|"+user.ext+"|"+mIsSwitchUser+"|"+FNConfig.fn_platformTag;
				PhoneTools.CBUnity("LoginResult", loginInfo);
			}
			
			@Override
			public void onLoginFailed( String msg) {
				PhoneTools.CBUnity("LoginResult", "0");
			}
	
			@Override
			public void onLoginCancel() {
				PhoneTools.CBUnity("LoginResult", "0");
			}
	
			@Override
			public void onSwitchUser(SsjjFNUser user) {
				mUid = user.uid;
				mIsLogin = 1;
				mIsSwitchUser = "true";//用于判断是否是打开游戏后，登陆前就已经切换到该用户
				//拼装登录信息回传Unity
				String  loginInfo = user.name+"|"+user.uid+"|"+user.ext+"|"+mIsSwitchUser+"|"+FNConfig.fn_platformTag;
				PhoneTools.CBUnity("LoginResult", loginInfo);				
			}
	
			@Override
			public void onLogout() {
				// Resets only the flag; mUid keeps the last user's id until the next login, switch
				// or SetUid.
				mIsLogin = 0;
				PhoneTools.CBUnity("FNLogout", "");
			}
			
	
			@Override
			public void onLogoutException( String msg) {
				// Sends the same FNLogout message as a normal logout but leaves mIsLogin and mUid
				// as they were.
				PhoneTools.CBUnity("FNLogout", "");
			}
		});
	}
	
	/**
	 * Lets Unity override the uid that later pay calls use; the next login or switch callback
	 * overwrites it again.
	 */
	public void SetUid(String uid){
		mUid = uid;
	}
	
	/**
	 * Returns 1 after any successful login or switch, otherwise 0; a logout sets it back to 0.
	 */
	public int IsLogin(){
		return mIsLogin;
	}
	/**登录
	 */
	public void login() {
		// Runs on the caller's thread, unlike the log and UI wrappers below; switchUser may also
		// reach it from inside a UI-thread runnable.
		SsjjEVDEVAN.getInstance().login(UnityMainActivity.this);
	}
	
	//登录完成后调用次方法
	public void LogLoginFinish(final String uid){
		// Posting keeps the SDK call on the main thread even when Unity calls in from its own
		// thread; the parameters are final so the runnable can capture them.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjEVDEVAN.getInstance().logLoginFinish(uid);
			}
		});
	}
	
	//需要选服信息调用此方法
	/**记录选择的服务器
	* @param roleLevel 游戏内角色等级
	* @param userName 当前用户昵称
	* @param serverId 游戏内服务器id
	*/
	public void LogSelectServer(final String roleLevel, final String userName, final String serverId){
		// Same UI-thread posting as LogLoginFinish; all three values are passed through unchanged
		// as strings.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjEVDEVAN.getInstance().logSelectServer(roleLevel, userName, serverId);
			}
		});
	}
	
	//选完服进入创角时调用此方法
		/**玩家创建角色时调用
		* @param roleId 角色id
		* @param roleName 角色名
		* @param serverId 游戏内服务器id
		* @param serverName 游戏内服务器名
		*/
	public void LogCreateRole(final String roleId, final String roleName, final String serverId, final String serverName){
		// Posted to the UI thread like the other log calls; the SDK receives the ids and names
		// exactly as Unity sent them.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjEVDEVAN.getInstance().logCreateRole( roleId,roleName,serverId,serverName);
			}
		});
	}
	
	/**玩家进入游戏时调用
	* @param roleId 角色id
	* @param roleName 角色名
	* @param roleLevel 游戏内角色等级
	* @param serverId 游戏内服务器id
	* @param serverName 游戏内服务器名
	*/
	public void LogEnterGame(final String roleId, final String roleName, final String roleLevel, final String serverId, final String serverName){
		// Same posting pattern; roleLevel arrives as a string, matching LogSelectServer and
		// LogRoleLevel.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjEVDEVAN.getInstance().logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
			}
		});
	}
	
	/**角色等级改变时调用
	* @param roleLevel 游戏内角色等级
	* @param serverId 游戏内服务器id
	*/
	public void LogRoleLevel(final String roleLevel, final String serverId){
		// Posted like the other log calls; Unity is expected to call this on each level change.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SsjjEVDEVAN.getInstance().logRoleLevel(roleLevel, serverId);
			}
		});
	}
	
	/**这个方法调用需谨慎加try,catch
	 * @param productName  商品名
	 * @param productDesc  商品描述
	 * @param price        商品价格
	 * @param productCount 商品数量
	 * @param rate		             兑换比率 1元宝=100货币，则该参数为100
	 * @param productId    平台上商品id，如果平台上没有商品Id则参数无效
	 * @param coinName     游戏货币名
	 * @param callbackInfo 透传信息，会在callback中原样返回
	 * @param serverId 选区服务器id（SDK给的默认值=1）（网游特有） 单机网游都需要传入！
	 * @param roleName 角色名（网游特有） 单机网游都需要传入！
	 * @param roleId 角色id（网游特有）  单机网游都需要传入！
	 * @param level 角色等级（网游特有） 单机网游都需要传入！
	 */
	public void pay(final String productName, final String productDesc, final String price, final String productCount, final int rate, final String productId, final String coinName, final String callbackInfo, final String serverId, final String roleName, final String roleId, final String level){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The product is built inside the runnable, so mUid is read when the runnable
				// runs, not when pay was called; a login callback in between changes which uid is
				// sent.
				SsjjFNProduct info = new SsjjFNProduct();
				
				info.uid = mUid;//uid：用户ID 这个参数不能为空！！！
				//productName：商品名，不能空！！！将显示在支付界面中。
				info.productName = productName;
				//productDesc：商品描述，会显示在log里，会透传给cp,不要含中文符号和特殊字符
				info.productDesc = productDesc;
				//price：商品价格，可以为0。单位是元
				info.price = price;
				//productCount：商品数量
				info.productCount = productCount;
				//rate：兑换比率 1游戏币=100货币，则该参数为100，此字段百分币专用(ios默认为100)
				info.rate = rate;
				//productId：平台上商品id，如果平台上没有商品id则参数无效
				info.productId = productId;
				//coinName：游戏币名，如：龙币，如果为0则传null值即可,将显示在支付界面中。
				info.coinName = coinName;
				//callbackInfo：透传信息，会在callback中原样返回
				info.callbackInfo = callbackInfo;
				//区部分字段网游时候是必需填写的。单机游戏可以当0处理即可
				//serverId：选区服务器id（SDK给的默认值=1）（网游特有）
				info.serverId = serverId;
				//roleName：角色名（网游特有）
				info.roleName = roleName;
				//roleId：角色id（网游特有）
				info.roleId = roleId;
				//level：角色等级（网游特有）
				info.level = level;
				
				// None of the three pay callbacks messages Unity, so Unity gets no success,
				// failure or cancel result through this path.
				SsjjEVDEVAN.getInstance().pay(UnityMainActivity.this, info,
						new SsjjFNPayListener() {
							@Override
							public void onSucceed() {
								//这里只做支付成功提示，不对订单造成任何影响
							}
							
							@Override
							public void onFailed(String errorMsg) {
								//支付失败回调
							}
							
							@Override
							public void onCancel() {
								//支付取消回调
							}
						});
			
		  }
		});	
	}
	
	/**显示BBS界面
	 */
	public void showBBS(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The support check runs inside the runnable, on the UI thread; when unsupported,
				// nothing is shown and Unity is not told.
				if (isSurportFunc(SsjjFNTag.FUNC_showBBS)) {//不支持则外面自己做相关处理
					SsjjEVDEVAN.getInstance().showBBS(UnityMainActivity.this);
				}

			}
		});		
	}
	
	/**
	 * 展示用户中心界面
	 */
	public void showUserCenter() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isSurportFunc(SsjjFNTag.FUNC_showUserCenter)) {//不支持则外面自己做相关处理
					SsjjEVDEVAN.getInstance().showUserCenter(UnityMainActivity.this);
				}
			}
		});

	}
	
	/**
	 * 展示游戏中心界面
	 */
	public void showGameCenter() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isSurportFunc(SsjjFNTag.FUNC_showGameCenter)) {//不支持则外面自己做相关处理
					SsjjEVDEVAN.getInstance().showGameCenter(UnityMainActivity.this);
				}
			}
		});

	}
	
	/**
	 * 显示currentActivity页面显示浮标
	 */
	public void showFloatBar() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Same pattern as showBBS: check and show both happen on the UI thread.
				if (isSurportFunc(SsjjFNTag.FUNC_showFloatBar)) {//不支持则外面自己做相关处理
					SsjjEVDEVAN.getInstance().showFloatBar(UnityMainActivity.this);
				}				
			}
		});
	}
	
	/**
	 * 隐藏浮标
	 */
	public void hideFloatBar() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isSurportFunc(SsjjFNTag.FUNC_hideFloatBar)) {//不支持则外面自己做相关处理
					SsjjEVDEVAN.getInstance().hideFloatBar(UnityMainActivity.this);
				}
			}
		});

	}
	
	public void logout(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// When logout is supported, the result reaches Unity later through onLogout or
				// onLogoutException as FNLogout.
				if (isSurportFunc(SsjjFNTag.FUNC_logout)) {//不支持则外面自己做相关处理
					SsjjEVDEVAN.getInstance().logout(UnityMainActivity.this);
				}
			}
		});
	}
	
	public void switchUser() {
		// Not logged in: go straight to login. Logged in: prefer the SDK switch, fall back to
		// logout (whose onLogout sends FNLogout), and log in directly only when neither is
		// supported. This flag check runs on the caller's thread, before posting.
		if(mIsLogin == 1)
		{
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (isSurportFunc(SsjjFNTag.FUNC_switchUser)) {//不支持则外面自己做相关处理
						SsjjEVDEVAN.getInstance().switchUser(UnityMainActivity.this);
					}else if (isSurportFunc(SsjjFNTag.FUNC_logout)) {//不支持则外面自己做相关处理
						SsjjEVDEVAN.getInstance().logout(UnityMainActivity.this);
					}else{
						login();
					}
				}
			});
			
		}else{
			login();
		}
	}
	/**
	 * 释放平台资源信息
	 */
	public void releaseSDKAndExitApp() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The activity finishes only from onCompleted, so closing waits until the SDK
				// reports its resources released.
				SsjjEVDEVAN.getInstance().exit( new SsjjFNExitListener() {
					@Override
					public void onCompleted() {
						//SDK释放资源完成
						finish();
					}
				});
			}
		});

	}
	
	/**
	 * 显示退出对话框
	 */
	public void showExitDialog() {		
		// This check runs on the caller's thread; when the platform has no exit dialog, Unity
		// receives exitSDKCB and handles exit itself.
		if(isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog)){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SsjjEVDEVAN.getInstance().showPlatformExitDialog(new SsjjFNExitDialogListener() {					
						@Override
						public void onExit() {
							// Confirming exit goes through releaseSDKAndExitApp, which posts again
							// to the UI thread before calling exit.
							releaseSDKAndExitApp();
						}			
						@Override
						public void onCancel() {
						}
					});
				}
			});	
		}else {
			PhoneTools.CBUnity("exitSDKCB", "");
		}
	}
	
	public void checkUpdate()
	{
		// Passes the shared field listener, so every update check reports through the same
		// callbacks.
		SsjjEVDEVAN.getInstance().checkAndUpdateVersion(this, mSsjjFNUpdateListener);
	}

	/**
	 * Only two outcomes act: a network error opens system settings, and cancelling a forced update
	 * releases the SDK and finishes the activity; the other callbacks return without doing
	 * anything.
	 */
	public SsjjFNUpdateListener mSsjjFNUpdateListener = new SsjjFNUpdateListener() {
		@Override
		public void onNetWorkError() {
			gotoNetworkSetting();
		}
		@Override
		public void onForceUpdateLoading() {
		}
		@Override
		public void onNormalUpdateLoading() {
			
		}
		@Override
		public void onCancelForceUpdate() {
			// 用户强制更新时点击取消按钮的回调, 这里直接退出游戏
			releaseSDKAndExitApp();
		}
		@Override
		public void onCancelNormalUpdate() {
			// 用户普通更新时点击取消按钮的回调

		}
		@Override
		public void onCheckVersionFailure() {
			// SDK检测更新失败,若不需要功能,可以不做处理
		}
		@Override
		public void onNotNewVersion() {
			// 没有新的版本, 继续游戏
		}
		@Override
		public void onNotSDCard() {
			// 没有sdcard卡
		}
		@Override
		public void onException(String errorMsg) {

		}
	};
	
	public void GetDeviceInfo()
	{
		// Joins nine fields with | in fixed order: device id, operator, network type, MAC,
		// resolution, OS version, brand, model, OS name. Example: with no active network the third
		// field is empty, giving id|op||mac|....
		String deviceID = PhoneTools.getDeviceID(_context);
		String operator = PhoneTools.getOperator(_context);
		String netWorkType = "";
		ConnectivityManager connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active connection; the type then
		// stays an empty string.
		if (info != null) {
			netWorkType = info.getTypeName();
		}

		WifiManager wifiManager = (WifiManager) _context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String macAddress = wifiInfo.getMacAddress();
		String wAndH = PhoneTools.getWeithAndHeight(_context);//分辨率
		String osVersion = PhoneTools.getOSVersion();
		String phoneBrand = PhoneTools.getPhoneBrand();//品牌
		String phoneType = PhoneTools.getPhoneType();//型号
		String osName = PhoneTools.getOSName();
		String deviceInfo = deviceID + "|" + operator + "|" + netWorkType + "|" + macAddress + "|" + wAndH + "|" + osVersion
				+ "|" + phoneBrand + "|" + phoneType+ "|" + osName;
		
		PhoneTools.CBUnity("ReceiveDeviceInfo", deviceInfo);
	}

	/**
	 * Each getter below reads one value and sends it to Unity under its own callback name instead
	 * of returning it; getMacAddress is the only one that returns its string directly.
	 */
	public void getDeviceID() {
		String deviceID = PhoneTools.getDeviceID(_context);
		PhoneTools.CBUnity("ReceiveDeviceID", deviceID);
	}

	public void getIMSI() {
		String imsi = PhoneTools.getIMSI(_context);
		PhoneTools.CBUnity("ReceiveIMSI", imsi);
	}

	public void getOperator() {
		String operator = PhoneTools.getOperator(_context);
		PhoneTools.CBUnity("ReceiveOperator", operator);
	}
	
	public void getNetWorkType() {
		String netWorkType = "";
		ConnectivityManager connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null) {
			netWorkType = info.getTypeName();
		}
		// Reported under GetNetWorkType rather than a Receive... name, and empty when there is no
		// active network.
		PhoneTools.CBUnity("GetNetWorkType", netWorkType);
	}

	public String getMacAddress() {
		WifiManager wifiManager = (WifiManager) _context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		return wifiInfo.getMacAddress();
	}

	public void getWeithAndHeight() {
		String wAndH = PhoneTools.getWeithAndHeight(_context);
		PhoneTools.CBUnity("ReceiveWeithAndHeight", wAndH);
	}
	
	public void sdCardPath() {
		String sdState = Environment.getExternalStorageState();
		// Any state other than mounted yields an empty path; mounted yields SAVE_PATH, which is
		// either the default or the value set by receiveBasePath.
		if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
			PhoneTools.CBUnity("ReceiveSdCardPath", "");
		} else {
			PhoneTools.CBUnity("ReceiveSdCardPath", SAVE_PATH);
		}
	}
	public void getMemory() {
		String mem = PhoneTools.getMemory(_context);
		PhoneTools.CBUnity("ReceiveMemory", mem);
	}
	public void getOSVersion() {
		String osVersion = PhoneTools.getOSVersion();
		PhoneTools.CBUnity("ReceiveOSVersion", osVersion);
	}

	public void getPhoneBrand() {
		String phoneBrand = PhoneTools.getPhoneBrand();
		PhoneTools.CBUnity("ReceivePhoneBrand", phoneBrand);
	}

	public void receiveBasePath(String basePath)
	{
		// Example: "/data/game" becomes "/data/game/"; a path already ending in / gets a second
		// slash.
		SAVE_PATH = basePath + "/";
	}

	public void getPhoneType() {
		String phoneType = PhoneTools.getPhoneType();
		PhoneTools.CBUnity("ReceivePhoneType", phoneType);
	}
	
	public void getOSName()
	{
		String osName = PhoneTools.getOSName();
		PhoneTools.CBUnity("ReceiveOSName", osName);
	}

	// 跳转网络设置
	public void gotoNetworkSetting() {
		// Above API 10 the general settings screen opens; on API 10 and below the wireless
		// settings screen opens.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			startActivity(new Intent(Settings.ACTION_SETTINGS));
		} else {
			startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		}
	}

	// 重启进程
	public void reStart() {
		Config.Log("Unity", "reStart needRestart1");
		Intent i = new Intent(this.getApplicationContext(), UnityMainActivity.class);
		Config.Log("Unity", "reStart needRestart2 " + i);
		PendingIntent restartIntent = PendingIntent.getActivity(_context, 0, i, Intent.FLAG_ACTIVITY_NEW_TASK);
		Config.Log("Unity", "reStart needRestart3 " + restartIntent);
		AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		// The alarm fires 1500 ms after now on wall-clock time (RTC does not wake the device) and
		// relaunches this activity, after finish() below has closed the current one.
		mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1500, restartIntent);
		Config.Log("Unity", "reStart needRestart4 " + restartIntent);

		finish();
	}
	
	// 显示短提示
	private void toast(final String str) {
		// The Thread object is used only as a Runnable; its run() executes on the UI thread and no
		// new thread is started.
		this.runOnUiThread(new Thread() {
			public void run() {
				Toast.makeText(UnityMainActivity.this, str, Toast.LENGTH_SHORT).show();
			}
		});
	}

	//异步下载文件
	public void loadFileAsync(String uri, String oksign) {	
		// The third argument is fixed to the string "1" for every download started here.
		mDownLoadManager.startDownload(uri, oksign, String.valueOf(1));
	}
	
	//分享文本
	public void shareText(String title, String description){		
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, description);
		startActivity(Intent.createChooser(intent, title));
	}
	
	//分享图标
	public void shareIcon(String title, String description, String apkUrl){		
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		// The URL is appended with no separator, so description and link run together unless the
		// description ends with a space.
		intent.putExtra(Intent.EXTRA_TEXT, description + apkUrl);
		startActivity(Intent.createChooser(intent, title));
	}
	
	//分享图片
	public void shareImage(String path, String title, String description, String apkUrl){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, description + apkUrl);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		startActivity(Intent.createChooser(intent, title));
	}
	
	//消息推送初始化
	public void openMessage(String content)
	{
		// The preferences file is named after the package, and MODE_PRIVATE keeps it private.
		// commit() is synchronous, so the content and login time are saved before
		// EventManager.openMessage runs.
		SharedPreferences.Editor sharedata = getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE).edit();
		sharedata.putString("content", content);
		sharedata.putLong("loginTime", System.currentTimeMillis());
		sharedata.commit();
		EventManager.openMessage(this);
	}
	//设置主文件路径，用于写log,升级apk
	public void SetLogPath(String logPath)
	{
		// Stored with a trailing slash, the same pattern as receiveBasePath.
		Config.persistentDataPath = logPath + "/";
	}

	public void UpdateApk(String url,String name)
	{
		// Stored in Config statics before the manager is created; the manager itself takes no
		// arguments from this method.
		Config.url = url;
		Config.name = name;
		//执行异步操作
		_context.runOnUiThread(new Runnable()
		{  
	       @Override  
	       public void run() 
	       {
	    	   UpdateApkManager mgr = new UpdateApkManager();
	    	   mgr.checkUpdate();    		  
	       }
		});
	}
	
	public void setupApk()
	{
		// Reads the target from Config.downLocalPath; when no file exists there the method returns
		// without telling Unity.
		File apkfile = new File(Config.downLocalPath );
		if (!apkfile.exists()) 
		{
			return;
		} 
		else
		{

			Intent i = new Intent(Intent.ACTION_VIEW); 
			i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
					"application/vnd.android.package-archive");
			_context.startActivity(i);	
		}		
	}
	
	public void initVoice()
	{
		mIatVoice = new IatVoice();
		// Called from onCreate; stopTalk, startToRecordVoice, playRecordVoice and
		// releaseSoundResource check mIatVoice for null and do nothing without it.
		mIatVoice.onCreate(this);
	}
	// 停止录音
	public void stopTalk() throws IOException {
		if (mIatVoice != null) {
			mIatVoice.stopTalk();
		}
	}
	// 开始录音
	public void startToRecordVoice() {
		if (mIatVoice != null) {
			mIatVoice.StartToRecordVoice();
		}
	}
	// 播放录音
	public void playRecordVoice(String path) {
		if (mIatVoice != null) {
			mIatVoice.playMusic(path);
		}
	}
	//释放录音时候产生的资源
	public void releaseSoundResource(){
		if (mIatVoice != null) {
			mIatVoice.ReleaseSoundResource();
		}
	}
	public void getVoicePath(){
		PhoneTools.CBUnity("GetTalkDir", mIatVoice.voiceDir);
	}
	// 显示提示
	public void showTip(final String str) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Created once with the first text; later calls reuse it, and setText replaces the
				// message before show.
				if (mToast == null) {
					mToast = Toast.makeText(UnityMainActivity.this, str, Toast.LENGTH_SHORT);
				}
				mToast.setText(str);
				mToast.show();
			}
		});
	}
	
	/**
	 * 拷贝assets目录下的文件到目标路径
	 */
	public void copyFile(final String assetPath,final String destPath)
	{
		// The paths are also stored in Config statics; the posted copy uses its own call's paths,
		// so a second call made before the first runnable runs does not change the first copy.
		Config.assetPath = assetPath;
		Config.destPath = destPath;
		_context.runOnUiThread(new Runnable()
		{  
	       @Override  
	       public void run() 
	       {
	    	   PhoneTools.copyFileOrFolder(assetPath, destPath);
	       }
		});
	}
	
	/**
	 * 获取拷贝进度，以字节为单位
	 */
	public long getCurrentCount(){
		// Reads the static PhoneTools.currentCount, so it reflects whichever copy last updated
		// that counter.
		return PhoneTools.currentCount;
	}
	/**
	*******************************SDK生命周期*****************************************
	*/
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The superclass runs first and the SDK second in this and each forwarded callback below.
		SsjjEVDEVAN.getInstance().onNewIntent(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so results of activities started through this activity also reach the SDK.
		SsjjEVDEVAN.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		SsjjEVDEVAN.getInstance().onStart();
	}
	
	@Override
	protected void onResume() {	
		super.onResume();
		SsjjEVDEVAN.getInstance().onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		SsjjEVDEVAN.getInstance().onStop();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		SsjjEVDEVAN.getInstance().onRestart();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		SsjjEVDEVAN.getInstance().onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();		
		// The voice helper is released after the SDK, and only if initVoice created it.
		SsjjEVDEVAN.getInstance().onDestroy();
		//语音
		if (mIatVoice != null) {
			mIatVoice.onDestroy();
		}
	}


}
