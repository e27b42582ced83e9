/*
 * Robolectric tests of MeetingConnection: an address set after init is saved in preferences, read
 * back, passed to MeetingMgr and expanded to the ClientAPI base URL. When nothing is saved, a
 * default address is returned. init runs before any other call in both tests.
 */
package com.weldaVik;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dalralia.structs.MeetingMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeetingConnectionTest {

    @Test
    public void addressIsSavedReadBackAndHandedOn() {
        MeetingConnection connection = MeetingConnection.getInstance();
        connection.init(RuntimeEnvironment.getApplication());
        connection.setWebServerAddress("meet.example:8080");
        // The address is stored raw, without a scheme, in the "globalconfig" preferences under the
        // "httpserveraddress" key.
        assertEquals("meet.example:8080", RuntimeEnvironment.getApplication()
                .getSharedPreferences("globalconfig", Context.MODE_PRIVATE).getString("httpserveraddress", null));
        assertEquals("meet.example:8080", connection.getWebServerAddress());
        assertEquals("http://meet.example:8080", MeetingMgr.getInstance().getWebHttpServerAddress());
        // The web base is the scheme-prefixed address followed by MeetingMgr's "/ClientAPI/".
        assertEquals("http://meet.example:8080/ClientAPI/", connection.getWebHttp());

        // An address that already has a scheme is not prefixed a second time.
        connection.setWebServerAddress("http://meet.example");
        assertEquals("http://meet.example/ClientAPI/", connection.getWebHttp());
    }

    @Test
    public void nothingSavedGivesTheDefault() {
        MeetingConnection connection = MeetingConnection.getInstance();
        connection.init(RuntimeEnvironment.getApplication());
        // With nothing saved under the key, the default address is returned.
        assertEquals("www.meetingserver.example", connection.getWebServerAddress());
    }
}
