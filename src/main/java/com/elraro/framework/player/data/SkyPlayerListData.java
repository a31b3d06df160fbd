package com.elraro.framework.player.data;

import com.obbetia.framework.skysdk.util.SkyData;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices a player offers for one setting (display modes, play modes, resolutions or
 * sources) and the index of the one in use. On the bus it is a SkyData with "count", "current"
 * and the i-th choice under "item" followed by i.
 */
public class SkyPlayerListData {
    public List<String> list = new ArrayList<String>();
    public int current;

    public SkyPlayerListData() {
    }

    /** Reads a reply's bytes; null or empty bytes give an empty list. */
    public SkyPlayerListData(byte[] bytes) {
        SkyData data = new SkyData(bytes);
        int count = data.getInt("count");
        for (int i = 0; i < count; i++) {
            list.add(data.getString("item" + i));
        }
        current = data.getInt("current");
    }

    public byte[] toBytes() {
        SkyData data = new SkyData();
        data.add("count", list.size());
        for (int i = 0; i < list.size(); i++) {
            data.add("item" + i, list.get(i));
        }
        data.add("current", current);
        return data.toBytes();
    }
}
