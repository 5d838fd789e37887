package unnamed;

import xyz.doikki.videoplayer.player.VideoViewManager;

/** Hands the quiz video's configuration to the player library, which every new video view reads. */
public class VideoPlayerConfigManager {

    public static void setConfig(VideoPlayerConfig config) {
        VideoViewManager.setConfig(config.config);
    }
}
