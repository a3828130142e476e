/*
 * Shows the user's devices as a list and lets them delete a whole device or unbind one phone
 * number from it. On start it asks the presenter for the list, keyed by SPUtils.getIDnumber(). The
 * response arrives in getEquipmentList, which groups the flat records by meid into objectsneww and
 * hands that list to the adapter. The adapter calls back into delect or delectItem, each of which
 * asks for confirmation in a RegisterTipPopup before calling the presenter, and a successful
 * delete reloads the list. objectsneww is the shared state: the grouping step writes it and delect
 * reads it to collect phone numbers.
 */
package com.rallator.pyramidchain.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.EquipmentBean;
import com.rallator.pyramidchain.mvp.contract.EquipmentContract;
import com.rallator.pyramidchain.mvp.presenter.EquipmentPresenter;
import com.rallator.pyramidchain.ui.adapter.EquipmentlistAdapter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.decorator.VerticalltemDecoration;
import com.rallator.pyramidchain.view.pop.RegisterTipPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表
 */
public class EquipmentActivityNew extends BaseMvpActivity<EquipmentPresenter> implements
        EquipmentContract.EquipmentView, EquipmentlistAdapter.OnListAdapterListener {


    /**
     * Filled in by ButterKnife.bind in onCreate; each id must exist in activity_equipment or the
     * required lookup fails.
     */
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.erv_equipmentlist)
    EasyRecyclerView ervEquipmentlist;
    @BindView(R.id.linearNodata)
    LinearLayout linearNodata;

    List<EquipmentBean.ListBean> liststrContent;
    List<EquipmentBean.ListBean> liststrsortContent;

    EquipmentlistAdapter mEquipmentlistAdapter;

    /**
     * Holds one entry per distinct meid, in first-seen order, except that the current phone's own
     * device is moved to the front. Each entry's itemlist holds the records bound to that meid. It
     * is replaced with a new list on every list response.
     */
    private ArrayList<EquipmentBean.ListBean> objectsneww;
    private List<EquipmentBean.ListBean> itemlist1;

    @Override
    protected EquipmentPresenter createPresenter() {
        return new EquipmentPresenter(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("设备");
        LogUtils.i("-----------设备--------");

        //设备列表
        mPresenter.getEquipmentList(SPUtils.getIDnumber());


        //初始化适配器
        mEquipmentlistAdapter = new EquipmentlistAdapter(this);
        // Sets up a vertical, non-reversed layout; the listener set here routes the adapter's
        // delete and unbind taps back to delect and delectItem.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mEquipmentlistAdapter.setOnListAdapterListener(this);
        ervEquipmentlist.setLayoutManager(linearLayoutManager);
        ervEquipmentlist.setAdapter(mEquipmentlistAdapter);
        ervEquipmentlist.addItemDecoration(new VerticalltemDecoration(20));

        // The empty-state view starts hidden and only showNoData makes it visible.
        linearNodata.setVisibility(View.GONE);
    }

    @Override
    public void back(View view) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Decodes the response, gives each record a one-element itemlist holding a copy of itself,
     * then merges records that share a meid. Example: records A(m1, p1), B(m2, p2), C(m1, p3) give
     * objectsneww [A, B], with A.itemlist [copy of A, C]. A further record D(m1, p1) would be
     * dropped because its phone equals A's.
     */
    @Override
    public void getEquipmentList(BaseRSAResult baseBean) {
        try {
            EquipmentBean equipmentBean = GsonUtils.josnToModuleSm4(baseBean.getData(), EquipmentBean.class);
            List<EquipmentBean.ListBean> liststr = equipmentBean.getList();
            LogUtils.i("---------3333333-设备数据0000000----" + new Gson().toJson(equipmentBean));

            // Starts from a new list, so a reload after a delete replaces the earlier grouping
            // instead of adding to it.
            objectsneww = new ArrayList<>();

            // Records which meids have already been seen, so each meid opens exactly one group.
            ArrayList<String> objectsneww1 = new ArrayList<>();
            //每条数据的itemlist先放入自身的副本
            for (int k = 0; k < liststr.size(); k++) {
                EquipmentBean.ListBean listBean = liststr.get(k);
                String userId = listBean.getMeid();
                String phone = listBean.getPhones();


                // A copy, not listBean itself, goes into the itemlist so that no bean contains
                // itself; otherwise Gson.toJson on objectsneww below would recurse without end.
                EquipmentBean.ListBean listBean1 = new EquipmentBean.ListBean();
                listBean1.setBrand(listBean.getBrand());

                listBean1.setMeid(userId);
                listBean1.setPhones(phone);
                listBean1.setDeviceModel(listBean.getDeviceModel());
                listBean1.setAccessRecordsTime(listBean.getAccessRecordsTime());

                ArrayList<EquipmentBean.ListBean> list1 = new ArrayList<>();
                list1.add(listBean1);
                listBean.setItemlist(list1);
            }


            //按meid分组
            for (int i = 0; i < liststr.size(); i++) {
                EquipmentBean.ListBean listBean = liststr.get(i);
                String userId = listBean.getMeid();
                String phone = listBean.getPhones();


                // The first record for a meid becomes the group head and keeps the one-element
                // itemlist built above.
                if (!objectsneww1.contains(userId)) {//meid首次出现
                    objectsneww1.add(userId);
                    //当前手机号和本机设备放在首位
                    if (TextUtils.equals(phone, SPUtils.getPhone()) && TextUtils.equals(userId, SPUtils.getUUID())) {
                        objectsneww.add(0, listBean);
                    } else {
                        objectsneww.add(listBean);
                    }

                } else {
                    //将分好的数根据id放到对应的itemlist中
                    for (int j = 0; j < objectsneww.size(); j++) {
                        // Finds the group with the same meid and appends this record to its
                        // itemlist, unless its phone equals the head's phone; a repeat of the
                        // head's phone is therefore dropped.
                        EquipmentBean.ListBean mListBean = objectsneww.get(j);
                        if (TextUtils.equals(userId, mListBean.getMeid())) {
                            if (!TextUtils.equals(listBean.getPhones(), mListBean.getPhones())) {
                                mListBean.getItemlist().add(listBean);
                            }

                        }
                    }
                }
            }


            LogUtils.i("--------------objectsneww-----" + new Gson().toJson(objectsneww));

            // The adapter receives the grouped heads; each head's itemlist carries the phones
            // shown under it.
            mEquipmentlistAdapter.setNoticeList(objectsneww);
            mEquipmentlistAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.i("--------------objectsneww--Exception---" + e);
        }

    }

    /**
     * After a successful delete, shows the server message and requests the list again, so
     * objectsneww is rebuilt from fresh data.
     */
    @Override
    public void DelectEquipment(BaseRSAResult baseBean) {
        ToastUtil.show(baseBean.getMsg());
        //设备列表
        mPresenter.getEquipmentList(SPUtils.getIDnumber());
    }

    @Override
    public void getFailure(String msg, int code) {
        ToastUtil.show(msg);
    }

    @Override
    public void DelectEquipmentFailure(String msg, int code) {
        ToastUtil.show(msg);
    }


    /**
     * dialog comes from the base activity; the null checks let these run when no dialog exists.
     */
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

    @Override
    public void showNoData() {
        linearNodata.setVisibility(View.VISIBLE);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_equipment;
    }

    /*移除设备*/
    @Override
    public void delect(String meid) {
        // Asks for confirmation first; only the confirm button (inputok) sends the delete, and
        // back just closes the popup.
        RegisterTipPopup registerTipPopup = new RegisterTipPopup(this, titleHead, "您确定删除当前设备?");
        registerTipPopup.setOnButtonClickListener(new RegisterTipPopup.OnButtonClickListener() {
            @Override
            public void back() {
                registerTipPopup.dismiss();
            }

            @Override
            public void inputok() {
                registerTipPopup.dismiss();
                //手机号集合，多个手机号用逗号隔开
                String meidliststr = "";
                // Joins every phone in the itemlist of the group with this meid into one string.
                // Example: itemlist phones [p1, p3] give "p1,p3". If no group matches, the string
                // stays empty.
                for (int i = 0; i < objectsneww.size(); i++) {
                    EquipmentBean.ListBean listBean = objectsneww.get(i);
                    if (TextUtils.equals(listBean.getMeid(), meid)) {
                        for (int j = 0; j < listBean.getItemlist().size(); j++) {
                            if (j == 0) {
                                meidliststr = listBean.getItemlist().get(j).getPhones();
                            } else {
                                meidliststr = meidliststr + "," + listBean.getItemlist().get(j).getPhones();

                            }
                        }
                    }
                }


                LogUtils.i("-----------meidliststr-------" + meid + "-----phones---------" + meidliststr);

                // Sends the meid with the joined phone list in one request.
                mPresenter.DelectEquipment(meid, meidliststr);


            }

        });
    }

    @Override
    public void delectItem(String userId, String phone) {
        // Follows the same confirm-then-act flow as delect, but for a single phone, and the popup
        // text names that phone.
        LogUtils.i("---------------", phone + "----" + userId);

        RegisterTipPopup registerTipPopup = new RegisterTipPopup(this, titleHead, "您确定解绑当前手机号" + phone + "?");
        registerTipPopup.setOnButtonClickListener(new RegisterTipPopup.OnButtonClickListener() {
            @Override
            public void back() {
                registerTipPopup.dismiss();
            }

            @Override
            public void inputok() {
                registerTipPopup.dismiss();
                //移除指定手机号和指定的meid
                //解绑设备传值字段 userId 设备号  phone 手机号
                try {
                    // Only exceptions thrown while starting the request are caught here; they are
                    // logged and not shown to the user.
                    mPresenter.untieDevice(userId, phone);
                } catch (Exception e) {
                    LogUtils.i("-----------delectItem--------" + e);
                }


            }

        });
    }

}
