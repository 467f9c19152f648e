/*
 * Offers the game one process-wide entry for the channel-specific extras that SsjjFNAdapter does
 * not cover. Every method passes its arguments unchanged to a single SsjjFNSpecialAdapterImpl,
 * which the constructor pairs with a new FNSpecialAdapter. Results come back only through the
 * listener each call takes, never as return values. init is run from SsjjEVDEVAN.init and gives
 * the wrapper both the activity and the main channel adapter.
 */
package com.lanvelor.evdevan.core;

import android.app.Activity;

import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.MomoFriendListListener;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.MomoGetUserInfoListener;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.MomoShareListener;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.QihooQueryAntiAddictionListener;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.QihooRegRealNameListener;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.UCShowVipPageListener;
import com.lanvelor.evdevan.platform.FNSpecialAdapter;

import java.io.File;

/**
 * The game's entry for a channel's extra calls, forwarded through one SsjjFNSpecialAdapterImpl
 * around the channel's extras adapter.
 */
public class SsjjFNSpecial {

	private static SsjjFNSpecial mInstance = null;

	private final SsjjFNSpecialAdapterImpl mAdapterImpl = new SsjjFNSpecialAdapterImpl();

	private SsjjFNSpecial() {
		mAdapterImpl.setAdapter(new FNSpecialAdapter());
	}

	/**
	 * Lazily created and synchronized, so SsjjEVDEVAN.init and a direct caller on another thread
	 * still share one instance and one wrapper.
	 */
	public static synchronized SsjjFNSpecial getInstance() {
		if (mInstance == null)
			mInstance = new SsjjFNSpecial();
		return mInstance;
	}

	/**
	 * Started by SsjjEVDEVAN.init with its activity and the channel's platform adapter.
	 */
	public void init(Activity activity, SsjjFNAdapter ssjjFNAdapter) {
		mAdapterImpl.init(activity, ssjjFNAdapter);
	}

	public void ucShowVipPage(Activity activity, UCShowVipPageListener listener) {
		mAdapterImpl.ucShowVipPage(activity, listener);
	}

	public void qihooRegRealName(Activity activity, QihooRegRealNameListener listener) {
		mAdapterImpl.qihooRegRealName(activity, listener);
	}

	public void qihooQueryAntiAddiction(Activity activity, QihooQueryAntiAddictionListener listener) {
		mAdapterImpl.qihooQueryAntiAddiction(activity, listener);
	}

	public void momoFeedback(Activity activity) {
		mAdapterImpl.momoFeedback(activity);
	}

	/**
	 * Two overloads exist: this one passes no id, while the next adds a friendId. Both answer
	 * through MomoGetUserInfoListener, with a MomoUserInfo or a failure.
	 */
	public void momoGetUserInfo(MomoGetUserInfoListener listener) {
		mAdapterImpl.momoGetUserInfo(listener);
	}

	public void momoGetUserInfo(String friendId, MomoGetUserInfoListener listener) {
		mAdapterImpl.momoGetUserInfo(friendId, listener);
	}

	/**
	 * shareType, url and the callback URL reach the adapter untouched; this layer neither checks
	 * nor encodes them.
	 */
	public void momoGetShareWithUiItent(Activity activity, int shareType, String url, String callBackUrl,
			String customData, MomoShareListener listener) {
		mAdapterImpl.momoGetShareWithUiItent(activity, shareType, url, callBackUrl, customData, listener);
	}

	public void momoShareToFeed(Activity activity, String momoId, File file, String callBackUrl,
			MomoShareListener listener) {
		mAdapterImpl.momoShareToFeed(activity, momoId, file, callBackUrl, listener);
	}

	public void momoShareToFriend(Activity activity, String callBackUrl, String hash, String customData,
			MomoShareListener listener) {
		mAdapterImpl.momoShareToFriend(activity, callBackUrl, hash, customData, listener);
	}

	public void momoGetFriendList(int type, MomoFriendListListener listener) {
		mAdapterImpl.momoGetFriendList(type, listener);
	}

	/**
	 * corner goes to the adapter as given, and no range is checked here.
	 */
	public void momoShowUserCenterLogo(Activity activity, int corner) {
		mAdapterImpl.momoShowUserCenterLogo(activity, corner);
	}

	public void momoHideUserCenterLogo(Activity activity) {
		mAdapterImpl.momoHideUserCenterLogo(activity);
	}

	public void momoShowUserCenter(Activity activity) {
		mAdapterImpl.momoShowUserCenter(activity);
	}

	public void wxLogin(Activity activity) {
		mAdapterImpl.wxLogin(activity);
	}

	public void cwEntryThirdNearbyUser(Activity activity) {
		mAdapterImpl.cwEntryThirdNearbyUser(activity);
	}
}
