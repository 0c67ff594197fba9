/*
 * Records finger strokes as Paths and redraws them all in onDraw. paths and paints are parallel
 * lists: a touch-down appends a new Path together with the current mPaint, and later moves extend
 * that Path. setPaintColor and setLineStyle replace mPaint with a changed copy instead of editing
 * it, so each stroke keeps the colour and style it was drawn with.
 */
package my.card.lib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import my.card.lib.common.DimensionConverter;

// 電子筆畫布: 啟用時以手指畫線, 每一筆一個 Path, 各自保留畫下時的畫筆
public class DrawingView extends View {
	private Paint mPaint;											// 下一筆使用的畫筆
	private Path mPath = null;										// 目前這一筆
	/**
	 * Same length as paints; entry i is drawn with paints.get(i).
	 */
	private ArrayList<Path> paths = new ArrayList<Path>();
	private ArrayList<Paint> paints = new ArrayList<Paint>();

	public DrawingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeJoin(Paint.Join.ROUND);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	// 清除所有筆畫
	public void Clear() {
		// Only the strokes are removed; mPaint keeps the last colour and style.
		paths.clear();
		paints.clear();
		invalidate();
	}

	public void setPaintColor(@ColorInt int color) {
		// A new Paint, so strokes already drawn keep their own colour.
		mPaint = new Paint(mPaint);
		mPaint.setColor(color);
	}

	public int getPaintColor() {
		return mPaint.getColor();
	}

	// style: "width" or "width,dash,gap" (e.g. "5dp" or "4dp,8dp,6dp")
	public void setLineStyle(String style) {
		// A two-part string falls to the solid branch and uses only the width. Parts past the
		// third are ignored.
		String[] ary = style.split("\\,");
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Copied for the same reason as in setPaintColor, because the old Paint may belong to
		// strokes already drawn.
		mPaint = new Paint(mPaint);
		mPaint.setStrokeWidth(DimensionConverter.stringToDimension(ary[0], dm));
		if (ary.length >= 3) {
			// The dash and gap form one on-off interval, starting at phase 0.
			mPaint.setPathEffect(new DashPathEffect(new float[]{DimensionConverter.stringToDimension(ary[1], dm),
					DimensionConverter.stringToDimension(ary[2], dm)}, 0));
			mPaint.setStrokeCap(Paint.Cap.BUTT);				// round caps would fill the gaps
		} else {
			mPaint.setPathEffect(null);
			mPaint.setStrokeCap(Paint.Cap.ROUND);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < paths.size(); i++) {
			canvas.drawPath(paths.get(i), paints.get(i));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Disabled: let the views below (the card gallery) have the touch.
		if (!isEnabled()) return false;

		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mPath = new Path();
				mPath.moveTo(x, y);
				paths.add(mPath);
				paints.add(mPaint);
				break;
			case MotionEvent.ACTION_MOVE:
				// A MOVE event can batch several samples. Adding the historical points first keeps
				// quick strokes from becoming straight chords.
				for (int i = 0; i < event.getHistorySize(); i++) {
					mPath.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
				}
				mPath.lineTo(x, y);
				break;
			case MotionEvent.ACTION_UP:
				mPath.lineTo(x, y);
				break;
			// Other actions, such as extra pointers, are consumed without changing the stroke or
			// redrawing.
			default:
				return true;
		}
		invalidate();
		return true;
	}
}
