/*
 * Runs the sign-up screen. onCreateView creates a SignUpViewModel through ViewModelProvider, binds
 * it to fragment_sign_up, and observes navigateTo, signUpResult and isSuccess for the view
 * lifecycle. onResume launches focusFirstNameCoroutine each time the fragment resumes. It relies
 * on onCreateView having assigned viewModel first, which the fragment lifecycle order provides.
 */
package com.pellavan.android.ui.account.auth.sign_up;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import app.account.AccountDaoFactory;
import app.account.BindingInflater;
import app.account.ViewModelFactory;
import app.callbacks.CallbackDispatcher;
import app.databinding.SignUpBinding;
import app.dispatch.DispatchingCallback;

import com.pellavan.android.R;
import com.pellavan.android.data.AppDatabase;

import androidx.lifecycle.ViewModelKt;

import app.util.deque.CoroutineLauncher;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import signup2.FocusFirstNameCoroutineKt;
import signup2.SignUpFragmentArgs;
import signup2.SignUpViewModel;

/**
 * Sign-up screen. viewModel is only assigned in onCreateView, and every read of it goes through a
 * null branch that throws via Intrinsics.throwUninitializedPropertyAccessException("viewModel").
 */
public final class SignUpFragment extends Fragment {
    public SignUpViewModel viewModel;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            // onResume (W) requests orientation 1 and onPause (T) requests 10, so the two calls must stay paired.
            activity.setRequestedOrientation(1);
        }
        SignUpViewModel signUpViewModel = this.viewModel;
        if (signUpViewModel != null) {
            // The coroutine runs in viewModelScope, so it is cancelled when the view model is
            // cleared, not when the fragment pauses. A new one is launched on every resume.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(signUpViewModel), null, 0, (scope, c) -> FocusFirstNameCoroutineKt.focusFirstNameCoroutine(signUpViewModel, c), 3, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SignUpBinding inflate = (SignUpBinding) BindingInflater.inflate(layoutInflater, "inflater", layoutInflater, R.layout.fragment_sign_up, viewGroup, false, "inflate(inflater, R.layo\u2026ign_up, container, false)");
        Activity activity = getActivity();
        if (activity != null) {
            Application application = activity.getApplication();
            // The same ViewModelFactory class also builds SettingsViewModel in AccountFragment;
            // here it receives 1 where that fragment passes 0.
            this.viewModel = (SignUpViewModel) new ViewModelProvider(this, new ViewModelFactory(AccountDaoFactory.createAccountDao(application, "application", AppDatabase.Companion, application), application, 1)).get(SignUpViewModel.class);
            inflate.setLifecycleOwner(getViewLifecycleOwner());
            SignUpViewModel signUpViewModel = this.viewModel;
            if (signUpViewModel != null) {
                inflate.setViewModel(signUpViewModel);
                SignUpViewModel signUpViewModel2 = this.viewModel;
                if (signUpViewModel2 != null) {
                    // navigateTo is routed to a DispatchingCallback that holds only this fragment.
                    signUpViewModel2.navigateTo.observe(getViewLifecycleOwner(), new DispatchingCallback(this));
                    // NavArgsLazy reads the Bundle through ArgumentsProvider only when its value
                    // is first requested, so building it here does not throw even without
                    // arguments.
                    NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SignUpFragmentArgs.class), new ArgumentsProvider(this));
                    SignUpViewModel signUpViewModel3 = this.viewModel;
                    if (signUpViewModel3 != null) {
                        // signUpResult and isSuccess both use CallbackDispatcher: one is given the
                        // lazy navigation args and the other the binding.
                        signUpViewModel3.signUpResult.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, navArgs));
                        SignUpViewModel signUpViewModel4 = this.viewModel;
                        if (signUpViewModel4 != null) {
                            signUpViewModel4.isSuccess.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, inflate));
                            View view = inflate.getRoot();
                            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                            return view;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // This is reached only when no activity is attached, in which case no view model is
        // created or observed.
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(10);
        }
    }
}
