/*
 * Adapts the platform MediaPlayer to the AbstractPlayer interface, registers itself as each
 * MediaPlayer listener and forwards those events to mPlayerEventListener. initPlayer must run
 * before any other call because it creates the MediaPlayer that the other methods use, and release
 * sets the field back to null. Most control calls catch IllegalStateException and report it
 * through onError instead of throwing. The preparing flag is set in prepareAsync and cleared on
 * the first rendering-start event, so that event is reported once per preparation. onPrepared
 * starts playback by itself.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;

public class AndroidMediaPlayer
        extends AbstractPlayer
        implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Null until initPlayer runs and again after release; it is public, so other code can reach
     * the underlying player directly.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Last percentage passed to onBufferingUpdate and returned by getBufferedPercentage; it stays
     * 0 until the first update.
     */
    private int bufferPercent;
    private Context context;
    private boolean preparing;

    public AndroidMediaPlayer(Context context) {
        // Keeps the application context rather than the one passed in, so the player does not keep
        // an Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * 视频数据源是否具有视频轨道
     */
    private boolean hasVideoTrack() {
        //TrackInfo.TRACK_TYPE_VIDEO = 1;
        try {
            // Returns true as soon as any track has type 1; an exception from getTrackInfo, or
            // from the loop, yields false.
            MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
            for (MediaPlayer.TrackInfo info : trackInfo) {
                if (info.getTrackType() == 1) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        try {
            // Failures here are reported through onError instead of being thrown, so the caller
            // gets no exception.
            mediaPlayer.setDataSource(context, Uri.parse(path), headers);
        } catch (Exception e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        try {
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        } catch (Exception e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void prepareAsync() {
        try {
            // Set before prepareAsync so that onInfo forwards the first rendering-start event of
            // this preparation.
            preparing = true;
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void start() {
        try {
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void pause() {
        try {
            mediaPlayer.pause();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void stop() {
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void reset() {
        // stop runs first, and its IllegalStateException, if any, becomes onError. The player then
        // goes back to idle with surface and display cleared and volume reset to 1 on both
        // channels, ready for a new data source.
        stop();
        mediaPlayer.reset();
        mediaPlayer.setSurface(null);
        mediaPlayer.setDisplay(null);
        mediaPlayer.setVolume(1, 1);
    }

    @Override
    public void release() {
        // Listeners are detached first, so no callback reaches mPlayerEventListener while the
        // player is torn down.
        mediaPlayer.setOnErrorListener(null);
        mediaPlayer.setOnCompletionListener(null);
        mediaPlayer.setOnInfoListener(null);
        mediaPlayer.setOnBufferingUpdateListener(null);
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnVideoSizeChangedListener(null);
        stop();
        // The field is nulled at once and the native release runs on its own thread, so this call
        // does not wait for it. Until initPlayer runs again, any method here that touches
        // mediaPlayer throws NullPointerException.
        final MediaPlayer toRelease = mediaPlayer;
        mediaPlayer = null;
        new Thread() {
            @Override
            public void run() {
                try {
                    toRelease.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public long getCurrentPosition() {
        // Getters and setters without try/catch let IllegalStateException reach the caller, and
        // NullPointerException before initPlayer or after release.
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void seekTo(long time) {
        try {
            // MediaPlayer takes an int position in milliseconds, so the long is narrowed; values
            // beyond int range wrap.
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setSpeed(float speed) {
        // Playback parameters need API 23 (M). On older versions setSpeed does nothing and
        // getSpeed returns 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                //exception throws when parameters error
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
            } catch (Exception e) {
                e.printStackTrace();
                mPlayerEventListener.onError();
            }
        }
    }

    @Override
    public float getSpeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                return mediaPlayer.getPlaybackParams().getSpeed();
            } catch (Exception e) {
                e.printStackTrace();
                mPlayerEventListener.onError();
            }
        }
        // Also reached when getPlaybackParams throws, after onError has been reported.
        return 1;
    }

    @Override
    public long getTcpSpeed() {
        // no support
        return 0;
    }

    @Override
    public int getBufferedPercentage() {
        return bufferPercent;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferPercent = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mPlayerEventListener.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call
        // onCompletion.
        mPlayerEventListener.onError();
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Rendering-start is forwarded only while preparing is true, and the flag is then cleared,
        // so a later rendering-start in the same preparation is dropped. Every other info code
        // passes straight through.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            if (preparing) {
                mPlayerEventListener.onInfo(what, extra);
                preparing = false;
            }
        } else {
            mPlayerEventListener.onInfo(what, extra);
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as preparation ends. For a source without a video track, a
        // rendering-start event with extra 0 is sent here, so listeners that wait for it still get
        // one.
        mPlayerEventListener.onPrepared();
        start();
        if (!hasVideoTrack()) {
            mPlayerEventListener.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Reads the size from the player instead of the callback arguments, and skips the report
        // while either dimension is 0.
        int w = mp.getVideoWidth();
        int h = mp.getVideoHeight();
        if (w != 0 && h != 0) {
            mPlayerEventListener.onVideoSizeChanged(w, h);
        }
    }

    /**
     * Empty hook called by initPlayer after the player is created and before the stream type and
     * listeners are set; a subclass can override it to configure mediaPlayer.
     */
    @Override
    public void setOptions() {
    }

    @Override
    public void initPlayer() {
        // Each call creates a new MediaPlayer; a player already held in the field is replaced
        // without being released.
        mediaPlayer = new MediaPlayer();
        setOptions();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    @Override
    public void setSurface(Surface surface) {
        try {
            mediaPlayer.setSurface(surface);
        } catch (Exception e) {
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        try {
            mediaPlayer.setDisplay(holder);
        } catch (Exception e) {
            e.printStackTrace();
            mPlayerEventListener.onError();
        }
    }

    @Override
    public void setVolume(float v1, float v2) {
        mediaPlayer.setVolume(v1, v2);
    }

    @Override
    public void setLooping(boolean isLooping) {
        mediaPlayer.setLooping(isLooping);
    }

}
