/*
 * Runs one round of a find-the-card game on a two- or four-cell layout. Start2 picks PuzzleMode-1
 * other cards at random and adds the target, shuffles their places, keeps each cell's face-down
 * image, and reports onReady. A tap flips a card with a two-half FlipAnimation. The target ends
 * the round with onSuccess(CardNo); any other card speaks and turns back after Time_TurnBack ms.
 * isBusy allows one flip sequence at a time, and onPause stops speech and covers any card left
 * waiting.
 */
package my.card.lib.puzzle;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;

import my.card.lib.R;
import my.card.lib.app.GlobalVariable;
import my.card.lib.common.FlipAnimation;

/**
 * The card-finding game: PuzzleMode face-down cards, one of them the asked card. A tap turns a
 * card over; the asked card wins, any other turns back down.
 */
public class Puzzle_Flip extends FrameLayout {

	public int PuzzleMode = 2;        // 卡片數 (2 或 4)
	public boolean isPlaySound2Only = false;
	public String FirstSpeechFilePath = "";
	public String SecSpeechFilePath = "";

	/**
	 * Cells in layout order; the two-card layout uses only the first two, and PuzzleMode above 4
	 * would index past this array.
	 */
	final int[] aryCellId = { R.id.JGallery00, R.id.JGallery01, R.id.JGallery10, R.id.JGallery11 };

	GlobalVariable gv;
	Context mContext;
	String[] aryData;
	String CardType = "a";
	/**
	 * The index in aryData of the card to find; CardNo is only the number reported on success.
	 */
	int TargetIdx = 0;
	int CardNo = 0;

	ImageView[] ivCards;
	int[] aryCardIdx;        // 每個位置放的卡片 (aryData 的索引)
	boolean[] isFaceUp;
	Drawable[] drwBacks;        // 卡背 (版面裡的圖)
	boolean isBusy = false;        // 翻牌中，不接受其他點擊
	boolean isFinish = false;

	MediaPlayer mpSpeech;
	Handler hDelay = new Handler();
	public int Time_TurnBack = 1200;

	private OnPuzzleListener onPuzzleListener;

	public Puzzle_Flip(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		gv = (GlobalVariable) context.getApplicationContext();
	}

	public void setOnPuzzleListener(OnPuzzleListener onPuzzleListener) {
		this.onPuzzleListener = onPuzzleListener;
	}

	// targetNo is the asked card's index in data and the number reported on success
	public void Start(String[] data, int targetNo, String cardType) {
		// Start passes targetNo twice, so the reported number equals the target's index.
		Start2(data, targetNo, cardType, targetNo);
	}

