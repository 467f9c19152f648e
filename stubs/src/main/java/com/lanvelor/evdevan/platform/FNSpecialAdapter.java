package com.lanvelor.evdevan.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvelor.evdevan.core.SsjjFNAdapter;
import com.lanvelor.evdevan.core.SsjjFNSpecialAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the channel SDK's extra calls (FNSpecialApi's), which can't be had. Plain dialogs
 * and views, shown on the UI thread whatever thread calls; answers computed from what is typed or
 * picked. Sign-in goes through the platform adapter that init hands in.
 */
public class FNSpecialAdapter extends SsjjFNSpecialAdapter {
	private static final String[] APIS = { "ucShowVipPage", "qihooRegRealName", "qihooQueryAntiAddiction",
			"momoFeedback", "momoGetUserInfo", "momoGetShareWithUiItent", "momoShareToFeed", "momoShareToFriend",
			"momoGetFriendList", "momoShowUserCenterLogo", "momoHideUserCenterLogo", "momoShowUserCenter", "wxLogin",
			"cwEntryThirdNearbyUser" };
	/** The logo's place for corner 0 to 3. */
	private static final int[] CORNERS = { Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT,
			Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT };

	private Activity mActivity;
	private SsjjFNAdapter mAdapter;
	private ArrayList<MomoUserInfo> mFriends = new ArrayList<MomoUserInfo>();
	private TextView mLogo;

	/** What a text dialog hands on: the text typed, trimmed, or null on Cancel. */
	private interface Typed {
		void onTyped(String text);
	}

	@Override
	public void init(Activity activity, SsjjFNAdapter ssjjFNAdapter) {
		mActivity = activity;
		mAdapter = ssjjFNAdapter;
	}

	@Override
	public boolean isSurportApi(String apiName) {
		return Arrays.asList(APIS).contains(apiName);
	}

	@Override
	public void ucShowVipPage(final Activity activity, final UCShowVipPageListener listener) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setTitle("VIP page").setMessage("VIP page").setPositiveButton("Close", null)
						.setOnDismissListener(new DialogInterface.OnDismissListener() {
							public void onDismiss(DialogInterface dialog) {
								listener.onExitPage();
							}
						}).show();
			}
		});
	}

	@Override
	public void qihooRegRealName(Activity activity, final QihooRegRealNameListener listener) {
		ask(activity, "Real name", false, new Typed() {
			public void onTyped(String text) {
				listener.onCompleted(text);
			}
		});
	}

	@Override
	public void qihooQueryAntiAddiction(final Activity activity, final QihooQueryAntiAddictionListener listener) {
		final String[] results = { "0", "1", "2" };
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setTitle("Anti-addiction").setCancelable(false)
						.setItems(results, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.onCompleted(results[which]);
							}
						}).show();
			}
		});
	}

	@Override
	public void momoFeedback(Activity activity) {
		FNAdapter.showScreen(activity, "Feedback");
	}

	@Override
	public void momoGetUserInfo(final MomoGetUserInfoListener listener) {
		ask(mActivity, "Your name", true, new Typed() {
			public void onTyped(String text) {
				if (text == null || text.length() == 0) {
					listener.onGetInfoFailed();
				} else {
					listener.onGetInfoSuccess(user(text));
				}
			}
		});
	}

	@Override
	public void momoGetUserInfo(final String friendId, final MomoGetUserInfoListener listener) {
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				for (MomoUserInfo friend : mFriends) {
					if (friend.userId.equals(friendId)) {
						listener.onGetInfoSuccess(friend);
						return;
					}
				}
				listener.onGetInfoFailed();
			}
		});
	}

	@Override
	public void momoGetShareWithUiItent(Activity activity, int shareType, String url, String callBackUrl,
			String customData, MomoShareListener listener) {
		share(activity, "shareType=" + shareType + "\nurl=" + url + "\ncallBackUrl=" + callBackUrl + "\ncustomData="
				+ customData, listener);
	}

	@Override
	public void momoShareToFeed(Activity activity, String momoId, File file, String callBackUrl,
			MomoShareListener listener) {
		share(activity, "momoId=" + momoId + "\nfile=" + file + "\ncallBackUrl=" + callBackUrl, listener);
	}

	@Override
	public void momoShareToFriend(Activity activity, String callBackUrl, String hash, String customData,
			MomoShareListener listener) {
		share(activity, "callBackUrl=" + callBackUrl + "\nhash=" + hash + "\ncustomData=" + customData, listener);
	}

	@Override
	public void momoGetFriendList(int type, final MomoFriendListListener listener) {
		ask(mActivity, "Friends (names separated by commas)", true, new Typed() {
			public void onTyped(String text) {
				if (text == null) {
					listener.onFriendListFailed();
					return;
				}
				ArrayList<MomoUserInfo> friends = new ArrayList<MomoUserInfo>();
				for (String name : text.split(",")) {
					if (name.trim().length() > 0)
						friends.add(user(name.trim()));
				}
				mFriends = friends;
				listener.onFriendListSuccess(friends);
			}
		});
	}

	@Override
	public void momoShowUserCenterLogo(final Activity activity, final int corner) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT, CORNERS[corner]);
				if (mLogo == null) {
					mLogo = new TextView(activity);
					mLogo.setText("MOMO");
					mLogo.setTextColor(Color.BLACK);
					mLogo.setBackgroundColor(Color.rgb(255, 170, 40));
					activity.addContentView(mLogo, params);
				} else {
					mLogo.setLayoutParams(params);
				}
				mLogo.setVisibility(TextView.VISIBLE);
			}
		});
	}

	@Override
	public void momoHideUserCenterLogo(Activity activity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (mLogo != null)
					mLogo.setVisibility(TextView.GONE);
			}
		});
	}

	@Override
	public void momoShowUserCenter(Activity activity) {
		FNAdapter.showScreen(activity, "MOMO user center");
	}

	@Override
	public void wxLogin(Activity activity) {
		mAdapter.login(activity);
	}

	@Override
	public void cwEntryThirdNearbyUser(Activity activity) {
		FNAdapter.showScreen(activity, "Nearby users");
	}

	private static MomoUserInfo user(String name) {
		MomoUserInfo user = new MomoUserInfo();
		user.name = name;
		user.userId = "" + FNAdapter.uidOf(name);
		return user;
	}

	private static void ask(final Activity activity, final String title, final boolean withCancel, final Typed typed) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				final EditText field = new EditText(activity);
				AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setView(field)
						.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								typed.onTyped(field.getText().toString().trim());
							}
						});
				if (withCancel) {
					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							typed.onTyped(null);
						}
					});
				}
				builder.show();
			}
		});
	}

	private static void share(final Activity activity, final String values, final MomoShareListener listener) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setTitle("Share").setMessage(values).setCancelable(false)
						.setPositiveButton("Share", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.onShareSuccess();
							}
						}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								listener.onShareCancel();
							}
						}).show();
			}
		});
	}
}
