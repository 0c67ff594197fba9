package my.card.lib.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import my.card.lib.R;
import my.card.lib.app.GlobalVariable;

/**
 * The maker's notice at User_Notify_Path: first line its id, the rest its text (an empty file is no
 * notice). A notice whose id differs from the last one shown is shown once in a dialog.
 */
public class UserNotify
{
	Activity mActivity;
	GlobalVariable gv;

	public UserNotify( Activity activity )
	{
		mActivity = activity;
		gv = (GlobalVariable) activity.getApplicationContext();
	}

	public void DoNotify()
	{
		final String strUrl = mActivity.getString( R.string.User_Notify_Path );
		new Thread( new Runnable()
		{
			public void run()
			{
				final String sData;
				try
				{
					// The trim removes trailing newlines, so a file that is only whitespace counts
					// as no notice.
					sData = ConfigManager.HttpGet( strUrl ).trim();
				}
				catch (Exception e)
				{
					return;
				}
				if (sData.isEmpty())
					return;
				// The Activity may finish before this runs, which ShowNotice checks.
				mActivity.runOnUiThread( new Runnable()
				{
					public void run()
					{
						ShowNotice( sData );
					}
				} );
			}
		} ).start();
	}

	void ShowNotice( String data )
	{
		// "7\nHello" gives the id "7" and the text "Hello". A single line is only an id, shown as
		// an empty message.
		int i = data.indexOf( '\n' );
		String strId = i < 0 ? data : data.substring( 0, i ).trim();
		String strText = i < 0 ? "" : data.substring( i + 1 ).trim();
		SharedPreferences sp = mActivity.getSharedPreferences( gv.CateID, Activity.MODE_PRIVATE );
		if (mActivity.isFinishing() || strId.equals( sp.getString( "UserNotifyID", "" ) ))
			return;
		// The id is saved before the dialog is shown, so a notice that closes early is still not
		// shown again.
		sp.edit().putString( "UserNotifyID", strId ).commit();
		new AlertDialog.Builder( mActivity ).setMessage( strText ).setPositiveButton( android.R.string.ok, null ).show();
	}
}
