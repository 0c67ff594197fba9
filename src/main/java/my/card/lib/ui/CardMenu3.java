/*
 * Builds the card screen's corner menu and keeps its settings. The handle opens and closes the
 * llMain panel through MainPanel, and each opening calls Refresh so the radio buttons match the
 * current state. Language picks go to gv.objAppData, and display-mode picks go to gv.myDB under
 * "CardMenu_ShowMode_" plus the key from ModeKey. Both kinds of pick then call ConfigChanged,
 * which plays the sound, refreshes, and calls onCardConfigChange. The four showMode fields hold
 * one mode per key and are loaded in the constructor.
 */
package my.card.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Arrays;

import my.card.lib.R;
import my.card.lib.app.GlobalVariable;
import my.card.lib.common.SoundManager;

// 卡片畫面左下角的選單 (card_menu3)：按把手打開/關閉面板；面板裡有第一/二語言、
// 中文字的顯示方式 (注音、拼音、不顯示)、集卡冊、回首頁、更多 App
public class CardMenu3 extends LinearLayout
{
	public enum ShowMode { Phonetic, PinYin, None }

	public interface OnCardMenuChangeListener
	{
		void onCardConfigChange();
		void onOpenCollection();
		void onOpenMoreApp();
		void onGoHome();
	}

	public boolean Visibleable = true;										// 是否顯示選單
	public ImageButton ibtnMoreApp;
	public MainPanel mainPanel = new MainPanel();

	// 各語言位置的中文顯示方式 (儲存在 TinyDB)
	public ShowMode showMode_LangTW1;
	public ShowMode showMode_LangTW2;
	public ShowMode showMode_LangCN1;
	public ShowMode showMode_LangCN2;

	GlobalVariable gv;
	OnCardMenuChangeListener listener;
	LinearLayout llMain;
	LinearLayout llFirstLang;
	RadioGroup rgLang1;
	RadioGroup rgLang2;
	RadioGroup rgpShowPinYin;
	RadioButton rdPhonetic;

