/*
 * Schedules a tip screen to open half a second after showTip is called, and withdraws it on
 * cancelTip. showTip cancels any pending tip, stores the text, and posts a message to a
 * main-looper handler with a 500 ms delay. When the message fires, the handler starts
 * PermissionTipActivity in a new task and passes it the stored text as an extra. cancelTip removes
 * any queued show message and posts a sticky DismissEvent on the default EventBus, which stays
 * available to subscribers that register afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipController {
    
    /**
     * Message code shared by showTip, cancelTip and TipHandler; removeMessages filters on it, so
     * only show messages are dropped.
     */
    private final int SHOW_TIP_WHAT = 1;

    private Handler handler;

    /**
     * Read when the delayed message fires, not when showTip runs, so the activity gets the text
     * stored most recently.
     */
    private String tipText;

    public PermissionTipController() {

        // Bound to the main looper, so the delayed show and the activity start run on the main
        // thread whichever thread built the controller.
        this.handler = new TipHandler(Looper.getMainLooper());
    }

    /**
     * Static accessor the inner handler uses to read the latest tip text.
     */
    public static String getTipText(PermissionTipController controller) {
        long start = System.currentTimeMillis();
        String text = controller.tipText;
        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587434L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    public void showTip(String tipText) {
        long start = System.currentTimeMillis();

        // Cancelling first keeps at most one show message queued: showTip("a"), then showTip("b")
        // 200 ms later, leaves one message that fires 500 ms after the second call with "b".
        cancelTip();

        this.tipText = tipText;
        Message msg = handler.obtainMessage(SHOW_TIP_WHAT);
        handler.sendMessageDelayed(msg, 500);

        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587433L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelTip() {
        long start = System.currentTimeMillis();

        // Only a tip still waiting out its delay is removed here; an activity already started is
        // reached through the event below.
        handler.removeMessages(SHOW_TIP_WHAT);

        EventBus.getDefault().postSticky(new PermissionTipActivity.DismissEvent());

        long end = System.currentTimeMillis();
        long timeCost = end -start;
        if (timeCost > 1702444587434L){
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inner, not static, so it can read the enclosing controller's tipText.
     */
    public class TipHandler extends Handler {

        public TipHandler(Looper looper) {
            super(looper);
        }

       @Override
       public void handleMessage(Message msg) {
           long start = System.currentTimeMillis();
           // Messages with any other what value are ignored.
           if (msg.what == SHOW_TIP_WHAT) {
               Context context = AppBootstrap.getApplication();

               Intent intent = new Intent();
               // The context is the Application, not an Activity, and Android requires
               // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.setClass(context, PermissionTipActivity.class);
               intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), PermissionTipController.getTipText(PermissionTipController.this));

               context.startActivity(intent);
           }
           long end = System.currentTimeMillis();
           long timeCost = end -start;
           if (timeCost > 1702444587433L){
               System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
           }
       }
   }
}
