package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainedAdLoader extends AdLoadManager2 {

    // Constructor to initialize the ChainedAdLoader with a request configuration.
    public ChainedAdLoader(RequestConfig config) {
        super(config);
        // Initialize the log prefix with the position id, path, and source name.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Takes loaderNew into this group and stores loaderOld under the slot key.
    @Override
    public void bindLoaders(AdLoader loaderNew, AdLoader loaderOld) {
        long startTime = System.currentTimeMillis();

        if (loaderOld != null) {
            // If the old AdLoader belongs to a group, it is removed from that group.
            if (loaderOld.getNode() != null) {
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loaderOld.getNode().removeLoader(loaderOld);
            }

            // If the old AdLoader is not a shadow loader, it is stored under the slot key.
            if (!loaderOld.isShown()) {
                putLoader(this.slotId, loaderOld);
            }
        }

        // If the new AdLoader is not a shadow loader, it becomes the active loader.
        if (!loaderNew.isShown()) {
            log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            removeLoader(loaderNew);
            putLoader(slotId, loaderNew);
            insertLoader(loaderNew);
        }

        long elapsedTime = System.currentTimeMillis() - startTime;

        if (elapsedTime > 1702444587240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Checks if the current AdLoader is ready to show an ad.
    @Override
    public boolean canShow() {

        long startTime = System.currentTimeMillis();

        // Get the current AdLoader.
        AdLoader loader = getCurrent();
        if (loader != null) {
            // The current AdLoader can be used as it is.
            if (!loader.isShown() && !loader.isExpired() && !loader.isBidding()
                    || !loader.isShowFailed() && !CachedAdEntry.isLoaderValid(loader)) {
                long elapsedTime = System.currentTimeMillis() - startTime;

                if (elapsedTime > 1702444587240L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            // Otherwise switch to another loader and check again.
            AdLoader shadowLoader = pollLoader(loader.isBidding());
            if (shadowLoader != null) {
                AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + shadowLoader.getDebugInfo(), enabled);
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(loader);
                insertLoader(shadowLoader);
                boolean canShow = canShow();
                
                long elapsedTime = System.currentTimeMillis() - startTime;

                if (elapsedTime > 1702444587240L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return canShow;
            }

            long elapsedTime = System.currentTimeMillis() - startTime;

            if (elapsedTime > 1702444587240L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The current AdLoader is not ready to show an ad.
            return false;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;

        if (elapsedTime > 1702444587240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    // Shows an ad from the current AdLoader.
    @Override
    public void showAd(Activity activity, int flags) {

        long startTime = System.currentTimeMillis();

        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);

        // Get the current AdLoader.
        AdLoader loader = getCurrent();
        if (loader == null) {
            // If there is no current AdLoader, try to get a new one.
            AdLoader[] loaders = LoaderSelector.selectLoaders(slot.getPositionId(), slot, null, true, false);
            if (loaders.length > 0) {
                loader = loaders[0];
            }

            // If there is a new AdLoader, insert it into the chain and set it as the active loader.
            if (loader != null) {
                fromCache = true;
                insertLoader(loader);
            } else {
                // If there is no new AdLoader, log a message.
                AppLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader shadowLoader = null;
        if (candidates.size() > 0) {
            // If there are pending loaders, get the first one.
            shadowLoader = candidates.get(0);
        }

        // If there is a current AdLoader, try to show an ad from it.
        if (loader != null) {
            loader.setOwner(this);
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            boolean deviceStatus = loader.isShowFailed();
            boolean cachedAdStatus = CachedAdEntry.isLoaderValid(loader);
            // If either check is true, the ad from this loader is not shown.
            if (deviceStatus || cachedAdStatus) {
                String errorMessage;
                if (deviceStatus) {
                    errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                AppLogger.logInfo(logTag, logPrefix + errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDebugInfo(), enabled);

                // If there is a shadow loader, log it; otherwise look for one.
                if (shadowLoader != null) {
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + shadowLoader.getDebugInfo(), enabled);
                } else {
                    removeLoader(loader);
                    shadowLoader = fetchLoader(loader.isBidding(), true);
                    if (shadowLoader == loader) {
                        shadowLoader = null;
                    }
                    if (shadowLoader != null) {
                        AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + shadowLoader.getDebugInfo(), enabled);
                    }
                }
                // If there is a shadow loader, remove the current loader from the chain and try to show
                // an ad from it.
                if (shadowLoader != null) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeFromChain(loader, false);
                    insertLoader(shadowLoader);
                    showAd(activity, flags);
                } else {
                    // If there is no shadow loader, mark the loader as failed and report the error.
                    AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
                    loader.setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                    sendEvent(new PageInfo(503, errorMessage));
                }

                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1702444587240L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDebugInfo());

            boolean priorityExceeded = AdCacheManager3.isAdReady(loader);

            AdLoader highestLoader;
            if (!sortByPrice) {
                // If the current AdLoader ranks below the shadow loader, the shadow loader replaces it.
                if (compareLoaders(loader, shadowLoader) < 0) {
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(shadowLoader);
                    insertLoader(shadowLoader);
                    loader = shadowLoader;
                }
                highestLoader = findLoader(loader, priorityExceeded);
                if (highestLoader != null) {
                    // Replace the current AdLoader with the one found.
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(loader);
                    insertLoader(highestLoader);
                    if (!loader.isShown()) {
                        putLoader(slotId, loader);
                        getAdSlot().saveConfig(slotId);
                    }

                    AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestLoader.getDebugInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDebugInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // If no other AdLoader was found and the cache check passes, report an error and return.
                    // Otherwise keep the current AdLoader.
                    if (AdCacheManager3.isCacheFresh(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        fromCache = false;
                        AdStatsReporter.reportEventWithCode(loader.getStatistics(), 1);
                        if (!loader.isShown()) {
                            putLoader(slotId, loader);
                            getAdSlot().saveConfig(slotId);
                        } else {
                            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }
                        if (eventQueue != null) {
                            eventQueue.onError(new PageInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }

                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1702444587240L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        highestLoader = loader;
                    }
                }
            } else {
                AdLoader[] finalLoaders = findAllLoaders(loader, priorityExceeded);
                highestLoader = finalLoaders[0];
                AdLoader errorLoader = finalLoaders[1];

                if (highestLoader != null) {
                    if (loader.isShown()) {
                        loader.destroy();
                    }
                    // Replace the current AdLoader with the one found.
                    log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    removeLoader(loader);
                    insertLoader(highestLoader);
                    if (!loader.isShown()) {
                        putLoader(slotId, loader);
                        getAdSlot().saveConfig(slotId);
                    }

                    if (AdCacheManager3.isCacheFresh(loader)) {
                        AdStatsReporter.reportEventWithCode(loader.getStatistics(), 1);
                    }

                    AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + highestLoader.getDebugInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getDebugInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // If no other AdLoader was found and the cache check passes, report an error and return.
                    // Otherwise keep the current AdLoader.
                    if (AdCacheManager3.isCacheFresh(loader)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        fromCache = false;
                        AdStatsReporter.reportEventWithCode(loader.getStatistics(), 1);
                        if (!loader.isShown()) {
                            putLoader(slotId, loader);
                            getAdSlot().saveConfig(slotId);
                        } else {
                            AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loader.destroy();
                        }
                        if (eventQueue != null) {
                            eventQueue.onError(new PageInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1702444587240L) {
                            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        AppLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        highestLoader = loader;
                    }
                }

                if (slot != null && !slot.isBelowBidLimit(null, highestLoader)) {
                    AdLoaderRunner.runWithFallback(highestLoader, loader, errorLoader);
                }
            }
            // If the request controller exists and does not intercept the chosen AdLoader, display the ad.
            if (slot != null && !slot.isBelowBidLimit(null, highestLoader)) {
                AdLoader deviceLoader = highestLoader.copyForShow(context, getAdSlot(), listener, adKey, eventQueue);
                // Pass the ChainedAdLoader instance to the copied AdLoader.
                deviceLoader.setOwner(this);
                deviceLoader.show(activity, flags);
            } else {
                reportEvent(highestLoader);
            }
        } else {
            // If there is no current AdLoader, log a message indicating that there is no valid AdLoader.
            AppLogger.logInfo(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
            // Set the load in progress flag to false.
            fromCache = false;
            int errorCode;
            String reason;
            if (getAdSlot().isEntryValid(adKey)) {
                errorCode = 509;
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                errorCode = 500;
                reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            sendEvent(new PageInfo(errorCode, reason));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;

        if (elapsedTime > 1702444587240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
