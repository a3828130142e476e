/*
 * Shows the current user's authorization list in an EasyRecyclerView, with a search box that
 * filters the adapter as the user types or taps the search label. initData requests the list
 * through FristPageAuthPresenter and wires the adapter, item clicks and text watcher. getAuthlist
 * converts the reply with DataTransform.getDptInfo and Gson, replaces the list and refreshes the
 * adapter. Tapping an entry opens LicenseDetailActivity with that entry's ids, and two views open
 * CPMCertificateActivity. An event with AppConstant.Fristpagecode requests the list again, and a
 * 401 failure posts a timeout event.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.FristPageAuthBean;
import com.rallator.pyramidchain.mvp.contract.FristPageAuthContract;
import com.rallator.pyramidchain.mvp.presenter.FristPageAuthPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.adapter.FristpageAuthAdapter;
import com.rallator.pyramidchain.ui.my.CPMCertificateActivity;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.decorator.VerticalltemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的授权
 */
public class FristPageAuthorizationActivity extends BaseMvpActivity<FristPageAuthPresenter>implements FristPageAuthContract.FristPageAuthView {
    /**
     * Holds the last list from the server; the adapter is reset to it whenever the search box
     * becomes empty.
     */
    List<FristPageAuthBean.ListBean> list=new ArrayList<>();
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.text_sou)
    TextView textSou;
    @BindView(R.id.rela_top)
    RelativeLayout relaTop;
    @BindView(R.id.erv_authtlist)
    EasyRecyclerView ervAuthtlist;
    @BindView(R.id.button_addph)
    Button buttonAddph;
    @BindView(R.id.linear_nodata)
    LinearLayout linearNodata;
    FristpageAuthAdapter mFristpageAuthAdapter;
    @BindView(R.id.textview_button)
    TextView textviewButton;
    /**
     * Created anew by each showLoading call; hideLoading dismisses whichever dialog was created
     * last.
     */
    LoadingDialog dialog;
    LoadingDialog.Builder builder1;
    @Override
    protected FristPageAuthPresenter createPresenter() {
        return new FristPageAuthPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return  R.layout.activity_fristpageauthorization;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        // getAuthlist dereferences mFristpageAuthAdapter, so its reply must not be handled before
        // the adapter is created below.
        mPresenter.getPersonAuth(SPUtils.getUSERID());
        mFristpageAuthAdapter=new FristpageAuthAdapter(FristPageAuthorizationActivity.this,list);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(FristPageAuthorizationActivity.this, LinearLayoutManager.VERTICAL, false);
        ervAuthtlist.setLayoutManager(linearLayoutManager1);
        ervAuthtlist.setAdapter(mFristpageAuthAdapter);
        ervAuthtlist.addItemDecoration(new VerticalltemDecoration(20));  //设置item间隔
        //回调接口
        mFristpageAuthAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                Intent intent=new Intent(FristPageAuthorizationActivity.this,LicenseDetailActivity.class);
                intent.putExtra("empowerId",mFristpageAuthAdapter.getItem(position).getEmpowerId());
                intent.putExtra("cardno",mFristpageAuthAdapter.getItem(position).getCardNo());
                intent.putExtra("identity",mFristpageAuthAdapter.getItem(position).getIdentity());
                startActivity(intent);

            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filters with the raw, untrimmed text, unlike the search label, which trims
                // first.
                mFristpageAuthAdapter.getFilter().filter(s);

                // An empty box restores the whole list directly, so clearing the search shows
                // every entry again.
                if (s.length()<=0){
                    mFristpageAuthAdapter.setNoticeList(list);
                    mFristpageAuthAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);

    }

    /**
     * One handler serves three views, told apart by view id.
     */
    @OnClick({R.id.text_sou,R.id.button_addph,R.id.textview_button})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.text_sou:
                // Trimmed, so typing "  ab " and tapping the label filters by "ab".
                String content=editContent.getText().toString().trim();
                mFristpageAuthAdapter.getFilter().filter(content);
                break;
            // The add button and the no-data text both open CPMCertificateActivity.
            case R.id.button_addph:
                Intent intent=new Intent(this,CPMCertificateActivity.class);
                startActivity(intent);
                break;
            case R.id.textview_button:
                Intent intentbutton=new Intent(this,CPMCertificateActivity.class);
                startActivity(intentbutton);
                break;
        }
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * 获取授权列表
     * @param baseRSAResult
     */
    @Override
    public void getAuthlist(BaseRSAResult baseRSAResult) {
        // The payload goes through DataTransform.getDptInfo to a JSON string, which Gson parses
        // into FristPageAuthBean; its getList result becomes the shown list.
        String strDpt = DataTransform.getDptInfo(baseRSAResult.getData());
        LogUtils.d("解密================"+strDpt);
        FristPageAuthBean fristPageAuthBean = GsonUtils.josnToModule(strDpt, FristPageAuthBean.class);
        // Reassigns list, so clearing the search box reads this server list from now on.
        list=fristPageAuthBean.getList();
        mFristpageAuthAdapter.setNoticeList(list);
        mFristpageAuthAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFailure(String msg, int code) {
    ToastUtil.show(msg);
    // Every failure shows msg as a toast; only code 401 also posts the timeout event.
    if (code==401){
        //token过期
        EventBus.getDefault().post(new MessageEvent("", AppConstant.timeoutcode));//发送消息
    }
    }

        /**
         * 弹出加载框
         */
    @Override
    public void showLoading() {
        builder1 = new LoadingDialog.Builder(this).setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }
        /**
         * 隐藏加载框
         */

    @Override
    public void hideLoading() {
      // Depends on showLoading having run first; otherwise dialog is still null.
      dialog.dismiss();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Other event codes are ignored; Fristpagecode reloads the list for the stored user id.
        if (event.getCode()== AppConstant.Fristpagecode){
            mPresenter.getPersonAuth(SPUtils.getUSERID());
        }
    }
}
