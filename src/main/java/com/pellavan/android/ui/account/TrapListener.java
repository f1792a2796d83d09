/*
 * Saves the discipline chosen in the trap spinner. invoke converts the selected position from a
 * Number, finds it in Discipline.variants(TRAP) and passes any match to
 * SettingsViewModel.saveDiscipline.
 */
package com.pellavan.android.ui.account;

import com.pellavan.android.data.model.discipline.Discipline;

import app.account.SettingsViewModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TrapListener extends Lambda implements Function1 {
    public final SettingsViewModel viewModel;

    public TrapListener(SettingsViewModel settingsViewModel) {
        super(1);
        this.viewModel = settingsViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // getOrNull returns null for a position outside the list, so nothing is saved. Indices
        // line up only while this list matches AccountFragment's label order.
        Discipline elementOrNull = CollectionsKt.getOrNull(Discipline.Companion.variants(Discipline.Category.TRAP), intValue);
        if (elementOrNull != null) {
            this.viewModel.saveDiscipline(elementOrNull);
        }
        return Unit.INSTANCE;
    }
}
