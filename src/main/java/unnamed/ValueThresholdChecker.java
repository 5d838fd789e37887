/*
 * Decides whether the current ad's ecpm is high enough, using daily statistics loaded from
 * AdDailyStatsStore. It first finds the first VideoStats range that holds today's reward-video
 * finish count and compares against that range's fixed ecpm. If that does not pass, it averages
 * the most recent stored ecpms and compares against that average scaled by beyondPercent and a
 * decoded factor. The first passing check returns true at once, and a missing statistics object
 * returns false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

/**
 * 检查当前广告的ecpm是否达到阈值。
 */
public class ValueThresholdChecker {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * @param recentDurationStats 按看视频完成次数区间划分的ecpm阈值
     * @param ecpmStats           按最近若干次看视频广告ecpm计算阈值的配置
     * @param currentEcpm         当前广告的ecpm
     * @return {@code true} 表示当前ecpm达到阈值；false表示未达到
     */
    public static boolean meetsThreshold(List<VideoStats> recentDurationStats, RecentStats ecpmStats, String currentEcpm) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (recentDurationStats != null) {
                recentDurationStats.toString();
            }
            if (ecpmStats != null) {
                ecpmStats.toString();
            }
        }

        // Both checks read the loaded statistics, so a null load skips straight to the final
        // false.
        AdDailyStats adDailyStats = AdDailyStatsStore.loadConfig();
        if (adDailyStats != null) {
            StringBuilder debugInfo = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            debugInfo.append(adDailyStats.toString());

            // 先按完成次数所在的区间检查ecpm阈值
            if (recentDurationStats != null) {
                // Range bounds are inclusive on both ends. For example, with ranges 0–5 and 6–10,
                // a finish count of 6 selects the second range.
                long startCount = adDailyStats.rewardVideoFinishCount;
                for (VideoStats item : recentDurationStats) {
                    // 只使用第一个包含当前完成次数的区间
                    if (item.startVideoTimes <= startCount && startCount <= item.endVideoTimes) {
                        if (DebugConfig.isDebug()) {
                            debugInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(item.toString());
                        }

                        try {
                            // A parse failure in either value is caught below and treated like an
                            // ecpm under the range's value.
                            int meetsThreshold = new BigDecimal(currentEcpm).compareTo(new BigDecimal(item.ecpm));
                            if (meetsThreshold >= 0) {
                                if (DebugConfig.isDebug()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                        // After the first matching range, the loop stops whether or not that range
                        // passed, and control falls through to the average check.
                        break;
                    }
                }
            }
            if (DebugConfig.isDebug()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }


            if (ecpmStats != null) {
                final String latestEcpms = adDailyStats.lastRewardVideoEcpms;
                // A null history string skips the average check and leaves only the final false.
                if (latestEcpms != null) {
                    String[] strings = latestEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    List<String> ecpmLinkedList = Arrays.asList(strings);

                    int recentTimes = ecpmStats.recentTimes;// 参与计算的最近次数
                    if (DebugConfig.isDebug()) {
                        String sizeInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLinkedList.size();
                    }
                    // The average is computed only when at least recentTimes values are stored.
                    // With fewer values, this check is skipped.
                    if (ecpmLinkedList.size() >= recentTimes) {
                        if (DebugConfig.isDebug()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        // Only the trailing recentTimes entries are kept. For example, with stored
                        // values 10, 20, 30 and 40 and recentTimes 3, the list becomes 20, 30 and
                        // 40.
                        if (ecpmLinkedList.size() > recentTimes) {
                            ecpmLinkedList = ecpmLinkedList.subList(ecpmLinkedList.size() - recentTimes, ecpmLinkedList.size());
                        }

                        BigDecimal sumEcpm = new BigDecimal(0);
                        for (String ecpm : ecpmLinkedList) {
                            // These parses sit outside the try block, so a stored entry that is
                            // not a number throws out of this method.
                            sumEcpm = sumEcpm.add(new BigDecimal(ecpm));
                        }

                        try {
                            // divide with a RoundingMode keeps the scale of sumEcpm, which is the
                            // largest scale among the added values. For example, 20+30+40 gives
                            // 90, and 90/3 gives 30. Likewise, 1.5+2 gives 3.5, and 3.5/2 gives
                            // 1.75, which rounds HALF_UP to 1.8.
                            BigDecimal averageEcpm = sumEcpm.divide(new BigDecimal(ecpmLinkedList.size()), RoundingMode.HALF_UP);
                            // The threshold is the average multiplied by beyondPercent and by a
                            // decoded factor. A parse failure here or in currentEcpm is caught,
                            // and this check then fails.
                            BigDecimal thresholdEcpm = averageEcpm.multiply(new BigDecimal(ecpmStats.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            if (DebugConfig.isDebug()) {
                                String thresholdInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + thresholdEcpm.toString();
                            }
                            int meetsThreshold = new BigDecimal(currentEcpm).compareTo(thresholdEcpm);
                            if (meetsThreshold >= 0) {
                                if (DebugConfig.isDebug()) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
