/*
 * Fetches chat message lists from the server, either a merged-forward record or one member's
 * messages in a group. Each usable response is turned into TioMsg objects on an AsyncTask before a
 * MessageHistoryResult is handed to the caller's callback. Both request methods use this loader as
 * the cancel tag. Only the newest conversion task is kept in loadTask, and starting another
 * conversion or calling release cancels the previous one.
 */
package app.net;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.dorbeto.sweetdogim.feature.session.record.fragment.msg.HistoryRecordMsg;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.FindGroupMsgByParamsReq;
import com.nortanex.httpclient.model.request.MsgMergeListReq;
import com.nortanex.httpclient.model.response.MsgMergeListResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求消息记录列表，并在后台的 AsyncTask 中将结果转换为 TioMsg 列表。
 * release 时取消正在执行的转换任务。
 */
public class MessageHistoryLoader extends AbstractUserFetcher {

    /**
     * Holds the latest conversion task so that it can be cancelled; each convertMessages call
     * replaces it.
     */
    public AsyncTask<Void, Void, List<TioMsg>> loadTask;

    public MessageHistoryLoader() {
        super(false);
    }

    @Override
    public void release() {
        super.release();
        cancelLoadTask();
    }

    @Override
    public void requestMergeRecord(String mergeForward, String mergeTitle,
                                final BaseModel.SimpleApiCallback<MessageHistoryResult> callback) {
        BaseReq<MsgMergeListResp> req = new MsgMergeListReq(mergeForward, mergeTitle);
        req.setCancelTag(this);
        req.executeAsync(new BaseRespCallback<MsgMergeListResp>() {
            @Override
            public void onSuccess(final MsgMergeListResp resp) {
                // A null or non-200 response is reported to callback's onError, as a failure is.
                if (resp == null || resp.code != 200) {
                    callback.onError(resp == null ? null : resp.msg);
                    return;
                }
                convertMessages(resp.data, new BaseModel.SimpleApiCallback<List<TioMsg>>() {
                    @Override
                    public void onSuccess(List<TioMsg> data) {
                        super.onSuccess(data);
                        // The raw merge response travels with the converted list, so the caller
                        // gets both.
                        callback.onSuccess(new MessageHistoryResult(resp, data));
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        });
    }

    @Override
    public void requestMemberRecord(String uid,
                                   String keyword,
                                   String groupId,
                                   final BaseModel.SimpleApiCallback<MessageHistoryResult> callback) {
        // Uses the same response type as requestMergeRecord, so the same conversion applies.
        BaseReq req = FindGroupMsgByParamsReq.create(uid, keyword, groupId, "1000");
        req.setCancelTag(this);
        req.executeAsync(new BaseRespCallback<MsgMergeListResp>() {
            @Override
            public void onSuccess(final MsgMergeListResp resp) {
                if (resp == null || resp.code != 200) {
                    callback.onError(resp == null ? null : resp.msg);
                    return;
                }
                convertMessages(resp.data, new BaseModel.SimpleApiCallback<List<TioMsg>>() {
                    @Override
                    public void onSuccess(List<TioMsg> data) {
                        super.onSuccess(data);
                        // Unlike requestMergeRecord, no response is attached here; only the
                        // converted list is returned.
                        callback.onSuccess(new MessageHistoryResult(null, data));
                    }
                });
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        });
    }

    public final void cancelLoadTask() {
        if (loadTask != null) {
            // cancel(false) does not interrupt a running doInBackground, but a cancelled AsyncTask
            // calls onCancelled instead of onPostExecute, so the pending callback is never
            // delivered.
            loadTask.cancel(false);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void convertMessages(final List<MsgMergeListResp.DataBean> dataBeans,
                                final BaseModel.SimpleApiCallback<List<TioMsg>> callback) {
        // Cancels any earlier conversion so that an older result is not delivered after a newer
        // request.
        cancelLoadTask();
        loadTask = new AsyncTask<Void, Void, List<TioMsg>>() {
            @Override
            public List<TioMsg> doInBackground(Void... voids) {
                // Null or empty input yields null rather than an empty list, and the callback
                // receives that null.
                if (dataBeans == null || dataBeans.size() < 1) {
                    return null;
                }
                List<TioMsg> mappingMessages = new ArrayList<>(dataBeans.size());
                // Read once per task and handed to every HistoryRecordMsg built below.
                String mUid = String.valueOf(AppState.getUserId());
                String mUName = AppState.getUserName();

                // Walks from last to first, so the output reverses the server order: beans a, b, c
                // become c, b, a, minus any that are filtered out.
                for (int i = dataBeans.size() - 1; i >= 0; i--) {
                    MsgMergeListResp.DataBean msg = dataBeans.get(i);
                    boolean isContinue =
                            msg.sigleflag == 1 && !String.valueOf(msg.sigleuid).equals(mUid);
                    if (isContinue) {
                        // 定向消息，只有 sigleuid 是自己时才显示
                        continue;
                    }
                    // whereuid lists uids with commas; the user's own uid must be one whole entry.
                    isContinue = msg.whereflag == 1 && ("," + msg.whereuid + ",").contains("," + mUid + ",");
                    // For example, whereuid "12,345" with uid 34 gives ",12,345,", which does not
                    // contain ",34,", so the message is kept.
                    if (isContinue) {
                        // whereuid 中包含自己的消息不显示
                        continue;
                    }
                    TioMsg record = new HistoryRecordMsg(msg, mUid, mUName);
                    mappingMessages.add(record);
                }

                return mappingMessages;
            }

            @Override
            public void onPostExecute(List<TioMsg> data) {
                super.onPostExecute(data);
                // onPostExecute runs on the main thread, so the callback is invoked there.
                callback.onSuccess(data);
            }
        };
        // Per AsyncTask's rules, execute must be called from the main thread, so convertMessages
        // must be too.
        loadTask.execute();
    }
}
