/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID); not the real
 * library. Google's servers are not reached: the instance id and the messaging token are generated
 * locally, once per process, from random bytes.
 */
package com.google.firebase.iid;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String id;
    private final String token;

    /**
     * A new id and token are made in every process here, while the real instance ID is kept on the
     * device across app restarts.
     */
    private FirebaseInstanceId() {
        SecureRandom random = new SecureRandom();
        this.id = randomText(random, 8).substring(0, 11);
        this.token = id + ":" + randomText(random, 105);
    }

    private static String randomText(SecureRandom random, int bytes) {
        byte[] buffer = new byte[bytes];
        random.nextBytes(buffer);
        return Base64.encodeToString(buffer, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public String getId() {
        return id;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
