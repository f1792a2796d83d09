/*
 * Runs the second step of a profile save once an earlier step reports back with an exception or
 * null. On failure it shows the error and ends the saving state. On success it trims the entered
 * names. If nothing changed it reports success at once; otherwise it stores an updated User in
 * preferences and starts updateUser, whose result goes to a SaveResultCallback.
 */
package app.account.profile;

import android.content.SharedPreferences;

import com.pellavan.android.data.model.user.User;

import app.billing.PreferenceHelper;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class ProfileUpdateAction extends Lambda implements Function1 {
    public final EditProfileViewModel viewModel;
    public final User user;
    /**
     * The email is compared and stored exactly as passed in, and unlike the names it is not
     * trimmed here.
     */
    public final String email;

    public ProfileUpdateAction(EditProfileViewModel viewModel, User user, String email) {
        super(1);
        this.viewModel = viewModel;
        this.user = user;
        this.email = email;
    }

    @Override
    public Object invoke(Object obj) {
        // A null argument means the earlier step succeeded, and any exception is treated as its
        // failure.
        Exception exc = (Exception)(obj);
        EditProfileViewModel editProfileViewModel = this.viewModel;
        if (exc != null) {
            editProfileViewModel.errorMessage.setValue(exc.getLocalizedMessage());
            // Only the saving flag is cleared here. saveSucceeded stays untouched, so the screen
            // does not navigate away.
            this.viewModel.isSaving.setValue(false);
        } else {
            String firstName = editProfileViewModel.firstName.getValue();
            // A name with no value becomes an empty string. Otherwise the trimmed name is
            // used.
            if (firstName == null) {
                firstName = "";
            } else {
                String firstName_ = StringsKt.trim((CharSequence) firstName)
                        .toString();
                if (firstName_ != null) {
                    firstName = firstName_;
                } else {
                    firstName = "";
                }
            }

            String lastName = this.viewModel.lastName.getValue();
            if (lastName == null) {
                lastName = "";
            } else {
                String lastName_ = StringsKt.trim((CharSequence) lastName)
                        .toString();
                if (lastName_ != null) {
                    lastName = lastName_;
                } else {
                    lastName = "";
                }
            }

            // Example: an entered first name "  ab " trims to "ab". If the stored first name is
            // "ab" and the last name and email also match, no save runs. A stored null name never
            // equals an empty string, so a blank entry against a null name does trigger a save.
            EditProfileViewModel profileViewModel = this.viewModel;
            User currentUser = this.user;
            String newEmail = this.email;
            SaveResultCallback callback = new SaveResultCallback(profileViewModel);
            Objects.requireNonNull(profileViewModel);
            // Nothing changed: report success without saving
            if (Intrinsics.areEqual(firstName, currentUser.getFirstName()) && Intrinsics.areEqual(lastName, currentUser.getLastName())
                    && Intrinsics.areEqual(newEmail, currentUser.getEmail())) {
                // Unchanged data goes straight to the success path, which sets saveSucceeded to
                // true and isSaving to false.
                callback.invoke(null);
            } else {
                // Only the email, first name and last name change. The id, every premium field,
                // the sign-in time and the subscriptions are copied from the current user.
                User updatedUser = new User(currentUser.getId(), newEmail, firstName, lastName,
                        currentUser.getPremiumDidUseTrial(), currentUser.getPremiumEndsAt(),
                        currentUser.getPremiumId(), currentUser.getPremiumPlatform(),
                        currentUser.getPremiumPolledAt(), currentUser.getPremiumProductId(),
                        currentUser.getPremiumPurchasedAt(), currentUser.getPremiumPurchasedAtOriginal(),
                        currentUser.getPremiumReceiptData(), currentUser.getPremiumWillAutoRenew(),
                        currentUser.getPremiumWillAutoRenewChangedAt(), currentUser.getSignedInAt(),
                        currentUser.getSubscriptions());
                SharedPreferences preferences = profileViewModel.preferences;
                Intrinsics.checkNotNullExpressionValue(preferences, "sharedPreferences");
                // The stored user is replaced before the updateUser coroutine starts. That coroutine
                // receives the callback that ends the save.
                PreferenceHelper.saveUser(preferences, updatedUser);
                BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> UpdateUserContinuationKt.updateUser(profileViewModel, callback, c));
            }
        }
        // Unit is returned because the Kotlin Function1 contract requires a result, and this one
        // carries none.
        return Unit.INSTANCE;
    }
}
