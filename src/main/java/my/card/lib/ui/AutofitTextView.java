/*
 * Keeps single-line text inside the view's width by scaling it down from the size last set. Refit
 * runs on text, size and setTextSize changes, measures the text at the set size, and shrinks it in
 * proportion when it is too wide.
 */
package my.card.lib.ui;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

// 單行文字：寬度不夠時縮小字型，直到整行放得下
public class AutofitTextView extends TextView
{
	float maxTextSize;			// 設定的字型大小 (px)，縮小時的上限

	public AutofitTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setSingleLine();
		// Read after the super constructor, so a size from the layout attributes becomes the cap.
		maxTextSize = getTextSize();
	}

	@Override
	public void setTextSize(int unit, float size)
	{
		super.setTextSize(unit, size);
		// A newly requested size becomes the new cap the fit shrinks from.
		maxTextSize = getTextSize();
		Refit();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
	{
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		Refit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		Refit();
	}

	void Refit()
	{
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// Before layout the width is 0, so fitting waits for onSizeChanged.
		if (width <= 0 || maxTextSize <= 0) return;

		TextPaint paint = new TextPaint(getPaint());
		paint.setTextSize(maxTextSize);
		float textWidth = paint.measureText(getText().toString());
		// Example: cap 40 px, text 500 px wide, room 300 px: 40 * 300 * 0.97 / 500 = 23.28 px.
		float size = textWidth > width ? maxTextSize * width * 0.97f / textWidth : maxTextSize;	// 留一點空間給字距的誤差
		// super is called directly, so the fitted size does not overwrite maxTextSize.
		if (size != getTextSize()) super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
