// Stand-in for the PowerPreference library (not served by any registry): named preference files
// kept in Android's SharedPreferences. init(Context) must run first (NovoTraxApplication does).
package com.preference;

import android.content.Context;

public class PowerPreference {

    private static final String DEFAULT_FILE = "PowerPreference";

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Preference getDefaultFile() {
        return getFileByName(DEFAULT_FILE);
    }

    public static Preference getFileByName(String name) {
        if (context == null) {
            throw new IllegalStateException("PowerPreference.init(Context) was not called");
        }
        return new Preference(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
