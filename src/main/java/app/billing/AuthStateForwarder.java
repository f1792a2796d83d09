/*
 * Forwards each Firebase auth-state change into its owning AuthLiveData.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.internal.Intrinsics;

public final class AuthStateForwarder implements FirebaseAuth.AuthStateListener  {
    public final AuthLiveData owner;

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        MutableLiveData liveData = owner;
        Intrinsics.checkNotNullParameter(liveData, "this$0");
        Intrinsics.checkNotNullParameter(firebaseAuth, "firebaseAuth");
        // setValue must run on the main thread, which is where Firebase delivers auth-state
        // callbacks. The value becomes null when nobody is signed in.
        liveData.setValue(firebaseAuth.getCurrentUser());
    }

    public AuthStateForwarder(AuthLiveData owner) {
        this.owner = owner;
    }
}
