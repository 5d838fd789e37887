/*
 * Holds one process-wide cached thread pool, created when getInstance first loads the holder
 * class. runOnPool is a static shortcut that hands a task to that pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor2 {

	/**
	 * Creates threads on demand and reuses idle ones, so a task starts without waiting for a free
	 * thread.
	 */
	private final ExecutorService executor=Executors.newCachedThreadPool();

	private TaskExecutor2(){

	}

	private static class InstanceHolder{
		private static final TaskExecutor2 instance=new TaskExecutor2();
	}

	public static TaskExecutor2 getInstance(){
		return TaskExecutor2.InstanceHolder.instance;
	}

	public void execute(Runnable runnable){
		executor.execute(runnable);
	}

	public static void runOnPool(Runnable runnable){
		TaskExecutor2.getInstance().execute(runnable);
	}

}
