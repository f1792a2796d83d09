/*
 * Builds the account screen by inflating fragment_account_user through BindingInflater and getting
 * an AccountUserViewModel from a ViewModelFactory. The factory is given the database handle from
 * AccountDaoFactory, the application and the context. The view model's three events (edit profile,
 * log out, delete account) each go to their own AccountUserObserver, told apart by the integers 0,
 * 1 and 2.
 */
package com.pellavan.android.ui.account.user;

import app.dao.SyncDao;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.account.AccountDaoFactory;
import app.account.BindingInflater;
import app.account.profile.AccountUserObserver;
import app.account.profile.AccountUserViewModel;
import app.databinding.CardItemBinding;
import app.signin.ViewModelFactory;

import com.pellavan.android.R;
import com.pellavan.android.data.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class AccountUserFragment extends Fragment {
   public static final int  DEFAULT_FLAG=0;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      AccountUserViewModel viewModel;
      CardItemBinding binding = (CardItemBinding) BindingInflater.inflateBinding(inflater, "inflater", inflater, R.layout.fragment_account_user, container, false, "inflate(inflater, R.layo\u2026t_user, container, false)");
      Activity activity = getActivity();
      // getActivity() is null while the fragment is not attached, so the view model cannot be
      // built without an activity and an IllegalArgumentException is thrown instead.
      if(activity == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      }
      Application application = activity.getApplication();
       SyncDao dao = AccountDaoFactory.getDatabase(application, "application", AppDatabase.Companion, application);
      ViewModelFactory factory = new ViewModelFactory(dao, application, requireContext());
      // Scoping the provider to this fragment returns the same view model instance across view
      // re-creation rather than building a new one each time.
      viewModel = new ViewModelProvider(this, factory).get(AccountUserViewModel.class);
      // Binding to the view lifecycle, not the fragment's, stops layout updates once the view is
      // destroyed while the fragment lives on.
      binding.setLifecycleOwner(getViewLifecycleOwner());
      binding.setViewModel(viewModel);
      // Observers are tied to the view lifecycle and removed when the view is destroyed, so a
      // re-created view does not stack duplicate observers on the same event.
      viewModel.editProfileEvent.observe(getViewLifecycleOwner(), new AccountUserObserver(this, viewModel, 0));
      viewModel.logOutEvent.observe(getViewLifecycleOwner(), new AccountUserObserver(this, viewModel, 1));
      viewModel.deleteAccountEvent.observe(getViewLifecycleOwner(), new AccountUserObserver(this, viewModel, 2));
      View view = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(view, "binding.root");
      return view;
   }
}
