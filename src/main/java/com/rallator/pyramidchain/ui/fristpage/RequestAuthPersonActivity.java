/*
 * Shows a verification request together with nine identity fields, each of which the user can
 * switch open or closed before accepting or rejecting. initData reads "key" and "name" from the
 * Intent, builds the RequestPersonBean rows in a fixed order and gives them to
 * RequestAuthPersonAdapter. The adapter reports toggles through open and close, which update the
 * row's state and code and then refresh the list. A button press runs getContent, which reads the
 * nine codes by position, sorts them by key and serializes them to a single-quoted JSON string.
 * That string is sent to the presenter's getScanQrCode with the key, a status and the note, and
 * the answer arrives through GetConfirmNotes (close) or getFailure (toast).
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.RequestPersonBean;
import com.rallator.pyramidchain.mvp.contract.RequestContract;
import com.rallator.pyramidchain.mvp.presenter.RequestPresenter;
import com.rallator.pyramidchain.utils.GsonTransition;
import com.rallator.pyramidchain.utils.MapKeyComparator;
import com.rallator.pyramidchain.pyramid.base.utils.MapSortUtil;
import com.rallator.pyramidchain.ui.adapter.RequestAuthPersonAdapter;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RequestAuthPersonActivity extends BaseMvpActivity<RequestPresenter> implements RequestContract.RequestView, RequestAuthPersonAdapter.OnRequestAdapterListener {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.textview_name)
    TextView textviewName;
    @BindView(R.id.erv_list)
    EasyRecyclerView ervList;
    @BindView(R.id.button_ok)
    Button buttonOk;
    @BindView(R.id.button_cancle)
    Button buttonCancle;
    @BindView(R.id.edit_content)
    EditText editContent;

    RequestAuthPersonAdapter mRequestAuthPersonAdapter;

    String key;
    /**
     * Codes written into a row by open and close; they become the values sent in notesJson.
     */
    String OPEN = "0";
    String CLOSE = "1";

    /**
     * Row order is a contract with getContent, which reads the codes by index 0 to 8, so inserting
     * or reordering rows here changes which value lands under each key.
     */
    List<RequestPersonBean> list;

    @Override
    protected RequestPresenter createPresenter() {
        return new RequestPresenter(this);
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_requestauthperson;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("请求验证");

        Intent intent = getIntent();

        key = intent.getStringExtra("key");
        String name = intent.getStringExtra("name");
        textviewName.setText(name);
        list = new ArrayList<>();
        // Every row starts with openstate false until the adapter reports a toggle.
        list.add(new RequestPersonBean("姓名", 1, false));
        list.add(new RequestPersonBean("性别", 2, false));
        list.add(new RequestPersonBean("民族", 3, false));
        list.add(new RequestPersonBean("生日", 4, false));
        list.add(new RequestPersonBean("身份证号", 5, false));
        list.add(new RequestPersonBean("手机号", 6, false));
        list.add(new RequestPersonBean("发证机关", 7, false));
        list.add(new RequestPersonBean("有效期", 8, false));
        list.add(new RequestPersonBean("地址", 9, false));
        mRequestAuthPersonAdapter = new RequestAuthPersonAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Registered so the adapter's row toggles reach open and close in this activity.
        mRequestAuthPersonAdapter.setOnRequestAdapterListener(this);
        ervList.setLayoutManager(linearLayoutManager);
        ervList.setAdapter(mRequestAuthPersonAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.button_ok, R.id.button_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_ok:
                String contentmark = editContent.getText().toString().trim();
                getContent(contentmark, 0);
                break;
            case R.id.button_cancle:
                String contentmarkstr = editContent.getText().toString().trim();
                getContent(contentmarkstr, 1);
                break;
        }
    }

    private void getContent(String contentmark, int state) {

        // Fixed index-to-key mapping, e.g. index 0 is sent as "name" and index 8 as "addr".
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", list.get(0).getContentcode());
        map.put("sex", list.get(1).getContentcode());
        map.put("nation", list.get(2).getContentcode());
        map.put("birthTime", list.get(3).getContentcode());
        map.put("code", list.get(4).getContentcode());
        map.put("phone", list.get(5).getContentcode());
        map.put("office", list.get(6).getContentcode());
        map.put("validTime", list.get(7).getContentcode());
        map.put("addr", list.get(8).getContentcode());


        // Orders the entries by MapKeyComparator; this map always holds nine entries, so the null
        // branch of sortMapByKey is not reached from here.
        Map<String, String> map1 = this.sortMapByKey(map);

        // Every double quote becomes a single quote, so a fragment such as {"addr":"0"} is sent as
        // {'addr':'0'}.
        String notesJson = GsonTransition.setJson(MapSortUtil.sortMapByKey(map1)).replaceAll("\"", "'");

        // ok passes state 0 and sends "200"; any other state, such as cancel's 1, sends "500".
        String scanStatus = "";
        if (state == 0) {
            scanStatus = "200";
        } else {
            scanStatus = "500";
        }
        mPresenter.getScanQrCode(key, notesJson, scanStatus, contentmark);
    }

    /**
     * 使用 Map按key进行排序
     *
     * @param map
     * @return
     */
    public static Map<String, String> sortMapByKey(Map<String, String> map) {
        // Returns null rather than an empty map when there is nothing to sort.
        if (map == null || map.isEmpty()) {
            return null;
        }

        // Copies the entries into a TreeMap so iteration follows MapKeyComparator's key order.
        Map<String, String> sortMap = new TreeMap<String, String>(new MapKeyComparator());

        sortMap.putAll(map);

        return sortMap;
    }


    /**
     * Marks the row as open with code OPEN, then gives the same list back to the adapter and
     * redraws every row; postion must lie between 0 and 8 or list.get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void open(int postion) {
        list.get(postion).setOpenstate(true);
        list.get(postion).setContentcode(OPEN);
        mRequestAuthPersonAdapter.setNoticeList(list);
        mRequestAuthPersonAdapter.notifyDataSetChanged();
    }


    /**
     * 左上角返回
     *
     * @param view
     */
    @Override
    public void back(View view) {
        finish();
    }

    /**
     * Mirror of open: clears openstate, writes code CLOSE and redraws the whole list.
     */
    @Override
    public void close(int postion) {
        list.get(postion).setOpenstate(false);
        list.get(postion).setContentcode(CLOSE);
        mRequestAuthPersonAdapter.setNoticeList(list);
        mRequestAuthPersonAdapter.notifyDataSetChanged();
    }

    @Override
    public void GetConfirmNotes(BaseRSAResult responseBody) {

        finish();

    }

    @Override
    public void getFailure(String message, int code) {

        ToastUtil.show(message);

    }



    /**
     * This screen shows no loading indicator, so both callbacks do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
