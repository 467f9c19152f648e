/*
 * Base for a channel SDK: init is the one method a subclass must write, and the update check and
 * lifecycle hooks default to doing nothing.
 */
package com.dalralor.x1;

import android.content.Intent;
import android.os.Handler;

/**
 * A channel's SDK as the x1 shell drives it: init with the game's Handler, then the activity's
 * lifecycle. Answers go back to the Handler as Messages.
 */
public abstract class Sdk {

	public abstract boolean init(Handler handler);

	/**
	 * Defaults to false, so a channel reports a pending update only by overriding this.
	 */
	public boolean hasVersionUpdate() {
		return false;
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}
}
