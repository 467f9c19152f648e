/*
 * Robolectric tests for GameActivity and its mSdk. They drive the SDK and check the Messages sent
 * to a test Handler as well as the log lines under the tags x1 and FNChannel. Each test starts
 * from a new activity, with GameInfo marked as checked and a uid set. The main looper is drained
 * by hand so that posted work runs before the asserts. Dialogs are answered by typing into their
 * first EditText and clicking a button.
 */
package com.dalralor.x1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dalralor.sdk.Config_4399sy;
import com.dalralor.sdk.Impl_4399sy;
import com.lanvelor.evdevan.core.SsjjEVDEVAN;
import com.lanvelor.evdevan.core.SsjjFNConfig;
import com.lanvelor.evdevan.core.SsjjFNLogManager;
import com.lanvelor.evdevan.platform.FNConfig;
import com.oblevik.union.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class X1FrontTest {
	private final List<String> messages = new ArrayList<String>();
	/**
	 * The handler runs on the main looper, so messages reach the list only when idle() drains it.
	 */
	private final Handler game = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// peekData does not create an empty Bundle, so a message without data is recorded as
			// what/arg1 only, e.g. "10000/0"; with data it adds args and auth.
			messages.add(msg.what + "/" + msg.arg1 + (msg.peekData() == null ? "" : "/" + msg.peekData().getString("args") + "/" + msg.peekData().getInt("auth")));
		}
	};
	private ActivityController<GameActivity> controller;
	private GameActivity activity;
	private Impl_4399sy sdk;

	@Before
	public void start() {
		SsjjFNConfig.configUrl = "http://127.0.0.1:1/";
		SsjjFNConfig.getInstance().login = new SsjjFNConfig.Item();
		// The uid "7_123" is what chargeBuildsProductFromGameUid later expects to see as uid=123
		// and callbackInfo=7.
		GameInfo.setCheckDone(true);
		GameInfo.setUid("7_123");
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		sdk = activity.mSdk;
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first; returns the first EditText in child order, or null.
	 */
	private static EditText findEdit(View view) {
		if (view instanceof EditText)
			return (EditText) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = findEdit(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	private void answerDialog(String account, int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Expects the latest dialog to hold an EditText.
		findEdit(dialog.getWindow().getDecorView()).setText(account);
		dialog.getButton(button).performClick();
		idle();
	}

	private List<String> x1Log() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("x1"))
			lines.add(item.msg);
		return lines;
	}

	@Test
	public void initChecksUpdateAndSends10000() {
		// The first x1 line comes from the activity's own setup, before any checkVersion.
		assertTrue(x1Log().toString(), x1Log().get(0).startsWith("what=10000 arg1=0"));
		sdk.checkVersion(game);
		idle();
		assertEquals("[10000/0]", messages.toString());
		// With no active network, checkVersion still answers 10000/0.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		sdk.checkVersion(game);
		idle();
		assertEquals("[10000/0, 10000/0]", messages.toString());
	}

	@Test
	public void initFailureShowsRestartDialogFromResources() {
		String key = FNConfig.CLIENT_KEY;
		// An empty CLIENT_KEY makes init fail; it is a static, so finally puts it back for the
		// other tests.
		FNConfig.CLIENT_KEY = "";
		try {
			// Cleared so the x1 log holds only the failed activity's lines, which the test expects
			// to be none.
			ShadowLog.reset();
			GameActivity failed = Robolectric.buildActivity(GameActivity.class).setup().get();
			idle();
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			assertEquals(failed.getString(R.string.mlxy_sdk_init_failed), shadowOf(dialog).getMessage().toString());
			assertEquals(failed.getString(R.string.mlxy_restart), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
			assertTrue(x1Log().isEmpty());
		} finally {
			FNConfig.CLIENT_KEY = key;
		}
	}

	@Test
	public void loginAnswersEachOutcome() throws InterruptedException {
		// login is called from another thread and joined, and the dialog it asks for appears only
		// once the main looper is drained.
		Thread gameThread = new Thread(() -> sdk.login(game));
		gameThread.start();
		gameThread.join();
		idle();
		answerDialog("alice", AlertDialog.BUTTON_POSITIVE);
		// A success is recorded as what/arg1/args/auth, e.g. "20000/0/alice^^.../5", and is split
		// at "/".
		String[] parts = messages.get(0).split("/");
		assertEquals("20000", parts[0]);
		assertEquals("0", parts[1]);
		assertEquals("5", parts[3]);
		// args is split at "^^" into four parts: the account, a numeric field, a third part and a
		// fixed last value.
		String[] args = parts[2].split("\\^\\^");
		assertEquals("alice", args[0]);
		assertTrue(args[1].matches("\\d+"));
		assertEquals(4, args.length);
		assertEquals("4399", args[3]);

		sdk.login(game);
		answerDialog("alice", AlertDialog.BUTTON_NEGATIVE);
		sdk.login(game);
		answerDialog("", AlertDialog.BUTTON_POSITIVE);
		SsjjEVDEVAN.getInstance().logout(activity);
		// The outcome is in arg1: 2 for the negative button, 1 for an empty account and 3 for
		// logout.
		assertEquals("20000/2", messages.get(1));
		assertEquals("20000/1", messages.get(2));
		assertEquals("20000/3", messages.get(3));
	}

	@Test
	public void switchIsConsumedOnceAndOtherUidAfterEnterGameIsASwitch() {
		// After prepareForRelogin only the next login answers 40000/0; the one after it is an
		// ordinary 20000/0.
		sdk.prepareForRelogin();
		sdk.login(game);
		answerDialog("bob", AlertDialog.BUTTON_POSITIVE);
		sdk.login(game);
		answerDialog("bob", AlertDialog.BUTTON_POSITIVE);
		assertEquals("40000/0", messages.get(0));
		assertTrue(messages.get(1).startsWith("20000/0/bob^^"));

		Map<String, String> role = new HashMap<String, String>();
		role.put("role_id", "r1");
		role.put("name", "hero");
		role.put("level", "3");
		role.put("server_name", "s1");
		// Once a role has entered the game, logging in with a different account answers 40000/0,
		// and no 20000 message follows.
		sdk.onLoginToGame(2, role);
		sdk.login(game);
		answerDialog("carol", AlertDialog.BUTTON_POSITIVE);
		assertEquals("40000/0", messages.get(2));
		assertEquals(3, messages.size());
	}

	@Test
	public void callsBeforeInitOrCheckAreDropped() {
		// A new SDK object that never ran init, then the live one with its check flag cleared:
		// neither shows a dialog or sends a message.
		new Impl_4399sy().login(game);
		GameInfo.setCheckDone(false);
		sdk.login(game);
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertTrue(messages.isEmpty());
	}

	@Test
	public void chargeBuildsProductFromGameUid() {
		GameInfo.setServerId(9);
		GameInfo.setPlayerName("hero");
		GameInfo.setRoleId("r1");
		GameInfo.setLevel(12);
		// The price " 6 " is trimmed to 6, and uid=123 and callbackInfo=7 come from the uid
		// "7_123" set in start.
		sdk.charge(" 6 ");
		String pay = ShadowLog.getLogsForTag("FNChannel").get(0).msg;
		assertTrue(pay, pay.startsWith("pay uid=123, productName=元宝, price=6, productCount=1, rate=10, productId=1, callbackInfo=7, serverId=9, roleId=r1, roleName=hero, level=12"));
	}

	@Test
	public void screensUrlsAndIds() {
		assertTrue(sdk.hasUserCenter());
		assertTrue(sdk.canBackToLogin());
		sdk.openUserCenter();
		assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
		GameInfo.setChannelId(33);
		// The server list URL gets "?v=1" and the update URL gets the channel id as a query.
		assertEquals(Config_4399sy.SERVER_LIST_URL + "?v=1", sdk.getServerListUrl());
		assertEquals(Config_4399sy.VERSION_CHECK_URL + "?channel_id=33", sdk.getVersionUpdateUrl());
		assertEquals(Config_4399sy.ASSET_INFO_URL, sdk.getResourceUrl());
		assertEquals("1", sdk.getPlatformId());
		assertEquals("123", sdk.getUid());
	}

	@Test
	public void gameEventsReachTheSdk() {
		Map<String, String> role = new HashMap<String, String>();
		role.put("role_id", "r1");
		role.put("name", "hero");
		role.put("server_id", "4");
		role.put("server_name", "s1");
		role.put("level", "2");
		GameInfo.setLevel(2);
		GameInfo.setPlayerName("hero");
		GameInfo.setServerId(4);
		sdk.onCreateRole(4, role);
		sdk.onLevelChanged(5);
		sdk.onSelectServer(role);
		sdk.onLoginToGame(4, role);
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FNChannel"))
			lines.add(item.msg);
		// The FNChannel lines come in call order; onSelectServer also adds logLoginFinish with the
		// uid 123.
		assertEquals("[logCreateRole r1 hero 4 s1, logRoleLevel 5 4, logSelectServer 2 hero 4, logLoginFinish 123, logEnterGame r1 hero 2 4 s1]", lines.toString());
	}

	@Test
	public void exitDialogAnswersExitAndCancel() {
		sdk.showExitDialog(false);
		idle();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		sdk.showExitDialog(false);
		idle();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		List<String> log = x1Log();
		assertEquals("what=30000 arg1=2 data=null", log.get(1));
		assertEquals("what=30000 arg1=0 data=null", log.get(2));
	}

	@Test
	public void lifecycleReachesTheSdk() {
		// pause and stop set onlineState to 2; restart, start and resume set it back to 1.
		controller.pause().stop();
		assertEquals(2, SsjjFNLogManager.getInstance().onlineState);
		controller.restart().start().resume();
		assertEquals(1, SsjjFNLogManager.getInstance().onlineState);
	}
}
