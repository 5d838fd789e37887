/*
 * Its single callback takes no arguments, so an implementation must read for itself whatever
 * status it needs.
 */
package unnamed;

/**
 * The module told when ReportManager's status changes (ComponentManager.getEventModule). Nothing in this
 * build implements or registers it.
 */
public interface EventModule extends RegistryModule {

    void onStatusChanged();
}
