/*
 * Hosts the recent-tasks panel as a full-screen activity. onCreate inflates the layout and wires
 * RecentsPanelView to the shared RecentTasksLoader and to a touch listener. The lifecycle
 * callbacks track visibility in mShowing and mForeground. The string state in bootFlag combines
 * lifecycle order with the IPC connector's onCmdConnectorInit, so the task list is refreshed
 * through the handler once the connector is ready and again when the screen is shown anew. Key
 * presses drive the panel: up removes the focused task, with removals throttled by needDelayRemove
 * for Utils.ANIM_DEL ms, and home or leaving goes through exitApk.
 */
package com.android.systemui.elraro;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.UserHandle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.android.systemui.LOG;
import com.android.systemui.Utils;
import com.android.systemui.logger.SkyLogSend;
import com.android.systemui.specialpkg.HomeAndLauncherInfo;
import com.android.systemui.statusbar.StatusBarPanel;
import com.obbetia.commen.ui.R;
import com.obbetia.framework.skysdk.ipc.SkyActivity;

public class RecentsActivity extends SkyActivity {
    /**
     * These are action and extra names shared with other components; RecentsPreloadReceiver
     * matches PRELOAD_INTENT and CANCEL_PRELOAD_INTENT.
     */
    public static final String PRELOAD_PERMISSION = "com.elraro.taskmanager.recent.permission.PRELOAD";
    public static final String WAITING_FOR_WINDOW_ANIMATION_PARAM = "com.elraro.taskmanager.recent.WAITING_FOR_WINDOW_ANIMATION";
    public static final String CANCEL_PRELOAD_INTENT = "com.elraro.taskmanager.recent.CANCEL_PRELOAD";
    public static final String TOGGLE_RECENTS_INTENT = "com.elraro.taskmanager.recent.action.TOGGLE_RECENTS";
    public static final String PRELOAD_INTENT = "com.elraro.taskmanager.recent.action.PRELOAD";
    public static final String CLOSE_RECENTS_INTENT = "com.elraro.taskmanager.recent.action.CLOSE";
    public static final String WINDOW_ANIMATION_START_INTENT = "com.elraro.taskmanager.recent.action.WINDOW_ANIMATION_START";

    /**
     * Only the exact strings compared in onStart, onResume and onCmdConnectorInit have an effect;
     * any other value falls through their branches unchanged.
     */
    private String bootFlag = "onCreate";
    private static final String WAS_SHOWING = "was_showing";
    private static final int REFRESH_RECENT = 1;
    private static final int NEED_DELAY_REMOVE_TASK = 2;
    private static final int REMOVE_TASK = 3;

    /**
     * mShowing is true between onStart and onStop, and mForeground is true between onResume and
     * onPause; the package-private getters further down read them.
     */
    private boolean mShowing;
    private boolean mForeground;
    private RecentsPanelView mRecentsPanel;

    /**
     * This is built with the no-argument constructor, so it binds to the Looper of the thread
     * creating the activity, and every message below runs on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_RECENT: {
                    // setRecentsPanel(true) can null the panel, so a refresh that arrives after
                    // that is skipped.
                    if (mRecentsPanel != null) {
                        LOG.d("REFRESHRECENT $$$$$$$$$$$$$$&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&&");
                        mRecentsPanel.refreshRecentTasksList();
                        mRecentsPanel.refreshViews();
                    }
                }
                break;
                // Runs ANIM_DEL ms after a key press or a removal and clears the flag that
                // removeTask set.
                case NEED_DELAY_REMOVE_TASK: {
                    needDelayRemove = false;
                }
                break;
                case REMOVE_TASK: {
                    removeTask();
                }
                break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LOG.i("RA:onCreate");
        Log.i("TaskManager", System.currentTimeMillis() + "  onCreate start");

        setContentView(R.layout.status_bar_recent_panel);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        mRecentsPanel = findViewById(R.id.recents_root);
        mRecentsPanel.setOnTouchListener(new TouchOutsideListener(mRecentsPanel));
        RecentTasksLoader.getInstance(this).setRecentsPanel(mRecentsPanel, mRecentsPanel);
        // The config value is a percentage; a value of 40 would give a minimum swipe alpha of
        // 0.4f.
        mRecentsPanel.setMinSwipeAlpha(getResources().getInteger(R.integer.config_recent_item_min_alpha) / 100f);

        // A null launcher package counts as no match, so setCoocaaBoxOS receives true in that
        // case.
        boolean isCoocaaTV = false;
        String homepkg = HomeAndLauncherInfo.getLauncherPackageName(this);
        if (null != homepkg) {
            if (homepkg.equals("com.elraro.tv")) {
                isCoocaaTV = true;
            }
        }

        setCoocaaBoxOS(!isCoocaaTV);
        bootFlag = "onCreate";
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        Log.i("TaskManager", System.currentTimeMillis() + "  onStart start");
        LOG.i("RA:onStart bootFlag=" + bootFlag);
        mShowing = true;

        // onStart moves the state forward. After a full first show ("onInitAndStartAndResume"), a
        // later restart drops back to "onInitAndStart" and refreshes, so the next onResume returns
        // to "onInitAndStartAndResume" without a second refresh.
        if (bootFlag.equals("onCreate")) {
            bootFlag = "onStart";
        } else if (bootFlag.equals("onInit")) {
            bootFlag = "onInitAndStart";
        } else if (bootFlag.equals("onInitAndStartAndResume")) {
            bootFlag = "onInitAndStart";
            handler.sendEmptyMessage(REFRESH_RECENT);
        }
        super.onStart();
    }

    /**
     * Passing true detaches the panel from the loader and nulls the field. Passing false rebuilds
     * it only if it is null, repeating the wiring from onCreate.
     */
    private void setRecentsPanel(boolean isDestroy) {
        if (isDestroy) {
            if (mRecentsPanel != null) {
                RecentTasksLoader.getInstance(this).setRecentsPanel(null, mRecentsPanel);
                mRecentsPanel = null;
            }
        } else {
            if (mRecentsPanel == null) {
                mRecentsPanel = findViewById(R.id.recents_root);
                mRecentsPanel.setOnTouchListener(new TouchOutsideListener(mRecentsPanel));
                RecentTasksLoader.getInstance(this).setRecentsPanel(mRecentsPanel, mRecentsPanel);
                mRecentsPanel.setMinSwipeAlpha(getResources().getInteger(R.integer.config_recent_item_min_alpha) / 100f);
            }
        }
    }

