/*
 * Drags a grid cell under the finger and, on release over a different cell, reports the two
 * positions to the listener. The adapter is not changed here, so any swap is up to the listener.
 * onTouchEvent lifts the touched child by fading it and moving it by translation.
 * getChildDrawingOrder keeps that child drawn last while DragView is set, and StopDrag puts it
 * back.
 */
package my.card.lib.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * GridView whose items can be dragged with a finger; dropping one item on another cell reports
 * both positions through OnChanageListener.
 */
public class DragGridView extends GridView {

	public enum DragType {
		TwoItemExchange        // 兩個項目互換
	}

	public DragType myDragType = DragType.TwoItemExchange;
	public float DragItemAlpha = 0.7f;        // 拖曳中項目的透明度

	private OnChanageListener onChanageListener;

	int DragFromPos = INVALID_POSITION;
	View DragView = null;        // 跟著手指移動的項目
	float DownX, DownY;

	public DragGridView(Context context) {
		super(context);
		// Needed so the framework consults getChildDrawingOrder.
		setChildrenDrawingOrderEnabled(true);
	}

	public void setOnChangeListener(OnChanageListener onChanageListener) {
		this.onChanageListener = onChanageListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning true while disabled still consumes every touch, so views under the grid do not
		// get it.
		if (!isEnabled()) return true;

		int x = (int) ev.getX();
		int y = (int) ev.getY();

		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				DragFromPos = pointToPosition(x, y);
				if (DragFromPos == INVALID_POSITION) return true;
				DownX = ev.getX();
				DownY = ev.getY();
				// Child views exist only for visible cells, so the adapter position becomes a
				// child index by subtracting the first visible position.
				DragView = getChildAt(DragFromPos - getFirstVisiblePosition());
				DragView.setAlpha(DragItemAlpha);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				if (DragView != null) {
					DragView.setTranslationX(ev.getX() - DownX);
					DragView.setTranslationY(ev.getY() - DownY);
					invalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (DragView == null) break;
				// The item goes back to its cell first, so it does not cover the cell under the finger.
				StopDrag();
				int to = pointToPosition(x, y);
				// A cancelled gesture, a drop outside any cell, or a drop on the starting cell
				// reports nothing.
				if (ev.getActionMasked() == MotionEvent.ACTION_UP && to != INVALID_POSITION && to != DragFromPos
						&& onChanageListener != null)
					onChanageListener.onChange(DragFromPos, to);
				DragFromPos = INVALID_POSITION;
				break;
		}
		return true;
	}

	void StopDrag() {
		if (DragView != null) {
			DragView.setTranslationX(0);
			DragView.setTranslationY(0);
			DragView.setAlpha(1f);
			DragView = null;
			invalidate();
		}
	}

	// 拖曳中的項目最後繪製，才會蓋在其他項目上
	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// Moves the dragged child to the end and shifts the children after it down by one. With 5
		// children and the dragged one at index 1, the order is 0, 2, 3, 4, 1.
		int dragIndex = DragView == null ? -1 : indexOfChild(DragView);
		if (dragIndex < 0) return i;
		if (i == childCount - 1) return dragIndex;
		return i >= dragIndex ? i + 1 : i;
	}

	public void Dispose() {
		StopDrag();
		onChanageListener = null;
	}

	public interface OnChanageListener {
		void onChange(int from, int to);
	}
}
