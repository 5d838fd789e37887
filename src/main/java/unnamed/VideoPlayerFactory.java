package unnamed;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;

/** The quiz video's engine: the system MediaPlayer of the player library. */
public class VideoPlayerFactory {

    public static PlayerFactory create() {
        return AndroidMediaPlayerFactory.create();
    }
}
