/*
 * Builds the rows of a RecyclerView menu. Each PopWindowBean becomes one inflated item showing its
 * text, an icon only when its resource id is positive, and a divider under every row except the
 * last. A tap on a row passes the position and the bean to the single OnItemListener set through
 * setOnItemListener, if one has been set. When the constructor gets a non-empty list, the adapter
 * keeps that list object itself, so the row count follows it.
 */
package com.rallator.pyramidchain.pyramid.base.widget.popwindow;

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

/**
 * @Description:  选择性的菜单单个适配器
 */
public class ChoiceMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list, so getItemCount returns zero when the constructor receives null or
     * an empty list.
     */
    private List<PopWindowBean> list = new ArrayList<>();
    private OnItemListener onItemListener;

    public ChoiceMenuAdapter(Context mContext,List<PopWindowBean> menuList) {
        this.list.clear();
        this.context = mContext;
        // A null or empty menuList leaves the empty default in place. Otherwise the caller's list
        // object is kept as is, not copied, so later edits to it appear once the adapter is
        // notified.
        if(menuList!=null&&menuList.size()>0){
            this.list = menuList;
        }
        notifyDataSetChanged();
    }

    /**
     * 调用此方法，设置条目高度与文字属性
     * @param proType
     * @param itemHeight
     * @param textSize
     * @param textColor
     */
    private String proType=null;
    private int itemHeight=0;
    private int textSize=0;
    private int textColor=R.color.text_font;
    public void setTextProperty(String proType,int itemHeight,int textSize,int textColor){
        this.proType = proType;
        this.itemHeight = itemHeight;
        this.textSize = textSize;
        this.textColor = textColor;
    }

    /**
     * 调用此方法，设置笔直线高度与颜色
     * @param height
     * @param lineColor
     */
    private int lineHeight = 0;
    private int lineColor = R.color.under_line;
    public void setLineProperty(int height,int lineColor){
        this.lineHeight = height;
        this.lineColor = lineColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false so the row gets the parent's layout params
        // while RecyclerView still adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choice_menu_item,parent,false);
        MenuHolder holder = new MenuHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MenuHolder instances.
        MenuHolder mHolder = (MenuHolder) holder;
        if(list!=null&&list.size()>0){
            PopWindowBean popWindowBean = list.get(position);
            mHolder.content.setText(popWindowBean.getContent());

            // An id of zero or less means no icon, as with a bean built by the one-argument
            // constructor. Both branches set visibility because a recycled holder may still show
            // the previous row's icon.
            if(popWindowBean.getRedId()>0){
                mHolder.icon.setVisibility(View.VISIBLE);
                mHolder.icon.setImageResource(popWindowBean.getRedId());
            }else{
                mHolder.icon.setVisibility(View.GONE);
            }
            // With three items, position 2 gives 2+1==3, so only the last row hides its divider.
            // The else branch restores the divider on a recycled holder that was last before.
            if(position+1==list.size()){
                mHolder.bottomLine.setVisibility(View.GONE);
            }else{
                mHolder.bottomLine.setVisibility(View.VISIBLE);
            }

            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored until a listener has been set.
                    if(onItemListener!=null){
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

    /**
     * Looks up the row's child views once per inflated row instead of on every bind.
     */
    class MenuHolder extends RecyclerView.ViewHolder {
        private RelativeLayout menuRel;
        private ImageView icon;
        private TextView content;
        private View bottomLine;
        public MenuHolder(View itemView) {
            super(itemView);
            menuRel = itemView.findViewById(R.id.dialog_choice_item);
            icon = itemView.findViewById(R.id.iv_dialog_choice);
            content = itemView.findViewById(R.id.tv_dialog_choice);
            bottomLine = itemView.findViewById(R.id.dialog_choice_line);
        }
    }

    /**
     * Receives the tapped row's adapter position together with the bean at that position.
     */
    public interface OnItemListener{
        public void onClick(int position, PopWindowBean PopWindowBean);
    }

    public void setOnItemListener(ChoiceMenuAdapter.OnItemListener onItemListener){
        this.onItemListener = onItemListener;
    }
}
