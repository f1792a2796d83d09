/*
 * Client-side proxy that sends the start request to the remote SMS retriever service over a
 * binder. It writes the service token and the callback binder into a parcel, runs transaction 1,
 * and surfaces any remote exception. Parcels are recycled whether the call succeeds or fails.
 */
package smsretriever;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SmsRetrieverApiProxy implements SmsRetrieverApi
{
    public final IBinder binder;

    public SmsRetrieverApiProxy(final IBinder binder) {
        this.binder = binder;
    }
    
    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
    
    @Override
    public final void startSmsRetriever(final RecyclerViewBinding callback) {
        try {
            final Parcel data = Parcel.obtain();
            // The remote side checks this token, so it must match the service descriptor.
            data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService");
            final int descriptorId = Constants.descriptorId;
            // The callback must be a ResultCallbackStub, since it is cast and sent as a binder.
            data.writeStrongBinder((ResultCallbackStub) callback);
            final Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes a blocking two-way call; readException rethrows any exception
                // written by the service.
                this.binder.transact(1, data, reply, 0);
                reply.readException();
            }
            finally {
                data.recycle();
                reply.recycle();
            }
        }
        catch (final RemoteException e) {
            // sneakyThrow always throws, so the outer throw only satisfies the compiler; the
            // RemoteException escapes undeclared.
            throw SmsRetrieverApiProxy.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
