/*
 * Asks the user to approve an authorization. It reads the "pingtai" intent extra, maps it to a
 * display name and shows that name inside the sentence in tvPing. Both buttons close the screen
 * and return an intent with "inputIsbn" set to true. Only the result code differs: RESULT_OK for
 * confirm, and 0 (the value of RESULT_CANCELED) for cancel. The caller must tell the two choices
 * apart by the result code alone.
 */
package com.rallator.pyramidchain.ui.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.BaseActivity;
import com.rallator.pyramidchain.utils.StatusUtils;

public class SaoMaShouQuanActivity extends BaseActivity {
    @BindView(R.id.left)
    ImageView left;
    @BindView(R.id.title_head)
    TextView titleHead;
    @BindView(R.id.tvPing)
    TextView tvPing;
    /**
     * Keeps its empty default when the extra matches none of the switch keys, so the label then
     * shows only the fixed prefix and suffix.
     */
    private String pingtaiName = "";

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_saoma_shouquan;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleHead.setText("授权");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageViewInFragment(this,0,null);
        StatusUtils.setDisColor(this);

        // Must run before the setText call below, because that call reads the name this call fills
        // in. The "pingtai" extra must be present: a switch on a null String throws
        // NullPointerException.
        getPingTaiName(getIntent().getStringExtra("pingtai"));

        tvPing.setText("锥体区块链"+pingtaiName+"管理系统");
    }
    /**
     * Maps the known platform keys to display names. Any other key leaves pingtaiName unchanged.
     */
    private void getPingTaiName(String pingtai) {
        switch (pingtai) {
            case "archives":
                pingtaiName = "学籍档案";
                break;
            case "3":
                pingtaiName = "教委";
                break;
            case "trace":
                pingtaiName =  "溯源";
                break;
            case "4":
                pingtaiName =  "人社总局";
                break;
            case "archives_gov":
                pingtaiName =  "人事档案";
                break;
            case "archives_com":
                pingtaiName =  "企业档案";
                break;
        }
    }

    /**
     * Both branches put the same extra into the result, so the result code is the only signal of
     * what the user chose.
     */
    @OnClick({R.id.btOk, R.id.btCancle})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btCancle) {
            Intent intent = new Intent();
            intent.putExtra("inputIsbn",true);
            setResult(0, intent);
            finish();
        } else if (viewId == R.id.btOk) {
            Intent intent = new Intent();
            intent.putExtra("inputIsbn",true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
