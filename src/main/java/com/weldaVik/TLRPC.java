/*
 * TL types decoded from server replies. Each readParams reads its fields in exactly the order the
 * sender wrote them, so reordering these reads breaks decoding.
 */
package com.weldaVik;

import java.util.ArrayList;

public class TLRPC {

    public static class TL_error extends TLObject {
        /**
         * This value equals MeetingServer's TL_ERROR, the int32 that leads an error reply.
         */
        public static int constructor = 0x5e1d0a01;

        public int code;
        public String text;

        @Override
        public void readParams(AbsSerializedData stream) {
            // An error is laid out as an int32 code followed by a length-prefixed UTF-8 string.
            code = stream.readInt32();
            text = stream.readString();
        }
    }

    public static class TL_userContact extends TLObject {
        public static int constructor = 0x5e1d0a02;

        public int id;
        public String firstname;
        public int companyid;

        @Override
        public void readParams(AbsSerializedData stream) {
            id = stream.readInt32();
            firstname = stream.readString();
            companyid = stream.readInt32();
        }
    }

    public static class TL_auth_authorization extends TLObject {
        public static int constructor = 0x5e1d0a03;

        public TL_userContact user;

        @Override
        public void readParams(AbsSerializedData stream) {
            // The nested user starts with its own constructor id. MeetingServer writes
            // TL_AUTH_AUTHORIZATION, TL_USER_CONTACT, id, firstname and companyid back to back,
            // and this read consumes everything after the first of these.
            user = (TL_userContact) TLClassStore.Instance().TLdeserialize(stream, stream.readInt32());
        }
    }

    public static class Vector extends TLObject {
        public ArrayList<Object> objects = new ArrayList<Object>();
    }
}
