/*
 * Turns one-shot values from the event screen's view model into UI work: a share chooser, a screen
 * change, a toast, the sign-in dialog, a delete prompt, or a step back. Each instance serves one
 * kind, casts the incoming value to that kind's type and acts on it. Every branch ignores null, so
 * the null it posts afterwards does not fire the action a second time. Every branch that acts
 * reads the fragment's viewModel and throws if it is unset, so the view model must be assigned
 * before any value arrives.
 */
package ui.home.event;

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
import app.navigation.NavigationUtil;
import app.scoring.ScoreSheetPdfRenderer;
import app.viewmodel.AuthDialogFragment;

import com.pellavan.android.R;
import com.pellavan.android.data.model.event.Event;
import com.pellavan.android.data.model.sheet.Sheet;
import com.pellavan.android.ui.home.event.EventFragment;
import com.pellavan.android.util.AnalyticsTracker;
import com.pellavan.android.util.BillingManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Observes the view model's one-shot values for an {@link EventFragment}; {@code kind} selects
 * which value is handled. Each handled value is reset to null afterwards.
 */
public final class EventFragmentObserver implements Observer {
    /**
     * Picks the branch in onChanged. Kinds 0 to 11 each have their own handler, and any other
     * number falls to the default branch, which navigates up.
     */
    public final int kind;
    /**
     * The screen that every branch acts on. Its viewModel, navigation controller, context, strings
     * and child fragment manager are all reached through it.
     */
    public final EventFragment fragment;

