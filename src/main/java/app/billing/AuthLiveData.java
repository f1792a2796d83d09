package app.billing;

import a6.u_2;

import androidx.lifecycle.LiveData;

import com.google.firebase.auth.FirebaseAuth;

import h5.k_2;

import s7.a_2;

import y5.m_2;

public final class AuthLiveData extends LiveData<m_2> {
    public final FirebaseAuth auth;
    public final FirebaseAuth.a_2 listener;

    /**
     * The listener is added to auth.d before the notifier is posted, so it is already registered
     * when the notifier runs.
     */
    @Override
    public void h() {
        auth.d.add(listener);

        u_2 handler = auth.m;
        com.google.firebase.auth.a_2 notifier = new com.google.firebase.auth.a_2(auth, listener);

        handler.p.post(notifier);
    }

    @Override
    public void i() {
        // Removes the same listener instance that h added, so repeated h and i pairs never leave
        // extra listeners behind.
        auth.d.remove(listener);
    }

    public AuthLiveData() {
        auth = k_2.h(a_2.a);
        listener = new AuthStateForwarder(this);
    }
}
