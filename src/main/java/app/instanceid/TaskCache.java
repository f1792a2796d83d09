package app.instanceid;

import android.util.Pair;

import java.util.Map;
import java.util.concurrent.Executor;

import app.collections.a_2;

public class TaskCache {

    public final Executor executor;
    /**
     * Holds one task per string pair. Putting the same pair again replaces the earlier task.
     */
    public final Map<Pair<String, String>, y3.i_2<InstanceIdResult>> pending;

    public TaskCache(Executor executor) {
        this.pending = new a_2<>();
        this.executor = executor;
    }
}
