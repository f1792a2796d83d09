/*
 * Reacts to the edit-profile screen's LiveData. Depending on kind, a successful save navigates to
 * the account screen, an error message is shown as a long toast, or any change redraws the
 * activity's options menu. The first two branches reset the value they consumed through the
 * fragment's view model, so each result is acted on once. If that view model is not yet assigned,
 * those branches throw.
 */
package app.account.profile;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.pellavan.android.R;
import com.pellavan.android.ui.account.user.EditProfileFragment;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class EditProfileObserver implements Observer {
    /**
     * Selects the branch in onChanged. Kinds 0 and 1 are the branches that clear saveSucceeded and
     * errorMessage.
     */
    public final int kind;
    public final EditProfileFragment fragment;

    public EditProfileObserver(EditProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                EditProfileFragment fragment = this.fragment;
                int defaultFlag = EditProfileFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Boolean bool = (Boolean) obj;
                // Any non-null Boolean, false included, triggers navigation. Null, such as the
                // reset below, is ignored.
                if (bool != null) {
                    bool.booleanValue();
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
                    Objects.requireNonNull(EditProfileNavActions.Companion);
                    // Leaves edit profile through the action to the account fragment, and
                    // R.id.edit_profile_fragment is passed along with it.
                    NavigationUtil.navigate(navController, R.id.edit_profile_fragment, new ActionOnlyNavDirections(R.id.action_edit_profile_fragment_to_account_fragment));
                    EditProfileViewModel editProfileViewModel = fragment.viewModel;
                    if (editProfileViewModel != null) {
                        editProfileViewModel.saveSucceeded.setValue(null);
                        break;

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            case 1:
                EditProfileFragment fragment2 = this.fragment;
                int defaultFlag2 = EditProfileFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                String str = (String) obj;
                if (str != null) {
                    // The raw message is inserted into the error_format string. A null message is
                    // skipped entirely, so resetting errorMessage to null shows no second toast.
                    String errorMessage = fragment2.getString(R.string.error_format, str);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.error_format, errorMessage)");
                    Toast.makeText(fragment2.getContext(), errorMessage, Toast.LENGTH_LONG).show();
                    EditProfileViewModel editProfileViewModel2 = fragment2.viewModel;
                    if (editProfileViewModel2 != null) {
                        editProfileViewModel2.errorMessage.setValue(null);
                        break;

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                break;
            default:
                Fragment editProfileFragment = this.fragment;
                int defaultFlag3 = EditProfileFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(editProfileFragment, "this$0");
                Boolean bool2 = (Boolean) obj;
                Activity activity;
                // The observed value is not inspected here, so every change, null included,
                // redraws the menu. A detached fragment has no activity, and then nothing happens.
                if ((activity = editProfileFragment.getActivity()) != null) {
                    activity.invalidateOptionsMenu();
                    break;

                }
                break;
        }
    }

}
