/*
 * Supplies the rows of a vertical choice menu to a RecyclerView, one row per PopWindowBean, each
 * showing the bean's text, an optional icon, and a divider under every row except the last. A tap
 * on a row is passed, with the row's position and bean, to the one OnItemListener set through
 * setOnItemListener. Binding and counting read the list given to the constructor, so the adapter
 * shares that list with the caller.
 */
package com.rallator.pyramidchain.widget.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;

import java.util.ArrayList;
import java.util.List;

public class ChoiceMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<PopWindowBean> list = new ArrayList<>();
    private Context context;

    private String proType = null;

    private int itemHeight = 0;
    private int textSize = 0;
    private int textColor = R.color.text_font;

    private int lineHeight = 0;
    private int lineColor = R.color.under_line;

    /**
     * Keeps a reference to the caller's list, not a copy, when that list is non-null and
     * non-empty. For null or empty input it keeps its own empty list, so getItemCount returns 0
     * instead of failing.
     */
    public ChoiceMenuAdapter(Context context, List<PopWindowBean> list) {
        this.list.clear();
        this.context = context;
        if(list != null && list.size() > 0){
            this.list = list;
        }
        notifyDataSetChanged();
    }

    public void setTextProperty(String proType,int itemHeight,int textSize,int textColor){
        this.proType = proType;
        this.itemHeight = itemHeight;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public void setLineProperty(int lineHeight,int lineColor){
        this.lineHeight = lineHeight;
        this.lineColor = lineColor;
    }


    public interface OnItemListener{
        void onClick(int position,PopWindowBean item);
    }

    private OnItemListener onItemListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes attachToRoot false because RecyclerView attaches the row itself, while the parent
        // still lets the layout's params resolve.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_choice_menu_item, parent, false);
        return new MenuHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuHolder menuHolder = (MenuHolder) holder;
        if(list != null && list.size() > 0){
            PopWindowBean bean = list.get(position);
            menuHolder.content.setText(bean.getContent());
            // A resource id above zero shows the icon. Zero, the default from the one-argument
            // bean constructor, hides it with GONE.
            if(bean.getRedId() > 0) {
                menuHolder.icon.setVisibility(View.VISIBLE);
                menuHolder.icon.setImageResource(bean.getRedId());
            }else{
                menuHolder.icon.setVisibility(View.GONE);
            }
            // Hides the divider only under the last row: with three items, position 2 gives 2 + 1
            // == 3. Both branches set visibility because recycled holders keep the state of the
            // row they showed before.
            if(position + 1 == list.size()){
                menuHolder.bottomLine.setVisibility(View.GONE);
            }else{
                menuHolder.bottomLine.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on each bind, and a tap does nothing until
            // setOnItemListener has been called.
            menuHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemListener != null){
                        onItemListener.onClick(position,list.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    class MenuHolder extends RecyclerView.ViewHolder{
        private RelativeLayout menuRel;
        private ImageView icon;
        private TextView content;
        private View bottomLine;
        public MenuHolder(View view){
            super(view);
            menuRel = view.findViewById(R.id.dialog_choice_item);
            icon = view.findViewById(R.id.iv_dialog_choice);
            content = view.findViewById(R.id.tv_dialog_choice);
            bottomLine = view.findViewById(R.id.dialog_choice_line);
        }
    }
}
