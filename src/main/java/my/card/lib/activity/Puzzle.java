/*
 * Hosts one puzzle game for a single card: a flip game for modes 2 and 4, or a jigsaw for modes 9,
 * 12 and 20. onCreate restores the saved mode and lets an intent extra override it. It then finds
 * the views, attaches listeners, starts the chosen game and saves the mode. The games report ready
 * and success through listeners, which start speech on two MediaPlayers; after success, the end or
 * failed load of the last speech closes the activity after a delay. The players are created in
 * onResume and released in onPause, and changing the mode reloads the activity with the new mode
 * in the intent extras.
 */
package my.card.lib.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import my.card.lib.R;
import my.card.lib.common.LangLib;
import my.card.lib.common.MyActivity;
import my.card.lib.common.MyTools;
import my.card.lib.common.SoundManager;
import my.card.lib.common.VM_Card2;
import my.card.lib.common.VM_Card2.CardImageStates;
import my.card.lib.common.VM_Card2.CardMode;
import my.card.lib.puzzle.Puzzle_Flip;
import my.card.lib.puzzle.Puzzle_Jigsaw;
import my.card.lib.puzzle.Puzzle_Mode_v2_2;

public class Puzzle extends MyActivity {
	public String PREF_CATE = "";
	/**
	 * Milliseconds DelayClose waits before closing after the final speech.
	 */
	public static int Time_DelayClose = 800;

	public Puzzle_Flip objPuzzleFlip = null;
	public Puzzle_Jigsaw objPuzzleJigsaw = null;

	/**
	 * Used only when neither preferences nor the intent supply a mode; after InitPuzzleModes it
	 * holds the value the mode selector reports.
	 */
	public int Puzzle_Mode = 9;
	AssetFileDescriptor afd;
	ImageButton ibtnClose = null;
	public MediaPlayer mpSpeech1;
	public MediaPlayer mpSpeech2;
	public OnCompletionListener Speech1_CompletionListener = null;
	public OnCompletionListener Speech2_CompletionListener = null;
	public OnErrorListener Speech1_OnErrorListener = null;
	public OnErrorListener Speech2_OnErrorListener = null;

	public String PlaySoundFile_1 = "";
	public String PlaySoundFile_2 = "";
	public String FirstSpeechFilePath = "";
	public String SecSpeechFilePath = "";
	/**
	 * Set in Init to true only when a second-language path is configured; gates chaining from the
	 * first speech to the second.
	 */
	public boolean isPlaySound2 = false;
	/**
	 * When true, ready and success events play only the second-language speech instead of starting
	 * with the first.
	 */
	public boolean isPlaySound2Only = false;
	public int TargetNo = 0;
	public String CardType = "a";
	public String CardName = "";
	public String[] aryCardsData;

	float puzzle_scale_ratio = 1.0f;
	float puzzle_width_scale_ratio = 1.0f;
	public Puzzle_Mode_v2_2 ctlPuzzleMode;
	/**
	 * One flag per mode slot; InitPuzzleModes rewrites them so that only the first N slots are 1,
	 * N being the supported mode count.
	 */
	public int[] aryPuzzleModesEnabled = { 1, 1, 1, 1, 1 };

	/**
	 * Set once closing begins, so onPause does not save a jigsaw that PrepareCloseActivity already
	 * saved and disposed.
	 */
	boolean CloseActivityFlag = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RestoreData();

		Bundle extras = getIntent().getExtras();
		TargetNo = extras.getInt("CardNo");
		CardType = extras.getString("CardType");
		// getInt returns 0 for a missing key, so the check below keeps the restored mode; for
		// example, saved 12 and no extra gives 12, while an extra of 20 gives 20.
		int mode2 = extras.getInt("PuzzleMode");
		Puzzle_Mode = mode2 > 0 ? mode2 : Puzzle_Mode;

		// Stops before any layout or listener setup when the base class has set
		// isFroceFinishCardActivty.
		if (isFroceFinishCardActivty)
			return;
		LangLib.LanguageInit(this);

