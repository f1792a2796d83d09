/*
 * Runs submitted tasks one at a time, in order, on the wrapped executor. Each queued wrapper
 * starts the next task once its own task ends, and execute starts the queue itself only when
 * runningTask shows nothing is in flight.
 */
package app.callbacks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
	public SerialExecutor(Executor executor) {
		this.executor = executor;
	}

	public synchronized void scheduleNext() {
		Runnable next = tasks.poll();
		runningTask = next;
		if (next != null) {
			executor.execute(next);
		}
	}

	@Override
	synchronized public void execute(Runnable command) {
		tasks.offer(
			new Runnable() {
				@Override
				public void run() {
					try {
						command.run();
					} finally {
						scheduleNext();
					}
				}
			}
		);
		if (runningTask == null) {
			scheduleNext();
		}
	}

	public final Executor executor;
	public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
	public Runnable runningTask;
}
