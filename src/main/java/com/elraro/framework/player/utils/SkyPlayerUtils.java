package com.elraro.framework.player.utils;

import com.obbetia.framework.skysdk.properties.SkySystemProperties;
import com.elraro.framework.player.kernel.parameter.SkyPlayerParameter.SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE;

public class SkyPlayerUtils {

    /**
     * The system property that holds the configured display mode, as the name of a
     * SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE constant.
     */
    public static final String DISPLAY_MODE_PROPERTY = "persist.sys.player.display_mode";

    /** The order in which a player goes through its play list. */
    public enum SkyPlayMode {
        SEQUENCE,
        SINGLE_LOOP,
        LIST_LOOP,
        RANDOM
    }

    /**
     * The display mode configured on the system; AUTO when the property is unset or names no
     * mode.
     */
    public static SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE getPlayerDisplayMode() {
        try {
            return SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE.valueOf(SkySystemProperties.getProperty(DISPLAY_MODE_PROPERTY));
        } catch (IllegalArgumentException e) {
            return SKY_CFG_TV_DISPLAY_MODE_ENUM_TYPE.SKY_CFG_TV_DISPLAY_MODE_AUTO;
        }
    }
}
