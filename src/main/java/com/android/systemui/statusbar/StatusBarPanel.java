package com.android.systemui.statusbar;

/**
 * A panel that tells a touch on its content from a touch outside it.
 */
public interface StatusBarPanel {
    /**
     * x and y are in the panel's own coordinates.
     */
    boolean isInContentArea(int x, int y);
}
