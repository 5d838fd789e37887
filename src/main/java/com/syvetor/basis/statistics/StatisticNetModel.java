/*
 * A singleton that sends one status report per call through a new ReportRequest built on the
 * application, passing the Volley listeners on as method references.
 */
package com.syvetor.basis.statistics;

import com.android.volley.Response;

import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.ReportRequest;

/**
 * The statistics requests ReportRetryManager makes: a status report to the app's server, sent by
 * ReportRequest with the caller's listeners.
 */
public class StatisticNetModel {

    private static final StatisticNetModel instance = new StatisticNetModel();

    public static StatisticNetModel getInstance() {
        return instance;
    }

    public void reportStatus(int status, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // The method references are bound when this line runs, so a null listener throws here
        // rather than when the answer arrives.
        new ReportRequest(AppHelper.getApplication()).reportStatus(status, listener::onResponse, errorListener::onErrorResponse);
    }
}
