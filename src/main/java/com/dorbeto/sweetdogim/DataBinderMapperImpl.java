/*
 * Maps layout resource ids and view tags to the binding classes of 67 layouts, so the AndroidX
 * data binding runtime can build a ViewDataBinding for an inflated view. A layout id first becomes
 * a dense local number from 1 to 67 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder uses that
 * number to pick one of two group methods, and the group method checks the root view's tag string
 * before it constructs the binding. getLayoutId goes the other way, from tag string to layout id,
 * through InnerLayoutIdLookup, and convertBrIdToString names the four BR ids. All state is static
 * tables filled once in static initializers, and nothing in this class writes to them afterwards.
 */
package com.dorbeto.sweetdogim;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.ActivityAtBinding;
import app.net.ActivityAuthenticationUpimageBinding;
import app.net.ActivityBackgroundMainBinding;
import app.net.ActivityCommonRefreshListBinding;
import app.net.ActivityFindFriendListBinding;
import app.net.ActivityFixedMsgBrowseBinding;
import app.net.ActivityGroupFixedTimeMsgListBinding;
import app.net.ActivitySendFixedMsgMsgBinding;
import app.net.ActivityShareFriendBinding;
import app.net.ActivityShareGroupBinding;
import app.net.ActivityShareMsgBinding;
import app.net.ActivityVipBackgroundTipBinding;
import app.net.ActivityVipBuyRecordBinding;
import app.net.VipMainBinding;
import app.net.ActivityVipNumDetailsBinding;
import app.net.ActivityVipNumMainBinding;
import app.net.ActivityVipNumMoveBinding;
import app.net.AppLockSetActivityBinding;
import app.net.AuthenticationActivityBinding;
import app.net.BottomConfirmDialogBinding;
import app.net.CalendarActivityBinding;
import app.net.CorrelationAccountActivityBinding;
import app.net.DialogBubbleBinding;
import app.net.DialogMainCouponBinding;
import app.net.DialogTimeBinding;
import app.net.DialogVipBinding;
import app.net.FragmentNonFriendApplyBinding;
import app.net.FragmentShareGroupRecentBinding;
import app.net.FragmentShareGroupResultBinding;
import app.net.FragmentShareMsgRecentBinding;
import app.net.FragmentShareMsgResultBinding;
import app.net.FragmentShareSessionRecentBinding;
import app.net.FragmentShareSessionResultBinding;
import app.net.GagTimeDialogBinding;
import app.net.GroupDetailActivityBinding;
import app.net.HeaderNumCountBinding;
import app.net.HeaderShareGroupRecentBinding;
import app.net.HeaderShareSessionRecentBinding;
import app.net.InactiveMemberActivityBinding;
import app.net.LeaveMemberActivityBinding;
import app.net.MainTabFragmentContainerBinding;
import app.net.PaymentActivityBinding;
import app.net.SearchHistoryActivityBinding;
import app.net.SetLimitsActivityBinding;
import app.net.TioAboutappActivityBinding;
import app.net.TioAddFriendFragmentBinding;
import app.net.TioChatFragmentBinding;
import app.net.TioChatTitleBarBinding;
import app.net.TioCurrInfoActivityBinding;
import app.net.TioFriendFragmentBinding;
import app.net.UserInfoBinding;
import app.net.TioGroupMgrActivityBinding;
import app.net.TioHomeTitleBarBinding;
import app.net.FormBinding;
import app.net.TioMainActivityBinding;
import app.net.TioMyselfInfoFragmentBinding;
import app.net.TioP2pMoreinfoBottomDialogBinding;
import app.net.TioRegisterActivityBinding;
import app.net.TioRetrievePwdActivityBinding;
import app.net.TioSessionForwardDialogBinding;
import app.net.TioSetAdministratorActivityBinding;
import app.net.TioSilentMgrActivityBinding;
import app.net.TioUserFragmentBinding;
import app.net.ContainerBinding;
import app.net.TitlebarSessionBinding;
import app.net.UpgradeActivityBinding;
import app.net.SettingsBinding;

