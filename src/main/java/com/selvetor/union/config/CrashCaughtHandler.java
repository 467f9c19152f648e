/*
 * Installs itself as the process-wide handler for uncaught exceptions and writes each crash's
 * stack trace to a new file. It then passes the crash on to whichever handler was installed before
 * it. init must run before a crash for anything to be written, and until then mDefaultHandler
 * stays null.
 */
package com.selvetor.union.config;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 未捕获异常处理：把堆栈写到 Config.persistentDataPath 下的log文件，再交给原来的处理器。
 */
public class CrashCaughtHandler implements Thread.UncaughtExceptionHandler {
	private static CrashCaughtHandler mInstance = new CrashCaughtHandler();
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private CrashCaughtHandler() {
	}

	public static CrashCaughtHandler getInstance() {
		return mInstance;
	}

	public void init(Context context) {
		// The activity may be created again in the same process; the handler before must not be this one.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			// Installing only when not already installed keeps mDefaultHandler from ever pointing
			// at this object, which would make uncaughtException call itself without end.
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		saveCrashLog(ex);
		// A write failure is only logged, so the earlier handler still runs and the usual crash
		// handling goes on.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}

	private void saveCrashLog(Throwable ex) {
		// Named by the current time in milliseconds, e.g. persistentDataPath "/p/" gives
		// "/p/crash_12345.log".
		File file = new File(Config.persistentDataPath + "crash_" + System.currentTimeMillis() + ".log");
		try {
			PrintWriter pw = new PrintWriter(new FileWriter(file));
			ex.printStackTrace(pw);
			pw.close();
		} catch (IOException e) {
			Config.Log("CrashCaughtHandler", "crash log not written, " + e);
		}
	}
}
