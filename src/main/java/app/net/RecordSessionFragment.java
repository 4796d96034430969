/*
 * Read-only chat page showing either one member's messages in a group or a merge-forwarded record.
 * The factory methods decide which by the arguments they store, and bindListeners turns off paging
 * and input and asks MessageHistoryLoader once for the matching record, handing the messages to
 * the message view. The loader is released when the view is destroyed.
 */
package app.net;

import android.os.Bundle;
import android.view.View;

import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;

import java.util.ArrayList;

/**
 * A chat record's page: one member's messages in a group (groupId, userId), or a merge-forwarded
 * record (mergeForward), read once through MessageHistoryLoader. A record takes no input.
 */
public class RecordSessionFragment extends BaseSessionFragment {
    public final MessageHistoryLoader loader = new MessageHistoryLoader();

    public static RecordSessionFragment newUserRecordInstance(String groupId, String userId, String title) {
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        args.putString("userId", userId);
        args.putString("title", title);
        return withArgs(args);
    }

    public static RecordSessionFragment newMergeForwardInstance(String mergeForward, String mergeTitle) {
        Bundle args = new Bundle();
        args.putString("mergeForward", mergeForward);
        args.putString("title", mergeTitle);
        return withArgs(args);
    }

    private static RecordSessionFragment withArgs(Bundle args) {
        RecordSessionFragment fragment = new RecordSessionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** A member's record is the group's chat; a merged record has its own id. */
    @Override
    public String getChatLinkId() {
        String groupId = getArguments().getString("groupId");
        // Whether groupId is present picks the case: groupId "42" gives "-42"; otherwise the
        // merge-forward id is returned unchanged.
        return groupId != null ? "-" + groupId : getArguments().getString("mergeForward");
    }

    @Override
    public String getSearchMessageId() {
        return null;
    }

    @Override
    public void bindListeners() {
        getRefreshView().setEnabled(false);
        getChatLayout().setVisibility(View.GONE);
        // The reply is dropped once the fragment's view is gone, and a missing message list is
        // passed on as an empty one so the message view still ends its loading.
        BaseModel.SimpleApiCallback<MessageHistoryResult> show = new BaseModel.SimpleApiCallback<MessageHistoryResult>() {
            @Override
            public void onSuccess(MessageHistoryResult result) {
                if (getView() != null) {
                    msgView.onLoadMoreEnd(result.msgList != null ? result.msgList : new ArrayList<>());
                }
            }
        };
        String mergeForward = getArguments().getString("mergeForward");
        // The same choice as in getChatLinkId, tested on mergeForward: a member record has none,
        // so it takes the branch that uses userId and groupId.
        if (mergeForward != null) {
            loader.requestMergeRecord(mergeForward, getArguments().getString("title"), show);
        } else {
            loader.requestMemberRecord(getArguments().getString("userId"), null, getArguments().getString("groupId"), show);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loader.release();
    }

    @Override
    public View.OnClickListener createUserClickListener(TioMsg msg) {
        // Returning null gives avatars in a record no click action.
        return null;
    }

    @Override
    public boolean onMessageLongClick(View view, TioMsg msg) {
        return false;
    }
}
