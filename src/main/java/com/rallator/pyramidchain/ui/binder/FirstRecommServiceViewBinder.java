/*
 * Shows a list of ServiceBaen.DataBean as a three-column grid in a RecyclerView nested in one row.
 * Each bind installs a new GridLayoutManager and a new ServiceAdapter over the list, replacing
 * whatever a recycled holder showed before.
 */
package com.rallator.pyramidchain.ui.binder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;
import com.rallator.pyramidchain.mvp.bean.ServiceBaen;
import com.rallator.pyramidchain.ui.fragment.ServiceAdapter;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class FirstRecommServiceViewBinder extends ItemViewBinder<FirstRecommServiceViewBinder.Data, FirstRecommServiceViewBinder.ViewHolder> {
    private Activity mActivity;
    private String mOrderState;

    public FirstRecommServiceViewBinder(Activity activity) {
        this.mActivity = activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView rv;

        public ViewHolder(View rootView) {
            super(rootView);
            rv = rootView.findViewById(R.id.rv);
        }
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_first_re_service, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Data data) {
        // The span count is 3, so 7 services are laid out in rows of 3, 3 and 1.
        holder.rv.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // The constructor's activity must really be a FragmentActivity, or every bind throws
        // ClassCastException here.
        ServiceAdapter adapter = new ServiceAdapter((FragmentActivity) mActivity, data.mData);
        holder.rv.setAdapter(adapter);
    }


    public static class Data {
        public Data(List<ServiceBaen.DataBean> data) {
            this.mData = data;
        }

        public List<ServiceBaen.DataBean> mData;
    }
}
