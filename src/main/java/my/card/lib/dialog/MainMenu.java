/*
 * Builds and shows the main menu as a dialog. ShowMainMenuDialog inflates main_menu and hands four
 * rows (Update, MoreApps, Rate, Share) to SetRow, which shows or hides each row by
 * MenuItemsVisibleSet and gives it a click handler that ends in DoItem. DoItem maps each item to
 * its action, and items with no case do nothing. MenuItemsVisibleSet must be changed before
 * ShowMainMenuDialog, because visibility is read only while the rows are set up.
 */
package my.card.lib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.EnumSet;
import java.util.Set;

import my.card.lib.R;
import my.card.lib.app.GlobalVariable;
import my.card.lib.common.Promo_Manager;
import my.card.lib.common.SoundManager;

/**
 * The main screen's menu (layout main_menu): one row per item left in MenuItemsVisibleSet.
 * About, ProVersion and Settings have no row here.
 */
public class MainMenu
{
	public enum MenuItems
	{
		About, ProVersion, Update, MoreApps, Settings, Rate, Share
	}

	/**
	 * Starts with every item, so each row is shown unless a caller removes its item first.
	 */
	public Set<MenuItems> MenuItemsVisibleSet = EnumSet.allOf( MenuItems.class );

	Context mContext;
	GlobalVariable gv;

	public MainMenu( Context ctx )
	{
		mContext = ctx;
		// The application object must be a GlobalVariable, or this cast throws ClassCastException.
		gv = (GlobalVariable) ctx.getApplicationContext();
	}

	public void ShowMainMenuDialog()
	{
		final Dialog mDialog = new Dialog( mContext, R.style.NoTitleDialog );
		mDialog.setContentView( R.layout.main_menu );

		SetRow( mDialog, R.id.llBtnUpdate, MenuItems.Update );
		SetRow( mDialog, R.id.llBtnMoreApps, MenuItems.MoreApps );
		SetRow( mDialog, R.id.llBtnRate, MenuItems.Rate );
		SetRow( mDialog, R.id.llBtnShare, MenuItems.Share );
		mDialog.show();
	}

	void SetRow( final Dialog dialog, int resId, final MenuItems item )
	{
		View row = dialog.findViewById( resId );
		// GONE rather than INVISIBLE, so a hidden row takes no space in the dialog.
		row.setVisibility( MenuItemsVisibleSet.contains( item ) ? View.VISIBLE : View.GONE );
		row.setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				gv.mSoundManager.playSound( SoundManager.SOUNDPOOLSND_PRESS_BTN );
				// The dialog is dismissed before DoItem runs, so any dialog or activity the item
				// opens is not left under the menu.
				dialog.dismiss();
				DoItem( item );
			}
		} );
	}

	void DoItem( MenuItems item )
	{
		switch (item)
		{
		case Update:
			Promo_Manager.GotoMarket( mContext, mContext.getPackageName() );
			break;
		case MoreApps:
			new MyAppsGridView( mContext ).ShowDialog();
			break;
		case Rate:
			// This cast needs mContext to be an Activity; any other context throws
			// ClassCastException here.
			gv.objPromoMgr.ShowRateDialog( (Activity) mContext );
			break;
		case Share:
			Intent intent = new Intent( Intent.ACTION_SEND );
			intent.setType( "text/plain" );
			intent.putExtra( Intent.EXTRA_SUBJECT, mContext.getString( R.string.ShareSubject ) );
			// The shared text is the subject string followed by a store link built from this app's
			// own package name.
			intent.putExtra( Intent.EXTRA_TEXT, mContext.getString( R.string.ShareSubject ) + " market://details?id="
					+ mContext.getPackageName() );
			mContext.startActivity( Intent.createChooser( intent, mContext.getString( R.string.ShareButtonText ) ) );
			break;
		default:
			break;
		}
	}
}
