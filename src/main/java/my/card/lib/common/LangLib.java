package my.card.lib.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.Locale;

import my.card.lib.R;
import my.card.lib.app.GlobalVariable;

/**
 * UI language: the code saved by Main ("AppLangCode", an entry of LanguageCodes such as "en" or
 * "zh_TW") becomes the locale of the screen's resources.
 */
public class LangLib {

	// 套用已儲存的介面語言 (沒有儲存時維持現狀)
	public static void LanguageInit(Activity activity) {
		GlobalVariable gv = (GlobalVariable) activity.getApplicationContext();
		String code = activity.getSharedPreferences(gv.CateID, Context.MODE_PRIVATE).getString("AppLangCode", "");
		if (code.isEmpty())
			return;

		// "zh_TW" becomes Locale("zh", "TW"); "en" becomes Locale("en", ""). Any part after the
		// second is ignored.
		String[] parts = code.split("_");
		Locale locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "");
		Resources res = activity.getResources();
		Configuration config = new Configuration(res.getConfiguration());
		config.setLocale(locale);
		// This changes this Activity's resources. Views inflated before the call keep their old
		// text, so it belongs before setContentView.
		res.updateConfiguration(config, res.getDisplayMetrics());
	}

	// 目前語言在 LanguageCodes 的索引 (沒有時 -1)
	public static int GetLangIdx(Context ctx) {
		String[] codes = ctx.getResources().getStringArray(R.array.LanguageCodes);
		// The result is -1 when the current code is not in LanguageCodes.
		return Arrays.asList(codes).indexOf(GetLanguageId(ctx));
	}

	// 目前語言的代碼: "zh_TW" when LanguageCodes lists language_country, else the language ("en")
	public static String GetLanguageId(Context ctx) {
		// getLocales needs API 24.
		Locale locale = ctx.getResources().getConfiguration().getLocales().get(0);
		String full = locale.getLanguage() + "_" + locale.getCountry();
		String[] codes = ctx.getResources().getStringArray(R.array.LanguageCodes);
		// The language_country form wins only when LanguageCodes lists it. With zh_TW listed,
		// Taiwan gives "zh_TW", while en_US, not listed, gives "en".
		if (Arrays.asList(codes).contains(full))
			return full;
		return locale.getLanguage();
	}
}
