/*
 * Shows a group's settings screen and hands its taps and switch changes to GroupInfoPresenter,
 * which answers through the GroupInfoView methods showGroupInfo, showCurrUser, showMemberInfo and
 * initTitleBar. onCreateView creates the presenter and binds the ViewHolder. onActivityCreated and
 * onStart forward to presenter.init and presenter.onStart, and onDestroyView detaches the
 * presenter. initViews wires listeners and starting states once views and presenter exist.
 * showGroupInfo later stores the response in groupInfo and adjusts visibility, switches and texts
 * by the user's group role and the super-group flags. The group id and background id travel in the
 * fragment arguments set by newInstance.
 */
package app.net;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dorbeto.sweetdogim.feature.curr.modify.ModifyActivity;
import com.dorbeto.sweetdogim.feature.curr.modify.model.ModifyType;
import com.dorbeto.sweetdogim.feature.group.inactive.InactiveMemberActivity;
import com.dorbeto.sweetdogim.feature.group.info.GroupInfoActivity;
import com.dorbeto.sweetdogim.feature.group.info.fragment.adapter.MemberListAdapter;
import com.dorbeto.sweetdogim.feature.group.leavemember.LeaveMemberActivity;
import com.dorbeto.sweetdogim.feature.group.member.GroupMemberActivity;
import com.dorbeto.sweetdogim.feature.group.mgr.GroupMgrActivity;
import com.dorbeto.sweetdogim.feature.group.searchhistory.SearchHistoryActivity;
import com.dorbeto.sweetdogim.feature.group.upgrade.UpgradeGroupActivity;
import com.dorbeto.sweetdogim.feature.user.detail.UserDetailActivity;
import com.dorbeto.sweetdogim.feature.vip.background.BackGroundMainActivity;
import com.nortanex.httpclient.model.response.GroupInfoResp;
import com.nortanex.httpclient.model.response.GroupUserListResp;
import com.nortanex.httpclient.model.response.UserCurrResp;
import com.nortanex.qrcode.feature.qrcode_group.GroupQRCodeActivity;

import java.util.Locale;

public class GroupInfoFragment extends TitleBarBuilder implements GroupInfoView, MemberListHost {
   /**
    * Keeps direct references to the rows, texts and switches of one inflated layout, so each
    * lookup runs once per view creation. The constructor resolves the fields from the root view
    * that onCreateView passes in.
    */
   public static class ViewHolder {
      public LinearLayout memberListLayout;
      public TextView memberCountText;
      public TextView groupName;
      public ImageView arrowImage;
      public TextView groupIdText;
      public LinearLayout groupIdLayout;
      public TextView introText;
      public TextView noticeText;
      public RecyclerView memberRecycler;
      public RelativeLayout inviteLayout;
      public RelativeLayout refreshLayout;
      public ConstraintLayout contentLayout;
      public LinearLayout nameLayout;
      public LinearLayout noticeLayout;
      public LinearLayout introLayout;
      public LinearLayout memberDetailLayout;
      public TextView nickText;
      public LinearLayout nickLayout;
      public TextView nickValueText;
      public RelativeLayout qrCodeLayout;
      public RelativeLayout managerLayout;
      public RelativeLayout searchHistoryLayout;
      public View divider;
      public SwitchMaterial muteSwitch;
      public SwitchMaterial msgFreeSwitch;
      public SwitchMaterial roleSwitch;
      public SwitchMaterial screenshotSwitch;
      public LinearLayout superLayout;
      public TextView renewText;
      public TextView expireText;
      public RelativeLayout upgradeLayout;
      public RelativeLayout inactiveLayout;
      public RelativeLayout leaveLayout;
      public LinearLayout backgroundLayout;

