package my.card.lib.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import my.card.lib.R;
import my.card.lib.app.GlobalVariable;

/**
 * Base of the library's screens: holds the GlobalVariable and the back-slide animation.
 */
public class MyActivity extends Activity {
	public GlobalVariable gv;
	public boolean isMainActivity = false;
	public boolean HasProVersion = true;
	/**
	 * Subclasses check this right after super.onCreate and return at once.
	 */
	public boolean isFroceFinishCardActivty = false;	// set when the screen is shut at once (no state from Main)
	public boolean showBackAnimationFlag = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires GlobalVariable to be the manifest's application class; otherwise it
		// throws ClassCastException.
		gv = (GlobalVariable) getApplicationContext();

		// A card/puzzle screen restored alone by the system has no gv.vm_card (Main makes it)
		if (!isMainActivity && gv.vm_card == null) {
			isFroceFinishCardActivty = true;
			finish();
		}
	}

	public Context getContext() {
		return this;
	}

	public boolean isProVersion() {
		return gv.objAppData.isProVersion(this);
	}

	public void reload() {
		finish();
		startActivity(getIntent());
	}

	// onBackPressed ends here too
	@Override
	public void finish() {
		super.finish();
		// The transition is set after super.finish, which is the order overridePendingTransition
		// needs. reload gets the same slide.
		if (showBackAnimationFlag)
			overridePendingTransition(R.anim.slide_in_left2, R.anim.slide_out_right2);
	}
}
