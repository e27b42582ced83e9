/*
 * Base class for decodable TL types; readParams does nothing here. parseVector reads a count and
 * then that many objects, each led by its own constructor id.
 */
package com.weldaVik;

public class TLObject {

    public void readParams(AbsSerializedData stream) {
    }

    public void parseVector(TLRPC.Vector vector, AbsSerializedData stream) {
        int size = stream.readInt32();
        for (int a = 0; a < size; a++) {
            vector.objects.add(TLClassStore.Instance().TLdeserialize(stream, stream.readInt32()));
        }
    }
}
