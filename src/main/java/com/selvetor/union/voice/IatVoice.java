/*
 * Records microphone audio into a new AMR file under voiceDir for each take, and plays files back
 * through one MediaPlayer at a time. onCreate must run first to set voiceDir. StartToRecordVoice
 * and stopTalk are paired through mRecorder and mVoicePath, and the finished path is sent to
 * Unity. ReleaseSoundResource, which onDestroy calls, drops any recorder or player still held.
 */
package com.selvetor.union.voice;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.selvetor.union.config.Config;
import com.selvetor.union.util.PhoneTools;

import java.io.File;
import java.io.IOException;

/**
 * 语音：录音到 voiceDir 下的新文件，播放录音。
 */
public class IatVoice {
	public String voiceDir;//录音文件目录（以/结尾）
	private MediaRecorder mRecorder;
	private MediaPlayer mPlayer;
	private String mVoicePath;//当前录音文件

	public void onCreate(Activity activity) {
		voiceDir = activity.getFilesDir().getPath() + "/voice/";
		new File(voiceDir).mkdirs();
	}

	// 开始录音
	public void StartToRecordVoice() {
		// The millisecond timestamp names the file, so each take gets its own file name in the
		// same folder.
		mVoicePath = voiceDir + System.currentTimeMillis() + ".amr";
		mRecorder = new MediaRecorder();
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		mRecorder.setOutputFile(mVoicePath);
		try {
			mRecorder.prepare();
			mRecorder.start();
		} catch (IOException e) {
			Config.Log("IatVoice", "record failed, " + e);
			// The recorder is released and nulled on failure, so a later stopTalk returns early
			// and sends no TalkFinish.
			mRecorder.release();
			mRecorder = null;
		}
	}

	// 停止录音
	public void stopTalk() {
		// Also covers a stopTalk with no recording started.
		if (mRecorder == null) {
			return;
		}
		mRecorder.stop();
		mRecorder.release();
		mRecorder = null;
		// 录音完成，回调Unity的 TalkFinish，参数：录音文件路径
		PhoneTools.CBUnity("TalkFinish", mVoicePath);
	}

	// 播放录音
	public void playMusic(String path) {
		// Only one player is kept; a new playMusic drops the previous one even if it is still
		// playing.
		ReleasePlayer();
		mPlayer = new MediaPlayer();
		try {
			mPlayer.setDataSource(path);
			mPlayer.prepare();
			mPlayer.start();
		} catch (IOException e) {
			// On failure the new player stays held until the next playMusic or release.
			Config.Log("IatVoice", "play failed, " + path + ", " + e);
		}
	}

	private void ReleasePlayer() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}

	// 释放录音和播放的资源
	public void ReleaseSoundResource() {
		ReleasePlayer();
		if (mRecorder != null) {
			mRecorder.release();
			mRecorder = null;
		}
	}

	public void onDestroy() {
		ReleaseSoundResource();
	}
}
