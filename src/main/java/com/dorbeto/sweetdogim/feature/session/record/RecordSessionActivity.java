/*
 * Opens a read-only chat-record screen in one of two modes: one user's messages inside a group
 * (type 0) or a merged-forward bundle (type 1). The static start methods check the IM handshake
 * and then pack their arguments into Intent extras, which the getters below read back. onCreate
 * creates the presenter and calls init, onNewIntent swaps in the new intent before calling init
 * again, and onDestroy detaches the presenter. initViews picks the mode from the type extra and
 * adds the matching RecordSessionFragment, or shows a toast and finishes when required values are
 * missing.
 */
package com.dorbeto.sweetdogim.feature.session.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorbeto.sweetdogim.feature.session.common.action.model.base.BaseAction;
import com.dorbeto.sweetdogim.feature.session.common.model.SessionType;

import java.util.ArrayList;
import java.util.Locale;

import app.net.AppState;
import app.net.BaseActivity2;
import app.net.BaseActivity3;
import app.net.ImClient;
import app.net.Logger;
import app.net.RecordSessionFragment;
import app.net.RecordSessionPresenter;
import app.net.RecordSessionPresenterImpl;
import app.net.RecordSessionView;
import app.net.StringUtils;
import app.net.ToastUtil;

public class RecordSessionActivity extends BaseActivity2 implements RecordSessionView {

    /**
     * 进入用户聊天记录页
     * userId：需要查看聊天记录的uid
     */
    public static void startUserRecord(@NonNull Context context,
                                       String groupId,
                                       String userId,
                                       String userNick) {
        // User-record mode passes type 0 and puts the nickname in the mergeTitle slot, so
        // initViews shows it in a title such as "只看“nick”".
        start(context, null, groupId, userId, null, userNick, 0);
    }

    /**
     * 进入合并转发聊天记录页
     */
    public static void startMergeForward(@NonNull Context context,
                                         @NonNull String mergeForward,
                                         @NonNull String mergeTitle) {
        // Type 1 is not 0, so initViews reaches the merge branch, and only because mergeForward is
        // also non-null there.
        start(context, null, null, null, mergeForward, mergeTitle, 1);
    }

    /**
     * Runs inside BaseActivity2.runStart. No activity starts unless the IM client reports a
     * completed handshake.
     */
    public static void start(@NonNull Context context,
                             @Nullable Class<? extends Activity> backToClass,
                             @Nullable String groupId,
                             @Nullable String userId,
                             @Nullable String mergeForward,
                             @Nullable String mergeTitle,
                             int type){
        BaseActivity2.runStart(() -> {
            boolean isHandshake = ImClient.getInstance().isHandshake();
            // Every attempt is logged, including one that fails the handshake check below.
            Logger.e(String.format(Locale.getDefault(),
                    "进入聊天记录页：mergeForward = %s, mergeTitle = %s, handshake = %b",
                    mergeForward, mergeTitle, isHandshake));

            if (!isHandshake) {
                ToastUtil.showToastIfNotEmpty("当前网络异常");
                return;
            }

            Intent intent = new Intent();
            // A Class object is Serializable, so it is stored as a Serializable extra, which
            // getBackToClass casts back.
            intent.putExtra("backToClass", backToClass);
            intent.putExtra("groupId", groupId);
            intent.putExtra("userId", userId);
            intent.putExtra("mergeForward", mergeForward);
            intent.putExtra("mergeTitle", mergeTitle);
            intent.putExtra("type", type);
            intent.setClass(context, RecordSessionActivity.class);
            context.startActivity(intent);
        });
    }

    /**
     * Null until onCreate runs; onNewIntent and onDestroy dereference it, so they depend on
     * onCreate having run first.
     */
    public RecordSessionPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RecordSessionPresenterImpl(this);
        presenter.init();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before init so that the getters read the new extras and not those of
        // the launch intent.
        setIntent(intent);
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public BaseActivity3 getActivity() {
        return this;
    }

    @Override
    @NonNull
    public SessionType getSessionType() {
        return SessionType.RECORD;
    }

    public int getType(){
        // Returns -1 when the extra is absent, which matches neither mode, so initViews falls
        // through to the mergeForward check.
        return getIntent().getIntExtra("type",-1);
    }

    @Override
    @NonNull
    public String getGroupId() {
        // Hyphens are stripped, so "ab-cd" becomes "abcd"; a merged record has no group: "".
        return StringUtils.nullToEmpty(getIntent().getStringExtra("groupId")).replace("-","");
    }

    @Override
    @NonNull
    public String getUid() {
        // Returns the extra unchanged; initViews checks it for emptiness before using it.
        return getIntent().getStringExtra("userId");
    }

    @Nullable
    public String getMergeForward() {
        return getIntent().getStringExtra("mergeForward");
    }

    @Nullable
    public String getMergeTitle() {
        String mergeTitle = getIntent().getStringExtra("mergeTitle");
        // A null or empty title is replaced by an app string resource, so titles built from it are
        // never blank.
        return StringUtils.isEmpty(mergeTitle)
                ? getString(2131886163)
                : mergeTitle;
    }

    @Nullable
    @Override
    public Class<? extends Activity> getBackToClass() {
        // Unchecked cast of the Serializable extra that start stores; null when start was given no
        // class.
        return (Class<? extends Activity>) getIntent().getSerializableExtra("backToClass");
    }

    @Nullable
    @Override
    public ArrayList<BaseAction> getActions() {
        // start never puts an "actions" extra, so for screens opened through those methods this
        // returns null.
        return (ArrayList<BaseAction>) getIntent().getSerializableExtra("actions");
    }

    @Override
    public void initViews() {
        // INVISIBLE hides the more button but keeps its layout space, so the title bar layout does
        // not shift.
        getTitleBar().getMoreBtn().setVisibility(View.INVISIBLE);

        String mergeForward = getMergeForward();
        if (getType() == 0) {
            // Both values must be non-empty; a group id made only of hyphens also fails, because
            // getGroupId strips them all.
            if (StringUtils.isEmpty(getGroupId()) || StringUtils.isEmpty(getUid())) {
                ToastUtil.showToastIfNotEmpty("初始化失败");
                finish();
                return;
            }

            String title;
            // Compares the string uid with the current user id; for example, uid "42" and a
            // current user id of 42 give "只看我".
            if (getUid().equals(String.valueOf(AppState.getUserId()))) {
                title = "只看我";
            } else {
                title = "只看“" + getMergeTitle() + "”";
            }
            getTitleBar().setTitle(title);
            showUserRecord(getGroupId(), getUid(), title);

        } else if (mergeForward != null) {
            getTitleBar().setTitle(getMergeTitle());
            showMergeForward(mergeForward, getMergeTitle());

        } else {
            // A type-0 screen never gets here, but a non-zero type without mergeForward ends the
            // activity.
            ToastUtil.showToastIfNotEmpty("初始化失败");
            finish();
        }
    }

    public void showUserRecord(String groupId, String userId, String title) {
        addFragment(RecordSessionFragment.newUserRecordInstance(groupId, userId, title));
    }

    public void showMergeForward(String mergeForward, String mergeTitle) {
        addFragment(RecordSessionFragment.newMergeForwardInstance(mergeForward, mergeTitle));
    }
}
