/*
 * Runs a card app's start screen. It shows a logo, a page slider, a language spinner and buttons,
 * plays entry sounds and animations, and leads into the card screen at the chosen page. onCreate
 * calls Init, InitAnim, ProcEvent and RunStartAnim in that order, because each step uses the views
 * or animations the one before it set up. The page and the language are kept in SharedPreferences
 * named by gv.CateID: RestoreData reads them in onResume and SaveData writes them in onPause.
 * Sounds, the VM_Card2 object and the usage counters are shared through gv.
 */
package my.card.lib.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import my.card.lib.R;
import my.card.lib.common.LangLib;
import my.card.lib.common.MyActivity;
import my.card.lib.common.MyTools;
import my.card.lib.common.SoundManager;
import my.card.lib.common.UserNotify;
import my.card.lib.common.VM_Card2;
import my.card.lib.dialog.MainMenu;
import my.card.lib.myappbar.MyAppBar;

public class Main extends MyActivity
{
	/**
	 * Assigned in ProcEvent and attached to ibtnMenu and ibtnMHouse there; they are public so
	 * other code can reuse the same handlers.
	 */
	public View.OnClickListener MHouseBtnClick;
	public View.OnLongClickListener MHouseBtnLongClick;
	public View.OnClickListener MenuBtnClick;
	public View.OnClickListener NormalModeBtnClick;
	public View.OnClickListener VMModeBtnClick;

	public ImageView ivLogo = null;
	public LinearLayout llLogo = null;
	public Button btnMain = null;
	public Spinner spLanguage = null;
	public TextView tvPageInfo = null;
	public SeekBar sbPages = null;
	public UserNotify objUserNotify;
	
	/**
	 * Stays false until the spinner's first onItemSelected callback, which comes from the
	 * selection made in Init rather than from the user; only later selections trigger reload.
	 */
	public boolean RunLangSelectFlag = false;
	public ImageButton ibtnMenu = null;
	public ImageButton ibtnMHouse = null;
	public ImageButton ibtnList = null;
	
	//启动动画
	public Animation aSlideInLeft = null;
	/**
	 * All six are loaded only when isMainActivity is true, so they are null otherwise.
	 */
	public Animation aSlideInRight = null;
	public Animation aSlideOutLeft = null;
	public Animation aSlideOutRight = null;
	public Animation aSlideInUp = null;
	public Animation aSlideOutUp = null;
	
	/**
	 * When true, ProcGoInto first asks for a card mode through ShowModeDialog; when false it calls
	 * GoInto directly.
	 */
	public boolean isShowModeDialog = true;
	/**
	 * When false, SaveData leaves the stored "AppLangCode" unchanged.
	 */
	public boolean isSaveLangCode = true;

	
  @Override
  public void onCreate( Bundle savedInstanceState )
	{
		// Set before super.onCreate, so anything the superclass reads during its own onCreate
		// already sees true.
		isMainActivity = true;
		super.onCreate( savedInstanceState );
		LangLib.LanguageInit( this );
		setContentView( R.layout.act_main );
		Init();
		InitAnim();
		ProcEvent();
		
		RunStartAnim();
	
		// Init has just created and restored gv.vm_card, so this reads the freshly restored finish
		// count; any count above zero sets the hint flag in the app data.
		if(gv.vm_card != null && gv.vm_card.GetVMCardFinishCount() > 0)
			gv.objAppData.setFirstInVMHint(true);
	}

  void RunStartAnim()
	{
		// The animation fields are filled only under the same condition in InitAnim, so this guard
		// keeps start() off null fields.
		if (isMainActivity)
		{
			// The start sound is delayed by 700 ms, while the slide-ins are posted with no delay,
			// so the sound comes in after the views have begun moving.
			new Handler().postDelayed( new Runnable()
			{
				public void run()
				{
					gv.mSoundManager.playSound( SoundManager.SOUNDPOOLSND_APP_START );
				}
			}, 700 );

			// Posting with a 0 ms delay runs the starts on a later pass of the main loop, after
			// onCreate has returned, rather than inside onCreate.
			new Handler().postDelayed( new Runnable()
			{
				public void run()
				{
					aSlideInLeft.start();
					aSlideInRight.start();
					aSlideInUp.start();
				}
			}, 0 );
		}
	}

