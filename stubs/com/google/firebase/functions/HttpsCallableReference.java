// Stand-in for HttpsCallableReference of the firebase-functions library, written for this
// project. call(...) never reaches a server: it returns an already failed Task whose exception is
// a FirebaseFunctionsException with code UNAVAILABLE. The data passed is not kept or sent.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.forException(new FirebaseFunctionsException(
                "Callable function '" + name + "' is not available in this build.",
                FirebaseFunctionsException.Code.UNAVAILABLE, null));
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }
}
