/*
 * Shared static settings that UnityMainActivity fills and the helper classes read; Log writes
 * debug-level lines with the caller's tag.
 */
package com.selvetor.union.config;

import android.content.Context;
import android.util.Log;

/**
 * 全局配置：UnityMainActivity 写入，各工具类读取。
 */
public class Config {
	public static Context context = null;//UnityMainActivity
	public static String persistentDataPath = "";//主文件路径（以/结尾），写log、下载apk
	public static String url = "";//apk下载地址
	public static String name = "";//apk文件名
	public static String downLocalPath = "";//apk下载后的本地路径
	public static String assetPath = "";//要拷贝的assets路径
	public static String destPath = "";//拷贝目标路径

	public static void Log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
