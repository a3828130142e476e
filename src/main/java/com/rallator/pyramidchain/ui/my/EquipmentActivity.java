/*
 * Shows the user's devices as a list grouped by meid and lets the user delete a whole group or
 * unbind one phone entry. initData shows a loading dialog, asks the presenter for the list keyed
 * by SPUtils.getIDnumber() and attaches the adapter. The presenter answers through
 * getEquipmentList, which parses the payload, groups entries and puts groups matching the stored
 * UUID and phone first. Both delete actions confirm through a popup, then call presenter
 * DelectEquipment, whose success callback requests the list again. The dialog field is replaced
 * whenever a request starts and is dismissed by the callbacks.
 */
package com.rallator.pyramidchain.ui.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.EquipmentBean;
import com.rallator.pyramidchain.mvp.contract.EquipmentContract;
import com.rallator.pyramidchain.mvp.presenter.EquipmentPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.adapter.EquipmentlistAdapter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.decorator.VerticalltemDecoration;
import com.rallator.pyramidchain.view.pop.RegisterTipPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//设备界面
public class EquipmentActivity extends BaseMvpActivity<EquipmentPresenter> implements EquipmentContract.EquipmentView, EquipmentlistAdapter.OnListAdapterListener {

    /**
     * Created once in initData over the initially empty lists; each later result reaches it
     * through setNoticeList rather than a new adapter.
     */
    EquipmentlistAdapter mEquipmentlistAdapter;
    /**
     * Reassigned to the parsed response in getEquipmentList; the adapter keeps the empty list it
     * was built with.
     */
    List<EquipmentBean.ListBean> list = new ArrayList<>();
    /**
     * The shown code never adds to this field, so setNoticeList always receives this empty list as
     * its second argument.
     */
    List<EquipmentBean.ListBean> itemlist = new ArrayList<>();
    /**
     * Shared by every request: each delete creates a new non-cancelable dialog here, and the
     * success and failure callbacks dismiss whichever one is current.
     */
    LoadingDialog dialog;
    LoadingDialog.Builder builder1;
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.erv_equipmentlist)
    EasyRecyclerView ervEquipmentlist;

    /**
     * Groups in display order; the positions passed to delect and delectItem are indexes into this
     * list.
     */
    List<EquipmentBean.ListBean> liststrContent;
    /**
     * One group per distinct meid before reordering; after getEquipmentList it holds only the
     * groups that did not match this device.
     */
    List<EquipmentBean.ListBean> liststrsortContent;

    @Override
    protected EquipmentPresenter createPresenter() {
        return new EquipmentPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_equipment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("设备");
        builder1 = new LoadingDialog.Builder(this).setCancelable(false);
        dialog = builder1.create();
        dialog.show();
        mPresenter.getEquipmentList(SPUtils.getIDnumber());
        mEquipmentlistAdapter = new EquipmentlistAdapter(this, list, itemlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mEquipmentlistAdapter.setOnListAdapterListener(this);
        ervEquipmentlist.setLayoutManager(layoutManager);
        ervEquipmentlist.setAdapter(mEquipmentlistAdapter);
        ervEquipmentlist.addItemDecoration(new VerticalltemDecoration(20));
    }

    /**
     * 返回
     *
     * @param view
     */
    @Override
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void getEquipmentList(BaseRSAResult responseBody) {
        dialog.dismiss();
        String result = DataTransform.getDptInfo(responseBody.getData());
        LogUtils.d("解密================" + result);
        EquipmentBean equipmentBean = GsonUtils.josnToModule(result, EquipmentBean.class);
        list = equipmentBean.getList();

        List<EquipmentBean.ListBean> liststrY = new ArrayList<>();
        List<EquipmentBean.ListBean> liststrN = new ArrayList<>();
        liststrContent = new ArrayList<>();
        liststrsortContent = new ArrayList<>();
        // Maps each meid to its first entry, so liststrY keeps the first occurrence of every meid
        // in response order and liststrN collects later repeats.
        HashMap<String, EquipmentBean.ListBean> StudentMap = new HashMap();

        for (EquipmentBean.ListBean person : list) {
            if (StudentMap.get(person.getMeid()) == null) {
                StudentMap.put(person.getMeid(), person);
                liststrY.add(person);
                Log.d("===", liststrY.toString());
            } else {
                liststrN.add(person);
                Log.d("======", liststrN.toString());
            }
        }

        // Builds one group per distinct meid, taking the deviceModel of its first entry and an
        // itemlist of every entry with that meid. For example, meids A, B, A give group A with two
        // entries and group B with one.
        for (int i = 0; i < liststrY.size(); i++) {
            EquipmentBean.ListBean listBean = new EquipmentBean.ListBean();
            listBean.setDeviceModel(liststrY.get(i).getDeviceModel());
            List<EquipmentBean.ListBean> listdata = new ArrayList<>();
            for (int j = 0; j < list.size(); j++) {
                if (liststrY.get(i).getMeid().equals(list.get(j).getMeid())) {
                    listdata.add(list.get(j));
                    listBean.setItemlist(listdata);
                }
            }
            liststrsortContent.add(listBean);
        }

        // A group is moved to liststrContent when any of its entries has both the stored UUID as
        // meid and the stored phone; the break keeps a group from being added twice.
        for (int i = 0; i < liststrsortContent.size(); i++) {
            List<EquipmentBean.ListBean> itemlist = liststrsortContent.get(i).getItemlist();
            for (int j = 0; j < itemlist.size(); j++) {
                if (SPUtils.getUUID().equals(itemlist.get(j).getMeid()) && SPUtils.getPhone().equals(itemlist.get(j).getPhones())) {
                    liststrContent.add(liststrsortContent.get(i));
                    break;
                }
            }
        }

        // Moves matched groups to the front with the rest following in their original order. For
        // example, groups A, B, C where only B matches end up as B, A, C.
        liststrsortContent.removeAll(liststrContent);
        liststrContent.addAll(liststrsortContent);

        mEquipmentlistAdapter.setNoticeList(liststrContent, itemlist);
        mEquipmentlistAdapter.notifyDataSetChanged();
    }

    @Override
    public void DelectEquipment(BaseRSAResult responseBody) {
        dialog.dismiss();
        // The list is requested again after a delete so the adapter shows the groups as they are
        // now.
        mPresenter.getEquipmentList(SPUtils.getIDnumber());
    }

    @Override
    public void getFailure(String msg, int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
        ToastUtil.show(msg);
    }

    @Override
    public void DelectEquipmentFailure(String msg, int code) {
        dialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 删除设备
     *
     * @param postion
     */
    @Override
    public void delect(int postion) {
        // The popup is anchored on the title view; nothing is sent until inputok.
        RegisterTipPopup registerTipPopup = new RegisterTipPopup(this, titleHead, "您确定删除当前设备?");
        registerTipPopup.setOnButtonClickListener(new RegisterTipPopup.OnButtonClickListener() {
            @Override
            public void back() {
                registerTipPopup.dismiss();
            }

            @Override
            public void inputok() {
                registerTipPopup.dismiss();
                List<EquipmentBean.ListBean> itemlist = liststrContent.get(postion).getItemlist();
                // A single entry sends its bare meid; several entries are each followed by a
                // comma. For example, meids a and b give "a,b,".
                String meidliststr = "";
                if (itemlist.size() == 1) {
                    meidliststr = itemlist.get(0).getMeid();
                } else {
                    for (int i = 0; i < itemlist.size(); i++) {
                        meidliststr = meidliststr + itemlist.get(i).getMeid() + ",";
                    }
                }
                builder1 = new LoadingDialog.Builder(EquipmentActivity.this).setCancelable(false);
                dialog = builder1.create();
                dialog.show();
                // The phones argument is read from the group object at postion, not from its
                // entries.
                mPresenter.DelectEquipment(meidliststr, liststrContent.get(postion).getPhones());

            }
        });
    }


    @Override
    public void delectItem(int itempostion,int postion) {
        LogUtils.d("---------------",itempostion+"----"+postion);
        // itempostion indexes the group in liststrContent and postion the entry inside that group;
        // the prompt shows that entry's phone.
        RegisterTipPopup registerTipPopup = new RegisterTipPopup(this, titleHead, "您确定解绑当前手机号"+liststrContent.get(itempostion).getItemlist().get(postion).getPhones()+"?");
        registerTipPopup.setOnButtonClickListener(new RegisterTipPopup.OnButtonClickListener() {
            @Override
            public void back() {
                registerTipPopup.dismiss();
            }

            @Override
            public void inputok() {
                registerTipPopup.dismiss();
                builder1 = new LoadingDialog.Builder(EquipmentActivity.this).setCancelable(false);
                dialog = builder1.create();
                dialog.show();
                // Unlike delect, only this entry's meid and phone are sent.
                mPresenter.DelectEquipment(liststrContent.get(itempostion).getItemlist().get(postion).getMeid(), liststrContent.get(itempostion).getItemlist().get(postion).getPhones());

            }
        });
    }
}
