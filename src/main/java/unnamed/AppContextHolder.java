/*
 * Keeps the Application passed to setApplication and returns it from both getApplication and
 * getContext, so both return null until setApplication has run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

/**
 * 应用上下文持有者抽象类
 * <p>
 * 提供全局Application和Context的访问能力
 */
public abstract class AppContextHolder implements RegistryModule
{
    /**
     * 应用实例
     */
    public Application application;

    @Override
    public final Application getApplication()
    {
        return application;
    }

    /**
     * Overrides must call super, or the field stays unset and both getters keep returning null.
     */
    @CallSuper
    @Override
    public void setApplication(Application application)
    {
        this.application = application;
    }

    @Override
    public final Context getContext()
    {
        return application;
    }
}
