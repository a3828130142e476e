/*
 * Membership screen that fills its header from the user record cached in preferences and lays out
 * a fixed grid of benefit tiles. initData parses the stored JSON into a DataObjectBean, binds it
 * to the layout, and formats usage, expiry, profit and invite counts into string resources. It
 * also sets up buttons that open a payment dialog, two record screens and the referral tree. The
 * activity listens on EventBus and closes when a "zhifujieguo" message arrives. No call in this
 * class asks the presenter for data, and its ICommonView callbacks are empty.
 */
package com.rallator.pyramidchain.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityVipBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.base.GlideEngine;
import com.rallator.pyramidchain.mvp.bean.CollectNewBean;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.newui.dialog.ZhiFuDialog;
import com.rallator.pyramidchain.utils.SPUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseMvpActivity<CommPresenter> implements ICommonView {

    private ActivityVipBinding mViewDataBinding;

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter(this);
    }

    @Override
    public void getFailure(String reque) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_vip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Precondition: the "yonghuxinxi" key must hold user JSON. If it is absent, Gson yields
        // null and the field reads below throw.
        String yonghuxinxi = SPUtils.getPrefString("yonghuxinxi");
        Gson gson = new Gson();
        DataObjectBean treeBean = gson.fromJson(yonghuxinxi,
                new TypeToken<DataObjectBean>() {
                }.getType());

        mViewDataBinding = (ActivityVipBinding) getViewDataBinding();
        // Four columns, so the eight tiles from getData fill two rows.
        mViewDataBinding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        mViewDataBinding.rv.setAdapter(new VipAdapter(this, getData()));
        mViewDataBinding.tvOne.setOnClickListener(v -> new ZhiFuDialog(this).show());

        // KaiPiaoJLActivity and TiXianJiLuNewActivity both receive the value 1 under the "type"
        // extra.
        mViewDataBinding.tvJiLu.setOnClickListener(v -> {
            Intent intent = new Intent(this, KaiPiaoJLActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });

        mViewDataBinding.tvLei.setOnClickListener(v -> {
            Intent intent = new Intent(this, TiXianJiLuNewActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        });

        mViewDataBinding.tvYao.setOnClickListener(v -> {
            startActivity(new Intent(this, TuiGuangShuActivity.class));
        });

        // Hands the whole parsed user bean to data binding for the fields the layout refers to.
        mViewDataBinding.setUser(treeBean);

        // Each text below fills one value into a string-resource template.
        mViewDataBinding.tvTime.setText(String.format(getResources().getString(R.string.yi_yong_you), treeBean.alreadyHavel));

        // The expiry comes from a separate preference key, not from the parsed bean.
        mViewDataBinding.tvYou.setText(String.format(getString(R.string.you_xiao_qi), SPUtils.getPrefString("daoqishijian")));
        // profit and spreadUserNum are turned into strings first, so the templates get text
        // whatever the field types are.
        mViewDataBinding.tvLei.setText(String.format(getString(R.string.lei_ji_shou_yi), String.valueOf(treeBean.profit)));
        mViewDataBinding.tvYao.setText(String.format(getString(R.string.yao_qin_ren_shu), String.valueOf(treeBean.spreadUserNum)));
    }

    /**
     * Builds the eight tiles in display order. The last three call setClick(false), which
     * onBindViewHolder turns into the black99 text color.
     */
    private ArrayList<CollectNewBean> getData() {
        ArrayList<CollectNewBean> mList = new ArrayList<>();

        CollectNewBean collectNewBean = new CollectNewBean();
        collectNewBean.setWord("分享权益");
        collectNewBean.setBitmap(R.mipmap.icon_fen_xiang_quan_yi);
        mList.add(collectNewBean);

        CollectNewBean collectNewBean2 = new CollectNewBean();
        collectNewBean2.setWord("点对点通讯");
        collectNewBean2.setBitmap(R.mipmap.icon_dian_dui_dian);
        mList.add(collectNewBean2);

        CollectNewBean collectNewBean3 = new CollectNewBean();
        collectNewBean3.setWord("认证码");
        collectNewBean3.setBitmap(R.mipmap.icon_ren_zheng_ma);
        mList.add(collectNewBean3);

        CollectNewBean collectNewBean4 = new CollectNewBean();
        collectNewBean4.setWord("授权认证");
        collectNewBean4.setBitmap(R.mipmap.icon_shou_quan_ren_zheng);
        mList.add(collectNewBean4);

        CollectNewBean collectNewBean5 = new CollectNewBean();
        collectNewBean5.setWord("双向认证服务");
        collectNewBean5.setBitmap(R.mipmap.icon_shuang_xiang_ren_zheng_fu_wu);
        mList.add(collectNewBean5);

        CollectNewBean collectNewBean6 = new CollectNewBean();
        collectNewBean6.setWord("电子存证出证");
        collectNewBean6.setBitmap(R.mipmap.icon_dian_z_c_z_c_z);
        collectNewBean6.setClick(false);
        mList.add(collectNewBean6);

        CollectNewBean collectNewBean7 = new CollectNewBean();
        collectNewBean7.setWord("公章备案认证");
        collectNewBean7.setBitmap(R.mipmap.icon_gzrzba);
        collectNewBean7.setClick(false);
        mList.add(collectNewBean7);

        CollectNewBean collectNewBean8 = new CollectNewBean();
        collectNewBean8.setWord("更多福利");
        collectNewBean8.setBitmap(R.mipmap.icon_more);
        collectNewBean8.setClick(false);
        mList.add(collectNewBean8);

        return mList;
    }

    /**
     * Tells the base activity to use EventBus, which onMessageEvent below relies on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // String.valueOf turns null content into "null", so only the exact text "zhifujieguo"
        // closes the screen.
        if (TextUtils.equals(String.valueOf(event.getContent()), "zhifujieguo")){
            finish();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void reqData(String request) {

    }

    @Override
    public void reqData2(String request) {

    }


    /**
     * A non-static inner class, so onBindViewHolder can call the activity's getResources directly.
     */
    private class VipAdapter extends RecyclerView.Adapter<VipAdapter.MyViewHolder> {

        private VipActivity mActivity;
        private ArrayList<CollectNewBean> mData;

        public VipAdapter(VipActivity activity, ArrayList<CollectNewBean> arrayList) {
            mActivity = activity;
            mData = arrayList;
        }

        @NonNull
        @Override
        public VipAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_vip, parent, false));
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tvCo;
            private ImageView iv;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                iv = itemView.findViewById(R.id.iv);
                tvCo = itemView.findViewById(R.id.tvCo);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull VipAdapter.MyViewHolder holder, int position) {
            CollectNewBean collectNewBean = mData.get(position);
            // Only the gray color is ever set here. Clickable tiles keep whatever color the item
            // layout declares.
            if (!collectNewBean.isClick()){
                holder.tvCo.setTextColor(getResources().getColor(R.color.black99));
            }
            holder.tvCo.setText(collectNewBean.getWord());
            GlideEngine.loadOrg(holder.iv, collectNewBean.getBitmap());
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }
}
