/*
 * The contract one business module fulfils for the host's main activity. As an ARouter IProvider
 * it also receives init(Context), which MainActivity calls before the rest. createMainFragment
 * hands over the main page through FragmentCallback, while createFragment returns a page directly.
 * The lifecycle methods follow the main activity's own callbacks. The flag getters answer
 * configuration questions that other code, such as SettingsStore, reads.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.BusinessConfig;
import unnamed.ItemInfo;
import unnamed.PageParams;
import unnamed.PermissionCallback;

/**
 * The main business of the app as the host's main activity reaches it (an ARouter provider): its main
 * page, permissions, configuration, usage and the main activity's lifecycle.
 */
public interface IMainBusinessService extends IProvider {

    /** Receives the main page once it is made. */
    interface FragmentCallback {
        /**
         * Called with the page once it exists; MainActivity puts it into its main container.
         */
        void onFragmentCreated(LayoutBaseFragment fragment);
    }

    String getBusinessName();

    void createMainFragment(Activity activity, PageParams params, FragmentCallback callback);

    LayoutBaseFragment createFragment(PageParams params);

    void checkPermission(PermissionCallback callback);

    void handleConfig(JSONObject config);

    void handleUsageRecord(Activity activity);

    void enterImmersiveMode(Activity activity);

    void exitImmersiveMode(Activity activity);

    DebugModel getDebugModel();

    boolean isChannelMatched();

    void runWithActivity(Activity activity, Runnable onComplete);

    void onMainCreated();

    void onActivityCreated(Activity activity, Bundle bundle);

    void onMainActivityStart(Activity activity);

    void onMainActivityStop(Activity activity);

    void onResumed();

    void onPaused();

    void onMainDestroyed();

    void onNewIntent(Activity activity, Intent intent);

    void onMainActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void handleKeyEvent(Activity activity, Runnable onBackPress, Runnable onMenuKeyDown);

    void onDataReceived(JSONObject params);

    void onMainRefresh();

    void updateItemInfo(ItemInfo itemInfo);

    BusinessConfig getBusinessConfig();

    boolean isDefaultEnabled();

    boolean isModeEnabled();

    boolean isOptionEnabled();

    boolean isFeatureEnabled();

    boolean hasCustomHandling();

    boolean canHandle(String str);

    /**
     * These two are boxed, so they may answer null as well as true or false, and a caller must
     * check for null before unboxing.
     */
    Boolean getOptionalFlag();

    Boolean getOverrideFlag();

    void setValid(boolean isValid);
}
