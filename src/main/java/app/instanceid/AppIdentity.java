/*
 * Caches the app's version code and name, read from the package manager, and derives a sender id
 * from the Firebase options. getVersionCode loads the package info on its first call, and it and
 * loadPackageInfo both lock the instance, so callers running at the same time see one load and the
 * same values.
 */
package app.instanceid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.FirebaseApp;

public class AppIdentity {

    /**
     * Null until loadPackageInfo finds the package; after that it holds the integer version code
     * as a decimal string.
     */
    public String versionCode;
    public String versionName;
    public int retries;
    public int failures = 0;
    public final Context context;

    // Uses the configured sender id, else the project number taken from an app id of the form "1:<number>:...".
    public static String getSenderId(FirebaseApp firebaseApp) {
        String senderId = firebaseApp.getOptions().getGcmSenderId();
        if (senderId != null) {
            return senderId;
        }
        String appId = firebaseApp.getOptions().getApplicationId();
        if (!appId.startsWith("1:")) {
            return appId;
        }
        // For example "1:12345:android:x" splits so that parts[1] is "12345", which is returned;
        // "1:" alone splits into one part and gives null, and "1::x" gives an empty second part
        // and also null.
        String[] parts = appId.split(":");
        if (parts.length < 2) {
            return null;
        }
        String projectNumber = parts[1];
        return projectNumber.isEmpty() ? null : projectNumber;
    }

    public AppIdentity(Context appContext) {
        context = appContext;
    }

    public synchronized String getVersionCode() {
        // If the package lookup fails, versionCode stays null, so each later call tries the lookup
        // again.
        if (versionCode == null) {
            loadPackageInfo();
        }
        return versionCode;
    }

    public final PackageInfo getPackageInfo(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            String valueOf = String.valueOf(e);
            Log.w("FirebaseInstanceId", new StringBuilder(valueOf.length() + 23).append("Failed to find package ").append(valueOf).toString());
            // Null tells loadPackageInfo to leave both version fields as they were.
            return null;
        }
    }

    public final synchronized void loadPackageInfo() {
        PackageInfo packageInfo = getPackageInfo(context.getPackageName());
        if (packageInfo != null) {
            versionCode = Integer.toString(packageInfo.versionCode);
            versionName = packageInfo.versionName;
        }
    }
}
