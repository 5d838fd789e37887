/*
 * A process-wide singleton that holds answer progress and the server-supplied VideoInitBean, and
 * decides from them when video ads and treasure-box ads appear. setVideoInit seeds the state, and
 * the methods that read the configuration expect it to have run. Callers then update progress with
 * setCorrectTotal and setAnswerExamTotal and query shouldShowVideoAd or shouldShowBoxAd.
 * shouldShowBoxAd also records lastBoxTotal, which isBoxAdMatch compares against later.
 * bindGiveUpRewardTip turns part of a tip text into a clickable link.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.answer.bean.VideoInitBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 维护广告展示的核心状态
 *
 * 本管理器统一管理视频广告和宝箱广告的触发逻辑。 所有的判定均基于后台下发的 {@link VideoInitBean} 配置和答题进度。 *
 * 1. 视频广告：遵循 `adVideoStart`(起始题号) 开始，每隔 `adVideoInterval`(间隔) 题展示一次。 2. 宝箱广告：遵循 `adBoxStart`(起始题号)
 * 开始，每隔 `adBoxInterval`(间隔) 题展示一次。
 */
public class AdStateManager {

    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static AdStateManager instance;
    private int correctCount; // 累计正确题数
    private int answerExamTotal;
    /**
     * Holds the correct count at which shouldShowBoxAd last matched, whether it let the box
     * through or blocked it. 0 means no box has matched since setVideoInit.
     */
    private int lastBoxTotal; // 上一次触发宝箱时的正确数，防止同题重复触发
    private VideoInitBean videoInit;

    private AdStateManager() {
    }

    /**
     * The instance is created on the first call. The second null check inside the class lock stops
     * two racing threads from each building one.
     */
    public static AdStateManager getInstance() {
        if (instance == null) {
            synchronized (AdStateManager.class) {
                if (instance == null) {
                    instance = new AdStateManager();
                }
            }
        }
        return instance;
    }

    public int getCorrectTotal() {
        return correctCount;
    }

    public int getNextExamIndex() {
        // The next question's index is one past the number already answered, so 12 answered gives
        // 13.
        return answerExamTotal + 1;
    }

    public void setAnswerExamTotal(int mAnswerExamTotal) {
        this.answerExamTotal = mAnswerExamTotal;
    }

    public boolean canSkipReward() {
        return videoInit.canSkipReward;
    }

    public String getAdIconUrl() {
        // Returns an empty string while no configuration has been set.
        if (videoInit != null) {
            return videoInit.adIconUrl;
        }
        return "";
    }

    public String getAdBoxIconUrl() {
        if (videoInit != null) {
            return videoInit.adBoxIconUrl;
        }
        return "";
    }

    public Integer getGameType() {
        return videoInit.gameType;
    }

    public void setVideoInit(VideoInitBean videoInitBean) {
        this.videoInit = videoInitBean;
        this.answerExamTotal = videoInitBean.answerExamTotal;
        this.correctCount = videoInitBean.correctTotal;
        // Clearing the marker stops a box trigger from an earlier configuration from blocking the
        // new session.
        this.lastBoxTotal = 0;
    }

    public boolean isGameTypeZero() {
        return videoInit.gameType == 0;
    }

    public boolean isGameTypeTwo() {
        return videoInit.gameType == 2;
    }

    public boolean isGameTypeOne() {
        return videoInit.gameType == 1;
    }

    // 更新当前正确总数
    public void setCorrectTotal(int mCorrectTotal) {
        this.correctCount = mCorrectTotal;
    }

