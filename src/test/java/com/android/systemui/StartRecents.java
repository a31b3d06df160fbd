package com.android.systemui;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.android.systemui.elraro.RecentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the task manager as the system does and plays the remote:
 * mvn -q test -Dtest=StartRecents -Dapps=com.a=Alpha,com.b=Beta -Dhome=com.elraro.tv -Dkeys=RIGHT,UP,CENTER
 * apps: the recent apps, newest first (package[=label]); home: the HOME app's package; keys: key
 * names (RIGHT, DPAD_RIGHT, BACK, ...) or key codes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRecents {

    @Test
    public void start() throws Exception {
        List<String> apps = new ArrayList<String>();
        for (String app : System.getProperty("apps", "").split(",")) {
            if (!app.trim().isEmpty()) {
                apps.add(app.trim());
            }
        }
        RecentsHost.seedRecentApps(apps.toArray(new String[0]));
        String home = System.getProperty("home", "");
        if (!home.isEmpty()) {
            RecentsHost.installHome(home);
        }
        RecentsActivity activity = RecentsHost.open().get();
        System.out.println("opened: " + RecentsHost.screen(activity));
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<String> ended = new ArrayList<String>();
        for (String key : System.getProperty("keys", "").split(",")) {
            if (key.trim().isEmpty()) {
                continue;
            }
            RecentsHost.press(activity, keyCode(key.trim()));
            StringBuilder line = new StringBuilder(key.trim() + ": " + RecentsHost.screen(activity));
            Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (started != null) {
                line.append("; started ").append(started.getComponent() != null ? started.getComponent().flattenToShortString() : started);
            }
            for (String app : apps) {
                String pkg = app.split("=")[0];
                if (shadowOf(am).isPackageForceStopped(pkg) && !ended.contains(pkg)) {
                    ended.add(pkg);
                    line.append("; ended ").append(pkg);
                }
            }
            if (activity.isFinishing() || shadowOf(activity).isTaskMovedToBack()) {
                line.append(activity.isFinishing() ? "; screen finished" : "; screen moved back");
            }
            System.out.println(line);
        }
    }

    private static int keyCode(String key) {
        if (key.matches("\\d+")) {
            return Integer.parseInt(key);
        }
        int code = KeyEvent.keyCodeFromString("KEYCODE_DPAD_" + key);
        return code != KeyEvent.KEYCODE_UNKNOWN ? code : KeyEvent.keyCodeFromString("KEYCODE_" + key);
    }
}
