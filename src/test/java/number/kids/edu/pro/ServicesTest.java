/*
 * Checks the main menu and the app's web calls, either against a local StandInServer on a fixed
 * port or with no server running. The config and log managers are singletons tied to the first
 * Application, so their static instances are cleared before the class and after each test.
 * Background threads post their answers to the main looper, so tests poll: until sleeps and idles
 * until a condition holds, and settle just lets a second pass. The finish and speech counts stored
 * in c08 before Main_A starts set up each test's case.
 */
package number.kids.edu.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import java.util.function.BooleanSupplier;

import my.card.lib.app.GlobalVariable;
import my.card.lib.common.ConfigManager;
import my.card.lib.common.MyLogManager;
import my.card.lib.stub.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The main menu and the maker's web services, with and without the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	StandInServer server;

	// the services are one per run, made for its first Application: each test here makes its own
	static void freshServices() {
		ReflectionHelpers.setStaticField(ConfigManager.class, "instance", null);
		ReflectionHelpers.setStaticField(MyLogManager.class, "instance", null);
	}

	@BeforeClass
	public static void freshFirst() {
		freshServices();
	}

	@After
	public void stopServer() {
		// The server is stopped before the singletons are cleared, so the next test starts with
		// neither.
		if (server != null) server.stop();
		freshServices();
	}

	// waits a while if another run holds the port
	void serverUp() throws Exception {
		// Retries every 100 ms while the port is taken and rethrows the BindException on the 101st
		// attempt, after about ten seconds of waiting.
		for (int i = 0; server == null; i++) {
			try {
				server = new StandInServer().start(StandInServer.PORT);
			} catch (java.net.BindException e) {
				if (i == 100) throw e;
				Thread.sleep(100);
			}
		}
	}

	static GlobalVariable gv() {
		return (GlobalVariable) RuntimeEnvironment.getApplication();
	}

	// background threads answer through the main looper
	static void until(BooleanSupplier cond) throws InterruptedException {
		// Polls up to 100 rounds of 50 ms, about five seconds, then asserts the condition so that
		// a timeout fails the test.
		for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(cond.getAsBoolean());
	}

	static void settle() throws InterruptedException {
		// A fixed second of sleeping and idling, for checks that something did not happen.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static ActivityController<Main_A> start(int puzzles, int speeches) {
		// commit writes synchronously, so the counts are in place when Main_A starts.
		gv().getSharedPreferences("c08", Context.MODE_PRIVATE).edit().putInt("PuzzleFinishCount", puzzles)
				.putInt("ClickSpeechCount", speeches).commit();
		return Robolectric.buildActivity(Main_A.class).setup();
	}

	static Dialog menu(Main_A a) {
		a.ibtnMenu.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	static String nextStarted(Main_A a) {
		return shadowOf(a).getNextStartedActivity().getDataString();
	}

	@Test
	public void serverListShowsUpdateAndMoreAppsFrom14WithStorePages() throws Exception {
		serverUp();
		Main_A a = start(10, 4).get();
		until(() -> gv().UpdateFlag);
		Dialog m = menu(a);
		assertEquals(View.VISIBLE, m.findViewById(R.id.llBtnUpdate).getVisibility());
		assertEquals(View.VISIBLE, m.findViewById(R.id.llBtnMoreApps).getVisibility());
		m.findViewById(R.id.llBtnMoreApps).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gvMyApps);
		// The app list the server sends holds three entries.
		assertEquals(3, grid.getAdapter().getCount());
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		// The first listed app opens its store page, and the update entry then opens this app's
		// own page.
		assertEquals("market://details?id=sample.kids.edu.animals", nextStarted(a));
		menu(a).findViewById(R.id.llBtnUpdate).performClick();
		assertEquals("market://details?id=number.kids.edu.pro", nextStarted(a));
	}

	@Test
	public void serverDownLeavesPhoneUnregisteredHidesUpdateAndMoreAppsAt13RateAndShareStart() throws Exception {
		Main_A a = start(10, 3).get();
		until(() -> !gv().myAppBar.Apps.isEmpty() && !gv().mConfigManager.CfgData.isEmpty());
		// the bundled config stands in; its registration call fails, so no GUID is kept
		assertEquals("http://localhost:18765/log/regphone",
				gv().mConfigManager.GetValue(a.getString(R.string.LogRegPhoneUrl_Key), ""));
		settle();
		// The registration call failed, so no phone GUID is stored.
		assertEquals("", gv().mMyLogManager.GetPhoneGuid());
		Dialog m = menu(a);
		assertEquals(View.GONE, m.findViewById(R.id.llBtnUpdate).getVisibility());
		assertEquals(View.GONE, m.findViewById(R.id.llBtnMoreApps).getVisibility());
		m.findViewById(R.id.llBtnRate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=number.kids.edu.pro", nextStarted(a));
		menu(a).findViewById(R.id.llBtnShare).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share goes through a chooser that wraps an ACTION_SEND carrying the app's share subject.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(a.getString(R.string.ShareSubject), send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	// a call of this app's phone (other test runs may share the port)
	boolean called(String path) {
		String guid = gv().mMyLogManager.GetPhoneGuid();
		// Matches the exact logged address with this phone's GUID and package, so calls from other
		// runs on the shared port don't count; with no GUID nothing matches.
		return !guid.isEmpty() && server.LogCalls.contains(path + "?guid=" + guid + "&app=number.kids.edu.pro");
	}

	@Test
	public void firstStartRegistersAndNoticeShowsOnce() throws Exception {
		serverUp();
		ActivityController<Main_A> c = start(0, 0);
		until(() -> called("/log/regphone") && ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		int shown = ShadowDialog.getShownDialogs().size();
		// the main screen resumed again
		c.pause().resume();
		settle();
		assertEquals(shown, ShadowDialog.getShownDialogs().size());
	}
}
