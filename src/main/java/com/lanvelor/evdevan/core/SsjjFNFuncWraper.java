/*
 * Dispatches a named extra function with its parameters: getShareUrl, matched ignoring case, is
 * passed on to SsjjFNLogManager with the callback, and any other name is logged and answered with
 * code 1.
 */
package com.lanvelor.evdevan.core;

import android.app.Activity;

final class SsjjFNFuncWraper {

	protected static void invoke(Activity activity, String funcName, SsjjFNParams params, SsjjFNListener call) {
		if("getShareUrl".equalsIgnoreCase(funcName))
			getShareUrl(activity, params, call);
		else {
			String msg = "不支持此方法："+funcName;
			LogUtil.i(msg);
			// call may be null, in which case an unsupported name is only logged.
			if(call != null)
				call.onCallback(1, msg, null);
		}
	}

	private static void getShareUrl(Activity activity, SsjjFNParams params, SsjjFNListener call) {
		String uid 				= params.get("uid");
		String userRole 		= params.get("roleId");
		String userRoleName 	= params.get("roleName");
		String roleLevel 		= params.get("roleLevel");
		String serverId 		= params.get("serverId");
		String serverName 		= params.get("serverName");
		String callbackInfo		= params.get("callbackInfo");

		SsjjFNLogManager.getInstance().getShareUrl(uid, userRole, userRoleName, roleLevel, serverId, serverName, callbackInfo, call);
	}
}
