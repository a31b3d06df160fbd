/*
 * Drives the recents screen end to end under Robolectric through RecentsHost. Each test seeds
 * recent tasks, opens the screen through the TOGGLE_RECENTS intent, then checks the shown labels,
 * force-stopped packages, started intents and statistics broadcasts. setUp clears the loader
 * singleton so the loader in each test is built with that test's application, and tearDown removes
 * the divider files. The helpers stopped and events read the shadow activity manager and every
 * broadcast the application has sent.
 */
package com.android.systemui.elraro;

import static com.android.systemui.RecentsHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.android.systemui.MainApplication;
import com.android.systemui.Utils;
import com.android.systemui.logger.SkyLogSend;
import com.obbetia.commen.ui.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class RecentsActivityTest {
    /**
     * The cast needs the test application to be a MainApplication, which is where getDelAppStatu
     * lives.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        resetLoader();
    }

    @After
    public void tearDown() {
        deleteDividerFiles();
    }

    /**
     * True once the shadow activity manager has seen a force-stop of pkg.
     */
    private boolean stopped(String pkg) {
        return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).isPackageForceStopped(pkg);
    }

    /**
     * Counts only statistics broadcasts that carry this event and this app's own package, over
     * every broadcast sent since the test began.
     */
    private int events(String event) {
        int count = 0;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (SkyLogSend.ACTION_SUBMIT_LOG.equals(sent.getAction()) && event.equals(sent.getStringExtra(SkyLogSend.EXTRA_EVENT))
                    && app.getPackageName().equals(sent.getStringExtra(SkyLogSend.EXTRA_PACKAGE))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void opensWithOneItemPerRecentAppLeavingOutHomeAndItself() throws Exception {
        installHome("com.elraro.tv");
        // The HOME app, this app itself and the second com.a are all left out; the first com.a is
        // kept and gets the focus as the first item.
        seedRecentApps("com.a=Alpha", "com.elraro.tv", app.getPackageName(), "com.b=Beta", "com.a");
        assertEquals("[Alpha] Beta", screen(open().get()));
    }

    @Test
    public void aDividerPackageShowsOneItemPerLineWithItsImage() throws Exception {
        // com.b's two lines take the place of its own Beta item, and only One gets an image file.
        writeDividerFile("com.b", "One", "Two");
        File img = new File(DIVIDER_DIR.getPath() + "_img/One.png");
        img.getParentFile().mkdirs();
        // Any content will do, since the check below only asks whether a file exists.
        Files.write(img.toPath(), new byte[] {1});
        try {
            seedRecentApps("com.a=Alpha", "com.b=Beta");
            RecentsActivity activity = open().get();
            assertEquals("[Alpha] One Two", screen(activity));
            ViewGroup items = items(activity);
            // Item 1 is One, which has an image file; item 2 is Two, which has none.
            assertTrue(((ImageView) items.getChildAt(1).findViewById(R.id.app_icon)).getDrawable() instanceof BitmapDrawable);
            assertFalse(((ImageView) items.getChildAt(2).findViewById(R.id.app_icon)).getDrawable() instanceof BitmapDrawable);
        } finally {
            // deleteDividerFiles leaves the image folder alone, so the file is removed here.
            img.delete();
        }
    }

    @Test
    public void withNoRecentAppsItShowsTheNoAppsText() throws Exception {
        seedRecentApps();
        assertEquals("No recent apps", screen(open().get()));
    }

    @Test
    public void dpadMovesTheFocusAndTheFrameFollows() throws Exception {
        seedRecentApps("com.a=Alpha", "com.b=Beta", "com.c=Gamma");
        RecentsActivity activity = open().get();
        // Right, right, then left from Alpha ends with Beta focused.
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("Alpha [Beta] Gamma", screen(activity));

        View frame = ((ViewGroup) activity.findViewById(R.id.recents_root)).getChildAt(0);
        // Waits out Utils.ANIM_BODER plus a margin, then draws the frame before reading its layout
        // params.
        Thread.sleep(Utils.ANIM_BODER + 50);
        frame.draw(new Canvas());
        View beta = items(activity).getChildAt(1);
        int[] at = new int[2];
        beta.getLocationInWindow(at);
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) frame.getLayoutParams();
        int s = RecentsPanelView.FOCUS_FRAME_SHADER;
        // The frame extends FOCUS_FRAME_SHADER pixels past Beta on every side: with s = 10 and
        // Beta at (100, 50) sized 200x150, the margins are 90 and 40 and the size is 220x170.
        assertArrayEquals(new int[] {at[0] - s, at[1] - s, beta.getWidth() + 2 * s, beta.getHeight() + 2 * s},
                new int[] {p.leftMargin, p.topMargin, p.width, p.height});
    }

    @Test
    public void dpadUpRemovesTheFocusedItemAndEndsItsApp() throws Exception {
        seedRecentApps("com.a=Alpha", "com.b=Beta", "com.c=Gamma");
        RecentsActivity activity = open().get();
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        // UP on Beta removes it, the focus moves on to Gamma, and only com.b is force-stopped.
        assertEquals("Alpha [Gamma]", screen(activity));
        assertTrue(stopped("com.b"));
        assertFalse(stopped("com.a"));
        // Two more presses of UP empty the list. A fourth UP on the empty screen sends no kill
        // event, so there are three kill events in all.
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("No recent apps", screen(activity));
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(3, events(SkyLogSend.EVENT_KILL));
    }

    @Test
    public void dpadUpOnADividerItemDropsItsLineOnly() throws Exception {
        File file = writeDividerFile("com.b", "One", "Two");
        seedRecentApps("com.a=Alpha", "com.b=Beta");
        RecentsActivity activity = open().get();
        press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(activity, KeyEvent.KEYCODE_DPAD_UP);
        // Only the line One leaves the file, and com.b keeps running.
        assertEquals("Alpha [Two]", screen(activity));
        assertEquals("Two\n", new String(Files.readAllBytes(file.toPath())));
        assertFalse(stopped("com.b"));
    }

    @Test
    public void centerStartsTheAppAndTheNextPauseFinishesTheScreen() throws Exception {
        seedRecentApps("com.a=Alpha", "com.b=Beta");
        ActivityController<RecentsActivity> controller = open();
        press(controller.get(), KeyEvent.KEYCODE_DPAD_RIGHT);
        // Center starts the focused app's main activity in a new task, but the screen stays up
        // until the system pauses it.
        press(controller.get(), KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.b.MainActivity", started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(controller.get().isFinishing());
        controller.pause();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void clearAllEndsEveryAppThenShowsNoApps() throws Exception {
        seedRecentApps("com.a=Alpha", "com.b=Beta");
        RecentsActivity activity = open().get();
        activity.findViewById(R.id.status_bar_recents_cls_all_app).performClick();
        // getDelAppStatu is true while clearing is under way and turns false again once settle
        // runs the pending work.
        assertTrue(app.getDelAppStatu());
        assertTrue(stopped("com.a") && stopped("com.b"));
        settle();
        assertFalse(app.getDelAppStatu());
        assertEquals("No recent apps", screen(activity));
    }

    @Test
    public void longPressOffersAppInfoAndRemove() throws Exception {
        seedRecentApps("com.a=Alpha", "com.b=Beta");
        RecentsActivity activity = open().get();
        // A long press on the second item, Beta, opens a popup whose single listener handles both
        // menu items.
        items(activity).getChildAt(1).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();

        // App info starts the settings details screen for com.b.
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.recent_inspect_item));
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals("package:com.b", info.getDataString());

        // Remove through the same listener drops Beta and stops com.b, and the focus returns to
        // Alpha.
        listener.onMenuItemClick(popup.getMenu().findItem(R.id.recent_remove_item));
        assertEquals("[Alpha]", screen(activity));
        assertTrue(stopped("com.b"));
    }

    @Test
    public void swipingAnItemUpFadesItAndPastHalfItsHeightRemovesIt() throws Exception {
        seedRecentApps("com.a=Alpha", "com.b=Beta");
        RecentsActivity activity = open().get();
        View beta = items(activity).getChildAt(1);
        float h = beta.getHeight();
        // The drag starts at the item's bottom edge and moves up a quarter of its height.
        touch(beta, MotionEvent.ACTION_DOWN, 10, h);
        touch(beta, MotionEvent.ACTION_MOVE, 10, h * 3 / 4);
        float minAlpha = activity.getResources().getInteger(R.integer.config_recent_item_min_alpha) / 100f;
        // The fade reaches its minimum at half the height, so a quarter-height drag lands halfway:
        // with a resource value of 40, alpha is 1 - 0.5 * 0.6 = 0.7.
        assertEquals(1f - 0.5f * (1f - minAlpha), beta.getAlpha(), 0.01f);
        assertEquals("[Alpha] Beta", screen(activity));

        // Moving to 0.4 of the height is a drag of 0.6h, past half, so Beta is removed and com.b
        // is stopped.
        touch(beta, MotionEvent.ACTION_MOVE, 10, h * 0.4f);
        assertEquals("[Alpha]", screen(activity));
        assertTrue(stopped("com.b"));
    }

    @Test
    public void homeKeysAndBackMoveTheTaskBack() throws Exception {
        seedRecentApps("com.a=Alpha");
        RecentsActivity activity = open().get();
        // Key code 110, like BACK below, moves the task to the back.
        press(activity, 110);
        assertTrue(shadowOf(activity).isTaskMovedToBack());

        // A fresh screen is opened so that BACK is checked on its own.
        activity = open().get();
        press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void aTouchOutsideTheContentLeavesAndDismissGoesHome() throws Exception {
        seedRecentApps("com.a=Alpha");
        RecentsActivity activity = open().get();
        View panel = activity.findViewById(R.id.recents_root);
        // A touch at (1, 1) of the root panel, away from the items, moves the task to the back.
        touch(panel, MotionEvent.ACTION_DOWN, 1, 1);
        assertTrue(shadowOf(activity).isTaskMovedToBack());

        ((RecentsCallback) panel).dismiss();
        // dismiss starts an intent in the HOME.TC category and hides the panel.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory("android.intent.category.HOME.TC"));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void preloadLoadsTheListAheadAndCancelDropsIt() throws Exception {
        // Runs AsyncTask work at once on the calling thread, so the preload finishes within
        // settle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        seedRecentApps("com.a=Alpha");
        app.sendBroadcast(new Intent(RecentsActivity.PRELOAD_INTENT));
        settle();
        // The tasks change after the preload, yet the screen shows the preloaded list, which has
        // only Alpha.
        seedRecentApps("com.a=Alpha", "com.b=Beta");
        assertEquals("[Alpha]", screen(open().get()));

        app.sendBroadcast(new Intent(RecentsActivity.PRELOAD_INTENT));
        // A cancel right after the preload drops the preloaded list, so the next opening loads
        // anew and shows Gamma.
        app.sendBroadcast(new Intent(RecentsActivity.CANCEL_PRELOAD_INTENT));
        settle();
        seedRecentApps("com.c=Gamma");
        assertEquals("[Gamma]", screen(open().get()));
    }

    @Test
    public void eachOpeningSendsTheStartEvent() throws Exception {
        seedRecentApps("com.a=Alpha");
        ActivityController<RecentsActivity> controller = open();
        assertEquals(1, events(SkyLogSend.EVENT_START));
        // A pause followed by a resume counts as another opening.
        controller.pause().resume();
        assertEquals(2, events(SkyLogSend.EVENT_START));
    }

    @Test
    public void onlyThePanelTheLoaderHoldsCanDetachItself() throws Exception {
        seedRecentApps("com.a=Alpha");
        RecentsActivity activity = open().get();
        RecentsPanelView held = activity.findViewById(R.id.recents_root);
        RecentsPanelView other = (RecentsPanelView) LayoutInflater.from(activity).inflate(R.layout.status_bar_recent_panel, null);
        RecentTasksLoader loader = RecentTasksLoader.getInstance(activity);
        // While the loader holds the other panel, a refresh of held shows the new tasks.
        loader.setRecentsPanel(null, other);
        seedRecentApps("com.a=Alpha", "com.b=Beta");
        held.refreshRecentTasksList();
        held.refreshViews();
        assertEquals("Alpha Beta", screen(activity));

        // Once held is set again with null as the first argument, a refresh leaves its items as
        // they were.
        loader.setRecentsPanel(null, held);
        seedRecentApps("com.c=Gamma");
        held.refreshRecentTasksList();
        held.refreshViews();
        assertEquals("Alpha Beta", screen(activity));
    }

    @Test
    public void theListIsRefreshedOnlyOnceTheConnectorIsUp() throws Exception {
        seedRecentApps("com.a=Alpha");
        // Built without the manifest intent and not resumed, the screen shows no items until
        // settle runs the main looper.
        ActivityController<RecentsActivity> controller = Robolectric.buildActivity(RecentsActivity.class).create().start();
        assertEquals(0, items(controller.get()).getChildCount());
        settle();
        assertEquals(1, items(controller.get()).getChildCount());

        seedRecentApps("com.a=Alpha", "com.b=Beta");
        // A resume right after start does not reload the tasks; only a later pause and resume
        // brings Beta in.
        controller.resume();
        settle();
        assertEquals(1, items(controller.get()).getChildCount());
        controller.pause().resume();
        settle();
        assertEquals(2, items(controller.get()).getChildCount());
    }
}
