package com.android.systemui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.systemui.elraro.RecentTasksLoader;
import com.android.systemui.elraro.RecentsActivity;
import com.obbetia.commen.ui.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the system's part around the task manager under Robolectric: the installed apps, their
 * recent tasks, the HOME app, the opening of the recents screen and the remote's keys.
 */
public class RecentsHost {

    /**
     * Installs each app ("package" or "package=label") and makes it a recent task, the first one
     * the newest.
     */
    public static void seedRecentApps(String... apps) {
        Application app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RecentTaskInfo> tasks = new ArrayList<ActivityManager.RecentTaskInfo>();
        for (String entry : apps) {
            String[] parts = entry.trim().split("=", 2);
            install(parts[0], parts.length > 1 ? parts[1] : parts[0]);
            ActivityManager.RecentTaskInfo task = new ActivityManager.RecentTaskInfo();
            task.taskId = task.persistentId = tasks.size() + 1;
            task.baseIntent = new Intent(Intent.ACTION_MAIN).setComponent(new ComponentName(parts[0], parts[0] + ".MainActivity"));
            tasks.add(task);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setRecentTasks(tasks);
    }

    /**
     * Drops the loader singleton that an earlier test in this JVM made with its own application.
     */
    public static void resetLoader() throws ReflectiveOperationException {
        Field instance = RecentTasksLoader.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * The folder that DividerPkg reads, as its base-path rule picks it.
     */
    public static final File DIVIDER_DIR = new File(new File("/var/skyshm").exists() ? "/var/skyshm/systemui" : "/var/systemui");

    /**
     * Gives a package a DividerPkg data file with these lines.
     */
    public static File writeDividerFile(String pkg, String... lines) throws IOException {
        DIVIDER_DIR.mkdirs();
        File file = new File(DIVIDER_DIR, pkg);
        Files.write(file.toPath(), (String.join("\n", lines) + "\n").getBytes());
        return file;
    }

    public static void deleteDividerFiles() {
        File[] files = DIVIDER_DIR.listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        DIVIDER_DIR.delete();
    }

    /**
     * Installs an app whose activity answers the HOME intent.
     */
    public static void installHome(String pkg) {
        install(pkg, pkg);
        ComponentName home = new ComponentName(pkg, pkg + ".Launcher");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(home);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(home, filter);
    }

    private static void install(String pkg, String label) {
        try {
            RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(pkg, 0);
            return;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed yet
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(0xFF808080));
    }

    /**
     * Opens the screen as the system does: the TOGGLE_RECENTS intent, resolved through the
     * manifest. Never destroy it: onDestroy ends the process.
     */
    public static ActivityController<RecentsActivity> open() throws ReflectiveOperationException {
        Intent intent = new Intent(RecentsActivity.TOGGLE_RECENTS_INTENT);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        @SuppressWarnings("unchecked")
        Class<RecentsActivity> cls = (Class<RecentsActivity>) Class.forName(target.activityInfo.name);
        ActivityController<RecentsActivity> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller;
    }

    /**
     * Runs what is due on the main thread, the screen's delays and animations included.
     */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    public static void press(Activity activity, int keyCode) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        activity.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
        settle();
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    public static ViewGroup items(Activity activity) {
        return (ViewGroup) activity.findViewById(R.id.recents_linear_layout);
    }

    /**
     * What the screen shows: the items' labels in order, the focused one in brackets, or the
     * no-apps text.
     */
    public static String screen(Activity activity) {
        View noApps = activity.findViewById(R.id.recents_no_apps);
        if (noApps.getVisibility() == View.VISIBLE) {
            return ((TextView) noApps).getText().toString();
        }
        StringBuilder shown = new StringBuilder();
        ViewGroup items = items(activity);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            String label = ((TextView) item.findViewById(R.id.app_label)).getText().toString();
            shown.append(i == 0 ? "" : " ").append(item.hasFocus() ? "[" + label + "]" : label);
        }
        return shown.toString();
    }
}