    private boolean isCoocaaBoxOS = false;

    public boolean isCoocaaBoxOS() {
        return isCoocaaBoxOS;
    }

    public void setCoocaaBoxOS(boolean isCoocaaBoxOS) {
        LOG.i("RA:setCoocaaBoxOS " + isCoocaaBoxOS);
        this.isCoocaaBoxOS = isCoocaaBoxOS;
    }

    @Override
    public void onResume() {
        LOG.i("RA:onResume bootFlag=" + bootFlag);
        mForeground = true;

        // A resume that follows a pause without a stop finds "onInitAndStartAndResume" unchanged,
        // and only this branch refreshes in that case.
        if (bootFlag.equals("onStart")) {
            bootFlag = "onStartAndResume";
        } else if (bootFlag.equals("onInitAndStart")) {
            bootFlag = "onInitAndStartAndResume";
        } else if (bootFlag.equals("onInitAndStartAndResume")) {
            handler.sendEmptyMessage(REFRESH_RECENT);
        }
        //更新统计日志
        boolean isok = SkyLogSend.sendStart(this);
        LOG.i("RA:sendStart " + isok);

        super.onResume();
    }

    @Override
    public void onPause(){
        LOG.i("RA:onPauseh");
        // exitApk runs before the flag is reset, so a pause finishes the activity only if
        // exitAfterLauncher was set true since the last pause; otherwise the task moves to the
        // back.
        mForeground = false;
        exitApk();
        setExitAfterLauncher(false);
        super.onPause();
    }

    @Override
    public void onStop(){
        LOG.i("RA:onStop");
        mShowing = false;
        if(mRecentsPanel!=null) {
            mRecentsPanel.onUiHidden();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LOG.i("RA:onDestroy");
        // The panel is detached from the shared loader first, so the loader stops holding this
        // activity's view.
        RecentTasksLoader.getInstance(this).setRecentsPanel(null, mRecentsPanel);
        System.exit(0);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        LOG.i("RA:onBackPressed");
        dismissAndGoBack();
        super.onBackPressed();
    }

    public void dismissAndGoHome() {
        LOG.i("RA:dismissAndGoHome");
        // Without a panel, nothing is launched or hidden.
        if (mRecentsPanel != null) {
            Intent homeIntent = new Intent(Intent.ACTION_MAIN, null);
            homeIntent.addCategory("android.intent.category.HOME.TC");
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivityAsUser(homeIntent, new UserHandle(UserHandle.USER_CURRENT));

            mRecentsPanel.show(false);
        }
    }

    private boolean exitAfterLauncher = false;

    public void dismissAndGoBack() {
        LOG.i("RA:dismissAndGoBack");

        exitApk();
    }

    public boolean isExitAfterLauncher() {
        return exitAfterLauncher;
    }

    public void setExitAfterLauncher(boolean exitAfterLauncher) {
        // Below API 21 the assignment is skipped, so the flag keeps its initial false value and
        // exitApk always moves the task to the back.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            LOG.i("RA:setExitAfterLauncher=" + exitAfterLauncher);
            this.exitAfterLauncher = exitAfterLauncher;
        }
    }

    /**
     * When exitAfterLauncher is false, the activity stays alive in the background; when it is
     * true, the activity is finished.
     */
    public void exitApk() {
        LOG.i("RA:exitApk exitAfterLauncher=" + exitAfterLauncher);
        if (!isExitAfterLauncher()) {
            moveTaskToBack(false);
            return;
        }
        finish();
    }

    boolean isForeground() {
        LOG.i("RA:isForeground");
        return mForeground;
    }

    boolean isActivityShowing() {
        LOG.i("RA:isActivityShowing");
        return mShowing;
    }

