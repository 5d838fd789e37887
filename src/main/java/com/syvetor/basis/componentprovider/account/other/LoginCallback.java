/*
 * The style enum holds one value, so onLoginStart always receives WEIXIN or null.
 */
package com.syvetor.basis.componentprovider.account.other;

/**
 * What a third-party login tells its caller: which login started, its success and its failure.
 */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onSuccess();

    void onError();
}
