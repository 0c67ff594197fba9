/*
 * Adds an auto-play mode to the card screen, run as a chain of small steps on a Handler. AutoRunGo
 * stores the next step in AutoRunNextStep and posts AutoRunTick 600 ms later; a pause keeps the
 * stored step so that the play button can resume it. AutoRunSpeak plays the first-language sound.
 * The wrapped Speech1_CompletionListener then calls AutoRunSpeechEnd, which picks the word card,
 * the count, or the next card. Moving to the next card fires the gallery listener, which starts
 * the chain again, and the Fun0Pos and Fun1Pos markers keep each extra step to once per card.
 */
package my.card.lib.pro;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import my.card.lib.EcoGallery.EcoGalleryAdapterView;
import my.card.lib.R;
import my.card.lib.common.SoundManager;

// 卡片畫面 + 自動播放：從目前的卡片開始，每張卡片唸出第一語言，
// 支援時再執行點數 (功能零) 或字卡 (功能一)，然後到下一張，到最後一張時停止
public class Card extends my.card.lib.activity.Card
{
	public boolean isFun0SupportAutoRun = false;		// 自動播放時是否執行點數按鈕 (ibFun0)
	public boolean isFun1SupportAutoRun = false;		// 自動播放時是否翻看字卡 (ibFun1)
	public boolean AutoRunMode = false;					// 自動播放中
	public boolean AutoRunIsPause = false;				// 自動播放暫停中
	public boolean isFroceAutoRunNext = false;			// 這次發音結束後直接到下一張卡片 (點數的發音)
	public EcoGalleryAdapterView.OnItemSelectedListener GallerySelected_Pro = null;	// Gallery選取後的事件 (含自動播放)
	public ImageButton ibtnAutoRun = null;				// 自動播放按鈕

	Handler AutoRunHandler = new Handler();
	Runnable AutoRunNextStep = null;					// 下一個步驟 (暫停時保留到繼續)
	int AutoRunSpeechPos = -1;							// 自動播放發音的卡片
	int AutoRunFun0Pos = -1;							// 已執行點數的卡片
	int AutoRunFun1Pos = -1;							// 已翻看字卡的卡片
	boolean AutoRunFun1On = false;						// 字卡翻開中，發音結束後翻回

	@Override
	public void Init()
	{
		super.Init();
		ibtnAutoRun = (ImageButton)findViewById(R.id.ibtnAutoRun);
	}

	@Override
	public void ProcEvent()
	{
		super.ProcEvent();

		GallerySelected_Pro = new EcoGalleryAdapterView.OnItemSelectedListener()
		{
			public void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id)
			{
				// The base handler runs first, so the new card is set up before auto-play speaks
				// on it.
				GallerySelected.onItemSelected(parent, view, position, id);

				// 自動播放中：從新選取的卡片繼續
				if (AutoRunMode)
				{
					// Clearing both markers lets the word-card and count steps run again on the
					// newly selected card.
					AutoRunFun0Pos = -1;
					AutoRunFun1Pos = -1;
					AutoRunGo(AutoRunSpeak);
				}
			}

			public void onNothingSelected(EcoGalleryAdapterView<?> parent)
			{ GallerySelected.onNothingSelected(parent); }
		};
		g.setOnItemSelectedListener(GallerySelected_Pro);

		// 第一語言發音結束後接著自動播放的下一個步驟 (onResume 的 InitMediaPlayer 會用到這個 listener)
		final MediaPlayer.OnCompletionListener speech1End = Speech1_CompletionListener;
		Speech1_CompletionListener = new MediaPlayer.OnCompletionListener()
		{
			public void onCompletion(MediaPlayer mp)
			{
				speech1End.onCompletion(mp);
				// The position check drops any completion from a card other than the one auto-play
				// spoke on.
				if (AutoRunMode && AutoRunSpeechPos == g.getSelectedItemPosition()) AutoRunSpeechEnd();
			}
		};