    public EventFragmentObserver(EventFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
        case 0: {
            final EventFragment fragment = this.fragment;
            ScoreSheetPdfRenderer.ShareableItem shareableItem = (ScoreSheetPdfRenderer.ShareableItem)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            // This throws straight away if fragment is null, before the branch touches it. Each
            // branch repeats the same check.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (shareableItem != null) {
                final Intent intent = new Intent();
                String action;
                // More than one URI needs SEND_MULTIPLE, and a single URI or an empty list uses
                // plain SEND. With no URIs the chooser still opens, just with no attachment.
                if (shareableItem.uris.size() > 1) {
                    action = "android.intent.action.SEND_MULTIPLE";
                }
                else {
                    action = "android.intent.action.SEND";
                }
                intent.setAction(action);
                intent.setType(shareableItem.mimeType());
                // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                // app read the shared content URIs.
                intent.setFlags(1);
                // Ordinals 0 and 1 send the first URI as text. Ordinals 2 to 4 attach the URIs as
                // streams and add a title. Any other ordinal adds no extras but still shows the
                // chooser.
                switch (shareableItem.medium.ordinal()) {
                    default: {
                        break;
                    }
                    case 0:
                    case 1: {
                        if (!shareableItem.uris.isEmpty()) {
                            intent.putExtra("android.intent.extra.TEXT", CollectionsKt.first(shareableItem.uris).toString());
                            break;
                        }
                        break;
                    }
                    case 2:
                    case 3:
                    case 4: {
                        // Three URIs go as one ArrayList under EXTRA_STREAM, a single URI goes as
                        // one Parcelable, and an empty list adds no stream, only the title.
                        if (shareableItem.uris.size() > 1) {
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList<>(shareableItem.uris));
                        }
                        else if (!shareableItem.uris.isEmpty()) {
                            intent.putExtra("android.intent.extra.STREAM", (Parcelable)CollectionsKt.first(shareableItem.uris));
                        }
                        intent.putExtra("android.intent.extra.TITLE", fragment.requireContext().getString(R.string.event_title));
                        break;
                    }
                }
                // The chooser opens before the reset is posted, so if startActivity throws,
                // shareResult keeps its value.
                fragment.startActivity(Intent.createChooser(intent, fragment.requireContext().getString(R.string.share)));
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    // This is how an unset viewModel throws, as a Kotlin lateinit property does.
                    // The throw null after it is never reached, and every branch below uses the
                    // same pattern.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.getShareResult().postValue(null);
                return;
            }
            return;
        }
        case 1: {
            final EventFragment fragment = this.fragment;
            ScoreSheetPdfRenderer.ShareMedium shareMedium = (ScoreSheetPdfRenderer.ShareMedium)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Nothing happens until both a medium and a loaded event are present. If
            // eventWithSheets is still null, pendingShareType keeps its value and nothing is
            // exported.
            if (shareMedium != null) {
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                final Event event = viewModel.getEventWithSheets().getValue();
                if (event != null) {
                    final NavController navController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                    final EventFragmentDirections.CompanionConstructorTag companion = EventFragmentDirections.Companion;
                    // The medium's extension goes to the export screen along with the event, and
                    // the middle argument of ToExportAction is null.
                    final String extension = shareMedium.extension();
                    Objects.requireNonNull(companion);
                    NavigationUtil.navigate(navController, R.id.event_fragment, new EventFragmentDirections.ToExportAction(event, null, extension));
                    // The reset is posted only after navigate has been called, so each non-null
                    // value leads to one export navigation.
                    final EventViewModel latestViewModel = fragment.viewModel;
                    if (latestViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    latestViewModel.getPendingShareType().postValue(null);
                    return;
                }
            }
            return;
        }
        case 2: {
            final EventFragment fragment = this.fragment;
            Boolean value = (Boolean)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (value != null) {
                // The Boolean is read but its value is ignored, so any non-null value, true or
                // false, triggers the branch. The same holds for every Boolean branch below.
                value.booleanValue();
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // This uses the event currently held in eventWithSheets. Without one, shareSuccess
                // stays set and no navigation happens.
                final Event event = viewModel.getEventWithSheets().getValue();
                if (event != null) {
                    final NavController navController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                    final EventFragmentDirections.CompanionConstructorTag companion = EventFragmentDirections.Companion;
                    Objects.requireNonNull(companion);
                    NavigationUtil.navigate(navController, R.id.event_fragment, new EventFragmentDirections.ToShareCodeAction(event));
                    final EventViewModel latestViewModel = fragment.viewModel;
                    if (latestViewModel != null) {
                        latestViewModel.getShareSuccess().postValue(null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            return;
        }
        case 3: {
            final EventFragment fragment = this.fragment;
            final String message = (String)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (message != null) {
                // Duration 1 is Toast.LENGTH_LONG. The message text comes straight from the view
                // model, and errorMessage is cleared after the toast is shown.
                Toast.makeText(fragment.getContext(), message, 1).show();
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.getErrorMessage().postValue(null);
                return;
            }
            return;
        }
        case 4: {
            final EventFragment fragment = this.fragment;
            Event event = (Event)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // Unlike kinds 1, 2 and 6, this branch uses the event it receives rather than
            // eventWithSheets.
            if (event != null) {
                final NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                final EventFragmentDirections.CompanionConstructorTag companion = EventFragmentDirections.Companion;
                Objects.requireNonNull(companion);
                // The first argument of ToNewRoundPeopleAction is null and the received event is
                // the second.
                NavigationUtil.navigate(navController, R.id.event_fragment, new EventFragmentDirections.ToNewRoundPeopleAction(null, event));
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.getEventLiveData().postValue(null);
                return;
            }
            return;
        }
        case 5: {
            final EventFragment fragment = this.fragment;
            BillingManager.BillingFeature billingFeature = (BillingManager.BillingFeature)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (billingFeature != null) {
                final NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                final EventFragmentDirections.CompanionConstructorTag companion = EventFragmentDirections.Companion;
                // The feature's event name is the only value the upgrade screen receives.
                final String eventName = billingFeature.getEventName();
                Objects.requireNonNull(companion);
                NavigationUtil.navigate(navController, R.id.event_fragment, new EventFragmentDirections.ToUpgradeAction(eventName));
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // This is logged only after navigation has been requested, and the value reset
                // afterwards is shareFormat.
                viewModel.getAnalytics().logEvent(AnalyticsTracker.AnalyticsEvent.START_UPGRADE, null);
                viewModel.getShareFormat().postValue(null);
                return;
            }
            return;
        }
        case 6: {
            final EventFragment fragment = this.fragment;
            Sheet sheet = (Sheet)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // This needs both the selected sheet and a loaded event. If the event is missing,
            // selectedSheet keeps its value and the sheet is not opened.
            if (sheet != null) {
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                final Event event = viewModel.getEventWithSheets().getValue();
                if (event != null) {
                    final NavController navController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                    final EventFragmentDirections.CompanionConstructorTag companion = EventFragmentDirections.Companion;
                    Objects.requireNonNull(companion);
                    // Both the sheet and its event go to the sheet screen, in that order.
                    NavigationUtil.navigate(navController, R.id.event_fragment, new EventFragmentDirections.ToSheetAction(sheet, event));
                    final EventViewModel latestViewModel = fragment.viewModel;
                    if (latestViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    latestViewModel.getSelectedSheet().postValue(null);
                    return;
                }
            }
            return;
        }
        case 7: {
            final EventFragment fragment = this.fragment;
            Event event = (Event)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (event != null) {
                final NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                final EventFragmentDirections.CompanionConstructorTag companion = EventFragmentDirections.Companion;
                // The edit_event string is resolved here and passed as the title along with the
                // event.
                final String title = fragment.getString(R.string.edit_event);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.edit_event)");
                Objects.requireNonNull(companion);
                NavigationUtil.navigate(navController, R.id.event_fragment, new EventFragmentDirections.ToNewEventAction(event, title));
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.getOpenEvent().postValue(null);
                return;
            }
            return;
        }
        case 8: {
            final EventFragment fragment = this.fragment;
            Boolean value = (Boolean)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (value != null) {
                value.booleanValue();
                (fragment.formatter = AuthDialogFragment.Companion.newInstance(new AuthActionObserver(fragment))).show(fragment.getChildFragmentManager(), "AuthDialogFragment");
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel.getLoginRequired().postValue(null);
                return;
            }
            return;
        }
        case 9: {
            final EventFragment fragment = this.fragment;
            Boolean value = (Boolean)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (value != null) {
                value.booleanValue();
                final NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                final EventFragmentDirections.CompanionConstructorTag companion = EventFragmentDirections.Companion;
                Objects.requireNonNull(companion);
                NavigationUtil.navigate(navController, R.id.event_fragment, new EventFragmentDirections.ToSignInAction(""));
                // This dismisses the dialog shown by kind 8 if it is still held. Clearing the
                // field then stops a later sign-in or sign-up branch from dismissing it again.
                final AuthDialogFragment formatter = fragment.formatter;
                if (formatter != null) {
                    formatter.dismiss();
                }
                // The field is cleared even when there was no dialog, so it is null after any
                // sign-in or sign-up navigation.
                fragment.formatter = null;
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.getShowDialog().postValue(null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            return;
        }
        case 10: {
            final EventFragment fragment = this.fragment;
            Boolean value = (Boolean)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (value != null) {
                value.booleanValue();
                final NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                final EventFragmentDirections.CompanionConstructorTag companion = EventFragmentDirections.Companion;
                Objects.requireNonNull(companion);
                NavigationUtil.navigate(navController, R.id.event_fragment, new EventFragmentDirections.ToSignUpAction(false));
                // Same dismissal as the sign-in branch, done after navigating to sign-up.
                final AuthDialogFragment formatter = fragment.formatter;
                if (formatter != null) {
                    formatter.dismiss();
                }
                fragment.formatter = null;
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.getSignUpRequested().postValue(null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            return;
        }
        case 11: {
            final EventFragment fragment = this.fragment;
            Boolean value = (Boolean)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (value != null) {
                value.booleanValue();
                // With no attached activity no dialog is built, but deleteConfirmed is still
                // reset, so that request is dropped rather than kept for later.
                final FragmentActivity activity = fragment.getActivity();
                Dialog dialog;
                if (activity == null) {
                    dialog = null;
                }
                else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // Only the positive button acts on the fragment, through
                    // ConfirmDialogListener. Cancel uses the shared eventCancel listener.
                    builder.setPositiveButton(R.string.delete, new ConfirmDialogListener(fragment));
                    builder.setNegativeButton(R.string.cancel, CancelDialogListener.eventCancel);
                    builder.setTitle(fragment.getString(R.string.are_you_sure));
                    // The message fills this_will_delete_format with the event_lower string.
                    builder.setMessage(fragment.getString(R.string.this_will_delete_format, new Object[] { fragment.getString(R.string.event_lower) }));
                    dialog = builder.create();
                }
                if (dialog != null) {
                    // The dialog is only shown here. The deletion itself waits for the positive
                    // button.
                    dialog.show();
                }
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.getDeleteConfirmed().postValue(null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            return;
        }
        // Any kind outside 0 to 11 lands here.
        default: {
            final EventFragment fragment = this.fragment;
            Boolean value = (Boolean)obj;
            final int defaultIndex = EventFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            if (value != null) {
                value.booleanValue();
                final NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                // Steps back one destination, then posts null to dismissed so the step is not
                // repeated.
                navController.navigateUp();
                final EventViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.getDismissed().postValue(null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        }
    }
}
