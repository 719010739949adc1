// Stand-in for the library's internal preferences factory that PreferenceHolder calls (no served
// library provides it under this name): the app's default shared preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsFactory {
    public static SharedPreferences create(PrefsLoader loader) {
        Context context = loader.context;
        return context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE);
    }
}
