/*
 * Groups the dependencies handed to the instance-id code with a storage object built from the
 * app's Context. Every field is final and set once, in the constructor.
 */
package app.instanceid;

import android.content.Context;

import s5.d_2;

import t2.a_2;

public class InstanceIdComponents {

    public final d_2 firebaseApp;
    public final AppIdentity appIdentity;
    public final a_2 storage;
    public final l7.b_2<t7.g_2> userAgentProvider;
    public final l7.b_2<i7.d_2> heartBeatProvider;
    public final m7.d_2 transportFactory;

    public InstanceIdComponents(d_2 firebaseApp, AppIdentity appIdentity, l7.b_2<t7.g_2> userAgentProvider,
            l7.b_2<i7.d_2> heartbeatProvider, m7.d_2 transportFactory) {
        this.firebaseApp = firebaseApp;
        this.appIdentity = appIdentity;
        firebaseApp.a();
        Context context = firebaseApp.a;
        // Storage is created here from the app's Context instead of being passed in, so each
        // components object gets its own new instance.
        storage = new a_2(context);
        this.userAgentProvider = userAgentProvider;
        heartBeatProvider = heartbeatProvider;
        this.transportFactory = transportFactory;
    }
}