    /**
     * 判定当前题目的视频广告是否应当展示
     *
     * @return true 表示符合视频触发条件（起始点 + 间隔）
     */
    public boolean shouldShowVideoAd() {
        // An interval of 0 turns video ads off, and returning here also avoids a modulo by zero
        // below.
        if (videoInit.adVideoInterval == 0) {
            String l = StringDecoder.decode(new byte[]{}, new byte[]{});
            String l2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        // With adVideoStart 3 and interval 5: a count of 3 fails the strict greater-than check, 4
        // gives (4-3+1)%5 = 2 (no), 7 gives 5%5 = 0 (yes) and 12 gives 10%5 = 0 (yes). The first
        // trigger is therefore at start + interval - 1.
        boolean match = correctCount > videoInit.adVideoStart && (correctCount - videoInit.adVideoStart + 1) % videoInit.adVideoInterval == 0;
        String l = StringDecoder.decode(new byte[]{}, new byte[]{});
        String l2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adVideoInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + match;
        return match;
    }

    /**
     * 判定当前正确总数的宝箱广告是否应当展示
     *
     * @return true 表示符合宝箱触发条件
     */
    public boolean shouldShowBoxAd() {
        // An interval of 0 turns box ads off and guards the modulo below.
        if (videoInit.adBoxInterval == 0) {
            String l = StringDecoder.decode(new byte[]{}, new byte[]{});
            String l2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }

        // Uses the same start-plus-interval formula as shouldShowVideoAd, but with the box fields.
        boolean match = correctCount > videoInit.adBoxStart && (correctCount - videoInit.adBoxStart + 1) % videoInit.adBoxInterval == 0;

        // 如果这道题原本计算出要触发宝箱，再做时间间隔的频率控制
        if (match) {

            // 如果这道题【已经触发过宝箱弹窗了】，绝对不允许弹第二次。
            if (lastBoxTotal == correctCount) {
                String l = StringDecoder.decode(new byte[]{}, new byte[]{});
                String l2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false; // 题还没变，拦截！
            }

            long lastAdTime = TimeStore.getLastAdTime();
            long currentTime = System.currentTimeMillis();
            // The cooldown length is adVideoIntervalTime in seconds. If it is 30 and 12000 ms have
            // passed since the stored time, the box is blocked below.
            long diffMillis = currentTime - lastAdTime;

            // 如果记录的时间大于0，说明不是第一次弹，间隔不足时必须拦截
            if (lastAdTime > 0 && diffMillis < videoInit.adVideoIntervalTime * 1000L) {
                String l = StringDecoder.decode(new byte[]{}, new byte[]{});
                String l2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + (diffMillis / 1000L) + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount + StringDecoder.decode(new byte[]{}, new byte[]{});
                lastBoxTotal = correctCount; // 拦截发生也要记录本题的正确数
                return false; // 拦截！禁止弹出宝箱面板
            }
            lastBoxTotal = correctCount; // 放行并记录本次弹出时的正确数
        }

        String l = StringDecoder.decode(new byte[]{}, new byte[]{});
        String l2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adBoxStart + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoInit.adBoxInterval + StringDecoder.decode(new byte[]{}, new byte[]{}) + correctCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + match;

        // When match is false, lastBoxTotal is left unchanged. A true result means the count
        // matched, this count had not already matched, and the cooldown had passed.
        return match;
    }

    /**
     * 判断给定的正确数是否就是上一次触发宝箱时的正确数
     */
    public boolean isBoxAdMatch(int itemBoxCorrectTotal) {
        // Zero is treated as "none" on both sides, so a count of 0 never matches. If lastBoxTotal
        // is 8 and the box interval is nonzero, passing 8 returns true.
        return videoInit.adBoxInterval != 0 && itemBoxCorrectTotal != 0 && lastBoxTotal != 0 && itemBoxCorrectTotal == lastBoxTotal;
    }

    /**
     * A null view is ignored. The clickable span covers the first occurrence of the target string
     * inside the tip text.
     */
    public void bindGiveUpRewardTip(TextView giveUpRewardTipTv, Runnable onGiveUp) {
        if (giveUpRewardTipTv == null) return;
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        SpannableString sb = new SpannableString(text);

        String target = StringDecoder.decode(new byte[]{}, new byte[]{});
        int start = text.indexOf(target);
        int end = start + target.length();

        sb.setSpan(new ClickableSpan() {
            @SensorsDataInstrumented
            @Override
            public void onClick(@NonNull View widget) {
                // A null callback is skipped. The click is reported to the tracking helper after
                // the callback runs.
                if (onGiveUp != null) onGiveUp.run();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                ds.setUnderlineText(true);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        giveUpRewardTipTv.setText(sb);
        // Without LinkMovementMethod the TextView would draw the span but never pass taps to
        // ClickableSpan.onClick.
        giveUpRewardTipTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
