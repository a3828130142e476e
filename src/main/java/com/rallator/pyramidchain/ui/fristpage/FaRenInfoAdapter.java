/*
 * Displays a list of authorization records, where one type code from setData (handled as 1, 2, 3
 * or 4) picks the row layout, icon and colours, which fields show, and what a tap does. Call
 * setData before rows are created, because onCreateViewHolder reads the type to choose between two
 * layouts; setData replaces the held list and refreshes every row. onBindViewHolder maps the first
 * character of each record's identity to a role label. It also wires the row tap to one of three
 * actions: an edit screen, a QR dialog built in showDialog, or an admin or clerk change screen.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.FristPageAuthBean;
import com.rallator.pyramidchain.utils.TimeUtil;
import com.rallator.pyramidchain.utils.ToastUtil;
import com.rallator.pyramidchain.view.dialog.ErWeiMaDialog;

import java.util.ArrayList;

//我授权给别人或我被别人授权的适配器，
class FaRenInfoAdapter extends RecyclerView.Adapter<FaRenInfoAdapter.MyViewHolder> {

    /**
     * Used to inflate rows, start activities and host the dialog.
     */
    private FragmentActivity mActivity;
    /**
     * The adapter's own list; setData copies the caller's items into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private final ArrayList<FristPageAuthBean.ListBean> mList = new ArrayList<>();
    /**
     * Type code stored by setData and read again on each create, bind and click; values other than
     * 1 to 4 fall through to the default branches.
     */
    private int shouQuanType;
    /**
     * Scratch value shared by all binds and recomputed for each row: the identity's first
     * character, or null.
     */
    private String substring;
    /**
     * Set on each type 2 or 4 tap from the record's start time; when true, the dialog is not
     * shown.
     */
    private boolean isShengxiao;

    public FaRenInfoAdapter(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 3 rows use their own layout; every other type uses item_faren_info.
        return new MyViewHolder(LayoutInflater.from(mActivity).inflate(shouQuanType == 3 ? R.layout.item_faren_info_fa_wo_shou : R.layout.item_faren_info, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        FristPageAuthBean.ListBean listBean = mList.get(i);
        // Only the first character of identity matters; an empty or null identity leaves substring
        // null, which falls to the last role branch below.
        if (!TextUtils.isEmpty(listBean.getIdentity())) {
            substring = listBean.getIdentity().substring(0, 1);
        } else {
            substring = null;
        }
        // Reset to visible first because holders are recycled, and an administrator row bound
        // earlier may have hidden both.
        myViewHolder.llShi.setVisibility(View.VISIBLE);
        myViewHolder.llYou.setVisibility(View.VISIBLE);

        // "0..." is labelled 法人 (legal person), "1..." is labelled 管理员 (administrator) with llShi
        // and llYou hidden, and anything else, null included, is labelled 办事人 (clerk).
        if (TextUtils.equals(substring, "0")) {
            myViewHolder.tvRole.setText("法人");
        } else if (TextUtils.equals(substring, "1")) {
            myViewHolder.tvRole.setText("管理员");
            myViewHolder.llShi.setVisibility(View.GONE);
            myViewHolder.llYou.setVisibility(View.GONE);
        } else {
            myViewHolder.tvRole.setText("办事人");
        }
        if (TextUtils.equals(listBean.getMatter(), "全业务")) {
            myViewHolder.tvShi.setText(listBean.getMatter());
        } else {
            myViewHolder.tvShi.setText("精准授权");
        }
        myViewHolder.tvCom.setText(listBean.getAuthCompany());
        // The company name shows only for type 4; the icon badge is hidden only for type 3.
        myViewHolder.tvCom.setVisibility(shouQuanType == 4 ? View.VISIBLE : View.GONE);
        myViewHolder.rlBg.setVisibility(shouQuanType == 3 ? View.GONE : View.VISIBLE);
        // Type 1 gets the woshou icon on the ff8e55 background, type 2 the shouwo icon on 1677f,
        // and any other type the fa_shou icon on 1dd98c.
        myViewHolder.ivLogo.setImageResource(shouQuanType == 1 ? R.mipmap.icon_geren_woshou : shouQuanType == 2 ? R.mipmap.icon_geren_shouwo : R.mipmap.icon_fa_shou);
        myViewHolder.rlBg.setBackgroundResource(shouQuanType == 1 ? R.drawable.bg_yuan_ff8e55 : (shouQuanType == 2 ? R.drawable.bg_yuan_1677f : R.drawable.bg_yuan_1dd98c));
        // The listener reads shouQuanType at click time and holds this row's listBean.
        myViewHolder.llRoot.setOnClickListener(v -> {
            if (shouQuanType == 1) {
                // Type 1 opens the edit screen titled 修改授权信息, passing the whole record as JSON
                // under "listBean".
                Intent intent = new Intent(mActivity, ShouQuanTActivity.class);
                intent.putExtra("title", "修改授权信息");
                intent.putExtra("listBean", new Gson().toJson(listBean));
                mActivity.startActivity(intent);
            } else if (shouQuanType == 2 || shouQuanType == 4) {
                // When TimeUtil.isLateCurr returns true for the start time, only the toast 授权未生效
                // (authorization not yet in effect) appears.
                isShengxiao = TimeUtil.isLateCurr(listBean.getStartTime());
                if (isShengxiao) {
                    ToastUtil.show("授权未生效");
                } else {
                    showDialog(shouQuanType, listBean.getEmpowerId(), listBean.getAuthName(), listBean.getDelegateeCard(), listBean.getCard());
                }
            } else if (shouQuanType == 3) {
                // Type 3 picks the screen from the role label shown on the row: 管理员 opens
                // ChangeAdminActivity and any other label opens ChangeClerkActivity, each given
                // the record's empowerId.
                if (TextUtils.equals(myViewHolder.tvRole.getText().toString(), "管理员")) {
                    myViewHolder.tvRole.setText("管理员");
                    Intent intent = new Intent(mActivity, ChangeAdminActivity.class);
                    intent.putExtra("empowerId", mList.get(i).getEmpowerId());
                    mActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, ChangeClerkActivity.class);
                    intent.putExtra("empowerId", mList.get(i).getEmpowerId());
                    mActivity.startActivity(intent);
                }


            }
        });
        // Types 1 and 3 label the name 授权给 and show the delegatee; other types label it 授权人 and
        // show the authorizer.
        boolean bb = shouQuanType == 1 || shouQuanType == 3;
        myViewHolder.tvShouT.setText(bb ? "授权给" : "授权人");
        // The role row is hidden only for type 1.
        myViewHolder.llRole.setVisibility(shouQuanType == 1 ? View.GONE : View.VISIBLE);

        myViewHolder.tvName.setText(bb ? listBean.getDelegateeName() : listBean.getAuthName());
        myViewHolder.tvShi.setText(listBean.getMatter());
        // Start and end times are each formatted as yyyy-MM-dd and joined by 至.
        myViewHolder.tvData.setText(TimeUtil.ToDateStr(listBean.getStartTime(), "yyyy-MM-dd") + "至" + TimeUtil.ToDateStr(listBean.getEndTime(), "yyyy-MM-dd"));
        // The divider shows only for type 3 and never under the last row: with 3 items, rows 0 and
        // 1 show it and row 2 does not.
        myViewHolder.line.setVisibility(shouQuanType == 3 && i != mList.size() - 1 ? View.VISIBLE : View.GONE);

    }

    /**
     * Builds a new dialog on each tap and passes the type and the four record fields in this
     * order.
     */
    private void showDialog(int getType, String empowerId, String authName, String delegateeCard, String card) {
        ErWeiMaDialog dialog = new ErWeiMaDialog(mActivity);
        dialog.setData(getType, empowerId, authName, delegateeCard, card);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The type is stored before notifyDataSetChanged so that the refreshed rows are bound with the
     * new type.
     */
    public void setData(ArrayList<FristPageAuthBean.ListBean> list, int shouQuanType) {
        this.shouQuanType = shouQuanType;
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up each row's views once. The bind code uses every field without null checks, so each
     * id must exist in whichever layout was inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private View line;
        private LinearLayout llShi, llRoot, llRole, llYou;
        private TextView tvName, tvShi, tvData, tvCom, tvShouT, tvRole;
        private ImageView ivLogo;
        private RelativeLayout rlBg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCom = itemView.findViewById(R.id.tvCom);
            rlBg = itemView.findViewById(R.id.rlBg);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            llShi = itemView.findViewById(R.id.llShi);
            llYou = itemView.findViewById(R.id.llYou);
            tvRole = itemView.findViewById(R.id.tvRole);
            tvRole = itemView.findViewById(R.id.tvRole);
            llRoot = itemView.findViewById(R.id.llRoot);
            tvShouT = itemView.findViewById(R.id.tvShouT);
            llRole = itemView.findViewById(R.id.llRole);
            tvName = itemView.findViewById(R.id.tvName);
            tvShi = itemView.findViewById(R.id.tvShi);
            tvData = itemView.findViewById(R.id.tvData);
            line = itemView.findViewById(R.id.line);
        }
    }

}
