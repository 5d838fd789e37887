package unnamed;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelStore {

    private static volatile DebugModelStore sInstance;
    private List<DebugModel> models;

    public static DebugModelStore getInstance(Context context) {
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
    }

    public DebugModelStore clear() {
        models.clear();
        return this;
    }

    public DebugModelStore add(DebugModel model) {
        return this;
    }

    public void flush() {
    }

    public void remove(final DebugModel model) {
    }

    public List<DebugModel> getModels() {
        return models;
    }

    public DebugModel findModel(final long timestamp) {
        return null;
    }
}
