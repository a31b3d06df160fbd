/*
 * Stand-in for the platform SDK's activity base: an Activity that is a component on the command
 * bus. Its connector comes up after creation: onCmdConnectorInit is posted to the main looper.
 */
package com.obbetia.framework.skysdk.ipc;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class SkyActivity extends Activity implements SkyApplication.SkyCmdConnectorListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkyApplication.getApplication().register(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onCmdConnectorInit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        SkyApplication.getApplication().unregister(this);
        super.onDestroy();
    }

    public abstract byte[] requestPause(String fromComponent, String cmd, byte[] body);

    public abstract byte[] requestResume(String fromComponent, String cmd, byte[] body);

    public abstract byte[] requestRelease(String fromComponent, String cmd, byte[] body);

    public abstract byte[] requestStartToVisible(String fromComponent, String cmd, byte[] body);

    public abstract byte[] requestStartToForground(String fromComponent, String cmd, byte[] body);
}
