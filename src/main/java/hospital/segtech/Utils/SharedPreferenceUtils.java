/*
 * Wraps the default SharedPreferences in one lazily created instance: with(context) builds it on
 * first call, and the save and load methods then write and read typed values by key.
 */
package hospital.segtech.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreferenceUtils {

    /**
     * Static and reassigned by every constructor call, so all instances share the last preferences
     * object opened.
     */
    public static SharedPreferences sharedPreferences;
    private static SharedPreferenceUtils sharedPreferenceUtils;
    private Context context;


    public SharedPreferenceUtils(Context context) {
        this.context = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }



    /**
     * Returns null until with has been called at least once.
     */
    public static SharedPreferenceUtils getInstance() {
        return sharedPreferenceUtils;
    }

    public static SharedPreferenceUtils with(Context context) {
        // Only the first caller's context is kept; later contexts are ignored.
        if (sharedPreferenceUtils == null) {
            sharedPreferenceUtils = new SharedPreferenceUtils(context);
        }
        return sharedPreferenceUtils;
    }

    public void saveBooleanPreference(String key, Boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void saveFloatPreference(String key, Float value) {
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    public void saveIntegerPreference(String key, Integer value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void saveLongPreference(String key, Long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * apply updates the in-memory values at once and writes to disk later, so an immediate load
     * already sees the new value.
     */
    public void saveStringPreference(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * A missing key yields an empty string, which the receiver checks before parsing.
     */
    public String loadStringPreference(String key) {
        return sharedPreferences.getString(key, "");
    }

    /**
     * A missing key yields -1, the same as a stored -1.
     */
    public Float loadFloatPreference(String key) {
        return sharedPreferences.getFloat(key, -1);
    }

    public Integer loadIntegerPreference(String key) {
        return sharedPreferences.getInt(key, -1);
    }

    public Long loadLongPreference(String key) {
        return sharedPreferences.getLong(key, -1);
    }


}
