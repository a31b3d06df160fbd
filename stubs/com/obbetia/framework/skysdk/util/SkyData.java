/*
 * Stand-in for the platform SDK's key/value payload of the command bus.
 */
package com.obbetia.framework.skysdk.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class SkyData {
    private static final byte INT = 'I', BOOLEAN = 'Z', STRING = 'S';

    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public SkyData() {
    }

    /** Reads what toBytes wrote; null or empty bytes give an empty SkyData. */
    public SkyData(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte type = in.readByte();
                if (type == INT) {
                    values.put(key, in.readInt());
                } else if (type == BOOLEAN) {
                    values.put(key, in.readBoolean());
                } else if (type == STRING) {
                    values.put(key, in.readUTF());
                } else {
                    throw new IllegalArgumentException("not SkyData bytes");
                }
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("not SkyData bytes", e);
        }
    }

    public void add(String key, int value) {
        values.put(key, value);
    }

    public void add(String key, boolean value) {
        values.put(key, value);
    }

    public void add(String key, String value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    public boolean getBoolean(String key) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : false;
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : null;
    }

    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Integer) {
                    out.writeByte(INT);
                    out.writeInt((Integer) v);
                } else if (v instanceof Boolean) {
                    out.writeByte(BOOLEAN);
                    out.writeBoolean((Boolean) v);
                } else {
                    out.writeByte(STRING);
                    out.writeUTF((String) v);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
