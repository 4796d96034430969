package app.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.dorbeto.sweetdogim.widget.TioRefreshView;

/**
 * A chat's page (R.layout.session_fragment): the message list, the pull-down for older messages,
 * the input bar and the background. Subclasses name the chat and bind the input.
 */
public abstract class BaseSessionFragment extends BaseFragment implements BaseView {
    public ChatTopMsgPresenter msgView;

    public abstract String getChatLinkId();

    /** The message to open the chat at; null for the latest. */
    public abstract String getSearchMessageId();

    public abstract void bindListeners();

    public abstract View.OnClickListener createUserClickListener(TioMsg msg);

    public abstract boolean onMessageLongClick(View view, TioMsg msg);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.session_fragment, container, false);
    }

    @Override
    public void initViews() {
        msgView = new ChatTopMsgPresenter(new ChatContainer(getView(), this, getChatLinkId(), getChatLinkId().startsWith("-") ? 2 : 1));
        msgView.setLoadMoreListener(() -> getRefreshView().loadNext());
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        msgView.release();
    }

    public TioRefreshView getRefreshView() {
        return getView().findViewById(R.id.refreshView);
    }

    public ChatLayout getChatLayout() {
        return getView().findViewById(R.id.chatLayout);
    }

    public ChatBackgroundView getBackgroundView() {
        return getView() == null ? null : getView().findViewById(R.id.iv_background);
    }

    /** The group's info changed: my role there decides the pinned bar's close button. */
    public void onGroupInfoChanged() {
        msgView.initTopBar();
    }

    public void onMsgListScrolled() {
        KeyboardUtils.hideSoftInput(getChatLayout().getInput());
    }

    public View.OnClickListener getAvatarClickListener(TioMsg msg) {
        return createUserClickListener(msg);
    }

    public boolean onAvatarLongClick(View view, TioMsg msg) {
        return onMessageLongClick(view, msg);
    }
}