		// 開始 / 暫停 / 繼續
		ibtnAutoRun.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);
				if (!AutoRunMode)
				{
					AutoRunMode = true;
					AutoRunFun0Pos = -1;
					AutoRunFun1Pos = -1;
					AutoRunNextStep = AutoRunSpeak;
				}
				else
				{ AutoRunIsPause = !AutoRunIsPause; }

				ibtnAutoRun.setImageResource(AutoRunIsPause ? R.drawable.play : R.drawable.pause);
				((ViewAdapter)g.getAdapter()).notifyDataSetChanged();			// 卡片上的按鈕依狀態重設
				// On first start this runs AutoRunSpeak; on resume it runs the step kept at pause;
				// while paused nothing is posted.
				if (!AutoRunIsPause && AutoRunNextStep != null) AutoRunGo(AutoRunNextStep);
			}
		});
	}

	// 記下下一個步驟；沒有暫停時稍後執行
	void AutoRunGo(Runnable step)
	{
		AutoRunNextStep = step;
		// Removing the tick first keeps at most one tick pending, so a newer step replaces an
		// older one instead of both running.
		AutoRunHandler.removeCallbacks(AutoRunTick);
		if (!AutoRunIsPause) AutoRunHandler.postDelayed(AutoRunTick, 600);
	}

	Runnable AutoRunTick = new Runnable()
	{
		public void run()
		{
			// A tick that fires after a stop or during a pause does nothing, and a paused step
			// stays stored for the resume.
			if (!AutoRunMode || AutoRunIsPause || AutoRunNextStep == null) return;
			Runnable step = AutoRunNextStep;
			// The field is cleared before the step runs, so a step that calls AutoRunGo keeps the
			// successor it stores.
			AutoRunNextStep = null;
			step.run();
		}
	};

	// 步驟：唸出目前卡片的第一語言
	Runnable AutoRunSpeak = new Runnable()
	{
		public void run()
		{
			// Because AutoRunGo reposts this step, the check repeats every 600 ms until the
			// current playback ends.
			if (mpSpeech1.isPlaying()) { AutoRunGo(this); return; }		// 等正在播放的發音結束
			AutoRunSpeechPos = g.getSelectedItemPosition();
			isFroceAutoRunNext = false;
			// 卡片在點數中：按點數按鈕翻回，翻回後唸出的是名稱
			if (isCountShown(AutoRunSpeechPos)) CardButton(R.id.ibFun0).performClick();
			else ibtnCardSpeech1.performClick();
		}
	};

	// 步驟：翻開字卡並唸出
	Runnable AutoRunFun1 = new Runnable()
	{
		public void run()
		{
			CardButton(R.id.ibFun1).performClick();
			// Set before speaking, so that AutoRunSpeechEnd turns the word card back when this
			// sound finishes.
			AutoRunFun1On = true;
			AutoRunSpeak.run();
		}
	};

	// 步驟：點數 (翻卡動畫後 Card_B 設定 isFroceAutoRunNext 並唸出點數)
	Runnable AutoRunFun0 = new Runnable()
	{
		public void run()
		{ CardButton(R.id.ibFun0).performClick(); }
	};

	// 步驟：下一張卡片；最後一張時結束
	Runnable AutoRunNext = new Runnable()
	{
		public void run()
		{
			// Example: with 10 cards, positions 0 to 8 move on and position 9 stops auto-play.
			if (g.getSelectedItemPosition() < gv.objAppData.getTotalCardsCount(aryCardsData) - 1)
			{ g.moveNext(); }
			else
			{
				StopAutoRun();
				Toast.makeText(getContext(), R.string.AutoRunComplete, Toast.LENGTH_LONG).show();
			}
		}
	};

	// 自動播放的發音結束：決定下一個步驟
	void AutoRunSpeechEnd()
	{
		int pos = g.getSelectedItemPosition();
		if (AutoRunFun1On)
		{
			AutoRunFun1On = false;
			ImageButton ibFun1 = CardButton(R.id.ibFun1);
			if (ibFun1 != null) ibFun1.performClick();							// 字卡翻回
		}

		// 點數的發音結束才到下一張 (點數按鈕翻回後唸出的名稱接著點數)
		boolean isCountEnd = isFroceAutoRunNext && isCountShown(pos);
		isFroceAutoRunNext = false;
		// Branch order per card is speak, then word card, then count, then next. Example: with
		// both steps supported, card 3 gets its name, the word card spoken, the count spoken, and
		// then the next card.
		if (isCountEnd)
		{ AutoRunGo(AutoRunNext); }
		else if (isFun1SupportAutoRun && AutoRunFun1Pos != pos && CardButton(R.id.ibFun1) != null)
		{
			AutoRunFun1Pos = pos;
			AutoRunGo(AutoRunFun1);
		}
		else if (isFun0SupportAutoRun && AutoRunFun0Pos != pos && CardButton(R.id.ibFun0) != null)
		{
			AutoRunFun0Pos = pos;
			AutoRunGo(AutoRunFun0);
		}
		else
		{ AutoRunGo(AutoRunNext); }
	}

	// 卡片顯示點數中 (第一語言發音改為點數的發音)
	boolean isCountShown(int pos)
	{ return !GetSpeech1FilePath(pos).equals(super.GetSpeech1FilePath(pos)); }

	// 目前卡片上可見的按鈕 (不可見時為 null)
	ImageButton CardButton(int id)
	{
		View card = g.getSelectedView();
		ImageButton btn = card == null ? null : (ImageButton)card.findViewById(id);
		// A hidden or missing button yields null, so AutoRunSpeechEnd skips that step and moves
		// on.
		return btn != null && btn.getVisibility() == View.VISIBLE ? btn : null;
	}

	void StopAutoRun()
	{
		AutoRunMode = false;
		AutoRunIsPause = false;
		AutoRunNextStep = null;
		// Removing the pending tick stops any stored step from running after auto-play has ended.
		AutoRunHandler.removeCallbacks(AutoRunTick);
		ibtnAutoRun.setImageResource(R.drawable.play);
		((ViewAdapter)g.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onPause()
	{
		// 離開畫面時停止自動播放
		if (AutoRunMode) StopAutoRun();
		// Auto-play is stopped first, so no posted step fires while the screen is paused.
		super.onPause();
	}
}