	public void Start2(String[] data, int targetIdx, String cardType, int cardNo) {
		aryData = data;
		TargetIdx = targetIdx;
		CardType = cardType;
		CardNo = cardNo;
		isBusy = false;
		isFinish = false;

		removeAllViews();
		// Any PuzzleMode other than 4 gets the two-card layout.
		inflate(mContext, PuzzleMode == 4 ? R.layout.puzzle_main_x4 : R.layout.puzzle_main_x2, this);

		// 目標卡 + (PuzzleMode-1) 張其他的卡，隨機放置
		ArrayList<Integer> others = new ArrayList<Integer>();
		for (int i = 0; i < data.length; i++)
			if (i != targetIdx) others.add(i);
		Collections.shuffle(others);
		// data needs at least PuzzleMode-1 cards besides the target, or subList throws. Example: 6
		// cards, mode 4, target 2: the other five are shuffled, three are kept, 2 is added, and
		// the four are shuffled into cells.
		ArrayList<Integer> cards = new ArrayList<Integer>(others.subList(0, PuzzleMode - 1));
		cards.add(targetIdx);
		Collections.shuffle(cards);

		ivCards = new ImageView[PuzzleMode];
		aryCardIdx = new int[PuzzleMode];
		isFaceUp = new boolean[PuzzleMode];
		drwBacks = new Drawable[PuzzleMode];
		for (int i = 0; i < PuzzleMode; i++) {
			final int pos = i;
			aryCardIdx[i] = cards.get(i);
			ivCards[i] = (ImageView) findViewById(aryCellId[i]);
			// The back image comes from the layout before any flip, so TurnBack and onPause can
			// put it back.
			drwBacks[i] = ivCards[i].getDrawable();
			ivCards[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CardClick(pos);
				}
			});
		}

		// Posted so the listener hears onReady only after Start2 has finished wiring every cell.
		post(new Runnable() {
			@Override
			public void run() {
				if (onPuzzleListener != null) onPuzzleListener.onReady();
			}
		});
	}

	void CardClick(final int pos) {
		// Taps are ignored during a flip sequence, after the win, and on a card already face up.
		if (isBusy || isFinish || isFaceUp[pos]) return;
		isBusy = true;
		final boolean isTarget = aryCardIdx[pos] == TargetIdx;

		Flip(pos, new Runnable() {
			public void run() {
				String name = gv.objAppData.getCardName(aryData, aryCardIdx[pos], false);
				ivCards[pos].setImageBitmap(gv.objAppData.getCardBitmap(gv.CateID, "cards_" + CardType, name));
				isFaceUp[pos] = true;
			}
		}, new Runnable() {
			public void run() {
				if (isTarget) {
					// 找到了：由畫面播放語音並結束
					isFinish = true;
					if (onPuzzleListener != null) onPuzzleListener.onSuccess(CardNo);
				} else {
					Speech(aryCardIdx[pos]);
					// isBusy stays true until TurnBack's flip ends, so the wrong card's speech,
					// wait and turn-back block all taps (1200 ms wait by default).
					hDelay.postDelayed(new Runnable() {
						@Override
						public void run() {
							TurnBack(pos);
						}
					}, Time_TurnBack);
				}
			}
		});
	}

	// 翻回背面
	void TurnBack(final int pos) {
		Flip(pos, new Runnable() {
			public void run() {
				ivCards[pos].setImageDrawable(drwBacks[pos]);
				isFaceUp[pos] = false;
			}
		}, new Runnable() {
			public void run() {
				isBusy = false;
			}
		});
	}

	// 翻動一張卡：atHalf 在翻到側面時換圖，atEnd 在翻完時
	void Flip(int pos, final Runnable atHalf, final Runnable atEnd) {
		// The same view is both faces; the image swap at the half-way point is what changes the
		// face.
		FlipAnimation flip = new FlipAnimation(mContext, ivCards[pos], ivCards[pos]);
		flip.setOnAnimation1Listener(new FlipAnimation.OnAnimationListener() {
			@Override
			public void onAnimationStart() {
			}

			@Override
			public void onAnimationEnd() {
				// The first animation's end is the half-way point, where the card is edge-on and
				// the swap is not seen.
				atHalf.run();
			}
		});
		flip.setOnAnimation2Listener(new FlipAnimation.OnAnimationListener() {
			@Override
			public void onAnimationStart() {
			}

			@Override
			public void onAnimationEnd() {
				atEnd.run();
			}
		});
		flip.flipCard();
	}

	void Speech(int idx) {
		try {
			String FileName;
			if (isPlaySound2Only)
				FileName = gv.objAppData.getSpeech2FilePath(aryData, idx, SecSpeechFilePath);
			else
				FileName = gv.objAppData.getSpeech1FilePath(aryData, idx, FirstSpeechFilePath);

			// One player is created and reset for each sound; onPause releases it and sets the
			// field back to null.
			if (mpSpeech == null)
				mpSpeech = new MediaPlayer();
			else
				mpSpeech.reset();
			AssetFileDescriptor afd = mContext.getAssets().openFd(FileName);
			mpSpeech.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			afd.close();
			mpSpeech.prepare();
			mpSpeech.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 停止語音；等著翻回的卡片立即蓋回去
	public void onPause() {
		if (mpSpeech != null) {
			mpSpeech.release();
			mpSpeech = null;
		}
		hDelay.removeCallbacksAndMessages(null);
		// After a win the found card stays face up.
		if (ivCards == null || isFinish) return;
		for (int i = 0; i < ivCards.length; i++) {
			if (isFaceUp[i]) {
				ivCards[i].setImageDrawable(drwBacks[i]);
				isFaceUp[i] = false;
				// The pending TurnBack was cancelled above, so isBusy is cleared here or taps
				// would stay blocked.
				isBusy = false;
			}
		}
	}

	public interface OnPuzzleListener {
		void onSuccess(int CardNo);

		void onReady();
	}
}
