/*
 * Runs one scripted session of the recents screen, driven by system properties. start seeds the
 * recent tasks and the HOME app, opens the screen, then runs each key step in order. step performs
 * one action on the current activity, lets the main looper run, and pauses the screen if an
 * activity was started. It then prints the shown items and what changed. Across steps, changes
 * keeps the packages already reported as ended and the number of broadcasts already read, so each
 * printed line reports only what is new.
 */
package com.android.systemui;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupMenu;

import com.android.systemui.elraro.RecentsActivity;
import com.android.systemui.logger.SkyLogSend;
import com.obbetia.commen.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the task manager as the system does and plays the user's part:
 * mvn -q test -Dtest=StartRecents -Dapps=com.a=Alpha,com.b=Beta -Dhome=com.elraro.tv -Dkeys=RIGHT,UP,CENTER
 * apps: the recent apps, newest first (package[=label]); home: the HOME app's package; keys: the
 * steps after opening, each a remote key (RIGHT, DPAD_RIGHT, BACK, a key code, ...) or one of
 * OPEN, PRELOAD, CANCEL_PRELOAD, CLEAR_ALL, LONG_PRESS, REMOVE, APP_INFO, SWIPE_UP, TOUCH_OUTSIDE,
 * NO_APPS (a click on the "No recent apps" text). When a step starts an activity, the system pauses
 * the screen, as another activity comes to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRecents {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Packages already reported as force-stopped; each is reported once and then left out of every
     * later reseeding of the recent tasks.
     */
    private final List<String> ended = new ArrayList<String>();
    /**
     * Set only by the OPEN step; every other step reads activity or controller, and start runs
     * OPEN before any key.
     */
    private ActivityController<RecentsActivity> controller;
    private RecentsActivity activity;
    /**
     * How many of the application's broadcasts earlier steps already read; changes reports only
     * the ones past this index.
     */
    private int broadcasts;

    @Test
    public void start() throws Exception {
        // An unset or empty apps property seeds an empty task list.
        List<String> apps = list("apps");
        RecentsHost.seedRecentApps(apps.toArray(new String[0]));
        if (!System.getProperty("home", "").isEmpty()) {
            RecentsHost.installHome(System.getProperty("home"));
        }
        // Runs first so that controller and activity exist before any key step.
        step("OPEN", apps);
        for (String step : list("keys")) {
            step(step, apps);
        }
    }

    /**
     * Splits on commas, trims each entry and drops blank ones: " RIGHT, ,UP" gives [RIGHT, UP],
     * and an unset property gives an empty list.
     */
    private static List<String> list(String property) {
        List<String> list = new ArrayList<String>();
        for (String entry : System.getProperty(property, "").split(",")) {
            if (!entry.trim().isEmpty()) {
                list.add(entry.trim());
            }
        }
        return list;
    }

    private void step(String step, List<String> apps) throws Exception {
        // Read before the step acts, so LONG_PRESS and SWIPE_UP act on the item focused right now;
        // null before OPEN. The popup is the latest one shown, from an earlier LONG_PRESS.
        View focused = activity == null ? null : RecentsHost.items(activity).getFocusedChild();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        switch (step) {
            case "OPEN":
                controller = RecentsHost.open();
                activity = controller.get();
                break;
            case "PRELOAD":
            case "CANCEL_PRELOAD":
                // Both are sent as broadcasts on the application, not delivered to the activity
                // directly.
                app.sendBroadcast(new Intent(step.equals("PRELOAD") ? RecentsActivity.PRELOAD_INTENT : RecentsActivity.CANCEL_PRELOAD_INTENT));
                break;
            case "CLEAR_ALL":
                activity.findViewById(R.id.status_bar_recents_cls_all_app).performClick();
                break;
            case "LONG_PRESS":
                focused.performLongClick();
                break;
            case "REMOVE":
            case "APP_INFO":
                // Clicks a menu item through the listener the shadow popup keeps: REMOVE picks the
                // remove item and APP_INFO the inspect item.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(
                        popup.getMenu().findItem(step.equals("REMOVE") ? R.id.recent_remove_item : R.id.recent_inspect_item));
                break;
            case "SWIPE_UP":
                // Presses at the item's bottom edge and moves to its top, an upward drag of the
                // item's full height.
                RecentsHost.touch(focused, MotionEvent.ACTION_DOWN, 10, focused.getHeight());
                RecentsHost.touch(focused, MotionEvent.ACTION_MOVE, 10, 0);
                break;
            case "NO_APPS":
                activity.findViewById(R.id.recents_no_apps).performClick();
                break;
            case "TOUCH_OUTSIDE":
                // A press at (1, 1) of the root panel, away from the items.
                RecentsHost.touch(activity.findViewById(R.id.recents_root), MotionEvent.ACTION_DOWN, 1, 1);
                break;
            default:
                // Any other word is turned into a key code by keyCode, then pressed down and up.
                RecentsHost.press(activity, keyCode(step));
        }
        // Lets delayed work from the step run before any started activity is read.
        RecentsHost.settle();
        // Takes one started intent off the shadow's queue, so an intent reported here is not
        // reported again by a later step.
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started != null) {
            // Another activity comes to the front: the system pauses the screen.
            controller.pause();
            // A second settle runs the work the pause sets off, such as the screen finishing,
            // before the line is printed.
            RecentsHost.settle();
        }
        // Prints a line such as "RIGHT: Alpha [Beta]", followed by whatever changes reports.
        System.out.println(step + ": " + RecentsHost.screen(activity) + changes(started, apps));
    }

    /**
     * What the step did beyond the screen: apps started or ended, events sent, the screen left.
     */
    private String changes(Intent started, List<String> apps) {
        StringBuilder line = new StringBuilder();
        if (started != null) {
            // Names the component when one is set; otherwise prints the action plus the data, or
            // the categories when there is no data.
            line.append("; started ").append(started.getComponent() != null ? started.getComponent().flattenToShortString()
                    : started.getAction() + " " + (started.getData() != null ? started.getDataString() : started.getCategories()));
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The count before this step decides whether the recent tasks must be reseeded.
        int endedBefore = ended.size();
        List<String> left = new ArrayList<String>();
        for (String entry : apps) {
            // Drops the label: "com.a=Alpha" gives com.a.
            String pkg = entry.split("=")[0];
            // A force-stopped package is reported only on the first step that sees it.
            if (shadowOf(am).isPackageForceStopped(pkg) && !ended.contains(pkg)) {
                ended.add(pkg);
                line.append("; ended ").append(pkg);
            }
            // Once a package has ended it never returns to left.
            if (!ended.contains(pkg)) {
                left.add(entry);
            }
        }
        // Reseeding from left keeps the labels and the newest-first order of the remaining apps,
        // with task ids renumbered from 1.
        if (ended.size() > endedBefore) {
            // The system drops an ended app's task from its recents.
            RecentsHost.seedRecentApps(left.toArray(new String[0]));
        }
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Reads only broadcasts sent since the last step and reports the event of each statistics
        // submission.
        for (Intent intent : sent.subList(broadcasts, sent.size())) {
            if (SkyLogSend.ACTION_SUBMIT_LOG.equals(intent.getAction())) {
                line.append("; statistics ").append(intent.getStringExtra(SkyLogSend.EXTRA_EVENT));
            }
        }
        broadcasts = sent.size();
        // The root panel can be hidden while the activity itself stays up.
        if (activity.findViewById(R.id.recents_root).getVisibility() != View.VISIBLE) {
            line.append("; panel hidden");
        }
        // When the activity is both finishing and moved to the back, only "screen finished" is
        // printed.
        if (activity.isFinishing() || shadowOf(activity).isTaskMovedToBack()) {
            line.append(activity.isFinishing() ? "; screen finished" : "; screen moved back");
        }
        return line.toString();
    }

    /**
     * Digits are taken as the key code. Otherwise the DPAD_ name is tried first, so RIGHT becomes
     * KEYCODE_DPAD_RIGHT, and then the plain name, so BACK becomes KEYCODE_BACK and DPAD_RIGHT
     * also works. A name matching neither gives KEYCODE_UNKNOWN.
     */
    private static int keyCode(String key) {
        if (key.matches("\\d+")) {
            return Integer.parseInt(key);
        }
        int code = KeyEvent.keyCodeFromString("KEYCODE_DPAD_" + key);
        return code != KeyEvent.KEYCODE_UNKNOWN ? code : KeyEvent.keyCodeFromString("KEYCODE_" + key);
    }
}
