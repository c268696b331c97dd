// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), a crash-reporting host:
// only the members the app calls. It keeps the collection switch the app sets and sends no report.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private volatile boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
