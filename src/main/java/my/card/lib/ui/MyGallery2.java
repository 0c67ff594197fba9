package my.card.lib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import my.card.lib.EcoGallery.EcoGallery;

// 卡片的 Gallery：可暫停 Layout、可關閉手勢，以及往前/往後一張
public class MyGallery2 extends EcoGallery
{
	public boolean isStopOnLayoutEvent = false;		// true 時略過 Layout (暫停畫面時使用)
	public boolean isEnabled = true;				// false 時不處理觸碰 (繪筆、動畫期間)

	float downX;

	public MyGallery2(Context context, AttributeSet attrs)
	{ super(context, attrs); }

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// Skipping layout leaves the cards exactly where they are.
		if (isStopOnLayoutEvent) return;
		super.onLayout(changed, l, t, r, b);
	}

	// The card's own views take taps; the gallery still follows each gesture and takes it over once
	// it turns into a horizontal swipe, so a swipe that starts on the card image still scrolls.
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// While disabled, every touch is intercepted and then swallowed in onTouchEvent, so no
		// card view receives one.
		if (!isEnabled) return true;
		// Every event is fed to the gallery's own handler so it can follow the gesture from its
		// start.
		super.onTouchEvent(ev);
		if (ev.getAction() == MotionEvent.ACTION_DOWN) downX = ev.getX();
		// Only horizontal travel past the touch slop counts, so vertical drags and taps stay with
		// the card.
		return ev.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		if (!isEnabled) return true;
		// A down that no card view took was already given to the gallery in onInterceptTouchEvent.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) return true;
		return super.onTouchEvent(ev);
	}

	public void moveNext()
	{ setSelection(getSelectedItemPosition() + 1, true); }

	public void movePrevious()
	{ setSelection(getSelectedItemPosition() - 1, true); }
}
