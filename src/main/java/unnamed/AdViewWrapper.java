/*
 * Wraps another NativeAdTemplate so that its content view sits inside a NativeAdContainer. The
 * constructor reparents the delegate's container into the new wrapper and keeps the original slot
 * in the view tree. getContainer returns the wrapper itself. Every other method forwards to the
 * delegate. Most forwarded calls also time the delegate call and may print the elapsed
 * milliseconds; the last four forward with no timing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class AdViewWrapper implements NativeAdTemplate {
    /**
     * Receives every call except getContainer; its container view becomes the only child of the
     * wrapper after construction.
     */
    public final NativeAdTemplate delegate;
    /**
     * Built in the constructor from the delegate container's Context; this view, not the
     * delegate's, is what callers get back from getContainer.
     */
    public final NativeAdContainer container;
    
    /**
     * delegate.getContainer() must return a non-null view, because its context is read right away
     * to build the wrapper.
     */
    public AdViewWrapper(final NativeAdTemplate delegate) {
        this.delegate = delegate;
        final ViewGroup adContainer = this.delegate.getContainer();
        this.container = new NativeAdContainer(adContainer.getContext());
        // The in-place swap is done only when the delegate's view is already attached; an
        // unattached view is simply wrapped, and the caller must place the wrapper.
        if (adContainer.getParent() != null) {
            final ViewGroup viewGroup = (ViewGroup)adContainer.getParent();
            // The index and layout params are read before removal so the wrapper takes exactly the
            // same slot and sizing. For example, if the view was child 2 of its parent with
            // weighted params, the wrapper becomes child 2 with those params.
            final int index = viewGroup.indexOfChild(adContainer);
            final ViewGroup.LayoutParams params = adContainer.getLayoutParams();
            viewGroup.removeView(adContainer);
            viewGroup.addView(this.container, index, params);
            // The original params now belong to the wrapper, so the inner view is given
            // MATCH_PARENT in both directions and fills the wrapper completely.
            adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Runs in both cases, so afterwards the delegate's container always has the wrapper as its
        // parent.
        this.container.addView(adContainer);
    }
    
    @Override
    public TextView getTitleView() {
        // Timing pattern shared by most methods here: measure wall-clock milliseconds around the
        // delegate call, and print them with a decoded suffix only if they exceed the constant.
        // The returned value is never changed by this check.
        final long currentTimeMillis = System.currentTimeMillis();
        final TextView titleView = this.delegate.getTitleView();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586743L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }
    
    @Override
    public TextView getDescriptionView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final TextView descView = this.delegate.getDescriptionView();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }
    
    @Override
    public ImageView getIconView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final ImageView iconView = this.delegate.getIconView();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586743L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }
    
    @Override
    @NonNull
    public View getMainView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final View mainView = this.delegate.getMainView();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mainView;
    }
    
    @Override
    public void setAutoPlay(final boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setAutoPlay(b);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public ImageView getLogoView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final ImageView logoView = this.delegate.getLogoView();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoView;
    }
    
    @Override
    public ViewGroup getBannerContainer() {
        final long currentTimeMillis = System.currentTimeMillis();
        final ViewGroup bannerContainer = this.delegate.getBannerContainer();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }
    
    @Override
    public Context getContext() {
        final long currentTimeMillis = System.currentTimeMillis();
        final Context context = this.delegate.getContext();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }
    
    @Override
    public void setMuted(final boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setMuted(b);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public void setPaused(final boolean b) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setPaused(b);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public View getCtaView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final View ctaView = this.delegate.getCtaView();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586743L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctaView;
    }
    
    @Override
    public <T extends ViewGroup> T getContainer() {
        final long currentTimeMillis = System.currentTimeMillis();
        final NativeAdContainer container = this.container;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T)container;
    }
    
    @Override
    public View getCallToActionView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final View callToActionView = this.delegate.getCallToActionView();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callToActionView;
    }
    
    @Override
    public ImageView getImageView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final ImageView imageView = this.delegate.getImageView();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }
    
    @Override
    public int getAdType() {
        final long currentTimeMillis = System.currentTimeMillis();
        final int adType = this.delegate.getAdType();
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }
    
    @Override
    public void setNativeDate(final AdNativeBase<?> nativeDate) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setNativeDate(nativeDate);
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1702444586744L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method and the three after it forward directly, with no timing check.
     */
    @Override
    public int getLayoutId() {
        return this.delegate.getLayoutId();
    }

    @Override
    public void setClickable(final boolean clickable) {
        this.delegate.setClickable(clickable);
    }

    @Override
    public void setLayerVisible(final boolean visible) {
        this.delegate.setLayerVisible(visible);
    }

    @Override
    public void setRenderFlag(final boolean flag) {
        this.delegate.setRenderFlag(flag);
    }
}
