// Stand-in for AuthResult of the firebase-auth library, written for this project. The result of
// a successful sign-up or sign-in: the account now signed in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
