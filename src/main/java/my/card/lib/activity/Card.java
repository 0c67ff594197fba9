/*
 * Runs a card viewer in which a gallery shows one card per data entry, plus an optional
 * promotional card at the end, with buttons to play each card's name in two languages, open a
 * puzzle, draw over the card and use a corner menu. onCreate runs RestoreData, then Init, which
 * looks up views and installs the adapter, then ProcEvent, which builds every listener, then
 * AfterInit, which starts text-to-speech and selects the first page. The nested ViewAdapter builds
 * each card through GetNormalCardView and ProcCardText. In VisualMemory mode, per-card flags in
 * gv.vm_card record which actions are done, and these decide word visibility, card background,
 * finish effects and the step-by-step hint arrows on card 0. The isCardRender, isOnPause and
 * g.isStopOnLayoutEvent flags tie the lifecycle callbacks to rendering, and several empty public
 * methods are hooks whose bodies do nothing here.
 */
package my.card.lib.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.annotation.ColorInt;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Locale;

import my.card.lib.EcoGallery.EcoGallery;
import my.card.lib.EcoGallery.EcoGalleryAdapterView;
import my.card.lib.R;
import my.card.lib.common.LangLib;
import my.card.lib.common.MyActivity;
import my.card.lib.common.MyTools;
import my.card.lib.common.SoundManager;
import my.card.lib.common.VM_Card2;
import my.card.lib.dialog.MyAppsGridView;
import my.card.lib.ui.AutofitTextView;
import my.card.lib.ui.CNText;
import my.card.lib.ui.CardMenu3;
import my.card.lib.ui.ColorPicker.SpectrumDialog;
import my.card.lib.ui.DrawingView;
import my.card.lib.ui.MyGallery2;
import my.card.lib.ui.MyGridView;
import my.card.lib.ui.TWText;

/**
 * Gallery activity built on MyActivity, which supplies isFroceFinishCardActivty, getContext and
 * the gv object used throughout; the lifecycle methods below all check that flag after calling
 * super.
 */
public class Card extends MyActivity
{
	// 常數
	public final int PUZZLE_ACTIVATION_REQUEST = 1;
	/**
	 * The only request code onActivityResult acts on; a RESULT_OK reply must carry an int
	 * "CardNo", and a missing one yields -1.
	 */
	public final int COLLECTION_CLICK_REQUEST = 2;

	// 自定義變數
	public boolean isRunGalleryGetView = true;												// 一開始是否執行Gallery.getView的開關
	/**
	 * Set by AllPuzzleFinish and read and cleared in onFinishAnimationEnd, so the all-finished
	 * message waits until the finish animation is over.
	 */
	boolean ShowFinishAllMsgFlag = false;													// 是否顯示全部拼圖完成訊息的開關

	/**
	 * Read in CardClick, which clicks the selected card's ibFun1 only when no hint animation was
	 * started for that tap.
	 */
	public boolean isClickCardAutoPlayFun1 = true;											// 點卡片影像後，是否可以自動觸發功能一的按鈕事件 (用於移除一些按鈕時使用)
	/**
	 * Checked only when the Fun1 branch in CardClick is not taken, so with both flags true it
	 * fires only when isAnim was true.
	 */
	public boolean isClickCardAutoPlayEngSpeech = false;									// 點卡片影像後，是否可以自動觸發第一語言的發音按鈕事件 (用於移除其他按鈕時使用)

	/**
	 * When false, ProcCardText sets the first word row to GONE and returns before any VisualMemory
	 * handling.
	 */
	public boolean isShowFirstWord = true;													// 是否顯示第一語言名稱文字
	/**
	 * When false, ProcCardText sets the second word row to GONE and returns early, just as
	 * isShowFirstWord does for the first row.
	 */
	public boolean isShowSecondWord = true;													// 是否顯示第二語言名稱文字
	/**
	 * Gates the first-time slide-in of the first word in Speech1BtnClick; the ClickSpeech1 flag is
	 * still set when this is false.
	 */
	public boolean isShowFirstWordAnim = true;												// 是否顯示第一語言名稱文字的特效
	/**
	 * Gates the first-time slide-in of the second word in Speech2BtnClick; the ClickSpeech2 flag
	 * is still set when this is false.
	 */
	public boolean isShowSecondWordAnim = true;												// 是否顯示第二語言名稱文字的特效

	// UI控制項
	public MyGallery2 g = null;																// Gallery (卡片)
	public LinearLayout llButtonArea = null;												// 功能按鈕區域的 LinearLayout
	public ImageButton ibtnPrev = null;														// Prev (左邊) 按鈕
	public ImageButton ibtnNext = null;														// Next (右邊) 按鈕
	public ImageButton ibtnCardSpeech1 = null;												// 第一語言點名稱事件的播放按鈕
	public ImageButton ibtnCardSpeech2 = null;												// 第二語言點名稱事件的播放按鈕
	public ImageButton ibtnPuzzle = null;													// 拼圖按鈕

	public RelativeLayout rlCard = null;													// 放置卡片影像，不包含名字

	/**
	 * Hidden when the finish animation starts and shown again when it ends, regardless of whether
	 * drawing is enabled.
	 */
	public RelativeLayout rlFun2 = null;													// 放置功能區二的元件 (包含電子筆)
	public ImageButton ibFun2 = null;														// 功能 2 按鈕，電子筆按鈕
	public ImageButton ibFun3 = null;														// 功能 3 按鈕，新功能按鈕

	/**
	 * Disabled in Init; its enabled state doubles as the pen on/off state tested by PuzzleBtnClick
	 * and ProcFun2ButtonClickEvent.
	 */
	public DrawingView myDrawView = null;													// 電子筆畫圖控制項
	public CardMenu3 myCardMenu = null;														// 左下選單
	public ImageButton ibFun2_1 = null;														// 電子筆顏色挑選按鈕

	// 一些UI動畫的控制項
	public Animation amCardText1;															// 第一語言(口說)名稱字的動畫
	public Animation amCardText2;															// 第二語言名稱字的動畫
	/**
	 * Reloaded from R.anim.point_move each time the icon hint ends, then shared by every visible
	 * step arrow.
	 */
	public Animation amHint;																// Hint動畫

	// 點卡片後的智能教育按鈕的Hint提示
	public LinearLayout llFunAreaHint;														// 點完卡片後的功能區
	public ImageButton ibtnHintStep1;														// 第一個 Hint 提示的圖片
	public ImageButton ibtnHintStep2;														// 第二個 Hint 提示的圖片
	public ImageButton ibtnHintStep3;														// 第三個 Hint 提示的圖片

	// 聲音播放類的變數
	public MediaPlayer mpSpeech1;															// 第一語言(口說)的多媒體播放物件
	public MediaPlayer mpSpeech2;															// 第二語言(口說)的多媒體播放物件
	/**
	 * Opened on each first-language speech click and closed by the completion listener or by
	 * ReleaseMediaPlayer.
	 */
	public AssetFileDescriptor afd1;														// 第一語言(口說)檔案Assets物件
	public AssetFileDescriptor afd2;														// 第二語言(口說)檔案Assets物件

	// View.OnClickListener
	public View.OnClickListener CardText1Click = null;										// 第一語言名稱的點擊事件
	public View.OnClickListener CardText2Click = null;										// 第二語言名稱的點擊事件
	public View.OnClickListener PrevBtnClick = null;										// PrevBtn 的點擊事件
	public View.OnClickListener NextBtnClick = null;										// NextBtn 的點擊事件
	public EcoGalleryAdapterView.OnItemSelectedListener GallerySelected = null;				// Gallery選取後的事件
	public View.OnClickListener PuzzleBtnClick = null;										// 拼圖按鈕 (ibtnPuzzle) 點擊事件
	public View.OnClickListener Speech1BtnClick = null;										// 第一語言(口說)的按鈕事件
	public View.OnClickListener Speech2BtnClick = null;										// 第二語言(口說)的按鈕事件
	/**
	 * Registered on gv.vm_card at the end of ProcEvent.
	 */
	public VM_Card2.OnFinishListener FinishListener = null;									// VM動畫結束後的結束事件
	/**
	 * Attached to the ivCard of every card view in GetNormalCardView, and also fired by
	 * ProcFirstInHint(1) through performClick.
	 */
	public View.OnClickListener CardClick = null;											// 卡片影像點擊事件

	/**
	 * Stored in fields so InitMediaPlayer can attach them to each new player, including players
	 * rebuilt after an error.
	 */
	public MediaPlayer.OnCompletionListener Speech1_CompletionListener = null;				// 第一語言(口說)的播放已經結束事件
	public MediaPlayer.OnCompletionListener Speech2_CompletionListener = null;				// 第二語言(口說)的播放已經結束事件

	public MediaPlayer.OnErrorListener Speech1_OnErrorListener = null;						// 第一語言(口說)播放時發生錯誤
	public MediaPlayer.OnErrorListener Speech2_OnErrorListener = null;						// 第二語言(口說)播放時發生錯誤

	public View.OnClickListener ColorPickerClick = null;									// 電子筆的顏色挑選的點擊事件
	/**
	 * Registered on gv.vm_card again every time CheckAndPlayFinishEffect runs for a card view.
	 */
	public VM_Card2.OnAnimationListener vm_AnimationListener = null;						// VM動畫事件監聽

	// TTS 物件
	TextToSpeech tts2;																		// 第二語言 (TTS 功能)
	TextToSpeech.OnInitListener ttsOnInitListener2;											// TTS Callback
	UtteranceProgressListener ttsOnProgressListener2;										// UtteranceProgressListener

	/**
	 * When true, Speech2BtnClick hands the card text to TTS_Speak instead of playing the asset
	 * through mpSpeech2.
	 */
	boolean isSupportText2TTS = false;														// 第二語言是否使用 TTS 發音的開關

	// 暫存資料變數們
	public String[]aryCardsData = null;														// 資料陣列
	final int FORWARD = 1;																	// 往前，Next按鈕
	final int BACKWARD = 2;																	// 往後，Prev按鈕
	/**
	 * Written by the Prev and Next handlers; the puzzle and speech handlers declare their own
	 * local selectedPos instead.
	 */
	int selectedPos = 0;
	public int curPageIdxWhenFunClick = -1;													// 觸發功能按鈕時的頁面 (由 0 開始)
	/**
	 * Set true when the puzzle opens and set back to false in onResume.
	 */
	public boolean isClickPuzzle = false;													// 是否發生點拼圖的事件
	/**
	 * Filled in Init; ProcCardText picks the smaller text size when it contains "ja" or "ko".
	 */
	public String LangCode = "";

