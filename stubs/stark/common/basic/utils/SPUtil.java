/*
 * Stand-in for the stark library's SPUtil (outside code that no registry serves): keeps objects as
 * Gson JSON in the app's SharedPreferences, one entry per type.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SPUtil {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    /** The object last stored for type, or null when none is. */
    public static Object getObject(Context context, Type type) {
        String json = preferences(context).getString(type.toString(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }

    public static void putObject(Context context, Object value, Type type) {
        preferences(context).edit().putString(type.toString(), new Gson().toJson(value, type)).apply();
    }
}
