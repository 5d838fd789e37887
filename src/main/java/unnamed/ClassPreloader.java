/*
 * Registers five class pairs with ModuleRegistry at one call site. Each second class is stored
 * under the canonical name of the first class, so lookups by that name find the paired class.
 */
package unnamed;

public class ClassPreloader {
    private static void warmPair(Class<?> a, Class<?> b) {
        long startTime = System.currentTimeMillis();
        // Reading both canonical names loads and initializes nothing more than the Class objects
        // already passed in.
        String n = a.getCanonicalName();
        b.getCanonicalName();
        // The key is the first class's canonical name and the value is the second Class object
        // itself, not its name.
        ModuleRegistry.register(n, b);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587386L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static void warmUpAll() {
        long startTime = System.currentTimeMillis();

        warmPair(AppConfigModule.class, SdkInfoProvider.class);
        warmPair(AppLifecycle.class, AppModule.class);
        warmPair(ConfigApi.class, TimedConfigService.class);
        warmPair(UserService.class, LoginServiceImpl.class);
        warmPair(AdService.class, AdServiceImpl.class);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1702444587386L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
