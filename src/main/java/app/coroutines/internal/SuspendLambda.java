/*
 * Context-carrying counterpart of RestrictedSuspendLambda, with the same arity and toString rules.
 * The arity-only constructor passes a null completion, which leaves the context null, so
 * getContext() fails its non-null check on such instances.
 */
package app.coroutines.internal;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.g_2;
import kotlin.jvm.internal.o_2;

public abstract class SuspendLambda extends ContinuationImpl implements g_2<Object>
{
    private final int arity;

    public SuspendLambda(final int n) {
        this(n, null);
    }

    public SuspendLambda(final int arity, final ga.d_2<Object> completion) {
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
