/*
 * Keeps positions in a plain in-memory HashMap, so nothing survives a process restart. A url that
 * was never saved reads as 0, which means play from the start.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import xyz.doikki.videoplayer.player.ProgressManager;

/** Remembers, while the app runs, where each video url was left, so that a paused question resumes there. */
public class VideoProgressManager extends ProgressManager {

    private final Map<String, Long> progress = new HashMap<>();

    public static VideoProgressManager create() {
        return new VideoProgressManager();
    }

    @Override
    public void saveProgress(String url, long position) {
        progress.put(url, position);
    }

    @Override
    public long getSavedProgress(String url) {
        Long position = progress.get(url);
        // Unboxing a null Long would throw, so an unknown url is mapped to 0 first.
        return position == null ? 0 : position;
    }
}
