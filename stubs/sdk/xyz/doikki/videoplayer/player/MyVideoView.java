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
    public interface Il1l {
        void Ill1ll();

        void lliiliI1l();

        void II1l1Ilii(int playerState);

        void onPlayStateChanged(int playState);
    }

    /** Touch callback. */
    public interface iIiil1 {
        void iiI1lIllI(MotionEvent event);
    }

    private String originalUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Screen scale type. */
    public void I1IlII(int screenScaleType) {
        setScreenScaleType(screenScaleType);
    }

    /** Looping. */
    public void lliIIliliI(boolean looping) {
        setLooping(looping);
    }

    /** Adds a state listener. */
    public void i1IIIill(final Il1l listener) {
        addOnStateChangeListener(new OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
                listener.II1l1Ilii(playerState);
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
    public void II11Il1(iIiil1 listener) {
    }

    /** The url given to the last li1i1li call (before any cache proxy). */
    public String liIil1lI1() {
        return originalUrl;
    }

    /** Plays the same video again from its start. */
    public void iiIlil() {
        replay(true);
    }

    /** Plays playUrl; url is the address it stands for. */
    public void li1i1li(String playUrl, String url) {
        release();
        originalUrl = url;
        setUrl(playUrl);
        start();
    }

    /** Resumes. */
    public void lilI1II1I() {
        resume();
    }

    /** Releases the player. */
    public void lli1lI1l() {
        release();
    }
}
