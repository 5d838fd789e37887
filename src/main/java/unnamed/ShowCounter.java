/*
 * Each counter is told of a shown loader or an app start and answers through AdResultCallback;
 * getPriority supplies the code its value is reported under.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A counter of shown ads (DailyCounter, AdCountTracker, AdLoadHandler, AdRevenueTracker, EcpmStatistics,
 * AdPriceFetcher): it hears each shown loader and hands the value it keeps to the callback, under its code.
 */
public interface ShowCounter {

    /** Counts the shown loader; the callback gets the new value when there is one. */
    void recordLoad(AdLoader adLoader, AdResultCallback callback);

    /** Counts the app's start; the callback gets the new value when there is one. */
    void refresh(AdResultCallback callback);

    /** The code the counter's value is reported under. */
    int getPriority();

    /**
     * Receives the counter's value as text.
     */
    interface AdResultCallback {
        void onResult(String value);
    }
}
