/*
 * Result callback holding the TaskCompletionSource that ResultCallbackStub completes from the
 * service's Status.
 */
package smsretriever;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultCallbackImpl extends ResultCallbackBase
{
    public final TaskCompletionSource taskSource;
    
    public ResultCallbackImpl(final TaskCompletionSource taskSource) {
        super();
        this.taskSource = taskSource;
    }
}
