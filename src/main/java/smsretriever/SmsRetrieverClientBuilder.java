/*
 * Creates an SmsRetrieverClientBase for a context, adding nothing beyond this constructor.
 */
package smsretriever;

import android.content.Context;

import smsapi.SmsRetrieverClientBase;

public final class SmsRetrieverClientBuilder extends SmsRetrieverClientBase
{
    public SmsRetrieverClientBuilder(final Context context) {
        super(context);
    }
}
