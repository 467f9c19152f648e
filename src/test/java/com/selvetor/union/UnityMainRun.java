/*
 * Finds the activity the package manager resolves as the app's launcher, builds it with that exact
 * intent through setup() and echoes the Unity-tagged log lines to standard output; it asserts
 * nothing and fails only when start-up throws.
 */
package com.selvetor.union;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Start run: launches the manifest's launcher activity and prints what it tells Unity.
 * mvn -B test -Dtest=UnityMainRun -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class UnityMainRun {
	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Null when the manifest declares no launcher activity, which makes the next line throw.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("launching " + launch.getComponent().getClassName());
		// asSubclass throws ClassCastException if the resolved class is not an Activity.
		Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			System.out.println(item.msg);
	}
}