	/**
	 * -1 matches no position; the completion listener restores the play icon only while the
	 * gallery is still on this card.
	 */
	int curFirstSpeechPos = -1;																// 點第一語言發音按鈕時的卡片位置
	/**
	 * Used the same way for the second language by Speech2_OnErrorListener and the TTS onError
	 * callback.
	 */
	int curSecondSpeechPos = -1;															// 點第二語言發音按鈕時的卡片位置

	/**
	 * Decides whether the pen button ibFun2 is shown in Init, GallerySelected and
	 * onFinishAnimationEnd.
	 */
	public boolean isMyDrawEnabled = false;													// 電子筆是否啟用

	/**
	 * True while getView builds a card; CheckPreNextRunOrNot refuses Prev and Next clicks while it
	 * is set.
	 */
	public boolean isCardRender = false;													// Gallery getView 執行中
	/**
	 * Set at the start of onPause and cleared at the start of onResume; the puzzle and speech
	 * clicks return at once while it is true.
	 */
	public boolean isOnPause = false;														// 是否在 OnPause 狀態

	/**
	 * Rebuilt by InitPromoteView each time getView is asked for the last position while
	 * AdditionCardsCount is above zero.
	 */
	View PromoteView;																		// 推廣自我App的View (用於加在額外的卡片後面 (AdditionCards) )

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Log.d("Card", "onCreate");

		// Reset on every create before super.onCreate, so TTS is used only if something sets the
		// flag back to true before AfterInit reads it.
		isSupportText2TTS = false;

		super.onCreate(savedInstanceState);
		// Returns before any layout is inflated; every view field then stays null.
		if(isFroceFinishCardActivty) return;

		LangLib.LanguageInit(this);
		// The layout must be in place before Init, which finds every view by id.
		setContentView(R.layout.act_card);

		// 還原資料
		RestoreData();

		// 基本物件的初始化
		Init();

		// 設定各物件的事件監聽
		ProcEvent();

