/*
 * Exercises UnityMainActivity under Robolectric by calling its Unity-facing methods and reading
 * back what it reports. Every answer to Unity is expected as a log line under the tag "Unity" in
 * the form object.method(argument), which last() parses. Tests start a fresh activity with
 * launch(), drive dialogs with answerDialog(), make calls from a background thread with
 * fromUnityThread() and wait for answers that come from other threads with waitFor(). Several
 * tests change static state such as FNConfig.CLIENT_KEY, SAVE_PATH, Config paths,
 * PhoneTools.currentCount and the default uncaught exception handler; only the key and the handler
 * are put back in finally blocks.
 */
package com.selvetor.union;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import com.lanvelor.evdevan.core.SsjjFNLogManager;
import com.lanvelor.evdevan.platform.FNAdapter;
import com.lanvelor.evdevan.platform.FNConfig;
import com.selvetor.union.config.Config;
import com.selvetor.union.util.PhoneTools;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UnityMainActivityTest {
	/**
	 * A fresh folder for each test, removed afterwards; downloads, copies and crash logs are
	 * written under it.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Joins every message logged under tag, one per line; used for contains checks and as the
	 * failure text in waitFor.
	 */
	private static String logs(String tag) {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			sb.append(item.msg).append('\n');
		return sb.toString();
	}

	/** The message of the last call of method on Unity, or null. */
	private static String last(String method) {
		// Keeps the last matching line, so a repeated answer reports its newest argument; for a
		// line made of the prefix, 0 and a closing parenthesis it returns "0", the final character
		// being dropped as the parenthesis.
		String prefix = PhoneTools.UNITY_OBJECT + "." + method + "(", found = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			if (item.msg.startsWith(prefix))
				found = item.msg.substring(prefix.length(), item.msg.length() - 1);
		return found;
	}

	private static void waitFor(String method) throws InterruptedException {
		// Polls up to 200 times at 25 ms, about five seconds, since downloads answer from another
		// thread; then runs queued UI work and fails with the whole Unity log if the answer never
		// came.
		for (int i = 0; i < 200 && last(method) == null; i++)
			Thread.sleep(25);
		ShadowLooper.idleMainLooper();
		assertNotNull(logs("Unity"), last(method));
	}

	private static UnityMainActivity launch() {
		// setup() drives create, start and resume, so start-up messages to Unity are already
		// logged when this returns.
		return Robolectric.buildActivity(UnityMainActivity.class).setup().get();
	}

	/** Calls as Unity does, from its own thread, then lets the UI thread run what it was handed. */
	private static void fromUnityThread(Runnable call) throws InterruptedException {
		Thread unity = new Thread(call);
		unity.start();
		// join makes the call finish before the looper is idled, so anything it posted to the main
		// thread is already queued and then run.
		unity.join();
		ShadowLooper.idleMainLooper();
	}

	private static void answerDialog(String account, int button) {
		// Expects the latest alert dialog to have a single EditText as its view; the typed text
		// becomes the account, the clicked button chooses login or cancel, and the looper then
		// runs what the click posted.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(account);
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startUpTellsUnity() {
		launch();
		// A successful start is expected to send InitFNSDKOKTip with an empty argument and device
		// info of nine fields; split with -1 keeps empty trailing fields, so the count stays nine
		// even when the last values are blank.
		assertEquals("", last("InitFNSDKOKTip"));
		assertEquals(9, last("ReceiveDeviceInfo").split("\\|", -1).length);
		// A blank client key must make start-up fail; the static key is saved and restored in
		// finally because every later launch in this JVM reads it.
		String key = FNConfig.CLIENT_KEY;
		FNConfig.CLIENT_KEY = "";
		try {
			// Clearing the log makes last() see only the second launch, so the missing OK tip
			// shows the failed start sent none.
			ShadowLog.clear();
			launch();
			assertEquals("", last("InitEVDEVANFailTip"));
			assertNull(last("InitFNSDKOKTip"));
		} finally {
			FNConfig.CLIENT_KEY = key;
		}
	}

	@Test
	public void gettersAnswerFromDevice() {
		UnityMainActivity a = launch();
		ShadowTelephonyManager tm = shadowOf(a.getSystemService(TelephonyManager.class));
		tm.setDeviceId("dev-1");
		tm.setSubscriberId("imsi-1");
		tm.setSimOperatorName("op-1");
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		mi.availMem = 123456;
		shadowOf(a.getSystemService(ActivityManager.class)).setMemoryInfo(mi);
		// Each getter answers through its own Unity method; the answers are joined with | below so
		// one assertion compares them all with the values given to the shadows.
		a.getDeviceID(); a.getIMSI(); a.getOperator(); a.getMemory(); a.getWeithAndHeight();
		a.getOSVersion(); a.getPhoneBrand(); a.getPhoneType(); a.getOSName();
		DisplayMetrics dm = a.getResources().getDisplayMetrics();
		assertEquals("dev-1|imsi-1|op-1|123456|" + dm.widthPixels + "*" + dm.heightPixels + "|" + Build.VERSION.RELEASE + "|"
				+ Build.BRAND + "|" + Build.MODEL + "|Android",
				last("ReceiveDeviceID") + "|" + last("ReceiveIMSI") + "|" + last("ReceiveOperator") + "|" + last("ReceiveMemory") + "|"
				+ last("ReceiveWeithAndHeight") + "|" + last("ReceiveOSVersion") + "|" + last("ReceivePhoneBrand") + "|"
				+ last("ReceivePhoneType") + "|" + last("ReceiveOSName"));

		// With no active network the third device-info field is expected empty while the device ID
		// stays first.
		shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		a.GetDeviceInfo();
		String[] fields = last("ReceiveDeviceInfo").split("\\|", -1);
		assertEquals(9, fields.length);
		assertEquals("dev-1", fields[0]);
		assertEquals("", fields[2]);

		// Mounted storage makes sdCardPath answer the base path with a trailing slash; unmounted
		// storage makes it answer an empty string.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		a.receiveBasePath(tmp.getRoot().getPath());
		a.sdCardPath();
		assertEquals(tmp.getRoot().getPath() + "/", last("ReceiveSdCardPath"));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		a.sdCardPath();
		assertEquals("", last("ReceiveSdCardPath"));
	}

	@Test
	public void loginSwitchCancelLogout() throws InterruptedException {
		UnityMainActivity a = launch();
		// The first login comes from a non-UI thread as Unity makes it; the dialog it posts
		// appears only after fromUnityThread idles the looper.
		fromUnityThread(a::login);
		answerDialog("ann", DialogInterface.BUTTON_POSITIVE);
		// A confirmed login is expected as account, a number, a token_ value, a switch flag and a
		// fixed last field; the flag is false for a first login and true when switchUser replaced
		// a logged-in user.
		assertTrue(last("LoginResult"), last("LoginResult").matches("ann\\|\\d+\\|token_\\w+\\|false\\|4399"));
		a.switchUser();
		answerDialog("bob", DialogInterface.BUTTON_POSITIVE);
		assertTrue(last("LoginResult"), last("LoginResult").matches("bob\\|\\d+\\|token_\\w+\\|true\\|4399"));
		// Cancelling answers 0 instead of a login record.
		a.login();
		answerDialog("", DialogInterface.BUTTON_NEGATIVE);
		assertEquals("0", last("LoginResult"));
		// After logout Unity gets an empty FNLogout and IsLogin returns 0, so the next switchUser
		// acts as a first login and reports false.
		a.logout();
		assertEquals("", last("FNLogout"));
		assertEquals(0, a.IsLogin());
		fromUnityThread(a::switchUser);
		answerDialog("cy", DialogInterface.BUTTON_POSITIVE);
		assertTrue(last("LoginResult"), last("LoginResult").startsWith("cy|") && last("LoginResult").endsWith("|false|4399"));
	}

	@Test
	public void logsPayAndScreensReachChannel() {
		UnityMainActivity a = launch();
		a.LogLoginFinish("u1");
		a.LogSelectServer("3", "ann", "s1");
		a.LogCreateRole("r1", "Role", "s1", "S1");
		a.LogEnterGame("r1", "Role", "3", "s1", "S1");
		a.LogRoleLevel("4", "s1");
		// Each call must appear with its arguments under FNChannel and by method name alone under
		// evdevan: "logRoleLevel 4 s1" is checked whole and as "logRoleLevel".
		for (String call : new String[] { "logLoginFinish u1", "logSelectServer 3 ann s1", "logCreateRole r1 Role s1 S1",
				"logEnterGame r1 Role 3 s1 S1", "logRoleLevel 4 s1" }) {
			assertTrue(call, logs("FNChannel").contains(call));
			assertTrue(call, logs("evdevan").contains(call.substring(0, call.indexOf(' '))));
		}

		FNAdapter.setPayAnswersPaid(false);
		a.SetUid("u100");
		// The channel line is expected to carry the uid given to SetUid and the price trimmed from
		// " 6 " to 6, while the "desc" and "coin" arguments do not appear in it.
		a.pay("Gem", "desc", " 6 ", "1", 10, "p1", "coin", "cb", "s1", "Role", "r1", "3");
		assertTrue(logs("FNChannel").contains("pay uid=u100, productName=Gem, price=6, productCount=1, rate=10, productId=p1, "
				+ "callbackInfo=cb, serverId=s1, roleId=r1, roleName=Role, level=3"));

		// Each screen call is expected to open an alert dialog with that screen's title.
		a.showBBS();
		assertEquals("BBS", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		a.showUserCenter();
		assertEquals("User center", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		a.showGameCenter();
		assertEquals("Game center", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// The float bar is found by its text "SDK", and the first match is checked after both show
		// and hide.
		ArrayList<View> bar = new ArrayList<View>();
		a.showFloatBar();
		a.getWindow().getDecorView().findViewsWithText(bar, "SDK", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(View.VISIBLE, bar.get(0).getVisibility());
		a.hideFloatBar();
		assertEquals(View.GONE, bar.get(0).getVisibility());
	}

	@Test
	public void networkErrorExitAndRestart() {
		// The shadow is set on the application before launch, so the starting activity sees no
		// network and is expected to open the system settings screen.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		UnityMainActivity a = launch();
		assertEquals(Settings.ACTION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
		a.showExitDialog();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(a.isFinishing());

		UnityMainActivity b = launch();
		// reStart is expected to schedule an alarm and to finish the current activity.
		b.reStart();
		assertNotNull(shadowOf(b.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
		assertTrue(b.isFinishing());
	}

	@Test
	public void downloadsAndApkUpdate() throws Exception {
		// A local HTTP server on a free port answers "data of <path>" with 200, and a 404 with no
		// body for any path containing "missing", so both download outcomes are tested offline.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] body = ("data of " + ex.getRequestURI().getPath()).getBytes();
			boolean missing = ex.getRequestURI().getPath().contains("missing");
			ex.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : body.length);
			try (OutputStream out = ex.getResponseBody()) {
				if (!missing)
					out.write(body);
			}
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			UnityMainActivity a = launch();
			// Set after launch and ending in a slash because the saved file's path is SAVE_PATH
			// followed by the URL's last segment, here pack.bin.
			UnityMainActivity.SAVE_PATH = tmp.newFolder("save").getPath() + "/";
			a.loadFileAsync(base + "/res/pack.bin", "tok1");
			waitFor("DownloadOK");
			File saved = new File(UnityMainActivity.SAVE_PATH + "pack.bin");
			// Success carries the token, 1 and the saved path; failure below carries the token and
			// 1.
			assertEquals("tok1|1|" + saved.getPath(), last("DownloadOK"));
			assertEquals("data of /res/pack.bin", new String(Files.readAllBytes(saved.toPath())));
			a.loadFileAsync(base + "/res/missing.bin", "tok2");
			waitFor("DownloadFail");
			assertEquals("tok2|1", last("DownloadFail"));

			// With no file at the download path setupApk starts nothing.
			Config.downLocalPath = new File(tmp.getRoot(), "none.apk").getPath();
			a.setupApk();
			assertNull(shadowOf(a).getNextStartedActivity());

			// A temp folder is given to SetLogPath before UpdateApk; the OK answer is expected to
			// be Config.persistentDataPath followed by the given file name.
			a.SetLogPath(tmp.newFolder("data").getPath());
			a.UpdateApk(base + "/missing.apk", "game.apk");
			waitFor("ApkDownloadFail");
			a.UpdateApk(base + "/game.apk", "game.apk");
			// The download shows a progress dialog that must be open while it runs and closed once
			// ApkDownloadOK is sent.
			ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
			assertTrue(progress.isShowing());
			waitFor("ApkDownloadOK");
			assertFalse(progress.isShowing());
			assertEquals(Config.persistentDataPath + "game.apk", last("ApkDownloadOK"));
			// Now that the file exists, setupApk is expected to open it with ACTION_VIEW and the
			// package-archive MIME type.
			a.setupApk();
			Intent install = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals(new File(last("ApkDownloadOK")).getPath(), install.getData().getPath());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void crashLeavesLogThenGoesOn() throws Exception {
		// The JVM-wide default handler is replaced by a recorder before launch and restored in
		// finally.
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		final Throwable[] passedOn = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn[0] = e);
		try {
			UnityMainActivity a = launch();
			File dir = tmp.newFolder("logs");
			a.SetLogPath(dir.getPath());
			RuntimeException boom = new RuntimeException("boom in test");
			// The handler in place after launch must write exactly one file holding the message
			// into the SetLogPath folder, then pass the same throwable on to the handler installed
			// before launch.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), boom);
			assertSame(boom, passedOn[0]);
			assertEquals(1, dir.listFiles().length);
			assertTrue(new String(Files.readAllBytes(dir.listFiles()[0].toPath())).contains("boom in test"));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	@Test
	public void recordStopPlayRelease() throws Exception {
		final MediaPlayer[] player = new MediaPlayer[1];
		// Captures each MediaPlayer the shadow creates so the one used for playback can be
		// checked.
		ShadowMediaPlayer.setCreateListener((p, s) -> player[0] = p);
		UnityMainActivity a = launch();
		a.startToRecordVoice();
		a.stopTalk();
		a.getVoicePath();
		String voice = last("TalkFinish");
		// The recording is expected to sit under the talk directory that getVoicePath reports.
		assertTrue(voice, voice.startsWith(last("GetTalkDir")));
		// The MediaPlayer shadow needs media info registered for a source before it can play it;
		// 1000 ms duration and no preparation delay let playback start at once.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
		a.playRecordVoice(voice);
		assertTrue(player[0].isPlaying());
		a.releaseSoundResource();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
	}

	private static Intent shared(UnityMainActivity a) {
		// Sharing is expected to start a chooser wrapping an ACTION_SEND intent whose subject is
		// the title passed, T in every call below.
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("T", send.getStringExtra(Intent.EXTRA_SUBJECT));
		return send;
	}

	@Test
	public void tipCopyShareAndOnlineState() throws Exception {
		ActivityController<UnityMainActivity> controller = Robolectric.buildActivity(UnityMainActivity.class).setup();
		UnityMainActivity a = controller.get();
		a.showTip("hello");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		// currentCount is static and grows with each copy, so it is zeroed first; copying the
		// voicepack asset folder, a.txt of 12 bytes and sub/b.txt of 24, is expected to give 12 +
		// 24 = 36.
		PhoneTools.currentCount = 0;
		File dest = new File(tmp.getRoot(), "pack");
		a.copyFile("voicepack", dest.getPath());
		assertEquals(12 + 24, a.getCurrentCount());
		assertEquals(24, new File(dest, "sub/b.txt").length());
		// Single asset files can also be copied from Unity's thread, each under its own
		// destination name.
		fromUnityThread(() -> {
			a.copyFile("voicepack/a.txt", dest + "/one.txt");
			a.copyFile("voicepack/sub/b.txt", dest + "/two.txt");
		});
		assertEquals(12, new File(dest, "one.txt").length());

		a.shareText("T", "D");
		assertEquals("D", shared(a).getStringExtra(Intent.EXTRA_TEXT));
		a.shareIcon("T", "D", "http://h/a.apk");
		assertEquals("Dhttp://h/a.apk", shared(a).getStringExtra(Intent.EXTRA_TEXT));
		a.shareImage("/x/pic.png", "T", "D", "http://h/a.apk");
		Intent image = shared(a);
		assertEquals("Dhttp://h/a.apk", image.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("image/*", image.getType());
		assertEquals(Uri.parse("file:///x/pic.png"), image.getParcelableExtra(Intent.EXTRA_STREAM));

		// Pausing and stopping must set the log manager's online state to 2, and starting again
		// must set it back to 1.
		controller.pause().stop();
		assertEquals(2, SsjjFNLogManager.getInstance().onlineState);
		controller.start();
		assertEquals(1, SsjjFNLogManager.getInstance().onlineState);
	}
}
