/*
 * Drives a chat screen's message list and its pinned-message bar. The constructor registers on the
 * IM client's event bus and then builds the list and the top bar. release frees the adapter and
 * unregisters. Pinned-message events for this chat link are stored in topMsgs and shown one at a
 * time. Tapping the bar scrolls to the first entry and then drops it. The ChatMsgView methods
 * mostly forward list work to the adapter, and topMsgController wraps each append.
 */
package app.net;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.session.common.adapter.MsgAdapter;
import com.dorbeto.sweetdogim.feature.session.common.adapter.msg.TioMsg;
import com.dorbeto.sweetdogim.feature.session.common.adapter.viewholder.selecttextview.SelectTextEventNew;
import com.nortanex.androidutils.recyclerview.BaseFetchLoadAdapter;
import com.nortanex.androidutils.widget.imageview.TioImageView;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.OperMsgTopReq;
import com.nortanex.httpclient.model.response.internal.BeanResp;
import com.nortanex.imclient.model.body.wx.WxMsgTopReq;
import com.nortanex.imclient.model.body.wx.WxMsgTopResp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 聊天消息置顶Presenter
 * </pre>
 */
public class ChatTopMsgPresenter implements ChatMsgView {
    /**
     * Supplies the root view, chat link id, chat type and chat view callbacks that every part of
     * this presenter reads.
     */
    public final ChatContainer container;

    public ChatTopMsgPresenter(ChatContainer container) {
        this.container = container;
        // Registration happens before the top bar is built; onWxMsgTopResp checks topMsgCallback
        // for null, so an event handled before initTopBar finishes is skipped.
        ImClient.getInstance().getEventBus().register(this);

        initRecycler();
        initTopBar();
    }

    public TioImageView avatarView;
    public RecyclerView recyclerView;
    public GestureDetector gestureDetector;

    // 会话消息适配器相关
    public List<TioMsg> msgList;
    public MsgAdapter adapter;

    /**
     * The adapter is released once and set to null, so a second call skips it. List methods must
     * not be called after release, because they use adapter directly.
     */
    public void release() {
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        ImClient.getInstance().getEventBus().unregister(this);
    }

