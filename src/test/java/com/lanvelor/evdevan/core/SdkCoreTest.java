/*
 * Robolectric tests for the SsjjEVDEVAN singleton, run against a local HttpServer that records
 * each request's path and query and answers every path with the current config text. Before each
 * test the SDK's config, log and share URLs are pointed at that server and a plain Activity is
 * built. init waits for the config request and then for the evdevan log to show that the config
 * was handled, and only then sets a user listener. Listener answers are collected as strings in
 * order, and requests are read from a blocking queue with a 5 second limit.
 */
package com.lanvelor.evdevan.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lanvelor.evdevan.core.entity.SsjjFNProduct;
import com.lanvelor.evdevan.core.entity.SsjjFNUser;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNPayListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUserListener;
import com.lanvelor.evdevan.lang.SsjjFNLang;
import com.lanvelor.evdevan.platform.FNAdapter;
import com.lanvelor.evdevan.platform.FNConfig;
import com.selvetor.union.FNSpecialApi;
import com.sun.net.httpserver.HttpServer;
import com.sy4399.snxy.wxapi.WXEntryActivity;
import com.sy4399.snxy.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {
	private final List<String> answers = new ArrayList<String>();
	private final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<String>();
	private String config = "{}";
	private HttpServer server;
	private Activity activity;
	private final SsjjEVDEVAN sdk = SsjjEVDEVAN.getInstance();

	@Before
	public void start() throws Exception {
		// Port 0 lets the system choose a free port, which is read back below to build the base
		// URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// With no query, getRawQuery is null, so a bare request is recorded as "/config?null",
			// as init expects.
			requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery());
			// config is read at request time, so a test that sets it before init controls the
			// answer.
			byte[] body = config.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		SsjjFNConfig.configUrl = base + "/config";
		SsjjFNLogManager.logUrl = base + "/log";
		SsjjFNLogManager.shareUrl = base + "/share";
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stop() {
		server.stop(0);
		// Resets the adapter's static pay answer so later tests start with payments unpaid.
		FNAdapter.setPayAnswersPaid(false);
	}

	private void init() throws Exception {
		sdk.init(activity, new SsjjFNInitListener() {
			public void onSucceed() { answers.add("init ok"); }
			public void onFailed(String msg) { answers.add("init failed " + msg); }
		});
		assertEquals("/config?null", requests.poll(5, TimeUnit.SECONDS));
		// Polls up to 100 times at 20 ms, about 2 s, for the log line showing the config was
		// handled.
		for (int i = 0; i < 100 && !ShadowLog.getLogsForTag("evdevan").toString().contains("config "); i++)
			Thread.sleep(20);
		sdk.setUserListener(new SsjjFNUserListener() {
			public void onLoginSucceed(SsjjFNUser user) { answers.add("login " + user.name + " " + user.uid); }
			public void onLoginFailed(String msg) { answers.add("login failed " + msg); }
			public void onLoginCancel() { answers.add("cancel"); }
			public void onSwitchUser(SsjjFNUser user) { answers.add("switch " + user.name + " " + user.uid); }
			public void onLogout() { answers.add("logout"); }
			public void onLogoutException(String msg) { }
		});
	}

	private final SsjjFNPayListener payListener = new SsjjFNPayListener() {
		public void onSucceed() { answers.add("paid"); }
		public void onFailed(String errorMsg) { answers.add("pay failed " + errorMsg); }
		public void onCancel() { answers.add("pay cancel"); }
	};

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private static void click(int button) {
		dialog().getButton(button).performClick();
		idle();
	}

	private static void type(View view, String text) {
		if (view instanceof EditText)
			((EditText) view).setText(text);
		else if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				type(((ViewGroup) view).getChildAt(i), text);
	}

	private static SsjjFNProduct product(String uid, String price) {
		SsjjFNProduct product = new SsjjFNProduct();
		product.uid = uid;
		product.price = price;
		return product;
	}

	@Test
	public void closedSwitchShowsMaintenanceDialogsAndSendsEvents() throws Exception {
		// Login is closed with a message; pay is closed with a blank one, so the pay dialog shows
		// the SDK's default maintenance text.
		config = "{\"login\":{\"close\":1,\"msg\":\"login is closed\"},\"pay\":{\"close\":1,\"msg\":\"  \"}}";
		init();
		sdk.login(activity);
		assertEquals("login is closed", shadowOf(dialog()).getMessage().toString());
		assertEquals("[init ok]", answers.toString());
		// The failed login answer and the close_login event come only after the dialog's button is
		// clicked.
		click(AlertDialog.BUTTON_POSITIVE);
		String event = requests.poll(5, TimeUnit.SECONDS);
		assertTrue(event, event.startsWith("/log?act=event&platId=1&event=close_login&extra=&onlineState=1"));

		// Pay is refused before the channel is reached, so no FNChannel line is logged.
		sdk.pay(activity, product("123", "6"), payListener);
		assertEquals("亲，系统维护，充值暂时关闭哦~~", shadowOf(dialog()).getMessage().toString());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("[init ok, login failed login is closed, pay failed 亲，系统维护，充值暂时关闭哦~~]", answers.toString());
		assertTrue(requests.poll(5, TimeUnit.SECONDS).contains("event=close_pay"));
		assertTrue(ShadowLog.getLogsForTag("FNChannel").isEmpty());
	}

	@Test
	public void unreadableSwitchLeavesLoginAndPayOpen() throws Exception {
		// An unreadable body clears the close flags set just before, so both switches come back
		// open.
		config = "maintenance";
		SsjjFNConfig.getInstance().login.close = true;
		SsjjFNConfig.getInstance().pay.close = true;
		init();
		assertFalse(SsjjFNConfig.getInstance().isDisabled(1));
		assertFalse(SsjjFNConfig.getInstance().isDisabled(2));
	}

	@Test
	public void initFailsWithoutClientKey() throws Exception {
		String key = FNConfig.CLIENT_KEY;
		FNConfig.CLIENT_KEY = "";
		try {
			init();
		} finally {
			FNConfig.CLIENT_KEY = key;
		}
		assertEquals("[init failed CLIENT_ID or CLIENT_KEY is empty]", answers.toString());
	}

	@Test
	public void loginSwitchAndLogoutThroughTheChannel() throws Exception {
		init();
		sdk.login(activity);
		type(dialog().getWindow().getDecorView(), "alice");
		click(AlertDialog.BUTTON_POSITIVE);
		// switchUser with the same account answers onSwitchUser with the same uid as the login.
		sdk.switchUser(activity);
		type(dialog().getWindow().getDecorView(), "alice");
		click(AlertDialog.BUTTON_POSITIVE);
		sdk.login(activity);
		// Nothing is typed this time, so the empty account is answered as a failed login.
		click(AlertDialog.BUTTON_POSITIVE);
		sdk.login(activity);
		click(AlertDialog.BUTTON_NEGATIVE);
		sdk.logout(activity);
		// The uid is the third word of "login alice <uid>".
		String uid = answers.get(1).split(" ")[2];
		assertEquals("[init ok, login alice " + uid + ", switch alice " + uid + ", login failed empty account, cancel, logout]", answers.toString());
	}

	@Test
	public void payWarnsOnShortUidTrimsPriceAndSkipsNullProduct() throws Exception {
		init();
		// A uid of " a " is too short and gets a toast, yet the price is still trimmed to "6".
		SsjjFNProduct shortUid = product(" a ", " 6 ");
		sdk.pay(activity, shortUid, payListener);
		idle();
		assertEquals(SsjjFNLang.MSG_UID_IS_INVAILID, ShadowToast.getTextOfLatestToast());
		assertEquals("6", shortUid.price);
		SsjjFNProduct noPrice = product("123", null);
		// Before this flag the adapter answers "not paid"; after it, "paid".
		FNAdapter.setPayAnswersPaid(true);
		sdk.pay(activity, noPrice, payListener);
		// A null price is set to "0".
		assertEquals("0", noPrice.price);
		// A null product gets no listener answer and reaches no channel, leaving two FNChannel
		// lines for the two pays.
		sdk.pay(activity, null, payListener);
		idle();
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("[init ok, pay failed not paid, paid]", answers.toString());
		assertEquals(2, ShadowLog.getLogsForTag("FNChannel").size());
	}

	@Test
	public void enterGameIsLoggedWithOnlineState() throws Exception {
		init();
		// onStop makes onlineState 2 in the logged request; in the query a space becomes + and &
		// becomes %26.
		sdk.onStop();
		sdk.logEnterGame("r 1", "hero", "3", "9", "s&1");
		assertEquals("/log?act=enter_game&platId=1&roleId=r+1&roleName=hero&roleLevel=3&serverId=9&serverName=s%261&onlineState=2",
				requests.poll(5, TimeUnit.SECONDS));
		sdk.onStart();
		assertEquals("logEnterGame r 1 hero 3 9 s&1", ShadowLog.getLogsForTag("FNChannel").get(0).msg);
	}

	@Test
	public void extraFunctionsByName() {
		SsjjFNParams params = new SsjjFNParams().put("uid", "123").put("roleId", "r1").put("roleName", "勇者")
				.put("roleLevel", "3").put("serverId", "9").put("serverName", "s1").put("callbackInfo", "cb");
		// Records code, msg and the answer's url, or null when there is no answer.
		SsjjFNListener listener = (code, msg, answer) -> answers.add(code + " " + msg + " " + (answer == null ? null : answer.get("url")));
		sdk.invoke(activity, "GetShareUrl", params, listener);
		sdk.invoke(activity, "share", params, listener);
		// With a null listener nothing is recorded.
		sdk.invoke(activity, "share", params, null);
		// GetShareUrl answers code 0, an empty msg (hence two spaces) and the share URL with the
		// parameters in insertion order, the role name UTF-8 percent-encoded; share answers code 1
		// and no answer.
		assertEquals("[0  " + SsjjFNLogManager.shareUrl + "?platId=1&uid=123&roleId=r1&roleName=%E5%8B%87%E8%80%85&roleLevel=3&serverId=9&serverName=s1&callbackInfo=cb, 1 不支持此方法：share null]",
				answers.toString());
	}

	@Test
	public void specialCallsAnswerThroughTheExtras() throws Exception {
		init();
		FNSpecialApi api = FNSpecialApi.getInstance();
		api.init(activity);
		api.momoGetFriendList();
		// The progress dialog is picked out before the friend list is answered, so it can be
		// checked as closed afterwards.
		Dialog progress = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
		type(dialog().getWindow().getDecorView(), "ann, bob");
		click(AlertDialog.BUTTON_POSITIVE);
		// "ann, bob" is split and trimmed into one name per line.
		assertEquals("ann\nbob\n", shadowOf(dialog()).getMessage().toString());
		assertFalse(progress.isShowing());
		// With no friend list fetched, the user info call only shows a toast.
		api.momoGetUserInfo(null);
		assertEquals("请先获取好友列表资料。", ShadowToast.getTextOfLatestToast());
		api.momoShareToFeed();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weChatEntriesLogTheirIntentAndFinish() {
		// Both WeChat entry activities finish during setup; only the pay entry logs, once, under
		// its own tag.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
		assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
		assertEquals(1, ShadowLog.getLogsForTag("WXPayEntryActivity").size());
	}
}
