package app.instanceid;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.Executor;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

public class TaskCache {

    public final Executor executor;
    /**
     * ArrayMap is not thread-safe, so use from more than one thread needs outside locking.
     */
    public final Map<Pair<String, String>, Task<InstanceIdResult>> pending;

    public TaskCache(Executor executor) {
        this.pending = new ArrayMap<>();
        this.executor = executor;
    }
}
