package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager2 extends AdLoaderNode implements Observer {
    public static final int INVALID_VALUE = -1;


    public static final int STATUS_OK = 1;
    private static final int DEFAULT_LOAD_LIMIT = 25;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Handler resultHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {


            long startTime = System.currentTimeMillis();
            if (msg.what == 1) {
                AdLoader adLoader = (AdLoader) msg.obj;
                AdLoadManager2.getLoaderStates(AdLoadManager2.this).put(adLoader, true);
                AppLogger.logInfo(AdLoadManager2.this.logTag, new StringBuilder().append(AdLoadManager2.this.logPrefix).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).append(adLoader.getAdSource().getSourceType()).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).append(adLoader.getPositionId()).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString(), AdLoadManager2.this.enabled);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587211L) {
                System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
            }


        }
    };
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    public boolean autoRefresh;
    public boolean isEnabled;
    public boolean fallbackEnabled;
    public boolean isFilled;
    public boolean isLoading;
    public AdLoader currentLoader;
    public boolean isLoadLocked;
    public AdChainLoader currentRequest;
    public AdLoaderNode fallback;
    private double floorPrice;
    private boolean isCancelled;
    private boolean isStarted;
    private boolean isLoaderDisabled;
    private AdLoader activeLoader;
    private AdLoader pendingLoader;
    private AdLoadListener loaderManager;

    public AdLoadManager2(RequestConfig requestConfig) {
        super(requestConfig);
        isStarted = false;
        floorPrice = -1;
        isFilled = false;

    }

    // Walks the loader chain (skipping the given loader) and picks the loader with the highest price
    private AdLoader findBestLoader(AdLoader excluded) {

        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = null;
        AdLoader current = this.headLoader;
        if (current == null) {

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587213L) {
                System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
            }

            return null;
        }
        while (true) {
            if (current == null) {
                current = bestLoader;
                break;
            }
            if (current != excluded) {
                if (current.isBidding() && current.isRequested()) {
                    if (bestLoader == null && current.price != null) {
                        break;
                    }
                    Double price = current.price;
                    if (price != null && price > bestLoader.price) {
                        break;
                    }
                }
                if (current.loadFinished && current.loadSucceeded) {
                    if (bestLoader != null || current.price == null) {
                        Double price = current.price;
                        if (price != null && price > bestLoader.price) {
                            bestLoader = current;
                        }
                    } else {
                        bestLoader = current;
                    }
                }
            }
            current = current.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587213L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
        }

        return current;
    }


    // True only when every loader in the chain has finished without success
    private boolean canLoadNext() {

        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.headLoader;
        while (adLoader != null) {
            if (adLoader.isBidding() && adLoader.isRequested() && adLoader.isLoading()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1702444587213L) {
                    System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
                }

                return false;
            }
            if (adLoader.loadFinished) {
                if (adLoader.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1702444587213L) {
                        System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
                    }

                    return false;
                }
                adLoader = adLoader.getNextLoader();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1702444587213L) {
                System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
            }

            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587213L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
        }

        return true;
    }


    private void beginDisplay() {

        long startTime = System.currentTimeMillis();
        this.isLoadLocked = true;
        AppLogger.logInfo(this.logTag, new StringBuilder().append(this.logPrefix).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString(), this.enabled);
        prepareLoader(this.activeLoader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1702444587214L) {
            System.out.println(new StringBuilder().append(elapsed).append(StringDecoder.formatTag(new byte[]{}, new byte[]{})).toString());
        }


    }

}
