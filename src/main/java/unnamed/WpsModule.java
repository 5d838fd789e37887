/*
 * A contract made only of callbacks: both members return nothing, and a timeout is reported
 * separately from onResult.
 */
package unnamed;

/**
 * The module that hears how ReportManager's report ended (ComponentManager.getWpsModule): it timed out, or
 * whether it was asked for and whether it succeeded. Nothing in this build implements or registers it.
 */
public interface WpsModule extends RegistryModule {

    void onTimeout();

    void onResult(boolean requested, boolean success);
}
