/*
 * The launcher screen. It sets its layout, readies the main-business service and asks it for the
 * main page, which arrives through a callback and replaces whatever the main container holds.
 * Resume and pause are passed on to the service after the activity's own handling.
 */
package com.syvetor.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.almetor.qmzhb.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.AppLogger2;
import unnamed.PageParams;

/**
 * The launcher: hosts the main page that the main-business service gives.
 */
public class MainActivity extends FragmentActivity {

    /**
     * The main-business service, ARouter's "/main_business/service/main". ARouter's route lookup can't
     * find it here: arouter-compiler fails on androidx without jetifier, so no route classes are made;
     * the app's one instance is kept by ComponentManager, whose settings lookup reads the same service.
     */
    private final IMainBusinessService mainBusinessService = ComponentManager.getInstance().getSettingsComponent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // ARouter's IProvider.init, called by hand because this service is not obtained through
        // ARouter.
        mainBusinessService.init(this);
        mainBusinessService.handleUsageRecord(this);
        try {
            mainBusinessService.createMainFragment(this, new PageParams(), this::showMainFragment);
        } catch (HandlerException e) {
            // The service names the main page's ARouter path by a hidden string; the string-decoder stand-in
            // answers "" and ARouter refuses an empty path, so here the launcher shows no page.
            AppLogger2.errorWithThrowable("MainActivity", "main page route", e);
        }
    }

    private void showMainFragment(LayoutBaseFragment fragment) {
        // commitNow applies the replace at once, so the page is in place when this returns;
        // replace drops any page already in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commitNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainBusinessService.onResumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Called after super.onPause, matching onResume, where the service hears of the resume
        // only after the activity is resumed.
        mainBusinessService.onPaused();
    }
}
