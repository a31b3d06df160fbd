/*
 * Static wrappers around android.util.Log that write each message at the named level, either under
 * one fixed tag or under that tag joined to a caller-supplied sub-tag with an underscore.
 */
package com.android.systemui;

import android.util.Log;

public class LOG {

    public static void v(String info) {
        Log.v("SkyTaskManager",info);
    }

    public static void i(String info) {
        Log.i("SkyTaskManager",info);
    }

    public static void d(String info) {
        Log.d("SkyTaskManager",info);
    }

    public static void w(String info) {
        Log.w("SkyTaskManager",info);
    }

    public static void e(String info) {
        Log.e("SkyTaskManager",info);
    }
    

    /**
     * The tag is built on every call, so sub-tag "DP" gives the fixed tag followed by "_DP". A
     * null sub-tag becomes the text "null" after the underscore.
     */
    public static void v(String subTAG,String info) {
        Log.v("SkyTaskManager"+"_"+subTAG,info);
    }

    public static void i(String subTAG ,String info) {
        Log.i("SkyTaskManager"+"_"+subTAG,info);
    }

    public static void d(String subTAG ,String info) {
        Log.d("SkyTaskManager"+"_"+subTAG,info);
    }

    public static void w(String subTAG ,String info) {
        Log.w("SkyTaskManager"+"_"+subTAG,info);
    }

    public static void e(String subTAG ,String info) {
        Log.e("SkyTaskManager"+"_"+subTAG,info);
    }

}
