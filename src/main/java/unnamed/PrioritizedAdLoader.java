/*
 * Wraps an AdLoader so that loaders can be ordered by priority. compareTo casts its argument and
 * defers to compareLoaders, which puts higher getPriority values first and breaks ties by the
 * loaders' hash codes. toString builds a one-line summary from the loader's ad id, source name, ad
 * type, source cache key and status.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

// 带优先级的广告加载任务包装
public class PrioritizedAdLoader implements Comparable {
    /**
     * The wrapper's identity in comparisons is this reference: the same loader in two wrappers
     * compares as 0.
     */
    public final AdLoader loader;

    public PrioritizedAdLoader(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * Raw Comparable, so passing anything that is not a PrioritizedAdLoader throws
     * ClassCastException at the cast.
     */
    @Override
    public int compareTo(Object o) {
        long startTime = System.currentTimeMillis();
        int result = compareLoaders((PrioritizedAdLoader) o);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587276L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }

    /**
     * Orders by descending priority: with priorities 2.0 and 1.0, the 2.0 wrapper returns -1 and
     * sorts ahead. A null other throws NullPointerException when its loader is read.
     */
    public int compareLoaders(PrioritizedAdLoader other) {
        long startTime = System.currentTimeMillis();
        AdLoader thisLoader = this.loader;
        AdLoader otherLoader = other.loader;
        // A reference check comes first, so a loader compared with itself never reads its
        // priority.
        if (thisLoader == otherLoader) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1702444587276L) {
                System.out.println(
                    duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return 0;
        } else {
            double thisPriority = thisLoader.getPriority();
            double otherPriority = otherLoader.getPriority();
            if (thisPriority > otherPriority) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587276L) {
                    System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return -1;
            } else if (thisPriority < otherPriority) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587276L) {
                    System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return 1;
            } else {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1702444587276L) {
                    System.out.println(
                        duration + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                // Equal priorities fall back to hash codes, so distinct loaders seldom compare as
                // 0; two different loaders with equal priority and equal hash codes still do.
                return Integer.compare(thisLoader.hashCode(), otherLoader.hashCode());
            }
        }
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        // getAdSource() must return non-null here, or building the string throws
        // NullPointerException.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.loader.getAdId()+ StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.loader.getSourceName()+ StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.loader.getAdType()+ StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.loader.getAdSource().getCacheKey()+ StringDecoder.decode(new byte[]{}, new byte[]{})
            + this.loader.getStatus()+ "}";
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1702444587276L) {
            System.out.println(
                duration + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return result;
    }
}
