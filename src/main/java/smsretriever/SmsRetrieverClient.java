/*
 * Connects to the SMS retriever service through GmsClient. It supplies the service descriptor,
 * start action, supported features and minimum APK version. When the binder arrives it wraps it as
 * an SmsRetrieverApi, using the local object directly when one exists. The descriptor returned
 * here matches the token SmsRetrieverApiProxy writes.
 */
package smsretriever;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class SmsRetrieverClient extends GmsClient
{
    public SmsRetrieverClient(final Context context, final Looper looper, final ClientSettings clientConfig, final ConnectionCallbacks connectionListener, final OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 126, clientConfig, connectionListener, connectionFailedListener);
    }
    
    @Override
    public final IInterface createServiceInterface(final IBinder binder) {
        // A null binder yields null instead of a proxy.
        if (binder == null) {
            return null;
        }
        // In the same process this finds the registered local object and skips marshalling.
        // Otherwise a proxy makes the calls across processes.
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
        if (queryLocalInterface instanceof SmsRetrieverApi) {
            return (SmsRetrieverApi) queryLocalInterface;
        }
        return new SmsRetrieverApiProxy(binder);
    }
    
    @Override
    public final Feature[] getApiFeatures() {
        // Reports the three features declared in SmsRetrieverFeatures.
        return SmsRetrieverFeatures.features;
    }
    
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    }
    
    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
    
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }
}
