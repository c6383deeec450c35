/*
 * Reads and writes the default SharedPreferences of the App context through two static methods
 * that choose the storage type from the value's runtime type.
 */
package phyt.android.com.phyt.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import phyt.android.com.phyt.app.App;

/**
 * The app's default shared preferences; a value is stored as a boolean when it is a Boolean and
 * as a string otherwise.
 */
public class PreferenceUtils {
  private static SharedPreferences preferences() {
    return PreferenceManager.getDefaultSharedPreferences(App.getInstance().getContext());
  }

  /**
   * Returns the stored value with the type of defaultValue, or defaultValue when none is stored.
   */
  public static Object getPreference(String key, Object defaultValue) {
    if (defaultValue instanceof Boolean) {
      return preferences().getBoolean(key, (Boolean) defaultValue);
    }
    // A non-Boolean default is turned into text: getPreference("n", 5) returns the String "5" when
    // nothing is stored. A boolean stored under the key makes getString throw ClassCastException.
    return preferences().getString(key, String.valueOf(defaultValue));
  }

  public static void putPreference(String key, Object value) {
    if (value instanceof Boolean) {
      // apply writes to disk in the background, but reads see the new value at once.
      preferences().edit().putBoolean(key, (Boolean) value).apply();
    } else {
      // A null value is stored as the text "null", because that is what String.valueOf gives.
      preferences().edit().putString(key, String.valueOf(value)).apply();
    }
  }
}
