// Stand-in for FirebaseFunctions of the firebase-functions library, written for this project.
// There is no server behind it: every callable, including the purchase check "android-entitle",
// fails (see HttpsCallableReference), so nothing is ever validated or sent anywhere.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Callable name must not be null or empty.");
        }
        return new HttpsCallableReference(name);
    }
}
