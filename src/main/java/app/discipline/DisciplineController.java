package app.discipline;

import com.pellavan.android.data.model.discipline.Discipline;

import kotlin.jvm.functions.Function2;

/**
 * The presenter bound to a discipline's station row: a click on the row hands the row's
 * discipline and whether it is unlocked to the handler. handler is the function the screen gave,
 * kept as given so a binding can call it directly.
 */
public final class DisciplineController {
    public final Object handler;

    public DisciplineController(Object handler) {
        this.handler = handler;
    }

    /** Calls the handler, a function of (discipline, active). */
    @SuppressWarnings("unchecked")
    public final void onDisciplineClick(Discipline discipline, Boolean active) {
        ((Function2<Object, Object, Object>) handler).invoke(discipline, active);
    }
}
