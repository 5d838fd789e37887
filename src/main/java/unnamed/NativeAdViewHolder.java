/*
 * Supplies a native ad layout resource and the views the base class asks for. Only the layout id,
 * the image found inside bannerContainer and the container returned by getAdContainer are real.
 * The app name, description, icon, extra image, banner container, call-to-action and media getters
 * all return null, so those elements have no view in this layout. setupShake has an empty body.
 * The constructor passes context and container to NativeAdViewBase, which owns the bannerContainer
 * field read here. Each method runs its body inside the same threshold-checked timing block used
 * across this code.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdViewHolder extends NativeAdViewBase {

    /**
     * Both arguments go unchanged to the base constructor; this class keeps no fields of its own.
     */
    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Null tells callers this layout has no app-name text view.
     */
    @Override public TextView getAppNameView() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return null;
        } finally {
            {
                // Elapsed milliseconds are printed with a decrypted suffix only when they exceed
                // the fixed threshold in the comparison.
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587414L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    @Override public TextView getDescriptionView() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return null;
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587414L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    @Override public ImageView getIconView() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return null;
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587414L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    @NonNull
    public View getAdContainer() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return bannerContainer;
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587414L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Not an override here; returns null like the other unused element getters.
     */
    public ImageView getImageView5() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return null;
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587414L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Returns null even though getAdContainer returns the inherited bannerContainer, so the two
     * getters deliberately differ.
     */
    @Override public ViewGroup getBannerContainer() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return null;
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587414L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    public TextView getCallToActionView() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return null;
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587414L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * The try block is empty; only the timing check runs.
     */
    @Override public void setupShake() {
        long _st;
        _st = System.currentTimeMillis();
        try {
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587414L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    public View getMediaView() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return null;
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587414L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * Searches bannerContainer on every call. It needs that field to be set first, and it returns
     * null if the inflated layout has no view with this id.
     */
    @Override public ImageView getImageView() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return bannerContainer.findViewById(R.id.iv_ad_icon);
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587414L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

    /**
     * The base class uses this id to choose the layout, and getImageView's lookup depends on the
     * id being present in it.
     */
    @Override public int getLayoutId() {
        long _st;
        _st = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_24;
        } finally {
            {
                long _et = System.currentTimeMillis() - _st;
                if (_et > 1702444587414L) {
                    System.out.println(
                            _et + StringCipher.decryptWithSecret(new byte[] {}, new byte[] {}));
                }
            }
        }
    }

}
