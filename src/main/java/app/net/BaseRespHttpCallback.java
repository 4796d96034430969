package app.net;

import com.nortanex.httpclient.model.BaseResp;

/**
 * An HttpCallback for a reply in the server's envelope.
 */
public abstract class BaseRespHttpCallback<D> extends HttpCallback<BaseResp<D>> {
}
