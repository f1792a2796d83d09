package app.billing;

import androidx.lifecycle.LiveData;

import com.google.firebase.auth.FirebaseAuth;

import j1.Intrinsics;

/**
 * On every auth-state callback, passes firebaseAuth.f into the owning LiveData through l.
 */
public final class AuthStateForwarder implements FirebaseAuth.a_2  {
    public final AuthLiveData owner;

    @Override
    public final void a(FirebaseAuth firebaseAuth) {
        LiveData liveData = owner;
        Intrinsics.g(liveData, "this$0");
        Intrinsics.g(firebaseAuth, "firebaseAuth");
        liveData.l(firebaseAuth.f);
    }

    public AuthStateForwarder(AuthLiveData owner) {
        this.owner = owner;
    }
}
