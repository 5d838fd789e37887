/*
 * Keeps one process-wide store of DebugModel entries that callers fill by chaining clear and add,
 * then show with flush. flush only starts DebugMenuActivity; the entries stay here and can be read
 * with getModels or looked up by timestamp with findModel.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.talratra.guang.debugtools.DebugMenuActivity;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelStore {

    /**
     * Volatile makes the instance fully visible to other threads after the double-checked
     * assignment.
     */
    private static volatile DebugModelStore sInstance;
    private List<DebugModel> models;
    private final Context context;

    public static DebugModelStore getInstance(Context context) {
        // The outer check skips the lock once built; the inner check stops two threads each
        // creating one. Only the first call's context is used.
        if (sInstance == null) {
            synchronized (DebugModelStore.class) {
                if (sInstance == null) {
                    sInstance = new DebugModelStore(context);
                }
            }
        }
        return sInstance;
    }

    private DebugModelStore(Context context) {
        models = new ArrayList<>();
        // The application context is kept so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    public DebugModelStore clear() {
        models.clear();
        return this;
    }

    public DebugModelStore add(DebugModel model) {
        models.add(model);
        return this;
    }

    public void flush() {
        // FLAG_ACTIVITY_NEW_TASK is required because an application context starts the activity.
        context.startActivity(new Intent(context, DebugMenuActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void remove(final DebugModel model) {
        models.remove(model);
    }

    public List<DebugModel> getModels() {
        // The live list is returned, so callers' changes affect the store.
        return models;
    }

    /**
     * Linear scan returning the first entry with that timestamp, or null if none matches.
     */
    public DebugModel findModel(final long timestamp) {
        for (DebugModel model : models) {
            if (model.getTimestamp() == timestamp) {
                return model;
            }
        }
        return null;
    }
}
