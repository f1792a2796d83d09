/*
 * A zero-argument Kotlin function object that, when invoked, republishes the view model's person
 * through personData.
 */
package app.person.stats;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PersonRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public PersonRefreshAction(PersonViewModel viewModel) {
        super(0);

        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        // LiveData.setValue must run on the main thread, so invoke must be called there.
        viewModel.personData.setValue(viewModel.person);
        
        return Unit.INSTANCE;
    }

    public final PersonViewModel viewModel;
}
