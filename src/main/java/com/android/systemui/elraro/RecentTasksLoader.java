package com.android.systemui.elraro;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.AsyncTask;

import com.android.systemui.LOG;
import com.android.systemui.cls.Bean;
import com.android.systemui.cls.DividerPkg;
import com.android.systemui.specialpkg.HomeAndLauncherInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

/**
 * Loads the recent tasks as items for the panel it holds. An item is a Bean: package, class, image
 * path and index. A task's item has the task's root activity as class, no image and the task id as
 * index; a package with a DividerPkg data file shows that file's beans instead.
 */
public class RecentTasksLoader {
    private static final int MAX_TASKS = 21;

    private static RecentTasksLoader sInstance;

    private final Context mContext;
    private RecentsPanelView mRecentsPanel;
    private AsyncTask<Void, Void, ArrayList<Bean>> mPreloadTask;

    private RecentTasksLoader(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized RecentTasksLoader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RecentTasksLoader(context);
        }
        return sInstance;
    }

    /**
     * A new panel replaces the one held; null clears it only when caller is the panel held, so a
     * panel going away cannot detach its successor.
     */
    public void setRecentsPanel(RecentsPanelView newPanel, RecentsPanelView caller) {
        if (newPanel != null) {
            mRecentsPanel = newPanel;
        } else if (mRecentsPanel == caller) {
            mRecentsPanel = null;
        }
    }

    /**
     * Starts loading the task list in the background, so that the next opening shows it at once.
     */
    public synchronized void preloadRecentTasksList() {
        if (mPreloadTask == null) {
            mPreloadTask = new AsyncTask<Void, Void, ArrayList<Bean>>() {
                @Override
                protected ArrayList<Bean> doInBackground(Void... params) {
                    return loadTasks();
                }
            }.execute();
        }
    }

    /**
     * Cancels the preload and drops what it loaded.
     */
    public synchronized void cancelPreloadingRecentTasksList() {
        if (mPreloadTask != null) {
            mPreloadTask.cancel(true);
            mPreloadTask = null;
        }
    }

    /**
     * Hands the panel held the preloaded list, or a list loaded now when there is none. A preload
     * serves one opening.
     */
    void loadRecentTasks() {
        ArrayList<Bean> tasks = null;
        AsyncTask<Void, Void, ArrayList<Bean>> preload;
        synchronized (this) {
            preload = mPreloadTask;
            mPreloadTask = null;
        }
        if (preload != null) {
            try {
                tasks = preload.get();
            } catch (InterruptedException | ExecutionException e) {
                LOG.e("RTL:preload failed " + e);
            }
        }
        if (tasks == null) {
            tasks = loadTasks();
        }
        if (mRecentsPanel != null) {
            mRecentsPanel.onTasksLoaded(tasks);
        }
    }

    /**
     * The recent tasks, newest first, one item per package, without the HOME package and this app.
     */
    ArrayList<Bean> loadTasks() {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RecentTaskInfo> recentTasks =
                am.getRecentTasks(MAX_TASKS, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
        Map<String, ArrayList<Bean>> divided = DividerPkg.getData(mContext);
        Set<String> shown = new HashSet<String>();
        shown.add(mContext.getPackageName());
        String home = HomeAndLauncherInfo.getLauncherPackageName(mContext);
        if (home != null) {
            shown.add(home);
        }
        ArrayList<Bean> tasks = new ArrayList<Bean>();
        for (ActivityManager.RecentTaskInfo task : recentTasks) {
            ComponentName cn = task.baseIntent == null ? null : task.baseIntent.getComponent();
            if (cn == null || !shown.add(cn.getPackageName())) {
                continue;
            }
            ArrayList<Bean> lines = divided.get(cn.getPackageName());
            if (lines != null) {
                tasks.addAll(lines);
            } else {
                tasks.add(new Bean(cn.getPackageName(), cn.getClassName(), null, task.taskId));
            }
        }
        LOG.i("RTL:loaded " + tasks.size() + " items");
        return tasks;
    }
}
