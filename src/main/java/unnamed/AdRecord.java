/*
 * Pairs a preloaded position's controller with its load key and log name; the position id and
 * readiness are read from the controller on each call.
 */
package unnamed;

/**
 * One preloaded ad position that AdPreLoader.reloadRecord loads again: its controller, the key its
 * load is tracked under and the position's name for the log.
 */
public class AdRecord {
    public final String loadKey;
    public final String positionName;
    private final AdRequestController loader;

    public AdRecord(AdRequestController loader, String loadKey, String positionName) {
        this.loader = loader;
        this.loadKey = loadKey;
        this.positionName = positionName;
    }

    public String getPositionId() {
        return loader.getPositionId();
    }

    public AdRequestController getLoader() {
        return loader;
    }

    /** No loaded ad is ready in the position. */
    public boolean isCacheEmpty() {
        // A position that is still loading also counts as empty.
        return !loader.isLoadedAndReady();
    }
}
