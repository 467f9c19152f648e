package com.welvaren.sdk.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for the pay SDK's WeChat handler, which can't be had: logs the intent it was started
 * with and finishes.
 */
public class WXEventHandlerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(getClass().getSimpleName(), "" + getIntent());
		finish();
	}
}
