/*
 * Spreads Runnables over two background HandlerThreads, sending each task to the handler with the
 * fewest messages waiting. startThreads must run first, because the handler array holds nulls
 * until it fills it. LoadCountingHandler keeps the waiting count by adding one in
 * sendMessageAtTime and subtracting one after each message is dispatched.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {

	private static final String threadNamePrefix=StringDecoder.decode(new byte[]{}, new byte[]{});

	private final static  int POOL_SIZE=2;

	private final LoadCountingHandler[] handlers=new LoadCountingHandler[POOL_SIZE];

    /**
     * The strict less-than keeps the earlier handler on ties. Counts of 3 and 1 pick the second
     * handler; counts of 2 and 2 pick the first.
     */
    private LoadCountingHandler leastBusyHandler(){
		LoadCountingHandler leastBusy=null;
		if(handlers.length>0){
			leastBusy=handlers[0];
			for (LoadCountingHandler handler : handlers) {
				if (handler.getPendingCount() < leastBusy.getPendingCount()) {
					leastBusy = handler;
				}
			}
		}
        return leastBusy;
    }

	public void post(Runnable runnable) {
		dispatch(runnable,false);
	}

	public void removeCallbacks(Runnable runnable){
		if(runnable==null){
			return;
		}
		for(LoadCountingHandler handler:handlers){
			handler.removeCallbacks(runnable);
		}
	}

	public void postDelayed(Runnable runnable,long delayMills){
		if(runnable==null){
			return;
		}
        Handler least=leastBusyHandler();
		if(least!=null) {
			least.postDelayed(runnable, delayMills);
		}
	}

	public void startThreads() {
		for (int i = 0; i < POOL_SIZE; i++) {
			HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{})+i);
			thread.start();
			handlers[i] = new LoadCountingHandler(thread.getLooper());
		}
	}


	/**
	 * If the caller already runs on the chosen handler's thread and forcePost is false, the task
	 * runs inline at once instead of being queued. post passes false, so it takes this inline path
	 * whenever it can.
	 */
	public void dispatch(Runnable runnable,boolean forcePost){
		if(runnable==null){
			return;
		}
       LoadCountingHandler leastBusy=leastBusyHandler();
	   if(leastBusy!=null) {
		   if (Looper.myLooper() == leastBusy.getLooper()&&!forcePost) {
			   runnable.run();
		   } else {
			   leastBusy.post(runnable);
		   }
	   }
	}

	public static class LoadCountingHandler extends Handler {
		private int pendingCount = 0;

		public LoadCountingHandler(Looper looper) {
			super(looper);
		}


		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			pendingCount--;
		}

		@Override
		public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
			// Handler's post and postDelayed both end up here, so a delayed task counts as pending
			// from the moment it is queued.
			pendingCount++;
			return super.sendMessageAtTime(msg, uptimeMillis);
		}



		public int getPendingCount() {
			return pendingCount;
		}

	}

}
