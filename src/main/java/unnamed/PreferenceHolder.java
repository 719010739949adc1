/*
 * Lazily builds one SharedPreferences through PrefsFactory from a PrefsLoader and returns it on
 * every later call, ignoring the later contexts. Creation is locked on SharedPreferences.class, so
 * concurrent first calls build it once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceHolder {
    public static SharedPreferences instance = null;

    public static SharedPreferences getSharedPreferences(Context context) throws Exception {
        synchronized(SharedPreferences.class) {
            if(instance == null) {
                PrefsLoader prefsLoader = new PrefsLoader(context);
                instance = PrefsFactory.create(prefsLoader);
            }

            return instance;
        }
    }
}
