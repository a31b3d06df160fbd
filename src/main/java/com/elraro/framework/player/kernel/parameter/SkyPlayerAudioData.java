package com.elraro.framework.player.kernel.parameter;

/**
 * One audio track: its id and the name shown for it.
 */
public class SkyPlayerAudioData {
    public int id;
    public String name;
}
