package com.elraro.framework.player.data;

import com.obbetia.framework.skysdk.util.SkyData;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's play list, or a page of it. On the bus it is a SkyData with "count" and, for the
 * i-th item, "name" and "url" followed by i.
 */
public class SkyPlayerListItem {
    public List<SkyPlayerItem> list = new ArrayList<SkyPlayerItem>();

    public SkyPlayerListItem() {
    }

    /** Reads a reply's bytes; null or empty bytes give an empty list. */
    public SkyPlayerListItem(byte[] bytes) {
        SkyData data = new SkyData(bytes);
        int count = data.getInt("count");
        for (int i = 0; i < count; i++) {
            list.add(new SkyPlayerItem(data, String.valueOf(i)));
        }
    }

    public byte[] toBytes() {
        SkyData data = new SkyData();
        data.add("count", list.size());
        for (int i = 0; i < list.size(); i++) {
            list.get(i).addTo(data, String.valueOf(i));
        }
        return data.toBytes();
    }
}
