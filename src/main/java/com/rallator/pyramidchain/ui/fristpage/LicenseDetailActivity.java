/*
 * Displays the details of one license and, for some roles, the period and scope of that person's
 * delegation. initData reads empowerId, cardno and identity from the intent and sets the role
 * text. It then asks the presenter for the license details and, only for identities other than "0"
 * and "1", for the delegation details. The presenter answers through selectCardDetails and
 * selectDelegateeDetails, which fill the text views. The complete button then passes the stored
 * license fields on to LicenseAuthorizationActivity.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.BusinessBean;
import com.rallator.pyramidchain.mvp.bean.DelegateeDetailsBean;
import com.rallator.pyramidchain.mvp.bean.LicenseDetailBean;
import com.rallator.pyramidchain.mvp.contract.LicenseDetailContract;
import com.rallator.pyramidchain.mvp.presenter.LicenseDetailPresenter;
import com.rallator.pyramidchain.pyramid.base.net.DataTransform;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.StatusUtils;
import com.rallator.pyramidchain.utils.ToastUtil;

public class LicenseDetailActivity extends BaseMvpActivity<LicenseDetailPresenter> implements LicenseDetailContract.LicenseDetailView {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.textview_name)
    TextView textviewName;
    @BindView(R.id.textview_sex)
    TextView textviewSex;
    @BindView(R.id.textview_idcard)
    TextView textviewIdcard;
    @BindView(R.id.textview_nation)
    TextView textviewNation;
    @BindView(R.id.textview_date)
    TextView textviewDate;
    @BindView(R.id.textview_adress)
    TextView textviewAdress;
    @BindView(R.id.textview_signing)
    TextView textviewSigning;
    @BindView(R.id.textview_effectivedate)
    TextView textviewEffectivedate;
    @BindView(R.id.textview_nature)
    TextView textviewNature;
    @BindView(R.id.button_complete)
    Button buttonComplete;
    @BindView(R.id.textview_role)
    TextView textviewRole;
    @BindView(R.id.textview_rolename)
    TextView textviewRolename;
    @BindView(R.id.textview_effdata)
    TextView textviewEffdata;
    @BindView(R.id.textview_authbus)
    TextView textviewAuthbus;
    @BindView(R.id.linear_data)
    LinearLayout linearData;
    @BindView(R.id.tvOpen)
    TextView tvOpen;

    @Override
    protected LicenseDetailPresenter createPresenter() {
        return new LicenseDetailPresenter(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_licensedetail;
    }

    /**
     * Copied from the launching intent. identity picks the role branch in initData and is also
     * forwarded on completion; empowerId is used only for the delegation request.
     */
    String empowerId = "";
    String cardno = "";
    String identity = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("证照信息");
        StatusUtils.setDarkStatusBarText(this, true, R.color.white);
        Intent intent = getIntent();
        empowerId = intent.getStringExtra("empowerId");
        cardno = intent.getStringExtra("cardno");
        identity = intent.getStringExtra("identity");
        // Identities "0" and "1" hide the delegation block and skip its request, so
        // selectDelegateeDetails only runs for other identities, which also show linearData. "0"
        // sets only the role text, while "1" and the rest also set the role name.
        if (identity.equals("0")) {
            linearData.setVisibility(View.GONE);
            textviewRole.setText("法人代表");
        } else if (identity.equals("1")) {
            linearData.setVisibility(View.GONE);
            textviewRole.setText("管理员");
            textviewRolename.setText("管理员");
        } else {
            linearData.setVisibility(View.VISIBLE);
            mPresenter.empowerId(empowerId);
            textviewRole.setText("办事员");
            textviewRolename.setText("办事员");
        }
        // Requested for every identity; the reply stores licenseDetailBean, which the complete
        // button reads.
        mPresenter.selectCardDetails(cardno);
    }

    BusinessBean bnsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.button_complete, R.id.tvOpen})
    public void onClick(View view) {
        switch (view.getId()) {
            // Relies on licenseDetailBean having been set by selectCardDetails. name, code and
            // pname come from that bean, while cardno and identity come from this screen's own
            // intent.
            case R.id.button_complete:
                Intent intent = new Intent(this, LicenseAuthorizationActivity.class);
                intent.putExtra("cardno", cardno);
                intent.putExtra("name", licenseDetailBean.getName());
                intent.putExtra("code", licenseDetailBean.getCode());
                intent.putExtra("pname", licenseDetailBean.getPname());
                intent.putExtra("identity", identity);
                startActivity(intent);
                break;
            case R.id.tvOpen:
                // Toggles the scope text between a 3-line and a 20-line limit. The current label
                // tells which state it is in, and the label is swapped together with the limit.
                if (TextUtils.equals(tvOpen.getText(), "展开")) {
                    tvOpen.setText("收起");
                    textviewNature.setMaxLines(20);
                } else {
                    tvOpen.setText("展开");
                    textviewNature.setMaxLines(3);
                }
                break;
        }
    }

    /**
     * Both loading hooks do nothing, so no indicator appears while either request runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void back(View view) {
        this.finish();
    }

    LicenseDetailBean licenseDetailBean;

    @Override
    public void selectCardDetails(BaseRSAResult baseRSAResult) {
        // DataTransform.getDptInfo turns the payload into JSON, which is parsed into
        // LicenseDetailBean. The bean is kept in a field for the complete button before its values
        // fill the text views.
        String result = DataTransform.getDptInfo(baseRSAResult.getData());
        LogUtils.d("解密================信息" + result);
        licenseDetailBean = GsonUtils.josnToModule(result, LicenseDetailBean.class);
        textviewName.setText(licenseDetailBean.getName());
        textviewSex.setText(licenseDetailBean.getCode());
        textviewIdcard.setText(licenseDetailBean.getEntType());
        textviewNation.setText(licenseDetailBean.getEntA());
        textviewDate.setText(licenseDetailBean.getPname());
        textviewAdress.setText(licenseDetailBean.getRegCap());
        textviewSigning.setText(licenseDetailBean.getRegTime());
        textviewEffectivedate.setText(licenseDetailBean.getValTime());
        textviewNature.setText(licenseDetailBean.getScope());
    }

    @Override
    public void selectDelegateeDetails(BaseRSAResult baseRSAResult) {
        String result = DataTransform.getDptInfo(baseRSAResult.getData());
        LogUtils.d("解密================角色" + result);
        DelegateeDetailsBean delegateeDetailsBean = GsonUtils.josnToModule(result, DelegateeDetailsBean.class);
        // Start and end are joined by a hyphen, so a start of A and an end of B display as "A-B".
        textviewEffdata.setText(delegateeDetailsBean.getStartTime() + "-" + delegateeDetailsBean.getEndTime());
        textviewAuthbus.setText(delegateeDetailsBean.getRemarks());
    }

    @Override
    public void getFailure(String message, int code) {
        ToastUtil.show(message);
    }

    /**
     * A failed delegation request only shows a toast; the license details from selectCardDetails
     * are left as they are.
     */
    @Override
    public void selectDelegateeDetailsFailure(String message, int code) {
        ToastUtil.show(message);
    }
}
