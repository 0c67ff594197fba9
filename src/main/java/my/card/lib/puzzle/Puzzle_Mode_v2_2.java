/*
 * Shows a row of five mode icons; entry i of aryModeValue, aryModeEnabled, aryIconResId and
 * aryViewId all belong to icon i. A tap on an enabled icon other than the current mode sets
 * PuzzleMode, redraws the row and reports the new value to the listener. SetPuzzleMode maps a
 * requested value onto an enabled one. RefreshUI draws the icons from the current fields: greyed
 * and faded when disabled, selected for the current mode.
 */
package my.card.lib.puzzle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import my.card.lib.R;
import my.card.lib.app.GlobalVariable;
import my.card.lib.common.MyTools;
import my.card.lib.common.SoundManager;

/**
 * The puzzle mode bar: one icon for each mode of aryModeValue (cards to find or pieces).
 */
public class Puzzle_Mode_v2_2 extends LinearLayout {

	public int[] aryModeValue = { 2, 4, 9, 12, 20 };
	public int[] aryModeEnabled = { 1, 1, 1, 1, 1 };
	public int PuzzleMode = 9;
	public boolean isLandscape = false;

	final int[] aryIconResId = { R.drawable.btn_level_1, R.drawable.btn_level_2, R.drawable.btn_level_3,
			R.drawable.btn_level_4, R.drawable.btn_level_5 };
	final int[] aryViewId = { R.id.ivMode_1, R.id.ivMode_2, R.id.ivMode_3, R.id.ivMode_4, R.id.ivMode_5 };
	ImageView[] ivModes = new ImageView[5];

	GlobalVariable gv;
	private OnModeChangeListener onModeChangeListener;

	public Puzzle_Mode_v2_2(Context context, AttributeSet attrs) {
		super(context, attrs);
		gv = (GlobalVariable) context.getApplicationContext();
		inflate(context, R.layout.puzzle_mode_v2_2, this);
		// ProcSuccess locks the bar with setClickable(false)
		setClickable(true);

		for (int i = 0; i < ivModes.length; i++) {
			final int idx = i;
			ivModes[i] = (ImageView) findViewById(aryViewId[i]);
			ivModes[i].setImageResource(aryIconResId[i]);
			ivModes[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Ignored while the bar is locked, on a disabled icon, or on the current mode,
					// so the listener hears only real changes.
					if (!isClickable() || aryModeEnabled[idx] == 0 || aryModeValue[idx] == PuzzleMode) return;
					gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);
					PuzzleMode = aryModeValue[idx];
					RefreshUI();
					if (onModeChangeListener != null)
						onModeChangeListener.onModeChange(PuzzleMode);
				}
			});
		}
		RefreshUI();
	}

	/**
	 * flags needs one entry per icon, because RefreshUI reads it by icon index.
	 */
	public void SetPuzzleModesEnabled(int[] flags) {
		aryModeEnabled = flags;
		RefreshUI();
	}

	// 模式未啟用時：改用不大於它的最大已啟用模式，再不然用第一個已啟用模式
	public void SetPuzzleMode(int mode) {
		// Example: with enabled {1,1,0,1,1} and mode 9, values 2 and 4 qualify and 4 is chosen;
		// with all enabled and mode 1, none qualify and the first, 2, is used.
		int sel = -1, first = -1;
		for (int i = 0; i < aryModeValue.length; i++) {
			if (aryModeEnabled[i] == 0) continue;
			if (first < 0) first = i;
			// Values are tested in array order, so the last match is the largest only while
			// aryModeValue stays ascending.
			if (aryModeValue[i] <= mode) sel = i;
		}
		if (sel < 0) sel = first;
		// When every mode is disabled, PuzzleMode is left as it was.
		if (sel >= 0) PuzzleMode = aryModeValue[sel];
		RefreshUI();
	}

	public void RefreshUI() {
		for (int i = 0; i < ivModes.length; i++) {
			ImageView iv = ivModes[i];
			// 橫向圖卡：圖示跟著轉 90 度
			iv.setRotation(isLandscape ? 90 : 0);
			if (aryModeEnabled[i] == 0) {
				MyTools.SetImageViewToGrayscale(iv);
				iv.setAlpha(0.35f);
			} else {
				MyTools.SetImageViewToOrg(iv);
				iv.setAlpha(1f);
			}
			// 目前的模式以背景標示 (selector)
			iv.setSelected(aryModeValue[i] == PuzzleMode);
		}
	}

	public void setOnModeChangeListener(OnModeChangeListener onModeChangeListener) {
		this.onModeChangeListener = onModeChangeListener;
	}

	public interface OnModeChangeListener {
		void onModeChange(int newPuzzleMode);
	}
}
