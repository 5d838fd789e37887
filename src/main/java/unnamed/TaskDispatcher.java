/*
 * dispatch forwards to the inherited dispatchToMain with false as the second argument.
 */
package unnamed;

/** ThreadUtils2 under another name. */
public class TaskDispatcher extends ThreadUtils2 {

    public static void dispatch(Runnable task) {
        dispatchToMain(task, false);
    }
}
