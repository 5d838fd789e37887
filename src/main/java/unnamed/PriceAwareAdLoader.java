/*
 * Extends AdLoader with bidding prices taken from neighbouring loaders. setLoadInfo stores the
 * position, ecpm and report strings, then dispatches them. When bidding is enabled, onLowerLoaded
 * and onHigherLoaded keep the given loader and turn its ecpm into floorPrice or showPrice, scaled
 * by 100 to an integer. Each binding then sets the two visibility fields, calls a subclass hook,
 * and reports the price if the matching string field is non-empty.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 支持竞价的 AdLoader，持有 {@code lowerLoader} 和 {@code higherLoader}，
 * 并据此计算 {@code floorPrice} 和 {@code showPrice}
 */
public abstract class PriceAwareAdLoader extends AdLoader
{
    /**
     * 位置Code
     */
    public String positionCode;
    /**
     * 非空时在 onHigherLoaded 中上报 showPrice
     */
    public String reportKey;
    /**
     * 非空时在 onLowerLoaded 中上报 floorPrice
     */
    public String extra;

    /**
     * 下侧的 Loader
     */
    public AdLoader lowerLoader;
    /**
     * 根据下侧 Loader 的 ecpm 计算的价格
     */
    public int floorPrice;
    /**
     * 上侧的 Loader
     */
    public AdLoader higherLoader;
    /**
     * 最近一次是否由上侧 Loader 绑定
     */
    @Deprecated
    public boolean fromUpstream;

    /**
     * 根据上侧 Loader 计算的展示价格
     */
    public int showPrice;

    /**
     * 另一个 Loader 引用
     */
    public AdLoader pairedLoader;
    /**
     * Hold View visibility codes: onLowerLoaded sets them to GONE and INVISIBLE, and
     * onHigherLoaded reverses them.
     */
    public int primaryVisibility;
    public int secondaryVisibility;

    public PriceAwareAdLoader(Context context, AdRequestBase adRequest, PositionConfigBean.PositionConfigItem adInfo, AdListener mediationLoaderListener, ViewState2 viewState, String reportHelper)
    {
        super(context, adRequest, adInfo, mediationLoaderListener, viewState, reportHelper);
    }

    public void startLoading()
    {
        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd();
        // Runs after loadAd, so the subclass hook sees loading already started.
        onPrepareLoad();
    }

    /**
     * 开始加载后的额外操作
     */
    public abstract void onPrepareLoad();

    /**
     * 加载是否允许
     */
    @Override
    public boolean canLoad()
    {
        return true;
    }

    /**
     * 上报是否开启
     */
    @Override
    public boolean canReport()
    {
        return true;
    }

    /**
     * 设置加载参数，之后回调 {@link AdLoader#dispatchLoadInfo()}
     *
     * @param positionCode 位置code
     * @param ecpm         ecpm
     * @param reportKey    标识
     * @param extra        额外的字符串信息
     */
    public void setLoadInfo(String positionCode, Double ecpm, String reportKey, String extra)
    {
        // All four fields are assigned before prepareLoadInfo and dispatchLoadInfo run, so both
        // can read them; reportKey and extra later decide whether the binding callbacks report
        // prices.
        this.positionCode = positionCode;
        this.price = ecpm;
        this.reportKey = reportKey;
        this.extra = extra;
        setEcpm(ecpm);

        prepareLoadInfo();

        // uptimeMillis counts monotonically from boot, so the stored load time does not shift with
        // wall-clock changes.
        adReportHelper.setLoadTime(SystemClock.uptimeMillis());

        AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);