		setContentView(R.layout.act_puzzle_v3);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// Order matters: Init finds the views that ProcEvent attaches listeners to, ProcPuzzle
		// starts a game whose ready callback needs those listeners, and SaveData stores the mode
		// as InitPuzzleModes left it.
		Init();
		ProcEvent();
		ProcPuzzle();
		SaveData();
	}

	public void Init() {
		FirstSpeechFilePath = gv.objAppData.getFirstLangPath();
		SecSpeechFilePath = gv.objAppData.getSecLangPath();

		showBackAnimationFlag = false;

		ctlPuzzleMode = ((Puzzle_Mode_v2_2) this.findViewById(R.id.cPuzzleMode));
		objPuzzleFlip = ((Puzzle_Flip) findViewById(R.id.PuzzleFlip));
		objPuzzleJigsaw = ((Puzzle_Jigsaw) findViewById(R.id.PuzzleJigsaw));
		ibtnClose = ((ImageButton) findViewById(R.id.ibPuzzleClose));
		MyTools.addClickEffectToImageView(ibtnClose);

		// 启用第二语音的条件
		if (gv.objAppData.getSecLangPath().equals(""))
			isPlaySound2 = false;
		else
			isPlaySound2 = true;

		// 嘗試以資源ID獲取卡組資料
		if (aryCardsData == null) {
			// Keeps an array that is already assigned; otherwise loads the card data from gv's
			// resource id.
			aryCardsData = getResources().getStringArray(gv.Cards_Data_Array_ResId);
		}

		// CardName feeds the image asset path, the jigsaw save key and the visual-memory state
		// lookups.
		CardName = gv.objAppData.getCardName(aryCardsData, TargetNo, false);

		InitPuzzleModes();

	}

	void InitPuzzleModes() {
		// 读取支持的拼图模式列表
		// 取得可以進行拼圖的模式
		int ModesCount = gv.objAppData.GetSupportPuzzleModes(null, CardName, CardType);
		// With a supported count of 3 and five slots, the flags become {1,1,1,0,0}.
		for (int i = 0; i < ctlPuzzleMode.aryModeValue.length; i++) {
			if (i < ModesCount) {
				aryPuzzleModesEnabled[i] = 1;
			} else {
				aryPuzzleModesEnabled[i] = 0;
			}
		}

		ctlPuzzleMode.SetPuzzleModesEnabled(aryPuzzleModesEnabled);
		ctlPuzzleMode.SetPuzzleMode(Puzzle_Mode);
		// Reads the mode back so ProcPuzzle and SaveData use the value the control holds.
		Puzzle_Mode = ctlPuzzleMode.PuzzleMode;
	}

	public void ProcPuzzle() {
		// Any mode outside 2, 4, 9, 12 and 20 starts neither game.
		if (Puzzle_Mode == 2 || Puzzle_Mode == 4) // 紙牌配對遊戲
		{
			objPuzzleJigsaw.setVisibility(View.GONE);
			objPuzzleFlip.setVisibility(View.VISIBLE);
			// Settings are copied onto the flip view before Start so the game uses them from its
			// first card.
			objPuzzleFlip.PuzzleMode = Puzzle_Mode;
			objPuzzleFlip.isPlaySound2Only = isPlaySound2Only;
			objPuzzleFlip.FirstSpeechFilePath = this.FirstSpeechFilePath;
			objPuzzleFlip.SecSpeechFilePath = this.SecSpeechFilePath;
			StartFlipPuzzle();
		} else if (Puzzle_Mode == 9 || Puzzle_Mode == 12 || Puzzle_Mode == 20) // 圖卡拼圖遊戲
		{
			objPuzzleFlip.setVisibility(View.GONE);
			objPuzzleJigsaw.setVisibility(View.VISIBLE);
			JigsawPuzzleSetup();
			StartJigsawPuzzle();
		}
	}

	public void StartFlipPuzzle() {
		objPuzzleFlip.Start(aryCardsData, TargetNo, CardType);
	}

	public void JigsawPuzzleSetup() {
		try {
			
			puzzle_scale_ratio = gv.objAppData.GetPuzzleScaleRatio(null, CardName, CardType);
			puzzle_width_scale_ratio = gv.objAppData.GetPuzzleShrinkRatio(null, CardName, CardType);
			objPuzzleJigsaw.RoundCorner = 0; // no rounded corner
			Bitmap bmp = MyTools.getBitmapFromAsset(this, gv.CateID + "/images/cards_" + CardType + "/" + CardName + ".png");
			int rows = 0, cols = 0;
			int BackgroundResId = -1;
			int RoundCorner = 0;
			boolean isHorizontal = false;
			// Images under 310 px tall count as landscape cards; they are rotated 90 degrees, and
			// the selector and the jigsaw are both told the card is landscape.
			if (bmp.getHeight() < 310) {
				// 횡향圖卡
				bmp = MyTools.RotateBitmap(bmp, 90.0f);
				isHorizontal = true;
				ctlPuzzleMode.isLandscape = true;
				ctlPuzzleMode.RefreshUI();
				objPuzzleJigsaw.isLandscape = true;
			} else {
				objPuzzleJigsaw.isLandscape = false;
			}
			// Maps the mode to a grid: 9 is 3x3, 12 is 3 rows by 4 columns, and 20 is 4 by 5;
			// corner rounding shrinks as the pieces get smaller.
			if (Puzzle_Mode == 9) {
				rows = 3;
				cols = 3;
				RoundCorner = 20;
				BackgroundResId = R.drawable.jigsaw_puzzle_bg_3x3;
			} else if (Puzzle_Mode == 12) {
				rows = 3;
				cols = 4;
				RoundCorner = 15;
				if (isHorizontal) {
					BackgroundResId = R.drawable.jigsaw_puzzle_bg_h;
				} else {
					BackgroundResId = R.drawable.jigsaw_puzzle_bg_v;
				}
			} else if (Puzzle_Mode == 20) {
				rows = 4;
				cols = 5;
				RoundCorner = 10;
				if (isHorizontal) {
					BackgroundResId = R.drawable.jigsaw_puzzle_bg_h;
				} else {
					BackgroundResId = R.drawable.jigsaw_puzzle_bg_v;
				}
			} else {
				// Fallback grid with no background id, so the check below takes its else branch.
				rows = 3;
				cols = 3;
				RoundCorner = 5;
			}

			// puzzle's background
			if (BackgroundResId > 0) {
				Bitmap bm = BitmapFactory.decodeResource(getResources(), BackgroundResId);
				objPuzzleJigsaw.BackgroundBitmap = bm;
			} else {
				objPuzzleJigsaw.BackgroundResId = R.drawable.jigsaw_puzzle_bg_12;
			}

			// in VM-mode showing black card images
			if (gv.vm_card.card_mode == CardMode.VisualMemory && gv.vm_card.GetCardState(CardName.toLowerCase()) == CardImageStates.Black) {
				bmp = MyTools.setBitmapToBlack(bmp);
			}
			objPuzzleJigsaw.isTestMode = gv.objAppData.isTestMode();
			// Separates saved progress by card and grid; card "Apple" in mode 12 gives
			// "apple:4x3".
			objPuzzleJigsaw.SaveKey = CardName.toLowerCase() + ":" + cols + "x" + rows;
			objPuzzleJigsaw.isHintEnabled = true;
			
			objPuzzleJigsaw.scale_ratio = puzzle_scale_ratio;
			objPuzzleJigsaw.shrink_ratio = puzzle_width_scale_ratio;
			objPuzzleJigsaw.isAutoSize = true;
			objPuzzleJigsaw.RoundCorner = RoundCorner;
			objPuzzleJigsaw.SetupPuzzle(cols, rows, bmp);
		} catch (Exception e) {
			e.printStackTrace();
			this.finish();
		}
	}

	public void StartJigsawPuzzle() {
		objPuzzleJigsaw.StartPuzzle();
	}

	public void ProcEvent() {
		ibtnClose.setOnClickListener(new ImageButton.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The click sound plays before closing, which saves and disposes the jigsaw.
				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);
				CloseActivity();
			}
		});

		ctlPuzzleMode.setOnModeChangeListener(new Puzzle_Mode_v2_2.OnModeChangeListener() {
			@Override
			public void onModeChange(int newPuzzleMode) {
				reload(newPuzzleMode);
			}
		});

		objPuzzleFlip.setOnPuzzleListener(new Puzzle_Flip.OnPuzzleListener() {

			@Override
			public void onSuccess(int CardNo) {
				ProcSuccess(CardNo);
			}

			@Override
			public void onReady() {
				// The flip game speaks as soon as it is ready; the jigsaw path below waits 500 ms
				// first.
				if (isPlaySound2Only)
					Speech2();
				else
					Speech(false);
			}
		});

		objPuzzleJigsaw.setOnPuzzleListener(new Puzzle_Jigsaw.OnPuzzleListener() {

			@Override
			public void onSuccess() {
				ProcSuccess(TargetNo);
			}

			@Override
			public void onMove(int nMoves) {
				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_TURN_PAGE);
			}

			@Override
			public void onReady() {
				Handler timer = new Handler();
				timer.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (isPlaySound2Only)
							Speech2();
						else
							Speech(false);
					}
				}, 500);
			}
		});

		// reset lets the same player accept a new data source on the next Speech call. Chaining to
		// Speech2 happens only for a success speech when a second language exists; otherwise a
		// finished puzzle closes.
		Speech1_CompletionListener = new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				arg0.reset();
				if (mIsSpeech2 && isPlaySound2)
					Speech2();
				else if (gv.PuzzleFinish)
					DelayClose();
			}
		};

		Speech2_CompletionListener = new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer arg0) {
				arg0.reset();

				if (gv.PuzzleFinish)
					DelayClose();
			}
		};

		// Both players are rebuilt so later Speech calls have usable players; returning true marks
		// the error handled, so MediaPlayer does not call the completion listener.
		Speech1_OnErrorListener = new OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				ReleaseMediaPlayer();
				InitMediaPlayer();
				return true;
			}
		};

		Speech2_OnErrorListener = new OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				ReleaseMediaPlayer();
				InitMediaPlayer();
				return true;
			}
		};
	}

	// Reload with new puzzle mode
	void reload(int PuzzleMode) {
		// Saves and disposes the jigsaw and sets CloseActivityFlag, so the onPause that follows
		// does not save again.
		PrepareCloseActivity();
		Bundle extras = getIntent().getExtras();
		// Puts the new mode into the extras, where onCreate's override picks it up after the
		// reload.
		extras.putInt("PuzzleMode", PuzzleMode);
		getIntent().replaceExtras(extras);
		super.reload();
	}

	public void ProcSuccess(int CardNo) {
		// Hides the close button and disables the mode selector so the player cannot leave or
		// switch modes during the closing speech.
		ibtnClose.setVisibility(View.INVISIBLE);
		ctlPuzzleMode.setClickable(false);
		gv.PuzzleFinishCount++; // 拼圖成功次數
		gv.PuzzleFinish_CardIDX = CardNo; // 最後一次拼圖成功的卡片編號
		gv.PuzzleFinish = true; // Puzzle finish flag
		
		// in visual memory mode
		if (gv.vm_card != null && gv.vm_card.card_mode == CardMode.VisualMemory) {
			// 設定卡片配對成功(顯示彩色圖片)
			gv.vm_card.SetCardKeyValue(this.CardName.toLowerCase(), VM_Card2.FinishPuzzle, true);
						
		}
		if (gv.onPuzzleFinishListener != null) {
			// Update the status to activity
			gv.onPuzzleFinishListener.onFinish(CardNo);
		}
		if (isPlaySound2Only)
			Speech2();
		else
			Speech(true);
	}
	
	void PrepareCloseActivity(){
		CloseActivityFlag = true;
		// Only the jigsaw modes have progress to save.
		if (objPuzzleJigsaw != null && (Puzzle_Mode == 9 || Puzzle_Mode == 12 || Puzzle_Mode == 20)) {
			objPuzzleJigsaw.SaveData();
			objPuzzleJigsaw.Dispose();
			
		}
	}

	public void CloseActivity() {
		PrepareCloseActivity();
		finish(); // 關閉Activity本身
	}

	void DelayClose() {
		Handler timer = new Handler();
		timer.postDelayed(new Runnable() {
			@Override
			public void run() {
				CloseActivity();
			}
		}, Time_DelayClose);
	}

	boolean mIsSpeech2 = false;

	/**
	 * The card's first-language file is used unless PlaySoundFile_1 is set. A failed load is
	 * handled like completion, so the second speech or the delayed close still follows.
	 */
	void Speech(boolean isSpeech2) {
		mIsSpeech2 = isSpeech2;
		try {

			String FileName = gv.objAppData.getSpeech1FilePath(aryCardsData, TargetNo, FirstSpeechFilePath);

			if (!PlaySoundFile_1.isEmpty()) {
				FileName = PlaySoundFile_1;
			}

			afd = this.getAssets().openFd(FileName);
			mpSpeech1.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			// Closing the descriptor right after setDataSource is allowed, since MediaPlayer does
			// not need it once the call returns.
			afd.close();
			mpSpeech1.prepare();
			mpSpeech1.start();

		} catch (Exception e) { // 載入失敗
			if (isSpeech2 && isPlaySound2)
				Speech2();
			else if (gv.PuzzleFinish)
				DelayClose();

		}

	}

	void Speech2() {
		try {
			String FileName = gv.objAppData.getSpeech2FilePath(aryCardsData, TargetNo, SecSpeechFilePath);

			if (!PlaySoundFile_2.isEmpty()) {
				FileName = PlaySoundFile_2;
			}

			afd = this.getAssets().openFd(FileName);
			mpSpeech2.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			mpSpeech2.prepare();
			mpSpeech2.start();
		} catch (Exception e) {
			if (gv.PuzzleFinish)
				DelayClose();
		}
	}

	/**
	 * Assumes ProcEvent has already built the listeners, which onCreate ensures before onResume
	 * runs.
	 */
	public void InitMediaPlayer() {
		mpSpeech1 = new MediaPlayer();
		mpSpeech2 = new MediaPlayer();

		mpSpeech1.setOnCompletionListener(Speech1_CompletionListener);
		mpSpeech2.setOnCompletionListener(Speech2_CompletionListener);
		mpSpeech1.setOnErrorListener(Speech1_OnErrorListener);
		mpSpeech2.setOnErrorListener(Speech2_OnErrorListener);
	}

	public void ReleaseMediaPlayer() {
		// Null checks and clearing the fields make a second release call do nothing.
		if (mpSpeech1 != null) {
			mpSpeech1.stop();
			mpSpeech1.release();
			mpSpeech1 = null;
		}

		if (mpSpeech2 != null) {
			mpSpeech2.stop();
			mpSpeech2.release();
			mpSpeech2 = null;
		}
	}

	@Override
	public void onResume() {

		super.onResume();

		if (isFroceFinishCardActivty)
			return;

		LangLib.LanguageInit(this);

		InitMediaPlayer();
	}

	@Override
	public void onPause() {
		// Releases the players created in onResume so they are not held while the activity is in
		// the background.
		ReleaseMediaPlayer();
		if (isFroceFinishCardActivty == false && objPuzzleFlip != null) {
			objPuzzleFlip.onPause();
		}
		// Keeps jigsaw progress when the activity is paused for any reason other than closing.
		if (CloseActivityFlag == false)
			if (objPuzzleJigsaw != null && (Puzzle_Mode == 9 || Puzzle_Mode == 12 || Puzzle_Mode == 20)) {
				
				objPuzzleJigsaw.SaveData();
			}
		super.onPause();
		Log.d("Puzzle.java", "onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		//不執行父類BackPressed方法 (限制回前頁)
		//Do nothing
	}

	/* 儲存使用者設定 */
	public void SaveData() {
		SharedPreferences settings = getSharedPreferences(gv.CateID, Activity.MODE_PRIVATE);
		// Stored in the category's preference file under "PuzzleMode_v3", which RestoreData reads
		// on the next launch.
		settings.edit().putInt("PuzzleMode_v3", Puzzle_Mode).commit();
	}

	public void RestoreData() {
		SharedPreferences settingReader = getSharedPreferences(gv.CateID, Activity.MODE_PRIVATE);
		// Keeps the current value as the default when nothing has been saved yet.
		Puzzle_Mode = settingReader.getInt("PuzzleMode_v3", Puzzle_Mode);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies the app language, since a configuration change can reset the locale.
		LangLib.LanguageInit(this);
	}
}
