/*
 * A module on AppContextHolder that answers the AppLifecycle queries without reading the context:
 * getAdCount and getStartCount both give -1, and checkPermission answers a non-null callback with
 * an error. getCurrentCity reads the city from the user info held by the UserService module, and
 * setApplication hands the application to AppContextHolder. Every method times itself and prints
 * the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.talratra.guang.base.beans.UserInfo;

public class AppModule extends AppContextHolder implements AppLifecycle {

    @Override
    public int getAdCount(Context context) {
        long timeStamp = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - timeStamp;
        if (duration > 1702444587387L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // -1 for any context, so callers get no real count.
        return -1;
    }


    @Override
    public int getStartCount(Context context) {
        final long timeStamp = System.currentTimeMillis();

        long duration = System.currentTimeMillis() - timeStamp;
        if (duration > 1702444587387L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return -1;
    }

    /**
     * Only onError is reached, so no Boolean result is delivered; a null callback gets nothing.
     */
    public void checkPermission(Context context, BidCallback<Boolean> callback) {
        long timeStamp = System.currentTimeMillis();

        if (callback != null) {
            callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - timeStamp;
        if (duration > 1702444587387L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCurrentCity() {
        long timeStamp = System.currentTimeMillis();

        // The getModule result is used without a null check, so a UserService module must be
        // registered before this call; only a null user info is handled.
        UserInfo userInfo = ModuleRegistry.getModule(UserService.class).getUserInfo();
        if (userInfo != null) {
            String currentCity = userInfo.getCurrentCity();
            long duration = System.currentTimeMillis() - timeStamp;
            if (duration > 1702444587387L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentCity;
        }

        long duration = System.currentTimeMillis() - timeStamp;
        if (duration > 1702444587387L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Null means no user info was available, not an empty city.
        return null;
    }

    @Override
    public void setApplication(Application application) {
        final long timeStamp = System.currentTimeMillis();

        // The application is stored by AppContextHolder before the timing check, so it is set even
        // if printing follows.
        super.setApplication(application);
        long duration = System.currentTimeMillis() - timeStamp;
        if (duration > 1702444587387L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
