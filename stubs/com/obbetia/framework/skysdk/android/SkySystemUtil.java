/*
 * Stand-in for the platform SDK's system helper: the display size from the context.
 */
package com.obbetia.framework.skysdk.android;

import android.content.Context;

public class SkySystemUtil {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
