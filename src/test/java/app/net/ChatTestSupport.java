/*
 * Gives the chat and group tests users with live server sessions, without a password. user puts a
 * route on the shared test server that starts a session for a login name, and creates the user in
 * the store if it is missing. loginApp calls that route through the app's own request stack, saves
 * the current user and reconnects the app's IM client. Peer calls the same route with a plain HTTP
 * client, keeps the session cookie and opens its own socket, so a second user can talk to the app
 * using the same framing.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.Socket;
import java.nio.ByteBuffer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.Server;
import standin.Store;

/**
 * Logged-in users for the chat and group tests: a test route starts the session the way a login
 * would (Call.login), without a password.
 */
public class ChatTestSupport {
    static final String SESSION_PATH = "/test/session";

    public static Store.User user(String loginname) {
        Server server = TestServer.get();
        // loginApp and Peer both post to SESSION_PATH, so user must have run at least once on this
        // server before either of them.
        server.route(SESSION_PATH, call -> {
            call.login(server.store.user(call.param("loginname")), server.store);
            return Server.ok(null);
        });
        Store.User u = server.store.user(loginname);
        // An existing user is reused, so two calls with the same name return the same store
        // record. A new user gets a nickname made of a fixed prefix plus the login name, and a
        // fixed password.
        return u != null ? u : server.store.addUser(loginname, "昵称" + loginname, "pwd");
    }

    /** Logs the app in as u and connects its IM client. */
    public static void loginApp(Store.User u) {
        // The one-element array lets the anonymous callback set a flag that the waiting lambda
        // below can read.
        boolean[] done = {false};
        new BaseReq<Object>() {
            @Override
            public Type getResponseType() {
                return new TypeToken<BaseResp<Object>>() {
                }.getType();
            }

            @Override
            public TioMap<String, String> getParams() {
                return super.getParams().append("loginname", u.loginname);
            }

            @Override
            public String getPath() {
                return SESSION_PATH;
            }
        }.executeAsync(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                done[0] = true;
            }
        });
        // The code waits for the session route to succeed before touching app state, so the IM
        // reconnect below runs with the new session already in place.
        TestServer.await(() -> done[0]);
        UserCurrResp resp = new UserCurrResp();
        resp.id = u.id;
        resp.nick = u.nick;
        AppState.saveUser(resp);
        // Closing first drops any connection held for a previously logged-in user, and the wait
        // after connect holds the caller until the handshake has completed.
        ImClient.getInstance().close();
        ImClient.getInstance().connect();
        TestServer.await(() -> ImClient.getInstance().isHandshake());
    }

    /** Another user's IM connection, outside the app, speaking the app's framing. */
    static class Peer {
        final PacketCodec codec = new PacketCodec();
        final Socket socket;
        final DataInputStream in;
        final DataOutputStream out;

        Peer(Store.User u) throws IOException {
            Request request = new Request.Builder().url(ApiClient.getBaseUrl() + SESSION_PATH)
                    .post(new FormBody.Builder().add("loginname", u.loginname).build()).build();
            String cookie;
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                // Only the cookie's name=value part, the text before the first semicolon, is kept.
                // A response without a Set-Cookie header would throw here.
                cookie = response.header("Set-Cookie").split(";")[0];
            }
            socket = new Socket("127.0.0.1", HostConfig.getPort());
            // The ten-second read timeout makes receive fail instead of hanging forever when the
            // server sends nothing.
            socket.setSoTimeout(10_000);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
            send(new com.nortanex.imclient.model.body.HandshakeReq(cookie));
            // The handshake's answer is read and thrown away, so later receive calls start at the
            // next packet.
            receive();
        }

        void send(Object body) throws IOException {
            // Each body is wrapped by the same packet builder and codec that the app uses, and the
            // whole backing array of the encoded buffer is written.
            ByteBuffer frame = codec.encode(JsonUtils.buildPacket(body));
            out.write(frame.array());
        }

        Object receive() throws IOException {
            // Reads one frame, decodes it and turns it back into a body object. It blocks for up
            // to the socket timeout.
            return JsonUtils.parsePacket(codec.decode(codec.read(in)));
        }
    }
}
