package xyz.doikki.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Stand-in for the app maker's own video view in the player library's package (not part of the
 * served dkplayer-java): its called members, handed on to the library's VideoView, which does the playing.
 *
 * @param <P> the engine type its callers name; the library's VideoView picks the engine from its config
 */
public class MyVideoView<P> extends VideoView {

    /** Playing-state callbacks. */
    public interface StateListener {
        void Ill1ll();

        void lliiliI1l();

        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }

    /** Touch callback. */
    public interface TouchListener {
        void onTouch(MotionEvent event);
    }

    private String originalUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a state listener. */
    public void addStateListener(final StateListener listener) {
        addOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                listener.onPlayerStateChanged(playerState);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                listener.onPlayStateChanged(playState);
            }
        });
    }

    /**
     * Sets the touch listener. Touches reach the answer view through its web container
     * (VideoPlayer.dispatchTouch), not through this view, so there is nothing to forward here.
     */
    public void setTouchListener(TouchListener listener) {
    }

    /** The url given to the last play call (before any cache proxy). */
    public String getOriginalUrl() {
        return originalUrl;
    }

    /** Plays playUrl; url is the address it stands for. */
    public void play(String playUrl, String url) {
        release();
        originalUrl = url;
        setUrl(playUrl);
        start();
    }
}
