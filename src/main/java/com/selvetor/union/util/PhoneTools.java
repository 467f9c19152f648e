/*
 * Static helpers that report device facts and send messages back to Unity; every callback goes to
 * the one game object named by UNITY_OBJECT. Each device getter asks a system service or a Build
 * field on every call and keeps no state. copyFileOrFolder walks an asset path recursively and
 * adds the size of each copied chunk to the static currentCount. Nothing here resets that counter,
 * so a caller polling it sees a running total across all copies.
 */
package com.selvetor.union.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.selvetor.union.config.Config;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 与Unity通信及读取手机信息的工具类。
 */
public class PhoneTools {
	// Unity 中接收消息的游戏对象名
	public static final String UNITY_OBJECT = "AndroidManager";

	// 已拷贝的字节数，getCurrentCount 轮询此值
	public static long currentCount = 0;

	/**
	 * 回调Unity：调用 UNITY_OBJECT 上名为 method 的方法，参数为 msg。
	 */
	public static void CBUnity(String method, String msg) {
		UnityPlayer.UnitySendMessage(UNITY_OBJECT, method, msg);
	}

	public static String getDeviceID(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	public static String getIMSI(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSubscriberId();
	}

	//运营商名称
	public static String getOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSimOperatorName();
	}

	//分辨率，宽*高（像素）
	public static String getWeithAndHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels + "*" + dm.heightPixels;
	}

	//可用内存，字节
	public static String getMemory(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		// availMem is a long byte count, returned as its decimal text.
		return String.valueOf(mi.availMem);
	}

	public static String getOSVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getPhoneBrand() {
		return Build.BRAND;
	}

	public static String getPhoneType() {
		return Build.MODEL;
	}

	public static String getOSName() {
		return "Android";
	}

	/**
	 * 拷贝assets下的文件或整个文件夹到 destPath，每拷贝一个字节 currentCount 加一。
	 */
	public static void copyFileOrFolder(String assetPath, String destPath) {
		AssetManager assets = Config.context.getAssets();
		try {
			// list gives an empty array for a plain file, which is how a file is told apart from a
			// folder; an empty folder takes the file branch too.
			String[] names = assets.list(assetPath);
			if (names != null && names.length > 0) {//文件夹
				for (String name : names) {
					// Child paths are joined with "/" on both sides, so asset a/b is copied to
					// destPath/b, mirroring the asset tree.
					copyFileOrFolder(assetPath + "/" + name, destPath + "/" + name);
				}
				return;
			}
			// FileOutputStream does not create directories, so the missing parent folders are made
			// first.
			new File(destPath).getParentFile().mkdirs();
			InputStream in = assets.open(assetPath);
			OutputStream out = new FileOutputStream(destPath);
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
				// Grows by the bytes read in this pass, up to 8192 at a time.
				currentCount += n;
			}
			out.close();
			in.close();
		} catch (IOException e) {
			// Each recursive call catches its own failure, so a file that cannot be copied is only
			// logged and its siblings are still copied; the caller gets no error.
			Config.Log("PhoneTools", "copy failed, " + assetPath + ", " + e);
		}
	}
}
