/*
 * Lists the phone's contacts as an indexed, searchable list and marks which ones are app users or
 * friends. initData builds the adapter and calls check, which either reads contacts at once or
 * waits for onRequestPermissionsResult. initViews then keeps only mobile numbers in phoneListNew,
 * sends them all in one lookup unless the title is R.string.gzba, and fetches the friend list.
 * Both answers rewrite the shared rows: listInfoByPhone merges server users into matching
 * contacts, while the friend callback replaces every row in gzba mode. Tapping a row either starts
 * a single-number lookup or posts the picked contact over EventBus and closes the screen.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.component.indexlib.IndexBar.widget.IndexBar;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.PhoneBean;
import com.rallator.pyramidchain.mvp.bean.SearchFriendBean;
import com.rallator.pyramidchain.mvp.contract.SearchFriendContract;
import com.rallator.pyramidchain.mvp.presenter.SearchFriendPresenter;
import com.rallator.pyramidchain.ui.SectionDecoration;
import com.rallator.pyramidchain.ui.adapter.PhoneBookListAdapterNew;
import com.rallator.pyramidchain.ui.addfriend.AddFriendActivity;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.PhoneUtil;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.widget.CommonPageTitleNew;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the SearchFriendView for SearchFriendPresenter, whose answers arrive in
 * listInfoByPhone and getFailure.
 */
public class PhoneNewActivity extends BaseMvpActivity<SearchFriendPresenter> implements SearchFriendContract.SearchFriendView {

    /**
     * Title extra from the launching intent; comparing it with R.string.gzba picks between
     * friend-list mode and contact-lookup mode, and the adapter receives it too.
     */
    private String mTitle;
    private IndexBar ibView;
    private TextView tvHint;

    private CommonPageTitleNew feed;
    private RecyclerView rv;
    private LinearLayout llSearch;
    private EditText etSearch;
    private PhoneBookListAdapterNew mPhoneBookListAdapter;
    private CustomLinearLayoutManager mManager;
    /**
     * Friend list from the last successful getFirendList call, null before then; listInfoByPhone
     * reads it to raise a matched contact's state from "2" to "4", so that upgrade only happens if
     * the friend list arrived first.
     */
    private List<V2TIMFriendInfo> mV2TIMFriendInfos1;

    @Override
    public int initView(final Bundle savedInstanceState) {
        return R.layout.activity_phone_new;
    }