		// 其他的初始化事件
		AfterInit();
	}


	// 第一次進入 VisualMemory 模式的Hint提示
	// return 是否進入 Hint 狀態
	boolean ProcFirstInHint(int PropertyFlag)
	{
		// PropertyFlag -1 hides the three arrows and returns false; 0 only reports whether the
		// card-0 hint is still pending; 1 also hides the arrows and clicks card 0's image so
		// CardClick works out the next step. Animations are cleared first on every call.
		ibtnHintStep1.clearAnimation();							// 停止動畫
		ibtnHintStep2.clearAnimation();							// 停止動畫
		ibtnHintStep3.clearAnimation();							// 停止動畫

		if (PropertyFlag == -1)
		{
			ibtnHintStep1.setVisibility(View.INVISIBLE);
			ibtnHintStep3.setVisibility(View.INVISIBLE);
			// A GONE step-2 arrow marks a card set without a second language, so it is left GONE
			// and later checks treat it as absent.
			if (ibtnHintStep2.getVisibility() != View.GONE)
			{ ibtnHintStep2.setVisibility(View.INVISIBLE); }
		}
		else if (PropertyFlag >= 0)
		{
			// The hint applies only while card 0 is selected, in VisualMemory mode, before the
			// hint has been marked as shown.
			if (g.getSelectedItemPosition() == 0)
			{
				if (gv.vm_card.card_mode == VM_Card2.CardMode.VisualMemory)
				{
					// 還沒顯示過 VisualMemory Hint
					if (!gv.objAppData.hasShowFirstInVMHint())
					{
						String CardName = gv.objAppData.getCardName(aryCardsData, g.getSelectedItemPosition(), true);
						// Once card 0 reaches its original image state, the hint is marked shown
						// for good, so later calls skip the whole block and return false.
						if (gv.vm_card.GetCardState(CardName) == VM_Card2.CardImageStates.Org)
						{
							// 0 號卡片已為原始影像，不再顯示 Hint
							ibtnHintStep1.setVisibility(View.INVISIBLE);
							ibtnHintStep3.setVisibility(View.INVISIBLE);
							if (ibtnHintStep2.getVisibility() != View.GONE)
							{ ibtnHintStep2.setVisibility(View.INVISIBLE); }
							gv.objAppData.setFirstInVMHint(true);
							return false;
						}

						// Flag 1 comes from the speech completions, the TTS onDone callback,
						// FinishListener and the dialog's cancel path, each after one step may
						// have been finished.
						if (PropertyFlag == 1)
						{
							ibtnHintStep1.setVisibility(View.INVISIBLE);
							ibtnHintStep3.setVisibility(View.INVISIBLE);
							if (ibtnHintStep2.getVisibility() != View.GONE)
							{ ibtnHintStep2.setVisibility(View.INVISIBLE); }

							// This re-enters CardClick, which calls ProcFirstInHint(0) and shows
							// the arrow for the next unfinished step.
							g.getSelectedView().findViewById(R.id.ivCard).performClick();

						}

						// Both flag 0 and flag 1 reach this point while the hint is pending.
						return true;
					}
				}
			}
		}

		return false;
	}

	// 其他的初始化事件
	public void AfterInit()
	{
		// TTS starts asynchronously; ttsOnInitListener2 was built in ProcEvent, which runs first.
		if (isSupportText2TTS)
		{ tts2 = new TextToSpeech(this, ttsOnInitListener2); }

		// getInt returns 0 when "PageNo" is absent, so the first card is shown; the intent must
		// carry an extras bundle.
		int pageNo = this.getIntent().getExtras().getInt("PageNo");
		g.setSelection(pageNo);
	}

	// 初始化第一/二語言(口說)的MediaPlayer物件
	public void InitMediaPlayer()
	{
		// Called from onResume and from both error listeners; the listener fields must already be
		// set by ProcEvent or the players get null listeners.
		mpSpeech1 = new MediaPlayer();
		mpSpeech2 = new MediaPlayer();
		mpSpeech1.setOnCompletionListener(Speech1_CompletionListener);
		mpSpeech2.setOnCompletionListener(Speech2_CompletionListener);
		mpSpeech1.setOnErrorListener(Speech1_OnErrorListener);
		mpSpeech2.setOnErrorListener(Speech2_OnErrorListener);
	}

	// 釋放第一/二語言(口說)的MediaPlayer物件
	public void ReleaseMediaPlayer()
	{
		// Each player is stopped, released and set to null, so a second call does nothing for it.
		if (mpSpeech1 != null)
		{
			mpSpeech1.stop();
			mpSpeech1.release();
			mpSpeech1 = null;
		}

		if (mpSpeech2 != null)
		{
			mpSpeech2.stop();
			mpSpeech2.release();
			mpSpeech2 = null;
		}

		// A released player never completes, so the descriptors its completion would close are
		// closed here.
		try
		{
			// Close failures are only logged.
			if (afd1 != null) afd1.close();
			if (afd2 != null) afd2.close();
		} catch (Exception e)
		{
			Log.e("ReleaseMediaPlayer", e.toString());
		}
	}

	// 初始化推廣自我的App用的View (用於 Gallery 的額外卡片)
	// 參考 promote_card_4.xml
	void InitPromoteView()
	{
		// getCardRootLayout with a null convertView always creates a new FrameLayout around the
		// freshly inflated promotional layout.
		PromoteView = getCardRootLayout(null, View.inflate(this, R.layout.promote_card_4, null));

		LinearLayout llPromoteCard = (LinearLayout)PromoteView.findViewById(R.id.llPromoteCard);
		ImageView ibClose = (ImageView)llPromoteCard.findViewById(R.id.ibClose);
		// The close button is hidden on the in-gallery promotional card.
		ibClose.setVisibility(View.GONE);

		if (gv.myAppBar != null)
		{
			MyGridView mgvMyApps = (MyGridView)llPromoteCard.findViewById(R.id.mgvMyApps);
			if (mgvMyApps.getAdapter() == null && mgvMyApps != null)
			{
				// Set before the grid adapter is installed; GallerySelected and onResume set it
				// back to false.
				g.isStopOnLayoutEvent = true;
				mgvMyApps.setAdapter(gv.myAppBar.GetMyPromoteAppsGridViewAdapter(this, false));
				mgvMyApps.setOnItemClickListener(gv.myAppBar.AppItemClickListener);
			}
		}
	}

	// 基本物件的初始化
	public void Init()
	{
		// Read once here; it is not refreshed when LangLib.LanguageInit runs again in onResume.
		LangCode = LangLib.GetLanguageId(this);

		// Layout control item
		llButtonArea = (LinearLayout)findViewById(R.id.llFunArea);
		llFunAreaHint = (LinearLayout)findViewById(R.id.llFunAreaHint);

		// ImageButton control item
		ibtnPrev = (ImageButton)findViewById(R.id.ibtnLeft);
		ibtnNext = (ImageButton)findViewById(R.id.ibtnRight);
		ibtnCardSpeech1= (ImageButton)findViewById(R.id.ibtnCardSpeech1);
		ibtnCardSpeech2= (ImageButton)findViewById(R.id.ibtnCardSpeech2);
		ibtnPuzzle = (ImageButton)findViewById(R.id.ibtnPuzzle);

		// Function area control item
		rlFun2= (RelativeLayout)findViewById(R.id.rlFun2);
		ibFun2 = (ImageButton)findViewById(R.id.ibFun2);
		ibFun2_1 = (ImageButton)findViewById(R.id.ibFun2_1);
		ibFun3 = (ImageButton)findViewById(R.id.ibFun3);

		rlCard = (RelativeLayout)findViewById(R.id.rlCard);
		myDrawView = (DrawingView)findViewById(R.id.myDrawView);
		myCardMenu = (CardMenu3)findViewById(R.id.myCardMenu);
		// Drawing stays off until the pen button is pressed.
		myDrawView.setEnabled(false);

		ibtnHintStep1 = (ImageButton)findViewById(R.id.ibtnHintStep1);
		ibtnHintStep2 = (ImageButton)findViewById(R.id.ibtnHintStep2);
		ibtnHintStep3 = (ImageButton)findViewById(R.id.ibtnHintStep3);

		// 設定某些 ImageButton 點他時的影像效果
		MyTools.addClickEffectToImageView(ibFun2_1);

		// 如果第二語言數據路徑為空字串時，將第二語言(口說)的按鈕設定為隱藏顯示
		if (gv.objAppData.getSecLangPath().equals(""))
		{ ibtnCardSpeech2.setVisibility(View.GONE); ibtnHintStep2.setVisibility(View.GONE); }

		// 初始化數據資料陣列
		aryCardsData = gv.objAppData.GetDataArray();

		// 建立 Gallery 物件以及相關的呈現定執行期參數設定
		g = (MyGallery2) findViewById(R.id.gallery1);
		g.setCallbackDuringFling(false);					// 捲動中不要執行回呼事件
		g.setUnselectedAlpha(1);							// 未選取的卡片完全不透明
		// 卡片之間的間距
		int ImgGallerySpace = MyTools.GetPixFromDipResource(getContext(), R.dimen.CardGallerySpace);
		g.setSpacing(ImgGallerySpace);
		// The adapter is set only after aryCardsData is loaded, because getCount uses it through
		// GetTotalCards.
		g.setAdapter(new ViewAdapter(this));

		// 初始化左下角卡片選單
		InitCardMenu();
		// Shows the pen button only if isMyDrawEnabled was already true when Init runs.
		if (isMyDrawEnabled)
		{ ibFun2.setVisibility(View.VISIBLE); }

		// 建立VisualMemory動畫物件
		if (gv.vm_card.card_mode == VM_Card2.CardMode.VisualMemory)
		{
			// Fill before and after keep the word at its start position before the animation and
			// at its end position once it ends; each row has its own Animation object.
			amCardText1 = AnimationUtils.loadAnimation(getContext(), R.anim.text_in_left);
			amCardText1.setFillEnabled(true);
			amCardText1.setFillBefore(true);
			amCardText1.setFillAfter(true);

			amCardText2 = AnimationUtils.loadAnimation(getContext(), R.anim.text_in_left);
			amCardText2.setFillEnabled(true);
			amCardText2.setFillBefore(true);
			amCardText2.setFillAfter(true);
		}

		// Runs after the gallery and menu are set up; the dialog itself appears later.
		ProcVMHintDialog();
	}

	public void ProcVMHintDialog()
	{
		// The Handler is created on the UI thread inside onCreate, so the dialog opens 700 ms
		// later on that thread and only in VisualMemory mode.
		if (gv.vm_card.card_mode == VM_Card2.CardMode.VisualMemory)
		{
			// 延遲 0.7 秒後再顯示 instruction dialog
			Handler handler = new Handler();
			handler.postDelayed(new Runnable()
			{
				public void run()
				{ ShowVMHintDialog(getContext()); }
			} , 700);
		}
	}

	// 初始化左下角卡片選單：先打開，1.5 秒後再以動畫關閉
	public void InitCardMenu()
	{
		// The menu is opened without animation and closed with animation 1500 ms later; nothing
		// happens when CardMenuVisible returns false.
		if(CardMenuVisible(g.getSelectedItemPosition()))
		{
			SetCardMenuState(true, false);


			// Close delay task
			Handler handler = new Handler();
			handler.postDelayed(new Runnable()
			{
				public void run()
				{ SetCardMenuState(false, true); }
			}, 1500);
		}
	}

	public boolean CardMenuVisible(int SelectedItemPosition)
	{
		// Sets the menu's visibility as a side effect; the return value tells whether the menu may
		// be opened.
		if(!myCardMenu.Visibleable)
		{
			myCardMenu.setVisibility(View.GONE);

			return false;
		}
		else
		{
			myCardMenu.setVisibility(View.VISIBLE);

			// With 10 data cards and 1 addition card, getCount is 11, so position 10 (the
			// promotional card) keeps the menu visible but returns false.
			if (gv.AdditionCardsCount > 0 && SelectedItemPosition == g.getAdapter().getCount() - 1)
			{ return false; }

			return true;
		}
	}

	// 設定各物件的事件監聽
	public void ProcEvent()
	{
		// The pen and Fun3 buttons forward to public methods, so their behaviour can be changed by
		// overriding those methods.
		ibFun2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{ ProcFun2ButtonClickEvent(v); }
		});

		ibFun3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{ ProcFun3ButtonClickEvent(v); }
		});

		CardClick = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Becomes true when any visible action button still has an unfinished step on this
				// card.
				boolean isAnim = false;
				// Any open corner menu is closed without animation before the card reacts.
				SetCardMenuState(false, false);

				String CardName = gv.objAppData.getCardName(aryCardsData, g.getSelectedItemPosition(), true);

				// VisualMemory 模式下提示尚未完成的功能按鈕
				if (gv.vm_card.card_mode == VM_Card2.CardMode.VisualMemory)
				{
					// One Animation object is shared by up to three buttons, so they pulse
					// together and one end callback drives the arrows.
					Animation amIconHint = AnimationUtils.loadAnimation(getContext(), R.anim.hint);
					amIconHint.setFillEnabled(true);
					amIconHint.setFillBefore(true);
					// No fill after, so the pulsing buttons return to their normal look when the
					// hint ends.
					amIconHint.setFillAfter(false);

					if (ibtnCardSpeech1.getVisibility() == View.VISIBLE)
					{
						// GetCardKeyValue is read with a default of false, so a card with no saved
						// flag counts as not yet spoken.
						if (!gv.vm_card.GetCardKeyValue(CardName, VM_Card2.ClickSpeech1, false))
						{
							isAnim = true;

							// 只有第一張卡片會出現 Hint 的效果
							if (g.getSelectedItemPosition() == 0)
							{if (ProcFirstInHint(0))	{ ibtnHintStep1.setVisibility(View.VISIBLE); }}

							ibtnCardSpeech1.setAnimation(amIconHint);
						}
					}

					if (ibtnCardSpeech2.getVisibility() == View.VISIBLE)
					{
						if (!gv.vm_card.GetCardKeyValue(CardName, VM_Card2.ClickSpeech2, false))
						{
							isAnim = true;

							// 第一步的 Hint 沒顯示時，才顯示第二步的 Hint
							if (g.getSelectedItemPosition() == 0)
							{if (ProcFirstInHint(0) && ibtnHintStep1.getVisibility() == View.INVISIBLE)	{ ibtnHintStep2.setVisibility(View.VISIBLE); }}

							ibtnCardSpeech2.setAnimation(amIconHint);
						}
					}

					if (ibtnPuzzle.getVisibility() == View.VISIBLE)
					{
						if (!gv.vm_card.GetCardKeyValue(CardName, VM_Card2.FinishPuzzle, false))
						{
							isAnim = true;

							// 前兩步的 Hint 都沒顯示時，才顯示第三步的 Hint
							if (g.getSelectedItemPosition() == 0)
							{if (ProcFirstInHint(0) && ibtnHintStep1.getVisibility() == View.INVISIBLE && (ibtnHintStep2.getVisibility() == View.INVISIBLE || ibtnHintStep2.getVisibility() == View.GONE))	{ ibtnHintStep3.setVisibility(View.VISIBLE); }}

							ibtnPuzzle.setAnimation(amIconHint);
						}
					}

					if (isAnim)
					{
						// The first speech button is hidden while the hint starts and made visible
						// again right after startNow; the hint area stays hidden until the
						// animation ends.
						ibtnCardSpeech1.setVisibility(View.INVISIBLE);
						llFunAreaHint.setVisibility(View.INVISIBLE);

						gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_TURN_PAGE);		// 播放點擊音效

						// At the end of the pulse, if card 0 is still selected and its hint still
						// pending, the pointing animation is attached to each visible arrow and
						// the hint area is shown.
						amIconHint.setAnimationListener(new Animation.AnimationListener()
						{
							@Override
							public void onAnimationEnd(Animation animation)
							{
								if (g.getSelectedItemPosition() == 0)
								{
									if (ProcFirstInHint(0))
									{
										amHint = AnimationUtils.loadAnimation(getContext(), R.anim.point_move);

										if (ibtnHintStep1.getVisibility() == View.VISIBLE)
										{ ibtnHintStep1.setAnimation(amHint); }

										if (ibtnHintStep2.getVisibility() == View.VISIBLE)
										{ ibtnHintStep2.setAnimation(amHint); }

										if (ibtnHintStep3.getVisibility() == View.VISIBLE)
										{ ibtnHintStep3.setAnimation(amHint); }

										amHint.startNow();

										if (g.getSelectedItemPosition() == 0)
										{if (ProcFirstInHint(0)) llFunAreaHint.setVisibility(View.VISIBLE);	}
									}
								}
							}

							@Override
							public void onAnimationRepeat(Animation animation) { }

							@Override
							public void onAnimationStart(Animation animation) { }
						});

						// startNow runs the animation already attached through setAnimation on the
						// pending buttons.
						amIconHint.startNow();

						ibtnCardSpeech1.setVisibility(View.VISIBLE);
					}
				}

				// 正常點選卡片時，是否會自動觸發功能一按鈕事件
				if (isClickCardAutoPlayFun1 && !isAnim)
				{
					// ibFun1 is looked up inside the selected card view; nothing happens when that
					// layout has no such view or it is not visible.
					ImageButton ibFun1 = (ImageButton)g.getSelectedView().findViewById(R.id.ibFun1);
					if (ibFun1 != null && ibFun1.getVisibility() == View.VISIBLE)
					{ ibFun1.performClick(); }
				}
				// 如果沒有自動觸發功能一按鈕事件，則測試是否會自動觸發 EngSpeech 按鈕事件
				else if (isClickCardAutoPlayEngSpeech)
				{ if (ibtnCardSpeech1.isEnabled()) ibtnCardSpeech1.performClick(); }
			}
		};

		PrevBtnClick = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The field, not a local, is written here.
				selectedPos = g.getSelectedItemPosition();
				// A click arriving while getView is building a card is ignored.
				if (!CheckPreNextRunOrNot(selectedPos)) return;											// 此功能不能執行則直接結束

				SetCardMenuState(false, false);
				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_TURN_PAGE);		// 播放點擊音效

				// Prev wraps from the first card to the last with animation; with 11 items,
				// position 0 goes to 10.
				if(selectedPos == 0)
				{ g.setSelection(g.getAdapter().getCount() - 1, true); }
				else
				{ g.movePrevious(); }
			}
		};

		NextBtnClick = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The field is written again for the Next click.
				selectedPos = g.getSelectedItemPosition();
				if (!CheckPreNextRunOrNot(selectedPos)) return;											// 此功能不能執行則直接結束

				SetCardMenuState(false, false);
				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_TURN_PAGE);		// 播放點擊音效

				// Next wraps from the last card to the first without animation; with 11 items,
				// position 10 goes to 0.
				if(selectedPos < g.getCount() - 1)
				{ g.moveNext(); }
				else
				{ g.setSelection(0, false); }
			}
		};

		GallerySelected = new EcoGalleryAdapterView.OnItemSelectedListener()
		{
			public void onItemSelected(EcoGalleryAdapterView<?> parent, View view, int position, long id)
			{
				// Every change of selection passes through here, including the one triggered by
				// setSelection in AfterInit.
				Log.d("GallerySelected", "pos=" + position);

				try
				{
					// Buttons are refreshed first, then menu visibility, then all hint arrows are
					// hidden for the new card.
					UpdateFunBar(position);
					CardMenuVisible(position);
					ProcFirstInHint(-1);

					// Drawing is allowed only on data cards; with 11 items and 1 addition card,
					// positions 0 to 9 pass and position 10 takes the else branch.
					if (isMyDrawEnabled && position <= g.getAdapter().getCount() - gv.AdditionCardsCount - 1)
					{
						ibFun2.setVisibility(View.VISIBLE);
					}
					else
					{
						// Off data cards, the pen button is hidden, the colour button is stopped
						// and hidden, and drawing is disabled.
						ibFun2.setVisibility(View.INVISIBLE);

						ibFun2_1.clearAnimation();
						ibFun2_1.setVisibility(View.INVISIBLE);
						myDrawView.setEnabled(false);
					}

					// Releases the layout pause that InitPromoteView or onPause set.
					g.isStopOnLayoutEvent = false;
				}
				catch (Exception e) { }
			}

			public void onNothingSelected(EcoGalleryAdapterView<?> parent)
			{

			}
		};


		PuzzleBtnClick = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Clicks arriving while the activity is paused are ignored.
				if (isOnPause) return;										// 在 OnPause 狀態時，停止事件

				// 此功能不能執行則直接結束
				int selectedPos = g.getSelectedItemPosition();
				// CheckPuzzleRunOrNot returns true here, so this check stops the click only when
				// that method returns false.
				if (!CheckPuzzleRunOrNot(selectedPos)) return;

				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);			// 播放點擊音效

				// The speech icons are set back to idle before the puzzle opens.
				ibtnCardSpeech1.setImageResource(R.drawable.speech_b);
				if (ibtnCardSpeech2.getVisibility() == View.VISIBLE)
				{ ibtnCardSpeech2.setImageResource(R.drawable.speech_o); }

				// 點卡片上的拼圖按鈕事件
				isClickPuzzle = true;
				// If the pen was on, the drawing is cleared and the pen turned off so the card
				// returns clean.
				if (myDrawView.isEnabled())
				{
					myDrawView.Clear();
					myDrawView.setEnabled(false);
					ibFun2.setImageResource(R.drawable.pen_off);

					ibFun2_1.clearAnimation();
					ibFun2_1.setVisibility(View.INVISIBLE);
				}
				// The button stays unclickable until onResume or onFinishAnimationEnd makes it
				// clickable again, which blocks a second launch.
				ibtnPuzzle.setClickable(false);

				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("CardNo", g.getSelectedItemPosition());
				gv.PuzzleFinish_CardIDX = -1;			// 初始值，防止 Puzzle 自動關閉後，我們點其他卡片會執行完成動畫
				// StartActivityForResult_Puzzle has an empty body here, so nothing is launched
				// unless it is overridden.
				StartActivityForResult_Puzzle(intent, bundle, PUZZLE_ACTIVATION_REQUEST);
			}
		};

		// Animation 在 res\anim 下
		Animation.AnimationListener textAnimListener = new Animation.AnimationListener()
		{
			public void onAnimationStart(Animation arg0)
			{

			}

			public void onAnimationRepeat(Animation arg0)
			{

			}

			public void onAnimationEnd(Animation arg0)
			{
				((ViewAdapter)g.getAdapter()).notifyDataSetChanged();
				Log.d("AnimationListener", "onAnimationEnd");
			}
		};

		// Same condition under which Init created both animations; outside VisualMemory mode they
		// are null.
		if (gv.vm_card.card_mode == VM_Card2.CardMode.VisualMemory)
		{
			amCardText1.setAnimationListener(textAnimListener);
			amCardText2.setAnimationListener(textAnimListener);
		}

		// Tapping a word acts like its speech button, but only while that button is enabled.
		CardText1Click = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (ibtnCardSpeech1.isEnabled()) ibtnCardSpeech1.performClick();
			}
		};

		CardText2Click = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (ibtnCardSpeech2.isEnabled()) ibtnCardSpeech2.performClick();
			}
		};

		Speech1BtnClick = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (isOnPause) return;										// 在 OnPause 狀態時，停止事件

				SetCardMenuState(false, false);

				int selectedPos = g.getSelectedItemPosition();
				// Playback starts only when the player is idle and CheckSpeechRunOrNot agrees;
				// that method returns true here.
				if (!mpSpeech1.isPlaying() && CheckSpeechRunOrNot(selectedPos))								// 此功能不能執行則直接結束
				{
					// The running count is written to preferences by SaveData.
					gv.ClickSpeechCount++;			// 發音按鈕點擊計次
					// Recorded so the completion listener can tell whether the gallery has since
					// moved to another card.
					curFirstSpeechPos = selectedPos;

					try
					{
						String filePath = GetSpeech1FilePath(selectedPos);
						// openFd opens the asset at the path for this position; a missing file
						// throws and ends in the "File not found!" dialog.
						afd1 = getAssets().openFd(filePath);

						// The stop icon shows while playback runs and is swapped back on
						// completion or error.
						ibtnCardSpeech1.setImageResource(R.drawable.stop_b);

						String CardName = gv.objAppData.getCardName(aryCardsData, selectedPos, true);

						// 第一次點CardName時特效開啟
						if (gv.vm_card.card_mode == VM_Card2.CardMode.VisualMemory)
						{
							// The slide-in runs only on the first click for this card, since the
							// flag is set just after.
							if (isShowFirstWordAnim && !gv.vm_card.GetCardKeyValue(CardName, VM_Card2.ClickSpeech1, false))
							{
								LinearLayout llFirstWord = (LinearLayout)g.getSelectedView().findViewById(R.id.llFirstWord);
								llFirstWord.setVisibility(View.VISIBLE);
								llFirstWord.startAnimation(amCardText1);
							}

							// With the flag set, later renders show the first word at once through
							// ProcCardText.
							gv.vm_card.SetCardKeyValue(CardName, VM_Card2.ClickSpeech1, true);
						}

						MyTools.play_afd(mpSpeech1, afd1);
					}
					catch (Exception e)
					{
						MyTools.ShowDialog1(getContext(), "Error", "File not found!");
					}
				}
			}
		};

		Speech1_CompletionListener = new MediaPlayer.OnCompletionListener()
		{


			@Override
			public void onCompletion(MediaPlayer mp)
			{
				try
				{
					// reset returns the player to its idle state, ready for a new data source on
					// the next click.
					mp.reset();
					// If the user moved to another card, UpdateFunBar has already set the icons,
					// so the icon is left alone.
					if (g.getSelectedItemPosition() == curFirstSpeechPos) { ibtnCardSpeech1.setImageResource(R.drawable.speech_b); }
					// The descriptor opened in Speech1BtnClick is closed here, as the normal end
					// of its use.
					afd1.close();

					// Moves the card-0 hint on to its next step.
					ProcFirstInHint(1);
				} catch (Exception e)
				{
					Log.e("mpSpeech1-onCompletion", e.toString());
				}
			}
		};

		Speech1_OnErrorListener = new MediaPlayer.OnErrorListener()
		{
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra)
			{
				// Both players are discarded and rebuilt, so any speech on the other player stops
				// as well.
				ibtnCardSpeech1.setImageResource(R.drawable.speech_b);

				ReleaseMediaPlayer();
				InitMediaPlayer();

				// Returning true marks the error handled, so MediaPlayer does not also call the
				// completion listener.
				return true;
			}
		};

		Speech2BtnClick = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (isOnPause) return;										// 在 OnPause 狀態時，停止事件

				SetCardMenuState(false, false);

				int selectedPos = g.getSelectedItemPosition();
				// Same gate as Speech1BtnClick, written in two steps.
				boolean canPlay = !mpSpeech2.isPlaying();
				canPlay = canPlay && CheckSpeechRunOrNot(selectedPos);
				if (!canPlay)
				{return;}								// 此功能不能執行則直接結束


				gv.ClickSpeechCount++;			// 發音按鈕點擊計次
				curSecondSpeechPos = selectedPos;

				try
				{
					String filePath = GetSpeech2FilePath(selectedPos);

					// The asset is opened even when TTS is used, so a missing file still ends in
					// the error dialog.
					afd2 = getAssets().openFd(filePath);

					ibtnCardSpeech2.setImageResource(R.drawable.stop_o);

					String CardName = gv.objAppData.getCardName(aryCardsData, selectedPos, true);

					if (gv.vm_card.card_mode == VM_Card2.CardMode.VisualMemory)
					{
						// As with the first language, the slide-in runs only on the first click
						// for this card and the flag is set in either case.
						if (isShowSecondWordAnim)
						{
							if (!gv.vm_card.GetCardKeyValue(CardName, VM_Card2.ClickSpeech2, false))
							{
								LinearLayout llSecondWord = (LinearLayout)g.getSelectedView().findViewById(R.id.llSecondWord);
								llSecondWord.setVisibility(View.VISIBLE);
								llSecondWord.startAnimation(amCardText2);

								Log.d("llSecondWord", "startAnimation(amCardText2)");
							}
						}

						gv.vm_card.SetCardKeyValue(CardName, VM_Card2.ClickSpeech2, true);
					}

					if (isSupportText2TTS)
					{
						// Speaks the plain text of the card for this position through the second
						// TTS engine.
						TTS_Speak(2, gv.objAppData.getPureCardText2(null, selectedPos));
						afd2.close();		// no player completes to close it
					}
					else
					{
						MyTools.play_afd(mpSpeech2, afd2);
					}


				}
				catch (Exception e)
				{
					// The dialog shows the exception's own message.
					MyTools.ShowDialog1(getContext(), "mpSpeech2", e.getMessage());
				}
			}
		};

		Speech2_CompletionListener = new MediaPlayer.OnCompletionListener()
		{
			public void onCompletion(MediaPlayer mp)
			{
				try
				{
					mp.reset();

					// Unlike the first-language listener, the icon is reset without checking which
					// card is selected.
					ibtnCardSpeech2.setImageResource(R.drawable.speech_o);
					afd2.close();

					// Moves the card-0 hint on to its next step, as the first-language completion
					// does.
					ProcFirstInHint(1);
				} catch (Exception e)
				{
					Log.e("mpSpeech2-onCompletion", e.toString());
				}
			}
		};

		Speech2_OnErrorListener = new MediaPlayer.OnErrorListener()
		{
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra)
			{
				// The icon is restored only when the gallery is still on the card that started the
				// speech; both players are then rebuilt.
				if(g.getSelectedItemPosition()==curSecondSpeechPos) {  ibtnCardSpeech2.setImageResource(R.drawable.speech_o); }

				ReleaseMediaPlayer();
				InitMediaPlayer();

				return true;
			}
		};




		// Events
		vm_AnimationListener = new VM_Card2.OnAnimationListener()
		{
			@Override
			public void onAnimationStart()
			{
				// The screen is locked while vm_card plays its finish animation, and the step-3
				// arrow is hidden.
				onFinishAnimationStart();
				ibtnHintStep3.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onAnimationEnd()
			{
				// onFinishAnimationEnd unlocks the controls and shows the all-finished message if
				// one is waiting.
				onFinishAnimationEnd();
			}
		};

		FinishListener = new VM_Card2.OnFinishListener()
		{
			@Override
			public void onFinish()
			{
				// The hint advances first; the all-finished check then runs only while the
				// finish-all state is not yet saved.
				ProcFirstInHint(1);

				if (!gv.vm_card.isFinishAllPuzzles && isFinishAllPuzzleCheck())
				{ AllPuzzleFinish(); }
			}
		};




		myCardMenu.setOnCardMenuChangeListener(new CardMenu3.OnCardMenuChangeListener()
		{
			@Override
			public void onCardConfigChange()
			{
				// After a menu setting changes, the second-language controls are rebuilt: GONE
				// when no second language remains, otherwise shown with TTS set to the new locale.
				if (gv.objAppData.getSecLangPath().equals(""))
				{ ibtnCardSpeech2.setVisibility(View.GONE); ibtnHintStep2.setVisibility(View.GONE); }
				else
				{
					InitTTSLang();

					ibtnCardSpeech2.setVisibility(View.VISIBLE);		// 重新設定顯示
					// INVISIBLE rather than GONE, so the hint logic again treats step 2 as a real
					// step.
					ibtnHintStep2.setVisibility(View.INVISIBLE);
				}

				// The hints are hidden and every card is redrawn with the new text settings.
				ProcFirstInHint(-1);
				((ViewAdapter)g.getAdapter()).notifyDataSetChanged();
			}

			@Override
			public void onOpenCollection()
			{
				// Opens the collection through the same path as the all-finished case, passing
				// "FROM" = "CARD_MENU".
				OpenCollActivity();
			}

			@Override
			public void onOpenMoreApp()
			{
				// 播放點擊音效
				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);

				MyAppsGridView MyAppsGV = new MyAppsGridView(getContext());
				MyAppsGV.ShowDialog();
			}

			@Override
			public void onGoHome()
			{
				// 關閉目前 Activity 回首頁
				onBackPressed();
			}
		});

		ColorPickerClick = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 播放點擊音效
				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);


				int drawview_dpi = 5;
				int defLineStyle = -1;
				// -1 marks no saved line style, in which case the resource default index is used.
				defLineStyle = gv.myDB.getInt("DrawView_LineStyle", defLineStyle);
				if (defLineStyle == -1)
				{ defLineStyle = getResources().getInteger(R.integer.Card_DrawView_LineStyle_DefaultIdx); }

				// The dialog preselects the pen's current colour and the saved line style, and
				// stays open after a colour is picked.
				SpectrumDialog.Builder myDialog =  new SpectrumDialog.Builder(getContext(), drawview_dpi)
						.setColors(R.array.drawview_paint_colors)
						.setSelectedColor(myDrawView.getPaintColor())
						.setSupportLinePicker(true)
						.setSelectedLineStyle(defLineStyle)
						.setDismissOnColorSelected(false)
						.setOutlineWidth(2);

				myDialog.setOnSelectedResultListener(new SpectrumDialog.OnSelectedResultListener()
				{
					@Override
					public void onSelectedResult(boolean selected, @ColorInt int color, int drawview_linestyle)
					{
						// 播放點擊音效
						gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);

						// When nothing was selected, only the click sound plays; otherwise colour
						// and line style are applied and saved under the keys
						// ProcFun2ButtonClickEvent reads.
						if (selected)
						{
							myDrawView.setPaintColor(color);										// Set color
							myDrawView.setLineStyle(gv.objAppData.getDrawViewPaintLineStyle(drawview_linestyle));		// Set line style

							gv.myDB.putInt("DrawView_PaintColor", color);
							gv.myDB.putInt("DrawView_LineStyle", drawview_linestyle);
						}
					}
				}).build().show(getFragmentManager(), "ColorPickerDialog");
			}
		};

		// 加入 ImageButton 的點卡片與左右的事件監聽
		ibtnCardSpeech1.setOnClickListener(Speech1BtnClick);
		ibtnCardSpeech2.setOnClickListener(Speech2BtnClick);
		ibtnPrev.setOnClickListener(PrevBtnClick);
		ibtnNext.setOnClickListener(NextBtnClick);
		ibtnPuzzle.setOnClickListener(PuzzleBtnClick);

		g.setOnItemSelectedListener(GallerySelected);						// Gallery選取後的事件
		// From here on, vm_card calls FinishListener when a finish completes.
		gv.vm_card.setOnFinishListener(FinishListener);

		ibFun2_1.setOnClickListener(ColorPickerClick);


		ttsOnInitListener2 = new TextToSpeech.OnInitListener()
		{
			@Override
			public void onInit(int status)
			{
				// On success the locale is applied first, then the progress listener, which
				// ProcEvent built before AfterInit created tts2.
				if (status == TextToSpeech.SUCCESS)
				{
					InitTTSLang();

					// 設定 ProgressListener
					if (isSupportText2TTS && ttsOnProgressListener2 != null)
					{ tts2.setOnUtteranceProgressListener(ttsOnProgressListener2); }
				}
				else
				{ Log.e("error", "TTS(2) Initilization Failed!"); }
			}
		};

		ttsOnProgressListener2 = new UtteranceProgressListener()
		{
			@Override
			public void onStart(String s)
			{
				// Each callback receives the utterance id, which TTS_Speak sets to the spoken
				// text.
				Log.d("tts:onStart", s);
			}

			@Override
			public void onDone(String s)
			{
				Log.d("tts:onDone", s);

				// The engine calls back on its own thread, so the views change on the UI thread.
				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						ibtnCardSpeech2.setImageResource(R.drawable.speech_o);
						// Moves the card-0 hint on, as the media player completions do.
						ProcFirstInHint(1);
					}
				});
			}

			@Override
			public void onError(String s)
			{
				Log.d("tts:onError", s);

				runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						// The icon is restored only when the gallery is still on the card that
						// started the speech.
						if (g.getSelectedItemPosition() == curSecondSpeechPos) ibtnCardSpeech2.setImageResource(R.drawable.speech_o);
					}
				});
			}
		};
	}

	void InitTTSLang()
	{
		// Does nothing while TTS is off or tts2 has not been created.
		if (isSupportText2TTS && tts2 != null)
		{
			Locale loc = gv.objAppData.getCardText2LangLocale();

			// A locale with missing data or no support is only logged, and the engine keeps its
			// previous language.
			int tts2Result = tts2.setLanguage(loc);
			if (tts2Result == TextToSpeech.LANG_MISSING_DATA || tts2Result == TextToSpeech.LANG_NOT_SUPPORTED)
			{ Log.e("error", "TTS(2) This Language is not supported"); }
		}
	}

	public void ProcFun2ButtonClickEvent(View v)
	{
		// The drawing is cleared on every toggle, both when turning the pen on and when turning it
		// off.
		myDrawView.Clear();

		gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_Fun_ONPEN);

		// Turning off: the pen icon changes, Fun3 hides, and the colour button is made unclickable
		// before it slides out over 500 ms.
		if(myDrawView.isEnabled())
		{
			myDrawView.setEnabled(false);
			ibFun2.setImageResource(R.drawable.pen_off);
			ibFun3.setVisibility(View.INVISIBLE);

			// Setting panel
			ibFun2_1.setClickable(false);

			MyTools.addMoveAnimation(ibFun2_1, 500, 0, 0, 0, -1 * 1.5f);	// 移出
			ibFun2_1.setVisibility(View.INVISIBLE);
		}
		else
		{
			// -999 marks no saved colour, in which case the md_indigo_500 resource colour is used.
			int drawview_color = -999;
			drawview_color = gv.myDB.getInt("DrawView_PaintColor", drawview_color);
			if (drawview_color == -999) { drawview_color = MyTools.getColorFromResId(getContext(), R.color.md_indigo_500); }

			// -1 marks no saved line style, in which case the default index from resources is
			// used, as in ColorPickerClick.
			int drawview_linestyle = -1;
			drawview_linestyle = gv.myDB.getInt("DrawView_LineStyle", drawview_linestyle);
			if (drawview_linestyle == -1) { drawview_linestyle = getResources().getInteger(R.integer.Card_DrawView_LineStyle_DefaultIdx); }


			myDrawView.setPaintColor(drawview_color);
			myDrawView.setLineStyle(gv.objAppData.getDrawViewPaintLineStyle(drawview_linestyle));
			myDrawView.setEnabled(true);
			ibFun2.setImageResource(R.drawable.pen_on2);

			// Setting Panel
			MyTools.addMoveAnimation(ibFun2_1, 500, 0, 0, -1 * 1.5f, 0);		// 移入
			ibFun2_1.setVisibility(View.VISIBLE);
			ibFun2_1.setClickable(true);
		}
	}

	public void ProcFun3ButtonClickEvent(View v)
	{
		// 目前為空
	}

	// 全部卡片的拼圖遊戲都完成時發生的事件
	public void AllPuzzleFinish()
	{
		// The finish-all state is saved in vm_card at once, but the message waits for
		// onFinishAnimationEnd.
		gv.vm_card.setFinishAllPuzzles(true);

		ShowFinishAllMsgFlag = true;												// 在動畫結束後要顯示的訊息
	}

	void OpenCollActivity()
	{
		// 播放點擊音效
		gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);

		Intent intent = new Intent();
		// The intent carries no target here; StartActivity_Collection decides what to launch.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);				// 消除因為跳 Activity 產生的那些動畫效果

		Bundle bundle = new Bundle();						// 設定傳遞參數
		bundle.putString("FROM", "CARD_MENU");				// 是 CardMenu 按進去的
		intent.putExtras(bundle);

		StartActivity_Collection(intent);
	}

	// check 所有卡片是否都過關了
	public boolean isFinishAllPuzzleCheck()
	{
		// When the finish-all state is already saved, the loop is skipped.
		if (gv.vm_card.isFinishAllPuzzles) { return true; }

		// Only data cards are checked, not addition cards; the first unfinished card returns
		// false, and an empty data set returns true.
		for (int i = 0; i < gv.objAppData.getTotalCardsCount(aryCardsData); i++)
		{
			String CardName = gv.objAppData.getCardName(aryCardsData, i, true);
			if(!gv.vm_card.isFinishCheck(CardName)) { return false; }
		}

		return true;
	}

	public void onFinishAnimationStart()
	{
		// Paired with onFinishAnimationEnd: controls are hidden or made unclickable, and the
		// gallery is disabled while the finish animation plays.
		if(myCardMenu.getVisibility() ==View.VISIBLE)
		{ myCardMenu.setVisibility(View.INVISIBLE); }

		if(ibFun2.getVisibility() ==View.VISIBLE)
		{ rlFun2.setVisibility(View.INVISIBLE); }

		g.isEnabled = false;
		ibtnPrev.setClickable(false);
		ibtnNext.setClickable(false);
		ibtnCardSpeech1.setClickable(false);
		ibtnCardSpeech2.setClickable(false);
		ibtnPuzzle.setClickable(false);
	}

	public void onFinishAnimationEnd()
	{
		// Menu visibility is worked out again for the current card instead of being restored to
		// its previous value.
		CardMenuVisible(g.getSelectedItemPosition());
		rlFun2.setVisibility(View.VISIBLE);
		// rlFun2 is always shown again, but the pen button itself only when drawing is enabled.
		if(isMyDrawEnabled) ibFun2.setVisibility(View.VISIBLE);
		g.isEnabled = true;
		ibtnPrev.setClickable(true);
		ibtnNext.setClickable(true);
		ibtnCardSpeech1.setClickable(true);
		ibtnCardSpeech2.setClickable(true);
		ibtnPuzzle.setClickable(true);


		// 全部卡片過關動畫結束事件
		if (ShowFinishAllMsgFlag && gv.vm_card.card_mode == VM_Card2.CardMode.VisualMemory)
		{
			// Cleared first so the collection opens and the message plays only once per finish.
			ShowFinishAllMsgFlag = false;
			OpenCollActivity();								// 跳到集卡冊頁面

			// 顯示全部拼圖完成訊息
			Handler handler = new Handler();
			// The toast and voice follow 1200 ms after the collection activity is started.
			handler.postDelayed(new Runnable()
			{
				public void run()
				{
					try
					{
						// 顯示訊息並播放語音
						MyTools.ShowToastMsg(getContext(), R.string.FinishAllPuzzleMsg, Toast.LENGTH_LONG, Gravity.CENTER, 0, 100);
						MyTools.play_resid(getContext(), R.raw.finish_all_puzzles);
					}
					catch (Exception e) { }
				}
			}, 1200);

			// The all-pass event is logged once, inside the same one-time branch.
			gv.mMyLogManager.Log_VMAllPass();
		}
	}

	public void UpdateFunBar(int position)
	{
		// 最後一張為推廣卡片時，隱藏功能按鈕
		if (gv.AdditionCardsCount > 0 && position == g.getAdapter().getCount() - 1)
		{
			if (ibtnPuzzle.getVisibility() == View.VISIBLE)
			{ ibtnPuzzle.setVisibility(View.INVISIBLE); }

			if (ibtnCardSpeech1.getVisibility() == View.VISIBLE)
			{ ibtnCardSpeech1.setVisibility(View.INVISIBLE); }

			if (ibtnCardSpeech2.getVisibility() == View.VISIBLE)
			{ ibtnCardSpeech2.setVisibility(View.INVISIBLE); }
		}
		else
		{
			// On a data card only INVISIBLE buttons are shown again, which likewise keeps GONE
			// buttons GONE.
			if (ibtnNext.getVisibility() == View.INVISIBLE)
			{ ibtnNext.setVisibility(View.VISIBLE); }

			if (ibtnPrev.getVisibility() == View.INVISIBLE)
			{ ibtnPrev.setVisibility(View.VISIBLE); }

			if (ibtnPuzzle.getVisibility() == View.INVISIBLE)
			{ ibtnPuzzle.setVisibility(View.VISIBLE); }

			if (ibtnCardSpeech1.getVisibility() == View.INVISIBLE)
			{ ibtnCardSpeech1.setVisibility(View.VISIBLE); }

			if (ibtnCardSpeech2.getVisibility() == View.INVISIBLE)
			{ ibtnCardSpeech2.setVisibility(View.VISIBLE); }
		}

		// Icons match the wrap-around in Prev and Next: restart on the last item and gotoend on
		// the first.
		if (position == g.getAdapter().getCount() - 1)
		{ ibtnNext.setImageResource(R.drawable.restart); }
		else
		{ ibtnNext.setImageResource(R.drawable.right); }

		if (position == 0)
		{ ibtnPrev.setImageResource(R.drawable.gotoend); }
		else
		{ ibtnPrev.setImageResource(R.drawable.left); }

		// All action icons go back to idle, clearing a stop icon left from the previous card.
		ibtnPuzzle.setImageResource(R.drawable.puzzle);
		ibtnCardSpeech1.setImageResource(R.drawable.speech_b);
		ibtnCardSpeech2.setImageResource(R.drawable.speech_o);
	}

	// 其他資料的儲存
	public void SaveData()
	{

		// The preferences file is named by the cid string resource; each value is written with a
		// separate synchronous commit.
		SharedPreferences DataFile_SP = getSharedPreferences(getString(R.string.cid), Context.MODE_PRIVATE);

		// 儲存目前的卡片索引
		int idx = this.g.getSelectedItemPosition();
		// Stores the card the user was on when the activity paused.
		DataFile_SP.edit().putInt("CurrentCardIndex", idx).commit();

		// 紀錄使用者更改聲音
		AudioManager audioManager = (AudioManager)getContext().getSystemService(Context.AUDIO_SERVICE);
		// MODE_IN_CALL is set only while the music volume is read; the device's earlier audio mode
		// is set back right after.
		int mode = audioManager.getMode();
		// The music-stream volume read here is what gets stored as "Sound_Volume".
		audioManager.setMode(AudioManager.MODE_IN_CALL);
		int vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		audioManager.setMode(mode);
		DataFile_SP.edit().putInt("Sound_Volume", vol).commit();

		// 儲存計次
		DataFile_SP.edit().putInt("PuzzleFinishCount", gv.PuzzleFinishCount).commit();	// 拼圖完成計次
		DataFile_SP.edit().putInt("ClickSpeechCount", gv.ClickSpeechCount).commit();		// 點發音計次
	}

	@Override
	public void onResume()
	{
		Log.d("Card", "onResume");

		// Cleared before super.onResume, so clicks are accepted again as the activity resumes.
		isOnPause = false;
		g.isStopOnLayoutEvent = false;

		super.onResume();
		// Players are recreated on each resume, since onPause released them.
		InitMediaPlayer();
		if(isFroceFinishCardActivty) return;

		// Undoes the lock set in PuzzleBtnClick when the puzzle opened.
		ibtnPuzzle.setClickable(true);

		// The RestoreData hook runs again on every resume, not only in onCreate.
		RestoreData();
		LangLib.LanguageInit(this);

		isClickPuzzle = false;					// 點過一次拼圖後會設定成 true，此時必須要重設定回 false。

		// 螢幕顯示常駐
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// The icons are refreshed and all cards redrawn so changes made in the puzzle or
		// collection show at once.
		UpdateFunBar(g.getSelectedItemPosition());
		((ViewAdapter)g.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onStop()
	{
		Log.d("Card", "onStop");
		super.onStop();
		if(isFroceFinishCardActivty) return;
	}

	public void SetCardMenuState(boolean bOpen, boolean bAnim)
	{
		// The more-apps button is hidden every time the menu state is set.
		myCardMenu.ibtnMoreApp.setVisibility(View.INVISIBLE);		// !!! Hide more app ibutton (bypass method)

		// Only a visible menu is opened or closed; bAnim picks animated or immediate.
		if (myCardMenu.getVisibility() == View.VISIBLE)
		{ myCardMenu.mainPanel.setOpen(bOpen, bAnim); }

	}
	@Override
	public void onPause()
	{
		Log.d("Card", "onPause");

		// Set before super.onPause so clicks arriving during pausing are ignored.
		isOnPause = true;
		g.isStopOnLayoutEvent = true;

		super.onPause();
		if(isFroceFinishCardActivty) return;

		// The menu is closed, the players and descriptors are freed, and the data is saved, in
		// that order.
		SetCardMenuState(false, false);

		ReleaseMediaPlayer();
		SaveData();

		// 詳見 ViewAdapter 內的重要注意事項清單
		((ViewAdapter)g.getAdapter()).notifyDataSetChanged();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		Log.d("Card", "onDestroy");
		// The TTS engine is shut down before the force-finish check, so it is freed in both cases.
		if (tts2 != null) tts2.shutdown();
		if(isFroceFinishCardActivty) return;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// 從集卡冊返回時，跳至所選卡片的頁面
		if (requestCode == COLLECTION_CLICK_REQUEST)
		{
			if (resultCode == RESULT_OK)
			{
				// A missing "CardNo" gives -1, which is passed to setSelection unchanged.
				int selectpos = data.getIntExtra("CardNo", -1);
				g.setSelection(selectpos, true);
				SetCardMenuState(false, false);
			}
		}
	}

	/**
	 * Data cards plus addition cards; for example, 10 data entries and 1 addition card give 11.
	 */
	public int GetTotalCards()
	{ return gv.objAppData.getTotalCardsCount(aryCardsData) + gv.AdditionCardsCount; }

	/**
	 * Positions stand in for items: getItem and getItemId both return the position.
	 */
	public class ViewAdapter extends BaseAdapter
	{
		public Context mContext;

		public ViewAdapter(Context c)
		{ mContext = c; }

		public int getCount()
		{ return GetTotalCards(); }

		public Object getItem(int position)
		{ return position; }

		public long getItemId(int position)
		{ return position; }

		/*
		  * 重要注意事項清單 :
		  * 1. isStopOnLayoutEvent 與 this.notifyDataSetChanged 需要搭配使用在 pause, resume等狀態，以避免Layout重覆更新
		  * 2. ViewAdapter 重新 notify 事件會導致 getView 再次刷新畫面
		  */
		public View getView(int position, View convertView, ViewGroup parent)
		{
			Log.d("getView", "position=" + position);

			// Set before the isRunGalleryGetView check and cleared on both paths that build a
			// view.
			isCardRender = true;													// 開關開啟
			if (!isRunGalleryGetView) return null;									// 沒初始化前回傳null

			// 推廣View (附加在最後一張卡片)
			// 使用新增的卡片數來決定，如果 > 0，則出現推廣卡片，否則不出現
			if (gv.AdditionCardsCount > 0 && position == g.getAdapter().getCount() - 1)
			{
				isCardRender = false;
				InitPromoteView();
				return PromoteView;
			}

			View convertViewNew = GetNormalCardView(convertView, position);
			isCardRender = false;

			return convertViewNew;
		}
	}

	// 不處理觸碰事件
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returning false leaves every touch that reaches the activity unconsumed.
		return false;
	}


	public FrameLayout getCardRootLayout(View convertView, View normalCardView)
	{
		FrameLayout mainRoot;
		// Without a convertView a new full-size FrameLayout is made; otherwise convertView is
		// reused and must be a FrameLayout.
		if (convertView == null)
		{
			mainRoot = new FrameLayout(Card.this);
			mainRoot.setLayoutParams(new EcoGallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		else
		{ mainRoot = (FrameLayout) convertView; }

		// The children are replaced only when new content is given; with null the frame is
		// returned as it is.
		if(normalCardView != null)
		{
			mainRoot.removeAllViews();
			mainRoot.addView(normalCardView);
		}

		return mainRoot;
	}

	// 建立卡片 card_view3.xml 的外觀
	public View getCardView(View convertView)
	{
		// A recycled view is reused only if it holds llCardRoot, so a recycled promotional view is
		// replaced with a fresh card layout.
		if (convertView == null || convertView.findViewById(R.id.llCardRoot) == null)	// llCardRoot 是 card_view3 的 rootLayout
		{
			Log.i("getCardView", "CreateNewView");

			return getCardRootLayout(null, View.inflate(this, R.layout.card_view3, null));
		}
		else
		{
			Log.i("getCardView", "convertView (Old)");
			return convertView;
		}
	}

	// 獲得一般卡片 (不是 AdditionCards)
	public View GetNormalCardView(View convertView, int position)
	{
		View card_view = getCardView(convertView);

		// Positions past the data cards get an empty card layout with no text or image set.
		if (position >= gv.objAppData.getTotalCardsCount(aryCardsData))
		{
			return card_view;
		}

		TextView tvCardNo = (TextView)card_view.findViewById(R.id.tvCardNo);
		LinearLayout llFirstWord = (LinearLayout)card_view.findViewById(R.id.llFirstWord);
		AutofitTextView tvCardText1 = (AutofitTextView)card_view.findViewById(R.id.tvCardText1);
		LinearLayout llSecondWord = (LinearLayout)card_view.findViewById(R.id.llSecondWord);
		AutofitTextView tvCardText2 = (AutofitTextView)card_view.findViewById(R.id.tvCardText2);
		ImageView ivCard = (ImageView)card_view.findViewById(R.id.ivCard);

		// Shows a 1-based number: position 2 with 10 entries reads "3 / 10".
		tvCardNo.setText((position + 1) + " / " + aryCardsData.length);

		try
		{
			// The click listener is set on every render, since convertView may come from another
			// card.
			ivCard.setOnClickListener(CardClick);

			String CardName = gv.objAppData.getCardName(aryCardsData, position, true);

			// 特設的處理事件
			CardView_OtherProc1(position, card_view);

			ivCard.setImageBitmap(GetCardImage(position));

			Log.d("LogTest", "GetNormalCardView=" + position);

			ProcCardText(1, card_view, position);
			ProcCardText(2, card_view, position);

			// 處理 VM 卡片狀態的影像
			if (gv.vm_card.card_mode == VM_Card2.CardMode.VisualMemory)
			{
				// In VisualMemory mode vm_card then sets the image again from the card's state,
				// after the base bitmap.
				gv.vm_card.SetCardImage(ivCard, CardName);

				LinearLayout llCardBg = (LinearLayout) card_view.findViewById(R.id.llCardBg);
				// The card background follows the image state: Org, Black and GrayScale each
				// select their own drawable.
				switch (gv.vm_card.GetCardState(CardName))
				{
					case Org:
						llCardBg.setBackgroundResource(R.drawable.card_bg_candy);
						break;

					case Black:
						llCardBg.setBackgroundResource(R.drawable.card_bg_q2);
						break;

					case GrayScale:
						llCardBg.setBackgroundResource(R.drawable.card_bg_2);
						break;
				}
			}

			// 檢查並播放 PuzzleGame 的完成動畫
			CheckAndPlayFinishEffect(position, card_view);

			// 特設的處理事件
			CardView_OtherProc2(position, card_view);


		}
		catch (Exception e)
		{e.printStackTrace();}

		return card_view;
	}




	public void ProcCardText(int TextIdx, View card_view, int position)
	{
		LinearLayout llWord;
		AutofitTextView tvCardText;
		String CardText;
		// Row 1 uses blue text and the first-language path; any other TextIdx uses orange2 and the
		// second-language path.
		int textColorResId = R.color.blue;
		String ActiveLangName = "";

		View.OnClickListener cl = null;

		if (TextIdx == 1)
		{
			textColorResId = R.color.blue;

			llWord = (LinearLayout)card_view.findViewById(R.id.llFirstWord);
			tvCardText = (AutofitTextView)card_view.findViewById(R.id.tvCardText1);
			cl = CardText1Click;
			CardText = GetCardText1(position);
			Log.d("LogTest", "TextName1="+CardText);

			// Any running slide-in is stopped before visibility is decided, since the view may be
			// recycled.
			llWord.clearAnimation();			// 停止所有動畫

			// Empty text or a disabled row hides the row and skips the VisualMemory step.
			if (!isShowFirstWord || "".equals(CardText))
			{
				llWord.setVisibility(LinearLayout.GONE);
				return;
			}
			else
			{llWord.setVisibility(LinearLayout.VISIBLE);}

			ActiveLangName = gv.objAppData.getFirstLangPath();
		}
		else
		{
			textColorResId = R.color.orange2;

			llWord = (LinearLayout)card_view.findViewById(R.id.llSecondWord);
			tvCardText = (AutofitTextView)card_view.findViewById(R.id.tvCardText2);
			cl = CardText2Click;
			CardText = GetCardText2(position);

			llWord.clearAnimation();

			if (!isShowSecondWord || "".equals(CardText))
			{
				llWord.setVisibility(LinearLayout.GONE);
				return;
			}
			else
			{llWord.setVisibility(LinearLayout.VISIBLE);}

			ActiveLangName = gv.objAppData.getSecLangPath();
		}

		if(llWord.getChildCount() > 1) llWord.removeViewAt(1);				// 移除先前加入的 TWText / CNText
		// A path containing "tw" is checked before "cn", so a path containing both gets TWText.
		if (ActiveLangName.contains("tw"))
		{
			tvCardText.setVisibility(View.GONE);

			TWText tw = ProcTWText(TextIdx, CardText);
			tw.setOnClickListener(cl);

			// Text, pinyin and phonetic all take the row's single colour.
			tw.TextColor = getResources().getColor(textColorResId);
			tw.PinYin_TextColor = getResources().getColor(textColorResId);
			tw.Phonetic_TextColor = getResources().getColor(textColorResId);
			tw.Init();

			llWord.addView(tw);											// add the text to the layout
		}
		else if(ActiveLangName.contains("cn"))
		{
			tvCardText.setVisibility(View.GONE);

			CNText cn = ProcCNText(TextIdx, CardText);

			cn.TextColor = getResources().getColor(textColorResId);
			cn.PinYin_TextColor = getResources().getColor(textColorResId);
			cn.Init();

			cn.setOnClickListener(cl);

			llWord.addView(cn);
		}
		else
		{
			// Other languages use the plain text view, sized from Name_SEC_Size when LangCode
			// contains "ja" or "ko" and Name_EN_Size otherwise.
			tvCardText.setVisibility(View.VISIBLE);

			tvCardText.setOnClickListener(cl);
			tvCardText.setText(CardText);
			if(LangCode.contains("ja") || LangCode.contains("ko"))	tvCardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.Name_SEC_Size));
			else tvCardText.setTextSize(TypedValue.COMPLEX_UNIT_PX,   getResources().getDimensionPixelSize(R.dimen.Name_EN_Size));
		}

		// In VisualMemory mode a word is VISIBLE only after its speech flag is set; otherwise it
		// is INVISIBLE, still holding its space.
		if(gv.vm_card.card_mode == VM_Card2.CardMode.VisualMemory)
		{
			llWord.clearAnimation();		// 停止所有動畫

			String ActiveKey = "";
			if (isShowFirstWord && TextIdx == 1) ActiveKey = VM_Card2.ClickSpeech1;
			else if (isShowSecondWord && TextIdx == 2) ActiveKey = VM_Card2.ClickSpeech2;

			if (!ActiveKey.equals(""))
			{
				String CardName = gv.objAppData.getCardName(aryCardsData, position, true);
				if (gv.vm_card.GetCardKeyValue(CardName, ActiveKey, false))
				{
					llWord.setVisibility(View.VISIBLE);
				}
				else
				{
					llWord.setVisibility(View.INVISIBLE);
				}
			}
		}
	}

	public TWText ProcTWText(int TextIdx, String Text)
	{
		// The text is "name;pinyin"; without a ';' the pinyin is empty, and the name is split by
		// SplitTWNames.
		String[] s = Text.split("\\;");
		String[] SplitResult = SplitTWNames(s[0]);
		String PinYinText = "";
		if(s.length>1) PinYinText=s[1];

		// Each row has its own display mode from the corner menu.
		CardMenu3.ShowMode attr = myCardMenu.showMode_LangTW1;
		if(TextIdx == 2)											attr = myCardMenu.showMode_LangTW2;

		if(attr == CardMenu3.ShowMode.Phonetic)							// Phonetic
		{
			TWText twPhonetic = new TWText(getContext(), SplitResult[0], SplitResult[1], attr);
			// Names with fewer than 6 space-separated words get 30 px of left padding; "ab cd" has
			// 2, so it is padded.
			if(SplitResult[0].split("\\ ").length<6)	twPhonetic.setPadding(30,0,0,0);

			return twPhonetic;
		}
		else if(attr == CardMenu3.ShowMode.PinYin)						// Pin Yin
		{
			return new TWText(getContext(), SplitResult[0], PinYinText, attr);
		}
		else                                                    // No Show
		{
			return new TWText(getContext(), SplitResult[0], "", attr);
		}
	}

	public CNText ProcCNText(int TextIdx, String Text)
	{
		// The text must contain a ';', since s[1] is read; without one the exception propagates up
		// to GetNormalCardView's catch.
		String[] s = Text.split("\\;");

		CardMenu3.ShowMode attr = myCardMenu.showMode_LangCN1;
		if(TextIdx == 2)	attr = myCardMenu.showMode_LangCN2;

		return new CNText(getContext(), s[0], s[1], attr);
	}

	// 把以空白分隔的詞拆成兩部分：[0] 每個詞的第一個字，[1] 其餘部分 (單字或純 ASCII 的詞以 "@" 代替)
	String[] SplitTWNames(String names)
	{
		// A word counts as plain when it has one character or its default-charset bytes equal its
		// length; "cat X2" with X2 a two-character multibyte word gives {"cat X", "@ 2"}.
		String[] s = names.split("\\ ");
		String[] SplitResult = {"", ""};
		for (int i = 0; i < s.length; i++)
		{
			if (s[i].length() == 1 || s[i].getBytes().length == s[i].length())
			{
				SplitResult[0] += s[i];
				SplitResult[1] += "@";
			}
			else
			{
				// Otherwise the first character goes to [0] and the rest to [1].
				SplitResult[0] += s[i].substring(0, 1);
				SplitResult[1] += s[i].substring(1);
			}
			// A space is added after every word but the last, so both halves keep the same word
			// count.
			SplitResult[0] += (i == s.length - 1) ? "" : " ";
			SplitResult[1] += (i == s.length - 1) ? "" : " ";
		}

		return SplitResult;
	}

	/**
	 * Each getter delegates to gv.objAppData with aryCardsData and the position.
	 */
	public String GetCardText1(int position)
	{ return gv.objAppData.getCardText1(aryCardsData, position); }

	public String GetCardText2(int position)
	{ return gv.objAppData.getCardText2(aryCardsData, position); }

	public Bitmap GetCardImage(int position)
	{ return gv.objAppData.getCardBitmap(aryCardsData, position); }

	public String GetSpeech1FilePath(int position)
	{ return gv.objAppData.getSpeech1FilePath(aryCardsData, position); }

	public String GetSpeech2FilePath(int position)
	{ return gv.objAppData.getSpeech2FilePath(aryCardsData, position); }

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// The language setup runs again after every configuration change.
		LangLib.LanguageInit(this);
	}

	public void ShowVMHintDialog(Context ctx)
	{
		// The dialog uses the NoTitleDialog style and the vm_hint layout.
		gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_DIALOG_ENTER);

		final Dialog mDialog = new Dialog(this, R.style.NoTitleDialog);
		mDialog.setContentView(R.layout.vm_hint);

		LinearLayout llDialog = (LinearLayout)mDialog.findViewById(R.id.llDialog);
		ImageView ivSpeech2 = (ImageView)mDialog.findViewById(R.id.ivSpeech2);
		Button btnGo = (Button)mDialog.findViewById(R.id.btnGo);
		Button btnReset = (Button)mDialog.findViewById(R.id.btnReset);

		btnGo.setPaintFlags(btnGo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		btnReset.setPaintFlags(btnReset.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		// 是否允許 Reset 的按鈕啟動狀態
		if (gv.vm_card.isDirty()) { btnReset.setEnabled(true); }
		else { btnReset.setEnabled(false); btnReset.setAlpha(0.3f); }

		// 沒有第二語言時隱藏第二語言發音的符號
		if (gv.objAppData.getSecLangPath().equals("")) { ivSpeech2.setVisibility(View.GONE); }

		// 作用在手機上的返回鍵或點擊背景
		mDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface dialog)
			{
				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_DIALOG_ENTER);

				// 還原到進入前的狀態
				gv.vm_card.RestoreData();
				((ViewAdapter)g.getAdapter()).notifyDataSetChanged();

				Handler myHandler = new Handler();
				myHandler.postDelayed(new Runnable()
				{
					public void run()	{ ProcFirstInHint(1); }
				}, 700);
			}
		});

		llDialog.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mDialog.cancel();
			}
		});

		btnGo.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mDialog.cancel();
			}
		});

		btnReset.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// 播放點擊音效
				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);

				ShowResetDataConfirmDialog();
				// dismiss does not call the cancel listener, so Reset skips the restore step and
				// opens the confirmation instead.
				mDialog.dismiss();
			}
		});

		mDialog.setCancelable(true);
		mDialog.show();
	}

	public void ShowResetDataConfirmDialog()
	{
		new AlertDialog.Builder(getContext())
		.setTitle(R.string.WarnningTitle)
		.setMessage(R.string.VMResetConfirmMsg)
		.setPositiveButton("YES", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				// The order is vm_card reset, the ResetVMCard hook, the first-hint flag cleared so
				// the hint shows again, then a redraw.
				gv.vm_card.ResetData();
				ResetVMCard();
				gv.objAppData.setFirstInVMHint(false);
				((ViewAdapter)g.getAdapter()).notifyDataSetChanged();
			}
		})
		.setNegativeButton("NO", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which) { }
		})
		.show();
	}

	public void CheckAndPlayFinishEffect(int position, View card_view)
	{
		// The animation listener is registered again before any effect can start.
		gv.vm_card.setOnAnimationListener(vm_AnimationListener);
		String CardName = gv.objAppData.getCardName(aryCardsData, position, true);

		// Fires for the card whose index was set for a finished puzzle; PuzzleBtnClick sets that
		// index to -1, so no card matches until it is set again.
		if (gv.PuzzleFinish && position == gv.PuzzleFinish_CardIDX)
		{
			// 如果是某一張卡片第一次拼圖過關
			if (gv.vm_card.FirstFinish)
			{
				// The effect arguments depend on whether this was the first finish and on the
				// card's state; gv.PuzzleFinish is then cleared so only one render plays it.
				gv.vm_card.PlayFinishEffect(g, 3, 3);
				gv.vm_card.FirstFinish = false;
			}
			else
			{
				if (gv.vm_card.GetCardState(CardName) == VM_Card2.CardImageStates.GrayScale)
				{ gv.vm_card.PlayFinishEffect(g, 2, 2); }
				else
				{ gv.vm_card.PlayFinishEffect(g, -1, -1); }
			}

			gv.PuzzleFinish = false;
		}
		// 如果是最近一張第一次拼圖過關的卡片
		else if (gv.vm_card.FirstFinish && CardName.equals(gv.vm_card.Latest_FirstFinish_CardName))
		{
			gv.vm_card.PlayFinishEffect(g, 1, 1);
			gv.vm_card.FirstFinish = false;
		}
	}

	/**
	 * CardIDX is ignored; only the rendering flag decides.
	 */
	public boolean CheckPreNextRunOrNot(int CardIDX)
	{ return !isCardRender; }						// 卡片繪製中時不執行

	// 點發音按鈕
	// true - 可以執行點發音事件
	public boolean CheckSpeechRunOrNot(int CardIDX)
	{ return true; }

	// 是否允許開啟拼圖遊戲
	// true - 可以執行開啟拼圖遊戲
	public boolean CheckPuzzleRunOrNot(int CardIDX)
	{ return true; }

	// 還原資料
	public void RestoreData() { }

	// Language Text2 TTS 開始播放
	public void TTS_Speak(int TTS_Idx, String Text)
	{
		// "streamType" parameter determines which of device's audio outputs will play TTS messages
		HashMap <String, String> myHashAlarm = new HashMap();
		// Speech is sent to the alarm stream, with the text itself as the utterance id that the
		// progress callbacks log.
		myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_ALARM));
		myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, Text);

		// Only index 2 speaks; QUEUE_FLUSH drops any speech still queued or playing.
		if (TTS_Idx == 2) tts2.speak(Text, TextToSpeech.QUEUE_FLUSH, myHashAlarm);
	}

	// 還原到剛進入此 VM 卡片的狀態
	public void ResetVMCard() { }

	// 開啟 Puzzle Activity，由子類別 override
	public void StartActivityForResult_Puzzle(Intent intent, Bundle bundle, int Request)
	{ }

	// 用於啟動 Collection Activity，由子類別 override
	public void StartActivity_Collection(Intent intent) { }


	// 特設的處理事件，在設定卡片影像之前執行，由子類別 override
	public void CardView_OtherProc1(int position, View card_view) { }
	// 類似 CardView_OtherProc1，但在卡片內容都設定完成後執行
	public void CardView_OtherProc2(int position, View card_view)
	{
	}
}
