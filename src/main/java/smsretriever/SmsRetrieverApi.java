/*
 * Binder interface whose single call starts SMS retrieval, reporting back through a callback.
 */
package smsretriever;

import android.os.IInterface;

public interface SmsRetrieverApi extends IInterface
{
    void startSmsRetriever(final RecyclerViewBinding callback);
}
