/*
 * Loads five raw sound effects into one SoundPool when the single instance is first built, then
 * plays them by constant index. A constant indexes SoundIds, which holds the pool's sample ids in
 * SoundResIds order, so a constant, its resource and its id must stay at the same position.
 */
package my.card.lib.common;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import my.card.lib.R;

/**
 * Short UI sounds played through one SoundPool.
 */
public class SoundManager {
	public static final int SOUNDPOOLSND_APP_START = 0;
	public static final int SOUNDPOOLSND_PRESS_BTN = 1;
	public static final int SOUNDPOOLSND_DIALOG_ENTER = 2;
	public static final int SOUNDPOOLSND_TURN_PAGE = 3;
	public static final int SOUNDPOOLSND_Fun_ONPEN = 4;

	// raw sounds, in the order of the constants above
	static final int[] SoundResIds = { R.raw.app_start, R.raw.press_button, R.raw.swish1, R.raw.next2, R.raw.fun_open };

	private static SoundManager instance;

	SoundPool soundPool;
	int[] SoundIds = new int[SoundResIds.length];

	private SoundManager(Context ctx) {
		// Up to 4 sounds can play at once.
		soundPool = CreateSoundPool(4);
		for (int i = 0; i < SoundResIds.length; i++)
			SoundIds[i] = soundPool.load(ctx, SoundResIds[i], 1);
	}

	public static synchronized SoundManager getInstance(Context ctx) {
		if (instance == null)
			instance = new SoundManager(ctx.getApplicationContext());
		return instance;
	}

	public void playSound(int sound) {
		// Full volume on both channels, priority 1, no loop, normal speed.
		soundPool.play(SoundIds[sound], 1f, 1f, 1, 0, 1f);
	}

	public SoundPool CreateSoundPool(int maxStreams) {
		AudioAttributes attrs = new AudioAttributes.Builder()
				.setUsage(AudioAttributes.USAGE_GAME)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.build();
		return new SoundPool.Builder().setMaxStreams(maxStreams).setAudioAttributes(attrs).build();
	}
}
