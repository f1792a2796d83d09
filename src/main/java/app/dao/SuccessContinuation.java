package app.dao;

import java.util.List;

/**
 * Resumes the waiting continuation with the transaction result, cast unchecked to a list of
 * records.
 */
public final class SuccessContinuation<TResult> implements y3.f_2 {

  public final ga.d_2<List<Syncable>> continuation;

  @Override
  public void onSuccess(Object result) {
    List<Syncable> list = (List<Syncable>) result;
    continuation.resumeWith(list);
  }

  public SuccessContinuation(ga.d_2<? super List<Syncable>> continuation) {
    this.continuation = (ga.d_2<List<Syncable>>) continuation;
  }
}
