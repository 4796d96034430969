/*
 * One presenter class serves both the group info activity and its fragment page, told apart in
 * init by whether the view is its own activity. The screen's instance keeps the avatar picker and
 * adds the page; the page's instance loads the group, then the members, and stores the answer in
 * info. Settings changes go through UpdateGroupReq or their own requests, and a change without a
 * switch reloads the page through reload. The invite and member menu actions read info, so they
 * need onStart to have answered first.
 */
package app.net;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.dorbeto.sweetdogim.R;
import com.dorbeto.sweetdogim.feature.group.info.GroupInfoActivity;
import com.dorbeto.sweetdogim.feature.group.invitemember.InviteMemberActivity;
import com.dorbeto.sweetdogim.feature.group.removemember.RemoveMemberActivity;
import com.dorbeto.sweetdogim.feature.group.transfergroup.TransferGroupActivity;
import com.nortanex.httpclient.model.BaseReq;
import com.nortanex.httpclient.model.request.DisbandGroupReq;
import com.nortanex.httpclient.model.request.GroupInfoReq;
import com.nortanex.httpclient.model.request.GroupMsgFreeReq;
import com.nortanex.httpclient.model.request.GroupUserListReq;
import com.nortanex.httpclient.model.request.ModifyNoticeReq;
import com.nortanex.httpclient.model.request.OperReq;
import com.nortanex.httpclient.model.request.QuitGroupReq;
import com.nortanex.httpclient.model.request.UpdateGroupReq;
import com.nortanex.httpclient.model.request.UserCurrReq;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.GroupUserListResp;
import com.nortanex.httpclient.model.response.UserCurrResp;

import java.util.Map;

/**
 * The group info screen and its page. For the screen it puts the page in and keeps the group
 * avatar picker; for the page it loads the group, its members and the user, and changes settings.
 */
public class GroupInfoPresenter extends BasePresenter<Object, GroupInfoView> {
    /**
     * Only the screen's instance gets a picker dialog here; the page reaches the avatar picker
     * through the screen's presenter.
     */
    public final AvatarPickHolder holder = new AvatarPickHolder();
    /**
     * Set when onStart's group request answers, and read by invite and getMenuDialog, which need
     * it to be non-null.
     */
    public GroupInfoResp info;

    public GroupInfoPresenter(GroupInfoView view) {
        super(null, view);
    }

