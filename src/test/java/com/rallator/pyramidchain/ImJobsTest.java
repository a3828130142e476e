/*
 * Robolectric tests drive the app's IM screens against the in-process backend and the in-memory
 * IM, with a second account (and sometimes a third) acting on the same IM. Every test logs in by
 * phone, restarts through the welcome screen, and opens the IM tab. The other people act by
 * briefly logging the shared IM in as them and then logging the device user back in. Scans are
 * faked by rendering a QR code to a PNG, handing it to the scanner as a picked image, and passing
 * the scanner's result back to the main screen. View helpers find a shown text exactly, tap its
 * nearest clickable ancestor, and idle the main looper.
 */
package com.rallator.pyramidchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxingstr.client.android.CaptureActivity2;
import com.rallator.pyramidchain.backend.BackendServer;
import com.rallator.pyramidchain.newui.ContractWebViewActivity;
import com.rallator.pyramidchain.pyramid.login.activity.WelcomeActivity;
import com.rallator.pyramidchain.ui.addfriend.AddFriendActivity;
import com.rallator.pyramidchain.ui.addfriend.FriendInfoActivity;
import com.rallator.pyramidchain.ui.fristpage.FriendListActivity;
import com.rallator.pyramidchain.ui.fristpage.PhoneNewActivity;
import com.rallator.pyramidchain.ui.im.chat.ChatActivity;
import com.rallator.pyramidchain.ui.im.login.UserInfo;
import com.rallator.pyramidchain.ui.main.MainActivity;
import com.rallator.pyramidchain.utils.SPUtils;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.QuanXianDialogIm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** The IM tab: friends, contacts, conversations and chat on the in-memory IM. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {

    /**
     * The device user's phone for the login, distinct from the second person's number.
     */
    private static final String PHONE = "13800138000";
    /**
     * The second person's backend user ID, set in setUp; it is the IM user for asFriend and the
     * text of the scanned friend QR code.
     */
    private String friend;

    @Before
    public void setUp() {
        AppDriver.startBackend();
        V2TIMManager.reset();
        // Granted before any screen opens so scanning, contacts and location flows are not stopped
        // by permission checks; the camera test denies CAMERA itself later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the second person: an account of the backend with an IM profile of their own
        friend = BackendServer.addUser("13900139000", "李四", "140101199202021234", "");
        // Nickname is what the IM lists show; the self-signature carries the phone number that the
        // address-book test expects beside the name.
        V2TIMUserFullInfo me = new V2TIMUserFullInfo();
        me.setNickname("李四");
        me.setSelfSignature("13900139000");
        // Stored while the IM is logged in as the friend, so the profile belongs to the friend's
        // ID and not to the device user.
        asFriend(() -> V2TIMManager.getInstance().setSelfInfo(me, null));
    }

    @Test
    public void theImTabShowsTheConversationAndTheFriendWhoWrote() {
        // The user ID is needed as the target of the friend request and the message below.
        String me = login();
        asFriend(() -> {
            // Both happen before the IM tab is opened, so the tab must pick them up when it first
            // loads.
            V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(me), null);
            V2TIMManager.getInstance().sendC2CTextMessage("你好张三", me, null);
        });
        MainActivity main = imTab();
        // "1" is expected as the unread count of the single message; the wait allows up to 3000 ms
        // for asynchronous loading.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).containsAll(
                java.util.Arrays.asList("消息", "通讯录", "李四", "你好张三", "1")), 3000));
        assertFalse(AppDriver.texts(main).contains("暂无消息"));
        assertFalse(AppDriver.texts(main).contains("暂无好友"));
    }

    @Test
    public void aScannedFriendQrAddsTheFriendWhoseRemarkCanBeChangedAndWhoCanBeDeleted() throws Exception {
        login();
        MainActivity main = imTab();
        // The friend's ID with the "#ADDFRIEND" suffix; since they are not yet a friend, the
        // add-friend screen opens.
        scan(main, friend + "#ADDFRIEND");
        Activity add = AppDriver.next(3000);
        assertTrue(add instanceof AddFriendActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(add).contains("李四"), 3000));
        AppDriver.click(add, R.id.tv_send_add_friend);
        assertTrue(AppDriver.waitFor(add::isFinishing, 3000));
        assertEquals(add.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        // The finished screen does not hand control back by itself here, so the main screen is
        // paused and resumed by hand before the contacts are checked.
        backTo(main);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains("李四") && !AppDriver.texts(main).contains("暂无好友"), 3000));

        // the same code scanned from the home tab: now a friend
        AppDriver.click(main, R.id.ll_tab_one);
        AppDriver.click(main, R.id.linear_scan);
        // The same code scanned once the two are friends opens the friend's info screen instead of
        // the add screen.
        answerScanner(main, friend + "#ADDFRIEND");
        Activity info = AppDriver.next(3000);
        assertTrue(info instanceof FriendInfoActivity);
        AppDriver.click(info, R.id.tv_save_remark_friend_info);
        // The remark editor is a popup window, so its views are reached through the latest popup
        // rather than the activity.
        View popup = latestPopup();
        ((EditText) popup.findViewById(R.id.edittext_content)).setText("老李");
        popup.findViewById(R.id.button_confirm).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(info).contains("老李"), 3000));

        AppDriver.click(info, R.id.textview_delect);
        // The delete button opens a confirmation popup whose linear_dater row confirms.
        latestPopup().findViewById(R.id.linear_dater).performClick();
        assertTrue(AppDriver.waitFor(info::isFinishing, 3000));
        backTo(main);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains("暂无好友"), 3000));
    }

    @Test
    public void aTextToAFriendAndTheirReplyShowInTheChatAndItsConversation() {
        String me = login();
        asFriend(() -> V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(me), null));
        MainActivity main = imTab();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains("李四"), 3000));
        click(main, "李四");
        Activity info = AppDriver.next(3000);
        // Not asserted: it only gives the profile time to load before the chat button is tapped.
        AppDriver.waitFor(() -> AppDriver.texts(info).contains("李四"), 3000);
        AppDriver.click(info, R.id.btn_first_friend_info);
        Activity chat = AppDriver.next(3000);
        assertTrue(chat instanceof ChatActivity);
        ((EditText) chat.findViewById(R.id.im_chat_input)).setText("在吗");
        AppDriver.click(chat, R.id.im_chat_send);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(chat).contains("在吗"), 3000));

        // The reply arrives while the chat is still open, so it must appear in that chat.
        asFriend(() -> V2TIMManager.getInstance().sendC2CTextMessage("在的", me, null));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(chat).containsAll(java.util.Arrays.asList("在吗", "在的")), 3000));
        chat.finish();
        // the conversation: its last message, read already
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(main).contains("在的"), 3000));
        // The conversation row must show no unread badge, since the reply was read while the chat
        // was open.
        assertFalse(AppDriver.texts(main).contains("1"));
    }

    @Test
    public void anEmptyRemarkIsRefused() {
        String me = login();
        asFriend(() -> V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(me), null));
        MainActivity main = imTab();
        AppDriver.waitFor(() -> AppDriver.texts(main).contains("李四"), 3000);
        click(main, "李四");
        Activity info = AppDriver.next(3000);
        AppDriver.click(info, R.id.tv_save_remark_friend_info);
        // Confirming with the field still empty gives a toast and leaves the popup open.
        latestPopup().findViewById(R.id.button_confirm).performClick();
        assertEquals("内容未填写", ShadowToast.getTextOfLatestToast());
        assertTrue(latestPopupWindow().isShowing());
    }

    @Test
    public void scanningWithoutTheCameraExplainsTheAskThenOpensTheScanner() {
        login();
        MainActivity main = imTab();
        // Denied only after the IM tab is shown, so only the scan tap meets the missing
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        AppDriver.click(main, R.id.ll_tab_one);
        AppDriver.click(main, R.id.linear_scan);
        Dialog explained = ShadowDialog.getLatestDialog();
        assertTrue(explained instanceof QuanXianDialogIm && explained.isShowing());
        assertTrue(find(explained.getWindow().getDecorView(), main.getString(R.string.quanxianmsg)) != null);

        // the system asks; the user allows
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The system prompt is answered by hand: request code 1 with CAMERA granted goes to every
        // platform fragment the main screen holds.
        for (android.app.Fragment asking : main.getFragmentManager().getFragments()) {
            asking.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // Idling runs what the permission result posted: the explanation closes and the scanner is
        // started for a result.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(explained.isShowing());
        assertEquals(CaptureActivity2.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aFriendIsPickedFromTheFriendListOfTheAuthorisationForm() {
        String me = login();
        asFriend(() -> V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(me), null));
        // A third person with their own IM profile who also befriends the device user, so the
        // friend list holds two entries.
        String third = BackendServer.addUser("13700137000", "王五", "140101199303033456", "");
        V2TIMUserFullInfo his = new V2TIMUserFullInfo();
        his.setNickname("王五");
        his.setSelfSignature("13700137000");
        as(third, () -> {
            V2TIMManager.getInstance().setSelfInfo(his, null);
            V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(me), null);
        });
        MainActivity main = imTab();
        AppDriver.click(main, R.id.ll_tab_one);
        AppDriver.click(main, R.id.linear_authorization);
        Activity authorise = AppDriver.next(3000);
        // The condition is always false, so this only lets 500 ms pass while the authorisation
        // screen loads.
        AppDriver.waitFor(() -> false, 500);
        AppDriver.click(authorise, R.id.tvShou);
        Activity form = AppDriver.next(3000);
        AppDriver.click(form, R.id.textview_friendslist);
        Activity friends = AppDriver.next(3000);
        assertTrue(friends instanceof FriendListActivity);
        RecyclerView list = friends.findViewById(R.id.erv_friendlist);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 3000));
        ((EditText) friends.findViewById(R.id.et_search_conversation)).setText("王五");
        assertTrue(AppDriver.waitFor(() -> !AppDriver.texts(friends).contains("李四"), 3000));
        click(friends, "王五");
        assertTrue(AppDriver.waitFor(friends::isFinishing, 3000));
        // Picking a friend finishes the list and fills the form's name and phone fields.
        assertEquals("the friend found is picked", "王五", ((EditText) form.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("13700137000", ((EditText) form.findViewById(R.id.edit_phone)).getText().toString());
    }

    @Test
    public void theAddressBookOfAnH5PageListsTheFriendsAndHandsTheChosenOneToThePage() throws Exception {
        String me = login();
        asFriend(() -> V2TIMManager.getFriendshipManager().addFriend(new V2TIMFriendAddApplication(me), null));
        MainActivity main = imTab();
        AppDriver.click(main, R.id.ll_tab_one);
        AppDriver.click(main, R.id.linear_scan);
        // This scanned text opens the contract web page rather than a friend screen.
        answerScanner(main, "TRA0001");
        Activity page = AppDriver.next(3000);
        assertTrue(page instanceof ContractWebViewActivity);
        WebView web = ReflectionHelpers.getField(page, "mWebView");
        // The page's JavaScript bridge registered under "android", called by reflection as the
        // page script would call it.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        java.lang.reflect.Method addressBook = bridge.getClass().getMethod("addressBook", String.class);
        addressBook.setAccessible(true);
        addressBook.invoke(bridge, "");
        Activity book = AppDriver.next(3000);
        assertTrue(book instanceof PhoneNewActivity);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(book).containsAll(java.util.Arrays.asList("李四", "13900139000")), 3000));
        click(book, "李四");
        // Choosing a row finishes the address book at once, without waiting.
        assertTrue(book.isFinishing());
        // the page gets the chosen friend's name and phone
        assertTrue(AppDriver.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("13900139000"), 3000));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().startsWith("javascript:addressBookcallBack("));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("李四"));
    }

    /** The phone login; returns the user's ID. */
    private static String login() {
        // SPUtils holds the logged-in user's ID once loginToMain returns.
        AppDriver.loginToMain(PHONE, "张三", "140101199001011234");
        return SPUtils.getUSERID();
    }

    /** After the phone login, the program's next start (which logs in to the IM), then the IM tab. */
    private static MainActivity imTab() {
        // A fresh start through the welcome screen is what logs the device into the IM;
        // rl_tab_three is the IM tab.
        AppDriver.launch(WelcomeActivity.class);
        Activity main = AppDriver.next(5000);
        assertTrue(main instanceof MainActivity);
        AppDriver.click(main, R.id.rl_tab_three);
        return (MainActivity) main;
    }

    /** Back on the main screen after the screen above it closed: it pauses and resumes. */
    private static void backTo(Activity main) {
        // performPause and performResume are hidden Activity methods, so they are called by
        // reflection with the (false, "back") arguments.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        // Runs whatever the resume posted to the main looper before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the second person does on their own device: the same IM, logged in as them. */
    private void asFriend(Runnable action) {
        as(friend, action);
    }

    /** Acts as this user of the in-memory IM, then logs the device's user in again. */
    private static void as(String user, Runnable action) {
        V2TIMManager im = V2TIMManager.getInstance();
        // May be null, as in setUp before anyone logs in; then the device stays logged out after
        // the action.
        String me = im.getLoginUser();
        // Other users log in with a signature built as "sig-" plus their ID.
        im.login(user, "sig-" + user, null);
        action.run();
        if (me != null) {
            // The device user logs back in with the signature kept in UserInfo, so later app calls
            // act as them again.
            im.login(me, UserInfo.getInstance().getUserSig(), null);
        }
        // Delivers the IM callbacks and listener updates queued on the main looper during the
        // switch.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The IM tab's "添加" -> "扫一扫", and a picture of a QR code with the text given to the scanner. */
    private void scan(MainActivity main, String text) throws Exception {
        // Advancing the clock by 2 seconds keeps the "添加" tap from being dropped as a repeat
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the fast-click guard
        click(main, "添加");
        PopupWindow menu = latestPopupWindow();
        click(menu.getContentView(), "扫一扫");
        answerScanner(main, text);
    }

    /** The scanner the app opened is shown a picture of a QR code with the text; its answer goes back. */
    private void answerScanner(MainActivity main, String text) throws Exception {
        // The intent the main screen started for a result; the scanner is built from it so its
        // result can be returned as the answer.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        CaptureActivity2 capture = Robolectric.buildActivity(CaptureActivity2.class, started.intent).setup().get();
        // The scanner in turn asks for an image; that request is answered below with the rendered
        // QR file.
        Intent picker = shadowOf(capture).getNextStartedActivityForResult().intent;
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // A set module is drawn black (0), every other pixel white (0xffffff), giving a
                // 300 x 300 code.
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
        }
        File png = File.createTempFile("friend-qr", ".png");
        ImageIO.write(img, "png", png);
        shadowOf(capture).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The scanner finishes once it has decoded the picture, waiting up to 5000 ms.
        assertTrue(AppDriver.waitFor(capture::isFinishing, 5000));
        // The scanner's result code and data reach the main screen as the answer to its original
        // request.
        shadowOf(main).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private static PopupWindow latestPopupWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View latestPopup() {
        return latestPopupWindow().getContentView();
    }

    private static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the shown view with this text (or the row holding it). */
    private static void click(View root, String text) {
        // Throws AssertionError naming the text when no visible view shows it, so a failing test
        // says what was missing.
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // Climbs to the nearest clickable ancestor, such as a list row; if none is clickable it
        // stops at the root and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Hidden subtrees are skipped; only this view's own visibility is checked at each level.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Whole-text match only, so "1" does not match "10"; the search is depth-first and returns
        // the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
}
