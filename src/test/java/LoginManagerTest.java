/*
 * Robolectric tests that sign in through LoginManager against a local MeetingServer started fresh
 * for each test. They check the user centre after a good sign-in, the LoginCallback code for each
 * refusal, a port where nothing listens, and an unknown TL constructor. login is shared with
 * MeetingExample and blocks until the asynchronous callback arrives.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalralia.ui.outinterface.LoginCallback;
import com.sun.net.httpserver.HttpServer;
import com.utils.EmmUserCenter;
import com.weldaVik.LoginManager;
import com.weldaVik.SerializedData;
import com.weldaVik.TLClassStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    private HttpServer server;
    private String address;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so tests never collide on a fixed one. The
        // users file decides which accounts exist.
        server = MeetingServer.start(0, Path.of("stubs/server/users.txt"));
        address = "127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Signs in as a host app does; "ok", or the LoginCallback code, once the callback has come. */
    static String login(String server, String domain, String account, String password) throws InterruptedException {
        // A one-slot array lets the anonymous callback write a result that this method then reads.
        final String[] result = new String[1];
        LoginManager.getInstance().Login(domain, account, password, RuntimeEnvironment.getApplication(), new LoginCallback() {
            @Override
            public void onSuccess() {
                result[0] = "ok";
            }

            @Override
            public void onError(int error) {
                result[0] = String.valueOf(error);
            }
        }, server);
        // Idles the main looper so posted callbacks can run, for up to 3000 rounds of 10 ms (about
        // 30 seconds). If no callback arrives in that time, null is returned.
        for (int i = 0; i < 3000 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result[0];
    }

    @Test
    public void goodSignInFillsTheUserCentre() throws Exception {
        // The server compares accounts case-insensitively, so "Alice" matches the same entry that
        // "alice" does below. The expected ids and nickname come from the users file.
        assertEquals("ok", login(address, "demo.example", "Alice", "secret1"));
        EmmUserCenter center = EmmUserCenter.getIntance();
        assertTrue(center.isLogined());
        assertEquals(1001, center.getUserID());
        assertEquals(42, center.getCompanyID());
        assertEquals("Alice", center.getNickName());
    }

    @Test
    public void serverRefusalsGiveTheirCodes() throws Exception {
        assertEquals(String.valueOf(LoginCallback.PasswordError), login(address, "demo.example", "alice", "wrong"));
        assertEquals(String.valueOf(LoginCallback.DomainError), login(address, "nowhere.example", "alice", "secret1"));
        // The server returns a non-zero account state as the error code, and this expects 3 to
        // reach onError unchanged.
        assertEquals("3", login(address, "demo.example", "frank", "secret6"));
    }

    @Test
    public void unreachableServerIsWaitingForNetwork() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once leaves a port that nothing listens on, so
        // the post fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertEquals(String.valueOf(LoginCallback.WaitingForNetwork), login("127.0.0.1:" + port, "demo.example", "alice", "secret1"));
    }

    @Test
    public void unknownConstructorDecodesToNull() {
        // The eight bytes only give the decoder something to read. The id matches no constructor
        // defined in TLRPC, so the result is expected to be null.
        assertNull(TLClassStore.Instance().TLdeserialize(new SerializedData(new byte[8]), 0x7fffffff));
    }
}
