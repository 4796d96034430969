/*
 * Checks that BaseRespCallback routes each kind of outcome correctly: a registration reply goes to
 * onSuccess with its data, a server refusal goes to onFailure with the server's message, and a
 * network failure goes to onFailure with a fixed text. Each test fires a RegisterReq at TestServer
 * and waits on the done flag the callback sets.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nortanex.httpclient.model.request.RegisterReq;
import com.nortanex.httpclient.model.response.RegisterResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseRespCallbackTest {
    private Object data;
    private String failure;
    private boolean done;

    private final BaseRespCallback<RegisterResp> callback = new BaseRespCallback<RegisterResp>() {
        @Override
        public void onSuccess(RegisterResp d) {
            data = d;
            done = true;
        }

        @Override
        public void onFailure(String msg) {
            failure = msg;
            done = true;
        }
    };

    @Before
    public void setUp() {
        // Touches the shared TestServer before each test sends its request.
        TestServer.get();
    }

    @Test
    public void okReplyReachesOnSuccessWithItsData() {
        new RegisterReq("ok_user", "Ok", "secret").executeAsync(callback);
        TestServer.await(() -> done);
        assertNull(failure);
        assertTrue(data instanceof RegisterResp);
    }

    @Test
    public void refusalReachesOnFailureWithTheServersMessage() {
        new RegisterReq("taken_user", "A", "secret").executeAsync(callback);
        TestServer.await(() -> done);
        // The same callback serves both calls, so done is reset before waiting on the second,
        // duplicate registration.
        done = false;
        new RegisterReq("taken_user", "B", "other").executeAsync(callback);
        TestServer.await(() -> done);
        assertEquals("该账号已被注册", failure);
    }

    @Test
    public void transportFailureReachesOnFailure() {
        String api = System.getProperty("tio.api");
        // Points requests at port 1 on loopback, where the assertions show no server answers, so
        // the call fails in transport. The finally block restores the previous address for the
        // other tests.
        System.setProperty("tio.api", "http://127.0.0.1:1");
        try {
            new RegisterReq("nobody", "N", "secret").executeAsync(callback);
            TestServer.await(() -> done);
        } finally {
            System.setProperty("tio.api", api);
        }
        assertEquals("网络连接失败", failure);
        assertNull(data);
    }
}
