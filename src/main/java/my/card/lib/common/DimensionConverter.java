package my.card.lib.common;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts a dimension string such as "3dp", "4px" or "2sp" to pixels. A bare number counts as
 * pixels.
 */
public class DimensionConverter {
	/**
	 * The pattern takes an optional minus, then digits with an optional fraction (".5" matches,
	 * "5." does not), then an optional lower-case unit. Spaces around the value and the unit are
	 * allowed. matches() needs the whole string, so "3DP" is rejected.
	 */
	static final Pattern DIMENSION = Pattern.compile("\\s*(-?\\d*\\.?\\d+)\\s*(px|dp|sp)?\\s*");

	public static float stringToDimension(String dimension, DisplayMetrics metrics) {
		Matcher m = DIMENSION.matcher(dimension);
		if (!m.matches())
			throw new NumberFormatException("Invalid dimension: " + dimension);

		float value = Float.parseFloat(m.group(1));
		String unit = m.group(2) == null ? "px" : m.group(2);
		int type;
		switch (unit) {
			case "dp": type = TypedValue.COMPLEX_UNIT_DIP; break;
			case "sp": type = TypedValue.COMPLEX_UNIT_SP; break;
			default: type = TypedValue.COMPLEX_UNIT_PX;
		}
		// At density 2.0, "3dp" gives 6.0 and "3" gives 3.0.
		return TypedValue.applyDimension(type, value, metrics);
	}
}
