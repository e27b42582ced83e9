/*
 * Process-wide singleton that keeps the web server address and posts sign-in forms through one
 * shared AsyncHttpClient. The address must be set before it is read, and getWebHttpServerAddress
 * adds an http scheme when the address has none. sendLoginRequest decodes the reply body as a
 * single TL object and hands it, or a failure, to the RPCRequest delegate from the client's
 * callback.
 */
package com.dalralia.structs;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.weldaVik.RPCRequest;
import com.weldaVik.SerializedData;
import com.weldaVik.TLClassStore;
import com.weldaVik.TLObject;
import com.weldaVik.TLRPC;

import cz.msebera.android.httpclient.Header;

public class MeetingMgr {
    private static volatile MeetingMgr Instance = null;
    public String webFunBase = "/ClientAPI/";
    private volatile String m_strWebHttpServerAddress;
    private final AsyncHttpClient m_httpClient = new AsyncHttpClient();

    /**
     * Double-checked locking: once the object is built, the volatile read skips the lock. The
     * second read inside the lock stops two racing first callers from each creating an instance.
     */
    public static MeetingMgr getInstance() {
        MeetingMgr localInstance = Instance;
        if (localInstance == null) {
            synchronized (MeetingMgr.class) {
                localInstance = Instance;
                if (localInstance == null) {
                    Instance = localInstance = new MeetingMgr();
                }
            }
        }
        return localInstance;
    }

    public void setWebHttpServerAddress(String address) {
        m_strWebHttpServerAddress = address;
    }

    public String getWebHttpServerAddress() {
        String address = m_strWebHttpServerAddress;
        return address.startsWith("http://") || address.startsWith("https://") ? address : "http://" + address;
    }

    /**
     * Posts params to url; the reply body is one TL object, handed to the delegate as the
     * response, or as the error when it is a TL_error. An unreachable server is error code -2.
     */
    public void sendLoginRequest(String url, RequestParams params, final RPCRequest.RPCRequestDelegate delegate, int flags) {
        m_httpClient.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                SerializedData data = new SerializedData(responseBody);
                // The body's first little-endian int32 is the constructor id that picks the TL
                // type, and the rest of the body holds its fields. A null result is not a
                // TL_error, so it reaches the delegate as (null, null).
                TLObject response = TLClassStore.Instance().TLdeserialize(data, data.readInt32());
                if (response instanceof TLRPC.TL_error) {
                    delegate.run(null, (TLRPC.TL_error) response);
                } else {
                    delegate.run(response, null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                TLRPC.TL_error networkError = new TLRPC.TL_error();
                // -2 marks a transport failure, where no reply body was decoded. The text is the
                // throwable's toString, or "null" when no throwable is given.
                networkError.code = -2;
                networkError.text = String.valueOf(error);
                delegate.run(null, networkError);
            }
        });
    }
}
