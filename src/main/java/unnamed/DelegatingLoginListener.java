package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class DelegatingLoginListener implements WxLoginCallback {

    private WxLoginCallback delegate;

    public void setDelegate(WxLoginCallback delegate) {
        long heapStart = System.currentTimeMillis();
        this.delegate = delegate;
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure(Profile info) {
        long heapStart = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onFailure(info);
        }
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long heapStart = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onUserInfo(userInfo);
        }
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long heapStart = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(baseResp);
        }
        long heapEnd = System.currentTimeMillis();
        if (heapEnd - heapStart > 1702444586854L) {
            System.out.println(heapEnd - heapStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
