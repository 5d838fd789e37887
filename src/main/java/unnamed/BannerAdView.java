/*
 * A banner view that sends image-style changes to a single BannerListener. Construction runs
 * bindTitleView, which installs a CountdownTextUpdater when getCountdownView supplies a TextView.
 * setupShake later installs a BannerImageRender over the banner container. Because listener2 holds
 * only one listener, whichever setListener call came last receives every onImageStyleChanged.
 * Subclasses shape the behaviour by overriding getCountdownView and getImageStyle.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerAdView extends NativeBannerView implements AdLoaderListener {


    /**
     * bindTitleView runs inside this constructor, so an overriding getCountdownView executes
     * before any subclass constructor body or field initializer has run.
     */
    public BannerAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
        bindTitleView();
    }

    /**
     * The only target of onImageStyleChanged; while it is null, style changes are dropped.
     */
    private BannerListener listener2;

    /**
     * Replaces the current listener rather than adding to it.
     */
    public void setListener(BannerListener listener) {
long start=System.currentTimeMillis();

        listener2 = listener;
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587399l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindTitleView() {
        long start=System.currentTimeMillis();

        // With the default getCountdownView returning null, no listener is installed here.
        TextView titleView = getCountdownView();
        if (titleView != null) {
            setListener(new CountdownTextUpdater(titleView));
        }
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587399l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not call super, so calls to setClickable leave the view's clickable state unchanged.
     */
    @Override
    public void setClickable(boolean clickable) {
long start=System.currentTimeMillis();

        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587399l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onImageStyleChanged(int imageStyle) {
long start=System.currentTimeMillis();

        // Forwards the new style to whichever listener was set last, if any.
        if (listener2 != null) {
            listener2.updateCountdown(imageStyle);
        }
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587399l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void setupShake() {
long start=System.currentTimeMillis();

        BannerImageRender imageRender = new BannerImageRender(getBannerContainer());
        int imageStyle = getImageStyle();
        // A style of 0, the default from getImageStyle, leaves the renderer's own style untouched.
        if (imageStyle != 0) {
            imageRender.setImageStyle(imageStyle);
        }
        // Overwrites any CountdownTextUpdater installed during construction, so from here on style
        // changes reach only the renderer.
        setListener(imageRender);
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587399l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook for subclasses; the base returns null, which makes bindTitleView skip the countdown
     * listener.
     */
    public TextView getCountdownView() {
        return null;
    }

    /**
     * Hook for subclasses; setupShake treats the base value 0 as no style to apply.
     */
    @ImageStyle
    public int getImageStyle() {
long start=System.currentTimeMillis();

        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587399l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }


    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void setNativeDate(AdNativeBase<?> nativeDate) {
long start=System.currentTimeMillis();

        super.setNativeDate(nativeDate);
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587399l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
