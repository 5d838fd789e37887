/*
 * Binds interfaces to implementation classes in ServiceLocator, keyed by each interface's
 * canonical name, so lookups by these interfaces resolve to the listed classes.
 */
package unnamed;

public class ClassPairRegistrar {
    
    private static void registerPair(final Class<?> interfaceClass, final Class<?> implClass) {
        long startTime = System.currentTimeMillis();
        String interfaceName = interfaceClass.getCanonicalName();
        implClass.getCanonicalName();
        // The implementation class is stored under the interface's canonical name as a String key,
        // not under the Class object.
        ServiceLocator.register(interfaceName, implClass);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void registerAll() {
        long startTime = System.currentTimeMillis();
        // Five fixed pairs, registered in this order; nothing here checks that an implementation
        // actually implements its interface.
        registerPair(AuthHandler.class, AlipayAuthHandler.class);
        registerPair(InnerBuyConfig.class, InnerBuyProxy.class);
        registerPair(SdkProvider.class, DelegatingSdkProvider.class);
        registerPair(DeviceSource.class, TimedSdkInitializer.class);
        registerPair(WxModule.class, WxApiManager.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444586849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
