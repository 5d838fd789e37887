package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadManager2 extends AdLoadManager implements Observer {

    @Override
    public void update(Observable observable, Object o) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!(o instanceof LoadEvent)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587214L) {
                System.out.println(elapsed
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LoadEvent event = (LoadEvent) o;
        String type = event.type;
        // Dispatch on the event type
        if (StringCipher.decode(new byte[]{},
                new byte[]{}).equals(type)) {
            AdLog.debug(logTag,
                    logPrefix + StringCipher.decode(new byte[]{},
                    new byte[]{}));
            if (isPreload) {
                startNextLoad();
            } else {
                startNextLoadFallback();
            }
            onRoundComplete();
        } else if (StringCipher.decode(new byte[]{},
                new byte[]{}).equals(type)) {
            onLoaderEvent(event.loader);
            afterLoaderEvent(event.loader);
        } else if (StringCipher.decode(new byte[]{}, new byte[]{})
                .equals(type)) {
            AdLog.debug(logTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}) + event.message);
            TaskRunner.runOnMain(() -> handleEventOnMain(event));
        } else if (StringCipher.decode(new byte[]{},
                new byte[]{}).equals(type)) {
            AdLog.debug(logTag,
                    logPrefix + StringCipher.decode(new byte[]{}, new byte[]{}));
            if (isPreload) {
                startNextLoad();
            } else {
                startNextLoadFallback();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587214L) {
            System.out.println(elapsed
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onLoaderReplaced(AdLoader current, AdLoader next);
}