  public void Init()
	{
		objUserNotify = new UserNotify( this );
		// A fresh VM_Card2 replaces any earlier one on every onCreate, so state lives only in what
		// RestoreData reloads; the earlier one's sounds are released.
		if (gv.vm_card != null) gv.vm_card.destroy();
		gv.vm_card = new VM_Card2( getApplicationContext() );
		gv.vm_card.RestoreData();
		sbPages = (SeekBar) findViewById( R.id.sbPages );
		ivLogo = (ImageView) findViewById( R.id.ivLogo );
		btnMain = (Button) findViewById( R.id.btnMain );
		ibtnList = (ImageButton) findViewById( R.id.ibtnList );
		spLanguage = (Spinner) findViewById( R.id.spLanguage );
		tvPageInfo = (TextView) findViewById( R.id.tvPageInfo );
		llLogo = (LinearLayout) findViewById( R.id.llLogo );
		ibtnMenu = (ImageButton) findViewById( R.id.ibtnMenu );
		ibtnMHouse = (ImageButton) findViewById( R.id.ibtnMHouse );
		gv.myAppBar = (MyAppBar) findViewById( R.id.myAppBar );

		MyTools.addClickEffectToView( btnMain );
		MyTools.addClickEffectToImageView( ibtnList );
		MyTools.addClickEffectToImageView( ibtnMenu );
		MyTools.addClickEffectToImageView( ibtnMHouse );

		gv.myAppBar.setVisibility( View.GONE );
		gv.myAppBar.MyAppBarPage = getString( R.string.MyAppBarPage );
		gv.myAppBar.CheckNewVersion = true;
		gv.myAppBar.Start();

		TextView tvAppVersion = (TextView) findViewById( R.id.tvAppVersion );
		tvAppVersion.setText( "Ver " + MyTools.GetAppVerStr( this ) );
		// 初始化语言选择
		String[] strArLangNames = getResources().getStringArray( R.array.LanguageNames );
		ArrayList<String> arlLangNames = new ArrayList<String>();
		arlLangNames.addAll( Arrays.asList( strArLangNames ) );
		ArrayAdapter<String> adapter = new ArrayAdapter<String>( this, android.R.layout.simple_spinner_dropdown_item,
				arlLangNames );
		spLanguage.setAdapter( adapter );
		// An index of -1 (no match for the current language) falls back to the first entry, so
		// setSelection never gets a negative position.
		int iLangIdx = LangLib.GetLangIdx( getContext() );
		if (iLangIdx == -1)
			iLangIdx = 0;
		spLanguage.setSelection( iLangIdx );

		// 初始化Max数字
		int PageCount = getResources().getStringArray( MyTools.getResourceIdByName( this, "array", "cards_data_" + gv.CateID ) ).length;
		// The slider is 0-based over the entries of "cards_data_" + CateID. For example, 20
		// entries give a max of 19, so progress runs from 0 to 19.
		sbPages.setMax( PageCount - 1 );
		Log.d( "Init", "CateID:" + gv.CateID + " Max:" + PageCount );

		// Shown 1-based: progress 0 with max 19 prints page "1" of "20". onProgressChanged
		// rebuilds the same text.
		String s = String.format( getString( R.string.PageInfo ), "" + (sbPages.getProgress() + 1),
				"" + (sbPages.getMax() + 1) );
		tvPageInfo.setText( s );
	}

