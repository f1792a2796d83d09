/*
 * Passes a Play Services task failure to a suspended coroutine. The stored continuation is resumed
 * with the exception as a failed result, so the awaiting code throws it.
 */
package app.dao;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FailureContinuation implements com.google.android.gms.tasks.OnFailureListener {
  public final kotlin.coroutines.Continuation<List<Syncable>> continuation;

  @Override
  public final void onFailure(Exception e) {
    Intrinsics.checkNotNullParameter(e, "e");
    continuation.resumeWith(kotlin.ResultKt.createFailure(e));
  }

  public FailureContinuation(kotlin.coroutines.Continuation<? super List<Syncable>> continuation) {
    this.continuation = (kotlin.coroutines.Continuation<List<Syncable>>) continuation;
  }
}