    @Override
    protected SearchFriendPresenter createPresenter() {
        return new SearchFriendPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        feed = (CommonPageTitleNew) findViewById(R.id.feed);
        tvHint = findViewById(R.id.tvHint);
        tvHint = findViewById(R.id.tvHint);
        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        etSearch = (EditText) findViewById(R.id.etSearch);
        rv = (RecyclerView) findViewById(R.id.rv);
        ibView = (IndexBar) findViewById(R.id.ibView);
        mTitle = getIntent().getStringExtra("title");
        // The page title and both loading paths branch on the same gzba comparison.
        feed.setTvTitle(TextUtils.equals(mTitle, getResources().getString(R.string.gzba)) ? "好友通讯录" : "通讯录");
        mPhoneBookListAdapter = new PhoneBookListAdapterNew(this, mTitle, new PhoneBookListAdapterNew.ClickAdd() {

            @Override
            public void clickAdd(String phonenum, String title) {
                // Single-number lookup that passes the row's title along with the number.
                mPresenter.listInfoByPhone(title, phonenum);
            }

            @Override
            public void clickPhone(String phonenum, String name) {
                // Hands the chosen name and number to EventBus subscribers under the "tongxunlu"
                // key, then closes so control returns to whichever screen listens.
                EventBus.getDefault().post(new MessageEvent(name, phonenum, "tongxunlu"));
                finish();
            }
        });

        mManager = new CustomLinearLayoutManager(this);
        rv.setLayoutManager(mManager);
        rv.setAdapter(mPhoneBookListAdapter);
        // check runs only after rv and the adapter are set up, because initViews adds a decoration
        // to rv and the lookup answers update the adapter.
        check();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke hands the full current text to the adapter's Filter.
                mPhoneBookListAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The index bar shows the touched letter in tvHint and scrolls rv through the same layout
        // manager; its data is supplied later with setSourceDatas once rows are loaded.
        ibView.setPressedShowTextView(tvHint).setNeedRealIndex(false).setLayoutManager(mManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showNoData() {

    }

    /**
     * Reads contacts at once when READ_CONTACTS is already granted; otherwise asks for it with
     * request code 201 and leaves the read to onRequestPermissionsResult.
     */
    private void check() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS}, 201);
        } else {
            //表示已经获得读写联系人的权限开始查询手机联系人
            initViews();
        }
    }

    /**
     * Rows shared by the adapter, the section decoration and both server answers; it holds only
     * contacts whose number passed isMobileNO, in phone-book order, until listInfoByPhone replaces
     * matched entries or the friend callback replaces them all.
     */
    List<ContactItemBean> phoneListNew = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 201, the code sent by check, leads to the contact read.
        switch (requestCode) {
            case 201:
                initViews();
                break;
        }
    }

    private void initViews() {
        // Each contact gets its index letter before the mobile filter, so rejected contacts are
        // tagged too but never added to the rows.
        List<ContactItemBean> phoneNew = new PhoneUtil(this).getPhoneNew();
        LogUtils.d("手机号===", new Gson().toJson(phoneNew));
        String phone1 = "";
        for (int i = 0; i < phoneNew.size(); i++) {
            ContactItemBean itemBean = phoneNew.get(i);
            toPinYin(itemBean.getName(), itemBean);
            // The number is normalized by PhoneUtil.getPhone before the mobile check, and the
            // normalized form is written back so the later match in listInfoByPhone compares like
            // with like.
            String phone = PhoneUtil.getPhone(phoneNew.get(i).getTelPhone());
            if (PhoneUtil.isMobileNO(phone)) {
                // phone1 collects accepted numbers in the form "a,b," with a trailing comma, which
                // is cut off before sending.
                phone1 += phone + ",";
                phoneNew.get(i).setTelPhone(phone);
                phoneListNew.add(phoneNew.get(i));
            }
        }
        // In gzba mode no lookup is sent because the rows come from the friend list; an empty
        // phone1 also skips the call, so substring never runs on a zero-length string.
        if (!TextUtils.equals(mTitle, getResources().getString(R.string.gzba)) && phone1.length() > 0) {
            mPresenter.listInfoByPhone(phone1.substring(0, phone1.length() - 1));
        }
        // Fetched in both modes: gzba mode builds the rows from it, while the other mode uses it
        // only for the state "4" check.
        getFirendList();
        // The decoration holds phoneListNew itself, so later in-place edits of that list change
        // the headers without adding the decoration again.
        rv.addItemDecoration(new SectionDecoration(this, phoneListNew, new SectionDecoration.DecorationCallback() {
            @Override
            public String getGroupId(int position) {
                // The group id is the row's index tag; rows without a tag share the "-1" group,
                // and an empty list yields "" for every position.
                if (phoneListNew.size() != 0 && null != phoneListNew) {
                    if (phoneListNew.get(position).getBaseIndexTag() != null) {
                        return phoneListNew.get(position).getBaseIndexTag();
                    } else {
                        return "-1";
                    }
                } else {
                    return "";
                }
            }

            @Override
            public String getGroupFirstLine(int position) {
                // Header text is the same tag, or empty when the row has none.
                if (phoneListNew.size() != 0 && null != phoneListNew) {
                    if (phoneListNew.get(position).getBaseIndexTag() != null) {
                        return phoneListNew.get(position).getBaseIndexTag();
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            }
        }));
    }

    private void getFirendList() {
        // Asynchronous, so its answer may come before or after the contact lookup answer.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {

            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos1) {
                LogUtils.i("-----------好友列表===", v2TIMFriendInfos1.toString());
                // Stored even outside gzba mode, where it only feeds the state "4" check in
                // listInfoByPhone.
                mV2TIMFriendInfos1 = v2TIMFriendInfos1;
                if (TextUtils.equals(mTitle, getResources().getString(R.string.gzba))) {
                    List<ContactItemBean> list = new ArrayList<>();
                    if (mV2TIMFriendInfos1 != null && mV2TIMFriendInfos1.size() > 0) {
                        for (int i = 0; i < mV2TIMFriendInfos1.size(); i++) {
                            ContactItemBean contactItemBean = new ContactItemBean();
                            // Each friend's self-signature is used as the phone number, which
                            // matches how listInfoByPhone compares friends with contacts.
                            contactItemBean.setTelPhone(mV2TIMFriendInfos1.get(i).getUserProfile().getSelfSignature());
                            contactItemBean.setNickname(mV2TIMFriendInfos1.get(i).getUserProfile().getNickName());
                            contactItemBean.setAvatarurl(mV2TIMFriendInfos1.get(i).getUserProfile().getFaceUrl());
                            list.add(contactItemBean);
                        }
                        // The shared list is replaced with these rows, so the section decoration
                        // sees the same rows as the adapter.
                        phoneListNew.clear();
                        phoneListNew.addAll(list);
                        mPhoneBookListAdapter.setNoticeList(list);
                        mPhoneBookListAdapter.notifyDataSetChanged();
                        ibView.setSourceDatas(list).invalidate();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtils.i("---------------" + errorMsg);
            }
        });
    }

    /**
     * Uppercases the pinyin of every character and keeps the first letter: a name starting with 张
     * gives "ZHANG..." and tag "Z", "bob" gives "B", and a name starting with a digit or symbol
     * gives "#".
     */
    private void toPinYin(String name, ContactItemBean itemBean) {
        StringBuilder pySb = new StringBuilder();

        for (int j = 0; j < name.length(); j++) {
            //将汉字转为拼音
            pySb.append(Pinyin.toPinyin(name.charAt(j)).toUpperCase());
        }
        String nameFLetter = pySb.substring(0, 1);
        //正则表达式匹配类型
        if (nameFLetter.matches("[A-Z]")) {
            itemBean.setBaseIndexTag(nameFLetter);

        } else {
            itemBean.setBaseIndexTag("#");
        }
    }

    @Override
    public void getFailure(String message, int code) {
        ToastUtil.show(message);
    }

    /**
     * Answer to the whole-book lookup from initViews.
     */
    @Override
    public void listInfoByPhone(BaseRSAResult baseRSAResult, String phoneNum) {
        // Routes to the three-argument handler with the all tag, so both overloads share one merge
        // path.
        listInfoByPhone(baseRSAResult, phoneNum, all);
    }

    @Override
    public void listInfoByPhone(BaseRSAResult baseRSAResult, String phoneNum, String tag) {
        // tag picks the branch: tianjia opens the add-friend screen for one found user, all merges
        // a batch answer, and any other tag only shows a toast.
        if (TextUtils.equals(tag, tianjia)) {
            // The response payload is decoded with GsonUtils.josnToModuleSm4 into the bean type
            // that this branch needs.
            SearchFriendBean searchFriendBean = GsonUtils.josnToModuleSm4(baseRSAResult.getData(), SearchFriendBean.class);
            Intent intent = new Intent(getBaseContext(), AddFriendActivity.class);
            intent.putExtra("userid", searchFriendBean.getUserId());
            intent.putExtra("phone", searchFriendBean.getPhoneNum());
            startActivity(intent);
            // Finishing here takes the picker off the back stack, so going back from the
            // add-friend screen skips it.
            finish();
        } else if (TextUtils.equals(tag, all)) {//全部
            PhoneBean phoneBean = GsonUtils.josnToModuleSm4(baseRSAResult.getData(), PhoneBean.class);
            ArrayList<ContactItemBean> list = phoneBean.getList();
            // A nested scan compares server numbers with local numbers after removing spaces; a
            // user matching several contacts replaces each of them, and unmatched contacts stay as
            // they are.
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < phoneListNew.size(); j++) {
                    if (TextUtils.equals(list.get(i).getPhoneNum().replaceAll(" ", ""), phoneListNew.get(j).getTelPhone().replaceAll(" ", ""))) {
                        // A fresh bean replaces the contact, carrying the server avatar, id,
                        // number and nickname together with the phone-book name.
                        ContactItemBean contactItemBean = new ContactItemBean();
                        contactItemBean.setAvatarurl(list.get(i).getAvatar());
                        contactItemBean.setId(list.get(i).getUserId());
                        contactItemBean.setTelPhone(list.get(i).getPhoneNum());
                        contactItemBean.setNickname(list.get(i).getNickname());
                        contactItemBean.setName(phoneListNew.get(j).getName());
                        // State starts at "2" for a matched server user and becomes "4" when any
                        // friend's self-signature equals the server number exactly, spaces
                        // included.
                        contactItemBean.setState("2");
                        if (mV2TIMFriendInfos1 != null && mV2TIMFriendInfos1.size() > 0) {
                            for (int k = 0; k < mV2TIMFriendInfos1.size(); k++) {
                                if (TextUtils.equals(mV2TIMFriendInfos1.get(k).getUserProfile().getSelfSignature(), list.get(i).getPhoneNum())) {
                                    contactItemBean.setState("4");
                                }
                            }
                        }
                        // set keeps the row's position, so the decoration and the index bar see
                        // the same order.
                        phoneListNew.set(j, contactItemBean);
                    }
                }
            }
            // After the merge, phoneListNew itself is handed to both the adapter and the index
            // bar.
            mPhoneBookListAdapter.setNoticeList(phoneListNew);
            mPhoneBookListAdapter.notifyDataSetChanged();
            ibView.setSourceDatas(phoneListNew).invalidate();
        } else {
            ToastUtil.show("邀请短信发送成功");
        }
    }

    @Override
    public void showLoading() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Tag values compared in listInfoByPhone: all selects the batch lookup from initViews and
     * tianjia selects the add-friend branch.
     */
    public static final String all = "1";
    public static final String tianjia = "2";
    public static final String yaoqing = "3";
    public static final String yitianjia = "4";

}
