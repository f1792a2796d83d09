package app.ui.bridge;

// Cases of CallbackDispatcher that belong to copied library internals (Play Core review flow internals: the wrapper activity, result receiver and task classes). The app never constructs them.
// They were moved here verbatim from CallbackDispatcher.java (constructors renamed to this class) so that
// CallbackDispatcher compiles with its app cases; this file stays out of the build because the library
// it needs is served by no registry (see README).

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import androidx.appcompat.widget.z_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import kotlin.jvm.internal.Intrinsics;
import va.l_2;

public final class CallbackDispatcherLibraryCases
        implements m5.a_2
{
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackDispatcherLibraryCases(z_2 manager, Activity activity) {
        this.kind = 18;
        this.first = manager;
        this.second = activity;
    }


    /**
     * Used only by kind 18; kind is not checked.
     */
    @Override // m5.a_2
    public void e(m5.l_2 request) {
        z_2 manager = (z_2) this.first;
        Activity activity = (Activity) this.second;
        Intrinsics.checkNotNullParameter(manager, "$manager");
        Intrinsics.checkNotNullParameter(request, "request");
        // When request.b() is false, nothing is launched and nothing is reported.
        if (request.b()) {
            Object result = request.a();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");
            ReviewInfo reviewInfo = (ReviewInfo) result;
            if (reviewInfo.b()) {
                new m5.l_2().d(null);
                return;
            }
            // Started from the given Activity, so no new-task flag is needed for startActivity.
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            // Passes the caller's system UI visibility flags on to the wrapper activity.
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            m5.i_2 resultTask = new m5.i_2();
            // manager.r must be a Handler, or this cast throws ClassCastException.
            intent.putExtra("result_receiver", new j5.c_2((Handler) manager.r, resultTask));
            activity.startActivity(intent);
        }
    }


}
