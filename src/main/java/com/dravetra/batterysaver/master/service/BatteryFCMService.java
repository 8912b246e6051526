/*
 * Logs the Firebase Instance ID token through DebugLogger each time Firebase reports a refresh.
 * The token is not stored or sent anywhere here.
 */
package com.dravetra.batterysaver.master.service;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import unnamed.DebugLogger;

public class BatteryFCMService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        logToken(token);
    }

    private void logToken(String token) {
        DebugLogger.log("Token FCM: " + token);
    }
}
