package my.card.lib.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import my.card.lib.R;
import my.card.lib.app.GlobalVariable;

/**
 * Log calls to the maker's server: the addresses come from the remote config (ConfigManager);
 * each call is a GET of "address?guid=<phone guid>&app=<package>", sent off the main thread.
 */
public class MyLogManager
{
	/**
	 * There is no locking. The first getInstance call decides the context.
	 */
	static MyLogManager instance = null;

	GlobalVariable gv;

	MyLogManager( Context ctx )
	{
		gv = (GlobalVariable) ctx.getApplicationContext();
	}

	public static MyLogManager getInstance( Context ctx )
	{
		if (instance == null)
			instance = new MyLogManager( ctx );
		return instance;
	}

	SharedPreferences getPrefs()
	{
		return gv.getSharedPreferences( gv.CateID, Activity.MODE_PRIVATE );
	}

	// "" until the phone has been registered
	public String GetPhoneGuid()
	{
		return getPrefs().getString( "PhoneGuid", "" );
	}

	// the new GUID is kept once the server has it: a failed registration is made again on the next start
	public void Log_RegPhone()
	{
		SendLog( R.string.LogRegPhoneUrl_Key, UUID.randomUUID().toString(), true );
	}

	public void Log_VMAllPass()
	{
		// Before registration succeeds, this sends "guid=" with an empty value.
		SendLog( R.string.LogVMAllPassUrl_Key, GetPhoneGuid(), false );
	}

	void SendLog( int keyResId, final String strGuid, final boolean isKeepGuid )
	{
		// A key missing from the config gives "", so the call URL starts with "?". new URL then
		// throws, that is caught below, and nothing is sent.
		String strUrl = gv.mConfigManager.GetValue( gv.getString( keyResId ), "" );
		// Nothing is URL-encoded. UUID strings and package names contain no characters that would
		// need it.
		final String strCall = strUrl + "?guid=" + strGuid + "&app=" + gv.getPackageName();
		new Thread( new Runnable()
		{
			public void run()
			{
				try
				{
					ConfigManager.HttpGet( strCall );
					// commit writes to disk synchronously, which is done here on the worker
					// thread.
					if (isKeepGuid)
						getPrefs().edit().putString( "PhoneGuid", strGuid ).commit();
				}
				catch (Exception e)
				{
					// a lost log call is not retried
				}
			}
		} ).start();
	}
}
