/*
 * Downloads the update package on a new worker thread while a non-cancelable horizontal progress
 * dialog, created on the calling thread, shows the percentage, then reports the outcome to Unity
 * through PhoneTools.CBUnity. The source URL and the target file path both come from Config
 * statics. On success the saved path is also stored in Config.downLocalPath before the callback is
 * sent.
 */
package com.selvetor.union.update;

import android.app.ProgressDialog;

import com.selvetor.union.config.Config;
import com.selvetor.union.util.PhoneTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载 Config.url 的apk，保存为 Config.persistentDataPath + Config.name，下载时显示进度框。
 * 须在UI线程调用 checkUpdate。
 */
public class UpdateApkManager {

	public void checkUpdate() {
		final ProgressDialog dialog = new ProgressDialog(Config.context);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMessage("正在下载更新...");
		dialog.setCancelable(false);
		dialog.show();
		new Thread() {
			public void run() {
				File file = new File(Config.persistentDataPath + Config.name);
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(Config.url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					// getContentLength is -1 when the server gives no length, so the check at the
					// progress update leaves the dialog at 0 rather than dividing by it.
					int length = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[8192];
					long count = 0;
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
						count += n;
						if (length > 0) {
							// count is a long, so count * 100 does not overflow on large files;
							// e.g. 4,000,000 of 8,000,000 bytes gives 50.
							dialog.setProgress((int) (count * 100 / length));
						}
					}
					out.close();
					in.close();
					conn.disconnect();
					dialog.dismiss();
					// Stored before the callback, so code that reads Config.downLocalPath after
					// ApkDownloadOK finds this path.
					Config.downLocalPath = file.getPath();
					// apk已下载，回调Unity的 ApkDownloadOK，参数：apk路径；Unity随后调用 setupApk 安装
					PhoneTools.CBUnity("ApkDownloadOK", Config.downLocalPath);
				} catch (IOException e) {
					Config.Log("UpdateApkManager", "apk download failed, " + Config.url + ", " + e);
					dialog.dismiss();
					// apk下载失败，回调Unity的 ApkDownloadFail，参数为空
					PhoneTools.CBUnity("ApkDownloadFail", "");
				}
			}
		}.start();
	}
}
