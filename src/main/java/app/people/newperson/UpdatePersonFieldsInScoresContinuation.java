/*
 * Keeps the suspended state of a NewPersonViewModel suspend method so that the method can be
 * resumed: the result delivered on resume, spill fields that hold locals across suspension points,
 * and label for the step to continue from.
 */
package app.people.newperson;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* Continuation state for NewPersonViewModel.updatePersonFieldsInScores. */
@DebugMetadata(c="com.pellavan.android.ui.people.new_person.NewPersonViewModel", f="NewPersonViewModel.kt", l={154, 164}, m="updatePersonFieldsInScores")
public final class UpdatePersonFieldsInScoresContinuation extends ContinuationImpl {
    public final NewPersonViewModel viewModel;
    public Object result;
    public Object spill1;
    public Object spill2;
    public Object spill3;

    public int label;

    public UpdatePersonFieldsInScoresContinuation(NewPersonViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object access$updatePersonInRounds;
        this.result = obj;
        // Setting the sign bit of label tells the called method that it is being resumed with this
        // object rather than started fresh.
        this.label |= Integer.MIN_VALUE;
        access$updatePersonInRounds = this.viewModel.updatePersonInRounds$pellavan_android(null, this);
        return access$updatePersonInRounds;
    }
}
