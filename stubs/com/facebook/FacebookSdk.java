// Stand-in for the Facebook SDK's entry point: a service that can't be reached here; starting it does nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
