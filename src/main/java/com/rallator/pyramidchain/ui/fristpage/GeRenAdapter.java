/*
 * RecyclerView adapter that inflates item_geren for each row and writes a label into its tvAutEd
 * text view; the string list only decides how many rows there are.
 */
package com.rallator.pyramidchain.ui.fristpage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rallator.pyramidchain.R;

import java.util.ArrayList;

class GeRenAdapter extends RecyclerView.Adapter<GeRenAdapter.MyViewHolder> {

    private final FragmentActivity mActivity;
    private final ArrayList<String> mList;

    public GeRenAdapter(FragmentActivity activity, ArrayList<String> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_geren, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // The row text is built from the position, not from mList, so position 2 shows "第几个数据2".
        myViewHolder.mTvAutEd.setText("第几个数据" + i);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvAutEd;

        /**
         * The text view is looked up once per holder and reused each time the row is rebound.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mTvAutEd = itemView.findViewById(R.id.tvAutEd);
        }
    }
}
