/*
 * Base for SMS retriever result callbacks; registers the stub under the callback descriptor.
 */
package smsretriever;

public abstract class ResultCallbackBase extends ResultCallbackStub implements RecyclerViewBinding
{
    public ResultCallbackBase() {
        super("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverResultCallback");
    }
}
