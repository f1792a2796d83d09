/*
 * One observer class handles three LiveData streams of the share-code screen, each instance bound
 * to one stream and to the fragment whose viewModel it reads. The done stream pops back to the
 * previous destination, the code stream opens the system share chooser with the text as a
 * plain-text extra, and the message stream shows a long toast. Null values are skipped, which is
 * why the reset to null after handling does not retrigger the branch. Each branch reads viewModel
 * only after acting. If the property is still unassigned, the branch throws
 * UninitializedPropertyAccessException after the navigation, chooser or toast has already
 * happened.
 */
package app.sharecode;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;
import com.pellavan.android.ui.home.sharing.share_code.ShareCodeFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes changes and updates the UI accordingly.
 */
public final class ShareCodeObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    /**
     * Provides the NavController, resources, context and the lateinit viewModel that every branch
     * clears.
     */
    public final ShareCodeFragment fragment;

    public ShareCodeObserver(ShareCodeFragment shareCodeFragment, int kind) {
        this.kind = kind;
        this.fragment = shareCodeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind 0 handles the done state, 1 the code to share, and any other kind the
        // message. Each branch clears its own value after handling it.
        switch (this.kind) {
            case 0:
                ShareCodeFragment shareCodeFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = ShareCodeFragment.requestCode;
                Intrinsics.checkNotNullParameter(shareCodeFragment, "this$0");
                // Any non-null Boolean pops back, false included; only null is ignored.
                if (bool != null) {
                    bool.booleanValue();
                    NavController controller = NavHostFragment.findNavController(shareCodeFragment);
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    // navigateUp returns to the previous destination on the fragment's back stack.
                    controller.navigateUp();
                    EventShareViewModel eventShareViewModel = shareCodeFragment.viewModel;
                    if (eventShareViewModel != null) {
                        // Resetting doneState to null sends null back through this branch, which
                        // skips it, so navigateUp does not run twice.
                        eventShareViewModel.doneState.setValue(null);
                        return;
                    } else {
                        // Reached when the lateinit viewModel was never assigned; the call always
                        // throws, so the following throw is never executed.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            case 1:
                ShareCodeFragment shareCodeFragment2 = this.fragment;
                String str = (String) obj;
                int i2 = ShareCodeFragment.requestCode;
                Intrinsics.checkNotNullParameter(shareCodeFragment2, "this$0");
                if (str != null) {
                    Intent intent = new Intent();
                    // These are the standard ACTION_SEND action, a text/plain type and the
                    // EXTRA_TEXT key that receiving apps read the shared text from.
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", str);
                    // createChooser always shows the picker, with the share string as its title,
                    // instead of going straight to a default app.
                    shareCodeFragment2.startActivity(Intent.createChooser(intent, shareCodeFragment2.getResources().getString(R.string.share)));
                    EventShareViewModel eventShareViewModel2 = shareCodeFragment2.viewModel;
                    if (eventShareViewModel2 != null) {
                        // Clearing the code stops the share sheet from reopening when the
                        // observer re-attaches.
                        eventShareViewModel2.shareState.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                ShareCodeFragment shareCodeFragment3 = this.fragment;
                String str2 = (String) obj;
                int i3 = ShareCodeFragment.requestCode;
                Intrinsics.checkNotNullParameter(shareCodeFragment3, "this$0");
                if (str2 != null) {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(shareCodeFragment3.getContext(), str2, 1).show();
                    EventShareViewModel eventShareViewModel3 = shareCodeFragment3.viewModel;
                    if (eventShareViewModel3 != null) {
                        // Clearing the message stops the toast from repeating.
                        eventShareViewModel3.messageState.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    return;
                }
        }
    }
}
