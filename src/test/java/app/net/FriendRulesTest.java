/*
 * Tests the friend-application and real-name rules through the app's request classes against the
 * test server, switching sessions with Session.login between steps. call runs a request
 * asynchronously and blocks on a Session.Done until the result arrives. Session.refusal is used
 * where a request is expected to be turned down, and it returns the refusal message.
 */
package app.net;

import static org.junit.Assert.assertEquals;

import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.ApplyListReq;
import com.nortanex.httpclient.model.request.CertifyIdReq;
import com.nortanex.httpclient.model.request.DealApplyReq;
import com.nortanex.httpclient.model.request.FriendApplyReq;
import com.nortanex.httpclient.model.request.IgnoreApplyReq;
import com.nortanex.httpclient.model.request.IsFriendReq;
import com.nortanex.httpclient.model.response.ApplyListResp;
import com.nortanex.httpclient.model.response.CertifyIdResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class FriendRulesTest {
    private static <T> T call(BaseReq<T> req) {
        Session.Done<T> done = new Session.Done<>();
        req.executeAsync(done);
        return done.await();
    }

    @Test
    public void anApplicationIsAnsweredOnceAndAgreeingMakesFriendsBothWays() {
        Store.User kim = Session.register("ru_kim", "Kim");
        Store.User lee = Session.login("ru_lee", "Lee");
        call(new FriendApplyReq(String.valueOf(kim.id), "hi"));
        // Lee is logged in here, so this applies to his own id, and the already-friends message is
        // expected.
        assertEquals("对方已是你的好友", Session.refusal(new FriendApplyReq(String.valueOf(lee.id), "")));
        // A second application to Kim is accepted, so Kim ends up with two pending entries.
        call(new FriendApplyReq(String.valueOf(kim.id), "again"));

        Session.login("ru_kim", "Kim");
        ApplyListResp applies = call(new ApplyListReq());
        assertEquals(2, applies.size());
        // Entry 1 is ignored and entry 0 is agreed to. Answering entry 1 afterwards is refused, so
        // an ignored application counts as handled.
        call(new IgnoreApplyReq(String.valueOf(applies.get(1).id)));
        call(new DealApplyReq(String.valueOf(lee.id), String.valueOf(applies.get(0).id)));
        assertEquals("申请已处理", Session.refusal(new DealApplyReq(String.valueOf(lee.id), String.valueOf(applies.get(1).id))));
        // After agreeing, IsFriendReq answers 1 from Kim's side, and after switching to Lee's
        // session it answers 1 from his side too.
        assertEquals(Integer.valueOf(1), call(new IsFriendReq(String.valueOf(lee.id))));
        Session.login("ru_lee", "Lee");
        assertEquals(Integer.valueOf(1), call(new IsFriendReq(String.valueOf(kim.id))));
    }

    @Test
    public void realNameNeedsAWellFormedIdNumber() {
        Session.login("ru_max", "Max");
        CertifyIdResp resp = call(new CertifyIdReq("李四", "12345", "{}"));
        // A malformed id number comes back as a successful call whose code is 400. An 18-character
        // number ending in a check letter gets 200.
        assertEquals(400, resp.code);
        assertEquals(200, call(new CertifyIdReq("李四", "11010119900307001X", "{}")).code);
    }
}
