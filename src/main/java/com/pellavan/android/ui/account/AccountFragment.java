/*
 * Builds the account settings screen by inflating the fragment_account binding, getting a
 * SettingsViewModel scoped to this fragment and wiring four spinners and a pull-to-refresh layout
 * to it. Each spinner selection passes through a SelectionListenerWrapper into one of this
 * package's listener classes, which write back to the view model. The view model's LiveData fields
 * are observed with BindingObserver or AccountActionObserver, always against the view lifecycle
 * owner, so the observers end with the view rather than with the fragment. All wiring happens in
 * onCreateView, and it needs an attached activity.
 */
package com.pellavan.android.ui.account;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.account.AccountActionObserver;
import app.account.AccountDaoFactory;
import app.account.BindingInflater;
import app.account.BindingObserver;
import app.account.SettingsViewModel;
import app.account.ViewModelFactory;
import app.callbacks.CallbackDispatcher;
import app.billing.SelectionListenerWrapper;
import app.databinding.SettingsBindingBase;
import app.viewmodel.AuthDialogFragment;

import com.pellavan.android.R;
import com.pellavan.android.data.AppDatabase;
import com.pellavan.android.data.model.discipline.Discipline;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;

public final class AccountFragment extends Fragment {
    public AuthDialogFragment authDialog;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding owns every view reached below, and its root is what the method returns.
        SettingsBindingBase inflate = (SettingsBindingBase) BindingInflater.inflate(layoutInflater, "inflater", layoutInflater, R.layout.fragment_account, viewGroup, false, "inflate(inflater, R.layo\u2026ccount, container, false)");
        Activity activity = getActivity();
        // Without an activity there is no Application for the DAO and factory. The method then
        // skips all wiring and throws the IllegalArgumentException at the end instead of returning
        // a half-wired view.
        if (activity != null) {
            Application application = activity.getApplication();
            // ViewModelProvider reuses any SettingsViewModel already stored for this fragment, so
            // the factory and its DAO are only used when no instance exists yet.
            SettingsViewModel settingsViewModel = (SettingsViewModel) new ViewModelProvider(this, new ViewModelFactory(AccountDaoFactory.createAccountDao(application, "application", AppDatabase.Companion, application), application, 0)).get(SettingsViewModel.class);
            // With a lifecycle owner set, LiveData bound in the layout can update the views while
            // the view lifecycle is active.
            inflate.setLifecycleOwner(getViewLifecycleOwner());
            inflate.setViewModel(settingsViewModel);
            // The sort spinner has two fixed entries, at positions 0 and 1. SortOrderListener
            // treats any position above 0 as first-then-last, so this array's order must agree
            // with that rule.
            inflate.languageSpinnerExtra.setAdapter(new ArrayAdapter(requireContext(), 17367049, new String[]{getString(R.string.sort_last_first), getString(R.string.sort_first_last)}));
            inflate.languageSpinnerExtra.setOnItemSelectedListener(new SelectionListenerWrapper(new SortOrderListener(settingsViewModel)));
            settingsViewModel.sortLabel.observe(getViewLifecycleOwner(), new BindingObserver(inflate, 0));
            Spinner spinner = inflate.currencySpinner;
            Context context = requireContext();
            // Labels follow the iteration order of Discipline.variants(TRAP). TrapListener looks
            // up the selected position in the same call, so label n here must be variant n there.
            // For example, choosing position 2 saves the third trap variant.
            Iterable<Discipline> variants = Discipline.Companion.variants(Discipline.Category.TRAP);
            // collectionSizeOrDefault presizes the list to the iterable's size when it is a
            // Collection, and to 10 otherwise.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(variants, 10));
            for (Discipline description : variants) {
                // Each label is localized through requireContext(), which throws if the fragment
                // is not attached.
                arrayList.add(description.description(requireContext()));
            }
            spinner.setAdapter(new ArrayAdapter(context, 17367049, arrayList));
            inflate.currencySpinner.setOnItemSelectedListener(new SelectionListenerWrapper(new TrapListener(settingsViewModel)));
            settingsViewModel.trapVariantLabel.observe(getViewLifecycleOwner(), new BindingObserver(inflate, 2));
            Spinner spinner2 = inflate.languageSpinner;
            Context context2 = requireContext();
            // This uses the same label-and-listener pairing as the trap spinner, over the SKEET
            // variants with SkeetListener.
            Iterable<Discipline> variants2 = Discipline.Companion.variants(Discipline.Category.SKEET);
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(variants2, 10));
            for (Discipline description2 : variants2) {
                arrayList2.add(description2.description(requireContext()));
            }
            spinner2.setAdapter(new ArrayAdapter(context2, 17367049, arrayList2));
            inflate.languageSpinner.setOnItemSelectedListener(new SelectionListenerWrapper(new SkeetListener(settingsViewModel)));
            settingsViewModel.skeetVariantLabel.observe(getViewLifecycleOwner(), new BindingObserver(inflate, 3));
            Spinner spinner3 = inflate.timezoneSpinner;
            Context context3 = requireContext();
            // This uses the same pairing again, over the SPORTING_CLAYS variants with
            // SportingClaysListener.
            Iterable<Discipline> variants3 = Discipline.Companion.variants(Discipline.Category.SPORTING_CLAYS);
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(variants3, 10));
            for (Discipline description3 : variants3) {
                arrayList3.add(description3.description(requireContext()));
            }
            spinner3.setAdapter(new ArrayAdapter(context3, 17367049, arrayList3));
            inflate.timezoneSpinner.setOnItemSelectedListener(new SelectionListenerWrapper(new SportingClaysListener(settingsViewModel)));
            settingsViewModel.sportingClaysVariantLabel.observe(getViewLifecycleOwner(), new BindingObserver(inflate, 4));
            // These nine observers each get the fragment, the view model and a distinct integer
            // from 0 to 8. Each integer stays tied to the LiveData field it is registered on here.
            settingsViewModel.showTrapWarning.observe(getViewLifecycleOwner(), new AccountActionObserver(this, settingsViewModel, 3));
            settingsViewModel.showSkeetWarning.observe(getViewLifecycleOwner(), new AccountActionObserver(this, settingsViewModel, 4));
            settingsViewModel.showSportingWarning.observe(getViewLifecycleOwner(), new AccountActionObserver(this, settingsViewModel, 5));
            settingsViewModel.showAccountDialog.observe(getViewLifecycleOwner(), new AccountActionObserver(this, settingsViewModel, 6));
            settingsViewModel.showRestoreDialog.observe(getViewLifecycleOwner(), new AccountActionObserver(this, settingsViewModel, 7));
            settingsViewModel.pendingMessage.observe(getViewLifecycleOwner(), new AccountActionObserver(this, settingsViewModel, 8));
            settingsViewModel.showPurchaseDialog.observe(getViewLifecycleOwner(), new AccountActionObserver(this, settingsViewModel, 0));
            settingsViewModel.showFeedbackDialog.observe(getViewLifecycleOwner(), new AccountActionObserver(this, settingsViewModel, 1));
            settingsViewModel.showRateDialog.observe(getViewLifecycleOwner(), new AccountActionObserver(this, settingsViewModel, 2));
            inflate.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
            // Pull-to-refresh goes to a CallbackDispatcher that holds both the view model and the
            // binding.
            inflate.refreshLayout.setOnRefreshListener(new CallbackDispatcher(settingsViewModel, inflate));
            settingsViewModel.updateTrigger.observe(getViewLifecycleOwner(), new BindingObserver(inflate, 1));
            View view = inflate.getRoot();
            // checkNotNullExpressionValue throws if the root is null, so this method never returns
            // null.
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            return view;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
