/*
 * Loads the phone's contacts once READ_CONTACTS is granted, filters them by name as the search
 * text changes, and posts the tapped contact on EventBus before closing. contacts holds the full
 * load, and shown holds the current filter result. The adapter and the click listener both read
 * shown, so show must hand the adapter each new list it creates. When the permission is missing it
 * is requested, and the grant result decides whether load runs.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseActivity;
import com.rallator.pyramidchain.mvp.bean.PhoneAddressBookBean;
import com.rallator.pyramidchain.ui.adapter.PhoneBookListAdapter;
import com.rallator.pyramidchain.utils.PhoneUtil;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The phone's contacts, narrowed by name as the search text changes. A tapped contact is posted
 * as a "tongxunlu" event (name, phone), as PhoneNewActivity does, and the screen closes.
 */
public class PhoneAddressBookActivity extends BaseActivity {
    /**
     * Request code that ties the permission result back to this request.
     */
    private static final int REQUEST_CONTACTS = 201;

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.rcv_personauth)
    EasyRecyclerView rcvPersonauth;
    @BindView(R.id.et_search_conversation)
    EditText etSearchConversation;

    /**
     * Full result of the last load; it is cleared first so a second load does not add duplicates.
     */
    private final List<PhoneAddressBookBean> contacts = new ArrayList<>();
    /** The rows shown; item positions index into this list. */
    private List<PhoneAddressBookBean> shown = new ArrayList<>();
    private PhoneBookListAdapter adapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_phoneaddressbook;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        titleHead.setText("通讯录");
        // The adapter starts on the empty shown list; rows appear once load runs.
        adapter = new PhoneBookListAdapter(this, shown);
        rcvPersonauth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvPersonauth.setAdapter(adapter);
        adapter.setOnItemClickListener((convertView, position) -> {
            // position indexes shown, not contacts, so a tapped row in a filtered list maps to the
            // right person.
            PhoneAddressBookBean bean = shown.get(position);
            EventBus.getDefault().post(new MessageEvent(bean.getName(), PhoneUtil.getPhone(bean.getTelPhone()), "tongxunlu"));
            finish();
        });
        etSearchConversation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every change; the trim makes a search of only spaces show every
                // contact.
                show(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            load();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CONTACTS) {
            // An empty grantResults, which Android returns when the request is interrupted, counts
            // as refused, and the list then stays empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                load();
            } else {
                ToastUtil.show("请开启通讯录权限");
            }
        }
    }

    private void load() {
        contacts.clear();
        contacts.addAll(new PhoneUtil(this).getPhone());
        show(etSearchConversation.getText().toString().trim());
    }

    /**
     * Shows the contacts whose name contains key; all of them for an empty key.
     */
    private void show(String key) {
        // Matching is a case-sensitive substring test, and contacts with a null name appear only
        // for an empty key. E.g. key "Li" keeps "Li Lei" and "Lily" but drops "lisa".
        List<PhoneAddressBookBean> list = new ArrayList<>();
        for (PhoneAddressBookBean bean : contacts) {
            if (key.isEmpty() || (bean.getName() != null && bean.getName().contains(key))) {
                list.add(bean);
            }
        }
        // shown is replaced rather than edited, so setNoticeList must follow to keep the adapter
        // and the click listener on the same list.
        shown = list;
        adapter.setNoticeList(shown);
        adapter.notifyDataSetChanged();
    }
}
