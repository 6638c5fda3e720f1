/*
 * Runs tasks one after another on top of a delegate Executor. Each submitted Runnable is wrapped
 * so that, when it finishes, it polls the next queued wrapper, and only one wrapper is handed to
 * the delegate at a time. active and tasks are shared by execute and scheduleNext and are only
 * touched under syncLock.
 */
package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TransactionExecutor implements Executor {
    public Runnable active;
    public final Executor executor;
    public final ArrayDeque tasks;
    public final Object syncLock = new Object();

    public TransactionExecutor(Executor executor) {
        executor.getClass();
        this.executor = executor;
        this.tasks = new ArrayDeque();
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.getClass();
        synchronized (this.syncLock) {
            this.tasks.offer(new TransactionExecutor$$ExternalSyntheticLambda0(0, runnable, this));
            // Starts the chain only when idle; otherwise the running wrapper's finally block picks
            // up the new task later.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    /**
     * On an empty queue poll returns null, so active becomes null and the next execute call
     * restarts the chain.
     */
    public final void scheduleNext() {
        synchronized (this.syncLock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            this.active = runnable;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }
}
