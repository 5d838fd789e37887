/*
 * Only type is final; the sender fills the node, loader, price and message after construction, so
 * a receiver may find them null or 0.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * An event a cached chain node (CachedAdLoaderNode) sends to the manager that observes it
 * (AdLoadManager2.update): its type, the node, the price it reached and a message.
 */
public class AdNodeEvent {

    public final String type;
    public CachedAdLoaderNode creative;
    public AdLoader loader;
    public double price;
    public String message;

    public AdNodeEvent(String type) {
        this.type = type;
    }
}
