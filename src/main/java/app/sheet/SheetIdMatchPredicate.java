/*
 * Predicate over sheets that returns true when a candidate's id equals the captured sheet's id.
 * The ids are compared with null-tolerant Intrinsics.areEqual, so two null ids also match.
 */
package app.sheet;

import com.pellavan.android.data.model.sheet.Sheet;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SheetIdMatchPredicate extends Lambda<Boolean> implements Function1<Sheet, Boolean> {
    public final Sheet sheet;

    public SheetIdMatchPredicate(Sheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public Boolean invoke(Sheet candidate) {
        Intrinsics.checkNotNullParameter(candidate, "it");
        return Intrinsics.areEqual(candidate.getId(), this.sheet.getId());
    }
}
