/*
 * Android Dialog subclass that holds a single ResultListener, through which a String result can be
 * handed back to the caller.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {
  private ResultListener resultListener;

  public interface ResultListener {
    void onResult(String result);
  }


  public CustomDialog(Context context, String title) {
    super(context);
  }

  // 设置回调
  public void setResultListener(ResultListener resultListener) {
    long startTime = System.currentTimeMillis();

    this.resultListener = resultListener;

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1702444588154L) {
      System.out.println(elapsed
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
