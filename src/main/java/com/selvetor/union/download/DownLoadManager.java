/*
 * Each call opens its own thread, streams the response into a file and then sends exactly one of
 * two callbacks through PhoneTools.CBUnity. Nothing is returned to the caller, and both callbacks
 * run on the download thread, not the UI thread.
 */
package com.selvetor.union.download;

import android.net.Uri;

import com.selvetor.union.UnityMainActivity;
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
 * 异步下载文件到 UnityMainActivity.SAVE_PATH。
 */
public class DownLoadManager {

	/**
	 * @param uri    文件地址，保存时用其最后一段作文件名
	 * @param oksign Unity 用来认出这次下载的标记，原样带回
	 * @param type   下载类型，原样带回
	 */
	public void startDownload(final String uri, final String oksign, final String type) {
		new Thread() {
			public void run() {
				// SAVE_PATH is joined with no separator, so it must end with '/'. For example, a
				// uri whose last segment is game.apk, with SAVE_PATH "/s/", is saved as
				// "/s/game.apk".
				File file = new File(UnityMainActivity.SAVE_PATH + Uri.parse(uri).getLastPathSegment());
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buf = new byte[8192];
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
					// The file is closed before the success callback, so it is complete when the
					// receiver opens the path.
					out.close();
					in.close();
					conn.disconnect();
					// 下载成功，回调Unity的 DownloadOK，参数：oksign|type|保存路径
					PhoneTools.CBUnity("DownloadOK", oksign + "|" + type + "|" + file.getPath());
				} catch (IOException e) {
					Config.Log("DownLoadManager", "download failed, " + uri + ", " + e);
					// Deletes whatever part was written, so a half-written file is not left at the
					// path.
					file.delete();
					// 下载失败，回调Unity的 DownloadFail，参数：oksign|type
					PhoneTools.CBUnity("DownloadFail", oksign + "|" + type);
				}
			}
		}.start();
	}
}
