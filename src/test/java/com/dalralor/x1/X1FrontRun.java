/*
 * Runs GameActivity under Robolectric through its full setup, drains the main looper so posted
 * work runs, and prints each log line tagged x1. It asserts nothing, so it fails only if setup
 * throws.
 */
package com.dalralor.x1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * README command 3, not a test: starts the x1 shell's activity from the manifest and prints every
 * Message its handler gets.
 */
@RunWith(RobolectricTestRunner.class)
public class X1FrontRun {
	@Test
	public void start() {
		// setup takes the activity through create, start, resume and becoming visible.
		Robolectric.buildActivity(GameActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("x1"))
			System.out.println("x1 handler: " + item.msg);
	}
}
