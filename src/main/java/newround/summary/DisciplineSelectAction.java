/*
 * Turns a selected position into a discipline: called with an index, it looks up the discipline in
 * the list captured at construction, hands it to the owning item's click listener and returns
 * Unit.
 */
package newround.summary;

import com.pellavan.android.data.model.discipline.Discipline;

import app.viewmodel.AuthActionClickListener;

import java.util.List;

public final class DisciplineSelectAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Integer, kotlin.Unit> {
    public final SummaryItem.DisciplineVariantItem owner;
    public final List<Discipline> disciplines;

    @Override
    public kotlin.Unit invoke(Integer o) {
        // A null index fails on unboxing, and the position must lie in 0..size-1; for example, 2
        // in a three-item list picks the last discipline.
        int position = o.intValue();
        AuthActionClickListener listener = owner.getClickListener();
        Discipline discipline = disciplines.get(position);
        ((kotlin.jvm.functions.Function1) listener.clickListener).invoke(discipline);
        return kotlin.Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public DisciplineSelectAction(SummaryItem.DisciplineVariantItem owner, List<? extends Discipline> list) {
        super(1);
        this.owner = owner;
        disciplines = (List<Discipline>) list;
    }
}
