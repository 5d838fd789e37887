package unnamed;

/**
 * The launch config that AppInitializer2.startApp hands to the ad provider: the page the app opens after its start.
 */
public class AdRequest4 {
    public Class<?> activityClass;
}
