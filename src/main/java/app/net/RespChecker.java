/*
 * Fails with an IOException when the converted reply is null; any non-null reply passes, whatever
 * its contents.
 */
package app.net;

import com.nortanex.httpclient.model.BaseResp;

import java.io.IOException;

/**
 * Sees every converted reply before any callback: a reply without an envelope fails the call.
 */
public class RespChecker {
    public static void check(BaseResp resp) throws IOException {
        if (resp == null) {
            throw new IOException("empty response");
        }
    }
}
