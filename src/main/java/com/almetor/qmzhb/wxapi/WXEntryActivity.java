/*
 * Subclasses the shared entry activity unchanged, giving it this package.
 */
package com.almetor.qmzhb.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
