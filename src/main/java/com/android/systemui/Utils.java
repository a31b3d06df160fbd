/*
 * Shared integer constants grouped by name prefix. Nothing here uses them, so their meaning comes
 * only from their callers.
 */
package com.android.systemui;

public class Utils {
    public final static int ANIM_DEL = 300;
    public final static int ANIM_SCROLLVIEW = 200;
    public final static int ANIM_BODER = 200;

    public final static int ANIM_BODER_UP = 300;
    public final static int ANIM_BODER_UP_UP = 400;
    public final static int ANIM_BODER_UP_DELAY = 200;
    public final static int ANIM_BODER_UP_AFTER_SCROLLVIEW = 1000;
    public final static int BOOT_FOCUS = 100;    
}
