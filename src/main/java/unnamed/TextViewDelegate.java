/*
 * Listener adapter that hands its delegate to AdViewWrapper and keeps its own reference, so each
 * of the three overridden calls is forwarded unchanged to that same delegate. getTextView returns
 * whatever the delegate returns, including null. setProgress and onImageStyleChanged pass their
 * int argument straight through, and a delegate exception propagates to the caller.
 */
package unnamed;

import android.widget.TextView;

public class TextViewDelegate extends AdViewWrapper implements AdLoaderListener {
    public final AdLoaderListener delegate2; // 리스너를 저장할 변수

    public TextViewDelegate(AdLoaderListener delegate) {
        super(delegate);  // 부모 생성자 호출
        this.delegate2 = delegate;  // 리스너 저장
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        try {
            return delegate2.getTextView();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586731L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void setProgress(int percent) {
        long startTime = System.currentTimeMillis();
        try {
            delegate2.setProgress(percent);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444586735L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onImageStyleChanged(int seconds) {
        delegate2.onImageStyleChanged(seconds);
    }
}
