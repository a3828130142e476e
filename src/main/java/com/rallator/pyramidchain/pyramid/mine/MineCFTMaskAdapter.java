/*
 * Shows a list of marks, each with a toggle, followed by one footer row holding a remark field and
 * cancel and confirm buttons. The footer always sits at the last position, so getItemCount is list
 * size plus one and an empty list still shows it. Tapping a mark flips its markStatus between "0"
 * and "1" in place and redraws the list. Confirm reads the remark, refuses an empty one with a
 * toast, and hands the remark plus a JSON object of markId to status to OnWidgetListener. The
 * remark survives rebinding through mRemark, which a per-holder TextWatcher keeps up to date.
 */
package com.rallator.pyramidchain.pyramid.mine;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.pyramid.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class MineCFTMaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    public static final int LOAD_MORE = 2;
    public static final int LOAD_NO_DATA = 3;
    public static final int LOADING = 4;
    private int LOAD_STATE = LOAD_MORE;
    public final int TYPE_Body=0;
    public final int TYPE_Foot=1;
    private OnWidgetListener onWidgetListener;
    /**
     * Footer text kept across rebinds; it is written by the watcher and put back into the EditText
     * when the footer binds.
     */
    private String mRemark=null;

    public MineCFTMaskAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer; with an empty list the count is 1, so position 0 is the
        // footer.
        if (position+1==getItemCount()){
            return TYPE_Foot;
        }else {
            return TYPE_Body;
        }

    }

    private List<MyCftMaskSetInfo> list=new ArrayList<>();
    private boolean maskHint=false;

    /**
     * Empties the marks, but the footer row stays because the count never drops below one.
     */
    public void setNoList() {
        if (list!=null && list.size()>0){
            list.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * The adapter keeps the caller's list itself, so toggles change the caller's items; with null
     * or empty data the list stays empty and the old remark is kept.
     */
    public void setData(List<MyCftMaskSetInfo> data, String m_remark) {
        list.clear();
        if (data!=null && data.size()>0){
            this.list = data;
            mRemark=m_remark;
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_Foot) {
            View view = LayoutInflater.from(context).inflate(R.layout.recy_cft_permiss_acc_foot, parent, false);
            return new footViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.recy_cft_permiss_acc, parent, false);return new PmsHolder(view);
        }

    }
    /**
     * LinkedHashMap keeps list order in the JSON; marks sharing an id collapse to the last one's
     * status.
     */
    private HashMap<String, String> map=new LinkedHashMap<>();
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(position)==TYPE_Foot){

            final footViewHolder footHolder=(footViewHolder)holder;
            // Set before the old watcher is removed; that watcher only writes mRemark back, so the
            // value is unchanged.
            if (mRemark!=null){
                footHolder.cpaRemark.setText(mRemark);
            }
            // Dropping the previous watcher keeps a recycled footer from collecting one more
            // listener per bind.
            if (footHolder.remarkWatcher!=null){
                footHolder.cpaRemark.removeTextChangedListener(footHolder.remarkWatcher);
            }
            footHolder.remarkWatcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    
                    
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mRemark=String.valueOf(s);
                }
            };
            footHolder.cpaRemark.addTextChangedListener(footHolder.remarkWatcher);
            footHolder.cpaRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (onWidgetListener!=null){
                        onWidgetListener.OnClickCancel();
                    }
                }
            });
            footHolder.cpaAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onWidgetListener!=null){
                        String vf_remark = footHolder.cpaRemark.getText().toString();
                        // The JSON is built before the remark check, so it is discarded when the
                        // remark is empty.
                        String map_json=refreshSelect();
                        if (TextUtils.isEmpty(vf_remark)){
                            ToastUtils.show("请输入验证事项");
                            return;
                        }
                        onWidgetListener.OnClickAffirm(vf_remark,map_json);
                    }

                }
            });



        }else if (getItemViewType(position)==TYPE_Body){
            final PmsHolder ordHolder = (PmsHolder)holder;
            if (list!=null && list.size()>0){
                // Status "1" shows the button unselected; "0", any other value or null shows it
                // selected.
                String cpa_state=list.get(position).getMarkStatus();
                if (cpa_state!=null && cpa_state.equals("1")){
                    ordHolder.btn.setSelected(false);
                }else {
                    ordHolder.btn.setSelected(true);
                }
                ordHolder.cpaMenu.setText(list.get(position).getMarkName());
                ordHolder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //记住上一次点击状态
                        String c_states=list.get(position).getMarkStatus();
                        // A null status is left as is; "0" becomes "1" and every other value
                        // becomes "0", so "1" turns to "0" and the button then shows selected.
                        if (c_states!=null){
                            if (c_states.equals("0")){
                                list.get(position).setMarkStatus("1");
                            }else {
                                list.get(position).setMarkStatus("0");
                            }
                        }

                        // Rebinds every row, footer included, so the new state is drawn.
                        notifyDataSetChanged();
                    }
                });

            }

        }
    }

    /**
     * 判断并整理默认选择以及手动选择
     */
    private String refreshSelect() {
        // Rebuilt on each confirm; marks A at "1" and B at "0" yield {"A":"1","B":"0"}, and an
        // empty list returns an empty string, not {}.
        map.clear();
        String jsonList="";
        if (list!=null && list.size()>0){
            for (int i = 0; i <list.size() ; i++) {
                String mark_state=list.get(i).getMarkStatus();
                Log.i("hhh", "ppppppppppppp  "+list.get(i).getMarkName());
                map.put(list.get(i).getMarkId(),mark_state);
            }
            Gson gson = new Gson();
            jsonList=gson.toJson(map);
        }
        return jsonList;
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer.
        return list.size()+1;
    }

    /**
     * Stores the state and redraws all rows.
     */
    public void changeLoadState(int state) {
        LOAD_STATE = state;
        notifyDataSetChanged();
    }
    public void setOnWidgetListener(OnWidgetListener onWidgetListener){
        this.onWidgetListener=onWidgetListener;
    }
    /**
     * Implemented by the host screen; clicks do nothing while no listener is set.
     */
    public interface OnWidgetListener{

        void OnClickCancel();

        void OnClickAffirm(String remark, String json);
    }

    class PmsHolder extends RecyclerView.ViewHolder{

        private TextView cpaMenu;
        private ImageView btn;

        public PmsHolder(@NonNull View itemView) {
            super(itemView);
            cpaMenu=(TextView)itemView.findViewById(R.id.cpa_menu);
            btn=(ImageView)itemView.findViewById(R.id.cpa_menu_btn);
        }
    }


    class footViewHolder extends RecyclerView.ViewHolder{

        private ImageView maskHintImg;
        private RelativeLayout maskHintRel;
        private EditText cpaRemark;
        private TextView cpaRefuse,cpaAgree;
        private LinearLayout remarkLay;
        /**
         * Kept per holder so the next bind can detach it before adding a new one.
         */
        private TextWatcher remarkWatcher;

        public footViewHolder(@NonNull View itemView) {
            super(itemView);
            cpaRemark=(EditText) itemView.findViewById(R.id.cpa_remark);
            cpaRefuse=(TextView)itemView.findViewById(R.id.cpa_refuse);
            cpaAgree=(TextView)itemView.findViewById(R.id.cpa_agree);
        }
    }
}
