/*
 * Shows one kind of record list (logins, personal or legal-person identity checks, or personal or
 * legal-person authorisations), chosen by the mPosition code that setNoticeList sets.
 * onBindViewHolder fills each row from its LoginRecordBean.ListBean, with different titles,
 * labels, times and icons for each kind. Tapping a row opens the detail activity for that kind and
 * passes the bean under the "list" extra. The second-row views iv2, tvT2 and tvCon2 are kept in
 * shared fields so that set2vis can reach them, so each bind must assign them before set2vis runs.
 */
package com.rallator.pyramidchain.newui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.base.GlideEngine;
import com.rallator.pyramidchain.mvp.bean.LoginRecordBean;
import com.rallator.pyramidchain.ui.record.LegalPersonAuthDetailNewActivity;
import com.rallator.pyramidchain.ui.record.LoginRecordDetailActivity;
import com.rallator.pyramidchain.ui.record.PersonAuthDetailNewActivity;
import com.rallator.pyramidchain.ui.record.WarrantDetailNewActivity;
import com.rallator.pyramidchain.ui.record.WarrantPersonDetailNewActivity;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.TimeUtil;

import java.util.List;

public class RecordNewAdapter extends RecyclerView.Adapter<RecordNewAdapter.MyViewHolder> {
    private Context context;
    private Intent mIntent;
    private List<LoginRecordBean.ListBean> list;
    /**
     * Record-kind code from 0 to 4: login, personal identity check, legal-person identity check,
     * personal authorisation, legal-person authorisation. The click switch and every branch of
     * onBindViewHolder read it.
     */
    private int mPosition; //从哪个切换的界面
    /**
     * Placeholder resource id for the login icon, picked by keyword during each login-row bind and
     * passed to the image load.
     */
    int pla; //登录记录的占位图