    // 初始化消息列表
    public final void initRecycler() {
        avatarView = container.rootView.findViewById(R.id.iv_avatar);
        recyclerView = container.rootView.findViewById(R.id.rv_msg);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.requestDisallowInterceptTouchEvent(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView's idle state, so the chat view is notified when a drag
                // or settle begins, not when scrolling comes to rest.
                if (newState != 0) {
                    container.chatView.onMsgListScrolled();
                }
            }
        });
        // 握住事件，进行手势检测
        recyclerView.setOnTouchListener((v, event) -> onTouch(v, event));
        // 禁止消息列表弹性效果
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        msgList = new ArrayList<>();
        // An anonymous subclass routes avatar taps and long presses back to the chat view, so the
        // adapter needs no direct reference to it.
        adapter = new MsgAdapter(
                recyclerView,
                msgList,
                container,
                ChatTopMsgPresenter.this
        ) {
            @Override
            public View.OnClickListener onAvatarClick(TioMsg msg) {
                return container.chatView.getAvatarClickListener(msg);
            }

            @Override
            public boolean onAvatarLongClick(View view, TioMsg msg) {
                return container.chatView.onAvatarLongClick(view, msg);
            }
        };
        recyclerView.setAdapter(adapter);
        // The bar's text view is looked up by a raw resource id and handed, with the list, to the
        // controller that appendMsg relies on.
        TextView topBarView = container.rootView.findViewById(2131363456);
        topMsgController = new TopMsgBarController(recyclerView, ChatTopMsgPresenter.this, topBarView);

        // Only onSingleTapUp reports a handled gesture. It posts a dismiss event that closes all
        // text-selection popups; every other callback returns false or does nothing.
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                SelectTextBus.Companion.getInstance().post(new SelectTextEventNew("dismissAllPop"));
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {


            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    //================================================================================


    private boolean onTouch(View v, MotionEvent event) {
        // The listener returns true only when the detector handles the event, which here is the up
        // of a single tap; otherwise the RecyclerView processes the touch itself.
        return gestureDetector.onTouchEvent(event);
    }

    //========================================================置顶栏操作===============================================

    //置顶部分接口
    public LinearLayout topBar;
    public TextView topText;
    public ImageView closeButton;
    public BaseModel.SimpleApiCallback<WxMsgTopResp> topMsgCallback;

    public final void initTopBar() {
        topBar = container.rootView.findViewById(R.id.layout_top_bar);
        topText = container.rootView.findViewById(R.id.top_txt_tv);
        closeButton = container.rootView.findViewById(R.id.top_close_ib);
        // A null session, for example an unknown chat link id, leaves both flags false, which
        // hides the close button.
        ChatLinkInfo session = ChatLinkHelper.findChatLink(container.chatLinkId);

        // Chat mode 1 is treated as a one-to-one chat; in mode 2 only group roles 1 and 3 count as
        // admins.
        boolean isP2p = session != null
                && session.getChatMode() == 1;
        boolean isAdmin = session != null
                && session.getChatMode() == 2
                && (session.getGroupRole() == 1 || session.getGroupRole() == 3);
        //群主和管理员展示关闭按钮
        if (isP2p || isAdmin) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the bar's layout is the same
            // for every role.
            closeButton.setVisibility(View.INVISIBLE);
        }
        // isP2p is captured once here and decides whether a tap uses wfmid or wgmid.
        topBar.setOnClickListener(v -> onTopClick(isP2p, v));
        closeButton.setOnClickListener(v -> onCloseClick(v));

        // Only non-null responses are used. Their list replaces topMsgs as a whole, and a null
        // inner list hides the bar and leaves topMsgs null.
        topMsgCallback = new BaseModel.SimpleApiCallback<WxMsgTopResp>() {
            @Override
            public void onSuccess(WxMsgTopResp data) {
                super.onSuccess(data);
                if (data != null) {
                    topMsgs = data.data;
                    // 处理获取到的置顶消息
                    updateTopBar(data.data);
                }
            }
        };
    }

    //显示置顶栏内容
    public final void updateTopBar(List<WxMsgTopResp.DataBean> data){
        // Only entry 0 is displayed. With three pinned messages the bar shows the first, and the
        // other two appear one by one as taps remove earlier entries; a null or empty list hides
        // the bar with GONE.
        if(data != null && data.size()> 0){
            WxMsgTopResp.DataBean topMsg = data.get(0);
            topText.setText(topMsg.text);
            topBar.setVisibility(View.VISIBLE);
        }else{
            topBar.setVisibility(View.GONE);
        }
    }

    public List<WxMsgTopResp.DataBean> topMsgs;

    //点击顶部条
    private void onTopClick(boolean isP2p, View v) {
        // The bar is visible only while topMsgs has at least one entry, so get(0) runs on a
        // non-empty list. The id string is parsed as a double and truncated, so "123.0" becomes
        // 123.
        WxMsgTopResp.DataBean msg = topMsgs.get(0);
        if (!adapter.scrollMsgPosition((long) Double.parseDouble(isP2p ? msg.wfmid : msg.wgmid))) {
            //如果没有消息在消息列表中，通知业务层
            BusHub.getDefault().post(msg);
        }
        //删除更新显示置顶消息
        topMsgs.remove(0);
        // The tapped entry is removed locally, so the next tap shows the next pinned message, and
        // an empty list hides the bar.
        updateTopBar(topMsgs);
    }

    //点击关闭按钮
    private void onCloseClick(View v) {
        // 操作置顶消息
        sendCancelTop(topMsgs.get(0));
    }

    //取消置顶消息
    public final void sendCancelTop(WxMsgTopResp.DataBean msg) {
        // Only the cancel request is sent here; topMsgs and the bar stay as they are until a new
        // pinned-message event arrives.
        BaseReq req = OperMsgTopReq.deleteMsgTopFromBean(msg, container.chatLinkId);
        // Tagging the request with this presenter lets it be cancelled by that tag.
        req.setCancelTag(this);
        req.executeAsync(new BaseRespCallback<BeanResp>(){
            @Override
            public void onFailure(String msg) {
                // Both outcomes only show the server's message as a toast, and only when that
                // message is non-empty.
                ToastUtil.showToastIfNotEmpty(msg);
            }

            @Override
            public void onSuccess(BeanResp resp) {
                ToastUtil.showToastIfNotEmpty(resp.msg);
            }
        });
    }



    public TopMsgBarController topMsgController;

    //消息取出置顶消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxMsgTopResp(WxMsgTopResp data) {
        // Events for other chats are ignored. chatlinkid must be non-null, because equals is
        // called on it.
        if (!data.chatlinkid.equals(container.chatLinkId)) {
            return;
        }
        if (topMsgCallback != null)
            topMsgCallback.onSuccess(data);
    }

    @Override
    public void setTopMsg(String uid, String chatLinkId) {
        sendTopMsg(uid, chatLinkId);
    }

    //发送置顶消息接口
    public final void sendTopMsg(String uid, String chatLinkId) {
        // Chat type 1 builds a one-to-one request and type 2 a group request. Any other type is
        // logged and nothing is sent. The request is then packed by JsonUtils.buildPacket and sent
        // through ImClient.
        WxMsgTopReq req;
        switch (container.chatType) {
            case 1:
                req = WxMsgTopReq.createP2p(uid, chatLinkId);
                break;
            case 2:
                req = WxMsgTopReq.createGroup(uid, chatLinkId);
                break;
            default:
                Logger.e("初始化置顶消息失败-会话类型异常");
                return;
        }

        // 发送置顶消息请求
        ImClient.getInstance().send(JsonUtils.buildPacket(req));
    }

    @Override
    public void appendMsg(TioMsg msg) {
        // The order matters: the controller is told before the append, the adapter then inserts
        // the message, and the controller gets the new message afterwards.
        topMsgController.beforeAppend();

        adapter.appendData(msg);

        topMsgController.afterAppend(msg);
    }

    @Override
    public void setAvatar(String url) {
        // 设置会话头像
        avatarView.loadUrl(url);
    }

    @Override
    public void setLoadMoreListener(BaseFetchLoadAdapter.OnLoadMoreListener listener) {
        adapter.setOnLoadMoreListener(listener);
    }

    @Override
    public void setFetchMoreListener(BaseFetchLoadAdapter.OnFetchMoreListener listener) {
        adapter.setOnFetchMoreListener(listener);
    }

    @Override
    public void clearMsgs() {
        adapter.clearData();
    }

    @Override
    public void onFetchMoreEnd(List<TioMsg> msgs) {
        adapter.fetchMoreEnd(msgs, true);
    }

    @Override
    public void onFetchMoreComplete(List<TioMsg> msgs) {
        adapter.fetchMoreComplete(msgs);
    }

    @Override
    public void onLoadMoreEnd(List<TioMsg> msgs) {
        adapter.loadMoreEnd(msgs, true);
    }

    @Override
    public void onLoadMoreComplete(List<TioMsg> msgs) {
        adapter.loadMoreComplete(msgs);
    }

    @Override
    public void handleApplyMsg(String ref_mid) {
        // Any exception, whether from parsing or from the adapter, is swallowed, so a non-numeric
        // id such as "abc" leaves the list unchanged.
        try {
            long refMsgId = Long.parseLong(ref_mid);
            adapter.handleApplyMsg(refMsgId);
        } catch (Exception e) {
        }
    }

    @Override
    public void readAll() {
        adapter.readAllMsg();
    }

    @Override
    public void scrollToMsg(long mid) {
        adapter.scrollMsgPosition(mid);
    }

    @Override
    public void scrollToBottom() {
        // The target comes from the adapter's last data position, not from the item count.
        recyclerView.scrollToPosition(adapter.getBottomDataPosition());
    }

    public void scrollToBottomDelayed() {
        // scrollToBottom runs on the UI thread 200 ms later instead of at once.
        ThreadUtils.runOnUiThreadDelayed(this::scrollToBottom, 200);
    }

    @Override
    public void deleteMsg(long mid) {
        adapter.deleteMsgByMid(mid);
    }
}
