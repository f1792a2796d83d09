/*
 * Success callback that compares a token it has just received with the previously stored one, and
 * passes a changed token to each entry of the facade's h collection.
 */
package app.instanceid;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.a_2;

public final class TokenSuccessListener implements y3.f_2 {

    public final FirebaseInstanceId instanceId;
    public final a_2.a_3 previousToken;

    public TokenSuccessListener(FirebaseInstanceId facade, a_2.a_3 previous) {
        instanceId = facade;
        previousToken = previous;
    }

    // Notifies the new-token listeners when the token differs from the previously stored one.
    @Override
    public void onSuccess(Object o) {
        FirebaseInstanceId facade = instanceId;
        a_2.a_3 previous = previousToken;
        InstanceIdResult result = (InstanceIdResult) o;
        String token = result.getToken();
        // A null previous entry counts as a change, so a first token is always passed on; a token
        // equal to the stored one passes nothing.
        if (previous == null || !token.equals(previous.a)) {
            for (k7.a_2.a_3 listener : facade.h) {
                listener.a(token);
            }
        }
    }
}
