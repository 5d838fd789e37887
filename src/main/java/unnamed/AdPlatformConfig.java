/*
 * Public mutable fields only; the SDK and the loader factory are given as Class objects, not
 * instances, along with a numeric platform id and an app key.
 */
package unnamed;

/**
 * An ad platform as its startup Initializer registers it with AdPlatformManager:
 * its key, the SDK adapter (an AdRequestBase) and the factory of its loaders (an PlatformLoaderFactory).
 */
public class AdPlatformConfig {
    public String name;
    public Class<?> sdkClass;
    public Class<?> loaderFactoryClass;
    public int platformId;
    public String appKey;
}
