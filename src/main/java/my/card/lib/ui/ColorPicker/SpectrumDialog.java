/*
 * Lets the user pick a pen colour from a grid of round swatches and, optionally, a line style from
 * a second list dialog, then reports the choice to a listener. Builder writes the fragment's
 * fields directly before it is shown, and onCreateDialog wires the grid, the line preview and the
 * OK and Cancel buttons. Picks change only mSelectedColor and mSelectedLineStyle, while mOrigColor
 * and mOrigLineStyle keep the starting values, so SendResult can report either the new choice or
 * the unchanged originals. The line preview needs gv, which is set only in onCreateDialog, so
 * RefreshLineSpinner and ShowLinePicker work only after that.
 */
package my.card.lib.ui.ColorPicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import my.card.lib.R;
import my.card.lib.app.GlobalVariable;

// 電子筆的顏色與線條挑選對話框
public class SpectrumDialog extends DialogFragment {
	/**
	 * Filled from an integer array resource by setColors. It must be set before the dialog is
	 * shown, because ColorAdapter reads its length and items.
	 */
	int[] mColors;
	/**
	 * Builder.setSelectedColor sets both. Swatch taps change only mSelectedColor, so mOrigColor is
	 * what a cancel reports.
	 */
	int mSelectedColor, mOrigColor;
	int mSelectedLineStyle, mOrigLineStyle;
	boolean mSupportLinePicker = false;
	/**
	 * When true, a swatch tap reports and closes at once. When false, the tap only moves the check
	 * mark, and the OK button reports.
	 */
	boolean mDismissOnColorSelected = true;
	int mOutlineWidth = 0;
	/**
	 * Swatch gap in dp, converted to pixels in onCreateDialog.
	 */
	int mDpi = 0;
	OnSelectedResultListener mListener = null;

	GlobalVariable gv;
	BaseAdapter colorAdapter;
	View vLineSpinner;

	public interface OnSelectedResultListener {
		void onSelectedResult(boolean selected, @ColorInt int color, int lineStyleIdx);
	}

	public static class Builder {
		private Context ctx;
		/**
		 * Each Builder owns one fragment and its setters write that fragment's fields directly, so
		 * build returns the same instance every time it is called.
		 */
		private SpectrumDialog dlg = new SpectrumDialog();

		// dpi: the gap between the colour swatches, in dp
		public Builder(Context ctx, int dpi) {
			this.ctx = ctx;
			dlg.mDpi = dpi;
		}

		public Builder setColors(@ArrayRes int colorsResId) {
			dlg.mColors = ctx.getResources().getIntArray(colorsResId);
			return this;
		}

		public Builder setSelectedColor(@ColorInt int color) {
			dlg.mSelectedColor = dlg.mOrigColor = color;
			return this;
		}

		public Builder setSupportLinePicker(boolean support) {
			dlg.mSupportLinePicker = support;
			return this;
		}

		public Builder setSelectedLineStyle(int idx) {
			dlg.mSelectedLineStyle = dlg.mOrigLineStyle = idx;
			return this;
		}

		public Builder setDismissOnColorSelected(boolean dismiss) {
			dlg.mDismissOnColorSelected = dismiss;
			return this;
		}

		// width of the outline around each swatch, in pixels
		public Builder setOutlineWidth(int width) {
			dlg.mOutlineWidth = width;
			return this;
		}

		public Builder setOnSelectedResultListener(OnSelectedResultListener listener) {
			dlg.mListener = listener;
			return this;
		}

		public SpectrumDialog build() {
			return dlg;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		gv = (GlobalVariable) getActivity().getApplicationContext();
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_color_picker, null);

