package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.newui.BangDingAccountActivity;
import com.rallator.pyramidchain.newui.ContractWebViewActivity;
import com.rallator.pyramidchain.newui.ContractWebViewActivityShow;
import com.rallator.pyramidchain.newui.FaQiTiXianActivity;
import com.rallator.pyramidchain.newui.InvoHistoryActivity;
import com.rallator.pyramidchain.newui.KaiPiaoJLActivity;
import com.rallator.pyramidchain.newui.KeTiXianActivity;
import com.rallator.pyramidchain.newui.MyTuiGuangMaActivity;
import com.rallator.pyramidchain.newui.NewFirstPageFragment;
import com.rallator.pyramidchain.newui.TiXianJiLuNewActivity;
import com.rallator.pyramidchain.newui.TongZhiListActivity;
import com.rallator.pyramidchain.newui.TuiGuangShuActivity;
import com.rallator.pyramidchain.newui.VipActivity;
import com.rallator.pyramidchain.newui.dialog.ShareDialog;
import com.rallator.pyramidchain.newui.dialog.ZhiFuDialog;
import com.rallator.pyramidchain.pyramid.mine.about.AboutUsActivity;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.my.SettingActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** Membership, invoices, earnings, promotion, home feed, notices, favourites, settings and sharing. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    private static final String PHONE = "13900139000";

    @Before
    public void setUp() {
        AppDriver.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Logs in and shows the mine tab. */
    private static MainActivity mineTab() {
        MainActivity main = AppDriver.loginToMain(PHONE, "李四", "140101199002021234");
        AppDriver.click(main, R.id.ll_tab_four);
        return main;
    }

    private static boolean requested(String path) {
        return BackendServer.requests().stream().anyMatch(p -> p.endsWith(path));
    }

    private static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void membershipPurchaseCreatesAnOrderThatStaysUnpaid() {
        MainActivity main = mineTab();
        AppDriver.click(main, R.id.tvKaiTong);
        Dialog pay = latestDialog();
        assertTrue(pay instanceof ZhiFuDialog);
        pay.findViewById(R.id.ll2).performClick();
        ((CheckBox) pay.findViewById(R.id.cbService)).setChecked(true);
        pay.findViewById(R.id.tvSure).performClick();
        assertTrue("the app asks the payment app, which is not here",
                AppDriver.waitFor(() -> ShadowToast.showedToast("请先安装支付宝"), 5000));
        assertTrue(requested("api/system/order/saveOrder"));
        assertTrue(requested("api/system/appOrder"));
    }

    /** Opens the membership screen from the mine tab. */
    private static Activity vipScreen() {
        MainActivity main = mineTab();
        AppDriver.click(main, R.id.tvVip);
        Activity vip = AppDriver.follow();
        assertTrue(vip instanceof VipActivity);
        return vip;
    }

    private static boolean showsNoData(Activity screen, String path) {
        return AppDriver.waitFor(() -> requested(path) && AppDriver.texts(screen).contains("暂无数据"), 5000);
    }

    @Test
    public void invoicesListNoPaidOrderAndAnEmptyHistory() {
        Activity vip = vipScreen();
        AppDriver.click(vip, R.id.tvJiLu);
        Activity records = AppDriver.follow();
        assertTrue(records instanceof KaiPiaoJLActivity);
        assertTrue("no paid order", showsNoData(records, "api/system/order/getApiOrderList"));
        AppDriver.click(records, R.id.tvRightText);
        Activity invoiceable = AppDriver.follow();
        assertTrue(AppDriver.texts(invoiceable).contains("按缴费记录开发票"));
        assertTrue(showsNoData(invoiceable, "api/system/AppSpread/selectIsInvoiceRecord"));
        AppDriver.click(invoiceable, R.id.tvNext);
        assertTrue(ShadowToast.showedToast("请选择可开票订单"));
        AppDriver.click(invoiceable, R.id.tvRightText);
        Activity history = AppDriver.follow();
        assertTrue(history instanceof InvoHistoryActivity);
        assertTrue(AppDriver.waitFor(() -> requested("api/system/AppSpread/selectInvoiceRecordhistory")
                && history.findViewById(R.id.linear_nodata).getVisibility() == View.VISIBLE, 5000));
    }

    /** Membership screen, earnings (zero so far), the withdrawable balance. */
    private static Activity balanceScreen() {
        Activity vip = vipScreen();
        AppDriver.click(vip, R.id.tvLei);
        Activity earnings = AppDriver.follow();
        assertTrue(earnings instanceof TiXianJiLuNewActivity);
        assertTrue(AppDriver.waitFor(() -> earnings.findViewById(R.id.llWeiTi) != null
                && AppDriver.texts(earnings).contains("0.00") && AppDriver.texts(earnings).contains("暂无数据"), 5000));
        AppDriver.click(earnings, R.id.llWeiTi);
        Activity balance = AppDriver.follow();
        assertTrue(balance instanceof KeTiXianActivity);
        return balance;
    }

    @Test
    public void earningsStartAtZeroAndRenewalFromThemIsRefused() {
        Activity balance = balanceScreen();
        AppDriver.click(balance, R.id.llX);
        assertTrue(ShadowToast.showedToast("续费金额大于10元才可续费"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ZhiFuDialog);
        AppDriver.click(balance, R.id.llT);
        Activity withdraw = AppDriver.follow();
        assertTrue(withdraw instanceof FaQiTiXianActivity);
        assertTrue(AppDriver.waitFor(() -> requested("api/system/queryUserAccount"), 5000));
        AppDriver.click(withdraw, R.id.tvAddAcc);
        assertTrue(AppDriver.follow() instanceof BangDingAccountActivity);
    }

    @Test
    public void promotionCodeIsCopiedAndSharedAndTheTreeIsEmpty() {
        MainActivity main = mineTab();
        AppDriver.click(main, R.id.llTui);
        Activity code = AppDriver.follow();
        assertTrue(code instanceof MyTuiGuangMaActivity);
        AppDriver.click(code, R.id.tvCopy);
        assertTrue(ShadowToast.showedToast("复制成功"));
        AppDriver.click(code, R.id.tvShare);
        Dialog share = latestDialog();
        assertTrue(share instanceof ShareDialog);
        share.findViewById(R.id.llHao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no WeChat app here", ShadowToast.showedToast("请先安装微信"));
        assertFalse(share.isShowing());

        AppDriver.click(main, R.id.tvVip);
        Activity vip = AppDriver.follow();
        AppDriver.click(vip, R.id.tvYao);
        Activity tree = AppDriver.follow();
        assertTrue(tree instanceof TuiGuangShuActivity);
        assertTrue(AppDriver.waitFor(() -> requested("api/system/ServiceSpread/selectUserSpreadTree")
                && "0".contentEquals(((TextView) tree.findViewById(R.id.tvTo)).getText()), 5000));
    }

    /** Taps the first view at or above the one showing the text that has a click listener. */
    private static void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeFeedShowsWhatIsPublishedAndOpensItsPages() {
        long now = System.currentTimeMillis();
        BackendServer.publish("news", map("title", "新版本上线公告", "summary", "", "content", "",
                "imgUrl", "", "url", "http://news.example/1", "noticeDate", now, "createTime", now));
        BackendServer.publish("service", map("word", "合同签署", "imgUrl", "", "url", "http://contract.example/", "sort", "2"));
        BackendServer.publish("banner", map("imgUrl", "", "title", "公章备案", "url", "banner/1"));
        MainActivity main = AppDriver.loginToMain(PHONE, "李四", "140101199002021234");
        RecyclerView feed = home(main).findViewById(R.id.rv);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains("系统通知") && requested("api/system/open/rotation/list"), 5000));
        feed.scrollToPosition(1);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains("合同签署"), 3000));
        ((View) find(feed, "合同签署").getParent()).findViewById(R.id.ivBg).performClick();
        Intent service = nextIntent();
        assertEquals(ContractWebViewActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("http://contract.example/", service.getStringExtra("url"));
        feed.scrollToPosition(2);
        AppDriver.waitFor(() -> find(feed, Banner.class) != null, 3000);
        Banner banner = find(feed, Banner.class);
        ViewPager pages = find(banner, ViewPager.class);
        pages.getChildAt(0).performClick();
        Intent page = nextIntent();
        assertEquals(ContractWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("banner/1"));

        feed.scrollToPosition(3);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains("新版本上线公告"), 3000));
        find(feed, "更多").performClick();
        Activity news = AppDriver.follow();
        assertTrue(news instanceof TongZhiListActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(news).contains("新版本上线公告"), 5000));
        tapText(news.getWindow().getDecorView(), "新版本上线公告");
        Activity web = AppDriver.follow();
        assertTrue(web instanceof ContractWebViewActivityShow);
        assertEquals("http://news.example/1", web.getIntent().getStringExtra("url"));
        assertTrue(AppDriver.texts(web).contains("资讯信息"));
    }

    private static View home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewFirstPageFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home tab");
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a row that lets through one tap a second (OnClickUtils.isFastClick). */
    private static Activity open(Activity screen, int row) {
        AppDriver.waitFor(() -> false, 1100);
        AppDriver.click(screen, row);
        return AppDriver.follow();
    }

    @Test
    public void settingsOpenTheirPagesAndAboutOffersTheNewerVersion() {
        BackendServer.publish("version", map("appFlag", "4", "versionCode", "9.9.9", "isUpdate", "0",
                "detailMsg", "修复已知问题", "downloadUrl", "http://download.example/app.apk"));
        MainActivity main = mineTab();
        Activity settings = open(main, R.id.rela_setting);
        assertTrue(settings instanceof SettingActivity);
        assertTrue(AppDriver.texts(open(settings, R.id.rela_agreement)).contains("政策协议"));
        assertTrue(AppDriver.texts(open(settings, R.id.rela_other)).contains("其它"));
        Activity about = open(settings, R.id.rela_about);
        assertTrue(about instanceof AboutUsActivity);
        AppDriver.waitFor(() -> false, 1100);
        AppDriver.click(about, R.id.us_check_vs_rel);
        assertTrue(AppDriver.waitFor(() -> requested("api/system/open/version/getVersion")
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "修复已知问题"));
    }

    @Test
    public void shareTheAppFromHomeSaysThereIsNoWeChat() {
        MainActivity main = AppDriver.loginToMain(PHONE, "李四", "140101199002021234");
        home(main).findViewById(R.id.ivShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog share = latestDialog();
        assertTrue(share instanceof ShareDialog);
        assertEquals(View.GONE, share.findViewById(R.id.llSave).getVisibility());
        share.findViewById(R.id.llQuan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("请先安装微信"));
        assertFalse(share.isShowing());
    }

    @Test
    public void bindingAPayoutAccountWithoutTheAccountIsRefused() {
        Activity balance = balanceScreen();
        AppDriver.click(balance, R.id.llT);
        AppDriver.click(AppDriver.follow(), R.id.tvAddAcc);
        Activity bind = AppDriver.follow();
        assertTrue(bind instanceof BangDingAccountActivity);
        AppDriver.click(bind, R.id.llZhi);
        ((EditText) bind.findViewById(R.id.etName)).setText("李四");
        AppDriver.click(bind, R.id.tvSure);
        assertEquals("请输入支付宝账户/手机号", ShadowToast.getTextOfLatestToast());
    }
}
