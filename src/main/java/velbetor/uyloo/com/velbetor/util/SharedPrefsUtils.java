package velbetor.uyloo.com.velbetor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Shared preferences helper
 */
public final class SharedPrefsUtils {

    /**
     * Only a key name, to be used with the integer getter and setter.
     */
    public static final String SWIPE_COUNT = "SWIPE_COUNT";

    /**
     * Constructor
     */
    private SharedPrefsUtils() {
        // hidden constructor
    }

    /**
     * Read setting from shared preferences
     *
     * @param key          key to retrieve shared preference settings
     * @return requested key value, or null if key does not exist
     */
    public static String getStringPreference(Context context, String key) {
        // Every helper uses the context's default preferences file, so all keys share one
        // namespace.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // null means either a missing key or no preferences object, and callers cannot tell the
        // two apart.
        return (prefs != null) ? prefs.getString(key, null) : null;
    }

    /**
     * Write setting to shared preferences
     *
     * @param context Android context
     * @param key     key to write shared preference
     * @param value   value to write to shared preference
     * @return true if value was successfully written to shared preferences
     */
    public static boolean setStringPreference(Context context, String key, String value) {
        boolean success = false;

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        // An empty or null key skips the write and returns false. The other setters have no such
        // check.
        if ((settings != null) && !TextUtils.isEmpty(key)) {
            SharedPreferences.Editor editor = settings.edit();
            // A null value removes the key, so a later read returns null.
            editor.putString(key, value);
            // commit() writes synchronously and reports whether it succeeded, and that result is
            // returned.
            success = editor.commit();
        }

        // false covers a rejected key, a missing preferences object or a failed commit.
        return success;
    }

    /**
     * Read setting from shared preferences
     *
     * @param key          key to retrieve shared preference settings
     * @param defaultValue default value to return if key does not exist
     * @return requested key value
     */
    public static float getFloatPreference(Context context, String key, float defaultValue) {
        float retValue = defaultValue;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            // Throws ClassCastException if the key was stored as another type, and the other
            // getters behave the same way.
            retValue = prefs.getFloat(key, defaultValue);
        }

        return retValue;
    }

    /**
     * Write setting to shared preferences
     *
     * @param context Android context
     * @param key     key to write shared preference
     * @param value   value to write to shared preference
     * @return true if value was successfully written to shared preferences
     */
    public static boolean setFloatPreference(Context context, String key, float value) {
        boolean success = false;

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putFloat(key, value);
            success = editor.commit();
        }

        return success;
    }

    /**
     * Read setting from shared preferences
     *
     * @param key          key to retrieve shared preference settings
     * @param defaultValue default value to return if key does not exist
     * @return requested key value
     */
    public static long getLongPreference(Context context, String key, long defaultValue) {
        long retValue = defaultValue;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            // long and int are separate stored types, so a key written by setIntegerPreference
            // cannot be read here.
            retValue = prefs.getLong(key, defaultValue);
        }

        return retValue;
    }

    /**
     * Write setting to shared preferences
     *
     * @param context Android context
     * @param key     key to write shared preference
     * @param value   value to write to shared preference
     * @return true if value was successfully written to shared preferences
     */
    public static boolean setLongPreference(Context context, String key, long value) {
        boolean success = false;

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putLong(key, value);
            success = editor.commit();
        }

        return success;
    }

    /**
     * Read setting from shared preferences
     *
     * @param key          key to retrieve shared preference settings
     * @param defaultValue default value to return if key does not exist
     * @return requested key value
     */
    public static int getIntegerPreference(Context context, String key, int defaultValue) {
        int retValue = defaultValue;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            retValue = prefs.getInt(key, defaultValue);
        }

        return retValue;
    }

    /**
     * Write setting to shared preferences
     *
     * @param context Android context
     * @param key     key to write shared preference
     * @param value   value to write to shared preference
     * @return true if value was successfully written to shared preferences
     */
    public static boolean setIntegerPreference(Context context, String key, int value) {
        boolean success = false;

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt(key, value);
            success = editor.commit();
        }

        return success;
    }

    /**
     * Read setting from shared preferences
     *
     * @param key          key to retrieve shared preference settings
     * @param defaultValue default value to return if key does not exist
     * @return requested key value
     */
    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        boolean retValue = defaultValue;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            // The default applies only when the key is absent, so a stored false is returned as
            // false.
            retValue = prefs.getBoolean(key, defaultValue);
        }

        return retValue;
    }

    /**
     * Write setting to shared preferences
     *
     * @param context Android context
     * @param key     key to write shared preference
     * @param value   value to write to shared preference
     * @return true if value was successfully written to shared preferences
     */
    public static boolean setBooleanPreference(Context context, String key, boolean value) {
        boolean success = false;

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);

        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(key, value);
            success = editor.commit();
        }

        return success;
    }
}
