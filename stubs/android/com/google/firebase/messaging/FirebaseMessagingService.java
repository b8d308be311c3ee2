/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging);
 * not the real library. A Service: an intent started with the receive action
 * ("com.google.android.c2dm.intent.RECEIVE") is handed to onMessageReceived as a RemoteMessage
 * made from its extras, one with the new-token action ("com.google.firebase.messaging.NEW_TOKEN")
 * to onNewToken with its "token" extra. Nothing arrives from Google's servers; a test or a local
 * sender starts the service with such an intent.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /** Called for each message delivered to this service; the default ignores it. */
    public void onMessageReceived(RemoteMessage message) {
        // subclasses handle messages
    }

    /** Called when a new token is delivered to this service; the default ignores it. */
    public void onNewToken(String token) {
        // subclasses handle new tokens
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (ACTION_RECEIVE.equals(intent.getAction())) {
                // This runs on the main thread here, because onStartCommand does; the real service
                // calls onMessageReceived and onNewToken on a background thread.
                onMessageReceived(new RemoteMessage(intent.getExtras()));
            } else if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra("token"));
            }
        }
        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
