/*
 * Receives a binder call from the SMS retriever service and turns the Status it carries into the
 * outcome of a Task. The stub registers itself under a descriptor string. It checks that string on
 * each incoming call, reads an optional Status, then completes the TaskCompletionSource held by
 * ResultCallbackImpl.
 */
package smsretriever;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultCallbackStub extends Binder implements IInterface
{
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF are handled by Binder itself
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            // enforceInterface throws SecurityException when the caller's interface token does not
            // match this stub's descriptor.
            data.enforceInterface(this.getInterfaceDescriptor());
        }
        final ResultCallbackBase callback = (ResultCallbackBase) this;
        // Only transaction code 1 carries a result; any other code reports not handled.
        if (code != 1) {
            return false;
        }
        final Parcelable.Creator<Status> creator = Status.CREATOR;
        final int descriptorId = Constants.descriptorId;
        // A leading int of 0 marks an absent Status; any other value means a Status parcel
        // follows.
        final Status status = data.readInt() == 0 ? null : creator.createFromParcel(data);
        final TaskCompletionSource taskSource = ((ResultCallbackImpl) callback).taskSource;
        // A Status passing isSuccess() completes the task with null; any other or absent Status fails
        // it with a StatusException.
        if (status != null && status.isSuccess()) {
            taskSource.setResult(null);
        }
        else {
            final ApiException exception = new ApiException(status != null ? status : Status.RESULT_INTERNAL_ERROR);
            taskSource.setException(exception);
        }
        return true;
    }

    public ResultCallbackStub(String descriptor) {
        // After attachInterface, queryLocalInterface on this binder returns the stub itself for
        // callers in the same process.
        attachInterface(this, descriptor);
    }
    
    @Override
    public IBinder asBinder() {
        return this;
    }
}
