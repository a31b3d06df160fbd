package com.elraro.framework.player.data;

import com.obbetia.framework.skysdk.util.SkyData;

/**
 * One item a player plays: the name shown for it and its url. On the bus it is a SkyData with
 * "name" and "url"; a field that is null is left out.
 */
public class SkyPlayerItem {
    public String name;
    public String url;

    public SkyPlayerItem() {
    }

    /** Reads a reply's bytes; null or empty bytes give an item whose fields are null. */
    public SkyPlayerItem(byte[] bytes) {
        this(new SkyData(bytes), "");
    }

    SkyPlayerItem(SkyData data, String suffix) {
        name = data.getString("name" + suffix);
        url = data.getString("url" + suffix);
    }

    public byte[] toBytes() {
        SkyData data = new SkyData();
        addTo(data, "");
        return data.toBytes();
    }

    /** Writes the fields under their keys followed by suffix, so that a list can hold many items. */
    void addTo(SkyData data, String suffix) {
        if (name != null) {
            data.add("name" + suffix, name);
        }
        if (url != null) {
            data.add("url" + suffix, url);
        }
    }
}
