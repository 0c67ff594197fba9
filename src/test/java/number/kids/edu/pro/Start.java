package number.kids.edu.pro;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import my.card.lib.stub.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: starts the stand-in web server, does the host's part (Robolectric stands in for the
 * device), opens the main screen as the system does, prints what it and its dialogs show, writes its
 * picture to target/main_screen.png and stops the server.
 * Run with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	static StandInServer server;

	// up before the Application is created: its onCreate asks for the remote config
	@BeforeClass
	public static void serverUp() throws Exception {
		// Unlike ServicesTest this does not retry: a taken port fails the run with BindException.
		server = new StandInServer().start(StandInServer.PORT);
	}

	@AfterClass
	public static void serverDown() {
		server.stop();
	}

	@Test
	public void run() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(800, 0));
		Main_A a = Robolectric.buildActivity(Main_A.class).create().start().resume().visible()
				.windowFocusChanged(true).get();
		// the web services answer on other threads; their results arrive through the main looper
		for (int i = 0; i < 30; i++) {
			// About 3 s in all, sleeping so the threads can answer and idling so their posted work
			// runs.
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		View root = a.getWindow().getDecorView();
		System.out.println("== main screen ==");
		print(root);
		// The notice may not be shown; it is printed only if a dialog exists.
		if (ShadowDialog.getLatestDialog() != null) {
			System.out.println("== notice ==");
			print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		}
		a.ibtnMenu.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== menu ==");
		print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		// Drawn from the main window's view only, so the open menu's own window is not in the
		// picture.
		picture(root);
	}

	static void picture(View root) throws Exception {
		// The size comes from the laid-out root; a zero width or height makes createBitmap throw.
		Bitmap bm = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bm));
		// The path is relative to the working directory, and the stream throws if target/ does not
		// exist.
		File f = new File("target/main_screen.png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: " + f.getAbsolutePath());
	}

	static void print(View v) {
		// Views that are not VISIBLE are skipped together with all their children.
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
