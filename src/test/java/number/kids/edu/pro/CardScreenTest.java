/*
 * Robolectric tests of the card screen in Card_B, reached from Main_A. They cover browsing with
 * wrap-around and the saved index, the speech buttons, the word-card and count buttons, the pen
 * button, and the reward after a solved puzzle. open sets every clip to 800 ms and idles 2 s
 * before and after entering, so the 1000 ms and 1700 ms idles in the tests let a clip or a flip
 * finish. offset identifies which asset a player was given.
 */
package number.kids.edu.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import my.card.lib.ui.TWText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CardScreenTest {

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	// Main_A -> Enter at page, as the app does; noSpeech: first language without assets, no second one
	static ActivityController<Card_B> open(int page, boolean noSpeech) {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(800, 0));
		Main_A m = Robolectric.buildActivity(Main_A.class).setup().get();
		idle(2000);
		if (noSpeech) {
			m.gv.objAppData.setFirstLangPath("xx");
			m.gv.objAppData.setSecLangPath("");
		}
		m.sbPages.setProgress(page);
		m.btnMain.performClick();
		ActivityController<Card_B> c = Robolectric.buildActivity(Card_B.class, shadowOf(m).getNextStartedActivity()).setup();
		idle(2000);
		return c;
	}

	static View card(Card_B c) {
		return c.g.getSelectedView();
	}

	static int icon(View v) {
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	static long offset(Card_B c, String asset) throws Exception {
		// Two descriptors for the same asset share this start offset, so comparing it shows which
		// file a player loaded.
		return c.getAssets().openFd(asset).getStartOffset();
	}

	@Test
	public void browseShowsCardsWrapsAndSavesIndex() {
		ActivityController<Card_B> ctl = open(2, false);
		Card_B c = ctl.get();
		// Page 2 is the third of 21 cards, shown as "3 / 21" with the word "two".
		assertEquals("3 / 21", ((TextView) card(c).findViewById(R.id.tvCardNo)).getText().toString());
		assertEquals("two", ((TextView) card(c).findViewById(R.id.tvCardText1)).getText().toString());
		assertTrue(((LinearLayout) card(c).findViewById(R.id.llSecondWord)).getChildAt(1) instanceof TWText);
		c.g.setSelection(0);
		idle(1000);
		// On the first card, the back button shows gotoend and jumps to position 20. On the last
		// card, next shows restart and wraps to 0.
		assertEquals(R.drawable.gotoend, icon(c.ibtnPrev));
		c.ibtnPrev.performClick();
		idle(1000);
		assertEquals(20, c.g.getSelectedItemPosition());
		assertEquals("21 / 21", ((TextView) card(c).findViewById(R.id.tvCardNo)).getText().toString());
		assertEquals(R.drawable.restart, icon(c.ibtnNext));
		c.ibtnNext.performClick();
		idle(1000);
		assertEquals(0, c.g.getSelectedItemPosition());
		c.g.moveNext();
		idle(1000);
		ctl.pause();
		// Pausing the activity saves the position under CurrentCardIndex in the c08 preferences;
		// here that is 1, after moveNext from 0.
		assertEquals(1, c.getSharedPreferences("c08", Context.MODE_PRIVATE).getInt("CurrentCardIndex", -1));
		// saving leaves the device's audio mode as it was
		assertEquals(AudioManager.MODE_NORMAL, ((AudioManager) c.getSystemService(Context.AUDIO_SERVICE)).getMode());
	}

	@Test
	public void speechButtonsPlayAssetsAndShowStop() throws Exception {
		Card_B c = open(2, false).get();
		int n = c.gv.ClickSpeechCount;
		c.ibtnCardSpeech1.performClick();
		assertEquals(R.drawable.stop_b, icon(c.ibtnCardSpeech1));
		// The first-language button loads c08/en/2.mp3 for position 2 and shows the stop icon
		// while the clip plays.
		assertEquals(offset(c, "c08/en/2.mp3"), c.afd1.getStartOffset());
		((LinearLayout) card(c).findViewById(R.id.llSecondWord)).getChildAt(1).performClick(); // tw word
		assertEquals(R.drawable.stop_o, icon(c.ibtnCardSpeech2));
		assertEquals(offset(c, "c08/tw/2.mp3"), c.afd2.getStartOffset());
		// After 1000 ms both 800 ms clips have ended and the icons are back to speech; each tap
		// added one to ClickSpeechCount.
		idle(1000);
		assertEquals(R.drawable.speech_b, icon(c.ibtnCardSpeech1));
		assertEquals(R.drawable.speech_o, icon(c.ibtnCardSpeech2));
		assertEquals(n + 2, c.gv.ClickSpeechCount);
	}

	@Test
	public void noLanguagesHideSecondButtonAndMissingAssetShowsFileNotFound() {
		Card_B c = open(2, true).get();
		assertEquals(View.GONE, c.ibtnCardSpeech2.getVisibility());
		c.ibtnCardSpeech1.performClick();
		// The missing clip shows an alert with this message instead of playing.
		assertEquals("File not found!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void wordCardButtonSwitchesToCardsC() {
		Card_B c = open(2, false).get();
		card(c).findViewById(R.id.ibFun1).performClick();
		idle(1000);
		// The word-card button toggles the image folder between cards_a and cards_c, and shows
		// line_a while in cards_c.
		assertEquals("cards_c", c.gv.objAppData.CardImagePath);
		assertEquals(R.drawable.line_a, icon(card(c).findViewById(R.id.ibFun1)));
		card(c).findViewById(R.id.ibFun1).performClick();
		idle(1000);
		assertEquals("cards_a", c.gv.objAppData.CardImagePath);
	}

	@Test
	public void countButtonFlipsToCountImageAndSpeech() throws Exception {
		Card_B c = open(0, false).get();
		// Card 0 has no count button; two taps on next reach card 2.
		assertEquals(View.INVISIBLE, card(c).findViewById(R.id.ibFun0).getVisibility());
		c.ibtnNext.performClick();
		c.ibtnNext.performClick();
		idle(1000);
		card(c).findViewById(R.id.ibFun0).performClick();
		idle(700);
		// After the flip, the count images and c08/en_count/2.mp3 are in use and the word-card
		// button is hidden. A second tap returns to cards_a and the plain count icon.
		assertEquals("cards_b", c.gv.objAppData.CardImagePath);
		assertEquals(View.INVISIBLE, card(c).findViewById(R.id.ibFun1).getVisibility());
		assertNotEquals(R.drawable.count, icon(card(c).findViewById(R.id.ibFun0))); // circle overlay
		assertEquals(offset(c, "c08/en_count/2.mp3"), c.afd1.getStartOffset());
		idle(1000);
		card(c).findViewById(R.id.ibFun0).performClick();
		idle(1700);
		assertEquals("cards_a", c.gv.objAppData.CardImagePath);
		assertEquals(R.drawable.count, icon(card(c).findViewById(R.id.ibFun0)));
	}

	@Test
	public void penTogglesOutsideCountAndPuzzleInCount() {
		ActivityController<Card_B> ctl = open(2, false);
		Card_B c = ctl.get();
		ctl.pause().resume();
		// The pen starts off, including after a pause and resume.
		assertEquals(R.drawable.pen_off, icon(c.ibtnPuzzle));
		c.ibtnPuzzle.performClick();
		assertEquals(R.drawable.pen_on, icon(c.ibtnPuzzle));
		// Pen on enables the drawing view with blue paint and turns off gallery touches; pen off
		// reverses both.
		assertTrue(c.myDrawView.isEnabled());
		assertEquals(Color.BLUE, c.myDrawView.getPaintColor());
		assertFalse(c.g.isEnabled);
		c.ibtnPuzzle.performClick();
		assertEquals(R.drawable.pen_off, icon(c.ibtnPuzzle));
		assertFalse(c.myDrawView.isEnabled());
		assertTrue(c.g.isEnabled);
		card(c).findViewById(R.id.ibFun0).performClick();
		idle(1700);
		// On a counted card, the same button opens Puzzle_C for card 2 with card type "b" instead
		// of toggling the pen.
		c.ibtnPuzzle.performClick();
		Intent i = shadowOf(c).getNextStartedActivity();
		assertEquals(Puzzle_C.class.getName(), i.getComponent().getClassName());
		assertEquals(2, i.getIntExtra("CardNo", -1));
		assertEquals("b", i.getStringExtra("CardType"));
	}

	@Test
	public void finishEffectAfterSolvedPuzzle() {
		ActivityController<Card_B> ctl = open(5, false);
		Card_B c = ctl.get();
		card(c).findViewById(R.id.ibFun0).performClick();
		idle(1700);
		c.ibtnPuzzle.performClick();
		ctl.pause().stop();
		// one swap away from solved: as PuzzleTest solves it
		PuzzleTest.prefs("JigsawPuzzlesSharedPreference").edit().putString("5:3x3", "1,0,2,3,4,5,6,7,8").commit();
		Puzzle_C p = Robolectric.buildActivity(Puzzle_C.class, shadowOf(c).getNextStartedActivity()).setup()
				.windowFocusChanged(true).get();
		idle(2000);
		PuzzleTest.drag(PuzzleTest.grid(p), 0, 1);
		idle(2000);
		assertTrue(p.isFinishing());
		// Coming back to Card_B after the solve starts an animation on the selected-card view and
		// clears PuzzleFinish. It also plays one of finish_0 to finish_3 through the soundPool
		// field of gv.vm_card, so any of the four passes.
		ctl.restart().start().resume();
		idle(50);
		assertNotNull(c.g.getAnimation());
		assertFalse(c.gv.PuzzleFinish);
		SoundPool sp = ReflectionHelpers.getField(c.gv.vm_card, "soundPool");
		boolean played = false;
		for (int k = 0; k < 4; k++) played |= shadowOf(sp).wasResourcePlayed(MyR("finish_" + k, c));
		assertTrue(played);
	}

	static int MyR(String name, Context ctx) {
		// Looks up a raw resource id by name in the app package; getIdentifier gives 0 when there
		// is none.
		return ctx.getResources().getIdentifier(name, "raw", ctx.getPackageName());
	}
}
