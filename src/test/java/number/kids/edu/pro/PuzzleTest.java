/*
 * Exercises the jigsaw and the mode bar of Puzzle_C, opened for a card. The jigsaw's piece order
 * is stored in JigsawPuzzlesSharedPreference under a key made of the card number and the grid
 * size, here 5:3x3, as comma-separated piece numbers; tests seed that entry to control the start
 * position. They check that an unsolved shuffle is stored and restored, and that an order of the
 * wrong length is ignored. They also check that the solving swap finishes once, plays speech and
 * empties the stored order. The last test checks that the mode bar falls back to an allowed mode
 * and reloads with a tapped one.
 */
package number.kids.edu.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;
import java.util.Arrays;

import my.card.lib.app.GlobalVariable;
import my.card.lib.puzzle.Puzzle_Jigsaw.PuzzleState;
import my.card.lib.ui.DragGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	static String saved() {
		return prefs("JigsawPuzzlesSharedPreference").getString("5:3x3", null);
	}

	// as Card_B starts the puzzle in count mode, after the main screen
	static ActivityController<Puzzle_C> build(int cardNo) {
		Robolectric.buildActivity(Main_A.class).setup();
		Intent i = new Intent().putExtra("CardNo", cardNo).putExtra("CardType", "b");
		return Robolectric.buildActivity(Puzzle_C.class, i);
	}

	static ActivityController<Puzzle_C> start(int cardNo) {
		ActivityController<Puzzle_C> c = build(cardNo).setup().windowFocusChanged(true);
		idle();
		return c;
	}

	static DragGridView grid(Puzzle_C a) {
		// The jigsaw view's first child is the draggable grid of pieces.
		return (DragGridView) a.objPuzzleJigsaw.getChildAt(0);
	}

	static void drag(DragGridView g, int from, int to) {
		View a = g.getChildAt(from), b = g.getChildAt(to);
		// Presses at the centre of piece from, then moves to and lifts at the centre of piece to,
		// in the grid's coordinates: one drag-and-drop swap.
		float x0 = a.getLeft() + a.getWidth() / 2f, y0 = a.getTop() + a.getHeight() / 2f;
		float x1 = b.getLeft() + b.getWidth() / 2f, y1 = b.getTop() + b.getHeight() / 2f;
		g.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
		g.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
		g.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	@Test
	public void unsolvedOrderIsShuffledKeptAndRestored() {
		ActivityController<Puzzle_C> c = start(5);
		Puzzle_C a = c.get();
		assertEquals(PuzzleState.Start, a.objPuzzleJigsaw.mPuzzleState);
		assertEquals(9, grid(a).getChildCount());
		// Back does not close the puzzle; only the close button does, and closing stores the
		// current order.
		a.onBackPressed();
		assertFalse(a.isFinishing());
		a.findViewById(R.id.ibPuzzleClose).performClick();
		assertTrue(a.isFinishing());
		String order = saved();
		String[] pieces = order.split(",");
		// Once sorted, the stored pieces must be exactly 0 to 8, one of each, while the stored
		// order itself must not be the solved one.
		Arrays.sort(pieces);
		assertEquals("0,1,2,3,4,5,6,7,8", String.join(",", pieces));
		assertNotEquals("0,1,2,3,4,5,6,7,8", order);
		c.pause().stop().destroy();

		// next start restores it
		start(5).pause();
		// Pausing the new instance stores the order again; an identical string shows it restored
		// the stored order rather than dealing a new shuffle.
		assertEquals(order, saved());
	}

	@Test
	public void orderSavedForAnotherSizeIsNotRestored() {
		// Four pieces cannot fill a 3x3 grid, so this entry is not used and a full 3x3 game
		// starts.
		prefs("JigsawPuzzlesSharedPreference").edit().putString("5:3x3", "1,0,2,3").commit();
		Puzzle_C a = start(5).get();
		assertEquals(PuzzleState.Start, a.objPuzzleJigsaw.mPuzzleState);
		assertEquals(9, grid(a).getChildCount());
	}

	@Test
	public void swapThatCompletesPictureSucceedsOnceAndCloses() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(800, 0));
		// One swap from solved: pieces 0 and 1 are exchanged.
		prefs("JigsawPuzzlesSharedPreference").edit().putString("5:3x3", "1,0,2,3,4,5,6,7,8").commit();
		Puzzle_C a = start(5).get();
		GlobalVariable gv = (GlobalVariable) a.getApplication();
		int count = gv.PuzzleFinishCount;
		drag(grid(a), 0, 1);
		// The first drag solves the picture; the second one must not add another finish.
		drag(grid(a), 0, 1);
		assertEquals(count + 1, gv.PuzzleFinishCount);
		assertTrue(gv.PuzzleFinish);
		assertEquals(5, gv.PuzzleFinish_CardIDX);
		assertTrue(a.mpSpeech2.isPlaying());
		assertFalse(a.isFinishing());
		// Closing waits on the looper: the activity finishes only after two seconds have run, and
		// the stored order is then empty.
		idle();
		assertTrue(a.isFinishing());
		assertEquals("", saved());
	}

	@Test
	public void modeBarFallsBackAndReloadsWithTappedMode() {
		// 20 is not among the modes card 1 allows, and the screen starts in 9.
		prefs("c08").edit().putInt("PuzzleMode_v3", 20).commit();
		Puzzle_C a = start(1).get();   // card 1 allows 2, 4 and 9
		assertEquals(9, a.Puzzle_Mode);
		a.findViewById(R.id.ivMode_4).performClick();   // 12: not allowed
		assertFalse(a.isFinishing());
		// An allowed tap finishes and restarts Puzzle_C in the new mode, which shows the flip game
		// and is stored as PuzzleMode_v3.
		a.findViewById(R.id.ivMode_2).performClick();   // 4
		assertTrue(a.isFinishing());
		Intent next = shadowOf(a).getNextStartedActivity();
		Puzzle_C b = Robolectric.buildActivity(Puzzle_C.class, next).setup().get();
		assertEquals(4, b.Puzzle_Mode);
		assertEquals(View.VISIBLE, b.objPuzzleFlip.getVisibility());
		assertEquals(4, prefs("c08").getInt("PuzzleMode_v3", 0));
	}
}
