/*
 * Builds the executor for instance-id work: tasks wait in an unbounded queue and run one at a
 * time, in the order they were submitted.
 */
package app.instanceid;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class IidExecutors {
    /**
     * Zero core threads let the only worker exit when it is idle.
     */
    public static final int CORE_POOL_SIZE = 0;

    // At most one worker thread, which is released after 30 seconds without work.
    public static ExecutorService newExecutor() {
        return new ThreadPoolExecutor(CORE_POOL_SIZE, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                new NamedThreadFactory("firebase-iid-executor"));
    }
}