    /**
     * removing is set and cleared within a single removeTask call, so it reads true only while
     * removeFocusView and setPosition are running.
     */
    private boolean removeAble = true;
    private boolean removing = false;

    public boolean isRemoveAble() {
        return removeAble;
    }

    public void setRemoveAble(boolean removeAble) {
        this.removeAble = removeAble;
    }

    public boolean isRemoving() {
        return removing;
    }

    public void setRemoving(boolean removing) {
        this.removing = removing;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys outside the listed set skip super and return true, so they are consumed.
        boolean b = true;
        LOG.i("RA:onKeyDown keyCode==" + keyCode);
        // Every key press restarts the ANIM_DEL ms window that clears needDelayRemove.
        handler.sendEmptyMessageDelayed(NEED_DELAY_REMOVE_TASK, Utils.ANIM_DEL);
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_UP
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME
                || keyCode == 759
                || keyCode == 807
                || keyCode == 808
                || keyCode == KeyEvent.KEYCODE_ESCAPE
                || keyCode == 110) {
            // HOME and 110 exit, UP removes a task, and DOWN is swallowed. The other listed keys
            // (centre, left, right, back, escape, 759, 807, 808) go to super.
            switch (keyCode) {
                case KeyEvent.KEYCODE_HOME:
                case 110: {
                    exitApk();
                }
                break;
                case KeyEvent.KEYCODE_DPAD_UP: {
                    // Once a removal sets needDelayRemove, any further up presses are ignored
                    // until a NEED_DELAY_REMOVE_TASK message clears it.
                    if (isRemoveAble() && !needDelayRemove) {
                        removeTask();
                    }
                }
                break;
                case KeyEvent.KEYCODE_DPAD_DOWN: {
                }
                break;
                default:
                    b = super.onKeyDown(keyCode, event);
                    break;
            }
        }
        return b;
    }

    /**
     * This flag is set only by a successful removeTask and cleared only by the
     * NEED_DELAY_REMOVE_TASK handler case.
     */
    private boolean needDelayRemove = false;

    private void removeTask() {
        setRemoving(true);
        // If no focused view was removed, the method returns before starting the throttle window
        // or sending the kill log.
        if (!mRecentsPanel.removeFocusView()) {
            LOG.d("RA:########## get remove focus view is null and retrun!");
            setRemoving(false);
            return;
        }
        mRecentsPanel.setPosition();
        needDelayRemove = true;
        // Drop any pending clear so the ANIM_DEL ms window counts from the latest removal.
        handler.removeMessages(NEED_DELAY_REMOVE_TASK);
        handler.sendEmptyMessageDelayed(NEED_DELAY_REMOVE_TASK, Utils.ANIM_DEL);
        setRemoving(false);


        //更新统计日志
        boolean isok = SkyLogSend.sendKill(this);
        LOG.i("RA:sendKill " + isok);
    }

    public class TouchOutsideListener implements View.OnTouchListener {
        private StatusBarPanel mPanel;

        public TouchOutsideListener(StatusBarPanel panel) {
            mPanel = panel;
        }

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            LOG.i("RA:TouchOutsideListener onTouch");
            final int action = ev.getAction();
            // ACTION_OUTSIDE, or a press whose truncated integer coordinates fall outside the
            // panel's content area, dismisses the panel and consumes the event.
            if (action == MotionEvent.ACTION_OUTSIDE
                    || (action == MotionEvent.ACTION_DOWN
                    && !mPanel.isInContentArea((int) ev.getX(), (int) ev.getY()))) {
                dismissAndGoBack();
                return true;
            }
            return false;
        }
    }

    @Override
    public byte[] onHandler(String fromComponent, String cmd, byte[] body) {
        return null;
    }

    @Override
    public void onResult(String fromComponent, String cmd, byte[] body) {
    }

    @Override
    public String getCmdClassName() {
        return getClass().getName();
    }

    @Override
    public byte[] requestPause(String fromComponent, String cmd, byte[] body) {
        return null;
    }

    @Override
    public byte[] requestResume(String fromComponent, String cmd, byte[] body) {
        return null;
    }

    @Override
    public byte[] requestRelease(String fromComponent, String cmd, byte[] body) {
        return null;
    }

    @Override
    public byte[] requestStartToVisible(String fromComponent, String cmd, byte[] body) {
        return null;
    }

    @Override
    public byte[] requestStartToForground(String fromComponent, String cmd, byte[] body) {
        return null;
    }

    @Override
    public void onCmdConnectorInit() {
        LOG.i("RA:onCmdConnectorInit bootFlag=" + bootFlag);
        // The connector may initialize before or after start and resume; each branch records the
        // init alongside the lifecycle steps already seen.
        if (bootFlag.equals("onStart")) {
            bootFlag = "onInitAndStart";
        } else if (bootFlag.equals("onStartAndResume")) {
            bootFlag = "onInitAndStartAndResume";
        } else {
            bootFlag = "onInit";
        }

        // A zero delay still queues the refresh, so it runs after this callback returns rather
        // than inside it.
        handler.sendEmptyMessageDelayed(REFRESH_RECENT, 0);
    }

}
