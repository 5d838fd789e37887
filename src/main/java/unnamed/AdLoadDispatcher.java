/*
 * Runs the loading of a list of ad loaders in priority windows and decides when a bidding loader
 * has won. Each AdItem pairs a loader with a config priority and a started flag. Work moves
 * through a main-looper handler. enqueueLoader posts an enqueue message, which turns into a start
 * message unless stopped is set. startLoad lets one runLoad pass run at a time and records later
 * requests in retryPending. loadInRange hands loaders to their adapters and schedules a timeout
 * for each; when a timeout fires, the loader is cancelled and re-enqueued, and tryLoadNext looks
 * for a winner, which sets stopped and prunes unfilled loaders from loadConfig's chain.
 */
package unnamed;

import unnamed.AdPipeline.AdItem;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadDispatcher implements AdLoadCallback {
    private static final int DEFAULT_LIMIT = 2;
    private static final int NO_INDEX = -1;
    private static final int MODE_SINGLE = 1;
    /**
     * Same values as the literal what codes that the handler switches on and the senders use: 2
     * for an enqueued key, 3 for a start request, 4 for a loader timeout.
     */
    private static final int MSG_LOAD = 2;
    private static final int MSG_START = 3;
    private static final int MSG_TIMEOUT = 4;
    /**
     * Holds the caller's list as is, and order matters. Scans take the first match,
     * isHigherPriority ranks equal priorities by position, and getPriorityRange uses the last
     * entry's priority as an upper bound. destroy sets it to null.
     */
    public List<AdItem> loaders;
    /**
     * Bound to the main looper, so every enqueue, start and timeout message is handled on the main
     * thread. reset and destroy drop all pending messages, timeouts included.
     */
    public final Handler handler;
    /**
     * Ad keys already passed through enqueueLoader. While a key is in here, later enqueueLoader
     * calls for it do nothing, until reset or destroy clears the set.
     */
    public final Set<String> loadedIds;
    /**
     * Set by startLoad when a pass is already running. A pass that completes consumes it and posts
     * one more start message, so several overlapping requests collapse into a single follow-up
     * pass.
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    /**
     * Becomes true when tryLoadNext picks a winner or when markStopped is called, and nothing in
     * this class sets it back. From then on start messages are ignored, enqueue messages go to
     * retryPendingLoad, and runLoad exits early.
     */
    private final AtomicBoolean stopped;
    /**
     * Ensures that at most one runLoad is in flight. startLoad flips it from false to true, and
     * each exit path of runLoad flips it back.
     */
    private final AtomicBoolean loading;
    private final AdapterResolver channelFactory;
    /**
     * Supplies bidTimeout, the head of the loader chain that tryLoadNext prunes, the slot whose
     * config is saved on each start, and the refill and onLoaded hooks.
     */
    private final CachedAdLoaderNode loadConfig;
    private String debugTag;
    /**
     * Set by setPlacementId; it appears only in the winner log of tryLoadNext.
     */
    private String placementId;
    private String groupId;
    private String logTag;

    public AdLoadDispatcher(CachedAdLoaderNode loadConfig) {
        this.loadConfig = loadConfig;
        this.loading = new AtomicBoolean(false);
        this.stopped = new AtomicBoolean(false);
        this.loadedIds = new HashSet<>();
        // For code 2, obj is the ad key, and arg1 equal to 2 marks arg2 as the loader's priority.
        // For code 3, obj is an optional key and arg1 a limit. For code 4, obj is the loader whose
        // timeout fired.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long t0 = System.currentTimeMillis();
                // The priority is passed on only when the sender marked it, which is the
                // isSingleFlow case of enqueueLoader; otherwise -1 is passed. Example:
                // enqueueLoader for a loader with priority 5 and true gives arg1 2 and arg2 5, so
                // the start message carries 5. With false it carries -1.
                if (msg.what == 2) {
                    boolean isKnownPriority = msg.arg1 == 2;
                    int priority = isKnownPriority ? msg.arg2 : -1;
                    String adKey = (String) msg.obj;
                    // After a winner is chosen no new pass starts for this key. retryPendingLoad
                    // lets loadConfig refill instead.
                    if (AdLoadDispatcher.getStoppedFlag(AdLoadDispatcher.this).get()) {
                        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String logMsg = prefix + adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + (isKnownPriority ? StringDecoder.decode(new byte[]{-56, -112, -99, -46, -80, -68, -47, -66, -89, -44, -72, -78}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -112, -99, -46, -80, -68, -46, -110, -122, -39, -122, -120}, new byte[]{}));
                        AppLogger.info(AdLoadDispatcher.getDebugTag(AdLoadDispatcher.this), AdLoadDispatcher.getGroupId(AdLoadDispatcher.this) + logMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoadDispatcher.this.retryPendingLoad();
                        long t1 = System.currentTimeMillis() - t0;
                        if (t1 > 1702444587258L) {
                            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    // Sent as a separate start message on the same handler rather than by calling
                    // startLoad here, so the stopped check at code 3 runs again when that message
                    // is handled.
                    obtainMessage(3, priority, 0, adKey).sendToTarget();
                } else if (msg.what == 3) {
                    String keyToStart = msg.obj == null ? null : (String) msg.obj;
                    int priorityLimit = msg.arg1;
                    // Checked again because a winner may have been found between posting and
                    // handling this start message.
                    if (!AdLoadDispatcher.this.stopped.get()) {
                        AdLoadDispatcher.this.startLoad(keyToStart, priorityLimit);
                    }
                } else if (msg.what == 4) {
                    AdLoader timeoutLoader = (AdLoader) msg.obj;
                    AdLoadDispatcher.onLoaderReady(AdLoadDispatcher.this, timeoutLoader);
                }

                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1702444587258L) {
                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        };
        this.channelFactory = new AdapterResolver();
    }

    /**
     * This accessor, getDebugTag, getGroupId and onLoaderReady let the anonymous handler subclass
     * reach this instance's private state and methods.
     */
    public static AtomicBoolean getStoppedFlag(AdLoadDispatcher host) {
        long t0 = System.currentTimeMillis();
        AtomicBoolean res = host.stopped;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    /**
     * Returns logTag, the tag argument of setTags, not debugTag. The handler uses it as the tag
     * for its stopped log.
     */
    public static String getDebugTag(AdLoadDispatcher host) {
        long t0 = System.currentTimeMillis();
        String res = host.logTag;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    public static void onLoaderReady(AdLoadDispatcher host, AdLoader loader) {
        long t0 = System.currentTimeMillis();
        host.handleLoaded(loader);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Runs when the delayed timeout message for a loader fires.
    private void handleLoaded(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        // Order matters. cancelLoad comes first. enqueueLoader then records the key and posts an
        // enqueue message with arg1 1, so no priority is passed on. tryLoadNext runs synchronously
        // before loadConfig.onLoaded, so onLoaded already sees stopped and the pruned chain if
        // this timeout settled the winner.
        AppLogger.warn(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.cancelLoad();
        this.enqueueLoader(loader, false);
        this.tryLoadNext(loader);
        AppLogger.debugChunked(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loadConfig.onLoaded(loader);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getGroupId(AdLoadDispatcher host) {
        long t0 = System.currentTimeMillis();
        String res = host.groupId;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    /**
     * Picks the inclusive priority window for the next pass. If a ready bidder sits at priority P
     * greater than 0, the window runs from the first startable item's priority to P. Otherwise it
     * starts at that item's priority and widens by an offset, capped at the last item's priority.
     * Returns null when findLoaderByPriority finds nothing to start.
     */
    @WorkerThread
    public int[] getPriorityRange() {
        long t0 = System.currentTimeMillis();
        int[] range = new int[2];
        // This is a priority value taken from the config, not a list index, and it is -1 when no
        // bidder is ready.
        int maxBiddingPriority = this.findReadyIndex();
        AdItem startItem = this.findLoaderByPriority(maxBiddingPriority);
        if (startItem == null) {
            if (AppLogger.isEnabled()) {
                int priorityValue;
                // With no ready bidder, the log text takes the last item's priority, which reads
                // from a non-empty list.
                if (maxBiddingPriority == -1) {
                    List<AdItem> list = this.loaders;
                    priorityValue = list.get(list.size() - 1).config.getPriorityS();
                } else {
                    priorityValue = maxBiddingPriority;
                }

                String rangeText = maxBiddingPriority > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + priorityValue + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.warn(this.logTag, this.groupId + rangeText + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1702444587259L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            // A ready bidder at priority 0 produces 0 here and is treated like no ready bidder,
            // because the test is greater than zero.
            if (maxBiddingPriority > 0) {
                range[0] = startItem.config.getPriorityS();
                range[1] = maxBiddingPriority;
            } else {
                int minPriority = startItem.config.getPriorityS();
                AdConfigResult adConfig = AdCacheManager.getSourceShowCount();
                // If getSourceShowCount returns null, the offset falls back to 3.
                int actualOffset = adConfig != null ? adConfig.offset : 3;
                // Example: start priority 2 and offset 3 give 5. If the last item's priority is 4,
                // Math.min makes the window 2 to 4.
                int endPriority = minPriority + actualOffset;
                List<AdItem> list = this.loaders;
                endPriority = Math.min(list.get(list.size() - 1).config.getPriorityS(), endPriority);
                if (AppLogger.isEnabled()) {
                    AppLogger.debugChunked(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + startItem.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startItem.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + minPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + actualOffset + StringDecoder.decode(new byte[]{}, new byte[]{}) + minPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + endPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                range[0] = minPriority;
                range[1] = endPriority;
            }

            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1702444587259L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return range;
        }
    }

    /**
     * Returns the config priority of the first item in list order whose loader is bidding, has
     * bidReady set and is not expired, or -1 if there is none.
     */
    private int findReadyIndex() {
        long t0 = System.currentTimeMillis();
        for (AdItem item : this.loaders) {
            AdLoader loader = item.loader;
            if (loader.bidding && loader.bidReady && !loader.isExpired()) {
                AppLogger.debugChunked(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.config.getPriorityS() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                int res = item.config.getPriorityS();
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1702444587259L) {
                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return res;
            }
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return -1;
    }

    @Override
    public void setLoaders(List<AdItem> loaderList) {
        long t0 = System.currentTimeMillis();
        // Only the reference is stored, so later scans see any changes the caller makes to this
        // list.
        this.loaders = loaderList;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private Handler getHandler() {
        long t0 = System.currentTimeMillis();
        Handler res = this.handler;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    private boolean isLogEnabled() {
        long t0 = System.currentTimeMillis();
        boolean enabled = AppLogger.isEnabled();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    @Override
    public boolean tryLoadNext(AdLoader currentLoader) {
        long t0 = System.currentTimeMillis();
        // A null loader gives an empty name; the name only feeds log text.
        String currentName = currentLoader != null ? currentLoader.getAdKey() : "";
        if (this.isLogEnabled()) {
            AppLogger.debugChunked(this.debugTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A null or empty list and a stopped dispatcher both return true, the same result as
        // finding a winner, so the result alone cannot tell these cases apart.
        if (this.loaders != null && this.loaders.size() != 0) {
            if (this.stopped.get()) {
                if (this.isLogEnabled()) {
                    AppLogger.debugChunked(this.debugTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                t0 = System.currentTimeMillis() - t0;
                if (t0 > 1702444587259L) {
                    System.out.println(t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return true;
            } else {
                // A started bidder with bidReady set wins. A started bidder that is not ready is
                // passed over without blocking. A started non-bidding item or an unstarted item
                // sets waitingOnBidding, and after that only items of the same priority are still
                // examined. The first item with a different priority ends the scan with no winner.
                int lastEvaluatedPriority = 0;
                boolean waitingOnBidding = false;
                Iterator<AdItem> iterator = this.loaders.iterator();
                AdItem currentItem;
                int currentPriority;
                while (true) {
                    if (!iterator.hasNext()) {
                        currentItem = null;
                        break;
                    }

                    currentItem = iterator.next();
                    currentPriority = currentItem.config.getPriorityS();
                    if (waitingOnBidding) {
                        if (this.isLogEnabled()) {
                            AppLogger.debugChunked(this.debugTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEvaluatedPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        // Example with items at priority 1 (started bidder, not ready), priority 1
                        // (unstarted) and priority 2 (started bidder, ready). The unstarted item
                        // sets waiting at 1, the third item has priority 2, and the scan returns
                        // false. Without the unstarted item, the third item wins.
                        if (lastEvaluatedPriority != currentPriority) {
                            if (this.isLogEnabled()) {
                                AppLogger.debugChunked(this.debugTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastEvaluatedPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            currentItem = null;
                            break;
                        }
                    }

                    if (currentItem.started.get()) {
                        if (currentItem.loader.bidding) {
                            if (currentItem.loader.bidReady) {
                                if (this.isLogEnabled()) {
                                    String state = this.describeState(currentItem.loader);
                                    AppLogger.debugChunked(this.debugTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentItem.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                break;
                            }

                            if (this.isLogEnabled()) {
                                String state = this.describeState(currentItem.loader);
                                AppLogger.debugChunked(this.debugTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentItem.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
                            }
                        } else {
                            if (this.isLogEnabled()) {
                                AppLogger.debugChunked(this.debugTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentItem.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            waitingOnBidding = true;
                        }
                    } else {
                        if (this.isLogEnabled()) {
                            AppLogger.debugChunked(this.debugTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentItem.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPriority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        waitingOnBidding = true;
                    }

                    // Updated only for items that did not end the loop, so it always holds the
                    // priority of the last item passed over.
                    lastEvaluatedPriority = currentPriority;
                }

                if (currentItem != null) {
                    // Set before the chain is pruned, so enqueue and start messages handled from
                    // now on stand down.
                    this.stopped.set(true);
                    AppLogger.debugChunked(this.logTag, this.groupId + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentItem.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentItem.loader.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentItem.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    AdLoader nextTrace;
                    // nextTrace is read before removeFromChain, so the walk goes on even if
                    // removal changes trace's links. Every loader without filled set is removed,
                    // and filled ones stay.
                    for (AdLoader trace = this.loadConfig.headLoader; trace != null; trace = nextTrace) {
                        nextTrace = trace.getNextLoader();
                        if (!trace.filled) {
                            this.loadConfig.removeFromChain(trace, true);
                            if (this.isLogEnabled()) {
                                AppLogger.debugChunked(this.debugTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + trace.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + trace.priority + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                }

                boolean found = currentItem != null;
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1702444587259L) {
                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return found;
            }
        } else {
            if (this.isLogEnabled()) {
                AppLogger.debugChunked(this.debugTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            t0 = System.currentTimeMillis() - t0;
            if (t0 > 1702444587259L) {
                System.out.println(t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }
    }

    @Override
    public void markStopped() {
        long t0 = System.currentTimeMillis();
        // Later messages and passes treat this like a found winner, but the loader chain is not
        // pruned.
        this.stopped.set(true);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setTags(String tag, String group, String slot) {
        long t0 = System.currentTimeMillis();
        // tag becomes logTag and slot becomes debugTag. The progress logs in tryLoadNext and the
        // skip log in loadInRange use debugTag; the other logs use logTag.
        this.groupId = group;
        this.debugTag = slot;
        this.logTag = tag;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void cancelRequest(AdLoader loader, boolean dispatchNext) {
        long t0 = System.currentTimeMillis();
        // Removing the pending timeout first means handleLoaded will not run for this loader
        // later. Nothing is enqueued and loadConfig.onLoaded is not called here.
        this.cancelTimeout(loader);
        this.tryLoadNext(loader);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void destroy() {
        long t0 = System.currentTimeMillis();
        if (this.handler != null) {
            // Pending timeouts and start messages are dropped, so no callback reaches a list that
            // is about to become null.
            this.handler.removeCallbacksAndMessages(null);
        }

        this.loadedIds.clear();
        // After this, tryLoadNext and isAllExpired still handle a null list. getPriorityRange,
        // loadInRange, findLoaderByPriority and isHigherPriority iterate it directly and need
        // setLoaders first. The stopped, loading and retryPending flags keep their values.
        this.loaders = null;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onLoadFailed(AdLoader loader, int errorCode) {
        long t0 = System.currentTimeMillis();
        // Only logs. The loader's timeout message is not removed here, so handleLoaded still
        // cancels, enqueues and re-checks it once bidTimeout passes.
        boolean isBiddingLoader = loader.bidding;
        AppLogger.warnBanner(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the first item in list order that is unstarted, or started but not bidding; started
     * bidders are skipped. When highestBiddingPriority is greater than 0, the walk returns null at
     * the first started bidder whose priority exceeds it. Unstarted and non-bidding items are
     * checked first, so one above the limit is still returned.
     */
    public AdItem findLoaderByPriority(int highestBiddingPriority) {
        long t0 = System.currentTimeMillis();
        for (AdItem adItem : this.loaders) {
            if (!adItem.started.get()) {
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1702444587259L) {
                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return adItem;
            }

            if (!adItem.loader.bidding) {
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1702444587259L) {
                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return adItem;
            }

            // Example: limit 3 and items started bidder 1, started bidder 4 and unstarted 5 give
            // null, since the walk stops at 4. With limit -1 the walk goes on and returns the
            // priority-5 item.
            if (highestBiddingPriority > 0 && adItem.config.getPriorityS() > highestBiddingPriority) {
                AppLogger.info(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    public void startLoad(String pendingId, int maxAllowedPriority) {
        long t0 = System.currentTimeMillis();
        // Only one caller wins this compareAndSet and posts runLoad through ThreadUtils2. A caller
        // that loses only sets retryPending, and the running pass will post one more start when it
        // finishes.
        if (this.loading.compareAndSet(false, true)) {
            // Logging is skipped for a null or empty pendingId, as in the start requests from
            // retry and runLoad.
            if (AppLogger.isEnabled() && !TextUtils.isEmpty(pendingId)) {
                String limitText = maxAllowedPriority > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + maxAllowedPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.info(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingId + StringDecoder.decode(new byte[]{}, new byte[]{}) + limitText);
            }

            ThreadUtils2.post(() -> this.runLoad(pendingId, maxAllowedPriority));
        } else {
            if (AppLogger.isEnabled() && !TextUtils.isEmpty(pendingId)) {
                String traceMsg = maxAllowedPriority > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) + maxAllowedPriority + StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AppLogger.info(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingId + StringDecoder.decode(new byte[]{}, new byte[]{}) + traceMsg);
            }

            this.retryPending.set(true);
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Loads the current priority range off the main thread, then re-posts a start if one was requested meanwhile.
    private void runLoad(String pendingId, int maxAllowedPriority) {
        long t0 = System.currentTimeMillis();
        try {
            // Early returns release loading but leave retryPending as it is, so a request recorded
            // meanwhile stays set for the next pass that completes.
            if (this.stopped.get()) {
                if (AppLogger.isEnabled()) {
                    String stoppedMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (maxAllowedPriority > 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AppLogger.info(this.logTag, this.groupId + stoppedMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                this.loading.compareAndSet(true, false);
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1702444587259L) {
                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // The window comes from loader state alone; pendingId and maxAllowedPriority appear
            // only in log text.
            int[] range = this.getPriorityRange();
            if (range == null) {
                this.loading.compareAndSet(true, false);
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1702444587259L) {
                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            this.loadInRange(range[0], range[1]);
            AppLogger.info(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            // Releasing loading before rethrowing matters. If it stayed set, every later startLoad
            // would only set retryPending and no pass would run again.
            this.loading.compareAndSet(true, false);
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1702444587259L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            throw e;
        }

        // Loading is released before retryPending is checked. A startLoad racing with this point
        // either sets retryPending before the release, which the check below consumes, or starts
        // its own pass after it.
        this.loading.compareAndSet(true, false);
        if (this.retryPending.compareAndSet(true, false)) {
            if (this.stopped.get()) {
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1702444587259L) {
                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            AppLogger.info(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // arg1 -1 and a null key route the follow-up through the handler, which checks stopped
            // again on the main thread and then calls startLoad with no key and no limit.
            this.handler.obtainMessage(3, -1, 0, null).sendToTarget();
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void enqueueLoader(AdLoader target, boolean isSingleFlow) {
        long t0 = System.currentTimeMillis();
        // Keyed by the ad key, so a second enqueue of the same loader does nothing until reset or
        // destroy clears loadedIds.
        if (this.isLoaded(target)) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1702444587259L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // The key is recorded before the message is posted, so a repeat call made while the
            // message is pending is already filtered out.
            this.loadedIds.add(target.getAdKey());
            AdAdapter channel = this.getChannel(target);
            channel.remove(target, false);
            // arg1 2 marks isSingleFlow and tells the handler to carry arg2, the loader's
            // priority, into the start message; arg1 1 passes -1 instead.
            this.handler.obtainMessage(2, isSingleFlow ? 2 : 1, target.priority, target.getAdKey()).sendToTarget();
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1702444587259L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public boolean isHigherPriority(AdLoader current, AdLoader compare) {
        long t0 = System.currentTimeMillis();
        boolean higher;
        // Different priorities compare by number. Equal priorities compare by 1-based position in
        // loaders, and the later entry counts as higher. Example: items A then B with equal
        // priority give true for B against A, since 2 is greater than 1. A loader missing from the
        // list gets position 0.
        if (current.priority == compare.priority) {
            int curIdx = 0;
            int cmpIdx = 0;
            int i = 0;
            Iterator<AdItem> iterator = this.loaders.iterator();

            while (iterator.hasNext()) {
                AdItem item = iterator.next();
                ++i;
                // When current and compare are the same object, only curIdx is set, so the result
                // is true whenever that loader is in the list.
                if (item.loader == current) {
                    curIdx = i;
                } else if (item.loader == compare) {
                    cmpIdx = i;
                }

                if (curIdx > 0 && cmpIdx > 0) {
                    break;
                }
            }

            higher = curIdx > cmpIdx;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1702444587259L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return higher;
        } else {
            higher = current.priority > compare.priority;
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1702444587259L) {
                System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return higher;
        }
    }

    @Override
    public String describeState(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        String state = loader.isExpired() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
        // The label is built for logs only: an expired marker first, then for bidders bidReady,
        // else loadFinished, else a pending label, and for non-bidders filled or not.
        state = state + (loader.bidding ? (loader.bidReady ? StringDecoder.decode(new byte[]{}, new byte[]{}) : (loader.loadFinished ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))) : (loader.filled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return state;
    }

    @Override
    public boolean isStopped() {
        long t0 = System.currentTimeMillis();
        boolean res = this.stopped.get();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    public boolean isLoaded(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        // Loaders are matched by getAdKey, so two loaders with the same key count as one.
        boolean res = this.loadedIds.contains(loader.getAdKey());
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return res;
    }

    private void scheduleTimeout(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        Handler timeoutHandler = this.getHandler();
        // The message holds the loader itself as obj, which cancelTimeout depends on.
        // Handler.removeMessages with an object matches obj by identity, so only this loader's
        // timeout is dropped. The delay is loadConfig.bidTimeout in milliseconds.
        timeoutHandler.sendMessageDelayed(timeoutHandler.obtainMessage(4, loader), this.loadConfig.bidTimeout);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void cancelTimeout(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        this.getHandler().removeMessages(4, loader);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isAllExpired() {
        // A null or empty list returns true, as does a list whose items all have null or expired
        // loaders. The first non-null loader that has not expired returns false.
        if (this.loaders == null) {
            return true;
        }
        for (AdItem item : this.loaders) {
            if (item.loader != null && !item.loader.isExpired()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void retry() {
        long t0 = System.currentTimeMillis();
        // No key and no limit are passed, so startLoad logs nothing. If a pass is already running,
        // it only sets retryPending.
        this.startLoad(null, -1);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void load(AdLoader entry, boolean multiFlow) {
        long t0 = System.currentTimeMillis();
        // The second argument becomes enqueueLoader's isSingleFlow, so true makes the enqueue
        // message carry the loader's priority.
        this.enqueueLoader(entry, multiFlow);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void loadInRange(int startPriority, int endPriority) {
        long t0 = System.currentTimeMillis();
        // Bounds are inclusive, and every item in the list is checked, not only a leading run.
        // Started items are skipped and only logged. If the adapter refuses an item, it stays
        // unstarted, so findLoaderByPriority can return it in a later pass.
        for (AdItem adItem : this.loaders) {
            int priority = adItem.config.getPriorityS();
            if (priority >= startPriority && priority <= endPriority) {
                if (adItem.started.get()) {
                    if (AppLogger.isEnabled()) {
                        String state = this.describeState(adItem.loader);
                        AppLogger.debugChunked(this.debugTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.config.getPriorityS() + StringDecoder.decode(new byte[]{}, new byte[]{}) + state + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }

                AdAdapter channel = this.getChannel(adItem.loader);
                if (channel.tryAdd(adItem.loader)) {
                    // The item is marked started only after tryAdd succeeds. Scheduling the
                    // timeout afterwards means a timeout exists only for loaders an adapter
                    // accepted.
                    this.loadConfig.getAdSlot().saveConfig(this.loadConfig.slotId);
                    adItem.started.set(true);
                    this.scheduleTimeout(adItem.loader);
                    AppLogger.info(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.config.getPriorityS() + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                AppLogger.debugChunked(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.loader.getAdKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adItem.config.getPriorityS() + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdAdapter getChannel(AdLoader current) {
        long t0 = System.currentTimeMillis();
        // Nothing is cached here; the adapter is resolved on each call from enqueueLoader and
        // loadInRange.
        AdAdapter channel = this.channelFactory.resolveAdapter(current);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return channel;
    }

    public void retryPendingLoad() {
        long t0 = System.currentTimeMillis();
        // Reached from the enqueue message once stopped is set. loadConfig is asked to fill an
        // empty slot only when hasMoreAds says there are more ads.
        if (this.loadConfig.hasMoreAds()) {
            AppLogger.debugChunked(this.logTag, this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loadConfig.fillEmptySlot();
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setPlacementId(String id) {
        long t0 = System.currentTimeMillis();
        this.placementId = id;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void reset() {
        long t0 = System.currentTimeMillis();
        this.loadedIds.clear();
        // All pending messages are dropped, including the timeouts of started loaders. loaders,
        // the started flags on its items, and stopped, loading and retryPending keep their values.
        this.handler.removeCallbacksAndMessages(null);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1702444587259L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
