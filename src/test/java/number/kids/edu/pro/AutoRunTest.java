/*
 * Robolectric tests of the auto-run mode in Card_B, which speaks each card's name, then its count,
 * and then moves to the next card. start enters at card 19 and turns every MediaPlayer source back
 * into an asset name, so the tests check the exact sequence of clips. Every clip lasts 800 ms, so
 * idling the main looper for a set time decides how far playback has got.
 */
package number.kids.edu.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AutoRunTest {

	/**
	 * Static and shared by all tests. start clears it, so each test sees only what played after
	 * setup.
	 */
	static final List<String> played = new ArrayList<>();

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// Main_A -> Enter at page 20 (card "19") -> Card_B; each speech played is recorded by asset name
	static Card_B start() throws IOException {
		AssetManager am = RuntimeEnvironment.getApplication().getAssets();
		Map<Long, String> names = new HashMap<>();
		// Assets opened by file descriptor reach the player only as a start offset, so each file
		// under c08/en and c08/en_count is mapped from its offset to a name like "en/19.mp3". An
		// unknown offset is logged as "?".
		for (String dir : new String[] { "en", "en_count" })
			for (String f : am.list("c08/" + dir))
				names.put(am.openFd("c08/" + dir + "/" + f).getStartOffset(), dir + "/" + f);
		DataSource.setFileDescriptorTransform((fd, offset) -> {
			played.add(names.getOrDefault(offset, "?"));
			return "asset@" + offset;
		});
		// Every clip reports an 800 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(800, 0));
		Main_A m = Robolectric.buildActivity(Main_A.class).setup().get();
		idle(2000);
		// Progress 19 selects position 19, so a run covers positions 19 and 20 before it stops at
		// the last card.
		m.sbPages.setProgress(19);
		m.btnMain.performClick();
		Card_B c = Robolectric.buildActivity(Card_B.class, shadowOf(m).getNextStartedActivity()).setup().get();
		idle(2000);
		played.clear();
		return c;
	}

	static int icon(Card_B c) {
		// The id of the resource the drawable was created from, which tells the play and pause
		// icons apart.
		return shadowOf(c.ibtnAutoRun.getDrawable()).getCreatedFromResId();
	}

	static ImageButton countButton(Card_B c) {
		return (ImageButton) c.g.getSelectedView().findViewById(R.id.ibFun0);
	}

	@Test
	public void runsNameAndCountOfEachCardThenStopsWithMessage() throws IOException {
		Card_B c = start();
		assertEquals(19, c.g.getSelectedItemPosition());
		c.ibtnAutoRun.performClick();
		assertTrue(c.AutoRunMode);
		assertEquals(R.drawable.pause, icon(c));
		idle(20000);
		// After 20 s the run has played name and count for both cards, stopped on the last one,
		// and reset the button and mode.
		assertEquals(Arrays.asList("en/19.mp3", "en_count/19.mp3", "en/20.mp3", "en_count/20.mp3"), played);
		assertEquals(20, c.g.getSelectedItemPosition());
		assertFalse(c.AutoRunMode);
		assertEquals(R.drawable.play, icon(c));
		assertEquals("Auto play finished!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cardCountedBeforeStartSpeaksNameThenCountThenMovesOn() throws IOException {
		Card_B c = start();
		countButton(c).performClick();
		idle(2000);
		// Tapping the count button plays only the count clip. Auto run started afterwards still
		// begins with the name.
		assertEquals(Arrays.asList("en_count/19.mp3"), played);
		played.clear();
		c.ibtnAutoRun.performClick();
		idle(20000);
		assertEquals(Arrays.asList("en/19.mp3", "en_count/19.mp3", "en/20.mp3", "en_count/20.mp3"), played);
	}

	@Test
	public void pauseHoldsCardAndFreesCountButtonResumeGoesOnPensStayOff() throws IOException {
		Card_B c = start();
		c.ibtnAutoRun.performClick();
		// 700 ms falls inside the first 800 ms clip, so only the name has played.
		idle(700);
		assertEquals(Arrays.asList("en/19.mp3"), played);
		assertFalse(countButton(c).isClickable());
		// the pen button does not turn the trace pen on while auto run is on
		c.ibtnPuzzle.performClick();
		assertFalse(c.myDrawView.isEnabled());

		c.ibtnAutoRun.performClick();
		assertTrue(c.AutoRunIsPause);
		assertEquals(R.drawable.play, icon(c));
		// While paused, nothing more plays, the position stays at 19, and the count button takes
		// taps again.
		idle(10000);
		assertEquals(Arrays.asList("en/19.mp3"), played);
		assertEquals(19, c.g.getSelectedItemPosition());
		assertTrue(countButton(c).isClickable());

		c.ibtnAutoRun.performClick();
		assertEquals(R.drawable.pause, icon(c));
		// Within 50 ms of resuming, the count button is locked again.
		idle(50);
		assertFalse(countButton(c).isClickable());
		idle(2000);
		// after the count flip the colour pen stays hidden and the drawing view off
		assertEquals(Arrays.asList("en/19.mp3", "en_count/19.mp3"), played);
		assertTrue(c.ibFun2.getVisibility() != View.VISIBLE);
		assertFalse(c.myDrawView.isEnabled());
		idle(20000);
		assertEquals(Arrays.asList("en/19.mp3", "en_count/19.mp3", "en/20.mp3", "en_count/20.mp3"), played);
		assertFalse(c.AutoRunMode);
	}
}
