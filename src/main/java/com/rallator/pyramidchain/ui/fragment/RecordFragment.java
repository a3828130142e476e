/*
 * Home-page record screen that previews four kinds of records: login records, signature records,
 * personal authentications and enterprise authentications. Pulling to refresh, and the automatic
 * refresh started in initView, asks RecordPresenter for all four at once. Each answer comes back
 * through a RecordView callback, which decodes the response data, parses it with Gson and refills
 * the matching adapter. Each section keeps its own list field, shared by its adapter and its row
 * click handler, so a tapped position is read from the same rows that are on screen. Row taps open
 * a detail activity carrying that record, and the "more" icons open the full list screens.
 */
package com.rallator.pyramidchain.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseFragment;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LegalPersonAuthBean;
import com.rallator.pyramidchain.mvp.bean.LoginRecordBean;
import com.rallator.pyramidchain.mvp.bean.PersonAuthBean;
import com.rallator.pyramidchain.mvp.bean.WarrantListBean;
import com.rallator.pyramidchain.mvp.contract.RecordContract;
import com.rallator.pyramidchain.mvp.presenter.RecordPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.adapter.AuthLegalPersonRecordAdapter;
import com.rallator.pyramidchain.ui.adapter.AuthPersonRecordAdapter;
import com.rallator.pyramidchain.ui.adapter.AuthenticaRecordAdapter;
import com.rallator.pyramidchain.ui.adapter.LoginRecordAdapter;
import com.rallator.pyramidchain.ui.record.LegalPersonAuthActivity;
import com.rallator.pyramidchain.ui.record.LegalPersonAuthDetailActivity;
import com.rallator.pyramidchain.ui.record.LoginRecordActivity;
import com.rallator.pyramidchain.ui.record.LoginRecordDetailActivity;
import com.rallator.pyramidchain.ui.record.PersonAuthActivity;
import com.rallator.pyramidchain.ui.record.PersonAuthDetailActivity;
import com.rallator.pyramidchain.ui.record.WarrantActivity;
import com.rallator.pyramidchain.ui.record.WarrantDetailActivity;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.decorator.VerticalltemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * createPresenter hands this fragment to RecordPresenter as its view, so the success and failure
 * methods below are where the presenter's results arrive.
 */
