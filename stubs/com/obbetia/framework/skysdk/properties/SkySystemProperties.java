/*
 * Stand-in for the platform SDK's system properties: android.os.SystemProperties.
 */
package com.obbetia.framework.skysdk.properties;

import android.os.SystemProperties;

public class SkySystemProperties {

    /** The property's value; "" when it is not set. */
    public static String getProperty(String key) {
        return SystemProperties.get(key);
    }
}
