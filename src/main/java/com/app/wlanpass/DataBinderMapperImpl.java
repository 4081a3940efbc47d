/*
 * Turns an inflated layout's root view into its typed binding object, and answers the reverse
 * lookups that the data binding library needs. A layout resource id is first translated by
 * layoutIds into a local number from 1 to 97. getDataBinder then switches on that number and
 * checks the root view's tag string before it builds the matching *BindingImpl. getLayoutId goes
 * the other way, from a tag string back to the resource id, through InnerLayoutIdLookup.
 * convertBrIdToString names a bindable-variable id through InnerBrLookup. collectDependencies
 * hands back two more mappers, which cover layouts this class does not know.
 */
package com.app.wlanpass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.wlanpass.databinding.ActivityAboutBindingImpl;
import com.app.wlanpass.databinding.ActivityAppManagerBindingImpl;
import com.app.wlanpass.databinding.ActivityAppinfoBindingImpl;
import com.app.wlanpass.databinding.ActivityApplyPermiBindingImpl;
import com.app.wlanpass.databinding.ActivityByeBindingImpl;
import com.app.wlanpass.databinding.ActivityChargeBindingImpl;
import com.app.wlanpass.databinding.ActivityCheckProtectBindingImpl;
import com.app.wlanpass.databinding.ActivityCheckResultBindingImpl;
import com.app.wlanpass.databinding.ActivityCheckSignalBindingImpl;
import com.app.wlanpass.databinding.ActivityCleanFinishAdBindingImpl;
import com.app.wlanpass.databinding.ActivityConnetWifiBindingImpl;
import com.app.wlanpass.databinding.ActivityDailysignBindingImpl;
import com.app.wlanpass.databinding.ActivityDevicesBindingImpl;
import com.app.wlanpass.databinding.ActivityFakeCleanFinishBindingImpl;
import com.app.wlanpass.databinding.ActivityFakeCleaningBindingImpl;
import com.app.wlanpass.databinding.ActivityFakeSavePowerBindingImpl;
import com.app.wlanpass.databinding.ActivityFeedBackBindingImpl;
import com.app.wlanpass.databinding.ActivityFindDevicesBindingImpl;
import com.app.wlanpass.databinding.ActivityHasShareResultBindingImpl;
import com.app.wlanpass.databinding.ActivityImageDetailBindingImpl;
import com.app.wlanpass.databinding.ActivityIncomeBindingImpl;
import com.app.wlanpass.databinding.ActivityLockTimeBindingImpl;
import com.app.wlanpass.databinding.ActivityLowPowerBindingImpl;
import com.app.wlanpass.databinding.ActivityMainBindingImpl;
import com.app.wlanpass.databinding.ActivityNetworkSpeedBindingImpl;
import com.app.wlanpass.databinding.ActivityOutCleanRubbishBindingImpl;
import com.app.wlanpass.databinding.ActivityOutMemoryBindingImpl;
import com.app.wlanpass.databinding.ActivityOutNetSpeedBindingImpl;
import com.app.wlanpass.databinding.ActivityOutRocketBindingImpl;
import com.app.wlanpass.databinding.ActivityOutTipBindingImpl;
import com.app.wlanpass.databinding.ActivityPopHomeBindingImpl;
import com.app.wlanpass.databinding.ActivityPopWifiBindingImpl;
import com.app.wlanpass.databinding.ActivityPowerBindingImpl;
import com.app.wlanpass.databinding.ActivityPowerRewardBindingImpl;
import com.app.wlanpass.databinding.ActivityRedpackBindingImpl;
import com.app.wlanpass.databinding.ActivityRiceBindingImpl;
import com.app.wlanpass.databinding.ActivityScanGarbageBindingImpl;
import com.app.wlanpass.databinding.ActivitySettingBindingImpl;
import com.app.wlanpass.databinding.ActivityShareBindingImpl;
import com.app.wlanpass.databinding.ActivityShareProtocalBindingImpl;
import com.app.wlanpass.databinding.ActivitySleepBindingImpl;
import com.app.wlanpass.databinding.ActivitySplashBindingImpl;
import com.app.wlanpass.databinding.ActivitySplashNetSpeedBindingImpl;
import com.app.wlanpass.databinding.ActivitySplashNetSpeedFinishBindingImpl;
import com.app.wlanpass.databinding.ActivityTaskWifiBindingImpl;
import com.app.wlanpass.databinding.ActivityTempDownBindingImpl;
import com.app.wlanpass.databinding.ActivityTempDownFinishBindingImpl;
import com.app.wlanpass.databinding.ActivityTrashDetailBindingImpl;
import com.app.wlanpass.databinding.ActivityUnLockBindingImpl;
import com.app.wlanpass.databinding.ActivityUnlockRewardBindingImpl;
import com.app.wlanpass.databinding.ActivityWifiConnectBindingImpl;
import com.app.wlanpass.databinding.ActivityWifiConnectResultBindingImpl;
import com.app.wlanpass.databinding.ActivityWifiDetailBindingImpl;
import com.app.wlanpass.databinding.ActivityWifiSpeedUpBindingImpl;
import com.app.wlanpass.databinding.ActivityWithdrawBindingImpl;
import com.app.wlanpass.databinding.AppItemLayout2BindingImpl;
import com.app.wlanpass.databinding.AppItemLayoutBindingImpl;
import com.app.wlanpass.databinding.CheckProcessItemBindingImpl;
import com.app.wlanpass.databinding.CleanuilibCleaningActivityBindingImpl;
import com.app.wlanpass.databinding.DialogAutoNextBindingImpl;
import com.app.wlanpass.databinding.DialogConnectWifiBindingImpl;
import com.app.wlanpass.databinding.DialogExitBindingImpl;
import com.app.wlanpass.databinding.DialogOptimizeBindingImpl;
import com.app.wlanpass.databinding.DialogRefreshLayoutBindingImpl;
import com.app.wlanpass.databinding.DialogSimpleTypeBindingImpl;
import com.app.wlanpass.databinding.DialogWifiPasswordBindingImpl;
import com.app.wlanpass.databinding.FragmentCleanBindingImpl;
import com.app.wlanpass.databinding.FragmentDiscoverBindingImpl;
import com.app.wlanpass.databinding.FragmentMineBindingImpl;
import com.app.wlanpass.databinding.FragmentNewsBindingImpl;
import com.app.wlanpass.databinding.FragmentTaskCenterBindingImpl;
import com.app.wlanpass.databinding.FragmentWifiBindingImpl;
import com.app.wlanpass.databinding.FragmentWifiSpeedFinishBindingImpl;
import com.app.wlanpass.databinding.FragmentWifiSpeedUpBindingImpl;
import com.app.wlanpass.databinding.ItemAdBindingImpl;
import com.app.wlanpass.databinding.ItemCenterTaskSpeedBindingImpl;
import com.app.wlanpass.databinding.ItemDailyAcSignBindingImpl;
import com.app.wlanpass.databinding.ItemDailySignBindingImpl;
import com.app.wlanpass.databinding.ItemDeviceBindingImpl;
import com.app.wlanpass.databinding.ItemFootBindingImpl;
import com.app.wlanpass.databinding.ItemTaskSpeedBindingImpl;
import com.app.wlanpass.databinding.ItemTitleBindingImpl;
import com.app.wlanpass.databinding.ItemWifiBindingImpl;
import com.app.wlanpass.databinding.ItemWifiDetailBindingImpl;
import com.app.wlanpass.databinding.LayoutCommonTopBindingImpl;
import com.app.wlanpass.databinding.LayoutDailySignBindingImpl;
import com.app.wlanpass.databinding.LayoutMainCoinsBindingImpl;
import com.app.wlanpass.databinding.LayoutSigninSucceedBindingImpl;
import com.app.wlanpass.databinding.LayoutWifiTopBindingImpl;
import com.app.wlanpass.databinding.LayoutWifiWaitBindingImpl;
import com.app.wlanpass.databinding.MainTabLayoutBindingImpl;
import com.app.wlanpass.databinding.PopwindowRedpackBindingImpl;
import com.app.wlanpass.databinding.RiceTimeDialogLayoutBindingImpl;
import com.app.wlanpass.databinding.TaskListItemBindingImpl;
import com.app.wlanpass.databinding.WifiNetworkInstrumentBindingImpl;
import com.app.wlanpass.databinding.WifiProcessItemBindingImpl;
import com.app.wlanpass.databinding.WithdrawRuleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three tables must stay in step for every layout: the LAYOUT_* constant, the layoutIds entry that
 * stores that constant's number, and the switch case plus InnerLayoutIdLookup entry keyed by the
 * same "layout/<name>_0" tag. If a layout is added to only some of them, lookups either return
 * null or throw for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, not 0, because getDataBinder reads a 0 from layoutIds as "layout not
   * handled here". Numbering a layout 0 would make it unreachable. The numbers only need to be
   * unique and to match the switch cases; they carry no meaning beyond that.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYAPPMANAGER = 2;
  private static final int LAYOUT_ACTIVITYAPPINFO = 3;
  private static final int LAYOUT_ACTIVITYAPPLYPERMI = 4;
  private static final int LAYOUT_ACTIVITYBYE = 5;
  private static final int LAYOUT_ACTIVITYCHARGE = 6;
  private static final int LAYOUT_ACTIVITYCHECKPROTECT = 7;
  private static final int LAYOUT_ACTIVITYCHECKRESULT = 8;
  private static final int LAYOUT_ACTIVITYCHECKSIGNAL = 9;
  private static final int LAYOUT_ACTIVITYCLEANFINISHAD = 10;
  private static final int LAYOUT_ACTIVITYCONNETWIFI = 11;
  private static final int LAYOUT_ACTIVITYDAILYSIGN = 12;
  private static final int LAYOUT_ACTIVITYDEVICES = 13;
  private static final int LAYOUT_ACTIVITYFAKECLEANFINISH = 14;
  private static final int LAYOUT_ACTIVITYFAKECLEANING = 15;
  private static final int LAYOUT_ACTIVITYFAKESAVEPOWER = 16;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 17;
  private static final int LAYOUT_ACTIVITYFINDDEVICES = 18;
  private static final int LAYOUT_ACTIVITYHASSHARERESULT = 19;
  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 20;
  private static final int LAYOUT_ACTIVITYINCOME = 21;
  private static final int LAYOUT_ACTIVITYLOCKTIME = 22;
  private static final int LAYOUT_ACTIVITYLOWPOWER = 23;
  private static final int LAYOUT_ACTIVITYMAIN = 24;
  private static final int LAYOUT_ACTIVITYNETWORKSPEED = 25;
  private static final int LAYOUT_ACTIVITYOUTCLEANRUBBISH = 26;
  private static final int LAYOUT_ACTIVITYOUTMEMORY = 27;
  private static final int LAYOUT_ACTIVITYOUTNETSPEED = 28;
  private static final int LAYOUT_ACTIVITYOUTROCKET = 29;
  private static final int LAYOUT_ACTIVITYOUTTIP = 30;
  private static final int LAYOUT_ACTIVITYPOPHOME = 31;
  private static final int LAYOUT_ACTIVITYPOPWIFI = 32;
  private static final int LAYOUT_ACTIVITYPOWER = 33;
  private static final int LAYOUT_ACTIVITYPOWERREWARD = 34;
  private static final int LAYOUT_ACTIVITYREDPACK = 35;
  private static final int LAYOUT_ACTIVITYRICE = 36;
  private static final int LAYOUT_ACTIVITYSCANGARBAGE = 37;
  private static final int LAYOUT_ACTIVITYSETTING = 38;
  private static final int LAYOUT_ACTIVITYSHARE = 39;
  private static final int LAYOUT_ACTIVITYSHAREPROTOCAL = 40;
  private static final int LAYOUT_ACTIVITYSLEEP = 41;
  private static final int LAYOUT_ACTIVITYSPLASH = 42;
  private static final int LAYOUT_ACTIVITYSPLASHNETSPEED = 43;
  private static final int LAYOUT_ACTIVITYSPLASHNETSPEEDFINISH = 44;
  private static final int LAYOUT_ACTIVITYTASKWIFI = 45;
  private static final int LAYOUT_ACTIVITYTEMPDOWN = 46;
  private static final int LAYOUT_ACTIVITYTEMPDOWNFINISH = 47;
  private static final int LAYOUT_ACTIVITYTRASHDETAIL = 48;
  private static final int LAYOUT_ACTIVITYUNLOCK = 49;
  private static final int LAYOUT_ACTIVITYUNLOCKREWARD = 50;
  private static final int LAYOUT_ACTIVITYWIFICONNECT = 51;
  private static final int LAYOUT_ACTIVITYWIFICONNECTRESULT = 52;
  private static final int LAYOUT_ACTIVITYWIFIDETAIL = 53;
  private static final int LAYOUT_ACTIVITYWIFISPEEDUP = 54;
  private static final int LAYOUT_ACTIVITYWITHDRAW = 55;
  /**
   * Constant names drop the underscores of the resource name, so similar names can only be told
   * apart by number. For example, APPITEMLAYOUT is app_item_layout (56) and APPITEMLAYOUT2 is
   * app_item_layout2 (57).
   */
  private static final int LAYOUT_APPITEMLAYOUT = 56;
  private static final int LAYOUT_APPITEMLAYOUT2 = 57;
  private static final int LAYOUT_CHECKPROCESSITEM = 58;
  private static final int LAYOUT_CLEANUILIBCLEANINGACTIVITY = 59;
  private static final int LAYOUT_DIALOGAUTONEXT = 60;
  private static final int LAYOUT_DIALOGCONNECTWIFI = 61;
  private static final int LAYOUT_DIALOGEXIT = 62;
  private static final int LAYOUT_DIALOGOPTIMIZE = 63;
  private static final int LAYOUT_DIALOGREFRESHLAYOUT = 64;
  private static final int LAYOUT_DIALOGSIMPLETYPE = 65;
  private static final int LAYOUT_DIALOGWIFIPASSWORD = 66;
  private static final int LAYOUT_FRAGMENTCLEAN = 67;
  private static final int LAYOUT_FRAGMENTDISCOVER = 68;
  private static final int LAYOUT_FRAGMENTMINE = 69;
  private static final int LAYOUT_FRAGMENTNEWS = 70;
  private static final int LAYOUT_FRAGMENTTASKCENTER = 71;
  private static final int LAYOUT_FRAGMENTWIFI = 72;
  private static final int LAYOUT_FRAGMENTWIFISPEEDFINISH = 73;
  private static final int LAYOUT_FRAGMENTWIFISPEEDUP = 74;
  private static final int LAYOUT_ITEMAD = 75;
  private static final int LAYOUT_ITEMCENTERTASKSPEED = 76;
  private static final int LAYOUT_ITEMDAILYACSIGN = 77;
  private static final int LAYOUT_ITEMDAILYSIGN = 78;
  private static final int LAYOUT_ITEMDEVICE = 79;
  private static final int LAYOUT_ITEMFOOT = 80;
  private static final int LAYOUT_ITEMTASKSPEED = 81;
  private static final int LAYOUT_ITEMTITLE = 82;
  private static final int LAYOUT_ITEMWIFI = 83;
  private static final int LAYOUT_ITEMWIFIDETAIL = 84;
  private static final int LAYOUT_LAYOUTCOMMONTOP = 85;
  private static final int LAYOUT_LAYOUTDAILYSIGN = 86;
  private static final int LAYOUT_LAYOUTMAINCOINS = 87;
  private static final int LAYOUT_LAYOUTSIGNINSUCCEED = 88;
  private static final int LAYOUT_LAYOUTWIFITOP = 89;
  private static final int LAYOUT_LAYOUTWIFIWAIT = 90;
  private static final int LAYOUT_MAINTABLAYOUT = 91;
  private static final int LAYOUT_POPWINDOWREDPACK = 92;
  private static final int LAYOUT_RICETIMEDIALOGLAYOUT = 93;
  private static final int LAYOUT_TASKLISTITEM = 94;
  private static final int LAYOUT_WIFINETWORKINSTRUMENT = 95;
  private static final int LAYOUT_WIFIPROCESSITEM = 96;
  /**
   * The highest local number, 97, equals the count of layouts this mapper handles. It also equals
   * the initial capacity given to layoutIds and to InnerLayoutIdLookup's map.
   */
  private static final int LAYOUT_WITHDRAWRULE = 97;

  /**
   * Keyed by R.layout resource id, with the local LAYOUT_* number as value. SparseIntArray keeps
   * keys sorted and finds them by binary search, so the order of the puts below does not matter.
   * The capacity of 97 fits all entries without growing.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(97);

  static {
    // Each put stores the literal number instead of the named constant, so the literal here must
    // be the same value as the matching LAYOUT_* field. For example, activity_about must store 1
    // to reach the LAYOUT_ACTIVITYABOUT case.
    layoutIds.put(R.layout.activity_about, 1);
    layoutIds.put(R.layout.activity_app_manager, 2);
    layoutIds.put(R.layout.activity_appinfo, 3);
    layoutIds.put(R.layout.activity_apply_permi, 4);
    layoutIds.put(R.layout.activity_bye, 5);
    layoutIds.put(R.layout.activity_charge, 6);
    layoutIds.put(R.layout.activity_check_protect, 7);
    layoutIds.put(R.layout.activity_check_result, 8);
    layoutIds.put(R.layout.activity_check_signal, 9);
    layoutIds.put(R.layout.activity_clean_finish_ad, 10);
    layoutIds.put(R.layout.activity_connet_wifi, 11);
    layoutIds.put(R.layout.activity_dailysign, 12);
    layoutIds.put(R.layout.activity_devices, 13);
    layoutIds.put(R.layout.activity_fake_clean_finish, 14);
    layoutIds.put(R.layout.activity_fake_cleaning, 15);
    layoutIds.put(R.layout.activity_fake_save_power, 16);
    layoutIds.put(R.layout.activity_feed_back, 17);
    layoutIds.put(R.layout.activity_find_devices, 18);
    layoutIds.put(R.layout.activity_has_share_result, 19);
    layoutIds.put(R.layout.activity_image_detail, 20);
    layoutIds.put(R.layout.activity_income, 21);
    layoutIds.put(R.layout.activity_lock_time, 22);
    layoutIds.put(R.layout.activity_low_power, 23);
    // activity_main stores 24. A call with R.layout.activity_main therefore reaches case
    // LAYOUT_ACTIVITYMAIN, which expects the tag "layout/activity_main_0".
    layoutIds.put(R.layout.activity_main, 24);
    layoutIds.put(R.layout.activity_network_speed, 25);
    layoutIds.put(R.layout.activity_out_clean_rubbish, 26);
    layoutIds.put(R.layout.activity_out_memory, 27);
    layoutIds.put(R.layout.activity_out_net_speed, 28);
    layoutIds.put(R.layout.activity_out_rocket, 29);
    layoutIds.put(R.layout.activity_out_tip, 30);
    layoutIds.put(R.layout.activity_pop_home, 31);
    layoutIds.put(R.layout.activity_pop_wifi, 32);
    layoutIds.put(R.layout.activity_power, 33);
    layoutIds.put(R.layout.activity_power_reward, 34);
    layoutIds.put(R.layout.activity_redpack, 35);
    layoutIds.put(R.layout.activity_rice, 36);
    layoutIds.put(R.layout.activity_scan_garbage, 37);
    layoutIds.put(R.layout.activity_setting, 38);
    layoutIds.put(R.layout.activity_share, 39);
    layoutIds.put(R.layout.activity_share_protocal, 40);
    layoutIds.put(R.layout.activity_sleep, 41);
    layoutIds.put(R.layout.activity_splash, 42);
    layoutIds.put(R.layout.activity_splash_net_speed, 43);
    layoutIds.put(R.layout.activity_splash_net_speed_finish, 44);
    layoutIds.put(R.layout.activity_task_wifi, 45);
    layoutIds.put(R.layout.activity_temp_down, 46);
    layoutIds.put(R.layout.activity_temp_down_finish, 47);
    layoutIds.put(R.layout.activity_trash_detail, 48);
    // activity_un_lock is 49, while activity_unlock_reward just below is 50. Both constant names
    // contain UNLOCK, so check the number rather than the name when editing this pair.
    layoutIds.put(R.layout.activity_un_lock, 49);
    layoutIds.put(R.layout.activity_unlock_reward, 50);
    layoutIds.put(R.layout.activity_wifi_connect, 51);
    layoutIds.put(R.layout.activity_wifi_connect_result, 52);
    layoutIds.put(R.layout.activity_wifi_detail, 53);
    layoutIds.put(R.layout.activity_wifi_speed_up, 54);
    layoutIds.put(R.layout.activity_withdraw, 55);
    layoutIds.put(R.layout.app_item_layout, 56);
    layoutIds.put(R.layout.app_item_layout2, 57);
    layoutIds.put(R.layout.check_process_item, 58);
    layoutIds.put(R.layout.cleanuilib_cleaning_activity, 59);
    layoutIds.put(R.layout.dialog_auto_next, 60);
    layoutIds.put(R.layout.dialog_connect_wifi, 61);
    layoutIds.put(R.layout.dialog_exit, 62);
    layoutIds.put(R.layout.dialog_optimize, 63);
    layoutIds.put(R.layout.dialog_refresh_layout, 64);
    layoutIds.put(R.layout.dialog_simple_type, 65);
    layoutIds.put(R.layout.dialog_wifi_password, 66);
    layoutIds.put(R.layout.fragment_clean, 67);
    layoutIds.put(R.layout.fragment_discover, 68);
    layoutIds.put(R.layout.fragment_mine, 69);
    layoutIds.put(R.layout.fragment_news, 70);
    layoutIds.put(R.layout.fragment_task_center, 71);
    layoutIds.put(R.layout.fragment_wifi, 72);
    layoutIds.put(R.layout.fragment_wifi_speed_finish, 73);
    layoutIds.put(R.layout.fragment_wifi_speed_up, 74);
    layoutIds.put(R.layout.item_ad, 75);
    layoutIds.put(R.layout.item_center_task_speed, 76);
    layoutIds.put(R.layout.item_daily_ac_sign, 77);
    layoutIds.put(R.layout.item_daily_sign, 78);
    layoutIds.put(R.layout.item_device, 79);
    layoutIds.put(R.layout.item_foot, 80);
    layoutIds.put(R.layout.item_task_speed, 81);
    layoutIds.put(R.layout.item_title, 82);
    layoutIds.put(R.layout.item_wifi, 83);
    layoutIds.put(R.layout.item_wifi_detail, 84);
    layoutIds.put(R.layout.layout_common_top, 85);
    layoutIds.put(R.layout.layout_daily_sign, 86);
    layoutIds.put(R.layout.layout_main_coins, 87);
    layoutIds.put(R.layout.layout_signin_succeed, 88);
    layoutIds.put(R.layout.layout_wifi_top, 89);
    layoutIds.put(R.layout.layout_wifi_wait, 90);
    layoutIds.put(R.layout.main_tab_layout, 91);
    layoutIds.put(R.layout.popwindow_redpack, 92);
    layoutIds.put(R.layout.rice_time_dialog_layout, 93);
    layoutIds.put(R.layout.task_list_item, 94);
    layoutIds.put(R.layout.wifi_network_instrument, 95);
    layoutIds.put(R.layout.wifi_process_item, 96);
    // The last of the 97 puts. Any R.layout id not put here makes layoutIds.get return its default
    // of 0, and both getDataBinder overloads then return null without reading the view's tag.
    layoutIds.put(R.layout.withdraw_rule, 97);
  }

  /**
   * Builds the binding for a single-root layout. First it translates the resource id to a local
   * number. Then it requires a non-null root tag. Finally it compares that tag with the one string
   * the case accepts. The outcome is a new *BindingImpl, a null for an unknown layout, or an
   * exception for a missing or mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so unknown layouts give 0 here. No exception
    // is thrown for them.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive numbers go on to the tag checks. An unknown layout skips all of them and falls
    // through to the final return null, even if its view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by the null check and by the string comparison in the case
      // below.
      final Object tag = view.getTag();
      // A null tag throws a plain RuntimeException for every known layout, before any case is
      // chosen. The message does not name the layout, unlike the IllegalArgumentException thrown
      // inside the cases.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every case either returns a binding or throws, so no case
      // falls through into the next. A positive number with no matching case would leave the
      // switch and reach return null.
      switch(localizedLayoutId) {
        // Worked trace: getDataBinder(c, v, R.layout.activity_about) gives localizedLayoutId 1 and
        // lands here. With v's tag set to "layout/activity_about_0" it returns a new
        // ActivityAboutBindingImpl(c, v). Any other non-null tag ends in the
        // IllegalArgumentException below.
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so the comparison needs the tag to be a String
          // with exactly this text. A tag of another type, such as an Integer, is simply unequal
          // and leads to the throw below. It does not cause a ClassCastException.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message includes the tag that was received. A tag that names another layout, such
          // as "layout/activity_bye_0", still fails here, because this case accepts only its own
          // tag string.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPMANAGER: {
          if ("layout/activity_app_manager_0".equals(tag)) {
            return new ActivityAppManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPINFO: {
          if ("layout/activity_appinfo_0".equals(tag)) {
            return new ActivityAppinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_appinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYPERMI: {
          if ("layout/activity_apply_permi_0".equals(tag)) {
            return new ActivityApplyPermiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_permi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBYE: {
          if ("layout/activity_bye_0".equals(tag)) {
            return new ActivityByeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bye is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHARGE: {
          if ("layout/activity_charge_0".equals(tag)) {
            return new ActivityChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKPROTECT: {
          if ("layout/activity_check_protect_0".equals(tag)) {
            return new ActivityCheckProtectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_protect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKRESULT: {
          if ("layout/activity_check_result_0".equals(tag)) {
            return new ActivityCheckResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKSIGNAL: {
          if ("layout/activity_check_signal_0".equals(tag)) {
            return new ActivityCheckSignalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_signal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANFINISHAD: {
          if ("layout/activity_clean_finish_ad_0".equals(tag)) {
            return new ActivityCleanFinishAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean_finish_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNETWIFI: {
          if ("layout/activity_connet_wifi_0".equals(tag)) {
            return new ActivityConnetWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connet_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDAILYSIGN: {
          if ("layout/activity_dailysign_0".equals(tag)) {
            return new ActivityDailysignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dailysign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICES: {
          if ("layout/activity_devices_0".equals(tag)) {
            return new ActivityDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAKECLEANFINISH: {
          if ("layout/activity_fake_clean_finish_0".equals(tag)) {
            return new ActivityFakeCleanFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fake_clean_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAKECLEANING: {
          if ("layout/activity_fake_cleaning_0".equals(tag)) {
            return new ActivityFakeCleaningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fake_cleaning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAKESAVEPOWER: {
          if ("layout/activity_fake_save_power_0".equals(tag)) {
            return new ActivityFakeSavePowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fake_save_power is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINDDEVICES: {
          if ("layout/activity_find_devices_0".equals(tag)) {
            return new ActivityFindDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_find_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHASSHARERESULT: {
          if ("layout/activity_has_share_result_0".equals(tag)) {
            return new ActivityHasShareResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_has_share_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAIL: {
          if ("layout/activity_image_detail_0".equals(tag)) {
            return new ActivityImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINCOME: {
          if ("layout/activity_income_0".equals(tag)) {
            return new ActivityIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_income is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKTIME: {
          if ("layout/activity_lock_time_0".equals(tag)) {
            return new ActivityLockTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOWPOWER: {
          if ("layout/activity_low_power_0".equals(tag)) {
            return new ActivityLowPowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_low_power is invalid. Received: " + tag);
        }
        // Reached for local number 24. This is the same layout that InnerLayoutIdLookup returns
        // for "layout/activity_main_0", so getLayoutId and this case agree on it.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNETWORKSPEED: {
          if ("layout/activity_network_speed_0".equals(tag)) {
            return new ActivityNetworkSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_network_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTCLEANRUBBISH: {
          if ("layout/activity_out_clean_rubbish_0".equals(tag)) {
            return new ActivityOutCleanRubbishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_clean_rubbish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTMEMORY: {
          if ("layout/activity_out_memory_0".equals(tag)) {
            return new ActivityOutMemoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_memory is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTNETSPEED: {
          if ("layout/activity_out_net_speed_0".equals(tag)) {
            return new ActivityOutNetSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_net_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTROCKET: {
          if ("layout/activity_out_rocket_0".equals(tag)) {
            return new ActivityOutRocketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_rocket is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOUTTIP: {
          if ("layout/activity_out_tip_0".equals(tag)) {
            return new ActivityOutTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPHOME: {
          if ("layout/activity_pop_home_0".equals(tag)) {
            return new ActivityPopHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pop_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPWIFI: {
          if ("layout/activity_pop_wifi_0".equals(tag)) {
            return new ActivityPopWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pop_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWER: {
          if ("layout/activity_power_0".equals(tag)) {
            return new ActivityPowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOWERREWARD: {
          if ("layout/activity_power_reward_0".equals(tag)) {
            return new ActivityPowerRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_power_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREDPACK: {
          if ("layout/activity_redpack_0".equals(tag)) {
            return new ActivityRedpackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_redpack is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRICE: {
          if ("layout/activity_rice_0".equals(tag)) {
            return new ActivityRiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANGARBAGE: {
          if ("layout/activity_scan_garbage_0".equals(tag)) {
            return new ActivityScanGarbageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_garbage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREPROTOCAL: {
          if ("layout/activity_share_protocal_0".equals(tag)) {
            return new ActivityShareProtocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_protocal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSLEEP: {
          if ("layout/activity_sleep_0".equals(tag)) {
            return new ActivitySleepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sleep is invalid. Received: " + tag);
        }
        // activity_splash, activity_splash_net_speed and activity_splash_net_speed_finish share a
        // prefix. Because equals matches the whole string, "layout/activity_splash_net_speed_0"
        // never satisfies this case. Each tag is accepted only by its own case, 42, 43 or 44.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHNETSPEED: {
          if ("layout/activity_splash_net_speed_0".equals(tag)) {
            return new ActivitySplashNetSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_net_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHNETSPEEDFINISH: {
          if ("layout/activity_splash_net_speed_finish_0".equals(tag)) {
            return new ActivitySplashNetSpeedFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_net_speed_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTASKWIFI: {
          if ("layout/activity_task_wifi_0".equals(tag)) {
            return new ActivityTaskWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_task_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPDOWN: {
          if ("layout/activity_temp_down_0".equals(tag)) {
            return new ActivityTempDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPDOWNFINISH: {
          if ("layout/activity_temp_down_finish_0".equals(tag)) {
            return new ActivityTempDownFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_temp_down_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRASHDETAIL: {
          if ("layout/activity_trash_detail_0".equals(tag)) {
            return new ActivityTrashDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trash_detail is invalid. Received: " + tag);
        }
        // Case 49 expects "layout/activity_un_lock_0", with the underscore inside "un_lock". A
        // view tagged "layout/activity_unlock_reward_0" that is passed with
        // R.layout.activity_un_lock throws, because the resource id and the tag must both point to
        // the same layout.
        case  LAYOUT_ACTIVITYUNLOCK: {
          if ("layout/activity_un_lock_0".equals(tag)) {
            return new ActivityUnLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_un_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNLOCKREWARD: {
          if ("layout/activity_unlock_reward_0".equals(tag)) {
            return new ActivityUnlockRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlock_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFICONNECT: {
          if ("layout/activity_wifi_connect_0".equals(tag)) {
            return new ActivityWifiConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFICONNECTRESULT: {
          if ("layout/activity_wifi_connect_result_0".equals(tag)) {
            return new ActivityWifiConnectResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_connect_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFIDETAIL: {
          if ("layout/activity_wifi_detail_0".equals(tag)) {
            return new ActivityWifiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFISPEEDUP: {
          if ("layout/activity_wifi_speed_up_0".equals(tag)) {
            return new ActivityWifiSpeedUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_speed_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        // Case 56 accepts "layout/app_item_layout_0" only. The tag "layout/app_item_layout2_0"
        // does not start with it either, since the "2" comes before "_0", so the two item layouts
        // never accept each other's tags.
        case  LAYOUT_APPITEMLAYOUT: {
          if ("layout/app_item_layout_0".equals(tag)) {
            return new AppItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_layout is invalid. Received: " + tag);
        }
        // Case 57, the second app item layout. It builds AppItemLayout2BindingImpl, a separate
        // class from case 56's binding, even though the two layout names differ by a single
        // character.
        case  LAYOUT_APPITEMLAYOUT2: {
          if ("layout/app_item_layout2_0".equals(tag)) {
            return new AppItemLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_item_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKPROCESSITEM: {
          if ("layout/check_process_item_0".equals(tag)) {
            return new CheckProcessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_process_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLEANUILIBCLEANINGACTIVITY: {
          if ("layout/cleanuilib_cleaning_activity_0".equals(tag)) {
            return new CleanuilibCleaningActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cleanuilib_cleaning_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTONEXT: {
          if ("layout/dialog_auto_next_0".equals(tag)) {
            return new DialogAutoNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auto_next is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONNECTWIFI: {
          if ("layout/dialog_connect_wifi_0".equals(tag)) {
            return new DialogConnectWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_connect_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXIT: {
          if ("layout/dialog_exit_0".equals(tag)) {
            return new DialogExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPTIMIZE: {
          if ("layout/dialog_optimize_0".equals(tag)) {
            return new DialogOptimizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_optimize is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREFRESHLAYOUT: {
          if ("layout/dialog_refresh_layout_0".equals(tag)) {
            return new DialogRefreshLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_refresh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLETYPE: {
          if ("layout/dialog_simple_type_0".equals(tag)) {
            return new DialogSimpleTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple_type is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWIFIPASSWORD: {
          if ("layout/dialog_wifi_password_0".equals(tag)) {
            return new DialogWifiPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wifi_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEAN: {
          if ("layout/fragment_clean_0".equals(tag)) {
            return new FragmentCleanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clean is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTASKCENTER: {
          if ("layout/fragment_task_center_0".equals(tag)) {
            return new FragmentTaskCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFI: {
          if ("layout/fragment_wifi_0".equals(tag)) {
            return new FragmentWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISPEEDFINISH: {
          if ("layout/fragment_wifi_speed_finish_0".equals(tag)) {
            return new FragmentWifiSpeedFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_speed_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFISPEEDUP: {
          if ("layout/fragment_wifi_speed_up_0".equals(tag)) {
            return new FragmentWifiSpeedUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_speed_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAD: {
          if ("layout/item_ad_0".equals(tag)) {
            return new ItemAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCENTERTASKSPEED: {
          if ("layout/item_center_task_speed_0".equals(tag)) {
            return new ItemCenterTaskSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_center_task_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDAILYACSIGN: {
          if ("layout/item_daily_ac_sign_0".equals(tag)) {
            return new ItemDailyAcSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_ac_sign is invalid. Received: " + tag);
        }
        // item_daily_sign (78), item_daily_ac_sign (77), layout_daily_sign (86) and
        // activity_dailysign (12) are four distinct layouts with distinct tags. Matching the wrong
        // resource id to a view from one of the others throws here instead of building the wrong
        // binding.
        case  LAYOUT_ITEMDAILYSIGN: {
          if ("layout/item_daily_sign_0".equals(tag)) {
            return new ItemDailySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_daily_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOT: {
          if ("layout/item_foot_0".equals(tag)) {
            return new ItemFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_foot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASKSPEED: {
          if ("layout/item_task_speed_0".equals(tag)) {
            return new ItemTaskSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLE: {
          if ("layout/item_title_0".equals(tag)) {
            return new ItemTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFI: {
          if ("layout/item_wifi_0".equals(tag)) {
            return new ItemWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWIFIDETAIL: {
          if ("layout/item_wifi_detail_0".equals(tag)) {
            return new ItemWifiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wifi_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONTOP: {
          if ("layout/layout_common_top_0".equals(tag)) {
            return new LayoutCommonTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAILYSIGN: {
          if ("layout/layout_daily_sign_0".equals(tag)) {
            return new LayoutDailySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_daily_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMAINCOINS: {
          if ("layout/layout_main_coins_0".equals(tag)) {
            return new LayoutMainCoinsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_main_coins is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIGNINSUCCEED: {
          if ("layout/layout_signin_succeed_0".equals(tag)) {
            return new LayoutSigninSucceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_signin_succeed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIFITOP: {
          if ("layout/layout_wifi_top_0".equals(tag)) {
            return new LayoutWifiTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wifi_top is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIFIWAIT: {
          if ("layout/layout_wifi_wait_0".equals(tag)) {
            return new LayoutWifiWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wifi_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTABLAYOUT: {
          if ("layout/main_tab_layout_0".equals(tag)) {
            return new MainTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPWINDOWREDPACK: {
          if ("layout/popwindow_redpack_0".equals(tag)) {
            return new PopwindowRedpackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popwindow_redpack is invalid. Received: " + tag);
        }
        case  LAYOUT_RICETIMEDIALOGLAYOUT: {
          if ("layout/rice_time_dialog_layout_0".equals(tag)) {
            return new RiceTimeDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rice_time_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKLISTITEM: {
          if ("layout/task_list_item_0".equals(tag)) {
            return new TaskListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFINETWORKINSTRUMENT: {
          if ("layout/wifi_network_instrument_0".equals(tag)) {
            return new WifiNetworkInstrumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_network_instrument is invalid. Received: " + tag);
        }
        case  LAYOUT_WIFIPROCESSITEM: {
          if ("layout/wifi_process_item_0".equals(tag)) {
            return new WifiProcessItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_process_item is invalid. Received: " + tag);
        }
        // Case 97, the highest local number. Adding a layout means adding a constant 98, a
        // matching layoutIds put, a case like this one, and an InnerLayoutIdLookup entry.
        case  LAYOUT_WITHDRAWRULE: {
          if ("layout/withdraw_rule_0".equals(tag)) {
            return new WithdrawRuleBindingImpl(component, view);
          }
          // Like every case, this one never returns null for a known layout. Callers see null only
          // when layoutIds does not contain the resource id at all.
          throw new IllegalArgumentException("The tag for withdraw_rule is invalid. Received: " + tag);
        }
      }
    }
    // Reached when localizedLayoutId is 0 (layout not in layoutIds), or when a positive number has
    // no case. The caller treats null as "no binding from this mapper".
    return null;
  }

  /**
   * The overload for a layout inflated as several root views. It checks that the array is
   * non-empty and that the first view is tagged, but it has no case that builds a binding. For
   * every known or unknown layout it either throws on a missing tag or returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before layoutIds is read, so views[0] below is never read
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same layoutIds translation as the single-view overload, so a layout unknown to this
    // mapper again gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only a positive local number leads to the tag check. For unknown layouts, even an untagged
    // first view passes through to return null.
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. Tags on the later views in the array are not read by this
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for a non-empty array whenever the first view has a tag, whatever the layout id is.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout resource id, for example
   * "layout/activity_main_0" to R.layout.activity_main. It returns 0 when the tag is null or not
   * listed, so 0 stands for "unknown here".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched, so a null tag returns 0 directly and never needs a map
    // lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the
    // 97-entry map is built on the first call to this method and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is mapped to 0 before unboxing. Unboxing null directly would
    // throw a NullPointerException. A found value is auto-unboxed to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the bindable-variable name for a numeric id, for example 24 gives "wifi" and 0 gives
   * "_all". Ids outside 0 to 24 are not in the table, and SparseArray.get then returns null. The
   * method passes that null straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call triggers InnerBrLookup's static block, which fills the
    // 25 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // No default or fallback string is substituted, so the caller must handle a null result.
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one: the data binding library's base-adapter
   * mapper and the mapper of a second library module. Layouts and variable ids that this class
   * does not hold can then come from them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The fully qualified name is needed because this class has the same simple name,
    // DataBinderMapperImpl. An import would clash with it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Fully qualified for the same name clash. A new instance of each dependency mapper is created
    // every time this method is called, and the list is not cached.
    result.add(new com.zenronix.commonlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from bindable-variable id to variable name. Being a static nested class, it is
   * initialized only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 25 fits ids 0 through 24, the full contiguous range filled below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      // Id 0 is "_all", which is distinct from every named variable. The named variables start at
      // 1 and run alphabetically.
      sKeys.put(0, "_all");
      sKeys.put(1, "appInfo");
      sKeys.put(2, "appList");
      sKeys.put(3, "coinNumber");
      sKeys.put(4, "currentBattery");
      sKeys.put(5, "currentDate");
      sKeys.put(6, "currentDay");
      sKeys.put(7, "currentTime");
      sKeys.put(8, "currentWeek");
      sKeys.put(9, "day");
      sKeys.put(10, "des");
      sKeys.put(11, "detailName");
      sKeys.put(12, "detailValue");
      sKeys.put(13, "device");
      sKeys.put(14, "isPower");
      sKeys.put(15, "killAble");
      sKeys.put(16, "killNumber");
      sKeys.put(17, "leftSize");
      sKeys.put(18, "noSign");
      sKeys.put(19, "taskInfo");
      sKeys.put(20, "title");
      sKeys.put(21, "totalSize");
      sKeys.put(22, "unInstallable");
      sKeys.put(23, "useageSize");
      // The last entry, id 24. Any id above 24, or any negative id, is absent and makes
      // convertBrIdToString return null.
      sKeys.put(24, "wifi");
    }
  }

  /**
   * Holds the table from tag string to resource id that getLayoutId uses. It is the reverse of the
   * pairing checked in getDataBinder's switch, so each key here must be the same string that the
   * matching case compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap keyed by the full tag string. Lookups are exact, so a tag differing by case,
     * prefix or suffix finds nothing and getLayoutId returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(97);

    static {
      // Keys keep the "layout/" prefix and the "_0" suffix. A bare layout name such as
      // "activity_about" is not a key and would give 0.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_app_manager_0", R.layout.activity_app_manager);
      sKeys.put("layout/activity_appinfo_0", R.layout.activity_appinfo);
      sKeys.put("layout/activity_apply_permi_0", R.layout.activity_apply_permi);
      sKeys.put("layout/activity_bye_0", R.layout.activity_bye);
      sKeys.put("layout/activity_charge_0", R.layout.activity_charge);
      sKeys.put("layout/activity_check_protect_0", R.layout.activity_check_protect);
      sKeys.put("layout/activity_check_result_0", R.layout.activity_check_result);
      sKeys.put("layout/activity_check_signal_0", R.layout.activity_check_signal);
      sKeys.put("layout/activity_clean_finish_ad_0", R.layout.activity_clean_finish_ad);
      sKeys.put("layout/activity_connet_wifi_0", R.layout.activity_connet_wifi);
      sKeys.put("layout/activity_dailysign_0", R.layout.activity_dailysign);
      sKeys.put("layout/activity_devices_0", R.layout.activity_devices);
      sKeys.put("layout/activity_fake_clean_finish_0", R.layout.activity_fake_clean_finish);
      sKeys.put("layout/activity_fake_cleaning_0", R.layout.activity_fake_cleaning);
      sKeys.put("layout/activity_fake_save_power_0", R.layout.activity_fake_save_power);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_find_devices_0", R.layout.activity_find_devices);
      sKeys.put("layout/activity_has_share_result_0", R.layout.activity_has_share_result);
      sKeys.put("layout/activity_image_detail_0", R.layout.activity_image_detail);
      sKeys.put("layout/activity_income_0", R.layout.activity_income);
      sKeys.put("layout/activity_lock_time_0", R.layout.activity_lock_time);
      sKeys.put("layout/activity_low_power_0", R.layout.activity_low_power);
      // Pairs with layoutIds' activity_main entry (local 24).
      // getLayoutId("layout/activity_main_0") returns R.layout.activity_main, and feeding that id
      // back into getDataBinder with the same tag builds ActivityMainBindingImpl.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_network_speed_0", R.layout.activity_network_speed);
      sKeys.put("layout/activity_out_clean_rubbish_0", R.layout.activity_out_clean_rubbish);
      sKeys.put("layout/activity_out_memory_0", R.layout.activity_out_memory);
      sKeys.put("layout/activity_out_net_speed_0", R.layout.activity_out_net_speed);
      sKeys.put("layout/activity_out_rocket_0", R.layout.activity_out_rocket);
      sKeys.put("layout/activity_out_tip_0", R.layout.activity_out_tip);
      sKeys.put("layout/activity_pop_home_0", R.layout.activity_pop_home);
      sKeys.put("layout/activity_pop_wifi_0", R.layout.activity_pop_wifi);
      sKeys.put("layout/activity_power_0", R.layout.activity_power);
      sKeys.put("layout/activity_power_reward_0", R.layout.activity_power_reward);
      sKeys.put("layout/activity_redpack_0", R.layout.activity_redpack);
      sKeys.put("layout/activity_rice_0", R.layout.activity_rice);
      sKeys.put("layout/activity_scan_garbage_0", R.layout.activity_scan_garbage);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_share_protocal_0", R.layout.activity_share_protocal);
      sKeys.put("layout/activity_sleep_0", R.layout.activity_sleep);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_splash_net_speed_0", R.layout.activity_splash_net_speed);
      sKeys.put("layout/activity_splash_net_speed_finish_0", R.layout.activity_splash_net_speed_finish);
      sKeys.put("layout/activity_task_wifi_0", R.layout.activity_task_wifi);
      sKeys.put("layout/activity_temp_down_0", R.layout.activity_temp_down);
      sKeys.put("layout/activity_temp_down_finish_0", R.layout.activity_temp_down_finish);
      sKeys.put("layout/activity_trash_detail_0", R.layout.activity_trash_detail);
      sKeys.put("layout/activity_un_lock_0", R.layout.activity_un_lock);
      sKeys.put("layout/activity_unlock_reward_0", R.layout.activity_unlock_reward);
      sKeys.put("layout/activity_wifi_connect_0", R.layout.activity_wifi_connect);
      sKeys.put("layout/activity_wifi_connect_result_0", R.layout.activity_wifi_connect_result);
      sKeys.put("layout/activity_wifi_detail_0", R.layout.activity_wifi_detail);
      sKeys.put("layout/activity_wifi_speed_up_0", R.layout.activity_wifi_speed_up);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/app_item_layout_0", R.layout.app_item_layout);
      // Paired with the preceding app_item_layout entry. The two keys differ only by the "2", and
      // the HashMap holds them as separate entries with separate resource ids.
      sKeys.put("layout/app_item_layout2_0", R.layout.app_item_layout2);
      sKeys.put("layout/check_process_item_0", R.layout.check_process_item);
      sKeys.put("layout/cleanuilib_cleaning_activity_0", R.layout.cleanuilib_cleaning_activity);
      sKeys.put("layout/dialog_auto_next_0", R.layout.dialog_auto_next);
      sKeys.put("layout/dialog_connect_wifi_0", R.layout.dialog_connect_wifi);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_optimize_0", R.layout.dialog_optimize);
      sKeys.put("layout/dialog_refresh_layout_0", R.layout.dialog_refresh_layout);
      sKeys.put("layout/dialog_simple_type_0", R.layout.dialog_simple_type);
      sKeys.put("layout/dialog_wifi_password_0", R.layout.dialog_wifi_password);
      sKeys.put("layout/fragment_clean_0", R.layout.fragment_clean);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_task_center_0", R.layout.fragment_task_center);
      sKeys.put("layout/fragment_wifi_0", R.layout.fragment_wifi);
      sKeys.put("layout/fragment_wifi_speed_finish_0", R.layout.fragment_wifi_speed_finish);
      sKeys.put("layout/fragment_wifi_speed_up_0", R.layout.fragment_wifi_speed_up);
      sKeys.put("layout/item_ad_0", R.layout.item_ad);
      sKeys.put("layout/item_center_task_speed_0", R.layout.item_center_task_speed);
      sKeys.put("layout/item_daily_ac_sign_0", R.layout.item_daily_ac_sign);
      sKeys.put("layout/item_daily_sign_0", R.layout.item_daily_sign);
      sKeys.put("layout/item_device_0", R.layout.item_device);
      sKeys.put("layout/item_foot_0", R.layout.item_foot);
      sKeys.put("layout/item_task_speed_0", R.layout.item_task_speed);
      sKeys.put("layout/item_title_0", R.layout.item_title);
      sKeys.put("layout/item_wifi_0", R.layout.item_wifi);
      sKeys.put("layout/item_wifi_detail_0", R.layout.item_wifi_detail);
      sKeys.put("layout/layout_common_top_0", R.layout.layout_common_top);
      sKeys.put("layout/layout_daily_sign_0", R.layout.layout_daily_sign);
      sKeys.put("layout/layout_main_coins_0", R.layout.layout_main_coins);
      sKeys.put("layout/layout_signin_succeed_0", R.layout.layout_signin_succeed);
      sKeys.put("layout/layout_wifi_top_0", R.layout.layout_wifi_top);
      sKeys.put("layout/layout_wifi_wait_0", R.layout.layout_wifi_wait);
      sKeys.put("layout/main_tab_layout_0", R.layout.main_tab_layout);
      sKeys.put("layout/popwindow_redpack_0", R.layout.popwindow_redpack);
      sKeys.put("layout/rice_time_dialog_layout_0", R.layout.rice_time_dialog_layout);
      sKeys.put("layout/task_list_item_0", R.layout.task_list_item);
      sKeys.put("layout/wifi_network_instrument_0", R.layout.wifi_network_instrument);
      sKeys.put("layout/wifi_process_item_0", R.layout.wifi_process_item);
      // The last of the 97 entries, one for each layoutIds entry. A layout added to layoutIds but
      // left out of this map still binds through getDataBinder, but getLayoutId returns 0 for its
      // tag.
      sKeys.put("layout/withdraw_rule_0", R.layout.withdraw_rule);
    }
  }
}
