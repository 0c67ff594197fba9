package my.card.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.GridView;

import my.card.lib.R;
import my.card.lib.app.GlobalVariable;

/**
 * The maker's other apps (the list MyAppBar loaded) in a grid dialog; a tap opens the store page.
 */
public class MyAppsGridView
{
	Context mContext;
	GlobalVariable gv;

	public MyAppsGridView( Context ctx )
	{
		mContext = ctx;
		gv = (GlobalVariable) ctx.getApplicationContext();
	}

	public void ShowDialog()
	{
		Dialog mDialog = new Dialog( mContext, R.style.NoTitleDialog );
		mDialog.setContentView( R.layout.x_myapps_main );
		GridView gvMyApps = (GridView) mDialog.findViewById( R.id.gvMyApps );
		// With false, this app is left out of the grid. The adapter copies the list as it is now,
		// so a load that finishes later does not change an open grid.
		gvMyApps.setAdapter( gv.myAppBar.GetMyPromoteAppsGridViewAdapter( mContext, false ) );
		// This shared listener reads each app's package from the item view's tag, which the
		// adapter sets.
		gvMyApps.setOnItemClickListener( gv.myAppBar.AppItemClickListener );
		mDialog.show();
	}
}
