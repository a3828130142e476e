/*
 * Item binder that inflates item_ti_xian_jl through data binding for Data items that wrap a
 * DataObjectBean. Binding writes nothing into the row, so each row shows the layout as inflated.
 * Its constructor takes TiXianJiLuActivity specifically and uses it as the inflation context.
 */
package com.rallator.pyramidchain.newui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.databinding.ItemTiXianJlBinding;
import com.rallator.pyramidchain.mvp.bean.DataObjectBean;

import me.drakeet.multitype.ItemViewBinder;

public class TiXianJlConBinder extends ItemViewBinder<TiXianJlConBinder.Data, TiXianJlConBinder.MyViewHolder> {

    private final TiXianJiLuActivity mActivity;

    public TiXianJlConBinder(TiXianJiLuActivity activity) {
        mActivity = activity;
    }

    @Override
    protected MyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflates from the activity instead of the supplied inflater; attachToRoot is false
        // because RecyclerView adds the view itself.
        return new MyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.item_ti_xian_jl, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(MyViewHolder myViewHolder, Data data) {
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ItemTiXianJlBinding binding;

        public MyViewHolder(ItemTiXianJlBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Wrapper item type used by MultiTypeAdapter to route items to this binder; the wrapped bean
     * is not read here.
     */
    public static class Data {
        DataObjectBean data;

        public Data(DataObjectBean data) {
            this.data = data;
        }
    }
}
