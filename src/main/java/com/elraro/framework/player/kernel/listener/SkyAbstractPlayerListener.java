package com.elraro.framework.player.kernel.listener;

import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerError;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SkyPlayerInfo;

/**
 * What a player plugin tells its host. The host hands its listener to init.
 */
public abstract class SkyAbstractPlayerListener {

    /** The plugin's surface is ready (true) or could not be had (false). */
    public abstract void onInitDone(boolean bSuccess);

    /** The loaded media is prepared and can be started. */
    public abstract void onPrepared();

    public abstract void onError(SkyPlayerError error);

    /** The media has played to its end. */
    public abstract void onCompletion();

    public abstract void onSeekComplete();

    public abstract void onInfo(SkyPlayerInfo info, String extra);

    /** How much is buffered, in percent. */
    public abstract void onBufferingUpdate(int percent);
}
