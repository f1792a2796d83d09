/*
 * Base whose context is fixed to ga.h_2.p; the constructor throws IllegalArgumentException for any
 * non-null completion whose context is not that same object.
 */
package app.coroutines.internal;

public abstract class RestrictedContinuationImpl extends a_2
{
    public RestrictedContinuationImpl(final ga.d_2<Object> completion) {
        super(completion);
        if (completion != null && completion.getContext() == ga.h_2.p ^ true) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public ga.f_2 getContext() {
        return ga.h_2.p;
    }
}
