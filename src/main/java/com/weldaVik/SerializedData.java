package com.weldaVik;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads TL data from a byte array: int32 little-endian, a string as its UTF-8 byte count, then the bytes.
 */
public class SerializedData extends AbsSerializedData {
    private final ByteBuffer buffer;

    public SerializedData(byte[] data) {
        // ByteBuffer defaults to big-endian, but TL ints are little-endian, e.g. bytes 01 00 00 00
        // read as 1.
        buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public int readInt32() {
        return buffer.getInt();
    }

    @Override
    public String readString() {
        byte[] bytes = new byte[readInt32()];
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
