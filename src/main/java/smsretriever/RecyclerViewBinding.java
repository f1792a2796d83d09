package smsretriever;

import android.os.IInterface;

/**
 * The result-callback binder interface (ISmsRetrieverResultCallback) that ResultCallbackBase
 * implements and SmsRetrieverApi.startSmsRetriever takes; it adds no members to IInterface.
 */
public interface RecyclerViewBinding extends IInterface {
}
