/*
 * Checks the main screen Main_A: the page label and version text, the landscape layout, the page
 * bar and its survival across a restart, and switching the language to Chinese. It also checks
 * where the enter, list and house buttons lead. Each test builds the activity with setup and idles
 * the main looper for two seconds so delayed work has run. The chosen language code and the rate
 * flag are read back from the preferences file c08.
 */
package number.kids.edu.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static ActivityController<Main_A> start() {
		ActivityController<Main_A> c = Robolectric.buildActivity(Main_A.class).setup();
		idle();
		return c;
	}

	@Test
	public void startShowsFirstPageAndVersion() {
		Main_A a = start().get();
		// The bar is zero-based: progress 0 reads as page 1 of 21, and progress 6 further down
		// reads as page 7.
		assertEquals("Page 1 of 21", a.tvPageInfo.getText().toString());
		assertEquals("Ver 1.0", ((TextView) a.findViewById(R.id.tvAppVersion)).getText().toString());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeShowsWholeLogoAndVersion() {
		Main_A a = start().get();
		TextView ver = a.findViewById(R.id.tvAppVersion);
		assertEquals("Ver 1.0", ver.getText().toString());
		// In landscape the version text must have a height and end inside the logo block, and the
		// logo must not start above its parent's top.
		assertTrue(ver.getHeight() > 0 && ver.getBottom() <= a.findViewById(R.id.llLogo).getHeight());
		assertTrue(a.findViewById(R.id.ivLogo).getTop() >= 0);
	}

	@Test
	public void pageBarUpdatesTextAndIsRestored() {
		ActivityController<Main_A> c = start();
		c.get().sbPages.setProgress(6);
		assertEquals("Page 7 of 21", c.get().tvPageInfo.getText().toString());
		// After this instance is destroyed, a newly built Main_A still shows page 7, so the bar
		// position is kept outside the activity.
		c.pause().stop().destroy();
		assertEquals("Page 7 of 21", start().get().tvPageInfo.getText().toString());
	}

	@Test
	public void pickingChineseStoresCodeAndReloadsTranslated() {
		ActivityController<Main_A> c = start();
		Main_A a = c.get();
		// Item 1 of the language spinner is Chinese; selecting it makes Main_A finish and start
		// itself again once the looper runs.
		a.spLanguage.setSelection(1);
		idle();
		assertTrue(a.isFinishing());
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(Main_A.class.getName(), next.getComponent().getClassName());
		// The old screen is torn down before the stored code is read; the reload, built from the
		// recorded intent, must show the translated enter button.
		c.pause().stop().destroy();
		String code = RuntimeEnvironment.getApplication().getSharedPreferences("c08", Context.MODE_PRIVATE)
				.getString("AppLangCode", "");
		assertEquals("zh_TW", code);
		Main_A b = Robolectric.buildActivity(Main_A.class, next).setup().get();
		assertEquals("進入", ((Button) b.findViewById(R.id.btnMain)).getText().toString());
	}

	@Test
	public void enterOpensCardAtChosenPage() {
		Main_A a = start().get();
		a.sbPages.setProgress(4);
		a.btnMain.performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Card_B.class.getName(), i.getComponent().getClassName());
		assertEquals(4, i.getIntExtra("PageNo", -1));
	}

	@Test
	public void listOpensCollection() {
		Main_A a = start().get();
		a.ibtnList.performClick();
		assertEquals(Coll_A1.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void houseShowsRateDialogAndLongPressStoresFlag() {
		Main_A a = start().get();
		a.ibtnMHouse.performClick();
		idle();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals(a.getString(R.string.rate_title), shadowOf(d).getTitle().toString());
		// A long press on the house button stores HasGotoRate as YES in c08.
		a.ibtnMHouse.performLongClick();
		assertEquals("YES", a.getSharedPreferences("c08", Activity.MODE_PRIVATE).getString("HasGotoRate", ""));
	}
}
