/*
 * Shows a company's details for checking, taken from the BusinessBean passed in the intent under
 * "card_info", and lets the user continue to RealNameAuthActivity. initData copies each
 * words_result item into a view. onClick handles two views: the complete button forwards the same
 * bean onward, and tvOpen expands or collapses the business-scope text. onMessageEvent closes the
 * screen when it receives an EventBus event whose code is AppConstant.Fristpagecode.
 */
package com.rallator.pyramidchain.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.AppConstant;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.eventbus.MessageEvent;
import com.rallator.pyramidchain.mvp.bean.BusinessBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 : 企业信息核对页面
 */
public class CPMCertificateDetailActivity extends BaseMvpActivity {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.textview_name)
    EditText textviewName;
    @BindView(R.id.textview_sex)
    EditText textviewSex;
    @BindView(R.id.textview_idcard)
    EditText textviewIdcard;
    @BindView(R.id.textview_nation)
    EditText textviewNation;
    @BindView(R.id.textview_date)
    EditText textviewDate;
    @BindView(R.id.textview_adress)
    EditText textviewAdress;
    @BindView(R.id.textview_signing)
    EditText textviewSigning;
    @BindView(R.id.textview_effectivedate)
    EditText textviewEffectivedate;
    @BindView(R.id.textview_nature)
    TextView textviewNature;
    @BindView(R.id.button_complete)
    Button buttonComplete;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    /**
     * Set once in initData from the intent extra and passed on unchanged when the complete button
     * is pressed.
     */
    BusinessBean bnsBean;

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter; all of its data comes from the intent.
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pcimdetail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("企业信息核对");
        // Precondition: the caller must put a BusinessBean under "card_info". A missing extra
        // gives null, and the getter chain below would then throw a NullPointerException.
        bnsBean = (BusinessBean) getIntent().getSerializableExtra("card_info");
        // View names do not match what they show. For example, textviewSex receives the social
        // credit code, textviewIdcard the type, textviewAdress the registered capital and
        // textviewDate the legal person.
        textviewSex.setText(bnsBean.getWords_result().get社会信用代码().getWords());
        textviewName.setText(bnsBean.getWords_result().get单位名称().getWords());
        textviewNation.setText(bnsBean.getWords_result().get地址().getWords());
        textviewSigning.setText(bnsBean.getWords_result().get成立日期().getWords());
        textviewEffectivedate.setText(bnsBean.getWords_result().get有效期().getWords());
        textviewIdcard.setText(bnsBean.getWords_result().get类型().getWords());
        textviewAdress.setText(bnsBean.getWords_result().get注册资本().getWords());
        // textviewNature holds the business scope, the only text whose line limit tvOpen toggles.
        textviewNature.setText(bnsBean.getWords_result().get经营范围().getWords());
        textviewDate.setText(bnsBean.getWords_result().get法人().getWords());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handlers through
        // CPMCertificateDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.button_complete, R.id.tvOpen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_complete:
                // Sends the same bean together with a "state" extra of "1", so the next screen
                // receives the unchanged data.
                Intent intent = new Intent(this, RealNameAuthActivity.class);
                intent.putExtra("card_info", bnsBean);
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.tvOpen:
                // The toggle is driven by the label text. If it reads 展开, the label changes to 收起
                // and up to 20 lines are shown; any other text collapses the view to 3 lines. The
                // initial label comes from the layout.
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

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    public boolean useEventBus() {
        // Returns true, because onMessageEvent below depends on this activity being on the
        // EventBus.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // The event is delivered on the main thread. Events with any other code are ignored.
        if (messageEvent.getCode() == AppConstant.Fristpagecode) {
            finish();
        }
    }
}
