/*
 * Builds one row of views from a space-separated list of characters, placing each character's
 * reading from the matching entry of PhText according to ShowMode. The constructor only stores its
 * inputs. Init builds the child views and reads the colour fields at that moment, so colours must
 * be set before Init, and Init must run again after a change. Init clears the row first, so
 * calling it again rebuilds the row instead of adding to it.
 */
package my.card.lib.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import my.card.lib.R;

// 繁體中文字：注音直排在字的右邊 (Phonetic)、拼音在字的上面 (PinYin)，或只有字 (None)
// Text 是以空白分隔的字，PhText 是對應的注音 (或拼音)，同樣以空白分隔；"@" 表示該字沒有注音
public class TWText extends LinearLayout
{
	public int TextColor = Color.BLACK;
	public int PinYin_TextColor = Color.BLACK;
	public int Phonetic_TextColor = Color.BLACK;

	String Text;
	String PhText;
	CardMenu3.ShowMode ShowMode;

	public TWText(Context ctx, String text, String phonetic, CardMenu3.ShowMode mode)
	{
		super(ctx);
		Text = text;
		PhText = phonetic;
		ShowMode = mode;
		setGravity(Gravity.CENTER);
	}

	// 依顯示模式建立文字
	public void Init()
	{
		removeAllViews();
		String[] words = Text.split(" ");
		String[] phs = PhText.split(" ");
		for (int i = 0; i < words.length; i++)
		{
			// A reading is dropped when the mode is None, when PhText has fewer entries than Text,
			// or when the entry is "@".
			String ph = (ShowMode == CardMenu3.ShowMode.None || i >= phs.length || phs[i].equals("@")) ? "" : phs[i];
			TextView tvWord = MakeText(getContext(), words[i], TextColor, R.dimen.Name_TW_Size_A);

			if (ShowMode == CardMenu3.ShowMode.PinYin)
			{
				LinearLayout ll = new LinearLayout(getContext());
				ll.setOrientation(VERTICAL);
				ll.setGravity(Gravity.CENTER_HORIZONTAL);
				ll.setPadding(4, 0, 4, 0);
				// The pinyin TextView is added even when empty, so every character sits under a
				// line of the same layout.
				ll.addView(MakeText(getContext(), ph, PinYin_TextColor, R.dimen.Name_PINYIN_Size));
				ll.addView(tvWord);
				addView(ll);
			}
			else
			{
				addView(tvWord);
				if (!ph.isEmpty()) AddPhonetic(ph);
			}
		}
	}

	// 注音直排：聲調 (ˊˇˋ) 在右邊，輕聲 (˙) 寫在最前面所以在最上面
	void AddPhonetic(String ph)
	{
		String tone = "";
		if ("ˊˇˋ".indexOf(ph.charAt(ph.length() - 1)) >= 0)
		{
			tone = ph.substring(ph.length() - 1);
			ph = ph.substring(0, ph.length() - 1);
		}
		// For "ㄌㄧㄥˊ", the tone ˊ was cut off above. The lookarounds then match each gap between
		// two characters, turning "ㄌㄧㄥ" into three stacked lines.
		TextView tvPh = MakeText(getContext(), ph.replaceAll("(?<=.)(?=.)", "\n"), Phonetic_TextColor, R.dimen.Name_TW_Size_B);
		tvPh.setPadding(2, 0, 0, 0);
		addView(tvPh);
		// Added even when tone is empty, so every annotated character gets three views in the row.
		addView(MakeText(getContext(), tone, Phonetic_TextColor, R.dimen.Name_TW_Size_B));
	}

	static TextView MakeText(Context ctx, String text, int color, int dimenId)
	{
		TextView tv = new TextView(ctx);
		tv.setText(text);
		tv.setTextColor(color);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimensionPixelSize(dimenId));
		tv.setGravity(Gravity.CENTER);
		// Turning off font padding keeps the stacked lines and the pinyin line close to the
		// character.
		tv.setIncludeFontPadding(false);
		return tv;
	}
}
