/*
 * Creates and logs in test users through the app's own HTTP requests, then stores the current user
 * in AppState. register only sends a registration when the server's store has no such login name,
 * so tests can share users safely. Each call goes through executeAsync and blocks on Done.await,
 * which keeps the main looper running until the callback fires; refusal does the same for a
 * request that is expected to fail.
 */
package app.net;

import com.google.gson.reflect.TypeToken;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.BaseResp;
import com.nortanex.httpclient.model.TioMap;
import com.nortanex.httpclient.model.request.RegisterReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.RegisterResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.lang.reflect.Type;

import standin.Server;
import standin.Store;

/** Users of the stand-in server, registered and logged in through the app's own requests. */
class Session {
    static Store.User register(String loginname, String nick) {
        Server server = TestServer.get();
        if (server.store.user(loginname) == null) {
            Done<RegisterResp> done = new Done<>();
            new RegisterReq(loginname, nick, "secret").executeAsync(done);
            done.await();
        }
        return server.store.user(loginname);
    }

    /** Registers and logs in loginname; the app then holds them as its user. */
    static Store.User login(String loginname, String nick) {
        Store.User u = register(loginname, nick);
        // Also sets the user up on the chat side before the session request, whose path comes from
        // ChatTestSupport.
        ChatTestSupport.user(loginname);
        Done<Object> session = new Done<>();
        // An anonymous request to the session path that carries only the login name; its body is
        // not used, so it is typed as BaseResp of Object.
        new BaseReq<Object>() {
            @Override
            public Type getResponseType() {
                return new TypeToken<BaseResp<Object>>() {
                }.getType();
            }

            @Override
            public TioMap<String, String> getParams() {
                return super.getParams().append("loginname", loginname);
            }

            @Override
            public String getPath() {
                return ChatTestSupport.SESSION_PATH;
            }
        }.executeAsync(session);
        session.await();
        // Saving the current-user reply makes screens built afterwards treat this user as logged
        // in.
        AppState.saveUser(curr());
        return u;
    }

    /** The logged-in user as the server has them now. */
    static UserCurrResp curr() {
        Done<UserCurrResp> curr = new Done<>();
        new UserCurrReq().executeAsync(curr);
        return curr.await();
    }

    /** The server's message refusing req. */
    static <T> String refusal(BaseReq<T> req) {
        // A one-element array lets the callback set the message that the wait and the return read
        // later.
        String[] msg = {null};
        req.executeAsync(new BaseRespCallback<T>() {
            @Override
            public void onSuccess(T data) {
                // A success here fails the test at once.
                throw new AssertionError("not refused");
            }

            @Override
            public void onFailure(String failure) {
                msg[0] = failure;
            }
        });
        // Waits for a non-null message, so a refusal arriving with a null message would only end
        // in the timeout.
        TestServer.await(() -> msg[0] != null);
        return msg[0];
    }

    /** A call's data once it has come back; a refusal fails the test. */
    static class Done<T> extends BaseRespCallback<T> {
        private T data;
        private boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFailure(String msg) {
            // Any refusal fails the test at once instead of leaving await to run into its timeout.
            throw new AssertionError(msg);
        }

        /**
         * done is kept apart from data, so a success carrying null data still ends the wait and
         * returns null.
         */
        T await() {
            TestServer.await(() -> done);
            return data;
        }
    }
}
