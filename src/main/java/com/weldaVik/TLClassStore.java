/*
 * Builds response objects from a serialized stream by looking up a constructor id in a fixed table
 * of three classes. The matching class is instantiated reflectively and then fills itself with
 * readParams. A vector type is filled instead, either by the originating request or as a plain
 * list of 32-bit ints.
 */
package com.weldaVik;

import java.util.HashMap;

public class TLClassStore {
    static TLClassStore store = null;
    private HashMap<Integer, Class> classStore = new HashMap<Integer, Class>();

    /**
     * Created lazily on the first call, with no locking.
     */
    public static TLClassStore Instance() {
        if (store == null) {
            store = new TLClassStore();
        }
        return store;
    }

    public TLClassStore() {
        classStore.put(TLRPC.TL_error.constructor, TLRPC.TL_error.class);
        classStore.put(TLRPC.TL_userContact.constructor, TLRPC.TL_userContact.class);
        classStore.put(TLRPC.TL_auth_authorization.constructor, TLRPC.TL_auth_authorization.class);
    }

    public TLObject TLdeserialize(AbsSerializedData stream, int constructor) {
        TLObject object = null;
        try {
            // Any exception from decoding is printed and turns into a null result.
            object = TLdeserialize(stream, constructor,null);
        } catch (Exception x) {
            x.printStackTrace();
        }
        return object;
    }

    public TLObject TLdeserialize(AbsSerializedData stream, int constructor, TLObject request) {
        Class objClass = classStore.get(constructor);
        TLObject object;
        try {
            if (objClass != null) {
                object = (TLObject)objClass.newInstance();
                if (object instanceof TLRPC.Vector) {
                    if (request != null) {
                        request.parseVector((TLRPC.Vector) object,stream);
                    }else{
                        // Without a request, a vector is read as a count followed by that many
                        // int32 values.
                        int size = stream.readInt32();
                        for (int a = 0; a < size; a++) {
                            ((TLRPC.Vector) object).objects.add(stream.readInt32());
                        }
                    }
                } else {
                    object.readParams(stream);
                }
            }
            else {
                // Unknown constructor ids yield null rather than an exception.
                return null;
            }
        } catch (IllegalAccessException e) {
            return null;
        } catch (InstantiationException e) {
            return null;
        }
        return object;
    }
}
