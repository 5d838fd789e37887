/*
 * Reports through a callback when a view leaves a ViewGroup. attachRemoveListener has two modes.
 * Given a target view, it installs a hierarchy-change listener that fires only when that exact
 * child is removed. Without one, it adds a zero-size ObservableRemoveView and fires when that
 * marker reports removal. In both modes, exceptions from the callback are swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveWatcher {
    
    public static void observeRemoval(final ViewGroup viewGroup, final ObservableRemoveView.OnRemoveListener onRemoveListener) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444587062L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public static void attachRemoveListener(final ViewGroup viewGroup, final View view, final ObservableRemoveView.OnRemoveListener onRemoveListener) {
        final long currentTimeMillis = System.currentTimeMillis();
        // With a null group, nothing is registered and onRemoveListener is never called.
        if (viewGroup == null) {
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1702444587062L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else if (view != null) {
            // A ViewGroup holds only one hierarchy-change listener, so this replaces any listener
            // the group already had.
            viewGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {

                @Override
                public void onChildViewAdded(View parent, View child) {
                    long currentTimeMillis = System.currentTimeMillis();
                    currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis > 1702444587062L) {
                        System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Identity comparison: removing any other child is ignored. A null
                    // onRemoveListener makes every removal a no-op.
                    if (onRemoveListener != null && view == child) {
                        try {
                            // Exceptions from the callback are swallowed, so they cannot interrupt
                            // the group's removal of the child.
                            onRemoveListener.onRemove();
                        } catch (Exception ex) {
                        }

                    }
                    currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis > 1702444587062L) {
                        System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            final long n = System.currentTimeMillis() - currentTimeMillis;
            if (n > 1702444587062L) {
                System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        else {
            // No target view: add an invisible marker view and report when it gets removed.
            final ObservableRemoveView observableRemoveView = new ObservableRemoveView(viewGroup.getContext());
            // The two zeros are width and height, not an index, so the marker is appended after
            // the existing children with a zero-by-zero size.
            viewGroup.addView(observableRemoveView, 0, 0);
            observableRemoveView.setRemoveListener(() -> {
                final long currentTimeMillis2 = System.currentTimeMillis();
                // A null listener is tolerated, and exceptions it throws are swallowed, as in the
                // target-view branch.
                if (onRemoveListener != null) {
                    try {
                        onRemoveListener.onRemove();
                    }
                    catch (Exception ex) {}
                }
                final long n5 = System.currentTimeMillis() - currentTimeMillis2;
                if (n5 > 1702444587062L) {
                    System.out.println(n5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            final long n2 = System.currentTimeMillis() - currentTimeMillis;
            if (n2 > 1702444587062L) {
                System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
