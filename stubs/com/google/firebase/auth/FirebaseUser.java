// Stand-in for FirebaseUser of the firebase-auth library, written for this project. One account
// of the in-memory account list kept by FirebaseAuth.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final long creationTimestamp;
    // The fields below change under auth's lock.
    private String email;
    private String displayName;
    private byte[] salt;
    private byte[] passwordHash;
    private long lastSignInTimestamp;

    FirebaseUser(FirebaseAuth auth, String uid, String email, byte[] salt, byte[] passwordHash, long now) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.salt = salt;
        this.passwordHash = passwordHash;
        this.creationTimestamp = now;
        this.lastSignInTimestamp = now;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        synchronized (auth) {
            return email;
        }
    }

    /** Null: accounts are created with an email and password only. */
    public String getDisplayName() {
        synchronized (auth) {
            return displayName;
        }
    }

    public FirebaseUserMetadata getMetadata() {
        final long created;
        final long lastSignIn;
        synchronized (auth) {
            created = creationTimestamp;
            lastSignIn = lastSignInTimestamp;
        }
        return new FirebaseUserMetadata() {
            @Override
            public long getCreationTimestamp() {
                return created;
            }

            @Override
            public long getLastSignInTimestamp() {
                return lastSignIn;
            }
        };
    }

    /** Changes the account's email; fails if it is malformed or used by another account. */
    public Task<Void> updateEmail(String email) {
        return auth.changeEmail(this, email);
    }

    // ---------------------------------------------------------------- for FirebaseAuth (under its lock)

    void setEmail(String email) {
        this.email = email;
    }

    byte[] salt() {
        return salt;
    }

    byte[] passwordHash() {
        return passwordHash;
    }

    void markSignedIn(long now) {
        this.lastSignInTimestamp = now;
    }

    @Override
    public String toString() {
        return "FirebaseUser(uid=" + uid + ", email=" + getEmail() + ")";
    }
}
