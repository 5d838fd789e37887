/*
 * Routes Runnables either to the Android main thread or to one lazily started background
 * HandlerThread, through two Handlers created on first use and kept in static fields.
 * dispatchToMain either runs a task inline or posts it, and postToMainThread and post reach it
 * with queueing forced. postMainDelayed and postToMainThreadDelayed post through ensureMainHandler
 * instead. postBackgroundDelayed starts the background thread before its first post. The cancel
 * methods act only on a handler that already exists and never create one, and every public method
 * ignores a null task.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils2 {
    /**
     * Bound to the main looper, set at most once by either lazy path and never cleared, so all
     * main-thread posts share one queue.
     */
    private static Handler mainHandler;
    /**
     * Stays null until ensureBackgroundHandler has started backgroundThread;
     * removeBackgroundCallbacks only reads it.
     */
    private static Handler backgroundHandler;
    /**
     * No method here quits this thread, so one thread and its looper serve every background post.
     */
    private static HandlerThread backgroundThread;

    // Убедитесь, что фоновый обработчик создан
    private static void ensureBackgroundHandler() {
        // The unlocked null test keeps the common path lock-free, and the second test under the
        // class lock stops two racing callers from each starting a thread.
        long l1 = System.currentTimeMillis();
        long l2;
        if (backgroundHandler == null) {
            try {
                synchronized (ThreadUtils2.class) {
                    if (backgroundHandler == null) {
                        backgroundThread = new HandlerThread(StringDecoder.decode(
                                new byte[0],
                                new byte[0]
                        ));
                        // HandlerThread.getLooper waits for the looper only on a started thread
                        // and returns null otherwise, so start must come first.
                        backgroundThread.start();
                        // Assigned only after the thread is running, so if a step above throws the
                        // field stays null and the next call tries again.
                        backgroundHandler = new Handler(backgroundThread.getLooper());
                    }
                }
            } catch (Throwable e) {
                l2 = System.currentTimeMillis() - l1;
                if (l2 > 1702444587678L) {
                    System.out.println(l2 + StringDecoder.decode(
                            new byte[0],
                            new byte[0]
                    ));
                }
                // The failure is rethrown, so postBackgroundDelayed never reaches its post call
                // after a failed creation.
                throw e;
            }
            l2 = System.currentTimeMillis() - l1;
            if (l2 > 1702444587678L) {
                System.out.println(l2 + StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        } else {
            l2 = System.currentTimeMillis() - l1;
            if (l2 > 1702444587678L) {
                System.out.println(l2 + StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        }
    }

    // Метод для удаления отложенных задач из фонового потока
    public static void removeBackgroundCallbacks(Runnable task) {
        long l1 = System.currentTimeMillis();
        if (task == null) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1702444587678L) {
                System.out.println(l2 + StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        } else {
            // A null handler means nothing was ever posted in the background, so nothing can be
            // pending and no thread is started just to cancel.
            if (backgroundHandler != null) {
                // Removes every pending post of this same Runnable instance, including delayed
                // ones; a run already in progress is not interrupted.
                backgroundHandler.removeCallbacks(task);
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1702444587678L) {
                    System.out.println(l2 + StringDecoder.decode(
                            new byte[0],
                            new byte[0]
                    ));
                }
            } else {
                long l2 = System.currentTimeMillis() - l1;
                if (l2 > 1702444587678L) {
                    System.out.println(l2 + StringDecoder.decode(
                            new byte[0],
                            new byte[0]
                    ));
                }
            }
        }
    }

    /**
     * Ставит задачу в очередь сообщений главного потока,
     * даже если вызов происходит на главном потоке.
     *
     * Текущий код использует вспомогательный метод <b>dispatchToMain</b>.
     *
     * @param task выполняемая задача
     */
    public static void postToMainThread(Runnable task) {
        long currentTimeMillis = System.currentTimeMillis();
        // With forceQueue true the task is queued even on the main thread and runs after the
        // current message finishes, never inside this call.
        dispatchToMain(task, true);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1702444587678L) {
            System.out.println(l1 + StringDecoder.decode(
                    new byte[0],
                    new byte[0]
            ));
        }
    }

    /**
     * Убедитесь, что главный обработчик был создан.
     * Обработчик привязан к циклу сообщений главного потока.
     */
    private static synchronized void ensureMainHandler() {
        // Static synchronized, so it holds the same ThreadUtils2.class lock as the blocks in
        // dispatchToMain and ensureBackgroundHandler, and the two main-handler paths cannot each
        // create a handler.
        long l1 = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1702444587678L) {
            System.out.println(l2 + StringDecoder.decode(
                    new byte[0],
                    new byte[0]
            ));
        }
    }

    // Передаёт задачу в TaskExecutor2.runOnPool
    public static void removeCallbacks(Runnable task) {
        // Nothing is cancelled here: neither handler is touched, and a null task is dropped before
        // reaching the pool.
        long l1 = System.currentTimeMillis();
        if (task == null) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1702444587678L) {
                System.out.println(l2 + StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        } else {
            TaskExecutor2.runOnPool(task);
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1702444587678L) {
                System.out.println(l2 + StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        }
    }

    /**
     * Выполняет задачу в фоновом потоке с возможной задержкой.
     *
     * @param task выполняемая задача
     * @param delayMillis задержка перед выполнением задачи в миллисекундах
     */
    public static void postBackgroundDelayed(Runnable task, long delayMillis) {
        long l1 = System.currentTimeMillis();
        if (task == null) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1702444587678L) {
                System.out.println(l2 + StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        } else {
            // The first background post also pays the cost of starting the thread.
            ensureBackgroundHandler();
            // Handler delays count uptime, so deep sleep does not count, and a negative delay acts
            // as zero; with 500 the task runs no sooner than 500 ms from now.
            backgroundHandler.postDelayed(task, delayMillis);
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1702444587678L) {
                System.out.println(l2 + StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        }
    }

    /**
     * Выполняет задачу в главном потоке с возможной задержкой.
     *
     * @param task выполняемая задача
     * @param delayMillis задержка перед выполнением задачи в миллисекундах
     */
    public static void postMainDelayed(Runnable task, long delayMillis) {
        long l1 = System.currentTimeMillis();
        if (task == null) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1702444587678L) {
                System.out.println(l2 + StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        } else {
            // Takes the handler without the main-thread check, so the delayed path never runs a
            // task inline.
            ensureMainHandler();
            mainHandler.postDelayed(task, delayMillis);
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1702444587678L) {
                System.out.println(l2 + StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        }
    }

    /**
     * Выполняет задачу на главном потоке.
     *
     * Если текущий поток уже является главным и <b>forceQueue</b> равен <b>false</b>,
     * задача будет выполнена немедленно.
     * В противном случае задача будет отправлена в очередь сообщений главного потока.
     *
     * @param command выполняемая задача
     * @param forceQueue если <b>true</b>, задача будет помещена в очередь сообщений даже на главном потоке
     */
    public static void dispatchToMain(Runnable command, boolean forceQueue) {
        // Example: called on the main thread with forceQueue false, the task finishes before this
        // method returns; from a worker thread, or with forceQueue true, it is posted and runs
        // later.
        long currentTimeMillis = System.currentTimeMillis();
        if (command == null) {
            long l1 = System.currentTimeMillis() - currentTimeMillis;
            if (l1 > 1702444587678L) {
                System.out.println(l1 + StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        } else {
            if (mainHandler == null) {
                try {
                    synchronized (ThreadUtils2.class) {
                        if (mainHandler == null) {
                            mainHandler = new Handler(Looper.getMainLooper());
                        }
                    }
                } catch (Throwable e) {
                    long l1 = System.currentTimeMillis() - currentTimeMillis;
                    if (l1 > 1702444587678L) {
                        System.out.println(l1 + StringDecoder.decode(
                                new byte[0],
                                new byte[0]
                        ));
                    }
                    throw e;
                }
            }
            // Looper.myLooper returns null on a thread without a looper, so such threads always
            // take the post branch.
            if (Looper.myLooper() == Looper.getMainLooper() && !forceQueue) {
                // Runs on the caller's stack, so an exception from the task reaches the caller
                // rather than the main looper.
                command.run();
            } else {
                // Queued as given, so removeMainCallbacks can still cancel it until it starts.
                mainHandler.post(command);
            }
            long l1 = System.currentTimeMillis() - currentTimeMillis;
            if (l1 > 1702444587678L) {
                System.out.println(l1 + StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        }
    }

    /**
     * Cancels pending main-thread posts of this Runnable; a task that dispatchToMain already ran
     * inline is unaffected.
     */
    public static void removeMainCallbacks(Runnable command) {
        long currentTimeMillis = System.currentTimeMillis();
        if (command == null) {
            long l1 = System.currentTimeMillis() - currentTimeMillis;
            if (l1 > 1702444587678L) {
                System.out.println(l1 + StringDecoder.decode(
                        new byte[0],
                        new byte[0]
                ));
            }
        } else {
            // A null handler means no main-thread post was ever made, so there is nothing to
            // cancel and no handler is created.
            if (mainHandler != null) {
                mainHandler.removeCallbacks(command);
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1702444587678L) {
                    System.out.println(l1 + StringDecoder.decode(
                            new byte[0],
                            new byte[0]
                    ));
                }
            } else {
                long l1 = System.currentTimeMillis() - currentTimeMillis;
                if (l1 > 1702444587678L) {
                    System.out.println(l1 + StringDecoder.decode(
                            new byte[0],
                            new byte[0]
                    ));
                }
            }
        }
    }

    /**
     * Same as postToMainThread: always queued, never run inline.
     */
    public static void post(Runnable task) {
        postToMainThread(task);
    }

    /**
     * Same as postMainDelayed, with the same null handling and delay rules.
     */
    public static void postToMainThreadDelayed(Runnable task, long delayMillis) {
        postMainDelayed(task, delayMillis);
    }
}
