// Stand-in for FirebaseAuth of the firebase-auth library, written for this project. Accounts are
// kept in memory only, one list per process (getInstance() always returns the same object), and
// nothing is sent anywhere: sign-up adds an account (email + salted password hash) and signs it
// in, sign-in checks the password, sendPasswordResetEmail only records the address. Results are
// already completed play-services-tasks Tasks; auth-state listeners are called on the main looper
// (or directly on the calling thread when there is no main looper).
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    /** Told when someone signs in or out, and once right after being added. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final int MIN_PASSWORD_LENGTH = 6;
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom random = new SecureRandom();
    /** Lower-cased email -> account. Guarded by this. */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    /** Guarded by this. */
    private final List<String> passwordResetEmails = new ArrayList<>();
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The signed-in account, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Adds an account and signs it in. Fails with ERROR_INVALID_EMAIL, ERROR_WEAK_PASSWORD
     * (fewer than 6 characters) or ERROR_EMAIL_ALREADY_IN_USE. An empty email or password throws
     * IllegalArgumentException at once.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        FirebaseUser user;
        synchronized (this) {
            if (!looksLikeEmail(email)) {
                return failed("ERROR_INVALID_EMAIL", "The email address is not well formed.");
            }
            if (password.length() < MIN_PASSWORD_LENGTH) {
                return failed("ERROR_WEAK_PASSWORD",
                        "The password must be at least " + MIN_PASSWORD_LENGTH + " characters long.");
            }
            String key = key(email);
            if (accounts.containsKey(key)) {
                return failed("ERROR_EMAIL_ALREADY_IN_USE", "Another account already uses this email address.");
            }
            byte[] salt = new byte[16];
            random.nextBytes(salt);
            user = new FirebaseUser(this, newUid(), email.trim(), salt, hash(salt, password),
                    System.currentTimeMillis());
            accounts.put(key, user);
        }
        signedIn(user);
        return Tasks.forResult(authResult(user));
    }

    /**
     * Signs in to an existing account. Fails with ERROR_INVALID_EMAIL, ERROR_USER_NOT_FOUND (no
     * account for the email) or ERROR_WRONG_PASSWORD; the current user is left as it was on
     * failure. An empty email or password throws IllegalArgumentException at once.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        FirebaseUser user;
        synchronized (this) {
            if (!looksLikeEmail(email)) {
                return failed("ERROR_INVALID_EMAIL", "The email address is not well formed.");
            }
            user = accounts.get(key(email));
            if (user == null) {
                return failed("ERROR_USER_NOT_FOUND", "No account exists for this email address.");
            }
            if (!MessageDigest.isEqual(user.passwordHash(), hash(user.salt(), password))) {
                return failed("ERROR_WRONG_PASSWORD", "The password is wrong.");
            }
            user.markSignedIn(System.currentTimeMillis());
        }
        signedIn(user);
        return Tasks.forResult(authResult(user));
    }

    public void signOut() {
        boolean changed = currentUser != null;
        currentUser = null;
        if (changed) tell(listeners);
    }

    /** Records the address (see getSentPasswordResetEmails); fails with ERROR_USER_NOT_FOUND. */
    public Task<Void> sendPasswordResetEmail(String email) {
        checkNotEmpty(email);
        synchronized (this) {
            if (!looksLikeEmail(email)) {
                return failed("ERROR_INVALID_EMAIL", "The email address is not well formed.");
            }
            if (!accounts.containsKey(key(email))) {
                return failed("ERROR_USER_NOT_FOUND", "No account exists for this email address.");
            }
            passwordResetEmails.add(email.trim());
        }
        return Tasks.forResult(null);
    }

    public void addAuthStateListener(AuthStateListener listener) {
        if (listener == null) throw new NullPointerException("listener");
        listeners.add(listener);
        tell(Collections.singletonList(listener));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** Not in the library: the addresses sendPasswordResetEmail accepted, oldest first. */
    public synchronized List<String> getSentPasswordResetEmails() {
        return new ArrayList<>(passwordResetEmails);
    }

    // ---------------------------------------------------------------- internals

    Task<Void> changeEmail(FirebaseUser user, String email) {
        checkNotEmpty(email);
        synchronized (this) {
            if (!looksLikeEmail(email)) {
                return failed("ERROR_INVALID_EMAIL", "The email address is not well formed.");
            }
            String newKey = key(email);
            FirebaseUser holder = accounts.get(newKey);
            if (holder != null && holder != user) {
                return failed("ERROR_EMAIL_ALREADY_IN_USE", "Another account already uses this email address.");
            }
            accounts.remove(key(user.getEmail()));
            user.setEmail(email.trim());
            accounts.put(newKey, user);
        }
        return Tasks.forResult(null);
    }

    private void signedIn(FirebaseUser user) {
        boolean changed = currentUser != user;
        currentUser = user;
        if (changed) tell(listeners);
    }

    private void tell(List<AuthStateListener> targets) {
        Looper main = Looper.getMainLooper();
        Handler handler = main == null ? null : new Handler(main);
        for (AuthStateListener listener : targets) {
            if (handler == null) {
                listener.onAuthStateChanged(this);
            } else {
                handler.post(() -> listener.onAuthStateChanged(this));
            }
        }
    }

    private static AuthResult authResult(FirebaseUser user) {
        return () -> user;
    }

    private static <T> Task<T> failed(String code, String message) {
        return Tasks.forException(new FirebaseAuthException(code, message));
    }

    private static void checkNotEmpty(String s) {
        if (s == null || s.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private static boolean looksLikeEmail(String email) {
        String e = email.trim();
        int at = e.indexOf('@');
        return at > 0 && at == e.lastIndexOf('@') && at < e.length() - 1 && !e.matches(".*\\s.*");
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private String newUid() {
        StringBuilder sb = new StringBuilder(28);
        for (int i = 0; i < 28; i++) {
            sb.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return sb.toString();
    }

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            return digest.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
