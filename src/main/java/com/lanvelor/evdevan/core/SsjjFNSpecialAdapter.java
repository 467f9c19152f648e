/*
 * Lists, as abstract methods, the extras a channel's special adapter must implement. It also
 * declares the listener interfaces and the MomoUserInfo type those calls report through. No method
 * returns a value except isSurportApi. An implementation therefore answers through the listener it
 * is given, calling the method for success, failure or cancel.
 */
package com.lanvelor.evdevan.core;

import android.app.Activity;

import java.io.File;
import java.util.ArrayList;

/**
 * A channel's extra calls beyond SsjjFNAdapter, with the listeners they answer through.
 */
public abstract class SsjjFNSpecialAdapter {

	public interface UCShowVipPageListener {
		void onFailed();

		void onExitPage();
	}

	public interface QihooRegRealNameListener {
		void onCompleted(String result);
	}

	public interface QihooQueryAntiAddictionListener {
		void onCompleted(String result);
	}

	public interface MomoGetUserInfoListener {
		void onGetInfoSuccess(MomoUserInfo userInfo);

		void onGetInfoFailed();
	}

	public interface MomoFriendListListener {
		void onFriendListSuccess(ArrayList<MomoUserInfo> list);

		void onFriendListFailed();
	}

	public interface MomoShareListener {
		void onShareSuccess();

		void onShareFailed();

		void onShareCancel();
	}

	/**
	 * Fields are public and unset until assigned, so either may be null.
	 */
	public static class MomoUserInfo {
		public String name;
		public String userId;

		@Override
		public String toString() {
			// Puts each field on its own line, e.g. name "a" and userId "7" give "name=a" then
			// "userId=7"; an unset field prints as "null".
			return "name=" + name + "\nuserId=" + userId;
		}
	}

	/**
	 * Receives the main channel adapter as well as the activity; SsjjFNSpecial.init passes both on
	 * from SsjjEVDEVAN.init.
	 */
	public abstract void init(Activity activity, SsjjFNAdapter ssjjFNAdapter);

	/**
	 * The only method here with a result; its name-based check parallels
	 * SsjjFNAdapter.isSurportFunc.
	 */
	public abstract boolean isSurportApi(String apiName);

	public abstract void ucShowVipPage(Activity activity, UCShowVipPageListener listener);

	public abstract void qihooRegRealName(Activity activity, QihooRegRealNameListener listener);

	public abstract void qihooQueryAntiAddiction(Activity activity, QihooQueryAntiAddictionListener listener);

	public abstract void momoFeedback(Activity activity);

	public abstract void momoGetUserInfo(MomoGetUserInfoListener listener);

	public abstract void momoGetUserInfo(String friendId, MomoGetUserInfoListener listener);

	public abstract void momoGetShareWithUiItent(Activity activity, int shareType, String url, String callBackUrl,
			String customData, MomoShareListener listener);

	public abstract void momoShareToFeed(Activity activity, String momoId, File file, String callBackUrl,
			MomoShareListener listener);

	public abstract void momoShareToFriend(Activity activity, String callBackUrl, String hash, String customData,
			MomoShareListener listener);

	public abstract void momoGetFriendList(int type, MomoFriendListListener listener);

	public abstract void momoShowUserCenterLogo(Activity activity, int corner);

	public abstract void momoHideUserCenterLogo(Activity activity);

	public abstract void momoShowUserCenter(Activity activity);

	public abstract void wxLogin(Activity activity);

	public abstract void cwEntryThirdNearbyUser(Activity activity);
}
