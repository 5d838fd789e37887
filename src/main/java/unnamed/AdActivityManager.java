/*
 * Singleton lifecycle listener that wraps the content of selected activities in a
 * ProxyAdFrameLayout and keeps click bookkeeping for them. Rules map a key to substrings; an
 * activity matches when its local class name contains any substring. onActivityCreated records
 * which rule keys matched, and removeRule deletes a rule only after such a match.
 * onActivityResumed moves the decor view's children into the proxy layout once per class name, and
 * onActivityDestroyed forgets that name and resets click detection. updateTouch sets the click
 * flag, while isDuplicateClick tracks placements already clicked per slot.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdActivityManager implements Application.ActivityLifecycleCallbacks {
    private final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Local class names already wrapped; a second instance of the same class is not wrapped again
     * while the name remains here.
     */
    public HashSet<String> wrappedActivities = new HashSet<>();
    /**
     * Rule keys that matched an activity created since the rule was last put; removeRule needs a
     * key here before it deletes the rule.
     */
    private HashSet<String> pendingClasses = new HashSet<>();
    /**
     * Rule key to list of substrings matched against activity local class names; a null list is
     * skipped everywhere.
     */
    private  ConcurrentHashMap<String,ArrayList<String>> activityRules = new ConcurrentHashMap<>();
    /**
     * Slot id to the set of placement ids already reported as clicked.
     */
    private ConcurrentHashMap<String, HashSet<String>> clickedViews = new ConcurrentHashMap<>();
    private float lastX;
    private float lastY;
    /**
     * Once set by updateTouch it stays true until clearWrapped resets it on any activity's
     * destruction.
     */
    private boolean clickDetected;

    private AdActivityManager() {}

    /**
     * Wraps only when some rule substring matches the class name and the name is not yet recorded,
     * then records the name.
     */
    private void wrapDecorView(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            final String activityName = activity.getLocalClassName();
            boolean found = false;

            for (ArrayList<String> sets : activityRules.values()) {
                if (sets == null) continue;

                for (String set : sets) {
                    if (!activity.getLocalClassName().contains(set)) {
                        continue;
                    }

                    found = true;
                    break;
                }
                if (found) break;
            }

            // No matching rule means the activity is left untouched and not recorded.
            if (!found) return;
            if (wrappedActivities.contains(activityName)) return;

            final Window window = activity.getWindow();
            if (window != null) {
                final ViewGroup decorView = (ViewGroup) window.getDecorView();

                if (decorView != null) {
                    final ProxyAdFrameLayout customLayout = new ProxyAdFrameLayout(activity);

                    // 리버스 인덱스 반복문을 사용하여 뷰 이동
                    int childCount = decorView.getChildCount();
                    // Walking indices from the end keeps the remaining indices valid while
                    // children are removed from the decor view.
                    for (int i = childCount - 1; i >= 0; i--) {
                        View child = decorView.getChildAt(i);
                        if (child != null) {
                            decorView.removeView(child);
                            customLayout.addView(child);
                        }
                    }

                    // The proxy becomes the decor view's only direct child, so the moved content
                    // is drawn and touched through it.
                    decorView.addView(customLayout);
                }
            }

            // The name is recorded even when the window or decor view was null, so that class is
            // not tried again until it is destroyed.
            wrappedActivities.add(activityName);

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Resetting clickDetected here clears it for every activity, not just the one being destroyed.
     */
    private void clearWrapped(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            final String activityName = activity.getLocalClassName();
            clickDetected = false;
            wrappedActivities.remove(activityName);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Adds every rule key whose substring list matches the class name; keys already present stay
     * as they are.
     */
    private void matchRules(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            for (Map.Entry<String, ArrayList<String>> entry : activityRules.entrySet()) {
                ArrayList<String> value = entry.getValue();

                if (value == null) continue;

                for (String kk : value) {
                    if (activity.getLocalClassName().contains(kk)) {
                        pendingClasses.add(entry.getKey());
                    }
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AdActivityManager instance;

    public static AdActivityManager getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdActivityManager.class) {
                    if (instance == null) {
                        instance = new AdActivityManager();
                    }
                }
            }
            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces any existing list for the key and drops its matched mark, so a rule must match a
     * newly created activity again before removeRule accepts it.
     */
    public void putRule(String key ,ArrayList<String> classes){
        long startTime = System.currentTimeMillis();
        try {
            pendingClasses.remove(key);
            activityRules.put(key,classes);
        }catch (Exception ignored){
            // 예외 처리
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 클릭 감지 여부를 반환
    public boolean isClickDetected() {
        long startTime = System.currentTimeMillis();
        try {
            return clickDetected;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 버튼의 클릭 여부를 기록하고, 중복 여부를 반환.
     *
     * @param slotId      슬롯 아이디.
     * @param placementId 버튼의 고유 아이디.
     * @return 이미 클릭으로 기록된 경우 true, 그렇지 않으면 false.
     */
    public boolean isDuplicateClick(String slotId, String placementId) {
        long startTime = System.currentTimeMillis();
        try {
            // An empty or null placement is never recorded and never counts as a duplicate.
            if (TextUtils.isEmpty(placementId)) return false;

            // A null slotId makes ConcurrentHashMap throw, which the Throwable catch turns into a
            // false result.
            final HashSet<String> clickedSet = clickedViews.get(slotId);

            if (clickedSet == null) {
                HashSet<String> newSet = new HashSet<>();
                newSet.add(placementId);

                clickedViews.put(slotId, newSet);
                return false;
            }

            // HashSet.add returns false when the id is already present, so a repeat click on the
            // same slot and placement returns true.
            return !clickedSet.add(placementId);
        } catch (Throwable ignored) {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return false;
    }

    /**
     * Marks a click when the same non-zero coordinates arrive twice in a row. For example, (120.5,
     * 300) followed by (120.5, 300) sets the flag, while (0, 300) twice does not. The latest
     * coordinates are always stored for the next comparison.
     */
    public void updateTouch(float x, float y) {
        long startTime = System.currentTimeMillis();
        try {
            if (lastX == x && lastY == y) {
                if (x != 0 && y != 0) {
                    clickDetected = true;
                }
            }

            lastX = x;
            lastY = y;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns true and deletes the rule only when its key matched an activity created since the
     * rule was put; otherwise the rule stays and false is returned. Any exception also yields
     * true.
     */
    public boolean removeRule(String key){
        long startTime = System.currentTimeMillis();
        try {
            if (pendingClasses.contains(key)){
                pendingClasses.remove(key);
                activityRules.remove(key);
                return true;
            }

            return false;
        }catch (Exception ignored){
            // 예외 처리
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Activity 생명주기 콜백 메서드들
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        try {
            // Matching runs at creation, so pendingClasses is up to date before wrapping happens
            // on resume.
            matchRules(activity);
        }catch (Exception ignored){
            // 예외 처리
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            clearWrapped(activity);
        }catch (Exception ignored){
            // 예외 처리
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Runs on every resume, but the recorded class name makes wrapping happen once until
            // that class is destroyed.
            wrapDecorView(activity);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587282L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
