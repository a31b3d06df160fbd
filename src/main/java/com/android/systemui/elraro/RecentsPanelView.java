package com.android.systemui.elraro;

import android.app.ActivityManager;
import android.app.ActivityTaskManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.systemui.LOG;
import com.android.systemui.MainApplication;
import com.android.systemui.Utils;
import com.android.systemui.cls.Bean;
import com.android.systemui.cls.DividerPkg;
import com.android.systemui.logger.SkyLogSend;
import com.android.systemui.statusbar.StatusBarPanel;
import com.obbetia.commen.ui.R;
import com.obbetia.util.MyFocusFrame;

import java.util.ArrayList;

/**
 * The recents screen: one item per loaded task in a horizontal row, a focus frame that follows the
 * focused item, and a clear-all button. Each item's tag is its Bean.
 */
public class RecentsPanelView extends FrameLayout implements StatusBarPanel, RecentsCallback {
    /**
     * Pixels the focus frame extends past each side of the focused item.
     */
    static final int FOCUS_FRAME_SHADER = 6;

    private final ArrayList<Bean> mRecentTaskDescriptions = new ArrayList<Bean>();
    private View mRecentsContainer;
    private LinearLayout mLinearLayout;
    private View mNoAppsView;
    private MyFocusFrame mFocusFrame;
    private PopupMenu mPopup;
    private float mMinSwipeAlpha = 1f;
    private int mRemovedIndex;

