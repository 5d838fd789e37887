// Stand-in for the Baidu ad SDK: what its ad objects share (app SID, request, price and bid results).
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

abstract class BaiduAd {
    protected String appSid;
    protected RequestParameters requestParameters;
    protected String winPrice;
    protected String lossPrice;

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    public String getECPMLevel() {
        // Fixed for every ad here; Baidu prices each ad separately.
        return StandInControl.ECPM_LEVEL;
    }

    public void biddingSuccess(String price) {
        winPrice = price;
    }

    public void biddingFail(String price, HashMap<String, Object> info) {
        lossPrice = price;
    }
}
