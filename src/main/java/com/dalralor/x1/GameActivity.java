/*
 * Starts the channel SDK from the game's activity and keeps it told of the activity's lifecycle.
 * onCreate records the activity in GameInfo, builds the SDK object and hands it a Handler. Each
 * lifecycle callback then calls the superclass first and the SDK second. mSdk is set only in
 * onCreate, which Android runs before the other callbacks, so the forwarders can use it directly.
 */
package com.dalralor.x1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dalralor.sdk.Impl_4399sy;

/**
 * The x1 shell's start: registers itself with GameInfo, creates the channel's Sdk, inits it with
 * the game's Handler and forwards its lifecycle to it. The Handler hands each Message to the game;
 * here that is the log.
 */
public class GameActivity extends Activity {
	private static final String TAG = "x1";

	Impl_4399sy mSdk;

	/**
	 * Bound to the main looper, so handleMessage always runs on the UI thread, whatever thread the
	 * SDK posts from.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// peekData returns the Message's Bundle without creating one, so a message sent with
			// no data logs "data=null".
			Log.i(TAG, "what=" + msg.what + " arg1=" + msg.arg1 + " data=" + msg.peekData());
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Done before the SDK is built, so anything that reads GameInfo.getCurrentActivity during
		// init already sees this activity.
		GameInfo.setCurrentActivity(this);
		mSdk = new Impl_4399sy();
		mSdk.init(mHandler);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mSdk.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mSdk.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mSdk.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mSdk.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mSdk.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mSdk.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mSdk.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mSdk.onDestroy();
	}
}
