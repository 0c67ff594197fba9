/*
 * Builds one vertical column per character of Text, with the matching pinyin syllable above it
 * unless ShowMode is None. Init must be called after construction, and each call rebuilds all
 * columns.
 */
package my.card.lib.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

import my.card.lib.R;

// 簡體中文字：每個字上面是它的拼音，ShowMode 為 None 時只有字
// Text 是中文字 (可含空白)，PinYinText 是以空白分隔的拼音，一個字一個音節
public class CNText extends LinearLayout
{
	public int TextColor = Color.BLACK;
	public int PinYin_TextColor = Color.BLACK;

	String Text;
	String PinYinText;
	CardMenu3.ShowMode ShowMode;

	public CNText(Context ctx, String text, String pinyin, CardMenu3.ShowMode mode)
	{
		super(ctx);
		Text = text;
		PinYinText = pinyin;
		ShowMode = mode;
		setGravity(Gravity.CENTER);
	}

	public void Init()
	{
		removeAllViews();
		// Spaces are removed so that character i pairs with syllable i. Example: Text "AB C" gives
		// three columns; two syllables leave the third column's pinyin empty.
		String chars = Text.replace(" ", "");
		String[] pys = PinYinText.trim().split(" ");
		for (int i = 0; i < chars.length(); i++)
		{
			LinearLayout ll = new LinearLayout(getContext());
			ll.setOrientation(VERTICAL);
			ll.setGravity(Gravity.CENTER_HORIZONTAL);
			ll.setPadding(4, 0, 4, 0);
			// A character with no syllable gets empty text instead of an index error.
			if (ShowMode != CardMenu3.ShowMode.None)
			{ ll.addView(TWText.MakeText(getContext(), i < pys.length ? pys[i] : "", PinYin_TextColor, R.dimen.Name_PINYIN_Size)); }
			ll.addView(TWText.MakeText(getContext(), chars.substring(i, i + 1), TextColor, R.dimen.Name_CN_Size));
			addView(ll);
		}
	}
}