    public void init() {
        BaseActivity3 activity = getView().getBaseActivity();
        // A page's view is not its activity, so the page only loads the current user and skips the
        // screen setup below.
        if (getView() != activity) {
            new UserCurrReq().setCancelTag(this).executeAsync(new ApiCallback<UserCurrResp>() {
                @Override
                public void onSuccess(UserCurrResp user) {
                    getView().showCurrUser(user);
                }
            });
            return;
        }
        holder.delegate.dialog = new AvatarPickerDialog(activity, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object file) {
                // The picker answers with a map whose "url" entry is the uploaded avatar; passing
                // no button makes a success reload the page.
                update("avatar", (String) ((Map<?, ?>) file).get("url"), null);
            }
        });
        // The picker is given the activity to show from.
        holder.delegate.dialog.setActivity(activity);
        GroupInfoFragment page = GroupInfoFragment.newInstance(getView().getGroupId(), getView().getEditBackgroundId());
        // The page goes into the screen's fragmentContainer through the activity's addFragment.
        page.setContainerId(R.id.fragmentContainer);
        activity.addFragment(page);
    }

    /** Loads the group, then its first members; the page shows both. */
    public void onStart() {
        new GroupInfoReq("1", getView().getGroupId()).setCancelTag(this).executeAsync(new ApiCallback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp resp) {
                info = resp;
                getView().showGroupInfo(resp);
                getView().initTitleBar(resp);
                ((GroupInfoFragment) getView()).memberHelper.setRights(resp);
                // Members load after the rights are set, so the member list is shown with the
                // user's role already known.
                loadMembers();
            }
        });
    }

    public void loadMembers() {
        new GroupUserListReq(getView().getGroupId(), "1", "").setCancelTag(this).executeAsync(new ApiCallback<GroupUserListResp>() {
            @Override
            public void onSuccess(GroupUserListResp members) {
                ((GroupInfoFragment) getView()).memberHelper.show(members);
                // the owner comes first
                getView().showMemberInfo(members.list.get(0));
            }
        });
    }

    /** Loads the page again: from the screen, its page's presenter does. */
    public void reload() {
        // Works from either presenter because it goes through the activity's fragment manager and
        // restarts loading on each GroupInfoFragment found.
        for (Fragment page : getView().getBaseActivity().getSupportFragmentManager().getFragments()) {
            if (page instanceof GroupInfoFragment) {
                ((GroupInfoFragment) page).presenter.onStart();
            }
        }
    }

    /** Whether this device keeps the group's notifications quiet. */
    public boolean isMuted() {
        // Keyed by group id in a private preferences file; a group never switched reads as false.
        return mutes().getBoolean(getView().getGroupId(), false);
    }

    public void onMuteChanged(boolean muted, CompoundButton button) {
        // Stored only on this device and written asynchronously; the button is not used here.
        mutes().edit().putBoolean(getView().getGroupId(), muted).apply();
    }

    private SharedPreferences mutes() {
        return AppContext.getApp().getSharedPreferences("group_mute", Context.MODE_PRIVATE);
    }

    public void onMsgFreeChanged(boolean free, CompoundButton button) {
        // free sends "1", and anything else sends "2".
        new GroupMsgFreeReq(getView().getGroupId(), free ? "1" : "2").setCancelTag(this).executeAsync(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // A refusal puts the switch back to its state before the tap.
                button.setChecked(!free);
            }
        });
    }

    public void onRoleChanged(boolean on, CompoundButton button) {
        // A switch-driven setting: "1" when on, "2" when off, and the switch is reverted if the
        // server refuses.
        update("roleflag", on ? "1" : "2", button);
    }

    public void onScreenshotChanged(boolean on, CompoundButton button) {
        update("screenshot", on ? "1" : "2", button);
    }

    /** Sets one group setting; a switch flips back when refused, other changes reload the page. */
    public void update(String key, String value, CompoundButton button) {
        new UpdateGroupReq(getView().getGroupId(), key, value).setCancelTag(this).executeAsync(new ApiCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                // A null button marks a text or avatar change, and the reload shows it; a switch
                // already shows its new state.
                if (button == null) {
                    reload();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (button != null) {
                    // The switch is flipped back from its current state, undoing the user's tap.
                    button.setChecked(!button.isChecked());
                }
            }
        });
    }

    /** The title bar's more: the group's operations for the user's role. */
    public void editGroup(GroupInfoResp info) {
        // Role 1 is the owner: his second item disbands the group, while everyone else's quits it.
        int role = info.groupuser.grouprole;
        String[] items = role == 1 ? new String[]{"修改群头像", "解散群聊"} : new String[]{"修改群头像", "退出群聊"};
        new AlertDialog.Builder(getView().getBaseActivity()).setItems(items, (d, which) -> {
            // Item 0 is the avatar for every role; item 1 depends on the role.
            if (which == 0) {
                pickAvatar(info);
            } else if (role == 1) {
                leave(new DisbandGroupReq(getView().getGroupId()), info);
            } else {
                leave(new QuitGroupReq(getView().getGroupId()), info);
            }
        }).show();
    }

    /** A super group's own avatar, for the owner and the managers allowed it. */
    private void pickAvatar(GroupInfoResp info) {
        int role = info.groupuser.grouprole;
        // Since && binds tighter, role 2 is always refused and role 3 is refused unless
        // power.customavatar is 1; any other role goes on to the super group check.
        if (role == 2 || role == 3 && info.power.customavatar != 1) {
            ToastUtil.showToast("暂无权限");
        } else if (!info.isSuperGroup()) {
            ToastUtil.showToast("该功能为超级群特权功能，请升级超级群使用");
        } else {
            ((GroupInfoActivity) getView().getBaseActivity()).presenter.holder.delegate.getResultHandler().show();
        }
    }

    /** Quits or, for a super group's owner, disbands the group, then leaves its screen. */
    private void leave(BaseReq<String> req, GroupInfoResp info) {
        // Only an owner of a group that is not a super group is stopped; other members quit
        // whatever the group type.
        if (info.groupuser.grouprole == 1 && !info.isSuperGroup()) {
            ToastUtil.showToast("该功能为超级群特权功能，请升级超级群使用");
            return;
        }
        req.setCancelTag(this).executeAsync(new ApiCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtil.showToastIfNotEmpty(msg);
                // Once the server agrees, the whole info screen closes, because the user is no
                // longer in the group.
                getView().getBaseActivity().finish();
            }
        });
    }

    public void editIntro(boolean adminOrManager, GroupInfoResp.Group group) {
        // The intro is saved as an ordinary setting; with no button, success reloads the page.
        edit("群简介", group.intro, adminOrManager, text -> update("intro", text, null));
    }

    public void editNotice(boolean adminOrManager, GroupInfoResp.Group group) {
        // The notice has its own request, and success restarts loading on this page's presenter.
        edit("群公告", group.notice, adminOrManager, text -> new ModifyNoticeReq(getView().getGroupId(), null, text)
                .setCancelTag(this).executeAsync(new ApiCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // Qualified so that the presenter's onStart runs even if the callback type
                        // has a method of the same name.
                        GroupInfoPresenter.this.onStart();
                    }
                }));
    }

    /** Shows text; the owner and managers may change it and save. */
    private void edit(String title, String text, boolean editable, Consumer<String> save) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getView().getBaseActivity()).setTitle(title);
        if (!editable) {
            // Read-only viewers see a placeholder text when there is no text at all.
            dialog.setMessage(StringUtils.isEmpty(text) ? "暂无" : text).setPositiveButton("确定", null).show();
            return;
        }
        EditText input = new EditText(getView().getBaseActivity());
        input.setText(text);
        // Whatever is in the box is saved, including an empty string; cancel saves nothing.
        dialog.setView(input).setNegativeButton("取消", null)
                .setPositiveButton("保存", (d, which) -> save.accept(input.getText().toString())).show();
    }

    public void invite() {
        // The user's role from the loaded info decides what the invite screen allows.
        InviteMemberActivity.start(getView().getBaseActivity(), getView().getGroupId(), info.groupuser.grouprole);
    }

    /** Empties the user's record of the group chat, once confirmed. */
    public void clearChatRecord(String sessionId) {
        // Nothing is sent until the user confirms in the dialog.
        new AlertDialog.Builder(getView().getBaseActivity()).setMessage("确定清空聊天记录？").setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> OperReq.clearChatRecord(sessionId).setCancelTag(this)
                        .executeAsync(new ApiCallback<String>() {
                            @Override
                            public void onSuccess(String msg) {
                                ToastUtil.showToast("已清空");
                            }
                        })).show();
    }

    /** The super group's member menu: remove members; the owner may also hand the group over. */
    public Dialog getMenuDialog() {
        BaseActivity3 activity = getView().getBaseActivity();
        // Reads info, so the group must already be loaded; the menu lists two items for the owner
        // and one for everyone else.
        int role = info.groupuser.grouprole;
        String[] items = role == 1 ? new String[]{"移除成员", "转让群主"} : new String[]{"移除成员"};
        return new AlertDialog.Builder(activity).setItems(items, (d, which) -> {
            if (which == 0) {
                // The remove screen gets the role so it can limit whom the user may remove.
                RemoveMemberActivity.start(activity, getView().getGroupId(), role);
            } else {
                TransferGroupActivity.start(activity, getView().getGroupId());
            }
        }).create();
    }
}
