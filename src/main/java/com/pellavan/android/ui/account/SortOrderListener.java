/*
 * Persists the sort-order spinner choice. invoke maps the selected position to a boolean, stores
 * it in the view model's SharedPreferences and then publishes it on sortByFirstThenLast.
 */
package com.pellavan.android.ui.account;

import android.content.SharedPreferences;

import app.account.SettingsViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SortOrderListener extends Lambda implements Function1 {
    public final SettingsViewModel viewModel;

    public SortOrderListener(SettingsViewModel settingsViewModel) {
        super(1);
        this.viewModel = settingsViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        boolean firstThenLast;
        int intValue = ((Number) obj).intValue();
        SettingsViewModel settingsViewModel = this.viewModel;
        // Position 0 means last-first, and any higher position means first-then-last. With the two
        // entries shown, selecting 1 stores true.
        if (intValue > 0) {
            firstThenLast = true;
        } else {
            firstThenLast = false;
        }
        SharedPreferences sharedPreferences = settingsViewModel.preferences;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("com.pellavan.android.IS_SORT_BY_FIRST_THEN_LAST_ENABLED", firstThenLast);
        // commit writes synchronously before the LiveData update, so observers of
        // sortByFirstThenLast only see a value that is already saved.
        editor.commit();
        settingsViewModel.sortByFirstThenLast.setValue(firstThenLast);
        return Unit.INSTANCE;
    }
}
