/*
 * Holds a coroutine context, by default the completion's, and caches one interceptor-wrapped form
 * of itself. intercepted() asks the context element under ga.e_2.a_2.p to wrap this continuation
 * once, falling back to this when there is no element or it returns null. releaseIntercepted()
 * passes a real wrapper to that element's x, then stores b_2.p in the cache.
 */
package app.coroutines.internal;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends a_2
{
    private transient ga.d_2<Object> intercepted;
    private final ga.f_2 _context;

    public ContinuationImpl(final ga.d_2<Object> completion) {
        // A null completion yields a null context, which getContext() then rejects with its
        // non-null check.
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContinuationImpl(final ga.d_2<Object> completion, final ga.f_2 _context) {
        super(completion);
        this._context = _context;
    }

    @Override
    public ga.f_2 getContext() {
        final ga.f_2 context = this._context;
        Intrinsics.checkNotNull(context);
        return context;
    }

    // Cached continuation wrapped by the context's interceptor, or this one if there is none
    public final ga.d_2<Object> intercepted() {
        ga.d_2<Object> intercepted = this.intercepted;
        if (intercepted == null) {
            ga.e_2 interceptor = this.getContext().get(ga.e_2.a_2.p);
            if (interceptor == null || (intercepted = interceptor.p(this)) == null) {
                intercepted = this;
            }
            this.intercepted = intercepted;
        }
        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        final ga.d_2<Object> intercepted = this.intercepted;
        if (intercepted != null && intercepted != this) {
            ga.f_2.a_2 element = this.getContext().get(ga.e_2.a_2.p);
            Intrinsics.checkNotNull(element);
            ((ga.e_2)element).x(intercepted);
        }
        // Because the cache is no longer null, a later intercepted() call returns b_2.p without a
        // new lookup.
        this.intercepted = b_2.p;
    }
}
