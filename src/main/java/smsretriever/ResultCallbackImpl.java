package smsretriever;

import tasks.TaskSource;

/**
 * The only callback type ResultCallbackStub.onTransact can complete, since it reads taskSource
 * from this class.
 */
public final class ResultCallbackImpl extends ResultCallbackBase
{
    public final TaskSource taskSource;
    
    public ResultCallbackImpl(final TaskSource taskSource) {
        super();
        this.taskSource = taskSource;
    }
}
