/*
 * Adds the HTTP status and the raw response text to YGServerError; unless they are set, status
 * stays 0 and response stays null.
 */
package com.syvetor.basis.net;

import com.talratra.guang.base.net.YGServerError;

/**
 * YGServerError with the HTTP status and the raw answer besides the code and message.
 */
public class CommonServerError extends YGServerError {

    private int status;
    private String response;

    public CommonServerError() {
    }

    /** Made with the raw answer. */
    public CommonServerError(String response) {
        this.response = response;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