public class RecordFragment  extends BaseFragment<RecordPresenter> implements RecordContract.RecordView{


    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.erv_authenticationrecordlist)
    EasyRecyclerView ervAuthenticationrecordlist;
    @BindView(R.id.erv_certificationrecordlist)
    EasyRecyclerView ervCertificationrecordlist;
    @BindView(R.id.erv_loginrecordlist)
    EasyRecyclerView ervLoginrecordlist;
    @BindView(R.id.erv_warrantrecordlist)
    EasyRecyclerView ervWarrantrecordlist;
    @BindView(R.id.image_authenticationrecordmore)
    ImageView imageAuthenticationrecordmore;
    @BindView(R.id.image_certificationrecordmore)
    ImageView imageCertificationrecordmore;
    @BindView(R.id.image_loginrecordmore)
    ImageView imageLoginrecordmore;
    @BindView(R.id.image_warrantrecordmore)
    ImageView imageWarrantrecordmore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Signature-record rows; getWarrant replaces this reference with the parsed list rather than
     * filling it in place.
     */
    List<WarrantListBean.ListBean> listwarrant = new ArrayList<>();
    AuthenticaRecordAdapter mAuthenticaRecordlistAdapter;
    AuthPersonRecordAdapter mAuthPersonRecordAdapter;
    AuthLegalPersonRecordAdapter mAuthLegalPersonRecordAdapter;
    LoginRecordAdapter mLoginRecordAdapter;

    /**
     * These two lists are cleared and refilled in place, so their adapters and click handlers keep
     * pointing at the same instances.
     */
    List<PersonAuthBean.ListBean> personauthlist = new ArrayList<>();
    List<LegalPersonAuthBean.ListBean> legalpersonauthlist = new ArrayList<>();
    /**
     * Replaced as a whole by getLoginRecord, in the same way as listwarrant.
     */
    List<LoginRecordBean.ListBean>loginrecordlist=new ArrayList<>();

    /**
     * Every request asks for page "1" with "4" items, so each section shows only the first page as
     * a preview; the full history is on the screens opened by the "more" icons.
     */
    String page="1";
    String size="4";

    @Override
    protected RecordPresenter createPresenter() {
        return new RecordPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        // Starts the first refresh as soon as the view is built; the listener below does all the
        // loading, which is why initData and loadData are empty.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The four requests are posted together to run 100 ms later on the layout's view,
                // and their answers may arrive in any order; each of the three non-login success
                // callbacks ends the refresh indicator.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // SPUtils.getUSERID() is passed only to the two authentication queries;
                        // the login and signature queries take paging arguments only.
                        mPresenter.getLoginRecord(page,size);
                        mPresenter.getLegalPersonAuth(SPUtils.getUSERID(),page,size);
                        mPresenter.getPersonAuth(SPUtils.getUSERID(),page,size);
                        mPresenter.getWarrant(page,size);
                    }
                },100);
            }
        });

        /**
         * 登录记录
         * */
        mLoginRecordAdapter = new LoginRecordAdapter(getActivity(), loginrecordlist);
        // Overriding canScrollVertically to return false stops this preview list from scrolling on
        // its own; the other three lists get the same override.
        LinearLayoutManager linearLayoutManagerlogin=  new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        ervLoginrecordlist.setLayoutManager(linearLayoutManagerlogin);
        ervLoginrecordlist.setAdapter(mLoginRecordAdapter);
        mLoginRecordAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                    // position indexes loginrecordlist, which getLoginRecord points at the same
                    // list it hands to the adapter, so the record sent matches the tapped row.
                    LoginRecordBean.ListBean listBean=loginrecordlist.get(position);
                    Intent intent=new Intent(getActivity(), LoginRecordDetailActivity.class);
                    // The record goes to the detail screen as the "list" extra; all four sections
                    // use this same key.
                    intent.putExtra("list",listBean);
                    startActivity(intent);
            }
        });

        /*****
         * 签章记录
         * *
         */
        mAuthenticaRecordlistAdapter = new AuthenticaRecordAdapter(getActivity(), listwarrant);
        LinearLayoutManager linearLayoutManagerclerk=  new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        ervWarrantrecordlist.setLayoutManager(linearLayoutManagerclerk);
        ervWarrantrecordlist.setAdapter(mAuthenticaRecordlistAdapter);
        mAuthenticaRecordlistAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                // listwarrant is the list last given to mAuthenticaRecordlistAdapter by
                // getWarrant, so positions line up with the displayed signature rows.
                WarrantListBean.ListBean listBean = listwarrant.get(position);
                Intent intent = new Intent(getActivity(), WarrantDetailActivity.class);
                intent.putExtra("list", listBean);
                startActivity(intent);

            }
        });


        /**
         * 个人认证
         * */

        mAuthPersonRecordAdapter = new AuthPersonRecordAdapter(getActivity(), personauthlist);
        LinearLayoutManager linearLayoutManagerclerk1=  new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        // This authentication-record list displays personal authentication entries from
        // personauthlist.
        ervAuthenticationrecordlist.setLayoutManager(linearLayoutManagerclerk1);
        ervAuthenticationrecordlist.setAdapter(mAuthPersonRecordAdapter);
        mAuthPersonRecordAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                PersonAuthBean.ListBean listBean=personauthlist.get(position);
                Intent intent=new Intent(getActivity(),PersonAuthDetailActivity.class);
                intent.putExtra("list",listBean);
                startActivity(intent);
            }
        });

        /**
         * 企业认证
         *
         * ervCertificationrecordlist;
         * */
        mAuthLegalPersonRecordAdapter = new AuthLegalPersonRecordAdapter(getActivity(), legalpersonauthlist);
        LinearLayoutManager linearLayoutManagerclerklegal=  new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        ervCertificationrecordlist.setLayoutManager(linearLayoutManagerclerklegal);
        ervCertificationrecordlist.setAdapter(mAuthLegalPersonRecordAdapter);
        // Only the enterprise list gets a VerticalltemDecoration(20) between its rows.
        ervCertificationrecordlist.addItemDecoration(new VerticalltemDecoration(20));
        mAuthLegalPersonRecordAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                // Reads from legalpersonauthlist, the same instance getLegalPersonAuth refills, so
                // the position matches the row shown.
                LegalPersonAuthBean.ListBean listBean=legalpersonauthlist.get(position);
                Intent intent=new Intent(getActivity(),LegalPersonAuthDetailActivity.class);
                intent.putExtra("list",listBean);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * 签章更多
     * 认证更多
     * 登录更多
     * 证书更多
     * @param view*/
    @OnClick({R.id.image_authenticationrecordmore,R.id.image_certificationrecordmore, R.id.image_loginrecordmore, R.id.image_warrantrecordmore})
    public void onClick(View view) {
        // Each "more" icon opens the full screen for one section with no extras: authentication
        // opens PersonAuthActivity, certification opens LegalPersonAuthActivity, login opens
        // LoginRecordActivity and warrant opens WarrantActivity.
        switch (view.getId()) {

            case R.id.image_authenticationrecordmore:
                Intent intent =new Intent(getActivity(), PersonAuthActivity.class);
                startActivity(intent);
                break;
            case R.id.image_certificationrecordmore:
                Intent intentlegal =new Intent(getActivity(), LegalPersonAuthActivity.class);
                startActivity(intentlegal);
                break;
            case R.id.image_loginrecordmore:
                Intent intentlogin =new Intent(getActivity(), LoginRecordActivity.class);
                startActivity(intentlogin);
                break;
            case R.id.image_warrantrecordmore:
                Intent intentwarrant=new Intent(getActivity(), WarrantActivity.class);
                startActivity(intentwarrant);
                break;
            default:
                break;
        }
    }

    @Override
    public void getLoginRecord(BaseRSAResult response) {
        // The response data first goes through DataTransform.getDptInfo, and the resulting string
        // is parsed by Gson into the bean; all four success callbacks use these same two steps.
        String result = DataTransform.getDptInfo(response.getData());
        LoginRecordBean loginRecordBean = (LoginRecordBean)GsonUtils.josnToModule(result,LoginRecordBean.class);
        // Pointing the field at the parsed list and passing that list to the adapter keeps the
        // adapter and the click handler on one list; ending the refresh indicator is left to the
        // other success callbacks.
        loginrecordlist =loginRecordBean.getList();
        mLoginRecordAdapter.setNoticeList(loginrecordlist);
        mLoginRecordAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPersonAuth(BaseRSAResult response) {
        refreshLayout.finishRefresh();
        // Clearing before addAll makes a refresh replace the rows instead of appending to them:
        // four old rows plus four new ones become just the four new ones.
        personauthlist.clear();
            String result = DataTransform.getDptInfo(response.getData());
            PersonAuthBean personAuthBean = (PersonAuthBean)GsonUtils.josnToModule(result,PersonAuthBean.class);
        List<PersonAuthBean.ListBean> personauthlistdata = personAuthBean.getList();
        // Filling the existing list keeps the instance that the click listener reads.
        personauthlist.addAll(personauthlistdata);
            mAuthPersonRecordAdapter.setNoticeList(personauthlist);
            mAuthPersonRecordAdapter.notifyDataSetChanged();

    }

    @Override
    public void getLegalPersonAuth(BaseRSAResult response) {
        refreshLayout.finishRefresh();
        legalpersonauthlist.clear();

                String result = DataTransform.getDptInfo(response.getData());
                LegalPersonAuthBean personAuthBean = (LegalPersonAuthBean)GsonUtils.josnToModule(result,LegalPersonAuthBean.class);
            List<LegalPersonAuthBean.ListBean> legalpersonlistBeanList = personAuthBean.getList();
            legalpersonauthlist.addAll(legalpersonlistBeanList);
            mAuthLegalPersonRecordAdapter.setNoticeList(legalpersonauthlist);
            mAuthLegalPersonRecordAdapter.notifyDataSetChanged();

    }

    @Override
    public void getWarrant(BaseRSAResult response) {
        // The old list is cleared, then the field is pointed at the newly parsed list, which the
        // adapter and click handler both use from here on.
        listwarrant.clear();
        refreshLayout.finishRefresh();
        String result = DataTransform.getDptInfo(response.getData());
        WarrantListBean warrantListBean = (WarrantListBean)GsonUtils.josnToModule(result,WarrantListBean.class);
        listwarrant = warrantListBean.getList();
        mAuthenticaRecordlistAdapter.setNoticeList(listwarrant);
        mAuthenticaRecordlistAdapter.notifyDataSetChanged();

    }

    @Override
    public void getLoginRecordFailure(String message, int code) {
        refreshLayout.finishRefresh();
        ToastUtil.show(message);
        // A 401 code posts a MessageEvent carrying AppConstant.timeoutcode on the default EventBus
        // for any subscriber that handles session timeouts; other codes only show the message.
        if (code==401){
            EventBus.getDefault().post(new MessageEvent("",AppConstant.timeoutcode));
        }
    }

    @Override
    public void getPersonAuthFailure(String message, int code) {
        // Shows the message only, with no 401 check.
        ToastUtil.show(message);
    }

    @Override
    public void getLegalPersonAuthFailure(String message, int code) {
        // Shows the message only, in the same way as the personal authentication failure.
        ToastUtil.show(message);
    }

    @Override
    public void getFailure(String message, int code) {
        // Ends the refresh indicator and shows the message.
        refreshLayout.finishRefresh();
        ToastUtil.show(message);
    }



    /**
     * Left empty; progress appears only through the refresh header.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
