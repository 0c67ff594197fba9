/*
 * Loads a key=value configuration, preferring a fresh network copy and falling back to stored
 * text. LoadRemoteConfigData fetches on a worker thread and saves the text to the files dir; on
 * any IOException it reads the saved file instead, or the bundled raw resource when there is none.
 * ParseKeyValues turns the text into a map, which replaces CfgData on the main thread just before
 * the listener is called, so GetValue sees the old map (empty at first) until that callback.
 * getInstance keeps one instance per process.
 */
package my.card.lib.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import my.card.lib.R;

/**
 * The remote config: "key=value" lines ('#' starts a comment), fetched from ConfigRemotePath +
 * ConfigFileName, kept in the files dir at ConfigSavePath; the kept copy, then raw config2, stand in.
 */
public class ConfigManager
{
	static ConfigManager instance = null;

	Context mContext;
	OnCfg_ManagerListener mListener = null;
	public HashMap<String, String> CfgData = new HashMap<String, String>();

	ConfigManager( Context ctx )
	{
		// The application context is kept so the long-lived instance holds no reference to an
		// activity.
		mContext = ctx.getApplicationContext();
	}

	public static ConfigManager getInstance( Context ctx )
	{
		if (instance == null)
			instance = new ConfigManager( ctx );
		return instance;
	}

	public void setOnConfigManagerListener( OnCfg_ManagerListener listener )
	{
		mListener = listener;
	}

	public void LoadRemoteConfigData()
	{
		new Thread( new Runnable()
		{
			public void run()
			{
				String sData;
				File fSave = new File( mContext.getFilesDir(), mContext.getString( R.string.ConfigSavePath ) );
				try
				{
					sData = HttpGet( mContext.getString( R.string.ConfigRemotePath ) + mContext.getString( R.string.ConfigFileName ) );
					// This write is inside the same try, so if it fails the catch replaces the
					// fetched text with the fallback copy.
					WriteText( fSave, sData );
				}
				catch (IOException e)
				{
					sData = ReadFallback( fSave );
				}
				final HashMap<String, String> map = ParseKeyValues( sData );
				// Posting to the main looper makes the CfgData swap and the listener call happen
				// on the UI thread.
				new Handler( Looper.getMainLooper() ).post( new Runnable()
				{
					public void run()
					{
						CfgData = map;
						if (mListener != null)
							mListener.onLoadCfgDataFinish();
					}
				} );
			}
		} ).start();
	}

	String ReadFallback( File fSave )
	{
		try
		{
			if (fSave.exists())
				return ReadText( new FileInputStream( fSave ) );
			return ReadText( mContext.getResources().openRawResource( R.raw.config2 ) );
		}
		catch (IOException e)
		{
			// When neither copy can be read the text is empty, which parses to an empty map, so
			// every GetValue returns its default.
			return "";
		}
	}

	public String GetValue( String key, String def )
	{
		String s = CfgData.get( key );
		return s == null ? def : s;
	}

	static HashMap<String, String> ParseKeyValues( String data )
	{
		HashMap<String, String> map = new HashMap<String, String>();
		// Splitting on "\n" leaves a "\r" at the end of Windows line endings, which the trim below
		// removes.
		for (String line : data.split( "\n" ))
		{
			line = line.trim();
			int i = line.indexOf( '=' );
			// Skips comment lines and lines where '=' is missing or first (i < 1), so no key is
			// empty; " a = b=c " gives key "a" and value "b=c", since only the first '=' splits. A
			// later duplicate key overwrites an earlier one.
			if (line.startsWith( "#" ) || i < 1)
				continue;
			map.put( line.substring( 0, i ).trim(), line.substring( i + 1 ).trim() );
		}
		return map;
	}

	// GET of a URL as UTF-8 text; any status but 200 is a failure
	public static String HttpGet( String url ) throws IOException
	{
		HttpURLConnection conn = (HttpURLConnection) new URL( url ).openConnection();
		// Connect and read each time out after 5 seconds, so a dead server ends in an IOException
		// and the fallback path rather than hanging the worker.
		conn.setConnectTimeout( 5000 );
		conn.setReadTimeout( 5000 );
		try
		{
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
				throw new IOException( "HTTP " + conn.getResponseCode() + " " + url );
			return ReadText( conn.getInputStream() );
		}
		finally
		{
			// Runs on success and on the non-200 throw alike, releasing the connection either way.
			conn.disconnect();
		}
	}

	public static String ReadText( InputStream is ) throws IOException
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		try
		{
			// Reads 4 KB chunks until end of stream and decodes only once at the end, so a
			// multibyte UTF-8 character split across two chunks is still decoded whole; the stream
			// is closed even when a read fails.
			while ((n = is.read( buf )) != -1)
				bos.write( buf, 0, n );
		}
		finally
		{
			is.close();
		}
		return bos.toString( "UTF-8" );
	}

	public static void WriteText( File f, String data ) throws IOException
	{
		// Opening without append replaces any earlier saved copy.
		FileOutputStream fos = new FileOutputStream( f );
		try
		{
			fos.write( data.getBytes( "UTF-8" ) );
		}
		finally
		{
			fos.close();
		}
	}

	public interface OnCfg_ManagerListener
	{
		void onLoadCfgDataFinish();
	}
}
