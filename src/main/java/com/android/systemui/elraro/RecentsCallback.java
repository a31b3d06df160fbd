/*
 * Declares the callbacks a recents view uses to report swipes, clicks, long presses, dismissal,
 * boot focus and clearing, plus swipe direction codes.
 */
package com.android.systemui.elraro;

import android.view.View;

public interface RecentsCallback {
    int SWIPE_LEFT = 0;
    int SWIPE_RIGHT = 1;
    int SWIPE_UP = 2;
    int SWIPE_DOWN = 3;

    void handleSwipe(View view);

    void handleOnClick(View view);

    void handleLongPress(View selectedView, View anchorView, View thumbnailView);

    void dismiss();

    void setBootFocus();

    void removeAllAppView();
}
