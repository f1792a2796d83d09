/*
 * Carries out the sheet view model's other one-shot events for SheetFragment, each SheetObserver
 * kind handling one LiveData: a delete confirmation, leaving after deletion, error toasts, the
 * upgrade screen, the sign-in dialog and the sign-in or sign-up screens it leads to, a system
 * share sheet, and the share-code screen. Each branch acts only on a non-null value and then
 * writes null back to the field it handles, so the event is consumed once and the null redelivery
 * is ignored. The sign-in dialog is kept in fragment.dialog between kind 4, which opens it, and
 * kinds 5 and 6, which dismiss it.
 */
package app.sheet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.account.profile.CancelDialogListener;
import app.account.profile.ConfirmDialogListener;
import app.scoring.ScoreSheetPdfRenderer;
import app.viewmodel.AuthDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pellavan.android.R;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.ui.home.sheet.SheetFragment;
import com.pellavan.android.util.AnalyticsTracker;
import com.pellavan.android.util.BillingManager;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.NavigationUtil;

public final class SheetObserver implements Observer {
    // Selects which view model event this observer handles.
    public final int kind;
    public final SheetFragment fragment;

    /**
     * Kinds 0 to 7 each map to one event; any other value falls to the share-code branch.
     */
    public SheetObserver(SheetFragment sheetFragment, int i) {
        this.kind = i;
        this.fragment = sheetFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only kind 0 assigns dialog; it stays null when there is no activity, which the show step
        // relies on.
        Dialog dialog = null;
        switch (this.kind) {
            case 0:
                SheetFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int requestCode = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (bool != null) {
                    // The Boolean's value is discarded here and in every other Boolean kind, so
                    // false triggers the action just as true does; only null is ignored.
                    bool.booleanValue();
                    FragmentActivity activity = fragment.getActivity();
                    // Without an activity no dialog is built, yet deleteRequested still gets null
                    // below.
                    if (activity != null) {
                        // The dialog is built from the activity context, so it needs the fragment
                        // attached to an activity.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // The positive button's listener receives the fragment, while cancelling
                        // uses the shared sheetCancel listener.
                        builder.setPositiveButton(R.string.delete, new ConfirmDialogListener(fragment));
                        builder.setNegativeButton(R.string.cancel, CancelDialogListener.sheetCancel);
                        builder.setTitle(fragment.getString(R.string.are_you_sure));
                        // The message is the this_will_delete_format template filled with the
                        // group_lower string.
                        builder.setMessage(fragment.getString(R.string.this_will_delete_format, fragment.getString(R.string.group_lower)));
                        dialog = builder.create();
                    }
                    if (dialog != null) {
                        dialog.show();
                    }
                    SheetViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        viewModel.getDeleteRequested().setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 1:
                SheetFragment fragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                int requestCode2 = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (bool2 != null) {
                    bool2.booleanValue();
                    NavController findNavController = NavHostFragment.findNavController(fragment2);
                    Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
                    // Leaves the sheet screen by moving up the back stack once the deleted field
                    // is emitted.
                    findNavController.navigateUp();
                    SheetViewModel viewModel2 = fragment2.viewModel;
                    if (viewModel2 != null) {
                        viewModel2.getDeleted().setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 2:
                SheetFragment fragment3 = this.fragment;
                // Kind 2 expects a String; an empty string still shows a toast, since only null is
                // skipped.
                String str = (String) obj;
                int requestCode3 = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                if (str != null) {
                    // The emitted String is shown as is, so the view model must supply finished,
                    // user-facing text.
                    Toast.makeText(fragment3.getContext(), str, 1).show();
                    SheetViewModel viewModel3 = fragment3.viewModel;
                    if (viewModel3 != null) {
                        viewModel3.getErrorMessage().setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 3:
                SheetFragment fragment4 = this.fragment;
                BillingManager.BillingFeature billingFeature = (BillingManager.BillingFeature) obj;
                int requestCode4 = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                if (billingFeature != null) {
                    NavController findNavController2 = NavHostFragment.findNavController(fragment4);
                    Intrinsics.checkNotNullExpressionValue(findNavController2, "NavHostFragment.findNavController(this)");
                    ActionSheetFragmentDirections.Companion companion = ActionSheetFragmentDirections.Companion;
                    String eventName = billingFeature.getEventName();
                    Objects.requireNonNull(companion);
                    // The feature's event name is the only argument passed to the upgrade screen.
                    NavigationUtil.navigateSafely(findNavController2, R.id.sheet_fragment, new ActionSheetFragmentDirections.ActionSheetFragmentToUpgradeFragment(eventName));
                    SheetViewModel viewModel4 = fragment4.viewModel;
                    if (viewModel4 != null) {
                        // Logs START_UPGRADE with no parameters after navigating; an unset
                        // viewModel throws only after the upgrade screen was already requested.
                        viewModel4.getAnalytics().logEvent(AnalyticsTracker.AnalyticsEvent.START_UPGRADE, null);
                        viewModel4.getPurchaseRequest().setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 4:
                SheetFragment fragment5 = this.fragment;
                Boolean bool3 = (Boolean) obj;
                int requestCode5 = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                if (bool3 != null) {
                    bool3.booleanValue();
                    (fragment5.dialog = AuthDialogFragment.Companion.newInstance(new SheetActionHandler(fragment5))).show(fragment5.getChildFragmentManager(), "AuthDialogFragment");
                    SheetViewModel viewModel5 = fragment5.viewModel;
                    if (viewModel5 != null) {
                        // Clearing signInRequired keeps the dialog from opening again when the
                        // value is redelivered.
                        viewModel5.getSignInRequired().setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 5:
                SheetFragment fragment7 = this.fragment;
                Boolean bool4 = (Boolean) obj;
                int requestCode6 = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment7, "this$0");
                if (bool4 != null) {
                    bool4.booleanValue();
                    NavController findNavController3 = NavHostFragment.findNavController(fragment7);
                    Intrinsics.checkNotNullExpressionValue(findNavController3, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(ActionSheetFragmentDirections.Companion);
                    // Reached after the dialog's action 1 sets showPaywall, this kind opens the
                    // sign-in screen with an empty string argument.
                    NavigationUtil.navigateSafely(findNavController3, R.id.sheet_fragment, new ActionSheetFragmentDirections.ActionSheetFragmentToSignInFragment(""));
                    // Dismisses the dialog from kind 4, if there is one, and then drops the
                    // reference so it is not used a second time.
                    BottomSheetDialogFragment dataSource = fragment7.dialog;
                    if (dataSource != null) {
                        dataSource.dismiss();
                    }
                    fragment7.dialog = null;
                    SheetViewModel viewModel6 = fragment7.viewModel;
                    if (viewModel6 != null) {
                        viewModel6.getShowPaywall().setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 6:
                SheetFragment fragment8 = this.fragment;
                Boolean bool5 = (Boolean) obj;
                int requestCode7 = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment8, "this$0");
                if (bool5 != null) {
                    bool5.booleanValue();
                    NavController findNavController4 = NavHostFragment.findNavController(fragment8);
                    Intrinsics.checkNotNullExpressionValue(findNavController4, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(ActionSheetFragmentDirections.Companion);
                    // Reached after the dialog's action 0 sets busy, this kind opens sign-up with
                    // false as its argument.
                    NavigationUtil.navigateSafely(findNavController4, R.id.sheet_fragment, new ActionSheetFragmentDirections.ActionSheetFragmentToSignUpFragment(false));
                    // Same handling of the dialog as kind 5, after navigating to sign-up.
                    BottomSheetDialogFragment dataSource2 = fragment8.dialog;
                    if (dataSource2 != null) {
                        dataSource2.dismiss();
                    }
                    fragment8.dialog = null;
                    SheetViewModel viewModel7 = fragment8.viewModel;
                    if (viewModel7 != null) {
                        // Clears busy, which SheetActionHandler set to true, so this kind must be
                        // the one observing busy.
                        viewModel7.getBusy().setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            case 7:
                SheetFragment fragment9 = this.fragment;
                ScoreSheetPdfRenderer.ShareableItem shareableItem = (ScoreSheetPdfRenderer.ShareableItem) obj;
                int requestCode8 = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment9, "this$0");
                if (shareableItem != null) {
                    Intent intent = new Intent();
                    // More than one URI selects SEND_MULTIPLE; one or zero selects SEND. For
                    // example 3 URIs give SEND_MULTIPLE, a single URI gives SEND.
                    String str2 = shareableItem.uris.size() > 1 ? "android.intent.action.SEND_MULTIPLE" : "android.intent.action.SEND";
                    intent.setAction(str2);
                    // setFlags replaces any flags already on the intent with this single value.
                    intent.setType(shareableItem.mimeType());
                    intent.setFlags(1);
                    // Medium ordinals 0 and 1 share the first URI as text, 2 to 4 attach URIs as
                    // streams with a title, and any other ordinal adds no extras; reordering the
                    // medium enum changes this mapping.
                    int ordinal = shareableItem.medium.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2 || ordinal == 3 || ordinal == 4) {
                                if (shareableItem.uris.size() > 1) {
                                    // Several URIs go in one copied ArrayList; a single URI is
                                    // attached on its own; an empty list attaches no stream but
                                    // still gets the title.
                                    intent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList(shareableItem.uris));
                                } else if (!shareableItem.uris.isEmpty()) {
                                    // CollectionsKt.first takes the head of the list, which the
                                    // isEmpty check guarantees exists.
                                    intent.putExtra("android.intent.extra.STREAM", (Parcelable) CollectionsKt.first(shareableItem.uris));
                                }
                                // requireContext throws if the fragment is detached, unlike
                                // getContext used for the toasts.
                                String string = fragment9.requireContext().getString(R.string.group_title);
                                String str3 = "android.intent.extra.TITLE";
                                intent.putExtra(str3, string);
                            }
                        } else if (!shareableItem.uris.isEmpty()) {
                            // Only the first URI is sent, as its string form; an empty list skips
                            // this and the intent carries no text.
                            String str4 = CollectionsKt.first(shareableItem.uris).toString();
                            intent.putExtra("android.intent.extra.TEXT", str4);
                        }
                    } else if (!shareableItem.uris.isEmpty()) {
                        String uri = CollectionsKt.first(shareableItem.uris).toString();
                        intent.putExtra("android.intent.extra.TEXT", uri);
                    }
                    // The chooser wraps the intent so the user picks the target app each time,
                    // titled with the share string.
                    fragment9.startActivity(Intent.createChooser(intent, fragment9.getResources().getText(R.string.share)));
                    SheetViewModel viewModel8 = fragment9.viewModel;
                    if (viewModel8 != null) {
                        // Cleared after the chooser starts; if startActivity throws, shareResult
                        // keeps its value.
                        viewModel8.getShareResult().setValue(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                SheetFragment fragment10 = this.fragment;
                Boolean bool6 = (Boolean) obj;
                int requestCode9 = SheetFragment.requestCode;
                Intrinsics.checkNotNullParameter(fragment10, "this$0");
                if (bool6 != null) {
                    bool6.booleanValue();
                    SheetViewModel viewModel9 = fragment10.viewModel;
                    if (viewModel9 != null) {
                        // The event comes from the view model rather than from navigation
                        // arguments, and an unset viewModel throws before any navigation in this
                        // kind.
                        Event event = viewModel9.getEvent();
                        NavController findNavController5 = NavHostFragment.findNavController(fragment10);
                        Intrinsics.checkNotNullExpressionValue(findNavController5, "NavHostFragment.findNavController(this)");
                        Objects.requireNonNull(ActionSheetFragmentDirections.Companion);
                        Intrinsics.checkNotNullParameter(event, "event");
                        // Opens the share-code screen for that event, then clears closeEvent, so
                        // this kind handles the closeEvent field.
                        NavigationUtil.navigateSafely(findNavController5, R.id.sheet_fragment, new ActionSheetFragmentDirections.ActionSheetFragmentToShareCodeFragment(event));
                        SheetViewModel viewModel10 = fragment10.viewModel;
                        if (viewModel10 != null) {
                            viewModel10.getCloseEvent().setValue(null);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
        }
    }
}
