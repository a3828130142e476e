/*
 * Shows one notice that start passes in as a serializable intent extra. onCreate reads that extra
 * before initView so the views can be filled from it. When the extra is missing, only the header
 * and back button are set up. The icon follows the list screen's rule: a userId of 0 shows the
 * system icon.
 */
package com.rallator.pyramidchain.pyramid.home.newhome.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.NoticeBaen;
import com.rallator.pyramidchain.utils.StatusUtils;

/**
 * 通知详情界面
 */
public class DynamicNotificationDetailActivity extends Activity implements View.OnClickListener{

    private static final String TAG = DynamicNotificationDetailActivity.class.getSimpleName();
    private NoticeBaen.DataBean.ListBean mListBean;

    public static void start(Context context, NoticeBaen.DataBean.ListBean bean) {
        Intent intent = new Intent(context, DynamicNotificationDetailActivity.class);
        // This key must match the one read in onCreate, or the detail screen receives no bean.
        intent.putExtra("home_noticedetail_bean",bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_notification_detail);
        // Sets dark status bar text on a white status bar.
        StatusUtils.setDarkStatusBarText(this,true,R.color.white);
        Intent intent = getIntent();
        if(intent != null){
            // getSerializableExtra returns null when the extra is absent, and initView then skips
            // filling the notice fields.
            mListBean =(NoticeBaen.DataBean.ListBean)intent.getSerializableExtra("home_noticedetail_bean");
        }
        initView();
    }

    private void initView() {
        ImageView iv_back = findViewById( R.id.left );
        TextView title_head_text =  findViewById( R.id.title_head );

        title_head_text.setText("通知");

        ImageView iv_type_dynamic_notification_detail = findViewById(R.id.iv_type_dynamic_notification_detail);
        TextView tv_title_dynamic_notification_detail = findViewById(R.id.tv_title_dynamic_notification_detail);
        TextView tv_content_dynamic_notification_detail = findViewById(R.id.tv_content_dynamic_notification_detail);

        if (null != mListBean) {
            if(mListBean.getUserId()  == 0){
                iv_type_dynamic_notification_detail.setBackgroundResource(R.mipmap.icon_tips_system);
            }else{
                iv_type_dynamic_notification_detail.setBackgroundResource(R.mipmap.icon_tips_user);
            }


            // An empty title or content leaves the text that the layout already defines for that
            // view.
            if(!TextUtils.isEmpty(mListBean.getTitle())){
                tv_title_dynamic_notification_detail.setText(mListBean.getTitle());
            }

            if(!TextUtils.isEmpty(mListBean.getContent())){
                tv_content_dynamic_notification_detail.setText(mListBean.getContent());
            }

        }
        // The back image in the header closes the screen.
        iv_back.setOnClickListener( view ->{
            finish();
        } );

    }

    @Override
    public void onClick(View v) {
            // Closes the screen whichever view the click comes from.
            finish();
    }

}
