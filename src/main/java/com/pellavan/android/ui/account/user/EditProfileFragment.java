/*
 * Runs the edit-profile screen, whose action bar carries a save item. onCreate turns on the
 * options menu, and onCreateOptionsMenu inflates it. onCreateView creates the EditProfileViewModel
 * and stores it in the viewModel field that the other methods read, then observes saveSucceeded,
 * errorMessage, isSaving and saveRequested. Pressing save checks the login state and e-mail, then
 * either updates the auth e-mail before running ProfileUpdateAction or runs it at once. onResume
 * starts a coroutine that focuses the first-name field.
 */
package com.pellavan.android.ui.account.user;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.account.BindingInflater;
import app.callbacks.CallbackDispatcher;
import app.account.profile.EditProfileObserver;
import app.account.profile.EditProfileViewModel;
import app.account.profile.ProfileUpdateAction;
import app.account.profile.RequestFocusFirstNameContinuationKt;
import app.account.profile.ViewModelFactory;
import app.billing.PreferenceHelper;
import app.databinding.LoginFormBinding;
import app.dispatch.DispatchingCallback;
import app.sharing.model.EmailValidator;
import app.util.deque.CoroutineLauncher;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pellavan.android.R;
import com.pellavan.android.data.model.user.User;

import androidx.lifecycle.ViewModelKt;

import app.navigation.NavigationUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import androidx.core.view.MenuKt;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class EditProfileFragment extends Fragment {
   public static final    int  DEFAULT_FLAG=0;
   /**
    * Null until onCreateView assigns it; every later read checks for null and throws
    * UninitializedPropertyAccessException, so the menu and resume methods rely on the view having
    * been created first.
    */
   public EditProfileViewModel viewModel;
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      LoginFormBinding binding = (LoginFormBinding) BindingInflater.inflateBinding(inflater, "inflater", inflater, R.layout.fragment_edit_profile, container, false, "inflate(inflater, R.layo\u2026rofile, container, false)");
      Activity activity = getActivity();
      if(activity == null) {
         throw new IllegalArgumentException("Required value was null.".toString());
      }
      Application application = activity.getApplication();
      Intrinsics.checkNotNullExpressionValue(application, "application");
      // The second argument 0 is passed as-is to the profile ViewModelFactory.
      ViewModelFactory factory = new ViewModelFactory(application, 0);
      this.viewModel = new ViewModelProvider(this, factory).get(EditProfileViewModel.class);
      binding.setLifecycleOwner(getViewLifecycleOwner());
      EditProfileViewModel viewModel = this.viewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      binding.setViewModel(viewModel);
      EditProfileViewModel m = this.viewModel;
      if(m == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      m.saveSucceeded.observe(getViewLifecycleOwner(), new EditProfileObserver(this, 0));
      EditProfileViewModel viewModel2 = this.viewModel;
      if(viewModel2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      viewModel2.errorMessage.observe(getViewLifecycleOwner(), new EditProfileObserver(this, 1));
      EditProfileViewModel viewModel3 = this.viewModel;
      if(viewModel3 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      viewModel3.isSaving.observe(getViewLifecycleOwner(), new EditProfileObserver(this, 2));
      EditProfileViewModel viewModel4 = this.viewModel;
      if(viewModel4 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      // saveRequested is handled by a CallbackDispatcher that also holds the binding, unlike the
      // other three observers, which only get the fragment.
      viewModel4.saveRequested.observe(getViewLifecycleOwner(), new CallbackDispatcher(this,binding));
      View view = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(view, "binding.root");
      return view;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Only the save item is handled, and every path returns false, including the successful
      // ones.
      if(item.getItemId() == R.id.save_menu_item) {
         EditProfileViewModel viewModel1 = this.viewModel;
         if(viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }
         // Saving needs both a signed-in Firebase user and a User stored in the view model's
         // preferences; if either is null, the "Not logged in" message is posted instead.
         FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
         SharedPreferences preferences = viewModel1.preferences;
         Intrinsics.checkNotNullExpressionValue(preferences, "sharedPreferences");
         User user = PreferenceHelper.getUser(preferences);
         MutableLiveData<String> errorMessage;
         String message;
         if(currentUser != null && user != null) {
            String email = viewModel1.email.getValue();
            // An invalid address is turned into null so it falls through to the "Invalid email."
            // branch; for example "abc" posts that error and leaves isSaving unchanged.
            if(!EmailValidator.Companion.isValidEmail(email)) {
               email = null;
            }
            if(email != null) {
               // isSaving is set before any asynchronous work starts, so the observer and
               // onPrepareOptionsMenu can react while the update runs.
               viewModel1.isSaving.setValue(Boolean.TRUE);
               ProfileUpdateAction action = new ProfileUpdateAction(viewModel1, user, email);
               // A changed e-mail is sent to the auth backend first; the profile is saved once that task completes.
               if(!Intrinsics.areEqual(email, currentUser.getEmail())) {
                  Task<Void> task = currentUser.updateEmail(email);
                  DispatchingCallback listener = new DispatchingCallback(action);
                  // The listener runs on the main thread, so the action may set LiveData values
                  // directly when the task completes.
                  task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
                  return false;
               }
               // With the e-mail unchanged, the auth call is skipped and the action runs at once
               // with a null argument.
               action.invoke(null);
               return false;
            }
            errorMessage = viewModel1.errorMessage;
            message = "Invalid email.";
         }
         else {
            errorMessage = viewModel1.errorMessage;
            message = "Not logged in. Must be logged in to edit profile.";
         }
         // Both failure branches end here, so each failure path posts exactly one message to
         // errorMessage.
         errorMessage.setValue(message);
      }
      return false;
   }

   @Override
   public void onPrepareOptionsMenu(Menu menu) {
      Object material;

      MenuItem x;
      Intrinsics.checkNotNullParameter(menu, "menu");
      // Finds the first menu child whose id is the save item; material is left null when the menu
      // has no such item.
      Iterator<MenuItem> iterator = MenuKt.getChildren(menu).iterator();
      do {
         if(!iterator.hasNext()) {
            material = null;
            break;
         }
         material = iterator.next();
      }
      while(((MenuItem)material).getItemId() != R.id.save_menu_item);
      x=(MenuItem)material;
      // A null item means the menu was not inflated with the save entry, and the method then
      // changes nothing.
      if(x != null) {
         EditProfileViewModel viewModel1 = this.viewModel;
         if(viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
         }
         // The save item stays disabled while a save is running.
         x.setEnabled(!Intrinsics.areEqual(viewModel1.isSaving.getValue(), Boolean.TRUE));
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      EditProfileViewModel viewModel = this.viewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
      // The focus request runs in the view model's scope, which cancels it when the view model is
      // cleared; it is re-launched on every resume.
      CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, (scope, c) -> RequestFocusFirstNameContinuationKt.requestFocusFirstNameEditText(viewModel, c), 3, null);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
      // invoked.
      this.setHasOptionsMenu(true);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      Intrinsics.checkNotNullParameter(menu, "menu");
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Supplies the save item that onOptionsItemSelected and onPrepareOptionsMenu look up by R.id.save_menu_item.
      inflater.inflate(R.menu.action_bar_save_menu, menu);
   }
}