		GridView palette = (GridView) v.findViewById(R.id.palette);
		// applyDimension turns dp into pixels for the screen density. For example, a gap of 8 dp
		// at density 2.0 gives 16 px.
		int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mDpi, getResources().getDisplayMetrics());
		palette.setHorizontalSpacing(gap);
		palette.setVerticalSpacing(gap);
		colorAdapter = new ColorAdapter();
		palette.setAdapter(colorAdapter);
		palette.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes mColors, the same array ColorAdapter drew, so the tapped
				// swatch and the stored colour match.
				mSelectedColor = mColors[position];
				if (mDismissOnColorSelected) {
					SendResult(true);
					dismiss();
					return;
				}
				// Redraws so the check mark moves to the new colour, and refreshes the line
				// preview, which is drawn in the selected colour.
				colorAdapter.notifyDataSetChanged();
				RefreshLineSpinner();
			}
		});

		View rlLinePicker = v.findViewById(R.id.rlLinePicker);
		vLineSpinner = v.findViewById(R.id.vLineSpinner);
		// Without line picking the whole row is hidden and the preview is never drawn.
		if (mSupportLinePicker) {
			RefreshLineSpinner();
			rlLinePicker.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) { ShowLinePicker(); }
			});
		} else {
			rlLinePicker.setVisibility(View.GONE);
		}

		// The buttons report for themselves: OK sends the current picks and Cancel sends the
		// originals.
		return new AlertDialog.Builder(getActivity())
				.setTitle(R.string.color_picker_dialog_title)
				.setView(v)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) { SendResult(true); }
				})
				.setNegativeButton(R.string.CancelText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) { SendResult(false); }
				})
				.create();
	}

	// back key or a tap outside
	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		SendResult(false);
	}

	/**
	 * With selected false, the listener gets the starting colour and line style rather than the
	 * last picks, so a caller can restore its state from the same callback.
	 */
	void SendResult(boolean selected) {
		if (mListener == null) return;
		if (selected) {
			mListener.onSelectedResult(true, mSelectedColor, mSelectedLineStyle);
		} else {
			mListener.onSelectedResult(false, mOrigColor, mOrigLineStyle);
		}
	}

	void RefreshLineSpinner() {
		// The preview is the drawable for the current line style in the current colour, taken from
		// gv.objAppData.
		vLineSpinner.setBackground(gv.objAppData.getDrawViewPaintLineDrawable(mSelectedLineStyle, mSelectedColor));
	}

	// 線條挑選: 一列一種 DrawLineStyle, 點選即選定並關閉
	void ShowLinePicker() {
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_line_picker, null);
		ListView lvLineStyle = (ListView) v.findViewById(R.id.lvLineStyle);
		// A separate AlertDialog shown over the colour dialog. Closing it leaves the colour dialog
		// open.
		final AlertDialog dlg = new AlertDialog.Builder(getActivity()).setView(v).create();
		lvLineStyle.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() { return gv.objAppData.getDrawViewPaintLineCount(); }

			@Override
			public Object getItem(int position) { return gv.objAppData.getDrawViewPaintLineStyle(position); }

			@Override
			public long getItemId(int position) { return position; }

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_line_picker, parent, false);
				}
				// Each row previews its style in the colour picked so far, and the current style's
				// row gets a grey background. Row views are reused, so both are set on every call.
				convertView.findViewById(R.id.ivLine).setBackground(gv.objAppData.getDrawViewPaintLineDrawable(position, mSelectedColor));
				convertView.setBackgroundResource(position == mSelectedLineStyle ? R.color.md_grey_300 : android.R.color.transparent);
				return convertView;
			}
		});
		lvLineStyle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The list position is the same index passed to getDrawViewPaintLineDrawable
				// elsewhere, so it is stored as is and reported by SendResult.
				mSelectedLineStyle = position;
				RefreshLineSpinner();
				dlg.dismiss();
			}
		});
		dlg.show();
	}

	class ColorAdapter extends BaseAdapter {
		@Override
		public int getCount() { return mColors.length; }

		@Override
		public Object getItem(int position) { return mColors[position]; }

		@Override
		public long getItemId(int position) { return position; }

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.color_item, parent, false);
			}
			int color = mColors[position];
			// Each bind builds a new oval filled with the swatch colour and ringed by a
			// translucent black stroke mOutlineWidth pixels wide.
			GradientDrawable swatch = new GradientDrawable();
			swatch.setShape(GradientDrawable.OVAL);
			swatch.setColor(color);
			swatch.setStroke(mOutlineWidth, Color.argb(0x60, 0, 0, 0));
			convertView.setBackground(swatch);

			ImageView check = (ImageView) convertView.findViewById(R.id.selected_checkmark);
			// The check mark shows only on swatches equal to mSelectedColor; if the array lists a
			// colour twice, both copies show it.
			check.setVisibility(color == mSelectedColor ? View.VISIBLE : View.INVISIBLE);
			// dark check mark on light colours
			boolean light = Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 186000;
			// The weights 299, 587 and 114 are scaled by 1000, so 186000 is a threshold of 186 on
			// the 0–255 scale. Yellow (255, 255, 0) scores 225930 and gets a black mark; pure red
			// scores 76245 and gets a white one.
			check.setColorFilter(light ? Color.BLACK : Color.WHITE);
			return convertView;
		}
	}
}
