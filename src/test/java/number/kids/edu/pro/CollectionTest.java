/*
 * Drives the collection screen Coll_A1 under Robolectric and checks four things: its grid of 21
 * numbered cards, what a tap does for each way of opening it, and its close button. The screen is
 * reached either from Main_A's list button or from the card screen's menu. Each activity is built
 * from the intent the previous one recorded as started, and the main looper is idled after setup
 * so posted work has run before any check. Opened from the main screen, a tap starts Card_B with
 * PageNo; opened from Card_B's menu, a tap returns the position as CardNo and finishes.
 */
package number.kids.edu.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import my.card.lib.app.GlobalVariable;
import my.card.lib.common.MyTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

	static void idle() {
		// Runs the main-looper tasks due within the next two seconds of fake clock, so delayed
		// posts from setup have happened before a test looks at views.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	static Main_A main() {
		Main_A a = Robolectric.buildActivity(Main_A.class).setup().get();
		idle();
		return a;
	}

	/** The collection as the main screen's list button opens it. */
	static Coll_A1 collFromMain() {
		Main_A a = main();
		a.ibtnList.performClick();
		// Coll_A1 is started with the exact intent Main_A recorded for the list button, so it sees
		// whatever extras Main_A put there.
		Coll_A1 c = Robolectric.buildActivity(Coll_A1.class, shadowOf(a).getNextStartedActivity()).setup().get();
		idle();
		return c;
	}

	static void tap(GridView g, int pos) {
		// Builds a new item view through the adapter without attaching it to the grid, and passes
		// the position as both position and id.
		g.performItemClick(g.getAdapter().getView(pos, null, g), pos, pos);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void gridHoldsAllCardsWithPlainImages() {
		Main_A a = main();
		// the card screen leaves the word-card folder behind; the collection must still show cards_a
		((GlobalVariable) a.getApplication()).objAppData.CardImagePath = "cards_c";
		a.ibtnList.performClick();
		Coll_A1 c = Robolectric.buildActivity(Coll_A1.class, shadowOf(a).getNextStartedActivity()).setup().get();
		assertEquals(21, c.gvCards.getAdapter().getCount());
		for (int i = 0; i < 21; i++) {
			View v = c.gvCards.getAdapter().getView(i, null, c.gvCards);
			assertEquals(String.valueOf(i + 1), ((TextView) v.findViewById(R.id.tvNo)).getText().toString());
			Bitmap shown = ((BitmapDrawable) ((ImageView) v.findViewById(R.id.ivCard)).getDrawable()).getBitmap();
			// The sameAs pixel comparison needs native graphics, hence the NATIVE mode on this
			// test; asset images are indexed from 0 while the labels count from 1.
			assertTrue("card " + i, MyTools.getBitmapFromAsset(c, "c08/images/cards_a/" + i + ".png").sameAs(shown));
		}
	}

	@Test
	public void tapFromMainOpensCardAtThatPage() {
		Coll_A1 c = collFromMain();
		tap(c.gvCards, 7);
		Intent i = shadowOf(c).getNextStartedActivity();
		assertEquals(Card_B.class.getName(), i.getComponent().getClassName());
		assertEquals(7, i.getIntExtra("PageNo", -1));
	}

	@Test
	public void tapFromCardMenuReturnsCardAndCardScreenShowsIt() {
		Main_A a = main();
		a.btnMain.performClick();
		Card_B card = Robolectric.buildActivity(Card_B.class, shadowOf(a).getNextStartedActivity()).setup().get();
		idle();
		card.myCardMenu.findViewById(R.id.ibtnCollection).performClick();
		ShadowActivity.IntentForResult open = shadowOf(card).getNextStartedActivityForResult();
		// Request code 2 is the code the result is handed back under in receiveResult below.
		assertEquals(2, open.requestCode);
		Coll_A1 c = Robolectric.buildActivity(Coll_A1.class, open.intent).setup().get();
		idle();
		tap(c.gvCards, 12);
		assertTrue(c.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
		assertEquals(12, shadowOf(c).getResultIntent().getIntExtra("CardNo", -1));

		// Hands the collection's result to the card screen as the system would, so a tap on
		// position 12 selects item 12, labelled 13 of 21.
		shadowOf(card).receiveResult(open.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
		idle();
		assertEquals(12, card.g.getSelectedItemPosition());
		assertEquals("13 / 21", ((TextView) card.g.getSelectedView().findViewById(R.id.tvCardNo)).getText().toString());
	}

	@Test
	public void closeFinishes() {
		Coll_A1 c = collFromMain();
		c.ibtnClose.performClick();
		assertTrue(c.isFinishing());
	}
}
