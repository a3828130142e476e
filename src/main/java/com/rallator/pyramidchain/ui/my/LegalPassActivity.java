/*
 * Shows an on/off switch for the auth password, drawn as two icons of which only one is visible at
 * a time. onResume picks the icon from whether SPUtils holds a non-empty auth password. Tapping
 * the off icon opens SettingAuthPassActivity when none is stored and otherwise only swaps icons.
 * The change row opens ChangeAuthPassActivity. The screen uses no presenter and makes no requests.
 */
package com.rallator.pyramidchain.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.base.BaseMvpActivity;
import com.rallator.pyramidchain.base.BasePresenter;
import com.rallator.pyramidchain.utils.SPUtils;

public class LegalPassActivity extends BaseMvpActivity {

    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.image_liceopen)
    ImageView imageLiceopen;
    @BindView(R.id.image_liceclose)
    ImageView imageLiceclose;
    @BindView(R.id.rela_changepass)
    RelativeLayout relaChangepass;
    @BindView(R.id.rela_loginpass)
    RelativeLayout relaLoginpass;

    @Override
    public void back(View view) {
        finish();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_legalpass;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs on every resume, so the icons reflect a password set in
        // SettingAuthPassActivity once that screen closes.
        if (SPUtils.getAuthPass() == null || SPUtils.getAuthPass().equals("")) {
            imageLiceclose.setVisibility(View.VISIBLE);
            imageLiceopen.setVisibility(View.GONE);
        } else {
            imageLiceclose.setVisibility(View.GONE);
            imageLiceopen.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.image_liceclose, R.id.image_liceopen, R.id.rela_changepass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_liceclose:
                if (SPUtils.getAuthPass() == null || SPUtils.getAuthPass().equals("")) {
                    Intent intent = new Intent(this, SettingAuthPassActivity.class);
                    startActivity(intent);
                }else {
                    imageLiceclose.setVisibility(View.GONE);
                    imageLiceopen.setVisibility(View.VISIBLE);
                }

                break;
            // Only swaps visibility; the stored auth password is left unchanged, so the next
            // onResume shows the open icon again if one exists.
            case R.id.image_liceopen:
                imageLiceclose.setVisibility(View.VISIBLE);
                imageLiceopen.setVisibility(View.GONE);
                break;
            case R.id.rela_changepass:
                Intent intent = new Intent(this, ChangeAuthPassActivity.class);
                startActivity(intent);
                break;
        }
    }
}
