/*
 * Binds the style-3 native ad layout. The info text (news_info), title (news_title), tag (ad_tag),
 * image container (news_single_img) and close button are looked up in bannerContainer, while the
 * image and description slots return null. getMainView returns the info text view. setupShake
 * attaches a BannerImageRender with default corners to the image container. Each method times its
 * lookup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle3View extends NativeAdViewBase {

    public NativeAdStyle3View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }


    public TextView getInfoView() {
long start=System.currentTimeMillis();

        // The cast is checked at run time, so a view under news_info that is not a TextView throws
        // ClassCastException here.
        TextView r=(TextView) bannerContainer.findViewById(R.id.news_info);
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587417l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    @Override
    public TextView getAppNameView() {
long start=System.currentTimeMillis();

        // Returns null if news_title is missing from the container.
        TextView r=(TextView) bannerContainer.findViewById(R.id.news_title);
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587417l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public ImageView getAdTagView() {
long start=System.currentTimeMillis();

        ImageView r=bannerContainer.findViewById(R.id.ad_tag);
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587417l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @NonNull
    public View getMainView() {
long start=System.currentTimeMillis();

        // Reuses getInfoView, so the main view is the same news_info text view, not the container.
        View r=getInfoView();
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587417l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    @Override
    public ImageView getImageView() {
long start=System.currentTimeMillis();

        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587417l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout has no image view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
long start=System.currentTimeMillis();

        // This container is also the target of the shake render in setupShake.
        ViewGroup r=(ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587417l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getDescriptionView() {
long start=System.currentTimeMillis();

        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587417l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null because the news_info view from getInfoView carries the extra text instead
        // of a description slot.
        return null;
    }

    @Override
    public void setupShake() {
long start=System.currentTimeMillis();

        // Uses the render's default corners, with no radius argument.
        setListener(new BannerImageRender(getBannerContainer()));
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587417l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getCloseButton() {
long start=System.currentTimeMillis();

        // Returns null if close_btn is absent.
        View r=bannerContainer.findViewById(R.id.close_btn);
        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587417l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public int getLayoutId() {
long start=System.currentTimeMillis();

        long offset=System.currentTimeMillis()-start;
        if(offset>1702444587417l){
            System.out.println(offset+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Every id used by the getters above is searched within the layout this resource
        // describes.
        return R.layout.yg_sdk_native_ad_style_3;
    }


}
