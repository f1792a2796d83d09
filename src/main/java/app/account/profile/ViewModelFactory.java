/*
 * Creates view models for two screens from the same Application: kind 0 builds an
 * EditProfileViewModel and every other kind builds a PageViewModel.
 */
package app.account.profile;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.scorepage.PageViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final Application application;

    public ViewModelFactory(Application application, int kind) {
        this.kind = kind;
        // Both branches store the application the same way, and kind matters only in create.
        switch (kind) {
            case 0:
                this.application = application;
                break;
            default:
                this.application = application;
                break;
        }
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cla) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cla, "modelClass");
                // isAssignableFrom also accepts a supertype, so asking for ViewModel.class returns
                // an EditProfileViewModel. An unrelated class gets IllegalArgumentException.
                if (cla.isAssignableFrom(EditProfileViewModel.class)) {
                    return (T)(new EditProfileViewModel(this.application));
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            default:
                Intrinsics.checkNotNullParameter(cla, "modelClass");
                // Same check for PageViewModel in every kind other than 0.
                if (cla.isAssignableFrom(PageViewModel.class)) {
                    return (T)(new PageViewModel(this.application));
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }
}
