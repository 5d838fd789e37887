/*
 * Keeps activities as weak references, so the list never keeps a dead activity alive, and finds
 * the live one resumed last; every method locks the one shared instance.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's started activities, most recently resumed last.
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void push(Activity activity) {
        // Removing first keeps each activity only once, so [A, B] followed by push(A) gives [B,
        // A].
        remove(activity);
        stack.add(new WeakReference<>(activity));
    }

    public synchronized void onResumed(Activity activity) {
        push(activity);
    }

    public synchronized void remove(Activity activity) {
        // Walks backward so that a removal does not skip entries; cleared references are dropped
        // on the way.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a == null || a == activity) {
                stack.remove(i);
            }
        }
    }

    public synchronized Activity getTopActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a != null && !a.isFinishing()) {
                return a;
            }
        }
        return null;
    }
}
