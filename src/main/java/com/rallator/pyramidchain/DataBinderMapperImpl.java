/*
 * Maps Android layout resource ids and root-view tag strings to the binding classes that wrap
 * inflated views. A layout id from R.layout is first translated through a sparse table into a
 * private number from 1 to 40. A switch on that number then checks the root view's tag before
 * constructing the matching binding implementation. A second table goes the other way, from tag
 * strings such as "layout/activity_pay_0" back to R.layout ids, and a third turns small variable
 * ids into names. All tables are filled once in static initializers and only read afterwards, so
 * adding a layout means adding a constant, a lookup entry, a switch case and a tag entry together;
 * lookups that miss return 0 or null instead of throwing.
 */
package com.rallator.pyramidchain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallator.pyramidchain.databinding.ActivityBangDingAccountBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityChooseBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityChooseSearchBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityFaPiaoDetailShowBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityFaQiTiXianBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityInvoDetailBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityInvoHistoryBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityKaiPiaoJlBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityKeTiXianBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityLegalpersonDetailBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityMyTuiGuangMaBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityOpenBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityPayBindingImpl;
import com.rallator.pyramidchain.databinding.ActivitySettingBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityTest2BindingImpl;
import com.rallator.pyramidchain.databinding.ActivityTestKactivityBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityTiXianDetailBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityTiXianJiLuBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityTiXianJiLuNewBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityTongZhiListBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityTuiGuangShuBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityTupianBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityVipBindingImpl;
import com.rallator.pyramidchain.databinding.ActivityZiZhiBindingImpl;
import com.rallator.pyramidchain.databinding.DialogKaiFaPiaoBindingImpl;
import com.rallator.pyramidchain.databinding.DialogTiXianSureBindingImpl;
import com.rallator.pyramidchain.databinding.DialogZhiFuBindingImpl;
import com.rallator.pyramidchain.databinding.FragmentRecordViewBindingImpl;
import com.rallator.pyramidchain.databinding.ItemChangyongNewBindingImpl;
import com.rallator.pyramidchain.databinding.ItemJiaoFeiJlBindingImpl;
import com.rallator.pyramidchain.databinding.ItemKaiPiaoHistoryBindingImpl;
import com.rallator.pyramidchain.databinding.ItemKeKaiPiaoBindingImpl;
import com.rallator.pyramidchain.databinding.ItemShouyiBindingImpl;
import com.rallator.pyramidchain.databinding.ItemTest2BindingImpl;
import com.rallator.pyramidchain.databinding.ItemTestBindingImpl;
import com.rallator.pyramidchain.databinding.ItemTiXianJlBindingImpl;
import com.rallator.pyramidchain.databinding.ItemTiXianXinXiBindingImpl;
import com.rallator.pyramidchain.databinding.ItemTuiGuangShuBindingImpl;
import com.rallator.pyramidchain.databinding.ItemTuiGuangXiaBindingImpl;
import com.rallator.pyramidchain.databinding.LayoutNoDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method overrides a DataBinderMapper method and is reached through that base type.
 * All state is static, so every instance shares the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers run from 1 through 40 with no gaps. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not handled
   * here". Two constants with the same value would be rejected as duplicate case labels in the
   * switch below.
   */
  private static final int LAYOUT_ACTIVITYBANGDINGACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYCHOOSE = 2;

  private static final int LAYOUT_ACTIVITYCHOOSESEARCH = 3;

  private static final int LAYOUT_ACTIVITYFAPIAODETAILSHOW = 4;

  private static final int LAYOUT_ACTIVITYFAQITIXIAN = 5;

  private static final int LAYOUT_ACTIVITYINVODETAIL = 6;

  private static final int LAYOUT_ACTIVITYINVOHISTORY = 7;

  private static final int LAYOUT_ACTIVITYKAIPIAOJL = 8;

  private static final int LAYOUT_ACTIVITYKETIXIAN = 9;

  private static final int LAYOUT_ACTIVITYLEGALPERSONDETAIL = 10;

  private static final int LAYOUT_ACTIVITYMYTUIGUANGMA = 11;

  private static final int LAYOUT_ACTIVITYOPEN = 12;

  private static final int LAYOUT_ACTIVITYPAY = 13;

  private static final int LAYOUT_ACTIVITYSETTING = 14;

  private static final int LAYOUT_ACTIVITYTEST2 = 15;

  private static final int LAYOUT_ACTIVITYTESTKACTIVITY = 16;

  private static final int LAYOUT_ACTIVITYTIXIANDETAIL = 17;

  private static final int LAYOUT_ACTIVITYTIXIANJILU = 18;

  private static final int LAYOUT_ACTIVITYTIXIANJILUNEW = 19;

  private static final int LAYOUT_ACTIVITYTONGZHILIST = 20;

  private static final int LAYOUT_ACTIVITYTUIGUANGSHU = 21;

  private static final int LAYOUT_ACTIVITYTUPIAN = 22;

  private static final int LAYOUT_ACTIVITYVIP = 23;

  private static final int LAYOUT_ACTIVITYZIZHI = 24;

  private static final int LAYOUT_DIALOGKAIFAPIAO = 25;

  private static final int LAYOUT_DIALOGTIXIANSURE = 26;

  private static final int LAYOUT_DIALOGZHIFU = 27;

  private static final int LAYOUT_FRAGMENTRECORDVIEW = 28;

  private static final int LAYOUT_ITEMCHANGYONGNEW = 29;

  private static final int LAYOUT_ITEMJIAOFEIJL = 30;

  private static final int LAYOUT_ITEMKAIPIAOHISTORY = 31;

  private static final int LAYOUT_ITEMKEKAIPIAO = 32;

  private static final int LAYOUT_ITEMSHOUYI = 33;

  /**
   * LAYOUT_ITEMTEST takes 34 and LAYOUT_ITEMTEST2 takes 35 although the imports list ItemTest2
   * first. Only the pairing in the static block and the switch matters, not declaration order.
   */
  private static final int LAYOUT_ITEMTEST = 34;

  private static final int LAYOUT_ITEMTEST2 = 35;

  private static final int LAYOUT_ITEMTIXIANJL = 36;

  private static final int LAYOUT_ITEMTIXIANXINXI = 37;

  private static final int LAYOUT_ITEMTUIGUANGSHU = 38;

  private static final int LAYOUT_ITEMTUIGUANGXIA = 39;

  /**
   * 40 is both the highest number and the entry count, matching the capacity given to both lookup
   * tables below.
   */
  private static final int LAYOUT_LAYOUTNODATA = 40;

  /**
   * Keyed by R.layout id, valued by the private numbers above; a capacity of 40 holds every entry
   * without growing. SparseIntArray keeps its keys sorted and finds them by binary search, so the
   * order of the puts has no effect on lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Runs once during class initialization, before any method of this class can execute. The JVM
    // holds its class-initialization lock while this runs, so concurrent first callers all see the
    // complete table. Each R.layout id must appear only once, since a second put for the same key
    // would replace the first mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bang_ding_account, LAYOUT_ACTIVITYBANGDINGACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose, LAYOUT_ACTIVITYCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_search, LAYOUT_ACTIVITYCHOOSESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fa_piao_detail_show, LAYOUT_ACTIVITYFAPIAODETAILSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fa_qi_ti_xian, LAYOUT_ACTIVITYFAQITIXIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invo_detail, LAYOUT_ACTIVITYINVODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invo_history, LAYOUT_ACTIVITYINVOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kai_piao_jl, LAYOUT_ACTIVITYKAIPIAOJL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ke_ti_xian, LAYOUT_ACTIVITYKETIXIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_legalperson_detail, LAYOUT_ACTIVITYLEGALPERSONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_tui_guang_ma, LAYOUT_ACTIVITYMYTUIGUANGMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_open, LAYOUT_ACTIVITYOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test2, LAYOUT_ACTIVITYTEST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_kactivity, LAYOUT_ACTIVITYTESTKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ti_xian_detail, LAYOUT_ACTIVITYTIXIANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ti_xian_ji_lu, LAYOUT_ACTIVITYTIXIANJILU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ti_xian_ji_lu_new, LAYOUT_ACTIVITYTIXIANJILUNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tong_zhi_list, LAYOUT_ACTIVITYTONGZHILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tui_guang_shu, LAYOUT_ACTIVITYTUIGUANGSHU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tupian, LAYOUT_ACTIVITYTUPIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zi_zhi, LAYOUT_ACTIVITYZIZHI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_kai_fa_piao, LAYOUT_DIALOGKAIFAPIAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ti_xian_sure, LAYOUT_DIALOGTIXIANSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zhi_fu, LAYOUT_DIALOGZHIFU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_view, LAYOUT_FRAGMENTRECORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_changyong_new, LAYOUT_ITEMCHANGYONGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_jiao_fei_jl, LAYOUT_ITEMJIAOFEIJL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kai_piao_history, LAYOUT_ITEMKAIPIAOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ke_kai_piao, LAYOUT_ITEMKEKAIPIAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shouyi, LAYOUT_ITEMSHOUYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test2, LAYOUT_ITEMTEST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ti_xian_jl, LAYOUT_ITEMTIXIANJL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ti_xian_xin_xi, LAYOUT_ITEMTIXIANXINXI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tui_guang_shu, LAYOUT_ITEMTUIGUANGSHU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tui_guang_xia, LAYOUT_ITEMTUIGUANGXIA);
    // Last entry, paired with LAYOUT_LAYOUTNODATA; after this line the table holds 40 keys and
    // nothing in this class writes to it again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_data, LAYOUT_LAYOUTNODATA);
  }

  /**
   * Builds the binding for a single inflated root view. The layout id is translated to a private
   * number, and an unknown id yields 0 so the method returns null without touching the view. For a
   * known id the view's tag must equal the one string expected for that layout, or an exception is
   * thrown, so a view from another layout is never wrapped by the wrong class. Example:
   * R.layout.activity_pay maps to 13, the switch reaches LAYOUT_ACTIVITYPAY, and the tag
   * "layout/activity_pay_0" yields a new ActivityPayBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids from other modules, and any int never put into the table, come back as 0 and fall
    // through to the final return null without needing a case of their own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in the table, so views of unrelated
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // For every known layout, a null tag throws RuntimeException here, before the switch. It
      // therefore never reaches the IllegalArgumentException paths, whose messages print the tag
      // that was received.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the expected literal rather than on the tag. A tag that is not a
      // String therefore fails the match instead of throwing ClassCastException. The match is
      // exact, so "layout/activity_ti_xian_ji_lu_new_0" never satisfies the activity_ti_xian_ji_lu
      // case, nor the reverse.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBANGDINGACCOUNT: {
          // Every case has this shape: one accepted tag, one constructor call passing the same
          // component and view, and otherwise an exception naming the layout and the tag actually
          // found.
          if ("layout/activity_bang_ding_account_0".equals(tag)) {
            return new ActivityBangDingAccountBindingImpl(component, view);
          }
          // A mismatched tag means the view was inflated from some other layout file; throwing
          // here keeps that view from being wrapped by this layout's binding class.
          throw new IllegalArgumentException("The tag for activity_bang_ding_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSE: {
          if ("layout/activity_choose_0".equals(tag)) {
            return new ActivityChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSESEARCH: {
          if ("layout/activity_choose_search_0".equals(tag)) {
            return new ActivityChooseSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAPIAODETAILSHOW: {
          if ("layout/activity_fa_piao_detail_show_0".equals(tag)) {
            return new ActivityFaPiaoDetailShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fa_piao_detail_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQITIXIAN: {
          if ("layout/activity_fa_qi_ti_xian_0".equals(tag)) {
            return new ActivityFaQiTiXianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fa_qi_ti_xian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVODETAIL: {
          if ("layout/activity_invo_detail_0".equals(tag)) {
            return new ActivityInvoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invo_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVOHISTORY: {
          if ("layout/activity_invo_history_0".equals(tag)) {
            return new ActivityInvoHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invo_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKAIPIAOJL: {
          if ("layout/activity_kai_piao_jl_0".equals(tag)) {
            return new ActivityKaiPiaoJlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kai_piao_jl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKETIXIAN: {
          if ("layout/activity_ke_ti_xian_0".equals(tag)) {
            return new ActivityKeTiXianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ke_ti_xian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEGALPERSONDETAIL: {
          if ("layout/activity_legalperson_detail_0".equals(tag)) {
            return new ActivityLegalpersonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_legalperson_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYTUIGUANGMA: {
          if ("layout/activity_my_tui_guang_ma_0".equals(tag)) {
            return new ActivityMyTuiGuangMaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_tui_guang_ma is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPEN: {
          if ("layout/activity_open_0".equals(tag)) {
            return new ActivityOpenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // activity_test2 and item_test2 have distinct numbers (15 and 35) and distinct tags, so
        // each resolves to its own binding class even though their names end alike.
        case  LAYOUT_ACTIVITYTEST2: {
          if ("layout/activity_test2_0".equals(tag)) {
            return new ActivityTest2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTKACTIVITY: {
          if ("layout/activity_test_kactivity_0".equals(tag)) {
            return new ActivityTestKactivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_kactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIXIANDETAIL: {
          if ("layout/activity_ti_xian_detail_0".equals(tag)) {
            return new ActivityTiXianDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ti_xian_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIXIANJILU: {
          if ("layout/activity_ti_xian_ji_lu_0".equals(tag)) {
            return new ActivityTiXianJiLuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ti_xian_ji_lu is invalid. Received: " + tag);
        }
        // Checked against its full literal, so the shorter activity_ti_xian_ji_lu tag, handled by
        // case 18, cannot match here.
        case  LAYOUT_ACTIVITYTIXIANJILUNEW: {
          if ("layout/activity_ti_xian_ji_lu_new_0".equals(tag)) {
            return new ActivityTiXianJiLuNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ti_xian_ji_lu_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTONGZHILIST: {
          if ("layout/activity_tong_zhi_list_0".equals(tag)) {
            return new ActivityTongZhiListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tong_zhi_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUIGUANGSHU: {
          if ("layout/activity_tui_guang_shu_0".equals(tag)) {
            return new ActivityTuiGuangShuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tui_guang_shu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUPIAN: {
          if ("layout/activity_tupian_0".equals(tag)) {
            return new ActivityTupianBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tupian is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZIZHI: {
          if ("layout/activity_zi_zhi_0".equals(tag)) {
            return new ActivityZiZhiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zi_zhi is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKAIFAPIAO: {
          if ("layout/dialog_kai_fa_piao_0".equals(tag)) {
            return new DialogKaiFaPiaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_kai_fa_piao is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIXIANSURE: {
          if ("layout/dialog_ti_xian_sure_0".equals(tag)) {
            return new DialogTiXianSureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ti_xian_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGZHIFU: {
          if ("layout/dialog_zhi_fu_0".equals(tag)) {
            return new DialogZhiFuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_zhi_fu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDVIEW: {
          if ("layout/fragment_record_view_0".equals(tag)) {
            return new FragmentRecordViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANGYONGNEW: {
          if ("layout/item_changyong_new_0".equals(tag)) {
            return new ItemChangyongNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_changyong_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJIAOFEIJL: {
          if ("layout/item_jiao_fei_jl_0".equals(tag)) {
            return new ItemJiaoFeiJlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_jiao_fei_jl is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKAIPIAOHISTORY: {
          if ("layout/item_kai_piao_history_0".equals(tag)) {
            return new ItemKaiPiaoHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kai_piao_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEKAIPIAO: {
          if ("layout/item_ke_kai_piao_0".equals(tag)) {
            return new ItemKeKaiPiaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ke_kai_piao is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOUYI: {
          if ("layout/item_shouyi_0".equals(tag)) {
            return new ItemShouyiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shouyi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEST: {
          if ("layout/item_test_0".equals(tag)) {
            return new ItemTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEST2: {
          if ("layout/item_test2_0".equals(tag)) {
            return new ItemTest2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIXIANJL: {
          if ("layout/item_ti_xian_jl_0".equals(tag)) {
            return new ItemTiXianJlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ti_xian_jl is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIXIANXINXI: {
          if ("layout/item_ti_xian_xin_xi_0".equals(tag)) {
            return new ItemTiXianXinXiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ti_xian_xin_xi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUIGUANGSHU: {
          if ("layout/item_tui_guang_shu_0".equals(tag)) {
            return new ItemTuiGuangShuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tui_guang_shu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUIGUANGXIA: {
          if ("layout/item_tui_guang_xia_0".equals(tag)) {
            return new ItemTuiGuangXiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tui_guang_xia is invalid. Received: " + tag);
        }
        // Last case. The constants are exactly 1 to 40 and each one has a case, so every nonzero
        // value from the lookup reaches a return or a throw and never falls out of the switch.
        case  LAYOUT_LAYOUTNODATA: {
          if ("layout/layout_no_data_0".equals(tag)) {
            return new LayoutNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for a root made of several views. A null or empty array returns null at once. For an
   * id in the table, the first view's tag must be non-null or a RuntimeException is thrown. No
   * branch here constructs a binding, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. Null tags and unknown tags both
   * return 0, the same value getDataBinder treats as unknown. Example: "layout/item_shouyi_0"
   * returns R.layout.item_shouyi, and passing that id to getDataBinder reaches LAYOUT_ITEMSHOUYI,
   * number 33.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null key would also miss in the HashMap and give 0. Returning early gives that same 0
    // without touching InnerLayoutIdLookup, so its class initialization is not triggered.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its
    // map; later calls only read it. The Integer is unboxed only after the null check, so a miss
    // gives 0 rather than a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name from InnerBrLookup. Ids 0 to 3 return "_all", "isCom",
   * "itemViewModel" and "user"; any other id returns null, because SparseArray.get gives null for
   * a missing key. Example: 2 returns "itemViewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers this one relies on: a list of exactly one, the base adapters mapper
   * from the androidx data binding library. The capacity of 1 means the single add never grows the
   * list. A fresh list and a fresh mapper instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds variable names keyed by small int ids. Keeping the array in a nested class means it is
   * built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys 0 to 3 are contiguous, and the initial capacity of 4 matches the number of entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "isCom");
      sKeys.put(2, "itemViewModel");
      sKeys.put(3, "user");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId, built on first use. Its keys are the same
   * literals the switch in getDataBinder accepts, and its values are the same R.layout ids that
   * key INTERNAL_LAYOUT_ID_LOOKUP. The two directions agree only while both lists are edited
   * together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Under the default load factor of 0.75, a capacity of 40 becomes a table of 64 slots with a
     * resize threshold of 48, so all 40 entries fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key is "layout/", then the layout file name, then "_0". This is exactly the tag that
      // getDataBinder checks for that same layout.
      sKeys.put("layout/activity_bang_ding_account_0", R.layout.activity_bang_ding_account);
      sKeys.put("layout/activity_choose_0", R.layout.activity_choose);
      sKeys.put("layout/activity_choose_search_0", R.layout.activity_choose_search);
      sKeys.put("layout/activity_fa_piao_detail_show_0", R.layout.activity_fa_piao_detail_show);
      sKeys.put("layout/activity_fa_qi_ti_xian_0", R.layout.activity_fa_qi_ti_xian);
      sKeys.put("layout/activity_invo_detail_0", R.layout.activity_invo_detail);
      sKeys.put("layout/activity_invo_history_0", R.layout.activity_invo_history);
      sKeys.put("layout/activity_kai_piao_jl_0", R.layout.activity_kai_piao_jl);
      sKeys.put("layout/activity_ke_ti_xian_0", R.layout.activity_ke_ti_xian);
      sKeys.put("layout/activity_legalperson_detail_0", R.layout.activity_legalperson_detail);
      sKeys.put("layout/activity_my_tui_guang_ma_0", R.layout.activity_my_tui_guang_ma);
      sKeys.put("layout/activity_open_0", R.layout.activity_open);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_test2_0", R.layout.activity_test2);
      sKeys.put("layout/activity_test_kactivity_0", R.layout.activity_test_kactivity);
      sKeys.put("layout/activity_ti_xian_detail_0", R.layout.activity_ti_xian_detail);
      sKeys.put("layout/activity_ti_xian_ji_lu_0", R.layout.activity_ti_xian_ji_lu);
      sKeys.put("layout/activity_ti_xian_ji_lu_new_0", R.layout.activity_ti_xian_ji_lu_new);
      sKeys.put("layout/activity_tong_zhi_list_0", R.layout.activity_tong_zhi_list);
      sKeys.put("layout/activity_tui_guang_shu_0", R.layout.activity_tui_guang_shu);
      sKeys.put("layout/activity_tupian_0", R.layout.activity_tupian);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_zi_zhi_0", R.layout.activity_zi_zhi);
      sKeys.put("layout/dialog_kai_fa_piao_0", R.layout.dialog_kai_fa_piao);
      sKeys.put("layout/dialog_ti_xian_sure_0", R.layout.dialog_ti_xian_sure);
      sKeys.put("layout/dialog_zhi_fu_0", R.layout.dialog_zhi_fu);
      sKeys.put("layout/fragment_record_view_0", R.layout.fragment_record_view);
      sKeys.put("layout/item_changyong_new_0", R.layout.item_changyong_new);
      sKeys.put("layout/item_jiao_fei_jl_0", R.layout.item_jiao_fei_jl);
      sKeys.put("layout/item_kai_piao_history_0", R.layout.item_kai_piao_history);
      sKeys.put("layout/item_ke_kai_piao_0", R.layout.item_ke_kai_piao);
      sKeys.put("layout/item_shouyi_0", R.layout.item_shouyi);
      sKeys.put("layout/item_test_0", R.layout.item_test);
      sKeys.put("layout/item_test2_0", R.layout.item_test2);
      sKeys.put("layout/item_ti_xian_jl_0", R.layout.item_ti_xian_jl);
      sKeys.put("layout/item_ti_xian_xin_xi_0", R.layout.item_ti_xian_xin_xi);
      sKeys.put("layout/item_tui_guang_shu_0", R.layout.item_tui_guang_shu);
      sKeys.put("layout/item_tui_guang_xia_0", R.layout.item_tui_guang_xia);
      // Last of 40 entries. A repeated key anywhere in this block would silently overwrite the
      // earlier mapping instead of failing.
      sKeys.put("layout/layout_no_data_0", R.layout.layout_no_data);
    }
  }
}
