/*
 * Runs a one-shot report flow: a placement id arrives through onValueReady, processPending decides
 * whether to wait for it, use it or fail, and startRequest loads an ad for that id and posts its
 * details as JSON. The two entry points share pendingValue and busy, so whichever runs first
 * leaves state for the other: an early value is stored, while an early processPending marks the
 * manager busy and arms a five-second timer. Results go out through sendResult or handleFailure,
 * which post a sticky StatusEvent and notify the module from getWpsModule.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ReportManager {

    /**
     * Means a value arrived but carries no usable id; distinct from 0, which pendingValue uses for
     * nothing arrived yet.
     */
    public static final long NO_RESULT = -1L;

    /**
     * Holds a value delivered while nobody was waiting, so processPending can act on it later: 0
     * means none yet, NO_RESULT means failure, anything else is the placement id.
     */
    private final AtomicLong pendingValue = new AtomicLong(0);
    /**
     * Wrapper for the ad being loaded; startRequest destroys the previous one before replacing it,
     * and the success callback reads its ad info.
     */
    public AdWrapperBase request;
    private volatile static ReportManager instance;
    /**
     * 是否正在等待结果值
     */
    private AtomicBoolean busy = new AtomicBoolean(false);

    /**
     * Kept so onValueReady can cancel the pending timeout when the value arrives in time.
     */
    private Disposable timerDisposable;

    /**
     * Null until isEligible first runs; after that the same answer is returned for the life of the
     * singleton.
     */
    private Boolean cachedEligible;

    private ReportManager() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * managers.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Acts on whatever onValueReady stored. For example, if pendingValue is still 0 the manager
     * marks itself busy and waits up to five seconds; if it is 12345 a request for position 12345
     * starts at once; if it is NO_RESULT, or the manager is not eligible, failure is reported with
     * requested false.
     */
    public void processPending() {
        if (isEligible()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    + pendingValue.get();
            long value = pendingValue.get();
            if (value == 0) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Setting busy before arming the timer makes a later onValueReady take the waiting
                // branch instead of only storing its value.
                busy.set(true);
                // 使用计时器规定5秒以内返回有效值才算成功，否则算失败
                scheduleTimeout();
            } else if (value == NO_RESULT) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                busy.set(false);
                sendResult(false, false);
            } else {
                busy.set(false);
                startRequest(value);
            }
        } else {
            busy.set(false);
            sendResult(false, false);
        }
    }

    /**
     * Reports failure through the status event but tells the module through onTimeout rather than
     * onResult.
     */
    private void handleFailure() {
        postStatusEvent(false);
        ComponentManager.Companion.getInstance().getWpsModule().onTimeout();
    }

    /**
     * requested says whether an ad request was made, success whether the report went through; both
     * listeners get the same success flag.
     */
    private void sendResult(boolean requested, boolean success) {
        postStatusEvent(success);
        ComponentManager.Companion.getInstance().getWpsModule().onResult(requested, success);
    }

    /**
     * Only when debugging is enabled and the debug amount is non-empty and differs from one fixed
     * decoded string is an AdInfo4 built and sent instead of loading an ad. An amount of "2.5"
     * becomes 2.5 and returns true; "abc" fails to parse and returns false, so startRequest falls
     * back to a real request.
     */
    private boolean reportCachedInfo() {
        if (DebugConfig.isDebugEnabled()) {
            String cachedData = InformationEdit.getDebugAmount();
            if (!TextUtils.isEmpty(cachedData) && !StringDecoder.decode(new byte[]{},
                    new byte[]{}).equals(cachedData)) {
                AdInfo4 info = new AdInfo4();
                info.setSource(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                info.setChannel(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                info.setTag(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                try {
                    double amount = Double.parseDouble(cachedData);
                    info.setAmount(amount);
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                }
                buildAndSend(info);
                return true;
            }
        }
        return false;
    }

    /**
     * The sticky post means subscribers registering later still receive the last outcome.
     */
    private void postStatusEvent(boolean success) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String message = StringDecoder.decode(new byte[]{},
                        new byte[]{})
                + success;
        ComponentManager.Companion.getInstance().getEventModule().onStatusChanged();
        EventBus.getDefault().postSticky(new StatusEvent(success));
    }

    /**
     * 计时结束仍未收到结果值，按失败处理
     */
    private void onTimerFired(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Clearing busy means a value arriving after the timeout is only stored in pendingValue,
        // not turned into a request.
        busy.set(false);
        handleFailure();
    }

    /**
     * Emits once after 5000 ms on the io scheduler, so onTimerFired runs on a background thread;
     * the new disposable replaces any earlier one.
     */
    private void scheduleTimeout() {
        // 延时5s后触发超时
        timerDisposable = Observable.timer(5 * 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimerFired);
    }


    /**
     * The first matching check wins: an inactive flag gives false, a stale date gives true even
     * when a user id is set, then a non-empty user id or flagOff gives false, otherwise true.
     */
    public boolean isEligible() {
        if (cachedEligible == null) {
            if (!SettingsStore.getInstance().isActiveFlag()) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cachedEligible = false;
                return false;
            }
            if (SettingsStore.getInstance().isStaleDate()) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cachedEligible = true;
                return true;
            }
            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountService().getUserId()) || SettingsStore.getInstance().isFlagOff()) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cachedEligible = false;
                return false;
            }
            cachedEligible = true;
        }
        return cachedEligible;
    }

    /**
     * 收到结果值：若正在等待则取消计时并处理，否则先暂存
     */
    public void onValueReady(long aLong) {
        // If processPending is already waiting, the value is consumed now; otherwise it is kept
        // for the next processPending call, overwriting any earlier stored value.
        if (busy.get()) {
            busy.set(false);
            //响应快就不用计时了
            cancelTimer();
            if (aLong != NO_RESULT) {//收到有效ID
                startRequest(aLong);

            } else {
                sendResult(false, false);
            }
        } else {
            pendingValue.set(aLong);
        }
    }

    /**
     * 优先上报调试缓存的数据，否则发起请求获取结果后上报
     */
    private void startRequest(long id) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        if (reportCachedInfo()) {
            return;
        }
        // Destroys any earlier wrapper so the success callback reads the new request, not a stale
        // one.
        cancelRequest();
        AdPlacementConfig config = new AdPlacementConfig();
        config.setContext(AppHelper.getApplication());
        // The numeric id becomes the position string, e.g. 12345 becomes "12345".
        config.setPositionId(String.valueOf(id));
        request = ComponentManager.Companion.getInstance().getAdService().loadAd(config, new AdCallback() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // A missing wrapper or missing ad info both count as a failed request.
                if (request == null) {
                    sendResult(true, false);
                    return;
                }
                AdInfo4 result = request.getAdInfo();
                if (result == null) {
                    sendResult(true, false);
                    return;
                }
                ReportManager.this.buildAndSend(result);
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                sendResult(true, false);
            }
        });
        request.load();
    }

    public void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    private void cancelRequest() {
        if (request != null) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            request.destroy();
            request = null;
        }
    }

    /**
     * Posts source, id, detail and channel as one JSON object; a JSON build error or a Volley
     * error reports failure with requested true.
     */
    private void buildAndSend(AdInfo4 info) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), info.getSource());
            requestBody.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), info.getId());
            requestBody.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), info.getDetail());
            requestBody.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), info.getChannel());
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                            new byte[]{})
                    + requestBody.toString();
            JsonRequestManager.getInstance().postJson(requestBody, (jsonObject -> onSendSuccess(info, jsonObject)), (this::onRequestError));
        } catch (Exception e) {
            e.printStackTrace();
            sendResult(true, false);
        }
    }

    /**
     * Persists a flag and the reported id in SettingsStore before announcing success.
     */
    private void onSendSuccess(AdInfo4 info, JSONObject jsonObject) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        SettingsStore.getInstance().setStoredFlagA(true);
        SettingsStore.getInstance().setStoredStringA(String.valueOf(info.getId()));
        sendResult(true, true);
    }

    private void onRequestError(VolleyError aboolean) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        sendResult(true, false);
    }
}
