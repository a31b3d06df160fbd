package com.elraro.framework.player.kernel.parameter;

/**
 * The kinds a player plugin and its callers exchange.
 */
public class SkyPlayerParameter {

    /**
     * How the picture fills the screen: 16:9 fills it, 4:3 is a centred 4:3 box, AUTO keeps the
     * video's own ratio.
     */
    public enum SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE {
        SKY_CFG_TV_DISPLAY_MODE_16_9,
        SKY_CFG_TV_DISPLAY_MODE_4_3,
        SKY_CFG_TV_DISPLAY_MODE_AUTO
    }

    /** The player's state; a player component sends it on the bus by its name. */
    public enum SkyPlayerState {
        STATE_IDLE,
        STATE_PREPARING,
        STATE_PREPARED,
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_COMPLETED,
        STATE_ERROR
    }

    /** What onError reports. */
    public enum SkyPlayerError {
        ERROR_UNKNOWN
    }

    /** What onInfo reports: buffering has started or ended. */
    public enum SkyPlayerInfo {
        BUFFERING_START,
        BUFFERING_END
    }

    /** The decoder load is asked for. StandardPlayer always plays with MediaPlayer, so no caller names one. */
    public enum SkyPlayerDecoder {
    }

    /** The sound channel setSoundChannel is asked for. StandardPlayer does not change it, so no caller names one. */
    public enum SkyPlayerSoundChannel {
    }
}
