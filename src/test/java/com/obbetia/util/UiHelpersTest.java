/*
 * Asserts the focus frame's placement and motion and the gradient helpers' output, using native
 * graphics so Canvas drawing and getPixel give real pixels. Before each test, screen() lays out
 * two items by margins and parks the frame on the first. drawnFrame() draws the frame once, which
 * is what steps it, and then reads its margins and size. The shader tests paint or fade small
 * bitmaps and check single pixels at the ends and in the middle of the gradient.
 */
package com.obbetia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/**
 * Without native graphics mode, the getPixel checks would not see drawn colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiHelpersTest {
    Activity activity;
    View first, second;
    MyFocusFrame frame;

    /**
     * The left and top values become FrameLayout margins, so they are positions inside the root.
     */
    View item(FrameLayout root, int left, int top, int width, int height) {
        View v = new View(activity);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(width, height);
        p.leftMargin = left;
        p.topMargin = top;
        root.addView(v, p);
        return v;
    }

    @Before
    public void screen() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        activity = controller.get();
        // Must come before setup(), which creates the activity and its window.
        activity.setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
        controller.setup();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        first = item(root, 200, 80, 100, 50);
        second = item(root, 500, 300, 200, 100);
        frame = new MyFocusFrame(activity, 10);
        root.addView(frame, new FrameLayout.LayoutParams(1, 1));
        // Lets layout run so the items have their final bounds before initStarPosition reads them.
        shadowOf(Looper.getMainLooper()).idle();
        frame.initStarPosition(first);
    }

    /**
     * Returns {left, top, width, height} from the frame's layout params after one draw.
     */
    int[] drawnFrame() {
        frame.draw(new Canvas());
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) frame.getLayoutParams();
        return new int[] {p.leftMargin, p.topMargin, p.width, p.height};
    }

    @Test
    public void focusFrameMovesFrameByFrameOntoTheTarget() throws Exception {
        // The first item grown by 10 on each side: 200-10=190, 80-10=70, 100+20=120, 50+20=70.
        assertArrayEquals(new int[] {190, 70, 120, 70}, drawnFrame());
        // Taken before the move starts, so elapsed time can excuse a slow run.
        long start = System.currentTimeMillis();
        frame.changeFocusPos(second);
        Thread.sleep(30);
        int left = drawnFrame()[0];
        // After about 30 ms the frame must have left 190. It may already sit at 490 only if 120 ms
        // or more have passed.
        assertTrue(left > 190 && (left < 490 || System.currentTimeMillis() - start >= 120));
        Thread.sleep(120);
        // After about 150 ms in all, the frame is expected exactly on the second item's grown box:
        // 490, 290, 220 and 120.
        assertArrayEquals(new int[] {490, 290, 220, 120}, drawnFrame());
    }

    @Test
    public void focusFrameJumpsWithAnimationOffAndIgnoresNull() {
        // With a minute-long duration, landing on the target at once can only come from turning
        // the animation off.
        frame.setAnimDuration(60000);
        frame.needAnimtion(false);
        frame.changeFocusPos(second);
        assertArrayEquals(new int[] {490, 290, 220, 120}, drawnFrame());
        // A null target is expected to leave the frame where it was.
        frame.changeFocusPos(null);
        assertArrayEquals(new int[] {490, 290, 220, 120}, drawnFrame());
    }

    static Bitmap painted(TextView text) {
        // Filling a 20x1 bitmap with the view's own Paint turns the shader set on it into pixels
        // that can be read.
        Bitmap bitmap = Bitmap.createBitmap(20, 1, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPaint(text.getPaint());
        return bitmap;
    }

    @Test
    public void textViewPaintGetsTheGradient() {
        TextView text = new TextView(activity);
        // The gradient runs from x 5 to x 15, and the same view comes back.
        assertSame(text, SkyShaderUtil.getInstance().getShaderTextView(text, 5, 0, 15, 0, Color.RED, Color.BLUE));
        Bitmap two = painted(text);
        SkyShaderUtil.getInstance().getShaderTextView(text, 5, 0, 15, 0, new int[] {Color.RED, Color.GREEN, Color.BLUE});
        Bitmap three = painted(text);
        // Pixels 0 and 19 lie outside 5..15 and are expected to hold the end colours, for both the
        // two-colour and the three-colour form.
        assertArrayEquals(new int[] {Color.RED, Color.BLUE, Color.RED, Color.BLUE},
                new int[] {two.getPixel(0, 0), two.getPixel(19, 0), three.getPixel(0, 0), three.getPixel(19, 0)});
        // Pixel 10 is mid-gradient, where the three-colour form peaks at green.
        int middle = three.getPixel(10, 0);
        assertTrue(Color.green(middle) > Color.red(middle) + Color.blue(middle));
    }

    @Test
    public void shaderBitmapFadesACopyFromOpaqueToClear() {
        Bitmap source = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        // The fade runs from x 10 to x 90. Where the alpha stays full, the source red shows.
        Bitmap faded = SkyShaderUtil.getInstance().getShaderBitmap(10, 0, 90, 0, 0xFF000000, 0x00000000, source);
        // A three-stop form with half alpha in the middle, giving the same ends.
        Bitmap multi = SkyShaderUtil.getInstance().getShaderBitmap(10, 0, 90, 0, new int[] {0xFF000000, 0x80000000, 0}, source);
        // A value of 0 is a fully clear pixel. The last entry checks that the source is still
        // opaque red, so the helper returns a faded copy.
        assertArrayEquals(new int[] {Color.RED, 0, Color.RED, 0, Color.RED},
                new int[] {faded.getPixel(0, 5), faded.getPixel(99, 5), multi.getPixel(0, 5), multi.getPixel(99, 5), source.getPixel(99, 5)});
    }
}