      public ViewHolder(View view) {
         this.groupName = view.findViewById(2131363402);
         this.groupIdText = view.findViewById(2131363400);
         this.groupIdLayout = view.findViewById(2131362620);
         this.memberCountText = view.findViewById(2131363624);
         this.memberListLayout = view.findViewById(2131362666);
         this.introText = view.findViewById(2131363401);
         this.noticeText = view.findViewById(2131363404);
         this.memberRecycler = view.findViewById(2131363063);
         this.inviteLayout = view.findViewById(2131362994);
         this.refreshLayout = view.findViewById(2131362992);
         ConstraintLayout imGroupLayout = view.findViewById(2131362038);
         this.contentLayout = view.findViewById(2131362039);
         this.nameLayout = view.findViewById(2131362622);
         this.noticeLayout = view.findViewById(2131362624);
         this.introLayout = view.findViewById(2131362621);
         this.arrowImage = view.findViewById(2131362423);
         this.memberDetailLayout = view.findViewById(2131362625);
         this.nickText = view.findViewById(2131363405);
         this.nickLayout = view.findViewById(2131362623);
         this.nickValueText = view.findViewById(2131363403);
         this.qrCodeLayout = view.findViewById(2131362974);
         this.managerLayout = view.findViewById(2131363004);
         this.searchHistoryLayout = view.findViewById(2131362270);
         this.divider = view.findViewById(2131363667);
         this.muteSwitch = view.findViewById(2131363178);
         this.msgFreeSwitch = view.findViewById(2131363153);
         this.roleSwitch = view.findViewById(2131363169);
         this.screenshotSwitch = view.findViewById(2131363170);
         this.superLayout = view.findViewById(2131362662);
         this.renewText = view.findViewById(2131363612);
         this.expireText = view.findViewById(2131363611);
         this.upgradeLayout = view.findViewById(2131362980);
         this.inactiveLayout = view.findViewById(2131363008);
         this.leaveLayout = view.findViewById(2131363010);
         this.backgroundLayout = view.findViewById(2131362600);
      }
   }

   /**
    * views and presenter are both created in onCreateView. The methods that use them either check
    * them for null or rely on that call having happened.
    */
   public GroupInfoFragment.ViewHolder views;
   public GroupInfoPresenter presenter;
   public MemberListAdapter memberAdapter;
   /**
    * Holds the last response given to showGroupInfo and stays null until then. getUid,
    * getGroupRole, the copy-id action and the role and screenshot switch handlers read it.
    */
   public GroupInfoResp groupInfo = null;
   public MemberListHelper memberHelper = new MemberListHelper(this);

