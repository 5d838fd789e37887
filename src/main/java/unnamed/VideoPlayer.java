/*
 * Lifecycle calls (pause, resume, release), touch forwarding and on/off switches for a video view.
 * Every member returns nothing.
 */
package unnamed;

import android.view.MotionEvent;

import com.syvetor.answer.bean.AnswerWebCallbackBean;

/**
 * The video view that a web page container drives (VideoQuanWebView); AnswerVideoController is the
 * same player under the names its implementation uses.
 */
public interface VideoPlayer {

    void release();

    void onPause();

    void onResume();

    void dispatchTouch(MotionEvent event);

    void setAudioEnabled(boolean enabled);

    void setMuted(boolean muted);

    void onWebCallback(AnswerWebCallbackBean bean);

    void setPlayerEnabled(boolean enabled);
}
