/*
 * Exposes the signed-in Firebase user as LiveData. The auth-state listener is attached only while
 * the LiveData has active observers and is detached in onInactive. AuthStateForwarder pushes each
 * change into this object.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.ktx.Firebase;

import app.navigation.NavigationUtil;

public final class AuthLiveData extends MutableLiveData<FirebaseUser> {
    public final FirebaseAuth auth;
    public final FirebaseAuth.AuthStateListener listener;

    @Override
    public void onActive() {
        auth.addAuthStateListener(listener);
    }

    @Override
    public void onInactive() {
        auth.removeAuthStateListener(listener);
    }

    public AuthLiveData() {
        auth = NavigationUtil.getAuth(Firebase.INSTANCE);
        listener = new AuthStateForwarder(this);
    }
}
