/*
 * Holds a single-thread ExecutorService, so submitted tasks run strictly in submission order,
 * along with the listener that SendRequestTask calls back into.
 */
package net.rentarex;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestExecutor {
    public Listener listener;
    public ExecutorService executor;

    public RequestExecutor() {
        if (null != this.executor && !this.executor.isShutdown()) {
            this.executor.shutdown();
            this.executor = null;
        }
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Declares no methods, so implementers such as EventRequestSender are reached only by casting.
     */
    public interface Listener {
    }
}
