/*
 * Robolectric tests of the card menu in Card_B: the panel that shows at start and then closes
 * itself, the second-language choice, and the zhuyin or pinyin mode of the Chinese word. card
 * returns as soon as the screen is set up, so the open panel can still be checked. started waits 2
 * s so the panel has closed, and click and pickLang2 idle after each tap so delayed UI work
 * finishes.
 */
package number.kids.edu.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import my.card.lib.ui.CNText;
import my.card.lib.ui.TWText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardMenuTest {

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	// Main_A -> Enter -> Card_B with the intent Main_A built; the looper is not idled yet
	static Card_B card() {
		Main_A m = Robolectric.buildActivity(Main_A.class).setup().get();
		m.btnMain.performClick();
		return Robolectric.buildActivity(Card_B.class, shadowOf(m).getNextStartedActivity()).setup().get();
	}

	static Card_B started() {
		Card_B c = card();
		idle();
		return c;
	}

	static void click(Card_B c, int id) {
		c.myCardMenu.findViewById(id).performClick();
		idle();
	}

	static void pickLang2(Card_B c, int i) {
		((ViewGroup) c.myCardMenu.findViewById(R.id.llLang2box)).getChildAt(i).performClick();
		idle();
	}

	static View word2(Card_B c) {
		// Child 1 of llSecondWord is the view for the second-language word, a TWText or a CNText.
		return ((LinearLayout) c.g.getSelectedView().findViewById(R.id.llSecondWord)).getChildAt(1);
	}

	static String texts(View v) {
		// Walks the tree depth-first and adds each TextView's text followed by "|", so a TWText in
		// None mode gives "零|".
		if (v instanceof TextView) return ((TextView) v).getText() + "|";
		String s = "";
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
		return s;
	}

	@Test
	public void menuOpensAtStartClosesItselfAndHandleToggles() {
		Card_B c = card();
		View panel = c.myCardMenu.findViewById(R.id.llMain);
		assertEquals(View.VISIBLE, panel.getVisibility());
		idle();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(View.INVISIBLE, c.myCardMenu.ibtnMoreApp.getVisibility());
		click(c, R.id.ivHandle);
		assertEquals(View.VISIBLE, panel.getVisibility());
		click(c, R.id.ivHandle);
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void secondLanguageCnThenNone() throws Exception {
		Card_B c = started();
		assertTrue(word2(c) instanceof TWText);
		pickLang2(c, 2);
		assertTrue(word2(c) instanceof CNText);
		assertEquals("c08/cn/0.mp3", c.GetSpeech2FilePath(0));
		// Opening the path proves the asset exists; open throws IOException otherwise.
		c.getAssets().open(c.GetSpeech2FilePath(0)).close();
		assertEquals(View.VISIBLE, c.ibtnCardSpeech2.getVisibility());
		pickLang2(c, 3);
		assertEquals(View.GONE, c.ibtnCardSpeech2.getVisibility());
		pickLang2(c, 1);
		assertEquals(View.VISIBLE, c.ibtnCardSpeech2.getVisibility());
	}

	@Test
	public void twPinYinReplacesZhuyinAndIsKept() {
		Card_B c = started();
		assertTrue(texts(word2(c)).contains("ㄌ"));
		click(c, R.id.rdPinYin);
		String s = texts(word2(c));
		// Pinyin mode shows the pinyin and the character and drops every zhuyin letter.
		assertTrue(s, s.contains("líng") && s.contains("零") && !s.contains("ㄌ"));
		click(c, R.id.rdNone);
		assertEquals("零|", texts(word2(c)));
		click(c, R.id.rdPinYin);
		// A freshly started Card_B still shows pinyin, so the choice outlives the activity.
		assertTrue(texts(word2(started())).contains("líng"));
	}

	@Test
	public void homeFinishes() {
		Card_B c = started();
		click(c, R.id.ibtnGoHome);
		assertTrue(c.isFinishing());
	}
}