    /**
     * The list stays null until setNoticeList is called, and until then getItemCount reports 0
     * rows.
     */
    public RecordNewAdapter(FragmentActivity mActivity) {
        this.context = mActivity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_record_new, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * Shared by all holders and reassigned on every bind, so set2vis acts on the row that is being
     * bound at that moment.
     */
    private ImageView iv2;
    private TextView tvT2, tvCon2;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int position) {
        LoginRecordBean.ListBean bean = list.get(position);
        LinearLayout llHome = viewHolder.itemView.findViewById(R.id.ll_ztl_home);
        TextView text_noticetitle = viewHolder.itemView.findViewById(R.id.text_noticetitle);
        TextView tvTip = viewHolder.itemView.findViewById(R.id.tvTip);
        ImageView image_icon = viewHolder.itemView.findViewById(R.id.image_icon);
        ImageView iv1 = viewHolder.itemView.findViewById(R.id.iv1);
        iv2 = viewHolder.itemView.findViewById(R.id.iv2);
        TextView tvCon1 = viewHolder.itemView.findViewById(R.id.tvCon1);
        TextView tvT1 = viewHolder.itemView.findViewById(R.id.tvT1);
        tvT2 = viewHolder.itemView.findViewById(R.id.tvT2);
        tvCon2 = viewHolder.itemView.findViewById(R.id.tvCon2);
        TextView text_noticetime = viewHolder.itemView.findViewById(R.id.text_noticetime);

        // The lambda captures the bean of this bind but reads mPosition when the tap happens. The
        // Intent for the tapped kind is built into the shared mIntent field, and the bean is then
        // attached to it.
        llHome.setOnClickListener(view -> {
            switch (mPosition) {
                case 0: //登录
                    mIntent = new Intent(context, LoginRecordDetailActivity.class);
                    break;

                case 1: //个人实名认证
                    mIntent = new Intent(context, PersonAuthDetailNewActivity.class);
                    break;

                case 2: //法人实名认证
                    mIntent = new Intent(context, LegalPersonAuthDetailNewActivity.class);
                    break;

                case 3: //个人授权
                    mIntent = new Intent(context, WarrantPersonDetailNewActivity.class);
                    // Kinds 3 and 4 also pass a "title" extra for the detail page. Kinds 0 to 2
                    // pass none.
                    mIntent.putExtra("title", "个人授权详情");
                    break;

                case 4: //法人授权
                    mIntent = new Intent(context, WarrantDetailNewActivity.class);
                    mIntent.putExtra("title", "法人授权详情");
                    break;
            }
            mIntent.putExtra("list", bean);
            context.startActivity(mIntent);
        });

        // The APP/PC badge is hidden first so that a recycled row from another kind does not keep
        // it. Only login rows turn it back on.
        tvTip.setVisibility(View.GONE);
        if (mPosition == 0) {
            tvTip.setVisibility(View.VISIBLE);
            text_noticetime.setText(TimeUtil.ToDateStr(bean.getCreateTime()));
            tvCon1.setText(bean.getAccessCompanyName());
            text_noticetitle.setText(bean.getApplicationName());
            LogUtils.i("--------icon_reco_geren----------" + bean.getApplicationName());
            if (bean != null) {
                // The keywords are tested in order and the first match wins. A name containing
                // both "人证机" and "个人" gets the 人证机 icon. A name matching no keyword falls through
                // to icon_reco_zhui.
                if (bean.getApplicationName().contains("人证机")) {
                    pla = R.mipmap.icon_reco_renzhengji;
                } else if (bean.getApplicationName().contains("个人")) {
                    pla = R.mipmap.icon_reco_geren;
                } else if (bean.getApplicationName().contains("法人")) {
                    pla = R.mipmap.icon_reco_faren;
                } else if (bean.getApplicationName().contains("公章")) {
                    pla = R.mipmap.icon_reco_gongzhang;
                } else if (bean.getApplicationName().contains("公证")) {
                    pla = R.mipmap.icon_reco_gongzheng;
                } else if (bean.getApplicationName().contains("接入层")) {
                    pla = R.mipmap.icon_reco_jieruceng;
                } else if (bean.getApplicationName().contains("用户")) {
                    pla = R.mipmap.icon_reco_user;
                } else {
                    pla = R.mipmap.icon_reco_zhui;
                }
            }
            // Login type 1 shows "APP" in blue on the edf6fe background. Any other value shows
            // "PC" in green on the ebfff9 background.
            tvTip.setText(bean.getLoginType() == 1 ? "APP" : "PC");
            tvTip.setTextColor(Color.parseColor(bean.getLoginType() == 1 ? "#007EFF" : "#00FFAE"));
            tvTip.setBackgroundResource(bean.getLoginType() == 1 ? R.drawable.bg_edf6fe_2 : R.drawable.bg_ebfff9_2);
            LogUtils.i("--------loadCornerImage------------" + pla);
            // pla is the placeholder while the cover URL loads.
            GlideEngine.loadCornerImage(image_icon, bean.getCoverUrl(), pla);
        }

        // Identity-check rows. Kind 1 uses the personal title, date and icon. Kind 2 uses the
        // legal-person ones and takes its date from getTime instead of getCreateTime.
        if (mPosition == 1 || mPosition == 2) {
            String mConts = "个人身份认证";
            if (mPosition == 2) {
                mConts = "法人身份认证";
            }
            text_noticetitle.setText(mConts);
            text_noticetime.setText(mPosition == 1 ? TimeUtil.ToDateStr(bean.getCreateTime()) : TimeUtil.ToDateStr(bean.getTime()));
            tvCon1.setText(bean.getVerifyName());
            set2vis(View.VISIBLE);
            tvT1.setText("名称：  ");
            // This overwrites the verifier name set just above, so the first line shows the owner
            // name under the "名称" label.
            tvCon1.setText(bean.getBelongName());
            iv1.setImageResource(R.mipmap.icon_re_name);
            tvT2.setText("认证方:");
            iv2.setImageResource(R.mipmap.icon_re_rez);
            // When no verifier name is present, the second line shows the app name "锥体链APP"
            // instead.
            tvCon2.setText(TextUtils.isEmpty(bean.getVerifyName()) ? "锥体链APP" : bean.getVerifyName());

            int mImgRes = mPosition == 1 ? R.mipmap.icon_reco_geren_renzheng : R.mipmap.icon_record_zuzhi_renzheng;
            GlideEngine.localRoundHead(mImgRes, image_icon);
        }

        // Authorisation rows. The dates come from getCreateDate, and the second line shows the
        // matter, or "无" when it is empty.
        if (mPosition == 3 || mPosition == 4) {
            text_noticetime.setText(TimeUtil.ToDateStr(bean.getCreateDate()));
            // True when the ID number stored for this user differs from the delegatee card on the
            // record. In that case the row is worded from the grantor's side ("授权", "撤销").
            // Otherwise it is worded from the receiving side ("被授权", "被撤销").
            boolean isShouQ = !TextUtils.equals(SPUtils.getIDnumber(), bean.getDelegateeCard());
            tvCon1.setText(bean.getVerifyName());

            set2vis(View.VISIBLE);
            iv1.setImageResource(R.mipmap.icon_re_name);
            tvT2.setText("事项:");
            tvCon2.setText(TextUtils.isEmpty(bean.getMatter()) ? "无" : bean.getMatter());
            iv2.setImageResource(R.mipmap.icon_re_rez);

            LogUtils.i("----------isShouQ-----------" + isShouQ);
            // Status "3" marks a revoked authorisation. Every other status is shown as an active
            // grant.
            if (TextUtils.equals(bean.getStatus(), "3")) {  //撤销
                image_icon.setImageResource(isShouQ ? R.mipmap.icon_re_chexiao : R.mipmap.icon_re_beichexiao);
                text_noticetitle.setText(isShouQ ? "撤销" : "被撤销");
                tvT1.setText(isShouQ ? "撤销人:" : "被撤销人:");
                // On the grantor side, the revoker is the logged-in user's stored name. On the
                // receiving side, it is the record's verifier name.
                tvCon1.setText(isShouQ ? SPUtils.getName() : bean.getVerifyName());
            } else {    //授权
                image_icon.setImageResource(isShouQ ? R.mipmap.icon_re_shouquan : R.mipmap.icon_re_beishouquan);
                text_noticetitle.setText(isShouQ ? "授权" : "被授权");
                tvT1.setText(isShouQ ? "被授权人:" : "授权人:");
                // When granting, the row names the delegatee. When receiving, it names the
                // authoriser.
                tvCon1.setText(isShouQ ? bean.getDelegateeName() : bean.getAuthName());
            }
        }
    }

    /**
     * Shows or hides the three second-line views together, using the fields assigned earlier in
     * the current bind.
     */
    private void set2vis(int visibility) {
        iv2.setVisibility(visibility);
        tvT2.setVisibility(visibility);
        tvCon2.setVisibility(visibility);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Replaces the rows but keeps the current mPosition. It does not call notifyDataSetChanged.
     */
    public void setNoticeList(List<LoginRecordBean.ListBean> list) {
        this.list = list;
    }


    /**
     * Sets the rows and the record kind together, so that binding and click routing both use the
     * new kind. It does not call notifyDataSetChanged.
     */
    public void setNoticeList(List<LoginRecordBean.ListBean> list, int position) {
        this.list = list;
        this.mPosition = position;
    }
}