    public RecentsPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRecentsContainer = findViewById(R.id.recents_container);
        mLinearLayout = findViewById(R.id.recents_linear_layout);
        mNoAppsView = findViewById(R.id.recents_no_apps);
        mNoAppsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.status_bar_recents_cls_all_app).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAllAppView();
            }
        });
        // Added first, so the frame is drawn behind the items it surrounds.
        mFocusFrame = new MyFocusFrame(getContext(), FOCUS_FRAME_SHADER);
        mFocusFrame.setImgResourse(R.drawable.ui_sdk_btn_focuse);
        mFocusFrame.setAnimDuration(Utils.ANIM_BODER);
        mFocusFrame.setVisibility(INVISIBLE);
        addView(mFocusFrame, 0, new FrameLayout.LayoutParams(0, 0));
    }

    public void setMinSwipeAlpha(float minAlpha) {
        mMinSwipeAlpha = minAlpha;
    }

    /**
     * Asks the loader for the task list; it hands the list to the panel it holds.
     */
    public void refreshRecentTasksList() {
        RecentTasksLoader.getInstance(getContext()).loadRecentTasks();
    }

    void onTasksLoaded(ArrayList<Bean> tasks) {
        mRecentTaskDescriptions.clear();
        mRecentTaskDescriptions.addAll(tasks);
    }

    /**
     * Builds one item view per loaded task, or shows the no-apps text. While a clear-all runs, the
     * refresh waits for it.
     */
    public void refreshViews() {
        if (((MainApplication) getContext().getApplicationContext()).getDelAppStatu()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshViews();
                }
            }, Utils.ANIM_DEL);
            return;
        }
        mLinearLayout.removeAllViews();
        mFocusFrame.setVisibility(INVISIBLE);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Bean bean : mRecentTaskDescriptions) {
            mLinearLayout.addView(newItemView(inflater, bean));
        }
        mNoAppsView.setVisibility(mRecentTaskDescriptions.isEmpty() ? VISIBLE : GONE);
        if (!mRecentTaskDescriptions.isEmpty()) {
            setBootFocus();
        }
    }

    private View newItemView(LayoutInflater inflater, Bean bean) {
        View item = inflater.inflate(R.layout.status_bar_recent_item, mLinearLayout, false);
        PackageManager pm = getContext().getPackageManager();
        Drawable icon = bean.imgurl == null ? null : DividerPkg.getDiskBitmap(bean.imgurl);
        if (icon == null) {
            try {
                icon = pm.getApplicationIcon(bean.pkgn);
            } catch (PackageManager.NameNotFoundException e) {
                icon = pm.getDefaultActivityIcon();
            }
        }
        ((ImageView) item.findViewById(R.id.app_icon)).setImageDrawable(icon);
        ((TextView) item.findViewById(R.id.app_label)).setText(bean.imgurl == null ? appLabel(pm, bean.pkgn) : bean.clsn);
        item.setTag(bean);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOnClick(v);
            }
        });
        item.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                handleLongPress(v, v, v.findViewById(R.id.app_icon));
                return true;
            }
        });
        item.setOnKeyListener(mItemKeyListener);
        item.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    moveFocusFrame(v);
                }
            }
        });
        item.setOnTouchListener(mSwipeListener);
        return item;
    }

    private static CharSequence appLabel(PackageManager pm, String pkg) {
        try {
            return pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return pkg;
        }
    }

    /**
     * DPAD left and right move the focus to the neighbouring item; the row's ends keep it.
     */
    private final OnKeyListener mItemKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            int step;
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                step = -1;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                step = 1;
            } else {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                View next = mLinearLayout.getChildAt(mLinearLayout.indexOfChild(v) + step);
                if (next != null) {
                    next.requestFocus();
                }
            }
            return true;
        }
    };

    /**
     * The frame jumps to the first focused item and moves to the next ones; where a layout is
     * pending, it moves once the item has its new place.
     */
    private void moveFocusFrame(final View item) {
        if (item.isLayoutRequested()) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (item.hasFocus()) {
                        moveFocusFrame(item);
                    }
                }
            });
        } else if (mFocusFrame.getVisibility() != VISIBLE) {
            mFocusFrame.setVisibility(VISIBLE);
            mFocusFrame.initStarPosition(item);
            mFocusFrame.requestLayout();
        } else {
            mFocusFrame.changeFocusPos(item);
        }
    }

    /**
     * Dragging an item up moves it with the finger and hands it to handleSwipe; let go before the
     * threshold, it goes back.
     */
    private final OnTouchListener mSwipeListener = new OnTouchListener() {
        private float mDownY;

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownY = ev.getRawY();
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dy = Math.min(0f, ev.getRawY() - mDownY);
                    if (dy == 0f && v.getTranslationY() == 0f) {
                        return false;
                    }
                    v.cancelLongPress();
                    v.setPressed(false);
                    v.setTranslationY(dy);
                    handleSwipe(v);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (v.getTranslationY() == 0f) {
                        return false;
                    }
                    v.setTranslationY(0f);
                    v.setAlpha(1f);
                    return true;
            }
            return false;
        }
    };

    /**
     * The item's alpha falls toward the min swipe alpha as it is dragged up; past half its height
     * it is removed.
     */
    @Override
    public void handleSwipe(View view) {
        float progress = -view.getTranslationY() / view.getHeight();
        if (progress > 0.5f) {
            removeAndNotify(view);
        } else {
            view.setAlpha(1f - progress * 2 * (1f - mMinSwipeAlpha));
        }
    }

    /**
     * Starts the item's app as a new task; the next pause then finishes the recents screen.
     */
    @Override
    public void handleOnClick(View view) {
        Bean bean = (Bean) view.getTag();
        LOG.i("RPV:handleOnClick " + bean.pkgn + "/" + bean.clsn);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(bean.pkgn, bean.clsn);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        ((RecentsActivity) getContext()).setExitAfterLauncher(true);
        getContext().startActivity(intent);
    }

    @Override
    public void handleLongPress(final View selectedView, View anchorView, View thumbnailView) {
        PopupMenu popup = new PopupMenu(getContext(), anchorView);
        popup.getMenuInflater().inflate(R.menu.recent_popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.recent_remove_item) {
                    removeAndNotify(selectedView);
                } else if (menuItem.getItemId() == R.id.recent_inspect_item) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", ((Bean) selectedView.getTag()).pkgn, null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                } else {
                    return false;
                }
                return true;
            }
        });
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                mPopup = null;
            }
        });
        mPopup = popup;
        popup.show();
    }

    @Override
    public void dismiss() {
        ((RecentsActivity) getContext()).dismissAndGoHome();
    }

    /**
     * The first item takes the focus BOOT_FOCUS ms after the views are built.
     */
    @Override
    public void setBootFocus() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLinearLayout.getChildCount() > 0) {
                    mLinearLayout.getChildAt(0).requestFocus();
                }
            }
        }, Utils.BOOT_FOCUS);
    }

    /**
     * Ends every item's app and fades the items out; the del-all status stays true until the views
     * are rebuilt ANIM_DEL ms later.
     */
    @Override
    public void removeAllAppView() {
        final MainApplication app = (MainApplication) getContext().getApplicationContext();
        app.setDelAppStatu(true);
        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            View item = mLinearLayout.getChildAt(i);
            endApp((Bean) item.getTag());
            item.animate().alpha(0f).setDuration(Utils.ANIM_DEL);
        }
        mRecentTaskDescriptions.clear();
        mFocusFrame.setVisibility(INVISIBLE);
        SkyLogSend.sendKill(getContext());
        postDelayed(new Runnable() {
            @Override
            public void run() {
                app.setDelAppStatu(false);
                refreshViews();
            }
        }, Utils.ANIM_DEL);
    }

    public void onUiHidden() {
        if (mPopup != null) {
            mPopup.dismiss();
        }
    }

    public void show(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Removes the focused item and ends its app; false when no item has the focus.
     */
    public boolean removeFocusView() {
        View focused = mLinearLayout.getFocusedChild();
        if (focused == null) {
            return false;
        }
        removeItem(focused);
        return true;
    }

    /**
     * Focus goes to the item that took the removed one's place, or to the new last item; with none
     * left, the no-apps text shows.
     */
    public void setPosition() {
        int count = mLinearLayout.getChildCount();
        if (count == 0) {
            mFocusFrame.setVisibility(INVISIBLE);
            mNoAppsView.setVisibility(VISIBLE);
            return;
        }
        mLinearLayout.getChildAt(Math.min(mRemovedIndex, count - 1)).requestFocus();
    }

    /**
     * Removal from the screen: as DPAD_UP does, with the kill statistic.
     */
    private void removeAndNotify(View item) {
        removeItem(item);
        setPosition();
        SkyLogSend.sendKill(getContext());
    }

    private void removeItem(View item) {
        Bean bean = (Bean) item.getTag();
        mRemovedIndex = mLinearLayout.indexOfChild(item);
        endApp(bean);
        mRecentTaskDescriptions.remove(bean);
        mLinearLayout.removeView(item);
    }

    /**
     * A DividerPkg item drops its line from its data file; any other item's app is stopped and its
     * task leaves the system's recents.
     */
    private void endApp(Bean bean) {
        LOG.i("RPV:endApp " + bean.pkgn + " " + bean.clsn);
        if (bean.imgurl != null) {
            DividerPkg.removeRecetsApp(bean.pkgn, bean.imgurl, getContext());
        } else {
            ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
            am.forceStopPackage(bean.pkgn);
            ActivityTaskManager.getInstance().removeTask(bean.index);
        }
    }

    @Override
    public boolean isInContentArea(int x, int y) {
        Rect content = new Rect();
        mRecentsContainer.getHitRect(content);
        return content.contains(x, y);
    }
}
