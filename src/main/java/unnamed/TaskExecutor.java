/*
 * Runs submitted Runnables one at a time, in submission order, on the single background thread of
 * a lazily created shared instance. runInBackground goes through getInstance, which reads the
 * holder's instance. execute then hands the task to the ExecutorService. Each of these steps times
 * itself and prints the elapsed milliseconds only past a fixed limit.
 */
package unnamed;

import java.io.PrintStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

   /**
    * One worker thread, so tasks never overlap and a long task delays every later one; nothing
    * here shuts the executor down.
    */
   private final ExecutorService executor = Executors.newSingleThreadExecutor();

   /**
    * Returns once the task is queued; the runnable itself runs later on the worker thread.
    */
   public static void runInBackground(Runnable runnable) {
      long start = System.currentTimeMillis();
      getInstance().execute(runnable);
      long elapsed = System.currentTimeMillis();
      elapsed -= start;
      if(elapsed > 1702444587678L) {
         PrintStream out = System.out;
         StringBuilder message = new StringBuilder();
         message.append(elapsed);
         message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         out.println(message.toString());
      }

   }

   public static TaskExecutor getInstance() {
      long start = System.currentTimeMillis();
      TaskExecutor instance = TaskExecutor.InstanceHolder.getInstance();
      long elapsed = System.currentTimeMillis();
      elapsed -= start;
      if(elapsed > 1702444587678L) {
         PrintStream out = System.out;
         StringBuilder message = new StringBuilder();
         message.append(elapsed);
         message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         out.println(message.toString());
      }

      return instance;
   }

   /**
    * ExecutorService.execute throws RejectedExecutionException after shutdown, which nothing in
    * this class triggers.
    */
   public void execute(Runnable runnable) {
      long start = System.currentTimeMillis();
      this.executor.execute(runnable);
      long elapsed = System.currentTimeMillis();
      elapsed -= start;
      if(elapsed > 1702444587678L) {
         PrintStream out = System.out;
         StringBuilder message = new StringBuilder();
         message.append(elapsed);
         message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         out.println(message.toString());
      }

   }

   /**
    * JVM class initialization creates the instance exactly once, on first access to
    * InstanceHolder, without explicit locking.
    */
   public static class InstanceHolder {

      private static final TaskExecutor instance = new TaskExecutor();

      private InstanceHolder() {
      }

      public static TaskExecutor getInstance() {
         long start = System.currentTimeMillis();
         TaskExecutor result = instance;
         long elapsed = System.currentTimeMillis();
         elapsed -= start;
         if(elapsed > 1702444587677L) {
            PrintStream out = System.out;
            StringBuilder message = new StringBuilder();
            message.append(elapsed);
            message.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            out.println(message.toString());
         }

         return result;
      }
   }
}
