// Stand-in for Amazon Device Messaging's ADM (not served): a registration id is minted fresh, kept
// in preferences, and delivered as the platform does, by a registration broadcast to the app's
// ADM receiver.
package com.amazon.device.messaging;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class ADM {
    static final String ACTION_REGISTRATION = "com.amazon.device.messaging.intent.REGISTRATION";
    static final String ACTION_RECEIVE = "com.amazon.device.messaging.intent.RECEIVE";
    static final String EXTRA_REGISTRATION_ID = "registration_id";
    static final String EXTRA_ERROR = "error";
    static final String EXTRA_UNREGISTERED = "unregistered";

    private final Context context;

    public ADM(Context context) {
        this.context = context.getApplicationContext();
    }

    public String getRegistrationId() {
        return context.getSharedPreferences("com.amazon.device.messaging", Context.MODE_PRIVATE).getString(EXTRA_REGISTRATION_ID, null);
    }

    /**
     * Each call mints a new id at once. There is no startUnregister or isSupported here, although
     * Amazon's ADM offers both.
     */
    public void startRegister() {
        String registrationId = "amzn1.adm-registration.v3." + UUID.randomUUID();
        context.getSharedPreferences("com.amazon.device.messaging", Context.MODE_PRIVATE).edit().putString(EXTRA_REGISTRATION_ID, registrationId).apply();
        context.sendBroadcast(new Intent(ACTION_REGISTRATION)
                .addCategory(context.getPackageName())
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }
}
