/*
 * Shows the list of opening schemes, lets the user pick one and set a count on each row, then
 * passes the picked scheme to PayActivity. initData wires the RecyclerView and the open button,
 * then calls mPresenter.listAll(). The result arrives in the view callback listAll(BaseRSAResult),
 * which decodes the list, selects its first entry and gives it to the adapter. The activity and
 * OpenAdapter share the same ListBean objects: the adapter writes counts into them, and the
 * row-click callback rewrites their isSe flags. A "zhifujieguo" MessageEvent closes the activity.
 */
package com.rallator.pyramidchain.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ActivityOpenBinding;
import com.rallator.pyramidchain.mvp.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FaRenAuthBean;
import com.rallator.pyramidchain.mvp.contract.FaRenAuthView;
import com.rallator.pyramidchain.mvp.presenter.FaRenAuthPresenter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenActivity extends BaseMvpActivity<FaRenAuthPresenter> implements FaRenAuthView {


    private ActivityOpenBinding mViewDataBinding;
    private OpenAdapter openAdapter;
    /**
     * Set only in listAll, so it is null until a result arrives or when the decoded data has no
     * list; after setData the adapter holds this same list instance.
     */
    private List<FaRenAuthBean.DataBean.ListBean> mFangAnlist;//开通方案列表
    /**
     * Becomes the first entry of each loaded list and then changes only in the row-click callback;
     * while it is null, the open button posts the close event instead of starting payment.
     */
    private FaRenAuthBean.DataBean.ListBean mCurrFangAn;//选中的开通方案

    @Override
    protected FaRenAuthPresenter createPresenter() {
        return new FaRenAuthPresenter( this);
    }

    @Override
    public void showLoading() {
        // dialog comes from the base class; the null check makes these calls do nothing when no
        // dialog exists.
        if (dialog!=null){
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog!=null){
            dialog.hide();
        }
    }

    @Override
    public void showNoData() {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_open;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once here and captured by the open-button listener, which forwards them unchanged
        // to PayActivity; getStringExtra gives null if an extra is absent.
        String license = getIntent().getStringExtra("license");
        String entName = getIntent().getStringExtra("entName");
        mViewDataBinding  = (ActivityOpenBinding)getViewDataBinding();
        mViewDataBinding.rvType.setLayoutManager(new LinearLayoutManager(this));
        openAdapter = new OpenAdapter(this, new OnAdapterClickListener() {
            @Override
            public void onAdapterClickListener(String chargeSchemeId) {
                // Clears every row's flag and sets it only where chargeSchemeId matches. With
                // duplicate ids, each match is flagged and mCurrFangAn ends on the last one.
                // TextUtils.equals also counts two nulls as equal.
                for (int i = 0; i < mFangAnlist.size(); i++) {
                    mFangAnlist.get(i).isSe = false;
                    if (TextUtils.equals(mFangAnlist.get(i).chargeSchemeId, chargeSchemeId)) {
                        mCurrFangAn = mFangAnlist.get(i);
                        mFangAnlist.get(i).isSe = true;
                    }
                }
                // setData rebinds every row; each row keeps its stored count.
                openAdapter.setData(mFangAnlist);
            }
        });
        mViewDataBinding.rvType.setAdapter(openAdapter);
        mViewDataBinding.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCurrFangAn != null){
                    Intent intent = new Intent(OpenActivity.this , PayActivity.class);
                    // The selected ListBean travels as a Gson JSON string, so PayActivity gets a
                    // copy, not the object shared with the adapter.
                    intent.putExtra("mCurrFangAn" , new Gson().toJson(mCurrFangAn));
                    intent.putExtra("license" , license);
                    intent.putExtra("entName" , entName);
                    startActivity(intent);
                }else {
                    // With nothing selected, posts the "zhifujieguo" event; onMessageEvent in this
                    // activity matches that content and finishes the screen.
                    EventBus.getDefault().post(new MessageEvent("1","zhifujieguo"));
                }
            }
        });
        // Starts loading the scheme list; listAll(BaseRSAResult) is the view callback that
        // receives it.
        mPresenter.listAll();
    }

    @Override
    public boolean useEventBus() {
        // Returns true so that onMessageEvent can receive the close event posted by the open
        // button.
        return true;
    }

    @Override
    public void listAll(BaseRSAResult result) {
        // Shows the list first, then switches back to the no-data view if the decoded list is null
        // or empty.
        mViewDataBinding.linearNodata.setVisibility(View.GONE);
        mViewDataBinding.rvType.setVisibility(View.VISIBLE);
        FaRenAuthBean.DataBean dataBean = GsonUtils.josnToModuleSm4(result.getData(), FaRenAuthBean.DataBean.class);
        mFangAnlist = dataBean.list;
        if (mFangAnlist == null || mFangAnlist.size() == 0){
            mViewDataBinding.linearNodata.setVisibility(View.VISIBLE);
            mViewDataBinding.rvType.setVisibility(View.GONE);
            return;
        }
        // Preselects the first scheme so that the open button has a choice before any row is
        // tapped. For example, with three schemes, index 0 is flagged and goes to PayActivity if
        // the user taps open at once.
        mFangAnlist.get(0).isSe = true;
        mCurrFangAn = mFangAnlist.get(0);
        openAdapter.setData(mFangAnlist);
    }

    @Override
    public void qryChargeComInfoVo(BaseRSAResult result) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event){
        if (TextUtils.equals(event.getContent() , "zhifujieguo")){
            finish();
        }
    }
    private class OpenAdapter extends RecyclerView.Adapter<OpenAdapter.ViewHolder> {

        private final OpenActivity openActivity;
        private final OnAdapterClickListener onAdapterClickListener;
        /**
         * Starts empty so getItemCount gives 0 before the first setData.
         */
        private List<FaRenAuthBean.DataBean.ListBean> fanganlist = new ArrayList<>();
        /**
         * Not read; each row keeps its own count in its ListBean's fenshu string.
         */
        private int fenshu = 1;

        public OpenAdapter(OpenActivity openActivity, OnAdapterClickListener onAdapterClickListener) {
            this.openActivity = openActivity;
            this.onAdapterClickListener = onAdapterClickListener;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, because the RecyclerView attaches the row itself.
            return new OpenAdapter.ViewHolder(LayoutInflater.from(openActivity).inflate(R.layout.item_open, parent , false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            FaRenAuthBean.DataBean.ListBean listBean = fanganlist.get(position);
            holder.tvT.setText(listBean.schemeName);
            holder.tvPrice.setText(listBean.chargeAmount);
            holder.cl1.setSelected(listBean.isSe);
            // A row without a stored count starts at "1"; the shown number is the row's own count.
            if (TextUtils.isEmpty(listBean.fenshu)) {
                listBean.fenshu = "1";
            }
            holder.tvNum.setText(listBean.fenshu);
            // Listeners are set on every bind because holders are recycled. Each new listener
            // captures the ListBean now bound, so taps change this row's count and not that of an
            // earlier occupant.
            holder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Integer.valueOf parses both counts, so fenshu and limitNum must hold decimal
                    // integers. A limitNum of 0 means no cap. For example, with limitNum "3" a
                    // count of 3 shows the limit toast and stays 3, while 2 becomes 3; with "0"
                    // the count keeps rising.
                    int fenshu = Integer.valueOf(listBean.fenshu);
                    if (fenshu >= Integer.valueOf(listBean.limitNum) && Integer.valueOf(listBean.limitNum) != 0){
                        ToastUtil.show("限购" + listBean.limitNum+"份");
                        return;
                    }else {
                        fenshu = fenshu +1 ;
                        holder.tvNum.setText(String.valueOf(fenshu));
                        // Storing the TextView's text back into the ListBean keeps the stored
                        // string equal to the shown number.
                        listBean.fenshu = holder.tvNum.getText().toString();
                    }
                }
            });
            holder.tvJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int fenshu = Integer.valueOf(listBean.fenshu);
                    // The count never drops below 1; at 1 a tap only shows a toast.
                    if (fenshu > 1){
                        fenshu = fenshu -1;
                        holder.tvNum.setText(String.valueOf(fenshu));
                        listBean.fenshu = holder.tvNum.getText().toString();
                    }else {
                        ToastUtil.show("最少为1份");
                    }
                }
            });
            holder.cl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onAdapterClickListener!=null){
                        // Reports only the id; the activity's callback updates the isSe flags and
                        // calls setData, which redraws the selected state.
                        onAdapterClickListener.onAdapterClickListener(listBean.chargeSchemeId);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Both branches give the list size, so an empty list yields 0 rows.
            return fanganlist.size() == 0 ? 0 : fanganlist.size();
        }
        public void setData(List<FaRenAuthBean.DataBean.ListBean> fanganlist) {
            // Keeps the caller's list by reference, so later changes to the same ListBean objects
            // show on the next bind; notifyDataSetChanged rebinds every row.
            this.fanganlist = fanganlist;
            notifyDataSetChanged();
        }

        /**
         * Looks up the row's views once per inflated item, so that binding does not repeat
         * findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvT;
            TextView tvPrice;
            TextView tvJian;
            TextView tvNum;
            TextView tvAdd;
            ConstraintLayout cl1;
            public ViewHolder(View itemView) {
                super(itemView);
                tvT = itemView.findViewById(R.id.tvT);
                cl1 = itemView.findViewById(R.id.cl1);
                tvPrice = itemView.findViewById(R.id.tvPrice);
                tvJian = itemView.findViewById(R.id.tvJian);
                tvAdd = itemView.findViewById(R.id.tvAdd);
                tvNum = itemView.findViewById(R.id.tvNum);
            }
        }
    }

    /**
     * Lets the adapter report a row tap by chargeSchemeId without knowing how selection is stored;
     * initData passes an anonymous implementation.
     */
    public interface OnAdapterClickListener {
        void onAdapterClickListener(String chargeSchemeId);
    }
}
