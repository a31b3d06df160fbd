/*
 * Routes preload and cancel-preload broadcasts, matched against RecentsActivity's action names, to
 * the shared RecentTasksLoader instance; any other action is only logged.
 */
package com.android.systemui.elraro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.systemui.LOG;

public class RecentsPreloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LOG.i("RPR:intent.getAction():" + intent.getAction());
        // The constant is the receiver of equals, so a null action matches neither branch.
        if (RecentsActivity.PRELOAD_INTENT.equals(intent.getAction())) {
            RecentTasksLoader.getInstance(context).preloadRecentTasksList();

        } else if (RecentsActivity.CANCEL_PRELOAD_INTENT.equals(intent.getAction())) {
            RecentTasksLoader.getInstance(context).cancelPreloadingRecentTasksList();
        }
    }

}
