/*
 * Fixed texts shown by the SDK, kept under the locale named by TAG.
 */
package com.lanvelor.evdevan.lang;

/**
 * The SDK's texts in its one language.
 */
public class SsjjFNLang {
	public static final String TAG = "zh_CN";
	public static final String MSG_UID_IS_INVAILID = "uid不合法，请检查传入的uid";
}
