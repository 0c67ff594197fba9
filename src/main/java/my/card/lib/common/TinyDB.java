/*
 * Wraps the default SharedPreferences with string and int getters and setters; every put uses
 * commit, so the value is on disk before the call returns.
 */
package my.card.lib.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Small key/value store over the app's default SharedPreferences.
 */
public class TinyDB {
	SharedPreferences prefs;

	public TinyDB(Context ctx) {
		prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}
}
