/*
 * Runs the focus frame and the gradient bitmap helper on a live Robolectric screen and prints what
 * they do, without asserting anything. The frame is placed on the first item, sent to the second,
 * then drawn six times 50 ms apart, and its margins and size are printed after each draw. The
 * poster part prints the alpha at both ends of the faded copy and at the source, so the fade and
 * the untouched source can both be seen.
 */
package com.obbetia.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** A TV screen: a focus frame moving between two items, drawn frame by frame, and a faded poster. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiHelpersExample {
    @Test
    public void run() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        // The theme is set before setup() creates the activity, so the window is built with it.
        controller.get().setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        Activity activity = controller.setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View[] items = new View[2];
        for (int i = 0; i < 2; i++) {
            items[i] = new View(activity);
            // Item 0 is at 200,80 and 100x50, and item 1 is at 500,300 and 200x100, the same boxes
            // that UiHelpersTest checks.
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(100 + 100 * i, 50 + 50 * i);
            p.leftMargin = 200 + 300 * i;
            p.topMargin = 80 + 220 * i;
            root.addView(items[i], p);
        }
        MyFocusFrame frame = new MyFocusFrame(activity, 10);
        // Starts at 1x1. The frame's position and size are read back from its layout params.
        root.addView(frame, new FrameLayout.LayoutParams(1, 1));
        frame.setAnimDuration(200);
        // Runs the queued layout so the items have their positions before the frame reads them.
        shadowOf(Looper.getMainLooper()).idle();

        // Fetched once before the move and printed after every draw.
        FrameLayout.LayoutParams margins = (FrameLayout.LayoutParams) frame.getLayoutParams();
        frame.initStarPosition(items[0]);
        // Needs initStarPosition first, so the animation has a starting box.
        frame.changeFocusPos(items[1]);
        // At 200 ms a step, the six draws 50 ms apart span about 250 ms, so the last printout
        // comes after the move ends.
        for (int step = 0; step <= 5; step++) {
            frame.draw(new Canvas());
            System.out.println("frame at " + margins.leftMargin + "," + margins.topMargin
                    + " size " + margins.width + "x" + margins.height);
            // A real sleep, since the move is timed by wall clock between draws.
            Thread.sleep(50);
        }

        Bitmap poster = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
        poster.eraseColor(Color.RED);
        // The alpha goes from opaque at x 0.5 to clear at x 99.5 across the 100-pixel width, so
        // the left pixel prints near 255 and the right near 0.
        Bitmap faded = SkyShaderUtil.getInstance().getShaderBitmap(0.5f, 0, 99.5f, 0, 0xFF000000, 0x00000000, poster);
        System.out.println("faded alpha: left " + Color.alpha(faded.getPixel(0, 5))
                + ", right " + Color.alpha(faded.getPixel(99, 5))
                + "; poster alpha still " + Color.alpha(poster.getPixel(99, 5)));
    }
}