  public void InitAnim()
	{
		if (isMainActivity)
		{
			aSlideInLeft = AnimationUtils.loadAnimation( this, R.anim.slide_in_left );
			aSlideInRight = AnimationUtils.loadAnimation( this, R.anim.slide_in_right );
			aSlideOutLeft = AnimationUtils.loadAnimation( this, R.anim.slide_out_left );
			aSlideOutRight = AnimationUtils.loadAnimation( this, R.anim.slide_out_right );
			aSlideInUp = AnimationUtils.loadAnimation( this, R.anim.slide_in_up );
			aSlideOutUp = AnimationUtils.loadAnimation( this, R.anim.slide_out_up );

			aSlideInLeft.setFillAfter( true );
			aSlideInRight.setFillAfter( true );
			aSlideOutLeft.setFillAfter( true );
			aSlideOutRight.setFillAfter( true );
			aSlideInUp.setFillAfter( true );
			aSlideOutUp.setFillAfter( true );

			// aSlideInLeft is one shared object, so ibtnMenu, ibtnMHouse (only if visible) and
			// btnMain slide together when RunStartAnim starts it.
			ibtnMenu.setAnimation( aSlideInLeft );
			if (ibtnMHouse.getVisibility() == View.VISIBLE)
				ibtnMHouse.setAnimation( aSlideInLeft );
			btnMain.setAnimation( aSlideInLeft );
			ibtnList.setAnimation( aSlideInRight );
			spLanguage.setAnimation( aSlideInRight );
			llLogo.setAnimation( aSlideInUp );
		}
	}

	public void GoInto()
	{
		Intent intent = new Intent();
		// 传递当前页码
		Bundle bundle = new Bundle();
		// "PageNo" carries the 0-based slider position, not the 1-based number shown in
		// tvPageInfo.
		bundle.putInt( "PageNo", sbPages.getProgress() );
		intent.putExtras( bundle );			
		// StartActivity_Card has an empty body in this class, so nothing is started here unless it
		// is overridden. The transition below applies to whatever it starts.
		StartActivity_Card( intent );

		overridePendingTransition( R.anim.slide_in_right2, R.anim.slide_out_left2 );
	}

