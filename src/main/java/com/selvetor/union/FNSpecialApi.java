/*
 * Wraps the shared SsjjFNSpecial instance behind one lazily created singleton that supplies a
 * stored Activity to each platform-specific call. Call init first, because every other method
 * reads mActivity for the underlying call, dialogs or toasts. Most request methods open a progress
 * dialog that cannot be cancelled, then pass a listener whose callbacks show the result in an
 * AlertDialog or Toast and dismiss that progress dialog. The friend-list callback also stores a
 * user id in momoOtherUid.
 */
package com.selvetor.union;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.lanvelor.evdevan.core.SsjjFNSpecial;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.MomoFriendListListener;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.MomoGetUserInfoListener;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.MomoShareListener;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.MomoUserInfo;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.QihooQueryAntiAddictionListener;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.QihooRegRealNameListener;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter.UCShowVipPageListener;

import java.io.File;
import java.util.ArrayList;

public class FNSpecialApi {
	
	/**
	 * Created by the first getInstance call and returned by every later one.
	 */
	private static FNSpecialApi mInstance = null;
	
	/**
	 * Stays null until init runs, and every forwarding method passes it to the wrapped call or
	 * uses it as the dialog and toast context.
	 */
	private Activity mActivity = null;
	
	/**
	 * Overwritten for each entry of a successful friend list, so it ends up holding the userId of
	 * the last entry; an empty list leaves the previous value in place.
	 */
	private String momoOtherUid;
	
	private FNSpecialApi (){
		
	}
	
	public static FNSpecialApi getInstance(){
		if(mInstance == null)
			mInstance = new FNSpecialApi();
		return mInstance;
	}
	
	/**
	 * A later call replaces the Activity for future calls only; dialogs already shown keep the
	 * context they were built with.
	 */
	public void init(Activity activity){
		mActivity = activity;
	}
	
	public void qihooRegRealName() {
		SsjjFNSpecial.getInstance().qihooRegRealName(mActivity, new QihooRegRealNameListener() {

			@Override
			public void onCompleted(String result) {

			}
		});
	}

	public void qihooQueryAntiAddiction() {
		SsjjFNSpecial.getInstance().qihooQueryAntiAddiction(mActivity, new QihooQueryAntiAddictionListener() {

			@Override
			public void onCompleted(String result) {
				// The result is matched as the strings "0", "1" and "2"; equals is called on the
				// literal, so a null result matches no branch instead of throwing.
				if ("0".equals(result)) {
				} else if ("1".equals(result)) {
				} else if ("2".equals(result)) {
				}
			}
		});
	}

	/**
	 * UC VIP页面
	 */
	public void ucShowVipPage() {
		SsjjFNSpecial.getInstance().ucShowVipPage(mActivity, new UCShowVipPageListener() {

			@Override
			public void onFailed() {
			}

			@Override
			public void onExitPage() {
			}
		});
	}

	/**
	 * MOMO获取好友列表
	 */
	public void momoGetFriendList() {
		// Indeterminate and not cancelable, so the user cannot close it with Back; each listener
		// callback must dismiss it, or it stays on screen.
		final ProgressDialog dialog = ProgressDialog.show(mActivity, "朋友信息", "正在获取朋友信息，请稍后...", true, false);
		int authType = 0;
		SsjjFNSpecial.getInstance().momoGetFriendList(authType, new MomoFriendListListener() {

			@Override
			public void onFriendListSuccess(ArrayList<MomoUserInfo> list) {
				// Builds one name per line, so friends named A and B give the message "A\nB\n".
				StringBuffer sb = new StringBuffer();
				for (MomoUserInfo userInfo : list) {
					sb.append(userInfo.name).append("\n");
					momoOtherUid = userInfo.userId;
				}
				// The result dialog is shown before the progress dialog is dismissed, so the
				// progress dialog never disappears before the result is on screen.
				new AlertDialog.Builder(mActivity).setTitle("朋友资料").setMessage(sb.toString()).show();
				dialog.dismiss();
			}

			@Override
			public void onFriendListFailed() {
				// Failure only closes the progress dialog and shows no message, unlike the
				// user-info failure paths.
				dialog.dismiss();
			}
		});
	}

