package com.rallator.pyramidchain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.newui.BangDingAccountActivity;
import com.rallator.pyramidchain.newui.ContractWebViewActivity;
import com.rallator.pyramidchain.newui.ContractWebViewActivityShow;
import com.rallator.pyramidchain.newui.FaPiaoDetailShowActivity;
import com.rallator.pyramidchain.newui.FaPiaoYuLanActivity;
import com.rallator.pyramidchain.newui.FaQiTiXianActivity;
import com.rallator.pyramidchain.newui.InvoDetailActivity;
import com.rallator.pyramidchain.newui.InvoHistoryActivity;
import com.rallator.pyramidchain.newui.KaiPiaoJLActivity;
import com.rallator.pyramidchain.newui.KeTiXianActivity;
import com.rallator.pyramidchain.newui.MyTuiGuangMaActivity;
import com.rallator.pyramidchain.newui.NewFirstPageFragment;
import com.rallator.pyramidchain.newui.TiXianJiLuNewActivity;
import com.rallator.pyramidchain.newui.TongZhiListActivity;
import com.rallator.pyramidchain.newui.TuiGuangShuActivity;
import com.rallator.pyramidchain.newui.VipActivity;
import com.rallator.pyramidchain.newui.dialog.FaPiaoDialog;
import com.rallator.pyramidchain.newui.dialog.ShareDialog;
import com.rallator.pyramidchain.newui.dialog.ZhiFuDialog;
import com.rallator.pyramidchain.pyramid.login.activity.WelcomeActivity;
import com.rallator.pyramidchain.pyramid.mine.about.AboutUsActivity;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.ui.my.SettingActivity;
import com.rallator.pyramidchain.ui.register.RegisterPhoneActivity;
import com.rallator.pyramidchain.view.dialog.UpdateAppDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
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
        AppDriver.click(main, R.id.tvVip);
        Activity vip = AppDriver.follow();
        assertTrue(AppDriver.texts(vip).contains("已拥有0天"));
        AppDriver.click(vip, R.id.tvJiLu);
        Activity records = AppDriver.follow();
        assertTrue(records instanceof KaiPiaoJLActivity);
        assertTrue("an unpaid order is no payment record", showsNoData(records, "api/system/order/getApiOrderList"));
    }

    private static boolean showsNoData(Activity screen, String path) {
        return AppDriver.waitFor(() -> requested(path) && AppDriver.texts(screen).contains("暂无数据"), 5000);
    }

    private static boolean shows(Activity screen, String text) {
        return AppDriver.waitFor(() -> AppDriver.texts(screen).contains(text), 5000);
    }

    /** The payment dialog that shows, or null (a loading dialog may show after it). */
    private static Dialog payDialog() {
        return AppDriver.showingDialog(shown -> shown instanceof ZhiFuDialog);
    }

    /** Buys a membership tier in the payment dialog the view opens; returns the order id the app hands the payment app. */
    private static String buy(Activity screen, int opener, int tier) {
        assertTrue("the payment dialog opens", AppDriver.waitFor(() -> {
            if (payDialog() == null) {
                AppDriver.click(screen, opener); // a tap within a second of the last one is let through only once
            }
            return payDialog() != null;
        }, 5000));
        Dialog pay = payDialog();
        pay.findViewById(tier).performClick();
        ((CheckBox) pay.findViewById(R.id.cbService)).setChecked(true);
        pay.findViewById(R.id.tvSure).performClick();
        String[] order = new String[1];
        assertTrue("the app hands the order to the payment app", AppDriver.waitFor(() -> {
            order[0] = AppDriver.orderId(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return order[0] != null;
        }, 5000));
        return order[0];
    }

    /** Starts the program again (logged in): the main screen loads the user record anew. */
    private static MainActivity restart() {
        long before = BackendServer.requests().stream().filter(p -> p.endsWith("getPersonal")).count();
        AppDriver.launch(WelcomeActivity.class);
        MainActivity main = AppDriver.open(MainActivity.class, 10000);
        assertTrue(AppDriver.waitFor(() -> BackendServer.requests().stream().filter(p -> p.endsWith("getPersonal")).count() > before, 5000));
        return main;
    }

    private static String day(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    @Test
    public void paidMembershipGivesDaysAndADueDate() throws Exception {
        AppDriver.installPaymentApp();
        MainActivity main = mineTab();
        AppDriver.pay(buy(main, R.id.tvKaiTong, R.id.ll2));
        LocalDate today = LocalDate.now();
        LocalDate due = today.plusMonths(3);
        MainActivity again = restart();
        AppDriver.click(again, R.id.ll_tab_four);
        assertTrue("the mine tab shows this start's due date", shows(again, day(due)));
        AppDriver.click(again, R.id.tvVip);
        Activity vip = AppDriver.follow();
        assertTrue(vip instanceof VipActivity);
        assertTrue(AppDriver.texts(vip).toString(), AppDriver.texts(vip).contains("有效期至：" + day(due)));
        assertTrue(AppDriver.texts(vip).contains("已拥有" + ChronoUnit.DAYS.between(today, due) + "天"));
        assertTrue(AppDriver.texts(vip).contains("累计收益：0.00元"));
        assertTrue(AppDriver.texts(vip).contains("邀请人数：0人"));
        AppDriver.click(vip, R.id.tvJiLu);
        Activity records = AppDriver.follow();
        boolean ok = shows(records, day(today) + "至" + day(due));
        assertTrue(AppDriver.texts(records).toString(), ok);
        assertTrue(AppDriver.texts(records).contains("三个月"));
        assertEquals("a first opening", View.VISIBLE, ((View) find(records.getWindow().getDecorView(), "三个月").getParent()).findViewById(R.id.tvState1).getVisibility());
        assertTrue(AppDriver.texts(records).contains("-30"));
        assertTrue(AppDriver.texts(records).contains("支付宝"));
    }

    @Test
    public void renewingRunsOnFromTheDueDate() throws Exception {
        AppDriver.installPaymentApp();
        MainActivity main = mineTab();
        AppDriver.pay(buy(main, R.id.tvKaiTong, R.id.ll1));
        LocalDate today = LocalDate.now();
        MainActivity member = restart();
        AppDriver.click(member, R.id.ll_tab_four);
        assertTrue(shows(member, day(today.plusMonths(1))));
        String unpaid = buy(member, R.id.tvKaiTong, R.id.ll4);
        AppDriver.pay(buy(member, R.id.tvKaiTong, R.id.ll2));
        MainActivity again = restart();
        AppDriver.click(again, R.id.ll_tab_four);
        AppDriver.click(again, R.id.tvVip);
        Activity vip = AppDriver.follow();
        assertTrue("1 + 3 months; the 12 months are not paid", AppDriver.texts(vip).contains("有效期至：" + day(today.plusMonths(4))));
        AppDriver.click(vip, R.id.tvJiLu);
        Activity records = AppDriver.follow();
        assertTrue(shows(records, day(today.plusMonths(1)) + "至" + day(today.plusMonths(4))));
        View root = records.getWindow().getDecorView();
        assertEquals("a first opening", View.VISIBLE, ((View) find(root, "一个月").getParent()).findViewById(R.id.tvState1).getVisibility());
        assertEquals("a renewal", View.VISIBLE, ((View) find(root, "三个月").getParent()).findViewById(R.id.tvState2).getVisibility());
        assertTrue(AppDriver.texts(records).containsAll(Arrays.asList("开通", "续费")));
        assertFalse(AppDriver.texts(records).contains("-120"));
        assertNotNull(unpaid);
    }

    /** Opens the invoiceable orders from the membership screen (payment records, then "开发票"). */
    private static Activity invoiceable(MainActivity main) {
        AppDriver.click(main, R.id.tvVip);
        Activity vip = AppDriver.follow();
        AppDriver.click(vip, R.id.tvJiLu);
        Activity records = AppDriver.follow();
        assertTrue(AppDriver.waitFor(() -> requested("api/system/order/getApiOrderList"), 5000));
        assertTrue("the title bar shows the link", AppDriver.texts(records).contains("开发票"));
        AppDriver.click(records, R.id.tvRightText);
        Activity invoiceable = AppDriver.follow();
        assertTrue(AppDriver.texts(invoiceable).contains("按缴费记录开发票"));
        return invoiceable;
    }

    /** Fills the invoice form for the chosen orders and confirms it in the dialog. */
    private static void invoice(Activity invoiceable, boolean company, String title, String taxNum) {
        AppDriver.click(invoiceable, R.id.tvNext);
        Activity form = AppDriver.follow();
        assertTrue(form instanceof InvoDetailActivity);
        AppDriver.click(form, company ? R.id.rbOne : R.id.rbTwo);
        ((EditText) form.findViewById(R.id.etTtmc)).setText(title);
        ((EditText) form.findViewById(R.id.etGssh)).setText(taxNum);
        ((EditText) form.findViewById(R.id.etYou)).setText("fapiao@example.com");
        AppDriver.click(form, R.id.tvSure);
        Dialog confirm = latestDialog();
        assertTrue(confirm instanceof FaPiaoDialog);
        confirm.findViewById(R.id.tvSure).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("提交发票成功") && form.isFinishing(), 5000));
    }

    @Test
    public void paidOrdersAreInvoicedAndTheInvoiceIsShown() throws Exception {
        AppDriver.installPaymentApp();
        MainActivity main = mineTab();
        AppDriver.pay(buy(main, R.id.tvKaiTong, R.id.ll1));
        AppDriver.pay(buy(main, R.id.tvKaiTong, R.id.ll3));
        Activity invoiceable = invoiceable(main);
        assertTrue(shows(invoiceable, "会员6个月"));
        assertTrue(AppDriver.texts(invoiceable).contains("会员1个月"));
        // pulled up to load more: the list holds its two orders once
        long asked = BackendServer.requests().stream().filter(p -> p.endsWith("selectIsInvoiceRecord")).count();
        SmartRefreshLayout pull = invoiceable.findViewById(R.id.refreshLayout);
        pull.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        pull.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        pull.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 100, 0));
        assertTrue(AppDriver.waitFor(() -> BackendServer.requests().stream().filter(p -> p.endsWith("selectIsInvoiceRecord")).count() > asked, 5000));
        AppDriver.waitFor(() -> false, 500);
        AppDriver.click(invoiceable, R.id.llQuanXuan);
        assertTrue(AppDriver.texts(invoiceable).toString(), AppDriver.texts(invoiceable).contains("共2条记录"));
        assertTrue(AppDriver.texts(invoiceable).contains("￥70"));
        invoice(invoiceable, true, "某某科技有限公司", "91110000123456789X");

        assertTrue(AppDriver.texts(invoiceable).contains("开票历史"));
        AppDriver.click(invoiceable, R.id.tvRightText);
        Activity history = AppDriver.follow();
        assertTrue(history instanceof InvoHistoryActivity);
        assertTrue(shows(history, "￥70.00"));
        assertTrue(AppDriver.texts(history).contains("已开票"));
        tapText(history.getWindow().getDecorView(), "￥70.00");
        Activity detail = AppDriver.follow();
        assertTrue(detail instanceof FaPiaoDetailShowActivity);
        assertEquals("公司名称", ((TextView) ((ViewGroup) detail.findViewById(R.id.ll2)).getChildAt(0)).getText().toString());
        assertEquals("某某科技有限公司", ((TextView) ((ViewGroup) detail.findViewById(R.id.ll2)).getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll3).getVisibility());
        assertEquals("91110000123456789X", ((TextView) detail.findViewById(R.id.tvShui)).getText().toString());
        assertEquals("70.00", ((TextView) detail.findViewById(R.id.tvZo)).getText().toString());
        assertNull("the total row shows the amount alone", find(detail.findViewById(R.id.ll4), "91110000123456789X"));
        assertTrue(AppDriver.texts(detail).contains("fapiao@example.com"));
        tapText(history.getWindow().getDecorView(), "发票预览");
        assertTrue(AppDriver.follow() instanceof FaPiaoYuLanActivity);
        assertTrue(AppDriver.waitFor(() -> requested("api/system/AppSpread/InvoicePreview"), 5000));
        assertTrue("the invoice stays listed when the screen is recreated", shows(AppDriver.recreate(history), "￥70.00"));

        Activity again = invoiceable(main);
        assertTrue("both orders are invoiced", showsNoData(again, "api/system/AppSpread/selectIsInvoiceRecord"));
    }

    @Test
    public void aPersonalInvoiceTakesTheChosenOrderOnlyAndShowsNoTaxNumber() throws Exception {
        AppDriver.installPaymentApp();
        MainActivity main = mineTab();
        AppDriver.pay(buy(main, R.id.tvKaiTong, R.id.ll1));
        AppDriver.pay(buy(main, R.id.tvKaiTong, R.id.ll2));
        Activity invoiceable = invoiceable(main);
        assertTrue(shows(invoiceable, "会员3个月"));
        View row = (View) find(invoiceable.getWindow().getDecorView(), "会员3个月").getParent().getParent();
        row.findViewById(R.id.llCb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppDriver.texts(invoiceable).contains("共1条记录"));
        invoice(invoiceable, false, "李四", "");
        AppDriver.click(invoiceable, R.id.tvRightText);
        Activity history = AppDriver.follow();
        assertTrue(shows(history, "￥30.00"));
        tapText(history.getWindow().getDecorView(), "￥30.00");
        Activity detail = AppDriver.follow();
        assertEquals("抬头名称", ((TextView) ((ViewGroup) detail.findViewById(R.id.ll2)).getChildAt(0)).getText().toString());
        assertEquals("李四", ((TextView) ((ViewGroup) detail.findViewById(R.id.ll2)).getChildAt(1)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.ll3).getVisibility());

        Activity again = invoiceable(main);
        assertTrue("the other order is still invoiceable", shows(again, "会员1个月"));
        assertFalse(AppDriver.texts(again).contains("会员3个月"));
    }

    private static final String FRIEND = "13700137000";

    /** Registers a person under a push code, as the download page of that code would. */
    /** My push code, as the promotion screen shows it, after copying and sharing it. */
    private static String myPushCode(MainActivity main) {
        AppDriver.click(main, R.id.llTui);
        Activity code = AppDriver.follow();
        assertTrue(code instanceof MyTuiGuangMaActivity);
        String pushCode = ((TextView) code.findViewById(R.id.tvMa)).getText().toString();
        assertFalse(pushCode.isEmpty());
        assertNotNull("the QR code of the download link", ((ImageView) code.findViewById(R.id.ivCode)).getDrawable());
        AppDriver.click(code, R.id.tvCopy);
        assertTrue(ShadowToast.showedToast("复制成功"));
        AppDriver.click(code, R.id.tvShare);
        Dialog share = latestDialog();
        assertTrue(share instanceof ShareDialog);
        share.findViewById(R.id.llHao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no WeChat app here", ShadowToast.showedToast("请先安装微信"));
        return pushCode;
    }

    @Test
    public void peopleWhoJoinUnderMyPushCodeAndTheirsAreInMyTree() throws Exception {
        MainActivity main = mineTab();
        BackendServer.addUser(FRIEND, "王五", "110101199103033456", "", myPushCode(main));
        MainActivity friend = AppDriver.loginAs(FRIEND);
        AppDriver.click(friend, R.id.ll_tab_four);
        BackendServer.addUser("13600136000", "赵六", "110101199204044567", "", myPushCode(friend));
        MainActivity me = AppDriver.loginAs(PHONE);
        AppDriver.click(me, R.id.ll_tab_four);
        AppDriver.click(me, R.id.tvVip);
        Activity vip = AppDriver.follow();
        assertTrue("only those who joined under my code", AppDriver.texts(vip).contains("邀请人数：1人"));
        AppDriver.click(vip, R.id.tvYao);
        Activity tree = AppDriver.follow();
        assertTrue(tree instanceof TuiGuangShuActivity);
        assertTrue(shows(tree, "王五"));
        assertEquals("1", ((TextView) tree.findViewById(R.id.tvOne)).getText().toString());
        assertEquals("1", ((TextView) tree.findViewById(R.id.tvTwo)).getText().toString());
        assertEquals("2", ((TextView) tree.findViewById(R.id.tvTo)).getText().toString());
    }

    /** The earnings screen from the membership screen, once it shows the total. */
    private static Activity earnings(MainActivity main, String total) {
        AppDriver.click(main, R.id.ll_tab_four);
        AppDriver.click(main, R.id.tvVip);
        Activity vip = AppDriver.follow();
        AppDriver.click(vip, R.id.tvLei);
        Activity earnings = AppDriver.follow();
        assertTrue(earnings instanceof TiXianJiLuNewActivity);
        assertTrue(AppDriver.waitFor(() -> earnings.findViewById(R.id.llWeiTi) != null && AppDriver.texts(earnings).contains(total), 5000));
        return earnings;
    }

    /** Membership screen, earnings (zero so far), the withdrawable balance. */
    private static Activity balanceScreen() {
        Activity earnings = earnings(mineTab(), "0.00");
        assertTrue(shows(earnings, "暂无数据"));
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

    /** Renews from earnings in the renewal dialog of the balance screen. */
    private static void renew(Activity balance, int tier) {
        AppDriver.click(balance, R.id.llX);
        Dialog renew = payDialog();
        assertEquals(View.GONE, renew.findViewById(R.id.rl1).getVisibility());
        renew.findViewById(tier).performClick();
        ((CheckBox) renew.findViewById(R.id.cbService)).setChecked(true);
        renew.findViewById(R.id.tvSure).performClick();
    }

    @Test
    public void myInviteesPaidOrdersEarnMeAShareThatRenewsMyMembership() throws Exception {
        AppDriver.installPaymentApp();
        MainActivity main = mineTab();
        BackendServer.addUser(FRIEND, "王五", "110101199103033456", "", myPushCode(main));
        MainActivity friend = AppDriver.loginAs(FRIEND);
        AppDriver.click(friend, R.id.ll_tab_four);
        AppDriver.pay(buy(friend, R.id.tvKaiTong, R.id.ll3));
        MainActivity me = AppDriver.loginAs(PHONE);

        Activity earnings = earnings(me, "12.00");
        long asked = BackendServer.requests().stream().filter(p -> p.endsWith("getApiIncomeRecordList")).count();
        String month = LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy年MM月"));
        assertTrue(shows(earnings, month));
        tapText(earnings.getWindow().getDecorView(), month);
        assertTrue("the month header opens the month picker", AppDriver.tapInDialog("确定"));
        assertTrue(AppDriver.waitFor(() -> BackendServer.requests().stream().filter(p -> p.endsWith("getApiIncomeRecordList")).count() > asked, 5000));
        // the row lies below the screen; scroll to it each time, as the reply may come after a scroll
        RecyclerView rows = earnings.findViewById(R.id.rv);
        boolean ok = AppDriver.waitFor(() -> {
            rows.scrollToPosition(2);
            return AppDriver.texts(earnings).contains("￥12.00");
        }, 5000);
        assertTrue("20% of 60: " + AppDriver.texts(earnings), ok);
        assertTrue(AppDriver.texts(earnings).contains("王五"));
        rows.scrollToPosition(0);
        assertTrue(AppDriver.waitFor(() -> earnings.findViewById(R.id.llWeiTi) != null, 3000));
        AppDriver.click(earnings, R.id.llWeiTi);
        Activity balance = AppDriver.follow();
        assertEquals("12.00", ((TextView) balance.findViewById(R.id.tvMo)).getText().toString());
        renew(balance, R.id.ll2);
        assertTrue(AppDriver.waitFor(() -> renewals() == 1, 5000));
        AppDriver.waitFor(() -> false, 500);
        assertFalse("30 is more than the 12.00 earned", ShadowToast.showedToast("续费成功") || balance.isFinishing());
        renew(balance, R.id.ll1);
        assertTrue(AppDriver.waitFor(() -> ShadowToast.showedToast("续费成功") && balance.isFinishing(), 5000));

        MainActivity again = restart();
        AppDriver.click(again, R.id.ll_tab_four);
        AppDriver.click(again, R.id.tvVip);
        assertTrue(AppDriver.texts(AppDriver.follow()).contains("有效期至：" + day(LocalDate.now().plusMonths(1))));
        Activity after = earnings(again, "12.00");
        assertTrue("12.00 less the 10 renewed", shows(after, "2.00"));
        AppDriver.click(after, R.id.llWeiTi);
        Activity left = AppDriver.follow();
        renew(left, R.id.ll1);
        assertTrue(AppDriver.waitFor(() -> renewals() == 3, 5000));
        AppDriver.waitFor(() -> false, 500);
        assertFalse("the app lets it through on all earnings; the balance of 2.00 does not suffice", left.isFinishing());
    }

    private static long renewals() {
        return BackendServer.requests().stream().filter(p -> p.endsWith("incomeRenewal")).count();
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
    public void theUpdateDialogDownloadsThePublishedPackageForTheInstaller() throws Exception {
        byte[] apk = "PK\u0003\u0004 release 9.9.9".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        BackendServer.publish("version", map("appFlag", "5", "versionCode", "9.9.9", "isUpdate", "0",
                "detailMsg", "修复已知问题", "downloadUrl", "http://download.example/pyramid-9.9.9.apk", "package", apk));
        AppDriver.launch(com.rallator.pyramidchain.newui.AboutUsActivity.class);
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.updata_but).performClick(); // 立即更新
        Intent[] install = {null};
        assertTrue("the package goes to the installer", AppDriver.waitFor(() -> (install[0] = nextIntent()) != null, 5000));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install[0].getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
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
