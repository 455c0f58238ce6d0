/*
 * Wraps one static SharedPreferences file, "adparams", with typed setters and two getters. init
 * sets it, and every other method goes through it.
 */
package nordavio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad parameters that GetImageBanner stores, in SharedPreferences so that they last from one
 * start to the next. init must be called before the task runs.
 */
public class PreferenceManager {

    /**
     * This is null until init runs, so a getter or setter called first throws a
     * NullPointerException.
     */
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("adparams", Context.MODE_PRIVATE);
    }

    private static void put(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk later, so a read
        // straight after a write sees the new value.
        prefs.edit().putInt(key, value).apply();
    }

    public static int getFixParam1() {
        // Gives 0 when nothing has been stored yet.
        return prefs.getInt("fix_param1", 0);
    }

    public static int getFixParam2() {
        return prefs.getInt("fix_param2", 0);
    }

    public static void setFixParam1(int value) {
        put("fix_param1", value);
    }

    public static void setFixParam2(int value) {
        put("fix_param2", value);
    }

    public static void setVarParam1(int value) {
        put("var_param1", value);
    }

    public static void setVarParam2(int value) {
        put("var_param2", value);
    }

    public static void setVarV1(int value) {
        put("var_v1", value);
    }

    public static void setVarV2(int value) {
        put("var_v2", value);
    }

    public static void setVReset(boolean value) {
        prefs.edit().putBoolean("v_reset", value).apply();
    }

    public static void setFixVariant(int value) {
        put("fix_variant", value);
    }
}