	/**
	 * MOMO个人信息
	 */
	public void momoGetUserInfo() {
		final ProgressDialog dialog = ProgressDialog.show(mActivity, "信息", "正在获取信息，请稍后...", true, false);
		// This overload asks for the current user's own profile and needs no id.
		SsjjFNSpecial.getInstance().momoGetUserInfo(new MomoGetUserInfoListener() {

			@Override
			public void onGetInfoSuccess(MomoUserInfo userInfo) {
				// The message is whatever MomoUserInfo.toString returns.
				new AlertDialog.Builder(mActivity).setTitle("个人资料").setMessage(userInfo.toString()).show();
				dialog.dismiss();
			}

			@Override
			public void onGetInfoFailed() {
				Toast.makeText(mActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
	}

	/**
	 * MOMO他人信息
	 */
	public void momoGetUserInfo(String otherUserId) {
		// A null id shows a toast and sends no request, so no progress dialog is opened; an empty
		// string still goes through.
		if (otherUserId == null) {
			Toast.makeText(mActivity, "请先获取好友列表资料。", Toast.LENGTH_SHORT).show();
		} else {
			final ProgressDialog dialog = ProgressDialog.show(mActivity, "信息", "正在获取信息，请稍后...", true, false);
			SsjjFNSpecial.getInstance().momoGetUserInfo(otherUserId, new MomoGetUserInfoListener() {

				@Override
				public void onGetInfoSuccess(MomoUserInfo userInfo) {
					new AlertDialog.Builder(mActivity).setTitle("他人资料").setMessage(userInfo.toString()).show();
					dialog.dismiss();
				}

				@Override
				public void onGetInfoFailed() {
					Toast.makeText(mActivity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
					dialog.dismiss();
				}
			});
		}
	}

	/**
	 * MOMO分享
	 */
	public void momoGetShareWithUiItent() {
		final ProgressDialog dialog = ProgressDialog.show(mActivity, "分享", "正在分享，请稍后...", true, false);
		int mode = 2;
		String msg = "分享内容";
		String localImage = "/mnt/sdcard/test.png";
		String ext = "U678";
		// Each of the three outcomes shows its own toast and then dismisses the shared progress
		// dialog.
		SsjjFNSpecial.getInstance().momoGetShareWithUiItent(mActivity, mode, msg, localImage, ext,
				new MomoShareListener() {

					@Override
					public void onShareSuccess() {
						Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
						dialog.dismiss();
					}

					@Override
					public void onShareFailed() {
						Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
						dialog.dismiss();
					}

					@Override
					public void onShareCancel() {
						Toast.makeText(mActivity, "分享取消", Toast.LENGTH_SHORT).show();
						dialog.dismiss();
					}
				});
	}

	/**
	 * MOMO分享到留言板
	 */
	public void momoShareToFeed() {
		final ProgressDialog dialog = ProgressDialog.show(mActivity, "分享到留言板", "正在分享，请稍后...", true, false);
		String content = "分享内容";
		// A null File is passed, so this call supplies only the text content and ext.
		File image = null;
		String ext = "U678";
		SsjjFNSpecial.getInstance().momoShareToFeed(mActivity, content, image, ext, new MomoShareListener() {

			@Override
			public void onShareSuccess() {
				Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}

			@Override
			public void onShareFailed() {
				Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}

			@Override
			public void onShareCancel() {
				Toast.makeText(mActivity, "分享取消", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
	}

	/**
	 * MOMO分享到好友
	 */
	public void momoShareToFriend() {
		final ProgressDialog dialog = ProgressDialog.show(mActivity, "分享到好友", "正在分享，请稍后...", true, false);
		String userId = "";
		String content = "分享内容";
		String ext = "U678";
		// The callbacks repeat the toast-and-dismiss pattern of the other share methods.
		SsjjFNSpecial.getInstance().momoShareToFriend(mActivity, userId, content, ext, new MomoShareListener() {

			@Override
			public void onShareSuccess() {
				Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}

			@Override
			public void onShareFailed() {
				Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}

			@Override
			public void onShareCancel() {
				Toast.makeText(mActivity, "分享取消", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
	}

	/**
	 * MOMO意见反馈
	 */
	public void momoFeedback() {
		// Forwards straight to the wrapped instance with no listener, so no outcome is reported
		// back here.
		SsjjFNSpecial.getInstance().momoFeedback(mActivity);
	}

	/**
	 * MOMO显示userCenter悬浮球
	 */
	public void momoShowUserCenterLogo() {
		int gravity = 2;
		// The gravity value is passed through unchanged.
		SsjjFNSpecial.getInstance().momoShowUserCenterLogo(mActivity, gravity);
	}

	/**
	 * MOMO隐藏userCenter悬浮球
	 */
	public void momoHideUserCenterLogo() {
		SsjjFNSpecial.getInstance().momoHideUserCenterLogo(mActivity);
	}

	/**
	 * MOMO传入userCenter
	 */
	public void momoShowUserCenter() {
		SsjjFNSpecial.getInstance().momoShowUserCenter(mActivity);
	}
	
	/**
	 * 腾讯微信登录接口
	 */
	public void tengxunWxLogin(){
		// Like the other methods from here to the end, this only forwards mActivity and handles no
		// result.
		SsjjFNSpecial.getInstance().wxLogin(mActivity);
	}
	
	/**
	 * 畅玩附近的人接口
	 */
	public void cwNearbyUser(){
		SsjjFNSpecial.getInstance().cwEntryThirdNearbyUser(mActivity);
	}

}
