/*
 * Shows the people delegated to one license in two lists, one for clerks and one for
 * administrators, and lets the user open an entry or add a new one. The license fields arrive as
 * intent extras in initData. Each onResume asks the presenter for the delegates of cardno, and the
 * presenter answers through getSelectDelegatee. That callback splits the result by identity into
 * the two backing lists the adapters were built over. Item taps and both add buttons start
 * follow-up activities that carry name, code, pname and identity.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.LicenseAuthListBean;
import com.rallator.pyramidchain.mvp.contract.LicenseAuthContract;
import com.rallator.pyramidchain.mvp.presenter.LicenseAuthPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.ui.adapter.LicenseAuthAdminlistAdapter;
import com.rallator.pyramidchain.ui.adapter.LicenseAuthClerklistAdapter;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.LoadingDialog;
import com.rallator.pyramidchain.view.easyrecyclerview.holder.EasyRecyclerViewHolder;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.EasyRecyclerView;
import com.rallator.pyramidchain.view.easyrecyclerview.widget.decorator.VerticalltemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LicenseAuthorizationActivity extends BaseMvpActivity<LicenseAuthPresenter> implements LicenseAuthContract.LicenseAuthView {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.erv_adminlist)
    EasyRecyclerView ervAdminlist;
    LicenseAuthAdminlistAdapter mLicenseAuthAdminlistAdapter;
    LicenseAuthClerklistAdapter mLicenseAuthClerklistAdapter;
    @BindView(R.id.button_addadmin)
    Button buttonAddadmin;
    @BindView(R.id.erv_clerklist)
    EasyRecyclerView ervClerklist;
    @BindView(R.id.button_addclerk)
    Button buttonAddclerk;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    /**
     * Filled from the launching intent in initData. cardno keys the list request; the other four
     * are copied into every intent this screen starts.
     */
    String cardno = "";
    String name = "";
    String code = "";
    String pname = "";
    String identity = "";

    @Override
    protected LicenseAuthPresenter createPresenter() {
        return new LicenseAuthPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_linceseauth;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than once in initData reloads both lists whenever the screen
        // returns to the foreground. That includes closing the add or change activities it starts,
        // so their results appear without extra wiring.
        mPresenter.getSelectDelegatee(cardno);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        Intent intent = getIntent();
        cardno = intent.getStringExtra("cardno");
        name = intent.getStringExtra("name");
        code = intent.getStringExtra("code");
        pname = intent.getStringExtra("pname");
        identity = intent.getStringExtra("identity");
        titleHead.setText(name);
        // The adapter is built over listdataadmin, which getSelectDelegatee later clears, refills
        // and hands back through setNoticeList.
        mLicenseAuthAdminlistAdapter = new LicenseAuthAdminlistAdapter(this, listdataadmin);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ervAdminlist.setLayoutManager(linearLayoutManager);
        ervAdminlist.setAdapter(mLicenseAuthAdminlistAdapter);
        // Puts a spacing of 20 between rows; the clerk list below uses the same value.
        VerticalltemDecoration verticalltemDecoration = new VerticalltemDecoration(20);
        ervAdminlist.addItemDecoration(verticalltemDecoration);
        // A tap opens ChangeAdminActivity with the entry of listdataadmin at the tapped position
        // as the bean extra. The position must therefore index the same list the adapter is
        // currently showing.
        mLicenseAuthAdminlistAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                Intent intentadmin = new Intent(LicenseAuthorizationActivity.this, ChangeAdminActivity.class);
                intentadmin.putExtra("bean", listdataadmin.get(position));
                intentadmin.putExtra("name", name);
                intentadmin.putExtra("code", code);
                intentadmin.putExtra("pname", pname);
                intentadmin.putExtra("identity", identity);
                startActivity(intentadmin);
            }
        });

        // Mirrors the admin setup for clerks; taps open ChangeClerkActivity with the listdataclerk
        // entry at the tapped position.
        mLicenseAuthClerklistAdapter = new LicenseAuthClerklistAdapter(this, listdataclerk);
        LinearLayoutManager linearLayoutManagerclerk = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ervClerklist.setLayoutManager(linearLayoutManagerclerk);
        ervClerklist.setAdapter(mLicenseAuthClerklistAdapter);
        VerticalltemDecoration verticalltemDecorationclerk = new VerticalltemDecoration(20);
        ervClerklist.addItemDecoration(verticalltemDecorationclerk);
        mLicenseAuthClerklistAdapter.setOnItemClickListener(new EasyRecyclerViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                Intent intentadmin = new Intent(LicenseAuthorizationActivity.this, ChangeClerkActivity.class);
                intentadmin.putExtra("bean", listdataclerk.get(position));
                intentadmin.putExtra("name", name);
                intentadmin.putExtra("code", code);
                intentadmin.putExtra("pname", pname);
                intentadmin.putExtra("identity", identity);
                startActivity(intentadmin);
            }
        });
    }

    /**
     * Backing lists for the two adapters, created along with the activity so they exist before
     * initData builds the adapters; getSelectDelegatee is their only writer.
     */
    List<LicenseAuthListBean.ListBean> listdataadmin = new ArrayList<>();
    List<LicenseAuthListBean.ListBean> listdataclerk = new ArrayList<>();

    @Override
    public void getSelectDelegatee(BaseRSAResult baseRSAResult) {
        // Both lists are cleared first so a repeated response, such as the one from each onResume,
        // replaces the previous entries instead of appending duplicates.
        listdataclerk.clear();
        listdataadmin.clear();
        // DataTransform.getDptInfo turns the response payload into a JSON string, which GsonUtils
        // then parses into LicenseAuthListBean.
        String result = DataTransform.getDptInfo(baseRSAResult.getData());
        LogUtils.d("解密================证照授权" + result);
        LicenseAuthListBean licenseAuthListBean = GsonUtils.josnToModule(result, LicenseAuthListBean.class);
        List<LicenseAuthListBean.ListBean> listdata = licenseAuthListBean.getList();
        // Each entry lands in exactly one list: identity "20" goes to clerks and any other
        // identity string goes to admins. For example, entries with identities "1", "20" and "20"
        // give one admin and two clerks.
        for (int i = 0; i < listdata.size(); i++) {
            if (listdata.get(i).getIdentity().equals("20")) {
                listdataclerk.add(listdata.get(i));
            } else {
                listdataadmin.add(listdata.get(i));
            }
        }
        // Each refilled list goes back to its adapter, which is then refreshed. Both adapters are
        // updated even when one list came back empty, so stale rows disappear.
        mLicenseAuthAdminlistAdapter.setNoticeList(listdataadmin);
        mLicenseAuthAdminlistAdapter.notifyDataSetChanged();
        mLicenseAuthClerklistAdapter.setNoticeList(listdataclerk);
        mLicenseAuthClerklistAdapter.notifyDataSetChanged();
    }

    @Override
    public void getFailure(String message, int code) {
        // A failed request only shows the message; both lists keep whatever they held before.
        ToastUtil.show(message);
    }

    /**
     * Kept in fields so hideLoading can dismiss the dialog created by the latest showLoading; each
     * showLoading builds a new non-cancelable dialog.
     */
    LoadingDialog.Builder builder1;
    LoadingDialog dialog;

    @Override
    public void showLoading() {
        builder1 = new LoadingDialog.Builder(this)
                .setCancelable(false);
        dialog = builder1.create();
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void back(View view) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both add buttons pass the same four license extras; unlike the item taps, neither passes a
     * list entry.
     */
    @OnClick({R.id.button_addadmin, R.id.button_addclerk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_addadmin:
                Intent intent = new Intent(this, AddAdminActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("code", code);
                intent.putExtra("pname", pname);
                intent.putExtra("identity", identity);
                startActivity(intent);
                break;
            case R.id.button_addclerk:
                Intent intentclerk = new Intent(this, AddClerkActivity.class);
                intentclerk.putExtra("name", name);
                intentclerk.putExtra("code", code);
                intentclerk.putExtra("pname", pname);
                intentclerk.putExtra("identity", identity);
                startActivity(intentclerk);
                break;
        }
    }
}
