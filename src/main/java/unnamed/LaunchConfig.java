/*
 * Plain public fields with Java's defaults (null references, zero price, false flag) until the
 * caller fills them in.
 */
package unnamed;

/**
 * The app's launch settings (AppInitializer2.startApp keeps them and hands them to the ad provider,
 * with the home page as activityClass; AdSdkConfigFactory.buildConfig builds the ad SDK config from them).
 */
public class LaunchConfig {

    public String logTag;
    public int bidPrice;
    public boolean videoFlag;
    public ViewState viewState;
    public Class<?> activityClass;
}