	public void ProcEvent()
	{
		View.OnClickListener GoInto = new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				gv.mSoundManager.playSound( SoundManager.SOUNDPOOLSND_PRESS_BTN );
				ProcGoInto();
			}
		};

		View.OnClickListener Collection = new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				gv.mSoundManager.playSound( SoundManager.SOUNDPOOLSND_PRESS_BTN );
				Intent intent = new Intent();
				intent.addFlags( Intent.FLAG_ACTIVITY_NO_ANIMATION ); 
				StartActivity_Collection( intent );
			}
		};

		MenuBtnClick = new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				gv.mSoundManager.playSound( SoundManager.SOUNDPOOLSND_PRESS_BTN );
				MainMenu dlgMain = new MainMenu( getContext() );
				dlgMain.MenuItemsVisibleSet.remove( MainMenu.MenuItems.About );
				// The ProVersion item stays only when a pro version exists and this copy is not
				// already pro.
				if (isProVersion() || !HasProVersion)
				{
					dlgMain.MenuItemsVisibleSet.remove( MainMenu.MenuItems.ProVersion );
				}
				if (gv.UpdateFlag == false)
				{
					dlgMain.MenuItemsVisibleSet.remove( MainMenu.MenuItems.Update );
				}
				// MoreApps appears only once puzzles finished plus speech clicks reach 14. For
				// example, 10 + 3 = 13 hides it and 10 + 4 = 14 shows it. Both counters are
				// reloaded by RestoreData on each onResume.
				if (gv.PuzzleFinishCount + gv.ClickSpeechCount < 14)
					dlgMain.MenuItemsVisibleSet.remove( MainMenu.MenuItems.MoreApps );
				dlgMain.MenuItemsVisibleSet.remove( MainMenu.MenuItems.Settings );
				dlgMain.ShowMainMenuDialog();
			}
		};

		MHouseBtnClick = new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				DoMHouseClick();
			}
		};

		MHouseBtnLongClick = new View.OnLongClickListener()
		{
			@Override
			public boolean onLongClick( View arg0 )
			{
				DoMHouseLongClick();
				// Returning false leaves the long press unconsumed, so the button's click handler
				// may still run when it is released.
				return false;
			}
		};

		SeekBar.OnSeekBarChangeListener myOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener()
		{

			@Override
			public void onProgressChanged( SeekBar seekBar, int progress, boolean fromUser )
			{
				// Reads the progress from sbPages rather than the progress argument; both name the
				// same slider.
				String s = String.format( getString( R.string.PageInfo ), "" + (sbPages.getProgress() + 1),
						"" + (sbPages.getMax() + 1) );
				tvPageInfo.setText( s );
			}

			@Override
			public void onStartTrackingTouch( SeekBar seekBar )
			{
			}

			@Override
			public void onStopTrackingTouch( SeekBar seekBar )
			{
			}

		};

		AdapterView.OnItemSelectedListener myOnItemSelectedListener = new AdapterView.OnItemSelectedListener()
		{

			@Override
			public void onItemSelected( AdapterView<?> parent, View view, int position, long id )
			{
				// 首次回调来自初始化选择，之后的选择才重新载入
				if (RunLangSelectFlag == true)
				{
					gv.mSoundManager.playSound( SoundManager.SOUNDPOOLSND_PRESS_BTN );
					// reload finishes this instance and starts it again. The new instance begins
					// with RunLangSelectFlag false, so its own first callback is skipped again.
					reload();
				}
				else
					RunLangSelectFlag = true;
			}

			@Override
			public void onNothingSelected( AdapterView<?> parent )
			{
			}

		};
		View.OnTouchListener otlLangBtns = new View.OnTouchListener()
		{

			@Override
			public boolean onTouch( View v, MotionEvent event )
			{
				switch (event.getActionMasked())
				{
				case MotionEvent.ACTION_DOWN:
					gv.mSoundManager.playSound( SoundManager.SOUNDPOOLSND_PRESS_BTN );
					break;
				}
				// Returning false lets the spinner still handle the touch and open its list; the
				// listener only adds the press sound on ACTION_DOWN.
				return false;
			}
		};

		btnMain.setOnClickListener( GoInto );
		sbPages.setOnSeekBarChangeListener( myOnSeekBarChangeListener );
		spLanguage.setOnItemSelectedListener( myOnItemSelectedListener );
		spLanguage.setOnTouchListener( otlLangBtns );

		ibtnMenu.setOnClickListener( MenuBtnClick );
		ibtnMHouse.setOnClickListener( MHouseBtnClick );
		ibtnMHouse.setOnLongClickListener( MHouseBtnLongClick );
		ibtnList.setOnClickListener( Collection );
	}

	public void DoMHouseClick()
	{
		gv.objPromoMgr.ShowRateDialog(Main.this);
	}

	public void DoMHouseLongClick()
	{
		// Uses the same preference file, named by gv.CateID, as RestoreData and SaveData.
		SharedPreferences sp = getSharedPreferences( gv.CateID, Activity.MODE_PRIVATE );
		sp.edit().putString( "HasGotoRate", "YES" ).commit();
	}

	@Override
	public void onResume()
	{
		objUserNotify.DoNotify();

		// Only these four views get their slide-in animations attached again on each resume;
		// ibtnMenu and ibtnMHouse keep what InitAnim gave them.
		btnMain.setAnimation( aSlideInLeft );
		ibtnList.setAnimation( aSlideInRight );
		spLanguage.setAnimation( aSlideInRight );
		llLogo.setAnimation( aSlideInUp );
		super.onResume();
		// Runs after super.onResume, so the page is restored each time the screen returns,
		// overwriting the position Init left on the slider.
		RestoreData();
		
		LangLib.LanguageInit(this);

		if (gv.myAppBar != null)
		{
			// If the app bar has not loaded yet, it is started again; once it has loaded, it is
			// only refreshed.
			if (gv.myAppBar.LoadSuccessed)
				gv.myAppBar.Refresh();
			else
				gv.myAppBar.Start();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Saving in onPause also covers reload: this instance pauses, and stores the newly chosen
		// language, before the restarted one is created.
		SaveData();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	public void RestoreData()
	{
		SharedPreferences sp = getSharedPreferences( gv.CateID, Activity.MODE_PRIVATE );

		// 读取上次页码
		int iCurrentCardIndex = sp.getInt( "CurrentCardIndex", 0 );
		// Clamps a stored index that is too big for the current card list. For example, a stored
		// 25 with max 19 becomes 19.
		if (iCurrentCardIndex > sbPages.getMax())
			iCurrentCardIndex = sbPages.getMax() ;
		sbPages.setProgress( iCurrentCardIndex );

		// 读取拼图完成次数和朗读次数
		gv.PuzzleFinishCount = sp.getInt( "PuzzleFinishCount", 0 );
		gv.ClickSpeechCount = sp.getInt( "ClickSpeechCount", 0 );
	}

	public void SaveData()
	{
		int iCurrentCardIndex = sbPages.getProgress();
		SharedPreferences sp = getSharedPreferences( gv.CateID, Activity.MODE_PRIVATE);

		// Each value is written with its own commit, which writes synchronously; the page is
		// always saved, and the language only when isSaveLangCode allows it.
		sp.edit().putInt( "CurrentCardIndex", iCurrentCardIndex ).commit();
		if(isSaveLangCode==true)
		{
			String sLang;
			String[] strArLangCodes = getResources().getStringArray( R.array.LanguageCodes );
			int iLangIdx = spLanguage.getSelectedItemPosition();
			// LanguageCodes is indexed by the spinner position, so it must list codes in the same
			// order as LanguageNames does in Init.
			sLang = strArLangCodes[iLangIdx];
			sp.edit().putString( "AppLangCode", sLang ).commit();
		}
		sp.edit().putInt( "CurAppVerCode", MyTools.GetAppVerCode( this ) ).commit();
	}

	@Override
	public void reload()
	{
		 finish();
   	// Starts the activity again with the same intent, so it is rebuilt from onCreate with the
   	// language settings as they are now.
   	startActivity( getIntent() ); 
	}
	
	// 显示模式选择Dialog
	public void ShowModeDialog()
	{
		gv.mSoundManager.playSound( SoundManager.SOUNDPOOLSND_DIALOG_ENTER );
		final Dialog mDialog = new Dialog( Main.this, R.style.NoTitleDialog );
		mDialog.setContentView( R.layout.mode_dialog );
		// Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog undimmed.
		mDialog.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND );
		final LinearLayout llDialog = (LinearLayout) mDialog.findViewById( R.id.llDialog );
		final LinearLayout llNormalMode = (LinearLayout) mDialog.findViewById( R.id.llNormalMode );
		final LinearLayout llInteractiveMode = (LinearLayout) mDialog.findViewById( R.id.llInteractiveMode );

		mDialog.setOnCancelListener( new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel( DialogInterface arg0 )
			{
				gv.mSoundManager.playSound( SoundManager.SOUNDPOOLSND_DIALOG_ENTER );
			}
		} );

		llDialog.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				// A tap on the outer layout cancels the dialog, which plays the cancel sound
				// through the OnCancelListener above.
				mDialog.cancel();
			}
		} );

		llNormalMode.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				gv.mSoundManager.playSound( SoundManager.SOUNDPOOLSND_PRESS_BTN );
				// The mode is stored on the shared gv.vm_card before GoInto runs, so the card
				// screen it opens can read it. dismiss() does not fire the cancel listener, so no
				// cancel sound plays.
				gv.vm_card.card_mode = VM_Card2.CardMode.Normal;
				mDialog.dismiss();
				GoInto();
			}
		} );

		llInteractiveMode.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				gv.mSoundManager.playSound( SoundManager.SOUNDPOOLSND_PRESS_BTN );
				gv.vm_card.card_mode = VM_Card2.CardMode.VisualMemory;
				mDialog.dismiss();
				GoInto();
			}
		} );
		mDialog.show();

	}

	@Override
	public void onConfigurationChanged( Configuration newConfig )
	{
		super.onConfigurationChanged( newConfig );
		// Applies the language setting again after a configuration change, since the activity
		// stays alive through the change.
		LangLib.LanguageInit( this );
	}

  public void ProcGoInto(){
  	if(isShowModeDialog)
  		ShowModeDialog();
  	else
  		GoInto();
  }

  public void StartActivity_Card(Intent intent)
  {
  }

  /**
   * Empty in this class, so the collection button only plays its sound unless this method is
   * overridden.
   */
  public void StartActivity_Collection(Intent intent)
  {
  }
	
}
