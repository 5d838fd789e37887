/*
 * Keeps a process-wide registry from a string scheme to a module class, then turns those classes
 * into RegistryModule instances bound to the Application. Callers register first, call
 * initModules, and only then can getModule return anything; both maps are static and shared.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块管理类
 */
public class ModuleRegistry {

    /**
     * 已注册的模块类
     */
    private static final Map<String, Class<?>> classMap = new HashMap<>();

    /**
     * 已创建的模块实例
     */
    private static final Map<String, RegistryModule> instanceMap = new HashMap<>();

    /**
     * 注册一个模块类
     *
     * @param scheme 模块键名
     * @param clazz  模块实现类
     */
    public static void register(String scheme, Class<?> clazz) {
        // The elapsed time is printed only above the fixed threshold and never changes what is
        // stored.
        long startTime = System.currentTimeMillis();
        // A repeated scheme overwrites the earlier class; nothing is instantiated until
        // initModules.
        classMap.put(scheme, clazz);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1702444587659L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建并初始化已注册的模块（仅执行一次）
     */
    public static void initModules(Application context) {
        long startTime = System.currentTimeMillis();
        // A non-empty instance map is the only guard, so if no module was created earlier (no
        // classes, or every creation failed) a later call tries again.
        if (!instanceMap.isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1702444587659L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // HashMap iteration has no fixed order, so modules cannot rely on being created in
        // registration order.
        for (Map.Entry<String, Class<?>> stringClassEntry : classMap.entrySet()) {
            String scheme = stringClassEntry.getKey();
            Class<?> moduleClass = stringClassEntry.getValue();
            RegistryModule module = null;
            try {
                // newInstance needs an accessible no-argument constructor; any failure, including
                // a class that is not a RegistryModule, is logged and that scheme is skipped.
                module = (RegistryModule) moduleClass.newInstance();
            } catch (Exception e) {
                AppLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + moduleClass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (module != null) {
                module.setApplication(context);
                instanceMap.put(scheme, module);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1702444587659L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取 module 实例
     *
     * @param clazz 模块类型
     * @param <T>   继承 RegistryModule 的类型
     * @return 模块
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends RegistryModule> T getModule(Class<T> clazz) {
        long startTime = System.currentTimeMillis();
        // The key is the class's canonical name, so a module is found only if it was registered
        // under exactly that scheme; otherwise, or before initModules, this returns null.
        Object ret = instanceMap.get(clazz.getCanonicalName());
        T module = null;
        if (ret != null) {
            module = (T) ret;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1702444587659L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return module;
    }


}
