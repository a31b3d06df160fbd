/*
 * Stand-in for the device's native player library, which cannot be had off the device: it loads
 * nothing native, and reports no download speed and no buffered part.
 */
package com.elraro.framework.player.kernel.jni;

public class SkyBjPlayer {

    public SkyBjPlayer(boolean load) {
    }

    public int getDownloadSpeedjni() {
        return 0;
    }

    public int getBufferPercent() {
        return 0;
    }
}