/**
 * Extends the AndroidX DataBinderMapper type that the runtime calls with a layout id or a tag. An
 * instance has no fields of its own, so every lookup goes through the static tables below, and any
 * number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run densely from 1 to 67 in order of layout name. 0 is left free because
   * SparseIntArray.get returns 0 for an unknown key, and getDataBinder reads 0 as not handled
   * here. The number also picks the group method: (n - 1) / 50 gives 0 for 1..50 and 1 for 51..67.
   * Inserting a layout in name order therefore shifts every later number and can move a layout
   * across that boundary into the other group method.
   */
  private static final int LAYOUT_ACTIVITYAT = 1;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONUPIMAGE = 2;

  private static final int LAYOUT_ACTIVITYBACKGROUNDMAIN = 3;

  private static final int LAYOUT_ACTIVITYCOMMONREFRESHLIST = 4;

  private static final int LAYOUT_ACTIVITYFINDFRIENDLIST = 5;

  private static final int LAYOUT_ACTIVITYFIXEDMSGBROWSE = 6;

  private static final int LAYOUT_ACTIVITYGROUPFIXEDTIMEMSGLIST = 7;

  private static final int LAYOUT_ACTIVITYSENDFIXEDMSGMSG = 8;

  private static final int LAYOUT_ACTIVITYSHAREFRIEND = 9;

  private static final int LAYOUT_ACTIVITYSHAREGROUP = 10;

  private static final int LAYOUT_ACTIVITYSHAREMSG = 11;

  private static final int LAYOUT_ACTIVITYVIPBACKGROUNDTIP = 12;

  private static final int LAYOUT_ACTIVITYVIPBUYRECORD = 13;

  /**
   * Number 14 belongs to activity_vip_main, whose case builds VipMainBinding rather than a class
   * named after the layout.
   */
  private static final int LAYOUT_ACTIVITYVIPMAIN = 14;

  private static final int LAYOUT_ACTIVITYVIPNUMDETAILS = 15;

  private static final int LAYOUT_ACTIVITYVIPNUMMAIN = 16;

  private static final int LAYOUT_ACTIVITYVIPNUMMOVE = 17;

  private static final int LAYOUT_APPLOCKSETACTIVITY = 18;

  private static final int LAYOUT_AUTHENTICATIONACTIVITY = 19;

  private static final int LAYOUT_BOTTOMCONFIRMDIALOG = 20;

  private static final int LAYOUT_CALENDARACTIVITY = 21;

  private static final int LAYOUT_CORRELATIONACCOUNTACTIVITY = 22;

  private static final int LAYOUT_DIALOGBUBBLE = 23;

  private static final int LAYOUT_DIALOGMAINCOUPON = 24;

  private static final int LAYOUT_DIALOGTIME = 25;

  private static final int LAYOUT_DIALOGVIP = 26;

  private static final int LAYOUT_FRAGMENTNONFRIENDAPPLY = 27;

  private static final int LAYOUT_FRAGMENTSHAREGROUPRECENT = 28;

  private static final int LAYOUT_FRAGMENTSHAREGROUPRESULT = 29;

  private static final int LAYOUT_FRAGMENTSHAREMSGRECENT = 30;

  private static final int LAYOUT_FRAGMENTSHAREMSGRESULT = 31;

  private static final int LAYOUT_FRAGMENTSHARESESSIONRECENT = 32;

  private static final int LAYOUT_FRAGMENTSHARESESSIONRESULT = 33;

  private static final int LAYOUT_GAGTIMEDIALOG = 34;

  private static final int LAYOUT_GROUPDETAILACTIVITY = 35;

  private static final int LAYOUT_HEADERNUMCOUNT = 36;

  private static final int LAYOUT_HEADERSHAREGROUPRECENT = 37;

  private static final int LAYOUT_HEADERSHARESESSIONRECENT = 38;

  private static final int LAYOUT_INACTIVEMEMBERACTIVITY = 39;

  private static final int LAYOUT_LEAVEMEMBERACTIVITY = 40;

  private static final int LAYOUT_MAINTABFRAGMENTCONTAINER = 41;

  private static final int LAYOUT_PAYMENTACTIVITY = 42;

  private static final int LAYOUT_SEARCHHISTORYACTIVITY = 43;

  private static final int LAYOUT_SETLIMITSACTIVITY = 44;

  private static final int LAYOUT_TIOABOUTAPPACTIVITY = 45;

  private static final int LAYOUT_TIOADDFRIENDFRAGMENT = 46;

  private static final int LAYOUT_TIOCHATFRAGMENT = 47;

  private static final int LAYOUT_TIOCHATTITLEBAR = 48;

  private static final int LAYOUT_TIOCURRINFOACTIVITY = 49;

  /**
   * Last number in the first group: (50 - 1) / 50 = 0, so its case must sit in
   * createBindingGroupOne.
   */
  private static final int LAYOUT_TIOFRIENDFRAGMENT = 50;

  /**
   * First number in the second group: (51 - 1) / 50 = 1, so this constant and every later one are
   * handled in createBindingGroupTwo.
   */
  private static final int LAYOUT_TIOFRIENDINFOFRAGMENT = 51;

  private static final int LAYOUT_TIOGROUPMGRACTIVITY = 52;

  private static final int LAYOUT_TIOHOMETITLEBAR = 53;

  /**
   * Number 54 gives (54 - 1) / 50 = 1, so this layout is built in the second group, where its case
   * constructs FormBinding.
   */
  private static final int LAYOUT_TIOLOGINACTIVITY = 54;

  private static final int LAYOUT_TIOMAINACTIVITY = 55;

  private static final int LAYOUT_TIOMYSELFINFOFRAGMENT = 56;

  private static final int LAYOUT_TIOP2PMOREINFOBOTTOMDIALOG = 57;

  private static final int LAYOUT_TIOREGISTERACTIVITY = 58;

  private static final int LAYOUT_TIORETRIEVEPWDACTIVITY = 59;

  private static final int LAYOUT_TIOSESSIONFORWARDDIALOG = 60;

  private static final int LAYOUT_TIOSETADMINISTRATORACTIVITY = 61;

  private static final int LAYOUT_TIOSILENTMGRACTIVITY = 62;

  private static final int LAYOUT_TIOUSERFRAGMENT = 63;

  /**
   * Number 64 also falls in the second group, where its case constructs ContainerBinding.
   */
  private static final int LAYOUT_TIOUSERINFOACTIVITY = 64;

  private static final int LAYOUT_TITLEBARSESSION = 65;

  private static final int LAYOUT_UPGRADEACTIVITY = 66;

  /**
   * Highest local number, equal to the initial capacity of both lookup tables below. A number
   * above 100 would give a group index of 2, which getDataBinder has no case for, so such a call
   * would fall through to null.
   */
  private static final int LAYOUT_UPGRADEGROUPDIALOG = 67;

  /**
   * Maps each R.layout id to its local number. The ids come from the R classes of this package and
   * three other packages, so the table puts every layout bound here into one key space. Any layout
   * missing from it makes getDataBinder return null instead of building a binding.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Each row must pair with a LAYOUT_ constant whose case in a group method compares the same
    // layout's tag. Dropping a row silently turns that layout into a null result rather than an
    // error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.activity_at, LAYOUT_ACTIVITYAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.activity_authentication_upimage, LAYOUT_ACTIVITYAUTHENTICATIONUPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.activity_background_main, LAYOUT_ACTIVITYBACKGROUNDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.social.R.layout.activity_common_refresh_list, LAYOUT_ACTIVITYCOMMONREFRESHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.social.R.layout.activity_find_friend_list, LAYOUT_ACTIVITYFINDFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.activity_fixed_msg_browse, LAYOUT_ACTIVITYFIXEDMSGBROWSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.activity_group_fixed_time_msg_list, LAYOUT_ACTIVITYGROUPFIXEDTIMEMSGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.activity_send_fixed_msg_msg, LAYOUT_ACTIVITYSENDFIXEDMSGMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.activity_share_friend, LAYOUT_ACTIVITYSHAREFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.activity_share_group, LAYOUT_ACTIVITYSHAREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.activity_share_msg, LAYOUT_ACTIVITYSHAREMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.activity_vip_background_tip, LAYOUT_ACTIVITYVIPBACKGROUNDTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.activity_vip_buy_record, LAYOUT_ACTIVITYVIPBUYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.activity_vip_main, LAYOUT_ACTIVITYVIPMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.activity_vip_num_details, LAYOUT_ACTIVITYVIPNUMDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.activity_vip_num_main, LAYOUT_ACTIVITYVIPNUMMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.activity_vip_num_move, LAYOUT_ACTIVITYVIPNUMMOVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.app_lock_set_activity, LAYOUT_APPLOCKSETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.authentication_activity, LAYOUT_AUTHENTICATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.bottom_confirm_dialog, LAYOUT_BOTTOMCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.calendar_activity, LAYOUT_CALENDARACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.correlation_account_activity, LAYOUT_CORRELATIONACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.dialog_bubble, LAYOUT_DIALOGBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.dialog_main_coupon, LAYOUT_DIALOGMAINCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.dialog_time, LAYOUT_DIALOGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.dialog_vip, LAYOUT_DIALOGVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.social.R.layout.fragment_non_friend_apply, LAYOUT_FRAGMENTNONFRIENDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.fragment_share_group_recent, LAYOUT_FRAGMENTSHAREGROUPRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.fragment_share_group_result, LAYOUT_FRAGMENTSHAREGROUPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.fragment_share_msg_recent, LAYOUT_FRAGMENTSHAREMSGRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.fragment_share_msg_result, LAYOUT_FRAGMENTSHAREMSGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.fragment_share_session_recent, LAYOUT_FRAGMENTSHARESESSIONRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.fragment_share_session_result, LAYOUT_FRAGMENTSHARESESSIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.gag_time_dialog, LAYOUT_GAGTIMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.group_detail_activity, LAYOUT_GROUPDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.header_num_count, LAYOUT_HEADERNUMCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.header_share_group_recent, LAYOUT_HEADERSHAREGROUPRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.header_share_session_recent, LAYOUT_HEADERSHARESESSIONRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.inactive_member_activity, LAYOUT_INACTIVEMEMBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.leave_member_activity, LAYOUT_LEAVEMEMBERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.main_tab_fragment_container, LAYOUT_MAINTABFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.payment_activity, LAYOUT_PAYMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.search_history_activity, LAYOUT_SEARCHHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.set_limits_activity, LAYOUT_SETLIMITSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.tio_aboutapp_activity, LAYOUT_TIOABOUTAPPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.social.R.layout.tio_add_friend_fragment, LAYOUT_TIOADDFRIENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.tio_chat_fragment, LAYOUT_TIOCHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.tio_chat_title_bar, LAYOUT_TIOCHATTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.tio_curr_info_activity, LAYOUT_TIOCURRINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.social.R.layout.tio_friend_fragment, LAYOUT_TIOFRIENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.social.R.layout.tio_friend_info_fragment, LAYOUT_TIOFRIENDINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.tio_group_mgr_activity, LAYOUT_TIOGROUPMGRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.tio_home_title_bar, LAYOUT_TIOHOMETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.tio_login_activity, LAYOUT_TIOLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.tio_main_activity, LAYOUT_TIOMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.tio_myself_info_fragment, LAYOUT_TIOMYSELFINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.social.R.layout.tio_p2p_moreinfo_bottom_dialog, LAYOUT_TIOP2PMOREINFOBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.tio_register_activity, LAYOUT_TIOREGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.account.R.layout.tio_retrieve_pwd_activity, LAYOUT_TIORETRIEVEPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.tio_session_forward_dialog, LAYOUT_TIOSESSIONFORWARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.tio_set_administrator_activity, LAYOUT_TIOSETADMINISTRATORACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.tio_silent_mgr_activity, LAYOUT_TIOSILENTMGRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.tio_user_fragment, LAYOUT_TIOUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.tio_user_info_activity, LAYOUT_TIOUSERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.session.R.layout.titlebar_session, LAYOUT_TITLEBARSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.upgrade_activity, LAYOUT_UPGRADEACTIVITY);
    // Last row. There is one row per LAYOUT_ constant, 67 in all, which matches the capacity given
    // above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dorbeto.sweetdogim.R.layout.upgrade_group_dialog, LAYOUT_UPGRADEGROUPDIALOG);
  }

  /**
   * Builds the binding for a single root view. The layout id becomes a local number, and 0 means
   * the layout isn't registered here, so the method returns null. A registered layout needs a tag
   * on its root view, or a RuntimeException is thrown before any group method runs. Example: local
   * number 47 gives (47 - 1) / 50 = 0 and goes to createBindingGroupOne, while 55 gives 54 / 50 =
   * 1 and goes to createBindingGroupTwo.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the group method, which compares it with the tag
      // literal of the expected layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any tag comparison. A registered layout without a root tag can't be
        // matched to a case, so this is a hard error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Bindings are split into groups of 50 layouts each
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Index 0 covers local numbers 1 to 50 and index 1 covers 51 to 100. With 67 layouts only
      // these two groups exist, and any other index leaves the switch and returns null.
      switch(methodIndex) {
        case 0: {
          // The local number is passed rather than layoutId because both group switches are keyed
          // on local numbers.
          return createBindingGroupOne(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingGroupTwo(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unregistered layout and for a group method that had no case for the number.
    return null;
  }

  /**
   * Handles a layout bound across several root views. For a registered layout only the first
   * view's tag is checked, and a missing tag throws. Past that check the method returns null for
   * every layout id, because no case here builds a multi-view binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below can't fail on an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string of the form layout/<name>_0 to its R.layout id. A null tag
   * returns 0 without touching the map, and an unknown tag also gives 0, so callers get 0 for
   * anything unrecognised rather than an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so the null test must come before the conversion to
    // int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a BR field id in InnerBrLookup. Only ids 0 to 3 are listed.
   * SparseArray.get returns null for any other id, so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules this one depends on, 23 in all. Fresh instances are made on
   * every call, so the list shares no objects with earlier results, and changes a caller makes to
   * it don't reach later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 23 matches the number of entries added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    // The AndroidX base adapters mapper comes first. The other 22 entries share this class's
    // simple name in other packages, which is why each one is written fully qualified.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorbeto.account.DataBinderMapperImpl());
    result.add(new com.dorbeto.common.DataBinderMapperImpl());
    result.add(new com.dorbeto.commonwallet.DataBinderMapperImpl());
    result.add(new com.dorbeto.jpush.DataBinderMapperImpl());
    result.add(new com.dorbeto.session.DataBinderMapperImpl());
    result.add(new com.dorbeto.social.DataBinderMapperImpl());
    result.add(new com.dorbeto.verification.DataBinderMapperImpl());
    result.add(new com.dorbeto.webrtc.DataBinderMapperImpl());
    result.add(new com.nortanex.androidutils.DataBinderMapperImpl());
    result.add(new com.nortanex.appupdate.DataBinderMapperImpl());
    result.add(new com.nortanex.audiorecord.DataBinderMapperImpl());
    result.add(new com.nortanex.base.DataBinderMapperImpl());
    result.add(new com.nortanex.common.DataBinderMapperImpl());
    result.add(new com.nortanex.db.DataBinderMapperImpl());
    result.add(new com.nortanex.feature0.export.DataBinderMapperImpl());
    result.add(new com.nortanex.feature0.pkg.DataBinderMapperImpl());
    result.add(new com.nortanex.httpclient.DataBinderMapperImpl());
    result.add(new com.nortanex.imclient.DataBinderMapperImpl());
    result.add(new com.nortanex.qrcode.DataBinderMapperImpl());
    result.add(new com.nortanex.social.DataBinderMapperImpl());
    result.add(new com.nortanex.wallet.DataBinderMapperImpl());
    result.add(new com.nortanex.webrtclib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for local numbers 1 to 50. Each case accepts only the exact tag of its own
   * layout. Because the string literal is the receiver of equals, a tag of another type or another
   * layout fails, and an IllegalArgumentException names the layout and the tag received. The
   * method is public, so it can be called directly; called with a null tag, every case throws
   * IllegalArgumentException rather than the RuntimeException getDataBinder raises.
   */
  public final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYAT: {
        // The _0 suffix is the only variant of this layout's tag listed, so a root tag with any
        // other suffix is rejected below.
        if ("layout/activity_at_0".equals(tag)) {
          return new ActivityAtBinding(component, view);
        }
        // Reached when the view's root tag belongs to another layout. For example, a view tagged
        // layout/dialog_time_0 passed with the id of activity_at ends here.
        throw new IllegalArgumentException("The tag for activity_at is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTHENTICATIONUPIMAGE: {
        if ("layout/activity_authentication_upimage_0".equals(tag)) {
          return new ActivityAuthenticationUpimageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_authentication_upimage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBACKGROUNDMAIN: {
        if ("layout/activity_background_main_0".equals(tag)) {
          return new ActivityBackgroundMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_background_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONREFRESHLIST: {
        if ("layout/activity_common_refresh_list_0".equals(tag)) {
          return new ActivityCommonRefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_refresh_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDFRIENDLIST: {
        if ("layout/activity_find_friend_list_0".equals(tag)) {
          return new ActivityFindFriendListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIXEDMSGBROWSE: {
        if ("layout/activity_fixed_msg_browse_0".equals(tag)) {
          return new ActivityFixedMsgBrowseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fixed_msg_browse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGROUPFIXEDTIMEMSGLIST: {
        if ("layout/activity_group_fixed_time_msg_list_0".equals(tag)) {
          return new ActivityGroupFixedTimeMsgListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_group_fixed_time_msg_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDFIXEDMSGMSG: {
        if ("layout/activity_send_fixed_msg_msg_0".equals(tag)) {
          return new ActivitySendFixedMsgMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_fixed_msg_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREFRIEND: {
        if ("layout/activity_share_friend_0".equals(tag)) {
          return new ActivityShareFriendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREGROUP: {
        if ("layout/activity_share_group_0".equals(tag)) {
          return new ActivityShareGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREMSG: {
        if ("layout/activity_share_msg_0".equals(tag)) {
          return new ActivityShareMsgBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPBACKGROUNDTIP: {
        if ("layout/activity_vip_background_tip_0".equals(tag)) {
          return new ActivityVipBackgroundTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_background_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPBUYRECORD: {
        if ("layout/activity_vip_buy_record_0".equals(tag)) {
          return new ActivityVipBuyRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_buy_record is invalid. Received: " + tag);
      }
      // This is the one case in this group where the class built does not follow the layout name:
      // activity_vip_main yields VipMainBinding.
      case  LAYOUT_ACTIVITYVIPMAIN: {
        if ("layout/activity_vip_main_0".equals(tag)) {
          return new VipMainBinding(component, view);
        }
        // The message names the layout, not the class, so a failure here reads activity_vip_main
        // even though the class expected is VipMainBinding.
        throw new IllegalArgumentException("The tag for activity_vip_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPNUMDETAILS: {
        if ("layout/activity_vip_num_details_0".equals(tag)) {
          return new ActivityVipNumDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_num_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPNUMMAIN: {
        if ("layout/activity_vip_num_main_0".equals(tag)) {
          return new ActivityVipNumMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_num_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIPNUMMOVE: {
        if ("layout/activity_vip_num_move_0".equals(tag)) {
          return new ActivityVipNumMoveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_num_move is invalid. Received: " + tag);
      }
      case  LAYOUT_APPLOCKSETACTIVITY: {
        if ("layout/app_lock_set_activity_0".equals(tag)) {
          return new AppLockSetActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_lock_set_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_AUTHENTICATIONACTIVITY: {
        if ("layout/authentication_activity_0".equals(tag)) {
          return new AuthenticationActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for authentication_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMCONFIRMDIALOG: {
        if ("layout/bottom_confirm_dialog_0".equals(tag)) {
          return new BottomConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_confirm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CALENDARACTIVITY: {
        if ("layout/calendar_activity_0".equals(tag)) {
          return new CalendarActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for calendar_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CORRELATIONACCOUNTACTIVITY: {
        if ("layout/correlation_account_activity_0".equals(tag)) {
          return new CorrelationAccountActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for correlation_account_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBUBBLE: {
        if ("layout/dialog_bubble_0".equals(tag)) {
          return new DialogBubbleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bubble is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMAINCOUPON: {
        if ("layout/dialog_main_coupon_0".equals(tag)) {
          return new DialogMainCouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_main_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIME: {
        if ("layout/dialog_time_0".equals(tag)) {
          return new DialogTimeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIP: {
        if ("layout/dialog_vip_0".equals(tag)) {
          return new DialogVipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNONFRIENDAPPLY: {
        if ("layout/fragment_non_friend_apply_0".equals(tag)) {
          return new FragmentNonFriendApplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_non_friend_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREGROUPRECENT: {
        if ("layout/fragment_share_group_recent_0".equals(tag)) {
          return new FragmentShareGroupRecentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_group_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREGROUPRESULT: {
        if ("layout/fragment_share_group_result_0".equals(tag)) {
          return new FragmentShareGroupResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_group_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREMSGRECENT: {
        if ("layout/fragment_share_msg_recent_0".equals(tag)) {
          return new FragmentShareMsgRecentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_msg_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAREMSGRESULT: {
        if ("layout/fragment_share_msg_result_0".equals(tag)) {
          return new FragmentShareMsgResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_msg_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARESESSIONRECENT: {
        if ("layout/fragment_share_session_recent_0".equals(tag)) {
          return new FragmentShareSessionRecentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_session_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHARESESSIONRESULT: {
        if ("layout/fragment_share_session_result_0".equals(tag)) {
          return new FragmentShareSessionResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_session_result is invalid. Received: " + tag);
      }
      case  LAYOUT_GAGTIMEDIALOG: {
        if ("layout/gag_time_dialog_0".equals(tag)) {
          return new GagTimeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gag_time_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPDETAILACTIVITY: {
        if ("layout/group_detail_activity_0".equals(tag)) {
          return new GroupDetailActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for group_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERNUMCOUNT: {
        if ("layout/header_num_count_0".equals(tag)) {
          return new HeaderNumCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_num_count is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSHAREGROUPRECENT: {
        if ("layout/header_share_group_recent_0".equals(tag)) {
          return new HeaderShareGroupRecentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_share_group_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERSHARESESSIONRECENT: {
        if ("layout/header_share_session_recent_0".equals(tag)) {
          return new HeaderShareSessionRecentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_share_session_recent is invalid. Received: " + tag);
      }
      case  LAYOUT_INACTIVEMEMBERACTIVITY: {
        if ("layout/inactive_member_activity_0".equals(tag)) {
          return new InactiveMemberActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inactive_member_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LEAVEMEMBERACTIVITY: {
        if ("layout/leave_member_activity_0".equals(tag)) {
          return new LeaveMemberActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for leave_member_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINTABFRAGMENTCONTAINER: {
        if ("layout/main_tab_fragment_container_0".equals(tag)) {
          return new MainTabFragmentContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for main_tab_fragment_container is invalid. Received: " + tag);
      }
      case  LAYOUT_PAYMENTACTIVITY: {
        if ("layout/payment_activity_0".equals(tag)) {
          return new PaymentActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHHISTORYACTIVITY: {
        if ("layout/search_history_activity_0".equals(tag)) {
          return new SearchHistoryActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_history_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SETLIMITSACTIVITY: {
        if ("layout/set_limits_activity_0".equals(tag)) {
          return new SetLimitsActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for set_limits_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOABOUTAPPACTIVITY: {
        if ("layout/tio_aboutapp_activity_0".equals(tag)) {
          return new TioAboutappActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_aboutapp_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOADDFRIENDFRAGMENT: {
        if ("layout/tio_add_friend_fragment_0".equals(tag)) {
          return new TioAddFriendFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_add_friend_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOCHATFRAGMENT: {
        if ("layout/tio_chat_fragment_0".equals(tag)) {
          return new TioChatFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_chat_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOCHATTITLEBAR: {
        if ("layout/tio_chat_title_bar_0".equals(tag)) {
          return new TioChatTitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_chat_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOCURRINFOACTIVITY: {
        if ("layout/tio_curr_info_activity_0".equals(tag)) {
          return new TioCurrInfoActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_curr_info_activity is invalid. Received: " + tag);
      }
      // Last case of this group, local number 50. A new layout numbered 50 or less belongs in this
      // switch, and anything above it belongs in createBindingGroupTwo.
      case  LAYOUT_TIOFRIENDFRAGMENT: {
        if ("layout/tio_friend_fragment_0".equals(tag)) {
          return new TioFriendFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_friend_fragment is invalid. Received: " + tag);
      }
    }
    // Only a number without a case above reaches this line. getDataBinder sends 1 to 50 here, and
    // all of those have cases.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 to 67 in the same way as createBindingGroupOne. An
   * exact tag match constructs the binding, any other tag throws IllegalArgumentException, and a
   * number without a case returns null. Four of its seventeen cases construct a class whose name
   * differs from the layout name.
   */
  public final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The switch is on the local number, not on the R.layout id.
    switch(localizedLayoutId) {
      // The binding class built here is UserInfoBinding, and its name does not follow the layout
      // name. The same applies to VipMainBinding, FormBinding,
      // ContainerBinding and SettingsBinding. The pairing of tag and class exists only in these
      // cases, so renaming a layout or a binding class must keep the matching case in step.
      case  LAYOUT_TIOFRIENDINFOFRAGMENT: {
        if ("layout/tio_friend_info_fragment_0".equals(tag)) {
          return new UserInfoBinding(component, view);
        }
        // Thrown on a tag mismatch. For example, a view tagged layout/tio_user_fragment_0 arriving
        // with the id of tio_friend_info_fragment ends here.
        throw new IllegalArgumentException("The tag for tio_friend_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOGROUPMGRACTIVITY: {
        if ("layout/tio_group_mgr_activity_0".equals(tag)) {
          return new TioGroupMgrActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_group_mgr_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOHOMETITLEBAR: {
        if ("layout/tio_home_title_bar_0".equals(tag)) {
          return new TioHomeTitleBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_home_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOLOGINACTIVITY: {
        if ("layout/tio_login_activity_0".equals(tag)) {
          // Callers receive a FormBinding for this layout, so any cast of the result has to use
          // that type.
          return new FormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_login_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOMAINACTIVITY: {
        if ("layout/tio_main_activity_0".equals(tag)) {
          return new TioMainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOMYSELFINFOFRAGMENT: {
        if ("layout/tio_myself_info_fragment_0".equals(tag)) {
          return new TioMyselfInfoFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_myself_info_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOP2PMOREINFOBOTTOMDIALOG: {
        if ("layout/tio_p2p_moreinfo_bottom_dialog_0".equals(tag)) {
          return new TioP2pMoreinfoBottomDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_p2p_moreinfo_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOREGISTERACTIVITY: {
        if ("layout/tio_register_activity_0".equals(tag)) {
          return new TioRegisterActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_register_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TIORETRIEVEPWDACTIVITY: {
        if ("layout/tio_retrieve_pwd_activity_0".equals(tag)) {
          return new TioRetrievePwdActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_retrieve_pwd_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOSESSIONFORWARDDIALOG: {
        if ("layout/tio_session_forward_dialog_0".equals(tag)) {
          return new TioSessionForwardDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_session_forward_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOSETADMINISTRATORACTIVITY: {
        if ("layout/tio_set_administrator_activity_0".equals(tag)) {
          return new TioSetAdministratorActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_set_administrator_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOSILENTMGRACTIVITY: {
        if ("layout/tio_silent_mgr_activity_0".equals(tag)) {
          return new TioSilentMgrActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_silent_mgr_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOUSERFRAGMENT: {
        if ("layout/tio_user_fragment_0".equals(tag)) {
          return new TioUserFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_user_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TIOUSERINFOACTIVITY: {
        if ("layout/tio_user_info_activity_0".equals(tag)) {
          return new ContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tio_user_info_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEBARSESSION: {
        if ("layout/titlebar_session_0".equals(tag)) {
          return new TitlebarSessionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for titlebar_session is invalid. Received: " + tag);
      }
      case  LAYOUT_UPGRADEACTIVITY: {
        if ("layout/upgrade_activity_0".equals(tag)) {
          return new UpgradeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upgrade_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_UPGRADEGROUPDIALOG: {
        if ("layout/upgrade_group_dialog_0".equals(tag)) {
          // Number 67, the last case. Its check is the final one before the fall-through to null.
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upgrade_group_dialog is invalid. Received: " + tag);
      }
    }
    // Not reached for numbers 51 to 67, which all have cases. A number from 68 to 100 added to the
    // lookup without a case here would land on this null.
    return null;
  }

  /**
   * Names of BR field ids, indexed by id, for convertBrIdToString. A capacity of 4 matches the
   * four entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is _all, the id data binding uses to mean every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "view");
      // Highest id listed, so convertBrIdToString(4) returns null.
      sKeys.put(3, "vm");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. Its 67 rows must stay in step with
   * the tag literals in the group methods and with the ids in INTERNAL_LAYOUT_ID_LOOKUP. A layout
   * added in only one place is found by id but not by tag, or the other way round.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);

    static {
      // Keys follow the pattern layout/<layout name>_0, the same literal each group method
      // compares against.
      sKeys.put("layout/activity_at_0", com.dorbeto.session.R.layout.activity_at);
      sKeys.put("layout/activity_authentication_upimage_0", com.dorbeto.account.R.layout.activity_authentication_upimage);
      sKeys.put("layout/activity_background_main_0", com.dorbeto.session.R.layout.activity_background_main);
      sKeys.put("layout/activity_common_refresh_list_0", com.dorbeto.social.R.layout.activity_common_refresh_list);
      sKeys.put("layout/activity_find_friend_list_0", com.dorbeto.social.R.layout.activity_find_friend_list);
      sKeys.put("layout/activity_fixed_msg_browse_0", com.dorbeto.session.R.layout.activity_fixed_msg_browse);
      sKeys.put("layout/activity_group_fixed_time_msg_list_0", com.dorbeto.session.R.layout.activity_group_fixed_time_msg_list);
      sKeys.put("layout/activity_send_fixed_msg_msg_0", com.dorbeto.session.R.layout.activity_send_fixed_msg_msg);
      sKeys.put("layout/activity_share_friend_0", com.dorbeto.sweetdogim.R.layout.activity_share_friend);
      sKeys.put("layout/activity_share_group_0", com.dorbeto.sweetdogim.R.layout.activity_share_group);
      sKeys.put("layout/activity_share_msg_0", com.dorbeto.sweetdogim.R.layout.activity_share_msg);
      sKeys.put("layout/activity_vip_background_tip_0", com.dorbeto.sweetdogim.R.layout.activity_vip_background_tip);
      sKeys.put("layout/activity_vip_buy_record_0", com.dorbeto.account.R.layout.activity_vip_buy_record);
      sKeys.put("layout/activity_vip_main_0", com.dorbeto.account.R.layout.activity_vip_main);
      sKeys.put("layout/activity_vip_num_details_0", com.dorbeto.account.R.layout.activity_vip_num_details);
      sKeys.put("layout/activity_vip_num_main_0", com.dorbeto.account.R.layout.activity_vip_num_main);
      sKeys.put("layout/activity_vip_num_move_0", com.dorbeto.account.R.layout.activity_vip_num_move);
      sKeys.put("layout/app_lock_set_activity_0", com.dorbeto.account.R.layout.app_lock_set_activity);
      sKeys.put("layout/authentication_activity_0", com.dorbeto.account.R.layout.authentication_activity);
      sKeys.put("layout/bottom_confirm_dialog_0", com.dorbeto.session.R.layout.bottom_confirm_dialog);
      sKeys.put("layout/calendar_activity_0", com.dorbeto.account.R.layout.calendar_activity);
      sKeys.put("layout/correlation_account_activity_0", com.dorbeto.account.R.layout.correlation_account_activity);
      sKeys.put("layout/dialog_bubble_0", com.dorbeto.sweetdogim.R.layout.dialog_bubble);
      sKeys.put("layout/dialog_main_coupon_0", com.dorbeto.account.R.layout.dialog_main_coupon);
      sKeys.put("layout/dialog_time_0", com.dorbeto.session.R.layout.dialog_time);
      sKeys.put("layout/dialog_vip_0", com.dorbeto.sweetdogim.R.layout.dialog_vip);
      sKeys.put("layout/fragment_non_friend_apply_0", com.dorbeto.social.R.layout.fragment_non_friend_apply);
      sKeys.put("layout/fragment_share_group_recent_0", com.dorbeto.sweetdogim.R.layout.fragment_share_group_recent);
      sKeys.put("layout/fragment_share_group_result_0", com.dorbeto.sweetdogim.R.layout.fragment_share_group_result);
      sKeys.put("layout/fragment_share_msg_recent_0", com.dorbeto.sweetdogim.R.layout.fragment_share_msg_recent);
      sKeys.put("layout/fragment_share_msg_result_0", com.dorbeto.sweetdogim.R.layout.fragment_share_msg_result);
      sKeys.put("layout/fragment_share_session_recent_0", com.dorbeto.sweetdogim.R.layout.fragment_share_session_recent);
      sKeys.put("layout/fragment_share_session_result_0", com.dorbeto.sweetdogim.R.layout.fragment_share_session_result);
      sKeys.put("layout/gag_time_dialog_0", com.dorbeto.session.R.layout.gag_time_dialog);
      sKeys.put("layout/group_detail_activity_0", com.dorbeto.sweetdogim.R.layout.group_detail_activity);
      sKeys.put("layout/header_num_count_0", com.dorbeto.session.R.layout.header_num_count);
      sKeys.put("layout/header_share_group_recent_0", com.dorbeto.sweetdogim.R.layout.header_share_group_recent);
      sKeys.put("layout/header_share_session_recent_0", com.dorbeto.sweetdogim.R.layout.header_share_session_recent);
      sKeys.put("layout/inactive_member_activity_0", com.dorbeto.sweetdogim.R.layout.inactive_member_activity);
      sKeys.put("layout/leave_member_activity_0", com.dorbeto.sweetdogim.R.layout.leave_member_activity);
      sKeys.put("layout/main_tab_fragment_container_0", com.dorbeto.sweetdogim.R.layout.main_tab_fragment_container);
      sKeys.put("layout/payment_activity_0", com.dorbeto.account.R.layout.payment_activity);
      sKeys.put("layout/search_history_activity_0", com.dorbeto.sweetdogim.R.layout.search_history_activity);
      sKeys.put("layout/set_limits_activity_0", com.dorbeto.sweetdogim.R.layout.set_limits_activity);
      sKeys.put("layout/tio_aboutapp_activity_0", com.dorbeto.account.R.layout.tio_aboutapp_activity);
      sKeys.put("layout/tio_add_friend_fragment_0", com.dorbeto.social.R.layout.tio_add_friend_fragment);
      sKeys.put("layout/tio_chat_fragment_0", com.dorbeto.session.R.layout.tio_chat_fragment);
      sKeys.put("layout/tio_chat_title_bar_0", com.dorbeto.session.R.layout.tio_chat_title_bar);
      sKeys.put("layout/tio_curr_info_activity_0", com.dorbeto.account.R.layout.tio_curr_info_activity);
      sKeys.put("layout/tio_friend_fragment_0", com.dorbeto.social.R.layout.tio_friend_fragment);
      // This row holds the id of the layout whose binding class is UserInfoBinding. The table
      // stores layout ids, not classes, so renaming a binding class leaves this row unchanged.
      sKeys.put("layout/tio_friend_info_fragment_0", com.dorbeto.social.R.layout.tio_friend_info_fragment);
      sKeys.put("layout/tio_group_mgr_activity_0", com.dorbeto.sweetdogim.R.layout.tio_group_mgr_activity);
      sKeys.put("layout/tio_home_title_bar_0", com.dorbeto.session.R.layout.tio_home_title_bar);
      sKeys.put("layout/tio_login_activity_0", com.dorbeto.account.R.layout.tio_login_activity);
      sKeys.put("layout/tio_main_activity_0", com.dorbeto.sweetdogim.R.layout.tio_main_activity);
      sKeys.put("layout/tio_myself_info_fragment_0", com.dorbeto.sweetdogim.R.layout.tio_myself_info_fragment);
      sKeys.put("layout/tio_p2p_moreinfo_bottom_dialog_0", com.dorbeto.social.R.layout.tio_p2p_moreinfo_bottom_dialog);
      sKeys.put("layout/tio_register_activity_0", com.dorbeto.account.R.layout.tio_register_activity);
      sKeys.put("layout/tio_retrieve_pwd_activity_0", com.dorbeto.account.R.layout.tio_retrieve_pwd_activity);
      sKeys.put("layout/tio_session_forward_dialog_0", com.dorbeto.session.R.layout.tio_session_forward_dialog);
      sKeys.put("layout/tio_set_administrator_activity_0", com.dorbeto.sweetdogim.R.layout.tio_set_administrator_activity);
      sKeys.put("layout/tio_silent_mgr_activity_0", com.dorbeto.sweetdogim.R.layout.tio_silent_mgr_activity);
      sKeys.put("layout/tio_user_fragment_0", com.dorbeto.sweetdogim.R.layout.tio_user_fragment);
      sKeys.put("layout/tio_user_info_activity_0", com.dorbeto.sweetdogim.R.layout.tio_user_info_activity);
      sKeys.put("layout/titlebar_session_0", com.dorbeto.session.R.layout.titlebar_session);
      sKeys.put("layout/upgrade_activity_0", com.dorbeto.sweetdogim.R.layout.upgrade_activity);
      // Last of 67 rows. With INTERNAL_LAYOUT_ID_LOOKUP also at 67 rows, every registered layout
      // can be found both by id and by tag.
      sKeys.put("layout/upgrade_group_dialog_0", com.dorbeto.sweetdogim.R.layout.upgrade_group_dialog);
    }
  }
}
