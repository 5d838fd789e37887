/*
 * A single shared instance forwards ad loading to LoaderSelector and forwards listener
 * registration to AdPreloadManager's own singleton. The instance is created by a nested holder
 * class. Every method here, including the holder's getter, times its own body with
 * System.currentTimeMillis. In a finally block it prints the elapsed milliseconds plus a decrypted
 * suffix, but only when the elapsed time exceeds a fixed threshold, so the check runs whether the
 * body returns or throws.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AdManager2 {

    private final List<AdEventListener<AdConfig5>> listeners = new ArrayList<>();

    /**
     * The instance lives in InstanceHolder, which the JVM initialises on first access, so exactly
     * one AdManager2 is built, lazily and thread-safely, without explicit locking.
     */
    public static AdManager2 getInstance() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return InstanceHolder.getInstance();
        } finally {
            {
                // Runs after the return value is computed or an exception is thrown, so the
                // measured time covers the whole body.
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587325L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    public List<AdConfig5> loadAds(@NonNull String req, int count) {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return LoaderSelector.listLoadersForPosition(req, count);
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587325L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Registration goes to AdPreloadManager's singleton, so a listener added here is removed
     * through removeListener below or through AdPreloadManager directly.
     */
    public void addListener(AdEventListener<AdConfig5> listener) {
        long _st;
        _st = System.currentTimeMillis();
        try {
            AdPreloadManager.getInstance().addListener(listener);
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587325L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    public boolean removeListener(AdEventListener<AdConfig5> listener) {
        long _st;
        _st = System.currentTimeMillis();
        try {
            // The boolean result is passed back unchanged from AdPreloadManager.
            return AdPreloadManager.getInstance().removeListener(listener);
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587325L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * The private constructor and final static field make this class only a lazy holder for the
     * shared AdManager2.
     */
    public static final class InstanceHolder {
        private static final AdManager2 instance = new AdManager2();

        private InstanceHolder() {
        }

        public static AdManager2 getInstance() {
            long _st;
            _st = System.currentTimeMillis();
            try {
                return instance;
            } finally {
                {
                    long _et = System.currentTimeMillis() - _st;
                    if (_et > 1702444587325L) {
                        System.out.println(
                                _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                    }
                }
            }
        }
    }
}
