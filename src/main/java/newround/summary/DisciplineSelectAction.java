package newround.summary;

import com.pellavan.android.data.model.discipline.Discipline;

import app.viewmodel.AuthActionClickListener;

import java.util.List;

public final class DisciplineSelectAction extends oa.k_2 implements na.l_2 {
    public final SummaryItem.DisciplineItem owner;
    public final List<Discipline> disciplines;

    /**
     * Receives a list position, looks up that discipline and forwards it to the owner's click
     * listener. The position must be within the list or get throws.
     */
    @Override
    public Object invoke(Object o) {
        int position = ((Number) o).intValue();
        AuthActionClickListener listener = owner.clickListener;
        Discipline discipline = disciplines.get(position);
        ((na.l_2) listener.clickListener).invoke(discipline);
        return ea.r_2.a;
    }

    /**
     * The unchecked cast holds because the list is only read here.
     */
    @SuppressWarnings("unchecked")
    public DisciplineSelectAction(SummaryItem.DisciplineItem owner, List<? extends Discipline> list) {
        super(1);
        this.owner = owner;
        disciplines = (List<Discipline>) list;
    }
}
