/*
 * Shows the rate dialog and opens store pages. The single instance keeps the application's
 * GlobalVariable for its CateID, the name of the SharedPreferences file where rate choices are
 * written. ShowRateDialog offers three buttons: rate, which records PREF_HAS_GOTO_RATE as "YES"
 * and opens this package's page through GotoMarket; later, which records the current time under
 * PREF_RATE_LATER_DATE; and a negative button that only closes the dialog.
 */
package my.card.lib.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import my.card.lib.R;
import my.card.lib.app.Constants;
import my.card.lib.app.GlobalVariable;

/**
 * The rate dialog and the store pages (market://details?id=<package>).
 */
public class Promo_Manager
{
	static Promo_Manager instance = null;

	GlobalVariable gv;

	Promo_Manager( Context ctx )
	{
		gv = (GlobalVariable) ctx.getApplicationContext();
	}

	public static Promo_Manager getInstance( Context ctx )
	{
		if (instance == null)
			instance = new Promo_Manager( ctx );
		return instance;
	}

	public static void GotoMarket( Context ctx, String pkg )
	{
		// The market scheme needs an app that handles it; with none installed, startActivity
		// throws ActivityNotFoundException.
		ctx.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + pkg ) ) );
	}

	public void ShowRateDialog( final Activity activity )
	{
		new AlertDialog.Builder( activity ).setTitle( R.string.rate_title ).setMessage( R.string.Rate_Promote_Msg )
				.setPositiveButton( R.string.RateIt, new DialogInterface.OnClickListener()
				{
					public void onClick( DialogInterface dialog, int which )
					{
						// commit writes before the store is opened, so the choice is saved even if
						// the app is left right after.
						activity.getSharedPreferences( gv.CateID, Activity.MODE_PRIVATE ).edit()
								.putString( Constants.PREF_HAS_GOTO_RATE, "YES" ).commit();
						GotoMarket( activity, activity.getPackageName() );
					}
				} ).setNeutralButton( R.string.rate_no_later, new DialogInterface.OnClickListener()
				{
					public void onClick( DialogInterface dialog, int which )
					{
						// the day the user chose "later", in ms
						activity.getSharedPreferences( gv.CateID, Activity.MODE_PRIVATE ).edit()
								.putLong( Constants.PREF_RATE_LATER_DATE, System.currentTimeMillis() ).commit();
					}
				} ).setNegativeButton( R.string.rate_no_bad, null ).show();
	}
}
