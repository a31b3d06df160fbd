package com.android.systemui.logger;

import android.content.Context;
import android.content.Intent;

import com.android.systemui.LOG;

/**
 * Hands usage-statistics events to the platform's statistics collector, which receives them as a
 * broadcast.
 */
public class SkyLogSend {
    public static final String ACTION_SUBMIT_LOG = "com.elraro.statistics.action.SUBMIT_LOG";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_PACKAGE = "package";
    public static final String EVENT_START = "taskmanager_start";
    public static final String EVENT_KILL = "taskmanager_kill";

    public static boolean sendStart(Context context) {
        return send(context, EVENT_START);
    }

    public static boolean sendKill(Context context) {
        return send(context, EVENT_KILL);
    }

    /**
     * true once the event is handed over, false when the broadcast could not be sent.
     */
    private static boolean send(Context context, String event) {
        try {
            Intent intent = new Intent(ACTION_SUBMIT_LOG);
            intent.putExtra(EXTRA_EVENT, event);
            intent.putExtra(EXTRA_PACKAGE, context.getPackageName());
            context.sendBroadcast(intent);
            return true;
        } catch (RuntimeException e) {
            LOG.e("SLS:send " + event + " failed: " + e);
            return false;
        }
    }
}
