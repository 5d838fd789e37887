/*
 * Lazily creates one shared AdSource with double-checked locking. The volatile field lets readers
 * skip the lock once it is set, and the repeated null check inside the AdSource.class lock ensures
 * only the first thread to enter calls initInstance. The class configured in AppConfigModule is
 * created reflectively, and BaseEventLogger is used when none is configured or creation throws.
 */
package unnamed;

public class AdServiceHolder {

    private static volatile AdSource instance = null;

    public static AdSource getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdSource.class) {
                if (instance == null) {
                    initInstance();
                }
            }
        }

        AdSource result = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 初始化实例
     */
    private static void initInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AppConfigModule manager = ModuleRegistry.getModule(AppConfigModule.class);
        // Either a missing config or a null class selects BaseEventLogger without trying
        // reflection.
        if (manager.isConfigMissing() || manager.getConfigClass() == null) {
            instance = new BaseEventLogger();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1702444587734L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Class<? extends AdSource> clz = manager.getConfigClass();
        try {
            // Class.newInstance needs an accessible no-argument constructor; any failure lands in
            // the catch below.
            instance = clz.newInstance();
        } catch (Exception e) {
            // fall back to the default implementation
            instance = new BaseEventLogger();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1702444587734L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