        dispatchLoadInfo();
    }

    /**
     * 计算左边ecpm展示
     *
     * @param lowerPrice 左侧价格
     */
    public int calculateFloorPrice(double lowerPrice)
    {
        BigDecimal priceRate = GlobalAdConfigManager.getInstance().getEcpmRate();
        // Adds the configured ecpm rate, scales by 100 and truncates toward zero; for example
        // lower price 1.234 plus rate 0.05 gives 1.284, then 128.4, then 128.
        return BigDecimal.valueOf(lowerPrice).add(priceRate).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).intValue();
    }

    /**
     * 绑定下侧 Loader
     *
     * @param lowerLoader lowerLoader
     */
    @Override
    public void onLowerLoaded(AdLoader lowerLoader)
    {
        super.onLowerLoaded(lowerLoader);
        // Super runs in every case, but nothing below changes unless isBiddingEnabled() returns
        // true.
        if (isBiddingEnabled())
        {
            fromUpstream = false;
            setPrimaryVisibility(View.GONE);
            setSecondaryVisibility(View.INVISIBLE);

            this.lowerLoader = lowerLoader;
            floorPrice = calculateFloorPrice(lowerLoader.getEcpm());

            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lowerLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));

            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));

            onLowerLoaderBound();

            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + floorPrice);

            // The stage is recorded on controller only while ads are not globally disabled.
            if (!GlobalAdConfigManager.getInstance().isAdDisabled())
            {
                AdRequestController.recordStage(controller, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reports floorPrice only when extra is non-empty; false marks the floor side, while
            // onHigherLoaded passes true with showPrice.
            if (!TextUtils.isEmpty(extra))
            {
                AdStatsReporter.reportEvent(adReportHelper, false, floorPrice);
            }
        }
    }

    /**
     * 绑定上侧 Loader
     *
     * @param higherLoader higherLoader
     */
    @Override
    public void onHigherLoaded(AdLoader higherLoader)
    {
        super.onHigherLoaded(higherLoader);
        if (isBiddingEnabled())
        {
            fromUpstream = true;
            setPrimaryVisibility(View.INVISIBLE);
            setSecondaryVisibility(View.GONE);

            this.higherLoader = higherLoader;
            // Computed after higherLoader is assigned; calculateShowPrice uses this loader's own
            // ecpm when higherLoader is null.
            showPrice = calculateShowPrice();

            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + showPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));

            onHigherLoaderBound();

            AppLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + showPrice);

            if (!TextUtils.isEmpty(reportKey))
            {
                AdStatsReporter.reportEvent(adReportHelper, true, showPrice);
            }
        }
    }

    /**
     * 计算右边广告的价格，展示的时候是右边价格
     */
    public int calculateShowPrice()
    {
        BigDecimal priceRate = GlobalAdConfigManager.getInstance().getPriceRate();
        // Math.random lies in [0,1), so 1 plus five times it floors to a step of 1 to 5
        // hundredths.
        int down = (int) Math.floor(1 + Math.random() * 5);
        double target = this.higherLoader != null ? higherLoader.getEcpm() : getEcpm();
        // Takes the smaller of own ecpm minus the step and target plus rate, scales by 100,
        // truncates, and clamps at 0; for example own 2.00, step 3, target 1.50 and rate 0.25 give
        // min(1.97, 1.75), then 175.
        return Math.max(0, BigDecimal.valueOf(Math.min(getEcpm() - down * 0.01, target + priceRate.doubleValue())).multiply(BigDecimal.valueOf(100)).intValue());
    }

    /** Shows or hides the ad's price views: the floor side (primary) and the show side (secondary). */
    public void setPrimaryVisibility(int visibility) {
        this.primaryVisibility = visibility;
    }

    /**
     * Like setPrimaryVisibility, this only stores the value in its field.
     */
    public void setSecondaryVisibility(int visibility) {
        this.secondaryVisibility = visibility;
    }

    /**
     * Hook run from onLowerLoaded after lowerLoader and floorPrice are set, before the stage and
     * floor price are recorded.
     */
    public abstract void onLowerLoaderBound();

    /**
     * Hook run from onHigherLoaded after higherLoader and showPrice are set, before showPrice is
     * reported.
     */
    public abstract void onHigherLoaderBound();
}
