/*
 * Stand-in for the Getui push service's client (com.igexin.sdk.PushManager), which no registry
 * here serves. It gives the device a client id once, keeps it, and tells the app's receiver as
 * the push service does: a broadcast of ACTION with "action" 10002 and "clientid". A push
 * message reaches the app the same way, with "action" 10001 and "payload" (see deliver).
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    public static final String ACTION = "com.igexin.sdk.action.branelio";
    private static final PushManager instance = new PushManager();
    private boolean pushOn;

    public static PushManager getInstance() {
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("getui_client", Context.MODE_PRIVATE);
    }

    public void initialize(Context context) {
        String cid = prefs(context).getString("clientid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("clientid", cid).apply();
        }
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra("action", 10002).putExtra("clientid", cid));
    }

    public void turnOnPush(Context context) {
        pushOn = true;
    }

    public String getClientid(Context context) {
        return prefs(context).getString("clientid", null);
    }

    /** Acknowledges a delivered message; false when it names no task or message. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        // This only checks its arguments and sends nothing; the real client reports the
        // acknowledgement to the push service.
        return getClientid(context) != null && taskid != null && messageid != null;
    }

    /** Delivers a pass-through message as the push service does, while push is on. */
    public boolean deliver(Context context, String taskid, String messageid, byte[] payload) {
        if (!pushOn || getClientid(context) == null) {
            return false;
        }
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra("action", 10001).putExtra("taskid", taskid)
                .putExtra("messageid", messageid).putExtra("payload", payload));
        return true;
    }
}
