/*
 * Shows the user's favourites, and supports deleting an entry and reordering entries by drag.
 * Every server response arrives as a BaseRSAResult whose data is turned into JSON by
 * DataTransform.getDptInfo and parsed into a CollectBean. The field list is shared state: a load
 * replaces it, and it is reassigned from the adapter's sorted data after each drag, so that delete
 * positions index the order on screen. When a drag ends, the favourite ids are joined in their new
 * order and sent to getCollectListsort. A successful delete reloads the whole list.
 */
package com.rallator.pyramidchain.ui.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.CollectBean;
import com.rallator.pyramidchain.mvp.contract.CollectContract;
import com.rallator.pyramidchain.mvp.presenter.CollectPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.adapter.CollectAdapter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.decorator.VerticalltemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseMvpActivity<CollectPresenter> implements CollectContract.CollectView, CollectAdapter.OnDelectAdapterListener {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.erv_collectlist)
    EasyRecyclerView ervCollectlist;
    /**
     * Replaced rather than edited in place. The adapter also gets this initial list, and delect
     * uses it to turn an adapter position into a favoritesId.
     */
    List<CollectBean.ListBean> list = new ArrayList<>();
    CollectAdapter mCollectAdapter;
    LoadingDialog.Builder builder1;
    /**
     * A single dialog reference shared by the initial load and each delete. A new dialog is
     * created for every request.
     */
    LoadingDialog dialog;

    @Override
    protected CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_collect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("收藏");
        builder1 = new LoadingDialog.Builder(this)
                .setCancelable(false);
        dialog = builder1.create();
        // Shown before the request and dismissed in getCollectList or getFailure.
        dialog.show();
        // getCollectList uses mCollectAdapter, which is created on the next line, so the response
        // must arrive after initData returns.
        mPresenter.getCollectList();
        mCollectAdapter = new CollectAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ervCollectlist.setLayoutManager(linearLayoutManager);
        mCollectAdapter.setOnDelectAdapterListener(this);
        ervCollectlist.setAdapter(mCollectAdapter);
        ervCollectlist.addItemDecoration(new VerticalltemDecoration(1));

        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            //允许上下拖动，不允许侧滑
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //拖拽的标识
                final int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                //侧滑删除的标识
                final int swipeFlag = 0;
                return makeMovementFlags(dragFlag, swipeFlag);
            }

            //移动拖动事件
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Returns true for every step, so each intermediate swap is accepted while the
                // adapter moves its data.
                if (mCollectAdapter != null) {
                    //把被拖动的item移到目标位置
                    mCollectAdapter.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                }
                return true;
            }

            //侧滑未启用
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
            /**
             * 选中Item的状态发生改变的时候调用的方法
             */
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                //拖动时改变透明度
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setAlpha(0.9f);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            /**
             * 清除动画效果以及状态，并提交新的排序
             */
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                //还原状态
                viewHolder.itemView.setAlpha(1f);
                if (mCollectAdapter != null) {
                    // Runs when a drag ends. The list is then reassigned from the adapter's new
                    // order, so later delete positions match the screen.
                    mCollectAdapter.notifyDataSetChanged();
                    list = mCollectAdapter.getSortedDataList();
                    // The ids are joined with a trailing comma. For example, ids 12, 7 and 30
                    // produce "12,7,30,".
                    String collectId="";
                    for (int i = 0; i < list.size(); i++) {
                        LogUtils.d("收藏排序===",list.get(i).getFavoritesId());
                        collectId+=list.get(i).getFavoritesId()+",";
                    }
                    LogUtils.d("收藏排序", collectId);
                    // Sent whenever clearView runs, even if the order did not change, and without
                    // a loading dialog.
                    mPresenter.getCollectListsort(collectId);
                }
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        //利用它控制RecyclerView ItemTouch事件
        helper.attachToRecyclerView(ervCollectlist);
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

    @Override
    public void getCollectList(BaseRSAResult responseBody) {
        dialog.dismiss();
        String str = responseBody.getData();
        // The payload is converted by DataTransform.getDptInfo before Gson parses it into a
        // CollectBean.
        String json = DataTransform.getDptInfo(str);
        LogUtils.d("解密================" + json);
        CollectBean collectBean = GsonUtils.josnToModule(json, CollectBean.class);
        // Both this field and the adapter now refer to the server's list.
        list = collectBean.getList();
        mCollectAdapter.setNoticeList(list);
        mCollectAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDelectCollectList(BaseRSAResult responseBody) {
        // The dialog closes before the reload, so the follow-up getCollectList request runs
        // without it.
        dialog.dismiss();
        ToastUtil.show(responseBody.getMsg());
        mPresenter.getCollectList();
    }

    @Override
    public void getCollectListsort(BaseRSAResult responseBody) {
        // The reorder is already applied on screen; the server's reply only produces a toast.
        ToastUtil.show(responseBody.getMsg());
    }

    @Override
    public void getFailure(String msg, int code) {
        // Closes the dialog opened for the initial load so that the screen does not stay blocked.
        dialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void getDelectCollectListFailure(String msg, int code) {
        dialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void getCollectListsortFailure(String msg, int code) {
        // A failed sort only shows a message; the local order is not rolled back.
        ToastUtil.show(msg);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void delect(int postion) {
        builder1 = new LoadingDialog.Builder(this)
                .setCancelable(false);
        dialog = builder1.create();
        dialog.show();
        mPresenter.getDelectCollectList(list.get(postion).getFavoritesId());
    }
}
