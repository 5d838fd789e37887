package com.syvetor.basis.wx;

/**
 * The base of the app's wxapi.WXEntryActivity: WeChat's answers go to the app's login and pay handling.
 */
public class WXEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
