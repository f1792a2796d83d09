// Stand-in for FirebaseUserMetadata of the firebase-auth library, written for this project.
// Times in milliseconds since the epoch, taken when the account was created and when it last
// signed in.
package com.google.firebase.auth;

public interface FirebaseUserMetadata {
    long getCreationTimestamp();

    long getLastSignInTimestamp();
}
