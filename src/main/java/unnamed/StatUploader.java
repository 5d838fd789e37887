/*
 * Turns a batch of Stat records, together with the uploader's creation time, into one JSON object
 * and passes it to a ReportSink.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatUploader {

    //类变量
    private final ReportSink callback;
    private final long startTime;

    //构造函数
    public StatUploader(ReportSink callback) {
        this.callback = callback;
        // elapsedRealtime counts from boot and does not change when the wall clock is adjusted.
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void uploadStats(List<Stat> stats) {
        // A null or empty batch, and a null JSON result, are dropped without a report.
        if (stats == null || stats.isEmpty()) {
            return;
        }
        JSONObject jsonObject = StatsUtils.buildStatsJson(stats, startTime);
        if (jsonObject == null) {
            return;
        }
        callback.report(jsonObject);
    }
}
