/*
 * Wraps another SsjjFNSpecialAdapter and forwards each platform-specific call (UC, Qihoo, Momo,
 * WeChat login, nearby user) to it. The wrapped adapter sits in one field set through setAdapter,
 * and until that call every forwarding method does nothing and isSurportApi reports false. Apart
 * from init and isSurportApi, each method writes its own name through LogUtil.i before forwarding,
 * so the log shows which special API was reached. Listeners are passed on unchanged and never
 * invoked here, so with no adapter set a caller waiting on a listener gets no callback.
 */
package com.lanvelor.evdevan.core;

import android.app.Activity;

import java.io.File;

class SsjjFNSpecialAdapterImpl extends SsjjFNSpecialAdapter {
	
	/**
	 * Null until setAdapter runs; every method below checks it before forwarding.
	 */
	private SsjjFNSpecialAdapter mAdapter = null;
	
	/**
	 * May be called again to replace the target, or with null to turn all forwarding back off.
	 */
	protected void setAdapter(SsjjFNSpecialAdapter adapter){
		this.mAdapter = adapter;
	}

	@Override
	public void init(Activity activity, SsjjFNAdapter ssjjFNAdapter) {
		// Unlike the other forwarding methods, no log line is written here.
		if(mAdapter != null) {
			mAdapter.init(activity, ssjjFNAdapter);
		}
	}

	@Override
	public boolean isSurportApi(String apiName) {
		// With no wrapped adapter, no special API counts as supported, so callers can check this
		// before calling methods that would otherwise silently do nothing.
		if(mAdapter == null) {
			return false;
		}else {
			return mAdapter.isSurportApi(apiName);
		}
	}
	
	@Override
	public void ucShowVipPage(Activity activity, UCShowVipPageListener listener) {
		if(mAdapter != null) {
			LogUtil.i("ucShowVipPage");
			mAdapter.ucShowVipPage(activity, listener);
		}
	}

	@Override
	public void qihooRegRealName(Activity activity, QihooRegRealNameListener listener) {
		if(mAdapter != null) {
			LogUtil.i("qihooRegRealName");
			mAdapter.qihooRegRealName(activity, listener);
		}
	}

	@Override
	public void qihooQueryAntiAddiction(Activity activity, QihooQueryAntiAddictionListener listener) {
		if(mAdapter != null) {
			LogUtil.i("qihooQueryAntiAddiction");
			mAdapter.qihooQueryAntiAddiction(activity, listener);
		}
	}

	@Override
	public void momoFeedback(Activity activity) {
		if(mAdapter != null) {
			LogUtil.i("momoFeedback");
			mAdapter.momoFeedback(activity);
		}
	}

	@Override
	public void momoGetUserInfo(MomoGetUserInfoListener listener) {
		if(mAdapter != null) {
			LogUtil.i("momoGetUserInfo");
			mAdapter.momoGetUserInfo(listener);
		}
	}

	@Override
	public void momoGetUserInfo(String friendId, MomoGetUserInfoListener listener) {
		if(mAdapter != null) {
			// Only this overload puts an argument in the log: friend id "123" logs
			// "momoGetUserInfo, 123".
			LogUtil.i("momoGetUserInfo, " + friendId);
			mAdapter.momoGetUserInfo(friendId, listener);
		}
	}

	@Override
	public void momoGetShareWithUiItent(Activity activity, int shareType, String url, String callBackUrl, String customData,
			MomoShareListener listener) {
		if(mAdapter != null) {
			LogUtil.i("momoGetShareWithUiItent");
			mAdapter.momoGetShareWithUiItent(activity, shareType, url, callBackUrl, customData, listener);
		}
	}

	@Override
	public void momoShareToFeed(Activity activity, String momoId, File file, String callBackUrl, MomoShareListener listener) {
		if(mAdapter != null) {
			LogUtil.i("momoShareToFeed");
			mAdapter.momoShareToFeed(activity, momoId, file, callBackUrl, listener);
		}
	}

	@Override
	public void momoShareToFriend(Activity activity, String callBackUrl, String hash, String customData, MomoShareListener listener) {
		if(mAdapter != null) {
			LogUtil.i("momoShareToFriend");
			mAdapter.momoShareToFriend(activity, callBackUrl, hash, customData, listener);
		}
	}

	@Override
	public void momoGetFriendList(int type, MomoFriendListListener listener) {
		if(mAdapter != null) {
			LogUtil.i("momoGetFriendList");
			mAdapter.momoGetFriendList(type, listener);
		}
	}

	@Override
	public void momoShowUserCenterLogo(Activity activity, int corner) {
		if(mAdapter != null) {
			LogUtil.i("momoShowUserCenterLogo");
			mAdapter.momoShowUserCenterLogo(activity, corner);
		}
	}

	@Override
	public void momoHideUserCenterLogo(Activity activity) {
		if(mAdapter != null) {
			LogUtil.i("momoHideUserCenterLogo");
			mAdapter.momoHideUserCenterLogo(activity);
		}
	}

	@Override
	public void momoShowUserCenter(Activity activity) {
		if(mAdapter != null) {
			LogUtil.i("momoShowUserCenter");
			mAdapter.momoShowUserCenter(activity);
		}
	}

	@Override
	public void wxLogin(Activity activity) {
		if(mAdapter != null) {
			LogUtil.i("wxLogin");
			mAdapter.wxLogin(activity);
		}
	}

	@Override
	public void cwEntryThirdNearbyUser(Activity activity) {
		// Same pattern as the rest: log, then forward, with nothing returned to the caller.
		if(mAdapter != null) {
			LogUtil.i("cwEntryThirdNearbyUser");
			mAdapter.cwEntryThirdNearbyUser(activity);
		}
	}
}