   /**
    * Stores groupId and the background id under the argument keys that getGroupId and the
    * background row's click handler read later. Those readers expect the arguments to be present,
    * so the fragment is built through this factory.
    */
   public static GroupInfoFragment newInstance(String groupId, String backgroundId) {
      GroupInfoFragment fragment = new GroupInfoFragment();
      Bundle args = new Bundle();
      args.putString("groupId", groupId);
      args.putString("edit_background_id", backgroundId);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public MemberListAdapter getMemberAdapter() {
      return this.memberAdapter;
   }

   /**
    * Casts the host activity, so the fragment has to be attached to a BaseActivity3, or the cast
    * throws ClassCastException.
    */
   @Override
   public BaseActivity3 getBaseActivity() {
      return (BaseActivity3)this.getActivity();
   }

   /**
    * Reads the role from the stored groupInfo, so showGroupInfo must already have stored a
    * response that has a groupuser. Operation items in the member list pass this value on.
    */
   public int getGroupRole() {
      return this.groupInfo.groupuser.grouprole;
   }

   /**
    * Stores info even when it is null, so the getters see the latest state. The screen changes
    * only when the group, the groupuser, the views and the presenter are all present. Otherwise
    * every row keeps what it showed before.
    */
   @Override
   public void showGroupInfo(GroupInfoResp info) {
      this.groupInfo = info;
      if (info != null) {
         GroupInfoResp.Group group = info.group;
         GroupInfoResp.GroupUser groupUser = info.groupuser;
         if (groupUser != null) {
            if (group != null) {
               if (this.views != null && this.presenter != null) {
                  // grouprole 1 is the owner, 3 a manager
                  boolean adminOrManager = groupUser.grouprole == 1 || groupUser.grouprole == 3;
                  if (adminOrManager) {
                     this.views.superLayout.setVisibility(View.VISIBLE);
                     // Only a super group gets the renew label and the expiry line. For other
                     // groups these texts keep whatever they held earlier.
                     if (info.isSuperGroup()) {
                        this.views.renewText.setText("\u7eed\u8d39\u8d85\u7ea7\u7fa4");
                        // An empty expiration time shows nothing instead of the suffix alone.
                        // Otherwise the time is followed by a fixed suffix.
                        this.views.expireText.setText(StringUtils.isEmpty(info.supergroup.expirationtime) ? "" : info.supergroup.expirationtime + "\u5230\u671f");
                     }
                  } else {
                     this.views.superLayout.setVisibility(View.GONE);
                  }

                  if (info.isSuperGroup()) {
                     // && binds tighter than ||. So the upgrade row shows for role 1 always, and
                     // for role 3 only when canManagerOpenMenu is true. For example, role 3 with
                     // that flag false hides it, and so does role 2 in any case.
                     if (groupUser.grouprole == 1 || groupUser.grouprole == 3 && info.canManagerOpenMenu()) {
                        this.views.upgradeLayout.setVisibility(View.VISIBLE);
                     } else {
                        this.views.upgradeLayout.setVisibility(View.GONE);
                     }
                  } else {
                     this.views.upgradeLayout.setVisibility(View.GONE);
                  }

                  // A supergroupstate of 2 hides the whole content block. Any other value shows it
                  // again, so a later response can restore it.
                  if (group.supergroupstate == 2) {
                     this.views.contentLayout.setVisibility(View.GONE);
                  } else {
                     this.views.contentLayout.setVisibility(View.VISIBLE);
                  }

                  // The manager row has its own rule: role 1 always, anyone else only when
                  // canManagerManageGroup allows it. The divider follows adminOrManager instead,
                  // so the two can differ for a manager without that permission.
                  this.views.managerLayout.setVisibility(groupUser.grouprole == 1 || info.canManagerManageGroup() ? View.VISIBLE : View.GONE);
                  this.views.divider.setVisibility(adminOrManager ? View.VISIBLE : View.GONE);
                  // These three switches get their real state from the response here, replacing
                  // the unchecked defaults from initViews. The mute switch is not touched and
                  // keeps the value from presenter.isMuted().
                  this.views.msgFreeSwitch.setChecked(groupUser.msgfreeflag == 1);
                  this.views.roleSwitch.setChecked(group.isRoleSwitchOn());
                  this.views.screenshotSwitch.setChecked(group.screenshotpenaltystu == 1);
                  // Fills %d with joinnum using the default locale's digits. For example, a
                  // joinnum of 25 shows the label with 25 in the brackets.
                  this.views.memberCountText.setText(String.format(Locale.getDefault(), "\u67e5\u770b\u5168\u90e8\u6210\u5458(%d)", group.joinnum));
                  this.views.groupName.setText(StringUtils.nullToEmpty(group.name));
                  // INVISIBLE keeps the arrow's space so the row does not shift.
                  this.views.arrowImage.setVisibility(adminOrManager ? View.VISIBLE : View.INVISIBLE);
                  // Only roles 1 and 3 get a listener that opens the name editor. For anyone else
                  // the listener is removed, and setClickable below also turns off the row's click
                  // feedback.
                  this.views.nameLayout.setOnClickListener(adminOrManager ? new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        ModifyActivity.start(v.getContext(), ModifyType.GROUP_NAME, group.id, null, group.name);
                     }
                  } : null);
                  this.views.nameLayout.setClickable(adminOrManager);
                  // setCompoundDrawables draws with the drawable's current bounds, so the bounds
                  // are first set to its minimum size. For normal groups the drawable stays null,
                  // which clears an icon left from an earlier super-group response.
                  Drawable drawableRight = null;
                  if (info.isSuperGroup()) {
                     drawableRight = DrawableUtils.getDrawable(2131231245);
                  }

                  if (drawableRight != null) {
                     drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                  }

                  this.views.groupName.setCompoundDrawables(null, null, drawableRight, null);
                  this.views.groupIdText.setText(StringUtils.nullToEmpty(String.valueOf(group.id)));
                  // The lambda captures this info, so a copy uses the imno from the response that
                  // was current when the listener was set. Each showGroupInfo call replaces the
                  // listener.
                  this.views.groupIdLayout.setOnClickListener((v) -> {
                     this.onCopyIdClick(info, v);
                  });
                  this.views.introText.setText(StringUtils.nullToEmpty(group.intro));
                  // The intro and notice rows respond for every role. Each tap passes the group
                  // and whether the user is role 1 or 3 to the presenter.
                  this.views.introLayout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        GroupInfoFragment.this.presenter.editIntro(adminOrManager, group);
                     }
                  });
                  this.views.noticeText.setText(StringUtils.nullToEmpty(group.notice));
                  this.views.noticeLayout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        GroupInfoFragment.this.presenter.editNotice(adminOrManager, group);
                     }
                  });
                  this.views.nickValueText.setText(StringUtils.nullToEmpty(groupUser.groupnick));
                  // The nick row opens the editor for every role, prefilled with the user's
                  // current groupnick.
                  this.views.nickLayout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        ModifyActivity.start(v.getContext(), ModifyType.GROUP_NICK, group.id, null, groupUser.groupnick);
                     }
                  });
                  // The inactive and leave rows share one rule, applied with && first. They show
                  // for role 1 in a super group, or for anyone when canViewMemberRecords is true.
                  this.views.inactiveLayout.setVisibility(info.isSuperGroup() && groupUser.grouprole == 1 || info.canViewMemberRecords() ? View.VISIBLE : View.GONE);
                  this.views.leaveLayout.setVisibility(info.isSuperGroup() && groupUser.grouprole == 1 || info.canViewMemberRecords() ? View.VISIBLE : View.GONE);
               }
            }
         }
      }
   }

   /**
    * Does nothing until onCreateView has set views and presenter. It then sets up memberHelper and
    * the adapter, attaches the rows' listeners and sets starting states that showGroupInfo may
    * overwrite later.
    */
   @Override
   public void initViews() {
      if (this.views != null) {
         if (this.presenter != null) {
            this.memberHelper.setup();
            // The adapter starts with no data and is bound to memberRecycler. Other code reaches
            // it through getMemberAdapter.
            this.memberAdapter = new MemberListAdapter(null, this.views.memberRecycler);
            this.memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
               @Override
               public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  // Item type 2 runs the item's own operation with the group id and the user's
                  // role. Type 1 opens that member's detail flow. Other types do nothing. The type
                  // 2 path calls getGroupRole, so it needs groupInfo to be loaded.
                  MemberItem memberItem = GroupInfoFragment.this.getMemberAdapter().getData().get(position);
                  if (memberItem.getItemType() == 2) {
                     memberItem.operation.execute(GroupInfoFragment.this.getBaseActivity(), GroupInfoFragment.this.getGroupId(), GroupInfoFragment.this.getGroupRole());
                  } else if (memberItem.getItemType() == 1) {
                     String uid = String.valueOf(memberItem.member.uid);
                     FriendCheckPresenter.resolveMemberDetail(GroupInfoFragment.this.getBaseActivity(), uid, GroupInfoFragment.this.getGroupId(), GroupInfoFragment.this.getSessionId(), GroupInfoFragment.this.groupInfo);
                  }

               }
            });
            this.views.memberListLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  GroupMemberActivity.start(GroupInfoFragment.this.getBaseActivity(), GroupInfoFragment.this.getUid(), GroupInfoFragment.this.getGroupId(), GroupInfoFragment.this.getSessionId());
               }
            });
            this.views.inviteLayout.setVisibility(View.VISIBLE);
            this.views.inviteLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  GroupInfoFragment.this.presenter.invite();
               }
            });
            this.views.refreshLayout.setOnClickListener((v) -> {
               this.onRefreshClick(v);
            });
            this.views.qrCodeLayout.setVisibility(View.VISIBLE);
            this.views.qrCodeLayout.setOnClickListener(new DebouncedClickListener() {
               @Override
               public void onDebouncedClick(View v) {
                  GroupQRCodeActivity.start(GroupInfoFragment.this.getBaseActivity(), GroupInfoFragment.this.getGroupId());
               }
            });
            // The manager row and the divider start hidden. showGroupInfo reveals them by role
            // once group data arrives.
            this.views.managerLayout.setVisibility(View.GONE);
            this.views.divider.setVisibility(View.GONE);
            this.views.managerLayout.setOnClickListener(new DebouncedClickListener() {
               @Override
               public void onDebouncedClick(View v) {
                  GroupMgrActivity.start(GroupInfoFragment.this.getBaseActivity(), GroupInfoFragment.this.getUid(), GroupInfoFragment.this.getGroupId());
               }
            });
            // Unlike the other switches, mute starts from the presenter's stored state rather than
            // from the group response.
            boolean muteflag = this.presenter.isMuted();
            this.views.muteSwitch.setChecked(muteflag);
            // Each switch handler passes its own button to the presenter together with the new
            // checked state.
            this.views.muteSwitch.setOnCheckedChangeListener(new SafeCheckedListener() {
               @Override
               public void onSafeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  super.onSafeCheckedChanged(buttonView, isChecked);
                  GroupInfoFragment.this.presenter.onMuteChanged(isChecked, buttonView);
               }
            });
            this.views.msgFreeSwitch.setChecked(false);
            this.views.msgFreeSwitch.setOnCheckedChangeListener(new SafeCheckedListener() {
               @Override
               public void onSafeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  super.onSafeCheckedChanged(buttonView, isChecked);
                  GroupInfoFragment.this.presenter.onMsgFreeChanged(isChecked, buttonView);
               }
            });
            this.views.roleSwitch.setChecked(false);
            this.views.roleSwitch.setOnCheckedChangeListener(new SafeCheckedListener() {
               @Override
               public void onSafeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  super.onSafeCheckedChanged(buttonView, isChecked);
                  // Before groupInfo is in, the switch is flipped back. It needs a groupuser. Only
                  // roles 1 and 3 may change this. Anyone else gets the switch flipped back.
                  if (GroupInfoFragment.this.getGroupInfo() == null) {
                     buttonView.setChecked(!isChecked);
                     return;
                  }
                  int grouprole = GroupInfoFragment.this.getGroupInfo().groupuser.grouprole;
                  if (grouprole != 1 && grouprole != 3) {
                     ToastUtil.showToast("\u4ec5\u7fa4\u4e3b\u53ca\u7ba1\u7406\u5458\u53ef\u4ee5\u5207\u6362\u8bbe\u7f6e");
                     buttonView.setChecked(!isChecked);
                  } else {
                     GroupInfoFragment.this.presenter.onRoleChanged(isChecked, buttonView);
                  }

               }
            });
            this.views.screenshotSwitch.setChecked(false);
            this.views.screenshotSwitch.setOnCheckedChangeListener(new SafeCheckedListener() {
               @Override
               public void onSafeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                  super.onSafeCheckedChanged(buttonView, isChecked);
                  GroupInfoResp groupInfoResp = GroupInfoFragment.this.getGroupInfo();
                  // Checked in order. Before groupInfo is in, the switch is flipped back. Role 2 is
                  // refused. A non-super group is refused for every role. A manager in a super group
                  // also needs canManagerSetScreenshot. Any other role is passed to the presenter.
                  if (groupInfoResp == null) {
                     buttonView.setChecked(!isChecked);
                  } else if (groupInfoResp.groupuser.grouprole == 2) {
                     ToastUtil.showToast("\u4ec5\u7fa4\u4e3b\u53ca\u7ba1\u7406\u5458\u53ef\u4ee5\u5207\u6362\u8bbe\u7f6e");
                     buttonView.setChecked(!isChecked);
                  } else if (groupInfoResp.isSuperGroup()) {
                     if (groupInfoResp.groupuser.grouprole == 3 && !groupInfoResp.canManagerSetScreenshot()) {
                        ToastUtil.showToast("\u6682\u65e0\u6743\u9650");
                        buttonView.setChecked(!isChecked);
                     } else {
                        GroupInfoFragment.this.presenter.onScreenshotChanged(isChecked, buttonView);
                     }
                  } else {
                     ToastUtil.showToast("\u8be5\u529f\u80fd\u4e3a\u8d85\u7ea7\u7fa4\u7279\u6743\u529f\u80fd\uff0c\u8bf7\u5347\u7ea7\u8d85\u7ea7\u7fa4\u4f7f\u7528");
                     buttonView.setChecked(!isChecked);
                  }

               }
            });
            this.views.searchHistoryLayout.setOnClickListener((v) -> {
               this.onSearchHistoryClick(v);
            });
            this.views.superLayout.setOnClickListener((v) -> {
               this.onUpgradeClick(v);
            });
            this.views.upgradeLayout.setOnClickListener((v) -> {
               this.onShowMenuClick(v);
            });
            this.views.inactiveLayout.setOnClickListener((v) -> {
               this.onInactiveMembersClick(v);
            });
            this.views.leaveLayout.setOnClickListener((v) -> {
               this.onLeaveMembersClick(v);
            });
            // Reads edit_background_id from the arguments at click time, as stored by newInstance.
            this.views.backgroundLayout.setOnClickListener(new DebouncedClickListener() {
               @Override
               public void onDebouncedClick(View view) {
                  BackGroundMainActivity.start(GroupInfoFragment.this.getActivity(), GroupInfoFragment.this.getArguments().getString("edit_background_id"));
               }
            });
         }
      }
   }

   private void onSearchHistoryClick(View v) {
      SearchHistoryActivity.startForGroup(this.getActivity(), this.getSessionId(), this.getGroupId());
   }

   private void onUpgradeClick(View v) {
      UpgradeGroupActivity.start(this.getActivity(), this.getSessionId(), this.getGroupId());
   }

   /**
    * The upgrade row opens the presenter's menu dialog. UpgradeGroupActivity is reached from
    * superLayout instead.
    */
   private void onShowMenuClick(View view) {
      this.presenter.getMenuDialog().show();
   }

   /**
    * Asks the presenter to clear chat records for the session id built by getSessionId, which is
    * the negated group id.
    */
   private void onRefreshClick(View v) {
      this.presenter.clearChatRecord(this.getSessionId());
   }

   private void onEditClick(GroupInfoResp info, View v) {
      if (this.presenter != null) {
         this.presenter.editGroup(info);
      }
   }

   /**
    * Builds the copied text with GroupIdFormatter from the id shown in groupIdText and the user's
    * imno. It therefore copies what is on screen, not a fresh value read from info.group.
    */
   private void onCopyIdClick(GroupInfoResp info, View v) {
      String content = GroupIdFormatter.format(this.views.groupIdText.getText().toString(), String.valueOf(info.groupuser.imno));
      StringUtils.copyToClipboard(content);
      ToastUtil.showToastIfNotEmpty("\u590d\u5236\u6210\u529f");
   }

   private void onInactiveMembersClick(View v) {
      InactiveMemberActivity.start(this.getActivity(), this.getGroupId(), this.getSessionId());
   }

   private void onLeaveMembersClick(View v) {
      LeaveMemberActivity.start(this.getActivity(), this.getGroupId(), this.getSessionId());
   }

   /**
    * Only vip 1 shows the background row. Any other value hides it.
    */
   @Override
   public void showCurrUser(UserCurrResp myUserInfo) {
      boolean isShow = myUserInfo.vip == 1;
      if (isShow) {
         this.views.backgroundLayout.setVisibility(View.VISIBLE);
      } else {
         this.views.backgroundLayout.setVisibility(View.GONE);
      }

   }

   /**
    * A null member, or views not yet bound, leaves the row unchanged. The uid is copied when this
    * is called, and a later call replaces the click listener with one for the new member.
    */
   @Override
   public void showMemberInfo(final GroupUserListResp.GroupMember member) {
      if (member != null) {
         if (this.views != null) {
            String nick = member.nick;
            int currentUid = member.uid;
            this.views.nickText.setText(StringUtils.nullToEmpty(nick));
            this.views.memberDetailLayout.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  UserDetailActivity.launchFromChatLink(GroupInfoFragment.this.getBaseActivity(), String.valueOf(currentUid), GroupInfoFragment.this.getGroupId(), GroupInfoFragment.this.getSessionId());
               }
            });
         }
      }
   }

   public GroupInfoResp getGroupInfo() {
      return this.groupInfo;
   }

   /**
    * Returns null until showGroupInfo has stored a response. The member list and manager screens
    * receive this value as it is.
    */
   @Override
   public String getUid() {
      return this.groupInfo != null ? String.valueOf(this.groupInfo.groupuser.uid) : null;
   }

   // group sessions are keyed by the negated group id
   @Override
   public String getSessionId() {
      // For example, groupId 1024 gives the session id -1024. An id that is not a number makes
      // Integer.parseInt throw NumberFormatException.
      int groupIdInt = -Integer.parseInt(this.getGroupId());
      return String.valueOf(groupIdInt);
   }

   @Override
   public String getGroupId() {
      return this.getArguments().getString("groupId");
   }

   /**
    * Only a GroupInfoActivity host gets its right title icon wired. The listener keeps this info
    * and forwards it to presenter.editGroup through onEditClick.
    */
   @Override
   public void initTitleBar(GroupInfoResp info) {
      if (this.getActivity() instanceof GroupInfoActivity) {
         ((GroupInfoActivity)this.getActivity()).getTitleBar().getIvRight().setOnClickListener((v) -> {
            this.onEditClick(info, v);
         });
      }

   }

   /**
    * presenter is already set here because onCreateView runs before onActivityCreated in the
    * fragment lifecycle.
    */
   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.presenter.init();
   }

   @Override
   public void onStart() {
      super.onStart();
      this.presenter.onStart();
   }

   /**
    * The presenter is built before the layout is inflated, then views is bound from the new root.
    * Both exist before the later lifecycle callbacks need them.
    */
   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this.presenter = new GroupInfoPresenter(this);
      View rootView = inflater.inflate(2131558782, container, false);
      this.views = new GroupInfoFragment.ViewHolder(rootView);
      return rootView;
   }

   @Override
   public void onDestroyView() {
      // Pairs with the presenter created in onCreateView. A recreated view builds a fresh
      // presenter there.
      super.onDestroyView();
      this.presenter.detachView();
   }
}
