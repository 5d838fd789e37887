/*
 * The container's side of the page bridge. It has event hooks that carry bean objects, on/off
 * switches for playback and answering, and getContainerSize, the only member that returns a value.
 */
package unnamed;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

/**
 * The web view that hosts the quiz video (VideoQuanWebView), as the page's bridge (VideoWebInterface) calls it.
 */
public interface VideoContainer {

    void onVideoInit(VideoInitBean bean);

    void onWebCallback(AnswerWebCallbackBean bean);

    void setTouchAreas(List<DisableTouchAreaBean> disableTouchAreas);

    void onEnabledChanged(boolean enabled);

    void onMutedChanged(boolean muted);

    void setAudioEnabled(boolean enabled);

    void setCanAnswer(boolean canAnswer);

    void guideAnswer(boolean isGuide);

    void resetAnswer();

    String getContainerSize();
}
