/*
 * Plays the flip puzzle in Puzzle_C for card 5 in the 2-card and 4-card modes. In both it checks
 * that the dealt cards are distinct and include the asked card exactly once. Media players report
 * an 800 ms length so speech can start and complete on the fake clock. Puzzle_Flip's private card
 * indexes and speech player are read by reflection. The final 4-card game then checks that a wrong
 * card turns back and that the asked card finishes the puzzle.
 */
package number.kids.edu.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import my.card.lib.app.GlobalVariable;
import my.card.lib.puzzle.Puzzle_Flip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PuzzleFlipTest {

	/**
	 * The test takes these to match the entries of aryCardIdx by position.
	 */
	static final int[] CELLS = { R.id.JGallery00, R.id.JGallery01, R.id.JGallery10, R.id.JGallery11 };

	static void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// as Card_B starts the puzzle in count mode, after the main screen
	static Puzzle_C start(int cardNo, int mode) {
		// Gives every media source an 800 ms length so the shadow players can play and complete.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(800, 0));
		Robolectric.buildActivity(Main_A.class).setup();
		Intent i = new Intent().putExtra("CardNo", cardNo).putExtra("CardType", "b").putExtra("PuzzleMode", mode);
		Puzzle_C a = Robolectric.buildActivity(Puzzle_C.class, i).setup().windowFocusChanged(true).get();
		idle(2000);
		return a;
	}

	static Object field(Puzzle_Flip f, String name) throws Exception {
		Field fl = Puzzle_Flip.class.getDeclaredField(name);
		fl.setAccessible(true);
		return fl.get(f);
	}

	// the index in the game's data of the card at each place
	static int[] cards(Puzzle_Flip f) throws Exception {
		return (int[]) field(f, "aryCardIdx");
	}

	static int place(int[] idx, int card, boolean asked) {
		// Returns the first place whose card is the given one, or is not it when asked is false;
		// -1 if there is none.
		for (int p = 0; p < idx.length; p++)
			if ((idx[p] == card) == asked) return p;
		return -1;
	}

	@Test
	public void findsAskedCardAmongModeCards() throws Exception {
		Puzzle_C a = null;
		int[] idx = null;
		for (int mode : new int[] { 2, 4 }) {
			a = start(5, mode);
			idx = cards(a.objPuzzleFlip);
			assertEquals(mode, idx.length);
			assertEquals(mode, Arrays.stream(idx).distinct().count());
			assertEquals(1, Arrays.stream(idx).filter(n -> n == 4).count());   // card 5 of cards 1..20
		}
		// the mode-4 game: a wrong card turns back, the asked one wins
		GlobalVariable gv = (GlobalVariable) a.getApplication();
		View wrong = a.findViewById(CELLS[place(idx, 4, false)]);
		Drawable back = ((ImageView) wrong).getDrawable();
		wrong.performClick();
		// 700 ms after the tap the wrong card's speech is playing; by 3200 ms the card shows the
		// same back drawable again and the puzzle is unfinished.
		idle(700);
		assertTrue(((MediaPlayer) field(a.objPuzzleFlip, "mpSpeech")).isPlaying());
		idle(2500);
		assertSame(back, ((ImageView) wrong).getDrawable());
		assertFalse(gv.PuzzleFinish);
		View asked = a.findViewById(CELLS[place(idx, 4, true)]);
		asked.performClick();
		idle(700);
		// A second tap on the asked card and then a tap on the wrong card must leave the finish
		// count at 1.
		asked.performClick();
		wrong.performClick();
		idle(700);
		assertEquals(1, gv.PuzzleFinishCount);
		// The finish records the card number 5, while aryCardIdx holds its index 4.
		assertEquals(5, gv.PuzzleFinish_CardIDX);
		// Two more seconds let the finished puzzle close its activity.
		idle(2000);
		assertTrue(a.isFinishing());
	}

}
