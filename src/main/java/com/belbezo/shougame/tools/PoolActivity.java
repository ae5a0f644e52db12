/*
 * Plays short effects through one SoundPool and one looping background track through MediaPlayer.
 * onCreate must run first: it keeps the activity used to create tracks, loads the two effects
 * once, and starts the menu track. playing and playingH switch tracks through the same setMusic.
 */
package com.belbezo.shougame.tools;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.game.s.saisdj.game.R;

/**
 * 作用：按键音效与背景音乐<br>
 */
public class PoolActivity {

	/** 背景音乐 */
	public static MediaPlayer music;
	/** 是否开启音乐 */
	public static boolean isStart = true;
	/** 音效音量 */
	public static float sound_Nub2 = 0.8f;
	private static SoundPool soundPool;
	// 0.按键 1.开始关卡
	private static final int[] sounds = new int[2];
	private static Activity context;

	public static void onCreate(Activity a) {
		context = a;
		if (soundPool == null) {
			soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
			// load returns the ids kept in sounds, and playPool indexes this array, so it only
			// accepts 0 or 1.
			sounds[0] = soundPool.load(a, R.raw.sound_click, 0);
			sounds[1] = soundPool.load(a, R.raw.sound_start, 0);
		}
		setMusic(R.raw.music_menu);
		// With music off, the new track still starts and is paused at once.
		if (!isStart)
			music.pause();
	}

	/** 播放音效 */
	public static void playPool(int i) {
		if (soundPool != null)
			soundPool.play(sounds[i], sound_Nub2, sound_Nub2, 0, 0, 1);
	}

	/** 关卡音乐A */
	public static void playing() {
		setMusic(R.raw.music_play1);
	}

	/** 关卡音乐B */
	public static void playingH() {
		setMusic(R.raw.music_play2);
	}

	// 换背景音乐：新音乐循环播放（静音由调用者暂停），释放旧的
	private static void setMusic(int id) {
		MediaPlayer old = music;
		// The new player starts before the old one is released, so the two overlap only briefly.
		music = MediaPlayer.create(context, id);
		music.setLooping(true);
		music.start();
		if (old != null)
			old.release();
	}
}
