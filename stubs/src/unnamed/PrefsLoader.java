// Stand-in for the library's internal preferences loader that PreferenceHolder creates (no served
// library provides it under this name): it only holds the Context.
package unnamed;

import android.content.Context;

public class PrefsLoader {
    public final Context context;

    public PrefsLoader(Context context) {
        this.context = context;
    }
}
