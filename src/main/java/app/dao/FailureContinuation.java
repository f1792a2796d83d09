package app.dao;

import j1.w_2;

import java.util.List;

/**
 * Resumes the waiting continuation with a value built from the exception, so the failure reaches
 * the caller.
 */
public final class FailureContinuation implements y3.e_2 {
  public final ga.d_2<List<Syncable>> continuation;

  @Override
  public final void onFailure(Exception e) {
    w_2.g(e, "e");
    continuation.resumeWith(h5.k_2.d(e));
  }

  public FailureContinuation(ga.d_2<? super List<Syncable>> continuation) {
    this.continuation = (ga.d_2<List<Syncable>>) continuation;
  }
}
