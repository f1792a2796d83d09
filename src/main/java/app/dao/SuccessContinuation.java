/*
 * Resumes a suspended coroutine with a Play Services task's successful result. The result is cast
 * to a List, and its elements are not checked to be Syncable.
 */
package app.dao;

import java.util.List;

public final class SuccessContinuation<TResult> implements com.google.android.gms.tasks.OnSuccessListener<Object> {

  public final kotlin.coroutines.Continuation<List<Syncable>> continuation;

  @Override
  public void onSuccess(Object result) {
    List<Syncable> list = (List<Syncable>) result;
    continuation.resumeWith(list);
  }

  public SuccessContinuation(kotlin.coroutines.Continuation<? super List<Syncable>> continuation) {
    this.continuation = (kotlin.coroutines.Continuation<List<Syncable>>) continuation;
  }
}
