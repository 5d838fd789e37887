/*
 * Two-field base bean that subclasses extend with their payload. An unset success reads false and
 * an unset code reads 0, so a body that lacks those keys reads as not successful.
 */
package com.talratra.guang.base.net;

/**
 * Base of the answers that JsonRequestHelper parses with Gson: whether the call succeeded, and its code.
 */
public class BaseModel {

    private boolean success;
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
