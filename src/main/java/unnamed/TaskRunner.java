/*
 * runOnMain forwards to the inherited dispatchToMain with false as the second argument.
 */
package unnamed;

/** ThreadUtils2 under another name. */
public class TaskRunner extends ThreadUtils2 {

    public static void runOnMain(Runnable task) {
        dispatchToMain(task, false);
    }
}
