/*
 * Registered with ARouter as the main business service, most hooks here are empty or return fixed
 * values. The hooks with behaviour track usage records, toggle the status bar for immersive mode,
 * and route permission checks to AnswerCheckPermissionActivity. A settings flag gates channel
 * matching, and a JSON config copies user-group strings into UserGroupTestManager.
 * createMainFragment builds a fragment through ARouter, choosing the PageParams value by
 * SettingsStore's active flag. isResumed follows the onResumed and onPaused calls.
 */
package com.syvetor.answer.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.answer.debug.AnswerDebug
import com.syvetor.answer.permission.AnswerCheckPermissionActivity
import com.syvetor.answer.util.UserGroupTestManager
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.talratra.guang.debugtools.model.DebugModel

import org.json.JSONObject

import unnamed.AppHelper
import unnamed.ApplicationProvider
import unnamed.BusinessConfig
import unnamed.ChannelUtils
import unnamed.ItemInfo
import unnamed.ObservableFlag
import unnamed.PageParams
import unnamed.PermissionCallback
import unnamed.SettingsStore
import unnamed.StringDecoder
import unnamed.UsageRecord2
import unnamed.UsageStore
import unnamed.WindowHelper

@Route(path = "/main_business/service/main")
class AnswerMainBusinessService : SensorMainBusinessService() {

    /**
     * Set to true in onResumed and to false in onPaused.
     */
    private var isResumed = false

    override fun getBusinessName(): String {
        return ""
    }

    override fun onMainActivityStop(activity: Activity?) {
    }

    override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {
    }

    override fun onMainActivityStart(activity: Activity?) {

    }

    override fun handleUsageRecord(activity: Activity?) {
        val usageRecord: UsageRecord2? = UsageStore.loadRecord()

        // The flag is cleared only when a stored record exists with a totalCount above zero; no
        // record, or a totalCount of 0, leaves it alone.
        if (usageRecord != null && usageRecord.totalCount > 0) {
            ObservableFlag.setValue(false)
        }
        // This runs after the check and on every call, so the check sees the state from before
        // this call was recorded.
        UsageStore.recordUsage()
    }

    override fun runWithActivity(
        activity: Activity,
        onComplete: Runnable
    ) {
        // Runs onComplete at once on the calling thread and does nothing with the activity.
        onComplete.run()
    }

    override fun handleKeyEvent(activity: Activity?, onBackPress: Runnable?, onMenuKeyDown: Runnable?) {

    }

    override fun getDebugModel(): DebugModel? {
        return AnswerDebug.createDebugModel()
    }

    override fun init(context: Context?) {
    }

    override fun createFragment(params: PageParams?): LayoutBaseFragment? {
        return null
    }

    override fun onNewIntent(activity: Activity?, intent: Intent?) {
    }

    override fun enterImmersiveMode(activity: Activity) {
        // The window is set up first, then the status bar is hidden.
        WindowHelper.setupActivityWindow(activity)
        // 隐藏状态栏
        BarUtils.setStatusBarVisibility(activity, false)
    }

    override fun exitImmersiveMode(activity: Activity) {
        // Shows the status bar again and makes it transparent; it does not undo the window setup
        // done by enterImmersiveMode.
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    override fun updateItemInfo(itemInfo: ItemInfo?) {

    }

    override fun onPaused() {
        super.onPaused()
        isResumed = false
    }

    override fun isDefaultEnabled(): Boolean {
        return true
    }

    override fun onResumed() {
        isResumed = true
    }

    override fun isModeEnabled(): Boolean {
        return false
    }

    override fun checkPermission(callback: PermissionCallback?) {
        // If a request is needed, onBeforeRequest fires before the request starts, and the result
        // arrives through a PermissionResultCallback wrapping the given callback. Otherwise
        // onAlreadyGranted fires at once. A null callback is allowed, and no method is then called
        // on it.
        if (AnswerCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())) {
            callback?.onBeforeRequest()
            AnswerCheckPermissionActivity.requestPermission(PermissionResultCallback(callback))
        } else {
            callback?.onAlreadyGranted()
        }
    }

    override fun getBusinessConfig(): BusinessConfig? {

        return null
    }

    override fun isOptionEnabled(): Boolean {
        return false
    }

    override fun onMainDestroyed() {

    }

    override fun getOptionalFlag(): Boolean? {
        return null
    }

    override fun onMainActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun setValid(isValid: Boolean) {
    }

    override fun hasCustomHandling(): Boolean {
        return false
    }

    override fun getOverrideFlag(): Boolean? {
        return null
    }

    override fun isFeatureEnabled(): Boolean {
        return false
    }

    override fun canHandle(str: String?): Boolean {
        return false
    }

    override fun isChannelMatched(): Boolean {
        // Returns true only when three things hold: the check flag is set, the configured
        // productId contains one decoded string, and the current channel equals another. If any of
        // these fails, the result is false.
        if (SettingsStore.getInstance().isCheckFlag()) {
            if (ApplicationProvider.getInstance().config.productId.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == ChannelUtils.getChannel(AppHelper.getApplication())
            ) {
                return true
            }
        }
        return false
    }

    override fun handleConfig(config: JSONObject?) {
        // A null config, or one without the user-group object, leaves UserGroupTestManager
        // unchanged.
        config?.let { jsonObject ->
            val userGroup = jsonObject.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            userGroup?.run {
                // When the object exists, all three fields are overwritten, and any missing key
                // becomes an empty string rather than keeping the old value.
                UserGroupTestManager.getInstance().mPrimaryUserGroup = optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().secondaryUserGroup = optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                UserGroupTestManager.getInstance().mTertiaryUserGroup = optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
            }
        }
    }

    override fun onMainCreated() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun createMainFragment(
        activity: Activity?,
        params: PageParams?,
        callback: IMainBusinessService.FragmentCallback?
    ) {
        // The active flag picks which PageParams value goes into the route's string extra. It uses
        // primaryValue when set and fallbackValue otherwise, and sends an empty string if params
        // or that value is null.
        if (SettingsStore.getInstance().isActiveFlag()) {
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params?.primaryValue ?: "").withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
            // The callback is called only when navigation() returns a LayoutBaseFragment; any
            // other result, including null, means the callback is never called.
            if (fragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(fragment)
            }
        } else {
            val fragment = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params?.fallbackValue ?: "").withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).navigation()
            if (fragment is LayoutBaseFragment) {
                callback?.onFragmentCreated(fragment)
            }
        }
    }

    override fun onDataReceived(params: JSONObject?) {
    }

    override fun onMainRefresh() {
    }
}
