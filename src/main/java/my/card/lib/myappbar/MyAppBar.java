package my.card.lib.myappbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import my.card.lib.R;
import my.card.lib.app.GlobalVariable;
import my.card.lib.common.ConfigManager;
import my.card.lib.common.MyTools;
import my.card.lib.common.Promo_Manager;

/**
 * A bar of the maker's apps. The list ("package|name|versionCode" lines) comes from MyAppBarPath,
 * is kept at MyAppBarSavePath in the files dir, and falls back to the kept copy, then the asset
 * MyAppBarAssetPath. A tap on an app opens its store page.
 */
public class MyAppBar extends LinearLayout
{
	public String MyAppBarPage = "";				// sent with the list request as ?page=
	public boolean CheckNewVersion = false;		// an entry of this app with a higher version code sets gv.UpdateFlag
	public boolean LoadSuccessed = false;			// the list came from the server
	public AdapterView.OnItemClickListener AppItemClickListener;
	public ArrayList<AppInfo> Apps = new ArrayList<AppInfo>();

	GlobalVariable gv;
	/**
	 * This is cleared only by the main-thread post in Start, so further Start calls are dropped
	 * until the current load has been applied.
	 */
	boolean isLoading = false;

	public static class AppInfo
	{
		public String Pkg;
		public String Name;
		public int VerCode;
	}

	public MyAppBar( Context context, AttributeSet attrs )
	{
		super( context, attrs );
		gv = (GlobalVariable) context.getApplicationContext();
		// Item views carry their package as tag (MyGridView passes no parent)
		AppItemClickListener = new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick( AdapterView<?> parent, View view, int position, long id )
			{
				// Only the view's tag is used. The tag holds the package set in getView, and
				// MyAppBar.Refresh calls this with a null parent.
				Promo_Manager.GotoMarket( view.getContext(), (String) view.getTag() );
			}
		};
	}

	public void Start()
	{
		if (isLoading)
			return;
		isLoading = true;
		final Context ctx = getContext().getApplicationContext();
		final String strUrl = ctx.getString( R.string.MyAppBarPath ) + "?page=" + MyAppBarPage;
		new Thread( new Runnable()
		{
			public void run()
			{
				String sData;
				boolean bRemote = false;
				File fSave = new File( ctx.getFilesDir(), ctx.getString( R.string.MyAppBarSavePath ) );
				try
				{
					// bRemote is set only after both the fetch and the save succeed. An
					// IOException from either one falls back to the saved copy or the asset.
					sData = ConfigManager.HttpGet( strUrl );
					ConfigManager.WriteText( fSave, sData );
					bRemote = true;
				}
				catch (IOException e)
				{
					try
					{
						// Once any fetch has been saved, the saved copy is used before the bundled
						// asset.
						sData = ConfigManager.ReadText( fSave.exists() ? new FileInputStream( fSave )
								: ctx.getAssets().open( ctx.getString( R.string.MyAppBarAssetPath ) ) );
					}
					catch (IOException e2)
					{
						// If every source fails, the list is empty and the bar shows no apps.
						sData = "";
					}
				}
				final ArrayList<AppInfo> list = ParseApps( sData );
				final boolean bOk = bRemote;
				// Apps, LoadSuccessed and the views change only on the main thread.
				new Handler( Looper.getMainLooper() ).post( new Runnable()
				{
					public void run()
					{
						Apps = list;
						LoadSuccessed = bOk;
						isLoading = false;
						Refresh();
					}
				} );
			}
		} ).start();
	}

	static ArrayList<AppInfo> ParseApps( String data )
	{
		ArrayList<AppInfo> list = new ArrayList<AppInfo>();
		// An empty string gives one empty line, and that line is skipped.
		for (String line : data.split( "\n" ))
		{
			String[] f = line.trim().split( "\\|" );
			// Lines with fewer than three '|' fields are skipped, and fields after the third are
			// ignored. For example, "a.b|Foo|12" gives Pkg "a.b", Name "Foo", VerCode 12.
			if (f.length < 3)
				continue;
			AppInfo app = new AppInfo();
			app.Pkg = f[0].trim();
			app.Name = f[1].trim();
			try
			{
				app.VerCode = Integer.parseInt( f[2].trim() );
			}
			catch (NumberFormatException e)
			{
				// A version field that is not an integer drops the whole line.
				continue;
			}
			list.add( app );
		}
		return list;
	}

	// Redoes the version check and the bar's icons from the loaded list
	public void Refresh()
	{
		if (CheckNewVersion)
		{
			// The flag is reset first, so it reflects only the list now loaded.
			gv.UpdateFlag = false;
			for (AppInfo app : Apps)
				if (app.Pkg.equals( getContext().getPackageName() ) && app.VerCode > MyTools.GetAppVerCode( getContext() ))
					gv.UpdateFlag = true;
		}

		removeAllViews();
		BaseAdapter adapter = GetMyPromoteAppsGridViewAdapter( getContext(), false );
		for (int i = 0; i < adapter.getCount(); i++)
		{
			final int pos = i;
			// Each item gets a new view (no convertView) because every view is added to the bar.
			View v = adapter.getView( i, null, this );
			v.setOnClickListener( new View.OnClickListener()
			{
				@Override
				public void onClick( View v )
				{
					// The parent and id are null and 0 here; the listener uses only the view's
					// tag.
					AppItemClickListener.onItemClick( null, v, pos, 0 );
				}
			} );
			addView( v );
		}
	}

	// The loaded apps as item views (x_myapps_item); isIncludeSelf false leaves this app out
	public BaseAdapter GetMyPromoteAppsGridViewAdapter( final Context ctx, boolean isIncludeSelf )
	{
		// The filter builds a copy, so a later change to Apps does not affect an adapter already
		// handed out.
		final ArrayList<AppInfo> list = new ArrayList<AppInfo>();
		for (AppInfo app : Apps)
			if (isIncludeSelf || !app.Pkg.equals( ctx.getPackageName() ))
				list.add( app );

		return new BaseAdapter()
		{
			@Override
			public int getCount()
			{
				return list.size();
			}

			@Override
			public Object getItem( int position )
			{
				return list.get( position );
			}

			@Override
			public long getItemId( int position )
			{
				return position;
			}

			@Override
			public View getView( int position, View convertView, ViewGroup parent )
			{
				View v = convertView;
				// Inflating with the parent gives the view its layout params without attaching it;
				// the caller adds the view.
				if (v == null)
					v = LayoutInflater.from( ctx ).inflate( R.layout.x_myapps_item, parent, false );
				((TextView) v.findViewById( R.id.tvAppName )).setText( list.get( position ).Name );
				v.setTag( list.get( position ).Pkg );
				return v;
			}
		};
	}
}