	public CardMenu3(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		gv = (GlobalVariable)context.getApplicationContext();
		setOrientation(VERTICAL);
		View.inflate(context, R.layout.card_menu3, this);

		llMain = (LinearLayout)findViewById(R.id.llMain);
		llFirstLang = (LinearLayout)findViewById(R.id.llFirstLang);
		rgLang1 = (RadioGroup)findViewById(R.id.llLang1box);
		rgLang2 = (RadioGroup)findViewById(R.id.llLang2box);
		rgpShowPinYin = (RadioGroup)findViewById(R.id.rgpShowPinYin);
		rdPhonetic = (RadioButton)findViewById(R.id.rdPhonetic);
		ibtnMoreApp = (ImageButton)findViewById(R.id.ibtnMoreApp);

		// TW keys default to Phonetic and CN keys to PinYin when nothing is stored.
		showMode_LangTW1 = LoadMode("TW1", ShowMode.Phonetic);
		showMode_LangTW2 = LoadMode("TW2", ShowMode.Phonetic);
		showMode_LangCN1 = LoadMode("CN1", ShowMode.PinYin);
		showMode_LangCN2 = LoadMode("CN2", ShowMode.PinYin);

		// Refresh picks language buttons by child index, which is the button's index in
		// SpeechLangPaths, so SpeechLangNames is expected to match that array item for item.
		AddLangButtons(rgLang1, true);
		AddLangButtons(rgLang2, false);
		SetModeClick(R.id.rdPhonetic, ShowMode.Phonetic);
		SetModeClick(R.id.rdPinYin, ShowMode.PinYin);
		SetModeClick(R.id.rdNone, ShowMode.None);

		findViewById(R.id.ivHandle).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);
				mainPanel.setOpen(llMain.getVisibility() != View.VISIBLE, true);
			}
		});
		findViewById(R.id.ibtnCollection).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// The panel closes at once, without animation, before the collection opens.
				mainPanel.setOpen(false, false);
				if (listener != null) listener.onOpenCollection();
			}
		});
		findViewById(R.id.ibtnGoHome).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ if (listener != null) listener.onGoHome(); }
		});
		ibtnMoreApp.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{ if (listener != null) listener.onOpenMoreApp(); }
		});
	}

	public void setOnCardMenuChangeListener(OnCardMenuChangeListener l)
	{ listener = l; }

	// 是否可以選第一語言
	public void setLang1Enabled(boolean enabled)
	{ llFirstLang.setVisibility(enabled ? View.VISIBLE : View.GONE); }

	// 語言選項：SpeechLangNames 的每一種，第二語言另加「無」
	void AddLangButtons(RadioGroup rg, final boolean isLang1)
	{
		String[] names = getResources().getStringArray(R.array.SpeechLangNames);
		// The second group gets one extra button at index names.length, the empty choice.
		int count = isLang1 ? names.length : names.length + 1;
		for (int i = 0; i < count; i++)
		{
			final int idx = i;
			RadioButton rb = new RadioButton(getContext());
			rb.setText(i < names.length ? names[i] : getResources().getString(R.string.PickEmptyLang));
			rb.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v)
				{
					// An index past SpeechLangPaths stores "" (no second language).
					if (isLang1) gv.objAppData.setFirstLangPath(idx);
					else gv.objAppData.setSecLangPath(idx);
					ConfigChanged();
				}
			});
			rg.addView(rb);
		}
	}

	void SetModeClick(int id, final ShowMode mode)
	{
		findViewById(id).setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				// The key is read at click time, so the pick applies to whichever language ModeKey
				// selects now; the group is hidden when the key is empty.
				String key = ModeKey();
				if (key.equals("TW1")) showMode_LangTW1 = mode;
				else if (key.equals("TW2")) showMode_LangTW2 = mode;
				else if (key.equals("CN1")) showMode_LangCN1 = mode;
				else showMode_LangCN2 = mode;
				// Stored as the enum name so that LoadMode can read it back with valueOf.
				gv.myDB.putString("CardMenu_ShowMode_" + key, mode.name());
				ConfigChanged();
			}
		});
	}

	/**
	 * valueOf throws IllegalArgumentException if the stored text is not a ShowMode name.
	 */
	ShowMode LoadMode(String key, ShowMode def)
	{ return ShowMode.valueOf(gv.myDB.getString("CardMenu_ShowMode_" + key, def.name())); }

	// 顯示方式選項作用的語言：第二語言是中文時為第二語言，否則為第一語言 ("" 表示都不是中文)
	String ModeKey()
	{
		String path = gv.objAppData.getSecLangPath();
		String n = "2";
		// Example: a second path containing "cn" gives "CN2" whatever the first path is; a second
		// path with neither tag and a first path containing "tw" gives "TW1".
		if (!path.contains("tw") && !path.contains("cn")) { path = gv.objAppData.getFirstLangPath(); n = "1"; }
		// "tw" is tested before "cn", so a path containing both gives a TW key.
		return path.contains("tw") ? "TW" + n : path.contains("cn") ? "CN" + n : "";
	}

	void ConfigChanged()
	{
		gv.mSoundManager.playSound(SoundManager.SOUNDPOOLSND_PRESS_BTN);
		Refresh();
		if (listener != null) listener.onCardConfigChange();
	}

	// 依目前的設定勾選各選項
	void Refresh()
	{
		String[] paths = getResources().getStringArray(R.array.SpeechLangPaths);
		int idx1 = Arrays.asList(paths).indexOf(gv.objAppData.getFirstLangPath());
		int idx2 = Arrays.asList(paths).indexOf(gv.objAppData.getSecLangPath());
		// Passing -1 clears the group when the first path is not in SpeechLangPaths.
		rgLang1.check(idx1 < 0 ? -1 : rgLang1.getChildAt(idx1).getId());
		// A second path not found selects the extra empty-choice button at index paths.length.
		rgLang2.check(rgLang2.getChildAt(idx2 < 0 ? paths.length : idx2).getId());

		String key = ModeKey();
		// Hidden when neither language path has a tag; the Phonetic button shows only for TW keys.
		rgpShowPinYin.setVisibility(key.isEmpty() ? View.GONE : View.VISIBLE);
		rdPhonetic.setVisibility(key.startsWith("TW") ? View.VISIBLE : View.GONE);
		ShowMode mode = key.equals("TW1") ? showMode_LangTW1 : key.equals("TW2") ? showMode_LangTW2
				: key.equals("CN1") ? showMode_LangCN1 : showMode_LangCN2;
		// Only the checked button changes here; the stored field keeps its value.
		if (key.startsWith("CN") && mode == ShowMode.Phonetic) mode = ShowMode.PinYin;			// 簡體沒有注音
		rgpShowPinYin.check(mode == ShowMode.Phonetic ? R.id.rdPhonetic : mode == ShowMode.PinYin ? R.id.rdPinYin : R.id.rdNone);
	}

	// 選單面板 (llMain) 的打開/關閉
	public class MainPanel
	{
		Runnable hide = new Runnable()
		{
			public void run() { llMain.setVisibility(View.GONE); }
		};

		public void setOpen(boolean open, boolean animate)
		{
			// Cancelling a pending hide and the running animation lets a quick reopen win over a
			// close still in progress.
			removeCallbacks(hide);
			llMain.clearAnimation();
			if (open)
			{
				// Refresh runs before the panel appears, so it never shows stale choices.
				Refresh();
				llMain.setVisibility(View.VISIBLE);
			}
			if (animate)
			{
				// 以左下角為中心放大/縮小
				float from = open ? 0 : 1;
				// Opening scales from 0 to 1 and closing from 1 to 0; the pivot (0, 1 of its own
				// size) is the bottom-left corner.
				ScaleAnimation am = new ScaleAnimation(from, 1 - from, from, 1 - from,
						Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
				am.setDuration(300);
				// After a close the shrunk state is held until hide runs; after an open the panel
				// stays at full size.
				am.setFillAfter(!open);
				llMain.startAnimation(am);
			}
			if (!open)
			{
				// The 300 ms delay equals the animation length, so the panel goes GONE only when
				// the shrink ends.
				if (animate) postDelayed(hide, 300);
				else hide.run();
			}
		}
	}
}
