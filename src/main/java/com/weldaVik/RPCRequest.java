/*
 * Holds the callback type that receives either a decoded reply or a TL_error.
 */
package com.weldaVik;

public class RPCRequest {

    public interface RPCRequestDelegate {
        void run(TLObject response, TLRPC.TL_error error);
    }
}
