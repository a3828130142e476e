/*
 * Lists notification entries and sends a tap to the screen that matches the entry's newsType.
 * onBindViewHolder looks up the row's views and fills in the title, content, time and a type label
 * from getNewsType. It also shows a red dot until status is "1". A tap opens ContractLoginActivity
 * for types 10 to 14, ContractWebViewActivity for 21, and DynamicNotificationDetailActivity for
 * anything else. After that it posts a "reqSele" EventBus message and reports the entry's id and
 * status to the refresh listener. The list must come in through setNoticeList, and the listener
 * must be set before any tap.
 */
package com.rallator.pyramidchain.newui;

import android.content.Context;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.base.MessageEvent;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;
import com.rallator.pyramidchain.ui.contract.ContractLoginActivity;
import com.rallator.pyramidchain.utils.LogUtils;
import com.rallator.pyramidchain.utils.ResourceUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XTTZAdapter extends RecyclerView.Adapter<XTTZAdapter.MyViewHolder> {

    private Context context;
    /**
     * Set only by setNoticeList, which sends no notification, so the caller must refresh the
     * adapter itself.
     */
    private List<DataObjectBean.TreeBean> list;

    private Intent mIntent;
    private int mPosition;


    public XTTZAdapter(FragmentActivity activity) {
        context = activity;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xttz, parent, false));
    }

    /**
     * Points at the tip view of the row being bound. getNewsType hides it directly when the type
     * is empty.
     */
    private TextView tvTip;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        DataObjectBean.TreeBean treeBean = list.get(position);
        LinearLayout linearLayout = holder.itemView.findViewById(R.id.ll_ztl_home);
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        TextView tvCon = holder.itemView.findViewById(R.id.tvCon);
        TextView tvCon2 = holder.itemView.findViewById(R.id.tvCon2);
        TextView tvMeType = holder.itemView.findViewById(R.id.tvMeType);
        ImageView ivRed = holder.itemView.findViewById(R.id.ivRed);
        // Must be assigned before getNewsType runs, because that method touches tvTip.
        tvTip = holder.itemView.findViewById(R.id.tvTip);

        tvTitle.setText(treeBean.title);
        tvCon.setText(treeBean.content);
        tvCon2.setText(treeBean.noticeTime);
        tvTip.setText(getNewsType(treeBean.newsType));
        // An empty label (type missing, 21, or an unknown code) hides the tip.
        tvTip.setVisibility(TextUtils.isEmpty(getNewsType(treeBean.newsType)) ? View.GONE : View.VISIBLE);
        // Only type "2" gets the arrears heading. Every other type, including null, reads as a
        // system notice.
        tvMeType.setText(TextUtils.equals(treeBean.newsType, "2") ? "欠费提醒" : "系统通知");

        //status 不为 1 时显示红色圆点
        ivRed.setVisibility(TextUtils.equals(treeBean.status, "1") ? View.GONE : View.VISIBLE);

        linearLayout.setOnClickListener(v -> {

            // Types 11 to 14 all open the archive-management screen with the notice id and
            // fieldFour.
            if (TextUtils.equals(treeBean.newsType, "11") || TextUtils.equals(treeBean.newsType, "12") || TextUtils.equals(treeBean.newsType, "14")|| TextUtils.equals(treeBean.newsType, "13")) {
                Intent intent1 = new Intent(context, ContractLoginActivity.class);
                intent1.putExtra("userNoticeId", treeBean.userNoticeId);
                intent1.putExtra("fieldFour", treeBean.fieldFour);
                intent1.putExtra("title", ResourceUtils.getResources().getString(R.string.danganguanli));
                context.startActivity(intent1);

            } else if (TextUtils.equals(treeBean.newsType, "10")) {
                // Type 10 uses the same screen with the archive-query title.
                Intent intent1 = new Intent(context, ContractLoginActivity.class);
                intent1.putExtra("userNoticeId", treeBean.userNoticeId);
                intent1.putExtra("fieldFour", treeBean.fieldFour);
                intent1.putExtra("title", ResourceUtils.getResources().getString(R.string.danganchaxun));
                context.startActivity(intent1);
            } else if (TextUtils.equals(treeBean.newsType, "21")) {
                Intent intent1 = new Intent(context, ContractWebViewActivity.class);
                intent1.putExtra("userNoticeId", treeBean.userNoticeId);
                // A missing fieldFour defaults to "1" for this screen only.
                intent1.putExtra("fieldFour", TextUtils.isEmpty(treeBean.fieldFour) ? "1" : treeBean.fieldFour);
                intent1.putExtra("title", ResourceUtils.getResources().getString(R.string.gzba));
                context.startActivity(intent1);
            } else {
                // Every other type, including 15, 16 and unknown codes, passes the whole bean as
                // JSON under "listBean".
                Intent intent = new Intent(context, DynamicNotificationDetailActivity.class);
                Gson gson = new Gson();
                String noticeBeanJson = gson.toJson(treeBean);
                intent.putExtra("listBean", noticeBeanJson);
                context.startActivity(intent);
                LogUtils.i("--------reqSele------");
            }

            // Posted after the new screen is started, whichever branch ran.
            EventBus.getDefault().post(new MessageEvent("reqSele", 0));

            // Sends the tapped entry's id and status to the registered listener so its owner can
            // update that entry.
            mOnRefreshAdapterListener.refreshAdapter(treeBean == null ? "" : treeBean.userNoticeId, treeBean == null ? "" : treeBean.status);

        });

    }

    RefreshAdapterListener mOnRefreshAdapterListener;

    public interface RefreshAdapterListener {
        void refreshAdapter(String userNoticeId, String status);
    }

    /**
     * Must be called before the first tap, because the click handler calls the listener without a
     * null check.
     */
    public void setOnRequestAdapterListener(RefreshAdapterListener onRequestAdapterListener) {
        mOnRefreshAdapterListener = onRequestAdapterListener;
    }

    /**
     * Holds the label from the latest getNewsType call.
     */
    private String newsTypeWord;

    /**
     * Maps newsType codes to label text. For example, "13" returns the archive-return label, while
     * "21", unknown codes and empty input return "". Empty input also hides tvTip as a side
     * effect.
     */
    private String getNewsType(String fileStatus) {

        if (TextUtils.isEmpty(fileStatus)) {
            tvTip.setVisibility(View.GONE);
            return "";
        }

        switch (fileStatus) {
            //2为欠费提醒，3是溯源聊天提醒
            case "2":
                newsTypeWord = "欠费提醒";
                break;
            case "3":
                newsTypeWord = "溯源聊天提醒";
                break;
            case "10":
                newsTypeWord = "档案授权";
                break;
            case "11":
                newsTypeWord = "档案借阅";
                break;
            case "12":
                newsTypeWord = "档案预归档";
                break;
            case "13":
                newsTypeWord = "档案退回";
                break;
            case "14":
                newsTypeWord = "档案销毁";
                break;
            case "21":
                newsTypeWord = "";
                break;
            case "15":
                newsTypeWord = "档案预警";
                break;
            case "16":
                newsTypeWord = "档案业务";
                break;
            default:
                newsTypeWord = "";
                break;
        }

        return newsTypeWord;
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * Replaces the list reference without notifying RecyclerView.
     */
    public void setNoticeList(List<DataObjectBean.TreeBean> list) {
        this.list = list;
    }
}
