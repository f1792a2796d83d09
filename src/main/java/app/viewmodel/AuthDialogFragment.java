/*
 * Bottom sheet that lists the two auth actions and reports the chosen one through a
 * ShareEventViewModel scoped to this fragment. The click listener given to the adapter wraps
 * AuthDialogFragmentActionHandler, which sets the action on the view model's shareEvents. The
 * fragment observes shareEvents with a CallbackDispatcher built from this fragment and the view
 * model. The newInstance factory stores the selection callback on the fragment before it is used.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.account.BindingInflater;
import app.databinding.RecyclerBinding;
import app.callbacks.CallbackDispatcher;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.pellavan.android.R;

import kotlin.collections.ArraysKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthDialogFragment extends BottomSheetDialogFragment {
    public static final AuthDialogFragmentFactory Companion = new AuthDialogFragmentFactory(null);
    public Function1<? super AuthAction, Unit> onActionSelected;

    public static final class AuthDialogFragmentFactory {
        public AuthDialogFragmentFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Sets the callback field directly on a new fragment and passes no arguments bundle.
         */
        public final AuthDialogFragment newInstance(Function1<? super AuthAction, Unit> function1) {
            AuthDialogFragment authDialogFragment = new AuthDialogFragment();
            authDialogFragment.onActionSelected = function1;
            return authDialogFragment;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RecyclerBinding recyclerBinding = (RecyclerBinding) BindingInflater.inflate(layoutInflater, "inflater", layoutInflater,
                R.layout.fragment_auth_dialog, viewGroup, false,
                "inflate(\n            inf\u2026          false\n        )");
        Intrinsics.checkNotNullParameter(this, "owner");
        ViewModelStore viewModelStore = getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        Intrinsics.checkNotNullParameter(this, "owner");
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "owner.defaultViewModelProviderFactory");
        // The view model comes from this fragment's own store, so the handler and the observer
        // below share one instance that lives as long as the fragment.
        ShareEventViewModel shareEventViewModel = (ShareEventViewModel) new ViewModelProvider(viewModelStore, factory).get(ShareEventViewModel.class);
        recyclerBinding.setItem(shareEventViewModel);
        // With the view lifecycle as owner, LiveData used in the layout updates only while the
        // view exists.
        recyclerBinding.setLifecycleOwner(getViewLifecycleOwner());
        Context context = requireContext();
        // Listener type 0 takes the default branch of the listener's constructor.
        AuthActionAdapter authActionAdapter = new AuthActionAdapter(context, new AuthActionClickListener(new AuthDialogFragmentActionHandler(shareEventViewModel), 0));
        // Rows follow enum declaration order: sign up first, then sign in.
        authActionAdapter.submitList(ArraysKt.toList(AuthAction.values()));
        RecyclerView recyclerView = recyclerBinding.recyclerView;
        recyclerView.setAdapter(authActionAdapter);
        Context dividerContext = requireContext();
        Drawable divider = ContextCompat.getDrawable(dividerContext, R.drawable.shape_divider_horizontal);
        // The divider is added only if the drawable resource resolves.
        if (divider != null) {
            recyclerView.addItemDecoration(new SelectableItemFilter(divider, 0));
        }
        // Using the view lifecycle owner removes this observer when the view is destroyed, so a
        // recreated view does not stack a second observer on top of an old one.
        shareEventViewModel.shareEvents.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, shareEventViewModel));
        View view = recyclerBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }
}
