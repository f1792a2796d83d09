/*
 * Restricted-context continuation that records a fixed arity for g_2. Its toString renders the
 * lambda through o_2.a when there is no completion, and otherwise falls back to the inherited
 * text.
 */
package app.coroutines.internal;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.g_2;
import kotlin.jvm.internal.o_2;

public abstract class RestrictedSuspendLambda extends RestrictedContinuationImpl implements g_2<Object>
{
    public final int arity;

    public RestrictedSuspendLambda(final int arity, final ga.d_2<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (this.getCompletion() == null) {
            final String rendered = o_2.a.a(this);
            Intrinsics.checkNotNullExpressionValue(rendered, "Reflection.renderLambdaToString(this)");
            return rendered;
        }
        return super.toString();
    }
}
