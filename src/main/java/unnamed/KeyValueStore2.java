package unnamed;

import android.content.Context;

/** PreferenceStore2 under another name. */
public class KeyValueStore2 extends PreferenceStore2 {

    public KeyValueStore2(Context context, String name) {
        super(context, name);
    }
}
