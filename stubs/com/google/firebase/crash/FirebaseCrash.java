// Stand-in for Firebase Crash Reporting: a service that can't be reached here; reports go nowhere.
package com.google.firebase.crash;

public final class FirebaseCrash {
    private FirebaseCrash() {
    }

    public static void report(Throwable throwable) {
    }
}
