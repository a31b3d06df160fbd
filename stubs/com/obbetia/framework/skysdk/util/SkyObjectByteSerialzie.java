/*
 * Stand-in for the platform SDK's object serializer: Java serialization, plain Java.
 */
package com.obbetia.framework.skysdk.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SkyObjectByteSerialzie {

    /** The object's serialized bytes; null when it cannot be serialized. */
    public static byte[] toBytes(Object object) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bytes.toByteArray();
    }

    /** The object the bytes hold, as clazz; null when they hold none of that class. */
    public static <T> T toObject(byte[] bytes, Class<T> clazz) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return clazz.cast(in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            e.printStackTrace();
            return null;
        }
    }
}
