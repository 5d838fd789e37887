/*
 * Extends the generic VideoPlayer with quiz calls and routes two of VideoPlayer's methods onto
 * them. A web callback becomes an answer result, and enabling the player becomes a visibility
 * change.
 */
package unnamed;

import com.syvetor.answer.bean.AnswerWebCallbackBean;

/**
 * The quiz video player (AnswerVideoView): the page's answer result, the finger hint, visibility and
 * the hint switch. Its web container drives it as a VideoPlayer.
 */
public interface AnswerVideoController extends VideoPlayer {

    void onWebAnswerResult(AnswerWebCallbackBean bean);

    void showAnswerHint(boolean show);

    void onVisibilityChanged(boolean visible);

    void setHintEnabled(boolean enabled);

    /** The page has shown the answer's result itself: go on as when a result video ends. */
    void resetAnswer();

    @Override
    default void onWebCallback(AnswerWebCallbackBean bean) {
        onWebAnswerResult(bean);
    }

    @Override
    default void setPlayerEnabled(boolean enabled) {
        // enabled maps straight to visible, so disabling the player reports the view as hidden.
        onVisibilityChanged(enabled);
    }
}
