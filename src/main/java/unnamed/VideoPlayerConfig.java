package unnamed;

import xyz.doikki.videoplayer.player.PlayerFactory;
import xyz.doikki.videoplayer.player.ProgressManager;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.render.RenderViewFactory;

/** The player library's configuration, built under the names the quiz video uses. */
public class VideoPlayerConfig {

    final VideoViewConfig config;

    private VideoPlayerConfig(VideoViewConfig config) {
        this.config = config;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final VideoViewConfig.Builder builder = VideoViewConfig.newBuilder();

        public Builder setPlayerFactory(PlayerFactory factory) {
            builder.setPlayerFactory(factory);
            return this;
        }

        public Builder setRenderFactory(RenderViewFactory factory) {
            builder.setRenderViewFactory(factory);
            return this;
        }

        public Builder setProgressManager(ProgressManager manager) {
            builder.setProgressManager(manager);
            return this;
        }

        public VideoPlayerConfig build() {
            return new VideoPlayerConfig(builder.build());
        }
    }
}
