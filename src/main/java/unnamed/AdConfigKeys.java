/*
 * Holds application-wide constants for the ad code. Nine strings come from StringDecoder.decode,
 * and the rest are copied from the configuration that
 * ApplicationProvider.getInstance().getConfig() returns. None of the initializers is a
 * compile-time constant, so all of them run once, in textual order, when the class is first
 * initialized, and the values stay fixed after that. The ApplicationProvider instance and its
 * configuration must be ready before any code first touches AdConfigKeys.
 */
package unnamed;

/**
 * Each field keeps the value its getter returned during class initialization, so later changes to
 * the configuration are not seen here. If any initializer throws, initialization fails with
 * ExceptionInInitializerError and later accesses get NoClassDefFoundError, so one failing getter
 * makes every field of this class unusable.
 */
public class AdConfigKeys {
    /**
     * These nine values depend only on the arrays passed to StringDecoder.decode, not on the
     * configuration. Reading one still initializes the whole class, and that calls
     * ApplicationProvider.
     */
    public static final String configKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyF = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configKeyI = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int sdkVersionCode = ApplicationProvider.getInstance().getConfig().getSdkVersionCode();
    public static final String sdkVersionName = ApplicationProvider.getInstance().getConfig().getSdkVersionName();
    /**
     * The cache keys are plain copies of what the configuration getters return, with no checking
     * here; a null from a getter is stored as null.
     */
    public static final String cacheKeyA = ApplicationProvider.getInstance().getConfig().getCacheKeyA();
    public static final String cacheKeyB = ApplicationProvider.getInstance().getConfig().getCacheKeyB();
    public static final String cacheKeyC = ApplicationProvider.getInstance().getConfig().getCacheKeyC();
    public static final String cacheKeyD = ApplicationProvider.getInstance().getConfig().getCacheKeyD();
    public static final String cacheKeyE = ApplicationProvider.getInstance().getConfig().getCacheKeyE();
    public static final String cacheKeyF = ApplicationProvider.getInstance().getConfig().getCacheKeyF();
    public static final String cacheKeyG = ApplicationProvider.getInstance().getConfig().getCacheKeyG();
    public static final String cacheKeyH = ApplicationProvider.getInstance().getConfig().getCacheKeyH();
    public static final String cacheKeyI = ApplicationProvider.getInstance().getConfig().getCacheKeyI();
    public static final String cacheKeyJ = ApplicationProvider.getInstance().getConfig().getCacheKeyJ();
    /**
     * loggerTag and logPrefix are captured like the other strings, so code that logs with them
     * uses the values present at class initialization.
     */
    public static final String loggerTag = ApplicationProvider.getInstance().getConfig().getLoggerTag();
    public static final String logPrefix= ApplicationProvider.getInstance().getConfig().getLogPrefix();
    public static final String cacheKeyK = ApplicationProvider.getInstance().getConfig().getCacheKeyK();
    public static final String cacheKeyL = ApplicationProvider.getInstance().getConfig().getCacheKeyL();
    public static final String cacheKeyM = ApplicationProvider.getInstance().getConfig().getCacheKeyM();
    public static final String cacheKeyN = ApplicationProvider.getInstance().getConfig().getCacheKeyN();
    public static final String cacheKeyO = ApplicationProvider.getInstance().getConfig().getCacheKeyO();
    public static final String cacheKeyP = ApplicationProvider.getInstance().getConfig().getCacheKeyP();
    public static final String cacheKeyQ = ApplicationProvider.getInstance().getConfig().getCacheKeyQ();
    public static final String cacheKeyR = ApplicationProvider.getInstance().getConfig().getCacheKeyR();
    public static final String cacheKeyS = ApplicationProvider.getInstance().getConfig().getCacheKeyS();
    public static final String cacheKeyT = ApplicationProvider.getInstance().getConfig().getCacheKeyT();
    public static final String cacheKeyU = ApplicationProvider.getInstance().getConfig().getCacheKeyU();
    public static final String cacheKeyV = ApplicationProvider.getInstance().getConfig().getCacheKeyV();
    /**
     * timeoutMillis is a long, while Defaults.timeoutMs is an int from a different getter; this
     * class does not relate the two.
     */
    public static final long timeoutMillis = ApplicationProvider.getInstance().getConfig().getTimeoutMillis();
    public static final String cacheKeyW = ApplicationProvider.getInstance().getConfig().getCacheKeyW();
    public static final String cacheKeyX = ApplicationProvider.getInstance().getConfig().getCacheKeyX();
    public static final String cacheKeyY = ApplicationProvider.getInstance().getConfig().getCacheKeyY();
    public static final String cacheKeyZ = ApplicationProvider.getInstance().getConfig().getCacheKeyZ();
    public static final String cacheKeyAa = ApplicationProvider.getInstance().getConfig().getCacheKeyAa();
    public static final String cacheKeyAb = ApplicationProvider.getInstance().getConfig().getCacheKeyAb();
    public static final String cacheKeyAc = ApplicationProvider.getInstance().getConfig().getCacheKeyAc();
    /**
     * retryCount and maxRetries come from separate getters; nothing here checks that one fits
     * within the other.
     */
    public static final int retryCount = ApplicationProvider.getInstance().getConfig().getRetryCount();
    public static final String cacheKeyAd = ApplicationProvider.getInstance().getConfig().getCacheKeyAd();
    public static final String cacheKeyAe = ApplicationProvider.getInstance().getConfig().getCacheKeyAe();
    public static final String cacheKeyAf = ApplicationProvider.getInstance().getConfig().getCacheKeyAf();
    public static final String cacheKeyAg = ApplicationProvider.getInstance().getConfig().getCacheKeyAg();
    public static final String cacheKeyAh = ApplicationProvider.getInstance().getConfig().getCacheKeyAh();
    public static final String cacheKeyAi = ApplicationProvider.getInstance().getConfig().getCacheKeyAi();
    public static final String cacheKeyAj = ApplicationProvider.getInstance().getConfig().getCacheKeyAj();
    public static final String cacheKeyAk = ApplicationProvider.getInstance().getConfig().getCacheKeyAk();
    public static final String cacheKeyAl = ApplicationProvider.getInstance().getConfig().getCacheKeyAl();
    public static final String cacheKeyAm = ApplicationProvider.getInstance().getConfig().getCacheKeyAm();
    public static final String cacheKeyAn = ApplicationProvider.getInstance().getConfig().getCacheKeyAn();
    public static final String cacheKeyAo = ApplicationProvider.getInstance().getConfig().getCacheKeyAo();
    public static final String cacheKeyAp = ApplicationProvider.getInstance().getConfig().getCacheKeyAp();
    public static final String cacheKeyAq = ApplicationProvider.getInstance().getConfig().getCacheKeyAq();
    public static final String cacheKeyAr = ApplicationProvider.getInstance().getConfig().getCacheKeyAr();
    public static final String cacheKeyAs = ApplicationProvider.getInstance().getConfig().getCacheKeyAs();
    public static final String cacheKeyAt = ApplicationProvider.getInstance().getConfig().getCacheKeyAt();
    public static final String cacheKeyAu = ApplicationProvider.getInstance().getConfig().getCacheKeyAu();
    public static final String cacheKeyAv = ApplicationProvider.getInstance().getConfig().getCacheKeyAv();
    public static final String cacheKeyAw = ApplicationProvider.getInstance().getConfig().getCacheKeyAw();
    public static final String cacheKeyAx = ApplicationProvider.getInstance().getConfig().getCacheKeyAx();
    public static final String cacheKeyAy = ApplicationProvider.getInstance().getConfig().getCacheKeyAy();
    public static final String cacheKeyAz = ApplicationProvider.getInstance().getConfig().getCacheKeyAz();
    public static final int maxRetries = ApplicationProvider.getInstance().getConfig().getMaxRetries();
    public static final String cacheKeyBa = ApplicationProvider.getInstance().getConfig().getCacheKeyBa();

    /**
     * Defaults has its own static initialization, triggered on first access to one of its fields.
     * Reading AdConfigKeys therefore does not call getSdkKey or getTimeoutMs, and reading Defaults
     * does not run the outer initializers.
     */
    public static class Defaults {
        /**
         * sdkKey is read from the configuration at that moment and then fixed for the life of the
         * class.
         */
        public static final String sdkKey = ApplicationProvider.getInstance().getConfig().getSdkKey();
        public static final int timeoutMs = ApplicationProvider.getInstance().getConfig().getTimeoutMs();
    }

}
